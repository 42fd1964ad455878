/*
 * Sets up the home screen. A search field opens SearchActivity with the trimmed keyword, and a
 * recipe list opens FoodDetailActivity for the tapped id. The list starts empty; the first page,
 * sorted by "created", is appended when the server answers, and the adapter is then told to
 * redraw.
 */
package com.velmedex.project.mvp.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.velmedex.project.R;
import com.velmedex.project.adapter.HomeAdapter;
import com.velmedex.project.base.BaseBean;
import com.velmedex.project.base.BaseFragment;
import com.velmedex.project.bean.RecipeListBean;
import com.velmedex.project.mvp.activity.FoodDetailActivity;
import com.velmedex.project.mvp.activity.SearchActivity;
import com.velmedex.project.mvp.model.CallBack;
import com.velmedex.project.mvp.model.CommentModel;
import com.velmedex.project.util.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the search field over the newest recipes.
 */
public class HomeFragment extends BaseFragment {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        final EditText searchEt = (EditText) getView().findViewById(R.id.home_search_et);
        getView().findViewById(R.id.home_search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = searchEt.getText().toString().trim();
                // A blank or whitespace-only entry trims to empty, so it only shows a toast and
                // nothing opens.
                if (keyword.isEmpty()) {
                    Helper.showToast("请输入菜名");
                    return;
                }
                startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("keyword", keyword));
            }
        });
        // The adapter and the callback share this list, so recipes appended below appear after
        // notifyDataSetChanged.
        final List<RecipeListBean> recipeList = new ArrayList<>();
        final HomeAdapter adapter = new HomeAdapter(getActivity(), recipeList, new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id) {
                startActivity(new Intent(getActivity(), FoodDetailActivity.class).putExtra("foodID", id));
            }
        });
        RecyclerView list = (RecyclerView) getView().findViewById(R.id.home_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        // Page 1 with no tag and no keyword, ordered by "created".
        CommentModel.getInstant().getRecipeList(1, "", "created", "", new CallBack() {
            @Override
            public void onSuccess(Object o, boolean isSuccess, String msg) {
                // The reply here is the whole BaseBean, so the recipes come from its record set.
                recipeList.addAll(((BaseBean<List<RecipeListBean>>) o).getRecordset());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                Helper.showToast(msg);
            }
        });
    }
}
