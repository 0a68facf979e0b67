/*
 * Collects a planting-cooperation record on a form, loads it from the server when an id arrives in
 * the intent, and saves it either as a new record or as an update to the loaded one. The shared
 * map mRequestMap is the request body. Region picks and the detail load put province, city and
 * district codes and names into it, and createCooperation adds the checked form values before it
 * calls doSave or doUpdate. The previous button saves and closes the screen. The save button
 * saves, asks RequestUtil for the next workflow task, loads its assignees, shows a review dialog
 * and finally starts the workflow with sponsorProcess. Coordinates come back from
 * MapSiteSelectionActivity through an activity-result launcher, and each region level is fetched
 * with the parent code of the level above it.
 */
package com.welberix.hbj_nong_yi.land;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.app.BCApplication;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.CountryModel;
import com.welberix.hbj_nong_yi.bean.PlantingCooperationModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.main.MapSiteSelectionActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.CountrySelectDialog;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建种植合作
 */
public class CreatePlantingCooperationActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private EditText mEtCustomerName;
    private EditText mEtPlantingArea;
    private EditText mEtPhone;
    private EditText mEtCooperationIntention;
    private TextView mTvProvince;
    private TextView mTvCity;
    private TextView mTvDistrict;
    private EditText mEtTown;
    private EditText mEtVillage;
    private EditText mEtGroup;
    private EditText mEtAccumulatedTemperature;
    private EditText mEtAnnualSunshineTime;
    private EditText mEtAnnualRainfall;
    private EditText mEtFrostFreePeriod;
    private TextView mTvPrevious;
    private TextView mTvSave;
    private TextView mTvEastLongitude;
    private TextView mTvNorthLatitude;

    /**
     * Request body shared by the region pickers, getDetail and createCooperation; it lives as long
     * as the activity, so values from earlier picks or saves stay in it until they are overwritten
     * or removed.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Id of the record being edited. It is empty for a new record, which makes createCooperation
     * call doSave; once it is set, createCooperation calls doUpdate instead.
     */
    private String mCooperationId;

    /**
     * Launcher that opens the map picker for the longitude and latitude fields; it is assigned in
     * onInit and used in onClick.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_planting_cooperation;
    }

    @Override
    protected void onInit() {
        initView();

        mTvHeading.setText("创建种植合作");

        // An intent with any extras is treated as editing, so the detail request runs even when
        // the cooperation_id extra itself is missing.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mCooperationId = bundle.getString("cooperation_id");
            getDetail();
        }

        // 地图选点返回经纬度
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only result code 10000 copies coordinates into the two text views; any other result
            // leaves the fields as they were.
            if (result.getResultCode() == 10000) {
                Intent data = result.getData();
                Bundle resultBundle = data.getExtras();
                if (null != resultBundle) {
                    String strLatitude = resultBundle.getString("latitude");
                    String strLongitude = resultBundle.getString("longitude");
                    mTvNorthLatitude.setText(strLatitude);
                    mTvEastLongitude.setText(strLongitude);
                }
            }
        });
    }

    /**
     * 获取详情
     */
    private void getDetail() {
        // The detail request names the table by its code and the record by its primary key value,
        // mCooperationId.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZZHZ");
        map.put("pkValue", mCooperationId);

        ApiService.createUserService()
                .getInfoById(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The untyped response is turned back into JSON and read into the model,
                        // because the service returns a plain Object.
                        PlantingCooperationModel detailModel = gson.fromJson(gson.toJson(o), PlantingCooperationModel.class);
                        mEtCustomerName.setText(detailModel.getZZHZ_KHXM());
                        mEtPlantingArea.setText(detailModel.getZZHZ_ZZMJ());
                        mEtPhone.setText(detailModel.getZZHZ_DH());
                        mEtCooperationIntention.setText(detailModel.getZZHZ_HZYX());
                        mTvProvince.setText(detailModel.getZZHZ_SHENG_NAME());
                        // Region codes go into the request map as well as the labels. Without
                        // them, the city and district pickers would have no parent code, and a
                        // save without new picks would send no region codes.
                        mRequestMap.put("ZZHZ_SHENG_CODE", detailModel.getZZHZ_SHENG_CODE());
                        mRequestMap.put("ZZHZ_SHENG_NAME", detailModel.getZZHZ_SHENG_NAME());
                        mTvCity.setText(detailModel.getZZHZ_SHI_NAME());
                        mRequestMap.put("ZZHZ_SHI_CODE", detailModel.getZZHZ_SHI_CODE());
                        mRequestMap.put("ZZHZ_SHI_NAME", detailModel.getZZHZ_SHI_NAME());
                        mTvDistrict.setText(detailModel.getZZHZ_XIAN_NAME());
                        mRequestMap.put("ZZHZ_XIAN_CODE", detailModel.getZZHZ_XIAN_CODE());
                        mRequestMap.put("ZZHZ_XIAN_NAME", detailModel.getZZHZ_XIAN_NAME());
                        mEtTown.setText(detailModel.getZZHZ_ZHEN());
                        mEtVillage.setText(detailModel.getZZHZ_C());
                        mEtGroup.setText(detailModel.getZZHZ_Z());
                        mTvEastLongitude.setText(detailModel.getZZHZ_DJ());
                        mTvNorthLatitude.setText(detailModel.getZZHZ_BW());
                        mEtAccumulatedTemperature.setText(detailModel.getZZHZ_JW());
                        mEtAnnualSunshineTime.setText(detailModel.getZZHZ_NRZSJ());
                        mEtAnnualRainfall.setText(detailModel.getZZHZ_NJYL());
                        mEtFrostFreePeriod.setText(detailModel.getZZHZ_WSQ());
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
        mEtCustomerName = findViewById(R.id.et_customer_name);
        mEtPlantingArea = findViewById(R.id.et_planting_area);
        mEtPhone = findViewById(R.id.et_phone);
        mEtCooperationIntention = findViewById(R.id.et_cooperation_intention);
        mTvProvince = findViewById(R.id.tv_province);
        mTvCity = findViewById(R.id.tv_city);
        mTvDistrict = findViewById(R.id.tv_district);
        mEtTown = findViewById(R.id.et_town);
        mEtVillage = findViewById(R.id.et_village);
        mEtGroup = findViewById(R.id.et_group);
        mEtAccumulatedTemperature = findViewById(R.id.et_accumulated_temperature);
        mEtAnnualSunshineTime = findViewById(R.id.et_annual_sunshine_time);
        mEtAnnualRainfall = findViewById(R.id.et_annual_rainfall);
        mEtFrostFreePeriod = findViewById(R.id.et_frost_free_period);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);

        mIvBack.setOnClickListener(this);
        mTvProvince.setOnClickListener(this);
        mTvCity.setOnClickListener(this);
        mTvDistrict.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);

        mTvEastLongitude = findViewById(R.id.tv_east_longitude);
        mTvNorthLatitude = findViewById(R.id.tv_north_latitude);
        mTvEastLongitude.setOnClickListener(this);
        mTvNorthLatitude.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_province:      //省份
                loadLinkTree(mTvProvince, "", "");
                break;
            case R.id.tv_city:          //城市
                // The city list needs a province first. The label is checked here, while the code
                // passed below comes from mRequestMap.
                String strP = mTvProvince.getText().toString().trim();
                if (TextUtils.isEmpty(strP)) {
                    ToastUtils.showShortToast(this, "请选择省份");
                    return;
                }

                // Cities are requested with the stored province code as parentCode; parentId is
                // always passed as an empty string.
                loadLinkTree(mTvCity, "", mRequestMap.get("ZZHZ_SHENG_CODE"));
                break;
            case R.id.tv_district:      //区县
                String strC = mTvCity.getText().toString().trim();
                if (TextUtils.isEmpty(strC)) {
                    ToastUtils.showShortToast(this, "请选择城市");
                    return;
                }

                // Districts are requested the same way, with the stored city code as parentCode.
                loadLinkTree(mTvDistrict, "", mRequestMap.get("ZZHZ_SHI_CODE"));
                break;
            case R.id.tv_east_longitude:
            case R.id.tv_north_latitude:    //经纬度
                // Both coordinate views open the same picker, and the result callback sets
                // longitude and latitude together.
                Intent intentLatitudeSite = new Intent(this, MapSiteSelectionActivity.class);
                registerForActivityResult.launch(intentLatitudeSite);
                break;
            case R.id.tv_previous:
                // Type 1 saves and closes the screen; type 2 saves and then starts the review
                // workflow (see the onNext handler in createCooperation).
                createCooperation(1);
                break;
            case R.id.tv_save:
                createCooperation(2);
                break;
        }
    }

    /**
     * 加载省市县
     *
     * @param textView   显示选择结果的控件
     * @param parentId
     * @param parentCode
     */
    private void loadLinkTree(final TextView textView, Object parentId, Object parentCode) {
        Map<String, Object> map = new HashMap<>();
        // The dictionary code picks the province/city/district tree; the parent code picks which
        // level's children come back, and an empty code gives the top level.
        map.put("ddCode", "JE_COMM_SSQX");
        map.put("parentId", parentId);
        map.put("parentCode", parentCode);

        ApiService.createUserService()
                .loadLinkTree(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // Only a successful result opens the dialog; a failure shows the server
                        // message as a toast, if there is one, and nothing changes.
                        if (resultModel.success) {
                            Type type = new TypeToken<ArrayList<CountryModel>>() {
                            }.getType();
                            // The result obj is turned back into JSON and read as a list of
                            // CountryModel entries for the dialog.
                            List<CountryModel> countryModels = gson.fromJson(gson.toJson(resultModel.obj), type);

                            // The current label of the target view is passed to the dialog with
                            // the list, so an existing choice can be shown as selected.
                            new CountrySelectDialog(CreatePlantingCooperationActivity.this)
                                    .builder()
                                    .setTitle("地址选择")
                                    .setContent(countryModels, textView.getText().toString())
                                    .setClickListener(new CountrySelectDialog.OnClickListener() {
                                        @Override
                                        public void onChoose(int position, CountryModel countryModel) {
                                            // The same callback serves all three levels; the view
                                            // id tells which level was picked.
                                            textView.setText(countryModel.getText());

                                            switch (textView.getId()) {
                                                case R.id.tv_province:  //省
                                                    // Picking a province clears the city and district
                                                    // labels and their stored codes and names, so a
                                                    // lower level can never belong to an old province.
                                                    mRequestMap.put("ZZHZ_SHENG_CODE", countryModel.getCode());
                                                    mRequestMap.put("ZZHZ_SHENG_NAME", countryModel.getText());
                                                    mTvDistrict.setText("");
                                                    mTvCity.setText("");
                                                    mRequestMap.remove("ZZHZ_SHI_CODE");
                                                    mRequestMap.remove("ZZHZ_SHI_NAME");
                                                    mRequestMap.remove("ZZHZ_XIAN_CODE");
                                                    mRequestMap.remove("ZZHZ_XIAN_NAME");
                                                    break;
                                                case R.id.tv_city:      //市
                                                    // Picking a city clears only the district, leaving
                                                    // the province as it is.
                                                    mTvDistrict.setText("");
                                                    mRequestMap.put("ZZHZ_SHI_CODE", countryModel.getCode());
                                                    mRequestMap.put("ZZHZ_SHI_NAME", countryModel.getText());
                                                    mRequestMap.remove("ZZHZ_XIAN_CODE");
                                                    mRequestMap.remove("ZZHZ_XIAN_NAME");
                                                    break;
                                                case R.id.tv_district:  //县
                                                    mRequestMap.put("ZZHZ_XIAN_CODE", countryModel.getCode());
                                                    mRequestMap.put("ZZHZ_XIAN_NAME", countryModel.getText());
                                                    break;
                                            }

                                            if (textView.getId() == R.id.tv_province) {
                                                // For these three province codes, city and district
                                                // are set to "-" instead of being picked. Their
                                                // labels are then non-empty and pass the checks in
                                                // createCooperation, while no city or district code
                                                // is stored.
                                                if ("820000".equals(countryModel.getCode()) || "810000".equals(countryModel.getCode()) || "710000".equals(countryModel.getCode())) {
                                                    mTvCity.setText("-");
                                                    mTvDistrict.setText("-");
                                                }
                                            }
                                        }
                                    })
                                    .show();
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
     * 创建种植合作
     *
     * @param requestType
     */
    private void createCooperation(final int requestType) {
        // Fields are checked in form order; the first empty required field shows a toast and stops
        // the save. Values checked before that point stay in mRequestMap until the next attempt
        // overwrites them.
        String strName = mEtCustomerName.getText().toString().trim();
        if (TextUtils.isEmpty(strName)) {
            ToastUtils.showShortToast(this, "请输入客户姓名");
            return;
        } else {
            mRequestMap.put("ZZHZ_KHXM", strName);
        }
        String strPlantingArea = mEtPlantingArea.getText().toString().trim();
        if (TextUtils.isEmpty(strPlantingArea)) {
            ToastUtils.showShortToast(this, "请输入种植面积");
            return;
        } else {
            mRequestMap.put("ZZHZ_ZZMJ", strPlantingArea);
        }
        String strPhone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(strPhone)) {
            ToastUtils.showShortToast(this, "请输入电话");
            return;
        } else {
            mRequestMap.put("ZZHZ_DH", strPhone);
        }
        // Province, city and district are only checked for a non-empty label here; their codes and
        // names were already put into the map by the pickers or by getDetail.
        String strProvince = mTvProvince.getText().toString().trim();
        if (TextUtils.isEmpty(strProvince)) {
            ToastUtils.showShortToast(this, "请选择省份");
            return;
        }
        String strCity = mTvCity.getText().toString().trim();
        if (TextUtils.isEmpty(strCity)) {
            ToastUtils.showShortToast(this, "请选择城市");
            return;
        }
        String strDistrict = mTvDistrict.getText().toString().trim();
        if (TextUtils.isEmpty(strDistrict)) {
            ToastUtils.showShortToast(this, "请选择区县");
            return;
        }
        String strTown = mEtTown.getText().toString().trim();
        if (TextUtils.isEmpty(strTown)) {
            ToastUtils.showShortToast(this, "请输入镇");
            return;
        } else {
            mRequestMap.put("ZZHZ_ZHEN", strTown);
        }
        String strVillage = mEtVillage.getText().toString().trim();
        if (TextUtils.isEmpty(strVillage)) {
            ToastUtils.showShortToast(this, "请输入村");
            return;
        } else {
            mRequestMap.put("ZZHZ_C", strVillage);
        }
        // Group is optional, so it is stored even when empty.
        String strGroup = mEtGroup.getText().toString().trim();
        mRequestMap.put("ZZHZ_Z", strGroup);

        // The function code and table code tell the generic save and update endpoints which table
        // the record belongs to.
        mRequestMap.put("funcCode", "NYYWXT_ZZHZ");
        mRequestMap.put("tableCode", "NYYWXT_ZZHZ");
        mRequestMap.put("ZZHZ_HZYX", mEtCooperationIntention.getText().toString().trim());
        // These remaining fields are optional and are always sent, as empty strings when nothing
        // was entered.
        mRequestMap.put("ZZHZ_DJ", mTvEastLongitude.getText().toString().trim());
        mRequestMap.put("ZZHZ_BW", mTvNorthLatitude.getText().toString().trim());
        mRequestMap.put("ZZHZ_JW", mEtAccumulatedTemperature.getText().toString().trim());
        mRequestMap.put("ZZHZ_NRZSJ", mEtAnnualSunshineTime.getText().toString().trim());
        mRequestMap.put("ZZHZ_NJYL", mEtAnnualRainfall.getText().toString().trim());
        mRequestMap.put("ZZHZ_WSQ", mEtFrostFreePeriod.getText().toString().trim());

        Observable<Object> observable;
        // A known id makes this an update carrying the primary key; without one, a new record is
        // created.
        if (!TextUtils.isEmpty(mCooperationId)) {
            mRequestMap.put("NYYWXT_ZZHZ_ID", mCooperationId);
            observable = ApiService.createUserService().doUpdate(mRequestMap);
        } else {
            observable = ApiService.createUserService().doSave(mRequestMap);
        }
        observable
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // The returned obj is read as the saved record before the success flag is
                        // checked; its id is needed both for the stored id and for the workflow
                        // step.
                        PlantingCooperationModel detailModel = gson.fromJson(gson.toJson(resultModel.obj), PlantingCooperationModel.class);
                        if (resultModel.success) {
                            // Keep the new record's id so a later save updates it instead of
                            // creating another record.
                            if (TextUtils.isEmpty(mCooperationId) && null != detailModel && null != detailModel.getNYYWXT_ZZHZ_ID()) {
                                mCooperationId = String.valueOf(detailModel.getNYYWXT_ZZHZ_ID());
                            }
                            // Other screens are told through EventBus that a cooperation was
                            // created or changed, before this screen closes or goes on to the
                            // workflow.
                            EventBus.getDefault().post(new MessageEvent("create_cooperation"));
                            if (requestType == 1) {         // 仅保存
                                finish();
                            } else {                        // 提交并启动
                                // The submit path passes on the saved record, because
                                // loadTaskAssgine sends its id as beanId.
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
     * 获取任务节点名称
     *
     * @param detailModel
     */
    private void getTaskNext(final PlantingCooperationModel detailModel) {
        RequestUtil requestUtil = RequestUtil.getInstance();
        // Looks up the next task of the workflow numbered workflowNum_10 with empty optional
        // arguments; the callback only continues on success.
        requestUtil.getProcessNextOne(this, WorkflowNum.workflowNum_10.getKey(), "", "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String taskId, String targetTaskName, String pdid, String extra1, String extra2) {
                loadTaskAssgine(detailModel, taskId, targetTaskName, pdid);
            }
        });
    }

    private void loadTaskAssgine(PlantingCooperationModel detailModel, final String taskId, final String targetTaskName, final String pdid) {
        // This map is kept and passed to reviewProcessDialog, which adds to it and sends it as the
        // body of sponsorProcess. That way the task id, target name, process definition and bean
        // id carry through to the final request.
        final Map<String, Object> map = new HashMap<>();
        map.put("targerTaskName", targetTaskName);
        map.put("taskId", taskId);
        map.put("pdid", pdid);
        // The record's id ties the workflow run to the saved cooperation.
        map.put("beanId", detailModel.getNYYWXT_ZZHZ_ID());

        ApiService.createUserService()
                .loadTaskAssgine(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // If the response cannot be read as a list of review nodes, it is read as
                        // a ResultModel instead, and its message is shown as a toast.
                        try {
                            Type type = new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType();
                            List<ReviewProcessModel> reviewProcessModels = gson.fromJson(gson.toJson(o), type);
                            reviewProcessDialog(reviewProcessModels, map);
                        } catch (Exception e) {
                            // The fallback parses the same JSON again as a ResultModel, so the
                            // server's error message can be shown.
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(o), ResultModel.class);
                            ToastUtils.showShortToast(CreatePlantingCooperationActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 弹出审核流程弹窗
     *
     * @param reviewProcessModels
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModels, final Map<String, Object> reqMap) {
        ReviewProcessModel model = null;
        // An empty or null list leaves the model null, and the dialog gets no node.
        if (!CommonUtil.isEmpty(reviewProcessModels)) {
            model = reviewProcessModels.get(0);
        }
        // The dialog is given the first review node and the label shown for the end of the
        // workflow.
        new ReviewProcessDialog(this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(model, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String comments, String content) {
                        // taskId is reset to empty before the dialog's values are merged, so a
                        // taskId in the dialog map would override it.
                        reqMap.put("taskId", "");
                        reqMap.put("submitComments", content);

                        // The dialog's choices are merged after the fixed keys, so on a shared key
                        // the dialog value wins.
                        reqMap.putAll(map);
                        // submitType is written last, so nothing from the dialog map can override
                        // it.
                        reqMap.put("submitType", "to_submit");
                        sponsorProcess(reqMap);
                    }
                })
                .show();
    }

    /**
     * 启动工作流
     */
    private void sponsorProcess(Map<String, Object> reqMap) {
        ApiService.createUserService()
                .sponsorProcess(reqMap)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The server message is shown on success and failure alike; on success a
                        // second toast follows, the change event is posted again and the screen
                        // closes.
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(CreatePlantingCooperationActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(CreatePlantingCooperationActivity.this, "审核成功");
                            EventBus.getDefault().post(new MessageEvent("create_cooperation"));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
