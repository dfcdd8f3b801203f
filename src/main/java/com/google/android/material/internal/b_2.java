/*
 * Draws a foreground drawable over the view's content after super.draw. The drawable's bounds are
 * recomputed lazily inside draw, only when the flag w has been set by onSizeChanged or by a layout
 * pass that reported a change. Gravity places the drawable either in the whole view or in the
 * padding-inset area, depending on v. State, hotspot and jump-to-current-state calls are forwarded
 * so the drawable tracks the view's press and focus state.
 */
package com.google.android.material.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.l0_2;

import res.Styleable;

/**
 * A layout that draws a foreground drawable over its content.
 */
public class b_2 extends l0_2 {

    // foreground drawable
    private Drawable r;
    // area the foreground is placed in
    private final Rect s_3 = new Rect();
    // bounds of the foreground after applying gravity
    private final Rect t = new Rect();
    // foreground gravity
    private int u = Gravity.FILL;
    /**
     * Whether the foreground covers the whole view, including its padding.
     */
    protected boolean v = true;
    // set when the foreground bounds must be recomputed
    boolean w = false;

    public b_2(Context context, AttributeSet attributeSet) {
        // Passes defStyleAttr 0, so only the XML attributes and theme apply.
        this(context, attributeSet, 0);
    }

    public b_2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray a =
                d_2.h(
                        context,
                        attributeSet,
                        Styleable.ForegroundLayout,
                        defStyleAttr,
                        0);
        // Assigned directly rather than through setForegroundGravity, so a gravity read from XML
        // is not completed with START or TOP.
        this.u =
                a.getInt(Styleable.ForegroundLayout_foregroundGravity, u);
        Drawable foreground = a.getDrawable(Styleable.ForegroundLayout_foreground);
        if (foreground != null) {
            // Going through setForeground attaches the callback and state before the first draw.
            setForeground(foreground);
        }
        v =
                a.getBoolean(Styleable.ForegroundLayout_foregroundInsidePadding, true);
        // Recycled only after all three attributes are read; reading from the TypedArray after
        // this is not allowed.
        a.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        final Drawable foreground = this.r;
        if (foreground != null) {
            // Cleared before recomputing, so bounds are computed once per size or layout change
            // rather than on every frame.
            if (w) {
                w = false;
                final Rect selfBounds = this.s_3;
                final Rect overlayBounds = this.t;

                // These are local coordinates starting at 0. Example: a 200x100 view with padding
                // 10 and v false gives selfBounds (10,10,190,90).
                final int width = getRight() - getLeft();
                final int height = getBottom() - getTop();

                if (v) {
                    selfBounds.set(0, 0, width, height);
                } else {
                    selfBounds.set(getPaddingLeft(), getPaddingTop(),
                            width - getPaddingRight(), height - getPaddingBottom());
                }

                // Example: gravity CENTER with a 40x20 intrinsic size in (0,0,200,100) yields
                // (80,40,120,60); FILL stretches to the container.
                Gravity.apply(u, foreground.getIntrinsicWidth(),
                        foreground.getIntrinsicHeight(), selfBounds, overlayBounds);
                foreground.setBounds(overlayBounds);
            }
            foreground.draw(canvas);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        if (r != null) {
            // setHotspot exists from API 21, matching the TargetApi annotation, and lets
            // ripple-style drawables centre on the touch point.
            r.setHotspot(x, y);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (r != null && r.isStateful()) {
            // Keeps the drawable's pressed or focused appearance in step with the view's current
            // drawable state.
            r.setState(getDrawableState());
        }
    }

    @Override
    public Drawable getForeground() {
        return r;
    }

    @Override
    public int getForegroundGravity() {
        return u;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (r != null) {
            r.jumpToCurrentState();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // OR-ing keeps a pending recompute; a later onLayout with changed false does not clear it.
        w |= changed;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The parameter w shadows the field, hence this.w.
        this.w = true;
    }

    @Override
    public void setForeground(Drawable drawable) {
        // Setting the same drawable again is a no-op.
        if (r != drawable) {
            if (r != null) {
                // Detaches the old drawable so its invalidations and scheduled animation frames no
                // longer reach this view.
                r.setCallback(null);
                unscheduleDrawable(r);
            }

            r = drawable;
            if (drawable != null) {
                // Turns off the willNotDraw optimisation so draw runs for the foreground; it is
                // turned back on when the foreground is cleared.
                setWillNotDraw(false);
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    drawable.setState(getDrawableState());
                }
                if (u == Gravity.FILL) {
                    Rect padding = new Rect();
                    drawable.getPadding(padding);
                }
            } else {
                setWillNotDraw(true);
            }
            // Requests both layout and redraw so the new drawable is placed and shown.
            requestLayout();
            invalidate();
        }
    }

    @Override
    public void setForegroundGravity(int foregroundGravity) {
        if (this.u != foregroundGravity) {
            // Missing axes default to START and TOP. Example: BOTTOM alone becomes BOTTOM|START.
            // The comparison above uses the value before this completion.
            if ((foregroundGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                foregroundGravity |= Gravity.START;
            }

            if ((foregroundGravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                foregroundGravity |= Gravity.TOP;
            }

            this.u = foregroundGravity;

            if (this.u == Gravity.FILL && r != null) {
                Rect padding = new Rect();
                r.getPadding(padding);
            }
            // Only requestLayout is called here, with no invalidate.
            requestLayout();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Lets the foreground drawable invalidate this view and schedule its frames through it.
        return super.verifyDrawable(who) || who == r;
    }
}
