/*
 * Shows dashboard entries in a RecyclerView, one text row per entry, and supports search by
 * handing out DashboardFilter instances. Both constructors call ViewUtils.createDates and then
 * point items and allItems at the same list object, so before any search the shown list and the
 * source list are one and the same. The filter reads allItems and later swaps in a new items list.
 * onCreateViewHolder inflates a row and wraps it in ItemViewHolder. onBindViewHolder builds the
 * row text from the entry at that position and attaches a FatigueDashboardClickListener for it.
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

import com.calnovik.omas.model.ClsListDashboardOPA;
import com.calnovik.onepama.omas.R;

import java.util.List;

public class DashboardListAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * The list currently on screen. getItemCount and onBindViewHolder read only this list, so
     * replacing it without notifyDataSetChanged leaves the RecyclerView with stale counts.
     */
    public List<ClsListDashboardOPA> items;
    /**
     * The unsearched source list that the filter scans. It starts as the same object as items.
     */
    public List<ClsListDashboardOPA> allItems;
    /**
     * Stays null when the two-argument constructor is used, and is passed unchanged to every row's
     * click listener.
     */
    public OnItemClickListener listener;
    /**
     * Holds only the most recently inflated row; binds set the click listener on the holder's view.
     */
    public View rootView;

    public DashboardListAdapter(Context context, List<ClsListDashboardOPA> items, OnItemClickListener listener){
        ViewUtils.createDates();
        this.items = items;
        this.allItems = items;
        this.listener = listener;
    }

    public DashboardListAdapter(Context context, List<ClsListDashboardOPA> items){
        ViewUtils.createDates();
        this.items = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter that keeps no state of its own; every filter reads and
        // writes this adapter's fields.
        return new DashboardFilter(this);
    }

    @Override
    public int getItemCount() {
        // Follows the searched list, not allItems, so a search with no match gives zero rows.
        return items.size();
    }

    /**
     * The label is built in a fixed order: name with the NRP in parentheses, today's and
     * yesterday's sleep hours, medication, problem, then follow-up and note, then the Lalai, Tidak
     * Lalai and Tidak Terindikasi values. A null NRP appears as "null" because it is joined with
     * string concatenation.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder)holder).text.setText(
                ViewUtils.newBuilder("Nama : ")
                        .append(items.get(position).getNama())
                        .append(" ("+items.get(position).getNrp()+" )\nJam Tidur : ")
                        .append(items.get(position).getJam_hari_ini())
                        .append("\nJam TIdur Kemarin : ")
                        .append(items.get(position).getJam_kemarin())
                        .append("\nMinum Obat : ")
                        .append(items.get(position).getMinum_obat())
                        .append(" | Punya Masalah : ")
                        .append(items.get(position).getPunya_masalah())
                        .append("\nTindak Lanjut : ")
                        .append(items.get(position).getTindak_lanjut())
                        .append(" | ")
                        .append(items.get(position).getCatatan())
                        .append("\nLalai : ")
                        .append(items.get(position).getLalai())
                        .append(" | Tidak Lalai : ")
                        .append(items.get(position).getTidak_lalai())
                        .append(" | Tidak Terindikasi : ")
                        .append(items.get(position).getTidak_terindikasi())
                .toString());

        // The entry is taken again on each bind, so a recycled holder gets a click listener for
        // its current entry and not the one it showed before.
        final ClsListDashboardOPA item = items.get(position);
        holder.itemView.setOnClickListener(new FatigueDashboardClickListener(this, listener, item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_list_opa_dashboard_enhanched, parent, false);
        return new ItemViewHolder(rootView);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public ItemViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            // The text view is looked up once per holder, so later binds do not search the view
            // tree again.
            text = itemView.findViewById(R.id.txt_text);
        }
    }

    /**
     * Declares no methods; it only carries a reference through to FatigueDashboardClickListener.
     */
    public interface OnItemClickListener {
    }
}
