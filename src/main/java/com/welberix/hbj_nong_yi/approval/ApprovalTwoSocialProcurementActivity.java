/*
 * Loads one NYYWXT_SHCG record by the id passed in the launching intent, shows its two total
 * amounts and its NYYWXT_CG_ZJXQJHB child rows, and builds a grid of workflow buttons from the
 * record's workflow info. getDetail starts the chain: it keeps the record both as a typed model
 * and as a raw map, then triggers loadWfInfo and loadOtherFour. Save and submit write the raw map
 * back with the edited amounts, then save the child rows, then either close the screen or continue
 * through getTaskNext, loadTaskAssgine and a dialog to completeTask. Return, reject and withdraw
 * open a dialog and call completeTask directly, and urge sends a prompt to the record's listed
 * users. Each ApiService request is bound to the activity's destroy event, so its callbacks get
 * nothing after destroy.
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
import com.welberix.hbj_nong_yi.bean.PurchaseFourModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.SocialProcurementModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.takeover.SocialProcurementDetailActivity;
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

public class ApprovalTwoSocialProcurementActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    /**
     * Primary key of the record, read from the takeover_id extra and sent to the detail, workflow
     * and child-row lookups.
     */
    private String mTakeoverId;
    private TextView mTxtRight;
    private LinearLayout mLayoutButton;
    private DemoGridView mGvButton;
    /**
     * Workflow state from loadWfInfo. The return, reject, withdraw and submit dialogs read its
     * task id, task name and done-task name. The buttons that lead to them appear only after it
     * loads with success.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Whole record as a raw map from the last getDetail reply, empty until then. getCreateData
     * adds the function and table codes and the two edited amounts and posts it back, so fields
     * not edited here go back as they came. Gson reads its numbers as Double, so numeric fields
     * are written back in that form.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    private EditText mEtTotalPlannedAmount;
    private EditText mEtTotalApprovedAmount;
    private RecyclerView mRecyclerViewAddFour;
    private TextView mTvAddFour;
    private PurchaseFourAdapter mPurchaseFourAdapter;
    /**
     * Typed copy of the same record; it supplies SY_PDID, SY_PIID, the bean id and the users named
     * in urge.
     */
    private SocialProcurementModel mSocialProcurementModel;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_approval_two_social_procurement;
    }

    @Override
    protected void onInit() {
        // Views must be bound before the heading and the right text are set below.
        initView();
        mTvHeading.setText("财务审核");
        Bundle bundle = getIntent().getExtras();
        // When the activity starts without extras, mTakeoverId stays null and getDetail still runs
        // with it.
        if (bundle != null) {
            mTakeoverId = bundle.getString("takeover_id");
        }

        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        getDetail();
    }

    /**
     * Fetches the record by table code and id. It runs on start and again after a return, reject
     * or withdraw completes, which also refreshes the buttons through loadWfInfo and reloads the
     * child rows.
     */
    private void getDetail() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_SHCG");
        requestMap.put("pkValue", mTakeoverId);
        ApiService.createUserService()
                .getInfoById(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The reply is parsed twice: once into the typed model that the rest of
                        // the screen reads, once into a raw map that getCreateData later sends
                        // back.
                        mSocialProcurementModel = gson.fromJson(gson.toJson(o), SocialProcurementModel.class);
                        // The typed model is set first because the buttons loadWfInfo enables lead
                        // to urge and the dialogs, which read this model.
                        loadWfInfo();
                        mRequestMap = gson.fromJson(gson.toJson(o), Map.class);

                        // The two fields show SHCG_JHZJE and SHCG_SDZJE; getCreateData reads them
                        // back when saving.
                        mEtTotalPlannedAmount.setText(mSocialProcurementModel.getSHCG_JHZJE());
                        mEtTotalApprovedAmount.setText(mSocialProcurementModel.getSHCG_SDZJE());

                        loadOtherFour();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads the child rows whose ZJXQJHB_WJ column points at this record. The query text comes
     * from the agricultural_material.json asset and is used as a format string, its first
     * specifier taking the column name and its second the record id.
     */
    private void loadOtherFour() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_CG_ZJXQJHB");
        requestMap.put("funcCode", "NYYWXT_CG_ZJXQJHB");
        requestMap.put("page", 1);
        requestMap.put("start", 0);
        requestMap.put("limit", -1);
        String sql = CommonUtil.parseJsonData(this, "agricultural_material.json");
        // Locale.getDefault() only affects locale-sensitive specifiers; string arguments are
        // inserted as given.
        String queryFormat = String.format(Locale.getDefault(), sql, "ZJXQJHB_WJ", mTakeoverId);
        requestMap.put("j_query", queryFormat);
        ApiService.createUserService()
                .loadData(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        // A TypeToken keeps the element type, so each row becomes a
                        // PurchaseFourModel rather than a generic map.
                        List<PurchaseFourModel> dataList = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<PurchaseFourModel>>() {
                        }.getType());
                        // Also reached after a submit saves the rows, so rows inserted then are
                        // shown as the server returns them.
                        mPurchaseFourAdapter.addAll(dataList,true);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Binds views and sets up the child-row list. The delete callback reads the clicked row from
     * the adapter by position at click time.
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

        // A LinearLayoutManager lays the child rows out as a vertical list.
        mRecyclerViewAddFour.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseFourAdapter = new PurchaseFourAdapter(this);
        mPurchaseFourAdapter.setOnDeleteClickListener(new PurchaseFourAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // A row without an id exists only in the adapter and is dropped locally. A saved
                // row is deleted on the server, and then dropped from the adapter.
                PurchaseFourModel model = mPurchaseFourAdapter.getItems().get(position);
                if (TextUtils.isEmpty(model.getNYYWXT_CG_ZJXQJHB_ID())) {
                    mPurchaseFourAdapter.remove(position);
                } else {
                    doRemove(model.getNYYWXT_CG_ZJXQJHB_ID(), "NYYWXT_CG_ZJXQJHB", 4);
                }
            }
        });
        mRecyclerViewAddFour.setAdapter(mPurchaseFourAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_add_four) {
            // The new row has no id, so the next save sends it as a new row with doSave.
            mPurchaseFourAdapter.add(new PurchaseFourModel());
        } else if (id == R.id.txt_right) {
            // The same extras are passed on, so the detail screen gets the same takeover_id.
            startActivity(SocialProcurementDetailActivity.class, getIntent().getExtras());
        }
    }

    /**
     * Fetches the workflow info for the record and builds the button grid from its button names.
     */
    private void loadWfInfo() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_SHCG");
        requestMap.put("pkValue", mTakeoverId);
        ApiService.createUserService()
                .loadWfInfo(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        // On a failed reply the grid keeps whatever adapter it already had and
                        // only a toast is shown.
                        if (auditInfoModel.isSuccess()) {
                            List<String> btnList = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(btnList)) {
                                // The save entry is put first and only when the workflow offers at
                                // least one button, so a record with no workflow buttons has no
                                // save button either.
                                btnList.add(0, "保存");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(ApprovalTwoSocialProcurementActivity.this, btnList);
                                // One column per button keeps every button in a single row; three
                                // workflow buttons plus save give four columns.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                // Clearing the adapter removes buttons left from an earlier load,
                                // as when getDetail runs again after a return.
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(ApprovalTwoSocialProcurementActivity.this, "审核信息异常");
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps the clicked button name to an action. The first case matches the entry inserted at
     * index 0 in loadWfInfo; names not listed here do nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object obj = parent.getItemAtPosition(position);
            if (obj instanceof String) {
                String btnData = (String) obj;
                switch (btnData) {
                    case "保存":
                        // Type 1 saves and then closes the screen; type 2 saves and then moves the
                        // task on.
                        getCreateData(1);
                        break;
                    case "wfSubmitBtn":
                        getCreateData(2);
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfReturnBtn":
                        // Each of these three passes its submitType, a title for the dialog and
                        // the value given to the dialog as return data.
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                }
            }
        }
    };

    /**
     * Writes the edited record back with doUpdate, then saves the child rows or continues
     * directly. With rows, doInsertUpdateFourList decides what follows; with no rows, type 1
     * closes and any other type goes to getTaskNext. So any value other than 1 takes the submit
     * path.
     */
    private void getCreateData(final int type) {
        mRequestMap.put("funcCode", "NYYWXT_SHCG");
        mRequestMap.put("tableCode", "NYYWXT_SHCG");
        // Fixed JSON string, sent unchanged with every update alongside the function and table
        // codes.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"SHCG_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYSHCG\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"dS93ulzgAqFjpjKIJoO\",\"funcCode\":\"NYYWXT_SHCG\",\"funcName\":\"\\u793e\\u4f1a\\u91c7\\u8d2d\",\"tableCode\":\"NYYWXT_SHCG\"}]");
        // Amounts are sent as trimmed text; an empty field is sent as an empty string.
        mRequestMap.put("SHCG_JHZJE", mEtTotalPlannedAmount.getText().toString().trim());
        mRequestMap.put("SHCG_SDZJE", mEtTotalApprovedAmount.getText().toString().trim());

        ApiService.createUserService()
                .doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object t) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(t), ResultModel.class);
                        // On failure nothing after this runs and the server message, if any, is
                        // shown.
                        if (resultModel.success) {
                            // The saved record from the reply, not mSocialProcurementModel, gives
                            // the parent id for the child rows and the current task for
                            // getTaskNext.
                            SocialProcurementModel taskModel = gson.fromJson(gson.toJson(resultModel.obj), SocialProcurementModel.class);
                            // Posted as soon as the main record is saved and before the child rows
                            // are written, so listeners hear of it even if the row save later
                            // fails.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (mPurchaseFourAdapter.getItemCount() > 0) {
                                doInsertUpdateFourList(taskModel, type);
                            } else {
                                if (type == 1) {
                                    finish();
                                } else {
                                    getTaskNext(taskModel);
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
     * Asks RequestUtil for the next step of workflow workflowNum_23 from the saved record's
     * current task. Only the returned task name is used, and it goes on to loadTaskAssgine. The
     * callback here handles success only.
     */
    private void getTaskNext(final SocialProcurementModel taskModel) {
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_23.getKey(), taskModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String response, String taskName, String allParticipantCodes, String allParticipantNames, String allParticipantTypes) {
                loadTaskAssgine(taskModel, taskName);
            }
        });
    }

    /**
     * Opens the urge dialog listing SY_PREAPPROVUSERNAMES. On confirm it sends pdid, piid, the
     * typed content and the SY_PREAPPROVUSERS ids and names, with two prompt types in one
     * comma-separated value.
     */
    private void urge() {
        new UrgeUserDialog(this).builder()
                .setPeopleTxt(mSocialProcurementModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String users, String content) {
                        Map<String, Object> requestMap = new HashMap<>();
                        requestMap.put("pdid", mSocialProcurementModel.getSY_PDID());
                        requestMap.put("piid", mSocialProcurementModel.getSY_PIID());
                        requestMap.put("promptType", "DWR,EMAIL");
                        requestMap.put("promptContext", content);
                        requestMap.put("userNames", mSocialProcurementModel.getSY_PREAPPROVUSERNAMES());
                        requestMap.put("userIds", mSocialProcurementModel.getSY_PREAPPROVUSERS());
                        doPrompt(requestMap);
                    }
                })
                .show();
    }

    /**
     * Posts the prompt. On success the reply's obj is shown as text; on failure nothing is shown
     * here.
     */
    private void doPrompt(Map<String, Object> requestMap) {
        ApiService.createUserService()
                .doPrompt(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object t) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(t), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(ApprovalTwoSocialProcurementActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Builds the common part of a return, reject or withdraw request from the typed record. The
     * dialog callback then adds the task id, current task name, comment and submitType before
     * completeTask with type 2, which reloads the record instead of closing. targerTaskName is
     * sent empty for these actions.
     */
    private void returnOrRetrieveDialog(final String submitType, String config, String returnData) {
        // Final so the dialog callback can fill it later; a new map is built for each dialog.
        final Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", mSocialProcurementModel.getSY_PDID());
        requestMap.put("piid", mSocialProcurementModel.getSY_PIID());
        requestMap.put("beanId", mSocialProcurementModel.getNYYWXT_SHCG_ID());

        new ReviewProcessDialog(this).builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), returnData)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String nextTaskName, String content) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", content);
                        requestMap.put("submitType", submitType);
                        completeTask(requestMap, 2);
                    }
                })
                .show();
    }

    /**
     * Asks the server who can take the next task named taskName, then shows the submit dialog with
     * the result.
     */
    private void loadTaskAssgine(final SocialProcurementModel taskModel, String taskName) {
        final Map<String, Object> requestMap = new HashMap<>();
        // The saved record's task id is used for this lookup; the dialog's confirm later puts
        // auditInfoModel's task id under the same key before completeTask.
        requestMap.put("taskId", taskModel.getSY_CURRENTTASK());
        requestMap.put("pdid", taskModel.getSY_PDID());
        requestMap.put("piid", taskModel.getSY_PIID());
        requestMap.put("beanId", taskModel.getNYYWXT_SHCG_ID());
        requestMap.put("targerTaskName", taskName);

        ApiService.createUserService()
                .loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The response is either a list of assignees or a result object. Gson
                        // throws when it is asked to read an object as a list, and the catch then
                        // shows the result message instead.
                        try {
                            List<ReviewProcessModel> userList = gson.fromJson(gson.toJson(o),
                                    new TypeToken<ArrayList<ReviewProcessModel>>() {
                                    }.getType());
                            reviewProcessDialog(userList, requestMap);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(o), ResultModel.class);
                            ToastUtils.showShortToast(ApprovalTwoSocialProcurementActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Only the first assignee entry is passed to the dialog; an empty or null list passes null.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> userList, final Map<String, Object> requestMap) {
        ReviewProcessModel model = null;
        if (!CommonUtil.isEmpty(userList)) {
            model = userList.get(0);
        }
        new ReviewProcessDialog(this).builder()
                .setConfig("审核")
                .setReviewProcessData(model, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String nextTaskName, String content) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", content);
                        // putAll comes after the three puts, so keys returned by the dialog
                        // override them. submitType is put last, so it always stays to_submit.
                        requestMap.putAll(map);
                        requestMap.put("submitType", "to_submit");
                        // Type 1 closes the screen once the task completes.
                        completeTask(requestMap, 1);
                    }
                })
                .show();
    }

    /**
     * Sends the finished workflow action. The server message is always shown first. On success a
     * second toast follows and listeners get the approval event; then type 1 closes and any other
     * type calls getDetail to reload the record, its buttons and its rows.
     */
    private void completeTask(Map<String, Object> requestMap, int type) {
        ApiService.createUserService()
                .completeTask(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(ApprovalTwoSocialProcurementActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(ApprovalTwoSocialProcurementActivity.this, type == 1 ? "审核成功" : "操作成功");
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
     * Deletes one stored child row by id in tableCode. A failed delete leaves the row in the list
     * and shows the server message.
     */
    private void doRemove(String ids, String tableCode, final int type) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("ids", ids);
        requestMap.put("tableCode", tableCode);

        ApiService.createUserService()
                .doRemove(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object t) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(t), ResultModel.class);
                        if (resultModel.success) {
                            // After a server delete the row is dropped from the adapter, so unsaved
                            // rows and edits stay.
                            List<PurchaseFourModel> items = mPurchaseFourAdapter.getItems();
                            // Matches by id, not by the clicked position, so the right row goes
                            // even if rows were added or removed while the request ran. If no row
                            // matches, the list stays as it is.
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
     * Sends all child rows in one doInsertUpdateList call, each linked to the saved record's id.
     * Type 1 then posts create_takeover and closes; otherwise the rows are reloaded and
     * getTaskNext runs. getCreateData calls this only when the adapter reports rows; if
     * getFourRequestMap returns null, no request is made.
     */
    private void doInsertUpdateFourList(final SocialProcurementModel taskModel, final int type) {
        Map<String, Object> requestMap = getFourRequestMap(taskModel.getNYYWXT_SHCG_ID());
        if (requestMap != null) {
            ApiService.createUserService()
                    .doInsertUpdateList(requestMap)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object t) {
                            Gson gson = new Gson();
                            ResultModel resultModel = gson.fromJson(gson.toJson(t), ResultModel.class);
                            if (resultModel.success) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                                if (type == 1) {
                                    EventBus.getDefault().post(new MessageEvent("create_takeover"));
                                    finish();
                                } else {
                                    // The row reload and the workflow lookup start together;
                                    // neither waits for the other.
                                    loadOtherFour();
                                    getTaskNext(taskModel);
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
     * Turns every adapter row into a map for strData and returns null for an empty or null list.
     * Each map starts from the logged-in user's fields, then gets the parent key and the eight
     * ZJXQJHB fields through CommonUtil.getExmString.
     */
    private Map<String, Object> getFourRequestMap(String parentId) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_CG_ZJXQJHB");
        List<PurchaseFourModel> orderList = mPurchaseFourAdapter.getItems();
        List<Map<String, Object>> dataList = new ArrayList<>();
        if (!CommonUtil.isEmpty(orderList)) {
            for (int i = 0; i < orderList.size(); i++) {
                PurchaseFourModel model = orderList.get(i);
                Map<String, Object> map = new HashMap<>();
                // Row fields are put after the user map, so a user field with the same key is
                // overwritten.
                map.putAll(LoginUtils.getInstance().getUserMap());
                map.put("ZJXQJHB_WJ", parentId);
                map.put("ZJXQJHB_BZ", CommonUtil.getExmString(model.getZJXQJHB_BZ()));
                map.put("ZJXQJHB_JHJE", CommonUtil.getExmString(model.getZJXQJHB_JHJE()));
                map.put("ZJXQJHB_RQ", CommonUtil.getExmString(model.getZJXQJHB_RQ()));
                map.put("ZJXQJHB_SDJE", CommonUtil.getExmString(model.getZJXQJHB_SDJE()));
                map.put("ZJXQJHB_SKDW", CommonUtil.getExmString(model.getZJXQJHB_SKDW()));
                map.put("ZJXQJHB_SKR", CommonUtil.getExmString(model.getZJXQJHB_SKR()));
                map.put("ZJXQJHB_XM", CommonUtil.getExmString(model.getZJXQJHB_XM()));
                map.put("ZJXQJHB_YT", CommonUtil.getExmString(model.getZJXQJHB_YT()));

                // A row with an id is updated under that id. A row without one is saved as new,
                // with SY_ORDERINDEX set to its 1-based position among all rows. Rows [saved, new,
                // new] give doUpdate, then doSave with index 2, then doSave with index 3.
                if (!TextUtils.isEmpty(model.getNYYWXT_CG_ZJXQJHB_ID())) {
                    map.put("__action__", "doUpdate");
                    map.put("NYYWXT_CG_ZJXQJHB_ID", model.getNYYWXT_CG_ZJXQJHB_ID());
                } else {
                    map.put("SY_ORDERINDEX", i + 1);
                    map.put("__action__", "doSave");
                }

                dataList.add(map);
            }

            // The row maps go as one JSON string under strData, not as nested objects.
            requestMap.put("strData", new Gson().toJson(dataList));
            return requestMap;
        }
        return null;
    }
}
