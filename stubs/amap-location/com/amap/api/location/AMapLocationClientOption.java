// Stand-in for the AMap location SDK (com.amap.api.location): see AMapLocationClient. Only the options the app sets;
// the client reports one fix per start whatever they say.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    public enum AMapLocationPurpose { SignIn, Transport, Sport }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private AMapLocationPurpose locationPurpose;
    private boolean onceLocation;
    private boolean onceLocationLatest;

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationPurpose getLocationPurpose() {
        return locationPurpose;
    }

    /**
     * Only stores the purpose. In the SDK, choosing a purpose also adjusts the option's other
     * settings to suit it, which this stub leaves as they are.
     */
    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        locationPurpose = purpose;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public boolean isOnceLocationLatest() {
        return onceLocationLatest;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        onceLocationLatest = latest;
        return this;
    }
}
