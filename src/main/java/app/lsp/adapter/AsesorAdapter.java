/*
 * Lists assessors in a RecyclerView with text filtering, and a tap on a card returns the chosen
 * assessor to the calling activity through AsesorSelectListener. Two list fields work together:
 * allItems holds the full list and items holds the rows shown. AsesorFilter builds its matches
 * from allItems, and publishResults swaps them into items before refreshing. Both fields start out
 * pointing at the same list passed to the constructor.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.model.ClsAsesor;
import com.calnovik.onepama.ocel_lsp.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AsesorAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    /**
     * Rows currently shown; each filter result replaces this list.
     */
    public List<ClsAsesor> items; 
    /**
     * Full source list that every filter pass searches, so narrowing and then widening a query can
     * bring rows back.
     */
    public List<ClsAsesor> allItems; 

    public AsesorAdapter(Context context, List<ClsAsesor> items, PopupWindow popupWindow) {
        this.items = items;
        this.allItems = items;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        return new AsesorFilter(AsesorAdapter.this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holdder, int position) {
        AsesorViewHolder holder = (AsesorViewHolder) holdder;
        holder.noRegistrasi.setText(items.get(position).getNo_registrasi());

        holder.nrp.setText(items.get(position).getNrp());
        holder.nama.setText(items.get(position).getNama());
        holder.perusahaan.setText(items.get(position).getPerusahaan());

        holder.noSk.setText(items.get(position).getNo_sk());
        // The listener captures the bound position, which indexes into the filtered items list,
        // not into allItems.
        holder.cardView.setOnClickListener(new AsesorSelectListener(AsesorAdapter.this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_dialog_popup_asesor,
                parent, false);
        return new AsesorViewHolder(view);
    }

    public class AsesorViewHolder extends RecyclerView.ViewHolder {

        public TextView nrp, noRegistrasi, nama, perusahaan, noSk;
        public CardView cardView;

        public AsesorViewHolder(View view) {
            super(view);
            noRegistrasi = view.findViewById(R.id.tv_nomor_registrasi);
            nrp = view.findViewById(R.id.tv_nrp);
            nama = view.findViewById(R.id.tv_nama);
            perusahaan = view.findViewById(R.id.tv_perusahaan);
            noSk = view.findViewById(R.id.tv_no_sk);
            cardView = view.findViewById(R.id.cv_asesor);
        }
    }

    /**
     * Each query runs against allItems; an empty query returns the full list itself rather than a
     * copy.
     */
    public class AsesorFilter extends Filter {

        public final AsesorAdapter adapter;

        public AsesorFilter(AsesorAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            String filterString = charSequence.toString();
            List<ClsAsesor> result;
            // Example: the query "ab" keeps an assessor whose lower-cased company contains "ab",
            // even when the name and NRP do not.
            if (filterString.isEmpty()) {
                result = adapter.allItems;
            } else {
                List<ClsAsesor> filtered = new ArrayList<>();
                for (ClsAsesor asesor : adapter.allItems) {
                    // match on name, NRP or company
                    if (asesor.getNama().toLowerCase().contains(filterString.toLowerCase())
                            || asesor.getNrp().toLowerCase().contains(filterString.toLowerCase())
                            || asesor.getPerusahaan().toLowerCase().contains(filterString.toLowerCase())) {
                        filtered.add(asesor);
                    }
                }
                result = filtered;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread after performFiltering, and notifyDataSetChanged rebinds every
            // row against the new list.
            adapter.items = (ArrayList<ClsAsesor>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
