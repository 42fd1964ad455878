/*
 * Makes the tab's whole root view a button that opens LiulanActivity; initView runs after the view
 * exists, so getView is not null there.
 */
package com.velmedex.project.mvp.fragment;

import android.content.Intent;
import android.view.View;

import com.velmedex.project.R;
import com.velmedex.project.base.BaseFragment;
import com.velmedex.project.mvp.activity.LiulanActivity;

/**
 * My tab: the entry to the browsing history.
 */
public class MyFragment extends BaseFragment {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LiulanActivity.class));
            }
        });
    }
}
