/*
 * RecyclerView adapter that shows 30-minute productivity rows and filters them by region text.
 * allItems keeps the full list given to the constructor, while items is the list currently bound.
 * The filter builds a result list from allItems off the main thread, and publishResults swaps that
 * result into items and redraws. onCreateViewHolder inflates one row layout into a
 * ProductivityViewHolder, and onBindViewHolder copies one row's fields into it, colours its status
 * flag and attaches click listeners.
 */
package app.fleet;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.tcal.model.ClsProductivity30Menit;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The raw RecyclerView.Adapter type is used, so onBindViewHolder casts each holder back to
 * ProductivityViewHolder.
 */
public class ProductivityAdapter2 extends RecyclerView.Adapter implements Filterable {

    /**
     * The full, unfiltered list; every filter pass reads from it, so a narrow query never loses
     * rows for the next query.
     */
    public List<ClsProductivity30Menit> allItems;
    /**
     * The list currently displayed; it starts as the same list object as allItems and is replaced
     * by each published filter result.
     */
    public List<ClsProductivity30Menit> items;

    public ProductivityListener listener;

    /**
     * Holds the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    public View rootView;

    /**
     * The context argument is not stored, and both list fields hold the caller's list by
     * reference.
     */
    public ProductivityAdapter2(Context context, List<ClsProductivity30Menit> items, ProductivityListener listener) {
        this.items = items;
        this.allItems = items;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Matching ignores case because both the query and each region are lower-cased, so
                // "ab" matches a region "xAbc".
                String Key = charSequence.toString();
                List<ClsProductivity30Menit> result;
                // An empty query gives back the full list instead of testing every row.
                if (Key.isEmpty()) {
                    result = allItems;
                }else {
                    ArrayList<ClsProductivity30Menit> list = new ArrayList<>();
                    for (ClsProductivity30Menit row : allItems) {
                        // Rows with a null or empty region are skipped, so they never match a
                        // non-empty query.
                        if (!TextUtils.isEmpty(row.getRegion())) {
                            if (row.getRegion().toLowerCase().contains(Key.toLowerCase())) {
                                list.add(row);
                            }
                        }
                    }
                    // items is set only in publishResults, on the UI thread.
                    result = list;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                items = (ArrayList<ClsProductivity30Menit>) filterResults.values;
                // Every row is redrawn, because the new list may differ from the old one anywhere.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int vHolder) {

        ProductivityViewHolder viewHolder = (ProductivityViewHolder) holder;
        // The input pattern is a date, a literal T, then the time to the second; the output keeps
        // only hour and minute, so a waktu ending T07:30:00 yields 07:30.
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
        String outputPattern = "HH:mm";

        String startTime = ApiContainer.reformatDate(inputPattern, outputPattern, items.get(vHolder).getWaktu());
        viewHolder.productionHourDetail.setText(items.get(vHolder).getJam());
        viewHolder.actLoaderId.setText(items.get(vHolder).getAct_loaderid());
        // The three numeric fields go through Double.toString, so 12 shows as "12.0", and values
        // under 0.001 or from 10 million up use E notation.
        viewHolder.draratix.setText(Double.toString(items.get(vHolder).getDraratix_epro()));
        viewHolder.volume.setText(Double.toString(items.get(vHolder).getVolume_epro()));
        viewHolder.pdty.setText(Double.toString(items.get(vHolder).getPdty()));
        viewHolder.keterangan.setText(items.get(vHolder).getStatus());
        viewHolder.wh.setText(items.get(vHolder).getWh());
        viewHolder.payload.setText(items.get(vHolder).getPayload());
        viewHolder.speed.setText(items.get(vHolder).getSpeed());
        viewHolder.cycleTime.setText(items.get(vHolder).getCycle_time());
        viewHolder.loadingTime.setText(items.get(vHolder).getLoading_time());
        viewHolder.disposalTime.setText(items.get(vHolder).getDisposal_time());
        viewHolder.plan.setText(items.get(vHolder).getPlan().toString());

        // The status chooses the style: "tercapai" in any letter case, e.g. "Tercapai", gives the
        // green style; every other status, including an empty one, gives the red style.
        if(items.get(vHolder).getStatus().toLowerCase().equals("tercapai")){
            viewHolder.flagLayout.setBackgroundResource(R.drawable.background6);
            viewHolder.redIndicator.setVisibility(View.GONE);
            viewHolder.greenIndicator.setVisibility(View.VISIBLE);
        } else {
            // This branch shows the red indicator and hides the green one.
            viewHolder.flagLayout.setBackgroundResource(com.calnovik.onepama.R.drawable.background7);
            viewHolder.redIndicator.setVisibility(View.VISIBLE);
            viewHolder.greenIndicator.setVisibility(View.GONE);
        }

        // The master layout gets a listener that does nothing, so taps landing on it are taken by
        // that layout and do not reach the row's own listener.
        viewHolder.masterLayout.setOnClickListener(new EmptyClickListener(this));

        // A new listener on each bind captures this row's item, so a recycled holder always refers
        // to the row it was last bound to.
        ClsProductivity30Menit productivity = items.get(vHolder);
        // The listener is attached to this holder's own view.
        viewHolder.itemView.setOnClickListener(new ProductivityClickListener2(this, listener, productivity));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int vType) {
        // The row is inflated without attaching it to parent, because the RecyclerView attaches it
        // itself.
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_list_pdty30menitutama, parent, false);
        return new ProductivityViewHolder(rootView);
    }

    /**
     * Interface with no methods; ProductivityClickListener2 only checks that an instance is
     * present.
     */
    public interface ProductivityListener{

    }

    /**
     * Inner holder that looks up every row view once, so binding only sets text, background and
     * visibility.
     */
    public class ProductivityViewHolder extends RecyclerView.ViewHolder{
        public TextView productionHourDetail, actLoaderId, draratix, volume, pdty, keterangan, wh, payload, speed, cycleTime,
                loadingTime, disposalTime, plan;
        public LinearLayout flagLayout, masterLayout;
        public View redIndicator, greenIndicator;

        public ProductivityViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();

            LinearLayout lnr_status_drafted = itemView.findViewById(R.id.lnr_status_drafted);
            LinearLayout lnr_status_sent_to_server = itemView.findViewById(R.id.lnr_status_sent_to_server);
            LinearLayout lnr_status_submitted = itemView.findViewById(R.id.lnr_status_submitted);

            actLoaderId = itemView.findViewById(R.id.txt_act_loaderid);
            draratix = itemView.findViewById(R.id.txt_draratix);
            volume = itemView.findViewById(R.id.txt_volume);
            pdty = itemView.findViewById(R.id.txt_pdty);
            wh = itemView.findViewById(R.id.txt_wh);
            payload = itemView.findViewById(R.id.txt_payload);
            speed = itemView.findViewById(R.id.txt_speed);
            cycleTime = itemView.findViewById(R.id.txt_cycle_time);
            loadingTime = itemView.findViewById(R.id.txt_loading_time);
            disposalTime = itemView.findViewById(R.id.txt_disposal_time);

            flagLayout = itemView.findViewById(R.id.keteranganflag);
            plan = itemView.findViewById(R.id.txt_plan);
            TextView hmAkhir = itemView.findViewById(R.id.txt_hm_akhir);
            TextView durasiHm = itemView.findViewById(R.id.txt_durasi_hm);

            masterLayout = itemView.findViewById(R.id.rv_master);
            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            productionHourDetail = itemView.findViewById(R.id.txt_produksidetiljam);
            keterangan = itemView.findViewById(R.id.txt_keterangan);
        }
    }
}
