/*
 * Shows the history of high-risk areas as one line per row: the area name followed by its creation
 * time, plus a status indicator. allAreas and filteredAreas start as the same list. The filter
 * from getFilter searches allAreas and swaps in a new filteredAreas before notifyDataSetChanged,
 * so the count and binding follow the filtered list. Inactive rows, with isactive null or "0", get
 * the red indicator and active rows the green one; the yellow indicator is hidden in both cases.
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

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Full source list; searching reads it and never replaces it.
     */
    public List<ClsAreaHighrisk> allAreas;
    public List<ClsAreaHighrisk> filteredAreas;
    public View rootView;

    /**
     * The context is not kept; getItemCount treats a null list as zero rows.
     */
    public HistoryAdapter(Context context, List<ClsAreaHighrisk> allAreas) {
        this.filteredAreas = allAreas;
        this.allAreas = allAreas;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ClsAreaHighrisk> resultAreas;
                // An empty query hands back allAreas itself, so the full list shows again.
                if (charString.isEmpty()) {
                    resultAreas = allAreas;
                } else {
                    List<ClsAreaHighrisk> filteredList = new ArrayList<>();
                    for (ClsAreaHighrisk row : allAreas) {
                        // Area and district are used only when both are non-empty. Otherwise only
                        // the area is checked, and a row with an empty area is skipped.
                        if (!TextUtils.isEmpty(row.getArea()) && !TextUtils.isEmpty(row.getDistrict()) && !TextUtils.isEmpty(row.getArea())) {
                            // Case-insensitive substring test; for example the query "ab" matches
                            // an area named "XAB" because both are lower-cased first.
                            if (row.getArea().toLowerCase().contains(charString.toLowerCase()) || row.getDistrict().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        } else if (!TextUtils.isEmpty(row.getArea()) && row.getArea().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    resultAreas = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultAreas;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread after performFiltering finishes on a worker thread, so
                // the list swap and the refresh happen together.
                filteredAreas = (ArrayList<ClsAreaHighrisk>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredAreas != null ? filteredAreas.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder itemViewHolder = (HistoryViewHolder) holder;
        // Both branches show the creation time; only the indicator colors differ. A null area
        // prints as the word null through string concatenation.
        if ((filteredAreas.get(position).getIsactive() == null) || (filteredAreas.get(position).getIsactive().equals("0"))) {
            // Both the input and the output read the hour on the 24-hour clock HH.
            String oldFormat = "yyyy-MM-dd'T'HH:mm:ss";
            String newFormat = "dd MMM yyyy HH:mm";
            String createAt = filteredAreas.get(position).getCreateat();
            String updateAt = filteredAreas.get(position).getUpdateat();
            String createDateTime = ApiContainer.reformatDate(oldFormat, newFormat, createAt);
            String updateDateTime = ApiContainer.reformatDate(oldFormat, newFormat, updateAt);
            itemViewHolder.seatText.setText(filteredAreas.get(position).getArea() + " | at : " + createDateTime);
            // All three indicators are set on every bind, so a recycled view never keeps the
            // previous row's state.
            itemViewHolder.yellowIndicator.setVisibility(View.GONE);
            itemViewHolder.greenIndicator.setVisibility(View.GONE);
            itemViewHolder.redIndicator.setVisibility(View.VISIBLE);
        } else {
            // Active rows use the same input and output patterns as the inactive branch, so both
            // kinds of row show their dates alike.
            String inputDateString = filteredAreas.get(position).getCreateat();
            String inputFormat = "yyyy-MM-dd'T'HH:mm:ss";
            String outputFormat = "dd MMM yyyy HH:mm";
            String dateString = ApiContainer.reformatDate(inputFormat, outputFormat, inputDateString);
            itemViewHolder.seatText.setText(filteredAreas.get(position).getArea() + " | at : " + dateString);
            itemViewHolder.redIndicator.setVisibility(View.GONE);
            itemViewHolder.yellowIndicator.setVisibility(View.GONE);
            itemViewHolder.greenIndicator.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // rootView keeps only the most recently inflated row.
        rootView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_peltenex_detail_history, viewGroup, false);
        return new HistoryViewHolder(rootView);
    }

    /**
     * Finds the text line and the green, red and yellow indicators that onBindViewHolder toggles.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView seatText;
        public View greenIndicator;
        public View redIndicator;
        public View yellowIndicator;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            seatText = itemView.findViewById(R.id.txt_bus_seat);
            greenIndicator = itemView.findViewById(R.id.v_indicator_hijau);
            redIndicator = itemView.findViewById(R.id.v_indicator_merah);
            yellowIndicator = itemView.findViewById(R.id.v_indicator_kuning);
            LinearLayout masterLayout = itemView.findViewById(R.id.lnr_master);
        }
    }
}
