/*
 * Collects a land-harvest record on one form and saves it to the server with doSave. Land,
 * vehicles and farm machinery are picked in child activities that all return through one result
 * launcher, told apart by result code. Product type and storehouse come from dictionary dialogs,
 * and the dates come from picker dialogs. Attachments are uploaded one at a time and kept in
 * fileList, which backs the grid adapter. On save, the required fields are checked, a field map is
 * built and posted, and a successful save broadcasts "create_harvest" on EventBus before the
 * screen closes.
 */
package com.welberix.hbj_nong_yi.plant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applikeysolutions.cosmocalendar.model.Day;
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
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.AgriculturalMachineryModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.bean.VehicleModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.equipment.ChooseAgriculturalMachineryActivity;
import com.welberix.hbj_nong_yi.equipment.ChooseVehicleActivity;
import com.welberix.hbj_nong_yi.land.ChooseLandActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.TimeRangeDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建土地收割
 */
public class CreateHarvestActivity extends BaseActivity implements View.OnClickListener, UploadDataAdapter.OnDeleteClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvNum;
    private EditText mEtTotalArea;
    private TextView mTvProductType;
    private EditText mEtProductWeight;
    private TextView mTvStorehouse;
    private TextView mTvSave;
    private TextView mTvHarvestTime;
    private TextView mTvArrivalTime;
    private RecyclerView mRecyclerView;
    private UploadDataAdapter mUploadDataAdapter;
    /**
     * Dictionary code of the chosen product, not its display text; set only in showSelectDialog.
     * The empty default means nothing is chosen yet and blocks saving.
     */
    private String productType = "";
    /**
     * Dictionary code of the chosen storehouse, sent as TDSG_MDD; empty until a choice is made,
     * and saving is refused while empty.
     */
    private String mStorehouse = "";
    /**
     * Attachments uploaded so far, in upload order; the same list is handed to the adapter and is
     * serialized to JSON for TDSG_FJSC on save.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();
    private TextView mTvVehicleType;
    private TextView mTvNumberPlate;
    private TextView mTvVehicleLoad;
    /**
     * A single launcher serves the land, vehicle and machinery choosers and the system file
     * picker; its callback tells them apart by result code: RESULT_OK for a file, 2005 for land,
     * 2000 for vehicles, 3000 for machinery.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * Progress dialog shown before a picked file is uploaded and dismissed when the upload answers
     * or fails.
     */
    private LoadDialog dialog;
    private TextView mTvAgriculturalMachineryType;
    private TextView mTvAgriculturalMachineryUse;
    private TextView mTvDriverName;
    /**
     * Raw JSON array of VehicleModel returned by the vehicle chooser, sent back to it under
     * "choose" on the next launch.
     */
    private String chooseVehicle;
    /**
     * Raw JSON array of AgriculturalMachineryModel returned by the machinery chooser, sent back to
     * it under "choose" on the next launch.
     */
    private String chooseAgricultural;
    /**
     * Days of the last harvest range picked, passed to TimeRangeDialog so the range can be
     * preselected when it reopens.
     */
    private List<Day> mSelectedDays;
    /**
     * Comma-joined machinery kind names from the last machinery choice, sent as TDSG_NJZL; empty
     * if none chosen.
     */
    private String mMachineryType = "";
    private String mMachineryUse = "";
    /**
     * Created when an empty grid cell is tapped; onActivityResult forwards results to it.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;

    @Override
    protected void onInit() {
        // Views must be bound before anything below touches them, so initView runs first.
        initView();
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true).setMessage("上传中...").create();
        mTvHeading.setText("创建土地收割");
        mUploadDataAdapter = new UploadDataAdapter(this);
        // Attachments are laid out three to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mUploadDataAdapter);
        mUploadDataAdapter.setOnDeleteClickListener(this);
        // Keeps the area text a plain decimal with at most two fraction digits and no redundant
        // leading zero.
        mEtTotalArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts the digits after the point. For "12.345", indexOf(".") is 2 and the
                    // length is 6, so 6 - 1 - 2 = 3 > 2. The text is cut to subSequence(0, 5),
                    // giving "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        // setText fires this watcher again, but the second pass sees an already
                        // valid string and changes nothing, so the update does not loop.
                        mEtTotalArea.setText(s);
                        mEtTotalArea.setSelection(s.length());
                    }
                }
                // A leading "." gets a "0" in front, so the field never starts with a bare decimal
                // point.
                if (s.toString().trim().startsWith(".")) {
                    s = "0" + s;
                    mEtTotalArea.setText(s);
                    mEtTotalArea.setSelection(mEtTotalArea.getText().length());
                }

                // A leading zero followed by anything but a point is collapsed to just "0". "05"
                // becomes "0", while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtTotalArea.setText(s.subSequence(0, 1));
                        mEtTotalArea.setSelection(mEtTotalArea.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Applies the same two-decimal, leading-point and leading-zero rules to the product weight
        // field.
        mEtProductWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mEtProductWeight.setText(s);
                        mEtProductWeight.setSelection(s.length());
                    }
                }
                if (s.toString().trim().startsWith(".")) {
                    s = "0" + s;
                    mEtProductWeight.setText(s);
                    mEtProductWeight.setSelection(mEtProductWeight.getText().length());
                }

                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtProductWeight.setText(s.subSequence(0, 1));
                        mEtProductWeight.setSelection(mEtProductWeight.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Registering here puts the launcher in place before the activity starts, which the
        // ActivityResult API requires.
        registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent == null) {
                            return;
                        }
                        Uri uri = intent.getData();
                        // The returned content Uri is resolved to a file path. Only a non-empty
                        // path is uploaded; otherwise a toast is shown and nothing is added.
                        String path = UriUtil.getPath(this, uri);
                        if (!TextUtils.isEmpty(path)) {
                            //上传文件
                            dialog.show();
                            File file = new File(path);
                            uploadSimpleFile(file);
                        } else {
                            ToastUtils.showShortToast(this, "文件路径获取失败");
                        }
                    } else if (result.getResultCode() == 2005) {
                        Intent data = result.getData();
                        assert data != null;
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            //选择的土地
                            String choose = bundle.getString("choose");
                            // The land chooser's "choose" string is shown as is. This text is what
                            // the save check tests and what is sent as TDSG_SGTD.
                            mTvNum.setText(choose);

                        }
                    } else if (result.getResultCode() == 2000) {
                        //选择车辆
                        Intent data = result.getData();
                        assert data != null;
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            // Stored before the emptiness check, so an empty result also empties
                            // what is passed to the chooser next time, while the shown vehicle
                            // text stays as it was.
                            chooseVehicle = bundle.getString("choose");
                            if (!TextUtils.isEmpty(chooseVehicle)) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<ArrayList<VehicleModel>>() {
                                }.getType();
                                // Each vehicle adds its plate, type and load to three
                                // index-aligned strings. Two vehicles with plates A and B give
                                // "A,B" in the plate field, and the other two fields line up in
                                // the same order.
                                List<VehicleModel> harvestList = gson.fromJson(chooseVehicle, type);
                                StringBuilder sBPlate = new StringBuilder();
                                StringBuilder sBTYPE = new StringBuilder();
                                StringBuilder sBLoad = new StringBuilder();
                                if (!CommonUtil.isEmpty(harvestList)) {
                                    for (int i = 0; i < harvestList.size(); i++) {
                                        // A comma goes before every entry except the first, so no
                                        // separator leads or trails.
                                        if (i != 0) {
                                            sBPlate.append(",");
                                            sBTYPE.append(",");
                                            sBLoad.append(",");
                                        }
                                        VehicleModel harvestTypeModel = harvestList.get(i);
                                        //车牌号
                                        sBPlate.append(harvestTypeModel.getYSCLXX_CPH());
                                        //车辆类型
                                        sBTYPE.append(harvestTypeModel.getYSCLXX_CLLX());
                                        //车辆载重
                                        sBLoad.append(harvestTypeModel.getYSCLXX_ZZ());
                                    }
                                }
                                mTvVehicleType.setText(sBTYPE.toString());
                                mTvNumberPlate.setText(sBPlate.toString());
                                mTvVehicleLoad.setText(sBLoad.toString());
                            }
                        }
                    } else if (result.getResultCode() == 3000) {
                        //选择农机
                        Intent data = result.getData();
                        assert data != null;
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            // An empty or missing result skips the block, leaving the shown
                            // machinery fields and the fields sent on save unchanged.
                            chooseAgricultural = bundle.getString("choose");
                            if (!TextUtils.isEmpty(chooseAgricultural)) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<ArrayList<AgriculturalMachineryModel>>() {
                                }.getType();
                                List<AgriculturalMachineryModel> payItemList = gson.fromJson(chooseAgricultural, type);
                                StringBuilder sBTYPE = new StringBuilder();
                                StringBuilder sAgTYPE = new StringBuilder();
                                StringBuilder sBMType = new StringBuilder();
                                StringBuilder sBUse = new StringBuilder();
                                StringBuilder sBSY = new StringBuilder();
                                if (!CommonUtil.isEmpty(payItemList)) {
                                    for (int i = 0; i < payItemList.size(); i++) {
                                        if (i != 0) {
                                            sBTYPE.append(",");
                                            sAgTYPE.append(",");
                                            sBMType.append(",");
                                            sBUse.append(",");
                                            sBSY.append(",");
                                        }
                                        AgriculturalMachineryModel harvestTypeModel = payItemList.get(i);
                                        //农机类型
                                        sBTYPE.append(harvestTypeModel.getNJXX_NJZL_NAME());
                                        sAgTYPE.append(harvestTypeModel.getNJXX_NJYT_NAME());
                                        sBMType.append(harvestTypeModel.getNJXX_NJZL_NAME());
                                        sBUse.append(harvestTypeModel.getNJXX_NJYT_NAME());
                                        sBSY.append(harvestTypeModel.getNJXX_JSYXM());
                                    }
                                }
                                mTvAgriculturalMachineryType.setText(sBTYPE.toString());
                                mTvAgriculturalMachineryUse.setText(sAgTYPE.toString());
                                mMachineryType = sBMType.toString();
                                mMachineryUse = sBUse.toString();
                                mTvDriverName.setText(sBSY.toString());
                            }
                        }
                    }
                }
        );
    }


    /**
     * Only the tappable views get this class as click listener. The vehicle-type and
     * machinery-type views open their choosers, while plate, load, machinery use and driver name
     * only show what the choosers returned.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvNum = findViewById(R.id.tv_num);
        mEtTotalArea = findViewById(R.id.et_total_area);
        mTvProductType = findViewById(R.id.tv_product_type);
        mEtProductWeight = findViewById(R.id.et_product_weight);
        mTvStorehouse = findViewById(R.id.tv_storehouse);
        mTvHarvestTime = findViewById(R.id.tv_harvest_time);
        mTvArrivalTime = findViewById(R.id.tv_arrival_time);
        mRecyclerView = findViewById(R.id.recycler_view);

        mIvBack.setOnClickListener(this);
        mTvNum.setOnClickListener(this);
        mTvProductType.setOnClickListener(this);
        mTvStorehouse.setOnClickListener(this);
        mTvHarvestTime.setOnClickListener(this);
        mTvArrivalTime.setOnClickListener(this);
        mTvSave = findViewById(R.id.tv_save);
        mTvSave.setOnClickListener(this);


        mTvVehicleType = findViewById(R.id.tv_vehicle_type);
        mTvNumberPlate = findViewById(R.id.tv_number_plate);
        mTvVehicleLoad = findViewById(R.id.tv_vehicle_load);
        mTvVehicleType.setOnClickListener(this);
        mTvAgriculturalMachineryType = findViewById(R.id.tv_agricultural_machinery_type);
        mTvAgriculturalMachineryUse = findViewById(R.id.tv_agricultural_machinery_use);
        mTvDriverName = findViewById(R.id.tv_driver_name);
        mTvAgriculturalMachineryType.setOnClickListener(this);

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_harvest;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id. Most branches start a chooser or dialog; tv_save
        // runs validation and then createHarvest.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_num:
                Intent intent = new Intent(this, ChooseLandActivity.class);
                Bundle bundle = new Bundle();
                // Sends the fixed value 2 under "type" and the current land text under "choose";
                // the answer comes back on result code 2005.
                bundle.putInt("type", 2);
                bundle.putString("choose", mTvNum.getText().toString());
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
                break;
            case R.id.tv_product_type:
                //NYYWXT_NZWZL
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> data) {
                        showSelectDialog("产品种类", data, view);
                    }
                });
                break;
            case R.id.tv_storehouse:
                //NYYWXT_ZZCK
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_ZZCK", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> data) {
                        showSelectDialog("选择仓库", data, view);
                    }
                });
                break;
            case R.id.tv_harvest_time:
                //选择收割时间
                new TimeRangeDialog(this).builder(mSelectedDays).setClickListener(new TimeRangeDialog.OnClickListener() {
                    @Override
                    public void onChoose(String startTime, String endTime, List<Day> selectedDays) {
                        mSelectedDays = selectedDays;
                        mTvHarvestTime.setText(startTime + " 到 " + endTime);
                    }
                }).show();
                break;
            case R.id.tv_arrival_time:
                //选择到库时间
                try {
                    // The arrival time is optional and is never validated. If the picker setup
                    // throws ParseException, the error is printed and the field keeps its current
                    // text.
                    CommonUtil.initTimePicker2(this, "到库时间", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mTvArrivalTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"));
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_vehicle_type:
                //选择运输车辆
                Intent intent1 = new Intent(this, ChooseVehicleActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("choose", chooseVehicle);
                intent1.putExtras(bundle1);
                registerForActivityResult.launch(intent1);
                break;
            case R.id.tv_agricultural_machinery_type:
                //选择农机
                Intent intent2 = new Intent(this, ChooseAgriculturalMachineryActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("choose", chooseAgricultural);
                intent2.putExtras(bundle2);
                registerForActivityResult.launch(intent2);

                break;
            case R.id.tv_save:
                //校验
                if (TextUtils.isEmpty(mTvNum.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "请选择土地流转编号");
                    return;
                }
                if (TextUtils.isEmpty(mEtTotalArea.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "请输入土地总面积");
                    return;
                }
                if (TextUtils.isEmpty(mEtProductWeight.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "请输入农产品重量");
                    return;
                }
                if (TextUtils.isEmpty(productType)) {
                    ToastUtils.showShortToast(this, "请选择农产品种类");
                    return;
                }
                if (TextUtils.isEmpty(mStorehouse)) {
                    ToastUtils.showShortToast(this, "请选择目的仓库");
                    return;
                }
                if (TextUtils.isEmpty(mTvHarvestTime.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "请收割时间");
                    return;
                }
                createHarvest();
                break;
        }
    }

    /**
     * The clicked view's current text is passed as the preselected entry. On choose, the view id
     * decides which field is updated: the display text goes into the TextView and the dictionary
     * code into productType or mStorehouse.
     */
    private void showSelectDialog(String title, List<WordbookModel> data, View view) {
        new IndustryTypeDialog(this).builder()
                .setTitle(title)
                .setContent(data, ((TextView) view).getText().toString().trim()).setClickListener(new IndustryTypeDialog.OnClickListener() {
            @Override
            public void onChoose(int position, WordbookModel data) {
                switch (view.getId()) {
                    case R.id.tv_product_type:
                        mTvProductType.setText(data.getText());
                        productType = data.getCode();
                        break;
                    case R.id.tv_storehouse:
                        mTvStorehouse.setText(data.getText());
                        mStorehouse = data.getCode();
                        break;
                }
            }
        }).show();
    }

    /**
     * Reads every field as trimmed text when save is pressed. Optional fields left blank are sent
     * as empty strings.
     */
    private void createHarvest() {
        //土地收割编号
        String mTvNumString = mTvNum.getText().toString().trim();
        //土地总面积
        String mEtTotalAreaString = mEtTotalArea.getText().toString().trim();
        //农产品重量
        String mEtProductWeightString = mEtProductWeight.getText().toString().trim();
        //收割时间
        String mTvHarvestTimeString = mTvHarvestTime.getText().toString().trim();
        //到库时间
        String mTvArrivalTimeString = mTvArrivalTime.getText().toString().trim();
        //附件上传
        String json = new Gson().toJson(fileList);
        //运输车辆类型
        String mTvVehicleTypeString = mTvVehicleType.getText().toString().trim();
        //车牌号
        String mTvNumberPlateString = mTvNumberPlate.getText().toString().trim();
        //车辆载重
        String mTvVehicleLoadString = mTvVehicleLoad.getText().toString().trim();

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("funcCode", "NYYWXT_TDSG");
        dataMap.put("tableCode", "NYYWXT_TDSG");
        // batchFilesFields names TDSG_FJSC as the field that carries the JSON array of attachments
        // built from fileList.
        dataMap.put("batchFilesFields", "TDSG_FJSC");
        dataMap.put("TDSG_SGTD", mTvNumString);
        dataMap.put("TDSG_SGTDZMJ", mEtTotalAreaString);
        dataMap.put("TDSG_NCPZL", productType);
        dataMap.put("TDSG_NZWSL", mEtProductWeightString);
        //目的仓库
        dataMap.put("TDSG_MDD", mStorehouse);
        dataMap.put("TDSG_SGSJ", mTvHarvestTimeString);
        dataMap.put("TDSG_DKSJ", mTvArrivalTimeString);
        dataMap.put("TDSG_FJSC", json);
        dataMap.put("TDSG_CLLX", mTvVehicleTypeString);
        dataMap.put("TDSG_CPH", mTvNumberPlateString);
        dataMap.put("TDSG_ZZ", mTvVehicleLoadString);
        dataMap.put("TDSG_NJZL", mMachineryType);
        dataMap.put("TDSG_NJYT", mMachineryUse);

        dataMap.put("TDSG_JSYXM", mTvDriverName.getText().toString().trim());

        // The request is bound to DESTROY, so a response that arrives after the screen is
        // destroyed is not delivered here.
        ApiService.createUserService().doSave(dataMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        // The body comes back typed as Object, so it is turned back into JSON and
                        // parsed as ResultModel to read success and message.
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            // Other screens can listen for "create_harvest" to refresh. The screen
                            // closes only on success; on failure it stays open and shows the
                            // server message if there is one.
                            EventBus.getDefault().post(new MessageEvent("create_harvest"));
                            finish();
                        } else {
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
     * Sends one file as a multipart form part named "files" under the file's own name, labelled
     * text/plain whatever its content. The map of extra request bodies stays empty.
     */
    private void uploadSimpleFile(File file) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), requestBody);

        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(requestBodyMap, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        // Dismissed before the result is examined, so the progress dialog closes
                        // on success and failure alike.
                        dialog.dismiss();
                        if (resultModel.success) {

                            Gson gson1 = new Gson();
                            String json1 = gson1.toJson(resultModel.obj);
                            Type type = new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType();
                            // The response obj is read as a list of UploadPicModel, and only its
                            // first entry is used for this single file.
                            List<UploadPicModel> uploadPicModels = gson1.fromJson(json1, type);
                            UploadPicModel uploadPicModel = uploadPicModels.get(0);

                            //类型转换
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            // The file key serves as both id and path. A non-empty path is what
                            // marks a grid item as an existing attachment in onClick, and relName
                            // becomes the shown name.
                            harvestFileModel.setId(uploadPicModel.getFileKey());
                            harvestFileModel.setPath(uploadPicModel.getFileKey());
                            harvestFileModel.setName(uploadPicModel.getRelName());
                            fileList.add(harvestFileModel);
                            // The whole list is handed back to the adapter after each append, so
                            // the grid shows every attachment in upload order.
                            mUploadDataAdapter.replaceData(fileList);
                        } else {
                            ToastUtils.showShortToast(CreateHarvestActivity.this, "1");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Closes the progress dialog on a failed upload too; no entry is added to
                        // fileList.
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Classic activity results are forwarded to the photo dialog. Any exception, such as when the
     * dialog has not been created yet, is printed and ignored.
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

    @Override
    public void onDelete(int position) {
        // The adapter position is one more than the fileList index, so position 1 removes
        // fileList[0], and the grid is then rebuilt from the list.
        fileList.remove(position - 1);
        mUploadDataAdapter.replaceData(fileList);
    }

    @Override
    public void onClick(int position) {
        // Only a cell with an empty path opens the picker; tapping an uploaded attachment does
        // nothing.
        if (TextUtils.isEmpty(mUploadDataAdapter.getItem(position).getPath())) {
            mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder()
                    .setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                        @Override
                        public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                            // A single file from the dialog is uploaded directly, without showing
                            // the progress dialog first.
                            uploadSimpleFile(file);
                        }

                        @Override
                        public void onPhoto(ArrayList<ImageItem> imageList) {
                            // The image list from the dialog is not used. Instead the system
                            // picker opens for any openable file type, and its result returns
                            // through the RESULT_OK branch of the launcher, which uploads the
                            // file.
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            // 设置类型.
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("*/*");
                            registerForActivityResult.launch(intent);
                        }
                    });
            mSelectManyPhotoDialog.show();
        }
    }
}
