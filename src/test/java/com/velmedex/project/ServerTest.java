package com.velmedex.project;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.RecipeServer;

/**
 * Runs the app under Robolectric against the recipe server's stand-in on the configured port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /**
     * Stays null when port 8765 is already taken, so no test-owned server then exists.
     */
    protected static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        try {
            server = RecipeServer.start(8765);
        } catch (BindException e) {
            server = null; // the README's stand-in is running: the app uses it
        }
    }

    @AfterClass
    public static void stopServer() {
        // Stops only a server this class started, never the one that held the port.
        if (server != null) {
            server.stop(0);
        }
    }

    /** Runs the main looper, 20 ms at a time, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // Ten-second limit.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            // Checked before each idle, so a condition that never holds fails the test instead of
            // looping forever.
            assertTrue("timed out", System.nanoTime() < end);
            // Advances the main looper's clock and runs what is due, so replies posted from
            // network threads get delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Clicks the view and lets the click's debounce run out. */
    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The message of the list's load-more footer, its last item. */
    @SuppressWarnings("unchecked")
    public static CharSequence loadMoreMessage(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Takes the last position as the footer; on an empty adapter that position is -1.
        View footer = adapter.createViewHolder(list, adapter.getItemViewType(adapter.getItemCount() - 1)).itemView;
        return ((TextView) footer.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.tv_load_more_message)).getText();
    }

    /** The adapter's row at that position, bound. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView.Adapter adapter, int position) {
        // Always view type 0 and a throwaway parent, so the row is not attached to any list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The titles that a HomeAdapter shows. */
    public static List<String> titles(RecyclerView.Adapter adapter) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Relies on each row having a TextView with android.R.id.text1.
            titles.add(((TextView) row(adapter, i).findViewById(android.R.id.text1)).getText().toString());
        }
        return titles;
    }
}
