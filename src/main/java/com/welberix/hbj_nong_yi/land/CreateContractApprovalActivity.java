/*
 * Screen for entering a land contract review record, with its farmer rows and three groups of
 * attached files, then saving it and optionally starting an approval workflow. onInit wires the
 * views and adapters, and when extras are present getDetail fills the form and mRequestMap before
 * getFarmerInfo loads the farmer rows. The previous and save buttons both run getCreateLandData,
 * which validates the form, saves or updates the record, stores the returned id in contractId, and
 * then sends the farmer rows through doInsertUpdateList. Type 1 closes the screen after saving.
 * Type 2 continues through getTaskNext, loadTaskAssgine and reviewProcessDialog to sponsorProcess,
 * which closes the screen on success. Picked region and intensive-way codes live in mRequestMap
 * and uploaded files in three lists chosen by uploadFileType, and both are read when the save
 * request is built.
 */
package com.welberix.hbj_nong_yi.land;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applikeysolutions.cosmocalendar.model.Day;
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
import com.welberix.common.util.SPUtils;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.FarmerInfoAdapter;
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.ContractApprovalModel;
import com.welberix.hbj_nong_yi.bean.CountryModel;
import com.welberix.hbj_nong_yi.bean.FarmerInfoModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.SalesmanModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.index.ChooseSalesmanActivity;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.CountrySelectDialog;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.TimeRangeDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @content 创建合同评审
 */
public class CreateContractApprovalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Id of the contract being edited. When it is null or empty, getCreateLandData calls doSave.
     * It is overwritten from each save response, so a second save on the same screen goes through
     * doUpdate with NYYWXT_HTPS_ID.
     */
    private String contractId;
    private Timer timer;
    /**
     * Codes and display names picked from dialogs, stored under the same HTPS_ keys the save
     * request uses. When a higher region level changes, the entries for the levels below it are
     * removed, so an old city or district code is not sent with a new province.
     */
    private Map<String, String> mRequestMap = new HashMap<>();
    private ImageView mIvBack;
    private TextView mTvSave, mTvNum;
    private MediumBoldTextView mTvHeading;
    private TextView mTvSalesmanName, mTvSalesmanPhone;
    private TextView mTvProvince, mTvCity, mTvDistrict;
    private TextView mTvIntensiveWay, mTvDeadline;
    private EditText mEtLandArea, mEtLandCertificateNumber, mEtPlaceNumber, mEtLandSits, mEtCoveredAmount;
    private TextView mTvPrevious, mTvAdd;
    private RecyclerView mRecyclerViewOne, mRecyclerViewTwo, mRecyclerViewThree;
    /**
     * The three upload grids. Each is paired with fileListOne, fileListTwo or fileListThree and
     * with the type number 1, 2 or 3 passed to setAdapterClick.
     */
    private UploadDataAdapter mUploadDataAdapterOne, mUploadDataAdapterTwo, mUploadDataAdapterThree;
    /**
     * User id of the chosen salesman. It is handed to ChooseSalesmanActivity under choose as the
     * current selection when the picker is reopened.
     */
    private String mSalesmanUserId;
    /**
     * One launcher is shared by the salesman picker and the system file chooser. Its callback in
     * initView tells the two apart by result code.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    private RecyclerView mRecyclerView;
    private FarmerInfoAdapter mFarmerInfoAdapter;

    /**
     * Created anew on each uploadLaunch call and null until the first one, which is why
     * onActivityResult wraps its use in a try block.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Holds 1, 2 or 3 to select the list and grid that a finished upload joins. The initial 0
     * matches no case in uploadSimpleFile, so a file uploaded before any grid tap is added
     * nowhere.
     */
    private int uploadFileType = 0;//上传文件类型
    /**
     * fileListOne, fileListTwo and fileListThree are serialized with Gson into HTPS_TDZSC,
     * HTPS_TDQYHT and HTPS_FKSJ on save. getDetail swaps in new list objects parsed from the
     * server, so every update pushes the current field into its adapter with replaceData.
     */
    private List<HarvestFileModel> fileListOne = new ArrayList<>();
    private List<HarvestFileModel> fileListTwo = new ArrayList<>();
    private List<HarvestFileModel> fileListThree = new ArrayList<>();
    /**
     * Days chosen in the last TimeRangeDialog, passed back into its builder the next time it
     * opens. Null until the first choice.
     */
    private List<Day> mSelectedDays;
    /**
     * Upload progress dialog. Only the file-chooser path shows it, while both callbacks of
     * uploadSimpleFile dismiss it.
     */
    private LoadDialog dialog;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_contract_approval;
    }

    @Override
    protected void onInit() {
        // initView has to run first, because setRecycle and the detail load use the views it looks
        // up.
        initView();
        // Built before any upload can start, since the upload callbacks dismiss it without a null
        // check.
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();
        setRecycle();

        // Extras decide the mode. With extras, the screen edits the existing contract whose id
        // arrives as contract_id. Without them, the form starts empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            contractId = bundle.getString("contract_id");
            // getDetail fills the form asynchronously, so the heading below is set before the data
            // arrives.
            getDetail();
        } else {
            String cacheData = "";
            if (!TextUtils.isEmpty(cacheData)) {
                Gson gson = new Gson();
                ContractApprovalModel contractApprovalModel = gson.fromJson(cacheData, ContractApprovalModel.class);
                mTvNum.setText(contractApprovalModel.getHTPS_BH());
                mTvSalesmanName.setText(contractApprovalModel.getHTPS_YWYXM());
                mTvSalesmanPhone.setText(contractApprovalModel.getHTPS_YWYDH());
                mEtLandArea.setText(contractApprovalModel.getHTPS_TDMJ());
                mEtLandSits.setText(contractApprovalModel.getHTPS_TDZL());
                mEtLandCertificateNumber.setText(contractApprovalModel.getHTPS_TDZBH());
                mEtPlaceNumber.setText(contractApprovalModel.getHTPS_DH());
                mEtCoveredAmount.setText(contractApprovalModel.getHTPS_CBJE());
                mTvDeadline.setText(contractApprovalModel.getHTPS_CBQX());
                mTvProvince.setText(contractApprovalModel.getHTPS_SHENG_NAME());
                mRequestMap.put("HTPS_SHENG_CODE", contractApprovalModel.getHTPS_SHENG_CODE());
                mRequestMap.put("HTPS_SHENG_NAME", contractApprovalModel.getHTPS_SHENG_NAME());
                mTvCity.setText(contractApprovalModel.getHTPS_SHI_NAME());
                mRequestMap.put("HTPS_SHI_CODE", contractApprovalModel.getHTPS_SHI_CODE());
                mRequestMap.put("HTPS_SHI_NAME", contractApprovalModel.getHTPS_SHI_NAME());
                mTvDistrict.setText(contractApprovalModel.getHTPS_QX_NAME());
                mRequestMap.put("HTPS_QX_CODE", contractApprovalModel.getHTPS_QX_CODE());
                mRequestMap.put("HTPS_QX_NAME", contractApprovalModel.getHTPS_QX_NAME());
                mTvIntensiveWay.setText(contractApprovalModel.getHTPS_JYFS_NAME());
                mRequestMap.put("HTPS_JYFS_CODE", contractApprovalModel.getHTPS_JYFS_CODE());
                mRequestMap.put("HTPS_JYFS_NAME", contractApprovalModel.getHTPS_JYFS_NAME());
            }

        }
        mTvHeading.setText("创建合同评审");
    }

    private void setRecycle() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFarmerInfoAdapter = new FarmerInfoAdapter(this);
        // A row without NYYWXT_NHXX_ID exists only in the adapter and is dropped at once. A saved
        // row is deleted on the server through doRemove, and it leaves the list only when the
        // reload after a successful delete comes back.
        mFarmerInfoAdapter.setOnDeleteClickListener(new FarmerInfoAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                FarmerInfoModel farmerInfoModel = mFarmerInfoAdapter.getItems().get(position);
                if (TextUtils.isEmpty(farmerInfoModel.getNYYWXT_NHXX_ID())) {
                    mFarmerInfoAdapter.remove(position);
                } else {
                    doRemove(farmerInfoModel.getNYYWXT_NHXX_ID());
                }
            }

        });
        mRecyclerView.setAdapter(mFarmerInfoAdapter);

        mUploadDataAdapterOne = new UploadDataAdapter(this);
        // Each upload grid shows three items per row and uses the same layout for all three lists.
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
    }

    /**
     * Binds one upload grid to its list by type. Delete and tap both switch on the same number, so
     * the type given here must match the list the grid is filled from.
     */
    private void setAdapterClick(UploadDataAdapter adapter, int type) {
        adapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                switch (type) {
                    case 1:
                        // Adapter positions run one ahead of list indices here: position 1 removes
                        // index 0 of fileListOne. The whole list is then pushed back into the
                        // adapter.
                        fileListOne.remove(position - 1);
                        adapter.replaceData(fileListOne);
                        break;
                    case 2:
                        fileListTwo.remove(position - 1);
                        adapter.replaceData(fileListTwo);
                        break;
                    case 3:
                        fileListThree.remove(position - 1);
                        adapter.replaceData(fileListThree);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onClick(int position) {
                // This must be set before the upload starts. uploadSimpleFile reads it when it
                // starts, to pick the list the new file joins.
                uploadFileType = type;
                // An item with an empty path starts a new upload. An item with a path opens the
                // file: images go full screen in BigPhotoActivity, and anything else goes through
                // FileOpenUtil.
                HarvestFileModel item = adapter.getItem(position);
                if (TextUtils.isEmpty(item.getPath())) {
                    uploadLaunch();
                } else {
                    // Whether the file is an image is decided from its stored name by
                    // CommonUtil.isImageFile, not from its content.
                    if (CommonUtil.isImageFile(item.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", item.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(CreateContractApprovalActivity.this, item.getPath(), 2);
                    }
                }
            }
        });
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvNum = findViewById(R.id.tv_num);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvSalesmanName = findViewById(R.id.tv_salesman_name);
        mTvSalesmanPhone = findViewById(R.id.tv_salesman_phone);
        mEtLandArea = findViewById(R.id.et_land_area);
        mEtLandCertificateNumber = findViewById(R.id.et_land_certificate_number);
        mEtPlaceNumber = findViewById(R.id.et_place_number);
        mEtLandSits = findViewById(R.id.et_land_sits);
        mTvDeadline = findViewById(R.id.tv_deadline);
        mEtCoveredAmount = findViewById(R.id.et_covered_amount);
        mRecyclerView = findViewById(R.id.recycler_view);
        mTvAdd = findViewById(R.id.tv_add);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);

        mTvProvince = findViewById(R.id.tv_province);
        mTvCity = findViewById(R.id.tv_city);
        mTvDistrict = findViewById(R.id.tv_district);
        mTvProvince.setOnClickListener(this);
        mTvCity.setOnClickListener(this);
        mTvDistrict.setOnClickListener(this);
        mTvSalesmanName.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mTvDeadline.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);

        mTvIntensiveWay = findViewById(R.id.tv_intensive_way);
        mTvIntensiveWay.setOnClickListener(this);

        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mRecyclerViewThree = findViewById(R.id.recycler_view_three);

        // Only the amount and land-area fields get the decimal filter. The other edit texts accept
        // any text.
        setTextWatcher(mEtCoveredAmount);
        setTextWatcher(mEtLandArea);
        // An ActivityResultLauncher has to be registered before the activity reaches STARTED, so
        // it is created during setup rather than in a click handler.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Result code 1605 carries the chosen salesman under the choose extra. Its id, name
            // and code fill mSalesmanUserId and the two salesman text views.
            if (result.getResultCode() == 1605) {
                Bundle extras = result.getData().getExtras();
                if (extras != null) {
                    SalesmanModel choose = (SalesmanModel) extras.getSerializable("choose");
                    if (choose != null) {
                        mSalesmanUserId = choose.getUSERID();
                        mTvSalesmanName.setText(choose.getUSERNAME());
                        mTvSalesmanPhone.setText(choose.getUSERCODE());
                    }
                }
            } else if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                if (intent == null) {
                    return;
                }
                // UriUtil can return an empty path. In that case nothing is uploaded and only the
                // failure toast appears.
                String path = UriUtil.getPath(this, intent.getData());
                if (!TextUtils.isEmpty(path)) {
                    dialog.show();
                    uploadSimpleFile(new File(path));
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }

            }
        });
    }


    //设置金额输入要求
    public void setTextWatcher(EditText editText) {
        // Each rule rewrites the text with setText, which fires this watcher again on the new
        // value. Every rule must therefore leave text it accepts unchanged, or the watcher would
        // loop.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //1. 输入小数的位置不正确（只允许输入到百分位，只有输入了小数才会有这个bug，输入整数不会走"."这个逻辑）
                if (s.toString().contains(".")) {
                    // Digits after the point are checked here. For "12.345" the length is 6 and
                    // the point is at index 2, so 6 - 1 - 2 = 3 > 2. The text is cut at index 2 +
                    // 3 to "12.34" and the cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        // s is reassigned, so rules 2 and 3 below check the shortened text rather
                        // than the typed one.
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                //2. 第一位为"."，则自动补0
                if (s.toString().trim().startsWith(".")) {
                    // ".5" becomes "0.5". Rule 3 then finds "." as the second character and leaves
                    // it alone.
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(editText.getText().length());
                }
                //3. 第一位为"0"且第二位不为"."，则只保留"0"
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    // "05" becomes "0", and any further digit typed after a lone leading zero is
                    // dropped the same way. "0.5" is kept.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(editText.getText().length());
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Save passes type 2 and previous passes type 1. Both run the same validation and save,
        // and the number only decides what happens after the server accepts it.
        if (id == R.id.tv_save) {
            getCreateLandData(2);
        } else if (id == R.id.tv_add) {
            // A new blank row has no NYYWXT_NHXX_ID, so it is marked doSave when the rows are
            // sent.
            mFarmerInfoAdapter.add(new FarmerInfoModel());
        } else if (id == R.id.tv_previous) {
            getCreateLandData(1);
        } else if (id == R.id.tv_salesman_name) {
            Intent intent = new Intent(this, ChooseSalesmanActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("choose", mSalesmanUserId);
            bundle.putInt("type", 0);
            intent.putExtras(bundle);
            registerForActivityResult.launch(intent);
        } else if (id == R.id.tv_city) {
            // The city list needs the province code as its parent. The guard checks the visible
            // province text, which is empty until a province is picked or loaded.
            if (TextUtils.isEmpty(mTvProvince.getText().toString().trim())) {
                ToastUtils.showShortToast(this, "请选择省份");
                return;
            }
            // The parent code comes from mRequestMap. The city list uses the province code, the
            // district list uses the city code, and the province list passes empty parent values
            // to get the top level.
            loadLinkTree(mTvCity, "", mRequestMap.get("HTPS_SHENG_CODE"));
        } else if (id == R.id.tv_district) {
            if (TextUtils.isEmpty(mTvCity.getText().toString().trim())) {
                ToastUtils.showShortToast(this, "请选择城市");
                return;
            }
            loadLinkTree(mTvDistrict, "", mRequestMap.get("HTPS_SHI_CODE"));
        } else if (id == R.id.tv_deadline) {
            // The chosen range is shown as "start 到 end", and that exact text is saved as
            // HTPS_CBQX.
            new TimeRangeDialog(this).builder(mSelectedDays).setClickListener(new TimeRangeDialog.OnClickListener() {
                @Override
                public void onChoose(String startTime, String endTime, List<Day> selectedDays) {
                    mSelectedDays = selectedDays;
                    mTvDeadline.setText(startTime + " 到 " + endTime);
                }
            }).show();
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_province) {
            loadLinkTree(mTvProvince, "", "");
        } else if (id == R.id.tv_intensive_way) {
            // The NYYWXT_JYFS dictionary is fetched on every tap. The list goes to the dialog
            // together with the current text, and the picked code and text are stored for the save
            // request.
            RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_JYFS", new RequestUtil.OnRequestCallback() {
                @Override
                public void onSuccess(List<WordbookModel> list) {
                    new IndustryTypeDialog(CreateContractApprovalActivity.this).builder().setTitle("集约方式").setContent(list, ((TextView) v).getText().toString().trim()).setClickListener(new IndustryTypeDialog.OnClickListener() {
                        @Override
                        public void onChoose(int position, WordbookModel menuModel) {
                            mTvIntensiveWay.setText(menuModel.getText());
                            mRequestMap.put("HTPS_JYFS_CODE", menuModel.getCode());
                            mRequestMap.put("HTPS_JYFS_NAME", menuModel.getText());
                        }
                    }).show();
                }
            });
        }
    }

    /**
     * Opens the multi-photo dialog with a limit of 9. A camera photo is uploaded straight away.
     * The list callback ignores the images and opens the system chooser for any file type, whose
     * result arrives in the RESULT_OK branch of the launcher callback.
     */
    private void uploadLaunch() {
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder().setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
            @Override
            public void onPhoto(File outputImage, Uri imageUri, Bitmap bitmap) {
                uploadSimpleFile(outputImage);
            }

            @Override
            public void onPhoto(ArrayList<ImageItem> imageList) {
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
        super.onActivityResult(requestCode, resultCode, data);
        try {
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getDetail() {
        // Loads the record of table NYYWXT_HTPS by contractId. Each field is copied into the form,
        // and the code/name pairs go into mRequestMap so an unchanged form saves the same codes.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_HTPS");//当前表
        requestMap.put("pkValue", contractId);//详情id
        ApiService.createUserService().getInfoById(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ContractApprovalModel contractApprovalModel = gson.fromJson(gson.toJson(response), ContractApprovalModel.class);
                        mTvNum.setText(contractApprovalModel.getHTPS_BH());
                        mTvSalesmanName.setText(contractApprovalModel.getHTPS_YWYXM());
                        mTvSalesmanPhone.setText(contractApprovalModel.getHTPS_YWYDH());
                        mEtLandArea.setText(contractApprovalModel.getHTPS_TDMJ());
                        mEtLandSits.setText(contractApprovalModel.getHTPS_TDZL());
                        mEtLandCertificateNumber.setText(contractApprovalModel.getHTPS_TDZBH());
                        mEtPlaceNumber.setText(contractApprovalModel.getHTPS_DH());
                        mEtCoveredAmount.setText(contractApprovalModel.getHTPS_CBJE());
                        mTvDeadline.setText(contractApprovalModel.getHTPS_CBQX());
                        mTvProvince.setText(contractApprovalModel.getHTPS_SHENG_NAME());
                        mRequestMap.put("HTPS_SHENG_CODE", contractApprovalModel.getHTPS_SHENG_CODE());
                        mRequestMap.put("HTPS_SHENG_NAME", contractApprovalModel.getHTPS_SHENG_NAME());
                        mTvCity.setText(contractApprovalModel.getHTPS_SHI_NAME());
                        mRequestMap.put("HTPS_SHI_CODE", contractApprovalModel.getHTPS_SHI_CODE());
                        mRequestMap.put("HTPS_SHI_NAME", contractApprovalModel.getHTPS_SHI_NAME());
                        mTvDistrict.setText(contractApprovalModel.getHTPS_QX_NAME());
                        mRequestMap.put("HTPS_QX_CODE", contractApprovalModel.getHTPS_QX_CODE());
                        mRequestMap.put("HTPS_QX_NAME", contractApprovalModel.getHTPS_QX_NAME());
                        mTvIntensiveWay.setText(contractApprovalModel.getHTPS_JYFS_NAME());
                        mRequestMap.put("HTPS_JYFS_CODE", contractApprovalModel.getHTPS_JYFS_CODE());
                        mRequestMap.put("HTPS_JYFS_NAME", contractApprovalModel.getHTPS_JYFS_NAME());
                        // A file list is replaced only when its server field is non-empty.
                        // Otherwise the list keeps its current content, which is empty on first
                        // load.
                        if (!TextUtils.isEmpty(contractApprovalModel.getHTPS_TDZSC())) {
                            fileListOne = CommonUtil.getOnlyOneFile(contractApprovalModel.getHTPS_TDZSC());
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        }
                        if (!TextUtils.isEmpty(contractApprovalModel.getHTPS_TDQYHT())) {
                            fileListTwo = CommonUtil.getOnlyOneFile(contractApprovalModel.getHTPS_TDQYHT());
                            mUploadDataAdapterTwo.replaceData(fileListTwo);
                        }
                        if (!TextUtils.isEmpty(contractApprovalModel.getHTPS_FKSJ())) {
                            fileListThree = CommonUtil.getOnlyOneFile(contractApprovalModel.getHTPS_FKSJ());
                            mUploadDataAdapterThree.replaceData(fileListThree);
                        }
                        // The farmer rows are requested only after the detail arrives.
                        // getFarmerInfo filters them by contractId.
                        getFarmerInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 地域树
     *
     * @param textView
     */
    private void loadLinkTree(TextView textView, Object parentId, Object parentCode) {
        // Fetches one level of the JE_COMM_SSQX region dictionary under the given parent and opens
        // a picker on it. Which level was chosen is decided by comparing the target view's id with
        // the three region views.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("ddCode", "JE_COMM_SSQX");//省市区-JE_COMM_SSQX
        requestMap.put("parentId", parentId);
        requestMap.put("parentCode", parentCode);
        ApiService.createUserService().loadLinkTree(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        if (resultModel.success) {
                            List<CountryModel> list = gson.fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<CountryModel>>() {
                            }.getType());
                            new CountrySelectDialog(CreateContractApprovalActivity.this).builder().setTitle("地址选择").setContent(list, textView.getText().toString()).setClickListener(new CountrySelectDialog.OnClickListener() {
                                @Override
                                public void onChoose(int position, CountryModel item) {
                                    textView.setText(item.getText());
                                    // Picking a province resets the city and district text and
                                    // their codes. Picking a city resets the district only.
                                    // Picking a district changes just its own pair. For example,
                                    // changing the province after a full address leaves the city
                                    // empty, so the next save stops at the city check.
                                    if (textView.getId() == mTvProvince.getId()) {
                                        mRequestMap.put("HTPS_SHENG_CODE", item.getCode());
                                        mRequestMap.put("HTPS_SHENG_NAME", item.getText());
                                        mTvDistrict.setText("");
                                        mTvCity.setText("");
                                        mRequestMap.remove("HTPS_SHI_CODE");
                                        mRequestMap.remove("HTPS_SHI_NAME");
                                        mRequestMap.remove("HTPS_QX_CODE");
                                        mRequestMap.remove("HTPS_QX_NAME");

                                    } else if (textView.getId() == mTvDistrict.getId()) {
                                        mRequestMap.put("HTPS_QX_CODE", item.getCode());
                                        mRequestMap.put("HTPS_QX_NAME", item.getText());
                                    } else if (textView.getId() == mTvCity.getId()) {
                                        mTvDistrict.setText("");
                                        mRequestMap.put("HTPS_SHI_CODE", item.getCode());
                                        mRequestMap.put("HTPS_SHI_NAME", item.getText());
                                        mRequestMap.remove("HTPS_QX_CODE");
                                        mRequestMap.remove("HTPS_QX_NAME");
                                    }
                                    // For these three province codes, the city and district views
                                    // are filled with "-" and no code is stored. This lets the
                                    // non-empty checks in getCreateLandData pass without picking a
                                    // city or district.
                                    if (textView.getId() == mTvProvince.getId()) {
                                        if ("820000".equals(item.getCode()) || "810000".equals(item.getCode()) ||
                                                "710000".equals(item.getCode())) {
                                            mTvCity.setText("-");
                                            mTvDistrict.setText("-");
                                        }
                                    }
                                }
                            }).show();
                        } else {
                            // On a failed lookup no picker opens, and a toast appears only when
                            // the server sent a message.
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
     * 基础信息
     */
    private void getCreateLandData(final int requestType) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("funcCode", "NYYWXT_HTPS");
        requestMap.put("tableCode", "NYYWXT_HTPS");
        // A fixed JSON configuration sent unchanged with every save and update.
        requestMap.put("codeGenFieldInfo", "[{\"code\":\"HTPS_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TDLZHTPS\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"0\",\"bc\":1,\"zq\":\"WEEK\",\"\":\"\"}],\"funcId\":\"25Ju7u2drx3zBVMgDxF\",\"funcCode\":\"NYYWXT_HTPS\",\"funcName\":\"\\u5408\\u540c\\u8bc4\\u5ba1\",\"tableCode\":\"NYYWXT_HTPS\"}]");

        // The checks run in this order and stop at the first empty field with its own toast. The
        // site, certificate number and place number are optional and are sent as "" when empty.
        String landIntensiveWay = mTvIntensiveWay.getText().toString().trim();
        if (TextUtils.isEmpty(landIntensiveWay)) {
            ToastUtils.showShortToast(this, "请选择集约方式");
            return;
        }
        String salesmanName = mTvSalesmanName.getText().toString().trim();
        if (TextUtils.isEmpty(salesmanName)) {
            ToastUtils.showShortToast(this, "请选择业务员姓名");
            return;
        }
        String landArea = mEtLandArea.getText().toString().trim();
        if (TextUtils.isEmpty(landArea)) {
            ToastUtils.showShortToast(this, "请输入土地面积");
            return;
        }
        String CoveredPrices = mEtCoveredAmount.getText().toString().trim();
        if (TextUtils.isEmpty(CoveredPrices)) {
            ToastUtils.showShortToast(this, "请输入承包金额");
            return;
        }
        String deadline = mTvDeadline.getText().toString().trim();
        if (TextUtils.isEmpty(deadline)) {
            ToastUtils.showShortToast(this, "承包期限");
            return;
        }
        String province = mTvProvince.getText().toString().trim();
        if (TextUtils.isEmpty(province)) {
            ToastUtils.showShortToast(this, "请选择省份");
            return;
        }
        String city = mTvCity.getText().toString().trim();
        if (TextUtils.isEmpty(city)) {
            ToastUtils.showShortToast(this, "请选择城市");
            return;
        }
        String district = mTvDistrict.getText().toString().trim();
        if (TextUtils.isEmpty(district)) {
            ToastUtils.showShortToast(this, "请选择区县");
            return;
        }

        // Text values go through getExmString so null becomes "". The attachments are sent as Gson
        // JSON arrays, which is "[]" for an empty list.
        requestMap.put("HTPS_BH", mTvNum.getText().toString().trim());
        requestMap.put("HTPS_YWYXM", salesmanName);
        requestMap.put("HTPS_YWYDH", mTvSalesmanPhone.getText().toString().trim());
        requestMap.put("HTPS_TDMJ", getExmString(landArea));
        requestMap.put("HTPS_TDZL", getExmString(mEtLandSits.getText().toString().trim()));
        requestMap.put("HTPS_TDZBH", getExmString(mEtLandCertificateNumber.getText().toString().trim()));
        requestMap.put("HTPS_DH", getExmString(mEtPlaceNumber.getText().toString().trim()));
        requestMap.put("HTPS_TDZSC", new Gson().toJson(fileListOne));
        requestMap.put("HTPS_CBJE", getExmString(CoveredPrices));
        requestMap.put("HTPS_CBQX", getExmString(deadline));
        requestMap.put("HTPS_TDQYHT", new Gson().toJson(fileListTwo));
        requestMap.put("HTPS_FKSJ", new Gson().toJson(fileListThree));
        // Each code/name pair is copied only when its name key is present, so a level removed
        // after a parent change is left out of the request.
        if (mRequestMap.containsKey("HTPS_SHENG_NAME")) {
            requestMap.put("HTPS_SHENG_CODE", mRequestMap.get("HTPS_SHENG_CODE"));
            requestMap.put("HTPS_SHENG_NAME", mRequestMap.get("HTPS_SHENG_NAME"));
        }
        if (mRequestMap.containsKey("HTPS_SHI_NAME")) {
            requestMap.put("HTPS_SHI_CODE", mRequestMap.get("HTPS_SHI_CODE"));
            requestMap.put("HTPS_SHI_NAME", mRequestMap.get("HTPS_SHI_NAME"));
        }
        if (mRequestMap.containsKey("HTPS_QX_NAME")) {
            requestMap.put("HTPS_QX_CODE", mRequestMap.get("HTPS_QX_CODE"));
            requestMap.put("HTPS_QX_NAME", mRequestMap.get("HTPS_QX_NAME"));
        }
        if (mRequestMap.containsKey("HTPS_JYFS_NAME")) {
            requestMap.put("HTPS_JYFS_CODE", mRequestMap.get("HTPS_JYFS_CODE"));
            requestMap.put("HTPS_JYFS_NAME", mRequestMap.get("HTPS_JYFS_NAME"));
        }
        Observable<Object> observable;
        // With an id, the request goes to doUpdate and carries NYYWXT_HTPS_ID. Without one, doSave
        // creates a new record.
        if (!TextUtils.isEmpty(contractId)) {
            requestMap.put("NYYWXT_HTPS_ID", contractId);
            observable = ApiService.createUserService().doUpdate(requestMap);
        } else {
            observable = ApiService.createUserService().doSave(requestMap);
        }
        observable.compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object response) {
                Gson gson = new Gson();
                ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                if (resultModel.success) {
                    ContractApprovalModel contract = gson.fromJson(gson.toJson(resultModel.obj), ContractApprovalModel.class);
                    // Storing the returned id means that if a later step fails and the user
                    // presses again, the record is updated instead of sent through doSave a second
                    // time.
                    contractId = contract.getNYYWXT_HTPS_ID();
                    // When farmer rows exist, doInsertUpdateList posts the event and decides
                    // between finishing and approval. Otherwise that happens here: type 1 posts
                    // create_sign_contract and closes, and type 2 goes on to getTaskNext.
                    if (mFarmerInfoAdapter.getItemCount() > 0) {
                        doInsertUpdateList(contract.getNYYWXT_HTPS_ID(), requestType);
                    } else {
                        EventBus.getDefault().post(new MessageEvent("create_sign_contract"));
                        if (requestType == 1) {
                            finish();
                        } else {
                            getTaskNext(contract.getNYYWXT_HTPS_ID());
                        }
                    }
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
     * 插入农户信息
     *
     * @param contractApprovalId
     */
    private void doInsertUpdateList(String contractApprovalId, int requestType) {
        // All farmer rows are sent in one batch, linked to the saved contract id. When
        // getRequestFarmerMap returns null, nothing is sent and the chain stops here.
        Map<String, Object> requestMap = getRequestFarmerMap(contractApprovalId);
        if (requestMap != null) {
            ApiService.createUserService().doInsertUpdateList(requestMap)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object response) {
                            Gson gson = new Gson();
                            ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                            if (resultModel.success) {
                                // On success the server's own message is shown as the toast.
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                                EventBus.getDefault().post(new MessageEvent("create_sign_contract"));
                                if (requestType == 1) {
                                    finish();
                                } else {
                                    // Type 2 reloads the rows from the server and starts the
                                    // approval lookup at the same time. Neither request waits for
                                    // the other.
                                    getFarmerInfo();
                                    getTaskNext(contractApprovalId);
                                }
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
    }

    /**
     * 获取下级审批信息
     */
    private void getTaskNext(String contractApprovalId) {
        // Asks for the next step of the workflow keyed by WorkflowNum.workflowNum_7, with empty
        // extra arguments. The returned task id, target name and pdid are passed on with the
        // contract id.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_7.getKey(), "", "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String taskId, String targetTaskName, String pdid, String documentCode, String documentInformationId) {
                loadTaskAssgine(contractApprovalId, taskId, targetTaskName, pdid);
            }
        });
    }

    /**
     * 获取审批人
     */
    private void loadTaskAssgine(String beanId, String taskId, String targetTaskName, String pdid) {
        // This map is kept and later handed to reviewProcessDialog, which adds the reviewer's
        // choice and sends it to sponsorProcess. These four keys therefore become part of the
        // final request.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", targetTaskName);
        requestMap.put("taskId", taskId);
        requestMap.put("pdid", pdid);
        requestMap.put("beanId", beanId);
        ApiService.createUserService().loadTaskAssgine(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        try {
                            // The response is either a list of candidate steps or a result object.
                            // When the list parse fails, the result's message is shown as the toast.
                            List<ReviewProcessModel> resourceModels = gson.fromJson(gson.toJson(response), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(resourceModels, requestMap);
                        } catch (Exception e) {
                            ResultModel result = new Gson().fromJson(gson.toJson(response), ResultModel.class);
                            ToastUtils.showShortToast(CreateContractApprovalActivity.this, result.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 选择审核人
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModelNexts, final Map<String, Object> requestMap) {
        ReviewProcessModel next = null;
        // Only the first candidate step is offered. An empty or null list gives the dialog null.
        if (!CommonUtil.isEmpty(reviewProcessModelNexts)) {
            next = reviewProcessModelNexts.get(0);
        }
        new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(next, "入库").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> next, String approve, String comment) {
                // The order matters. taskId is cleared first, putAll then lets the dialog's map
                // override it or any earlier key, and submitType is set last so it is always
                // "to_submit".
                requestMap.put("taskId", "");
                requestMap.put("submitComments", comment);
                requestMap.putAll(next);
                requestMap.put("submitType", "to_submit");
                sponsorProcess(requestMap);
            }
        }).show();
    }

    /**
     * 发起流程
     */
    private void sponsorProcess(Map<String, Object> requestMap) {
        // The server message is always shown. On success a second toast follows, the
        // create_sign_contract event is posted and the screen closes. On failure it stays open
        // with the record already saved.
        ApiService.createUserService().sponsorProcess(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(response), ResultModel.class);
                        ToastUtils.showShortToast(CreateContractApprovalActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(CreateContractApprovalActivity.this, "发起成功");
                            EventBus.getDefault().post(new MessageEvent("create_sign_contract"));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private Map<String, Object> getRequestFarmerMap(String gltdId) {
        // Builds the batch request for doInsertUpdateList. Each adapter row becomes a map that
        // starts from the logged-in user's map, is linked to gltdId and carries its five text
        // fields. Rows with an id are marked doUpdate with that id, and the others doSave. An
        // empty adapter returns null.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_NHXX");
        List<Map<String, Object>> farmer = new ArrayList<>();
        for (FarmerInfoModel farmerInfoModel : mFarmerInfoAdapter.getItems()) {
            Map<String, Object> map = new HashMap<>();
            // The user map is copied first, so the row fields put afterwards win if a key appears
            // in both.
            map.putAll(LoginUtils.getInstance().getUserMap());
            map.put("NHXX_GLTDID", gltdId);
            map.put("NHXX_SFZH", getExmString(farmerInfoModel.getNHXX_SFZH()));
            map.put("NHXX_SJH", getExmString(farmerInfoModel.getNHXX_SJH()));
            map.put("NHXX_TDMJ", getExmString(farmerInfoModel.getNHXX_TDMJ()));
            map.put("NHXX_TDZBH", getExmString(farmerInfoModel.getNHXX_TDZBH()));
            map.put("NHXX_XM", getExmString(farmerInfoModel.getNHXX_XM()));
            if (!TextUtils.isEmpty(farmerInfoModel.getNYYWXT_NHXX_ID())) {
                map.put("__action__", "doUpdate");
                map.put("NYYWXT_NHXX_ID", farmerInfoModel.getNYYWXT_NHXX_ID());
            } else {
                map.put("__action__", "doSave");
            }
            farmer.add(map);
        }
        if (CommonUtil.isEmpty(farmer)) {
            return null;
        } else {
            // All rows travel as a single JSON string under strData, next to the table code.
            requestMap.put("strData", new Gson().toJson(farmer));
            return requestMap;
        }
    }

    private String getExmString(String content) {
        // Turns null and "" into "" and returns every other value unchanged, so request maps never
        // hold a null for these fields.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return content;
    }

    private void uploadSimpleFile(File file) {
        // Copying the type into a final local means that a tap on another grid while this request
        // runs does not change which list the file joins.
        final int fileType = uploadFileType;
        HashMap<String, RequestBody> params = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file becomes one form part named files, carrying the file's own name. The params map
        // stays empty.
        RequestBody body = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), body);// 文件
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(params, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(response), ResultModel.class);
                        // The dialog is dismissed before success is checked, so it closes on both
                        // outcomes.
                        dialog.dismiss();
                        if (result.success) {
                            List<UploadPicModel> uploadPicModelList = new Gson().fromJson(gson.toJson(result.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only the first returned entry is used. Its file key becomes both id
                            // and path, and a non-empty path is what makes a later tap open the
                            // file instead of starting another upload.
                            UploadPicModel uploadPicModel = uploadPicModelList.get(0);
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(uploadPicModel.getFileKey());
                            harvestFileModel.setPath(uploadPicModel.getFileKey());
                            harvestFileModel.setName(uploadPicModel.getRelName());
                            // The captured type picks the list. The new file is appended and the
                            // full list is pushed to that grid's adapter.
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
                                default:
                                    break;
                            }

                        } else {
                            ToastUtils.showShortToast(CreateContractApprovalActivity.this, "上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取列表
     */
    private void getFarmerInfo() {
        // Loads every farmer row linked to contractId: page 1, start 0 and limit -1, with a
        // j_query filter on NHXX_GLTDID. The rows are parsed from result.rows and handed to the
        // adapter.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_NHXX");
        requestMap.put("page", 1);
        requestMap.put("start", 0);
        requestMap.put("limit", -1);
        String jQuery = CommonUtil.getJQuery("NHXX_GLTDID", contractId);
        requestMap.put("j_query", jQuery);

        ApiService.createUserService().loadData(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(response), ResultModel.class);
                        List<FarmerInfoModel> farmerInfoModels = new Gson().
                                fromJson(gson.toJson(result.rows), new TypeToken<ArrayList<FarmerInfoModel>>() {
                                }.getType());
                        mFarmerInfoAdapter.addAll(farmerInfoModels,true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void doRemove(String ids) {
        // Deletes one farmer row on the server by its id. On success the whole list is reloaded
        // from the server, and on failure any server message is shown.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("ids", ids);
        requestMap.put("tableCode", "NYYWXT_NHXX");
        ApiService.createUserService().doRemove(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(response), ResultModel.class);
                        if (result.success) {
                            getFarmerInfo();
                        } else {
                            if (!TextUtils.isEmpty(result.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), result.message);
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
     * 缓存规则
     */
    private void cacheData() {
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                try {
                    Map<String, Object> requestMap = new HashMap<>();
                    requestMap.put("HTPS_BH", mTvNum.getText().toString().trim());
                    requestMap.put("HTPS_YWYXM", mTvSalesmanName.getText().toString().trim());
                    requestMap.put("HTPS_YWYDH", mTvSalesmanPhone.getText().toString().trim());
                    requestMap.put("HTPS_TDMJ", getExmString(mEtLandArea.getText().toString().trim()));
                    requestMap.put("HTPS_TDZL", getExmString(mEtLandSits.getText().toString().trim()));
                    requestMap.put("HTPS_TDZBH", getExmString(mEtLandCertificateNumber.getText().toString().trim()));
                    requestMap.put("HTPS_DH", getExmString(mEtPlaceNumber.getText().toString().trim()));
                    requestMap.put("HTPS_TDZSC", getExmString(mRequestMap.get("HTPS_TDZSC")));
                    requestMap.put("HTPS_CBJE", getExmString(mEtCoveredAmount.getText().toString().trim()));
                    requestMap.put("HTPS_CBQX", getExmString(mTvDeadline.getText().toString().trim()));
                    requestMap.put("HTPS_TDQYHT", getExmString(mRequestMap.get("HTPS_TDQYHT")));
                    requestMap.put("HTPS_FKSJ", getExmString(mRequestMap.get("HTPS_FKSJ")));

                    if (mRequestMap.containsKey("HTPS_SHENG_NAME")) {
                        requestMap.put("HTPS_SHENG_CODE", mRequestMap.get("HTPS_SHENG_CODE"));
                        requestMap.put("HTPS_SHENG_NAME", mRequestMap.get("HTPS_SHENG_NAME"));
                    }
                    if (mRequestMap.containsKey("HTPS_SHI_NAME")) {
                        requestMap.put("HTPS_SHI_CODE", mRequestMap.get("HTPS_SHI_CODE"));
                        requestMap.put("HTPS_SHI_NAME", mRequestMap.get("HTPS_SHI_NAME"));
                    }
                    if (mRequestMap.containsKey("HTPS_QX_NAME")) {
                        requestMap.put("HTPS_QX_CODE", mRequestMap.get("HTPS_QX_CODE"));
                        requestMap.put("HTPS_QX_NAME", mRequestMap.get("HTPS_QX_NAME"));
                    }
                    if (mRequestMap.containsKey("HTPS_JYFS_NAME")) {
                        requestMap.put("HTPS_JYFS_CODE", mRequestMap.get("HTPS_JYFS_CODE"));
                        requestMap.put("HTPS_JYFS_NAME", mRequestMap.get("HTPS_JYFS_NAME"));
                    }

                    SPUtils.putString("NYYWXT_HTPS", new Gson().toJson(requestMap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };// 此处设置执行task任务
        timer.schedule(task, 0, 3000);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled and cleared only if one was started. It is started only by
        // cacheData.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
