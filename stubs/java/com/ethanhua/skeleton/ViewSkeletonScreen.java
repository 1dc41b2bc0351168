// Stand-in for Skeleton's ViewSkeletonScreen: puts the placeholder layout in the view's place in
// its parent (once the view has one) and puts the view back on hide().
package com.ethanhua.skeleton;

import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {
    private final Builder builder;
    private View placeholder;
    private boolean pending;

    private ViewSkeletonScreen(Builder builder) {
        this.builder = builder;
    }

    /**
     * With no parent yet, this stub retries once on the view's message queue; the library logs an
     * error and shows nothing.
     */
    public void show() {
        if (builder.view.getParent() instanceof ViewGroup) {
            swapIn();
        } else {
            pending = true;
            builder.view.post(() -> {
                if (pending && builder.view.getParent() instanceof ViewGroup) {
                    swapIn();
                }
            });
        }
    }

    private void swapIn() {
        pending = false;
        if (placeholder != null) {
            return;
        }
        ViewGroup parent = (ViewGroup) builder.view.getParent();
        int index = parent.indexOfChild(builder.view);
        placeholder = Skeleton.inflate(parent, builder.layoutRes, builder.shimmer, builder.colorRes);
        parent.removeViewAt(index);
        parent.addView(placeholder, index, builder.view.getLayoutParams());
    }

    @Override
    public void hide() {
        pending = false;
        if (placeholder == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) placeholder.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(placeholder);
            parent.removeViewAt(index);
            parent.addView(builder.view, index, builder.view.getLayoutParams());
        }
        placeholder = null;
    }

    public static class Builder {
        private final View view;
        private int layoutRes;
        private boolean shimmer = true;
        /**
         * Left at 0, the placeholder gets no tint, where the library defaults to its shimmer
         * colour.
         */
        private int colorRes;
        private int angle = 20;
        private int duration = 1000;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) { this.layoutRes = layoutRes; return this; }
        public Builder shimmer(boolean shimmer) { this.shimmer = shimmer; return this; }
        public Builder color(int colorRes) { this.colorRes = colorRes; return this; }
        /** Kept; the placeholder does not animate. */
        public Builder angle(int angle) { this.angle = angle; return this; }
        /** Kept; the placeholder does not animate. */
        public Builder duration(int duration) { this.duration = duration; return this; }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
