/*
 * Binds reservation records to provider rows with each row's provider name, address and photo,
 * plus a rating bar set to the mean evaluation of the whole list. The bound list drives the row
 * contents, while selectedList and canEditRate are only carried to CommentsActivity when any row
 * is tapped. Rows and holders follow the usual RecyclerView cycle: onCreateViewHolder inflates and
 * caches views once, and onBindViewHolder fills them per position.
 */
package com.valdato.ajaruser.adapters.ratingsadapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.activities.CommentsActivity;
import com.valdato.ajaruser.models.allreservationsmodel.Datum;
import com.valdato.ajaruser.utils.ReusableMethods;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RatingsAdapter extends RecyclerView.Adapter<RatingsAdapter.MyHolder> {

    Activity mContext;
    /**
     * Sent whole to CommentsActivity on every row click; binding never reads it, so its contents
     * can differ from the bound list.
     */
    ArrayList<Datum> selectedList;
    List<Datum> list;
    /**
     * Highest position animated so far; starting at -1 lets position 0 pass the first check.
     */
    private int lastPosition = -1;
    /**
     * Boxed flag passed unchanged to CommentsActivity; a null value would throw when putBoolean
     * unboxes it.
     */
    Boolean canEditRate;
    /**
     * The given lists are stored as references, so later changes to them show on the next bind.
     */
    public RatingsAdapter(Activity mContext, List<Datum> list, ArrayList<Datum> selectedList, Boolean canEditRate) {
        this.mContext = mContext;
        this.list = list;
        this.selectedList = selectedList;
        this.canEditRate = canEditRate;
    }

    @NonNull
    @Override
    public RatingsAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_service_provider, parent, false);
        return new RatingsAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RatingsAdapter.MyHolder holder, final int i) {
        // getProviderInfo() must be non-null for every item, or this dereference throws
        // NullPointerException.
        holder.tvAgencyNameOfSearchingResult.setText(list.get(i).getProviderInfo().getProviderName());

        holder.tvLocationNameOfSearchingResult.setText(list.get(i).getProviderInfo().getProviderAddress());

        ReusableMethods.loadImageFromURLToCircleImageViewWithCropping(mContext, list.get(i).getProviderInfo().getProviderPhoto(), holder.civSearchingResultImage);
        Log.d("images", list.get(i).getProviderInfo().getProviderPhoto());
        // Sums evaluations over the whole list rather than item i, so every row gets the same
        // rating; e.g. evaluations 3, 4, 5 give sum 12 on each row. A null or non-numeric
        // evaluation makes parseInt throw NumberFormatException.
        int sum = 0;
        for (Datum datum : list) {
            sum = sum + Integer.parseInt(datum.getEvaluation());
        }
        // The average keeps its fraction: evaluations "4" and "5" give 4.5. An empty list never
        // gets here because getItemCount then returns 0.
        holder.rbPriceOfSearchingResult.setRating((float) sum / list.size());
        // The row index is not passed, so every row opens the same screen with the same extras.
        holder.llSearchingResultHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommentsActivity.class);
                Bundle b = new Bundle();
                // putSerializable needs the list and each Datum in it to be serializable for the
                // extras to be written.
                b.putSerializable("comments", selectedList);
                b.putBoolean("canEditRate",canEditRate);
                intent.putExtras(b);
                mContext.startActivity(intent);


            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches each row's views once per inflated row so binding avoids repeated findViewById calls.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        CircleImageView civSearchingResultImage;
        LinearLayout llSearchingResult;

        TextView tvLocationNameOfSearchingResult;
        TextView tvAgencyNameOfSearchingResult;
        RatingBar rbPriceOfSearchingResult;
        RelativeLayout llSearchingResultHolder;

        public MyHolder(View itemView) {
            super(itemView);
            civSearchingResultImage = itemView.findViewById(R.id.civSearchingResultImage);
            llSearchingResult = itemView.findViewById(R.id.llSearchingResult);
            tvAgencyNameOfSearchingResult = itemView.findViewById(R.id.tvAgencyNameOfSearchingResult);
            tvLocationNameOfSearchingResult = itemView.findViewById(R.id.tvLocationNameOfSearchingResult);
            rbPriceOfSearchingResult = itemView.findViewById(R.id.rbPriceOfSearchingResult);
            llSearchingResultHolder = itemView.findViewById(R.id.llSearchingResultHolder);
        }
    }

    /**
     * Scales the view from zero to full size about its centre, only for a position beyond the
     * highest already animated, so scrolling back does not replay it.
     */
    private void setAnimation(View viewToAnimate, int position) {
        //If the bound view wasn't previously displayed on screen , it is animated
        if (position > lastPosition) {
            ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f
                    , 0.0f, 1.0f
                    , ScaleAnimation.RELATIVE_TO_SELF
                    , 0.5f, ScaleAnimation.RELATIVE_TO_SELF
                    , 0.5f);
            // nextInt(501) gives 0 to 500 ms inclusive; a 0 result shows the view at full size at
            // once.
            animation.setDuration(new Random().nextInt(501));

            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
