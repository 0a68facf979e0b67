/*
 * Loads one planting-cooperation record and lets the user edit its cost-analysis rows and attached
 * files, then save the record or move it through its approval workflow. getDetail fetches the
 * record by the id passed in the extras, then starts loadWfInfo (which builds the action buttons)
 * and getPlantingCostAnalysis (which fills the cost rows). A save or submit first sends the whole
 * record through getCreateData and then the rows through doInsertUpdateList. A submit goes on
 * through getTaskNext, loadTaskAssgine, reviewProcessDialog and completeTask. The fields
 * cooperationModel, auditInfoModel, mRequestMap and fileList are filled by server responses and
 * read later by the button handlers, which exist only once both the record and its workflow info
 * have loaded.
 */
package com.welberix.hbj_nong_yi.approval;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.app.BCApplication;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.ButtonAdapter;
import com.welberix.hbj_nong_yi.adapter.PlantingCostAnalysisAdapter;
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PlantingCooperationModel;
import com.welberix.hbj_nong_yi.bean.PlantingCostAnalysisModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.land.PlantingCooperationDetailActivity;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PlantingAnalysisActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    /**
     * Read from the "cooperation_id" extra; stays null when the intent has no extras, and every
     * request then sends a null pkValue.
     */
    private String mCooperationId;
    private RecyclerView mRecyclerViewOne;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    private RecyclerView mRecyclerView;
    private TextView mTvAdd;
    /**
     * The whole record from getDetail as a generic map; getCreateData adds a few keys and posts it
     * back unchanged otherwise, so the server receives every field it sent.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Replaced on each loadWfInfo response; its task id and task names are read when a workflow
     * action is confirmed.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Parsed from the getDetail response; the workflow ids, current task and previous approvers
     * used by urge, return/withdraw and getTaskNext come from here.
     */
    private PlantingCooperationModel cooperationModel;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    private PlantingCostAnalysisAdapter mPlantingCostAnalysisAdapter;
    private UploadDataAdapter mUploadDataAdapter;
    /**
     * Single launcher for the system document chooser; its result is turned into a file path and
     * uploaded.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * Backing list of uploaded attachments; the upload adapter is always refreshed from it, and
     * getCreateData serialises it into the record.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();

    @Override
    protected void onInit() {
        // Views must be bound before the heading, right text and recycler setup below touch them.
        initView();
        mTvHeading.setText("种植分析");
        Bundle bundle = getIntent().getExtras();
        // getDetail depends on this id, so it is read before the first request is sent.
        if (bundle != null) mCooperationId = bundle.getString("cooperation_id");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        setRecycle();
        getDetail();
        // Registered once during init because the Activity Result API does not accept registration
        // after the activity has started.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                // A content URI is converted to a filesystem path; an empty path cannot be
                // uploaded, so only a toast is shown.
                String realPathFromURI = UriUtil.getPath(this, data.getData());
                if (!TextUtils.isEmpty(realPathFromURI)) {
                    uploadFile(new File(realPathFromURI));
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            }
        });
    }

    /**
     * Sets up two lists: a vertical list of editable cost rows and a three-column grid of
     * attachments.
     */
    private void setRecycle() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPlantingCostAnalysisAdapter = new PlantingCostAnalysisAdapter(this);
        mPlantingCostAnalysisAdapter.setOnDeleteClickListener(new PlantingCostAnalysisAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int pos) {
                // A row without an id exists only locally and is just dropped. A saved row is
                // deleted on the server and then dropped, so it stays visible until the server
                // answers.
                PlantingCostAnalysisModel item = mPlantingCostAnalysisAdapter.getItems().get(pos);
                if (TextUtils.isEmpty(item.getNYYWXT_ZZCBFX_ID())) {
                    mPlantingCostAnalysisAdapter.remove(pos);
                } else {
                    doRemove(item.getNYYWXT_ZZCBFX_ID());
                }
            }
        });
        mRecyclerView.setAdapter(mPlantingCostAnalysisAdapter);

        mUploadDataAdapter = new UploadDataAdapter(this);
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapter);
        mUploadDataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int pos) {
                // Adapter positions run one ahead of fileList here, so adapter position 3 removes
                // fileList index 2.
                fileList.remove(pos - 1);
                mUploadDataAdapter.replaceData(fileList);
            }

            @Override
            public void onClick(int pos) {
                HarvestFileModel item = mUploadDataAdapter.getItem(pos);
                // An item with an empty path is treated as the "add" slot and opens the picker;
                // items with a path are existing uploads and are opened instead.
                if (TextUtils.isEmpty(item.getPath())) { //选择资料
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(PlantingAnalysisActivity.this, null).builder().setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                        @Override
                        public void onPhoto(File outFile, Uri uri, Bitmap photoBitmap) {
                            // A single captured or chosen photo arrives as a file and is uploaded
                            // directly.
                            uploadFile(outFile);
                        }

                        @Override
                        public void onPhoto(ArrayList<ImageItem> imageItems) {
                            // The multi-select callback opens the system chooser for any MIME type
                            // instead; the chosen document comes back through the launcher
                            // registered in onInit.
                            Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
                            intent1.addCategory(Intent.CATEGORY_OPENABLE);//表示只想打开可以打开的，如文件
                            intent1.setType("*/*");//意思是所有类型的
                            registerForActivityResult.launch(intent1);
                        }

                    });
                    mSelectManyPhotoDialog.show();
                } else {
                    // The decision rests on the file name: image names open the full-screen viewer
                    // with the stored path, and anything else is handed to FileOpenUtil.
                    if (CommonUtil.isImageFile(item.getName())) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("image", item.getPath());
                        startActivity(BigPhotoActivity.class, bundle1);
                    } else {
                        FileOpenUtil.openFile(PlantingAnalysisActivity.this, item.getPath(), 2);
                    }
                }
            }

        });
    }

    /**
     * Entry point for loading the screen; completeTask also calls it after a return, reject or
     * withdraw to refresh the record, the buttons and the rows.
     */
    private void getDetail() {
        Map<String, Object> recordParameters = new HashMap<>();
        recordParameters.put("tableCode", "NYYWXT_ZZHZ");
        recordParameters.put("pkValue", mCooperationId);
        ApiService.createUserService().getInfoById(recordParameters)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object model) {
                        Gson gson = new Gson();
                        // The response object is serialised back to JSON and read again so it can
                        // be bound to a typed model.
                        cooperationModel = gson.fromJson(gson.toJson(model), PlantingCooperationModel.class);
                        // The workflow request is asynchronous, so assigning mRequestMap on the
                        // next line is not delayed by it.
                        loadWfInfo();
                        // Parsing into a plain Map keeps every server field; Gson reads JSON
                        // numbers here as Double.
                        mRequestMap = gson.fromJson(gson.toJson(model), Map.class);
                        // The attachment field is stored as a JSON string on the record; when it
                        // is empty, fileList keeps its previous contents.
                        if (!TextUtils.isEmpty(cooperationModel.getZZHZ_ZZCBFXB())) {
                            fileList = CommonUtil.getOnlyOneFile(cooperationModel.getZZHZ_ZZCBFXB());
                            mUploadDataAdapter.replaceData(fileList);
                        }
                        // Cost rows are requested only after the record loads, so the id used in
                        // their query always matches the record shown.
                        getPlantingCostAnalysis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches the cost rows that belong to this record, one page starting at offset 0.
     */
    private void getPlantingCostAnalysis() {
        Map<String, Object> recordParameters = new HashMap<>();
        recordParameters.put("tableCode", "NYYWXT_ZZCBFX");
        recordParameters.put("funcCode", "NYYWXT_ZZCBFX");
        recordParameters.put("page", 1);
        recordParameters.put("start", 0);
        recordParameters.put("limit", -1);
        String json = CommonUtil.parseJsonData(this, "agricultural_material.json");
        // The JSON template read by CommonUtil is filled with the link column name and the record
        // id, producing the filter sent as j_query.
        String format = String.format(Locale.getDefault(), json, "ZZCBFX_WJ", mCooperationId);
        recordParameters.put("j_query", format);
        ApiService.createUserService().loadData(recordParameters)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object model) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(model), ResultModel.class);
                        List<PlantingCostAnalysisModel> list = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<PlantingCostAnalysisModel>>() {
                        }.getType());
                        // Rows loaded from the server carry their ids, so later deletes go to the
                        // server and saves go out as updates.
                        mPlantingCostAnalysisAdapter.addAll(list, true);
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
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);
        mRecyclerView = findViewById(R.id.recycler_view);
        mTvAdd = findViewById(R.id.tv_add);
        mTvAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.txt_right) {
            // The same extras, including cooperation_id, are forwarded so the detail screen opens
            // the same record.
            startActivity(PlantingCooperationDetailActivity.class, getIntent().getExtras());
        } else if (i == R.id.tv_add) {
            // A new row has no id, so it can be deleted locally and is sent with doSave on the
            // next save.
            mPlantingCostAnalysisAdapter.add(new PlantingCostAnalysisModel());
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_planting_analysis;
    }

    //审核信息
    private void loadWfInfo() {
        // Asks the workflow service which actions the current user has on this record and turns
        // them into the button grid.
        Map<String, Object> recordParameters = new HashMap<>();
        recordParameters.put("tableCode", "NYYWXT_ZZHZ");
        recordParameters.put("pkValue", mCooperationId);
        ApiService.createUserService().loadWfInfo(recordParameters)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object model) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(model), AuditInfoModel.class);
                        // When the server reports failure, the previous grid is left as it is and
                        // only a toast is shown.
                        if (auditInfoModel.isSuccess()) {
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(btns)) {
                                // The local save action is placed first, and only when the server
                                // returned at least one workflow button; a fresh model is parsed
                                // on every load, so the label is never added twice.
                                btns.add(0, "保存");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(PlantingAnalysisActivity.this, btns);
                                // The column count equals the button count, so all buttons sit in
                                // one row.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                // With no workflow buttons the grid is cleared, so the save action
                                // disappears as well.
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(PlantingAnalysisActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 按钮
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Button labels are dispatched by their string; labels not listed in the switch do
            // nothing.
            Object o = parent.getItemAtPosition(position);
            if (o instanceof String) {
                // The prepended save label calls getCreateData(1); the submit button calls
                // getCreateData(2), which runs the same save and then enters the next workflow
                // step.
                switch ((String) o) {
                    case "保存":
                        getCreateData(1);
                        break;
                    case "wfSubmitBtn":
                        getCreateData(2);
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfBackBtn":
                        // Withdraw, reject and return share one dialog and differ only in
                        // submitType, the dialog title and the left button label.
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;

                }
            }
        }
    };


    /**
     * 种植合作保存
     *
     * @param requestType 1：保存，2：提交
     */
    private void getCreateData(int requestType) {
        // The same function and table codes are set on every call, so calling again only
        // overwrites them.
        mRequestMap.put("funcCode", "NYYWXT_ZZHZ");
        mRequestMap.put("tableCode", "NYYWXT_ZZHZ");
        // The attachment list is written back as JSON into the field that getDetail reads it from.
        mRequestMap.put("ZZHZ_ZZCBFXB", new Gson().toJson(fileList));
        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object model) {
                        Gson gson = new Gson();
                        ResultModel mResultModel = gson.fromJson(gson.toJson(model), ResultModel.class);
                        if (mResultModel.success) {
                            PlantingCooperationModel detailModel = gson.fromJson(gson.toJson(mResultModel.obj), PlantingCooperationModel.class);
                            // When cost rows exist they must be saved before the screen finishes
                            // or the workflow continues, so that step moves into
                            // doInsertUpdateList's callback.
                            if (mPlantingCostAnalysisAdapter.getItemCount() > 0) {
                                doInsertUpdateList(detailModel, requestType);
                            } else {
                                // Posted so other screens listening for "approval" can refresh;
                                // with no rows this is the only place it is sent for a save or a
                                // submit.
                                EventBus.getDefault().post(new MessageEvent("approval"));
                                if (requestType == 1) {
                                    finish();
                                } else {
                                    getTaskNext(detailModel);
                                }
                            }
                        } else if (!TextUtils.isEmpty(mResultModel.message)) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), mResultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Looks up the next workflow node for this record and then loads the assignees for it.
     */
    private void getTaskNext(PlantingCooperationModel detailModel) {
        // The current task comes from the record loaded in getDetail, not from the freshly saved
        // detailModel.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_10.getKey(), cooperationModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String taskId, String processKey, String processName, String piid, String pdid) {
                // The returned process key becomes targerTaskName for the assignee lookup.
                loadTaskAssgine(detailModel, processKey);
            }
        });
    }


    /**
     * Lets the user send a reminder to the previous approvers shown in the dialog.
     */
    private void urge() {
        new UrgeUserDialog(this)
                .builder()
                .setPeopleTxt(cooperationModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String userName, String opinion) {

                        Map<String, Object> map = new HashMap<>();
                        map.put("pdid", cooperationModel.getSY_PDID());
                        map.put("piid", cooperationModel.getSY_PIID());
                        // The prompt type is fixed; only the opinion text typed by the user
                        // changes between reminders.
                        map.put("promptType", "DWR,EMAIL");
                        map.put("promptContext", opinion);
                        map.put("userNames", cooperationModel.getSY_PREAPPROVUSERNAMES());
                        map.put("userIds", cooperationModel.getSY_PREAPPROVUSERS());
                        doPrompt(map);
                    }
                }).show();
    }

    /**
     * On success the server's result object is shown as text; a response without success shows
     * nothing here.
     */
    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService().doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object model) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(model), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(PlantingAnalysisActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Both the record ids and the request map are fixed before the dialog opens; task fields are
     * added only when the user confirms.
     */
    private void returnOrRetrieveDialog(String submitType, String config, String leftBtn) {
        Map<String, Object> requestMap = new HashMap<>();
        // Sent empty because these actions go back along the workflow and need no chosen target
        // node.
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", cooperationModel.getSY_PDID());
        requestMap.put("piid", cooperationModel.getSY_PIID());
        requestMap.put("beanId", cooperationModel.getNYYWXT_ZZHZ_ID());
        new ReviewProcessDialog(this)
                .builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), leftBtn)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> leaderArray, String workerIds, String opinion) {
                        // Task id and task name come from the latest loadWfInfo response, so they
                        // reflect the task that is open now.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", opinion);
                        requestMap.put("submitType", submitType);
                        // Type 2 keeps the screen open and reloads it after success.
                        completeTask(requestMap, 2);
                    }
                }).show();
    }


    /**
     * Gets the candidate reviewers for the target node and passes the same request map on to the
     * review dialog.
     */
    private void loadTaskAssgine(PlantingCooperationModel detailModel, String processKey) {
        Map<String, Object> requestMap = new HashMap<>();
        // The ids come from the record returned by the save, so the lookup uses the values the
        // server just stored.
        requestMap.put("taskId", detailModel.getSY_CURRENTTASK());
        requestMap.put("pdid", detailModel.getSY_PDID());
        requestMap.put("piid", detailModel.getSY_PIID());
        requestMap.put("beanId", detailModel.getNYYWXT_ZZHZ_ID());
        // Set to the process key from getTaskNext, naming the node being submitted to.
        requestMap.put("targerTaskName", processKey);
        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object model) {
                        Gson gson = new Gson();
                        // The response is either a list of candidate reviewers or a result object.
                        // Parsing an object as a list makes Gson throw, and the catch then reads
                        // the same payload as a ResultModel to show its message.
                        try {
                            List<ReviewProcessModel> list = gson.fromJson(gson.toJson(model), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(list, requestMap);
                        } catch (Exception e) {
                            ResultModel model1 = new Gson().fromJson(gson.toJson(model), ResultModel.class);
                            ToastUtils.showShortToast(PlantingAnalysisActivity.this, model1.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Only the first entry of the candidate list is shown; an empty or null list opens the dialog
     * with no candidate data.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> list, Map<String, Object> requestMap) {
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(list)) {
            // Example: a lookup that returns two nodes shows only the first one in the dialog.
            reviewProcessModel = list.get(0);
        }
        new ReviewProcessDialog(this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> leaderArray, String workerIds, String opinion) {
                        // This replaces the taskId set in loadTaskAssgine with the task id from
                        // the workflow info.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", opinion);
                        // The reviewer choices from the dialog are merged in and can overwrite
                        // earlier keys of the same name.
                        requestMap.putAll(leaderArray);
                        requestMap.put("submitType", "to_submit");
                        // Type 1 closes the screen after a successful submit.
                        completeTask(requestMap, 1);
                    }
                }).show();
    }

    /**
     * Sends the built map to complete the workflow task; requestType 1 means a submit and 2 means
     * a return, reject or withdraw.
     */
    private void completeTask(Map<String, Object> requestMap, int requestType) {
        ApiService.createUserService().completeTask(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object model) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(model), ResultModel.class);
                        // The server message is shown on failure too; a success then adds its own
                        // toast.
                        ToastUtils.showShortToast(PlantingAnalysisActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(PlantingAnalysisActivity.this, requestType == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            // A submit leaves the screen; the other actions reload it, because the
                            // buttons and record state change after the step.
                            if (requestType == 1) {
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
     * Deletes one saved cost row on the server by id; the row disappears from the list only after
     * success.
     */
    private void doRemove(String id) {
        Map<String, Object> recordParameters = new HashMap<>();
        recordParameters.put("ids", id);
        recordParameters.put("tableCode", "NYYWXT_ZZCBFX");
        ApiService.createUserService().doRemove(recordParameters)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object model) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(model), ResultModel.class);
                        if (result.success) {
                            // After a server delete the row is dropped locally, so unsaved rows
                            // and edits stay.
                            List<PlantingCostAnalysisModel> items = mPlantingCostAnalysisAdapter.getItems();
                            for (int i = 0; i < items.size(); i++) {
                                // The row is found by id rather than by its old position, because
                                // rows can be added or removed while the request is in flight.
                                if (id.equals(items.get(i).getNYYWXT_ZZCBFX_ID())) {
                                    mPlantingCostAnalysisAdapter.remove(i);
                                    break;
                                }
                            }
                        } else {
                            // On failure the row stays and the server message, if any, is shown.
                            if (!TextUtils.isEmpty(result.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), result.message);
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
     * Saves all cost rows against the saved record, then finishes a save or continues a submit.
     */
    private void doInsertUpdateList(PlantingCooperationModel detailModel, int requestType) {
        Map<String, Object> recordParameters = getRequestMap(detailModel.getNYYWXT_ZZHZ_ID());
        // A null map means there are no rows, and then no request is sent.
        if (recordParameters != null) {
            ApiService.createUserService().doInsertUpdateList(recordParameters)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object model) {
                            Gson gson = new Gson();
                            ResultModel result = gson.fromJson(gson.toJson(model), ResultModel.class);
                            if (result.success) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), result.message);
                                if (requestType == 1) {
                                    EventBus.getDefault().post(new MessageEvent("approval"));
                                    finish();
                                } else {
                                    // Rows are reloaded so that rows saved with doSave get their
                                    // server ids; this runs alongside the next-task lookup rather
                                    // than before it.
                                    getPlantingCostAnalysis();
                                    getTaskNext(detailModel);
                                }
                            } else {
                                if (!TextUtils.isEmpty(result.message)) {
                                    ToastUtils.showShortToast(BCApplication.getApplication(), result.message);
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
     * Turns every row into one batch entry and returns null for an empty list.
     */
    private Map<String, Object> getRequestMap(String id) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_ZZCBFX");
        List<PlantingCostAnalysisModel> items = mPlantingCostAnalysisAdapter.getItems();
        List<Map<String, Object>> mapList = new ArrayList<>();
        if (!CommonUtil.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                PlantingCostAnalysisModel model = items.get(i);
                Map<String, Object> map = new HashMap<>();
                // Each entry starts from the logged-in user's fields, and the row values below
                // overwrite any key with the same name.
                map.putAll(LoginUtils.getInstance().getUserMap());
                // Links the row to the parent record through the record id.
                map.put("ZZCBFX_WJ", id);
                map.put("ZZCBFX_ZZMS", CommonUtil.getExmString(model.getZZCBFX_ZZMS()));
                map.put("ZZCBFX_XMLB", CommonUtil.getExmString(model.getZZCBFX_XMLB()));
                map.put("ZZCBFX_XMMX", CommonUtil.getExmString(model.getZZCBFX_XMMX()));
                map.put("ZZCBFX_SL", CommonUtil.getExmString(model.getZZCBFX_SL()));
                map.put("ZZCBFX_DJ", CommonUtil.getExmString(model.getZZCBFX_DJ()));
                map.put("ZZCBFX_XJ", CommonUtil.getExmString(model.getZZCBFX_XJ()));
                map.put("ZZCBFX_BZ", CommonUtil.getExmString(model.getZZCBFX_BZ()));
                // A row with an id is sent as an update carrying that id; a row without one is
                // sent as a new save.
                if (!TextUtils.isEmpty(model.getNYYWXT_ZZCBFX_ID())) {
                    map.put("__action__", "doUpdate");
                    map.put("NYYWXT_ZZCBFX_ID", model.getNYYWXT_ZZCBFX_ID());
                } else {
                    // Order index is the 1-based list position; for example, an unsaved row in
                    // second place of three gets 2.
                    map.put("SY_ORDERINDEX", i + 1);
                    map.put("__action__", "doSave");
                }
                mapList.add(map);
            }
        } else {
            // Nothing to send, so the caller skips the request.
            return null;
        }
        // The whole batch travels as one JSON string in a single field.
        requestMap.put("strData", new Gson().toJson(mapList));
        return requestMap;
    }

    /**
     * Uploads a single file and adds it to the attachment list once the upload succeeds.
     */
    private void uploadFile(File file) {
        HashMap<String, RequestBody> fileMap = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("text/plain"));
        // The file goes in a multipart form part named "files" under its own file name.
        builder.addFormDataPart("files", file.getName(), fileBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(fileMap, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object resultModel) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(resultModel), ResultModel.class);
                        if (model.success) {
                            List<UploadPicModel> picModels = new Gson().fromJson(gson.toJson(model.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only the first upload result is read, matching the single file sent.
                            UploadPicModel uploadPicModel = picModels.get(0);
                            HarvestFileModel model1 = new HarvestFileModel();
                            model1.setId(uploadPicModel.getFileKey());
                            // The returned file key serves as both id and path; a non-empty path
                            // is what later makes a click open the file instead of the picker.
                            model1.setPath(uploadPicModel.getFileKey());
                            model1.setName(uploadPicModel.getRelName());
                            fileList.add(model1);
                            mUploadDataAdapter.replaceData(fileList);
                        } else {
                            ToastUtils.showShortToast(PlantingAnalysisActivity.this, "图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * The superclass is called first, then the result is passed to the photo dialog so its camera
     * or gallery flow can finish.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Any exception, including the one thrown when no picker dialog has been created yet,
            // is printed and ignored.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
