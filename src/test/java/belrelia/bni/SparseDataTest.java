/*
 * Serves sparse-api.json through the stub API once for the class and checks how the training list
 * and the empty screens render. noneTextsShow is static so that ServerErrorTest can reuse it,
 * which means its checks must hold for failed answers as well as empty ones.
 */
package belrelia.bni;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static org.junit.Assert.assertEquals;

/**
 * The API answering one training with a date that does not parse, and no speakers, pictures or
 * news.
 */
@RunWith(RobolectricTestRunner.class)
public class SparseDataTest extends AppRun {

    @BeforeClass
    public static void startApi() throws IOException {
        startApi("src/test/resources/sparse-api.json");
    }

    @Test
    public void dateThatDoesNotParseIsShownAsGiven() throws InterruptedException {
        View root = ListsTest.openTab(startApp(), R.id.trainingSelectLayout);
        // The training list must hold one row, whose unparsable date is shown as given and whose
        // amount text is only the currency sign and a space.
        RecyclerView list = list(root, R.id.trainingProgramListRecyclerView, 1);
        assertEquals("to be announced", text(list.getChildAt(0), R.id.programDateValueTextView));
        assertEquals("₨ ", text(list.getChildAt(0), R.id.onlineAmountValueTextView));
    }

    @Test
    public void emptyListsShowTheirNoneTexts() throws InterruptedException {
        noneTextsShow(startApp());
    }

    /** More, Gallery and News each show their none text in place of the progress bar and the list. */
    static void noneTextsShow(MainActivity activity) throws InterruptedException {
        // Each row gives the tab to open, its none text view and its list view; the rows must stay
        // in the same order as texts.
        int[][] screens = {{R.id.moreSelectLayout, R.id.noSpeakerTextView, R.id.speakerListRecyclerView},
                {R.id.gallerySelectLayout, R.id.noGalleryTextView, R.id.galleryRecyclerView},
                {R.id.newsSelectLayout, R.id.noNewsTextView, R.id.newsListRecyclerView}};
        String[] texts = {"No speaker found", "No gallery found", "No news found"};
        for (int i = 0; i < screens.length; i++) {
            final View root = ListsTest.openTab(activity, screens[i][0]);
            final int none = screens[i][1];
            // Waits until the none view turns visible, since the answer arrives after the tab
            // opens; the expected text labels the wait.
            waitUntil(texts[i], () -> root.findViewById(none).getVisibility() == View.VISIBLE);
            assertEquals(texts[i], text(root, none));
            // Once the none text shows, both the progress bar and the list must be gone.
            assertEquals(View.GONE, root.findViewById(R.id.progressBarLayout).getVisibility());
            assertEquals(View.GONE, root.findViewById(screens[i][2]).getVisibility());
        }
    }
}
