/*
 * Loads one record from table NYYWXT_SHCG by the id passed as "takeover_id", then shows its four
 * attachment lists, its editable child rows from table NYYWXT_PT_JGC and the workflow buttons the
 * server allows. Loading is chained: the record's response starts both the workflow-info request
 * and the child-row request, so no button exists until the record has arrived. Saving or
 * submitting writes the whole record map back, then the child rows, and a submit then asks for the
 * next workflow step and completes the task. The screen keeps its state in shared fields: the
 * loaded record, its raw field map, the audit info, the four file lists and the pending upload
 * target, which the callbacks read and replace.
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
import com.welberix.hbj_nong_yi.bean.PurchaseTwoModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.SocialProcurementModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.takeover.ChooseCooperationProcessingFactoryActivity;
import com.welberix.hbj_nong_yi.takeover.SocialProcurementDetailActivity;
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
 * Handles clicks itself for the back arrow, the add-row text and the right-hand text. Every server
 * call is bound to ActivityEvent.DESTROY through RxLifecycle, so a response that arrives after the
 * screen is destroyed is not delivered to its observer.
 */
public class ApprovalOneSocialProcurementActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;

    /**
     * The numbering skips four: the One, Two, Three and Five suffixes line up with uploadFileType
     * values 1, 2, 3 and 5 and with fileListOne, fileListTwo, fileListThree and fileListFive.
     */
    private RecyclerView mRecyclerViewOne;
    private RecyclerView mRecyclerViewTwo;
    private RecyclerView mRecyclerViewThree;
    private RecyclerView mRecyclerViewFive;
    /**
     * Shows the workflow buttons in one row; loadWfInfo sets the column count to the number of
     * buttons and attaches mOnItemClickListener.
     */
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;

    /**
     * Hosts the editable child rows of table NYYWXT_PT_JGC, drawn by mPurchaseTwoAdapter.
     */
    private RecyclerView mRecyclerViewAddTwo;//添加动态2
    /**
     * Tapping it appends a blank row with no NYYWXT_PT_JGC_ID, which getTwoRequestMap later sends
     * as a doSave.
     */
    private TextView mTvAddTwo;

    /**
     * Primary key of the record, read from the "takeover_id" extra. It is the pkValue for
     * getDetail and loadWfInfo and the JGC_WJ filter value in loadOtherTwo. It stays null if the
     * intent has no extras.
     */
    private String mTakeoverId;
    /**
     * Spinner used only around file uploads; uploadFile shows it and dismisses it on both success
     * and error.
     */
    private LoadDialog dialog;
    /**
     * After getDetail this holds every field of the loaded record as a plain map. getCreateData
     * adds its own keys and sends the whole map to doUpdate, so a save echoes back all loaded
     * fields. Before the record loads, the map is empty.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Typed copy of the loaded record. Its SY_PDID, SY_PIID, SY_CURRENTTASK, NYYWXT_SHCG_ID and
     * pre-approver fields feed the workflow requests, so those handlers rely on getDetail having
     * finished.
     */
    private SocialProcurementModel mSocialProcurementModel;
    /**
     * Recreated each time an add tile is tapped; onActivityResult forwards results to the most
     * recent instance.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * The four grid adapters each mirror one of the fileList fields, and each is refreshed by
     * passing the whole list to replaceData.
     */
    private UploadDataAdapter mUploadDataAdapterOne;
    private UploadDataAdapter mUploadDataAdapterTwo;
    private UploadDataAdapter mUploadDataAdapterThree;
    private UploadDataAdapter mUploadDataAdapterFive;
    /**
     * Backs the child-row list. Its items are read directly when building the save request, when
     * handling deletes and when a chosen plant comes back.
     */
    private PurchaseTwoAdapter mPurchaseTwoAdapter;
    /**
     * Filled by loadWfInfo. Its task id, task name and current task name are copied into every
     * completeTask request.
     */
    private AuditInfoModel auditInfoModel;

    /**
     * Each list holds the attachments of one record field and is serialised to JSON into SHCG_ZJD,
     * SHCG_CGXYJG, SHCG_GCHZXY or SHCG_YSHZXY on save. getDetail replaces the list object only
     * when the matching field is not empty.
     */
    private List<HarvestFileModel> fileListOne = new ArrayList<>();
    private List<HarvestFileModel> fileListTwo = new ArrayList<>();
    private List<HarvestFileModel> fileListThree = new ArrayList<>();
    private List<HarvestFileModel> fileListFive = new ArrayList<>();
    /**
     * Set by a grid tap before its picker opens, so a finished upload knows which list it belongs
     * to. The values are 1, 2, 3 or 5. The initial 0 matches no case in uploadFile's switch, so an
     * upload made with 0 adds nothing.
     */
    private int uploadFileType = 0;

    @Override
    protected int getContentLayout() {
        // Layout that contains every view looked up in initView.
        return R.layout.activity_approval_one_social_procurement;
    }

    /**
     * The order matters. initView must run first because every later step uses the view fields.
     * setRecycle must come before getDetail because the detail callback calls replaceData on the
     * adapters. The result launcher is registered here during initialisation because AndroidX
     * requires registration before the activity is started, so it cannot be created on a click.
     */
    @Override
    protected void onInit() {
        initView();

        // Cancelable and dismissible by an outside tap, so the user can hide the spinner while an
        // upload keeps running; the upload callbacks still call dismiss afterwards.
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();

        mTvHeading.setText("子公司经理审核");
        // Without extras the id stays null and the detail request is sent with a null pkValue.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTakeoverId = bundle.getString("takeover_id");
        }
        // The right-hand text opens a read-only detail screen; onClick passes it the same extras
        // this screen received.
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");

        // Builds the adapters before the first response can reach them.
        setRecycle();
        getDetail();

        //文件选择器
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // One launcher serves two flows. The system file chooser answers with RESULT_OK, and
            // the plant chooser answers with result code 2005. RESULT_OK with no data is ignored.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                // The content URI is converted to a file path because uploadFile takes a File. An
                // empty path shows a toast and uploads nothing.
                String uriPath = UriUtil.getPath(this, data.getData());
                if (!TextUtils.isEmpty(uriPath)) {
                    uploadFile(new File(uriPath));
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            } else if (result.getResultCode() == 2005) {
                Bundle resultExtras = result.getData().getExtras();
                if (resultExtras != null) {
                    int position = resultExtras.getInt("position");
                    // The position selects the row that was tapped when the chooser opened; the
                    // row object is changed in place inside the adapter's list.
                    PurchaseTwoModel purchaseTwoModel = mPurchaseTwoAdapter.getItems().get(position);
                    CooperationProcessingFactoryModel chooseData = (CooperationProcessingFactoryModel) resultExtras.getSerializable("chooseData");
                    // The plant's JGC_JGCMC goes into the row's JGC_GCMC; the other five fields
                    // copy across under the same names.
                    purchaseTwoModel.setJGC_GCMC(chooseData.getJGC_JGCMC());
                    purchaseTwoModel.setJGC_DZ(chooseData.getJGC_DZ());
                    purchaseTwoModel.setJGC_LXR(chooseData.getJGC_LXR());
                    purchaseTwoModel.setJGC_LXDH(chooseData.getJGC_LXDH());
                    purchaseTwoModel.setJGC_RCN(chooseData.getJGC_RCN());
                    purchaseTwoModel.setJGC_HGL(chooseData.getJGC_HGL());
                    // Only the changed row is redrawn; the edits stay local until the next save
                    // sends them through getTwoRequestMap.
                    mPurchaseTwoAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Assigned in onInit and used by onSelectData and by the pickers' list callback to start
     * either chooser.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    /**
     * Wires the child-row list and the four three-column attachment grids. The four grids share
     * the same delete, preview and add logic and differ only in their list and upload type code.
     */
    private void setRecycle() {
        mRecyclerViewAddTwo.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseTwoAdapter = new PurchaseTwoAdapter(this);
        mPurchaseTwoAdapter.setOnDeleteClickListener(new PurchaseTwoAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {

                // A row without a NYYWXT_PT_JGC_ID exists only on this screen and is dropped at
                // once. A row that has an id is deleted on the server first, and doRemove drops it
                // from the adapter only after the server reports success.
                PurchaseTwoModel purchaseTwoModel = mPurchaseTwoAdapter.getItems().get(position);
                if (TextUtils.isEmpty(purchaseTwoModel.getNYYWXT_PT_JGC_ID())) {
                    mPurchaseTwoAdapter.remove(position);
                } else {
                    doRemove(purchaseTwoModel.getNYYWXT_PT_JGC_ID(), "NYYWXT_PT_JGC", 2);
                }
            }

            @Override
            public void onSelectData(int position) {
                // Opens the plant chooser with the row's position in the extras; the choice comes
                // back through the launcher's 2005 branch.
                Intent intent = new Intent(ApprovalOneSocialProcurementActivity.this, ChooseCooperationProcessingFactoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
            }
        });
        mRecyclerViewAddTwo.setAdapter(mPurchaseTwoAdapter);

        // First attachment grid, bound to fileListOne and upload type 1.
        mUploadDataAdapterOne = new UploadDataAdapter(ApprovalOneSocialProcurementActivity.this);
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(ApprovalOneSocialProcurementActivity.this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapterOne);
        mUploadDataAdapterOne.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int pos) {
                // The adapter's positions run one ahead of the list, so tapping delete at adapter
                // position 3 removes fileListOne index 2. The whole list is then handed back to
                // the adapter.
                fileListOne.remove(pos - 1);
                mUploadDataAdapterOne.replaceData(fileListOne);
            }

            @Override
            public void onClick(int pos) {
                // A tile whose path is empty opens the picker. Any other tile previews its file:
                // names that CommonUtil.isImageFile accepts open BigPhotoActivity with the path as
                // "image", and other files go to FileOpenUtil.
                HarvestFileModel harvestFileModel = mUploadDataAdapterOne.getItem(pos);
                // Set before the picker opens so the upload started from it is added to
                // fileListOne.
                uploadFileType = 1;
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {
                    // The single-file callback uploads the file directly. The list callback does
                    // not use its images; it opens the system chooser for any MIME type, and that
                    // result returns through the launcher's RESULT_OK branch.
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(ApprovalOneSocialProcurementActivity.this, null).builder()
                            .setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                                @Override
                                public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                                    uploadFile(file);
                                }

                                @Override
                                public void onPhoto(ArrayList<ImageItem> images) {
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
                        FileOpenUtil.openFile(ApprovalOneSocialProcurementActivity.this,
                                harvestFileModel.getPath(), 2);
                    }
                }
            }
        });

        // Same wiring as the first grid, bound to fileListTwo and upload type 2.
        mUploadDataAdapterTwo = new UploadDataAdapter(ApprovalOneSocialProcurementActivity.this);
        mRecyclerViewTwo.setLayoutManager(new GridLayoutManager(ApprovalOneSocialProcurementActivity.this, 3));
        mRecyclerViewTwo.setAdapter(mUploadDataAdapterTwo);
        mUploadDataAdapterTwo.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int pos) {
                fileListTwo.remove(pos - 1);
                mUploadDataAdapterTwo.replaceData(fileListTwo);
            }

            @Override
            public void onClick(int pos) {
                HarvestFileModel harvestFileModel = mUploadDataAdapterTwo.getItem(pos);
                uploadFileType = 2;
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(ApprovalOneSocialProcurementActivity.this, null).builder()
                            .setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                                @Override
                                public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                                    uploadFile(file);
                                }

                                @Override
                                public void onPhoto(ArrayList<ImageItem> images) {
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
                        FileOpenUtil.openFile(ApprovalOneSocialProcurementActivity.this,
                                harvestFileModel.getPath(), 2);
                    }
                }
            }
        });

        // Same wiring as the first grid, bound to fileListThree and upload type 3.
        mUploadDataAdapterThree = new UploadDataAdapter(ApprovalOneSocialProcurementActivity.this);
        mRecyclerViewThree.setLayoutManager(new GridLayoutManager(ApprovalOneSocialProcurementActivity.this, 3));
        mRecyclerViewThree.setAdapter(mUploadDataAdapterThree);
        mUploadDataAdapterThree.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int pos) {
                fileListThree.remove(pos - 1);
                mUploadDataAdapterThree.replaceData(fileListThree);
            }

            @Override
            public void onClick(int pos) {
                HarvestFileModel harvestFileModel = mUploadDataAdapterThree.getItem(pos);
                uploadFileType = 3;
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(ApprovalOneSocialProcurementActivity.this, null).builder()
                            .setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                                @Override
                                public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                                    uploadFile(file);
                                }

                                @Override
                                public void onPhoto(ArrayList<ImageItem> images) {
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
                        FileOpenUtil.openFile(ApprovalOneSocialProcurementActivity.this,
                                harvestFileModel.getPath(), 2);
                    }
                }
            }
        });

        // Same wiring as the first grid, bound to fileListFive and upload type 5.
        mUploadDataAdapterFive = new UploadDataAdapter(ApprovalOneSocialProcurementActivity.this);
        mRecyclerViewFive.setLayoutManager(new GridLayoutManager(ApprovalOneSocialProcurementActivity.this, 3));
        mRecyclerViewFive.setAdapter(mUploadDataAdapterFive);
        mUploadDataAdapterFive.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int pos) {
                fileListFive.remove(pos - 1);
                mUploadDataAdapterFive.replaceData(fileListFive);
            }

            @Override
            public void onClick(int pos) {
                HarvestFileModel harvestFileModel = mUploadDataAdapterFive.getItem(pos);
                uploadFileType = 5;
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(ApprovalOneSocialProcurementActivity.this, null).builder()
                            .setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                                @Override
                                public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                                    uploadFile(file);
                                }

                                @Override
                                public void onPhoto(ArrayList<ImageItem> images) {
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
                        FileOpenUtil.openFile(ApprovalOneSocialProcurementActivity.this,
                                harvestFileModel.getPath(), 2);
                    }
                }
            }
        });
    }

    /**
     * Fetches the record by table code and id. The same method runs again after a return, withdraw
     * or reject succeeds, which reloads the buttons and the child rows too.
     */
    private void getDetail() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_SHCG");
        requestMap.put("pkValue", mTakeoverId);
        ApiService.createUserService().getInfoById(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object objectResultModel) {
                        // The response arrives as an untyped object, so it is written back to JSON
                        // and read into the wanted type; every handler in this class parses
                        // responses the same way.
                        Gson gson = new Gson();
                        mSocialProcurementModel = gson.fromJson(gson.toJson(objectResultModel),
                                SocialProcurementModel.class);
                        //获取审核信息
                        loadWfInfo();
                        //业务表单信息
                        mRequestMap = gson.fromJson(gson.toJson(objectResultModel), Map.class);
                        //其它信息
                        loadOtherTwo();

                        // Each attachment field holds a JSON array string. An empty field leaves
                        // the current list untouched: on the first load that list is empty, and on
                        // a reload it keeps the list built before.
                        if (!TextUtils.isEmpty(mSocialProcurementModel.getSHCG_ZJD())) {
                            fileListOne = gson.fromJson(mSocialProcurementModel.getSHCG_ZJD(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        }
                        if (!TextUtils.isEmpty(mSocialProcurementModel.getSHCG_CGXYJG())) {
                            fileListTwo = gson.fromJson(mSocialProcurementModel.getSHCG_CGXYJG(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapterTwo.replaceData(fileListTwo);
                        }
                        if (!TextUtils.isEmpty(mSocialProcurementModel.getSHCG_GCHZXY())) {
                            fileListThree = gson.fromJson(mSocialProcurementModel.getSHCG_GCHZXY(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapterThree.replaceData(fileListThree);
                        }
                        if (!TextUtils.isEmpty(mSocialProcurementModel.getSHCG_YSHZXY())) {
                            fileListFive = gson.fromJson(mSocialProcurementModel.getSHCG_YSHZXY(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapterFive.replaceData(fileListFive);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads the plant rows that belong to this record.
     */
    private void loadOtherTwo() {
        // Requests every child row whose JGC_WJ equals this record's id. The query template is
        // read from agricultural_material.json and filled by String.format with "JGC_WJ" and the
        // id, in that order.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_PT_JGC");
        requestMap.put("funcCode", "NYYWXT_PT_JGC");
        requestMap.put("page", 1);
        requestMap.put("start", 0);
        requestMap.put("limit", -1);

        String JQ = CommonUtil.parseJsonData(this, "agricultural_material.json");
        requestMap.put("j_query", String.format(Locale.getDefault(), JQ, "JGC_WJ", mTakeoverId));

        ApiService.createUserService().loadData(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object objectResultModel) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(objectResultModel), ResultModel.class);
                        // The rows come from the rows field of the generic result and are
                        // converted to PurchaseTwoModel items before they reach the adapter.
                        List<PurchaseTwoModel> purchaseTwoModelList = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<PurchaseTwoModel>>() {
                        }.getType());
                        mPurchaseTwoAdapter.addAll(purchaseTwoModelList, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Looks up the views and routes the back arrow, the add-row text and the right-hand text to
     * this activity's onClick.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTxtRight = findViewById(R.id.txt_right);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mRecyclerViewThree = findViewById(R.id.recycler_view_three);
        mRecyclerViewFive = findViewById(R.id.recycler_view_five);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);
        mRecyclerViewAddTwo = findViewById(R.id.recycler_view_add_two);
        mTvAddTwo = findViewById(R.id.tv_add_two);
        mTvAddTwo.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. Any other view that reaches this handler does nothing.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_add_two) {
            // The new row has no server id, so it is saved with doSave and an order index on the
            // next save or submit.
            mPurchaseTwoAdapter.add(new PurchaseTwoModel());
        } else if (id == R.id.txt_right) {
            // Passes the original extras on, including takeover_id, so the detail screen receives
            // the same record id.
            startActivity(SocialProcurementDetailActivity.class, getIntent().getExtras());
        }
    }

    /**
     * 获取审核信息
     */
    private void loadWfInfo() {
        // Requests the workflow state of the record. It is started only from getDetail's response,
        // so the buttons appear after the record fields are known.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_SHCG");
        requestMap.put("pkValue", mTakeoverId);
        ApiService.createUserService().loadWfInfo(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object objectResultModel) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(objectResultModel),
                                AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(btns)) {
                                // "保存" is put first, ahead of the server's button codes. For
                                // example, a server list of wfSubmitBtn and wfReturnBtn gives
                                // three columns: 保存, wfSubmitBtn, wfReturnBtn. If the server sends
                                // no buttons, the grid is cleared and not even the save button is
                                // shown.
                                btns.add(0, "保存");

                                ButtonAdapter adapter = new ButtonAdapter(ApprovalOneSocialProcurementActivity.this, btns);
                                mGvButton.setNumColumns(adapter.getCount());
                                mGvButton.setAdapter(adapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            // A response without success shows a toast and leaves any existing
                            // grid unchanged.
                            ToastUtils.showShortToast(ApprovalOneSocialProcurementActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /*********
     * 状态各种点击回调
     **********/
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Items are the raw button codes from the server plus "保存"; a code that no case
            // matches is ignored.
            Object item = parent.getItemAtPosition(position);
            if (item instanceof String) {
                String name = (String) item;
                // Return, withdraw and reject differ only in submitType and the two labels, and
                // all three end in completeTask with tag 2, which reloads the record instead of
                // closing. Save and submit share getCreateData and differ only in its request
                // type.
                switch (name) {
                    case "wfReturnBtn"://退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfPromptBtn"://催办
                        urge();
                        break;
                    case "wfBackBtn"://取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfRejectBtn"://驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "保存":
                        getCreateData(1);
                        break;
                    case "wfSubmitBtn"://提交
                        getCreateData(2);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Request type 1 saves and type 2 submits. Both write the record through doUpdate. After that,
     * the child rows are written if any exist; then a save closes the screen and a submit moves on
     * to the workflow step.
     */
    private void getCreateData(int requestType) {
        mRequestMap.put("funcCode", "NYYWXT_SHCG");
        mRequestMap.put("tableCode", "NYYWXT_SHCG");
        // A fixed JSON string sent unchanged on every save and submit; nothing on the screen
        // changes it.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"SHCG_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYSHCG\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"dS93ulzgAqFjpjKIJoO\",\"funcCode\":\"NYYWXT_SHCG\",\"funcName\":\"\\u793e\\u4f1a\\u91c7\\u8d2d\",\"tableCode\":\"NYYWXT_SHCG\"}]");

        // Each list is serialised even when empty, so an emptied grid is stored as an empty JSON
        // array and replaces the earlier value.
        mRequestMap.put("SHCG_ZJD", new Gson().toJson(fileListOne));
        mRequestMap.put("SHCG_CGXYJG", new Gson().toJson(fileListTwo));
        mRequestMap.put("SHCG_GCHZXY", new Gson().toJson(fileListThree));
        mRequestMap.put("SHCG_YSHZXY", new Gson().toJson(fileListFive));

        ApiService.createUserService().doUpdate(mRequestMap).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object objectResultModel) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(objectResultModel), ResultModel.class);
                        if (resultModel.success) {
                            // The returned record supplies NYYWXT_SHCG_ID for the child rows'
                            // JGC_WJ link and the workflow ids that loadTaskAssgine sends.
                            SocialProcurementModel socialProcurementModel = gson.fromJson(gson.toJson(resultModel.obj),
                                    SocialProcurementModel.class);
                            // Posted as soon as the record is saved, before the child rows or the
                            // workflow step are handled.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            // Child rows go first when there are any; doInsertUpdateTwoList then
                            // makes the same save-or-submit choice itself.
                            if (mPurchaseTwoAdapter.getItemCount() > 0) {
                                doInsertUpdateTwoList(socialProcurementModel, requestType);
                            } else {
                                if (requestType == 1) {
                                    finish();
                                } else {
                                    getTaskNext(socialProcurementModel);
                                }
                            }
                        } else if (!TextUtils.isEmpty(resultModel.message)) {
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
     * Asks RequestUtil for the next step of the workflow keyed by workflowNum_23, starting from
     * the current task of the record loaded in getDetail. From the callback only currentTaskName
     * is used; it becomes the target task name for loadTaskAssgine, together with the freshly
     * saved record.
     */
    private void getTaskNext(SocialProcurementModel socialProcurementModel) {
        RequestUtil.getInstance()
                .getProcessNextOne(this, WorkflowNum.workflowNum_23.getKey(), mSocialProcurementModel.getSY_CURRENTTASK(),
                        "", "", new RequestUtil.OnRequestProcessNextCallback() {
                            @Override
                            public void onSuccess(String currentTaskId, String currentTaskName, String approvalUserIds,
                                                  String approvalUsers,
                                                  String copyUserIds) {
                                loadTaskAssgine(socialProcurementModel, currentTaskName);
                            }
                        });
    }

    /**
     * 催办
     */
    private void urge() {
        // The dialog shows the loaded record's pre-approver names. On confirm, the names and ids
        // sent come from the record rather than from the dialog's name argument; only the typed
        // text comes from the dialog.
        new UrgeUserDialog(this).builder()
                .setPeopleTxt(mSocialProcurementModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener((preapprovUserNames, promptContext) -> {
                    Map<String, Object> requestMap = new HashMap<>();
                    requestMap.put("pdid", mSocialProcurementModel.getSY_PDID());
                    requestMap.put("piid", mSocialProcurementModel.getSY_PIID());
                    requestMap.put("promptType", "DWR,EMAIL");
                    requestMap.put("promptContext", promptContext);
                    requestMap.put("userNames", mSocialProcurementModel.getSY_PREAPPROVUSERNAMES());
                    requestMap.put("userIds", mSocialProcurementModel.getSY_PREAPPROVUSERS());
                    doPrompt(requestMap);
                })
                .show();
    }

    /**
     * 执行催办
     */
    private void doPrompt(Map<String, Object> requestMap) {
        // On success the result's obj is shown as the toast text. An unsuccessful result shows
        // nothing here.
        ApiService.createUserService().doPrompt(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object objectResultModel) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(objectResultModel), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(ApprovalOneSocialProcurementActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 取回，退回弹窗
     */
    private void returnOrRetrieveDialog(String submitType, String status, String completedStatus) {
        // The base map is built before the dialog opens. The task fields, the comment and the
        // submit type are added on confirm, so they reflect auditInfoModel at that moment. Unlike
        // the submit dialog, the dialog's result map and nextUserId are not merged into the
        // request.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", mSocialProcurementModel.getSY_PDID());
        requestMap.put("piid", mSocialProcurementModel.getSY_PIID());
        requestMap.put("beanId", mSocialProcurementModel.getNYYWXT_SHCG_ID());

        new ReviewProcessDialog(ApprovalOneSocialProcurementActivity.this).builder()
                .setConfig(status)
                .setReturnData(auditInfoModel.getObj().getTaskName(), completedStatus)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> result, String nextUserId, String submitComments) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", submitComments);
                        requestMap.put("submitType", submitType);

                        // Tag 2 makes completeTask reload the record instead of closing the
                        // screen.
                        completeTask(requestMap, 2);
                    }
                }).show();
    }

    /**
     * 流程下一步相关信息
     */
    private void loadTaskAssgine(SocialProcurementModel socialProcurementModel, String targetTaskName) {
        // Builds the request from the record returned by the save, with taskId taken from its
        // SY_CURRENTTASK and the target name taken from getTaskNext.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("taskId", socialProcurementModel.getSY_CURRENTTASK());
        requestMap.put("pdid", socialProcurementModel.getSY_PDID());
        requestMap.put("piid", socialProcurementModel.getSY_PIID());
        requestMap.put("beanId", socialProcurementModel.getNYYWXT_SHCG_ID());
        requestMap.put("targerTaskName", targetTaskName);
        ApiService.createUserService().loadTaskAssgine(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object objectResultModel) {
                        // The response is either a list of next-step options or, on failure, a
                        // result object. Parsing the object as a list throws, and the catch shows
                        // the result's message instead.
                        Gson gson = new Gson();
                        try {
                            List<ReviewProcessModel> mReviewProcessModelList = gson.fromJson(gson.toJson(objectResultModel),
                                    new TypeToken<ArrayList<ReviewProcessModel>>() {
                                    }.getType());
                            // The same map is handed to the dialog, which adds its own keys before
                            // completeTask sends it.
                            reviewProcessDialog(mReviewProcessModelList, requestMap);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(objectResultModel), ResultModel.class);
                            ToastUtils.showShortToast(ApprovalOneSocialProcurementActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 审核弹窗
     */
    private void reviewProcessDialog(List<ReviewProcessModel> mReviewProcessModelList, Map<String, Object> mapData) {
        // Only the first option the server offers is shown. With an empty or missing list the
        // dialog gets null together with the label "结束".
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(mReviewProcessModelList)) {
            reviewProcessModel = mReviewProcessModelList.get(0);
        }
        new ReviewProcessDialog(ApprovalOneSocialProcurementActivity.this).builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> result, String nextUserId, String submitComments) {
                        // The order of puts matters. taskId from auditInfoModel replaces the
                        // SY_CURRENTTASK value set in loadTaskAssgine. putAll(result) then lets
                        // the dialog's keys override any earlier key. submitType is written last,
                        // so it is "to_submit" whatever the dialog returned.
                        Map<String, Object> requestMap = mapData;
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", submitComments);
                        requestMap.putAll(result);
                        requestMap.put("submitType", "to_submit");
                        completeTask(requestMap, 1);
                    }
                }).show();
    }

    /**
     * 执行审核
     */
    private void completeTask(Map<String, Object> mapData, int submitTag) {
        // Shared by submit (tag 1) and return, withdraw or reject (tag 2).
        ApiService.createUserService().completeTask(mapData)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object objectResultModel) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(objectResultModel), ResultModel.class);
                        // The server's message is shown whether or not the call succeeded; success
                        // then adds a second toast.
                        ToastUtils.showShortToast(ApprovalOneSocialProcurementActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(ApprovalOneSocialProcurementActivity.this, submitTag == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            // After a submit the screen closes. After the other actions the
                            // record, the buttons and the child rows are reloaded so the grid
                            // matches the new workflow state.
                            if (submitTag == 1) {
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
     * 图片上传
     */
    private void uploadFile(File file) {
        // Copies the target list code at the start, so a later tap on another grid during the
        // upload does not redirect this file.
        final int fileType = uploadFileType;
        dialog.show();
        HashMap<String, RequestBody> param = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file is sent as one multipart part named "files" under its own file name, with media
        // type text/plain whatever its content. The extra parameter map stays empty.
        RequestBody body = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), body);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(param, parts).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson;
                        gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        dialog.dismiss();
                        if (resultModel.success) {
                            List<UploadPicModel> uploadPicModelList = new Gson().fromJson(gson.toJson(resultModel.obj),
                                    new TypeToken<ArrayList<UploadPicModel>>() {
                                    }.getType());
                            // Only the first uploaded entry is used. Its fileKey becomes both the
                            // id and the path, and relName becomes the name that the grids later
                            // check with isImageFile.
                            UploadPicModel uploadPicModel = uploadPicModelList.get(0);

                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(uploadPicModel.getFileKey());
                            harvestFileModel.setPath(uploadPicModel.getFileKey());
                            harvestFileModel.setName(uploadPicModel.getRelName());
                            // The copied code picks the list and adapter to update; a code outside
                            // 1, 2, 3 and 5 adds nothing.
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
                                case 5:
                                    fileListFive.add(harvestFileModel);
                                    mUploadDataAdapterFive.replaceData(fileListFive);
                                    break;
                            }
                        } else {
                            // An unsuccessful result shows a toast and adds nothing.
                            ToastUtils.showShortToast(ApprovalOneSocialProcurementActivity.this, "图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Dismissed on error too, so the spinner does not stay on screen after a
                        // failed upload.
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed on to the latest photo dialog. Until a grid tile has been tapped the
        // field is null, and the catch prints that exception.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // 必须在这里define加到关联的Activity上
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除
     */
    private void doRemove(String ids, String tableCode, int type) {
        // Deletes the row on the server by id and table code; the local row is dropped only after
        // the server reports success.
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        map.put("tableCode", tableCode);
        ApiService.createUserService().doRemove(map).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object objectResultModel) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(objectResultModel), ResultModel.class);
                        if (resultModel.success) {
                            // The deleted row is dropped locally, so unsaved rows and edits stay.
                            List<PurchaseTwoModel> items = mPurchaseTwoAdapter.getItems();
                            // Matching by id instead of the tapped position keeps the right row
                            // even if rows were added or removed while the request was running;
                            // only the first match is removed.
                            for (int i = 0; i < items.size(); i++) {
                                if (ids.equals(items.get(i).getNYYWXT_PT_JGC_ID())) {
                                    mPurchaseTwoAdapter.remove(i);
                                    break;
                                }
                            }
                        } else if (!TextUtils.isEmpty(resultModel.message)) {
                            // The message is shown with the application context.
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
     * 添加信息
     */
    private void doInsertUpdateTwoList(SocialProcurementModel socialProcurementModel, int requestType) {
        // Builds the batch from the adapter's rows, linked to the saved record's id.
        // getTwoRequestMap returns null for an empty list; then no request is sent and the screen
        // neither closes nor advances.
        Map<String, Object> requestMap = getTwoRequestMap(socialProcurementModel.getNYYWXT_SHCG_ID());
        if (requestMap != null) {
            ApiService.createUserService().doInsertUpdateList(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object objectResultModel) {
                            Gson gson = new Gson();
                            ResultModel resultModel = gson.fromJson(gson.toJson(objectResultModel), ResultModel.class);
                            if (resultModel.success) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                                // A save posts "create_takeover" as well as the "approval" event
                                // sent earlier, then closes. A submit reloads the child rows from
                                // the server and then moves to the next workflow step.
                                if (requestType == 1) {
                                    EventBus.getDefault().post(new MessageEvent("create_takeover"));
                                    finish();
                                } else {
                                    loadOtherTwo();
                                    getTaskNext(socialProcurementModel);
                                }
                            } else if (!TextUtils.isEmpty(resultModel.message)) {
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
     * 动态二
     */
    private Map<String, Object> getTwoRequestMap(String id) {
        // Turns every row into one map and sends them together as the JSON string strData.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_PT_JGC");
        List<PurchaseTwoModel> purchaseTwoModelList = mPurchaseTwoAdapter.getItems();
        List<Map<String, Object>> twoList = new ArrayList<>();
        if (!CommonUtil.isEmpty(purchaseTwoModelList)) {
            for (int i = 0; i < purchaseTwoModelList.size(); i++) {
                PurchaseTwoModel purchaseTwoModel = purchaseTwoModelList.get(i);
                Map<String, Object> twoMap = new HashMap<>();
                // The logged-in user's map goes in first, so the row fields put after it replace
                // any keys with the same name.
                twoMap.putAll(LoginUtils.getInstance().getUserMap());
                twoMap.put("JGC_WJ", id);
                // Each of the six row fields is passed through CommonUtil.getExmString before it
                // is sent.
                twoMap.put("JGC_GCMC", CommonUtil.getExmString(purchaseTwoModel.getJGC_GCMC()));
                twoMap.put("JGC_DZ", CommonUtil.getExmString(purchaseTwoModel.getJGC_DZ()));
                twoMap.put("JGC_LXR", CommonUtil.getExmString(purchaseTwoModel.getJGC_LXR()));
                twoMap.put("JGC_LXDH", CommonUtil.getExmString(purchaseTwoModel.getJGC_LXDH()));
                twoMap.put("JGC_RCN", CommonUtil.getExmString(purchaseTwoModel.getJGC_RCN()));
                twoMap.put("JGC_HGL", CommonUtil.getExmString(purchaseTwoModel.getJGC_HGL()));
                // Rows that have a server id are updated under that id. New rows are saved with
                // SY_ORDERINDEX set to their one-based place in the whole list, counting saved
                // rows. For example, with saved A, new B and new C, B gets 2, C gets 3 and A gets
                // no index.
                if (!TextUtils.isEmpty(purchaseTwoModel.getNYYWXT_PT_JGC_ID())) {
                    twoMap.put("__action__", "doUpdate");
                    twoMap.put("NYYWXT_PT_JGC_ID", purchaseTwoModel.getNYYWXT_PT_JGC_ID());
                } else {
                    twoMap.put("SY_ORDERINDEX", i + 1);
                    twoMap.put("__action__", "doSave");
                }
                twoList.add(twoMap);
            }
            requestMap.put("strData", new Gson().toJson(twoList));
            return requestMap;
        }
        // Reached only when the adapter has no rows.
        return null;
    }
}
