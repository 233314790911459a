/*
 * Lists ClsTransMan records in a RecyclerView. Each row shows nounit with its locationunit, the
 * speedkmh value, a reformatted createat time, and a red or green indicator. TransManFilter
 * narrows the list by installing a new items list through publishResults, while allItems stays the
 * full one, and binding and counting read items. Each row view gets a TransmanPickClickListener
 * carrying the listener and record, and the inner container gets a TransmanItemClickListener with
 * the position and holder.
 */
package app.omas.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.model.ClsTransMan;
import com.calnovik.onepama.omas.R;

import java.util.List;

public class TransManAdapter extends RecyclerView.Adapter implements Filterable {
    public List<ClsTransMan> items;
    public List<ClsTransMan> allItems;
    /**
     * Passed to every row's TransmanPickClickListener, even when it is null.
     */
    public TransManItemListener listener;
    public Context context;

    public View rootView;

    public String keyword;


    /**
     * Callback for a chosen row, given the ClsTransMan bound there.
     */
    public interface TransManItemListener {
        void onTransManClick(ClsTransMan clsTransMan);
    }


    @Override
    public Filter getFilter() {
        return new TransManFilter(this);
    }


    public class TransManViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView disposal;
        public TextView updater;
        public LinearLayout container;
        public View greenIndicator;
        public View redIndicator;


        /**
         * Needs the adapter's context to be non-null, because creating a holder calls
         * getApplicationContext on it.
         */
        public TransManViewHolder(View view) {
            super(view);
            itemView.getContext();
            TransManAdapter.this.context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
            container = (LinearLayout) view.findViewById(R.id.lnr_master);
            this.name = (TextView) view.findViewById(R.id.txt_nama);
            this.disposal = (TextView) view.findViewById(R.id.txt_disposal);
            this.updater = (TextView) view.findViewById(R.id.txt_updater);
            this.greenIndicator = view.findViewById(R.id.v_indicator_hijau);
            this.redIndicator = view.findViewById(R.id.v_indicator_merah);
        }
    }

    /**
     * items and allItems start as the same list; listener receives a tap on a row.
     */
    public TransManAdapter(Context context, List<ClsTransMan> items, TransManItemListener listener) {
        ViewUtils.createDefaultDateFormat();
        this.keyword = "";
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.listener = listener;
    }


    /**
     * rootView holds only the most recent inflated row; bind attaches its click listener to each
     * holder's own view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.rootView = ViewUtils.inflateLayout(parent, R.layout.rv_mapping_gl_disposal3_omas,
                parent, false);
        return new TransManAdapter.TransManViewHolder(rootView);
    }

    /**
     * Row text joins nounit and locationunit with " - " and shows speedkmh as given. createat is
     * converted by GeneralSetting.changeFormat from yyyy-MM-dd'T'HH:mm:ss.SSSZ to dd MMMM yyyy
     * HH:mm:ss, which spells out the month name.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        ((TransManAdapter.TransManViewHolder) holder).name.setText(this.items.get(position).getNounit() + " - " + this.items.get(position).getLocationunit());
        ((TransManAdapter.TransManViewHolder) holder).disposal.setText(this.items.get(position).getSpeedkmh());
        ((TransManAdapter.TransManViewHolder) holder).updater.setText(GeneralSetting.changeFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd MMMM yyyy HH:mm:ss", this.items.get(position).getCreateat()));


        // A null or empty update_by shows red and any other value shows green. An exception here
        // is swallowed, so the row still binds.
        try {
            if (this.items.get(position).getUpdate_by() == null || this.items.get(position).getUpdate_by().equals("")) {
                ((TransManAdapter.TransManViewHolder) holder).greenIndicator.setVisibility(View.GONE);
                ((TransManAdapter.TransManViewHolder) holder).redIndicator.setVisibility(View.VISIBLE);
            } else {
                ((TransManAdapter.TransManViewHolder) holder).greenIndicator.setVisibility(View.VISIBLE);
                ((TransManAdapter.TransManViewHolder) holder).redIndicator.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        }

        // The record is taken from items at bind time, so the pick listener keeps it even if the
        // list is filtered later. The container listener holds the position and holder instead.
        ClsTransMan gl = this.items.get(position);
        // This goes on this holder's own row view.
        holder.itemView.setOnClickListener(new TransmanPickClickListener(this, this.listener, gl));
        ((TransManAdapter.TransManViewHolder) holder).container.setOnClickListener(new TransmanItemClickListener(this, position, (TransManAdapter.TransManViewHolder) holder));

    }

    /**
     * Counts items, the possibly filtered list, not allItems.
     */
    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
