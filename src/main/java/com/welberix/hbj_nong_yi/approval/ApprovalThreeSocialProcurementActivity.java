/*
 * Runs one review step for a procurement record in a workflow. The record is first loaded by the
 * id passed in the intent, and the workflow info then builds the action buttons. The user can
 * attach files, which are uploaded and then kept as a JSON array inside the record. They can then
 * save, submit, urge, or reject, withdraw or return the record. Submitting chains calls in order:
 * doUpdate, then next-node lookup, then loadTaskAssgine, then a review dialog, then completeTask.
 * The button handlers rely on mSocialProcurementModel and auditInfoModel. Both are set in
 * callbacks that run before the grid gets its click listener.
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
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.SocialProcurementModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.takeover.SocialProcurementDetailActivity;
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
 * 社会采购-大田经理审核
 */
public class ApprovalThreeSocialProcurementActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    /**
     * Holds every field of the loaded record as a raw map, replaced in getDetail. getCreateData
     * adds its keys to this same map and sends all of it, so a save writes back each loaded field.
     * Gson reads JSON numbers in a raw Map as Double, so an integer 5 is sent back as 5.0.
     */
    private Map<String, Object> mRequestMap = new HashMap<String, Object>();
    /**
     * Set by loadWfInfo. The reject, withdraw, return and submit paths take the task id and task
     * names from its obj.
     */
    private AuditInfoModel auditInfoModel;
    private DemoGridView mGvButton;
    /**
     * Primary key read from the "takeover_id" extra and sent as pkValue. It stays null when the
     * intent has no extras.
     */
    private String mTakeoverId;
    private SocialProcurementModel mSocialProcurementModel;

    private RecyclerView mRecyclerView;
    private LinearLayout mLayoutButton;

    private UploadDataAdapter mUploadDataAdapter;

    /**
     * Attachments shown in the grid. getDetail replaces this list, a successful upload appends to
     * it and the delete callback removes from it. getCreateData serializes it into SHCG_GSZDJBZ.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();
    private SelectManyPhotoDialog mSelectManyPhotoDialog;

    /**
     * Upload progress dialog. uploadFile shows it, and it is dismissed in both onNext and onError
     * so it cannot stay open after the request ends.
     */
    private LoadDialog dialog;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_approval_three_social_procurement;
    }

    @Override
    protected void onInit() {
        initView();
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();

        mTvHeading.setText("大田经理审核");
        // Without extras, mTakeoverId stays null and both detail requests are sent with a null
        // pkValue.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTakeoverId = bundle.getString("takeover_id");
        }
        // The right-hand text opens the read-only detail page; see onClick.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        //创建文件列表
        mUploadDataAdapter = new UploadDataAdapter(this);
        //设置网格布局
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        //为mRecyclerView设置适配器
        mRecyclerView.setAdapter(mUploadDataAdapter);
        mUploadDataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // Adapter positions are shifted by one from fileList indexes, so adapter position
                // 1 removes fileList[0]. The whole list is then pushed back to the adapter.
                fileList.remove(position - 1);
                mUploadDataAdapter.replaceData(fileList);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel harvestFileModel = mUploadDataAdapter.getItem(position);
                // An item with an empty path acts as the add entry and opens the picker. Any other
                // item is an uploaded file and is opened for viewing.
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {
                    // The dialog offers two routes. A single picked file is uploaded directly. The
                    // list callback instead launches the system content chooser for any MIME type,
                    // and its result is handled by the launcher registered below.
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(ApprovalThreeSocialProcurementActivity.this, null).builder().setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                        @Override
                        public void onPhoto(File file, Uri mSelectedUri, Bitmap bitmap) {
                            uploadFile(file);
                        }

                        @Override
                        public void onPhoto(ArrayList<ImageItem> imageItems) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("*/*");
                            registerForActivityResult.launch(intent);
                        }
                    });
                    mSelectManyPhotoDialog.show();
                } else {
                    // The file name decides the viewer. Images open full screen in
                    // BigPhotoActivity with the path under "image", and all other types go to
                    // FileOpenUtil.
                    if (CommonUtil.isImageFile(harvestFileModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", harvestFileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(ApprovalThreeSocialProcurementActivity.this, harvestFileModel.getPath(), 2);
                    }
                }
            }
        });

        // Starts the load chain; loadWfInfo runs from inside this request's success callback.
        getDetail();

        // 选择文件后取得路径并上传
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only RESULT_OK with a non-null Intent is handled; a cancelled chooser does nothing.
            // The content Uri is turned into a file path by UriUtil, and an empty path shows a
            // toast instead of uploading.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data == null) return;
                String originFilePath = UriUtil.getPath(this, data.getData());
                if (!TextUtils.isEmpty(originFilePath)) {
                    uploadFile(new File(originFilePath));
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            }
        });
    }

    /**
     * Launcher used by the picker's list callback. It stays null until onInit reaches the
     * registration above.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    /**
     * Fetches the record by table code and primary key. The observer is bound to DESTROY, so
     * callbacks stop once the activity is destroyed. The untyped response is serialized back to
     * JSON and parsed twice: once into the typed model and once into the raw request map.
     */
    private void getDetail() {
        Map<String, Object> p = new HashMap<>();
        p.put("tableCode", "NYYWXT_SHCG");
        p.put("pkValue", mTakeoverId);
        ApiService.createUserService().getInfoById(p)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson mGson = new Gson();
                        mSocialProcurementModel = mGson.fromJson(mGson.toJson(o), SocialProcurementModel.class);
                        //审核流程信息
                        loadWfInfo();
                        //详情
                        mRequestMap = mGson.fromJson(mGson.toJson(o), Map.class);

                        // SHCG_GSZDJBZ holds the attachments as a JSON array string. When it is
                        // empty, fileList and the grid keep whatever they held before. This
                        // matters when completeTask reloads the detail.
                        if (!TextUtils.isEmpty(mSocialProcurementModel.getSHCG_GSZDJBZ())) {
                            fileList = mGson.fromJson(mSocialProcurementModel.getSHCG_GSZDJBZ(), new TypeToken<ArrayList<HarvestFileModel>>() {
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
        // Only the back icon and the right text are wired here. The button grid gets its listener
        // in loadWfInfo.
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                // Forwards this activity's own extras, so the detail page receives the same
                // takeover_id.
                startActivity(SocialProcurementDetailActivity.class, getIntent().getExtras());
                break;
            default:
                break;
        }
    }

    /**
     * 审核流程信息
     */
    private void loadWfInfo() {
        // Asks the server which workflow actions the current user may take on this record.
        Map<String, Object> p = new HashMap<>();
        p.put("tableCode", "NYYWXT_SHCG");
        p.put("pkValue", mTakeoverId);
        ApiService.createUserService().loadWfInfo(p)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson mGson = new Gson();
                        auditInfoModel = mGson.fromJson(mGson.toJson(o), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(btns)) {
                                // A fixed save entry is inserted at index 0 of the server list.
                                // For example, ["wfSubmitBtn","wfRejectBtn"] becomes three buttons
                                // in three columns, all on one row. An empty list leaves no
                                // buttons at all, not even save.
                                btns.add(0, "保存");
                                ButtonAdapter adapter = new ButtonAdapter(ApprovalThreeSocialProcurementActivity.this, btns);
                                mGvButton.setNumColumns(adapter.getCount());
                                mGvButton.setAdapter(adapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            // When isSuccess is false, no adapter or listener is set and only the
                            // toast appears.
                            ToastUtils.showShortToast(ApprovalThreeSocialProcurementActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Items are button keys. Save and submit both go through getCreateData, with 1 meaning
            // save and finish and 2 meaning save then submit. Reject, withdraw and return share
            // one dialog, each with its own submitType and default opinion. Unknown keys are
            // ignored.
            Object obj = adapterView.getItemAtPosition(i);
            if (obj instanceof String) {
                switch (obj.toString()) {
                    case "wfSubmitBtn":
                        //审核
                        getCreateData(2);
                        break;
                    case "保存":
                        //保存
                        getCreateData(1);
                        break;
                    case "wfPromptBtn":
                        //催办
                        urge();
                        break;
                    case "wfRejectBtn":
                        //驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfBackBtn":
                        //取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfReturnBtn":
                        //退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    default:
                        break;
                }
            }
        }
    };


    /**
     * 提交数据
     */
    private void getCreateData(final int type) {
        //基础信息
        mRequestMap.put("funcCode", "NYYWXT_SHCG");
        // These keys are written into the shared map loaded by getDetail. Repeated saves simply
        // overwrite them.
        mRequestMap.put("tableCode", "NYYWXT_SHCG");
        // A fixed JSON configuration string sent verbatim; nothing in this class builds or parses
        // it.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"SHCG_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYSHCG\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"dS93ulzgAqFjpjKIJoO\",\"funcCode\":\"NYYWXT_SHCG\",\"funcName\":\"\\u793e\\u4f1a\\u91c7\\u8d2d\",\"tableCode\":\"NYYWXT_SHCG\"}]");
        // The current attachments go back as a JSON array string; an empty list is sent as "[]".
        mRequestMap.put("SHCG_GSZDJBZ", new Gson().toJson(fileList));
        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson mGson = new Gson();
                        ResultModel mResultModel = mGson.fromJson(mGson.toJson(o), ResultModel.class);
                        // On success, the "approval" event is posted before either branch so that
                        // subscribers refresh. Save closes the screen, while submit continues with
                        // the record returned by the server. A failure shows the server message
                        // only when it is non-empty.
                        if (mResultModel.success) {
                            SocialProcurementModel odm = mGson.fromJson(mGson.toJson(mResultModel.obj), SocialProcurementModel.class);
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (type == 1) {
                                finish();
                            } else {
                                getTaskNext(odm);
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
     * 获取流程节点及分配人员
     */
    private void getTaskNext(SocialProcurementModel odm) {
        // Looks up the next workflow node for the key in WorkflowNum.workflowNum_23. It uses the
        // current task from the model loaded in getDetail, not from the saved record. Only the
        // success callback is handled, and its taskName becomes the target for loadTaskAssgine.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_23.getKey(), mSocialProcurementModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String pdid, String taskName, String result, String taskId, String code) {
                loadTaskAssgine(odm, taskName);
            }
        });
    }

    /**
     * 催办
     */
    private void urge() {
        // The dialog shows the pre-approver names from the loaded record. On confirm, a prompt
        // request is built from the record's process ids, those users and the typed content.
        new UrgeUserDialog(this).builder().setPeopleTxt(mSocialProcurementModel.getSY_PREAPPROVUSERNAMES()).setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
            @Override
            public void onConfirmClick(String num, String promptContent) {
                Map<String, Object> p = new HashMap<>();
                p.put("pdid", mSocialProcurementModel.getSY_PDID());
                p.put("piid", mSocialProcurementModel.getSY_PIID());
                // A fixed channel list, passed as one comma-separated string.
                p.put("promptType", "DWR,EMAIL");
                p.put("promptContext", promptContent);     // 催办内容
                p.put("userNames", mSocialProcurementModel.getSY_PREAPPROVUSERNAMES());
                p.put("userIds", mSocialProcurementModel.getSY_PREAPPROVUSERS());
                doPrompt(p);
            }
        }).show();
    }

    /**
     * 催办
     */
    private void doPrompt(Map<String, Object> p) {
        ApiService.createUserService().doPrompt(p)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson mGson = new Gson();
                        ResultModel model = mGson.fromJson(mGson.toJson(o), ResultModel.class);
                        // Only a successful result gives feedback here: the returned obj text is
                        // shown as a toast.
                        if (model.success) {
                            ToastUtils.showShortToast(ApprovalThreeSocialProcurementActivity.this, model.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 退回/取回/驳回
     */
    private void returnOrRetrieveDialog(String index, String config, String spOpinion) {
        // index becomes submitType, config labels the dialog and spOpinion is the default opinion.
        // targerTaskName is sent empty, and unlike the submit path the dialog's map m is not
        // merged. completeTask gets type 2, so the screen reloads instead of closing.
        Map<String, Object> p = new HashMap<>();
        p.put("targerTaskName", "");
        p.put("pdid", mSocialProcurementModel.getSY_PDID());
        p.put("piid", mSocialProcurementModel.getSY_PIID());
        p.put("beanId", mSocialProcurementModel.getNYYWXT_SHCG_ID());
        // This depends on loadWfInfo having filled auditInfoModel; its task name is passed to the
        // dialog.
        new ReviewProcessDialog(this).builder().setConfig(config).setReturnData(auditInfoModel.getObj().getTaskName(), spOpinion).setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> m, String endTaskName, String opinion) {
                p.put("taskId", auditInfoModel.getObj().getTaskId());
                p.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                p.put("submitComments", opinion);   // 审批意见
                p.put("submitType", index);
                completeTask(p, 2);
            }
        }).show();
    }

    /**
     * 获取组织人员和流程节点
     */
    private void loadTaskAssgine(SocialProcurementModel my, String taskName) {
        // Ids come from the record saved by doUpdate, together with the target node found by
        // getTaskNext. The same map is later reused as the base of the completeTask request.
        Map<String, Object> p = new HashMap<>();
        p.put("taskId", my.getSY_CURRENTTASK());
        p.put("pdid", my.getSY_PDID());
        p.put("piid", my.getSY_PIID());
        p.put("beanId", my.getNYYWXT_SHCG_ID());
        p.put("targerTaskName", taskName);
        ApiService.createUserService().loadTaskAssgine(p)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson mGson = new Gson();
                        try {
                            // A response that is not a list makes Gson throw. It is then read as a
                            // ResultModel and its message is shown instead of opening the review
                            // dialog.
                            List<ReviewProcessModel> reviewProcessModel = mGson.fromJson(mGson.toJson(o), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(reviewProcessModel, p);
                        } catch (Exception e) {
                            //流程异常
                            ResultModel model = new Gson().fromJson(mGson.toJson(o), ResultModel.class);
                            ToastUtils.showShortToast(ApprovalThreeSocialProcurementActivity.this, model.message);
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
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModel, Map<String, Object> requestMap) {
        // Only the first entry is used. A null or empty list passes null to the dialog together
        // with the fixed end label.
        ReviewProcessModel rpm = null;
        if (!CommonUtil.isEmpty(reviewProcessModel)) {
            rpm = reviewProcessModel.get(0);
        }
        new ReviewProcessDialog(ApprovalThreeSocialProcurementActivity.this).builder().setConfig("审核").setReviewProcessData(rpm, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> m, String endTaskName, String opinion) {
                requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                requestMap.put("submitComments", opinion);   // 审批意见
                // Task id, task names and opinion come from auditInfoModel and the dialog. Merging
                // m afterwards lets any same-named keys from the dialog replace them.
                requestMap.putAll(m);

                // This is set after the merge so that m cannot change the submit type.
                requestMap.put("submitType", "to_submit");
                completeTask(requestMap, 1);
            }
        }).show();
    }

    /**
     * 流程流转
     */
    private void completeTask(Map<String, Object> map, int type) {
        // Here type 1 means a normal submit and 2 means reject, withdraw or return, which is the
        // reverse of getCreateData's numbering. The server message is always toasted first. On
        // success a second toast and the "approval" event follow. Submit closes the screen, while
        // the other actions reload the detail, which also rebuilds the buttons.
        ApiService.createUserService().completeTask(map)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson mGson = new Gson();
                        ResultModel model = mGson.fromJson(mGson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(ApprovalThreeSocialProcurementActivity.this, model.message);
                        if (model.success) {
                            ToastUtils.showShortToast(ApprovalThreeSocialProcurementActivity.this,
                                    (type == 1) ? "审核成功" : "操作成功");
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
     * 上传文件
     */
    private void uploadFile(File file) {
        // Sends one multipart form part named "files" with the text/plain type for every file,
        // plus an empty map of extra fields.
        dialog.show();
        HashMap<String, RequestBody> requestBodyMap = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        RequestBody requestBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), requestBody);

        // Only the built parts are passed on, since the API takes them as a list of parts.
        List<MultipartBody.Part> filePart = builder.build().parts();
        ApiService.createUserService().fileUpload(requestBodyMap, filePart)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson mGson = new Gson();
                        ResultModel mResultModel = mGson.fromJson(mGson.toJson(o), ResultModel.class);
                        dialog.dismiss();
                        if (mResultModel.success) {
                            List<UploadPicModel> uploadPicModels = new Gson().fromJson(mGson.toJson(mResultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only the first uploaded entry is used. Its file key serves as both
                            // id and path, so the new item has a non-empty path and opens in a
                            // viewer when clicked, not in the picker.
                            UploadPicModel uploadPicModel = uploadPicModels.get(0);
                            HarvestFileModel houseFileModel = new HarvestFileModel();
                            houseFileModel.setId(uploadPicModel.getFileKey());
                            houseFileModel.setPath(uploadPicModel.getFileKey());
                            houseFileModel.setName(uploadPicModel.getRelName());
                            fileList.add(houseFileModel);
                            mUploadDataAdapter.replaceData(fileList);
                        } else {
                            ToastUtils.showShortToast(ApprovalThreeSocialProcurementActivity.this, "图片上传失败");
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
        // Forwards results to the photo dialog so that its camera or gallery result reaches
        // onPhoto. The field is null until a picker has been opened, and the resulting exception
        // is caught and printed.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
