/*
 * Screen for creating or editing a field-acquisition record. It fills a form, uploads attachment
 * and payment-voucher files, saves the record through doSave or doUpdate, and then closes, ends
 * the record directly, or starts a review workflow. Launched with an acquisition_id, it loads the
 * record in getDetail, which fills the views and seeds mRequestMap with dictionary codes. The
 * dictionary pickers in showSelectDialog update the same map and show or hide the farmer,
 * collection, associated-land and voucher sections. getCreateData copies view text into
 * mRequestMap, reading only the sections that are visible, and the save response leads to
 * changeCreateData or to loadTaskAssgine, reviewProcessDialog and sponsorProcess. Files go through
 * uploadLaunch and uploadSimpleFile, and uploadFileType picks which list, fileList or fileList2,
 * receives each result.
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
import com.welberix.hbj_nong_yi.bean.AcquisitionPaymentModel;
import com.welberix.hbj_nong_yi.bean.FieldAcquisitionModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.land.ChooseLandActivity;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.welberix.hbj_nong_yi.widget.bankEdit.BankNumEditText;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.king.keyboard.KingKeyboard;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the OnDeleteClickListener of the attachment grid; the voucher grid uses an anonymous
 * listener, so both grids share one upload path but keep separate lists.
 */
public class CreateFieldAcquisitionActivity extends BaseActivity implements View.OnClickListener, UploadDataAdapter.OnDeleteClickListener {

    private ImageView mIvBack;

    private MediumBoldTextView mTvHeading;
    private TextView mTvNum;
    private TextView mTvAgriculturalMachineryType;
    private EditText mEtWeight;
    private EditText mEtPaymentAmount;
    private TextView mTvFoodSource;

    private EditText mEtName;
    private EditText mEtIdCode;
    private EditText mEtPhone;
    private BankNumEditText mEtBankAccount;
    private EditText mEtBankName;
    private EditText mEtPaymentName;
    private EditText mEtPurchaseAddress;

    private EditText mEtFarmerName;
    private EditText mEtFarmerPhone;
    private EditText mEtFarmerCode;
    private EditText mEtLandCertificateNumber;
    private EditText mEtLandArea;
    private EditText mEtLandSits;
    private EditText mEtPlaceNumber;
    private LinearLayout mLayoutFarmerInfo;
    private TextView mTvAssociatedLand;
    private LinearLayout mLayoutAssociatedLand;
    private TextView mTvSettlementMethod;
    private LinearLayout mLayoutCollectionInfo;
    private TextView mTvWhetherPaid;

    private RecyclerView mRecyclerViewPhoto;
    private UploadDataAdapter mUploadDataAdapter;
    private RecyclerView mRecyclerPaymentVoucher;
    private UploadDataAdapter mUploadDataAdapter2;

    /**
     * Its visibility also works as state: the tv_save branch of onClick reads it to choose request
     * type 2 or 3.
     */
    private TextView mTvPrevious;
    private TextView mTvSave;

    /**
     * Request body shared by every save. Codes from the pickers and from getDetail are stored here
     * between calls, and getCreateData adds the text fields just before sending. The map lives as
     * long as the screen, so keys put by an earlier selection or save stay in it.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();

    /**
     * Attachments shown in the first grid. They are serialized to JSON as TJSG_FJ on every save,
     * so an empty list sends "[]".
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();
    /**
     * Payment vouchers shown in the second grid. They are sent as TJSG_ZFPZ_YZF only while the
     * voucher section is visible.
     */
    private List<HarvestFileModel> fileList2 = new ArrayList<>();
    /**
     * Progress dialog. It is shown only on the content-picker path, before uploadSimpleFile runs,
     * and is dismissed in that upload's onNext or onError.
     */
    private LoadDialog dialog;

    /**
     * Created anew on each uploadLaunch, so onActivityResult forwards results to the instance
     * created last.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * 1 targets the attachment grid and 2 the voucher grid. The grid click handlers set it before
     * uploadLaunch, and uploadSimpleFile copies it when the upload starts.
     */
    private int uploadFileType;

    /**
     * Null while creating. It is set from the acquisition_id extra or from the id returned by the
     * first successful save; from then on, saves go through doUpdate.
     */
    private String mAcquisitionId;

    private LinearLayout mKeyboardParent;
    private LinearLayout mLayoutPaymentVoucher;

    /**
     * One launcher serves two flows. The file picker returns RESULT_OK and ChooseLandActivity
     * returns result code 2005, so the callback branches on the result code.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_field_acquisition;
    }

    @Override
    protected void onInit() {
        initView();

        Bundle extras = getIntent().getExtras();
        // With extras present, the screen edits an existing record, and getDetail's response later
        // re-sets the section visibility from the loaded codes.
        if (extras != null) {
            mAcquisitionId = extras.getString("acquisition_id");
            getDetail();
        }

        // The farmer and collection sections start hidden. Each appears only when code "4" is
        // chosen for food source or settlement method, whether by a picker or by getDetail.
        mLayoutFarmerInfo.setVisibility(View.GONE);
        mLayoutCollectionInfo.setVisibility(View.GONE);

        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();

        mTvHeading.setText("创建田间收购");

        mUploadDataAdapter = new UploadDataAdapter(this);
        // Both file grids use three cells per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerViewPhoto.setLayoutManager(manager);
        mRecyclerViewPhoto.setAdapter(mUploadDataAdapter);
        mUploadDataAdapter.setOnDeleteClickListener(this);

        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // RESULT_OK comes from the generic content picker opened in uploadLaunch. The returned
            // Uri is resolved to a file path, and only a non-empty path is uploaded, into the list
            // chosen by uploadFileType.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                Uri selectedFile = data.getData();
                String path = UriUtil.getPath(this, selectedFile);
                if (!TextUtils.isEmpty(path)) {
                    dialog.show();
                    uploadSimpleFile(new File(path));
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            } else if (result.getResultCode() == 2005) {
                // land chosen in ChooseLandActivity
                Intent resultData = result.getData();
                // The land screen returns its selection as the "choose" extra. The text is shown
                // here and later sent as TJSG_GLTD if the associated-land section is visible.
                if (resultData.getExtras() != null) {
                    String choose = resultData.getExtras().getString("choose");
                    mTvAssociatedLand.setText(choose);
                }
            }
        });

        // The voucher grid mirrors the attachment grid but writes to fileList2 and sets
        // uploadFileType to 2.
        mUploadDataAdapter2 = new UploadDataAdapter(this);
        mRecyclerPaymentVoucher.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerPaymentVoucher.setAdapter(mUploadDataAdapter2);
        mUploadDataAdapter2.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int currentPosition) {
                // Adapter positions run one ahead of fileList2, so position 1 removes
                // fileList2[0]. replaceData then redraws the grid from the list.
                fileList2.remove(currentPosition - 1);
                mUploadDataAdapter2.replaceData(fileList2);
            }

            @Override
            public void onClick(int currentPosition) {
                HarvestFileModel item = mUploadDataAdapter2.getItem(currentPosition);
                // Set before the branch, so an upload started from this grid lands in fileList2.
                uploadFileType = 2;
                // An empty path opens the picker. Otherwise, image files open full screen in
                // BigPhotoActivity and other files open through FileOpenUtil.
                if (TextUtils.isEmpty(item.getPath())) {
                    uploadLaunch();
                } else {
                    if (CommonUtil.isImageFile(item.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", item.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(CreateFieldAcquisitionActivity.this, item.getPath(), 2);
                    }
                }
            }
        });
    }

    private void uploadLaunch() {
        // The limit is 9, but neither callback uploads more than one file. A captured photo is
        // uploaded directly, while the multi-image callback ignores imageItems and opens the
        // system content picker for any MIME type; that picker's result returns to the launcher
        // registered in onInit.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder()
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                        // This path does not call dialog.show(), so no progress dialog appears for
                        // a captured photo.
                        uploadSimpleFile(file);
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
     * Binds every view field and wires the listeners. Every view field stays null until this has
     * run.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvNum = findViewById(R.id.tv_num);
        mTvAgriculturalMachineryType = findViewById(R.id.tv_agricultural_machinery_type);
        mEtWeight = findViewById(R.id.et_weight);
        mEtPaymentAmount = findViewById(R.id.et_payment_amount);
        mTvFoodSource = findViewById(R.id.tv_food_source);

        mRecyclerViewPhoto = findViewById(R.id.recycler_view_photo);

        mEtName = findViewById(R.id.et_name);
        mEtIdCode = findViewById(R.id.et_id_code);
        mEtPhone = findViewById(R.id.et_phone);
        mEtBankAccount = findViewById(R.id.et_bank_account);
        mEtPaymentName = findViewById(R.id.et_payment_name);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);
        mKeyboardParent = findViewById(R.id.keyboardParent);
        mEtPurchaseAddress = findViewById(R.id.et_purchase_address);

        // Only weight and payment amount get the two-decimal filter.
        setTextWatcher(mEtWeight);
        setTextWatcher(mEtPaymentAmount);

        KingKeyboard kingKeyboard = new KingKeyboard(this, mKeyboardParent);
        // The ID-number field gets the custom keyboard, drawn inside mKeyboardParent, with 772
        // passed to register as given.
        kingKeyboard.register(mEtIdCode, 772);

        mEtFarmerName = findViewById(R.id.et_farmer_name);
        mEtFarmerPhone = findViewById(R.id.et_farmer_phone);
        mEtFarmerCode = findViewById(R.id.et_farmer_code);
        mEtLandCertificateNumber = findViewById(R.id.et_land_certificate_number);
        mEtLandArea = findViewById(R.id.et_land_area);
        mEtLandSits = findViewById(R.id.et_land_sits);
        mEtPlaceNumber = findViewById(R.id.et_place_number);
        mLayoutFarmerInfo = findViewById(R.id.layout_farmer_info);
        mEtBankName = findViewById(R.id.et_bank_name);
        mTvAssociatedLand = findViewById(R.id.tv_associated_land);
        mLayoutAssociatedLand = findViewById(R.id.layout_associated_land);
        mTvSettlementMethod = findViewById(R.id.tv_settlement_method);
        mLayoutCollectionInfo = findViewById(R.id.layout_collection_info);

        mTvWhetherPaid = findViewById(R.id.tv_whether_paid);
        mRecyclerPaymentVoucher = findViewById(R.id.recycler_payment_voucher);
        mLayoutPaymentVoucher = findViewById(R.id.layout_payment_voucher);

        mTvAssociatedLand.setOnClickListener(this);
        mTvSettlementMethod.setOnClickListener(this);
        mTvWhetherPaid.setOnClickListener(this);

        mIvBack.setOnClickListener(this);
        mTvAgriculturalMachineryType.setOnClickListener(this);
        mTvFoodSource.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);

        // Looks up a bank name as the account number is typed. Success fills mEtBankName, and
        // failure shows a toast only once the field holds more than six characters, so short
        // partial input stays quiet.
        mEtBankAccount.setBankNameListener(new BankNumEditText.BankNameListener() {
            @Override
            public void success(String bankName) {
                mEtBankName.setText(bankName);
            }

            @Override
            public void failure(int errorCode, String msg) {
                if (mEtBankAccount.length() > 6) {
                    ToastUtils.showShortToast(CreateFieldAcquisitionActivity.this, msg);
                }
            }
        });
    }

    /**
     * Keeps the field a plain decimal with at most two fractional digits. Each setText inside
     * onTextChanged fires the watcher again with the corrected text, which then passes the checks.
     */
    public void setTextWatcher(EditText editText) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Cuts off anything past two decimals. For "12.345" the dot is at index 2, and
                    // 6 - 1 - 2 = 3 > 2, so the text becomes "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A leading "." gets a "0" in front.
                if (s.toString().trim().startsWith(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(editText.getText().length());
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0", while "0"
                // and "0.5" stay as they are.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(editText.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(watcher);
    }

    @Override
    public void onClick(View v) {
        // Each dictionary field loads its codebook by table code and opens the chooser with the
        // entries. The clicked view is passed on so showSelectDialog knows which field to update.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_agricultural_machinery_type:
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> data) {
                        showSelectDialog("农产品类型", data, v);
                    }
                });
                break;
            case R.id.tv_food_source:
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_HWLY_SG", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> data) {
                        showSelectDialog("粮食来源", data, v);
                    }
                });
                break;
            case R.id.tv_settlement_method:
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_JSFS", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> data) {
                        showSelectDialog("结算方式", data, v);
                    }
                });
                break;
            case R.id.tv_whether_paid:
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_SFYZF", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> data) {
                        showSelectDialog("是否已支付", data, v);
                    }
                });
                break;
            case R.id.tv_previous:
                getCreateData(1);
                break;
            case R.id.tv_save:
                // tv_previous is hidden when the paid code is "2". In that case save sends type 3,
                // which goes on to changeCreateData; otherwise it sends type 2, which goes on to
                // loadTaskAssgine. Type 1 from tv_previous only saves and closes.
                getCreateData(mTvPrevious.getVisibility() == View.VISIBLE ? 2 : 3);
                break;
            case R.id.tv_associated_land:
                // The current land text is sent as "choose" with type 1. The selection comes back
                // through the shared launcher with result code 2005.
                Intent intent = new Intent(this, ChooseLandActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("choose", mTvAssociatedLand.getText().toString());
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
                break;
        }
    }

    /**
     * Loads the record by table code and primary key, fills every view, and stores in mRequestMap
     * the codes the views don't hold. getCreateData reads names from the views but codes only from
     * the map.
     */
    private void getDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_TJSG");
        params.put("pkValue", mAcquisitionId);

        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so onNext
        // does not run on a destroyed screen.
        ApiService.createUserService().getInfoById(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        // The response arrives untyped, so it is serialized back to JSON and
                        // parsed as FieldAcquisitionModel.
                        Gson gson = new Gson();
                        String json = gson.toJson(result);
                        FieldAcquisitionModel model = gson.fromJson(json, FieldAcquisitionModel.class);

                        mTvNum.setText(model.getTJSG_BHAO());
                        mEtWeight.setText(model.getTJSG_GJS());
                        mTvFoodSource.setText(model.getTJSG_LSLY_NAME());
                        mRequestMap.put("TJSG_LSLY_CODE", CommonUtil.getExmString(model.getTJSG_LSLY_CODE()));
                        mTvSettlementMethod.setText(model.getTJSG_JSFS_NAME());
                        mRequestMap.put("TJSG_JSFS_CODE", CommonUtil.getExmString(model.getTJSG_JSFS_CODE()));
                        mEtPaymentAmount.setText(model.getTJSG_FKJE());

                        mEtName.setText(model.getTJSG_XM());
                        mEtIdCode.setText(model.getTJSG_SFZ());
                        mEtPhone.setText(model.getTJSG_DH());
                        mEtBankAccount.setText(model.getTJSG_YXZH());
                        mEtBankName.setText(model.getTJSG_YXMC());
                        mEtPaymentName.setText(model.getTJSG_ZXMC());
                        mEtPurchaseAddress.setText(model.getTJSG_SGDZ());

                        // These visibility rules repeat those in showSelectDialog: code "4" shows
                        // the farmer or collection section, and food source "1" or "2" shows
                        // associated land. Keep both places in step, because getCreateData decides
                        // what to send from visibility.
                        mLayoutFarmerInfo.setVisibility("4".equals(model.getTJSG_LSLY_CODE()) ? View.VISIBLE : View.GONE);
                        mLayoutCollectionInfo.setVisibility("4".equals(model.getTJSG_JSFS_CODE()) ? View.VISIBLE : View.GONE);

                        mEtFarmerName.setText(model.getTJSG_NHXM());
                        mEtFarmerPhone.setText(model.getTJSG_NHDH());
                        mEtFarmerCode.setText(model.getTJSG_NHSFZ());
                        mEtLandCertificateNumber.setText(model.getTJSG_TDZBH());
                        mEtLandArea.setText(model.getTJSG_TDMJ());
                        mEtLandSits.setText(model.getTJSG_TDZL());
                        mEtPlaceNumber.setText(model.getTJSG_DHAO());

                        mLayoutAssociatedLand.setVisibility(("1".equals(model.getTJSG_LSLY_CODE()) || "2".equals(model.getTJSG_LSLY_CODE())) ? View.VISIBLE : View.GONE);
                        mTvAssociatedLand.setText(model.getTJSG_GLTD());
                        // The raw product-type code is shown first. The dictionary lookup below
                        // replaces it with the matching entry's text and stores the code; with no
                        // match, the code stays as the visible text and TJSG_NCPZL is not put into
                        // the map.
                        mTvAgriculturalMachineryType.setText(model.getTJSG_NCPZL());
                        RequestUtil.getInstance().loadDataDictionary(CreateFieldAcquisitionActivity.this, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> data) {
                                for (int i = 0; i < data.size(); i++) {
                                    WordbookModel bookModel = data.get(i);
                                    if (bookModel.getCode().equals(model.getTJSG_NCPZL())) {
                                        mTvAgriculturalMachineryType.setText(bookModel.getText());
                                        mRequestMap.put("TJSG_NCPZL", bookModel.getCode());
                                    }
                                }
                            }
                        });
                        // Attachments arrive as a JSON array string. When that string is empty,
                        // fileList keeps its current contents.
                        if (!TextUtils.isEmpty(model.getTJSG_FJ())) {
                            fileList = gson.fromJson(model.getTJSG_FJ(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapter.replaceData(fileList);
                        }
                        // Paid code "2" shows the voucher section, hides tv_previous and relabels
                        // save, matching the tv_whether_paid branch of showSelectDialog.
                        mLayoutPaymentVoucher.setVisibility("2".equals(model.getTJSG_SFYZF_CODE()) ? View.VISIBLE : View.GONE);
                        mTvPrevious.setVisibility("2".equals(model.getTJSG_SFYZF_CODE()) ? View.GONE : View.VISIBLE);
                        mTvSave.setText("2".equals(model.getTJSG_SFYZF_CODE()) ? "保存" : "发起审核");
                        mTvWhetherPaid.setText(model.getTJSG_SFYZF_NAME());
                        mRequestMap.put("TJSG_SFYZF_CODE", CommonUtil.getExmString(model.getTJSG_SFYZF_CODE()));
                        if (!TextUtils.isEmpty(model.getTJSG_ZFPZ_YZF())) {
                            fileList2 = gson.fromJson(model.getTJSG_ZFPZ_YZF(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapter2.replaceData(fileList2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Builds the save request from the form, sends it, and on success routes by requestType: 1
     * closes the screen, while 2 and 3 continue in getTaskNext. The only check is that the paid
     * field has a value; every other field is sent as typed, empty or not.
     */
    private void getCreateData(int requestType) {
        String selectWhetherPaid = mTvWhetherPaid.getText().toString().trim();
        if (TextUtils.isEmpty(selectWhetherPaid)) {
            ToastUtils.showShortToast(this, "请选择是否已支付");
            return;
        }
        mRequestMap.put("TJSG_SFYZF_NAME", selectWhetherPaid);

        mRequestMap.put("funcCode", "NYYWXT_TJSG");
        mRequestMap.put("tableCode", "NYYWXT_TJSG");
        // A fixed code-generation config for TJSG_BHAO, sent unchanged with every save.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"TJSG_BHAO\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYYWXTTJSG\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"WEEK\",\"\":\"\"}],\"funcId\":\"SfpSOWDglFElHWIUPTK\",\"funcCode\":\"NYYWXT_TJSG\",\"funcName\":\"\\u7530\\u95f4\\u6536\\u8d2d\",\"tableCode\":\"NYYWXT_TJSG\"}]");
        mRequestMap.put("TJSG_BHAO", mTvNum.getText().toString().trim());
        mRequestMap.put("TJSG_GJS", mEtWeight.getText().toString().trim());
        mRequestMap.put("TJSG_FKJE", mEtPaymentAmount.getText().toString().trim());
        mRequestMap.put("TJSG_SGDZ", mEtPurchaseAddress.getText().toString().trim());
        mRequestMap.put("TJSG_LSLY_NAME", mTvFoodSource.getText().toString().trim());
        mRequestMap.put("TJSG_JSFS_NAME", mTvSettlementMethod.getText().toString().trim());

        // Sections hidden at save time are not read, and values they put in the map on an earlier
        // save stay there.
        if (mLayoutCollectionInfo.getVisibility() == View.VISIBLE) {
            mRequestMap.put("TJSG_XM", mEtName.getText().toString().trim());
            mRequestMap.put("TJSG_SFZ", mEtIdCode.getText().toString().trim());
            mRequestMap.put("TJSG_DH", mEtPhone.getText().toString().trim());
            mRequestMap.put("TJSG_YXZH", mEtBankAccount.getText().toString().trim());
            mRequestMap.put("TJSG_YXMC", mEtBankName.getText().toString().trim());
            mRequestMap.put("TJSG_ZXMC", mEtPaymentName.getText().toString().trim());
        }
        if (mLayoutPaymentVoucher.getVisibility() == View.VISIBLE) {
            mRequestMap.put("TJSG_ZFPZ_YZF", new Gson().toJson(fileList2));
        }
        if (mLayoutFarmerInfo.getVisibility() == View.VISIBLE) {
            mRequestMap.put("TJSG_NHXM", mEtFarmerName.getText().toString().trim());
            mRequestMap.put("TJSG_NHDH", mEtFarmerPhone.getText().toString().trim());
            mRequestMap.put("TJSG_NHSFZ", mEtFarmerCode.getText().toString().trim());
            mRequestMap.put("TJSG_TDZBH", mEtLandCertificateNumber.getText().toString().trim());
            mRequestMap.put("TJSG_TDMJ", mEtLandArea.getText().toString().trim());
            mRequestMap.put("TJSG_TDZL", mEtLandSits.getText().toString().trim());
            mRequestMap.put("TJSG_DHAO", mEtPlaceNumber.getText().toString().trim());
        }
        // Unlike the other sections, a hidden associated-land section sets TJSG_GLTD to an empty
        // string.
        if (mLayoutAssociatedLand.getVisibility() == View.VISIBLE) {
            mRequestMap.put("TJSG_GLTD", mTvAssociatedLand.getText().toString().trim());
        } else {
            mRequestMap.put("TJSG_GLTD", "");
        }

        // fileList is always sent, so deleting every attachment saves "[]".
        Gson gson = new Gson();
        String json = gson.toJson(fileList);
        mRequestMap.put("TJSG_FJ", json);

        Observable<Object> objectObservable;
        // NYYWXT_TJSG_ID is put in edit mode or after an earlier save and selects doUpdate. doSave
        // receives the map without it.
        if (!TextUtils.isEmpty(mAcquisitionId)) {
            mRequestMap.put("NYYWXT_TJSG_ID", mAcquisitionId);
            objectObservable = ApiService.createUserService().doUpdate(mRequestMap);
        } else {
            objectObservable = ApiService.createUserService().doSave(mRequestMap);
        }

        objectObservable
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        String json = gson.toJson(result);
                        ResultModel model = gson.fromJson(json, ResultModel.class);
                        // On success, the returned id replaces mAcquisitionId, so a second click
                        // updates the record instead of creating another. EventBus subscribers are
                        // notified with "create_field_acquisition".
                        if (model.success) {
                            FieldAcquisitionModel fieldAcquisitionModel = gson.fromJson(gson.toJson(model.obj), FieldAcquisitionModel.class);
                            if (fieldAcquisitionModel != null && !TextUtils.isEmpty(fieldAcquisitionModel.getNYYWXT_TJSG_ID())) {
                                mAcquisitionId = fieldAcquisitionModel.getNYYWXT_TJSG_ID();
                                mTvNum.setText(fieldAcquisitionModel.getTJSG_BHAO());
                            }
                            EventBus.getDefault().post(new MessageEvent("create_field_acquisition"));
                            if (requestType == 1) {
                                CreateFieldAcquisitionActivity.this.finish();
                            } else {
                                // For types 2 and 3, the parsed model supplies the record id and
                                // SY_CURRENTTASK to getTaskNext.
                                getTaskNext(fieldAcquisitionModel, requestType);
                            }
                        } else if (!TextUtils.isEmpty(model.message)) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Updates only the audit fields: SY_AUDFLAG is set to ENDED, SY_PDID to pdid, and SY_PIID to
     * pdid + "." + beanId. For example, "p1" and "b9" give "p1.b9". On success it notifies
     * subscribers and closes the screen.
     */
    private void changeCreateData(String beanId, String pdid) {
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "NYYWXT_TJSG");
        params.put("tableCode", "NYYWXT_TJSG");

        params.put("SY_AUDFLAG", "ENDED");
        params.put("SY_PDID", pdid);
        params.put("SY_PIID", pdid + "." + beanId);

        params.put("NYYWXT_TJSG_ID", beanId);

        ApiService.createUserService().doUpdate(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        String json = gson.toJson(result);
                        ResultModel model = gson.fromJson(json, ResultModel.class);
                        if (model.success) {
                            AcquisitionPaymentModel paymentModel = gson.fromJson(gson.toJson(model.obj), AcquisitionPaymentModel.class);
                            EventBus.getDefault().post(new MessageEvent("create_field_acquisition"));
                            finish();
                        } else if (!TextUtils.isEmpty(model.message)) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 选择类型
     */
    private void showSelectDialog(String title, List<WordbookModel> data, View view) {
        new IndustryTypeDialog(this)
                .builder()
                .setTitle(title)
                .setContent(data, ((TextView) view).getText().toString().trim())
                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                    @Override
                    public void onChoose(int position, WordbookModel model) {
                        switch (view.getId()) {
                            case R.id.tv_agricultural_machinery_type:
                                mTvAgriculturalMachineryType.setText(model.getText());
                                mRequestMap.put("TJSG_NCPZL", model.getCode());
                                break;
                            case R.id.tv_food_source:
                                mTvFoodSource.setText(model.getText());
                                mRequestMap.put("TJSG_LSLY_CODE", model.getCode());

                                mLayoutFarmerInfo.setVisibility("4".equals(model.getCode()) ? View.VISIBLE : View.GONE);
                                mLayoutAssociatedLand.setVisibility(("1".equals(model.getCode()) || "2".equals(model.getCode())) ? View.VISIBLE : View.GONE);

                                break;
                            case R.id.tv_settlement_method:
                                mTvSettlementMethod.setText(model.getText());
                                mRequestMap.put("TJSG_JSFS_CODE", model.getCode());

                                mLayoutCollectionInfo.setVisibility("4".equals(model.getCode()) ? View.VISIBLE : View.GONE);

                                break;
                            case R.id.tv_whether_paid:
                                mTvWhetherPaid.setText(model.getText());
                                mRequestMap.put("TJSG_SFYZF_CODE", model.getCode());

                                // Choosing "2" shows the voucher grid and hides tv_previous, which
                                // makes tv_save send type 3. Any other code brings tv_previous
                                // back and relabels save.
                                mLayoutPaymentVoucher.setVisibility("2".equals(model.getCode()) ? View.VISIBLE : View.GONE);
                                mTvPrevious.setVisibility("2".equals(model.getCode()) ? View.GONE : View.VISIBLE);
                                mTvSave.setText("2".equals(model.getCode()) ? "保存" : "发起审核");

                                break;
                        }
                    }
                }).show();
    }

    /**
     * Asks for the next workflow step from the record's current task under workflowNum_2. Type 3
     * then calls changeCreateData with the returned pdid; type 2 passes the task name, user id and
     * pdid to loadTaskAssgine.
     */
    private void getTaskNext(FieldAcquisitionModel model, int requestType) {
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_2.getKey(), model.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String userId, String taskName, String pdid, String doSign, String isIgnore) {
                if (requestType == 3) {
                    changeCreateData(model.getNYYWXT_TJSG_ID(), pdid);
                } else {
                    loadTaskAssgine(model.getNYYWXT_TJSG_ID(), taskName, userId, pdid);
                }
            }
        });
    }

    /**
     * The params map built here is reused as the base of the submit request in
     * reviewProcessDialog, so its four keys travel on to sponsorProcess.
     */
    private void loadTaskAssgine(String beanId, String targerTaskName, String taskId, String pdid) {
        Map<String, Object> params = new HashMap<>();
        params.put("targerTaskName", targerTaskName);
        params.put("taskId", taskId);
        params.put("pdid", pdid);
        params.put("beanId", beanId);
        ApiService.createUserService().loadTaskAssgine(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        String json = gson.toJson(result);
                        // The response is either a list of ReviewProcessModel or, when that parse
                        // fails, an object read as ResultModel whose message is toasted.
                        try {
                            List<ReviewProcessModel> reviewProcessModels = gson.fromJson(json, new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(reviewProcessModels, params);
                        } catch (Exception e) {
                            ResultModel model = new Gson().fromJson(json, ResultModel.class);
                            ToastUtils.showShortToast(CreateFieldAcquisitionActivity.this, model.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 审核
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModels, Map<String, Object> params) {
        // Only the first entry is used. When CommonUtil.isEmpty reports the list empty, data stays
        // null.
        ReviewProcessModel data = null;
        if (!CommonUtil.isEmpty(reviewProcessModels)) {
            data = reviewProcessModels.get(0);
        }
        new ReviewProcessDialog(this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(data, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> submitParams, String userIds, String steuTxt) {
                        // Order matters: taskId is blanked and the comments are added before
                        // putAll, so submitParams can override them, while submitType is put last
                        // and always wins.
                        params.put("taskId", "");
                        params.put("submitComments", steuTxt);
                        params.putAll(submitParams);
                        params.put("submitType", "to_submit");
                        sponsorProcess(params);
                    }
                }).show();
    }

    /**
     * Submits the review. The server message is shown as a toast in every case; only on success is
     * the confirmation toast added, subscribers notified and the screen closed.
     */
    private void sponsorProcess(Map<String, Object> submitParams) {
        ApiService.createUserService().sponsorProcess(submitParams)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        String json = gson.toJson(result);
                        ResultModel model = gson.fromJson(json, ResultModel.class);
                        ToastUtils.showShortToast(CreateFieldAcquisitionActivity.this, model.message);
                        if (model.success) {
                            ToastUtils.showShortToast(CreateFieldAcquisitionActivity.this, "发起成功");
                            EventBus.getDefault().post(new MessageEvent("create_field_acquisition"));
                            CreateFieldAcquisitionActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception r) {
            r.printStackTrace();
        }
    }

    @Override
    public void onDelete(int currentPosition) {
        fileList.remove(currentPosition - 1);
        mUploadDataAdapter.replaceData(fileList);
    }

    @Override
    public void onClick(int currentPosition) {
        // Unlike the voucher handler, uploadFileType is set only when the picker opens, since
        // previewing needs no target list.
        HarvestFileModel item = mUploadDataAdapter.getItem(currentPosition);

        if (TextUtils.isEmpty(item.getPath())) {
            uploadFileType = 1;
            uploadLaunch();
        } else {
            if (CommonUtil.isImageFile(item.getName())) {
                Bundle bundle = new Bundle();
                bundle.putString("image", item.getPath());
                startActivity(BigPhotoActivity.class, bundle);
            } else {
                FileOpenUtil.openFile(this, item.getPath(), 2);
            }
        }
    }

    /**
     * Uploads one file as the multipart part "files" with an empty params map, then appends the
     * first returned entry to the list chosen by uploadFileType. The file key serves as both id
     * and path, so a non-empty path marks the cell as uploaded for the click handlers.
     */
    private void uploadSimpleFile(File file) {
        final int fileType = uploadFileType;
        HashMap<String, RequestBody> params = new HashMap<>();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every file is sent as text/plain, whatever its real type.
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();

        ApiService.createUserService().fileUpload(params, parts)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.applySchedulers())
                .subscribe(new CommonObserver<Object>(CreateFieldAcquisitionActivity.this) {
                    @Override
                    public void onNext(Object result) {
                        Gson gson = new Gson();
                        String json = gson.toJson(result);
                        ResultModel resultModel = gson.fromJson(json, ResultModel.class);
                        // Dismissed before the result check, so both outcomes close the progress
                        // dialog.
                        dialog.dismiss();
                        if (resultModel.success) {
                            json = gson.toJson(resultModel.obj);
                            List<UploadPicModel> picModels = new Gson().fromJson(json, new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only the first returned entry is used.
                            UploadPicModel uploadPicModel = picModels.get(0);
                            HarvestFileModel fileModel = new HarvestFileModel();
                            fileModel.setId(uploadPicModel.getFileKey());
                            fileModel.setPath(uploadPicModel.getFileKey());
                            fileModel.setName(uploadPicModel.getRelName());
                            // uploadFileType sends the uploaded file to the grid whose cell opened
                            // the picker: 1 is the attachment grid and 2 is the voucher grid. Any
                            // other value, including the initial 0, drops the result silently. It
                            // is read when the upload starts, so a click during it moves nothing.
                            switch (fileType) {
                                case 1:
                                    fileList.add(fileModel);
                                    mUploadDataAdapter.replaceData(fileList);
                                    break;
                                case 2:
                                    fileList2.add(fileModel);
                                    mUploadDataAdapter2.replaceData(fileList2);
                                    break;
                            }
                        } else {
                            ToastUtils.showShortToast(CreateFieldAcquisitionActivity.this, "1");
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
