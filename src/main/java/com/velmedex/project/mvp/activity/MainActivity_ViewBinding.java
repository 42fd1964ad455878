/*
 * Binds MainActivity's layout into its fields: the fragment container, the icon, label and
 * clickable row of each of the four bottom tabs, and the message button. Each tab row gets a
 * debouncing click listener that calls the activity's onViewClicked. btnMsg is bound as a field
 * only, with no listener. unbind nulls every field and detaches the four listeners, and it throws
 * if called a second time.
 */
package com.velmedex.project.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmedex.project.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Only the four tab rows are held, since only they carry listeners that unbind must remove.
   */
  private View homeBtnBarLlView;

  private View classBtnBarLlView;

  private View myBtnBarLlView;

  private View recommendBtnBarLlView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root that all lookups search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at the lookup where it occurs, and the
    // message names the field.
    target.fragmentHome = Utils.findRequiredViewAsType(source, R.id.fragment_home, "field 'fragmentHome'", RelativeLayout.class);
    target.homeBtnBarIv = Utils.findRequiredViewAsType(source, R.id.home_btn_bar_iv, "field 'homeBtnBarIv'", ImageView.class);
    target.homeBtnBarTv = Utils.findRequiredViewAsType(source, R.id.home_btn_bar_tv, "field 'homeBtnBarTv'", TextView.class);
    // The description names both the field and onViewClicked, because this view is a bound field
    // and also a click source.
    view = Utils.findRequiredView(source, R.id.home_btn_bar_ll, "field 'homeBtnBarLl' and method 'onViewClicked'");
    target.homeBtnBarLl = Utils.castView(view, R.id.home_btn_bar_ll, "field 'homeBtnBarLl'", LinearLayout.class);
    homeBtnBarLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four tab listeners call this one method, so the activity tells the tabs apart by the
        // id of p0.
        target.onViewClicked(p0);
      }
    });
    target.classBtnBarIv = Utils.findRequiredViewAsType(source, R.id.class_btn_bar_iv, "field 'classBtnBarIv'", ImageView.class);
    target.classBtnBarTv = Utils.findRequiredViewAsType(source, R.id.class_btn_bar_tv, "field 'classBtnBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.class_btn_bar_ll, "field 'classBtnBarLl' and method 'onViewClicked'");
    target.classBtnBarLl = Utils.castView(view, R.id.class_btn_bar_ll, "field 'classBtnBarLl'", LinearLayout.class);
    classBtnBarLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myBtnBarIv = Utils.findRequiredViewAsType(source, R.id.my_btn_bar_iv, "field 'myBtnBarIv'", ImageView.class);
    target.myBtnBarTv = Utils.findRequiredViewAsType(source, R.id.my_btn_bar_tv, "field 'myBtnBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_btn_bar_ll, "field 'myBtnBarLl' and method 'onViewClicked'");
    target.myBtnBarLl = Utils.castView(view, R.id.my_btn_bar_ll, "field 'myBtnBarLl'", LinearLayout.class);
    myBtnBarLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recommendBtnBarIv = Utils.findRequiredViewAsType(source, R.id.recommend_btn_bar_iv, "field 'recommendBtnBarIv'", ImageView.class);
    target.recommendBtnBarTv = Utils.findRequiredViewAsType(source, R.id.recommend_btn_bar_tv, "field 'recommendBtnBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recommend_btn_bar_ll, "field 'recommendBtnBarLl' and method 'onViewClicked'");
    target.recommendBtnBarLl = Utils.castView(view, R.id.recommend_btn_bar_ll, "field 'recommendBtnBarLl'", LinearLayout.class);
    recommendBtnBarLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnMsg gets no listener here; MainActivity uses it only as the anchor for its badge.
    target.btnMsg = Utils.findRequiredViewAsType(source, R.id.btn_msg, "field 'btnMsg'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail the null check above.
    this.target = null;

    target.fragmentHome = null;
    target.homeBtnBarIv = null;
    target.homeBtnBarTv = null;
    target.homeBtnBarLl = null;
    target.classBtnBarIv = null;
    target.classBtnBarTv = null;
    target.classBtnBarLl = null;
    target.myBtnBarIv = null;
    target.myBtnBarTv = null;
    target.myBtnBarLl = null;
    target.recommendBtnBarIv = null;
    target.recommendBtnBarTv = null;
    target.recommendBtnBarLl = null;
    target.btnMsg = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the activity.
    homeBtnBarLlView.setOnClickListener(null);
    homeBtnBarLlView = null;
    classBtnBarLlView.setOnClickListener(null);
    classBtnBarLlView = null;
    myBtnBarLlView.setOnClickListener(null);
    myBtnBarLlView = null;
    recommendBtnBarLlView.setOnClickListener(null);
    recommendBtnBarLlView = null;
  }
}
