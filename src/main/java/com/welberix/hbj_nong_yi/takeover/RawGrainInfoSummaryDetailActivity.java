/*
 * Shows one raw grain information summary record and drives its approval workflow from the same
 * screen. onInit reads the record id from the intent and calls getDetail, which loads the main
 * record; its SY_AUDFLAG value picks the action row: workflow buttons fetched by loadWfInfo, an
 * end label, a start button for the creator, or no row. After the header fields are filled,
 * loadOtherOne fills the list with the record's detail rows. A tapped button goes through
 * mOnItemClickListener to one of the urge, submit, cancel, return/reject/withdraw or start chains.
 * Each chain ends in a server call whose success posts EventBus events and then either reloads
 * through getDetail or closes the screen. mRawGrainInfoSummaryModel and auditInfoModel are filled
 * by the loaders and read later by the action handlers.
 */
package com.welberix.hbj_nong_yi.takeover;

import android.os.Bundle;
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
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.ButtonAdapter;
import com.welberix.hbj_nong_yi.adapter.SummaryDetailsAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.RawGrainInfoSummaryModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.SummaryDetailsModel;
import com.welberix.hbj_nong_yi.main.WorkflowActivity;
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
 * 描述 ：原粮信息汇总详情
 */
public class RawGrainInfoSummaryDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    /**
     * Grid holding the action buttons; each time it is filled, its column count is set to the
     * button count so all buttons sit in one row.
     */
    private DemoGridView mGvButton;
    /**
     * Shown and hidden together with mViewLine in every branch that sets up the action row.
     */
    private LinearLayout mLayoutButton;
    private TextView mTvNum;
    private TextView mTvRawGrainInformationNum;
    private TextView mTvTotalQuantity;
    private TextView mTvTotalPrice;
    private SummaryDetailsAdapter mSummaryDetailsAdapter;

    /**
     * Made visible by loadOtherOne when the detail query gives no rows.
     */
    private LinearLayout mEmptyView;
    private RecyclerView mRecyclerView;
    private View mViewLine;

    /**
     * Key of the shown record, taken from the "takeover_id" extra. It is sent as pkValue, as the
     * argument of the detail query, as history_id to the workflow screen, and as beanId when a
     * process is started.
     */
    private String mTakeoverId;
    /**
     * Replaced on each getDetail reply; the action handlers read process ids from it, so they rely
     * on a detail load having succeeded.
     */
    private RawGrainInfoSummaryModel mRawGrainInfoSummaryModel; //原粮信息汇总主表
    /**
     * Assigned only in loadWfInfo, which runs only for records in the WAIT state; the return,
     * reject, withdraw and submit paths read task ids and names from its obj.
     */
    private AuditInfoModel auditInfoModel; //审核流程

    @Override
    protected int getContentLayout() {
        return R.layout.activity_raw_grain_info_summary_detail;
    }

    @Override
    protected void onInit() {
        // Must run first: every later step uses the view fields that initView looks up.
        initView();

        mTvHeading.setText("原粮信息汇总详情");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("流程");

        // Without extras mTakeoverId stays null and the requests below are sent with a null key.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTakeoverId = extras.getString("takeover_id");
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSummaryDetailsAdapter = new SummaryDetailsAdapter(this);
        mRecyclerView.setAdapter(mSummaryDetailsAdapter);

        // Runs after the adapter is attached, because the chained loadOtherOne call adds rows to
        // mSummaryDetailsAdapter.
        getDetail();
    }

    /**
     * Loads the main record by table code and key, then sets up the action row and header and
     * chains the detail-row load. It also runs again after completeTask succeeds, so the row
     * follows the new workflow state.
     */
    private void getDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_YLXXHZ");
        params.put("pkValue", mTakeoverId);

        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so the
        // callbacks below do not touch views of a destroyed screen.
        ApiService.createUserService().getInfoById(params)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        // The untyped reply is written back to JSON and read again as
                        // RawGrainInfoSummaryModel; the other handlers turn their replies into
                        // typed models the same way.
                        Gson gson = new Gson();
                        //原粮信息汇总主表
                        mRawGrainInfoSummaryModel = gson.fromJson(gson.toJson(value), RawGrainInfoSummaryModel.class);
                        // Any exception while branching or filling views, for example a null
                        // creator id in the equals call, is caught and shown as a toast.
                        // loadOtherOne is then skipped because it is inside the try.
                        try {
                            // The checks run in order. A flag of "WAIT" loads workflow buttons
                            // even for the creator, "ENDED" always shows the end label, and only
                            // other states reach the creator test.
                            if ("WAIT".equals(mRawGrainInfoSummaryModel.getSY_AUDFLAG())) {
                                loadWfInfo();
                            } else if ("ENDED".equals(mRawGrainInfoSummaryModel.getSY_AUDFLAG())) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                List<String> list = new ArrayList<>();
                                // "审批结束" matches no case in mOnItemClickListener, so this single
                                // button only works as a status label.
                                list.add("审批结束");

                                ButtonAdapter buttonAdapter = new ButtonAdapter(RawGrainInfoSummaryDetailActivity.this, list);
                                // With one entry the grid gets one column, so the label fills the
                                // row.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                            } else if (mRawGrainInfoSummaryModel.getSY_CREATEUSERID().equals(LoginUtils.getInstance().getUserInfoModel().getUserId())) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                List<String> list = new ArrayList<>();
                                list.add("发起审核");

                                ButtonAdapter buttonAdapter = new ButtonAdapter(RawGrainInfoSummaryDetailActivity.this, list);
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                // The click text "发起审核" is the case that leads to getTaskNext2 and
                                // the start-process chain.
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                // Records that are not in WAIT or ENDED and were made by another
                                // user show no action row.
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                            }

                            mTvNum.setText(mRawGrainInfoSummaryModel.getYLXXHZ_BH());
                            mTvRawGrainInformationNum.setText(mRawGrainInfoSummaryModel.getYLXXHZ_YLXXBH());
                            // The price and quantity pass through CommonUtil.getStringUnit with
                            // the units 元 and 吨.
                            mTvTotalPrice.setText(CommonUtil.getStringUnit(mRawGrainInfoSummaryModel.getYLXXHZ_ZJ(), "元"));
                            mTvTotalQuantity.setText(CommonUtil.getStringUnit(mRawGrainInfoSummaryModel.getYLXXHZ_ZSL(), "吨"));

                            // The detail rows are requested only after the header has been filled
                            // without error.
                            loadOtherOne();
                        } catch (Exception e) {
                            ToastUtils.showShortToast(RawGrainInfoSummaryDetailActivity.this, "详情信息异常");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 原粮信息汇总明细
     */
    private void loadOtherOne() {
        // Queries the detail table for rows that belong to this record and replaces the list with
        // the result.
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_YLXXHZB");
        params.put("funcCode", "NYYWXT_YLXXHZB");
        params.put("page", 1);
        params.put("start", 0);
        params.put("limit", -1);
        // The text of the asset file is used as a format template, and the field name "YLXXHZB_WJ"
        // and mTakeoverId are its arguments; the result is sent as j_query.
        String parseJsonData = CommonUtil.parseJsonData(this, "agricultural_material.json");
        String query = String.format(Locale.getDefault(), parseJsonData, "YLXXHZB_WJ", mTakeoverId);
        params.put("j_query", query);

        ApiService.createUserService().loadData(params)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        // Only the rows field of the reply is used: it is serialized again and
                        // read as a list of SummaryDetailsModel.
                        ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        List<SummaryDetailsModel> list = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<SummaryDetailsModel>>() {
                        }.getType());
                        // The empty view is shown whenever CommonUtil.isEmpty reports the list
                        // empty, and it is hidden again on a non-empty reload.
                        mEmptyView.setVisibility(CommonUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                        mSummaryDetailsAdapter.addAll(list, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Finds all views from the layout and connects the back and "流程" header controls to onClick.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mTvNum = findViewById(R.id.tv_num);
        mTvRawGrainInformationNum = findViewById(R.id.tv_raw_grain_information_num);
        mTvTotalQuantity = findViewById(R.id.tv_total_quantity);
        mTvTotalPrice = findViewById(R.id.tv_total_price);
        mEmptyView = findViewById(R.id.empty_view);
        mRecyclerView = findViewById(R.id.recycler_view);
        mViewLine = findViewById(R.id.view_line);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
    }

    /**
     * Back closes the screen. "流程" opens WorkflowActivity with the key and code of workflowNum_25
     * and this record's id, so the process history can be viewed.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            Bundle bundle = new Bundle();
            bundle.putString("workflow_key", WorkflowNum.workflowNum_25.getKey());
            bundle.putString("history_type", WorkflowNum.workflowNum_25.getCode());
            bundle.putString("history_id", mTakeoverId);
            startActivity(WorkflowActivity.class, bundle);
        }
    }

    /**
     * 审核流程
     */
    private void loadWfInfo() {
        // Asks the server which workflow actions the current user may take on this record; it uses
        // the same table and key as getDetail. The reply is kept in auditInfoModel for the later
        // actions.
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_YLXXHZ");
        params.put("pkValue", mTakeoverId);

        ApiService.createUserService().loadWfInfo(params)
                .compose(RawGrainInfoSummaryDetailActivity.this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(value), AuditInfoModel.class);
                        // If the reply reports failure, a toast is shown and the action row is
                        // left as it was.
                        if (auditInfoModel.isSuccess()) {

                            // These entries are button codes such as "wfSubmitBtn"; the grid hands
                            // them back on click, and mOnItemClickListener dispatches on them.
                            List<String> button = auditInfoModel.getObj().getBtns();
                            // With no buttons the row is hidden, so buttons from an earlier
                            // step do not stay visible.
                            if (!CommonUtil.isEmpty(button)) {
                                mViewLine.setVisibility(View.VISIBLE);
                                mLayoutButton.setVisibility(View.VISIBLE);
                                ButtonAdapter buttonAdapter = new ButtonAdapter(RawGrainInfoSummaryDetailActivity.this, button);
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                mViewLine.setVisibility(View.GONE);
                                mLayoutButton.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showShortToast(RawGrainInfoSummaryDetailActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Shared by every button grid: it takes the clicked adapter item as a String and chooses the
     * action by its code. Items that are not Strings, and codes with no case, do nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);
            if (object instanceof String) {
                String o = (String) object;
                // Return and reject open the dialog with the preset opinion "不同意", and withdraw
                // uses "同意"; all three end in completeTask with type 2.
                switch (o) {
                    case "wfPromptBtn": // 催一下
                        urge();
                        break;
                    case "wfSubmitBtn": // 提交
                        getTaskNext();
                        break;
                    case "wfCancelBtn": // 撤销
                        callProcess();
                        break;
                    case "wfReturnBtn": // 退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfRejectBtn": // 驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfBackBtn": // 取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "发起审核": // 发起审核
                        getTaskNext2();
                        break;
                }
            }
        }
    };


    /**
     * 催一下
     */
    private void urge() {
        // Opens a reminder dialog that lists the pending approvers. On confirm it sends the
        // process ids, the approver names and ids from the record, and the typed text as
        // promptContext to doPrompt.
        UrgeUserDialog urgeUserDialog = new UrgeUserDialog(this);
        urgeUserDialog.builder()
                .setPeopleTxt(mRawGrainInfoSummaryModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String peopleTxt, String grapeEdt) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("pdid", mRawGrainInfoSummaryModel.getSY_PDID());
                        params.put("piid", mRawGrainInfoSummaryModel.getSY_PIID());
                        // The prompt type is fixed here; only the message text comes from the
                        // user.
                        params.put("promptType", "DWR,EMAIL");
                        params.put("promptContext", grapeEdt);
                        params.put("userNames", mRawGrainInfoSummaryModel.getSY_PREAPPROVUSERNAMES());
                        params.put("userIds", mRawGrainInfoSummaryModel.getSY_PREAPPROVUSERS());
                        doPrompt(params);
                    }
                }).show();
    }

    /**
     * 催一下
     */
    private void doPrompt(Map<String, Object> params) {
        // Sends the reminder. On success it shows the reply's obj as a toast; on failure this
        // handler shows nothing.
        ApiService.createUserService().doPrompt(params)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(RawGrainInfoSummaryDetailActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 退回、驳回 or 取回 Dialog
     */
    private void returnOrRetrieveDialog(String type, String config, String value) {
        // The request map is built before the dialog opens, with an empty target task name; the
        // task fields are added only when the user confirms.
        Map<String, Object> map2 = new HashMap<>();
        map2.put("targerTaskName", "");
        map2.put("pdid", mRawGrainInfoSummaryModel.getSY_PDID());
        map2.put("piid", mRawGrainInfoSummaryModel.getSY_PIID());
        map2.put("beanId", mRawGrainInfoSummaryModel.getNYYWXT_YLXXHZ_ID());
        ReviewProcessDialog reviewProcessDialog = new ReviewProcessDialog(RawGrainInfoSummaryDetailActivity.this);
        reviewProcessDialog.builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), value)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String targerTaskName, String submitComments) {
                        // The map and target name passed to onChoose are not used here; taskId and
                        // currentTaskName come from auditInfoModel, and submitType is the action
                        // code passed in, e.g. "to_rollback" for return.
                        map2.put("taskId", auditInfoModel.getObj().getTaskId());
                        map2.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        map2.put("submitComments", submitComments);
                        map2.put("submitType", type);
                        completeTask(map2, 2);
                    }
                })
                .show();
    }

    /**
     * 发起审核 - 获取"提交流程"
     */
    private void getTaskNext2() {
        // Starts the workflow for a record that is not in a process yet, so the current-task and
        // other text arguments are sent empty.
        RequestUtil.getInstance().getProcessNextOne(RawGrainInfoSummaryDetailActivity.this, WorkflowNum.workflowNum_25.getKey(), "", "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String piid, String pdid, String taskId, String procDefJson, String nextName) {
                // The first three callback values are passed on in order to the three parameters
                // of loadTaskAssgine2.
                loadTaskAssgine2(piid, pdid, taskId);
            }
        });
    }

    /**
     * 流程分配人员(启动流程)
     *
     * @param taskId
     * @param targerTaskName
     * @param pdid
     */
    private void loadTaskAssgine2(String taskId, String targerTaskName, String pdid) {
        // Asks for the people who can handle the first step. beanId is mTakeoverId because the
        // record has no process instance yet.
        Map<String, Object> map2 = new HashMap<>();
        map2.put("targerTaskName", targerTaskName);
        map2.put("taskId", taskId);
        map2.put("pdid", pdid);
        map2.put("beanId", mTakeoverId);
        ApiService.createUserService().loadTaskAssgine(map2)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        try {
                            // A successful reply is a JSON array of candidates. If it has another
                            // shape, Gson throws, and the body is read as a ResultModel and its
                            // message is shown instead.
                            List<ReviewProcessModel> reviewProcessModelList = gson.fromJson(gson.toJson(value),
                                    new TypeToken<ArrayList<ReviewProcessModel>>() {
                                    }.getType());
                            // The same map2 goes into the dialog, so the values set here reach
                            // sponsorProcess.
                            reviewProcessDialog2(reviewProcessModelList, map2);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(value), ResultModel.class);
                            ToastUtils.showShortToast(RawGrainInfoSummaryDetailActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 发起审核 - 审核流程
     *
     * @param reviewProcessModelList
     * @param map2
     */
    private void reviewProcessDialog2(List<ReviewProcessModel> reviewProcessModelList, Map<String, Object> map2) {
        // Only the first candidate entry is used; for an empty or null list the dialog gets null,
        // along with "结束" as its second argument.
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModelList)) {
            reviewProcessModel = reviewProcessModelList.get(0);
        }
        ReviewProcessDialog reviewProcessDialog = new ReviewProcessDialog(RawGrainInfoSummaryDetailActivity.this);
        reviewProcessDialog.builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String targerTaskName, String submitComments) {
                        // Order matters: taskId is cleared and the comments are set first, then
                        // the dialog's map is merged and may overwrite them, and submitType is set
                        // last so it is always "to_submit".
                        map2.put("taskId", "");
                        map2.put("submitComments", submitComments);
                        map2.putAll(map);
                        map2.put("submitType", "to_submit");
                        sponsorProcess(map2);
                    }
                })
                .show();
    }

    /**
     * 发起审核 - 启动流程
     */
    private void sponsorProcess(Map<String, Object> map) {
        // Starts the process. The reply message is always shown; on success it posts
        // "create_takeover" and closes the screen instead of reloading it.
        ApiService.createUserService().sponsorProcess(map)
                .compose(RawGrainInfoSummaryDetailActivity.this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        ToastUtils.showShortToast(RawGrainInfoSummaryDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(RawGrainInfoSummaryDetailActivity.this, "审核成功");
                            EventBus.getDefault().post(new MessageEvent("create_takeover"));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 获取下一流程的"名称和key"
     */
    private void getTaskNext() {
        // Asks for the step after the record's current task so the next handler can be chosen.
        RequestUtil.getInstance().getProcessNextOne(RawGrainInfoSummaryDetailActivity.this, WorkflowNum.workflowNum_25.getKey(), mRawGrainInfoSummaryModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String procDefJson, String nextName, String newTask, String procUrl, String nodeType) {
                // Of the callback values, only nextName and nodeType are used.
                loadTaskAssgine(nextName, nodeType);
            }
        });
    }

    /**
     * 流程分配人员
     *
     * @param nextName
     * @param nodeType
     */
    private void loadTaskAssgine(String nextName, String nodeType) {
        // Collects the ids of the running process and the target step name, then finds the people
        // who can handle that step.
        Map<String, Object> map2 = new HashMap<>();
        map2.put("taskId", mRawGrainInfoSummaryModel.getSY_CURRENTTASK());
        map2.put("pdid", mRawGrainInfoSummaryModel.getSY_PDID());
        map2.put("piid", mRawGrainInfoSummaryModel.getSY_PIID());
        map2.put("beanId", mRawGrainInfoSummaryModel.getNYYWXT_YLXXHZ_ID());
        map2.put("targerTaskName", nextName);
        // When the next node type is "end", no candidates are requested and the dialog opens with
        // no handler.
        if ("end".equals(nodeType)) {
            reviewProcessDialog(null, map2);
        } else {

            ApiService.createUserService().loadTaskAssgine(map2)
                    .compose(RawGrainInfoSummaryDetailActivity.this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object value) {
                            Gson gson = new Gson();
                            try {
                                // Same fallback as the start path: a non-array reply is read as a
                                // ResultModel and its message is shown.
                                List<ReviewProcessModel> reviewProcessModelList = gson.fromJson(gson.toJson(value), new TypeToken<ArrayList<ReviewProcessModel>>() {
                                }.getType());
                                reviewProcessDialog(reviewProcessModelList, map2);
                            } catch (Exception e) {
                                ResultModel resultModel = new Gson().fromJson(gson.toJson(value), ResultModel.class);
                                ToastUtils.showShortToast(RawGrainInfoSummaryDetailActivity.this, resultModel.message);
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
     * 审核流程，只取第0个办理人
     *
     * @param reviewProcessModelList
     * @param map2
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModelList, Map<String, Object> map2) {
        // Same dialog as the start path, but confirming completes the current task, with type 1,
        // instead of starting a process.
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModelList)) {
            reviewProcessModel = reviewProcessModelList.get(0);
        }
        ReviewProcessDialog reviewProcessDialog = new ReviewProcessDialog(RawGrainInfoSummaryDetailActivity.this);
        reviewProcessDialog.builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String targerTaskName, String submitComments) {
                        // Overwrites the taskId taken from SY_CURRENTTASK in loadTaskAssgine with
                        // the task id from the workflow info, then the dialog's map is merged and
                        // submitType is forced to "to_submit".
                        map2.put("taskId", auditInfoModel.getObj().getTaskId());
                        map2.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        map2.put("submitComments", submitComments);
                        map2.putAll(map);
                        map2.put("submitType", "to_submit");
                        completeTask(map2, 1);
                    }
                })
                .show();
    }

    /**
     * 审核操作  ======================== 1代表审核 2 代表退回、驳回或取回
     */
    private void completeTask(Map<String, Object> map2, int type) {
        // Sends submit, return, reject or withdraw. type only chooses the success toast: 1 gives
        // "审核成功", 2 gives "操作成功".
        ApiService.createUserService().completeTask(map2)
                .compose(RawGrainInfoSummaryDetailActivity.this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        // The server message is shown whether or not the call succeeded.
                        ToastUtils.showShortToast(RawGrainInfoSummaryDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(RawGrainInfoSummaryDetailActivity.this, type == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_takeover"));
                            // Instead of closing, the record is reloaded so the action row matches
                            // the new workflow state.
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
        // Cancels the running process with a fixed comment. On success it posts both events and
        // closes the screen.
        Map<String, Object> map = new HashMap<>();
        map.put("pdid", mRawGrainInfoSummaryModel.getSY_PDID());
        map.put("piid", mRawGrainInfoSummaryModel.getSY_PIID());
        map.put("beanId", mRawGrainInfoSummaryModel.getNYYWXT_YLXXHZ_ID());
        map.put("submitComments", "我要撤销流程");

        ApiService.createUserService().callProcess(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        ToastUtils.showShortToast(RawGrainInfoSummaryDetailActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(RawGrainInfoSummaryDetailActivity.this, "撤销成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            EventBus.getDefault().post(new MessageEvent("create_takeover"));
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
