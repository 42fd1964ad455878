/*
 * Base for plain screens: onCreate sets the layout from getResouseId, and onPostCreate then runs
 * initView and initData. getBroadcast is an empty hook here, and nothing in this class registers
 * for broadcasts.
 */
package com.velmedex.project.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseSimpleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResouseId());
    }

    // Runs after the subclass's onCreate, so its ButterKnife.bind has run.
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initView();
        initData();
    }

    protected abstract int getResouseId();

    protected abstract void initView();

    protected void initData() {
    }

    protected void getBroadcast(Context context, Intent intent) {
    }
}
