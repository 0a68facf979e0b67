/*
 * Creates or edits one record identified by mTakeoverId, with a list of child rows edited in a
 * RecyclerView, and can then submit the record into a workflow review. When the screen is opened
 * with a "takeover_id" extra, getDetail fetches the record number and then loadOtherOne loads the
 * child rows that point at that id. Both bottom buttons call createTakeover, which saves or
 * updates the record, stores the returned id, and sends all rows in one batch through
 * doInsertUpdateOneList. Type 1 then posts a "create_takeover" event and closes. Type 2 goes on
 * through getTaskNext, loadTaskAssgine, the review dialog and sponsorProcess. mTakeoverId is the
 * shared state: while it is empty a save inserts, and once it is set later saves update and all
 * child and workflow calls are keyed by it.
 */
package com.welberix.hbj_nong_yi.takeover;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.welberix.hbj_nong_yi.adapter.PurchaseOneAdapter;
import com.welberix.hbj_nong_yi.bean.PurchaseOneModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.SocialProcurementModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 创建社会采购
 */
public class CreateSocialProcurementActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    /**
     * Shows the record number from the detail response; createTakeover sends its trimmed text as
     * SHCG_BH on both insert and update.
     */
    private TextView mTvNum;
    private RecyclerView mRecyclerViewAddOne;
    private TextView mTvAddOne;
    private TextView mTvPrevious;
    private TextView mTvSave;

    /**
     * Primary key of the record. Null or empty makes createTakeover call doSave. It is set from
     * the launch extra or from a successful save response, and from then on it feeds
     * loadOtherOne's filter, the batch rows' YLXX_WJ and the workflow beanId.
     */
    private String mTakeoverId;
    /**
     * Holds the child rows; its items are what getOneRequestMap serialises, and loadOtherOne hands
     * its results to addAll with a true flag.
     */
    private PurchaseOneAdapter mPurchaseOneAdapter;

    @Override
    protected void onInit() {
        // Must run before anything else, because it finds the views and builds the adapter that
        // getDetail's callbacks write into.
        initView();
        mTvHeading.setText("创建社会采购");

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is fetched and mTakeoverId stays null, so the screen starts as a
        // new record.
        if (bundle != null) {
            mTakeoverId = bundle.getString("takeover_id");
            getDetail();
        }
    }

    private void setRecycle() {
        mRecyclerViewAddOne.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseOneAdapter = new PurchaseOneAdapter(this);
        mPurchaseOneAdapter.setOnDeleteClickListener(new PurchaseOneAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int pos) {
                // Rows without a server id exist only in the adapter and are dropped in place.
                // Rows with an id are deleted on the server, and the list is reloaded instead of
                // being edited locally.
                PurchaseOneModel model = mPurchaseOneAdapter.getItems().get(pos);
                if (TextUtils.isEmpty(model.getNYYWXT_YLXX_ID())) {
                    mPurchaseOneAdapter.remove(pos);
                } else {
                    doRemove(model.getNYYWXT_YLXX_ID(), "NYYWXT_YLXX", 1);
                }
            }
        });
        mRecyclerViewAddOne.setAdapter(mPurchaseOneAdapter);
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvNum = findViewById(R.id.tv_num);
        mRecyclerViewAddOne = findViewById(R.id.recycler_view_add_one);
        mTvAddOne = findViewById(R.id.tv_add_one);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);

        mIvBack.setOnClickListener(this);
        mTvAddOne.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);

        // Called after the views are found, since it needs mRecyclerViewAddOne.
        setRecycle();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_social_procurement;
    }

    /**
     * Fetches the record by table code and primary key. loadOtherOne runs only from its success
     * callback, so the rows load after the number is shown, and not at all if this call fails.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_SHCG");
        map.put("pkValue", mTakeoverId);

        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The service returns an untyped Object, so it is turned back into JSON
                        // and parsed into the model. The same round trip is used in every callback
                        // below.
                        SocialProcurementModel model = gson.fromJson(gson.toJson(o), SocialProcurementModel.class);
                        mTvNum.setText(model.getSHCG_BH());

                        loadOtherOne();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads the child rows whose YLXX_WJ field matches mTakeoverId and hands them to the adapter.
     */
    private void loadOtherOne() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_YLXX");
        map.put("funcCode", "NYYWXT_YLXX");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);

        String json = CommonUtil.parseJsonData(this, "agricultural_material.json");
        // The asset JSON is a format template. The field name and mTakeoverId fill its
        // placeholders in that order.
        map.put("j_query", String.format(Locale.getDefault(), json, "YLXX_WJ", mTakeoverId));

        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        Gson gson1 = new Gson();
                        // rows from the generic result is serialised again and read as a list of
                        // PurchaseOneModel.
                        List<PurchaseOneModel> models = gson1.fromJson(gson1.toJson(resultModel.rows),
                                new TypeToken<ArrayList<PurchaseOneModel>>() {
                                }.getType());
                        mPurchaseOneAdapter.addAll(models, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Previous and save both run the same save. The argument only decides what happens after
        // it succeeds.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_one:
                // Adds a blank row with no server id, so it is sent as doSave and its delete stays
                // local.
                mPurchaseOneAdapter.add(new PurchaseOneModel());
                break;
            case R.id.tv_previous:
                createTakeover(1);
                break;
            case R.id.tv_save:
                createTakeover(2);
                break;
        }
    }

    /**
     * A toastType of 1 ends by posting the refresh event and closing. Any other value, as with 2,
     * goes on to submit for review, because every branch below tests only for 1.
     */
    private void createTakeover(int toastType) {
        Map<String, Object> map = new HashMap<>();
        map.put("funcCode", "NYYWXT_SHCG");
        map.put("tableCode", "NYYWXT_SHCG");
        // Fixed JSON describing how the server generates the record number field. It is sent
        // unchanged on both insert and update.
        map.put("codeGenFieldInfo", "[{\"code\":\"SHCG_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYSHCG\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"dS93ulzgAqFjpjKIJoO\",\"funcCode\":\"NYYWXT_SHCG\",\"funcName\":\"\\u793e\\u4f1a\\u91c7\\u8d2d\",\"tableCode\":\"NYYWXT_SHCG\"}]");
        map.put("SHCG_BH", mTvNum.getText().toString().trim());

        Observable<Object> observable;
        // A non-empty id means the record exists, so it is updated and the id is sent as its
        // primary key. Otherwise a new record is saved.
        if (!TextUtils.isEmpty(mTakeoverId)) {
            map.put("NYYWXT_SHCG_ID", mTakeoverId);
            observable = ApiService.createUserService().doUpdate(map);
        } else {
            observable = ApiService.createUserService().doSave(map);
        }
        observable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            SocialProcurementModel model = gson.fromJson(gson.toJson(resultModel.obj), SocialProcurementModel.class);
                            // Storing the returned id turns the next press into an update, and it
                            // gives the child rows and workflow calls their key.
                            mTakeoverId = model.getNYYWXT_SHCG_ID();
                            // Rows are saved before the screen closes or review starts. With rows
                            // present, the next step runs only from doInsertUpdateOneList's
                            // success callback.
                            if (mPurchaseOneAdapter.getItemCount() > 0) {
                                doInsertUpdateOneList(model, toastType);
                            } else {
                                if (toastType == 1) {
                                    EventBus.getDefault().post(new MessageEvent("create_takeover"));
                                    finish();
                                } else {
                                    getTaskNext();
                                }
                            }
                        } else {
                            // On failure only a non-empty server message is shown, and mTakeoverId
                            // keeps its earlier value.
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
     * Asks RequestUtil for the next task of workflow workflowNum_23, then passes the task id,
     * target name and pdid on to loadTaskAssgine.
     */
    private void getTaskNext() {
        RequestUtil.getInstance().getProcessNextOne(CreateSocialProcurementActivity.this,
                WorkflowNum.workflowNum_23.getKey(), "", "", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String taskId, String targetTaskName,
                                          String pdid, String pdkey, String version) {
                        loadTaskAssgine(taskId, targetTaskName, pdid);
                    }
                });
    }

    private void loadTaskAssgine(String taskId, String targetTaskName, String pdid) {
        // This map is not thrown away after the call. The dialog callback adds to it and
        // sponsorProcess sends it, so keys set here, beanId included, reach the submit call unless
        // dialog values replace them.
        Map<String, Object> map = new HashMap<>();
        map.put("targerTaskName", targetTaskName);
        map.put("taskId", taskId);
        map.put("pdid", pdid);
        map.put("beanId", mTakeoverId);
        ApiService.createUserService().loadTaskAssgine(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // A response that is not a list of ReviewProcessModel makes this parse
                        // throw. The catch then reads the same response as a ResultModel and shows
                        // its message.
                        try {
                            Gson gson = new Gson();
                            List<ReviewProcessModel> list = gson.fromJson(gson.toJson(o),
                                    new TypeToken<ArrayList<ReviewProcessModel>>() {
                                    }.getType());
                            reviewProcessDialog(list, map);
                        } catch (Exception e) {
                            Gson gson = new Gson();
                            ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                            ToastUtils.showShortToast(CreateSocialProcurementActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Only the first list entry feeds the dialog. An empty or null list gives it a null model.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> list, final Map<String, Object> map) {
        ReviewProcessModel model = null;
        if (!CommonUtil.isEmpty(list)) {
            model = list.get(0);
        }

        new ReviewProcessDialog(this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(model, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> dialogMap, String selectId, String message) {
                        // The order sets precedence. taskId is blanked and the comment is added,
                        // then the dialog's values are merged and can override both, for example a
                        // taskId in dialogMap replaces the blank. submitType is written last, so
                        // the dialog cannot change it.
                        map.put("taskId", "");
                        map.put("submitComments", message);
                        map.putAll(dialogMap);
                        map.put("submitType", "to_submit");
                        sponsorProcess(map);
                    }
                })
                .show();
    }

    private void sponsorProcess(Map<String, Object> map) {
        // The server message is shown whether or not the call succeeds. On success a second toast
        // follows, the refresh event is posted and the screen closes.
        ApiService.createUserService().sponsorProcess(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(CreateSocialProcurementActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(CreateSocialProcurementActivity.this, "审核成功");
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
     * Deletes one row on the server by id and table code. On success it reloads the whole list so
     * the adapter matches the server; on failure the row stays and any message is shown.
     */
    private void doRemove(String ids, String tableCode, final int pos) {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        map.put("tableCode", tableCode);
        ApiService.createUserService().doRemove(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        if (resultModel.success) {
                            loadOtherOne();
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

    private void doInsertUpdateOneList(SocialProcurementModel model, final int toastType) {
        // Sends every adapter row in one batch request tied to the record id. When the adapter
        // list is null or empty, getOneRequestMap returns null and nothing is sent, so no
        // follow-up step runs either.
        Map<String, Object> map = getOneRequestMap(model.getNYYWXT_SHCG_ID());
        if (map != null) {
            ApiService.createUserService().doInsertUpdateList(map)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object o) {
                            Gson gson = new Gson();
                            ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                            if (resultModel.success) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                                if (toastType == 1) {
                                    EventBus.getDefault().post(new MessageEvent("create_takeover"));
                                    finish();
                                } else {
                                    // For submission the list is reloaded from the server and the
                                    // workflow lookup starts right after. The two requests run
                                    // independently of each other.
                                    loadOtherOne();
                                    getTaskNext();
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
    }

    /**
     * Builds the batch body. Each row becomes a map of the user fields from LoginUtils plus the
     * row's own fields passed through CommonUtil.getExmString, linked to the record by YLXX_WJ.
     * The whole list goes as one JSON string in strData.
     */
    private Map<String, Object> getOneRequestMap(String pkValue) {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_YLXX");
        List<PurchaseOneModel> list = mPurchaseOneAdapter.getItems();
        List<Map<String, Object>> datas = new ArrayList<>();
        if (!CommonUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                PurchaseOneModel model = list.get(i);
                Map<String, Object> params = new HashMap<>();
                // User fields are written first, so any row field with the same name that is
                // written below replaces them.
                params.putAll(LoginUtils.getInstance().getUserMap());
                params.put("YLXX_WJ", pkValue);
                params.put("YLXX_XM", CommonUtil.getExmString(model.getYLXX_XM()));
                params.put("YLXX_DZ", CommonUtil.getExmString(model.getYLXX_DZ()));
                params.put("YLXX_PL_CODE", CommonUtil.getExmString(model.getYLXX_PL_CODE()));
                params.put("YLXX_PL_NAME", CommonUtil.getExmString(model.getYLXX_PL_NAME()));
                params.put("YLXX_ZL", CommonUtil.getExmString(model.getYLXX_ZL()));
                params.put("YLXX_SL", CommonUtil.getExmString(model.getYLXX_SL()));
                params.put("YLXX_JG", CommonUtil.getExmString(model.getYLXX_JG()));
                params.put("YLXX_FKFS_CODE", CommonUtil.getExmString(model.getYLXX_FKFS_CODE()));
                params.put("YLXX_FKFS_NAME", CommonUtil.getExmString(model.getYLXX_FKFS_NAME()));
                params.put("YLXX_JHSJ", CommonUtil.getExmString(model.getYLXX_JHSJ()));
                params.put("YLXX_JHDD", CommonUtil.getExmString(model.getYLXX_JHDD()));
                params.put("YLXX_LXDH", CommonUtil.getExmString(model.getYLXX_LXDH()));
                // Rows with a server id are sent as updates carrying that id. New rows are saved
                // with SY_ORDERINDEX set to their one-based position, so the third row in the
                // adapter gets 3.
                if (!TextUtils.isEmpty(model.getNYYWXT_YLXX_ID())) {
                    params.put("__action__", "doUpdate");
                    params.put("NYYWXT_YLXX_ID", model.getNYYWXT_YLXX_ID());
                } else {
                    params.put("SY_ORDERINDEX", i + 1);
                    params.put("__action__", "doSave");
                }
                datas.add(params);
            }

            map.put("strData", new Gson().toJson(datas));
        } else {
            // A null or empty list gives null, which doInsertUpdateOneList takes to mean there is
            // nothing to send.
            return null;
        }

        return map;
    }
}
