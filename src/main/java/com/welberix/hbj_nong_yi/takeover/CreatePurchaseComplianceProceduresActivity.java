/*
 * Lets the user fill in and submit a purchase compliance record, with fields for a number, a
 * category picked from a dictionary, an amount, a quantity, a raw-grain entry chosen on another
 * screen, and seven sections of uploaded files. With a takeover_id extra, getDetail loads an
 * existing record into the views and file lists; otherwise the form starts empty. Each upload goes
 * to the server first, and only the returned file key is kept in that section's list. Saving
 * serializes every list into mRequestMap and calls doSave or doUpdate depending on mTakeoverId.
 * The save button then chains getTaskNext, loadTaskAssgine, a review dialog and sponsorProcess,
 * each fed by ids from the step before.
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
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PurchaseComplianceProceduresModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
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
 * All state lives in this one activity. The seven adapters, lists and RecyclerViews are matched by
 * the numbers 1 to 7 used in setRecycle, in the delete switch and in the upload switch, so adding
 * a section means adding a case to each.
 */
public class CreatePurchaseComplianceProceduresActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 返回
     */
    private ImageView mIvBack;
    /**
     * 标题
     */
    private MediumBoldTextView mTvHeading;
    /**
     * 编号
     */
    private TextView mTvNum;
    /**
     * 原料品类
     */
    private TextView mTvCategory;
    /**
     * 采购金额
     */
    private EditText mEtPurchaseAmount;
    /**
     * 采购数量
     */
    private EditText mEtPurchaseQuantity;
    /**
     * 原粮信息
     */
    private TextView mTvRawGrainInformation;
    /**
     * 采购合同
     */
    private RecyclerView mRecyclerViewOne;
    /**
     * 收款人信息
     */
    private RecyclerView mRecyclerViewTwo;
    /**
     * 土地信息表
     */
    private RecyclerView mRecyclerViewThree;
    /**
     * 采购协议
     */
    private RecyclerView mRecyclerViewFour;
    /**
     * Upload sections five to seven. Like the ones above, each is bound in setRecycle to the
     * adapter and file list with the same number.
     */
    private RecyclerView mRecyclerViewFive;
    private RecyclerView mRecyclerViewSix;
    private RecyclerView mRecyclerViewSeven;
    /**
     * 上一步
     */
    private TextView mTvPrevious;
    /**
     * 保存
     */
    private TextView mTvSave;

    /**
     * Primary key of the record being edited. It is null for a new record until a save succeeds
     * and the response supplies one. While it is empty, createTakeover calls doSave instead of
     * doUpdate.
     */
    private String mTakeoverId;
    /**
     * Request body that is built up over the activity's life. showSelectDialog adds the category
     * code and createTakeover overwrites the other keys, so a value put earlier stays in the map
     * between saves.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Adapters for sections one to seven. Each shows the list with the same number and is refilled
     * with replaceData after every change to that list.
     */
    private UploadDataAdapter mUploadDataAdapterOne;
    private UploadDataAdapter mUploadDataAdapterTwo;
    private UploadDataAdapter mUploadDataAdapterThree;
    private UploadDataAdapter mUploadDataAdapterFour;
    private UploadDataAdapter mUploadDataAdapterFive;
    private UploadDataAdapter mUploadDataAdapterSix;
    private UploadDataAdapter mUploadDataAdapterSeven;
    /**
     * Kept in a field so that onActivityResult can hand results back to the last dialog built.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Progress dialog, shown only while uploadSimpleFile waits for the server.
     */
    private LoadDialog dialog;
    /**
     * One launcher serves both the system file picker and the raw-grain screen. The callback tells
     * them apart by result code: RESULT_OK means a picked file and 2005 means a raw-grain choice.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * Number (1 to 7) of the section whose item was clicked last. uploadSimpleFile reads it to
     * decide which list receives the new file.
     */
    private int uploadFileType;
    /**
     * Backing lists for the sections. getDetail may replace each one with a freshly parsed list,
     * so code must read the field each time rather than hold on to an older reference.
     */
    private List<HarvestFileModel> fileListOne = new ArrayList<>();
    private List<HarvestFileModel> fileListTwo = new ArrayList<>();
    private List<HarvestFileModel> fileListThree = new ArrayList<>();
    private List<HarvestFileModel> fileListFour = new ArrayList<>();
    private List<HarvestFileModel> fileListFive = new ArrayList<>();
    private List<HarvestFileModel> fileListSix = new ArrayList<>();
    private List<HarvestFileModel> fileListSeven = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_purchase_compliance_procedures;
    }

    @Override
    protected void onInit() {
        // Views and adapters must exist before getDetail's response or any upload result tries to
        // write into them.
        initView();

        // Can be dismissed by touching outside it while an upload is still running. The upload's
        // callbacks call dismiss again when the request ends.
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();

        mTvHeading.setText("创建采购合规手续 ");

        // Without extras the screen stays in create mode and mTakeoverId remains null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTakeoverId = bundle.getString("takeover_id");
            getDetail();
        }

        // Registered here in onInit because the Activity Result API requires registration before
        // the activity reaches the started state; registering later throws.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }

                // The picker returns a content Uri. UriUtil turns it into a file path so it can be
                // wrapped in a File for the multipart upload.
                String path = UriUtil.getPath(this, data.getData());

                if (!TextUtils.isEmpty(path)) {
                    uploadSimpleFile(new File(path));
                } else {
                    // If no path can be resolved, nothing is uploaded and the section's list is
                    // unchanged.
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            } else if (result.getResultCode() == 2005) {
                //原粮信息
                Intent intent = result.getData();
                // The raw-grain screen returns one string in the "choose" extra. Only the part
                // before the first ampersand is shown, so "abc&12" displays "abc", and a string
                // with no ampersand is shown whole. Any parse failure is swallowed and the current
                // text is kept.
                if (intent.getExtras() != null) {
                    try {
                        String choose = intent.getExtras().getString("choose");
                        String[] values = choose.split("&");
                        mTvRawGrainInformation.setText(values[0]);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    // 调用接口
    private void getDetail() {
        // The record is fetched generically, by table code and primary key.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_CGHGSX");
        map.put("pkValue", mTakeoverId);

        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so a
        // late response does not reach views of a finished screen.
        ApiService.createUserService()
                .getInfoById(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // The response arrives untyped. It is written back to JSON and parsed
                        // again to get the model class.
                        Gson mGson = new Gson();
                        PurchaseComplianceProceduresModel tepModel = mGson.fromJson(mGson.toJson(o), PurchaseComplianceProceduresModel.class);
                        //编号
                        mTvNum.setText(tepModel.getCGHGSX_BH());
                        //原料品类
                        mTvCategory.setText(tepModel.getCGHGSX_NCPZL_NAME());
                        //采购金额
                        mEtPurchaseAmount.setText(tepModel.getCGHGSX_CGJE());
                        //采购数量
                        mEtPurchaseQuantity.setText(tepModel.getCGHGSX_CGSL());
                        //原粮信息
                        mTvRawGrainInformation.setText(tepModel.getCGHGSX_YLXX());

                        // Each file field holds a JSON array of file entries stored as a string.
                        // An empty field leaves the section's current list, which starts empty.
                        // Otherwise a newly parsed list replaces both the field and the adapter
                        // contents.
                        if (!TextUtils.isEmpty(tepModel.getCGHGSX_CGHT())) {
                            fileListOne = mGson.fromJson(tepModel.getCGHGSX_CGHT(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        }
                        if (!TextUtils.isEmpty(tepModel.getCGHGSX_SKRXX())) {
                            fileListTwo = mGson.fromJson(tepModel.getCGHGSX_SKRXX(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapterTwo.replaceData(fileListTwo);
                        }
                        if (!TextUtils.isEmpty(tepModel.getCGHGSX_TDXXB())) {
                            fileListThree = mGson.fromJson(tepModel.getCGHGSX_TDXXB(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapterThree.replaceData(fileListThree);
                        }
                        if (!TextUtils.isEmpty(tepModel.getCGHGSX_CGXY())) {
                            fileListFour = mGson.fromJson(tepModel.getCGHGSX_CGXY(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapterFour.replaceData(fileListFour);
                        }
                        if (!TextUtils.isEmpty(tepModel.getCGHGSX_LZTGXY())) {
                            fileListFive = mGson.fromJson(tepModel.getCGHGSX_LZTGXY(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapterFive.replaceData(fileListFive);
                        }
                        if (!TextUtils.isEmpty(tepModel.getCGHGSX_ZZZM())) {
                            fileListSix = mGson.fromJson(tepModel.getCGHGSX_ZZZM(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapterSix.replaceData(fileListSix);
                        }
                        if (!TextUtils.isEmpty(tepModel.getCGHGSX_ZCZXZM())) {
                            fileListSeven = mGson.fromJson(tepModel.getCGHGSX_ZCZXZM(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapterSeven.replaceData(fileListSeven);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Every section uses a three-column grid. The number passed to setAdapterClick ties the
     * adapter to its list in both the delete and upload switches.
     */
    private void setRecycle() {
        mUploadDataAdapterOne = new UploadDataAdapter(this);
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

        mUploadDataAdapterFour = new UploadDataAdapter(this);
        mRecyclerViewFour.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewFour.setAdapter(mUploadDataAdapterFour);
        setAdapterClick(mUploadDataAdapterFour, 4);

        mUploadDataAdapterFive = new UploadDataAdapter(this);
        mRecyclerViewFive.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewFive.setAdapter(mUploadDataAdapterFive);
        setAdapterClick(mUploadDataAdapterFive, 5);

        mUploadDataAdapterSix = new UploadDataAdapter(this);
        mRecyclerViewSix.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewSix.setAdapter(mUploadDataAdapterSix);
        setAdapterClick(mUploadDataAdapterSix, 6);

        mUploadDataAdapterSeven = new UploadDataAdapter(this);
        mRecyclerViewSeven.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewSeven.setAdapter(mUploadDataAdapterSeven);
        setAdapterClick(mUploadDataAdapterSeven, 7);
    }

    /**
     * Wires one section's delete and item clicks. Each adapter gets its own listener, which
     * captures clickType, and that value chooses which of the seven lists the callbacks act on.
     */
    private void setAdapterClick(UploadDataAdapter dataAdapter, int clickType) {
        dataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {

            @Override
            public void onDelete(int position) {
                // The list index removed is position - 1; for example, a delete at position 3
                // removes index 2. The adapter is then refilled from the shortened list.
                switch (clickType) {
                    case 1:
                        fileListOne.remove(position - 1);
                        dataAdapter.replaceData(fileListOne);
                        break;
                    case 2:
                        fileListTwo.remove(position - 1);
                        dataAdapter.replaceData(fileListTwo);
                        break;
                    case 3:
                        fileListThree.remove(position - 1);
                        dataAdapter.replaceData(fileListThree);
                        break;
                    case 4:
                        fileListFour.remove(position - 1);
                        dataAdapter.replaceData(fileListFour);
                        break;
                    case 5:
                        fileListFive.remove(position - 1);
                        dataAdapter.replaceData(fileListFive);
                        break;
                    case 6:
                        fileListSix.remove(position - 1);
                        dataAdapter.replaceData(fileListSix);
                        break;
                    case 7:
                        fileListSeven.remove(position - 1);
                        dataAdapter.replaceData(fileListSeven);
                        break;
                }
            }

            @Override
            public void onClick(int position) {
                // Recorded before any upload starts, so that the later asynchronous result is
                // filed into this section.
                uploadFileType = clickType;
                HarvestFileModel pathOrUrl = dataAdapter.getItem(position);
                // An item with no path starts a new upload. An item with a path is an existing
                // file and is opened instead.
                if (TextUtils.isEmpty(pathOrUrl.getPath())) {
                    uploadLaunch();
                } else {
                    // The stored name decides the viewer. Images open full-size in
                    // BigPhotoActivity; anything else goes to FileOpenUtil with the stored path,
                    // which for files uploaded here is the server file key.
                    if (CommonUtil.isImageFile(pathOrUrl.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", pathOrUrl.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(CreatePurchaseComplianceProceduresActivity.this, pathOrUrl.getPath(), 2);
                    }
                }
            }
        });
    }

    /**
     * 文件上传
     */
    private void uploadLaunch() {
        // The selection limit is set to 9, yet each callback below leads to one upload at a time.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder()
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap path) {
                        // A single file from the dialog is uploaded straight away.
                        uploadSimpleFile(file);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> imagePathList) {
                        // The image list passed to this callback is not used. Instead the system
                        // picker opens for any MIME type, and its result comes back through the
                        // shared launcher's RESULT_OK branch.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        registerForActivityResult.launch(intent);
                    }
                });
        mSelectManyPhotoDialog.show();
    }

    private void uploadSimpleFile(File imgFile) {
        // Copied now so the response is filed into the section that was active when the upload
        // began, even if another section is clicked while the request runs.
        final int fileType = uploadFileType;
        dialog.show();
        HashMap<String, RequestBody> requestBodyMap = new HashMap<>();
        // One form-data part named "files" carries the file under its own name. The media type is
        // text/plain for every file, and requestBodyMap is sent empty.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(imgFile, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", imgFile.getName(), requestBody);

        List<MultipartBody.Part> parts = builder.build().parts();

        // Tied to the activity's lifecycle the same way as getDetail, so a destroyed screen gets
        // no callback.
        ApiService.createUserService()
                .fileUpload(requestBodyMap, parts)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson mGson = new Gson();
                        ResultModel resultModel = mGson.fromJson(mGson.toJson(o), ResultModel.class);
                        // Dismissed before the result is checked, so the dialog closes on both
                        // success and a failed result.
                        dialog.dismiss();
                        if (resultModel.success) {
                            List<UploadPicModel> uploadPicModelList = new Gson().fromJson(
                                    mGson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                                    }.getType());
                            // Only the first returned entry is used, matching the single file sent
                            // per request.
                            UploadPicModel uploadPicModel = uploadPicModelList.get(0);

                            HarvestFileModel fileModel = new HarvestFileModel();
                            // The server file key serves as both id and path. A non-empty path is
                            // what later makes a click on this item open the file instead of
                            // starting another upload.
                            fileModel.setId(uploadPicModel.getFileKey());
                            fileModel.setPath(uploadPicModel.getFileKey());
                            fileModel.setName(uploadPicModel.getRelName());

                            // Uses the same numbering as setRecycle; a type outside 1 to 7 adds
                            // the file nowhere.
                            switch (fileType) {
                                case 1:
                                    fileListOne.add(fileModel);
                                    mUploadDataAdapterOne.replaceData(fileListOne);
                                    break;
                                case 2:
                                    fileListTwo.add(fileModel);
                                    mUploadDataAdapterTwo.replaceData(fileListTwo);
                                    break;
                                case 3:
                                    fileListThree.add(fileModel);
                                    mUploadDataAdapterThree.replaceData(fileListThree);
                                    break;
                                case 4:
                                    fileListFour.add(fileModel);
                                    mUploadDataAdapterFour.replaceData(fileListFour);
                                    break;
                                case 5:
                                    fileListFive.add(fileModel);
                                    mUploadDataAdapterFive.replaceData(fileListFive);
                                    break;
                                case 6:
                                    fileListSix.add(fileModel);
                                    mUploadDataAdapterSix.replaceData(fileListSix);
                                    break;
                                case 7:
                                    fileListSeven.add(fileModel);
                                    mUploadDataAdapterSeven.replaceData(fileListSeven);
                                    break;
                            }
                        } else {
                            // On a failed result the toast is the only feedback, and no list
                            // changes.
                            ToastUtils.showShortToast(CreatePurchaseComplianceProceduresActivity.this, "上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismissed here as well, because onNext does not run when the request
                        // fails.
                        super.onError(e);
                        dialog.dismiss();
                    }
                });
    }

    // 绑定控件与点击事件
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvNum = findViewById(R.id.tv_num);
        mTvCategory = findViewById(R.id.tv_category);
        mEtPurchaseAmount = findViewById(R.id.et_purchase_amount);
        mEtPurchaseQuantity = findViewById(R.id.et_purchase_quantity);
        mTvRawGrainInformation = findViewById(R.id.tv_raw_grain_information);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mRecyclerViewThree = findViewById(R.id.recycler_view_three);
        mRecyclerViewFour = findViewById(R.id.recycler_view_four);
        mRecyclerViewFive = findViewById(R.id.recycler_view_five);
        mRecyclerViewSix = findViewById(R.id.recycler_view_six);
        mRecyclerViewSeven = findViewById(R.id.recycler_view_seven);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);

        // Only these five views take clicks directly. The upload sections handle their own clicks
        // through their adapters.
        mIvBack.setOnClickListener(this);
        mTvCategory.setOnClickListener(this);
        mTvRawGrainInformation.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);

        // Adapters are created last, after every RecyclerView has been looked up.
        setRecycle();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_category:
                // 原料品类
                RequestUtil.getInstance().loadDataDictionary(CreatePurchaseComplianceProceduresActivity.this, "NY_YLPL", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> wordbookModels) {
                        // 显示下拉框
                        showSelectDialog("作物", wordbookModels, v);
                    }
                });
                break;
            case R.id.tv_raw_grain_information:
                // 跳转原粮信息
                Intent intent = new Intent(this, ChooseRawGrainInformationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("choose", mTvRawGrainInformation.getText().toString());
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
                break;
            case R.id.tv_previous:
                // Both buttons save the record. Type 1 saves and closes; type 2 saves and then
                // starts the review workflow.
                createTakeover(1);
                break;
            case R.id.tv_save:
                createTakeover(2);
                break;
        }
    }

    /**
     * 显示下拉框
     *
     * @param title
     * @param wordbookModels
     * @param v
     */
    private void showSelectDialog(String title, List<WordbookModel> wordbookModels, View v) {
        // This local variable hides the upload dialog field and holds the selection list instead.
        IndustryTypeDialog dialog = new IndustryTypeDialog(this);
        // The view's current text is passed along with the options so the dialog can match it
        // against the existing choice.
        dialog.builder()
                .setTitle(title)
                .setContent(wordbookModels, ((TextView) v).getText().toString().trim())
                .setClickListener(new IndustryTypeDialog.OnClickListener() {

                    @Override
                    public void onChoose(int position, WordbookModel model) {
                        // The displayed name and the code are kept apart. The text goes into the
                        // view, and the code goes only into mRequestMap, where it stays until the
                        // next choice.
                        if (v.getId() == R.id.tv_category) {
                            // 原料品类
                            mTvCategory.setText(model.getText());
                            mRequestMap.put("CGHGSX_NCPZL_CODE", model.getCode());
                        }
                    }
                })
                .show();
    }

    /**
     * 创建采购合规手续
     */
    private void createTakeover(final int requestType) {
        // These keys identify the table and function on the server. The codeGenFieldInfo string is
        // sent unchanged on every save.
        mRequestMap.put("funcCode", "NYYWXT_CGHGSX");
        mRequestMap.put("tableCode", "NYYWXT_CGHGSX");
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"CGHGSX_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYCGHG\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\"}],\"funcId\":\"jE6nj7S2ngN0Ida7ssk\",\"funcCode\":\"NYYWXT_CGHGSX\",\"funcName\":\"\\u91c7\\u8d2d\\u5408\\u89c4\\u624b\\u7eed\",\"tableCode\":\"NYYWXT_CGHGSX\"}]");
        // Form values are sent as trimmed strings. The category name travels alongside the code
        // put earlier by showSelectDialog.
        mRequestMap.put("CGHGSX_BH", mTvNum.getText().toString().trim());
        mRequestMap.put("CGHGSX_CGJE", mEtPurchaseAmount.getText().toString().trim());
        mRequestMap.put("CGHGSX_CGSL", mEtPurchaseQuantity.getText().toString().trim());
        mRequestMap.put("CGHGSX_NCPZL_NAME", mTvCategory.getText().toString().trim());
        mRequestMap.put("CGHGSX_YLXX", mTvRawGrainInformation.getText().toString().trim());
        // An empty section writes an empty list, so a key put by an earlier save is overwritten
        // even though mRequestMap lives as long as the activity.
        if (fileListOne != null)
            mRequestMap.put("CGHGSX_CGHT", new Gson().toJson(fileListOne));
        if (fileListTwo != null)
            mRequestMap.put("CGHGSX_SKRXX", new Gson().toJson(fileListTwo));
        if (fileListThree != null)
            mRequestMap.put("CGHGSX_TDXXB", new Gson().toJson(fileListThree));
        if (fileListFour != null)
            mRequestMap.put("CGHGSX_CGXY", new Gson().toJson(fileListFour));
        if (fileListFive != null)
            mRequestMap.put("CGHGSX_LZTGXY", new Gson().toJson(fileListFive));
        if (fileListSix != null)
            mRequestMap.put("CGHGSX_ZZZM", new Gson().toJson(fileListSix));
        if (fileListSeven != null)
            mRequestMap.put("CGHGSX_ZCZXZM", new Gson().toJson(fileListSeven));

        Observable<Object> observable;

        // An existing id turns the request into an update and is sent under the primary-key field;
        // without one, a new record is saved.
        if (!TextUtils.isEmpty(mTakeoverId)) {
            mRequestMap.put("NYYWXT_CGHGSX_ID", mTakeoverId);
            observable = ApiService.createUserService().doUpdate(mRequestMap);
        } else {
            observable = ApiService.createUserService().doSave(mRequestMap);
        }
        // Both the save and update observables share the same lifecycle binding and response
        // handling.
        observable.compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson mGson = new Gson();
                        ResultModel resultModel = mGson.fromJson(mGson.toJson(o), ResultModel.class);
                        // A successful response carries the stored record.
                        if (resultModel.success) {
                            PurchaseComplianceProceduresModel model = mGson.fromJson(mGson.toJson(resultModel.obj), PurchaseComplianceProceduresModel.class);

                            // The new id is kept so that the workflow calls refer to this record,
                            // and a repeated save goes through doUpdate instead of creating a
                            // second record.
                            mTakeoverId = model.getNYYWXT_CGHGSX_ID();
                            // Type 1 notifies listeners through EventBus and closes. Type 2
                            // continues with the workflow, which needs the id just stored.
                            if (requestType == 1) {
                                EventBus.getDefault().post(new MessageEvent("create_takeover"));
                                finish();
                            } else {
                                // 获取待办任务下一个任务id
                                getTaskNext();
                            }

                        } else {
                            // A failed save shows the server message, if there is one, and the
                            // user stays on the form.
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

    // 获取待办任务下一个任务id
    private void getTaskNext() {
        // Asks for the next task of the workflow keyed by workflowNum_24. The three empty strings
        // are passed as they are.
        RequestUtil.getInstance().getProcessNextOne(CreatePurchaseComplianceProceduresActivity.this,
                WorkflowNum.workflowNum_24.getKey(), "", "", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String taskId, String taskName, String pdid, String yq, String yqNum) {
                        // Only the task id, task name and pdid are used; the last two callback
                        // values are ignored.
                        loadTaskAssgine(taskId, taskName, pdid);
                    }
                });
    }

    // 调用接口
    private void loadTaskAssgine(String taskId, String taskName, String pdid) {
        // This map is also handed to reviewProcessDialog, which adds the user's choice and passes
        // it on to sponsorProcess, so keys set here reach the final request. beanId ties the
        // workflow to the record saved just before.
        Map<String, Object> map = new HashMap<>();
        map.put("targerTaskName", taskName);
        map.put("taskId", taskId);
        map.put("pdid", pdid);
        map.put("beanId", mTakeoverId);

        ApiService.createUserService()
                .loadTaskAssgine(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson mGson = new Gson();
                        // The response is expected to be a list of next-step assignees. If it
                        // cannot be parsed as one, it is read as a ResultModel and its message is
                        // shown instead.
                        try {
                            List<ReviewProcessModel> list = mGson.fromJson(mGson.toJson(o),
                                    new TypeToken<ArrayList<ReviewProcessModel>>() {
                                    }.getType());

                            reviewProcessDialog(list, map);

                        } catch (Exception ex) {
                            ResultModel resultModel = new Gson().fromJson(mGson.toJson(o), ResultModel.class);
                            ToastUtils.showShortToast(CreatePurchaseComplianceProceduresActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void reviewProcessDialog(List<ReviewProcessModel> list, final Map<String, Object> map) {
        ReviewProcessModel rModel = null;
        // Only the first entry of the list is offered. An empty or null list passes null to the
        // dialog instead.
        if (!CommonUtil.isEmpty(list)) {
            // 审核下一步任务人
            rModel = list.get(0);
        }
        ReviewProcessDialog dialog = new ReviewProcessDialog(this);
        dialog.builder()
                .setConfig("审核")
                .setReviewProcessData(rModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> userMap, String type, String content) {
                        // The taskId set in loadTaskAssgine is cleared before the process starts.
                        // userMap is merged after the comment, so its keys win on a clash;
                        // submitType is put last, so userMap cannot override it.
                        map.put("taskId", "");
                        map.put("submitComments", content);
                        map.putAll(userMap);
                        map.put("submitType", "to_submit");

                        // 启动流程
                        sponsorProcess(map);
                    }
                })
                .show();
    }

    // 启动流程
    private void sponsorProcess(Map<String, Object> map) {
        ApiService.createUserService()
                .sponsorProcess(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson mGson = new Gson();
                        // The server message is shown whatever the outcome.
                        ResultModel resultModel = mGson.fromJson(mGson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(CreatePurchaseComplianceProceduresActivity.this, resultModel.message);
                        // Only on success does the screen add a second toast, post the same
                        // create_takeover event as the close path of createTakeover, and finish.
                        if (resultModel.success) {
                            ToastUtils.showShortToast(CreatePurchaseComplianceProceduresActivity.this, "审核成功");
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result delivered here is forwarded to the photo dialog. If that dialog was never
        // built, the field is null, and the resulting exception, like any other thrown here, is
        // caught and printed so the activity keeps running.
        try {
            // 相册选择
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
