/*
 * RecyclerView adapter that shows today's mechanics with a status badge, filters them by NRP, and
 * wires two click handlers per row. The constructor points both allMechanics and visibleMechanics
 * at the given list. The filter from getFilter searches allMechanics, and publishResults replaces
 * visibleMechanics, which getItemCount and onBindViewHolder then read. Each bound row gets a
 * MechanicSelectListener on its item view and a MechanicDetailClickListener on its master layout.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.model.ClsMekanikToday;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class MechanicListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Has no methods; it is only passed through to MechanicSelectListener, which checks that it is
     * set.
     */
    public interface MechanicActionListener {}

    public class MechanicViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout masterLayout, freeStatusLayout, onTheJobLayout, offsiteLayout;
        public TextView nameText;
        public TextView nrpText;

        public MechanicViewHolder(View view) {
            super(view);

            view.getContext();
            masterLayout = view.findViewById(R.id.rv_master);
            // The chained lookup result is cast to RelativeLayout, so the view it returns must be
            // one or the constructor throws ClassCastException.
            freeStatusLayout =
                    (RelativeLayout)
                            ViewUtils.findViewsChain(
                                    view,
                                    R.id.v_indicatorhijau,
                                    R.id.v_indicatormerah,
                                    R.id.lnr_statusfree);
            onTheJobLayout = view.findViewById(R.id.lnr_statusonthejob);
            offsiteLayout = view.findViewById(R.id.lnr_statusoffsite);
            nrpText = view.findViewById(R.id.txt_nrp);
            nameText = view.findViewById(R.id.txt_nama);

            LinearLayout linearLayout = view.findViewById(R.id.lnr_color);
        }
    }

    /**
     * Both lists share the one instance passed in, so until a filter runs, the shown list and the
     * search source are the same object.
     */
    public MechanicListAdapter(
            Context context,
            List<ClsMekanikToday> clsMekanikTodays,
            String orderType,
            MechanicActionListener mechanicActionListener) {

        ViewUtils.createDates();

        this.context = context;
        visibleMechanics = clsMekanikTodays;
        allMechanics = clsMekanikTodays;
        listener = mechanicActionListener;
    }

    public Context context;

    public List<ClsMekanikToday> visibleMechanics;

    public List<ClsMekanikToday> allMechanics;
    public View rowView;
    public MechanicListAdapter.MechanicActionListener listener;

    /**
     * Each call builds a new Filter; matching is a case-insensitive substring test on the NRP, so
     * a query "12" keeps a row with NRP "A123" and drops one with NRP "A45".
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            public Filter.FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<ClsMekanikToday> result;
                // An empty query gives back allMechanics itself, restoring the full list.
                if (charString.isEmpty()) {
                    result = allMechanics;
                } else {
                    List<ClsMekanikToday> filteredList = new ArrayList<>();
                    for (ClsMekanikToday row : allMechanics) {
                        // The else branch repeats the test and skips a null NRP.
                        if (!TextUtils.isEmpty(row.getNrp())) {
                            if (row.getNrp().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        } else {
                            if (row.getNrp() != null
                                    && row.getNrp().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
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
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after performFiltering; the new list replaces the shown
                // one and notifyDataSetChanged redraws every row.
                visibleMechanics = (ArrayList<ClsMekanikToday>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public int getItemCount() {
        return visibleMechanics.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MechanicViewHolder viewHolder = (MechanicViewHolder) holder;
        // Status is compared by exact, case-sensitive equality against FREE, ON THE JOB and
        // OFFSITE, and the three branches differ only in which status layout is VISIBLE. For any
        // other status no branch runs, so the texts and layouts are left as this recycled holder
        // last had them.
        if (visibleMechanics.get(position).getStatus().equals("FREE")) {
            viewHolder.nrpText.setText(visibleMechanics.get(position).getNrp());
            viewHolder.nameText.setText(visibleMechanics.get(position).getNamamek());
            viewHolder.freeStatusLayout.setVisibility(View.VISIBLE);
            viewHolder.onTheJobLayout.setVisibility(View.GONE);
            viewHolder.offsiteLayout.setVisibility(View.GONE);

        } else if (visibleMechanics.get(position).getStatus().equals("ON THE JOB")) {
            viewHolder.nrpText.setText(visibleMechanics.get(position).getNrp());
            viewHolder.nameText.setText(visibleMechanics.get(position).getNamamek());
            viewHolder.freeStatusLayout.setVisibility(View.GONE);
            viewHolder.onTheJobLayout.setVisibility(View.VISIBLE);
            viewHolder.offsiteLayout.setVisibility(View.GONE);

        } else if (visibleMechanics.get(position).getStatus().equals("OFFSITE")) {
            viewHolder.nrpText.setText(visibleMechanics.get(position).getNrp());
            viewHolder.nameText.setText(visibleMechanics.get(position).getNamamek());
            viewHolder.freeStatusLayout.setVisibility(View.GONE);
            viewHolder.onTheJobLayout.setVisibility(View.GONE);
            viewHolder.offsiteLayout.setVisibility(View.VISIBLE);
        }
        // The row object is captured now, so the select listener keeps this exact item even if the
        // list is filtered later, unlike the detail listener, which keeps only the position.
        ClsMekanikToday clsMekanikToday = visibleMechanics.get(position);

        // itemView is this holder's own view.
        viewHolder.itemView.setOnClickListener(new MechanicSelectListener(this, listener, clsMekanikToday));
        viewHolder.masterLayout.setOnClickListener(new MechanicDetailClickListener(this, position));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // rowView only ever holds the most recently inflated row; each holder keeps its own view.
        rowView =
                ViewUtils.inflateLayout(parent, R.layout.rv_formjobofmechanictoday, parent, false);

        return new MechanicListAdapter.MechanicViewHolder(rowView);
    }
}
