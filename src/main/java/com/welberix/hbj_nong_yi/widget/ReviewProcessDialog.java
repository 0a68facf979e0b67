/*
 * Bottom-sheet dialog that shows the next step of a review workflow, lets the user type an
 * opinion, and hands the prepared request data back through a callback. builder() must run first
 * because it inflates the layout and binds every view that the other setters use.
 * setReviewProcessData or setReturnData then fills the views and moves the step indicator. Both
 * setters also fill mCode and mRequestMap, except that setReturnData leaves them as they are.
 * Confirming passes mRequestMap, mCode and the trimmed opinion to the OnClickListener and then
 * dismisses the dialog.
 */
package com.welberix.hbj_nong_yi.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.AuditorAdapter;
import com.welberix.hbj_nong_yi.bean.ReviewProcessModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewProcessDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog dialog;
    private View mSeekBar;
    private ImageView mIvSeekBar;
    private View mViewProgress;
    private EditText mEtOpinion;
    private TextView mTvTabOne;
    private TextView mTvTabTwo;
    private TextView mTvTabThree;
    private ConstraintLayout mLayoutSeekBar;
    private TextView mTvNextNode;
    private RecyclerView mRecyclerViewPeople;
    private MediumBoldTextView mTvCancel;
    private MediumBoldTextView mTvInitiate;
    private LinearLayout mLayoutNext;

    /**
     * Holds the assignee fields, and for fork nodes the forkInfos JSON string. It is handed to the
     * listener unchanged on confirm.
     */
    private Map<String, Object> mRequestMap = new HashMap<>();
    /**
     * Code of the next node taken from the model. It stays null until setReviewProcessData
     * receives a non-null model.
     */
    private String mCode;
    private OnClickListener mOnClickListener;

    public ReviewProcessDialog(Context context) {
        mContext = context;
    }

    /**
     * Creates the dialog and binds the views, so it must be called before show, setConfig or any
     * data setter, because those dereference fields assigned here.
     */
    public ReviewProcessDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_review_process, null);
        initView(view);
        dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(view);
        // Full-width, content-height window pinned to the bottom, so it behaves like a bottom
        // sheet.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Assignees are shown as a single horizontal row.
        CenterLayoutManager layoutManager = new CenterLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewPeople.setLayoutManager(layoutManager);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    private void initView(View view) {
        mSeekBar = view.findViewById(R.id.seek_bar);
        mIvSeekBar = view.findViewById(R.id.iv_seek_bar);
        mViewProgress = view.findViewById(R.id.view_progress);
        mTvTabOne = view.findViewById(R.id.tv_tab_one);
        mTvTabTwo = view.findViewById(R.id.tv_tab_two);
        mTvTabThree = view.findViewById(R.id.tv_tab_three);
        mLayoutSeekBar = view.findViewById(R.id.layout_seek_bar);
        mTvNextNode = view.findViewById(R.id.tv_next_node);
        mRecyclerViewPeople = view.findViewById(R.id.recycler_view_people);
        mEtOpinion = view.findViewById(R.id.et_opinion);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvInitiate = view.findViewById(R.id.tv_initiate);
        mLayoutNext = view.findViewById(R.id.layout_next);

        // Both buttons route to this class's onClick, which tells them apart by view id.
        mTvCancel.setOnClickListener(this);
        mTvInitiate.setOnClickListener(this);
    }

    /**
     * A null or empty text keeps whatever label the layout gives the confirm button.
     */
    public ReviewProcessDialog setConfig(String text) {
        if (!TextUtils.isEmpty(text)) {
            mTvInitiate.setText(text);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                hide();
                break;
            case R.id.tv_initiate:
                if (mOnClickListener != null) {
                    // The listener runs before the dismissal. Without a listener, confirm simply
                    // closes the dialog like cancel does.
                    String opinion = mEtOpinion.getText().toString().trim();
                    mOnClickListener.onChoose(mRequestMap, mCode, opinion);
                }
                hide();
                break;
        }
    }

    /**
     * 设置审核流程
     */
    public ReviewProcessDialog setReviewProcessData(ReviewProcessModel reviewProcessModel, String taskName) {
        // A null model means there is no further node. The else branch treats this as the last
        // step of the flow.
        if (reviewProcessModel != null) {
            mLayoutNext.setVisibility(View.VISIBLE);

            mCode = reviewProcessModel.getCode();
            mTvNextNode.setText(reviewProcessModel.getText());

            List<ReviewProcessModel> reviewProcessModels = new ArrayList<>();

            // A "fork" node has parallel branches. Each child is resolved to a leaf, and the
            // leaves are joined into '#'-separated strings.
            if ("fork".equals(reviewProcessModel.getNodeInfo())) {

                StringBuilder assigeeName = new StringBuilder();
                StringBuilder assigeeCode = new StringBuilder();
                StringBuilder assigeeId = new StringBuilder();

                List<Map<String, Object>> taskList = new ArrayList<>();
                for (int i = 0; i < reviewProcessModel.getChildren().size(); i++) {
                    ReviewProcessModel child = reviewProcessModel.getChildren().get(i);
                    // The separator goes before every item except the first. For example, branch
                    // leaves named A and B give assigeeName "A#B", and one branch gives just "A".
                    if (i != 0) {
                        assigeeName.append("#");
                        assigeeCode.append("#");
                        assigeeId.append("#");
                    }
                    // Only the first-child path of each branch is used, so one assignee per
                    // branch.
                    ReviewProcessModel leaf = getLeaf(child);
                    assigeeName.append(leaf.getText());
                    assigeeCode.append(leaf.getCode());
                    assigeeId.append(leaf.getNodeInfo());
                    reviewProcessModels.add(leaf);

                    // One task entry per branch, named and typed by the branch node itself. sort,
                    // doTask and doJoint are the same fixed values for every branch.
                    Map<String, Object> forkMap = new HashMap<>();
                    forkMap.put("taskName", child.getText());
                    forkMap.put("taskType", child.getNodeInfo());
                    forkMap.put("sort", 0);
                    forkMap.put("doTask", 1);
                    forkMap.put("doJoint", 0);

                    // The same leaf's node info, text and code are stored twice: under plural keys
                    // in assgineeInfo and under singular keys in users.
                    Map<String, Object> assgineeMap = new HashMap<>();
                    assgineeMap.put("userIds", leaf.getNodeInfo());
                    assgineeMap.put("userNames", leaf.getText());
                    assgineeMap.put("userCodes", leaf.getCode());
                    forkMap.put("assgineeInfo", assgineeMap);

                    Map<String, Object> usersMap = new HashMap<>();
                    usersMap.put("id", leaf.getNodeInfo());
                    usersMap.put("text", leaf.getText());
                    usersMap.put("code", leaf.getCode());
                    forkMap.put("users", usersMap);

                    taskList.add(forkMap);
                }

                mRequestMap.put("assigeeName", assigeeName.toString());
                mRequestMap.put("assigeeCode", assigeeCode.toString());
                mRequestMap.put("assigeeId", assigeeId.toString());


                // The task list is keyed by the fork node's text and serialized with Gson.
                // forkInfos therefore travels as a JSON string such as {"<fork
                // text>":[{...},{...}]} rather than as a nested map.
                Map<String, Object> forkInfosMap = new HashMap<>();
                forkInfosMap.put(reviewProcessModel.getText(), taskList);

                String forkTaskJson = new Gson().toJson(forkInfosMap);
                mRequestMap.put("forkInfos", forkTaskJson);

            } else {

                // A non-fork node yields a single assignee, found by descending through first
                // children.
                ReviewProcessModel leaf = getLeaf(reviewProcessModel);
                reviewProcessModels.add(leaf);

                mRequestMap.put("assigeeName", leaf.getText());
                mRequestMap.put("assigeeCode", leaf.getCode());
                mRequestMap.put("assigeeId", leaf.getNodeInfo());
            }

            // The adapter lists exactly the leaves collected above, so one item per fork branch or
            // a single item otherwise.
            AuditorAdapter auditorAdapter = new AuditorAdapter(mContext, reviewProcessModels);
            mRecyclerViewPeople.setAdapter(auditorAdapter);
        } else {
            //表示到了最后一环
            mLayoutNext.setVisibility(View.GONE);
            // With no next node, the current task name is shown in place of a node name.
            mTvNextNode.setText(taskName);
        }

        // Both setters move the indicator to the third tab.
        changeViewSelect(2);
        return this;
    }

    // 沿第一个子节点向下查找叶子节点
    private ReviewProcessModel getLeaf(ReviewProcessModel model) {
        // Recursion stops at a node flagged as a leaf, or at a non-leaf with no children, which is
        // returned itself. For example, A→[B→[C leaf], D] returns C, and D is ignored.
        if (model.isLeaf()) {
            return model;
        } else {
            List<ReviewProcessModel> choose = model.getChildren();
            if (CommonUtil.isEmpty(choose)) {
                return model;
            }
            return getLeaf(choose.get(0));
        }
    }

    /**
     * Edits a copy of the seek-bar layout's current constraints and applies it back. Position 2
     * pins the indicator to the right edge; 0 and 1 center it under their tab. Every call in this
     * file passes 2.
     */
    private void changeViewSelect(int position) {
        ConstraintSet set = new ConstraintSet();
        set.clone(mLayoutSeekBar);
        mTvTabOne.setSelected(position == 0);
        mTvTabTwo.setSelected(position == 1);
        mTvTabThree.setSelected(position == 2);
        if (position == 2) {
            // The old left anchor is cleared so that the right connection alone decides the
            // position, putting the indicator flush with the parent's right edge.
            set.clear(R.id.iv_seek_bar, ConstraintSet.LEFT);
            set.connect(R.id.iv_seek_bar, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            set.applyTo(mLayoutSeekBar);
        } else {
            TextView textView;
            if (position == 0) {
                textView = mTvTabOne;
            } else if (position == 1) {
                textView = mTvTabTwo;
            } else {
                textView = mTvTabThree;
            }
            set.centerHorizontally(R.id.iv_seek_bar, textView.getId());
            set.applyTo(mLayoutSeekBar);
        }
    }


    /**
     * 回退
     */
    public ReviewProcessDialog setReturnData(String nextNode, String opinion) {
        // Hides the assignee section and prefills the opinion. mCode and mRequestMap are not
        // touched, so confirm passes on whatever an earlier setReviewProcessData call left there.
        mLayoutNext.setVisibility(View.GONE);
        mTvNextNode.setText(nextNode);
        mEtOpinion.setText(opinion);

        changeViewSelect(2);
        return this;
    }

    public ReviewProcessDialog setClickListener(OnClickListener listener) {
        mOnClickListener = listener;
        return this;
    }

    public interface OnClickListener {
        /**
         * Receives the prepared request map, the next node code (possibly null) and the trimmed
         * opinion text.
         */
        void onChoose(Map<String, Object> requestMap, String code, String opinion);
    }
}
