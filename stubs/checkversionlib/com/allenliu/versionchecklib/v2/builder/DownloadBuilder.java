// Stand-in for CheckVersionLib (com.allenliu.versionchecklib): executeMission shows the update dialog; on confirm the
// APK is downloaded over okhttp into the app's cache dir (apk/), reporting progress to the APKDownloadListener.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.net.Uri;
import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {
    private final UIData ui;
    private boolean forceRedownload;
    private APKDownloadListener listener;
    private ForceUpdateListener forceUpdateListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadBuilder(UIData ui) { this.ui = ui; }

    public DownloadBuilder setForceRedownload(boolean force) { forceRedownload = force; return this; }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener listener) { this.listener = listener; return this; }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) { forceUpdateListener = listener; return this; }

    /**
     * Only the update dialog is shown here. No downloading dialog or notification appears, and the
     * finished APK is not opened for install. CheckVersionLib shows both by default and starts the
     * installer once the download succeeds.
     */
    public void executeMission(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(ui.title)
                .setMessage(ui.content)
                .setCancelable(forceUpdateListener == null)
                .setPositiveButton("升级", (d, w) -> download(context.getApplicationContext()))
                .setNegativeButton("取消", (d, w) -> { if (forceUpdateListener != null) forceUpdateListener.onShouldForceUpdate(); })
                .show();
    }

    private void download(Context context) {
        String url = ui.downloadUrl;
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        File file = new File(new File(context.getCacheDir(), "apk"), name == null || name.isEmpty() ? "update.apk" : name);
        if (!forceRedownload && file.isFile() && file.length() > 0) { post(() -> listener.onDownloadSuccess(file)); return; }
        Request request;
        try { request = new Request.Builder().url(url).build(); } catch (RuntimeException e) { post(() -> listener.onDownloadFail()); return; }
        AllenVersionChecker.getInstance().enqueue(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) { post(() -> listener.onDownloadFail()); }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                    file.getParentFile().mkdirs();
                    long total = body.contentLength(), done = 0;
                    int last = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            int p = total > 0 ? (int) (done * 100 / total) : 0;
                            if (p != last) { last = p; post(() -> listener.onDownloading(p)); }
                        }
                    }
                    post(() -> listener.onDownloadSuccess(file));
                } catch (IOException e) {
                    file.delete();
                    post(() -> listener.onDownloadFail());
                }
            }
        });
    }

    private void post(Runnable r) { if (listener != null) main.post(r); }
}
