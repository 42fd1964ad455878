/*
 * Forwards each tab request unchanged to the attached MainView, and initData opens on the home
 * tab. The inherited view field must hold a view before any call, or the call throws
 * NullPointerException.
 */
package com.velmedex.project.mvp.presenter;

import com.velmedex.project.base.BasePresenter;
import com.velmedex.project.mvp.view.MainView;

public class MainPresenter extends BasePresenter<MainView> {

    public void initData() {
        view.showHomeFragment();
    }

    public void showHomeFragment() {
        view.showHomeFragment();
    }

    public void showClassFragment() {
        view.showClassFragment();
    }

    public void showMyFragment() {
        view.showMyFragment();
    }

    public void showRecommendFragment() {
        view.showRecommendFragment();
    }
}
