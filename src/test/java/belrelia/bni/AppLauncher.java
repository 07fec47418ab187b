/*
 * Drives one user-like launch against the local API. It starts the app, waits until the member
 * grid has a row and no photo is still loading, and lets the screen settle for a second. It then
 * prints every visible text, redraws the window into a bitmap and saves it as a PNG. The member
 * page is the launch page, so no tab is tapped.
 */
package belrelia.bni;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the API stand-in (AppRun), then the app in Robolectric as a user starts it; prints what the member
 * page shows and writes a screenshot to target/member-page.png. Run by the README's start command,
 * not by the plain test command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher extends AppRun {

    @Test
    public void start() throws Exception {
        MainActivity activity = startApp();
        final View root = activity.getWindow().getDecorView();
        list(root, R.id.memberListRecyclerView, 1);
        waitUntil("the member photos are loaded", () -> photosLoaded(root));
        idleFor(1000);
        System.out.println("The screen shows:");
        printTexts(root);

        // Measuring and laying out again at the window's own size gives the tree a fresh layout
        // before it is drawn off-screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream fails when the target folder is missing, so the run must have that
        // folder.
        try (FileOutputStream out = new FileOutputStream("target/member-page.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/member-page.png");
    }

    /**
     * True when no ImageView in the subtree still has a URI that the image loader is fetching for
     * it; the first pending one stops the walk.
     */
    private static boolean photosLoaded(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!photosLoaded(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        return !(view instanceof android.widget.ImageView)
                || ImageLoader.getInstance().getLoadingUriForView((android.widget.ImageView) view) == null;
    }

    /**
     * Skips a hidden view together with all its children, and skips any text that is only blank.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
