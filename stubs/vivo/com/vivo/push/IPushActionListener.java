// Stand-in for vivo push (com.vivo.push): a device push service that needs Funtouch/OriginOS. Only the members the
// app calls; turning push on fails and no regId is issued.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
