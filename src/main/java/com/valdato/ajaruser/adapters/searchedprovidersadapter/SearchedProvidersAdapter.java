/*
 * Lists searched providers in row_searching_result rows with name, address, photo and a rating,
 * and opens ProviderCarsActivity with the tapped provider's id. The adapter works on the very list
 * it was given, so deleteItem removes from the caller's list and then redraws every row. One
 * LayoutInflater built from the constructor context is reused to inflate each row.
 */
package com.valdato.ajaruser.adapters.searchedprovidersadapter;

import android.content.Context;
import android.content.Intent;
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
import com.valdato.ajaruser.activities.ProviderCarsActivity;
import com.valdato.ajaruser.models.searchedproviders.Datum;
import com.valdato.ajaruser.utils.ReusableMethods;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchedProvidersAdapter extends RecyclerView.Adapter<SearchedProvidersAdapter.MyHolder> {


    LayoutInflater inflater;
    List<Datum> list;
    Context context;

    /**
     * Later items shift down by one; notifyDataSetChanged rebinds all rows so each click listener
     * gets its new position. A position outside 0 to size-1 makes remove throw
     * IndexOutOfBoundsException.
     */
    public void deleteItem(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    public SearchedProvidersAdapter(Context context, List<Datum> list) {
        this.context = context;
        // Built once here and reused by onCreateViewHolder instead of creating one per row.
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @NonNull
    @Override
    public SearchedProvidersAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.row_searching_result, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SearchedProvidersAdapter.MyHolder holder, final int position) {
        holder.tvAgencyNameOfSearchingResult.setText(list.get(position).getProviderName());
        holder.tvLocationNameOfSearchingResult.setText(list.get(position).getProviderAddress());
        // A null sum rate shows a default of 3; otherwise the value goes through Float.valueOf, so
        // 4.5 sets the rating to 4.5.
        if (list.get(position).getProviderSumRate() != null)
            holder.rbPriceOfSearchingResult.setRating(Float.valueOf(list.get(position).getProviderSumRate()));
        else
            holder.rbPriceOfSearchingResult.setRating(3);
        // Uses the adapter's context, not the parent view's, to load the photo.
        ReusableMethods.loadImageFromURLToCircleImageViewWithCropping(context, list.get(position).getProviderPhoto(), holder.civSearchingResultImage);
        holder.llSearchingResultHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Looks the item up at click time by the bound position, so the list must not
                // change without a notify call between binding and the click.
                context.startActivity(new Intent(context, ProviderCarsActivity.class).putExtra("providerID", list.get(position).getProviderId()));

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches each row's views once at inflation so rebinding only sets text, rating, image and
     * listener.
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

}
