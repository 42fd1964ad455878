/*
 * Links RecommendFragment's annotated fields to views in its inflated layout and wires the back
 * icon's clicks to onViewClicked. The constructor looks up each id under source and fails if a
 * view is missing or has the wrong type. unbind undoes all of this. The target field is the only
 * record of whether the bindings are still live.
 */
package com.velmedex.project.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmedex.project.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own field is cleared.
   */
  private View topBackIvView;

  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.top_back_iv, "field 'topBackIv' and method 'onViewClicked'");
    target.topBackIv = Utils.castView(view, R.id.top_back_iv, "field 'topBackIv'", ImageView.class);
    topBackIvView = view;
    // The debouncing listener drops rapid repeat clicks, so onViewClicked is not run several times
    // for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    target.recommendWeb = Utils.findRequiredViewAsType(source, R.id.recommend_web, "field 'recommendWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBackIv = null;
    target.topTitleTv = null;
    target.recommendWeb = null;

    // The listener holds the target fragment, so removing it lets the fragment be released while
    // the view lives on.
    topBackIvView.setOnClickListener(null);
    topBackIvView = null;
  }
}
