/*
 * Shows one joint-venture record for review: it loads the record, lists its attachments, and
 * builds the workflow buttons that the server allows. onInit reads the record key from the
 * launching Intent and calls getDetail, which fills the raw request map, the typed model and the
 * attachment list, then calls loadWfInfo to build the buttons. Uploaded files are appended to
 * fileList, which is saved only when getCreateData writes it back into the record map. A submit
 * runs getCreateData, getTaskNext, loadTaskAssgine, reviewProcessDialog and completeTask in that
 * order. Withdraw, reject and return go straight from a dialog to completeTask, and urging goes to
 * doPrompt.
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
import com.welberix.hbj_nong_yi.bean.JointVentureModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.takeover.JointVentureDetailActivity;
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
 * Des:合营审核
 */
public class JointVentureAuditThreeActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private RecyclerView mRecyclerView;
    private DemoGridView mGvButton;
    private LoadDialog dialog;
    private LinearLayout mLayoutButton;
    /**
     * Primary key of the record, read from the "takeover_id" extra. getDetail and loadWfInfo both
     * send it as pkValue, and it stays null when the Intent carries no extras.
     */
    private String mTakeoverId;
    /**
     * Typed copy of the last detail response. The workflow ids it carries (pdid, piid, current
     * task, previous approvers) feed getTaskNext, urge and returnOrRetrieveDialog, so those must
     * only run after getDetail has succeeded.
     */
    private JointVentureModel mJointVentureModel;
    /**
     * Untyped copy of the same detail response. getCreateData adds a few keys to it and sends the
     * whole map back through doUpdate, so fields this screen never shows are still posted back
     * unchanged.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Workflow state from loadWfInfo. Its task id and task names are read when a dialog is
     * confirmed; buttons only exist after a successful load, so it is set by the time any button
     * is clicked.
     */
    private AuditInfoModel auditInfoModel;
    private UploadDataAdapter mUploadDataAdapter;
    /**
     * Attachments shown in the grid and serialized into HY_GSZDJBZ on save. It is replaced when
     * the detail contains attachments, appended to by uploads, and shrunk by deletes.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();
    private SelectManyPhotoDialog mSelectManyPhotoDialog;


    @Override
    protected void onInit() {
        // The views must be bound before anything below sets text or an adapter on them.
        initView();
        // This progress dialog is only used by uploadFile, whose CommonObserver does not show one
        // of its own.
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();
        mTvHeading.setText("大田经理审核");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTakeoverId = bundle.getString("takeover_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        mUploadDataAdapter = new UploadDataAdapter(this);
        // Attachments are laid out three per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mUploadDataAdapter);
        //附件删除
        mUploadDataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int i) {
                // Adapter position i is mapped to fileList index i - 1 here, and the whole list is
                // then pushed back to the adapter so both stay in step.
                fileList.remove(i - 1);
                mUploadDataAdapter.replaceData(fileList);
            }

            @Override
            public void onClick(int i) {
                HarvestFileModel fileModel = mUploadDataAdapter.getItem(i);
                // An item with an empty path is the add slot, so tapping it opens the picker
                // instead of a preview.
                if (TextUtils.isEmpty(fileModel.getPath())) {
                    //添加附件
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(JointVentureAuditThreeActivity.this, null).builder().setSelectLimit(9);
                    mSelectManyPhotoDialog.setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                        @Override
                        public void onPhoto(File photoFile, Uri bmpUri, Bitmap bitmap) {
                            // A single photo from the camera or album is uploaded right away as a
                            // file.
                            uploadFile(photoFile);
                        }

                        @Override
                        public void onPhoto(ArrayList<ImageItem> images) {
                            // This callback ignores the images it is given and opens the system
                            // document picker for any MIME type; the chosen file comes back
                            // through the launcher registered at the end of onInit.
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT); // 打开文件管理器
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("*/*");
                            registerForActivityResult.launch(intent);
                        }
                    });
                    mSelectManyPhotoDialog.show();
                } else {
                    //预览图片或者文件
                    if (CommonUtil.isImageFile(fileModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", fileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(JointVentureAuditThreeActivity.this, fileModel.getPath(), 2);
                    }
                }
            }
        });
        // The request starts here; the launcher below is registered during onInit as well, so it
        // exists before any picker tap can launch it.
        getDetail();

        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    //在这里处理ActivityResult的结果
                    if (result.getResultCode() == RESULT_OK) {
                        // There are no request codes
                        Intent data = result.getData();
                        // A cancelled or empty pick returns no Intent and is ignored.
                        if (data == null) {
                            return;
                        }
                        Uri uri = data.getData();
                        // The content Uri has to be resolved to a filesystem path because
                        // uploadFile takes a File; if it cannot be resolved, the user sees a toast
                        // and nothing is uploaded.
                        String path = UriUtil.getPath(JointVentureAuditThreeActivity.this, uri);
                        if (!TextUtils.isEmpty(path)) {
                            uploadFile(new File(path));
                        } else {
                            ToastUtils.showShortToast(this, "文件路径获取失败");
                        }
                    }

                });
    }

    private void getDetail() {
        Map<String, Object> params1 = new HashMap<>();
        // The table code and the primary key together pick the record on the server.
        params1.put("tableCode", "NYYWXT_HY");
        params1.put("pkValue", mTakeoverId);
        ApiService.createUserService()
                .getInfoById(params1)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(JointVentureAuditThreeActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The response object is sent back through JSON to map it onto the model
                        // class. loadWfInfo is started only after this, because later button
                        // actions read this model.
                        mJointVentureModel = gson.fromJson(gson.toJson(o), JointVentureModel.class);
                        loadWfInfo();
                        // The same response is parsed a second time as a plain Map, so
                        // getCreateData can resend every field. Gson turns JSON numbers in such a
                        // Map into doubles.
                        mRequestMap = gson.fromJson(gson.toJson(o), Map.class);


                        // The attachment field holds a JSON array of file entries. When it is
                        // empty, fileList and the grid keep whatever they already held, for
                        // example after a refresh that follows completeTask.
                        if (!TextUtils.isEmpty(mJointVentureModel.getHY_GSZDJBZ())) {
                            fileList = gson.fromJson(mJointVentureModel.getHY_GSZDJBZ(), new TypeToken<ArrayList<HarvestFileModel>>() {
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
        // Only the back icon and the right-hand text take clicks; the button grid uses
        // mOnItemClickListener instead.
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                // The detail screen gets the same extras, including takeover_id, that opened this
                // screen.
                startActivity(JointVentureDetailActivity.class, getIntent().getExtras());
                break;
        }
    }

    /**
     * Des:流程信息
     */
    private void loadWfInfo() {
        Map<String, Object> params1 = new HashMap<>();
        params1.put("tableCode", "NYYWXT_HY");
        params1.put("pkValue", mTakeoverId);
        ApiService.createUserService()
                .loadWfInfo(params1)
                .compose(this.<ResultModel<Object>>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(JointVentureAuditThreeActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        // A failed response only shows a toast, and the button grid keeps whatever
                        // adapter it had before.
                        if (auditInfoModel.isSuccess()) {
                            List<String> stringList = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(stringList)) {
                                // The server sends only workflow button codes; a local save entry
                                // is put at index 0. For example, codes [wfSubmitBtn, wfBackBtn]
                                // become three buttons, and the grid gets three columns so they
                                // all sit in one row.
                                stringList.add(0, "保存");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(JointVentureAuditThreeActivity.this, stringList);
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                // With no codes from the server, the grid is cleared, so not even
                                // the local save entry is offered.
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(JointVentureAuditThreeActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Each grid item is a String label or code. Codes not listed in the switch are ignored, and so
     * is any item that is not a String.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Object object = adapterView.getItemAtPosition(i);
            if (object instanceof String) {
                String content = (String) object;
                switch (content) {
                    case "保存":
                        // Type 1 saves and closes the screen; type 2 saves and then continues into
                        // the submit chain.
                        getCreateData(1);
                        break;
                    case "wfSubmitBtn":
                        getCreateData(2);
                        break;
                    case "wfBackBtn":
                        //取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfRejectBtn":
                        //驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn":
                        //退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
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
     * The loaded record map is updated in place, so calling this twice sends the same map again
     * with these keys overwritten.
     */
    private void getCreateData(int type) {
        mRequestMap.put("funcCode", "NYYWXT_HY");
        mRequestMap.put("tableCode", "NYYWXT_HY");
        // This is the only point where uploads and deletions in fileList reach the server, as a
        // JSON array in the record's attachment field.
        mRequestMap.put("HY_GSZDJBZ", new Gson().toJson(fileList));
        // A fixed JSON configuration sent verbatim as codeGenFieldInfo; this class never parses or
        // changes it.
        String str = "[{\"code\":\"HY_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYHY\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"NqS3osbeiFR6EuwBybV\",\"funcCode\":\"NYYWXT_HY\",\"funcName\":\"\\u5408\\u8425\",\"tableCode\":\"NYYWXT_HY\"}]";
        mRequestMap.put("codeGenFieldInfo", str);
        ApiService.createUserService()
                .doUpdate(mRequestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(JointVentureAuditThreeActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            // The saved record that comes back, not the one loaded earlier, is
                            // handed to the submit chain.
                            JointVentureModel model = gson.fromJson(gson.toJson(resultModel.obj), JointVentureModel.class);
                            //评审完成后刷新审批界面
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (type == 1) {
                                finish();
                            } else {
                                //办理
                                getTaskNext(model);
                            }
                        } else {
                            // On failure the message is shown through the application context and
                            // only if it is not empty; the screen stays open.
                            if (!TextUtils.isEmpty(resultModel.message)){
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
     * Des:获取下一节点
     */
    private void getTaskNext(JointVentureModel detailModel) {
        // The current task is taken from mJointVentureModel, loaded by getDetail, while
        // detailModel is only passed on. The second value in the callback is used as the next node
        // name.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_27.getKey(), mJointVentureModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String s, String s1, String s2, String s3, String s4) {
                //发起办理
                loadTaskAssgine(detailModel, s1);
            }
        });
    }

    /**
     * 催办
     */
    private void urge() {
        // The dialog lists the previous approvers from the loaded record. Its entered text becomes
        // the prompt content, and the user name it returns is not used.
        new UrgeUserDialog(this).builder().setPeopleTxt(mJointVentureModel.getSY_PREAPPROVUSERNAMES()).setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
            @Override
            public void onConfirmClick(String mUserName, String mContext) {
                Map<String, Object> params = new HashMap<>();
                params.put("pdid", mJointVentureModel.getSY_PDID());
                params.put("piid", mJointVentureModel.getSY_PIID());
                params.put("promptType", "DWR,EMAIL");
                params.put("promptContext", mContext);
                // The recipients are always the record's previous approvers, both by name and by
                // id.
                params.put("userNames", mJointVentureModel.getSY_PREAPPROVUSERNAMES());
                params.put("userIds", mJointVentureModel.getSY_PREAPPROVUSERS());
                doPrompt(params);
            }
        }).show();
    }

    private void doPrompt(Map<String, Object> params) {
        ApiService.createUserService().doPrompt(params).compose(this.<ResultModel<Object>>bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(JointVentureAuditThreeActivity.this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                // Only a successful result gives feedback, with the server's obj shown as text;
                // failures show nothing here.
                if (resultModel.success) {
                    ToastUtils.showShortToast(JointVentureAuditThreeActivity.this, resultModel.obj.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 取回、退回、驳回
     */
    private void returnOrRetrieveDialog(String submitType, String title, String context) {
        // The map is built before the dialog opens, so it holds the record ids as they were at
        // that moment; the target task name stays empty for these actions.
        Map<String, Object> map = new HashMap<>();
        map.put("targerTaskName", "");
        map.put("pdid", mJointVentureModel.getSY_PDID());
        map.put("piid", mJointVentureModel.getSY_PIID());
        map.put("beanId", mJointVentureModel.getNYYWXT_HY_ID());
        // The dialog shows the current task name and prefills the default opinion given by the
        // caller.
        new ReviewProcessDialog(this).builder().setConfig(title).setReturnData(auditInfoModel.getObj().getTaskName(), context).setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> param, String str_item, String str_explain) {
                map.put("taskId", auditInfoModel.getObj().getTaskId());
                map.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                map.put("submitComments", str_explain);
                map.put("submitType", submitType);
                // Type 2 makes completeTask reload the detail after success rather than close the
                // screen.
                completeTask(map, 2);
            }
        }).show();
    }

    private void loadTaskAssgine(JointVentureModel jointVentureModel, String newName) {
        Map<String, Object> params = new HashMap<>();
        // These workflow ids come from the saved record returned by doUpdate, not from the copy
        // loaded at open.
        params.put("taskId", jointVentureModel.getSY_CURRENTTASK());
        params.put("pdid", jointVentureModel.getSY_PDID());
        params.put("piid", jointVentureModel.getSY_PIID());
        params.put("beanId", jointVentureModel.getNYYWXT_HY_ID());
        //下个节点名称
        params.put("targerTaskName", newName);


        ApiService.createUserService().loadTaskAssgine(params).compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(JointVentureAuditThreeActivity.this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                List<ReviewProcessModel> reviewProcessModelList;
                try {
                    // The response is either a list of candidate assignees or, when that parse
                    // fails, a result object. In that case its message is shown as a toast.
                    reviewProcessModelList = gson.fromJson(gson.toJson(o), new TypeToken<ArrayList<ReviewProcessModel>>() {
                    }.getType());
                    // The list of candidates is passed on together with the params map, which the
                    // dialog's confirm handler then fills in.
                    reviewProcessDialog(reviewProcessModelList, params);
                } catch (Exception e) {
                    ResultModel model = new Gson().fromJson(gson.toJson(o), ResultModel.class);
                    ToastUtils.showShortToast(JointVentureAuditThreeActivity.this, model.message);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModelList, Map<String, Object> params) {
        // Only the first candidate is offered. When the list is empty or null, the dialog gets
        // null and shows its end-of-flow option instead.
        ReviewProcessModel model = null;
        if (!CommonUtil.isEmpty(reviewProcessModelList)) {
            model = reviewProcessModelList.get(0);
        }
        new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(model, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> param, String str_item, String str_explain) {
                // The task id and current task name come from loadWfInfo and replace the
                // current-task id set in loadTaskAssgine.
                params.put("taskId", auditInfoModel.getObj().getTaskId());
                params.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                params.put("submitComments", str_explain);
                // Values the dialog picked, such as assignees, are merged after the fixed keys and
                // can override them.
                params.putAll(param);
                // submitType is set last, so the dialog's values can never change it away from
                // to_submit.
                params.put("submitType", "to_submit");
                completeTask(params, 1);
            }
        }).show();
    }

    /**
     * Des:发起办理
     */
    private void completeTask(Map<String, Object> params, int type) {
        ApiService.createUserService()
                .completeTask(params)
                .compose(this.<ResultModel<Object>>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(JointVentureAuditThreeActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The server message is always shown first, whether the call succeeded or
                        // failed.
                        ToastUtils.showShortToast(JointVentureAuditThreeActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(JointVentureAuditThreeActivity.this, type == 1 ? "审核成功" : "操作成功");
                            //评审完成后刷新审批界面
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            // A normal submit (type 1) closes the screen. Withdraw, reject and
                            // return (type 2) reload the record, which also rebuilds the button
                            // grid from the new workflow state.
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

    //文件上传 拍照/相册/文件
    private void uploadFile(File file) {
        // This dialog is dismissed in both onNext and onError, so it never stays on screen after
        // the request ends.
        dialog.show();
        // The map of extra form fields stays empty; only the file part is sent.
        Map<String, RequestBody> map = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imageBody;
        //region 文件
        imageBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), imageBody);
        //endregion


        final List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService()
                .fileUpload(map, parts)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(JointVentureAuditThreeActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The dialog is closed before the result is checked, so it also closes
                        // when the server reports failure.
                        dialog.dismiss();
                        if (resultModel.success) {
                            List<UploadPicModel> uploadPicModel = new Gson().fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());

                            //处理上传返回值
                            HarvestFileModel fileModel = new HarvestFileModel();
                            // Only the first entry of the returned list is used. Its file key
                            // serves as both id and path, and a non-empty path is what makes the
                            // grid preview the item instead of treating it as the add slot.
                            fileModel.setId(uploadPicModel.get(0).getFileKey());
                            fileModel.setPath(uploadPicModel.get(0).getFileKey());
                            fileModel.setName(uploadPicModel.get(0).getRelName());
                            // A new upload stays only in local state until getCreateData saves it
                            // into the record.
                            fileList.add(fileModel);
                            //设置上传文件显示

                            mUploadDataAdapter.replaceData(fileList);
                        } else {
                            ToastUtils.showShortToast(JointVentureAuditThreeActivity.this, "图片上传失败");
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
     * Launcher for the document picker. It is assigned in onInit and used from the picker dialog's
     * multi-image callback.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Results from the old-style result path are passed to the photo dialog so camera and
            // album picks reach its listener. If the dialog was never created, the exception is
            // printed and swallowed.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentLayout() {
        // initView looks up its view ids in this layout, so the layout must contain every one of
        // them.
        return R.layout.activity_joint_venture_audit_two;
    }
}
