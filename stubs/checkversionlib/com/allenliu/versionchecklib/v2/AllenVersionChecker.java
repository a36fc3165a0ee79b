// Stand-in for CheckVersionLib (com.allenliu.versionchecklib): entry point; its own okhttp client runs the downloads,
// so cancelAllMission stops them all.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();
    private final OkHttpClient client = new OkHttpClient();

    public static AllenVersionChecker getInstance() { return INSTANCE; }

    public DownloadBuilder downloadOnly(UIData uiData) { return new DownloadBuilder(uiData); }

    public void enqueue(Request request, Callback callback) { client.newCall(request).enqueue(callback); }

    public void cancelAllMission() { client.dispatcher().cancelAll(); }
}
