/*
 * Lists locally stored tbl_times_p2h records in a RecyclerView, with a percentage and completion
 * styling taken from each record's status. The list passed in serves as both allItems and
 * visibleItems. TimesP2hLocalFilter narrows allItems by NRP and writes the result back to
 * visibleItems, which is what binding reads. Clicking a row's master layout opens the P2H list
 * screen, while clicking the row itself hands the item to the P2hItemListener.
 */
package app.times.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_p2h;

import java.util.List;

public class TimesP2hLocalAdapter extends RecyclerView.Adapter
        implements Filterable {

    public View view;
    public Context context;
    public List<tbl_times_p2h> visibleItems;
    public List<tbl_times_p2h> allItems;
    public P2hItemListener listener;

    public TimesP2hLocalAdapter(Context context,
                                List<tbl_times_p2h> items,
                                P2hItemListener listener) {
        this.context = context;
        visibleItems = items;
        allItems = items;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new TimesP2hLocalFilter bound to this adapter.
        return new TimesP2hLocalFilter(this);
    }

    public class P2hLocalViewHolder extends RecyclerView.ViewHolder {

        public TextView statusText, remarkText;
        public LinearLayout draftedLayout, masterLayout;
        /**
         * Record the remark text and drafted-layout background as first inflated, so binding can
         * undo the completed styling on a recycled holder.
         */
        private CharSequence initialRemark;
        private Drawable initialBackground;

        public P2hLocalViewHolder (View view) {
            super(view);

            Context context = itemView.getContext();

            draftedLayout = view.findViewById(R.id.lnr_status_drafted);

            LinearLayout sentToServerLayout = view.findViewById(R.id.lnr_status_sent_to_server);

            LinearLayout submittedLayout = view.findViewById(R.id.lnr_status_submitted);

            TextView unitText = view.findViewById(R.id.txt_unit);
            TextView dateText = view.findViewById(R.id.txt_tanggal);
            TextView shiftText = view.findViewById(R.id.txt_shift);

            TextView hmAwal = view.findViewById(R.id.txt_hm_awal);
            TextView hmAkhir = view.findViewById(R.id.txt_hm_akhir);
            TextView durasi = view.findViewById(R.id.txt_durasi_hm);

            masterLayout = view.findViewById(R.id.rv_master);

            // statusText is whatever ViewUtils.findViewsChain returns for the two indicator ids
            // and txt_status, cast to TextView.
            statusText = (TextView) ViewUtils.findViewsChain(view,
                    R.id.v_indicatorhijau,
                    R.id.v_indicatormerah,
                    R.id.txt_status);
            remarkText = view.findViewById(R.id.txt_keterangan);
            initialRemark = remarkText.getText();
            initialBackground = draftedLayout.getBackground();

        }
    }

    @Override
    public int getItemCount() {
        // A null visibleItems counts as zero rows.
        return visibleItems == null ? 0 : visibleItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        P2hLocalViewHolder p2hLocalViewHolder = (P2hLocalViewHolder) holder;
        // Restoring both values first matters: a holder last bound to a completed row would
        // otherwise still show "Completed" on green for an "awal" or "istirahat" row.
        p2hLocalViewHolder.remarkText.setText(p2hLocalViewHolder.initialRemark);
        p2hLocalViewHolder.draftedLayout.setBackground(p2hLocalViewHolder.initialBackground);

        // "awal" shows 33.33% and "istirahat" shows 66.66%. Any other non-null status, an empty
        // string included, shows 99.99% with the completed styling. A null status throws on
        // equals.
        if (visibleItems.get(position).getStatus().equals("awal")){
            p2hLocalViewHolder.statusText.setText("33.33%");
        }
        else if (visibleItems.get(position).getStatus().equals("istirahat")){
            p2hLocalViewHolder.statusText.setText("66.66%");
        }
        else{
            p2hLocalViewHolder.statusText.setText("99.99%");
            p2hLocalViewHolder.remarkText.setText("Completed");
            // Only the completed branch sets the remark and background; other rows keep the
            // layout's initial remark and background.
            p2hLocalViewHolder.draftedLayout.setBackgroundColor(Color.GREEN);
        }

        // A new OpenP2hListListener is built on each bind; it opens TimesListP2H whichever row was
        // clicked.
        p2hLocalViewHolder.masterLayout.setOnClickListener(new OpenP2hListListener(this));

        tbl_times_p2h item = visibleItems.get(position);

        P2hItemListener mClickListener = this.listener;
        // Sets the listener on this holder's row.
        holder.itemView.setOnClickListener(new P2hLocalItemClickListener(this, mClickListener, item));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores the last inflated row.
        view = ViewUtils.inflateLayout(parent, R.layout.rv_list_p2h_local, parent, false);
        return new P2hLocalViewHolder(view);
    }

    /**
     * onItemSelected receives the tbl_times_p2h bound to the clicked row.
     */
    public interface P2hItemListener { void onItemSelected(tbl_times_p2h item); }
}
