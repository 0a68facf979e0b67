/*
 * Turns a tapped approval-list row into a launch of the screen that handles it. onItemClick
 * accepts only ApprovalInfoModel.RowsBean rows, puts the task name and task id into a Bundle, then
 * picks one branch by the row's function code. Each branch needs its own non-empty record id from
 * the nested bean and adds it under a key that several codes share. In most branches, when the
 * row's pre-approver equals the logged-in user's id, the task name picks a dedicated approval
 * screen; otherwise a detail screen opens. Every launch goes through startActivity, which uses the
 * context that onItemClick stored just before.
 */
package com.welberix.hbj_nong_yi.request;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.welberix.common.util.ToastUtils;
import com.welberix.hbj_nong_yi.approval.ApprovalOneSocialProcurementActivity;
import com.welberix.hbj_nong_yi.approval.ApprovalThreeSocialProcurementActivity;
import com.welberix.hbj_nong_yi.approval.ApprovalTwoSocialProcurementActivity;
import com.welberix.hbj_nong_yi.approval.CapitalBudgetStatementActivity;
import com.welberix.hbj_nong_yi.approval.ContractCostAccountingActivity;
import com.welberix.hbj_nong_yi.approval.ContractInspectionActivity;
import com.welberix.hbj_nong_yi.approval.ContractInsuranceApprovalActivity;
import com.welberix.hbj_nong_yi.approval.ContractPaymentVoucherActivity;
import com.welberix.hbj_nong_yi.approval.FeasibilityAnalysisActivity;
import com.welberix.hbj_nong_yi.approval.FilePlantAnalysisActivity;
import com.welberix.hbj_nong_yi.approval.FinalPaymentActivity;
import com.welberix.hbj_nong_yi.approval.FinanceInfoActivity;
import com.welberix.hbj_nong_yi.approval.FinancePayActivity;
import com.welberix.hbj_nong_yi.approval.FinancialAccountingActivity;
import com.welberix.hbj_nong_yi.approval.FinancialFeasibilityStatementActivity;
import com.welberix.hbj_nong_yi.approval.FinancialPaymentActivity;
import com.welberix.hbj_nong_yi.approval.FinancialReviewActivity;
import com.welberix.hbj_nong_yi.approval.GranaryFieldAcquisitionApprovalActivity;
import com.welberix.hbj_nong_yi.approval.GranaryPaymentVoucherActivity;
import com.welberix.hbj_nong_yi.approval.GranaryReimburseActivity;
import com.welberix.hbj_nong_yi.approval.InputOutputAnalysisActivity;
import com.welberix.hbj_nong_yi.approval.InventoryInfoActivity;
import com.welberix.hbj_nong_yi.approval.JointVentureAuditFourActivity;
import com.welberix.hbj_nong_yi.approval.JointVentureAuditOneActivity;
import com.welberix.hbj_nong_yi.approval.JointVentureAuditThreeActivity;
import com.welberix.hbj_nong_yi.approval.JointVentureAuditTwoActivity;
import com.welberix.hbj_nong_yi.approval.LandVerificationActivity;
import com.welberix.hbj_nong_yi.approval.PackageSalesAuditOneActivity;
import com.welberix.hbj_nong_yi.approval.PackageSalesAuditThreeActivity;
import com.welberix.hbj_nong_yi.approval.PackageSalesAuditTwoActivity;
import com.welberix.hbj_nong_yi.approval.PaymentApplyActivity;
import com.welberix.hbj_nong_yi.approval.PlantingAnalysisActivity;
import com.welberix.hbj_nong_yi.approval.ProcurementCalculationActivity;
import com.welberix.hbj_nong_yi.approval.ProcurementVerificationActivity;
import com.welberix.hbj_nong_yi.approval.PurchasingInfoActivity;
import com.welberix.hbj_nong_yi.approval.SelfSupportAuditOneActivity;
import com.welberix.hbj_nong_yi.approval.SelfSupportAuditThreeActivity;
import com.welberix.hbj_nong_yi.approval.SelfSupportAuditTwoActivity;
import com.welberix.hbj_nong_yi.approval.ShipmentStatisticsActivity;
import com.welberix.hbj_nong_yi.approval.SignConfirmationActivity;
import com.welberix.hbj_nong_yi.approval.SubmitContractActivity;
import com.welberix.hbj_nong_yi.approval.TrusteeshipAuditOneActivity;
import com.welberix.hbj_nong_yi.approval.TrusteeshipAuditThreeActivity;
import com.welberix.hbj_nong_yi.approval.TrusteeshipAuditTwoActivity;
import com.welberix.hbj_nong_yi.approval.WhetherReportActivity;
import com.welberix.hbj_nong_yi.bean.ApprovalInfoModel;
import com.welberix.hbj_nong_yi.farm.AbnormalConditionsDetailActivity;
import com.welberix.hbj_nong_yi.farm.AgriculturalHarvestDetailActivity;
import com.welberix.hbj_nong_yi.farm.FarmPreSowingDetailActivity;
import com.welberix.hbj_nong_yi.land.ContractApprovalDetailActivity;
import com.welberix.hbj_nong_yi.land.LandSignContractDetailActivity;
import com.welberix.hbj_nong_yi.land.LandTransferPaymentDetailActivity;
import com.welberix.hbj_nong_yi.land.PackageOrderDetailActivity;
import com.welberix.hbj_nong_yi.land.PlantingCooperationDetailActivity;
import com.welberix.hbj_nong_yi.land.PlantingProcurementDemandDetailActivity;
import com.welberix.hbj_nong_yi.land.PlantingProgramProcurementDetailActivity;
import com.welberix.hbj_nong_yi.main.ReimbursementDetailActivity;
import com.welberix.hbj_nong_yi.plant.AgriculturalMaterialsOrderApplicationDetailActivity;
import com.welberix.hbj_nong_yi.plant.PayApplicationDetailActivity;
import com.welberix.hbj_nong_yi.purchase.ContractSigningDetailActivity;
import com.welberix.hbj_nong_yi.purchase.DeliveryManagementDetailActivity;
import com.welberix.hbj_nong_yi.purchase.PaymentSettlementDetailActivity;
import com.welberix.hbj_nong_yi.purchase.ProcurementNegotiationDetailActivity;
import com.welberix.hbj_nong_yi.purchase.PurchaseRequisitionDetailActivity;
import com.welberix.hbj_nong_yi.purchase.ReceiptManagementDetailActivity;
import com.welberix.hbj_nong_yi.purchase.SummaryPurchaseDetailActivity;
import com.welberix.hbj_nong_yi.storehouse.AcquisitionPaymentDetailActivity;
import com.welberix.hbj_nong_yi.storehouse.FieldAcquisitionDetailActivity;
import com.welberix.hbj_nong_yi.takeover.AutarkyDetailActivity;
import com.welberix.hbj_nong_yi.takeover.JointVentureDetailActivity;
import com.welberix.hbj_nong_yi.takeover.PackageSalesDetailActivity;
import com.welberix.hbj_nong_yi.takeover.PurchaseComplianceProceduresDetailActivity;
import com.welberix.hbj_nong_yi.takeover.RawGrainInfoSummaryDetailActivity;
import com.welberix.hbj_nong_yi.takeover.SocialProcurementDetailActivity;
import com.welberix.hbj_nong_yi.takeover.TrusteeshipDetailActivity;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;

/**
 * Keeps no state between clicks except the last context passed in, so one instance can serve a
 * whole list; each onItemClick call replaces mContext before any launch happens.
 */
public class ItemClickUtil {

    /**
     * Written at the start of every onItemClick call and read only by startActivity; it stays null
     * until onItemClick has run at least once, so startActivity must not be reached before that.
     */
    private Context mContext;

    /**
     * Returns without any message when the object is not a RowsBean or when its function code
     * matches none of the listed codes; the 数据异常 toast appears only when a branch matched but the
     * id it needs is missing. At most one branch runs, because the codes are tested in an else-if
     * chain by exact, case-sensitive equals with the constant first, so a null function code falls
     * through every test without throwing.
     */
    public void onItemClick(Object object, Context context) {
        // Stored before any branch runs so that startActivity launches from this click's context
        // rather than from an earlier caller's.
        mContext = context;
        if (object instanceof ApprovalInfoModel.RowsBean) {
            ApprovalInfoModel.RowsBean bean = (ApprovalInfoModel.RowsBean) object;
            ApprovalInfoModel.RowsBean.BeanBean beans = bean.getBean();
            Bundle bundle = new Bundle();
            // Title and task id go into every bundle before the branch-specific id, so each target
            // screen receives all three extras. Where a branch switches on the task name, that
            // name must be non-null, because switching on a null String throws
            // NullPointerException.
            bundle.putString("title", bean.getTaskName());
            bundle.putString("task_id", bean.getTaskId());
            // For the pre-approver, three task names get dedicated screens, the two 永安 names share
            // one, and any other name falls back to ContractApprovalDetailActivity, which is also
            // what every other user gets.
            if ("NYYWXT_HTPS".equals(bean.getFuncCode())) {//合同评审
                // Testing beans for null first keeps the id getter from running on a missing bean;
                // a null or empty id shows the toast and ends the call with nothing launched.
                // Every branch repeats this guard with the getter for its own code.
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_HTPS_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                // Stored as contract_id, the same key the TDQY, TDLZZF and ZFXX branches use, so
                // the target screens read one key for all four codes.
                bundle.putString("contract_id", beans.getNYYWXT_HTPS_ID());
                // equals is called on the pre-approver value, so that value must be present
                // whenever the id check passed. It must match the user id exactly, with no
                // trimming or splitting. Example: pre-approver "42", user id "42" and task 成本核算
                // open ContractCostAccountingActivity; user id "7" opens
                // ContractApprovalDetailActivity whatever the task.
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "土壤检测":
                            startActivity(ContractInspectionActivity.class, bundle);
                            break;
                        case "成本核算":
                            startActivity(ContractCostAccountingActivity.class, bundle);
                            break;
                        // Two stacked labels share one target, so either task name opens the
                        // insurance approval screen.
                        case "永安山西":
                        case "永安陕黑":
                            startActivity(ContractInsuranceApprovalActivity.class, bundle);
                            break;
                        default:
                            startActivity(ContractApprovalDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(ContractApprovalDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_TDQY".equals(bean.getFuncCode())) {//土地签约
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_TDQY_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("contract_id", beans.getNYYWXT_TDQY_ID());
                startActivity(LandSignContractDetailActivity.class, bundle);
            } else if ("NYYEXT_TDLZZF".equals(bean.getFuncCode())) {//土地流转支付
                if (beans == null || TextUtils.isEmpty(beans.getNYYEXT_TDLZZF_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("contract_id", beans.getNYYEXT_TDLZZF_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "财务":
                            startActivity(ContractPaymentVoucherActivity.class, bundle);
                            break;
                        default:
                            startActivity(LandTransferPaymentDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(LandTransferPaymentDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_ZFXX".equals(bean.getFuncCode())) {//支付信息
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_ZFXX_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("contract_id", beans.getNYYWXT_ZFXX_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "财务":
                            startActivity(GranaryPaymentVoucherActivity.class, bundle);
                            break;
                        default:
                            startActivity(AcquisitionPaymentDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(AcquisitionPaymentDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_TJSG".equals(bean.getFuncCode())) {//田间收购
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_TJSG_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("acquisition_id", beans.getNYYWXT_TJSG_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "财务":
                            startActivity(GranaryFieldAcquisitionApprovalActivity.class, bundle);
                            break;
                        default:
                            startActivity(FieldAcquisitionDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(FieldAcquisitionDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_OA_BX".equals(bean.getFuncCode())) {//报销申请
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_OA_BX_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("reimbursement_id", beans.getNYYWXT_OA_BX_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "财务":
                            startActivity(GranaryReimburseActivity.class, bundle);
                            break;
                        default:
                            startActivity(ReimbursementDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(ReimbursementDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_ZFSQ".equals(bean.getFuncCode())) {//支付申请
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_ZFSQ_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("pay_application_id", beans.getNYYWXT_ZFSQ_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "财务支付":
                            startActivity(FinancePayActivity.class, bundle);
                            break;
                        default:
                            startActivity(PayApplicationDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(PayApplicationDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_TCDG".equals(bean.getFuncCode())) {//套餐订购
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_TCDG_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("package_order_id", beans.getNYYWXT_TCDG_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "财务审核":
                        case "财务支付":
                            startActivity(FinanceInfoActivity.class, bundle);
                            break;
                        case "开始采购":
                        case "发起采购":
                            startActivity(PurchasingInfoActivity.class, bundle);
                            break;
                        case "入库":
                            startActivity(InventoryInfoActivity.class, bundle);
                            break;
                        default:
                            startActivity(PackageOrderDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(PackageOrderDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_NZDDSQ".equals(bean.getFuncCode())) {//农资订单申请
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_NZDDSQ_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("application_id", beans.getNYYWXT_NZDDSQ_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "财务复核":
                            startActivity(FinancialReviewActivity.class, bundle);
                            break;
                        default:
                            startActivity(AgriculturalMaterialsOrderApplicationDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(AgriculturalMaterialsOrderApplicationDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_ZZHZ".equals(bean.getFuncCode())) {//种植合作
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_ZZHZ_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("cooperation_id", beans.getNYYWXT_ZZHZ_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "合同审批_提交合同":
                            startActivity(SubmitContractActivity.class, bundle);
                            break;
                        case "土地准入_核验":
                            startActivity(LandVerificationActivity.class, bundle);
                            break;
                        case "可行性分析_申请":
                            startActivity(FeasibilityAnalysisActivity.class, bundle);
                            break;
                        case "可行性分析_财务分析":
                            startActivity(FinancialFeasibilityStatementActivity.class, bundle);
                            break;
                        case "可行性分析_种植分析":
                            startActivity(PlantingAnalysisActivity.class, bundle);
                            break;
                        default:
                            startActivity(PlantingCooperationDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(PlantingCooperationDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_ZZFAYCG".equals(bean.getFuncCode())) {//种植方案与采购
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_ZZFAYCG_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("cooperation_id", beans.getNYYWXT_ZZFAYCG_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "种植方案_种植分析":
                            startActivity(FilePlantAnalysisActivity.class, bundle);
                            break;
                        default:
                            startActivity(PlantingProgramProcurementDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(PlantingProgramProcurementDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_CGXQJH".equals(bean.getFuncCode())) {//采购需求计划
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_CGXQJH_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("purchase_id", beans.getNYYWXT_CGXQJH_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "需求计划_核算":
                            startActivity(CapitalBudgetStatementActivity.class, bundle);
                            break;
                        default:
                            startActivity(PurchaseRequisitionDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(PurchaseRequisitionDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_FHGL".equals(bean.getFuncCode())) {//发货管理
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_FHGL_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("purchase_id", beans.getNYYWXT_FHGL_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        default:
                            startActivity(DeliveryManagementDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(DeliveryManagementDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_SHTJ".equals(bean.getFuncCode())) {//收货管理
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_SHTJ_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("purchase_id", beans.getNYYWXT_SHTJ_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "签字确认":
                            startActivity(SignConfirmationActivity.class, bundle);
                            break;
                        case "发货统计":
                            startActivity(ShipmentStatisticsActivity.class, bundle);
                            break;
                        default:
                            startActivity(ReceiptManagementDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(ReceiptManagementDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_WKJS".equals(bean.getFuncCode())) {//尾款结算
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_WKJS_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("purchase_id", beans.getNYYWXT_WKJS_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "财务支付":
                            startActivity(FinalPaymentActivity.class, bundle);
                            break;
                        default:
                            startActivity(PaymentSettlementDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(PaymentSettlementDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_HZCG".equals(bean.getFuncCode())) {//汇总采购
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_HZCG_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("purchase_id", beans.getNYYWXT_HZCG_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        default:
                            startActivity(SummaryPurchaseDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(SummaryPurchaseDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_HTQD".equals(bean.getFuncCode())) {//合同签订
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_HTQD_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("purchase_id", beans.getNYYWXT_HTQD_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "付款_财务付款":
                            startActivity(FinancialPaymentActivity.class, bundle);
                            break;
                        case "付款_申请":
                            startActivity(PaymentApplyActivity.class, bundle);
                            break;
                        default:
                            startActivity(ContractSigningDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(ContractSigningDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_CGXQ".equals(bean.getFuncCode())) {//采购需求
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_CGXQ_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("purchase_id", beans.getNYYWXT_CGXQ_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "主管核验":
                            startActivity(ProcurementVerificationActivity.class, bundle);
                            break;
                        case "财务测算":
                            startActivity(ProcurementCalculationActivity.class, bundle);
                            break;
                        default:
                            startActivity(PlantingProcurementDemandDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(PlantingProcurementDemandDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_CGTP".equals(bean.getFuncCode())) {//采购谈判
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_CGTP_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("purchase_id", beans.getNYYWXT_CGTP_ID());
                startActivity(ProcurementNegotiationDetailActivity.class, bundle);
            } else if ("NYYWXT_BQZB".equals(bean.getFuncCode())) {//播前准备
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_BQZB_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("farm_id", beans.getNYYWXT_BQZB_ID());
                startActivity(FarmPreSowingDetailActivity.class, bundle);
            } else if ("NYYWXT_NCSH".equals(bean.getFuncCode())) {//农产收获
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_NCSH_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("farm_id", beans.getNYYWXT_NCSH_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "农服主管核准":
                            startActivity(InputOutputAnalysisActivity.class, bundle);
                            break;
                        case "财务核算":
                            startActivity(FinancialAccountingActivity.class, bundle);
                            break;
                        default:
                            startActivity(AgriculturalHarvestDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(AgriculturalHarvestDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_YCQK".equals(bean.getFuncCode())) {//异常情况
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_YCQK_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("farm_id", beans.getNYYWXT_YCQK_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "农服主管处理":
                            startActivity(WhetherReportActivity.class, bundle);
                            break;
                        default:
                            startActivity(AbnormalConditionsDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(AbnormalConditionsDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_SHCG".equals(bean.getFuncCode())) {//社会采购
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_SHCG_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("takeover_id", beans.getNYYWXT_SHCG_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "子公司经理审核":
                            startActivity(ApprovalOneSocialProcurementActivity.class, bundle);
                            break;
                        case "财务审核":
                            startActivity(ApprovalTwoSocialProcurementActivity.class, bundle);
                            break;
                        case "大田经理审核":
                            startActivity(ApprovalThreeSocialProcurementActivity.class, bundle);
                            break;
                        default:
                            startActivity(SocialProcurementDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(SocialProcurementDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_CGHGSX".equals(bean.getFuncCode())) {//采购合规手续
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_CGHGSX_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("takeover_id", beans.getNYYWXT_CGHGSX_ID());
                startActivity(PurchaseComplianceProceduresDetailActivity.class, bundle);
            } else if ("NYYWXT_YLXXHZ".equals(bean.getFuncCode())) {//原粮信息汇总
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_YLXXHZ_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("takeover_id", beans.getNYYWXT_YLXXHZ_ID());
                startActivity(RawGrainInfoSummaryDetailActivity.class, bundle);
            } else if ("NYYWXT_ZY".equals(bean.getFuncCode())) {//自营
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_ZY_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("takeover_id", beans.getNYYWXT_ZY_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "子公司经理审核":
                            startActivity(SelfSupportAuditOneActivity.class, bundle);
                            break;
                        case "财务审核":
                            startActivity(SelfSupportAuditThreeActivity.class, bundle);
                            break;
                        case "大田主管审核":
                            startActivity(SelfSupportAuditTwoActivity.class, bundle);
                            break;
                        default:
                            startActivity(AutarkyDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(AutarkyDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_HY".equals(bean.getFuncCode())) {//合营
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_HY_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("takeover_id", beans.getNYYWXT_HY_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "子公司经理审核":
                            startActivity(JointVentureAuditOneActivity.class, bundle);
                            break;
                        case "大田主管审核":
                            startActivity(JointVentureAuditTwoActivity.class, bundle);
                            break;
                        case "大田经理审核":
                            startActivity(JointVentureAuditThreeActivity.class, bundle);
                            break;
                        case "财务审核":
                            startActivity(JointVentureAuditFourActivity.class, bundle);
                            break;
                        default:
                            startActivity(JointVentureDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(JointVentureDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_TGLSSG".equals(bean.getFuncCode())) {//托管粮食收购
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_TGLSSG_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("takeover_id", beans.getNYYWXT_TGLSSG_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "子公司经理审核":
                            startActivity(TrusteeshipAuditOneActivity.class, bundle);
                            break;
                        case "大田经理审核":
                            startActivity(TrusteeshipAuditTwoActivity.class, bundle);
                            break;
                        case "财务审核":
                            startActivity(TrusteeshipAuditThreeActivity.class, bundle);
                            break;
                        default:
                            startActivity(TrusteeshipDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(TrusteeshipDetailActivity.class, bundle);
                }
            } else if ("NYYWXT_TCXS".equals(bean.getFuncCode())) {//套餐销售
                if (beans == null || TextUtils.isEmpty(beans.getNYYWXT_TCXS_ID())) {
                    ToastUtils.showShortToast(context, "数据异常");
                    return;
                }
                bundle.putString("takeover_id", beans.getNYYWXT_TCXS_ID());
                if (beans.getSY_PREAPPROVUSERS().equals(LoginUtils.getInstance().getUserInfoModel().getId())) {
//                    待审批
                    switch (bean.getTaskName()) {
                        case "子公司经理审核":
                            startActivity(PackageSalesAuditOneActivity.class, bundle);
                            break;
                        case "大田经理审核":
                            startActivity(PackageSalesAuditTwoActivity.class, bundle);
                            break;
                        case "财务审核":
                            startActivity(PackageSalesAuditThreeActivity.class, bundle);
                            break;
                        default:
                            startActivity(PackageSalesDetailActivity.class, bundle);
                            break;
                    }
                } else {
                    startActivity(PackageSalesDetailActivity.class, bundle);
                }
            }
        }
    }


    /**
     * Builds an explicit intent for cls and launches it from mContext. Every call in onItemClick
     * passes a non-null bundle, so the null check only matters for other callers. Because the
     * method is protected and can be overridden, a subclass that overrides it takes over every
     * launch that onItemClick makes.
     */
    protected void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        // setClass uses mContext to resolve the target, so onItemClick must have stored a context
        // before this runs.
        intent.setClass(mContext, cls);
        if (null != bundle) {
            // Places the bundle's entries into the intent's extras, so target screens read title,
            // task_id and the branch id from their intent.
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

}
