// Stand-in for SpinKit's ThreeBounce: a drawable of three dots in a row that grow and shrink in
// turn while it runs.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class ThreeBounce extends Drawable implements Animatable {
    private static final long FRAME_MILLIS = 50;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable tick = this::tick;
    private boolean running;
    private int frame;

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            scheduleSelf(tick, SystemClock.uptimeMillis() + FRAME_MILLIS);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(tick);
        frame = 0;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    private void tick() {
        frame++;
        invalidateSelf();
        if (running) {
            scheduleSelf(tick, SystemClock.uptimeMillis() + FRAME_MILLIS);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float slot = b.width() / 3f;
        float max = Math.min(slot, b.height()) / 2f;
        for (int i = 0; i < 3; i++) {
            // In this stub, each dot's radius swings between 0.3 and 1 times the largest circle
            // that fits its third of the bounds, offset by dot. SpinKit's own dots shrink to
            // nothing between bounces.
            float scale = running ? 0.3f + 0.7f * (float) Math.abs(Math.sin(frame * 0.25 - i * 0.6)) : 0.6f;
            canvas.drawCircle(b.left + slot * (i + 0.5f), b.exactCenterY(), max * scale, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
