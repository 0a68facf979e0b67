/*
 * Shows one contract-signing record, whose key arrives as the "purchase_id" extra, and lets the
 * current user act on its approval workflow. getDetail fetches the record, fills the text fields
 * and three attachment grids, and picks the bottom button row from the record's SY_AUDFLAG status;
 * only a "WAIT" status goes on to loadWfInfo, which supplies the server's action buttons. A tap on
 * one of those buttons leads to approve, withdraw, return, reject, cancel or urge requests, which
 * read process ids from mContractSigningModel and task ids from auditInfoModel. Approve, withdraw,
 * return and reject refresh the page through getDetail on success, cancel closes it, and urge only
 * shows a toast. Every request is tied to the activity's DESTROY event, so no callback runs after
 * the screen is gone.
 */
package com.welberix.hbj_nong_yi.purchase;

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
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.ButtonAdapter;
import com.welberix.hbj_nong_yi.adapter.HarvestFileAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.ContractSigningModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ProcessHistoryModel;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ContractSigningDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private TextView mTvNum;
    private TextView mTvRelation;
    private DemoGridView mGvItemOne;
    private TextView mTvPaymentAmountPut;
    private DemoGridView mGvItemTwo;
    private LinearLayout mLayoutPaymentPut;
    private TextView mTvPaymentAmount;
    private DemoGridView mGvItemThree;
    private LinearLayout mLayoutPayment;
    private View mViewLine;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;

    /**
     * Primary key of the record, taken from the launch extras; it stays null when the activity is
     * started without extras, and it is sent as pkValue and as the workflow history id.
     */
    private String mPurchaseId;
    /**
     * The record last parsed by getDetail; it is replaced on every refresh, and the workflow
     * actions read the process definition, instance and bean ids from it.
     */
    private ContractSigningModel mContractSigningModel;
    /**
     * Workflow task state; it is only assigned by loadWfInfo, which is only called for records in
     * the "WAIT" state.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Bound at the end of initView, separately from the other views.
     */
    private TextView mTvPaymentTime;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_contract_signing_detail;
    }

    @Override
    protected void onInit() {
        initView();

        mTvHeading.setText("合同签订详情");

        Bundle extras = getIntent().getExtras();
        // Without extras mPurchaseId stays null, and the detail request is still sent with a null
        // pkValue.
        if (null != extras) {
            mPurchaseId = extras.getString("purchase_id");
        }

        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");

        // Starts the chain: detail, then workflow buttons and process history from inside the
        // detail callback.
        getDetail();
    }

    private void getDetail() {

        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_HTQD");
        map.put("pkValue", mPurchaseId);

        // bindUntilEvent(DESTROY) drops the response if the activity is destroyed first;
        // applySchedulers is the base class helper for the request's threading.
        ApiService.createUserService()
                .getInfoById(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        // The response comes in as an untyped object, so it is written back to
                        // JSON and read again as a ContractSigningModel to get typed getters.
                        mContractSigningModel = gson.fromJson(gson.toJson(result), ContractSigningModel.class);

                        // Three cases for the button row: "WAIT" defers to the workflow request,
                        // "ENDED" shows a fixed label, and any other status, null included, hides
                        // the row.
                        if ("WAIT".equals(mContractSigningModel.getSY_AUDFLAG())) {

                            // Visibility of the row is left to the loadWfInfo response, so until
                            // it arrives the row keeps whatever state the layout or an earlier
                            // load gave it.
                            loadWfInfo();
                        } else if ("ENDED".equals(mContractSigningModel.getSY_AUDFLAG())) {
                            mViewLine.setVisibility(View.VISIBLE);
                            mLayoutButton.setVisibility(View.VISIBLE);

                            // A single-entry list makes one full-width button; no item listener is
                            // set in this branch.
                            List<String> list = new ArrayList<>();
                            list.add("审批结束");
                            ButtonAdapter buttonAdapter = new ButtonAdapter(ContractSigningDetailActivity.this, list);
                            // Column count equals the button count so all buttons share one row;
                            // here that is 1 column, and with three server buttons it would be 3.
                            mGvButton.setNumColumns(buttonAdapter.getCount());
                            mGvButton.setAdapter(buttonAdapter);
                        } else {
                            mViewLine.setVisibility(View.GONE);
                            mLayoutButton.setVisibility(View.GONE);
                        }

                        mTvNum.setText(mContractSigningModel.getHTQD_BH());

                        mTvRelation.setText(mContractSigningModel.getHTQD_XQJHBH());

                        // The attachment fields hold JSON array text; when a field is empty the
                        // grid keeps whatever adapter it had, which matters after a refresh.
                        if (!TextUtils.isEmpty(mContractSigningModel.getHTQD_CGHT())) {
                            Type type = new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType();
                            // Parsed into HarvestFileModel items, which setGvItemClick later
                            // relies on when it checks the clicked item's type.
                            List harvestFileModels = gson.fromJson(mContractSigningModel.getHTQD_CGHT(), type);

                            HarvestFileAdapter adapterOne = new HarvestFileAdapter(ContractSigningDetailActivity.this, harvestFileModels);
                            mGvItemOne.setAdapter(adapterOne);
                        }

                        // Both amounts go through getStringUnit, so a missing amount shows "--"
                        // instead of a bare unit.
                        mTvPaymentAmountPut.setText(getStringUnit(mContractSigningModel.getHTQD_FKJE(), "元"));

                        mTvPaymentAmount.setText(getStringUnit(mContractSigningModel.getHTQD_ZFJE(), "元"));

                        // The payment time is shown as received, without a placeholder for an
                        // empty value.
                        mTvPaymentTime.setText(mContractSigningModel.getHTQD_ZFSJ());

                        if (!TextUtils.isEmpty(mContractSigningModel.getHTQD_YYHT())) {
                            Type type = new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType();
                            List harvestFileModels = gson.fromJson(mContractSigningModel.getHTQD_YYHT(), type);

                            HarvestFileAdapter adapterOne = new HarvestFileAdapter(ContractSigningDetailActivity.this, harvestFileModels);
                            mGvItemTwo.setAdapter(adapterOne);
                        }


                        // Third grid, filled from HTQD_ZFPZ in the same way as the two above.
                        if (!TextUtils.isEmpty(mContractSigningModel.getHTQD_ZFPZ())) {
                            Type type = new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType();
                            List harvestFileModels = gson.fromJson(mContractSigningModel.getHTQD_ZFPZ(), type);

                            HarvestFileAdapter adapterOne = new HarvestFileAdapter(ContractSigningDetailActivity.this, harvestFileModels);
                            mGvItemThree.setAdapter(adapterOne);
                        }

                        // Process history is requested after the fields are set; it runs
                        // separately from loadWfInfo, and its response can arrive first or second.
                        loadProcessHistory();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Appends a unit to a server value: ("1200", "元") gives "1200元", while null or "" gives "--".
     */
    private String getStringUnit(String value, String unit) {
        if (TextUtils.isEmpty(value)) {
            return "--";
        }
        return value + unit;
    }

    /**
     * Shows or hides the two payment sections depending on which workflow nodes appear in the
     * record's process history.
     */
    private void loadProcessHistory() {

        //查询流程
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_HTQD");
        map.put("pkValue", mPurchaseId);
        map.put("requestType", 2);
        ApiService.createUserService()
                .loadProcessHistory(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson g = new Gson();//将对象转为特定类型的Json串
                        try {
                            Type type = new TypeToken<ArrayList<ProcessHistoryModel>>() {
                            }.getType();
                            Gson gson = new Gson();
                            List<ProcessHistoryModel> processHistoryModels = gson.fromJson(g.toJson(result), type);

                            // An empty or null history leaves both payment sections at their
                            // current visibility.
                            if (!CommonUtil.isEmpty(processHistoryModels)) {
                                // Entries are indexed by node name, so repeated nodes collapse
                                // into one key; only the presence of a name matters below.
                                Map<String, ProcessHistoryModel> map = new HashMap<>();
                                for (ProcessHistoryModel model : processHistoryModels) {
                                    map.put(model.getNodeName(), model);
                                }

                                // Each section is visible only when its exact node name is in the
                                // history, and is hidden otherwise.
                                if (map.containsKey("付款_申请")) {
                                    mLayoutPaymentPut.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutPaymentPut.setVisibility(View.GONE);
                                }

                                if (map.containsKey("付款_财务付款")) {
                                    mLayoutPayment.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutPayment.setVisibility(View.GONE);
                                }
                            }

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Binds every view and installs the click handlers; it must run before anything writes to
     * these fields.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mTvNum = findViewById(R.id.tv_num);
        mTvRelation = findViewById(R.id.tv_relation);
        mGvItemOne = findViewById(R.id.gv_item_one);
        mTvPaymentAmountPut = findViewById(R.id.tv_payment_amount_put);
        mGvItemTwo = findViewById(R.id.gv_item_two);
        mLayoutPaymentPut = findViewById(R.id.layout_payment_put);
        mTvPaymentAmount = findViewById(R.id.tv_payment_amount);
        mGvItemThree = findViewById(R.id.gv_item_three);
        mLayoutPayment = findViewById(R.id.layout_payment);
        mViewLine = findViewById(R.id.view_line);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        // All three attachment grids share the same open-file behaviour.
        setGvItemClick(mGvItemOne);
        setGvItemClick(mGvItemTwo);
        setGvItemClick(mGvItemThree);

        mTvPaymentTime = findViewById(R.id.tv_payment_time);
    }

    /**
     * Opens the tapped attachment: names that CommonUtil.isImageFile accepts go to
     * BigPhotoActivity with the path under "image", all others go to FileOpenUtil.openFile with
     * the path.
     */
    private void setGvItemClick(DemoGridView gv) {
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Object obj = parent.getItemAtPosition(position);
                // Items that are not HarvestFileModel instances are ignored, which also covers a
                // grid that has no adapter.
                if (obj instanceof HarvestFileModel) {
                    HarvestFileModel model = (HarvestFileModel) obj;
                    if (CommonUtil.isImageFile(model.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", model.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(ContractSigningDetailActivity.this, model.getPath(), 2);
                    }
                }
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
                // The workflow is identified by WorkflowNum.workflowNum_17's key and code, and the
                // record by mPurchaseId; all three go to WorkflowActivity.
                bundle.putString("workflow_key", WorkflowNum.workflowNum_17.getKey()); // 流程类型
                bundle.putString("history_type", WorkflowNum.workflowNum_17.getCode());// 表单编码
                bundle.putString("history_id", mPurchaseId);// 表单ID

                startActivity(WorkflowActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 加载流程信息
     */
    private void loadWfInfo() {
        // Asks the server which workflow buttons the current user gets for this record, and stores
        // the task info that the action dialogs use later.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_HTQD");
        map.put("pkValue", mPurchaseId);

        ApiService.createUserService()
                .loadWfInfo(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        // The same round-trip parse as in getDetail, this time into
                        // AuditInfoModel.
                        auditInfoModel = gson.fromJson(gson.toJson(result), AuditInfoModel.class);

                        // When the server reports failure a toast is shown and the button row is
                        // left as it was.
                        if (auditInfoModel.isSuccess()) {
                            List<String> btns = auditInfoModel.getObj().getBtns();

                            // An empty button list hides the row.
                            if (!CommonUtil.isEmpty(btns)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);

                                ButtonAdapter buttonAdapter = new ButtonAdapter(ContractSigningDetailActivity.this, btns);
                                // One column per server button, so four buttons sit side by side
                                // in one row.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);

                                // The action listener is only attached here, so any button that
                                // triggers an action implies that auditInfoModel was set by this
                                // response.
                                mGvButton.setOnItemClickListener(mOnItemClickListener);

                                // On the two payment nodes the row is hidden again when the
                                // record's SY_PREAPPROVUSERNAMES equals the logged-in username,
                                // even though the server sent buttons.
                                String taskName = auditInfoModel.getObj().getTaskName();
                                switch (taskName) {
                                    case "付款_申请":
                                    case "付款_财务付款":
                                        if (mContractSigningModel.getSY_PREAPPROVUSERNAMES() != null && mContractSigningModel.getSY_PREAPPROVUSERNAMES().equals(LoginUtils.getInstance().getUserInfoModel().getUsername())) {
                                            mViewLine.setVisibility(View.GONE);
                                            mLayoutButton.setVisibility(View.GONE);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showShortToast(ContractSigningDetailActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps the server's button codes to actions; the grid items are the raw code strings taken
     * from the btns list.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object obj = parent.getItemAtPosition(position);
            // Unknown codes fall through to default and do nothing.
            if (obj instanceof String) {
                switch ((String) obj) {
                    case "wfSubmitBtn":// 同意
                        getTaskNext();
                        break;
                    case "wfBackBtn":// 取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfReturnBtn":// 退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfRejectBtn":// 驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfCancelBtn":// 撤销
                        callProcess();
                        break;
                    case "wfPromptBtn":// 催办
                        urge();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 催办
     */
    private void urge() {
        // Opens the urge dialog prefilled with the previous approver names, and sends the reminder
        // when the user confirms.
        new UrgeUserDialog(this).builder()
                .setPeopleTxt(mContractSigningModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String peopleTxt, String urgeTxt) {

                        Map<String, Object> map = new HashMap<>();
                        map.put("pdid", mContractSigningModel.getSY_PDID());// 流程定义ID
                        map.put("piid", mContractSigningModel.getSY_PIID());// 流程实例ID
                        map.put("promptType", "DWR,EMAIL");// 通知方式，站内，邮件
                        map.put("promptContext", urgeTxt);// 催办内容

                        // The names and ids both come from the record, so the dialog's peopleTxt
                        // argument is not used in the request.
                        map.put("userNames", mContractSigningModel.getSY_PREAPPROVUSERNAMES());// 用户名
                        map.put("userIds", mContractSigningModel.getSY_PREAPPROVUSERS());// 用户编号

                        doPrompt(map);
                    }
                })
                .show();
    }

    /**
     * 确认催办任务代办人
     *
     * @param map
     */
    private void doPrompt(Map<String, Object> map) {
        // Sends the reminder; on success it shows the response's obj as text, while an
        // unsuccessful result shows nothing.
        ApiService.createUserService()
                .doPrompt(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(result), ResultModel.class);

                        if (resultModel.success) {
                            ToastUtils.showShortToast(ContractSigningDetailActivity.this, resultModel.obj.toString());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 取回、退回、驳回弹框
     *
     * @param type   提交类型
     * @param title  弹框标题
     * @param submit 提交按钮文本
     */
    private void returnOrRetrieveDialog(final String type, String title, String submit) {
        // The fixed fields are collected before the dialog opens, with an empty targerTaskName;
        // the task fields are added only when the user confirms.
        final Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", mContractSigningModel.getSY_PDID());
        requestMap.put("piid", mContractSigningModel.getSY_PIID());
        requestMap.put("beanId", mContractSigningModel.getNYYWXT_HTQD_ID());

        // The dialog gets the current task name from auditInfoModel and the submit-button label
        // passed in by the caller.
        new ReviewProcessDialog(this).builder()
                .setConfig(title)
                .setReturnData(auditInfoModel.getObj().getTaskName(), submit)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String flag, String opinion) {
                        // The map argument from the dialog is not merged here; only the opinion
                        // and the submit type given by the caller are added.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", opinion);
                        requestMap.put("submitType", type);

                        // Type 2 makes completeTask show its generic success text instead of the
                        // approval text.
                        completeTask(requestMap, 2);
                    }
                })
                .show();
    }

    /**
     * 流程下一步
     */
    private void getTaskNext() {
        // Looks up the next step of workflow 17 from the record's current task; the callback's
        // userId and userName are not used.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_17.getKey(), mContractSigningModel.getSY_CURRENTTASK(), "","",
                new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String userId, String taskName, String userName, String targerTransition, String flag) {
                        // The target task name, transition and end flag go on to loadTaskAssgine.
                        loadTaskAssgine(taskName, targerTransition, flag);
                    }
                });
    }

    /**
     * 流程下一步
     *
     * @param targerTaskName
     * @param targerTransition
     * @param flag
     */
    private void loadTaskAssgine(final String targerTaskName, String targerTransition, String flag) {
        // Builds the approval request for the next step and opens the review dialog, asking the
        // server for handlers first unless the next step is the end node.
        final Map<String, Object> requestMap = new HashMap<>();
        // This taskId is replaced with auditInfoModel's task id when the review dialog is
        // confirmed.
        requestMap.put("taskId", mContractSigningModel.getSY_CURRENTTASK());
        requestMap.put("pdid", mContractSigningModel.getSY_PDID());
        requestMap.put("piid", mContractSigningModel.getSY_PIID());
        requestMap.put("beanId", mContractSigningModel.getNYYWXT_HTQD_ID());
        // The transition is only sent when one was returned, so an empty one leaves the key out.
        if (!TextUtils.isEmpty(targerTransition)) {
            requestMap.put("targerTransition", targerTransition);
        }
        requestMap.put("targerTaskName", targerTaskName);

        //下一步为结束节点时无需查询处理人
        if ("end".equals(flag)) {
            // A null handler list makes reviewProcessDialog pass a null model to the dialog.
            reviewProcessDialog(null, requestMap);
        } else {

            ApiService.createUserService()
                    .loadTaskAssgine(requestMap)
                    .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object result) {
                            Gson gson = new Gson();
                            // A response that is not a handler list is read as a ResultModel
                            // instead, and its message is shown.
                            try {
                                Type type = new TypeToken<ArrayList<ReviewProcessModel>>() {
                                }.getType();
                                // A response that does not parse as a handler list throws here and
                                // is handled by the catch branch.
                                List<ReviewProcessModel> reviewProcessModels = gson.fromJson(gson.toJson(result), type);
                                reviewProcessDialog(reviewProcessModels, requestMap);
                            } catch (Exception e) {
                                ResultModel resultModel = new Gson().fromJson(gson.toJson(result), ResultModel.class);
                                ToastUtils.showShortToast(ContractSigningDetailActivity.this, resultModel.message);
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
     * 审核弹框
     *
     * @param reviewProcessModels
     * @param requestMap
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModels, final Map<String, Object> requestMap) {

        // Only the first handler entry is shown; a null or empty list leaves the model null.
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModels)) {
            reviewProcessModel = reviewProcessModels.get(0);
        }

        // The dialog is titled "审核" and also receives "结束" as its end-step text.
        new ReviewProcessDialog(ContractSigningDetailActivity.this).builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String flag, String opinion) {
                        // The task id and name come from auditInfoModel, so the dialog assumes
                        // loadWfInfo has already succeeded.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", opinion);
                        // The dialog's entries are merged after the comment field and can replace
                        // the keys set above, but submitType is written last and is always
                        // "to_submit".
                        requestMap.putAll(map);
                        requestMap.put("submitType", "to_submit");
                        // Type 1 selects the approval success text.
                        completeTask(requestMap, 1);
                    }
                })
                .show();
    }

    /**
     * 审核
     *
     * @param map
     */
    private void completeTask(Map<String, Object> map, final int type) {
        // Submits a workflow decision; type 1 shows "审核成功" on success and any other value shows
        // "操作成功", in both cases after the server message toast.
        ApiService.createUserService()
                .completeTask(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(result), ResultModel.class);
                        // The server message is shown on failure as well as on success.
                        ToastUtils.showShortToast(ContractSigningDetailActivity.this, resultModel.message);

                        if (resultModel.success) {
                            ToastUtils.showShortToast(ContractSigningDetailActivity.this, type == 1 ? "审核成功" : "操作成功");

                            // Both events are posted so that other screens can refresh their
                            // lists; the names have to match what those subscribers expect.
                            EventBus.getDefault().post(new MessageEvent("approval"));

                            EventBus.getDefault().post(new MessageEvent("create_apply"));
                            // Reloads the record, which redraws the fields and asks the server
                            // again for the buttons of the new state.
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
     * 撤销
     */
    private void callProcess() {

        // Cancels the running process with a fixed comment, using the same process ids as the
        // other actions.
        Map<String, Object> map = new HashMap<>();
        map.put("pdid", mContractSigningModel.getSY_PDID());
        map.put("piid", mContractSigningModel.getSY_PIID());
        map.put("beanId", mContractSigningModel.getNYYWXT_HTQD_ID());
        map.put("submitComments", "我要撤销流程");

        ApiService.createUserService()
                .callProcess(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(result), ResultModel.class);
                        ToastUtils.showShortToast(ContractSigningDetailActivity.this, resultModel.message);

                        if (resultModel.success) {
                            ToastUtils.showShortToast(ContractSigningDetailActivity.this, "撤销成功");

                            EventBus.getDefault().post(new MessageEvent("approval"));

                            EventBus.getDefault().post(new MessageEvent("create_apply"));
                            // After a cancel the page closes instead of reloading, unlike
                            // completeTask.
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
