/*
 * Lets the user pick a point on an AMap map and returns its latitude and longitude to the calling
 * activity. A selection can come from the one-shot device location fix, a tap on the map, or a row
 * in the keyword search list inside a bottom sheet. Those three paths store the point in
 * mSelectLatLng, update the coordinate and address labels and, for taps and list picks, redraw the
 * single selection marker. Taps start asynchronous reverse geocoding whose callback fills in the
 * address text later, and typing starts asynchronous POI searches that fill the list. The right
 * title button finishes with result code 10000 and the coordinates as string extras, but only once
 * a selection exists.
 */
package com.welberix.hbj_nong_yi.main;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.hbj_nong_yi.R;
import com.welberix.hbj_nong_yi.adapter.MapSearchAdapter;
import com.welberix.hbj_nong_yi.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 描述:地图选址页面
 */
public class MapSiteSelectionActivity extends BaseActivity implements View.OnClickListener, LocationSource,
        AMapLocationListener, AMap.OnMapClickListener, AMap.OnPOIClickListener, PoiSearch.OnPoiSearchListener, MapSearchAdapter.OnClickListener {

    private ImageView mIvBack;
    private MediumBoldTextView mTvHeading;
    private TextView mTxtRight;

    private MapView mMapView;
    private AMap aMap;
    private ImageView mIvLocation;
    private ImageView mIvLayer;
    private ConstraintLayout mLayoutBehavior;
    private BottomSheetBehavior<View> behavior;
    private LinearLayout mLayoutAddressInfo;
    private ConstraintLayout mLayoutSearchInfo;
    private ClearEditText mEtSearch;
    private MyLocationStyle myLocationStyle;
    private TextView mTvCheck;
    private TextView mTvAddress;
    /**
     * Currently chosen point: null until the first successful location fix, map tap or search-list
     * pick, and the right title button refuses to return a result while it is null.
     */
    private LatLng mSelectLatLng;
    private MediumBoldTextView mTvAddressName;
    private TextView mTvLongitudeLatitude;

    // 声明AMapLocationClient类对象
    private AMapLocationClient locationClient;

    // 声明mLocationOption对象
    private AMapLocationClientOption locationClientOption;
    private OnLocationChangedListener onLocationChangedListener;
    /**
     * Single selection marker; each path that places a marker first removes the previous one, so
     * these paths keep at most one on the map.
     */
    private Marker marker;
    /**
     * Reverse-geocoding client created in onInit; its listener writes the formatted address and
     * the first nearby POI title into the address labels.
     */
    private GeocodeSearch geoSearch;
    private TextView mTvDistance;
    private RecyclerView mRecyclerView;
    private MapSearchAdapter mapSearchAdapter;
    /**
     * Shown when the search text is blank or a search returned no items, hidden when a search
     * returned items.
     */
    private LinearLayout mEmptyViewOne;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_map_site_selection;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        initView();
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("选择");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mapSearchAdapter = new MapSearchAdapter(this);
        mRecyclerView.setAdapter(mapSearchAdapter);
        mapSearchAdapter.setOnClickListener(this);
        // The MapView must receive onCreate before getMap is called and before the lifecycle calls
        // forwarded in onResume, onPause and onSaveInstanceState.
        mMapView.onCreate(savedInstanceState);
        // aMap is only null on first init, so the map is fetched and configured once per activity
        // instance.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setMapAttribute();
        }
        mTvHeading.setText("地图");
        geoSearch = new GeocodeSearch(this);
        geoSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

                // 1000 is the AMap services success code; any other code only shows a failure
                // toast and leaves the labels unchanged.
                if (i == 1000) {
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    if (regeocodeAddress != null) {
                        mTvAddress.setText(regeocodeAddress.getFormatAddress());
                        List<PoiItem> pois = regeocodeAddress.getPois();
                        if (!CommonUtil.isEmpty(pois)) {
                            // The first nearby POI's title becomes the place name; with no POIs
                            // the previous name stays on screen.
                            mTvAddressName.setText(pois.get(0).getTitle());
                        }
                        Log.e("TAG", "地址：" + regeocodeAddress.getProvince() + regeocodeAddress.getCity() + regeocodeAddress.getDistrict());
                    }else {
                        Log.e("TAG","结果为空");
                    }
                } else {
                    ToastUtils.showShortToast(MapSiteSelectionActivity.this, "获取当前位置信息失败");
                }

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Every text change starts a new search, including clearing the box; replies for
                // outdated keywords are dropped in onPoiSearched.
                searchLocationPoi();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {


                // Only the search action runs a query, yet true is returned for every action, so
                // all editor actions are consumed.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH://搜索键
                        searchLocationPoi();
                        break;

                }

                return true;
            }
        });
    }

    private void setMapAttribute() {
        // 设置默认缩放级别
        aMap.animateCamera(CameraUpdateFactory.zoomTo(17));
        // 选择启动的定位，取值是LOCATION_TYPE_LOCATE(只在进入地图时定位一次)，LOCATION_TYPE_MAP_FOLLOW(跟随手机方向旋转),LOCATION_TYPE_MAP_ROTATE(跟随地图方向转动)
        // 设置定位监听
        aMap.setLocationSource(this);
        // 启用定位图层
        aMap.setMyLocationEnabled(true);
        // 设置定位显示类型
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        // 设置定位按钮
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);// 关闭高德自带的定位按钮

        uiSettings.setZoomControlsEnabled(false);// 不显示缩放按钮
        uiSettings.setAllGesturesEnabled(true); // 启用所有手势
        // 设置定位的类型为定位模式 ，可以由定位LOCATION_TYPE_LOCATE、跟随FOLLOW或地图根据面向方向旋转
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔(2s)，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒
        // 定位一次，且将视角移动到地图中心点
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // Fully transparent stroke and fill colours make the accuracy circle around the location
        // icon invisible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        //设置定位蓝点的Anchor
        myLocationStyle.anchor(0.5f, 0.576f);
        // Custom icon for the device location; onLocationChanged applies the same icon again on
        // each successful fix.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location));

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.showBuildings(true);//设置3d楼块的呈现
        aMap.showIndoorMap(true);//设置是否展示室内地图
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        // Only the map click listener is registered here; taps land in onMapClick.
        aMap.setOnMapClickListener(this);

    }

    private void initView() {
        mMapView = findViewById(R.id.map_view);
        mIvBack = findViewById(R.id.iv_back);
        mTvHeading = findViewById(R.id.tv_heading);
        mIvBack.setOnClickListener(this);
        mIvLocation = findViewById(R.id.iv_location);
        mIvLayer = findViewById(R.id.iv_layer);
        mEtSearch = findViewById(R.id.et_search);
        mTvAddressName = findViewById(R.id.tv_address_name);
        mTvAddress = findViewById(R.id.tv_address);
        mTvLongitudeLatitude = findViewById(R.id.tv_longitude_latitude);
        mLayoutSearchInfo = findViewById(R.id.layout_search_info);
        mIvLocation.setOnClickListener(this);
        mIvLayer.setOnClickListener(this);
        mLayoutBehavior = findViewById(R.id.layout_behavior);
        mLayoutAddressInfo = findViewById(R.id.layout_address_info);
        mTvCheck = findViewById(R.id.tv_check);
        mTvCheck.setOnClickListener(this);
        mLayoutAddressInfo.setOnClickListener(this);
        behavior = BottomSheetBehavior.from(mLayoutBehavior);
        // A zero-size UNSPECIFIED spec lets the search header measure its natural height before
        // the first layout pass.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mLayoutSearchInfo.measure(width, height);

        ViewTreeObserver vto = mLayoutSearchInfo.getViewTreeObserver();
        // The peek height is set from the header's measured height so the collapsed sheet shows
        // exactly the search header; the listener is never removed, so it runs again on every
        // global layout.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //在Android视图绘制过程中，第一个阶段就是measure，用于获取组件树中每个组件的大小，因此当前组件渲染的起点便是当前组件树的测量。
                behavior.setPeekHeight(mLayoutSearchInfo.getMeasuredHeight());

            }
        });

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                String state = "";
                // Expanded hides the address card and the check button and enables the search box;
                // collapsed reverses all three, and the other states are only logged.
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        state = "STATE_DRAGGING";
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        state = "STATE_SETTLING";
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        mLayoutAddressInfo.setVisibility(View.GONE);
                        mEtSearch.setEnabled(true);
                        mTvCheck.setVisibility(View.GONE);
                        state = "STATE_EXPANDED";
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        mLayoutAddressInfo.setVisibility(View.VISIBLE);
                        mEtSearch.setEnabled(false);
                        mTvCheck.setVisibility(View.VISIBLE);
                        state = "STATE_COLLAPSED";
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        state = "STATE_HIDDEN";
                        break;
                }
                Log.d("BottomSheetDemo", "state:" + state);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                Log.d("BottomSheetDemo", "slideOffset:" + slideOffset);

            }
        });
        mTvDistance = findViewById(R.id.tv_distance);
        mRecyclerView = findViewById(R.id.recycler_view);
        mEmptyViewOne = findViewById(R.id.empty_view_one);
        mTxtRight = findViewById(R.id.txt_right);
        mTxtRight.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_layer:
                // Toggles between normal and satellite maps, and the button icon is swapped to
                // match the mode just set.
                if (aMap.getMapType() == AMap.MAP_TYPE_NORMAL) {
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                    mIvLayer.setImageResource(R.mipmap.icon_satellite);
                } else {
                    aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                    mIvLayer.setImageResource(R.mipmap.icon_layer);
                }
                break;
            case R.id.iv_location:
                // getMyLocation is null before the first fix reaches the map, in which case the
                // tap does nothing.
                Location myLocation = aMap.getMyLocation();
                if (myLocation != null) {
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(myLocation.getLatitude(),
                            myLocation.getLongitude())));
                }

                break;
            case R.id.layout_address_info:
                // Recenters on the current selection without changing the zoom level.
                if (mSelectLatLng != null) {
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(mSelectLatLng.latitude,
                            mSelectLatLng.longitude)));
                }

                break;
            case R.id.tv_check:
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.txt_right:
                if (mSelectLatLng == null) {
                    ToastUtils.showShortToast(MapSiteSelectionActivity.this, "请先选择位置");
                    break;
                }

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Coordinates travel as strings built by concatenation, e.g. latitude 30.5 becomes
                // "30.5", so the caller has to parse them; the result code is 10000.
                bundle.putString("latitude", ""+mSelectLatLng.latitude);
                bundle.putString("longitude", ""+mSelectLatLng.longitude);
                intent.putExtras(bundle);
                setResult(10000, intent);
                finish();
                break;

        }
    }

    /**
     * 搜索地点
     */
    private void searchLocationPoi() {

        // Blank or whitespace-only text clears the list and shows the empty view without sending a
        // query.
        if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
            mapSearchAdapter.addAll(new ArrayList<>(), true);
            mEmptyViewOne.setVisibility(View.VISIBLE);
        } else {
            // Empty type and city strings make this a keyword-only query for the first page of up
            // to 20 items; a new PoiSearch is built per call and replies arrive in onPoiSearched.
            PoiSearch.Query poiQuery = new PoiSearch.Query(mEtSearch.getText().toString().trim(), "", "");
            // keyWord表示搜索字符串
            poiQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
            poiQuery.setPageNum(0);//设置查询页码
            PoiSearch poiSearch = new PoiSearch(this, poiQuery);//初始化poiSearch对象
            poiSearch.setOnPoiSearchListener(this);//设置回调数据的监听器
            poiSearch.searchPOIAsyn();//开始搜索
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is stopped and released before the map is destroyed, and the
        // listener is cleared so a late location callback fails the null check in
        // onLocationChanged and does nothing.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        onLocationChangedListener = null;
        //销毁地图
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停地图的绘制
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView keeps its own state, so the outgoing bundle must be forwarded to it.
        mMapView.onSaveInstanceState(outState);
        //此方法必须重写
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Called by the map once its location layer is enabled in setMapAttribute; the client is
        // built only on the first call, so later calls just replace the stored listener.
        this.onLocationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            //初始化定位
            locationClient = new AMapLocationClient(this);
            //初始化定位参数
            locationClientOption = new AMapLocationClientOption();
            //设置定位回调监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //只是为了获取当前位置，所以设置为单次定位
            locationClientOption.setOnceLocation(true);
            // With once-location set, the client delivers a single fix and then stops, so the
            // device position is not tracked afterwards.
            locationClient.setLocationOption(locationClientOption);
            //启动定位
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // Callbacks are ignored after onDestroy has cleared the listener and when the location is
        // null.
        if (onLocationChangedListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                MyLocationStyle myLocationStyle = aMap.getMyLocationStyle();
                myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location));
                aMap.setMyLocationStyle(myLocationStyle);

                // Passing the fix to the map moves the location icon and makes aMap.getMyLocation
                // return this position, which distance calculations rely on.
                onLocationChangedListener.onLocationChanged(aMapLocation);
                mTvLongitudeLatitude.setText("当前经纬度:" + aMapLocation.getLongitude() + "，" + aMapLocation.getLatitude());
                mTvAddress.setText(aMapLocation.getAddress());
                mTvAddressName.setText(aMapLocation.getAoiName());
                // The device fix becomes the default selection until the user taps the map or
                // picks a search result.
                mSelectLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("MapLocation", "定位失败" + aMapLocation.getErrorCode() + ":" + aMapLocation.getErrorInfo());
                Toast.makeText(getApplication(), "定位失败", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Remove the old marker first so only one selection marker is shown.
        if (marker != null) {
            marker.remove();
        }
        Location myLocation = aMap.getMyLocation();
        // 尚未定位成功时无法计算距离
        if (myLocation != null) {
            LatLng location = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
            // Straight-line distance in metres from the device to the tapped point; %s prints the
            // float as is, e.g. 152.3 gives "距离 152.3 米". Without a fix the previous distance text
            // and visibility stay unchanged.
            float distance = AMapUtils.calculateLineDistance(location, latLng);
            mTvDistance.setText(String.format(Locale.getDefault(), "距离 %s 米", distance));
            mTvDistance.setVisibility(View.VISIBLE);
        }
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_select_marker));
        markerOption.position(latLng);
        mSelectLatLng = latLng;
        marker = aMap.addMarker(markerOption);
        mTvLongitudeLatitude.setText("当前经纬度:" + latLng.longitude + "，" + latLng.latitude);

        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Reverse geocoding searches within 200 metres using AMap coordinates; the address arrives
        // later in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geoSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onPOIClick(Poi poi) {
        if (marker != null) {
            marker.remove();
        }
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_select_marker));
        markerOption.position(new LatLng(poi.getCoordinate().latitude, poi.getCoordinate().longitude));
        marker = aMap.addMarker(markerOption);
        // The POI's own name is shown at once, while the formatted address and a possibly
        // different POI title arrive later from reverse geocoding.
        mTvAddressName.setText(poi.getName());
        mTvLongitudeLatitude.setText("当前经纬度:" + poi.getCoordinate().longitude + "，" + poi.getCoordinate().latitude);
        LatLonPoint latLonPoint = new LatLonPoint(poi.getCoordinate().latitude, poi.getCoordinate().longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geoSearch.getFromLocationAsyn(query);
    }


    /**
     * A failure code or missing result leaves the list and empty view as they were; a matching
     * reply replaces the shown items and toggles the empty view by whether any POI came back.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Results whose keyword no longer matches the search box are outdated and skipped.
        if (i == 1000 && poiResult != null && poiResult.getQuery() != null
                && mEtSearch.getText().toString().trim().equals(poiResult.getQuery().getQueryString())) {
            ArrayList<PoiItem> pois = poiResult.getPois();
            mEmptyViewOne.setVisibility(CommonUtil.isEmpty(pois) ? View.VISIBLE : View.GONE);
            mapSearchAdapter.addAll(pois, true);
        }
    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onClick(int position) {
        // position indexes the adapter's current item list, which the latest matching search reply
        // filled.
        PoiItem item = mapSearchAdapter.getItems().get(position);
        mTvAddressName.setText(item.getTitle());
        mTvAddress.setText(item.getSnippet());
        // The item's own coordinates become the selection directly, with no reverse geocoding,
        // since title and snippet already give the address text.
        LatLonPoint latLonPoint = item.getLatLonPoint();
        mTvLongitudeLatitude.setText("当前经纬度:" + latLonPoint.getLongitude() + "，" + latLonPoint.getLatitude());
        Location myLocation = aMap.getMyLocation();
        LatLng location = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        // 尚未定位成功时无法计算距离
        if (myLocation != null) {
            float distance = AMapUtils.calculateLineDistance(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), location);
            mTvDistance.setText(String.format(Locale.getDefault(), "距离 %s 米", distance));
        }
        mSelectLatLng = location;
        // Clearing the text fires the TextWatcher, which runs searchLocationPoi with blank input,
        // so the list empties and the empty view appears.
        mEtSearch.setText("");
        // Collapsing fires the sheet callback, which shows the address card and check button and
        // disables the search box.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        if (marker != null) {
            marker.remove();
        }
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_select_marker));
        markerOption.position(location);

        marker = aMap.addMarker(markerOption);
        // Moves the camera to the picked place, keeping the current zoom.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(location));
    }
}
