/*
 * Drives one harvest record through its approval workflow: it loads the record and its workflow
 * state, shows two editable analysis tables and an attachment grid, and sends edits back. The
 * record key comes from the "farm_id" extra and is kept in mFarmId. getDetail fills
 * mAgriculturalHarvestModel and mRequestMap and then starts loadWfInfo, getAnalysisOne and
 * getAnalysisTwo. Each button in the workflow grid maps to an action. Save and submit run
 * createFarm, then table one's batch, then table two's batch, each only when there is something to
 * send. Save then finishes the screen, while submit goes on through getTaskNext, loadTaskAssgine,
 * reviewProcessDialog and completeTask. The urge and return actions read the loaded model and
 * auditInfoModel, so getDetail and loadWfInfo must have answered first.
 */
package com.welberix.hbj_nong_yi.approval;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.welberix.hbj_nong_yi.adapter.AnalysisOneAdapter;
import com.welberix.hbj_nong_yi.adapter.AnalysisTwoAdapter;
import com.welberix.hbj_nong_yi.adapter.ButtonAdapter;
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.AgriculturalHarvestModel;
import com.welberix.hbj_nong_yi.bean.AnalysisOneModel;
import com.welberix.hbj_nong_yi.bean.AnalysisTwoModel;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.farm.AgriculturalHarvestDetailActivity;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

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
 * 收获-投入产出分析
 */
public class InputOutputAnalysisActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private RecyclerView mRecyclerViewOne;
    private TextView mTvAddOne;
    private RecyclerView mRecyclerViewTwo;
    private TextView mTvAddTwo;
    private RecyclerView mRecyclerViewThree;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    private AnalysisOneAdapter mAnalysisOneAdapter;
    private AnalysisTwoAdapter mAnalysisTwoAdapter;
    /**
     * Typed copy of the loaded record, set only in getDetail. urge, returnOrRetrieveDialog,
     * getTaskNext and loadTaskAssgine read workflow ids from it, so they depend on that response
     * having arrived. It is not refreshed after createFarm.
     */
    private AgriculturalHarvestModel mAgriculturalHarvestModel;
    /**
     * Key of the harvest record. It starts as the "farm_id" extra and is replaced by the key the
     * server returns from each successful save. It also serves as the parent key for child rows
     * and as the filter in both table queries.
     */
    private String mFarmId;
    /**
     * Starts empty. getDetail replaces it with every field of the loaded record, so createFarm
     * sends the whole record back with its own overrides added. If the detail never loaded, only
     * the keys that createFarm puts are sent.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Workflow state from loadWfInfo. The task id and the task names read by both review dialogs
     * come from it, so those dialogs need that response first.
     */
    private AuditInfoModel auditInfoModel;
    private UploadDataAdapter mUploadDataAdapterThree;
    /**
     * Attachments shown in the grid. Uploads and deletes change only this list, and the server
     * sees it only when createFarm serialises it into NCSH_TRCCFXB.
     */
    private List<HarvestFileModel> fileList = new ArrayList<>();
    /**
     * Registered once in onInit and launched by uploadLaunch for the system file picker. Its
     * callback turns the chosen Uri into a File and uploads it.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * One progress dialog reused by every upload. uploadSimpleFile shows it, and it is dismissed
     * on both the success and the error path.
     */
    private LoadDialog dialog;
    /**
     * Rebuilt on every uploadLaunch and also used by onActivityResult. Before the first upload it
     * is null.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_input_output_analysis;
    }

    @Override
    protected void onInit() {
        // Views are looked up first because setRecycle and the title calls below use those fields.
        initView();

        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setMessage("上传中...")
                .create();

        mTvHeading.setText("农服主管核准");
        // With no extras mFarmId stays null. getDetail then sends a null pkValue, and createFarm
        // treats the record as new and calls doSave instead of doUpdate.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFarmId = bundle.getString("farm_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");

        // The adapters are created before getDetail, so they exist when its response and the table
        // responses that follow try to fill them.
        setRecycle();

        //获取详情
        getDetail();

        // Handles the ACTION_GET_CONTENT result started in uploadLaunch. A cancelled pick or a
        // null Intent is ignored. A Uri that UriUtil cannot turn into a path shows a toast and
        // uploads nothing.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                String path = UriUtil.getPath(this, data.getData());
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    uploadSimpleFile(file);
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            }
        });
    }

    private void setRecycle() {
        mRecyclerViewOne.setLayoutManager(new LinearLayoutManager(this));
        mAnalysisOneAdapter = new AnalysisOneAdapter(this);
        mAnalysisOneAdapter.setOnDeleteClickListener(new AnalysisOneAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // Rows without NYYWXT_CCFX_ID exist only in the adapter and are dropped locally.
                // Stored rows are deleted on the server, after which their row is dropped.
                AnalysisOneModel item = mAnalysisOneAdapter.getItems().get(position);
                if (TextUtils.isEmpty(item.getNYYWXT_CCFX_ID())) {
                    mAnalysisOneAdapter.remove(position);
                } else {
                    doRemove(item.getNYYWXT_CCFX_ID(), "NYYWXT_CCFX", 1);
                }
            }
        });
        mRecyclerViewOne.setAdapter(mAnalysisOneAdapter);


        // Table two is built the same way as table one, with a vertical list and a delete
        // callback.
        mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(this));
        mAnalysisTwoAdapter = new AnalysisTwoAdapter(this);
        mAnalysisTwoAdapter.setOnDeleteClickListener(new AnalysisTwoAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // Same split as table one but keyed on NYYWXT_TRFX_ID. Type 2 makes doRemove
                // search table two for the row to drop.
                AnalysisTwoModel item = mAnalysisTwoAdapter.getItems().get(position);
                if (TextUtils.isEmpty(item.getNYYWXT_TRFX_ID())) {
                    mAnalysisTwoAdapter.remove(position);
                } else {
                    doRemove(item.getNYYWXT_TRFX_ID(), "NYYWXT_TRFX", 2);
                }
            }
        });
        mRecyclerViewTwo.setAdapter(mAnalysisTwoAdapter);

        mUploadDataAdapterThree = new UploadDataAdapter(this);
        // Attachments are laid out three per row.
        mRecyclerViewThree.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewThree.setAdapter(mUploadDataAdapterThree);

        mUploadDataAdapterThree.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // Adapter positions run one ahead of fileList, so a delete at adapter position 3
                // removes fileList index 2. The whole list is then pushed back into the adapter.
                fileList.remove(position - 1);
                mUploadDataAdapterThree.replaceData(fileList);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel harvestFileModel = mUploadDataAdapterThree.getItem(position);
                // A tile with no path starts the upload picker. Otherwise the name decides the
                // viewer: an image opens BigPhotoActivity with the path under "image", and any
                // other file goes to FileOpenUtil.
                if (TextUtils.isEmpty(harvestFileModel.getPath())) {
                    uploadLaunch();
                } else {
                    if (CommonUtil.isImageFile(harvestFileModel.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", harvestFileModel.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(InputOutputAnalysisActivity.this, harvestFileModel.getPath(), 2);
                    }
                }
            }
        });
    }

    /**
     * 获取详情
     */
    private void getDetail() {
        // Fetches the harvest record by table code and key. The untyped response is round-tripped
        // through Gson into both the typed model and a raw map.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_NCSH");
        map.put("pkValue", mFarmId);

        ApiService.createUserService()
                .getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(InputOutputAnalysisActivity.this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        mAgriculturalHarvestModel = gson.fromJson(gson.toJson(value), AgriculturalHarvestModel.class);
                        // The raw map keeps every field of the record, including ones the typed
                        // model may not declare, so createFarm can send them all back.
                        mRequestMap = gson.fromJson(gson.toJson(value), Map.class);
                        //审核
                        loadWfInfo();

                        // Attachments are stored as a JSON string field. When that field is empty,
                        // the current fileList is kept as it is.
                        if (!TextUtils.isEmpty(mAgriculturalHarvestModel.getNCSH_TRCCFXB())) {
                            // This local list hides the field of the same name, which is why the
                            // next lines qualify the field with the activity.
                            List<HarvestFileModel> fileList = gson.fromJson(mAgriculturalHarvestModel.getNCSH_TRCCFXB(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());
                            // Replacing the field drops any upload not yet saved. This also
                            // happens when completeTask reloads the detail after a return or
                            // withdrawal.
                            InputOutputAnalysisActivity.this.fileList = fileList;
                            mUploadDataAdapterThree.replaceData(InputOutputAnalysisActivity.this.fileList);
                        }

                        // Both child tables are queried only now, after the record is known, and
                        // both use the same mFarmId filter.
                        getAnalysisOne();
                        getAnalysisTwo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取表1
     */
    private void getAnalysisOne() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_CCFX");
        map.put("funcCode", "NYYWXT_CCFX");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);

        // The query template is read from agricultural_material.json and filled with the
        // foreign-key column and mFarmId. Table two uses the same template with TRFX_WJ.
        String json = CommonUtil.parseJsonData(this, "agricultural_material.json");
        json = String.format(Locale.getDefault(), json, "CCFX_WJ", mFarmId);
        map.put("j_query", json);

        ApiService.createUserService()
                .loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(InputOutputAnalysisActivity.this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        // The rows field of the response is serialised again and parsed into typed
                        // table-one rows for the adapter.
                        List<AnalysisOneModel> analysisList = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<AnalysisOneModel>>() {
                        }.getType());

                        mAnalysisOneAdapter.addAll(analysisList, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取表2
     */
    private void getAnalysisTwo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_TRFX");
        map.put("funcCode", "NYYWXT_TRFX");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        // Same template as table one but filtered on TRFX_WJ, so only input rows of this record
        // come back.
        String json = CommonUtil.parseJsonData(this, "agricultural_material.json");
        json = String.format(Locale.getDefault(), json, "TRFX_WJ", mFarmId);
        map.put("j_query", json);

        ApiService.createUserService()
                .loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(InputOutputAnalysisActivity.this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        // The rows are parsed as table-two models and handed to the second
                        // adapter.
                        List<AnalysisTwoModel> analysisList = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<AnalysisTwoModel>>() {
                        }.getType());

                        mAnalysisTwoAdapter.addAll(analysisList, true);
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
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mTvAddOne = findViewById(R.id.tv_add_one);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mTvAddTwo = findViewById(R.id.tv_add_two);
        mRecyclerViewThree = findViewById(R.id.recycler_view_three);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);

        // Only these four views get click handlers here. The workflow grid gets its item listener
        // in loadWfInfo.
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        mTvAddOne.setOnClickListener(this);
        mTvAddTwo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_one:
                // A new row has no id, so the next save sends it as doSave with its current
                // position as order index.
                AnalysisOneModel analysisOneModel = new AnalysisOneModel();
                mAnalysisOneAdapter.add(analysisOneModel);
                break;
            case R.id.tv_add_two:
                AnalysisTwoModel analysisTwoModel = new AnalysisTwoModel();
                mAnalysisTwoAdapter.add(analysisTwoModel);
                break;
            case R.id.txt_right:
                // The detail screen gets the same extras this screen received, including farm_id.
                startActivity(AgriculturalHarvestDetailActivity.class, getIntent().getExtras());
                break;
            default:
                break;
        }
    }

    /**
     * 请求审核信息
     */
    private void loadWfInfo() {
        // Asks for the workflow state of this record. Its button tags fill the button grid, and
        // its task fields are used later by the review dialogs.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_NCSH");
        map.put("pkValue", mFarmId);

        ApiService.createUserService()
                .loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(InputOutputAnalysisActivity.this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(value), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            List<String> btns = auditInfoModel.getObj().getBtns();

                            // If the workflow offers no buttons, the grid is cleared and not even
                            // save is shown. Otherwise save is put in front of the workflow tags.
                            if (!CommonUtil.isEmpty(btns)) {
                                // 启动操作---保存
                                btns.add(0, "保存");
                                ButtonAdapter buttonAdapter = new ButtonAdapter(InputOutputAnalysisActivity.this, btns);
                                // One column per button keeps all buttons on a single row. For
                                // example, save plus two workflow tags gives three columns.
                                mGvButton.setNumColumns(buttonAdapter.getCount());
                                mGvButton.setAdapter(buttonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(InputOutputAnalysisActivity.this, "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Maps a button tag to its action. Save and submit both go through createFarm with type 1 or
     * 2. Withdraw, reject and return differ only in the submitType code and the dialog labels they
     * pass. Unknown tags do nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof String) {
                String tag = (String) item;
                switch (tag) {
                    case "保存"://保存
                        createFarm(1);
                        break;
                    case "wfSubmitBtn"://提交
                        createFarm(2);
                        break;
                    case "wfPromptBtn"://催办
                        urge();
                        break;
                    case "wfBackBtn"://取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfRejectBtn"://驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;
                    case "wfReturnBtn"://退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    default:
                }
            }
        }
    };

    /**
     * 添加或修改
     */
    private void createFarm(int type) {
        // Type 1 means save and type 2 means submit. The type is carried through the child-table
        // batches to decide whether the screen finishes or the workflow advances.
        mRequestMap.put("funcCode", "NYYWXT_NCSH");
        mRequestMap.put("tableCode", "NYYWXT_NCSH");
        // 编码
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"NCSH_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYNCSH\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"oGHtQpGbfwGyO8kht3V\",\"funcCode\":\"NYYWXT_NCSH\",\"funcName\":\"\\u519c\\u4ea7\\u6536\\u83b7\",\"tableCode\":\"NYYWXT_NCSH\"}]");
        // The whole current attachment list is sent, so files removed from the grid disappear from
        // the record only at this point.
        mRequestMap.put("NCSH_TRCCFXB",new Gson().toJson(fileList));

        Observable<Object> observable;
        // A known key sends an update carrying NYYWXT_NCSH_ID. Without one, the record is created
        // with doSave.
        if (!TextUtils.isEmpty(mFarmId)) {
            mRequestMap.put("NYYWXT_NCSH_ID", mFarmId);

            observable = ApiService.createUserService().doUpdate(mRequestMap);
        } else {
            observable = ApiService.createUserService().doSave(mRequestMap);
        }

        observable.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(InputOutputAnalysisActivity.this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        if (resultModel.success) {
                            //获取主键NYYWXT_NCSH_ID
                            AgriculturalHarvestModel harvestModel = gson.fromJson(gson.toJson(resultModel.obj), AgriculturalHarvestModel.class);
                            // The returned key replaces mFarmId. A freshly created record is
                            // therefore updated on the next save, and the child rows saved next
                            // get this parent.
                            mFarmId = harvestModel.getNYYWXT_NCSH_ID();

                            // Order of steps: table one if it has rows, else table two if it has
                            // rows, else finish. With no child rows, save posts "create_farm" and
                            // finishes, and submit goes to getTaskNext. The child-table paths post
                            // "approval" instead.
                            if (mAnalysisOneAdapter.getItemCount() > 0) {
                                doInsertUpdateOneList(type);
                            } else if (mAnalysisTwoAdapter.getItemCount() > 0) {
                                doInsertUpdateListTwo(type);
                            } else {
                                //判断类型
                                if (type == 1) {
                                    //保存
                                    EventBus.getDefault().post(new MessageEvent("create_farm"));
                                    finish();
                                } else {
                                    //提交
                                    getTaskNext();
                                }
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
     * 获取下一节点信息
     */
    private void getTaskNext() {
        // Asks RequestUtil for the next workflow node, using key workflowNum_21 and the current
        // task of the loaded model. The returned node name is passed to loadTaskAssgine.
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_21.getKey(), mAgriculturalHarvestModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String result, String name, String pdid, String piid, String taskId) {
                loadTaskAssgine(name);
            }
        });
    }

    /**
     * 催办
     */
    private void urge() {
        // The dialog lists the users who must act next. On confirm it builds the prompt request
        // from the loaded model's process ids, the typed text and those users' names and ids.
        new UrgeUserDialog(this).builder()
                .setPeopleTxt(mAgriculturalHarvestModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String people, String content) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("pdid", mAgriculturalHarvestModel.getSY_PDID());
                        map.put("piid", mAgriculturalHarvestModel.getSY_PIID());
                        map.put("promptType", "DWR,EMAIL");
                        map.put("promptContext", content);
                        map.put("userNames", mAgriculturalHarvestModel.getSY_PREAPPROVUSERNAMES());
                        map.put("userIds", mAgriculturalHarvestModel.getSY_PREAPPROVUSERS());

                        doPrompt(map);
                    }
                }).show();
    }

    /**
     * Sends the prompt request. On success the server object is shown as a toast, and on failure
     * nothing extra is shown here.
     */
    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService()
                .doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(InputOutputAnalysisActivity.this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(InputOutputAnalysisActivity.this, resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 退回或取回
     */
    private void returnOrRetrieveDialog(String type, String btnName, String btnName2) {
        // type is sent as submitType, btnName is the dialog title and btnName2 is the label shown
        // next to the current task name. The map is captured by the listener and completed only
        // when the user confirms.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", "");
        requestMap.put("pdid", mAgriculturalHarvestModel.getSY_PDID());
        requestMap.put("piid", mAgriculturalHarvestModel.getSY_PIID());
        requestMap.put("beanId", mAgriculturalHarvestModel.getNYYWXT_NCSH_ID());

        new ReviewProcessDialog(this).builder()
                .setConfig(btnName)
                .setReturnData(auditInfoModel.getObj().getTaskName(), btnName2)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> assginee, String targerTaskName, String submitComments) {
                        // The task fields are read from auditInfoModel at confirm time. Type 2
                        // makes completeTask reload the record instead of closing the screen.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", submitComments);
                        requestMap.put("submitType", type);

                        completeTask(requestMap, 2);
                    }
                }).show();
    }

    /**
     * 加载负责人
     */
    private void loadTaskAssgine(String targerTaskName) {
        // Carries the target node name from getTaskNext. The same map is later handed to
        // reviewProcessDialog, which adds to it before submitting.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("taskId", mAgriculturalHarvestModel.getSY_CURRENTTASK());
        requestMap.put("pdid", mAgriculturalHarvestModel.getSY_PDID());
        requestMap.put("piid", mAgriculturalHarvestModel.getSY_PIID());
        requestMap.put("beanId", mAgriculturalHarvestModel.getNYYWXT_NCSH_ID());
        requestMap.put("targerTaskName", targerTaskName);

        ApiService.createUserService()
                .loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(InputOutputAnalysisActivity.this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        // The response is either a list of candidate nodes or, when parsing it as
                        // a list throws, a ResultModel whose message is shown instead.
                        try {
                            List<ReviewProcessModel> reviewProcessModelList = gson.fromJson(gson.toJson(value), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            reviewProcessDialog(reviewProcessModelList, requestMap);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(value), ResultModel.class);
                            ToastUtils.showShortToast(InputOutputAnalysisActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 审核
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModelList, Map<String, Object> requestMap) {
        // Only the first candidate node is offered. A null or empty list passes a null model to
        // the dialog, with "结束" as its label.
        ReviewProcessModel reviewProcessModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModelList)) {
            reviewProcessModel = reviewProcessModelList.get(0);
        }
        new ReviewProcessDialog(this).builder()
                .setConfig("审核")
                .setReviewProcessData(reviewProcessModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> assginee, String targerTaskName, String submitComments) {
                        // This taskId, taken from auditInfoModel, overwrites the SY_CURRENTTASK
                        // value loadTaskAssgine put under the same key.
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", submitComments);
                        // Assignee entries go in after the task fields and may overwrite them.
                        // submitType is set last, so it is always "to_submit".
                        requestMap.putAll(assginee);
                        requestMap.put("submitType", "to_submit");

                        completeTask(requestMap, 1);
                    }
                }).show();
    }

    /**
     * 完成任务节点
     */
    private void completeTask(Map<String, Object> requestMap, int type) {
        // Runs a workflow step. type 1 means a review submit and finishes the screen, and type 2
        // means withdraw, reject or return and reloads the record. Both post "approval".
        ApiService.createUserService()
                .completeTask(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(InputOutputAnalysisActivity.this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        // The server message is shown on every outcome. On success a second toast
                        // follows.
                        ToastUtils.showShortToast(InputOutputAnalysisActivity.this, resultModel.message);

                        if (resultModel.success) {
                            ToastUtils.showShortToast(InputOutputAnalysisActivity.this, type == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (type == 1) {
                                finish();
                            } else {
                                // Reloading refreshes the model, attachments, tables and buttons,
                                // since the workflow step changes which buttons apply.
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

    //删除
    private void doRemove(String id, String tableCode, int type) {
        Map<String, Object> map = new HashMap<>();
        // A single key is sent in ids. On success its row is dropped from table one for type 1,
        // else from table two; other unsaved rows stay.
        map.put("ids", id);
        map.put("tableCode", tableCode);

        ApiService.createUserService()
                .doRemove(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(InputOutputAnalysisActivity.this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        // Only a successful delete changes the list. A failure shows the server
                        // message, if there is one, and keeps the row.
                        if (resultModel.success) {
                            if (type == 1) {
                                //表1
                                List<AnalysisOneModel> items = mAnalysisOneAdapter.getItems();
                                // The row is found by id rather than by the clicked position, so
                                // the stored row is the one removed even if rows moved while the
                                // request ran.
                                for (int i = 0; i < items.size(); i++) {
                                    if (id.equals(items.get(i).getNYYWXT_CCFX_ID())) {
                                        mAnalysisOneAdapter.remove(i);
                                        break;
                                    }
                                }
                            } else {
                                //表2
                                List<AnalysisTwoModel> items = mAnalysisTwoAdapter.getItems();
                                for (int i = 0; i < items.size(); i++) {
                                    if (id.equals(items.get(i).getNYYWXT_TRFX_ID())) {
                                        mAnalysisTwoAdapter.remove(i);
                                        break;
                                    }
                                }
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

    //添加或者修改集合 表1
    private void doInsertUpdateOneList(int type) {
        // The parent key is the mFarmId just returned by the save.
        Map<String, Object> map = getOneRequestMap(mFarmId);

        // The map is null only when table one is empty. createFarm calls this only when it has
        // rows.
        if (map != null) {
            ApiService.createUserService()
                    .doInsertUpdateList(map)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(InputOutputAnalysisActivity.this) {
                        @Override
                        public void onNext(Object value) {
                            Gson gson = new Gson();
                            ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                            if (resultModel.success) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                                // Only submit fetches table one again, since save finishes the
                                // screen right after.
                                if (type == 2) {
                                    getAnalysisOne();
                                }

                                // Table two is saved next if it has rows. Otherwise this is the
                                // last step and save or submit ends here.
                                if (mAnalysisTwoAdapter.getItemCount() > 0) {
                                    doInsertUpdateListTwo(type);
                                } else {
                                    //判断类型
                                    if (type == 1) {
                                        EventBus.getDefault().post(new MessageEvent("approval"));
                                        finish();
                                    } else {
                                        //提交
                                        getTaskNext();
                                    }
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

    //表1提交json
    private Map<String, Object> getOneRequestMap(String id) {
        // Builds one batch request for table one. The rows are sent as a JSON array in strData,
        // with a per-row action for each. Returns null when the adapter has no rows.
        Map<String, Object> requestMap = new HashMap<>();

        //添加集合tableCode NYYWXT_CCFX
        requestMap.put("tableCode", "NYYWXT_CCFX");
        //获取集合数据源
        List<AnalysisOneModel> analysisOneModelList = mAnalysisOneAdapter.getItems();

        List<Map<String, Object>> mapList = new ArrayList<>();
        if (!CommonUtil.isEmpty(analysisOneModelList)) {
            for (int i = 0; i < analysisOneModelList.size(); i++) {
                AnalysisOneModel analysisOneModel = analysisOneModelList.get(i);
                Map<String, Object> map = new HashMap<>();
                // The user map is copied in first, so the row fields put after it win on any
                // shared key.
                map.putAll(LoginUtils.getInstance().getUserMap());
                //父Id
                map.put("CCFX_WJ", id);
                map.put("CCFX_CCJG", CommonUtil.getExmString(analysisOneModel.getCCFX_CCJG()));
                map.put("CCFX_CCSL", CommonUtil.getExmString(analysisOneModel.getCCFX_CCSL()));
                map.put("CCFX_ZSR", CommonUtil.getExmString(analysisOneModel.getCCFX_ZSR()));
                map.put("CCFX_LR", CommonUtil.getExmString(analysisOneModel.getCCFX_LR()));


                // A row with an id is updated under that id and its order index is not sent. A new
                // row is saved with its position plus one as index, so the third row gets 3.
                if (!TextUtils.isEmpty(analysisOneModel.getNYYWXT_CCFX_ID())) {
                    map.put("__action__", "doUpdate");
                    map.put("NYYWXT_CCFX_ID", analysisOneModel.getNYYWXT_CCFX_ID());
                } else {
                    //排序
                    map.put("SY_ORDERINDEX", i + 1);
                    map.put("__action__", "doSave");
                }
                mapList.add(map);
            }
        } else {
            return null;
        }

        String strData = new Gson().toJson(mapList);
        requestMap.put("strData", strData);

        return requestMap;
    }

    //添加或者修改集合 表2
    private void doInsertUpdateListTwo(int type) {
        // Last step of the save chain, always run with the parent key mFarmId.
        Map<String, Object> map = getRequestMapTwo(mFarmId);

        if (map != null) {
            ApiService.createUserService()
                    .doInsertUpdateList(map)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(InputOutputAnalysisActivity.this) {
                        @Override
                        public void onNext(Object value) {
                            Gson gson = new Gson();
                            ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                            if (resultModel.success) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                                // Only submit fetches table two again. After that, save posts
                                // "approval" and finishes, and submit moves to getTaskNext.
                                if (type == 2) {
                                    getAnalysisTwo();
                                }
                                //判断类型
                                if (type == 1) {
                                    EventBus.getDefault().post(new MessageEvent("approval"));
                                    finish();
                                } else {
                                    //提交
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

    //表2的json
    private Map<String, Object> getRequestMapTwo(String id) {
        // Same batch format as table one, with TRFX_WJ as parent column and the four TRFX fields.
        // It also returns null when the adapter is empty.
        Map<String, Object> requestMap = new HashMap<>();

        //添加集合tableCode NYYWXT_TRFX
        requestMap.put("tableCode", "NYYWXT_TRFX");
        //获取集合数据源
        List<AnalysisTwoModel> analysisTwoModelList = mAnalysisTwoAdapter.getItems();

        List<Map<String, Object>> mapList = new ArrayList<>();
        if (!CommonUtil.isEmpty(analysisTwoModelList)) {
            for (int i = 0; i < analysisTwoModelList.size(); i++) {
                AnalysisTwoModel analysisTwoModel = analysisTwoModelList.get(i);
                Map<String, Object> map = new HashMap<>();
                map.putAll(LoginUtils.getInstance().getUserMap());
                //父Id
                map.put("TRFX_WJ", id);
                map.put("TRFX_XMLX", CommonUtil.getExmString(analysisTwoModel.getTRFX_XMLX()));
                map.put("TRFX_PLNR", CommonUtil.getExmString(analysisTwoModel.getTRFX_PLNR()));
                map.put("TRFX_SL", CommonUtil.getExmString(analysisTwoModel.getTRFX_SL()));
                map.put("TRFX_JG", CommonUtil.getExmString(analysisTwoModel.getTRFX_JG()));

                // Existing rows are updated by NYYWXT_TRFX_ID. New rows are saved with position
                // plus one as SY_ORDERINDEX.
                if (!TextUtils.isEmpty(analysisTwoModel.getNYYWXT_TRFX_ID())) {
                    map.put("__action__", "doUpdate");
                    map.put("NYYWXT_TRFX_ID", analysisTwoModel.getNYYWXT_TRFX_ID());
                } else {
                    //排序
                    map.put("SY_ORDERINDEX", i + 1);
                    map.put("__action__", "doSave");
                }
                mapList.add(map);
            }
        } else {
            return null;
        }

        String strData = new Gson().toJson(mapList);
        requestMap.put("strData", strData);

        return requestMap;
    }

    private void uploadLaunch() {
        // The photo dialog has two paths: a single photo File is uploaded at once, while the other
        // path opens the system picker for any file type.
        mSelectManyPhotoDialog = new SelectManyPhotoDialog(InputOutputAnalysisActivity.this, null)
                .builder()
                .setSelectLimit(9)
                .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File images, Uri u, Bitmap bitmap) {
                        uploadSimpleFile(images);
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> images) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        //任意类型的文件
                        intent.setType("*/*");
                        // The picker result comes back through the launcher registered in onInit.
                        registerForActivityResult.launch(intent);
                    }
                });
        mSelectManyPhotoDialog.show();
    }

    /**
     * 上传文件
     */
    private void uploadSimpleFile(File images) {
        // Uploads one file as the multipart part "files" under its own name. params stays empty,
        // so only that part is sent.
        dialog.show();
        HashMap<String, RequestBody> params = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every file is sent as text/plain, whatever its real type.
        RequestBody image = RequestBody.create(images, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", images.getName(), image);
        List<MultipartBody.Part> parts = builder.build().parts();

        ApiService.createUserService().fileUpload(params, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(InputOutputAnalysisActivity.this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        // The progress dialog is closed before the result is checked, so it closes
                        // on both success and failure.
                        dialog.dismiss();
                        if (resultModel.success) {
                            List<UploadPicModel> uploadPicModels = new Gson().fromJson(gson.toJson(resultModel.obj), new TypeToken<ArrayList<UploadPicModel>>() {
                            }.getType());
                            // Only the first uploaded entry is used. Its file key serves as both
                            // id and path, which is what the grid's click handler opens.
                            UploadPicModel uploadPicModel = uploadPicModels.get(0);

                            HarvestFileModel harvestFileModel = new HarvestFileModel();
                            harvestFileModel.setId(uploadPicModel.getFileKey());
                            harvestFileModel.setPath(uploadPicModel.getFileKey());
                            harvestFileModel.setName(uploadPicModel.getRelName());
                            // The file is only added to the local list. It is saved to the record
                            // the next time createFarm runs.
                            fileList.add(harvestFileModel);
                            mUploadDataAdapterThree.replaceData(fileList);
                        } else {
                            ToastUtils.showShortToast(InputOutputAnalysisActivity.this, "上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Forwards results to the photo dialog for its own requests. Before any upload the
            // field is null, and the resulting exception is caught and printed.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
