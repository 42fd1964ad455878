package com.velmedex.project.customview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velmedex.project.util.Utils;

/**
 * A count drawn over a target view: the target is wrapped in a FrameLayout that holds this badge
 * too, at a corner of the target and the margins in from it. Hidden until show().
 */
public class BadgeView extends TextView {
    private static final int[] POSITIONS = {Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT,
            Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT, Gravity.CENTER};
    private final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private final GradientDrawable background = new GradientDrawable();

    public BadgeView(Context context, View target) {
        super(context);
        // The target must already sit in a ViewGroup, or the cast and removeView below fail.
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout frame = new FrameLayout(context);
        int index = parent.indexOfChild(target);
        parent.removeView(target);
        // The frame takes the target's index and layout params, so the surrounding layout is
        // unchanged.
        parent.addView(frame, index, target.getLayoutParams());
        frame.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(this, params);
        background.setCornerRadius(Utils.dip2px(context, 9));
        setBackgroundDrawable(background);
        int padding = Utils.dip2px(context, 4);
        setPadding(padding, 0, padding, 0);
        setVisibility(GONE);
    }

    /**
     * 1 top left, 2 top right, 3 bottom left, 4 bottom right, 5 centre.
     */
    public void setBadgePosition(int position) {
        // Accepts 1 to 5: for example 2 gives POSITIONS[1], top right. Any other value throws
        // ArrayIndexOutOfBoundsException.
        params.gravity = POSITIONS[position - 1];
    }

    public void setBadgeMargin(int horizontal, int vertical) {
        params.setMargins(horizontal, vertical, horizontal, vertical);
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
    }

    public void show() {
        // Applied again so that gravity and margin changes made after construction take effect.
        setLayoutParams(params);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
