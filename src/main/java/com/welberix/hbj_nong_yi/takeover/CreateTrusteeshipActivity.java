/*
 * Implements a form screen that creates a new NYYWXT_TGLSSG record or edits an existing one. The
 * form has plain text fields, six file-attachment grids and an editable list of NYYWXT_CSJIH child
 * rows. In edit mode, getDetail fills the form and loadOtherOne fills the child list, both read
 * from the server. Saving sends the main record with doSave or doUpdate, then the child rows with
 * doInsertUpdateList. After that, the screen either closes or enters a workflow chain:
 * getTaskNext, loadTaskAssgine, reviewProcessDialog, sponsorProcess. One result launcher serves
 * three child screens, and they are told apart by result code. mTakeoverId, uploadFileType and the
 * six file lists are the state these steps share.
 */
package com.welberix.hbj_nong_yi.takeover;

import android.app.Activity;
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.welberix.hbj_nong_yi.bean.PlantingCooperationModel;
import com.welberix.hbj_nong_yi.bean.RecoveryPlanModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.TrusteeshipModel;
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
 * Each grid section is identified by an int code (1 to 5, or 12). setAdapterClick and
 * uploadSimpleFile both switch on that code to reach the same list and adapter pair, so a new
 * section must be added to both switches.
 */
public class CreateTrusteeshipActivity extends BaseActivity implements View.OnClickListener {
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
    private TextView mTvAdd;
    private RecyclerView mRecyclerViewFour;
    private RecyclerView mRecyclerViewFive;
    private TextView mTvPrevious;
    private TextView mTvSave;

    /**
     * This is empty or null for a new record. It is read from the intent extras in edit mode and
     * overwritten with the id returned by a successful save. createTakeover therefore chooses
     * doUpdate on every later press, and loadTaskAssgine sends the current value as beanId.
     */
    private String mTakeoverId;
    private RecyclerView mRecyclerViewTwelve;

    private RecoveryPlanAdapter mRecoveryPlanAdapter;
    private UploadDataAdapter mUploadDataAdapterOne;
    private UploadDataAdapter mUploadDataAdapterTwelve;
    private UploadDataAdapter mUploadDataAdapterTwo;
    private UploadDataAdapter mUploadDataAdapterThree;
    private UploadDataAdapter mUploadDataAdapterFour;
    private UploadDataAdapter mUploadDataAdapterFive;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;

    /**
     * Each list is the data source of one attachment grid. getDetail may replace these references
     * with lists parsed by Gson, after which add and remove work on the parsed lists.
     * createTakeover serializes them back to JSON strings.
     */
    private List<HarvestFileModel> fileListOne = new ArrayList<>();
    private List<HarvestFileModel> fileListTwelve = new ArrayList<>();
    private List<HarvestFileModel> fileListTwo = new ArrayList<>();
    private List<HarvestFileModel> fileListThree = new ArrayList<>();
    private List<HarvestFileModel> fileListFour = new ArrayList<>();
    private List<HarvestFileModel> fileListFive = new ArrayList<>();
    /**
     * This holds the code (1 to 5 or 12) of the grid cell last clicked. An upload finishing later
     * still uses the code that was current when it started.
     */
    private int uploadFileType;
    /**
     * The RESULT_OK, 2005 and 2006 branches of the callback registered in onInit handle the
     * results of the file picker, the land chooser and the report chooser.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * This progress dialog belongs to uploadSimpleFile only. It is shown when an upload starts and
     * dismissed in both its success and error paths.
     */
    private LoadDialog dialog;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_trusteeship;
    }

    @Override
    protected void onInit() {
        initView();
        // The dialog can be cancelled by the user. Cancelling only hides it and does not stop the
        // running upload.
        dialog = new LoadDialog.Builder(this).setCancelable(true).setCancelOutside(true).setMessage("上传中...").create();
        mTvHeading.setText("创建托管");

        // The presence of any extras bundle switches the screen to edit mode. getDetail is then
        // called with whatever takeover_id holds, and its response arrives after onInit has
        // returned.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTakeoverId = bundle.getString("takeover_id");
            getDetail();
        }
        // The callback branches on result code. RESULT_OK carries a content Uri from the system
        // picker, 2005 a chosen land record, and 2006 a chosen report for one recovery-plan row.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data == null) return;
                // UriUtil turns the Uri into a file path. If the path is empty, no upload starts
                // and only a toast is shown.
                String filePath = UriUtil.getPath(this, data.getData());
                if (!TextUtils.isEmpty(filePath)){
                    File file = new File(filePath);
                    uploadSimpleFile(file);
                }else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            }else if(result.getResultCode() == 2005){
                //选择土地
                Intent data = result.getData();
                // The Serializable extra chooseData fills seven fields. Any exception, such as a
                // missing or differently typed extra, is swallowed, so the fields keep their old
                // values.
                if (null != data.getExtras()){
                    try {
                        PlantingCooperationModel chooseData = (PlantingCooperationModel) data.getExtras().getSerializable("chooseData");
                        mTvCategory.setText(chooseData.getZZHZ_BH());
                        mTvProvince.setText(chooseData.getZZHZ_SHENG_NAME());
                        mTvCity.setText(chooseData.getZZHZ_SHI_NAME());
                        mTvTown.setText(chooseData.getZZHZ_XIAN_NAME());
                        mTvVillage.setText(chooseData.getZZHZ_C());
                        mTvHowl.setText(chooseData.getZZHZ_Z());
                        mTvArea.setText(chooseData.getZZHZ_ZZMJ());
                    }catch (Exception e){
                        //无操作
                    }
                }

            }else if(result.getResultCode() == 2006){
                Intent data = result.getData();
                if (null != data.getExtras()){
                    try {
                        // The position sent by onSelectData comes back here, so the chosen report
                        // lands in the row that asked for it. Only the text before the first '&'
                        // is stored: for example, "R01&North plot" gives "R01".
                        int position = data.getExtras().getInt("position");
                        RecoveryPlanModel model = mRecoveryPlanAdapter.getItems().get(position);
                        model.setCSJIH_CCBG(data.getExtras().getString("choose").split("&")[0]);
                        mRecoveryPlanAdapter.notifyItemChanged(position);
                    }catch (Exception e){
                        //无操作
                    }
                }
            }
        });
    }

    /**
     * Listeners are set only after every view is found. setRecycle runs last because it attaches
     * adapters to the recycler views found above.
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
        mRecyclerViewTwelve = findViewById(R.id.recycler_view_twelve);

        mIvBack.setOnClickListener(this);
        mTvCategory.setOnClickListener(this);
        mTvTime.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        //一对多列表
        setRecycle();
    }

    /**
     * The screen has one vertical list of recovery-plan rows and six three-column attachment
     * grids. Each grid gets its own adapter and its own section code.
     */
    private void setRecycle() {
        mRecyclerViewAddOne.setLayoutManager(new LinearLayoutManager(this));
        mRecoveryPlanAdapter = new RecoveryPlanAdapter(this);
        // A row without a server id has never been saved, so it is only removed from the adapter.
        // A saved row is deleted on the server, and the whole list is then reloaded in doRemove's
        // success path.
        mRecoveryPlanAdapter.setOnDeleteClickListener(new RecoveryPlanAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                RecoveryPlanModel model = mRecoveryPlanAdapter.getItems().get(position);
                if (TextUtils.isEmpty(model.getNYYWXT_CSJIH_ID())){
                    mRecoveryPlanAdapter.remove(position);
                }else {
                    doRemove(model.getNYYWXT_CSJIH_ID(), "NYYWXT_CSJIH",1);
                }
            }

            @Override
            public void onSelectData(int position) {
                Intent intent = new Intent(CreateTrusteeshipActivity.this, ChooseProductionMeasurementReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
            }
        });
        mRecyclerViewAddOne.setAdapter(mRecoveryPlanAdapter);

        mUploadDataAdapterOne = new UploadDataAdapter(this);
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapterOne);
        // The second argument is the section code that ties this grid to fileListOne in both the
        // delete and the upload switch.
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

        mUploadDataAdapterTwelve = new UploadDataAdapter(this);
        mRecyclerViewTwelve.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewTwelve.setAdapter(mUploadDataAdapterTwelve);
        setAdapterClick(mUploadDataAdapterTwelve, 12);
    }

    /**
     * clickType is captured by the anonymous listener, so each adapter removes from and adds to
     * only its own list.
     */
    private void setAdapterClick(UploadDataAdapter adapter, int clickType) {
        adapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                switch (clickType){
                    case 1:
                        // The list index is taken as the adapter position minus one: adapter
                        // position 1 removes fileListOne index 0. Then the whole list is pushed
                        // back into the adapter.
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
                    case 4:
                        fileListFour.remove(position - 1);
                        adapter.replaceData(fileListFour);
                        break;
                    case 5:
                        fileListFive.remove(position - 1);
                        adapter.replaceData(fileListFive);
                        break;
                    case 12:
                        fileListTwelve.remove(position - 1);
                        adapter.replaceData(fileListTwelve);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onClick(int position) {
                // The section is remembered here and read when uploadSimpleFile starts, to
                // decide which list gets the new file.
                uploadFileType = clickType;
                // An item with an empty path starts a new upload. An item that has a path opens in
                // BigPhotoActivity if its name looks like an image, and otherwise opens through
                // FileOpenUtil.
                HarvestFileModel fileModel = adapter.getItem(position);
                if (TextUtils.isEmpty(fileModel.getPath())){
                    uploadLaunch();
                }else {
                    // The image check looks at the stored file name, not the path.
                    if (CommonUtil.isImageFile(fileModel.getName())){
                        Bundle bundle = new Bundle();
                        bundle.putString("image", fileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    }else {
                        FileOpenUtil.openFile(CreateTrusteeshipActivity.this, fileModel.getPath(), 2);
                    }
                }
            }
        });
    }

    /**
     * The existing main record is fetched by primary key. Its fields and attachment lists then
     * overwrite whatever the form shows.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode","NYYWXT_TGLSSG");
        map.put("pkValue",mTakeoverId);

        ApiService.createUserService()
                .getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object object) {
                        Gson gson = new Gson();
                        // The untyped response is written back to JSON and parsed into a typed
                        // model. Every response handler in this class uses the same round trip.
                        TrusteeshipModel model = gson.fromJson(gson.toJson(object), TrusteeshipModel.class);

                        mTvNum.setText(model.getTGLSSG_BH());
                        mTvCategory.setText(model.getTGLSSG_TDBH());
                        mTvProvince.setText(model.getTGLSSG_SHENG());
                        mTvCity.setText(model.getTGLSSG_SHI());
                        mTvTown.setText(model.getTGLSSG_XZ());
                        mTvVillage.setText(model.getTGLSSG_C());
                        mTvHowl.setText(model.getTGLSSG_H());
                        mTvArea.setText(model.getTGLSSG_MJ());
                        mEtAddress.setText(model.getTGLSSG_DM());
                        mEtOriginalOwner.setText(model.getTGLSSG_YSYQR());
                        mTvTime.setText(model.getTGLSSG_RQ());
                        mEtOwnershipShapeFontSize.setText(model.getTGLSSG_SYQZZH());
                        mEtLandUseStatus.setText(model.getTGLSSG_TDSYXZ());

                        // The child-row request is sent from here so that it runs only after the
                        // main record has loaded. Its result arrives on its own, independent of
                        // the attachment parsing below.
                        loadOtherOne();
                        if (!TextUtils.isEmpty(model.getTGLSSG_TDXXFJ())){
                            // Each attachment field holds a JSON array of HarvestFileModel
                            // objects. An empty field leaves the initial empty list in place, so
                            // that grid stays empty.
                            fileListOne = gson.fromJson(model.getTGLSSG_TDXXFJ(), new TypeToken<ArrayList<HarvestFileModel>>(){}.getType());
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        }
                        if (!TextUtils.isEmpty(model.getTGLSSG_LZTGXY())){
                            fileListTwelve = gson.fromJson(model.getTGLSSG_LZTGXY(), new TypeToken<ArrayList<HarvestFileModel>>(){}.getType());
                            mUploadDataAdapterTwelve.replaceData(fileListTwelve);
                        }
                        if (!TextUtils.isEmpty(model.getTGLSSG_CGXY())){
                            fileListTwo = gson.fromJson(model.getTGLSSG_CGXY(), new TypeToken<ArrayList<HarvestFileModel>>(){}.getType());
                            mUploadDataAdapterTwo.replaceData(fileListTwo);
                        }
                        if (!TextUtils.isEmpty(model.getTGLSSG_ZCZXZM())){
                            fileListThree = gson.fromJson(model.getTGLSSG_ZCZXZM(), new TypeToken<ArrayList<HarvestFileModel>>(){}.getType());
                            mUploadDataAdapterThree.replaceData(fileListThree);
                        }
                        if (!TextUtils.isEmpty(model.getTGLSSG_ZZZM())){
                            fileListFour = gson.fromJson(model.getTGLSSG_ZZZM(), new TypeToken<ArrayList<HarvestFileModel>>(){}.getType());
                            mUploadDataAdapterFour.replaceData(fileListFour);
                        }
                        if (!TextUtils.isEmpty(model.getTGLSSG_CSJH())){
                            fileListFive = gson.fromJson(model.getTGLSSG_CSJH(), new TypeToken<ArrayList<HarvestFileModel>>(){}.getType());
                            mUploadDataAdapterFive.replaceData(fileListFive);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * All NYYWXT_CSJIH rows whose CSJIH_WJ equals mTakeoverId are loaded in one page; limit -1 is
     * sent as the page size. The rows are then handed to the recovery-plan adapter.
     */
    private void loadOtherOne() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_CSJIH");
        map.put("funcCode", "NYYWXT_CSJIH");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        // The query is a text template read from the asset agricultural_material.json.
        // String.format fills its two placeholders with the field name and the record id, so the
        // template must accept exactly these two arguments in this order.
        String jQuery = CommonUtil.parseJsonData(this, "agricultural_material.json");
        String j_query = String.format(Locale.getDefault(), jQuery, "CSJIH_WJ", mTakeoverId);
        map.put("j_query", j_query);

        ApiService.createUserService()
                .loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object object) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                        List<RecoveryPlanModel> modelList = new Gson().fromJson(gson.toJson(model.rows), new TypeToken<ArrayList<RecoveryPlanModel>>(){}.getType());

                        mRecoveryPlanAdapter.addAll(modelList,true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Every action on the screen goes through this switch. Only the six views registered in
     * initView reach it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_category:
                // choose_type 1 is sent to the land chooser. Its answer arrives in the 2005 branch
                // of the result callback.
                Intent intent = new Intent(this, ChooseCooperationLandActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("choose_type", 1);
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
                break;
            case R.id.tv_time:
                try {
                    // The picked date is written as yyyy-MM-dd. If the picker setup throws
                    // ParseException, it is only printed, and the date field stays unchanged.
                    CommonUtil.initTimePicker(this, "日期",
                            new OnTimeSelectListener() {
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
                // A blank model has no NYYWXT_CSJIH_ID. It is therefore sent with doSave in
                // getOneRequestMap, and a delete removes it locally without a server call.
                mRecoveryPlanAdapter.add(new RecoveryPlanModel());
                break;
            case R.id.tv_previous:
                // Request type 1 saves and closes the screen. Request type 2 saves and then starts
                // the workflow submission.
                createTakeover(1);
                break;
            case R.id.tv_save:
                createTakeover(2);
                break;

            default:
                break;
        }
    }

    /**
     * The payload is built from the current form state. The text fields are only trimmed and not
     * validated, so empty values are sent as empty strings.
     */
    private void createTakeover(int requestType) {
        Map<String, Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_TGLSSG");
        map.put("tableCode", "NYYWXT_TGLSSG");
        // A fixed JSON string is sent unchanged as codeGenFieldInfo. It is keyed to the TGLSSG_BH
        // field and the NYYWXT_TGLSSG function.
        map.put("codeGenFieldInfo", "[{\"code\":\"TGLSSG_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYTGSG\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"vcRrdabrkhA4S624AvO\",\"funcCode\":\"NYYWXT_TGLSSG\",\"funcName\":\"\\u6258\\u7ba1\\u7cae\\u98df\\u6536\\u8d2d\",\"tableCode\":\"NYYWXT_TGLSSG\"}]");

        map.put("TGLSSG_BH", mTvNum.getText().toString().trim());
        map.put("TGLSSG_TDBH", mTvCategory.getText().toString().trim());
        map.put("TGLSSG_SHENG", mTvProvince.getText().toString().trim());
        map.put("TGLSSG_SHI", mTvCity.getText().toString().trim());
        map.put("TGLSSG_XZ", mTvTown.getText().toString().trim());
        map.put("TGLSSG_C", mTvVillage.getText().toString().trim());
        map.put("TGLSSG_H", mTvHowl.getText().toString().trim());
        map.put("TGLSSG_MJ", mTvArea.getText().toString().trim());
        map.put("TGLSSG_DM", mEtAddress.getText().toString().trim());
        map.put("TGLSSG_YSYQR", mEtOriginalOwner.getText().toString().trim());
        map.put("TGLSSG_RQ", mTvTime.getText().toString().trim());
        map.put("TGLSSG_SYQZZH", mEtOwnershipShapeFontSize.getText().toString().trim());
        map.put("TGLSSG_TDSYXZ", mEtLandUseStatus.getText().toString().trim());

        // An empty attachment list is sent as an empty string. On update, this means the
        // server clears that field.
        map.put("TGLSSG_TDXXFJ", CommonUtil.isEmpty(fileListOne) ? "" : new Gson().toJson(fileListOne));
        map.put("TGLSSG_LZTGXY", CommonUtil.isEmpty(fileListTwelve) ? "" : new Gson().toJson(fileListTwelve));
        map.put("TGLSSG_CGXY", CommonUtil.isEmpty(fileListTwo) ? "" : new Gson().toJson(fileListTwo));
        map.put("TGLSSG_ZCZXZM", CommonUtil.isEmpty(fileListThree) ? "" : new Gson().toJson(fileListThree));
        map.put("TGLSSG_ZZZM", CommonUtil.isEmpty(fileListFour) ? "" : new Gson().toJson(fileListFour));
        map.put("TGLSSG_CSJH", CommonUtil.isEmpty(fileListFive) ? "" : new Gson().toJson(fileListFive));

        Observable observable;
        // The presence of an id decides between update and insert. The id is also added to the
        // payload so that the server knows which record to update.
        if (!TextUtils.isEmpty(mTakeoverId)){
            map.put("NYYWXT_TGLSSG_ID", mTakeoverId);
            observable = ApiService.createUserService().doUpdate(map);
        }else {
            observable = ApiService.createUserService().doSave(map);
        }
        observable
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object object) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // On success, the new or updated record comes back in model.obj, and its
                        // id is kept for the child rows and the workflow. If there are no child
                        // rows, the screen finishes directly with type 1, or starts the workflow
                        // with type 2.
                        if (model.success) {
                            TrusteeshipModel trusteeshipModel = gson.fromJson(gson.toJson(model.obj), TrusteeshipModel.class);
                            mTakeoverId = trusteeshipModel.getNYYWXT_TGLSSG_ID();
                            // The child rows are only sent when the adapter holds at least one
                            // row. Otherwise, getOneRequestMap would return null and nothing would
                            // be sent.
                            if (mRecoveryPlanAdapter.getItemCount() > 0){
                                doInsertUpdateOneList(trusteeshipModel, requestType);
                            }else {
                                if (requestType == 1){
                                    EventBus.getDefault().post(new MessageEvent("create_takeover"));
                                    finish();
                                }else {
                                    getTaskNext();
                                }
                            }
                        } else {
                            // On failure, the screen stays open with the form intact. A toast
                            // appears only if the server returned a message.
                            if (!TextUtils.isEmpty(model.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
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
     * The next workflow step for workflowNum_28 is requested with three empty arguments. Only the
     * success callback is handled here, so the chain continues only when a next step is returned.
     */
    private void getTaskNext() {
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_28.getKey(),"","", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String next_tache_id, String tache_name, String pdid, String managerName, String bmName) {
                loadTaskAssgine(next_tache_id, tache_name, pdid);
            }
        });
    }

    /**
     * This map is reused later: reviewProcessDialog adds its fields to it and sponsorProcess
     * submits it. Its keys, including targerTaskName, are sent as written.
     */
    private void loadTaskAssgine(String next_tache_id, String tache_name, String pdid) {
        Map<String, Object> map = new HashMap<>();
        map.put("targerTaskName", tache_name);
        map.put("taskId", next_tache_id);
        map.put("pdid", pdid);
        map.put("beanId", mTakeoverId);
        ApiService.createUserService()
                .loadTaskAssgine(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object object) {
                        Gson gson1 = new Gson();
                        try {

                            // The response is expected to be a list of assignees. If it cannot be
                            // read as one, it is read as a ResultModel instead, and its message is
                            // shown.
                            List<ReviewProcessModel> list = new Gson().fromJson(gson1.toJson(object), new TypeToken<ArrayList<ReviewProcessModel>>(){}.getType());
                            reviewProcessDialog(list, map);

                        } catch (Exception e) {
                            ResultModel model = new Gson().fromJson(gson1.toJson(object), ResultModel.class);
                            ToastUtils.showShortToast(CreateTrusteeshipActivity.this, model.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Only the first assignee is passed to the dialog; an empty or null list passes null. The
     * dialog's choice drives the actual submission.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModel, Map<String, Object> taskMap) {

        ReviewProcessModel reviewProcessModel1 = null;
        if (!CommonUtil.isEmpty(reviewProcessModel)){
            reviewProcessModel1 = reviewProcessModel.get(0);
        }
        new ReviewProcessDialog(this).builder().setConfig("审核").setReviewProcessData(reviewProcessModel1, "结束").setClickListener(new ReviewProcessDialog.OnClickListener() {
            @Override
            public void onChoose(Map<String, Object> userInfo, String auditInfoId, String comments) {
                // The taskId put in by loadTaskAssgine is replaced with an empty string. userInfo
                // is merged after the comments, so its keys override any earlier ones, while
                // submitType is set last and stays to_submit.
                taskMap.put("taskId", "");
                taskMap.put("submitComments", comments);
                taskMap.putAll(userInfo);
                taskMap.put("submitType", "to_submit");

                sponsorProcess(taskMap);
            }
        }).show();

    }

    /**
     * The server message is always shown, even when it is empty. Only on success does the screen
     * post create_takeover and close; on failure it stays open so the user can try again.
     */
    private void sponsorProcess(Map<String, Object> map) {
        ApiService.createUserService()
                .sponsorProcess(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object object) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                        ToastUtils.showShortToast(CreateTrusteeshipActivity.this, model.message);
                        if(model.success) {
                            ToastUtils.showShortToast(CreateTrusteeshipActivity.this, "审核成功");
                            // Other screens that listen on EventBus receive this same
                            // create_takeover event from every path that finishes after saving.
                            EventBus.getDefault().post(new MessageEvent("create_takeover"));
                            finish();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * The server record is deleted by id in the given table. On success the child list is reloaded
     * from the server rather than the row being removed locally.
     */
    private void doRemove(String takeoverId, String tableCode, int i) {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", takeoverId);
        map.put("tableCode", tableCode);

        ApiService.createUserService()
                .doRemove(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object object) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                        if (model.success) {
                            loadOtherOne();
                        }else {
                            if (!TextUtils.isEmpty(model.message)){
                                ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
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
     * The saved record's id links every child row to its parent. A null map, meaning there are no
     * rows, sends nothing and leaves the screen open.
     */
    private void doInsertUpdateOneList(TrusteeshipModel trusteeshipModel, int requestType) {
        Map<String, Object> map = getOneRequestMap(trusteeshipModel.getNYYWXT_TGLSSG_ID());
        if (map != null){
            ApiService.createUserService()
                    .doInsertUpdateList(map)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(@NonNull Object object) {
                            Gson gson = new Gson();
                            ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                            if (model.success) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                                if (requestType == 1){
                                    EventBus.getDefault().post(new MessageEvent("create_takeover"));
                                    finish();
                                }else {
                                    // The rows are reloaded so that rows just inserted get their
                                    // server ids. Without this, a later save would insert them
                                    // again. The workflow then starts without waiting for the
                                    // reload.
                                    loadOtherOne();
                                    getTaskNext();
                                }
                            }else {
                                if (!TextUtils.isEmpty(model.message)){
                                    ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * One batch entry is built per adapter row, in display order. A row with an id becomes
     * doUpdate; a row without one becomes doSave with a 1-based SY_ORDERINDEX. For example, in
     * three rows where only the second has an id, rows one and three are saved with order 1 and 3,
     * and row two is updated. An empty list returns null.
     */
    private Map<String, Object> getOneRequestMap(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_CSJIH");
        List<RecoveryPlanModel> itemList = mRecoveryPlanAdapter.getItems();
        List<Map<String, Object>> data = new ArrayList<>();
        if (!CommonUtil.isEmpty(itemList)){
            for (int i = 0; i < itemList.size(); i++) {
                RecoveryPlanModel model = itemList.get(i);
                Map<String, Object> map1 = new HashMap<>();
                // The login user's map is copied first, so the row fields put afterwards win
                // whenever a key appears in both.
                map1.putAll(LoginUtils.getInstance().getUserMap());
                map1.put("CSJIH_WJ", id);
                map1.put("CSJIH_BZ", CommonUtil.getExmString(model.getCSJIH_BZ()));
                map1.put("CSJIH_CCBG", CommonUtil.getExmString(model.getCSJIH_CCBG()));
                map1.put("CSJIH_CSJX", CommonUtil.getExmString(model.getCSJIH_CSJX()));
                map1.put("CSJIH_CSSJ", CommonUtil.getExmString(model.getCSJIH_CSSJ()));
                map1.put("CSJIH_DK", CommonUtil.getExmString(model.getCSJIH_DK()));
                map1.put("CSJIH_MJ", CommonUtil.getExmString(model.getCSJIH_MJ()));
                if (!TextUtils.isEmpty(model.getNYYWXT_CSJIH_ID())){
                    map1.put("__action__", "doUpdate");
                    map1.put("NYYWXT_CSJIH_ID", model.getNYYWXT_CSJIH_ID());
                }else {
                    map1.put("SY_ORDERINDEX", i + 1);
                    map1.put("__action__", "doSave");
                }
                data.add(map1);
            }
            map.put("strData", new Gson().toJson(data));
        }else {
            return null;
        }
        return map;
    }

    /**
     * The dialog can hand over a single file, which is uploaded at once. Its other callback opens
     * the system document picker for any MIME type, and that result is uploaded through the
     * RESULT_OK branch in onInit.
     */
    private void uploadLaunch() {
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null).builder().setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
            @Override
            public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                uploadSimpleFile(file);
            }

            @Override
            public void onPhoto(ArrayList<ImageItem> imagesList) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                registerForActivityResult.launch(intent);
            }
        });
        mSelectManyPhotoDialog.show();
    }

    private void uploadSimpleFile(File file) {
        // The section code is copied into a final local at the start. A grid click made while this
        // upload is running cannot send the file to another list.
        final int fileType = uploadFileType;
        dialog.show();
        // No extra form fields are sent, so this map stays empty. The file is the only multipart
        // part, named files.
        HashMap<String, RequestBody> hashMap = new HashMap<>();
        //创建MultipartBody.Builder，用于添加请求的数据
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imageBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), imageBody);

        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService()
                .fileUpload(hashMap, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(@NonNull Object object) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                        dialog.dismiss();
                        if (model.success) {
                            List<UploadPicModel> picModelList = new Gson().fromJson(gson.toJson(model.obj), new TypeToken<ArrayList<UploadPicModel>>(){}.getType());
                            // Only the first returned entry is used. Its fileKey becomes both the
                            // id and the path, so the new grid item has a non-empty path and opens
                            // when clicked instead of starting another upload.
                            UploadPicModel uploadPicModel = picModelList.get(0);
                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(uploadPicModel.getFileKey());
                            harvestFileModel.setPath(uploadPicModel.getFileKey());
                            harvestFileModel.setName(uploadPicModel.getRelName());
                            // The captured section code chooses the list to append to. Each list
                            // is then pushed back into its adapter so that the grid shows the new
                            // file.
                            switch (fileType){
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
                                case 12:
                                    fileListTwelve.add(harvestFileModel);
                                    mUploadDataAdapterTwelve.replaceData(fileListTwelve);
                                    break;
                                default:break;
                            }
                        }else {
                            ToastUtils.showShortToast(CreateTrusteeshipActivity.this, "上传失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Results that come through the old callback are forwarded to the photo dialog for its camera
     * and gallery flows. If no dialog has been created yet, the exception this raises is caught
     * and printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
