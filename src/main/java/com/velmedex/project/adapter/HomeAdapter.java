/*
 * Binds recipes into the platform's two-line list item: the title goes in the first line and the
 * view and like counts, formatted through R.string.recipe_counts, in the second. The list is held
 * by reference, so the owner fills it and then calls notifyDataSetChanged. A tap reports only the
 * recipe id to OnItemClickListener.
 */
package com.velmedex.project.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmedex.project.R;
import com.velmedex.project.bean.RecipeListBean;

import java.util.List;

/**
 * Recipes with their title and counts; a tapped one hands its id to the listener.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    private final Context context;
    private final List<RecipeListBean> list;
    private final OnItemClickListener listener;

    public HomeAdapter(Context context, List<RecipeListBean> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below keeps this row's recipe instead of looking the
        // position up again later.
        final RecipeListBean recipe = list.get(position);
        holder.title.setText(recipe.getTitle());
        // The string resource takes the view count first and the like count second.
        holder.count.setText(context.getString(R.string.recipe_counts, recipe.getViewcount(), recipe.getLikecount()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(recipe.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String id);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView count;

        ViewHolder(View itemView) {
            super(itemView);
            // android.R.id.text1 and text2 are the two TextViews of simple_list_item_2.
            title = (TextView) itemView.findViewById(android.R.id.text1);
            count = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
