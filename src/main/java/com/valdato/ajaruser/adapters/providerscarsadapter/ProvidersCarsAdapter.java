/*
 * Shows provider car listings as RecyclerView rows and lets the user narrow them by branch and
 * category. The constructor keeps the given list as the displayed list and copies its items into
 * All_List, a snapshot that filter() rebuilds the displayed list from, so set branchName and
 * categoryName first and then call filter(). Binding fills each row from the car's fields and its
 * first offer. Tapping a row opens OrderConfirmation with the car, branch, provider and discount
 * details as intent extras.
 */
package com.valdato.ajaruser.adapters.providerscarsadapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.activities.OrderConfirmation;
import com.valdato.ajaruser.models.providerscars.Datum;
import com.valdato.ajaruser.utils.ReusableMethods;

import java.util.ArrayList;
import java.util.List;

public class ProvidersCarsAdapter extends RecyclerView.Adapter<ProvidersCarsAdapter.MyHolder> {

    Context context;
    LayoutInflater inflater;
    public List<Datum> list;
    /**
     * Snapshot taken once at construction; filter() reads only this, so items added to list
     * afterwards do not survive the next filter() call.
     */
    public List<Datum> All_List;
    /**
     * Substring that a car's branch name must contain to pass filter(); read only there, together
     * with categoryName.
     */
    public String branchName = "";
    public String categoryName = "";


    /**
     * The list is kept by reference, so filter() clears and refills the caller's own list object,
     * while All_List is an independent copy of its items.
     */
    public ProvidersCarsAdapter(Context context, List<Datum> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        All_List = new ArrayList<>();
        All_List.addAll(list);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_providers_car, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Index of the offer to show, or -1 when the car has no offer.
        int index = list.get(position).getOffersList().size() == 0 ? -1 : 0;
        holder.name.setText("الفئة: " + list.get(position).getCarName());
        holder.branche.setText("اسم الفرع: " + list.get(position).getBrancheName());
        holder.dayPrice.setText("سعر اليوم الواحد: " + list.get(position).getPrice());
        holder.carModel.setText("الموديل: " + list.get(position).getCarBrandName());
        // Holders are recycled, so the badge is set to VISIBLE or GONE on every bind; only the
        // first offer is used, so a car with two offers shows offer 0's discount followed by %.
        if (index > -1) {
            holder.offerPercentage.setVisibility(View.VISIBLE);
            holder.offerPercentage.setText(list.get(position).getOffersList().get(index).getDiscountPrice() + "%");
        } else {
            holder.offerPercentage.setVisibility(View.GONE);
        }
        ReusableMethods.loadImageFromURLToImageViewNoCroping(context, Uri.parse(list.get(position).getCarImage()), holder.ivCarImage);
        // Without an offer, discount and discountDelivery fall back to "0" and offerId to an empty
        // string, so OrderConfirmation always receives all ten extras.
        holder.rlGoToSpecificService.setOnClickListener(v -> context.startActivity(new Intent(context, OrderConfirmation.class).putExtra("locationDetails", list.get(position).getBrancheAddress())
                .putExtra("locationId", list.get(position).getBrancheId())
                .putExtra("price", list.get(position).getPrice())
                .putExtra("isInHome", list.get(position).getInHome())
                .putExtra("priceInHome", list.get(position).getInHomePrice())
                .putExtra("providerServiceID", list.get(position).getProviderServiceId())
                .putExtra("providerID", list.get(position).getProvider().getId())
                .putExtra("discount", index > -1 ? list.get(position).getOffersList().get(index).getDiscountPrice() : "0")
                .putExtra("discountDelivery", index > -1 ? list.get(position).getOffersList().get(index).getDeliveryPrice() : "0")
                .putExtra("offerId", index > -1 ? list.get(position).getOffersList().get(index).getOfferId() : "")));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlGoToSpecificService;
        ImageView ivCarImage;
        TextView name, branche, dayPrice, carModel, offerPercentage;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            rlGoToSpecificService = itemView.findViewById(R.id.rlGoToSpecificService);
            ivCarImage = itemView.findViewById(R.id.ivCarImage);
            name = itemView.findViewById(R.id.name);
            branche = itemView.findViewById(R.id.branche);
            dayPrice = itemView.findViewById(R.id.dayPrice);
            carModel = itemView.findViewById(R.id.carModel);
            offerPercentage = itemView.findViewById(R.id.offerPercentage);
        }

    }

    public void filter() {
        // The displayed list is cleared before the snapshot is checked; when the snapshot is empty
        // the method returns before notifyDataSetChanged.
        list.clear();
        if (All_List.isEmpty()) { // If the list is empty
            return; // we just return back without doing anything.
        } else { // Otherwise, we do the following...
            for (Datum model : All_List) {
                // Both conditions must hold, and String.contains is a case-sensitive substring
                // test, so a branchName of "North" keeps a car in branch "North Gate" but not one
                // in "north gate".
                if (model.getBrancheName().contains(branchName) && model.getCategoryName().contains(categoryName)) {
                    list.add(model);
                }
            }
            notifyDataSetChanged();
        }
    }
}
