/*
 * Shows one process record by its id and the material rows linked to it. onInit reads the id from
 * extras and requests the record. The response handler fills the text fields, replaces two coded
 * fields with dictionary text, and lists the record's attached files in a grid. It then requests
 * the linked material rows for the recycler, so the second request runs only after the first
 * succeeds. Tapping a file opens images in the in-app photo viewer and other files through
 * FileOpenUtil.
 */
package com.welberix.hbj_nong_yi.plant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.AgriculturalMaterialsInformationAdapter;
import com.welberix.hbj_nong_yi.adapter.HarvestFileAdapter;
import com.welberix.hbj_nong_yi.bean.AgriculturalMaterialModel;
import com.welberix.hbj_nong_yi.bean.HarvestFileModel;
import com.welberix.hbj_nong_yi.bean.ProcessRecordModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.main.BigPhotoActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.util.FileOpenUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Des:工作记录
 */
public class ProcessRecordDetailActivity extends BaseActivity implements View.OnClickListener {


    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTvNum;
    private TextView mTvLandInfo;
    private TextView mTvIsHave;
    private TextView mTvProcedureName;
    private TextView mTvNumberLabor;
    private DemoGridView mGvItem;
    private RecyclerView mRecyclerView;
    /**
     * Primary key from extras, used both to fetch the record and as the filter value for its
     * linked materials.
     */
    private String processRecordId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_process_record_detail;
    }

    @Override
    protected void onInit() {
        initView();
        mTvHeading.setText("过程记录");
        // The layout manager is set here, before getAgriculturalMaterial attaches an adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        Bundle bundle = getIntent().getExtras();
        // With no extras neither request is made, and the fields keep their layout defaults.
        if (bundle != null) {
            processRecordId = bundle.getString("process_record_id");
            getProcessRecordDetail();
        }
    }


    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mTvNum = findViewById(R.id.tv_num);
        mTvLandInfo = findViewById(R.id.tv_land_info);
        mTvIsHave = findViewById(R.id.tv_is_have);
        mTvProcedureName = findViewById(R.id.tv_procedure_name);
        mTvNumberLabor = findViewById(R.id.tv_number_labor);
        mGvItem = findViewById(R.id.gv_item);
        mRecyclerView = findViewById(R.id.recycler_view);

        mIvBack.setOnClickListener(this);
        mGvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // getItemAtPosition returns the grid adapter's item, so anything other than a
                // HarvestFileModel is ignored.
                Object item = adapterView.getItemAtPosition(position);
                if (item instanceof HarvestFileModel) {
                    HarvestFileModel model = (HarvestFileModel) item;
                    // Images open in the photo viewer, other files externally
                    if (CommonUtil.isImageFile(model.getName())) {
                        Bundle bundle = new Bundle();
                        // The viewer receives the file path under the "image" key.
                        bundle.putString("image", model.getPath());
                        startActivity(BigPhotoActivity.class, bundle);
                    } else {
                        FileOpenUtil.openFile(ProcessRecordDetailActivity.this, model.getPath(), 2);
                    }
                }
            }
        });
    }

    private void getProcessRecordDetail() {
        Map<String, Object> map = new HashMap<>();
        // Fetches a single row of this table by its primary key.
        map.put("tableCode", "NYYWXT_GZJL");
        map.put("pkValue", processRecordId);

        ApiService.createUserService()
                .getInfoById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        // The untyped response is converted to JSON and parsed into the record
                        // model.
                        ProcessRecordModel model = gson.fromJson(gson.toJson(value), ProcessRecordModel.class);
                        mTvNum.setText(model.getGZJL_BH());
                        mTvLandInfo.setText(model.getGZJL_TDXX());
                        mTvNumberLabor.setText(model.getGZJL_RGS());
                        // The raw code is shown first and is replaced below only if a dictionary
                        // entry matches.
                        mTvIsHave.setText(model.getGZJL_NJSFZY());

                        RequestUtil.getInstance().loadDataDictionary(ProcessRecordDetailActivity.this, "SHIFOU", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> list) {
                                // The list is scanned with no break, so the last matching entry
                                // wins; with no match the code stays.
                                for (int i = 0; i < list.size(); i++) {
                                    WordbookModel wordbookModel = list.get(i);
                                    if (wordbookModel.getCode().equals(model.getGZJL_NJSFZY())) {
                                        mTvIsHave.setText(wordbookModel.getText());
                                    }
                                }
                            }
                        });

                        mTvProcedureName.setText(model.getGZJL_GCMC());

                        RequestUtil.getInstance().loadDataDictionary(ProcessRecordDetailActivity.this, "NYYWXT_GCLB", new RequestUtil.OnRequestCallback() {
                            @Override
                            public void onSuccess(List<WordbookModel> list) {
                                // Same scan as above, applied to the procedure name.
                                for (int i = 0; i < list.size(); i++) {
                                    WordbookModel wordbookModel = list.get(i);
                                    if (wordbookModel.getCode().equals(model.getGZJL_GCMC())) {
                                        mTvProcedureName.setText(wordbookModel.getText());
                                    }
                                }
                            }
                        });

                        // The attachment field holds a JSON array of file entries; when it is null
                        // or empty the grid gets no adapter.
                        if (!TextUtils.isEmpty(model.getGZJL_FJSC())) {
                            List<HarvestFileModel> list = gson.fromJson(model.getGZJL_FJSC(), new TypeToken<ArrayList<HarvestFileModel>>() {
                            }.getType());

                            HarvestFileAdapter fileAdapter = new HarvestFileAdapter(ProcessRecordDetailActivity.this, list);
                            mGvItem.setAdapter(fileAdapter);
                        }

                        // Materials are requested only after the record arrives, so a failed
                        // detail request leaves the material list empty too.
                        getAgriculturalMaterial();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    private void getAgriculturalMaterial() {
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", "NYYWXT_GCNZ");
        map.put("funcCode", "NYYWXT_GCNZ");
        // Paging values are fixed because this screen has no load-more.
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        // The asset text is a format template. String.format fills its placeholders, in order,
        // with the filter column name and the record id, so only materials tied to this record are
        // returned.
        String jQuery = CommonUtil.parseJsonData(this, "agricultural_material.json");
        jQuery = String.format(Locale.getDefault(), jQuery, "GCNZ_GLGCID", processRecordId);
        map.put("j_query", jQuery);

        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(ProcessRecordDetailActivity.this) {
                    @Override
                    public void onNext(Object value) {
                        Gson gson = new Gson();
                        ResultModel resultModel = gson.fromJson(gson.toJson(value), ResultModel.class);
                        // rows goes through JSON into a typed list, and a new adapter replaces
                        // whatever the recycler held before.
                        List<AgriculturalMaterialModel> list = new Gson().fromJson(gson.toJson(resultModel.rows),
                                new TypeToken<ArrayList<AgriculturalMaterialModel>>() {
                                }.getType());

                        AgriculturalMaterialsInformationAdapter adapter = new AgriculturalMaterialsInformationAdapter(ProcessRecordDetailActivity.this, list);
                        mRecyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
