/*
 * Stand-in for com.yanzhenjie.loading.LoadingView from com.yanzhenjie:loading:1.0.2, which
 * recyclerview-swipe 1.1.4 needs and no registry here serves: a plain ImageView with the two
 * members that the library's load-more footer calls. It draws no spinner.
 */
package com.yanzhenjie.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LoadingView extends ImageView {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here; the library's view colours its spinner with these.
     */
    public void setCircleColors(int r, int g, int b) {
    }
}
