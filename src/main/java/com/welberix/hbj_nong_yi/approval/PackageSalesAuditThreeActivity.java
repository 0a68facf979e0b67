/*
 * Shows one NYYWXT_TCXS record for a finance review step and lets the user edit its two totals and
 * a list of NYYWXT_CG_ZJXQJHB rows, then save, submit, urge, reject, return or withdraw. Loading
 * runs from getDetail, which starts loadWfInfo and loadOtherFour. Saving runs from getCreateData
 * to doInsertUpdateFourList, then to getTaskNext, loadTaskAssgine, reviewProcessDialog and
 * completeTask. mPackageSalesModel, mRequestMap and auditInfoModel are filled by network callbacks
 * and read by the button handlers. The button grid is filled only after both models are set, so no
 * button can run before they exist.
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
import com.welberix.hbj_nong_yi.bean.PackageSalesModel;
import com.welberix.hbj_nong_yi.bean.PurchaseFourModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.takeover.PackageSalesDetailActivity;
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
 * 3.套餐销售
 */
public class PackageSalesAuditThreeActivity extends BaseActivity implements View.OnClickListener {

    //返回
    private ImageView mIvBack;
    //标题
    private MediumBoldTextView mTvHeading;
    //总计划金额
    private EditText mEtTotalPlannedAmount;
    //总实得金额
    private EditText mEtTotalApprovedAmount;

    //添加
    private TextView mTvAddFour;
    /**
     * Holds the NYYWXT_CG_ZJXQJHB rows through mPurchaseFourAdapter; initView sets its layout
     * manager and adapter.
     */
    private RecyclerView mRecyclerViewAddFour;
    //gridview
    private DemoGridView mGvButton;
    //查看明细
    private TextView mTxtRight;

    //详情
    private PackageSalesModel mPackageSalesModel;
    //先带入参数
    private Map<String, Object> mRequestMap = new HashMap<>();
    //财务/物资-资金需求计划保存
    private PurchaseFourAdapter mPurchaseFourAdapter;
    private LinearLayout mLayoutButton;
    //详情相关
    private AuditInfoModel auditInfoModel;

    /**
     * Primary key of the NYYWXT_TCXS record, read from the "takeover_id" extra in onInit. It stays
     * null when the activity starts without extras. Every request that sends pkValue or the
     * j_query filter uses it.
     */
    private String mTakeoverId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_package_sales_audit_three;
    }

    @Override
    protected void onInit() {
        // initView must run first, because the lines below and every network callback write into
        // the views it looks up.
        initView();
        mTvHeading.setText("财务审核");
        // The same extras are later passed on unchanged to PackageSalesDetailActivity in onClick.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTakeoverId = bundle.getString("takeover_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        // Starts the load chain. getDetail's callback fills the models and then starts loadWfInfo
        // and loadOtherFour.
        getDetail();
    }

    /**
     * Fetches the record by mTakeoverId. It also reruns after a successful reject, return or
     * withdraw, so each run overwrites mPackageSalesModel, mRequestMap and both totals, and
     * rebuilds the buttons and the rows.
     */
    private void getDetail() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("tableCode", "NYYWXT_TCXS");
        paramsMap.put("pkValue", mTakeoverId);
        ApiService.createUserService().getInfoById(paramsMap)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))//View生命周期管理
                .compose(applySchedulers())//线程管理 统一设置订阅者DisposableObserver的回调方法执行的线程
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // The response arrives as an untyped Object, so it is turned back into
                        // JSON and parsed again into the wanted type. Every callback here uses the
                        // same round trip.
                        Gson gson = new Gson();
                        mPackageSalesModel = gson.fromJson(gson.toJson(o), PackageSalesModel.class);
                        //环节数据
                        loadWfInfo();

                        //挂接带入使用
                        mRequestMap = gson.fromJson(gson.toJson(o), Map.class);
                        //总计
                        mEtTotalPlannedAmount.setText(mPackageSalesModel.getTCXS_JHJEZJ());
                        mEtTotalApprovedAmount.setText(mPackageSalesModel.getTCXS_SDJEZJ());
                        //获取其他四相关信息
                        loadOtherFour();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads every NYYWXT_CG_ZJXQJHB row whose ZJXQJHB_WJ matches this record. The filter is a
     * template that CommonUtil.parseJsonData reads from agricultural_material.json.
     */
    private void loadOtherFour() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("tableCode", "NYYWXT_CG_ZJXQJHB");
        paramsMap.put("funcCode", "NYYWXT_CG_ZJXQJHB");
        paramsMap.put("page", 1);
        paramsMap.put("start", 0);
        paramsMap.put("limit", -1);
        String response = CommonUtil.parseJsonData(this, "agricultural_material.json");
        // The template is formatted with two arguments, in order: the column name ZJXQJHB_WJ and
        // the record id. It therefore needs two matching format specifiers.
        paramsMap.put("j_query", String.format(Locale.getDefault(), response,
                "ZJXQJHB_WJ", mTakeoverId));
        ApiService.createUserService().loadData(paramsMap)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))//View生命周期管理
                .compose(applySchedulers())//线程管理 统一设置订阅者DisposableObserver的回调方法执行的线程
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The rows sit in result.rows. They are serialised again and parsed with a
                        // TypeToken, because a generic list type cannot be given as a plain Class.
                        ResultModel result = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ArrayList<PurchaseFourModel> list = new Gson()
                                .fromJson(gson.toJson(result.rows),
                                        new TypeToken<ArrayList<PurchaseFourModel>>() {
                                        }.getType());
                        //赋值信息
                        mPurchaseFourAdapter.addAll(list, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Looks up the views, routes the back, add and detail clicks to onClick, and wires the row
     * adapter with its delete handling.
     */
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
        //财务/物资-资金需求计划保存
        mRecyclerViewAddFour.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseFourAdapter = new PurchaseFourAdapter(this);
        // Called by the adapter with the position of the row whose delete control was used.
        mPurchaseFourAdapter.setOnDeleteClickListener(new PurchaseFourAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // The row is read before anything else, because its server id decides between a
                // local removal and a server delete.
                PurchaseFourModel techPurchaseThreeModel = mPurchaseFourAdapter.getItems().get(position);
                // A row without a server id exists only on screen, so it is dropped locally. A
                // saved row is deleted on the server and dropped from the list once that
                // succeeds.
                if (TextUtils.isEmpty(techPurchaseThreeModel.getNYYWXT_CG_ZJXQJHB_ID())) {
                    mPurchaseFourAdapter.remove(position);
                } else {
                    doRemove(techPurchaseThreeModel.getNYYWXT_CG_ZJXQJHB_ID(), "NYYWXT_CG_ZJXQJHB", 4);
                }
            }
        });
        mRecyclerViewAddFour.setAdapter(mPurchaseFourAdapter);
    }

    /**
     * Dispatches by view id. Ids that are not handled here are ignored.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.tv_add_four) {
            // The new row has no NYYWXT_CG_ZJXQJHB_ID. getFourRequestMap therefore sends it as
            // doSave, and deleting it before a save only removes it from the screen.
            mPurchaseFourAdapter.add(new PurchaseFourModel());
        } else if (i == R.id.txt_right) {
            startActivity(PackageSalesDetailActivity.class, getIntent().getExtras());
        }
    }

    /**
     * 环节数据
     */
    private void loadWfInfo() {
        // Loads the workflow state of the record into auditInfoModel and builds the button grid
        // from the button codes it returns.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("tableCode", "NYYWXT_TCXS");
        paramsMap.put("pkValue", mTakeoverId);
        ApiService.createUserService().loadWfInfo(paramsMap)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))//View生命周期管理
                .compose(applySchedulers())//线程管理 统一设置订阅者DisposableObserver的回调方法执行的线程
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        // When the response reports failure, only a toast is shown and the grid
                        // keeps whatever adapter it had before.
                        if (auditInfoModel.isSuccess()) {
                            //状态值信息
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            // The save entry is added only when the server sends at least one
                            // workflow button. Otherwise the grid is cleared and no button shows,
                            // save included.
                            if (!CommonUtil.isEmpty(btns)) {
                                // Inserting at index 0 puts save first. This changes the list
                                // inside auditInfoModel itself, so that list also holds "保存"
                                // afterwards.
                                btns.add(0, "保存");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(PackageSalesAuditThreeActivity.this, btns);
                                // One column per entry keeps all buttons in a single row. For
                                // example, three server codes plus save give four columns.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(PackageSalesAuditThreeActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 提取共有参数
     */
    private void getCreateData(int type) {
        // Saves the header record. type 1 comes from the save button and type 2 from submit. The
        // body is mRequestMap, so it holds the record as last loaded plus the keys set here.
        mRequestMap.put("funcCode", "NYYWXT_TCXS");
        mRequestMap.put("tableCode", "NYYWXT_TCXS");
        // A fixed configuration string sent with every update of this table, next to funcCode and
        // tableCode.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"TCXS_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYTCXS\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"oWPyolTSGnG36RHvaFc\",\"funcCode\":\"NYYWXT_TCXS\",\"funcName\":\"\\u5957\\u9910\\u9500\\u552e\",\"tableCode\":\"NYYWXT_TCXS\"}]");
        // The totals are sent as trimmed text, and an empty field is sent as an empty string.
        mRequestMap.put("TCXS_JHJEZJ", mEtTotalPlannedAmount.getText().toString().trim());
        mRequestMap.put("TCXS_SDJEZJ", mEtTotalApprovedAmount.getText().toString().trim());
        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))//View生命周期管理
                .compose(applySchedulers())//线程管理 统一设置订阅者DisposableObserver的回调方法执行的线程
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel authenticationModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (authenticationModel.success) {
                            //详情
                            PackageSalesModel detailModel = gson.fromJson(gson.toJson(authenticationModel.obj), PackageSalesModel.class);
                            // Listeners of "approval" are told once the header is saved, even if
                            // the row save or the workflow step fails later.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            //财务/物资-资金需求计划
                            if (mPurchaseFourAdapter.getItemCount() > 0) {
                                doInsertUpdateFourList(detailModel, type);
                            } else {
                                if (type == 1) {
                                    finish();
                                } else {
                                    getTaskNext(detailModel);
                                }
                            }
                        } else if (!TextUtils.isEmpty(authenticationModel.message)) {
                            // On failure the server message is shown only when one is present.
                            // Nothing else happens, and the screen stays open.
                            ToastUtils.showShortToast(BCApplication.getApplication(), authenticationModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Asks RequestUtil for the next step of workflow 29 from the record's current task. Only
     * targetTaskName and nextState are used. They go to loadTaskAssgine, which chooses between the
     * end-of-flow dialog and an assignee lookup.
     */
    private void getTaskNext(PackageSalesModel detailModel) {
        RequestUtil.getInstance().getProcessNextOne(PackageSalesAuditThreeActivity.this,
                WorkflowNum.workflowNum_29.getKey(),
                detailModel.getSY_CURRENTTASK(), "", "",
                new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String taskId, String targetTaskName,
                                          String nextUserIds, String messages, String nextState) {
                        loadTaskAssgine(detailModel, targetTaskName, nextState);
                    }
                });
    }


    /**
     * 1.催办
     */
    private void urge() {
        // Shows the urge dialog with the pending approvers' names. On confirm only the typed
        // message is taken from the dialog. The names and ids sent come from mPackageSalesModel,
        // not from selectUserIds.
        new UrgeUserDialog(PackageSalesAuditThreeActivity.this).builder().setPeopleTxt(mPackageSalesModel.getSY_PREAPPROVUSERNAMES()).setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
            @Override
            public void onConfirmClick(String selectUserIds, String promptMsg) {
                Map<String, Object> requestMap = new HashMap<>();
                requestMap.put("pdid", mPackageSalesModel.getSY_PDID());
                requestMap.put("piid", mPackageSalesModel.getSY_PIID());
                // Two prompt channels are requested in one comma-separated value.
                requestMap.put("promptType", "DWR,EMAIL");
                requestMap.put("promptContext", promptMsg);
                requestMap.put("userNames", mPackageSalesModel.getSY_PREAPPROVUSERNAMES());
                requestMap.put("userIds", mPackageSalesModel.getSY_PREAPPROVUSERS());
                doPrompt(requestMap);
            }
        }).show();
    }

    /**
     * Sends the urge request. On success it shows the toString of the obj in the response. A
     * response without success shows nothing here.
     */
    private void doPrompt(Map<String, Object> requestParams) {
        ApiService.createUserService().doPrompt(requestParams)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))//View生命周期管理
                .compose(applySchedulers())//线程管理 统一设置订阅者DisposableObserver的回调方法执行的线程
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel authenticationModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (authenticationModel.success) {
                            // This assumes obj is non-null whenever success is true.
                            ToastUtils.showShortToast(PackageSalesAuditThreeActivity.this, authenticationModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps each grid entry to an action. The entries are "保存" plus the server button codes from
     * loadWfInfo. A code not listed, or an entry that is not a String, does nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object items = parent.getItemAtPosition(position);
            if (items instanceof String) {
                switch ((String) items) {
                    case "wfPromptBtn":
                        //催办
                        urge();
                        break;
                    case "保存":
                        //保存
                        getCreateData(1);
                        break;
                    case "wfSubmitBtn":
                        //提交
                        getCreateData(2);
                        break;
                    case "wfRejectBtn":
                        //驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn":
                        //退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfBackBtn":
                        //取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    default:
                        break;
                }
            }
        }
    };
    /**
     * 驳回，退回，取回判断
     */
    private void returnOrRetrieveDialog(String submitType, String type, String attitudeValue) {
        //流程模板
        Map<String, Object> returnMap = new HashMap<>();
        // Sent empty. The targerTaskName given to onChoose is not copied into this map.
        returnMap.put("targerTaskName", "");
        // pdid, piid and beanId identify the process instance and the record, and are read from
        // the model when the dialog opens.
        returnMap.put("pdid", mPackageSalesModel.getSY_PDID());
        returnMap.put("piid", mPackageSalesModel.getSY_PIID());
        returnMap.put("beanId", mPackageSalesModel.getNYYWXT_TCXS_ID());

        new ReviewProcessDialog(PackageSalesAuditThreeActivity.this)
                .builder()
                .setConfig(type)
                .setReturnData(auditInfoModel.getObj().getTaskName(), attitudeValue)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> requestMap, String targerTaskName, String attitudeValue) {
                        // taskId and currentTaskName are read when the user confirms, so they come
                        // from the latest loadWfInfo result.
                        returnMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        returnMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        returnMap.put("submitComments", attitudeValue);
                        returnMap.put("submitType", submitType);
                        // Type 2 makes completeTask reload the record on success instead of
                        // closing the screen.
                        completeTask(returnMap, 2);
                    }
                }).show();
    }

    /**
     * 环节名称，退回需要的数据
     *
     * @param targerTaskName
     */
    private void loadTaskAssgine(PackageSalesModel detailModel, String targerTaskName, String nextState) {
        // Builds the base request from the record saved just before. Its taskId is replaced later
        // in reviewProcessDialog.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("taskId", detailModel.getSY_CURRENTTASK());
        requestMap.put("pdid", detailModel.getSY_PDID());
        requestMap.put("piid", detailModel.getSY_PIID());
        requestMap.put("beanId", detailModel.getNYYWXT_TCXS_ID());
        requestMap.put("targerTaskName", targerTaskName);

        // When the next state is "end" there is no assignee to load, so the dialog opens with a
        // null list and no preset user.
        if ("end".equals(nextState)) {
            //配置弹出框
            reviewProcessDialog(null, requestMap);
        } else {
            ApiService.createUserService().loadTaskAssgine(requestMap)
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))//View生命周期管理
                    .compose(applySchedulers())//线程管理 统一设置订阅者DisposableObserver的回调方法执行的线程
                    .subscribe(new DialogObserver<Object>(PackageSalesAuditThreeActivity.this) {
                        @Override
                        public void onNext(Object o) {
                            Gson gson = new Gson();
                            try {
                                // A response that is not a list makes Gson throw. It is then read
                                // as a ResultModel and its message is shown instead.
                                List<ReviewProcessModel> list = gson.fromJson(gson.toJson(o),
                                        new TypeToken<ArrayList<ReviewProcessModel>>() {
                                        }.getType());
                                reviewProcessDialog(list, requestMap);
                            } catch (Exception e) {
                                // The response is parsed again as a ResultModel only to show its
                                // message. No dialog opens in this case.
                                ResultModel authenticationModel = new Gson().fromJson(gson.toJson(o), ResultModel.class);
                                ToastUtils.showShortToast(PackageSalesAuditThreeActivity.this, authenticationModel.message);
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
     * Opens the review dialog with a preset user. Only the first entry of the list is used, and a
     * null or empty list gives no preset user.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> list, Map<String, Object> requestMap) {
        ReviewProcessModel assigedUser = null;
        if (!CommonUtil.isEmpty(list)) {
            assigedUser = list.get(0);
        }
        new ReviewProcessDialog(PackageSalesAuditThreeActivity.this).builder()
                .setConfig("审核")
                .setReviewProcessData(assigedUser, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> processInfoParam, String assigee, String attitudeValue) {
                        // Replaces the SY_CURRENTTASK taskId set in loadTaskAssgine with the task
                        // id from auditInfoModel.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", attitudeValue);
                        // processInfoParam is merged after taskId, currentTaskName and
                        // submitComments, so it can overwrite them. submitType is put after the
                        // merge and always stays to_submit.
                        requestMap.putAll(processInfoParam);
                        requestMap.put("submitType", "to_submit");
                        // Type 1 makes completeTask close the screen on success.
                        completeTask(requestMap, 1);
                    }
                }).show();
    }

    /**
     * 审核任务: TYPE==1 表示审核，其他操作
     */
    private void completeTask(Map<String, Object> requestMap, int type) {
        // Sends the workflow action. Type 1 comes from the review dialog and type 2 from reject,
        // return or withdraw.
        ApiService.createUserService().completeTask(requestMap)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))//View生命周期管理
                .compose(applySchedulers())//线程管理 统一设置订阅者DisposableObserver的回调方法执行的线程
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel rt = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The server message is shown whatever the outcome, and a second toast
                        // follows on success.
                        ToastUtils.showShortToast(PackageSalesAuditThreeActivity.this, rt.message);
                        if (rt.success) {
                            ToastUtils.showShortToast(PackageSalesAuditThreeActivity.this, (type == 1 ? "审核成功" : "操作成功"));
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            // An audit closes the screen. Other actions leave it open and rerun
                            // getDetail, so the record, buttons and rows show the new state.
                            if (type == 1) {
                                finish();
                            } else {
                                //重新加载页面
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
     * 删除-财务/物资-资金需求计划保存
     *
     * @param relationCode
     * @param tableCode
     * @param type
     */
    private void doRemove(String relationCode, String tableCode, int type) {
        // Deletes one saved row by its server id. The id is sent as the single value of "ids".
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("ids", relationCode);
        requestMap.put("tableCode", tableCode);
        ApiService.createUserService().doRemove(requestMap)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))//View生命周期管理
                .compose(applySchedulers())//线程管理 统一设置订阅者DisposableObserver的回调方法执行的线程
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel authenticationModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // After a server delete the row is dropped from the list, so unsaved rows
                        // and edits stay.
                        if (authenticationModel.success) {
                            //其他四相关信息-删除重新加载
                            List<PurchaseFourModel> items = mPurchaseFourAdapter.getItems();
                            // The row is found again by id rather than by the clicked position,
                            // because the list may change while the request is pending. If no row
                            // matches, nothing is removed.
                            for (int i = 0; i < items.size(); i++) {
                                if (relationCode.equals(items.get(i).getNYYWXT_CG_ZJXQJHB_ID())) {
                                    mPurchaseFourAdapter.remove(i);
                                    break;
                                }
                            }
                        } else if (!TextUtils.isEmpty(authenticationModel.message)) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), authenticationModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 保存和提交-财务/物资-资金需求计划
     *
     * @param detailModel 详情
     * @param requestType 保存or提交
     */
    private void doInsertUpdateFourList(PackageSalesModel detailModel, int requestType) {
        // Saves every row in one batch request. A null map, meaning no rows, sends nothing.
        // getCreateData calls this only when rows exist.
        Map<String, Object> params = getFourRequestMap(detailModel.getNYYWXT_TCXS_ID());
        if (params != null) {
            ApiService.createUserService().doInsertUpdateList(params)
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))//View生命周期管理
                    .compose(applySchedulers())//线程管理 统一设置订阅者DisposableObserver的回调方法执行的线程
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object o) {
                            Gson gson = new Gson();
                            ResultModel authenticationModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                            if (authenticationModel.success) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), authenticationModel.message);
                                //提交or保存-重新加载数据并结束该界面
                                if (requestType == 1) {
                                    //保存
                                    EventBus.getDefault().post(new MessageEvent("create_takeover"));
                                    finish();
                                } else {
                                    //提交
                                    loadOtherFour();
                                    getTaskNext(detailModel);
                                }
                            } else if (!TextUtils.isEmpty(authenticationModel.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), authenticationModel.message);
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
     * 获取列表数据
     *
     * @param bh
     */
    private Map<String, Object> getFourRequestMap(String bh) {
        // Builds the batch body. It returns null when the adapter has no rows, and otherwise a map
        // with tableCode and the rows as a JSON string.
        Map<String, Object> mapList = new HashMap<>();
        mapList.put("tableCode", "NYYWXT_CG_ZJXQJHB");

        List<PurchaseFourModel> items = mPurchaseFourAdapter.getItems();
        List<Map<String, Object>> list = new ArrayList<>();
        if (!CommonUtil.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                PurchaseFourModel technicalProtocolModel = items.get(i);

                Map<String, Object> map = new HashMap<>();
                //登录人信息
                map.putAll(LoginUtils.getInstance().getUserMap());
                //数据信息
                map.put("ZJXQJHB_WJ", bh);
                map.put("ZJXQJHB_BZ", CommonUtil.getExmString(technicalProtocolModel.getZJXQJHB_BZ()));
                map.put("ZJXQJHB_JHJE", CommonUtil.getExmString(technicalProtocolModel.getZJXQJHB_JHJE()));
                map.put("ZJXQJHB_RQ", CommonUtil.getExmString(technicalProtocolModel.getZJXQJHB_RQ()));
                map.put("ZJXQJHB_SDJE", CommonUtil.getExmString(technicalProtocolModel.getZJXQJHB_SDJE()));
                map.put("ZJXQJHB_SKDW", CommonUtil.getExmString(technicalProtocolModel.getZJXQJHB_SKDW()));
                map.put("ZJXQJHB_SKR", CommonUtil.getExmString(technicalProtocolModel.getZJXQJHB_SKR()));
                map.put("ZJXQJHB_XM", CommonUtil.getExmString(technicalProtocolModel.getZJXQJHB_XM()));
                map.put("ZJXQJHB_YT", CommonUtil.getExmString(technicalProtocolModel.getZJXQJHB_YT()));
                // A row with a server id is sent as doUpdate with that id and no order index. A
                // new row is sent as doSave with SY_ORDERINDEX set to its list position plus one;
                // for example, a new third row gets 3.
                if (!TextUtils.isEmpty(technicalProtocolModel.getNYYWXT_CG_ZJXQJHB_ID())) {
                    map.put("__action__", "doUpdate");
                    map.put("NYYWXT_CG_ZJXQJHB_ID", technicalProtocolModel.getNYYWXT_CG_ZJXQJHB_ID());
                } else {
                    map.put("SY_ORDERINDEX", i + 1);
                    map.put("__action__", "doSave");
                }
                list.add(map);
            }

            // The list of row maps travels as one JSON string under strData, not as a nested
            // structure.
            mapList.put("strData", new Gson().toJson(list));
            return mapList;
        } else {
            return null;
        }
    }


}
