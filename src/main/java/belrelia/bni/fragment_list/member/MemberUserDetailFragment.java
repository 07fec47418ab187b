/*
 * Shows the members of one category as a three-column searchable grid, fetched from the server
 * each time this page becomes the visible one. setMenuVisibility reads the category id from the
 * arguments and calls getMemberUserList. Its callback stores the returned list, builds a
 * MemberListUserAdapter over that same list, reapplies the current search text through
 * searchResult and hooks row clicks through callOnClick. Typing in the search box filters the
 * adapter, which rewrites the shared list, so every emptiness check in this class sees only the
 * filtered rows. A tap outside an EditText, or the search key, hides the keyboard, and a row tap
 * opens that member's detail fragment.
 */
package belrelia.bni.fragment_list.member;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import belrelia.bni.R;
import belrelia.bni.fragment_list.member.adapter.MemberListUserAdapter;
import belrelia.bni.internet.ApiClient;
import belrelia.bni.internet.GetApiMethods;
import belrelia.bni.internet.pojo_class.MemberUserList;
import belrelia.bni.internet.pojo_class.MemberUserListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberUserDetailFragment extends Fragment {
    EditText searchEditTextView;
    LinearLayout progressBarLayout, memberListSearchViewLayout;
    CoordinatorLayout memberUserListLayout;
    Typeface centuryBold, centuryNormal;
    /**
     * Holds the rows currently shown: it starts empty, is replaced by the list of each response
     * that has a body, and after a search holds only the matches.
     */
    ArrayList<MemberUserList> memberUserArrayList = new ArrayList<>();
    TextView noMemberListTextView;
    RecyclerView memberListRecyclerView;
    MemberListUserAdapter memberListUserAdapter;
    GridLayoutManager gridLayoutManager;
    private static MemberUserDetailFragment instance; // To get some variables and functions

    /**
     * Returns the fragment whose view was created most recently, or null if no view has been
     * created yet; with several pages in a pager, this is whichever page built its view last.
     */
    public static synchronized MemberUserDetailFragment getInstance() {
        return instance;
    } // To get some variables and functions

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.member_user_list_fragment, container, false);
        if (getActivity() != null) {
            // Panning keeps the focused field in view without resizing the layout, and the
            // keyboard starts hidden until the user taps the search box.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // The fonts load only while the fragment is attached; otherwise both stay null and are
            // passed to the adapter that way.
            centuryBold = Typeface.createFromAsset(getActivity().getAssets(), "CenturyGothic_Bold.ttf");
            centuryNormal = Typeface.createFromAsset(getActivity().getAssets(), "CenturyGothic_Regular.ttf");
        }
        memberUserListLayout = (CoordinatorLayout) view.findViewById(R.id.memberUserListLayout);
        searchEditTextView = (EditText) view.findViewById(R.id.searchEditTextView);
        instance = this;
        progressBarLayout = (LinearLayout) view.findViewById(R.id.progressBarLayout);
        memberListSearchViewLayout = (LinearLayout) view.findViewById(R.id.memberListSearchViewLayout);
        noMemberListTextView = (TextView) view.findViewById(R.id.noMemberListTextView);
        memberListRecyclerView = (RecyclerView) view.findViewById(R.id.memberListRecyclerView);
        // Three member cards per row.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // Item updates do not change the recycler's own size, so it can skip measuring itself
        // again on each change.
        memberListRecyclerView.setHasFixedSize(true);
        memberListRecyclerView.setLayoutManager(gridLayoutManager);
        searchEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including deleting the last character, which restores the
                // full list inside filter.
                String searchValue = searchEditTextView.getText().toString(); // Get the search value from  the searchEditText view
                // Before the first response there is no adapter, so typing only updates visibility
                // against the empty list.
                if (memberListUserAdapter != null) {
                    memberListUserAdapter.filter(searchValue); // Send the search value content to compare the item in a list
                }
                // Whatever the text, the grid shows when the filtered list still has an item, and
                // the no-member text shows when nothing matched, e.g. a name that no member
                // contains.
                if (!searchValue.equalsIgnoreCase("")) {
                    if (!memberUserArrayList.isEmpty()) {
                        memberListRecyclerView.setVisibility(View.VISIBLE);
                        noMemberListTextView.setVisibility(View.GONE);
                    } else {
                        memberListRecyclerView.setVisibility(View.GONE);
                        noMemberListTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!memberUserArrayList.isEmpty()) {
                        memberListRecyclerView.setVisibility(View.VISIBLE);
                        noMemberListTextView.setVisibility(View.GONE);
                    } else {
                        memberListRecyclerView.setVisibility(View.GONE);
                        noMemberListTextView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        searchEditTextView.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key hides it, and returning false lets the default
                // action handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard();
                }
                return false;
            }
        });

        // To get the cursor position when touch the searchEditTextView
        searchEditTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText still take focus and place the cursor;
                // hideSoftKeyboard hides the cursor again.
                searchEditTextView.setCursorVisible(true);
                return false;
            }
        });

        // Runs after every view is found, so the whole tree under the root layout exists when the
        // listeners are attached.
        setupUI(memberUserListLayout); // to remove the keyboard when click the screen
        return view;
    }

    /**
     * Walks the tree depth-first from the given view: each view that is not an EditText gets a
     * touch listener that hides the keyboard, and each ViewGroup's children are visited in turn.
     * The listener returns false, so the views still handle the touch as before, but it replaces
     * any touch listener that was set on them earlier.
     */
    public void setupUI(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard();
                    return false;
                }
            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * FragmentPagerAdapter marks the page being shown as menu-visible, so the list is fetched
     * again each time this page becomes the current one, not just once.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            // The id comes from the arguments that MemberListFragmentAdapter.getItem sets under
            // this key.
            String categoryId = getArguments().getString("categoryId");
            getMemberUserList(categoryId);
        }
    }

    public void getMemberUserList(String categoryId) {
        // The request is sent asynchronously, and Retrofit on Android delivers the callback on the
        // main thread, so the views can be changed directly in it.
        GetApiMethods apiService = ApiClient.getClient().create(GetApiMethods.class);
        Call<MemberUserListResponse> call = apiService.getMemberUserList(categoryId);
        call.enqueue(new Callback<MemberUserListResponse>() {
            @Override
            public void onResponse(Call<MemberUserListResponse> call, Response<MemberUserListResponse> response) {
                // Replaces the list reference; the adapter built below shares this same list and
                // clears and refills it while filtering. An error response has no body and keeps
                // the list as it was.
                if (response.body() != null) {
                    memberUserArrayList = response.body().getStatus();
                }
                // An empty list hides the search box as well, since there is nothing to search.
                if (!memberUserArrayList.isEmpty()) {
                    memberListSearchViewLayout.setVisibility(View.VISIBLE);
                    memberListRecyclerView.setVisibility(View.VISIBLE);
                    noMemberListTextView.setVisibility(View.GONE);
                    progressBarLayout.setVisibility(View.GONE);
                    // The adapter needs the activity for its inflater and image options; without
                    // an activity the views are switched but no adapter is set.
                    if (getActivity() != null) {
                        // Each response gets a new adapter, which copies the full list as its
                        // filter source.
                        memberListUserAdapter = new MemberListUserAdapter(getActivity(), memberUserArrayList, centuryBold, centuryNormal);
                        memberListRecyclerView.setAdapter(memberListUserAdapter);
                        // Applies any text typed before the reload to the new data, then registers
                        // the row listener; both steps need the adapter just created.
                        searchResult();
                        callOnClick();
                    }
                } else {
                    memberListSearchViewLayout.setVisibility(View.GONE);
                    memberListRecyclerView.setVisibility(View.GONE);
                    progressBarLayout.setVisibility(View.GONE);
                    noMemberListTextView.setVisibility(View.VISIBLE);
                }
            }

            // A failure before this view shows any member ends like an empty answer, so the
            // progress layout does not stay.
            @Override
            public void onFailure(Call<MemberUserListResponse> call, Throwable t) {
                // A failure after an adapter is attached leaves the earlier list on screen
                // unchanged.
                if (memberListRecyclerView.getAdapter() == null) {
                    memberListSearchViewLayout.setVisibility(View.GONE);
                    memberListRecyclerView.setVisibility(View.GONE);
                    progressBarLayout.setVisibility(View.GONE);
                    noMemberListTextView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Must run after the adapter exists, because it sets the listener on memberListUserAdapter.
     */
    public void callOnClick() {
        memberListUserAdapter.SetOnItemClickListener(new MemberListUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!memberUserArrayList.isEmpty()) {
                    Bundle bundle = new Bundle();
                    // The adapter filters this same list, so the clicked position indexes the
                    // filtered rows, and get returns the member that was tapped.
                    String userId = memberUserArrayList.get(position).getUser_id();
                    bundle.putString("UserId", userId);
                    Fragment fragment = new MemberUserDetailViewFragment();
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // Puts the detail fragment in frameContainer and adds a back-stack entry, so
                    // Back returns to this list.
                    fragmentTransaction.replace(R.id.frameContainer, fragment).addToBackStack("MemberDetail");
                    fragmentTransaction.commit();
                }
            }
        });
    }

    public void hideSoftKeyboard() {
        // Hides the search cursor, then closes the keyboard through the window of whichever view
        // has focus; with no activity or no focused view, only the cursor changes.
        if (searchEditTextView != null)
            searchEditTextView.setCursorVisible(false);
        if (getActivity() != null) {
            if (getActivity().getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Runs once after each new adapter so the current search text applies to the fresh data, e.g.
     * with abc already typed, only names containing abc appear after the reload.
     */
    public void searchResult() {
        String searchValue = searchEditTextView.getText().toString(); // Get the search value from  the searchEditText view
        if (memberListUserAdapter != null) {
            memberListUserAdapter.filter(searchValue); // Send the search value content to compare the item in a list
        }
        if (!searchValue.equalsIgnoreCase("")) {
            if (!memberUserArrayList.isEmpty()) {
                memberListRecyclerView.setVisibility(View.VISIBLE);
                noMemberListTextView.setVisibility(View.GONE);
            } else {
                memberListRecyclerView.setVisibility(View.GONE);
                noMemberListTextView.setVisibility(View.VISIBLE);
            }
        } else {
            if (!memberUserArrayList.isEmpty()) {
                memberListRecyclerView.setVisibility(View.VISIBLE);
                noMemberListTextView.setVisibility(View.GONE);
            } else {
                memberListRecyclerView.setVisibility(View.GONE);
                noMemberListTextView.setVisibility(View.VISIBLE);
            }
        }
    }
}
