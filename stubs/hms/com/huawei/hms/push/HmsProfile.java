// Stand-in for Huawei HMS push: a device push service that needs HMS Core on a Huawei phone. Only the members the
// app calls; there is no HMS Core here, so no token is issued and profile calls fail.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class HmsProfile {
    private HmsProfile() {
    }

    public static HmsProfile getInstance(Context context) {
        return new HmsProfile();
    }

    public boolean isSupportProfile() {
        return false;
    }

    public Task<Void> addProfile(int type, String profileId) {
        return new Task<>(null, new ApiException(-1, "HMS Core not available"));
    }

    public Task<Void> deleteProfile(String profileId) {
        return new Task<>(null, new ApiException(-1, "HMS Core not available"));
    }
}
