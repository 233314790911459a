/*
 * Feeds banner images to an auto image slider, loading each tbl_banner image URL with Glide into a
 * center-cropped ImageView. Tapping a banner opens PreviewImage with the raw URL in urls and its
 * last path segment in header.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.app.tbl_banner;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.util.ApiContainer;

import java.util.List;

public class AdapterBanner extends SliderViewAdapter<AdapterBanner.ViewHolder> {

    public Context context;
    public List<tbl_banner> list;

    public AdapterBanner(Context context, List<tbl_banner> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(AdapterBanner.ViewHolder viewHolder, final int position) {

        ((RequestBuilder) Glide.with(context)
                .load(ApiContainer.nullToBlank(list.get(position).getListimage()))
                .centerCrop())
                .into(viewHolder.img_banner);

        viewHolder.img_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Header is the text after the last slash, so "a/b/pic.jpg" gives "pic.jpg". A
                // value with no slash gives the whole value, since lastIndexOf returns -1 and -1+1
                // is 0, and a null URL gives an empty string.
                String header =  ApiContainer.nullToBlank(list.get(position).getListimage()).substring(ApiContainer.nullToBlank(list.get(position).getListimage()).lastIndexOf('/')+1);
                Intent i = new Intent(context, PreviewImage.class);
                // Unlike header, urls gets the unconverted value, which can be null.
                i.putExtra("urls",list.get(position).getListimage());
                i.putExtra("header",header);
                context.startActivity(i);
            }
        });
    }

    @Override
    public AdapterBanner.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated without a parent, so the inflater does not apply layout_ attributes on the root
        // of rv_banner.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_banner, null);
        return new ViewHolder(inflate);
    }

    public class ViewHolder extends SliderViewAdapter.ViewHolder {

        public ImageView img_banner;
        public View itemView;

        public ViewHolder(View itemView) {
            super(itemView);

            img_banner = itemView.findViewById(R.id.img_banner);
            this.itemView = itemView;
        }
    }
}
