/*
 * Shows a provider's evaluations in the same row_comment_provider layout that reservation comments
 * use, one row per Datum. Binding puts the client name in the provider-name slot and the
 * evaluation name in the category slot, and fills in the date and comment. The degree slot is set
 * to empty text. setAnimation keeps the same random-duration scale-in, tracked by lastPosition.
 */
package com.valdato.ajaruser.adapters.providerevaluationsadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.models.allproviderevaluationsmodel.Datum;

import java.util.List;
import java.util.Random;

public class ProviderEvaluationsAdapter extends RecyclerView.Adapter<ProviderEvaluationsAdapter.MyHolder> {
    Activity mContext;
    List<Datum> list;
    Boolean canEditRate;
    private int lastPosition = -1;

    public ProviderEvaluationsAdapter(Activity mContext, List<Datum> list, Boolean canEditRate) {
        this.mContext = mContext;
        this.list = list;
        this.canEditRate = canEditRate;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comment_provider, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.tvProviderName.setText(list.get(position).getClientName());
        holder.tvCategory.setText(list.get(position).getEvaluationName());
        holder.tvDate.setText(list.get(position).getCreated());
        // Set to empty text on every bind, so no rating label appears in this list's rows.
        holder.tvDegree.setText("");
        holder.tvComment.setText(list.get(position).getComment());
    }

    /**
     * Runs a centre-anchored scale from 0 to 1 over a random 0 to 500 ms. lastPosition only grows,
     * so a view animates only when its position is beyond every earlier animated one. Returning to
     * lower positions replays nothing.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            Random random = new Random();
            int time = random.nextInt(500 + 1);
            animation.setDuration(time);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvProviderName, tvDate, tvCategory, tvDegree, tvComment;

        public MyHolder(View view) {
            super(view);
            this.tvProviderName = view.findViewById(R.id.tvProviderName);
            this.tvDate = view.findViewById(R.id.tvDate);
            this.tvCategory = view.findViewById(R.id.tvCategory);
            this.tvDegree = view.findViewById(R.id.tvDegree);
            this.tvComment = view.findViewById(R.id.tvComment);
        }
    }
}
