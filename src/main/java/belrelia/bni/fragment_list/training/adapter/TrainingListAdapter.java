/*
 * Binds TrainingList entries to cards in a RecyclerView, each showing a program's name, date,
 * time, trainer, online and spot amounts, networking time and venue as text. The constructor keeps
 * the caller's list and fonts and builds an inflater when an activity is given. onCreateViewHolder
 * inflates one card per holder, and onBindViewHolder fills it and slides it in the first time a
 * position further down is reached. A tap on a card is forwarded with its position to the listener
 * set through SetOnItemClickListener.
 */
package belrelia.bni.fragment_list.training.adapter;

import android.annotation.SuppressLint;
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
import belrelia.bni.internet.pojo_class.TrainingList;

import java.util.ArrayList;

public class TrainingListAdapter extends RecyclerView.Adapter<TrainingListAdapter.ViewHolder1>{

    FragmentActivity activity;
    /**
     * Replaced by the constructor argument, so getItemCount and every bind read the caller's list
     * directly.
     */
    ArrayList<TrainingList> trainingListArrayList = new ArrayList<>();
    Typeface centuryBold;
    Typeface centuryNormal;
    LayoutInflater inflater;
    OnItemClickListener mListener;
    /**
     * Highest position animated so far; it starts at -1, so position 0 animates on its first bind.
     */
    private int lastPosition = -1;

    public TrainingListAdapter(FragmentActivity activity, ArrayList<TrainingList> trainingListArrayList, Typeface centuryBold, Typeface centuryNormal) {
        this.activity = activity;
        this.trainingListArrayList = trainingListArrayList;
        this.centuryBold = centuryBold;
        this.centuryNormal = centuryNormal;
        // inflater stays null without an activity, and onCreateViewHolder uses it unchecked, so a
        // non-null activity is required once the adapter is attached.
        if(this.activity != null) {
            inflater = LayoutInflater.from(activity);
        }
    }

    @Override
    public ViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.training_list_adapter,parent,false);
        ViewHolder1 holder = new ViewHolder1(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder1 holder, int position) {
        // Every value field is set on each bind, because a recycled holder still shows the
        // previous item's text until it is overwritten.
        holder.programName.setText(trainingListArrayList.get(position).getEvent_name());
        holder.programDateValueTextView.setText(trainingListArrayList.get(position).getDate());
        holder.programTimeValueTextView.setText(trainingListArrayList.get(position).getTime());
        holder.trainerValueTextView.setText(trainingListArrayList.get(position).getTrainer());
        holder.onlineAmountValueTextView.setText(trainingListArrayList.get(position).getOnline_Amount());
        holder.spotAmountValueTextView.setText(trainingListArrayList.get(position).getSpot_Amount());
        holder.networkingValueTextView.setText(trainingListArrayList.get(position).getOPen_Networking_Time());
        holder.venueValueTextView.setText(trainingListArrayList.get(position).getVenue());

        // Only the program name is restyled here; the other text views keep the typeface their
        // layout gives them.
        holder.programName.setTypeface(centuryBold, Typeface.BOLD);
        if(activity != null) {
            // The animation runs only with an activity, because loadAnimation needs it as the
            // context.
            setAnimation(holder.trainingListCardView, position);
        }
    }

    @Override
    public int getItemCount() {
        return trainingListArrayList.size();
    }

    public class ViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView programName;
        /**
         * The caption views hold the layout's fixed labels; only the matching Value views change
         * from item to item.
         */
        TextView programDateTextView;
        TextView programDateValueTextView;
        TextView programTimeTextView;
        TextView programTimeValueTextView;
        TextView trainerTextView;
        TextView trainerValueTextView;
        TextView onlineAmountTextView;
        TextView onlineAmountValueTextView;
        TextView spotAmountTextView;
        TextView spotAmountValueTextView;
        TextView networkingTextView;
        TextView networkingValueTextView;
        TextView venueTextView;
        TextView venueValueTextView;
        CardView trainingListCardView;

        /**
         * The card takes the clicks, so onClick passes them on to the listener set with
         * SetOnItemClickListener.
         */
        public ViewHolder1(View itemView) {
            super(itemView);

            trainingListCardView = (CardView) itemView.findViewById(R.id.trainingListCardView);
            programName = (TextView)itemView.findViewById(R.id.programName);
            programDateTextView = (TextView)itemView.findViewById(R.id.programDateTextView);
            programDateValueTextView = (TextView)itemView.findViewById(R.id.programDateValueTextView);
            programTimeTextView = (TextView)itemView.findViewById(R.id.programTimeTextView);
            programTimeValueTextView = (TextView)itemView.findViewById(R.id.programTimeValueTextView);
            trainerTextView = (TextView)itemView.findViewById(R.id.trainingTextView);
            trainerValueTextView = (TextView)itemView.findViewById(R.id.trainerValueTextView);
            onlineAmountTextView = (TextView)itemView.findViewById(R.id.onlineAmountTextView);
            onlineAmountValueTextView = (TextView)itemView.findViewById(R.id.onlineAmountValueTextView);
            spotAmountTextView = (TextView)itemView.findViewById(R.id.spotAmountTextView);
            spotAmountValueTextView = (TextView)itemView.findViewById(R.id.spotAmountValueTextView);
            networkingTextView = (TextView)itemView.findViewById(R.id.networkingTextView);
            networkingValueTextView = (TextView)itemView.findViewById(R.id.networkingValueTextView);
            venueTextView = (TextView)itemView.findViewById(R.id.venueTextView);
            venueValueTextView = (TextView)itemView.findViewById(R.id.venueValueTextView);
            trainingListCardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps made before a listener is set are dropped.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Replaces any previous listener; passing null turns forwarding off.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Cards animate only on the way down. For example, with lastPosition at 7, binding 8 animates
     * and sets lastPosition to 8, while binding 4 after scrolling back leaves it unchanged and
     * plays nothing.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            // Within this branch the condition is already true, so up_from_bottom is always the
            // animation loaded.
            @SuppressLint("ResourceType") Animation animation = AnimationUtils.loadAnimation(activity, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            // Recording the position is what stops a card from animating again when it is rebound
            // after recycling.
            lastPosition = position;
        }
    }
}
