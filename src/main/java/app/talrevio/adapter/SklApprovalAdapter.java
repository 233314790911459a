/*
 * Lists ClsListSkl entries and reports each edit to a RecyclerSklListener with the row's position.
 * A row's job description and start and stop times can be edited when its proses value allows.
 * Each bind rebuilds the row's click listeners and text watchers around the current item. It also
 * resets today and pickerDate, which the picker listeners read back through the adapter. SklFilter
 * builds the entries matching a query into filteredItems.
 */
package app.talrevio.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.model.ClsListSkl;
import com.calnovik.onepama.aria.hrga.model.Interface.RecyclerSklListener;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SklApprovalAdapter extends RecyclerView.Adapter implements Filterable{

    public Context context;
    public RecyclerSklListener listener;
    /**
     * Rows and the count read items; filteredItems starts as the same list and is what SklFilter
     * overwrites.
     */
    public List<ClsListSkl> items, filteredItems;
    /**
     * Recreated on every bind and read by the picker listeners through the adapter, so all rows
     * share whichever instances the latest bind made.
     */
    public Calendar today, pickerDate;

    public SklApprovalAdapter(Context context, List<ClsListSkl> items, RecyclerSklListener listener) {
        this.context = context;
        this.items = items;
        this.filteredItems = items;
        this.listener = listener;
        new SecurePreferences(context, "opage");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_hrga_skl_not_approve, parent, false);
        return new SklViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SklViewHolder viewHolder = (SklViewHolder) holder;
        final ClsListSkl skl = items.get(position);
        // The previous bind's watchers are detached first. Otherwise the setText calls below would
        // fire them and report the new item's stored values as edits under this position.
        viewHolder.uraianPekerjaan.removeTextChangedListener(viewHolder.jobDescWatcher);
        viewHolder.startTime.removeTextChangedListener(viewHolder.startTimeWatcher);
        viewHolder.stopTime.removeTextChangedListener(viewHolder.stopTimeWatcher);
        today = Calendar.getInstance();
        pickerDate = Calendar.getInstance();

        viewHolder.noSkl.setText(skl.getNo_skl());
        viewHolder.tanggal.setText(skl.getTanggal_lembur());
        viewHolder.nrpRequestor.setText(skl.getNrp_lembur() + " - " + skl.getNama_lembur());
        viewHolder.departemen.setText(skl.getDept_code_requestor());
        viewHolder.uraianPekerjaan.setText(skl.getUraian_pekerjaan());
        // Keeps the first 16 characters, the length of the "yyyy-MM-dd HH:mm" text the stop picker
        // writes (10 + 1 + 5); a shorter value throws.
        viewHolder.startTime.setText(skl.getStart().substring(0, 16));
        viewHolder.stopTime.setText(skl.getStop().substring(0, 16));
        viewHolder.status.setText(skl.getStatus());

        // Only proses 0 leaves the description editable; setting it both ways resets recycled
        // rows.
        if (skl.getProses() != 0) {
            viewHolder.uraianPekerjaan.setEnabled(false);
        } else {
            viewHolder.uraianPekerjaan.setEnabled(true);
        }

        // Pickers are attached only for proses 0 or 2 and cleared otherwise.
        if (skl.getProses() == 0 || skl.getProses() == 2) {
            // Listeners are made fresh with this bind's skl and holder, so a recycled view never
            // edits a previous item.
            viewHolder.startPicker.setOnClickListener(new OvertimeStartClickListener(this, skl, viewHolder));
            viewHolder.startTime.setOnClickListener(new OvertimeEndClickListener(this, skl, viewHolder));
        } else {
            // Clearing the listeners stops taps on a recycled row from opening pickers for an item
            // whose proses does not allow them.
            viewHolder.startPicker.setOnClickListener(null);
            viewHolder.startTime.setOnClickListener(null);
        }

        if (skl.getProses() == 0 || skl.getProses() == 2) {
            viewHolder.stopPicker.setOnClickListener(new OvertimeDateClickListener(this, skl, viewHolder));
            // Tapping the stop text runs the date-then-time picker, whose result lands in stopTime
            // and is reported by the StopTimeWatcher added below.
            viewHolder.stopTime.setOnClickListener(new OvertimeDatePickListener(this, skl, viewHolder));
        } else {
            viewHolder.stopPicker.setOnClickListener(null);
            viewHolder.stopTime.setOnClickListener(null);
        }

        // Each bind removes the holder's previous watchers before setText and attaches new ones here.
        viewHolder.jobDescWatcher = new JobDescWatcher(this, viewHolder);
        viewHolder.startTimeWatcher = new StartTimeWatcher(this, viewHolder);
        viewHolder.stopTimeWatcher = new StopTimeWatcher(this, viewHolder);
        // Added only after every setText above, so only later changes, typed or picked, reach the
        // listener.
        viewHolder.uraianPekerjaan.addTextChangedListener(viewHolder.jobDescWatcher);
        viewHolder.startTime.addTextChangedListener(viewHolder.startTimeWatcher);
        viewHolder.stopTime.addTextChangedListener(viewHolder.stopTimeWatcher);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    public class SklViewHolder extends RecyclerView.ViewHolder {
        public TextView noSkl, tanggal, nrpRequestor, departemen, startTime, stopTime, status;
        public EditText uraianPekerjaan;
        public RelativeLayout startPicker, stopPicker;
        /**
         * Package-private; keeps the current bind's watchers so the next bind can remove exactly
         * these.
         */
        TextWatcher jobDescWatcher, startTimeWatcher, stopTimeWatcher;

        public SklViewHolder(View itemView) {
            super(itemView);

            CheckBox checkBox = itemView.findViewById(R.id.chbApprove);
            noSkl = itemView.findViewById(R.id.txtNoSkl);
            tanggal = itemView.findViewById(R.id.txtTanggal);
            nrpRequestor = itemView.findViewById(R.id.txtNrpRequestor);
            departemen = itemView.findViewById(R.id.txtDepartemen);
            uraianPekerjaan = itemView.findViewById(R.id.edtUraianPekerjaan);
            startTime = itemView.findViewById(R.id.txtStart);
            stopTime = itemView.findViewById(R.id.txtStop);
            startPicker = itemView.findViewById(R.id.dpStart);
            stopPicker = itemView.findViewById(R.id.dpStop);
            status = itemView.findViewById(R.id.txtStatus);
        }
    }

    @Override
    public Filter getFilter() {
        // Returns a new filter on each call, all acting on this adapter.
        return new SklFilter(this);
    }

    public class SklFilter extends Filter {
        public final SklApprovalAdapter adapter;


        public SklFilter(SklApprovalAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            String charString = charSequence.toString();
            // An empty query makes filteredItems the same list as items.
            if (charString.isEmpty()) {
                adapter.filteredItems = adapter.items;
            } else {
                ArrayList<ClsListSkl> filteredList = new ArrayList<>();
                for (ClsListSkl item : adapter.items) {
                    // The query is upper-cased but matched case-sensitively, so "ab" becomes "AB"
                    // and matches a name holding "AB" but not "Ab"; digits in dates and nrp_lembur
                    // values match either way.
                    if (item.getTanggal_lembur().contains(charString.toUpperCase()) ||
                            item.getNrp_lembur().contains(charString.toUpperCase()) ||
                            item.getNama_lembur().contains(charString.toUpperCase())) {
                        filteredList.add(item);
                    }
                }
                adapter.filteredItems = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            // performFiltering runs off the UI thread; the result is stored here and again in
            // publishResults.
            filterResults.values = adapter.filteredItems;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            adapter.filteredItems = (ArrayList<ClsListSkl>) filterResults.values;
            // Redraws every row, since the match set can change arbitrarily.
            adapter.notifyDataSetChanged();
        }
    }

}
