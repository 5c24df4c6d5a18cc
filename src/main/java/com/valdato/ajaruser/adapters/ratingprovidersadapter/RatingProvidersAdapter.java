/*
 * Shows searched providers as rows with name, address, photo and a star rating, and opens
 * CommentsActivity for the tapped provider. The adapter works on the given list directly with no
 * snapshot or filter, and deleteItem removes entries from that same list object.
 */
package com.valdato.ajaruser.adapters.ratingprovidersadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.activities.CommentsActivity;
import com.valdato.ajaruser.models.searchedproviders.Datum;
import com.valdato.ajaruser.utils.ReusableMethods;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RatingProvidersAdapter extends RecyclerView.Adapter<RatingProvidersAdapter.MyHolder> {

    Context context;
    LayoutInflater inflater;
    /**
     * Held by reference, so removals through deleteItem are also seen by whoever passed the list
     * in.
     */
    List<Datum> list;

    public RatingProvidersAdapter(Context context, List<Datum> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Removes the entry at position from the shared list and redraws all rows; position must be
     * between 0 and size minus one or List.remove throws IndexOutOfBoundsException.
     */
    public void deleteItem(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_service_provider, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.tvAgencyNameOfSearchingResult.setText(list.get(position).getProviderName());
        holder.tvLocationNameOfSearchingResult.setText(list.get(position).getProviderAddress());
        // A null sum rate falls back to three stars; otherwise the value is converted with
        // Float.valueOf, so a rate of 4.5 sets the bar to 4.5.
        if (list.get(position).getProviderSumRate() != null)
            holder.rbPriceOfSearchingResult.setRating(Float.valueOf(list.get(position).getProviderSumRate()));
        else
            holder.rbPriceOfSearchingResult.setRating(3.f);
        // The provider photo is loaded with cropping into the circular image view.
        ReusableMethods.loadImageFromURLToCircleImageViewWithCropping(context, list.get(position).getProviderPhoto(), holder.civSearchingResultImage);
        Log.d("images", list.get(position).getProviderPhoto());
        // The provider id travels under key provider_id in a Bundle attached to the intent with
        // putExtras.
        holder.llSearchingResultHolder.setOnClickListener(v -> {
            Intent intent = new Intent(context, CommentsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("provider_id", list.get(position).getProviderId());
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        CircleImageView civSearchingResultImage;
        LinearLayout llSearchingResult;
        /**
         * The whole-row container that receives the click listener set in onBindViewHolder.
         */
        RelativeLayout llSearchingResultHolder;
        TextView tvAgencyNameOfSearchingResult, tvLocationNameOfSearchingResult;
        /**
         * Shows the provider's summed rate, or three stars when none is given.
         */
        RatingBar rbPriceOfSearchingResult;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            civSearchingResultImage = itemView.findViewById(R.id.civSearchingResultImage);
            llSearchingResult = itemView.findViewById(R.id.llSearchingResult);
            tvAgencyNameOfSearchingResult = itemView.findViewById(R.id.tvAgencyNameOfSearchingResult);
            tvLocationNameOfSearchingResult = itemView.findViewById(R.id.tvLocationNameOfSearchingResult);
            rbPriceOfSearchingResult = itemView.findViewById(R.id.rbPriceOfSearchingResult);
            llSearchingResultHolder = itemView.findViewById(R.id.llSearchingResultHolder);
        }

    }
}
