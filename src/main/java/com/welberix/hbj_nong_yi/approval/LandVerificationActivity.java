/*
 * Shows and edits the land admission check for one planting cooperation record, then drives that
 * record through its approval workflow. getDetail loads the record by the id from the launching
 * intent, fills the score fields, number and attachment list, and then calls loadWfInfo, which
 * builds the action button row from the server's button names. A save or submit copies the form
 * into mRequestMap and sends doUpdate; submit then continues through getTaskNext, loadTaskAssgine
 * and reviewProcessDialog into completeTask, while reject, withdraw and rollback go from
 * returnOrRetrieveDialog into completeTask directly. Attachments are chosen through a photo dialog
 * or the system content picker, uploaded one file at a time, and added to fileListOne. The button
 * handlers read cooperationModel and auditInfoModel, and buttons only appear after both responses
 * have arrived, so those fields are set before any of those handlers can run.
 */
package com.welberix.hbj_nong_yi.approval;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.PlantingCooperationModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.land.PlantingCooperationDetailActivity;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener only for the back icon and the right-hand title text; the
 * workflow buttons use mOnItemClickListener and the attachment grid uses the adapter's own
 * listener.
 */
public class LandVerificationActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private EditText mEtScoreTotalPlantingArea;//种植总面积评分
    private EditText mEtSinglePlotAreaScore;//单地块评分
    private EditText mEtScoreSoilLayerThickness;//土层厚度评分
    private EditText mEtScoreTopsoilThickness;//耕层厚度评分
    private EditText mEtFieldRoadScore;//田间道路评分
    private EditText mEtFieldIrrigationScore;//田间灌溉评分
    private EditText mEtNaturalDisasterRating;//自然灾害评分
    private EditText mEtVulnerablePestDiseaseScore;//易发病虫害评分
    private EditText mEtSurroundingEnvironmentScore;//周边环境评分
    private EditText mEtAppendixGraiStationRating;//附近粮站评分
    private EditText mEtScoringComments;//评分意见
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;

    /**
     * Replaced as a whole by the raw detail response in getDetail, so a save sends back every
     * field the server returned, with the edited ones overwritten in getCreateData.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();//详情数据及提交参数
    /**
     * Set by loadWfInfo; the reject, withdraw, rollback and review dialogs take the task id and
     * task names from its obj.
     */
    private AuditInfoModel auditInfoModel;
    private EditText mEtNum;

    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    private RecyclerView mRecyclerViewOne;
    private UploadDataAdapter mUploadDataAdapterOne;
    /**
     * The attachment list behind mUploadDataAdapterOne; every change is pushed to the adapter with
     * replaceData, and getCreateData stores it as JSON in ZZHZ_TDHYB.
     */
    private List<HarvestFileModel> fileListOne = new ArrayList<>();

    /**
     * Typed copy of the same detail response; the workflow ids (SY_PDID, SY_PIID, SY_CURRENTTASK)
     * and the pre-approver names used by urge are read from it.
     */
    private PlantingCooperationModel cooperationModel;

    /**
     * Taken from the "cooperation_id" extra; with no extras it stays null and is sent as the
     * pkValue of both loading requests.
     */
    private String mCooperationId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_land_verification;
    }

    /**
     * initView must run first, because the detail response writes straight into the views it looks
     * up.
     */
    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("土地准入核验");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mCooperationId = extras.getString("cooperation_id");
        }

        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");

        getDetail();

        // AndroidX only allows registering a result launcher before the activity is started, so it
        // is set up here and later launched from uploadLaunch. A cancelled pick or a missing
        // Intent does nothing; a Uri that UriUtil cannot turn into a path only shows a toast.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (null == data) {
                    return;
                }
                String path = UriUtil.getPath(this, data.getData());
                if (!TextUtils.isEmpty(path)) {
                    uploadSimpleFile(new File(path));
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            }
        });
    }

    /**
     * Loads the record and is called again after a reject, withdraw or rollback succeeds, which
     * refills the form and rebuilds the buttons. loadWfInfo is started only inside onNext, so the
     * workflow buttons are requested after cooperationModel has been set.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZZHZ");
        map.put("pkValue", mCooperationId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        cooperationModel = gson.fromJson(gson.toJson(object), PlantingCooperationModel.class);
                        loadWfInfo();
                        // Gson reads an untyped Map with JSON numbers as Double, so a numeric
                        // field such as 3 is held, and later resent, as 3.0.
                        mRequestMap = gson.fromJson(gson.toJson(object), Map.class);
                        mEtScoreTotalPlantingArea.setText(cooperationModel.getZZHZ_ZZZMJPF());
                        mEtSinglePlotAreaScore.setText(cooperationModel.getZZHZ_DDKMJPF());
                        mEtScoreSoilLayerThickness.setText(cooperationModel.getZZHZ_TCHDPF());
                        mEtScoreTopsoilThickness.setText(cooperationModel.getZZHZ_GCHDPF());
                        mEtFieldRoadScore.setText(cooperationModel.getZZHZ_TJDLPF());
                        mEtFieldIrrigationScore.setText(cooperationModel.getZZHZ_TJGGPF());
                        mEtNaturalDisasterRating.setText(cooperationModel.getZZHZ_ZRZHPF());
                        mEtVulnerablePestDiseaseScore.setText(cooperationModel.getZZHZ_YFBCHPF());
                        mEtSurroundingEnvironmentScore.setText(cooperationModel.getZZHZ_ZBHJPF());
                        mEtAppendixGraiStationRating.setText(cooperationModel.getZZHZ_FJLZPF());
                        mEtScoringComments.setText(cooperationModel.getZZHZ_PFYJ());
                        // An empty stored value leaves fileListOne and the adapter as they were,
                        // so after a reload any attachments already in the list stay shown.
                        if (!TextUtils.isEmpty(cooperationModel.getZZHZ_TDHYB())) {
                            // Turns the stored attachment string into the list the adapter shows;
                            // getCreateData writes this same list back as JSON.
                            fileListOne = CommonUtil.getOnlyOneFile(cooperationModel.getZZHZ_TDHYB());
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        }
                        mEtNum.setText(cooperationModel.getZZHZ_BH());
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
        mTxtRight = findViewById(R.id.txt_right);
        mEtScoreTotalPlantingArea = findViewById(R.id.et_score_total_planting_area);
        mEtSinglePlotAreaScore = findViewById(R.id.et_single_plot_area_score);
        mEtScoreSoilLayerThickness = findViewById(R.id.et_score_soil_layer_thickness);
        mEtScoreTopsoilThickness = findViewById(R.id.et_score_topsoil_thickness);
        mEtFieldRoadScore = findViewById(R.id.et_field_road_score);
        mEtFieldIrrigationScore = findViewById(R.id.et_field_irrigation_score);
        mEtNaturalDisasterRating = findViewById(R.id.et_natural_disaster_rating);
        mEtVulnerablePestDiseaseScore = findViewById(R.id.et_vulnerable_pest_disease_score);
        mEtSurroundingEnvironmentScore = findViewById(R.id.et_surrounding_environment_score);
        mEtAppendixGraiStationRating = findViewById(R.id.et_appendix_grai_station_rating);
        mEtScoringComments = findViewById(R.id.et_scoring_comments);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);

        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        mEtNum = findViewById(R.id.et_num);

        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mUploadDataAdapterOne = new UploadDataAdapter(this);
        // Three attachments per row; an item with an empty path is the entry that opens the picker
        // instead of a file.
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapterOne);
        mUploadDataAdapterOne.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // The adapter position is treated as one ahead of the list index: deleting the
                // item at adapter position 3 removes fileListOne element 2.
                fileListOne.remove(position-1);
                mUploadDataAdapterOne.replaceData(fileListOne);
            }

            @Override
            public void onClick(int position) {
                // An empty path starts a new upload; otherwise names that CommonUtil reports as
                // images open full screen in BigPhotoActivity under the "image" key, and all other
                // files go to FileOpenUtil.
                HarvestFileModel item = mUploadDataAdapterOne.getItem(position);
                if (TextUtils.isEmpty(item.getPath())) {//文件路径为空进入选择图片的页面
                    uploadLaunch();
                } else {
                    if (CommonUtil.isImageFile(item.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", item.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(LandVerificationActivity.this, item.getPath(), 2);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            // Passes the same extras on, so the detail screen receives the same "cooperation_id".
            startActivity(PlantingCooperationDetailActivity.class, getIntent().getExtras());
        }
    }

    /**
     * Asks for the workflow state of the same record. On success the server's button names get
     * "保存" put in front, so save is always the first button, and the column count equals the
     * button count, which keeps every button in one row. An empty button list removes the adapter,
     * so no action, save included, can be tapped; a failed result only shows a toast and leaves
     * the grid as it was.
     */
    private void loadWfInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_ZZHZ");
        map.put("pkValue", mCooperationId);
        ApiService.createUserService().loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(object), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            List<String> btns = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(btns)) {
                                btns.add(0, "保存");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(LandVerificationActivity.this, btns);
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(LandVerificationActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        // Dispatches on the button's label string, and unknown labels do nothing. Reject, withdraw
        // and rollback share one dialog and differ only in submitType, dialog title and default
        // comment, for example "wfBackBtn" sends "to_withdraw" with the default comment "同意".
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof String) {
                switch ((String) item) {
                    case "保存":
                        getCreateData(1);
                        break;
                    case "wfSubmitBtn":
                        getCreateData(2);
                        break;
                    case "wfRejectBtn":// 驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfBackBtn":// 取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfReturnBtn"://退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfPromptBtn": {//催办
                        urge();
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    };


    /*
       参数说明：type 判断是暂存还是提交  1暂存，2提交
    */
    private void getCreateData(int type) {
        // funcCode and tableCode are written before the number check, so an empty number shows a
        // toast and returns with no request sent, leaving only those two keys changed.
        mRequestMap.put("funcCode", "NYYWXT_ZZHZ");
        mRequestMap.put("tableCode", "NYYWXT_ZZHZ");
        String toString = mEtNum.getText().toString().trim();
        if (TextUtils.isEmpty(toString)) {
            ToastUtils.showShortToast(this, "请输入编号");
            return;
        } else {
            mRequestMap.put("ZZHZ_BH", toString);
        }
        // The score fields are sent as trimmed text with no checks here; an empty field is sent as
        // an empty string.
        mRequestMap.put("ZZHZ_ZZZMJPF", mEtScoreTotalPlantingArea.getText().toString().trim());//种植总面积评分
        mRequestMap.put("ZZHZ_DDKMJPF", mEtSinglePlotAreaScore.getText().toString().trim());//单地块评分
        mRequestMap.put("ZZHZ_TCHDPF", mEtScoreSoilLayerThickness.getText().toString().trim());//土层厚度评分
        mRequestMap.put("ZZHZ_GCHDPF", mEtScoreTopsoilThickness.getText().toString().trim());//耕层厚度评分
        mRequestMap.put("ZZHZ_TJDLPF", mEtFieldRoadScore.getText().toString().trim());//田间道路
        mRequestMap.put("ZZHZ_TJGGPF", mEtFieldIrrigationScore.getText().toString().trim());//田间灌溉
        mRequestMap.put("ZZHZ_ZRZHPF", mEtNaturalDisasterRating.getText().toString().trim());//自然灾害评分
        mRequestMap.put("ZZHZ_YFBCHPF", mEtVulnerablePestDiseaseScore.getText().toString().trim());//易发病虫害评分
        mRequestMap.put("ZZHZ_ZBHJPF", mEtSurroundingEnvironmentScore.getText().toString().trim());//周边环境评分
        mRequestMap.put("ZZHZ_FJLZPF", mEtAppendixGraiStationRating.getText().toString().trim());//附近粮站评分
        mRequestMap.put("ZZHZ_PFYJ", mEtScoringComments.getText().toString().trim());//评分意见
        // The whole attachment list is stored as one JSON array string, the same field that
        // getDetail reads back on load.
        mRequestMap.put("ZZHZ_TDHYB", new Gson().toJson(fileListOne));//土地核验表
        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // Both save and submit post the "approval" event after a successful save;
                        // save then closes the screen, while submit goes on to find the next
                        // workflow step. A failure shows the server message only if it is
                        // non-empty.
                        if (resultModel.success) {//保存成功
                            // The submit path uses the record returned by this save, so
                            // loadTaskAssgine gets the ids as they stand after the update.
                            PlantingCooperationModel detailModel = gson.fromJson(gson.toJson(resultModel.obj), PlantingCooperationModel.class);
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (type == 1) { //暂存回到上一页面
                                finish();
                            } else {//去做提交
                                getTaskNext(detailModel);
                            }
                        } else { //提示保存异常信息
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


    /*
     根据当前工作项依据现有规则和预先设定获取下个工作项的执行人,如无默认或预设情况则会返回候选人
     */
    private void getTaskNext(PlantingCooperationModel detailModel) {
        // The current task comes from cooperationModel, that is, from the record as loaded, while
        // the other ids come from the saved record. Only the success callback is handled, and it
        // passes the target task name on to the assignee lookup.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_10.getKey(),
                cooperationModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String taskId, String targetTaskName, String pdid, String piid, String beanId) {
                        loadTaskAssgine(detailModel, targetTaskName);
                    }
                });
    }

    /**
     * 催办
     */
    private void urge() {
        // The dialog shows the pre-approver names from the record. On confirm, the typed advice
        // becomes the promptContext of a request to those same users with promptType "DWR,EMAIL".
        new UrgeUserDialog(this)
                .builder()
                .setPeopleTxt(cooperationModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String person, String advice) {
                        Map<String, Object> requestJson = new HashMap<>();
                        requestJson.put("pdid", cooperationModel.getSY_PDID());
                        requestJson.put("piid", cooperationModel.getSY_PIID());
                        requestJson.put("promptType", "DWR,EMAIL");
                        requestJson.put("promptContext", advice);
                        requestJson.put("userNames", cooperationModel.getSY_PREAPPROVUSERNAMES());
                        requestJson.put("userIds", cooperationModel.getSY_PREAPPROVUSERS());
                        doPrompt(requestJson);

                    }
                }).show();
    }

    /**
     * 催办
     */
    private void doPrompt(Map<String, Object> requestJson) {
        // On success the result's obj is shown as a toast through toString; an unsuccessful result
        // shows nothing here.
        ApiService.createUserService().doPrompt(requestJson)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(LandVerificationActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 驳回、退回或者取回
     *
     * @param submitType 提交类型
     */
    private void returnOrRetrieveDialog(String submitType, String config, String submitComments) {
        // The target task name is sent empty, and the ids come from the loaded record.
        final Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", cooperationModel.getSY_PDID());
        requestMap.put("piid", cooperationModel.getSY_PIID());
        requestMap.put("beanId", cooperationModel.getNYYWXT_ZZHZ_ID());
        new ReviewProcessDialog(this)
                .builder()
                .setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), submitComments)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {

                    @Override
                    public void onChoose(Map<String, Object> map, String targetTaskName, String submitComments) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", submitComments);
                        requestMap.put("submitType", submitType);
                        completeTask(requestMap, 2);
                    }
                }).show();

    }





    /**
     * Builds the base request for the review dialog from the saved record and the target task
     * found by getTaskNext; the key is spelled "targerTaskName", as in returnOrRetrieveDialog.
     */
    private void loadTaskAssgine(PlantingCooperationModel detailModel, String targetTaskName) {
        final Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("taskId", detailModel.getSY_CURRENTTASK());
        requestMap.put("pdid", detailModel.getSY_PDID());
        requestMap.put("piid", detailModel.getSY_PIID());
        requestMap.put("beanId", detailModel.getNYYWXT_ZZHZ_ID());
        requestMap.put("targerTaskName", targetTaskName);
        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        try {
                            // The assignee response is read as a list first. If it has another
                            // shape, Gson throws, and the body is read as a ResultModel so its
                            // message can be shown instead.
                            List<ReviewProcessModel> reviewProcessModels = gson.fromJson(gson.toJson(object), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(reviewProcessModels, requestMap);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(object), ResultModel.class);
                            ToastUtils.showShortToast(LandVerificationActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModels, Map<String, Object> requestMap) {
        // Only the first candidate is passed on; an empty or null list gives the dialog null.
        ReviewProcessModel reviewProcessModel = CommonUtil.isEmpty(reviewProcessModels) ? null : reviewProcessModels.get(0);
        new ReviewProcessDialog(this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {

                    @Override
                    public void onChoose(Map<String, Object> reviewProcess, String targetTaskName, String submitComments) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", submitComments);
                        requestMap.putAll(reviewProcess);
                        requestMap.put("submitType", "to_submit");
                        completeTask(requestMap, 1);//审核
                    }
                }).show();
    }

    /**
     * Mode 1 is the review submit, which closes the screen on success; mode 2 is reject, withdraw
     * or rollback, which reloads the record through getDetail. The server message is always shown
     * first, so a success shows two toasts in turn, and a failure shows only the message.
     */
    private void completeTask(Map<String, Object> requestMap, int type) {
        ApiService.createUserService().completeTask(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        ToastUtils.showShortToast(LandVerificationActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(LandVerificationActivity.this, type == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));//更新列表
                            if (type == 1) { //审核刷新回到上一页面
                                finish();
                            } else {//驳回，退回
                                getDetail();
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
     * Sends the file as a single multipart part named "files" with a text/plain media type,
     * whatever the file contains, and an empty map of extra form fields.
     */
    private void uploadSimpleFile(File cFile) {
        HashMap<String, RequestBody> maps = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestFile = RequestBody.create(cFile, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", cFile.getName(), requestFile);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(maps, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {

                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // Only the first returned entry is used. Its fileKey becomes both id and
                        // path, and a non-empty path makes a tap on the item open the file instead
                        // of the picker.
                        if (resultModel.success) {
                            Gson gson1 = new Gson();
                            List<UploadPicModel> uploadPicModels = gson1.fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            UploadPicModel uploadPicModel = uploadPicModels.get(0);
                            HarvestFileModel fileModel = new HarvestFileModel();
                            fileModel.setId(uploadPicModel.getFileKey());
                            fileModel.setPath(uploadPicModel.getFileKey());
                            fileModel.setName(uploadPicModel.getRelName());
                            // Each upload is appended, so the list keeps growing until items are
                            // deleted or a reload replaces it.
                            fileListOne.add(fileModel);
                            mUploadDataAdapterOne.replaceData(fileListOne);

                        } else {
                            ToastUtils.showShortToast(LandVerificationActivity.this, "上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Set in onInit; uploadLaunch's file branch sends the picked document through it to
     * uploadSimpleFile.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    private void uploadLaunch() {
        // A single photo or file is uploaded directly; the multi-image callback does not upload
        // the images it gets, and instead opens the system content picker for any type, whose
        // result comes back through the launcher registered in onInit.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, null)
                .builder()
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File cFile, Uri outputFileUri, Bitmap bitmap) {//单张图片或单个文件回调
                        uploadSimpleFile(cFile);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> images) {//多张图片回调，此处用于选择文件上传
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        registerForActivityResult.launch(intent);
                    }
                });
        mSelectManyPhotoDialog.show();
    }


    /**
     * Forwards legacy results so the photo dialog can finish a camera or gallery pick.
     * mSelectManyPhotoDialog stays null until uploadLaunch runs, and the try block catches that
     * and any other failure by printing the stack trace.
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

}
