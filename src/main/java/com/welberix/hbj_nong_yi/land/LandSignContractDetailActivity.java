/*
 * Shows one land signing contract, fetched by the id passed in the intent, and lets the user act
 * on its approval workflow. getDetail loads the record, fills the text views and the attachment
 * grid, and sets the button strip from SY_AUDFLAG; for WAIT records it chains to loadWfInfo, which
 * loads the audit info and the button names. Tapping a button sends it by name to one of four
 * paths: submit (getTaskNext, then loadTaskAssgine, then reviewProcessDialog, then completeTask),
 * urge (urge, then doPrompt), return/reject/withdraw (returnOrRetrieveDialog, then completeTask),
 * or cancel (callProcess). contractModel and auditInfoModel are the shared state that these loads
 * set and that every action reads. A successful completeTask posts two EventBus messages and
 * reloads the record, while a successful cancel closes the screen.
 */
package com.welberix.hbj_nong_yi.land;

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
import com.welberix.hbj_nong_yi.bean.LandSignContractModel;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 土地签约详情
 */
public class LandSignContractDetailActivity extends BaseActivity implements View.OnClickListener{
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private View mViewLine;
    private LinearLayout mLayoutButton;
    private TextView mTvContractNum;
    private TextView mTvSignContractNumber;
    private TextView mTvName;
    private TextView mTvLandArea;
    private TextView mTvPrice;
    private TextView mTvIntensiveWay;
    private DemoGridView mGvButton;
    private DemoGridView mGvItemOne;
    private TextView mTxtRight;
    private TextView mTvProvince;
    private TextView mTvCity;
    private TextView mTvDistrict;

    /**
     * Replaced on every getDetail response. The workflow actions read pdid, piid, bean id, current
     * task and pending approvers from it.
     */
    private LandSignContractModel contractModel;
    /**
     * Set only by loadWfInfo. Its obj supplies the button names, task id and task names that the
     * return and submit dialogs send back.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Stays null when the intent carries no extras. It is sent as pkValue in both loads and as
     * history_id to the workflow screen.
     */
    private String contractId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_land_sign_contract_detail;
    }

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("土地签约详情");
        // The right-hand "流程" text opens the workflow history through onClick.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");

        Bundle bundle = getIntent().getExtras();
        // Without extras getDetail still runs, with a null pkValue.
        if(bundle != null){
            contractId = bundle.getString("contract_id");
        }
        getDetail();
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mIvBack.setOnClickListener(this);
        mViewLine = findViewById(R.id.view_line);
        mLayoutButton = findViewById(R.id.layout_button);
        mTvContractNum = findViewById(R.id.tv_contract_num);
        mTvSignContractNumber = findViewById(R.id.tv_sign_contract_number);
        mTvName = findViewById(R.id.tv_name);
        mTvLandArea = findViewById(R.id.tv_land_area);
        mTvPrice = findViewById(R.id.tv_price);
        mTvProvince = findViewById(R.id.tv_province);
        mTvCity = findViewById(R.id.tv_city);
        mTvDistrict = findViewById(R.id.tv_district);
        mTvIntensiveWay = findViewById(R.id.tv_intensive_way);
        mGvButton = findViewById(R.id.gv_button);
        mTxtRight = findViewById(R.id.txt_right);
        mTxtRight.setOnClickListener(this);

        mGvItemOne = findViewById(R.id.gv_item_one);
        // Attachment grid clicks: an image file opens full-screen by its path, and any other file
        // is handed to FileOpenUtil.
        mGvItemOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object model = parent.getItemAtPosition(position);
                // Items of any other type are ignored.
                if(model instanceof HarvestFileModel){
                    HarvestFileModel harvestFileModel = (HarvestFileModel)model;
                    // The image check looks at the file name, not the path, so the name's
                    // extension decides the branch.
                    if(CommonUtil.isImageFile(harvestFileModel.getName())){
                        Bundle bundle = new Bundle();
                        bundle.putString("image",harvestFileModel.getPath());
                        startActivity(BigPhotoActivity.class,bundle);
                    }else {
                        FileOpenUtil.openFile(LandSignContractDetailActivity.this,harvestFileModel.getPath(), 2);
                    }
                }
            }
        });

    }

    /**
     * 获取详情
     */
    private void getDetail() {
        // tableCode plus pkValue select the record. loadWfInfo sends the same pair for the audit
        // info.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TDQY");
        map.put("pkValue", contractId);

        // Binding to the DESTROY event makes RxLifecycle end the stream when the activity is
        // destroyed, so a late response does not touch its views.
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object info) {
                        Gson gson = new Gson();
                        // The untyped response is serialised back to JSON and parsed again, which
                        // turns the generic map into a LandSignContractModel.
                        contractModel = gson.fromJson(gson.toJson(info), LandSignContractModel.class);

                        // SY_AUDFLAG picks the strip. WAIT hands it to loadWfInfo, ENDED shows a
                        // single "审批结束" label with no new click handler, and any other value
                        // (including null, since equals is called on the literal) hides it.
                        if("WAIT".equals(contractModel.getSY_AUDFLAG())){
                            loadWfInfo();
                        }else if("ENDED".equals(contractModel.getSY_AUDFLAG())){
                            mViewLine.setVisibility(View.VISIBLE);
                            mLayoutButton.setVisibility(View.VISIBLE);

                            List<String> btns = new ArrayList<String>();
                            btns.add("审批结束");
                            ButtonAdapter buttonAdapter = new ButtonAdapter(LandSignContractDetailActivity.this, btns);
                            // The column count equals the button count, so all buttons share one
                            // row; one label gives one column.
                            mGvButton.setNumColumns(buttonAdapter.getCount());
                            mGvButton.setAdapter(buttonAdapter);
                        }else {
                            mViewLine.setVisibility(View.GONE);
                            mLayoutButton.setVisibility(View.GONE);
                        }

                        mTvContractNum.setText(contractModel.getTDQY_BH());
                        mTvSignContractNumber.setText(contractModel.getTDQY_QYTD());
                        mTvName.setText(contractModel.getTDQY_YWYXM());
                        mTvLandArea.setText(contractModel.getTDQY_TDMJ());
                        mTvPrice.setText(contractModel.getTDQY_JE());
                        mTvIntensiveWay.setText(contractModel.getTDQY_JYFS());
                        mTvProvince.setText(contractModel.getTDQY_SHENG());
                        mTvCity.setText(contractModel.getTDQY_SHI());
                        mTvDistrict.setText(contractModel.getTDQY_QX());
                        // The adapter is replaced only when there is an attachment value.
                        // Otherwise the grid keeps its previous adapter, which after a reload is
                        // the one from the earlier load.
                        if(!TextUtils.isEmpty(contractModel.getTDQY_HTFJ())){
                            HarvestFileAdapter adapter = new HarvestFileAdapter(LandSignContractDetailActivity.this, CommonUtil.getOnlyOneFile(contractModel.getTDQY_HTFJ()));
                            mGvItemOne.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; only the back icon and the right-hand text register
        // this listener.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            // The workflow screen gets the same workflowNum_8 key that getTaskNext uses, its code
            // as the history type, and the contract id.
            Bundle bundle = new Bundle();
            bundle.putString("workflow_key",WorkflowNum.workflowNum_8.getKey());
            bundle.putString("history_type",WorkflowNum.workflowNum_8.getCode());
            bundle.putString("history_id",contractId);
            startActivity(WorkflowActivity.class, bundle);
        }
    }

    /**
     * 获取审核信息
     */
    private void loadWfInfo(){
        // This is called only for WAIT records. A successful response with a non-empty btns list
        // shows the strip and makes it clickable. An empty list hides the strip, and an
        // unsuccessful response hides it and shows a toast.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TDQY");
        map.put("pkValue", contractId);

        ApiService.createUserService().loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object info) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(info), AuditInfoModel.class);
                        // Hiding first means a strip left over from an earlier load disappears
                        // when the new response has no buttons or fails.
                        mViewLine.setVisibility(View.GONE);
                        mLayoutButton.setVisibility(View.GONE);
                        if(auditInfoModel.isSuccess()){
                            List<String> btns =auditInfoModel.getObj().getBtns();
                            if(!CommonUtil.isEmpty(btns)){
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);

                                ButtonAdapter buttonAdapter = new ButtonAdapter(LandSignContractDetailActivity.this, btns);
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                // The action listener is attached only here, after auditInfoModel
                                // is set, so every action handler can read both models.
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            }

                        }else {
                            ToastUtils.showShortToast(LandSignContractDetailActivity.this,"审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 按钮Item点击事件
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // Items are the button-name strings from btns. A name that matches no case, such as
            // the "审批结束" label, does nothing.
            Object object = adapterView.getItemAtPosition(position);
            if(object instanceof String){
                String buttonName = (String)object;
                switch (buttonName){
                    case "wfSubmitBtn":{//提交
                        getTaskNext();
                        break;
                    }
                    case "wfPromptBtn":{//催办
                        urge();
                        break;
                    }
                    case "wfReturnBtn":{//退回
                        // Each call passes the server submit type, the dialog title and the
                        // default opinion text; only withdraw defaults to agreeing.
                        returnOrRetrieveDialog("to_rollback","退回","不同意");
                        break;
                    }
                    case "wfRejectBtn":{//驳回
                        returnOrRetrieveDialog("to_reject","驳回","不同意");
                        break;
                    }
                    case "wfBackBtn":{//取回
                        returnOrRetrieveDialog("to_withdraw","取回","同意");
                        break;
                    }
                    case "wfCancelBtn":{//撤销
                        callProcess();
                        break;
                    }
                }
            }
        }
    };

    /**
     * 催办
     */
    private void urge(){
        // The dialog lists the contract's pending approvers by name.
        new UrgeUserDialog(LandSignContractDetailActivity.this)
                .builder()
                .setPeopleTxt(contractModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String peopleStr, String remindStr) {
                        // Only the typed reminder text comes from the dialog. The recipients come
                        // from the contract, and the prompt type is fixed to both channels.
                        Map<String,Object> map = new HashMap<>();
                        map.put("pdid",contractModel.getSY_PDID());
                        map.put("piid",contractModel.getSY_PIID());
                        map.put("promptType","DWR,EMAIL");
                        map.put("promptContext", remindStr);
                        map.put("userNames",contractModel.getSY_PREAPPROVUSERNAMES());
                        map.put("userIds",contractModel.getSY_PREAPPROVUSERS());
                        doPrompt(map);
                    }
                }).show();
    }

    /**
     * 发起催办
     */
    private void doPrompt(Map<String,Object> map){
        ApiService.createUserService().doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object info) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(info), ResultModel.class);
                        // Only a successful response shows a toast, using the text of obj; a
                        // failed one shows nothing here.
                        if(resultModel.success){
                            ToastUtils.showShortToast(LandSignContractDetailActivity.this, resultModel.obj.toString());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 退回、驳回、取回
     */
    private void returnOrRetrieveDialog(String submitType,String config,String content){
        // The shared fields are filled before the dialog opens, and the listener adds the
        // task-specific fields later. The target task name is sent empty for all three actions.
        Map<String,Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName","");
        requestMap.put("pdid",contractModel.getSY_PDID());
        requestMap.put("piid",contractModel.getSY_PIID());
        requestMap.put("beanId",contractModel.getNYYWXT_TDQY_ID());

        new ReviewProcessDialog(this)
                .builder()
                .setConfig(config)// 退回、驳回、取回
                .setReturnData(auditInfoModel.getObj().getTaskName(),content)// 不同意、同意
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String mNextTaskName, String textTv) {
                        // Only the typed comment textTv is taken from the dialog; its map and
                        // next-task name are not added for these actions.
                        requestMap.put("taskId",auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName",auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments",textTv);
                        requestMap.put("submitType",submitType);// to_rollback, to_reject, to_withdraw
                        // Type 2 makes completeTask show the generic "操作成功" message.
                        completeTask(requestMap,2);
                    }
                }).show();
    }

    /**
     * 下一节点
     */
    private void getTaskNext(){
        // Asks RequestUtil for the node after the contract's current task in workflow 8. Only its
        // success callback is handled, and that continues the submit path.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_8.getKey(), contractModel.getSY_CURRENTTASK(), "", "",
                new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String assignValue, String nextCode, String nextText, String userId, String pdid) {
                        // The pdid passed on is the one returned for the next node, not the
                        // contract's SY_PDID, and it decides whether an assignee lookup is needed.
                        loadTaskAssgine(nextCode, pdid);
                    }
                });
    }

    /**
     * 获取办理人
     */
    private void loadTaskAssgine(String nextCode, String pdid){
        Map<String,Object> requestMap = new HashMap<>();
        // This taskId is the current task name. reviewProcessDialog replaces it with the audit
        // info's task id before completeTask runs.
        requestMap.put("taskId",contractModel.getSY_CURRENTTASK());
        requestMap.put("pdid",contractModel.getSY_PDID());
        requestMap.put("piid",contractModel.getSY_PIID());
        requestMap.put("beanId",contractModel.getNYYWXT_TDQY_ID());
        requestMap.put("targerTaskName",nextCode);
        // "end" means no next assignee, so the dialog opens with a null list and only the "结束"
        // choice, and no request is made.
        if("end".equals(pdid)){
            reviewProcessDialog(null,requestMap);
        }else {
            ApiService.createUserService().loadTaskAssgine(requestMap)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object object) {
                            Gson gson = new Gson();
                            // If the response does not parse as a list, Gson throws and it is read
                            // as a ResultModel instead, whose message is shown as a toast.
                            try {
                                // A TypeToken carries the generic list type so Gson builds
                                // ReviewProcessModel items and not maps.
                                List<ReviewProcessModel> reviewProcessModelList = gson.fromJson(gson.toJson(object), new TypeToken<ArrayList<ReviewProcessModel>>() {}.getType());
                                reviewProcessDialog(reviewProcessModelList,requestMap);
                            } catch (Exception e) {
                                // If the response is not a JSON array, Gson throws and the same
                                // JSON is read as a ResultModel instead, so the server's message
                                // is shown.
                                ResultModel resultModel = new Gson().fromJson(gson.toJson(object), ResultModel.class);
                                ToastUtils.showShortToast(LandSignContractDetailActivity.this,resultModel.message);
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
     * 选择任务节点
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModelList,Map<String,Object> requestMap){
        // Only the first node is passed to the dialog. A null or empty list leaves it null, as on
        // the end path.
        ReviewProcessModel reviewProcessModel = null;
        if(!CommonUtil.isEmpty(reviewProcessModelList)){
            reviewProcessModel = reviewProcessModelList.get(0);
        }

        new ReviewProcessDialog(LandSignContractDetailActivity.this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel,"结束")// 选择用户 结束
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String mNextTaskName, String textTv) {
                        // The task fields come from auditInfoModel, not from contractModel.
                        requestMap.put("taskId",auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName",auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments",textTv);
                        // putAll runs after the comment is set, so a dialog entry with the same
                        // key overrides it. submitType is put last, so it is always "to_submit"
                        // whatever the dialog returns.
                        requestMap.putAll(map);
                        requestMap.put("submitType","to_submit");
                        // Type 1 selects the "审核成功" message.
                        completeTask(requestMap, 1);
                    }
                }).show();
    }

    /**
     * 完成任务
     */
    private void completeTask(Map<String,Object> map, int type){
        ApiService.createUserService().completeTask(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object info) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(info), ResultModel.class);
                        // The server message is always shown, and a success adds a second toast.
                        ToastUtils.showShortToast(LandSignContractDetailActivity.this,resultModel.message);
                        if(resultModel.success){
                            ToastUtils.showShortToast(LandSignContractDetailActivity.this, type == 1 ? "审核成功" :"操作成功");
                            // Both events go out before the reload. getDetail then re-runs the
                            // SY_AUDFLAG branch, so the strip reflects the new state.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_sign_contract"));
                            // The reload also rebuilds the attachment grid.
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
    private void callProcess(){
        // Cancelling opens no dialog: one tap sends the request at once with a fixed comment.
        Map<String, Object> map = new HashMap<>();
        map.put("pdid",contractModel.getSY_PDID());
        map.put("piid",contractModel.getSY_PIID());
        map.put("beanId",contractModel.getNYYWXT_TDQY_ID());
        map.put("submitComments","我要撤销流程");
        ApiService.createUserService().callProcess(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object info) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(info), ResultModel.class);
                        ToastUtils.showShortToast(LandSignContractDetailActivity.this,resultModel.message);
                        if(resultModel.success){
                            ToastUtils.showShortToast(LandSignContractDetailActivity.this,"撤销成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_sign_contract"));
                            // After a successful cancel the screen closes instead of reloading the
                            // record.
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
