/*
 * Creates a new farming plan or edits an existing one, together with its list of detailed plan
 * rows. When started with a "farmingPlanId" extra, the screen loads the plan header by that id and
 * then loads its detailed rows into the adapter. The land, package-order and salesman fields are
 * filled through picker screens that all share one result launcher. Saving posts the header first
 * with doSave or doUpdate and keeps the returned id. If the adapter has rows, it then sends them
 * in one batch and closes when that succeeds.
 */
package com.welberix.hbj_nong_yi.land;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.welberix.hbj_nong_yi.adapter.DetailedPlanAdapter;
import com.welberix.hbj_nong_yi.bean.DetailedPlanModel;
import com.welberix.hbj_nong_yi.bean.FarmingPlanModel;
import com.welberix.hbj_nong_yi.bean.SalesmanModel;
import com.welberix.hbj_nong_yi.index.ChooseComboActivity;
import com.welberix.hbj_nong_yi.index.ChooseSalesmanActivity;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建耕种计划
 */
public class CreateFarmingPlanActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shows the package orders linked to the plan. The text is sent as GZJH_GLTCDD and is also
     * handed to the combo picker as the current choice.
     */
    private TextView mTvManagePackageOrders;
    private TextView mTvName;
    private TextView mTvPhone;
    private RecyclerView mRecyclerView;
    private TextView mTvSave;
    private TextView mTvAdd;
    /**
     * Holds the detailed plan rows. Its item list is what getRequestMap serialises and what the
     * delete handlers search, so rows on screen and rows sent always match.
     */
    private DetailedPlanAdapter mDetailedPlanAdapter;
    private TextView mTvAssociatedLand;
    private TextView mTvNum;
    /**
     * Set only from the salesman picker result and passed back to that picker as the current
     * selection. Loading an existing plan fills the name and phone text but leaves this null.
     */
    private String mSalesmanUserId;
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    /**
     * Holds the release date, either from the loaded plan or from the date picker as yyyy-MM-dd.
     */
    private TextView mTvReleaseTime;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_farming_plan;
    }

    /**
     * Request body for the plan header, reused across saves. The date picker writes GZJH_FFSJ into
     * it early, and createPlan overwrites every header key on each call. After the first save,
     * NYYWXT_GZJH_ID also stays in it.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();


    @Override
    protected void onInit() {
        // Must run first, because every statement below uses the view fields it assigns.
        initView();
        mTvHeading.setText("创建耕种计划");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Edit mode. The id decides later whether createPlan updates or saves, and it links
            // the detail rows to the plan.
            farmingPlanId = bundle.getString("farmingPlanId");
            getFarmingPlanDetail();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDetailedPlanAdapter = new DetailedPlanAdapter(this);
        mDetailedPlanAdapter.setOnDeleteClickListener(new DetailedPlanAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // The adapter passes the tapped row's position; the row's id decides between local
                // and server deletion.
                DetailedPlanModel item = mDetailedPlanAdapter.getItems().get(position);
                //如果是空的id，那么是新增的计划，直接remove掉就行了
                //否则就请求接口删除
                if (TextUtils.isEmpty(item.getNYYWXT_XXJH_ID())) {
                    mDetailedPlanAdapter.remove(position);
                } else {
                    // The row stays on screen until the server confirms the delete, and doRemove
                    // then finds it again by id.
                    doRemove(item.getNYYWXT_XXJH_ID());
                }

            }
        });
        mRecyclerView.setAdapter(mDetailedPlanAdapter);
        // One launcher serves all three picker screens. Each picker is told apart only by the
        // result code it returns, so a new picker needs its own code and branch here.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // 在这里处理B页面销毁后传递的数据
                if (result.getResultCode() == 1605) {
                    Intent data = result.getData();
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The salesman picker returns a serialised SalesmanModel under "choose".
                        // Its id is kept for reopening the picker, and its name and code are
                        // shown.
                        SalesmanModel choose = (SalesmanModel) extras.getSerializable("choose");
                        if (choose != null) {
                            mSalesmanUserId = choose.getUSERID();
                            mTvName.setText(choose.getUSERNAME());
                            mTvPhone.setText(choose.getUSERCODE());
                        }
                    }
                } else if (result.getResultCode() == 2005) {
                    // The land picker answers with this code and returns the chosen land as plain
                    // text, which replaces the current text.
                    Intent data = result.getData();
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        String choose = extras.getString("choose");
                        mTvAssociatedLand.setText(choose);

                    }
                } else if (result.getResultCode() == 2008) {
                    // The package-order picker answers with this code and returns its selection as
                    // text in the same way.
                    Intent data = result.getData();
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        String choose = extras.getString("choose");
                        mTvManagePackageOrders.setText(choose);
                    }
                }
            }
        });
    }

    /**
     * Fetches the plan header row from table NYYWXT_GZJH by primary key. The untyped response is
     * turned into JSON and parsed again as FarmingPlanModel so its fields can be read.
     */
    private void getFarmingPlanDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_GZJH");
        map.put("pkValue", farmingPlanId);
        ApiService.createUserService()
                .getInfoById(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object bean) {
                        Gson gson = new Gson();
                        FarmingPlanModel model = gson.fromJson(gson.toJson(bean), FarmingPlanModel.class);
                        mTvAssociatedLand.setText(model.getGZJH_GLTD());
                        mTvNum.setText(model.getGZJH_BH());
                        mTvManagePackageOrders.setText(model.getGZJH_GLTCDD());
                        mTvName.setText(model.getGZJH_ZCXM());
                        mTvPhone.setText(model.getGZJH_SJH());
                        mTvReleaseTime.setText(model.getGZJH_FFSJ());
                        // Chained here, so detail rows load only after the header arrives, and
                        // never if the header request fails.
                        getDetailedPlan();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads every detail row of the plan: page 1, start 0 and limit -1, filtered by a query built
     * from the plan.json asset.
     */
    private void getDetailedPlan() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_XXJH");
        map.put("funcCode", "NYYWXT_XXJH");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        String planQuery = CommonUtil.parseJsonData(this, "plan.json");
        // The template's format placeholder is filled with farmingPlanId, which limits the query
        // to this plan's rows.
        map.put("j_query", String.format(Locale.getDefault(), planQuery, farmingPlanId));
        ApiService.createUserService()
                .loadData(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {

                    @Override
                    public void onNext(Object bean) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(bean), ResultModel.class);
                        // The rows field is untyped, so it goes back through JSON and a TypeToken
                        // to get a typed DetailedPlanModel list.
                        List<DetailedPlanModel> detailedPlanModels = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<DetailedPlanModel>>() {
                        }.getType());
                        mDetailedPlanAdapter.addAll(detailedPlanModels, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Binds the views and routes every clickable one to onClick.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvAssociatedLand = findViewById(R.id.tv_associated_land);
        mTvManagePackageOrders = findViewById(R.id.tv_manage_package_orders);
        mTvName = findViewById(R.id.tv_name);
        mTvPhone = findViewById(R.id.tv_phone);
        mRecyclerView = findViewById(R.id.recycler_view);
        mTvSave = findViewById(R.id.tv_save);
        mTvAdd = findViewById(R.id.tv_add);
        mTvNum = findViewById(R.id.tv_num);
        mTvReleaseTime = findViewById(R.id.tv_release_time);
        mIvBack.setOnClickListener(this);
        mTvAssociatedLand.setOnClickListener(this);
        mTvManagePackageOrders.setOnClickListener(this);
        mTvName.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mTvReleaseTime.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches taps by view id. Each picker gets the field's current value so it can
        // preselect it, and its answer comes back through the launcher registered in onInit.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_associated_land:
                Intent intent1 = new Intent(this, ChooseLandActivity.class);
                Bundle bundle = new Bundle();
                // The land picker gets type 2, while the salesman picker below gets type 1; what
                // each type changes is handled by those screens.
                bundle.putInt("type", 2);
                bundle.putString("choose", mTvAssociatedLand.getText().toString());
                intent1.putExtras(bundle);
                registerForActivityResult.launch(intent1);
                break;
            case R.id.tv_manage_package_orders:
                Intent intent2 = new Intent(this, ChooseComboActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("choose", mTvManagePackageOrders.getText().toString());
                intent2.putExtras(bundle2);
                registerForActivityResult.launch(intent2);
                break;
            case R.id.tv_name:
                Intent intent = new Intent(this, ChooseSalesmanActivity.class);
                Bundle bundle1 = new Bundle();
                // Can be null when no salesman has been picked on this screen yet.
                bundle1.putString("choose", mSalesmanUserId);
                bundle1.putInt("type", 1);
                intent.putExtras(bundle1);
                registerForActivityResult.launch(intent);
                break;
            case R.id.tv_save:
                createPlan();
                break;
            case R.id.tv_add:
                // A new row has no id. Saving therefore sends it with doSave, and deleting it only
                // removes it from the adapter.
                mDetailedPlanAdapter.add(new DetailedPlanModel());
                break;
            case R.id.tv_release_time:
                try {
                    CommonUtil.initTimePicker(this, "发放时间", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mTvReleaseTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                            // Also stored in the request map, though createPlan reads the same
                            // text again when saving.
                            mRequestMap.put("GZJH_FFSJ", mTvReleaseTime.getText().toString().trim());
                        }
                    });
                } catch (ParseException e) {
                    // If the picker cannot be set up, the error is only logged and the tap has no
                    // other effect.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends all detail rows in one call and closes the screen when the server reports success. On
     * failure the screen stays open so the user can retry. When getRequestMap returns null,
     * nothing is sent and the screen stays open.
     */
    private void doInsertUpdateList(String farmingPlanId) {
        Map<String, Object> map = getRequestMap(farmingPlanId);
        if (map != null) {
            ApiService.createUserService()
                    .doInsertUpdateList(map)
                    .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(this.<Object>applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object bean) {
                            Gson gson = new Gson();
                            ResultModel resultModel = gson.fromJson(gson.toJson(bean), ResultModel.class);
                            if (resultModel.success) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                                finish();
                            } else if (!TextUtils.isEmpty(resultModel.message)) {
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
     * Builds the batch body for the detail rows. Each row becomes a map carrying the user fields,
     * the plan id, the category and the time. Rows with an id are marked doUpdate with that id,
     * and new rows are marked doSave with a 1-based order index. Example: rows [id "a", new] give
     * [{..., __action__: doUpdate, NYYWXT_XXJH_ID: "a"}, {..., SY_ORDERINDEX: 2, __action__:
     * doSave}].
     */
    private Map<String, Object> getRequestMap(String farmingPlanId) {
        Map<String, Object> object = new HashMap<>();
        object.put("tableCode", "NYYWXT_XXJH");
        List<DetailedPlanModel> detailedPlanModels = mDetailedPlanAdapter.getItems();
        List<Map<String, Object>> list = new ArrayList<>();
        if (!CommonUtil.isEmpty(detailedPlanModels)) {
            for (int i = 0; i < detailedPlanModels.size(); i++) {
                DetailedPlanModel item = detailedPlanModels.get(i);
                Map<String, Object> map = new HashMap<>();
                // The user fields are copied first, so the row keys written after them win if a
                // name is the same.
                map.putAll(LoginUtils.getInstance().getUserMap());
                map.put("XXJH_GLGZJH", farmingPlanId);
                map.put("XXJH_GCLB", CommonUtil.getExmString(item.getXXJH_GCLB()));
                map.put("XXJH_GZSJ", CommonUtil.getExmString(item.getXXJH_GZSJ()));
                if (!TextUtils.isEmpty(item.getNYYWXT_XXJH_ID())) {
                    //如果id不为空，则更新
                    map.put("__action__", "doUpdate");
                    map.put("NYYWXT_XXJH_ID", item.getNYYWXT_XXJH_ID());//id
                } else {
                    //否则请求保存
                    map.put("SY_ORDERINDEX", i + 1);
                    map.put("__action__", "doSave");
                }
                list.add(map);
            }
            // The list goes as one JSON string under strData, not as a nested structure.
            object.put("strData", new Gson().toJson(list));
            return object;
        }
        // Returned when the adapter holds no rows, which tells the caller to skip the request.
        return null;
    }


    /**
     * Saves the plan header from the current field texts, then sends the detail rows or closes the
     * screen. Calling it again after a successful save updates the same plan, because
     * farmingPlanId is kept.
     */
    private void createPlan() {
        mRequestMap.put("funcCode", "NYYWXT_GZJH");
        mRequestMap.put("tableCode", "NYYWXT_GZJH");
        // Code-generation settings for the GZJH_BH field, sent to the server unchanged.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"GZJH_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"ZZJH\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"WEEK\",\"\":\"\"}],\"funcId\":\"WOUpoqwr4Q5rAQigOml\",\"funcCode\":\"NYYWXT_GZJH\",\"funcName\":\"\\u8015\\u79cd\\u8ba1\\u5212\",\"tableCode\":\"NYYWXT_GZJH\"}]");
        // For a new plan, mTvNum is only ever filled by getFarmingPlanDetail, so an empty value is
        // sent here.
        mRequestMap.put("GZJH_BH", mTvNum.getText().toString().trim());
        mRequestMap.put("GZJH_GLTD", mTvAssociatedLand.getText().toString().trim());
        mRequestMap.put("GZJH_GLTCDD", mTvManagePackageOrders.getText().toString().trim());
        mRequestMap.put("GZJH_ZCXM", mTvName.getText().toString().trim());
        mRequestMap.put("GZJH_SJH", mTvPhone.getText().toString().trim());
        mRequestMap.put("GZJH_FFSJ", mTvReleaseTime.getText().toString().trim());
        Observable<Object> result;
        // A non-empty farmingPlanId means the plan already exists (opened for editing or saved
        // earlier on this screen), so it is updated under its id. Otherwise a new plan is saved.
        if (!TextUtils.isEmpty(farmingPlanId)) {
            mRequestMap.put("NYYWXT_GZJH_ID", farmingPlanId);
            result = ApiService.createUserService().doUpdate(mRequestMap);
        } else {
            result = ApiService.createUserService().doSave(mRequestMap);
        }
        result.compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object bean) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(bean), ResultModel.class);
                        // obj is converted before success is checked, so a failed response still
                        // yields a model or null here.
                        FarmingPlanModel farmingPlanModel = gson.fromJson(gson.toJson(resultModel.obj), FarmingPlanModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            // An id is taken from the response only when none exists yet. An
                            // edited plan keeps its id, and a new plan gets one, so a retry after
                            // a failed row batch calls doUpdate instead of creating a duplicate.
                            if (TextUtils.isEmpty(farmingPlanId) && farmingPlanModel != null) {
                                farmingPlanId = farmingPlanModel.getNYYWXT_GZJH_ID();
                            }
                            // Posted after every successful header save, before the rows are sent,
                            // so listeners are told even if the row batch fails later.
                            EventBus.getDefault().post(new MessageEvent("create_farming_plan"));
                            //返回创建耕种计划成功的id，请求计划耕种明细
                            if (mDetailedPlanAdapter.getItemCount() > 0) {
                                // Rows are linked with the id from this response rather than from
                                // the farmingPlanId field.
                                doInsertUpdateList(farmingPlanModel.getNYYWXT_GZJH_ID());
                            } else {
                                //否则就算是保存成功了，之后的接口就不用请求了
                                finish();
                            }
                        } else if (!TextUtils.isEmpty(resultModel.message)) {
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
     * Null for a new plan until the first successful save. It selects doUpdate or doSave and
     * becomes each row's XXJH_GLGZJH.
     */
    private String farmingPlanId;
    /**
     * Registered in onInit, as the Activity Result API requires registering before the activity is
     * started.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;


    /**
     * Deletes one saved detail row on the server, sending its id under "ids". On success the row
     * is found by id rather than position, because the list may have changed while the request was
     * running.
     */
    private void doRemove(Object id) {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", id);
        map.put("tableCode", "NYYWXT_XXJH");
        ApiService.createUserService()
                .doRemove(map)
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object bean) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(bean), ResultModel.class);
                        if (resultModel.success) {
                            // After a server-side delete only that row is removed from the
                            // adapter, so unsaved rows and edits are kept.
                            List<DetailedPlanModel> items = mDetailedPlanAdapter.getItems();
                            for (int i = 0; i < items.size(); i++) {
                                // In the only caller, id is the row's id string, so equals
                                // compares it with each row's id; rows without an id never match.
                                if (id.equals(items.get(i).getNYYWXT_XXJH_ID())) {
                                    mDetailedPlanAdapter.remove(i);
                                    break;
                                }
                            }
                        } else if (!TextUtils.isEmpty(resultModel.message)) {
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
