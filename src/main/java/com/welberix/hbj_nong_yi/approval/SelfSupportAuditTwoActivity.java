/*
 * Runs one step of a workflow review for the record named by the takeover_id extra. It loads the
 * record, shows its attached files in a three-column grid, and shows the workflow buttons the
 * server returns. getDetail fills mAutarkyModel, mRequestMap and fileList and calls loadWfInfo,
 * whose response builds the button grid, so the buttons only appear once both responses have
 * arrived. Saving and submitting both send the whole record map through doUpdate; submitting then
 * chains getTaskNext, loadTaskAssgine, a review dialog and completeTask. Uploaded files are added
 * to fileList, which is written back as JSON on the next save or submit.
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
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.AutarkyModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.takeover.AutarkyDetailActivity;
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
 * 自营审核
 */

public class SelfSupportAuditTwoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private DemoGridView mGvButton;

    /**
     * Primary key of the record under review, read from the takeover_id extra and sent as pkValue;
     * it stays null when the activity is started without extras.
     */
    private String mTakeoverId;
    private UploadDataAdapter mUploadDataAdapter;
    private RecyclerView mRecyclerView;
    private AutarkyModel mAutarkyModel;
    /**
     * Holds every field of the loaded record, filled from the detail response. getCreateData adds
     * or overwrites a few keys and sends the whole map back, so fields this screen never edits go
     * back to the server as loaded. Until getDetail returns it is the empty map created here.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * The attachment list behind the grid and the value saved as ZY_ZJD. Deletes and uploads
     * change it, and then the whole list is pushed to the adapter again.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();
    /**
     * Progress dialog used only by uploadFile, which shows it before the request and dismisses it
     * on both success and error.
     */
    private LoadDialog dialog;
    private LinearLayout mLayoutButton;
    /**
     * Workflow state from loadWfInfo; its task id, task name and do-task name are read whenever a
     * review dialog is confirmed.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Launcher for the system content picker; its callback turns the picked Uri into a file path
     * and uploads that file.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * Created each time the empty upload tile is tapped; onActivityResult forwards results to the
     * latest instance.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_self_support_audit_two;
    }

    /**
     * Wires the views, reads the record id and sets up the attachment grid, then starts loading
     * the record.
     */
    @Override
    protected void onInit() {
        initView();

        // The upload progress dialog can be cancelled by the user or by touching outside it;
        // cancelling does not stop the upload request.
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true).setCancelOutside(true)
                .setMessage("上传中...")
                .create();

        mTvHeading.setText("大田主管审核");
        // Without extras mTakeoverId stays null, and getDetail still sends it as pkValue.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTakeoverId = extras.getString("takeover_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");

        // Attachments are laid out three per row.
        mUploadDataAdapter = new UploadDataAdapter(SelfSupportAuditTwoActivity.this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(SelfSupportAuditTwoActivity.this, 3));
        mRecyclerView.setAdapter(mUploadDataAdapter);

        // The adapter reports deletes and taps by adapter position; an item with an empty path
        // acts as the add tile.
        mUploadDataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // Adapter positions run one ahead of fileList indices, so a delete at adapter
                // position 1 removes fileList index 0.
                fileList.remove(position - 1);
                mUploadDataAdapter.replaceData(fileList);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel item = mUploadDataAdapter.getItem(position);
                // Tapping an item with no path opens the picker dialog; tapping an item with a
                // path opens a viewer for it.
                if (TextUtils.isEmpty(item.getPath())) {
                    //上传图片
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(SelfSupportAuditTwoActivity.this, null).builder().setSelectLimit(9)
                            .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                                @Override
                                public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                                    uploadFile(file);
                                }

                                @Override
                                public void onPhoto(ArrayList<ImageItem> images) {
                                    // For the multi-select callback the given images are not used;
                                    // instead the system picker is opened for any MIME type, and
                                    // the launcher's callback handles the result.
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    intent.setType("*/*");
                                    registerForActivityResult.launch(intent);
                                }
                            });
                    mSelectManyPhotoDialog.show();
                } else {
                    // The stored path is the server file key from uploadFile, so the image viewer
                    // and the file opener both get that key rather than a local path.
                    if (CommonUtil.isImageFile(item.getName())) {
                        //查看图片
                        Bundle bundle = new Bundle();
                        bundle.putString("image", item.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        //打开文件
                        FileOpenUtil.openFile(SelfSupportAuditTwoActivity.this, item.getPath(), 2);
                    }
                }
            }
        });

        // Starts the request chain; the button grid is only built after this detail call succeeds.
        getDetail();

        // Picker results that are cancelled or carry no Intent are ignored. When UriUtil cannot
        // resolve the Uri to a path, the user sees a toast and nothing is uploaded.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                if (null == intent) {
                    return;
                }
                Uri uri = intent.getData();
                String path = UriUtil.getPath(this, uri);
                if (!TextUtils.isEmpty(path)) {
                    uploadFile(new File(path));
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            }
        });

    }

    /**
     * Fetches the record by table code and primary key and fills the record fields. Both onInit
     * and completeTask (for type 2) call it, so after a return, reject or withdraw the model, the
     * buttons and the attachments are loaded again.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZY");
        map.put("pkValue", mTakeoverId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        // Round-tripping through Gson converts the untyped response into
                        // AutarkyModel; the same trick is used for every response in this class.
                        mAutarkyModel = gson.fromJson(gson.toJson(data), AutarkyModel.class);

                        // Requested only after mAutarkyModel is set, so the button handlers, which
                        // read mAutarkyModel, never see it unset once buttons exist.
                        loadWfInfo();

                        // A plain Map parse keeps every record field. Gson turns JSON numbers into
                        // Double here, so numeric fields are sent back in that form.
                        mRequestMap = gson.fromJson(gson.toJson(data), Map.class);

                        // ZY_ZJD holds the attachment list as a JSON string; when it is empty,
                        // fileList keeps its earlier contents.
                        if (!TextUtils.isEmpty(mAutarkyModel.getZY_ZJD())) {
                            fileList = gson.fromJson(mAutarkyModel.getZY_ZJD(),
                                    new TypeToken<ArrayList<HarvestFileModel>>() {
                                    }.getType());
                            mUploadDataAdapter.replaceData(fileList);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mRecyclerView = findViewById(R.id.recycler_view);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

    }

    /**
     * The header text opens the read-only detail screen with the same extras, so it gets the same
     * takeover_id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            startActivity(AutarkyDetailActivity.class, getIntent().getExtras());
        }
    }

    /**
     * Loads the workflow state for the record and turns its button codes into a grid with one
     * column per button.
     */
    private void loadWfInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZY");
        map.put("pkValue", mTakeoverId);
        ApiService.createUserService().loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(data), AuditInfoModel.class);
                        // When the response reports failure, only a toast is shown and the grid
                        // keeps whatever it had before.
                        if (auditInfoModel.isSuccess()) {
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(btns)) {
                                // A local save button always goes first. For example, server
                                // buttons [wfSubmitBtn, wfPromptBtn] become [保存, wfSubmitBtn,
                                // wfPromptBtn], shown in three columns.
                                btns.add(0, "保存");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(SelfSupportAuditTwoActivity.this, btns);
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                // An empty or missing button list clears the grid, so no workflow
                                // action can be started.
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(SelfSupportAuditTwoActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Picks the action by the clicked entry's code string; codes with no matching case do nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object o = parent.getItemAtPosition(position);
            if (o instanceof String) {
                String name = (String) o;
                switch (name) {
                    case "wfSubmitBtn":
                        //提交
                        getCreateData(2);
                        break;
                    case "wfPromptBtn":
                        //催办
                        urge();
                        break;
                    case "wfReturnBtn":
                        //退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfRejectBtn":
                        //驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfBackBtn":
                        //取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");

                        break;
                    case "保存":
                        //保存
                        getCreateData(1);
                        break;
                }
            }
        }
    };


    /**
     * Writes the record back with doUpdate. On success it posts an approval event, then for type 1
     * closes the screen and for type 2 starts the submit chain with the record returned by the
     * server. On failure it shows the server message, if any.
     */
    private void getCreateData(int type) {
        mRequestMap.put("funcCode", "NYYWXT_ZY");
        mRequestMap.put("tableCode", "NYYWXT_ZY");
        // A fixed code-generation configuration string is sent on every save, together with the
        // function and table codes.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"ZY_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYZY\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"oexzjaADQDxglAaSHL6\",\"funcCode\":\"NYYWXT_ZY\",\"funcName\":\"\\u81ea\\u8425\",\"tableCode\":\"NYYWXT_ZY\"}]");
        // Attachments are written back as a JSON array string, the same format getDetail reads
        // from ZY_ZJD.
        mRequestMap.put("ZY_ZJD", new Gson().toJson(fileList));
        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(SelfSupportAuditTwoActivity.this) {

                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        // The approval event is posted before the screen closes or moves on, so
                        // listeners are told even if the later submit steps fail.
                        if (resultModel.success) {
                            AutarkyModel model = gson.fromJson(gson.toJson(resultModel.obj), AutarkyModel.class);
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (type == 1) {
                                finish();
                            } else {
                                getTaskNext(model);
                            }
                        } else {
                            if (!TextUtils.isEmpty(resultModel.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Asks RequestUtil for the next workflow step, using the current task from the record as
     * loaded, not from the save response. Only the next task name is passed on to loadTaskAssgine.
     */
    private void getTaskNext(AutarkyModel model) {
        RequestUtil.getInstance().getProcessNextOne(SelfSupportAuditTwoActivity.this,
                WorkflowNum.workflowNum_26.getKey(),
                mAutarkyModel.getSY_CURRENTTASK(), "", "",
                new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String processCode, String nextTaskName, String userIds, String preApproveUserIds, String preApproveUserNames) {
                        loadTaskAssgine(model, nextTaskName);
                    }
                });
    }

    /**
     * Opens the urge dialog listing the pending approvers and, on confirm, sends the prompt
     * through DWR and email channels.
     */
    private void urge() {
        new UrgeUserDialog(this).builder().setPeopleTxt(mAutarkyModel.getSY_PREAPPROVUSERNAMES()).setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
            @Override
            public void onConfirmClick(String name, String context) {
                // The pending approvers' names and ids come from the loaded record, and the text
                // the user typed goes in as promptContext.
                Map map = new HashMap();
                map.put("pdid", mAutarkyModel.getSY_PDID());
                map.put("piid", mAutarkyModel.getSY_PIID());
                map.put("promptType", "DWR,EMAIL");
                map.put("promptContext", context);
                map.put("userNames", mAutarkyModel.getSY_PREAPPROVUSERNAMES());
                map.put("userIds", mAutarkyModel.getSY_PREAPPROVUSERS());
                doPrompt(map);
            }
        }).show();
    }

    /**
     * Sends the urge request; on success the server's result object is shown as text, and on
     * failure nothing extra is shown.
     */
    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService().doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(SelfSupportAuditTwoActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Shared by return, reject and withdraw. The process ids are filled before the dialog opens,
     * and the task fields from the workflow state are added on confirm. targerTaskName stays
     * empty, and the map and target task the dialog passes back are not used.
     */
    private void returnOrRetrieveDialog(String submitType, String title, String opinion) {
        Map requestMap = new HashMap();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", mAutarkyModel.getSY_PDID());
        requestMap.put("piid", mAutarkyModel.getSY_PIID());
        requestMap.put("beanId", mAutarkyModel.getNYYWXT_ZY_ID());
        new ReviewProcessDialog(this).builder().setConfig(title).setReturnData(auditInfoModel.getObj().getTaskName(), opinion).setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> m, String targetTask, String info) {
                requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                requestMap.put("submitComments", info);
                requestMap.put("submitType", submitType);
                // Type 2 keeps the screen open and reloads the record after success.
                completeTask(requestMap, 2);
            }
        }).show();
    }

    /**
     * 提交审批（正常提交）
     */
    private void loadTaskAssgine(AutarkyModel model, String nextTaskName) {
        // taskId here comes from the save response, and reviewProcessDialog later replaces it with
        // the task id from the workflow state.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("taskId", model.getSY_CURRENTTASK());
        requestMap.put("pdid", model.getSY_PDID());
        requestMap.put("piid", model.getSY_PIID());
        requestMap.put("beanId", model.getNYYWXT_ZY_ID());
        requestMap.put("targerTaskName", nextTaskName);

        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        // The response is either a list of next-step options or a result object.
                        // Parsing an object as a list throws, and the catch then shows the result
                        // message instead.
                        try {
                            List<ReviewProcessModel> reviewProcessModels = gson.fromJson(gson.toJson(data), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());//有可能报错的代码
                            reviewProcessDialog(reviewProcessModels, requestMap);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(data), ResultModel.class);
                            ToastUtils.showShortToast(SelfSupportAuditTwoActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Shows the review dialog for the first next-step option only; with no options the dialog gets
     * null and the literal "结束". On confirm the final request is assembled and completed as type
     * 1, which closes the screen.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModels, Map<String, Object> requestMap) {

        ReviewProcessModel model = null;
        if (!CommonUtil.isEmpty(reviewProcessModels)) {
            model = reviewProcessModels.get(0);
        }
        new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(model, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> m, String targetTask, String info) {
                requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                requestMap.put("submitComments", info);
                // The dialog's map is added after the comments, so any key it shares with the
                // earlier fields replaces them.
                requestMap.putAll(m);
                // Written last, so submitType is always to_submit whatever the dialog's map holds.
                requestMap.put("submitType", "to_submit");
                completeTask(requestMap, 1);
            }
        }).show();
    }

    /**
     * Completes a workflow task. The server message is always shown first, and on success a second
     * toast follows. Type 1 then closes the screen, and other types reload the record through
     * getDetail.
     */
    private void completeTask(Map<String, Object> map, int type) {
        ApiService.createUserService().completeTask(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        ToastUtils.showShortToast(SelfSupportAuditTwoActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(SelfSupportAuditTwoActivity.this, type == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (type == 1) {
                                finish();
                            } else {
                                getDetail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Uploads one file as a multipart part named files with an empty parameter map. On success the
     * returned file key becomes both the id and the path of a new attachment entry, with the
     * returned real name as its name.
     */
    private void uploadFile(File file) {
        dialog.show();
        Map<String, RequestBody> params = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The part is always labelled text/plain, whatever the file's real type.
        RequestBody body = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), body);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(params, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        dialog.dismiss();
                        if (resultModel.success) {
                            List<UploadPicModel> dataModelList = new Gson().fromJson(gson.toJson(resultModel.obj), new
                                    TypeToken<ArrayList<UploadPicModel>>() {
                                    }.getType());

                            // Only the first returned entry is used, even when the response lists
                            // more.
                            UploadPicModel model = dataModelList.get(0);

                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(model.getFileKey());
                            harvestFileModel.setPath(model.getFileKey());
                            harvestFileModel.setName(model.getRelName());

                            // The new file is added to the end of the list, after any entries
                            // loaded from the record.
                            fileList.add(harvestFileModel);
                            mUploadDataAdapter.replaceData(fileList);
                        } else {
                            ToastUtils.showShortToast(SelfSupportAuditTwoActivity.this, "图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Dismissed after the base error handling so the progress dialog never
                        // stays open after a failed upload.
                        dialog.dismiss();

                    }
                });
    }

    /**
     * Passes results on to the photo dialog for its camera or gallery flow. Before the dialog has
     * been created the field is null, and the resulting exception is caught and printed.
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
}
