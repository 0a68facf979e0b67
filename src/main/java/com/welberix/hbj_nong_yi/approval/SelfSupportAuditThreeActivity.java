/*
 * Shows a finance review screen for one self-operated record, identified by the "takeover_id"
 * extra. The reviewer can edit two total amounts and a list of fund-plan rows, then save, submit
 * or take other workflow actions on the record. getDetail fills mAutarkyModel and mRequestMap,
 * then starts loadWfInfo for the buttons and loadOtherFour for the rows. Save and submit write
 * mRequestMap back, store any rows, and for submit go on through getTaskNext, loadTaskAssgine and
 * reviewProcessDialog to completeTask. Reject, return and withdraw go from returnOrRetrieveDialog
 * straight to completeTask, and the grid only gets its click listener after the detail and
 * workflow info have loaded.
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
import com.welberix.hbj_nong_yi.bean.AutarkyModel;
import com.welberix.hbj_nong_yi.bean.PurchaseFourModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.takeover.AutarkyDetailActivity;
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
 * 自营审核三
 */
public class SelfSupportAuditThreeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    private EditText mEtTotalPlannedAmount, mEtTotalApprovedAmount;
    private TextView mTvAddFour;
    private RecyclerView mRecyclerViewAddFour;
    private PurchaseFourAdapter mPurchaseFourAdapter;
    /**
     * Starts empty and is replaced in getDetail by the whole detail response as a generic map, so
     * the update in getCreateData sends back every field the server returned, plus the fixed codes
     * and the two edited totals.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Typed view of the same detail response; null until getDetail succeeds; supplies the process
     * ids (pdid, piid), record id and pre-approver names used by urge and returnOrRetrieveDialog.
     */
    private AutarkyModel mAutarkyModel;
    //上平详情
    private AuditInfoModel auditInfoModel;
    /**
     * Primary key taken from the launching intent; stays null if the intent has no extras, and is
     * then sent as-is as pkValue and as the row filter.
     */
    private String mTakeoverId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_self_support_audit_three;
    }

    @Override
    protected void onInit() {
        // Views and the row adapter must exist before getDetail, because its callbacks write into
        // the amount fields and the adapter.
        initView();
        mTvHeading.setText("财务审核");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTakeoverId = extras.getString("takeover_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        // Starts the load chain: detail first, then workflow buttons and rows from inside its
        // success callback.
        getDetail();
    }

    /**
     * Dispatches on the string of the tapped grid item: the save label is inserted locally by
     * loadWfInfo, the wf* codes come from the server's button list, and any other string is
     * ignored. Save and submit share getCreateData (1 and 2); reject and return pass a "不同意"
     * default hint, withdraw passes "同意".
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof String) {
                String itemMember = (String) item;

                switch (itemMember) {
                    case "保存":
                        getCreateData(1);
                        break;
                    case "wfSubmitBtn":        // 提交
                        getCreateData(2);
                        break;

                    case "wfRejectBtn":        // 驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;

                    case "wfReturnBtn":        // 退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;

                    case "wfBackBtn":        // 取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;

                    case "wfPromptBtn":        // 催办
                        urge();
                        break;
                }
            }
        }
    };

    //查看详情
    private void getDetail() {
        // Loads the record by table code and id. Every successful reload resets mAutarkyModel,
        // mRequestMap, the totals, the buttons and the rows, which is how completeTask refreshes
        // the screen after reject, return or withdraw.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_ZY");
        requestMap.put("pkValue", mTakeoverId);
        ApiService.createUserService().getInfoById(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object t) {
                Gson gson = new Gson();
                // The response arrives as an untyped Object, so it is serialized back to JSON and
                // parsed again into the model; the same round trip is used in every callback here.
                mAutarkyModel = gson.fromJson(gson.toJson(t), AutarkyModel.class);
                // Started only after mAutarkyModel is set, so the buttons it installs can never
                // fire before the fields the workflow actions read are present.
                loadWfInfo();
                // Parsed a second time as a plain map so unknown server fields survive into the
                // later doUpdate call.
                mRequestMap = gson.fromJson(gson.toJson(t), Map.class);
                mEtTotalPlannedAmount.setText(mAutarkyModel.getZY_JHJEZJ());
                mEtTotalApprovedAmount.setText(mAutarkyModel.getZY_SDJEZJ());
                loadOtherFour();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * Loads the fund-plan rows whose ZJXQJHB_WJ column holds this record's id, sending page 1,
     * start 0 and limit -1 as given.
     */
    private void loadOtherFour() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_CG_ZJXQJHB");
        map.put("funcCode", "NYYWXT_CG_ZJXQJHB");
        map.put("page", 1);//页码
        map.put("start", 0);//开始结果集
        map.put("limit", -1);//每页条数
        String jsonStr = CommonUtil.parseJsonData(SelfSupportAuditThreeActivity.this, "agricultural_material.json");
        // The query template read from the asset is filled with the column name and then the
        // takeover id, in that order, so the template's placeholders must match that order.
        map.put("j_query", String.format(Locale.getDefault(), jsonStr, "ZJXQJHB_WJ", mTakeoverId));
        ApiService.createUserService().loadData(map).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object t) {
                Gson gson = new Gson();
                ResultModel resultModel = gson.fromJson(gson.toJson(t), ResultModel.class);
                List<PurchaseFourModel> parseDataList = new Gson().fromJson(gson.toJson(resultModel.rows),
                        new TypeToken<ArrayList<PurchaseFourModel>>() {
                        }.getType());
                // Rows from the server carry their NYYWXT_CG_ZJXQJHB_ID, which later decides
                // between update and save in getFourRequestMap.
                mPurchaseFourAdapter.addAll(parseDataList, true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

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
        // Rows without an id were never saved, so they are only removed locally; saved rows are
        // deleted on the server first and leave the list only when doRemove reports success.
        mPurchaseFourAdapter.setOnDeleteClickListener(new PurchaseFourAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                PurchaseFourModel purchaseFourModel = mPurchaseFourAdapter.getItems().get(position);
                if (TextUtils.isEmpty(purchaseFourModel.getNYYWXT_CG_ZJXQJHB_ID())) {
                    mPurchaseFourAdapter.remove(position);
                } else {
                    doRemove(purchaseFourModel.getNYYWXT_CG_ZJXQJHB_ID(), "NYYWXT_CG_ZJXQJHB", 4);
                }
            }
        });
        mRecyclerViewAddFour.setAdapter(mPurchaseFourAdapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_add_four) {
            // A blank row has no id, so the next save sends it as a new row with doSave.
            mPurchaseFourAdapter.add(new PurchaseFourModel());
        } else if (id == R.id.txt_right) {    //查看自营详情
            // Passes the same extras on, so the detail screen receives the same takeover_id.
            startActivity(AutarkyDetailActivity.class, getIntent().getExtras());
        }
    }

    /**
     * 加载流程信息
     */
    private void loadWfInfo() {
        // Fetches the workflow state for this record; on success it becomes auditInfoModel, whose
        // task id and task names are read later by both dialogs.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_ZY");
        requestMap.put("pkValue", mTakeoverId);
        ApiService.createUserService().loadWfInfo(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object t) {
                Gson gson = new Gson();
                auditInfoModel = gson.fromJson(gson.toJson(t), AuditInfoModel.class);
                if (auditInfoModel.isSuccess()) {
                    List<String> wfButtons = auditInfoModel.getObj().getBtns();
                    if (!CommonUtil.isEmpty(wfButtons)) {
                        // The save label is put at index 0 so it always shows first, ahead of the
                        // server buttons; this changes the list held inside auditInfoModel.
                        wfButtons.add(0, "保存");
                        ButtonAdapter buttonAdapter = new ButtonAdapter(SelfSupportAuditThreeActivity.this, wfButtons);
                        // Column count equals the button count, so all buttons sit in one row,
                        // e.g. save plus three server buttons gives four columns.
                        mGvButton.setNumColumns(buttonAdapter.getCount());
                        mGvButton.setAdapter(buttonAdapter);
                        mGvButton.setOnItemClickListener(mOnItemClickListener);
                    } else {
                        // With no server buttons the grid is cleared, so even the save button is
                        // not shown.
                        mGvButton.setAdapter(null);
                    }

                } else {
                    ToastUtils.showShortToast(SelfSupportAuditThreeActivity.this, "审核信息异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    /**
     *
     * @param type  1 保存 2 提交
     */
    private void getCreateData(int type) {
        // Changes the shared mRequestMap in place before the update. Example: with type 2 and
        // three rows, doUpdate succeeds, doInsertUpdateFourList saves the rows, then reloads them
        // and calls getTaskNext; with type 1 and no rows the screen just closes.
        mRequestMap.put("funcCode", "NYYWXT_ZY");
        mRequestMap.put("tableCode", "NYYWXT_ZY");
        // Fixed code-generation configuration, sent unchanged with every update.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"ZY_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYZY\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"oexzjaADQDxglAaSHL6\",\"funcCode\":\"NYYWXT_ZY\",\"funcName\":\"\\u81ea\\u8425\",\"tableCode\":\"NYYWXT_ZY\"}]");
        // Trimmed text from the two fields overwrites the totals that came with the detail; empty
        // fields send empty strings.
        mRequestMap.put("ZY_JHJEZJ", mEtTotalPlannedAmount.getText().toString().trim());
        mRequestMap.put("ZY_SDJEZJ", mEtTotalApprovedAmount.getText().toString().trim());

        ApiService.createUserService().doUpdate(mRequestMap).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object t) {
                Gson gson = new Gson();
                ResultModel resultModel = gson.fromJson(gson.toJson(t), ResultModel.class);
                if (resultModel.success) {
                    // The saved record returned by the server, not mAutarkyModel, supplies the
                    // current task and ids for the next steps.
                    AutarkyModel autarkyModel = gson.fromJson(gson.toJson(resultModel.obj), AutarkyModel.class);
                    // The approval event is posted as soon as the main record is saved, before the
                    // rows are stored or the task moves on.
                    EventBus.getDefault().post(new MessageEvent("approval"));

                    // The row batch is only sent when the adapter holds rows; otherwise save
                    // closes and submit goes straight to the next-node lookup.
                    if (mPurchaseFourAdapter.getItemCount() > 0) {
                        doInsertUpdateFourList(autarkyModel, type);
                    } else {
                        if (type == 1) {
                            finish();
                        } else {
                            getTaskNext(autarkyModel);
                        }

                    }
                } else {
                    if (!TextUtils.isEmpty(resultModel.message)) {
                        ToastUtils.showShortToast(BCApplication.getApplication(),
                                resultModel.message);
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
     * Asks RequestUtil for the next node of the workflow keyed by workflowNum_26, starting from
     * the record's current task. Only the success callback is handled; its next task name and
     * isSelectScr flag are passed on to loadTaskAssgine.
     */
    private void getTaskNext(AutarkyModel autarkyModel) {
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_26.getKey(),
                autarkyModel.getSY_CURRENTTASK(),
                "", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String workFlowRemark, String nextTaskName, String toTaskName,
                                          String isSelectYz, String isSelectScr) {
                        loadTaskAssgine(autarkyModel,nextTaskName,isSelectScr);
                    }
                });
    }

    //催办
    private void urge() {
        // The dialog shows the pre-approver names from the loaded detail; on confirm, those names
        // and ids plus the typed message are sent to doPrompt.
        new UrgeUserDialog(this).builder().setPeopleTxt(mAutarkyModel.getSY_PREAPPROVUSERNAMES()).setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
            @Override
            public void onConfirmClick(String people, String prompt) {
                Map<String, Object> map = new HashMap<>();
                map.put("pdid", mAutarkyModel.getSY_PDID());
                map.put("piid", mAutarkyModel.getSY_PIID());
                // Fixed delivery channels passed through to the server.
                map.put("promptType", "DWR,EMAIL");
                map.put("promptContext", prompt);
                map.put("userNames", mAutarkyModel.getSY_PREAPPROVUSERNAMES());
                map.put("userIds", mAutarkyModel.getSY_PREAPPROVUSERS());
                doPrompt(map);
            }
        }).show();
    }

    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService().doPrompt(map).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object t) {
                Gson gson = new Gson();
                ResultModel resultModel = gson.fromJson(gson.toJson(t), ResultModel.class);
                if (resultModel.success) {
                    // On success the returned obj is shown as text, so the server must send a
                    // non-null obj.
                    ToastUtils.showShortToast(SelfSupportAuditThreeActivity.this, resultModel.obj.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 驳回 退回 取回
     */
    private void returnOrRetrieveDialog(String type, String title, String hint) {
        // Shared by reject, return and withdraw. The type argument becomes submitType and
        // targerTaskName stays empty. The task id and current task name are read from
        // auditInfoModel only when the user confirms, and completeTask gets 2, so the record
        // reloads instead of the screen closing.
        Map requestMap = new HashMap<String, Object>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", mAutarkyModel.getSY_PDID());
        requestMap.put("piid", mAutarkyModel.getSY_PIID());
        requestMap.put("beanId", mAutarkyModel.getNYYWXT_ZY_ID());
        new ReviewProcessDialog(this).builder().setConfig(title).setReturnData(auditInfoModel.getObj().getTaskName(), hint).setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> map, String selectYZName, String comments) {
                requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                requestMap.put("submitComments", comments);
                requestMap.put("submitType", type);
                completeTask(requestMap, 2);
            }
        }).show();
    }


    //获取审批下一节点人员
    private void loadTaskAssgine(AutarkyModel autarkyModel, String nextTaskName, String isSelect) {
        // When the next step is "end" no assignee lookup is made and the dialog opens with no
        // entity; otherwise the possible assignees are fetched for the next task name first.
        Map requestMap = new HashMap<String, Object>();
        requestMap.put("taskId", autarkyModel.getSY_CURRENTTASK());
        requestMap.put("pdid", autarkyModel.getSY_PDID());
        requestMap.put("piid", autarkyModel.getSY_PIID());
        requestMap.put("beanId", autarkyModel.getNYYWXT_ZY_ID());
        requestMap.put("targerTaskName", nextTaskName);
        if ("end".equals(isSelect)) {
            reviewProcessDialog(null, requestMap);
        } else {
            ApiService.createUserService().loadTaskAssgine(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
                @Override
                public void onNext(Object t) {
                    Gson gson = new Gson();
                    // The response is either a list of assignees or a result object. If parsing it
                    // as a list fails, it is parsed as a result and its message is shown.
                    try {
                        List<ReviewProcessModel> reviewProcessModels = gson.fromJson(gson.toJson(t), new TypeToken<ArrayList<ReviewProcessModel>>() {
                        }.getType());
                        reviewProcessDialog(reviewProcessModels, requestMap);
                    } catch (Exception e) {
                        ResultModel resultModel = new Gson().fromJson(gson.toJson(t), ResultModel.class);
                        ToastUtils.showShortToast(SelfSupportAuditThreeActivity.this, resultModel.message);
                    }


                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }
    }

    //流程信息弹窗
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModels, Map<String, Object> requestMap) {
        // Only the first assignee in the list is passed to the dialog; a null or empty list leaves
        // the entity null.
        ReviewProcessModel entity = null;
        if (!CommonUtil.isEmpty(reviewProcessModels)) {
            entity = reviewProcessModels.get(0);
        }
        new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(entity, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> map, String selectYZName, String comments) {
                requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                requestMap.put("submitComments", comments);
                // The dialog's map is merged after the task fields, so any same-named key it
                // returns replaces them; submitType is set last and is always "to_submit".
                requestMap.putAll(map);
                requestMap.put("submitType", "to_submit");
                completeTask(requestMap, 1);
            }
        }).show();

    }

    //提交 退回 取回
    private void completeTask(Map<String, Object> map, int type) {
        // Shows the server message on every reply, then a success text. With type 1 (submit) the
        // screen closes; with type 2 the record is reloaded through getDetail, which also rebuilds
        // the buttons for the new workflow state.
        ApiService.createUserService().completeTask(map).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object t) {
                Gson gson = new Gson();
                ResultModel resultModel = gson.fromJson(gson.toJson(t), ResultModel.class);
                ToastUtils.showShortToast(SelfSupportAuditThreeActivity.this, resultModel.message);
                if (resultModel.success) {
                    ToastUtils.showShortToast(SelfSupportAuditThreeActivity.this, type == 1 ? "审核成功" : "操作成功");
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


    //删除四方
    private void doRemove(String id, String tableCode, int type) {
        // Deletes one row by id from the given table; the local row is looked up again by id on
        // success.
        Map<String, Object> map = new HashMap<>();
        map.put("ids", id);
        map.put("tableCode", tableCode);
        ApiService.createUserService().doRemove(map).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object t) {
                Gson gson = new Gson();
                ResultModel resultModel = gson.fromJson(gson.toJson(t), ResultModel.class);
                if (resultModel.success) {
                    // Searching by id, not by the position first tapped, removes the right row
                    // even if the list changed while the request was in flight; if no row matches,
                    // nothing is removed.
                    List<PurchaseFourModel> items = mPurchaseFourAdapter.getItems();
                    for (int i = 0; i < items.size(); i++) {
                        if (id.equals(items.get(i).getNYYWXT_CG_ZJXQJHB_ID())) {
                            mPurchaseFourAdapter.remove(i);
                            break;
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(resultModel.message)) {
                        ToastUtils.showShortToast(BCApplication.getApplication(),
                                resultModel.message);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void doInsertUpdateFourList(AutarkyModel autarkyModel, int type) {
        // A null map, which getFourRequestMap returns for an empty list, makes this call do
        // nothing.
        Map<String, Object> fourRequestMap = getFourRequestMap(autarkyModel.getNYYWXT_ZY_ID());
        if (fourRequestMap != null) {
            ApiService.createUserService().doInsertUpdateList(fourRequestMap)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
                @Override
                public void onNext(Object t) {
                    Gson gson = new Gson();
                    ResultModel resultModel = gson.fromJson(gson.toJson(t), ResultModel.class);
                    if (resultModel.success) {
                        ToastUtils.showShortToast(BCApplication.getApplication(),
                                resultModel.message);
                        if (type == 1) {
                            // Save posts "create_takeover" in addition to the approval event
                            // already posted by getCreateData, then closes the screen.
                            EventBus.getDefault().post(new MessageEvent("create_takeover"));
                            finish();
                        } else {
                            // Rows are reloaded so newly saved ones get their server ids, and the
                            // submit then continues to the next-node lookup.
                            loadOtherFour();
                            getTaskNext(autarkyModel);
                        }

                    } else {
                        if (!TextUtils.isEmpty(resultModel.message)) {
                            ToastUtils.showShortToast(BCApplication.getApplication(),
                                    resultModel.message);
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
     * Builds one batch request for all adapter rows, each linked to the parent record through
     * ZJXQJHB_WJ. Rows with an id are sent as doUpdate and keep that id; new rows are sent as
     * doSave with SY_ORDERINDEX set to their position plus one. Example: rows [saved A, new B]
     * give A as doUpdate and B as doSave with SY_ORDERINDEX 2. Returns null when there are no
     * rows.
     */
    private Map<String, Object> getFourRequestMap(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_CG_ZJXQJHB");

        List<PurchaseFourModel> fourModelList = mPurchaseFourAdapter.getItems();
        List<Map<String, Object>> saveList = new ArrayList<>();

        if (!CommonUtil.isEmpty(fourModelList)) {
            for (int i = 0; i < fourModelList.size(); i++) {
                PurchaseFourModel entity = fourModelList.get(i);
                Map<String, Object> tempMap = new HashMap<>();
                // The logged-in user's fields go in first, so any row column with the same key put
                // after them wins.
                tempMap.putAll(LoginUtils.getInstance().getUserMap());
                tempMap.put("ZJXQJHB_WJ", id);
                tempMap.put("ZJXQJHB_BZ", CommonUtil.getExmString(entity.getZJXQJHB_BZ()));
                tempMap.put("ZJXQJHB_JHJE", CommonUtil.getExmString(entity.getZJXQJHB_JHJE()));
                tempMap.put("ZJXQJHB_RQ", CommonUtil.getExmString(entity.getZJXQJHB_RQ()));
                tempMap.put("ZJXQJHB_SDJE", CommonUtil.getExmString(entity.getZJXQJHB_SDJE()));
                tempMap.put("ZJXQJHB_SKDW", CommonUtil.getExmString(entity.getZJXQJHB_SKDW()));
                tempMap.put("ZJXQJHB_SKR", CommonUtil.getExmString(entity.getZJXQJHB_SKR()));
                tempMap.put("ZJXQJHB_XM", CommonUtil.getExmString(entity.getZJXQJHB_XM()));
                tempMap.put("ZJXQJHB_YT", CommonUtil.getExmString(entity.getZJXQJHB_YT()));
                if (!TextUtils.isEmpty(entity.getNYYWXT_CG_ZJXQJHB_ID())) {
                    tempMap.put("__action__", "doUpdate");
                    tempMap.put("NYYWXT_CG_ZJXQJHB_ID", entity.getNYYWXT_CG_ZJXQJHB_ID());
                } else {
                    tempMap.put("SY_ORDERINDEX", i + 1);
                    tempMap.put("__action__", "doSave");
                }
                saveList.add(tempMap);
            }
            // The batch goes as a JSON array string under strData, not as nested objects.
            map.put("strData", new Gson().toJson(saveList));
            return map;
        }
        return null;
    }


}
