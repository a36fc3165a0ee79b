// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the real map is a native renderer that does not load
// under Robolectric. Plain classes with only the members the app calls; nothing is drawn.
package com.amap.api.maps.model;

public final class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }
}
