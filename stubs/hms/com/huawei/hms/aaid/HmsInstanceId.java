// Stand-in for Huawei HMS push: a device push service that needs HMS Core on a Huawei phone. Only the members the
// app calls; there is no HMS Core here, so no token is issued and profile calls fail.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** No HMS Core: always fails. */
    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(-1, "HMS Core not available");
    }
}
