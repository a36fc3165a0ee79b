// Stand-in for the Tencent cloud face-verify SDK (com.tencent.cloud.huiyansdkface): a sign-in service with a camera
// liveness check and a remote comparison. Only the members the app calls; login succeeds, and the verification
// reports "not verified" unless a test sets the next outcome with WbCloudFaceVerifySdk.setNextVerified(true).
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    /** The outcome of the next verification only, as a test sets it; false by default. */
    private static boolean nextVerified;
    private InputData inputData;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** Test hook: the next startWbFaceVerifySdk reports this outcome, later ones report "not verified" again. */
    public static void setNextVerified(boolean verified) {
        nextVerified = verified;
    }

    /** Login succeeds when the bundle carries the "inputData"; without it, it fails as a parameter error. */
    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        Serializable input = data == null ? null : data.getSerializable("inputData");
        if (input instanceof InputData) {
            inputData = (InputData) input;
            listener.onLoginSuccess();
        } else {
            listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainParams", "11000", "传入参数为空", "inputData missing"));
        }
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        boolean verified = nextVerified && inputData != null;
        nextVerified = false;
        listener.onFinish(verified
                ? new WbFaceVerifyResult(true, null, inputData.sign, null, null, null)
                : new WbFaceVerifyResult(false, new WbFaceError("WBFaceErrorDomainCompareServer", "-1", "未通过验证",
                "no face verification service"), null, null, null, null));
    }

    public void release() {
        inputData = null;
    }

    public static class InputData implements Serializable {
        public final String faceId, agreementNo, openApiAppId, openApiAppVersion, openApiNonce, openApiUserId, sign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String sign, FaceVerifyStatus.Mode verifyMode,
                         String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.sign = sign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
