/*
 * Shows a paged gallery list. onCreateView builds the views and requests the first page, and the
 * endless scroll listener calls getLoadData for each further page. getGalleryList's Retrofit
 * callback appends the results to one shared list and switches between the list, the empty text
 * and the spinners. The adapter is built once around that same list object, so later pages only
 * need notifyDataSetChanged. The fields start, end and loadingStatus carry the paging state
 * between calls.
 */
package belrelia.bni.fragment_list.gallery;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import belrelia.bni.fragment_list.gallery.adapter.GalleryAdapter;
import belrelia.bni.internet.ApiClient;
import belrelia.bni.internet.GetApiMethods;
import belrelia.bni.internet.pojo_class.GalleryList;
import belrelia.bni.internet.pojo_class.GalleryListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryListFragment extends Fragment {
    TextView toolBarHeadingName,noGalleryTextView;
    Typeface centuryBold,centuryNormal;

    RecyclerView galleryRecyclerView;
    LinearLayout progressBarLayout;
    RelativeLayout loadingLayout;
    GalleryAdapter galleryAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Shared with GalleryAdapter by reference; items are appended here, and the list is cleared
     * only when a fresh load starts.
     */
    ArrayList<GalleryList> galleryListArrayList=new ArrayList<>();

    /**
     * loadingStatus 0 means the next request starts from an empty list; start is the offset sent
     * to the server, and end is sent alongside it and stays 5.
     */
    int loadingStatus=0,start=0,end=0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.gallery_layout,container,false);
        MainActivity.getInstance();
        MainActivity.bottomLayout.setVisibility(View.VISIBLE);
        MainActivity.getInstance().enableGallerySelect();

        centuryBold=Typeface.createFromAsset(getActivity().getAssets(),"CenturyGothic_Bold.ttf");
        centuryNormal=Typeface.createFromAsset(getActivity().getAssets(),"CenturyGothic_Regular.ttf");

        Toolbar toolbar= (Toolbar) view.findViewById(R.id.tool_bar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        toolBarHeadingName= (TextView) toolbar.findViewById(R.id.toolBarHeadingName);

        noGalleryTextView= (TextView) view.findViewById(R.id.noGalleryTextView);
        progressBarLayout= (LinearLayout) view.findViewById(R.id.progressBarLayout);
        linearLayoutManager=new LinearLayoutManager(getActivity());
        galleryRecyclerView= (RecyclerView) view.findViewById(R.id.galleryRecyclerView);
        galleryRecyclerView.setLayoutManager(linearLayoutManager);
        loadingLayout= (RelativeLayout) view.findViewById(R.id.loadingLayout);

        // Resetting here makes a recreated view restart at offset 0 and build a new adapter
        // instead of carrying over the previous view's state.
        loadingStatus=0;
        start=0;
        end= 5;
        galleryAdapter=null;
        // The numbers are sent as strings, so the first call is getGalleryList("0","5").
        getGalleryList(""+start,""+end);
        galleryRecyclerView.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {

            @Override
            public void onLoadMore(int current_page) {
                getLoadData();
            }
        });
        toolBarHeadingName= (TextView) toolbar.findViewById(R.id.toolBarHeadingName);
        toolBarHeadingName.setText("GALLERY");
        toolBarHeadingName.setTypeface(centuryBold, Typeface.BOLD);

        return view;
    }
    /**
     * Shows the bottom loading view and requests the next offset: start goes 0 to 5 to 10 while
     * end stays 5, giving the requests ("5","5"), then ("10","5").
     */
    public void getLoadData() {
        loadingLayout.setVisibility(View.VISIBLE);
        start=start+5;
        getGalleryList(""+start,""+end);
    }
    public void getGalleryList(String start,String end) {
        // Only the first request after a reset clears the list; later pages append to it.
        if(loadingStatus==0){
            galleryListArrayList.clear();
            loadingStatus=1;
        }
        GetApiMethods apiService = ApiClient.getClient().create(GetApiMethods.class);
        Call<GalleryListResponse> call=apiService.getGalleryList(start,end);
        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // change view visibility directly.
        call.enqueue(new Callback<GalleryListResponse>() {
            @Override
            public void onResponse(Call<GalleryListResponse> call, Response<GalleryListResponse> response) {
                response.code();
                // body() is null on a non-2xx response, so such a page adds no items; getStatus()
                // must return the page's items.
                if(response.body()!=null){
                    galleryListArrayList.addAll(response.body().getStatus());
                }

                // A non-empty list, from this page or earlier ones, shows the list and hides the
                // progress and empty views.
                if(!galleryListArrayList.isEmpty()){
                    galleryRecyclerView.setVisibility(View.VISIBLE);
                    progressBarLayout.setVisibility(View.GONE);
                    noGalleryTextView.setVisibility(View.GONE);

                    if(galleryAdapter==null)  {
                        // The adapter needs a live activity; when it is null, no adapter is set,
                        // and a later response made while an activity is present creates one.
                        if(getActivity()!=null){
                            galleryAdapter=new GalleryAdapter(getActivity(),galleryListArrayList,centuryBold,centuryNormal);
                            galleryRecyclerView.setAdapter(galleryAdapter);
                            // The listener is attached only after galleryAdapter exists, because
                            // callClick uses it.
                            callClick();
                        }
                    }else {
                        galleryAdapter.notifyDataSetChanged();
                    }
                }else {
                    galleryRecyclerView.setVisibility(View.GONE);
                    progressBarLayout.setVisibility(View.GONE);
                    noGalleryTextView.setVisibility(View.VISIBLE);
                }
                // Hidden after every response, so the bottom spinner shown by getLoadData does not
                // stay up.
                loadingLayout.setVisibility(View.GONE);
            }
            @Override
            public void onFailure(Call<GalleryListResponse> call, Throwable t) {
                // A failed call hides the spinner; start stays advanced, but the scroll listener
                // asks for no page after one that added nothing. A failed first page ends like an
                // empty one.
                if(galleryListArrayList.isEmpty()){
                    galleryRecyclerView.setVisibility(View.GONE);
                    progressBarLayout.setVisibility(View.GONE);
                    noGalleryTextView.setVisibility(View.VISIBLE);
                }
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Routes adapter item clicks here; the view passed in is the clicked card, matched by its ID.
     */
    public void callClick(){
        galleryAdapter.SetOnItemClickListener(new GalleryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                switch (v.getId()) {
                    case R.id.galleryAdapterCardView:
                        break;

                }
            }
        });
    }
}
