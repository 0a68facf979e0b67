/*
 * Creates or edits a package order form and optionally sends it into an approval workflow. onInit
 * wires the views, loads an existing record through getDetail when the launching Intent carries
 * extras, and registers one result launcher shared by the land chooser and the file picker. Values
 * chosen in dialogs or produced by uploads are kept in mRequestMap and the two selection lists,
 * and createPackageOrder later merges them with the text fields. Saving as a draft ends the screen
 * after doSave/doUpdate. Submitting continues through getTaskNext, loadTaskAssgine,
 * reviewProcessDialog and sponsorProcess, in that order, each started from the previous one's
 * success callback.
 */
package com.welberix.hbj_nong_yi.land;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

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
import com.welberix.hbj_nong_yi.adapter.OptionalPackageAdapter;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PackageOrderModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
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

public class CreatePackageOrderActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvNumber;
    private EditText mEtPrice;
    private TextView mTvAssociatedLand;
    private TextView mTvSupplierName;
    private TextView mTvOrderModel;
    private TextView mTvPackageContract;
    private TextView mTvRequiredPackage;
    private EditText mEtOther;
    private EditText mEtLandArea;
    private LoadDialog dialog;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    //全选可选套餐的勾选图标
    private ImageView mIvChoose;
    //是否选择所有可选套餐
    private boolean isSelectAll;
    private LinearLayout mLayoutOptionalPackage;
    private DemoGridView mGvItem;
    private OptionalPackageAdapter packageAdapter;
    /**
     * Request body shared by the whole screen: dialog picks, uploads and getDetail put coded
     * values here, which createPackageOrder does not read back from the views. Entries persist
     * across repeated saves, so a later save resends everything put earlier.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    //已选套餐中文
    private List<String> mSelectData = new ArrayList<>();
    //已选套餐编码
    private List<String> mSelectIdData = new ArrayList<>();
    private ImageView mIvDelPackageContract;

    //暂存、提交申请
    private TextView mTvPrevious;
    private TextView mTvSave;
    /**
     * Empty until a record is loaded or first saved; once set, every later save goes to doUpdate
     * instead of doSave.
     */
    private String mPackageOrderId;
    /**
     * Record loaded by getDetail; only getDetail's callbacks read it.
     */
    private PackageOrderModel packageOrderModel;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_package_order;
    }

    /**
     * The launcher must be registered here, before the activity starts, because the Activity
     * Result API rejects registration after STARTED; both clicks that launch it depend on this
     * field being set.
     */
    @Override
    protected void onInit() {
        initView();
        // Cancelable progress dialog; it is shown before a picked file is uploaded and dismissed
        // on every upload result or error.
        dialog = new LoadDialog.Builder(this).setCancelable(true).setCancelOutside(true).setMessage("上传中...").create();
        mTvHeading.setText("订购套餐");
        //编辑
        Bundle bundle = getIntent().getExtras();
        // Only the presence of extras is checked; getDetail runs with whatever "package_order_id"
        // holds, possibly null.
        if (bundle != null) {
            mPackageOrderId = bundle.getString("package_order_id");
            getDetail();
        }


        mEtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //最多保留两位小数
                if (s.toString().contains(".")) {
                    // Counts digits after the dot, for example "12.345": the dot is at index 2, so
                    // 6 - 1 - 2 = 3 > 2 and the text is cut to index 5, giving "12.34". setText
                    // re-enters this listener with the shorter text, which then passes.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mEtPrice.setText(s);
                        mEtPrice.setSelection(s.length());
                    }
                }
                //使小数点不能排在第一位
                if (s.toString().trim().startsWith(".")) {
                    // For example ".5" becomes "0.5"; the following leading-zero check then sees
                    // "." at index 1 and keeps it.
                    s = "0" + s;
                    mEtPrice.setText(s);
                    mEtPrice.setSelection(mEtPrice.getText().length());
                }

                //如果首位是0
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A leading zero followed by a digit, such as "05", is reduced to "0", so only
                    // forms like "0.x" may start with zero.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtPrice.setText(s.subSequence(0, 1));
                        mEtPrice.setSelection(mEtPrice.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        mEtLandArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //最多保留两位小数
                if (s.toString().contains(".")) {
                    // Same rules as the price field: two decimals at most, a leading "." gets
                    // a "0", and a leading zero must be followed by a dot.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mEtLandArea.setText(s);
                        mEtLandArea.setSelection(s.length());
                    }
                }
                //使小数点不能排在第一位
                if (s.toString().trim().startsWith(".")) {
                    s = "0" + s;
                    mEtLandArea.setText(s);
                    mEtLandArea.setSelection(mEtLandArea.getText().length());
                }

                //如果首位是0
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtLandArea.setText(s.subSequence(0, 1));
                        mEtLandArea.setSelection(mEtLandArea.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // One launcher serves two screens, told apart by result code: RESULT_OK carries a picked
        // document URI to upload, and 2005 carries the chosen land text under "choose".
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                // The content URI is turned into a file path because uploadSimpleFile needs a
                // File; an empty path shows a toast and nothing is uploaded.
                String path = UriUtil.getPath(this, data.getData());
                if (!TextUtils.isEmpty(path)) {
                    dialog.show();
                    uploadSimpleFile(new File(path));
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            } else if (result.getResultCode() == 2005) {
                Intent data = result.getData();
                if (data.getExtras() != null) {
                    String string = data.getExtras().getString("choose");
                    mTvAssociatedLand.setText(string);
                }
            }
        });

    }

    /**
     * Loads the saved record by table code and primary key and copies each field into its view.
     * Coded values that the views only show as text go into mRequestMap as well, so an edit saved
     * without changes resends them.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TCDG");
        map.put("pkValue", mPackageOrderId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The untyped response is serialised back to JSON and parsed again, which
                        // maps it onto the model class.
                        packageOrderModel = gson.fromJson(gson.toJson(o), PackageOrderModel.class);
                        mTvNumber.setText(packageOrderModel.getTCDG_BH());
                        mTvAssociatedLand.setText(packageOrderModel.getTCDG_GLTD());
                        mEtPrice.setText(packageOrderModel.getTCDG_TCJG());
                        mTvSupplierName.setText(packageOrderModel.getTCDG_GYSMC());
                        mRequestMap.put("TCDG_GYSMC", packageOrderModel.getTCDG_GYSMC());
                        // The supplier view first shows the stored code; this lookup replaces it
                        // with the dictionary text whose code matches once the dictionary loads.
                        RequestUtil.getInstance().loadDataDictionary(CreatePackageOrderActivity.this, "NYYWXT_TCGYS", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> data) {
                                for (int i = 0; i < data.size(); i++) {
                                    WordbookModel wordbookModel = data.get(i);
                                    if (wordbookModel.getCode().equals(packageOrderModel.getTCDG_GYSMC())) {
                                        mTvSupplierName.setText(wordbookModel.getText());
                                    }
                                }
                            }
                        });
                        mTvOrderModel.setText(packageOrderModel.getTCDG_DGMS_NAME());
                        mRequestMap.put("TCDG_DGMS_CODE", packageOrderModel.getTCDG_DGMS_CODE());
                        mRequestMap.put("TCDG_DGMS_NAME", packageOrderModel.getTCDG_DGMS_NAME());
                        if (!TextUtils.isEmpty(packageOrderModel.getTCDG_SJTCHT())) {
                            // The contract is stored as "name*key" (the form uploadSimpleFile
                            // builds); only the part before the first "*" is shown, for example
                            // "contract.pdf*k1" shows "contract.pdf", while the full value is kept
                            // in mRequestMap.
                            String[] array = packageOrderModel.getTCDG_SJTCHT().split("\\*");
                            mTvPackageContract.setText(array[0]);
                            mRequestMap.put("TCDG_SJTCHT", packageOrderModel.getTCDG_SJTCHT());
                        }
                        mTvRequiredPackage.setText(packageOrderModel.getTCDG_BXTC());
                        mEtOther.setText(packageOrderModel.getTCDG_QT());
                        mEtLandArea.setText(packageOrderModel.getTCDG_TDMJ());
                        mRequestMap.put("TCDG_KXTC_CODE", packageOrderModel.getTCDG_KXTC_CODE());
                        mRequestMap.put("TCDG_KXTC_NAME", packageOrderModel.getTCDG_KXTC_NAME());

                        // Optional packages come as comma-joined names and codes; the two strings
                        // are split into the parallel selection lists used by the grid and by
                        // createPackageOrder.
                        if (!TextUtils.isEmpty(packageOrderModel.getTCDG_KXTC_NAME())) {
                            mSelectData = CommonUtil.string2List(packageOrderModel.getTCDG_KXTC_NAME(),",");
                            mSelectIdData = CommonUtil.string2List(packageOrderModel.getTCDG_KXTC_CODE(),",");
                            // The select-all icon is set only when the loaded names match the
                            // grid's count at this moment, which depends on whether the dictionary
                            // requested in initView has already filled the adapter.
                            if (mSelectData.size() == packageAdapter.getCount()) {
                                isSelectAll = true;
                            } else {
                                isSelectAll = false;
                            }
                            mIvChoose.setImageResource(isSelectAll ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
                            packageAdapter.setSelectData(mSelectData);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Binds the views and click handlers and starts the asynchronous load of optional packages;
     * onInit calls it before anything that touches these fields.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvNumber = findViewById(R.id.tv_number);
        mTvAssociatedLand = findViewById(R.id.tv_associated_land);
        mEtPrice = findViewById(R.id.et_price);
        mTvSupplierName = findViewById(R.id.tv_supplier_name);
        mTvOrderModel = findViewById(R.id.tv_order_model);
        mTvPackageContract = findViewById(R.id.tv_package_contract);
        mTvRequiredPackage = findViewById(R.id.tv_required_package);
        mEtOther = findViewById(R.id.et_other);
        mEtLandArea = findViewById(R.id.et_land_area);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);

        mIvBack.setOnClickListener(this);
        mTvAssociatedLand.setOnClickListener(this);
        mTvSupplierName.setOnClickListener(this);
        mTvOrderModel.setOnClickListener(this);
        mTvPackageContract.setOnClickListener(this);
        mTvRequiredPackage.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mIvChoose = findViewById(R.id.iv_choose);
        mLayoutOptionalPackage = findViewById(R.id.layout_optional_package);
        mLayoutOptionalPackage.setOnClickListener(this);
        mGvItem = findViewById(R.id.gv_item);
        // The adapter starts with no data; the dictionary callback below fills it later.
        packageAdapter = new OptionalPackageAdapter(this, null);
        mGvItem.setAdapter(packageAdapter);
        mGvItem.setOnItemClickListener(mOnItemClickListener);
        RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_TCDG_KXTC", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> data) {
                packageAdapter.setNewData(data);
            }
        });
        mIvDelPackageContract = findViewById(R.id.iv_del_package_contract);
        mIvDelPackageContract.setOnClickListener(this);

    }

    /**
     * Routes every registered click. The two submit buttons differ only in the submitType passed:
     * 1 saves and closes, 2 saves and starts the approval flow.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_del_package_contract:
                // The same icon clears the contract when one is set (resetting the stored value to
                // an empty string) and opens the upload picker when none is set.
                if (!TextUtils.isEmpty(mTvPackageContract.getText().toString().trim())) {
                    mTvPackageContract.setText("");
                    mIvDelPackageContract.setImageResource(R.mipmap.icon_drop_down);
                    mRequestMap.put("TCDG_SJTCHT", "");
                } else {
                    uploadLaunch();
                }
                break;

            case R.id.layout_optional_package:
                // Toggling select-all always clears both lists first. Turning it on refills them
                // from a fresh dictionary load, which is asynchronous, so the refreshed grid
                // appears only in that callback.
                isSelectAll = !isSelectAll;
                mIvChoose.setImageResource(isSelectAll ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
                mSelectData.clear();
                mSelectIdData.clear();
                if (isSelectAll) {
                    RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_TCDG_KXTC", new RequestUtil.OnRequestCallback() {
                        @Override
                        public void onSuccess(List<WordbookModel> data) {
                            for (int i = 0; i < data.size(); i++) {
                                mSelectData.add(data.get(i).getText());
                                mSelectIdData.add(data.get(i).getCode());
                            }
                            packageAdapter.setSelectData(mSelectData);
                        }
                    });
                }
                // Runs before the asynchronous refill, so the grid shows the cleared selection at
                // once; the adapter receives the same list object the callback later fills.
                packageAdapter.setSelectData(mSelectData);
                break;
            case R.id.tv_associated_land:
                Intent intent = new Intent(this, ChooseLandActivity.class);
                Bundle bundle = new Bundle();
                // Type 2 and the current land text are passed to the chooser, which answers with
                // result code 2005 handled in onInit.
                bundle.putInt("type", 2);
                bundle.putString("choose", mTvAssociatedLand.getText().toString());
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
                break;
            case R.id.tv_order_model:
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_SJTCDGMS", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> data) {
                        showSelectDialog("订购模式", data, view);
                    }
                });
                break;
            case R.id.tv_package_contract:
                uploadLaunch();
                break;
            case R.id.tv_previous:
                createPackageOrder(1);
                break;
            case R.id.tv_save:
                createPackageOrder(2);
                break;
            case R.id.tv_supplier_name:
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_TCGYS", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> data) {
                        showSelectDialog("供应商名称", data, view);
                    }
                });
                break;
        }
    }

    /**
     * Toggles one optional package. Names and codes are added and removed together so both lists
     * keep matching entries, and the select-all icon follows whether every grid item is selected.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Object item = adapterView.getItemAtPosition(position);
            if (item instanceof WordbookModel) {
                WordbookModel wordbookModel = (WordbookModel) item;
                // Membership is checked by display name, so two dictionary entries sharing a name
                // would toggle as one.
                if (mSelectData.contains(wordbookModel.getText())) {
                    mSelectData.remove(wordbookModel.getText());
                    mSelectIdData.remove(wordbookModel.getCode());
                } else {
                    mSelectData.add(wordbookModel.getText());
                    mSelectIdData.add(wordbookModel.getCode());
                }

                // For example, with 4 items in the grid, selecting the fourth makes the size 4 and
                // sets select-all; removing any one clears it.
                if (mSelectData.size() == adapterView.getCount()) {
                    isSelectAll = true;
                } else {
                    isSelectAll = false;
                }

                mIvChoose.setImageResource(isSelectAll ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
                packageAdapter.setSelectData(mSelectData);
            }
        }
    };

    /**
     * Registered in onInit; shared by the land chooser and the file picker.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    /**
     * Offers two sources for the contract: a photo, which is uploaded directly, or any openable
     * document through the system picker, whose result returns through the shared launcher.
     */
    private void uploadLaunch() {
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder().setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
            @Override
            public void onPhoto(File file1, Uri uri, Bitmap bitmap1) {
                uploadSimpleFile(file1);
            }

            // This callback ignores the images it receives and opens the system document picker
            // instead, accepting any MIME type.
            @Override
            public void onPhoto(ArrayList<ImageItem> images) {
                // 选择文件
                Intent intent = new Intent();
                // 设置整个intent 的type , system 的所有类型
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // 设置动作
                intent.setAction(Intent.ACTION_GET_CONTENT);
                registerForActivityResult.launch(intent);
            }
        });
        mSelectManyPhotoDialog.show();
    }

    /**
     * Passes old-style activity results to the photo dialog so it can complete a capture. Any
     * exception, including one thrown when no dialog has been built yet, is printed and dropped.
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
     * Shows a single-choice list with the tapped view's current text preselected. The pick is
     * routed by the id of the view that opened it, storing the text for display and the code in
     * mRequestMap; the supplier keeps only the code.
     */
    private void showSelectDialog(String title, List<WordbookModel> data, View view) {
        new IndustryTypeDialog(this).builder().setTitle(title).setContent(data, ((TextView) view).getText().toString().trim()).setClickListener(new IndustryTypeDialog.OnClickListener() {
            @Override
            public void onChoose(int position, WordbookModel wordbookModel) {
                switch (view.getId()) {
                    case R.id.tv_order_model:
                        mTvOrderModel.setText(wordbookModel.getText());
                        mRequestMap.put("TCDG_DGMS_CODE", wordbookModel.getCode());
                        mRequestMap.put("TCDG_DGMS_NAME", wordbookModel.getText());
                        break;
                    case R.id.tv_supplier_name:
                        mTvSupplierName.setText(wordbookModel.getText());
                        mRequestMap.put("TCDG_GYSMC", wordbookModel.getCode());
                        break;
                }
            }
        }).show();
    }

    /**
     * Checks that an order mode is set, merges the text fields and selection lists into
     * mRequestMap, and saves. Identity and numbering fields are fixed strings; codeGenFieldInfo is
     * a fixed JSON configuration sent unchanged with each save.
     */
    private void createPackageOrder(int submitType) {
        if (TextUtils.isEmpty(mTvOrderModel.getText().toString().trim())) {
            ToastUtils.showShortToast(this, "请选择订购模式");
            return;
        }
        mRequestMap.put("funcCode", "NYYWXT_TCDG");
        mRequestMap.put("tableCode", "NYYWXT_TCDG");
        // Sent as a literal string on every save, whether the record is new or updated.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"TCDG_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TCDG\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"sdPtwPwvMRu0NAD2IZJ\",\"funcCode\":\"NYYWXT_TCDG\",\"funcName\":\"\\u5957\\u9910\\u8ba2\\u8d2d\",\"tableCode\":\"NYYWXT_TCDG\"}]");
        mRequestMap.put("TCDG_TCJG", mEtPrice.getText().toString().trim());
        mRequestMap.put("TCDG_BH", mTvNumber.getText().toString().trim());
        mRequestMap.put("TCDG_GLTD", mTvAssociatedLand.getText().toString().trim());
        mRequestMap.put("TCDG_BXTC", mTvRequiredPackage.getText().toString().trim());
        mRequestMap.put("TCDG_QT", mEtOther.getText().toString().trim());
        mRequestMap.put("TCDG_TDMJ", mEtLandArea.getText().toString().trim());
        // The parallel lists are joined with commas, the same separator getDetail splits on, so a
        // loaded selection saves back in the same form.
        mRequestMap.put("TCDG_KXTC_NAME", CommonUtil.list2String(mSelectData,","));
        mRequestMap.put("TCDG_KXTC_CODE", CommonUtil.list2String(mSelectIdData,","));
        Observable<Object> objectObservable;
        // A non-empty mPackageOrderId means editing or an earlier save: the id is added and
        // doUpdate is called. Otherwise doSave creates a new record.
        if (!TextUtils.isEmpty(mPackageOrderId)) {
            mRequestMap.put("NYYWXT_TCDG_ID", mPackageOrderId);
            objectObservable = ApiService.createUserService().doUpdate(mRequestMap);
        } else {
            objectObservable = ApiService.createUserService().doSave(mRequestMap);

        }
        // Binding to DESTROY drops the response if the screen is closed first, so callbacks never
        // touch views after destruction.
        objectObservable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The result object is parsed before success is checked, and both branches
                        // below rely on it only when success is true.
                        PackageOrderModel detailModel = gson.fromJson(gson.toJson(resultModel.obj), PackageOrderModel.class);
                        if (resultModel.success) {
                            // Only the first save adopts the server's id and generated number, so
                            // later presses update that same record.
                            if (TextUtils.isEmpty(mPackageOrderId)) {
                                mPackageOrderId = detailModel.getNYYWXT_TCDG_ID();
                                mTvNumber.setText(detailModel.getTCDG_BH());
                            }
                            EventBus.getDefault().post(new MessageEvent("create_package"));
                            // Listeners are notified through the event bus before either branch,
                            // so lists refresh after both a draft save and a submit.
                            if (submitType == 1) {
                                //暂存
                                finish();
                            } else {
                                getTaskNext(detailModel);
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
     * Asks for the next workflow node of this process and chooses the node name from the order
     * mode: code "1" selects one name and every other code selects the other.
     */
    private void getTaskNext(PackageOrderModel detailModel) {
        // Passes the record, task id, task name, process id and target task name on to
        // loadTaskAssgine.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_4.getKey(), "", "1".equals(detailModel.getTCDG_DGMS_CODE()) ? "经理复核" : "经理审批", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String taskId, String taskName, String pdid, String targerTaskName, String targerTransition) {
                loadTaskAssgine(detailModel, taskId, taskName, pdid, targerTaskName);
            }
        });
    }

    /**
     * Fetches the people who can take the next task for this record. The task name is sent as
     * "targerTaskName", and the fifth argument is kept for the later sponsor request.
     */
    private void loadTaskAssgine(PackageOrderModel detailModel, String taskId, String name, String pdid, String targerTransition) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", name);
        requestMap.put("taskId", taskId);
        requestMap.put("pdid", pdid);
        requestMap.put("beanId", detailModel.getNYYWXT_TCDG_ID());
        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        try {
                            // The response is expected to be a list of assignees. If it cannot be
                            // parsed as one, it is read as a ResultModel and its message is shown
                            // instead.
                            List<ReviewProcessModel> users = gson.fromJson(gson.toJson(o), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            // Added only after the list parses and only if non-empty, so it
                            // reaches sponsorProcess through the same map.
                            if (!TextUtils.isEmpty(targerTransition)) {
                                requestMap.put("targerTransition", targerTransition);
                            }
                            reviewProcessDialog(users, requestMap);
                        } catch (Exception e) {
                            // A failed parse reuses the same JSON as a ResultModel so the server's
                            // message can be shown.
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(o), ResultModel.class);
                            ToastUtils.showShortToast(CreatePackageOrderActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Offers the first assignee, or null when the list is empty, in a review dialog; confirming
     * sends the request map on to sponsorProcess.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> users, Map<String, Object> requestMap) {
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(users)) {
            reviewProcessModel = users.get(0);
        }
        new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(reviewProcessModel, "入库").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> requestMap1, String taskNext, String submitCommonts) {
                // The task id is blanked before the dialog's own values are merged, so a taskId
                // from the dialog wins over the blank.
                requestMap.put("taskId", "");
                requestMap.put("submitComments", submitCommonts);
                requestMap.putAll(requestMap1);
                // Set last so no dialog value can change the submit type.
                requestMap.put("submitType", "to_submit");
                sponsorProcess(requestMap);
            }
        }).show();
    }

    /**
     * Starts the workflow with the assembled map. The server message is always shown; only on
     * success does the screen add a success toast, notify listeners and close, so a failure leaves
     * the form open for another try.
     */
    private void sponsorProcess(Map<String, Object> requestMap) {
        ApiService.createUserService().sponsorProcess(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(CreatePackageOrderActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(CreatePackageOrderActivity.this, "审核成功");
                            EventBus.getDefault().post(new MessageEvent("create_package"));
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
     * Uploads one file as a multipart "files" part with an empty map of extra fields. On success
     * the first uploaded entry's name and key become the contract value and the icon switches to
     * delete.
     */
    private void uploadSimpleFile(File file) {

        HashMap<String, RequestBody> maps = new HashMap<>();

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // The part is labelled text/plain whatever the file holds.
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), requestBody);

        // Only the parts are taken from the built body; the multipart boundary is left to the API
        // layer.
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(maps, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // Dismissed before the success check so the progress dialog closes on
                        // success and on a server-reported failure alike.
                        dialog.dismiss();
                        if (resultModel.success) {
                            List<UploadPicModel> uploadPicModels = new Gson().fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only the first entry is read, since a single part is sent.
                            UploadPicModel uploadPicModel = uploadPicModels.get(0);
                            HarvestFileModel harvestFile = new HarvestFileModel();
                            harvestFile.setId(uploadPicModel.getFileKey());
                            harvestFile.setPath(uploadPicModel.getFileKey());
                            harvestFile.setName(uploadPicModel.getRelName());
                            mTvPackageContract.setText(uploadPicModel.getRelName());
                            // Stored as "name*key", the form getDetail splits on "*" to show the
                            // name.
                            mRequestMap.put("TCDG_SJTCHT", uploadPicModel.getRelName() + "*" + uploadPicModel.getFileKey());
                            mIvDelPackageContract.setImageResource(R.mipmap.ic_img_delete);
                        } else {
                            ToastUtils.showShortToast(CreatePackageOrderActivity.this, "上传失败");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Also dismissed on network or parse errors so the dialog cannot stay
                        // open.
                        dialog.dismiss();
                    }
                });
    }
}
