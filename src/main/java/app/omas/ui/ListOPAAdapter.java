/*
 * RecyclerView adapter that shows each ClsListOPAOmas item as one multi-line text block and
 * supports keyword filtering. It keeps two list references: allItems, the full list given at
 * construction, and items, the list on screen, which ListOPAFilter replaces in publishResults.
 * getFilter creates one ListOPAFilter on first use and reuses it. Each bound row's click goes to
 * an OmasItemClickListener built from this adapter, the stored listener and that row's item.
 */
package app.omas.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.omas.model.ClsListOPAOmas;
import com.calnovik.onepama.omas.R;

import java.util.List;

public class ListOPAAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public List<ClsListOPAOmas> items;
    public OnItemClickListener listener;
    public View rootView;


    /**
     * It declares no methods; it is only passed through to OmasItemClickListener.
     */
    public interface OnItemClickListener {

    }


    /**
     * items and allItems start as the same list object, so until a filter runs, a change made
     * through one is seen through the other.
     */
    public ListOPAAdapter(Context context, List<ClsListOPAOmas> items, OnItemClickListener listener) {
        ViewUtils.createDates();
        this.items = items;
        this.allItems = items;
        this.listener = listener;
    }

    /**
     * Filtering always starts from this list and never replaces it, so an empty keyword brings
     * back every row.
     */
    public List<ClsListOPAOmas> allItems;


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ListOPAViewHolder.
        ListOPAAdapter.ListOPAViewHolder viewHolder = (ListOPAAdapter.ListOPAViewHolder) holder;
        // Only the name line carries a parenthesised value.
        viewHolder.nameText.setText(
                new StringBuilder("Nama : ")

                        .append(items.get(position).getNama())
                        .append(" (")
                        .append(items.get(position).getNrp())
                        .append(" )\n")
                        .append("Departemen : ")
                        .append(items.get(position).getDepartemen())

                .append("\n")
                .append("Jabatan : ")
                .append(items.get(position).getJabatan())

                .append("\n")
                .append("Remark : ")
                .append(items.get(position).getRemark())

                .append("\n")
                .append("Awal Pakai : ")
                .append(items.get(position).getTanggal_start())

                .append("\n")
                .append("Akhir Pakai : ")
                .append(items.get(position).getTanggal_stop())

                .append("\n")

                .toString());

        // With the two-argument constructor, listener stays null and is passed on as null.
        ClsListOPAOmas clsPayload = items.get(position);
        // The click is attached to the row bound to this position.
        holder.itemView.setOnClickListener(new OmasItemClickListener(this, listener, clsPayload));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // rootView keeps only the most recently inflated row; every call overwrites it.
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_list_opa_wearable_enhanched_omas, parent, false);
        return new ListOPAViewHolder(rootView);
    }

    /**
     * Leaves listener null, so row clicks get a null listener.
     */
    public ListOPAAdapter(Context context, List<ClsListOPAOmas> items) {
        ViewUtils.createDates();
        this.items = items;
        this.allItems = items;
    }

    public class ListOPAViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public ListOPAViewHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            nameText = itemView.findViewById(R.id.txt_text);
        }
    }

    /**
     * Created on first getFilter call and reused afterwards.
     */
    private Filter filter;

    @Override
    public Filter getFilter() {
        if (filter == null) filter = new ListOPAFilter(this);
        return filter;
    }

}
