/*
 * Shows each reservation's car name and price in a row, and the row's details icon opens
 * DetailsOfReservationActivity for that item with a result expected back in the hosting activity.
 * Each row scales in from its centre the first time a higher position is bound, with lastPosition
 * keeping that high-water mark across binds.
 */
package com.valdato.ajaruser.adapters.reservationadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.activities.DetailsOfReservationActivity;
import com.valdato.ajaruser.models.allreservationsmodel.Datum;

import java.util.List;
import java.util.Random;

public class ReservationAdapter extends RecyclerView.Adapter<ViewHolderReservation> {

    ViewHolderReservation viewHolderReservation;
    /**
     * Only grows, so a position already animated is never animated again; -1 lets position 0
     * animate.
     */
    private int lastPosition = -1;
    Activity mContext;
    List<Datum> reservationModelArrayList;

    public ReservationAdapter(Activity mContext,List<Datum> reservationModelArrayList) {
        this.mContext = mContext;
        this.reservationModelArrayList = reservationModelArrayList;
    }

    @NonNull
    @Override
    public ViewHolderReservation onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reservation_item_in_recycler, parent, false);
        viewHolderReservation = new ViewHolderReservation(view);
        return viewHolderReservation;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderReservation holder, final int position) {
        holder.TV_customer_name_in_reservation.setText(reservationModelArrayList.get(position).getCarName());
        // The price is concatenated as-is, with two spaces and a fixed currency word after it, and
        // no number formatting.
        holder.TV_price_and_date_of_service.setText(reservationModelArrayList.get(position).getPrice() + "  ريال");

        holder.IV_details_reservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailsOfReservationActivity.class);
                // The Datum itself travels as the extra, so it must match a Serializable or
                // Parcelable putExtra overload.
                intent.putExtra("model", reservationModelArrayList.get(position));
                // Request code 0 returns to the hosting activity's onActivityResult when the
                // details screen finishes.
                mContext.startActivityForResult(intent, 0);
            }
        });
        // Runs after the data is set, so the row scales in already filled.
        setAnimation(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return reservationModelArrayList.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
        //If the bound view wasn't previously displayed on screen , it is animated
        if (position > lastPosition) {
            // Pivot 0.5 with RELATIVE_TO_SELF grows the row from its own centre rather than its
            // top-left corner.
            ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f
                    , 0.0f, 1.0f
                    , ScaleAnimation.RELATIVE_TO_SELF
                    , 0.5f, ScaleAnimation.RELATIVE_TO_SELF
                    , 0.5f);
            animation.setDuration(new Random().nextInt(501));

            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
