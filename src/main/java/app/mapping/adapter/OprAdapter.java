/*
 * RecyclerView adapter that lists operator table rows by name, with NRP and position title,
 * searchable through OprFilter. items keeps the constructor list as the search source.
 * filteredItems, which OprFilter replaces, is what the count and binding read. Each row's
 * OprSelectListener receives the bound row object itself rather than a position, so the selection
 * stays tied to the entry shown even if the filtered list changes later.
 */
package app.mapping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.general.tbl_gl_opr;

import java.util.List;

public class OprAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Full list from the constructor; OprFilter searches it and never changes it.
     */
    public List<tbl_gl_opr> items;
    /**
     * Displayed list; OprFilter swaps it for the matching subset.
     */
    public List<tbl_gl_opr> filteredItems;

    public OprAdapter(Context context, List<tbl_gl_opr> tbl_gl_oprs) {
        this.items = tbl_gl_oprs;
        this.filteredItems = tbl_gl_oprs;
    }

    @Override
    public Filter getFilter() {
        return new OprFilter(this);
    }

    public class OprViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout masterLayout;
        public TextView nameText;
        public TextView infoText;

        public OprViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.nama_gl);
            infoText = itemView.findViewById(R.id.info);
            masterLayout = itemView.findViewById(R.id.rlt_master);

        }

    }

    @Override
    public int getItemCount() {
        // Counts the displayed subset, so after a search only matching rows are laid out.
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns OprViewHolder.
        OprViewHolder vh = (OprViewHolder) holder;
        tbl_gl_opr loader = filteredItems.get(position);
        vh.nameText.setText(loader.getNAME());
        vh.infoText.setText(loader.getNRP() + " - " + loader.getPOS_TITLE());
        // The entry object is passed instead of its index, so the click handler needs no list
        // lookup.
        vh.masterLayout.setOnClickListener(new OprSelectListener(this, loader));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_gl_opr, parent, false);
        return new OprViewHolder(view);
    }

}
