/*
 * Binds a list of NewsList items to news cards in a RecyclerView, each showing an image loaded by
 * Universal Image Loader, a bold title and a date and time line. The constructor stores the
 * caller's list and fonts. When it is given an activity, it also builds the inflater and image
 * options that onCreateViewHolder and onBindViewHolder rely on. A tap on a card goes through its
 * holder to the listener registered with SetOnItemClickListener, together with the card's
 * position.
 */
package belrelia.bni.fragment_list.news.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import belrelia.bni.R;
import belrelia.bni.internet.pojo_class.NewsList;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder1>{

    FragmentActivity activity;
    /**
     * The empty list is replaced by the constructor argument, so getItemCount and every bind read
     * the caller's own list object.
     */
    ArrayList<NewsList> newsListArrayList = new ArrayList<>();
    /**
     * Process-wide singleton, so any other code that uses ImageLoader shares its memory and disk
     * caches.
     */
    ImageLoader uriImageLoader = ImageLoader.getInstance();
    DisplayImageOptions options;
    LayoutInflater inflater;
    Typeface centuryBold;
    Typeface centuryNormal;
    OnItemClickListener mListener;
    /**
     * Highest position animated so far by setAnimation; -1 means none yet, so position 0 is the
     * first to qualify.
     */
    private int lastPosition = -1;

    public NewsAdapter(FragmentActivity activity, ArrayList<NewsList> newsListArrayList, Typeface centuryBold, Typeface centuryNormal) {
        this.activity = activity;
        this.newsListArrayList = newsListArrayList;
        this.centuryBold = centuryBold;
        this.centuryNormal = centuryNormal;
        // Without an activity, inflater and options stay null, and onCreateViewHolder uses
        // inflater unchecked, so a non-null activity is required once the adapter is attached.
        if(this.activity != null) {
            inflater = LayoutInflater.from(activity);
            // Loading, empty-URI and failure all show the same banner_loading placeholder; images
            // are cached in memory and on disk, rotated per EXIF data, and decoded as RGB_565,
            // which uses two bytes per pixel instead of four.
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.banner_loading)
                    .showImageForEmptyUri(R.mipmap.banner_loading)
                    .showImageOnFail(R.mipmap.banner_loading)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
    }

    @Override
    public ViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.news_adapter_layout,parent,false);
        ViewHolder1 holder = new ViewHolder1(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder1 holder, int position) {
        // Starts an asynchronous load of the item's image URI into the holder's ImageView; the
        // listener bodies are empty, so the options above alone decide what is shown at each
        // stage.
        uriImageLoader.displayImage(newsListArrayList.get(position).getImage(),holder.newsImageView,options,
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    }
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    }
                },
                new ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {
                    }
                });
        holder.newsNameTextView.setText(newsListArrayList.get(position).getTitle());
        // Date and time are joined with a separator, so a date D and a time T render as "D | T".
        holder.newsDateTextView.setText(newsListArrayList.get(position).getDate()+" | "+newsListArrayList.get(position).getTime());
        // Typefaces are set on every bind because a recycled holder keeps whatever was set on it
        // before; BOLD and NORMAL pick the style within each family.
        holder.newsNameTextView.setTypeface(centuryBold, Typeface.BOLD);
        holder.newsDateTextView.setTypeface(centuryNormal, Typeface.NORMAL);
        if(activity != null) {
        }
    }

    @Override
    public int getItemCount() {
        return newsListArrayList.size();
    }

    /**
     * Caches the card's child views so the findViewById lookups run once per inflated card, not on
     * every bind.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView newsImageView;
        TextView newsNameTextView;
        TextView newsDateTextView;
        CardView newsAdapterCardView;

        public ViewHolder1(View itemView) {
            super(itemView);
            newsAdapterCardView = (CardView)itemView.findViewById(R.id.newsAdapterCardView);
            newsImageView = (ImageView)itemView.findViewById(R.id.newsImageView);
            newsNameTextView = (TextView)itemView.findViewById(R.id.newsNameTextView);
            newsDateTextView = (TextView)itemView.findViewById(R.id.newsDateTextView);

            // The card itself is the click target, so a tap anywhere on it reaches onClick.
            newsAdapterCardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps made before a listener is registered are dropped.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops click delivery.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Animates a view only when its position is greater than any animated before, so cards reached
     * by scrolling down slide in but are not replayed on the way back; for example, after 0 to 5
     * have animated, binding 3 again does nothing.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            // Inside this branch position already exceeds lastPosition, so up_from_bottom is the
            // animation loaded.
            @SuppressLint("ResourceType") Animation animation = AnimationUtils.loadAnimation(activity, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

}
