// Stand-in for the AMap location SDK (com.amap.api.location): see AMapLocationClient. A fix with the error code and the
// place names the app reads.
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** No location permission, or the device's location switch is off. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** The device holds no fix. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 14;

    private int errorCode;
    private String errorInfo = "success";
    private final Bundle names;

    AMapLocation(Location fix) {
        super(fix);
        names = fix.getExtras() == null ? new Bundle() : fix.getExtras();
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        names = new Bundle();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return names.getString("province", "");
    }

    public String getCity() {
        return names.getString("city", "");
    }

    public String getDistrict() {
        return names.getString("district", "");
    }

    public String getStreet() {
        return names.getString("street", "");
    }

    public String getAddress() {
        return names.getString("address", "");
    }

    public String getAoiName() {
        return names.getString("aoiName", "");
    }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", errorInfo=" + errorInfo + ", latitude=" + getLatitude()
                + ", longitude=" + getLongitude() + ", address=" + getAddress() + "}";
    }
}
