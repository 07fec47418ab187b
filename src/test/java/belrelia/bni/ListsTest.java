/*
 * Checks the training, speakers, gallery and news tabs against the answers in stubs/api.json. Each
 * test starts the app, taps a tab in the bottom bar and waits for the first rows. It then checks
 * card texts, taps and the paging that loads five items at a time. The helpers share one rule: a
 * page request shows the loading layout at once, and its answer hides it again.
 */
package belrelia.bni;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belrelia.bni.fragment_list.more.adapter.SpeakerAdapter;
import belrelia.bni.fragment_list.news.NewsDetailFragment;
import belrelia.bni.fragment_list.news.NewsFragment;
import belrelia.bni.fragment_list.training.adapter.TrainingListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends AppRun {

    /**
     * The click commits a fragment change, and the short looper run applies it, so page(activity)
     * is already the new page.
     */
    static View openTab(MainActivity activity, int tab) {
        activity.findViewById(tab).performClick();
        idleFor(50);
        return page(activity).getView();
    }

    /** Scrolls the list to its end and waits until the next page's answer has come. */
    static void scrollToEnd(View root, RecyclerView list) throws InterruptedException {
        // The assertion right after this scroll needs the loading layout to be shown inside the
        // scroll callback, before the looper runs again.
        list.scrollBy(0, 100000);
        assertEquals(View.VISIBLE, root.findViewById(R.id.loadingLayout).getVisibility());
        waitUntil("the next page's answer", () -> root.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
        idleFor(50);
    }

    /**
     * Counts the adapter's items; getChildCount would count only the rows laid out on screen.
     */
    static int items(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void trainingCardShowsItsValuesUnderTheLabels() throws InterruptedException {
        View root = openTab(startApp(), R.id.trainingSelectLayout);
        RecyclerView list = list(root, R.id.trainingProgramListRecyclerView, 1);
        assertEquals("TRAINING", text(root, R.id.toolBarHeadingName));
        assertEquals(3, items(list));
        View card = list.getChildAt(0);
        assertEquals("Member Success Program", text(card, R.id.programName));
        assertEquals("Date", text(card, R.id.programDateTextView));
        // The date appears in the dd MMM yyyy form.
        assertEquals("12 May 2017", text(card, R.id.programDateValueTextView));
        assertEquals("09:00 - 12:00", text(card, R.id.programTimeValueTextView));
        assertEquals("Trainer", text(card, R.id.trainingTextView));
        assertEquals("Ines Vogel", text(card, R.id.trainerValueTextView));
        assertEquals("₨ 500", text(card, R.id.onlineAmountValueTextView));
        assertEquals("₨ 600", text(card, R.id.spotAmountValueTextView));
        assertEquals("08:30", text(card, R.id.networkingValueTextView));
        assertEquals("Harbour Hotel", text(card, R.id.venueValueTextView));

        // A one-element array lets the lambda write the tapped position; -1 means no tap reached
        // the listener.
        final int[] tapped = {-1};
        ((TrainingListAdapter) list.getAdapter()).SetOnItemClickListener((view, position) -> tapped[0] = position);
        card.performClick();
        assertEquals(0, tapped[0]);
    }

    @Test
    public void speakersLoadFiveAPageAndStopPastTheEnd() throws InterruptedException {
        View root = openTab(startApp(), R.id.moreSelectLayout);
        RecyclerView list = list(root, R.id.speakerListRecyclerView, 1);
        assertEquals("SPEAKERS", text(root, R.id.toolBarHeadingName));
        // There are seven speakers in the answers at five a page: the first page gives 5 items,
        // the second gives 2 for a total of 7, and the third comes back empty.
        assertEquals(5, items(list));
        View card = list.getChildAt(0);
        assertEquals("May", text(card, R.id.monthNameDisplay));
        assertEquals("Friday", text(card, R.id.monthDateDisplay));
        // The month uses the MMMM pattern, the day name EEEE and the day dd, so a single-digit day
        // keeps its leading zero.
        assertEquals("05", text(card, R.id.monthDayDisplay));
        // The comma-separated names come out one per line.
        assertEquals("Anna Fischer\nBen Keller", text(card, R.id.speakerNameListTextView));

        final int[] tapped = {-1};
        ((SpeakerAdapter) list.getAdapter()).SetOnItemClickListener((view, position) -> tapped[0] = position);
        list.getChildAt(1).performClick();
        assertEquals(1, tapped[0]);

        scrollToEnd(root, list);
        assertEquals(7, items(list));

        // After the empty page, the scroll listener still waits for the list to grow beyond 7, so
        // the final scroll below starts no request.
        scrollToEnd(root, list);
        assertEquals(7, items(list));
        assertEquals("Ben Keller\nClara Brandt", text(list.getChildAt(list.getChildCount() - 1), R.id.speakerNameListTextView));
        // The none text stays hidden, since the list has items even though the last page was
        // empty.
        assertEquals(View.GONE, root.findViewById(R.id.noSpeakerTextView).getVisibility());
        list.scrollBy(0, 100000);
        assertEquals("no page is asked for once a page came back empty",
                View.GONE, root.findViewById(R.id.loadingLayout).getVisibility());
    }

    @Test
    public void galleryLoadsOneImageACardFiveAPage() throws InterruptedException {
        View root = openTab(startApp(), R.id.gallerySelectLayout);
        RecyclerView list = list(root, R.id.galleryRecyclerView, 1);
        assertEquals("GALLERY", text(root, R.id.toolBarHeadingName));
        assertEquals(5, items(list));
        assertTrue(list.getChildAt(0).findViewById(R.id.galleryImageView).isShown());

        scrollToEnd(root, list);
        assertEquals(7, items(list));
    }

    @Test
    public void newsCardOpensItsDetailAndBackReturns() throws InterruptedException {
        MainActivity activity = startApp();
        View root = openTab(activity, R.id.newsSelectLayout);
        RecyclerView list = list(root, R.id.newsListRecyclerView, 1);
        assertEquals(5, items(list));
        assertEquals("New members welcomed", text(list.getChildAt(0), R.id.newsNameTextView));
        // The card joins the date and time with " | ".
        assertEquals("12 May 2017 | 10:00", text(list.getChildAt(0), R.id.newsDateTextView));
        scrollToEnd(root, list);
        assertEquals(7, items(list));
        // getChildAt counts from the first row on screen, so the list goes back to the top to make
        // child 0 the first news item.
        list.scrollToPosition(0);
        idleFor(50);

        list.getChildAt(0).performClick();
        // Half a second lets the fragment change complete before the page is checked.
        idleFor(500);
        assertTrue(page(activity) instanceof NewsDetailFragment);
        View detail = page(activity).getView();
        assertEquals(View.GONE, MainActivity.bottomLayout.getVisibility());
        assertEquals("NEWS", text(detail, R.id.toolBarHeadingName));
        assertEquals("New members welcomed", text(detail, R.id.newsNameTextView));
        assertEquals("12 May 2017 | 10:00", text(detail, R.id.newsTimeTextView));
        assertEquals("Four new members joined the chapter this week.", text(detail, R.id.newsDetailTextView));

        // The back icon must bring back the news list and show the bottom bar again.
        detail.findViewById(R.id.backIconLayout).performClick();
        idleFor(500);
        assertTrue(page(activity) instanceof NewsFragment);
        assertEquals(View.VISIBLE, MainActivity.bottomLayout.getVisibility());
    }
}
