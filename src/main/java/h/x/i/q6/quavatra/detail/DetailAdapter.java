/*
 * Lists ClsQuavatraListDetail records in a RecyclerView, showing the formatted report time, dhm,
 * mmjam and a status coloured by its content. It filters the records by a case-insensitive
 * substring match on the raw report time. allItems is the source for every filter pass, while
 * filteredList is what getItemCount and onBindViewHolder read. The anonymous Filter builds a new
 * list on its worker thread, and publishResults swaps that list in. Each bound row gets a
 * DetailClickListener holding its record.
 */
package h.x.i.q6.quavatra.detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.quavatra.model.ClsQuavatraListDetail;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapter
        extends RecyclerView.Adapter
        implements Filterable {

    public DetailListener listener;
    /**
     * The source for every filter pass; an empty constraint publishes it unchanged.
     */
    public List<ClsQuavatraListDetail> allItems;
    /**
     * The list that is shown; it starts as the same object as allItems.
     */
    public List<ClsQuavatraListDetail> filteredList;
    public View view;

    public DetailAdapter(List<ClsQuavatraListDetail> list, DetailListener listener) {
        this.allItems = list;
        this.filteredList = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this call throw.
        return this.filteredList.size();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The field keeps only the most recently inflated row view.
        view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_quavatra_detail, viewGroup, false);
        return new DetailViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so after filtering an id follows the slot and not the record.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so RecyclerView reuses a holder only for the same
        // position, and onCreateViewHolder runs for each newly shown position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        DetailViewHolder holder = (DetailViewHolder) viewHolder;

        // Both the input and output patterns use HH, the 24-hour field.
        holder.number.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss","dd MMM yy HH:mm:ss",filteredList.get(i).getReporttime()));
        holder.material.setText(filteredList.get(i).getDhm());
        holder.planPdty.setText(filteredList.get(i).getMmjam());
        // The order of the checks matters: a status of "12" contains "1" and shows red before the
        // "2" test runs. Only a status with neither digit, such as "3", turns green, and a null
        // status throws.
        if (filteredList.get(i).getStatus().contains("1")) {
            holder.achPdty.setText(filteredList.get(i).getStatus());
            holder.achPdty.setTextColor(Color.RED);
        } else if (filteredList.get(i).getStatus().contains("2")) {
            holder.achPdty.setText(filteredList.get(i).getStatus());
            // parseColor reads the #RRGGBB string given here.
            holder.achPdty.setTextColor(Color.parseColor("#F9A602"));
        } else {
            holder.achPdty.setText(filteredList.get(i).getStatus());
            holder.achPdty.setTextColor(Color.GREEN);
        }

        ClsQuavatraListDetail detailItem = filteredList.get(i);

        // This attaches to the bound holder's own row view.
        holder.itemView.setOnClickListener(new DetailClickListener(this, listener, detailItem));

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ClsQuavatraListDetail> results;

                // An empty constraint restores the full list.
                if (charString.isEmpty()) {

                    results = allItems;
                } else {

                    ArrayList<ClsQuavatraListDetail> filteredList2 = new ArrayList<>();


                    for (ClsQuavatraListDetail item : allItems) {

                        // Both operands test the report time, so the report time alone decides
                        // whether a record matches.
                        if (!TextUtils.isEmpty(item.getReporttime()) && !TextUtils.isEmpty(item.getReporttime())) {

                            // Matching uses the raw report time and not the formatted text shown.
                            // For example, the constraint "t10" matches a value ending in
                            // "T10:15:00" once both are lowercased.
                            if (item.getReporttime().toLowerCase().contains(charString.toLowerCase()) ||
                                    item.getReporttime().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList2.add(item);
                            }
                        } else {

                            // Reached only when the report time is null or empty; a null value
                            // is skipped here.
                            if (item.getReporttime() != null && (item.getReporttime().toLowerCase().contains(charString.toLowerCase()) ||
                                    item.getReporttime().toLowerCase().contains(charString.toLowerCase()))) {
                                filteredList2.add(item);
                            }
                        }
                    }
                    // The result is kept local on the filter's worker thread; publishResults
                    // sets filteredList on the main thread.
                    results = filteredList2;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This runs on the main thread; the cast expects the published value to be an
                // ArrayList.
                filteredList = (ArrayList<ClsQuavatraListDetail>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface DetailListener {
    }

    public class DetailViewHolder
            extends RecyclerView.ViewHolder {

        /**
         * number shows the formatted report time, material shows dhm, planPdty shows mmjam and
         * achPdty shows the status.
         */
        public TextView number, material, planPdty, achPdty;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.getContext();

            number = itemView.findViewById(R.id.txt_nomor);
            // name, pdty and fpi are looked up but kept only as locals, so binding never sets
            // them.
            TextView name = itemView.findViewById(R.id.txt_nama);
            material = itemView.findViewById(R.id.txt_material);
            planPdty = itemView.findViewById(R.id.txt_plan_pdty);
            TextView pdty = itemView.findViewById(R.id.txt_pdty);
            achPdty = itemView.findViewById(R.id.txt_ach_pdty);
            TextView fpi = itemView.findViewById(R.id.txt_fpi);
        }
    }


}
