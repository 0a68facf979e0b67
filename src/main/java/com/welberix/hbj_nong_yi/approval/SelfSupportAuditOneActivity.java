/*
 * Drives a review screen for one self-operated record: it loads the record, its workflow buttons
 * and its linked factory rows, and lets the reviewer edit two attachment grids and the factory
 * rows before saving or acting on the workflow. getDetail is the entry point and chains loadWfInfo
 * and loadOtherTwo, which fill the shared fields that every action later reads. Saving runs
 * doUpdate on the whole record, then doInsertUpdateTwoList for the factory rows. A submit
 * continues through getTaskNext, loadTaskAssgine, reviewProcessDialog and completeTask. Withdraw,
 * reject and rollback go straight to completeTask, and uploads run through uploadFile, which
 * appends to whichever grid was tapped.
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
import com.welberix.hbj_nong_yi.bean.AutarkyModel;
import com.welberix.hbj_nong_yi.bean.CooperationProcessingFactoryModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PurchaseTwoModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.takeover.AutarkyDetailActivity;
import com.welberix.hbj_nong_yi.takeover.ChooseCooperationProcessingFactoryActivity;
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
 * The callbacks share state: mAutarkyModel and auditInfoModel are filled by the detail and
 * workflow loads, and the urge, return and submit paths read them, so those actions rely on the
 * loads having returned first.
 */
public class SelfSupportAuditOneActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private RecyclerView mRecyclerViewOne;
    private RecyclerView mRecyclerViewTwo;
    private UploadDataAdapter mUploadDataAdapterOne;
    private UploadDataAdapter mUploadDataAdapterTwo;
    private DemoGridView mGvButton;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    private LoadDialog dialog;
    private LinearLayout mLayoutButton;
    private AutarkyModel mAutarkyModel;
    /**
     * Primary key of the record under review, read from the "takeover_id" extra; it stays null
     * when the intent carries no extras, and every load and save uses it.
     */
    private String mTakeoverId;
    /**
     * Starts empty and is replaced in getDetail by the whole record parsed as a map, so
     * getCreateData can send every field back unchanged apart from the keys it overwrites.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Backing lists for the two attachment grids; each change is pushed to its adapter with
     * replaceData, and getCreateData serializes both lists into the record.
     */
    private List<HarvestFileModel> fileListOne = new ArrayList<>();
    private List<HarvestFileModel> fileListTwo = new ArrayList<>();
    /**
     * uploadFile copies this value when an upload starts; while it is still 0, no grid has been
     * tapped and a finished upload is not added anywhere.
     */
    private int uploadFileType = 0; // 记录上传文件类型 1=第一组文件 2=第二组文件

    private RecyclerView mRecyclerViewAddTwo;
    private TextView mTvAddTwo;
    private PurchaseTwoAdapter mPurchaseTwoAdapter;

    /**
     * One launcher serves both the system file picker and the factory chooser; the result callback
     * registered in onInit tells them apart by result code.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    /**
     * Workflow state from loadWfInfo; its task id, task name and done-task name are read when the
     * reviewer submits, withdraws, rejects or rolls back.
     */
    private AuditInfoModel auditInfoModel;

    /**
     * Builds the views and the upload progress dialog, reads the record id, sets up adapters and
     * listeners, starts the detail load and registers the shared result launcher.
     */
    @Override
    protected void onInit() {
        initView();
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();

        mTvHeading.setText("子公司经理审核");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTakeoverId = bundle.getString("takeover_id");
        }

        mTxtRight.setVisibility(View.VISIBLE);
        // The right-hand header text opens the record's detail screen with the same extras this
        // screen received, see onClick.
        mTxtRight.setText("待审核详情");

        // The adapters must exist before getDetail's responses arrive, because those callbacks
        // call replaceData and addAll on them.
        setRecycle();
        getDetail();

        // RESULT_OK comes from the file picker launched by the grids, and the file is uploaded
        // into the grid recorded in uploadFileType. Result code 2005 comes from the factory
        // chooser and carries the row position and the chosen factory.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                // The content Uri from ACTION_GET_CONTENT is turned into a file system path,
                // because uploadFile needs a File; an empty result only shows a toast.
                String filePaths = UriUtil.getPath(this, uri); //1、传递uri，得到文件具体路径
                if (!TextUtils.isEmpty(filePaths)) {
                    File file = new File(filePaths);
                    uploadFile(file);
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            } else if (result.getResultCode() == 2005) {
                Intent data = result.getData();
                Bundle extras = data.getExtras();
                if (extras != null) {
                    int position = extras.getInt("position");
                    // The position is the one onSelectData put into the chooser's extras, so the
                    // chosen factory's fields go into the row that asked for them.
                    PurchaseTwoModel purchaseTwoModel = mPurchaseTwoAdapter.getItems().get(position);
                    CooperationProcessingFactoryModel chooseFactoryModel = (CooperationProcessingFactoryModel) extras.getSerializable("chooseData");
                    purchaseTwoModel.setJGC_GCMC(chooseFactoryModel.getJGC_JGCMC());
                    purchaseTwoModel.setJGC_DZ(chooseFactoryModel.getJGC_DZ());
                    purchaseTwoModel.setJGC_LXR(chooseFactoryModel.getJGC_LXR());
                    purchaseTwoModel.setJGC_LXDH(chooseFactoryModel.getJGC_LXDH());
                    purchaseTwoModel.setJGC_RCN(chooseFactoryModel.getJGC_RCN());
                    purchaseTwoModel.setJGC_HGL(chooseFactoryModel.getJGC_HGL());
                    // Only that row is rebound. The change stays local until the next save sends
                    // it through getTwoRequestMap.
                    mPurchaseTwoAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Wires three lists: the editable factory rows (one per line) and two attachment grids of
     * three columns. The two grids use identical listeners that differ only in the backing list
     * and the uploadFileType value they set.
     */
    private void setRecycle() {
        mRecyclerViewAddTwo.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseTwoAdapter = new PurchaseTwoAdapter(this);
        // 监听删除点击事件
        mPurchaseTwoAdapter.setOnDeleteClickListener(new PurchaseTwoAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                PurchaseTwoModel purchaseOneModel = mPurchaseTwoAdapter.getItems().get(position);
                // A row without an id exists only on screen, so it is dropped locally. A stored
                // row is deleted on the server, and then dropped from the list in doRemove.
                if (TextUtils.isEmpty(purchaseOneModel.getNYYWXT_PT_JGC_ID())) {
                    mPurchaseTwoAdapter.remove(position);
                } else {
                    doRemove(purchaseOneModel.getNYYWXT_PT_JGC_ID(), "NYYWXT_PT_JGC", 2);
                }
            }

            // Opens the factory chooser through the shared launcher and passes the row position,
            // which the 2005 branch of the result callback reads back.
            @Override
            public void onSelectData(int position) {
                Intent intent = new Intent(SelfSupportAuditOneActivity.this, ChooseCooperationProcessingFactoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
            }
        });
        mRecyclerViewAddTwo.setAdapter(mPurchaseTwoAdapter);

        mUploadDataAdapterOne = new UploadDataAdapter(this);
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapterOne);
        mUploadDataAdapterOne.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // The adapter position is one past the list index, so position 1 removes
                // fileListOne index 0 and position 3 removes index 2; the list is then pushed back
                // into the adapter.
                fileListOne.remove(position - 1);
                mUploadDataAdapterOne.replaceData(fileListOne);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel harvestFileModel = mUploadDataAdapterOne.getItem(position);
                // Set before the picker opens so that the upload callback, which can come much
                // later, still knows this grid is the target.
                uploadFileType = 1;
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {
                    // 选择图片
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(SelfSupportAuditOneActivity.this, null).builder()
                            .setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                                @Override
                                public void onPhoto(File file, Uri filePath, Bitmap imgBit) {
                                    uploadFile(file);
                                }

                                @Override
                                public void onPhoto(ArrayList<ImageItem> mSelectedImages) {
                                    // 选择文件
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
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
                        FileOpenUtil.openFile(SelfSupportAuditOneActivity.this, harvestFileModel.getPath(), 2);
                    }
                }
            }
        });

        // Second attachment grid, built the same way as the first but backed by fileListTwo and
        // tagged as upload type 2.
        mUploadDataAdapterTwo = new UploadDataAdapter(this);
        mRecyclerViewTwo.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewTwo.setAdapter(mUploadDataAdapterTwo);
        mUploadDataAdapterTwo.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // Same offset as the first grid: adapter position n removes list index n - 1.
                fileListTwo.remove(position - 1);
                mUploadDataAdapterTwo.replaceData(fileListTwo);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel harvestFileModel = mUploadDataAdapterTwo.getItem(position);
                // Marks the second grid as the target for the next upload, in place of the first.
                uploadFileType = 2;
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {
                    // 选择图片
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(SelfSupportAuditOneActivity.this, null).builder()
                            .setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                                @Override
                                public void onPhoto(File file, Uri filePath, Bitmap imgBit) {
                                    uploadFile(file);
                                }

                                @Override
                                public void onPhoto(ArrayList<ImageItem> mSelectedImages) {
                                    // 选择文件
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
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
                        FileOpenUtil.openFile(SelfSupportAuditOneActivity.this, harvestFileModel.getPath(), 2);
                    }
                }
            }
        });
    }

    /**
     * 订单详情
     */
    private void getDetail() {
        // Loads the record by table code and primary key. Besides the first load, completeTask
        // calls this again after a withdraw, reject or rollback, so it also serves as the screen's
        // refresh.
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_ZY");
        params.put("pkValue", mTakeoverId);
        ApiService.createUserService().getInfoById(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The response is parsed twice: into AutarkyModel for typed reads, and
                        // into a raw map that becomes the body of the next save.
                        mAutarkyModel = gson.fromJson(gson.toJson(o), AutarkyModel.class);
                        // Started only after mAutarkyModel is set, so the workflow buttons that
                        // appear can rely on the record being loaded.
                        loadWfInfo();
                        mRequestMap = gson.fromJson(gson.toJson(o), Map.class);
                        loadOtherTwo();

                        // Each attachment field holds a JSON array of files. An empty field leaves
                        // the current list as it is, so a refresh keeps the earlier files rather
                        // than clearing them.
                        if (!TextUtils.isEmpty(mAutarkyModel.getZY_JGCHZXY())) {
                            fileListOne = gson.fromJson(mAutarkyModel.getZY_JGCHZXY(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        }
                        if (!TextUtils.isEmpty(mAutarkyModel.getZY_YSHZXY())) {
                            fileListTwo = gson.fromJson(mAutarkyModel.getZY_YSHZXY(), new TypeToken<ArrayList<HarvestFileModel>>() {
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

    /**
     * 加载自营合作加工厂
     */
    private void loadOtherTwo() {
        // Loads every factory row linked to this record from the NYYWXT_PT_JGC table and replaces
        // the adapter's rows with them.
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_PT_JGC");
        params.put("funcCode", "NYYWXT_PT_JGC");
        params.put("page", 1);
        params.put("start", 0);
        params.put("limit", -1);

        String str = CommonUtil.parseJsonData(this, "agricultural_material.json");
        // The JSON template read from the asset is filled with the link field name JGC_WJ and this
        // record's id. getTwoRequestMap writes the same id into JGC_WJ when it saves rows.
        params.put("j_query", String.format(Locale.getDefault(), str, "JGC_WJ", mTakeoverId));

        ApiService.createUserService().loadData(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        List<PurchaseTwoModel> list = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<PurchaseTwoModel>>() {
                        }.getType());
                        // Called after each getDetail, so the rows shown follow the server.
                        mPurchaseTwoAdapter.addAll(list, true);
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

        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);

        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        mRecyclerViewAddTwo = findViewById(R.id.recycler_view_add_two);
        mTvAddTwo = findViewById(R.id.tv_add_two);
        mTvAddTwo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            startActivity(AutarkyDetailActivity.class, getIntent().getExtras());
        } else if (id == R.id.tv_add_two) {
            mPurchaseTwoAdapter.add(new PurchaseTwoModel());
        }
    }

    /**
     * 加载审核信息
     */
    private void loadWfInfo() {
        // Fetches the workflow state for this record, stores it in auditInfoModel and builds the
        // action button row from the button names it returns.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_ZY");
        requestMap.put("pkValue", mTakeoverId);
        ApiService.createUserService().loadWfInfo(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            List<String> list = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(list)) {
                                // A local save entry is put first, so it always appears left of
                                // the server's buttons and maps to getCreateData(1) in
                                // mOnItemClickListener.
                                list.add(0, "保存");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(SelfSupportAuditOneActivity.this, list);
                                // The column count equals the item count, so all buttons share a
                                // single row; with three server buttons plus save there are four
                                // columns.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                // With no server buttons the save button is not added either, and
                                // the row is cleared.
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(SelfSupportAuditOneActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps each button name to an action. The save entry and wfSubmitBtn both save first, with
     * types 1 and 2; wfPromptBtn opens the urge dialog; the other three open the comment dialog
     * with their submitType. Names not listed do nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);
            if (object instanceof String) {
                String itemName = (String) object;
                switch (itemName) {
                    case "保存":
                        getCreateData(1);
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    case "wfBackBtn":
                        // 取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfRejectBtn":
                        // 驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn":
                        // 退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfSubmitBtn":
                        getCreateData(2);
                        break;
                }
            }
        }
    };

    /**
     * Saves the record and picks the next step by type and factory rows. With rows,
     * doInsertUpdateTwoList saves them and continues. Without rows, type 1 closes the screen and
     * type 2 starts the submit chain at getTaskNext.
     */
    private void getCreateData(int type) {
        mRequestMap.put("funcCode", "NYYWXT_ZY");
        mRequestMap.put("tableCode", "NYYWXT_ZY");
        // A fixed JSON string sent as-is next to the record's fields; the code only passes it
        // through.
        mRequestMap.put("codeGenFieldInfo",
                "[{\"code\":\"ZY_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYZY\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"oexzjaADQDxglAaSHL6\",\"funcCode\":\"NYYWXT_ZY\",\"funcName\":\"\\u81ea\\u8425\",\"tableCode\":\"NYYWXT_ZY\"}]");
        // The current attachment lists overwrite the file fields copied in from the loaded record,
        // so additions and deletions in the grids are saved.
        mRequestMap.put("ZY_JGCHZXY", new Gson().toJson(fileListOne));
        mRequestMap.put("ZY_YSHZXY", new Gson().toJson(fileListTwo));
        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            // The saved record from the response, not mAutarkyModel, is passed on;
                            // loadTaskAssgine takes its task, process ids and primary key from it.
                            AutarkyModel detailModel = gson.fromJson(gson.toJson(resultModel.obj), AutarkyModel.class);
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (mPurchaseTwoAdapter.getItemCount() > 0) {
                                doInsertUpdateTwoList(detailModel, type);
                            } else {
                                if (type == 1) {
                                    finish();
                                } else {
                                    getTaskNext(detailModel);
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
     * 获取taskNext
     */
    private void getTaskNext(AutarkyModel detailModel) {
        // Asks for the next workflow step from the loaded record's current task and passes the
        // returned target task name on to the assignee lookup.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_26.getKey(), mAutarkyModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String message, String targetTaskName, String targetTaskName1, String key_target_task_id, String key_target_task_key) {
                loadTaskAssgine(detailModel, targetTaskName);
            }
        });
    }

    /**
     * 催办
     */
    private void urge() {
        // The urge dialog shows the names of the pending approvers. On confirm, the request
        // carries both their names and ids with the process ids and the typed message.
        new UrgeUserDialog(this).builder().setPeopleTxt(mAutarkyModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String blankInfo, String urgeTxt) {
                        Map<String, Object> requestMap = new HashMap<>();
                        requestMap.put("pdid", mAutarkyModel.getSY_PDID());
                        requestMap.put("piid", mAutarkyModel.getSY_PIID());
                        requestMap.put("promptType", "DWR,EMAIL");
                        requestMap.put("promptContext", urgeTxt);
                        requestMap.put("userNames", mAutarkyModel.getSY_PREAPPROVUSERNAMES());
                        requestMap.put("userIds", mAutarkyModel.getSY_PREAPPROVUSERS());
                        doPrompt(requestMap);
                    }
                }).show();
    }

    /**
     * 催办
     */
    private void doPrompt(Map<String, Object> requestMap) {
        // Sends the urge request; on success the toast shows the response's obj as text. A failed
        // response shows nothing here.
        ApiService.createUserService().doPrompt(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(SelfSupportAuditOneActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 退回取回dialog
     */
    private void returnOrRetrieveDialog(String submitType, String confirmTxt, String submitComments) {
        // The process ids and the primary key are fixed when the dialog opens; the task ids and
        // the reviewer's comment are added only on confirm. Type 2 makes completeTask reload the
        // record rather than close the screen.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", mAutarkyModel.getSY_PDID());
        requestMap.put("piid", mAutarkyModel.getSY_PIID());
        requestMap.put("beanId", mAutarkyModel.getNYYWXT_ZY_ID());
        new ReviewProcessDialog(this).builder()
                .setConfig(confirmTxt)
                .setReturnData(auditInfoModel.getObj().getTaskName(), submitComments)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> chooseMap, String nextUserName, String blankInfo) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", blankInfo);
                        requestMap.put("submitType", submitType);
                        completeTask(requestMap, 2);
                    }
                }).show();
    }

    /**
     * 获取审核人员
     *
     * @param detailModel
     */
    private void loadTaskAssgine(AutarkyModel detailModel, String targetTaskName) {
        // Looks up who can take the next step, using the saved record's current task and ids, and
        // keeps the map so reviewProcessDialog can extend it into the completeTask request.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("taskId", detailModel.getSY_CURRENTTASK());
        requestMap.put("pdid", detailModel.getSY_PDID());
        requestMap.put("piid", detailModel.getSY_PIID());
        requestMap.put("beanId", detailModel.getNYYWXT_ZY_ID());
        requestMap.put("targerTaskName", targetTaskName);
        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(SelfSupportAuditOneActivity.this) {

                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        try {
                            // The server returns either a list of assignees or an error object.
                            // Parsing an object as a list throws, so the catch re-reads the body
                            // as a ResultModel and shows its message.
                            List<ReviewProcessModel> list = gson.fromJson(gson.toJson(o), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(list, requestMap);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(o), ResultModel.class);
                            ToastUtils.showShortToast(SelfSupportAuditOneActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 审核进程
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModelList, Map<String, Object> assginMap) {
        // Only the first assignee entry is passed to the dialog, and null is passed when the list
        // is empty. Confirming sends a normal submit and closes the screen.
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModelList)) {
            reviewProcessModel = reviewProcessModelList.get(0);
        }
        new ReviewProcessDialog(this).builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> requestMap, String nextUserName, String blankInfo) {
                        // These overwrite the taskId placed in the map by loadTaskAssgine with the
                        // task id from the workflow info.
                        assginMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        assginMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        assginMap.put("submitComments", blankInfo);
                        // The dialog's choices are merged after the task fields, so they can
                        // replace them; submitType is put last, so it always ends as to_submit.
                        assginMap.putAll(requestMap);
                        assginMap.put("submitType", "to_submit");
                        completeTask(assginMap, 1);
                    }
                }).show();
    }

    /**
     * 提交
     */
    private void completeTask(Map<String, Object> requestMap, int type) {
        // Type 1 (a submit) closes the screen on success; type 2 (withdraw, reject, rollback)
        // reloads the record. Both notify listeners with the "approval" event.
        ApiService.createUserService().completeTask(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(SelfSupportAuditOneActivity.this) {

                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The server message is shown on every response, failure included; on
                        // success a second toast follows.
                        ToastUtils.showShortToast(SelfSupportAuditOneActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(SelfSupportAuditOneActivity.this, type == 1 ? "审核成功" : "操作成功");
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
     */
    private void uploadFile(File file) {
        // Copied now because uploadFileType can change if another grid is tapped while the request
        // is running.
        final int fileType = uploadFileType;
        dialog.show();
        // 根据参数创建RequestBody
        HashMap<String, RequestBody> params = new HashMap<>();
        // 根据刚刚的文件创建表单
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file becomes a single form part named "files" with a text/plain media type, whatever
        // the file's real type; the params map stays empty.
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), requestFile);
        List<MultipartBody.Part> files = builder.build().parts();
        ApiService.createUserService().fileUpload(params, files)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        dialog.dismiss();
                        if (resultModel.success) {
                            List<UploadPicModel> list = new Gson().fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only the first uploaded entry is used. Its file key becomes both the
                            // id and the path, and that path is what the grids later open and
                            // treat as already uploaded.
                            UploadPicModel uploadPicModel = list.get(0);

                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(uploadPicModel.getFileKey());
                            harvestFileModel.setPath(uploadPicModel.getFileKey());
                            harvestFileModel.setName(uploadPicModel.getRelName());

                            // The target list depends on which grid was tapped last before this
                            // upload started.
                            switch (fileType) {
                                case 0:
                                    break;
                                case 1:
                                    fileListOne.add(harvestFileModel);
                                    mUploadDataAdapterOne.replaceData(fileListOne);
                                    break;
                                case 2:
                                    fileListTwo.add(harvestFileModel);
                                    mUploadDataAdapterTwo.replaceData(fileListTwo);
                                    break;
                            }
                        } else {
                            ToastUtils.showShortToast(SelfSupportAuditOneActivity.this, "图片上传失败");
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

    @Override
    protected int getContentLayout() {
        return R.layout.activity_self_support_audit;
    }

    /**
     * 移除Data1
     */
    private void doRemove(String removeIds, String tableCode, int type) {
        // Deletes the rows with the given ids from the given table. On success it removes the
        // first adapter row whose id equals removeIds, so the list only changes after the server
        // confirms.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("ids", removeIds);
        requestMap.put("tableCode", tableCode);

        ApiService.createUserService().doRemove(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            // The row is found by id, not by the position tapped, because rows may
                            // have been added or removed while the request was running.
                            List<PurchaseTwoModel> items = mPurchaseTwoAdapter.getItems();
                            for (int i = 0; i < items.size(); i++) {
                                if (removeIds.equals(items.get(i).getNYYWXT_PT_JGC_ID())) {
                                    mPurchaseTwoAdapter.remove(i);
                                    break;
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
     * 新增 编辑 自营翼Data1
     */
    private void doInsertUpdateTwoList(AutarkyModel detailModel, int type) {
        // Saves every factory row in one batch, linked to the saved record's primary key. If
        // getTwoRequestMap returns null, nothing is sent and the save chain stops here.
        Map<String, Object> requestMap = getTwoRequestMap(detailModel.getNYYWXT_ZY_ID());
        if (requestMap != null) {
            ApiService.createUserService().doInsertUpdateList(requestMap)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {

                        @Override
                        public void onNext(Object o) {
                            Gson gson = new Gson();
                            ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                            if (resultModel.success) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                                // Type 1 is the plain save, which also posts "create_takeover" and
                                // closes the screen. Type 2 reloads the rows, so new rows get
                                // their server ids, and continues the submit through getTaskNext.
                                if (type == 1) {
                                    EventBus.getDefault().post(new MessageEvent("create_takeover"));
                                    finish();
                                } else {
                                    loadOtherTwo();
                                    getTaskNext(detailModel);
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
     * 自营翼Data1 批量新增、编辑参数
     */
    private Map<String, Object> getTwoRequestMap(String WJ) {
        // Builds the batch body: one map per adapter row, serialized as a JSON array under
        // strData. Returns null when there are no rows.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_PT_JGC");

        List<PurchaseTwoModel> list = mPurchaseTwoAdapter.getItems();
        List<Map<String, Object>> arrayList = new ArrayList<>();
        if (!CommonUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                PurchaseTwoModel model = list.get(i);
                Map<String, Object> paramMap = new HashMap<>();
                // Each row first gets the entries from LoginUtils' user map; the fields put after
                // it replace any entries with the same keys.
                paramMap.putAll(LoginUtils.getInstance().getUserMap());
                paramMap.put("JGC_WJ", WJ);
                paramMap.put("JGC_GCMC", CommonUtil.getExmString(model.getJGC_GCMC()));
                paramMap.put("JGC_DZ", CommonUtil.getExmString(model.getJGC_DZ()));
                paramMap.put("JGC_LXR", CommonUtil.getExmString(model.getJGC_LXR()));
                paramMap.put("JGC_LXDH", CommonUtil.getExmString(model.getJGC_LXDH()));
                paramMap.put("JGC_RCN", CommonUtil.getExmString(model.getJGC_RCN()));
                paramMap.put("JGC_HGL", CommonUtil.getExmString(model.getJGC_HGL()));

                // Rows with an id are updated under that id. New rows are saved with an order
                // index of position plus one, so the third row in the list gets 3.
                if (!TextUtils.isEmpty(model.getNYYWXT_PT_JGC_ID())) {
                    paramMap.put("__action__", "doUpdate");
                    paramMap.put("NYYWXT_PT_JGC_ID", model.getNYYWXT_PT_JGC_ID());
                } else {
                    paramMap.put("SY_ORDERINDEX", i + 1);
                    paramMap.put("__action__", "doSave");
                }
                arrayList.add(paramMap);
            }
            String requestOneData = new Gson().toJson(arrayList);
            requestMap.put("strData", requestOneData);
            return requestMap;
        }
        return null;
    }

}
