// Stand-in for the Tencent cloud face-verify SDK (com.tencent.cloud.huiyansdkface): a sign-in service with a camera
// liveness check and a remote comparison. Only the members the app calls; login succeeds, and the verification
// reports "not verified" unless a test sets the next outcome with WbCloudFaceVerifySdk.setNextVerified(true).
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceError {
    private final String domain, code, desc, reason;

    public WbFaceError(String domain, String code, String desc, String reason) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getReason() {
        return reason;
    }
}
