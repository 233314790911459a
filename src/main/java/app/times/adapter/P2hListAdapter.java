/*
 * Shows ClsTimesP2H records as rv_list_p2h rows with unit, date, shift and a status block, and
 * supports NRP search through P2hFilter. items is the displayed list and allItems the full one;
 * both start as the same object and the filter only ever replaces items. Each bind attaches
 * P2HNewDayClickListener to the master layout and DeleteP2HClickListener to the delete control,
 * both with the row position. It also attaches P2hSelectClickListener, carrying the listener and
 * the item, to the whole row.
 */
package app.times.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.onepama.general.R;

import java.util.List;

public class P2hListAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    /**
     * Rows currently displayed; getItemCount and onBindViewHolder index this list, and P2hFilter
     * swaps it.
     */
    public List<ClsTimesP2H> items;
    /**
     * Full list the filter searches; it is the same object passed to the constructor, not a copy.
     */
    public List<ClsTimesP2H> allItems;

    /**
     * Callback passed on to each row's P2hSelectClickListener; its only method has an empty
     * default, so an implementer may override nothing.
     */
    public interface P2hListener{
        /** A row tapped; the list screens act on the row's own views, so by default nothing more. */
        default void onSelectP2H(ClsTimesP2H item) {
        }
    }

    public P2hListAdapter.P2hListener listener;

    public P2hListAdapter(Context context, List<ClsTimesP2H> items, P2hListAdapter.P2hListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new P2hFilter bound to this adapter.
        return new P2hFilter(this);
    }

    @Override
    public int getItemCount() {
        // A null items list shows zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        P2hListAdapter.P2hViewHolder rowViewHolder = (P2hListAdapter.P2hViewHolder) holder;

        rowViewHolder.deleteLayout.setVisibility(View.VISIBLE);

        String tgl = ApiContainer.convertDateFormat("","dd-MMM-yyyy", items.get(position).getTanggal());

        rowViewHolder.unitText.setText(items.get(position).getEquipno());
        rowViewHolder.dateText.setText(tgl);
        rowViewHolder.shiftText.setText(items.get(position).getOprShift());

        // Status is chosen in order. An isapprove of "true" shows submitted, green and 100.00%.
        // Otherwise status "awal" or "istirahat" shows drafted and red at 33.33% or 66.66%, and
        // any other status shows sent and yellow at 100%. Every branch sets all six status views,
        // so a recycled row keeps nothing from its previous item. isapprove and status must be
        // non-null because equals is called on them.
        if(items.get(position).getIsapprove().equals("true")){
            rowViewHolder.percentText.setText("100.00%");
            rowViewHolder.draftedLayout.setVisibility(View.GONE);
            rowViewHolder.submittedLayout.setVisibility(View.VISIBLE);
            rowViewHolder.sentLayout.setVisibility(View.GONE);
            rowViewHolder.greenIndicator.setVisibility(View.VISIBLE);
            rowViewHolder.redIndicator.setVisibility(View.GONE);
            rowViewHolder.yellowIndicator.setVisibility(View.GONE);
        }else{
            if(items.get(position).getStatus().equals("awal")){
                rowViewHolder.percentText.setText("33.33%");
                rowViewHolder.draftedLayout.setVisibility(View.VISIBLE);
                rowViewHolder.submittedLayout.setVisibility(View.GONE);
                rowViewHolder.sentLayout.setVisibility(View.GONE);
                rowViewHolder.greenIndicator.setVisibility(View.GONE);
                rowViewHolder.redIndicator.setVisibility(View.VISIBLE);
                rowViewHolder.yellowIndicator.setVisibility(View.GONE);
            }
            else if(items.get(position).getStatus().equals("istirahat")){
                rowViewHolder.percentText.setText("66.66%");
                rowViewHolder.draftedLayout.setVisibility(View.VISIBLE);
                rowViewHolder.submittedLayout.setVisibility(View.GONE);
                rowViewHolder.sentLayout.setVisibility(View.GONE);
                rowViewHolder.greenIndicator.setVisibility(View.GONE);
                rowViewHolder.redIndicator.setVisibility(View.VISIBLE);
                rowViewHolder.yellowIndicator.setVisibility(View.GONE);
            }
            else {
                rowViewHolder.percentText.setText("100%");
                rowViewHolder.draftedLayout.setVisibility(View.GONE);
                rowViewHolder.submittedLayout.setVisibility(View.GONE);
                rowViewHolder.sentLayout.setVisibility(View.VISIBLE);
                rowViewHolder.greenIndicator.setVisibility(View.GONE);
                rowViewHolder.redIndicator.setVisibility(View.GONE);
                rowViewHolder.yellowIndicator.setVisibility(View.VISIBLE);
            }
        }

        // These two handlers hold the position as of this bind, not the item, so they resolve
        // their row from the list when tapped.
        rowViewHolder.masterLayout.setOnClickListener(new P2HNewDayClickListener(this, position));

        rowViewHolder.deleteLayout.setOnClickListener(new DeleteP2HClickListener(this, position));

        // The whole-row handler carries the bound item itself rather than a position.
        rowViewHolder.itemView.setOnClickListener(new P2hSelectClickListener(this, listener, items.get(position)));

        rowViewHolder.itemView.setOnClickListener(new P2hSelectClickListener(this, listener, items.get(position)));
    }

    /**
     * Holds the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    public View rowView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_list_p2h, parent, false);
        return new P2hListAdapter.P2hViewHolder(rowView);
    }

    /**
     * Caches the views of one rv_list_p2h row, so onBindViewHolder can set text and visibility
     * without searching the layout again.
     */
    public class P2hViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout draftedLayout;
        public LinearLayout sentLayout;
        public LinearLayout submittedLayout;

        public TextView unitText;
        public TextView dateText;
        public TextView shiftText;

        public LinearLayout masterLayout;

        public View greenIndicator;
        public View yellowIndicator;
        public View redIndicator;

        public TextView percentText;

        public RelativeLayout deleteLayout;

        public P2hViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();

            draftedLayout = itemView.findViewById(R.id.lnr_status_drafted);
            sentLayout = itemView.findViewById(R.id.lnr_status_sent_to_server);
            submittedLayout = itemView.findViewById(R.id.lnr_status_submitted);

            unitText = itemView.findViewById(R.id.txt_unit);
            dateText = itemView.findViewById(R.id.txt_tanggal);
            shiftText = itemView.findViewById(R.id.txt_shift);
            TextView timeStartText = itemView.findViewById(R.id.txt_hm_awal);
            TextView timeEndText = itemView.findViewById(R.id.txt_hm_akhir);
            TextView fuelText = itemView.findViewById(R.id.txt_durasi_hm);

            masterLayout = itemView.findViewById(R.id.rv_master);

            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            yellowIndicator = itemView.findViewById(R.id.v_indicatorkuning);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            percentText = itemView.findViewById(R.id.txt_status);
            TextView ketText = itemView.findViewById(R.id.txt_keterangan);

            deleteLayout = itemView.findViewById(R.id.rv_hapus);
        }
    }
}
