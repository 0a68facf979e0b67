package com.welberix.hbj_nong_yi.farm;

import android.os.Bundle;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.hbj_nong_yi.base.PagedListActivity;

/**
 * 田间管理 - 列表页: a paged list that also reloads after an approval step, with read-only details
 * keyed by the "farm_id" extra.
 */
public abstract class FarmListActivity<T> extends PagedListActivity<T> {

    protected FarmListActivity(String funcCode, String heading, Class<T> modelClass,
                               Class<? extends BaseViewHolder> viewHolderClass, int layoutId) {
        super(funcCode, heading, modelClass, viewHolderClass, layoutId);
    }

    @Override
    protected boolean isRefreshMessage(String message) {
        // A workflow action on the detail or on an approval step changes the row's status.
        return super.isRefreshMessage(message) || "approval".equals(message);
    }

    /**
     * Opens the read-only detail of a row, keyed by the "farm_id" extra.
     */
    protected void openDetail(Class<?> detail, String farmId) {
        Bundle bundle = new Bundle();
        bundle.putString("farm_id", farmId);
        startActivity(detail, bundle);
    }
}
