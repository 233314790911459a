/*
 * Shows locally stored tbl_times_my_timesheet rows in a RecyclerView and lets them be narrowed by
 * production code. Two list references are kept: allItems is the full source and items is what is
 * shown. LocalTimesheetFilter searches allItems and swaps a new list into items. Each bound row
 * shows a sync badge, the unit label, date, shift and start and end hour meter values. It gets one
 * listener on the master layout that opens TimesTab and one on the whole row that reports the item
 * to LocalTimesheetListener.
 */
package app.times.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import app.text.ViewUtils;

import java.util.List;

public class LocalTimesheetAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Rows currently displayed, replaced wholesale by the filter result. A null here is counted as
     * zero rows by getItemCount.
     */
    public List<tbl_times_my_timesheet> items;
    /**
     * Unfiltered source, which starts as the same list object as items; the filter reads it but
     * never reassigns it.
     */
    public List<tbl_times_my_timesheet> allItems;
    public LocalTimesheetListener listener;
    /**
     * Holds the last inflated row view; each onCreateViewHolder call overwrites it.
     */
    public View view;
    public Context context;


    public LocalTimesheetAdapter(Context context, List<tbl_times_my_timesheet> items, LocalTimesheetListener listener) {
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return new LocalTimesheetFilter(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_list_my_timesheet_local, viewGroup, false);
        return new LocalTimesheetViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if(items!=null){
            return items.size();
        }else{
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LocalTimesheetViewHolder localTimesheetViewHolder = (LocalTimesheetViewHolder) holder;
        // A sync_flag of 1 shows the sent-to-server badge, and any other value shows drafted; the
        // submitted badge is hidden in both cases. An exception here is swallowed, leaving the
        // badges as the recycled holder last had them.
        try {
            if (items.get(position).getSync_flag() == 1) {
                localTimesheetViewHolder.draftedLayout.setVisibility(View.GONE);
                localTimesheetViewHolder.sentToServerLayout.setVisibility(View.VISIBLE);
                localTimesheetViewHolder.submittedLayout.setVisibility(View.GONE);
            } else {
                localTimesheetViewHolder.draftedLayout.setVisibility(View.VISIBLE);
                localTimesheetViewHolder.sentToServerLayout.setVisibility(View.GONE);
                localTimesheetViewHolder.submittedLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {

        }

        // The label is production code and unit joined by " / ", e.g. code P1 and unit DT01 give
        // "P1 / DT01".
        String unit = items.get(position).getProduksiKode() + " / " + items.get(position).getUnit();
        localTimesheetViewHolder.unitText.setText(unit);
        localTimesheetViewHolder.dateText.setText(items.get(position).getTanggal());
        localTimesheetViewHolder.shiftText.setText(items.get(position).getShift());
        try {

            // Duration is end minus start hour meter, e.g. 1200.5 and 1190.0 give 10.5. Exceptions
            // in this block are swallowed, so the hour meter texts keep whatever the recycled
            // holder showed before.
            String hmawal = Double.toString((items.get(position).getHm_awal()));
            String hmakhir = Double.toString((items.get(position).getHm_akhir()));
            localTimesheetViewHolder.hmStartText.setText(hmawal);
            localTimesheetViewHolder.hmEndText.setText(hmakhir);
            Double durasi = items.get(position).getHm_akhir() - items.get(position).getHm_awal();
            localTimesheetViewHolder.durationText.setText(durasi + "");
        } catch (Exception e) {

        }
        // The position is captured at bind time, and TimesTabClickListener resolves it against
        // adapter.items when tapped rather than holding the row itself.
        localTimesheetViewHolder.masterLayout.setOnClickListener(new TimesTabClickListener(this, position));

        // A whole-row tap carries the bound item object itself, unlike the master layout listener,
        // which keeps only the position.
        holder.itemView.setOnClickListener(new TimesheetItemClickListener(this, listener, items.get(position)));
    }

    /**
     * Looks up the row's views once per inflated layout, so binding only sets text and visibility
     * on cached fields.
     */
    public class LocalTimesheetViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout masterLayout;

        public LinearLayout draftedLayout;
        public LinearLayout sentToServerLayout;
        public LinearLayout submittedLayout;

        public TextView unitText;
        public TextView dateText;
        public TextView shiftText;
        public TextView hmStartText;
        public TextView hmEndText;
        public TextView durationText;


        public LocalTimesheetViewHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            draftedLayout = itemView.findViewById(R.id.lnr_status_drafted);
            sentToServerLayout = itemView.findViewById(R.id.lnr_status_sent_to_server);
            submittedLayout = itemView.findViewById(R.id.lnr_status_submitted);

            unitText = itemView.findViewById(R.id.txt_unit);
            dateText = itemView.findViewById(R.id.txt_tanggal);
            shiftText = itemView.findViewById(R.id.txt_shift);
            hmStartText = itemView.findViewById(R.id.txt_hm_awal);
            hmEndText = itemView.findViewById(R.id.txt_hm_akhir);
            durationText = itemView.findViewById(R.id.txt_durasi_hm);
            masterLayout = itemView.findViewById(R.id.rv_master);
            itemView.findViewById(R.id.v_indicatorhijau);
            itemView.findViewById(R.id.v_indicatormerah);


        }


    }


    /**
     * Callback for a whole-row tap, reached through TimesheetItemClickListener with that row's
     * tbl_times_my_timesheet.
     */
    public interface LocalTimesheetListener {
        void onItemClick(tbl_times_my_timesheet times);


    }


}
