// Stand-in for the AMap search SDK (it needs its servers): keyword search handed on to
// android.location.Geocoder (name lookup) on a worker thread. The city, when given, keeps only
// places in that city; the page size and number pick the page. The listener is called on the
// main thread with code 1000 on success, 1804 when the geocoder service fails and 1900 when there
// is no geocoder.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_SERVICE_ERROR = 1804;
    public static final int CODE_UNKNOWN_ERROR = 1900;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String mKeyword;
        private final String mCity;
        private int mPageSize = 20;
        private int mPageNum;

        /**
         * The category is a type code of the AMap place catalogue, which Android's geocoder does
         * not have; it does not filter here.
         */
        public Query(String keyword, String category, String city) {
            mKeyword = keyword;
            mCity = city;
        }

        public String getQueryString() {
            return mKeyword;
        }

        public void setPageSize(int pageSize) {
            mPageSize = Math.max(1, pageSize);
        }

        public void setPageNum(int pageNum) {
            mPageNum = Math.max(0, pageNum);
        }
    }

    private final Context mContext;
    private final Query mQuery;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void searchPOIAsyn() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<PoiItem> pois = new ArrayList<>();
                int code = CODE_SUCCESS;
                if (!Geocoder.isPresent()) {
                    code = CODE_UNKNOWN_ERROR;
                } else {
                    try {
                        pois = search();
                    } catch (IOException | IllegalArgumentException e) {
                        code = CODE_SERVICE_ERROR;
                    }
                }
                final PoiResult result = new PoiResult(mQuery, pois);
                final int resultCode = code;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onPoiSearched(result, resultCode);
                        }
                    }
                });
            }
        }, "amap-poisearch").start();
    }

    private ArrayList<PoiItem> search() throws IOException {
        int wanted = (mQuery.mPageNum + 1) * mQuery.mPageSize;
        List<Address> found = new Geocoder(mContext, Locale.getDefault()).getFromLocationName(mQuery.mKeyword, wanted);
        ArrayList<PoiItem> all = new ArrayList<>();
        if (found != null) {
            for (Address address : found) {
                PoiItem item = PoiItem.from(address);
                if (mQuery.mCity == null || mQuery.mCity.isEmpty() || item.getCityName().contains(mQuery.mCity)) {
                    all.add(item);
                }
            }
        }
        int from = Math.min(all.size(), mQuery.mPageNum * mQuery.mPageSize);
        int to = Math.min(all.size(), from + mQuery.mPageSize);
        return new ArrayList<>(all.subList(from, to));
    }
}
