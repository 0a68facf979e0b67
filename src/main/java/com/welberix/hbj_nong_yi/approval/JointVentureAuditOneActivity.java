/*
 * Runs one review step of a workflow for a record whose id arrives in the takeover_id extra: it
 * loads the record, shows its two attachment groups and an editable list of child rows, and offers
 * the workflow buttons the server returns. getDetail fetches the record and, from its response,
 * starts loadWfInfo for the buttons and task data and loadOtherTwo for the child rows. Save and
 * submit both run getCreateData, which writes the main record and then the child rows through
 * doInsertUpdateTwoList; submit then goes on through getTaskNext, loadTaskAssgine and
 * reviewProcessDialog to completeTask. Uploads read uploadFileType to pick the group, and one
 * activity-result launcher serves both file picking and filling a child row.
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
import com.welberix.hbj_nong_yi.adapter.ButtonAdapter;
import com.welberix.hbj_nong_yi.adapter.PurchaseTwoAdapter;
import com.welberix.hbj_nong_yi.adapter.UploadDataAdapter;
import com.welberix.hbj_nong_yi.bean.AuditInfoModel;
import com.welberix.hbj_nong_yi.bean.CooperationProcessingFactoryModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.JointVentureModel;
import com.welberix.hbj_nong_yi.bean.PurchaseTwoModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.UploadPicModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.takeover.ChooseCooperationProcessingFactoryActivity;
import com.welberix.hbj_nong_yi.takeover.JointVentureDetailActivity;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.SelectManyPhotoDialog;
import com.welberix.hbj_nong_yi.widget.UrgeUserDialog;
import com.welberix.hbj_nong_yi.widget.UriUtil;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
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
 * Taps on the back arrow, the details link and the add-row text come through onClick below, while
 * taps on the workflow button grid go to mOnItemClickListener.
 */
public class JointVentureAuditOneActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;
    private RecyclerView mRecyclerViewOne;
    private RecyclerView mRecyclerViewTwo;
    private DemoGridView mGvButton;
    private LinearLayout mLayoutButton;
    /**
     * Set by each getDetail response and read by the workflow calls (urge, withdraw, return,
     * reject, getTaskNext) for process ids, current task and prior approvers, so those calls need
     * the record loaded first; their buttons only appear after loadWfInfo, which getDetail starts
     * after setting this field.
     */
    private JointVentureModel mJointVentureModel;
    private String mTakeoverId;
    /**
     * Replaced by the whole record as a raw map on each getDetail response. getCreateData puts its
     * keys on top and sends the full map, so every field read from the server goes back together
     * with the edited attachments.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();

    /**
     * Backing lists for the two attachment grids. getDetail swaps in lists parsed from the
     * record's JSON text fields, uploads append to them, and getCreateData writes them back as
     * JSON text under HY_JGCHZXY and HY_YSHZXY.
     */
    private List<HarvestFileModel> fileListOne = new ArrayList<>();
    private List<HarvestFileModel> fileListTwo = new ArrayList<>();
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    private UploadDataAdapter mUploadDataAdapterOne;
    private UploadDataAdapter mUploadDataAdapterTwo;
    private LoadDialog dialog;
    /**
     * Set by loadWfInfo, even when its success flag is false. Its task id and task names fill the
     * completeTask requests built in returnOrRetrieveDialog and reviewProcessDialog.
     */
    private AuditInfoModel auditInfoModel;
    private int uploadFileType = 0; //1 第一组附件 2 第二组附件

    /**
     * A single launcher serves two flows: the document chooser started from the attachment dialogs
     * and the row chooser started from onSelectData. The callback in onInit tells them apart by
     * result code.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;

    private RecyclerView mRecyclerViewAddTwo;
    private TextView mTvAddTwo;
    /**
     * Holds the editable child rows. Rows loaded by loadOtherTwo carry a server id and rows added
     * by the add button carry none; that id decides how a delete is handled and whether
     * getTwoRequestMap sends the row as doUpdate or doSave.
     */
    private PurchaseTwoAdapter mPurchaseTwoAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_joint_venture_audit_one;
    }

    /**
     * initView runs first because every later step writes to the views, and setRecycle runs before
     * getDetail because the detail response fills the adapters it creates.
     */
    @Override
    protected void onInit() {
        initView();
        // uploadFile shows and dismisses this dialog itself, in both its success and error paths.
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true).setCancelOutside(true)
                .setMessage("上传中...").create();

        mTvHeading.setText("子公司经理审核");
        // Without extras mTakeoverId stays null, and the requests below are built with a null
        // pkValue.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTakeoverId = bundle.getString("takeover_id");
        }
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("待审核详情");
        setRecycle();
        getDetail();

        // RESULT_OK comes back from the ACTION_GET_CONTENT chooser: the returned Uri is turned
        // into a file path by UriUtil and uploaded into the group held in uploadFileType. A path
        // that cannot be resolved only shows a toast.
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                String path = UriUtil.getPath(this, uri);
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    uploadFile(file);
                } else {
                    ToastUtils.showShortToast(this, "文件路径获取失败");
                }
            } else if (result.getResultCode() == 2005) {
                // This branch expects the extras position and chooseData, matching the position
                // that onSelectData sends to ChooseCooperationProcessingFactoryActivity.
                Bundle bundle2 = result.getData().getExtras();
                if (bundle2 != null) {
                    int position = bundle2.getInt("position");
                    // The six JGC_ fields are copied into the existing row object in place, so it
                    // keeps its NYYWXT_PT_JGC_ID: a saved row is still sent as doUpdate and a new
                    // one as doSave. Only that row is redrawn.
                    PurchaseTwoModel model = mPurchaseTwoAdapter.getItems().get(position);

                    CooperationProcessingFactoryModel cooperationProcessingFactoryModel = (CooperationProcessingFactoryModel) bundle2.getSerializable("chooseData");
                    model.setJGC_GCMC(cooperationProcessingFactoryModel.getJGC_JGCMC());
                    model.setJGC_DZ(cooperationProcessingFactoryModel.getJGC_DZ());
                    model.setJGC_LXR(cooperationProcessingFactoryModel.getJGC_LXR());
                    model.setJGC_LXDH(cooperationProcessingFactoryModel.getJGC_LXDH());
                    model.setJGC_RCN(cooperationProcessingFactoryModel.getJGC_RCN());
                    model.setJGC_HGL(cooperationProcessingFactoryModel.getJGC_HGL());
                    mPurchaseTwoAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Wires the three lists: the child-row list with its delete and choose callbacks, and two
     * attachment grids whose callbacks differ only in the group number and backing list they use.
     */
    private void setRecycle() {
        mRecyclerViewAddTwo.setLayoutManager(new LinearLayoutManager(this));
        mPurchaseTwoAdapter = new PurchaseTwoAdapter(this);
        mPurchaseTwoAdapter.setOnDeleteClickListener(new PurchaseTwoAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                PurchaseTwoModel model = mPurchaseTwoAdapter.getItems().get(position);
                // A row with no server id exists only locally and is dropped at once. A saved row
                // is deleted on the server, and dropped from the list only if that succeeds.
                if (TextUtils.isEmpty(model.getNYYWXT_PT_JGC_ID())) {
                    mPurchaseTwoAdapter.remove(position);
                } else {
                    doRemove(model.getNYYWXT_PT_JGC_ID(), "NYYWXT_PT_JGC", 2);
                }
            }

            @Override
            public void onSelectData(int position) {
                // The row position goes out in the extras so the 2005 result in onInit can find
                // the row to fill. It indexes the adapter as it stands when the result arrives.
                Intent intent = new Intent(JointVentureAuditOneActivity.this, ChooseCooperationProcessingFactoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
            }
        });
        mRecyclerViewAddTwo.setAdapter(mPurchaseTwoAdapter);

        mUploadDataAdapterOne = new UploadDataAdapter(this);
        mRecyclerViewOne.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewOne.setAdapter(mUploadDataAdapterOne);
        mUploadDataAdapterOne.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // The adapter position is one ahead of the list index: deleting the tile at
                // adapter position 3 removes fileListOne index 2. The list is then handed back
                // whole to redraw the grid.
                fileListOne.remove(position - 1);
                mUploadDataAdapterOne.replaceData(fileListOne);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel model = mUploadDataAdapterOne.getItem(position);
                // uploadFileType is set on tap and read when the upload starts, so the file lands
                // in the group tapped before it started. While it is still 0, an upload result
                // goes into neither list.
                uploadFileType = 1;
                // A tile with an empty path opens the picker dialog. Any other tile is an uploaded
                // file: it is shown in BigPhotoActivity when CommonUtil.isImageFile matches its
                // name and opened through FileOpenUtil otherwise, both using the stored path.
                if (TextUtils.isEmpty(model.getPath())) {
                    // The dialog ends one of two ways: a photo arrives as a File and is uploaded
                    // at once, or the other callback ignores the ImageItem list and opens the
                    // system document chooser, whose result reaches uploadFile through the shared
                    // launcher.
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(JointVentureAuditOneActivity.this, null)
                            .builder().setSelectLimit(9)
                            .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                                @Override
                                public void onPhoto(File photoFile, Uri photoUri, Bitmap bitmap) {
                                    uploadFile(photoFile);
                                }

                                @Override
                                public void onPhoto(ArrayList<ImageItem> list) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    intent.setType("*/*");//设置类型
                                    registerForActivityResult.launch(intent);
                                }
                            });
                    mSelectManyPhotoDialog.show();
                } else {
                    //查看图片 或者 打开文件
                    if (CommonUtil.isImageFile(model.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", model.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(JointVentureAuditOneActivity.this, model.getPath(), 2);
                    }
                }
            }
        });

        // The second grid repeats the first one's handling with group number 2 and fileListTwo, so
        // a change to one grid's flow usually needs the same change here.
        mUploadDataAdapterTwo = new UploadDataAdapter(this);
        mRecyclerViewTwo.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewTwo.setAdapter(mUploadDataAdapterTwo);
        mUploadDataAdapterTwo.setOnDeleteClickListener(new UploadDataAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                fileListTwo.remove(position - 1);
                mUploadDataAdapterTwo.replaceData(fileListTwo);
            }

            @Override
            public void onClick(int position) {
                HarvestFileModel model = mUploadDataAdapterTwo.getItem(position);
                uploadFileType = 2;
                if (TextUtils.isEmpty(model.getPath())) {
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(JointVentureAuditOneActivity.this, null)
                            .builder().setSelectLimit(9)
                            .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                                @Override
                                public void onPhoto(File photoFile, Uri photoUri, Bitmap bitmap) {
                                    uploadFile(photoFile);
                                }

                                @Override
                                public void onPhoto(ArrayList<ImageItem> list) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    intent.setType("*/*");//设置类型
                                    registerForActivityResult.launch(intent);
                                }
                            });
                    mSelectManyPhotoDialog.show();
                } else {
                    //查看图片 或者 打开文件
                    if (CommonUtil.isImageFile(model.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("image", model.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(JointVentureAuditOneActivity.this, model.getPath(), 2);

                    }
                }
            }
        });
    }

    /**
     * Loads the main record by mTakeoverId and, from its response, starts loadWfInfo and
     * loadOtherTwo, so one call refreshes record, buttons, child rows and attachments.
     * completeTask calls it again after a withdraw, return or reject.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_HY");
        map.put("pkValue", mTakeoverId);
        ApiService.createUserService().getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The same response is read twice: as a typed model for its getters and,
                        // below, as a raw map that getCreateData later sends back.
                        mJointVentureModel = gson.fromJson(gson.toJson(o), JointVentureModel.class);
                        loadWfInfo();

                        mRequestMap = gson.fromJson(gson.toJson(o), Map.class);

                        // Runs on every getDetail response, so the child rows are read again
                        // whenever the record is.
                        loadOtherTwo();
                        // Each attachment group is stored in the record as JSON text of a file
                        // list. An empty field leaves the current list and grid as they are.
                        if (!TextUtils.isEmpty(mJointVentureModel.getHY_JGCHZXY())) {
                            fileListOne = gson.fromJson(mJointVentureModel.getHY_JGCHZXY(),
                                    new TypeToken<ArrayList<HarvestFileModel>>() {
                                    }.getType());
                            mUploadDataAdapterOne.replaceData(fileListOne);
                        }
                        if (!TextUtils.isEmpty(mJointVentureModel.getHY_YSHZXY())) {
                            fileListTwo = gson.fromJson(mJointVentureModel.getHY_YSHZXY(),
                                    new TypeToken<ArrayList<HarvestFileModel>>() {
                                    }.getType());
                            mUploadDataAdapterTwo.replaceData(fileListTwo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches the child rows linked to this record. The j_query text comes from the
     * agricultural_material.json asset used as a format string, with the column JGC_WJ and
     * mTakeoverId as its two arguments. getTwoRequestMap writes the same column, so rows saved
     * there are the ones found here.
     */
    private void loadOtherTwo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_PT_JGC");
        map.put("funcCode", "NYYWXT_PT_JGC");
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);

        //查询子表数据
        String jsonStr = CommonUtil.parseJsonData(this, "agricultural_material.json");
        String jquery = String.format(Locale.getDefault(), jsonStr, "JGC_WJ", mTakeoverId);
        map.put("j_query", jquery);

        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);

                        List<PurchaseTwoModel> list = new Gson().fromJson(gson.toJson(resultModel.rows),
                                new TypeToken<ArrayList<PurchaseTwoModel>>() {
                                }.getType());
                        // The list goes to the adapter with the flag true. doInsertUpdateTwoList
                        // calls this method again after a submit's child save, to read back the
                        // stored rows.
                        mPurchaseTwoAdapter.addAll(list, true);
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
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mGvButton = findViewById(R.id.gv_button);
        mLayoutButton = findViewById(R.id.layout_button);

        // Only the back arrow, the details link and the add-row text are wired here; the button
        // grid gets its listener in loadWfInfo.
        mIvBack.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);

        mRecyclerViewAddTwo = findViewById(R.id.recycler_view_add_two);

        mTvAddTwo = findViewById(R.id.tv_add_two);
        mTvAddTwo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            // The extras this screen was started with, including takeover_id, are passed on
            // unchanged.
            startActivity(JointVentureDetailActivity.class, getIntent().getExtras());
        } else if (id == R.id.tv_add_two) {
            // A new row has no server id, so a delete drops it locally and saving sends it as
            // doSave.
            mPurchaseTwoAdapter.add(new PurchaseTwoModel());
        }
    }

    /**
     * Maps the tapped button code to an action. Codes come from the server list in loadWfInfo,
     * except the save label that loadWfInfo inserts at index 0. Save and submit both go through
     * getCreateData, with 1 and 2. Withdraw, return and reject open the same dialog with different
     * submitType values and labels. A code not listed, or an item that is not a String, does
     * nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object model = parent.getItemAtPosition(position);
            if (model instanceof String) {
                String text = (String) model;
                switch (text) {
                    case "wfSubmitBtn": //提交
                        getCreateData(2);
                        break;
                    case "保存":
                        getCreateData(1);
                        break;
                    case "wfPromptBtn": //催办
                        urge();
                        break;
                    case "wfBackBtn": //取回
                        returnOrRetrieveDialog("to_withdraw", "取回", "同意");
                        break;
                    case "wfReturnBtn": //退回
                        returnOrRetrieveDialog("to_rollback", "退回", "不同意");
                        break;
                    case "wfRejectBtn": //驳回
                        returnOrRetrieveDialog("to_reject", "驳回", "不同意");
                        break;


                }
            }
        }
    };

    /**
     * Loads the workflow state of the record. The listed button codes become the button grid, and
     * the rest of the model is kept in auditInfoModel for the task calls.
     */
    private void loadWfInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_HY");
        map.put("pkValue", mTakeoverId);
        ApiService.createUserService().loadWfInfo(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        auditInfoModel = gson.fromJson(gson.toJson(o), AuditInfoModel.class);
                        if (auditInfoModel.isSuccess()) {
                            List<String> list = auditInfoModel.getObj().getBtns();
                            if (!CommonUtil.isEmpty(list)) {
                                // The save button is added only when the server sends at least one
                                // button, and one column per button keeps them on one row: three
                                // server codes plus save give four columns. With no buttons the
                                // grid is cleared, and no save is offered either.
                                list.add(0, "保存");
                                ButtonAdapter mButtonAdapter = new ButtonAdapter(JointVentureAuditOneActivity.this,
                                        list);
                                mGvButton.setNumColumns(mButtonAdapter.getCount());
                                mGvButton.setAdapter(mButtonAdapter);
                                mGvButton.setOnItemClickListener(mOnItemClickListener);
                            } else {
                                mGvButton.setAdapter(null);
                            }
                        } else {
                            ToastUtils.showShortToast(JointVentureAuditOneActivity.this,
                                    "审核信息异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Saves the main record, with 1 for save and 2 for submit. The attachment lists are written
     * into mRequestMap as JSON text over what the record held, and the whole map goes to doUpdate,
     * so getDetail must have filled mRequestMap first or only the keys set here are sent.
     */
    private void getCreateData(int type) {
        mRequestMap.put("funcCode", "NYYWXT_HY");
        mRequestMap.put("tableCode", "NYYWXT_HY");
        mRequestMap.put("HY_JGCHZXY", new Gson().toJson(fileListOne));
        mRequestMap.put("HY_YSHZXY", new Gson().toJson(fileListTwo));
        String str = "[{\"code\":\"HY_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"NYHY\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\",\"\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":3,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\",\"\":\"\"}],\"funcId\":\"NqS3osbeiFR6EuwBybV\",\"funcCode\":\"NYYWXT_HY\",\"funcName\":\"\\u5408\\u8425\",\"tableCode\":\"NYYWXT_HY\"}]";
        mRequestMap.put("codeGenFieldInfo", str);
        ApiService.createUserService().doUpdate(mRequestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // On success the response object is read as the saved record, whose ids
                        // the next calls use. The approval event is posted before any child rows
                        // are saved. With child rows, doInsertUpdateTwoList continues the flow;
                        // without them, save closes the screen and submit goes straight to
                        // getTaskNext.
                        if (resultModel.success) {
                            JointVentureModel detailModel = gson.fromJson(gson.toJson(resultModel.obj), JointVentureModel.class);

                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (mPurchaseTwoAdapter.getItemCount() > 0) {
                                doInsertUpdateTwoList(detailModel, type);
                            } else {
                                if (type == 1) {
                                    finish();
                                } else {
                                    getTaskNext(detailModel);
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
     * Asks for the step after the current task, using the workflow key workflowNum_27 and
     * SY_CURRENTTASK of the record loaded by getDetail, not of the record just saved. Only the
     * returned task name is used, as the target for loadTaskAssgine.
     */
    private void getTaskNext(JointVentureModel detailModel) {
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_27.getKey(),
                mJointVentureModel.getSY_CURRENTTASK(), "", "", new RequestUtil.OnRequestProcessNextCallback() {
                    @Override
                    public void onSuccess(String taskCode, String taskName,
                                          String reviewPage, String checkEqTaskName, String optmode) {
                        loadTaskAssgine(detailModel, taskName);
                    }
                });
    }

    /**
     * 催办
     */
    private void urge() {
        // Opens the urge dialog showing the record's prior approvers. On confirm the prompt goes
        // to those same names and ids, with the typed text and both prompt types DWR and EMAIL.
        new UrgeUserDialog(this).builder()
                .setPeopleTxt(mJointVentureModel.getSY_PREAPPROVUSERNAMES())
                .setConfirmAndCancelOnListener(new UrgeUserDialog.ConfirmAndCancelOnListener() {
                    @Override
                    public void onConfirmClick(String selectPerson, String inputContent) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("pdid", mJointVentureModel.getSY_PDID());
                        map.put("piid", mJointVentureModel.getSY_PIID());
                        map.put("promptType", "DWR,EMAIL");
                        map.put("promptContext", inputContent);
                        map.put("userNames", mJointVentureModel.getSY_PREAPPROVUSERNAMES());
                        map.put("userIds", mJointVentureModel.getSY_PREAPPROVUSERS());
                        doPrompt(map);
                    }
                }).show();
    }

    /**
     * 催办
     */
    private void doPrompt(Map<String, Object> map) {
        ApiService.createUserService().doPrompt(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        // Only success is reported, with the response object's text as the toast;
                        // a failed result shows nothing.
                        if (resultModel.success) {
                            ToastUtils.showShortToast(JointVentureAuditOneActivity.this,
                                    resultModel.obj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 取回，退回，驳回
     */
    private void returnOrRetrieveDialog(String submitType, String config, String returnText) {
        // The process ids and bean id are fixed from the loaded record when the dialog opens,
        // while the task fields are read when the user confirms. completeTask runs with 2, so the
        // screen stays open and reloads instead of closing.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", ""); //任务名称
        requestMap.put("pdid", mJointVentureModel.getSY_PDID());
        requestMap.put("piid", mJointVentureModel.getSY_PIID());
        requestMap.put("beanId", mJointVentureModel.getNYYWXT_HY_ID());
        // The dialog shows the current task name from auditInfoModel and the given returnText.
        // Unlike reviewProcessDialog, the map it passes back is not merged into the request.
        new ReviewProcessDialog(this)
                .builder().setConfig(config)
                .setReturnData(auditInfoModel.getObj().getTaskName(), returnText)
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String describe, String tvAdvice) {
                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", tvAdvice); //审核意见
                        requestMap.put("submitType", submitType);
                        completeTask(requestMap, 2);
                    }
                }).show();
    }

    /**
     * Asks who can take the next task, using the record returned by the save for its ids and the
     * task name from getTaskNext. The same requestMap is passed on to reviewProcessDialog, which
     * adds to it before completeTask.
     */
    private void loadTaskAssgine(JointVentureModel remittanceModel, String taskName) {
        Map<String, Object> requestMap = new HashMap<>();
        // This taskId is replaced with auditInfoModel's task id when reviewProcessDialog confirms.
        requestMap.put("taskId", remittanceModel.getSY_CURRENTTASK());
        requestMap.put("pdid", remittanceModel.getSY_PDID());
        requestMap.put("piid", remittanceModel.getSY_PIID());
        requestMap.put("beanId", remittanceModel.getNYYWXT_HY_ID());
        requestMap.put("targerTaskName", taskName);
        ApiService.createUserService().loadTaskAssgine(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        // The endpoint may answer with a list of assignee options or with a result
                        // object. Parsing as a list is tried first, and a failure falls back to
                        // the result object, whose message is shown.
                        try {
                            //返回list时解析
                            List<ReviewProcessModel> reviewProcessModelList =
                                    gson.fromJson(gson.toJson(o),
                                            new TypeToken<ArrayList<ReviewProcessModel>>() {
                                            }.getType());
                            reviewProcessDialog(reviewProcessModelList, requestMap);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(o), ResultModel.class);
                            ToastUtils.showShortToast(JointVentureAuditOneActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 审核流程弹窗
     */
    private void reviewProcessDialog(List<ReviewProcessModel> reviewProcessModelList, Map<String, Object> requestMap) {
        // Only the first assignee option is shown; an empty list gives the dialog a null model.
        ReviewProcessModel processModel = null;
        if (!CommonUtil.isEmpty(reviewProcessModelList)) {
            processModel = reviewProcessModelList.get(0);
        }
        new ReviewProcessDialog(this)
                .builder().setConfig("审核")
                .setReviewProcessData(processModel, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> map, String describe, String tvAdvice) {

                        requestMap.put("taskId", auditInfoModel.getObj().getTaskId());
                        requestMap.put("currentTaskName", auditInfoModel.getObj().getDoTaskName());
                        requestMap.put("submitComments", tvAdvice); //审核意见
                        // Order matters: the task fields and comment are set first, the dialog's
                        // map may then override them, and submitType is put last so it is always
                        // to_submit. completeTask runs with 1, so success closes the screen.
                        requestMap.putAll(map);
                        requestMap.put("submitType", "to_submit");
                        completeTask(requestMap, 1);
                    }
                }).show();
    }

    /**
     * 提交 取回，退回，驳回
     */
    private void completeTask(Map<String, Object> requestMap, int type) {
        // Sends a workflow action, with 1 for a submit and 2 for withdraw, return or reject. The
        // server message is shown on every response; success then adds a second toast, posts the
        // approval event, and either closes the screen or reloads everything through getDetail.
        ApiService.createUserService().completeTask(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        ToastUtils.showShortToast(JointVentureAuditOneActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(JointVentureAuditOneActivity.this, type == 1 ? "审核成功" : "操作成功");
                            EventBus.getDefault().post(new MessageEvent("approval"));
                            if (type == 1) {
                                finish();
                            } else {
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
     * Uploads one file and adds the returned entry to the attachment group chosen when the upload
     * began. The body is a multipart form with a single part named files, carrying the file name
     * and the text/plain type whatever the file is; hashParams adds no extra fields.
     */
    private void uploadFile(File file) {
        final int fileType = uploadFileType;
        dialog.show();
        Map<String, RequestBody> hashParams = new HashMap<>();

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("text/plain"));
        builder.addFormDataPart("files", file.getName(), requestBody);

        List<MultipartBody.Part> parts = builder.build().parts();

        // This request uses CommonObserver, and the load dialog is dismissed by hand in both
        // onNext and onError.
        ApiService.createUserService().fileUpload(hashParams, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                        dialog.dismiss();
                        if (resultModel.success) {
                            List<UploadPicModel> modelList = new Gson().fromJson(gson.toJson(resultModel.obj),
                                    new TypeToken<ArrayList<UploadPicModel>>() {
                                    }.getType());
                            // Only the first entry of the returned list is used. Its file key
                            // becomes both id and path, and path is what a tap on the tile later
                            // opens; relName becomes the shown name and decides whether the tile
                            // opens as an image.
                            UploadPicModel model = modelList.get(0);
                            HarvestFileModel fileModel = new HarvestFileModel();
                            fileModel.setId(model.getFileKey());
                            fileModel.setPath(model.getFileKey());
                            fileModel.setName(model.getRelName());
                            // A fileType other than 1 or 2 stores nothing, although the upload
                            // itself succeeded.
                            if (fileType == 1) {
                                fileListOne.add(fileModel);
                                mUploadDataAdapterOne.replaceData(fileListOne);
                            } else if (fileType == 2) {
                                fileListTwo.add(fileModel);
                                mUploadDataAdapterTwo.replaceData(fileListTwo);
                            }
                        } else {
                            ToastUtils.showShortToast(JointVentureAuditOneActivity.this, "图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Results that arrive through onActivityResult are forwarded to the photo dialog. Until a grid
     * tile has opened that dialog the field is null, and the resulting exception, like any other
     * here, is only printed.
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

    /**
     * Deletes one child row on the server by id. The row is found by id only after success, since
     * the list may have changed while the request was pending; the first row with that id is
     * removed. A failure shows the server message, if there is one.
     */
    private void doRemove(String ids, String tableCode, int type) {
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
                            List<PurchaseTwoModel> items = mPurchaseTwoAdapter.getItems();
                            for (int i = 0; i < items.size(); i++) {
                                if (ids.equals(items.get(i).getNYYWXT_PT_JGC_ID())) {
                                    mPurchaseTwoAdapter.remove(i);
                                    break;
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
     * Saves all child rows in one doInsertUpdateList request linked to the saved record's id. With
     * no rows getTwoRequestMap returns null and nothing is sent, so neither the close nor the
     * submit step runs; getCreateData only calls this when rows exist.
     */
    private void doInsertUpdateTwoList(JointVentureModel detailModel, int type) {
        Map<String, Object> requestTreasuryMap = getTwoRequestMap(detailModel.getNYYWXT_HY_ID());
        if (requestTreasuryMap != null) {
            ApiService.createUserService().doInsertUpdateList(requestTreasuryMap)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object o) {
                            Gson gson = new Gson();
                            ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                            if (resultModel.success) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                                // Save posts create_takeover and closes the screen. Submit reloads
                                // the child rows and then continues the workflow through
                                // getTaskNext.
                                if (type == 1) {
                                    EventBus.getDefault().post(new MessageEvent("create_takeover"));
                                    finish();
                                } else {
                                    loadOtherTwo();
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
    }

    /**
     * 封装子表信息
     */
    private Map<String, Object> getTwoRequestMap(String id) {
        // Builds one entry per row: the logged-in user's map first, then the link column JGC_WJ
        // and the six JGC_ fields through CommonUtil.getExmString, so a row field overrides a
        // user-map key of the same name. Rows with a server id go as doUpdate with that id, rows
        // without one as doSave with SY_ORDERINDEX set to their list index plus one. For rows
        // saved A, new B, new C, A is doUpdate and B and C are doSave with 2 and 3.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_PT_JGC");
        List<PurchaseTwoModel> requestModelList = mPurchaseTwoAdapter.getItems();
        List<Map<String, Object>> strDataList = new ArrayList<>();
        if (!CommonUtil.isEmpty(requestModelList)) {
            for (int i = 0; i < requestModelList.size(); i++) {
                PurchaseTwoModel model = requestModelList.get(i);
                Map<String, Object> requestMap = new HashMap<>();
                requestMap.putAll(LoginUtils.getInstance().getUserMap());
                requestMap.put("JGC_WJ", id);
                requestMap.put("JGC_GCMC", CommonUtil.getExmString(model.getJGC_GCMC()));
                requestMap.put("JGC_DZ", CommonUtil.getExmString(model.getJGC_DZ()));
                requestMap.put("JGC_LXR", CommonUtil.getExmString(model.getJGC_LXR()));
                requestMap.put("JGC_LXDH", CommonUtil.getExmString(model.getJGC_LXDH()));
                requestMap.put("JGC_RCN", CommonUtil.getExmString(model.getJGC_RCN()));
                requestMap.put("JGC_HGL", CommonUtil.getExmString(model.getJGC_HGL()));

                if (!TextUtils.isEmpty(model.getNYYWXT_PT_JGC_ID())) {
                    requestMap.put("__action__", "doUpdate");
                    requestMap.put("NYYWXT_PT_JGC_ID", model.getNYYWXT_PT_JGC_ID());
                } else {
                    requestMap.put("SY_ORDERINDEX", i + 1);
                    requestMap.put("__action__", "doSave");
                }
                strDataList.add(requestMap);
            }
            // All entries go as one JSON text under strData; when CommonUtil.isEmpty reports the
            // row list empty, null is returned instead.
            map.put("strData", new Gson().toJson(strDataList));
            return map;
        } else {
            return null;
        }
    }
}
