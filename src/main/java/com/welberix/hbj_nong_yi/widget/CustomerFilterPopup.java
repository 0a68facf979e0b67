/*
 * Holds the filter state in fields seeded from the constructor arguments, shows it in initView,
 * and edits it from grid taps, a date-range dialog and list dialogs built by showSelectDialog. The
 * time option and date bounds live in fields, while company, salesman and operation way live only
 * in their TextViews after initView, so confirm reads those three from the views. Company and
 * salesman are linked: the salesman list is looked up by the company text, and a new company
 * blanks the salesman.
 */
package com.welberix.hbj_nong_yi.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.welberix.common.util.ToastUtils;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.BuildingScreenAdapter;
import com.welberix.hbj_nong_yi.bean.WordbookModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Filter popup of the land report: a time-range grid with an optional custom date range, the group
 * company, one of its salesmen and the way of operation. Nothing reaches the listener until the
 * confirm button is tapped.
 */
public class CustomerFilterPopup extends MyPartShadowPopupView implements View.OnClickListener {
    /**
     * Ways of operation of a contract (HTPS_JYFS_NAME).
     */
    private static final String[] INTENSIVE_WAYS = {"土地流转", "托管", "小托管"};

    private DemoGridView mGvTime;
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private TextView mTvCompany;
    private TextView mTvSales;
    private TextView mTvIntensiveWay;
    private LinearLayout mLayoutOtherTime;

    private Context mContext;
    /**
     * Screen height is captured once at construction; getMaxHeight caps the popup at four fifths
     * of it.
     */
    private int heightPixels;
    private OnCustomerFilterListener mListener;
    private List<WordbookModel> mCompanyList;
    private Map<String, List<WordbookModel>> mSalesMap;
    /**
     * The fixed operation ways wrapped as WordbookModel, the item type the list dialog takes.
     */
    private List<WordbookModel> mIntensiveWayList = new ArrayList<>();
    /**
     * Days last picked in TimeRangeDialog, handed back to it as the preselection and passed out on
     * confirm; only reset or a new range choice replaces it.
     */
    private List<Day> mSelectedDays;
    private BuildingScreenAdapter newCustomerAdapter;
    private String mNewTimeSelect;
    private String mStartTime, mEndTime;
    private String mCompany, mSales, mIntensiveWay;

    public CustomerFilterPopup(Context context, List<WordbookModel> companyList,
                               Map<String, List<WordbookModel>> salesMap, String newTimeSelect, String startTime,
                               String endTime, String company, String sales, String intensiveWay,
                               List<Day> selectedDays, OnCustomerFilterListener listener) {
        super(context);
        mContext = context;
        heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        mCompanyList = companyList;
        mSalesMap = salesMap;
        mListener = listener;
        // An empty or null incoming choice falls back to 全部, the first grid entry.
        mNewTimeSelect = TextUtils.isEmpty(newTimeSelect) ? "全部" : newTimeSelect;
        mStartTime = startTime;
        mEndTime = endTime;
        mCompany = company;
        mSales = sales;
        mIntensiveWay = intensiveWay;
        mSelectedDays = selectedDays;
        // Builds the list once per popup, in the order of INTENSIVE_WAYS.
        for (String item : INTENSIVE_WAYS) {
            WordbookModel model = new WordbookModel();
            model.setText(item);
            mIntensiveWayList.add(model);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_customer_filter;
    }

    @Override
    protected int getMaxHeight() {
        // For example, 2340px of screen height gives at most 1872px.
        return heightPixels * 4 / 5;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();

        // Grid labels; the switch below matches these exact strings, so a renamed label needs its
        // case renamed too.
        List<String> newCustomerList = new ArrayList<>();
        newCustomerList.add("全部");
        newCustomerList.add("今日");
        newCustomerList.add("本周");
        newCustomerList.add("本月");
        newCustomerList.add("本季度");
        newCustomerList.add("本年度");
        newCustomerList.add("自定义区间");
        // The adapter receives the current choice, which notifyData updates on each tap.
        newCustomerAdapter = new BuildingScreenAdapter(mContext, newCustomerList, mNewTimeSelect);
        mGvTime.setAdapter(newCustomerAdapter);
        mGvTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String type = (String) newCustomerAdapter.getItem(position);
                mNewTimeSelect = type;
                mLayoutOtherTime.setVisibility(type.equals("自定义区间") ? View.VISIBLE : View.GONE);
                // Every tap first drops the previous bounds and their text, so even a repeated tap
                // on 自定义区间 leaves the range empty until dates are picked again.
                mTvStartTime.setText("");
                mTvEndTime.setText("");
                mStartTime = "";
                mEndTime = "";
                TimeUtil timeUtil = TimeUtil.getInstance();
                // Preset choices take their start and end strings from TimeUtil; they are not
                // written to the date TextViews, which stay hidden.
                switch (type) {
                    case "今日":
                        mStartTime = timeUtil.getCurrentTime();
                        mEndTime = timeUtil.getTodayTime();
                        break;
                    case "本周":
                        mStartTime = timeUtil.getCurrentWeekDayEndTime();
                        mEndTime = timeUtil.getCurrentWeekDayEndTimeOne();
                        break;
                    case "本月":
                        mStartTime = timeUtil.getCurrentMonthStartTime();
                        mEndTime = timeUtil.getCurrentMonthEndTime();
                        break;
                    case "本季度":
                        mStartTime = timeUtil.getCurrentQuarterStartTime();
                        mEndTime = timeUtil.getCurrentQuarterEndTime();
                        break;
                    case "本年度":
                        mStartTime = timeUtil.getCurrentYearStartTime();
                        mEndTime = timeUtil.getCurrentYearEndTime();
                        break;
                    default:
                        // "全部" has no bounds; "自定义区间" gets them from TimeRangeDialog.
                        break;
                }
                newCustomerAdapter.notifyData(mNewTimeSelect);
            }
        });
    }

    private void initView() {
        mGvTime = findViewById(R.id.gv_time);
        mLayoutOtherTime = findViewById(R.id.layout_other_time);
        mTvStartTime = findViewById(R.id.tv_start_time);
        mTvEndTime = findViewById(R.id.tv_end_time);
        mTvCompany = findViewById(R.id.tv_company);
        mTvSales = findViewById(R.id.tv_sales);
        mTvIntensiveWay = findViewById(R.id.tv_intensive_way);
        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);
        mTvCompany.setOnClickListener(this);
        mTvSales.setOnClickListener(this);
        mTvIntensiveWay.setOnClickListener(this);
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);

        // Restores the incoming state: date text is shown only for a custom range, while preset
        // bounds stay in the fields without display.
        boolean custom = "自定义区间".equals(mNewTimeSelect);
        mLayoutOtherTime.setVisibility(custom ? View.VISIBLE : View.GONE);
        if (custom) {
            mTvStartTime.setText(mStartTime);
            mTvEndTime.setText(mEndTime);
        }
        mTvCompany.setText(mCompany);
        mTvSales.setText(mSales);
        mTvIntensiveWay.setText(mIntensiveWay);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_start_time || id == R.id.tv_end_time) {
            // The dialog is preselected with the last picked days; its result overwrites both the
            // shown text and the fields that confirm sends.
            new TimeRangeDialog(mContext).builder(mSelectedDays).setClickListener(new TimeRangeDialog.OnClickListener() {
                @Override
                public void onChoose(String startTime, String endTime, List<Day> list) {
                    mSelectedDays = list;
                    mTvStartTime.setText(startTime);
                    mTvEndTime.setText(endTime);
                    mStartTime = startTime;
                    mEndTime = endTime;
                }
            }).show();
        } else if (id == R.id.tv_company) {
            showSelectDialog("集团公司", mCompanyList, mTvCompany);
        } else if (id == R.id.tv_sales) {
            // The salesman list is keyed by the company text shown, so with no company there is no
            // list to offer.
            String company = mTvCompany.getText().toString().trim();
            if (TextUtils.isEmpty(company)) {
                ToastUtils.showShortToast(mContext, "请先选择集团公司");
                return;
            }
            // A company without an entry in mSalesMap yields null here, which goes on to the
            // dialog as its list.
            showSelectDialog("业务员", mSalesMap.get(company), mTvSales);
        } else if (id == R.id.tv_intensive_way) {
            showSelectDialog("经营方式", mIntensiveWayList, mTvIntensiveWay);
        } else if (id == R.id.tv_reset) {
            // Reset only clears the popup; the listener hears nothing until confirm, and a popup
            // dismissed without confirm leaves the caller's filters unchanged.
            mNewTimeSelect = "全部";
            mStartTime = "";
            mEndTime = "";
            // A fresh list, so the next TimeRangeDialog opens with no preselected days.
            mSelectedDays = new ArrayList<>();
            mTvStartTime.setText("");
            mTvEndTime.setText("");
            mTvCompany.setText("");
            mTvSales.setText("");
            mTvIntensiveWay.setText("");
            newCustomerAdapter.notifyData(mNewTimeSelect);
            mLayoutOtherTime.setVisibility(View.GONE);
        } else if (id == R.id.tv_confirm) {
            if (mListener != null) {
                // Sends the time fields plus the trimmed text of the three selection views; after
                // a reset those are empty strings.
                mListener.onFilter(mNewTimeSelect, mStartTime, mEndTime,
                        mTvCompany.getText().toString().trim(),
                        mTvSales.getText().toString().trim(),
                        mTvIntensiveWay.getText().toString().trim(), mSelectedDays);
            }
            // Closes whether or not a listener is set.
            dismiss();
        }
    }

    /**
     * The chosen entry's text goes into target. A new group company clears the salesman, who
     * belongs to the previous one.
     */
    private void showSelectDialog(String title, List<WordbookModel> listData, final TextView target) {
        // The field's current text is passed as the current choice, so the dialog can match it
        // against its entries.
        new IndustryTypeDialog(mContext)
                .builder()
                .setTitle(title)
                .setContent(listData, target.getText().toString().trim())
                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                    @Override
                    public void onChoose(int position, WordbookModel wordbookModel) {
                        // Compares against the old text before the next line overwrites it;
                        // picking the same company again keeps the salesman.
                        if (target == mTvCompany && !wordbookModel.getText().equals(mTvCompany.getText().toString().trim())) {
                            mTvSales.setText("");
                        }
                        target.setText(wordbookModel.getText());
                    }
                })
                .show();
    }
}
