/*
 * Runs a form screen that creates a new agricultural-materials order application or edits an
 * existing one, then saves it and can send it into a review workflow. Business type, optional
 * packages, land area and land, notes, sell price and one uploaded document are gathered into the
 * shared mRequestMap, partly as the user picks them and partly at save time. When the screen opens
 * with extras, getDetail loads the stored record and fills both the views and mRequestMap first. A
 * save that also submits runs the chain createOrder, getTaskNext, loadTaskAssgine,
 * reviewProcessDialog and sponsorProcess, each step starting from the previous network callback.
 * One ActivityResultLauncher receives both the system file picker result and the land choice, and
 * tells them apart by result code.
 */
package com.welberix.hbj_nong_yi.plant;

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
import com.welberix.hbj_nong_yi.bean.AgriculturalMaterialsOrderApplicationModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.land.ChooseLandActivity;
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

/*
 * @Description 创建农资订单申请
 */
public class CreateAgriculturalMaterialsOrderApplicationActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvBusinessType;
    private ImageView mIvChoose;
    private DemoGridView mGvItem;
    private EditText mEtLandArea;
    private TextView mTvAssociatedLand;
    private EditText mEtIllustrate;
    private EditText mEtSellPrice;
    private TextView mTvUpdatingFiles;
    private ImageView mIvDelUpdatingFiles;
    private TextView mTvPrevious;
    private TextView mTvSave;
    private LoadDialog dialog;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    private LinearLayout mLayoutOptionalPackage;
    /**
     * Request body shared by the whole screen: business type and the attachment are written when
     * chosen, the text fields only inside createOrder, and getDetail seeds it when editing, so
     * values set earlier stay in the map until overwritten.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    private String mApplicationId;  // 农资申请id
    private LinearLayout mLayoutLandInfo;
    /**
     * One launcher serves both the system document picker from uploadLaunch and
     * ChooseLandActivity; the callback in onInit separates them by result code (RESULT_OK versus
     * 2005).
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    private OptionalPackageAdapter packageAdapter;
    /**
     * Kept in step with mSelectData: true only when the number of selected packages equals the
     * number of items in the grid.
     */
    private boolean isSelectAll;    // 是否全选
    /**
     * Selected package texts; mSelectIdData holds the matching codes, and every add or remove
     * touches both lists together so names go to NZDDSQ_CSNZ_NAME and codes to NZDDSQ_CSNZ_CODE at
     * save time.
     */
    private List<String> mSelectData = new ArrayList<>();
    private List<String> mSelectIdData = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_agricultural_materials_order_application;
    }

    @Override
    protected void onInit() {
        // Views and packageAdapter must exist before getDetail runs, because its callback writes
        // straight into them.
        initView();

        // Any extras bundle switches to edit mode: the id read here makes getDetail load the
        // record and later makes createOrder call doUpdate instead of doSave.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mApplicationId = bundle.getString("application_id");

            getDetail();   // 获取详情
        }
        // Progress dialog for uploads; it is shown in the picker branch of the launcher callback,
        // and uploadSimpleFile dismisses it on both success and error.
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();
        mTvHeading.setText("创建农资订单申请");

        // 出售价格
        mEtSellPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    // Cuts the price to two decimals: for "12.345" the point is at index 2 and 6 -
                    // 1 - 2 = 3 > 2, so the text becomes the first 5 chars, "12.34". setText fires
                    // this watcher again, but the shorter text fails the check, so the re-entry
                    // stops there.
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") + 3);
                        mEtSellPrice.setText(charSequence);
                        mEtSellPrice.setSelection(charSequence.length());
                    }
                }
                // A leading "." gets a "0" in front, so the value never starts with a bare point.
                if (charSequence.toString().trim().startsWith(".")) {
                    charSequence = "0" + charSequence;
                    mEtSellPrice.setText(charSequence);
                    mEtSellPrice.setSelection(mEtSellPrice.getText().length());
                }

                // A leading zero may only be followed by a point: "05" is cut back to "0", while
                // "0.5" passes because its second char is ".".
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        mEtSellPrice.setText(charSequence.subSequence(0, 1));
                        mEtSellPrice.setSelection(mEtSellPrice.getText().length());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // 涉及土地面积
        mEtLandArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rules as the price field: at most two decimals, a leading point becomes
                // "0.", and a leading zero not followed by a point is cut to "0"; for example
                // "3.456" becomes "3.45" and "07" becomes "0".
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") + 3);
                        mEtLandArea.setText(charSequence);
                        mEtLandArea.setSelection(charSequence.length());
                    }
                }
                // A leading "." gets a "0" in front.
                if (charSequence.toString().trim().startsWith(".")) {
                    charSequence = "0" + charSequence;
                    mEtLandArea.setText(charSequence);
                    mEtLandArea.setSelection(mEtLandArea.getText().length());
                }

                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        mEtLandArea.setText(charSequence.subSequence(0, 1));
                        mEtLandArea.setSelection(mEtLandArea.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 文件选择及地块选择回调
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // RESULT_OK is treated as the document picker result: the returned content Uri is
            // turned into a file path and uploaded, with a toast and no upload when no path comes
            // back.
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                String path = UriUtil.getPath(this, data.getData());
                if (!TextUtils.isEmpty(path)) {
                    dialog.show();
                    uploadSimpleFile(new File(path));
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }

            } else if (result.getResultCode() == 2005) {
                // Result code 2005 is handled as the land choice; its "choose" extra becomes the
                // associated land text, which createOrder later reads from the view.
                Intent resultData = result.getData();
                if (resultData.getExtras() != null) {
                    String choose = resultData.getExtras().getString("choose");
                    mTvAssociatedLand.setText(choose);
                }
            }
        });
    }

    // 详情
    private void getDetail() {
        // Loads one record by table code and primary key mApplicationId, then copies its fields
        // into the views and into mRequestMap.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_NZDDSQ");
        requestMap.put("pkValue", mApplicationId);
        ApiService.createUserService().getInfoById(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers()).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                // The service answers with a generic object, so it is turned back into JSON and
                // parsed into the model.
                AgriculturalMaterialsOrderApplicationModel model = gson.fromJson(gson.toJson(o), AgriculturalMaterialsOrderApplicationModel.class);
                mTvBusinessType.setText(model.getNZDDSQ_YWLX_NAME());
                // Business type must be copied into mRequestMap here, because createOrder never
                // reads it from the view; an edit that keeps the type would otherwise send none.
                mRequestMap.put("NZDDSQ_YWLX_NAME", model.getNZDDSQ_YWLX_NAME());
                mRequestMap.put("NZDDSQ_YWLX_CODE", model.getNZDDSQ_YWLX_CODE());
                // The land section is visible only for business type code "1", and createOrder
                // sends land values only while it is visible.
                mLayoutLandInfo.setVisibility("1".equals(model.getNZDDSQ_YWLX_CODE()) ? View.VISIBLE : View.GONE);
                mEtLandArea.setText(model.getNZDDSQ_TDMJ());
                mTvAssociatedLand.setText(model.getNZDDSQ_GLTD());
                mEtIllustrate.setText(model.getNZDDSQ_SLSM());
                mEtSellPrice.setText(model.getNZDDSQ_CSJG());
                mTvUpdatingFiles.setText(model.getNZDDSQ_DJFJ());

                if (!TextUtils.isEmpty(model.getNZDDSQ_DJFJ())) {
                    // The attachment is stored as name*key; only the part before the first "*" is
                    // shown, so "a.pdf*k1" shows "a.pdf", while the whole string is kept in
                    // mRequestMap for saving.
                    String[] split = model.getNZDDSQ_DJFJ().split("\\*");
                    mTvUpdatingFiles.setText(split[0]);
                    mRequestMap.put("NZDDSQ_DJFJ", model.getNZDDSQ_DJFJ());
                }

                if (!TextUtils.isEmpty(model.getNZDDSQ_CSNZ_NAME())) {
                    // Selections arrive as comma-joined names and codes; select-all is set when
                    // their count equals the adapter count, which is only right once the
                    // dictionary load started in initView has filled the adapter.
                    mSelectData = CommonUtil.string2List(model.getNZDDSQ_CSNZ_NAME(), ",");
                    mSelectIdData = CommonUtil.string2List(model.getNZDDSQ_CSNZ_CODE(), ",");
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

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvBusinessType = findViewById(R.id.tv_business_type);
        mIvChoose = findViewById(R.id.iv_choose);
        mGvItem = findViewById(R.id.gv_item);
        mEtLandArea = findViewById(R.id.et_land_area);
        mTvAssociatedLand = findViewById(R.id.tv_associated_land);
        mLayoutLandInfo = findViewById(R.id.layout_land_info);
        mEtIllustrate = findViewById(R.id.et_illustrate);
        mEtSellPrice = findViewById(R.id.et_sell_price);
        mTvUpdatingFiles = findViewById(R.id.tv_updating_files);
        mIvDelUpdatingFiles = findViewById(R.id.iv_del_updating_files);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);

        // 设置事件
        mIvBack.setOnClickListener(this);
        mTvBusinessType.setOnClickListener(this);
        mTvAssociatedLand.setOnClickListener(this);
        mTvUpdatingFiles.setOnClickListener(this);
        mIvDelUpdatingFiles.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);

        // 可选套餐
        packageAdapter = new OptionalPackageAdapter(this, null);
        mGvItem.setAdapter(packageAdapter);
        mGvItem.setOnItemClickListener(mOnItemClickListener);
        // The same dictionary is loaded again in onClick when select-all is turned on, to refill
        // the selection lists.
        RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_CXNZLX", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> returnList) {
                packageAdapter.setNewData(returnList);
            }
        });

        // Tapping this row toggles select-all through onClick.
        mLayoutOptionalPackage = findViewById(R.id.layout_optional_package);
        mLayoutOptionalPackage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_back: // 返回
                finish();
                break;
            case R.id.tv_business_type: // 业务类型
                // The type dictionary is fetched on every tap and shown in a dialog that also gets
                // the current type text; a choice writes both code and name into mRequestMap and
                // shows or hides the land section.
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_NZDDSQ", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> returnList) {
                        new IndustryTypeDialog(CreateAgriculturalMaterialsOrderApplicationActivity.this).builder()
                                .setTitle("业务类型")
                                .setContent(returnList, ((TextView) view).getText().toString().trim())
                                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                                    @Override
                                    public void onChoose(int position, WordbookModel wordbookModel) {
                                        mTvBusinessType.setText(wordbookModel.getText());
                                        mRequestMap.put("NZDDSQ_YWLX_CODE", wordbookModel.getCode());
                                        mRequestMap.put("NZDDSQ_YWLX_NAME", wordbookModel.getText());
                                        // Only code "1" shows the land fields; any other code
                                        // hides them so createOrder leaves them out.
                                        mLayoutLandInfo.setVisibility("1".equals(wordbookModel.getCode()) ? View.VISIBLE : View.GONE);
                                    }
                                }).show();
                    }
                });
                break;
            case R.id.iv_del_updating_files: // 删除文件，无文件时上传
                // One icon does two jobs: with no attachment shown it opens the upload picker,
                // otherwise it clears the shown name, switches the icon back and puts an empty
                // NZDDSQ_DJFJ in place of the stored name*key.
                if (TextUtils.isEmpty(mTvUpdatingFiles.getText().toString().trim())) {
                    uploadLaunch();
                } else {
                    mTvUpdatingFiles.setText("");
                    mIvDelUpdatingFiles.setImageResource(R.mipmap.icon_drop_down);
                    mRequestMap.put("NZDDSQ_DJFJ", "");
                }
                break;
            case R.id.tv_updating_files:    // 上传文件
                uploadLaunch();
                break;
            case R.id.layout_optional_package:  // 可选套餐
                // Both lists are cleared first; when select-all turns on they are refilled from a
                // fresh dictionary load that answers later, so the setSelectData call below shows
                // an empty selection until that callback runs.
                isSelectAll = !isSelectAll;
                mIvChoose.setImageResource(isSelectAll ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
                mSelectData.clear();
                mSelectIdData.clear();
                if (isSelectAll) {
                    RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_CXNZLX", new RequestUtil.OnRequestCallback() {
                        @Override
                        public void onSuccess(List<WordbookModel> returnList) {
                            for (int i = 0; i < returnList.size(); i++) {
                                mSelectData.add(returnList.get(i).getText());
                                mSelectIdData.add(returnList.get(i).getCode());
                            }
                            packageAdapter.setSelectData(mSelectData);
                        }
                    });
                }
                packageAdapter.setSelectData(mSelectData);
                break;
            case R.id.tv_associated_land:   // 关联地块
                intent = new Intent(CreateAgriculturalMaterialsOrderApplicationActivity.this, ChooseLandActivity.class);
                bundle = new Bundle();
                // ChooseLandActivity receives type 3 and the current land text; its answer comes
                // back through the launcher callback set up in onInit.
                bundle.putInt("type", 3);
                bundle.putString("choose", mTvAssociatedLand.getText().toString());
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
                break;

            case R.id.tv_previous:  // 保存并返回
                // 1 saves and closes the screen; 2 saves and then starts the review workflow, as
                // createOrder decides from this argument.
                createOrder(1);
                break;
            case R.id.tv_save:  // 保存并提交审核
                createOrder(2);
                break;
        }
    }

    // 上传
    private void uploadLaunch() {
        // The dialog's single-file callback uploads the file at once; its list callback ignores
        // the items and opens the system document picker for any type, whose result arrives in the
        // launcher callback.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null)
                .builder()
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                        uploadSimpleFile(file);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> item) {
                        // 打开系统文件选择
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
            // Forwards older-style activity results to the photo dialog; mSelectManyPhotoDialog
            // stays null until uploadLaunch first runs, and the surrounding catch covers that case
            // by printing the exception.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 保存申请
    private void createOrder(int type) {
        // Business type, price and attachment are checked in that order, and the first empty one
        // shows a toast and stops the save; land, land area and notes may be empty.
        if (TextUtils.isEmpty(mTvBusinessType.getText().toString().trim())) {
            ToastUtils.showShortToast(CreateAgriculturalMaterialsOrderApplicationActivity.this, "请选择业务类型");
            return;
        }

        if (TextUtils.isEmpty(mEtSellPrice.getText().toString().trim())) {
            ToastUtils.showShortToast(CreateAgriculturalMaterialsOrderApplicationActivity.this, "请输入出售价格");
            return;
        }
        if (TextUtils.isEmpty(mTvUpdatingFiles.getText().toString().trim())) {
            ToastUtils.showShortToast(CreateAgriculturalMaterialsOrderApplicationActivity.this, "请上传单据");
            return;
        }

        mRequestMap.put("funcCode", "NYYWXT_NZDDSQ");
        mRequestMap.put("tableCode", "NYYWXT_NZDDSQ");

        // Land area and land are written only while the land section is visible, that is for
        // business type code "1".
        if (mLayoutLandInfo.getVisibility() == View.VISIBLE) {
            mRequestMap.put("NZDDSQ_TDMJ", mEtLandArea.getText().toString().trim());
            mRequestMap.put("NZDDSQ_GLTD", mTvAssociatedLand.getText().toString().trim());
        }

        mRequestMap.put("NZDDSQ_SLSM", mEtIllustrate.getText().toString().trim());
        mRequestMap.put("NZDDSQ_CSJG", mEtSellPrice.getText().toString().trim());

        // Selections are joined with commas, so names [A, B] are sent as "A,B" and their codes in
        // the same order.
        mRequestMap.put("NZDDSQ_CSNZ_NAME", CommonUtil.list2String(mSelectData, ","));
        mRequestMap.put("NZDDSQ_CSNZ_CODE", CommonUtil.list2String(mSelectIdData, ","));

        Observable<Object> observable;
        // A known id means update: the id goes in under the primary key name and doUpdate is
        // called; without one doSave creates a new record.
        if (!TextUtils.isEmpty(mApplicationId)) {   // 修改
            mRequestMap.put("NYYWXT_NZDDSQ_ID", mApplicationId);
            observable = ApiService.createUserService().doUpdate(mRequestMap);
        } else {    // 新增
            observable = ApiService.createUserService().doSave(mRequestMap);
        }

        observable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The saved record comes back in obj; its id is adopted only for a new
                        // record, so a later save from this screen updates that record instead of
                        // adding another.
                        AgriculturalMaterialsOrderApplicationModel detailModel = gson.fromJson(gson.toJson(model.obj), AgriculturalMaterialsOrderApplicationModel.class);
                        if (model.success) {
                            if (TextUtils.isEmpty(mApplicationId)) {
                                mApplicationId = detailModel.getNYYWXT_NZDDSQ_ID();
                            }
                            // 刷新列表
                            MessageEvent messageEvent = new MessageEvent("create_order");
                            EventBus.getDefault().post(messageEvent);

                            // Type 1 closes here; any other value continues into the workflow with
                            // the saved record, whose id loadTaskAssgine sends as beanId.
                            if (type == 1) {    // 返回
                                finish();
                            } else {    // 提交
                                getTaskNext(detailModel);
                            }
                        } else if (!TextUtils.isEmpty(model.message)) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    // 提交流程
    private void getTaskNext(AgriculturalMaterialsOrderApplicationModel detailModel) {
        // Asks for the next workflow step for key workflowNum_6 with three empty extra arguments,
        // then hands the task id, target task name and process id on to loadTaskAssgine; extra and
        // extraId are not used.
        String cate_num = WorkflowNum.workflowNum_6.getKey();
        RequestUtil.getInstance().getProcessNextOne(this, cate_num, "", "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String taskId, String targetTaskName, String pdid, String extra, String extraId) {
                loadTaskAssgine(detailModel, taskId, targetTaskName, pdid);
            }
        });
    }

    // 获取流程审批人信息
    private void loadTaskAssgine(AgriculturalMaterialsOrderApplicationModel model, String taskId, String targetTaskName, String pdid) {
        // This map is passed on and reused: reviewProcessDialog adds the chosen reviewer and
        // comment to it, and sponsorProcess sends it as the submit request.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", targetTaskName);
        requestMap.put("taskId", taskId);
        requestMap.put("pdid", pdid);
        // beanId ties the workflow request to the saved application record.
        requestMap.put("beanId", model.getNYYWXT_NZDDSQ_ID());
        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        try {
                            // The response is either a list of reviewers or a result object. If
                            // parsing as a list fails, it is read as a ResultModel and its message
                            // is shown.
                            ArrayList<ReviewProcessModel> reviewProcessList = gson.fromJson(gson.toJson(object), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(reviewProcessList, requestMap);
                        } catch (Exception ee) {
                            // Fallback when the answer is not a reviewer list: it is read as a
                            // ResultModel and only its message is shown, so the workflow stops
                            // here.
                            ResultModel result = new Gson().fromJson(gson.toJson(object), ResultModel.class);
                            ToastUtils.showShortToast(CreateAgriculturalMaterialsOrderApplicationActivity.this, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    // 审核流程 dialog
    private void reviewProcessDialog(List<ReviewProcessModel> reversalModelList, Map<String, Object> requestMap) {
        // Only the first reviewer entry is passed to the dialog; when CommonUtil.isEmpty reports
        // the list as empty, null is passed instead.
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reversalModelList)) {
            reviewProcessModel = reversalModelList.get(0);
        }

        new ReviewProcessDialog(this).builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> actor, String suggestion, String comment) {
                        // Order matters: taskId and submitComments are put before putAll, so actor
                        // entries can replace them, but submitType is put after and always ends as
                        // "to_submit".
                        requestMap.put("taskId", "");
                        requestMap.put("submitComments", comment);
                        requestMap.putAll(actor);
                        requestMap.put("submitType", "to_submit");
                        sponsorProcess(requestMap);
                    }
                }).show();
    }

    // 提交审核
    private void sponsorProcess(Map<String, Object> requestMap) {
        // The server message is shown for every answer; on success a second toast follows,
        // create_order is posted and the screen closes, while on failure the screen stays open for
        // another try.
        ApiService.createUserService().sponsorProcess(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                        ToastUtils.showShortToast(CreateAgriculturalMaterialsOrderApplicationActivity.this, model.message);
                        if (model.success) {
                            ToastUtils.showShortToast(CreateAgriculturalMaterialsOrderApplicationActivity.this, "审核成功");
                            // 刷新
                            MessageEvent messageEvent = new MessageEvent("create_order");
                            EventBus.getDefault().post(messageEvent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    // 上传文件
    private void uploadSimpleFile(File file) {
        // params stays empty; the file travels only in the multipart parts.
        HashMap<String, RequestBody> params = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("text/plain"));
        // The file is sent as one form part named "files", with its own file name as the part's
        // filename.
        builder.addFormDataPart("files", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(params, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // Dismissed before success is checked, so the progress dialog closes on
                        // both outcomes; onError dismisses it too.
                        dialog.dismiss();
                        if (model.success) {
                            List<UploadPicModel> uploadPicList = new Gson().fromJson(gson.toJson(model.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only the first entry of the returned upload list is used.
                            UploadPicModel uploadPicModel = uploadPicList.get(0);
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(uploadPicModel.getFileKey());
                            harvestFileModel.setPath(uploadPicModel.getFileKey());
                            harvestFileModel.setName(uploadPicModel.getRelName());
                            mTvUpdatingFiles.setText(uploadPicModel.getRelName());
                            // Stored as name*key, the same format getDetail splits on "*" to show
                            // the name.
                            mRequestMap.put("NZDDSQ_DJFJ", uploadPicModel.getRelName() + "*" + uploadPicModel.getFileKey());
                            // The icon switches to delete, so the next tap on it clears the
                            // attachment instead of opening the picker.
                            mIvDelUpdatingFiles.setImageResource(R.mipmap.ic_img_delete);
                        } else {
                            ToastUtils.showShortToast(CreateAgriculturalMaterialsOrderApplicationActivity.this, "上传失败");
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
     * Toggles one package in the grid: its text and code are removed or added together, then
     * select-all is recomputed from the counts, e.g. 3 selected of 3 items sets it and 2 of 3
     * clears it.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            // Items that are not WordbookModel are ignored and change nothing.
            if (item instanceof WordbookModel) {
                WordbookModel model = (WordbookModel) item;
                if (mSelectData.contains(model.getText())) {
                    mSelectData.remove(model.getText());
                    mSelectIdData.remove(model.getCode());
                } else {
                    mSelectData.add(model.getText());
                    mSelectIdData.add(model.getCode());
                }
                if (mSelectData.size() == parent.getCount()) {
                    isSelectAll = true;
                } else {
                    isSelectAll = false;
                }
                // The check icon and the adapter's selection are both refreshed after every toggle
                // so the row and the grid match the lists.
                mIvChoose.setImageResource(isSelectAll ? R.mipmap.icon_check_pass : R.mipmap.icon_check_nomal);
                packageAdapter.setSelectData(mSelectData);
            }
        }
    };
}
