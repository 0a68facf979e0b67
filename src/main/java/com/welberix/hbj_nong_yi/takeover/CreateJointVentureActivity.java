/*
 * Builds and saves a land record in table NYYWXT_HY, together with its NYYWXT_CSJIH child rows and
 * five lists of attached files, and can then submit it into an approval workflow. When a
 * takeover_id extra is present, getDetail loads the record and its child rows into the form.
 * Uploads add to one of five file lists, picked by which grid was tapped, and each list is sent
 * back as JSON text. Saving runs as a chain of requests: createTakeover, then
 * doInsertUpdateOneList when child rows exist, then either finish with an EventBus notice or go
 * through getTaskNext, loadTaskAssgine, the review dialog and sponsorProcess. mTakeoverId is
 * shared across the chain and decides whether a save is an insert or an update.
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.welberix.hbj_nong_yi.adapter.RecoveryPlanAdapter;
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.JointVentureModel;
import com.welberix.hbj_nong_yi.bean.PlantingCooperationModel;
import com.welberix.hbj_nong_yi.bean.RecoveryPlanModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.land.ChooseCooperationLandActivity;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Every clickable view in the layout and every callback reports back to this activity, which keeps
 * all form state in its own fields rather than in a model object.
 */
public class CreateJointVentureActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvNum;
    private TextView mTvCategory;
    private TextView mTvProvince;
    private TextView mTvCity;
    private TextView mTvTown;
    private TextView mTvVillage;
    private TextView mTvHowl;
    private TextView mTvArea;
    private EditText mEtAddress;
    private EditText mEtOriginalOwner;
    private TextView mTvTime;
    private EditText mEtOwnershipShapeFontSize;
    private EditText mEtLandUseStatus;
    private RecyclerView mRecyclerViewOne;
    private RecyclerView mRecyclerViewTwo;
    private RecyclerView mRecyclerViewThree;
    private RecyclerView mRecyclerViewAddOne;
    private RecyclerView mRecyclerViewFour;
    private RecyclerView mRecyclerViewFive;
    private TextView mTvAdd;
    private TextView mTvPrevious;
    private TextView mTvSave;
    //选择图片弹出层
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * One launcher serves three result flows: the system file picker, and two choosers that reply
     * with result codes 2005 and 2006. The result lambda registered in onInit tells them apart by
     * result code.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * Empty for a new record. It is set from the launch extras, and again from the save response
     * in createTakeover. When non-empty, saves go to doUpdate, and the value is used as the parent
     * key for child rows and as the workflow beanId.
     */
    private String mTakeoverId;
    /**
     * Holds the NYYWXT_CSJIH child rows. A row without NYYWXT_CSJIH_ID exists only on the device
     * until the next save.
     */
    private RecoveryPlanAdapter mRecoveryPlanAdapter;
    /**
     * Progress dialog used only by uploadSimpleFile. It is dismissed in both its success and error
     * callbacks.
     */
    private LoadDialog dialog;
    private UploadDataAdapter mUploadDataAdapterOne;
    private UploadDataAdapter mUploadDataAdapterTwo;
    private UploadDataAdapter mUploadDataAdapterThree;
    private UploadDataAdapter mUploadDataAdapterFour;
    private UploadDataAdapter mUploadDataAdapterFive;
    /**
     * Lists one to five are serialised into HY_TDXXFJ, HY_CGXY, HY_ZCZXZM, HY_ZZZM and HY_CSJH,
     * and each is shown by the grid adapter of the same number.
     */
    private List<HarvestFileModel> fileListOne = new ArrayList<>();
    private List<HarvestFileModel> fileListTwo = new ArrayList<>();
    private List<HarvestFileModel> fileListThree = new ArrayList<>();
    private List<HarvestFileModel> fileListFour = new ArrayList<>();
    private List<HarvestFileModel> fileListFive = new ArrayList<>();
    /**
     * Holds 1 to 5, matching the clickType given to setAdapterClick. It is set each time a grid
     * cell is tapped.
     */
    private int uploadFileType;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_joint_venture;
    }

    @Override
    protected void onInit() {
        // Runs first because the lines below write to mTvHeading, and getDetail later fills views
        // and adapters that initView and setRecycle create.
        initView();

        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();
        mTvHeading.setText("创建自营");
        // Extras are only present when an existing record is opened. Without them the form starts
        // empty and mTakeoverId stays null, so the first save is an insert.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            mTakeoverId = extras.getString("takeover_id");
            getDetail();
        }
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // RESULT_OK comes from the system document picker started in uploadLaunch. The chosen
            // Uri is turned into a file path before uploading.
            if (result.getResultCode() == RESULT_OK) {//选择文件
                Intent intent = result.getData();
                if (intent == null) return;
                Uri fileUri = intent.getData();
                String realPath = UriUtil.getPath(this, fileUri);
                // When UriUtil yields no path, nothing is uploaded and the user gets a toast
                // instead.
                if (!TextUtils.isEmpty(realPath)) {
                    File file = new File(realPath);
                    uploadSimpleFile(file);
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }

            } else if (result.getResultCode() == 2005) {//选择地块  调取实时数据
                // Result code 2005 carries a Serializable PlantingCooperationModel under
                // "chooseData". Its number, region names, village, group and area are copied into
                // the read-only fields.
                Intent intent = result.getData();
                if (intent.getExtras() != null) {
                    try {
                        // A missing extra or a failed cast lands in the empty catch, and the form
                        // is left as it was.
                        PlantingCooperationModel chooseData = (PlantingCooperationModel) intent.getExtras().getSerializable("chooseData");
                        mTvCategory.setText(chooseData.getZZHZ_BH());
                        mTvProvince.setText(chooseData.getZZHZ_SHENG_NAME());
                        mTvCity.setText(chooseData.getZZHZ_SHI_NAME());
                        mTvTown.setText(chooseData.getZZHZ_XIAN_NAME());
                        mTvVillage.setText(chooseData.getZZHZ_C());
                        mTvHowl.setText(chooseData.getZZHZ_Z());
                        mTvArea.setText(chooseData.getZZHZ_ZZMJ());
                    } catch (Exception e) {
                    }
                }
            } else if (result.getResultCode() == 2006) {
                Intent intent = result.getData();
                if (intent.getExtras() != null) {
                    try {
                        // "position" is the one that onSelectData put into the launch bundle, so
                        // the reply updates the same child row that asked.
                        int position = intent.getExtras().getInt("position");
                        RecoveryPlanModel item = mRecoveryPlanAdapter.getItems().get(position);
                        // Only the part before the first '&' is kept. For example, "R01&label"
                        // stores "R01" in CSJIH_CCBG.
                        String chooseOrderNo = intent.getExtras().getString("choose").split("&")[0];
                        item.setCSJIH_CCBG(chooseOrderNo);
                        // Only the changed row is redrawn. The stored value reaches the server at
                        // the next save through getOneRequestMap.
                        mRecoveryPlanAdapter.notifyItemChanged(position);
                    } catch (Exception e) {
                    }
                }
            }


        });
    }


    /**
     * Binds every view and routes six of them to onClick. Adapters are created at the end, so they
     * exist before any data arrives.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvNum = findViewById(R.id.tv_num);
        mTvCategory = findViewById(R.id.tv_category);
        mTvProvince = findViewById(R.id.tv_province);
        mTvCity = findViewById(R.id.tv_city);
        mTvTown = findViewById(R.id.tv_town);
        mTvVillage = findViewById(R.id.tv_village);
        mTvHowl = findViewById(R.id.tv_howl);
        mTvArea = findViewById(R.id.tv_area);
        mEtAddress = findViewById(R.id.et_address);
        mEtOriginalOwner = findViewById(R.id.et_original_owner);
        mTvTime = findViewById(R.id.tv_time);
        mEtOwnershipShapeFontSize = findViewById(R.id.et_ownership_shape_font_size);
        mEtLandUseStatus = findViewById(R.id.et_land_use_status);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mRecyclerViewThree = findViewById(R.id.recycler_view_three);
        mRecyclerViewAddOne = findViewById(R.id.recycler_view_add_one);
        mTvAdd = findViewById(R.id.tv_add);
        mRecyclerViewFour = findViewById(R.id.recycler_view_four);
        mRecyclerViewFive = findViewById(R.id.recycler_view_five);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);

        mIvBack.setOnClickListener(this);
        mTvCategory.setOnClickListener(this);
        mTvTime.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);

        // Must run after all findViewById calls, because it attaches adapters to the RecyclerViews
        // found above.
        setRecycle();
    }

    /**
     * Sets up a vertical list for the child rows and five three-column grids for attachments. Each
     * grid gets its own adapter and type number.
     */
    private void setRecycle() {
        mRecyclerViewAddOne.setLayoutManager(new LinearLayoutManager(this));
        mRecoveryPlanAdapter = new RecoveryPlanAdapter(this);
        mRecoveryPlanAdapter.setOnDeleteClickListener(new RecoveryPlanAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                RecoveryPlanModel item = mRecoveryPlanAdapter.getItems().get(position);
                // A row never saved has no id, so it is only dropped from the adapter and no
                // request is made.
                if (TextUtils.isEmpty(item.getNYYWXT_CSJIH_ID())) {
                    mRecoveryPlanAdapter.remove(position);
                } else {
                    // A saved row is deleted on the server first. doRemove then reloads the rows
                    // on success, so the list changes only after the server agrees.
                    doRemove(item.getNYYWXT_CSJIH_ID(), "NYYWXT_CSJIH", 1);
                }
            }

            @Override
            public void onSelectData(int position) {
                // Opens the report chooser for one row. Its reply comes back through the shared
                // launcher with result code 2006.
                Intent intent = new Intent(CreateJointVentureActivity.this, ChooseProductionMeasurementReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position",position);
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
            }
        });
        mRecyclerViewAddOne.setAdapter(mRecoveryPlanAdapter);


        // The number passed to setAdapterClick links each grid to its file list and to
        // uploadFileType, so the five grids stay independent.
        mUploadDataAdapterOne = new UploadDataAdapter(this);
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapterOne);
        setAdapterClick(mUploadDataAdapterOne,1);

        mUploadDataAdapterTwo = new UploadDataAdapter(this);
        mRecyclerViewTwo.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewTwo.setAdapter(mUploadDataAdapterTwo);
        setAdapterClick(mUploadDataAdapterTwo,2);

        mUploadDataAdapterThree = new UploadDataAdapter(this);
        mRecyclerViewThree.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewThree.setAdapter(mUploadDataAdapterThree);
        setAdapterClick(mUploadDataAdapterThree,3);

        mUploadDataAdapterFour = new UploadDataAdapter(this);
        mRecyclerViewFour.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewFour.setAdapter(mUploadDataAdapterFour);
        setAdapterClick(mUploadDataAdapterFour,4);

        mUploadDataAdapterFive = new UploadDataAdapter(this);
        mRecyclerViewFive.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewFive.setAdapter(mUploadDataAdapterFive);
        setAdapterClick(mUploadDataAdapterFive,5);
    }

    /**
     * Wires one attachment grid. clickType (1 to 5) picks which file list a delete edits and which
     * list a later upload joins.
     */
    private void setAdapterClick(UploadDataAdapter dataAdapter,int clickType) {
        dataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {

                // An unmatched clickType does nothing. setRecycle only passes 1 to 5.
                switch (clickType){
                    case 1:
                        // The code maps adapter position p to list index p-1, so tapping delete at
                        // position 1 removes the list's first file, and position 3 removes its
                        // third.
                        fileListOne.remove(position-1);
                        // The grid is refreshed from the edited list itself, so the adapter and
                        // the list field hold the same entries afterwards.
                        dataAdapter.replaceData(fileListOne);
                        break;
                    case 2:
                        fileListTwo.remove(position-1);
                        dataAdapter.replaceData(fileListTwo);
                        break;
                    case 3:
                        fileListThree.remove(position-1);
                        dataAdapter.replaceData(fileListThree);
                        break;
                    case 4:
                        fileListFour.remove(position-1);
                        dataAdapter.replaceData(fileListFour);
                        break;
                    case 5:
                        fileListFive.remove(position-1);
                        dataAdapter.replaceData(fileListFive);
                        break;
                }
            }

            @Override
            public void onClick(int position) {
                // The upload finishes asynchronously. This field is read when the upload starts,
                // so a file lands in the grid that started the upload.
                uploadFileType = clickType;
                HarvestFileModel item = dataAdapter.getItem(position);
                // An entry with an empty path starts an upload. Any uploaded or loaded entry has a
                // path, so tapping it opens the file instead.
                if (TextUtils.isEmpty(item.getPath())) {
                    uploadLaunch();
                } else {
                    // The decision rests on the file name, not the path. Image names open full
                    // screen with the path under the "image" key.
                    if (CommonUtil.isImageFile(item.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", item.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        // Every other file type goes to FileOpenUtil with the stored path.
                        FileOpenUtil.openFile(CreateJointVentureActivity.this, item.getPath(), 2);
                    }
                }
            }
        });
    }


    //创建自营详情
    private void getDetail() {
        // Fetches one NYYWXT_HY record by primary key mTakeoverId.
        Map<String, Object> detailRequestMap = new HashMap<>();
        detailRequestMap.put("tableCode", "NYYWXT_HY");
        detailRequestMap.put("pkValue", mTakeoverId);

        Observable<Object> detail = ApiService.createUserService().getInfoById(detailRequestMap);
        detail.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object body) {
                        Gson gson = new Gson();
                        // The body arrives as a generic object. Writing it to JSON and reading it
                        // back turns it into a typed JointVentureModel.
                        JointVentureModel jointVentureModel = gson.fromJson(gson.toJson(body), JointVentureModel.class);
                        mTvNum.setText(jointVentureModel.getHY_BH());
                        mTvCategory.setText(jointVentureModel.getHY_TDBH());
                        mTvProvince.setText(jointVentureModel.getHY_SHENG());
                        mTvCity.setText(jointVentureModel.getHY_SHI());
                        mTvTown.setText(jointVentureModel.getHY_XZ());
                        mTvVillage.setText(jointVentureModel.getHY_C());
                        mTvHowl.setText(jointVentureModel.getHY_H());
                        mTvArea.setText(jointVentureModel.getHY_MJ());
                        mEtAddress.setText(jointVentureModel.getHY_DM());
                        mEtOriginalOwner.setText(jointVentureModel.getHY_YSYQR());
                        mTvTime.setText(jointVentureModel.getHY_RQ());
                        mEtOwnershipShapeFontSize.setText(jointVentureModel.getHY_SYQZZH());
                        mEtLandUseStatus.setText(jointVentureModel.getHY_TDSYXZ());


                        // Child rows are requested alongside the attachment parsing below. The two
                        // do not wait for each other.
                        loadOtherOne();//加载子表数据


                        // Each attachment field holds a JSON array of HarvestFileModel. An empty
                        // field leaves the list as the initial empty ArrayList.
                        if (!TextUtils.isEmpty(jointVentureModel.getHY_TDXXFJ())) {
                            // The list field is replaced by the parsed list, not merged. Later
                            // adds and deletes then act on the loaded files, and the grid shows
                            // the same object.
                            fileListOne = gson.fromJson(jointVentureModel.getHY_TDXXFJ(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        }

                        if (!TextUtils.isEmpty(jointVentureModel.getHY_CGXY())) {
                            fileListTwo = gson.fromJson(jointVentureModel.getHY_CGXY(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapterTwo.replaceData(fileListTwo);
                        }
                        if (!TextUtils.isEmpty(jointVentureModel.getHY_ZCZXZM())) {
                            fileListThree = gson.fromJson(jointVentureModel.getHY_ZCZXZM(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapterThree.replaceData(fileListThree);
                        }

                        if (!TextUtils.isEmpty(jointVentureModel.getHY_ZZZM())) {
                            fileListFour = gson.fromJson(jointVentureModel.getHY_ZZZM(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapterFour.replaceData(fileListFour);
                        }

                        if (!TextUtils.isEmpty(jointVentureModel.getHY_CSJH())) {
                            fileListFive = gson.fromJson(jointVentureModel.getHY_CSJH(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            mUploadDataAdapterFive.replaceData(fileListFive);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads every NYYWXT_CSJIH row whose CSJIH_WJ equals mTakeoverId. It is used after the detail
     * loads, after a server delete and after a batch save.
     */
    private void loadOtherOne() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_CSJIH");
        requestMap.put("funcCode", "NYYWXT_CSJIH");
        requestMap.put("page", 1);
        requestMap.put("start", 0);
        requestMap.put("limit", -1);
        // The asset holds a query template with format placeholders. The next line fills in the
        // field name CSJIH_WJ and the parent id.
        String array = CommonUtil.parseJsonData(this, "agricultural_material.json");
        requestMap.put("j_query", String.format(Locale.getDefault(), array, "CSJIH_WJ", mTakeoverId));
        Observable<ResultModel<Object>> packItem = ApiService.createUserService().loadData(requestMap);
        packItem.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object body) {
                        Gson gson = new Gson();
                        // The list arrives under rows. It goes through the same JSON round trip to
                        // become typed RecoveryPlanModel objects.
                        ResultModel resultModel = gson.fromJson(gson.toJson(body), ResultModel.class);
                        List<RecoveryPlanModel> recoveryPlanModels = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<RecoveryPlanModel>>() {
                        }.getType());
                        mRecoveryPlanAdapter.addAll(recoveryPlanModels, true);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Back finishes without saving. Previous and save both call createTakeover and differ only
        // in what happens once the server has stored the record.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_category:  //选择种植合作按钮
            {
                // choose_type 1 is passed to the chooser. The reply is handled by the 2005 branch
                // of the launcher.
                Intent intent = new Intent(this, ChooseCooperationLandActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("choose_type", 1);
                intent.putExtras(bundle);

                registerForActivityResult.launch(intent);
            }
            break;
            case R.id.tv_time:  //选择时间
                try {
                    // The picked date is shown in yyyy-MM-dd form and is later sent as HY_RQ. A
                    // ParseException from setting up the picker is only logged.
                    CommonUtil.initTimePicker(this, "日期", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mTvTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_add:
                // A new row has no NYYWXT_CSJIH_ID, so getOneRequestMap sends it with doSave.
                mRecoveryPlanAdapter.add(new RecoveryPlanModel());
                break;
            case R.id.tv_previous: //上一步
                // requestType 1 saves and finishes. requestType 2 saves and then starts the
                // approval workflow.
                createTakeover(1);
                break;
            case R.id.tv_save: //保存
                createTakeover(2);
                break;
        }
    }

    //创建自营
    private void createTakeover(int requestType) {
        // Sends every form field as trimmed text, with empty views giving "". A non-empty
        // mTakeoverId turns the request into an update keyed by NYYWXT_HY_ID.
        Map<String, Object> createRequestMap = new HashMap<>();

        createRequestMap.put("funcCode", "NYYWXT_HY");
        createRequestMap.put("tableCode", "NYYWXT_HY");
        // This fixed configuration string is sent unchanged with every save and update.
        createRequestMap.put("codeGenFieldInfo", "[{\"code\":\"HY_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYHY\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"NqS3osbeiFR6EuwBybV\",\"funcCode\":\"NYYWXT_HY\",\"funcName\":\"\\u5408\\u8425\",\"tableCode\":\"NYYWXT_HY\"}]");
        createRequestMap.put("HY_BH", mTvNum.getText().toString().trim());
        createRequestMap.put("HY_TDBH", mTvCategory.getText().toString().trim());
        createRequestMap.put("HY_SHENG", mTvProvince.getText().toString().trim());
        createRequestMap.put("HY_SHI", mTvCity.getText().toString().trim());
        createRequestMap.put("HY_XZ", mTvTown.getText().toString().trim());
        createRequestMap.put("HY_C", mTvVillage.getText().toString().trim());
        createRequestMap.put("HY_H", mTvHowl.getText().toString().trim());
        createRequestMap.put("HY_MJ", mTvArea.getText().toString().trim());
        createRequestMap.put("HY_DM", mEtAddress.getText().toString().trim());
        createRequestMap.put("HY_YSYQR", mEtOriginalOwner.getText().toString().trim());
        createRequestMap.put("HY_RQ", mTvTime.getText().toString().trim());
        createRequestMap.put("HY_SYQZZH", mEtOwnershipShapeFontSize.getText().toString().trim());
        createRequestMap.put("HY_TDSYXZ", mEtLandUseStatus.getText().toString().trim());
        // An empty list is sent as an empty string, so an update clears that attachment field.
        createRequestMap.put("HY_TDXXFJ", CommonUtil.isEmpty(fileListOne) ? "" : new Gson().toJson(fileListOne));
        createRequestMap.put("HY_CGXY", CommonUtil.isEmpty(fileListTwo) ? "" : new Gson().toJson(fileListTwo));
        createRequestMap.put("HY_ZCZXZM", CommonUtil.isEmpty(fileListThree) ? "" : new Gson().toJson(fileListThree));
        createRequestMap.put("HY_ZZZM", CommonUtil.isEmpty(fileListFour) ? "" : new Gson().toJson(fileListFour));
        createRequestMap.put("HY_CSJH", CommonUtil.isEmpty(fileListFive) ? "" : new Gson().toJson(fileListFive));

        Observable<Object> observable;
        // The choice depends only on mTakeoverId. After a first successful insert it is set from
        // the response, so pressing save again updates the same record.
        if (!TextUtils.isEmpty(mTakeoverId)) {
            createRequestMap.put("NYYWXT_HY_ID", mTakeoverId);
            observable = ApiService.createUserService().doUpdate(createRequestMap);
        } else {
            observable = ApiService.createUserService().doSave(createRequestMap);
        }
        observable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object body) {

                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(body), ResultModel.class);
                        // On failure, the server message is shown if it has one, and nothing else
                        // in the chain runs.
                        if (resultModel.success) {

                            JointVentureModel jointVentureModel = gson.fromJson(gson.toJson(resultModel.obj), JointVentureModel.class);
                            // The id taken from the response becomes the parent key for the
                            // child-row batch and the beanId for the workflow.
                            mTakeoverId = jointVentureModel.getNYYWXT_HY_ID();
                            // When child rows exist, the next step runs inside
                            // doInsertUpdateOneList's callback, so the workflow never starts
                            // before the rows are stored.
                            if (mRecoveryPlanAdapter.getItemCount() > 0) {
                                doInsertUpdateOneList(jointVentureModel, requestType);
                            } else {
                                // With no child rows, the same branch on requestType runs directly
                                // here.
                                if (requestType == 1) {
                                    EventBus.getDefault().post(new MessageEvent("create_takeover"));
                                    finish();
                                } else {
                                    //提交申请
                                    getTaskNext();
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(resultModel.message))
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 获取提交处理
     */
    private void getTaskNext() {
        // Asks for the next workflow step under WorkflowNum.workflowNum_27 with empty extra
        // arguments. Only the success callback continues the chain.
        RequestUtil.getInstance()
                .getProcessNextOne(CreateJointVentureActivity.this, WorkflowNum.workflowNum_27.getKey(), "", "", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String taskKey, String parke, String url, String need, String taskName2) {
                        // The callback's second and third values are passed on as the target task
                        // name and the process id.
                        loadTaskAssgine(taskKey, parke, url);
                    }
                });
    }

    /**
     * 获取办理人
     */
    private void loadTaskAssgine(String taskKey, String targetTaskName, String url) {
        // Requests the people who may handle the next task. The map is kept and reused as the base
        // of the final submit request.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", targetTaskName);
        requestMap.put("taskId", taskKey);
        requestMap.put("pdid", url);
        // beanId links the workflow to the record saved in createTakeover, so this must run after
        // mTakeoverId is set.
        requestMap.put("beanId", mTakeoverId);


        Observable<Object> data = ApiService.createUserService().loadTaskAssgine(requestMap);
        data.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object body) {
                        Gson gson = new Gson();
                        try {
                            List<ReviewProcessModel> reviewProcessModels = gson.fromJson(gson.toJson(body), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            // A list response means the next handlers were returned. Any other
                            // shape falls to the catch, which shows the server's message.
                            reviewProcessDialog(reviewProcessModels, requestMap);
                        } catch (Exception e) {
                            // The fallback reads the same body as a ResultModel, so the toast
                            // shows whatever message the server sent.
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(body), ResultModel.class);
                            ToastUtils.showShortToast(CreateJointVentureActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModels, Map<String, Object> requestMap) {
        // An empty or null list leaves firstModel null, and the dialog is built without a preset
        // handler.
        ReviewProcessModel firstModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModels)) {
            firstModel = reviewProcessModels.get(0);
        }
        new ReviewProcessDialog(this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(firstModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {

                    @Override
                    public void onChoose(Map<String, Object> parame, String param2, String advice) {
                        // taskId is cleared, and the user's advice becomes submitComments.
                        requestMap.put("taskId", "");
                        requestMap.put("submitComments", advice);
                        // The dialog's parameters are merged after the two lines above, so they
                        // win for any shared key. submitType is set last, so it is always
                        // "to_submit".
                        requestMap.putAll(parame);
                        requestMap.put("submitType", "to_submit");
                        sponsorProcess(requestMap);
                    }
                }).show();
    }

    /**
     * 提交审批
     */
    private void sponsorProcess(Map<String, Object> requestMap) {
        // Submits the record into the workflow with the map built by loadTaskAssgine and the
        // review dialog.
        Observable<ResultModel<Object>> data = ApiService.createUserService().sponsorProcess(requestMap);
        data.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object body) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(body), ResultModel.class);
                        // The server message is shown in every case. A second toast and the close
                        // follow only on success.
                        ToastUtils.showShortToast(CreateJointVentureActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(CreateJointVentureActivity.this, "审核成功");
                            // The "create_takeover" event lets other screens react before this one
                            // finishes. Both save exits post it.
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

    /**
     * Deletes the given ids from tableCode. The type argument is not read here.
     */
    private void doRemove(String ids, String tableCode, int type) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("ids", ids);
        requestMap.put("tableCode", tableCode);

        Observable<Object> objectObservable = ApiService.createUserService().doRemove(requestMap);
        objectObservable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object body) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(body), ResultModel.class);
                        if (resultModel.success) {
                            // Reloads the child rows from the server after a delete.
                            loadOtherOne();
                        } else {
                            if (!TextUtils.isEmpty(resultModel.message))
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    //保存
    private void doInsertUpdateOneList(JointVentureModel jointVentureModel, int requestType) {
        // Saves all child rows in one batch under the new parent id. It runs only when the main
        // record save succeeded.
        Map<String, Object> batchRequestMap = getOneRequestMap(jointVentureModel.getNYYWXT_HY_ID());
        // A null map means the adapter holds no rows. Then no request is sent and the chain stops
        // here.
        if (batchRequestMap != null) {
            Observable<ResultModel<Object>> objectObservable = ApiService.createUserService().doInsertUpdateList(batchRequestMap);
            objectObservable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object body) {

                            Gson gson = new Gson();
                            ResultModel resultModel = gson.fromJson(gson.toJson(body), ResultModel.class);
                            if (resultModel.success) {///1上一步   2保存
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                                if (requestType == 1) {
                                    EventBus.getDefault().post(new MessageEvent("create_takeover"));
                                    finish();
                                } else {
                                    //提交申请
                                    loadOtherOne();
                                    // This starts the workflow for the save path. The row reload
                                    // on the line above runs as a separate request, and neither
                                    // waits for the other.
                                    getTaskNext();
                                }

                            } else {
                                if (!TextUtils.isEmpty(resultModel.message))
                                    ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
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
     * Turns each adapter row into a map for a batch insert or update. The batch is sent as JSON
     * text under strData.
     */
    private Map<String, Object> getOneRequestMap(String mainId) {
        Map<String, Object> batchRequestMap = new HashMap<>();
        batchRequestMap.put("tableCode", "NYYWXT_CSJIH");
        List<RecoveryPlanModel> targetDatas = mRecoveryPlanAdapter.getItems();
        List<Map<String, Object>> datas = new ArrayList<>();
        if (!CommonUtil.isEmpty(targetDatas)) {
            for (int i = 0; i < targetDatas.size(); i++) {
                RecoveryPlanModel nursery = targetDatas.get(i);
                Map<String, Object> map = new HashMap<>();
                // The user map is copied into every row first, so the row fields set below
                // override any key it shares with them.
                map.putAll(LoginUtils.getInstance().getUserMap());
                // CSJIH_WJ ties every row to the parent record, and loadOtherOne queries on that
                // same field.
                map.put("CSJIH_WJ", mainId);
                map.put("CSJIH_BZ", CommonUtil.getExmString(nursery.getCSJIH_BZ()));
                map.put("CSJIH_CCBG", CommonUtil.getExmString(nursery.getCSJIH_CCBG()));
                map.put("CSJIH_CSJX", CommonUtil.getExmString(nursery.getCSJIH_CSJX()));
                map.put("CSJIH_CSSJ", CommonUtil.getExmString(nursery.getCSJIH_CSSJ()));
                map.put("CSJIH_DK", CommonUtil.getExmString(nursery.getCSJIH_DK()));
                map.put("CSJIH_MJ", CommonUtil.getExmString(nursery.getCSJIH_MJ()));
                // A row with an id is updated in place. A row without one is inserted.
                if (!TextUtils.isEmpty(nursery.getNYYWXT_CSJIH_ID())) {
                    map.put("__action__", "doUpdate");
                    map.put("NYYWXT_CSJIH_ID", nursery.getNYYWXT_CSJIH_ID());
                } else {
                    // New rows take an order index from their place in the adapter, starting at 1.
                    // For example, a new third row (i = 2) gets 3. Existing rows keep their stored
                    // order.
                    map.put("SY_ORDERINDEX", i + 1);

                    map.put("__action__", "doSave");
                }

                datas.add(map);
            }
            batchRequestMap.put("strData", new Gson().toJson(datas));

            return batchRequestMap;
        }
        // Returned only when the adapter has no rows. The caller checks for this.
        return null;
    }

    /**
     * 选择图片
     */
    private void uploadLaunch() {
        // Shows a picker that allows up to 9 selections. Its two callbacks lead to an upload, each
        // in its own way.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder().setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
            @Override
            public void onPhoto(ArrayList<ImageItem> images) {
                //选择文件
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // This callback does not read the image list it receives. It opens the system
                // picker for any openable file, and the result comes back through the launcher's
                // RESULT_OK branch.
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                registerForActivityResult.launch(intent);
            }

            @Override
            public void onPhoto(File ffle, Uri fileUri, Bitmap bitmap) {
                // A single file delivered by the dialog is uploaded straight away.
                uploadSimpleFile(ffle);
            }
        });
        mSelectManyPhotoDialog.show();
    }

    /**
     * Uploads one file and appends the result to the list chosen by the grid type captured at the
     * start.
     */
    private void uploadSimpleFile(File file) {
        dialog.show();
        final int targetType = uploadFileType;
        // The map is sent empty. The file travels only in the multipart parts.
        HashMap<String, RequestBody> imgMap = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every file is sent with the text/plain media type, whatever its real kind.
        RequestBody body = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), body);
        List<MultipartBody.Part> parts = builder.build().parts();
        Observable<Object> fileUpload = ApiService.createUserService().fileUpload(imgMap, parts);
        fileUpload.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object body) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(body), ResultModel.class);
                        dialog.dismiss();
                        if (resultModel.success) {

                            List<UploadPicModel> uploadPicModels = new Gson().fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only the first entry of the returned list is used, because exactly
                            // one file part was sent.
                            UploadPicModel uploadPicModel = uploadPicModels.get(0);
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(uploadPicModel.getFileKey());
                            // Both id and path hold the server file key. The non-empty path makes
                            // a later tap open the file rather than start another upload.
                            harvestFileModel.setPath(uploadPicModel.getFileKey());
                            harvestFileModel.setName(uploadPicModel.getRelName());
                            // replaceData is given the whole list after the append, so the new
                            // file shows at the end of its grid.
                            switch (targetType) {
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
                                case 4:
                                    fileListFour.add(harvestFileModel);
                                    mUploadDataAdapterFour.replaceData(fileListFour);
                                    break;
                                case 5:
                                    fileListFive.add(harvestFileModel);
                                    mUploadDataAdapterFive.replaceData(fileListFive);
                                    break;
                            }
                        } else {
                            ToastUtils.showShortToast(CreateJointVentureActivity.this, "上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The dialog is dismissed on error as well, so a failed upload does not
                        // leave it on screen.
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Results from activities the photo dialog started itself arrive here and are handed to the
     * dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // mSelectManyPhotoDialog stays null until uploadLaunch first runs. The catch absorbs
            // the exception this call then raises, and any error from the dialog.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
