/*
 * RecyclerView adapter for a searchable list of ClsWorkshopINOUT rows, each showing nrp, nama,
 * workshop and office in and out times, and durasi. items is the list on screen, while
 * filteredItems keeps the constructor's full list. getFilter searches filteredItems and
 * publishResults replaces items, while count and bind read items. Row clicks get a
 * NoOpClickListener, so tapping a row does nothing.
 */
package app.melvarix.ui;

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

import app.text.ViewUtils;
import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.activity.OpaMtbuFormListPengembalianOpa;
import com.calnovik.melvarix.model.ClsWorkshopINOUT;

import java.util.ArrayList;
import java.util.List;

public class WorkshopInOutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Both fields start as the same list. filteredItems is never reassigned, so every query
     * filters the full list, and items changes only in publishResults.
     */
    private List<ClsWorkshopINOUT> items, filteredItems;
    private View rowView;

    public WorkshopInOutAdapter(Context context, List<ClsWorkshopINOUT> items, String keyword, WorkshopListener listener) {
        super();
        OpaMtbuFormListPengembalianOpa safetyGrading = new OpaMtbuFormListPengembalianOpa();

        this.items = items;
        this.filteredItems = items;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();

                List<ClsWorkshopINOUT> result;
                // An empty query returns filteredItems, the full list, which restores every row.
                if (charString.isEmpty()) result = filteredItems;
                else {
                    ArrayList<ClsWorkshopINOUT> filteredList = new ArrayList<>();

                    for (ClsWorkshopINOUT row : filteredItems) {
                        // Rows with an empty nrp are matched on nama only, and other rows on nrp
                        // or nama, each as a case-insensitive substring. For example, the query
                        // "234" matches nrp "12345", and the query "ade" matches nama "Made" even
                        // when nrp is empty.
                        if (TextUtils.isEmpty(row.getNrp())) {
                            if (row.getNama().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        } else {
                            if (row.getNrp().toLowerCase().contains(charString.toLowerCase()) || row.getNama().toLowerCase().contains(charString.toLowerCase())) {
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
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the displayed list and redraws all rows, since any row may have
                // changed.
                items = (ArrayList<ClsWorkshopINOUT>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return (items != null ? items.size() : 0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        WorkshopInOutViewHolder safetygradingViewHolder = (WorkshopInOutViewHolder) viewHolder;

        // All seven texts come from items at the bound position, so a row shows the filtered
        // result.
        safetygradingViewHolder.nrpText.setText(items.get(position).getNrp());
        safetygradingViewHolder.namaText.setText(items.get(position).getNama());
        safetygradingViewHolder.workshopInText.setText(items.get(position).getWorkshop_in());
        safetygradingViewHolder.workshopOutText.setText(items.get(position).getWorkshop_out());
        safetygradingViewHolder.officeInText.setText(items.get(position).getOffice_in());
        safetygradingViewHolder.officeOutText.setText(items.get(position).getOffice_out());
        safetygradingViewHolder.durasiText.setText(items.get(position).getDurasi());

        // Clicking a row does nothing; this listener only receives the adapter.
        safetygradingViewHolder.masterLayout.setOnClickListener(new NoOpClickListener(this));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        rowView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_list_workshop_in_out, viewGroup, false);
        return new WorkshopInOutViewHolder(rowView);
    }

    private class WorkshopInOutViewHolder extends RecyclerView.ViewHolder {
        TextView nrpText, namaText, workshopInText, workshopOutText, officeInText, officeOutText, durasiText;
        LinearLayout masterLayout;

        WorkshopInOutViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();

            // The row container and the seven text views are looked up once per holder, so binding
            // does not search the view tree again.
            masterLayout = itemView.findViewById(R.id.rv_master);
            nrpText = itemView.findViewById(R.id.txt_nrp);
            namaText = itemView.findViewById(R.id.txt_nama);
            durasiText = itemView.findViewById(R.id.txt_durasi);
            workshopInText = itemView.findViewById(R.id.workshop_in);
            workshopOutText = itemView.findViewById(R.id.workshop_out);
            officeInText = itemView.findViewById(R.id.office_in);
            officeOutText = itemView.findViewById(R.id.office_out);

        }
    }

    /**
     * Declares one callback taking a date and an equipment string; the constructor accepts an
     * instance.
     */
    public interface WorkshopListener {
        void onWorkshopClicked(String date, String equipment);

    }
}
