/*
 * Fetches every category with its sub-tags and shows them in an ExpandableListView, with each
 * category as a group, its sub-tags as children and all groups opened. Rows are built as
 * single-entry maps for SimpleExpandableListAdapter, while the fetched category list is kept for
 * the child-click listener. Tapping a sub-tag opens ClassDetailActivity with the whole category
 * and the sub-tag's index within it.
 */
package com.velmedex.project.mvp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import com.velmedex.project.R;
import com.velmedex.project.base.BaseBean;
import com.velmedex.project.base.BaseFragment;
import com.velmedex.project.bean.CategoryBean;
import com.velmedex.project.mvp.activity.ClassDetailActivity;
import com.velmedex.project.mvp.model.CallBack;
import com.velmedex.project.mvp.model.CommentModel;
import com.velmedex.project.util.Helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Categories tab: every category with its sub-tags.
 */
public class ClassFragment extends BaseFragment {
    /**
     * NAME and TEXT pair the "name" key of each row map with android.R.id.text1, for group rows
     * and child rows alike.
     */
    private static final String[] NAME = {"name"};
    private static final int[] TEXT = {android.R.id.text1};

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_class;
    }

    @Override
    protected void initView() {
        final ExpandableListView listView = (ExpandableListView) getView().findViewById(R.id.class_list);
        // Passes an empty tags_id; this call does not ask for the record alone, so the reply comes
        // back as the whole BaseBean.
        CommentModel.getInstant().getCategoryListTag("", new CallBack() {
            @Override
            public void onSuccess(Object o, boolean isSuccess, String msg) {
                final List<CategoryBean.NextListBeanX> categories = ((BaseBean<List<CategoryBean.NextListBeanX>>) o).getRecordset();
                List<Map<String, String>> groups = new ArrayList<>();
                // children stays parallel to groups, so entry i holds the sub-tags of group i.
                // Example: categories A with x and y, and B with z, give groups [A, B] and
                // children [[x, y], [z]].
                List<List<Map<String, String>>> children = new ArrayList<>();
                for (CategoryBean.NextListBeanX category : categories) {
                    groups.add(Collections.singletonMap(NAME[0], category.getCatename()));
                    List<Map<String, String>> tags = new ArrayList<>();
                    for (CategoryBean.NextListBeanX.NextListBean tag : category.getNextlist()) {
                        tags.add(Collections.singletonMap(NAME[0], tag.getCatename()));
                    }
                    children.add(tags);
                }
                listView.setAdapter(new SimpleExpandableListAdapter(getActivity(), groups, android.R.layout.simple_expandable_list_item_1,
                        NAME, TEXT, children, android.R.layout.simple_list_item_1, NAME, TEXT));
                for (int i = 0; i < groups.size(); i++) {
                    listView.expandGroup(i);
                }
                listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        // groupPosition indexes categories because the groups were built in the
                        // same order; in the example, tapping z sends category B with cate_pos 0.
                        startActivity(new Intent(getActivity(), ClassDetailActivity.class)
                                .putExtra("cate_bean", categories.get(groupPosition)).putExtra("cate_pos", childPosition));
                        // true marks the click as handled.
                        return true;
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                Helper.showToast(msg);
            }
        });
    }
}
