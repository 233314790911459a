/*
 * Shows the full list of videos as thumbnail and title rows, where tapping a row opens
 * PreviewVideo with that video's title and address. filterdlist swaps in a different list, such as
 * a filtered one, and redraws every row.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.PreviewVideo;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.app.tbl_video;

import app.util.ApiContainer;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AdapterVideoAll extends RecyclerView.Adapter<AdapterVideoAll.ViewHolder> {
    public Context context;
    public List<tbl_video> list_data;
    /**
     * Takes the list first and the context second, the reverse of AdapterVideo's constructor.
     */
    public AdapterVideoAll(List<tbl_video> list_data, Context context) {
        this.list_data = list_data;
        this.context = context;
    }

    @NonNull
    @Override
    public AdapterVideoAll.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_all_video, parent, false);
        return new AdapterVideoAll.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterVideoAll.ViewHolder holder, final int position) {
        // The title falls back to a blank string when null.
        holder.tv_title.setText(ApiContainer.nullToBlank(list_data.get(position).getTitle()));
        // Loads the thumbnail, with nullToBlank guarding a null URL.
        Glide.with(context).load(ApiContainer.nullToBlank(list_data.get(position).getThumbnail())).centerCrop().into(holder.img_video);
        holder.lnr_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras use the same header and urls keys as AdapterVideo, so PreviewVideo
                // opens the same way from either list.
                Intent intent = new Intent(context, PreviewVideo.class);
                intent.putExtra("header", ApiContainer.nullToBlank(list_data.get(position).getTitle()));
                intent.putExtra("urls", ApiContainer.nullToBlank(list_data.get(position).getVideo()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView img_video;
        public TextView tv_title;
        public LinearLayout lnr_more, lnr_master;
        public ViewHolder(View v) {
            super(v);
            img_video = v.findViewById(R.id.img_video);
            img_video.layout(0, 0, 0, 0);
            tv_title = v.findViewById(R.id.tv_title);
            lnr_master = v.findViewById(R.id.lnr_master);
            lnr_more = v.findViewById(R.id.lnr_more);
        }
    }

    /**
     * Replaces the list reference instead of copying into it, so the passed list is used from then
     * on. notifyDataSetChanged redraws every row because no item-level changes are known.
     */
    public void filterdlist(ArrayList<tbl_video> list_data){
        this.list_data = list_data;
        notifyDataSetChanged();
    }
}
