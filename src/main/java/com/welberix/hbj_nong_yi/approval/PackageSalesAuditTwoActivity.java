/*
 * Reviews one package-sales record in a workflow. It loads the record using the takeover_id extra,
 * then loads the workflow info, whose action keys become a row of buttons with a local save entry
 * added at the front. The record is held two ways: as a PackageSalesModel for reading workflow
 * ids, and as a raw map that is edited and sent back on save. fileList holds the attachments,
 * which round-trip as JSON in the TCXS_GSZDJBZ field. Save posts the map and closes; submit posts
 * it, looks up the next node and its assignees, then completes the task, while return, reject and
 * withdraw complete the task directly and reload.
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
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PackageSalesModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.takeover.PackageSalesDetailActivity;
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
 * Both workflow objects used by the action handlers are filled in by getDetail and then
 * loadWfInfo. The button row is only populated at the end of that chain, so any button click sees
 * mPackageSalesModel and auditInfoModel already set.
 */
public class PackageSalesAuditTwoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    /**
     * Progress dialog used only around file uploads; the other network calls rely on
     * DialogObserver instead.
     */
    private LoadDialog dialog;
    private RecyclerView mRecyclerView;
    private UploadDataAdapter mUploadDataAdapter;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;

    /**
     * Primary key of the record, read from the "takeover_id" extra. It stays null when the intent
     * carries no extras, and it is sent as pkValue by both loading requests.
     */
    private String mTakeoverId;

    private PackageSalesModel mPackageSalesModel;

    /**
     * Filled by loadWfInfo. It supplies the task id, current task name and task name used when
     * completing or returning a task.
     */
    private AuditInfoModel auditInfoModel;

    /**
     * Launcher for the system file picker; it shares its name with the AndroidX method that
     * creates it in onInit.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    /**
     * Starts empty and is replaced by the whole loaded record as a map. An update therefore sends
     * every field of the record back, with only the keys set in getCreateData changed.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();

    /**
     * Attachments shown in the grid. The list is replaced by the parsed TCXS_GSZDJBZ value on
     * load, grows with each upload, and is serialized back into that field on save.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();

    @Override
    protected void onInit() {
        initView();
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();
        mTvHeading.setText("大田经理审核");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTakeoverId = extras.getString("takeover_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        // Three-column grid of attachments, fed from fileList through replaceData.
        mUploadDataAdapter = new UploadDataAdapter(PackageSalesAuditTwoActivity.this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mUploadDataAdapter);
        mUploadDataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int pos) {
                // The adapter position is reduced by one before indexing fileList, and the whole
                // list is then pushed back into the adapter.
                fileList.remove(pos - 1);
                mUploadDataAdapter.replaceData(fileList);
            }

            @Override
            public void onClick(int pos) {
                // An entry with an empty path opens the picker dialog, capped at nine selections.
                // An entry with a path is shown full screen when its name is an image, and
                // otherwise handed to FileOpenUtil.
                HarvestFileModel harvestFileModel = mUploadDataAdapter.getItem(pos);
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(PackageSalesAuditTwoActivity.this, null).builder().setSelectLimit(9)
                            .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {

                                @Override
                                public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                                    // A single captured or chosen file is uploaded straight away.
                                    uploadFile(file);
                                }

                                @Override
                                public void onPhoto(ArrayList<ImageItem> images) {
                                    // The image list is not read here. This callback opens the
                                    // system document picker for any MIME type, and the chosen
                                    // file comes back through the launcher registered below.
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    intent.setType("*/*");
                                    registerForActivityResult.launch(intent);
                                }
                            });
                    mSelectManyPhotoDialog.show();
                } else {
                    if (CommonUtil.isImageFile(harvestFileModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", harvestFileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(PackageSalesAuditTwoActivity.this, harvestFileModel.getPath(), 2);
                    }
                }
            }
        });
        getDetail();

        // AndroidX only accepts launcher registration before the activity reaches STARTED, so this
        // call has to stay in the setup path rather than move into a click handler.
        registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Cancelled picks and results without data are ignored. Only a URI that
                    // UriUtil can turn into a file path is uploaded; otherwise a toast reports the
                    // failure.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null) {
                            return;
                        }
                        Uri uri = data.getData();
                        String path = UriUtil.getPath(this, uri);
                        if (!TextUtils.isEmpty(path)) {
                            uploadFile(new File(path));
                        } else {
                            ToastUtils.showShortToast(this, "文件路径获取失败");
                        }
                    }
                }
        );
    }

    /**
     * Loads the record by table code and primary key. The response goes through Gson twice: once
     * into PackageSalesModel for typed access, and once into a plain map that becomes the update
     * body.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TCXS");
        map.put("pkValue", mTakeoverId);
        ApiService.createUserService()
                .getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        mPackageSalesModel = gson.fromJson(gson.toJson(o), PackageSalesModel.class);
                        // The workflow request starts only after the model is parsed, so the
                        // buttons it creates can rely on mPackageSalesModel.
                        loadWfInfo();
                        // Gson turns an untyped JSON object into a map whose numbers come back as
                        // Double, so a field holding 5 is sent back as 5.0.
                        mRequestMap = gson.fromJson(gson.toJson(o), Map.class);
                        // When the field is empty, fileList keeps its current contents, which on
                        // first load is the empty list.
                        if (!TextUtils.isEmpty(mPackageSalesModel.getTCXS_GSZDJBZ())) {
                            // The field holds a JSON array of attachment entries. It is parsed
                            // into a new list that replaces the previous one.
                            fileList = gson.fromJson(mPackageSalesModel.getTCXS_GSZDJBZ(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapter.replaceData(fileList);
                        }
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
        mRecyclerView = findViewById(R.id.recycler_view);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_package_sales_audit_two;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            // The detail screen receives the same extras, including takeover_id.
            startActivity(PackageSalesDetailActivity.class, getIntent().getExtras());
        }
    }

    /**
     * Loads workflow state for the same record. On success its action keys become one row of
     * buttons with the save label at index 0. An empty or missing list clears the row, and an
     * unsuccessful response only shows a toast.
     */
    private void loadWfInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TCXS");
        map.put("pkValue", mTakeoverId);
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
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(btns)) {
                                //加入默认按钮
                                btns.add(0, "保存");
                                ButtonAdapter mButtonAdapter = new ButtonAdapter(PackageSalesAuditTwoActivity.this, btns);
                                // One column per button keeps them all on a single row.
                                mGvButton.setNumColumns(mButtonAdapter.getCount());
                                mGvButton.setAdapter(mButtonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(PackageSalesAuditTwoActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Dispatches on the key string each button carries; keys not listed here do nothing. Return
     * and reject prefill a disagreeing comment and withdraw an agreeing one, while submit and the
     * local save both go through getCreateData with 2 and 1.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view2, int i, long l) {
            Object item = adapterView.getItemAtPosition(i);
            if (item instanceof String) {
                String key = (String) item;
                switch (key) {
                    case "wfReturnBtn":
                        //退回 请输入退回意见
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfRejectBtn":
                        //驳回 请输入驳回意见
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfBackBtn":
                        //取回 请输入取回意见
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfSubmitBtn":
                        //提交
                        getCreateData(2);
                        break;
                    case "wfPromptBtn":
                        //催办
                        urge();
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
     * Adds function and table codes, the code-generation config and the current attachments to the
     * loaded record map, and sends it as an update. On success it posts an "approval" MessageEvent
     * for subscribers. Save (1) then closes, while submit (2) continues with the record returned
     * by the server rather than the local copy.
     */
    private void getCreateData(int submitType) {
        mRequestMap.put("funcCode", "NYYWXT_TCXS");
        mRequestMap.put("tableCode", "NYYWXT_TCXS");
        // Constant JSON passed through unchanged; the backslash escapes belong to the Java
        // literal.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"TCXS_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYTCXS\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"oWPyolTSGnG36RHvaFc\",\"funcCode\":\"NYYWXT_TCXS\",\"funcName\":\"\\u5957\\u9910\\u9500\\u552e\",\"tableCode\":\"NYYWXT_TCXS\"}]");
        // Overwrites the loaded value of this field, so the deletions and uploads made on this
        // screen are what gets stored.
        mRequestMap.put("TCXS_GSZDJBZ", new Gson().toJson(fileList));
        ApiService.createUserService()
                .doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            // The returned record carries the current task id used to look up the
                            // next node.
                            PackageSalesModel detailModel = gson.fromJson(gson.toJson(resultModel.obj), PackageSalesModel.class);
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (submitType == 1) {
                                finish();
                            } else {
                                getTaskNext(detailModel);
                            }
                        } else if (!TextUtils.isEmpty(resultModel.message)) {
                            // A failure with no message shows nothing.
                            ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Asks RequestUtil for the next node after the record's current task in this workflow. Only
     * the task name from the callback is used, to load that node's assignees.
     */
    private void getTaskNext(PackageSalesModel detailModel) {
        RequestUtil.getInstance().getProcessNextOne(PackageSalesAuditTwoActivity.this, WorkflowNum.workflowNum_29.getKey(),
                detailModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String nextActor, String taskName, String nextNodeCode, String assigneeList, String candidateList) {
                        loadTaskAssgine(detailModel, taskName);
                    }
                });
    }

    /**
     * Shows the names in SY_PREAPPROVUSERNAMES and, on confirm, sends a reminder with the typed
     * content to those users and ids. The message type picked in the dialog is not read, and the
     * prompt type is always the fixed pair of channels.
     */
    private void urge() {
        new UrgeUserDialog(this).builder()
                .setPeopleTxt(mPackageSalesModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String messageType, String content) {
                        Map map = new HashMap();
                        map.put("pdid", mPackageSalesModel.getSY_PDID());
                        map.put("piid", mPackageSalesModel.getSY_PIID());
                        map.put("promptType", "DWR,EMAIL");
                        map.put("promptContext", content);
                        map.put("userNames", mPackageSalesModel.getSY_PREAPPROVUSERNAMES());
                        map.put("userIds", mPackageSalesModel.getSY_PREAPPROVUSERS());
                        doPrompt(map);
                    }
                }).show();
    }

    /**
     * On success the server's obj is shown as a toast; an unsuccessful result without an exception
     * shows nothing here.
     */
    private void doPrompt(Map map) {
        ApiService.createUserService().doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(PackageSalesAuditTwoActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Shared path for return, reject and withdraw. submitType here is the workflow action string,
     * not the 1/2 flag used by completeTask. title sets the dialog heading, and comments prefills
     * its text together with the task name from auditInfoModel.
     */
    private void returnOrRetrieveDialog(String submitType, String title, String comments) {
        Map requestMap = new HashMap();

        // Record and process ids are captured now; the task id, current task name, comment and
        // action are added only when the user confirms.
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", mPackageSalesModel.getSY_PDID());
        requestMap.put("piid", mPackageSalesModel.getSY_PIID());
        requestMap.put("beanId", mPackageSalesModel.getNYYWXT_TCXS_ID());

        new ReviewProcessDialog(this).builder()
                .setConfig(title)
                .setReturnData(auditInfoModel.getObj().getTaskName(), comments)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {

                    @Override
                    public void onChoose(Map<String, Object> mapVarialble, String taskNames, String content) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", content);
                        // Passing 2 makes completeTask reload the record after success instead of
                        // closing. Unlike the submit dialog, the dialog's variable map is not
                        // merged here.
                        requestMap.put("submitType", submitType);
                        PackageSalesAuditTwoActivity.this.completeTask(requestMap, 2);
                    }
                })
                .show();
    }

    /**
     * Builds the request from the record returned by the update, with the next node name from
     * getTaskNext, and asks for the assignees of that node.
     */
    private void loadTaskAssgine(PackageSalesModel detailModel, String taskName) {
        Map requestMap = new HashMap();
        requestMap.put("taskId", detailModel.getSY_CURRENTTASK());
        requestMap.put("pdid", detailModel.getSY_PDID());
        requestMap.put("piid", detailModel.getSY_PIID());
        requestMap.put("beanId", detailModel.getNYYWXT_TCXS_ID());
        requestMap.put("targerTaskName", taskName);
        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        try {
                            // The response is either a list of candidate assignees or an error
                            // object. Parsing an object as a list throws, and the catch then shows
                            // the error message.
                            List<ReviewProcessModel> list = gson.fromJson(gson.toJson(o), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(list, requestMap);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(o), ResultModel.class);
                            ToastUtils.showShortToast(PackageSalesAuditTwoActivity.this, resultModel.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Only the first candidate is passed to the dialog; an empty or null list passes null.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> list, Map<String, Object> requestMap) {
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(list)) {
            reviewProcessModel = list.get(0);
        }
        new ReviewProcessDialog(this).builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {

                    @Override
                    public void onChoose(Map<String, Object> mapVarialble, String taskNames, String content) {
                        // This replaces the task id taken from the updated record with the one
                        // from the workflow info loaded at start.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", content);
                        // The dialog's variables are merged after the fixed keys, so they can
                        // replace them. submitType is set afterwards, so it is always "to_submit".
                        requestMap.putAll(mapVarialble);
                        requestMap.put("submitType", "to_submit");
                        PackageSalesAuditTwoActivity.this.completeTask(requestMap, 1);
                    }
                })
                .show();
    }

    /**
     * Sends a workflow action. The server message is toasted first. On success a second toast
     * follows, an "approval" event is posted, and the screen either closes (1, after a submit) or
     * reloads the record and buttons (2, after return, reject or withdraw).
     */
    private void completeTask(Map<String, Object> requestMap, int submitType) {
        ApiService.createUserService().completeTask(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(PackageSalesAuditTwoActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(PackageSalesAuditTwoActivity.this, submitType == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (submitType == 1) {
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
     * Uploads one file as a single multipart part named "files", with an empty extra params map.
     * The loading dialog is dismissed on both success and error. The new entry is stored with the
     * record only on the next save or submit.
     */
    private void uploadFile(File file) {
        dialog.show();
        HashMap<String, RequestBody> params = new HashMap<>();
        final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every file is sent with text/plain as its media type, whatever its real type.
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), fileBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService()
                .fileUpload(params, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        dialog.dismiss();
                        if (resultModel.success) {
                            Gson reGson = new Gson();
                            List<UploadPicModel> list = reGson.fromJson(reGson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only the first returned entry is used. Its fileKey becomes both id
                            // and path and its relName the display name, and it is appended to
                            // fileList.
                            UploadPicModel picModel = list.get(0);
                            HarvestFileModel fileModel = new HarvestFileModel();
                            fileModel.setId(picModel.getFileKey());
                            fileModel.setPath(picModel.getFileKey());
                            fileModel.setName(picModel.getRelName());
                            fileList.add(fileModel);
                            mUploadDataAdapter.replaceData(fileList);
                        } else {
                            ToastUtils.showShortToast(PackageSalesAuditTwoActivity.this, "图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Forwards results from the photo dialog's camera or gallery flow. If no picker dialog has
     * been created yet the call throws, and the exception is only printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
