/*
 * Checks the member page, which the app opens on start, and the member detail page against
 * stubs/api.json. The helpers wait on the looper: categoryPage waits for a category page whose
 * progress layout is gone, openMember waits for a detail page whose name has arrived, and
 * shareText reads the text the share button hands to a chooser. The tests cover the tabs and pager
 * staying in step, the grid and its search, the keyboard, the three detail tabs, going back, and
 * the shared text.
 */
package belrelia.bni;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInputMethodManager;

import belrelia.bni.fragment_list.member.MemberListFragment;
import belrelia.bni.fragment_list.member.MemberUserDetailViewFragment;
import belrelia.bni.fragment_list.member.adapter.UserProfileAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberTest extends AppRun {

    /** The view of the member page's category page at that position, once it has loaded. */
    static View categoryPage(MainActivity activity, int position) throws InterruptedException {
        final MemberListFragment members = (MemberListFragment) page(activity);
        // FragmentPagerAdapter tags each page it creates as android:switcher: plus the pager id
        // and the item id, which is the position by default.
        final String tag = "android:switcher:" + R.id.memberViewPager + ":" + position;
        // The page is looked up again on each try, since the pager may create it only after a
        // later looper run.
        waitUntil("category page " + position, () -> members.getChildFragmentManager().findFragmentByTag(tag) != null
                && members.getChildFragmentManager().findFragmentByTag(tag).getView() != null
                && members.getChildFragmentManager().findFragmentByTag(tag).getView()
                .findViewById(R.id.progressBarLayout).getVisibility() == View.GONE);
        return members.getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Opens the detail page of the member at that place in the first category. */
    static View openMember(MainActivity activity, int index) throws InterruptedException {
        // Waiting for four rows first makes sure the row at that index exists before it is tapped.
        list(categoryPage(activity, 0), R.id.memberListRecyclerView, 4).getChildAt(index).performClick();
        // The detail page is shown before its answer arrives, so a non-empty name marks the
        // details as loaded.
        waitUntil("the member's details", () -> page(activity) instanceof MemberUserDetailViewFragment
                && !text(page(activity).getView(), R.id.memberUserNameTextView).isEmpty());
        return page(activity).getView();
    }

    static String shareText(MainActivity activity, View detail) {
        detail.findViewById(R.id.shareIconLayout).performClick();
        // Takes the activity start that the share tap just recorded; a chooser wraps the real
        // share intent, whose text the caller compares.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    static String row(RecyclerView rows, int index, int id) {
        return text(rows.getChildAt(index), id);
    }

    @Test
    public void categoriesAreTabsThatFollowThePager() throws InterruptedException {
        MainActivity activity = startApp();
        categoryPage(activity, 0);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.memberTabLayout);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.memberViewPager);
        // Three categories in the answers give three tabs, in answer order.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Finance", tabs.getTabAt(0).getText());
        assertEquals("Construction", tabs.getTabAt(1).getText());
        assertEquals("Health", tabs.getTabAt(2).getText());

        // Moving the pager selects the tab, and selecting a tab moves the pager, each at once
        // without a looper run.
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void categoryShowsItsMembersOrTheNoneText() throws InterruptedException {
        MainActivity activity = startApp();
        RecyclerView grid = list(categoryPage(activity, 0), R.id.memberListRecyclerView, 4);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("Anna Fischer", row(grid, 0, R.id.memberName));
        assertEquals("Accountant", row(grid, 0, R.id.memberFieldType));
        assertEquals("David Lang", row(grid, 3, R.id.memberName));

        ((ViewPager) activity.findViewById(R.id.memberViewPager)).setCurrentItem(2);
        // With the pager's default of one page on each side, page 2 exists only once the pager is
        // on page 1 or 2, hence the move just before.
        View health = categoryPage(activity, 2);
        // An empty category shows the none text and hides both the grid and the search box.
        assertEquals(View.VISIBLE, health.findViewById(R.id.noMemberListTextView).getVisibility());
        assertEquals("No members found", text(health, R.id.noMemberListTextView));
        assertEquals(View.GONE, health.findViewById(R.id.memberListRecyclerView).getVisibility());
        assertEquals(View.GONE, health.findViewById(R.id.memberListSearchViewLayout).getVisibility());
    }

    @Test
    public void searchFiltersByNameAndClearingRestores() throws InterruptedException {
        MainActivity activity = startApp();
        View finance = categoryPage(activity, 0);
        RecyclerView grid = list(finance, R.id.memberListRecyclerView, 4);
        EditText search = (EditText) finance.findViewById(R.id.searchEditTextView);

        // Mixed case still matches, so the filter ignores case; exactly one member fits.
        search.setText("bEn");
        idleFor(50);
        assertEquals(1, grid.getChildCount());
        assertEquals("Ben Keller", row(grid, 0, R.id.memberName));

        // With no match, the grid hides and the none text shows.
        search.setText("zzz");
        idleFor(50);
        assertEquals(View.VISIBLE, finance.findViewById(R.id.noMemberListTextView).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());

        // Clearing the text brings back all four members and hides the none text.
        search.setText("");
        idleFor(50);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(4, grid.getChildCount());
        assertEquals(View.GONE, finance.findViewById(R.id.noMemberListTextView).getVisibility());
    }

    @Test
    public void searchKeyAndTouchOutsideHideTheKeyboard() throws InterruptedException {
        MainActivity activity = startApp();
        View finance = categoryPage(activity, 0);
        EditText search = (EditText) finance.findViewById(R.id.searchEditTextView);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        ShadowInputMethodManager shadowKeyboard = shadowOf(keyboard);

        search.requestFocus();
        // The shadow is told which view has focus, so the activity reports the search field as
        // focused.
        shadowOf(activity).setCurrentFocus(search);
        // Showing the keyboard first lets the test see it hidden afterwards.
        keyboard.showSoftInput(search, 0);
        // The search key must hide both the keyboard and the cursor.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(shadowKeyboard.isSoftInputVisible());
        assertFalse(search.isCursorVisible());

        // A touch on the field shows the cursor again.
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        keyboard.showSoftInput(search, 0);
        assertTrue(search.isCursorVisible());
        // A touch on the layout around the field hides the keyboard and the cursor once more.
        finance.findViewById(R.id.memberListSearchViewLayout)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(shadowKeyboard.isSoftInputVisible());
        assertFalse(search.isCursorVisible());
    }

    @Test
    public void memberDetailShowsHeaderAndTabsAndGoesBack() throws InterruptedException {
        MainActivity activity = startApp();
        View detail = openMember(activity, 0);
        assertEquals(View.GONE, MainActivity.bottomLayout.getVisibility());
        assertEquals("Anna Fischer", text(detail, R.id.memberUserNameTextView));
        // The header joins the profession and speciality with " | ".
        assertEquals("Accountant | Tax Returns", text(detail, R.id.memberUserProfessionalTextView));

        RecyclerView rows = list(detail, R.id.memberUserDetailRecyclerView, 2);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Business", row(rows, 0, R.id.typeTextView));
        assertEquals("Fischer Accounting", row(rows, 0, R.id.typeValueTextView));
        // Rows on the first tab stack the label over the value; on the connect tab they sit side
        // by side.
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) rows.getChildAt(0)).getOrientation());
        final int[] tapped = {-1};
        ((UserProfileAdapter) rows.getAdapter()).SetOnItemClickListener((view, position) -> tapped[0] = position);
        rows.getChildAt(1).performClick();
        assertEquals(1, tapped[0]);

        detail.findViewById(R.id.bioSelectLayout).performClick();
        idleFor(50);
        // The same list is refilled in place for each tab, so rows keeps pointing at the shown
        // list.
        assertEquals(22, rows.getAdapter().getItemCount());
        assertEquals("Years in Business", row(rows, 0, R.id.typeTextView));

        detail.findViewById(R.id.connectSelectLayout).performClick();
        idleFor(50);
        assertEquals(11, rows.getAdapter().getItemCount());
        assertEquals("Phone", row(rows, 1, R.id.typeTextView));
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) rows.getChildAt(1)).getOrientation());

        detail.findViewById(R.id.backIconLayout).performClick();
        idleFor(50);
        assertTrue(page(activity) instanceof MemberListFragment);
        assertEquals(View.VISIBLE, MainActivity.bottomLayout.getVisibility());
    }

    @Test
    public void backBeforeTheDetailsArriveReturnsToTheList() throws InterruptedException {
        MainActivity activity = startApp();
        list(categoryPage(activity, 0), R.id.memberListRecyclerView, 4).getChildAt(0).performClick();
        // Running the pending transaction makes the detail page current at once, before its answer
        // can arrive.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(page(activity) instanceof MemberUserDetailViewFragment);
        activity.onBackPressed();
        activity.getSupportFragmentManager().executePendingTransactions();
        // settle lets the late answer arrive after the detail page is gone; the list must still be
        // the current page.
        settle();
        assertTrue(page(activity) instanceof MemberListFragment);
    }

    @Test
    public void shareHoldsTheFilledFieldsOneALine() throws InterruptedException {
        MainActivity activity = startApp();
        // Only filled fields appear, one per line, in the order Name, Category, Email, Mobile
        // Number, Chapter, with no line break after the last.
        assertEquals("Name: Anna Fischer\nCategory: Finance\nEmail: anna@example.com\n"
                + "Mobile Number: 0170 1234567\nChapter: Riverside", shareText(activity, openMember(activity, 0)));
    }

    @Test
    public void memberWithFewDetailsShowsNoInfoAndSharesLess() throws InterruptedException {
        MainActivity activity = startApp();
        View detail = openMember(activity, 1);
        // With the speciality empty, the header holds the profession alone, without the separator.
        assertEquals("Financial Adviser", text(detail, R.id.memberUserProfessionalTextView));
        // The first tab has no filled fields for this member, so the none text shows in place of
        // the list.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.noInfoFoundTextView).getVisibility());
        assertEquals("No info found", text(detail, R.id.noInfoFoundTextView));
        assertEquals(View.GONE, detail.findViewById(R.id.memberUserDetailRecyclerView).getVisibility());

        detail.findViewById(R.id.connectSelectLayout).performClick();
        RecyclerView rows = list(detail, R.id.memberUserDetailRecyclerView, 1);
        // On the connect tab only the email is filled, which gives one row and hides the none
        // text.
        assertEquals(View.GONE, detail.findViewById(R.id.noInfoFoundTextView).getVisibility());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("ben@example.com", row(rows, 0, R.id.typeValueTextView));

        // The empty mobile number and chapter are left out of the shared text.
        assertEquals("Name: Ben Keller\nCategory: Finance\nEmail: ben@example.com", shareText(activity, detail));
    }
}
