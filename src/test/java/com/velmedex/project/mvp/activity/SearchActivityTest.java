/*
 * Robolectric tests of the search result screen for a keyword extra: the default sort, re-sorting,
 * load-more at the end of the results, opening a recipe, and the empty view when nothing matches.
 */
package com.velmedex.project.mvp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.velmedex.project.R;
import com.velmedex.project.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class SearchActivityTest extends ServerTest {

    private static SearchActivity search(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("keyword", keyword);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void findsSortsPagesAndOpensARecipe() {
        SearchActivity activity = search("蛋");
        waitFor(() -> activity.adapter.getItemCount() > 0);
        // The title shows the keyword.
        assertEquals("蛋", activity.topTitleTv.getText().toString());
        int selected = activity.getResources().getColor(R.color.af8463c);
        assertEquals(selected, activity.classDetailType1.getCurrentTextColor());
        // Four matches, fewer than one page of five.
        assertEquals(Arrays.asList("韭菜炒蛋", "皮蛋瘦肉粥", "番茄蛋汤", "番茄炒蛋"), titles(activity.adapter));

        // The second sort option reloads the list in a new order; the wait on the first title
        // keeps the asserts off the old list.
        click(activity.classDetailType2);
        waitFor(() -> titles(activity.adapter).get(0).equals("番茄炒蛋"));
        assertEquals(Arrays.asList("番茄炒蛋", "皮蛋瘦肉粥", "番茄蛋汤", "韭菜炒蛋"), titles(activity.adapter));
        assertTrue(selected != activity.classDetailType1.getCurrentTextColor());

        // With four results on page one, page two is empty: the footer shows no-more, the count
        // stays four and the list stays visible.
        activity.onLoadMore();
        String noMore = activity.getString(com.yanzhenjie.recyclerview.swipe.R.string.recycler_swipe_more_not);
        waitFor(() -> noMore.contentEquals(loadMoreMessage(activity.classDetailRefresh)));
        assertEquals(4, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.classDetailRefresh.getVisibility());

        // In the second order, row 3 is the recipe with id 7.
        click(row(activity.adapter, 3));
        assertEquals("7", shadowOf(activity).getNextStartedActivity().getStringExtra("foodID"));
        click(activity.topBackIv);
        assertTrue(activity.isFinishing());

        // A keyword that no title contains shows the empty view.
        SearchActivity none = search("鲍鱼");
        waitFor(() -> none.classDetailNull.getVisibility() == View.VISIBLE);
    }
}
