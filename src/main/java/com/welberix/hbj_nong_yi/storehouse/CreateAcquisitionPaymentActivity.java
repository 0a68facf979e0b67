/*
 * Runs the form for creating or editing one payment record: it loads an existing record when
 * launched with an id, collects typed fields plus dictionary choices, uploads files into two
 * lists, and saves or updates the record through ApiService. Dictionary choices and loaded data
 * put their codes into the shared mRequestMap, and getCreateData adds the remaining field values
 * just before sending. A successful save either finishes or continues into the workflow:
 * getTaskNext, then changeCreateData for type 3, or loadTaskAssgine, reviewProcessDialog and
 * sponsorProcess otherwise. Codes chosen for settlement method, paid status and food source toggle
 * three layouts, and their visibility decides which fields are sent. A single result launcher
 * serves both the file picker and the land chooser.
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
 * 新建收购/新建支付信息
 */
public class CreateAcquisitionPaymentActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvNum;
    private TextView mTvAgriculturalMachineryType;
    private EditText mEtWeight;
    private TextView mTvFoodSource;
    private EditText mEtPaymentAmount;
    private EditText mEtName;
    private EditText mEtIdCode;
    private EditText mEtPhone;
    private BankNumEditText mEtBankAccount;
    private EditText mEtPaymentName;
    private TextView mTvPrevious;
    private TextView mTvSave;
    private LinearLayout mKeyboardParent;
    private TextView mTvAssociatedLand;
    private LinearLayout mLayoutAssociatedLand;
    private TextView mTvSubsidiary;
    private TextView mTvSettlementMethod;
    private LinearLayout mLayoutCollectionInfo;
    private TextView mTvWhetherPaid;
    private RecyclerView mRecyclerViewPhoto;
    private LinearLayout mLayoutPaymentVoucher;
    private RecyclerView mRecyclerViewOne;


    /**
     * Id of the record being edited. It is null for a new form until the first successful save
     * stores the returned id. When it is non-empty, getCreateData sends an update instead of a new
     * save.
     */
    private String contractId;
    /**
     * Request body shared by getDetail, showSelectDialog and getCreateData. Dictionary codes land
     * here when chosen or loaded, and getCreateData adds names and typed values. Nothing in this
     * class clears it, so keys from an earlier attempt stay for the next one, including
     * NYYWXT_ZFXX_ID once it has been added.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Progress dialog for uploads. It is shown only in the launcher's RESULT_OK path before
     * uploadSimpleFile runs, and uploadSimpleFile dismisses it in both onNext and onError.
     */
    private LoadDialog dialog;
    /**
     * Built anew by each uploadLaunch call. onActivityResult forwards results to whichever
     * instance was created last.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Attachments, filled by uploads with type 1 or replaced by the list parsed in getDetail.
     * getCreateData serialises it to JSON as ZFXX_FJ.
     */
    private List<HarvestFileModel> fileListOne = new ArrayList<>();
    /**
     * Payment vouchers, filled by uploads with type 2. They are sent as ZFXX_ZFPZ_YZF only while
     * the voucher layout is visible.
     */
    private List<HarvestFileModel> fileListTwo = new ArrayList<>();
    private UploadDataAdapter mUploadDataAdapterOne;
    private UploadDataAdapter mUploadDataAdapterTwo;
    private EditText mEtBankName;
    /**
     * Set by the adapter click handlers just before a picker opens, and read when an upload
     * starts. It decides which list receives the uploaded file, so it must be set before
     * uploadLaunch.
     */
    private int uploadFileType; //1：附件 2：支付凭证-已支付
    /**
     * One launcher handles two flows, told apart by result code: RESULT_OK comes back from the
     * ACTION_GET_CONTENT picker opened in uploadLaunch, and 2005 carries the land picked in
     * ChooseLandActivity. The Activity Result API requires registration before the activity is
     * started, which is why it is registered in onInit.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    /**
     * initView runs first because getDetail's callback fills the views and the two adapters
     * created there. Without a "contract_id" extra the form stays empty and any save creates a new
     * record.
     */
    @Override
    protected void onInit() {
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            contractId = bundle.getString("contract_id");
            getDetail();
        }

        // Cancelable by back press and by touching outside. Closing it does not stop an upload
        // already in flight, whose observer still adds the file when the response arrives.
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();
        mTvHeading.setText("创建收购");

        // Hidden until settlement code "4" is chosen in showSelectDialog or loaded in getDetail.
        // While it is hidden, getCreateData sends the payee fields empty.
        mLayoutCollectionInfo.setVisibility(View.GONE);

        registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // RESULT_OK comes from the generic file picker. UriUtil turns the returned Uri
                    // into a file path. A null intent is ignored, and an empty path shows a toast
                    // without uploading anything.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null) {
                            return;
                        }
                        String filePath = UriUtil.getPath(CreateAcquisitionPaymentActivity.this, data.getData());
                        if (!TextUtils.isEmpty(filePath)) {
                            // The dialog is shown before the upload starts, and uploadSimpleFile
                            // dismisses it when the request succeeds or fails.
                            dialog.show();
                            uploadSimpleFile(new File(filePath));
                        } else {
                            ToastUtils.showShortToast(CreateAcquisitionPaymentActivity.this, "文件路径获取失败");
                        }
                    } else if (result.getResultCode() == 2005) {
                        Intent data = result.getData();
                        if (data.getExtras() != null) {
                            String place = data.getExtras().getString("choose");
                            mTvAssociatedLand.setText(place);
                        }
                    }
                });
    }

    /**
     * Sets up two three-column grids with the same behaviour. The first is bound to fileListOne
     * with upload type 1, and the second to fileListTwo with upload type 2.
     */
    private void setRecycle() {
        mUploadDataAdapterOne = new UploadDataAdapter(this);
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapterOne);
        mUploadDataAdapterOne.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // The list index removed is position - 1, so adapter position 3 removes
                // fileListOne.get(2). replaceData then redraws the grid from the same list.
                fileListOne.remove(position - 1);
                mUploadDataAdapterOne.replaceData(fileListOne);
            }

            @Override
            public void onClick(int position) {
                // An item with an empty path starts a new upload. uploadFileType is set to 1
                // first, so the file that comes back is added to fileListOne. Items that already
                // have a path are previewed instead.
                HarvestFileModel harvestFileModel = mUploadDataAdapterOne.getItem(position);
                uploadFileType = 1;
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {
                    uploadLaunch();
                } else {
                    // The preview type is chosen from the item's name. Images open in
                    // BigPhotoActivity with the path under "image", and any other file goes to
                    // FileOpenUtil.
                    if (CommonUtil.isImageFile(harvestFileModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", harvestFileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(CreateAcquisitionPaymentActivity.this, harvestFileModel.getPath(), 2);
                    }
                }
            }
        });

        // Mirrors the first grid, but for payment vouchers. This grid sits inside
        // mLayoutPaymentVoucher, which is shown only when the paid code is "2".
        mUploadDataAdapterTwo = new UploadDataAdapter(this);
        mRecyclerViewPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewPhoto.setAdapter(mUploadDataAdapterTwo);

        mUploadDataAdapterTwo.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // Uses the same position - 1 mapping as the attachment grid, applied to
                // fileListTwo.
                fileListTwo.remove(position - 1);
                mUploadDataAdapterTwo.replaceData(fileListTwo);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel harvestFileModel = mUploadDataAdapterTwo.getItem(position);
                // Must be set before uploadLaunch so that uploadSimpleFile routes the result into
                // fileListTwo.
                uploadFileType = 2;
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {
                    uploadLaunch();
                } else {
                    if (CommonUtil.isImageFile(harvestFileModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", harvestFileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(CreateAcquisitionPaymentActivity.this, harvestFileModel.getPath(), 2);
                    }
                }
            }
        });
    }

    /**
     * Finds the views and registers this activity as the click listener for every selectable field
     * and both buttons. mRecyclerViewOne is found just before setRecycle, which needs both
     * recycler views to exist.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvNum = findViewById(R.id.tv_num);
        mTvAgriculturalMachineryType = findViewById(R.id.tv_agricultural_machinery_type);
        mEtWeight = findViewById(R.id.et_weight);
        mTvFoodSource = findViewById(R.id.tv_food_source);
        mEtPaymentAmount = findViewById(R.id.et_payment_amount);
        mEtName = findViewById(R.id.et_name);
        mEtIdCode = findViewById(R.id.et_id_code);
        mEtPhone = findViewById(R.id.et_phone);
        mEtBankAccount = findViewById(R.id.et_bank_account);
        mEtPaymentName = findViewById(R.id.et_payment_name);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);
        mKeyboardParent = findViewById(R.id.keyboardParent);
        mIvBack.setOnClickListener(this);
        mTvAgriculturalMachineryType.setOnClickListener(this);
        mTvFoodSource.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mTvAssociatedLand = findViewById(R.id.tv_associated_land);
        mLayoutAssociatedLand = findViewById(R.id.layout_associated_land);
        mTvAssociatedLand.setOnClickListener(this);
        mTvSubsidiary = findViewById(R.id.tv_subsidiary);
        mTvSubsidiary.setOnClickListener(this);
        mTvSettlementMethod = findViewById(R.id.tv_settlement_method);
        mLayoutCollectionInfo = findViewById(R.id.layout_collection_info);
        mTvSettlementMethod.setOnClickListener(this);
        mTvWhetherPaid = findViewById(R.id.tv_whether_paid);
        mRecyclerViewPhoto = findViewById(R.id.recycler_view_photo);
        mLayoutPaymentVoucher = findViewById(R.id.layout_Payment_voucher);
        mTvWhetherPaid.setOnClickListener(this);
        // Weight and payment amount both get the two-decimal input rules from setTextWatcher.
        setTextWatcher(mEtWeight);
        setTextWatcher(mEtPaymentAmount);

        // 身份证号使用自定义键盘
        new KingKeyboard(this, mKeyboardParent).register(mEtIdCode, 772);

        mEtBankName = findViewById(R.id.et_bank_name);
        // When the bank number resolves, the bank name field is filled automatically. A failure
        // shows its message only once the account is longer than 6 characters, so a short number
        // typed so far, such as "622", fails silently.
        mEtBankAccount.setBankNameListener(new BankNumEditText.BankNameListener() {
            @Override
            public void success(String bankName) {
                mEtBankName.setText(bankName);
            }

            @Override
            public void failure(int errorCode, String msg) {
                if (mEtBankAccount.length() > 6) {
                    ToastUtils.showShortToast(CreateAcquisitionPaymentActivity.this, msg);
                }
            }
        });
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        setRecycle();
    }

    /**
     * 小数点最大位数控制
     *
     * @param editText
     */
    public void setTextWatcher(final EditText editText) {
        // Each setText inside onTextChanged fires this watcher again. The recursion stops because
        // the rewritten text already passes every rule, so nothing changes on the second pass.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Keeps at most two digits after the dot. For "12.345" the dot is at index 2, and
                // 6 - 1 - 2 = 3 > 2, so the text becomes subSequence(0, 5) = "12.34" with the
                // cursor moved to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + 2 + 1);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A leading "." gets a "0" in front.
                if (s.toString().trim().startsWith(".")) {
                    // For example, ".5" becomes "0.5". The cursor goes to the end of the new text.
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(editText.getText().length());
                }

                // A leading zero may only be followed by a dot. "05" is cut back to "0", while
                // "0.5" is kept, so a value such as "007" cannot be entered.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(editText.getText().length());
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Each dictionary-backed field loads its dictionary by key and opens showSelectDialog with the
     * clicked view. That view's id later decides which field and request key receive the choice.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.tv_agricultural_machinery_type: //农产品品种类型
                RequestUtil.getInstance().loadDataDictionary(CreateAcquisitionPaymentActivity.this, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> dataDictionaryList) {
                        showSelectDialog("农产品类型", dataDictionaryList, v);
                    }
                });

                break;
            case R.id.tv_food_source: //粮食来源
                RequestUtil.getInstance().loadDataDictionary(CreateAcquisitionPaymentActivity.this, "NYYWXT_LSLY_LCSG", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> dataDictionaryList) {
                        showSelectDialog("粮食来源", dataDictionaryList, v);
                    }
                });

                break;
            case R.id.tv_associated_land: //关联土地
                // Passes the current land text under "choose" and type 1. The chooser's answer
                // returns through the launcher with result code 2005.
                Intent intent = new Intent(CreateAcquisitionPaymentActivity.this, ChooseLandActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("choose", mTvAssociatedLand.getText().toString());
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
                break;
            case R.id.tv_subsidiary: //所属子公司
                RequestUtil.getInstance().loadDataDictionary(CreateAcquisitionPaymentActivity.this, "NYYWXT_SLGS", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> dataDictionaryList) {
                        showSelectDialog("所属子公司", dataDictionaryList, v);
                    }
                });
                break;
            case R.id.tv_settlement_method: //结算方式
                RequestUtil.getInstance().loadDataDictionary(CreateAcquisitionPaymentActivity.this, "NYYWXT_JSFS", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> dataDictionaryList) {
                        showSelectDialog("结算方式", dataDictionaryList, v);
                    }
                });
                break;
            case R.id.tv_whether_paid: //是否已支付
                RequestUtil.getInstance().loadDataDictionary(CreateAcquisitionPaymentActivity.this, "NYYWXT_SFYZF", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> dataDictionaryList) {
                        showSelectDialog("是否已支付", dataDictionaryList, v);
                    }
                });
                break;
            // Type 1 saves the record and finishes, without starting any workflow step.
            case R.id.tv_previous: //仅保存
                getCreateData(1);
                break;
            case R.id.tv_save: //发起审核
                // Whether the "previous" button is visible depends on the paid code. When it is
                // not "2", the button is visible and type 2 starts the review flow. When it is
                // "2", the button is hidden and type 3 runs changeCreateData after the next
                // workflow step is fetched.
                if (mTvPrevious.getVisibility() == View.VISIBLE) {
                    getCreateData(2);
                } else {
                    getCreateData(3);
                }

                break;
            default:
                break;
        }
    }

    /**
     * 附件/支付凭证上传
     */
    private void uploadLaunch() {
        // Opens a picker dialog limited to 9 items. A single photo is uploaded straight away, and
        // this path does not show the progress dialog. The list callback does not read imageItems;
        // it opens the system picker for any MIME type, and its result returns through the
        // RESULT_OK branch in onInit.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(CreateAcquisitionPaymentActivity.this, null).builder().setSelectLimit(9).
                setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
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
     * Loads the record by table code and primary key. bindUntilEvent(DESTROY) drops the response
     * if the activity is destroyed first. The callback fills the views, puts each code into
     * mRequestMap and restores the three layout states, so an unchanged form sends the same field
     * set it was loaded with.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZFXX");
        map.put("pkValue", contractId);
        ApiService.createUserService()
                .getInfoById(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(CreateAcquisitionPaymentActivity.this) {
                    @Override
                    public void onNext(Object bean) {
                        Gson gson = new Gson();
                        // The untyped response is serialised back to JSON and parsed as
                        // AcquisitionPaymentModel, which maps the generic object onto the model's
                        // getters.
                        AcquisitionPaymentModel model = gson.fromJson(gson.toJson(bean), AcquisitionPaymentModel.class);
                        mTvNum.setText(model.getZFXX_BHAO());
                        mEtWeight.setText(model.getZFXX_GJS());
                        mTvFoodSource.setText(model.getZFXX_LSLY_NAME());
                        // Views show only the names, so the matching codes are put into
                        // mRequestMap here. Without this, an unedited save would send no code for
                        // food source, subsidiary, settlement method or paid status.
                        mRequestMap.put("ZFXX_LSLY_CODE", CommonUtil.getExmString(model.getZFXX_LSLY_CODE()));
                        mEtPaymentAmount.setText(model.getZFXX_FKJE());
                        mTvSubsidiary.setText(model.getZFXX_SSZGS_NAME());
                        mRequestMap.put("ZFXX_SSZGS_CODE", CommonUtil.getExmString(model.getZFXX_SSZGS_CODE()));
                        mTvSettlementMethod.setText(model.getZFXX_JSFS_NAME());
                        mRequestMap.put("ZFXX_JSFS_CODE", CommonUtil.getExmString(model.getZFXX_JSFS_CODE()));
                        // Same rules as showSelectDialog: settlement code "4" shows the collection
                        // layout. Paid code "2" shows the voucher grid, hides the "previous"
                        // button and relabels the save button.
                        mLayoutCollectionInfo.setVisibility("4".equals(model.getZFXX_JSFS_CODE()) ? View.VISIBLE : View.GONE);
                        mLayoutPaymentVoucher.setVisibility("2".equals(model.getZFXX_SFYZF_CODE()) ? View.VISIBLE : View.GONE);
                        mTvPrevious.setVisibility("2".equals(model.getZFXX_SFYZF_CODE()) ? View.GONE : View.VISIBLE);
                        mTvSave.setText("2".equals(model.getZFXX_SFYZF_CODE()) ? "保存" : "发起审核");
                        mEtName.setText(model.getZFXX_XM());
                        mEtIdCode.setText(model.getZFXX_SFZ());
                        mEtPhone.setText(model.getZFXX_DH());
                        mEtBankAccount.setText(model.getZFXX_YXZH());
                        mEtBankName.setText(model.getZFXX_YXMC());
                        mEtPaymentName.setText(model.getZFXX_ZXMC());

                        // The land layout is visible only when the loaded food source code is "1"
                        // or "2". The stored land text is written either way, but it is sent only
                        // while the layout is visible.
                        mLayoutAssociatedLand.setVisibility(("1".equals(model.getZFXX_LSLY_CODE()) || "2".equals(model.getZFXX_LSLY_CODE())) ? View.VISIBLE : View.GONE);
                        mTvAssociatedLand.setText(model.getZFXX_GLTD());

                        // The raw NCPZL code is shown until the dictionary loads. The matching
                        // entry then replaces it with display text and puts its code into
                        // mRequestMap. If no entry matches, the raw code stays on screen and
                        // ZFXX_NCPZL stays unset unless the user picks a value.
                        mTvAgriculturalMachineryType.setText(model.getZFXX_NCPZL());
                        RequestUtil.getInstance().loadDataDictionary(CreateAcquisitionPaymentActivity.this, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> dataDictionaryList) {
                                for (int i = 0; i < dataDictionaryList.size(); i++) {
                                    WordbookModel wordbookModel = dataDictionaryList.get(i);
                                    if (wordbookModel.getCode().equals(model.getZFXX_NCPZL())) {
                                        mTvAgriculturalMachineryType.setText(wordbookModel.getText());
                                        mRequestMap.put("ZFXX_NCPZL", wordbookModel.getCode());
                                    }
                                }
                            }
                        });

                        //附件
                        if (!TextUtils.isEmpty(model.getZFXX_FJ())) {
                            // The loaded attachment string is parsed into a new list and replaces
                            // fileListOne entirely. With an empty string, the existing list is
                            // kept.
                            fileListOne = CommonUtil.getOnlyOneFile(model.getZFXX_FJ());
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        }
                        mTvWhetherPaid.setText(model.getZFXX_SFYZF_NAME());
                        mRequestMap.put("ZFXX_SFYZF_CODE", CommonUtil.getExmString(model.getZFXX_SFYZF_CODE()));
                        //支付凭证-已支付
                        if (!TextUtils.isEmpty(model.getZFXX_ZFPZ_YZF())) {
                            // Voucher files are restored the same way. They are sent back only
                            // while the paid code keeps the voucher layout visible.
                            fileListTwo = CommonUtil.getOnlyOneFile(model.getZFXX_ZFPZ_YZF());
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
     * 保存数据/提交数据
     */
    private void getCreateData(int type) {//type：1：保存 2：创建开始流程 3：修改流程

        // Required fields are checked in a fixed order: subsidiary, product type, weight, food
        // source, amount, settlement method and paid status. Only the first empty one is reported,
        // so with weight and amount both empty only the weight prompt appears. Values checked
        // before the failing field are already in mRequestMap when the method returns.
        String company = mTvSubsidiary.getText().toString().trim();
        if (TextUtils.isEmpty(company)) {
            ToastUtils.showShortToast(CreateAcquisitionPaymentActivity.this, "请选择所属子公司");
            return;
        }
        mRequestMap.put("ZFXX_SSZGS_NAME", company);
        // The product type text is checked but not sent. Its code, ZFXX_NCPZL, comes only from
        // showSelectDialog or the dictionary match in getDetail.
        String agriculturalMachineryType = mTvAgriculturalMachineryType.getText().toString().trim();
        if (TextUtils.isEmpty(agriculturalMachineryType)) {
            ToastUtils.showShortToast(CreateAcquisitionPaymentActivity.this, "请选择农产品种类");
            return;
        }
        String weight = mEtWeight.getText().toString().trim();
        if (TextUtils.isEmpty(weight)) {
            ToastUtils.showShortToast(CreateAcquisitionPaymentActivity.this, "请输入重量");
            return;
        }
        mRequestMap.put("ZFXX_GJS", weight);
        String foodSource = mTvFoodSource.getText().toString().trim();
        if (TextUtils.isEmpty(foodSource)) {
            ToastUtils.showShortToast(CreateAcquisitionPaymentActivity.this, "请选择粮食来源");
            return;
        }
        mRequestMap.put("ZFXX_LSLY_NAME", foodSource);

        String paymentAmount = mEtPaymentAmount.getText().toString().trim();
        if (TextUtils.isEmpty(paymentAmount)) {
            ToastUtils.showShortToast(CreateAcquisitionPaymentActivity.this, "请输入付款金额");
            return;
        }
        mRequestMap.put("ZFXX_FKJE", paymentAmount);
        String settlementMethod = mTvSettlementMethod.getText().toString().trim();
        if (TextUtils.isEmpty(settlementMethod)) {
            ToastUtils.showShortToast(CreateAcquisitionPaymentActivity.this, "请选择结算方式");
            return;
        }
        mRequestMap.put("ZFXX_JSFS_NAME", settlementMethod);
        String whetherPaid = mTvWhetherPaid.getText().toString().trim();
        if (TextUtils.isEmpty(whetherPaid)) {
            ToastUtils.showShortToast(CreateAcquisitionPaymentActivity.this, "请选择是否已支付");
            return;
        }
        mRequestMap.put("ZFXX_SFYZF_NAME", whetherPaid);

        // Function code, table code and a fixed codeGenFieldInfo JSON string are sent on every
        // save that passes validation. None of them is read back in this class.
        mRequestMap.put("funcCode", "NYYWXT_ZFXX");
        mRequestMap.put("tableCode", "NYYWXT_ZFXX");
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"ZFXX_BHAO\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYYWXTSGZF\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"WEEK\"}],\"funcId\":\"cHFtKjLl62ItwL5ZEFk\",\"funcCode\":\"NYYWXT_ZFXX\",\"funcName\":\"\\u652f\\u4ed8\\u4fe1\\u606f\",\"tableCode\":\"NYYWXT_ZFXX\"}]");

        // Sends the number currently on screen. For a new record it is empty until a save response
        // fills mTvNum.
        mRequestMap.put("ZFXX_BHAO", mTvNum.getText().toString().trim());
        // Vouchers are sent as a JSON array only while their layout is visible. Otherwise an empty
        // string replaces them.
        if (mLayoutPaymentVoucher.getVisibility() == View.VISIBLE) { //支付凭证-已支付
            mRequestMap.put("ZFXX_ZFPZ_YZF", new Gson().toJson(fileListTwo));
        } else {
            mRequestMap.put("ZFXX_ZFPZ_YZF", "");
        }
        //附件
        mRequestMap.put("ZFXX_FJ", new Gson().toJson(fileListOne));

        // The payee fields are written only while the collection layout is shown. When it is
        // hidden, they are sent empty so that the stored payee data is cleared.
        if (mLayoutCollectionInfo.getVisibility() == View.VISIBLE) {
            mRequestMap.put("ZFXX_XM", mEtName.getText().toString().trim());
            mRequestMap.put("ZFXX_SFZ", mEtIdCode.getText().toString().trim());
            mRequestMap.put("ZFXX_DH", mEtPhone.getText().toString().trim());
            mRequestMap.put("ZFXX_YXZH", mEtBankAccount.getText().toString().trim());
            mRequestMap.put("ZFXX_YXMC", mEtBankName.getText().toString().trim());
            mRequestMap.put("ZFXX_ZXMC", mEtPaymentName.getText().toString().trim());
        } else {
            mRequestMap.put("ZFXX_XM", "");
            mRequestMap.put("ZFXX_SFZ", "");
            mRequestMap.put("ZFXX_DH", "");
            mRequestMap.put("ZFXX_YXZH", "");
            mRequestMap.put("ZFXX_YXMC", "");
            mRequestMap.put("ZFXX_ZXMC", "");
        }

        // The land text is sent only while the land layout is visible; otherwise an empty string
        // is sent.
        if (mLayoutAssociatedLand.getVisibility() == View.VISIBLE) {
            mRequestMap.put("ZFXX_GLTD", mTvAssociatedLand.getText().toString().trim());
        } else {
            mRequestMap.put("ZFXX_GLTD", ""); //关联土地
        }

        Observable<Object> booleanObservable;
        // An id from the launching intent or an earlier save means an existing record, so the id
        // is added and an update is sent. Without one, a new record is saved.
        if (!TextUtils.isEmpty(contractId)) {
            // The id stays in mRequestMap afterwards, so later saves from this screen also carry
            // it.
            mRequestMap.put("NYYWXT_ZFXX_ID", contractId);
            booleanObservable = ApiService.createUserService()
                    .doUpdate(mRequestMap);
        } else {
            booleanObservable = ApiService.createUserService()
                    .doSave(mRequestMap);
        }
        // Both the new-save and update paths share this observer. DialogObserver is given this
        // activity, and onError only calls its default handling.
        booleanObservable
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(CreateAcquisitionPaymentActivity.this) {
                    @Override
                    public void onNext(Object bean) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(
                                gson.toJson(bean), ResultModel.class);
                        // On success the returned object is parsed as the record. For a new
                        // record, its id and number are kept, so a retry after a failed workflow
                        // step sends an update instead of creating a second record.
                        if (result.success) {

                            AcquisitionPaymentModel detailModel = gson.fromJson(gson.toJson(result.obj), AcquisitionPaymentModel.class);
                            if (TextUtils.isEmpty(contractId)) {
                                contractId = detailModel.getNYYWXT_ZFXX_ID();
                                mTvNum.setText(detailModel.getZFXX_BHAO());
                            }
                            EventBus.getDefault().post(new MessageEvent("create_acquisition_payment"));
                            // Types 2 and 3 pass the server's copy of the record to getTaskNext,
                            // so the current task and subsidiary code come from the saved data,
                            // not from the form.
                            if (type == 1) {
                                finish();
                            } else {
                                getTaskNext(detailModel, type);
                            }
                        } else {
                            // A failure shows the server's message through the application context
                            // when there is one; otherwise nothing is shown.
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
     * 保存数据/提交数据
     */
    private void changeCreateData(String id, String instId) {
        // Used for type 3. It updates only the process fields: audit flag ENDED, SY_PDID = instId
        // and SY_PIID = instId + "." + id. For example, instId "p1" and id "r9" give "p1.r9". On
        // success it posts the refresh event and finishes.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("funcCode", "NYYWXT_ZFXX");
        requestMap.put("tableCode", "NYYWXT_ZFXX");
        requestMap.put("SY_AUDFLAG","ENDED");
        requestMap.put("SY_PDID", instId);
        requestMap.put("SY_PIID", instId + "." + id);
        requestMap.put("NYYWXT_ZFXX_ID", id);


        Observable<Object> booleanObservable = ApiService.createUserService()
                .doUpdate(requestMap);

        booleanObservable
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(CreateAcquisitionPaymentActivity.this) {
                    @Override
                    public void onNext(Object bean) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(
                                gson.toJson(bean), ResultModel.class);
                        if (result.success) {

                            AcquisitionPaymentModel detailModel = gson.fromJson(gson.toJson(result.obj), AcquisitionPaymentModel.class);
                            EventBus.getDefault().post(new MessageEvent("create_acquisition_payment"));

                            finish();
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
     * The clicked view's current text is passed to the dialog with the options. onChoose switches
     * on the same view's id to write the display text and the code. Some choices also change which
     * layouts, and so which fields, getCreateData sends.
     */
    private void showSelectDialog(String title, List<WordbookModel> typeModels, View view) {
        new IndustryTypeDialog(this).builder().setTitle(title).setContent(typeModels, ((TextView) view).getText().toString().trim()).setClickListener(new IndustryTypeDialog.OnClickListener() {
            @Override
            public void onChoose(int position, WordbookModel typeModel) {
                switch (view.getId()) {
                    case R.id.tv_agricultural_machinery_type: //农产品品种类型
                        mTvAgriculturalMachineryType.setText(typeModel.getText());
                        mRequestMap.put("ZFXX_NCPZL", typeModel.getCode());
                        break;
                    case R.id.tv_food_source: //粮食来源
                        mTvFoodSource.setText(typeModel.getText());
                        mRequestMap.put("ZFXX_LSLY_CODE", typeModel.getCode());
                        // The land layout is hidden only for food source code "3" and shown for
                        // any other code.
                        mLayoutAssociatedLand.setVisibility(("3".equals(typeModel.getCode())) ? View.GONE : View.VISIBLE);
                        break;
                    case R.id.tv_subsidiary: //所属子公司
                        mTvSubsidiary.setText(typeModel.getText());
                        mRequestMap.put("ZFXX_SSZGS_CODE", typeModel.getCode());
                        break;
                    case R.id.tv_settlement_method: //结算方式
                        mTvSettlementMethod.setText(typeModel.getText());
                        mRequestMap.put("ZFXX_JSFS_CODE", typeModel.getCode());
                        // The collection layout, and with it the payee fields, shows only for
                        // settlement code "4".
                        mLayoutCollectionInfo.setVisibility("4".equals(typeModel.getCode()) ? View.VISIBLE : View.GONE);
                        break;
                    case R.id.tv_whether_paid: //是否已支付
                        mTvWhetherPaid.setText(typeModel.getText());
                        mRequestMap.put("ZFXX_SFYZF_CODE", typeModel.getCode());
                        // Paid code "2" shows the voucher grid and hides the "previous" button.
                        // That visibility is what onClick checks to choose between type 2 and type
                        // 3.
                        mLayoutPaymentVoucher.setVisibility("2".equals(typeModel.getCode()) ? View.VISIBLE : View.GONE);
                        mTvPrevious.setVisibility("2".equals(typeModel.getCode()) ? View.GONE : View.VISIBLE);
                        mTvSave.setText("2".equals(typeModel.getCode()) ? "保存" : "发起审核");
                        break;
                    default:
                        break;
                }

            }
        }).show();
    }


    /**
     * The target task name depends on the saved subsidiary code: code "2" selects the first name,
     * and any other code the second. The next step is requested for workflowNum_9 from the
     * record's current task. Type 3 continues to changeCreateData, and types 1 and 2 continue to
     * loadTaskAssgine.
     */
    private void getTaskNext(AcquisitionPaymentModel detailModel, int type) {

        String targetTaskName = "";
        if ("2".equals(detailModel.getZFXX_SSZGS_CODE())) {
            targetTaskName = "芮城经理";
        } else {
            targetTaskName = "文水经理";
        }

        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_9.getKey(), detailModel.getSY_CURRENTTASK(), targetTaskName, "",
                new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String taskId, String targetTaskName, String instId, String ins, String unit) {
                        if (type == 3) { //修改数据
                            changeCreateData(detailModel.getNYYWXT_ZFXX_ID(),instId);
                        } else {
                            loadTaskAssgine(detailModel.getNYYWXT_ZFXX_ID(), targetTaskName, taskId, instId);
                        }
                    }
                });
    }

    /**
     * 获取当前登录人拥有的下个环节的执行人
     */
    private void loadTaskAssgine(String id, String targetTaskName, String taskId, String instId) {
        // This map goes on to reviewProcessDialog and then to sponsorProcess, so the task id,
        // process id and record id set here are part of the final submission.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", targetTaskName);
        requestMap.put("taskId", taskId);
        requestMap.put("pdid", instId);
        requestMap.put("beanId", id);

        ApiService.createUserService()
                .loadTaskAssgine(requestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(CreateAcquisitionPaymentActivity.this) {

                    @Override
                    public void onNext(Object datalist) {
                        Gson gson = new Gson();

                        // The assignee response is parsed as a list first. If that fails, it is
                        // parsed as a ResultModel and its message is shown.
                        try {
                            // A response that does not parse as a list throws into the catch block
                            // below, which parses it as a ResultModel and shows its message
                            // instead.
                            List<ReviewProcessModel> dataList = gson.fromJson(gson.toJson(datalist), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());

                            reviewProcessDialog(dataList, requestMap);

                        } catch (Exception exception) {

                            ResultModel result = new Gson().fromJson(
                                    gson.toJson(datalist), ResultModel.class);
                            ToastUtils.showShortToast(CreateAcquisitionPaymentActivity.this, result.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * 选择下个环节执行人dialog
     */
    private void reviewProcessDialog(List<ReviewProcessModel> datalist, Map<String, Object> requestMap) {

        // Only the first assignee entry is used. A null or empty list passes null to the dialog.
        ReviewProcessModel directorDataModel = null;
        if (!CommonUtil.isEmpty(datalist)) {
            directorDataModel = datalist.get(0);
        }
        // In onChoose the order of puts matters. taskId and submitComments are set before putAll,
        // so values in the dialog's map override them. submitType is set after putAll, so it is
        // always "to_submit".
        new ReviewProcessDialog(CreateAcquisitionPaymentActivity.this).builder().setConfig("审核").setReviewProcessData(directorDataModel, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> requestDataMap, String type, String message) {
                requestMap.put("taskId", "");
                requestMap.put("submitComments", message);
                requestMap.putAll(requestDataMap);
                requestMap.put("submitType", "to_submit");
                sponsorProcess(requestMap);
            }
        }).show();


    }

    /**
     * 发起审批 提交审核
     */
    private void sponsorProcess(Map<String, Object> requestMap) {
        // The server message is shown whatever the outcome. Only on success does it also show the
        // success toast, post the refresh event and finish; a failure leaves the form open.
        ApiService.createUserService()
                .sponsorProcess(requestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(CreateAcquisitionPaymentActivity.this) {
                    @Override
                    public void onNext(Object bean) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(
                                gson.toJson(bean), ResultModel.class);
                        ToastUtils.showShortToast(CreateAcquisitionPaymentActivity.this, result.message);
                        if (result.success) {
                            ToastUtils.showShortToast(CreateAcquisitionPaymentActivity.this, "发起成功");
                            EventBus.getDefault().post(new MessageEvent("create_acquisition_payment"));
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
     * 各种文件类型上传
     */
    private void uploadSimpleFile(File file) {
        // The upload type is copied when the upload starts, so a later grid click that changes
        // uploadFileType cannot redirect this response to the other list.
        final int fileType = uploadFileType;

        HashMap<String, RequestBody> params = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file is sent as a single form part named "files", using its own file name and a
        // text/plain media type whatever its content. params stays empty.
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), fileBody);
        List<MultipartBody.Part> parts = builder.build().parts();

        ApiService.createUserService()
                .fileUpload(params, parts)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(CreateAcquisitionPaymentActivity.this) {
                    @Override
                    public void onNext(Object bean) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(
                                gson.toJson(bean), ResultModel.class);
                        dialog.dismiss();
                        if (result.success) {

                            List<UploadPicModel> imgModelList = new Gson().fromJson(
                                    gson.toJson(result.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                                    }.getType());
                            // Only the first returned entry is read, matching the single part
                            // sent.
                            UploadPicModel imgModel = imgModelList.get(0);
                            HarvestFileModel fileModel = new HarvestFileModel();
                            fileModel.setId(imgModel.getFileKey());
                            // The path is set to the file key, so it is not empty. A later click
                            // on this item therefore previews it instead of opening the picker.
                            fileModel.setPath(imgModel.getFileKey());
                            fileModel.setName(imgModel.getRelName());
                            // Any type other than 1 or 2 drops the uploaded file without adding it
                            // to either list.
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
                            ToastUtils.showShortToast(CreateAcquisitionPaymentActivity.this, "上传失败");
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
     * Forwards results delivered through the older callback to the most recent picker dialog.
     * Exceptions are caught and printed, including the null reference thrown when no picker dialog
     * has been created yet.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * BaseActivity inflates this layout, which must contain every view id looked up in initView.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_acquisition_payment;
    }

}
