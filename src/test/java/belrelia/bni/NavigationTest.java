/*
 * Drives MainActivity's bottom bar under Robolectric by tapping tabs and pressing back, then
 * checks which fragment page(activity) reports and which tab is marked as selected. The four
 * arrays run in parallel, so index i in TABS, TEXTS, ICONS and PAGES must all describe the same
 * tab, and reordering one means reordering all four. Every test starts from startApp, which leaves
 * the member page showing. tap clicks a tab and idles before returning, so callers can assert on
 * the new page straight away.
 */
package belrelia.bni;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belrelia.bni.fragment_list.gallery.GalleryListFragment;
import belrelia.bni.fragment_list.member.MemberListFragment;
import belrelia.bni.fragment_list.more.MoreListFragment;
import belrelia.bni.fragment_list.news.NewsFragment;
import belrelia.bni.fragment_list.training.TrainingFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppRun {
    /**
     * Tab order is member, training, more, gallery, news, so index 0 is the member page the app
     * opens on.
     */
    static final int[] TABS = {R.id.memberSelectLayout, R.id.trainingSelectLayout, R.id.moreSelectLayout,
            R.id.gallerySelectLayout, R.id.newsSelectLayout};
    static final int[] TEXTS = {R.id.memberTextView, R.id.trainingTextView, R.id.moreTextView,
            R.id.galleryTextView, R.id.newsTextView};
    static final int[] ICONS = {R.id.memberIconSelect, R.id.trainingIconSelect, R.id.moreIconSelect,
            R.id.galleryIconSelect, R.id.newsIconSelect};
    static final Class<?>[] PAGES = {MemberListFragment.class, TrainingFragment.class, MoreListFragment.class,
            GalleryListFragment.class, NewsFragment.class};

    /**
     * idleFor(50) after the click gives the switch the click starts time to run before the caller
     * checks the page.
     */
    static void tap(MainActivity activity, int tab) {
        activity.findViewById(TABS[tab]).performClick();
        idleFor(50);
    }

    @Test
    public void eachTabOpensItsPageAndMarksOnlyItself() {
        MainActivity activity = startApp();
        int selected = ContextCompat.getColor(activity, R.color.icon_selected);
        int plain = ContextCompat.getColor(activity, R.color.icon_plain);
        // Visits every tab and ends on 0, because the app already starts on member; this last step
        // checks the return to the first tab after all the others.
        for (int tab : new int[]{1, 2, 3, 4, 0}) {
            tap(activity, tab);
            assertEquals(PAGES[tab], page(activity).getClass());
            for (int other = 0; other < TABS.length; other++) {
                // For each tap, exactly one tab's text view is selected, and it is the tapped one;
                // the other four must be unselected.
                assertEquals(other == tab, MainActivity.bottomLayout.findViewById(TEXTS[other]).isSelected());
                ImageView icon = (ImageView) activity.findViewById(ICONS[other]);
                // The tapped tab's icon must carry a SRC_ATOP filter in icon_selected, and every
                // other icon the same mode in icon_plain.
                assertEquals(new PorterDuffColorFilter(other == tab ? selected : plain, PorterDuff.Mode.SRC_ATOP),
                        icon.getColorFilter());
            }
        }
    }

    @Test
    public void backOnFirstPageClosesTheApp() {
        MainActivity activity = startApp();
        // With no tab tapped, there is no history, so a single back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWalksTheTabHistory() {
        MainActivity activity = startApp();
        // Tapping 1 then 2 builds the history member, training, more; each back below steps one
        // entry down and reselects that tab's text.
        tap(activity, 1);
        tap(activity, 2);
        activity.onBackPressed();
        idleFor(50);
        assertTrue(page(activity) instanceof TrainingFragment);
        assertTrue(MainActivity.bottomLayout.findViewById(R.id.trainingTextView).isSelected());
        activity.onBackPressed();
        idleFor(50);
        assertTrue(page(activity) instanceof MemberListFragment);
        assertTrue(MainActivity.bottomLayout.findViewById(R.id.memberTextView).isSelected());
        // Two backs have only unwound the taps, so the app must still be running; only the third
        // back, from member, finishes it.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disableLoopLayoutPopsTheOtherTabsEntries() {
        MainActivity activity = startApp();
        // Taps tabs 1 to 4 in turn, leaving four tab switches on top of the start page.
        for (int tab = 1; tab < TABS.length; tab++) {
            tap(activity, tab);
        }
        activity.disableLoopLayout();
        idleFor(50);
        assertTrue(page(activity) instanceof MemberListFragment);
        // After disableLoopLayout the member page shows and the back stack holds exactly 2
        // entries.
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
