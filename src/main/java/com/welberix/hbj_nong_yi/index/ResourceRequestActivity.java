/*
 * Lists resource requests through the shared paged-list base and adds an export mode on top of it.
 * The 导出 header button turns export mode on or off. While the mode is on, tapping a row adds or
 * removes that record's ID in a selection list instead of opening the form. The row holders read
 * the mode flag and the selection list from the adapter by name. Saving asks for a title and a
 * file name, posts a Base64-encoded JSON request to get a download key, and then downloads the
 * spreadsheet with that key. A successful download leaves export mode, and every mode change also
 * clears the selection.
 */
package com.welberix.hbj_nong_yi.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welberix.common.app.BCApplication;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.ConfigDialog;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.base.PagedListActivity;
import com.welberix.hbj_nong_yi.bean.ResourceRequestModel;
import com.welberix.hbj_nong_yi.request.DownloadUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 资源申请列表（NYYWXT_ZYSQ）。“导出”切换到勾选模式，勾选的记录导出为 Excel。
 */
public class ResourceRequestActivity extends PagedListActivity<ResourceRequestModel> {

    private TextView mTxtIvRight;
    private LinearLayout mLayoutButton;
    private TextView mTvCancel;
    private TextView mTvSave;
    /**
     * Mirrors the adapter's "isExport" field. Change it only through setExport, so the flag, the
     * adapter and the bottom button bar stay in step.
     */
    private boolean isExport = false;
    /**
     * IDs of the rows ticked in export mode. The same list object is put into the adapter, so row
     * holders see every change after a notify.
     */
    private List<String> mSelectList = new ArrayList<>();

    public ResourceRequestActivity() {
        super("NYYWXT_ZYSQ", "资源申请", ResourceRequestModel.class, ResourceRequestViewHolder.class, R.layout.activity_resource_request);
    }

    @Override
    protected String getRefreshKey() {
        return "create_resource_request";
    }

    @Override
    protected Class<?> getCreateActivity() {
        return CreateResourceRequestActivity.class;
    }

    @Override
    protected void onInit() {
        super.onInit();
        mTxtIvRight = findViewById(R.id.txt_iv_right);
        mLayoutButton = findViewById(R.id.layout_button);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvSave = findViewById(R.id.tv_save);
        mTxtIvRight.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        // Both fields must be in place before the first bind, because the row holder looks them up
        // by these names every time it binds.
        mAdapter.putField("isExport", isExport);
        mAdapter.putField("select", mSelectList);
        mTxtIvRight.setText("导出");
    }

    @Override
    protected void onRowClick(ResourceRequestModel model) {
        if (isExport) {
            // A tap toggles the ID: a second tap on the same row removes it, so the list never
            // holds the same ID twice.
            if (mSelectList.contains(model.getNYYWXT_ZYSQ_ID())) {
                mSelectList.remove(model.getNYYWXT_ZYSQ_ID());
            } else {
                mSelectList.add(model.getNYYWXT_ZYSQ_ID());
            }
            // The notify redraws every row, so each check icon follows the updated list.
            mAdapter.putField("select", mSelectList);
            mAdapter.notifyDataSetChanged();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("resource_request_id", model.getNYYWXT_ZYSQ_ID());
        // A request still waiting (状态 1 待处理) opens the editable form for a user who may
        // create; any other row opens the same screen in platform-processing mode.
        boolean editable = (TextUtils.isEmpty(model.getZYSQ_ZT_CODE()) || "1".equals(model.getZYSQ_ZT_CODE()))
                && canCreate();
        // "type" is true for processing mode. For example, status code "2" makes editable false,
        // so type is true. An empty code or "1", for a user who may create, makes type false.
        bundle.putBoolean("type", !editable);
        startActivity(CreateResourceRequestActivity.class, bundle);
    }

    /**
     * Sets the flag, shows or hides the cancel/save bar, and updates the adapter. It also drops
     * any selection, so entering or leaving export mode always starts with nothing ticked.
     */
    private void setExport(boolean export) {
        isExport = export;
        mLayoutButton.setVisibility(isExport ? View.VISIBLE : View.GONE);
        mAdapter.putField("isExport", isExport);
        mSelectList.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_iv_right) {
            setExport(!isExport);
        } else if (id == R.id.tv_cancel) {
            setExport(false);
        } else if (id == R.id.tv_save) {
            // Saving with nothing ticked only shows a toast. No dialog opens and no request is
            // sent.
            if (CommonUtil.isEmpty(mSelectList)) {
                ToastUtils.showShortToast(this, "请选择要导出的资源申请");
                return;
            }
            // exportFile runs only from the dialog's confirm callback, using the title and file
            // name that callback receives.
            new ConfigDialog(this).builder()
                    .setContent("资源申请")
                    .setConfirmAndCancelOnListener(new ConfigDialog.ConfirmAndCancelOnListener() {
                        @Override
                        public void onConfirmClick(String title, String fileName) {
                            exportFile(title, fileName);
                        }
                    }).show();
        } else {
            super.onClick(v);
        }
    }

    // 导出勾选的资源申请
    private void exportFile(String title, String fileName) {
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("title", title);
        // ".xls" is added here and again when the download is saved, so an entered name "report"
        // becomes report.xls in both places.
        params.put("fileName", fileName + ".xls");
        params.put("orderSql", "ORDER BY SY_CREATETIME DESC");
        params.put("docFolderId", "");
        params.put("funcId", "gWlPmlkaPP7kWjOjQyM");
        params.put("tableCode", "NYYWXT_ZYSQ");
        params.put("funcCode", "NYYWXT_ZYSQ");
        StringBuilder ids = new StringBuilder();
        // Builds a quoted, comma-separated ID list with each single quote doubled. For example,
        // IDs a and b'c give 'a','b''c'. A null ID is appended as the text null between quotes.
        for (int i = 0; i < mSelectList.size(); i++) {
            if (i != 0) {
                ids.append(",");
            }
            String id = mSelectList.get(i) == null ? null : mSelectList.get(i).replace("'", "''");
            ids.append("'").append(id).append("'");
        }
        // With two IDs a and b this becomes " AND NYYWXT_ZYSQ_ID IN ('a','b')".
        params.put("whereSql", String.format(Locale.getDefault(), " AND NYYWXT_ZYSQ_ID IN (%s)", ids.toString()));
        Map<String, Object> custom = new HashMap<>();
        custom.put("type", "in");
        custom.put("code", "NYYWXT_ZYSQ_ID");
        // j_query carries the same selection as an "in" filter on the ID column. It holds a copy
        // of the list, so later ticks or a clear do not change a request that is already built.
        custom.put("value", new ArrayList<>(mSelectList));
        List<Map<String, Object>> customList = new ArrayList<>();
        customList.add(custom);
        Map<String, Object> jQuery = new HashMap<>();
        jQuery.put("custom", customList);
        params.put("j_query", jQuery);
        params.put("styleType", "GRID");

        Map<String, Object> body = new HashMap<>();
        // The whole params map is turned into JSON, Base64-encoded without line breaks, and sent
        // as the single "data" entry of the body.
        body.put("data", Base64.encodeToString(gson.toJson(params).getBytes(), Base64.NO_WRAP));
        // The subscription is bound to the activity's DESTROY event, so its callbacks stop once
        // the screen is destroyed.
        ApiService.createUserService().downloadKey(body)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object object) {
                        // The untyped response is mapped to ResultModel by converting it to JSON
                        // and back. On success, its obj is used as the download key. A failure
                        // with an empty message shows nothing.
                        ResultModel model = gson.fromJson(gson.toJson(object), ResultModel.class);
                        if (model.success) {
                            downloadFile(model, fileName);
                        } else if (!TextUtils.isEmpty(model.message)) {
                            ToastUtils.showShortToast(BCApplication.getApplication(), model.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    // 下载导出文件
    private void downloadFile(ResultModel model, String fileName) {
        // This catch covers only exceptions thrown while the download is being started. Later
        // failures arrive through onDownloadFailed, which shows the same toast.
        try {
            DownloadUtil downloadUtil = DownloadUtil.get();
            downloadUtil.download("http://export.example/je/develop/excel/exp?key=" + model.obj,
                    downloadUtil.DownFullVideoPath(this), fileName + ".xls",
                    new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            // Work from the download callbacks is posted with runOnUiThread,
                            // because setExport changes views and the adapter.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShortToast(BCApplication.getApplication(), "下载成功");
                                    // Only a successful download leaves export mode and clears the
                                    // selection. After a failure both stay as they were, so the
                                    // user can try saving again.
                                    setExport(false);
                                }
                            });
                        }

                        @Override
                        public void onDownloading(int progress) {
                        }

                        @Override
                        public void onDownloadFailed(Exception e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShortToast(BCApplication.getApplication(), "下载失败" + e.getMessage());
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            ToastUtils.showShortToast(BCApplication.getApplication(), "下载失败" + e.getMessage());
        }
    }
}
