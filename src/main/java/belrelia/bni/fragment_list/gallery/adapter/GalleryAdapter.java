/*
 * Binds gallery items to card rows in a RecyclerView. The constructor keeps the caller's list and
 * builds the image options, onCreateViewHolder inflates a card, and onBindViewHolder has the
 * shared ImageLoader fetch the item's image URL into that card. Clicks on a card go to the
 * listener set through SetOnItemClickListener. Because the list is the caller's own object, the
 * caller adds items to it and calls notifyDataSetChanged.
 */
package belrelia.bni.fragment_list.gallery.adapter;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import belrelia.bni.R;
import belrelia.bni.internet.pojo_class.GalleryList;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder1> {
    private int lastPosition = -1;
    OnItemClickListener mListener;
    FragmentActivity activity;

    LayoutInflater inflater;
    ImageLoader uriImageLoader;
    DisplayImageOptions options;
    Typeface centuryBold,centuryNormal;

    /**
     * Replaced in the constructor by the caller's list; getItemCount and binding read that same
     * object.
     */
    ArrayList<GalleryList> galleryListArrayList=new ArrayList<>();


    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public GalleryAdapter(FragmentActivity activity, ArrayList<GalleryList> galleryListArrayList, Typeface centuryBold, Typeface centuryNormal) {
        uriImageLoader=ImageLoader.getInstance();
        this.activity=activity;
        this.galleryListArrayList =galleryListArrayList;
        this.centuryBold=centuryBold;
        this.centuryNormal=centuryNormal;
        // The inflater and the display options are built only when an activity is given, since
        // LayoutInflater.from needs a context.
        if(this.activity!=null){
            inflater= LayoutInflater.from(activity);
            // Loading, empty-URI and failed images all show banner_loading; results are cached in
            // memory and on disk, and RGB_565 decoding uses 2 bytes per pixel instead of the 4
            // used by ARGB_8888.
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.banner_loading)
                    .showImageForEmptyUri(R.mipmap.banner_loading)
                    .showImageOnFail(R.mipmap.banner_loading)
                    .cacheInMemory(true)
                    .cacheOnDisk(true).considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
    }

    @Override
    public ViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.gallery_adapter_layout,parent,false);//gallery_adapter_layout
        ViewHolder1 holder = new ViewHolder1(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder1 holder, int position) {
        // The load runs asynchronously: the placeholder shows first, and the bitmap replaces it
        // once the URL for this position has been fetched or read from cache.
        uriImageLoader.displayImage(galleryListArrayList.get(position).getImage(), holder.galleryImageView, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }
            @Override
            public void onLoadingFailed(String imageUri, View view,
                                        FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view,
                                          Bitmap loadedImage) {

            }
        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current,
                                         int total) {

            }
        });

        if(activity!=null){

        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list, so a new page is counted once the caller appends it and notifies.
        return galleryListArrayList.size();
    }

    /**
     * Holds one listener; a later call replaces the earlier one, and null stops click delivery
     * because onClick checks for it.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mListener = mItemClickListener;
    }


    public class ViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener{
        CardView galleryAdapterCardView;//gallery_adapter_layout
        ImageView galleryImageView;

        public ViewHolder1(View itemView) {
            super(itemView);
            galleryAdapterCardView= (CardView) itemView.findViewById(R.id.galleryAdapterCardView);
            galleryImageView=(ImageView)itemView.findViewById(R.id.galleryImageView);
            // Only the card is a click target, so the fragment receives the card view and can
            // switch on its ID.
            galleryAdapterCardView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition gives the row's position at click time, which indexes the same list
                // the fragment holds.
                mListener.onItemClick(v,getPosition());
            }
        }
    }
    private void setAnimation(View viewToAnimate, int position)
    {
        if (position > lastPosition)
        {
        }
    }
}
