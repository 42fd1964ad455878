/*
 * Shows the recipes of one category, with a horizontal strip of subcategory tags and three sort
 * options, and loads them a page at a time through CommentModel. The category comes from the
 * intent in one of two ways. With "categorylist_tags_id", it is fetched with getCategoryListTag
 * and its first subcategory is used. Otherwise a serialized bean and position are passed.
 * initCategory hands the chosen tag to init, which builds the tag strip and runs the first
 * getData. After that, tag clicks, sort clicks, pull-to-refresh and load-more each set the shared
 * fields pageNo, isRefresh, tags_id and orderby and then call getData, whose callbacks fill
 * recipeList and switch between the list and the empty view.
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
import com.velmedex.project.adapter.ClassDetailTypeAdapter;
import com.velmedex.project.adapter.HomeAdapter;
import com.velmedex.project.base.BaseBean;
import com.velmedex.project.base.BaseSimpleActivity;
import com.velmedex.project.bean.CategoryBean;
import com.velmedex.project.bean.RecipeListBean;
import com.velmedex.project.customview.SpaceDecoration;
import com.velmedex.project.mvp.model.CallBack;
import com.velmedex.project.mvp.model.CommentModel;
import com.velmedex.project.util.Helper;
import com.velmedex.project.util.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类详情
 */
public class ClassDetailActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {


    @BindView(R.id.top_back_iv)
    ImageView topBackIv;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.top_right_tv)
    TextView topRightTv;
    @BindView(R.id.class_detail_list)
    RecyclerView classDetailList;
    @BindView(R.id.class_detail_type1)
    TextView classDetailType1;
    @BindView(R.id.class_detail_type2)
    TextView classDetailType2;
    @BindView(R.id.class_detail_type3)
    TextView classDetailType3;
    @BindView(R.id.class_detail_refresh)
    SwipeMenuRecyclerView classDetailRefresh;
    @BindView(R.id.class_detail_refresh_ly)
    SwipeRefreshLayout classDetailRefreshLy;
    @BindView(R.id.class_detail_null)
    LinearLayout classDetailNull;


    /**
     * Shares recipeList with this activity, so getData changes that list in place and then
     * notifies the adapter.
     */
    HomeAdapter adapter;
    /**
     * Starts as "created" to match the first sort option; the other two sort options replace it
     * with "viewcount" or "likecount".
     */
    private String orderby = "created";
    /**
     * Empty until init or a tag click sets it, and sent unchanged with every recipe request.
     */
    private String tags_id = "";
    private int pageNo = 1;
    /**
     * Tells getData's callbacks whether a success replaces the list (true) or appends to it
     * (false), and whether a failure steps pageNo back.
     */
    private boolean isRefresh = true;

    private List<RecipeListBean> recipeList = new ArrayList<>();
    /**
     * Subcategories for the tag strip; initCategory must set it before init builds the adapter
     * from it.
     */
    List<CategoryBean.NextListBeanX.NextListBean> nextLists;

    @Override
    protected int getResouseId() {
        return R.layout.activity_class_detail;
    }

    @Override
    protected void initView() {
        topTitleTv.setText("分类");
        classDetailNull.setVisibility(View.GONE);
        classDetailRefresh.setLayoutManager(new LinearLayoutManager(this));
        classDetailRefreshLy.setOnRefreshListener(this);
        classDetailRefresh.useDefaultLoadMore();
        classDetailRefresh.setLoadMoreListener(this);
        // Tapping a recipe opens FoodDetailActivity, with the recipe id under "foodID".
        adapter = new HomeAdapter(this, recipeList, new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id) {
                Intent intent = new Intent(ClassDetailActivity.this, FoodDetailActivity.class);
                intent.putExtra("foodID", id);
                startActivity(intent);
            }
        });
        classDetailRefresh.setAdapter(adapter);

        // With an id the category must be fetched first; without one the caller already supplied
        // "cate_bean" and "cate_pos".
        if (getIntent().getStringExtra("categorylist_tags_id") != null) {
            // The spinner is started here because no getData has run yet; both callbacks stop it.
            classDetailRefreshLy.setRefreshing(true);
            CommentModel.getInstant().getCategoryListTag(getIntent().getStringExtra("categorylist_tags_id"), new CallBack() {
                @Override
                public void onSuccess(Object o, boolean isSuccess, String msg) {
                    BaseBean<List<CategoryBean.NextListBeanX>> listBaseBean = (BaseBean<List<CategoryBean.NextListBeanX>>) o;
                    classDetailRefreshLy.setRefreshing(false);
                    // A null or empty result stops here, so no tag strip is built and no recipe
                    // request is sent.
                    if (listBaseBean.getRecordset() == null || listBaseBean.getRecordset().size() == 0) {
                        return;
                    }

                    // Uses the first returned category and selects its first subcategory.
                    initCategory(listBaseBean.getRecordset().get(0), 0);
                }

                @Override
                public void onFailure(String fail) {
                    classDetailRefreshLy.setRefreshing(false);
                    Helper.showToast(fail);
                }
            });

        } else {
            initCategory((CategoryBean.NextListBeanX) getIntent().getSerializableExtra("cate_bean"),
                    getIntent().getIntExtra("cate_pos", -1));

        }
    }

    private void initCategory(CategoryBean.NextListBeanX nextListBeanX, int position) {
        // Stored so that init can highlight the same tag and scroll to it.
        this.position = position;
        nextLists = nextListBeanX.getNextlist();
        // The tag id comes from the subcategory at the given position; for example, position 2
        // requests the third subcategory's recipes.
        init(nextListBeanX.getCatename(), nextListBeanX.getNextlist().get(position).getTags_id());
    }

    private void init(String title, String id) {
        // A null id keeps the current tags_id.
        if (id != null) {
            tags_id = id;
        }
        // A title "X" shows as "X分类"; a null title shows just "分类".
        topTitleTv.setText(title == null ? "分类" : title + "分类");
        classDetailList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        classDetailList.addItemDecoration(new SpaceDecoration(Utils.dip2px(this, 3)));
        // Clicking a tag switches tags_id and reloads page 1 in refresh mode, so its results
        // replace the list while the current sort order is kept.
        ClassDetailTypeAdapter typeAdapter = new ClassDetailTypeAdapter(this, nextLists) {
            @Override
            public void positionClick(int position) {
                tags_id = getItem(position).getTags_id();
                pageNo = 1;
                isRefresh = true;
                getData();
            }
        };
        typeAdapter.setSelectedPosition(position);
        classDetailList.setAdapter(typeAdapter);

        classDetailList.scrollToPosition(position);
        getData();
    }

    @Override
    protected void initData() {

    }

    private void getData() {

        // Only refreshes show the pull spinner; load-more relies on the list's own footer.
        if (isRefresh) {
            classDetailRefreshLy.setRefreshing(true);
        }
        // Sends the page, the tag, the sort order and an empty fourth argument; the response comes
        // back through CallBack.
        CommentModel.getInstant().getRecipeList(pageNo, tags_id, orderby, "", new CallBack() {
            @Override
            public void onSuccess(Object o, boolean isSuccess, String msg) {
                BaseBean<List<RecipeListBean>> baseBean = (BaseBean<List<RecipeListBean>>) o;
                if (isRefresh) {
                    pageNo = 1;
                    classDetailRefreshLy.setRefreshing(false);
                    // The list is cleared only when the response arrives, so the old results stay
                    // visible while the request is in flight.
                    recipeList.clear();
                }
                // An empty page shows the empty view only when the list has nothing; during
                // load-more it keeps the list and ends loading with no more data.
                if (baseBean.getRecordset() == null || baseBean.getRecordset().size() == 0) {
                    if (recipeList.isEmpty()) {
                        classDetailRefresh.setVisibility(View.GONE);
                        classDetailNull.setVisibility(View.VISIBLE);
                    }
                    // loadMoreFinish(dataEmpty, hasMore) with both true signals that there is no
                    // data; (false, false) that there is no more.
                    classDetailRefresh.loadMoreFinish(recipeList.isEmpty(), recipeList.isEmpty());
                    return;
                }
                // A non-empty page restores the list if an earlier empty result had hidden it.
                classDetailRefresh.setVisibility(View.VISIBLE);
                classDetailNull.setVisibility(View.GONE);
                recipeList.addAll(baseBean.getRecordset());
                adapter.notifyDataSetChanged();
                // Marks loading as finished with more data possibly available, so scrolling to the
                // end can trigger onLoadMore again.
                classDetailRefresh.loadMoreFinish(false, true);
            }

            @Override
            public void onFailure(String fail) {
                // A failed load-more steps pageNo back and ends loading, so the next attempt asks
                // for the page that failed.
                if (!isRefresh) {
                    // For example, if page 3 fails, pageNo goes back to 2 and the next onLoadMore
                    // asks for page 3 again.
                    pageNo--;
                    classDetailRefresh.loadMoreFinish(false, true);
                }
                // A failed refresh keeps pageNo and the list as they were and only reports the
                // message.
                classDetailRefreshLy.setRefreshing(false);
                Helper.showToast(fail);
            }
        });
    }


    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The index of the selected tag; it is -1 until initCategory sets it, and init reads it.
     */
    int position = -1;

    @OnClick({R.id.top_back_iv, R.id.class_detail_type1, R.id.class_detail_type2, R.id.class_detail_type3})
    public void onViewClicked(View view) {
        // Each sort option recolours the labels, sets orderby and reloads page 1 for the current
        // tag; typrSelect has already reset paging before getData runs.
        switch (view.getId()) {
            case R.id.top_back_iv:
                finish();
                break;
            case R.id.class_detail_type1:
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
     * Resets all three labels to a333333, then colours the chosen one af8463c; it also puts
     * getData into refresh mode at page 1.
     */
    private void typrSelect(TextView textView) {
        classDetailType1.setTextColor(getResources().getColor(R.color.a333333));
        classDetailType2.setTextColor(getResources().getColor(R.color.a333333));
        classDetailType3.setTextColor(getResources().getColor(R.color.a333333));
        textView.setTextColor(getResources().getColor(R.color.af8463c));
        pageNo = 1;
        isRefresh = true;
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the first page with the current tag and sort order.
        pageNo = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page in append mode; onFailure undoes this increment if the request
        // fails.
        pageNo++;
        isRefresh = false;
        getData();
    }
}
