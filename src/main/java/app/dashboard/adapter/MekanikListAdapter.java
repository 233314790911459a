/*
 * Displays a searchable list of mechanics, each row showing NRP, name and an assigned or
 * not-assigned status. The full list sits in allItems and the rows come from filteredItems; both
 * begin as the same list object. On each search, MekanikListFilter reads allItems, swaps
 * filteredItems for its result and asks the view to redraw. Each bind gives the row view a
 * MekanikItemClickListener carrying the row's mechanic and the adapter's callback, and gives its
 * master layout a NoopClickListener.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.model.ClsListMekanik;
import com.calnovik.onepama.general.R;

import java.util.List;

public class MekanikListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Full source list; MekanikListFilter searches it and returns it unchanged for an empty query.
     */
    public List<ClsListMekanik> allItems;
    /**
     * The list that getItemCount and onBindViewHolder index into; each published filter result
     * replaces it.
     */
    public List<ClsListMekanik> filteredItems;

    /**
     * Holds only the most recently inflated row view.
     */
    public View rv;
    /**
     * Stays null when the first constructor is used; it is handed to every row's click listener as
     * is.
     */
    public MekanikListCallback callback;

    public interface MekanikListCallback{
        /** A row's tap (MekanikItemClickListener); the list screen's callback does nothing with it. */
        default void logClick(ClsListMekanik mekanik) {
        }
    }

    /**
     * The context is not stored and callback is left null.
     */
    public MekanikListAdapter(Context context, List<ClsListMekanik> allItems) {
        this.allItems = allItems;
        this.filteredItems = allItems;
    }
    public MekanikListAdapter(List<ClsListMekanik> allItems, MekanikListCallback callback) {
        this.allItems = allItems;
        this.filteredItems = allItems;
        this.callback = callback;
    }
    public class MekanikViewHolder extends RecyclerView.ViewHolder {
        public TextView nrpText, namaText,statusText;
        public RelativeLayout statusLayout,statusLayout2, masterLayout;
        /**
         * Looks up each child view once per inflated row so later binds can reuse them.
         */
        public MekanikViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            statusLayout= itemView.findViewById(R.id.lnr_status);
            statusLayout2= itemView.findViewById(R.id.lnr_status2);
            nrpText= itemView.findViewById(R.id.tv_nrp);
            namaText= itemView.findViewById(R.id.tv_nama);
            statusText= itemView.findViewById(R.id.tv_status);
            masterLayout = itemView.findViewById(R.id.rv_master);


        }
    }

    @Override
    public Filter getFilter() {
        // Each call returns a fresh filter bound to this adapter; it shares no state beyond the
        // adapter's lists.
        return new MekanikListFilter(this);
    }


    @Override
    public int getItemCount() {
        // Follows the filtered list, so a search matching 3 of 10 mechanics leaves 3 rows.
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MekanikViewHolder) holder).nrpText.setText(filteredItems.get(position).getNrp());
        ((MekanikViewHolder) holder).namaText.setText(filteredItems.get(position).getNama());
        // Both branches set both layouts' visibility and the text because holders are recycled.
        // Without that, a row last bound as assigned would keep its first layout visible when
        // rebound to an unassigned mechanic.
        if (filteredItems.get(position).getIsassign()==true){
            ((MekanikViewHolder) holder).statusLayout.setVisibility(View.VISIBLE);
            ((MekanikViewHolder) holder).statusLayout2.setVisibility(View.GONE);
            ((MekanikViewHolder) holder).statusText.setText("Assign");
        }else{
            ((MekanikViewHolder) holder).statusLayout.setVisibility(View.GONE);
            ((MekanikViewHolder) holder).statusLayout2.setVisibility(View.VISIBLE);
            ((MekanikViewHolder) holder).statusText.setText("Not Assign");
        }

        final ClsListMekanik mekanik = filteredItems.get(position);

        // The listener is set on this holder's own item view, so each row reports its own item.
        holder.itemView.setOnClickListener(new MekanikItemClickListener(this, callback, mekanik));

        ((MekanikViewHolder) holder).masterLayout.setOnClickListener(new NoopClickListener(this));
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each inflation overwrites rv.
        rv = ViewUtils.inflateLayout(parent, R.layout.rv_list_mekanik, parent, false);
        return new MekanikViewHolder(rv);
    }

}
