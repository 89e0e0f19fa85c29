/*
 * Adds item click and long-click callbacks to a RecyclerView. addTo reuses an existing instance or
 * creates one. The constructor registers a child-attach listener that puts two shared handlers on
 * each child as it attaches. Those handlers look up the child's adapter position and pass it to
 * whatever listener is currently set.
 */
package com.dalvivia.untils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvivia.R;

/**
 * Click and long-click listeners for the items of a RecyclerView, set on each child view as it
 * attaches. One instance serves a RecyclerView; it is kept in the view's tag.
 */
public class ItemClickSupport {
    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // This is the adapter position, not the layout position; RecyclerView reports
                // NO_POSITION (-1) while the item's position is pending an update.
                int position = recyclerView.getChildViewHolder(v).getAdapterPosition();
                onItemClickListener.onItemClicked(recyclerView, position, v);
            }
        }
    };

    private final View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (onItemLongClickListener != null) {
                int position = recyclerView.getChildViewHolder(v).getAdapterPosition();
                return onItemLongClickListener.onItemLongClicked(recyclerView, position, v);
            }
            // With no listener set, the long press is not consumed.
            return false;
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Handlers are added only if a listener is already set when the child attaches, so
                // set the listeners before items appear; views already on screen do not get them
                // afterwards.
                if (onItemClickListener != null) {
                    view.setOnClickListener(onClickListener);
                }
                if (onItemLongClickListener != null) {
                    view.setOnLongClickListener(onLongClickListener);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        // Reusing the tagged instance keeps a second addTo from registering another attach
        // listener.
        return support != null ? support : new ItemClickSupport(view);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public ItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClicked(RecyclerView recyclerView, int position, View v);
    }
}
