// Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout, the app's fork with setTabData and
// setViewPager2): a scrollable row of text tabs with an underline under the current one, kept in step with a ViewPager2.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final Paint indicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentTab;
    private ViewPager2 viewPager;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) { this(context, null); }

    public SlidingTabLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    /**
     * The attrs go only to HorizontalScrollView. The tl_ styling attributes that FlycoTabLayout
     * reads from XML are ignored in this stub, so tab colors, text size, padding and the indicator
     * size are fixed in code.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicator.setColor(0xFF0C81DA);
    }

    public void setTabData(String[] titles) {
        tabs.removeAllViews();
        int pad = dp(12);
        for (int i = 0; i < titles.length; i++) {
            TextView tv = new TextView(getContext());
            tv.setText(titles[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, 0, pad, 0);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            final int position = i;
            tv.setOnClickListener(v -> onTabClick(position));
            tabs.addView(tv, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        currentTab = Math.max(0, Math.min(currentTab, titles.length - 1));
        updateTabs();
    }

    public void setViewPager2(ViewPager2 vp) {
        viewPager = vp;
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabs();
            }
        });
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) { this.listener = listener; }

    public int getCurrentTab() { return currentTab; }

    public void setCurrentTab(int position) {
        currentTab = position;
        if (viewPager != null) viewPager.setCurrentItem(position, false);
        updateTabs();
    }

    private void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) listener.onTabReselect(position);
            return;
        }
        setCurrentTab(position);
        if (listener != null) listener.onTabSelect(position);
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tv = (TextView) tabs.getChildAt(i);
            tv.setTextColor(i == currentTab ? 0xFF0C81DA : 0xFF666666);
        }
        View tab = tabs.getChildAt(currentTab);
        if (tab != null) post(() -> smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(currentTab);
        if (tab == null) return;
        int w = dp(20), cx = (tab.getLeft() + tab.getRight()) / 2;
        canvas.drawRect(cx - w / 2f, getHeight() - dp(3), cx + w / 2f, getHeight(), indicator);
    }

    private int dp(int v) { return (int) (v * getResources().getDisplayMetrics().density + 0.5f); }
}
