/*
 * Stores the last location's coordinates and address fields in one preferences file, which logout
 * clears as a whole.
 */
package com.obrora.jiayongandroid.util

import com.blankj.utilcode.util.SPUtils

/**
 * The last located position and address; cleared on logout.
 */
object LocationCacheUtils {
    /**
     * Fetched on each access rather than held in a field.
     */
    private val sp get() = SPUtils.getInstance("locationCache")

    /**
     * Saved as strings, not as doubles.
     */
    fun saveLocationLat(lat: Double) = sp.put("lat", lat.toString())

    fun saveLocationLng(lng: Double) = sp.put("lng", lng.toString())

    fun saveLocationAddress(province: String, city: String, county: String, street: String) {
        sp.put("province", province)
        sp.put("city", city)
        sp.put("county", county)
        sp.put("street", street)
    }

    fun logout() = sp.clear()
}
