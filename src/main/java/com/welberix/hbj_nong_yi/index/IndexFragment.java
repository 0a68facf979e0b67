/*
 * Builds the home screen: two menu grids filled from bundled JSON assets, a horizontal category
 * strip, and an OA approval badge filled by a server query. tab.json supplies every menu item. The
 * whole list fills the upper grid, while the lower grid holds only the items whose id matches the
 * category picked from classification.json. Both grids share one click listener, which checks the
 * item's code against the login permission map and then opens a screen chosen by the item's index.
 * The pending-approval count is fetched when the fragment first becomes visible and again on each
 * "approval" EventBus message. A positive count shows the badge and also posts a system
 * notification.
 */
package com.welberix.hbj_nong_yi.index;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseFragment;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.ClassificationAdapter;
import com.welberix.hbj_nong_yi.adapter.IndexTabAdapter;
import com.welberix.hbj_nong_yi.approval.PendingApprovalActivity;
import com.welberix.hbj_nong_yi.bean.ClassificationModel;
import com.welberix.hbj_nong_yi.bean.IndexItemModel;
import com.welberix.hbj_nong_yi.bean.WorkBenchModel;
import com.welberix.hbj_nong_yi.farm.AbnormalConditionsActivity;
import com.welberix.hbj_nong_yi.farm.AgriculturalHarvestActivity;
import com.welberix.hbj_nong_yi.farm.FarmApplyFertilizerActivity;
import com.welberix.hbj_nong_yi.farm.FarmHarvestActivity;
import com.welberix.hbj_nong_yi.farm.FarmIntertillageActivity;
import com.welberix.hbj_nong_yi.farm.FarmIrrigationActivity;
import com.welberix.hbj_nong_yi.farm.FarmPreSowingActivity;
import com.welberix.hbj_nong_yi.farm.FarmSoilPreparationActivity;
import com.welberix.hbj_nong_yi.farm.FarmSowActivity;
import com.welberix.hbj_nong_yi.farm.FarmSprayInsecticideActivity;
import com.welberix.hbj_nong_yi.farm.FarmWeedActivity;
import com.welberix.hbj_nong_yi.farm.GrowthManagementActivity;
import com.welberix.hbj_nong_yi.land.PlantingCooperationActivity;
import com.welberix.hbj_nong_yi.land.PlantingProcurementDemandActivity;
import com.welberix.hbj_nong_yi.land.PlantingProgramProcurementActivity;
import com.welberix.hbj_nong_yi.main.ContractTemplateActivity;
import com.welberix.hbj_nong_yi.main.ReimbursementActivity;
import com.welberix.hbj_nong_yi.purchase.ContractSigningActivity;
import com.welberix.hbj_nong_yi.purchase.DeliveryManagementActivity;
import com.welberix.hbj_nong_yi.purchase.PaymentSettlementActivity;
import com.welberix.hbj_nong_yi.purchase.ProcurementNegotiationActivity;
import com.welberix.hbj_nong_yi.purchase.PurchaseRequisitionActivity;
import com.welberix.hbj_nong_yi.purchase.ReceiptManagementActivity;
import com.welberix.hbj_nong_yi.purchase.SummaryPurchaseActivity;
import com.welberix.hbj_nong_yi.res_pool.PoolAgriculturalProductionActivity;
import com.welberix.hbj_nong_yi.res_pool.PoolFarmClothesActivity;
import com.welberix.hbj_nong_yi.storehouse.AcquisitionPaymentActivity;
import com.welberix.hbj_nong_yi.storehouse.AgrotechnyActivity;
import com.welberix.hbj_nong_yi.storehouse.FieldAcquisitionActivity;
import com.welberix.hbj_nong_yi.storehouse.OutWarehousingActivity;
import com.welberix.hbj_nong_yi.storehouse.WarehousingActivity;
import com.welberix.hbj_nong_yi.takeover.AutarkyActivity;
import com.welberix.hbj_nong_yi.takeover.JointVentureActivity;
import com.welberix.hbj_nong_yi.takeover.PackageSalesActivity;
import com.welberix.hbj_nong_yi.takeover.PurchaseComplianceProceduresActivity;
import com.welberix.hbj_nong_yi.takeover.RawGrainInfoSummaryActivity;
import com.welberix.hbj_nong_yi.takeover.SocialProcurementActivity;
import com.welberix.hbj_nong_yi.takeover.TrusteeshipActivity;
import com.welberix.hbj_nong_yi.widget.CenterLayoutManager;
import com.welberix.hbj_nong_yi.widget.DemoGridView;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页fragment
 */
public class IndexFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Starts at 1 and is increased before each notification, so the first one posted uses 2. It
     * serves as both the notification id and the PendingIntent request code. It lives on the
     * fragment instance, so it starts over when the fragment is recreated.
     */
    private int count = 1;

    private TextView mTvTitle;
    private ImageView mIvRight;
    //首页搜索上方的图片
    private LinearLayout mLayoutBanner;
    //首页搜索
    private TextView mTvHomeSearch;
    //统计分析
    private TextView mTvStatisticalAnalysis;
    //常用菜单名称
    private DemoGridView mGvItem;
    /**
     * recyclerViewTab 这个控件是用来展示tab，即：种植/采购/销售/...
     */
    private RecyclerView mRecyclerViewTab;
    /**
     * gvTabItem 这个控件是用来展示tab下的item，即：种植下的所有子菜单
     */
    private DemoGridView mGvTabItem;

    /**
     * OA审批待办数量
     */
    private TextView mTvPendingApprovalNum;
    private ConstraintLayout mLayoutOaApproval;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again when the view is rebuilt for the same fragment, and EventBus
        // rejects a second registration of the same subscriber. The check keeps this to one
        // registration, which is undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_index;
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Only the first visibility triggers the query. After that, refreshes come only through
        // the "approval" event handled below.
        queryWorkBench();
    }

    private void queryWorkBench() {
        Map<String, Object> portalMap = new HashMap<>();
        // The comma-separated list is sent unchanged as the single "pushTypes" request parameter.
        portalMap.put("pushTypes", "WF,MSG,BUBBLE,POSTIL,TRANSACTION,MICROMAIL,DISK");
        // bindUntilEvent(DESTROY) drops the subscription when the fragment is destroyed, so a late
        // response does not reach views that are gone.
        ApiService.createUserService().getPortalNum(portalMap)
                .compose(this.<Object>bindUntilEvent(FragmentEvent.DESTROY))
                .compose(this.<Object>applySchedulers())
                .subscribe(new DialogObserver<Object>(getContext()) {

                    @Override
                    public void onNext(Object obj) {
                        Gson gson = new Gson();
                        try {
                            // The response arrives as an untyped Object. It is serialized back to
                            // JSON and parsed again with a TypeToken to get a typed list of
                            // WorkBenchModel. A parse failure falls into the empty catch below,
                            // leaving the badge as it was.
                            List<WorkBenchModel> list = gson.fromJson(gson.toJson(obj), new TypeToken<ArrayList<WorkBenchModel>>() {}.getType());
                            if (!CommonUtil.isEmpty(list)) {
                                for (WorkBenchModel workBenchModel : list) {
                                    WorkBenchModel.NumObjBean numObjBean = workBenchModel.getNumObj();
                                    // Only the entry whose code equals "JE-PLUGIN-WF" drives the
                                    // badge. Every other code in the list is passed over.
                                    if ("JE-PLUGIN-WF".equals(workBenchModel.getCode())) {
                                        // The badge is hidden when the count is 0 or less, but its
                                        // text is still set. For example, a count of 0 leaves the
                                        // text "0" on a view with visibility GONE.
                                        mTvPendingApprovalNum.setVisibility(numObjBean.getPreapprovCount() > 0 ? View.VISIBLE : View.GONE);
                                        mTvPendingApprovalNum.setText("" + numObjBean.getPreapprovCount());
                                        if (numObjBean.getPreapprovCount() > 0) {
                                            // A notification is posted on every query that returns
                                            // a positive count, so each "approval" event with work
                                            // still pending posts another one.
                                            addNotificaction();
                                        }
                                    }
                                }
                            }
                        } catch (Exception ignored) {}
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void addNotificaction() {
        // The counter is increased before use, so each call gets a new id. Example: the first call
        // sets count to 2, posts notification 2, and uses request code 2 with extra "flag" = 2. A
        // second call uses 3 for all three.
        count++;
        NotificationManager notificationManager = (NotificationManager) getActivity()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist before posting on Android 8.0 and later, because the builder
        // below is tied to "channel_id" there.
        createNotifyChannel(notificationManager, getContext(), "channel_id");
        Intent intent = new Intent(getContext(), PendingApprovalActivity.class);
        intent.putExtra("flag", count);
        // Because the request code changes on each call, every notification gets its own
        // PendingIntent. FLAG_UPDATE_CURRENT would only replace the extras if a request code were
        // reused.
        PendingIntent pi = PendingIntent.getActivity(getContext(), count, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(getContext());
        // Below Android 8.0 the builder without a channel from the line above is kept. From 8.0 on
        // it is replaced by one bound to the same channel id that was just created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(getContext(), "channel_id");
        }
        builder.setContentIntent(pi)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.app_logo)
                .setTicker("审批通知")
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo))
                .setContentTitle("审批通知")
                .setContentText("您有新的审批消息");

        // Notification.Builder.build() exists only from API 16. Below that, nothing is posted,
        // although count has already been increased.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Notification notification = builder.build(); //得到notification
            notificationManager.notify(count, notification);
        }
    }

    /**
     * 创建通知渠道
     */
    private void createNotifyChannel(NotificationManager nm, Context context, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Channel是在Android 8.0中新增的，Channel Name是指通知渠道的名字，importance是指通知渠道的优先级，要想弹出提示就需要设置优先级不能为IMPORTANCE_NONE。
            NotificationChannel ch = new NotificationChannel(channelId, "Channel", NotificationManager.IMPORTANCE_DEFAULT);
            //关闭提示音
            ch.setSound(null, null);
            //是否应在通知清单中以角标的形式显示此频道的通知
            ch.setShowBadge(true);
            //查询是否可绕过勿扰
            ch.canBypassDnd();
            //显示通知指示灯
            ch.enableLights(true);
            //锁屏时不显示通知
            ch.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            //设置指示灯颜色
            ch.setLightColor(Color.RED);
            //获取是否显示角标
            ch.canShowBadge();
            //当此通道的通知发布时播放震动
            ch.enableVibration(true);
            //获取通知渠道所属分组
            ch.getGroup();
            //设置震动频率
            ch.setVibrationPattern(new long[]{100, 100, 200});
            ch.shouldShowLights();
            // The channel is registered under the id the caller passed in. Below Android 8.0 this
            // whole method does nothing.
            nm.createNotificationChannel(ch);
        }
    }

    /**
     * 初始化控件
     */
    private void initView(View view) {
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvHomeSearch = view.findViewById(R.id.tv_home_search);
        mLayoutBanner = view.findViewById(R.id.layout_banner);
        mTvStatisticalAnalysis = view.findViewById(R.id.tv_statistical_analysis);
        mGvItem = view.findViewById(R.id.gv_item);
        mRecyclerViewTab = view.findViewById(R.id.recycler_view_tab);
        mGvTabItem = view.findViewById(R.id.gv_tab_item);
        mIvRight = view.findViewById(R.id.iv_right);
        // Each view given this fragment as its listener is told apart by id in onClick.
        mIvRight.setOnClickListener(this);
        mTvHomeSearch.setOnClickListener(this);
        mLayoutBanner.setOnClickListener(this);
        mTvStatisticalAnalysis.setOnClickListener(this);
        // The badge view must be found here, before queryWorkBench's onNext writes to it.
        mTvPendingApprovalNum = view.findViewById(R.id.tv_pending_approval_num);
        mLayoutOaApproval = view.findViewById(R.id.layout_oa_approval);
        mLayoutOaApproval.setOnClickListener(this);

        //首页菜单
        String indexTabStr = CommonUtil.parseJsonData(getContext(), "tab.json");
        Gson gson = new Gson();
        // The full item list is kept final because the category click listener below captures it
        // to filter the lower grid again on each selection.
        final List<IndexItemModel> tabList = gson.fromJson(indexTabStr, new TypeToken<ArrayList<IndexItemModel>>() {}.getType());
        setTabViewData(tabList);

        //设置分类tab
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(getContext());
        // CenterLayoutManager is used so that smoothScrollToPosition in the click handler scrolls
        // the picked category into view.
        centerLayoutManager.setOrientation(RecyclerView.HORIZONTAL);//设置RecyclerView布局方向
        mRecyclerViewTab.setLayoutManager(centerLayoutManager);
        final List<ClassificationModel> classificationList = gson.fromJson(CommonUtil.parseJsonData(getContext(), "classification.json"), new TypeToken<ArrayList<ClassificationModel>>() {}.getType());
        final ClassificationAdapter classificationAdapter = new ClassificationAdapter(getContext(), classificationList);
        mRecyclerViewTab.setAdapter(classificationAdapter);
        classificationAdapter.setOnItemClickListener(new ClassificationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ClassificationModel classification) {
                // The selected state is keyed by the category's index value, while the scroll uses
                // its adapter position. The two can differ if classification.json is not listed in
                // index order.
                classificationAdapter.setSelectPosition(classification.getIndex());
                mRecyclerViewTab.smoothScrollToPosition(position);
                setClassificationTab(tabList, classification.getIndex());
            }
        });

        // The lower grid starts out showing the first category, so classification.json must hold
        // at least one entry or get(0) throws.
        setClassificationTab(tabList, classificationList.get(0).getIndex());
    }

    /**
     * 实时改变下方的选项框
     *
     * @param tabList        所有选项集合
     * @param classification 所选分类的index
     */
    private void setClassificationTab(List<IndexItemModel> tabList, int classification) {
        // This keeps the items whose id equals the chosen category index. Example: with index 3,
        // only items with id 3 are kept, and an index with no match gives an empty grid. A new
        // adapter is built on every change, not updated in place.
        final List<IndexItemModel> itemList = new ArrayList<>();
        for (IndexItemModel tabModel : tabList) {
            if (tabModel.getId() == classification) {
                itemList.add(tabModel);
            }
        }
        // This grid is built with mode 2, while the full menu grid uses mode 1. Both use the same
        // shared click listener.
        IndexTabAdapter indexTabAdapter = new IndexTabAdapter(getContext(), itemList, 2);
        mGvTabItem.setAdapter(indexTabAdapter);
        mGvTabItem.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * 首页菜单
     */
    private void setTabViewData(List<IndexItemModel> list) {
        // The whole tab.json list is shown here without filtering.
        IndexTabAdapter indexTabAdapter = new IndexTabAdapter(getContext(), list, 1);
        mGvItem.setAdapter(indexTabAdapter);
        mGvItem.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * One listener serves both grids. It reads the clicked model from whichever AdapterView fired,
     * so the position always refers to that grid's own adapter.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            IndexItemModel item = (IndexItemModel) adapterView.getItemAtPosition(i);
            // Permission is decided by whether the item's code is a key in the login permission
            // map. The value stored under the key is not read. Items without a key show a toast
            // and open nothing.
            if (!LoginUtils.getInstance().getPermissionMap().containsKey(item.getCode())) {
                ToastUtils.showShortToast(getContext(), "没有当前菜单权限");
                return;
            }
            Bundle bundle = new Bundle();
            // Every opened screen receives the item's code under "code", so the same activity can
            // be reached from different menu entries.
            bundle.putString("code", item.getCode());
            // The target screen is chosen by the item's index, while its id only chose which
            // category grid it appears in. Example: an item with index 4 opens
            // AcquisitionPaymentActivity whatever its id.
            switch (item.getIndex()) {
                case 1://种植规划 - 招商合作
                    startActivity(PlantingCooperationActivity.class, bundle);
                    break;
                case 2://种植规划 - 种植结构方案采购需求
                    startActivity(PlantingProgramProcurementActivity.class, bundle);
                    break;
                case 3://种植规划 - 种植采购方案细分
                    startActivity(PlantingProcurementDemandActivity.class, bundle);
                    break;
                case 4://采购 - 收购支付
                    startActivity(AcquisitionPaymentActivity.class, bundle);
                    break;
                case 5://采购 - 田间收购
                    startActivity(FieldAcquisitionActivity.class, bundle);
                    break;
                case 6://采购 - 采购申请
                    startActivity(PurchaseRequisitionActivity.class, bundle);
                    break;
                case 7://采购 - 采购汇总
                    startActivity(SummaryPurchaseActivity.class, bundle);
                    break;
                case 8://采购 - 采购洽谈
                    startActivity(ProcurementNegotiationActivity.class, bundle);
                    break;
                case 9://采购 - 签订合同
                    startActivity(ContractSigningActivity.class, bundle);
                    break;
                case 10://采购 - 到货管理
                    startActivity(DeliveryManagementActivity.class, bundle);
                    break;
                case 11://采购 - 收货管理
                    startActivity(ReceiptManagementActivity.class, bundle);
                    break;
                case 12://资源库 - 农资储备产品库
                    startActivity(PoolAgriculturalProductionActivity.class, bundle);
                    break;
                case 13://资源库 - 农服农机服务库
                    startActivity(PoolFarmClothesActivity.class, bundle);
                    break;
                case 14://采购 - 结算结款
                    startActivity(PaymentSettlementActivity.class, bundle);
                    break;
                case 15://库存 - 入库管理
                    startActivity(WarehousingActivity.class, bundle);
                    break;
                case 16://库存 - 出库管理
                    startActivity(OutWarehousingActivity.class, bundle);
                    break;
                case 17://特色流程 - 合同模板
                    startActivity(ContractTemplateActivity.class, bundle);
                    break;
                case 18://特色流程 - 报销审批
                    startActivity(ReimbursementActivity.class, bundle);
                    break;
                case 19://库存 - 农技服务
                    startActivity(AgrotechnyActivity.class, bundle);
                    break;
                case 20://田间管理 - 播前准备
                    startActivity(FarmPreSowingActivity.class, bundle);
                    break;
                case 21://田间管理 - 土壤整备
                    startActivity(FarmSoilPreparationActivity.class, bundle);
                    break;
                case 22://田间管理 - 播种管理
                    startActivity(FarmSowActivity.class, bundle);
                    break;
                case 23://田间管理 - 施肥管理
                    startActivity(FarmApplyFertilizerActivity.class, bundle);
                    break;
                case 24://田间管理 - 除草管理
                    startActivity(FarmWeedActivity.class, bundle);
                    break;
                case 25://田间管理 - 中耕管理
                    startActivity(FarmIntertillageActivity.class, bundle);
                    break;
                case 26://田间管理 - 防虫管理
                    startActivity(FarmSprayInsecticideActivity.class, bundle);
                    break;
                case 27://田间管理 - 浇水管理
                    startActivity(FarmIrrigationActivity.class, bundle);
                    break;
                case 28://田间管理 - 犁地/收割管理
                    startActivity(FarmHarvestActivity.class, bundle);
                    break;
                case 29://田间管理 - 生长管理
                    startActivity(GrowthManagementActivity.class, bundle);
                    break;
                case 30://田间管理 - 异常情况
                    startActivity(AbnormalConditionsActivity.class, bundle);
                    break;
                case 31://田间管理 - 收获管理
                    startActivity(AgriculturalHarvestActivity.class, bundle);
                    break;
                case 32://采购 - 社会资源采购
                    startActivity(SocialProcurementActivity.class, bundle);
                    break;
                case 33://采购 - 进货方式-采购合规流程
                    startActivity(PurchaseComplianceProceduresActivity.class, bundle);
                    break;
                case 34://采购 - 进货方式-原粮信息采集
                    startActivity(RawGrainInfoSummaryActivity.class, bundle);
                    break;
                case 35://销售 - 托管-自营
                    startActivity(AutarkyActivity.class, bundle);
                    break;
                case 36://销售 - 托管-合营
                    startActivity(JointVentureActivity.class, bundle);
                    break;
                case 37://销售 - 托管-托管加工
                    startActivity(TrusteeshipActivity.class, bundle);
                    break;
                case 38://销售 - 一票两卖
                    startActivity(PackageSalesActivity.class, bundle);
                    break;
                // An index outside 1 to 38 passes the permission check and then does nothing, with
                // no message to the user.
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        // This handles taps on the views registered in initView. The banner layout is registered
        // too but has no case, so it falls to default and does nothing.
        switch (view.getId()) {
            case R.id.tv_home_search:
                startActivity(HomeSearchActivity.class);
                break;
            case R.id.iv_right:
                // The right-hand icon opens nothing and only shows the "not_yet_open" string
                // resource.
                ToastUtils.showShortToast(getContext(), CommonUtil.getString(getContext(), R.string.not_yet_open));
                break;
            case R.id.layout_oa_approval:
                // This opens the approval list with no extras, unlike the notification's intent,
                // which carries "flag".
                startActivity(PendingApprovalActivity.class);
                break;
            case R.id.tv_statistical_analysis://统计分析
                startActivity(StatisticalAnalysisActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread. Only the message "approval" starts a
     * new badge query, and other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        if ("approval".equals(messageEvent.getMessage())) {
            queryWorkBench();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the guarded registration in onViewCreated. Unregistering in onDestroy keeps
        // the subscriber alive across view rebuilds and stops event delivery once the fragment is
        // gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
