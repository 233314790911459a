/*
 * Binds timesheet rows into a RecyclerView list item in one of two modes chosen by the
 * constructor. The first constructor fills items and allItems with tbl_times_my_timesheet rows and
 * a row click callback. The second fills headerList with ClsTimesVwProduksiHeader rows and sets
 * mode, where 555 switches counting, binding and filtering to headerList. Both modes share one row
 * layout and TimesheetViewHolder. The Filter runs performFiltering off the UI thread and
 * publishResults on it, which assigns the result to items and calls notifyDataSetChanged.
 */
package app.times.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import java.util.ArrayList;
import java.util.List;

public class ApprovalTimesheetAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Holds the view from the most recent onCreateViewHolder call; it is overwritten for every new
     * holder.
     */
    public View inflatedView;
    /**
     * Rows shown outside mode 555; it starts as the same list object as allItems and is replaced,
     * not edited, by each published filter result.
     */
    public List<tbl_times_my_timesheet> items;
    /**
     * Unfiltered rows that the non-555 filter always searches, so clearing the query brings back
     * every row.
     */
    public List<tbl_times_my_timesheet> allItems;
    public Context context;
    /**
     * mode stays 0 with the first constructor; the value 555, passed to the second constructor,
     * selects the headerList branch in getFilter, getItemCount and onBindViewHolder.
     */
    public int flags, mode=0;

    //List
    public List<ClsTimesVwProduksiHeader> headerList;

    //interface
    public ItemClickListener clickListener;

    //constructor
    public ApprovalTimesheetAdapter(Context ctx, List<tbl_times_my_timesheet> data, ItemClickListener clickListener, int flags){
        context = ctx;
        items = data;
        // Same reference as items; filtering builds new lists, so this source list is not changed
        // by the filter.
        allItems = data;
        this.clickListener = clickListener;
        this.flags = flags;
    }

    public ApprovalTimesheetAdapter(Context ctx, List<ClsTimesVwProduksiHeader> data, int flags, int mode){
        context = ctx;
        // The second constructor leaves items, allItems and clickListener null, so the non-555
        // branches need the first constructor.
        headerList = data;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public Filter getFilter(){
        if (mode == 555){
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // constraint.toString() throws NullPointerException for a null constraint, so
                    // callers clear the filter with an empty string.
                    String param = constraint.toString();
                    if (param.isEmpty()) {
                        headerList = headerList;
                    } else {
                        ArrayList<ClsTimesVwProduksiHeader> data = new ArrayList<>();
                        for (ClsTimesVwProduksiHeader row : headerList) {
                            if (!TextUtils.isEmpty(row.getProduksiKode())) {
                                if (row.getProduksiKode().toLowerCase().contains(param.toLowerCase())) {
                                    data.add(row);
                                }
                            }else{
                                if (row.getProduksiKode() != null && (row.getProduksiKode().toLowerCase().contains(param.toLowerCase()) ||
                                        row.getProduksiKode().toLowerCase().contains(param.toLowerCase()))) {
                                    data.add(row);
                                }
                            }
                        }
                        headerList = data;
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = headerList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults result) {
                    items = (ArrayList<tbl_times_my_timesheet>) result.values;
                    notifyDataSetChanged();
                }
            };
        }else {
            return new Filter() {
                @Override
                protected Filter.FilterResults performFiltering(CharSequence constraint) {
                    String param = constraint.toString();
                    Filter.FilterResults filterResults = new Filter.FilterResults();
                    // An empty query publishes allItems itself, restoring the full list.
                    if (param.isEmpty()) {
                        filterResults.values = allItems;
                    } else {
                        ArrayList<tbl_times_my_timesheet> data = new ArrayList<>();
                        for (tbl_times_my_timesheet row : allItems) {
                            // Rows with a non-empty code are kept when the code contains the query
                            // ignoring case, so "ab" matches "XAB-01" but not "X-A-B".
                            if (!TextUtils.isEmpty(row.getProduksiKode())) {
                                if (row.getProduksiKode().toLowerCase().contains(param.toLowerCase())) {
                                    data.add(row);
                                }
                            }else{
                                // Here the code is null or empty; the null check avoids a
                                // NullPointerException, and an empty code never contains a
                                // non-empty query, so such rows are dropped.
                                if (row.getProduksiKode() != null && (row.getProduksiKode().toLowerCase().contains(param.toLowerCase()) ||
                                        row.getProduksiKode().toLowerCase().contains(param.toLowerCase()))) {
                                    data.add(row);
                                }
                            }
                        }
                        filterResults.values = data;
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, Filter.FilterResults result) {
                    // Runs on the UI thread; replacing items and notifying makes getItemCount and
                    // onBindViewHolder read the filtered list.
                    items = (ArrayList<tbl_times_my_timesheet>) result.values;
                    notifyDataSetChanged();
                }
            };
        }
    }

    @Override
    public int getItemCount() {
        if (mode == 555){
            // A null list counts as zero rows instead of throwing.
            return (headerList == null) ? 0: headerList.size();
        }else {
            return (items == null) ? 0: items.size();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves both modes, so the same holder fields are bound either way.
        inflatedView = ViewUtils.inflateLayout(parent, R.layout.rv_list_my_timesheet, parent, false);
        return new TimesheetViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TimesheetViewHolder h = (TimesheetViewHolder) holder;

        if (mode == 555){
            // The unit line joins production code and unit with " / ", for example "P01 / DT102".
            h.unit.setText(headerList.get(position).getProduksiKode() + " / " + headerList.get(position).getUnit());
            h.tanggal.setText(headerList.get(position).getTanggal());
            h.shift.setText(headerList.get(position).getShift());

            //set approval status
            try {
                // sync_flag 2 takes priority: such rows show submitted with the green indicator.
                // Otherwise a true approval_status shows drafted with the red indicator, and any
                // other case leaves the views as they are. Exceptions are caught, so the row's
                // other fields still bind.
                if (headerList.get(position).getSync_flag() != null && headerList.get(position).getSync_flag() == 2) {
                    h.statusSubmitted.setVisibility(View.VISIBLE);
                    h.statusDrafted.setVisibility(View.GONE);
                    h.indicatorGreen.setVisibility(View.VISIBLE);
                    h.indicatorRed.setVisibility(View.GONE);

                } else if (headerList.get(position).getApproval_status()) {
                    h.statusSubmitted.setVisibility(View.GONE);
                    h.statusDrafted.setVisibility(View.VISIBLE);
                    h.indicatorGreen.setVisibility(View.GONE);
                    h.indicatorRed.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){e.getMessage();}

            try {

                // HM values are shown with Double.toString, and the duration is akhir minus awal
                // with a " Jam" suffix; awal 1200.5 and akhir 1208.0 give "7.5 Jam". An exception
                // stops the block, so the later HM fields keep their previous text.
                String str_hmStart = Double.toString(headerList.get(position).getHm_awal());
                String str_hmStop = Double.toString(headerList.get(position).getHm_akhir());

                //set view hm
                h.hmAwal.setText(str_hmStart);
                h.hmAkhir.setText(str_hmStop);

                //set duration
                Float dif_hm = headerList.get(position).getHm_akhir() - headerList.get(position).getHm_awal();
                h.durasiHm.setText(dif_hm+" Jam");
            }catch (Exception e){}

            //click listener
            h.rvMaster.setOnClickListener(new ApprovalStatusListener(this,position));
        }else {
            h.unit.setText(items.get(position).getProduksiKode() + " / " + items.get(position).getUnit());
            h.tanggal.setText(items.get(position).getTanggal());
            h.shift.setText(items.get(position).getShift());

            //set approval status
            try {
                // Only a true approval_status changes the indicators here; false leaves them
                // unchanged.
                if (items.get(position).isApproval_status()) {
                    h.statusSubmitted.setVisibility(View.VISIBLE);
                    h.statusDrafted.setVisibility(View.GONE);
                    h.indicatorGreen.setVisibility(View.VISIBLE);
                    h.indicatorRed.setVisibility(View.GONE);
                }
            }catch (Exception e){e.getMessage();}

            try {

                String str_hmStart = Double.toString(items.get(position).getHm_awal());
                String str_hmStop = Double.toString(items.get(position).getHm_akhir());

                //set view hm
                h.hmAwal.setText(str_hmStart);
                h.hmAkhir.setText(str_hmStop);

                //set duration
                Double dif_hm = items.get(position).getHm_akhir() - items.get(position).getHm_awal();
                h.durasiHm.setText(dif_hm+" Jam");
            }catch (Exception e){}

            //click listener
            h.rvMaster.setOnClickListener(new ApprovalStatusClickListener(this,position));
        }

        //apply click listener
        if (mode == 555){
            ClsTimesVwProduksiHeader item = headerList.get(position);
        }else {
            tbl_times_my_timesheet item = items.get(position);
            // The listener holds the row object itself, not its position, so it stays tied to that
            // row after a filter.
            // TimesheetItemClickListener is LocalTimesheetAdapter's row listener: it keeps no adapter and hands the row to
            // this adapter's listener
            holder.itemView.setOnClickListener(new TimesheetItemClickListener(null, clickListener::onItemClick, item));
        }
    }

    /**
     * Looks up each row widget once when the holder is created, so binding only sets text and
     * visibility.
     */
    public class TimesheetViewHolder extends RecyclerView.ViewHolder {

        public TextView unit, tanggal, shift, hmAwal, hmAkhir, durasiHm;
        public LinearLayout rvMaster, statusSubmitted, statusDrafted;
        public View indicatorGreen, indicatorRed;

        public TimesheetViewHolder(View itemView) {
            super(itemView);
            Context ctx = itemView.getContext();
            //initialize View
            unit = itemView.findViewById(R.id.txt_unit);
            tanggal = itemView.findViewById(R.id.txt_tanggal);
            shift = itemView.findViewById(R.id.txt_shift);
            hmAwal = itemView.findViewById(R.id.txt_hm_awal);
            hmAkhir = itemView.findViewById(R.id.txt_hm_akhir);
            durasiHm = itemView.findViewById(R.id.txt_durasi_hm);

            //master
            rvMaster = itemView.findViewById(R.id.rv_master);

            //status
            indicatorGreen = itemView.findViewById(R.id.v_indicatorhijau);
            indicatorRed = itemView.findViewById(R.id.v_indicatormerah);
            statusDrafted = itemView.findViewById(R.id.lnr_status_drafted);
            statusSubmitted = itemView.findViewById(R.id.lnr_status_submitted);
        }
    }

    //interface for click listener
    public interface ItemClickListener{
        /**
         * Receives the clicked row object rather than its position.
         */
        void onItemClick(tbl_times_my_timesheet item);
    }
}
