/*
 * Shows vehicle records in a filterable RecyclerView, with the unit name, flag, passengers, agenda
 * and updater on each row. Three list fields start out as the same list: sourceItems is what
 * filtering searches, filteredItems is what the count and binding read, and items is only stored.
 * getFilter returns a Filter: performFiltering builds a result list from sourceItems, and
 * publishResults swaps that list into filteredItems and redraws everything.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsAlter;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class PreviewAlterAdapter extends RecyclerView.Adapter<PreviewAlterAdapter.AlterViewHolder> implements Filterable {
    public List<ClsAlter> items, filteredItems, sourceItems;

    /**
     * All three fields point to the caller's list itself, so until a filter result is published,
     * changes to that list show up directly in the adapter.
     */
    public PreviewAlterAdapter(Context c, List<ClsAlter> pItems) {
        items = pItems;

        filteredItems = items;
        sourceItems = items;

        c.getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter. Android's Filter runs performFiltering on a worker thread
        // and publishResults on the main thread.
        return new Filter() {
            @Override public FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<ClsAlter> result;
                // An empty query returns sourceItems itself rather than a copy, which brings back
                // the full unfiltered list.
                if (charString.isEmpty()) {
                    result = sourceItems;
                } else {
                    ArrayList<ClsAlter> filteredList = new ArrayList<>();
                    for (ClsAlter clsAlterModel : sourceItems) {
                        // Matching is a case-insensitive substring test: the query "bus" keeps a
                        // record whose nama_bus is "Bus A", and also one whose nama_lv contains
                        // "BUS". nama_bus is read without a null check, while nama_lv is checked
                        // first.
                        if (clsAlterModel.getNama_bus().toLowerCase().contains(charString.toLowerCase()) ||
                                (clsAlterModel.getNama_lv() != null
                                        && clsAlterModel.getNama_lv().toLowerCase().contains(charString.toLowerCase()))) {
                            filteredList.add(clsAlterModel);
                        }
                    }
                    // filteredItems is assigned only in publishResults, so the displayed list
                    // changes together with notifyDataSetChanged.
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override public void publishResults(CharSequence constraint, FilterResults results) {
                // For an empty query the value is sourceItems, so this cast requires the list
                // given to the constructor to be an ArrayList.
                filteredItems = (ArrayList<ClsAlter>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(AlterViewHolder holder, int position) {
        ClsAlter item = filteredItems.get(position);

        // A row that has nama_lv shows it after the prefix "Unit: "; otherwise the bare nama_bus
        // is shown.
        if (filteredItems.get(position).getNama_lv() != null) {
            holder.nameText.setText(ViewUtils.newBuilder("Unit: ").append(filteredItems.get(position).getNama_lv()).toString());
        } else if (ViewUtils.newBuilder("Unit: ").append(filteredItems.get(position).getNama_bus()).toString() != null) {
            holder.nameText.setText(filteredItems.get(position).getNama_bus());
        }

        // A flag containing "1" or "2" anywhere, for example "12", gets a red background with
        // white text; all other flags get yellow with red text. A null flag throws.
        if (filteredItems.get(position).getBendera().contains("1") || filteredItems.get(position).getBendera().contains("2")) {
            holder.benderaText.setBackgroundColor(Color.RED);
            holder.benderaText.setTextColor(Color.WHITE);
        } else {
            holder.benderaText.setBackgroundColor(Color.YELLOW);
            holder.benderaText.setTextColor(Color.RED);
        }

        holder.updaterText.setText(ViewUtils.newBuilder("Diupdate Oleh: ").append(filteredItems.get(position).getNrp()).append(" - ").append(filteredItems.get(position).getNama()).toString());
        holder.benderaText.setText(ViewUtils.newBuilder("Bendera: ").append(filteredItems.get(position).getBendera()).toString());
        holder.passengerListText.setText(ViewUtils.newBuilder("List Penumpang: ").append(filteredItems.get(position).getListpenumpang()).toString());
        holder.passengerCountText.setText(ViewUtils.newBuilder("Jml. Penumpang: ").append(filteredItems.get(position).getJumlahpenumpang()).toString());
        holder.tujuanText.setText(ViewUtils.newBuilder("Agenda: ").append(filteredItems.get(position).getTujuan()).toString());

        // The click listener gets the record itself, so it stays tied to this entry rather than to
        // a position in the filtered list.
        holder.masterLayout.setOnClickListener(new AlterLeaveClickListener(this, item));
    }

    @Override
    public AlterViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        final View v = ViewUtils.inflateLayout(parent, R.layout.rv_member_alter, parent, false);

        return new AlterViewHolder(v);
    }

    /**
     * Class ViewHolder yang digunakan untuk menampilkan data
     */
    public class AlterViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, benderaText, passengerListText, passengerCountText, tujuanText, updaterText;
        public LinearLayout masterLayout;

        public AlterViewHolder(View v) {
            super(v);
            Context ctx = v.getContext();

            masterLayout = v.findViewById(R.id.lnr_master);
            LinearLayout moreLayout = v.findViewById(R.id.lnr_more);

            nameText   = v.findViewById(R.id.tv_name);
            benderaText = v.findViewById(R.id.tv_bendera);
            passengerListText = v.findViewById(R.id.tv_listpenumpang);
            passengerCountText = v.findViewById(R.id.tv_jumlahpenumpang);
            tujuanText = v.findViewById(R.id.tv_tujuan);
            TextView infoText = v.findViewById(R.id.tv_info);
            TextView timeText = v.findViewById(R.id.tv_time);
            TextView statusText = v.findViewById(R.id.tv_status);
            updaterText = v.findViewById(R.id.tv_updater);
        }
    }
}
