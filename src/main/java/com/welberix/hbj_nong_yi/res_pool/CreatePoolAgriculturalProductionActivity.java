/*
 * Form screen that creates or edits one agricultural-supply resource-pool record and submits it to
 * the server. The user picks four linked dictionary levels plus a product name, a manufacture
 * date, stock, prices, remarks and attachments, and each pick stores its code in mRequestMap. When
 * the intent carries extras, getDetail loads the record by id, fills the form, and setChoiceData
 * rebuilds the child lists so the lower selectors work without reselecting. Attachments are
 * uploaded one file at a time, added to fileListOne and shown by the adapter. createPool copies
 * the form into mRequestMap and calls doSave, or doUpdate when mPoolId is set.
 */
package com.welberix.hbj_nong_yi.res_pool;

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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.app.BCApplication;
import com.welberix.common.base.BaseActivity;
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
import com.welberix.hbj_nong_yi.bean.PoolAgriculturalProductionModel;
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

/**
 * des:创建资源池-农资
 */
public class CreatePoolAgriculturalProductionActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvAgriculturalMachineryType;
    private TextView mTvAgriculturalMachineryName;
    private TextView mTvNameCategoryOne;
    private TextView mTvNameCategoryTwo;
    private TextView mTvProductName;
    private TextView mTvManufactureTime;
    private EditText mEtStock;
    private EditText mEtPackagePrice;
    private EditText mEtPurchasePrice;
    private EditText mEtRemarks;
    private RecyclerView mRecyclerViewOne;
    private TextView mTvSave;
    private UploadDataAdapter mUploadDataAdapterOne;
    /**
     * Attachment list behind both the adapter and the NZZYK_FJ field: getDetail replaces it, a
     * successful upload appends to it, and a delete removes from it; after each change it is
     * handed back to the adapter.
     */
    private List<HarvestFileModel> fileListOne = new ArrayList<>();
    /**
     * Record id from the "pool_id" extra; when non-empty, createPool sends an update carrying it
     * as NYYWXT_NZZYK_ID instead of a new save.
     */
    private String mPoolId;
    /**
     * Request body built up over the screen's life: getDetail and each dialog choice write the
     * five *_CODE keys here, and createPool adds every other field just before sending, so codes
     * picked earlier stay in the map until a parent choice overwrites them with "".
     */
    private Map<String, Object> mRequestMap = new HashMap<>();

    /* 农资类型*/
    private List<WordbookModel> childrenOne;
    /* 农资名称*/
    private List<WordbookModel> childrenTwo;
    /* 名称分类一*/
    private List<WordbookModel> childrenThree;
    /* 名称分类二*/
    private List<WordbookModel> childrenFour;
    /* 其他一*/
    private EditText mEtOtherOne;
    /**
     * Row shown only while the first name-category text is exactly "其他", so the user can type a
     * free-text value into mEtOtherOne.
     */
    private LinearLayout mLayoutOtherOne;
    /* 其他二*/
    private EditText mEtOtherTwo;
    /**
     * Row shown only while the second name-category text is exactly "其他", exposing mEtOtherTwo.
     */
    private LinearLayout mLayoutOtherTwo;
    /* 其他三*/
    private EditText mEtOtherThree;
    /**
     * Row shown only while the product-name text is exactly "其他", exposing mEtOtherThree.
     */
    private LinearLayout mLayoutOtherThree;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_pool_agricultural_production;
    }

    @Override
    protected void onInit() {
        // Views must be bound first, because getDetail's callback and the result launcher both
        // write into them.
        initView();
        mTvHeading.setText("创建资源");
        Bundle extras = getIntent().getExtras();
        // Any extras bundle is taken as edit mode: the id is read and the stored record is fetched
        // to prefill the form.
        if (extras != null) {
            mPoolId = extras.getString("pool_id");
            getDetail();
        }

        // Registers the launcher that uploadLaunch starts for the system file picker; it has to
        // exist before that call. On RESULT_OK the returned Uri is turned into a file path by
        // UriUtil and the file is uploaded; a cancelled pick does nothing.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts
                        .StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                String uri2Path = UriUtil.getPath(this, uri);
                // An empty path means the Uri could not be mapped to a local file, so nothing is
                // uploaded and a failure toast is shown instead.
                if (!TextUtils.isEmpty(uri2Path)) {
                    File file = new File(uri2Path);
                    uploadSimpleFile(file);
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            }
        });
    }

    /**
     * Loads one record by table code and the pool id, then fills every field, the attachment grid
     * and the stored codes. The DialogObserver shows progress, and bindUntilEvent drops the result
     * if the activity is destroyed first.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_NZZYK");
        map.put("pkValue", mPoolId);
        ApiService.createUserService().getInfoById(map).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The response arrives untyped, so it is serialized back to JSON and read
                        // again as PoolAgriculturalProductionModel to get typed getters.
                        Gson gson = new Gson();
                        PoolAgriculturalProductionModel bean = gson.fromJson(gson.toJson(o),
                                PoolAgriculturalProductionModel.class);
                        // Attachments are only replaced when the record has an NZZYK_FJ value;
                        // otherwise the grid keeps the empty list it started with.
                        if (!TextUtils.isEmpty(bean.getNZZYK_FJ())) {
                            fileListOne = CommonUtil.getOnlyOneFile(bean.getNZZYK_FJ());
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        }
                        mTvAgriculturalMachineryType.setText(bean.getNZZYK_NZLX_NAME());
                        mTvAgriculturalMachineryName.setText(bean.getNZZYK_NZMC_NAME());
                        mTvNameCategoryOne.setText(bean.getNZZYK_MCFLY_NAME());
                        mTvNameCategoryTwo.setText(bean.getNZZYK_MCFLE_NAME());
                        mTvProductName.setText(bean.getNZZYK_CPMC_NAME());
                        mTvManufactureTime.setText(bean.getNZZYK_SCRQ());
                        mEtStock.setText(bean.getNZZYK_KC());
                        mEtPackagePrice.setText(bean.getNZZYK_TCJG());
                        mEtPurchasePrice.setText(bean.getNZZYK_CGJG());
                        mEtRemarks.setText(bean.getNZZYK_BZ());

                        // These must follow the category and product texts above: setting those
                        // texts fires the TextWatchers, which hide the "other" rows and clear
                        // these EditTexts whenever the text is not "其他". If the order were
                        // reversed, the saved free text would be erased.
                        mEtOtherOne.setText(bean.getNZZYK_MCFLY_BZ());
                        mEtOtherTwo.setText(bean.getNZZYK_MCFLE_BZ());
                        mEtOtherThree.setText(bean.getNZZYK_CPMC_BZ());

                        // Copies the stored codes into the request map, so saving without touching
                        // the selectors resends the same codes; the display names are re-read from
                        // the TextViews in createPool.
                        mRequestMap.put("NZZYK_NZLX_CODE", bean.getNZZYK_NZLX_CODE());
                        mRequestMap.put("NZZYK_NZMC_CODE", bean.getNZZYK_NZMC_CODE());
                        mRequestMap.put("NZZYK_MCFLY_CODE", bean.getNZZYK_MCFLY_CODE());
                        mRequestMap.put("NZZYK_MCFLE_CODE", bean.getNZZYK_MCFLE_CODE());
                        mRequestMap.put("NZZYK_CPMC_CODE", bean.getNZZYK_CPMC_CODE());

                        // Rebuilds the cascade lists, so tapping a lower selector in edit mode
                        // opens a dialog rather than the "please select" toast.
                        setChoiceData(bean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Re-fetches the full "NYYWXT_NZZY" tree and walks down it level by level, matching each saved
     * code to set childrenOne through childrenFour. A level is searched only if its code is
     * non-empty and its parent matched. Example: saved type A and name B, with category one empty,
     * gives childrenOne and childrenTwo but leaves childrenThree and childrenFour null, so tapping
     * name category two shows "请选择名称分类一". Nothing is fetched at all when the type code is empty.
     */
    private void setChoiceData(PoolAgriculturalProductionModel bean) {
        // 查所有
        if (!TextUtils.isEmpty(bean.getNZZYK_NZLX_CODE())) {
            RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_NZZY",
                    new RequestUtil.OnRequestCallback() {
                        @Override
                        public void onSuccess(List<WordbookModel> wordbookModels) {
                            for (WordbookModel wordbookModel : wordbookModels) {
                                if (wordbookModel.getCode().equals(bean.getNZZYK_NZLX_CODE())) {
                                    childrenOne = wordbookModel.getChildren();
                                    // 农资名称
                                    if (!TextUtils.isEmpty(bean.getNZZYK_NZMC_CODE())) {
                                        for (WordbookModel wordbookModel1 : childrenOne) {
                                            if (wordbookModel1.getCode().equals(bean.getNZZYK_NZMC_CODE())) {
                                                childrenTwo = wordbookModel1.getChildren();
                                                // 名称分类一
                                                if (!TextUtils.isEmpty(bean.getNZZYK_MCFLY_CODE())) {
                                                    for (WordbookModel wordbookModel2 : childrenTwo) {
                                                        if (wordbookModel2.getCode().equals(bean.getNZZYK_MCFLY_CODE())) {
                                                            childrenThree = wordbookModel2.getChildren();
                                                            // 名称分类二
                                                            if (!TextUtils.isEmpty(bean.getNZZYK_MCFLE_CODE())) {
                                                                for (WordbookModel wordbookModel3 : childrenThree) {
                                                                    if (wordbookModel3.getCode().equals(bean.getNZZYK_MCFLE_CODE())) {
                                                                        childrenFour = wordbookModel3.getChildren();
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
        }

    }

    /**
     * Binds the views, routes their clicks to onClick, puts the attachment adapter in a
     * three-column grid, and adds the watchers that show or hide the "other" inputs.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvAgriculturalMachineryType = findViewById(R.id.tv_agricultural_machinery_type);
        mTvAgriculturalMachineryName = findViewById(R.id.tv_agricultural_machinery_name);
        mTvNameCategoryOne = findViewById(R.id.tv_name_category_one);
        mTvNameCategoryTwo = findViewById(R.id.tv_name_category_two);
        mTvProductName = findViewById(R.id.tv_product_name);
        mTvManufactureTime = findViewById(R.id.tv_manufacture_time);
        mEtStock = findViewById(R.id.et_stock);
        mEtPackagePrice = findViewById(R.id.et_package_price);
        mEtPurchasePrice = findViewById(R.id.et_purchase_price);
        mEtRemarks = findViewById(R.id.et_remarks);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mTvSave = findViewById(R.id.tv_save);
        mIvBack.setOnClickListener(this);
        mTvAgriculturalMachineryType.setOnClickListener(this);
        mTvAgriculturalMachineryName.setOnClickListener(this);
        mTvNameCategoryOne.setOnClickListener(this);
        mTvNameCategoryTwo.setOnClickListener(this);
        mTvProductName.setOnClickListener(this);
        mTvManufactureTime.setOnClickListener(this);
        mTvSave.setOnClickListener(this);


        mEtOtherOne = findViewById(R.id.et_other_one);
        mLayoutOtherOne = findViewById(R.id.layout_other_one);
        mEtOtherTwo = findViewById(R.id.et_other_two);
        mLayoutOtherTwo = findViewById(R.id.layout_other_two);
        mEtOtherThree = findViewById(R.id.et_other_three);
        mLayoutOtherThree = findViewById(R.id.layout_other_three);

        mUploadDataAdapterOne = new UploadDataAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerViewOne.setLayoutManager(gridLayoutManager);
        mRecyclerViewOne.setAdapter(mUploadDataAdapterOne);

        mUploadDataAdapterOne.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // The list index is taken as one less than the adapter position. For example,
                // deleting at adapter position 2 removes fileListOne[1]; the whole list is then
                // re-submitted to the adapter.
                fileListOne.remove(position - 1);
                mUploadDataAdapterOne.replaceData(fileListOne);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel harvestFileModel = mUploadDataAdapterOne.getItem(position);
                // An item with an empty path acts as the add slot and opens the picker. A real
                // file opens full-screen when its name marks it as an image, and through
                // FileOpenUtil otherwise.
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {
                    uploadLaunch();
                } else {
                    if (CommonUtil.isImageFile(harvestFileModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", harvestFileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(CreatePoolAgriculturalProductionActivity.this,
                                harvestFileModel.getPath(), 2);
                    }
                }
            }
        });

        mTvNameCategoryOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Exact match only: any other text, including the "" written when a parent level
                // is reselected, hides the row and clears its input, so createPool sends an empty
                // NZZYK_MCFLY_BZ.
                if ("其他".equals(charSequence.toString())) {
                    mLayoutOtherOne.setVisibility(View.VISIBLE);
                } else {
                    mLayoutOtherOne.setVisibility(View.GONE);
                    mEtOtherOne.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mTvNameCategoryTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule for the second category: its free text survives only while the
                // category text reads "其他".
                if ("其他".equals(charSequence.toString())) {
                    mLayoutOtherTwo.setVisibility(View.VISIBLE);
                } else {
                    mLayoutOtherTwo.setVisibility(View.GONE);
                    mEtOtherTwo.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mTvProductName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule for the product name: the free-text row is cleared when the product
                // name is reset or changed to anything else.
                if ("其他".equals(charSequence.toString())) {
                    mLayoutOtherThree.setVisibility(View.VISIBLE);
                } else {
                    mLayoutOtherThree.setVisibility(View.GONE);
                    mEtOtherThree.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the top level fetches the dictionary on each tap. The lower levels open only when
        // the list saved from the parent choice is non-empty, and otherwise show a toast naming
        // the level that has to be chosen first.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_agricultural_machinery_type:
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_NZZY",
                        new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> wordbookModels) {
                                showSelectDialog("农资类型", wordbookModels, v);
                            }
                        });
                break;
            case R.id.tv_agricultural_machinery_name:
                if (!CommonUtil.isEmpty(childrenOne)) {
                    showSelectDialog("农资名称", childrenOne, v);
                } else {
                    ToastUtils.showShortToast(this, "请选择农资类型");
                }
                break;
            case R.id.tv_name_category_one:
                if (!CommonUtil.isEmpty(childrenTwo)) {
                    showSelectDialog("名称分类一", childrenTwo, v);
                } else {
                    ToastUtils.showShortToast(this, "请选择农资名称");
                }
                break;
            case R.id.tv_name_category_two:
                if (!CommonUtil.isEmpty(childrenThree)) {
                    showSelectDialog("名称分类二", childrenThree, v);
                } else {
                    ToastUtils.showShortToast(this, "请选择名称分类一");
                }
                break;
            case R.id.tv_product_name:
                if (!CommonUtil.isEmpty(childrenFour)) {
                    showSelectDialog("产品名称", childrenFour, v);
                } else {
                    ToastUtils.showShortToast(this, "请选择名称分类二");
                }
                break;
            case R.id.tv_manufacture_time:
                // Picks the manufacture date and writes it as yyyy-MM-dd, the same text createPool
                // sends as NZZYK_SCRQ; a ParseException from building the picker is only printed.
                try {
                    CommonUtil.initTimePicker(this, "生产日期", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mTvManufactureTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_save:
                // Save runs with no field checks on this screen; any validation is left to the
                // server response.
                createPool();
                break;
        }
    }

    /**
     * Opens a single-choice dialog preselected with the tapped view's current text. On choice, the
     * clicked view's id decides the level: it sets that level's text and code, stores the choice's
     * children as the next level's list, and resets every deeper level.
     */
    private void showSelectDialog(String title, List<WordbookModel> wordbookModels, View v) {
        new IndustryTypeDialog(CreatePoolAgriculturalProductionActivity.this).builder()
                .setTitle(title).setContent(wordbookModels, ((TextView) v).getText().toString().trim())
                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                    @Override
                    public void onChoose(int selectPos, WordbookModel wordbookModel) {
                        switch (v.getId()) {
                            case R.id.tv_agricultural_machinery_type:
                                mTvAgriculturalMachineryType.setText(wordbookModel.getText());
                                mRequestMap.put("NZZYK_NZLX_CODE", wordbookModel.getCode());
                                childrenOne = wordbookModel.getChildren();

                                // Clearing the deeper lists makes their selectors show the "please
                                // select" toast until the new parent's children are chosen in
                                // order.
                                childrenTwo = null;
                                childrenThree = null;
                                childrenFour = null;

                                mTvAgriculturalMachineryName.setText("");
                                mTvNameCategoryOne.setText("");
                                mTvNameCategoryTwo.setText("");
                                mTvProductName.setText("");

                                // Deeper codes are blanked rather than removed, so a save sent now
                                // carries empty codes instead of ones from the old branch. For
                                // example, a new type choice followed by an immediate save sends
                                // the new type code and four "" codes.
                                mRequestMap.put("NZZYK_NZMC_CODE", "");
                                mRequestMap.put("NZZYK_MCFLY_CODE", "");
                                mRequestMap.put("NZZYK_MCFLE_CODE", "");
                                mRequestMap.put("NZZYK_CPMC_CODE", "");
                                break;
                            case R.id.tv_agricultural_machinery_name:
                                mTvAgriculturalMachineryName.setText(wordbookModel.getText());
                                mRequestMap.put("NZZYK_NZMC_CODE", wordbookModel.getCode());
                                childrenTwo = wordbookModel.getChildren();

                                childrenThree = null;
                                childrenFour = null;

                                mTvNameCategoryOne.setText("");
                                mTvNameCategoryTwo.setText("");
                                mTvProductName.setText("");

                                mRequestMap.put("NZZYK_MCFLY_CODE", "");
                                mRequestMap.put("NZZYK_MCFLE_CODE", "");
                                mRequestMap.put("NZZYK_CPMC_CODE", "");
                                break;
                            case R.id.tv_name_category_one:
                                mTvNameCategoryOne.setText(wordbookModel.getText());
                                mRequestMap.put("NZZYK_MCFLY_CODE", wordbookModel.getCode());
                                childrenThree = wordbookModel.getChildren();

                                childrenFour = null;

                                mTvNameCategoryTwo.setText("");
                                mTvProductName.setText("");

                                mRequestMap.put("NZZYK_MCFLE_CODE", "");
                                mRequestMap.put("NZZYK_CPMC_CODE", "");

                                break;
                            case R.id.tv_name_category_two:
                                mTvNameCategoryTwo.setText(wordbookModel.getText());
                                mRequestMap.put("NZZYK_MCFLE_CODE", wordbookModel.getCode());
                                childrenFour = wordbookModel.getChildren();

                                mTvProductName.setText("");
                                mRequestMap.put("NZZYK_CPMC_CODE", "");

                                break;
                            case R.id.tv_product_name:
                                mTvProductName.setText(wordbookModel.getText());
                                // Product name is the last level, so it stores no children and
                                // resets nothing.
                                mRequestMap.put("NZZYK_CPMC_CODE", wordbookModel.getCode());
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Fills the rest of mRequestMap from the form and sends it. The five *_CODE keys already come
     * from selection or getDetail, names are read from the TextViews, and funcCode and tableCode
     * both carry "NYYWXT_NZZYK". Repeated taps overwrite the same keys, so the map never holds
     * duplicates.
     */
    private void createPool() {
        mRequestMap.put("funcCode", "NYYWXT_NZZYK");
        mRequestMap.put("NZZYK_TCJG", mEtPackagePrice.getText().toString().trim());
        mRequestMap.put("NZZYK_CGJG", mEtPurchasePrice.getText().toString().trim());
        // Attachments go as a JSON array of HarvestFileModel; with no attachments this is "[]".
        mRequestMap.put("NZZYK_FJ", new Gson().toJson(fileListOne));
        mRequestMap.put("NZZYK_KC", mEtStock.getText().toString().trim());
        mRequestMap.put("NZZYK_NZLX_NAME", mTvAgriculturalMachineryType.getText().toString().trim());
        mRequestMap.put("NZZYK_NZMC_NAME", mTvAgriculturalMachineryName.getText().toString().trim());
        mRequestMap.put("NZZYK_MCFLY_NAME", mTvNameCategoryOne.getText().toString().trim());
        mRequestMap.put("NZZYK_MCFLE_NAME", mTvNameCategoryTwo.getText().toString().trim());
        mRequestMap.put("NZZYK_CPMC_NAME", mTvProductName.getText().toString().trim());
        mRequestMap.put("NZZYK_SCRQ", mTvManufactureTime.getText().toString().trim());
        mRequestMap.put("NZZYK_BZ", mEtRemarks.getText().toString().trim());

        mRequestMap.put("NZZYK_MCFLY_BZ", mEtOtherOne.getText().toString().trim());
        mRequestMap.put("NZZYK_MCFLE_BZ", mEtOtherTwo.getText().toString().trim());
        mRequestMap.put("NZZYK_CPMC_BZ", mEtOtherThree.getText().toString().trim());

        mRequestMap.put("tableCode", "NYYWXT_NZZYK");

        Observable observable;
        // Edit mode adds the id key and calls doUpdate; otherwise the same map goes to doSave.
        if (!TextUtils.isEmpty(mPoolId)) {
            mRequestMap.put("NYYWXT_NZZYK_ID", mPoolId);
            observable = ApiService.createUserService().doUpdate(mRequestMap);
        } else {
            observable = ApiService.createUserService().doSave(mRequestMap);
        }

        observable.compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        Gson gson = new Gson();
                        ResultModel bean = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // On success the server message is shown with the application context,
                        // because the activity finishes right after. A "create_pool" MessageEvent
                        // is also posted for EventBus subscribers. On failure the form stays open,
                        // and a toast appears only if the message is non-empty.
                        if (bean.success) {
                            ToastUtils.showShortToast(BCApplication.getApplication(),
                                    bean.message);
                            EventBus.getDefault().post(new MessageEvent("create_pool"));
                            finish();
                        } else {
                            if (!TextUtils.isEmpty(bean.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(),
                                        bean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Uploads one file as a multipart form with a single "files" part named after the file, plus
     * an empty params map. On success the first entry of the returned list becomes a
     * HarvestFileModel whose id and path both hold the fileKey and whose name holds relName. It is
     * appended to fileListOne and the grid is refreshed.
     */
    private void uploadSimpleFile(File file) {
        HashMap<String, RequestBody> params = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imageBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(),
                imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(params, parts).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel bean = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (bean.success) {
                            List<UploadPicModel> imgUrls = new Gson().fromJson(
                                    gson.toJson(bean.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                                    }.getType());
                            // Only the first returned entry is used, which matches the single part
                            // sent above.
                            UploadPicModel model = imgUrls.get(0);
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(model.getFileKey());
                            harvestFileModel.setPath(model.getFileKey());
                            harvestFileModel.setName(model.getRelName());
                            fileListOne.add(harvestFileModel);
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        } else {
                            ToastUtils.showShortToast(CreatePoolAgriculturalProductionActivity.this, "上传失败");
                        }
                    }
                });
    }

    /**
     * Set in onInit and launched from uploadLaunch when the user asks for a document instead of a
     * photo.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * Kept as a field so onActivityResult can pass camera and gallery results back to the dialog
     * that started them.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;

    /**
     * Opens the photo dialog, with its limit set to 9. A single captured or picked photo arrives
     * as a File and is uploaded directly. The list-based callback opens the system content picker
     * for any MIME type, and its result comes back through registerForActivityResult.
     */
    private void uploadLaunch() {
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this,
                null).builder().setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results are passed on to the photo dialog so it can finish its camera or gallery flow.
        // Before uploadLaunch has run the field is still null, and the exception that follows is
        // caught and printed along with any other.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
