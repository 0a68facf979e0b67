/*
 * Shows one delivery-management record and lets the user act on its approval workflow. onInit
 * finds the views, reads the record id from the intent and calls getDetail. getDetail fills the
 * number, the related purchase number and three attachment grids, and picks the bottom button row
 * from the audit flag. For a record in WAIT it calls loadWfInfo, whose server-granted button codes
 * lead to cancel, submit, return, reject, withdraw or urge. mDeliveryManagementModel and
 * auditInfoModel are shared state that these actions read, so a button only works once both
 * requests have succeeded.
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
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.ButtonAdapter;
import com.welberix.hbj_nong_yi.adapter.HarvestFileAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.DeliveryManagementModel;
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
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 发货管理详情
 */
public class DeliveryManagementDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private LinearLayout mLayoutButton;
    private TextView mTvNum;
    private TextView mTvRelation;
    private DemoGridView mGvItemOne;
    private DemoGridView mGvItemTwo;
    private DemoGridView mGvItemThree;
    private View mViewLine;
    private DemoGridView mGvButton;
    /**
     * Primary key from the "purchase_id" extra. It stays null when the intent has no extras and is
     * then sent to the server as null.
     */
    private String mPurchaseId;
    /**
     * Most recently parsed record. It is replaced on every successful getDetail, and every
     * workflow action reads pdid, piid and bean id from it.
     */
    private DeliveryManagementModel mDeliveryManagementModel;
    /**
     * Workflow state for the current user, set by loadWfInfo. The dialogs read taskId, doTaskName
     * and taskName from its obj when the user confirms, not when the dialog opens.
     */
    private AuditInfoModel auditInfoModel;

    @Override
    protected void onInit() {
        // initView must run first, because every view field is null until it is looked up there.
        initView();
        mTvHeading.setText("发货管理详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPurchaseId = bundle.getString("purchase_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");
        // The first fetch. completeTask also calls getDetail to refresh the screen after a
        // successful submit or return.
        getDetail();
    }

    /**
     * 获取详情
     */
    private void getDetail() {
        Map<String, Object> requestMap = new HashMap<>();
        // The table code and primary key select the record. loadWfInfo sends the same pair, so
        // both requests refer to the same row.
        requestMap.put("tableCode", "NYYWXT_FHGL");
        requestMap.put("pkValue", mPurchaseId);
        ApiService.
                createUserService().
                getInfoById(requestMap).
                compose(bindUntilEvent(ActivityEvent.DESTROY)).
                compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        // The response comes as an untyped object. Serialising it back to JSON and
                        // parsing that is how it is turned into the typed model.
                        mDeliveryManagementModel = gson.fromJson(gson.toJson(object), DeliveryManagementModel.class);
                        // The audit flag picks the button row. WAIT loads the user's allowed
                        // actions, ENDED shows a fixed label, and any other value hides the row.
                        if ("WAIT".equals(mDeliveryManagementModel.getSY_AUDFLAG())) {
                            //待审
                            loadWfInfo();
                        } else if ("ENDED".equals(mDeliveryManagementModel.getSY_AUDFLAG())) {

                            mViewLine.setVisibility(View.VISIBLE);
                            mLayoutButton.setVisibility(View.VISIBLE);
                            List<String> strings = new ArrayList<>();
                            strings.add("审批结束");
                            ButtonAdapter buttonAdapter = new ButtonAdapter(DeliveryManagementDetailActivity.this, strings);
                            // One column per button. Here there is a single label, so the grid has
                            // one column, and this branch sets no item click listener.
                            mGvButton.setNumColumns(buttonAdapter.getCount());
                            mGvButton.setAdapter(buttonAdapter);
                        } else {

                            // Any state other than WAIT or ENDED, such as a record not yet
                            // submitted, shows no workflow controls.
                            mViewLine.setVisibility(View.GONE);
                            mLayoutButton.setVisibility(View.GONE);

                        }

                        mTvNum.setText(mDeliveryManagementModel.getFHGL_BH());
                        mTvRelation.setText(mDeliveryManagementModel.getFHGL_CGSQBH());
                        // Each attachment field holds a JSON array of file entries. When a field
                        // is empty, its grid keeps whatever adapter it had, so a reload can still
                        // show older items.
                        if (!TextUtils.isEmpty(mDeliveryManagementModel.getFHGL_FHTZD())) {
                            // The TypeToken subclass keeps the generic element type. Without it,
                            // Gson would not build HarvestFileModel items.
                            Type type = new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType();
                            List<HarvestFileModel> list = gson.fromJson(mDeliveryManagementModel.getFHGL_FHTZD(), type);
                            HarvestFileAdapter harvestFileAdapter = new HarvestFileAdapter(DeliveryManagementDetailActivity.this, list);
                            mGvItemOne.setAdapter(harvestFileAdapter);
                        }
                        if (!TextUtils.isEmpty(mDeliveryManagementModel.getFHGL_FHJH())) {
                            Type type = new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType();
                            List<HarvestFileModel> list = gson.fromJson(mDeliveryManagementModel.getFHGL_FHJH(), type);
                            HarvestFileAdapter harvestFileAdapter = new HarvestFileAdapter(DeliveryManagementDetailActivity.this, list);
                            mGvItemTwo.setAdapter(harvestFileAdapter);
                        }
                        if (!TextUtils.isEmpty(mDeliveryManagementModel.getFHGL_FHMX())) {
                            Type type = new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType();
                            List<HarvestFileModel> list = gson.fromJson(mDeliveryManagementModel.getFHGL_FHMX(), type);
                            HarvestFileAdapter harvestFileAdapter = new HarvestFileAdapter(DeliveryManagementDetailActivity.this, list);
                            mGvItemThree.setAdapter(harvestFileAdapter);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }


    /**
     * 初始化控件
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mTvNum = findViewById(R.id.tv_num);
        mTvRelation = findViewById(R.id.tv_relation);
        mGvItemOne = findViewById(R.id.gv_item_one);
        mGvItemTwo = findViewById(R.id.gv_item_two);
        mGvItemThree = findViewById(R.id.gv_item_three);
        mViewLine = findViewById(R.id.view_line);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        // All three attachment grids share one click handler, which opens the tapped file.
        setGvItemClick(mGvItemOne);
        setGvItemClick(mGvItemTwo);
        setGvItemClick(mGvItemThree);
    }

    private void setGvItemClick(DemoGridView demoGridView) {
        demoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only file entries are handled. Any other item type is ignored.
                Object itemAtPosition = parent.getItemAtPosition(position);
                if (itemAtPosition instanceof HarvestFileModel) {
                    HarvestFileModel model = ((HarvestFileModel) itemAtPosition);
                    // The decision uses the file name, not its content. For example, a name
                    // CommonUtil treats as an image goes to the full-screen viewer; anything else
                    // goes to FileOpenUtil with 2 as its third argument.
                    if (CommonUtil.isImageFile(model.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", model.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(DeliveryManagementDetailActivity.this, model.getPath(), 2);
                    }
                }
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_delivery_management_detail;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            Bundle bundle = new Bundle();
            // The flow screen gets workflow 13's key and code, with the record id as the history
            // id, so it shows this record's approval history.
            bundle.putString("workflow_key", WorkflowNum.workflowNum_13.getKey());
            bundle.putString("history_type", WorkflowNum.workflowNum_13.getCode());
            bundle.putString("history_id", mPurchaseId);
            startActivity(WorkflowActivity.class, bundle);
        }

    }

    /**
     * Called only from getDetail when the flag is WAIT. It sends the same table code and key as
     * getDetail and turns the user's permissions into the button row.
     */
    private void loadWfInfo() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_FHGL");
        requestMap.put("pkValue", mPurchaseId);
        ApiService.
                createUserService().
                loadWfInfo(requestMap).
                compose(bindUntilEvent(ActivityEvent.DESTROY)).
                compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(object), AuditInfoModel.class);
                        // Every action that reads auditInfoModel.getObj() is reachable only
                        // through buttons added here, so those handlers run after a successful
                        // load. If success is false, the button row keeps its previous visibility
                        // and adapter; if btns is empty, the row is hidden.
                        if (auditInfoModel.isSuccess()) {
                            //按钮权限
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(btns)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                ButtonAdapter buttonAdapter = new ButtonAdapter(DeliveryManagementDetailActivity.this, btns);
                                // The column count equals the number of buttons. For example,
                                // three granted codes give three columns in a single row.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                // The listener is attached only here, so the codes reach
                                // mOnItemClickListener only after this load has succeeded.
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showShortToast(DeliveryManagementDetailActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps each server button code to its action. A code not listed in the switch does nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //wfCancelBtn 撤销  wfSubmitBtn 提交  wfReturnBtn 退回  wfRejectBtn 驳回  wfPromptBtn 催促  wfBackBtn 取回
            Object itemAtPosition = parent.getItemAtPosition(position);
            if (itemAtPosition instanceof String) {
                switch (((String) itemAtPosition)) {
                    case "wfCancelBtn":
                        //"撤销"
                        callProcess();
                        break;
                    case "wfSubmitBtn":
                        //"提交"
                        getTaskNext();
                        break;
                    case "wfReturnBtn":
                        //"退回"
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfRejectBtn":
                        //"驳回"
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfPromptBtn":
                        //"催促"
                        urge();
                        break;
                    case "wfBackBtn":
                        //"取回"
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                }
            }
        }
    };

    /**
     * 催促
     */
    private void urge() {
        // The urge dialog is prefilled with the names of the users currently expected to approve.
        new UrgeUserDialog(this)
                .builder()
                .setPeopleTxt(mDeliveryManagementModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String reason, String content) {
                        //普通的催促并发邮件
                        Map<String, Object> submitMap = new HashMap<>();
                        // pdid and piid identify the process definition and instance. The same
                        // pair is sent by every workflow request in this class.
                        submitMap.put("pdid", mDeliveryManagementModel.getSY_PDID());
                        submitMap.put("piid", mDeliveryManagementModel.getSY_PIID());
                        // Asks for both notification channels named in this comma-separated value.
                        submitMap.put("promptType", "DWR,EMAIL");
                        submitMap.put("promptContext", content);
                        // Names and ids come from the record as loaded, not from the dialog, so
                        // the reminder goes to the users shown in it.
                        submitMap.put("userNames", mDeliveryManagementModel.getSY_PREAPPROVUSERNAMES());
                        submitMap.put("userIds", mDeliveryManagementModel.getSY_PREAPPROVUSERS());
                        //请求接口
                        doPrompt(submitMap);
                    }
                })
                .show();
    }

    /**
     * 催促
     *
     * @param requestMap 请求参数
     */
    private void doPrompt(Map<String, Object> requestMap) {
        // Sends the reminder. Only on success does it show the server's obj as a toast; a failed
        // result shows nothing here beyond what DialogObserver does.
        ApiService.
                createUserService().
                doPrompt(requestMap).
                compose(bindUntilEvent(ActivityEvent.DESTROY)).
                compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(DeliveryManagementDetailActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 退回/驳回/取回
     *
     * @param submitTypeStr   提交类型
     * @param dialogTitle     弹框标题
     * @param commentsHintStr 默认意见
     */
    private void returnOrRetrieveDialog(final String submitTypeStr, String dialogTitle, String commentsHintStr) {
        //通用的数据
        final Map<String, Object> requestMap = new HashMap<>();
        // The target task name is left blank for these three actions, because the server is given
        // no next node.
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", mDeliveryManagementModel.getSY_PDID());
        requestMap.put("piid", mDeliveryManagementModel.getSY_PIID());
        // The common keys are filled before the dialog opens. The task-specific keys are added in
        // onChoose from auditInfoModel as it stands at confirm time.
        requestMap.put("beanId", mDeliveryManagementModel.getNYYWXT_FHGL_ID());

        new ReviewProcessDialog(this)
                .builder()
                .setConfig(dialogTitle)
                .setReturnData(auditInfoModel.getObj().getTaskName(), commentsHintStr)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String userCode, String submitComments) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", submitComments);//dialog内部的意见内容
                        // The submit type, for example "to_rollback", decides which operation
                        // completeTask performs.
                        requestMap.put("submitType", submitTypeStr);
                        //完成任务
                        completeTask(requestMap, 2);
                    }
                })

                .show();
    }

    /**
     * 提交的时候先查询下一个审批节点
     */
    private void getTaskNext() {
        // Before submitting, asks which node follows the current task in workflow 13. Only the
        // returned target task name is used; the code, deploy id and handler details are dropped.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_13.getKey(), mDeliveryManagementModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String targerTaskCode, String targerTaskName, String deployId, String handleManNames, String handleManIds) {
                //返回成功
                loadTaskAssgine(targerTaskName);
            }
        });
    }

    /**
     * 组装提交参数并弹出审核框
     */
    private void loadTaskAssgine(final String targerTaskName) {
        Map<String, Object> requestMap = new HashMap<>();
        // This taskId is overwritten in reviewProcessDialog's onChoose by auditInfoModel's taskId,
        // because a later put on the same key replaces it.
        requestMap.put("taskId", mDeliveryManagementModel.getSY_CURRENTTASK());
        requestMap.put("pdid", mDeliveryManagementModel.getSY_PDID());
        requestMap.put("piid", mDeliveryManagementModel.getSY_PIID());
        requestMap.put("beanId", mDeliveryManagementModel.getNYYWXT_FHGL_ID());
        requestMap.put("targerTaskName", targerTaskName);
        // With no task list passed, reviewProcessModel stays null in the dialog and only the fixed
        // target name is shown.
        reviewProcessDialog(null, requestMap);
    }

    /**
     * @param taskDates 任务集合
     * @param requestMap 请求参数
     */
    private void reviewProcessDialog(List<ReviewProcessModel> taskDates, final Map<String, Object> requestMap) {
        ReviewProcessModel reviewProcessModel = null;
        // Only the first entry of a non-empty list is used. A null or empty list leaves the model
        // null.
        if (!CommonUtil.isEmpty(taskDates)) {
            reviewProcessModel = taskDates.get(0);
        }
        // The dialog always shows "结束" as its target, whatever targerTaskName holds in requestMap.
        String targetTaskName = "结束";
        new ReviewProcessDialog(this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, targetTaskName)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> stringObjectMap, String userCode, String submitComments) {
                        //任务ID等数据存储
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        //当前节点任务编码
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", submitComments);
                        //选择节点后续附添加的数据
                        requestMap.putAll(stringObjectMap);
                        // Set last, so the submit type is always "to_submit" even if the dialog's
                        // map also carried one.
                        requestMap.put("submitType", "to_submit");
                        //提交任务
                        completeTask(requestMap, 1);
                    }
                })
                .show();
    }

    /**
     * 完成任务
     *
     * @param requestMap 请求参数
     * @param type       1 审核，其他为操作
     */
    private void completeTask(Map<String, Object> requestMap, final int type) {
        // Sends the chosen action. The server message is always shown; on success a second toast
        // follows, and both events are posted so other screens can refresh.
        ApiService.
                createUserService().
                completeTask(requestMap).
                compose(bindUntilEvent(ActivityEvent.DESTROY)).
                compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        ToastUtils.showShortToast(DeliveryManagementDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            // type 1 comes only from the submit path. The return, reject and
                            // withdraw paths pass 2.
                            ToastUtils.showShortToast(DeliveryManagementDetailActivity.this, type == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_cooperation"));
                            // Reloads the record so the status, buttons and attachments match the
                            // new workflow state.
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
     * Cancels the process with a fixed comment and the same pdid, piid and bean id as the other
     * actions.
     */
    private void callProcess() {
        Map<String, Object> map = new HashMap<>();
        map.put("pdid", mDeliveryManagementModel.getSY_PDID());
        map.put("piid", mDeliveryManagementModel.getSY_PIID());
        map.put("beanId", mDeliveryManagementModel.getNYYWXT_FHGL_ID());
        map.put("submitComments", "我要撤销流程");
        ApiService.
                createUserService().
                callProcess(map).
                compose(bindUntilEvent(ActivityEvent.DESTROY)).
                compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        ToastUtils.showShortToast(DeliveryManagementDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(DeliveryManagementDetailActivity.this, "撤销成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_cooperation"));
                            // After a successful cancel the screen closes instead of reloading,
                            // unlike completeTask.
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
