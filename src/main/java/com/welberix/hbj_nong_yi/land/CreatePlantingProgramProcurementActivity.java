/*
 * Edits one planting-program-and-procurement record together with its two child lists of demand
 * rows. If the launching intent carries extras, the record and both lists are fetched from the
 * server and shown in the form. Pickers (dictionary dialogs, a date-range dialog and three child
 * screens sharing one result launcher) fill fields, and mRequestMap gathers both shown names and
 * hidden codes. Saving writes the main record first, then list one, then list two, each step
 * started from the previous step's success callback. The chain ends by either closing the screen
 * or starting a review workflow (next step, assignees, review dialog, submit).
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applikeysolutions.cosmocalendar.model.Day;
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
import com.welberix.hbj_nong_yi.adapter.DemandOneAdapter;
import com.welberix.hbj_nong_yi.adapter.DemandTwoAdapter;
import com.welberix.hbj_nong_yi.bean.DemandOneModel;
import com.welberix.hbj_nong_yi.bean.DemandTwoModel;
import com.welberix.hbj_nong_yi.bean.PlantingProgramProcurementModel;
import com.welberix.hbj_nong_yi.bean.PoolAgriculturalProductionModel;
import com.welberix.hbj_nong_yi.bean.PoolFarmClothesModel;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
import com.welberix.hbj_nong_yi.widget.ReviewProcessDialog;
import com.welberix.hbj_nong_yi.widget.TimeRangeDialog;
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
 * description: 创建种植方案与采购
 */

public class CreatePlantingProgramProcurementActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    /**
     * Shows the record number from the detail load; its text is sent back as ZZFAYCG_BH on every
     * save.
     */
    private TextView mTvNum;
    /**
     * Holds the associated land number picked on the land screen; its text is also passed as the
     * "choose" extra to all three picker screens.
     */
    private TextView mTvAssociatedLandNo;
    private TextView mTvPlantingType;
    private TextView mTvPlantingCrop;
    private EditText mEtPlantingArea;
    private TextView mTvPlantingTime;
    private RecyclerView mRecyclerViewOne;
    private TextView mTvAddOne;
    private RecyclerView mRecyclerViewTwo;
    private TextView mTvAddTwo;
    private TextView mTvPrevious;
    private TextView mTvSave;
    private EditText mEtLandRent;
    private EditText mEtAgriculturalInputs;
    private EditText mEtPlant;
    private EditText mEtFertilizerAmount;
    private EditText mEtPesticides;
    private EditText mEtAgriculturalMachineryInput;
    private EditText mEtCultivatePrepareLand;
    private EditText mEtTransplantingRice;
    private EditText mEtApplyFertilizerAmount;
    private EditText mEtAdministerMedicine;
    private EditText mEtHarvestAmount;
    private EditText mEtIrrigationInput;
    private EditText mEtOtherInputs;
    private EditText mEtArtificial;
    private EditText mEtAgriculturalToolsOthers;
    private EditText mEtIncomePerMu;
    private EditText mEtYield;
    private EditText mEtSellingUnitPrice;
    private EditText mEtNetIncome;
    private EditText mEtPlantingPainPoint;
    /**
     * Primary key of the main record. It comes from the "cooperation_id" extra or from a
     * successful save, and it decides update versus insert, filters both child lists and becomes
     * beanId for the workflow.
     */
    private String mCooperationId;
    private DemandOneAdapter mDemandOneAdapter;
    private DemandTwoAdapter mDemandTwoAdapter;
    /**
     * Shared request body for the main record. Type and crop codes are put here by getDetail or
     * the selection dialog, and createCooperation adds everything else, so codes survive between
     * the load and the save.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * One launcher serves the land, list-one and list-two picker screens; the result callback
     * tells them apart by result code.
     */
    private ActivityResultLauncher<Intent> registerForActivityResult;
    /**
     * Last selected day range per view id, handed back to TimeRangeDialog so reopening it restores
     * the previous choice; empty until the first pick.
     */
    private Map<Integer, List<Day>> mSelectTime = new HashMap<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_planting_program_procurement;
    }

    @Override
    protected void onInit() {
        // Views must be bound before anything below touches mTvHeading, the recycler views or the
        // adapters.
        initView();
        mTvHeading.setText("创建种植方案");
        // List one: each row can be deleted or filled from a picker screen, and the adapter is
        // wired before any server data arrives.
        mRecyclerViewOne.setLayoutManager(new LinearLayoutManager(this));
        mDemandOneAdapter = new DemandOneAdapter(this);
        mDemandOneAdapter.setOnDeleteClickListener(new DemandOneAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // A row with no NYYWXT_NZXQJH_ID exists only on the device, so it is dropped from
                // the adapter; a row with an id is deleted on the server and list one is then
                // reloaded by doRemove.
                DemandOneModel demandOneModel = mDemandOneAdapter.getItems().get(position);
                if (TextUtils.isEmpty(demandOneModel.getNYYWXT_NZXQJH_ID())) {
                    mDemandOneAdapter.remove(position);
                } else {
                    doRemove(demandOneModel.getNYYWXT_NZXQJH_ID(), "NYYWXT_NZXQJH", 1);
                }
            }

            @Override
            public void onSelectData(int position) {
                // Opens the list-one picker; it answers with result code 1001, which the launcher
                // callback handles.
                Intent intent = new Intent(CreatePlantingProgramProcurementActivity.this, ChooseDemandOneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("choose", mTvAssociatedLandNo.getText().toString());
                // The row position goes out and comes back in the result so the picked item is
                // written into the same row.
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
            }
        });
        mRecyclerViewOne.setAdapter(mDemandOneAdapter);

        mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(this));
        mDemandTwoAdapter = new DemandTwoAdapter(this);
        mDemandTwoAdapter.setOnDeleteClickListener(new DemandTwoAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // Same rule as list one: unsaved rows are removed locally, saved rows are deleted
                // on the server and list two is reloaded. The getter holds the NYYWXT_NFXQJH_ID.
                DemandTwoModel demandTwoModel = mDemandTwoAdapter.getItems().get(position);
                if (TextUtils.isEmpty(demandTwoModel.getNYYWXT_NZXQJH_ID())) {
                    mDemandTwoAdapter.remove(position);
                } else {
                    doRemove(demandTwoModel.getNYYWXT_NZXQJH_ID(), "NYYWXT_NFXQJH", 2);
                }

            }

            @Override
            public void onSelectData(int position) {
                // Opens the list-two picker, which answers with result code 1002.
                Intent intent = new Intent(CreatePlantingProgramProcurementActivity.this, ChooseDemandTwoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("choose", mTvAssociatedLandNo.getText().toString());
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
            }
        });
        mRecyclerViewTwo.setAdapter(mDemandTwoAdapter);

        // Any extras bundle means an existing record is being edited: the id is read and the
        // detail and both lists are loaded; without extras the form starts empty and the first
        // save inserts.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCooperationId = bundle.getString("cooperation_id");

            getDetail();
        }

        // The ActivityResult API needs this registration to happen before the activity is started;
        // the callback below dispatches on result code 2005 (land), 1001 (list one) and 1002 (list
        // two).
        registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == 2005) {
                        Intent strs = result.getData();
                        if (strs.getExtras() != null) {
                            try {
                                String land = strs.getExtras().getString("choose");
                                // Only the part before the first "&" is shown, e.g. "A12&x"
                                // becomes "A12"; any exception, such as a missing "choose" string,
                                // is swallowed and the text stays as it was.
                                mTvAssociatedLandNo.setText(land.split("&")[0]);
                            } catch (Exception e) {
                            }
                        }
                    } else if (result.getResultCode() == 1001) {
                        Intent data = result.getData();
                        Bundle bundle14 = data.getExtras();
                        if (bundle14 != null) {
                            // The returned position selects the row in list one that the picker
                            // was opened for.
                            int position = bundle14.getInt("position");
                            DemandOneModel demandOneModel = mDemandOneAdapter.getItems().get(position);
                            PoolAgriculturalProductionModel productionModel = (PoolAgriculturalProductionModel) bundle14.getSerializable("choose");
                            // Names from the picked pool entry are copied into the row model in
                            // place; only these fields change, and the row's id and other fields
                            // are kept.
                            demandOneModel.setNZXQJH_NZLX(productionModel.getNZZYK_NZLX_NAME());
                            demandOneModel.setNZXQJH_NZMC(productionModel.getNZZYK_NZMC_NAME());
                            demandOneModel.setNZXQJH_NZFLY(productionModel.getNZZYK_MCFLY_NAME());
                            demandOneModel.setNZXQJH_NZFLE(productionModel.getNZZYK_MCFLE_NAME());
                            demandOneModel.setNZXQJH_CPMC(productionModel.getNZZYK_CPMC_NAME());
                            demandOneModel.setNZXQJH_BZ(productionModel.getNZZYK_CPMC_BZ());
                            demandOneModel.setNZXQJH_SCRQ(productionModel.getNZZYK_SCRQ());
                            demandOneModel.setNZXQJH_KC(productionModel.getNZZYK_KC());
                            demandOneModel.setNZXQJH_TCJG(productionModel.getNZZYK_TCJG());
                            demandOneModel.setNZXQJH_CGJG(productionModel.getNZZYK_CGJG());
                            // The model was changed in place, so only this row needs rebinding.
                            mDemandOneAdapter.notifyItemChanged(position);
                        }
                    } else if (result.getResultCode() == 1002) {
                        Intent data = result.getData();
                        Bundle bundle14 = data.getExtras();
                        if (bundle14 != null) {
                            // Same pattern as 1001, applied to list two and a picked pool entry of
                            // the second kind.
                            int position = bundle14.getInt("position");
                            DemandTwoModel demandTwoModel = mDemandTwoAdapter.getItems().get(position);
                            PoolFarmClothesModel serializable = (PoolFarmClothesModel) bundle14.getSerializable("choose");
                            demandTwoModel.setNFXQJH_NJGN(serializable.getNFZYK_NJGN_NAME());
                            demandTwoModel.setNFXQJH_NJLB(serializable.getNFZYK_GNLB_NAME());
                            demandTwoModel.setNFXQJH_JTXH(serializable.getNFZYK_JTXH_NAME());
                            demandTwoModel.setNFXQJH_GJXH(serializable.getNFZYK_GJXH_NAME());
                            demandTwoModel.setNFXQJH_TCJG(serializable.getNFZYK_TCJG());
                            demandTwoModel.setNFXQJH_CGJG(serializable.getNFZYK_CGJG());
                            // Rebinds just the edited row of list two.
                            mDemandTwoAdapter.notifyItemChanged(position);
                        }
                    }
                }
        );
    }

    /**
     * Fetches the main record by table code and primary key and fills the form, then triggers
     * loading of both child lists.
     */
    private void getDetail() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_ZZFAYCG");
        requestMap.put("pkValue", mCooperationId);
        ApiService.createUserService().getInfoById(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        // The reply is untyped, so it is serialized back to JSON and parsed again
                        // into the model class.
                        PlantingProgramProcurementModel detailModel = gson.fromJson(gson.toJson(data), PlantingProgramProcurementModel.class);
                        mTvNum.setText(detailModel.getZZFAYCG_BH());
                        mTvAssociatedLandNo.setText(detailModel.getZZFAYCG_GLTDBH());
                        mTvPlantingType.setText(detailModel.getZZFAYCG_ZZLX_NMAE());
                        mTvPlantingCrop.setText(detailModel.getZZFAYCG_ZZZW_NAME());
                        mEtPlantingArea.setText(detailModel.getZZFAYCG_ZZMJ());
                        mTvPlantingTime.setText(detailModel.getZZFAYCG_JHZZSJ());

                        // Only names are displayed, so the codes are kept in mRequestMap to be
                        // sent on save unless the user picks a new type or crop.
                        mRequestMap.put("ZZFAYCG_ZZLX_CODE", CommonUtil.getExmString(detailModel.getZZFAYCG_ZZLX_CODE()));
                        mRequestMap.put("ZZFAYCG_ZZZW_CODE", CommonUtil.getExmString(detailModel.getZZFAYCG_ZZZW_CODE()));
                        // Both child lists are requested only after the detail arrives, and both
                        // filter on mCooperationId.
                        getDemandOne();
                        getDemandTwo();
                        mEtLandRent.setText(detailModel.getZZFAYCG_TDZJ());
                        mEtAgriculturalInputs.setText(detailModel.getZZFAYCG_NZTR());
                        mEtPlant.setText(detailModel.getZZFAYCG_ZHONG());
                        mEtFertilizerAmount.setText(detailModel.getZZFAYCG_FEI());
                        mEtPesticides.setText(detailModel.getZZFAYCG_YAO());
                        mEtAgriculturalMachineryInput.setText(detailModel.getZZFAYCG_NJTR());
                        mEtCultivatePrepareLand.setText(detailModel.getZZFAYCG_GZD());
                        mEtTransplantingRice.setText(detailModel.getZZFAYCG_CY());
                        mEtApplyFertilizerAmount.setText(detailModel.getZZFAYCG_SF());
                        mEtAdministerMedicine.setText(detailModel.getZZFAYCG_DY());
                        mEtHarvestAmount.setText(detailModel.getZZFAYCG_SH());
                        mEtIrrigationInput.setText(detailModel.getZZFAYCG_GGTR());
                        mEtOtherInputs.setText(detailModel.getZZFAYCG_QTTR());
                        mEtArtificial.setText(detailModel.getZZFAYCG_RG());
                        mEtAgriculturalToolsOthers.setText(detailModel.getZZFAYCG_NJDQT());
                        mEtIncomePerMu.setText(detailModel.getZZFAYCG_MSY());
                        mEtYield.setText(detailModel.getZZFAYCG_CL());
                        mEtSellingUnitPrice.setText(detailModel.getZZFAYCG_CSDJ());
                        mEtNetIncome.setText(detailModel.getZZFAYCG_CSY());
                        mEtPlantingPainPoint.setText(detailModel.getZZFAYCG_ZZTD());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * Loads every list-one row linked to the current record, requesting page 1 from offset 0 with
     * limit -1.
     */
    private void getDemandOne() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_NZXQJH");
        requestMap.put("funcCode", "NYYWXT_NZXQJH");
        requestMap.put("page", 1);
        requestMap.put("start", 0);
        requestMap.put("limit", -1);
        String queryStr = CommonUtil.parseJsonData(this, "agricultural_material.json");
        // The query template is read from the agricultural_material.json asset, and its format
        // specifiers receive the link column NZXQJH_WJ and the record id; getDemandTwo uses the
        // same template with NFXQJH_WJ.
        requestMap.put("j_query", String.format(Locale.getDefault(), queryStr, "NZXQJH_WJ", mCooperationId));
        ApiService.createUserService().loadData(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        // Rows are taken from ResultModel.rows and re-parsed into typed models
                        // through a TypeToken, because Gson alone would yield generic maps.
                        List<DemandOneModel> demandOneList = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<DemandOneModel>>() {
                        }.getType());
                        // Server rows go to the adapter; doRemove and doInsertUpdateOneList also
                        // call this method to refresh the list after a change.
                        mDemandOneAdapter.addAll(demandOneList, true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Mirror of getDemandOne for list two, filtering on NFXQJH_WJ in table NYYWXT_NFXQJH.
     */
    private void getDemandTwo() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_NFXQJH");
        requestMap.put("funcCode", "NYYWXT_NFXQJH");
        requestMap.put("page", 1);
        requestMap.put("start", 0);
        requestMap.put("limit", -1);
        String queryStr = CommonUtil.parseJsonData(this, "agricultural_material.json");
        // Same asset template as list one, filled with list two's link column and the same record
        // id.
        requestMap.put("j_query", String.format(Locale.getDefault(), queryStr, "NFXQJH_WJ", mCooperationId));
        ApiService.createUserService().loadData(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        // Same two-step Gson parse as list one, typed to DemandTwoModel.
                        List<DemandTwoModel> demandTwoList = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<DemandTwoModel>>() {
                        }.getType());
                        mDemandTwoAdapter.addAll(demandTwoList, true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Binds every view from the layout; only views that open a picker or trigger an action get
     * this as click listener, and the edit texts are read directly when saving.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvNum = findViewById(R.id.tv_num);
        mTvAssociatedLandNo = findViewById(R.id.tv_associated_land_no);
        mTvPlantingType = findViewById(R.id.tv_planting_type);
        mTvPlantingCrop = findViewById(R.id.tv_planting_crop);
        mEtPlantingArea = findViewById(R.id.et_planting_area);
        mTvPlantingTime = findViewById(R.id.tv_planting_time);
        mRecyclerViewOne = findViewById(R.id.recycler_view_one);
        mTvAddOne = findViewById(R.id.tv_add_one);
        mRecyclerViewTwo = findViewById(R.id.recycler_view_two);
        mTvAddTwo = findViewById(R.id.tv_add_two);
        mTvPrevious = findViewById(R.id.tv_previous);
        mTvSave = findViewById(R.id.tv_save);
        mEtLandRent = findViewById(R.id.et_land_rent);
        mEtAgriculturalInputs = findViewById(R.id.et_agricultural_inputs);
        mEtPlant = findViewById(R.id.et_plant);
        mEtFertilizerAmount = findViewById(R.id.et_fertilizer_amount);
        mEtPesticides = findViewById(R.id.et_pesticides);
        mEtAgriculturalMachineryInput = findViewById(R.id.et_agricultural_machinery_input);
        mEtCultivatePrepareLand = findViewById(R.id.et_cultivate_prepare_land);
        mEtTransplantingRice = findViewById(R.id.et_transplanting_rice);
        mEtApplyFertilizerAmount = findViewById(R.id.et_apply_fertilizer_amount);
        mEtAdministerMedicine = findViewById(R.id.et_administer_medicine);
        mEtHarvestAmount = findViewById(R.id.et_harvest_amount);
        mEtIrrigationInput = findViewById(R.id.et_irrigation_input);
        mEtOtherInputs = findViewById(R.id.et_other_inputs);
        mEtArtificial = findViewById(R.id.et_artificial);
        mEtAgriculturalToolsOthers = findViewById(R.id.et_agricultural_tools_others);
        mEtIncomePerMu = findViewById(R.id.et_income_per_mu);
        mEtYield = findViewById(R.id.et_yield);
        mEtSellingUnitPrice = findViewById(R.id.et_selling_unit_price);
        mEtNetIncome = findViewById(R.id.et_net_income);
        mEtPlantingPainPoint = findViewById(R.id.et_Planting_pain_point);

        // Nine views share the single onClick, which dispatches on view id.
        mIvBack.setOnClickListener(this);
        mTvAssociatedLandNo.setOnClickListener(this);
        mTvPlantingType.setOnClickListener(this);
        mTvPlantingCrop.setOnClickListener(this);
        mTvPlantingTime.setOnClickListener(this);
        mTvAddOne.setOnClickListener(this);
        mTvAddTwo.setOnClickListener(this);
        mTvPrevious.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_associated_land_no:
                // Opens the land picker with the current value preselected; it returns result code
                // 2005.
                Intent intent = new Intent(this, ChooseCooperationLandActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("choose", mTvAssociatedLandNo.getText().toString());
                intent.putExtras(bundle);
                registerForActivityResult.launch(intent);
                break;
            case R.id.tv_planting_type:
                // The dictionary for planting type is requested on every click and the dialog
                // opens only in the success callback.
                RequestUtil.getInstance().loadDataDictionary(this, "ZZJSFA_ZZLX", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> data) {
                        showSelectDialog("种植类型", data, v);
                    }
                });
                break;
            case R.id.tv_planting_crop:
                // Same flow for the crop dictionary; showSelectDialog uses v's id to decide which
                // field receives the choice.
                RequestUtil.getInstance().loadDataDictionary(this, "ZZJSFA_ZZZW", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> data) {
                        showSelectDialog("种植作物", data, v);
                    }
                });
                break;
            case R.id.tv_planting_time:
                // Passes the stored selection for this view id, which is null before the first
                // pick.
                new TimeRangeDialog(this).builder(mSelectTime.get(v.getId()))
                        .setTitle("计划种植时间")
                        .setClickListener(new TimeRangeDialog.OnClickListener() {
                            @Override
                            public void onChoose(String startTime, String endTime, List<Day> selectDays) {
                                // Stores the raw selected days for the next opening; only the
                                // joined text "start 到 end" is saved to the server.
                                mSelectTime.put(v.getId(), selectDays);
                                mTvPlantingTime.setText(startTime + " 到 " + endTime);
                            }
                        }).show();
                break;
            case R.id.tv_add_one:
                // A new model has no id, so it will be sent with __action__ doSave and a delete
                // removes it locally only.
                mDemandOneAdapter.add(new DemandOneModel());
                break;
            case R.id.tv_add_two:
                // Same for list two: a blank row that is inserted on the next save.
                mDemandTwoAdapter.add(new DemandTwoModel());
                break;
            case R.id.tv_previous:
                // Type 1 saves everything, posts "create_cooperation" and closes.
                createCooperation(1);
                break;
            case R.id.tv_save:
                // Type 2 saves everything and then starts the review workflow through getTaskNext
                // instead of closing.
                createCooperation(2);
                break;
        }
    }

    /**
     * Shows the dictionary list with the view's current text as the preselected entry; on choose
     * it updates the label and stores both name and code in mRequestMap.
     */
    private void showSelectDialog(String title, List<WordbookModel> data, View v) {
        new IndustryTypeDialog(this).builder()
                .setTitle(title)
                .setContent(data, ((TextView) v).getText().toString().trim())
                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                    @Override
                    public void onChoose(int position, WordbookModel data) {
                        switch (v.getId()) {
                            case R.id.tv_planting_type:
                                mTvPlantingType.setText(data.getText());
                                // The key is spelled ZZFAYCG_ZZLX_NMAE exactly as in
                                // createCooperation, so the later put there overwrites this same
                                // entry.
                                mRequestMap.put("ZZFAYCG_ZZLX_NMAE", mTvPlantingType.getText().toString().trim());
                                // The code is kept only in mRequestMap because the screen shows
                                // just the name.
                                mRequestMap.put("ZZFAYCG_ZZLX_CODE", data.getCode());
                                break;
                            case R.id.tv_planting_crop:
                                mTvPlantingCrop.setText(data.getText());
                                mRequestMap.put("ZZFAYCG_ZZZW_NAME", mTvPlantingCrop.getText().toString().trim());
                                mRequestMap.put("ZZFAYCG_ZZZW_CODE", data.getCode());
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Sends the main record, then chains the child-list saves. type 1 finishes the screen and type
     * 2 submits for review. The only check is a non-empty planting area, and every other field may
     * be blank.
     */
    private void createCooperation(int type) {
        String plantingArea = mEtPlantingArea.getText().toString().trim();
        if (TextUtils.isEmpty(plantingArea)) {
            ToastUtils.showShortToast(this, "请输入种植面积");
            return;
        }
        // Table and function codes are rewritten on every call because mRequestMap lives across
        // clicks.
        mRequestMap.put("funcCode", "NYYWXT_ZZFAYCG");
        mRequestMap.put("tableCode", "NYYWXT_ZZFAYCG");
        // A fixed JSON configuration sent unchanged with every save; it names ZZFAYCG_BH as the
        // field it applies to.
        mRequestMap.put("codeGenFieldInfo", "[{\"code\":\"ZZFAYCG_BH\",\"configInfo\":[{\"qzfs\":\"CL\",\"dyz\":\"ZZFAYCG\",\"gs\":\"\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"QJBL\",\"dyz\":\"@NOW_DATE@\",\"gs\":\"yyyyMMdd\",\"jq\":\"\",\"cd\":\"\",\"qsh\":\"\",\"bc\":\"\",\"zq\":\"\"},{\"qzfs\":\"LSH\",\"dyz\":\"\",\"gs\":\"\",\"jq\":\"\",\"cd\":4,\"qsh\":\"1\",\"bc\":1,\"zq\":\"MONTH\"}],\"funcId\":\"i69RNBWWp94zeCgC67H\",\"funcCode\":\"NYYWXT_ZZFAYCG\",\"funcName\":\"\\u79cd\\u690d\\u65b9\\u6848\\u4e0e\\u91c7\\u8d2d\",\"tableCode\":\"NYYWXT_ZZFAYCG\"}]");
        // Each form value overwrites its key in the shared map, so a second save sends the current
        // screen content rather than stale values.
        mRequestMap.put("ZZFAYCG_BH", mTvNum.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_GLTDBH", mTvAssociatedLandNo.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_ZZLX_NMAE", mTvPlantingType.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_ZZZW_NAME", mTvPlantingCrop.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_ZZMJ", plantingArea);
        mRequestMap.put("ZZFAYCG_JHZZSJ", mTvPlantingTime.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_TDZJ", mEtLandRent.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_NZTR", mEtAgriculturalInputs.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_ZHONG", mEtPlant.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_FEI", mEtFertilizerAmount.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_YAO", mEtPesticides.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_NJTR", mEtAgriculturalMachineryInput.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_GZD", mEtCultivatePrepareLand.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_CY", mEtTransplantingRice.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_SF", mEtApplyFertilizerAmount.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_DY", mEtAdministerMedicine.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_SH", mEtHarvestAmount.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_GGTR", mEtIrrigationInput.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_QTTR", mEtOtherInputs.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_RG", mEtArtificial.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_NJDQT", mEtAgriculturalToolsOthers.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_MSY", mEtIncomePerMu.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_CL", mEtYield.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_CSDJ", mEtSellingUnitPrice.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_CSY", mEtNetIncome.getText().toString().trim());
        mRequestMap.put("ZZFAYCG_ZZTD", mEtPlantingPainPoint.getText().toString().trim());
        Observable<Object> observable;
        // With a known id the record is updated and its primary key is added; otherwise it is
        // inserted. Because a successful insert sets mCooperationId, pressing save again updates
        // instead of inserting a duplicate.
        if (!TextUtils.isEmpty(mCooperationId)) {
            mRequestMap.put("NYYWXT_ZZFAYCG_ID", mCooperationId);
            observable = ApiService.createUserService().doUpdate(mRequestMap);
        } else {
            observable = ApiService.createUserService().doSave(mRequestMap);
        }
        observable.compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        // The obj payload is parsed before success is checked; its id is used only
                        // when success is true.
                        PlantingProgramProcurementModel detailModel = gson.fromJson(gson.toJson(resultModel.obj), PlantingProgramProcurementModel.class);
                        if (resultModel.success) {
                            // The id from the reply replaces the local one, so the child lists,
                            // the workflow and the next save all use the server's key.
                            mCooperationId = detailModel.getNYYWXT_ZZFAYCG_ID();
                            // Saves run in order: list one, then list two from inside list one's
                            // callback, then finish or workflow. For example, with 0 rows in list
                            // one and 2 in list two, list two is saved directly.
                            if (mDemandOneAdapter.getItemCount() > 0)
                                doInsertUpdateOneList(detailModel, type);
                            else if (mDemandTwoAdapter.getItemCount() > 0)
                                doInsertUpdateTwoList(detailModel, type);
                            else {
                                // With both lists empty the chain ends here.
                                if (type == 1) {
                                    EventBus.getDefault().post(new MessageEvent("create_cooperation"));
                                    finish();
                                } else {
                                    getTaskNext();
                                }
                            }
                        } else {
                            // On failure nothing is chained and the server message, when present,
                            // is shown through the application context.
                            if (!TextUtils.isEmpty(resultModel.message))
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Asks for the next step of workflow workflowNum_11 with three empty arguments, and on success
     * passes the target and assignee on to loadTaskAssgine.
     */
    private void getTaskNext() {
        RequestUtil.getInstance().getProcessNextOne(this, WorkflowNum.workflowNum_11.getKey(), "", "", "", new RequestUtil.OnRequestProcessNextCallback() {
            @Override
            public void onSuccess(String target, String assignee, String pdid, String bDefault, String assigneeName) {
                // The callback's target becomes taskId and its assignee becomes targetTaskName in
                // the next request.
                loadTaskAssgine(target, assignee, pdid);
            }
        });
    }

    /**
     * Requests the assignee candidates for the next task of this record, using the saved record id
     * as beanId.
     */
    private void loadTaskAssgine(String taskId, String targetTaskName, String pdid) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("targerTaskName", targetTaskName);
        requestMap.put("taskId", taskId);
        requestMap.put("pdid", pdid);
        // This map is kept and later passed to reviewProcessDialog as the base body for
        // sponsorProcess, so these four keys are sent again on submit.
        requestMap.put("beanId", mCooperationId);
        ApiService.createUserService().loadTaskAssgine(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        // A reply that does not parse as a list of ReviewProcessModel is read as a
                        // ResultModel instead, and its message is shown as a toast. The review dialog
                        // is then not opened.
                        try {
                            List<ReviewProcessModel> data1 = gson.fromJson(gson.toJson(data), new TypeToken<ArrayList<ReviewProcessModel>>() {
                            }.getType());
                            // The original request map travels into the dialog so the submit can
                            // reuse pdid, beanId and the task name.
                            reviewProcessDialog(data1, requestMap);
                        } catch (Exception e) {
                            ResultModel resultModel = new Gson().fromJson(gson.toJson(data), ResultModel.class);
                            ToastUtils.showShortToast(CreatePlantingProgramProcurementActivity.this, resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Only the first candidate is used; an empty or missing list gives a null model, and the
     * dialog is still shown.
     */
    private void reviewProcessDialog(List<ReviewProcessModel> data, Map<String, Object> taskMap) {
        ReviewProcessModel model = null;
        if (!CommonUtil.isEmpty(data))
            model = data.get(0);
        new ReviewProcessDialog(this).builder().setConfig("审核")
                .setReviewProcessData(model, "结束")
                .setClickListener(new ReviewProcessDialog.OnClickListener() {
                    @Override
                    public void onChoose(Map<String, Object> requestMap, String processId, String content) {
                        // taskId is cleared first, then the dialog's own values are merged and may
                        // overwrite any key, including taskId; submitType is put last so it always
                        // reads "to_submit".
                        taskMap.put("taskId", "");
                        taskMap.put("submitComments", content);
                        taskMap.putAll(requestMap);
                        taskMap.put("submitType", "to_submit");
                        // Submission happens only from the dialog's choose callback, so dismissing
                        // the dialog leaves the record saved but not submitted.
                        sponsorProcess(taskMap);
                    }
                }).show();
    }

    /**
     * Submits the workflow start. The server message is always toasted, and only on success is the
     * second toast shown, "create_cooperation" posted and the screen closed.
     */
    private void sponsorProcess(Map<String, Object> requestMap) {
        ApiService.createUserService().sponsorProcess(requestMap).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        // Shown even on success, so a successful submit shows the server message
                        // followed by "审核成功".
                        ToastUtils.showShortToast(CreatePlantingProgramProcurementActivity.this, resultModel.message);
                        if (resultModel.success) {
                            ToastUtils.showShortToast(CreatePlantingProgramProcurementActivity.this, "审核成功");
                            EventBus.getDefault().post(new MessageEvent("create_cooperation"));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Deletes one saved child row by id in the given table; type 1 reloads list one and any other
     * value reloads list two.
     */
    private void doRemove(String ids, String tableCode, int type) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("ids", ids);
        requestMap.put("tableCode", tableCode);
        ApiService.createUserService().doRemove(requestMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                        // Reloading only on success means a failed delete leaves the row on
                        // screen, and the message is toasted instead.
                        if (resultModel.success) {
                            if (type == 1)
                                getDemandOne();
                            else
                                getDemandTwo();
                        } else {
                            if (!TextUtils.isEmpty(resultModel.message))
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Batch-saves list one under the record's id, then continues with list two or ends the chain
     * according to type.
     */
    private void doInsertUpdateOneList(PlantingProgramProcurementModel detailModel, int type) {
        // A null map (empty list) sends no request and the chain stops here without finishing or
        // submitting.
        Map<String, Object> requestMap = getOneRequestMap(detailModel.getNYYWXT_ZZFAYCG_ID());
        if (requestMap != null)
            ApiService.createUserService().doInsertUpdateList(requestMap)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object data) {
                            Gson gson = new Gson();
                            ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                            if (resultModel.success) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                                // The list is reloaded from the server while the chain continues,
                                // so the next step does not wait for this reload.
                                getDemandOne();
                                // List two follows only after list one has succeeded.
                                if (mDemandTwoAdapter.getItemCount() > 0)
                                    doInsertUpdateTwoList(detailModel, type);
                                else {
                                    // With list two empty, the chain ends here using the same type
                                    // rule as createCooperation.
                                    if (type == 1) {
                                        EventBus.getDefault().post(new MessageEvent("create_cooperation"));
                                        finish();
                                    } else {
                                        getTaskNext();
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(resultModel.message))
                                    ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
    }

    private void doInsertUpdateTwoList(PlantingProgramProcurementModel detailModel, int type) {
        // Batch-saves list two; this is always the last child step before finishing or submitting.
        Map<String, Object> requestMap = getTwoRequestMap(detailModel.getNYYWXT_ZZFAYCG_ID());
        if (requestMap != null)
            ApiService.createUserService().doInsertUpdateList(requestMap)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object data) {
                            Gson gson = new Gson();
                            ResultModel resultModel = gson.fromJson(gson.toJson(data), ResultModel.class);
                            if (resultModel.success) {
                                ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                                // Reload and the next step start together, as with list one.
                                getDemandTwo();
                                // type 1 closes the screen after posting the event, and type 2
                                // goes on to the workflow.
                                if (type == 1) {
                                    EventBus.getDefault().post(new MessageEvent("create_cooperation"));
                                    finish();
                                } else
                                    getTaskNext();
                            } else {
                                if (!TextUtils.isEmpty(resultModel.message))
                                    ToastUtils.showShortToast(BCApplication.getApplication(), resultModel.message);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
    }

    /**
     * Serializes every list-one row into one batch body, or returns null when the list is empty.
     */
    private Map<String, Object> getOneRequestMap(String cooperationId) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_NZXQJH");
        List<DemandOneModel> demandOneList = mDemandOneAdapter.getItems();
        List<Map<String, Object>> mapList = new ArrayList<>();
        if (!CommonUtil.isEmpty(demandOneList)) {
            for (int i = 0; i < demandOneList.size(); i++) {
                DemandOneModel demandOne = demandOneList.get(i);
                Map<String, Object> demandOneMap = new HashMap<>();
                // The user map is added first so the row fields put afterwards win on any shared
                // key.
                demandOneMap.putAll(LoginUtils.getInstance().getUserMap());
                // Link column that ties the row to the main record; getDemandOne filters on the
                // same column.
                demandOneMap.put("NZXQJH_WJ", cooperationId);

                // Each field passes through CommonUtil.getExmString before being put into the row
                // map.
                demandOneMap.put("NZXQJH_BZ", CommonUtil.getExmString(demandOne.getNZXQJH_BZ()));
                demandOneMap.put("NZXQJH_CGJG", CommonUtil.getExmString(demandOne.getNZXQJH_CGJG()));
                demandOneMap.put("NZXQJH_CPMC", CommonUtil.getExmString(demandOne.getNZXQJH_CPMC()));
                demandOneMap.put("NZXQJH_DCSJ", CommonUtil.getExmString(demandOne.getNZXQJH_DCSJ()));
                demandOneMap.put("NZXQJH_KC", CommonUtil.getExmString(demandOne.getNZXQJH_KC()));
                demandOneMap.put("NZXQJH_MMYL", CommonUtil.getExmString(demandOne.getNZXQJH_MMYL()));
                demandOneMap.put("NZXQJH_NZFLE", CommonUtil.getExmString(demandOne.getNZXQJH_NZFLE()));
                demandOneMap.put("NZXQJH_NZFLY", CommonUtil.getExmString(demandOne.getNZXQJH_NZFLY()));
                demandOneMap.put("NZXQJH_NZLX", CommonUtil.getExmString(demandOne.getNZXQJH_NZLX()));
                demandOneMap.put("NZXQJH_NZMC", CommonUtil.getExmString(demandOne.getNZXQJH_NZMC()));
                demandOneMap.put("NZXQJH_SCRQ", CommonUtil.getExmString(demandOne.getNZXQJH_SCRQ()));
                demandOneMap.put("NZXQJH_SJXQBZ", CommonUtil.getExmString(demandOne.getNZXQJH_SJXQBZ()));
                demandOneMap.put("NZXQJH_TCJG", CommonUtil.getExmString(demandOne.getNZXQJH_TCJG()));

                // Rows with an id are updated in place and keep their order; new rows are inserted
                // with SY_ORDERINDEX set to their 1-based position. For example, with rows [saved,
                // new, new] the first is updated and the others get indexes 2 and 3.
                if (!TextUtils.isEmpty(demandOne.getNYYWXT_NZXQJH_ID())) {
                    demandOneMap.put("__action__", "doUpdate");
                    demandOneMap.put("NYYWXT_NZXQJH_ID", demandOne.getNYYWXT_NZXQJH_ID());
                } else {
                    demandOneMap.put("SY_ORDERINDEX", i + 1);
                    demandOneMap.put("__action__", "doSave");
                }
                mapList.add(demandOneMap);
            }
            // The whole row list is sent as one JSON array under strData.
            requestMap.put("strData", new Gson().toJson(mapList));
            return requestMap;
        }
        // Reached only for an empty or missing list, which tells doInsertUpdateOneList to skip the
        // request.
        return null;
    }

    /**
     * Builds the batch request for list two. It follows the same rules as getOneRequestMap, but
     * the row id (the model's NYYWXT_NFXQJH_ID) is sent under NYYWXT_NFXQJH_ID.
     */
    private Map<String, Object> getTwoRequestMap(String cooperationId) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tableCode", "NYYWXT_NFXQJH");
        List<DemandTwoModel> demandTwoList = mDemandTwoAdapter.getItems();
        List<Map<String, Object>> mapList = new ArrayList<>();
        if (!CommonUtil.isEmpty(demandTwoList)) {
            for (int i = 0; i < demandTwoList.size(); i++) {
                DemandTwoModel demandTwo = demandTwoList.get(i);
                Map<String, Object> demandTwoMap = new HashMap<>();
                demandTwoMap.putAll(LoginUtils.getInstance().getUserMap());
                // NFXQJH_WJ links each row to the main record and is the same column getDemandTwo
                // filters on.
                demandTwoMap.put("NFXQJH_WJ", cooperationId);

                // List two sends its own field set; each value goes through getExmString like list
                // one.
                demandTwoMap.put("NFXQJH_CGJG", CommonUtil.getExmString(demandTwo.getNFXQJH_CGJG()));
                demandTwoMap.put("NFXQJH_DCSJ", CommonUtil.getExmString(demandTwo.getNFXQJH_DCSJ()));
                demandTwoMap.put("NFXQJH_GJXH", CommonUtil.getExmString(demandTwo.getNFXQJH_GJXH()));
                demandTwoMap.put("NFXQJH_JTXH", CommonUtil.getExmString(demandTwo.getNFXQJH_JTXH()));
                demandTwoMap.put("NFXQJH_NJGN", CommonUtil.getExmString(demandTwo.getNFXQJH_NJGN()));
                demandTwoMap.put("NFXQJH_NJLB", CommonUtil.getExmString(demandTwo.getNFXQJH_NJLB()));
                demandTwoMap.put("NFXQJH_SJXQBZ", CommonUtil.getExmString(demandTwo.getNFXQJH_SJXQBZ()));
                demandTwoMap.put("NFXQJH_TCJG", CommonUtil.getExmString(demandTwo.getNFXQJH_TCJG()));
                if (!TextUtils.isEmpty(demandTwo.getNYYWXT_NZXQJH_ID())) {
                    demandTwoMap.put("__action__", "doUpdate");
                    demandTwoMap.put("NYYWXT_NFXQJH_ID", demandTwo.getNYYWXT_NZXQJH_ID());
                } else {
                    // New rows get their 1-based list position, so indexes can skip numbers taken
                    // by saved rows.
                    demandTwoMap.put("SY_ORDERINDEX", i + 1);
                    demandTwoMap.put("__action__", "doSave");
                }
                mapList.add(demandTwoMap);
            }
            // Serialized as one JSON array, as for list one.
            requestMap.put("strData", new Gson().toJson(mapList));
            return requestMap;
        }
        // An empty list yields null and doInsertUpdateTwoList then sends nothing.
        return null;
    }
}
