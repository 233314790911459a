/*
 * Feeds one RecyclerView layout from one of two data sets, chosen by dataMode. The value 555 means
 * high-risk areas; any other value means timesheets. The same flag picks the list for item counts,
 * search filtering and binding. Each data set keeps a full list and a displayed list. A search
 * replaces only the displayed list and then redraws. Rows share one layout and holder, and clicks
 * are routed to ItemClickListener or TimesheetClickListener.
 */
package sprinkler.area.listeners;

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

import com.calnovik.general.mtbu.peltenex.model.ClsAreaHighrisk;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import java.util.ArrayList;
import java.util.List;

public class AreaListAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    /**
     * The value 13 shows the creation time as "Last Update" and makes area rows clickable; any
     * other value shows the input time and sets no area click.
     */
    public int viewMode;
    /**
     * Starts as the same list instance as filteredAreas; filtering never changes it and returns to
     * it on an empty query.
     */
    public List<ClsAreaHighrisk> allAreas;
    public List<ClsAreaHighrisk> filteredAreas;
    /**
     * Holds the row inflated most recently by onCreateViewHolder and is overwritten on every
     * inflation.
     */
    public View view;
    /**
     * The timesheet constructor never assigns this field, so it keeps the default 0 and that
     * adapter always runs in timesheet mode.
     */
    public int dataMode;
    public AreaSelectionListener listener;
    public List<tbl_times_my_timesheet> filteredTimesheets;
    public List<tbl_times_my_timesheet> allTimesheets;
    /**
     * Written by ItemClickListener just before it starts the detail screen: "off" for inactive
     * areas, otherwise empty.
     */
    public String status;

    /**
     * The given list is stored in both fields without copying, so later changes to it show in
     * both.
     */
    public AreaListAdapter(Context context, List<ClsAreaHighrisk> areas, int viewMode, int dataMode) {
        this.context = context;
        this.filteredAreas = areas;
        this.allAreas = areas;
        this.viewMode = viewMode;
        this.dataMode = dataMode;
    }

    /**
     * Leaves dataMode at 0 and the area lists null; all area-only paths stay unused while this
     * adapter reports timesheet counts.
     */
    public AreaListAdapter(Context context, List<tbl_times_my_timesheet> filteredTimesheets, AreaSelectionListener listener, int viewMode) {
        this.context = context;
        this.filteredTimesheets = filteredTimesheets;
        this.allTimesheets = filteredTimesheets;
        this.listener = listener;
        this.viewMode = viewMode;
    }

    @Override
    public Filter getFilter() {
        // The mode is checked each time a filter is requested, so a filter matches the data set
        // that is current at that moment.
        if (dataMode == 555) {
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<ClsAreaHighrisk> resultList;
                    // An empty query restores the full list instance rather than a copy.
                    if (charString.isEmpty()) {
                        resultList = allAreas;
                    } else {
                        ArrayList<ClsAreaHighrisk> filteredList = new ArrayList<>();
                        for (ClsAreaHighrisk areaHighrisk : allAreas) {
                            // The query is non-empty in this branch, so an area that is null or
                            // blank can never contain it; such rows are left out.
                            if (TextUtils.isEmpty(areaHighrisk.getArea())) {
                                if (areaHighrisk.getArea() != null && areaHighrisk.getArea().toLowerCase().contains(charString.toLowerCase())) {
                                    filteredList.add(areaHighrisk);
                                }
                            }else {
                                // Matching ignores case and checks area or pit, so the query
                                // "north" keeps an area named "North Ramp" and any pit containing
                                // "NORTH".
                                if (areaHighrisk.getArea().toLowerCase().contains(charString.toLowerCase()) || areaHighrisk.getPit().toLowerCase().contains(charString.toLowerCase())) {
                                    filteredList.add(areaHighrisk);
                                }
                            }
                        }
                        resultList = filteredList;
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = resultList;
                    return filterResults;
                }

                @Override
                public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    filteredAreas = (ArrayList<ClsAreaHighrisk>) filterResults.values;
                    // Every row is redrawn because the filtered list can differ from the old one
                    // anywhere.
                    notifyDataSetChanged();
                }
            };
        }
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<tbl_times_my_timesheet> resultList;
                if (charString.isEmpty()) {
                    resultList = allTimesheets;
                } else {
                    ArrayList<tbl_times_my_timesheet> filteredList = new ArrayList<>();
                    for (tbl_times_my_timesheet timesheet : allTimesheets) {
                        // Timesheets are matched only on their production code, ignoring case; a
                        // null or blank code never matches a non-empty query.
                        if (TextUtils.isEmpty(timesheet.getProduksiKode())) {
                            if (timesheet.getProduksiKode() != null && timesheet.getProduksiKode().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(timesheet);
                            }
                        }else {
                            if (timesheet.getProduksiKode().toLowerCase().contains(charString.toLowerCase()) || timesheet.getProduksiKode().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(timesheet);
                            }
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filteredTimesheets = (ArrayList<tbl_times_my_timesheet>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        if (dataMode == 555) {
            // A null displayed list counts as empty, so the view shows no rows instead of failing.
            return filteredAreas == null ? 0 : filteredAreas.size();
        } else {
            return filteredTimesheets == null ? 0 : filteredTimesheets.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Every holder comes from onCreateViewHolder, which builds only AreaViewHolder, so the cast
      // holds for every row.
      AreaViewHolder areaHolder= (AreaViewHolder) holder;
        try{
            // An isactive value that is null or "0" shows the red marker; any other value shows
            // the green one. If this block throws, for example while no area list is set, the
            // markers keep the visibility the reused row had.
            if (filteredAreas.get(position).getIsactive() == null || filteredAreas.get(position).getIsactive().equals("0")){
                areaHolder.redIndicator.setVisibility(View.VISIBLE);
                areaHolder.greenIndicator.setVisibility(View.GONE);
            }else {
                areaHolder.redIndicator.setVisibility(View.GONE);
                areaHolder.greenIndicator.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){

        }

        if (dataMode == 555) {
            areaHolder.areaText.setText(filteredAreas.get(position).getArea());
            areaHolder.pitText.setText(filteredAreas.get(position).getPit());
            try{
                // Mode 13 shows the creation time and prints "-" when it is missing; other modes
                // always format the input time.
                if (viewMode == 13){
                    if (filteredAreas.get(position).getCreateat()==null)
                        areaHolder.updateText.setText("Last Update : "+"-");
                    else {
                        // A date that fails to parse or format throws into the catch below, so the
                        // row keeps whatever update text it last showed.
                        String date = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss","dd MMM yyyy HH:mm", filteredAreas.get(position).getCreateat());
                        areaHolder.updateText.setText("Last Update : "+date);
                    }
                }else{
                    String date = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss","dd MMM yyyy HH:mm", filteredAreas.get(position).getInputat());
                    areaHolder.updateText.setText("Last Update : "+date);
                }
            }catch (Exception e){

            }
            areaHolder.remarkText.setText(filteredAreas.get(position).getRemark());
            if(viewMode == 13) {
                // The listener keeps the position from bind time and reads filteredAreas when
                // clicked, so it opens whichever area sits at that index then.
                areaHolder.container.setOnClickListener(new ItemClickListener(this, position));
            }
        }

        if (dataMode == 555) {
            ClsAreaHighrisk model = filteredAreas.get(position);
        } else {
            // In timesheet mode the click handler captures this row's record, but it is set on the
            // adapter's view field, which is the last inflated row.
            tbl_times_my_timesheet model = filteredTimesheets.get(position);
            view.setOnClickListener(new TimesheetClickListener(this, listener, model));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewTipe) {
        // Inflates the row without attaching it to the parent because RecyclerView adds the
        // returned holder's view itself.
        view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_peltenex_area_list, viewGroup, false);
        return new AreaViewHolder(view);
    }

    /**
     * Declares no methods; it is only passed through to TimesheetClickListener.
     */
    public interface AreaSelectionListener {
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding only sets text and
     * visibility.
     */
    public class AreaViewHolder extends RecyclerView.ViewHolder {
        public TextView pitText;
        public TextView areaText;
        public TextView remarkText;
        public TextView updateText;
        public View redIndicator;
        public View greenIndicator;
        public LinearLayout container;

        public AreaViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();

            pitText = itemView.findViewById(R.id.txt_pit);
            areaText = itemView.findViewById(R.id.txt_area);
            container = itemView.findViewById(R.id.rv_master);
            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            updateText = itemView.findViewById(R.id.tv_tanggal);
            remarkText = itemView.findViewById(R.id.txt_desc);
        }

    }
}
