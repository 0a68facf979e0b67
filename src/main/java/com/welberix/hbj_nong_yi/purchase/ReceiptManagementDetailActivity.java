/*
 * Shows one receipt statistics record, keyed by the "purchase_id" extra, and lets the user act on
 * its approval workflow. onInit binds the views and calls getDetail. Its response sets the
 * action-button bar: workflow buttons through loadWfInfo when SY_AUDFLAG is "WAIT", one fixed
 * label when "ENDED", and a hidden bar otherwise. It then fills the number and file grids and
 * starts getScheduleOne, getScheduleTwo and loadProcessHistory. Button taps go through
 * mOnItemClickListener to cancel, submit, return/reject/withdraw or urge; submits and returns end
 * in completeTask, which posts EventBus messages and calls getDetail again.
 * mReceiptManagementModel and auditInfoModel are filled by these loads and read by the action
 * methods, so actions assume the loads have finished.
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
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.ButtonAdapter;
import com.welberix.hbj_nong_yi.adapter.HarvestFileAdapter;
import com.welberix.hbj_nong_yi.adapter.ShipmentStatisticsOneDetailsAdapter;
import com.welberix.hbj_nong_yi.adapter.ShipmentStatisticsTwoDetailsAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ProcessHistoryModel;
import com.welberix.hbj_nong_yi.bean.ReceiptManagementModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.ShipmentStatisticsOneModel;
import com.welberix.hbj_nong_yi.bean.ShipmentStatisticsTwoModel;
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
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Header back and "流程" clicks go through the onClick below; grid taps use separate AdapterView
 * listeners.
 */
public class ReceiptManagementDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;

    private MediumBoldTextView mTvHeading;

    /**
     * Right-hand header text, made visible in onInit; tapping it opens WorkflowActivity for this
     * record.
     */
    private TextView mTxtRight;
    private TextView mTvNum;
    private TextView mTvRelation;
    /**
     * File grids for the SHTJ_SHQRD and SHTJ_FGSJLQRD JSON lists; both get the same tap handling
     * from setGvItemClick.
     */
    private DemoGridView mGvItemOne;
    private DemoGridView mGvItemTwo;
    /**
     * Shown only when the process history contains a node named "签字确认"; otherwise hidden once
     * history loads.
     */
    private LinearLayout mLayoutItemTwo;
    /**
     * mViewLine and mLayoutButton are always shown or hidden together, so the divider appears only
     * with the button bar.
     */
    private View mViewLine;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    /**
     * Shown only when the process history contains a node named "发货统计".
     */
    private LinearLayout mLayoutItemThree;

    /**
     * Each empty view is shown when its list load returns no rows, next to the RecyclerView it
     * pairs with.
     */
    private LinearLayout mEmptyViewOne;
    private RecyclerView mRecyclerViewOne;
    private LinearLayout mEmptyViewTwo;
    private RecyclerView mRecyclerViewTwo;

    /**
     * Replaced on every getDetail response and null until the first one arrives; the workflow
     * actions read its SY_* ids from here.
     */
    private ReceiptManagementModel mReceiptManagementModel;
    /**
     * Set only in loadWfInfo, which runs only for "WAIT" records; the return and submit dialogs
     * read the task id and names from it.
     */
    private AuditInfoModel auditInfoModel;

    /**
     * Primary key of the record, used as pkValue and as the format argument of both schedule
     * queries; stays null when the intent has no extras.
     */
    private String mPurchaseId;

    private ShipmentStatisticsOneDetailsAdapter mShipmentStatisticsOneDetailsAdapter;
    private ShipmentStatisticsTwoDetailsAdapter mShipmentStatisticsTwoDetailsAdapter;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_receipt_management_detail;
    }

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("收货统计详情");
        // Extras are optional; without them mPurchaseId is never assigned and null is what every
        // later request puts in its params.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mPurchaseId = bundle.getString("purchase_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");
        // Starts the load chain; the other loads are triggered from getDetail's success callback
        // rather than here.
        getDetail();
    }

    /**
     * Loads the record, sets up the button bar by audit status, fills the header and file grids,
     * then starts the dependent loads. completeTask calls it again after a successful step so the
     * screen reflects the new workflow state.
     */
    private void getDetail() {
        Map<String, Object> params = new HashMap<>();
        // Same table code and pkValue as loadProcessHistory and loadWfInfo, so all three address
        // this one record.
        params.put("tableCode", "NYYWXT_SHTJ");
        params.put("pkValue", mPurchaseId);
        ApiService.createUserService()
                .getInfoById(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        // The response arrives as a plain Object, so it is written back to JSON
                        // and parsed again into the typed model.
                        mReceiptManagementModel = gson.fromJson(gson.toJson(object), ReceiptManagementModel.class);
                        // For "WAIT" the bar is decided later, asynchronously, by loadWfInfo once
                        // the buttons for the current task are known.
                        if ("WAIT".equals(mReceiptManagementModel.getSY_AUDFLAG())) {
                            loadWfInfo();
                        } else if ("ENDED".equals(mReceiptManagementModel.getSY_AUDFLAG())) {
                            mViewLine.setVisibility(View.VISIBLE);
                            mLayoutButton.setVisibility(View.VISIBLE);
                            // No item listener is set in this branch, but after a reload mGvButton
                            // may keep mOnItemClickListener from an earlier loadWfInfo; the label
                            // string matches none of its cases, so a tap does nothing.
                            List<String> list = new ArrayList<>();
                            list.add("审批结束");
                            ButtonAdapter buttonAdapter = new ButtonAdapter(ReceiptManagementDetailActivity.this, list);
                            // One column per button keeps every button on a single row; three
                            // buttons give three columns.
                            mGvButton.setNumColumns(buttonAdapter.getCount());
                            mGvButton.setAdapter(buttonAdapter);
                        } else {
                            // Any other status, including null, hides the bar and divider.
                            mViewLine.setVisibility(View.GONE);
                            mLayoutButton.setVisibility(View.GONE);
                        }
                        mTvNum.setText(mReceiptManagementModel.getSHTJ_BH());
                        mTvRelation.setText(mReceiptManagementModel.getSHTJ_CGSQBH());
                        // The field holds a JSON array of file entries; when it is empty the grid
                        // keeps its previous adapter, which matters on reloads.
                        if (!TextUtils.isEmpty(mReceiptManagementModel.getSHTJ_SHQRD())) {
                            List<HarvestFileModel> harvestFileModelList = gson.fromJson(mReceiptManagementModel.getSHTJ_SHQRD(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            HarvestFileAdapter harvestFileAdapter = new HarvestFileAdapter(ReceiptManagementDetailActivity.this, harvestFileModelList);
                            mGvItemOne.setAdapter(harvestFileAdapter);
                        }
                        if (!TextUtils.isEmpty(mReceiptManagementModel.getSHTJ_FGSJLQRD())) {
                            List<HarvestFileModel> harvestFileModelList = gson.fromJson(mReceiptManagementModel.getSHTJ_FGSJLQRD(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            HarvestFileAdapter harvestFileAdapter = new HarvestFileAdapter(ReceiptManagementDetailActivity.this, harvestFileModelList);
                            mGvItemTwo.setAdapter(harvestFileAdapter);
                        }
                        // The three loads are started together and do not depend on each other's
                        // results, so they may finish in any order.
                        getScheduleOne();
                        getScheduleTwo();
                        loadProcessHistory();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Reads the workflow history for this record and uses its node names only to show or hide the
     * two optional sections.
     */
    private void loadProcessHistory() {
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_SHTJ");
        params.put("pkValue", mPurchaseId);
        params.put("requestType", 2);
        ApiService.createUserService()
                .loadProcessHistory(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        try {
                            // The response is expected to be a JSON array; any parse failure falls
                            // into the catch and leaves both sections as they were.
                            List<ProcessHistoryModel> processHistoryModels = new Gson().fromJson(gson.toJson(object), new TypeToken<ArrayList<ProcessHistoryModel>>() {
                            }.getType());
                            // An empty history leaves both sections at whatever visibility they
                            // already had.
                            if (!CommonUtil.isEmpty(processHistoryModels)) {
                                // Keyed by node name so lookups are by presence only; duplicate
                                // names keep the last entry, which does not change the result.
                                Map<String, ProcessHistoryModel> m = new HashMap<>();
                                for (ProcessHistoryModel processHistoryModel : processHistoryModels) {
                                    m.put(processHistoryModel.getNodeName(), processHistoryModel);
                                }

                                if (m.containsKey("签字确认")) {
                                    mLayoutItemTwo.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutItemTwo.setVisibility(View.GONE);
                                }

                                if (m.containsKey("发货统计")) {
                                    mLayoutItemThree.setVisibility(View.VISIBLE);
                                } else {
                                    mLayoutItemThree.setVisibility(View.GONE);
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
     * Binds the views, attaches the click handlers and creates both list adapters. It must run
     * before any load, because the callbacks write into these fields.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mTvNum = findViewById(R.id.tv_num);
        mTvRelation = findViewById(R.id.tv_relation);
        mGvItemOne = findViewById(R.id.gv_item_one);
        mGvItemTwo = findViewById(R.id.gv_item_two);
        mLayoutItemTwo = findViewById(R.id.layout_item_two);
        mViewLine = findViewById(R.id.view_line);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        // This view and the ones after it are looked up after the listeners are attached; order
        // does not matter here since nothing reads them yet.
        mLayoutItemThree = findViewById(R.id.layout_item_three);
        mEmptyViewOne = findViewById(R.id.empty_view_one);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mEmptyViewTwo = findViewById(R.id.empty_view_two);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);

        setGvItemClick(mGvItemOne);
        setGvItemClick(mGvItemTwo);

        // Each adapter is created once here and later refilled by the schedule loads, so reloads
        // reuse the same adapter objects.
        mRecyclerViewOne.setLayoutManager(new LinearLayoutManager(this));
        mShipmentStatisticsOneDetailsAdapter = new ShipmentStatisticsOneDetailsAdapter(this);
        mRecyclerViewOne.setAdapter(mShipmentStatisticsOneDetailsAdapter);

        mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(this));
        mShipmentStatisticsTwoDetailsAdapter = new ShipmentStatisticsTwoDetailsAdapter(this);
        mRecyclerViewTwo.setAdapter(mShipmentStatisticsTwoDetailsAdapter);
    }

    /**
     * Opens a tapped file entry: names that CommonUtil.isImageFile accepts go to BigPhotoActivity
     * with the path under "image", and all others go to FileOpenUtil. Items of any other type are
     * ignored.
     */
    private void setGvItemClick(DemoGridView gridView) {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getItemAtPosition(position);
                if (object instanceof HarvestFileModel) {
                    HarvestFileModel harvestFileModel = (HarvestFileModel) object;
                    if (CommonUtil.isImageFile(harvestFileModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", harvestFileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(ReceiptManagementDetailActivity.this, harvestFileModel.getPath(), 2);
                    }
                }
            }
        });
    }

    /**
     * Loads the rows for the first statistics list of this record and shows the empty view when
     * there are none.
     */
    private void getScheduleOne() {
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_ZZFHTJB");
        params.put("funcCode", "NYYWXT_ZZFHTJB");
        params.put("page", 1);
        params.put("start", 0);
        params.put("limit", -1);
        // The text loaded from "agricultural_material.json" is used as a format string with two
        // arguments, the field name "ZZFHTJB_WJ" and the purchase id. getScheduleTwo fills the
        // same template with a different field name.
        String s = CommonUtil.parseJsonData(this, "agricultural_material.json");
        params.put("j_query", String.format(Locale.getDefault(), s, "ZZFHTJB_WJ", mPurchaseId));
        ApiService.createUserService()
                .loadData(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        // The list sits in the rows field of the generic ResultModel wrapper, so
                        // it is re-serialized and parsed a second time into the row type.
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        List<ShipmentStatisticsOneModel> list = new Gson().fromJson(gson.toJson(resultModel.rows),
                                new TypeToken<ArrayList<ShipmentStatisticsOneModel>>() {
                                }.getType());
                        // Visibility is set before the adapter is filled, so an empty result shows
                        // the empty view even on a reload.
                        mEmptyViewOne.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                        mShipmentStatisticsOneDetailsAdapter.addAll(list, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same flow as getScheduleOne, for table NYYWXT_FLFHTJB with field "FLFHTJB_WJ", filling the
     * second list and its empty view.
     */
    private void getScheduleTwo() {
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_FLFHTJB");
        params.put("funcCode", "NYYWXT_FLFHTJB");
        params.put("page", 1);
        params.put("start", 0);
        params.put("limit", -1);
        String s = CommonUtil.parseJsonData(this, "agricultural_material.json");
        params.put("j_query", String.format(Locale.getDefault(), s, "FLFHTJB_WJ", mPurchaseId));
        ApiService.createUserService()
                .loadData(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        List<ShipmentStatisticsTwoModel> list = new Gson().fromJson(gson.toJson(resultModel.rows),
                                new TypeToken<ArrayList<ShipmentStatisticsTwoModel>>() {
                                }.getType());
                        mEmptyViewTwo.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                        mShipmentStatisticsTwoDetailsAdapter.addAll(list, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Handles only the two header views that initView registers; any other id falls to the default
     * and is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                Bundle bundle = new Bundle();
                // The workflow key and history type both come from WorkflowNum.workflowNum_14, the
                // same entry getTaskNext uses, and the record id is passed as history_id.
                bundle.putString("workflow_key", WorkflowNum.workflowNum_14.getKey());
                bundle.putString("history_type", WorkflowNum.workflowNum_14.getCode());
                bundle.putString("history_id", mPurchaseId);
                startActivity(WorkflowActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the workflow state for a "WAIT" record and stores it in auditInfoModel. It then
     * builds the bar from the button keys that state lists and wires each tap to
     * mOnItemClickListener.
     */
    private void loadWfInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_SHTJ");
        params.put("pkValue", mPurchaseId);
        ApiService.createUserService()
                .loadWfInfo(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(object), AuditInfoModel.class);
                        // On failure only a toast is shown and the bar keeps whatever visibility
                        // it had before.
                        if (auditInfoModel.isSuccess()) {
                            List<String> list = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(list)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                ButtonAdapter buttonAdapter = new ButtonAdapter(ReceiptManagementDetailActivity.this, list);
                                // Column count equals button count, as in the "ENDED" branch of
                                // getDetail, so the buttons share one row.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                                // For these tasks, hide the buttons when the current user is the pending approver
                                switch (auditInfoModel.getObj().getTaskName()) {
                                    case "发货总汇":
                                    case "发货统计":
                                    case "尾款支付":
                                    case "签字确认":
                                        // The names are checked for null before equals and must
                                        // match the logged-in username exactly to hide the bar.
                                        // Task names not listed in this switch keep the bar
                                        // visible, since there is no default case.
                                        if (mReceiptManagementModel.getSY_PREAPPROVUSERNAMES() != null && mReceiptManagementModel.getSY_PREAPPROVUSERNAMES().equals(LoginUtils.getInstance().getUserInfoModel().getUsername())) {
                                            mViewLine.setVisibility(View.GONE);
                                            mLayoutButton.setVisibility(View.GONE);
                                        }
                                        break;
                                }
                            } else {
                                // A successful response with no button keys hides the bar
                                // entirely.
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showShortToast(ReceiptManagementDetailActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps a tapped button key to its action; keys not listed, such as the fixed label from
     * getDetail, fall through and do nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);
            if (object instanceof String) {
                String b = (String) object;
                switch (b) {
                    case "wfCancelBtn":
                        callProcess();
                        break;
                    case "wfSubmitBtn":
                        getTaskNext();
                        break;
                    case "wfReturnBtn":
                        // Return, reject and withdraw share one dialog and differ only in
                        // submitType, dialog title and the default label passed to it.
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                }
            }
        }
    };

    /**
     * Shows an urge dialog prefilled with the pending approver names. On confirm it sends the
     * dialog's message to those approvers through doPrompt, using the record's process ids.
     */
    private void urge() {
        new UrgeUserDialog(this)
                .builder()
                .setPeopleTxt(mReceiptManagementModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String userN, String prompt) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("pdid", mReceiptManagementModel.getSY_PDID());
                        params.put("piid", mReceiptManagementModel.getSY_PIID());
                        // Both the names and the ids of the pending approvers are taken from the
                        // record, not from the dialog, so the targets are fixed.
                        params.put("promptType", "DWR,EMAIL");
                        params.put("promptContext", prompt);
                        params.put("userNames", mReceiptManagementModel.getSY_PREAPPROVUSERNAMES());
                        params.put("userIds", mReceiptManagementModel.getSY_PREAPPROVUSERS());
                        doPrompt(params);
                    }
                })
                .show();
    }

    /**
     * Sends the urge request; only on success is a toast shown, with the text of the obj field,
     * and nothing is shown on an unsuccessful response.
     */
    private void doPrompt(Map<String, Object> params) {
        ApiService.createUserService().doPrompt(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(ReceiptManagementDetailActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Builds the shared part of a return, reject or withdraw request and finishes it in the
     * dialog's callback. s becomes submitType, config the dialog title and label the default
     * choice shown.
     */
    private void returnOrRetrieveDialog(String s, String config, String label) {
        Map<String, Object> subParams = new HashMap<>();
        // An empty target task name is sent for these three actions; the server decides where the
        // task goes.
        subParams.put("targerTaskName", "");
        subParams.put("pdid", mReceiptManagementModel.getSY_PDID());
        subParams.put("piid", mReceiptManagementModel.getSY_PIID());
        subParams.put("beanId", mReceiptManagementModel.getNYYWXT_SHTJ_ID());
        new ReviewProcessDialog(this)
                .builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), label)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> params, String processName, String options) {
                        subParams.put("taskId", auditInfoModel.getObj().getTaskId());
                        subParams.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        subParams.put("submitComments", options);
                        subParams.put("submitType", s);
                        // Flag 2 makes completeTask show its generic success message rather than
                        // the review one.
                        completeTask(subParams, 2);
                    }
                })
                .show();
    }

    /**
     * Asks RequestUtil for the next node from the workflow key and the record's current task, then
     * passes the target name, transition and flag to loadTaskAssgine.
     */
    private void getTaskNext() {
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_14.getKey(), mReceiptManagementModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String key, String targerTaskName, String submitType, String targerTransition, String flag) {
                loadTaskAssgine(targerTaskName, targerTransition, flag);
            }
        });
    }

    /**
     * Builds the submit request for the chosen next node. A final node goes straight to the review
     * dialog; otherwise the assignee candidates are fetched first. taskId starts as SY_CURRENTTASK
     * and is overwritten in reviewProcessDialog with the id from auditInfoModel.
     */
    private void loadTaskAssgine(String targerTaskName, String targerTransition, String flag) {
        Map<String, Object> subParams = new HashMap<>();
        subParams.put("taskId", mReceiptManagementModel.getSY_CURRENTTASK());
        subParams.put("pdid", mReceiptManagementModel.getSY_PDID());
        subParams.put("piid", mReceiptManagementModel.getSY_PIID());
        subParams.put("beanId", mReceiptManagementModel.getNYYWXT_SHTJ_ID());
        // The transition is sent only when one was returned, so the server receives no empty value
        // for it.
        if (!TextUtils.isEmpty(targerTransition)) {
            subParams.put("targerTransition", targerTransition);
        }
        subParams.put("targerTaskName", targerTaskName);
        // A final step has no assignee to choose, so the dialog is opened with a null candidate
        // list.
        if ("end".equals(flag)) {
            reviewProcessDialog(null, subParams);
        } else {
            ApiService.createUserService()
                    .loadTaskAssgine(subParams)
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object object) {
                            Gson gson = new Gson();
                            // The response is expected to be a list of candidates. If it is a
                            // single object instead, Gson throws, and the catch re-reads it as a
                            // ResultModel and shows its message.
                            try {
                                List<ReviewProcessModel> processModels = gson.fromJson(gson.toJson(object),
                                        new TypeToken<ArrayList<ReviewProcessModel>>() {
                                        }.getType());
                                reviewProcessDialog(processModels, subParams);
                            } catch (Exception e) {
                                ResultModel resultModel = new Gson().fromJson(gson.toJson(object), ResultModel.class);
                                ToastUtils.showShortToast(ReceiptManagementDetailActivity.this, resultModel.message);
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
     * Opens the review dialog for a submit. Only the first candidate is passed in, and a null or
     * empty list passes null, which is the path taken for a final step.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> processModels, Map<String, Object> subParams) {
        ReviewProcessModel processModel = null;
        if (!CommonUtil.isEmpty(processModels)) {
            processModel = processModels.get(0);
        }
        new ReviewProcessDialog(this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(processModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> params, String processName, String options) {
                        // Keys are written in a set order: the dialog's params are merged after
                        // the comments, so they can replace any key set earlier. submitType is
                        // written last, so every submit is sent as "to_submit" whatever the dialog
                        // returns.
                        subParams.put("taskId", auditInfoModel.getObj().getTaskId());
                        subParams.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        subParams.put("submitComments", options);
                        subParams.putAll(params);
                        subParams.put("submitType", "to_submit");
                        // Flag 1 selects the review success message in completeTask.
                        completeTask(subParams, 1);
                    }
                })
                .show();
    }

    /**
     * Sends a workflow step and always toasts the server message. On success it adds a second
     * toast chosen by flag (1 gives "审核成功", any other value "操作成功"). It then posts the "approval"
     * and "create_cooperation" events and reloads the record.
     */
    private void completeTask(Map<String, Object> subParams, int flag) {
        ApiService.createUserService()
                .completeTask(subParams)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        ToastUtils.showShortToast(ReceiptManagementDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(ReceiptManagementDetailActivity.this, flag == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_cooperation"));
                            // Reloading rather than finishing lets the screen show the record's
                            // new status and the next task's buttons.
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
     * Cancels the record's workflow with a fixed comment. On success it posts the same two events
     * as completeTask but closes the screen instead of reloading it.
     */
    private void callProcess() {
        Map<String, Object> subParams = new HashMap<>();
        subParams.put("pdid", mReceiptManagementModel.getSY_PDID());
        subParams.put("piid", mReceiptManagementModel.getSY_PIID());
        subParams.put("beanId", mReceiptManagementModel.getNYYWXT_SHTJ_ID());
        subParams.put("submitComments", "我要撤销流程");
        ApiService.createUserService()
                .callProcess(subParams)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        ToastUtils.showShortToast(ReceiptManagementDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(ReceiptManagementDetailActivity.this, "撤销成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_cooperation"));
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
