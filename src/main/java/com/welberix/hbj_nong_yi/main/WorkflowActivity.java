/*
 * Shows the approval trail of one record. Intent extras supply the workflow key, a history table
 * and id, and up to two condition node names. The workflow's node definitions are loaded and put
 * into chain order by sortList, the start node is dropped, and the rows are handed to the adapter.
 * Only after that does loadProcessHistory fetch what happened at each node. It attaches the
 * results to the adapter as a "history" map keyed by node name and redraws the rows, so the
 * history request depends on the node list already being in place. Pull-to-refresh repeats only
 * the history request.
 */
package com.welberix.hbj_nong_yi.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ProcessDetailModel;
import com.welberix.hbj_nong_yi.bean.ProcessHistoryModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkflowActivity extends BaseLoadActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private String mWorkflowKey;
    private String mHistoryType;
    private String mHistoryId;
    private List<ProcessDetailModel> list;
    /**
     * Names of the branch to follow when a non-fork node has several successors. mCondition2 is a
     * second accepted name, for when more than one branch applies.
     */
    private String mCondition;
    private String mCondition2;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_workflow;
    }

    @Override
    protected void onInit() {
        initView();

        Bundle b = getIntent().getExtras();
        mTvHeading.setText("流程追踪");
        // Without extras, neither request is made and the list stays empty.
        if (b != null) {
            mWorkflowKey = b.getString("workflow_key");
            mHistoryType = b.getString("history_type");
            mHistoryId = b.getString("history_id");
            mCondition = b.getString("condition");
            mCondition2 = b.getString("condition2");

            RequestUtil.getInstance().loadApprovalProcess(this, mWorkflowKey, new RequestUtil.OnRequestProcessCallback() {
                @Override
                public void onSuccess(List<ProcessDetailModel> list) {
                    // sortList is given an empty list so that its first pass seeds the chain with
                    // the node whose beforeTaskNames is empty.
                    List<ProcessDetailModel> newArrayList = new ArrayList<>();
                    List<ProcessDetailModel> resultList = sortList(newArrayList, list);
                    // 去除开始节点
                    if (!CommonUtil.isEmpty(resultList)) {
                        // Index 0 is that seeded node, the one with no predecessors.
                        resultList.remove(0);
                    }
                    mAdapter.addAll(resultList, false);
                    // History is requested only once the rows exist, so the notifyDataSetChanged
                    // in its handler redraws rows that are already present.
                    loadProcessHistory();
                }
            });
        }
    }

    private void loadProcessHistory() {
        Map<String, Object> map = new HashMap<>();
        // tableCode and pkValue identify the record whose history is wanted, taken from the
        // history_type and history_id extras.
        map.put("tableCode", mHistoryType);
        map.put("pkValue", mHistoryId);
        map.put("requestType", 2);
        // The subscription is tied to the activity's DESTROY event, so a reply that arrives after
        // the screen closes is not delivered.
        ApiService.createUserService().loadProcessHistory(map).compose(WorkflowActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(WorkflowActivity.this.applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                // The refresh indicator is stopped before parsing, so it also stops if parsing
                // throws.
                finishRefresh();
                try {
                    // onNext receives an untyped Object, so it is serialised back to JSON and
                    // parsed again as a list of ProcessHistoryModel.
                    List<ProcessHistoryModel> list = new Gson()
                            .fromJson(gson.toJson(o), new TypeToken<ArrayList<ProcessHistoryModel>>() {
                            }.getType());
                    // An empty or null result leaves any history already attached to the adapter
                    // in place and triggers no redraw.
                    if (!CommonUtil.isEmpty(list)) {
                        Map<String, ProcessHistoryModel> map1 = new HashMap<>();
                        for (ProcessHistoryModel model : list) {
                            // Keyed by node name, so if two history entries share a name, the
                            // later entry replaces the earlier one.
                            map1.put(model.getNodeName(), model);
                        }
                        mAdapter.putField("history", map1);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request must also end the refresh animation, otherwise the spinner
                // keeps running.
                finishRefresh();
            }
        });
    }

    /**
     * Each pass scans all nodes and appends those that follow the current last node. The last node
     * changes as nodes are appended, so several steps can chain in one pass. Recurses until the
     * last node has no successors or a pass appends nothing.
     */
    private List<ProcessDetailModel> sortList(List<ProcessDetailModel> newList, List<ProcessDetailModel> list) {
        // Size at the start of this pass, used at the end to detect a pass that appended nothing.
        int sizeBefore = newList.size();
        for (ProcessDetailModel model : list) {
            if (CommonUtil.isEmpty(newList)) {
                // Only a node with an empty beforeTaskNames can seed the chain. From then on the
                // list is non-empty, so later nodes in the same pass go to the matching branch
                // below.
                if (TextUtils.isEmpty(model.getBeforeTaskNames())) {
                    newList.add(model);
                }
            } else {
                ProcessDetailModel lastModel = newList.get(newList.size() - 1);
                // 下一个节点为多节点
                if (lastModel.getAfterTaskNames().contains(",")) {
                    // 如果当前节点是会签，则要验证会签数量是否与上一节点任务相同
                    if ("fork".equals(lastModel.getType())) {
                        List<String> afterTaskName = CommonUtil.string2List(lastModel.getAfterTaskNames(), ",");
                        List<String> beforeTaskName = CommonUtil
                                .string2List(model.getBeforeTaskNames(), ",");
                        if (afterTaskName.size() == beforeTaskName.size() && afterTaskName
                                .containsAll(beforeTaskName)) {
                            newList.add(model);
                        }
                    } else {
                        // Worked example: T1 has afterTaskNames "T2,T3" and is not a fork, and
                        // mCondition is "T3". T2 is listed but is not the condition, and
                        // mCondition2 is empty, so T2 is skipped. T3 is appended, and then a node
                        // named exactly as T3's single successor follows it in the same pass.
                        List<String> afterTaskName = CommonUtil.string2List(lastModel.getAfterTaskNames(), ",");
                        if (!TextUtils.isEmpty(mCondition)) {
                            if (afterTaskName.contains(model.getName()) && mCondition.equals(model.getName())) {
                                newList.add(model);
                            } else {
                                // 为了验证多于一个条件的情形
                                if (!TextUtils.isEmpty(mCondition2) && afterTaskName
                                        .contains(model.getName())) {
                                    if (mCondition2.equals(model.getName())) {
                                        newList.add(model);
                                    }
                                }
                            }

                        } else {
                            // With no condition, the first listed successor met in list order is
                            // appended. The last node then changes, so the other successors are
                            // checked against the new node instead.
                            if (afterTaskName.contains(model.getName())) {
                                newList.add(model);
                            }
                        }
                    }
                } else {
                    // A single successor must match the node name exactly, as a whole string.
                    if (lastModel.getAfterTaskNames().equals(model.getName())) {
                        newList.add(model);
                    }
                }
            }
        }
        // A node with no successors, or a pass that appends nothing, ends the chain.
        if (newList.size() == sizeBefore || TextUtils.isEmpty(newList.get(newList.size() - 1).getAfterTaskNames())) {
            return newList;
        }
        // A further pass picks up successors that appear in the list before the node they follow.
        return sortList(newList, list);
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        // These fields come from BaseLoadActivity and are assigned here, before buildConfig and
        // the setup calls that follow.
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mEmptyView = findViewById(R.id.empty_view);

        mIvBack.setOnClickListener(this);
        buildConfig(new RecyclerConfig.Builder()
                .bind(ProcessDetailModel.class, ProcessDetailViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The node list is not reloaded. Only the history map is fetched again and redrawn.
        loadProcessHistory();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
