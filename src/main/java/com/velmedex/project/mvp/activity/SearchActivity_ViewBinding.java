/*
 * Connects SearchActivity's view fields to the layout and routes taps on the back arrow and the
 * three class_detail_type views to its onViewClicked, which tells them apart by the tapped view.
 * The constructor must run after the layout is set, because every lookup is required. unbind
 * reverses all of it, and only once. The four clickable views are also kept here so their
 * listeners can be removed after the target's fields are cleared.
 */
package com.velmedex.project.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmedex.project.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View topBackIvView;
  private View classDetailType1View;
  private View classDetailType2View;
  private View classDetailType3View;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id fails at once with this description instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.top_back_iv, "field 'topBackIv' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails with the description on a
    // mismatch.
    target.topBackIv = Utils.castView(view, R.id.top_back_iv, "field 'topBackIv'", ImageView.class);
    topBackIvView = view;
    // The debounced listener passes the tapped view on, letting one onViewClicked serve all four
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    target.topRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'topRightTv'", TextView.class);
    target.classDetailList = Utils.findRequiredViewAsType(source, R.id.class_detail_list, "field 'classDetailList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.class_detail_type1, "field 'classDetailType1' and method 'onViewClicked'");
    target.classDetailType1 = Utils.castView(view, R.id.class_detail_type1, "field 'classDetailType1'", TextView.class);
    classDetailType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_detail_type2, "field 'classDetailType2' and method 'onViewClicked'");
    target.classDetailType2 = Utils.castView(view, R.id.class_detail_type2, "field 'classDetailType2'", TextView.class);
    classDetailType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_detail_type3, "field 'classDetailType3' and method 'onViewClicked'");
    target.classDetailType3 = Utils.castView(view, R.id.class_detail_type3, "field 'classDetailType3'", TextView.class);
    classDetailType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Mind the field names: classDetailRefresh holds the SwipeMenuRecyclerView and
    // classDetailRefreshLy holds the SwipeRefreshLayout.
    target.classDetailRefresh = Utils.findRequiredViewAsType(source, R.id.class_detail_refresh, "field 'classDetailRefresh'", SwipeMenuRecyclerView.class);
    target.classDetailRefreshLy = Utils.findRequiredViewAsType(source, R.id.class_detail_refresh_ly, "field 'classDetailRefreshLy'", SwipeRefreshLayout.class);
    target.classDetailNull = Utils.findRequiredViewAsType(source, R.id.class_detail_null, "field 'classDetailNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBackIv = null;
    target.topTitleTv = null;
    target.topRightTv = null;
    target.classDetailList = null;
    target.classDetailType1 = null;
    target.classDetailType2 = null;
    target.classDetailType3 = null;
    target.classDetailRefresh = null;
    target.classDetailRefreshLy = null;
    target.classDetailNull = null;

    // Listeners are removed from the views themselves, because each listener would otherwise keep
    // referring to the target.
    topBackIvView.setOnClickListener(null);
    topBackIvView = null;
    classDetailType1View.setOnClickListener(null);
    classDetailType1View = null;
    classDetailType2View.setOnClickListener(null);
    classDetailType2View = null;
    classDetailType3View.setOnClickListener(null);
    classDetailType3View = null;
  }
}
