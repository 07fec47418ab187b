package belrelia.bni;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the API stand-in with stubs/api.json for a test class, starts the app as a user does and
 * lets its main looper run while answers come in.
 */
abstract class AppRun {
    /**
     * One server per test class, shared by all of its tests.
     */
    static ApiServer api;

    @BeforeClass
    public static void startApi() throws IOException {
        // The path is relative to the working directory the tests run in.
        startApi("stubs/api.json");
    }

    static void startApi(String dataFile) throws IOException {
        api = new ApiServer(Paths.get(dataFile), ApiServer.PORT);
        api.start();
    }

    @AfterClass
    public static void stopApi() {
        // Stopped after each class, so the next class can start its own server on the same port.
        api.stop();
    }

    /** MainActivity started, with the splash's 1250 ms let pass. */
    static MainActivity startApp() {
        // setup takes the activity through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 1300 ms is the splash's 1250 plus 50 to spare.
        idleFor(1300);
        return activity;
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // Sleeping gives the server and the network threads real time to answer; idling runs the
        // main looper, where the answers' callbacks are posted. Each of the 250 rounds takes 20 ms
        // of each.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idleFor(20);
            Thread.sleep(20);
        }
        // Checked once more, so a timeout fails with the awaited thing named.
        assertTrue(what, condition.getAsBoolean());
    }

    /** Runs the main looper for about a second, for an answer that changes nothing shown. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            idleFor(20);
            Thread.sleep(20);
        }
    }

    /** The page in the activity's frame container. */
    static Fragment page(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the list has at least that many rows laid out. */
    static RecyclerView list(final View root, final int id, final int rows) throws InterruptedException {
        // The list is looked up again each round, as the page holding it may not exist yet.
        waitUntil("a list with " + rows + " rows", () -> root.findViewById(id) != null
                && ((RecyclerView) root.findViewById(id)).getChildCount() >= rows);
        return (RecyclerView) root.findViewById(id);
    }
}
