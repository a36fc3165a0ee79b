// Stand-in for the AMap location SDK (com.amap.api.location): the served library locates through its own network
// service and key check, and reports no fix under Robolectric. This client is a plain device stand-in with only the
// members the app calls: each start reports, on the main thread, the newest fix Android's LocationManager holds (a
// test or the start command sets it as a device would). The place names AMap's reverse geocoding adds come from the
// fix's extras ("province", "city", "district", "street", "address", "aoiName"). Without the location permission or
// with the location switch off it reports error 12, without a fix error 14. As in the SDK, a client can be built only
// after the privacy dialog was shown and agreed to.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) throw new Exception("请先调用updatePrivacyShow和updatePrivacyAgree，确认隐私政策已告知并同意");
        this.context = context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option == null) throw new IllegalArgumentException("LocationManagerOption参数不能为null");
    }

    public void startLocation() {
        started = true;
        handler.post(() -> {
            if (!started) return;
            started = false;
            if (listener != null) listener.onLocationChanged(locate());
        });
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || !manager.isLocationEnabled())
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限或定位服务已关闭");
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
        }
        return newest == null ? new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "未获得定位结果")
                : new AMapLocation(newest);
    }
}
