/*
 * Loads one purchase record by the id passed in the launching intent, fills two amount fields and
 * an editable list of detail rows, and shows the workflow buttons the server offers for the
 * current task. getDetail is the entry point: its reply sets mTrusteeshipModel and mRequestMap,
 * then starts loadWfInfo and loadOtherFour. Saving or submitting sends mRequestMap with the edited
 * amounts, then writes the detail rows. Save then closes the screen; submit first asks for the
 * next workflow node and its approvers, then completes the task. Reject, return and withdraw
 * complete the task from a dialog and reload the record, and urging sends a prompt to the pending
 * approvers.
 */
package com.welberix.hbj_nong_yi.approval;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.app.BCApplication;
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
import com.welberix.hbj_nong_yi.adapter.PurchaseFourAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.PurchaseFourModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.TrusteeshipModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.takeover.TrusteeshipDetailActivity;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 托管粮食收购-财务审核
 */
public class TrusteeshipAuditThreeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    private EditText mEtTotalPlannedAmount;
    private EditText mEtTotalApprovedAmount;
    private RecyclerView mRecyclerViewAddFour;
    private TextView mTvAddFour;
    /**
     * Workflow state of the current task, set by loadWfInfo. Its taskId and doTaskName are sent by
     * every completeTask call. It is always loaded before a workflow button can be clicked,
     * because the grid's click listener is attached only after this field is assigned.
     */
    private AuditInfoModel auditInfoModel;
    private PurchaseFourAdapter mPurchaseFourAdapter;

    // 托管粮食收购数据
    private String mTakeoverId;
    /**
     * Typed copy of the record from the last getDetail reply. It supplies the process ids (pdid,
     * piid), the record id and the pending approver names used by urge and by the reject, return
     * and withdraw dialogs.
     */
    private TrusteeshipModel mTrusteeshipModel;
    /**
     * Untyped copy of the same record. getCreateData adds keys to it and sends the whole map to
     * doUpdate, so fields this screen does not show are written back as they were loaded. It
     * starts empty and is replaced on every getDetail reply.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_trusteeship_audit_three;
    }

    @Override
    protected void onInit() {
        // Must run first, because the views it looks up are used by the setText calls below and by
        // the getDetail callbacks.
        initView();
        mTvHeading.setText("财务审核");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the extra is missing, mTakeoverId stays null and null is sent as pkValue in every
            // query.
            mTakeoverId = bundle.getString("takeover_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        // 获取当前托管粮食收购数据
        getDetail();
    }

    /**
     * Fetches the header record by table code and primary key. It also runs again after a reject,
     * return or withdraw completes, so it refreshes the buttons and detail rows as well.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TGLSSG");
        map.put("pkValue", mTakeoverId);
        ApiService.createUserService().getInfoById(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(TrusteeshipAuditThreeActivity.this) {
                    @Override
                    public void onNext(Object object) {
                        Gson g = new Gson();
                        mTrusteeshipModel = g.fromJson(g.toJson(object), TrusteeshipModel.class);
                        // 获取当前节点  按钮信息
                        loadWfInfo();
                        // The same reply is parsed again as a plain map for later saves; Gson
                        // reads JSON numbers in such a map as Double values, so numeric fields go
                        // back to doUpdate in that form.
                        mRequestMap = g.fromJson(g.toJson(object), Map.class);
                        mEtTotalPlannedAmount.setText(mTrusteeshipModel.getTGLSSG_JHJEZJ());
                        mEtTotalApprovedAmount.setText(mTrusteeshipModel.getTGLSSG_SDJEZJ());
                        // Detail rows are reloaded on every getDetail, including the reload after
                        // a workflow action.
                        loadOtherFour();

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * 获取明细列表数据（表名：NYYWXT_CG_ZJXQJHB）
     */
    private void loadOtherFour() {
        // Queries the detail table for rows that belong to this record, with paging fixed to the
        // first page.
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_CG_ZJXQJHB");
        params.put("funcCode", "NYYWXT_CG_ZJXQJHB");
        params.put("page", 1);
        params.put("start", 0);
        params.put("limit", -1);
        String jsonStr = CommonUtil.parseJsonData(this, "agricultural_material.json");
        // The JSON query template read from the assets receives two values in this order: the
        // foreign-key field name and the record id. Together they restrict the result to this
        // record's rows.
        String json = String.format(Locale.getDefault(), jsonStr, "ZJXQJHB_WJ", mTakeoverId);
        params.put("j_query", json);
        ApiService.createUserService().loadData(params)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(final Object object) {
                        Gson g = new Gson();
                        ResultModel mResultModel = g.fromJson(g.toJson(object), ResultModel.class);
                        // Only the rows array of the reply is re-serialised and read as a list of
                        // PurchaseFourModel.
                        String jsonOne = g.toJson(mResultModel.rows);
                        Type type = new TypeToken<ArrayList<PurchaseFourModel>>() {
                        }.getType();
                        List<PurchaseFourModel> listPurchaseFour = new Gson().fromJson(jsonOne, type);
                        // The server rows go into the adapter. getFourRequestMap later reads them
                        // back through getItems when saving.
                        mPurchaseFourAdapter.addAll(listPurchaseFour, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);
        mEtTotalPlannedAmount = findViewById(R.id.et_total_planned_amount);
        mEtTotalApprovedAmount = findViewById(R.id.et_total_approved_amount);
        mRecyclerViewAddFour = findViewById(R.id.recycler_view_add_four);
        mTvAddFour = findViewById(R.id.tv_add_four);

        mTvAddFour.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        mRecyclerViewAddFour.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseFourAdapter = new PurchaseFourAdapter(this);
        // A row with no id exists only on the device, so it is dropped locally. A row with an id
        // is deleted on the server first, and doRemove removes it from the list only if that call
        // succeeds.
        mPurchaseFourAdapter.setOnDeleteClickListener(new PurchaseFourAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(final int position) {
                PurchaseFourModel mPurchaseFourModel =
                        mPurchaseFourAdapter.getItems().get(position);
                if (TextUtils.isEmpty(mPurchaseFourModel.getNYYWXT_CG_ZJXQJHB_ID())) {
                    mPurchaseFourAdapter.remove(position);
                } else {
                    doRemove(mPurchaseFourModel.getNYYWXT_CG_ZJXQJHB_ID(), "NYYWXT_CG_ZJXQJHB", 4);
                }
            }
        });
        mRecyclerViewAddFour.setAdapter(mPurchaseFourAdapter);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            // Opens the detail screen with the same extras, so it receives the same takeover_id.
            startActivity(TrusteeshipDetailActivity.class,getIntent().getExtras());
        } else if (id == R.id.tv_add_four) {
            // A new empty row has no id, so getFourRequestMap sends it as doSave with its list
            // position as the order index.
            mPurchaseFourAdapter.add(new PurchaseFourModel());
        }
    }

    /**
     * 获取流程信息及审核按钮
     */
    private void loadWfInfo() {
        // Asks the server for the current task's state and the button codes it allows. The result
        // fills auditInfoModel and the button grid.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TGLSSG");
        map.put("pkValue", mTakeoverId);
        ApiService.createUserService().loadWfInfo(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(TrusteeshipAuditThreeActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        Gson g = new Gson();
                        auditInfoModel = g.fromJson(g.toJson(o), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(btns)) {
                                // The save button is put in front of the server's buttons, but
                                // only when the server returned at least one; with an empty list
                                // the grid is cleared and save is not offered either.
                                btns.add(0, "保存");
                                // 显示审核按钮
                                ButtonAdapter adapter = new ButtonAdapter(TrusteeshipAuditThreeActivity.this, btns);
                                // One column per button keeps all buttons in a single row; for
                                // example, save plus submit and reject gives three columns.
                                mGvButton.setNumColumns(adapter.getCount());
                                mGvButton.setAdapter(adapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            // When the reply reports failure, only a toast is shown and the grid
                            // keeps whatever adapter it had before.
                            ToastUtils.showShortToast(TrusteeshipAuditThreeActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Items are the button codes from the server plus the inserted save label; any code
            // not matched below is ignored.
            Object object = adapterView.getItemAtPosition(position);
            if (object instanceof String) {
                switch ((String) object) {
                    case "保存":
                        // Request code 1 saves and closes the screen; code 2, used by submit,
                        // saves and then advances the workflow.
                        getCreateData(1);
                        break;
                    case "wfSubmitBtn":
                        getCreateData(2);
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfRejectBtn":
                        // Example: wfRejectBtn opens the dialog titled 驳回 with 不同意 as its preset
                        // text, and the chosen comment is sent with submitType to_reject.
                        returnOrRetrieveDialog("to_reject", "驳回","不同意");
                        break;
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回","不同意");
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回","同意");
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Writes the header record, then the detail rows. requestCode 1 ends by closing the screen; 2
     * goes on to getTaskNext. A failed header save stops the chain and keeps the screen open.
     */
    private void getCreateData(final int requestCode) {
        mRequestMap.put("funcCode", "NYYWXT_TGLSSG");
        mRequestMap.put("tableCode", "NYYWXT_TGLSSG");
        // The code-generation setting for the record number field is sent unchanged with every
        // save.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"TGLSSG_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYTGSG\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"vcRrdabrkhA4S624AvO\",\"funcCode\":\"NYYWXT_TGLSSG\",\"funcName\":\"\\u6258\\u7ba1\\u7cae\\u98df\\u6536\\u8d2d\",\"tableCode\":\"NYYWXT_TGLSSG\"}]");
        // Amounts are sent as the trimmed field text, so a cleared field is sent as an empty
        // string.
        mRequestMap.put("TGLSSG_JHJEZJ", mEtTotalPlannedAmount.getText().toString().trim());
        mRequestMap.put("TGLSSG_SDJEZJ", mEtTotalApprovedAmount.getText().toString().trim());
        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(final Object object) {
                        Gson g = new Gson();
                        //noinspection unchecked
                        ResultModel mResultModel = g.fromJson(g.toJson(object), ResultModel.class);
                        if (mResultModel.success) {
                            // The record returned by the server, not the copy loaded at start,
                            // supplies the id and workflow fields for the steps that follow.
                            TrusteeshipModel detailModel = g.fromJson(g.toJson(mResultModel.obj), TrusteeshipModel.class);
                            // Posted right after the header save succeeds, before any detail rows
                            // are written.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            // Detail rows are saved before the screen closes or the next node is
                            // requested, so a submitted task already carries the current rows.
                            if (mPurchaseFourAdapter.getItemCount() > 0) {
                                doInsertUpdateFourList(detailModel, requestCode);
                            } else {
                                if (requestCode == 1) {
                                    finish();
                                } else {
                                    getTaskNext(detailModel);
                                }
                            }
                        } else {
                            // On failure the screen stays open, and a toast appears only when the
                            // server sent a message.
                            if (!TextUtils.isEmpty(mResultModel.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), mResultModel.message);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    // 获取审批人
    private void getTaskNext(final TrusteeshipModel mNYYWXT_TGLSSG) {
        // Looks up the next node of the workflow for this record's current task. From the
        // callback, only the target task name and the flag are passed on; the other values it
        // receives are not used here.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_28.getKey(),
                mNYYWXT_TGLSSG.getSY_CURRENTTASK(), "", "",
                new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String processDefinitionKey, String targetTaskName, String targetTodoUserNames, String targetTodoUserAccounts, String flag) {
                        // 获取提交审核的 节点及审批人
                        loadTaskAssgine(mNYYWXT_TGLSSG,
                                targetTaskName,
                                flag);
                    }
                });
    }

    /**
     * The dialog lists the pending approver names from the loaded record. On confirm, the prompt
     * goes to those same approvers by both name and id, with the comment typed in the dialog.
     */
    private void urge() {
        new UrgeUserDialog(this).builder()
                .setPeopleTxt(mTrusteeshipModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String username, String submitComments) {
                        Map<String, Object> options = new HashMap<>();
                        options.put("pdid", mTrusteeshipModel.getSY_PDID());
                        options.put("piid", mTrusteeshipModel.getSY_PIID());
                        // The prompt channels are a fixed comma-separated list, the same for every
                        // urge.
                        options.put("promptType", "DWR,EMAIL");
                        options.put("promptContext", submitComments);
                        options.put("userNames", mTrusteeshipModel.getSY_PREAPPROVUSERNAMES());//审核人
                        options.put("userIds", mTrusteeshipModel.getSY_PREAPPROVUSERS());
                        doPrompt(options);
                    }
                })
                .show();
    }

    private void doPrompt(Map<String, Object> options) {
        ApiService.createUserService().doPrompt(options)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson g = new Gson();
                        //noinspection unchecked
                        ResultModel mResultModel = g.fromJson(g.toJson(object), ResultModel.class);
                        if (mResultModel.success) {
                            // On success the toast shows the server's obj as text; a failed reply
                            // shows nothing here, apart from whatever DialogObserver itself does.
                            ToastUtils.showShortToast(TrusteeshipAuditThreeActivity.this, mResultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 驳回、退回、取回
     */
    private void returnOrRetrieveDialog(final String state, String reviewType, String content) {
        // state becomes submitType, reviewType is the dialog title, and content is passed to the
        // dialog together with the current task name. The result is completed with flag 2, so the
        // screen stays open and reloads.
        final Map<String, Object> options = new HashMap<>();
        // Sent empty; no target node is chosen on this path.
        options.put("targerTaskName", "");
        options.put("pdid", mTrusteeshipModel.getSY_PDID());
        options.put("piid", mTrusteeshipModel.getSY_PIID());
        options.put("beanId", mTrusteeshipModel.getNYYWXT_TGLSSG_ID());
        new ReviewProcessDialog(TrusteeshipAuditThreeActivity.this).builder()
                .setConfig(reviewType)
                .setReturnData(auditInfoModel.getObj().getTaskName(), content)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String dictCode, String submitComments) {
                        // Task id and current task name are read from auditInfoModel at click
                        // time, so they match the last loadWfInfo reply.
                        options.put("taskId", auditInfoModel.getObj().getTaskId());//任务id
                        options.put("currentTaskName",auditInfoModel.getObj().getDoTaskName());
                        options.put("submitComments", submitComments);
                        options.put("submitType", state);
                        completeTask(options, 2);
                    }
                }).show();
    }

    /**
     * Builds the completion options from the record the server returned after saving. When the
     * next node is not the end, it loads the candidate approvers before opening the review dialog.
     */
    private void loadTaskAssgine(TrusteeshipModel detailModel, final String targetTaskName,
                                 final String flag) {
        final Map<String, Object> options = new HashMap<>();
        options.put("taskId", detailModel.getSY_CURRENTTASK());
        options.put("pdid", detailModel.getSY_PDID());
        options.put("piid", detailModel.getSY_PIID());
        options.put("beanId", detailModel.getNYYWXT_TGLSSG_ID());
        options.put("targerTaskName", targetTaskName);
        // An end flag skips the candidate lookup, and the dialog opens with no candidate.
        if ("end".equals(flag)) {
            reviewProcessDialog(null, options);
        } else {
            ApiService.createUserService().loadTaskAssgine(options)
                    .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(TrusteeshipAuditThreeActivity.this) {
                        @Override
                        public void onNext(Object object) {
                            Gson g = new Gson();
                            // If the response does not parse as a candidate list, it is read as a
                            // ResultModel and its message is shown instead.
                            try {
                                Type jsonData = new TypeToken<ArrayList<ReviewProcessModel>>() {
                                }.getType();
                                List<ReviewProcessModel> list = g.fromJson(g.toJson(object), jsonData);
                                // The list may be empty; reviewProcessDialog then opens with no
                                // candidate, as in the end case.
                                reviewProcessDialog(list, options);
                            } catch (Exception e) {
                                ResultModel model = new Gson().fromJson(g.toJson(object),
                                        ResultModel.class);
                                ToastUtils.showShortToast(TrusteeshipAuditThreeActivity.this, model.message);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                        }
                    });
        }

    }

    /**
     * Only the first candidate is shown. It is null when the list is null or empty, for example
     * when the flag was end. 结束 is the label passed for that case.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> list, final Map<String, Object> options) {
        ReviewProcessModel model = null;
        if (!CommonUtil.isEmpty(list)) {
            model = list.get(0);
        }
        new ReviewProcessDialog(TrusteeshipAuditThreeActivity.this).builder()
                .setConfig("审核")
                .setReviewProcessData(model, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String dictCode, String submitComments) {
                        // Replaces the task id set in loadTaskAssgine from SY_CURRENTTASK with the
                        // one from the last loadWfInfo reply.
                        options.put("taskId", auditInfoModel.getObj().getTaskId());//任务id
                        options.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        options.put("submitComments", submitComments);
                        // The dialog's map is merged after the comment, so any of its keys
                        // override the values set above. submitType is put afterwards, so it is
                        // always to_submit.
                        options.putAll(map);
                        options.put("submitType", "to_submit");
                        completeTask(options, 1);
                    }
                }).show();
    }

    /**
     * 审批任务
     */
    private void completeTask(Map<String, Object> options, final int flag) {
        // Sends the completion request. With flag 1 (submit) the screen closes on success; with
        // flag 2 (reject, return, withdraw) getDetail reloads the record, buttons and rows.
        ApiService.createUserService().completeTask(options)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(TrusteeshipAuditThreeActivity.this) {
                    @Override
                    public void onNext(Object object) {
                        Gson g = new Gson();
                        ResultModel model = g.fromJson(g.toJson(object), ResultModel.class);
                        // The server message is toasted for every reply, even a failed one; on
                        // success a second, fixed toast follows.
                        ToastUtils.showShortToast(TrusteeshipAuditThreeActivity.this, model.message);
                        if (model.success) {
                            ToastUtils.showShortToast(TrusteeshipAuditThreeActivity.this,
                                    flag == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (flag == 1) {
                                finish();
                            } else {
                                getDetail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * 删除明细数据
     */
    private void doRemove(String ids,String tableCode,int type) {
        // ids carries the single id of the row being deleted, and tableCode names the detail
        // table.
        Map<String,Object> params = new HashMap<>();
        params.put("ids", ids);
        params.put("tableCode", tableCode);
        ApiService.createUserService().doRemove(params)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(TrusteeshipAuditThreeActivity.this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        //noinspection unchecked
                        ResultModel mResultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        if (mResultModel.success) {
                            // On success the row with that id is dropped, so unsaved rows and
                            // edits stay.
                            List<PurchaseFourModel> items = mPurchaseFourAdapter.getItems();
                            // The row is found by id rather than by the clicked position, because
                            // the list may change while the request is running.
                            for (int i = 0; i < items.size(); i++) {
                                if (ids.equals(items.get(i).getNYYWXT_CG_ZJXQJHB_ID())) {
                                    mPurchaseFourAdapter.remove(i);
                                    break;
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(mResultModel.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), mResultModel.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }


    /**
     * 明细数据新增编辑
     */
    private void doInsertUpdateFourList(final TrusteeshipModel detailModel, final int requestCode) {
        // Saves all detail rows in one request, linked to the record id from the header save. Save
        // posts an event and closes the screen; submit reloads the rows and continues to the next
        // node.
        Map<String, Object> paramsFour = getFourRequestMap(detailModel.getNYYWXT_TGLSSG_ID());
        // With no rows the map is null and nothing is sent, so the screen neither closes nor
        // advances on this path.
        if (paramsFour != null) {
            ApiService.createUserService().doInsertUpdateList(paramsFour)
                    .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(TrusteeshipAuditThreeActivity.this) {
                        @Override
                        public void onNext(Object response) {
                            Gson gson = new Gson();
                            //noinspection unchecked
                            ResultModel mResultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                            if (mResultModel.success) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), mResultModel.message);
                                if (requestCode == 1) {
                                    // The save path posts create_takeover, in addition to the
                                    // approval event posted after the header save, before closing.
                                    EventBus.getDefault().post(new MessageEvent("create_takeover"));
                                    finish();
                                } else {
                                    // The rows are reloaded so that newly saved rows get their
                                    // server ids. The next-node request starts at the same time
                                    // and does not wait for this reload.
                                    loadOtherFour();
                                    getTaskNext(detailModel);
                                }
                            } else {
                                if (!TextUtils.isEmpty(mResultModel.message)) {
                                    ToastUtils.showShortToast(BCApplication.getApplication(), mResultModel.message);
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                        }
                    });
        }
    }

    /**
     * 明细数据集合
     *
     * @param NYYWXT_TGLSSG_ID 托管粮食收购ID
     */
    private Map<String, Object> getFourRequestMap(String NYYWXT_TGLSSG_ID) {
        // Builds the bulk save request from every row in the adapter. It returns null when the
        // adapter holds no rows.
        Map<String, Object> paramsFour = new HashMap<>();
        paramsFour.put("tableCode", "NYYWXT_CG_ZJXQJHB");
        List<PurchaseFourModel> listFour = mPurchaseFourAdapter.getItems();
        List<Map<String, Object>> listMap = new ArrayList<>();
        if (!CommonUtil.isEmpty(listFour)) {
            for (int i = 0; i < listFour.size(); i++) {
                PurchaseFourModel mModel = listFour.get(i);
                Map<String, Object> mMap = new HashMap<>();
                // User fields are copied first, so the row fields put below overwrite any keys
                // with the same name.
                mMap.putAll(LoginUtils.getInstance().getUserMap());
                mMap.put("ZJXQJHB_WJ", NYYWXT_TGLSSG_ID);
                mMap.put("ZJXQJHB_BZ", CommonUtil.getExmString(mModel.getZJXQJHB_BZ()));
                mMap.put("ZJXQJHB_JHJE", CommonUtil.getExmString(mModel.getZJXQJHB_JHJE()));
                mMap.put("ZJXQJHB_RQ", CommonUtil.getExmString(mModel.getZJXQJHB_RQ()));
                mMap.put("ZJXQJHB_SDJE", CommonUtil.getExmString(mModel.getZJXQJHB_SDJE()));
                mMap.put("ZJXQJHB_SKDW", CommonUtil.getExmString(mModel.getZJXQJHB_SKDW()));
                mMap.put("ZJXQJHB_SKR", CommonUtil.getExmString(mModel.getZJXQJHB_SKR()));
                mMap.put("ZJXQJHB_XM", CommonUtil.getExmString(mModel.getZJXQJHB_XM()));
                mMap.put("ZJXQJHB_YT", CommonUtil.getExmString(mModel.getZJXQJHB_YT()));
                // A row that already has an id is updated in place under that id; a row without
                // one is inserted.
                if (!TextUtils.isEmpty(mModel.getNYYWXT_CG_ZJXQJHB_ID())) {
                    mMap.put("__action__", "doUpdate");
                    mMap.put("NYYWXT_CG_ZJXQJHB_ID", mModel.getNYYWXT_CG_ZJXQJHB_ID());
                } else {
                    // The order index is the row's one-based position in the whole list. For
                    // example, a new row placed after two saved rows gets 3, while saved rows are
                    // not sent an index.
                    mMap.put("SY_ORDERINDEX", i + 1);
                    mMap.put("__action__", "doSave");
                }
                listMap.add(mMap);
            }
        } else {
            return null;
        }
        Gson g = new Gson();
        // All rows are sent as one JSON array string rather than as separate parameters.
        paramsFour.put("strData", g.toJson(listMap));
        return paramsFour;
    }


}
