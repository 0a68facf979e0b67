/*
 * Builds a grouped bar chart of per-date totals for one product type, merged from two server
 * queries. onInit reads the token and title from the intent, configures the chart, takes the date
 * list from TimeUtil and calls loadData. loadData resets the per-date maps and the answer counter,
 * then sends the NYYWXT_ZFXX and NYYWXT_TJSG queries with the same audit filter. Each answer or
 * error goes to mergeData, which adds matching rows into oneMap and twoMap and calls showBarChart
 * once both have answered. Choosing another type in the dialog changes typeCode and runs loadData
 * again.
 */
package com.welberix.hbj_nong_yi.index;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.AcquisitionPaymentModel;
import com.welberix.hbj_nong_yi.bean.FieldAcquisitionModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.login.LoginActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
import com.welberix.hbj_nong_yi.widget.TimeUtil;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 粮食收获量统计
 */
public class GrainHarvestStatisticsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    /**
     * Taken from the intent extras; while it is null or empty, loadData returns at once and the
     * chart stays empty.
     */
    private String mToken;
    private BarChart mBarChart;
    private XAxis xAxis;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private Legend legend;
    private TextView mTvType;
    private LimitLine limitLine;
    /**
     * Date strings that serve as the chart's x labels and as the keys of both maps, so their order
     * is the order of the bar groups.
     */
    private List<String> xValues;
    /**
     * Per-date sum of the FKJE fields from both queries; mergeData divides it by 10000 for the
     * amount series.
     */
    private LinkedHashMap<String, BigDecimal> oneMap;
    /**
     * Per-date sum of the GJS fields from both queries, plotted unscaled as the weight series.
     */
    private LinkedHashMap<String, BigDecimal> twoMap;
    /**
     * Counts answers and errors since the last loadData; mergeData draws only when it is above 1.
     */
    private int mAllNum = 0;
    /**
     * A code from the NYYWXT_NZWZL dictionary; mergeData skips rows whose type field differs. It
     * starts at "2" and the picker dialog replaces it.
     */
    private String typeCode="2";
    @Override
    protected int getContentLayout() {
        return R.layout.activity_grain_harvest_statistics;
    }

    @Override
    protected void onInit() {
        // Must run first, because the following lines write to mTvHeading and pass mBarChart to
        // initBarChart.
        initView();
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            mToken=bundle.getString("token");
            String title=bundle.getString("title");
            mTvHeading.setText(title);
        }
        // Sets the xAxis, leftAxis and rightAxis fields that showBarChart uses, so it has to run
        // before any data can arrive.
        initBarChart(mBarChart);
        // These strings must have the same format that TimeUtil.getDate returns for SY_CREATETIME,
        // or no row passes the containsKey check in mergeData.
        xValues= TimeUtil.getInstance().getDateList(6,0);
        // Only sets the label text for the default code; loadData below does not wait for this
        // request.
        RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> data) {
                for (WordbookModel model:data){
                    if (model.getCode().equals(typeCode)){
                        mTvType.setText(model.getText());
                    }
                }
            }
        });
        loadData(xValues);
    }

    private void loadData(List<String> xValues) {
        if (TextUtils.isEmpty(mToken)) return;
        LoginUtils.getInstance().setOtherToken(mToken);
        LoginUtils.getInstance().setTokenType(1);
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("start", 0);
        params.put("limit", -1);
        params.put("requestType", 2);
        List<Map<String, Object>> customList;
        Map<String, Object> custom0;
        customList = new ArrayList<>();
        // Shared by both queries; each one copies it before adding its own condition.
        custom0 = getCustomMap("=", "SY_AUDFLAG", "ENDED");
        customList.add(custom0);
        List<String> time=new ArrayList<>();
        time.add(xValues.get(0));
        time.add(xValues.get(xValues.size()-1));
        // The counter and both maps are rebuilt on every load, so a new type selection starts from
        // zero. Seeding each date with zero gives every date a bar even without rows, and ensures
        // mergeData's get never returns null for a known date.
        mAllNum = 0;
        oneMap=new LinkedHashMap<>();
        twoMap=new LinkedHashMap<>();
        for (String date:xValues){
            oneMap.put(date,new BigDecimal("0"));
            twoMap.put(date,new BigDecimal("0"));
        }
        // The two requests run at the same time. The order of their answers does not matter,
        // because merging only adds and drawing waits for the counter.
        loadOneData(params, customList);
        loadTwoData(params,customList);
    }

    private void loadOneData(Map<String, Object> params, List<Map<String, Object>> customList) {
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        // Copying keeps custom1 out of customList, which loadTwoData reuses.
        list.addAll(customList);
        Map<String, Object> custom1 = getCustomMap("=", "SY_AUDFLAG", "ENDED");
        list.add(custom1);
        map.put("funcCode", "NYYWXT_ZFXX");
        // The conditions are sent as a JSON array of objects with type, code and value keys.
        map.put("j_query", new Gson().toJson(list));
        map.putAll(params);
        // bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed, so no
        // callback touches the views afterwards.
        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        // The untyped response is serialized and parsed again to turn it into a
                        // ResultModel.
                        ResultModel result = gson.fromJson(gson.toJson(response), ResultModel.class);
                        // Counted before the success check, so a response with success false still
                        // counts toward the two answers mergeData waits for, and onError counts
                        // as well.
                        mAllNum++;
                        if (result.success) {
                            List<AcquisitionPaymentModel> list=gson.fromJson(gson.toJson(result.rows), new TypeToken<ArrayList<AcquisitionPaymentModel>>() {
                            }.getType());
                            mergeData(list);
                        } else {
                            ToastUtils.showShortToast(GrainHarvestStatisticsActivity.this, result.message);
                            // Merging an empty list still reaches the draw check, so the chart
                            // shows the other query's data.
                            mergeData(new ArrayList<>());
                            // For this code the stored user info is cleared, and LoginActivity
                            // starts in a new task with the old one cleared before this screen
                            // finishes.
                            if ("UNKOWN_LOGINUSER".equals(result.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(GrainHarvestStatisticsActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                GrainHarvestStatisticsActivity.this.startActivity(intent);
                                finish();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mAllNum++;
                        // An error counts as an answer with no rows, so the chart can still be
                        // drawn.
                        mergeData(new ArrayList<>());
                    }
                });
    }
    /**
     * Works like loadOneData, but uses NYYWXT_TJSG and FieldAcquisitionModel rows; both write into
     * the same two maps.
     */
    private void loadTwoData(Map<String, Object> params, List<Map<String, Object>> customList) {
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        list.addAll(customList);
        Map<String, Object> custom1 = getCustomMap("=", "SY_AUDFLAG", "ENDED");
        list.add(custom1);
        map.put("funcCode", "NYYWXT_TJSG");
        map.put("j_query", new Gson().toJson(list));
        map.putAll(params);
        ApiService.createUserService().loadData(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        Gson gson = new Gson();
                        ResultModel result = gson.fromJson(gson.toJson(response), ResultModel.class);
                        mAllNum++;
                        if (result.success) {
                            List<FieldAcquisitionModel> list=gson.fromJson(gson.toJson(result.rows), new TypeToken<ArrayList<FieldAcquisitionModel>>() {
                            }.getType());
                            mergeData(list);
                        } else {
                            ToastUtils.showShortToast(GrainHarvestStatisticsActivity.this, result.message);
                            mergeData(new ArrayList<>());
                            if ("UNKOWN_LOGINUSER".equals(result.code)) {
                                LoginUtils.getInstance().clearUserInfo();
                                Intent intent = new Intent(GrainHarvestStatisticsActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                GrainHarvestStatisticsActivity.this.startActivity(intent);
                                finish();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mAllNum++;
                        mergeData(new ArrayList<>());
                    }
                });
    }

    /**
     * Takes rows of either model class and ignores elements of any other type. Amounts and weights
     * from both queries go into one sum per date.
     */
    private void mergeData(List<?> data) {
        // Called once per response. The totals are merged first, and the chart below is
        // built only when the counter shows both answers are in.
        if (!CommonUtil.isEmpty(data)){
            for (Object object:data){
                if(object instanceof AcquisitionPaymentModel){
                    AcquisitionPaymentModel model= (AcquisitionPaymentModel) object;
                    // The creation time is reduced to a date string that is matched against the
                    // keys seeded from xValues.
                    String date=TimeUtil.getInstance().getDate(model.getSY_CREATETIME());
                    // Rows dated outside the list, or with a different product type, are dropped.
                    if (oneMap.containsKey(date)&&typeCode.equals(model.getZFXX_NCPZL())){
                        BigDecimal one=oneMap.get(date);
                        BigDecimal two=twoMap.get(date);
                        // An empty field counts as zero; for example, rows with "1500" and "" on
                        // one date add 1500. new BigDecimal throws NumberFormatException on
                        // non-numeric text, which stops this callback.
                        BigDecimal oneAdd=one.add(new BigDecimal(TextUtils.isEmpty(model.getZFXX_FKJE())?"0":model.getZFXX_FKJE()));
                        BigDecimal twoAdd=two.add(new BigDecimal(TextUtils.isEmpty(model.getZFXX_GJS())?"0":model.getZFXX_GJS()));
                        oneMap.put(date,oneAdd);
                        twoMap.put(date,twoAdd);
                    }
                } else if (object instanceof FieldAcquisitionModel){
                    FieldAcquisitionModel model= (FieldAcquisitionModel) object;
                    String date=TimeUtil.getInstance().getDate(model.getSY_CREATETIME());
                    if (oneMap.containsKey(date)&&typeCode.equals(model.getTJSG_NCPZL())){
                        BigDecimal one=oneMap.get(date);
                        BigDecimal two=twoMap.get(date);
                        BigDecimal oneAdd=one.add(new BigDecimal(TextUtils.isEmpty(model.getTJSG_FKJE())?"0":model.getTJSG_FKJE()));
                        BigDecimal twoAdd=two.add(new BigDecimal(TextUtils.isEmpty(model.getTJSG_GJS())?"0":model.getTJSG_GJS()));
                        oneMap.put(date,oneAdd);
                        twoMap.put(date,twoAdd);
                    }
                }
            }
        }
        List<Float> one=new ArrayList<>();
        List<Float> two=new ArrayList<>();
        // Draw only once both requests have answered
        if (mAllNum>1) {
            // Colors are matched to dataMap entries by position: the first goes to the weight
            // series and the second to the amount series.
            List<Integer> colors = Arrays.asList(
                    getResources().getColor(R.color.colorAmount),
                    getResources().getColor(R.color.color_receiving) );
            for (String date : oneMap.keySet()) {
                // The amount is shown in units of ten thousand: 123456.78 becomes 12.345678, which
                // is cut to four places as 12.3456. Weight is used as it is.
                one.add(oneMap.get(date).divide(new BigDecimal("10000"),4,BigDecimal.ROUND_DOWN).floatValue());
                two.add(twoMap.get(date).floatValue());
            }
            LinkedHashMap<String, List<Float>> dataMap = new LinkedHashMap<>();
            // Weight is added first, so it is the left bar in each group and the first legend
            // entry.
            dataMap.put("重量（吨）", two);
            dataMap.put("金额（万元）", one);
            showBarChart(xValues, dataMap, colors);
        }
    }

    /**
     * The type label is clickable and opens the picker through onClick.
     */
    private void initView() {
        mIvBack=findViewById(R.id.iv_back);
        mTvHeading= findViewById(R.id.tv_heading);
        mBarChart= findViewById(R.id.bar_chart);
        mIvBack.setOnClickListener(this);
        mTvType= findViewById(R.id.tv_type);
        mTvType.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type:
                // The dictionary is requested again on every tap, and the dialog opens only after
                // it loads.
                RequestUtil.getInstance().loadDataDictionary(this, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> data) {
                        showSelectDialog("农产品类型",data,v);
                    }
                });
                break;
        }
    }

    /**
     * The view's current text is passed to the dialog as the current choice, so the view must be a
     * TextView.
     */
    private void showSelectDialog(String title, List<WordbookModel> models, final View view) {
        IndustryTypeDialog dialog = new IndustryTypeDialog(this);
        dialog.builder().setTitle(title)
                .setContent(models,((TextView)view).getText().toString().trim())
                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                    @Override
                    public void onChoose(int pos, WordbookModel data) {
                        if (view.getId() == R.id.tv_type) {
                            mTvType.setText(data.getText());
                            typeCode = data.getCode();
                            // Reloading resets the maps and the counter and redraws the chart for
                            // the new code.
                            loadData(xValues);
                        }
                    }
                }).show();
    }


    /**
     * Turns off zoom, drag, borders and the description, sets a one-second linear animation on
     * both axes, and puts the legend outside the chart at the top right.
     */
    private void initBarChart(BarChart mChart) {
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);
        mChart.setDrawBarShadow(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setScaleXEnabled(false);
        mChart.setScaleYEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setDrawBorders(false);
        Description description = new Description();
        description.setEnabled(false);
        mChart.setDescription(description);
        mChart.animateY(1000, Easing.Linear);
        mChart.animateX(1000, Easing.Linear);
        xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);//设置最小的间隔，防止出现重复的标签.

        leftAxis = mChart.getAxisLeft();
        rightAxis = mChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        leftAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);

        legend = mChart.getLegend();
        legend.setForm(Legend.LegendForm.SQUARE);//设置图例的形状
        legend.setTextSize(11f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
    }

    /**
     * 设置bardataset 样式
     */
    private void initBarDataSet(BarDataSet barDataSet, int color) {
        barDataSet.setColor(color);
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);
    }

    /**
     * 展示柱状图
     *
     * @param dataMap   key=表示图列，value 表示y轴实际显示的数据
     * @param pColorSet 表示每个图列的颜色
     */
    public void showBarChart(final List<String> xValues, LinkedHashMap<String, List<Float>> dataMap, List<Integer> pColorSet) {
        // Builds one bar data set per dataMap entry in insertion order, groups them at each x
        // position and replaces the chart data.
        List<IBarDataSet> barDataSets = new ArrayList<>();
        int colorIndex = 0;
        for (Map.Entry<String, List<Float>> entry : dataMap.entrySet()) {
            String lable = entry.getKey();
            List<Float> dataValues = entry.getValue();
            List<BarEntry> barEntryList = new ArrayList<>();
            for (int i = 0; i < dataValues.size(); i++) {
                // Entries are placed at x = 0, 1, 2 and so on; groupBars then moves each set's
                // bars inside its group.
                barEntryList.add(new BarEntry(i, dataValues.get(i)));
            }
            BarDataSet barDataSet = new BarDataSet(barEntryList, lable);
            // pColorSet needs at least as many colors as dataMap has entries, or get throws
            // IndexOutOfBoundsException.
            initBarDataSet(barDataSet, pColorSet.get(colorIndex));
            barDataSets.add(barDataSet);
            colorIndex++;
        }
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Centered labels fall on fractional values such as 1.5, which the cast turns into
                // index 1; the modulo maps a label at the axis maximum back to index 0.
                int index = (int) Math.abs(value) % xValues.size();
                return xValues.get(index);
            }
        });

        BarData data = new BarData(barDataSets);
        // With two series, each bar is 0.35 wide.
        data.setBarWidth(0.7f / dataMap.size()); // 设置自定义条形宽度
        // Group width is 0.3 + 2 × 0.35 = 1.0, so group i spans exactly [i, i+1], which matches
        // the axis range set below.
        data.groupBars(0, 0.3f, 0);// 进行分组
        mBarChart.setData(data);
        rightAxis.setEnabled(false);
        xAxis.setAxisMinimum(0);
        leftAxis.setAxisMinimum(0);
        // Setting the maximum to the number of dates makes the last group end at the chart's right
        // edge.
        xAxis.setAxisMaximum(xValues.size());
        xAxis.setCenterAxisLabels(true); //设置标签居中
        mBarChart.invalidate();
    }

    /**
     * Builds one filter condition object; loadOneData and loadTwoData serialize a list of these
     * into j_query.
     */
    private Map<String, Object> getCustomMap(String type, String code, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("code", code);
        map.put("value", value);
        return map;
    }
}
