/*
 * Lets a user create or edit a resource request, or, when opened with the "type" flag set, lets
 * the platform process an existing one. onInit reads the intent extras, and when they are present
 * getDetail loads the record, fills the views and seeds mRequestMap with codes. The pickers in
 * onClick then update both the views and that same map. Save sends mRequestMap through
 * createResourceRequest as an update when an id exists, or as a new record otherwise. In
 * processing mode the save button instead opens an operate dialog whose choices call changeStatus,
 * and code 2 also goes on through exportFile and downloadFile to fetch an .xls export.
 */
package com.welberix.hbj_nong_yi.index;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.welberix.common.app.BCApplication;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.ConfigDialog;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ResourceRequestModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.land.ChooseLandActivity;
import com.welberix.hbj_nong_yi.request.DownloadUtil;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
import com.welberix.hbj_nong_yi.widget.OperateDialog;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 创建资源申请
 */
public class CreateResourceRequestActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvApplicationResources,mTvUsageTime,mTvUseLand,mTvStatus,mTvPrevious,mTvSave,mTvKindResource;
    private EditText mEtResourceDescription;
    private String resourceRequestId;
    /**
     * Sub-items of the chosen application resource, fed to the resource-kind dialog; it stays null
     * until a resource is picked, or matched in getDetail.
     */
    private List<WordbookModel> children;
    /**
     * Read once from the extras; it also decides whether save edits the form or changes the
     * status, and whether getDetail locks the inputs.
     */
    private boolean type; // 页面类型。true 表示平台处理，false表示新建或编辑
    /**
     * Launcher for ChooseLandActivity; it is created in onInit, so a tv_use_land click relies on
     * onInit having run first.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * Form fields sent on save, keyed by backend column names; getDetail and the picker callbacks
     * fill it piecemeal, and createResourceRequest completes it.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_resource_request;
    }

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("创建资源申请");
        // Without extras no id or type is read, so the page opens empty in create mode and
        // getDetail is never called.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            resourceRequestId = bundle.getString("resource_request_id");
            type = bundle.getBoolean("type");
            if (type){
                mTvSave.setText("处理");
            }
            // getDetail is asynchronous, so the "待处理" status set below shows first and is replaced
            // once the record arrives.
            getDetail();
        }

        mTvStatus.setText("待处理");

        registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only result code 2005 from the land picker counts as a choice; any other
                    // code, e.g. backing out, leaves the land text unchanged.
                    if(result.getResultCode() == 2005) {
                        Intent intent = result.getData();
                        Bundle extras = intent.getExtras();
                        if(extras != null) {
                            String selectedLand = extras.getString("choose");
                            mTvUseLand.setText(selectedLand);
                        }
                    }
                });
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvApplicationResources = findViewById(R.id.tv_application_resources);
        mEtResourceDescription = findViewById(R.id.et_resource_description);
        mTvUsageTime = findViewById(R.id.tv_usage_time);
        mTvUseLand = findViewById(R.id.tv_use_land);
        mTvStatus = findViewById(R.id.tv_status);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);

        // Every wired view reports to this activity's onClick, which dispatches on the view id.
        mIvBack.setOnClickListener(this);
        mTvApplicationResources.setOnClickListener(this);
        mTvUsageTime.setOnClickListener(this);
        mTvUseLand.setOnClickListener(this);
        mTvStatus.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);

        mTvKindResource = findViewById(R.id.tv_kind_resource);
        mTvKindResource.setOnClickListener(this);
    }

    // 获取资源申请详情
    private void getDetail() {
        // Looks up one row of table NYYWXT_ZYSQ by its primary key resourceRequestId.
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_ZYSQ");
        params.put("pkValue", resourceRequestId);

        ApiService.createUserService()
                .getInfoById(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this){
                    @Override
                    public void onNext(Object object) {
                        // The response arrives as a generic object, so it is serialised back to
                        // JSON and parsed into ResourceRequestModel.
                        Gson gson = new Gson();
                        String data = gson.toJson(object);
                        ResourceRequestModel model = gson.fromJson(data, ResourceRequestModel.class);

                        mEtResourceDescription.setText(CommonUtil.getExmString(model.getZYSQ_ZYSM()));
                        mTvUsageTime.setText(CommonUtil.getExmString(model.getZYSQ_SYSJ()));
                        mTvUseLand.setText(CommonUtil.getExmString(model.getZYSQ_SYTD()));
                        mTvStatus.setText(model.getZYSQ_ZT_NAME());
                        // The status and resource-kind codes go into mRequestMap so that an
                        // unchanged edit resubmits them; ZYSQ_SQZY is only added after the
                        // dictionary match below.
                        mRequestMap.put("ZYSQ_ZT_CODE", CommonUtil.getExmString(model.getZYSQ_ZT_CODE()));
                        mRequestMap.put("ZYSQ_ZT_NAME", CommonUtil.getExmString(model.getZYSQ_ZT_NAME()));
                        mRequestMap.put("ZYSQ_ZYZL_CODE", CommonUtil.getExmString(model.getZYSQ_ZYZL_CODE()));
                        mRequestMap.put("ZYSQ_ZYZL_NAME", CommonUtil.getExmString(model.getZYSQ_ZYZL_NAME()));

                        mTvKindResource.setText(CommonUtil.getExmString(model.getZYSQ_ZYZL_NAME()));
                        // Shows the raw resource code for now; the dictionary callback replaces it
                        // with the display text when a code matches.
                        mTvApplicationResources.setText(model.getZYSQ_SQZY());
                        RequestUtil.getInstance().loadDataDictionary(CreateResourceRequestActivity.this, "NYYWXT_ZZFW", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> wordbookModels) {
                                // The loop does not break, so if several entries share the code
                                // the last one wins; with no match the view keeps the raw code,
                                // ZYSQ_SQZY is not put and children keeps its previous value.
                                for (int i=0; i<wordbookModels.size(); i++){
                                    WordbookModel wordbookModel = wordbookModels.get(i);
                                    if(wordbookModel.getCode().equals(model.getZYSQ_SQZY())){
                                        mTvApplicationResources.setText(wordbookModel.getText());
                                        mRequestMap.put("ZYSQ_SQZY", wordbookModel.getCode());
                                        children = wordbookModel.getChildren();
                                    }
                                }
                            }
                        });

                        // These run right after the dictionary request starts, not after it
                        // returns; in processing mode (type true) each listed input is locked,
                        // while the save button stays active for the status dialog.
                        mTvApplicationResources.setEnabled(!type);
                        mTvKindResource.setEnabled(!type);
                        mEtResourceDescription.setEnabled(!type);
                        mTvUsageTime.setEnabled(!type);
                        mTvUseLand.setEnabled(!type);
                        mTvStatus.setEnabled(!type);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_application_resources:
                // The dictionary is requested on each tap, and the choice dialog opens from its
                // success callback.
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_ZZFW", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> wordbookModels) {
                        showSelectDialog("申请资源", wordbookModels, view);
                    }
                });
                break;
            case R.id.tv_kind_resource:
                // Offers the children of the currently chosen resource and passes the current kind
                // text along with them.
                new IndustryTypeDialog(CreateResourceRequestActivity.this).builder()
                        .setTitle("资源种类")
                        .setContent(children, ((TextView)view).getText().toString().trim())
                        .setClickListener(new IndustryTypeDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, WordbookModel model) {
                                mTvKindResource.setText(model.getText());
                                mRequestMap.put("ZYSQ_ZYZL_CODE", model.getCode());
                                mRequestMap.put("ZYSQ_ZYZL_NAME", model.getText());
                            }
                        }).show();
                break;
            case R.id.tv_usage_time:
                // initTimePicker declares ParseException; it is only printed, and the click does
                // nothing further.
                try {
                    CommonUtil.initTimePicker(CreateResourceRequestActivity.this, "使用时间", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The date is kept as text in "yyyy-MM-dd" form and read back from the
                            // view on save.
                            mTvUsageTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_use_land:
                // Passes the current land text under "choose" and type 1 to the picker; the reply
                // comes back in the launcher callback registered in onInit.
                Intent intent = new Intent(CreateResourceRequestActivity.this, ChooseLandActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("choose", mTvUseLand.getText().toString());
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
                break;
            case R.id.tv_save:
                // In processing mode save opens the operate dialog: onExport sets status code 2
                // and onSuccess sets code 3.
                if(type){
                    new OperateDialog(this).builder().setType().setOnClickListener(new OperateDialog.OnClickListener() {
                        @Override
                        public void onExport() {
                            changeStatus(2);
                        }

                        @Override
                        public void onSuccess() {
                            changeStatus(3);
                        }

                        @Override
                        public void onFail() {
                        }
                    }).show();
                }else{
                    // Outside processing mode the form is submitted.
                    createResourceRequest();
                }
                break;
        }
    }

    // 平台处理之成功、导出
    private void changeStatus(int code) {
        // "ids" carries the single request id of this page.
        Map<String, Object> params = new HashMap<>();
        params.put("ids", resourceRequestId);
        params.put("code", code);
        // Only 2 and 3 are passed in here: 3 is labelled "成功" and anything else "处理中".
        params.put("name", code == 3 ? "成功" : "处理中");

        ApiService.createUserService()
                .resourceChangeStatus(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this){
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        String json = gson.toJson(object);
                        ResultModel model = gson.fromJson(json, ResultModel.class);
                        // On success, screens listening for "create_resource_request" are
                        // notified, the server's obj is toasted and the detail is reloaded to show
                        // the new status.
                        if(model.success){
                            EventBus.getDefault().post(new MessageEvent("create_resource_request"));
                            ToastUtils.showShortToast(BCApplication.getApplication(), model.obj.toString());
                            getDetail();
                        } else {
                            if(!TextUtils.isEmpty(model.message)){
                                ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

        // The export dialog opens right after the status request is sent, without waiting for its
        // answer, so the user names the file while the update is still in flight.
        if (code == 2){
            new ConfigDialog(this).builder()
                    .setContent("资源申请")
                    .setConfirmAndCancelOnListener(new ConfigDialog.ConfirmAndCancelOnListener() {
                        @Override
                        public void onConfirmClick(String title, String fileName) {
                            exportFile(title, fileName);
                        }
                    }).show();
        }
    }

    // 导出
    private void exportFile(String title, String fileName){
        // Builds the export query as a map, serialises it to JSON and sends it Base64-encoded
        // under "data"; NO_WRAP keeps line breaks out of the encoded text.
        Gson gson  = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("title", title);
        // The same fileName gets ".xls" here and again in downloadFile, so the server-side name
        // and the local file name match.
        params.put("fileName", fileName + ".xls");
        params.put("orderSql", "ORDER BY SY_CREATETIME DESC");
        params.put("docFolderId", "");
        params.put("funcId", "gWlPmlkaPP7kWjOjQyM");
        params.put("tableCode", "NYYWXT_ZYSQ");
        params.put("funcCode", "NYYWXT_ZYSQ");
        // Restricts the export to this one request; quoteSqlLiteral doubles single quotes, so an
        // id abc'd yields " AND NYYWXT_ZYSQ_ID IN ('abc''d')".
        params.put("whereSql", String.format(Locale.getDefault(), " AND NYYWXT_ZYSQ_ID IN ('%s')", quoteSqlLiteral(resourceRequestId)));
        // The same filter is repeated in structured form: an "in" condition on NYYWXT_ZYSQ_ID with
        // a one-element value list.
        Map<String, Object> j_query = new HashMap<>();
        Map<String, Object> custom = new HashMap<>();
        custom.put("type", "in");
        custom.put("code", "NYYWXT_ZYSQ_ID");
        List<Object> value = new ArrayList<>();
        value.add(resourceRequestId);
        custom.put("value", value);
        List<Map<String, Object>> customList = new ArrayList<>();
        customList.add(custom);
        j_query.put("custom", customList);
        params.put("j_query", j_query);
        params.put("styleType", "GRID");

        String json = gson.toJson(params);
        Map<String, Object> body = new HashMap<>();
        body.put("data", Base64.encodeToString(json.getBytes(), Base64.NO_WRAP));

        ApiService.createUserService().downloadKey(body)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this){
                    @Override
                    public void onNext(Object object) {
                        // On success the response's obj is handed to downloadFile, which uses it
                        // as the download key.
                        ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                        if(model.success){
                            downloadFile(model, fileName);
                        }else {
                            if (!TextUtils.isEmpty(model.message)){
                                ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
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
     * Doubles every single quote so the value can sit inside a quoted SQL string; null passes
     * through as null, which String.format then prints as "null".
     */
    private static String quoteSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    // 下载导出文件
    private void downloadFile(ResultModel model, String fileName) {
        // Appends the key from the export response to the download URL and saves the file as
        // fileName + ".xls" in the directory returned by DownFullVideoPath.
        try {
            DownloadUtil downloadUtil = DownloadUtil.get();
            downloadUtil.download(
                    "http://export.example/je/develop/excel/exp?key=" + model.obj,
                    downloadUtil.DownFullVideoPath(this),
                    fileName + ".xls",
                    new DownloadUtil.OnDownloadListener() {

                        @Override
                        public void onDownloadSuccess(File file) {
                            // runOnUiThread posts the toast to the main thread, so it works from
                            // whichever thread the listener is called on.
                            CreateResourceRequestActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShortToast(BCApplication.getApplication(), "下载成功");
                                }
                            });
                        }

                        @Override
                        public void onDownloading(int progress) {

                        }

                        @Override
                        public void onDownloadFailed(Exception e) {
                            CreateResourceRequestActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShortToast(BCApplication.getApplication(), "下载失败" + e.getMessage());
                                }
                            });
                        }


                    }
            );
        } catch (Exception e) {
            // Exceptions thrown while starting the download are toasted directly, because this
            // catch runs on the caller's thread.
            ToastUtils.showShortToast(BCApplication.getApplication(), "下载失败" + e.getMessage());
        }
    }

    // 创建资源申请
    private void createResourceRequest() {
        // Reached from onClick only outside processing mode.
        mRequestMap.put("funcCode", "NYYWXT_ZYSQ");
        mRequestMap.put("tableCode", "NYYWXT_ZYSQ");
        // Land, description and usage time are read from the views at save time rather than
        // tracked in the map as they change.
        mRequestMap.put("ZYSQ_SYTD", mTvUseLand.getText().toString().trim());
        mRequestMap.put("ZYSQ_ZYSM", mEtResourceDescription.getText().toString().trim());
        mRequestMap.put("ZYSQ_SYSJ", mTvUsageTime.getText().toString().trim());
        // Every save resets the status to code 1 "待处理", overwriting whatever getDetail or the
        // status picker put in the map.
        mRequestMap.put("ZYSQ_ZT_CODE", 1);
        mRequestMap.put("ZYSQ_ZT_NAME", "待处理");

        Observable observable;
        // An existing id means an edit: it is added as NYYWXT_ZYSQ_ID and sent through doUpdate;
        // an empty or null id creates a new record through doSave.
        if(!TextUtils.isEmpty(resourceRequestId)){
            mRequestMap.put("NYYWXT_ZYSQ_ID", resourceRequestId);
            observable = ApiService.createUserService().doUpdate(mRequestMap);
        }else{
            observable = ApiService.createUserService().doSave(mRequestMap);
        }

        observable
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this){
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                        // On success listeners are notified and the page closes; on failure only a
                        // non-empty message is toasted.
                        if (model.success){
                            ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                            EventBus.getDefault().post(new MessageEvent("create_resource_request"));
                            finish();
                        }else {
                            if(!TextUtils.isEmpty(model.message)){
                                ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    // 申请资源/状态 选择
    private void showSelectDialog(String title, List<WordbookModel> wordbookModels, View view) {
        new IndustryTypeDialog(CreateResourceRequestActivity.this).builder()
                .setTitle(title)
                .setContent(wordbookModels, ((TextView)view).getText().toString().trim())
                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                    @Override
                    public void onChoose(int position, WordbookModel model) {
                        // One dialog serves two views, and the tapped view's id chooses which
                        // fields are updated.
                        switch (view.getId()){
                            case R.id.tv_application_resources:
                                mTvApplicationResources.setText(model.getText());
                                mRequestMap.put("ZYSQ_SQZY", model.getCode());
                                // Picking a new resource replaces children and clears the kind on
                                // screen and in the map, so a kind from the previous resource is
                                // not saved with the new one.
                                children = model.getChildren();
                                mTvKindResource.setText("");
                                mRequestMap.put("ZYSQ_ZYZL_CODE", "");
                                mRequestMap.put("ZYSQ_ZYZL_NAME", "");
                                break;
                            case R.id.tv_status:
                                mTvStatus.setText(model.getText());
                                // Both the status code and its label are kept, as the backend
                                // record stores both fields.
                                mRequestMap.put("ZYSQ_ZT_CODE", model.getCode());
                                mRequestMap.put("ZYSQ_ZT_NAME", model.getText());
                                break;
                        }
                    }
                }).show();
    }
}
