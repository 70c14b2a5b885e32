/*
 * Keeps the rows' items in one list, changed only through addItem and clean, and each change is
 * reported to RecyclerView. onCreateViewHolder inflates layout() into a holder that keeps its
 * binding. onBindViewHolder sets the item as ITEM_VARIABLE, runs the binding at once and attaches
 * a click listener that reports the row's current position. Item ids are simply positions.
 */
package com.tortazo.databinding.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose rows are data binding layouts: each row's binding gets its item as variable 2.
 */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewAdapter.BindingHolder> {
    /**
     * The row layouts' item variable must use this BR id; setVariable with an id the binding lacks
     * sets nothing.
     */
    private static final int ITEM_VARIABLE = 2;
    private final List<T> items = new ArrayList<>();
    private final LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public RecyclerViewAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * The row layout.
     */
    public abstract int layout();

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position, long itemId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Appends the items; null adds nothing.
     */
    public void addItem(List<? extends T> newItems) {
        // An empty list also returns early, so no zero-length insert is announced.
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        // Example: with 3 items present and 2 added, start is 3 and rows 3 and 4 are announced as
        // inserted.
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void clean() {
        // The whole list is gone, so every row is invalidated at once.
        items.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Rebinds the one row.
     */
    public void notifyDataSetChanged(int position) {
        // Only rebinds the row at that position; the list itself is unchanged.
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when it moves; the item at row 4 reports
        // id 4.
        return position;
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout(), parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        holder.binding.setVariable(ITEM_VARIABLE, items.get(position));
        // Pushes the new item into the views now rather than on the next frame, so a recycled row
        // does not briefly show its previous item.
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at click time, because rows can shift after binding. NO_POSITION,
            // as during a removal, is skipped.
            int adapterPosition = holder.getAdapterPosition();
            if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, adapterPosition, getItemId(adapterPosition));
            }
        });
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so a rebind only sets a variable instead of inflating again.
         */
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
