/*
 * Robolectric tests of the category detail screen, run against the recipe server that ServerTest
 * starts on port 8765, or the one already listening there. Each test builds the activity from an
 * intent carrying either a category tags_id or a category bean with a selected position. It then
 * idles the main looper until the server replies and checks the title, the list titles, the
 * selected-tag colours, refresh and load-more, and navigation.
 */
package com.velmedex.project.mvp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velmedex.project.R;
import com.velmedex.project.ServerTest;
import com.velmedex.project.bean.CategoryBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.RecipeServer;

public class ClassDetailActivityTest extends ServerTest {

    /**
     * Sets the component on the caller's intent, then runs the full setup lifecycle before
     * returning the activity.
     */
    private static ClassDetailActivity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), ClassDetailActivity.class);
        return Robolectric.buildActivity(ClassDetailActivity.class, intent).setup().get();
    }

    /** The sub-tag strip's row at that position; its colour tells whether it is selected. */
    private static TextView tag(ClassDetailActivity activity, int position) {
        // Binds a fresh holder instead of reading an on-screen child, so this works whether or not
        // the strip has been laid out.
        return (TextView) row(activity.classDetailList.getAdapter(), position);
    }

    @Test
    public void showsTheCategorySortsAndOpensARecipe() {
        ClassDetailActivity activity = start(new Intent().putExtra("categorylist_tags_id", "1"));
        // The list fills asynchronously; waitFor idles the main looper until it does, or fails
        // after ten seconds.
        waitFor(() -> activity.adapter.getItemCount() > 0);
        assertEquals("家常菜分类", activity.topTitleTv.getText().toString());
        // The first page holds five rows, the server's page size.
        assertEquals(Arrays.asList("韭菜炒蛋", "麻婆豆腐", "蒜蓉西兰花", "鱼香肉丝", "宫保鸡丁"), titles(activity.adapter));
        int selected = activity.getResources().getColor(R.color.af8463c);
        // With no cate_pos extra, the first sub-tag is the selected one.
        assertEquals(selected, tag(activity, 0).getCurrentTextColor());
        assertTrue(selected != tag(activity, 1).getCurrentTextColor());

        // The third sort option reloads the list from its start in a new order; waiting on the
        // first title keeps the next assert from reading the old list.
        click(activity.classDetailType3);
        waitFor(() -> titles(activity.adapter).get(0).equals("麻婆豆腐"));
        assertEquals(Arrays.asList("麻婆豆腐", "番茄炒蛋", "鱼香肉丝", "宫保鸡丁", "青椒肉丝"), titles(activity.adapter));
        // The previous sort option loses the highlight.
        assertTrue(selected != activity.classDetailType1.getCurrentTextColor());
        assertEquals(selected, activity.classDetailType3.getCurrentTextColor());

        // Picking the second sub-tag reloads with that tag, which has only two recipes, so the
        // list shrinks to two.
        click(tag(activity, 1));
        waitFor(() -> activity.adapter.getItemCount() == 2);
        assertEquals(Arrays.asList("红烧肉", "土豆炖牛肉"), titles(activity.adapter));
        assertEquals(selected, tag(activity, 1).getCurrentTextColor());
        // A refresh reloads the same tag and sort, so the count stays two instead of gaining
        // another page.
        activity.onRefresh();
        waitFor(() -> !activity.classDetailRefreshLy.isRefreshing());
        assertEquals(2, activity.adapter.getItemCount());

        // A row click starts the detail screen with the recipe id under foodID, read here from the
        // intent Robolectric recorded.
        click(row(activity.adapter, 0));
        assertEquals("8", shadowOf(activity).getNextStartedActivity().getStringExtra("foodID"));
        click(activity.topBackIv);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptySubTagAndUnknownCategory() {
        // A bean with two sub-tags; cate_pos 1 selects the second one, whose list comes back
        // empty.
        CategoryBean.NextListBeanX bean = new Gson().fromJson("{\"catename\":\"烘焙\",\"nextlist\":[{\"tags_id\":\"31\"},{\"tags_id\":\"32\"}]}",
                CategoryBean.NextListBeanX.class);
        ClassDetailActivity activity = start(new Intent().putExtra("cate_bean", bean).putExtra("cate_pos", 1));
        // An empty reply shows classDetailNull and hides the list.
        waitFor(() -> activity.classDetailNull.getVisibility() == View.VISIBLE);
        // The title is the bean's catename with a fixed suffix appended.
        assertEquals("烘焙分类", activity.topTitleTv.getText().toString());
        assertEquals(View.GONE, activity.classDetailRefresh.getVisibility());
        assertEquals(activity.getResources().getColor(R.color.af8463c), tag(activity, 1).getCurrentTextColor());

        // For a tags_id the server doesn't list, loading ends with no adapter on the sub-tag strip
        // and an empty recipe adapter.
        ClassDetailActivity unknown = start(new Intent().putExtra("categorylist_tags_id", "9"));
        waitFor(() -> !unknown.classDetailRefreshLy.isRefreshing());
        assertNull(unknown.classDetailList.getAdapter());
        assertEquals(0, unknown.adapter.getItemCount());
    }

    @Test
    public void loadMoreRetriesAFailedPageAndKeepsTheListAtTheEnd() throws Exception {
        ClassDetailActivity activity = start(new Intent().putExtra("categorylist_tags_id", "1"));
        waitFor(() -> activity.adapter.getItemCount() == 5);
        // With the server stopped, the next page request fails; the toast must appear and the page
        // must not advance, since the retry below still receives page two.
        server.stop(0);
        activity.onLoadMore();
        waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // Restarted on the same port, and stored in the shared field so that stopServer closes
        // this instance.
        server = RecipeServer.start(8765);
        activity.onLoadMore();
        // Page two holds the two remaining recipes, appended after the first five: 5 + 2 = 7.
        waitFor(() -> activity.adapter.getItemCount() == 7);
        assertEquals(Arrays.asList("青椒肉丝", "番茄炒蛋"), titles(activity.adapter).subList(5, 7));

        // Page three is empty: the footer shows the library's no-more message, nothing is
        // appended, and the list stays visible instead of giving way to the empty view.
        activity.onLoadMore();
        String noMore = activity.getString(com.yanzhenjie.recyclerview.swipe.R.string.recycler_swipe_more_not);
        waitFor(() -> noMore.contentEquals(loadMoreMessage(activity.classDetailRefresh)));
        assertEquals(7, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.classDetailRefresh.getVisibility());
        assertEquals(View.GONE, activity.classDetailNull.getVisibility());
    }
}
