/*
 * Lists either high-risk areas or timesheet rows in a RecyclerView, with mode choosing the data
 * set: mode 555 uses allAreas and filteredAreas, and any other mode uses allItems and
 * filteredItems. The first constructor fills only the timesheet lists and leaves mode at 0; the
 * second fills only the area lists and takes the mode from the caller. getFilter builds a matching
 * filter that searches the full list and replaces the filtered one. Area rows with type 13 open an
 * on/off editor through AreaOnOffClickListener, while timesheet rows report taps to
 * OnItemClickListener.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.peltenex.model.ClsAreaHighrisk;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

public class AreaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public OnItemClickListener itemClickListener;

    public Context context;
    public List<tbl_times_my_timesheet> allItems;
    public List<tbl_times_my_timesheet> filteredItems;

    public List<ClsAreaHighrisk> allAreas;
    public List<ClsAreaHighrisk> filteredAreas;

    /**
     * Type 13 selects the creation timestamp and the tap-to-edit behavior for area rows; other
     * values show the input timestamp and add no tap handler.
     */
    public int type;
    /**
     * 555 means the area data set. The second constructor must be given 555 for its list to show,
     * since any other value makes getItemCount read the unset filteredItems and report 0.
     */
    public int mode;
    public View view;

    /**
     * Written by AreaOnOffClickListener as on or off just before it starts the editor.
     */
    public String status;

    public AreaListAdapter(Context context, List<tbl_times_my_timesheet> dataObjects, OnItemClickListener itemClickListener, int type) {
        this.context = context;
        this.filteredItems = dataObjects;
        this.allItems = dataObjects;
        this.itemClickListener = itemClickListener;
        this.type = type;
    }

    public AreaListAdapter(Context context, List<ClsAreaHighrisk> allAreas, int type, int mode) {
        this.context = context;
        this.filteredAreas = allAreas;
        this.allAreas = allAreas;
        this.type = type;
        this.mode = mode;
    }

    @Override
    public Filter getFilter() {
        // Both filters run performFiltering on a worker thread and publishResults on the main
        // thread, as android.widget.Filter does, so the filtered lists are only swapped on the
        // main thread.
        if (mode == 555) {
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<ClsAreaHighrisk> resultList;
                    // An empty query restores the full list itself, not a copy.
                    if (charString.isEmpty()) {
                        resultList = allAreas;
                    } else {
                        List<ClsAreaHighrisk> filteredList = new ArrayList<>();
                        for (ClsAreaHighrisk row : allAreas) {
                            // A row whose area is null or empty never matches, because null is
                            // rejected first and a non-empty query can't be found in an empty
                            // string. Other rows match when the area or the pit contains the
                            // query, ignoring case; for example the query "ab" matches an area
                            // "XAB1" once both are lower-cased.
                            if (TextUtils.isEmpty(row.getArea())) {
                                if (row.getArea() != null && row.getArea().toLowerCase().contains(charString.toLowerCase())) {
                                    filteredList.add(row);
                                }
                            } else if (row.getArea().toLowerCase().contains(charString.toLowerCase()) || row.getPit().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                        resultList = filteredList;
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = resultList;
                    return filterResults;
                }

                @Override
                public void publishResults(CharSequence constraint, Filter.FilterResults filterResults) {
                    filteredAreas = (ArrayList<ClsAreaHighrisk>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        } else {

            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<tbl_times_my_timesheet> resultList;
                    if (charString.isEmpty()) {
                        resultList = allItems;
                    } else {
                        List<tbl_times_my_timesheet> filteredList = new ArrayList<>();
                        for (tbl_times_my_timesheet row : allItems) {
                            // Matches on the production code only, ignoring case; rows with a null
                            // or empty code never match.
                            if (TextUtils.isEmpty(row.getProduksiKode())) {
                                if (row.getProduksiKode() != null && row.getProduksiKode().toLowerCase().contains(charString.toLowerCase())) {
                                    filteredList.add(row);
                                }
                            } else if (row.getProduksiKode().toLowerCase().contains(charString.toLowerCase()) || row.getProduksiKode().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                        resultList = filteredList;
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = resultList;
                    return filterResults;
                }

                @Override
                public void publishResults(CharSequence constraint, Filter.FilterResults filterResults) {
                    filteredItems = (ArrayList<tbl_times_my_timesheet>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
    }

    @Override
    public int getItemCount() {
        if (mode == 555) {
            // A null list, as left by the constructor not used for this mode, counts as zero rows.
            return filteredAreas == null ? 0 : filteredAreas.size();
        } else {
            return filteredItems == null ? 0 : filteredItems.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AreaViewHolder itemViewHolder = (AreaViewHolder) holder;

        try {
            // Inactive rows, where isactive is null or "0", show the red indicator and anything
            // else shows green. In the timesheet mode filteredAreas is null, so this throws and
            // the catch leaves the indicators untouched.
            if ((filteredAreas.get(position).getIsactive() == null) || (filteredAreas.get(position).getIsactive().equals("0"))) {
                itemViewHolder.redIndicator.setVisibility(View.VISIBLE);
                itemViewHolder.greenIndicator.setVisibility(View.GONE);
            } else {
                itemViewHolder.redIndicator.setVisibility(View.GONE);
                itemViewHolder.greenIndicator.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {}

        if (mode == 555) {
            itemViewHolder.areaText.setText(filteredAreas.get(position).getArea());
            itemViewHolder.pitText.setText(filteredAreas.get(position).getPit());

            try {
                // Type 13 shows the creation time, with "-" when it is missing; other types show
                // the input time. A failed conversion is swallowed, leaving the date text as the
                // view last had it.
                if (type == 13) {
                    if (filteredAreas.get(position).getCreateat() == null) {
                        itemViewHolder.dateText.setText("Last Update : -");
                    } else {
                        // The input is parsed with the 24-hour HH field. The output uses the
                        // 24-hour HH.
                        String tanggal = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy HH:mm", filteredAreas.get(position).getCreateat());
                        itemViewHolder.dateText.setText("Last Update : " + tanggal);
                    }
                } else {
                    String tanggal = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy HH:mm", filteredAreas.get(position).getInputat());
                    itemViewHolder.dateText.setText("Last Update : " + tanggal);
                }
            } catch (Exception ignored) {}

            itemViewHolder.descText.setText(filteredAreas.get(position).getRemark());
            if (type == 13) {
                // The position is captured at bind time; notifyDataSetChanged after filtering
                // rebinds rows, so each row gets a listener for its current place in
                // filteredAreas.
                itemViewHolder.masterLayout.setOnClickListener(new AreaOnOffClickListener(this,position));
            }
        }

        if (mode == 555) {
            ClsAreaHighrisk dataObject = filteredAreas.get(position);
        } else {
            // Timesheet rows forward taps to itemClickListener with the bound row; area rows get
            // no itemView click handler here.
            tbl_times_my_timesheet dataObject = filteredItems.get(position);
            holder.itemView.setOnClickListener(new ItemClickHandler(this, itemClickListener, dataObject));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // view holds only the last row inflated.
        view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_peltenex_area_list, viewGroup, false);
        return new AreaViewHolder(view);
    }

    /**
     * Holds the row's text fields, the tappable master layout and the two status indicators that
     * onBindViewHolder toggles.
     */
    public class AreaViewHolder extends RecyclerView.ViewHolder {

        public TextView areaText;
        public TextView pitText;
        public TextView dateText;
        public TextView descText;
        public LinearLayout masterLayout;
        public View greenIndicator;
        public View redIndicator;

        public AreaViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            pitText = itemView.findViewById(R.id.txt_pit);
            areaText = itemView.findViewById(R.id.txt_area);
            masterLayout = itemView.findViewById(R.id.rv_master);
            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            dateText = itemView.findViewById(R.id.tv_tanggal);
            descText = itemView.findViewById(R.id.txt_desc);
        }
    }

    /**
     * Receives the timesheet row the user tapped, delivered through ItemClickHandler.
     */
    public interface OnItemClickListener {
        void onItemClick(tbl_times_my_timesheet item);
    }
}
