/*
 * Shows saved addresses in a RecyclerView, one row per Datum, each with edit and delete icons. The
 * adapter holds a reference to the caller's list, not a copy, so deleteItem changes that same
 * list. Tapping edit opens AddNewAddressActivity for a result on the hosting Activity. Tapping
 * delete first shows a confirmation dialog, then passes this adapter, the user's API token, the
 * address id and the row position to the Retrofit wrapper's deleteAddressById.
 */
package com.valdato.ajaruser.adapters.addressesadapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.activities.AddNewAddressActivity;
import com.valdato.ajaruser.models.addressesmodel.Datum;
import com.valdato.ajaruser.retrofit.Retrofit;
import com.valdato.ajaruser.utils.ReusableMethods;

import java.util.List;

public class AddressesAdapter extends RecyclerView.Adapter<AddressesAdapter.MyHolder> {
    LayoutInflater inflater;
    /**
     * Typed as Activity rather than Context because startActivityForResult is an Activity method,
     * and the edit result returns to that Activity.
     */
    Activity context;
    List<Datum> list;

    public AddressesAdapter(Activity context, List<Datum> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Removes the row at position from the shared list, which throws if position is out of range.
     * A full notifyDataSetChanged rebinds every row. That matters because each click listener
     * captures its row's position at bind time: after row 1 of 3 is removed, the old row 2 is
     * rebound as row 1 with a matching listener.
     */
    public void deleteItem(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_address_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.tvAddressName.setText(list.get(position).getAddress());
        holder.ivEditAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Datum goes into the Intent as an extra, so it must be Serializable or
                // Parcelable. Request code 0 is the value the hosting Activity receives in
                // onActivityResult.
                context.startActivityForResult(new Intent(context, AddNewAddressActivity.class)
                        .putExtra("address",list.get(position)),0);
            }
        });
        holder.ivDeleteAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("تأكيد");
                builder.setMessage("هل أنت متأكد من مسح هذا العنوان ؟");
                builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Runs only after the positive button is pressed; the negative button just
                        // dismisses, so cancelling changes nothing.
                        new Retrofit(context).deleteAddressById(context,
                                AddressesAdapter.this,
                                ReusableMethods.getUsersApiToken(context),
                                list.get(position).getAddressId(),position);
                        dialogInterface.dismiss();
                    }
                });
                builder.setNegativeButton("لا", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.create().show();
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvAddressName;
        private ImageView ivEditAddress, ivDeleteAddress;

        public MyHolder(View itemView) {
            super(itemView);
            this.ivDeleteAddress = itemView.findViewById(R.id.ivDeleteAddress);
            this.ivEditAddress = itemView.findViewById(R.id.ivEditAddress);
            this.tvAddressName = itemView.findViewById(R.id.tvAddressName);
        }
    }

}
