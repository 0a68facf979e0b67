/*
 * A form screen that creates a new record or edits an existing one, and can also send a financing
 * request for it. onInit binds the views and seeds mRequestMap. When the intent carries extras,
 * getDetail fills the form and the map. The form then locks if the record's status code is above
 * zero. A save or request reads the views into mRequestMap and posts it to doSave or doUpdate. A
 * request on an unsaved record saves it first, reads the new id from the response, and then calls
 * financingApplication. Each successful save or request posts a "create_steward" EventBus message.
 */
package com.welberix.hbj_nong_yi.index;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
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
import com.welberix.hbj_nong_yi.bean.TianStewardModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.land.ChooseLandActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建/编辑田管家
 */
public class CreateTianStewardActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;//返回按钮
    private MediumBoldTextView mTvHeading;//标题
    private EditText mEtName;//姓名
    private EditText mEtPhone;//手机号
    private EditText mEtIdCode;//身份证号
    private TextView mTvIntercropping;//套种作物
    private EditText mEtPlantingArea;//种植面积
    private EditText mEtAgriculturalCapitalAmount;//农业资金额
    private EditText mEtTotalAmount;//农资合计
    private EditText mEtPlantingAddress;//种植地址
    private EditText mEtRemark;//备注
    private TextView mTvAssociatedLand;//关联土地
    private TextView mTvFinancingStatus;//融资状态
    private TextView mTvPrevious;//融资申请
    private TextView mTvSave;//保存
    private NestedScrollView mScrollView;//滚动容器

    /**
     * One request body shared by the whole screen. getDetail and the crop dialog store the codes
     * that the views do not show. createSteward adds the text fields on each call, so values from
     * earlier calls stay in the map unless they are overwritten.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Launcher for the land chooser. The Activity Result API needs it registered before the
     * activity reaches STARTED.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    /**
     * Null on a new record. Once set, createSteward updates instead of saving, and tv_previous
     * requests financing directly. After a type-2 save, the id returned by the server is stored
     * here.
     */
    private String stewardId;

    @Override
    protected void onInit() {

        initView();
        mTvHeading.setText("创建田管家管理");

        Bundle extras = getIntent().getExtras();//接收传过来的数据
        // The "0" seed is the status a new record sends. getDetail replaces it once the loaded
        // record arrives.
        mRequestMap.put("ZZGLI_ZT_CODE", "0");
        // Any non-null extras bundle starts a detail load. stewardId takes whatever "steward_id"
        // holds.
        if (extras != null) {
            stewardId = extras.getString("steward_id");
            getDetail();
        }

        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only result code 2005 is handled. The returned "choose" string goes into the
                    // land view, and createSteward later sends it as ZZGLI_FZTD.
                    if (result.getResultCode() == 2005) {
                        Intent resultIntent = result.getData();
                        if (resultIntent.getExtras() != null){
                            String choose = resultIntent.getExtras().getString("choose");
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
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);

        mIvBack.setOnClickListener(this);
        mTvIntercropping.setOnClickListener(this);
        mTvAssociatedLand.setOnClickListener(this);
        mTvFinancingStatus.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);

        mScrollView = findViewById(R.id.scroll_view);
    }

    /**
     * Loads one record by table code and primary key, then copies each field into its view. Text
     * fields go through CommonUtil.getExmString.
     */
    private void getDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("tableCode", "NYYWXT_ZZGLI");
        params.put("pkValue", stewardId);
        ApiService.createUserService().getInfoById(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        // The service is typed as Object. Serializing it back to JSON and parsing
                        // that maps it onto TianStewardModel's fields.
                        TianStewardModel model = gson.fromJson(gson.toJson(obj), TianStewardModel.class);
                        mEtName.setText(CommonUtil.getExmString(model.getZZGLI_XM()));
                        mEtPhone.setText(CommonUtil.getExmString(model.getZZGLI_LXDH()));
                        mEtIdCode.setText(CommonUtil.getExmString(model.getZZGLI_SFZHM()));
                        mTvIntercropping.setText(CommonUtil.getExmString(model.getZZGLI_TZZW_NAME()));
                        mEtPlantingArea.setText(CommonUtil.getExmString(model.getZZGLI_ZZMJ()));
                        mEtAgriculturalCapitalAmount.setText(CommonUtil.getExmString(model.getZZGLI_MMNZJE()));
                        mEtTotalAmount.setText(CommonUtil.getExmString(model.getZZGLI_NZHJ()));
                        mEtPlantingAddress.setText(CommonUtil.getExmString(model.getZZGLI_ZZDZ()));
                        mEtRemark.setText(CommonUtil.getExmString(model.getZZGLI_BZ()));
                        mTvAssociatedLand.setText(CommonUtil.getExmString(model.getZZGLI_FZTD()));

                        // The crop code has no view of its own. It is kept in the map so a later
                        // save sends the code that matches the shown crop name.
                        mRequestMap.put("ZZGLI_TZZW_CODE", CommonUtil.getExmString(model.getZZGLI_TZZW_CODE()));
                        // An empty status becomes "0", the same value as a new record. The status
                        // name falls back to "无".
                        mRequestMap.put("ZZGLI_ZT_CODE", TextUtils.isEmpty(model.getZZGLI_ZT_CODE())?"0":model.getZZGLI_ZT_CODE());
                        mTvFinancingStatus.setText(TextUtils.isEmpty(model.getZZGLI_ZT_NAME())?"无":model.getZZGLI_ZT_NAME());
                        boolean isApply = false;
                        // The status code is parsed as an int. For example, "1" counts as already
                        // applied, while "0" or an empty code leaves the form editable.
                        if (!TextUtils.isEmpty(model.getZZGLI_ZT_CODE())&&Integer.parseInt(model.getZZGLI_ZT_CODE())>0){
                            isApply = true;
                        }
                        // Once applied, the request button reads "已申请", and both it and the save
                        // button are disabled.
                        mTvPrevious.setText(isApply ? "已申请" : "融资申请");
                        mTvPrevious.setEnabled(!isApply);
                        mTvSave.setEnabled(!isApply);

                        // Every input is disabled as well, so an applied record can only be
                        // viewed.
                        mEtName.setEnabled(!isApply);
                        mEtPhone.setEnabled(!isApply);
                        mEtIdCode.setEnabled(!isApply);
                        mTvIntercropping.setEnabled(!isApply);
                        mEtPlantingArea.setEnabled(!isApply);
                        mEtAgriculturalCapitalAmount.setEnabled(!isApply);
                        mEtTotalAmount.setEnabled(!isApply);
                        mEtPlantingAddress.setEnabled(!isApply);
                        mEtRemark.setEnabled(!isApply);
                        mTvAssociatedLand.setEnabled(!isApply);
                        mTvFinancingStatus.setEnabled(!isApply);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Routes the six listeners set in initView. The crop and land cases open pickers, and the
        // last two submit.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_intercropping:
                // Loads the dictionary for this code, then opens the dialog from the success
                // callback. The clicked view is passed along so the dialog can preselect its
                // current text and route the choice back.
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> list) {
                        showSelectDialog("套种作物",list,view);
                    }
                });
                break;
            case R.id.tv_associated_land:
                Intent intent = new Intent(this, ChooseLandActivity.class);
                Bundle bundle = new Bundle();
                // The current land text is passed as "choose" along with type 1. The chooser's
                // answer comes back through the launcher callback registered in onInit.
                bundle.putString("choose",mTvAssociatedLand.getText().toString());
                bundle.putInt("type",1);
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
                break;
            case R.id.tv_previous:
                // A record that already has an id goes straight to the request. A new one is saved
                // with type 2, which chains the request after the save succeeds.
                if (!TextUtils.isEmpty(stewardId)) {
                    financingApplication();
                } else {
                    createSteward(2);
                }
                break;
            case R.id.tv_save:
                // Type 1 saves or updates and then closes the screen, with no financing request.
                createSteward(1);
                break;
        }
    }

    /**
     * Posts the id as "ids" with requestType 2. On success it toasts model.obj as text, notifies
     * listeners and closes. On failure it toasts the server message only when that message is
     * non-empty.
     */
    private void financingApplication() {
        Map<String, Object> params = new HashMap<>();
        params.put("ids", stewardId);
        params.put("requestType", 2);
        ApiService.createUserService().financingApplication(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        if (model.success) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), model.obj.toString());
                            EventBus.getDefault().post(new MessageEvent("create_steward"));
                            finish();
                        } else if (!TextUtils.isEmpty(model.message)) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * type selects what follows a successful submit: 1 closes the screen, and 2 starts a financing
     * request for the record.
     */
    private void createSteward(int type) {
        mRequestMap.put("funcCode", "NYYWXT_ZZGLI");
        mRequestMap.put("tableCode", "NYYWXT_ZZGLI");
        // Each text value is re-read and trimmed on every call, so edits made after a failed
        // submit are picked up on the retry.
        mRequestMap.put("ZZGLI_XM", mEtName.getText().toString().trim());
        mRequestMap.put("ZZGLI_SFZHM", mEtIdCode.getText().toString().trim());
        mRequestMap.put("ZZGLI_LXDH", mEtPhone.getText().toString().trim());
        mRequestMap.put("ZZGLI_TZZW_NAME", mTvIntercropping.getText().toString().trim());
        mRequestMap.put("ZZGLI_ZZMJ", mEtPlantingArea.getText().toString().trim());
        mRequestMap.put("ZZGLI_MMNZJE", mEtAgriculturalCapitalAmount.getText().toString().trim());
        mRequestMap.put("ZZGLI_NZHJ", mEtTotalAmount.getText().toString().trim());
        mRequestMap.put("ZZGLI_ZZDZ", mEtPlantingAddress.getText().toString().trim());
        mRequestMap.put("ZZGLI_BZ", mEtRemark.getText().toString().trim());
        mRequestMap.put("ZZGLI_FZTD", mTvAssociatedLand.getText().toString().trim());
        mRequestMap.put("ZZGLI_ZT_NAME", mTvFinancingStatus.getText().toString().trim());

        Observable<Object> observable;
        if (!TextUtils.isEmpty(stewardId)) {
            // The id key is added only in update mode. For a new record, doSave receives the map
            // without it.
            mRequestMap.put("NYYWXT_ZZGLI_ID", stewardId);
            observable = ApiService.createUserService().doUpdate(mRequestMap);
        } else {
            observable = ApiService.createUserService().doSave(mRequestMap);
        }
        observable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        ResultModel model = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        if (model.success) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                            EventBus.getDefault().post(new MessageEvent("create_steward"));
                            // Example: a user fills a new form and taps 融资申请, which calls
                            // createSteward(2). doSave succeeds, the new id is parsed from
                            // model.obj into stewardId, and financingApplication runs, closing the
                            // screen when it succeeds. If the request then fails, the screen stays
                            // open. stewardId is set by then, so the next tap requests directly
                            // instead of saving again.
                            if (type == 2) {
                                TianStewardModel stewardModel = gson.fromJson(gson.toJson(model.obj), TianStewardModel.class);
                                stewardId = stewardModel.getNYYWXT_ZZGLI_ID();
                                financingApplication();
                            } else {
                                // A plain save closes the screen right after notifying listeners.
                                finish();
                            }

                        } else if (!TextUtils.isEmpty(model.message)) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_tian_steward;
    }

    /**
     * 显示选择列表弹窗
     */
    private void showSelectDialog(String title, List<WordbookModel> list,View view) {
        // The clicked view's current text is passed as the selected entry, so reopening the dialog
        // highlights the previous choice.
        new IndustryTypeDialog(this).builder().setTitle(title)
                .setContent(list, ((TextView) view).getText().toString().trim()).setClickListener(new IndustryTypeDialog.OnClickListener() {
            @Override
            public void onChoose(int position, WordbookModel model) {
                // Only tv_intercropping is handled here. The chosen text goes to the view and its
                // code to ZZGLI_TZZW_CODE, which keeps the name and code in step for the next
                // save.
                switch (view.getId()) {
                    case R.id.tv_intercropping:
                        mTvIntercropping.setText(model.getText());
                        mRequestMap.put("ZZGLI_TZZW_CODE",model.getCode());
                        break;
                }
            }
        }).show();
    }
}
