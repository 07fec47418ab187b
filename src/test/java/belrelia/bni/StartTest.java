package belrelia.bni;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void offlineStartShowsSplashAndRetrySnackbar() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity.getMainLooper()).idle();

        assertEquals(View.GONE, MainActivity.bottomLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingImage1).getVisibility());
        TextView message = (TextView) activity.findViewById(R.id.snackbar_text);
        assertEquals("No internet connection", message.getText().toString());
        TextView action = (TextView) activity.findViewById(R.id.snackbar_action);
        assertEquals("Retry", action.getText().toString());
    }
}
