/*
 * Shows a filter popup for a customer list. It offers a grid of time presets, an optional custom
 * date range and two pick-from-list fields, then hands the chosen values to an
 * OnCustomerFilterListener. The constructor only stores the caller's previous selections. onCreate
 * builds the views through initView and wires the preset grid, and onClick routes every other tap.
 * Time state lives in mNewTimeSelect, mStartTime, mEndTime and mSelectedDays, and the grid, the
 * TimeRangeDialog callback and reset all change it. The subsidiary and payment values live only in
 * their TextViews, which confirm reads back before reporting.
 */
package com.welberix.hbj_nong_yi.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.BuildingScreenAdapter;
import com.welberix.hbj_nong_yi.bean.WordbookModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerFilterPopup2 extends MyPartShadowPopupView implements View.OnClickListener {
    private DemoGridView mGvTime;

    private TextView mTvStartTime;
    private TextView mTvEndTime;

    private TextView mTvSubsidiary;//分公司
    private TextView mTvPaymentContent;//支付内容
    /**
     * 重置确认按钮
     */
    private TextView mTvReset;
    private TextView mTvConfirm;

    private OnCustomerFilterListener mListener;
    private List<WordbookModel> mCompanyList;
    /**
     * Days handed to TimeRangeDialog so it opens with the earlier range selected; its callback
     * replaces the list, and reset swaps in an empty one.
     */
    private List<Day> mSelectedDays;
    private Map<String, List<WordbookModel>> mSalesMap;
    private BuildingScreenAdapter newCustomerAdapter;
    /**
     * Label of the selected preset; it must match one of the grid labels exactly, because the
     * adapter highlight and every equals check compare these strings.
     */
    private String mNewTimeSelect = "全部";
    /**
     * Both stay empty for the 全部 preset and after the custom item is tapped, until a range is
     * picked in TimeRangeDialog.
     */
    private String mStartTime, mEndTime;//开始时间
    private String mCompany;
    private String mPaymentContent;

    private Context mContext;
    /**
     * Screen height captured once here, so getMaxHeight needs no Context later.
     */
    private int heightPixels;

    private LinearLayout mLayoutOtherTime;

    private List<WordbookModel> mPaymentContentList;




    /**
     * Views do not exist yet, so every argument is just stored; initView and onCreate apply them
     * to the layout.
     */
    public CustomerFilterPopup2(Context context, List<WordbookModel> companyList,
                                Map<String, List<WordbookModel>> salesMap,String mNewTimeSelect, String startTime,
                                String endTime,String subsidiary, String paymentContent,List<WordbookModel> paymentContentList,
                               List<Day> selectedDays, OnCustomerFilterListener listener) {
        super(context);
        mContext = context;
        heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        mCompanyList = companyList;
        mSalesMap = salesMap;
        mListener = listener;

        this.mNewTimeSelect = mNewTimeSelect;
        this.mStartTime = startTime;
        this.mEndTime = endTime;

        this.mSelectedDays = selectedDays;

        this.mCompany = subsidiary;
        this.mPaymentContent =  paymentContent;

        this.mPaymentContentList = paymentContentList;


    }

    @Override
    protected void onCreate() {
        super.onCreate();

        initView();

        // The order here sets the grid positions, and the click handler and initView compare these
        // literal strings, so a renamed label must be changed in all three places.
        List<String> newCustomerList = new ArrayList<>();
        newCustomerList.add("全部");
        newCustomerList.add("今日");
        newCustomerList.add("本周");
        newCustomerList.add("本月");
        newCustomerList.add("本季度");
        newCustomerList.add("本年度");
        newCustomerList.add("自定义区间");
        newCustomerAdapter = new BuildingScreenAdapter(mContext, newCustomerList, mNewTimeSelect);
        mGvTime.setAdapter(newCustomerAdapter);
        mGvTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String type = (String) newCustomerAdapter.getItem(position);
                mNewTimeSelect = type;

                mLayoutOtherTime.setVisibility(type.equals("自定义区间") ? View.VISIBLE : View.GONE);

                // Any preset other than the custom one empties the custom date fields, so stale
                // dates are not shown when the layout is hidden.
                if (!type.equals("自定义区间")) {
                    mTvStartTime.setText("");
                    mTvEndTime.setText("");
                    TimeUtil timeUtil = TimeUtil.getInstance();
                    // Each case takes its bounds from a pair of TimeUtil getters; for example,
                    // tapping 本月 stores the month start and end getters' results, while 全部 leaves
                    // both empty.
                    switch (type) {
                        case "全部":
                            mStartTime = "";
                            mEndTime = "";
                            break;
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
                    }
                } else {
                    // The custom item clears the bounds until onChoose fills them; confirming
                    // before a range is picked reports empty start and end.
                    mStartTime = "";
                    mEndTime = "";
                }

                // Redraws the grid so the highlight moves to the newly tapped label.
                newCustomerAdapter.notifyData(mNewTimeSelect);
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at four fifths of the screen, using integer math: a 2400 px screen gives
        // 2400 * 4 / 5 = 1920 px.
        return heightPixels * 4 / 5;
    }

    private void initView() {
        mGvTime = findViewById(R.id.gv_time);

        mTvStartTime = findViewById(R.id.tv_start_time);
        mTvEndTime = findViewById(R.id.tv_end_time);
        mTvSubsidiary = findViewById(R.id.tv_subsidiary);
        mTvReset = findViewById(R.id.tv_reset);
        mTvConfirm = findViewById(R.id.tv_confirm);

        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);
        mTvSubsidiary.setOnClickListener(this);
        mTvReset.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);


        //自定义区域
        mLayoutOtherTime = findViewById(R.id.layout_other_time);
        mTvPaymentContent = findViewById(R.id.tv_payment_content);
        mTvPaymentContent.setOnClickListener(this);

        // These constructor values only seed the fields; from here on, the TextViews alone hold
        // the subsidiary and payment selections.
        mTvSubsidiary.setText(mCompany);
        mTvPaymentContent.setText(mPaymentContent);
        // Shown with the saved dates when the popup opens on the custom item, hidden otherwise.
        boolean custom = "自定义区间".equals(mNewTimeSelect);
        if (custom) {
            mTvStartTime.setText(mStartTime);
            mTvEndTime.setText(mEndTime);
        }
        mLayoutOtherTime.setVisibility(custom ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_customer_filter2;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
            case R.id.tv_end_time://日期范围筛选
                // Both date fields open the same range dialog; its callback updates the texts and
                // the stored bounds but leaves mNewTimeSelect unchanged.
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
                break;

            case R.id.tv_payment_content://支付选择
                showSelectDialog("支付内容", mPaymentContentList , v);
                break;

            case R.id.tv_subsidiary://分公司
                showSelectDialog("子公司", mCompanyList , v);
                break;

            case R.id.tv_reset://重置
                // Reset returns every control to the 全部 state on screen but reports nothing and
                // keeps the popup open until confirm.
                mNewTimeSelect = "全部";
                mStartTime = "";
                mEndTime = "";
                mSelectedDays = new ArrayList<>();
                mTvStartTime.setText("");
                mTvEndTime.setText("");

                mTvSubsidiary.setText("");
                mTvPaymentContent.setText("");


                newCustomerAdapter.notifyData(mNewTimeSelect);

                mLayoutOtherTime.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm: //确认
                // The two list fields are read from their TextViews, not from mCompany or
                // mPaymentContent, so only what is on screen is reported.
                String subsidiaryStr = mTvSubsidiary.getText().toString().trim();
                String paymentContent = mTvPaymentContent.getText().toString().trim();
                if (mListener != null) {
                    mListener.onFilter(mNewTimeSelect, mStartTime, mEndTime, subsidiaryStr, "", paymentContent, mSelectedDays);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The tapped TextView's trimmed text is passed to the list so the current choice is
     * highlighted. onChoose then switches on that view's id to write the pick back into the
     * matching field, and ignores other ids.
     */
    private void showSelectDialog(String title , List<WordbookModel> listData , View v  ) {
        new IndustryTypeDialog(mContext)
                .builder()
                .setTitle(title)
                .setContent(listData, ((TextView) v).getText().toString().trim())
                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                    @Override
                    public void onChoose(int position, WordbookModel wordbookModel) {
                        switch (v.getId()) {
                            case R.id.tv_subsidiary://子公司
                                mTvSubsidiary.setText(wordbookModel.getText());
                                break;
                            case R.id.tv_payment_content://支付内容
                                mTvPaymentContent.setText(wordbookModel.getText());
                                break;
                        }
                    }

                })
                .show();
    }
}
