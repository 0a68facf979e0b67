/*
 * Backs a form where a user edits three cost and profit analysis texts and an attachment list for
 * one record, then saves it or moves it through an approval workflow. onInit reads the record id,
 * and getDetail loads the record and then calls loadWfInfo, which builds the action buttons. Only
 * after that can any workflow action run, because the button handlers read cooperationModel and
 * auditInfoModel. Saving sends mRequestMap, which is the raw loaded record with the edited fields
 * written over it. Submitting chains getCreateData, getTaskNext, loadTaskAssgine,
 * reviewProcessDialog and completeTask, and reject, return and withdraw go straight to
 * completeTask.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PlantingProgramProcurementModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.land.PlantingProgramProcurementDetailActivity;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 分析
 */

public class FilePlantAnalysisActivity extends BaseActivity implements View.OnClickListener{


    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    private EditText mEtCapitalCostAnalysis;
    private EditText mEtOperatingCostAnalysis;
    private EditText mEtProfitAnalysis;
    private RecyclerView mRecyclerView;
    private UploadDataAdapter mUploadDataAdapter;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;

    /**
     * Primary key of the record, read from the "cooperation_id" extra and sent as pkValue by both
     * getDetail and loadWfInfo. It stays null when the activity was started without extras.
     */
    private String mCooperationId;
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * Typed view of the loaded record, set in each getDetail response. urge,
     * returnOrRetrieveDialog and getTaskNext read its workflow ids, so it must be loaded before
     * any action button is wired.
     */
    private PlantingProgramProcurementModel cooperationModel;
    /**
     * Workflow state of the current task, set by loadWfInfo before the button grid gets its click
     * listener. The dialogs and completeTask payloads take taskId, taskName and doTaskName from
     * it.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Holds every field of the loaded record as an untyped map, so a save sends back all loaded
     * fields with only the edited ones replaced. Because Gson parses it without a target type, any
     * numeric JSON values in it come back as Double.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Attachments that back the upload grid. Every add or remove edits this list first and then
     * pushes it into the adapter with replaceData, and getCreateData serializes it as the
     * attachment field.
     */
    private List<HarvestFileModel> fileList =new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_file_plant_analysis;
    }


    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("种植分析");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Only this key is read here, but onClick forwards the whole extras bundle to the
            // detail screen.
            mCooperationId = bundle.getString("cooperation_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        // Runs asynchronously. The result launcher below is still registered within this same
        // call, so it exists before any response can open the picker.
        getDetail();

        // The field and the AndroidX method share a name. This launcher receives the file chosen
        // from the ACTION_GET_CONTENT picker in uploadLaunch, resolves its content Uri to a file
        // path and uploads it. A cancelled pick or a missing Intent does nothing.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            //此处是跳转的result回调方法
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }

                Uri uri = data.getData();
                String path = UriUtil.getPath(this, uri);
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    uploadFile(file);
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            }
        });
    }

    /**
     * Sets up a three-column grid of attachments. The adapter reports a tap on an item with an
     * empty path separately from a tap on a real file, and this code treats the empty-path item as
     * the add-file trigger.
     */
    private void setRecycle() {
        mUploadDataAdapter = new UploadDataAdapter(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mUploadDataAdapter);

        mUploadDataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {

            @Override
            public void onDelete(int position) {
                // The adapter position is shifted down by one before indexing fileList. The
                // adapter is then refilled from fileList instead of having a single row removed.
                fileList.remove(position-1);
                mUploadDataAdapter.replaceData(fileList);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel item = mUploadDataAdapter.getItem(position);
                String path = item.getPath();
                // An item with no path is the add tile, so tapping it opens the picker dialog
                // instead of a preview.
                if (TextUtils.isEmpty(path)) {
                    uploadLaunch();
                } else {
                    // The image check is made on the display name, not on the path. Images open in
                    // the full-screen viewer, and any other file goes to FileOpenUtil with the
                    // mode argument 2.
                    if (CommonUtil.isImageFile(item.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", item.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(FilePlantAnalysisActivity.this, item.getPath(), 2);
                    }
                }
            }
        });
    }

    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        // getDetail and loadWfInfo send the same table code and pkValue, so both requests address
        // the same record.
        map.put("tableCode", "NYYWXT_ZZFAYCG");
        map.put("pkValue", mCooperationId);
        ApiService.createUserService()
                .getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // Round-tripping through Gson turns the untyped response into the model
                        // class. cooperationModel must be set before loadWfInfo is called, because
                        // the buttons that loadWfInfo wires up read it.
                        cooperationModel = gson.fromJson(gson.toJson(o), PlantingProgramProcurementModel.class);
                        loadWfInfo();
                        // Parsed a second time as a plain map, so the save request carries every
                        // field returned by the server.
                        mRequestMap = gson.fromJson(gson.toJson(o), Map.class);
                        // When the attachment field is empty, fileList keeps whatever it already
                        // held. That applies when getDetail reloads after a return or reject
                        // action.
                        if (!TextUtils.isEmpty(cooperationModel.getZZFAYCG_KXXBG())) {
                            fileList = CommonUtil.getOnlyOneFile(cooperationModel.getZZFAYCG_KXXBG());
                            mUploadDataAdapter.replaceData(fileList);
                        }
                        mEtCapitalCostAnalysis.setText(cooperationModel.getZZFAYCG_ZJCBFX());
                        mEtOperatingCostAnalysis.setText(cooperationModel.getZZFAYCG_YYCBFX());
                        mEtProfitAnalysis.setText(cooperationModel.getZZFAYCG_LRFX());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Must run first in onInit because the listeners and the recycler setup below need the views
     * to be bound.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);
        mEtCapitalCostAnalysis = findViewById(R.id.et_capital_cost_analysis);
        mEtOperatingCostAnalysis = findViewById(R.id.et_operating_cost_analysis);
        mEtProfitAnalysis = findViewById(R.id.et_profit_analysis);
        mRecyclerView = findViewById(R.id.recycler_view);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        setRecycle();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            // Passes the same extras this screen received, so the detail screen sees the same
            // cooperation_id.
            Bundle bundle = getIntent().getExtras();
            startActivity(PlantingProgramProcurementDetailActivity.class, bundle);
        }
    }

    private void uploadLaunch() {
        // Builds a new dialog each time and keeps it in the field so onActivityResult can forward
        // results to it. The selection limit is set to 9.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder()
                .setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {

                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                        // A single captured or picked photo arrives as a File and is uploaded
                        // directly.
                        uploadFile(file);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> images) {
                        // The multi-image callback ignores its images argument and instead opens
                        // the system document picker for any MIME type. The chosen file comes back
                        // through the launcher registered in onInit.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        //筛选，只显示可以“打开”的结果，如文件(而“选项”则不可以)
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");//无类型限制
                        //启动器执行启动操作
                        registerForActivityResult.launch(intent);
                    }
                });
        mSelectManyPhotoDialog.show();
    }

    /**
     * Asks the server which workflow actions the current user may take on this record and turns
     * them into the button row.
     */
    private void loadWfInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZZFAYCG");
        map.put("pkValue", mCooperationId);
        ApiService.createUserService()
                .loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            List<String> btnList = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(btnList)) {
                                // Inserts the save label ahead of the server buttons, which
                                // changes the list held by auditInfoModel. For example, if the
                                // server returns submit and prompt, the row shows three buttons
                                // with save first.
                                btnList.add(0,"保存");
                                ButtonAdapter adapter = new ButtonAdapter(FilePlantAnalysisActivity.this,btnList);
                                // The column count equals the button count, so all buttons sit in
                                // a single row.
                                mGvButton.setNumColumns(adapter.getCount());
                                mGvButton.setAdapter(adapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                // When the server grants no buttons, no save button is added
                                // either, and the form cannot be saved from this screen.
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(FilePlantAnalysisActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps each button label to an action. The save label and wfSubmitBtn both call getCreateData
     * and differ only in what happens after the update succeeds. Labels not listed here do
     * nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Object item = adapterView.getItemAtPosition(position);
            if (item instanceof String) {
                String btn = (String) item;
                switch (btn) {
                    case "保存":
                        getCreateData(1);
                        break;
                    case "wfSubmitBtn":
                        getCreateData(2);
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfRejectBtn":
                        // The three arguments are the submitType sent to the server, the dialog
                        // title and the second value passed to setReturnData.
                        returnOrRetrieveDialog("to_reject", "驳回","不同意");
                        break;
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回","不同意");
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw","取回","同意");
                        break;
                }
            }
        }
    };

    /**
     * Writes the form into mRequestMap and sends it with doUpdate. On success it posts an
     * "approval" event. Then obtainType 1 closes the screen, and any other value (2 from
     * wfSubmitBtn) continues to getTaskNext with the record the server returned.
     */
    private void getCreateData(int obtainType) {
        mRequestMap.put("funcCode", "NYYWXT_ZZFAYCG");
        mRequestMap.put("tableCode", "NYYWXT_ZZFAYCG");
        // Fixed code-generation configuration for the record number field, sent unchanged with
        // every update.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"ZZFAYCG_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"ZZFAYCG\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\"}],\"funcId\":\"i69RNBWWp94zeCgC67H\",\"funcCode\":\"NYYWXT_ZZFAYCG\",\"funcName\":\"\\u79cd\\u690d\\u65b9\\u6848\\u4e0e\\u91c7\\u8d2d\",\"tableCode\":\"NYYWXT_ZZFAYCG\"}]");
        Gson gson = new Gson();
        // The attachment list is sent as a JSON string inside the map, not as a nested object.
        mRequestMap.put("ZZFAYCG_KXXBG",gson.toJson(fileList));
        // The three analysis fields are trimmed before sending, so a field holding only spaces is
        // saved as an empty string.
        mRequestMap.put("ZZFAYCG_ZJCBFX",mEtCapitalCostAnalysis.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_YYCBFX",mEtOperatingCostAnalysis.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_LRFX",mEtProfitAnalysis.getText().toString().trim());

        ApiService.createUserService()
                .doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (model.success) {
                            PlantingProgramProcurementModel model1 = gson.fromJson(gson.toJson(model.obj), PlantingProgramProcurementModel.class);
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (obtainType == 1) {
                                finish();
                            } else  {
                                getTaskNext(model1);
                            }
                        } else {
                            // The failure message is shown through the application context, and
                            // only when the server sent one.
                            if (!TextUtils.isEmpty(model.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void getTaskNext(PlantingProgramProcurementModel model) {
        // Takes the current task from cooperationModel as loaded by getDetail, not from the model
        // returned by the update. The returned model is only handed on to loadTaskAssgine. Of the
        // callback values, only currentTaskName is used.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_11.getKey(), cooperationModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {

            @Override
            public void onSuccess(String nextOne, String currentTaskName, String type, String flowKey, String pdId) {
                loadTaskAssgine(model, currentTaskName);
            }
        });
    }

    private void urge() {
        new UrgeUserDialog(this).builder()
                .setPeopleTxt(cooperationModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener(){
                    @Override
                    public void onConfirmClick(String peopleTxt, String msgTxt) {
                        // Sends the process ids and the previous approvers from the loaded record
                        // along with the message typed in the dialog. The typed people text is not
                        // used.
                        Map<String,Object> paramsMap=new HashMap<>();
                        paramsMap.put("pdid",cooperationModel.getSY_PDID());
                        paramsMap.put("piid",cooperationModel.getSY_PIID());
                        // Produces the single comma-joined value "DWR,EMAIL".
                        paramsMap.put("promptType","DWR"+","+"EMAIL");
                        paramsMap.put("promptContext",msgTxt);
                        paramsMap.put("userNames",cooperationModel.getSY_PREAPPROVUSERNAMES());
                        paramsMap.put("userIds",cooperationModel.getSY_PREAPPROVUSERS());
                        doPrompt(paramsMap);
                    }
                }).show();
    }

    private void doPrompt(Map<String, Object> paramsMap) {

        ApiService.createUserService()
                .doPrompt(paramsMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(FilePlantAnalysisActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // A failed prompt shows nothing. On success, obj is assumed to be
                        // non-null.
                        if (model.success) {
                            ToastUtils.showShortToast(FilePlantAnalysisActivity.this,model.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Reject, return and withdraw all follow this path. It builds the base request now, and the
     * dialog's confirm callback adds the task fields and comment and then calls completeTask with
     * mode 2, which reloads the record instead of closing.
     */
    private void returnOrRetrieveDialog(String submitType, String content, String content1) {

        Map<String, Object> requestMap = new HashMap<>();
        // The key is spelled exactly as it is here, and loadTaskAssgine sends the same key. The
        // value is empty because no target task is chosen.
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", cooperationModel.getSY_PDID());
        requestMap.put("piid", cooperationModel.getSY_PIID());
        requestMap.put("beanId", cooperationModel.getNYYWXT_ZZFAYCG_ID());
        new ReviewProcessDialog(this).builder()
                .setConfig(content)
                .setReturnData(auditInfoModel.getObj().getTaskName(),content1)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String obtainType, String content) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", content);
                        requestMap.put("submitType", submitType);

                        completeTask(requestMap, 2);
                    }
                }).show();
    }

    /**
     * Asks for the possible next steps and assignees for the record returned by the save. The same
     * map object is later reused as the completeTask request in reviewProcessDialog.
     */
    private void loadTaskAssgine(PlantingProgramProcurementModel model, String targeTaskName) {
        Map<String, Object> map = new HashMap<>();
        // reviewProcessDialog later replaces this taskId with the one from auditInfoModel before
        // the map is sent to completeTask.
        map.put("taskId", model.getSY_CURRENTTASK());
        map.put("pdid", model.getSY_PDID());
        map.put("piid", model.getSY_PIID());
        map.put("beanId", model.getNYYWXT_ZZFAYCG_ID());
        map.put("targerTaskName", targeTaskName);

        ApiService.createUserService()
                .loadTaskAssgine(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        try {
                            List<ReviewProcessModel> list = gson.fromJson(gson.toJson(o), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            // A successful response is a list of candidate steps. If it can't be
                            // parsed as a list, it is read as a ResultModel instead and its message
                            // is shown.
                            reviewProcessDialog(list, map);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(o), ResultModel.class);
                            ToastUtils.showShortToast(FilePlantAnalysisActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Only the first candidate step is offered. An empty or null list passes null to the dialog
     * together with the fallback label.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> list, Map<String, Object> map) {

        ReviewProcessModel reviewModel = null;
        if (!CommonUtil.isEmpty(list)) {
            reviewModel = list.get(0);
        }

        new ReviewProcessDialog(this).builder()
                .setConfig("审核")
                .setReviewProcessData(reviewModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> userListMap, String obtainType, String content) {
                        // These values override the ones loadTaskAssgine put into the same map.
                        // putAll then adds the assignees chosen in the dialog, and any key they
                        // share with the map is overwritten by the dialog's value.
                        map.put("taskId", auditInfoModel.getObj().getTaskId());
                        map.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        map.put("submitComments", content);
                        map.putAll(userListMap);
                        //to_submit 提交
                        map.put("submitType", "to_submit");
                        // Mode 1 means a successful submit closes the screen.
                        completeTask(map, 1);
                    }
                }).show();
    }

    /**
     * Sends a workflow transition. Mode 1 (submit) finishes on success, and mode 2 (reject,
     * return, withdraw) calls getDetail again, which rebuilds the buttons for the new task state.
     */
    private void completeTask(Map<String, Object> map, int obtainType) {

        ApiService.createUserService()
                .completeTask(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The server message is shown whether the call succeeded or not. On
                        // success, a second toast follows.
                        ToastUtils.showShortToast(FilePlantAnalysisActivity.this, model.message);
                        if (model.success) {
                            ToastUtils.showShortToast(FilePlantAnalysisActivity.this, obtainType == 1 ? "审核成功" : "操作成功");
                            // Posted for both modes before the screen either closes or reloads.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (obtainType == 1) {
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
     * Uploads one file as a multipart part named "files" with an empty extra-fields map. On
     * success it appends an entry built from the server's reply to fileList and refreshes the
     * grid. On failure it shows a toast and leaves the list unchanged.
     */
    private void uploadFile(File file) {
        HashMap<String, RequestBody> requestBodyMap = new HashMap<>();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every file is sent with the text/plain media type, whatever its real type.
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), requestBody);

        List<MultipartBody.Part> parts = builder.build().parts();

        ApiService.createUserService()
                .fileUpload(requestBodyMap, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (result.success) {
                            Gson gson1 = new Gson();
                            List<UploadPicModel> list = gson1.fromJson(gson.toJson(result.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());

                            // Only the first returned entry is used. The server's file key serves
                            // as both the item id and the path, so an uploaded item has a
                            // non-empty path and is previewed on tap instead of opening the
                            // picker.
                            UploadPicModel uploadPicModel = list.get(0);
                            HarvestFileModel fileModel = new HarvestFileModel();
                            fileModel.setId(uploadPicModel.getFileKey());
                            fileModel.setPath(uploadPicModel.getFileKey());
                            fileModel.setName(uploadPicModel.getRelName());
                            fileList.add(fileModel);
                            mUploadDataAdapter.replaceData(fileList);
                        } else {
                            ToastUtils.showShortToast(FilePlantAnalysisActivity.this, "图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Forwards legacy activity results to the photo dialog. The launcher result in onInit does not
     * come through here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The catch also covers the case where no dialog has been built yet, because the field
        // stays null until uploadLaunch runs.
        try {
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
