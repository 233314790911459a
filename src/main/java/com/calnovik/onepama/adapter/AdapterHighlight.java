/*
 * Shows notification highlights as rows with the sender's initial, the sender, the message header
 * and an HTML-formatted date. Row taps and delete taps are reported through two optional listeners
 * that callers set after construction; each is null-checked, so an unset listener makes that tap
 * do nothing.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.model.ClsNotification;

import app.util.ApiContainer;

import app.text.ViewUtils;

import java.util.List;

public class AdapterHighlight extends RecyclerView.Adapter<AdapterHighlight.ViewHolder> {

    public AdapterItemClickListener itemClickListener;
    public AdapterDeleteListener deleteListener;
    public List<ClsNotification.Data> list;
    public Context context;

    public AdapterHighlight(Context context, List<ClsNotification.Data> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_highlight_new, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Sets the listener for the delete icon; it receives the item and its bind-time position.
     */
    public void seDeleteListener(AdapterDeleteListener itemClickListener){
        deleteListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setItemListener(AdapterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The first character of the sender becomes the avatar initial, with "?" given to
        // valueOrNotAvailable as its second argument.
        holder.tv_initial.setText(ApiContainer.valueOrNotAvailable(list.get(position).getMessage_from(), "?").substring(0, 1));
        holder.tv_header.setText(ApiContainer.nullToBlank(list.get(position).getMessage_from()));
        holder.tv_body.setText(ApiContainer.nullToBlank(list.get(position).getMessage_header()));
        // The date goes through Html.fromHtml, so markup in it is rendered rather than shown as
        // text.
        holder.tv_info.setText(Html.fromHtml(ApiContainer.nullToBlank(list.get(position).getMessage_date())));

        holder.lnr_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded because setItemListener is optional and may never be called.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(list.get(position));
                }
            }
        });

        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // The position handed over is the one captured at bind time, which the
                    // listener can use to remove the row.
                    deleteListener.onItemClick(list.get(position), position);
                }
            }
        });

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_initial, tv_header, tv_body, tv_info;
        public LinearLayout lnr_master;
        public ImageView img_delete;

        public ViewHolder(View view) {
            super(view);
            img_delete = view.findViewById(R.id.img_delete);
            tv_initial = view.findViewById(R.id.tv_initial);
            tv_header = view.findViewById(R.id.tv_header);
            tv_body = view.findViewById(R.id.tv_body);
            lnr_master = view.findViewById(R.id.lnr_master);
            tv_info = view.findViewById(R.id.tv_info);
        }
    }
    /**
     * Reports a delete request; the model is passed as Object, so the receiver casts it to
     * ClsNotification.Data.
     */
    public interface AdapterDeleteListener {
        void onItemClick(Object model, int position);
    }
}
