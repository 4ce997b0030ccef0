/*
 * Builds its tag children once from a TagAdapter and gives each a click handler that reports the
 * tag's position. The listener is read at click time, so it can be set before or after setAdapter.
 */
package com.sl.animalquarantine.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout of tags from a TagAdapter; tapping a tag tells the listener which one.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        // Each call replaces all existing tags. The adapter is not kept, so changed data needs
        // another setAdapter call.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            // The copy is needed because a lambda can only capture an effectively final local.
            int position = i;
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    // The boolean the listener returns is not used here.
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag);
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }
}
