/*
 * Shows a form with a number, a linked requisition picked in another screen, an amount and two
 * attachment grids, and loads an existing record when a "purchase_id" extra is present. Records
 * are saved with doSave or doUpdate. Attachments come from the picker dialog or a system file
 * chooser and go to uploadFile, which appends the returned file key to fileListOne or fileListTwo,
 * according to uploadFileType. Both lists go to the server as JSON strings on save. The save
 * button then chains getTaskNext, loadTaskAssgine, a review dialog and sponsorProcess to submit
 * the record into a workflow, while the previous button saves and closes.
 */
package com.welberix.hbj_nong_yi.purchase;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ProcurementNegotiationModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/***
 *
 * 创建采购谈判
 */
public class CreateProcurementNegotiationActivity extends BaseActivity implements View.OnClickListener {


    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvNum;
    private TextView mTvRelation;
    private RecyclerView mRecyclerViewOne;
    private RecyclerView mRecyclerViewTwo;
    private TextView mTvPrevious;
    private TextView mTvSave;
    /**
     * Empty or null means a new record, so createApply calls doSave. It is filled from the save
     * response, so a second press updates instead of inserting again.
     */
    private String mPurchaseId;//采购id

    /**
     * Null until uploadLaunch first runs; onActivityResult relies on its try block for that case.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;

    /**
     * One launcher serves two screens, and its callback tells them apart by result code: 2005 for
     * the requisition chooser and RESULT_OK for the file chooser.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * Read once when an upload starts; only the values 1 and 2 lead to a list being updated in
     * uploadFile.
     */
    private int uploadFileType=0;//1：采购谈判剖面；2：是否比较单
    private UploadDataAdapter mUploadDataAdapterOne;
    private UploadDataAdapter mUploadDataAdapterTwo;
    /**
     * Backing lists for the two grids. getDetail may replace these objects with parsed lists, so
     * each refresh passes the current field value to replaceData.
     */
    private List<HarvestFileModel> fileListOne = new ArrayList<>();
    private List<HarvestFileModel> fileListTwo = new ArrayList<>();
    private EditText mEtPurchaseAmount;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_procurement_negotiation;
    }

    @Override
    protected void onInit() {

        initView();
        mTvHeading.setText("创建采购谈判");
        // Without extras the screen starts blank for a new record and no detail request is made.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){

            mPurchaseId = bundle.getString("purchase_id");

            getDetail();
        }

        setRecycle();

        // Registration happens during setup because AndroidX requires launchers to be registered
        // before the activity reaches STARTED; registering later, from a click, would throw.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The requisition chooser answers with 2005 and the chosen value under "choose", which
            // replaces the relation text.
            if (result.getResultCode() == 2005) {
                Intent data = result.getData();
                if (data.getExtras() != null) {
                    String supplierName = data.getExtras().getString("choose");

                    mTvRelation.setText(supplierName);
                }
            }else  if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                //获取文件uri地址
                Uri uri = data.getData();
                String path = UriUtil.getPath(this, uri);
                // When UriUtil cannot resolve a path, nothing is uploaded and a toast reports the
                // failure.
                if (!TextUtils.isEmpty(path)) {
                    uploadFile(new File(path));
                }else {
                    ToastUtils.showShortToast(this,"文件路径获取失败");
                }
            }
        });
    }

    private void setRecycle() {

        mUploadDataAdapterOne = new UploadDataAdapter(this);
        // Three items per row in each grid.
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapterOne);
        // The second argument becomes clickType, which decides which list a delete edits and which
        // list a later upload fills.
        setAdapterClick(mUploadDataAdapterOne,1);

        mUploadDataAdapterTwo = new UploadDataAdapter(this);
        mRecyclerViewTwo.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewTwo.setAdapter(mUploadDataAdapterTwo);
        setAdapterClick(mUploadDataAdapterTwo,2);

    }

    /**
     * Wires delete and tap events of one grid to its list; clickType 1 binds fileListOne and 2
     * binds fileListTwo.
     */
    private void setAdapterClick(UploadDataAdapter mAdapter, int clickType) {


        mAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {

                switch (clickType){

                    case 1:
                        // The adapter position is one ahead of the list index, so deleting at
                        // position 1 removes index 0 of fileListOne; the adapter is then reloaded
                        // from the whole list.
                        fileListOne.remove(position - 1);
                        mAdapter.replaceData(fileListOne);
                        break;

                    case 2:
                        fileListTwo.remove(position - 1);
                        mAdapter.replaceData(fileListTwo);
                        break;

                }
            }

            @Override
            public void onClick(int position) {

                // This must be set before the picker opens, because uploadFile reads it when the
                // upload starts. If it is still 0, the uploaded file is added to neither list.
                uploadFileType = clickType;
                HarvestFileModel mFileModel = mAdapter.getItem(position);
                // An item with an empty path is the add slot, so tapping it opens the picker;
                // items with a path are finished uploads and are opened instead.
                if (TextUtils.isEmpty(mFileModel.getPath())) {
                    uploadLaunch();

                } else {
                    // Names that CommonUtil sees as images open in the full-screen viewer with the
                    // path under "image"; anything else goes to FileOpenUtil.
                    if (CommonUtil.isImageFile(mFileModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", mFileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(CreateProcurementNegotiationActivity.this, mFileModel.getPath(), 2);
                    }
                }
            }
        });
    }

    private void uploadLaunch() {
        // The first callback receives a single File and uploads it at once. The second ignores the
        // images it is given and opens the system document chooser, whose result comes back
        // through the shared launcher.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder().setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
            @Override
            public void onPhoto(File file, Uri fileUri, Bitmap bitmap) {


                uploadFile(file);
            }

            @Override
            public void onPhoto(ArrayList<ImageItem> images) {


                //type表示要启动的意图的MIME类型
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                //intent开启DOCUMENTS类型（文件）
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");

                registerForActivityResult.launch(intent);
            }
        });
        mSelectManyPhotoDialog.show();


    }

    /**
     * 获取详情
     */
    private void getDetail(){

        // Fetches one row by primary key, using the same table code that createApply writes to.
        Map<String,Object> map =new HashMap<>();
        map.put("tableCode","NYYWXT_CGTP");
        map.put("pkValue", mPurchaseId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {

                        // The response arrives as an untyped object, so it is serialised back to
                        // JSON and parsed into ProcurementNegotiationModel rather than cast.
                        Gson gson = new Gson();
                        String str1 = gson.toJson(object);
                        ProcurementNegotiationModel model = gson.fromJson(str1, ProcurementNegotiationModel.class);

                        mTvNum.setText(model.getCGTP_BH());
                        mTvRelation.setText(model.getCGTP_CGXQ());
                        mEtPurchaseAmount.setText(model.getCGTP_CGJE());

                        // The attachment fields hold JSON arrays stored as strings; an empty field
                        // leaves the current empty list in place.
                        if(!TextUtils.isEmpty(model.getCGTP_CGTPS())){

                            // This replaces the list object itself; later uploads and deletes act
                            // on the parsed list because they reach it through the field.
                            fileListOne = gson.fromJson(model.getCGTP_CGTPS(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());

                            mUploadDataAdapterOne.replaceData(fileListOne);
                        }

                        if(!TextUtils.isEmpty(model.getCGTP_SFBJD())){

                            fileListTwo = gson.fromJson(model.getCGTP_SFBJD(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());

                            mUploadDataAdapterTwo.replaceData(fileListTwo);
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
        mTvNum = findViewById(R.id.tv_num);
        mTvRelation = findViewById(R.id.tv_relation);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);

        mIvBack.setOnClickListener(this);
        mTvRelation.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mEtPurchaseAmount = findViewById(R.id.et_purchase_amount);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:

                finish();
                break;

            case R.id.tv_relation:

                //选择关联采购需求
                Intent intent  = new Intent(this, ChoosePurchaseRequisitionNoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("choose", mTvRelation.getText().toString());
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
                break;
            case R.id.tv_previous:

                // requestType 1 saves and closes; 2 saves and then starts workflow submission.
                createApply(1);
                break;
            case R.id.tv_save:

                createApply(2);
                break;
        }
    }

    /**
     * 创建采购谈判
     * @param requestType
     */
    private void createApply(int requestType) {

        Map<String,Object> map =new HashMap<>();
        map.put("funcCode", "NYYWXT_CGTP");
        map.put("tableCode", "NYYWXT_CGTP");
        // Sent verbatim with every save: a fixed JSON array keyed to CGTP_BH and to the same
        // function and table codes as above.
        map.put("codeGenFieldInfo", "[{\"code\":\"CGTP_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYCGTP\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"EvzXhqCXcM1a4KY2A1P\",\"funcCode\":\"NYYWXT_CGTP\",\"funcName\":\"\\u91c7\\u8d2d\\u8c08\\u5224\",\"tableCode\":\"NYYWXT_CGTP\"}]");
        // Number, relation and amount are sent as trimmed text; an empty amount is sent as an
        // empty string rather than left out.
        map.put("CGTP_BH", mTvNum.getText().toString().trim());
        map.put("CGTP_CGXQ", mTvRelation.getText().toString().trim());
        map.put("CGTP_CGJE", mEtPurchaseAmount.getText().toString().trim());
        // Attachments are sent as JSON array strings, the same shape getDetail parses back; an
        // empty list is sent as "[]".
        map.put("CGTP_CGTPS",  new Gson().toJson(fileListOne));
        map.put("CGTP_SFBJD",  new Gson().toJson(fileListTwo));

        Observable<Object> observable ;
        // A known id makes the request an update and must be included under NYYWXT_CGTP_ID;
        // otherwise a new record is saved.
        if(!TextUtils.isEmpty(mPurchaseId)){

            map.put("NYYWXT_CGTP_ID", mPurchaseId);
            observable = ApiService.createUserService().doUpdate(map);
        }else {

            observable = ApiService.createUserService().doSave(map);
        }

        observable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {

                        Gson gson = new Gson();
                        String str = gson.toJson(object);
                        ResultModel resultModel = gson.fromJson(str, ResultModel.class);
                        if (resultModel.success) {

                            // The saved record comes back in obj. Its id is kept so that the
                            // workflow calls below, and any repeat save, refer to this record.
                            ProcurementNegotiationModel model = gson.fromJson(gson.toJson(resultModel.obj), ProcurementNegotiationModel.class);
                            mPurchaseId = model.getNYYWXT_CGTP_ID();
                            if(requestType==1){

                                EventBus.getDefault().post(new MessageEvent("create_apply"));
                                finish();
                            }else {

                                // Workflow submission depends on mPurchaseId being set just above,
                                // because loadTaskAssgine sends it as beanId.
                                getTaskNext();
                            }
                        } else {
                            // A failed save that carries no message shows nothing.
                            if (!TextUtils.isEmpty(resultModel.message)) {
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
     * 获取任务下一步
     */
    private void getTaskNext() {

        // Looks up the next workflow step; the task id, task name and pdid from the callback feed
        // loadTaskAssgine, and the two extra values are unused.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_19.getKey(),"","","", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String taskId, String targerTaskName, String pdid, String extra1, String extra2) {

                loadTaskAssgine(taskId, targerTaskName,pdid);
            }
        });
    }

    /**
     * 获取指派人
     *
     * @param taskId
     * @param targerTaskName
     */
    private void loadTaskAssgine(String taskId, String targerTaskName,String pdid) {

        // This map is handed on to reviewProcessDialog and, after more entries are added, sent to
        // sponsorProcess, so these keys travel with the final submit.
        Map<String, Object> map = new HashMap<>();
        map.put("targerTaskName", targerTaskName);
        map.put("taskId", taskId);
        map.put("pdid", pdid);
        map.put("beanId", mPurchaseId);

        ApiService.createUserService().loadTaskAssgine(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {

                        Gson gson = new Gson();
                        String str = gson.toJson(object);
                        // The response is either an assignee list or a result object. If it cannot
                        // be read as a list, the result object's message is shown instead.
                        try {
                            List<ReviewProcessModel> findAllModelList = gson.fromJson(str, new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());

                            reviewProcessDialog(findAllModelList, map);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(object), ResultModel.class);

                            ToastUtils.showShortToast(CreateProcurementNegotiationActivity.this, resultModel.message);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        super.onError(e);
                    }
                });
    }

    /**
     * 审批弹框
     *
     * @param list
     * @param map
     */
    private void reviewProcessDialog(List<ReviewProcessModel> list, Map<String, Object> map) {

        // Only the first assignee entry is passed to the dialog; an empty list leaves it null.
        ReviewProcessModel mModel = null;
        if (!CommonUtil.isEmpty(list)) {

            mModel = list.get(0);
        }

        // The dialog's onChoose supplies the chosen parameters and the comment entered by the
        // user.
        new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(mModel,"结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> params, String name, String content) {

                // taskId is blanked before the dialog's params are merged, so a taskId inside
                // params would take its place. submitType is put last, so it overrides any value
                // from params.
                map.put("taskId", "");
                map.put("submitComments", content);//审批内容
                map.putAll(params);
                map.put("submitType", "to_submit");
                sponsorProcess(map);
            }
        }).show();

    }

    /**
     * 提交任务
     *
     * @param map
     */
    private void sponsorProcess(Map<String, Object> map) {

        // Submits the assembled map, including beanId, task fields, dialog params and comment.
        ApiService.createUserService().sponsorProcess(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {



                        Gson gson = new Gson();
                        String str = gson.toJson(object);
                        ResultModel resultModel = gson.fromJson(str, ResultModel.class);
                        // The server message is shown on every reply, success or not; success adds
                        // a second toast.
                        ToastUtils.showShortToast(CreateProcurementNegotiationActivity.this, resultModel.message);
                        if (resultModel.success) {

                            ToastUtils.showShortToast(CreateProcurementNegotiationActivity.this, "审核成功");
                            // Posts the same "create_apply" event as a plain save, then closes the
                            // screen.
                            EventBus.getDefault().post(new MessageEvent("create_apply"));
                            finish();
                        }

                    }


                    @Override
                    public void onError(Throwable e) {

                        super.onError(e);
                    }
                });


    }

    /**
     * 图片上传
     *
     * @param file
     */
    private void uploadFile(File file) {
        // Copied at the start because the upload finishes later; if the other grid is tapped in
        // the meantime, the result still lands in the grid that started the upload.
        final int fileType = uploadFileType;

        // Left empty; the file travels only in the multipart parts.
        HashMap<String, RequestBody> fileMap = new HashMap<>();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file is sent under the form field "files" with its own name, declared as text/plain
        // whatever its content.
        RequestBody body = RequestBody.create(file, MediaType.parse("text/plain"));

        builder.addFormDataPart("files", file.getName(), body);

        List<MultipartBody.Part> parts = builder.build().parts();

        ApiService.createUserService().fileUpload(fileMap, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {

                        Gson gson = new Gson();
                        String str = gson.toJson(object);
                        ResultModel resultModel = gson.fromJson(str, ResultModel.class);
                        if (resultModel.success) {
                            String objStr = gson.toJson(resultModel.obj);
                            List<UploadPicModel> models = new Gson().fromJson(objStr, new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only the first returned entry is used. Its file key serves as both
                            // id and path, and that non-empty path is what makes the grid treat it
                            // as an uploaded item rather than the add slot.
                            UploadPicModel uploadPicModel = models.get(0);
                            HarvestFileModel mFileModel = new HarvestFileModel();
                            mFileModel.setId(uploadPicModel.getFileKey());
                            mFileModel.setPath(uploadPicModel.getFileKey());
                            mFileModel.setName(uploadPicModel.getRelName());
                          switch (fileType){

                              case 1:


                                  fileListOne.add(mFileModel);
                                  mUploadDataAdapterOne.replaceData(fileListOne);
                                  break;

                              case 2:


                                  fileListTwo.add(mFileModel);
                                  mUploadDataAdapterTwo.replaceData(fileListTwo);
                                  break;
                          }


                        } else {

                            // Every unsuccessful response shows this same toast, whatever kind of
                            // file was sent.
                            ToastUtils.showShortToast(CreateProcurementNegotiationActivity.this, "图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        super.onError(e);
                    }
                });


    }


    /**
     * Every result reaching this override is also handed to the photo dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // mSelectManyPhotoDialog stays null until uploadLaunch has run, so a result arriving
            // earlier throws here and is only logged.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
