/*
 * Shows one purchase compliance record fetched by its id and lets the user act on its approval
 * workflow. onInit binds the views and calls getDetail, which loads the record under table code
 * NYYWXT_CGHGSX, fills the text fields and seven attachment grids, and calls loadWfInfo for the
 * allowed workflow buttons only while the audit flag is WAIT. Button clicks go through
 * mOnItemClickListener to the submit, return, retrieve, reject, revoke and urge actions, which
 * read the shared record and audit info models. A successful completeTask reloads the detail,
 * while a successful revoke closes the screen.
 */
package com.welberix.hbj_nong_yi.takeover;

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
import com.welberix.hbj_nong_yi.adapter.HarvestFileAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PurchaseComplianceProceduresModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Its own onClick handles only the back arrow and the top-right workflow text; the attachment
 * grids and the button grid use separate item listeners.
 */
public class PurchaseComplianceProceduresDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;

    private TextView mTvNum;
    private TextView mTvCategory;
    private TextView mTvPurchaseAmount;
    private TextView mTvPurchaseQuantity;
    private TextView mTvRawGrainInformation;
    /**
     * Seven pairs of an empty placeholder and an attachment grid, one pair per attachment field,
     * filled by getDetail in this order: CGHT, SKRXX, TDXXB, CGXY, LZTGXY, ZZZM, ZCZXZM.
     */
    private LinearLayout mEmptyViewOne;
    private DemoGridView mGvItemOne;
    private LinearLayout mEmptyViewTwo;
    private DemoGridView mGvItemTwo;
    private LinearLayout mEmptyViewThree;
    private DemoGridView mGvItemThree;
    private LinearLayout mEmptyViewFour;
    private DemoGridView mGvItemFour;
    private LinearLayout mEmptyViewFive;
    private DemoGridView mGvItemFive;
    private LinearLayout mEmptyViewSix;
    private DemoGridView mGvItemSix;
    private LinearLayout mEmptyViewSeven;
    private DemoGridView mGvItemSeven;

    /**
     * Divider and button bar are shown only when there are workflow buttons or the ended label to
     * display; mGvButton lays them out in one row.
     */
    private View mViewLine;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;

    /**
     * Record primary key from the takeover_id extra; it stays null when the intent has no extras
     * and is then sent as a null pkValue by getDetail and loadWfInfo.
     */
    private String mTakeoverId;
    /**
     * Last loaded record, replaced by each getDetail response; the workflow actions read pdid,
     * piid, bean id and approver fields from it, so they need a completed detail load first.
     */
    private PurchaseComplianceProceduresModel mPurchaseComplianceProceduresModel;
    /**
     * Workflow info from loadWfInfo, which runs only while the record is in WAIT state; its task
     * id and task names feed the submit, return, retrieve and reject requests.
     */
    private AuditInfoModel auditInfoModel;

    @Override
    protected int getContentLayout() {
        // Layout whose view ids initView looks up.
        return R.layout.activity_purchase_compliance_procedures_detail;
    }

    @Override
    protected void onInit() {
        // initView must run first: the lines below and the later response callbacks use the fields
        // it assigns.
        initView();
        mTvHeading.setText("采购合规手续");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTakeoverId = bundle.getString("takeover_id");
        }
        // Asynchronous; the fields keep their layout defaults until the response arrives.
        getDetail();
    }

    private void getDetail() {
        // Table code and primary key value together identify the record to load.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tableCode", "NYYWXT_CGHGSX");//采购合规手续
        paramMap.put("pkValue", mTakeoverId);
        ApiService.createUserService()
                .getInfoById(paramMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // Round-trips the untyped response through JSON to bind it onto the typed
                        // bean; a null response gives a null model, and the resulting
                        // NullPointerException below lands in the catch.
                        mPurchaseComplianceProceduresModel = gson.fromJson(gson.toJson(o), PurchaseComplianceProceduresModel.class);
                        try {
                            // The audit flag picks the bottom bar: WAIT loads live buttons from
                            // the server, ENDED shows one fixed 审批结束 (approval ended) label and
                            // sets no click listener here, and any other value hides the bar.
                            if ("WAIT".equals(mPurchaseComplianceProceduresModel.getSY_AUDFLAG())) {//审核中
                                loadWfInfo();
                            } else if ("ENDED".equals(mPurchaseComplianceProceduresModel.getSY_AUDFLAG())) {//已完成
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                List<String> stringList = new ArrayList<>();
                                stringList.add("审批结束");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(PurchaseComplianceProceduresDetailActivity.this, stringList);
                                // One column per button keeps them in a single row; with the
                                // single ended label that gives one column.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                            } else {
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                            }
                            mTvNum.setText(mPurchaseComplianceProceduresModel.getCGHGSX_BH());
                            mTvCategory.setText(mPurchaseComplianceProceduresModel.getCGHGSX_NCPZL_NAME());
                            // Amount and quantity are formatted with the 元 and 吨 units through
                            // CommonUtil.getStringUnit.
                            mTvPurchaseAmount.setText(CommonUtil.getStringUnit(mPurchaseComplianceProceduresModel.getCGHGSX_CGJE(), "元"));
                            mTvPurchaseQuantity.setText(CommonUtil.getStringUnit(mPurchaseComplianceProceduresModel.getCGHGSX_CGSL(), "吨"));
                            mTvRawGrainInformation.setText(mPurchaseComplianceProceduresModel.getCGHGSX_YLXX());
                            // Both variables are reused by all seven blocks below; each block
                            // overwrites them before use.
                            List<HarvestFileModel> fileModelList = null;
                            HarvestFileAdapter fileAdapter = null;
                            // Each attachment field holds a JSON array of file entries. An empty
                            // or null field skips the block, so that grid gets no adapter and its
                            // empty view keeps its layout state; a parsed empty array such as []
                            // shows the empty view instead.
                            if (!TextUtils.isEmpty(mPurchaseComplianceProceduresModel.getCGHGSX_CGHT())) {
                                // The TypeToken keeps the generic element type, so Gson builds
                                // HarvestFileModel items instead of plain maps.
                                Type type = new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType();
                                fileModelList = gson.fromJson(mPurchaseComplianceProceduresModel.getCGHGSX_CGHT(), type);
                                fileAdapter = new HarvestFileAdapter(PurchaseComplianceProceduresDetailActivity.this, fileModelList);
                                mGvItemOne.setAdapter(fileAdapter);
                                mEmptyViewOne.setVisibility(CommonUtil.isEmpty(fileModelList) ? View.VISIBLE : View.GONE);
                            }
                            // Same pattern for grid two; a malformed array in any field throws,
                            // and the fields after it are not filled.
                            if (!TextUtils.isEmpty(mPurchaseComplianceProceduresModel.getCGHGSX_SKRXX())) {
                                Type type = new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType();
                                fileModelList = gson.fromJson(mPurchaseComplianceProceduresModel.getCGHGSX_SKRXX(), type);
                                fileAdapter = new HarvestFileAdapter(PurchaseComplianceProceduresDetailActivity.this, fileModelList);
                                mGvItemTwo.setAdapter(fileAdapter);
                                mEmptyViewTwo.setVisibility(CommonUtil.isEmpty(fileModelList) ? View.VISIBLE : View.GONE);
                            }
                            if (!TextUtils.isEmpty(mPurchaseComplianceProceduresModel.getCGHGSX_TDXXB())) {
                                Type type = new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType();
                                fileModelList = gson.fromJson(mPurchaseComplianceProceduresModel.getCGHGSX_TDXXB(), type);
                                fileAdapter = new HarvestFileAdapter(PurchaseComplianceProceduresDetailActivity.this, fileModelList);
                                mGvItemThree.setAdapter(fileAdapter);
                                mEmptyViewThree.setVisibility(CommonUtil.isEmpty(fileModelList) ? View.VISIBLE : View.GONE);
                            }
                            if (!TextUtils.isEmpty(mPurchaseComplianceProceduresModel.getCGHGSX_CGXY())) {
                                Type type = new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType();
                                fileModelList = gson.fromJson(mPurchaseComplianceProceduresModel.getCGHGSX_CGXY(), type);
                                fileAdapter = new HarvestFileAdapter(PurchaseComplianceProceduresDetailActivity.this, fileModelList);
                                mGvItemFour.setAdapter(fileAdapter);
                                mEmptyViewFour.setVisibility(CommonUtil.isEmpty(fileModelList) ? View.VISIBLE : View.GONE);
                            }
                            if (!TextUtils.isEmpty(mPurchaseComplianceProceduresModel.getCGHGSX_LZTGXY())) {
                                Type type = new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType();
                                fileModelList = gson.fromJson(mPurchaseComplianceProceduresModel.getCGHGSX_LZTGXY(), type);
                                fileAdapter = new HarvestFileAdapter(PurchaseComplianceProceduresDetailActivity.this, fileModelList);
                                mGvItemFive.setAdapter(fileAdapter);
                                mEmptyViewFive.setVisibility(CommonUtil.isEmpty(fileModelList) ? View.VISIBLE : View.GONE);
                            }
                            if (!TextUtils.isEmpty(mPurchaseComplianceProceduresModel.getCGHGSX_ZZZM())) {
                                Type type = new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType();
                                fileModelList = gson.fromJson(mPurchaseComplianceProceduresModel.getCGHGSX_ZZZM(), type);
                                fileAdapter = new HarvestFileAdapter(PurchaseComplianceProceduresDetailActivity.this, fileModelList);
                                mGvItemSix.setAdapter(fileAdapter);
                                mEmptyViewSix.setVisibility(CommonUtil.isEmpty(fileModelList) ? View.VISIBLE : View.GONE);
                            }
                            if (!TextUtils.isEmpty(mPurchaseComplianceProceduresModel.getCGHGSX_ZCZXZM())) {
                                Type type = new TypeToken<ArrayList<HarvestFileModel>>() {
                                }.getType();
                                fileModelList = gson.fromJson(mPurchaseComplianceProceduresModel.getCGHGSX_ZCZXZM(), type);
                                fileAdapter = new HarvestFileAdapter(PurchaseComplianceProceduresDetailActivity.this, fileModelList);
                                mGvItemSeven.setAdapter(fileAdapter);
                                mEmptyViewSeven.setVisibility(CommonUtil.isEmpty(fileModelList) ? View.VISIBLE : View.GONE);
                            }
                        } catch (Exception e) {
                            // Any exception from parsing or binding ends up here as a 详情数据异常
                            // toast; views filled before the failure stay as they are.
                            ToastUtils.showShortToast(PurchaseComplianceProceduresDetailActivity.this, "详情数据异常");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Error display is left to DialogObserver.
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Looks up every view once; onInit and the response callbacks rely on these fields being
     * non-null afterwards.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mTvNum = findViewById(R.id.tv_num);
        mTvCategory = findViewById(R.id.tv_category);
        mTvPurchaseAmount = findViewById(R.id.tv_purchase_amount);
        mTvPurchaseQuantity = findViewById(R.id.tv_purchase_quantity);
        mTvRawGrainInformation = findViewById(R.id.tv_raw_grain_information);
        mEmptyViewOne = findViewById(R.id.empty_view_one);
        mGvItemOne = findViewById(R.id.gv_item_one);
        mEmptyViewTwo = findViewById(R.id.empty_view_two);
        mGvItemTwo = findViewById(R.id.gv_item_two);
        mEmptyViewThree = findViewById(R.id.empty_view_three);
        mGvItemThree = findViewById(R.id.gv_item_three);
        mEmptyViewFour = findViewById(R.id.empty_view_four);
        mGvItemFour = findViewById(R.id.gv_item_four);
        mEmptyViewFive = findViewById(R.id.empty_view_five);
        mGvItemFive = findViewById(R.id.gv_item_five);
        mEmptyViewSix = findViewById(R.id.empty_view_six);
        mGvItemSix = findViewById(R.id.gv_item_six);
        mEmptyViewSeven = findViewById(R.id.empty_view_seven);
        mGvItemSeven = findViewById(R.id.gv_item_seven);

        mViewLine = findViewById(R.id.view_line);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        // All seven grids share the same open-file behaviour.
        setGvItemClick(mGvItemOne);
        setGvItemClick(mGvItemTwo);
        setGvItemClick(mGvItemThree);
        setGvItemClick(mGvItemFour);
        setGvItemClick(mGvItemFive);
        setGvItemClick(mGvItemSix);
        setGvItemClick(mGvItemSeven);
    }

    private void setGvItemClick(DemoGridView itemGv) {
        itemGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's item, so the instanceof check skips
                // anything that is not a file entry, including null.
                Object item = parent.getItemAtPosition(position);//可以获取当前点击的子控件对应的数据
                if (item instanceof HarvestFileModel) {
                    HarvestFileModel model = (HarvestFileModel) item;
                    // Decided from the file name, not the path: images open full screen in
                    // BigPhotoActivity under the image key, and any other file goes to
                    // FileOpenUtil with its path.
                    if (CommonUtil.isImageFile(model.getName())) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("image", model.getPath());
                        startActivity(BigPhotoActivity.class, mBundle);
                    } else {
                        FileOpenUtil.openFile(PurchaseComplianceProceduresDetailActivity.this, model.getPath(), 2);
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
                // Opens the workflow chart for this record, keyed by the workflowNum_24 constant
                // and the record id.
                Bundle bundle = new Bundle();
                bundle.putString("workflow_key", WorkflowNum.workflowNum_24.getKey());//业务流程图
                bundle.putString("history_type", WorkflowNum.workflowNum_24.getCode());
                bundle.putString("history_id", mTakeoverId);//项目id
                startActivity(WorkflowActivity.class, bundle);
                break;
        }
    }

    /**
     * 获取审核/审批信息
     */
    private void loadWfInfo() {
        // Same table code and key as getDetail, so the buttons belong to the record just loaded.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tableCode", "NYYWXT_CGHGSX");
        paramMap.put("pkValue", mTakeoverId);
        ApiService.createUserService()
                .loadWfInfo(paramMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        // A false success flag shows 审核信息异常 and leaves the button bar as it was.
                        if (auditInfoModel.isSuccess()) {
                            List<String> stringList = auditInfoModel.getObj().getBtns();
                            // Each string is a button key handled in mOnItemClickListener. With an
                            // empty list, the button bar is hidden.
                            if (!CommonUtil.isEmpty(stringList)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                ButtonAdapter buttonAdapter = new ButtonAdapter(PurchaseComplianceProceduresDetailActivity.this, stringList);
                                // For example three button keys give three columns in one row.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showShortToast(PurchaseComplianceProceduresDetailActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Maps the button keys from loadWfInfo to actions. Return, retrieve and reject share one
     * dialog and differ only in submitType, title and preset reply text; submit goes through the
     * review dialog; revoke calls the server directly; urge opens its own dialog.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);//可以获取当前点击的子控件对应的数据
            if (item instanceof String) {
                String string = (String) item;
                // Strings matching no case, such as the 审批结束 label, do nothing.
                switch (string) {
                    case "wfSubmitBtn"://去审核
                        loadTaskAssgine();
                        break;
                    case "wfReturnBtn"://退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfBackBtn"://取回
                        // Retrieve presets 同意 as the reply text, while return and reject preset
                        // 不同意.
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfCancelBtn"://撤销
                        callProcess();
                        break;
                    case "wfRejectBtn"://驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfPromptBtn"://催办
                        urge();
                        break;
                }
            }
        }
    };

    /**
     * 催办
     */
    private void urge() {
        // The dialog lists the pending approvers from the record; on confirm, the text the user
        // typed becomes promptContext, while the approvers' names and ids are taken from the
        // record.
        new UrgeUserDialog(this)
                .builder()
                .setPeopleTxt(mPurchaseComplianceProceduresModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String selectUserName, String urgeText) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("pdid", mPurchaseComplianceProceduresModel.getSY_PDID());
                        map.put("piid", mPurchaseComplianceProceduresModel.getSY_PIID());
                        // Prompt channels are passed as one comma-separated string.
                        map.put("promptType", "DWR,EMAIL");
                        map.put("promptContext", urgeText);
                        map.put("userNames", mPurchaseComplianceProceduresModel.getSY_PREAPPROVUSERNAMES());
                        map.put("userIds", mPurchaseComplianceProceduresModel.getSY_PREAPPROVUSERS());
                        doPrompt(map);
                    }
                }).show();
    }


    /**
     * 执行催办
     */
    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService()
                .doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // On success result.obj is shown as the message; with a false flag this
                        // code shows nothing.
                        if (result.success) {
                            ToastUtils.showShortToast(PurchaseComplianceProceduresDetailActivity.this, result.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * 退回/取回dialog
     */
    private void returnOrRetrieveDialog(String submitType, String config, String returnTxt) {
        // The map is built before the dialog and captured by the listener; the task fields are
        // added only on confirm, so they come from the audit info current at that moment.
        Map<String, Object> map = new HashMap<>();
        // Empty target task name, unlike the 会签结束 target that loadTaskAssgine sets.
        map.put("targerTaskName", "");
        map.put("pdid", mPurchaseComplianceProceduresModel.getSY_PDID());
        map.put("piid", mPurchaseComplianceProceduresModel.getSY_PIID());
        map.put("beanId", mPurchaseComplianceProceduresModel.getNYYWXT_CGHGSX_ID());
        new ReviewProcessDialog(this)
                .builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), returnTxt)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> paramMap, String approvalType, String suggestion) {
                        map.put("taskId", auditInfoModel.getObj().getTaskId());
                        map.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        map.put("submitComments", suggestion);
                        map.put("submitType", submitType);
                        // Type 2 makes completeTask show 操作成功 instead of 审核成功.
                        completeTask(map, 2);
                    }
                }).show();
    }

    /**
     * 会签
     */
    private void loadTaskAssgine() {
        Map<String, Object> paramMap = new HashMap<>();
        // The task id here comes from the record's SY_CURRENTTASK, but reviewProcessDialog
        // replaces taskId with the audit info's task id when the user confirms.
        paramMap.put("taskId", mPurchaseComplianceProceduresModel.getSY_CURRENTTASK());
        paramMap.put("pdid", mPurchaseComplianceProceduresModel.getSY_PDID());
        paramMap.put("piid", mPurchaseComplianceProceduresModel.getSY_PIID());
        paramMap.put("beanId", mPurchaseComplianceProceduresModel.getNYYWXT_CGHGSX_ID());
        paramMap.put("targerTaskName", "会签结束");
        // No process list is passed, so the dialog gets a null step model.
        reviewProcessDialog(null, paramMap);
    }

    /**
     * 审核流程图dialog
     */
    private void reviewProcessDialog(List<ReviewProcessModel> processModelList, Map<String, Object> paramMap) {
        ReviewProcessModel processModel = null;
        if (!CommonUtil.isEmpty(processModelList)) {
            // Only the first step is used; a null or empty list leaves processModel null.
            processModel = processModelList.get(0);
        }
        new ReviewProcessDialog(this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(processModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String config, String suggestion) {
                        // Order matters: the dialog's map is merged after the task fields, so its
                        // entries can replace taskId, currentTaskName or submitComments, while
                        // submitType is put last and always ends as to_submit.
                        paramMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        paramMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        paramMap.put("submitComments", suggestion);
                        paramMap.putAll(map);
                        paramMap.put("submitType", "to_submit");
                        completeTask(paramMap, 1);
                    }
                }).show();
    }

    /**
     * 完成任务
     */
    private void completeTask(Map<String, Object> paramMap, int type) {
        // type only picks the success message: 1 gives 审核成功, any other value 操作成功.
        ApiService.createUserService()
                .completeTask(paramMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The server message is shown first, then a second toast when the flag is
                        // true; a failed submit therefore shows only the server message.
                        ToastUtils.showShortToast(PurchaseComplianceProceduresDetailActivity.this, result.message);
                        if (result.success) {
                            ToastUtils.showShortToast(PurchaseComplianceProceduresDetailActivity.this,
                                    type == 1 ? "审核成功" : "操作成功");
                            // Notifies EventBus subscribers of the approval and create_takeover
                            // keys, then reloads so the status, fields and buttons reflect the new
                            // workflow state.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_takeover"));
                            getDetail();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * 撤销
     */
    private void callProcess() {
        // Revokes the whole process with a fixed comment, 我要撤销流程; no dialog asks for confirmation
        // before the request.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pdid", mPurchaseComplianceProceduresModel.getSY_PDID());
        paramMap.put("piid", mPurchaseComplianceProceduresModel.getSY_PIID());
        paramMap.put("beanId", mPurchaseComplianceProceduresModel.getNYYWXT_CGHGSX_ID());
        paramMap.put("submitComments", "我要撤销流程");
        ApiService.createUserService()
                .callProcess(paramMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(PurchaseComplianceProceduresDetailActivity.this, result.message);
                        if (result.success) {
                            ToastUtils.showShortToast(PurchaseComplianceProceduresDetailActivity.this, "撤销成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_takeover"));
                            // After the same two EventBus notifications as completeTask, closes
                            // the screen instead of reloading the detail.
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }
}
