/*
 * Lists maintenance work in a RecyclerView in one of two modes, chosen by the mode field. With
 * mode 555, set through the second constructor, rows come from ClsMaintenanceOmas items and show a
 * status color band, reporter, activity, location, problem, assignee and a colored priority. Any
 * other mode, including the default 0 left by the first constructor, reads tbl_times_my_timesheet
 * items and only sets a row click listener. Filtering keeps a full source list for each mode and
 * swaps the displayed list. The filter is built once, for the mode in force at the first getFilter
 * call.
 */
package app.omas.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.omas.model.ClsMaintenanceOmas;
import com.calnovik.onepama.omas.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceAdapter extends RecyclerView.Adapter implements Filterable
{
    public Context context;
    /**
     * Timesheet list shown when mode is not 555; publishResults replaces it with each filter
     * result.
     */
    public List<tbl_times_my_timesheet> items;
    /**
     * Holds only the row view inflated most recently; each call to onCreateViewHolder overwrites
     * it.
     */
    public View rootView;

    public String keyword;
    // ini array list dipake sebagai sumber filter, jadi kalau user
    // mengetikkan text di search, item akan dimunculkan lagi
    // berdasarkan tulisan search-nya.
    public List<tbl_times_my_timesheet> filteredItems;
    /**
     * Passed on to each MaintenanceClickListener in timesheet mode.
     */
    public ItemActionListener listener;
    /**
     * 555 selects the ClsMaintenanceOmas branch in getItemCount, onBindViewHolder and getFilter;
     * any other value selects the timesheet branch.
     */
    public int mode;

    public MaintenanceAdapter(Context context,
                              List<tbl_times_my_timesheet> items,
                              ItemActionListener itemActionListener,
                              String keyword)
    {
        this.context = context;
        this.items = items;
        // Both fields start as the same list. Filtering only reassigns items, so filteredItems
        // keeps the full set that is searched and restored on an empty query.
        this.filteredItems = items;
        this.listener = itemActionListener;
        this.keyword = keyword;
    }

    @Override
    public int getItemCount()
    {
        // Each mode counts its own displayed list, and a null list counts as zero rows.
        if (this.mode == 555)
        {
            return maintenanceItems == null ? 0 : maintenanceItems.size();
        }
        else
        {
            return this.items == null ? 0 : this.items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        final MaintenanceHolder fHolder = (MaintenanceHolder) holder;

        if (this.mode == 555)
        {
            // Status matching uses equals, so it is case-sensitive: "OPEN" shows red, but "open"
            // falls through to the final else branch.
            if(maintenanceItems.get(position).getStatus().equals("OPEN"))
            {
                fHolder.redIndicator.setVisibility(View.VISIBLE);
                fHolder.greenIndicator.setVisibility(View.GONE);
                fHolder.yellowIndicator.setVisibility(View.GONE);

                fHolder.redLayout.setVisibility(View.VISIBLE);
                fHolder.yellowLayout.setVisibility(View.GONE);
                fHolder.greenLayout.setVisibility(View.GONE);

                // The label joins core and status with " | " and is written only into the layout
                // that is made visible; for example core "X1" with status "OPEN" gives "X1 |
                // OPEN".
                fHolder.redText.setText(maintenanceItems.get(position).getCore() + " | " + maintenanceItems.get(position).getStatus());
            }
            else if(maintenanceItems.get(position).getStatus().equals("REJECT"))
            {
                // REJECT gets the same red indicator and layout as OPEN.
                fHolder.redIndicator.setVisibility(View.VISIBLE);
                fHolder.greenIndicator.setVisibility(View.GONE);
                fHolder.yellowIndicator.setVisibility(View.GONE);

                fHolder.redLayout.setVisibility(View.VISIBLE);
                fHolder.yellowLayout.setVisibility(View.GONE);
                fHolder.greenLayout.setVisibility(View.GONE);

                fHolder.redText.setText(maintenanceItems.get(position).getCore() + " | " + maintenanceItems.get(position).getStatus());
            }
            else if(maintenanceItems.get(position).getStatus().equals("NEED ACTION"))
            {
                // NEED ACTION is the only status shown in yellow.
                fHolder.redIndicator.setVisibility(View.GONE);
                fHolder.greenIndicator.setVisibility(View.GONE);
                fHolder.yellowIndicator.setVisibility(View.VISIBLE);

                fHolder.redLayout.setVisibility(View.GONE);
                fHolder.yellowLayout.setVisibility(View.VISIBLE);
                fHolder.greenLayout.setVisibility(View.GONE);

                fHolder.yellowText.setText(maintenanceItems.get(position).getCore() + " | " + maintenanceItems.get(position).getStatus());
            }
            else if(maintenanceItems.get(position).getStatus().equals("CLOSED") ||
                    maintenanceItems.get(position).getStatus().equals("COMPLETE"))
            {
                // CLOSED and COMPLETE both map to green.
                fHolder.yellowIndicator.setVisibility(View.GONE);
                fHolder.greenIndicator.setVisibility(View.VISIBLE);
                fHolder.redIndicator.setVisibility(View.GONE);

                fHolder.redLayout.setVisibility(View.GONE);
                fHolder.yellowLayout.setVisibility(View.GONE);
                fHolder.greenLayout.setVisibility(View.VISIBLE);

                fHolder.greenText.setText(maintenanceItems.get(position).getCore() + " | " + maintenanceItems.get(position).getStatus());
            }
            else
            {
                // For an unknown status the green indicator, layout and text are shown.
                fHolder.redIndicator.setVisibility(View.GONE);
                fHolder.greenIndicator.setVisibility(View.VISIBLE);
                fHolder.yellowIndicator.setVisibility(View.GONE);

                fHolder.redLayout.setVisibility(View.GONE);
                fHolder.yellowLayout.setVisibility(View.GONE);
                fHolder.greenLayout.setVisibility(View.VISIBLE);

                fHolder.greenText.setText(maintenanceItems.get(position).getCore() + " | " + maintenanceItems.get(position).getStatus());
            }

            fHolder.reporterText.setText(maintenanceItems.get(position).getPelapor());
            // Example: category "Electrical" with activity "Repair" shows as "Electrical ( Repair
            // )"; location and shift on the next line follow the same pattern.
            fHolder.activityText.setText(maintenanceItems.get(position).getCatagory() + " ( " + maintenanceItems.get(position).getActivity() + " )");
            fHolder.locationText.setText(maintenanceItems.get(position).getLokasi() + " ( " + maintenanceItems.get(position).getShift() + " )");
            fHolder.problemText.setText(maintenanceItems.get(position).getDeskripsi());
            fHolder.picText.setText(maintenanceItems.get(position).getAssigned_to());
            fHolder.priorityText.setText(maintenanceItems.get(position).getPriority());

            // A null priority makes equals throw inside this try, so the text keeps whatever color
            // the holder already had.
            try
            {
                // LOW, MEDIUM and HIGH each get their own color. Any other value, including the
                // same word in another case, gets black.
                if(maintenanceItems.get(position).getPriority().equals("LOW"))
                {
                    fHolder.priorityText.setTextColor(Color.parseColor("#FFC53E"));
                }
                else if(maintenanceItems.get(position).getPriority().equals("MEDIUM"))
                {
                    fHolder.priorityText.setTextColor(Color.parseColor("#FFA500"));
                }
                else if(maintenanceItems.get(position).getPriority().equals("HIGH"))
                {
                    fHolder.priorityText.setTextColor(Color.parseColor("#FF0000"));
                }
                else
                {
                    fHolder.priorityText.setTextColor(Color.parseColor("#000000"));
                }
            }
            catch (Exception ignored) {}

            // The listener captures the position at bind time, together with this adapter.
            fHolder.masterLayout.setOnClickListener(new MaintenanceItemClickListener(this, position));
        }

        if (this.mode == 555)
        {
            ClsMaintenanceOmas item = maintenanceItems.get(position);
        }
        else
        {
            // In timesheet mode no row text is set here; the row only gets a click listener built
            // from the adapter, the item action listener and this row's timesheet.
            tbl_times_my_timesheet timesheet = items.get(position);
            // Set on this holder's own row view.
            holder.itemView.setOnClickListener(new MaintenanceClickListener(this, this.listener, timesheet));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Every view type inflates the same rv_maintenance_my_job layout.
        this.rootView = ViewUtils.inflateLayout(parent, R.layout.rv_maintenance_my_job,
                parent, false);
        return new MaintenanceHolder(this.rootView);
    }

    /**
     * Cached filter. Once created it is returned for every later call, even if mode has changed
     * since.
     */
    private Filter filter;

    @Override
    public Filter getFilter()
    {
        if (filter != null) return filter;
        // The mode at the first call decides which kind of filter is built and cached.
        if (this.mode == 555)
        {
            Filter filtering = new Filter()
            {
                @Override
                public FilterResults performFiltering(CharSequence constraint)
                {
                    // Example: the query "pump" keeps items whose lowercased activity contains
                    // "pump", so "Pump Check" matches and "Valve" does not.
                    String charString = constraint.toString();
                    List<ClsMaintenanceOmas> result;

                    // An empty query returns the full list, which brings every item back.
                    if(charString.isEmpty())
                    {
                        result = allMaintenanceItems;
                    }
                    else
                    {
                        ArrayList<ClsMaintenanceOmas> filteredList = new ArrayList<>();

                        // The search always runs over allMaintenanceItems, not over the current
                        // result, so each new query starts from the full set.
                        for(ClsMaintenanceOmas maintenance : allMaintenanceItems)
                        {
                            // An empty or null activity is matched only by an empty query; a
                            // non-empty activity is matched case-insensitively.
                            if(TextUtils.isEmpty(maintenance.getActivity()))
                            {
                                if(TextUtils.isEmpty(charString))
                                {
                                    filteredList.add(maintenance);
                                }
                            }
                            else
                            {
                                if(maintenance.getActivity().toLowerCase().contains(charString.toLowerCase()) ||
                                        maintenance.getActivity().toLowerCase().contains(charString.toLowerCase()))
                                {
                                    filteredList.add(maintenance);
                                }
                            }
                        }

                        // performFiltering runs on a worker thread, so it only builds the result;
                        // publishResults assigns the list the UI reads on the main thread.
                        result = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                public void publishResults(CharSequence constraint, FilterResults results)
                {
                    // Only maintenanceItems changes; allMaintenanceItems keeps the full list for
                    // the next query.
                    maintenanceItems =(ArrayList<ClsMaintenanceOmas>) results.values;
                    notifyDataSetChanged();
                }
            };

            return filter = filtering;
        }
        else
        {
            Filter filtering = new Filter()
            {
                @Override
                public FilterResults performFiltering(CharSequence constraint)
                {
                    String charString = constraint.toString();
                    List<tbl_times_my_timesheet> result;

                    if(charString.isEmpty())
                    {
                        // An empty query restores filteredItems, which still holds the list given
                        // to the first constructor.
                        result = filteredItems;
                    }
                    else
                    {
                        ArrayList<tbl_times_my_timesheet> filteredList = new ArrayList<>();

                        for(tbl_times_my_timesheet timesheet : filteredItems)
                        {
                            // The production code is compared case-insensitively as a substring;
                            // an empty or null code never matches a non-empty query.
                            if(TextUtils.isEmpty(timesheet.getProduksiKode()))
                            {
                                if(TextUtils.isEmpty(charString))
                                {
                                    filteredList.add(timesheet);
                                }
                            }
                            else
                            {
                                // Example: the query "ab" keeps a row whose production code is
                                // "XAB12".
                                if(timesheet.getProduksiKode().toLowerCase().contains(charString.toLowerCase()) ||
                                        timesheet.getProduksiKode().toLowerCase().contains(charString.toLowerCase()))
                                {
                                    filteredList.add(timesheet);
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
                public void publishResults(CharSequence constraint, FilterResults results)
                {
                    // Only items is replaced, so getItemCount and binding in this mode follow the
                    // filter result.
                    items =(ArrayList<tbl_times_my_timesheet>) results.values;
                    notifyDataSetChanged();
                }
            };

            return filter = filtering;
        }
    }

    /**
     * Type passed into the first constructor and on to MaintenanceClickListener; it declares no
     * methods.
     */
    public interface ItemActionListener
    {
    }

    //region tambahan omas
    public List<ClsMaintenanceOmas> maintenanceItems;
    /**
     * Full mode-555 list kept for filtering; maintenanceItems beside it is the list currently
     * displayed.
     */
    public List<ClsMaintenanceOmas> allMaintenanceItems;

    /**
     * constructor for a list of ClsMaintenanceOmas items, shown when mode is 555
     * @param context context
     * @param items items
     * @param searchKeyword keyword
     * @param mode mode
     */
    public MaintenanceAdapter(Context context,
                              List<ClsMaintenanceOmas> items,
                              String searchKeyword,
                              int mode)
    {
        this.context = context;
        this.maintenanceItems = items;
        // Both fields share one list at first. Filters later point maintenanceItems at a new list
        // and leave this one whole.
        this.allMaintenanceItems = items;
        this.keyword = searchKeyword;
        // Mode must be 555 for these items to show. With any other value the adapter reads the
        // timesheet list, which this constructor leaves null, so no rows appear.
        this.mode = mode;
    }



    //endregion

    public class MaintenanceHolder extends RecyclerView.ViewHolder
    {
        /**
         * Each status color has its own layout and text; binding shows one set and hides the other
         * two.
         */
        public LinearLayout redLayout;
        public TextView redText;

        public LinearLayout yellowLayout;
        public TextView yellowText;

        public LinearLayout greenLayout;
        public TextView greenText;

        public TextView reporterText;
        public TextView activityText;
        public TextView locationText;
        public TextView problemText;

        public LinearLayout masterLayout;
        public TextView priorityText;

        public TextView picText;

        /**
         * Indicator views for the three status colors, toggled together with the matching layouts.
         */
        public View greenIndicator;
        public View redIndicator;
        public View yellowIndicator;

        public MaintenanceHolder(View itemView)
        {
            super(itemView);

            itemView.getContext();

            greenLayout = itemView.findViewById(R.id.lnr_hijau);
            yellowLayout = itemView.findViewById(R.id.lnr_kuning);
            redLayout = itemView.findViewById(R.id.lnr_merah);

            reporterText = itemView.findViewById(R.id.txt_pelapor);

            greenText = itemView.findViewById(R.id.txt_hijau);
            yellowText = itemView.findViewById(R.id.txt_kuning);
            redText = itemView.findViewById(R.id.txt_merah);

            activityText = itemView.findViewById(R.id.txt_activity);
            locationText = itemView.findViewById(R.id.txt_lokasi);
            problemText = itemView.findViewById(R.id.txt_problem);

            masterLayout = itemView.findViewById(R.id.rv_master);

            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            yellowIndicator = itemView.findViewById(R.id.v_indicatorkuning);

            priorityText = itemView.findViewById(R.id.txt_priority);
            picText = itemView.findViewById(R.id.txt_pic);
        }
    }
}
