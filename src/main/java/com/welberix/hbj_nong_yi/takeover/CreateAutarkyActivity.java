/*
 * Lets the user fill in and submit one record of table NYYWXT_ZY. The record has land and
 * ownership fields, four attachment lists, and a list of NYYWXT_CSJIH plan rows that point back to
 * it through CSJIH_WJ. When the intent carries extras, getDetail loads the record and loadOtherOne
 * loads its rows. Files are uploaded one at a time by uploadSimpleFile into the list that
 * uploadFileType names, and each list is stored in the record as a JSON string. Saving runs
 * createTakeover and then doInsertUpdateOneList for the rows; tv_previous then closes the screen,
 * while tv_save goes on through getTaskNext, loadTaskAssgine, reviewProcessDialog and
 * sponsorProcess. mTakeoverId is shared by all of these steps and is replaced by the id in each
 * save response, so a second save updates the record instead of creating another.
 */
package com.welberix.hbj_nong_yi.takeover;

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
import com.welberix.hbj_nong_yi.bean.AutarkyModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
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
 * 创建自营
 */
public class CreateAutarkyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Views bound in initView. The non-editable text views are filled by getDetail, the chooser
     * results or the date picker. createTakeover reads every one of them back as trimmed text.
     */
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
    private TextView mTvProductionMeasurementReport;
    private RecyclerView mRecyclerViewOne;
    private RecyclerView mRecyclerViewTwo;
    private RecyclerView mRecyclerViewThree;
    private RecyclerView mRecyclerViewAddOne;
    private TextView mTvAdd;
    private RecyclerView mRecyclerViewFour;
    private TextView mTvPrevious;
    private TextView mTvSave;

    /**
     * Progress dialog used only by uploadSimpleFile. It is shown before the request and dismissed
     * on both the response and an error, so a failed upload does not leave it on screen.
     */
    private LoadDialog dialog;
    /**
     * Each list backs one attachment grid and is sent as ZY_TDXXFJ, ZY_ZCZXZM, ZY_ZZZM or ZY_CSJH.
     * getDetail can replace a list with a newly parsed one. The delete and upload code reads the
     * field at call time, so it works on the replacement.
     */
    private List<HarvestFileModel> fileListOne = new ArrayList<>();
    private List<HarvestFileModel> fileListTwo = new ArrayList<>();
    private List<HarvestFileModel> fileListThree = new ArrayList<>();
    private List<HarvestFileModel> fileListFour = new ArrayList<>();

    /**
     * Id of the NYYWXT_ZY record. It starts from the takeover_id extra and is overwritten by the
     * id in every successful save or update. When it is empty createTakeover calls doSave;
     * otherwise it calls doUpdate. It is also the link written into the plan rows and the beanId
     * of the workflow.
     */
    private String mTakeoverId;

    /**
     * One launcher shared by three flows, told apart in its callback by result code. RESULT_OK
     * carries a picked file Uri, 2005 carries a chooseData extra, and 2006 carries a choose string
     * for the header report field.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * A second launcher for the per-row report chooser. Because it is separate, a 2006 result here
     * updates one plan row and not mTvProductionMeasurementReport.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult2;

    /**
     * Holds the NYYWXT_CSJIH plan rows. A row without NYYWXT_CSJIH_ID exists only on the device
     * until doInsertUpdateOneList saves it.
     */
    private RecoveryPlanAdapter mRecoveryPlanAdapter;
    private UploadDataAdapter mUploadDataAdapterOne;
    private UploadDataAdapter mUploadDataAdapterTwo;
    private UploadDataAdapter mUploadDataAdapterThree;
    private UploadDataAdapter mUploadDataAdapterFour;
    /**
     * Values 1 to 4 select fileListOne to fileListFour and their adapters. It is set on every grid
     * tap and read when an upload starts.
     */
    private int uploadFileType;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_autarky;
    }

    /**
     * initView has to run first, because the dialog, getDetail and both launcher callbacks all
     * write into the views and adapters it creates.
     */
    @Override
    protected void onInit() {
        initView();
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...").create();

        mTvHeading.setText("创建自营");
        // Any extras bundle triggers getDetail, with whatever takeover_id holds. Without extras
        // the form starts empty and the first save creates a new record.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTakeoverId = bundle.getString("takeover_id");
            getDetail();
        }

        // Both launchers are registered during initialization because AndroidX rejects a
        // registration once the activity has reached STARTED.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                // The picker returns a content Uri, and UriUtil turns it into a file path. An
                // empty path means no local file can be read, so only a toast is shown and nothing
                // is uploaded.
                String path = UriUtil.getPath(this, data.getData());
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    // The file goes to the list that uploadFileType names at this moment, which is
                    // the grid tapped last before uploadLaunch opened the picker.
                    uploadSimpleFile(file);
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            } else if (result.getResultCode() == 2005) {
                Intent data = result.getData();
                if (data.getExtras() != null) {
                    try {
                        // Copies the chosen ZZHZ_* values into the land fields in order. If the
                        // cast or a getter throws, filling stops at that field and the exception
                        // is swallowed, so the fields already set keep their new text.
                        PlantingCooperationModel chooseData = (PlantingCooperationModel) data.getExtras().getSerializable("chooseData");
                        mTvCategory.setText(chooseData.getZZHZ_BH());
                        mTvProvince.setText(chooseData.getZZHZ_SHENG_NAME());
                        mTvCity.setText(chooseData.getZZHZ_SHI_NAME());
                        mTvTown.setText(chooseData.getZZHZ_XIAN_NAME());
                        mTvVillage.setText(chooseData.getZZHZ_C());
                        mTvHowl.setText(chooseData.getZZHZ_Z());
                        mTvArea.setText(chooseData.getZZHZ_ZZMJ());
                    } catch (Exception ignored) {
                    }
                }
            } else if (result.getResultCode() == 2006) {
                Intent data = result.getData();
                if (data.getExtras() != null) {
                    try {
                        String choose = data.getExtras().getString("choose");
                        // Only the text before the first '&' is shown, so "R01&Report" becomes
                        // "R01". A missing choose string throws inside the try, and the field
                        // stays unchanged.
                        mTvProductionMeasurementReport.setText(choose.split("&")[0]);
                    } catch (Exception ignored) {
                    }
                }
            }
        });

        registerForActivityResult2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == 2006) {
                Intent data = result.getData();
                if (data.getExtras() != null) {
                    try {
                        // position is the row index that onSelectData put in the intent and the
                        // chooser sent back, so the value goes to the same row. If that index is
                        // no longer in the adapter, the call throws and the result is dropped.
                        int position = data.getExtras().getInt("position");
                        RecoveryPlanModel item = mRecoveryPlanAdapter.getItems().get(position);
                        String choose = data.getExtras().getString("choose");
                        item.setCSJIH_CCBG(choose.split("&")[0]);
                        // Only that row is redrawn. The new value lives in the model until
                        // getOneRequestMap sends it as CSJIH_CCBG.
                        mRecoveryPlanAdapter.notifyItemChanged(position);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    /**
     * Binds every view, routes the clicks of seven of them to onClick, and builds the plan list
     * and the four upload grids through setRecycle.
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
        mTvProductionMeasurementReport = findViewById(R.id.tv_production_measurement_report);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mRecyclerViewThree = findViewById(R.id.recycler_view_three);
        mRecyclerViewAddOne = findViewById(R.id.recycler_view_add_one);
        mTvAdd = findViewById(R.id.tv_add);
        mRecyclerViewFour = findViewById(R.id.recycler_view_four);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);

        mIvBack.setOnClickListener(this);
        mTvCategory.setOnClickListener(this);
        mTvTime.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        mTvProductionMeasurementReport.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);

        setRecycle();
    }

    /**
     * Builds one vertical plan list and four three-column upload grids. Each grid gets a fixed
     * click type from 1 to 4 that ties it to its list.
     */
    private void setRecycle() {
        //其他1
        mRecyclerViewAddOne.setLayoutManager(new LinearLayoutManager(this));
        mRecoveryPlanAdapter = new RecoveryPlanAdapter(this);
        mRecoveryPlanAdapter.setOnDeleteClickListener(new RecoveryPlanAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // An unsaved row has no id and is removed from the adapter only. A saved row is
                // deleted on the server first, and doRemove reloads the list on success, so the
                // row stays visible if the delete fails.
                RecoveryPlanModel item = mRecoveryPlanAdapter.getItems().get(position);
                if (TextUtils.isEmpty(item.getNYYWXT_CSJIH_ID())) {
                    mRecoveryPlanAdapter.remove(position);
                } else {
                    doRemove(item.getNYYWXT_CSJIH_ID(), "NYYWXT_CSJIH", 1);
                }
            }

            @Override
            public void onSelectData(int position) {
                // Sends the row position to the report chooser through registerForActivityResult2
                // so that the result can be written back to this row.
                Intent intent = new Intent(CreateAutarkyActivity.this, ChooseProductionMeasurementReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                registerForActivityResult2.launch(intent);
            }
        });
        mRecyclerViewAddOne.setAdapter(mRecoveryPlanAdapter);

        //土地信息复印件
        mUploadDataAdapterOne = new UploadDataAdapter(this);
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapterOne);
        // The number passed here becomes uploadFileType on a tap and picks the list in
        // uploadSimpleFile. Each grid's number has to keep matching the list and adapter it uses.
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
    }

    /**
     * Attaches the delete and tap handlers to one grid. clickType decides which of the four lists
     * a delete edits and which list a later upload fills.
     */
    private void setAdapterClick(UploadDataAdapter dataAdapter, final int clickType) {
        dataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int i) {
                switch (clickType) {
                    case 1:
                        // Adapter position i maps to list index i - 1. For example, deleting at
                        // position 1 removes the first file of the list, and the adapter is then
                        // refilled from the list.
                        fileListOne.remove(i - 1);
                        dataAdapter.replaceData(fileListOne);
                        break;
                    case 2:
                        fileListTwo.remove(i - 1);
                        dataAdapter.replaceData(fileListTwo);
                        break;
                    case 3:
                        fileListThree.remove(i - 1);
                        dataAdapter.replaceData(fileListThree);
                        break;
                    case 4:
                        fileListFour.remove(i - 1);
                        dataAdapter.replaceData(fileListFour);
                        break;
                }
            }

            @Override
            public void onClick(int i) {
                // This must be set before uploadLaunch. Each upload captures uploadFileType when
                // it starts to choose which of the four lists receives the file.
                uploadFileType = clickType;
                HarvestFileModel item = dataAdapter.getItem(i);
                // An entry with an empty path starts a new upload. Entries made by
                // uploadSimpleFile get the server file key as their path, so they open instead.
                if (TextUtils.isEmpty(item.getPath())) {
                    uploadLaunch();
                } else {
                    // The file name decides how an entry opens. Names that CommonUtil.isImageFile
                    // accepts open in BigPhotoActivity with the path under "image"; any other file
                    // goes to FileOpenUtil with mode 2.
                    if (CommonUtil.isImageFile(item.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", item.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(CreateAutarkyActivity.this,
                                item.getPath(), 2);
                    }
                }
            }
        });
    }

    /**
     * Loads one NYYWXT_ZY record by mTakeoverId, fills every form field from it, starts
     * loadOtherOne for its plan rows, and refills the four attachment grids.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZY");
        map.put("pkValue", mTakeoverId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The response arrives as a generic object. Converting it to JSON and back
                        // maps it onto AutarkyModel; every other response handler in this class
                        // uses the same round trip.
                        AutarkyModel takeoverModel = gson.fromJson(gson.toJson(o), AutarkyModel.class);
                        mTvNum.setText(takeoverModel.getZY_BH());
                        mTvCategory.setText(takeoverModel.getZY_TDBH());
                        mTvProvince.setText(takeoverModel.getZY_SHENG());
                        mTvCity.setText(takeoverModel.getZY_SHI());
                        mTvTown.setText(takeoverModel.getZY_XZ());
                        mTvVillage.setText(takeoverModel.getZY_C());
                        mTvHowl.setText(takeoverModel.getZY_H());
                        mTvArea.setText(takeoverModel.getZY_MJ());
                        mEtAddress.setText(takeoverModel.getZY_DM());
                        mEtOriginalOwner.setText(takeoverModel.getZY_YSYQR());
                        mTvTime.setText(takeoverModel.getZY_RQ());
                        mEtOwnershipShapeFontSize.setText(takeoverModel.getZY_SYQZZH());
                        mEtLandUseStatus.setText(takeoverModel.getZY_TDSYXZ());
                        mTvProductionMeasurementReport.setText(takeoverModel.getZY_CCBG());

                        // The plan rows are in a separate table, so a second request loads them,
                        // keyed on mTakeoverId.
                        loadOtherOne();

                        // Each attachment field holds a JSON array of HarvestFileModel. An empty
                        // field leaves the initial empty list and its grid as they are.
                        if (!TextUtils.isEmpty(takeoverModel.getZY_TDXXFJ())) {
                            fileListOne = gson.fromJson(takeoverModel.getZY_TDXXFJ(),
                                    new TypeToken<ArrayList<HarvestFileModel>>() {
                                    }.getType());
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        }
                        if (!TextUtils.isEmpty(takeoverModel.getZY_ZCZXZM())) {
                            fileListTwo = gson.fromJson(takeoverModel.getZY_ZCZXZM(),
                                    new TypeToken<ArrayList<HarvestFileModel>>() {
                                    }.getType());
                            mUploadDataAdapterTwo.replaceData(fileListTwo);
                        }
                        if (!TextUtils.isEmpty(takeoverModel.getZY_ZZZM())) {
                            fileListThree = gson.fromJson(takeoverModel.getZY_ZZZM(),
                                    new TypeToken<ArrayList<HarvestFileModel>>() {
                                    }.getType());
                            mUploadDataAdapterThree.replaceData(fileListThree);
                        }
                        if (!TextUtils.isEmpty(takeoverModel.getZY_CSJH())) {
                            fileListFour = gson.fromJson(takeoverModel.getZY_CSJH(),
                                    new TypeToken<ArrayList<HarvestFileModel>>() {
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
     * Requests all NYYWXT_CSJIH rows for this record and adds them to the plan adapter. It is
     * called after the detail load, after a row delete, and after rows are saved with requestType
     * 2.
     */
    private void loadOtherOne() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_CSJIH");
        map.put("funcCode", "NYYWXT_CSJIH");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        String json = CommonUtil.parseJsonData(this, "agricultural_material.json");
        // The asset file is a format template that is filled with the field name CSJIH_WJ and
        // mTakeoverId. This is the same field that getOneRequestMap sets to the record id when it
        // saves rows.
        map.put("j_query", String.format(Locale.getDefault(), json, "CSJIH_WJ", mTakeoverId));

        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        List<RecoveryPlanModel> fileList = new Gson().fromJson(gson.toJson(resultModel.rows),
                                new TypeToken<ArrayList<RecoveryPlanModel>>() {
                                }.getType());
                        // Each reload passes the parsed rows with true as the second argument. The
                        // rows then carry their NYYWXT_CSJIH_ID, so a later save updates them.
                        mRecoveryPlanAdapter.addAll(fileList, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Dispatches the clicks registered in initView. The two choosers share
     * registerForActivityResult, while the bottom buttons differ only in the requestType they pass
     * to createTakeover.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_category:
                Intent intent = new Intent(CreateAutarkyActivity.this, ChooseCooperationLandActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("choose_type", 1);
                intent.putExtras(bundle);
                // Sends choose_type 1 and waits for the shared launcher's callback in onInit,
                // which fills the land fields.
                registerForActivityResult.launch(intent);
                break;
            case R.id.tv_time:
                try {
                    // initTimePicker is declared to throw ParseException. If it does, the
                    // exception is printed and no picker is shown.
                    CommonUtil.initTimePicker(this, "日期", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The date is stored as yyyy-MM-dd text and sent unchanged as ZY_RQ.
                            mTvTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_production_measurement_report:
                // Uses the same chooser as the per-row selection but through the shared launcher,
                // so its 2006 result fills the header field.
                Intent intent2 = new Intent(CreateAutarkyActivity.this, ChooseProductionMeasurementReportActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("choose_type", 1);
                intent2.putExtras(bundle2);
                registerForActivityResult.launch(intent2);
                break;
            case R.id.tv_add:
                // A blank row has no NYYWXT_CSJIH_ID, so deleting it stays on the device and
                // saving it uses doSave.
                mRecoveryPlanAdapter.add(new RecoveryPlanModel());
                break;
            case R.id.tv_previous:
                // requestType 1 saves and closes the screen; requestType 2 saves and then starts
                // the approval workflow.
                createTakeover(1);
                break;
            case R.id.tv_save:
                createTakeover(2);
                break;

        }
    }

    /**
     * Saves the record and then, depending on whether there are plan rows and on requestType,
     * saves the rows, closes the screen, or starts the workflow. A failed response shows its
     * message when it has one and changes nothing else.
     */
    private void createTakeover(int requestType) {
        Map<String, Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_ZY");
        map.put("tableCode", "NYYWXT_ZY");
        // A fixed configuration for the ZY_BH field, sent unchanged with every save and update.
        map.put("codeGenFieldInfo", "[{\"code\":\"ZY_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYZY\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"oexzjaADQDxglAaSHL6\",\"funcCode\":\"NYYWXT_ZY\",\"funcName\":\"\\u81ea\\u8425\",\"tableCode\":\"NYYWXT_ZY\"}]");
        // Every form value is sent as trimmed text, so an untouched field is sent as an empty
        // string.
        map.put("ZY_BH", mTvNum.getText().toString().trim());
        map.put("ZY_TDBH", mTvCategory.getText().toString().trim());
        map.put("ZY_SHENG", mTvProvince.getText().toString().trim());
        map.put("ZY_SHI", mTvCity.getText().toString().trim());
        map.put("ZY_XZ", mTvTown.getText().toString().trim());
        map.put("ZY_C", mTvVillage.getText().toString().trim());
        map.put("ZY_H", mTvHowl.getText().toString().trim());
        map.put("ZY_MJ", mTvArea.getText().toString().trim());
        map.put("ZY_DM", mEtAddress.getText().toString().trim());
        map.put("ZY_YSYQR", mEtOriginalOwner.getText().toString().trim());
        map.put("ZY_RQ", mTvTime.getText().toString().trim());
        map.put("ZY_SYQZZH", mEtOwnershipShapeFontSize.getText().toString().trim());
        map.put("ZY_TDSYXZ", mEtLandUseStatus.getText().toString().trim());
        map.put("ZY_CCBG", mTvProductionMeasurementReport.getText().toString().trim());
        // Each attachment list is sent as a JSON array string, the same form getDetail parses
        // back. An empty list is sent as an empty string, so an update clears that field.
        map.put("ZY_TDXXFJ", CommonUtil.isEmpty(fileListOne) ? "" : new Gson().toJson(fileListOne));
        map.put("ZY_ZCZXZM", CommonUtil.isEmpty(fileListTwo) ? "" : new Gson().toJson(fileListTwo));
        map.put("ZY_ZZZM", CommonUtil.isEmpty(fileListThree) ? "" : new Gson().toJson(fileListThree));
        map.put("ZY_CSJH", CommonUtil.isEmpty(fileListFour) ? "" : new Gson().toJson(fileListFour));

        Observable<Object> objectObservable;
        // A known id means the record already exists, so the id is added to the body and doUpdate
        // is called. Otherwise doSave creates the record.
        if (!TextUtils.isEmpty(mTakeoverId)) {
            map.put("NYYWXT_ZY_ID", mTakeoverId);
            objectObservable = ApiService.createUserService().doUpdate(map);
        } else {
            objectObservable = ApiService.createUserService().doSave(map);
        }
        objectObservable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            AutarkyModel takeoverModel = gson.fromJson(gson.toJson(resultModel.obj), AutarkyModel.class);
                            // Storing the returned id means a repeated tap updates this record,
                            // and it gives the plan rows and the workflow the id they need.
                            mTakeoverId = takeoverModel.getNYYWXT_ZY_ID();
                            // The rows are saved only after the record because each row carries
                            // the record id in CSJIH_WJ. With no rows, the next step follows the
                            // save at once.
                            if (mRecoveryPlanAdapter.getItemCount() > 0) {
                                doInsertUpdateOneList(takeoverModel, requestType);
                            } else {
                                if (requestType == 1) {
                                    // The create_takeover event is posted before finish so that
                                    // subscribers elsewhere can refresh.
                                    EventBus.getDefault().post(new MessageEvent("create_takeover"));
                                    finish();
                                } else {
                                    getTaskNext();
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
     * Asks RequestUtil for the next step of the workflow keyed by workflowNum_26, passing three
     * empty strings. On success it hands the flow id, flow name and node id to loadTaskAssgine.
     */
    private void getTaskNext() {
        RequestUtil.getInstance().getProcessNextOne(this,
                WorkflowNum.workflowNum_26.getKey(), "", "", "",
                new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String flowId, String flowName, String noodId, String desription,
                                          String usergroudId) {
                        loadTaskAssgine(flowId, flowName, noodId);
                    }
                });
    }

    /**
     * Fetches the assignees for the next task of this record. The map built here is passed on to
     * reviewProcessDialog and in the end becomes the body of sponsorProcess, so its keys reach the
     * final request.
     */
    private void loadTaskAssgine(String flowId, String flowName, String noodId) {
        Map<String, Object> map = new HashMap<>();
        map.put("targerTaskName", flowName);
        map.put("taskId", flowId);
        map.put("pdid", noodId);
        map.put("beanId", mTakeoverId);
        ApiService.createUserService().loadTaskAssgine(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The response is either a list of ReviewProcessModel or a single result
                        // object. Parsing an object as a list throws, so the catch reads it as
                        // ResultModel and shows its message instead.
                        try {
                            List<ReviewProcessModel> list = gson.fromJson(gson.toJson(o),
                                    new TypeToken<ArrayList<ReviewProcessModel>>() {
                                    }.getType());
                            // The same map object is handed on so that the dialog's choices are
                            // added to the task fields already in it.
                            reviewProcessDialog(list, map);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(o), ResultModel.class);
                            ToastUtils.showShortToast(CreateAutarkyActivity.this, resultModel.message);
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
     *
     * @param list 数据
     */
    private void reviewProcessDialog(List<ReviewProcessModel> list, Map<String, Object> map) {
        // Only the first review step is shown in the dialog; an empty list gives null.
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(list)) {
            reviewProcessModel = list.get(0);
        }
        new ReviewProcessDialog(this).builder().setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map2, String reason, String remark) {
                        // The order matters here. taskId and submitComments are written before
                        // map2, so values from the dialog replace them. submitType is written
                        // last, so it is always to_submit.
                        map.put("taskId", "");
                        map.put("submitComments", remark);
                        map.putAll(map2);
                        map.put("submitType", "to_submit");
                        sponsorProcess(map);
                    }
                }).show();
    }

    /**
     * 发起流程
     *
     * @param map 参数
     */
    private void sponsorProcess(Map<String, Object> map) {
        // Submits the workflow. The server message is toasted for success and failure alike; on
        // success a second toast follows, create_takeover is posted, and the screen closes.
        ApiService.createUserService().sponsorProcess(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(CreateAutarkyActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(CreateAutarkyActivity.this, "审核成功");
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
     * Deletes rows by id from tableCode, then reloads the plan list from the server instead of
     * removing the row on the device. On failure it shows the server message, if there is one, and
     * the list stays unchanged.
     */
    private void doRemove(String ids, String tableCode, int requestType) {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        map.put("tableCode", tableCode);

        ApiService.createUserService().doRemove(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            loadOtherOne();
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
     * Saves all plan rows in one doInsertUpdateList call after the record has been saved. When
     * getOneRequestMap returns null, no request is sent and nothing follows.
     */
    private void doInsertUpdateOneList(AutarkyModel takeoverModel, int requestType) {
        Map<String, Object> oneRequestMap = getOneRequestMap(takeoverModel.getNYYWXT_ZY_ID());
        if (oneRequestMap != null) {
            ApiService.createUserService().doInsertUpdateList(oneRequestMap)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object o) {
                            Gson gson = new Gson();
                            ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                            if (resultModel.success) {
                                // On success the server message is shown before the screen closes
                                // or the workflow starts.
                                ToastUtils.showShortToast(BCApplication.getApplication(),
                                        resultModel.message);
                                if (requestType == 1) {
                                    EventBus.getDefault().post(new MessageEvent("create_takeover"));
                                    finish();
                                } else {
                                    // The list is reloaded so that rows just created pick up their
                                    // server ids while the workflow request runs alongside.
                                    loadOtherOne();
                                    getTaskNext();
                                }
                            } else if (!TextUtils.isEmpty(resultModel.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(),
                                        resultModel.message);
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
     * Builds the body for doInsertUpdateList as a JSON array in strData, with one map per adapter
     * row, or returns null when there are no rows.
     */
    private Map<String, Object> getOneRequestMap(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_CSJIH");
        List<RecoveryPlanModel> items = mRecoveryPlanAdapter.getItems();
        List<Map<String, Object>> mapList = new ArrayList<>();
        if (!CommonUtil.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                RecoveryPlanModel recoveryPlanModel = items.get(i);
                Map<String, Object> params = new HashMap<>();
                // Each row carries the logged-in user's fields from LoginUtils and CSJIH_WJ set to
                // the record id. The six CSJIH fields pass through CommonUtil.getExmString first.
                params.putAll(LoginUtils.getInstance().getUserMap());
                params.put("CSJIH_WJ", id);
                params.put("CSJIH_BZ", CommonUtil.getExmString(recoveryPlanModel.getCSJIH_BZ()));
                params.put("CSJIH_CCBG", CommonUtil.getExmString(recoveryPlanModel.getCSJIH_CCBG()));
                params.put("CSJIH_CSJX", CommonUtil.getExmString(recoveryPlanModel.getCSJIH_CSJX()));
                params.put("CSJIH_CSSJ", CommonUtil.getExmString(recoveryPlanModel.getCSJIH_CSSJ()));
                params.put("CSJIH_DK", CommonUtil.getExmString(recoveryPlanModel.getCSJIH_DK()));
                params.put("CSJIH_MJ", CommonUtil.getExmString(recoveryPlanModel.getCSJIH_MJ()));
                // A row with an id is updated by that id. A new row is saved with SY_ORDERINDEX
                // equal to its position plus one; for rows [saved A, new B, new C], A gets
                // doUpdate, and B and C get doSave with indexes 2 and 3.
                if (!TextUtils.isEmpty(recoveryPlanModel.getNYYWXT_CSJIH_ID())) {
                    params.put("__action__", "doUpdate");
                    params.put("NYYWXT_CSJIH_ID", recoveryPlanModel.getNYYWXT_CSJIH_ID());
                } else {
                    params.put("SY_ORDERINDEX", i + 1);
                    params.put("__action__", "doSave");
                }
                mapList.add(params);
            }
            map.put("strData", new Gson().toJson(mapList));
            return map;
        } else {
            return null;
        }
    }

    /**
     * Kept as a field so that onActivityResult can pass results to the dialog that is open.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;

    /**
     * Opens the photo dialog with a limit of 9. The dialog either returns one file, which is
     * uploaded directly, or leads to the system file picker.
     */
    private void uploadLaunch() {
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder()
                .setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                        uploadSimpleFile(file);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> images) {
                        // This branch opens the system picker for one file of any type. The result
                        // comes back to the RESULT_OK branch of registerForActivityResult, which
                        // uploads it.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        registerForActivityResult.launch(intent);
                    }
                });
        mSelectManyPhotoDialog.show();
    }

    private void uploadSimpleFile(File file) {
        // A grid tapped while this request is running therefore cannot send this file to another
        // list.
        final int fileType = uploadFileType;
        dialog.show();
        HashMap<String, RequestBody> params = new HashMap<>();

        MultipartBody.Builder muBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file is sent as a single multipart part named files, with its own file name, and the
        // params map stays empty.
        RequestBody requestBody1 = RequestBody.create(file, MediaType.parse("text/plain"));
        muBuilder.addFormDataPart("files", file.getName(), requestBody1);
        List<MultipartBody.Part> parts = muBuilder.build().parts();
        ApiService.createUserService()
                .fileUpload(params, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The dialog is dismissed before the success check, so it also closes when
                        // the server reports a failure.
                        dialog.dismiss();
                        if (resultModel.success) {
                            List<UploadPicModel> uploadPicModel = new Gson().fromJson(gson.toJson(resultModel.obj),
                                    new TypeToken<ArrayList<UploadPicModel>>() {
                                    }.getType());
                            // Only the first returned entry is used. Its fileKey becomes both id
                            // and path, and relName becomes the name that isImageFile checks when
                            // the entry is tapped.
                            UploadPicModel uploadPicModel1 = uploadPicModel.get(0);
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(uploadPicModel1.getFileKey());
                            harvestFileModel.setPath(uploadPicModel1.getFileKey());
                            harvestFileModel.setName(uploadPicModel1.getRelName());

                            // Adds the entry to the list that fileType names and refills that grid
                            // from the list; a value outside 1 to 4 adds it to no list.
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
                            }
                        } else {
                            ToastUtils.showShortToast(CreateAutarkyActivity.this, "上传失败");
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
}
