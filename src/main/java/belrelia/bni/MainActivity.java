/*
 * Hosts a five-tab bottom bar and swaps tab pages into one frame container. onCreate binds the tab
 * views, shows the loading page first and installs keyboard-hiding touch listeners across the view
 * tree. A tab click goes through onClick to displayFragment. That method repaints the bar with the
 * matching enable method, then replaces the container and names the back-stack entry after the
 * page. The back button and disableLoopLayout both work on those named entries, so their behaviour
 * depends on the names and stack depth that displayFragment produces. The current activity is kept
 * in a static field returned by getInstance.
 */
package belrelia.bni;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belrelia.bni.application_class.BniApplication;
import belrelia.bni.fragment_list.gallery.GalleryListFragment;
import belrelia.bni.fragment_list.loading.LoadingFragment;
import belrelia.bni.fragment_list.member.MemberListFragment;
import belrelia.bni.fragment_list.member.MemberUserDetailFragment;
import belrelia.bni.fragment_list.more.MoreListFragment;
import belrelia.bni.fragment_list.news.NewsFragment;
import belrelia.bni.fragment_list.training.TrainingFragment;
import belrelia.bni.internet.InternetConnectivityCheck;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate, so getInstance returns null until the first onCreate and afterwards the
     * most recently created activity.
     */
    private static MainActivity instance;
    public static synchronized MainActivity getInstance() {
        return instance;
    }

    CoordinatorLayout mainLayoutCoordinatorLayout;
    public static RelativeLayout bottomLayout;

    LinearLayout memberSelectLayout, trainingSelectLayout, moreSelectLayout, gallerySelectLayout, newsSelectLayout;
    TextView memberTextView, trainingTextView, moreTextView, galleryTextView, newsTextView;
    ImageView memberIconSelect, trainingIconSelect, moreIconSelect, galleryIconSelect, newsIconSelect;

    Typeface centuryBold, centuryNormal;
    /**
     * Used as both width and height for every tab icon. It stays 0 until onCreate copies it from
     * the application object, so the enable methods must not run before that.
     */
    int imageSize = 0;

    Snackbar noInternetSnackBar;

    InternetConnectivityCheck internetConnectivityCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Assigned before the loading page is requested, so getInstance already returns this
        // activity by the time the fragment transaction is built.
        instance = this;

        // Read before any enable method can run; the icons are drawn square from this single
        // value.
        imageSize = BniApplication.getInstance().bottomImageSize;

        centuryBold = Typeface.createFromAsset(getAssets(), "CenturyGothic_Bold.ttf");
        centuryNormal = Typeface.createFromAsset(getAssets(), "CenturyGothic_Regular.ttf");

        mainLayoutCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.mainLayoutCoordinatorLayout);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottomLayout);

        memberSelectLayout = (LinearLayout) findViewById(R.id.memberSelectLayout);
        trainingSelectLayout = (LinearLayout) findViewById(R.id.trainingSelectLayout);
        moreSelectLayout = (LinearLayout) findViewById(R.id.moreSelectLayout);
        gallerySelectLayout = (LinearLayout) findViewById(R.id.gallerySelectLayout);
        newsSelectLayout = (LinearLayout) findViewById(R.id.newsSelectLayout);

        memberTextView = (TextView) findViewById(R.id.memberTextView);
        trainingTextView = (TextView) findViewById(R.id.trainingTextView);
        moreTextView = (TextView) findViewById(R.id.moreTextView);
        galleryTextView = (TextView) findViewById(R.id.galleryTextView);
        newsTextView = (TextView) findViewById(R.id.newsTextView);

        memberIconSelect = (ImageView) findViewById(R.id.memberIconSelect);
        trainingIconSelect = (ImageView) findViewById(R.id.trainingIconSelect);
        moreIconSelect = (ImageView) findViewById(R.id.moreIconSelect);
        galleryIconSelect = (ImageView) findViewById(R.id.galleryIconSelect);
        newsIconSelect = (ImageView) findViewById(R.id.newsIconSelect);

        // Every label starts with the regular face; the selected tab is marked through setSelected
        // in the enable methods, not by changing typeface.
        memberTextView.setTypeface(centuryNormal, Typeface.NORMAL);
        trainingTextView.setTypeface(centuryNormal, Typeface.NORMAL);
        moreTextView.setTypeface(centuryNormal, Typeface.NORMAL);
        galleryTextView.setTypeface(centuryNormal, Typeface.NORMAL);
        newsTextView.setTypeface(centuryNormal, Typeface.NORMAL);

        // One shared listener serves all five tabs, and onClick tells them apart by view id.
        memberSelectLayout.setOnClickListener(this);
        trainingSelectLayout.setOnClickListener(this);
        moreSelectLayout.setOnClickListener(this);
        gallerySelectLayout.setOnClickListener(this);
        newsSelectLayout.setOnClickListener(this);

        /*
         * Display the loading page at the first
         */
        displayFragment("loading");

        /*
         * To hide the keyboard if the user touched other region
         */
        // Set up touch listener for non-text box views to hide keyboard.
        setupUI(mainLayoutCoordinatorLayout);
    }

    /**
     * Walks the view tree depth first from the given view. Each view except an EditText gets a
     * touch listener, so tapping outside a text field can close the keyboard while tapping inside
     * one does not. Only views present at the time of the call are covered.
     */
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if(!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The detail fragment is looked up on every touch rather than captured once,
                    // so the same listener works whether or not that page exists; when it is
                    // absent the touch just passes through.
                    if(MemberUserDetailFragment.getInstance()!=null){
                        MemberUserDetailFragment.getInstance().hideSoftKeyboard();
                    }
                    // Returning false leaves the touch unconsumed, so the view's own click or
                    // scroll handling still runs after the keyboard request.
                    return false;
                }

            });
        }

        // Leaf views end the recursion; each child of a group is handled the same way, so nested
        // layouts of any depth are reached.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    // Catches the clicks on the bottom tab bar
    @Override
    public void onClick(View v) {
        // Ids that match no tab fall to default and change nothing.
        switch (v.getId()) {
            case R.id.memberSelectLayout:
                displayFragment("member");
                break;
            case R.id.trainingSelectLayout:
                displayFragment("training");
                break;
            case R.id.moreSelectLayout:
                displayFragment("more");
                break;
            case R.id.gallerySelectLayout:
                displayFragment("gallery");
                break;
            case R.id.newsSelectLayout:
                displayFragment("news");
                break;
            default:
                break;
        }
    }

    /*
     * Shows the fragment for the given status in the frame container
     */
    public void displayFragment(String status){
        // Stays null for an unrecognised status, in which case no transaction is begun and the
        // screen is left unchanged.
        Fragment fragment = null;

        /*
         * Changing the fragment page
         * Each fragment is added to the back stack under its status name
         */
        switch (status){
            // The loading page leaves the tab bar as it is; only the five tab cases repaint it.
            case "loading":
                fragment = new LoadingFragment();
                break;
            case "member":
                // The bar is repainted before the transaction is built, so the highlight changes
                // at once while the page swap is applied when the commit runs.
                enableMemberSelect();
                fragment = new MemberListFragment();
                break;
            case "training":
                enableTrainingSelect();
                fragment = new TrainingFragment();
                break;
            case "more":
                enableMoreSelect();
                fragment = new MoreListFragment();
                break;
            case "gallery":
                enableGallerySelect();
                fragment = new GalleryListFragment();
                break;
            case "news":
                enableNewsSelect();
                fragment = new NewsFragment();
                break;
            default:
                break;
        }

        if(fragment !=null){
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Each case replaces whatever is in the container and records the step under the
            // capitalised page name. For example, a tap on the gallery tab pushes an entry named
            // "Gallery". Tapping the same tab twice pushes two such entries, each with a new
            // fragment instance.
            switch (status){
                case "loading":
                    fragmentTransaction
                            .replace(R.id.frameContainer, fragment)
                            .addToBackStack("Loading");
                    break;
                case "member":
                    fragmentTransaction
                            .replace(R.id.frameContainer,fragment)
                            .addToBackStack("Member");
                    break;
                case "training":
                    fragmentTransaction
                            .replace(R.id.frameContainer,fragment)
                            .addToBackStack("Training");
                    break;
                case "more":
                    fragmentTransaction
                            .replace(R.id.frameContainer,fragment)
                            .addToBackStack("More");
                    break;
                case "gallery":
                    fragmentTransaction
                            .replace(R.id.frameContainer,fragment)
                            .addToBackStack("Gallery");
                    break;
                case "news":
                    fragmentTransaction
                            .replace(R.id.frameContainer,fragment)
                            .addToBackStack("News");
                    break;
            }
            // commit schedules the transaction rather than running it at once, so the back-stack
            // count read by backButtonFunction rises only after the main thread processes it.
            fragmentTransaction.commit();
        }
    }

    /*
     * Changing the bottom tab bar image to show which page is selected.
     */
    public void enableMemberSelect(){
        // Only the selected tab's icon gets the "home_bottom_select" argument and the other four
        // get an empty one. Because all five icons are redrawn, any single enable method fully
        // resets the bar, whatever was highlighted before.
        BniApplication.getInstance().addPhotoSvgImage(memberIconSelect, imageSize, imageSize, R.raw.home_client, "home_bottom_select");
        BniApplication.getInstance().addPhotoSvgImage(trainingIconSelect, imageSize, imageSize, R.raw.home_training, "");
        BniApplication.getInstance().addPhotoSvgImage(moreIconSelect, imageSize, imageSize, R.raw.home_more, "");
        BniApplication.getInstance().addPhotoSvgImage(galleryIconSelect, imageSize, imageSize, R.raw.home_gallery, "");
        BniApplication.getInstance().addPhotoSvgImage(newsIconSelect, imageSize, imageSize, R.raw.home_news, "");

        // Exactly one label is marked selected, the same tab whose icon was just highlighted.
        memberTextView.setSelected(true);
        trainingTextView.setSelected(false);
        moreTextView.setSelected(false);
        galleryTextView.setSelected(false);
        newsTextView.setSelected(false);
    }

    /**
     * Same pattern as enableMemberSelect with training as the highlighted tab; the five enable
     * methods differ only in which icon argument and which label are set.
     */
    public void enableTrainingSelect(){
        BniApplication.getInstance().addPhotoSvgImage(memberIconSelect, imageSize, imageSize, R.raw.home_client, "");
        BniApplication.getInstance().addPhotoSvgImage(trainingIconSelect, imageSize, imageSize, R.raw.home_training, "home_bottom_select");
        BniApplication.getInstance().addPhotoSvgImage(moreIconSelect, imageSize, imageSize, R.raw.home_more, "");
        BniApplication.getInstance().addPhotoSvgImage(galleryIconSelect, imageSize, imageSize, R.raw.home_gallery, "");
        BniApplication.getInstance().addPhotoSvgImage(newsIconSelect, imageSize, imageSize, R.raw.home_news, "");

        memberTextView.setSelected(false);
        trainingTextView.setSelected(true);
        moreTextView.setSelected(false);
        galleryTextView.setSelected(false);
        newsTextView.setSelected(false);
    }

    /**
     * Highlights the more tab; every other icon and label is cleared.
     */
    public void enableMoreSelect(){
        BniApplication.getInstance().addPhotoSvgImage(memberIconSelect, imageSize, imageSize, R.raw.home_client, "");
        BniApplication.getInstance().addPhotoSvgImage(trainingIconSelect, imageSize, imageSize, R.raw.home_training, "");
        BniApplication.getInstance().addPhotoSvgImage(moreIconSelect, imageSize, imageSize, R.raw.home_more, "home_bottom_select");
        BniApplication.getInstance().addPhotoSvgImage(galleryIconSelect, imageSize, imageSize, R.raw.home_gallery, "");
        BniApplication.getInstance().addPhotoSvgImage(newsIconSelect, imageSize, imageSize, R.raw.home_news, "");

        memberTextView.setSelected(false);
        trainingTextView.setSelected(false);
        moreTextView.setSelected(true);
        galleryTextView.setSelected(false);
        newsTextView.setSelected(false);
    }

    /**
     * Highlights the gallery tab; every other icon and label is cleared.
     */
    public void enableGallerySelect(){
        BniApplication.getInstance().addPhotoSvgImage(memberIconSelect, imageSize, imageSize, R.raw.home_client, "");
        BniApplication.getInstance().addPhotoSvgImage(trainingIconSelect, imageSize, imageSize, R.raw.home_training, "");
        BniApplication.getInstance().addPhotoSvgImage(moreIconSelect, imageSize, imageSize, R.raw.home_more, "");
        BniApplication.getInstance().addPhotoSvgImage(galleryIconSelect, imageSize, imageSize, R.raw.home_gallery, "home_bottom_select");
        BniApplication.getInstance().addPhotoSvgImage(newsIconSelect, imageSize, imageSize, R.raw.home_news, "");

        memberTextView.setSelected(false);
        trainingTextView.setSelected(false);
        moreTextView.setSelected(false);
        galleryTextView.setSelected(true);
        newsTextView.setSelected(false);
    }

    /**
     * Highlights the news tab; every other icon and label is cleared.
     */
    public void enableNewsSelect(){
        BniApplication.getInstance().addPhotoSvgImage(memberIconSelect, imageSize, imageSize, R.raw.home_client, "");
        BniApplication.getInstance().addPhotoSvgImage(trainingIconSelect, imageSize, imageSize, R.raw.home_training, "");
        BniApplication.getInstance().addPhotoSvgImage(moreIconSelect, imageSize, imageSize, R.raw.home_more, "");
        BniApplication.getInstance().addPhotoSvgImage(galleryIconSelect, imageSize, imageSize, R.raw.home_gallery, "");
        BniApplication.getInstance().addPhotoSvgImage(newsIconSelect, imageSize, imageSize, R.raw.home_news, "home_bottom_select");

        memberTextView.setSelected(false);
        trainingTextView.setSelected(false);
        moreTextView.setSelected(false);
        galleryTextView.setSelected(false);
        newsTextView.setSelected(true);
    }

    /**
     * Adds nothing beyond the superclass call; the same holds for onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /*
     * The back button closes the app on the first pages, otherwise pops the back stack
     */
    @Override
    public void onBackPressed() {
        // The same logic is also reachable through the public backButtonFunction.
        backButtonFunction();
    }

    /**
     * Decides between closing the activity and stepping back one page, based only on how many
     * entries the fragment back stack holds.
     */
    public void backButtonFunction(){
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // Two or fewer entries means the loading page or the first page opened after it is
        // showing. For example, Loading then Member gives a count of 2, so back closes the
        // activity instead of returning to the loading page. With Loading, Member and Training the
        // count is 3, and one pop shows the member list again.
        if(count==0 || count==1 || count==2){
            finish();
        }else{
            // Pops only the top entry, restoring the page that was in the container before the
            // last replace.
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Clears the Training, More, Gallery and News entries from the back stack. Each call pops back
     * to an entry with that name, and a name not on the stack pops nothing. The four pops are
     * queued and run in the order written, after the current code returns.
     */
    public void disableLoopLayout(){
        // Pops each tab's entry together with everything above it
        getSupportFragmentManager().popBackStack("Training", FragmentManager.POP_BACK_STACK_INCLUSIVE);

        getSupportFragmentManager().popBackStack("More", FragmentManager.POP_BACK_STACK_INCLUSIVE);

        getSupportFragmentManager().popBackStack("Gallery", FragmentManager.POP_BACK_STACK_INCLUSIVE);

        getSupportFragmentManager().popBackStack("News", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
