/*
 * Shows the training screen. It inflates the layout, marks the training tab in the host activity's
 * bottom bar, installs the toolbar with a TRAINING heading in bold Century Gothic, and then
 * requests the training list from the API. When the asynchronous response brings a non-empty list
 * and the fragment still has an activity, a TrainingListAdapter is built from that list and the
 * two fonts and attached to the RecyclerView.
 */
package belrelia.bni.fragment_list.training;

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
import android.widget.TextView;

import belrelia.bni.MainActivity;
import belrelia.bni.R;
import belrelia.bni.fragment_list.training.adapter.TrainingListAdapter;
import belrelia.bni.internet.ApiClient;
import belrelia.bni.internet.GetApiMethods;
import belrelia.bni.internet.pojo_class.TrainingList;
import belrelia.bni.internet.pojo_class.TrainingListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainingFragment extends Fragment{

    RecyclerView trainingProgramListRecyclerView;
    TrainingListAdapter trainingListAdapter;
    LinearLayoutManager linearLayoutManager;
    Typeface centuryBold;
    Typeface centuryNormal;
    TextView toolBarHeadingName;
    ArrayList<TrainingList> trainingListArrayList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.training_layout, container, false);
        MainActivity.bottomLayout.setVisibility(View.VISIBLE);
        MainActivity.getInstance().enableTrainingSelect();
        // The fonts are loaded from assets on each onCreateView and later handed to the adapter,
        // so they must be set before getTrainingDetails runs.
        centuryBold = Typeface.createFromAsset(getActivity().getAssets(), "CenturyGothic_Bold.ttf");
        centuryNormal = Typeface.createFromAsset(getActivity().getAssets(), "CenturyGothic_Regular.ttf");
        linearLayoutManager = new LinearLayoutManager(getActivity());
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.tool_bar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        trainingProgramListRecyclerView = (RecyclerView)view.findViewById(R.id.trainingProgramListRecyclerView);
        trainingProgramListRecyclerView.setLayoutManager(linearLayoutManager);
        toolBarHeadingName = (TextView)toolbar.findViewById(R.id.toolBarHeadingName);
        toolBarHeadingName.setText("TRAINING");
        toolBarHeadingName.setTypeface(centuryBold,Typeface.BOLD);

        // Called last so the RecyclerView and fonts exist by the time the callback uses them.
        getTrainingDetails();
        return view;
    }

    public void getTrainingDetails(){
        // Cleared before the request; on success the field is pointed at the response's list
        // rather than filled.
        trainingListArrayList.clear();
        GetApiMethods apiService = ApiClient.getClient().create(GetApiMethods.class);
        Call<TrainingListResponse> call = apiService.getTrainingList();
        // enqueue runs the request off the main thread, and on Android Retrofit delivers the
        // callback on the main thread, so views can be touched inside it.
        call.enqueue(new Callback<TrainingListResponse>() {
            @Override
            public void onResponse(Call<TrainingListResponse> call, Response<TrainingListResponse> response) {
                response.code();
                // Error responses carry no body
                if (response.body() == null) {
                    return;
                }
                trainingListArrayList = response.body().getStatus();
                // An empty list leaves the RecyclerView without an adapter; getActivity() returns
                // null if the fragment was detached while the request was in flight.
                if(!trainingListArrayList.isEmpty() && getActivity() != null){
                    trainingListAdapter = new TrainingListAdapter(getActivity(),trainingListArrayList,centuryBold,centuryNormal);
                    trainingProgramListRecyclerView.setAdapter(trainingListAdapter);
                }
            }
            @Override
            public void onFailure(Call<TrainingListResponse> call, Throwable t) {

            }
        });
    }
}
