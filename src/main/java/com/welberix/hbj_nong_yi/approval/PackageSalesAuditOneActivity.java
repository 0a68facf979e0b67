/*
 * Shows one package-sales record at a manager review step and lets the reviewer edit three
 * attachment sections and a list of factory rows, then save it or move it through the workflow.
 * getDetail loads the record and then starts loadWfInfo, which builds the action buttons, and
 * loadOtherTwo, which fills the factory rows. The raw record map, the three file lists and the row
 * adapter are the shared state that getCreateData sends back to the server. Saving and submitting
 * both go through getCreateData and then doInsertUpdateTwoList when rows exist; submitting goes on
 * through getTaskNext, loadTaskAssgine, a handler dialog and completeTask. Return, withdraw and
 * reject call completeTask directly and reload the record, and urging goes to doPrompt. File picks
 * and factory choices both come back through one activity-result launcher.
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
import com.welberix.hbj_nong_yi.adapter.PurchaseTwoAdapter;
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.CooperationProcessingFactoryModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PackageSalesModel;
import com.welberix.hbj_nong_yi.bean.PurchaseTwoModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.takeover.ChooseCooperationProcessingFactoryActivity;
import com.welberix.hbj_nong_yi.takeover.PackageSalesDetailActivity;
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

/**
 * 套餐销售审核中的子公司经理审核
 */
public class PackageSalesAuditOneActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private RecyclerView mRecyclerViewAddTwo;
    private TextView mTvAddTwo;
    private RecyclerView mRecyclerViewOne,mRecyclerViewTwo,mRecyclerViewThree;
    private LoadDialog dialog;
    /**
     * Starts empty; getDetail replaces it with the whole record as a map. getCreateData then adds
     * the codes and the file lists and sends it to doUpdate, so record fields this screen never
     * edits are sent back as they were loaded.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * One list per upload section. getDetail replaces them from JSON strings on the record,
     * uploads append to them, and getCreateData writes them back as JSON under TCXS_ZJD,
     * TCXS_JGCHZXY and TCXS_YSHZXY in that order.
     */
    private List<HarvestFileModel> fileListOne = new ArrayList<>(),fileListTwo = new ArrayList<>(),fileListThree = new ArrayList<>();
    /**
     * Read from the "takeover_id" extra. It is the pkValue for the record and workflow lookups,
     * and the JGC_WJ value that ties factory rows to this record.
     */
    private String mTakeoverId;
    /**
     * Stays 0 until a section is tapped; 1, 2 and 3 select fileListOne, fileListTwo and
     * fileListThree.
     */
    private int uploadFileType = 0;
    /**
     * Assigned in getDetail before loadWfInfo starts. The workflow buttons therefore only exist
     * after it is set, and the urge, return, withdraw and reject handlers read its workflow
     * fields.
     */
    private PackageSalesModel mPackageSalesModel;
    private PurchaseTwoAdapter mPurchaseTwoAdapter;
    private UploadDataAdapter mUploadDataAdapterOne,mUploadDataAdapterTwo,mUploadDataAdapterThree;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    /**
     * Held in a field so onActivityResult can pass results to the most recently opened photo
     * dialog.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * One launcher serves two flows: the system file picker comes back with RESULT_OK, and the
     * factory chooser comes back with result code 2005 and its extras.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_package_sales_audit_one;
    }

    @Override
    protected void onInit() {
        // Must run first, because the dialog setup, the headings and setRecycle all use the views
        // found here.
        initView();
        // Upload progress dialog. uploadFile shows it, and it is dismissed on success, on failure
        // and on error.
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();
        mTvHeading.setText("子公司经理审核");
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            mTakeoverId = extras.getString("takeover_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        // Runs before getDetail because the network callbacks fill the adapters that are created
        // here.
        setRecycle();
        getDetail();
        // The Activity Result API requires registering before the activity is started. It is
        // registered once during setup and reused by every section's picker and by the factory
        // chooser.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        //获取intent对象
                        Intent intent = result.getData();
                        if (intent == null) { //如果未选择文件
                            return;
                        }
                        //获取选择文件的Uri
                        Uri selectedFile = intent.getData();
                        //获取绝对路径
                        String path = UriUtil.getPath(this, selectedFile);
                        //文件合法性校验
                        if (!TextUtils.isEmpty(path)) {
                            File file = new File(path);
                            // The file goes to the section stored in uploadFileType when that
                            // section opened the picker.
                            uploadFile(file);
                        } else {
                            ToastUtils.showShortToast(this, "文件路径获取失败");
                        }
                    }else if (result.getResultCode() == 2005) {
                        // The position extra is the row index sent by onSelectData. The chosen
                        // factory's six fields are copied onto that row and only that item is
                        // redrawn. The row keeps its NYYWXT_PT_JGC_ID, so a saved row is sent as
                        // an update rather than a new save.
                        Bundle resultExtras = result.getData().getExtras();
                        if (resultExtras != null) {
                            int position = resultExtras.getInt("position");
                            PurchaseTwoModel purchaseTwoModel = mPurchaseTwoAdapter.getItems().get(position);
                            CooperationProcessingFactoryModel cooperationProcessingFactoryModel =  (CooperationProcessingFactoryModel) resultExtras.getSerializable("chooseData");
                            purchaseTwoModel.setJGC_GCMC(cooperationProcessingFactoryModel.getJGC_JGCMC());
                            purchaseTwoModel.setJGC_DZ(cooperationProcessingFactoryModel.getJGC_DZ());
                            purchaseTwoModel.setJGC_LXR(cooperationProcessingFactoryModel.getJGC_LXR());
                            purchaseTwoModel.setJGC_LXDH(cooperationProcessingFactoryModel.getJGC_LXDH());
                            purchaseTwoModel.setJGC_RCN(cooperationProcessingFactoryModel.getJGC_RCN());
                            purchaseTwoModel.setJGC_HGL(cooperationProcessingFactoryModel.getJGC_HGL());
                            mPurchaseTwoAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    /**
     * Builds the factory row list and three attachment grids. The three grid blocks differ only in
     * their list, their adapter and the uploadFileType value they set (1, 2 or 3).
     */
    private void setRecycle() {
        mRecyclerViewAddTwo.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseTwoAdapter = new PurchaseTwoAdapter(this);
        mPurchaseTwoAdapter.setOnDeleteClickListener(new PurchaseTwoAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                PurchaseTwoModel purchaseTwoModel = mPurchaseTwoAdapter.getItems().get(position);
                // Rows without a server id exist only in the adapter and are removed locally.
                // Saved rows are deleted on the server and then dropped from the list.
                if (TextUtils.isEmpty(purchaseTwoModel.getNYYWXT_PT_JGC_ID())){
                    mPurchaseTwoAdapter.remove(position);
                }else {
                    doRemove(purchaseTwoModel.getNYYWXT_PT_JGC_ID(),"NYYWXT_PT_JGC",2);
                }
            }

            @Override
            public void onSelectData(int position) {
                // Sends the row position so the 2005 result in onInit knows which row to fill.
                Intent mIntent = new Intent(PackageSalesAuditOneActivity.this, ChooseCooperationProcessingFactoryActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putInt("position",position);
                mIntent.putExtras(mBundle);
                registerForActivityResult.launch(mIntent);
            }
        });
        mRecyclerViewAddTwo.setAdapter(mPurchaseTwoAdapter);

        //一:附件上传,最多9张
        mUploadDataAdapterOne = new UploadDataAdapter(this);
        // Three-column grid; the files come from the list and each cell is drawn by the adapter.
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapterOne);
        mUploadDataAdapterOne.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // The adapter position is one more than the list index. For example, position 1
                // removes fileListOne index 0. The whole list is then handed back to the adapter.
                fileListOne.remove(position-1);
                mUploadDataAdapterOne.replaceData(fileListOne);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel item = mUploadDataAdapterOne.getItem(position);
                // Records which of the three sections asked for a file. uploadFile reads it when
                // the upload starts, so that section receives the result.
                uploadFileType = 1;
                if (TextUtils.isEmpty(item.getPath())){//说明是添加
                    // An empty path marks the add cell. A limit of 9 is passed to the dialog. A
                    // camera photo is uploaded at once, and the other choice opens the system
                    // picker.
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(PackageSalesAuditOneActivity.this, null)
                            .builder().setSelectLimit(9)
                            .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                                @Override
                                public void onPhoto(File photo, Uri photoUri, Bitmap bitmap) {
                                    // A camera photo arrives as a File and is uploaded directly,
                                    // without the launcher.
                                    uploadFile(photo);
                                }

                                @Override
                                public void onPhoto(ArrayList<ImageItem> photos) {
                                    // Opens the system content picker for any file type through
                                    // the shared launcher. The result arrives in the RESULT_OK
                                    // branch in onInit.
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    intent.setType("*/*");
                                    registerForActivityResult.launch(intent);
                                }
                            });
                    mSelectManyPhotoDialog.show();
                }else {//点击查看详情
                    // The path holds the server file key, either loaded from the record or set by
                    // uploadFile. Image names open full size in BigPhotoActivity, and other files
                    // open through FileOpenUtil.
                    if (CommonUtil.isImageFile(item.getName())){
                        Bundle bundle = new Bundle();
                        bundle.putString("image",item.getPath());
                        startActivity(BigPhotoActivity.class,bundle);
                    }else {
                        FileOpenUtil.openFile(PackageSalesAuditOneActivity.this,item.getPath(),2);
                    }
                }
            }
        });

        //二:附件上传,最多9张
        mUploadDataAdapterTwo = new UploadDataAdapter(this);
        mRecyclerViewTwo.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewTwo.setAdapter(mUploadDataAdapterTwo);
        mUploadDataAdapterTwo.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // Uses the same position-minus-one mapping as section one, here applied to
                // fileListTwo.
                fileListTwo.remove(position-1);
                mUploadDataAdapterTwo.replaceData(fileListTwo);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel item = mUploadDataAdapterTwo.getItem(position);
                // Section two; an upload started from here ends up in fileListTwo.
                uploadFileType = 2;
                if (TextUtils.isEmpty(item.getPath())){//说明是添加
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(PackageSalesAuditOneActivity.this, null)
                            .builder().setSelectLimit(9)
                            .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                                @Override
                                public void onPhoto(File photo, Uri photoUri, Bitmap bitmap) {
                                    uploadFile(photo);
                                }

                                @Override
                                public void onPhoto(ArrayList<ImageItem> photos) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    intent.setType("*/*");
                                    registerForActivityResult.launch(intent);
                                }
                            });
                    mSelectManyPhotoDialog.show();
                }else {//点击查看详情
                    if (CommonUtil.isImageFile(item.getName())){
                        Bundle bundle = new Bundle();
                        bundle.putString("image",item.getPath());
                        startActivity(BigPhotoActivity.class,bundle);
                    }else {
                        FileOpenUtil.openFile(PackageSalesAuditOneActivity.this,item.getPath(),2);
                    }
                }
            }
        });

        //三:附件上传,最多9张
        mUploadDataAdapterThree = new UploadDataAdapter(this);
        mRecyclerViewThree.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewThree.setAdapter(mUploadDataAdapterThree);
        mUploadDataAdapterThree.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // Uses the same position-minus-one mapping, here applied to fileListThree.
                fileListThree.remove(position-1);
                mUploadDataAdapterThree.replaceData(fileListThree);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel item = mUploadDataAdapterThree.getItem(position);
                // Section three; an upload started from here ends up in fileListThree.
                uploadFileType = 3;
                if (TextUtils.isEmpty(item.getPath())){//说明是添加
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(PackageSalesAuditOneActivity.this, null)
                            .builder().setSelectLimit(9)
                            .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                                @Override
                                public void onPhoto(File photo, Uri photoUri, Bitmap bitmap) {
                                    uploadFile(photo);
                                }

                                @Override
                                public void onPhoto(ArrayList<ImageItem> photos) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    intent.setType("*/*");
                                    registerForActivityResult.launch(intent);
                                }
                            });
                    mSelectManyPhotoDialog.show();
                }else {//点击查看详情
                    if (CommonUtil.isImageFile(item.getName())){
                        Bundle bundle = new Bundle();
                        bundle.putString("image",item.getPath());
                        startActivity(BigPhotoActivity.class,bundle);
                    }else {
                        FileOpenUtil.openFile(PackageSalesAuditOneActivity.this,item.getPath(),2);
                    }
                }
            }
        });

    }

    /**
     * Fetches the record by table and id. It is called from onInit and again after return,
     * withdraw or reject. Each call restarts loadWfInfo and loadOtherTwo.
     */
    private void getDetail() {
        Map<String,Object> map=new HashMap<>();
        map.put("tableCode","NYYWXT_TCXS");
        map.put("pkValue",mTakeoverId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        // The response is an untyped Object, so it is converted to JSON and back
                        // to get a typed model. Its second conversion, into a Map, becomes the
                        // body for later saves.
                        mPackageSalesModel = gson.fromJson(gson.toJson(response), PackageSalesModel.class);
                        //加载审核信息
                        loadWfInfo();
                        mRequestMap = gson.fromJson(gson.toJson(response), Map.class);
                        loadOtherTwo();
              // When a field is empty, its list keeps what it held before: empty on first load, or
              // the earlier contents on a reload.
              if (!TextUtils.isEmpty(mPackageSalesModel.getTCXS_ZJD())){
                  fileListOne = gson.fromJson(mPackageSalesModel.getTCXS_ZJD(),new TypeToken<ArrayList<HarvestFileModel>>(){}.getType());
                            mUploadDataAdapterOne.replaceData(fileListOne);
              }
                        if (!TextUtils.isEmpty(mPackageSalesModel.getTCXS_JGCHZXY())){
                            fileListTwo = gson.fromJson(mPackageSalesModel.getTCXS_JGCHZXY(),new TypeToken<ArrayList<HarvestFileModel>>(){}.getType());
                            mUploadDataAdapterTwo.replaceData(fileListTwo);
                        }
                        if (!TextUtils.isEmpty(mPackageSalesModel.getTCXS_YSHZXY())){
                            fileListThree = gson.fromJson(mPackageSalesModel.getTCXS_YSHZXY(),new TypeToken<ArrayList<HarvestFileModel>>(){}.getType());
                            mUploadDataAdapterThree.replaceData(fileListThree);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads the factory rows linked to this record. It is called on each detail load.
     */
    private void loadOtherTwo() {
        Map<String,Object> map = new HashMap<>();
        map.put("tableCode","NYYWXT_PT_JGC");
        map.put("funcCode","NYYWXT_PT_JGC");
        map.put("page",1);
        map.put("start",0);
        map.put("limit",-1);
        // The asset file is a query template. String.format fills its placeholders with the field
        // name JGC_WJ and the record id, in that order.
        String fc = CommonUtil.parseJsonData(this, "agricultural_material.json");
        fc=String.format(Locale.getDefault(), fc,"JGC_WJ",mTakeoverId);
        map.put("j_query",fc);
        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        List<PurchaseTwoModel> purchaseTwoModelList = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<PurchaseTwoModel>>() {
                        }.getType());
                        // Rows from the server carry NYYWXT_PT_JGC_ID. Deleting one therefore goes
                        // through doRemove, and saving sends it as doUpdate.
                        mPurchaseTwoAdapter.addAll(purchaseTwoModelList, true);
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
        mRecyclerViewAddTwo = findViewById(R.id.recycler_view_add_two);
        mTvAddTwo = findViewById(R.id.tv_add_two);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mRecyclerViewThree = findViewById(R.id.recycler_view_three);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        mTvAddTwo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            this.finish();
        } else if (viewId == R.id.txt_right) {
            // Passes the same extras, including takeover_id, so the detail screen opens the same
            // record.
            startActivity(PackageSalesDetailActivity.class,getIntent().getExtras());
        }else if (viewId == R.id.tv_add_two) {
            // Adds a blank row with no server id. Delete removes it locally, and the next save
            // sends it as doSave.
            mPurchaseTwoAdapter.add(new PurchaseTwoModel());
        }
    }

    /**
     * Set by loadWfInfo. The return, withdraw and reject paths and reviewProcessDialog read the
     * task id and task names from it. Buttons only appear after a successful load, so it is set by
     * the time any of them is tapped.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * 加载审核按钮
     */
    private void loadWfInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TCXS");
        map.put("pkValue", mTakeoverId);
        ApiService.createUserService().loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(response), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            List<String> btns= auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(btns)) {
                                // Puts a save button first. For example,
                                // ["wfSubmitBtn","wfPromptBtn"] from the server becomes three
                                // buttons with save leading.
                                btns.add(0,"保存");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(PackageSalesAuditOneActivity.this,btns);
                                // The column count equals the button count, so all buttons sit in
                                // one row.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                // If the workflow returns no buttons, none are shown, not even
                                // save.
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(PackageSalesAuditOneActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * Maps each button's text to an action. Text that matches no case does nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);
            if (object instanceof String) {
                switch ((String) object) {
                    case "wfSubmitBtn"://送审
                        getCreateData(2);
                        break;
                    case "wfReturnBtn"://退回
                        // The first argument becomes submitType, the second the dialog title, and
                        // the third is passed to setReturnData with the current task name.
                        returnOrRetrieveDialog("to_rollback","退回","不同意");
                        break;
                    case "wfBackBtn"://取回
                        returnOrRetrieveDialog("to_withdraw","取回","同意");
                        break;
                    case "wfRejectBtn"://驳回
                        returnOrRetrieveDialog("to_reject","驳回","不同意");
                        break;
                    case "wfPromptBtn"://催办
                        urge();
                        break;
                    case "保存"://保存
                        getCreateData(1);
                        break;
                }
            }
        }
    };
    /**
     * type 1 is save and type 2 is submit. Both send the same update first and only differ in what
     * happens after it succeeds.
     */
    private void getCreateData(int type) {
        mRequestMap.put("funcCode", "NYYWXT_TCXS");
        mRequestMap.put("tableCode", "NYYWXT_TCXS");
        // A fixed JSON string sent unchanged with every update; it is not built from record data.
        mRequestMap.put("codeGenFieldInfo",  "[{\"code\":\"TCXS_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYTCXS\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"oWPyolTSGnG36RHvaFc\",\"funcCode\":\"NYYWXT_TCXS\",\"funcName\":\"\\u5957\\u9910\\u9500\\u552e\",\"tableCode\":\"NYYWXT_TCXS\"}]");
        // The serialized lists overwrite the record's own values for these three fields.
        mRequestMap.put("TCXS_ZJD", new Gson().toJson(fileListOne));
        mRequestMap.put("TCXS_JGCHZXY", new Gson().toJson(fileListTwo));
        mRequestMap.put("TCXS_YSHZXY", new Gson().toJson(fileListThree));

        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        if (resultModel.success) {
                            // The workflow ids used in the next steps come from this response
                            // rather than from mPackageSalesModel.
                            PackageSalesModel detailModel = gson.fromJson(gson.toJson(resultModel.obj), PackageSalesModel.class);
                            // The "approval" event is posted before the rows are saved, so
                            // listeners hear about the update even if saving the rows fails
                            // afterwards.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            // If there are rows, doInsertUpdateTwoList carries the flow on. If
                            // there are none, save finishes here and submit goes straight to
                            // getTaskNext.
                            if (mPurchaseTwoAdapter.getItemCount()>0){
                                doInsertUpdateTwoList(detailModel,type);
                            }else {
                                if (type==1){
                                    finish();
                                }else {
                                    getTaskNext(detailModel);
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(resultModel.message))
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    private void getTaskNext(PackageSalesModel detailModel) {
        // Asks for the next step in the flow named by workflowNum_29, starting from the saved
        // record's current task.
        RequestUtil.getInstance().getProcessNextOne(PackageSalesAuditOneActivity.this, WorkflowNum.workflowNum_29.getKey(),detailModel.getSY_CURRENTTASK(),"","",new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String isSuccess, String targetTaskName, String nextTaskName, String buttonName, String candidateUserID) {
                // The target task name from the callback becomes targerTaskName in the handler
                // lookup.
                loadTaskAssgine(detailModel,targetTaskName);
            }
        });
    }
    private void urge() {
        UrgeUserDialog urgeUserDialog = new UrgeUserDialog(PackageSalesAuditOneActivity.this);
        // The names of the pending approvers are shown in the dialog. Confirming sends both their
        // names and their ids.
        urgeUserDialog.builder().setPeopleTxt(mPackageSalesModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String infoName, String promptInfo) {
                        Map<String,Object> map = new HashMap<>();
                        map.put("pdid",mPackageSalesModel.getSY_PDID());
                        map.put("piid",mPackageSalesModel.getSY_PIID());
                        // The reminder channels are fixed; only the message text comes from the
                        // dialog.
                        map.put("promptType","DWR,EMAIL");
                        map.put("promptContext",promptInfo);
                        map.put("userNames",mPackageSalesModel.getSY_PREAPPROVUSERNAMES());
                        map.put("userIds",mPackageSalesModel.getSY_PREAPPROVUSERS());
                        doPrompt(map);
                    }
                }).show();
    }

    /**
     * On success, a toast shows the server's obj text. A failed response shows nothing here.
     */
    private void doPrompt(Map<String,Object> map) {
        ApiService.createUserService().doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(PackageSalesAuditOneActivity.this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        if (resultModel.success){
                            ToastUtils.showShortToast(PackageSalesAuditOneActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    private void returnOrRetrieveDialog(String value,String tip,String content) {
        Map<String, Object> map = new HashMap<>();
        // Sent empty; return, withdraw and reject name no target task.
        map.put("targerTaskName", "");
        map.put("pdid", mPackageSalesModel.getSY_PDID());
        map.put("piid", mPackageSalesModel.getSY_PIID());
        map.put("beanId", mPackageSalesModel.getNYYWXT_TCXS_ID());
        ReviewProcessDialog returnPlanDialog = new ReviewProcessDialog(PackageSalesAuditOneActivity.this);
        returnPlanDialog.builder().setConfig(tip).setReturnData(auditInfoModel.getObj().getTaskName(), content).setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> stringObjectMap, String remark, String id) {
                // These fields are added only when the user confirms. type 2 makes completeTask
                // reload the record instead of closing the screen.
                map.put("taskId", auditInfoModel.getObj().getTaskId());
                map.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                map.put("submitComments", id);
                map.put("submitType", value);
                completeTask(map, 2);
            }
        }).show();
    }
    /**
     * Builds the base workflow map and asks for candidate handlers. The same map then passes
     * through reviewProcessDialog into completeTask.
     */
    private void loadTaskAssgine(PackageSalesModel detailModel,String targetTaskName) {
        Map<String, Object> map = new HashMap<>();
        // This task id from the saved record is replaced in reviewProcessDialog by the one from
        // loadWfInfo before the submit is sent.
        map.put("taskId", detailModel.getSY_CURRENTTASK());
        map.put("pdid", detailModel.getSY_PDID());
        map.put("piid", detailModel.getSY_PIID());
        map.put("beanId", detailModel.getNYYWXT_TCXS_ID());
        map.put("targerTaskName", targetTaskName);
        ApiService.createUserService().loadTaskAssgine(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        // The response is expected to be a list of candidate handlers. If it
                        // cannot be read as a list, it is read as a ResultModel and its message is
                        // shown instead of the dialog.
                        try {
                            Gson gson = new Gson();
                            List<ReviewProcessModel> reviewProcessModels = gson.fromJson(gson.toJson(response), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(reviewProcessModels, map);
                        } catch (Exception e) {
                            Gson gson = new Gson();
                            ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                            ToastUtils.showShortToast(PackageSalesAuditOneActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModels, Map<String, Object> map) {
        //经办人
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModels)) {
            // Only the first candidate is used. An empty or null list passes null to the dialog.
            reviewProcessModel = reviewProcessModels.get(0);
        }
        ReviewProcessDialog reviewProcessDialog = new ReviewProcessDialog(PackageSalesAuditOneActivity.this);
        reviewProcessDialog.builder().setConfig("审核").setReviewProcessData(reviewProcessModel, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> stringObjectMap, String remark, String id) {
                map.put("taskId", auditInfoModel.getObj().getTaskId());
                map.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                map.put("submitComments", id);
                // putAll runs after submitComments, so the dialog's values can replace it.
                // submitType is set last, so it is always "to_submit".
                map.putAll(stringObjectMap);
                map.put("submitType", "to_submit");
                completeTask(map, 1);
            }
        }).show();
    }

    /**
     * Sends the workflow action. type 1 is the submit from reviewProcessDialog and closes the
     * screen; type 2 is return, withdraw or reject and reloads the record.
     */
    private void completeTask(Map<String, Object> map, int type) {
        ApiService.createUserService().completeTask(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(PackageSalesAuditOneActivity.this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        // The server message is shown for every response; a success adds a second
                        // toast.
                        ToastUtils.showShortToast(PackageSalesAuditOneActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(PackageSalesAuditOneActivity.this,type==1?"审核成功":"操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (type == 1) {
                                finish();
                            } else {
                                // Reloading fetches the buttons and rows again, so the screen
                                // shows the record's new workflow state.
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

    private void uploadFile(File mFile) {
        // Copied into a final local because the response comes later, and another section may have
        // changed uploadFileType by then. For example, start in section 1 and then tap section 2:
        // the file still goes to fileListOne.
        final int fileType = uploadFileType;
        dialog.show();
        // No extra form fields are sent; the only part is the file.
        HashMap<String, RequestBody> map = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型
        //构造上传请求体
        RequestBody requestBody = RequestBody.create(mFile, MediaType.parse("text/plain"));
        // One file per request, sent under the form field "files" with the file's own name.
        builder.addFormDataPart("files", mFile.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(map, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(PackageSalesAuditOneActivity.this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        dialog.dismiss();
                        if (resultModel.success) {
                            List<UploadPicModel> priceDeclareUploadPicModelList = new Gson().fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only the first entry is used, to match the single file sent.
                            UploadPicModel uploadPicModel = priceDeclareUploadPicModelList.get(0);
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(uploadPicModel.getFileKey());
                            // The file key fills both id and path. A non-empty path makes the grid
                            // treat the cell as a file rather than the add cell.
                            harvestFileModel.setPath(uploadPicModel.getFileKey());
                            harvestFileModel.setName(uploadPicModel.getRelName());
                            // A value outside 1 to 3 adds the uploaded file to no list.
                            switch (fileType){
                                case 1:
                                    fileListOne.add(harvestFileModel);
                                    mUploadDataAdapterOne.replaceData(fileListOne);
                                    break;
                                case 2:
                                    fileListTwo.add(harvestFileModel);
                                    mUploadDataAdapterTwo.replaceData(fileListTwo);
                                    break;
                                case 3:
                                    fileListThree.add(harvestFileModel);
                                    mUploadDataAdapterThree.replaceData(fileListThree);
                                    break;
                            }
                        } else {
                            ToastUtils.showShortToast(PackageSalesAuditOneActivity.this, "图片上传失败");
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
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the given ids from tableCode on the server and drops that factory row on success.
     */
    private void doRemove(String ids, String tableCode, int type) {
        Map<String,Object> map = new HashMap<>();
        map.put("ids",ids);
        map.put("tableCode",tableCode);
        ApiService.createUserService().doRemove(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        if (resultModel.success) {
                            List<PurchaseTwoModel> items = mPurchaseTwoAdapter.getItems();
                            // Searches by id instead of reusing the tapped position, because the
                            // list can change while the request runs. Only the first match is
                            // removed.
                            for (int i = 0; i < items.size(); i++) {
                                if (ids.equals(items.get(i).getNYYWXT_PT_JGC_ID())) {
                                    mPurchaseTwoAdapter.remove(i);
                                    break;
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(resultModel.message))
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
     * Saves all factory rows against the record id from the update response, then finishes a save
     * or goes on with a submit.
     */
    private void doInsertUpdateTwoList(PackageSalesModel detailModel, int type) {
        Map<String, Object> map = getTwoRequestMap(detailModel.getNYYWXT_TCXS_ID());
        // The map is null only when the adapter has no rows; getCreateData calls this only when it
        // has some.
        if (map != null) {
            ApiService.createUserService().doInsertUpdateList(map)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object response) {
                            Gson gson = new Gson();
                            ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                            if (resultModel.success) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                                if (type==1){
                                    // Posts "create_takeover" in addition to the "approval" event
                                    // already sent by getCreateData.
                                    EventBus.getDefault().post(new MessageEvent("create_takeover"));
                                    finish();
                                }else {
                                    // Reloads the rows so newly saved ones get their server ids.
                                    // Both calls start together; getTaskNext does not wait for the
                                    // reload.
                                    loadOtherTwo();
                                    getTaskNext(detailModel);
                                }
                            } else {
                                if (!TextUtils.isEmpty(resultModel.message))
                                    ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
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
     * Turns every adapter row into one map of the batch. Rows with an id become doUpdate and rows
     * without one become doSave.
     */
    private Map<String, Object> getTwoRequestMap(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_PT_JGC");
        List<PurchaseTwoModel> purchaseTwoModelList = mPurchaseTwoAdapter.getItems();
        List<Map<String, Object>> mapList = new ArrayList<>();
        if (!CommonUtil.isEmpty(purchaseTwoModelList)) {
            for (int i = 0; i < purchaseTwoModelList.size(); i++) {
                PurchaseTwoModel purchaseTwoModel = purchaseTwoModelList.get(i);
                Map<String, Object> map2 = new HashMap<>();
                // The user map goes in first, so the row fields put after it replace any keys with
                // the same name.
                map2.putAll(LoginUtils.getInstance().getUserMap());
                // JGC_WJ ties the row to the record; loadOtherTwo filters rows on the same field.
                map2.put("JGC_WJ",id);
                map2.put("JGC_GCMC", CommonUtil.getExmString(purchaseTwoModel.getJGC_GCMC()));
                map2.put("JGC_DZ", CommonUtil.getExmString(purchaseTwoModel.getJGC_DZ()));
                map2.put("JGC_LXR", CommonUtil.getExmString(purchaseTwoModel.getJGC_LXR()));
                map2.put("JGC_LXDH", CommonUtil.getExmString(purchaseTwoModel.getJGC_LXDH()));
                map2.put("JGC_RCN", CommonUtil.getExmString(purchaseTwoModel.getJGC_RCN()));
                map2.put("JGC_HGL", CommonUtil.getExmString(purchaseTwoModel.getJGC_HGL()));
                if (!TextUtils.isEmpty(purchaseTwoModel.getNYYWXT_PT_JGC_ID())){
                    map2.put("__action__", "doUpdate");
                    map2.put("NYYWXT_PT_JGC_ID",purchaseTwoModel.getNYYWXT_PT_JGC_ID());
                }else {
                    // A 1-based order, set only on new rows. For example, a new row at index 2
                    // gets SY_ORDERINDEX 3.
                    map2.put("SY_ORDERINDEX", i + 1);
                    map2.put("__action__", "doSave");
                }
                mapList.add(map2);
            }
            // The whole batch goes as one JSON string under strData, in a single request.
            map.put("strData", new Gson().toJson(mapList));
            return map;
        } else {
            return null;
        }
    }





}
