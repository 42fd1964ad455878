/*
 * Robolectric tests of the recipe detail screen and of the browsing history that opening a detail
 * fills, both against the recipe server. The history test relies on the open calls made before it
 * rebuilds LiulanActivity.
 */
package com.velmedex.project.mvp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velmedex.project.R;
import com.velmedex.project.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LiulanActivityTest extends ServerTest {

    /**
     * Builds the detail screen for a foodID and waits until either the title is filled from the
     * reply or a toast appears, the two ways a load ends.
     */
    private static FoodDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodDetailActivity.class).putExtra("foodID", id);
        FoodDetailActivity activity = Robolectric.buildActivity(FoodDetailActivity.class, intent).setup().get();
        waitFor(() -> text(activity, R.id.top_title_tv).length() > 0 || ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheRecipe() {
        FoodDetailActivity detail = open("5");
        assertEquals("蒜蓉西兰花", text(detail, R.id.top_title_tv));
        // The count line combines the view and like counts from the reply.
        assertEquals("浏览 90 · 点赞 12", text(detail, R.id.food_detail_count));
        assertEquals("西兰花焯水，蒜蓉爆香后下锅翻炒，加盐出锅。", text(detail, R.id.food_detail_text));
        click(detail.findViewById(R.id.top_back_iv));
        assertTrue(detail.isFinishing());

        // An id the server lacks yields the not-found toast instead of a title.
        open("99");
        assertEquals("菜谱不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyListsOpenedRecipesNewestFirst() {
        // With no history yet, the empty layout shows and the list is hidden.
        LiulanActivity history = Robolectric.buildActivity(LiulanActivity.class).setup().get();
        assertEquals(View.VISIBLE, history.liulanLy.getVisibility());
        assertEquals(View.GONE, history.liulanListView.getVisibility());
        // Opening 5, 1, then 5 again: the repeat moves recipe 5 to the front instead of adding a
        // second entry, so the list holds two items, newest first.
        open("5");
        open("1");
        open("5");

        // A new instance is needed because the first one was built before these opens.
        history = Robolectric.buildActivity(LiulanActivity.class).setup().get();
        assertEquals("浏览记录", history.topTitleTv.getText().toString());
        assertEquals(View.VISIBLE, history.liulanListView.getVisibility());
        assertEquals(2, history.liulanListView.getAdapter().getCount());
        assertEquals("蒜蓉西兰花", history.liulanListView.getAdapter().getItem(0));
        assertEquals("番茄炒蛋", history.liulanListView.getAdapter().getItem(1));
        // Position 1 holds recipe 1, and its click starts the detail screen with that id.
        history.liulanListView.performItemClick(null, 1, 1);
        assertEquals("1", shadowOf(history).getNextStartedActivity().getStringExtra("foodID"));

        // The top-right action clears the history and returns to the empty layout.
        click(history.topRightTv);
        assertEquals(View.VISIBLE, history.liulanLy.getVisibility());
        assertEquals(View.GONE, history.liulanListView.getVisibility());
        // The empty layout's button finishes the screen.
        click(history.liulanBtn);
        assertTrue(history.isFinishing());
    }
}
