/*
 * Lists ClsPdcaSh records as cards. Each card shows a header, an sh line, the unit, a productivity
 * percentage, the problem, a formatted date and a status badge. items is drawn and originalItems
 * is searched; PdcaShListFilter swaps items after each query and redraws. A tap on a card goes to
 * GlItemClickListener, which reads this adapter's context and items to open the detail screen.
 */
package app.safety.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.general.jiep.flds.model.ClsPdcaSh;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class PdcaShListAdapter extends RecyclerView.Adapter<PdcaShListAdapter.PdcaShViewHolder> implements Filterable {

    /**
     * Drawn list. GlItemClickListener also indexes it when a card is tapped.
     */
    public List<ClsPdcaSh> items;
    /**
     * Used to resolve badge text colors, and used by GlItemClickListener to start the detail
     * activity.
     */
    public Context context;
    public List<ClsPdcaSh> originalItems;

    public PdcaShListAdapter(Context context, List<ClsPdcaSh> items) {
        this.context = context;
        this.items = items;
        this.originalItems = items;
    }

    @NonNull
    @Override
    public PdcaShViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_pdca_sh_list, parent, false);
        return new PdcaShViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PdcaShViewHolder holder, int position) {
        holder.tvHeader.setText(items.get(position).getGl_nrp() + " - " + items.get(position).getGl_name());
        // Only the sh number and name go through ApiContainer.emptyToBlank; the other lines append
        // the getter values as they are.
        holder.tvSh.setText(ViewUtils.newBuilder("")
                .append(ApiContainer.emptyToBlank(items.get(position).getSh_nrp())).append(" - ")
                .append(ApiContainer.emptyToBlank(items.get(position).getSh_name()))
                .toString());
        holder.tvUnit.setText(ViewUtils.newBuilder("")
                .append(items.get(position).getEquipno())
                .toString());
        // The average is multiplied by 100 before the percent sign is added, so it is held as a
        // fraction: 0.5 shows as 50 percent.
        holder.tvProdty.setText(ViewUtils.newBuilder("")
                .append(items.get(position).getPdty_ach_avg() * 100)
                .append("%")
                .toString());
        holder.tvProblem.setText(ViewUtils.newBuilder("")
                .append(items.get(position).getProblem_code()).append(" - ")
                .append(items.get(position).getProblem_desc())
                .toString());
        // The recommendation date is rendered with the day, short month name and four-digit year
        // pattern.
        holder.tvDate.setText(DateFormatter.format("", "dd MMM yyyy", items.get(position).getRecommendation_date()));

        // Status is compared ignoring case. "open" gives the OPEN badge and "progress" gives the
        // PROGRESS badge. Any other value, including an empty one, falls to the CLOSE badge. Each
        // branch sets its own background and text color.
        if (items.get(position).getStatus_pica().equalsIgnoreCase("OPEN")) {
            holder.tvStatus.setBackgroundResource(R.drawable.back_sl_not_yet);
            ViewUtils.setTextViewColor(context, R.color.merah, holder.tvStatus);
            holder.tvStatus.setText("OPEN");
        } else if(items.get(position).getStatus_pica().equalsIgnoreCase("PROGRESS"))  {
            holder.tvStatus.setBackgroundResource(R.drawable.back_pdca_sh_progress);
            ViewUtils.setTextViewColor(context, R.color.kuning, holder.tvStatus);
            holder.tvStatus.setText("PROGRESS");
        } else {
            holder.tvStatus.setBackgroundResource(R.drawable.back_sl_done);
            ViewUtils.setTextViewColor(context, R.color.hijau, holder.tvStatus);
            holder.tvStatus.setText("CLOSE");
        }

        // A listener is recreated per bind so the position matches the row this recycled holder
        // now shows.
        holder.masterLayout.setOnClickListener(new GlItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new PdcaShListFilter(this);
    }

    public static class PdcaShViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout;
        public TextView tvHeader;
        public TextView tvSh;
        public TextView tvUnit;
        public TextView tvProdty;
        public TextView tvProblem;
        public TextView tvDate;
        public TextView tvStatus;

        public PdcaShViewHolder(@NonNull View itemView) {
            super(itemView);
            masterLayout = itemView.findViewById(R.id.lnr_master);
            tvDate = itemView.findViewById(R.id.tv_tanggal);
            tvHeader = itemView.findViewById(R.id.tv_header);
            LinearLayout lnrSh = itemView.findViewById(R.id.lnr_sh);
            tvSh = itemView.findViewById(R.id.tv_sh);
            LinearLayout lnrUnit = itemView.findViewById(R.id.lnr_unit);
            tvUnit = itemView.findViewById(R.id.tv_unit);
            LinearLayout lnrProdty = itemView.findViewById(R.id.lnr_prodty);
            tvProdty = itemView.findViewById(R.id.tv_prodty);
            LinearLayout lnrProblem = itemView.findViewById(R.id.lnr_problem);
            tvProblem = itemView.findViewById(R.id.tv_problem);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }

    public static class PdcaShListFilter extends Filter {

        private final PdcaShListAdapter adapter;

        public PdcaShListFilter(PdcaShListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // The constraint must be non-null because toString is called on it directly.
            String charString = charSequence.toString();
            FilterResults filterResults = new FilterResults();
            // An empty query returns the originalItems reference, so publishing it restores the
            // full list.
            if (charString.isEmpty()) {
                filterResults.values = adapter.originalItems;
            } else {
                List<ClsPdcaSh> filteredList = new ArrayList<>();
                for (ClsPdcaSh model : adapter.originalItems) {
                    // Searches number, name and equipment number without regard to case, plus the
                    // raw average as text. The stored fraction is searched, not the displayed
                    // percentage: an average of 0.5 is searched as "0.5", so "0.5" matches it and
                    // "50" does not. The sh and problem fields are not searched.
                    if (model.getGl_nrp().toLowerCase().contains(charString.toLowerCase()) ||
                            model.getGl_name().toLowerCase().contains(charString.toLowerCase()) ||
                            model.getEquipno().toLowerCase().contains(charString.toLowerCase()) ||
                            ApiContainer.emptyToBlank(String.valueOf(model.getPdty_ach_avg())).contains(charString.toLowerCase())) {
                        filteredList.add(model);
                    }
                }

                filterResults.values = filteredList;
            }

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Replaces the drawn list with the filter result and redraws every card.
            adapter.items = (ArrayList<ClsPdcaSh>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
