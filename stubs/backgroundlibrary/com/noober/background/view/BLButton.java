// Stand-in for BackgroundLibrary (com.noober.background): a plain AppCompatButton, without the library's bl_* drawing attributes.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

public class BLButton extends AppCompatButton {
    public BLButton(Context context) { super(context); }

    public BLButton(Context context, AttributeSet attrs) { super(context, attrs); }

    public BLButton(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
