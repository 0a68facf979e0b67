/*
 * Runs a finance audit screen for one joint-venture record, whose key comes from the takeover_id
 * extra. Loading the record fills the two amount fields, and its reply starts two more loads: the
 * workflow buttons and the list of detail rows. Save and submit both update the main record first
 * and then batch-save the rows. After that, save closes the screen, while submit looks up the next
 * workflow node and its assignees and then completes the task. Return, reject and withdraw
 * complete the task straight from a dialog, and urging sends a prompt to the pending approvers.
 * mJointVentureModel, auditInfoModel and mRequestMap are filled by the load callbacks and read by
 * the later actions.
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
import com.welberix.hbj_nong_yi.bean.JointVentureModel;
import com.welberix.hbj_nong_yi.bean.PurchaseFourModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.takeover.JointVentureDetailActivity;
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
 * 业务类型 合营
 * 合营
 */

public class JointVentureAuditFourActivity extends BaseActivity implements View.OnClickListener {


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
     * Key of the record under audit, taken from the takeover_id extra; it stays null when the
     * intent carries no extras. It is used as pkValue for the record and workflow loads and as the
     * foreign-key value when rows are loaded.
     */
    private String mTakeoverId;
    /**
     * Set by loadWfInfo and null until that reply arrives. The dialogs read the task id, the task
     * name and the do-task name from it when completing a task.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Typed copy of the loaded record, set by getDetail. urge and the return dialog read the
     * workflow ids and the pending approvers from it.
     */
    private JointVentureModel mJointVentureModel;
    /**
     * Starts empty and is replaced by getDetail with the full record parsed as a raw map.
     * getCreateData then adds its own keys and sends the map back, so every loaded field is
     * resent. Parsing with Map.class makes Gson turn JSON numbers into Double.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Holds the detail rows shown on screen; its items are what getFourRequestMap serializes and
     * what the delete handling searches.
     */
    private PurchaseFourAdapter mPurchaseFourAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_joint_venture_audit_four;
    }

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("财务审核");
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mTakeoverId = bundle.getString("takeover_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");

        // Starts the load chain; loadWfInfo and loadOtherFour are started only from the reply to
        // this request.
        getDetail();
    }

    /**
     * Fetches the record by table code and key. The same request is repeated after a return,
     * reject or withdraw, so the record, the buttons and the rows are refreshed.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_HY");
        map.put("pkValue", mTakeoverId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // Serializing the untyped reply to JSON and parsing it again turns it into
                        // the typed model.
                        mJointVentureModel = gson.fromJson(gson.toJson(o), JointVentureModel.class);
                        // Starts the workflow request before the fields are filled; it runs at the
                        // same time as the row request started below.
                        loadWfInfo();
                        // A second parse of the same reply keeps fields the model class lacks, so
                        // a later save can send them back unchanged.
                        mRequestMap = gson.fromJson(gson.toJson(o), Map.class);
                        mEtTotalPlannedAmount.setText(mJointVentureModel.getHY_JHJEZJ());
                        mEtTotalApprovedAmount.setText(mJointVentureModel.getHY_SDJEZJ());

                        loadOtherFour();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads the rows whose ZJXQJHB_WJ matches this record. The j_query is a JSON template read by
     * CommonUtil.parseJsonData, formatted with the field name as the first argument and the record
     * key as the second.
     */
    private void loadOtherFour() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_CG_ZJXQJHB");
        map.put("funcCode", "NYYWXT_CG_ZJXQJHB");
        map.put("page", 1);
        map.put("start", 0);
        // page, start and limit are sent together.
        map.put("limit", -1);
        String json = CommonUtil.parseJsonData(this, "agricultural_material.json");
        map.put("j_query", String.format(Locale.getDefault(), json, "ZJXQJHB_WJ", mTakeoverId));
        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The rows node is serialized again and parsed as a list of
                        // PurchaseFourModel.
                        List<PurchaseFourModel> list = new Gson().fromJson(gson.toJson(resultModel.rows),
                                new TypeToken<ArrayList<PurchaseFourModel>>() {
                                }.getType());
                        mPurchaseFourAdapter.addAll(list, true);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Binds the views, wires the back, right-text and add clicks to onClick, and attaches the
     * adapter with its delete handler.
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

        mRecyclerViewAddFour.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseFourAdapter = new PurchaseFourAdapter(this);
        // Each row is handled by whether it has an id, as the comment below explains; the position
        // is only used to read the row here.
        mPurchaseFourAdapter.setOnDeleteClickListener(new PurchaseFourAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                PurchaseFourModel model = mPurchaseFourAdapter.getItems().get(position);
                // A row without an id exists only in the adapter and is dropped locally. A saved
                // row is deleted on the server first, and then dropped from the list.
                if (TextUtils.isEmpty(model.getNYYWXT_CG_ZJXQJHB_ID())) {
                    mPurchaseFourAdapter.remove(position);
                } else {
                    doRemove(model.getNYYWXT_CG_ZJXQJHB_ID(),"NYYWXT_CG_ZJXQJHB",4);
                }
            }
        });
        mRecyclerViewAddFour.setAdapter(mPurchaseFourAdapter);
    }

    @Override
    public void onClick(View v) {
        // default sits between the cases, but Java still matches the later cases by value, so only
        // unmatched ids reach it.
        switch (v.getId()) {
            case R.id.iv_back:
                // 返回
                finish();
                break;
            default:
                break;
            case R.id.txt_right:
                // 待审核详情
                startActivity(JointVentureDetailActivity.class, getIntent().getExtras());
                break;
            case R.id.tv_add_four:
                // 添加一项
                mPurchaseFourAdapter.add(new PurchaseFourModel());
                break;
        }
    }

    /**
     * Loads the workflow state for this record. On success the button grid is built from btns with
     * "保存" placed first. An empty or null list clears the grid, so no save button is offered; a
     * failure flag only shows a toast.
     */
    private void loadWfInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_HY");
        map.put("pkValue", mTakeoverId);
        ApiService.createUserService().loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(btns)) {
                                // Changes the list owned by auditInfoModel, so the save entry sits
                                // at index 0 of that list as well.
                                btns.add(0, "保存");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(JointVentureAuditFourActivity.this, btns);
                                // One column per button keeps every button in a single row, for
                                // example btns [wfSubmitBtn, wfReturnBtn] becomes 3 items and 3
                                // columns.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(JointVentureAuditFourActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 审核信息按钮点击监听
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        // Dispatches on the clicked item's string. Save and submit both go through getCreateData,
        // with 1 and 2. Return, reject and withdraw open the same dialog with different submit
        // types and default opinions. Unknown strings and items that are not Strings do nothing.
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Object object = adapterView.getItemAtPosition(position);
            if (object instanceof String) {
                String text = (String) object;
                switch (text) {
                    case "保存":
                        getCreateData(1);
                        break;
                    case "wfReturnBtn":
                        //退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfRejectBtn":
                        //驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfBackBtn":
                        //取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfSubmitBtn":
                        getCreateData(2);
                        break;
                    case "wfPromptBtn":
                        //催办
                        urge();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * requestType 1 means save and 2 means submit. The method adds the function and table codes
     * and the code-generation config to mRequestMap, overwrites the two amount fields with the
     * trimmed text, and sends doUpdate. On success it posts "approval". Then, if rows exist they
     * are saved next; if not, save finishes and submit moves on to getTaskNext. On failure the
     * server message is toasted when there is one.
     */
    private void getCreateData(int requestType) {
        mRequestMap.put("funcCode", "NYYWXT_HY");
        mRequestMap.put("tableCode", "NYYWXT_HY");
        // The config string is sent as written under codeGenFieldInfo, for the HY_BH code, and no
        // screen value goes into it. Because it is stored in mRequestMap, repeated clicks send it
        // again.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"HY_BH\",\"configInfo\":" +
                "[{\"qzfs\":\"CL\",\"dyz\":\"NYHY\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}]," +
                "\"funcId\":\"NqS3osbeiFR6EuwBybV\",\"funcCode\":\"NYYWXT_HY\",\"funcName\":\"\\u5408\\u8425\",\"tableCode\":\"NYYWXT_HY\"}]");

        // The edited totals replace the values loaded into mRequestMap, so the server receives
        // what is on screen.
        mRequestMap.put("HY_JHJEZJ",mEtTotalPlannedAmount.getText().toString().trim());
        mRequestMap.put("HY_SDJEZJ",mEtTotalApprovedAmount.getText().toString().trim());
        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            // The next steps use the record returned by this update, taking its id
                            // and current task from it rather than from mJointVentureModel.
                            JointVentureModel detailModel = gson.fromJson(gson.toJson(resultModel.obj), JointVentureModel.class);
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            // When there are rows, doInsertUpdateFourList takes over both the save
                            // and the submit continuation.
                            if (mPurchaseFourAdapter.getItemCount() > 0) {
                                doInsertUpdateFourList(detailModel, requestType);
                            } else if (requestType == 1) {
                                finish();
                            } else {
                                getTaskNext(detailModel);
                            }

                        } else {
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
     * Asks RequestUtil for the next node of workflow number 27, starting from the record's current
     * task. Only the success callback is handled here; it passes the next task name and the end
     * marker on to loadTaskAssgine.
     */
    private void getTaskNext(JointVentureModel detailModel) {
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_27.getKey(),
                detailModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String nodeStatus, String taskName, String taskNodeUsers, String taskId, String endNode) {
                        // 加载下一节点的审批人
                        loadTaskAssgine(detailModel, taskName, endNode);
                    }
                });
    }

    /**
     * 催办
     */
    private void urge() {
        // The dialog shows the pending approvers' names. On confirm it builds the prompt request
        // from the workflow ids, the entered text and those approvers, with the fixed prompt type
        // "DWR,EMAIL".
        new UrgeUserDialog(this).builder().setPeopleTxt(mJointVentureModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String people, String promptContext) {

                        Map<String, Object> map = new HashMap<>();
                        map.put("pdid", mJointVentureModel.getSY_PDID());
                        map.put("piid", mJointVentureModel.getSY_PIID());
                        map.put("promptType", "DWR,EMAIL");
                        map.put("promptContext", promptContext);
                        map.put("userNames", mJointVentureModel.getSY_PREAPPROVUSERNAMES());
                        map.put("userIds", mJointVentureModel.getSY_PREAPPROVUSERS());

                        doPrompt(map);
                    }
                }).show();
    }

    /**
     * 催办
     */
    private void doPrompt(Map<String, Object> map) {
        // Sends the prompt and, on success, toasts the obj of the reply as text; a failure reply
        // shows nothing.
        ApiService.createUserService().doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(JointVentureAuditFourActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 退回/驳回/取回弹框
     *
     * @param submitType 提交类型
     * @param title      弹框标题
     * @param content    审批意见
     */
    private void returnOrRetrieveDialog(String submitType, String title, String content) {
        // The map is pre-filled with the workflow ids and the record id, and the dialog shows the
        // current task name and the given default opinion. On confirm the map gets the task id and
        // the do-task name from auditInfoModel, the comments and submitType. completeTask is
        // called with 2, so the screen reloads instead of closing.
        Map<String, Object> requestMap = new HashMap<>();
        // The target task key is sent empty for return, reject and withdraw; the key is spelled as
        // the server expects it.
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", mJointVentureModel.getSY_PDID());
        requestMap.put("piid", mJointVentureModel.getSY_PIID());
        requestMap.put("beanId", mJointVentureModel.getNYYWXT_HY_ID());
        new ReviewProcessDialog(this).builder().setConfig(title)
                .setReturnData(auditInfoModel.getObj().getTaskName(), content)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String taskName, String submitComments) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", submitComments);
                        requestMap.put("submitType", submitType);

                        completeTask(requestMap, 2);
                    }
                }).show();
    }

    /**
     * 上报任务节点时可以选择的角色ID和角色名称
     *
     * @param detailModel    待审核信息
     * @param targetTaskName 下一节点名称
     * @param nextType       下一节点信息
     */
    private void loadTaskAssgine(JointVentureModel detailModel, String targetTaskName, String nextType) {
        // Builds the completion request for the next node. When nextType is "end" the submit
        // dialog opens without assignee data; otherwise the possible assignees are loaded first.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("taskId", detailModel.getSY_CURRENTTASK());
        requestMap.put("pdid", detailModel.getSY_PDID());
        requestMap.put("piid", detailModel.getSY_PIID());
        requestMap.put("beanId", detailModel.getNYYWXT_HY_ID());
        requestMap.put("targerTaskName", targetTaskName);
        // Calling equals on the literal sends a null endNode to the else branch instead of
        // throwing.
        if ("end".equals(nextType)) {
            // 该节点为最后一个节点，直接弹框提交
            reviewProcessDialog(null, requestMap);

        } else {
            // 请求接口获取所有上报审批人、或者 需要选择多个审批人 加载数据
            ApiService.createUserService().loadTaskAssgine(requestMap)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object o) {
                            Gson gson = new Gson();
                            // The reply is either a list of assignee groups or an error object. A
                            // parse failure falls back to reading it as ResultModel and showing
                            // its message.
                            try {
                                List<ReviewProcessModel> list = gson.fromJson(gson.toJson(o),
                                        new TypeToken<ArrayList<ReviewProcessModel>>() {
                                        }.getType());
                                reviewProcessDialog(list, requestMap);
                            } catch (Exception e) {
                                ResultModel resultModel = new Gson().fromJson(gson.toJson(o), ResultModel.class);
                                ToastUtils.showShortToast(JointVentureAuditFourActivity.this, resultModel.message);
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
     * 审批流程弹框
     *
     * @param processModel 选择审批人数据
     * @param requestMap   请求审批流程接口数据
     */
    private void reviewProcessDialog(List<ReviewProcessModel> processModel, Map<String, Object> requestMap) {
        // Only the first assignee group is passed to the dialog. A null or empty list passes null
        // together with "结束".
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(processModel)) {
            reviewProcessModel = processModel.get(0);
        }
        new ReviewProcessDialog(this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map1, String taskName, String submitComments) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", submitComments);
                        // The dialog's choices are added after taskId, currentTaskName and
                        // submitComments, so they can overwrite those keys. submitType is set
                        // afterwards, so it is always to_submit.
                        requestMap.putAll(map1);
                        requestMap.put("submitType", "to_submit");
                        completeTask(requestMap, 1);
                    }
                }).show();
    }

    /**
     * 审核任务节点
     */
    private void completeTask(Map<String, Object> requestMap, int completeTask) {
        // completeTask 1 is used for a submit and 2 for return, reject or withdraw. On success, 1
        // toasts "审核成功" and finishes, while 2 toasts "操作成功" and reloads the record. Both post
        // "approval" so listeners can refresh.
        ApiService.createUserService().completeTask(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The server message is toasted before success is checked, so it also
                        // appears when the step fails.
                        ToastUtils.showShortToast(JointVentureAuditFourActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(JointVentureAuditFourActivity.this, (completeTask == 1 ? "审核成功" : "操作成功"));
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (completeTask == 1) {
                                finish();
                            } else {
                                // Reloading fetches the record again and, through its callback,
                                // the buttons and the rows, which shows the new workflow state.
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
     * 删除选中项
     */
    private void doRemove(String ids, String tableCode, int key) {
        // On success the row is found again by id rather than by the position that was clicked,
        // because the list can change while the request runs. Only the first matching row is
        // removed; a failure toasts the server message when there is one.
        Map<String, Object> map = new HashMap<>();
        map.put("ids",ids);
        map.put("tableCode",tableCode);

        ApiService.createUserService().doRemove(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            List<PurchaseFourModel> items = mPurchaseFourAdapter.getItems();
                            for (int i = 0; i < items.size(); i++) {
                                if (ids.equals(items.get(i).getNYYWXT_CG_ZJXQJHB_ID())) {
                                    mPurchaseFourAdapter.remove(i);
                                    break;
                                }
                            }
                        } else {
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
     * Sends all rows in one batch linked to the saved record id. A null map from an empty adapter
     * sends nothing and stops the chain. On success, save posts "create_takeover" and finishes;
     * submit reloads the rows and then asks for the next node.
     */
    private void doInsertUpdateFourList(JointVentureModel detailModel, int requestType) {
        Map<String, Object> fourMap = getFourRequestMap(detailModel.getNYYWXT_HY_ID());
        if (null != fourMap) {
            ApiService.createUserService().doInsertUpdateList(fourMap)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object o) {
                            Gson gson = new Gson();
                            ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                            if (resultModel.success) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                                if (requestType == 1) {
                                    EventBus.getDefault().post(new MessageEvent("create_takeover"));
                                    finish();
                                } else {
                                    // Reloading takes the rows from the server, so rows that were
                                    // just inserted carry their ids and a later save marks them
                                    // doUpdate.
                                    loadOtherFour();
                                    getTaskNext(detailModel);
                                }
                            } else {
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
     * Turns each row into a map: the login user map, the foreign key, and eight ZJXQJHB fields
     * passed through CommonUtil.getExmString. Rows with an id get doUpdate plus that id; rows
     * without one get doSave plus an order index. The whole list is sent as one JSON string under
     * strData, and an empty list returns null.
     */
    private Map<String, Object> getFourRequestMap(String takeoverFileId) {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_CG_ZJXQJHB");
        List<PurchaseFourModel> data = mPurchaseFourAdapter.getItems();
        List<Map<String, Object>> listMap = new ArrayList<>();
        if (!CommonUtil.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                PurchaseFourModel model = data.get(i);
                Map<String, Object> requestMap = new HashMap<>();
                // The user fields go in first, so the row values put after them win on any shared
                // key.
                requestMap.putAll(LoginUtils.getInstance().getUserMap());
                requestMap.put("ZJXQJHB_WJ", takeoverFileId);
                requestMap.put("ZJXQJHB_BZ", CommonUtil.getExmString(model.getZJXQJHB_BZ()));
                requestMap.put("ZJXQJHB_JHJE", CommonUtil.getExmString(model.getZJXQJHB_JHJE()));
                requestMap.put("ZJXQJHB_RQ", CommonUtil.getExmString(model.getZJXQJHB_RQ()));
                requestMap.put("ZJXQJHB_SDJE", CommonUtil.getExmString(model.getZJXQJHB_SDJE()));
                requestMap.put("ZJXQJHB_SKDW", CommonUtil.getExmString(model.getZJXQJHB_SKDW()));
                requestMap.put("ZJXQJHB_SKR", CommonUtil.getExmString(model.getZJXQJHB_SKR()));
                requestMap.put("ZJXQJHB_XM", CommonUtil.getExmString(model.getZJXQJHB_XM()));
                requestMap.put("ZJXQJHB_YT", CommonUtil.getExmString(model.getZJXQJHB_YT()));
                if (!TextUtils.isEmpty(model.getNYYWXT_CG_ZJXQJHB_ID())) {
                    requestMap.put("__action__", "doUpdate");
                    requestMap.put("NYYWXT_CG_ZJXQJHB_ID",model.getNYYWXT_CG_ZJXQJHB_ID());
                } else {
                    // The index is the row's 1-based position in the whole list, not among new
                    // rows only. For items [saved A, new B], B gets 2 while A is sent as doUpdate.
                    requestMap.put("SY_ORDERINDEX", (i+1));
                    requestMap.put("__action__", "doSave");
                }
                listMap.add(requestMap);
            }
            map.put("strData", new Gson().toJson(listMap));
            return map;
        } else {
            return null;
        }
    }
}
