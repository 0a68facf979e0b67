/*
 * Loads one workflow-backed record and shows its status, its subclass fields and a button bar for
 * the pending task. onInit reads the id and calls getDetail, which parses one JSON reply into both
 * the subclass model and WorkflowColumns, sets the bar by SY_AUDFLAG and hands the model to
 * bindDetail. For WAIT records, loadWfInfo then fetches the buttons and auditInfoModel. A tapped
 * button leads to submit (getTaskNext, loadTaskAssgine, reviewProcessDialog, completeTask), to a
 * reminder, to a withdraw, reject or rollback dialog, or to cancelling the process. These actions
 * read mWorkflow, mModel and auditInfoModel, and the button listener is only attached once both
 * loads have filled them.
 */
package com.welberix.hbj_nong_yi.farm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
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
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 田间管理 - 详情页, keyed by the "farm_id" extra: the record's status, its workflow bar (审批结束, or
 * the buttons of the pending task and their actions) and the 流程 trace. Each detail names its
 * table, workflow, heading, model, refresh key and layout, and shows its own fields.
 */
public abstract class FarmDetailActivity<T> extends BaseActivity implements View.OnClickListener {
    /**
     * Per-screen constants from the subclass constructor. mTableCode goes to the record and audit
     * requests as tableCode, mWorkflowNum feeds the 流程 screen and the next-step lookup, and
     * mRefreshKey is posted after a successful action.
     */
    private final String mTableCode;
    private final WorkflowNum mWorkflowNum;
    private final String mHeading;
    private final Class<T> mModelClass;
    private final String mRefreshKey;
    private final int mLayoutId;
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private MediumBoldTextView mTvStatus;
    private View mViewLine;
    private LinearLayout mLayoutButton;
    private DemoGridView mGvButton;
    /**
     * Set from the farm_id extra in onInit and sent as pkValue. Subclasses read it to query
     * related tables; it stays null if the intent has no extras.
     */
    protected String mFarmId;
    /**
     * Replaced on every successful getDetail. The workflow actions pass it to getBeanId.
     */
    protected T mModel;
    /**
     * Parsed from the same reply as mModel. Every workflow action reads pdid, piid, the current
     * task or the pending approvers from it.
     */
    private WorkflowColumns mWorkflow;
    /**
     * Set by loadWfInfo before the buttons get their click listener, so the actions that read its
     * task id and names run only after it is filled.
     */
    private AuditInfoModel auditInfoModel;

    protected FarmDetailActivity(String tableCode, WorkflowNum workflowNum, String heading, Class<T> modelClass,
                                 String refreshKey, int layoutId) {
        mTableCode = tableCode;
        mWorkflowNum = workflowNum;
        mHeading = heading;
        mModelClass = modelClass;
        mRefreshKey = refreshKey;
        mLayoutId = layoutId;
    }

    /**
     * Finds the views of the record's own fields.
     */
    protected abstract void initDetailView();

    /**
     * Shows the record's own fields once it is loaded.
     */
    protected abstract void bindDetail(T model);

    /**
     * The record's key, sent as beanId with each workflow action.
     */
    protected abstract String getBeanId(T model);

    /**
     * Whether the pending approver of this task approves on the task's own approval screen, so the
     * bar here stays hidden for that user.
     */
    protected boolean approvesOnOwnScreen(String taskName) {
        // The default keeps the bar visible for every task and every user.
        return false;
    }

    /**
     * The step the record's branch leads to, for a process that branches; "" otherwise.
     */
    protected String getBranchStep() {
        // A non-empty value is sent as condition to the 流程 screen and as the branch argument of
        // the next-step lookup.
        return "";
    }

    /**
     * The SY_ workflow columns that every record of these tables carries.
     */
    private static class WorkflowColumns {
        /**
         * Gson fills only these annotated fields and ignores every other key of the record JSON,
         * so the subclass model does not need to expose the SY_ columns.
         */
        @SerializedName("SY_AUDFLAG")
        private String audFlag;
        @SerializedName("SY_CURRENTTASK")
        private String currentTask;
        @SerializedName("SY_PDID")
        private String pdid;
        @SerializedName("SY_PIID")
        private String piid;
        @SerializedName("SY_PREAPPROVUSERNAMES")
        private String preApproveUserNames;
        @SerializedName("SY_PREAPPROVUSERS")
        private String preApproveUsers;
    }

    /**
     * The current task while the record is in its workflow; a finished one shows 已结束, one not
     * yet submitted 未开始.
     */
    static String getStatusText(String currentTask, String audFlag) {
        // Worked cases: ("", "ENDED") gives 已结束, (null, "WAIT") gives 未开始, and ("财务核算", any flag)
        // gives 财务核算.
        return TextUtils.isEmpty(currentTask) ? "ENDED".equals(audFlag) ? "已结束" : "未开始" : currentTask;
    }

    @Override
    protected int getContentLayout() {
        return mLayoutId;
    }

    @Override
    protected void onInit() {
        // initView has to run first, because it finds mTvHeading and mTxtRight.
        initView();
        mTvHeading.setText(mHeading);
        mTxtRight.setVisibility(View.VISIBLE);
        // The right-hand text becomes the 流程 link handled in onClick.
        mTxtRight.setText("流程");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFarmId = bundle.getString("farm_id");
        }
        getDetail();
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mTvStatus = findViewById(R.id.tv_status);
        // Lets the subclass find its field views and set up its grids and lists before any data
        // arrives.
        initDetailView();
        mViewLine = findViewById(R.id.view_line);
        mLayoutButton = findViewById(R.id.layout_button);
        mGvButton = findViewById(R.id.gv_button);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
    }

    /**
     * Images open full screen, other attachments through FileOpenUtil.
     */
    protected void setGvItemClick(DemoGridView gv) {
        // Items that are not HarvestFileModel are ignored. An image file name is passed to
        // BigPhotoActivity under the key image; any other file is passed to FileOpenUtil with the
        // fixed argument 2.
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof HarvestFileModel) {
                    HarvestFileModel fileModel = (HarvestFileModel) item;
                    if (CommonUtil.isImageFile(fileModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", fileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(FarmDetailActivity.this, fileModel.getPath(), 2);
                    }
                }
            }
        });
    }

    /**
     * Returns a new empty list for null or empty text; otherwise it returns whatever
     * CommonUtil.getOnlyOneFile parses from the column value.
     */
    protected List<HarvestFileModel> getFiles(String value) {
        if (TextUtils.isEmpty(value)) {
            return new ArrayList<>();
        }
        return CommonUtil.getOnlyOneFile(value);
    }

    /**
     * Called from onInit and again after each successful completeTask, so every branch below must
     * set the bar's visibility from scratch.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", mTableCode);
        map.put("pkValue", mFarmId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        String json = gson.toJson(o);
                        // Both parses read the same JSON: the subclass model takes its own columns
                        // and WorkflowColumns takes the SY_ ones.
                        mModel = gson.fromJson(json, mModelClass);
                        mWorkflow = gson.fromJson(json, WorkflowColumns.class);
                        // WAIT leaves the bar to the second request in loadWfInfo. ENDED shows a
                        // single 审批结束 label. Any other flag, including null before submission,
                        // hides the bar.
                        if ("WAIT".equals(mWorkflow.audFlag)) {
                            loadWfInfo();
                        } else if ("ENDED".equals(mWorkflow.audFlag)) {
                            mViewLine.setVisibility(View.VISIBLE);
                            mLayoutButton.setVisibility(View.VISIBLE);
                            List<String> list = new ArrayList<>();
                            list.add("审批结束");
                            ButtonAdapter buttonAdapter = new ButtonAdapter(FarmDetailActivity.this, list);
                            mGvButton.setNumColumns(buttonAdapter.getCount());
                            mGvButton.setAdapter(buttonAdapter);
                            // Clears the action listener that an earlier WAIT load may have set,
                            // so the label does nothing when tapped after a reload.
                            mGvButton.setOnItemClickListener(null);
                        } else {
                            mViewLine.setVisibility(View.GONE);
                            mLayoutButton.setVisibility(View.GONE);
                        }
                        // Status and fields are set right away. In the WAIT case, the buttons
                        // arrive later from loadWfInfo.
                        mTvStatus.setText(getStatusText(mWorkflow.currentTask, mWorkflow.audFlag));
                        bindDetail(mModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                Bundle bundle = new Bundle();
                // WorkflowActivity gets the process key, the history code and this record's id.
                bundle.putString("workflow_key", mWorkflowNum.getKey());
                bundle.putString("history_type", mWorkflowNum.getCode());
                bundle.putString("history_id", mFarmId);
                String branchStep = getBranchStep();
                if (!TextUtils.isEmpty(branchStep)) {
                    bundle.putString("condition", branchStep);
                }
                startActivity(WorkflowActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * @Todo: 加载审核信息
     */
    private void loadWfInfo() {
        // Asks the server which buttons the current user has on this record's pending task and
        // keeps the reply in auditInfoModel for the later actions.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", mTableCode);
        map.put("pkValue", mFarmId);
        ApiService.createUserService().loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            // The list holds button codes such as wfSubmitBtn, which
                            // mOnItemClickListener matches. A null or empty list hides the bar.
                            List<String> list = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(list)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                ButtonAdapter buttonAdapter = new ButtonAdapter(FarmDetailActivity.this, list);
                                // One column per button, so all buttons sit in a single row.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                                // The bar is hidden only when the task approves on its own screen
                                // and the whole SY_PREAPPROVUSERNAMES value equals the login
                                // username. Other users still see it.
                                if (approvesOnOwnScreen(auditInfoModel.getObj().getTaskName())
                                        && TextUtils.equals(mWorkflow.preApproveUserNames,
                                        LoginUtils.getInstance().getUserInfoModel().getUsername())) {
                                    mViewLine.setVisibility(View.GONE);
                                    mLayoutButton.setVisibility(View.GONE);
                                }
                            } else {
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                            }
                        } else {
                            // On an unsuccessful reply, only the toast is shown and the bar's
                            // visibility is left as it was.
                            ToastUtils.showShortToast(FarmDetailActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Items are the button code strings from loadWfInfo, and unknown codes do nothing. The three
     * dialog codes differ only in submitType and the two texts given to the dialog; for example,
     * wfBackBtn sends to_withdraw with 取回 and 同意.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof String) {
                switch ((String) item) {
                    case "wfSubmitBtn":
                        getTaskNext();
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfCancelBtn":
                        callProcess();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * @Todo: 获取流程下一步
     */
    private void getTaskNext() {
        // Resolves the next step from the process key, the current task name and the branch step,
        // passing an empty string as the last argument. Only on success does it go on to the
        // assignee lookup with the next task and its node type.
        RequestUtil.getInstance().getProcessNextOne(this, mWorkflowNum.getKey(), mWorkflow.currentTask, getBranchStep(), "",
                new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String taskName, String nextTask, String procdefName, String pdid, String nodeType) {
                        loadTaskAssgine(nextTask, nodeType);
                    }
                });
    }

    /**
     * @Todo: 催办
     */
    private void urge() {
        // The dialog shows the pending approver names. On confirm, the typed text becomes
        // promptContext and the reminder goes to the SY_PREAPPROVUSERS ids by the channels listed
        // in promptType.
        new UrgeUserDialog(this).builder().setPeopleTxt(mWorkflow.preApproveUserNames).setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
            @Override
            public void onConfirmClick(String strTxt, String edFinish) {
                Map<String, Object> map = new HashMap<>();
                map.put("pdid", mWorkflow.pdid);
                map.put("piid", mWorkflow.piid);
                map.put("promptType", "DWR,EMAIL");
                map.put("promptContext", edFinish);
                map.put("userNames", mWorkflow.preApproveUserNames);
                map.put("userIds", mWorkflow.preApproveUsers);
                doPrompt(map);
            }
        }).show();
    }

    /**
     * A successful reply shows the server's obj as a toast; an unsuccessful one shows nothing.
     */
    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService().doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(FarmDetailActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * @Todo: 退回/取回/驳回
     */
    private void returnOrRetrieveDialog(String submitType, String config, String opinion) {
        // Built before the dialog opens and captured by the callback, which adds the task fields,
        // the typed comment and submitType once the user confirms. targerTaskName is sent empty
        // for these three actions.
        Map<String, Object> map = new HashMap<>();
        map.put("targerTaskName", "");
        map.put("pdid", mWorkflow.pdid);
        map.put("piid", mWorkflow.piid);
        map.put("beanId", getBeanId(mModel));
        new ReviewProcessDialog(this).builder().setConfig(config).setReturnData(auditInfoModel.getObj().getTaskName(), opinion).setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> mapParam, String strTxt, String edTxt) {
                map.put("taskId", auditInfoModel.getObj().getTaskId());
                map.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                map.put("submitComments", edTxt);
                map.put("submitType", submitType);
                completeTask(map, 2);
            }
        }).show();
    }

    /**
     * @Todo: 获取审核人
     */
    private void loadTaskAssgine(String targerTaskName, String nodeType) {
        Map<String, Object> map = new HashMap<>();
        // taskId starts as the current task name, but reviewProcessDialog replaces it with the
        // task id from auditInfoModel before submitting.
        map.put("taskId", mWorkflow.currentTask);
        map.put("pdid", mWorkflow.pdid);
        map.put("piid", mWorkflow.piid);
        map.put("beanId", getBeanId(mModel));
        map.put("targerTaskName", targerTaskName);
        // An end node has no assignee to pick, so the lookup is skipped and the dialog opens with
        // null.
        if ("end".equals(nodeType)) {
            reviewProcessDialog(null, map);
        } else {
            ApiService.createUserService().loadTaskAssgine(map)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object o) {
                            Gson gson = new Gson();
                            try {
                                // The assignee reply is expected as a JSON array. When the server
                                // sends an object instead, the Gson parse fails and the same reply
                                // is read as ResultModel so its message can be shown.
                                List<ReviewProcessModel> reviewProcessModels = gson.fromJson(gson.toJson(o), new TypeToken<ArrayList<ReviewProcessModel>>() {
                                }.getType());
                                reviewProcessDialog(reviewProcessModels, map);
                            } catch (Exception e) {
                                ResultModel resultModel = new Gson().fromJson(gson.toJson(o), ResultModel.class);
                                ToastUtils.showShortToast(FarmDetailActivity.this, resultModel.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * @Todo: 审核流程
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModels, Map<String, Object> map) {
        // Only the first assignee is passed to the dialog. A null or empty list passes null, as
        // for an end node.
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModels)) {
            reviewProcessModel = reviewProcessModels.get(0);
        }
        new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(reviewProcessModel, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> getMap, String strTxt, String edTxt) {
                // Order matters: the dialog's own map is merged after the task fields and the
                // comment, so its keys win, and submitType is put last, so it is always to_submit.
                map.put("taskId", auditInfoModel.getObj().getTaskId());
                map.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                map.put("submitComments", edTxt);
                map.putAll(getMap);
                map.put("submitType", "to_submit");
                completeTask(map, 1);
            }
        }).show();
    }

    /**
     * @Todo: 流程审核
     */
    private void completeTask(Map<String, Object> map, int auditType) {
        // auditType 1 marks a submit and 2 a withdraw, reject or rollback; it only chooses the
        // success toast.
        ApiService.createUserService().completeTask(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The server message is shown whatever the outcome; the success toast
                        // follows it only when success is true.
                        ToastUtils.showShortToast(FarmDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(FarmDetailActivity.this, auditType == 1 ? "审核成功" : "操作成功");
                            // approval and this screen's refresh key are posted for other screens.
                            // getDetail then reloads the record, so the status, the bar and the
                            // subclass fields reflect the new task.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent(mRefreshKey));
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
        // Sent with a fixed comment and no dialog. On success the screen closes instead of
        // reloading.
        Map<String, Object> map = new HashMap<>();
        map.put("pdid", mWorkflow.pdid);
        map.put("piid", mWorkflow.piid);
        map.put("beanId", getBeanId(mModel));
        map.put("submitComments", "我要撤销流程");
        ApiService.createUserService().callProcess(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(FarmDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(FarmDetailActivity.this, "撤销成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent(mRefreshKey));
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
