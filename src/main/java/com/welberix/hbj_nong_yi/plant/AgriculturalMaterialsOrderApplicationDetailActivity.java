/*
 * Loads one application record by the id passed in the intent, fills the detail views from it, and
 * shows a workflow action bar whose content depends on the record's audit flag. For a waiting
 * record, a second request (loadWfInfo) supplies the button keys, and a tap on a button starts one
 * path: a prompt, a reject, return or withdraw dialog, a submit chain, or a cancel. The submit
 * chain runs getTaskNext, then loadTaskAssgine, then reviewProcessDialog, then completeTask. The
 * request callbacks store applicationModel and auditInfoModel, and every later action reads them,
 * so the actions only work once both requests have answered. A successful task completion reloads
 * the detail, and a successful cancel closes the screen.
 */
package com.welberix.hbj_nong_yi.plant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.welberix.hbj_nong_yi.bean.AgriculturalMaterialsOrderApplicationModel;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 农资订单申请详情页
 */
public class AgriculturalMaterialsOrderApplicationDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private TextView mTvBusinessType;
    private TextView mTvSellAgriculturalMaterials;
    private TextView mTvLandArea;
    private TextView mTvAssociatedLand;
    private LinearLayout mLayoutLandInfo;
    private TextView mTvIllustrate;
    private TextView mTvSellPrice;
    private TextView mTvDocumentAttachment;
    private TextView mTvCollectionTime;
    private TextView mTvReceiptAmount;
    private TextView mTvProofReceipt;
    private LinearLayout mLayoutFinancialReview;
    private View mViewLine;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_agricultural_materials_order_application_detail;
    }

    /**
     * Primary key of the record, read from the "application_id" extra. It stays null when the
     * intent carries no extras. It is sent as pkValue by getDetail and loadWfInfo, and as
     * history_id to the workflow screen.
     */
    private String mApplicationId;

    /**
     * Filled in each time getDetail's request succeeds, and read by the click handlers and by
     * every workflow request builder for pdid, piid, bean id and approver fields.
     */
    private AgriculturalMaterialsOrderApplicationModel applicationModel;
    /**
     * Only set by loadWfInfo, which runs only for a record whose flag is "WAIT". The dialog
     * callbacks read its task id and task names when they build a completion request.
     */
    private AuditInfoModel auditInfoModel;

    @Override
    protected void onInit() {
        // Views must be bound before the title and right-hand text are set on the next lines,
        // which is why initView runs first.
        initView();
        mTvHeading.setText("支付申请详情");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mApplicationId = bundle.getString("application_id");
        }
        // The request is sent even when no id arrived, in which case pkValue is null.
        getDetail();
    }

    private void getDetail() {
        // The table code and key are the same pair that loadWfInfo sends, so both requests address
        // the same record.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_NZDDSQ");
        map.put("pkValue", mApplicationId);
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so a late
        // response never writes into views that are gone.
        ApiService.createUserService().getInfoById(map)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(AgriculturalMaterialsOrderApplicationDetailActivity.this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        // The response comes in untyped. It is written back to JSON and parsed
                        // again to get the typed model.
                        applicationModel = gson.fromJson(gson.toJson(object), AgriculturalMaterialsOrderApplicationModel.class);
                        // For "WAIT" the bar is hidden and the item listener is cleared until
                        // loadWfInfo decides which buttons to show. "ENDED" shows a single label
                        // button with no listener set here, and any other flag hides the bar.
                        if ("WAIT".equals(applicationModel.getSY_AUDFLAG())) {
                            mViewLine.setVisibility(View.GONE);
                            mLayoutButton.setVisibility(View.GONE);
                            mGvButton.setOnItemClickListener(null);
                            loadWfInfo();
                        } else if ("ENDED".equals(applicationModel.getSY_AUDFLAG())) {
                            mViewLine.setVisibility(View.VISIBLE);
                            mLayoutButton.setVisibility(View.VISIBLE);
                            List<String> btns = new ArrayList<>();
                            btns.add("审批结束");
                            ButtonAdapter buttonAdapter = new ButtonAdapter(AgriculturalMaterialsOrderApplicationDetailActivity.this, btns);
                            // The column count equals the button count, so all buttons sit in one
                            // row; with one label button that is a single full-width column.
                            mGvButton.setNumColumns(buttonAdapter.getCount());
                            mGvButton.setAdapter(buttonAdapter);
                        } else {
                            mViewLine.setVisibility(View.GONE);
                            mLayoutButton.setVisibility(View.GONE);
                        }
                        mTvBusinessType.setText(applicationModel.getNZDDSQ_YWLX_NAME());
                        mTvSellAgriculturalMaterials.setText(applicationModel.getNZDDSQ_CSNZ_NAME());
                        // The land area and associated land rows are shown only when the business
                        // type code is exactly "1", although their texts are filled either way.
                        mLayoutLandInfo.setVisibility("1".equals(applicationModel.getNZDDSQ_YWLX_CODE()) ? View.VISIBLE : View.GONE);
                        mTvLandArea.setText(applicationModel.getNZDDSQ_TDMJ());
                        mTvAssociatedLand.setText(applicationModel.getNZDDSQ_GLTD());
                        mTvIllustrate.setText(applicationModel.getNZDDSQ_SLSM());
                        mTvSellPrice.setText(applicationModel.getNZDDSQ_CSJG());
                        // The raw attachment value is set first so that an empty value still shows
                        // as-is. The split below replaces it only when there is content.
                        mTvDocumentAttachment.setText(applicationModel.getNZDDSQ_DJFJ());
                        if (!TextUtils.isEmpty(applicationModel.getNZDDSQ_DJFJ())) {
                            // The value may hold several parts joined by '*'. Only the first part
                            // is displayed, for example "A*B" shows "A", while a tap still passes
                            // the whole string to FileOpenUtil.
                            String[] array = applicationModel.getNZDDSQ_DJFJ().split("\\*");
                            mTvDocumentAttachment.setText(array[0]);
                        }
                        // The receipt section appears only once a receipt amount is present. The
                        // time and proof fields are not checked on their own.
                        if (!TextUtils.isEmpty(applicationModel.getNZDDSQ_SKJE())) {
                            mLayoutFinancialReview.setVisibility(View.VISIBLE);
                            mTvCollectionTime.setText(applicationModel.getNZDDSQ_SKSJ());
                            mTvReceiptAmount.setText(applicationModel.getNZDDSQ_SKJE());
                            mTvProofReceipt.setText(applicationModel.getNZDDSQ_SKZM());
                            // The proof value is split on '*' in the same way as the attachment,
                            // showing only its first part.
                            if (!TextUtils.isEmpty(applicationModel.getNZDDSQ_SKZM())) {
                                String[] array = applicationModel.getNZDDSQ_SKZM().split("\\*");
                                mTvProofReceipt.setText(array[0]);
                            }
                        } else {
                            mLayoutFinancialReview.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure handling is left to DialogObserver. The views keep whatever they
                        // showed before.
                        super.onError(e);
                    }
                });
    }

    /**
     * Binds every view field and registers this activity as the click listener for back, the two
     * file fields and the right-hand "流程" text.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvBusinessType = findViewById(R.id.tv_business_type);
        mTvSellAgriculturalMaterials = findViewById(R.id.tv_sell_agricultural_materials);
        mTvLandArea = findViewById(R.id.tv_land_area);
        mTvAssociatedLand = findViewById(R.id.tv_associated_land);
        mLayoutLandInfo = findViewById(R.id.layout_land_info);
        mTvIllustrate = findViewById(R.id.tv_illustrate);
        mTvSellPrice = findViewById(R.id.tv_sell_price);
        mTvDocumentAttachment = findViewById(R.id.tv_document_attachment);
        mTvCollectionTime = findViewById(R.id.tv_collection_time);
        mTvReceiptAmount = findViewById(R.id.tv_receipt_amount);
        mTvProofReceipt = findViewById(R.id.tv_proof_receipt);
        mLayoutFinancialReview = findViewById(R.id.layout_financial_review);
        mViewLine = findViewById(R.id.view_line);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);

        mIvBack.setOnClickListener(this);
        mTvDocumentAttachment.setOnClickListener(this);
        mTvProofReceipt.setOnClickListener(this);
        mTxtRight = findViewById(R.id.txt_right);
        mTxtRight.setOnClickListener(this);
    }

    /**
     * Dispatches by view id. The file taps read applicationModel, so they rely on getDetail having
     * answered.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_document_attachment://单据附件
                // The full stored value is passed here, not the first '*' part shown in the view.
                FileOpenUtil.openFile(AgriculturalMaterialsOrderApplicationDetailActivity.this, applicationModel.getNZDDSQ_DJFJ(), 1);
                break;
            case R.id.tv_proof_receipt://收款证明
                FileOpenUtil.openFile(AgriculturalMaterialsOrderApplicationDetailActivity.this, applicationModel.getNZDDSQ_SKZM(), 1);
                break;
            case R.id.txt_right://流程
                // Opens the workflow history using the key and code of workflowNum_6 together with
                // this record's id. getTaskNext uses the same workflowNum_6 key.
                Bundle bundle = new Bundle();
                bundle.putString("workflow_key", WorkflowNum.workflowNum_6.getKey());
                bundle.putString("history_type", WorkflowNum.workflowNum_6.getCode());
                bundle.putString("history_id", mApplicationId);
                startActivity(WorkflowActivity.class, bundle);
                break;
        }
    }

    /**
     * 查询审核信息
     */
    private void loadWfInfo() {
        // Asks for the current workflow task of this record. The answer gives the button keys,
        // task id and task names that the actions use later.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_NZDDSQ");
        requestMap.put("pkValue", mApplicationId);
        ApiService.createUserService()
                .loadWfInfo(requestMap)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(object), AuditInfoModel.class);
                        // On a non-success answer only a toast appears, and the bar stays hidden
                        // as getDetail left it.
                        if (auditInfoModel.isSuccess()) {
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            // With an empty button list the bar stays hidden, as getDetail left
                            // it.
                            if (!CommonUtil.isEmpty(btns)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                ButtonAdapter buttonAdapter = new ButtonAdapter(AgriculturalMaterialsOrderApplicationDetailActivity.this, btns);
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                // The listener is attached only on this path, so the buttons
                                // respond only when the server supplied the keys.
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                                // Only the "财务复核" step has a special rule. Other task names keep
                                // the bar visible.
                                switch (auditInfoModel.getObj().getTaskName()) {
                                    case "财务复核":
                                        // When the logged-in username equals the record's
                                        // pending-approver names exactly, the bar is hidden again,
                                        // so that user cannot act on this step. The test is
                                        // whole-string equality, so a field listing several names
                                        // matches only if it equals the username as a whole.
                                        if (TextUtils.equals(applicationModel.getSY_PREAPPROVUSERNAMES(), LoginUtils.getInstance().getUserInfoModel().getUsername())) {
                                            mViewLine.setVisibility(View.GONE);
                                            mLayoutButton.setVisibility(View.GONE);
                                        }
                                        break;
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(AgriculturalMaterialsOrderApplicationDetailActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps the key string of the tapped button to an action. Items that are not strings, and keys
     * not listed, do nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof String) {
                String type = (String) item;
                switch (type) {
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfRejectBtn"://驳回
                        // Each case passes the submitType sent to the server, the dialog title and
                        // the default comment text: "to_reject", "to_rollback" or "to_withdraw".
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfSubmitBtn":
                        // A submit first asks for the next workflow node before any dialog opens.
                        getTaskNext();
                        break;
                    case "wfCancelBtn":
                        callProcess();
                        break;
                }
            }
        }
    };

    /**
     * 督办
     */
    private void urge() {
        // Opens a prompt dialog that shows the record's pending approver names. On confirm, the
        // request carries the record's stored approver names and ids, the fixed prompt type
        // "DWR,EMAIL" and the text the user typed.
        new UrgeUserDialog(this)
                .builder()
                .setPeopleTxt(applicationModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(final String userId, final String promptContext) {
                        Map<String, Object> requestMap = new HashMap<>();
                        requestMap.put("pdid", applicationModel.getSY_PDID());
                        requestMap.put("piid", applicationModel.getSY_PIID());
                        requestMap.put("promptType", "DWR,EMAIL");
                        requestMap.put("promptContext", promptContext);
                        requestMap.put("userNames", applicationModel.getSY_PREAPPROVUSERNAMES());
                        requestMap.put("userIds", applicationModel.getSY_PREAPPROVUSERS());
                        doPrompt(requestMap);
                    }
                })
                .show();
    }

    /**
     * 提醒
     */
    private void doPrompt(final Map<String, Object> requestMap) {
        // Sends the prompt. On success the toast shows the server's obj value via toString. A
        // non-success answer shows nothing here.
        ApiService.createUserService()
                .doPrompt(requestMap)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(AgriculturalMaterialsOrderApplicationDetailActivity.this, resultModel.obj.toString());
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
    private void returnOrRetrieveDialog(final String submitType, final String config, String returnComments) {
        // The request is built before the dialog opens. The callback then adds the task id,
        // current task name, comments and submit type from auditInfoModel and sends them with msg
        // 2, so a success toasts "操作成功".
        final Map<String, Object> requestMap = new HashMap<>();
        // The target node is empty because these actions do not pick a next node.
        requestMap.put("targerTaskName", "");//下一任务节点名称(驳回、退回、取回 为空)
        requestMap.put("pdid", applicationModel.getSY_PDID());
        requestMap.put("piid", applicationModel.getSY_PIID());
        requestMap.put("beanId", applicationModel.getNYYWXT_NZDDSQ_ID());
        ReviewProcessDialog reviewProcessDialog = new ReviewProcessDialog(this);
        // The dialog is prefilled with the current task name and the default comment for this
        // action.
        reviewProcessDialog.builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), returnComments)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String processName, String submitComments) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", submitComments);
                        requestMap.put("submitType", submitType);
                        completeTask(requestMap, 2);
                    }
                })
                .show();
    }

    /**
     * 获取任务节点
     */
    private void getTaskNext() {
        // Looks up the node after the record's SY_CURRENTTASK under the workflowNum_6 key. Only
        // nextTaskName and nextState are used from the callback.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_6.getKey(),
                applicationModel.getSY_CURRENTTASK(), "", "",
                new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String pdId, String nextTaskName, String segmentName, String parallelName, String nextState) {
                        loadTaskAssgine(nextTaskName, nextState);
                    }
                });
    }

    /**
     * 加载审批用户
     *
     * @param targerTaskName 目标任务节点名称
     */
    private void loadTaskAssgine(String targerTaskName, String nextState) {
        // taskId is set here from SY_CURRENTTASK, but the dialog callback later overwrites it with
        // auditInfoModel's task id before sending.
        final Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("taskId", applicationModel.getSY_CURRENTTASK());
        requestMap.put("pdid", applicationModel.getSY_PDID());
        requestMap.put("piid", applicationModel.getSY_PIID());
        requestMap.put("beanId", applicationModel.getNYYWXT_NZDDSQ_ID());
        requestMap.put("targerTaskName", targerTaskName);
        // When the next state is "end" there is no assignee to choose, so the dialog opens with a
        // null list and no model.
        if ("end".equals(nextState)){
            reviewProcessDialog(null,requestMap);
        }else {
            ApiService.createUserService()
                    .loadTaskAssgine(requestMap)
                    .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(AgriculturalMaterialsOrderApplicationDetailActivity.this) {
                        @Override
                        public void onNext(Object object) {
                            Gson gson = new Gson();
                            try {
                                // A TypeToken is needed because a plain Class cannot express the
                                // generic element type of ArrayList<ReviewProcessModel> to Gson.
                                Type listType = new TypeToken<ArrayList<ReviewProcessModel>>() {
                                }.getType();
                                // Gson throws when the response is not a JSON array. The catch
                                // then reads the same payload as a ResultModel and toasts its
                                // message instead of opening the dialog.
                                List<ReviewProcessModel> list = gson.fromJson(gson.toJson(object), listType);
                                reviewProcessDialog(list, requestMap);
                            } catch (Exception e) {
                                ResultModel resultModel = new Gson().fromJson(gson.toJson(object), ResultModel.class);
                                // The response may also parse as a ResultModel with an empty
                                // message, in which case the toast is blank.
                                ToastUtils.showShortToast(AgriculturalMaterialsOrderApplicationDetailActivity.this, resultModel.message);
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
     * 选择审核人对话框
     */
    private void reviewProcessDialog(List<ReviewProcessModel> list, final Map<String, Object> requestMap) {
        // Only the first candidate node is passed to the dialog; any other entries in the list are
        // ignored. Both an empty list and a null list leave model null.
        ReviewProcessModel model = null;
        if (!CommonUtil.isEmpty(list)) {
            model = list.get(0);
        }
        ReviewProcessDialog reviewProcessDialog = new ReviewProcessDialog(AgriculturalMaterialsOrderApplicationDetailActivity.this);
        reviewProcessDialog.builder()
                .setConfig("审核")
                .setReviewProcessData(model, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String processName, String submitComments) {
                        // The order of puts matters. putAll copies the dialog's map over the keys
                        // set before it, so its entries win on any clash, and submitType is
                        // written last, so it is always "to_submit".
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", submitComments);
                        requestMap.putAll(map);
                        requestMap.put("submitType", "to_submit");
                        // msg 1 makes completeTask toast "审核成功" on success.
                        completeTask(requestMap, 1);
                    }
                })
                .show();
    }

    /**
     * 任务完成
     */
    private void completeTask(Map<String, Object> requestMap, final int msg) {
        // Sends the completion. The server message is always toasted, then on success a second
        // toast shows "审核成功" for msg 1 or "操作成功" for any other value.
        ApiService.createUserService().completeTask(requestMap)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(AgriculturalMaterialsOrderApplicationDetailActivity.this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        final ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        ToastUtils.showShortToast(AgriculturalMaterialsOrderApplicationDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(AgriculturalMaterialsOrderApplicationDetailActivity.this, msg == 1 ? "审核成功" : "操作成功");
                            // Two events, "approval" and "create_order", are posted so that other
                            // subscribers can refresh. getDetail then reloads the record, so the
                            // bar follows the new audit flag.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_order"));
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
        // Cancels the process with a fixed comment. Unlike completeTask, a success closes this
        // screen instead of reloading it.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("pdid", applicationModel.getSY_PDID());
        requestMap.put("piid", applicationModel.getSY_PIID());
        requestMap.put("beanId", applicationModel.getNYYWXT_NZDDSQ_ID());
        requestMap.put("submitComments", "我要撤销流程");
        ApiService.createUserService().callProcess(requestMap)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(AgriculturalMaterialsOrderApplicationDetailActivity.this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        final ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // The server message is toasted whether or not the call succeeded. Only a
                        // success posts the two events and finishes.
                        ToastUtils.showShortToast(AgriculturalMaterialsOrderApplicationDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(AgriculturalMaterialsOrderApplicationDetailActivity.this, "撤销成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_order"));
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
