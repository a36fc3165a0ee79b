// Stand-in for SwipeDelMenuLayout (com.mcxtzhang.swipemenulib): the first child is the content, the others form a
// menu on its right that a leftward swipe reveals; taps still reach the children and the layout's own click listener.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Lays the first child over the whole inner width and the other visible children in a row to its
 * right, then shows that row by scrolling left once a mostly horizontal drag passes the touch
 * slop; on release, a drag past half the menu width stays open and anything else closes.
 */
public class SwipeMenuLayout extends ViewGroup {
    private final int touchSlop;
    private float downX, downY, lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) { this(context, null); }

    public SwipeMenuLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    /**
     * The attributes go only to the superclass, so the library's own swipe attributes (enable, iOS
     * mode, direction) have no effect here.
     */
    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int menuWidth() {
        int w = 0;
        for (int i = 1; i < getChildCount(); i++) if (getChildAt(i).getVisibility() != GONE) w += getChildAt(i).getMeasuredWidth();
        return w;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) { super.onMeasure(widthMeasureSpec, heightMeasureSpec); return; }
        View content = getChildAt(0);
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        int w = resolveSize(content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int menuH = MeasureSpec.makeMeasureSpec(h - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() != GONE) measureChildWithMargins(c, MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST), 0, menuH, 0);
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft(), top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            int w = i == 0 ? getWidth() - getPaddingLeft() - getPaddingRight() : c.getMeasuredWidth();
            c.layout(x, top, x + w, top + c.getMeasuredHeight());
            x += w;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) { return new MarginLayoutParams(getContext(), attrs); }

    @Override
    protected LayoutParams generateDefaultLayoutParams() { return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT); }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) { return new MarginLayoutParams(p); }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) { return p instanceof MarginLayoutParams; }

    /**
     * This snaps open at once, while the library animates the menu open and shut; closes here snap
     * too.
     */
    private void expand() { scrollTo(menuWidth(), 0); }

    /** Closes the menu at once. */
    public void quickClose() { scrollTo(0, 0); }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX(); downY = ev.getY(); dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // a tap on the content while the menu is open only closes it
                if (getScrollX() > 0 && ev.getX() + getScrollX() < getWidth()) { quickClose(); return true; }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX(); downY = ev.getY(); dragging = false;
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    scrollTo((int) Math.max(0, Math.min(menuWidth(), getScrollX() + lastX - ev.getX())), 0);
                    lastX = ev.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging || getScrollX() > 0) {
                    // a drag settles open or closed; a tap while the menu is open only closes it
                    if (dragging && getScrollX() > menuWidth() / 2) expand(); else quickClose();
                    dragging = false;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
