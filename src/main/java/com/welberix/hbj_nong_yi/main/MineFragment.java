/*
 * Shows the user's profile screen: it takes user info from an activity-scoped MainViewModel,
 * writes the user name and department into the header, and sends taps on five rows to other
 * screens or to a toast. The LiveData is observed with the view lifecycle owner, so the observer
 * is dropped when the view is destroyed and a rebuilt view gets the latest value again.
 * Pull-to-refresh does nothing but close its spinner, and each LiveData emission also ends any
 * refresh in progress. The fragment registers with the default EventBus when its view is created
 * and unregisters in onDestroy.
 */
package com.welberix.hbj_nong_yi.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.welberix.common.base.BaseFragment;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.MainViewModel;
import com.welberix.hbj_nong_yi.bean.UserInfoModel;
import com.welberix.hbj_nong_yi.mine.ContactUsActivity;
import com.welberix.hbj_nong_yi.mine.FeedbackActivity;
import com.welberix.hbj_nong_yi.mine.SettingsActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人界面
 */
public class MineFragment extends BaseFragment implements OnRefreshListener, View.OnClickListener {


    /**
     * View references filled by initView; they stay null until onViewCreated runs it.
     */
    private RoundedImageView mRivAvatar;
    private TextView mTvUserName;
    private TextView mTvSetUserInfo;
    private ImageView mIvUserInfo;
    private ConstraintLayout mLayoutUserInfo;
    private TextView mTvCollectionNum;
    private ConstraintLayout mLayoutMyCollection;
    private TextView mTvFeedback;
    private LinearLayout mLlFeedback;
    private TextView mTvAboutUs;
    private LinearLayout mLlAboutUs;
    private TextView mTvContactUs;
    private LinearLayout mLlContactUs;
    private TextView mTvSystemSettings;
    private LinearLayout mLlSystemSettings;
    private SmartRefreshLayout mRefreshLayout;

    @Override
    protected int getContentView() {
        return R.layout.fragment_mine;
    }

    /**
     * Latest user info; it starts as an empty model and is replaced by each value the view model
     * emits.
     */
    private UserInfoModel mUserInfo;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again for the same fragment instance when its view is rebuilt, and
        // EventBus throws if an object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mUserInfo = new UserInfoModel();

        initView(view);

        mRefreshLayout.setOnRefreshListener(this);
        // Scoped to the host activity, so the same MainViewModel instance, and its user info, is
        // shared with that activity's other fragments; getActivity() must be non-null at this
        // point.
        MainViewModel mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        mainViewModel.mUserInfo.observe(getViewLifecycleOwner(), new Observer<UserInfoModel>() {
            @Override
            public void onChanged(UserInfoModel userInfo) {
                mUserInfo = userInfo;
                setUserInfo();
            }
        });
    }

    private void setUserInfo() {
        // Stops a running pull-to-refresh as soon as new user info arrives.
        mRefreshLayout.finishRefresh();
        mTvUserName.setText(mUserInfo.getUsername());
        mTvSetUserInfo.setText(mUserInfo.getDeptName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters once per instance in onDestroy, which matches the guarded registration that
        // survives view rebuilds.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(@NonNull MessageEvent event) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Ends the refresh at once; the pull gesture starts no reload of its own.
        mRefreshLayout.finishRefresh();
    }

    private void initView(@NonNull View view) {
        mRivAvatar = view.findViewById(R.id.riv_avatar);
        mTvUserName = view.findViewById(R.id.tv_user_name);
        mTvSetUserInfo = view.findViewById(R.id.tv_set_user_info);
        mIvUserInfo = view.findViewById(R.id.iv_user_info);
        mLayoutUserInfo = view.findViewById(R.id.layout_user_info);
        mTvCollectionNum = view.findViewById(R.id.tv_collection_num);
        mLayoutMyCollection = view.findViewById(R.id.layout_my_collection);
        mTvFeedback = view.findViewById(R.id.tv_feedback);
        mLlFeedback = view.findViewById(R.id.llFeedback);
        mTvAboutUs = view.findViewById(R.id.tv_about_us);
        mLlAboutUs = view.findViewById(R.id.llAboutUs);
        mTvContactUs = view.findViewById(R.id.tv_contact_us);
        mLlContactUs = view.findViewById(R.id.llContactUs);
        mTvSystemSettings = view.findViewById(R.id.tv_system_settings);
        mLlSystemSettings = view.findViewById(R.id.llSystemSettings);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        // Only these five rows get click handling; the avatar, the collection row and the text
        // views are looked up but not made clickable.
        mLayoutUserInfo.setOnClickListener(this);
        mLlFeedback.setOnClickListener(this);
        mLlAboutUs.setOnClickListener(this);
        mLlContactUs.setOnClickListener(this);
        mLlSystemSettings.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.layout_user_info:
                // The user info row is not yet available and only shows a toast.
                ToastUtils.showShortToast(getContext(), CommonUtil.getString(getContext(), R.string.not_yet_open));
                break;
            case R.id.llFeedback: {
                startActivity(FeedbackActivity.class);
                break;
            }
            case R.id.llAboutUs: {
                // The web screen gets its page address and heading through the url and title
                // extras.
                Bundle bundle = new Bundle();
                bundle.putString("url","https://company.example/ny/");
                bundle.putString("title","关于我们");
                startActivity(BillWebActivity.class, bundle);
                break;
            }
            case R.id.llContactUs:
                startActivity(ContactUsActivity.class);
                break;
            case R.id.llSystemSettings:
                startActivity(SettingsActivity.class);
                break;
            default:
                break;
        }
    }
}
