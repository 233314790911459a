/*
 * Shows a filterable list of ClsBelnoTixList rows, each with its text fields, an ignition
 * indicator and one of two status panels. Two lists are shared with BelnoTixFilter: allItems is
 * the full set and items is what the RecyclerView shows. Both start as the same list, and the
 * filter replaces items and then calls notifyDataSetChanged. Every bind attaches two click
 * handlers: BelnoTixOpenListener on the row's master layout, which opens the assign screen, and
 * BelnoTixSelectListener on the row view itself.
 */
package belnotix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.belnotix.model.ClsBelnoTixList;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class BelnoTixAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public Context context;
    /**
     * Rows currently displayed; getItemCount and onBindViewHolder read this, and BelnoTixFilter
     * swaps it for a filtered list.
     */
    public List<ClsBelnoTixList> items;
    /**
     * Unfiltered source that every filter pass searches; neither this adapter nor BelnoTixFilter
     * reassigns it after construction.
     */
    public List<ClsBelnoTixList> allItems;
    public String mode;
    public BelnoTixAdapter.BelnoTixListener listener;
    /**
     * Overwritten by every onCreateViewHolder call, so it only ever refers to the most recently
     * inflated row.
     */
    public View rowView;

    public BelnoTixAdapter(Context context, List<ClsBelnoTixList> items) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.items = items;
        allItems = items;
    }
    public BelnoTixAdapter(Context context, List<ClsBelnoTixList> items, BelnoTixAdapter.BelnoTixListener listener) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.items = items;
        allItems = items;
        this.mode = mode;
        this.listener = listener;

    }

    /**
     * Marker type with no methods; BelnoTixSelectListener checks its runtime type on click.
     */
    public interface BelnoTixListener {
    }

    @Override
    public Filter getFilter() {
        return new BelnoTixFilter(this);
    }

    public class BelnoTixViewHolder extends RecyclerView.ViewHolder {

        public TextView tlName, lokasi, suhu, fuel, lux, ignition, hm;
        public LinearLayout masterLayout;
        public View indicatorOn;
        public View indicatorOff;
        public RelativeLayout statusOn;
        public RelativeLayout statusOff;

        public BelnoTixViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            tlName = itemView.findViewById(R.id.txt_tl);
            lokasi = itemView.findViewById(R.id.txt_lokasi);
            hm = itemView.findViewById(R.id.txt_hm);
            suhu = itemView.findViewById(R.id.txt_suhu);
            lux = itemView.findViewById(R.id.txt_lux);
            ignition = itemView.findViewById(R.id.txt_ignition);
            fuel = itemView.findViewById(R.id.txt_fuel);
            masterLayout = itemView.findViewById(R.id.lnr_master);
            indicatorOn =  itemView.findViewById(R.id.v_indicator_hijau);
            indicatorOff =  itemView.findViewById(R.id.v_indicator_merah);
            statusOn = itemView.findViewById(R.id.lnr_status_on);
            statusOff = itemView.findViewById(R.id.lnr_status_off);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_tlamp_new, parent, false);
        return new BelnoTixAdapter.BelnoTixViewHolder(rowView);
    }

    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates BelnoTixViewHolder instances.
        BelnoTixAdapter.BelnoTixViewHolder viewHolder = (BelnoTixAdapter.BelnoTixViewHolder) holder;

        viewHolder.tlName.setText(items.get(position).getTlname());
        viewHolder.lokasi.setText(items.get(position).getLokasi());
        viewHolder.hm.setText(items.get(position).getHm());
        viewHolder.suhu.setText( items.get(position).getSuhu());
        viewHolder.lux.setText(items.get(position).getLux());
        viewHolder.fuel.setText(items.get(position).getFuel());

        // Exactly "1" counts as ignition on; "0", "" or any other string shows Off, and a null
        // value throws NullPointerException here. Both indicators are set each time because
        // recycled rows keep the previous row's visibility.
        if (items.get(position).getIgnition().equals("1")) {
            viewHolder.indicatorOn.setVisibility(View.VISIBLE);
            viewHolder.indicatorOff.setVisibility(View.GONE);
            viewHolder.ignition.setText("On");
        } else {
            viewHolder.indicatorOn.setVisibility(View.GONE);
            viewHolder.indicatorOff.setVisibility(View.VISIBLE);
            viewHolder.ignition.setText("Off");
        }

        // The same "1" test on microstatus decides which of the two status panels is visible; the
        // other is hidden so a recycled row shows just one.
        if (items.get(position).getMicrostatus().equals("1")) {
            viewHolder.statusOn.setVisibility(View.VISIBLE);
            viewHolder.statusOff.setVisibility(View.GONE);
        }

        else {
            viewHolder.statusOn.setVisibility(View.GONE);
            viewHolder.statusOff.setVisibility(View.VISIBLE);
        }

        // The listener stores the position, not the row, and looks the row up in items only when
        // clicked.
        viewHolder.masterLayout.setOnClickListener(new BelnoTixOpenListener(BelnoTixAdapter.this, position));

        // Unlike the open listener, this one captures the row object itself at bind time.
        BelnoTixSelectListener clickListener = new BelnoTixSelectListener(
                BelnoTixAdapter.this, listener,
                items.get(position));
        // Sets the handler on the row view of the holder being bound.
        viewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so after a query it is the number of matches, not the size of
        // allItems.
        return items.size();
    }
}
