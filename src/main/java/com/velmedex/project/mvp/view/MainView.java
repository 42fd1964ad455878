/*
 * Main screen operations: switch among four tabs, set up the title, and start an activity class.
 */
package com.velmedex.project.mvp.view;

public interface MainView {
    void showHomeFragment();

    void showClassFragment();

    void showMyFragment();

    void showRecommendFragment();

    void initTitle();

    void gotoActivity(Class<?> tClass, boolean isFinish);
}
