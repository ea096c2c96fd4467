/*
 * Base RecyclerView adapter that owns a list of items and a LayoutInflater for subclasses.
 * getItemCount and getItem read the list. Each add, set, remove or clear call changes the list and
 * then calls notifyDataSetChanged, so the whole list rebinds rather than animating single changes.
 */
package com.norleren.musicbank.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器的基类，持有数据列表。增删数据后都会刷新列表。
 * 子类可以在构造方法里给 mList 换成自己的 List。
 */
public abstract class RBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<Object> mList;

    public RBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
     */
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 追加一页数据
     */
    public void addItems(List<?> items) {
        mList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 用新数据替换原有数据
     */
    public void setItems(List<?> items) {
        mList.clear();
        mList.addAll(items);
        notifyDataSetChanged();
    }

    public void addItem(Object item) {
        mList.add(item);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // The parameter is an int, so this removes by index, not by matching an item.
        mList.remove(position);
        notifyDataSetChanged();
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }
}
