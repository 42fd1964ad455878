/*
 * Shows each sub-tag of a category as a plain TextView and keeps one selected index. The subclass
 * learns of taps through positionClick. Callers can also move the mark directly with
 * setSelectedPosition, and both routes repaint every row.
 */
package com.velmedex.project.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmedex.project.R;
import com.velmedex.project.bean.CategoryBean;
import com.velmedex.project.util.Utils;

import java.util.List;

/**
 * The sub-tag strip: each sub-tag's name, the selected one marked; a tap moves the mark and calls
 * positionClick.
 */
public abstract class ClassDetailTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<CategoryBean.NextListBeanX.NextListBean> list;
    /**
     * Starts at 0, so the first sub-tag shows as selected before any tap.
     */
    private int selectedPosition;

    public ClassDetailTypeAdapter(Context context, List<CategoryBean.NextListBeanX.NextListBean> list) {
        this.context = context;
        this.list = list;
    }

    public abstract void positionClick(int position);

    public CategoryBean.NextListBeanX.NextListBean getItem(int position) {
        return list.get(position);
    }

    /**
     * Rebinds every row rather than only the old and new ones, so the previous mark clears without
     * being tracked.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        int padding = Utils.dip2px(context, 10);
        textView.setPadding(padding, padding, padding, padding);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around the
        // TextView.
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView textView = (TextView) holder.itemView;
        textView.setText(list.get(position).getCatename());
        // Example: with selectedPosition 2, row 2 gets R.color.af8463c and rows 0, 1 and 3 get
        // R.color.a333333.
        textView.setTextColor(context.getResources().getColor(position == selectedPosition ? R.color.af8463c : R.color.a333333));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mark moves first, so the new selection is already in place when
                // positionClick runs.
                setSelectedPosition(position);
                positionClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
