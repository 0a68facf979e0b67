/*
 * Base for the app's activities: it republishes each lifecycle callback into a BehaviorSubject so
 * RxLifecycle can end subscriptions at a matching event, runs onCreate as a fixed template of
 * subclass hooks, sets up the immersive status bar and the keyboard resize workaround, and turns
 * network failures into toasts or an error view. It also supplies Rx transformers for threading
 * and for unwrapping ResultModel replies, and blocks a second launch of the same target within 500
 * ms. Subclasses supply the layout through getContentLayout and change the defaults by calling the
 * setters from _onCreate or onInit, before onCreate reads them.
 */
package com.welberix.common.base;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.welberix.common.network.ResultModel;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.OnNetworkErrorListener;
import com.welberix.common.util.ToastUtils;
import com.welberix.hbj_nong_yi.widget.AndroidBug5497Workaround;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity
        implements LifecycleProvider<ActivityEvent>, OnNetworkErrorListener {

    /**
     * 显示失败视图父类
     */
    private LinearLayout errorEmptyView;
    /**
     * 失败图片
     */
    private ImageView errorEmptyImg;
    /**
     * 失败文字
     */
    private TextView errorEmptyTxt;

    /**
     * Set to this at the start of onCreate; null before that.
     */
    protected BaseActivity activity;

    /**
     * Shared by every applySchedulers call: each subscription runs its upstream on a fresh thread
     * from Schedulers.newThread and delivers results on the Android main thread, so observers can
     * touch views.
     */
    final ObservableTransformer schedulersTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable observable) {
            return observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * Class name or action of the last launch request and its uptime in ms; checkDoubleClick
     * compares the next request against both.
     */
    private String mActivityJumpTag;
    private long mClickTime;
    /**
     * BehaviorSubject replays the most recent event to each new subscriber, so a binding made
     * after onResume still sees RESUME.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * True once setStatusBar(false) has run, which makes initImmersionBar skip its default
     * dark-font setup.
     */
    private Boolean status = false;
    /**
     * 是否可以使用沉浸式，默认为true
     */
    private Boolean mImmersionBarEnabled = true;
    /**
     * 是否适配键盘弹出时的布局高度，默认为true
     */
    private Boolean mIsNeed = true;
    /**
     * 是否显示错误提示，默认为true
     */
    private Boolean mIsShow = true;
    /**
     * StatusBar的配置类
     */
    protected ImmersionBar mImmersionBar;


    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // hide() exposes the events read-only, so callers cannot push events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        // Streams composed with this transformer complete when the given event is emitted, e.g.
        // ActivityEvent.PAUSE ends them at the next onPause.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycleAndroid picks the closing event from the latest one: bound after CREATE ends
        // at DESTROY, after START at STOP, after RESUME at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        activity = this;
        // CREATE, START and RESUME are emitted after their super calls, while PAUSE, STOP and
        // DESTROY are emitted before them, so bound streams end before the activity tears down.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        //初始化一些操作(接口)
        if (!_onCreate(savedInstanceState)) {
            finish();
            return;
        }
        setContentView(getContentLayout());

        // A layout that includes a view with id layout_toolbar gets top padding equal to the
        // status bar height, so toolbar content is not drawn under the status bar.
        LinearLayout mLinearLayout = findViewById(com.welberix.hbj_nong_yi.R.id.layout_toolbar);
        if (mLinearLayout != null) {
            mLinearLayout.setPadding(0, CommonUtil.getStatusBarHeight(this), 0, 0);
        }
        // Created before the onInit hooks so subclasses can configure it or call setStatusBar
        // there; initImmersionBar runs after them.
        mImmersionBar = ImmersionBar.with(this);
        onInit(savedInstanceState);
        onInit();
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        // Read after the hooks, so setIsNeed(false) from _onCreate or onInit skips the keyboard
        // resize workaround.
        if (mIsNeed) {
            AndroidBug5497Workaround.assistActivity(this);
        }
    }

    //是否可以使用沉浸式，默认为true
    protected boolean isImmersionBarEnabled() {
        return mImmersionBarEnabled;
    }

    protected void setImmersionBarEnabled(Boolean mImmersionBarEnabled) {
        this.mImmersionBarEnabled = mImmersionBarEnabled;
    }

    //初始化状态栏
    protected void initImmersionBar() {
        //设置共同沉浸式样
        if (!status) {
            setStatusBar(true);
        }
    }

    /**
     * 控制是否需要凭借宽高  防止键盘弹出屏幕抖动
     *
     * @param isNeed
     */
    protected void setIsNeed(Boolean isNeed) {
        this.mIsNeed = isNeed;
    }

    /**
     * 控制是否显示错误提示
     *
     * @param isShow
     */
    protected void setIsNeedToast(Boolean isShow) {
        this.mIsShow = isShow;
    }

    /**
     * 统一设置状态栏样式
     *
     * @param transParent false是否透明 状态栏字体是否黑色
     */
    protected void setStatusBar(Boolean transParent) {
        // Example: setStatusBar(false) stores status = true and calls init() with ImmersionBar's
        // defaults; setStatusBar(true) stores false and applies dark font with the 0.2 argument.
        status = !transParent;
        if (!transParent) {
            mImmersionBar.init();
        } else {
            mImmersionBar.statusBarDarkFont(true,0.2f)
                    .init();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Emitted before super.onDestroy so DESTROY-bound subscriptions are disposed while the
        // activity is still intact.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        // mImmersionBar is null when _onCreate returned false, because onCreate returned before
        // creating it.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    public void onNetError() {
        //网络异常处理
        if (mIsShow) {
            ToastUtils.showShortToast(this, "网络连接异常请重试");
        }
    }

    /**
     * 显示错误页面
     *
     * @param id  资源ID
     * @param str 错误名字
     */
    protected void showNetworkError(int id, String str) {
        if (errorEmptyView != null) {
            errorEmptyView.setVisibility(View.VISIBLE);
            errorEmptyImg.setImageResource(id);
            errorEmptyTxt.setText(str);
        }
    }

    /**
     * 隐藏错误页面
     */
    protected void hideNetworkView() {
        if (errorEmptyView != null) {
            errorEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 重新请求网络
     */
    @Override
    public void onRequest() {
        // Retry entry point of OnNetworkErrorListener: hides any error view, then calls
        // reLoadData, which subclasses override to repeat their requests.
        if (errorEmptyView != null) {
            hideNetworkView();
        }
        reLoadData();
    }

    /**
     * 需要自己重新请求的接口
     */
    public void reLoadData() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button closes this activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    /**
     * 调度器
     */
    @SuppressWarnings("unchecked")
    protected <T> ObservableTransformer<T, T> applySchedulers() {
        // The shared raw transformer is cast to the caller's element type; it does not change the
        // items, only their threads.
        return (ObservableTransformer<T, T>) schedulersTransformer;
    }

    /**
     * 结果处理
     */
    @SuppressWarnings("unchecked")
    protected <T extends ResultModel, R> ObservableTransformer<T, R> handleResult(boolean isKickOff) {

        return new ObservableTransformer<T, R>() {
            @Override
            public ObservableSource<R> apply(Observable<T> upstream) {

                return upstream.flatMap(new Function<T, ObservableSource<R>>() {
                    @Override
                    public ObservableSource<R> apply(final T result) throws Exception {
                        // Only code "OK" counts as success; any other code becomes an onError
                        // carrying result.message, so subscribers handle server failures in
                        // onError.
                        if ("OK".equals(result.code)) {
                            return Observable.create(new ObservableOnSubscribe<R>() {
                                @Override
                                public void subscribe(ObservableEmitter<R> emitter) throws Exception {
                                    // On success any error view is hidden, then the whole result
                                    // is serialized by Gson, logged under the tag okhttp and
                                    // emitted as one JSON string before completing.
                                    if (errorEmptyView != null) {
                                        errorEmptyView.setVisibility(View.GONE);
                                    }
                                    if (result != null) {
                                        String resultString = new Gson().toJson(result);
                                        Log.e("okhttp", resultString);
                                        // R is erased, so this cast passes here and subscribers
                                        // receive a String; declaring R as any other type fails at
                                        // the consumer with ClassCastException.
                                        emitter.onNext((R) resultString);
                                    } else {
                                        emitter.onNext(((R) ""));
                                    }
                                    emitter.onComplete();
                                }
                            });
                        } else {
                            return Observable.error(new Exception(result.message));
                        }
                    }
                });
            }

        };

    }

    @Subscribe(sticky = true)
    public void onEvent() {

    }

    /**
     * 获取内容布局
     */
    protected abstract int getContentLayout();

    /**
     * 启动一些附加操作(接口)
     *
     * @param savedInstanceState
     * @return
     */
    protected boolean _onCreate(Bundle savedInstanceState) {
        // Default keeps the activity; return false to finish it before the layout is set.
        return true;
    }

    /**
     * 初始化Ui，加载FragmentManager时使用,(接口)
     */
    protected void onInit(Bundle savedInstanceState) {
    }

    /**
     * 初始化Ui(接口)
     */
    protected void onInit() {
    }

    private void kickoffDialog(String message) {
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // The platform routes startActivity through this overload too, as do the Class-based
        // helpers below, so a blocked duplicate is dropped without any error.
        if (checkDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * 防重复跳转
     */

    protected boolean checkDoubleClick(Intent intent) {
        // Keys the request by component class name, else by action; an intent with neither is
        // always allowed. Example: a first launch at uptime 10000 passes and records 10000; the
        // same target at 10300 is blocked because 10000 is not below 9800; a different target at
        // 10300 passes at once.
        String currentActivityTag = null;
        if (intent.getComponent() != null) {
            currentActivityTag = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            currentActivityTag = intent.getAction();
        } else {
            return true;
        }
        if (mClickTime < SystemClock.uptimeMillis() - 500 || !currentActivityTag.equals(mActivityJumpTag)) {
            mActivityJumpTag = currentActivityTag;
            mClickTime = SystemClock.uptimeMillis();
            return true;
        } else {
            // A blocked attempt still refreshes the timestamp, so taps every 300 ms keep being
            // blocked until a 500 ms gap occurs.
            mActivityJumpTag = currentActivityTag;
            mClickTime = SystemClock.uptimeMillis();
            return false;
        }
    }

    protected void startActivity(Class<?> target) {
        // A null bundle adds no extras.
        this.startActivity(target, null);
    }

    protected void startActivity(Class<?> target, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void startActivity(Class<?> target, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Also passes through checkDoubleClick, by way of startActivityForResult.
        startActivityForResult(intent, requestCode);
    }
}
