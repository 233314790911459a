/*
 * Shows news categories as a single-choice picker whose pick can also be cleared, and pushes each
 * choice to CategoryUpdateNews as filter type 1 with the category name and position. The checked
 * flag and the last and clicked positions are static, so every instance of this adapter shares
 * them. resetPicker clears the highlight but keeps lastPosition.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.fragment.updatenews.CategoryUpdateNews;
import com.calnovik.onepama.model.ClsKategoriUpdateNews;

import app.util.ApiContainer;

import java.util.List;

public class AdapterPickCategory extends RecyclerView.Adapter<AdapterPickCategory.ViewHolder> {
    public Context context;
    public final List<ClsKategoriUpdateNews.Data> list;
    /**
     * Shared by all instances; true while the item at lastPosition is picked.
     */
    public static boolean isChecked = false;
    public String category_filter;
    public static int lastPosition;
    public static int clickedPosition;

    public AdapterPickCategory(Context ctx,List<ClsKategoriUpdateNews.Data> list) {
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
        vh.tv_title_category.setText(ApiContainer.valueOrNotAvailable(list.get(i).getKategori(), ""));
        // Only the item at lastPosition gets the highlighted circle, and only while isChecked is
        // true.
        vh.img_icon_category.setBackgroundResource(lastPosition == i && isChecked ? R.drawable.bg_circle3_1 : R.drawable.bg_circle2);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup p, int type) {
        View v = LayoutInflater.from(p.getContext()).inflate(R.layout.rv_news_category, p, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RelativeLayout rlt_master;
        public ImageView img_icon_category;
        public TextView tv_title_category;

        public ViewHolder(View view) {
            super(view);
            rlt_master = view.findViewById(R.id.rlt_master);
            img_icon_category = view.findViewById(R.id.img_icon_category);
            tv_title_category = view.findViewById(R.id.tv_title_category);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            clickedPosition = getBindingAdapterPosition();
            // A tap checks any item that is not the last pick, and toggles the last pick. For
            // example, with lastPosition 3 and isChecked true, tapping 3 gives false, and tapping
            // 3 again or any other item gives true. Since lastPosition starts at 0, a first tap on
            // item 0 also checks it.
            isChecked = (clickedPosition != lastPosition || !isChecked);
            // A cleared pick sends an empty category name.
            category_filter = isChecked ? list.get(clickedPosition).getKategori() : "";
            lastPosition = clickedPosition;
            CategoryUpdateNews.instance.setFilter(1,category_filter,clickedPosition);
            // Rebinding every row moves the highlight to the new pick or removes it.
            notifyDataSetChanged();
        }
    }
}
