/*
 * Keeps a TabLayout in step with a ViewPager: scroll callbacks move the tab indicator, page
 * selection selects the matching tab, and scroll-state changes are remembered so onPageScrolled
 * can tell a user drag from a programmatic scroll.
 */
package belrelia.bni.class_files.view_pager;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import java.lang.ref.WeakReference;

public class TabLayoutOnChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Weak, so this listener does not keep the TabLayout alive; once it is collected, every
     * callback does nothing.
     */
    private final WeakReference<TabLayout> mTabLayoutRef;
    private int mPreviousScrollState;
    private int mScrollState;

    public TabLayoutOnChangeListener(TabLayout tabLayout) {
        this.mTabLayoutRef = new WeakReference<>(tabLayout);
    }

    public void onPageScrollStateChanged(int state) {
        // Shifting the old state first keeps a two-step history, such as DRAGGING followed by
        // SETTLING after the user lets go.
        this.mPreviousScrollState = this.mScrollState;
        this.mScrollState = state;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout = this.mTabLayoutRef.get();
        if (tabLayout != null) {
            // Update the selected tab text only while dragging or settling right after a drag
            boolean updateText = this.mScrollState == ViewPager.SCROLL_STATE_DRAGGING || (this.mScrollState == ViewPager.SCROLL_STATE_SETTLING && this.mPreviousScrollState == ViewPager.SCROLL_STATE_DRAGGING);
            tabLayout.setScrollPosition(position, positionOffset, updateText);
        }

    }

    public void onPageSelected(int position) {

        TabLayout tabLayout = this.mTabLayoutRef.get();
        if (tabLayout != null) {
            tabLayout.getTabAt(position).select();
        }
    }
}
