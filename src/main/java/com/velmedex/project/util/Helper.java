/*
 * Static UI helpers: a short toast shown with the application context, and a switch of the visible
 * fragment done in one transaction on an activity's support FragmentManager.
 */
package com.velmedex.project.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.velmedex.project.base.BaseApplication;

import java.util.List;

public class Helper {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows fragment in the container and hides the others there for reuse; an older fragment of
     * the same class is removed. enterAnim 0 means no animation.
     */
    public static void changeFragment(FragmentActivity activity, int containerId, Fragment fragment, int enterAnim) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // The exit animation is fixed at 0, so only the entering fragment can animate; custom
        // animations apply to the operations added after this call.
        FragmentTransaction transaction = manager.beginTransaction().setCustomAnimations(enterAnim, 0);
        List<Fragment> fragments = manager.getFragments();
        if (fragments != null) {
            for (Fragment added : fragments) {
                // Null slots in the list are skipped, and the target itself is never hidden or
                // removed.
                if (added == null || added == fragment) {
                    continue;
                }
                // The class match is exact, so a subclass instance counts as different and is only
                // hidden. Fragments in every container of this manager are affected, not only
                // those in containerId.
                if (added.getClass() == fragment.getClass()) {
                    transaction.remove(added);
                } else {
                    transaction.hide(added);
                }
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        // Commits synchronously, so isAdded and visibility already reflect the switch when this
        // returns; allowing state loss means a call after state is saved doesn't throw, but the
        // change can be lost on restore.
        transaction.commitNowAllowingStateLoss();
    }
}
