/*
 * Shows a list of video thumbnails with titles, each read from the caller's list at bind time.
 * Tapping a row opens PreviewVideo with that video's title and address, while the last row also
 * shows a more area that opens AllVideo.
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

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.AllVideo;
import com.calnovik.onepama.PreviewVideo;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.app.tbl_video;

import app.util.ApiContainer;
import com.bumptech.glide.Glide;

import java.util.List;

public class AdapterVideo extends RecyclerView.Adapter<AdapterVideo.ViewHolder> {
    public Context context;
    /**
     * Held by reference from the caller; the adapter never adds or removes entries itself, so
     * changes to the list need a notify call from the caller.
     */
    public List<tbl_video> list;

    public AdapterVideo(Context context, List<tbl_video> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // nullToBlank guards the text against a null title.
        holder.tv_title.setText(ApiContainer.nullToBlank(list.get(position).getTitle()));
        Glide.with(context).load(ApiContainer.nullToBlank(list.get(position).getThumbnail())).centerCrop().into(holder.img_video);
        // Only the last row shows the more area: with three videos, position 2 satisfies 2 + 1 ==
        // 3. Setting GONE on every other row hides it again when a recycled last row is reused at
        // another position.
        holder.lnr_more.setVisibility(position + 1 == list.size() ? View.VISIBLE : View.GONE);
        // PreviewVideo receives the title under header and the video address under urls, both
        // blank rather than null when missing.
        holder.lnr_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PreviewVideo.class);
                intent.putExtra("header", ApiContainer.nullToBlank(list.get(position).getTitle()));
                intent.putExtra("urls", ApiContainer.nullToBlank(list.get(position).getVideo()));
                context.startActivity(intent);
            }
        });
        holder.lnr_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full list with a fixed header text, whichever row was tapped.
                Intent intent = new Intent(context, AllVideo.class);
                intent.putExtra("header", "Semua Video");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_video, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView img_video;
        public TextView tv_title;
        public LinearLayout lnr_more, lnr_master;
        public ViewHolder(View v) {
            super(v);
            img_video = v.findViewById(R.id.img_video);
            tv_title = v.findViewById(R.id.tv_title);
            lnr_master = v.findViewById(R.id.lnr_master);
            lnr_more = v.findViewById(R.id.lnr_more);
        }
    }
}
