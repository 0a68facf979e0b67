/*
 * Loads one abnormal-condition record by the "farm_id" extra, lets the user pick the report yes/no
 * value from a data dictionary, and drives that record through its workflow. getDetail fills the
 * record and the shared mRequestMap and then calls loadWfInfo, which builds the action buttons.
 * Each button routes through mOnItemClickListener to save, submit, roll back, reject, withdraw or
 * prompt. Submit runs in a chain: getCreateData saves, then getTaskNext resolves the next node,
 * loadTaskAssgine looks up handlers, reviewProcessDialog collects comments, and completeTask
 * finishes the task. The workflow calls read auditInfoModel and mAbnormalConditionsModel, so they
 * need both fetches to have completed.
 */
package com.welberix.hbj_nong_yi.approval;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.welberix.hbj_nong_yi.bean.AbnormalConditionsModel;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.farm.AbnormalConditionsDetailActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 是否上报
 */
public class WhetherReportActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    /**
     * Parsed record from getDetail; urge, returnOrRetrieveDialog and the next-task text read its
     * workflow ids (SY_PDID, SY_PIID, SY_PREAPPROVUSERS), so it must be loaded before those
     * buttons are used.
     */
    private AbnormalConditionsModel mAbnormalConditionsModel;
    private TextView mTvWhetherReport;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    //审核信息
    private AuditInfoModel auditInfoModel;
    /**
     * Primary key of the record, taken from the "farm_id" extra and sent as pkValue to both
     * lookups; it stays null when the intent has no extras.
     */
    private String mFarmId;
    /**
     * Body for doUpdate: it starts empty, getDetail replaces it with every field of the fetched
     * record, the dialog writes the chosen code into it, and getCreateData adds the function and
     * table keys before saving.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_whether_report;
    }

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("农服主管处理");
        // The same extras bundle is forwarded unchanged to the detail screen when the right-hand
        // text is tapped.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFarmId = bundle.getString("farm_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        // Starts the load chain; the workflow buttons only appear after the detail reply arrives,
        // because loadWfInfo is called from inside its onNext.
        getDetail();
    }

    /**
     * 获取详情
     */
    private void getDetail() {
        // tableCode plus pkValue identify the row; loadWfInfo sends the same pair to fetch this
        // row's workflow state.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_YCQK");
        map.put("pkValue", mFarmId);
        ApiService.createUserService().getInfoById(map).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object o) {
                // The response arrives as an untyped object, so it is serialised back to JSON and
                // re-read as the model class, a round trip used by every reply handler in this
                // class.
                Gson gson = new Gson();
                mAbnormalConditionsModel = gson.fromJson(gson.toJson(o), AbnormalConditionsModel.class);
                // Fires the workflow request as soon as the record is parsed, so the two replies
                // can arrive in either order.
                loadWfInfo();
                mTvWhetherReport.setText(mAbnormalConditionsModel.getYCQK_SFSB_NAME());
                // The whole record is kept as a plain map so doUpdate later sends back every
                // original field along with the edited report value.
                mRequestMap =gson.fromJson(gson.toJson(o), Map.class);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mTvWhetherReport = findViewById(R.id.tv_whether_report);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        mTvWhetherReport.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Only three views register this listener in initView, so these three ids are the only
        // cases that can arrive.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                startActivity(AbnormalConditionsDetailActivity.class, getIntent().getExtras());
                break;
            case R.id.tv_whether_report:
                // Fetches the yes/no dictionary on every tap rather than caching it, then opens
                // the picker with the current text preselected.
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_TY_SF", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> projectModelList) {
                        showSelectDialog("是否上报", projectModelList, view);
                    }
                });
                break;

        }
    }

    /**
     * 字典数据选择对话框
     *
     * @param title
     * @param data
     */
    private void showSelectDialog(String title, List<WordbookModel> data, View view) {
        // The current text of the tapped view is passed as the selected value, so an empty label
        // opens the dialog with nothing highlighted.
        new IndustryTypeDialog(this).builder()
                .setTitle(title)
                .setContent(data, ((TextView) view).getText().toString().trim())
                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                    @Override
                    public void onChoose(int position, WordbookModel wordbookModel) {
                        // Only the report field uses this dialog today; the id check keeps the
                        // callback from writing into mRequestMap for any other view.
                        if (view.getId() == R.id.tv_whether_report) {
                            mTvWhetherReport.setText(wordbookModel.getText());
                            // Only the code is stored here; the display name is copied from the
                            // label later in getCreateData, so label and code stay paired only
                            // through this handler.
                            mRequestMap.put("YCQK_SFSB_CODE", wordbookModel.getCode());
                        }
                    }
                }).show();
    }

    /**
     * 获取当前工作流程
     */
    private void loadWfInfo() {
        // Same key pair as getDetail, asking the server which workflow buttons the current user
        // may press on this record.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_YCQK");
        map.put("pkValue", mFarmId);

        ApiService.createUserService().loadWfInfo(map).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                // A failed workflow lookup leaves the grid without buttons and only shows a toast,
                // so the record can still be viewed but not acted on.
                if (auditInfoModel.isSuccess()) {
                    List<String> btns = auditInfoModel.getObj().getBtns();
                    if (!CommonUtil.isEmpty(btns)) {
                        // A local "保存" entry is put in front of the server's button keys, so Save
                        // is always first; for example, three server buttons give a four-column
                        // grid, one row wide.
                        btns.add(0,"保存");
                        ButtonAdapter buttonAdapter = new ButtonAdapter(WhetherReportActivity.this, btns);
                        mGvButton.setNumColumns(buttonAdapter.getCount());
                        mGvButton.setAdapter(buttonAdapter);
                        mGvButton.setOnItemClickListener(mOnItemClickListener);
                    } else {
                        // With no workflow buttons nothing is added, not even Save, so the grid is
                        // cleared.
                        mGvButton.setAdapter(null);
                    }
                } else {
                    ToastUtils.showShortToast(WhetherReportActivity.this, "审核信息异常");
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * "提交"项目
     */
    private void getCreateData(int requestType) {
        // The label text is checked, not the stored code, so a label already set by getDetail
        // counts as selected even if the picker was never opened.
        String dutyCode = mTvWhetherReport.getText().toString().trim();
        if (TextUtils.isEmpty(dutyCode)) {
            ToastUtils.showShortToast(this, "请选择是否上报");
            return;
        }
        mRequestMap.put("funcCode", "NYYWXT_YCQK");
        mRequestMap.put("tableCode", "NYYWXT_YCQK");
        // Code-generation settings sent verbatim with every save, telling the server how to build
        // the record's YCQK_BH number.
        mRequestMap.put("codeGenFieldInfo","[{\"code\":\"YCQK_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYGLYCQK\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"WEEK\",\"\":\"\"}],\"funcId\":\"fMjdaMOGYfptU0jyRA6\",\"funcCode\":\"NYYWXT_YCQK\",\"funcName\":\"\\u5f02\\u5e38\\u60c5\\u51b5\",\"tableCode\":\"NYYWXT_YCQK\"}]");
        // Copies the visible label as the name so it matches the code written in showSelectDialog.
        mRequestMap.put("YCQK_SFSB_NAME", dutyCode);

        // requestType 1 comes from the Save button and closes the screen after saving; requestType
        // 2 comes from Submit and moves on to the next-step workflow lookup with the saved record
        // from the reply.
        ApiService.createUserService().doUpdate(mRequestMap).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        if (resultModel.success) {
                            AbnormalConditionsModel dictionary = gson.fromJson(gson.toJson(resultModel.obj), AbnormalConditionsModel.class);
                            // Tells other screens listening for "approval" to refresh, even when
                            // this is only a save.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (requestType == 1) {
                                finish();
                            } else {
                                // The record returned by the save, not the one loaded earlier,
                                // supplies the current task and the report code used to choose the
                                // next node.
                                getTaskNext(dictionary);
                            }

                        } else {
                            // A failed save with an empty message gives no feedback at all.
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
     * 获取工作流程
     *
     * @param dictionary
     */
    private void getTaskNext(AbnormalConditionsModel dictionary) {
        // Picks the next node name from the saved report code: code "1" targets "农服经理处理", any
        // other value targets "结束1"; the callback then supplies the transition id and node type
        // used next.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_22.getKey(), dictionary.getSY_CURRENTTASK(),
                "1".equals(dictionary.getYCQK_SFSB_CODE()) ? "农服经理处理" : "结束1", "", new RequestUtil.OnRequestProcessNextCallback() {

                    @Override
                    public void onSuccess(String key, String processNextName, String taskCode, String transtionId, String nodeType) {
                        loadTaskAssgine(dictionary,processNextName,transtionId,nodeType);
                    }
                });
    }

    /**
     * 催办
     */
    private void urge() {
        // Prefills the dialog with the pending approvers' names; the typed content and the same
        // approver names and ids from the record build the prompt request.
        new UrgeUserDialog(this).builder()
                .setPeopleTxt(mAbnormalConditionsModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String urgeUsers, String content) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("pdid", mAbnormalConditionsModel.getSY_PDID());
                        map.put("piid", mAbnormalConditionsModel.getSY_PIID());
                        // Both prompt channels are requested together as one comma-separated
                        // value.
                        map.put("promptType", "DWR,EMAIL");
                        map.put("promptContext", content);
                        map.put("userNames", mAbnormalConditionsModel.getSY_PREAPPROVUSERNAMES());
                        map.put("userIds", mAbnormalConditionsModel.getSY_PREAPPROVUSERS());
                        doPrompt(map);
                    }
                }).show();
    }

    /**
     * 催办
     */
    private void doPrompt(Map<String, Object> requestMap) {
        ApiService.createUserService().doPrompt(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                if (resultModel.success) {
                    // On success the server's obj is shown as the message, so obj must not be
                    // null.
                    ToastUtils.showShortToast(WhetherReportActivity.this, resultModel.obj.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    // ---------------------------------------------退回或驳回或取回-------------------------------------------------------------------------------
    //submitType to_rollback - 退回，to_reject -驳回，to_withdraw -取回

    /**
     * 退回或驳回或取回
     *
     * @param submitType
     */
    private void returnOrRetrieveDialog(String submitType, String config, String taskName) {
        // Shared by roll back, reject and withdraw; only submitType, the dialog title and the
        // target label differ between the three callers in mOnItemClickListener.
        Map<String, Object> requestMap = new HashMap<>();
        // The target task name is sent empty, so the server chooses where the task goes back to.
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", mAbnormalConditionsModel.getSY_PDID());
        requestMap.put("piid", mAbnormalConditionsModel.getSY_PIID());
        requestMap.put("beanId", mAbnormalConditionsModel.getNYYWXT_YCQK_ID());

        //弹出退回解释
        new ReviewProcessDialog(WhetherReportActivity.this).builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), taskName)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String transtionId, String submitComments) {
                        // Task id and current task name come from the workflow lookup, not from
                        // the record, so loadWfInfo must have succeeded first.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", submitComments);
                        requestMap.put("submitType", submitType);
                        // requestType 2 makes completeTask reload the record afterwards instead of
                        // closing the screen.
                        completeTask(requestMap, 2);
                    }
                })
                .show();
    }

    // -------------------------------------------------------获取下一步流程------------------------------------------------------------------

    /**
     * 获取下一步流程处理人
     *
     * @param detailModel
     * @param taskName
     */
    private void loadTaskAssgine(AbnormalConditionsModel detailModel, String taskName, String transtionId, String nodeType) {
        Map<String, Object> requestMap = new HashMap<>();
        // Unlike the roll-back path, the task id here comes from the saved record's current task;
        // reviewProcessDialog later overwrites it with the id from auditInfoModel.
        requestMap.put("taskId", detailModel.getSY_CURRENTTASK());
        requestMap.put("pdid", detailModel.getSY_PDID());
        requestMap.put("piid", detailModel.getSY_PIID());
        requestMap.put("beanId", detailModel.getNYYWXT_YCQK_ID());
        requestMap.put("targerTaskName", taskName);
        // An "end" node has no next handler to choose, so the lookup is skipped and the dialog
        // opens with a null list.
        if ("end".equals(nodeType)) {
            reviewProcessDialog(null, requestMap, transtionId);
        } else {
            ApiService.createUserService().loadTaskAssgine(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(WhetherReportActivity.this) {
                        @Override
                        public void onNext(Object object) {
                            Gson gson = new Gson();
                            // The reply is either a list of handlers or a ResultModel-shaped
                            // object. Gson throws when it is not a list, and the fallback shows
                            // the result's message instead.
                            try {
                                List<ReviewProcessModel> reviewProcessModelList = gson.fromJson(gson.toJson(object),
                                        new TypeToken<ArrayList<ReviewProcessModel>>() {
                                        }.getType());
                                reviewProcessDialog(reviewProcessModelList, requestMap, transtionId);
                            } catch (Exception e) {
                                // The fallback reads the same object as a ResultModel only to show
                                // its message; no dialog opens on this path.
                                ResultModel model = new Gson().fromJson(gson.toJson(object), ResultModel.class);
                                ToastUtils.showShortToast(WhetherReportActivity.this, model.message);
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
     * 下一步流程处理Dialog
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModelList, Map<String, Object> requestMap, String targerTransition) {
        // Only the first handler entry is shown; an empty or null list leaves it null, and the
        // dialog then uses the "结束" label.
        ReviewProcessModel reviewProcessModel=null;
        if (!CommonUtil.isEmpty(reviewProcessModelList)){
            reviewProcessModel = reviewProcessModelList.get(0);
        }
        //弹出审核信息
        new ReviewProcessDialog(WhetherReportActivity.this).builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String transtionId, String submitComments) {
                        // The task id and current task name are taken from auditInfoModel when the
                        // user confirms, replacing any taskId put in the map earlier.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", submitComments);
                        requestMap.put("targerTransition", targerTransition);
                        // The dialog's map is merged last, so any key it returns overrides the
                        // values set just above except submitType, which is set after it.
                        requestMap.putAll(map);
                        requestMap.put("submitType", "to_submit");
                        // requestType 1 closes the screen on success, since a submitted task
                        // leaves this user's queue.
                        completeTask(requestMap, 1);
                    }
                })
                .show();
    }

    // -------------------------------------------------------操作任务接口------------------------------------------------------------------

    /**
     * 操作任务接口（通用接口）
     *
     * @param requestMap
     */
    private void completeTask(Map<String, Object> requestMap, int requestType) {
        // Used by both the roll-back paths and submit; requestType only changes the success text
        // and whether the screen closes or reloads its detail.
        ApiService.createUserService().completeTask(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(WhetherReportActivity.this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // The server message is always shown first, and on success the local
                        // success text follows it.
                        ToastUtils.showShortToast(WhetherReportActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(WhetherReportActivity.this, requestType==1?"审核成功":"操作成功");
                            // Posts the same "approval" event as a save, so list screens refresh
                            // after every completed task.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (requestType==1) {
                                finish();
                            } else {
                                //刷新详情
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
     * Maps each grid label to an action: the "wf…Btn" keys come from the server's button list and
     * "保存" is the entry added in loadWfInfo; any other label is ignored.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object info = parent.getItemAtPosition(position);
            // The adapter items are the button strings, so anything that is not a String is
            // ignored.
            if (info instanceof String) {
                String data = (String) info;
                switch (data) {
                    case "wfSubmitBtn":
                        // Submit saves first with type 2, and the workflow chain only continues
                        // after that save succeeds.
                        getCreateData(2);
                        break;
                    case "wfReturnBtn":
                        // Roll back and reject both use "不同意" as the target label, while withdraw
                        // uses "同意".
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "保存":
                        getCreateData(1);
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfPromptBtn":
                        // Prompting needs the record loaded, since the dialog reads its approver
                        // names and ids.
                        urge();
                        break;
                    default:
                        break;
                }
            }
        }
    };
}
