// Stand-in for Skeleton's RecyclerViewSkeletonScreen: gives the RecyclerView an adapter of
// placeholder rows and sets the real adapter on hide().
package com.ethanhua.skeleton;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen implements SkeletonScreen {
    private final Builder builder;

    private RecyclerViewSkeletonScreen(Builder builder) {
        this.builder = builder;
    }

    /**
     * The library also freezes the RecyclerView's layout here when frozen is set; this stub only
     * swaps in the placeholder adapter and never reads frozen.
     */
    public void show() {
        builder.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = Skeleton.inflate(parent, builder.layoutRes, builder.shimmer, builder.colorRes);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return builder.count;
            }
        });
    }

    @Override
    public void hide() {
        builder.recyclerView.setAdapter(builder.adapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> adapter;
        private int layoutRes;
        private int count = 10;
        private boolean shimmer = true;
        /**
         * Left at 0, rows get no tint; the library defaults to its shimmer colour.
         */
        private int colorRes;
        private boolean frozen = true;
        private int angle = 20;
        private int duration = 1000;

        Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter) { this.adapter = adapter; return this; }
        public Builder load(int layoutRes) { this.layoutRes = layoutRes; return this; }
        public Builder count(int count) { this.count = count; return this; }
        public Builder shimmer(boolean shimmer) { this.shimmer = shimmer; return this; }
        public Builder color(int colorRes) { this.colorRes = colorRes; return this; }
        /** Kept; the placeholder rows do not scroll anyway. */
        public Builder frozen(boolean frozen) { this.frozen = frozen; return this; }
        /** Kept; the placeholder does not animate. */
        public Builder angle(int angle) { this.angle = angle; return this; }
        /** Kept; the placeholder does not animate. */
        public Builder duration(int duration) { this.duration = duration; return this; }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
