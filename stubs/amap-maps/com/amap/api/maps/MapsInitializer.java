// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the real map is a native renderer that does not load
// under Robolectric. Plain classes with only the members the app calls; nothing is drawn.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** As in the combined map + location SDK, the map's privacy answers also hold for the location client. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        com.amap.api.location.AMapLocationClient.updatePrivacyShow(context, isContains, isShow);
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        com.amap.api.location.AMapLocationClient.updatePrivacyAgree(context, isAgree);
    }
}
