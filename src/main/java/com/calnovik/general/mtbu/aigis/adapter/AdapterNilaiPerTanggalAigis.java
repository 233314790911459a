/*
 * Lists ClsListMekanikQuarotix rows showing NRP, name and the jmlclose value, and offers a Filter
 * that narrows rows by NRP substring. The constructor stores one list as both item, the full set
 * the filter scans, and items, the displayed set that publishResults replaces and each binding
 * reads. Row taps reach the OnItemClickListener through bind. bind registers the click on the view
 * field, which is set whenever a row is inflated.
 */
package com.calnovik.general.mtbu.aigis.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class AdapterNilaiPerTanggalAigis extends RecyclerView.Adapter<AdapterNilaiPerTanggalAigis.ViewHolder> implements Filterable {

    public OnItemClickListener listener;
    public Context context;

    /**
     * getItemCount and onBindViewHolder read items. item stays the constructor's full list, so an
     * empty query restores every row.
     */
    public List<ClsListMekanikQuarotix> items;
    public List<ClsListMekanikQuarotix> item;

    public View view;

    public interface OnItemClickListener {
        void onItemClick(ClsListMekanikQuarotix item);
    }

    /**
     * The click goes on the view field, which onCreateViewHolder sets to each row it inflates;
     * onBindViewHolder does not repoint it.
     */
    public void bind(final ClsListMekanikQuarotix item, final OnItemClickListener listener) {
        view.setOnClickListener(view -> listener.onItemClick(item));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence charSequence) {

                String query = charSequence.toString();

                List<ClsListMekanikQuarotix> filtered;
                // An empty query republishes item itself, so the ArrayList cast in publishResults
                // needs the constructor's list to be an ArrayList.
                if (query.isEmpty()) {
                    filtered = item;
                } else {

                    List<ClsListMekanikQuarotix> positionListFiltered = new ArrayList<>();

                    for (ClsListMekanikQuarotix mek : item) {

                        // Rows with a null or empty NRP never match a non-empty query. Otherwise
                        // this is a lowercase substring test, so query "07" matches NRP "A0712".
                        if (TextUtils.isEmpty(mek.getNrp())) {

                            if (mek.getNrp() != null && mek.getNrp().toLowerCase().contains(query.toLowerCase()))
                                positionListFiltered.add(mek);
                        } else {

                            if (mek.getNrp().toLowerCase().contains(query.toLowerCase()))
                                positionListFiltered.add(mek);
                        }
                    }

                    filtered = positionListFiltered;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;

            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {

                items = (ArrayList<ClsListMekanikQuarotix>) filterResults.values;

                notifyDataSetChanged();

            }
        };
    }

    @Override
    public int getItemCount() {
        // There is no null check, so a null list given to the constructor throws here.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.txt_nrp.setText(items.get(position).getNrp());
        holder.txt_nama.setText(items.get(position).getNamamek());
        // toString is called on jmlclose directly, so a null value throws NullPointerException
        // during binding.
        holder.txt_shift.setText(items.get(position).getJmlclose().toString());

        bind(items.get(position), listener);

        holder.rv_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each inflation overwrites the view field that bind registers the click on.
        view = ViewUtils.inflateLayout(parent, R.layout.rv_listformnilaitanggal_aigis, parent, false);
        return new ViewHolder(view);
    }

    public AdapterNilaiPerTanggalAigis(Context context, List<ClsListMekanikQuarotix> items) {

        this.context = context;
        this.items = items;
        this.item = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(itemView), so itemView is available here.
         */
        public Context mcontext = itemView.getContext();

        public RelativeLayout rv_master, hijau, merah;
        public TextView txt_shift, txt_ishadir, txt_nama, txt_nrp, txt_isaktif;

        /**
         * Looks up rv_master and the three text views that onBindViewHolder writes.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            rv_master = itemView.findViewById(R.id.rv_master);
            txt_shift = itemView.findViewById(R.id.txt_shift);
            txt_nama = itemView.findViewById(R.id.txt_nama);
            txt_nrp = itemView.findViewById(R.id.txt_nrp);
        }
    }
}
