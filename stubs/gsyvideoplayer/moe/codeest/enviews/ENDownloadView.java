// Stand-in for ENDownloadView (moe.codeest.enviews), the loading view GSYVideoPlayer's layouts use: a plain View
// so layouts and bindings that hold one can inflate; it draws nothing.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {
    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ENDownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
