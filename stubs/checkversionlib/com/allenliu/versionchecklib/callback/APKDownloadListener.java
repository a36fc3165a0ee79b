// Stand-in for CheckVersionLib (com.allenliu.versionchecklib): download progress callbacks, on the main thread.
package com.allenliu.versionchecklib.callback;

import java.io.File;

public interface APKDownloadListener {
    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail();
}
