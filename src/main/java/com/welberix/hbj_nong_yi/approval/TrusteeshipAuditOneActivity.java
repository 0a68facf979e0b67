/*
 * Loads one trusteeship record by the takeover id from the launching intent, shows its four
 * attachment lists in three-column grids and its processing-factory rows in a vertical list, and
 * builds workflow buttons from the server's workflow info. getDetail fills mTrusteeshipModel and
 * the raw mRequestMap, then starts loadWfInfo (buttons and auditInfoModel) and loadOtherTwo
 * (factory rows). Saving or submitting runs a chain of requests: getCreateData posts the record,
 * doInsertUpdateTwoList posts the factory rows, and a submit then goes on through getTaskNext,
 * loadTaskAssgine and reviewProcessDialog to completeTask. Withdraw, reject and rollback go
 * straight to completeTask, and prompting goes to doPrompt. Uploads share the uploadFileType
 * field, which a grid tap sets and uploadFile reads, so the tap must come before the upload
 * starts.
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
import com.welberix.hbj_nong_yi.bean.PurchaseTwoModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.TrusteeshipModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.takeover.ChooseCooperationProcessingFactoryActivity;
import com.welberix.hbj_nong_yi.takeover.TrusteeshipDetailActivity;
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
 * 托管粮食-子公司经理审核
 */
public class TrusteeshipAuditOneActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private RecyclerView mRecyclerViewOne;
    private RecyclerView mRecyclerViewTwo;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    /**
     * Untyped copy of the whole record as getDetail last received it; getCreateData adds keys to
     * this same map and posts all of it, so every server field goes back unchanged unless
     * overwritten there. It stays empty until getDetail succeeds.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Typed copy of the record from getDetail; the workflow ids (SY_PDID, SY_PIID, SY_CURRENTTASK)
     * and the prompt user lists are read from it.
     */
    private TrusteeshipModel mTrusteeshipModel;
    /**
     * Primary key of the record, taken from the "takeover_id" extra; used as pkValue and as the
     * JGC_WJ filter for the factory rows.
     */
    private String mTakeoverId;
    /**
     * Workflow info from loadWfInfo; the task id and task names sent by completeTask come from it.
     */
    private AuditInfoModel auditInfoModel;
    private UploadDataAdapter mUploadDataAdapterOne;
    private UploadDataAdapter mUploadDataAdapterTwo;
    private UploadDataAdapter mUploadDataAdapterThree;
    private UploadDataAdapter mUploadDataAdapterFour;
    /**
     * The four lists back the four upload grids one-to-one; each adapter is given its list again
     * after every change, and getCreateData serializes all four into the record.
     */
    private List<HarvestFileModel> fileListOne = new ArrayList<>();
    private List<HarvestFileModel> fileListTwo = new ArrayList<>();
    private List<HarvestFileModel> fileListThree = new ArrayList<>();
    private List<HarvestFileModel> fileListFour = new ArrayList<>();
    /**
     * Grid number (1 to 4) of the last tapped upload tile; uploadFile copies it when an upload
     * starts to pick the list that receives the result.
     */
    private int uploadFileType = 0;
    /**
     * Progress dialog shown only around uploadFile; it is dismissed on both the success and the
     * error path.
     */
    private LoadDialog dialog;
    /**
     * Null until the first tap on an empty upload tile; onActivityResult forwards to it.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * One launcher serves both the system file picker (RESULT_OK branch) and the factory chooser
     * (result code 2005 branch), so the handler tells them apart by result code.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    private RecyclerView mRecyclerViewAddTwo;
    private TextView mTvAddTwo;
    /**
     * Holds the editable factory rows; rows without NYYWXT_PT_JGC_ID exist only on the device
     * until doInsertUpdateTwoList saves them.
     */
    private PurchaseTwoAdapter mPurchaseTwoAdapter;
    private RecyclerView mRecyclerViewThree;
    private RecyclerView mRecyclerViewFour;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_trusteeship_audit_one;
    }

    /**
     * Sets up views, adapters and the result launcher, and starts loading the record; initView
     * must run first because every later step touches the views it finds.
     */
    @Override
    protected void onInit() {
        initView();
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...").create();
        mTvHeading.setText("子公司经理审核");
        // Without extras mTakeoverId stays null and the detail and row requests are sent with a
        // null key.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTakeoverId = bundle.getString("takeover_id");
        }

        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        // Adapters are attached before getDetail so its response has adapters to fill.
        setRecycle();
        getDetail();

        // The launcher is assigned here, before any tap can call launch on it.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A picked file is resolved to a filesystem path and uploaded; the target grid is
            // whatever uploadFileType was set to by the tap that opened the picker.
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data == null) return;
                Uri uri = data.getData();
                String path = UriUtil.getPath(TrusteeshipAuditOneActivity.this, uri);
                if (!TextUtils.isEmpty(path)) {
                    uploadFile(new File(path));
                } else {
                    ToastUtils.showShortToast(TrusteeshipAuditOneActivity.this, "文件路径获取失败");
                }

            } else if (result.getResultCode() == 2005) {
                // 选择合作加工厂后回填到对应行
                Bundle extras = result.getData().getExtras();
                if (extras != null) {
                    // The row index sent to the chooser in onSelectData comes back here, so the
                    // factory data lands on the row that was tapped.
                    int position = extras.getInt("position");
                    // Only the six JGC_* fields are copied onto the existing row object, so its
                    // NYYWXT_PT_JGC_ID is kept and a saved row is later sent as an update, not a
                    // new row.
                    PurchaseTwoModel purchaseTwoModel = mPurchaseTwoAdapter.getItems().get(position);
                    CooperationProcessingFactoryModel cooperationProcessingFactoryModel = (CooperationProcessingFactoryModel) extras.getSerializable("chooseData");
                    purchaseTwoModel.setJGC_GCMC(cooperationProcessingFactoryModel.getJGC_JGCMC());
                    purchaseTwoModel.setJGC_DZ(cooperationProcessingFactoryModel.getJGC_DZ());
                    purchaseTwoModel.setJGC_LXR(cooperationProcessingFactoryModel.getJGC_LXR());
                    purchaseTwoModel.setJGC_LXDH(cooperationProcessingFactoryModel.getJGC_LXDH());
                    purchaseTwoModel.setJGC_RCN(cooperationProcessingFactoryModel.getJGC_RCN());
                    purchaseTwoModel.setJGC_HGL(cooperationProcessingFactoryModel.getJGC_HGL());
                    // Only the changed row is redrawn.
                    mPurchaseTwoAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Wires the factory-row list and the four upload grids; the four grids repeat one pattern and
     * differ only in their list, adapter and uploadFileType value.
     */
    private void setRecycle() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerViewAddTwo.setLayoutManager(mLayoutManager);
        mPurchaseTwoAdapter = new PurchaseTwoAdapter(this);
        // Delete and chooser callbacks both work by adapter position into
        // mPurchaseTwoAdapter.getItems().
        mPurchaseTwoAdapter.setOnDeleteClickListener(new PurchaseTwoAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                PurchaseTwoModel dataBean = mPurchaseTwoAdapter.getItems().get(position);
                // A row with no server id only exists locally and is dropped from the adapter; a
                // saved row is deleted on the server and then dropped from the list.
                if (TextUtils.isEmpty(dataBean.getNYYWXT_PT_JGC_ID())) {
                    mPurchaseTwoAdapter.remove(position);
                } else {
                    // The type argument 2 is passed through to doRemove; the row leaves the list
                    // only after the server reports success.
                    doRemove(dataBean.getNYYWXT_PT_JGC_ID(), "NYYWXT_PT_JGC", 2);
                }
            }

            @Override
            public void onSelectData(int position) {

                Intent intent = new Intent(TrusteeshipAuditOneActivity.this, ChooseCooperationProcessingFactoryActivity.class);
                Bundle bundle = new Bundle();
                // The position travels in the intent extras and is read back in the 2005 result
                // branch.
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
            }
        });
        mRecyclerViewAddTwo.setAdapter(mPurchaseTwoAdapter);


        mUploadDataAdapterOne = new UploadDataAdapter(this);
        // Three tiles per row.
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapterOne);
        mUploadDataAdapterOne.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // Adapter position p maps to list index p - 1, so tapping delete on position 1
                // removes fileListOne.get(0); the adapter is then given the shortened list.
                fileListOne.remove(position - 1);
                mUploadDataAdapterOne.replaceData(fileListOne);
            }

            @Override
            public void onClick(int position) {
                // A tile with an empty path starts a new upload; a tile with a path is an uploaded
                // file and is opened instead.
                HarvestFileModel harvestFileModel = mUploadDataAdapterOne.getItem(position);
                // Set before the picker opens, because the upload finishes later and uploadFile
                // reads this value to choose the grid.
                uploadFileType = 1;
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {
                    // A new dialog replaces any earlier one each time, so onActivityResult always
                    // forwards to the latest.
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(TrusteeshipAuditOneActivity.this, null).
                            builder().setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                        @Override
                        public void onPhoto(File takeFile, Uri takeUri, Bitmap bitmap) {
                            // A camera shot is uploaded directly as a file, without going through
                            // the launcher.
                            uploadFile(takeFile);
                        }

                        @Override
                        public void onPhoto(ArrayList<ImageItem> imageItems) {
                            // The chosen image items are not read; instead the system content
                            // picker opens for any MIME type, and its result returns through the
                            // launcher's RESULT_OK branch to uploadFile.
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("*/*");
                            registerForActivityResult.launch(intent);
                        }
                    });
                    mSelectManyPhotoDialog.show();
                } else {
                    // The decision uses the file name's extension, not the stored path: images
                    // open full-screen with the path in the "image" extra, and other files go to
                    // FileOpenUtil.
                    if (CommonUtil.isImageFile(harvestFileModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", harvestFileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(TrusteeshipAuditOneActivity.this, harvestFileModel.getPath(), 2);
                    }
                }
            }
        });

        // Second grid, same flow as the first with uploadFileType 2 and fileListTwo.
        mUploadDataAdapterTwo = new UploadDataAdapter(this);
        mRecyclerViewTwo.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewTwo.setAdapter(mUploadDataAdapterTwo);
        mUploadDataAdapterTwo.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                fileListTwo.remove(position - 1);
                mUploadDataAdapterTwo.replaceData(fileListTwo);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel harvestFileModel = mUploadDataAdapterTwo.getItem(position);
                uploadFileType = 2;
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(TrusteeshipAuditOneActivity.this, null).
                            builder().setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                        @Override
                        public void onPhoto(File takeFile, Uri takeUri, Bitmap bitmap) {
                            uploadFile(takeFile);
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

                    if (CommonUtil.isImageFile(harvestFileModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", harvestFileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(TrusteeshipAuditOneActivity.this, harvestFileModel.getPath(), 2);
                    }
                }
            }
        });

        // Third grid, same flow with uploadFileType 3 and fileListThree.
        mUploadDataAdapterThree = new UploadDataAdapter(this);
        mRecyclerViewThree.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewThree.setAdapter(mUploadDataAdapterThree);
        mUploadDataAdapterThree.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                fileListThree.remove(position - 1);
                mUploadDataAdapterThree.replaceData(fileListThree);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel harvestFileModel = mUploadDataAdapterThree.getItem(position);
                uploadFileType = 3;
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(TrusteeshipAuditOneActivity.this, null).
                            builder().setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                        @Override
                        public void onPhoto(File takeFile, Uri takeUri, Bitmap bitmap) {
                            uploadFile(takeFile);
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

                    if (CommonUtil.isImageFile(harvestFileModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", harvestFileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(TrusteeshipAuditOneActivity.this, harvestFileModel.getPath(), 2);
                    }
                }
            }
        });

        // Fourth grid, same flow with uploadFileType 4 and fileListFour.
        mUploadDataAdapterFour = new UploadDataAdapter(this);
        mRecyclerViewFour.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewFour.setAdapter(mUploadDataAdapterFour);
        mUploadDataAdapterFour.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                fileListFour.remove(position - 1);
                mUploadDataAdapterFour.replaceData(fileListFour);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel harvestFileModel = mUploadDataAdapterFour.getItem(position);
                uploadFileType = 4;
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(TrusteeshipAuditOneActivity.this, null).
                            builder().setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                        @Override
                        public void onPhoto(File takeFile, Uri takeUri, Bitmap bitmap) {
                            uploadFile(takeFile);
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

                    if (CommonUtil.isImageFile(harvestFileModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", harvestFileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(TrusteeshipAuditOneActivity.this, harvestFileModel.getPath(), 2);
                    }
                }
            }
        });
    }

    /**
     * 获取详情
     */
    private void getDetail() {
        // Fetches the record from table NYYWXT_TGLSSG by primary key; completeTask also calls this
        // to refresh after a withdraw, reject or rollback.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_TGLSSG");
        requestMap.put("pkValue", mTakeoverId);
        ApiService.createUserService().getInfoById(requestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson mGson = new Gson();
                        // The untyped response is written back to JSON and parsed into the typed
                        // model; loadWfInfo is started right after, so the workflow buttons are
                        // rebuilt on every refresh.
                        mTrusteeshipModel = mGson.fromJson(mGson.toJson(response), TrusteeshipModel.class);
                        loadWfInfo();

                        // The same response is parsed again as a plain Map for posting back; with
                        // Gson's default handling, numbers in it become Double values.
                        mRequestMap = mGson.fromJson(mGson.toJson(response), Map.class);
                        // Factory rows are reloaded together with each detail load.
                        loadOtherTwo();

                        // Each attachment field holds a JSON array string of HarvestFileModel;
                        // when it is empty the grid keeps its previous list, so a refresh never
                        // clears files already shown.
                        if (!TextUtils.isEmpty(mTrusteeshipModel.getTGLSSG_JGCHZXY())) {
                            // The parse replaces the list object, and the delete and upload
                            // callbacks read the field, so they act on the new list afterwards.
                            fileListOne = mGson.fromJson(mTrusteeshipModel.getTGLSSG_JGCHZXY(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        }

                        if (!TextUtils.isEmpty(mTrusteeshipModel.getTGLSSG_YSHZXY())) {
                            fileListTwo = mGson.fromJson(mTrusteeshipModel.getTGLSSG_YSHZXY(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapterTwo.replaceData(fileListTwo);
                        }

                        if (!TextUtils.isEmpty(mTrusteeshipModel.getTGLSSG_ZJD())) {
                            fileListThree = mGson.fromJson(mTrusteeshipModel.getTGLSSG_ZJD(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapterThree.replaceData(fileListThree);
                        }

                        if (!TextUtils.isEmpty(mTrusteeshipModel.getTGLSSG_CGXYJGQR())) {
                            fileListFour = mGson.fromJson(mTrusteeshipModel.getTGLSSG_CGXYJGQR(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapterFour.replaceData(fileListFour);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads every NYYWXT_PT_JGC row whose JGC_WJ equals the takeover id and hands them to the row
     * adapter.
     */
    private void loadOtherTwo() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_PT_JGC");
        requestMap.put("funcCode", "NYYWXT_PT_JGC");

        requestMap.put("page", 1);
        requestMap.put("start", 0);
        // A limit of -1 together with page 1 and start 0 asks for all rows in one page.
        requestMap.put("limit", -1);
        String jsonData = CommonUtil.parseJsonData(this, "agricultural_material.json");
        // The asset template is filled by String.format in order: the field name JGC_WJ first,
        // then the takeover id.
        requestMap.put("j_query", String.format(Locale.getDefault(), jsonData, "JGC_WJ", mTakeoverId));
        ApiService.createUserService().loadData(requestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(response), ResultModel.class);
                        // The rows array inside the result is written back to JSON and parsed as
                        // PurchaseTwoModel items.
                        List<PurchaseTwoModel> list = new Gson().fromJson(gson.toJson(model.rows), new TypeToken<ArrayList<PurchaseTwoModel>>() {
                        }.getType());
                        // Rows are replaced or appended by the adapter.
                        mPurchaseTwoAdapter.addAll(list, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Looks up every view and attaches this activity as the click listener for back, the detail
     * link and the add-row button.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mTxtRight.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);
        mRecyclerViewAddTwo = findViewById(R.id.recycler_view_add_two);
        mTvAddTwo = findViewById(R.id.tv_add_two);
        mTvAddTwo.setOnClickListener(this);
        mRecyclerViewThree = findViewById(R.id.recycler_view_three);
        mRecyclerViewFour = findViewById(R.id.recycler_view_four);
    }

    /**
     * Back closes the screen, the right text opens the read-only detail with the same extras, so
     * it gets the same takeover id, and the add button appends a blank row.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            startActivity(TrusteeshipDetailActivity.class, getIntent().getExtras());
        } else if (id == R.id.tv_add_two) {
            // A blank row has no server id, so it is saved with doSave and can be deleted without
            // a request.
            mPurchaseTwoAdapter.add(new PurchaseTwoModel());
        }
    }

    /**
     * Button items are plain strings: "保存" is added on the device by loadWfInfo, and the others
     * are button codes from the workflow info.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            Object itemAtPosition = parent.getItemAtPosition(position);
            // Items that are not strings are ignored, and so are unknown codes in the default
            // branch.
            if (itemAtPosition instanceof String) {
                String action = (String) itemAtPosition;
                switch (action) {
                    //提交
                    case "wfSubmitBtn":
                        // Submit and save share getCreateData; the argument (2 or 1) decides what
                        // happens after the record and rows are stored.
                        getCreateData(WORK_FLOW_SUBMIT);
                        break;
                    //保存
                    case "保存":
                        getCreateData(1);
                        break;
                    //取回
                    case "wfBackBtn":
                        // The three return-type actions differ only in the submitType code and the
                        // two labels shown in the dialog.
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    //驳回
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    //退回
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    //督办
                    case "wfPromptBtn":
                        // Prompting needs no form data and goes straight to the user dialog.
                        urge();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 审核工作流信息
     */
    private void loadWfInfo() {
        // Asks for the workflow state of this record; the buttons built here are the only way to
        // reach the save, submit and return actions.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_TGLSSG");
        requestMap.put("pkValue", mTakeoverId);
        ApiService.createUserService().loadWfInfo(requestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson mGson = new Gson();
                        auditInfoModel = mGson.fromJson(mGson.toJson(response), AuditInfoModel.class);
                        // On failure auditInfoModel is still stored, but no click listener is
                        // attached, so the actions that read its task data cannot be reached.
                        if (auditInfoModel.isSuccess()) {
                            List<String> btnList = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(btnList)) {
                                // The local save button is put first, and only when the server
                                // sends at least one button; e.g. ["wfSubmitBtn","wfRejectBtn"]
                                // becomes three items shown in three columns.
                                btnList.add(0, "保存");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(TrusteeshipAuditOneActivity.this, btnList);
                                // The column count equals the item count, so all buttons sit on
                                // one row.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                // An empty or missing button list clears the grid, so no action is
                                // offered.
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(TrusteeshipAuditOneActivity.this, "审核信息异常");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Value passed by the submit button; save passes 1, and every later branch compares against
     * this constant.
     */
    private static final int WORK_FLOW_SUBMIT = 2;       //提交

    /**
     * 保存或提交审核
     */
    private void getCreateData(int type) {
        // The keys are written into the shared record map, so fields from getDetail stay and only
        // these keys are replaced.
        mRequestMap.put("funcCode", "NYYWXT_TGLSSG");
        mRequestMap.put("tableCode", "NYYWXT_TGLSSG");
        // Code-generation settings for field TGLSSG_BH: three configInfo parts, a CL part with
        // value NYTGSG, a QJBL part with @NOW_DATE@ and format yyyyMMdd, and an LSH part with cd
        // 3, qsh "1", bc 1 and zq MONTH.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"TGLSSG_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\""
                + "NYTGSG" + "\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},"
                + "{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},"
                + "{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":" + 3 + ",\"qsh\":\"1\","
                + "\"bc\":" + 1 + ",\"zq\":\"MONTH\",\"\":\"\"}],"
                + "\"funcId\":\"vcRrdabrkhA4S624AvO\",\"funcCode\":\"NYYWXT_TGLSSG\",\"funcName\":\"\\u6258\\u7ba1\\u7cae\\u98df\\u6536\\u8d2d\","
                + "\"tableCode\":\"NYYWXT_TGLSSG\"}]");
        // Each attachment list is sent as a JSON string, the same shape getDetail parses back; an
        // empty list is sent as "[]".
        mRequestMap.put("TGLSSG_JGCHZXY", new Gson().toJson(fileListOne));
        mRequestMap.put("TGLSSG_YSHZXY", new Gson().toJson(fileListTwo));
        mRequestMap.put("TGLSSG_ZJD", new Gson().toJson(fileListThree));
        mRequestMap.put("TGLSSG_CGXYJGQR", new Gson().toJson(fileListFour));
        // doUpdate stores the record; the factory rows are stored by a separate request only after
        // this one succeeds.
        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        final Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(response), ResultModel.class);
                        if (model.success) {
                            // The saved record from the response is used from here on; this local
                            // variable hides the field of the same name.
                            TrusteeshipModel mTrusteeshipModel = gson.fromJson(gson.toJson(model.obj), TrusteeshipModel.class);
                            // The "approval" event is posted as soon as the record is saved,
                            // before the rows are stored or the task is moved on.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            // With rows present, the next step (finish or task move) is left to
                            // doInsertUpdateTwoList; without rows it is taken here.
                            if (mPurchaseTwoAdapter.getItemCount() > 0) {
                                doInsertUpdateTwoList(mTrusteeshipModel, type);
                            } else {
                                if (type == WORK_FLOW_SUBMIT) {
                                    getTaskNext(mTrusteeshipModel);//获取下一任务
                                } else {
                                    TrusteeshipAuditOneActivity.this.finish();
                                }
                            }
                        } else {
                            // A failed save stays on screen and shows the server message only when
                            // one is sent.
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
     * 获取下一任务节点名称
     */
    private void getTaskNext(final TrusteeshipModel createModel) {
        // Asks for the next task of workflow workflowNum_28 starting from the current task of the
        // record loaded by getDetail; only the next task name from the callback is used.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_28.getKey(), mTrusteeshipModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String code, String nextTaskName, String nextTaskRealName, String usercode, String username) {
                // The record passed in (the one just saved) supplies the ids for the candidate
                // lookup.
                loadTaskAssgine(createModel, nextTaskName);
            }
        });
    }


    /**
     * 督办
     */
    private void urge() {
        // The dialog shows the record's preceding approvers; on confirm only the typed message is
        // taken from it.
        new UrgeUserDialog(TrusteeshipAuditOneActivity.this).builder().setPeopleTxt(mTrusteeshipModel.getSY_PREAPPROVUSERNAMES()).
                setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String selPeopleId, String selPeopleMsg) {
                        Map<String, Object> api = new HashMap<>();
                        api.put("pdid", mTrusteeshipModel.getSY_PDID());
                        api.put("piid", mTrusteeshipModel.getSY_PIID());
                        // Both prompt channels are requested in one comma-separated value.
                        api.put("promptType", "DWR,EMAIL");
                        api.put("promptContext", selPeopleMsg);
                        // Names and ids come from the record, not from the dialog selection, so
                        // the prompt goes to the preceding approvers listed on it.
                        api.put("userNames", mTrusteeshipModel.getSY_PREAPPROVUSERNAMES());
                        api.put("userIds", mTrusteeshipModel.getSY_PREAPPROVUSERS());
                        doPrompt(api);
                    }
                }).show();
    }

    /**
     * 审核督办
     */
    private void doPrompt(final Map<String, Object> api) {
        // Sends the prompt; on success the server's obj is shown as text, and on failure nothing
        // is shown beyond the observer's default handling.
        ApiService.createUserService().doPrompt(api)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(TrusteeshipAuditOneActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 取回、驳回和退回
     */
    private void returnOrRetrieveDialog(final String sub, String title, String select_title) {
        // The map is built once per dialog; the confirm callback adds the task fields just before
        // sending.
        final Map<String, Object> api = new HashMap<>();
        // An empty target name is sent for all three actions.
        api.put("targerTaskName", "");
        api.put("pdid", mTrusteeshipModel.getSY_PDID());
        api.put("piid", mTrusteeshipModel.getSY_PIID());
        api.put("beanId", mTrusteeshipModel.getNYYWXT_TGLSSG_ID());
        // The dialog shows the current task name from the workflow info and the given option
        // label.
        new ReviewProcessDialog(TrusteeshipAuditOneActivity.this).builder().setConfig(title).setReturnData(auditInfoModel.getObj().getTaskName(), select_title).setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> reQuestMap, String sub_username, String submitComments) {
                // Task id and task name are read at confirm time from auditInfoModel, which
                // loadWfInfo must have filled.
                api.put("taskId", auditInfoModel.getObj().getTaskId());
                api.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                api.put("submitComments", submitComments);
                api.put("submitType", sub);
                // Mode 2 makes completeTask refresh the record with getDetail instead of closing
                // the screen.
                completeTask(api, 2);
            }
        }).show();
    }

    /**
     * 下拉选择审核人员
     */
    private void loadTaskAssgine(final TrusteeshipModel createModel, final String taskName) {
        // Builds the lookup request from the saved record and the target task name; the same map
        // is later extended and sent by completeTask.
        final Map<String, Object> api = new HashMap<>();
        // This task id is only for the candidate lookup; reviewProcessDialog replaces it with the
        // workflow info's task id before completing.
        api.put("taskId", createModel.getSY_CURRENTTASK());
        api.put("pdid", createModel.getSY_PDID());
        api.put("piid", createModel.getSY_PIID());
        api.put("beanId", createModel.getNYYWXT_TGLSSG_ID());
        api.put("targerTaskName", taskName);
        ApiService.createUserService().loadTaskAssgine(api)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        // The response is either a list of candidates or a result object; when
                        // parsing it as a list fails, it is read as a result and its message is
                        // shown.
                        try {
                            List<ReviewProcessModel> reviewProcessModels = gson.fromJson(gson.toJson(response),
                                    new TypeToken<ArrayList<ReviewProcessModel>>() {
                                    }.getType());
                            // Candidates found: the map is passed on so the choice made in the
                            // dialog can be added to it.
                            reviewProcessDialog(reviewProcessModels, api);
                        } catch (Exception e) {
                            ResultModel model = new Gson().fromJson(gson.toJson(response), ResultModel.class);
                            ToastUtils.showShortToast(TrusteeshipAuditOneActivity.this, model.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 弹出审核框
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModel, final Map<String, Object> api) {
        // Only the first candidate entry is shown; an empty or null list gives the dialog null.
        ReviewProcessModel processModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModel)) {
            processModel = reviewProcessModel.get(0);
        }
        // The "结束" label is passed alongside the candidate data.
        new ReviewProcessDialog(TrusteeshipAuditOneActivity.this).builder().setConfig("审核").setReviewProcessData(processModel, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> reQuestMap, String sub_username, String submitComments) {
                api.put("taskId", auditInfoModel.getObj().getTaskId());
                api.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                api.put("submitComments", submitComments);
                // Values from the dialog are merged after taskId, currentTaskName and
                // submitComments, so a matching key from the dialog overrides them.
                api.putAll(reQuestMap);
                // Put last, so submitType is always "to_submit" whatever the dialog map held.
                api.put("submitType", "to_submit");
                // Mode 1 closes the screen after a successful submit.
                completeTask(api, 1);
            }
        }).show();
    }

    /**
     * 审核
     */
    private void completeTask(final Map<String, Object> api, final int type) {
        // Completes the workflow task; mode 1 (submit) closes the screen on success and mode 2
        // (withdraw, reject, rollback) reloads the record.
        ApiService.createUserService().completeTask(api)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        // The server message is shown on every response, success or not, and a
                        // success message follows it when success is true.
                        ToastUtils.showShortToast(TrusteeshipAuditOneActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(TrusteeshipAuditOneActivity.this, type == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            // Both modes post the "approval" event first, so list screens
                            // listening for it can refresh either way.
                            if (type == 1) {
                                TrusteeshipAuditOneActivity.this.finish();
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
     */
    private void uploadFile(File file) {
        // The grid number is copied now, so a tap on another grid while this upload runs cannot
        // reroute its result.
        final int fileType = uploadFileType;
        dialog.show();
        // The params map stays empty; the file travels only in the multipart part.
        HashMap<String, RequestBody> params = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The body is labelled text/plain for every file type, under form field "files" with the
        // local file name.
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), fileBody);
        // The built body is split back into parts, because the service call takes a list of parts.
        List<MultipartBody.Part> part = builder.build().parts();

        ApiService.createUserService().fileUpload(params, part)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(response), ResultModel.class);
                        // The dialog closes before the result is checked, so it closes on a failed
                        // upload too.
                        dialog.dismiss();
                        if (model.success) {

                            final Gson mGson = new Gson();
                            List<UploadPicModel> list = mGson.
                                    fromJson(mGson.toJson(model.obj),
                                            new TypeToken<ArrayList<UploadPicModel>>() {
                                            }.getType());
                            // One file is sent, so only the first returned entry is read.
                            UploadPicModel picModel = list.get(0);
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            // The returned file key fills both id and path; the non-empty path is
                            // what later makes a tap open the file instead of starting an upload.
                            harvestFileModel.setId(picModel.getFileKey());
                            harvestFileModel.setPath(picModel.getFileKey());
                            harvestFileModel.setName(picModel.getRelName());
                            // Routes the uploaded file to the grid whose tap set uploadFileType
                            // before this upload started; with the value 0 the file is uploaded
                            // but attached to no list.
                            switch (fileType) {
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
                                case 4:
                                    fileListFour.add(harvestFileModel);
                                    mUploadDataAdapterFour.replaceData(fileListFour);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            ToastUtils.showShortToast(TrusteeshipAuditOneActivity.this, "图片上传失败");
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
     * Forwards older-style activity results to the photo dialog, which receives results through
     * this call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Until an empty tile is tapped the dialog field is null; the call then throws and the
            // catch only prints the stack trace.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除2
     * @param id
     * @param tableCode
     */
    private void doRemove(String id, String tableCode, final int type) {
        // Deletes one row by id in the given table; the type argument is not read here.
        Map<String, Object> api = new HashMap<>();
        api.put("ids", id);
        api.put("tableCode", tableCode);
        ApiService.createUserService().doRemove(api)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(response), ResultModel.class);
                        if (model.success) {
                            // The deleted row is dropped locally, so unsaved rows and edits stay.
                            List<PurchaseTwoModel> items = mPurchaseTwoAdapter.getItems();
                            // The row is found again by id rather than by the tapped position,
                            // because the list can change while the request runs; only the first
                            // match is removed.
                            for (int i = 0; i < items.size(); i++) {
                                if (id.equals(items.get(i).getNYYWXT_PT_JGC_ID())) {
                                    mPurchaseTwoAdapter.remove(i);
                                    break;
                                }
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
     * 新增，修改2集合
     *
     * @param mTrusteeshipModel 新增的主表对象
     */
    private void doInsertUpdateTwoList(final TrusteeshipModel mTrusteeshipModel, final int type) {
        // The saved record's id becomes each row's JGC_WJ; a null map (no rows) means no request
        // and no further step.
        Map<String, Object> api = getTwoRequestMap(mTrusteeshipModel.getNYYWXT_TGLSSG_ID());
        if (api != null) {
            ApiService.createUserService().doInsertUpdateList(api)
                    .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object response) {
                            Gson gson = new Gson();
                            ResultModel model = gson.fromJson(gson.toJson(response), ResultModel.class);
                            // Rows are stored only after the record, so a failed row save leaves
                            // the record saved and shows the server message.
                            if (model.success) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                                // On submit the rows are reloaded so new rows get their server
                                // ids, and the task move then starts with the saved record.
                                if (type == WORK_FLOW_SUBMIT) {
                                    loadOtherTwo();
                                    getTaskNext(mTrusteeshipModel);//获取下一任务
                                } else {
                                    // On save a "create_takeover" event is posted and the screen
                                    // closes; submit does not post this event.
                                    EventBus.getDefault().post(new MessageEvent("create_takeover"));
                                    TrusteeshipAuditOneActivity.this.finish();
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
    }

    /**
     * 新增表格2 Map
     */
    private Map<String, Object> getTwoRequestMap(String id) {
        // Turns every row into an insert or an update for table NYYWXT_PT_JGC, sent as one JSON
        // string.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_PT_JGC");
        List<PurchaseTwoModel> dateBeanList = mPurchaseTwoAdapter.getItems();
        List<Map<String, Object>> requestList = new ArrayList<>();
        // With no rows the method returns null and the caller sends nothing.
        if (!CommonUtil.isEmpty(dateBeanList)) {
            for (int i = 0; i < dateBeanList.size(); i++) {
                PurchaseTwoModel dataBean = dateBeanList.get(i);
                Map<String, Object> map = new HashMap<>();
                // The user map is copied first, so the row fields written after it win on any
                // shared key.
                map.putAll(LoginUtils.getInstance().getUserMap());
                // Every row is linked to the record by JGC_WJ, the same field loadOtherTwo filters
                // on.
                map.put("JGC_WJ", id);
                map.put("JGC_GCMC", CommonUtil.getExmString(dataBean.getJGC_GCMC()));
                map.put("JGC_DZ", CommonUtil.getExmString(dataBean.getJGC_DZ()));
                map.put("JGC_LXR", CommonUtil.getExmString(dataBean.getJGC_LXR()));
                map.put("JGC_LXDH", CommonUtil.getExmString(dataBean.getJGC_LXDH()));
                map.put("JGC_RCN", CommonUtil.getExmString(dataBean.getJGC_RCN()));
                map.put("JGC_HGL", CommonUtil.getExmString(dataBean.getJGC_HGL()));
                // Rows with an id are updates with that id; rows without one are saves. E.g. rows
                // [A with id "x", new B] give A doUpdate with NYYWXT_PT_JGC_ID "x" and B doSave.
                if (!TextUtils.isEmpty(dataBean.getNYYWXT_PT_JGC_ID())) {
                    map.put("__action__", "doUpdate");
                    map.put("NYYWXT_PT_JGC_ID", dataBean.getNYYWXT_PT_JGC_ID());
                } else {
                    // The order index is the 1-based place in the whole list, counting saved rows
                    // too; new row B at index 1 gets SY_ORDERINDEX 2.
                    map.put("SY_ORDERINDEX", i + 1);
                    map.put("__action__", "doSave");
                }
                requestList.add(map);
            }
            Gson gson = new Gson();
            // The rows are sent as one JSON string under strData, not as nested objects.
            requestMap.put("strData", gson.toJson(requestList));
        } else {
            return null;
        }
        return requestMap;
    }

}
