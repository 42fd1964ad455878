/*
 * Shows the browsing history that FoodDetailActivity feeds through addHistory: a JSON list of
 * RecipeListBean under one SharedPreferences key, read again on each onResume and listed by title.
 * Tapping a title reopens that recipe, which moves it to the top on return. The top-right text
 * clears the stored list. When the list is empty, an empty-state layout takes the ListView's
 * place.
 */
package com.velmedex.project.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmedex.project.R;
import com.velmedex.project.base.BaseSimpleActivity;
import com.velmedex.project.bean.RecipeListBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Browsing history: the recipes opened, newest first, kept in SharedPreferences.
 */
public class LiulanActivity extends BaseSimpleActivity {
    /**
     * Names both the preferences file and the key inside it.
     */
    private static final String HISTORY = "liulan";
    @BindView(R.id.top_back_iv)
    ImageView topBackIv;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.top_right_tv)
    TextView topRightTv;
    @BindView(R.id.liulan_btn)
    TextView liulanBtn;
    @BindView(R.id.liulan_ly)
    LinearLayout liulanLy;
    @BindView(R.id.liulan_listView)
    ListView liulanListView;
    private List<RecipeListBean> history;

    @Override
    protected int getResouseId() {
        return R.layout.activity_liulan;
    }

    @Override
    protected void initView() {
        topTitleTv.setText("浏览记录");
        topRightTv.setText("清空");
        liulanListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(LiulanActivity.this, FoodDetailActivity.class).putExtra("foodID", history.get(position).getId()));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound after super.onCreate has set the content view and before onPostCreate runs
        // initView, which uses these fields.
        ButterKnife.bind(this);
    }

    // Read on every return, so a recipe opened from here shows at the top.
    @Override
    protected void onResume() {
        super.onResume();
        history = readHistory(this);
        showHistory();
    }

    private void showHistory() {
        // Titles are kept in history order, so a list position indexes history directly in the
        // click listener.
        List<String> titles = new ArrayList<>();
        for (RecipeListBean recipe : history) {
            titles.add(recipe.getTitle());
        }
        liulanListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        liulanListView.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        liulanLy.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.top_right_tv) {
            // Clears the whole preferences file, not just the key, then empties the in-memory copy
            // to match.
            preferences(this).edit().clear().apply();
            history.clear();
            showHistory();
        } else {
            // The back arrow and liulan_btn lead back to the main screen.
            finish();
        }
    }

    /**
     * Puts the recipe at the top of the history, in place of an earlier visit.
     */
    static void addHistory(Context context, RecipeListBean recipe) {
        List<RecipeListBean> history = readHistory(context);
        // Removes every entry with the same id, so each recipe appears only once. Example: the
        // history is B, A, C and A is opened again; removing A gives B, C, and putting it first
        // gives A, B, C.
        for (Iterator<RecipeListBean> iterator = history.iterator(); iterator.hasNext(); ) {
            if (iterator.next().getId().equals(recipe.getId())) {
                iterator.remove();
            }
        }
        history.add(0, recipe);
        // apply updates the in-memory preferences at once, so the next readHistory sees the new
        // order even before the disk write finishes.
        preferences(context).edit().putString(HISTORY, new Gson().toJson(history)).apply();
    }

    private static List<RecipeListBean> readHistory(Context context) {
        // The default "[]" makes a first read, or a read after clearing, return an empty list
        // instead of null.
        return new Gson().fromJson(preferences(context).getString(HISTORY, "[]"), new TypeToken<List<RecipeListBean>>() {
        }.getType());
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(HISTORY, Context.MODE_PRIVATE);
    }
}
