package com.welberix.hbj_nong_yi.farm;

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
import com.welberix.hbj_nong_yi.bean.AbnormalConditionsModel;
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
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 田间管理 - 异常情况详情 (NYYWXT_YCQK, 流程 22), keyed by the "farm_id" extra.
 */
public class AbnormalConditionsDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private MediumBoldTextView mTvStatus;
    private TextView mTvYcqkBh;
    private TextView mTvYcqkRq;
    private TextView mTvYcqkDk;
    private TextView mTvYcqkYcqklxName;
    private TextView mTvYcqkSfsbName;
    private TextView mTvYcqkBzsm;
    private TextView mTvSyPreapprovusernames;
    private TextView mTvSyCreateusername;
    private TextView mTvSyCreateorgname;
    private TextView mTvSyCreatetime;
    private DemoGridView mGvYcqkXcjl;
    private View mViewLine;
    private LinearLayout mLayoutButton;
    private DemoGridView mGvButton;
    private String mFarmId;
    private AbnormalConditionsModel mModel;
    private AuditInfoModel auditInfoModel;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_farm_abnormal_conditions_detail;
    }

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("异常情况详情");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFarmId = bundle.getString("farm_id");
        }
        getDetail();
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mTvStatus = findViewById(R.id.tv_status);
        mTvYcqkBh = findViewById(R.id.tv_ycqk_bh);
        mTvYcqkRq = findViewById(R.id.tv_ycqk_rq);
        mTvYcqkDk = findViewById(R.id.tv_ycqk_dk);
        mTvYcqkYcqklxName = findViewById(R.id.tv_ycqk_ycqklx_name);
        mTvYcqkSfsbName = findViewById(R.id.tv_ycqk_sfsb_name);
        mTvYcqkBzsm = findViewById(R.id.tv_ycqk_bzsm);
        mTvSyPreapprovusernames = findViewById(R.id.tv_sy_preapprovusernames);
        mTvSyCreateusername = findViewById(R.id.tv_sy_createusername);
        mTvSyCreateorgname = findViewById(R.id.tv_sy_createorgname);
        mTvSyCreatetime = findViewById(R.id.tv_sy_createtime);
        mGvYcqkXcjl = findViewById(R.id.gv_ycqk_xcjl);
        setGvItemClick(mGvYcqkXcjl);
        mViewLine = findViewById(R.id.view_line);
        mLayoutButton = findViewById(R.id.layout_button);
        mGvButton = findViewById(R.id.gv_button);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
    }

    private void setGvItemClick(DemoGridView gv) {
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof HarvestFileModel) {
                    HarvestFileModel fileModel = (HarvestFileModel) item;
                    if (CommonUtil.isImageFile(fileModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", fileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(AbnormalConditionsDetailActivity.this, fileModel.getPath(), 2);
                    }
                }
            }
        });
    }

    private List<HarvestFileModel> getFiles(String value) {
        if (TextUtils.isEmpty(value)) {
            return new ArrayList<>();
        }
        return CommonUtil.getOnlyOneFile(value);
    }

    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_YCQK");
        map.put("pkValue", mFarmId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        mModel = gson.fromJson(gson.toJson(o), AbnormalConditionsModel.class);
                        if ("WAIT".equals(mModel.getSY_AUDFLAG())) {
                            loadWfInfo();
                        } else if ("ENDED".equals(mModel.getSY_AUDFLAG())) {
                            mViewLine.setVisibility(View.VISIBLE);
                            mLayoutButton.setVisibility(View.VISIBLE);
                            List<String> list = new ArrayList<>();
                            list.add("审批结束");
                            ButtonAdapter buttonAdapter = new ButtonAdapter(AbnormalConditionsDetailActivity.this, list);
                            mGvButton.setNumColumns(buttonAdapter.getCount());
                            mGvButton.setAdapter(buttonAdapter);
                            mGvButton.setOnItemClickListener(null);
                        } else {
                            mViewLine.setVisibility(View.GONE);
                            mLayoutButton.setVisibility(View.GONE);
                        }
                        mTvStatus.setText(TextUtils.isEmpty(mModel.getSY_CURRENTTASK()) ?
                                "ENDED".equals(mModel.getSY_AUDFLAG()) ? "已结束" : "未开始" : mModel.getSY_CURRENTTASK());
                        mTvYcqkBh.setText(mModel.getYCQK_BH());
                        mTvYcqkRq.setText(mModel.getYCQK_RQ());
                        mTvYcqkDk.setText(mModel.getYCQK_DK());
                        mTvYcqkYcqklxName.setText(mModel.getYCQK_YCQKLX_NAME());
                        mTvYcqkSfsbName.setText(mModel.getYCQK_SFSB_NAME());
                        mTvYcqkBzsm.setText(mModel.getYCQK_BZSM());
                        mTvSyPreapprovusernames.setText(mModel.getSY_PREAPPROVUSERNAMES());
                        mTvSyCreateusername.setText(mModel.getSY_CREATEUSERNAME());
                        mTvSyCreateorgname.setText(mModel.getSY_CREATEORGNAME());
                        mTvSyCreatetime.setText(mModel.getSY_CREATETIME());
                        mGvYcqkXcjl.setAdapter(new HarvestFileAdapter(AbnormalConditionsDetailActivity.this, getFiles(mModel.getYCQK_XCJL())));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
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
                bundle.putString("workflow_key", WorkflowNum.workflowNum_22.getKey());
                bundle.putString("history_type", WorkflowNum.workflowNum_22.getCode());
                bundle.putString("history_id", mFarmId);
            // Same branch rule as the 农服主管处理 step (WhetherReportActivity).
            bundle.putString("condition", "1".equals(mModel.getYCQK_SFSB_CODE()) ? "农服经理处理" : "结束1");
                startActivity(WorkflowActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * @Todo: 加载审核信息
     */
    private void loadWfInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_YCQK");
        map.put("pkValue", mFarmId);
        ApiService.createUserService().loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            List<String> list = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(list)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                ButtonAdapter buttonAdapter = new ButtonAdapter(AbnormalConditionsDetailActivity.this, list);
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                                // The pending approver of these tasks approves on the task's own approval screen.
                                switch (auditInfoModel.getObj().getTaskName()) {
                                    case "农服主管处理":
                                        if (TextUtils.equals(mModel.getSY_PREAPPROVUSERNAMES(),
                                                LoginUtils.getInstance().getUserInfoModel().getUsername())) {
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
                            ToastUtils.showShortToast(AbnormalConditionsDetailActivity.this, "审核信息异常");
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
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof String) {
                switch ((String) item) {
                    case "wfSubmitBtn":
                        getTaskNext();
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfCancelBtn":
                        callProcess();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * @Todo: 获取流程下一步
     */
    private void getTaskNext() {
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_22.getKey(), mModel.getSY_CURRENTTASK(), "1".equals(mModel.getYCQK_SFSB_CODE()) ? "农服经理处理" : "结束1", "",
                new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String taskName, String nextTask, String procdefName, String pdid, String nodeType) {
                        loadTaskAssgine(nextTask, nodeType);
                    }
                });
    }

    /**
     * @Todo: 催办
     */
    private void urge() {
        new UrgeUserDialog(this).builder().setPeopleTxt(mModel.getSY_PREAPPROVUSERNAMES()).setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
            @Override
            public void onConfirmClick(String strTxt, String edFinish) {
                Map<String, Object> map = new HashMap<>();
                map.put("pdid", mModel.getSY_PDID());
                map.put("piid", mModel.getSY_PIID());
                map.put("promptType", "DWR,EMAIL");
                map.put("promptContext", edFinish);
                map.put("userNames", mModel.getSY_PREAPPROVUSERNAMES());
                map.put("userIds", mModel.getSY_PREAPPROVUSERS());
                doPrompt(map);
            }
        }).show();
    }

    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService().doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(AbnormalConditionsDetailActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * @Todo: 退回/取回/驳回
     */
    private void returnOrRetrieveDialog(String submitType, String config, String opinion) {
        Map<String, Object> map = new HashMap<>();
        map.put("targerTaskName", "");
        map.put("pdid", mModel.getSY_PDID());
        map.put("piid", mModel.getSY_PIID());
        map.put("beanId", mModel.getNYYWXT_YCQK_ID());
        new ReviewProcessDialog(this).builder().setConfig(config).setReturnData(auditInfoModel.getObj().getTaskName(), opinion).setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> mapParam, String strTxt, String edTxt) {
                map.put("taskId", auditInfoModel.getObj().getTaskId());
                map.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                map.put("submitComments", edTxt);
                map.put("submitType", submitType);
                completeTask(map, 2);
            }
        }).show();
    }

    /**
     * @Todo: 获取审核人
     */
    private void loadTaskAssgine(String targerTaskName, String nodeType) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", mModel.getSY_CURRENTTASK());
        map.put("pdid", mModel.getSY_PDID());
        map.put("piid", mModel.getSY_PIID());
        map.put("beanId", mModel.getNYYWXT_YCQK_ID());
        map.put("targerTaskName", targerTaskName);
        if ("end".equals(nodeType)) {
            reviewProcessDialog(null, map);
        } else {
            ApiService.createUserService().loadTaskAssgine(map)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object o) {
                            Gson gson = new Gson();
                            try {
                                List<ReviewProcessModel> reviewProcessModels = gson.fromJson(gson.toJson(o), new TypeToken<ArrayList<ReviewProcessModel>>() {
                                }.getType());
                                reviewProcessDialog(reviewProcessModels, map);
                            } catch (Exception e) {
                                ResultModel resultModel = new Gson().fromJson(gson.toJson(o), ResultModel.class);
                                ToastUtils.showShortToast(AbnormalConditionsDetailActivity.this, resultModel.code);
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
     * @Todo: 审核流程
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModels, Map<String, Object> map) {
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModels)) {
            reviewProcessModel = reviewProcessModels.get(0);
        }
        new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(reviewProcessModel, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> getMap, String strTxt, String edTxt) {
                map.put("taskId", auditInfoModel.getObj().getTaskId());
                map.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                map.put("submitComments", edTxt);
                map.putAll(getMap);
                map.put("submitType", "to_submit");
                completeTask(map, 1);
            }
        }).show();
    }

    /**
     * @Todo: 流程审核
     */
    private void completeTask(Map<String, Object> map, int auditType) {
        ApiService.createUserService().completeTask(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(AbnormalConditionsDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(AbnormalConditionsDetailActivity.this, auditType == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("farm_abnormal_conditions"));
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
        Map<String, Object> map = new HashMap<>();
        map.put("pdid", mModel.getSY_PDID());
        map.put("piid", mModel.getSY_PIID());
        map.put("beanId", mModel.getNYYWXT_YCQK_ID());
        map.put("submitComments", "我要撤销流程");
        ApiService.createUserService().callProcess(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(AbnormalConditionsDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(AbnormalConditionsDetailActivity.this, "撤销成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("farm_abnormal_conditions"));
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
