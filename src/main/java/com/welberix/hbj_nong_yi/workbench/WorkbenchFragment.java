/*
 * Drives the workbench tab. It fetches per-module counts from the portal endpoint, writes them
 * into the process and message labels, and sends taps on each tile to an approval screen or to
 * NoticeActivity with a title for that tile. One query, queryWorkBench, runs from three triggers:
 * the fragment becoming visible, a pull-to-refresh, and an EventBus MessageEvent whose message is
 * "approval". initView looks the views up once from onViewCreated, and the query's callbacks write
 * through those fields. The EventBus registration lasts from onViewCreated to onDestroy.
 */
package com.welberix.hbj_nong_yi.workbench;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseFragment;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.approval.ApprovalManagementActivity;
import com.welberix.hbj_nong_yi.approval.DelayProcessingActivity;
import com.welberix.hbj_nong_yi.approval.HasBeenProcessedActivity;
import com.welberix.hbj_nong_yi.approval.PendingApprovalActivity;
import com.welberix.hbj_nong_yi.bean.WorkBenchModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkbenchFragment extends BaseFragment implements OnRefreshListener, View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvMyProcess;
    private TextView mTvPendingApprovalNum;
    private LinearLayout mLayoutPendingApproval;
    private TextView mTvHasApprovalNum;
    private LinearLayout mLayoutHasApproval;
    private TextView mTvDelayProcessing;
    private LinearLayout mLayoutApproved;
    private TextView mTvMyMessageNum;
    private TextView mTvNoticeNum;
    private LinearLayout mLayoutNotice;
    private TextView mTvBubbleNum;
    private LinearLayout mLayoutBubble;
    private LinearLayout mLayoutAnnotation;
    private LinearLayout mLayoutMicroMail;
    private LinearLayout mLayoutWaitForMe;
    private LinearLayout mLayoutMyArrangement;
    private LinearLayout mLayoutHistoricalAffairs;
    /**
     * Each query stops this layout's refresh indicator in both its success and its error callback.
     */
    private SmartRefreshLayout mRefreshLayout;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again for the same fragment instance when its view is recreated.
        // EventBus rejects registering a subscriber twice, so the guard prevents that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_work_bench;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            queryWorkBench();
        }
    }

    /**
     * 查询工作台上的数据
     */
    private void queryWorkBench() {
        // The module groups are sent as one comma-separated pushTypes string. The handler below
        // reads only entries coded JE-PLUGIN-WF and JE-PLUGIN-IM.
        Map<String, Object> params = new HashMap<>();
        params.put("pushTypes", "WF,MSG,BUBBLE,POSTIL,TRANSACTION,MICROMAIL,DISK");
        ApiService.createUserService()
                .getPortalNum(params)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object o) {
                        // The indicator is stopped first, whether this query came from a pull,
                        // from visibility or from an event.
                        mRefreshLayout.finishRefresh();
                        Gson gson = new Gson();
                        // The response is typed only as Object. It is serialized back to JSON and
                        // parsed again as a list of WorkBenchModel through a TypeToken, which
                        // keeps the generic element type.
                        List<WorkBenchModel> workbenchModelList = gson.fromJson(gson.toJson(o)
                                , new TypeToken<ArrayList<WorkBenchModel>>() {
                                }.getType());
                        // When CommonUtil.isEmpty reports the list empty, every label keeps its
                        // previous text.
                        if (!CommonUtil.isEmpty(workbenchModelList)) {
                            for (WorkBenchModel workBenchModel : workbenchModelList) {
                                WorkBenchModel.NumObjBean numObj = workBenchModel.getNumObj();
                                // Entries are matched by exact code, and entries with any other
                                // code are skipped. The WF entry fills four process counters: for
                                // example, an ownerCount of 3 shows as 我的流程(3份), and a
                                // preapprovCount of 2 shows as 2份 through plain string
                                // concatenation.
                                if ("JE-PLUGIN-WF".equals(workBenchModel.getCode())) {
                                    mTvMyProcess.setText(String.format(Locale.getDefault(), "我的流程(%s份)", numObj.getOwnerCount()));
                                    mTvPendingApprovalNum.setText(numObj.getPreapprovCount() + "份");
                                    mTvHasApprovalNum.setText(numObj.getApprovedCount() + "份");
                                    mTvDelayProcessing.setText(numObj.getDelayCount() + "份");
                                } else if ("JE-PLUGIN-IM".equals(workBenchModel.getCode())) {
                                    mTvMyMessageNum.setText(String.format(Locale.getDefault(), "(共%s条)", numObj.getMsgCount()));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRefreshLayout.finishRefresh();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryWorkBench();
    }

    /**
     * EventBus delivers posted MessageEvents on the main thread. Only a message equal to
     * "approval" triggers a reload, and every other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if ("approval".equals(event.getMessage())) {
            queryWorkBench();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Every field the query callbacks write is assigned here. Of the fields assigned here,
     * mTvNoticeNum and mTvBubbleNum are never written anywhere else in this class.
     */
    private void initView(View view) {
        mIvBack = view.findViewById(R.id.iv_back);
        mTvHeading = view.findViewById(R.id.tv_heading);
        mTvMyProcess = view.findViewById(R.id.tv_my_process);
        mTvPendingApprovalNum = view.findViewById(R.id.tv_pending_approval_num);
        mLayoutPendingApproval = view.findViewById(R.id.layout_pending_approval);
        mTvHasApprovalNum = view.findViewById(R.id.tv_has_approval_num);
        mLayoutHasApproval = view.findViewById(R.id.layout_has_approval);
        mTvDelayProcessing = view.findViewById(R.id.tv_delay_processing);
        mLayoutApproved = view.findViewById(R.id.layout_approved);
        mTvMyMessageNum = view.findViewById(R.id.tv_my_message_num);
        mTvNoticeNum = view.findViewById(R.id.tv_notice_num);
        mLayoutNotice = view.findViewById(R.id.layout_notice);
        mTvBubbleNum = view.findViewById(R.id.tv_bubble_num);
        mLayoutBubble = view.findViewById(R.id.layout_bubble);
        mLayoutAnnotation = view.findViewById(R.id.layout_annotation);
        mLayoutMicroMail = view.findViewById(R.id.layout_micro_mail);
        mLayoutWaitForMe = view.findViewById(R.id.layout_wait_for_me);
        mLayoutMyArrangement = view.findViewById(R.id.layout_my_arrangement);
        mLayoutHistoricalAffairs = view.findViewById(R.id.layout_historical_affairs);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);

        // Every view given this listener has a matching case in onClick.
        mTvMyProcess.setOnClickListener(this);
        mLayoutPendingApproval.setOnClickListener(this);
        mLayoutHasApproval.setOnClickListener(this);
        mLayoutApproved.setOnClickListener(this);
        mLayoutNotice.setOnClickListener(this);
        mLayoutBubble.setOnClickListener(this);
        mLayoutAnnotation.setOnClickListener(this);
        mLayoutMicroMail.setOnClickListener(this);
        mLayoutWaitForMe.setOnClickListener(this);
        mLayoutMyArrangement.setOnClickListener(this);
        mLayoutHistoricalAffairs.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);

        // The shared title bar is reused here: its back icon is removed from the layout, and its
        // heading is fixed to 工作台.
        mIvBack.setVisibility(View.GONE);
        mTvHeading.setText("工作台");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_my_process:
                startActivity(ApprovalManagementActivity.class);
                break;
            case R.id.layout_pending_approval:
                startActivity(PendingApprovalActivity.class);
                break;
            case R.id.layout_has_approval:
                startActivity(HasBeenProcessedActivity.class);
                break;
            case R.id.layout_approved:
                startActivity(DelayProcessingActivity.class);
                break;
            // The remaining seven tiles all open NoticeActivity. They differ only in the "title"
            // string, which NoticeActivity reads from its intent extras and shows as its heading.
            case R.id.layout_notice:
                Bundle bundle0 = new Bundle();
                bundle0.putString("title", "通知");
                startActivity(NoticeActivity.class, bundle0);
                break;
            case R.id.layout_bubble:
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "冒泡");
                startActivity(NoticeActivity.class, bundle1);
                break;
            case R.id.layout_annotation:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "批注");
                startActivity(NoticeActivity.class, bundle2);
                break;
            case R.id.layout_micro_mail:
                Bundle bundle3 = new Bundle();
                bundle3.putString("title", "微邮");
                startActivity(NoticeActivity.class, bundle3);
                break;
            case R.id.layout_wait_for_me:
                Bundle bundle4 = new Bundle();
                bundle4.putString("title", "待我处理");
                startActivity(NoticeActivity.class, bundle4);
                break;
            case R.id.layout_my_arrangement:
                Bundle bundle5 = new Bundle();
                bundle5.putString("title", "我的安排");
                startActivity(NoticeActivity.class, bundle5);
                break;
            case R.id.layout_historical_affairs:
                Bundle bundle6 = new Bundle();
                bundle6.putString("title", "历史事务");
                startActivity(NoticeActivity.class, bundle6);
                break;
            // Only a view whose id has no case here can reach this branch, and it throws
            // IllegalStateException with that id in the message.
            default:
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }
}
