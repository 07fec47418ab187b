/*
 * Shows a start-up loading screen with the bottom bar hidden, then moves on to the member list.
 * checkInternetConnection either shows a retry snackbar at once or waits 1250 ms, checks again and
 * then replaces the container with MemberListFragment. The snackbar's retry action calls
 * checkInternetConnection again, so the two methods loop until a connection is found.
 */
package belrelia.bni.fragment_list.loading;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flaviofaria.kenburnsview.KenBurnsView;

import belrelia.bni.MainActivity;
import belrelia.bni.R;
import belrelia.bni.fragment_list.member.MemberListFragment;
import belrelia.bni.internet.InternetConnectivityCheck;

public class LoadingFragment extends Fragment {//loading_layout
    KenBurnsView loadingImage1;
    ImageView loadingImage2;
    CoordinatorLayout loadingCoordinatorLayout;
    InternetConnectivityCheck internetConnectivityCheck;
    Snackbar noInternetSnackBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.loading_layout,container,false);
        MainActivity.getInstance();
        MainActivity.bottomLayout.setVisibility(View.GONE);
        internetConnectivityCheck=new InternetConnectivityCheck(getActivity());

        loadingCoordinatorLayout=(CoordinatorLayout)view.findViewById(R.id.loadingCoordinatorLayout);
        loadingImage1=(KenBurnsView)view.findViewById(R.id.loadingImage1);
        loadingImage2=(ImageView) view.findViewById(R.id.loadingImage2);

        checkInternetConnection();

        return view;
    }
    public void checkInternetConnection(){
        // A fresh check object is made on every attempt, including retries from the snackbar.
        internetConnectivityCheck = new InternetConnectivityCheck(getActivity());
        if (!internetConnectivityCheck.isConnectingToInternet()){
            callSnackBar(getResources().getString(R.string.no_internet_connection),getResources().getString(R.string.retry));
        }else {
            // The Handler is created on the UI thread, during onCreateView or a snackbar click, so
            // the runnable runs there and can change fragments.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // getActivity returns null once the fragment has been detached during the 1250
                    // ms wait, and the runnable then does nothing.
                    if(getActivity()!=null){
                        // Connectivity is checked again because it can drop during the delay; if
                        // it does, the snackbar offers a retry.
                        if(internetConnectivityCheck.isConnectingToInternet()){
                            Fragment fragment=new MemberListFragment();
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            // The back-stack entry named "Member" lets the back action undo this
                            // replace.
                            fragmentTransaction.replace(R.id.frameContainer, fragment).addToBackStack("Member");
                            // Allows the commit even after the activity has saved its state, which
                            // the delayed runnable can reach; the transaction may then be lost on
                            // restore.
                            fragmentTransaction.commitAllowingStateLoss();
                        }else {
                            callSnackBar(getResources().getString(R.string.no_internet_connection),getResources().getString(R.string.retry));
                        }
                    }
                }
            }, 1250);
        }
    }
    public void callSnackBar(String snackBarMessage, String snackBarButtonMessage){
        noInternetSnackBar = Snackbar
                .make(loadingCoordinatorLayout, snackBarMessage, Snackbar.LENGTH_INDEFINITE);
        noInternetSnackBar.setAction(snackBarButtonMessage, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInternetConnection();
            }
        });
        noInternetSnackBar.setActionTextColor(Color.RED);
        View snackBarView = noInternetSnackBar.getView();
        // snackbar_text is the support library's ID for the message view, used here to recolour
        // the text yellow while the action text is red.
        TextView snackTextView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(Color.YELLOW);
        noInternetSnackBar.show();
    }


}
