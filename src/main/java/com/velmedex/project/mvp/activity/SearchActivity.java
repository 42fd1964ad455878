/*
 * Shows recipes matching a keyword passed in the launching intent, in a list with pull-to-refresh
 * and load-more that can be sorted three ways. Choosing a sort tab, pulling to refresh and loading
 * more all go through getData, which asks CommentModel for page pageNo. The shared pageNo and
 * isRefresh fields decide whether the result replaces the list or is appended to it. initView
 * clicks the first tab itself, so the first load is ordered by "created". Tapping a row opens
 * FoodDetailActivity with the recipe id.
 */
package com.velmedex.project.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmedex.project.R;
import com.velmedex.project.adapter.HomeAdapter;
import com.velmedex.project.base.BaseBean;
import com.velmedex.project.base.BaseSimpleActivity;
import com.velmedex.project.bean.RecipeListBean;
import com.velmedex.project.mvp.model.CallBack;
import com.velmedex.project.mvp.model.CommentModel;
import com.velmedex.project.util.Helper;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {
    @BindView(R.id.top_back_iv)
    ImageView topBackIv;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.top_right_tv)
    TextView topRightTv;
    @BindView(R.id.class_detail_type1)
    TextView classDetailType1;
    @BindView(R.id.class_detail_type2)
    TextView classDetailType2;
    @BindView(R.id.class_detail_type3)
    TextView classDetailType3;
    @BindView(R.id.class_detail_refresh_ly)
    SwipeRefreshLayout classDetailRefreshLy;
    @BindView(R.id.class_detail_list)
    RecyclerView classDetailList;
    @BindView(R.id.class_detail_null)
    LinearLayout classDetailNull;
    @BindView(R.id.class_detail_refresh)
    SwipeMenuRecyclerView classDetailRefresh;

    /**
     * Sort key passed to getRecipeList. It must be set before getData runs, and its default
     * matches the first tab.
     */
    private String orderby = "created";
    private String keyword = "";
    /**
     * Page numbers start at 1. The value is reset to 1 for a refresh, increased for a load more,
     * and stepped back after a failed load more.
     */
    private int pageNo = 1;
    /**
     * When true, the next response replaces recipeList; when false, the response is appended to
     * it.
     */
    private boolean isRefresh = false;
    private List<RecipeListBean> recipeList = new ArrayList<>();
    HomeAdapter adapter;

    @Override
    protected int getResouseId() {
        return R.layout.activity_class_detail;
    }

    @Override
    protected void initView() {
        keyword = getIntent().getStringExtra("keyword");
        topTitleTv.setText(keyword);

        //隐藏列表和空视图
        classDetailList.setVisibility(View.GONE);
        // Both views start hidden. getData later shows either classDetailRefresh or the empty
        // view, depending on the result.
        classDetailNull.setVisibility(View.GONE);

        classDetailRefresh.setLayoutManager(new LinearLayoutManager(this));
        classDetailRefreshLy.setOnRefreshListener(this);
        // Turns on the library's default load-more footer, and this activity is registered to
        // receive its onLoadMore calls.
        classDetailRefresh.useDefaultLoadMore();
        classDetailRefresh.setLoadMoreListener(this);
        // getData fills recipeList in place and then calls notifyDataSetChanged on this adapter.
        adapter = new HomeAdapter(this, recipeList, new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id) {
                //跳转详情
                Intent intent = new Intent(SearchActivity.this, FoodDetailActivity.class);
                intent.putExtra("foodID", id);
                startActivity(intent);
            }
        });
        classDetailRefresh.setAdapter(adapter);
        //默认选取默认排序
        classDetailType1.performClick();
    }

    private void getData() {
        if (isRefresh) {
            // Only a refresh shows the spinner; a load more relies on the list's own footer
            // instead.
            classDetailRefreshLy.setRefreshing(true);
        }
        CommentModel.getInstant().getRecipeList(pageNo, "", orderby,
                keyword, new CallBack() {
                    @Override
                    public void onSuccess(Object result, boolean isSuccess, String msg) {
                        // This is an unchecked cast: the callback is assumed to deliver a BaseBean
                        // holding a list of RecipeListBean.
                        BaseBean<List<RecipeListBean>> baseBean = (BaseBean<List<RecipeListBean>>) result;
                        if (isRefresh) {
                            // The list is cleared only once a response arrives, so the old rows
                            // stay on screen until the new page replaces them.
                            pageNo = 1;
                            classDetailRefreshLy.setRefreshing(false);
                            recipeList.clear();//清空list集合
                        }
                        // An empty or null page shows the empty view only when the list has
                        // nothing; on load more it keeps the results and ends with no more data.
                        if (baseBean.getRecordset() == null || baseBean.getRecordset().size() == 0) {
                            if (recipeList.isEmpty()) {
                                classDetailRefresh.setVisibility(View.GONE);
                                classDetailNull.setVisibility(View.VISIBLE);
                            }
                            classDetailRefresh.loadMoreFinish(recipeList.isEmpty(), recipeList.isEmpty());
                        } else {
                            classDetailRefresh.setVisibility(View.VISIBLE);
                            classDetailNull.setVisibility(View.GONE);

                            // Rows are appended, so a load-more page follows the earlier ones;
                            // after a refresh the list was just cleared.
                            recipeList.addAll(baseBean.getRecordset());
                            adapter.notifyDataSetChanged();
                            //是否有更多数据
                            classDetailRefresh.loadMoreFinish(false, true);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // A failed load more steps pageNo back and ends loading, so the next
                        // attempt asks for the same page again.
                        if (!isRefresh) {
                            pageNo--;
                            classDetailRefresh.loadMoreFinish(false, true);
                        }
                        // In both branches the refresh spinner stops and the error text is shown
                        // as a toast.
                        classDetailRefreshLy.setRefreshing(false);
                        Helper.showToast(error);
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.top_back_iv, R.id.class_detail_type1, R.id.class_detail_type2, R.id.class_detail_type3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_iv:
                finish();
                break;
            case R.id.class_detail_type1:
                // typrSelect resets pageNo and isRefresh before orderby changes, so every tab
                // switch reloads from page 1 and replaces the list.
                typrSelect(classDetailType1);
                orderby = "created";
                getData();
                break;
            case R.id.class_detail_type2:
                typrSelect(classDetailType2);
                orderby = "viewcount";
                getData();
                break;
            case R.id.class_detail_type3:
                typrSelect(classDetailType3);
                orderby = "likecount";
                getData();
                break;
        }
    }

    /**
     * Resets all three tabs to a333333, then highlights the chosen one in af8463c. It also
     * prepares the flags for a fresh first-page load.
     */
    private void typrSelect(TextView view) {
        classDetailType1.setTextColor(getResources().getColor(R.color.a333333));
        classDetailType2.setTextColor(getResources().getColor(R.color.a333333));
        classDetailType3.setTextColor(getResources().getColor(R.color.a333333));
        view.setTextColor(getResources().getColor(R.color.af8463c));

        pageNo = 1;
        isRefresh = true;
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        // For example, after pages 1 and 2 are loaded, pageNo becomes 3; if that request fails,
        // onFailure sets it back to 2.
        pageNo++;
        isRefresh = false;
        getData();
    }
}
