// Stand-in for com.lihang's ShadowLayout (not served): a FrameLayout that keeps the values its setters get,
// pads its content by the shadow limit and draws a rounded shadow behind it.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.FrameLayout;

/**
 * Keeps its setters' values and draws a white rounded rectangle, inset by the shadow limit, with a
 * shadow layer offset by mDx and mDy.
 */
public class ShadowLayout extends FrameLayout {
    public float mDx;
    public float mDy;
    public int mCornerRadius;
    public int mShadowLimit;
    public int mShadowColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShadowLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setMDx(float mDx) {
        this.mDx = mDx;
        invalidate();
    }

    public void setMDy(float mDy) {
        this.mDy = mDy;
        invalidate();
    }

    public void setmCornerRadius(int mCornerRadius) {
        this.mCornerRadius = mCornerRadius;
        invalidate();
    }

    public void setmShadowLimit(int mShadowLimit) {
        this.mShadowLimit = mShadowLimit;
        setPadding(mShadowLimit, mShadowLimit, mShadowLimit, mShadowLimit);
    }

    public void setmShadowColor(int mShadowColor) {
        this.mShadowColor = mShadowColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(mShadowLimit, mDx, mDy, mShadowColor);
        canvas.drawRoundRect(mShadowLimit, mShadowLimit, getWidth() - mShadowLimit, getHeight() - mShadowLimit,
                mCornerRadius, mCornerRadius, paint);
    }
}
