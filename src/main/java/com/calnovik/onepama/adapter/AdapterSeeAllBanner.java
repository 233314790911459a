/*
 * Shows banners from tbl_banner rows as center-cropped images that Glide loads from each row's
 * listimage path. Tapping a banner opens PreviewImage with the path under the "urls" extra and its
 * last path segment under "header".
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.app.tbl_banner;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.bumptech.glide.Glide;

import java.util.List;

public class AdapterSeeAllBanner extends RecyclerView.Adapter<AdapterSeeAllBanner.ViewHolder> {

    public Context context;
    public List<tbl_banner> list;

    public AdapterSeeAllBanner(Context _context, List<tbl_banner> _list) {
        this.context = _context;
        this.list = _list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(AdapterSeeAllBanner.ViewHolder holder, int position) {
        // into() replaces any earlier Glide request on the same ImageView, so a recycled holder
        // does not later receive an image meant for a previous row.
        Glide.with(context)
                .load(ApiContainer.nullToBlank(list.get(position).getListimage()))
                .centerCrop()
                .into(holder.img_banner);

        holder.img_banner.setOnClickListener((v) -> {

            // The header is the text after the last '/'. For img/x.png, lastIndexOf gives 3 and
            // substring(4) gives x.png. A path with no '/' gives -1 + 1 = 0, so the whole string
            // is used.
            String name = ApiContainer.nullToBlank(list.get(position).getListimage()).substring(ApiContainer.nullToBlank(list.get(position).getListimage()).lastIndexOf('/') + 1);
            Intent i = new Intent(context, PreviewImage.class);
            // The raw stored path is passed on, not the null-guarded one used for loading.
            i.putExtra("urls", list.get(position).getListimage());
            i.putExtra("header", name);
            context.startActivity(i);
        });
    }

    @Override
    public AdapterSeeAllBanner.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_see_all_banner, parent, false);
        return new AdapterSeeAllBanner.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_banner;

        public ViewHolder(View itemView) {
            super(itemView);

            img_banner = itemView.findViewById(R.id.img_banner);
            img_banner.layout(0, 0, 0, 0);
        }
    }

}
