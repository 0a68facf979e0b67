/*
 * Binds one editable cost-accounting row of a RecyclerView list: bindTo copies each string of a
 * CostEffectiveModel into its EditText, then attaches one TextWatcher per field that writes later
 * edits straight back into that same model. Because the holder is recycled across rows, mBound
 * records which model is current, and a watcher writes only while its captured model is still
 * mBound. The previous watcher of each EditText is kept in the view's tag so the next bind can
 * remove it. Clicks on the delete icon go to bindOtherListener.
 */
package com.welberix.hbj_nong_yi.approval;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.bean.CostEffectiveModel;

public class CostAccountingViewHolder extends BaseViewHolder<CostEffectiveModel> implements View.OnClickListener {
    private ImageView mIvDel;
    private EditText mEtCropType;
    private EditText mEtLandCost;
    private EditText mEtSeed;
    private EditText mEtSowing;
    private EditText mEtBaseFertilizer;
    private EditText mEtTopDressing;
    private EditText mEtHerbicide;
    private EditText mEtMechanicalTopDressing;
    private EditText mEtPesticide;
    private EditText mEtMechanicalSpraying;
    private EditText mEtHarvest;
    private EditText mEtWatering;
    private EditText mEtArtificial;
    private EditText mEtInsurance;
    private EditText mEtTotalCost;
    private EditText mEtIncome;
    private EditText mEtNetIncome;
    /**
     * Model this holder currently writes edits into; it is null while bindTo is filling the
     * fields, so watchers left from the previous bind ignore those setText calls.
     */
    private CostEffectiveModel mBound;

    /**
     * The base constructor inflates item_cost_accounting, and initView must then run here because
     * bindTo uses every view field without null checks.
     */
    public CostAccountingViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_cost_accounting);

        initView();
    }

    @Override
    public void bindTo(int position, CostEffectiveModel value, RecyclerAdapter adapter) {

        // Clearing mBound first matters: the setText calls below still trigger the watchers from
        // the previous bind, which hold the previous row's model, and with mBound null their value
        // != mBound check makes them return instead of copying this row's text into that other
        // model.
        mBound = null;
        mEtCropType.setText(value.getCBHS_ZW());
        mEtLandCost.setText(value.getCBHS_TDCB());
        mEtSeed.setText(value.getCBHS_ZZ());
        mEtSowing.setText(value.getCBHS_BZ());
        mEtBaseFertilizer.setText(value.getCBHS_JF());
        mEtTopDressing.setText(value.getCBHS_ZF());
        mEtHerbicide.setText(value.getCBHS_CCJ());
        mEtMechanicalTopDressing.setText(value.getCBHS_JXZF());
        mEtPesticide.setText(value.getCBHS_NY());
        mEtMechanicalSpraying.setText(value.getCBHS_JXDY());
        mEtHarvest.setText(value.getCBHS_SG());
        mEtWatering.setText(value.getCBHS_JS());
        mEtArtificial.setText(value.getCBHS_RG());
        mEtInsurance.setText(value.getCBHS_BX());
        mEtTotalCost.setText(value.getCBHS_CBHJ());
        mEtIncome.setText(value.getCBHS_SY());
        mEtNetIncome.setText(value.getCBHS_JSY());
        // Only from here on do watchers that capture this model pass their guard.
        mBound = value;

        // Each call replaces the TextWatcher that an earlier bind left on the view.
        setTextWatcher(mEtCropType, value);
        setTextWatcher(mEtLandCost, value);
        setTextWatcher(mEtSeed, value);
        setTextWatcher(mEtSowing, value);
        setTextWatcher(mEtBaseFertilizer, value);
        setTextWatcher(mEtTopDressing, value);
        setTextWatcher(mEtHerbicide, value);
        setTextWatcher(mEtMechanicalTopDressing, value);
        setTextWatcher(mEtPesticide, value);
        setTextWatcher(mEtMechanicalSpraying, value);
        setTextWatcher(mEtHarvest, value);
        setTextWatcher(mEtWatering, value);
        setTextWatcher(mEtArtificial, value);
        setTextWatcher(mEtInsurance, value);
        setTextWatcher(mEtTotalCost, value);
        setTextWatcher(mEtIncome, value);
        setTextWatcher(mEtNetIncome, value);

    }

    // Writes every edit back into the matching field of the model
    private void setTextWatcher(EditText editText, CostEffectiveModel value) {
        // The previous watcher is stored as a tag keyed by the view's own id, one slot per
        // EditText; removing it keeps each field to a single watcher instead of adding one more
        // per bind.
        Object old = editText.getTag(editText.getId());
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Drops edits for a model that is no longer bound, such as text set during a later
                // bindTo while this watcher is still attached.
                if (value != mBound) {
                    return;
                }
                // The setter is picked from the EditText's id, so each field writes only its own
                // model property; an id not listed here writes nothing.
                switch (editText.getId()) {
                    case R.id.et_crop_type:
                        // The full current text replaces the property on every change; typing 12
                        // stores 1 and then 12.
                        value.setCBHS_ZW(charSequence.toString());
                        break;
                    case R.id.et_land_cost:
                        value.setCBHS_TDCB(charSequence.toString());
                        break;
                    case R.id.et_seed:
                        value.setCBHS_ZZ(charSequence.toString());
                        break;
                    case R.id.et_sowing:
                        value.setCBHS_BZ(charSequence.toString());
                        break;
                    case R.id.et_base_fertilizer:
                        value.setCBHS_JF(charSequence.toString());
                        break;
                    case R.id.et_top_dressing:
                        value.setCBHS_ZF(charSequence.toString());
                        break;
                    case R.id.et_herbicide:
                        value.setCBHS_CCJ(charSequence.toString());
                        break;
                    case R.id.et_mechanical_top_dressing:
                        value.setCBHS_JXZF(charSequence.toString());
                        break;
                    case R.id.et_pesticide:
                        value.setCBHS_NY(charSequence.toString());
                        break;
                    case R.id.et_mechanical_spraying:
                        value.setCBHS_JXDY(charSequence.toString());
                        break;
                    case R.id.et_harvest:
                        value.setCBHS_SG(charSequence.toString());
                        break;
                    case R.id.et_watering:
                        value.setCBHS_JS(charSequence.toString());
                        break;
                    case R.id.et_artificial:
                        value.setCBHS_RG(charSequence.toString());
                        break;
                    case R.id.et_insurance:
                        value.setCBHS_BX(charSequence.toString());
                        break;
                    case R.id.et_total_cost:
                        value.setCBHS_CBHJ(charSequence.toString());
                        break;
                    case R.id.et_income:
                        value.setCBHS_SY(charSequence.toString());
                        break;
                    case R.id.et_net_income:
                        value.setCBHS_JSY(charSequence.toString());
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        // Attaching and storing the watcher together lets the next bind find it under the same tag
        // key and remove it.
        editText.addTextChangedListener(watcher);
        editText.setTag(editText.getId(), watcher);
    }

    private void initView() {
        // Only the delete icon gets this holder as its click listener; the EditTexts are handled
        // by watchers instead.
        mIvDel = itemView.findViewById(R.id.iv_del);
        mIvDel.setOnClickListener(this);

        mEtCropType = itemView.findViewById(R.id.et_crop_type);
        mEtLandCost = itemView.findViewById(R.id.et_land_cost);
        mEtSeed = itemView.findViewById(R.id.et_seed);
        mEtSowing = itemView.findViewById(R.id.et_sowing);
        mEtBaseFertilizer = itemView.findViewById(R.id.et_base_fertilizer);
        mEtTopDressing = itemView.findViewById(R.id.et_top_dressing);
        mEtHerbicide = itemView.findViewById(R.id.et_herbicide);
        mEtMechanicalTopDressing = itemView.findViewById(R.id.et_mechanical_top_dressing);
        mEtPesticide = itemView.findViewById(R.id.et_pesticide);
        mEtMechanicalSpraying = itemView.findViewById(R.id.et_mechanical_spraying);
        mEtHarvest = itemView.findViewById(R.id.et_harvest);
        mEtWatering = itemView.findViewById(R.id.et_watering);
        mEtArtificial = itemView.findViewById(R.id.et_artificial);
        mEtInsurance = itemView.findViewById(R.id.et_insurance);
        mEtTotalCost = itemView.findViewById(R.id.et_total_cost);
        mEtIncome = itemView.findViewById(R.id.et_income);
        mEtNetIncome = itemView.findViewById(R.id.et_net_income);

    }

    /**
     * Every click here comes from the delete icon, the only view given this listener, and is
     * handed to the base class's bindOtherListener.
     */
    @Override
    public void onClick(View view) {
        bindOtherListener(view);
    }
}
