/*
 * Form screen that loads, edits and saves one NYYWXT_TCXS record together with its NYYWXT_CSJIH
 * child rows and five attachment lists, and can then send the record into a workflow. When a
 * takeover_id extra is present, getDetail fills the fields and file grids and then loadOtherOne
 * fills the child rows; without it the form starts empty and the first save creates the record.
 * Uploaded files pass through uploadSimpleFile into one of five fileList fields, chosen by the
 * grid tapped last, and those lists are sent as JSON strings on save. Saving runs createTakeover,
 * then doInsertUpdateOneList when child rows exist, and then either closes the screen or continues
 * through getTaskNext, loadTaskAssgine, the review dialog and sponsorProcess. One
 * ActivityResultLauncher serves the file picker, the land chooser and the report chooser, and
 * their answers are told apart by result code.
 */
package com.welberix.hbj_nong_yi.takeover;

import android.app.Activity;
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
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.welberix.hbj_nong_yi.adapter.RecoveryPlanAdapter;
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PackageSalesModel;
import com.welberix.hbj_nong_yi.bean.PlantingCooperationModel;
import com.welberix.hbj_nong_yi.bean.RecoveryPlanModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.land.ChooseCooperationLandActivity;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * describe：创建套餐销售
 */

public class CreatePackageSalesActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvNum;
    private TextView mTvCategory;
    private TextView mTvProvince;
    private TextView mTvCity;
    private TextView mTvTown;
    private TextView mTvVillage;
    private TextView mTvHowl;
    private TextView mTvArea;
    private EditText mEtAddress;
    private EditText mEtOriginalOwner;
    private TextView mTvTime;
    private EditText mEtOwnershipShapeFontSize;
    private EditText mEtLandUseStatus;
    private RecyclerView mRecyclerViewOne;
    private RecyclerView mRecyclerViewTwo;
    private RecyclerView mRecyclerViewThree;
    private RecyclerView mRecyclerViewAddOne;
    private TextView mTvAdd;
    private RecyclerView mRecyclerViewFour;
    private RecyclerView mRecyclerViewFive;
    private TextView mTvPrevious;
    private TextView mTvSave;
    /**
     * Primary key of the record being edited. It is null for a new form and is set from the
     * "takeover_id" extra or from the save response. It picks doUpdate over doSave, fills the
     * child-row query and serves as beanId when the workflow is started.
     */
    private String mTakeoverId;
    /**
     * One launcher serves three callers: the generic file picker in uploadLaunch,
     * ChooseCooperationLandActivity and ChooseProductionMeasurementReportActivity. The callback in
     * onInit tells their answers apart by result code.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    private RecoveryPlanAdapter mRecoveryPlanAdapter;
    /**
     * Five attachment grids, numbered 1 to 5 in the order setRecycle wires them; each one shows
     * the matching fileList field.
     */
    private UploadDataAdapter mUploadDataAdapterOne, mUploadDataAdapterTwo, mUploadDataAdapterThree, mUploadDataAdapterFour,
            mUploadDataAdapterFive;
    /**
     * Created on each uploadLaunch call and kept so onActivityResult can forward results to it; it
     * is null until the first upload is started.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Grid number, 1 to 5, that the next finished upload is added to. It stays 0 until a grid item
     * is tapped, and uploadSimpleFile adds a file with any value outside 1 to 5 to no list.
     */
    private int uploadFileType;
    /**
     * The attachment lists behind the five grids, in order. createTakeover serializes these lists,
     * and each adapter is refreshed with replaceData after every add or remove. getDetail may
     * replace these references with freshly parsed lists.
     */
    private List<HarvestFileModel> fileListOne = new ArrayList<>();
    private List<HarvestFileModel> fileListTwo = new ArrayList<>();
    private List<HarvestFileModel> fileListThree = new ArrayList<>();
    private List<HarvestFileModel> fileListFour = new ArrayList<>();
    private List<HarvestFileModel> fileListFive = new ArrayList<>();
    /**
     * Progress dialog used only around file uploads; uploadSimpleFile shows it and dismisses it on
     * both success and error.
     */
    private LoadDialog dialog;

    /**
     * Looks up the views first, so mTvHeading and the adapters exist before anything touches them.
     * It then builds the upload dialog, loads the record when the intent carries an extras bundle,
     * and registers the shared result launcher. getDetail starts only when a bundle exists, so a
     * new form skips all loading.
     */
    @Override
    protected void onInit() {
        initView();
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();
        mTvHeading.setText("创建套餐销售");
        // An extras bundle marks edit mode; its "takeover_id" must be stored in mTakeoverId before
        // getDetail builds its request from it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTakeoverId = bundle.getString("takeover_id");
            getDetail();
        }
        // This callback receives the results of all three launches. RESULT_OK with data is taken
        // to be a picked file, 2005 a chosen land record and 2006 a chosen report for one child
        // row.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent resultData = result.getData();
                if (resultData == null)
                    return;

                /// 在这里进行返回数据的处理，其中 result.getData 为连接携带的数据
                Uri uri = resultData.getData();
                // The returned content Uri is turned into a filesystem path. An empty path ends
                // the flow with a toast, and nothing is uploaded.
                String filePath = UriUtil.getPath(CreatePackageSalesActivity.this, uri);
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    // The upload is routed by uploadFileType, which still holds the grid that was
                    // tapped before uploadLaunch opened the picker.
                    uploadSimpleFile(file);
                } else {
                    ToastUtils.showShortToast(CreatePackageSalesActivity.this, "文件路径获取失败");
                }
            } else if (result.getResultCode() == 2005) {
                Intent intent = result.getData();
                if (intent.getExtras() == null)
                    return;
                try {
                    PlantingCooperationModel cooperationModel = (PlantingCooperationModel) intent.getExtras().getSerializable("chooseData");
                    mTvCategory.setText(cooperationModel.getZZHZ_BH());
                    mTvProvince.setText(cooperationModel.getZZHZ_SHENG_NAME());
                    mTvCity.setText(cooperationModel.getZZHZ_SHI_NAME());
                    mTvTown.setText(cooperationModel.getZZHZ_XIAN_NAME());
                    mTvVillage.setText(cooperationModel.getZZHZ_C());
                    mTvHowl.setText(cooperationModel.getZZHZ_Z());
                    mTvArea.setText(cooperationModel.getZZHZ_ZZMJ());
                } catch (Exception e) {

                }
            } else if (result.getResultCode() == 2006) {
                Intent intent = result.getData();
                if (intent.getExtras() == null)
                    return;
                try {
                    int position = intent.getExtras().getInt("position");
                    String mChoose = intent.getExtras().getString("choose");
                    String[] chooses = mChoose.split("&");
                    RecoveryPlanModel recoveryPlanModel = mRecoveryPlanAdapter.getItems().get(position);
                    recoveryPlanModel.setCSJIH_CCBG(chooses[0]);
                    mRecoveryPlanAdapter.notifyItemChanged(position);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Looks up every view, sends clicks from six views to onClick and then builds the lists.
     * setRecycle runs last because it needs the RecyclerView fields looked up here.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvNum = findViewById(R.id.tv_num);
        mTvCategory = findViewById(R.id.tv_category);
        mTvProvince = findViewById(R.id.tv_province);
        mTvCity = findViewById(R.id.tv_city);
        mTvTown = findViewById(R.id.tv_town);
        mTvVillage = findViewById(R.id.tv_village);
        mTvHowl = findViewById(R.id.tv_howl);
        mTvArea = findViewById(R.id.tv_area);
        mEtAddress = findViewById(R.id.et_address);
        mEtOriginalOwner = findViewById(R.id.et_original_owner);
        mTvTime = findViewById(R.id.tv_time);
        mEtOwnershipShapeFontSize = findViewById(R.id.et_ownership_shape_font_size);
        mEtLandUseStatus = findViewById(R.id.et_land_use_status);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mRecyclerViewThree = findViewById(R.id.recycler_view_three);
        mRecyclerViewAddOne = findViewById(R.id.recycler_view_add_one);
        mTvAdd = findViewById(R.id.tv_add);
        mRecyclerViewFour = findViewById(R.id.recycler_view_four);
        mRecyclerViewFive = findViewById(R.id.recycler_view_five);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);

        // Only these six views use this activity as click listener. The other text fields are
        // filled by the choosers, by the detail load or by typing.
        mIvBack.setOnClickListener(this);
        mTvCategory.setOnClickListener(this);
        mTvTime.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        setRecycle();
    }

    /**
     * Sets up the child-row list with its delete and select callbacks, then five three-column
     * grids. setAdapterClick ties each grid to its number, 1 to 5.
     */
    private void setRecycle() {
        mRecyclerViewAddOne.setLayoutManager(new LinearLayoutManager(this));
        mRecoveryPlanAdapter = new RecoveryPlanAdapter(this);
        mRecoveryPlanAdapter.setOnDeleteClickListener(new RecoveryPlanAdapter.OnDeleteClickListener() {
            // A row without NYYWXT_CSJIH_ID was never saved, so it is only dropped from the
            // adapter. A saved row is deleted on the server instead, and doRemove then calls
            // loadOtherOne.
            @Override
            public void onDelete(int position) {
                RecoveryPlanModel model = mRecoveryPlanAdapter.getItems().get(position);
                if (TextUtils.isEmpty(model.getNYYWXT_CSJIH_ID())) {
                    mRecoveryPlanAdapter.remove(position);
                } else {
                    doRemove(model.getNYYWXT_CSJIH_ID(), "NYYWXT_CSJIH", 1);
                }
            }

            // Opens the report chooser with the row position. The answer returns under result code
            // 2006, and the callback in onInit writes it into that row.
            @Override
            public void onSelectData(int position) {
                Intent intent = new Intent(CreatePackageSalesActivity.this, ChooseProductionMeasurementReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
            }
        });
        mRecyclerViewAddOne.setAdapter(mRecoveryPlanAdapter);

        // Each grid follows the same steps: adapter, three-column GridLayoutManager, attach, then
        // click handling bound to a fixed number. That number selects the fileList used for
        // deletes and uploads.
        mUploadDataAdapterOne = new UploadDataAdapter(this);
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapterOne);
        setAdapterClick(mUploadDataAdapterOne, 1);

        mUploadDataAdapterTwo = new UploadDataAdapter(this);
        mRecyclerViewTwo.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewTwo.setAdapter(mUploadDataAdapterTwo);
        setAdapterClick(mUploadDataAdapterTwo, 2);

        mUploadDataAdapterThree = new UploadDataAdapter(this);
        mRecyclerViewThree.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewThree.setAdapter(mUploadDataAdapterThree);
        setAdapterClick(mUploadDataAdapterThree, 3);

        mUploadDataAdapterFour = new UploadDataAdapter(this);
        mRecyclerViewFour.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewFour.setAdapter(mUploadDataAdapterFour);
        setAdapterClick(mUploadDataAdapterFour, 4);

        mUploadDataAdapterFive = new UploadDataAdapter(this);
        mRecyclerViewFive.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewFive.setAdapter(mUploadDataAdapterFive);
        setAdapterClick(mUploadDataAdapterFive, 5);

    }

    /**
     * Binds delete and tap handling for one grid. clickType is fixed for each grid; it picks which
     * fileList a delete changes and which grid the next upload feeds.
     */
    private void setAdapterClick(UploadDataAdapter dataAdapter, final int clickType) {
        dataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            // Adapter positions are treated as one more than fileList indices, so position 1
            // removes index 0. The adapter then receives the shortened list.
            @Override
            public void onDelete(int position) {
                switch (clickType) {
                    case 1:
                        fileListOne.remove(position - 1);
                        dataAdapter.replaceData(fileListOne);
                        break;
                    case 2:
                        fileListTwo.remove(position - 1);
                        dataAdapter.replaceData(fileListTwo);
                        break;
                    case 3:
                        fileListThree.remove(position - 1);
                        dataAdapter.replaceData(fileListThree);
                        break;
                    case 4:
                        fileListFour.remove(position - 1);
                        dataAdapter.replaceData(fileListFour);
                        break;
                    case 5:
                        fileListFive.remove(position - 1);
                        dataAdapter.replaceData(fileListFive);
                        break;
                }
            }

            @Override
            public void onClick(int position) {
                // The grid tapped last decides where the next upload lands: uploadSimpleFile
                // reads this value when the upload starts and routes its result by it.
                uploadFileType = clickType;
                // An item without a path starts a new upload. An item with a path is opened
                // instead: names that CommonUtil.isImageFile accepts open in BigPhotoActivity
                // through the "image" extra, and other files go to FileOpenUtil.
                HarvestFileModel model = dataAdapter.getItem(position);
                if (TextUtils.isEmpty(model.getPath())) {
                    uploadLaunch();
                } else {
                    if (CommonUtil.isImageFile(model.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", model.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(CreatePackageSalesActivity.this, model.getPath(), 2);
                    }
                }
            }
        });
    }

    /**
     * Returns this screen's layout resource to the base class.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_package_sales;
    }

    /**
     * Fetches the saved NYYWXT_TCXS row by primary key, fills the form and then starts the
     * child-row load. The response arrives untyped, so it is serialized back to JSON and parsed as
     * PackageSalesModel; every response handler below uses the same round trip.
     */
    private void getDetail() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_TCXS");
        requestMap.put("pkValue", mTakeoverId);
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // callback touches the views of a closed screen; every request in this class is composed
        // the same way.
        ApiService.createUserService().getInfoById(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        Gson gson = new Gson();
                        PackageSalesModel model = gson.fromJson(gson.toJson(o),
                                PackageSalesModel.class);
                        mTvNum.setText(model.getTCXS_BH());
                        mTvCategory.setText(model.getTCXS_TDBH());
                        mTvProvince.setText(model.getTCXS_SHENG());
                        mTvCity.setText(model.getTCXS_SHI());
                        mTvTown.setText(model.getTCXS_XZ());
                        mTvVillage.setText(model.getTCXS_C());
                        mTvHowl.setText(model.getTCXS_H());
                        mTvArea.setText(model.getTCXS_MJ());
                        mEtAddress.setText(model.getTCXS_DM());
                        mEtOriginalOwner.setText(model.getTCXS_YSYQR());
                        mTvTime.setText(model.getTCXS_RQ());
                        mEtOwnershipShapeFontSize.setText(model.getTCXS_SYQZZH());
                        mEtLandUseStatus.setText(model.getTCXS_TDSYXZ());

                        // Child rows are requested only after the main record has arrived.
                        loadOtherOne();
                        // Each attachment field holds a JSON array of HarvestFileModel as a
                        // string. A non-empty value replaces the fileList reference, so later
                        // deletes and uploads work on the parsed list; an empty value keeps the
                        // list the field already holds.
                        if (!TextUtils.isEmpty(model.getTCXS_TDXXFJ())) {
                            fileListOne = gson.fromJson(model.getTCXS_TDXXFJ(),
                                    new TypeToken<ArrayList<HarvestFileModel>>() {
                                    }.getType());
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        }
                        if (!TextUtils.isEmpty(model.getTCXS_ZZZM())) {
                            fileListTwo = gson.fromJson(model.getTCXS_ZZZM(),
                                    new TypeToken<ArrayList<HarvestFileModel>>() {
                                    }.getType());
                            mUploadDataAdapterTwo.replaceData(fileListTwo);
                        }
                        if (!TextUtils.isEmpty(model.getTCXS_ZCZXZM())) {
                            fileListThree = gson.fromJson(model.getTCXS_ZCZXZM(),
                                    new TypeToken<ArrayList<HarvestFileModel>>() {
                                    }.getType());
                            mUploadDataAdapterThree.replaceData(fileListThree);
                        }
                        if (!TextUtils.isEmpty(model.getTCXS_CSJH())) {
                            fileListFour = gson.fromJson(model.getTCXS_CSJH(),
                                    new TypeToken<ArrayList<HarvestFileModel>>() {
                                    }.getType());
                            mUploadDataAdapterFour.replaceData(fileListFour);
                        }
                        if (!TextUtils.isEmpty(model.getTCXS_CGXY())) {
                            fileListFive = gson.fromJson(model.getTCXS_CGXY(),
                                    new TypeToken<ArrayList<HarvestFileModel>>() {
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
     * Loads every NYYWXT_CSJIH row linked to the current record. The query comes from the asset
     * agricultural_material.json, used as a format string with "CSJIH_WJ" and mTakeoverId as its
     * two arguments, and page 1, start 0 and limit -1 are sent with it.
     */
    private void loadOtherOne() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_CSJIH");
        requestMap.put("funcCode", "NYYWXT_CSJIH");
        requestMap.put("page", 1);
        requestMap.put("start", 0);
        requestMap.put("limit", -1);
        String json = CommonUtil.parseJsonData(CreatePackageSalesActivity.this, "agricultural_material.json");
        String parseJson = String.format(Locale.getDefault(), json, "CSJIH_WJ", mTakeoverId);
        requestMap.put("j_query", parseJson);
        ApiService.createUserService().loadData(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        Gson gson = new Gson();
                        // The rows array of the generic ResultModel is serialized again and parsed
                        // as a RecoveryPlanModel list, which is then passed to the adapter with
                        // addAll(list, true).
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        List<RecoveryPlanModel> lowerModelList = new Gson().fromJson(
                                gson.toJson(resultModel.rows), new TypeToken<ArrayList<RecoveryPlanModel>>() {
                                }.getType());
                        mRecoveryPlanAdapter.addAll(lowerModelList, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Handles clicks from the six views registered in initView. tv_previous and tv_save both save
     * through createTakeover and differ only in requestType: 1 closes the screen after saving, and
     * 2 continues into the approval workflow.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_category:
                intent = new Intent(this, ChooseCooperationLandActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("choose_type", 1);
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
                break;
            // The picked date is written as yyyy-MM-dd text, and the same text is later sent as
            // TCXS_RQ. A ParseException while setting up the picker is printed, and the click
            // handling ends there.
            case R.id.tv_time:
                try {
                    CommonUtil.initTimePicker(this, "日期", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mTvTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            // Adds a blank row that exists only locally until a save sends it with __action__ set
            // to doSave.
            case R.id.tv_add:
                mRecoveryPlanAdapter.add(new RecoveryPlanModel());
                break;
            case R.id.tv_previous:
                createTakeover(1);
                break;
            case R.id.tv_save:
                createTakeover(2);
                break;
        }
    }

    /**
     * Sends all form fields and the five serialized attachment lists as one record. With a known
     * mTakeoverId it calls doUpdate with NYYWXT_TCXS_ID; otherwise it calls doSave. On success the
     * returned id replaces mTakeoverId, so saving the same form again updates the record instead
     * of creating a new one. The child rows come next, and only then does the screen close or the
     * workflow start.
     */
    private void createTakeover(final int requestType) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("funcCode", "NYYWXT_TCXS");
        requestMap.put("tableCode", "NYYWXT_TCXS");
        // A fixed JSON string, sent unchanged as codeGenFieldInfo. Its entry names TCXS_BH, the
        // same field that is read from mTvNum below.
        String codeGenFieldInfo = "[{\"code\":\"TCXS_BH\",\"configInfo\":[{\"qzfs" +
                "\":\"CL\",\"dyz\":\"NYTCXS\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\"" +
                ",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\"" +
                ":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"" +
                "gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"oWPyolTSGnG36RHvaFc" +
                "\",\"funcCode\":\"NYYWXT_TCXS\",\"funcName\":\"\\u5957\\u9910\\u9500\\u552e\",\"tableCode\":\"NYYWXT_TCXS\"}]";
        requestMap.put("codeGenFieldInfo", codeGenFieldInfo);
        // Every text value is trimmed, and an empty view sends an empty string instead of leaving
        // its key out.
        requestMap.put("TCXS_BH", mTvNum.getText().toString().trim());
        requestMap.put("TCXS_TDBH", mTvCategory.getText().toString().trim());
        requestMap.put("TCXS_SHENG", mTvProvince.getText().toString().trim());
        requestMap.put("TCXS_SHI", mTvCity.getText().toString().trim());
        requestMap.put("TCXS_XZ", mTvTown.getText().toString().trim());
        requestMap.put("TCXS_C", mTvVillage.getText().toString().trim());
        requestMap.put("TCXS_H", mTvHowl.getText().toString().trim());
        requestMap.put("TCXS_MJ", mTvArea.getText().toString().trim());
        requestMap.put("TCXS_DM", mEtAddress.getText().toString().trim());
        requestMap.put("TCXS_YSYQR", mEtOriginalOwner.getText().toString().trim());
        requestMap.put("TCXS_RQ", mTvTime.getText().toString().trim());
        requestMap.put("TCXS_SYQZZH", mEtOwnershipShapeFontSize.getText().toString().trim());
        requestMap.put("TCXS_TDSYXZ", mEtLandUseStatus.getText().toString().trim());
        // An empty list is sent as an empty string, so removing every file from a grid clears
        // that field.
        requestMap.put("TCXS_TDXXFJ", CommonUtil.isEmpty(fileListOne) ? "" : new Gson().toJson(fileListOne));
        requestMap.put("TCXS_ZZZM", CommonUtil.isEmpty(fileListTwo) ? "" : new Gson().toJson(fileListTwo));
        requestMap.put("TCXS_ZCZXZM", CommonUtil.isEmpty(fileListThree) ? "" : new Gson().toJson(fileListThree));
        requestMap.put("TCXS_CSJH", CommonUtil.isEmpty(fileListFour) ? "" : new Gson().toJson(fileListFour));
        requestMap.put("TCXS_CGXY", CommonUtil.isEmpty(fileListFive) ? "" : new Gson().toJson(fileListFive));
        Observable<Object> observable;
        // Only an update carries the primary key. For a new record the id is read back from obj in
        // the response.
        if (!TextUtils.isEmpty(mTakeoverId)) {
            requestMap.put("NYYWXT_TCXS_ID", mTakeoverId);
            observable = ApiService.createUserService()
                    .doUpdate(requestMap);
        } else {
            observable = ApiService.createUserService()
                    .doSave(requestMap);
        }
        observable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The child rows need the parent id, so they are sent only after this
                        // response, using the id taken from obj. With no rows that step is
                        // skipped, and requestType decides what happens next.
                        if (resultModel.success) {
                            PackageSalesModel packageSalesModel =
                                    gson.fromJson(gson.toJson(resultModel.obj),
                                            PackageSalesModel.class);
                            mTakeoverId = packageSalesModel.getNYYWXT_TCXS_ID();
                            if (mRecoveryPlanAdapter.getItemCount() > 0) {
                                doInsertUpdateOneList(packageSalesModel, requestType);
                            } else {
                                if (requestType == 1) {
                                    // "create_takeover" is posted on the EventBus just before the
                                    // screen closes, so subscribers can react to the saved record.
                                    EventBus.getDefault().post(new MessageEvent("create_takeover"));
                                    finish();
                                } else {
                                    getTaskNext();
                                }
                            }
                        } else {
                            // A failed save shows the server message when there is one and keeps
                            // the form open for another try.
                            if (!TextUtils.isEmpty(resultModel.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(),
                                        resultModel.message);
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
     * Asks RequestUtil for the next workflow step of workflowNum_29, with the other three
     * arguments empty. Only the success callback is handled; it passes taskId, targetTaskName and
     * pdid on.
     */
    private void getTaskNext() {
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_29.getKey(), "", "", "",
                new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String taskId, String targetTaskName, String pdid, String thirdValue, String fourthValue) {
                        loadTaskAssgine(taskId, targetTaskName, pdid);
                    }
                });

    }

    /**
     * Requests the candidate list for the target task of this record, with beanId set to
     * mTakeoverId. This request map is kept and later extended to become the sponsorProcess
     * request.
     */
    private void loadTaskAssgine(String taskId, String targetTaskName, String pdid) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", targetTaskName);
        requestMap.put("taskId", taskId);
        requestMap.put("pdid", pdid);
        requestMap.put("beanId", mTakeoverId);
        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        Gson gson = new Gson();
                        // The response is parsed as a list of candidates. If the server sends an
                        // object instead, parsing throws and the fallback shows that object's message
                        // as a toast.
                        try {
                            List<ReviewProcessModel> reviewProcessModels = gson.fromJson(gson.toJson(o),
                                    new TypeToken<ArrayList<ReviewProcessModel>>() {
                                    }.getType());
                            reviewProcessDialog(reviewProcessModels, requestMap);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(o), ResultModel.class);
                            ToastUtils.showShortToast(CreatePackageSalesActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Only the first candidate reaches the dialog, and a null or empty list passes null. On
     * confirm the original request map is reused: taskId is cleared, the comment text r is stored,
     * the dialog's map is merged over both, and submitType is put last so no dialog value can
     * replace it.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModels,
                                     final Map<String, Object> requestMap) {
        ReviewProcessModel model = null;
        if (!CommonUtil.isEmpty(reviewProcessModels)) {
            model = reviewProcessModels.get(0);
        }
        new ReviewProcessDialog(this).builder()
                .setConfig("审核")
                .setReviewProcessData(model, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String s, String r) {
                        requestMap.put("taskId", "");
                        requestMap.put("submitComments", r);
                        requestMap.putAll(map);
                        requestMap.put("submitType", "to_submit");
                        sponsorProcess(requestMap);
                    }
                })
                .show();
    }

    /**
     * Starts the process with the prepared map. The server message is toasted on every response;
     * only a success adds a second toast, posts "create_takeover" and closes the screen, so a
     * failure leaves the form open.
     */
    private void sponsorProcess(Map<String, Object> requestMap) {
        ApiService.createUserService().sponsorProcess(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(CreatePackageSalesActivity.this, model.message);
                        if (model.success) {
                            ToastUtils.showShortToast(CreatePackageSalesActivity.this, "审核成功");
                            EventBus.getDefault().post(new MessageEvent("create_takeover"));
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
     * Deletes rows by id from the given table and calls loadOtherOne on success. On failure only
     * the server message is shown.
     */
    private void doRemove(String ids, String tableCode, int type) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("ids", ids);
        requestMap.put("tableCode", tableCode);
        ApiService.createUserService().doRemove(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            loadOtherOne();
                        } else {
                            if (!TextUtils.isEmpty(resultModel.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(),
                                        resultModel.message);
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
     * Saves the child rows after the parent save. getOneRequestMap returns null for an empty list;
     * then nothing is sent and neither follow-up runs. On success, requestType 1 closes the
     * screen, and 2 reloads the rows from the server and then starts the workflow.
     */
    private void doInsertUpdateOneList(PackageSalesModel model, final int requestType) {
        Map<String, Object> requestMap = getOneRequestMap(model.getNYYWXT_TCXS_ID());
        if (requestMap != null) {
            ApiService.createUserService().doInsertUpdateList(requestMap)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(@NonNull Object o) {
                            Gson gson = new Gson();
                            ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                            if (model.success) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                                if (requestType == 1) {
                                    EventBus.getDefault().post(new MessageEvent("create_takeover"));
                                    finish();
                                } else {
                                    loadOtherOne();
                                    getTaskNext();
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
     * Builds one batch for NYYWXT_CSJIH. Each row gets the user map from LoginUtils, the parent
     * key in CSJIH_WJ and six values passed through CommonUtil.getExmString. Rows with an id are
     * marked doUpdate; the others are marked doSave with SY_ORDERINDEX set to list position plus
     * one. For example, one saved row followed by two new ones gives doUpdate, then doSave with 2
     * and doSave with 3. The whole list goes out as one JSON string in strData.
     */
    private Map<String, Object> getOneRequestMap(String takeoverId) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_CSJIH");
        List<RecoveryPlanModel> recoveryPlanModelList =
                mRecoveryPlanAdapter.getItems();
        List<Map<String, Object>> list = new ArrayList<>();
        if (!CommonUtil.isEmpty(recoveryPlanModelList)) {
            for (int i = 0; i < recoveryPlanModelList.size(); i++) {
                RecoveryPlanModel model = recoveryPlanModelList.get(i);
                Map<String, Object> objectMap = new HashMap<>();
                // The user values are copied first, so the row keys put after them win on any name
                // clash.
                objectMap.putAll(LoginUtils.getInstance().getUserMap());
                objectMap.put("CSJIH_WJ", takeoverId);
                objectMap.put("CSJIH_BZ", CommonUtil.getExmString(model.getCSJIH_BZ()));
                objectMap.put("CSJIH_CCBG", CommonUtil.getExmString(model.getCSJIH_CCBG()));
                objectMap.put("CSJIH_CSJX", CommonUtil.getExmString(model.getCSJIH_CSJX()));
                objectMap.put("CSJIH_CSSJ", CommonUtil.getExmString(model.getCSJIH_CSSJ()));
                objectMap.put("CSJIH_DK", CommonUtil.getExmString(model.getCSJIH_DK()));
                objectMap.put("CSJIH_MJ", CommonUtil.getExmString(model.getCSJIH_MJ()));
                if (!TextUtils.isEmpty(model.getNYYWXT_CSJIH_ID())) {
                    objectMap.put("__action__", "doUpdate");
                    objectMap.put("NYYWXT_CSJIH_ID", model.getNYYWXT_CSJIH_ID());
                } else {
                    objectMap.put("SY_ORDERINDEX", i + 1);
                    objectMap.put("__action__", "doSave");
                }
                list.add(objectMap);
            }
        } else {
            // A null result tells doInsertUpdateOneList to skip the request.
            return null;
        }
        requestMap.put("strData", new Gson().toJson(list));
        return requestMap;
    }

    /**
     * Opens SelectManyPhotoDialog with a selection limit of 9. A single photo from it is uploaded
     * right away. The list callback opens the system file picker for any file type instead, and
     * that answer returns through the RESULT_OK branch in onInit.
     */
    private void uploadLaunch() {
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(CreatePackageSalesActivity.this, null)
                .builder()
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                        uploadSimpleFile(file);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> imageItems) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);// 添加要求
                        intent.setType("*/*");// 文件类型
                        registerForActivityResult.launch(intent);
                    }
                });
        mSelectManyPhotoDialog.show();
    }

    /**
     * Uploads one file as a multipart form with a single part named "files" and an empty params
     * map. On success only the first entry of obj is used: its fileKey becomes both id and path,
     * and relName becomes the name. The new entry is appended to the fileList chosen by fileType,
     * and then that grid is refreshed.
     */
    private void uploadSimpleFile(File file) {
        final int fileType = uploadFileType;
        dialog.show();
        HashMap<String, RequestBody> params = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The part is labelled text/plain for every file, images included.
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(params, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The dialog is closed before the result is checked, so it also closes
                        // after a failed upload; onError closes it as well.
                        dialog.dismiss();
                        if (resultModel.success) {
                            List<UploadPicModel> baseModels = new Gson().fromJson(
                                    gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                                    }.getType());
                            UploadPicModel model = baseModels.get(0);
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(model.getFileKey());
                            harvestFileModel.setPath(model.getFileKey());
                            harvestFileModel.setName(model.getRelName());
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
                                case 5:
                                    fileListFive.add(harvestFileModel);
                                    mUploadDataAdapterFive.replaceData(fileListFive);
                                    break;
                            }
                        } else {
                            // A failed response shows a fixed toast and leaves every list
                            // unchanged.
                            ToastUtils.showShortToast(CreatePackageSalesActivity.this, "上传失败");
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
     * Passes results that arrive through the classic onActivityResult path to the photo dialog.
     * mSelectManyPhotoDialog is null until uploadLaunch has run, and any exception from this call
     * is printed and swallowed.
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
