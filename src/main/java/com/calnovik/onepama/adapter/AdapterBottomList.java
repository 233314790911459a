/*
 * Lists ClsBottomList entries for selection, with a text filter and either single or multiple
 * choice. list is what the RecyclerView shows and lists is the unfiltered source. The constructor
 * points both at the caller's list, and the filter replaces list with a new subset of lists or
 * with lists itself. In multiple mode each row shows a checkbox whose clicks set the item's select
 * flag and report the visible list through onList. In single mode a row tap reports that item
 * through onItemSelect. Both callbacks fire only after setListener has supplied a listener.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsBottomList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

public class AdapterBottomList extends RecyclerView.Adapter<AdapterBottomList.ViewHolder> implements Filterable {
    public Context context;
    public List<ClsBottomList> list = new ArrayList<>();
    /**
     * Source for every filter pass. Filtering builds new lists from it rather than changing it, so
     * the items and their select flags are shared with list.
     */
    public List<ClsBottomList> lists = new ArrayList<>();
    public boolean multiple;
    public AdapterListener adapterListener;

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // The query must not be null; an empty query restores the full list.
                String charString = charSequence.toString();
                List<ClsBottomList> result;

                if (charString.isEmpty()) {
                    // Returns lists itself, so after the query is cleared, list and lists are
                    // again the same object.
                    result = lists;
                } else {
                    ArrayList<ClsBottomList> filteredList = new ArrayList<>();
                    for (ClsBottomList row : lists) {

                        // Matching is a case-insensitive substring test on the header or the
                        // sub-header.
                        if (ApiContainer.nullToBlank(row.getHeader()).toLowerCase().contains(charString.toLowerCase())
                                || ApiContainer.nullToBlank(row.getSub_header()).toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                // performFiltering runs on a worker thread; list is assigned only in
                // publishResults on the main thread.
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast needs an ArrayList. A filtered pass always yields one, but an empty
                // query hands back lists, so the list given to the constructor must be an
                // ArrayList too.
                list = (ArrayList<ClsBottomList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface AdapterListener {
        void onList(List<ClsBottomList> list);

        void onItemSelect(ClsBottomList list);
    }

    public AdapterBottomList(Context context, List<ClsBottomList> list, boolean multiple) {
        this.context = context;
        this.list = list;
        this.lists = list;
        this.multiple = multiple;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_header, tv_sub_header;
        public CheckBox cb_select;
        public ImageView img_icon;
        public LinearLayout lnr_master;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lnr_master = itemView.findViewById(R.id.lnr_master);
            tv_header = itemView.findViewById(R.id.tv_header);
            tv_sub_header = itemView.findViewById(R.id.tv_sub_header);
            cb_select = itemView.findViewById(R.id.cb_select);
            img_icon = itemView.findViewById(R.id.img_icon);

        }
    }

    @NonNull
    @Override
    public AdapterBottomList.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_bottom_list, parent, false);
        return new AdapterBottomList.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterBottomList.ViewHolder holder, final int position) {
        holder.tv_header.setText(ApiContainer.valueOrNotAvailable(list.get(position).getHeader(), ""));
        // Visibility is set in both branches because recycled holders keep the state of the row
        // they last showed.
        if (!TextUtils.isEmpty(list.get(position).getSub_header())) {
            holder.tv_sub_header.setVisibility(View.VISIBLE);
            holder.tv_sub_header.setText(list.get(position).getSub_header());
        } else {
            holder.tv_sub_header.setVisibility(View.GONE);
        }


        // Icon precedence: a URL is loaded with Glide and circle-cropped, with bg_circle2 handed
        // to ViewUtils.loadDrawableInto. Failing that, a drawable resource id is used, and with
        // neither the icon is hidden.
        if (!TextUtils.isEmpty(list.get(position).getUrl_icon())) {
            holder.img_icon.setVisibility(View.VISIBLE);
            RequestBuilder imageRequest = (RequestBuilder) Glide.with(context.getApplicationContext()).load(list.get(position).getUrl_icon()).centerInside();
            ((RequestBuilder) ((RequestBuilder) ViewUtils.loadDrawableInto(context, R.drawable.bg_circle2, null, imageRequest))
                    .circleCrop()).into(holder.img_icon);

        } else if (list.get(position).getDrawable_icon() != null) {
            holder.img_icon.setVisibility(View.VISIBLE);
            holder.img_icon.setImageResource(list.get(position).getDrawable_icon());
        } else {
            holder.img_icon.setVisibility(View.GONE);
        }
        holder.cb_select.setVisibility(multiple ? View.VISIBLE : View.GONE);
        // Checked state comes from the model on every bind, since a recycled checkbox would
        // otherwise show another row's state.
        holder.cb_select.setChecked(list.get(position).isSelect());

        holder.cb_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (multiple) {
                    // By the time onClick runs the checkbox has already toggled, so isChecked is
                    // the new state, which is copied into the item.
                    if (holder.cb_select.isChecked()) {
                        holder.cb_select.setChecked(true);
                        list.get(position).setSelect(true);
                    } else {
                        holder.cb_select.setChecked(false);
                        list.get(position).setSelect(false);
                    }


                    if (adapterListener != null) {
                        // Sends the visible list, which after filtering holds only the matching
                        // items, not everything in lists.
                        adapterListener.onList(list);
                    }

                }
            }
        });

        holder.lnr_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps do nothing in multiple mode, where selection goes through the checkbox.
                if (adapterListener != null && !multiple) {
                    adapterListener.onItemSelect(list.get(position));
                }
            }
        });

    }
}
