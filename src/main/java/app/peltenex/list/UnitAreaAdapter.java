/*
 * RecyclerView adapter with two modes picked by viewMode: when it equals 555 it shows ClsUnitArea
 * rows, otherwise tbl_times_my_timesheet rows. Each constructor fills only its own pair of lists,
 * full and filtered, which start as the same object; getFilter, getItemCount and onBindViewHolder
 * branch on viewMode to read the matching pair. Unit-area rows bind text and a click listener on
 * masterLayout, while timesheet rows only get a click listener on the whole item view.
 */
package app.peltenex.list;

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

import com.calnovik.general.mtbu.peltenex.model.ClsUnitArea;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import java.util.ArrayList;
import java.util.List;

public class UnitAreaAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Set only by the timesheet constructor; passed to each UnitAreaListClickListener.
     */
    public SelectionListener listener;
    public Context context;
    /**
     * Unit-area data; null when the timesheet constructor was used.
     */
    public List<ClsUnitArea> unitAreas, filteredUnitAreas;
    /**
     * Timesheet data; null when the unit-area constructor was used.
     */
    public List<tbl_times_my_timesheet> timesheets, filteredTimesheets;

    /**
     * 555 selects unit-area mode; any other value, including the default 0, selects timesheet
     * mode.
     */
    public int viewMode;

    /**
     * Overwritten by each onCreateViewHolder call, so it holds only the most recently inflated
     * row.
     */
    public View currentView;

    // GET UNIT AREA
    public UnitAreaAdapter(Context context, List<ClsUnitArea> unitAreas, int position, int viewMode) {
        // The position argument is not stored and listener stays null. If viewMode is not 555,
        // getItemCount reads the null timesheet list and returns 0.
        this.context = context;
        this.filteredUnitAreas = unitAreas;
        this.unitAreas = unitAreas;
        this.viewMode = viewMode;
    }

    // GET TIMESHEET
    public UnitAreaAdapter(Context context, List<tbl_times_my_timesheet> timesheets, SelectionListener bindFilteredUnitArea, int position) {
        // viewMode is not assigned here, so it keeps the int default 0 and every branch takes
        // timesheet mode; the position argument is not stored.
        this.context = context;
        this.filteredTimesheets = timesheets;
        this.timesheets = timesheets;
        this.listener = bindFilteredUnitArea;
    }

    public class UnitAreaViewHolder extends RecyclerView.ViewHolder {

        public TextView nitText;
        public TextView pitText;
        public TextView areaText;
        public TextView tanggalText;

        public LinearLayout masterLayout;

        public UnitAreaViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();

            nitText = itemView.findViewById(R.id.ftxt_nit);
            pitText = itemView.findViewById(R.id.ftxt_pit);
            areaText = itemView.findViewById(R.id.txt_pit);
            tanggalText = itemView.findViewById(R.id.tv_tanggal);
            masterLayout = itemView.findViewById(R.id.rv_master);
            itemView.findViewById(R.id.v_indicatorhijau);
            itemView.findViewById(R.id.v_indicatormerah);

        }

    }

    @Override
    public Filter getFilter() {
        Filter filter;

        // The filter is built for the mode current when getFilter is called; a later change to
        // viewMode does not switch an existing filter.
        if (viewMode == 555) {
            filter = new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence charSequence) {

                    // An empty pattern returns the full unit-area list itself, so publishing it
                    // makes the displayed list the same object as the full one.
                    String patern = charSequence.toString();
                    List<ClsUnitArea> result;
                    if (patern.isEmpty()) {
                        result = unitAreas;
                    } else {
                        List<ClsUnitArea> filteredList = new ArrayList<>();
                        for (ClsUnitArea ua : unitAreas) {
                            // A unit with an empty or null unit name is matched on its pid alone,
                            // ignoring case.
                            if (TextUtils.isEmpty(ua.getUnit())) {
                                if (ua.getPid().toLowerCase().contains(patern.toLowerCase())) {
                                    filteredList.add(ua);
                                }
                            } else {
                                // Otherwise the row is kept when unit, pit, area or tipe contains
                                // the pattern ignoring case, e.g. pattern "a1" keeps unit "DZ-A12"
                                // because "dz-a12" contains "a1".
                                if (ua.getUnit().toLowerCase().contains(patern.toLowerCase()) ||
                                        ua.getPit().toLowerCase().contains(patern.toLowerCase()) ||
                                        ua.getArea().toLowerCase().contains(patern.toLowerCase()) ||
                                        ua.getTipe().toLowerCase().contains(patern.toLowerCase())) {
                                    filteredList.add(ua);
                                }
                            }
                        }

                        result = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Runs on the UI thread and swaps the displayed unit-area list before
                    // redrawing every row.
                    filteredUnitAreas = (ArrayList<ClsUnitArea>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        } else {
            filter = new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence charSequence) {

                    // An empty pattern returns the full timesheet list itself; otherwise each row
                    // is tested on its production code.
                    String patern = charSequence.toString();
                    List<tbl_times_my_timesheet> result;
                    if (patern.isEmpty()) {
                        result = timesheets;
                    } else {
                        List<tbl_times_my_timesheet> filteredList = new ArrayList<>();
                        for (tbl_times_my_timesheet tmt : timesheets) {
                            // This branch runs only when the code is empty or null. A null code
                            // is skipped.
                            if (TextUtils.isEmpty(tmt.getProduksiKode())) {
                                if (tmt.getProduksiKode() != null && tmt.getProduksiKode().toLowerCase().contains(patern.toLowerCase())) {
                                    filteredList.add(tmt);
                                }
                            } else {
                                // A non-empty code is kept when it contains the pattern ignoring
                                // case, e.g. code "PRD-07" matches pattern "d-0".
                                if (tmt.getProduksiKode().toLowerCase().contains(patern.toLowerCase()) ||
                                        tmt.getProduksiKode().toLowerCase().contains(patern.toLowerCase())) {
                                    filteredList.add(tmt);
                                }
                            }
                        }

                        result = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    filteredTimesheets = (ArrayList<tbl_times_my_timesheet>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        return filter;
    }

    @Override
    public int getItemCount() {
        // Counts only the displayed list of the active mode; a null list counts as zero rows.
        if (viewMode == 555) {
            return (filteredUnitAreas == null) ? 0 : filteredUnitAreas.size();
        } else {
            return (filteredTimesheets == null) ? 0 : filteredTimesheets.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final UnitAreaViewHolder unitAreaVh = (UnitAreaViewHolder) holder;

        // Only unit-area mode sets the text views; in timesheet mode they keep whatever the
        // inflated layout or the last bind left.
        if (viewMode == 555) {

            unitAreaVh.nitText.setText(filteredUnitAreas.get(position).getUnit());
            unitAreaVh.pitText.setText(filteredUnitAreas.get(position).getPit());
            unitAreaVh.areaText.setText(filteredUnitAreas.get(position).getArea());
            // A date that fails to parse clears the "Last Update" text on the recycled
            // view. The exception is swallowed.
            try {
                String waktuInputku = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy HH:mm", filteredUnitAreas.get(position).getInputat());
                unitAreaVh.tanggalText.setText("Last Update : " + waktuInputku);
            } catch (Exception e) {
                unitAreaVh.tanggalText.setText("");
            }

            // The listener gets the adapter position at bind time and replaces the one a recycled
            // view held.
            unitAreaVh.masterLayout.setOnClickListener(new UnitAreaClickListener(this, position));
        }

        final ClsUnitArea item = (viewMode == 555) ? filteredUnitAreas.get(position) :null;
        final tbl_times_my_timesheet model = (viewMode == 555) ? null : filteredTimesheets.get(position);
        // Only timesheet mode sets a whole-item click listener, built from the listener field and
        // the timesheet row at this position.
        if (viewMode != 555) {
            unitAreaVh.itemView.setOnClickListener(new UnitAreaListClickListener(this, listener, model));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        UnitAreaViewHolder unitAreaVh;
        // Both modes use the same row layout; the viewType argument i is not used.
        currentView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_peltenex_area_unit_list, viewGroup, false);
        unitAreaVh = new UnitAreaViewHolder(currentView);
        return unitAreaVh;
    }

    // interface
    public interface SelectionListener {
    }
}
