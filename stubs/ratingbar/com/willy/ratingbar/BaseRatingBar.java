// Stand-in for SimpleRatingBar (com.willy.ratingbar): BaseRatingBar drawn as a row of stars; a touch sets the rating.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {
    private int numStars = 5;
    private float rating;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public BaseRatingBar(Context context) { this(context, null); }

    public BaseRatingBar(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    /**
     * Unlike SimpleRatingBar, the srb_ layout attributes (star count, rating, drawables) are not
     * read, so a bar built from XML keeps 5 stars and rating 0.
     */
    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public float getRating() { return rating; }

    public void setRating(float rating) {
        // SimpleRatingBar also caps the rating at numStars; here a larger value is kept, and only
        // the drawing stops at full stars.
        this.rating = Math.max(0f, rating);
        invalidate();
    }

    public int getNumStars() { return numStars; }

    public void setNumStars(int numStars) {
        this.numStars = Math.max(0, numStars);
        requestLayout();
        invalidate();
    }

    private float starSize() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        return h > 0 ? h : 16 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        int w = numStars * size + Math.max(0, numStars - 1) * size / 4 + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = starSize(), gap = s / 4;
        for (int i = 0; i < numStars; i++) {
            float left = getPaddingLeft() + i * (s + gap), top = getPaddingTop();
            buildStar(left, top, s);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            float fill = Math.min(1f, Math.max(0f, Math.min(rating, numStars) - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + s * fill, top + s);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float s) {
        star.reset();
        float cx = left + s / 2, cy = top + s / 2, outer = s / 2, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double a = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(a)), y = cy + (float) (r * Math.sin(a));
            if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || numStars == 0) return false;
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
            float s = starSize();
            setRating(Math.min(numStars, (float) Math.ceil((event.getX() - getPaddingLeft()) / (s + s / 4))));
        }
        return true;
    }
}
