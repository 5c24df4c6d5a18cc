/*
 * Holds the three views of a reservation row, looked up once at inflation; the package-private
 * fields let ReservationAdapter in the same package bind name, price and the details click.
 */
package com.valdato.ajaruser.adapters.reservationadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdato.ajaruser.R;

public class ViewHolderReservation extends RecyclerView.ViewHolder {
    TextView TV_customer_name_in_reservation;
    TextView TV_price_and_date_of_service;
    ImageView IV_details_reservation;

    public ViewHolderReservation(View itemView) {
        super(itemView);
        TV_customer_name_in_reservation = itemView.findViewById(R.id.TV_customer_name_in_reservation);
        TV_price_and_date_of_service = itemView.findViewById(R.id.TV_price_and_date_of_service);
        IV_details_reservation = itemView.findViewById(R.id.IV_details_reservation);
    }
}
