/*
 * Provides the form for creating or editing a warehouse inbound record. onInit binds the views and
 * registers one activity-result launcher. If the intent carries extras, getWarehouseDetail loads
 * the record, fills the views and copies its stored codes into mRequestMap. Dictionary-backed
 * fields go through showSelectDialog, which shows the chosen text and stores its code in
 * mRequestMap. Vehicle and purchase-order choices come back through the launcher, and attachments
 * pass through uploadSimpleFile into fileListOne. createWarehouse adds the typed fields to
 * mRequestMap, calls doUpdate when a record id is known and doSave otherwise, and on success posts
 * an event and finishes.
 */
package com.welberix.hbj_nong_yi.storehouse;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.bean.VehicleModel;
import com.welberix.hbj_nong_yi.bean.WarehousingModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.equipment.ChooseVehicleActivity;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.io.File;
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
 * Every clickable field is routed to the single onClick below, which dispatches on the view id.
 */
public class CreateWarehousingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvInboundNumber;
    private EditText mEtWarehouseAddress;
    private TextView mTvWarehouseLevel;
    private TextView mTvNeedDrying;
    private TextView mTvWarehouseTime;
    private TextView mTvAgriculturalMachineryType;
    private EditText mEtWeight;
    private TextView mTvNumberPlate;
    private TextView mTvDriverName;
    private TextView mTvDriverPhone;
    private TextView mTvPrevious;
    private TextView mTvSave;
    /**
     * Shared request body that fills up over the screen's life: the detail load, dialog picks and
     * vehicle results write codes here, and createWarehouse adds the typed fields last. It is
     * never cleared, so a key set once stays until it is overwritten.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    private TextView mTvFoodSource;
    private TextView mTvPurchaseOrderNumber;
    private EditText mEtActualGrainHarvest;
    private EditText mEtLoss;
    private EditText mEtLossCause;
    private TextView mTvAcquisitionArea;
    private RecyclerView mRecyclerViewOne;
    private UploadDataAdapter mUploadDataAdapterOne;
    /**
     * Attachments shown by mUploadDataAdapterOne and sent as JSON under RKGL_RKDFJ. The detail
     * load replaces this list, and each later upload appends to it.
     */
    private List<HarvestFileModel> fileListOne = new ArrayList<>();
    /**
     * One launcher serves the document picker, the vehicle chooser and both acquisition choosers.
     * The callback tells them apart only by result code.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Loading dialog shown before an upload from the document picker and dismissed in
     * uploadSimpleFile's callbacks.
     */
    private LoadDialog dialog;
    private LinearLayout mLayoutAcquisition;
    /**
     * Null when creating. When set from the extras, it selects doUpdate instead of doSave and is
     * sent as NYYWXT_RKGL_ID.
     */
    private String mWarehousingId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_warehousing;
    }

    @Override
    protected void onInit() {
        initView();
        // Built before any upload can start, because uploadSimpleFile dismisses it without a null
        // check.
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();
        mTvHeading.setText("入库创建");
        // Any extras bundle switches to edit mode, and the warehousing_id read from it becomes the
        // pkValue for the detail request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mWarehousingId = bundle.getString("warehousing_id");
            getWarehouseDetail();
        }
        // RESULT_OK means a file came from the ACTION_GET_CONTENT picker. 2000 carries a vehicle
        // list under "choose", and 3620 carries a purchase order number under "choose".
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                if (intent == null) {
                    return;
                }
                Uri uri = intent.getData();
                // The content URI must become a filesystem path because uploadSimpleFile needs a
                // File. If the path is empty, only a toast is shown and nothing is uploaded.
                String path = UriUtil.getPath(this, uri);
                if (!TextUtils.isEmpty(path)) {
                    dialog.show();
                    File file = new File(path);
                    uploadSimpleFile(file);
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            } else if (result.getResultCode() == 2000) {
                Intent data = result.getData();
                Bundle extras = data.getExtras();
                if (extras == null) return;
                // Kept so the next vehicle chooser launch receives the previous selection.
                chooseVehicle = extras.getString("choose");
                if (TextUtils.isEmpty(chooseVehicle)) return;
                // The selection arrives as a JSON array of VehicleModel. Each of its three fields
                // is joined with commas, so plates A and B with drivers X and Y give "A,B" and
                // "X,Y".
                List<VehicleModel> vehicleModels = new Gson().fromJson(chooseVehicle, new TypeToken<ArrayList<VehicleModel>>() {
                }.getType());
                StringBuilder ysclxx_cph = new StringBuilder();
                StringBuilder ysclxx_jsyxm = new StringBuilder();
                StringBuilder ysclxx_jsydh = new StringBuilder();
                if (!CommonUtil.isEmpty(vehicleModels)) {
                    for (int i = 0; i < vehicleModels.size(); i++) {
                        // A comma goes before every item except the first, so the nth plate, name
                        // and phone stay aligned by position.
                        if (i != 0) {
                            ysclxx_cph.append(",");
                            ysclxx_jsyxm.append(",");
                            ysclxx_jsydh.append(",");
                        }
                        VehicleModel vehicleModel = vehicleModels.get(i);
                        ysclxx_cph.append(vehicleModel.getYSCLXX_CPH());
                        ysclxx_jsyxm.append(vehicleModel.getYSCLXX_JSYXM());
                        ysclxx_jsydh.append(vehicleModel.getYSCLXX_JSYDH());
                    }
                }
                mTvNumberPlate.setText(ysclxx_cph.toString());
                mTvDriverName.setText(ysclxx_jsyxm.toString());
                mTvDriverPhone.setText(ysclxx_jsydh.toString());
                // An empty selection stores empty strings here, which clears any earlier vehicle
                // values.
                mRequestMap.put("RKGL_CPH", ysclxx_cph.toString());
                mRequestMap.put("RKGL_JSRXM", ysclxx_jsyxm.toString());
                mRequestMap.put("RKGL_JSRDH", ysclxx_jsydh.toString());
            } else if (result.getResultCode() == 3620) {
                Intent data = result.getData();
                Bundle extras = data.getExtras();
                if (extras == null) return;
                String choose = extras.getString("choose");
                // Only the view is updated here; createWarehouse reads the number back from this
                // view when saving.
                mTvPurchaseOrderNumber.setText(choose);
            }
        });
    }

    /**
     * Fetches one record by table code and primary key. The request is bound to DESTROY so its
     * callbacks stop once the activity is destroyed.
     */
    private void getWarehouseDetail() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_RKGL");
        requestMap.put("pkValue", mWarehousingId);
        ApiService.createUserService()
                .getInfoById(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The untyped response is turned into a WarehousingModel by serializing it
                        // to JSON and parsing it back.
                        WarehousingModel warehousingModel = gson.fromJson(gson.toJson(o), WarehousingModel.class);
                        //入库单照片
                        if (!TextUtils.isEmpty(warehousingModel.getRKGL_RKDFJ())) {
                            // Replaces the list instance, so later uploads and deletes work on the
                            // loaded attachments.
                            fileListOne = CommonUtil.getOnlyOneFile(warehousingModel.getRKGL_RKDFJ());
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        }
                        mTvNumberPlate.setText(warehousingModel.getRKGL_CPH());
                        mTvDriverName.setText(warehousingModel.getRKGL_JSRXM());
                        mTvDriverPhone.setText(warehousingModel.getRKGL_JSRDH());
                        mTvInboundNumber.setText(warehousingModel.getRKGL_RKDH());
                        mEtWarehouseAddress.setText(warehousingModel.getRKGL_CKDZ());
                        // The acquisition section is hidden when the source code is empty or "1".
                        // This is the same rule showSelectDialog applies to the food source, and
                        // createWarehouse blanks the acquisition keys while the section is hidden.
                        mLayoutAcquisition.setVisibility(TextUtils.isEmpty(warehousingModel.getRKGL_LSLY_CODE()) || "1".equals(warehousingModel.getRKGL_LSLY_CODE()) ? View.GONE : View.VISIBLE);
                        if (!TextUtils.isEmpty(warehousingModel.getRKGL_SGDQ_NAME())) {//收购地区名
                            mTvAcquisitionArea.setText(warehousingModel.getRKGL_SGDQ_NAME());
                            // The order number field depends on the area name. "田间收购" reads
                            // RKGL_GLSGDH_TJ, and any other name reads RKGL_GLSGDH, which matches
                            // the keys createWarehouse writes.
                            mTvPurchaseOrderNumber.setText("田间收购".equals(warehousingModel.getRKGL_SGDQ_NAME()) ? warehousingModel.getRKGL_GLSGDH_TJ() : warehousingModel.getRKGL_GLSGDH());
                        }
                        // The views show only names, so the codes are copied into mRequestMap
                        // here. Without this, saving an edit without re-picking would leave the
                        // codes missing.
                        mRequestMap.put("RKGL_SGDQ_CODE", CommonUtil.getExmString(warehousingModel.getRKGL_SGDQ_CODE()));
                        mTvFoodSource.setText(warehousingModel.getRKGL_LSLY_NAME());
                        mRequestMap.put("RKGL_LSLY_CODE", CommonUtil.getExmString(warehousingModel.getRKGL_LSLY_CODE()));
                        // setText passes through the decimal watcher, so a loaded value with more
                        // than two decimals is shortened on display and on the next save.
                        mEtActualGrainHarvest.setText(warehousingModel.getRKGL_SJSL());
                        mEtLoss.setText(warehousingModel.getRKGL_HS());
                        mEtLossCause.setText(warehousingModel.getRKGL_HSYY());
                        // The code is stored directly, but its display text is resolved
                        // asynchronously. NY2_CKDJ is loaded and searched for a matching code;
                        // with no match the view stays empty, and with several matches the last
                        // one wins.
                        if (!TextUtils.isEmpty(warehousingModel.getRKGL_CKDJ())) {//仓库等级
                            mRequestMap.put("RKGL_CKDJ", warehousingModel.getRKGL_CKDJ());
                            RequestUtil.getInstance()
                                    .loadDataDictionary(CreateWarehousingActivity.this, "NY2_CKDJ", new RequestUtil.OnRequestCallback() {
                                        @Override
                                        public void onSuccess(List<WordbookModel> list) {
                                            for (int i = 0; i < list.size(); i++) {
                                                WordbookModel wordbookModel = list.get(i);
                                                if (wordbookModel.getCode().equals(warehousingModel.getRKGL_CKDJ())) {
                                                    mTvWarehouseLevel.setText(wordbookModel.getText());
                                                }
                                            }
                                        }
                                    });
                        }
                        // Same pattern as the warehouse level, but the code is looked up in the
                        // NYYWXT_NZWZL dictionary.
                        if (!TextUtils.isEmpty(warehousingModel.getRKGL_NCPZL())) {//农产品种类
                            mRequestMap.put("RKGL_NCPZL", warehousingModel.getRKGL_NCPZL());
                            RequestUtil.getInstance()
                                    .loadDataDictionary(CreateWarehousingActivity.this, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
                                        @Override
                                        public void onSuccess(List<WordbookModel> list) {
                                            for (int i = 0; i < list.size(); i++) {
                                                WordbookModel wordbookModel = list.get(i);
                                                if (wordbookModel.getCode().equals(warehousingModel.getRKGL_NCPZL())) {
                                                    mTvAgriculturalMachineryType.setText(wordbookModel.getText());
                                                }
                                            }
                                        }
                                    });
                        }
                        mEtWeight.setText(warehousingModel.getRKGL_ZL());//重量
                        mTvWarehouseTime.setText(warehousingModel.getRKGL_RKSJ());
                        // Same pattern again, with the "need drying" code looked up in the SHIFOU
                        // dictionary.
                        if (!TextUtils.isEmpty(warehousingModel.getRKGL_SFXYHG())) {//是否需要烘干
                            mRequestMap.put("RKGL_SFXYHG", warehousingModel.getRKGL_SFXYHG());
                            RequestUtil.getInstance()
                                    .loadDataDictionary(CreateWarehousingActivity.this, "SHIFOU", new RequestUtil.OnRequestCallback() {
                                        @Override
                                        public void onSuccess(List<WordbookModel> list) {
                                            for (int i = 0; i < list.size(); i++) {
                                                WordbookModel wordbookModel = list.get(i);
                                                if (wordbookModel.getCode().equals(warehousingModel.getRKGL_SFXYHG())) {
                                                    mTvNeedDrying.setText(wordbookModel.getText());
                                                }
                                            }
                                        }
                                    });
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Binds every view and its click handling. The decimal watcher is attached only to weight,
     * actual harvest and loss; the loss-cause field takes free text.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvInboundNumber = findViewById(R.id.tv_inbound_number);
        mEtWarehouseAddress = findViewById(R.id.et_warehouse_address);
        mTvWarehouseLevel = findViewById(R.id.tv_warehouse_level);
        mTvNeedDrying = findViewById(R.id.tv_need_drying);
        mTvWarehouseTime = findViewById(R.id.tv_warehouse_time);
        mTvAgriculturalMachineryType = findViewById(R.id.tv_agricultural_machinery_type);
        mEtWeight = findViewById(R.id.et_weight);
        mTvNumberPlate = findViewById(R.id.tv_number_plate);
        mTvDriverName = findViewById(R.id.tv_driver_name);
        mTvDriverPhone = findViewById(R.id.tv_driver_phone);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);


        mIvBack.setOnClickListener(this);
        mTvWarehouseLevel.setOnClickListener(this);
        mTvNeedDrying.setOnClickListener(this);
        mTvWarehouseTime.setOnClickListener(this);
        mTvAgriculturalMachineryType.setOnClickListener(this);
        mTvNumberPlate.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mTvFoodSource = findViewById(R.id.tv_food_source);
        mTvPurchaseOrderNumber = findViewById(R.id.tv_purchase_order_number);
        mTvFoodSource.setOnClickListener(this);
        mTvPurchaseOrderNumber.setOnClickListener(this);
        mEtActualGrainHarvest = findViewById(R.id.et_actual_grain_harvest);
        mEtLoss = findViewById(R.id.et_loss);
        mEtLossCause = findViewById(R.id.et_loss_cause);
        setTextWatcher(mEtWeight);
        setTextWatcher(mEtActualGrainHarvest);
        setTextWatcher(mEtLoss);
        mTvAcquisitionArea = findViewById(R.id.tv_acquisition_area);
        mLayoutAcquisition = findViewById(R.id.layout_acquisition);
        mTvAcquisitionArea.setOnClickListener(this);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mUploadDataAdapterOne = new UploadDataAdapter(this);
        // Attachments are laid out in a three-column grid.
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapterOne);
        // The adapter position is shifted down by one to index fileListOne, and replaceData then
        // redraws the grid from the updated list.
        mUploadDataAdapterOne.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                fileListOne.remove(position - 1);
                mUploadDataAdapterOne.replaceData(fileListOne);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel harvestFileModel = mUploadDataAdapterOne.getItem(position);
                // An item with an empty path opens the upload chooser. Image names open in
                // BigPhotoActivity, and any other file goes to FileOpenUtil with mode 2.
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {
                    uploadLaunch();
                    return;
                }
                if (CommonUtil.isImageFile(harvestFileModel.getName())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("image", harvestFileModel.getPath());
                    startActivity(BigPhotoActivity.class, bundle);
                    return;
                }
                FileOpenUtil.openFile(CreateWarehousingActivity.this, harvestFileModel.getPath(), 2);
            }
        });
    }

    /**
     * Keeps numeric input to at most two decimals. "12.345" becomes "12.34", a leading "." gets a
     * "0" in front, and "05" is cut back to "0". The setText calls re-enter this watcher, but the
     * rewritten text already passes every check, so the recursion ends after one pass.
     */
    private void setTextWatcher(EditText editText) {
        // The three checks below run in order: truncation, then the leading dot, then the leading
        // zero. Each check works on s as updated by the one before it.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2,
                                      int arg3) {
                // 删除“.”后面超过2位后的数据
                if (s.toString().contains(".")) {
                    // Counts the characters after the dot. For "3.14159", 7 - 1 - 1 = 5, which is
                    // more than 2, so the text is cut at index 1 + 3 and becomes "3.14".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                //如果"."在起始位置,则起始位置自动补0
                if (s.toString().trim().startsWith(".")) {
                    // Turns ".5" into "0.5" and moves the cursor to the end.
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(editText.getText().length());
                }
                //如果起始位置为0,并且第二位跟的不是".",则无法后续输入
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // For "07" the second character is not a dot, so the text is cut to "0". "0.7"
                    // passes this check unchanged.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(editText.getText().length());
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dictionary fields load their list first and pass the clicked view to showSelectDialog,
        // which uses the view's id to decide where the choice goes.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_warehouse_level:
                RequestUtil.getInstance().loadDataDictionary(this, "NY2_CKDJ", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> list) {
                        showSelectDialog("仓库等级", list, v);
                    }
                });
                break;
            case R.id.tv_need_drying:
                RequestUtil.getInstance().loadDataDictionary(this, "SHIFOU", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> list) {
                        showSelectDialog("是否需要烘干", list, v);
                    }
                });
                break;
            case R.id.tv_warehouse_time:
                try {
                    // A ParseException from building the picker is only logged. The chosen time is
                    // shown as "yyyy-MM-dd HH:mm:ss" and read back from the view when saving.
                    CommonUtil.initTimePicker2(this, "入库时间", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mTvWarehouseTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"));
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_agricultural_machinery_type:
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> list) {
                        showSelectDialog("农产品类型", list, v);
                    }
                });
                break;
            case R.id.tv_number_plate:
                // The last vehicle JSON is passed in so the chooser can show the current
                // selection. It is null before the first choice.
                Intent intent = new Intent(this, ChooseVehicleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("choose", chooseVehicle);
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
                break;
            case R.id.tv_save:
                createWarehouse();
                break;
            case R.id.tv_acquisition_area://收购地区
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_SGDQ", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> list) {
                        showSelectDialog("收购地区", list, v);
                    }
                });
                break;
            case R.id.tv_food_source://粮食来源
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_HWLY_SG", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> list) {
                        showSelectDialog("粮食来源", list, v);
                    }
                });
                break;
            case R.id.tv_purchase_order_number://采购订单编号
                // Choosing an order needs an area first. "田间收购" opens ChooseAcquisition2Activity
                // and any other area opens ChooseAcquisitionActivity, and the current number is
                // passed under "choose".
                String trim = mTvAcquisitionArea.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtils.showShortToast(CreateWarehousingActivity.this, "请选择收购地区");
                    return;
                }
                Intent intent2;
                if ("田间收购".equals(trim)) {
                    intent2 = new Intent(this, ChooseAcquisition2Activity.class);
                } else {
                    intent2 = new Intent(this, ChooseAcquisitionActivity.class);
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("choose", mTvPurchaseOrderNumber.getText().toString().trim());
                intent2.putExtras(bundle2);
                registerForActivityResult.launch(intent2);
                break;
        }
    }

    /**
     * Opens the photo dialog with a limit of 9. A single captured file is uploaded directly. The
     * multi-image callback ignores its images and opens the system picker for any MIME type; that
     * result returns through the launcher's RESULT_OK branch.
     */
    private void uploadLaunch() {
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder().setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                        uploadSimpleFile(file);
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
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Classic activity results are forwarded to the photo dialog. If no dialog has been
        // created yet, the call throws and the exception is only logged.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建入库单
     */
    private void createWarehouse() {
        // Adds the typed fields on top of the codes already gathered from picks, vehicle results
        // and the detail load.
        mRequestMap.put("funcCode", "NYYWXT_RKGL");
        mRequestMap.put("RKGL_CKDZ", mEtWarehouseAddress.getText().toString().trim());
        mRequestMap.put("RKGL_ZL", mEtWeight.getText().toString().trim());
        mRequestMap.put("RKGL_SJSL", mEtActualGrainHarvest.getText().toString().trim());
        mRequestMap.put("RKGL_HS", mEtLoss.getText().toString().trim());
        mRequestMap.put("RKGL_HSYY", mEtLossCause.getText().toString().trim());
        mRequestMap.put("RKGL_RKSJ", mTvWarehouseTime.getText().toString().trim());//入库时间
        mRequestMap.put("RKGL_LSLY_NAME", mTvFoodSource.getText().toString().trim());
        mRequestMap.put("RKGL_RKDH", mTvInboundNumber.getText().toString().trim());
        // The whole attachment list is sent as JSON, and uploadableFields below names this key.
        mRequestMap.put("RKGL_RKDFJ", new Gson().toJson(fileListOne));
        String trim = mTvAcquisitionArea.getText().toString().trim();//收购地区
        mRequestMap.put("RKGL_SGDQ_NAME", trim);//收购地区名称
        if (!TextUtils.isEmpty(trim)) {//已选收购地区
            // Only the order-number key that matches the area is written. The other key keeps
            // whatever value it already had in mRequestMap.
            mRequestMap.put("田间收购".equals(trim) ? "RKGL_GLSGDH_TJ" : "RKGL_GLSGDH", mTvPurchaseOrderNumber.getText().toString().trim());
        }
        // A hidden acquisition section overrides the area name from above and both order numbers
        // with empty strings. This runs after them so the blanks win.
        if (mLayoutAcquisition.getVisibility() == View.GONE) {//收购地区不显示
            mRequestMap.put("RKGL_SGDQ_CODE", "");//地区code
            mRequestMap.put("RKGL_GLSGDH_TJ", "");//田间
            mRequestMap.put("RKGL_GLSGDH", "");//其他
            mRequestMap.put("RKGL_SGDQ_NAME", "");//收购地区名称
        }
        mRequestMap.put("tableCode", "NYYWXT_RKGL");
        mRequestMap.put("uploadableFields", "RKGL_RKDFJ");
        // Fixed code-generation settings for the RKGL_RKDH field, sent unchanged with every save.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"RKGL_RKDH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"CKRK\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"WEEK\"}],\"funcId\":\"eSilZKD4uO1G2PHcmoG\",\"funcCode\":\"NYYWXT_RKGL\",\"funcName\":\"\\u5165\\u5e93\\u7ba1\\u7406\",\"tableCode\":\"NYYWXT_RKGL\"}]");
        Observable observable;
        // A raw Observable lets both the update and the save calls share one subscription chain
        // below.
        if (!TextUtils.isEmpty(mWarehousingId)) {
            mRequestMap.put("NYYWXT_RKGL_ID", mWarehousingId);
            observable = ApiService.createUserService()
                    .doUpdate(mRequestMap);
        } else {
            observable = ApiService.createUserService()
                    .doSave(mRequestMap);
        }

        observable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The toast uses the application context because the activity finishes
                        // right after. The "create_warehouse" event lets other screens react to
                        // the change. On failure, a toast is shown only when the server sent a
                        // message.
                        if (resultModel.success) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            EventBus.getDefault().post(new MessageEvent("create_warehouse"));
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
     * The field's current text is passed as the preselected entry. onChoose writes the chosen text
     * to the field and its code into mRequestMap under the key for that view id.
     */
    private void showSelectDialog(String title, List<WordbookModel> list, View view) {
        IndustryTypeDialog genderDialog = new IndustryTypeDialog(this).builder()
                .setTitle(title)
                .setContent(list, ((TextView) view).getText().toString().trim())
                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                    @Override
                    public void onChoose(int position, WordbookModel wordbookModel) {
                        switch (view.getId()) {
                            case R.id.tv_warehouse_level://仓库等级
                                mTvWarehouseLevel.setText(wordbookModel.getText());
                                mRequestMap.put("RKGL_CKDJ", wordbookModel.getCode());
                                break;
                            case R.id.tv_need_drying://是否需要烘干
                                mTvNeedDrying.setText(wordbookModel.getText());
                                mRequestMap.put("RKGL_SFXYHG", wordbookModel.getCode());
                                break;
                            case R.id.tv_agricultural_machinery_type://农产品种类
                                mTvAgriculturalMachineryType.setText(wordbookModel.getText());
                                mRequestMap.put("RKGL_NCPZL", wordbookModel.getCode());
                                break;
                            case R.id.tv_acquisition_area://收购地区
                                mTvAcquisitionArea.setText(wordbookModel.getText());
                                mRequestMap.put("RKGL_SGDQ_CODE", wordbookModel.getCode());
                                // Changing the area clears the order number, because the order
                                // chooser and the save key both depend on the area.
                                mTvPurchaseOrderNumber.setText("");
                                break;
                            case R.id.tv_food_source://粮食来源
                                mTvFoodSource.setText(wordbookModel.getText());
                                mRequestMap.put("RKGL_LSLY_CODE", wordbookModel.getCode());
                                // Code "1" hides the acquisition section, which makes
                                // createWarehouse blank the acquisition keys.
                                mLayoutAcquisition.setVisibility("1".equals(wordbookModel.getCode()) ? View.GONE : View.VISIBLE);
                                break;
                        }
                    }
                });
        genderDialog.show();
    }

    /**
     * JSON of the last vehicle selection from the chooser. It is sent back to the chooser each
     * time it opens.
     */
    private String chooseVehicle;

    /**
     * 上传文件
     */
    private void uploadSimpleFile(final File file) {
        // Builds a multipart form with one "files" part and an empty parameter map. Every file is
        // sent with the text/plain media type.
        HashMap<String, RequestBody> param = new HashMap<String, RequestBody>();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        final RequestBody photo = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), photo);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService()
                .fileUpload(param, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // Dismissed on both result branches and in onError.
                        dialog.dismiss();
                        if (resultModel.success) {
                            // The result obj is parsed as a list and only its first entry is used.
                            // Its file key serves as both id and path, so the new tile has a path
                            // and clicking it opens the file instead of the chooser.
                            List<UploadPicModel> list = new Gson().fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            UploadPicModel uploadPicModel = list.get(0);
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(uploadPicModel.getFileKey());
                            harvestFileModel.setPath(uploadPicModel.getFileKey());
                            harvestFileModel.setName(uploadPicModel.getRelName());
                            fileListOne.add(harvestFileModel);
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        } else {
                            ToastUtils.showShortToast(CreateWarehousingActivity.this, "上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                    }
                });
    }
}
