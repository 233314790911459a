/*
 * Shows a searchable RecyclerView list of records, one rv_amd row per record, with three buttons
 * that open dashboard screens for the row's equipment number. items holds the full list and
 * filtered holds the visible subset. getItemCount and onBindViewHolder read filtered, and
 * AmdFilter replaces it and refreshes the list. Each bind attaches new listener objects that keep
 * this adapter and the row position, and these look up filtered again when clicked.
 */
package app.amd.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.amd.model.ClsAmd;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class AmdAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * The rows currently shown. If it is null, getItemCount reports 0, and
     * AmdFilter.publishResults reassigns it after each search.
     */
    public List<ClsAmd> filtered;
    /**
     * The full source list that AmdFilter searches.
     */
    public List<ClsAmd> items;
    /**
     * Passed on to each row's ReviewClickListener, whose click throws if this is null.
     */
    public AmdItemListener listener;
    public Context context;
    /**
     * The most recently inflated row view; every onCreateViewHolder call overwrites it.
     */
    public View view;

    /**
     * Declares no methods; the adapter only passes it through to ReviewClickListener.
     */
    public interface AmdItemListener { }

    public AmdAdapter(Context context, List<ClsAmd> items, AmdItemListener listener) {
        // Both fields start as the same list object, so until a search runs they show the same
        // contents.
        this.filtered = items;
        this.items = items;
        this.listener = listener;
        this.context = context;
    }



    public class AmdViewHolder extends RecyclerView.ViewHolder {

        public TextView egtTempText, hdrTempText, clnTempText, eoTempText, bltTempText, locationText, equipNoText;
        public LinearLayout masterLayout;
        public Button actualButton, predictiveButton, evaluasiButton;

        public AmdViewHolder(View view) {
            super(view);

            // The returned Context is discarded, so the call does nothing for the holder.
            itemView.getContext();

            masterLayout = view.findViewById(R.id.lnr_master);
            locationText = view.findViewById(R.id.tv_lokasi);
            equipNoText = view.findViewById(R.id.tv_equip_no);
            egtTempText = view.findViewById(R.id.tv_egttemp);
            hdrTempText = view.findViewById(R.id.tv_hdrtemp);
            clnTempText = view.findViewById(R.id.tv_clntemp);
            eoTempText = view.findViewById(R.id.tv_eotemp);
            bltTempText = view.findViewById(R.id.tv_bltemp);

            actualButton = view.findViewById(R.id.btn_actual);
            predictiveButton = view.findViewById(R.id.btn_predictive);
            evaluasiButton = view.findViewById(R.id.btn_evaluasi);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        if (filtered != null) {
            return filtered.size();
        }

        return 0;
    }

    /**
     * Binds the record at this position in filtered. The four temperature getters that are
     * followed by toString throw NullPointerException if they return null, but getClntemp is
     * passed straight to setText. New listeners replace the ones from whatever row this holder
     * showed before. The button listeners store the position, not the record.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ((AmdViewHolder)holder).locationText.setText(filtered.get(position).getLokasi());
        ((AmdViewHolder)holder).equipNoText.setText(filtered.get(position).getEquipno());
        ((AmdViewHolder)holder).clnTempText.setText(filtered.get(position).getClntemp());
        ((AmdViewHolder)holder).egtTempText.setText(filtered.get(position).getEgttemp().toString());
        ((AmdViewHolder)holder).hdrTempText.setText(filtered.get(position).getHdrtemp().toString());
        ((AmdViewHolder)holder).bltTempText.setText(filtered.get(position).getBltemp().toString());
        ((AmdViewHolder)holder).eoTempText.setText(filtered.get(position).getEotemp().toString());

        // Attaches the review listener to this row's own view.
        holder.itemView.setOnClickListener(new ReviewClickListener(this, this.listener, filtered.get(position)));
        ((AmdViewHolder)holder).masterLayout.setOnClickListener(new NoOpClickListener(this));
        ((AmdViewHolder)holder).actualButton.setOnClickListener(new SuhuClickListener(this, position));
        ((AmdViewHolder)holder).evaluasiButton.setOnClickListener(new EvaluasiClickListener(this, position));
        ((AmdViewHolder)holder).predictiveButton.setOnClickListener(new PredictiveClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = ViewUtils.inflateLayout(parent, R.layout.rv_amd, parent, false);
        // Only the latest row is kept here; earlier rows are still held by their view holders.
        this.view = view;

        return new AmdViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        // A new filter is created on each call; its only state is this adapter.
        return new AmdFilter(this);
    }
}
