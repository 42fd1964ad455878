/*
 * Connects ClassDetailActivity's annotated fields to views found by id under a root view, and
 * sends clicks on the back button and the three sort labels to onViewClicked. The constructor
 * looks up each required view, checks its type, stores it in the activity and keeps the clickable
 * ones so that unbind can later detach their listeners. unbind clears every field and listener,
 * and it may run only once.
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

public class ClassDetailActivity_ViewBinding implements Unbinder {
  private ClassDetailActivity target;

  /**
   * The four views that have click listeners, kept so that unbind can remove those listeners.
   */
  private View topBackIvView;
  private View classDetailType1View;
  private View classDetailType2View;
  private View classDetailType3View;

  @UiThread
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.top_back_iv, "field 'topBackIv' and method 'onViewClicked'");
    target.topBackIv = Utils.castView(view, R.id.top_back_iv, "field 'topBackIv'", ImageView.class);
    topBackIvView = view;
    // A debouncing listener suppresses rapid repeated taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and type-checked in a single call.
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
    target.classDetailRefresh = Utils.findRequiredViewAsType(source, R.id.class_detail_refresh, "field 'classDetailRefresh'", SwipeMenuRecyclerView.class);
    target.classDetailRefreshLy = Utils.findRequiredViewAsType(source, R.id.class_detail_refresh_ly, "field 'classDetailRefreshLy'", SwipeRefreshLayout.class);
    target.classDetailNull = Utils.findRequiredViewAsType(source, R.id.class_detail_null, "field 'classDetailNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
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

    // Removing the listeners drops the anonymous classes that refer to target through doClick.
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
