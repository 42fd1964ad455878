/*
 * Binds the views of LiulanActivity's layout into the activity's fields and sends clicks on the
 * back icon, the right-hand title text and liulanBtn to its single onViewClicked method. The
 * constructor looks each view up under the given root, casts it to the field's type and attaches a
 * debouncing listener where a click is wanted. unbind later reverses all of this, and it may run
 * only once per binding.
 */
package com.velmedex.project.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmedex.project.R;

public class LiulanActivity_ViewBinding implements Unbinder {
  private LiulanActivity target;

  /**
   * The three clickable views are kept here only so that unbind can detach their listeners after
   * the activity's fields are nulled.
   */
  private View topBackIvView;

  private View topRightTvView;

  private View liulanBtnView;

  @UiThread
  public LiulanActivity_ViewBinding(LiulanActivity target) {
    // With no explicit root, the window's decor view is searched, so every id must exist somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiulanActivity_ViewBinding(final LiulanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is not found, so a layout lacking
    // top_back_iv fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.top_back_iv, "field 'topBackIv' and method 'onViewClicked'");
    target.topBackIv = Utils.castView(view, R.id.top_back_iv, "field 'topBackIv'", ImageView.class);
    topBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, so the activity must tell the views apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_right_tv, "field 'topRightTv' and method 'onViewClicked'");
    target.topRightTv = Utils.castView(view, R.id.top_right_tv, "field 'topRightTv'", TextView.class);
    topRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liulan_btn, "field 'liulanBtn' and method 'onViewClicked'");
    target.liulanBtn = Utils.castView(view, R.id.liulan_btn, "field 'liulanBtn'", TextView.class);
    liulanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liulanLy = Utils.findRequiredViewAsType(source, R.id.liulan_ly, "field 'liulanLy'", LinearLayout.class);
    target.liulanListView = Utils.findRequiredViewAsType(source, R.id.liulan_listView, "field 'liulanListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiulanActivity target = this.target;
    // A second unbind, or one made after the target is cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBackIv = null;
    target.topTitleTv = null;
    target.topRightTv = null;
    target.liulanBtn = null;
    target.liulanLy = null;
    target.liulanListView = null;

    topBackIvView.setOnClickListener(null);
    topBackIvView = null;
    topRightTvView.setOnClickListener(null);
    topRightTvView = null;
    liulanBtnView.setOnClickListener(null);
    liulanBtnView = null;
  }
}
