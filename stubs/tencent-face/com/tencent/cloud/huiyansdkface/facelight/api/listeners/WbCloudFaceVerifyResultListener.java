// Stand-in for the Tencent cloud face-verify SDK (com.tencent.cloud.huiyansdkface): a sign-in service with a camera
// liveness check and a remote comparison. Only the members the app calls; login succeeds, and the verification
// reports "not verified" unless a test sets the next outcome with WbCloudFaceVerifySdk.setNextVerified(true).
package com.tencent.cloud.huiyansdkface.facelight.api.listeners;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

public interface WbCloudFaceVerifyResultListener {
    void onFinish(WbFaceVerifyResult result);
}
