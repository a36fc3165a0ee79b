// Stand-in for BottomBarLayout (com.chaychan.library): one item of the bottom bar. A vertical LinearLayout that holds
// the children a layout gives it, or an icon and a label made from android:src / android:text; it draws its unread
// badge itself and shows the selected state through setSelected on its children.
package com.chaychan.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarItem extends LinearLayout {
    private TextView label;
    private int unread;
    private final Paint badge = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BottomBarItem(Context context) { this(context, null); }

    public BottomBarItem(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public BottomBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setWillNotDraw(false);
        // Reads only the platform src and text attributes. The library item takes its icons, text
        // and normal and selected text colours from its own attributes, so any of those set in a
        // layout are not applied here.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        Drawable icon = a.getDrawable(0);
        CharSequence text = a.getText(1);
        a.recycle();
        if (icon != null) {
            ImageView iv = new ImageView(context);
            iv.setImageDrawable(icon);
            int s = dp(24);
            addView(iv, new LayoutParams(s, s));
        }
        if (text != null) {
            label = new TextView(context);
            label.setText(text);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        updateColor();
    }

    /** Unread count shown as a red badge; 0 hides it, above 99 shows "99+". */
    public int getUnreadNum() {
        return unread;
    }

    public void setUnreadNum(int count) {
        unread = Math.max(0, count);
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateColor();
    }

    private void updateColor() {
        if (label != null) label.setTextColor(isSelected() ? 0xFF0C81DA : 0xFF999999);
    }

    /**
     * The badge is painted straight onto the canvas, so there is no badge child view to find,
     * unlike the library item, which shows its count in a TextView.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (unread <= 0) return;
        String t = unread > 99 ? "99+" : String.valueOf(unread);
        badge.setTextSize(dp(9));
        float r = Math.max(dp(7), badge.measureText(t) / 2 + dp(3));
        float cx = getWidth() / 2f + dp(14), cy = dp(2) + r;
        badge.setColor(0xFFFF3B30);
        canvas.drawCircle(cx, cy, r, badge);
        badge.setColor(0xFFFFFFFF);
        badge.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(t, cx, cy - (badge.descent() + badge.ascent()) / 2, badge);
    }

    private int dp(int v) { return (int) (v * getResources().getDisplayMetrics().density + 0.5f); }
}
