/*
 * Binds speaker rows to cards in a RecyclerView, each card showing a month name, a day, a date and
 * the speakers one per line. It reads the list given to its constructor directly, so the owner's
 * changes to that list appear after a notify call. Fonts are applied once per view holder, and
 * card clicks go to an optional listener along with the row's position.
 */
package belrelia.bni.fragment_list.more.adapter;

import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import belrelia.bni.R;
import belrelia.bni.fragment_list.more.pojo_class.SpeakerValueAdapterList;

import java.util.ArrayList;

public class SpeakerAdapter extends RecyclerView.Adapter<SpeakerAdapter.ViewHolder1> {
    LayoutInflater inflater;
    FragmentActivity activity;
    Typeface centuryBold,centuryNormal;
    OnItemClickListener mListener;
    private int lastPosition = -1;
    /**
     * The empty list set here is replaced by the constructor's argument, which is kept by
     * reference.
     */
    ArrayList<SpeakerValueAdapterList> speakerValueAdapterLists=new ArrayList<SpeakerValueAdapterList>();

    public SpeakerAdapter(FragmentActivity activity, ArrayList<SpeakerValueAdapterList> speakerValueAdapterLists, Typeface centuryBold, Typeface centuryNormal) {
        this.activity=activity;
        this.speakerValueAdapterLists=speakerValueAdapterLists;
        this.centuryBold=centuryBold;
        this.centuryNormal=centuryNormal;
        // The inflater is created only when an activity is given; onCreateViewHolder uses it, so
        // the adapter needs a non-null activity before any row is created.
        if(this.activity!=null){
            inflater = LayoutInflater.from(activity);
        }
    }

    @Override
    public ViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the card itself while the card
        // still gets the parent's layout params.
        View view = inflater.inflate(R.layout.speaker_list_adapter, parent, false);
        ViewHolder1 holder = new ViewHolder1(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder1 holder, int position) {
        // Each bind reads the shared list by position, so rebound rows show the latest rebuild.
        holder.monthNameDisplay.setText(speakerValueAdapterLists.get(position).getMonthName());
        holder.monthDateDisplay.setText(speakerValueAdapterLists.get(position).getDayName());
        holder.monthDayDisplay.setText(speakerValueAdapterLists.get(position).getDateName());
        // Commas in the speakers text become line breaks, so "A,B" shows as two lines.
        holder.speakerNameListTextView.setText(speakerValueAdapterLists.get(position).getSpeakersList().replace(",","\n"));
        if(activity!=null) {

        }
    }

    @Override
    public int getItemCount() {
        // The size follows the shared list, which the owner may clear and refill.
        return speakerValueAdapterLists.size();
    }

    /**
     * As an inner class it reads the adapter's fonts and listener directly.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView monthNameDisplay,speakerNameListTextView,monthDateDisplay,monthDayDisplay;
        CardView speakerListCardView;

        public ViewHolder1(View itemView) {
            super(itemView);
            speakerListCardView = (CardView) itemView.findViewById(R.id.speakerListCardView);
            monthNameDisplay = (TextView) itemView.findViewById(R.id.monthNameDisplay);
            monthDateDisplay = (TextView) itemView.findViewById(R.id.monthDateDisplay);
            monthDayDisplay = (TextView) itemView.findViewById(R.id.monthDayDisplay);
            speakerNameListTextView = (TextView) itemView.findViewById(R.id.speakerNameListTextView);
            // Fonts are set here rather than on each bind because a recycled holder keeps them.
            monthNameDisplay.setTypeface(centuryNormal,Typeface.NORMAL);
            monthDateDisplay.setTypeface(centuryNormal,Typeface.NORMAL);
            monthDayDisplay.setTypeface(centuryNormal,Typeface.NORMAL);
            speakerNameListTextView.setTypeface(centuryNormal,Typeface.NORMAL);
            speakerListCardView.setOnClickListener(this);
        }

        /**
         * Clicks on the card reach the listener set through SetOnItemClickListener, if any.
         */
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * A later call replaces the earlier listener, and passing null stops forwarding.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mListener = mItemClickListener;
    }

    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(activity, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
