/*
 * Shows tbl_times_my_timesheet records in a RecyclerView with unit, date, shift, ritasi, location
 * and start and end hm readings. Each row is drawn in the submitted state with its sync remark and
 * a visible delete control. items is the shown list and allItems the full one, and both start as
 * the constructor's list. getFilter returns a new anonymous Filter on each call, which matches the
 * search text against produksiKode and replaces items when it publishes. Delete taps go to a
 * DeleteClickListener with the row position, and row taps go to a TimesheetClickListener with that
 * row's record.
 */
package app.omas.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.omas.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import java.util.ArrayList;
import java.util.List;

public class TimesheetAdapter extends RecyclerView.Adapter implements Filterable
{

    /**
     * Rows currently displayed; the filter's publishResults replaces this reference.
     */
    public List<tbl_times_my_timesheet> items;
    public TimesheetListener listener;
    /**
     * Full list that every filter pass searches.
     */
    public List<tbl_times_my_timesheet> allItems;

    public TimesheetAdapter(Context context, List<tbl_times_my_timesheet> items, TimesheetListener listener) {

        this.items = items;
        this.allItems = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing here.
        return items != null ? items.size() : 0;
    }


    /**
     * Holds the most recently inflated row; each onCreateViewHolder overwrites it.
     */
    public View layoutView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        layoutView = ViewUtils.inflateLayout(parent, R.layout.rv_list_my_timesheet_offline, parent, false);
        RecyclerView.ViewHolder viewHolder = new TimesheetViewHolder(layoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TimesheetViewHolder timesheetViewHolder = (TimesheetViewHolder) holder;


        // Set on every bind, because a recycled holder keeps whatever visibility it had before.
        timesheetViewHolder.deleteLayout.setVisibility(View.VISIBLE);

        //status
        try {
            // Every row is drawn as submitted, whatever the record holds: the drafted and sent
            // blocks are hidden and the green indicator is shown. If any step throws, the later
            // views in this block keep their old state and binding continues.
            timesheetViewHolder.draftedLayout.setVisibility(View.GONE);
            timesheetViewHolder.sentLayout.setVisibility(View.GONE);
            timesheetViewHolder.submittedLayout.setVisibility(View.VISIBLE);

            timesheetViewHolder.submittedText.setText(items.get(position).getSync_remark());
            timesheetViewHolder.greenIndicator.setVisibility(View.VISIBLE);
            timesheetViewHolder.redIndicator.setVisibility(View.GONE);
        } catch (Exception e) {
        }



        // These five fields sit outside any try, so a failure here ends the bind.
        timesheetViewHolder.unit.setText(items.get(position).getUnit());
        timesheetViewHolder.date.setText(items.get(position).getTanggal());
        timesheetViewHolder.shift.setText(items.get(position).getShift());
        timesheetViewHolder.ritasi.setText(items.get(position).getRitasi());
        timesheetViewHolder.location.setText(items.get(position).getLokasi());
        // Double.toString turns 1234.5 into "1234.5" and 100 into "100.0". If this block throws,
        // both hm views keep their previous text.
        try {
            String hmawal = Double.toString(items.get(position).getHm_awal());
            String hmakhir = Double.toString(items.get(position).getHm_akhir());

            timesheetViewHolder.hmAwal.setText(hmawal);
            timesheetViewHolder.hmAkhir.setText(hmakhir);
        } catch (Exception e) {
        }

        // The position is captured at bind time as an index into items.
        timesheetViewHolder.deleteLayout.setOnClickListener(new DeleteClickListener(this, position));
        tbl_times_my_timesheet approvalData = items.get(position);

        // Set on this holder's itemView.
        timesheetViewHolder.itemView.setOnClickListener(new TimesheetClickListener( this, listener, approvalData));
    }


    @Override
    public Filter getFilter()
    {
        // A new anonymous Filter on each call; it reads allItems from the adapter and writes the
        // adapter's items directly.
        return new Filter()
        {
            @Override
            public FilterResults performFiltering(CharSequence constraint)
            {
                String filterPattern = constraint.toString();
                List<tbl_times_my_timesheet> resultList;
                // An empty pattern hands back the allItems reference itself, and the full list is
                // shown again.
                if (filterPattern.isEmpty())
                {
                    resultList = allItems;
                }
                else
                {
                    ArrayList<tbl_times_my_timesheet> filteredList = new ArrayList<>();

                    for(tbl_times_my_timesheet approvalData : allItems)
                    {
                        // Rows with an empty code go to the first branch, where a null code is
                        // skipped before toLowerCase is called.
                        if (TextUtils.isEmpty(approvalData.getProduksiKode()))
                        {

                            // Only non-empty patterns reach this loop, so a row with an empty or
                            // null code is never kept by a search.
                            if (approvalData.getProduksiKode() != null && approvalData.getProduksiKode().toLowerCase().contains(filterPattern.toLowerCase())) {
                                filteredList.add(approvalData);
                            }

                        }
                        else
                        {
                            // Case-insensitive substring test; for example, pattern "ab" keeps a
                            // row with code "XAB-01".
                            if (approvalData.getProduksiKode().toLowerCase().contains(filterPattern.toLowerCase())
                                    || approvalData.getProduksiKode().toLowerCase().contains(filterPattern.toLowerCase()))
                            {
                                filteredList.add(approvalData);
                            }

                        }
                    }

                    // Contains only rows whose code holds the pattern, in allItems order.
                    resultList = filteredList;

                }

                FilterResults results = new FilterResults();
                results.values = resultList;

                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results)
            {
                // Runs on the UI thread; it replaces the outer adapter's items and redraws every
                // row.
                items = (ArrayList<tbl_times_my_timesheet>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Type of the listener held by the adapter and passed to each TimesheetClickListener.
     */
    public interface TimesheetListener {
    }

    public class TimesheetViewHolder extends RecyclerView.ViewHolder
    {
        public TextView unit, date, shift, hmAwal, hmAkhir, ritasi, location, submittedText;
        public LinearLayout draftedLayout, sentLayout, submittedLayout;
        public View greenIndicator, redIndicator;
        public RelativeLayout deleteLayout;

        public TimesheetViewHolder(View timesheetView)
        {
            super(timesheetView);
            Context context =itemView.getContext();
            // Three status blocks; onBindViewHolder shows only the submitted one.
            draftedLayout = timesheetView.findViewById(R.id.lnr_status_drafted);
            sentLayout = timesheetView.findViewById(R.id.lnr_status_sent_to_server);
            submittedLayout = timesheetView.findViewById(R.id.lnr_status_submitted);

            TextView draftedText = timesheetView.findViewById(R.id.txt_status_drafted);
            TextView sentText = timesheetView.findViewById(R.id.txt_status_sent_to_server);
            submittedText = timesheetView.findViewById(R.id.txt_status_submitted);
            unit = timesheetView.findViewById(R.id.txt_unit);
            date = timesheetView.findViewById(R.id.txt_tanggal);
            shift = timesheetView.findViewById(R.id.txt_shift);
            hmAwal = timesheetView.findViewById(R.id.txt_hm_awal);
            hmAkhir = timesheetView.findViewById(R.id.txt_hm_akhir);
            ritasi = timesheetView.findViewById(R.id.txt_ritasi);
            LinearLayout masterLayout = timesheetView.findViewById(R.id.rv_master);
            greenIndicator = timesheetView.findViewById(R.id.v_indicatorhijau);
            redIndicator = timesheetView.findViewById(R.id.v_indicatormerah);
            // The delete control that onBindViewHolder makes visible and wires to a
            // DeleteClickListener.
            deleteLayout = timesheetView.findViewById(R.id.rv_hapus);
            location = timesheetView.findViewById(R.id.txt_lokasi);
        }
    }
}
