package com.velmedex.project.util;

import android.content.Context;
import android.support.v4.content.Loader;

/**
 * Keeps one presenter, made by the factory on first start, and hands it to every start.
 */
public class PresenterLoder<P> extends Loader<P> {
    private final PresenterFactory<P> factory;
    private P presenter;

    public PresenterLoder(Context context, PresenterFactory<P> factory) {
        super(context);
        this.factory = factory;
    }

    @Override
    protected void onStartLoading() {
        // Created only on the first start, so later starts get the same presenter.
        if (presenter == null) {
            presenter = factory.create();
        }
        deliverResult(presenter);
    }

    @Override
    protected void onReset() {
        // Nothing is delivered here; the next start makes a fresh presenter.
        presenter = null;
    }
}
