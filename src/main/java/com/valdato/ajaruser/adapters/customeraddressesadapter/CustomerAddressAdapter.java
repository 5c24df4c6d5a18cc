/*
 * Lists a customer's addresses as the address-picking step of an order flow, reusing the address
 * row layout with its edit and delete icons hidden. Tapping a row starts ConfirmOrderActivity. It
 * copies the order details that CustomerAddressesActivity received in its own launch Intent and
 * adds the tapped row's address id. Each copied value is read as a String, and one that is absent
 * is read as null.
 */
package com.valdato.ajaruser.adapters.customeraddressesadapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.activities.ConfirmOrderActivity;
import com.valdato.ajaruser.activities.CustomerAddressesActivity;
import com.valdato.ajaruser.models.customeraddressesmodel.Datum;

import java.util.List;

public class CustomerAddressAdapter extends RecyclerView.Adapter<CustomerAddressAdapter.MyHolder> {
    LayoutInflater inflater;
    CustomerAddressesActivity customerAddressesActivity;
    List<Datum> list;

    public CustomerAddressAdapter(CustomerAddressesActivity customerAddressesActivity, List<Datum> list) {
        this.customerAddressesActivity = customerAddressesActivity;
        this.inflater = LayoutInflater.from(customerAddressesActivity);
        this.list = list;
    }

    /**
     * Same removal as the other address list: it edits the caller's list in place and rebinds all
     * rows so the positions captured in listeners stay current. Position must be in range.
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
        // Both icons are hidden, so this list only allows picking an address, and the whole row
        // becomes the tap target.
        holder.ivEditAddress.setVisibility(View.GONE);
        holder.ivDeleteAddress.setVisibility(View.GONE);
        holder.ratingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each extra is read with getStringExtra, so a value the launch Intent stored
                // under another type comes through as null. chosenAddress carries the address id
                // of the row at the position captured when that row was bound.
                customerAddressesActivity.startActivity(new Intent(customerAddressesActivity, ConfirmOrderActivity.class)
                        .putExtra("provider_service_id",customerAddressesActivity.getIntent().getStringExtra("provider_service_id"))
                        .putExtra("order_date",customerAddressesActivity.getIntent().getStringExtra("order_date"))
                        .putExtra("in_home", customerAddressesActivity.getIntent().getStringExtra("in_home"))
                        .putExtra("quantity", customerAddressesActivity.getIntent().getStringExtra("quantity"))
                        .putExtra("offerId",customerAddressesActivity.getIntent().getStringExtra("offerId"))
                        .putExtra("chosenAddress", list.get(position).getAddressId()));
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
        private RelativeLayout ratingItem;

        public MyHolder(View itemView) {
            super(itemView);
            this.ratingItem=itemView.findViewById(R.id.rating_item);
            this.ivDeleteAddress = itemView.findViewById(R.id.ivDeleteAddress);
            this.ivEditAddress = itemView.findViewById(R.id.ivEditAddress);
            this.tvAddressName = itemView.findViewById(R.id.tvAddressName);
        }
    }

}
