// Stand-in for Skeleton: starts a placeholder for a view or for the rows of a RecyclerView, and
// builds the placeholder view from a layout, tinted with the shimmer colour.
package com.ethanhua.skeleton;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }

    /** The layout inflated into a frame that, with shimmer on, lays the colour over it half-transparent. */
    static FrameLayout inflate(ViewGroup parent, int layoutRes, boolean shimmer, int colorRes) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        LayoutInflater.from(parent.getContext()).inflate(layoutRes, frame, true);
        if (shimmer && colorRes != 0) {
            int color = ContextCompat.getColor(parent.getContext(), colorRes);
            frame.setForeground(new ColorDrawable((color & 0x00FFFFFF) | 0x55000000));
        }
        return frame;
    }
}
