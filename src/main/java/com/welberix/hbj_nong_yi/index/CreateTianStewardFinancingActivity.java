/*
 * Shows and updates one financing record. When opened with a "steward_id" extra, it loads the
 * record's fields into the form through getInfoById. The save button opens a dialog whose three
 * choices all go through createSteward to changeStatus; choice 5 also asks for an export title and
 * file name, then exportFile requests a download key and downloadFile fetches the .xls workbook.
 * Crop and status choices come from data dictionaries via showSelectDialog, with their codes kept
 * in mRequestMap. The associated land is picked in ChooseLandActivity and returned through an
 * activity-result launcher. stewardId is the shared key used by the load, status and export
 * requests.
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
import com.welberix.hbj_nong_yi.bean.TianStewardFinancingModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.land.ChooseLandActivity;
import com.welberix.hbj_nong_yi.request.DownloadUtil;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
import com.welberix.hbj_nong_yi.widget.OperateDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建田管家融资
 */
public class CreateTianStewardFinancingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private EditText mEtName;
    private EditText mEtPhone;
    private EditText mEtIdCode;
    private TextView mTvIntercropping;
    private EditText mEtPlantingArea;
    private EditText mEtAgriculturalCapitalAmount;
    private EditText mEtTotalAmount;
    private EditText mEtPlantingAddress;
    private EditText mEtRemark;
    private TextView mTvAssociatedLand;
    private TextView mTvFinancingStatus;
    private TextView mTvSave;
    /**
     * Primary key of the record, read from the "steward_id" extra. It is the pkValue when loading,
     * the ids value when changing status and the only id in the export filter. It stays null when
     * the activity starts without extras.
     */
    private String stewardId;
    /**
     * Launcher for ChooseLandActivity. The AndroidX result API only allows registration before the
     * activity is started, so it is registered during setup and launched later from the
     * associated-land click.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * Dictionary codes for the chosen crop and status, under the keys TGJRZ_TZZW_CODE,
     * TGJRZ_ZT_CODE and TGJRZ_ZT_NAME. It is filled from the loaded record, and showSelectDialog
     * overwrites the same keys when the user picks another entry.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();


    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_tian_steward_financing;
    }

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("创建田管家融资");
        // Shown until getDetail replaces it with the stored status name once the record loads.
        mTvFinancingStatus.setText("无");
        Bundle extras = getIntent().getExtras();
        // Only an explicit record id triggers a detail load; without extras the form stays empty.
        if (extras != null) {
            stewardId = extras.getString("steward_id");
            getDetail();
        }
        registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),

                (result) -> {
                    // Only result code 2005 is handled, so any other result, including a cancelled
                    // return, leaves the associated land text unchanged.
                    if (result.getResultCode() == 2005) {
                        Intent data = result.getData();
                        if (data.getExtras() != null) {
                            String choose = data.getExtras().getString("choose");
                            mTvAssociatedLand.setText(choose);
                        }
                    }
                });
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mEtName = findViewById(R.id.et_name);
        mEtPhone = findViewById(R.id.et_phone);
        mEtIdCode = findViewById(R.id.et_id_code);
        mTvIntercropping = findViewById(R.id.tv_intercropping);
        mEtPlantingArea = findViewById(R.id.et_planting_area);
        mEtAgriculturalCapitalAmount = findViewById(R.id.et_agricultural_capital_amount);
        mEtTotalAmount = findViewById(R.id.et_total_amount);
        mEtPlantingAddress = findViewById(R.id.et_planting_address);
        mEtRemark = findViewById(R.id.et_remark);
        mTvAssociatedLand = findViewById(R.id.tv_associated_land);
        mTvFinancingStatus = findViewById(R.id.tv_financing_status);
        mTvSave = findViewById(R.id.tv_save);

        mIvBack.setOnClickListener(this);
        mTvIntercropping.setOnClickListener(this);
        mTvAssociatedLand.setOnClickListener(this);
        mTvFinancingStatus.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
    }

    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TGJRZ");
        map.put("pkValue", stewardId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The service returns an untyped Object, so it is serialized back to JSON
                        // and parsed again to map it onto TianStewardFinancingModel.
                        TianStewardFinancingModel tianStewardFinancingModel = gson.fromJson(gson.toJson(o), TianStewardFinancingModel.class);
                        // Every value is passed through CommonUtil.getExmString before it is set
                        // on its view.
                        mEtName.setText(CommonUtil.getExmString(tianStewardFinancingModel.getTGJRZ_XM()));
                        mEtPhone.setText(CommonUtil.getExmString(tianStewardFinancingModel.getTGJRZ_LXDH()));
                        mEtIdCode.setText(CommonUtil.getExmString(tianStewardFinancingModel.getTGJRZ_SFZHM()));
                        mTvIntercropping.setText(CommonUtil.getExmString(tianStewardFinancingModel.getTGJRZ_TZZW_NAME()));
                        mEtPlantingArea.setText(CommonUtil.getExmString(tianStewardFinancingModel.getTGJRZ_ZZMJ()));
                        mEtAgriculturalCapitalAmount.setText(CommonUtil.getExmString(tianStewardFinancingModel.getTGJRZ_MMNZJE()));
                        mEtTotalAmount.setText(CommonUtil.getExmString(tianStewardFinancingModel.getTGJRZ_NZHJ()));
                        mEtPlantingAddress.setText(CommonUtil.getExmString(tianStewardFinancingModel.getTGJRZ_ZZDZ()));
                        mEtRemark.setText(CommonUtil.getExmString(tianStewardFinancingModel.getTGJRZ_BZ()));
                        mTvAssociatedLand.setText(CommonUtil.getExmString(tianStewardFinancingModel.getTGJRZ_FZTD()));
                        mTvFinancingStatus.setText(CommonUtil.getExmString(tianStewardFinancingModel.getTGJRZ_ZT_NAME()));

                        // The codes behind the displayed crop and status names are stored so each
                        // name shown in the form has its matching code in mRequestMap.
                        mRequestMap.put("TGJRZ_TZZW_CODE", CommonUtil.getExmString(tianStewardFinancingModel.getTGJRZ_TZZW_CODE()));
                        mRequestMap.put("TGJRZ_ZT_CODE", CommonUtil.getExmString(tianStewardFinancingModel.getTGJRZ_ZT_CODE()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_intercropping:
                // The crop list is fetched from the NYYWXT_NZWZL dictionary each time the field is
                // tapped. The tapped view is passed on so the dialog can preselect its current
                // text and route the choice back to it.
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> list) {
                        showSelectDialog("套种作物", list, v);
                    }
                });
                break;
            case R.id.tv_associated_land:
                Intent intent = new Intent(this, ChooseLandActivity.class);
                Bundle bundle = new Bundle();
                // The current land text is handed to ChooseLandActivity under "choose", together
                // with type 1. The picked value comes back in the result callback registered in
                // onInit.
                bundle.putString("choose", mTvAssociatedLand.getText().toString());
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
                break;
            case R.id.tv_save:
                // Each of the dialog's three actions submits a different status code: 5 for
                // export, 2 for success and 3 for failure.
                new OperateDialog(this).builder()
                        .setOnClickListener(new OperateDialog.OnClickListener() {
                            @Override
                            public void onExport() {
                                createSteward(5);
                            }

                            @Override
                            public void onSuccess() {
                                createSteward(2);
                            }

                            @Override
                            public void onFail() {
                                createSteward(3);
                            }
                        }).show();
                break;

        }
    }

    /**
     * 提交流程
     */
    private void createSteward(int stateCode) {
        // Passes the chosen code straight to changeStatus for the record loaded on this screen.
        changeStatus(stateCode, stewardId);
    }

    /**
     * Posts a status change for the given ids and, for code 5, also opens the export dialog.
     */
    private void changeStatus(int code, String ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        map.put("code", code);
        // The status name follows the code: 2 gives "成功", 3 gives "失败", and anything else,
        // including the export code 5, gives "处理中".
        String name = code == 2 ? "成功" : code == 3 ? "失败" : "处理中";
        map.put("name", name);
        ApiService.createUserService().changeStatus(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // On success, other screens are notified with an EventBus "create_steward"
                        // message, the server's obj is shown as a toast, and the detail is
                        // reloaded so the form shows the new status.
                        if (resultModel.success) {
                            EventBus.getDefault().post(new MessageEvent("create_steward"));
                            ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.obj.toString());
                            getDetail();
                        } else {
                            // A failure is only reported when the server sends a non-empty
                            // message.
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

        // 导出数据
        if (code == 5) {
            // The export dialog opens right after the status request is subscribed, without
            // waiting for its response, so the export does not depend on that request's outcome.
            new ConfigDialog(this).builder().setContent("田管家融资")
                    .setConfirmAndCancelOnListener(new ConfigDialog.ConfirmAndCancelOnListener() {
                        @Override
                        public void onConfirmClick(String title, String fileName) {
                            exportFile(title, fileName);
                        }
                    }).show();
        }
    }

    /**
     * 导出文件
     */
    private void exportFile(String title, final String fileName) {
        // Builds the export description as JSON, Base64-encodes it into "data", and asks
        // downloadKey for a key that downloadFile then uses to fetch the workbook.
        final Gson gson = new Gson();
        Map<String, Object> mapKey = new HashMap<>();
        mapKey.put("title", title);
        // The .xls suffix is added here for the server and again in downloadFile for the saved
        // file name.
        mapKey.put("fileName", fileName + ".xls");
        mapKey.put("orderSql", "ORDER BY SY_CREATETIME DESC");
        mapKey.put("docFolderId", "");
        mapKey.put("funcId", "qKhZ8WwqcBrZvWZtL5t");
        mapKey.put("tableCode", "NYYWXT_TGJRZ");
        mapKey.put("funcCode", "NYYWXT_TGJRZ");
        // The id is escaped with quoteSqlLiteral before it goes into the SQL fragment. For a
        // stewardId of x'y this gives " AND NYYWXT_TGJRZ_ID IN ('x''y')".
        mapKey.put("whereSql", String.format(Locale.getDefault(), " AND NYYWXT_TGJRZ_ID IN ('%s')", quoteSqlLiteral(stewardId)));

        // The same id filter is also sent in structured form, as an "in" condition on
        // NYYWXT_TGJRZ_ID inside j_query.custom.
        Map<String, Object> mapIn = new HashMap<>();
        mapIn.put("type", "in");
        mapIn.put("code", "NYYWXT_TGJRZ_ID");

        List<Object> valList = new ArrayList<>();
        valList.add(stewardId);
        mapIn.put("value", valList);
        List<Object> custom = new ArrayList<>();
        custom.add(mapIn);
        Map<String, Object> customMap = new HashMap<>();
        customMap.put("custom", custom);
        mapKey.put("j_query", customMap);
        mapKey.put("styleType", "GRID");
        String s = gson.toJson(mapKey);
        Map<String, Object> requestMap = new HashMap<>();
        // NO_WRAP keeps the Base64 text on one line, so no newline characters end up in the
        // request value.
        String encode = Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
        requestMap.put("data", encode);
        ApiService.createUserService().downloadKey(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            // On success, resultModel.obj carries the download key that
                            // downloadFile puts into the export address.
                            downloadFile(resultModel, fileName);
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
     * Doubles every single quote so the value stays one SQL string literal, for example x'y
     * becomes x''y. Null is returned as null, which String.format then prints as the text null.
     */
    private static String quoteSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Downloads the workbook identified by the key in resultModel.obj into the directory from
     * DownFullVideoPath, naming the file fileName plus .xls.
     */
    private void downloadFile(ResultModel resultModel, String fileName) {
        try {
            // 下载excel文件
            DownloadUtil downloadUtil = DownloadUtil.get();
            downloadUtil.download("http://app-uat.example/je/develop/excel/exp?key=" + resultModel.obj,
                    downloadUtil.DownFullVideoPath(CreateTianStewardFinancingActivity.this), fileName + ".xls", new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            // Results are posted with runOnUiThread so the toasts appear on the
                            // main thread, whichever thread DownloadUtil uses for its callbacks.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShortToast(BCApplication.getApplication(), "下载成功");
                                }
                            });

                        }

                        // Progress is ignored; only completion and failure are reported to the
                        // user.
                        @Override
                        public void onDownloading(int progress) {

                        }

                        @Override
                        public void onDownloadFailed(final Exception e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShortToast(BCApplication.getApplication(), "下载失败" + e.getMessage());
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while the download is being started are reported the same way as a
            // failed download.
            ToastUtils.showShortToast(BCApplication.getApplication(), "下载失败" + e.getMessage());
        }
    }

    /**
     * Shows a single-choice dictionary dialog for a TextView field. The view's trimmed text is
     * passed as the current selection, and the view's id decides which field and which mRequestMap
     * keys receive the choice. The view must be a TextView, or the cast throws ClassCastException.
     */
    private void showSelectDialog(String title, List<WordbookModel> beanList, View view) {
        new IndustryTypeDialog(this).builder()
                .setTitle(title)
                .setContent(beanList, ((TextView) view).getText().toString().trim())
                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                    @Override
                    public void onChoose(int select, WordbookModel wordbookModel) {
                        // Only the crop and status fields are routed; a choice made for any other
                        // view id is ignored.
                        switch (view.getId()) {
                            case R.id.tv_intercropping:
                                mTvIntercropping.setText(wordbookModel.getText());
                                mRequestMap.put("TGJRZ_TZZW_CODE", wordbookModel.getCode());
                                break;
                            case R.id.tv_financing_status:
                                mTvFinancingStatus.setText(wordbookModel.getText());
                                mRequestMap.put("TGJRZ_ZT_CODE", wordbookModel.getCode());
                                // For status, the display name is stored alongside the code.
                                mRequestMap.put("TGJRZ_ZT_NAME", wordbookModel.getText());
                                break;
                        }
                    }
                }).show();
    }
}
