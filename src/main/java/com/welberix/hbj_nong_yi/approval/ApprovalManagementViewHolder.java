/*
 * Fills one approval list row from an ApprovalInfoModel.RowsBean. The row's function code picks
 * which business ID field of the nested bean to read. If an ID is found, the avatar, content and
 * progress text come from the bean, and the last step is parsed from JSON. Those texts differ for
 * rows waiting on approval ("待审批") and finished rows ("审批结束"). Rows without a bean or ID fall back
 * to the logged-in user's role name and the task name.
 */
package com.welberix.hbj_nong_yi.approval;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.ApprovalCommentModel;
import com.welberix.hbj_nong_yi.bean.ApprovalInfoModel;
import com.welberix.hbj_nong_yi.widget.util.LoginUtils;

import java.util.List;
import java.util.Locale;

public class ApprovalManagementViewHolder extends BaseViewHolder<ApprovalInfoModel.RowsBean> {
    private View mViewLine;
    private MediumBoldTextView mTvProccessName;
    private TextView mTvCreateTime;
    private TextView mTvAvatar;
    private TextView mTvContent;
    private TextView mTvResult;
    private TextView mTvSchedule;

    public ApprovalManagementViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_approval_management);
        initView();
    }

    @Override
    public void bindTo(int position, ApprovalInfoModel.RowsBean rowsBean, RecyclerAdapter adapter) {
        // The divider line is shown only above the first row.
        mViewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mTvProccessName.setText(rowsBean.getProccessName());
        mTvCreateTime.setText(rowsBean.getCreateTime());
        ApprovalInfoModel.RowsBean.BeanBean bean = rowsBean.getBean();
        GradientDrawable backgroundDrawable = (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.bg_avatar);
        mTvAvatar.setBackground(backgroundDrawable);
        String ywId = "";
        // A null bean switches on the empty string, which hits default and leaves ywId empty;
        // otherwise each known function code reads its own ID field, and any other code also
        // leaves ywId empty.
        switch (bean == null ? "" : rowsBean.getFuncCode()) {
            case "NYYWXT_CGTP":
                ywId = bean.getNYYWXT_CGTP_ID();
                break;
            case "NYYWXT_CGHGSX":
                ywId = bean.getNYYWXT_CGHGSX_ID();
                break;
            case "NYYEXT_TDLZZF":
                ywId = bean.getNYYEXT_TDLZZF_ID();
                break;
            case "NYYWXT_ZFSQ":
                ywId = bean.getNYYWXT_ZFSQ_ID();
                break;
            case "NYYWXT_YLXXHZ":
                ywId = bean.getNYYWXT_YLXXHZ_ID();
                break;
            case "NYYWXT_CGXQJH":
                ywId = bean.getNYYWXT_CGXQJH_ID();
                break;
            case "NYYWXT_SHTJ":
                ywId = bean.getNYYWXT_SHTJ_ID();
                break;
            case "NYYWXT_WKJS":
                ywId = bean.getNYYWXT_WKJS_ID();
                break;
            case "NYYWXT_FHGL":
                ywId = bean.getNYYWXT_FHGL_ID();
                break;
            case "NYYWXT_HZCG":
                ywId = bean.getNYYWXT_HZCG_ID();
                break;
            case "NYYWXT_NZDDSQ":
                ywId = bean.getNYYWXT_NZDDSQ_ID();
                break;
            case "NYYWXT_ZZHZ":
                ywId = bean.getNYYWXT_ZZHZ_ID();
                break;
            case "NYYWXT_TCDG":
                ywId = bean.getNYYWXT_TCDG_ID();
                break;
            case "NYYWXT_SHCG":
                ywId = bean.getNYYWXT_SHCG_ID();
                break;
            case "NYYWXT_HTPS":
                ywId = bean.getNYYWXT_HTPS_ID();
                break;
            case "NYYWXT_CGXQ":
                ywId = bean.getNYYWXT_CGXQ_ID();
                break;
            case "NYYWXT_ZFXX":
                ywId = bean.getNYYWXT_ZFXX_ID();
                break;
            case "NYYWXT_OA_BX":
                ywId = bean.getNYYWXT_OA_BX_ID();
                break;
            case "NYYWXT_TCXS":
                ywId = bean.getNYYWXT_TCXS_ID();
                break;
            case "NYYWXT_TGLSSG":
                ywId = bean.getNYYWXT_TGLSSG_ID();
                break;
            case "NYYWXT_NCSH":
                ywId = bean.getNYYWXT_NCSH_ID();
                break;
            case "NYYWXT_YCQK":
                ywId = bean.getNYYWXT_YCQK_ID();
                break;
            case "NYYWXT_TDQY":
                ywId = bean.getNYYWXT_TDQY_ID();
                break;
            case "NYYWXT_HTQD":
                ywId = bean.getNYYWXT_HTQD_ID();
                break;
            case "NYYWXT_ZZFAYCG":
                ywId = bean.getNYYWXT_ZZFAYCG_ID();
                break;
            case "NYYWXT_BQZB":
                ywId = bean.getNYYWXT_BQZB_ID();
                break;
            case "NYYWXT_TJSG":
                ywId = bean.getNYYWXT_TJSG_ID();
                break;
            case "NYYWXT_ZY":
                ywId = bean.getNYYWXT_ZY_ID();
                break;
            case "NYYWXT_HY":
                ywId = bean.getNYYWXT_HY_ID();
                break;
            default:
                break;
        }
        // Both a bean and a non-empty ID are needed for the detailed texts; anything else uses the
        // fallback branch.
        if (bean != null && !TextUtils.isEmpty(ywId)) {
            Gson gson = new Gson();
            // SY_LASTFLOWINFO holds JSON for the last flow step, giving the comment and, for
            // finished rows, the user name.
            ApprovalCommentModel lastFlowInfo = gson.fromJson(bean.getSY_LASTFLOWINFO(), ApprovalCommentModel.class);
            // The avatar shows the first character of the starter's name, or nothing when the name
            // is empty.
            mTvAvatar.setText(!TextUtils.isEmpty(bean.getSY_STARTEDUSERNAME()) ?
                    bean.getSY_STARTEDUSERNAME().substring(0, 1) : "");
            // Only the audit flag "WAIT" counts as pending; every other value is shown as
            // finished.
            if ("WAIT".equals(bean.getSY_AUDFLAG())) {
                mTvContent.setText(String.format(Locale.getDefault(), "%s，%s",
                        bean.getSY_STARTEDUSERNAME(),
                        rowsBean.getProccessName()));
                String who;
                List<String> userList = CommonUtil.string2List(bean.getSY_PREAPPROVUSERS(), ",");
                // SY_PREAPPROVUSERS is a comma-separated ID list; e.g. "u1,u2" with current user
                // u2 shows the recipient as "我" (me), otherwise the stored recipient names are
                // used.
                if (userList.contains(LoginUtils.getInstance().getUserId())) {
                    who = "我";
                } else {
                    who = bean.getSY_PREAPPROVUSERNAMES();
                }
                mTvSchedule.setText(String.format(Locale.getDefault(),
                        "%s『送交给%s』，意见：%s",
                        bean.getSY_LASTFLOWUSER(),
                        who,
                        lastFlowInfo.getComment()));
                mTvResult.setText("待审批");
                mTvResult.setTextColor(CommonUtil.getColor(mContext, R.color.color_red_down));
            } else {
                // Finished rows read "starter 提交的 process" and show the last step's user sending
                // back to the starter.
                mTvContent.setText(String.format(Locale.getDefault(), "%s 提交的%s",
                        bean.getSY_STARTEDUSERNAME(),
                        rowsBean.getProccessName()));
                mTvSchedule.setText(String.format(Locale.getDefault(),
                        "%s『送交给』%s，意见：%s",
                        lastFlowInfo.getUserName(),
                        bean.getSY_STARTEDUSERNAME(),
                        lastFlowInfo.getComment()));
                mTvResult.setText("审批结束");
                mTvResult.setTextColor(CommonUtil.getColor(mContext, R.color.msg_color_hint));
            }
        } else {
            // Fallback rows show the first character of the current user's role names as the
            // avatar and describe the pending task by its task name.
            String userName = LoginUtils.getInstance().getUserInfoModel().getRoleNames();
            mTvAvatar.setText(userName.substring(0, 1));
            mTvResult.setText("待审批");
            mTvResult.setTextColor(CommonUtil.getColor(mContext, R.color.color_red_down));
            mTvSchedule.setText("undefined，需处理任务：" + rowsBean.getTaskName());
            mTvContent.setText(String.format(Locale.getDefault(), "undefined，%s",
                    rowsBean.getProccessName()));
        }
    }

    private void initView() {
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvProccessName = itemView.findViewById(R.id.tv_proccess_name);
        mTvCreateTime = itemView.findViewById(R.id.tv_create_time);
        mTvAvatar = itemView.findViewById(R.id.tv_avatar);
        mTvContent = itemView.findViewById(R.id.tv_content);
        mTvResult = itemView.findViewById(R.id.tv_result);
        mTvSchedule = itemView.findViewById(R.id.tv_schedule);
    }
}
