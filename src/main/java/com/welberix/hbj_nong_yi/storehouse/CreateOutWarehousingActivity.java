/*
 * This activity fills in and submits an outbound warehouse record. If it is started with a
 * "warehousing_id" extra, it loads that record into the form, and saving then updates it;
 * otherwise saving creates a new record. Choose screens, dictionary dialogs and a time picker fill
 * single fields. Each dictionary choice shows its display text in a TextView and keeps its code in
 * mRequestMap. Two file grids each keep their own list of uploaded entries. On save, the form
 * text, both file lists and a code-generation config are added to mRequestMap and sent, and a
 * success posts a "create_out_warehouse" event and finishes the screen.
 */
package com.welberix.hbj_nong_yi.storehouse;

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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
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
import com.welberix.hbj_nong_yi.bean.AgrotechnyModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.OutWarehousingModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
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

public class CreateOutWarehousingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    /**
     * 创建出库
     */
    private MediumBoldTextView mTvHeading;
    /**
     * 入库编号
     */
    private TextView mTvInboundNumber;
    /**
     * 关联入单号
     */
    private TextView mTvAssociatedReceipt;
    /**
     * 出库时间
     */
    private TextView mTvDeliveryTime;
    /**
     * 农产品种类
     */
    private TextView mTvAgriculturalMachineryType;
    /**
     * 是否烘干
     */
    private TextView mTvNeedDrying;
    private EditText mEtWeight;
    private TextView mTvPrevious;
    private TextView mTvSave;
    /**
     * 加工单号
     */
    private TextView mTvNumberMachining;
    /**
     * 加工方式
     */
    private TextView mTvMachiningType;
    /**
     * 加工前重量
     */
    private TextView mTvWeightBeforeProcessing;
    /**
     * 加工后重量
     */
    private TextView mTvWeightAfterProcessing;
    /**
     * 加工时间
     */
    private TextView mTvProcessingTime;
    private LinearLayout mLayoutMachiningInfo;
    private RecyclerView mRecyclerViewOne;
    private EditText mEtCustomerName;
    private EditText mEtIssueAmount;
    /**
     * 仓库地址
     */
    private TextView mTvWarehouseAddress;
    private RecyclerView mRecyclerViewTwo;
    private EditText mEtNumberPlate;
    private EditText mEtVehicleType;
    private EditText mEtDriverName;
    private EditText mEtDestination;
    /**
     * Request fields shared across the screen's lifetime. getWarehouseDetail and showSelectDialog
     * put dictionary codes here (drying flag, product type, warehouse address) because their
     * TextViews show display text instead. createOutWarehouse then adds the text fields and sends
     * the whole map. The map is reused on every save, so keys from an earlier attempt stay in it.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Raw JSON array string last returned by the machining chooser. It is passed back as "choose"
     * on the next launch and is null until a first choice.
     */
    private String mMachiningNo;
    /**
     * Set only from the launch extra; a non-empty value makes createOutWarehouse call doUpdate
     * with this id instead of doSave.
     */
    private String mWarehousingId;
    /**
     * Upload progress dialog. It is shown before a document-picker upload, and both upload
     * callbacks dismiss it.
     */
    private LoadDialog dialog;
    private UploadDataAdapter mUploadDataAdapterOne;
    private UploadDataAdapter mUploadDataAdapterTwo;
    /**
     * Uploaded attachments for the first grid, serialised into CKGL_CKDFJ on save; fileListTwo
     * below feeds CKGL_XSD the same way.
     */
    private List<HarvestFileModel> fileListOne = new ArrayList<>();
    private List<HarvestFileModel> fileListTwo = new ArrayList<>();
    /**
     * 1 targets the first grid and 2 the second. It stays 0 until a grid's add cell has been
     * clicked.
     */
    private int uploadFileType;
    /**
     * One launcher serves three callers, and its callback tells them apart by result code:
     * RESULT_OK from the document picker, 3000 for an associated-receipt choice, 4000 for a
     * machining choice.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    @Override
    protected void onInit() {
        // Views and adapters must be bound before getWarehouseDetail, because its callback writes
        // straight into them.
        initView();
        if (getIntent().getExtras() != null) {
            mWarehousingId = getIntent().getExtras().getString("warehousing_id");
            getWarehouseDetail();
        }

        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();

        mTvHeading.setText("创建出库");
        // The machining section starts hidden and is shown only when the drying code is "1",
        // either from the loaded record or from the dialog choice.
        mLayoutMachiningInfo.setVisibility(View.GONE);
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Document picker result: the content Uri is resolved to a file path, and an empty
                // path gives a toast instead of an upload.
                if (result.getResultCode() == RESULT_OK) {
                    Intent re = result.getData();
                    if (re == null) {
                        return;
                    }
                    Uri uri = re.getData();
                    String uriStr = UriUtil.getPath(CreateOutWarehousingActivity.this, uri);
                    if (!TextUtils.isEmpty(uriStr)) {
                        dialog.show();
                        uploadSimpleFile(new File(uriStr));
                    } else {
                        ToastUtils.showShortToast(CreateOutWarehousingActivity.this, "文件路径获取失败");
                    }
                } else if (result.getResultCode() == 3000) {
                    Bundle extras = result.getData().getExtras();
                    if (extras != null) {
                        String stringExtra = extras.getString("choose");
                        mTvAssociatedReceipt.setText(stringExtra);
                    }
                } else if (result.getResultCode() == 4000) {
                    Bundle extras = result.getData().getExtras();
                    if (extras != null) {
                        mMachiningNo = extras.getString("choose");
                        if (TextUtils.isEmpty(mMachiningNo)) {
                            return;
                        }
                        Gson gson = new Gson();
                        List<AgrotechnyModel> contentList = gson.fromJson(mMachiningNo, new TypeToken<ArrayList<AgrotechnyModel>>() {
                        }.getType());
                        // An empty or unparsable-to-empty list leaves the machining fields as they
                        // were.
                        if (!(CommonUtil.isEmpty(contentList))) {
                            AgrotechnyModel model = contentList.get(0);
                            mTvNumberMachining.setText(model.getNCPJG_BH());
                            mTvMachiningType.setText(model.getNCPJG_JGFS_NAME());
                            mTvWeightBeforeProcessing.setText(model.getNCPJG_JGQZL());
                            mTvWeightAfterProcessing.setText(model.getNCPJG_JGHZL());
                        }

                    }
                }
            }
        });


    }

    /**
     * Loads one record by table code and primary key, then fills every form field, both file grids
     * and the dictionary codes in mRequestMap.
     */
    private void getWarehouseDetail() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_CKGL");
        requestMap.put("pkValue", mWarehousingId);
        ApiService.createUserService()
                .getInfoById(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The response arrives as a generic Object, so it is written back to JSON
                        // and read again to get the typed model.
                        OutWarehousingModel model = gson.fromJson(gson.toJson(o), OutWarehousingModel.class);
                        mTvInboundNumber.setText(model.getCKGL_CKDH());
                        mTvAssociatedReceipt.setText(model.getCKGL_GLRKDH());
                        mTvDeliveryTime.setText(model.getCKGL_CKSJ());
                        mTvAgriculturalMachineryType.setText(model.getCKGL_NCPZL());
                        // The code goes into the map now because this TextView will later hold the
                        // dictionary display text, which createOutWarehouse does not send for this
                        // key.
                        mRequestMap.put("CKGL_NCPZL", CommonUtil.getExmString(model.getCKGL_NCPZL()));
                        // The raw code is shown first and is replaced by its display text only if
                        // the dictionary lookup below returns a match.
                        mTvNeedDrying.setText(model.getCKGL_SFHG());
                        mRequestMap.put("CKGL_SFHG", CommonUtil.getExmString(model.getCKGL_SFHG()));
                        // The loop has no break, so if several entries share the code, the last
                        // one's text wins; if none match, the raw code stays on screen.
                        RequestUtil.getInstance().loadDataDictionary(CreateOutWarehousingActivity.this, "SHIFOU", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> contentList) {
                                for (int i = 0; i < contentList.size(); i++) {
                                    WordbookModel bookModel = contentList.get(i);
                                    if (bookModel.getCode().equals(model.getCKGL_SFHG())) {
                                        mTvNeedDrying.setText(bookModel.getText());
                                    }
                                }
                            }
                        });
                        // Same rule as the drying dialog: only code "1" shows the machining
                        // section.
                        mLayoutMachiningInfo.setVisibility("1".equals(model.getCKGL_SFHG()) ? View.VISIBLE : View.GONE);
                        mEtWeight.setText(model.getCKGL_ZL());
                        mEtCustomerName.setText(model.getCKGL_KHMC());
                        mEtIssueAmount.setText(model.getCKGL_CKJE());
                        mTvWarehouseAddress.setText(model.getCKGL_CKDZ_NAME());
                        // The address code is kept in the map, while the name shown in the
                        // TextView is what createOutWarehouse sends as CKGL_CKDZ_NAME.
                        mRequestMap.put("CKGL_CKDZ_CODE", model.getCKGL_CKDZ_CODE());
                        // An empty attachment field keeps the current empty list, so the grid is
                        // left untouched.
                        if (!TextUtils.isEmpty(model.getCKGL_CKDFJ())) {
                            fileListOne = CommonUtil.getOnlyOneFile(model.getCKGL_CKDFJ());
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        }
                        if (!TextUtils.isEmpty(model.getCKGL_XSD())) {
                            fileListTwo = CommonUtil.getOnlyOneFile(model.getCKGL_XSD());
                            mUploadDataAdapterTwo.replaceData(fileListTwo);
                        }
                        // Machining fields are filled from the record even when the section is
                        // hidden, so they are sent again on save.
                        mTvNumberMachining.setText(model.getCKGL_BH());
                        mTvMachiningType.setText(model.getCKGL_JGFS());
                        mTvWeightBeforeProcessing.setText(model.getCKGL_JGQZL());
                        mTvWeightAfterProcessing.setText(model.getCKGL_JGHZL());
                        mEtNumberPlate.setText(model.getCKGL_CPH());
                        mEtVehicleType.setText(model.getCKGL_CLLX());
                        mEtDriverName.setText(model.getCKGL_JSYXM());
                        mEtDestination.setText(model.getCKGL_MDD());
                        RequestUtil.getInstance().loadDataDictionary(CreateOutWarehousingActivity.this, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> contentList) {
                                for (int i = 0; i < contentList.size(); i++) {
                                    WordbookModel bookModel = contentList.get(i);
                                    if (bookModel.getCode().equals(model.getCKGL_NCPZL())) {
                                        mTvAgriculturalMachineryType.setText(bookModel.getText());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }

    /**
     * Binds every view, wires click targets, and sets up the two three-column upload grids and the
     * weight input filter.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mIvBack.setOnClickListener(this);
        mTvInboundNumber = findViewById(R.id.tv_inbound_number);
        mTvAssociatedReceipt = findViewById(R.id.tv_associated_receipt);
        mTvDeliveryTime = findViewById(R.id.tv_delivery_time);
        mTvAgriculturalMachineryType = findViewById(R.id.tv_agricultural_machinery_type);
        mTvNeedDrying = findViewById(R.id.tv_need_drying);
        mEtWeight = findViewById(R.id.et_weight);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);
        mTvNumberMachining = findViewById(R.id.tv_number_machining);
        mTvMachiningType = findViewById(R.id.tv_machining_type);
        mTvWeightBeforeProcessing = findViewById(R.id.tv_weight_before_processing);
        mTvWeightAfterProcessing = findViewById(R.id.tv_weight_after_processing);
        mTvProcessingTime = findViewById(R.id.tv_processing_time);
        mLayoutMachiningInfo = findViewById(R.id.layout_machining_info);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mEtCustomerName = findViewById(R.id.et_customer_name);
        mEtIssueAmount = findViewById(R.id.et_issue_amount);
        mTvWarehouseAddress = findViewById(R.id.tv_warehouse_address);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mEtNumberPlate = findViewById(R.id.et_number_plate);
        mEtVehicleType = findViewById(R.id.et_vehicle_type);
        mEtDriverName = findViewById(R.id.et_driver_name);
        mEtDestination = findViewById(R.id.et_destination);
        mTvAssociatedReceipt.setOnClickListener(this);
        mTvDeliveryTime.setOnClickListener(this);
        mTvAgriculturalMachineryType.setOnClickListener(this);
        mTvNeedDrying.setOnClickListener(this);
        mTvWarehouseAddress.setOnClickListener(this);
        mTvNumberMachining.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mUploadDataAdapterOne = new UploadDataAdapter(this);
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapterOne);
        mUploadDataAdapterOne.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int id) {
                // Adapter positions run one ahead of list indexes, so position 1 removes
                // fileListOne[0]; the grid is then redrawn from the list.
                fileListOne.remove(id - 1);
                mUploadDataAdapterOne.replaceData(fileListOne);
            }

            @Override
            public void onClick(int id) {
                // An entry with an empty path is treated as the add cell and starts an upload; an
                // uploaded entry is opened for viewing instead.
                HarvestFileModel model = mUploadDataAdapterOne.getItem(id);
                // uploadFileType is read when an upload starts, and it picks the list the new
                // file joins.
                uploadFileType = 1;
                if (TextUtils.isEmpty(model.getPath())) {
                    uploadLaunch();
                } else {
                    // Image names open in BigPhotoActivity with the path under "image"; any other
                    // file type goes to FileOpenUtil.
                    if (CommonUtil.isImageFile(model.getName())) {
                        Bundle bundle0 = new Bundle();
                        bundle0.putString("image", model.getPath());
                        startActivity(BigPhotoActivity.class, bundle0);
                    } else {
                        FileOpenUtil.openFile(CreateOutWarehousingActivity.this, model.getPath(), 2);
                    }
                }
            }
        });
        mUploadDataAdapterTwo = new UploadDataAdapter(this);
        mRecyclerViewTwo.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewTwo.setAdapter(mUploadDataAdapterTwo);
        mUploadDataAdapterTwo.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int id) {
                // Same one-ahead position mapping as the first grid, applied to fileListTwo.
                fileListTwo.remove(id - 1);
                mUploadDataAdapterTwo.replaceData(fileListTwo);
            }

            @Override
            public void onClick(int id) {
                HarvestFileModel model = mUploadDataAdapterTwo.getItem(id);
                // Marks the second grid as the destination for the upload this click may start.
                uploadFileType = 2;
                if (TextUtils.isEmpty(model.getPath())) {
                    uploadLaunch();
                } else {
                    if (CommonUtil.isImageFile(model.getName())) {
                        Bundle bundle0 = new Bundle();
                        bundle0.putString("image", model.getPath());
                        startActivity(BigPhotoActivity.class, bundle0);
                    } else {
                        FileOpenUtil.openFile(CreateOutWarehousingActivity.this, model.getPath(), 2);
                    }

                }
            }
        });
        //设置小数点后两位
        mEtWeight.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts the text to two decimal places: "12.345" has its dot at index 2 and length
                // 6, so 6 - 1 - 2 = 3 > 2 and it becomes subSequence(0, 5) = "12.34". Each setText
                // re-enters this method, and the new text no longer matches, so the recursion
                // stops.
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    mEtWeight.setText(s);
                    mEtWeight.setSelection(s.length());
                }
                //首位为小数点时前面补0
                if (s.toString().trim().startsWith(".")) {
                    // For example, ".5" becomes "0.5" and the cursor moves to the end.
                    s = "0" + s;
                    mEtWeight.setText(s);
                    mEtWeight.setSelection(mEtWeight.getText().length());
                }
                // A leading zero followed by anything but a dot is cut to "0": typing "05" leaves
                // "0", so a digit can follow a zero only after a decimal point.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtWeight.setText(s.subSequence(0, 1));
                        mEtWeight.setSelection(mEtWeight.getText().length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Routes each tap: choose screens go through the shared launcher, dictionary fields load their
     * list and open a selection dialog, and save starts the request.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_associated_receipt:
                Intent intentRecepit = new Intent(CreateOutWarehousingActivity.this, ChooseWarehouseActivity.class);
                Bundle bundleRecepit = new Bundle();
                // chooseType 0 and the current receipt text are passed so the chooser can show the
                // existing choice; the answer returns with result code 3000.
                bundleRecepit.putInt("chooseType", 0);
                bundleRecepit.putString("choose", mTvAssociatedReceipt.getText().toString().trim());
                intentRecepit.putExtras(bundleRecepit);
                registerForActivityResult.launch(intentRecepit);
                break;
            case R.id.tv_number_machining:
                Intent intentTech = new Intent(CreateOutWarehousingActivity.this, ChooseMachiningActivity.class);
                Bundle bundleTech = new Bundle();
                bundleTech.putInt("chooseType", 0);
                // Passes the last chooser JSON back (null on first use); the answer returns with
                // result code 4000.
                bundleTech.putString("choose", mMachiningNo);
                intentTech.putExtras(bundleTech);
                registerForActivityResult.launch(intentTech);
                break;
            case R.id.tv_save:
                createOutWarehouse();
                break;
            case R.id.tv_need_drying:
                // The dictionary list is loaded on every tap. The tapped view goes to
                // showSelectDialog, which uses its id to decide which field and map key receive
                // the choice.
                RequestUtil.getInstance().loadDataDictionary(this, "SHIFOU", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> contentList) {
                        showSelectDialog("是否加工", contentList, view);
                    }
                });
                break;
            case R.id.tv_agricultural_machinery_type:
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> contentList) {
                        showSelectDialog("农产品类型", contentList, view);
                    }
                });
                break;
            case R.id.tv_warehouse_address:
                RequestUtil.getInstance().loadDataDictionary(this, "NY_CK_CKDZ", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> contentList) {
                        showSelectDialog("仓库地址", contentList, view);
                    }
                });
                break;

            case R.id.tv_delivery_time:
                try {
                    CommonUtil.initTimePicker2(this, "出库时间", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The chosen date is stored only as text in this format, and
                            // createOutWarehouse sends that text as CKGL_CKSJ.
                            mTvDeliveryTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"));

                        }
                    });
                } catch (ParseException e) {
                    // A ParseException from setting up the picker is only printed.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    private SelectManyPhotoDialog mSelectManyPhotoDialog;

    /**
     * Opens the photo dialog with a limit of 9. A single taken photo uploads at once, while the
     * other callback opens the system document picker for any MIME type, whose result comes back
     * to the RESULT_OK branch of the shared launcher.
     */
    private void uploadLaunch() {
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(CreateOutWarehousingActivity.this, null)
                .builder()
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File imgFile, Uri uri, Bitmap bm) {
                        uploadSimpleFile(imgFile);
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
    }

    /**
     * Forwards results delivered through the older callback to the photo dialog. If no dialog has
     * been created yet, the field is null, and the resulting exception is caught and printed.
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

    /**
     * Collects the form into mRequestMap and sends it. Only the delivery time is required; every
     * other field may be sent empty.
     */
    private void createOutWarehouse() {

        if (TextUtils.isEmpty(mTvDeliveryTime.getText().toString().trim())) {
            ToastUtils.showShortToast(CreateOutWarehousingActivity.this, "请选择入库时间");
            return;
        }

        // funcCode and tableCode name the record type for both save and update.
        mRequestMap.put("funcCode", "NYYWXT_CKGL");
        mRequestMap.put("tableCode", "NYYWXT_CKGL");
        /**
         * funcId  功能id
         * funcCode 功能Code
         * funcName 功能名称
         * tableCode 功能对应数据表
         * code 自动编号唯一标识
         * cd 长度
         * qsh 循环规则
         * bc 补齐字符
         * zq 间隔周期
         * qzfs 取值方式
         * gs 格式
         * jq  截取
         *  dyz 对应值
         */
        String jsonStr = "[{\"code\":\"CKGL_CKDH\",\"configInfo\":" +
                "[{\"qzfs\":\"CL\",\"dyz\":\"CKCKDH\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"}," +
                "{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"}," +
                "{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"WEEK\",\"\":\"\"}]," +
                "\"funcId\":\"RmbprdmD6CcwjGKHlIa\",\"funcCode\":\"NYYWXT_CKGL\",\"funcName\":\"\\u51fa\\u5e93\\u7ba1\\u7406\",\"tableCode\":\"NYYWXT_CKGL\"}]";
        // The code-generation config goes into the map as one JSON string value, not as nested
        // entries.
        mRequestMap.put("codeGenFieldInfo", jsonStr);
        // This view is set only by getWarehouseDetail, so for a new record an empty number is
        // sent.
        mRequestMap.put("CKGL_CKDH", mTvInboundNumber.getText().toString().trim());
        mRequestMap.put("CKGL_GLRKDH", mTvAssociatedReceipt.getText().toString().trim());
        mRequestMap.put("CKGL_CKSJ", mTvDeliveryTime.getText().toString().trim());
        mRequestMap.put("CKGL_ZL", mEtWeight.getText().toString().trim());
        mRequestMap.put("CKGL_KHMC", mEtCustomerName.getText().toString().trim());
        mRequestMap.put("CKGL_CKJE", mEtIssueAmount.getText().toString().trim());
        mRequestMap.put("CKGL_CKDZ_NAME", mTvWarehouseAddress.getText().toString().trim());
        // Gson turns an empty list into "[]", so a record with no attachments still sends both
        // keys.
        mRequestMap.put("CKGL_CKDFJ", new Gson().toJson(fileListOne));
        mRequestMap.put("CKGL_XSD", new Gson().toJson(fileListTwo));
        mRequestMap.put("CKGL_BH", mTvNumberMachining.getText().toString().trim());
        mRequestMap.put("CKGL_JGFS", mTvMachiningType.getText().toString().trim());
        mRequestMap.put("CKGL_JGQZL", mTvWeightBeforeProcessing.getText().toString().trim());
        mRequestMap.put("CKGL_JGHZL", mTvWeightAfterProcessing.getText().toString().trim());
        mRequestMap.put("CKGL_CPH", mEtNumberPlate.getText().toString().trim());
        mRequestMap.put("CKGL_JSYXM", mEtDriverName.getText().toString().trim());
        mRequestMap.put("CKGL_CLLX", mEtVehicleType.getText().toString().trim());
        mRequestMap.put("CKGL_MDD", mEtDestination.getText().toString().trim());

        Observable<Object> modifyObservable;
        // The id key is added only when editing; a new record relies on the server to create one.
        if (!TextUtils.isEmpty(mWarehousingId)) {
            mRequestMap.put("NYYWXT_CKGL_ID", mWarehousingId);
            modifyObservable = ApiService.createUserService().doUpdate(mRequestMap);
        } else {
            modifyObservable = ApiService.createUserService().doSave(mRequestMap);
        }
        modifyObservable
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // On success the toast uses the application context because the activity
                        // finishes right away; on failure a message is shown only when the server
                        // sent one.
                        if (resultModel.success) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            EventBus.getDefault().post(new MessageEvent("create_out_warehouse"));
                            CreateOutWarehousingActivity.this.finish();
                        } else {
                            if (!(TextUtils.isEmpty(resultModel.message))) {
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
     * Shows a single-choice dialog with the field's current text as the preselection. The choice's
     * text goes into the tapped TextView and its code into the matching mRequestMap key.
     */
    private void showSelectDialog(String title, List<WordbookModel> wordbookModelList, View view) {
        new IndustryTypeDialog(this)
                .builder()
                .setTitle(title)
                .setContent(wordbookModelList, ((TextView) view).getText().toString().trim())
                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                    @Override
                    public void onChoose(int selectIndex, WordbookModel wordbookModel) {
                        switch (view.getId()) {
                            case R.id.tv_need_drying:
                                mTvNeedDrying.setText(wordbookModel.getText());
                                mRequestMap.put("CKGL_SFHG", wordbookModel.getCode());
                                // Choosing code "1" reveals the machining section and any other
                                // code hides it, without clearing the machining fields.
                                mLayoutMachiningInfo.setVisibility("1".equals(wordbookModel.getCode()) ? View.VISIBLE : View.GONE);
                                break;
                            case R.id.tv_agricultural_machinery_type:
                                mTvAgriculturalMachineryType.setText(wordbookModel.getText());
                                mRequestMap.put("CKGL_NCPZL", wordbookModel.getCode());
                                break;
                            case R.id.tv_warehouse_address:
                                mTvWarehouseAddress.setText(wordbookModel.getText());
                                mRequestMap.put("CKGL_CKDZ_CODE", wordbookModel.getCode());
                                break;
                            default:
                                break;
                        }

                    }
                })
                .show();
    }

    /**
     * Uploads one file as a multipart "files" part and, on success, adds the returned entry to the
     * grid chosen when the upload started.
     */
    private void uploadSimpleFile(File file) {
        // Captured now so that a click on the other grid while the request is in flight cannot
        // change where this file lands.
        final int fileType = uploadFileType;
        HashMap<String, RequestBody> requestBody = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every file is labelled text/plain, whatever its real type.
        RequestBody body = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), body);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService()
                .fileUpload(requestBody, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The dialog is dismissed before the result is checked, so it closes on
                        // both success and failure.
                        dialog.dismiss();
                        if (resultModel.success) {
                            Gson gson1 = new Gson();
                            // The response obj is re-serialised and parsed as a list, and only its
                            // first element is used.
                            List<UploadPicModel> fileListModels = gson1.fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            UploadPicModel model = fileListModels.get(0);
                            HarvestFileModel fileModel = new HarvestFileModel();
                            // The file key serves as both id and path. A non-empty path is what
                            // makes the grid's onClick preview this entry instead of starting
                            // another upload.
                            fileModel.setId(model.getFileKey());
                            fileModel.setPath(model.getFileKey());
                            fileModel.setName(model.getRelName());
                            // The uploaded file goes to the grid clicked before it started. Any
                            // value other than 1 or 2 drops the file silently.
                            switch (fileType) {
                                case 1:
                                    fileListOne.add(fileModel);
                                    mUploadDataAdapterOne.replaceData(fileListOne);
                                    break;
                                case 2:
                                    fileListTwo.add(fileModel);
                                    mUploadDataAdapterTwo.replaceData(fileListTwo);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // A failed upload changes no list and shows only this toast.
                            ToastUtils.showShortToast(CreateOutWarehousingActivity.this, "上传失败");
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
     * Supplies the layout that BaseActivity inflates for this screen.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_out_warehousing;
    }
}
