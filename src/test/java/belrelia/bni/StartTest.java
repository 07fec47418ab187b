/*
 * Covers the splash screen and the network check made when the app starts. Two tests build the
 * activity directly with Robolectric.buildActivity(...).setup() so that the splash can be watched
 * from its start. The connectivity shadow switches the network off or to a disconnected state. The
 * timings pin the switch to the member page: at 1200 the splash still shows, and by 1300 the
 * member page does.
 */
package belrelia.bni;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import belrelia.bni.fragment_list.loading.LoadingFragment;
import belrelia.bni.fragment_list.member.MemberListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppRun {

    @Test
    public void onlineSplashOpensMemberPageAfterDelay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At 1200 the splash, its image and a hidden bottom bar remain; 100 more, 1300 in all,
        // must bring the member page and the bar.
        idleFor(1200);
        assertTrue(page(activity) instanceof LoadingFragment);
        assertEquals(View.GONE, MainActivity.bottomLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingImage1).getVisibility());

        idleFor(100);
        assertTrue(page(activity) instanceof MemberListFragment);
        assertEquals(View.VISIBLE, MainActivity.bottomLayout.getVisibility());
    }

    @Test
    public void offlineShowsSnackbarAndRetryOnceOnlineOpensMemberPage() {
        // The current network info is kept so that it can be restored later; a null active network
        // makes the device offline before the app starts.
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        ShadowConnectivityManager connectivity = shadowOf(connectivityManager);
        connectivity.setActiveNetworkInfo(null);
        MainActivity activity = startApp();

        assertEquals("No internet connection", text(activity.getWindow().getDecorView(), R.id.snackbar_text));
        View retry = activity.findViewById(R.id.snackbar_action);
        assertEquals("Retry", text(activity.getWindow().getDecorView(), R.id.snackbar_action));
        // Retrying while still offline must leave the splash in place after 1300.
        retry.performClick();
        idleFor(1300);
        assertTrue("still offline: the splash stays", page(activity) instanceof LoadingFragment);

        // With the saved network restored, a second Retry must reach the member page within the
        // same 1300.
        connectivity.setActiveNetworkInfo(network);
        activity.findViewById(R.id.snackbar_action).performClick();
        idleFor(1300);
        assertTrue(page(activity) instanceof MemberListFragment);
    }

    @Test
    public void networkLostDuringSplashKeepsSplash() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        // The network is marked disconnected only after setup, yet the splash must stay, so the
        // state must be read again once the delay ends.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        idleFor(1300);
        assertTrue(page(activity) instanceof LoadingFragment);
    }
}
