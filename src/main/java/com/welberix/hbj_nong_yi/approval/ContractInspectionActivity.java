/*
 * Shows one contract-review record for editing and drives its approval workflow. On start, the
 * contract_id extra feeds getDetail. getDetail fills approvalModel and mRequestMap, the attachment
 * grid and the availability label, then loads the workflow buttons and the soil-sample rows. Save
 * and submit both write mRequestMap back with the attachment list, then batch-save any soil rows.
 * Save then closes the screen, while submit asks for the next workflow step and its reviewer
 * before completing the task. Reject, return and withdraw complete the task directly, and each
 * successful completion posts an "approval" event and reloads the record.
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
import com.welberix.common.dialog.LoadDialog;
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
import com.welberix.hbj_nong_yi.adapter.EditSoilInfoAdapter;
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.ContractApprovalModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.SoilInfoModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.land.ContractApprovalDetailActivity;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * description：合同评审——》基本信息更新
 */
public class ContractInspectionActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private UploadDataAdapter mUploadDataAdapter;
    /**
     * Holds the editable soil rows; its list is the source that getRequestMap turns into batch
     * entries, and local or server deletions are applied to it.
     */
    private EditSoilInfoAdapter mEditSoilInfoAdapter;
    private TextView mTvAvailable;
    private RecyclerView mRecyclerView;
    private TextView mTvAdd;
    private DemoGridView mGvButton;//按钮展示
    private RecyclerView mRecyclerViewOne;
    //审核信息
    private AuditInfoModel auditInfoModel;
    /**
     * Created only in uploadLaunch, so it stays null until the picker is first opened;
     * onActivityResult catches the failure that causes before then.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Attachments shown in the grid and serialized into HTPS_BGFJ on save. It is replaced when the
     * record loads, appended after each upload and shrunk on delete, and each change is pushed
     * back into the adapter with replaceData.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();

    /**
     * Starts empty but is replaced in getDetail by the whole loaded record as a map. A save
     * therefore sends every loaded field back, together with the values put into it here
     * (HTPS_SFKY, HTPS_BGFJ and the fixed codes).
     */
    private Map<String, Object> mRequestMap = new HashMap<>();//请求参数
    /**
     * Launcher for the system content picker opened from uploadLaunch; its result is turned into a
     * file path and uploaded.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * Progress dialog shown only for uploads that come from the content picker; uploadSimpleFile
     * dismisses it on both success and error.
     */
    private LoadDialog dialog;
    /**
     * Id of the contract-review record, read from the contract_id extra; the detail, workflow and
     * soil-row requests all key on it. It stays null if the activity starts without extras.
     */
    private String pkValue;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_land_inspection;
    }

    @Override
    protected void onInit() {
        // Views must be found before the title is set and before setRecycle attaches adapters to
        // them.
        initView();
        dialog = new LoadDialog.Builder(this).setCancelable(true).setCancelOutside(true).setMessage("上传中...").create();

        // Both extras are passed on unchanged to the detail screen opened from the right-hand
        // text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pkValue = bundle.getString("contract_id");
            String title = bundle.getString("title");
            mTvHeading.setText(title);
        }

        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");

        // A cancelled pick, or a result with no data, does nothing. A Uri that cannot be resolved
        // to a path only shows a toast, so nothing is uploaded.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    String path = UriUtil.getPath(this, data.getData());
                    if (!TextUtils.isEmpty(path)) {
                        dialog.show();
                        uploadSimpleFile(new File(path));
                    } else {
                        ToastUtils.showShortToast(this, "文件路径获取失败");
                    }
                }
            }
        });

        // Adapters are attached before getDetail so that its callbacks have something to fill.
        setRecycle();
        getDetail();
    }

    /**
     * 上传文件 和 土样信息
     */
    private void setRecycle() {
        mUploadDataAdapter = new UploadDataAdapter(this);
        // The attachment grid uses three columns.
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapter);
        mUploadDataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                fileList.remove(position - 1);
                mUploadDataAdapter.replaceData(fileList);
            }

            @Override
            public void onClick(int position) {
                // A row with an empty path acts as the add tile and opens the picker. Otherwise
                // images open full screen by path and other files go to FileOpenUtil.
                HarvestFileModel bean = mUploadDataAdapter.getItem(position);

                if (TextUtils.isEmpty(bean.getPath())) {
                    uploadLaunch();
                } else {
                    // The image check uses the file name, since for uploaded entries the path
                    // holds the server file key rather than the original name.
                    if (CommonUtil.isImageFile(bean.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", bean.getPath());
                        ContractInspectionActivity.this.startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(ContractInspectionActivity.this, bean.getPath(), 2);
                    }
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mEditSoilInfoAdapter = new EditSoilInfoAdapter(this);
        mEditSoilInfoAdapter.setOnDeleteClickListener(new EditSoilInfoAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                SoilInfoModel model = mEditSoilInfoAdapter.getItems().get(position);
                String nY3_TRXX_ID = model.getNY3_TRXX_ID();// 土样ID
                // A row with no TRXX_GL_ID has not been saved, so it is only removed locally. A
                // saved row is deleted on the server by its NY3_TRXX_ID, and then dropped from the
                // list.
                if (TextUtils.isEmpty(model.getTRXX_GL_ID())) {
                    mEditSoilInfoAdapter.remove(position);
                } else {
                    doRemove(nY3_TRXX_ID);
                }
            }
        });
        mRecyclerView.setAdapter(mEditSoilInfoAdapter);
    }


    /**
     * 初始化控件
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mTvAvailable = findViewById(R.id.tv_available);
        mRecyclerView = findViewById(R.id.recycler_view);
        mTvAdd = findViewById(R.id.tv_add);
        mGvButton = findViewById(R.id.gv_button);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);

        // Only these four views get this activity as click listener; onClick switches on their
        // ids.
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        mTvAvailable.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);


    }

    /**
     * 获取详情数据
     */
    private void getDetail() {
        Map<String, Object> requestMap = new HashMap<>();
        // Reads the record by table code and primary key.
        requestMap.put("tableCode", "NYYWXT_HTPS");// 表编码
        requestMap.put("pkValue", pkValue);//ID
        ApiService.createUserService()
                .getInfoById(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        // The response is parsed twice through Gson: once into
                        // ContractApprovalModel for typed reads, and once into a plain Map that
                        // becomes mRequestMap for the next save.
                        approvalModel = gson.fromJson(gson.toJson(object), ContractApprovalModel.class);
                        // loadWfInfo starts only after approvalModel is set, because the buttons
                        // it shows open dialogs that read approvalModel.
                        loadWfInfo();
                        // This replaces any map built earlier, so a reload after a task completion
                        // drops unsaved edits such as a changed HTPS_SFKY.
                        mRequestMap = gson.fromJson(gson.toJson(object), Map.class);

                        // With no stored attachments, fileList keeps its current contents.
                        if (!TextUtils.isEmpty(approvalModel.getHTPS_BGFJ())) {
                            fileList = CommonUtil.getOnlyOneFile(approvalModel.getHTPS_BGFJ());
                            mUploadDataAdapter.replaceData(fileList);
                        }

                        // The stored code is shown by looking up its text in the NYYWXT_TDSFKY
                        // dictionary. The loop does not stop at a match, so the last entry with
                        // that code wins, and an unmatched code leaves the label unchanged.
                        if (!TextUtils.isEmpty(approvalModel.getHTPS_SFKY())) {
                            RequestUtil.getInstance().loadDataDictionary(ContractInspectionActivity.this, "NYYWXT_TDSFKY", new RequestUtil.OnRequestCallback() {
                                @Override
                                public void onSuccess(List<WordbookModel> list) {
                                    for (int i = 0; i < list.size(); i++) {
                                        WordbookModel model = list.get(i);
                                        if (model.getCode().equals(approvalModel.getHTPS_SFKY())) {
                                            mTvAvailable.setText(model.getText());
                                        }
                                    }
                                }
                            });
                        }

                        // Soil rows are requested only after the record arrives, so a failed
                        // detail request leaves the list empty.
                        getSoilInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取土样信息列表
     */
    private void getSoilInfo() {
        Map<String, Object> requestMap = new HashMap<>();
        // Fetches every soil row linked to this record: page 1 from offset 0 with limit -1,
        // filtered by a j_query on TRXX_GL_ID equal to pkValue.
        requestMap.put("tableCode", "NY3_TRXX");// 表编码
        requestMap.put("page", 1);
        requestMap.put("start", 0);
        requestMap.put("limit", -1);
        requestMap.put("j_query", CommonUtil.getJQuery("TRXX_GL_ID", pkValue));
        ApiService.createUserService()
                .loadData(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // The rows of the generic result are serialized again and read as a list
                        // of SoilInfoModel before being handed to the adapter.
                        List<SoilInfoModel> list = new Gson().fromJson(gson.toJson(model.rows), new TypeToken<ArrayList<SoilInfoModel>>() {
                        }.getType());
                        mEditSoilInfoAdapter.addAll(list, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 获取审核信息，按返回的按钮列表展示操作按钮
     */
    private void loadWfInfo() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_HTPS");// 表编码
        requestMap.put("pkValue", pkValue);//ID
        ApiService.createUserService()
                .loadWfInfo(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(object), AuditInfoModel.class);

                        // For a result flagged unsuccessful only a toast is shown, and the button
                        // grid keeps whatever it showed before.
                        if (auditInfoModel.isSuccess()) {
                            //按钮
                            List<String> list = auditInfoModel.getObj().getBtns();
                            //默认有一个保存按钮
                            if (CommonUtil.isEmpty(list)) {
                                mGvButton.setAdapter(null);
                                return;
                            }
                            // 保存 is always put first and maps to requestType 1. If the server
                            // returns no buttons, the grid is cleared and the method returns, so
                            // not even 保存 is shown.
                            list.add(0, "保存");
                            ButtonAdapter buttonAdapter = new ButtonAdapter(ContractInspectionActivity.this, list);
                            // One column per button keeps them in a single row; for example, 保存
                            // plus two server buttons gives three columns.
                            mGvButton.setNumColumns(buttonAdapter.getCount());
                            mGvButton.setAdapter(buttonAdapter);
                            mGvButton.setOnItemClickListener(mOnItemClickListener);
                        } else {
                            ToastUtils.showShortToast(ContractInspectionActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 审核按钮点击
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);

            //点击不同按钮则进入不同界面
            if (object instanceof String) {
                String buttonName = (String) object;

                // Button names come straight from the server list plus the added 保存, and any name
                // not matched here does nothing. Save and submit both go through
                // getCreateLandData, with requestType 1 and 2.
                switch (buttonName) {
                    case "保存":
                        getCreateLandData(1);
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfSubmitBtn":
                        getCreateLandData(2);
                        break;
                    case "wfRejectBtn":
                        /**
                         * 驳回
                         */
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                }
            }

        }
    };

    /**
     * 输入的审核信息
     */
    private ContractApprovalModel approvalModel;

    /**
     * 催办
     */
    private void urge() {
        // Opens a dialog naming the current approvers. On confirm, the typed text is sent as
        // prompt content to those same users, by name and id, for this process definition and
        // instance. The tags argument is not used.
        new UrgeUserDialog(this).builder()
                .setPeopleTxt(approvalModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String tags, String content) {
                        Map<String, Object> requestMap = new HashMap<>();
                        requestMap.put("pdid", approvalModel.getSY_PDID());
                        requestMap.put("piid", approvalModel.getSY_PIID());
                        requestMap.put("promptType", "DWR,EMAIL");
                        requestMap.put("promptContext", content);
                        requestMap.put("userNames", approvalModel.getSY_PREAPPROVUSERNAMES());
                        requestMap.put("userIds", approvalModel.getSY_PREAPPROVUSERS());
                        doPrompt(requestMap);
                    }
                }).show();
    }

    /**
     * 催办
     */
    private void doPrompt(Map<String, Object> requestMap) {
        // Only success is reported, with the result's obj as toast text; an unsuccessful result
        // shows nothing.
        ApiService.createUserService()
                .doPrompt(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                        if (model.success) {
                            ToastUtils.showShortToast(ContractInspectionActivity.this, model.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 退回、驳回或者取回
     */
    private void returnOrRetrieveDialog(String submitType, String title, String content) {
        Map<String, Object> requestMap = new HashMap<>();
        // The request is built before the dialog opens, with an empty target task name, and the
        // listener adds the task fields on confirm. submitType alone picks the action: to_reject,
        // to_rollback or to_withdraw.
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", approvalModel.getSY_PDID());
        requestMap.put("piid", approvalModel.getSY_PIID());
        requestMap.put("beanId", approvalModel.getNYYWXT_HTPS_ID());
        new ReviewProcessDialog(this).builder().setConfig(title)
                .setReturnData(auditInfoModel.getObj().getTaskName(), content)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String officerId, String comments) {
                        // The dialog's map and officer id are ignored here; only the typed
                        // comments are sent.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", comments);
                        requestMap.put("submitType", submitType);
                        // requestType 2 makes completeTask show 操作成功 instead of 审核成功.
                        completeTask(requestMap, 2);
                    }
                }).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                // A new empty row has neither TRXX_GL_ID nor NY3_TRXX_ID, so deleting it stays
                // local and saving it becomes a doSave entry.
                mEditSoilInfoAdapter.add(new SoilInfoModel());
                break;
            case R.id.tv_available:

                // The dictionary is fetched again on each tap, and the dialog preselects the
                // label's current text.
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_TDSFKY", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> list) {
                        new IndustryTypeDialog(ContractInspectionActivity.this).builder()
                                .setTitle("是否可用")
                                .setContent(list, ((TextView) view).getText().toString().trim())
                                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                                    @Override
                                    public void onChoose(int position, WordbookModel type) {
                                        mTvAvailable.setText(type.getText());
                                        // The chosen code reaches the server only with the next
                                        // save or submit, through mRequestMap.
                                        mRequestMap.put("HTPS_SFKY", type.getCode());
                                    }
                                }).show();


                    }
                });
                break;
            case R.id.txt_right:
                // Opens the detail screen with this screen's own extras, so it gets the same
                // contract_id and title.
                startActivity(ContractApprovalDetailActivity.class, getIntent().getExtras());
                break;
        }
    }


    /**
     * 保存信息
     *
     * @description :requestType = 1 保存  requestType = 2 提交
     */
    private void getCreateLandData(int requestType) {
        // At least one attachment is required. With an empty fileList only a toast is shown and
        // nothing is sent, for both save and submit.
        if (CommonUtil.isEmpty(fileList)) {
            ToastUtils.showShortToast(this, "请上传文件");
            return;
        }

        mRequestMap.put("funcCode", "NYYWXT_HTPS");// 表编码
        mRequestMap.put("tableCode", "NYYWXT_HTPS");// 表编码

        //文件保存到合同信息表字段中
        mRequestMap.put("HTPS_BGFJ", new Gson().toJson(fileList));

        // A fixed JSON array sent with every save, holding configuration for the HTPS_BH field; it
        // is passed through as a string and never read here.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"HTPS_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TDLZHTPS\"" +
                ",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"}" +
                ",{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"}" +
                ",{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"0\",\"bc\":1,\"zq\":\"WEEK\",\"\":\"\"}],\"funcId\":\"25Ju7u2drx3zBVMgDxF\"," +
                "\"funcCode\":\"NYYWXT_HTPS\",\"funcName\":\"\\u5408\\u540c\\u8bc4\\u5ba1\",\"tableCode\":\"NYYWXT_HTPS\"}]");

        ApiService.createUserService()
                .doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson g = new Gson();
                        ResultModel model = g.fromJson(g.toJson(object), ResultModel.class);
                        //合同信息表数据保存成功
                        if (model.success) {
                            //土样信息表保存
                            ContractApprovalModel approvalModel = g.fromJson(g.toJson(model.obj), ContractApprovalModel.class);

                            // With soil rows present, save or submit continues in
                            // doInsertUpdateList; with none it finishes here. Either way, a save
                            // posts the approval event, toasts the message and closes the screen.
                            if (mEditSoilInfoAdapter.getItemCount() > 0) {
                                doInsertUpdateList(approvalModel, requestType);
                            } else {
                                //保存
                                if (requestType == 1) {
                                    EventBus.getDefault().post(new MessageEvent("approval"));
                                    ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                                    finish();
                                    //提交下发
                                } else {
                                    getTaskNext();
                                }
                            }
                        } else {
                            // A failed save without a message gives no feedback.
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

    /**
     * 批量保存列表数据 土样信息
     */
    private void doInsertUpdateList(ContractApprovalModel approvalModel, int requestType) {
        // getRequestMap builds one action entry per soil row, each linked to the parent record id
        // just returned by the save.
        Map<String, Object> requestMap = getRequestMap(approvalModel.getNYYWXT_HTPS_ID());
        ApiService.createUserService()
                .doInsertUpdateList(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                        if (model.success) {
                            if (requestType == 1) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                                EventBus.getDefault().post(new MessageEvent("approval"));
                                finish();
                                //提交下发
                            } else {
                                // After a submit, the soil rows are fetched again and the next
                                // workflow step is requested; the two requests run independently
                                // of each other.
                                getSoilInfo();
                                getTaskNext();
                            }
                        } else {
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

    /**
     * 获取提交后的节点信息
     * 提交流程
     * orgName：陕西销售、陕西内勤、黑龙江销售、黑龙江内勤==>永安陕黑
     * 其他==>永安山西
     */
    private void getTaskNext() {
        // orgName is sent empty. Any of the four listed creator organisation names selects the
        // first area, and anything else, including null, selects the second. Comparing from the
        // literal keeps a null name from throwing.
        String orgName = "";
        String area;
        if ("陕西销售".equals(approvalModel.getSY_CREATEORGNAME()) || "陕西内勤".equals(approvalModel.getSY_CREATEORGNAME())
                || "黑龙江销售".equals(approvalModel.getSY_CREATEORGNAME()) || "黑龙江内勤".equals(approvalModel.getSY_CREATEORGNAME())) {
            area = "永安陕黑";
        } else {
            area = "永安山西";
        }
        // Asks for the next node of the workflowNum_7 process from the record's current task. Only
        // the target task name and the next task name from the reply are used.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_7.getKey(), approvalModel.getSY_CURRENTTASK(), area, orgName, new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String key, String targerTaskName, String targerUserNames, String sy_piid, String nextTaskName) {
                loadTaskAssgine(targerTaskName, nextTaskName);
            }
        });

    }

    /**
     * 获取下一环节审核人
     */
    private void loadTaskAssgine(String targerTaskName, String nextTaskName) {
        Map<String, Object> map = new HashMap<>();
        // This map travels on: reviewProcessDialog adds the task and officer fields and passes it
        // to completeTask. It also replaces the taskId set here from SY_CURRENTTASK with the audit
        // info's task id.
        map.put("targerTaskName", targerTaskName);
        map.put("taskId", approvalModel.getSY_CURRENTTASK());
        map.put("pdid", approvalModel.getSY_PDID());
        map.put("piid", approvalModel.getSY_PIID());
        map.put("beanId", approvalModel.getNYYWXT_HTPS_ID());
        ApiService.createUserService()
                .loadTaskAssgine(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        // This endpoint returns either a reviewer list or a result object. Parsing
                        // a result object as a list throws, and the catch then reports the
                        // result's message.
                        try {
                            List<ReviewProcessModel> list = gson.fromJson(gson.toJson(object), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            // targerTransition is added only when the next step reported a task
                            // name.
                            if (!TextUtils.isEmpty(nextTaskName)) {
                                map.put("targerTransition", nextTaskName);
                            }
                            reviewProcessDialog(list, map);
                        } catch (Exception e) {
                            ResultModel model = new Gson().fromJson(gson.toJson(object), ResultModel.class);
                            ToastUtils.showShortToast(ContractInspectionActivity.this, model.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 审核
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewData, Map<String, Object> requestMap) {
        // Only the first reviewer entry is offered; an empty or null list passes null to the
        // dialog.
        ReviewProcessModel model = null;
        if (!CommonUtil.isEmpty(reviewData)) {
            model = reviewData.get(0);
        }
        new ReviewProcessDialog(this).builder().setConfig("审核")
                .setReviewProcessData(model, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> officer, String officerId, String comments) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", comments);
                        // Officer entries are merged after taskId, currentTaskName and
                        // submitComments, so a key they share replaces those values. submitType is
                        // set last and is always to_submit.
                        requestMap.putAll(officer);
                        requestMap.put("submitType", "to_submit");
                        //审核
                        completeTask(requestMap, 1);
                    }
                }).show();
    }

    /**
     * 审核或者退回、驳回、取回
     */
    private void completeTask(Map<String, Object> map, int requestType) {
        ApiService.createUserService()
                .completeTask(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // The server message is toasted on every response. On success a second
                        // toast is chosen by requestType: 1 gives 审核成功, 2 gives 操作成功.
                        ToastUtils.showShortToast(ContractInspectionActivity.this, model.message);
                        if (model.success) {
                            ToastUtils.showShortToast(ContractInspectionActivity.this, requestType == 1 ? "审核成功" : "操作成功");
                            //流程操作成功
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            // Reloading the record refreshes approvalModel, the workflow buttons
                            // and the soil rows for the new task state.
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
     * 上传文件
     */
    private void uploadSimpleFile(File file) {
        HashMap<String, RequestBody> bodyMap = new HashMap<>();
        // Sends one file as the multipart form part named files, with a text/plain body type and
        // an empty map of extra bodies.
        MultipartBody.Builder mb2 = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("text/plain"));
        mb2.addFormDataPart("files", file.getName(), requestBody);
        List<MultipartBody.Part> parts = mb2.build().parts();

        ApiService.createUserService()
                .fileUpload(bodyMap, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // The progress dialog is dismissed before the result is checked, so it
                        // closes on both outcomes.
                        dialog.dismiss();
                        if (model.success) {
                            List<UploadPicModel> list = new Gson().fromJson(gson.toJson(model.obj), new
                                    TypeToken<ArrayList<UploadPicModel>>() {
                                    }.getType());
                            // Only the first returned entry is used. Its file key serves as both
                            // id and path, and its real name as the display name.
                            UploadPicModel data = list.get(0);
                            HarvestFileModel addResourceModel = new HarvestFileModel();
                            addResourceModel.setId(data.getFileKey());
                            addResourceModel.setPath(data.getFileKey());
                            addResourceModel.setName(data.getRelName());
                            fileList.add(addResourceModel);
                            mUploadDataAdapter.replaceData(fileList);
                        } else {
                            ToastUtils.showShortToast(ContractInspectionActivity.this, "上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                    }
                });
    }

    private void doRemove(Object object) {
        // Deletes soil rows from NY3_TRXX by the ids value, here a single NY3_TRXX_ID, with
        // requestType 2.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("ids", object);
        requestMap.put("tableCode", "NY3_TRXX");
        requestMap.put("requestType", "2");
        ApiService.createUserService()
                .doRemove(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                        if (model.success) {
                            List<SoilInfoModel> items = mEditSoilInfoAdapter.getItems();
                            for (int i = 0; i < items.size(); i++) {
                                if (object.equals(items.get(i).getNY3_TRXX_ID())) {
                                    mEditSoilInfoAdapter.remove(i);
                                    break;
                                }
                            }
                        } else {
                            // A failed delete without a message gives no feedback.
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

    private void uploadLaunch() {
        // A new dialog is created on each tap, with a selection limit of 9. The single-file
        // callback uploads its file at once without the progress dialog.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder()
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                        uploadSimpleFile(file);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> images) {
                        // The chosen images are ignored; instead the system content picker opens
                        // for any file type, and its result returns through the launcher
                        // registered in onInit.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        registerForActivityResult.launch(intent);
                    }
                });
        mSelectManyPhotoDialog.show();
    }

    /**
     * 上传图片的Activity回调接口
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Results are forwarded to the picker dialog. Before uploadLaunch has run the dialog
            // is null, and the exception this raises is caught and printed.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 土样信息批量保存参数
     */
    private Map<String, Object> getRequestMap(Object id) {
        // Returns null for an empty list; doInsertUpdateList calls it only when the adapter
        // reports rows.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NY3_TRXX");
        //土样信息数据
        List<SoilInfoModel> list = mEditSoilInfoAdapter.getItems();
        List<Object> layTempList = new ArrayList<>();
        if (!CommonUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                SoilInfoModel bean = list.get(i);
                Map<String, Object> bodyMap = new HashMap<>();
                // The user map is copied in first, so the row fields set after it win on any
                // shared key.
                bodyMap.putAll(LoginUtils.getInstance().getUserMap());
                //子表外键关联父表
                bodyMap.put("TRXX_GL_ID", id);
                bodyMap.put("TRXX_JCJG", getExmString(bean.getTRXX_JCJG()));
                bodyMap.put("TRXX_DW", getExmString(bean.getTRXX_DW()));
                bodyMap.put("TRXX_BZ", getExmString(bean.getTRXX_BZ()));
                bodyMap.put("TRXX_JCXM", getExmString(bean.getTRXX_JCXM()));
                //编辑
                if (!TextUtils.isEmpty(bean.getNY3_TRXX_ID())) {
                    bodyMap.put("NY3_TRXX_ID", bean.getNY3_TRXX_ID());
                    bodyMap.put("__action__", "doUpdate");
                    //新增
                } else {
                    bodyMap.put("SY_ORDERINDEX", i + 1);
                    bodyMap.put("__action__", "doSave");
                }
                layTempList.add(bodyMap);
            }
            // All row entries go as a single JSON string in strData.
            requestMap.put("strData", new Gson().toJson(layTempList));
        } else {
            return null;
        }
        return requestMap;
    }

    /**
     * 空值转为空字符串
     */
    private String getExmString(String data) {
        // Null and empty both give an empty string, so each row always sends all four fields.
        if (TextUtils.isEmpty(data)) {
            return "";
        } else {
            return data;
        }
    }
}
