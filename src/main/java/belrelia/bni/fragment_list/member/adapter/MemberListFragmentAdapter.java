/*
 * Supplies one MemberUserDetailFragment page for each category in the list it is given. Each page
 * gets its category's id as the categoryId argument, which the page uses to fetch its members. The
 * page count follows the list size, and pages have no titles.
 */
package belrelia.bni.fragment_list.member.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import belrelia.bni.fragment_list.member.MemberUserDetailFragment;
import belrelia.bni.internet.pojo_class.MemberList;

import java.util.ArrayList;

public class MemberListFragmentAdapter extends FragmentPagerAdapter {
    ArrayList<MemberList> memberLists = new ArrayList<>();

    public MemberListFragmentAdapter(FragmentManager fm, ArrayList<MemberList> memberLists) {
        super(fm);
        // Keeps the caller's list object, so getCount reads that list's current size.
        this.memberLists = memberLists;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        MemberUserDetailFragment memberUserDetailFragment = new MemberUserDetailFragment();
        bundle.putString("categoryId", memberLists.get(position).getId()); // Category id -> passed to the member list fragment
        memberUserDetailFragment.setArguments(bundle);
        return memberUserDetailFragment;
    }

    @Override
    public int getCount() {
        return memberLists.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
