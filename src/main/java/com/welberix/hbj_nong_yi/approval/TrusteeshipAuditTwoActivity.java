/*
 * Runs one review step on a single record in a workflow, identified by the "takeover_id" extra. On
 * start it fetches the record with getDetail, which fills mTrusteeshipModel, mRequestMap and the
 * attachment list and then calls loadWfInfo to build the row of workflow buttons from
 * auditInfoModel. Attachments are picked, uploaded and held in fileList, which is written back
 * into mRequestMap on save. Submit runs doUpdate, getTaskNext, loadTaskAssgine,
 * reviewProcessDialog and completeTask in that order, each triggered from the previous one's
 * callback. Return, reject and withdraw go straight to completeTask and then reload the record,
 * while the urge button posts a prompt to the record's pending reviewers.
 */
package com.welberix.hbj_nong_yi.approval;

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
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.TrusteeshipModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.takeover.TrusteeshipDetailActivity;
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
 * Handles clicks on the back icon and the right-hand header text; workflow buttons go through
 * mOnItemClickListener instead.
 */
public class TrusteeshipAuditTwoActivity extends BaseActivity implements View.OnClickListener {

    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    /**
     * Primary key of the record under review, read from the launching extras; stays null if there
     * are no extras, and is then sent as pkValue as is.
     */
    private String mTakeoverId;
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private RecyclerView mRecyclerView;
    /**
     * Shows the attachments in a three-column grid and routes delete and tap events back to this
     * activity.
     */
    private UploadDataAdapter mUploadDataAdapter;
    /**
     * Progress dialog shown only around file uploads; the other requests show their own dialog
     * through DialogObserver.
     */
    private LoadDialog dialog;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Record as parsed from the last getDetail response; urge, return and the next-step lookup
     * read its SY_ fields, so those actions need getDetail to have finished first.
     */
    private TrusteeshipModel mTrusteeshipModel;
    /**
     * Workflow state from loadWfInfo; it supplies the button names and the taskId and doTaskName
     * sent by completeTask.
     */
    private AuditInfoModel auditInfoModel;

    /**
     * Starts empty and is replaced by the full record map on each getDetail, so a save sends every
     * loaded field back with the edited attachment JSON on top.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Launcher for the system file picker; its callback uploads the chosen file the same way a
     * photo is uploaded.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * Working list of attachments, loaded from the record's JSON field and changed by upload and
     * delete; it is serialized back into that field on save.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_trusteeship_audit_two;
    }

    @Override
    protected void onInit() {
        // Views must be bound before the heading, header text and recycler view are set up below.
        initView();
        // The dialog is created once and reused for every upload.
        dialog =
                new LoadDialog.Builder(this)
                        .setCancelable(true)
                        .setCancelOutside(true)
                        .setMessage("上传中...")
                        .create();
        mTvHeading.setText("大田经理审核");
        // The same extras are forwarded unchanged when the header text opens the detail screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTakeoverId = bundle.getString("takeover_id");
        }

        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");

        mUploadDataAdapter = new UploadDataAdapter(this);
        // Three attachment tiles per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mUploadDataAdapter);
        mUploadDataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // Adapter positions run one ahead of fileList indices, so tapping delete on
                // adapter position 3 removes fileList index 2; the adapter is then rebuilt from
                // the list.
                fileList.remove(position - 1);
                //刷新附件
                mUploadDataAdapter.replaceData(fileList);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel item = mUploadDataAdapter.getItem(position);
                // An item with an empty path acts as the add tile and opens the picker. An item
                // with a path is an uploaded file, whose path is set to its fileKey in uploadFile.
                if (TextUtils.isEmpty(item.getPath())) {
                    // The dialog is rebuilt on every tap of the add tile and kept in the field so
                    // onActivityResult can forward results to it.
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(TrusteeshipAuditTwoActivity.this, null).builder()
                            .setSelectLimit(9)
                            .setGenderListener(
                                    new SelectManyPhotoDialog.OnClickListener() {
                                        @Override
                                        public void onPhoto(
                                                File photoFile, Uri uri, Bitmap bitmap) {
                                            // A single photo, taken or picked, is uploaded
                                            // directly by its file.
                                            uploadFile(photoFile);
                                        }

                                        @Override
                                        public void onPhoto(ArrayList<ImageItem> images) {
                                            // The multi-image callback ignores the images it
                                            // receives and opens the generic file picker for any
                                            // MIME type instead.
                                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                                            intent.setType("*/*");
                                            registerForActivityResult.launch(intent);
                                        }
                                    });
                    mSelectManyPhotoDialog.show();
                } else {
                    // Images open full screen in BigPhotoActivity; any other file is opened by its
                    // extension through FileOpenUtil.
                    if (CommonUtil.isImageFile(item.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", item.getPath());
                        //图片点击后跳转
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        //根据文件名后缀打开
                        FileOpenUtil.openFile(TrusteeshipAuditTwoActivity.this, item.getPath(), 2);
                    }
                }
            }
        });

        // Runs as soon as the screen is set up; the button row appears only after this request and
        // the loadWfInfo it starts both succeed.
        getDetail();
        //文件选择器回调
        registerForActivityResult =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        result -> {
                            // A cancelled picker or missing intent data does nothing; if the
                            // content Uri cannot be turned into a file path, a toast is shown and
                            // nothing is uploaded.
                            if (result.getResultCode() == RESULT_OK) {
                                Intent intent = result.getData();
                                if (intent == null) {
                                    return;
                                }
                                String path = UriUtil.getPath(this, intent.getData());
                                if (!TextUtils.isEmpty(path)) {
                                    File mFile = new File(path);
                                    uploadFile(mFile);
                                } else {
                                    ToastUtils.showShortToast(this, "文件路径获取失败");
                                }
                            }
                        });
    }

    /**
     * Fetches the record by table code and primary key and parses the same response twice, once
     * into the typed model and once into a raw map. It is called again after a return, reject or
     * withdraw succeeds, which reloads the attachments and rebuilds the buttons.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TGLSSG");
        map.put("pkValue", mTakeoverId);
        ApiService.createUserService()
                .getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(
                        new DialogObserver<Object>(this) {
                            @Override
                            public void onNext(Object obj) {
                                Gson gson = new Gson();
                                //获取详情
                                mTrusteeshipModel = gson.fromJson(gson.toJson(obj), TrusteeshipModel.class);
                                //初始化按钮
                                loadWfInfo();

                                mRequestMap = gson.fromJson(gson.toJson(obj), Map.class);//load里面有的map,submit时都需要
                                // When the attachment field is empty, fileList and the adapter
                                // keep whatever they already hold instead of being cleared.
                                if (!TextUtils.isEmpty(mTrusteeshipModel.getTGLSSG_GSZDJBZ())) {
                                    // The field holds a JSON array of file entries, the same
                                    // format getCreateData writes with Gson.
                                    fileList = gson.fromJson(mTrusteeshipModel.getTGLSSG_GSZDJBZ(), new TypeToken<ArrayList<HarvestFileModel>>() {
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

    /**
     * Binds the header and content views and attaches click handling only to the back icon and the
     * right-hand text.
     */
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
    public void onClick(View v) {
        // The right-hand text passes the original extras on, so the detail screen receives the
        // same takeover_id.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                //待审核详情
                startActivity(TrusteeshipDetailActivity.class, getIntent().getExtras());
                break;
        }
    }

    /**
     * 判断是否可审核
     */
    private void loadWfInfo() {
        // Asks the workflow service which actions the current user may take on this record. A
        // non-success response shows a toast and leaves the button row unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TGLSSG");
        map.put("pkValue", mTakeoverId);
        ApiService.createUserService()
                .loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(
                        new DialogObserver<Object>(this) {
                            @Override
                            public void onNext(Object obj) {
                                Gson gson = new Gson();
                                //获取审核信息
                                auditInfoModel = gson.fromJson(gson.toJson(obj), AuditInfoModel.class);
                                // With no buttons returned, the adapter is cleared so no actions
                                // are offered, not even save.
                                if (auditInfoModel.isSuccess()) {//是否可审核
                                    //流程按钮点击
                                    List<String> btns = auditInfoModel.getObj().getBtns();
                                    if (!CommonUtil.isEmpty(btns)) {
                                        // The local save action is placed first, so with two
                                        // workflow buttons the row shows three entries, save at
                                        // index 0.
                                        btns.add(0, "保存");
                                        ButtonAdapter adapter = new ButtonAdapter(TrusteeshipAuditTwoActivity.this, btns);
                                        // Column count equals the button count so every button
                                        // sits on one row.
                                        mGvButton.setNumColumns(adapter.getCount());
                                        mGvButton.setAdapter(adapter);
                                        mGvButton.setOnItemClickListener(mOnItemClickListener);
                                    } else {
                                        mGvButton.setAdapter(null);
                                    }
                                } else {
                                    ToastUtils.showShortToast(TrusteeshipAuditTwoActivity.this, "审核信息异常");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
    }

    //流程按钮点击事件
    private AdapterView.OnItemClickListener mOnItemClickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The button adapter's items are the raw names from the server plus the save
                    // entry. Names not matched below are ignored.
                    Object object = parent.getItemAtPosition(position);
                    if (object instanceof String) {
                        String itemName = (String) object;
                        // Save and submit both go through getCreateData; type 1 closes the screen
                        // after saving and type 2 continues to the next workflow step.
                        switch (itemName) {
                            case "保存":
                                getCreateData(1);
                                break;
                            case "wfSubmitBtn":
                                //保存提交
                                getCreateData(2);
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
                            case "wfPromptBtn":
                                //催办
                                urge();
                                break;
                        }
                    }
                }
            };


    /**
     * 保存或提交
     *
     * @param type 1 保存，2 提交
     */
    private void getCreateData(int type) {
        //文件
        mRequestMap.put("funcCode", "NYYWXT_TGLSSG");
        // The table code set here along with funcCode is also the one getDetail and loadWfInfo
        // use.
        mRequestMap.put("tableCode", "NYYWXT_TGLSSG");
        // Serializes the current attachments back into the field that getDetail parses, so uploads
        // and deletions are stored only when this request succeeds.
        mRequestMap.put("TGLSSG_GSZDJBZ", new Gson().toJson(fileList));
        // Fixed configuration JSON sent with every save, passed to the server unchanged.
        String mCodeGenFieldInfo = "[" +
                "{\"code\":\"TGLSSG_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYTGSG\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"vcRrdabrkhA4S624AvO\",\"funcCode\":\"NYYWXT_TGLSSG\",\"funcName\":\"\\u6258\\u7ba1\\u7cae\\u98df\\u6536\\u8d2d\",\"tableCode\":\"NYYWXT_TGLSSG\"}" +
                "]";
        mRequestMap.put("codeGenFieldInfo", mCodeGenFieldInfo);
        ApiService.createUserService()
                .doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(
                        new DialogObserver<Object>(this) {
                            @Override
                            public void onNext(Object obj) {
                                Gson gson = new Gson();
                                ResultModel mResultModel = gson.fromJson(gson.toJson(obj), ResultModel.class);
                                // On failure the server message is shown only when non-empty, and
                                // the screen stays open.
                                if (mResultModel.success) {
                                    TrusteeshipModel trusteeshipModel = gson.fromJson(gson.toJson(mResultModel.obj), TrusteeshipModel.class);
                                    EventBus.getDefault().post(new MessageEvent("approval"));
                                    // The approval event is posted before branching, so other
                                    // screens refresh on both save and submit.
                                    if (type == 1) {
                                        //保存后退出
                                        finish();
                                    } else {
                                        getTaskNext(trusteeshipModel);
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(mResultModel.message)) {
                                        ToastUtils.showShortToast(BCApplication.getApplication(), mResultModel.message);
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
     * 获取审核环节名称
     *
     * @param trusteeshipModel 保存后返回的数据
     */
    private void getTaskNext(TrusteeshipModel trusteeshipModel) {
        //获取下一步的taskName
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_28.getKey(), mTrusteeshipModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String workflowNum, String taskName, String tacheName, String usersId, String users) {
                // The step lookup uses the workflow key and the current task of the loaded record;
                // its callback forwards the record returned by the save, together with the next
                // task name, to the reviewer lookup.
                loadTaskAssgine(trusteeshipModel, taskName);
            }
        });
    }

    /**
     * 催办
     */
    private void urge() {
        // Opens the urge dialog with the pending reviewer names already filled in; only confirming
        // it sends a request.
        new UrgeUserDialog(this)
                .builder()
                .setPeopleTxt(mTrusteeshipModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String checkBoxText, String editText) {
                        // The text the user typed becomes the prompt body, and the pending
                        // reviewer names and ids are sent as the recipients.
                        Map map = new HashMap();
                        map.put("pdid", mTrusteeshipModel.getSY_PDID());
                        map.put("piid", mTrusteeshipModel.getSY_PIID());
                        map.put("promptType", "DWR,EMAIL");
                        map.put("promptContext", editText);
                        map.put("userNames", mTrusteeshipModel.getSY_PREAPPROVUSERNAMES());//审核人名称
                        map.put("userIds", mTrusteeshipModel.getSY_PREAPPROVUSERS());
                        doPrompt(map);
                    }
                })
                .show();
    }

    /**
     * 催办
     *
     * @param map 催办参数
     */
    private void doPrompt(Map<String, Object> map) {
        // Posts the urge request; a failed result shows nothing.
        ApiService.createUserService()
                .doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        ResultModel mResultModel = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        if (mResultModel.success) {
                            // On success the server's obj is shown as the toast text via toString.
                            ToastUtils.showShortToast(TrusteeshipAuditTwoActivity.this, mResultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * @param submitType 提交类型
     * @param title      弹窗标题
     * @param finalTitle 默认审核意见
     */
    private void returnOrRetrieveDialog(String submitType, String title, String finalTitle) {
        // Shared by return, reject and withdraw, which differ only in submitType, dialog title and
        // default opinion. The target task name is sent empty, unlike the submit path, which fills
        // in the next task's name.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", mTrusteeshipModel.getSY_PDID());
        requestMap.put("piid", mTrusteeshipModel.getSY_PIID());
        requestMap.put("beanId", mTrusteeshipModel.getNYYWXT_TGLSSG_ID());
        // The dialog shows the current task name from loadWfInfo with the given default opinion,
        // so auditInfoModel must already be loaded.
        ReviewProcessDialog reviewProcessDialog = new ReviewProcessDialog(this).builder().setConfig(title).setReturnData(auditInfoModel.getObj().getTaskName(), finalTitle);
        reviewProcessDialog.setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> requestHashMap, String name, String comments) {
                // Task id and name are read when the user confirms, not when the dialog opens, so
                // they reflect the latest loadWfInfo result.
                requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                requestMap.put("submitComments", comments);
                requestMap.put("submitType", submitType);
                // Mode 2 makes completeTask reload the record on success instead of closing the
                // screen.
                completeTask(requestMap, 2);
            }
        }).show();
    }

    /**
     * 批量获取审核人
     *
     * @param mTrusteeshipModel 保存后返回的数据
     * @param taskName          目标环节名称
     */
    private void loadTaskAssgine(TrusteeshipModel mTrusteeshipModel, String taskName) {
        // This map is handed to reviewProcessDialog and filled in further there, so the final
        // completeTask request carries these keys plus the task, comment and reviewer entries.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("taskId", mTrusteeshipModel.getSY_CURRENTTASK());//当前流程节点id
        requestMap.put("pdid", mTrusteeshipModel.getSY_PDID());//存储的流程id
        requestMap.put("piid", mTrusteeshipModel.getSY_PIID());//当前流程绑定数据id
        requestMap.put("beanId", mTrusteeshipModel.getNYYWXT_TGLSSG_ID());//流程绑定数据id
        requestMap.put("targerTaskName", taskName);//目标环节名称
        ApiService.createUserService()
                .loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                               @Override
                               public void onNext(Object obj) {
                                   Gson gson = new Gson();
                                   // The response is either a list of reviewer steps or a plain
                                   // result object. If parsing it as a list throws, it is read as
                                   // a result and its message is shown.
                                   try {
                                       List<ReviewProcessModel> reviewProcessModelList = gson.fromJson(gson.toJson(obj), new TypeToken<ArrayList<ReviewProcessModel>>() {
                                       }.getType());
                                       reviewProcessDialog(reviewProcessModelList, requestMap);
                                   } catch (Exception e) {
                                       //obj不是审核人列表时按结果解析
                                       Gson gson2 = new Gson();
                                       ResultModel resultModel = gson2.fromJson(gson.toJson(obj), ResultModel.class);
                                       ToastUtils.showShortToast(TrusteeshipAuditTwoActivity.this, resultModel.message);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                               }
                           }
                );
    }

    /**
     * 审核人选择弹窗
     *
     * @param reviewProcessModelList 审核人列表
     * @param requestMap             提交参数
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModelList, Map<String, Object> requestMap) {
        // Only the first reviewer step is shown. An empty or null list passes null to the dialog
        // along with the fallback label.
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModelList)) {
            reviewProcessModel = reviewProcessModelList.get(0);
        }
        // The same dialog class used for return and reject, configured here for the submit review
        // with reviewer data.
        ReviewProcessDialog reviewProcessDialog = new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(reviewProcessModel, "结束");
        reviewProcessDialog.setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> requestHashMap, String name, String comments) {
                requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                requestMap.put("submitComments", comments);
                // Copies the reviewer selection from the dialog into the request and overwrites
                // any keys with the same name.
                requestMap.putAll(requestHashMap);//审核人id和userNames
                requestMap.put("submitType", "to_submit");
                completeTask(requestMap, 1);
            }
        }).show();
    }

    /**
     * Mode 1 is a forward submit and closes the screen on success. Mode 2 is a return, reject or
     * withdraw and reloads the record with getDetail so the buttons match the new state.
     */
    private void completeTask(Map<String, Object> requestMap, int requestIsSuccess) {
        ApiService.createUserService()
                .completeTask(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(
                        new DialogObserver<Object>(this) {
                            @Override
                            public void onNext(Object obj) {
                                Gson gson = new Gson();
                                ResultModel mResultModel = gson.fromJson(gson.toJson(obj), ResultModel.class);
                                // The server message is always shown, even on failure; on success
                                // a second toast follows with the mode-specific text.
                                ToastUtils.showShortToast(TrusteeshipAuditTwoActivity.this, mResultModel.message);
                                if (mResultModel.success) {
                                    ToastUtils.showShortToast(TrusteeshipAuditTwoActivity.this, requestIsSuccess == 1 ? "审核成功" : "操作成功");
                                    EventBus.getDefault().post(new MessageEvent("approval"));
                                    // The approval event is posted in both modes before this
                                    // branch, so list screens refresh either way.
                                    if (requestIsSuccess == 1) {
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
     * 上传图片
     *
     * @param photoFile 待上传文件
     */
    private void uploadFile(File photoFile) {
        // Shown here and dismissed in both onNext and onError, so the dialog closes however the
        // request ends.
        dialog.show();
        // Extra text parts for the upload; this map is sent empty.
        HashMap<String, RequestBody> photo = new HashMap<>();//请求体参数
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型，可以上传文件
        RequestBody responseBody = RequestBody.create(photoFile, MediaType.parse("text/plain"));
        // The file goes in a single form part named "files" under its own file name.
        builder.addFormDataPart("files", photoFile.getName(), responseBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService()
                .fileUpload(photo, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        ResultModel mResultModel = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        // Dismissed before parsing the result so the dialog closes on both success
                        // and failure.
                        dialog.dismiss();
                        if (mResultModel.success) {
                            List<UploadPicModel> uploadPicModels = new Gson().fromJson(gson.toJson(mResultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // The upload endpoint returns a list even for one file, so only its
                            // first entry is used.
                            UploadPicModel uploadPicModel = uploadPicModels.get(0);//批量的，只取第一个
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(uploadPicModel.getFileKey());//fileKey
                            // Path is set to the fileKey so the tile counts as uploaded in the
                            // delete and tap handler and is not taken for the add tile.
                            harvestFileModel.setPath(uploadPicModel.getFileKey());//fileKey
                            harvestFileModel.setName(uploadPicModel.getRelName());
                            fileList.add(harvestFileModel);
                            mUploadDataAdapter.replaceData(fileList);
                        } else {
                            ToastUtils.showShortToast(TrusteeshipAuditTwoActivity.this, "图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Forwards old-style activity results to the photo dialog for camera and gallery
            // picks. The field stays null until the add tile is first tapped, and any exception
            // from this call is caught and printed, not rethrown.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
