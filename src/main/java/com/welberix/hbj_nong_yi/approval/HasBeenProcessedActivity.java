/*
 * Shows the processed-items screen: a titled header, a "filter" button and a two-tab pager holding
 * one HasBeenProcessedFragment per tab. The activity creates a MainViewModel scoped to itself, and
 * the fragments fetch the same instance through their activity. When the filter dialog returns a
 * choice, the activity packs it into an AuditConditionQueryModel and hands it to that shared view
 * model, which the fragments observe to reload their lists.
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

public class HasBeenProcessedActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Scoped to this activity, so every fragment that asks its activity's ViewModelProvider gets
     * this same instance.
     */
    private MainViewModel mViewModel;
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private Sliding2TabLayout mSlidingTabLayout;
    private CustomViewPager mCustomViewPager;
    private TextView mTxtRight;

    /**
     * Last chosen days and sender, kept only so the next filter dialog opens pre-filled with them.
     */
    private List<Day> mSelectedDays;
    private String mSender = "";
    private String mStartTime = "";
    private String mEndTime = "";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_land_management;
    }

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("已办理");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("筛选");
        // Created with this activity as owner; the fragments look it up with getActivity(), which
        // is what lets them see the filter set here.
        mViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        List<Fragment> fragments = new ArrayList<>();
        String[] titles = getTitleList();
        // One fragment per title, so the two title strings give two pages, and the fragment list
        // stays the same length as the titles passed to the adapter.
        for (String title : titles) {
            HasBeenProcessedFragment fragment = new HasBeenProcessedFragment();
            fragments.add(fragment);
        }
        mCustomViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mSlidingTabLayout.setViewPager(mCustomViewPager);
        // Limit equals the page count, so with two tabs the neighbouring page is kept alive
        // instead of being torn down when the user swipes.
        mCustomViewPager.setOffscreenPageLimit(titles.length);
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
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            // The dialog receives the previous days and sender, so reopening it shows the filter
            // now in force.
            new AuditConditionQueryDialog(this).builder(mSelectedDays,
                    mSender).setClickListener(new AuditConditionQueryDialog.OnClickListener() {
                @Override
                public void onChoose(String sender, String startTime, String endTime, List<Day> selectedDays) {
                    AuditConditionQueryModel model = new AuditConditionQueryModel();
                    model.setmSelectedDays(selectedDays);
                    model.setmSender(sender);
                    model.setmStartTime(startTime);
                    model.setmEndTime(endTime);
                    // Only days and sender are stored back for pre-filling; start and end times
                    // travel only inside the model.
                    mSelectedDays = selectedDays;
                    mSender = sender;
                    // Publishing the model is what triggers the fragments to reset to page one and
                    // query again with the new filter.
                    mViewModel.setAuditConditionQueryModel(model);
                }
            }).show();
        }
    }
}
