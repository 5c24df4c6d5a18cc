/*
 * Binds reservation records into comment-style rows of row_comment_provider, and every row shows
 * the provider name and the car category. The canEditRate flag chooses what the other three text
 * views show. When it is true they show the order date, car brand and quantity. When it is false
 * they show the nested evaluation's date, rating name and comment. setAnimation holds a one-way
 * scale-in effect tracked by lastPosition.
 */
package com.valdato.ajaruser.adapters.commentsadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdato.ajaruser.R;
import com.valdato.ajaruser.models.allreservationsmodel.Datum;

import java.util.List;
import java.util.Random;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.MyHolder> {
    Activity mContext;
    List<Datum> list;
    Boolean canEditRate;
    private int lastPosition = -1;

    public CommentsAdapter(Activity mContext, List<Datum> list, Boolean canEditRate) {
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
        holder.tvProviderName.setText(list.get(position).getProviderName());
        holder.tvCategory.setText(" الفئة: " + list.get(position).getCarName());

        // canEditRate is a Boolean that is unboxed here. In the false branch, getEvaluationsInfo()
        // has to return an object for the three reads below.
        if (canEditRate) {
            holder.tvDate.setText(list.get(position).getOrderDate());
            holder.tvDegree.setText(" الموديل: " + list.get(position).getCarBrandName());
            holder.tvComment.setText(list.get(position).getQuantity());
        } else {
            holder.tvDate.setText(list.get(position).getEvaluationsInfo().getCreated());
            holder.tvDegree.setText(list.get(position).getEvaluationsInfo().getEvaluationName());
            holder.tvComment.setText(list.get(position).getEvaluationsInfo().getComment());
        }
    }

    /**
     * Scales the view from zero to full size around its centre for a random 0 to 500 ms, because
     * nextInt(501) can return 0 through 500. Only positions past lastPosition animate. After row 4
     * animates, rebinding row 2 does nothing, while row 5 animates and moves the mark to 5.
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
