/*
 * Shows one harvest record from NYYWXT_NCSH, with its text fields, four attachment grids and two
 * analysis lists, on top of the status and workflow bar handled by FarmDetailActivity. The base
 * class calls initDetailView while it builds the screen and calls bindDetail after each successful
 * load of the record. bindDetail fills the views and then sends two separate queries, one on
 * NYYWXT_CCFX and one on NYYWXT_TRFX, each filtered by mFarmId. Their replies fill the output and
 * input lists independently of the record itself. The class also supplies the record key for
 * workflow calls and names the two tasks whose approver acts on another screen.
 */
package com.welberix.hbj_nong_yi.farm;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.AnalysisOneDetailsAdapter;
import com.welberix.hbj_nong_yi.adapter.AnalysisTwoDetailsAdapter;
import com.welberix.hbj_nong_yi.adapter.HarvestFileAdapter;
import com.welberix.hbj_nong_yi.bean.AgriculturalHarvestModel;
import com.welberix.hbj_nong_yi.bean.AnalysisOneModel;
import com.welberix.hbj_nong_yi.bean.AnalysisTwoModel;
import com.welberix.hbj_nong_yi.request.WorkflowNum;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 田间管理 - 收获管理详情 (NYYWXT_NCSH, 流程 21), keyed by the "farm_id" extra.
 */
public class AgriculturalHarvestDetailActivity extends FarmDetailActivity<AgriculturalHarvestModel> {
    /**
     * One text view per NCSH_ or SY_ column shown. Each is found in initDetailView and filled from
     * the getter of the same column in bindDetail, so adding a field means adding a layout id, a
     * field here and a line in both methods.
     */
    private TextView mTvNcshBh;
    private TextView mTvNcshGltdbh;
    private TextView mTvNcshZwzl;
    private TextView mTvNcshZzmj;
    private TextView mTvNcshShmb;
    private TextView mTvNcshHzdw;
    private TextView mTvNcshSj;
    private TextView mTvNcshDd;
    private TextView mTvNcshDjr;
    private TextView mTvNcshCcy;
    private TextView mTvNcshCcsyq;
    private TextView mTvNcshQys;
    private TextView mTvNcshYpzl;
    private TextView mTvNcshMbzl;
    private TextView mTvNcshSf;
    private TextView mTvNcshClzbcd;
    private TextView mTvNcshCcjg;
    private TextView mTvNcshClfx;
    private TextView mTvNcshZxj;
    private TextView mTvNcshZjcbfx;
    private TextView mTvNcshYycbfx;
    private TextView mTvNcshLrfx;
    private TextView mTvSyPreapprovusernames;
    private TextView mTvSyCreateusername;
    private TextView mTvSyCreateorgname;
    private TextView mTvSyCreatetime;
    /**
     * Grids for the NCSH_CCBG, NCSH_CLBG, NCSH_CSJH and NCSH_TRCCFXB attachment columns. Each gets
     * a new HarvestFileAdapter on every bindDetail and opens its items through the base class's
     * setGvItemClick.
     */
    private DemoGridView mGvNcshCcbg;
    private DemoGridView mGvNcshClbg;
    private DemoGridView mGvNcshCsjh;
    private DemoGridView mGvNcshTrccfxb;
    /**
     * The output list shows AnalysisOneModel rows from NYYWXT_CCFX and the input list shows
     * AnalysisTwoModel rows from NYYWXT_TRFX. Both adapters are created once in initDetailView and
     * are handed new rows on each bindDetail.
     */
    private RecyclerView mRecyclerViewOutput;
    private RecyclerView mRecyclerViewInput;
    private AnalysisOneDetailsAdapter mAnalysisOneAdapter;
    private AnalysisTwoDetailsAdapter mAnalysisTwoAdapter;

    public AgriculturalHarvestDetailActivity() {
        // The refresh key is the same string AgriculturalHarvestActivity returns from
        // getRefreshKey, so a completed workflow action here posts the key the harvest list uses.
        super("NYYWXT_NCSH", WorkflowNum.workflowNum_21, "收获管理详情", AgriculturalHarvestModel.class,
                "farm_agricultural_harvest", R.layout.activity_farm_agricultural_harvest_detail);
    }

    /**
     * Called from the base class's initView after the heading and status views are found and
     * before the workflow bar views. Every id used here must exist in the layout passed to the
     * constructor.
     */
    @Override
    protected void initDetailView() {
        mTvNcshBh = findViewById(R.id.tv_ncsh_bh);
        mTvNcshGltdbh = findViewById(R.id.tv_ncsh_gltdbh);
        mTvNcshZwzl = findViewById(R.id.tv_ncsh_zwzl);
        mTvNcshZzmj = findViewById(R.id.tv_ncsh_zzmj);
        mTvNcshShmb = findViewById(R.id.tv_ncsh_shmb);
        mTvNcshHzdw = findViewById(R.id.tv_ncsh_hzdw);
        mTvNcshSj = findViewById(R.id.tv_ncsh_sj);
        mTvNcshDd = findViewById(R.id.tv_ncsh_dd);
        mTvNcshDjr = findViewById(R.id.tv_ncsh_djr);
        mTvNcshCcy = findViewById(R.id.tv_ncsh_ccy);
        mTvNcshCcsyq = findViewById(R.id.tv_ncsh_ccsyq);
        mTvNcshQys = findViewById(R.id.tv_ncsh_qys);
        mTvNcshYpzl = findViewById(R.id.tv_ncsh_ypzl);
        mTvNcshMbzl = findViewById(R.id.tv_ncsh_mbzl);
        mTvNcshSf = findViewById(R.id.tv_ncsh_sf);
        mTvNcshClzbcd = findViewById(R.id.tv_ncsh_clzbcd);
        mTvNcshCcjg = findViewById(R.id.tv_ncsh_ccjg);
        mTvNcshClfx = findViewById(R.id.tv_ncsh_clfx);
        mTvNcshZxj = findViewById(R.id.tv_ncsh_zxj);
        mTvNcshZjcbfx = findViewById(R.id.tv_ncsh_zjcbfx);
        mTvNcshYycbfx = findViewById(R.id.tv_ncsh_yycbfx);
        mTvNcshLrfx = findViewById(R.id.tv_ncsh_lrfx);
        mTvSyPreapprovusernames = findViewById(R.id.tv_sy_preapprovusernames);
        mTvSyCreateusername = findViewById(R.id.tv_sy_createusername);
        mTvSyCreateorgname = findViewById(R.id.tv_sy_createorgname);
        mTvSyCreatetime = findViewById(R.id.tv_sy_createtime);
        mGvNcshCcbg = findViewById(R.id.gv_ncsh_ccbg);
        mGvNcshClbg = findViewById(R.id.gv_ncsh_clbg);
        mGvNcshCsjh = findViewById(R.id.gv_ncsh_csjh);
        mGvNcshTrccfxb = findViewById(R.id.gv_ncsh_trccfxb);
        // The click handlers are attached once here. bindDetail only swaps adapters, so the
        // handlers stay in place across reloads.
        setGvItemClick(mGvNcshCcbg);
        setGvItemClick(mGvNcshClbg);
        setGvItemClick(mGvNcshCsjh);
        setGvItemClick(mGvNcshTrccfxb);
        mRecyclerViewOutput = findViewById(R.id.recycler_view_output);
        mRecyclerViewInput = findViewById(R.id.recycler_view_input);
        // Each RecyclerView needs a layout manager before it can lay out rows; both lists use a
        // vertical linear one.
        mRecyclerViewOutput.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewInput.setLayoutManager(new LinearLayoutManager(this));
        mAnalysisOneAdapter = new AnalysisOneDetailsAdapter(this);
        mAnalysisTwoAdapter = new AnalysisTwoDetailsAdapter(this);
        mRecyclerViewOutput.setAdapter(mAnalysisOneAdapter);
        mRecyclerViewInput.setAdapter(mAnalysisTwoAdapter);
    }

    /**
     * Runs on every successful getDetail, including the reload after a workflow action, so the two
     * analysis queries below are sent again each time.
     */
    @Override
    protected void bindDetail(AgriculturalHarvestModel model) {
        mTvNcshBh.setText(model.getNCSH_BH());
        mTvNcshGltdbh.setText(model.getNCSH_GLTDBH());
        mTvNcshZwzl.setText(model.getNCSH_ZWZL());
        mTvNcshZzmj.setText(model.getNCSH_ZZMJ());
        mTvNcshShmb.setText(model.getNCSH_SHMB());
        mTvNcshHzdw.setText(model.getNCSH_HZDW());
        mTvNcshSj.setText(model.getNCSH_SJ());
        mTvNcshDd.setText(model.getNCSH_DD());
        mTvNcshDjr.setText(model.getNCSH_DJR());
        mTvNcshCcy.setText(model.getNCSH_CCY());
        mTvNcshCcsyq.setText(model.getNCSH_CCSYQ());
        mTvNcshQys.setText(model.getNCSH_QYS());
        mTvNcshYpzl.setText(model.getNCSH_YPZL());
        mTvNcshMbzl.setText(model.getNCSH_MBZL());
        mTvNcshSf.setText(model.getNCSH_SF());
        mTvNcshClzbcd.setText(model.getNCSH_CLZBCD());
        mTvNcshCcjg.setText(model.getNCSH_CCJG());
        mTvNcshClfx.setText(model.getNCSH_CLFX());
        mTvNcshZxj.setText(model.getNCSH_ZXJ());
        mTvNcshZjcbfx.setText(model.getNCSH_ZJCBFX());
        mTvNcshYycbfx.setText(model.getNCSH_YYCBFX());
        mTvNcshLrfx.setText(model.getNCSH_LRFX());
        mTvSyPreapprovusernames.setText(model.getSY_PREAPPROVUSERNAMES());
        mTvSyCreateusername.setText(model.getSY_CREATEUSERNAME());
        mTvSyCreateorgname.setText(model.getSY_CREATEORGNAME());
        mTvSyCreatetime.setText(model.getSY_CREATETIME());
        // getFiles turns a null or empty column into an empty list, so a record without
        // attachments gets an empty grid rather than a null list.
        mGvNcshCcbg.setAdapter(new HarvestFileAdapter(this, getFiles(model.getNCSH_CCBG())));
        mGvNcshClbg.setAdapter(new HarvestFileAdapter(this, getFiles(model.getNCSH_CLBG())));
        mGvNcshCsjh.setAdapter(new HarvestFileAdapter(this, getFiles(model.getNCSH_CSJH())));
        mGvNcshTrccfxb.setAdapter(new HarvestFileAdapter(this, getFiles(model.getNCSH_TRCCFXB())));
        // 投入产出分析 rows written at the 农服主管核准 step.
        getAnalysis("NYYWXT_CCFX", "CCFX_WJ", new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                // The service returns an untyped object, so it is written back to JSON and read as
                // ResultModel. Its rows are then read a second time through a TypeToken, so that
                // Gson builds AnalysisOneModel items rather than generic maps.
                ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                List<AnalysisOneModel> list = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<AnalysisOneModel>>() {
                }.getType());
                mAnalysisOneAdapter.addAll(list, true);
            }
        });
        // Same round trip as above for NYYWXT_TRFX, matched on TRFX_WJ, and the result goes into
        // the input list.
        getAnalysis("NYYWXT_TRFX", "TRFX_WJ", new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                List<AnalysisTwoModel> list = new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<AnalysisTwoModel>>() {
                }.getType());
                mAnalysisTwoAdapter.addAll(list, true);
            }
        });
    }

    /**
     * Loads all rows of an analysis table whose field holds this record's key.
     */
    private void getAnalysis(String tableCode, String field, DialogObserver<Object> observer) {
        // tableCode is sent as both tableCode and funcCode. mFarmId is the key the base class used
        // to load the record, so the j_query filter only matches rows tied to this harvest.
        Map<String, Object> map = new HashMap<>();
        map.put("tableCode", tableCode);
        map.put("funcCode", tableCode);
        map.put("page", 1);
        map.put("start", 0);
        map.put("limit", -1);
        map.put("j_query", CommonUtil.getJQuery(field, mFarmId));
        // The request is bound to DESTROY, so the observer gets nothing after the activity is
        // destroyed. The two calls from bindDetail run independently and may finish in either
        // order.
        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(observer);
    }

    /**
     * NYYWXT_NCSH_ID is the beanId the base class sends with submit, withdraw, reject, rollback
     * and cancel requests.
     */
    @Override
    protected String getBeanId(AgriculturalHarvestModel model) {
        return model.getNYYWXT_NCSH_ID();
    }

    /**
     * For 农服主管核准 and 财务核算, the base class hides the button bar when the logged-in user is the
     * pending approver. Every other task keeps the bar.
     */
    @Override
    protected boolean approvesOnOwnScreen(String taskName) {
        switch (taskName) {
            case "农服主管核准":
            case "财务核算":
                return true;
            default:
                return false;
        }
    }
}
