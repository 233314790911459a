/*
 * Lists tangrat history records in a searchable RecyclerView. items keeps the full list and
 * filteredItems holds what is shown; binding, the item count and HistoryClickListener all index
 * into filteredItems. The anonymous Filter builds its matches from items in performFiltering, and
 * publishResults swaps filteredItems and redraws. Every bound row gets a click listener carrying
 * its position, which opens the detail screen.
 */
package h.x.l0.list;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.model.ClsListTangrat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TangratListAdapter extends RecyclerView.Adapter implements
        Filterable {
    public Context context;
    public List<ClsListTangrat> items;
    public List<ClsListTangrat> filteredItems;
    /**
     * Holds the most recently inflated row; each onCreateViewHolder overwrites it.
     */
    public View rowView;

    public TangratListAdapter(Context c, List<ClsListTangrat> fr) {
        this.context = c;
        this.items = fr;
        // Both fields start as the same list, so all rows show before any search.
        this.filteredItems = fr;
    }

    @Override
    public int getItemCount() {
        // The count comes from filteredItems so it always matches the list that binding indexes.
        return this.filteredItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_history_tangrat,parent,false);
        return new HistoryViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        HistoryViewHolder rticketHolder = (HistoryViewHolder) holder;

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        String currentDateandTime = sdf.format(new Date());


        rticketHolder.idText.setText(this.filteredItems.get(position).getPid());
        // Matching is exact and case-sensitive. "Kondisi Aman" gets the green background and text
        // #35e680, "Kondisi Tidak Aman" gets the red background and text #F44336, and any other
        // status sets neither here.
        if(this.filteredItems.get(position).getKondisi_status().equals("Kondisi Aman")){
            rticketHolder.statusText.setText(this.filteredItems.get(position).getKondisi_status());
            rticketHolder.statusText.setBackgroundResource(R.drawable.round_bg_green);
            rticketHolder.statusText.setTextColor(Color.parseColor("#35e680"));
        }else if(this.filteredItems.get(position).getKondisi_status().equals("Kondisi Tidak Aman")){
            rticketHolder.statusText.setText(this.filteredItems.get(position).getKondisi_status());
            rticketHolder.statusText.setBackgroundResource(R.drawable.round_bg_red_2);
            rticketHolder.statusText.setTextColor(Color.parseColor("#F44336"));
        }
        // The status text is set for every row, whichever branch ran above.
        rticketHolder.statusText.setText(this.filteredItems.get(position).getKondisi_status());
        rticketHolder.nrpText.setText(this.filteredItems.get(position).getNrp() + " - " +
                this.filteredItems.get(position).getNama());
        rticketHolder.departmentText.setText(" Departemen - " + this.filteredItems.get(position).getDepartemen());
        rticketHolder.districtText.setText(" District - " + this.filteredItems.get(position).getDistrik());
        // Uses the same convertDate patterns as the tanggal extra in HistoryClickListener, so the
        // list and the detail screen show the date alike.
        rticketHolder.dateText.setText(" Create Date - " +
                DateFormatter.convertDate("yyyyMMdd", "dd MMM yyyy", this.filteredItems.get(position).getTgl_str()));


        // A new listener on each bind captures the position being bound now.
        rticketHolder.masterLayout.setOnClickListener(new HistoryClickListener(this, position));
    }

    /**
     * Finds the row's six text views and its root RelativeLayout by id once per inflated row.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView idText;
        public TextView statusText;
        public TextView dateText;
        public TextView nrpText;
        public TextView departmentText;
        public TextView districtText;
        public RelativeLayout masterLayout;

        public HistoryViewHolder(View v) {
            super(v);
            statusText = v.findViewById(R.id.tv_kondisi);
            idText = v.findViewById(R.id.tv_id);
            nrpText = v.findViewById((R.id.tv_nrp));
            departmentText = v.findViewById(R.id.txt_departemen);
            districtText = v.findViewById(R.id.txt_district);
            dateText = v.findViewById(R.id.tv_date);
            masterLayout = v.findViewById(R.id.rv_master);
        }


    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ClsListTangrat> result;
                // An empty query returns items itself, not a copy, which restores the full list.
                if (charString.isEmpty()) {
                    result = items;
                } else {
                    ArrayList<ClsListTangrat> filteredList = new ArrayList<>();
                    for (ClsListTangrat row : items) {
                        // When either nama or nrp is null or empty, the null-guarded checks are
                        // used; otherwise both fields are compared directly. Both branches do a
                        // case-insensitive substring match on either field: the query "bud"
                        // matches nama "Budi" because "budi" contains "bud".
                        if(TextUtils.isEmpty(row.getNama()) || TextUtils.isEmpty(row.getNrp())){
                            if ((row.getNama() != null && row.getNama().toLowerCase().contains(charString.toLowerCase())) ||
                                    (row.getNrp() != null && row.getNrp().toLowerCase().contains(charString.toLowerCase()))) {
                                filteredList.add(row);
                            }
                        }else{
                            if (row.getNama().toLowerCase().contains(charString.toLowerCase()) ||
                                    row.getNrp().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                    }
                    // filteredItems is assigned only in publishResults, on the UI thread.
                    result = filteredList;
                }
                FilterResults filteredResults = new FilterResults();
                filteredResults.values = result;
                return filteredResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list with the filter result and redraws every row through
                // notifyDataSetChanged.
                filteredItems = (ArrayList<ClsListTangrat>)
                        filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
