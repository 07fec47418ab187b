/*
 * Shows one news item in full. It reads the image URL, title, time text and body from its
 * arguments, hides the host activity's bottom bar, and fills one image view and three text views.
 * The image loads in the background through the shared Universal Image Loader instance behind a
 * placeholder, while the texts are set at once. A tap on the back layout runs the activity's back
 * handling, which pops the back-stack entry that opened this screen.
 */
package belrelia.bni.fragment_list.news;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import belrelia.bni.MainActivity;
import belrelia.bni.R;
import belrelia.bni.application_class.BniApplication;

public class NewsDetailFragment extends Fragment implements View.OnClickListener
{

    LinearLayout backIconLayout;
    TextView newsNameTextView, newsTimeTextView, newsDetailTextView,toolBarHeadingName;

    ImageView backIconImageView, newsImageView;

    Typeface centuryBold, centuryNormal;

    ImageLoader uriImageLoader = ImageLoader.getInstance();
    DisplayImageOptions options;
    String imageName = "", newsName = "", newsTime = "", newsDetail = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_detail_layout, container, false);

        // The returned instance is discarded, because the bar is reached through a static field of
        // MainActivity. The bar stays hidden until another screen, such as NewsFragment, sets it
        // visible again.
        MainActivity.getInstance();
        MainActivity.bottomLayout.setVisibility(View.GONE);

        // The arguments must be set before the view is made, and the keys match those NewsFragment
        // puts. A missing key yields null, which the image loader treats as an empty URI.
        Bundle bundle = this.getArguments();
        imageName = bundle.getString("image");
        newsName = bundle.getString("name");
        newsTime = bundle.getString("time");
        newsDetail = bundle.getString("detail");

        // One placeholder serves loading, an empty URI and failure, so the banner stays until a
        // bitmap arrives. RGB_565 stores two bytes per pixel instead of four, so a 1000 by 500
        // image takes about 1 MB rather than 2 MB, at the cost of any transparency.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.banner_loading)
                .showImageForEmptyUri(R.mipmap.banner_loading)
                .showImageOnFail(R.mipmap.banner_loading)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        centuryBold = Typeface.createFromAsset(getActivity().getAssets(), "CenturyGothic_Bold.ttf");
        centuryNormal = Typeface.createFromAsset(getActivity().getAssets(), "CenturyGothic_Regular.ttf");

        backIconLayout = (LinearLayout) view.findViewById(R.id.backIconLayout);

        backIconImageView = (ImageView) view.findViewById(R.id.backIconImageView);
        newsImageView = (ImageView) view.findViewById(R.id.newsImageView);

        newsNameTextView = (TextView) view.findViewById(R.id.newsNameTextView);
        newsTimeTextView = (TextView) view.findViewById(R.id.newsTimeTextView);
        newsDetailTextView = (TextView) view.findViewById(R.id.newsDetailTextView);
        toolBarHeadingName = (TextView) view.findViewById(R.id.toolBarHeadingName);
        toolBarHeadingName.setText("NEWS");
        toolBarHeadingName.setTypeface(centuryBold, Typeface.BOLD);

        // The listeners do nothing, because the placeholders in options already cover every
        // loading state.
        uriImageLoader.displayImage(imageName, newsImageView, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            }

        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {

            }

        });

        BniApplication.getInstance().addPhotoSvgImage(backIconImageView, 20, 20, R.raw.back_icon, "");


        newsNameTextView.setText(newsName);
        newsTimeTextView.setText(newsTime);
        newsDetailTextView.setText(newsDetail);

        newsNameTextView.setTypeface(centuryNormal, Typeface.NORMAL);
        newsTimeTextView.setTypeface(centuryNormal, Typeface.NORMAL);
        newsDetailTextView.setTypeface(centuryNormal, Typeface.NORMAL);

        // The listener sits on the whole layout, so taps around the icon also count.
        backIconLayout.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the back layout registers this listener, so it is the single case handled.
        switch (v.getId())
        {
            case R.id.backIconLayout:
                getActivity().onBackPressed();
                break;
        }
    }

}
