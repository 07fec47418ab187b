/*
 * Shows speakers grouped by date in a RecyclerView, fetched with Retrofit one page at a time, with
 * the offset advancing by five per page. onCreateView resets the paging state and requests the
 * first page. Each time the scroll listener asks for more, getLoadData moves the offset and calls
 * getSpeakerList again. Every reply appends its items to speakerListArrayList and then rebuilds
 * speakerValueAdapterLists from all items so far. SpeakerAdapter holds that same list object, so
 * notifyDataSetChanged is enough to show new rows, while the list, the no-speaker text and the
 * progress views are switched to match the reply.
 */
package belrelia.bni.fragment_list.more;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belrelia.bni.MainActivity;
import belrelia.bni.R;
import belrelia.bni.application_class.BniApplication;
import belrelia.bni.class_files.recycler_view.EndlessRecyclerOnScrollListener;
import belrelia.bni.fragment_list.more.adapter.SpeakerAdapter;
import belrelia.bni.fragment_list.more.pojo_class.SpeakerValueAdapterList;
import belrelia.bni.internet.ApiClient;
import belrelia.bni.internet.GetApiMethods;
import belrelia.bni.internet.pojo_class.SpeakerList;
import belrelia.bni.internet.pojo_class.SpeakerListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreListFragment extends Fragment {
   RecyclerView speakerListRecyclerView;
    /**
     * Raw items from every page received so far, in arrival order; it is cleared only by the first
     * request after the view is created.
     */
    ArrayList<SpeakerList> speakerListArrayList=new ArrayList<>();
    /**
     * Display rows built from speakerListArrayList, one per item; the adapter keeps this very
     * list, so it is cleared and refilled in place, never replaced.
     */
    ArrayList<SpeakerValueAdapterList> speakerValueAdapterLists=new ArrayList<SpeakerValueAdapterList>();
    SpeakerAdapter speakerAdapter;
    Typeface centuryBold,centuryNormal;
    SpeakerValueAdapterList speakerValueAdapterList;
    LinearLayoutManager linearLayoutManager;
    TextView noSpeakerTextView;
    LinearLayout progressBarLayout;
    RelativeLayout loadingLayout;
    TextView toolBarHeadingName;
    /**
     * 0 makes the next getSpeakerList call start a fresh list, and that call sets it to 1.
     */
    int loadingStatus=0;
    /**
     * start is the offset sent to the server and grows by 5 per load; end stays at 5 after
     * onCreateView.
     */
    int start=0,end=0;

@Nullable
@Override
public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.speaker_layout, container, false);
    MainActivity.getInstance();
    MainActivity.bottomLayout.setVisibility(View.VISIBLE);
    MainActivity.getInstance().enableMoreSelect();

    loadingLayout=(RelativeLayout) view.findViewById(R.id.loadingLayout);
    linearLayoutManager=new LinearLayoutManager(getActivity());
    speakerListRecyclerView=(RecyclerView) view.findViewById(R.id.speakerListRecyclerView);
    noSpeakerTextView=(TextView) view.findViewById(R.id.noSpeakerTextView);
    progressBarLayout=(LinearLayout) view.findViewById(R.id.progressBarLayout);
    speakerListRecyclerView.setLayoutManager(linearLayoutManager);
    centuryBold=Typeface.createFromAsset(getActivity().getAssets(),"CenturyGothic_Bold.ttf");
    centuryNormal=Typeface.createFromAsset(getActivity().getAssets(),"CenturyGothic_Regular.ttf");

    Toolbar toolbar = (Toolbar) view.findViewById(R.id.tool_bar);
    ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
    toolBarHeadingName=(TextView)toolbar.findViewById(R.id.toolBarHeadingName);
    toolBarHeadingName.setText("SPEAKERS");
    toolBarHeadingName.setTypeface(centuryBold,Typeface.BOLD);

    // Resetting these here makes a recreated view fetch again from offset 0 and build a new
    // adapter, instead of appending to rows left from an earlier view.
    loadingStatus=0;
    start=0;
    end=5;
    speakerAdapter=null;
    getSpeakerList(""+start,""+end);
    speakerListRecyclerView.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
        @Override
        public void onLoadMore(int current_page) {
            getLoadData();
        }
    });
    return view;
}

/**
 * Shows the bottom loading bar and moves the offset before fetching, so successive calls send
 * start "5", "10", "15" with end still "5".
 */
public void getLoadData(){
        loadingLayout.setVisibility(View.VISIBLE);
    start=start+5;
    getSpeakerList(""+start,""+end);

}
    /**
     * The parameters shadow the start and end fields and are sent as given; only the first call
     * after onCreateView clears both lists, so later pages append.
     */
    public void getSpeakerList(String start,String end){
        if(loadingStatus==0){
            speakerListArrayList.clear();
            speakerValueAdapterLists.clear();
            loadingStatus=1;
        }
        Log.e("Start",","+start+"_"+end);
    GetApiMethods apiService =
            ApiClient.getClient().create(GetApiMethods.class);
    Call<SpeakerListResponse> call = apiService.getSpeakerList(start,end);
    // On Android, Retrofit runs enqueue off the main thread and delivers onResponse or onFailure
    // on the main thread, so views can be changed there.
    call.enqueue(new Callback<SpeakerListResponse>() {
        @Override
        public void onResponse(Call<SpeakerListResponse> call, Response<SpeakerListResponse> response) {
            int statusCode = response.code();
                // An empty page leaves the list unchanged, so the no-speaker message appears only
                // when the first page is empty.
                if(response.body()!=null){

                    Log.e("Respnse","Size-->"+response.body().getStatus().size());
                    // Appends this page's items; after pages of 5 and then 3 items, the list holds
                    // 8.
                    speakerListArrayList.addAll(response.body().getStatus());
                    if(!speakerListArrayList.isEmpty()) {
                        // The display list is rebuilt from all items rather than just the new
                        // page, so after the loop it matches speakerListArrayList item for item.
                        speakerValueAdapterLists.clear();
                        for(int i=0;i<speakerListArrayList.size();i++){
                            // BniApplication helpers turn each date string into month, day and
                            // date texts; the speakers text is passed on unchanged.
                            speakerValueAdapterList=new SpeakerValueAdapterList(BniApplication.getInstance().convertToMonthName(speakerListArrayList.get(i).getDate()),
                                    BniApplication.getInstance().dayName(speakerListArrayList.get(i).getDate()),BniApplication.getInstance().dateName(speakerListArrayList.get(i).getDate()),
                                    speakerListArrayList.get(i).getSpeakers());
                            speakerValueAdapterLists.add(speakerValueAdapterList);
                        }

                        speakerListRecyclerView.setVisibility(View.VISIBLE);
                        progressBarLayout.setVisibility(View.GONE);
                        noSpeakerTextView.setVisibility(View.GONE);
                        // The adapter is built once per view; if the fragment is detached when the
                        // first non-empty reply arrives, it stays null and a later reply builds
                        // it.
                        if(speakerAdapter==null){
                            if(getActivity()!=null) {
                                speakerAdapter = new SpeakerAdapter(getActivity(), speakerValueAdapterLists,centuryBold,centuryNormal);
                                speakerListRecyclerView.setAdapter(speakerAdapter);
                            }
                        }else{
                            // The adapter already shares speakerValueAdapterLists, so refreshing
                            // it shows the rebuilt rows.
                            speakerAdapter.notifyDataSetChanged();
                        }
                    }else{
                        speakerListRecyclerView.setVisibility(View.GONE);
                        progressBarLayout.setVisibility(View.GONE);
                        noSpeakerTextView.setVisibility(View.VISIBLE);
                    }

                }else if(speakerListArrayList.isEmpty()){
                    // An error response has no body; with nothing shown yet it ends like an empty
                    // first page.
                    speakerListRecyclerView.setVisibility(View.GONE);
                    progressBarLayout.setVisibility(View.GONE);
                    noSpeakerTextView.setVisibility(View.VISIBLE);
                }

            // The bottom loading bar is hidden after every reply, with or without a body.
            loadingLayout.setVisibility(View.GONE);


        }

        @Override
        public void onFailure(Call<SpeakerListResponse> call, Throwable t) {
            // A failed request hides the loading bar, and a failed first page ends like an empty
            // one; start stays advanced, but the scroll listener asks for no page after one that
            // added nothing.
            if(speakerListArrayList.isEmpty()){
                speakerListRecyclerView.setVisibility(View.GONE);
                progressBarLayout.setVisibility(View.GONE);
                noSpeakerTextView.setVisibility(View.VISIBLE);
            }
            loadingLayout.setVisibility(View.GONE);
        }
    });
}
}
