/*
 * Draws a row of evenly spaced bars, all in one color. One repeating animator feeds a phase from 0
 * to 1 into onDraw, which turns it into a height for each bar. While no animator exists, every bar
 * rests at a tenth of the view's height. animateBars and stopBars are idempotent, and detaching
 * from the window stops the animation.
 */
package com.ralrenix.equalize;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A row of vertical bars that rise and fall while a recording plays (animateBars) and rest low
 * when it stops (stopBars).
 */
public class EqualizerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int barCount = 20;
    private int barWidth = 10;
    private long animationDuration = 1000;
    /**
     * The animator's current value in [0, 1]. onDraw reads it only while the animator is non-null.
     */
    private float phase;
    /**
     * Non-null exactly while the bars are moving. onDraw uses its null state to choose the resting
     * height.
     */
    private ValueAnimator animator;

    public EqualizerView(Context context) {
        this(context, null);
    }

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x33, 0xB5, 0xE5));
    }

    public void setBarCount(int barCount) {
        this.barCount = barCount;
        invalidate();
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
        invalidate();
    }

    // One full pass of the animation; it repeats until stopBars.
    public void setAnimationDuration(long animationDuration) {
        // Read only when animateBars builds the animator, so changing it while the bars move takes
        // effect after the next stopBars and animateBars.
        this.animationDuration = animationDuration;
    }

    public void animateBars() {
        // A second call while the bars are already running keeps the existing animator, so phase
        // is never driven by two animators at once.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animationDuration);
        // With infinite repeats the animator only ends through stopBars. A linear interpolator
        // makes the phase grow evenly across each pass.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopBars() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Redraws even when nothing was running, so the bars drop to their resting height at once.
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the endless animator from invalidating a view that is no longer
        // shown.
        stopBars();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero or negative bar counts draw nothing, which also keeps the division below from
        // dividing by zero.
        if (barCount <= 0) {
            return;
        }
        // Example: a 400-pixel-wide view with 20 bars gets 20-pixel slots. A bar width of 10 fits
        // inside a slot; a bar width of 30 would be capped at 20.
        float slot = (float) getWidth() / barCount;
        float width = Math.min(barWidth, slot);
        int height = getHeight();
        // |sin(πx)| has period 1 in x, so in one pass bar i rises and falls 8 + i%5 times (8, 9,
        // 10, 11, 12, then 8 again). The offset i·0.37 shifts neighboring bars apart, and the
        // level stays between 0.1 and 1.0 of the height.
        for (int i = 0; i < barCount; i++) {
            // Each bar swings at its own speed, so the row never moves in step.
            float level = animator == null ? 0.1f
                    : 0.1f + 0.9f * Math.abs((float) Math.sin(Math.PI * (phase * (8 + i % 5) + i * 0.37)));
            // Centers the bar in its slot. With 20-pixel slots and 10-pixel bars, bar 3 spans 65
            // to 75.
            float left = i * slot + (slot - width) / 2;
            // Bars grow upward from the bottom edge. A level of 0.1 on a 200-pixel view draws from
            // y=180 to y=200.
            canvas.drawRect(left, height - level * height, left + width, height, paint);
        }
    }
}
