/*
 * Shows a filterable list of ClsAlter records in a RecyclerView, one card per record with unit
 * name, flag, passenger list, passenger count and agenda. The constructor points alterList,
 * filteredList and originalList at the same caller list. getFilter builds a Filter that searches
 * originalList and then, on the main thread, swaps the result into filteredList before calling
 * notifyDataSetChanged. getItemCount and onBindViewHolder both read filteredList, so row positions
 * follow the latest filter result. Flag values containing "1" or "2" get a red badge and the rest
 * get a yellow one.
 */
package app.ui.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsAlter;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class AlterSummaryUnitAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * All three lists start as the same reference, and only filteredList is reassigned, by
     * publishResults, so originalList stays the source searched by every query.
     */
    public List<ClsAlter> alterList;
    public List<ClsAlter> filteredList;
    public List<ClsAlter> originalList;

    public AlterSummaryUnitAdapter(Context context, List<ClsAlter> my_list) {
        this.alterList = my_list;
        this.filteredList = my_list;
        this.originalList = my_list;
        SharedPreferences sp = context.getSharedPreferences("opage",Context.MODE_PRIVATE);
    }

    /**
     * Holds the five TextViews that onBindViewHolder fills, so the view lookups happen once per
     * inflated row rather than on every bind.
     */
    public class AlterViewHolder extends RecyclerView.ViewHolder {
        public TextView unitText, benderaText,listPenumpangText, jumlahPenumpangText, tujuanText;

        public AlterViewHolder(View itemView) {
            super(itemView);

            itemView.getContext();

            LinearLayout master_layout = itemView.findViewById(R.id.lnr_master);
            LinearLayout additional_layout = itemView.findViewById(R.id.lnr_more);


            unitText = itemView.findViewById(R.id.tv_name);
            benderaText = itemView.findViewById(R.id.tv_bendera);
            listPenumpangText = itemView.findViewById(R.id.tv_listpenumpang);
            jumlahPenumpangText = itemView.findViewById(R.id.tv_jumlahpenumpang);
            tujuanText = itemView.findViewById(R.id.tv_tujuan);

            TextView info = itemView.findViewById(R.id.tv_info);

            TextView time = itemView.findViewById(R.id.tv_time);
            TextView status = itemView.findViewById(R.id.tv_status);
        }
    }

    @Override public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // Runs on the Filter's worker thread; the constraint must be non-null, since
                // toString is called on it.
                String charString = constraint.toString();
                List<ClsAlter> resultList;

                if (charString.isEmpty()) {
                    // The empty query restores the full list.
                    resultList = originalList;
                }
                else {

                    // This local shadows the field; the field is only updated in publishResults.
                    ArrayList<ClsAlter> filteredList = new ArrayList<>();

                    // Records are checked in originalList order, so matches keep that order; both
                    // sides are lowercased, so the query "bus" matches a bus named "BUS-07".
                    for (final ClsAlter alter : originalList) {
                        // Matches bus or LV name case-insensitively; a null LV name is skipped.
                        if (alter.getNama_bus().toLowerCase().contains(charString.toLowerCase()) ||
                                (alter.getNama_lv() != null && alter.getNama_lv().toLowerCase().contains(charString.toLowerCase()))) {
                            filteredList.add(alter);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                // Holds the list computed above; the adapter field is set on the main thread.
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread, where RecyclerView reads the adapter, so replacing
                // filteredList here and then notifying keeps getItemCount and the bound rows in
                // step with the new list.
                filteredList = (ArrayList<ClsAlter>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the current filter result, not of the full list.
        return filteredList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View mView = inflater.inflate(R.layout.rv_member_alter, parent, false);
        return new AlterViewHolder(mView);
    }

    @SuppressLint ("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlterViewHolder alterViewHolder = (AlterViewHolder) holder;

        ClsAlter alterData = alterList.get(position);

        // An LV name, when present, wins over the bus name and is shown with the "Unit: " prefix;
        // otherwise the bus name is shown without a prefix.
        if(filteredList.get(position).getNama_lv()!=null){
            alterViewHolder.unitText.setText("Unit: " + filteredList.get(position).getNama_lv());
        } else if("Unit: " + filteredList.get(position).getNama_bus()!=null){
            alterViewHolder.unitText.setText(filteredList.get(position).getNama_bus());
        }

        // The flag is tested by substring, so "12" or "2" gives a red background with white text,
        // while "3" gives yellow with red text. Both colours are set in each branch, so a recycled
        // row never keeps the other scheme.
        if (filteredList.get(position).getBendera().contains("1") || filteredList.get(position).getBendera().contains("2")) {
            alterViewHolder.benderaText.setBackgroundColor(Color.RED);
            alterViewHolder.benderaText.setTextColor(Color.WHITE);
        } else {
            alterViewHolder.benderaText.setBackgroundColor(Color.YELLOW);
            alterViewHolder.benderaText.setTextColor(Color.RED);
        }
        // Each label is a fixed prefix plus the raw value, so a null getter result is shown as the
        // text "null".
        alterViewHolder.benderaText.setText("Bendera: " + filteredList.get(position).getBendera());
        alterViewHolder.listPenumpangText.setText("List Penumpang: " + filteredList.get(position).getListpenumpang());
        alterViewHolder.jumlahPenumpangText.setText("Jml. Penumpang: " + filteredList.get(position).getJumlahpenumpang());
        alterViewHolder.tujuanText.setText("Agenda: " + filteredList.get(position).getTujuan());
    }
}
