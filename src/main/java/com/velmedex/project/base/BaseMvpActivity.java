/*
 * Base for screens that get their presenter from a loader. onCreate sets the layout and starts
 * loader 0, and the subclass's onCreateLoader builds the presenter. onLoadFinished then attaches
 * the activity as the presenter's view and runs initView and addOnClickListener. Broadcasts for
 * each action passed to addAction reach getBroadcast through one shared receiver, which onDestroy
 * unregisters.
 */
package com.velmedex.project.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseMvpActivity<P extends BasePresenter<V>, V> extends AppCompatActivity implements LoaderManager.LoaderCallbacks<P> {
    protected P presenter;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getBroadcast(context, intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResourcesId());
        getSupportLoaderManager().initLoader(0, null, this);
    }

    // The loader hands the presenter over in onStart, after the subclass's ButterKnife.bind.
    @Override
    @SuppressWarnings("unchecked")
    public void onLoadFinished(Loader<P> loader, P data) {
        presenter = data;
        // The unchecked cast is not verified here, so the subclass itself must implement V.
        presenter.attachView((V) this);
        initView();
        addOnClickListener();
    }

    @Override
    public void onLoaderReset(Loader<P> loader) {
        // The presenter is dropped when the loader resets, so code after that must not use it.
        presenter = null;
    }

    protected void addAction(String action) {
        // Each call adds another filter to the same receiver, so several actions can be watched at
        // once.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(action));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    protected abstract int getResourcesId();

    protected abstract void initView();

    protected abstract void addOnClickListener();

    protected abstract void getBroadcast(Context context, Intent intent);
}
