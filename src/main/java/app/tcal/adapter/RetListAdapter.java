/*
 * Binds a searchable RecyclerView list of ClsRetListAlat records, showing tyre id, date,
 * work-order repair, last activity, position, creator and district per row. The filter from
 * getFilter narrows allItems into filteredItems on a worker thread and publishes it back, after
 * which notifyDataSetChanged redraws. Each bind attaches a row handler that hands the item to the
 * OnItemClickListener, and a masterLayout handler built from the adapter and the bind position.
 * Both constructors call ViewUtils.createDates before storing the list.
 */
package app.tcal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.tcal.model.ClsRetListAlat;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class RetListAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Starts as the same list object as allItems; the filter replaces it with a new list, or with
     * allItems again on an empty query.
     */
    public List<ClsRetListAlat> filteredItems;
    public List<ClsRetListAlat> allItems;
    public Context context;


    public View rootView;
    public interface OnItemClickListener {
        void onItemClick(ClsRetListAlat item);
    }

    /**
     * Leaves listener null, so a row click reaching RetItemClickListener calls onItemClick on
     * null.
     */
    public RetListAdapter(Context context, List<ClsRetListAlat> tireItems) {
        ViewUtils.createDates();
        this.context = context;
        this.filteredItems = tireItems;
        this.allItems = tireItems;
    }

    public class RetViewHolder extends RecyclerView.ViewHolder {
        public TextView signatureText;
        public TextView districtText;
        public TextView jenisText;
        public TextView brandText;
        public TextView overdueText;
        public TextView snText;
        public TextView posisiText;
        public TextView tglKalibrasiText;
        public TextView nextKalibrasiText;
        public RelativeLayout masterLayout;

        public RetViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            signatureText = itemView.findViewById(R.id.txt_signature);
            districtText = itemView.findViewById(R.id.txt_district);
            jenisText = itemView.findViewById(R.id.txt_jenistools);
            brandText = itemView.findViewById(R.id.txt_brand);
            overdueText = itemView.findViewById(R.id.txt_overdue);
            snText = itemView.findViewById(R.id.txt_sn);
            masterLayout = itemView.findViewById(R.id.rv_master);
            posisiText = itemView.findViewById(R.id.txt_posisi);
            RelativeLayout indicatorHijau = (RelativeLayout) ViewUtils.findViewsChain(itemView,R.id.v_indicatorhijau,R.id.v_indicatormerah,R.id.lnr_status);
            RelativeLayout status2 = itemView.findViewById(R.id.lnr_status2);
            TextView approvedText = itemView .findViewById(R.id.txt_approved);
            TextView tglText = itemView .findViewById(R.id.tv_tgl);
            TextView blnText = itemView.findViewById(R.id.tv_bln);
            TextView thnText = itemView.findViewById(R.id.tv_thn);
            tglKalibrasiText = itemView.findViewById(R.id.txt_tgl_kalibrasi);
            nextKalibrasiText = itemView.findViewById(R.id.txt_next_kalibrasi);
            TextView statussertifikatsiText = itemView.findViewById(R.id.txt_statussertifikatsi);
        }
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RetViewHolder tireHolder = (RetViewHolder) holder;
        // Field-to-data mapping: signatureText and brandText both show tyre_id, districtText the
        // tanggal, snText and posisiText both last_activity, and overdueText the posisi.
        tireHolder.signatureText.setText(filteredItems.get(position).getTyre_id());
        tireHolder.districtText.setText(filteredItems.get(position).getTanggal());
        tireHolder.jenisText.setText(filteredItems.get(position).getWo_repair());
        tireHolder.brandText.setText(filteredItems.get(position).getTyre_id());
        tireHolder.snText.setText(filteredItems.get(position).getLast_activity());
        tireHolder.posisiText.setText(filteredItems.get(position).getLast_activity());
        tireHolder.overdueText.setText(filteredItems.get(position).getPosisi());
        // Creator and position share one line after the "Create By: " label, and the district code
        // goes into nextKalibrasiText after "District: ".
        tireHolder.tglKalibrasiText.setText(ViewUtils.newBuilder("Create By: ").append(filteredItems.get(position).getCreate_by()).append(" - ").append(filteredItems.get(position).getPosisi()).toString());
        tireHolder.nextKalibrasiText.setText(ViewUtils.newBuilder("District: ").append(filteredItems.get(position).getDstrct_code()).toString());
        ClsRetListAlat calibrationItem = filteredItems.get(position);
        tireHolder.itemView.setOnClickListener(new RetItemClickListener(this, listener, calibrationItem));
        // The row handler gets the item object itself, while the masterLayout handler gets only
        // the adapter and the position as bound.
        tireHolder.masterLayout.setOnClickListener(new RetListDataClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new row overwrites rootView; binds attach the item listener to the bound row's view.
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_ret_list_alat, parent, false);
        return new RetViewHolder(rootView);
    }

    public OnItemClickListener listener;
    /**
     * Stores the listener used by RetItemClickListener on row clicks; the lists are set up as in
     * the two-argument constructor.
     */
    public RetListAdapter(Context context, List<ClsRetListAlat> tireItems, String activity, OnItemClickListener listener) {
        ViewUtils.createDates();
        this.context = context;
        this.filteredItems = tireItems;
        this.allItems = tireItems;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence query) {
                // A null query fails here; any non-empty query is compared case-insensitively as a
                // substring.
                String filteredString = query.toString();
                List<ClsRetListAlat> resultItems;
                // Returns allItems itself; publishResults casts it to ArrayList, so the list given
                // to the constructor must be one.
                if (filteredString.isEmpty()) {
                    resultItems = allItems;
                } else {
                    List<ClsRetListAlat> filteredItemList = new ArrayList<>();
                    for (ClsRetListAlat item : allItems) {
                        // Remarks are only searched when non-empty; otherwise wo_repair and
                        // create_by decide, so a query of "REP" matches a wo_repair of
                        // "wo-rep-12".
                        if(TextUtils.isEmpty(item.getRemarks()))
                        {
                            if (item.getWo_repair().toLowerCase().contains(filteredString.toLowerCase())
                                    || item.getCreate_by().toLowerCase().contains(filteredString.toLowerCase())) {
                                filteredItemList.add(item);
                            }
                        }
                        else
                        {
                            if (item.getCreate_by().toLowerCase().contains(filteredString.toLowerCase())
                                    || item.getWo_repair().toLowerCase().contains(filteredString.toLowerCase())
                                    || item.getRemarks().toLowerCase().contains(filteredString.toLowerCase())) {
                                filteredItemList.add(item);
                            }
                        }
                    }
                    // Kept local on the filter worker thread; publishResults sets filteredItems on
                    // the main thread.
                    resultItems = filteredItemList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultItems;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread; getItemCount and later binds see the new list only
                // after this assignment and the refresh.
                filteredItems = (ArrayList<ClsRetListAlat>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
