/*
 * Shows one member's details. It hides the activity's bottom layout, requests the member named by
 * the "UserId" argument, and, when a record arrives, turns each non-empty field into a label/value
 * row in one of three lists: bio, connect or profile. The header then gets the display name, a
 * profession and speciality line and the profile image, and the Profile tab is shown. Tapping a
 * tab points the RecyclerView at a new adapter over that tab's list, or shows the no-info text
 * when the list is empty. onCreateView must run first, because the callback and the tab methods
 * use the views it finds.
 */
package belrelia.bni.fragment_list.member;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import belrelia.bni.MainActivity;
import belrelia.bni.R;
import belrelia.bni.application_class.BniApplication;
import belrelia.bni.class_files.image_view.CircleImageView;
import belrelia.bni.fragment_list.member.adapter.UserProfileAdapter;
import belrelia.bni.fragment_list.member.pojo_class.MemberAdapterList;
import belrelia.bni.internet.ApiClient;
import belrelia.bni.internet.GetApiMethods;
import belrelia.bni.internet.pojo_class.MemberDetailList;
import belrelia.bni.internet.pojo_class.MemberDetailResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is the click listener for its own back, share and three tab layouts, so a single
 * onClick routes all five by view id.
 */
public class MemberUserDetailViewFragment extends Fragment implements View.OnClickListener{
    ImageView backIconImageView,shareIconImageView,profileImageView,bioImageView,connectImageView;
    LinearLayout profileSelectLayout,bioSelectLayout,connectSelectLayout,backIconLayout,shareIconLayout;
    TextView memberUserNameTextView,memberUserProfessionalTextView,profileTextView, bioTextView, connectTextView, noInfoFoundTextView;
    /**
     * Loaded from asset files in onCreateView, applied to the header and tab labels, and handed to
     * every UserProfileAdapter built by the tab methods.
     */
    Typeface centuryBold,centuryNormal;
    CircleImageView userImageView;
    RecyclerView memberUserDetailRecyclerView;
    LinearLayoutManager linearLayoutManager;
    UserProfileAdapter userProfileAdapter;
    /**
     * Scratch holders reused for every row. Each if block in the callback puts a new object here
     * and then adds it to a list, so later reassignments do not change rows already added.
     */
    MemberAdapterList memberProfileAdapterList,memberBioAdapterList, memberConnectAdapterList;
    DisplayImageOptions displayImageOptions;
    int profileImageSize = 0;
    String userId = "";
    /**
     * The rows for the three tabs. Only the response callback fills them and nothing clears them,
     * so until an answer arrives every tab shows the no-info text.
     */
    ArrayList<MemberAdapterList> profileArrayList = new ArrayList<>();
    ArrayList<MemberAdapterList> bioArrayList = new ArrayList<>();
    ArrayList<MemberAdapterList> connectArrayList = new ArrayList<>();
    String bni_story = "", idea_partner = "";
    /**
     * Replaced by the body of the response, and the member shown is always element 0. It starts
     * empty, so the share button does nothing until a non-empty answer has arrived.
     */
    ArrayList<MemberDetailList> memberUserListArrayList = new ArrayList<>();
    /**
     * The library's shared loader. It has to be initialized with a configuration before
     * displayImage in setViewDisplay runs.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.member_detail_user_fragment, container, false);
        // A static layout on the activity. Nothing in this class makes it visible again.
        MainActivity.bottomLayout.setVisibility(View.GONE);


        /****** UIL Initialization ******/
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.image_loading)
                .showImageForEmptyUri(R.mipmap.image_loading)
                .showImageOnFail(R.mipmap.image_loading)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new FadeInBitmapDisplayer(500))
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();


        // Image Size

        profileImageSize = 15;


        /////////// Font Type Style Path ////////////

        centuryBold = Typeface.createFromAsset(getActivity().getAssets(), "CenturyGothic_Bold.ttf");
        // A new Typeface is built from the asset files each time the view is created. The file
        // names must match files in the app's assets folder.
        centuryNormal = Typeface.createFromAsset(getActivity().getAssets(), "CenturyGothic_Regular.ttf");


        // Precondition: the fragment must be created with an arguments Bundle. If getArguments()
        // returns null this line throws. If the key is absent, userId becomes null and the request
        // is sent with null.
        userId = getArguments().getString("UserId");

        backIconLayout = (LinearLayout)view.findViewById(R.id.backIconLayout);
        shareIconLayout = (LinearLayout)view.findViewById(R.id.shareIconLayout);

        backIconImageView = (ImageView)view.findViewById(R.id.backIconImageView);
        shareIconImageView = (ImageView)view.findViewById(R.id.shareIconImageView);
        userImageView = (CircleImageView)view.findViewById(R.id.userImageView);

        memberUserNameTextView = (TextView)view.findViewById(R.id.memberUserNameTextView);
        memberUserProfessionalTextView = (TextView)view.findViewById(R.id.memberUserProfessionalTextView);

        profileSelectLayout = (LinearLayout)view.findViewById(R.id.profileSelectLayout);
        bioSelectLayout = (LinearLayout)view.findViewById(R.id.bioSelectLayout);
        connectSelectLayout = (LinearLayout)view.findViewById(R.id.connectSelectLayout);

        profileImageView = (ImageView)view.findViewById(R.id.profileImageView);
        bioImageView = (ImageView)view.findViewById(R.id.bioImageView);
        connectImageView = (ImageView)view.findViewById(R.id.connectImageView);

        profileTextView = (TextView)view.findViewById(R.id.profileTextView);
        bioTextView = (TextView)view.findViewById(R.id.bioTextView);
        connectTextView = (TextView)view.findViewById(R.id.connectTextView);

        memberUserDetailRecyclerView = (RecyclerView)view.findViewById(R.id.memberUserDetailRecyclerView);
        noInfoFoundTextView = (TextView)view.findViewById(R.id.noInfoFoundTextView);

        // The default LinearLayoutManager lays rows out vertically, one label/value row under
        // another.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        memberUserDetailRecyclerView.setLayoutManager(linearLayoutManager);

        // All five layouts share this fragment as listener. The icon image views inside them have
        // no listener of their own.
        backIconLayout.setOnClickListener(this);
        shareIconLayout.setOnClickListener(this);
        profileSelectLayout.setOnClickListener(this);
        bioSelectLayout.setOnClickListener(this);
        connectSelectLayout.setOnClickListener(this);

        BniApplication.getInstance().addPhotoSvgImage(backIconImageView, 20, 20, R.raw.back_icon,"");
        BniApplication.getInstance().addPhotoSvgImage(shareIconImageView, 20,20,R.raw.share,"");

        BniApplication.getInstance().addPhotoSvgImage(profileImageView, 15,15,R.raw.profile_connect,"");
        BniApplication.getInstance().addPhotoSvgImage(bioImageView, 15,15,R.raw.profile_bio,"");
        BniApplication.getInstance().addPhotoSvgImage(connectImageView, 15,15,R.raw.profile_connect,"");

        // The request is only queued here. Its callback runs on the main thread after this method
        // has returned, so the views found above and the typefaces set below are already in place
        // when it fills the screen.
        getUserProfileDetails(userId);




        /////////// Font Style Path ////////////////////////
        memberUserNameTextView.setTypeface(centuryBold, Typeface.BOLD);
        memberUserProfessionalTextView.setTypeface(centuryNormal, Typeface.NORMAL);
        profileTextView.setTypeface(centuryNormal, Typeface.NORMAL);
        bioTextView.setTypeface(centuryNormal, Typeface.NORMAL);
        connectTextView.setTypeface(centuryNormal, Typeface.NORMAL);


        return view;
    }


    /**
     * Starts an asynchronous request for the member with this id. The callback appends to the
     * three lists without clearing them first. Calling this again on the same instance would
     * therefore repeat rows in every tab. An answer that comes after the fragment has left its
     * activity is dropped, because the callback reads the labels through getActivity().
     */
    public void getUserProfileDetails(final String userId){
        // A new service proxy is made from the shared client on each call.
        GetApiMethods apiService =
                ApiClient.getClient().create(GetApiMethods.class);
        // The server is asked only for this one member id, and the answer arrives as a
        // MemberDetailResponse whose getStatus() carries the records.
        Call<MemberDetailResponse> call = apiService.getMemberDetailList(userId);
        call.enqueue(new Callback<MemberDetailResponse>() {
            @Override
            public void onResponse(Call<MemberDetailResponse>call, Response<MemberDetailResponse> response) {
                response.code();
                // An error response has no body and, like an empty list, leaves the screen as
                // inflated.
                if (response.body() == null || getActivity() == null) {
                    return;
                }
                // This also replaces the field that the share button reads, so sharing reflects
                // the latest answer.
                memberUserListArrayList = response.body().getStatus();
                // An empty list skips everything below. The header keeps its inflated text and no
                // tab gets highlighted.
                if (!memberUserListArrayList.isEmpty()) {

                    // Each block below follows one pattern: a field that is not empty becomes a
                    // row of (localized label, value, flag) in a tab's list. For example, a
                    // year_in_business of "5" adds (year_in_business string, "5", "0") to bio.
                    // Every field tested this way must be non-null, because equalsIgnoreCase is
                    // called on the value itself.
                    if (!memberUserListArrayList.get(0).getYear_in_business().equalsIgnoreCase("")){
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.year_in_business), memberUserListArrayList.get(0).getYear_in_business(), "0");
                        bioArrayList.add(memberBioAdapterList);
                    }

                    // The third argument is "0" for some fields and "1" for others. It goes to
                    // UserProfileAdapter with each row unchanged.
                    if (!memberUserListArrayList.get(0).getPrevious_types_of_jobs().equalsIgnoreCase("")) {
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.previous_type_of_job), memberUserListArrayList.get(0).getPrevious_types_of_jobs(), "1");
                        bioArrayList.add(memberBioAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getSpouse().equalsIgnoreCase("")) {
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.spouse), memberUserListArrayList.get(0).getSpouse(), "0");
                        bioArrayList.add(memberBioAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getChildren().equalsIgnoreCase("")) {
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.children), memberUserListArrayList.get(0).getChildren(), "0");
                        bioArrayList.add(memberBioAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getPets().equalsIgnoreCase("")) {
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.pets), memberUserListArrayList.get(0).getPets(), "0");
                        bioArrayList.add(memberBioAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getHobbies_interests().equalsIgnoreCase("")) {
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.hobbies), memberUserListArrayList.get(0).getHobbies_interests(), "1");
                        bioArrayList.add(memberBioAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getCity_of_residence().equalsIgnoreCase("")) {
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.city_of_residence), memberUserListArrayList.get(0).getCity_of_residence(), "0");
                        bioArrayList.add(memberBioAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getYear_in_that_city().equalsIgnoreCase("")) {
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.year_in_city), memberUserListArrayList.get(0).getYear_in_that_city(), "0");
                        bioArrayList.add(memberBioAdapterList);
                    }

                    // The order of these blocks sets the order of rows in the Bio tab. Fields that
                    // are empty leave no gap.
                    if (!memberUserListArrayList.get(0).getMy_burning_desire_is_to().equalsIgnoreCase("")) {
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.burning_desire), memberUserListArrayList.get(0).getMy_burning_desire_is_to(), "1");
                        bioArrayList.add(memberBioAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getSomething_no_one_here_about_me().equalsIgnoreCase("")) {
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.no_one_here_about_me), memberUserListArrayList.get(0).getSomething_no_one_here_about_me(), "1");
                        bioArrayList.add(memberBioAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getMy_key_to_success().equalsIgnoreCase("")) {
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.key_to_success), memberUserListArrayList.get(0).getMy_key_to_success(), "1");
                        bioArrayList.add(memberBioAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getCommercial1().equalsIgnoreCase("")) {
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.commercial_1), memberUserListArrayList.get(0).getCommercial1(), "0");
                        bioArrayList.add(memberBioAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getCommercial2().equalsIgnoreCase("")) {
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.commercial_2), memberUserListArrayList.get(0).getCommercial2(), "0");
                        bioArrayList.add(memberBioAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getGoals().equalsIgnoreCase("")) {
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.goals), memberUserListArrayList.get(0).getGoals(), "1");
                        bioArrayList.add(memberBioAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getAccomplishment().equalsIgnoreCase("")) {
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.accomplishment), memberUserListArrayList.get(0).getAccomplishment(), "1");
                        bioArrayList.add(memberBioAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getInterests().equalsIgnoreCase("")){
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.intrest), memberUserListArrayList.get(0).getInterests(),"1");
                        bioArrayList.add(memberBioAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getNetworks().equalsIgnoreCase("")){
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.network), memberUserListArrayList.get(0).getNetworks(),"1");
                        bioArrayList.add(memberBioAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getSkills().equalsIgnoreCase("")){
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.skill), memberUserListArrayList.get(0).getSkills(),"1");
                        bioArrayList.add(memberBioAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getIdea_referral().equalsIgnoreCase("")){
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.ideal_referal), memberUserListArrayList.get(0).getIdea_referral(),"1");
                        bioArrayList.add(memberBioAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getTop_product().equalsIgnoreCase("")){
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.top_product), memberUserListArrayList.get(0).getTop_product(),"1");
                        bioArrayList.add(memberBioAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getTop_problem_solve().equalsIgnoreCase("")){
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.top_probelm), memberUserListArrayList.get(0).getTop_problem_solve(),"1");
                        bioArrayList.add(memberBioAdapterList);
                    }

                    // This is the last Bio row. With every bio field filled, the tab shows 21
                    // rows.
                    if (!memberUserListArrayList.get(0).getBni_story().equalsIgnoreCase("")){
                        memberBioAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.fav_bni_story), memberUserListArrayList.get(0).getBni_story(),"1");
                        bioArrayList.add(memberBioAdapterList);
                    }


                    // Connect rows start here: the name and address display, then the phone
                    // numbers, fax, email and website, in this order.
                    if (!memberUserListArrayList.get(0).getName_address_display().equalsIgnoreCase("")){
                        memberConnectAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.name_address), memberUserListArrayList.get(0).getName_address_display(), "1");
                        connectArrayList.add(memberConnectAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getPhone().equalsIgnoreCase("")){
                        memberConnectAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.phone), memberUserListArrayList.get(0).getPhone(),"0");
                        connectArrayList.add(memberConnectAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getDirect_number().equalsIgnoreCase("")){
                        memberConnectAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.direct_no), memberUserListArrayList.get(0).getDirect_number(),"0");
                        connectArrayList.add(memberConnectAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getHome_number().equalsIgnoreCase("")){
                        memberConnectAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.home_no), memberUserListArrayList.get(0).getHome_number(),"0");
                        connectArrayList.add(memberConnectAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getMobile_numbr().equalsIgnoreCase("")){
                        memberConnectAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.mob_no), memberUserListArrayList.get(0).getMobile_numbr(),"0");
                        connectArrayList.add(memberConnectAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getPager().equalsIgnoreCase("")){
                        memberConnectAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.pager), memberUserListArrayList.get(0).getPager(),"0");
                        connectArrayList.add(memberConnectAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getVoice_mail().equalsIgnoreCase("")){
                        memberConnectAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.voice_mail), memberUserListArrayList.get(0).getVoice_mail(),"0");
                        connectArrayList.add(memberConnectAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getFree_phone().equalsIgnoreCase("")){
                        memberConnectAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.free_phone), memberUserListArrayList.get(0).getFree_phone(),"0");
                        connectArrayList.add(memberConnectAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getFax().equalsIgnoreCase("")){
                        memberConnectAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.fax), memberUserListArrayList.get(0).getFax(),"0");
                        connectArrayList.add(memberConnectAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getEmail().equalsIgnoreCase("")){
                        memberConnectAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.email), memberUserListArrayList.get(0).getEmail(),"0");
                        connectArrayList.add(memberConnectAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getWebsite().equalsIgnoreCase("")){
                        memberConnectAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.website), memberUserListArrayList.get(0).getWebsite(),"0");
                        connectArrayList.add(memberConnectAdapterList);
                    }




                    // The Profile tab can hold at most two rows, business and keywords. If both
                    // are empty, the tab that opens first shows only the no-info text.
                    if (!memberUserListArrayList.get(0).getBusiness().equalsIgnoreCase("")){
                        memberProfileAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.business), memberUserListArrayList.get(0).getBusiness(),"1");
                        profileArrayList.add(memberProfileAdapterList);
                    }

                    if (!memberUserListArrayList.get(0).getKeywords().equalsIgnoreCase("")){
                        memberProfileAdapterList = new MemberAdapterList(getActivity().getResources().getString(R.string.keyword), memberUserListArrayList.get(0).getKeywords(),"1");
                        profileArrayList.add(memberProfileAdapterList);
                    }




                    // Runs only after all three lists are built, so the profileSelectLayout call
                    // at its end sees the finished profile list.
                    setViewDisplay(memberUserListArrayList);

                }
            }

            // On failure the Profile tab opens on its empty lists, so it shows the empty message.
            @Override
            public void onFailure(Call<MemberDetailResponse>call, Throwable t) {
                profileSelectLayout();
            }
        });
    }

    /**
     * Fills the header from element 0 and then opens the Profile tab. Precondition: the list is
     * non-empty, and the profession and speciality are non-null.
     */
    public void setViewDisplay(ArrayList<MemberDetailList> arrayList){
        memberUserNameTextView.setText(arrayList.get(0).getDisplay_name());
        String professionalValue = "";
        // Picks the subtitle. For example, "Dentist" and "Orthodontics" give "Dentist |
        // Orthodontics", only a speciality of "Orthodontics" gives "Orthodontics", and two empty
        // values give "".
        if (!arrayList.get(0).getProfession().equalsIgnoreCase("") && !arrayList.get(0).getSpeciality().equalsIgnoreCase("")) {
            professionalValue = arrayList.get(0).getProfession() + " | " + arrayList.get(0).getSpeciality();
        } else if (!arrayList.get(0).getProfession().equalsIgnoreCase("")) {
            professionalValue = arrayList.get(0).getProfession();
        } else if (!arrayList.get(0).getSpeciality().equalsIgnoreCase("")) {
            professionalValue = arrayList.get(0).getSpeciality();
        }
        memberUserProfessionalTextView.setText(professionalValue);

        // Loads the profile image URL into the circular view with the options built in
        // onCreateView. An empty URL or a failed load shows the placeholder image.
        imageLoader.displayImage(arrayList.get(0).getProfile_image(),
                userImageView, displayImageOptions, new SimpleImageLoadingListener() {
                    // The listener methods are empty. Loading, empty and failed states are all
                    // handled by the placeholders set in the display options.
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap myBitmap) {


                    }
                }, new ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {

                    }
                });


        //Profile Information
        profileSelectLayout();

    }


    /**
     * Marks Profile as the chosen tab by giving it the un_selector drawable and giving the other
     * two their selector drawables. It then shows the profile rows or the no-info text.
     */
    public void profileSelectLayout(){
        profileSelectLayout.setBackgroundResource(R.drawable.button_profile_un_selector_ripple);
        bioSelectLayout.setBackgroundResource(R.drawable.button_bio_selector_ripple);
        connectSelectLayout.setBackgroundResource(R.drawable.button_connect_selector_ripple);


        // The RecyclerView and the no-info text are always switched together, so exactly one of
        // them is visible after any tab method.
        if (!profileArrayList.isEmpty()){
            memberUserDetailRecyclerView.setVisibility(View.VISIBLE);
            noInfoFoundTextView.setVisibility(View.GONE);
            // Every tap builds a new adapter over the same list object. Rows are not copied, and
            // the previous adapter is dropped.
            userProfileAdapter = new UserProfileAdapter(getActivity(), profileArrayList, centuryBold, centuryNormal);
            memberUserDetailRecyclerView.setAdapter(userProfileAdapter);
        } else {
            memberUserDetailRecyclerView.setVisibility(View.GONE);
            noInfoFoundTextView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Same steps as profileSelectLayout, but for bioArrayList, with only the Bio tab given its
     * un_selector drawable.
     */
    public void bioSelectLayout(){
        profileSelectLayout.setBackgroundResource(R.drawable.button_profile_selector_ripple);
        bioSelectLayout.setBackgroundResource(R.drawable.button_bio_un_selector_ripple);
        connectSelectLayout.setBackgroundResource(R.drawable.button_connect_selector_ripple);


        if (!bioArrayList.isEmpty()){
            memberUserDetailRecyclerView.setVisibility(View.VISIBLE);
            noInfoFoundTextView.setVisibility(View.GONE);
            userProfileAdapter = new UserProfileAdapter(getActivity(), bioArrayList, centuryBold, centuryNormal);
            memberUserDetailRecyclerView.setAdapter(userProfileAdapter);
        } else {
            memberUserDetailRecyclerView.setVisibility(View.GONE);
            noInfoFoundTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same steps again for connectArrayList, with only the Connect tab given its un_selector
     * drawable.
     */
    public void connectSelectLayout(){
        profileSelectLayout.setBackgroundResource(R.drawable.button_profile_selector_ripple);
        bioSelectLayout.setBackgroundResource(R.drawable.button_bio_selector_ripple);
        connectSelectLayout.setBackgroundResource(R.drawable.button_connect_un_selector_ripple);


        if (!connectArrayList.isEmpty()){
            memberUserDetailRecyclerView.setVisibility(View.VISIBLE);
            noInfoFoundTextView.setVisibility(View.GONE);
            userProfileAdapter = new UserProfileAdapter(getActivity(), connectArrayList, centuryBold, centuryNormal);
            memberUserDetailRecyclerView.setAdapter(userProfileAdapter);
        } else {
            memberUserDetailRecyclerView.setVisibility(View.GONE);
            noInfoFoundTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped layout. Ids that are not listed fall through and do
        // nothing.
        switch (v.getId()){
            case R.id.backIconLayout :
                // Back is handed to the activity, which decides whether this fragment is popped.
                getActivity().onBackPressed();
                break;

            case R.id.shareIconLayout:
                // Each non-empty field is appended with a leading comma. For example, a name "Ann"
                // and an email "a@x" give ",Name: Ann,Email: a@x".
                String shareString = "";
                if (memberUserListArrayList!=null && !memberUserListArrayList.isEmpty()){
                    // Unlike the response callback, these checks also guard against null values,
                    // so a missing field is simply skipped.
                    if (memberUserListArrayList.get(0).getDisplay_name()!=null && !memberUserListArrayList.get(0).getDisplay_name().equalsIgnoreCase(""))
                        shareString += ",Name: "+memberUserListArrayList.get(0).getDisplay_name();
                    if (memberUserListArrayList.get(0).getCategory_name()!=null && !memberUserListArrayList.get(0).getCategory_name().equalsIgnoreCase(""))
                        shareString += ",Category: "+memberUserListArrayList.get(0).getCategory_name();
                    if (memberUserListArrayList.get(0).getEmail()!=null && !memberUserListArrayList.get(0).getEmail().equalsIgnoreCase(""))
                        shareString += ",Email: "+memberUserListArrayList.get(0).getEmail();
                    if (memberUserListArrayList.get(0).getMobile_numbr() != null && !memberUserListArrayList.get(0).getMobile_numbr().equalsIgnoreCase(""))
                        shareString += ",Mobile Number: " + memberUserListArrayList.get(0).getMobile_numbr();
                    if (memberUserListArrayList.get(0).getChapter() != null && !memberUserListArrayList.get(0).getChapter().equalsIgnoreCase(""))
                        shareString += ",Chapter: " + memberUserListArrayList.get(0).getChapter();
                }


                if (!shareString.equalsIgnoreCase("")){
                    // Continuing the example: substring(1) drops the first comma and replace turns
                    // the rest into line breaks, which gives "Name: Ann" and "Email: a@x" on two
                    // lines. A comma inside a value also becomes a line break.
                    shareString = shareString.substring(1).replace(",","\n");
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareString);
                    shareIntent.setType("text/plain");
                    // Sends the text as plain text through the system chooser, titled "Share
                    // Profile". When the text is empty no chooser is opened.
                    startActivity(Intent.createChooser(shareIntent, "Share Profile"));
                }
                break;

            // The three tab cases only switch the visible list. None of them sends a new request.
            case R.id.profileSelectLayout:
                profileSelectLayout();
                break;

            case R.id.bioSelectLayout:
                bioSelectLayout();
                break;

            case R.id.connectSelectLayout:
                connectSelectLayout();
                break;

        }
    }


}
