/*
 * Shows a paged list of news items fetched with Retrofit and opens a detail screen when a card is
 * tapped. onCreateView resets the paging state and asks for the first page; the scroll listener
 * then calls getLoadData, which moves the offset on and calls getNewsList again. Each response is
 * appended to one shared list. The adapter is built on the first non-empty result and only
 * refreshed after that, and callClick wires card taps to NewsDetailFragment using items from that
 * same list.
 */
package belrelia.bni.fragment_list.news;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belrelia.bni.MainActivity;
import belrelia.bni.R;
import belrelia.bni.class_files.recycler_view.EndlessRecyclerOnScrollListener;
import belrelia.bni.fragment_list.news.adapter.NewsAdapter;
import belrelia.bni.internet.ApiClient;
import belrelia.bni.internet.GetApiMethods;
import belrelia.bni.internet.pojo_class.NewsList;
import belrelia.bni.internet.pojo_class.NewsListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFragment extends Fragment {

    RecyclerView newsListRecyclerView;
    TextView noNewsTextView, toolBarHeadingName;
    LinearLayout progressBarLayout;

    LinearLayoutManager linearLayoutManager;
    ArrayList<NewsList> newsListArrayList = new ArrayList<>();
    NewsAdapter newsAdapter;

    Typeface centuryBold, centuryNormal;

    /**
     * When loadingStatus is 0, the next getNewsList clears the list first. start is the offset
     * sent with each request and grows by 5 for each extra page, while end stays 5, so the
     * requests send 0 and 5, then 5 and 5, then 10 and 5.
     */
    int loadingStatus = 0, start = 0, end = 0;

    RelativeLayout loadingLayout;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_layout, container, false);

        MainActivity.getInstance();
        MainActivity.bottomLayout.setVisibility(View.VISIBLE);

        MainActivity.getInstance().enableNewsSelect();

        centuryBold = Typeface.createFromAsset(getActivity().getAssets(), "CenturyGothic_Bold.ttf");
        centuryNormal = Typeface.createFromAsset(getActivity().getAssets(), "CenturyGothic_Regular.ttf");

        // The cast needs the host to be an AppCompatActivity.
        Toolbar toolbar = (Toolbar)view.findViewById(R.id.tool_bar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);

        toolBarHeadingName = (TextView) toolbar.findViewById(R.id.toolBarHeadingName);

        noNewsTextView = (TextView)view.findViewById(R.id.noNewsTextView);
        progressBarLayout = (LinearLayout)view.findViewById(R.id.progressBarLayout);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        newsListRecyclerView = (RecyclerView)view.findViewById(R.id.newsListRecyclerView);
        newsListRecyclerView.setLayoutManager(linearLayoutManager);

        loadingLayout = (RelativeLayout) view.findViewById(R.id.loadingLayout);

        toolBarHeadingName.setText("NEWS");
        toolBarHeadingName.setTypeface(centuryBold, Typeface.BOLD);

        // These fields outlive the view, so when the fragment returns from the back stack they are
        // reset and the list starts again from the first page.
        loadingStatus = 0;
        start = 0;
        end = 5;
         getNewsList(start+"", end+"");

        newsListRecyclerView.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager)
        {
            // The page number passed by the listener is ignored, because the offset is kept in
            // start instead.
            @Override
            public void onLoadMore(int current_page) {
                getLoadData();

            }
        });


        // This is cleared so that the first response after a new view builds an adapter for this
        // RecyclerView, rather than refreshing one tied to the old view.
        newsAdapter = null;

        return view;
    }

    public void getLoadData()
    {
        // The more-loading view stays shown until either callback hides it.
        loadingLayout.setVisibility(View.VISIBLE);

        start = start + 5;
        getNewsList(start+"" , end+"");
    }

    public void getNewsList(String start, String end)
    {
        // Only the first request of a view empties the list; later pages append to it.
        if(loadingStatus == 0)
        {
            newsListArrayList.clear();
            loadingStatus = 1;
        }

        GetApiMethods apiService =
                ApiClient.getClient().create(GetApiMethods.class);

        final Call<NewsListResponse> call = apiService.getNewsList(start, end);

        // The request runs in the background and Retrofit delivers the callbacks on the main
        // thread, so they can change the views directly.
        call.enqueue(new Callback<NewsListResponse>() {
            @Override
            public void onResponse(Call<NewsListResponse>call, Response<NewsListResponse> response) {
                response.code();
                // An error response has a null body and adds nothing.
                if(response.body() != null)
                {
                    // The items come from getStatus() and are appended after any earlier pages.
                    newsListArrayList.addAll(response.body().getStatus());
                }
                if(!newsListArrayList.isEmpty())
                {
                    newsListRecyclerView.setVisibility(View.VISIBLE);
                    progressBarLayout.setVisibility(View.GONE);
                    noNewsTextView.setVisibility(View.GONE);

                    // getActivity() is null once the fragment is detached. In that case no adapter
                    // is made, and the next non-empty response tries again.
                    if(newsAdapter == null)
                    {
                        if(getActivity() != null)
                        {
                            newsAdapter = new NewsAdapter(getActivity(), newsListArrayList, centuryBold, centuryNormal);
                            newsListRecyclerView.setAdapter(newsAdapter);
                            // callClick needs newsAdapter to exist, so it runs only right after
                            // the adapter is made.
                            callClick();
                        }
                    }
                    else
                    {
                        // Later pages reuse the adapter built for this view and only ask it to
                        // redraw.
                        newsAdapter.notifyDataSetChanged();
                    }

                }
                else
                {
                    newsListRecyclerView.setVisibility(View.GONE);
                    progressBarLayout.setVisibility(View.GONE);
                    noNewsTextView.setVisibility(View.VISIBLE);
                }

                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<NewsListResponse>call, Throwable t)
            {
                // A failed first load ends like an empty one instead of leaving the progress view;
                // start stays advanced, but the scroll listener asks for no page after one that
                // added nothing.
                if(newsListArrayList.isEmpty())
                {
                    newsListRecyclerView.setVisibility(View.GONE);
                    progressBarLayout.setVisibility(View.GONE);
                    noNewsTextView.setVisibility(View.VISIBLE);
                }
                loadingLayout.setVisibility(View.GONE);
            }
        });

    }

    public void callClick()
    {
        newsAdapter.SetOnItemClickListener(new NewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position)
            {
                // position indexes the shared list, the same one the adapter was given.
                if(view.getId() == R.id.newsAdapterCardView)
                {
                    Bundle bundle = new Bundle();

                    bundle.putString("image", newsListArrayList.get(position).getImage());
                    bundle.putString("name", newsListArrayList.get(position).getTitle());
                    // The time text joins the date and the time with a space, a bar and a space
                    // between them.
                    bundle.putString("time", newsListArrayList.get(position).getDate()+" | "+newsListArrayList.get(position).getTime());
                    bundle.putString("detail", newsListArrayList.get(position).getDescription());

                    Fragment fragment = new NewsDetailFragment();
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // The first two animations play when the detail slides in, and the last two
                    // play when the back stack is popped.
                    fragmentTransaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
                    // Back navigation pops this named entry and shows this fragment again, and its
                    // onCreateView then reloads the list from the first page.
                    fragmentTransaction.replace(R.id.frameContainer, fragment).addToBackStack("NewsDetail");
                    fragmentTransaction.commit();
                }
            }

        });
    }
}
