// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the real map is a native renderer that does not load
// under Robolectric. Plain classes with only the members the app calls; nothing is drawn.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
