/*
 * Shows the approval management screen with two tabs, "未完结流程" (unfinished processes) and "已完结流程"
 * (finished processes), plus a "筛选" (filter) action in the title bar. Each tab holds its own
 * ApprovalManagementFragment. The filter dialog's result is wrapped in an AuditConditionQueryModel
 * and pushed into an activity-scoped MainViewModel, which is how the fragments receive it. The
 * activity also keeps the last chosen days and sender so the dialog reopens with them.
 */
package com.welberix.hbj_nong_yi.approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.util.CustomViewPager;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.MainPagerAdapter;
import com.welberix.hbj_nong_yi.bean.AuditConditionQueryModel;
import com.welberix.hbj_nong_yi.bean.MainViewModel;
import com.welberix.hbj_nong_yi.widget.AuditConditionQueryDialog;
import com.welberix.hbj_nong_yi.widget.Sliding2TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ApprovalManagementActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private Sliding2TabLayout mSlidingTabLayout;
    private CustomViewPager mCustomViewPager;
    private MainViewModel mViewModel;
    /**
     * Last filter choice, fed back into the dialog on the next open; mSelectedDays is null and
     * mSender empty until the user first confirms a filter.
     */
    private List<Day> mSelectedDays;
    private String mSender = "";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_land_management;
    }

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("审批管理");
        mTxtRight.setText("筛选");
        mTxtRight.setVisibility(View.VISIBLE);
        // The ViewModel is scoped to this activity, so fragments that call
        // ViewModelProvider(getActivity()) get this same instance and see the filter set in
        // onClick.
        mViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        List<Fragment> fragmentList = new ArrayList<>();
        String[] tabList = getTitleList();
        // The loop variable is unused; the title array only sets how many fragments are built, so
        // two titles give two identical fragments in tab order.
        for (String s : tabList) {
            fragmentList.add(new ApprovalManagementFragment());
        }
        mCustomViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragmentList, tabList));
        mSlidingTabLayout.setViewPager(mCustomViewPager);
        // With the limit equal to the tab count (2), both pages stay attached while switching
        // tabs, so neither fragment loses its loaded list or its observer.
        mCustomViewPager.setOffscreenPageLimit(tabList.length);
        mSlidingTabLayout.setTabSpaceEqual(false);
        mCustomViewPager.setCurrentItem(0);
    }

    private String[] getTitleList() {
        return new String[]{"未完结流程", "已完结流程"};
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mSlidingTabLayout = findViewById(R.id.sliding_tab_layout);
        mCustomViewPager = findViewById(R.id.custom_view_pager);
        mIvBack.setOnClickListener(this);
        mTxtRight = findViewById(R.id.txt_right);
        mTxtRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            AuditConditionQueryDialog auditConditionQueryDialog = new AuditConditionQueryDialog(this);
            // The dialog is seeded with the previous days and sender so it reopens showing the
            // last choice.
            auditConditionQueryDialog.builder(mSelectedDays, mSender)
                    .setClickListener(new AuditConditionQueryDialog.OnClickListener() {
                        @Override
                        public void onChoose(String sender, String startTime, String endTime, List<Day> selectedDays) {
                            AuditConditionQueryModel auditConditionQueryModel = new AuditConditionQueryModel();
                            auditConditionQueryModel.setmSelectedDays(selectedDays);
                            auditConditionQueryModel.setmSender(sender);
                            auditConditionQueryModel.setmStartTime(startTime);
                            auditConditionQueryModel.setmEndTime(endTime);
                            mSelectedDays = selectedDays;
                            mSender = sender;
                            // Setting the model notifies every fragment that is already observing
                            // MainViewModel, and each one reloads from page 1 with the new filter.
                            mViewModel.setAuditConditionQueryModel(auditConditionQueryModel);
                        }
                    }).show();
        }
    }
}
