/*
 * Lists the step history of a work item. Each row shows the step description, the step date
 * rewritten as "yyyy-MM-dd HH:mm:ss", and the step position and user joined by " - ", while the
 * fourth text view is hidden. Rows are read and counted from list, while lists keeps the full set
 * that the filter searches. Publishing a filter result replaces list and then notifies the
 * RecyclerView. Both fields start as the same list object passed to the constructor.
 */
package com.calnovik.general.mtbu.woi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterWoiLogProgress extends RecyclerView.Adapter<AdapterWoiLogProgress.ViewHolder> implements Filterable{

    public Context context;
    /**
     * list is what rows display and count; lists stays the unfiltered source for every filter pass
     * and for an empty query.
     */
    public List<ClsWoi> list, lists;
    public String menu;


    public AdapterWoiLogProgress(Context context, List<ClsWoi> records,String pos) {
        this.context = context;
        this.list = records;
        this.lists = records;
        this.menu = pos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_history_alat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.txtjudul.setText(list.get(position).getStepdesc());
        // Parses the step date with "HH", a 24-hour field, and writes it with "HH" in 24-hour
        // form, so the input hour is read as 0 to 23.
        holder.txtketerangan.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss","yyyy-MM-dd HH:mm:ss",list.get(position).getStepdate()));
        // String concatenation prints "null" for a missing position or user rather than throwing.
        holder.txtoleh.setText(list.get(position).getStepposition() + " - " + list.get(position).getStepuser());
        // Hidden on every bind: this adapter reuses a layout that has a date view it never fills.
        holder.txttanggal.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtjudul, txtketerangan, txtoleh, txttanggal;

        public ViewHolder(final View itemView) {
            super(itemView);

            txtjudul = itemView.findViewById(R.id.txtjudul);
            txtketerangan = itemView.findViewById(R.id.txtketerangan);
            txtoleh = itemView.findViewById(R.id.txtoleh);
            txttanggal = itemView.findViewById(R.id.txttanggal);

        }
    }

    /**
     * Keeps records whose title or description contains the query, ignoring case. Both branches of
     * the shift check run the same two tests, so shift does not change which records match. Title
     * and description must be non-null on every record in lists, since toLowerCase is called on
     * them. The records tested are the same ones the rows display.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ClsWoi> result;
                if (charString.isEmpty()) {
                    result = lists;
                } else {
                    List<ClsWoi> filteredList = new ArrayList<>();
                    for (ClsWoi comp : lists) {
                        if (TextUtils.isEmpty(comp.getShift())) {
                            if (comp.getTitle().toLowerCase().contains(
                                    (charString.toLowerCase()))
                                    || comp.getDescription().toLowerCase().contains(
                                    (charString.toLowerCase()))) {
                                filteredList.add(comp);
                            }
                        } else {
                            if (comp.getDescription().toLowerCase().contains(
                                    (charString.toLowerCase()))
                                    || comp.getTitle().toLowerCase().contains(
                                    (charString.toLowerCase()))) {
                                filteredList.add(comp);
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
                // Runs on the main thread; notifyDataSetChanged then rebinds the visible rows and
                // getItemCount reports the filtered size.
                list = (ArrayList<ClsWoi>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
