/*
 * Shows district names as a single-choice picker whose pick can also be cleared, each row with a
 * circle holding the name's first two letters. A tap pushes the chosen name to CategoryUpdateNews
 * as filter type 2, with an empty name when the pick is cleared. The checked flag and the last and
 * clicked positions are static, so every instance of this adapter shares them, and resetPicker
 * clears the highlight without changing lastPosition.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.fragment.updatenews.CategoryUpdateNews;

import app.util.ApiContainer;

import java.util.List;

public class AdapterPickDistrictNews extends RecyclerView.Adapter<AdapterPickDistrictNews.ViewHolder> {
    public Context context;
    public final List<String> list;
    /**
     * Shared by all instances; true while the district at lastPosition is picked.
     */
    public static boolean isChecked = false;
    public String district_filter;
    public static int lastPosition;
    public static int clickedPosition;

    public AdapterPickDistrictNews(Context ctx, List<String> list) {
        this.context = ctx;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void resetPicker(){
        isChecked = false;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder vh, int i) {
        // The initials are at most the first two characters of the name.
        vh.tv_disctrict_initials.setText(ApiContainer.valueOrNotAvailable(list.get(i).substring(0, Math.min(2, list.get(i).length())), ""));
        // Each name must be non-null, since substring and length are called on it first. For
        // example, "North" gives the initials "No", and a one-letter name gives just that letter.
        vh.tv_disctrict.setText(ApiContainer.valueOrNotAvailable(list.get(i), ""));
        // The circle is highlighted only for lastPosition, and only while isChecked is true.
        if(lastPosition == i && isChecked){
            vh.lnr_disctrict_initials.setBackgroundResource(R.drawable.bg_circle3_1);
        }else{
            vh.lnr_disctrict_initials.setBackgroundResource(R.drawable.bg_circle2);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup p, int type) {
        View v = LayoutInflater.from(p.getContext()).inflate(R.layout.rv_news_district_category, p, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout lnr_disctrict_initials;
        public RelativeLayout rlt_master;
        public TextView tv_disctrict_initials,tv_disctrict;

        public ViewHolder(View view) {
            super(view);
            rlt_master = view.findViewById(R.id.rlt_master);
            lnr_disctrict_initials = view.findViewById(R.id.lnr_disctrict_initials);
            tv_disctrict_initials = view.findViewById(R.id.tv_disctrict_initials);
            tv_disctrict = view.findViewById(R.id.tv_disctrict);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            clickedPosition = getBindingAdapterPosition();
            // A tap checks any district that is not the last pick, and toggles the last pick. For
            // example, tapping the highlighted district clears it, and tapping it again rechecks
            // it. lastPosition starts at 0, so a first tap on item 0 checks it.
            isChecked = (clickedPosition != lastPosition || !isChecked);
            district_filter = isChecked ? list.get(clickedPosition) : "";
            lastPosition = clickedPosition;
            // Unlike the category picker, the position argument is always passed as 0 here.
            CategoryUpdateNews.instance.setFilter(2,district_filter,0);
            // Rebinding every row moves the highlight to the new pick or removes it.
            notifyDataSetChanged();
        }
    }
}
