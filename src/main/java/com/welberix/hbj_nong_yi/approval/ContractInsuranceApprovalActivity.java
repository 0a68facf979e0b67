/*
 * Shows one contract review record and lets the user enter an approved sum, a covered land area, a
 * map point and attached intention documents, then save the record or move it through a workflow.
 * onInit reads the record id from the intent and calls getDetail, whose success then starts
 * loadWfInfo, so the button grid and the approvalModel and auditInfoModel fields exist only after
 * both requests succeed. Saving and submitting both pass through getCreateLandData, which posts
 * mRequestMap, the server's record with the form values written over it. Submitting then runs
 * getTaskNext, loadTaskAssgine, a review dialog and completeTask in that order, while withdraw,
 * return and reject go to completeTask after a comment dialog. Each successful completeTask
 * reloads the record and rebuilds the buttons, and uploaded files collect in fileList, which feeds
 * the grid adapter and is saved as JSON.
 */
package com.welberix.hbj_nong_yi.approval;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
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
import com.welberix.hbj_nong_yi.adapter.ButtonAdapter;
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.ContractApprovalModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.land.ContractApprovalDetailActivity;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.main.MapSiteSelectionActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles clicks on the back icon, the right-hand detail link and the location text; workflow grid
 * buttons are dispatched by mOnItemClickListener instead.
 */
public class ContractInsuranceApprovalActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    /**
     * One launcher serves both the document picker and the map picker, and the callback registered
     * in onInit tells them apart by result code: RESULT_OK means a picked file, 10000 means map
     * coordinates.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Record id from the contract_id extra, sent as pkValue by getDetail and loadWfInfo; it stays
     * null when the intent has no extras.
     */
    private String pkValue;
    private EditText mEtApprovedSumAssured;
    private TextView mTvBitInformation;
    private EditText mEtCoveredLandArea;
    private TextView mTxtRight;
    /**
     * Record as last parsed by getDetail; urge, returnOrRetrieveDialog and getTaskNext read
     * workflow ids and names from it, so they depend on getDetail having succeeded first.
     */
    private ContractApprovalModel approvalModel;
    private DemoGridView mGvButton;
    /**
     * Workflow state from loadWfInfo; supplies the task id and task names that every completeTask
     * request carries.
     */
    private AuditInfoModel auditInfoModel;
    /**
     * Whole record as a plain map from getDetail, reused as the doUpdate body after the form
     * fields are written over it, so fields the form does not touch are sent back as they were
     * received.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    private LocationManager locationManager;
    /**
     * Requested as one set whenever getLocation finds neither location permission granted.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private RecyclerView mRecyclerViewOne;
    /**
     * Attachments shown in the grid and serialized into HTPS_TBYXS on save; getDetail replaces it,
     * uploadSimpleFile appends to it and the delete callback removes from it.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();
    private UploadDataAdapter mUploadDataAdapter;
    /**
     * Progress dialog shown before a picked file is uploaded and dismissed by uploadSimpleFile on
     * both success and error.
     */
    private LoadDialog dialog;

    @Override
    protected void onInit() {
        // Views must be bound first, because the title, the right-hand button and the grid adapter
        // below all use them.
        initView();
        dialog = new LoadDialog.Builder(this).setCancelable(true).setCancelOutside(true).setMessage("上传中...").create();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            pkValue = extras.getString("contract_id");
            String title = extras.getString("title");
            mTvHeading.setText(title);
        }
        // Needs mRecyclerViewOne, which initView has just looked up.
        setRecycle();
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        // Registration must happen before the activity is started, as the Activity Result API
        // rejects later calls, so it stays here rather than in a click handler.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent intent1 = result.getData();
                        if (intent1 == null) {
                            return;
                        }
                        Uri uri = intent1.getData();
                        // UriUtil turns the content Uri into a file path; an empty path means
                        // nothing can be read from disk, so only a toast is shown and no upload
                        // starts.
                        String path = UriUtil.getPath(this, uri);
                        if (!TextUtils.isEmpty(path)) {
                            // Shown here but dismissed inside uploadSimpleFile's observer once the
                            // request finishes.
                            dialog.show();
                            uploadSimpleFile(new File(path));
                        } else {
                            ToastUtils.showShortToast(this, "文件路径获取失败");
                        }
                    } else if (result.getResultCode() == 10000) {
                        // 地图选点返回的经纬度
                        Bundle extras1 = result.getData().getExtras();
                        if (extras1 != null) {
                            String lat = extras1.getString("latitude");
                            String log = extras1.getString("longitude");
                            // Shown as "(longitude , latitude)", for example "(112.5 , 37.8)";
                            // this exact text is later saved as HTPS_TWXX.
                            mTvBitInformation.setText(String.format(Locale.getDefault(), "(%s , %s)",
                                    log, lat));
                        }
                    }
                });
        // Starts the load chain; loadWfInfo only runs after this request returns successfully.
        getDetail();
    }

    /**
     * Fills the location text from the best cached fix. If GPS is off it toasts and opens the
     * system location settings without waiting for them; if neither location permission is held it
     * requests them and leaves the text as it is.
     */
    private void getLocation() {
        // 获取 Location Manager 的实例
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启，如果没有则开启
        if (!isGpsAble(locationManager)) {
            ToastUtils.showShortToast(this, "请打开Gps!");
            openGps();
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // No fix is read on this branch; the text is only filled by a later call that finds a
            // permission already granted.
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 0x04);
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 0x05);
        } else {
            Location location = getLastKnownLocation(locationManager);
            if (location != null) {
                mTvBitInformation.setText(String.format(Locale.getDefault(), "(%s , %s)",
                        location.getLongitude(), location.getLatitude()));
            }
        }
    }

    /**
     * Walks every enabled provider and keeps the cached fix with the smallest accuracy radius, so
     * GPS at 20 m and network at 5 m yields the network fix. Returns null when no provider is
     * enabled or none has a cached fix.
     */
    private Location getLastKnownLocation(LocationManager mLocationManager) {
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            // Permission lint is suppressed because getLocation checks the location permissions
            // before calling this method.
            @SuppressLint("MissingPermission") Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // A smaller getAccuracy value is a tighter radius, so the comparison prefers lower
            // numbers.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    /**
     * 判断GPS是否开启
     *
     * @param lm LocationManager
     * @return true 表示开启
     */
    private boolean isGpsAble(LocationManager lm) {
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void openGps() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Request code 0; the result comes back through onActivityResult, which only passes it on
        // to the photo dialog.
        startActivityForResult(intent, 0);
    }

    private void setRecycle() {
        mUploadDataAdapter = new UploadDataAdapter(this);
        // Attachments are laid out three per row.
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(ContractInsuranceApprovalActivity.this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapter);
        mUploadDataAdapter.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // Adapter positions run one ahead of fileList indices, so deleting at position 3
                // removes fileList index 2; the whole list is then handed back to the adapter.
                fileList.remove(position - 1);
                mUploadDataAdapter.replaceData(fileList);
            }

            @Override
            public void onClick(int pos) {
                // An item with no path opens the picker; otherwise an image name goes to the
                // full-screen viewer and any other file goes to the external file opener.
                HarvestFileModel file = mUploadDataAdapter.getItem(pos);
                // 点击事件处理
                if (TextUtils.isEmpty(file.getPath())) {
                    uploadLaunch();
                } else {
                    boolean isImage = CommonUtil.isImageFile(file.getName());
                    if (isImage) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", file.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(ContractInsuranceApprovalActivity.this, file.getPath(),
                                2);
                    }
                }
            }
        });
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mEtApprovedSumAssured = findViewById(R.id.et_approved_sum_assured);
        mTvBitInformation = findViewById(R.id.tv_bit_information);
        mEtCoveredLandArea = findViewById(R.id.et_covered_land_area);
        mTxtRight = findViewById(R.id.txt_right);
        mGvButton = findViewById(R.id.gv_button);
        // The three clickable views share this activity's onClick, which tells them apart by view
        // id.
        mTxtRight.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mTvBitInformation.setOnClickListener(this);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
    }

    /**
     * Loads the record by table code and pkValue. The form and fileList are filled only when both
     * the intention file field and the approved sum are non-empty, so a record missing either
     * keeps empty inputs and an empty fileList.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_HTPS");
        map.put("pkValue", pkValue);
        ApiService.createUserService().getInfoById(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        // The untyped response is turned back into JSON and parsed twice, once
                        // into the typed model and once into a plain map for later updates.
                        approvalModel = gson.fromJson(gson.toJson(object), ContractApprovalModel.class);
                        // loadWfInfo needs only pkValue, so starting it before the map is parsed
                        // below does not change its request.
                        loadWfInfo();
                        mRequestMap = gson.fromJson(gson.toJson(object), Map.class);
                        if (!TextUtils.isEmpty(approvalModel.getHTPS_TBYXS()) &&
                                !TextUtils.isEmpty(approvalModel.getHTPS_HDBE())) {
                            // CommonUtil.getOnlyOneFile turns the stored attachment string into
                            // the list that replaces fileList.
                            fileList = CommonUtil.getOnlyOneFile(approvalModel.getHTPS_TBYXS());
                            mUploadDataAdapter.replaceData(fileList);
                            mEtApprovedSumAssured.setText(approvalModel.getHTPS_HDBE());
                            mTvBitInformation.setText(approvalModel.getHTPS_TWXX());
                            mEtCoveredLandArea.setText(approvalModel.getHTPS_CBTDMJ());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches the workflow state and builds the grid from its button keys with a local save entry
     * inserted first; when the server lists no buttons the grid is cleared, so the save entry is
     * not shown either.
     */
    private void loadWfInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_HTPS");
        map.put("pkValue", pkValue);
        ApiService.createUserService().loadWfInfo(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(object), AuditInfoModel.class);
                        // A response flagged unsuccessful leaves the grid as it was and only
                        // toasts.
                        if (auditInfoModel.isSuccess()) {
                            List<String> list = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(list)) {
                                list.add(0, "保存");
                                ButtonAdapter adapter = new ButtonAdapter(ContractInsuranceApprovalActivity.this, list);
                                // One column per button keeps every button on one row, so save
                                // plus two workflow keys gives three columns.
                                mGvButton.setNumColumns(adapter.getCount());
                                mGvButton.setAdapter(adapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(ContractInsuranceApprovalActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Dispatches on the button key: save and submit both validate and call doUpdate (1 then
     * closes, 2 continues the workflow); withdraw, return and reject open a comment dialog with
     * their submit type and label; prompt opens the urge dialog. Unknown keys do nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object btnTile = parent.getItemAtPosition(position);
            // Items that are not strings are ignored, so only keys from the list built in
            // loadWfInfo act.
            if (btnTile instanceof String) {
                String tile = (String) btnTile;
                switch (tile) {
                    case "保存":
                        getCreateLandData(1);
                        break;
                    case "wfSubmitBtn":
                        //提交
                        getCreateLandData(2);
                        break;
                    case "wfBackBtn":
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfReturnBtn":
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfRejectBtn":
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfPromptBtn":
                        urge();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    protected int getContentLayout() {
        return R.layout.activity_insurance_approval;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            // Passes on the same extras, so the detail screen gets the same contract_id and title.
            startActivity(ContractApprovalDetailActivity.class, getIntent().getExtras());
        } else if (id == R.id.tv_bit_information) {
            //获取地理位置
            Intent intent = new Intent(this, MapSiteSelectionActivity.class);
            // The map picker answers with result code 10000, which the callback in onInit reads
            // for latitude and longitude.
            registerForActivityResult.launch(intent);
        }
    }

    /**
     * Offers camera or album, with a limit of nine set on the dialog. A camera shot is uploaded
     * straight away without the progress dialog; the album branch launches a generic
     * openable-document picker for any MIME type through the shared launcher, whose RESULT_OK path
     * uploads the chosen file.
     */
    private void uploadLaunch() {
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(ContractInsuranceApprovalActivity.this, null)
                .builder()
                .setSelectLimit(9).setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bm) {
                        uploadSimpleFile(file);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> headUrl) {
                        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
                        getAlbum.addCategory(Intent.CATEGORY_OPENABLE);
                        getAlbum.setType("*/*");
                        registerForActivityResult.launch(getAlbum);
                    }
                });
        mSelectManyPhotoDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        try {
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, resultData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog shows the pending approvers' names from the record; the request sends those
     * stored names and ids, and the typed content is the only part taken from the dialog.
     */
    private void urge() {
        new UrgeUserDialog(this).builder().setPeopleTxt(approvalModel.getSY_PREAPPROVUSERNAMES()).setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
            @Override
            public void onConfirmClick(String recipients, String content) {
                Map<String, Object> map = new HashMap<>();
                map.put("pdid", approvalModel.getSY_PDID());
                map.put("piid", approvalModel.getSY_PIID());
                // Two prompt channels are sent as one comma-separated value.
                map.put("promptType", "DWR,EMAIL");
                map.put("promptContext", content);
                map.put("userNames", approvalModel.getSY_PREAPPROVUSERNAMES());
                map.put("userIds", approvalModel.getSY_PREAPPROVUSERS());
                doPrompt(map);
            }
        }).show();
    }

    /**
     * On success the server's obj is shown as a toast; an unsuccessful result shows nothing here.
     */
    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService().doPrompt(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(object), ResultModel.class);
                        if (result.success) {
                            ToastUtils.showShortToast(ContractInsuranceApprovalActivity.this, result.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 驳回/取回/退回
     *
     * @param submitType
     */
    private void returnOrRetrieveDialog(String submitType, String config, String returnLabel) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", approvalModel.getSY_PDID());
        requestMap.put("piid", approvalModel.getSY_PIID());
        requestMap.put("beanId", approvalModel.getNYYWXT_HTPS_ID());
        new ReviewProcessDialog(this)
                .builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), returnLabel)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String old, String newObj) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", newObj);
                        requestMap.put("submitType", submitType);
                        completeTask(requestMap, 2);
                    }
                })
                .show();
    }

    /**
     * @param requestType 1保存，2提交
     */
    private void getCreateLandData(int requestType) {
        if (CommonUtil.isEmpty(fileList)) {
            ToastUtils.showShortToast(ContractInsuranceApprovalActivity.this, "请上传投保意向书");
            return;
        }
        if (TextUtils.isEmpty(mEtApprovedSumAssured.getText().toString().trim())) {
            ToastUtils.showShortToast(ContractInsuranceApprovalActivity.this, "请输入核定保额");
            return;
        }
        if (TextUtils.isEmpty(mEtCoveredLandArea.getText().toString().trim())) {
            ToastUtils.showShortToast(ContractInsuranceApprovalActivity.this, "请输入承包土地面积");
            return;
        }
        mRequestMap.put("funcCode", "NYYWXT_HTPS");
        mRequestMap.put("tableCode", "NYYWXT_HTPS");
        // Fixed numbering configuration sent with every update as one JSON string.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"HTPS_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"TDLZHTPS\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"0\",\"bc\":1,\"zq\":\"WEEK\",\"\":\"\"}],\"funcId\":\"25Ju7u2drx3zBVMgDxF\",\"funcCode\":\"NYYWXT_HTPS\",\"funcName\":\"\\u5408\\u540c\\u8bc4\\u5ba1\",\"tableCode\":\"NYYWXT_HTPS\"}]");
        mRequestMap.put("HTPS_HDBE", mEtApprovedSumAssured.getText().toString().trim());
        // The location is saved exactly as displayed, parentheses included.
        mRequestMap.put("HTPS_TWXX", mTvBitInformation.getText().toString().trim());
        mRequestMap.put("HTPS_CBTDMJ", mEtCoveredLandArea.getText().toString().trim());
        // Attachments go to the server as a JSON array of HarvestFileModel objects.
        String property = new Gson().toJson(fileList);
        mRequestMap.put("HTPS_TBYXS", property);
        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        // 请求成功时的操作
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(object), ResultModel.class);
                        if (result.success) {
                            // The saved record from the response, not the approvalModel field,
                            // carries the ids that the submit chain uses next.
                            ContractApprovalModel detailModel = gson.fromJson(gson.toJson(result.obj), ContractApprovalModel.class);
                            // Posted for every successful save or submit so listeners on the
                            // approval event can refresh.
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (requestType == 1) {
                                finish();
                            } else {
                                getTaskNext(detailModel);
                            }
                        } else {
                            // A failed result with no message gives no feedback at all.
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
     * Chooses a branch label from the creator organization: a default, replaced by a second label
     * for four specific organization names. It then asks for the next node of the workflowNum_7
     * process from the record's current task and passes the callback's second value on as the
     * target task name.
     */
    private void getTaskNext(ContractApprovalModel detailModel) {
        String bName = "永安山西";
        if ("陕西销售".equals(approvalModel.getSY_CREATEORGNAME())
                || "陕西内勤".equals(approvalModel.getSY_CREATEORGNAME())) {
            bName = "永安陕黑";
        }
        if ("黑龙江销售".equals(approvalModel.getSY_CREATEORGNAME())
                || "黑龙江内勤".equals(approvalModel.getSY_CREATEORGNAME())) {
            bName = "永安陕黑";
        }
        RequestUtil.getInstance().getProcessNextOne(ContractInsuranceApprovalActivity.this,
                WorkflowNum.workflowNum_7.getKey(), approvalModel.getSY_CURRENTTASK(),
                bName, "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String bw, String b, String m1, String s, String n) {
                        // Only the second callback value is used; the others are ignored.
                        loadTaskAssgine(detailModel, b);
                    }
                });
    }

    /**
     * The parameter shadows the field, so task and process ids here come from the record that
     * doUpdate returned.
     */
    private void loadTaskAssgine(ContractApprovalModel approvalModel, String bName) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", bName);
        requestMap.put("taskId", approvalModel.getSY_CURRENTTASK());
        requestMap.put("pdid", approvalModel.getSY_PDID());
        requestMap.put("piid", approvalModel.getSY_PIID());
        requestMap.put("beanId", approvalModel.getNYYWXT_HTPS_ID());
        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        try {
                            // The response is either a list of process nodes or a result object. A
                            // parse failure falls back to reading it as a result and toasting its
                            // message.
                            List<ReviewProcessModel> list = gson.fromJson(gson.toJson(object),
                                    new TypeToken<ArrayList<ReviewProcessModel>>() {
                                    }.getType());
                            // The same requestMap is handed to the dialog, which adds the
                            // confirmation fields before completeTask.
                            reviewProcessDialog(list, requestMap);
                        } catch (Exception e) {
                            // A response that is not a node list is read as a result, and its
                            // message is shown.
                            ResultModel result = new Gson().fromJson(gson.toJson(object), ResultModel.class);
                            ToastUtils.showShortToast(ContractInsuranceApprovalActivity.this, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 审核流程
     *
     * @param processModels
     */
    private void reviewProcessDialog(List<ReviewProcessModel> processModels, Map<String, Object> requestMap) {
        ReviewProcessModel processModel = null;
        // With an empty or null list processModel stays null, and the dialog opens with no node.
        if (!CommonUtil.isEmpty(processModels)) {
            processModel = processModels.get(0);
        }
        new ReviewProcessDialog(ContractInsuranceApprovalActivity.this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(processModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String old, String newObj) {
                        // On confirm the current task id and name, the comment and everything the
                        // dialog returned in map are added; putAll runs after the first three
                        // keys, so map can overwrite them or targerTaskName, but submitType is
                        // always set last.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", newObj);
                        requestMap.putAll(map);
                        requestMap.put("submitType", "to_submit");
                        completeTask(requestMap, 1);
                    }
                })
                .show();
    }

    /**
     * Toasts the server message for every response. On success it adds a toast chosen by flag (1
     * means review, anything else generic), posts the approval event and reloads the record, which
     * also rebuilds the workflow buttons.
     */
    private void completeTask(Map<String, Object> requestMap, int flag) {
        ApiService.createUserService().completeTask(requestMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(object), ResultModel.class);
                        ToastUtils.showShortToast(ContractInsuranceApprovalActivity.this, result.message);
                        if (result.success) {
                            ToastUtils.showShortToast(ContractInsuranceApprovalActivity.this, flag == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            getDetail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Uploads one file as a multipart form part named files, with an empty parameter map, under a
     * text/plain media type whatever the file is. On success the first returned entry joins
     * fileList as a HarvestFileModel whose id and path both hold the server file key and whose
     * name is the real file name.
     */
    private void uploadSimpleFile(File file) {
        HashMap<String, RequestBody> params = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), requestFile);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(params, parts)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // Dismissed before the result is checked, so a failed upload closes it
                        // too; onError also dismisses it.
                        dialog.dismiss();
                        if (result.success) {
                            List<UploadPicModel> list = new Gson().fromJson(gson.toJson(result.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only one file is sent per request, so only the first returned entry
                            // is read.
                            UploadPicModel model = list.get(0);
                            HarvestFileModel modelFileList = new HarvestFileModel();
                            modelFileList.setId(model.getFileKey());
                            modelFileList.setPath(model.getFileKey());
                            modelFileList.setName(model.getRelName());
                            fileList.add(modelFileList);
                            // The whole list is pushed again so the new file appears at the end of
                            // the grid.
                            mUploadDataAdapter.replaceData(fileList);
                        } else {
                            ToastUtils.showShortToast(ContractInsuranceApprovalActivity.this, "上传失败");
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
