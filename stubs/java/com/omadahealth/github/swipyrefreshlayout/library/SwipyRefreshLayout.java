// Stand-in for SwipyRefreshLayout: a FrameLayout around one scrolling child. Pulling the child
// down past its top (or up past its bottom) by 64dp starts a refresh and tells the listener which
// end was pulled; while refreshing, a bar is drawn at that end.
package com.omadahealth.github.swipyrefreshlayout.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Draws a flat 4dp bar across the pulled end, widening with the pull and full width while
 * refreshing, where the library shows a circular progress spinner that slides in from that end.
 */
public class SwipyRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    private final Paint paint = new Paint();
    private final int touchSlop;
    private OnRefreshListener listener;
    private SwipyRefreshLayoutDirection direction = SwipyRefreshLayoutDirection.TOP;
    /** The end being pulled right now, and the end of the last refresh (where the bar shows). */
    private SwipyRefreshLayoutDirection pulled;
    private SwipyRefreshLayoutDirection pulledEnd = SwipyRefreshLayoutDirection.TOP;
    private boolean refreshing;
    private float downY;
    private float pull;

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library, which reads the srl_direction XML attribute here, the attrs are not
        // read for the direction, so it stays TOP until setDirection is called.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setColor(Color.rgb(0, 150, 136));
        setWillNotDraw(false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setDirection(SwipyRefreshLayoutDirection direction) {
        this.direction = direction;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private boolean allows(SwipyRefreshLayoutDirection end) {
        return direction == SwipyRefreshLayoutDirection.BOTH || direction == end;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (!isEnabled() || refreshing || child == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulled = null;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pulled == null) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && allows(SwipyRefreshLayoutDirection.TOP) && !child.canScrollVertically(-1)) {
                pulled = SwipyRefreshLayoutDirection.TOP;
            } else if (dy < -touchSlop && allows(SwipyRefreshLayoutDirection.BOTTOM) && !child.canScrollVertically(1)) {
                pulled = SwipyRefreshLayoutDirection.BOTTOM;
            }
        }
        return pulled != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pulled == null) {
            return super.onTouchEvent(ev);
        }
        pull = Math.abs(ev.getY() - downY);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            SwipyRefreshLayoutDirection end = pulled;
            pulled = null;
            if (action == MotionEvent.ACTION_UP && pull > 64 * getResources().getDisplayMetrics().density) {
                pulledEnd = end;
                setRefreshing(true);
                if (listener != null) {
                    listener.onRefresh(end);
                }
            }
            pull = 0;
        }
        invalidate();
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float height = 4 * getResources().getDisplayMetrics().density;
        SwipyRefreshLayoutDirection end = pulled != null ? pulled : pulledEnd;
        float width = refreshing ? getWidth() : Math.min(pull * 2, getWidth());
        if (width > 0) {
            float top = end == SwipyRefreshLayoutDirection.BOTTOM ? getHeight() - height : 0;
            canvas.drawRect((getWidth() - width) / 2, top, (getWidth() + width) / 2, top + height, paint);
        }
    }
}
