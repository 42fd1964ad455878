/*
 * Keeps the last view passed to attachView for its subclasses to use.
 */
package com.velmedex.project.base;

public class BasePresenter<V> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }
}
