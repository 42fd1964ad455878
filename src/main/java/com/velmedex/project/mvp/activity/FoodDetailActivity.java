/*
 * Loads one recipe by the id in the "foodID" extra and fills in the title, counts and text when
 * the reply arrives on the main thread. Only a successful load adds the recipe to LiulanActivity's
 * history. A failure shows the server's message or the network message as a toast and leaves the
 * views as laid out.
 */
package com.velmedex.project.mvp.activity;

import android.view.View;
import android.widget.TextView;

import com.velmedex.project.R;
import com.velmedex.project.base.BaseSimpleActivity;
import com.velmedex.project.bean.RecipeListBean;
import com.velmedex.project.mvp.model.CallBack;
import com.velmedex.project.mvp.model.CommentModel;
import com.velmedex.project.util.Helper;

/**
 * Recipe detail: the recipe of "foodID", which joins the browsing history.
 */
public class FoodDetailActivity extends BaseSimpleActivity {

    @Override
    protected int getResouseId() {
        return R.layout.activity_food_detail;
    }

    @Override
    protected void initView() {
        // Looked up directly instead of through ButterKnife; initView runs from onPostCreate,
        // after setContentView.
        final TextView titleTv = (TextView) findViewById(R.id.top_title_tv);
        final TextView countTv = (TextView) findViewById(R.id.food_detail_count);
        final TextView textTv = (TextView) findViewById(R.id.food_detail_text);
        findViewById(R.id.top_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CommentModel.getInstant().getRecipe(getIntent().getStringExtra("foodID"), new CallBack() {
            @Override
            public void onSuccess(Object o, boolean isSuccess, String msg) {
                // getRecipe asks for the record alone, so the object is the RecipeListBean rather
                // than a BaseBean.
                RecipeListBean recipe = (RecipeListBean) o;
                titleTv.setText(recipe.getTitle());
                countTv.setText(getString(R.string.recipe_counts, recipe.getViewcount(), recipe.getLikecount()));
                textTv.setText(recipe.getContent());
                LiulanActivity.addHistory(FoodDetailActivity.this, recipe);
            }

            @Override
            public void onFailure(String msg) {
                Helper.showToast(msg);
            }
        });
    }
}
