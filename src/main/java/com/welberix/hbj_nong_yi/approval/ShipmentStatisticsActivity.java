/*
 * Shows one receipt record, keyed by the purchase_id extra, with two editable child lists, and
 * drives the record's approval workflow. onInit loads the record through getDetail. getDetail
 * stores it both as a model and as the raw map that later saves send back, then fetches the
 * workflow buttons and both child lists. Saving or submitting updates the record first, then list
 * one, then list two, and each step starts the next only on success. Save then closes the screen,
 * while submit goes on to pick the next task and its assignee and completes the task.
 */
package com.welberix.hbj_nong_yi.approval;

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
import com.welberix.hbj_nong_yi.adapter.ShipmentStatisticsOneAdapter;
import com.welberix.hbj_nong_yi.adapter.ShipmentStatisticsTwoAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.ReceiptManagementModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.ShipmentStatisticsOneModel;
import com.welberix.hbj_nong_yi.bean.ShipmentStatisticsTwoModel;
import com.welberix.hbj_nong_yi.purchase.ReceiptManagementDetailActivity;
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
 * Also handles clicks for the back icon, the right-hand text and both add buttons; all four are
 * routed through onClick.
 */
public class ShipmentStatisticsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private RecyclerView mRecyclerViewOne;
    private RecyclerView mRecyclerViewTwo;
    private ShipmentStatisticsOneAdapter mShipmentStatisticsOneAdapter;
    private ShipmentStatisticsTwoAdapter mShipmentStatisticsTwoAdapter;
    private TextView mTvAddOne;
    private TextView mTvAddTwo;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    /**
     * Primary key of the record, read from the purchase_id extra. It stays null when the intent
     * has no extras and is then sent as-is in pkValue and in both list queries.
     */
    private String mPurchaseId;
    /**
     * Starts empty and is replaced by each getDetail response. createApply adds the func, table
     * and code-generation keys to it and posts it, so every field the server returned is sent back
     * with the update.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Set by getDetail before it calls loadWfInfo. The urge and review dialogs read its workflow
     * ids, and their buttons only exist after loadWfInfo has filled the grid.
     */
    private ReceiptManagementModel mReceiptManagementModel;
    /**
     * Workflow state from loadWfInfo. Its task id and task names fill the completeTask requests
     * built by both review dialog flows.
     */
    private AuditInfoModel auditInfoModel;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shipment_statistics;
    }

    @Override
    protected void onInit() {
        // Views must be bound before the heading and right-hand text are set below.
        initView();
        mTvHeading.setText("收货统计");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPurchaseId = bundle.getString("purchase_id");
        }
        // The right-hand text opens the pending-review details with the same extras; see onClick.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");

        // Both adapters must exist before getDetail runs, because its callbacks fill and read
        // them.
        setRecycle();
        getDetail();
    }

    /**
     * Sets up both lists with the same delete rule. A row with no server id is removed from the
     * adapter at once. A stored row is removed only after doRemove's server call succeeds.
     */
    private void setRecycle() {
        mRecyclerViewOne.setLayoutManager(new LinearLayoutManager(this));
        mShipmentStatisticsOneAdapter = new ShipmentStatisticsOneAdapter(this);
        mShipmentStatisticsOneAdapter.setOnDeleteClickListener(new ShipmentStatisticsOneAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // position indexes the adapter's items as they are at the moment of the click.
                ShipmentStatisticsOneModel shipmentStatisticsOneModel = mShipmentStatisticsOneAdapter.getItems().get(position);
                // A row without a server id exists only in the adapter, so it is dropped locally.
                // A stored row is deleted on the server, and then dropped from the adapter.
                if (TextUtils.isEmpty(shipmentStatisticsOneModel.getNYYWXT_ZZFHTJB_ID())) {
                    mShipmentStatisticsOneAdapter.remove(position);
                } else {
                    // type 1 tells doRemove to look for the deleted id in list one once the server
                    // confirms.
                    doRemove(shipmentStatisticsOneModel.getNYYWXT_ZZFHTJB_ID(), "NYYWXT_ZZFHTJB", 1);
                }
            }
        });
        mRecyclerViewOne.setAdapter(mShipmentStatisticsOneAdapter);
        mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(this));
        mShipmentStatisticsTwoAdapter = new ShipmentStatisticsTwoAdapter(this);
        mShipmentStatisticsTwoAdapter.setOnDeleteClickListener(new ShipmentStatisticsTwoAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                ShipmentStatisticsTwoModel shipmentStatisticsTwoModel = mShipmentStatisticsTwoAdapter.getItems().get(position);
                // Same rule as list one: an empty id means the row was added locally and never
                // saved.
                if (TextUtils.isEmpty(shipmentStatisticsTwoModel.getNYYWXT_NZFHTJB_ID())) {
                    mShipmentStatisticsTwoAdapter.remove(position);
                } else {
                    // type 2 makes doRemove search list two for the id after success.
                    doRemove(shipmentStatisticsTwoModel.getNYYWXT_NZFHTJB_ID(), "NYYWXT_FLFHTJB", 2);
                }
            }
        });
        mRecyclerViewTwo.setAdapter(mShipmentStatisticsTwoAdapter);
    }

    /**
     * Fetches the record by primary key. The same response is parsed twice: once as a typed model
     * for reading workflow fields, and once as a raw map that createApply sends back. It runs
     * again after a reject, return or withdraw succeeds, which reloads the buttons and both lists.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_SHTJ");
        map.put("pkValue", mPurchaseId);
        ApiService.createUserService()
                .getInfoById(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // Serializing and parsing again turns the untyped response into the model.
                        // loadWfInfo is started only after this assignment because the button
                        // handlers read the model.
                        mReceiptManagementModel = gson.fromJson(gson.toJson(o), ReceiptManagementModel.class);
                        loadWfInfo();

                        // Replaces any keys createApply put in the previous map. The raw map keeps
                        // every field of the response, not only those the model declares.
                        mRequestMap = gson.fromJson(gson.toJson(o), Map.class);
                        // Both list loads run independently, and each fills its own adapter when
                        // its response arrives.
                        getShipmentStatisticsOne();
                        getShipmentStatisticsTwo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 加载 NYYWXT_ZZFHTJB 列表
     */
    private void getShipmentStatisticsOne() {
        // Loads the child rows of list one whose ZZFHTJB_WJ field matches mPurchaseId.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZZFHTJB");
        map.put("funcCode", "NYYWXT_ZZFHTJB");
        map.put("page", 1);
        map.put("start", 0);
        // page 1, start 0 and limit -1 are the only paging values sent. One response fills the
        // list and no further pages are requested.
        map.put("limit", -1);
        String json = CommonUtil.parseJsonData(ShipmentStatisticsActivity.this, "agricultural_material.json");
        // The asset template is filled, in order, with the foreign-key field name and the parent
        // id. For list one these are ZZFHTJB_WJ and mPurchaseId.
        String query = String.format(Locale.getDefault(), json, "ZZFHTJB_WJ", mPurchaseId);
        map.put("j_query", query);
        ApiService.createUserService().loadData(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel orderModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The rows field of the generic result is converted to typed models by
                        // serializing it and parsing it again with a list type token.
                        List<ShipmentStatisticsOneModel> dataModelList = gson.fromJson(gson.toJson(orderModel.rows), new TypeToken<ArrayList<ShipmentStatisticsOneModel>>() {
                        }.getType());
                        mShipmentStatisticsOneAdapter.addAll(dataModelList, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 加载 NYYWXT_FLFHTJB 列表
     */
    private void getShipmentStatisticsTwo() {
        // Same query as list one, but on table NYYWXT_FLFHTJB and filtered by FLFHTJB_WJ.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_FLFHTJB");
        map.put("funcCode", "NYYWXT_FLFHTJB");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        String json = CommonUtil.parseJsonData(ShipmentStatisticsActivity.this, "agricultural_material.json");
        String query = String.format(Locale.getDefault(), json, "FLFHTJB_WJ", mPurchaseId);
        map.put("j_query", query);
        ApiService.createUserService().loadData(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel orderModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // Converted like list one, into list-two models.
                        List<ShipmentStatisticsTwoModel> dataModelList = gson.fromJson(gson.toJson(orderModel.rows), new TypeToken<ArrayList<ShipmentStatisticsTwoModel>>() {
                        }.getType());
                        mShipmentStatisticsTwoAdapter.addAll(dataModelList, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Binds the views and sends back, right-hand text and both add buttons to onClick. The button
     * grid gets its item listener later, in loadWfInfo.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        mTvAddOne = findViewById(R.id.tv_add_one);
        mTvAddTwo = findViewById(R.id.tv_add_two);
        mTvAddOne.setOnClickListener(this);
        mTvAddTwo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                // Forwards the same extras, so the details screen receives the same purchase_id.
                startActivity(ReceiptManagementDetailActivity.class, getIntent().getExtras());
                break;
            case R.id.tv_add_one:
                // A blank model has an empty server id. It is therefore saved later with doSave
                // and can be deleted locally without a request.
                mShipmentStatisticsOneAdapter.add(new ShipmentStatisticsOneModel());
                break;
            case R.id.tv_add_two:
                // Same as list one: a blank row that exists only in the adapter until the next
                // save.
                mShipmentStatisticsTwoAdapter.add(new ShipmentStatisticsTwoModel());
                break;
            default:
                break;
        }
    }

    /**
     * Requests the workflow state of the record and turns its button keys into the grid. A save
     * entry is inserted at index 0 of the returned key list.
     */
    private void loadWfInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_SHTJ");
        map.put("pkValue", mPurchaseId);
        ApiService.createUserService().loadWfInfo(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            List<String> nextTaskUsers = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(nextTaskUsers)) {
                                // The grid label for save is matched by its text in
                                // mOnItemClickListener, so the two strings must stay equal. For
                                // example, keys [wfSubmitBtn, wfPromptBtn] become three buttons
                                // with save first.
                                nextTaskUsers.add(0, "保存");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(ShipmentStatisticsActivity.this, nextTaskUsers);
                                // One column per button keeps all buttons on a single row.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                // With no workflow buttons, save is not offered either.
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            // On an unsuccessful result only a toast appears, and the grid keeps
                            // whatever it showed before.
                            ToastUtils.showShortToast(ShipmentStatisticsActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps each button key to an action. Submit and save both go through createApply, with 2 and
     * 1. Reject, return and withdraw open the review dialog with their own submit type. Urge opens
     * the reminder dialog. Keys not listed do nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);
            // Items that are not strings are ignored.
            if (object instanceof String) {
                String btnKey = (String) object;
                switch (btnKey) {
                    case "wfSubmitBtn": // 提交
                        createApply(2);
                        break;
                    case "wfRejectBtn": // 驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn": // 退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfBackBtn": // 取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfPromptBtn": // 催办
                        urge();
                        break;
                    case "保存":
                        createApply(1);
                        break;
                }
            }
        }
    };

    /**
     * Saves the parent record and then chains the child-list saves. type 1 is save: after the last
     * save it posts the approval event and closes. type 2 is submit: after the last save it
     * continues to getTaskNext. An empty list is skipped in the chain.
     */
    private void createApply(int type) {
        mRequestMap.put("funcCode", "NYYWXT_SHTJ");
        mRequestMap.put("tableCode", "NYYWXT_SHTJ");
        // Code-generation settings sent with every update of this record. Nothing in this class
        // reads them back.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"SHTJ_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYYWXTSHGL\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"mVrPmag9tCIwXLE4cTy\",\"funcCode\":\"NYYWXT_SHTJ\",\"funcName\":\"\\u6536\\u8d27\\u7ba1\\u7406\",\"tableCode\":\"NYYWXT_SHTJ\"}]");
        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(ShipmentStatisticsActivity.this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(ShipmentStatisticsActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            // The saved record supplies NYYWXT_SHTJ_ID as the foreign key for
                            // child rows, and the workflow ids that getTaskNext and
                            // loadTaskAssgine use.
                            ReceiptManagementModel detailModel = gson.fromJson(gson.toJson(resultModel.obj), ReceiptManagementModel.class);
                            // Lists are saved one after another. If list one has rows, its save
                            // starts list two when that has rows too. List two is saved alone only
                            // when list one is empty.
                            if (mShipmentStatisticsOneAdapter.getItemCount() > 0) {
                                doInsertUpdateOneList(type, detailModel);
                            } else if (mShipmentStatisticsTwoAdapter.getItemCount() > 0) {
                                doInsertUpdateListTwo(type, detailModel);
                            } else {
                                // No child rows to save, so the final step of the chain runs here
                                // directly.
                                if (type == 1) {
                                    // The approval event goes to any EventBus subscribers before
                                    // this screen closes.
                                    EventBus.getDefault().post(new MessageEvent("approval"));
                                    finish();
                                } else {
                                    getTaskNext(detailModel);
                                }
                            }
                        } else {
                            // On failure the server message is shown when present, and nothing
                            // else changes, so the user can press the button again.
                            if (!TextUtils.isEmpty(resultModel.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Asks RequestUtil for the step after the record's current task in workflow 14, then loads
     * assignees for that step. Only the next task name from the callback is used.
     */
    private void getTaskNext(final ReceiptManagementModel detailModel) {
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_14.getKey(),
                detailModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String processKey, String nextTaskName, String nextTaskUser, String nextTaskRole, String nextTaskType) {
                        loadTaskAssgine(detailModel, nextTaskName);
                    }
                });
    }

    /**
     * Shows a dialog naming the previous approvers. On confirm it sends a reminder for this
     * process instance with the remark the user typed. Recipient names and ids come from the
     * record's SY_PREAPPROVUSERNAMES and SY_PREAPPROVUSERS fields.
     */
    private void urge() {
        new UrgeUserDialog(this)
                .builder()
                .setPeopleTxt(mReceiptManagementModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String users, String remark) {
                        Map<String, Object> requestMap = new HashMap<>();
                        requestMap.put("pdid", mReceiptManagementModel.getSY_PDID());
                        requestMap.put("piid", mReceiptManagementModel.getSY_PIID());
                        // Two channels are requested in one comma-separated value.
                        requestMap.put("promptType", "DWR,EMAIL");
                        requestMap.put("promptContext", remark);
                        requestMap.put("userNames", mReceiptManagementModel.getSY_PREAPPROVUSERNAMES());
                        requestMap.put("userIds", mReceiptManagementModel.getSY_PREAPPROVUSERS());
                        doPrompt(requestMap);
                    }
                })
                .show();
    }

    /**
     * On a successful result, the response's obj is shown as text. On an unsuccessful result, no
     * toast is shown here.
     */
    private void doPrompt(Map<String, Object> requestMap) {
        ApiService.createUserService().doPrompt(requestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(ShipmentStatisticsActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Shared by reject, return and withdraw. type becomes submitType (to_reject, to_rollback or
     * to_withdraw), title labels the dialog, and trueTxt is shown with the current task name.
     * Process ids are captured when the dialog opens; task id, task name and comment are added
     * only when the user confirms.
     */
    private void returnOrRetrieveDialog(final String type, String title, String trueTxt) {
        final Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", mReceiptManagementModel.getSY_PDID());
        requestMap.put("piid", mReceiptManagementModel.getSY_PIID());
        requestMap.put("beanId", mReceiptManagementModel.getNYYWXT_SHTJ_ID());
        new ReviewProcessDialog(ShipmentStatisticsActivity.this)
                .builder()
                .setConfig(title)
                .setReturnData(auditInfoModel.getObj().getTaskName(), trueTxt)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String targetTaskName, String comment) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", comment);
                        requestMap.put("submitType", type);
                        // type 2 makes completeTask reload the record instead of closing the
                        // screen.
                        completeTask(requestMap, 2);
                    }
                })
                .show();
    }

    /**
     * Fetches candidate assignees for the step named targetName, starting from the saved record's
     * current task. It then opens the review dialog with this request map, and the dialog's
     * confirm callback fills in the rest.
     */
    private void loadTaskAssgine(ReceiptManagementModel item, final String targetName) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("taskId", item.getSY_CURRENTTASK());
        requestMap.put("pdid", item.getSY_PDID());
        requestMap.put("piid", item.getSY_PIID());
        requestMap.put("beanId", item.getNYYWXT_SHTJ_ID());
        requestMap.put("targerTaskName", targetName);
        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The response is parsed as a list of assignee entries and passed on
                        // together with the request map.
                        reviewProcessDialog(gson.fromJson(gson.toJson(o), new TypeToken<ArrayList<ReviewProcessModel>>() {
                        }.getType()), requestMap);
                    }
                });
    }

    /**
     * Only the first assignee entry is offered, and the dialog gets null when the list is empty.
     * On confirm, the task id and task names come from auditInfoModel, not from the saved record.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModels, final Map<String, Object> requestMap) {
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModels)) {
            reviewProcessModel = reviewProcessModels.get(0);
        }
        new ReviewProcessDialog(this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(final Map<String, Object> params, String targetName, String comment) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", comment);
                        // Dialog params are added after the fixed keys, so a param with the same
                        // key replaces them. submitType is put last, so it stays to_submit
                        // whatever the params hold.
                        requestMap.putAll(params);
                        requestMap.put("submitType", "to_submit");
                        // 提交任务
                        completeTask(requestMap, 1);
                    }
                })
                .show();

    }

    /**
     * type 1 is the submit path: on success it shows a review-success toast and closes. type 2 is
     * the reject, return and withdraw path: it shows a generic success toast and reloads the
     * record so the buttons match the new task. Both post the approval event.
     */
    private void completeTask(Map<String, Object> requestMap, final int type) {
        ApiService.createUserService().completeTask(requestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The server message is shown first in every outcome, failures included.
                        ToastUtils.showShortToast(ShipmentStatisticsActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(ShipmentStatisticsActivity.this, type == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (type == 1) {
                                finish();
                            } else {
                                getDetail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Deletes one stored row by id, then removes it locally by searching for that id rather than
     * using the clicked position. Rows may be added or removed locally while the request runs,
     * which shifts positions.
     */
    private void doRemove(String ids, String tableCode, final int type) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("ids", ids);
        requestMap.put("tableCode", tableCode);
        ApiService.createUserService().doRemove(requestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            // type picks which list loses the deleted row: 1 for
                            // NYYWXT_ZZFHTJB, otherwise NYYWXT_FLFHTJB. Other unsaved rows stay.
                            if (type == 1) {
                                List<ShipmentStatisticsOneModel> items = mShipmentStatisticsOneAdapter.getItems();
                                // Stops at the first row with a matching id. If none matches, the
                                // adapter is left unchanged.
                                for (int i = 0; i < items.size(); i++) {
                                    if (ids.equals(items.get(i).getNYYWXT_ZZFHTJB_ID())) {
                                        mShipmentStatisticsOneAdapter.remove(i);
                                        break;
                                    }
                                }
                            } else {
                                List<ShipmentStatisticsTwoModel> items = mShipmentStatisticsTwoAdapter.getItems();
                                for (int i = 0; i < items.size(); i++) {
                                    if (ids.equals(items.get(i).getNYYWXT_NZFHTJB_ID())) {
                                        mShipmentStatisticsTwoAdapter.remove(i);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // On failure the row stays in the list and only the server message, if
                            // any, is shown.
                            if (!TextUtils.isEmpty(resultModel.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 添加、修改（NYYWXT_ZZFHTJB）
     */
    private void doInsertUpdateOneList(final int type, final ReceiptManagementModel detailModel) {
        // Sends every row of list one, each linked to the saved record's id. A null map would mean
        // list one is empty; then nothing further runs, list two included.
        Map<String, Object> requestMap = getOneRequestMap(detailModel.getNYYWXT_SHTJ_ID());
        if (requestMap != null) {
            ApiService.createUserService().doInsertUpdateList(requestMap)
                    .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object o) {
                            Gson gson = new Gson();
                            ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                            if (resultModel.success) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                                // On submit the list is reloaded from the server, so rows sent
                                // with doSave come back with their stored ids. On save the screen
                                // closes below, so no reload is done.
                                if (type != 1) {
                                    getShipmentStatisticsOne();
                                }
                                // Continues the chain with list two when it has rows. Otherwise
                                // this is the last save, and the final step for save or submit
                                // runs here.
                                if (mShipmentStatisticsTwoAdapter.getItemCount() > 0) {
                                    doInsertUpdateListTwo(type, detailModel);
                                } else {
                                    if (type == 1) {
                                        EventBus.getDefault().post(new MessageEvent("approval"));
                                        finish();
                                    } else {
                                        getTaskNext(detailModel);
                                    }
                                }
                            } else {
                                // A failure stops the chain: list two is not saved and the task is
                                // not advanced.
                                if (!TextUtils.isEmpty(resultModel.message)) {
                                    ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                                }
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
     * Builds one batch payload for list one. Each row becomes a map of the login user's fields
     * plus the row's columns, and the list is serialized into strData as a JSON array. Example:
     * rows [stored id A, new] give [doUpdate with NYYWXT_ZZFHTJB_ID A, doSave with SY_ORDERINDEX
     * 2]. Returns null for an empty list.
     */
    private Map<String, Object> getOneRequestMap(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZZFHTJB");
        List<ShipmentStatisticsOneModel> shipmentList = mShipmentStatisticsOneAdapter.getItems();
        List<Map<String, Object>> list = new ArrayList<>();
        if (!CommonUtil.isEmpty(shipmentList)) {
            Map<String, Object> userMap;
            ShipmentStatisticsOneModel shipmentStatisticsModel;
            for (int i = 0; i < shipmentList.size(); i++) {
                shipmentStatisticsModel = shipmentList.get(i);
                userMap = new HashMap<>();
                // User fields go in first, so a row column with the same key, put afterwards,
                // wins.
                userMap.putAll(LoginUtils.getInstance().getUserMap());
                // Every row is linked to the parent through the id passed in, not through
                // mPurchaseId.
                userMap.put("ZZFHTJB_WJ", id);
                userMap.put("ZZFHTJB_BZ", CommonUtil.getExmString(shipmentStatisticsModel.getZZFHTJB_BZ()));
                userMap.put("ZZFHTJB_HJ", CommonUtil.getExmString(shipmentStatisticsModel.getZZFHTJB_HJ()));
                userMap.put("ZZFHTJB_PZMC", CommonUtil.getExmString(shipmentStatisticsModel.getZZFHTJB_PZMC()));
                userMap.put("ZZFHTJB_SHDW", CommonUtil.getExmString(shipmentStatisticsModel.getZZFHTJB_SHDW()));
                userMap.put("ZZFHTJB_SHR", CommonUtil.getExmString(shipmentStatisticsModel.getZZFHTJB_SHR()));
                userMap.put("ZZFHTJB_SHRDH", CommonUtil.getExmString(shipmentStatisticsModel.getZZFHTJB_SHRDH()));
                userMap.put("ZZFHTJB_SJ", CommonUtil.getExmString(shipmentStatisticsModel.getZZFHTJB_SJ()));
                userMap.put("ZZFHTJB_TC", CommonUtil.getExmString(shipmentStatisticsModel.getZZFHTJB_TC()));
                userMap.put("ZZFHTJB_YL", CommonUtil.getExmString(shipmentStatisticsModel.getZZFHTJB_YL()));
                userMap.put("ZZFHTJB_ZXBZ", CommonUtil.getExmString(shipmentStatisticsModel.getZZFHTJB_ZXBZ()));
                userMap.put("ZZFHTJB_ZYL", CommonUtil.getExmString(shipmentStatisticsModel.getZZFHTJB_ZYL()));
                // Same rule as delete: an empty id marks a row not yet stored.
                if (!TextUtils.isEmpty(shipmentStatisticsModel.getNYYWXT_ZZFHTJB_ID())) {
                    userMap.put("__action__", "doUpdate");
                    userMap.put("NYYWXT_ZZFHTJB_ID", shipmentStatisticsModel.getNYYWXT_ZZFHTJB_ID());
                } else {
                    // The order index counts every row before it, stored ones included, so a new
                    // third row gets 3.
                    userMap.put("SY_ORDERINDEX", i + 1);
                    userMap.put("__action__", "doSave");
                }
                list.add(userMap);
            }
        } else {
            return null;
        }
        map.put("strData", new Gson().toJson(list));
        return map;
    }

    /**
     * 添加、修改（NYYWXT_FLFHTJB）
     */
    private void doInsertUpdateListTwo(final int type, final ReceiptManagementModel detailModel) {
        // Last step of the save chain. Unlike list one, it checks no other list before closing or
        // calling getTaskNext.
        Map<String, Object> requestMap = getRequestMapTwo(detailModel.getNYYWXT_SHTJ_ID());
        if (requestMap != null) {
            ApiService.createUserService().doInsertUpdateList(requestMap)
                    .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object o) {
                            Gson gson = new Gson();
                            ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                            if (resultModel.success) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                                // As with list one, only the submit path reloads the rows.
                                if (type != 1) {
                                    getShipmentStatisticsTwo();
                                }
                                if (type == 1) {
                                    EventBus.getDefault().post(new MessageEvent("approval"));
                                    finish();
                                } else {
                                    getTaskNext(detailModel);
                                }
                            } else {
                                // A failure ends the chain here, and the screen stays open.
                                if (!TextUtils.isEmpty(resultModel.message)) {
                                    ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                                }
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
     * Same payload shape as getOneRequestMap, with FLFHTJB columns, FLFHTJB_WJ as the foreign key
     * and NYYWXT_NZFHTJB_ID as the row id.
     */
    private Map<String, Object> getRequestMapTwo(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_FLFHTJB");
        List<ShipmentStatisticsTwoModel> shipmentList = mShipmentStatisticsTwoAdapter.getItems();
        List<Map<String, Object>> list = new ArrayList<>();
        if (!CommonUtil.isEmpty(shipmentList)) {
            Map<String, Object> userMap;
            ShipmentStatisticsTwoModel shipmentStatisticsModel;
            for (int i = 0; i < shipmentList.size(); i++) {
                shipmentStatisticsModel = shipmentList.get(i);
                userMap = new HashMap<>();
                userMap.putAll(LoginUtils.getInstance().getUserMap());
                userMap.put("FLFHTJB_WJ", id);
                userMap.put("FLFHTJB_BZ", CommonUtil.getExmString(shipmentStatisticsModel.getFLFHTJB_BZ()));
                userMap.put("FLFHTJB_CPMC", CommonUtil.getExmString(shipmentStatisticsModel.getFLFHTJB_CPMC()));
                userMap.put("FLFHTJB_GG", CommonUtil.getExmString(shipmentStatisticsModel.getFLFHTJB_GG()));
                userMap.put("FLFHTJB_HJ", CommonUtil.getExmString(shipmentStatisticsModel.getFLFHTJB_HJ()));
                userMap.put("FLFHTJB_JSZB", CommonUtil.getExmString(shipmentStatisticsModel.getFLFHTJB_JSZB()));
                userMap.put("FLFHTJB_LXDH", CommonUtil.getExmString(shipmentStatisticsModel.getFLFHTJB_LXDH()));
                userMap.put("FLFHTJB_LXR", CommonUtil.getExmString(shipmentStatisticsModel.getFLFHTJB_LXR()));
                userMap.put("FLFHTJB_SHDW", CommonUtil.getExmString(shipmentStatisticsModel.getFLFHTJB_SHDW()));
                userMap.put("FLFHTJB_SJ", CommonUtil.getExmString(shipmentStatisticsModel.getFLFHTJB_SJ()));
                userMap.put("FLFHTJB_TC", CommonUtil.getExmString(shipmentStatisticsModel.getFLFHTJB_TC()));
                userMap.put("FLFHTJB_YL", CommonUtil.getExmString(shipmentStatisticsModel.getFLFHTJB_YL()));
                userMap.put("FLFHTJB_ZYL", CommonUtil.getExmString(shipmentStatisticsModel.getFLFHTJB_ZYL()));
                // A row with an id updates the stored entry; a row without one is created.
                if (!TextUtils.isEmpty(shipmentStatisticsModel.getNYYWXT_NZFHTJB_ID())) {
                    userMap.put("__action__", "doUpdate");
                    userMap.put("NYYWXT_NZFHTJB_ID", shipmentStatisticsModel.getNYYWXT_NZFHTJB_ID());
                } else {
                    // As in list one, the index is the 1-based position among all rows.
                    userMap.put("SY_ORDERINDEX", i + 1);
                    userMap.put("__action__", "doSave");
                }
                list.add(userMap);
            }
        } else {
            return null;
        }
        map.put("strData", new Gson().toJson(list));
        return map;
    }
}
