// Stand-in for the Tencent cloud face-verify SDK (com.tencent.cloud.huiyansdkface): a sign-in service with a camera
// liveness check and a remote comparison. Only the members the app calls; login succeeds, and the verification
// reports "not verified" unless a test sets the next outcome with WbCloudFaceVerifySdk.setNextVerified(true).
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceVerifyResult {
    private final boolean success;
    private final WbFaceError error;
    private final String sign, liveRate, similarity, userImageString;

    public WbFaceVerifyResult(boolean success, WbFaceError error, String sign, String liveRate, String similarity,
                              String userImageString) {
        this.success = success;
        this.error = error;
        this.sign = sign;
        this.liveRate = liveRate;
        this.similarity = similarity;
        this.userImageString = userImageString;
    }

    public boolean isSuccess() {
        return success;
    }

    public WbFaceError getError() {
        return error;
    }

    public String getSign() {
        return sign;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public String getSimilarity() {
        return similarity;
    }

    public String getUserImageString() {
        return userImageString;
    }
}
