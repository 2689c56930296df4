/*
 * Base for RecyclerView adapters backed by a list: the item count and item lookup come from that
 * list, and subclasses only create holders and fill them with one item.
 */
package com.example.infinitebrush.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {

    public Context context;
    private List<T> list;
    /**
     * Saved in onCreateViewHolder so getViewByRes can inflate with the list's layout params.
     * Context and parent stay null until the first holder is created.
     */
    private ViewGroup parent;

    public BaseRecAdapter(List<T> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parent = parent;
        context = parent.getContext();
        return onCreateHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // The item at the same position is handed to onHolder, so the list must not shrink without
        // notifying the adapter.
        onHolder(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 按布局生成条目，带上列表的布局参数
     */
    public View getViewByRes(int res) {
        // Passing false for attachToRoot applies the parent's layout params without adding the
        // view to it. The RecyclerView attaches it later.
        return LayoutInflater.from(context).inflate(res, parent, false);
    }

    public abstract void onHolder(K holder, T bean, int position);

    public abstract K onCreateHolder();
}
