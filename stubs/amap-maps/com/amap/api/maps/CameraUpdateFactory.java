// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the real map is a native renderer that does not load
// under Robolectric. Plain classes with only the members the app calls; nothing is drawn.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
