// Stand-in for the DHIS2 SDK UI's DividerDecoration: draws the divider below each row of a list
// and the second (transparent) drawable below the last one.
package org.hisp.dhis.client.sdk.ui.views;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final Drawable lastDivider;

    public DividerDecoration(Drawable divider, Drawable lastDivider) {
        this.divider = divider;
        this.lastDivider = lastDivider;
    }

    private Drawable dividerFor(View child, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(child);
        return adapter != null && position == adapter.getItemCount() - 1 ? lastDivider : divider;
    }

    private static int height(Drawable drawable) {
        return drawable == null ? 0 : Math.max(drawable.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, height(dividerFor(view, parent)));
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Drawable drawable = dividerFor(child, parent);
            if (drawable != null) {
                int top = child.getBottom();
                drawable.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height(drawable));
                drawable.draw(canvas);
            }
        }
    }
}
