/*
 * Gives fragments a fixed setup order: the layout from getLayoutResourceId is inflated, then
 * initView, initData and addOnClick run once the view exists. Only the layout and initView must be
 * supplied; the other two hooks do nothing by default.
 */
package com.velmedex.project.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResourceId(), container, false);
    }

    // Runs after the subclass's onCreateView, so its ButterKnife.bind has run.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        addOnClick();
    }

    protected abstract int getLayoutResourceId();

    protected abstract void initView();

    protected void initData() {
    }

    protected void addOnClick() {
    }
}
