/*
 * Builds the member page. It shows the bottom bar, marks the member tab as selected, sets up the
 * toolbar and its heading, then asks the API for the category list. When the answer arrives, it
 * adds one tab per category, hands the same list to a pager adapter of child pages, and links the
 * pager and the tabs both ways. The views must be found before the request is sent, because the
 * callback writes to them.
 */
package belrelia.bni.fragment_list.member;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import belrelia.bni.MainActivity;
import belrelia.bni.R;
import belrelia.bni.class_files.view_pager.TabLayoutOnChangeListener;
import belrelia.bni.fragment_list.member.adapter.MemberListFragmentAdapter;
import belrelia.bni.internet.ApiClient;
import belrelia.bni.internet.GetApiMethods;
import belrelia.bni.internet.pojo_class.MemberList;
import belrelia.bni.internet.pojo_class.MemberListCategoryResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member page: one tab per member category over a pager of that category's members.
 */
public class MemberListFragment extends Fragment {
    TabLayout memberTabLayout;
    ViewPager memberViewPager;
    TextView toolBarHeadingName;
    Typeface centuryBold;
    MemberListFragmentAdapter memberListFragmentAdapter;
    /**
     * Starts empty and is replaced by the answer's list. Tab i and pager page i both come from
     * element i, so the two stay in step.
     */
    ArrayList<MemberList> memberListArrayList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.member_list_fragment, container, false);
        // The bottom bar is static on MainActivity and the detail pages hide it, so each return to
        // this page shows it again.
        MainActivity.bottomLayout.setVisibility(View.VISIBLE);
        MainActivity.getInstance().enableMemberSelect();
        centuryBold = Typeface.createFromAsset(getActivity().getAssets(), "CenturyGothic_Bold.ttf");

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.tool_bar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolBarHeadingName = (TextView) toolbar.findViewById(R.id.toolBarHeadingName);
        toolBarHeadingName.setText("MEMBERS");
        toolBarHeadingName.setTypeface(centuryBold, Typeface.BOLD);

        memberTabLayout = (TabLayout) view.findViewById(R.id.memberTabLayout);
        memberViewPager = (ViewPager) view.findViewById(R.id.memberViewPager);

        // Retrofit on Android runs the callback on the main thread, after this method has already
        // returned the view.
        getMemberCategoryList();
        return view;
    }

    public void getMemberCategoryList() {
        GetApiMethods apiService = ApiClient.getClient().create(GetApiMethods.class);
        Call<MemberListCategoryResponse> call = apiService.getMemberCategoryList();
        call.enqueue(new Callback<MemberListCategoryResponse>() {
            @Override
            public void onResponse(Call<MemberListCategoryResponse> call, Response<MemberListCategoryResponse> response) {
                // The pages are child fragments, so they are set up only while attached.
                if (response.body() == null || getActivity() == null) {
                    return;
                }
                // getStatus holds the categories in the order the API sends them, and that order
                // sets the tab order.
                memberListArrayList = response.body().getStatus();
                for (MemberList memberList : memberListArrayList) {
                    memberTabLayout.addTab(memberTabLayout.newTab().setText(memberList.getCategory_name()));
                }
                // The child fragment manager ties the category pages to this fragment's lifetime
                // rather than to the activity's.
                memberListFragmentAdapter = new MemberListFragmentAdapter(getChildFragmentManager(), memberListArrayList);
                memberViewPager.setAdapter(memberListFragmentAdapter);
                // A swipe moves the tab and a tapped tab moves the pager.
                memberViewPager.addOnPageChangeListener(new TabLayoutOnChangeListener(memberTabLayout));
                // Without this listener a tapped tab would be highlighted, but the pager would not
                // move.
                memberTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(memberViewPager));
            }

            @Override
            public void onFailure(Call<MemberListCategoryResponse> call, Throwable t) {
            }
        });
    }
}
