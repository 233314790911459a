/*
 * Lists tbl_pdsh_sl records as cards showing the nrp and name, position title, dh, result,
 * inspection date, a Done or Not Yet badge and a sync icon. items is the list on screen and
 * allItems is the unfiltered source. Both start as the same list; SlSearchFilter replaces items
 * with its result and leaves allItems intact. Tapping a card runs SlDetailClickListener, which
 * opens the detail form for that row.
 */
package app.inspection.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_pdsh_sl;

import java.util.List;

public class SlListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Used for the colour lookups while binding and for starting the detail activity from the
     * click listener.
     */
    public Context context;
    /**
     * Rows currently displayed; SlSearchFilter.publishResults reassigns it, so bound positions
     * refer to this list, not to allItems.
     */
    public List<tbl_pdsh_sl> items;
    /**
     * Full data set that the filter always searches and returns again for an empty query.
     */
    public List<tbl_pdsh_sl> allItems;

    public SlListAdapter(Context pContext, List<tbl_pdsh_sl> pItems) {
        context = pContext;
        items = pItems;
        allItems = pItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_pdsh_sl, parent, false);
        return new SlItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SlItemViewHolder holder = (SlItemViewHolder) viewHolder;
        holder.headerText.setText(items.get(position).getSh_nrp() + " - " + items.get(position).getSh_name());
        holder.subHeaderText.setText(items.get(position).getSh_pos_title());
        // The dh, result and date rows are filled even when their values are empty; the visibility
        // checks below decide whether they appear.
        holder.dhText.setText(ViewUtils.newBuilder("").append(items.get(position).getDh_nrp()).append(" - ").append(items.get(position).getDh_name()).toString());
        holder.resultText.setText(ViewUtils.newBuilder("").append(items.get(position).getSl_result()).toString());
        holder.tglText.setText(ViewUtils.newBuilder("").append(items.get(position).getInspection_date()).toString());

        // hide layout if empty
        holder.dhLayout.setVisibility((TextUtils.isEmpty(items.get(position).getDh_nrp())) ? View.GONE : View.VISIBLE);
        holder.resultLayout.setVisibility((TextUtils.isEmpty(items.get(position).getSl_result())) ? View.GONE : View.VISIBLE);
        holder.tglLayout.setVisibility((TextUtils.isEmpty(items.get(position).getInspection_date())) ? View.GONE : View.VISIBLE);

        // A non-empty sl_result is what marks a row as finished: it gets the back_sl_done
        // background, the approved colour and "Done". Otherwise it gets back_sl_not_yet, the merah
        // colour and "Not Yet".
        if (!TextUtils.isEmpty(items.get(position).getSl_result())) {
            holder.statusText.setBackgroundResource(R.drawable.back_sl_done);
            ViewUtils.setTextViewColor(context, R.color.approved, holder.statusText);
            holder.statusText.setText("Done");
        } else {
            holder.statusText.setBackgroundResource(R.drawable.back_sl_not_yet);
            ViewUtils.setTextViewColor(context, R.color.merah, holder.statusText);
            holder.statusText.setText("Not Yet");
        }

        // Status 2 selects the upload icon; any other status, for example 0 or 1, selects the done
        // icon.
        if (items.get(position).getStatus() == 2) {
            holder.syncImage.setImageResource(com.calnovik.onepama.R.drawable.ic_cloud_upload2);
        } else {
            holder.syncImage.setImageResource(com.calnovik.onepama.R.drawable.ic_cloud_done2);
        }

        // A new listener on each bind keeps the captured position in step with the recycled
        // holder.
        holder.masterLayout.setOnClickListener(new SlDetailClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SlItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout;
        public LinearLayout dhLayout;
        public LinearLayout resultLayout;
        public LinearLayout tglLayout;
        public TextView headerText;
        public TextView subHeaderText;
        public TextView dhText;
        public TextView resultText;
        public TextView tglText;
        public TextView statusText;
        public ImageView syncImage;

        public SlItemViewHolder(View view) {
            super(view);
            masterLayout = view.findViewById(R.id.lnr_master);
            dhLayout = view.findViewById(R.id.lnr_dh);
            resultLayout = view.findViewById(R.id.lnr_result);
            tglLayout = view.findViewById(R.id.lnr_tgl);
            headerText = view.findViewById(R.id.tv_header);
            subHeaderText = view.findViewById(R.id.tv_sub_header);
            dhText = view.findViewById(R.id.tv_dh);
            resultText = view.findViewById(R.id.tv_result);
            tglText = view.findViewById(R.id.tv_tgl);
            statusText = view.findViewById(R.id.tv_status);
            syncImage = view.findViewById(R.id.img_sync);
        }
    }

    /**
     * Each call builds a new SlSearchFilter bound to this adapter; the filter keeps no query
     * between calls.
     */
    @Override
    public Filter getFilter() {
        return new SlSearchFilter(this);
    }

}
