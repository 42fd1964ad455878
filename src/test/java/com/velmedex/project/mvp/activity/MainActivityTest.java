/*
 * Robolectric tests of the main screen and its four tabs: the home list and badge, tab
 * highlighting, a local broadcast that puts a new home tab in place, pressing back twice to exit,
 * the screens that each tab starts, and the recommend tab's web page. Lists and pages load from
 * the recipe server, so each check first waits on the main looper.
 */
package com.velmedex.project.mvp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.velmedex.project.R;
import com.velmedex.project.ServerTest;
import com.velmedex.project.bean.CategoryBean;
import com.velmedex.project.mvp.fragment.HomeFragment;
import com.velmedex.project.mvp.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

public class MainActivityTest extends ServerTest {

    /**
     * Returns the single fragment of that type among all that the activity's manager holds, or
     * null when there is none; finding two fails, so a replaced fragment has to be removed, not
     * only hidden.
     */
    private static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        T found = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                assertNull("one " + type.getSimpleName(), found);
                found = type.cast(fragment);
            }
        }
        return found;
    }

    @Test
    public void tabsBadgeBroadcastAndBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.home_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("韭菜炒蛋", "全麦面包", "麻婆豆腐", "皮蛋瘦肉粥", "蒜蓉西兰花"), titles(list.getAdapter()));

        // The badge is the second child of the message button's parent.
        TextView badge = (TextView) ((ViewGroup) activity.btnMsg.getParent()).getChildAt(1);
        int count = Integer.parseInt(badge.getText().toString());
        // The badge count must fall within 10 to 20 inclusive.
        assertTrue(count >= 10 && count <= 20);
        assertEquals(View.VISIBLE, badge.getVisibility());

        View[] items = {activity.homeBtnBarLl, activity.classBtnBarLl, activity.myBtnBarLl, activity.recommendBtnBarLl};
        TextView[] labels = {activity.homeBtnBarTv, activity.classBtnBarTv, activity.myBtnBarTv, activity.recommendBtnBarTv};
        int selected = activity.getResources().getColor(R.color.af8463c);
        // Visits tabs 1, 2, 3 and then 0; after each click only the clicked tab's label carries
        // the selected colour.
        for (int tab : new int[]{1, 2, 3, 0}) {
            click(items[tab]);
            for (int i = 0; i < 4; i++) {
                assertEquals(i == tab, labels[i].getCurrentTextColor() == selected);
            }
        }
        // After the tab visits above, the badge is hidden.
        assertEquals(View.GONE, badge.getVisibility());

        // The current home fragment is kept so that the broadcast's replacement can be detected by
        // identity.
        HomeFragment before = fragment(activity, HomeFragment.class);
        click(activity.myBtnBarLl);
        // Sent while the My tab is shown, the broadcast must install a new HomeFragment, show it,
        // hide My and select the home label.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(MainActivity.DIANZHAN));
        waitFor(() -> fragment(activity, HomeFragment.class) != before);
        assertTrue(fragment(activity, HomeFragment.class).isVisible());
        assertFalse(fragment(activity, MyFragment.class).isVisible());
        assertEquals(selected, activity.homeBtnBarTv.getCurrentTextColor());

        // The first back press only shows a toast; a second press right after it finishes the
        // activity.
        activity.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabsStartTheOtherScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        View search = activity.findViewById(R.id.home_search_btn);
        // With an empty search field, a toast appears and no activity starts.
        click(search);
        assertEquals("请输入菜名", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());
        ((EditText) activity.findViewById(R.id.home_search_et)).setText(" 蛋 ");
        click(search);
        assertEquals("蛋", shadow.getNextStartedActivity().getStringExtra("keyword"));

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.home_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        click(row(list.getAdapter(), 0));
        assertEquals("7", shadow.getNextStartedActivity().getStringExtra("foodID"));

        click(activity.classBtnBarLl);
        ExpandableListView categories = (ExpandableListView) activity.findViewById(R.id.class_list);
        // The category tree arrives from the server before the adapter is set.
        waitFor(() -> categories.getExpandableListAdapter() != null);
        // flat position 5: 家常菜 0, 炒菜 1, 炖菜 2, 汤粥 3, 汤 4, 粥 5
        categories.performItemClick(null, 5, 0);
        // A child click passes the group's bean together with the child's index inside that group,
        // 1 for its second child.
        Intent detail = shadow.getNextStartedActivity();
        assertEquals("汤粥", ((CategoryBean.NextListBeanX) detail.getSerializableExtra("cate_bean")).getCatename());
        assertEquals(1, detail.getIntExtra("cate_pos", -1));

        click(activity.myBtnBarLl);
        // A click on the My fragment's root view opens the history screen.
        click(fragment(activity, MyFragment.class).getView());
        assertEquals(LiulanActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recommendTabLoadsTheAdPageAndGoesBackInIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The URL loaded into the WebView is the clickurl from the server's ad reply.
        click(activity.recommendBtnBarLl);
        WebView page = (WebView) activity.findViewById(R.id.recommend_web);
        ShadowWebView web = shadowOf(page);
        waitFor(() -> "http://127.0.0.1:8765/news".equals(web.getLastLoadedUrl()));
        assertEquals("新闻", ((TextView) activity.findViewById(R.id.top_title_tv)).getText().toString());
        View back = activity.findViewById(R.id.top_back_iv);
        // The back arrow stays hidden while the page has nowhere to go back to.
        assertEquals(View.GONE, back.getVisibility());

        // a link on the page opens a second one
        web.performSuccessfulPageLoadClientCallbacks();
        // Two history entries are pushed by hand so the page reports that it can go back; the
        // loadUrl that follows lets the screen show the back arrow.
        web.pushEntryToHistory(web.getLastLoadedUrl());
        web.pushEntryToHistory("http://127.0.0.1:8765/news#2");
        page.loadUrl("http://127.0.0.1:8765/news#2");
        waitFor(() -> back.getVisibility() == View.VISIBLE);
        click(back);
        // The back arrow steps the WebView back once.
        assertEquals(1, web.getGoBackInvocations());

        // leaving the app before the next tab's ad reply arrives
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        // The click sends the ad request, and the activity is destroyed before the reply arrives.
        assertTrue(left.get().recommendBtnBarLl.performClick());
        left.pause().stop().destroy();
        // Idles the looper for one second so that a late reply reaches the destroyed activity; the
        // test passes if handling it doesn't throw.
        long replied = System.nanoTime() + 1_000_000_000L;
        waitFor(() -> System.nanoTime() > replied);
    }
}
