/*
 * Shows one summary purchase record, identified by the "purchase_id" intent extra, and drives its
 * approval workflow. onInit binds the views and three list adapters, then getDetail loads the
 * record into requisitionModel, chooses the action buttons from its SY_AUDFLAG status and the
 * logged-in user, and fetches three related lists. A tapped button is routed by
 * mOnItemClickListener to urging, return/reject/withdraw, cancellation or submission. Submission
 * first asks for the next task node, then that node's assignee, then opens ReviewProcessDialog.
 * Completing a task reloads the detail, while starting or cancelling a process closes the screen,
 * and each success posts a "create_apply" event.
 */
package com.welberix.hbj_nong_yi.purchase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.ButtonAdapter;
import com.welberix.hbj_nong_yi.adapter.PurchaseScheduleFiveDetailAdapter;
import com.welberix.hbj_nong_yi.adapter.PurchaseScheduleFourDetailAdapter;
import com.welberix.hbj_nong_yi.adapter.PurchaseScheduleSixDetailAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.PurchaseScheduleFiveModel;
import com.welberix.hbj_nong_yi.bean.PurchaseScheduleFourModel;
import com.welberix.hbj_nong_yi.bean.PurchaseScheduleSixModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.SummaryPurchaseModel;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:汇总采购详情
 */

public class SummaryPurchaseDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;//流程
    private LinearLayout mEmptyViewFour;
    private RecyclerView mRecyclerViewFour;
    private LinearLayout mEmptyViewFive;
    private RecyclerView mRecyclerViewFive;
    private LinearLayout mEmptyViewSix;
    private RecyclerView mRecyclerViewSix;

    /**
     * Primary key of the record, read once in onInit. It is sent as pkValue, as the query value of
     * each list request, as history_id to the workflow screen, and as beanId when a process is
     * started.
     */
    private String mPurchaseId;
    /**
     * Record parsed in getDetail and replaced on every reload. Every workflow action reads its
     * process ids (SY_PDID, SY_PIID), current task and pre-approver fields, and those actions are
     * reachable only through buttons that getDetail or loadWfInfo show after this field is set.
     */
    private SummaryPurchaseModel requisitionModel;
    /**
     * Created once in onInit and filled by getScheduleFour, getScheduleFive and getScheduleSix
     * each time getDetail succeeds.
     */
    private PurchaseScheduleFourDetailAdapter mPurchaseScheduleFourDetailAdapter;
    private PurchaseScheduleFiveDetailAdapter mPurchaseScheduleFiveDetailAdapter;
    private PurchaseScheduleSixDetailAdapter mPurchaseScheduleSixDetailAdapter;

    /**
     * The divider and the button bar are shown or hidden together at every place in this class.
     */
    private View mViewLine;
    /**
     * Grid holding the workflow buttons; its column count is set to the button count so all
     * buttons sit in one row.
     */
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    /**
     * Workflow info from loadWfInfo, which runs only while the record's status is "WAIT". Its task
     * id, task name and current task name feed the return/reject/withdraw dialog and the
     * completion branch of reviewProcessDialog.
     */
    private AuditInfoModel auditInfoModel;

    private TextView mTvNum;
    private TextView mTvRelation;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_summary_purchase_detail;
    }

    @Override
    protected void onInit() {
        // initView must run first, because every view field is null until it binds them.
        initView();
        mTvHeading.setText("汇总采购详情");

        // Without extras mPurchaseId stays null and is sent unchanged in every request.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mPurchaseId = extras.getString("purchase_id");//汇总采购Id
        }

        // The right-hand title text opens the workflow history screen through onClick.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");


        // Each list gets a vertical LinearLayoutManager and its own adapter. Its loader toggles
        // the matching empty view.
        mRecyclerViewFour.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseScheduleFourDetailAdapter = new PurchaseScheduleFourDetailAdapter(this);
        mRecyclerViewFour.setAdapter(mPurchaseScheduleFourDetailAdapter);


        mRecyclerViewFive.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseScheduleFiveDetailAdapter = new PurchaseScheduleFiveDetailAdapter(this);
        mRecyclerViewFive.setAdapter(mPurchaseScheduleFiveDetailAdapter);


        mRecyclerViewSix.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseScheduleSixDetailAdapter = new PurchaseScheduleSixDetailAdapter(this);
        mRecyclerViewSix.setAdapter(mPurchaseScheduleSixDetailAdapter);


        // Loading starts only after all three adapters exist, because getDetail's callback starts
        // the list loads that fill them.
        getDetail();
    }

    /**
     * 获取详情
     */
    private void getDetail() {
        // Fetches the record by table code and primary key. It is called from onInit and again
        // after each successful completeTask, so the buttons and lists follow the new status.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_HZCG");//表name
        map.put("pkValue", mPurchaseId);
        ApiService.createUserService()
                .getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(SummaryPurchaseDetailActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        // The response arrives untyped, so it is written back to JSON and parsed
                        // into SummaryPurchaseModel; the calls made below read this field.
                        Gson gson = new Gson();
                        requisitionModel = gson.fromJson(gson.toJson(o), SummaryPurchaseModel.class);
                        // Button choice by status: "WAIT" hands the decision to loadWfInfo, and
                        // "ENDED" shows a single label. Any other status shows "发起审核" only to the
                        // record's creator, and every other user gets no button bar. For example,
                        // a record with no status created by the logged-in user gets the single
                        // launch button.
                        if ("WAIT".equals(requisitionModel.getSY_AUDFLAG())) {//待审批
                            //获取审批信息
                            loadWfInfo();
                        } else if ("ENDED".equals(requisitionModel.getSY_AUDFLAG())) {//审批结束
                            // No click listener is set here, and mOnItemClickListener's switch has
                            // no case for this label, so it is display only.
                            mViewLine.setVisibility(View.VISIBLE);
                            mLayoutButton.setVisibility(View.VISIBLE);
                            List<String> btns = new ArrayList<>();
                            btns.add("审批结束");
                            ButtonAdapter buttonAdapter = new ButtonAdapter(SummaryPurchaseDetailActivity.this, btns);
                            // One column per button keeps the buttons in a single row; one button
                            // gives one column, three buttons give three.
                            mGvButton.setNumColumns(buttonAdapter.getCount());
                            mGvButton.setAdapter(buttonAdapter);
                        } else if (requisitionModel.getSY_CREATEUSERNAME().equals(LoginUtils.getInstance().getUserInfoModel().getUsername())) {
                            mViewLine.setVisibility(View.VISIBLE);
                            mLayoutButton.setVisibility(View.VISIBLE);
                            List<String> btns = new ArrayList<>();
                            btns.add("发起审核");
                            ButtonAdapter buttonAdapter = new ButtonAdapter(SummaryPurchaseDetailActivity.this, btns);
                            mGvButton.setNumColumns(buttonAdapter.getCount());
                            mGvButton.setAdapter(buttonAdapter);
                            // A tap reaches the "发起审核" case, which starts getTaskNext.
                            mGvButton.setOnItemClickListener(mOnItemClickListener);
                        } else {
                            mViewLine.setVisibility(View.GONE);
                            mLayoutButton.setVisibility(View.GONE);
                        }

                        mTvNum.setText(requisitionModel.getHZCG_BH());//编号
                        mTvRelation.setText(requisitionModel.getHZCG_HZXQBH());//关联汇总需求

                        // The three list loads run independently. They start only after the record
                        // has parsed, though their queries use mPurchaseId rather than the record.
                        getScheduleFour();
                        getScheduleFive();
                        getScheduleSix();
                    }

                    // Errors go to DialogObserver's default handling; nothing in the screen is
                    // changed here.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 根据关联汇总采购获取列表信息（NYYWXT_NZXUJHZHB）
     */
    private void getScheduleFour() {
        // Loads the rows of one related table whose link field matches mPurchaseId. The same
        // request shape is reused by getScheduleFive and getScheduleSix with their own table and
        // field.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_NZXUJHZHB");//表name
        map.put("funcCode", "NYYWXT_NZXUJHZHB");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        // The asset holds one query template shared by all three lists. String.format fills its
        // format specifiers with the link field name and then mPurchaseId.
        String json = CommonUtil.parseJsonData(this, "agricultural_material.json");
        String j_query = String.format(Locale.getDefault(), json, "NZXUJHZHB_CGBWJ", mPurchaseId);
        map.put("j_query", j_query);

        ApiService.createUserService()
                .loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(SummaryPurchaseDetailActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // Only the rows field of the result is kept. It is re-serialized and
                        // parsed with a TypeToken so Gson builds PurchaseScheduleFourModel items
                        // instead of generic maps.
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        List<PurchaseScheduleFourModel> mPurchaseScheduleFourModels = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<PurchaseScheduleFourModel>>() {
                        }.getType());
                        // The empty view shows when CommonUtil.isEmpty reports no rows, and the
                        // list is handed to the adapter in either case.
                        mEmptyViewFour.setVisibility(CommonUtil.isEmpty(mPurchaseScheduleFourModels) ? View.VISIBLE : View.GONE);
                        mPurchaseScheduleFourDetailAdapter.addAll(mPurchaseScheduleFourModels, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 根据关联汇总采购获取列表信息（NYYWXT_NFXQJHZHB）
     */
    private void getScheduleFive() {
        // Same as getScheduleFour, against table NYYWXT_NFXQJHZHB with link field NFXQJHZHB_CGBWJ.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_NFXQJHZHB");//表name
        map.put("funcCode", "NYYWXT_NFXQJHZHB");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        String json = CommonUtil.parseJsonData(this, "agricultural_material.json");
        String j_query = String.format(Locale.getDefault(), json, "NFXQJHZHB_CGBWJ", mPurchaseId);
        map.put("j_query", j_query);

        ApiService.createUserService()
                .loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(SummaryPurchaseDetailActivity.this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        List<PurchaseScheduleFiveModel> mPurchaseScheduleFiveModels = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<PurchaseScheduleFiveModel>>() {
                        }.getType());
                        // The empty view is toggled the same way as in getScheduleFour.
                        mEmptyViewFive.setVisibility(CommonUtil.isEmpty(mPurchaseScheduleFiveModels) ? View.VISIBLE : View.GONE);
                        mPurchaseScheduleFiveDetailAdapter.addAll(mPurchaseScheduleFiveModels, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 根据关联汇总采购获取列表信息（NYYWXT_ZJYSZHB）
     */
    private void getScheduleSix() {
        // Same as getScheduleFour, against table NYYWXT_ZJYSZHB with link field ZJYSZHB_CGBWJ.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZJYSZHB");//表name
        map.put("funcCode", "NYYWXT_ZJYSZHB");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        String json = CommonUtil.parseJsonData(this, "agricultural_material.json");
        String j_query = String.format(Locale.getDefault(), json, "ZJYSZHB_CGBWJ", mPurchaseId);
        map.put("j_query", j_query);

        ApiService.createUserService()
                .loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(SummaryPurchaseDetailActivity.this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        // The TypeToken makes Gson build PurchaseScheduleSixModel items from the
                        // rows.
                        List<PurchaseScheduleSixModel> mPurchaseScheduleSixModels = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<PurchaseScheduleSixModel>>() {
                        }.getType());
                        mEmptyViewSix.setVisibility(CommonUtil.isEmpty(mPurchaseScheduleSixModels) ? View.VISIBLE : View.GONE);
                        mPurchaseScheduleSixDetailAdapter.addAll(mPurchaseScheduleSixModels, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Binds every view field by id. Only the back icon and the right-hand text get this activity
     * as click listener; the button grid gets its own listener where buttons are shown.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvNum = findViewById(R.id.tv_num);
        mTvRelation = findViewById(R.id.tv_relation);
        mEmptyViewFour = findViewById(R.id.empty_view_four);
        mRecyclerViewFour = findViewById(R.id.recycler_view_four);
        mEmptyViewFive = findViewById(R.id.empty_view_five);
        mRecyclerViewFive = findViewById(R.id.recycler_view_five);
        mEmptyViewSix = findViewById(R.id.empty_view_six);
        mRecyclerViewSix = findViewById(R.id.recycler_view_six);
        mViewLine = findViewById(R.id.view_line);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);
        mTxtRight = findViewById(R.id.txt_right);//流程

        mTxtRight.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens WorkflowActivity with the workflowNum_15 key and code plus the record id;
            // getTaskNext uses the same workflow key.
            case R.id.txt_right:
                Bundle mBundle = new Bundle();
                mBundle.putString("workflow_key", WorkflowNum.workflowNum_15.getKey());
                mBundle.putString("history_type", WorkflowNum.workflowNum_15.getCode());
                mBundle.putString("history_id", mPurchaseId);
                startActivity(WorkflowActivity.class, mBundle);
                break;
            default:
        }
    }


    /**
     * 获取审批信息
     */
    private void loadWfInfo() {
        // Called only from getDetail's callback while the status is "WAIT", after requisitionModel
        // is set, which the negotiation check below reads.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_HZCG");//表name
        map.put("pkValue", mPurchaseId);

        ApiService.createUserService()
                .loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(SummaryPurchaseDetailActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        // When success is false a toast is shown and the button bar is left
                        // untouched.
                        if (auditInfoModel.isSuccess()) {
                            // Button labels come from the server and are matched against the
                            // listener's switch cases, such as "wfSubmitBtn"; a label with no case
                            // does nothing when tapped.
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(btns)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                ButtonAdapter buttonAdapter = new ButtonAdapter(SummaryPurchaseDetailActivity.this, btns);
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                                // Buttons are hidden again when the current task is "采购谈判" and the
                                // pre-approver names field equals the logged-in username exactly.
                                // A null field skips the check, and any other content leaves the
                                // buttons visible.
                                if ("采购谈判".equals(auditInfoModel.getObj().getTaskName()) && requisitionModel.getSY_PREAPPROVUSERNAMES() != null && requisitionModel.getSY_PREAPPROVUSERNAMES().equals(LoginUtils.getInstance().getUserInfoModel().getUsername())) {
                                    mViewLine.setVisibility(View.GONE);
                                    mLayoutButton.setVisibility(View.GONE);
                                }
                            } else {
                                // An empty button list hides the bar entirely.
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                            }

                        } else {
                            ToastUtils.showShortToast(SummaryPurchaseDetailActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Routes a tapped button by its label string; items that are not strings or match no case are
     * ignored. "wfSubmitBtn" from loadWfInfo and "发起审核" from getDetail share one path,
     * getTaskNext, and reviewProcessDialog later chooses between starting and completing by
     * SY_PDID.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object itemAtPosition = parent.getItemAtPosition(position);
            if (itemAtPosition instanceof String) {
                String word = (String) itemAtPosition;
                switch (word) {
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfReturnBtn":
                        // Return, reject and withdraw share one dialog and differ only in submit
                        // type, title and default comment; for example "wfBackBtn" sends
                        // "to_withdraw" with the default "同意".
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfCancelBtn":
                        callProcess();
                        break;
                    case "wfSubmitBtn":
                    case "发起审核":
                        getTaskNext();
                        break;
                }
            }
        }
    };

    /**
     * Shows the pre-approver names. On confirm it sends a prompt for this process instance to
     * those users, with their names and ids taken from the record.
     */
    private void urge() {
        new UrgeUserDialog(this)
                .builder()
                .setPeopleTxt(requisitionModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String choiceType, String promptContent) {
                        Map<String, Object> paramMap = new HashMap<>();
                        paramMap.put("pdid", requisitionModel.getSY_PDID());
                        paramMap.put("piid", requisitionModel.getSY_PIID());
                        // The prompt type string is fixed and sent as is.
                        paramMap.put("promptType", "DWR,EMAIL");
                        paramMap.put("promptContext", promptContent);
                        paramMap.put("userNames", requisitionModel.getSY_PREAPPROVUSERNAMES());
                        paramMap.put("userIds", requisitionModel.getSY_PREAPPROVUSERS());
                        doPrompt(paramMap);
                    }
                })
                .show();
    }

    /**
     * On success the server's obj is shown as the toast text; an unsuccessful result shows nothing
     * here.
     */
    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService()
                .doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(SummaryPurchaseDetailActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(SummaryPurchaseDetailActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Builds the fixed parameters before the dialog opens. The listener captures this map and adds
     * task id, current task name, comments and submitType on confirm. It reads auditInfoModel, and
     * these buttons only come from loadWfInfo, which sets that field first.
     */
    private void returnOrRetrieveDialog(String submitType, String string, String defaultStr) {
        Map<String, Object> paramMap = new HashMap<>();
        // Sent empty here; the key keeps the spelling used by the other requests in this class.
        paramMap.put("targerTaskName", "");//下一步任务节点
        paramMap.put("pdid", requisitionModel.getSY_PDID());
        paramMap.put("piid", requisitionModel.getSY_PIID());
        paramMap.put("beanId", requisitionModel.getNYYWXT_HZCG_ID());//ID
        new ReviewProcessDialog(this)
                .builder()
                .setConfig(string)
                .setReturnData(auditInfoModel.getObj().getTaskName(), defaultStr)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> params, String nextTaskName, String submitComments) {
                        paramMap.put("taskId", auditInfoModel.getObj().getTaskId());//当前任务id
                        paramMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());//当前任务节点
                        paramMap.put("submitComments", submitComments);//审批意见
                        paramMap.put("submitType", submitType);//to_submit--同意提交 to_reject--驳回 to_rollback--退回 to_withdraw--取回//发起审核传to_submit
                        // Passing 2 makes completeTask toast "操作成功" instead of "审核成功" before it
                        // reloads the record.
                        completeTask(paramMap, 2);
                    }
                })
                .show();

    }


    /**
     * 获取下一个任务节点
     */
    private void getTaskNext() {
        // Asks RequestUtil for the node after the record's current task under workflow key
        // workflowNum_15, passing the callback's values on to loadTaskAssgine.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_15.getKey(), requisitionModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {

            @Override
            public void onSuccess(String taskId, String taskDoTaskName, String pdid, String nextTaskName, String nextTaskType) {
                // Argument order matters: the current task's do-name becomes targetTaskName and
                // the next task name becomes targetTransition.
                loadTaskAssgine(taskDoTaskName, nextTaskName, nextTaskType, pdid, taskId);
            }
        });
    }

    /**
     * 获取下一个节点的执行人
     */
    private void loadTaskAssgine(String targetTaskName, String targetTransition, String nextTaskType, String pdid, String currentTaskId) {
        // An empty SY_PDID means no process has started, so task id and pdid come from the
        // next-node lookup and beanId is mPurchaseId. Otherwise the record's current task, process
        // ids and own id are used.
        Map<String, Object> paramMap = new HashMap<>();
        if (TextUtils.isEmpty(requisitionModel.getSY_PDID())) {
            paramMap.put("targerTaskName", targetTaskName);
            paramMap.put("taskId", currentTaskId);//当前任务id
            paramMap.put("pdid", pdid);//pdid
            paramMap.put("beanId", mPurchaseId);//ID
        } else {
            paramMap.put("taskId", requisitionModel.getSY_CURRENTTASK());//当前任务id
            paramMap.put("pdid", requisitionModel.getSY_PDID());
            paramMap.put("piid", requisitionModel.getSY_PIID());
            paramMap.put("beanId", requisitionModel.getNYYWXT_HZCG_ID());//ID
        }
        // targerTransition is sent only when a next task name exists.
        if (!TextUtils.isEmpty(targetTransition))
            paramMap.put("targerTransition", targetTransition);//下一步任务节点
        // Set after the branch so both paths carry the same value.
        paramMap.put("targerTaskName", targetTaskName);//下一步任务节点

        // For a next node of type "end" no assignee request is made and the dialog opens with a
        // null list.
        if ("end".equals(nextTaskType)) {
            reviewProcessDialog(null, paramMap);
        } else {
            ApiService.createUserService()
                    .loadTaskAssgine(paramMap)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(SummaryPurchaseDetailActivity.this) {
                        @Override
                        public void onNext(Object response) {
                            Gson gson = new Gson();
                            // When the assignee response is not a list, parsing throws. The body
                            // is then read as a ResultModel and its message is shown instead.
                            try {
                                // The TypeToken makes Gson build ReviewProcessModel items; the
                                // catch below handles bodies that are not a list.
                                List<ReviewProcessModel> reviewProcessModelList = gson.fromJson(gson.toJson(response), new TypeToken<ArrayList<ReviewProcessModel>>() {
                                }.getType());
                                reviewProcessDialog(reviewProcessModelList, paramMap);
                            } catch (Exception e) {
                                ResultModel resultModel = new Gson().fromJson(gson.toJson(response), ResultModel.class);
                                ToastUtils.showShortToast(SummaryPurchaseDetailActivity.this, resultModel.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    //弹出提交框
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModelList, Map<String, Object> paramMap) {
        // Only the first assignee entry is passed to the dialog. A null or empty list passes null,
        // and the label "结束" is passed in every case.
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModelList)) {
            reviewProcessModel = reviewProcessModelList.get(0);
        }
        new ReviewProcessDialog(this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> params, String nextTaskName, String submitComments) {
                        // With an empty SY_PDID the process is launched through sponsorProcess
                        // with an empty task id. Otherwise the current task from auditInfoModel is
                        // completed through completeTask with num 1.
                        if (TextUtils.isEmpty(requisitionModel.getSY_PDID())) {//发起
                            paramMap.put("taskId", "");//当前任务id
                            paramMap.put("submitComments", submitComments);//审批意见
                            // putAll runs after the comment is set, so dialog values override
                            // matching keys; submitType is put last and always ends as
                            // "to_submit".
                            paramMap.putAll(params);
                            paramMap.put("submitType", "to_submit");//to_submit--同意提交 to_reject--驳回 to_rollback--退回 to_withdraw--取回//发起审核传to_submit
                            sponsorProcess(paramMap);
                        } else {
                            paramMap.put("taskId", auditInfoModel.getObj().getTaskId());//当前任务id
                            paramMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());//当前任务节点
                            paramMap.put("submitComments", submitComments);//审批意见
                            paramMap.putAll(params);
                            paramMap.put("submitType", "to_submit");//to_submit--同意提交 to_reject--驳回 to_rollback--退回 to_withdraw--取回//发起审核传to_submit
                            completeTask(paramMap, 1);
                        }

                    }
                })
                .show();
    }

    /**
     * 发起审核
     */
    private void sponsorProcess(Map<String, Object> map) {
        // Shows the server message, then on success a second toast. It then posts MessageEvent
        // "create_apply" on the default EventBus and closes this screen instead of reloading.
        ApiService.createUserService()
                .sponsorProcess(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(SummaryPurchaseDetailActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(SummaryPurchaseDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(SummaryPurchaseDetailActivity.this, "审核成功");
                            EventBus.getDefault().post(new MessageEvent("create_apply"));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 提交流程节点(类型审批)
     */
    private void completeTask(Map<String, Object> paramMap, int num) {
        // The server message is always toasted first. On success num picks the second toast (1
        // gives "审核成功", any other value "操作成功"), the event is posted, and getDetail reloads the
        // record and its lists.
        ApiService.createUserService()
                .completeTask(paramMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(SummaryPurchaseDetailActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(SummaryPurchaseDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(SummaryPurchaseDetailActivity.this, num == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("create_apply"));
                            getDetail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 撤销流程
     */
    private void callProcess() {
        // Cancels the process with a fixed comment, sending the record's process ids and its own
        // id. Success posts the same event and closes the screen, as in sponsorProcess.
        Map<String, Object> map = new HashMap<>();
        map.put("pdid", requisitionModel.getSY_PDID());
        map.put("piid", requisitionModel.getSY_PIID());
        map.put("beanId", requisitionModel.getNYYWXT_HZCG_ID());//ID
        map.put("submitComments", "我要撤销流程");
        ApiService.createUserService()
                .callProcess(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(SummaryPurchaseDetailActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(SummaryPurchaseDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(SummaryPurchaseDetailActivity.this, "撤销成功");
                            EventBus.getDefault().post(new MessageEvent("create_apply"));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
