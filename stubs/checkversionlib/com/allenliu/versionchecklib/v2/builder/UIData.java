// Stand-in for CheckVersionLib (com.allenliu.versionchecklib): what the update dialog shows and where the APK is.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {
    String downloadUrl, title, content;

    public static UIData create() { return new UIData(); }

    public UIData setDownloadUrl(String url) { downloadUrl = url; return this; }

    public UIData setTitle(String title) { this.title = title; return this; }

    public UIData setContent(String content) { this.content = content; return this; }
}
