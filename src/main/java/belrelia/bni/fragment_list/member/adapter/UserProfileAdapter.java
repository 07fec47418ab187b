/*
 * Shows a member's profile as rows of a label and a value, each row laid out side by side or
 * stacked according to its status. Rows slide in once, as they first appear while scrolling down;
 * the highest position animated so far is tracked for this. Taps on a row go to the listener set
 * through SetOnItemClickListener.
 */
package belrelia.bni.fragment_list.member.adapter;

import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import belrelia.bni.R;
import belrelia.bni.fragment_list.member.pojo_class.MemberAdapterList;

import java.util.ArrayList;

public class UserProfileAdapter extends RecyclerView.Adapter<UserProfileAdapter.ViewHolder1> {
    FragmentActivity activity;
    Typeface centuryBold, centuryNormal;
    LayoutInflater inflater;
    ArrayList<MemberAdapterList> memberAdapterLists = new ArrayList<>();
    private int lastPosition = -1; // To stop animation repeating action
    int profileLayoutWidth = 0, typeValueTextWidth = 0, typeTextWidth = 0;

    public UserProfileAdapter(FragmentActivity activity, ArrayList<MemberAdapterList> memberAdapterLists, Typeface centuryBold, Typeface centuryNormal) {
        this.activity = activity;
        // Keeps the caller's list, so getItemCount follows its current size.
        this.memberAdapterLists = memberAdapterLists;
        this.centuryBold = centuryBold;
        this.centuryNormal = centuryNormal;
        if (this.activity != null) {
            inflater = LayoutInflater.from(activity);
        }
    }

    @Override
    public ViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.member_user_detail_value, parent, false);
        ViewHolder1 holder = new ViewHolder1(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder1 holder, int position) {
        holder.typeTextView.setText(memberAdapterLists.get(position).getMemberUserType());
        holder.typeValueTextView.setText(memberAdapterLists.get(position).getMemberUserValue());
        holder.typeTextView.setTypeface(centuryBold, Typeface.BOLD);
        holder.typeValueTextView.setTypeface(centuryNormal, Typeface.NORMAL);
        // Status 0 puts the label and value side by side, and any other value stacks them. Both
        // branches set the orientation because a recycled row keeps the one from its previous
        // item.
        if (memberAdapterLists.get(position).getStatus().equalsIgnoreCase("0")) {
            holder.profileTypeLayout.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            holder.profileTypeLayout.setOrientation(LinearLayout.VERTICAL);
        }
        // Loading the animation resource needs the activity.
        if (activity != null)
            setAnimation(holder.profileTypeLayout, position);
    }

    @Override
    public int getItemCount() {
        return memberAdapterLists.size();
    }

    /**
     * For item click listener
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    OnItemClickListener mListener;

    public void SetOnItemClickListener(final UserProfileAdapter.OnItemClickListener mItemClickListener) {
        this.mListener = mItemClickListener;
    }

    /*Animate the layout up to down or down to up*/
    private void setAnimation(View viewToAnimate, int position) {
        // Animates only a position beyond every position animated before: after 0, 1 and 2,
        // scrolling back to 1 does nothing, while 3 animates and becomes the new highest. Inside
        // this check the condition holds, so the row loads up_from_bottom.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(activity, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public class ViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView typeTextView, typeValueTextView;
        LinearLayout profileTypeLayout;

        public ViewHolder1(View itemView) {
            super(itemView);
            // The row takes the clicks, so onClick below passes them on to the listener.
            profileTypeLayout = (LinearLayout) itemView.findViewById(R.id.profileTypeLayout);
            profileTypeLayout.setOnClickListener(this);
            typeTextView = (TextView) itemView.findViewById(R.id.typeTextView);
            typeValueTextView = (TextView) itemView.findViewById(R.id.typeValueTextView);
        }

        @Override
        public void onClick(View v) {
            // Passes the tapped view and the row's current adapter position; with no listener set,
            // the tap does nothing.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }
}
