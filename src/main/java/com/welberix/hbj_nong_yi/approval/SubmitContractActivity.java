/*
 * Shows one planting-cooperation contract record for approval, lets the user attach contract
 * files, and drives the record through its workflow. onInit reads the record id and calls
 * getDetail, which loads the record and then calls loadWfInfo to build the action buttons the
 * server allows for the current task. "Save" and "submit" both go through getCreateData, which
 * writes the file list back with doUpdate; submit then continues through getTaskNext,
 * loadTaskAssgine and reviewProcessDialog to completeTask. Reject, return and withdraw go straight
 * from returnOrRetrieveDialog to completeTask. The callbacks share fileList, mRequestMap,
 * cooperationModel and auditInfoModel, which are set by earlier responses and read by later steps.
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
import com.welberix.hbj_nong_yi.bean.PlantingCooperationModel;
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

public class SubmitContractActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private DemoGridView mGvButton;

    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    private RecyclerView mRecyclerView;
    private LinearLayout mLayoutButton;
    private UploadDataAdapter mUploadDataAdapter;
    /**
     * Replaced in getDetail by the whole record as an untyped map, so doUpdate sends every server
     * field back with only the function code, table code and contract field overwritten.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    private String mCooperationId;
    /**
     * Set by getDetail and read later for workflow ids, the current task and approver names, so
     * the workflow actions depend on the detail call having succeeded.
     */
    private PlantingCooperationModel cooperationModel;
    /**
     * Contract files shown in the grid; uploads append to it, deletes remove from it, and
     * getDetail replaces it whenever the record already holds contract data.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();
    //审批信息
    private AuditInfoModel auditInfoModel;
    /**
     * Shares its name with the inherited registerForActivityResult method; the assignment in
     * onInit calls that method and stores the launcher used for the document picker.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("合同审批");
        // With no extras, mCooperationId stays null and is sent as a null pkValue.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCooperationId = bundle.getString("cooperation_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        // Starts the request chain; the buttons appear only after both the detail and
        // workflow-info responses arrive.
        getDetail();
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Runs when the system document picker returns; a cancelled pick or a missing
                    // result intent does nothing.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null) return;
                        Uri uri = data.getData();
                        // The content Uri must be turned into a filesystem path because uploadFile
                        // takes a File; if no path can be resolved, a toast is shown and nothing
                        // is uploaded.
                        String path = UriUtil.getPath(this, uri);
                        if (!TextUtils.isEmpty(path)) {
                            File file = new File(path);
                            uploadFile(file);
                        } else {
                            ToastUtils.showShortToast(this, "文件路径获取失败");
                        }

                    }
                }
        );

    }

    /**
     * Builds the three-column file grid and routes its delete and tap callbacks to the shared
     * fileList.
     */
    private void setRecycle() {
        mUploadDataAdapter = new UploadDataAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mUploadDataAdapter);
        mUploadDataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int i) {
                // The delete callback's position is one greater than the fileList index, so
                // position 1 removes fileList[0]; the same list is then handed back to the adapter
                // to redraw.
                fileList.remove(i - 1);
                mUploadDataAdapter.replaceData(fileList);
            }

            @Override
            public void onClick(int i) {
                HarvestFileModel uploadPicModel = mUploadDataAdapter.getItem(i);
                // An entry with an empty path opens the upload picker instead of a file; entries
                // with a path are opened as a full-screen image when the name looks like an image,
                // otherwise through FileOpenUtil with mode 2.
                if (TextUtils.isEmpty(uploadPicModel.getPath())) {
                    uploadLaunch();
                } else {
                    if (CommonUtil.isImageFile(uploadPicModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", uploadPicModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(SubmitContractActivity.this, uploadPicModel.getPath(), 2);
                    }
                }
            }
        });
    }

    /**
     * Fetches the record by table code and primary key and stores it both as a typed model and as
     * a raw map.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZZHZ");
        map.put("pkValue", mCooperationId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        // The Gson round trip converts the untyped response object into the typed
                        // model by writing it to JSON and reading it back.
                        cooperationModel = gson.fromJson(gson.toJson(obj), PlantingCooperationModel.class);
                        // Chaining the workflow request here means every getDetail, including the
                        // reload after a reject or return, also rebuilds the buttons.
                        loadWfInfo();
                        // Gson reads untyped maps with default types, so numeric fields in this
                        // map come back as Double values before being sent back in doUpdate.
                        mRequestMap = gson.fromJson(gson.toJson(obj), Map.class);
                        // When the record has no contract field, fileList keeps whatever it held
                        // before instead of being cleared.
                        if (!TextUtils.isEmpty(cooperationModel.getZZHZ_HTSC())) {
                            fileList = CommonUtil.getOnlyOneFile(cooperationModel.getZZHZ_HTSC());
                            mUploadDataAdapter.replaceData(fileList);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * setRecycle is called last because it needs mRecyclerView to have been found first.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        mRecyclerView = findViewById(R.id.recycler_view);
        setRecycle();
    }

    /**
     * Back closes the screen; the right-hand text opens the record detail screen with the same
     * extras this screen received.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.txt_right) {
            startActivity(PlantingCooperationDetailActivity.class, getIntent().getExtras());
        }
    }

    /**
     * 上传选择器
     */
    private void uploadLaunch() {
        // The dialog reports a single file through the first onPhoto, which uploads it directly.
        // The list overload ignores the images it gets and opens the system document picker
        // instead; the result arrives in the launcher callback in onInit.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder().setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
            @Override
            public void onPhoto(File file, Uri uri, Bitmap bmp) {
                uploadFile(file);
            }

            @Override
            public void onPhoto(ArrayList<ImageItem> images) {
                Intent in = new Intent(Intent.ACTION_GET_CONTENT);
                //过滤只显示可以打开的文件
                in.addCategory(Intent.CATEGORY_OPENABLE);
                in.setType("*/*");
                registerForActivityResult.launch(in);
            }
        });
        mSelectManyPhotoDialog.show();
    }

    /**
     * 获取审批信息及操作按钮
     */
    private void loadWfInfo() {
        // Asks the server for the current task and the buttons allowed for it; the result is kept
        // in auditInfoModel for later workflow calls.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZZHZ");
        map.put("pkValue", mCooperationId);
        ApiService.createUserService().loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(obj), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            List<String> btnslist = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(btnslist)) {
                                // "保存" is always placed first, and the column count equals the
                                // button count so all buttons sit in one row; for example, a
                                // server list of [wfSubmitBtn, wfRejectBtn] becomes three buttons
                                // in three columns.
                                btnslist.add(0, "保存");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(SubmitContractActivity.this, btnslist);
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                // With no server buttons the grid is emptied, so the save button
                                // is not shown either.
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            // A response whose success flag is false leaves the buttons as they
                            // were and only shows a toast.
                            ToastUtils.showShortToast(SubmitContractActivity.this, "审核信息异常");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //操作按钮点击事件
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Each grid item is the button code string; codes not listed below fall through and do
            // nothing.
            Object item = adapterView.getItemAtPosition(i);
            if (item instanceof String) {
                String buttonType = (String) item;
                switch (buttonType) {
                    case "保存":
                        // Type 1 saves and then closes the screen; type 2 saves and then continues
                        // into the submit flow.
                        getCreateData(1);
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfSubmitBtn"://提交
                        getCreateData(2);
                        break;
                    case "wfRejectBtn"://驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn"://退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfBackBtn"://取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                }
            }
        }
    };

    private void getCreateData(int type) {
        // At least one contract file is required before anything is sent.
        if (CommonUtil.isEmpty(fileList)) {
            ToastUtils.showShortToast(this, "请上传合同");
            return;
        }
        mRequestMap.put("funcCode", "NYYWXT_ZZHZ");
        mRequestMap.put("tableCode", "NYYWXT_ZZHZ");
        // The file list is stored as a JSON string inside the contract field, which is the same
        // form getDetail reads back through getOnlyOneFile.
        mRequestMap.put("ZZHZ_HTSC", new Gson().toJson(fileList));
        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        // On success an "approval" event is posted so other screens can refresh,
                        // and the saved record returned by the server is carried into the submit
                        // step.
                        if (resultModel.success) {
                            PlantingCooperationModel model = gson.fromJson(gson.toJson(resultModel.obj), PlantingCooperationModel.class);
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (type == 1) {
                                finish();
                            } else {
                                getTaskNext(model);
                            }
                        } else {
                            if (!TextUtils.isEmpty(resultModel.message)) {
                                // A failure with a non-empty message is shown using the
                                // application context; an empty message shows nothing.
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

    private void getTaskNext(PlantingCooperationModel model) {
        // Looks up the next node of workflow workflowNum_10 starting from the current task of the
        // record loaded by getDetail, not from the freshly saved model; only the node name is
        // passed on.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_10.getKey(), cooperationModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String id, String name, String person, String nodePersonId, String data) {
                loadTaskAssgine(model, name);
            }
        });
    }

    /**
     * @functions 催办
     */
    private void urge() {
        // The dialog lists the previous approvers, and on confirm the entered text is sent to
        // those same users through both prompt channels named in promptType.
        new UrgeUserDialog(this).builder().setPeopleTxt(cooperationModel.getSY_PREAPPROVUSERNAMES()).setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
            @Override
            public void onConfirmClick(String phone, String data) {
                Map<String, Object> map = new HashMap<>();
                map.put("pdid", cooperationModel.getSY_PDID());
                map.put("piid", cooperationModel.getSY_PIID());
                map.put("promptType", "DWR,EMAIL");
                map.put("promptContext", data);
                map.put("userNames", cooperationModel.getSY_PREAPPROVUSERNAMES());
                map.put("userIds", cooperationModel.getSY_PREAPPROVUSERS());
                doPrompt(map);
            }
        }).show();
    }

    //催办
    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService().doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        if (resultModel.success) {
                            // Only a successful reminder shows feedback, using the text of the
                            // result object; a failed one shows nothing.
                            ToastUtils.showShortToast(SubmitContractActivity.this, resultModel.obj.toString());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 取回、驳回、退回
     */
    private void returnOrRetrieveDialog(String submit_type, String activityName, String typeName) {
        // Reads auditInfoModel, which loadWfInfo sets in the same response that creates these
        // buttons. The target task name is sent empty, and the task and comment fields are filled
        // only once the user confirms.
        Map<String, Object> map = new HashMap<>();
        map.put("targerTaskName", "");
        map.put("pdid", cooperationModel.getSY_PDID());
        map.put("piid", cooperationModel.getSY_PIID());
        map.put("beanId", cooperationModel.getNYYWXT_ZZHZ_ID());
        new ReviewProcessDialog(this).builder().setConfig(activityName).setReturnData(auditInfoModel.getObj().getTaskName(), typeName).setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> selectMap, String targerTaskName, String data) {
                map.put("taskId", auditInfoModel.getObj().getTaskId());
                map.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                map.put("submitComments", data);
                map.put("submitType", submit_type);
                // Type 2 makes completeTask reload the record instead of closing the screen.
                completeTask(map, 2);
            }
        }).show();
    }

    /**
     * 获取工作流下个节点的处理人
     *
     * @param model
     * @param taskName
     */
    private void loadTaskAssgine(PlantingCooperationModel model, String taskName) {
        // Uses ids from the model returned by doUpdate and asks for the people who may handle the
        // target node chosen by getTaskNext.
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", model.getSY_CURRENTTASK());
        map.put("pdid", model.getSY_PDID());
        map.put("piid", model.getSY_PIID());
        map.put("beanId", model.getNYYWXT_ZZHZ_ID());
        map.put("targerTaskName", taskName);
        ApiService.createUserService().loadTaskAssgine(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        // A successful response parses as a list of candidates. Anything else
                        // falls back to being read as a ResultModel, and its message is shown.
                        try {
                            List<ReviewProcessModel> infoModel = gson.fromJson(gson.toJson(obj),
                                    new TypeToken<ArrayList<ReviewProcessModel>>() {
                                    }.getType());
                            // The same request map is passed on so the review dialog can add the
                            // chosen handler and comments before completing the task.
                            reviewProcessDialog(infoModel, map);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(obj), ResultModel.class);
                            ToastUtils.showShortToast(SubmitContractActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 审核流程
     *
     * @param list
     */
    private void reviewProcessDialog(List<ReviewProcessModel> list, Map<String, Object> map) {
        // Only the first candidate is shown; a null or empty list passes a null model, and "结束" is
        // given to the dialog alongside it.
        ReviewProcessModel model = null;
        if (!CommonUtil.isEmpty(list)) {
            model = list.get(0);
        }
        new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(model, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> data, String targerTaskName, String submitComments) {
                map.put("taskId", auditInfoModel.getObj().getTaskId());
                map.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                map.put("submitComments", submitComments);
                // Values from the dialog are merged after the comments, so they can replace
                // earlier keys, but submitType is set afterwards and is always "to_submit".
                map.putAll(data);
                map.put("submitType", "to_submit");
                completeTask(map, 1);
            }
        }).show();
    }

    /**
     * @functions 流程流转
     */
    private void completeTask(Map<String, Object> map, int type) {
        // The server message is shown for every response; a success then shows a second toast and
        // posts the "approval" event. Type 1, from a submit, closes the screen; type 2, from
        // reject, return or withdraw, reloads the record and its buttons through getDetail.
        ApiService.createUserService().completeTask(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        ToastUtils.showShortToast(SubmitContractActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(SubmitContractActivity.this, type == 1 ? "审核成功" : "操作成功");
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
     * 文件上传
     *
     * @param file
     */
    private void uploadFile(File file) {
        // No extra form fields are sent, only a single multipart part named "files" carrying the
        // file under its own name.
        HashMap<String, RequestBody> urlParams = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The part is declared as text/plain whatever the file actually contains.
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), requestFile);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(urlParams, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        if (resultModel.success) {
                            List<UploadPicModel> pictureList = new Gson().fromJson(gson.toJson(resultModel.obj),
                                    new TypeToken<ArrayList<UploadPicModel>>() {
                                    }.getType());
                            // Only the first returned entry is used; its file key is stored as
                            // both id and path, and its real name as the display name, before the
                            // grid is refreshed.
                            UploadPicModel picModel = pictureList.get(0);
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(picModel.getFileKey());
                            harvestFileModel.setPath(picModel.getFileKey());
                            harvestFileModel.setName(picModel.getRelName());
                            fileList.add(harvestFileModel);
                            mUploadDataAdapter.replaceData(fileList);
                        } else {
                            // Any unsuccessful upload shows the same "图片上传失败" message, whatever
                            // kind of file was sent.
                            ToastUtils.showShortToast(SubmitContractActivity.this,
                                    "图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Passes results from the older result API to the photo dialog so its camera and gallery picks
     * reach onPhoto; the catch also covers the case where the dialog has not been created yet.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_submit_contract;
    }

}
