/*
 * Shows approval entries in a RecyclerView, one row per ClsApprovalSproton.Datum, with the GR
 * number underlined, the keperluan text and the body rendered from HTML. Tapping a row starts
 * DetailApprovalSprotonActivity with that row's GR number in the nomerGr extra. The adapter keeps
 * the caller's list reference, so changes to that list show only after the caller notifies the
 * adapter.
 */
package com.calnovik.onepama.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.ApprovalSprotonActivity;
import com.calnovik.onepama.DetailApprovalSprotonActivity;
import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsApprovalSproton;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

public class AdapterApprovalSproton extends RecyclerView.Adapter<AdapterApprovalSproton.ViewHolder> {
    /**
     * The empty default is replaced by the constructor argument; a null argument makes
     * getItemCount throw.
     */
    public List<ClsApprovalSproton.Datum> list = new ArrayList<>();
    public Context context;

    public AdapterApprovalSproton(Context context, List<ClsApprovalSproton.Datum> list) {
        this.context = context;
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_tittle, tv_deskrips, tv_keperluan;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_tittle = itemView.findViewById(R.id.tv_tittle);
            tv_keperluan = itemView.findViewById(R.id.tv_keperluan);
            tv_deskrips = itemView.findViewById(R.id.tv_deskrips);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_approval_sproton, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tv_tittle.setText(list.get(position).getNomor_gr());
        // ORing in the underline flag keeps whatever paint flags the view already had.
        holder.tv_tittle.setPaintFlags(holder.tv_tittle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.tv_keperluan.setText(list.get(position).getKeperluan());
        // The body is passed through ApiContainer.nullToBlank before Html.fromHtml parses its
        // markup into styled text.
        holder.tv_deskrips.setText(Html.fromHtml(ApiContainer.nullToBlank(list.get(position).getText_body())));

        // The listener reads list at the position captured when the row was bound and casts
        // context to ApprovalSprotonActivity. The adapter must therefore be built with that
        // activity, and the list must not change order without a notify.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // open the detail screen for the selected GR number
                Activity activity = (ApprovalSprotonActivity) context;
                Intent intent = new Intent(activity, DetailApprovalSprotonActivity.class);
                intent.putExtra("nomerGr", list.get(position).getNomor_gr());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
