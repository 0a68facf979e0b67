/*
 * Hosts the app's main screen: three fragments in a pager that cannot be swiped, switched only by
 * a bottom tab bar. On start it registers with EventBus, binds to WebSocketService, asks for any
 * missing runtime permissions, builds the pager and tabs, then requests the current user. The user
 * response starts a chain: the model is stored in the view model and LoginUtils, the user's
 * permission tree is fetched and flattened into a map, and the app version is checked against
 * server rows, which may open an update dialog that downloads through the browser. Pushed socket
 * messages become system notifications, and two back or home presses within one second end the
 * process.
 */
package com.welberix.hbj_nong_yi.main;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.CustomViewPager;
import com.welberix.common.util.ToastUtils;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.MainPagerAdapter;
import com.welberix.hbj_nong_yi.approval.PendingApprovalActivity;
import com.welberix.hbj_nong_yi.bean.MainViewModel;
import com.welberix.hbj_nong_yi.bean.PushMessageDetailModel;
import com.welberix.hbj_nong_yi.bean.StaticizeModel;
import com.welberix.hbj_nong_yi.bean.TabEntity;
import com.welberix.hbj_nong_yi.bean.UserInfoModel;
import com.welberix.hbj_nong_yi.bean.VersionModel;
import com.welberix.hbj_nong_yi.index.IndexFragment;
import com.welberix.hbj_nong_yi.login.LoginActivity;
import com.welberix.hbj_nong_yi.request.WebSocketService;
import com.welberix.hbj_nong_yi.widget.UpdateDialog;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.welberix.hbj_nong_yi.workbench.WorkbenchFragment;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    private CommonTabLayout mCommonTabLayout;
    private CustomViewPager mViewPager;
    /**
     * Index of the selected tab; set by the tab listener and reset to 0 when an APP_OUT event
     * arrives.
     */
    private int mPosition;
    /**
     * Time in milliseconds of the last back or home press; it starts at 0, so the first press
     * always falls outside the one-second window.
     */
    private long mFirstTime;

    private MainViewModel mViewModel;
    /**
     * Set when the binding connects and cleared on disconnect; it is only used to attach
     * webSocketCallback.
     */
    private WebSocketService webSocketService;

    /**
     * Raised before each notification, so the first one uses 2; it serves as the notification id,
     * the PendingIntent request code and the "flag" extra, which keeps each notification separate.
     */
    private int count = 1;
    /**
     * Number of back or home presses counted inside the current one-second window.
     */
    private int mBackNum = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onInit() {
        // Pairs with the unregister in onDestroy; onEventMainThread only receives events while
        // this registration holds.
        EventBus.getDefault().register(this);
        initView();

        Intent bindIntent = new Intent(this, WebSocketService.class);

        // BIND_AUTO_CREATE starts the service if it is not running; the binder arrives later
        // through serviceConnection, so the socket callback is attached asynchronously.
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);

        // Only when at least one of the five permissions is still missing.
        if (!hasNecessaryPMSGranted()) {
            getPermissions();
        }
        //禁止 viewpager 左右滑动
        mViewPager.setPagingEnabled(false);
        //viewpager 的适配器

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), getFragment(), getTitles());
        // getFragment and getTitles each return three entries in the same order (home, workbench,
        // mine), and the tab entities built later use that same order.
        mViewPager.setAdapter(adapter);

        //底部导航栏
        setTabLayout();

        // Must exist before getUserInfo runs, because its response writes the user into this view
        // model.
        mViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        //获取用户信息
        getUserInfo();
    }

    /**
     * Returns without a request when userId is empty; otherwise it fetches the user's permission
     * tree and stores the flattened result in LoginUtils.
     */
    private void getUserPermTree(String userId) {

        if (TextUtils.isEmpty(userId)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "JE_CORE_ENDUSER");
        params.put("USERID", userId);

        params.put("excludes", "checked");

        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so
        // onNext never runs on a dead activity.
        ApiService.createUserService()
                .getUserPermTree(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The response comes in as an untyped Object; writing it back to JSON and
                        // parsing it again yields a typed StaticizeModel.
                        String json = gson.toJson(o);
                        StaticizeModel model = gson.fromJson(json, StaticizeModel.class);
                        Map<String, Map<String, String>> permMap = new HashMap<>();
                        getLeaf(permMap, model);
                        LoginUtils.getInstance().setPermissionMap(permMap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Walks the tree depth first. Each child falls into one of three cases. An IFRAME node is
     * keyed by its text. A node whose first child has no children is keyed by its nodeInfo. Any
     * other node is recursed into. Example: A (non-IFRAME) has leaf child B, so the map gets
     * A.nodeInfo → {B.code: A.text + "__" + B.text}. Only the first child is tested, and a later
     * node with the same key overwrites an earlier one.
     */
    private void getLeaf(Map<String, Map<String, String>> permMap, StaticizeModel curNode) {
        if (CommonUtil.isEmpty(curNode.getChildren())) {
            return;
        }

        for (StaticizeModel item : curNode.getChildren()) {
            String key = item.getNodeInfoType();
            if ("IFRAME".equals(key)) {
                // String.valueOf turns a null text into the key "null" instead of a null key.
                permMap.put(String.valueOf(item.getText()), getChildrenPermission(item.getText(), item.getChildren()));
            } else if (!CommonUtil.isEmpty(item.getChildren()) && CommonUtil.isEmpty(item.getChildren().get(0).getChildren())) {
                permMap.put(String.valueOf(item.getNodeInfo()), getChildrenPermission(item.getText(), item.getChildren()));
            } else {
                getLeaf(permMap, item);
            }
        }
    }

    /**
     * Maps each child's code to modelCode + "__" + child text. For example, modelCode "Order" with
     * a child of code "add" and text "Add" gives "add" → "Order__Add". Null or empty children give
     * an empty map, and a repeated code keeps its last value.
     */
    private Map<String, String> getChildrenPermission(String modelCode, List<StaticizeModel> children) {
        Map<String, String> permMap = new HashMap<>();
        if (CommonUtil.isEmpty(children)) {
            return permMap;
        }

        for (StaticizeModel item : children) {
            permMap.put(item.getCode(), modelCode + "__" + item.getText());
        }
        return permMap;
    }

    /**
     * Loads the current user; a successful load also starts the permission-tree request and the
     * version check.
     */
    private void getUserInfo() {
        ApiService.createUserService()
                .getCurrentUserInfo()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        String json = gson.toJson(o);
                        UserInfoModel model = gson.fromJson(json, UserInfoModel.class);


                        // 未获取到用户信息时按错误结果处理
                        if (TextUtils.isEmpty(model.getId())) {
                            try {
                                ResultModel resultModel = gson.fromJson(json, ResultModel.class);
                                if (!resultModel.success) {
                                    ToastUtils.showShortToast(MainActivity.this, resultModel.message);

                                    if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                                        LoginUtils.getInstance().clearUserInfo();
                                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                        // NEW_TASK with CLEAR_TASK removes this activity and its
                                        // back stack, so pressing back cannot return to the main
                                        // screen.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();
                                        // Returning here skips storing the model and the follow-up
                                        // requests.
                                        return;
                                    }
                                }

                            } catch (Exception e) {

                            }

                        }

                        // The permission tree and version check are separate requests; neither
                        // waits for the other.
                        mViewModel.setUserInfo(model);
                        LoginUtils.setUserInfoMap(model);
                        getUserPermTree(model.getUserId());

                        try {
                            // getPackageInfo can throw NameNotFoundException; catching it keeps a
                            // version-check failure from breaking the user-info handling.
                            checkVersion();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 检查APP版本
     */
    private void checkVersion() throws Exception {
        // Compares the installed versionName with the server's APP_VERSION rows and opens an
        // update dialog when a newer version is listed.
        PackageManager manager;
        PackageInfo info;
        manager = this.getPackageManager();
        info = manager.getPackageInfo(this.getPackageName(), 0);
        // String.valueOf turns a null versionName into "null" instead of passing null to
        // compareVersion.
        final String versionName = String.valueOf(info.versionName);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("funcCode", "APP_VERSION");
        params.put("tableCode", "APP_VERSION");

        ApiService.createUserService()
                .loadData(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        ResultModel model = gson.fromJson(json, ResultModel.class);
                        if (model.success) {
                            // model.rows is untyped, so it is serialized again and parsed with a
                            // TypeToken to get a typed list of VersionModel.
                            List<VersionModel> list = new Gson().fromJson(
                                    gson.toJson(model.rows), new TypeToken<ArrayList<VersionModel>>() {
                                    }.getType());
                            if (!CommonUtil.isEmpty(list)) {
                                for (final VersionModel versionModel : list) {
                                    // Rows whose VERSION_PTLX is anything but "1" are skipped.
                                    if (!"1".equals(versionModel.getVERSION_PTLX())) {
                                        continue;
                                    }
                                    // A negative result from compareVersion(installed, row) opens
                                    // a dialog. Each matching row opens its own dialog, so several
                                    // newer rows open several dialogs.
                                    if (CommonUtil.compareVersion(versionName, versionModel.getVERSION_BBH()) < 0) {
                                        showDialogUpdate(versionModel);
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * The dialog shows the target version and the update notes split on commas into lines.
     * VERSION_QZGX is passed as the force flag, and tapping update opens VERSION_XZDZ.
     */
    public void showDialogUpdate(final VersionModel versionModel) {
        UpdateDialog updateDialog = new UpdateDialog(this).builder();

        updateDialog.setTopVersion(versionModel.getVERSION_BBH()).setContent(CommonUtil.string2List(versionModel.getVERSION_GXMS(), ","))
                .setForceCode(versionModel.getVERSION_QZGX())
                .setUpdateClick(new UpdateDialog.OnUpdateOnListener() {
                    @Override
                    public void onUpdate() {
                        downloadByBrowser(versionModel.getVERSION_XZDZ());
                    }
                }).show();
    }

    /**
     * ACTION_VIEW with the BROWSABLE category hands the URL to a browser. The activity then
     * finishes, so the user leaves the app while the download runs.
     */
    private void downloadByBrowser(String apkUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(apkUrl));
        startActivity(intent);

        finish();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intent.getExtras();
    }


    /**
     * onInit calls this first; every later step in onInit uses the two views it finds.
     */
    private void initView() {
        mViewPager = findViewById(R.id.custom_view_pager);
        mCommonTabLayout = findViewById(R.id.tab_main);
    }

    /**
     * 底部导航栏
     */
    private void setTabLayout() {
        //设置底部适配器
        mCommonTabLayout.setTabData(getTabEntity());

        // Paging is disabled on the pager, so this listener is the only way pages change. It keeps
        // mPosition, the pager and the tab highlight in step.
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPosition = position;
                mViewPager.setCurrentItem(mPosition);
                mCommonTabLayout.setCurrentTab(mPosition);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Opens on the first page, which matches the tab layout's first tab.
        mViewPager.setCurrentItem(0);
    }


    /**
     * Main ViewPager 对应 Fragment的导航栏Title
     *
     * @return String[]
     */
    public String[] getTitles() {
        // The title count drives the loop in getTabEntity. Adding a title without adding matching
        // icons would run past the icon arrays.
        return new String[]{getResources().getString(R.string.home),
                getResources().getString(R.string.workbench),
                getResources().getString(R.string.mine)};
    }


    /**
     * Main ViewPager 对应 Fragment
     *
     * @return Fragment集合
     */
    public ArrayList<Fragment> getFragment() {

        // Creates new fragment instances on every call; onInit calls it once, when the adapter is
        // built.
        ArrayList<Fragment> mFragment = new ArrayList<>();

        IndexFragment mHomeFragment = new IndexFragment();
        WorkbenchFragment mWorkbenchFragment = new WorkbenchFragment();
        MineFragment mMineFragment = new MineFragment();

        mFragment.add(0, mHomeFragment);
        mFragment.add(1, mWorkbenchFragment);
        mFragment.add(2, mMineFragment);
        return mFragment;
    }

    /**
     * 对应 mCommonTabLayout 得实体类适配器
     *
     * @return ArrayList<CustomTabEntity>
     */
    public ArrayList<CustomTabEntity> getTabEntity() {

        int[] mIconUnSelectIds = {
                R.mipmap.icon_home,
                R.mipmap.icon_work_bench,
                R.mipmap.icon_mine};

        int[] mIconSelectIds = {
                R.mipmap.icon_home_pass,
                R.mipmap.icon_work_bench_pass,
                R.mipmap.icon_mine_pass};

        ArrayList<CustomTabEntity> tabEntity = new ArrayList<>();
        for (int i = 0; i < getTitles().length; i++) {
            // TabEntity takes the title, then the selected icon, then the unselected icon.
            CustomTabEntity customTabEntity = new TabEntity(getTitles()[i], mIconSelectIds[i], mIconUnSelectIds[i]);
            tabEntity.add(customTabEntity);
        }
        return tabEntity;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both BACK and HOME are consumed by returning true and sent to the double-press handler;
        // every other key gets default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            doublePressedClickExist();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 双击退出程序
     */
    private void doublePressedClickExist() {

        // Example: a press at t=0 ms resets the count to 1 and shows the toast. A press at t=800
        // ms counts 2 within 1000 ms, so the app exits. If that second press came at t=1500 ms
        // instead, the gap is over 1000, so the count resets to 1 and the toast shows again.
        mBackNum++;

        if (Math.abs(System.currentTimeMillis() - mFirstTime) > 1000) {
            mBackNum = 1;
        }

        mFirstTime = System.currentTimeMillis();

        if (mBackNum == 1) {
            ToastUtils.showShortToast(this, getResources().getString(R.string.return_check_close));
        } else if (mBackNum == 2) {
            finish();
            // After finishing, the whole process is killed, which also ends the bound service and
            // any other activities.
            Process.killProcess(Process.myPid()); // 杀掉应用
        }


    }

    /*************************** 动态权限申请 ***************************/
    String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Filled by getPermissions with the permissions not yet granted; it is cleared on each call.
     */
    List<String> mPermissionList = new ArrayList<>();
    private final int mRequestCode = 200;//权限请求码

    /**
     * 逐个判断你要的权限是否已经通过
     */
    private void getPermissions() {

        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) !=
                    PackageManager.PERMISSION_GRANTED) {

                mPermissionList.add(permissions[i]);
            }
        }

        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            // Once any permission is missing, the whole permissions array is passed with request
            // code 200.
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        }
    }

    /**
     * 权限申请结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Returns false if any of the five permissions is not granted; the loop checks all of them
     * without stopping early.
     */
    private boolean hasNecessaryPMSGranted() {
        boolean hasPMSGranted = true;

        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) !=
                    PackageManager.PERMISSION_GRANTED) {
                hasPMSGranted = false;
            }
        }
        return hasPMSGranted;
    }


    /**
     * ThreadMode.MAIN delivers events on the main thread, so the handler can touch the tab layout
     * and pager directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {

        // COLLAPSED and INTERMEDIATE are ignored; any message other than APP_OUT also has no
        // effect.
        if ("COLLAPSED".equals(event.getMessage()) || "INTERMEDIATE".equals(event.getMessage())) {
            return;
        }

        if ("APP_OUT".equals(event.getMessage())) {
            mCommonTabLayout.setCurrentTab(0);
            mViewPager.setCurrentItem(0);
            mPosition = 0;
            // APP_OUT sends the UI back to the home tab and clears the token in the view model to
            // an empty string.
            mViewModel.setToken("");
        }
    }


    /**
     * Called from webSocketCallback.onMessage for each pushed message. It posts a notification
     * that opens PendingApprovalActivity, using the message title and HTML content.
     */
    private void addNotificaction(PushMessageDetailModel pushMessageModel) {
        //初始化通知管理器，其为一个系统服务
        count = count + 1;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        createNotifyChannel(notificationManager, this, "channel_id");
        Intent intent = new Intent(this, PendingApprovalActivity.class);
        intent.putExtra("flag", count);
        // A distinct request code per notification stops FLAG_UPDATE_CURRENT from overwriting the
        // "flag" extra of an earlier notification's intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, count, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The channel-less builder is used below API 26; from Oreo on it is replaced with one
        // bound to "channel_id", the channel created just above.
        Notification.Builder builder = new Notification.Builder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(this, "channel_id");
        }
        builder.setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.app_logo)
                .setTicker("提醒通知")
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.app_logo))
                .setContentTitle(pushMessageModel.getTitle())
                .setContentText(Html.fromHtml(pushMessageModel.getContext()));

        // Notification.Builder.build() exists only from API 16, so older devices skip posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Notification notification = builder.build();
            //发送通知
            notificationManager.notify(count, notification);
        }
    }


    /**
     * Runs before every notification. On Oreo and later it creates "channel_id" with default
     * importance; earlier versions have no channels.
     */
    private void createNotifyChannel(NotificationManager notificationManager, Context context, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Channel", importance);
            // Passing null removes the channel's sound, so these notifications are silent.
            notificationChannel.setSound(null, null);
            notificationChannel.setShowBadge(true);//显示常规Badge
            notificationChannel.canBypassDnd();//可否绕过，请勿打扰模式
            notificationChannel.enableLights(true);//闪光
            // VISIBILITY_SECRET keeps these notifications off the lock screen.
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏不显示通知
            notificationChannel.setLightColor(Color.RED);//指定闪光是的灯光颜色
            notificationChannel.canShowBadge();//桌面launcher消息角标
            notificationChannel.enableVibration(true);//是否允许震动
            notificationChannel.getGroup();//获取通知渠道组
            notificationChannel.setVibrationPattern(new long[]{100, 100, 200});//震动的模式，震3次，第一次100毫秒，第二次100毫秒，第三次200毫秒
            notificationChannel.shouldShowLights();//是否会闪光
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down, matching the register at the start of
        // onInit.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

        // Releases the binding made in onInit.
        unbindService(serviceConnection);
    }


    /**
     * Casting to LocalBinder requires the service to run in this process; the service then gets
     * this activity's callback.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            WebSocketService.LocalBinder binder = (WebSocketService.LocalBinder) iBinder;
            webSocketService = binder.getService();
            webSocketService.setWebSocketCallback(webSocketCallback);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Drops the reference when the service connection is lost.
            webSocketService = null;
        }
    };


    private WebSocketService.WebSocketCallback webSocketCallback = new WebSocketService.WebSocketCallback() {
        @Override
        public void onMessage(PushMessageDetailModel pushMessage) {
            // Each pushed message becomes a separate system notification with its own id.
            addNotificaction(pushMessage);
        }

        @Override
        public void onOpen() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onClosed() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    };
}
