/*
 * Binds member rows (photo, name and profession) to a RecyclerView and narrows them by a name
 * search. The list passed to the constructor is the one shown, and it is kept by reference. A copy
 * taken at construction is the fixed source that filter reads from: filter clears the shown list,
 * refills it with the matches and redraws. Row taps go to the listener set through
 * SetOnItemClickListener, with the row's position in the shown list.
 */
package belrelia.bni.fragment_list.member.adapter;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import belrelia.bni.R;
import belrelia.bni.class_files.image_view.CircleImageView;
import belrelia.bni.internet.pojo_class.MemberUserList;

import java.util.ArrayList;
import java.util.Locale;

public class MemberListUserAdapter extends RecyclerView.Adapter<MemberListUserAdapter.ViewHolder1> {
    FragmentActivity activity;
    Typeface centuryBold, centuryNormal;
    LayoutInflater inflater;
    /**
     * The caller's own list: filter clears and refills it, so the caller sees the filtered rows
     * too.
     */
    ArrayList<MemberUserList> memberArrayList = new ArrayList<>();
    /**
     * Snapshot of the full list at construction; new server data needs a new adapter.
     */
    ArrayList<MemberUserList> memberArrayTempList = new ArrayList<>();
    DisplayImageOptions options;
    ImageLoader uriImageLoader = ImageLoader.getInstance();// Get singleton instance of classes
    private int lastPosition = -1;

    public MemberListUserAdapter(FragmentActivity activity, ArrayList<MemberUserList> memberArrayList, Typeface centuryBold, Typeface centuryNormal) {
        this.activity = activity;
        this.memberArrayList = memberArrayList;
        this.memberArrayTempList.addAll(memberArrayList);
        this.centuryBold = centuryBold;
        this.centuryNormal = centuryNormal;
        if (this.activity != null) {
            inflater = LayoutInflater.from(activity);
            // Built only when there is an activity. The placeholder shows while loading, for an
            // empty URL and on failure, and images are cached in memory and on disk. EXIF
            // orientation is applied, and RGB_565 uses two bytes per pixel instead of four, with
            // no alpha.
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.image_loading) // resource or drawable
                    .showImageForEmptyUri(R.mipmap.image_loading) // resource or drawable
                    .showImageOnFail(R.mipmap.image_loading) // resource or drawable
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
    }

    @Override
    public ViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.member_user_list_adapter, parent, false);
        ViewHolder1 holder = new ViewHolder1(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder1 holder, int position) {
        // Loads the photo asynchronously into the row's image view; the listeners take no action.
        uriImageLoader.displayImage(memberArrayList.get(position).getImage(), holder.memberImage, options, new SimpleImageLoadingListener() {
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
        // Rows are bound from the shown list, so they follow the latest filter.
        holder.memberName.setText(memberArrayList.get(position).getUser_name());
        holder.memberFieldType.setText(memberArrayList.get(position).getProfession());
        holder.memberName.setTypeface(centuryBold, Typeface.BOLD);
        holder.memberFieldType.setTypeface(centuryNormal, Typeface.NORMAL);
        if (activity != null) {
        }
    }

    @Override
    public int getItemCount() {
        return memberArrayList.size();
    }

    /**
     * For item click listener
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    OnItemClickListener mListener;

    public void SetOnItemClickListener(final MemberListUserAdapter.OnItemClickListener mItemClickListener) {
        this.mListener = mItemClickListener;
    }

    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
        }
    }

    public class ViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView memberName, memberFieldType;
        CircleImageView memberImage;
        LinearLayout memberUserListLayout;

        public ViewHolder1(View itemView) {
            super(itemView);
            memberUserListLayout = (LinearLayout) itemView.findViewById(R.id.memberUserListLayout);
            memberImage = (CircleImageView) itemView.findViewById(R.id.memberImage);
            memberName = (TextView) itemView.findViewById(R.id.memberName);
            memberFieldType = (TextView) itemView.findViewById(R.id.memberFieldType);
            memberUserListLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition gives the row's current place in the shown list, which the fragment
                // uses as an index into that same list.
                mListener.onItemClick(v, getPosition());
            }
        }
    }


    /**
     * Lower-cases the query and each name with the default locale, so matching ignores case. For
     * example, with names Anil, Sunita and Ravi, the query NI becomes ni and keeps Anil and Sunita
     * but drops Ravi. An empty query restores every item from the snapshot, and the whole data set
     * is reported changed, so all visible rows rebind.
     */
    public void filter(String text) {
        text = text.toLowerCase(Locale.getDefault());
        Log.e("Text", "" + text);
        // Clearing first means a query with no match leaves the list empty, and the fragment reads
        // that as no members.
        memberArrayList.clear(); // Clear the member list to redeclare
        if (text.length() == 0) {
            memberArrayList.addAll(memberArrayTempList); // redeclare the member list
        } else {
            for (MemberUserList wp : memberArrayTempList) {
                Log.e("Text", "-->" + wp.getUser_name());
                if (wp.getUser_name().toLowerCase(Locale.getDefault()).contains(text)) {
                    memberArrayList.add(wp); // add items to the array list
                }
            }
        }
        notifyDataSetChanged();
    }
}
