// Stand-in for BackgroundLibrary (com.noober.background): a plain AppCompatCheckBox, without the library's bl_* drawing attributes.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckBox;

public class BLCheckBox extends AppCompatCheckBox {
    public BLCheckBox(Context context) { super(context); }

    public BLCheckBox(Context context, AttributeSet attrs) { super(context, attrs); }

    public BLCheckBox(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
