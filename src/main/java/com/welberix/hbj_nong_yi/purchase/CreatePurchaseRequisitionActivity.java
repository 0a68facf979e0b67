/*
 * Screen for creating or editing a purchase requisition plan. The plan has a header (its number
 * and a linked demand) and two lists of rows the user can edit. When the intent carries a
 * purchase_id, the header is loaded first and the two lists only after it. Saving is a chain in
 * which each request starts from the previous one's success callback: the header goes through
 * doSave or doUpdate, then the rows of list one, then the rows of list two. The chain then either
 * posts a "create_apply" event and closes, or walks the review workflow: next task, its assignees,
 * a review dialog, then the submit. mPurchaseId is the shared state that links every step to the
 * same record.
 */
package com.welberix.hbj_nong_yi.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.welberix.hbj_nong_yi.adapter.PurchaseScheduleOneAdapter;
import com.welberix.hbj_nong_yi.adapter.PurchaseScheduleTwoAdapter;
import com.welberix.hbj_nong_yi.bean.PurchaseRequisitionModel;
import com.welberix.hbj_nong_yi.bean.PurchaseScheduleOneModel;
import com.welberix.hbj_nong_yi.bean.PurchaseScheduleTwoModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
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
 * 创建采购需求计划
 */
public class CreatePurchaseRequisitionActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    /**
     * Filled from the loaded detail's CGXQJH_BH and sent back unchanged under that key by
     * createApply.
     */
    private TextView mTvNum;
    /**
     * Shows the linked demand. Its text is sent as CGXQJH_CGXQ, handed to the chooser as its
     * current choice, and replaced by the chooser's result.
     */
    private TextView mTvRelation;
    private RecyclerView mRecyclerViewOne;
    private TextView mTvAddOne;
    private RecyclerView mRecyclerViewTwo;
    private TextView mTvAddTwo;
    private TextView mTvPrevious;
    private TextView mTvSave;

    /**
     * Each adapter holds one list's rows. A row with an empty NYYWXT_NZXQJHB_ID exists only on the
     * screen, and a row with an id is already stored on the server; deletion and saving both
     * branch on this.
     */
    private PurchaseScheduleOneAdapter mScheduleOneAdapter;
    private PurchaseScheduleTwoAdapter mScheduleTwoAdapter;
    /**
     * Launcher for ChoosePurchaseDemandActivity. Its callback writes the chosen value into
     * mTvRelation.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * Id of the header record. Empty or null means a new plan. createApply overwrites it with the
     * id the server returns, so a second save on this screen becomes an update and the row
     * requests link to the same header.
     */
    private String mPurchaseId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_purchase_requisition;
    }

    @Override
    protected void onInit() {
        // Has to run first, because every later line here uses the view fields that initView looks
        // up.
        initView();

        mTvHeading.setText("创建采购需求计划");

        // The detail is fetched only when the intent has extras. Without them the screen starts as
        // an empty new plan with no rows.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPurchaseId = bundle.getString("purchase_id");
            getDetail();
        }

        mRecyclerViewOne.setLayoutManager(new LinearLayoutManager(this));
        mScheduleOneAdapter = new PurchaseScheduleOneAdapter(this);
        // A row that was never saved is dropped from the adapter at once. A stored row is deleted
        // on the server through doRemove, and it leaves the screen only when doRemove reloads the
        // list after a successful reply.
        mScheduleOneAdapter.setOnDeleteClickListener(new PurchaseScheduleOneAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                PurchaseScheduleOneModel model = mScheduleOneAdapter.getItems().get(position);
                if (TextUtils.isEmpty(model.getNYYWXT_NZXQJHB_ID())) {
                    mScheduleOneAdapter.remove(position);
                } else {
                    // Type 1 tells doRemove to reload list one after the server removal succeeds.
                    doRemove(model.getNYYWXT_NZXQJHB_ID(), "NYYWXT_NZXQJHB", 1);
                }
            }
        });
        mRecyclerViewOne.setAdapter(mScheduleOneAdapter);

        mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(this));
        mScheduleTwoAdapter = new PurchaseScheduleTwoAdapter(this);
        mScheduleTwoAdapter.setOnDeleteClickListener(new PurchaseScheduleTwoAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                PurchaseScheduleTwoModel model = mScheduleTwoAdapter.getItems().get(position);
                if (TextUtils.isEmpty(model.getNYYWXT_NZXQJHB_ID())) {
                    mScheduleTwoAdapter.remove(position);
                } else {
                    // Uses the NYYWXT_NFXQJHB table and type 2, so on success doRemove reloads
                    // list two. The id still comes from getNYYWXT_NZXQJHB_ID, the same getter name
                    // as in list one.
                    doRemove(model.getNYYWXT_NZXQJHB_ID(), "NYYWXT_NFXQJHB", 2);
                }
            }
        });
        mRecyclerViewTwo.setAdapter(mScheduleTwoAdapter);


        // The launcher is registered here, during onInit, so it exists before a tv_relation click
        // can call launch on it.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            int resultCode = result.getResultCode();
            // Only result code 2005 is handled. Any other code, a cancel included, leaves the
            // relation text as it was.
            if (resultCode == 2005) {
                Intent data = result.getData();
                // The chooser sends its pick back under the same "choose" key that onClick uses to
                // pass the current text to it.
                if (data.getExtras() != null) {
                    String tsks = data.getExtras().getString("choose");
                    mTvRelation.setText(tsks);
                }
            }
        });
    }

    /**
     * Loads the header record from table NYYWXT_CGXQJH by its primary key mPurchaseId. Each
     * request in this class is bound to ActivityEvent.DESTROY, so its subscription is disposed
     * when the screen is destroyed and late replies never reach the views.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_CGXQJH");
        map.put("pkValue", mPurchaseId);

        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        Gson gson = new Gson();
                        // The reply arrives as a generic object. It is written back to JSON and
                        // read again as PurchaseRequisitionModel. Every handler below uses this
                        // same round trip.
                        PurchaseRequisitionModel detailModel = gson.fromJson(gson.toJson(object), PurchaseRequisitionModel.class);
                        mTvNum.setText(detailModel.getCGXQJH_BH());
                        mTvRelation.setText(detailModel.getCGXQJH_CGXQ());

                        // Both row lists are requested only after the header has arrived. The two
                        // requests run side by side and may finish in either order.
                        getScheduleOne();

                        getScheduleTwo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads list one's rows that belong to the current header and replaces the adapter's contents
     * with them.
     */
    private void getScheduleOne() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_NZXQJHB");
        map.put("funcCode", "NYYWXT_NZXQJHB");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        String queryJson = CommonUtil.parseJsonData(this, "agricultural_material.json");
        // The JSON template from CommonUtil.parseJsonData is filled in order. For list one the
        // first argument is the link column "NZXQJHB_CGBWJ" and the second is mPurchaseId, so the
        // query selects rows whose link column holds this header's id.
        queryJson = String.format(Locale.getDefault(), queryJson, "NZXQJHB_CGBWJ", mPurchaseId);
        map.put("j_query", queryJson);

        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        ResultModel resultModel
                                = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        // Only the rows field of the reply is turned into models. Every other
                        // field of ResultModel is ignored here.
                        List<PurchaseScheduleOneModel> list =
                                new Gson().fromJson(
                                        gson.toJson(resultModel.rows),
                                        new TypeToken<ArrayList<PurchaseScheduleOneModel>>() {
                                        }.getType());
                        mScheduleOneAdapter.addAll(list, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same as getScheduleOne for list two, with table NYYWXT_NFXQJHB and link column
     * NFXQJHB_CGBWJ.
     */
    private void getScheduleTwo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_NFXQJHB");
        map.put("funcCode", "NYYWXT_NFXQJHB");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        String queryJson = CommonUtil.parseJsonData(this, "agricultural_material.json");
        queryJson = String.format(Locale.getDefault(), queryJson, "NFXQJHB_CGBWJ", mPurchaseId);
        map.put("j_query", queryJson);

        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        ResultModel resultModel
                                = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        List<PurchaseScheduleTwoModel> list =
                                new Gson().fromJson(
                                        gson.toJson(resultModel.rows),
                                        new TypeToken<ArrayList<PurchaseScheduleTwoModel>>() {
                                        }.getType());
                        mScheduleTwoAdapter.addAll(list, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Looks up every view and routes each click to onClick.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvNum = findViewById(R.id.tv_num);
        mTvRelation = findViewById(R.id.tv_relation);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mTvAddOne = findViewById(R.id.tv_add_one);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mTvAddTwo = findViewById(R.id.tv_add_two);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);

        mIvBack.setOnClickListener(this);
        mTvRelation.setOnClickListener(this);
        mTvAddOne.setOnClickListener(this);
        mTvAddTwo.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The two bottom buttons differ only in the requestType they pass to createApply: 1 for
        // tv_previous and 2 for tv_save.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_relation: {
                Intent intent = new Intent(this, ChoosePurchaseDemandActivity.class);
                Bundle bundle = new Bundle();
                // The current relation text goes to the chooser under the key "choose", the same
                // key its result comes back under.
                bundle.putString("choose", mTvRelation.getText().toString());
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
                break;
            }
            case R.id.tv_add_one:
                // A new model has no NYYWXT_NZXQJHB_ID, so getOneRequestMap sends it as a doSave
                // row.
                mScheduleOneAdapter.add(new PurchaseScheduleOneModel());
                break;
            case R.id.tv_add_two:
                mScheduleTwoAdapter.add(new PurchaseScheduleTwoModel());
                break;
            case R.id.tv_previous:
                createApply(1);
                break;
            case R.id.tv_save:
                createApply(2);
                break;
        }
    }

    /**
     * Saves the header and starts the chain. With requestType 1 the screen closes after saving;
     * with 2 the review workflow starts. Example: with rows in both lists and requestType 2, the
     * order is header, list one, list two, reload of both lists, then getTaskNext.
     */
    private void createApply(int requestType) {
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("funcCode", "NYYWXT_CGXQJH");
        jsonMap.put("tableCode", "NYYWXT_CGXQJH");
        // A fixed JSON configuration is sent with every save and update. Its single entry names
        // the CGXQJH_BH field.
        jsonMap.put("codeGenFieldInfo", "[{\"code\":\"CGXQJH_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"CGBH\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"WEEK\",\"\":\"\"}],\"funcId\":\"jrQuAfxKJBe5SMtddka\",\"funcCode\":\"NYYWXT_CGXQJH\",\"funcName\":\"\\u91c7\\u8d2d\\u9700\\u6c42\\u8ba1\\u5212\",\"tableCode\":\"NYYWXT_CGXQJH\"}]");
        jsonMap.put("CGXQJH_BH", mTvNum.getText().toString().trim());
        jsonMap.put("CGXQJH_CGXQ", mTvRelation.getText().toString().trim());

        // The status is set to code 1 with the name "待处理" on every save, for both a create and an
        // update.
        jsonMap.put("CGXQJH_ZT_CODE", 1);
        jsonMap.put("CGXQJH_ZT_NAME", "待处理");

        Observable observable;
        // Having an id decides the call. The id is added to the body and the request goes to
        // doUpdate; with no id, doSave creates the record.
        if (!TextUtils.isEmpty(mPurchaseId)) {
            jsonMap.put("NYYWXT_CGXQJH_ID", mPurchaseId);
            observable = ApiService.createUserService().doUpdate(jsonMap);
        } else {
            observable = ApiService.createUserService().doSave(jsonMap);
        }

        observable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        // On failure the server message is shown if there is one, and the chain
                        // stops, so no rows are sent.
                        if (!resultModel.success) {
                            if (!TextUtils.isEmpty(resultModel.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            }
                        } else {
                            PurchaseRequisitionModel detailModel = gson.fromJson(gson.toJson(resultModel.obj), PurchaseRequisitionModel.class);
                            // The id is taken from the reply even on an update, so mPurchaseId
                            // always matches the record that the child rows will link to.
                            mPurchaseId = detailModel.getNYYWXT_CGXQJH_ID();
                            // The chain starts at the first list that has rows. If list one is
                            // empty and list two has rows, only list two is sent. If both are
                            // empty the chain ends here.
                            if (mScheduleOneAdapter.getItemCount() > 0) {
                                doInsertUpdateOneList(detailModel, requestType);
                            } else if (mScheduleTwoAdapter.getItemCount() > 0) {
                                doInsertUpdateTwoList(detailModel, requestType);
                            } else {
                                // No rows to send. requestType 1 posts "create_apply" so that
                                // subscribers can react, then closes; 2 goes straight to the
                                // workflow.
                                if (requestType == 1) {
                                    EventBus.getDefault().post(new MessageEvent("create_apply"));
                                    finish();
                                } else {
                                    getTaskNext();
                                }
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
     * Asks RequestUtil for the next task of the workflow keyed by WorkflowNum.workflowNum_12 and
     * passes the task id, name and pdid on to loadTaskAssgine.
     */
    private void getTaskNext() {
        RequestUtil.getInstance().getProcessNextOne(
                this,
                WorkflowNum.workflowNum_12.getKey(), "",
                "", "",
                new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String taskId, String taskName
                            , String pdid, String ACT_HI_TASKINST, String targerTaskId) {
                        loadTaskAssgine(taskId, taskName, pdid);
                    }
                });
    }

    /**
     * Fetches who can take the next task for this plan. The same requestMap becomes the body for
     * sponsorProcess, so its keys travel through the dialog into the submit.
     */
    private void loadTaskAssgine(String taskId, String taskName, String pdid) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", taskName);
        requestMap.put("taskId", taskId);
        requestMap.put("pdid", pdid);
        // beanId links the workflow request to the header record saved in createApply.
        requestMap.put("beanId", mPurchaseId);

        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        // The reply is read as a list of review steps first. If Gson cannot read
                        // it as an array, the same reply is read as a ResultModel and its message
                        // is shown instead, and no dialog opens.
                        try {
                            List<ReviewProcessModel> processBeans = gson.fromJson(gson.toJson(obj),
                                    new TypeToken<ArrayList<ReviewProcessModel>>() {
                                    }.getType());
                            reviewProcessDialog(processBeans, requestMap);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(obj), ResultModel.class);
                            ToastUtils.showShortToast(CreatePurchaseRequisitionActivity.this,
                                    resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Shows the review dialog for the first step in the list and submits when the user makes a
     * choice.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> processBeans, Map<String, Object> jsonMap) {
        ReviewProcessModel model = null;
        // An empty or null list leaves model null, and the dialog is still opened with it.
        if (!CommonUtil.isEmpty(processBeans)) {
            model = processBeans.get(0);
        }

        new ReviewProcessDialog(this)
                .builder()
                .setConfig("审核")
                .setReviewProcessData(model, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String reviewers, String check) {
                        // The order of the puts matters. taskId is cleared and the comment is set
                        // before putAll, so the dialog's map can replace either of them.
                        // submitType is set after putAll, so it always ends up as "to_submit".
                        jsonMap.put("taskId", "");
                        jsonMap.put("submitComments", check);
                        jsonMap.putAll(map);
                        jsonMap.put("submitType", "to_submit");
                        sponsorProcess(jsonMap);
                    }
                })
                .show();
    }

    /**
     * Starts the workflow with the collected map. Only a successful reply closes the screen.
     */
    private void sponsorProcess(Map<String, Object> map) {
        ApiService.createUserService().sponsorProcess(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        // The server message is shown on every reply, success or not. A success
                        // adds a second toast, posts "create_apply" and closes the screen.
                        ToastUtils.showShortToast(CreatePurchaseRequisitionActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(CreatePurchaseRequisitionActivity.this, "审核成功");
                            EventBus.getDefault().post(new MessageEvent("create_apply"));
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
     * Deletes one stored row by id from the given table. type selects which list is reloaded
     * afterwards: 1 reloads list one and any other value reloads list two.
     */
    private void doRemove(String id, String tableCode, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", id);
        map.put("tableCode", tableCode);

        ApiService.createUserService().doRemove(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        // On failure the row stays in the adapter, because only the reload after a
                        // success changes the list.
                        if (!resultModel.success) {
                            if (!TextUtils.isEmpty(resultModel.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            }
                        } else {
                            if (type == 1) {
                                getScheduleOne();
                            } else {
                                getScheduleTwo();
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
     * Sends all of list one's rows in a single doInsertUpdateList call, then continues the chain
     * with list two or ends it.
     */
    private void doInsertUpdateOneList(PurchaseRequisitionModel detailModel, int requestType) {
        Map<String, Object> map = getOneRequestMap(detailModel.getNYYWXT_CGXQJH_ID());
        // A null map means there were no rows. The method returns without a request, and so
        // without finishing or starting the workflow.
        if (map == null) return;

        ApiService.createUserService().doInsertUpdateList(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        if (!resultModel.success) {
                            if (!TextUtils.isEmpty(resultModel.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            }
                        } else {
                            ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            // List two is sent next only if it has rows, and it receives the same
                            // detailModel and requestType.
                            if (mScheduleTwoAdapter.getItemCount() > 0) {
                                doInsertUpdateTwoList(detailModel, requestType);
                            } else {
                                if (requestType == 1) {
                                    EventBus.getDefault().post(new MessageEvent("create_apply"));
                                    finish();
                                } else {
                                    // List one is reloaded from the server so that the adapter
                                    // holds the rows as they are now stored. The workflow request
                                    // starts at the same time and does not wait for that reload.
                                    getScheduleOne();
                                    getTaskNext();
                                }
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
     * The last save step. It runs either after list one or directly from createApply when list one
     * is empty.
     */
    private void doInsertUpdateTwoList(PurchaseRequisitionModel detailModel, int requestType) {
        Map<String, Object> map = getTwoRequestMap(detailModel.getNYYWXT_CGXQJH_ID());
        if (map == null) return;

        ApiService.createUserService().doInsertUpdateList(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(obj), ResultModel.class);
                        if (!resultModel.success) {
                            if (!TextUtils.isEmpty(resultModel.message)) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            }
                        } else {
                            ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            if (requestType == 1) {
                                EventBus.getDefault().post(new MessageEvent("create_apply"));
                                finish();
                            } else {
                                // Both lists are reloaded before the workflow starts, since by
                                // this point rows of either list may have been saved.
                                getScheduleOne();
                                getScheduleTwo();
                                getTaskNext();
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
     * Builds the doInsertUpdateList body for list one. It returns null when the adapter has no
     * rows.
     */
    private Map<String, Object> getOneRequestMap(String detailId) {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_NZXQJHB");
        List<PurchaseScheduleOneModel> items = mScheduleOneAdapter.getItems();
        List<Map<String, Object>> dataList = new ArrayList<>();
        if (!CommonUtil.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                PurchaseScheduleOneModel model = items.get(i);
                Map<String, Object> subDataMap = new HashMap<>();
                // The user map is copied first, and the row fields are put after it, so a row
                // field wins over a user entry with the same key.
                subDataMap.putAll(LoginUtils.getInstance().getUserMap());

                // Every row is linked to the header through NZXQJHB_CGBWJ, using the id that
                // createApply got back.
                subDataMap.put("NZXQJHB_CGBWJ", detailId);
                subDataMap.put("NZXQJHB_NZNR", CommonUtil.getExmString(model.getNZXQJHB_NZNR()));
                subDataMap.put("NZXQJHB_PZMC", CommonUtil.getExmString(model.getNZXQJHB_PZMC()));
                subDataMap.put("NZXQJHB_PZLX", CommonUtil.getExmString(model.getNZXQJHB_PZLX()));
                subDataMap.put("NZXQJHB_BZMD", CommonUtil.getExmString(model.getNZXQJHB_BZMD()));
                subDataMap.put("NZXQJHB_SXMJ", CommonUtil.getExmString(model.getNZXQJHB_SXMJ()));
                subDataMap.put("NZXQJHB_ZSL", CommonUtil.getExmString(model.getNZXQJHB_ZSL()));
                subDataMap.put("NZXQJHB_DCSX", CommonUtil.getExmString(model.getNZXQJHB_DCSX()));

                // A row with an id is sent as doUpdate with that id and no order index. A new row
                // gets doSave and SY_ORDERINDEX set to its position plus one. Example: for rows
                // [stored, new, new], the two new rows get 2 and 3.
                if (!TextUtils.isEmpty(model.getNYYWXT_NZXQJHB_ID())) {
                    subDataMap.put("__action__", "doUpdate");
                    subDataMap.put("NYYWXT_NZXQJHB_ID", model.getNYYWXT_NZXQJHB_ID());
                } else {
                    subDataMap.put("SY_ORDERINDEX", i + 1);
                    subDataMap.put("__action__", "doSave");
                }
                dataList.add(subDataMap);
            }
            Gson gson = new Gson();
            // The rows go as a single JSON string under strData, not as nested objects in the map.
            map.put("strData", gson.toJson(dataList));
        } else {
            // A null result tells the caller to skip the request.
            return null;
        }
        return map;
    }

    /**
     * Mirrors getOneRequestMap for the second list. The row link is NFXQJHB_CGBWJ and the id key
     * NYYWXT_NFXQJHB_ID, while the data fields keep the NZXQJHB names.
     */
    private Map<String, Object> getTwoRequestMap(String detailId) {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_NFXQJHB");
        List<PurchaseScheduleTwoModel> items = mScheduleTwoAdapter.getItems();
        List<Map<String, Object>> dataList = new ArrayList<>();
        if (!CommonUtil.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                PurchaseScheduleTwoModel model = items.get(i);
                Map<String, Object> subDataMap = new HashMap<>();
                subDataMap.putAll(LoginUtils.getInstance().getUserMap());

                // Unlike list one, the link column here is NFXQJHB_CGBWJ, while every row still
                // gets detailId in the same way.
                subDataMap.put("NFXQJHB_CGBWJ", detailId);
                subDataMap.put("NZXQJHB_NFNR", CommonUtil.getExmString(model.getNZXQJHB_NFNR()));
                subDataMap.put("NZXQJHB_FWMJ", CommonUtil.getExmString(model.getNZXQJHB_FWMJ()));
                subDataMap.put("NZXQJHB_ZYFS", CommonUtil.getExmString(model.getNZXQJHB_ZYFS()));
                subDataMap.put("NZXQJHB_ZYXL", CommonUtil.getExmString(model.getNZXQJHB_ZYXL()));
                subDataMap.put("NZXQJHB_ZYSX", CommonUtil.getExmString(model.getNZXQJHB_ZYSX()));
                subDataMap.put("NZXQJHB_JXSL", CommonUtil.getExmString(model.getNZXQJHB_JXSL()));
                subDataMap.put("NZXQJHB_DCSJ", CommonUtil.getExmString(model.getNZXQJHB_DCSJ()));

                // The stored-row test reads getNYYWXT_NZXQJHB_ID, the same getter that the delete
                // listener for list two uses. The value found is then sent under
                // NYYWXT_NFXQJHB_ID.
                if (!TextUtils.isEmpty(model.getNYYWXT_NZXQJHB_ID())) {
                    subDataMap.put("__action__", "doUpdate");
                    subDataMap.put("NYYWXT_NFXQJHB_ID", model.getNYYWXT_NZXQJHB_ID());
                } else {
                    // As in list one, only new rows get SY_ORDERINDEX, taken from their position
                    // in the adapter plus one.
                    subDataMap.put("SY_ORDERINDEX", i + 1);
                    subDataMap.put("__action__", "doSave");
                }
                dataList.add(subDataMap);
            }
            Gson gson = new Gson();
            map.put("strData", gson.toJson(dataList));
        } else {
            return null;
        }
        return map;
    }

}
