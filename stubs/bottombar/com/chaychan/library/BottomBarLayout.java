// Stand-in for BottomBarLayout (com.chaychan.library, the app's customised form): a horizontal row of BottomBarItem
// children kept in step with a ViewPager2. A click on an item turns the pager to its page, except the item at index 3,
// which calls the OnItemSelectThirdListener instead when one is set.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout {
    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    public interface OnItemSelectThirdListener {
        void onItemSelectThird();
    }

    private static final int THIRD = 3;
    private final List<BottomBarItem> items = new ArrayList<>();
    private int current;
    private ViewPager2 viewPager;
    private OnItemSelectedListener selectedListener;
    private OnItemSelectThirdListener thirdListener;

    public BottomBarLayout(Context context) { this(context, null); }

    public BottomBarLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public BottomBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collectItems();
    }

    private void collectItems() {
        items.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (!(c instanceof BottomBarItem)) continue;
            final int position = items.size();
            items.add((BottomBarItem) c);
            c.setOnClickListener(v -> onItemClick(position));
        }
        select(Math.min(current, Math.max(0, items.size() - 1)), false);
    }

    public void setViewPager(ViewPager2 vp) {
        viewPager = vp;
        if (items.isEmpty()) collectItems();
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) { select(position, true); }
        });
    }

    public void setCurrentItem(int position) {
        if (viewPager != null) viewPager.setCurrentItem(position, false);
        else select(position, true);
    }

    public void setUnread(int position, int count) {
        if (position >= 0 && position < items.size()) items.get(position).setUnreadNum(count);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) { selectedListener = listener; }

    public void setOnItemSelectThirdListener(OnItemSelectThirdListener listener) { thirdListener = listener; }

    private void onItemClick(int position) {
        if (position == THIRD && thirdListener != null) thirdListener.onItemSelectThird();
        else setCurrentItem(position);
    }

    private void select(int position, boolean notify) {
        if (position < 0 || position >= items.size()) return;
        int previous = current;
        current = position;
        for (int i = 0; i < items.size(); i++) items.get(i).setSelected(i == position);
        if (notify && selectedListener != null) selectedListener.onItemSelected(items.get(position), previous, position);
    }
}
