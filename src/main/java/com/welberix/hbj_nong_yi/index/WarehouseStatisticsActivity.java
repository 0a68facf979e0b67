/*
 * Shows a bar chart of daily warehouse weight totals for one produce type over a range of dates,
 * for either outbound or inbound records. onInit reads the token and title from the intent, sets
 * up the chart, builds the date labels and calls loadData. loadData resets the per-date totals in
 * mMap and requests either the outbound or the inbound list. Each response is parsed into typed
 * rows, mergeData adds them into mMap, and showBarChart draws one bar per date. The two picker
 * labels change typeCode or twoTypeCode and call loadData again, so every reload shares mMap and
 * xValues.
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
import com.welberix.hbj_nong_yi.bean.OutWarehousingModel;
import com.welberix.hbj_nong_yi.bean.WarehousingModel;
import com.welberix.hbj_nong_yi.bean.WordbookModel;
import com.welberix.hbj_nong_yi.login.LoginActivity;
import com.welberix.hbj_nong_yi.request.RequestUtil;
import com.welberix.hbj_nong_yi.widget.IndustryTypeDialog;
import com.welberix.hbj_nong_yi.widget.TimeUtil;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WarehouseStatisticsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private BarChart mBarChart;
    private String mToken;
    private TextView mTvType;
    /**
     * Code of the produce type whose rows are summed. mergeData compares it with each row's type
     * field, and it starts as "2".
     */
    private String typeCode = "2";
    private TextView mTvTypeTwo;
    /**
     * Warehouse direction code. "1" (labelled 出库, outbound) sends loadData to the outbound
     * request, and any other value sends it to the inbound one.
     */
    private String twoTypeCode = "1";
    private List<WordbookModel> typeTwoList;
    private List<String> xValues;
    private XAxis xAxis;
    /**
     * Running total for each date label, kept in the same insertion order as xValues so its values
     * line up with the x positions. Each loadData call rebuilds it with zeros.
     */
    private LinkedHashMap<String, BigDecimal> mMap;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private Legend legend;
    private LimitLine limitLine;

    @Override
    protected void onInit() {
        initView();
        // Without extras mToken stays null, so loadData returns early and nothing is requested or
        // drawn.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mToken = bundle.getString("token");
            String title = bundle.getString("title");
            mTvHeading.setText(title);
        }
        initBarChart(mBarChart);
        // The date labels also serve as map keys, so mergeData only counts rows whose creation
        // time formats to one of these strings.
        xValues = TimeUtil.getInstance().getDateList(6, 0);
        // Fetches the produce-type dictionary only to show the label that matches the default
        // typeCode. If no entry matches, the label is left unchanged.
        RequestUtil.getInstance().loadDataDictionary(WarehouseStatisticsActivity.this, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
            @Override
            public void onSuccess(List<WordbookModel> list) {
                for (WordbookModel typeModel : list) {
                    if (typeModel.getCode().equals(typeCode)) {
                        mTvType.setText(typeModel.getText());
                    }
                }
            }
        });
        // Builds the direction choices locally: code "1" is 出库 (outbound) and code "2" is 入库
        // (inbound). The label for the current twoTypeCode is shown.
        typeTwoList = new ArrayList<>();
        for (int i = 1; i < 3; i++) {
            WordbookModel typeModel = new WordbookModel();
            typeModel.setCode(i + "");
            typeModel.setText(i == 1 ? "出库" : "入库");
            typeTwoList.add(typeModel);
            if (twoTypeCode.equals(typeModel.getCode())) {
                mTvTypeTwo.setText(typeModel.getText());
            }
        }
        // Runs without waiting for the dictionary callback, because the request depends on the
        // filter codes and not on the labels.
        loadData(xValues);
    }

    private void loadData(List<String> xValues) {
        // An empty token means no request is made, so the chart keeps what it showed before, or
        // stays empty on the first load.
        if (android.text.TextUtils.isEmpty(mToken)) {
            return;
        }
        LoginUtils.getInstance().setOtherToken(mToken);
        LoginUtils.getInstance().setTokenType(1);
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("page", 1);
        requestData.put("start", 0);
        requestData.put("limit", -1);
        requestData.put("requestType", 2);
        List<String> time = new ArrayList<>();
        time.add(xValues.get(0));//开始时间
        time.add(xValues.get(xValues.size() - 1));//结束时间
        // Every date starts at zero so that days without matching rows still get a bar, and totals
        // from an earlier filter are discarded.
        mMap = new LinkedHashMap<>();
        for (String value : xValues) {
            mMap.put(value, new BigDecimal("0"));
        }
        // Code "1" requests the outbound function through loadTwoData. Any other code, including
        // "2", requests the inbound one through loadOneData.
        if (twoTypeCode.equals("1")) {
            loadTwoData(requestData);
        } else {
            loadOneData(requestData);
        }

    }

    /**
     * Requests inbound records under funcCode NYYWXT_RKGL and passes the parsed WarehousingModel
     * rows to mergeData. Binding to DESTROY drops the response once the activity is destroyed.
     */
    private void loadOneData(Map<String, Object> requestData) {
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "NYYWXT_RKGL");
        params.putAll(requestData);
        ApiService.createUserService().loadData(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(WarehouseStatisticsActivity.this) {

            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                // The untyped response is written back to JSON and read as a ResultModel, which
                // makes its success, rows, message and code fields available.
                ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                if (resultModel.success) {
                    // rows is converted the same way with a TypeToken, so mergeData receives real
                    // WarehousingModel objects and its instanceof check matches.
                    List<WarehousingModel> rows = (List<WarehousingModel>) new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<WarehousingModel>>() {
                    }.getType());
                    mergeData(rows);
                } else {
                    ToastUtils.showShortToast(WarehouseStatisticsActivity.this, resultModel.message);
                    // This code means the session is not recognised. Stored user info is cleared,
                    // LoginActivity starts in a new task that clears the existing one, and this
                    // screen finishes.
                    if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                        LoginUtils.getInstance().clearUserInfo();
                        Intent intent = new Intent(WarehouseStatisticsActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        WarehouseStatisticsActivity.this.startActivity(intent);
                        WarehouseStatisticsActivity.this.finish();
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
     * Same flow as loadOneData, but for outbound records under NYYWXT_CKGL, with rows parsed as
     * OutWarehousingModel.
     */
    private void loadTwoData(Map<String, Object> requestData) {
        Map<String, Object> params = new HashMap<>();
        params.put("funcCode", "NYYWXT_CKGL");
        params.putAll(requestData);
        ApiService.createUserService().loadData(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).subscribe(new DialogObserver<Object>(WarehouseStatisticsActivity.this) {

            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                ResultModel resultModel = gson.fromJson(gson.toJson(o), ResultModel.class);
                if (resultModel.success) {
                    List<OutWarehousingModel> rows = (List<OutWarehousingModel>) new Gson().fromJson(gson.toJson(resultModel.rows), new TypeToken<ArrayList<OutWarehousingModel>>() {
                    }.getType());
                    mergeData(rows);
                } else {
                    ToastUtils.showShortToast(WarehouseStatisticsActivity.this, resultModel.message);
                    if ("UNKOWN_LOGINUSER".equals(resultModel.code)) {
                        LoginUtils.getInstance().clearUserInfo();
                        Intent intent = new Intent(WarehouseStatisticsActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        WarehouseStatisticsActivity.this.startActivity(intent);
                        WarehouseStatisticsActivity.this.finish();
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
     * Adds each row's weight to the total for its creation date, then redraws. A list that
     * CommonUtil.isEmpty rejects skips the summing but still draws the all-zero bars.
     */
    private void mergeData(List<?> list) {
        if (!CommonUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                Object obj = list.get(i);
                // The row's class decides which fields hold the type and the weight. Inbound rows
                // use RKGL_NCPZL and RKGL_SJSL; outbound rows use CKGL_NCPZL and CKGL_ZL.
                if (obj instanceof WarehousingModel) {//入库
                    WarehousingModel model = (WarehousingModel) obj;
                    String date = TimeUtil.getInstance().getDate(model.getSY_CREATETIME());
                    // Rows dated outside the xValues labels are ignored, and so are rows whose
                    // type differs from typeCode.
                    if (mMap.containsKey(date)) {
                        if (typeCode.equals(model.getRKGL_NCPZL())) {
                            // A missing or empty weight counts as zero.
                            String RKGL_SJSL = "0";
                            //重量
                            if (!TextUtils.isEmpty(model.getRKGL_SJSL())) {
                                RKGL_SJSL = model.getRKGL_SJSL();
                            }
                            // Example: if a date's total is 0 and two matching rows carry "1.5"
                            // and "2", the total for that key ends at 3.5. BigDecimal keeps the
                            // sum exact until the float conversion below.
                            BigDecimal bigDecimal = mMap.get(date).add(new BigDecimal(RKGL_SJSL));
                            mMap.put(date, bigDecimal);
                        }
                    }
                } else if (obj instanceof OutWarehousingModel) {//出库
                    OutWarehousingModel model = (OutWarehousingModel) obj;
                    String date = TimeUtil.getInstance().getDate(model.getSY_CREATETIME());
                    if (mMap.containsKey(date)) {
                        if (typeCode.equals(model.getCKGL_NCPZL())) {
                            String RKGL_SJSL = "0";
                            //重量
                            if (!TextUtils.isEmpty(model.getCKGL_ZL())) {
                                RKGL_SJSL = model.getCKGL_ZL();
                            }
                            BigDecimal bigDecimal = mMap.get(date).add(new BigDecimal(RKGL_SJSL));
                            mMap.put(date, bigDecimal);
                        }
                    }

                }
            }
        }
        // LinkedHashMap iterates in insertion order, which is the xValues order, so floats[i]
        // belongs to label xValues[i].
        List<Float> floats = new ArrayList<>();
        for (String key : mMap.keySet()) {
            floats.add(mMap.get(key).floatValue());
        }
        showBarChart(xValues, floats);
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mBarChart = findViewById(R.id.bar_chart);
        mIvBack.setOnClickListener(this);
        mTvType = findViewById(R.id.tv_type);
        mTvType.setOnClickListener(this);
        mTvTypeTwo = findViewById(R.id.tv_type_two);
        mTvTypeTwo.setOnClickListener(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_warehouse_statistics;
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type:
                // The type dictionary is reloaded on each tap, and the dialog opens from its
                // callback.
                RequestUtil.getInstance().loadDataDictionary(WarehouseStatisticsActivity.this, "NYYWXT_NZWZL", new RequestUtil.OnRequestCallback() {
                    @Override
                    public void onSuccess(List<WordbookModel> list) {
                        showSelectDialog("农产品类型", list, view);
                    }
                });

                break;
            case R.id.tv_type_two:
                // Direction choices come from the list built in onInit, so no request is needed.
                showSelectDialog("仓库类型", typeTwoList, view);
                break;
            default:
                break;

        }
    }

    /**
     * Opens a picker for either label, passing the label's current text as the preselected value.
     * The chosen entry updates the matching label and code and reloads the chart.
     */
    private void showSelectDialog(String title, List<WordbookModel> typeList, final View view) {
        new IndustryTypeDialog(this).builder()
                .setTitle(title)
                .setContent(typeList, ((TextView) view).getText().toString().trim())
                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                    @Override
                    public void onChoose(int position, WordbookModel type) {
                        // The id of the tapped view decides whether typeCode or twoTypeCode
                        // changes. Both cases reload with the same xValues, so the date range
                        // stays the same.
                        switch (view.getId()) {
                            case R.id.tv_type:
                                mTvType.setText(type.getText());
                                typeCode = type.getCode();
                                loadData(xValues);
                                break;
                            case R.id.tv_type_two:
                                mTvTypeTwo.setText(type.getText());
                                twoTypeCode = type.getCode();
                                loadData(xValues);
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * 初始化BarChart图表
     */
    private void initBarChart(BarChart barChart) {
        /***图表设置***/
        //背景颜色
        barChart.setBackgroundColor(Color.WHITE);
        //网格
        barChart.setDrawGridBackground(false);

        barChart.setDrawBarShadow(false);

        barChart.setHighlightFullBarEnabled(false);
        //触摸
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setDragEnabled(false);
        barChart.setScaleXEnabled(false);
        barChart.setScaleYEnabled(false);
        barChart.setScaleEnabled(false);
        // Touch is turned off entirely, so the chart is display only, with no highlighting,
        // dragging or zooming.
        barChart.setTouchEnabled(false);
        barChart.setDrawBorders(false);
        //设置动画效果
        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);
        // Both the Y and X directions animate linearly for 1000 ms.
        barChart.animateY(1000, Easing.Linear);
        barChart.animateX(1000, Easing.Linear);

        /***XY轴的设置***/
        xAxis = barChart.getXAxis();

        leftAxis = barChart.getAxisLeft();
        rightAxis = barChart.getAxisRight();
        //X轴设置显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps the x labels on whole steps, so each label maps to one bar
        // index.
        xAxis.setGranularity(1f);
        rightAxis.setDrawAxisLine(false);
        //网格线
        xAxis.setDrawGridLines(false);
        leftAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);

        /***图例 标签 设置***/
        legend = barChart.getLegend();
        // The legend shows a square swatch at the top right, outside the plot area, for the single
        // data set.
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(11f);
        //显示位置 右上方
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //是否绘制在图表里面
        legend.setDrawInside(false);
    }

    private void initBarDataSet(BarDataSet barDataSet, int color) {
        barDataSet.setColor(color);
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);
    }

    /*
     * 显示 柱状图
     * */
    public void showBarChart(final List<String> xAxisValue, List<Float> yAxisValue) {
        // Bars sit at x = 0, 1, 2 and so on in list order, so bar i uses label xAxisValue[i].
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < yAxisValue.size(); i++) {
            barEntries.add(new BarEntry(i, yAxisValue.get(i)));
        }
        BarDataSet barDataSet = new BarDataSet(barEntries, "重量（吨）");
        //设置柱状图样式
        barDataSet.setColor(getResources().getColor(R.color.colorAmount));
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);
        //X轴自定义坐标
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Turns an x position into its date label. Example with 7 labels: 2.0 gives label
                // 2, while the axis maximum of 7.0 fails the size check and shows an empty label.
                if (value < xAxisValue.size()) {
                    return xAxisValue.get((int) Math.abs(value) % xAxisValue.size());
                }
                return "";
            }
        });
        // Only the left axis is shown, and it starts at zero.
        rightAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0f);
        // Setting the maximum to the label count leaves one slot after the last bar, and the
        // formatter leaves that slot's label blank.
        xAxis.setAxisMaximum(xAxisValue.size());
        xAxis.setCenterAxisLabels(false);

        BarData barData = new BarData(barDataSet);
        mBarChart.setData(barData);
        // setFitBars adds half a bar width to each end of the x range, so the first and last bars
        // are not clipped.
        mBarChart.setFitBars(true);
        mBarChart.invalidate();
    }
}
