/*
 * Lists offers as RecyclerView rows using the same row layout as the car listing, reading car
 * details from each offer's service info and the discount from the offer itself. As in the car
 * adapter, the constructor keeps the given list for display and copies its items into All_List,
 * which filter(charText) searches to rebuild the displayed list. Tapping a row opens
 * OrderConfirmation with the offer's branch, price, provider and discount values as extras.
 */
package com.valdato.ajaruser.adapters.providersoffersadapter;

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
import com.valdato.ajaruser.models.alloffersmodel.Datum;
import com.valdato.ajaruser.utils.ReusableMethods;

import java.util.ArrayList;
import java.util.List;

public class ProvidersOffersAdapter extends RecyclerView.Adapter<ProvidersOffersAdapter.MyHolder> {

    Context context;
    LayoutInflater inflater;
    /**
     * Displayed rows; shared by reference with the caller and cleared and refilled by filter().
     */
    public List<Datum> list;
    /**
     * Copy of the items at construction time; filter() always searches this, not the displayed
     * list.
     */
    public List<Datum> All_List;


    public ProvidersOffersAdapter(Context context, List<Datum> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        All_List = new ArrayList<>();
        All_List.addAll(list);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses row_providers_car, so MyHolder looks up the same view ids as the car adapter's
        // holder.
        View view = inflater.inflate(R.layout.row_providers_car, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.name.setText("الفئة: " + list.get(position).getServiceInfo().getCarName());
        holder.branche.setText("اسم الفرع: " + list.get(position).getServiceInfo().getBrancheName());
        holder.dayPrice.setText("سعر اليوم الواحد: " + list.get(position).getServiceInfo().getPrice());
        holder.carModel.setText("الموديل: " + list.get(position).getServiceInfo().getCarBrandName());
        // Visibility is never changed here, so the badge keeps the layout's visibility, and every
        // row is an offer with a discount to show.
        holder.offerPercentage.setText(list.get(position).getDiscountPrice() + "%");
        ReusableMethods.loadImageFromURLToImageViewNoCroping(context, Uri.parse(list.get(position).getServiceInfo().getCarImage()), holder.ivCarImage);
        // Discount, delivery and offer id extras come straight from the offer with no fallback,
        // since each row is itself an offer; the provider id comes from getProviderId rather than
        // getId.
        holder.rlGoToSpecificService.setOnClickListener(v -> context.startActivity(new Intent(context, OrderConfirmation.class).putExtra("locationDetails", list.get(position).getServiceInfo().getBrancheAddress())
                .putExtra("locationId", list.get(position).getServiceInfo().getBrancheId())
                .putExtra("price", list.get(position).getServiceInfo().getPrice())
                .putExtra("isInHome", list.get(position).getServiceInfo().getInHome())
                .putExtra("priceInHome", list.get(position).getServiceInfo().getInHomePrice())
                .putExtra("providerServiceID", list.get(position).getProviderServiceId())
                .putExtra("providerID", list.get(position).getProvider().getProviderId())
                .putExtra("discount", list.get(position).getDiscountPrice())
                .putExtra("discountDelivery", list.get(position).getDeliveryPrice())
                .putExtra("offerId", list.get(position).getOfferId()))
        );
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

    /**
     * Rebuilds list from All_List, keeping each offer where charText is a substring of any of
     * eight fields: offer name, provider name and phone, car name, category, brand, branch name
     * and car year.
     */
    public void filter(String charText) {
        list.clear();
        // The displayed list is already cleared at this point, so an empty snapshot leaves no
        // rows.
        if (All_List.isEmpty()) { // If the list is empty
            return; // we just return back without doing anything.
        } else { // Otherwise, we do the following...
            for (Datum model : All_List) {
                // One matching field is enough here, unlike the car adapter where branch and
                // category must both match; matching is case-sensitive, so "toy" does not match a
                // car named "Toyota".
                if (model.getName().contains(charText) || model.getProvider().getProviderName().contains(charText) || model.getProvider().getProviderPhone().contains(charText)
                        || model.getServiceInfo().getCarName().contains(charText) || model.getServiceInfo().getCategoryName().contains(charText) || model.getServiceInfo().getCarBrandName().contains(charText)
                        || model.getServiceInfo().getBrancheName().contains(charText) || model.getServiceInfo().getCarYear().contains(charText)) {
                    list.add(model);
                }
            }
            // Redraws all rows, since the filtered result can differ anywhere in the list.
            notifyDataSetChanged();
        }
    }
}
