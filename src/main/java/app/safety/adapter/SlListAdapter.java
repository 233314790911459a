/*
 * Shows a searchable list of tbl_sl_data rows. Each row has an nrp and name header, the position
 * title, a section-head line, the inspection value and date, a Done or Not Yet badge and a sync
 * icon. items is drawn and originalItems is the search source; SlListFilter swaps items after each
 * query and redraws. Tapping a row goes to SafetyLeadershipClickListener, which reads context and
 * items from this adapter.
 */
package app.safety.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_sl_data;

import java.util.ArrayList;
import java.util.List;

public class SlListAdapter extends RecyclerView.Adapter<SlListAdapter.SlViewHolder> implements Filterable {
    /**
     * Drawn list, replaced on every filter publish and indexed by SafetyLeadershipClickListener on
     * tap.
     */
    public List<tbl_sl_data> items;
    public Context context;
    /**
     * Full list every query searches. It starts as the same reference as items.
     */
    public List<tbl_sl_data> originalItems;

    public SlListAdapter(Context context, List<tbl_sl_data> items) {
        this.context = context;
        this.items = items;
        this.originalItems = items;
    }

    @NonNull
    @Override
    public SlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_sl_list, parent, false);
        return new SlViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SlViewHolder holder, final int position) {
        tbl_sl_data data = items.get(position);

        holder.tvHeader.setText(data.getNrp() + " - " + data.getName());
        holder.tvSubHeader.setText(data.getPos_title());
        holder.tvSh.setText(ViewUtils.newBuilder("")
                .append(data.getSect_head_nrp()).append(" - ")
                .append(data.getSect_head_name())
                .toString());
        // The numeric inspection value is turned into text through the builder before being shown.
        holder.tvNilai.setText(ViewUtils.newBuilder("")
                .append(data.getInspection_value())
                .toString());
        holder.tvTgl.setText(ViewUtils.newBuilder("")
                .append(data.getInspection_date())
                .toString());

        // TextUtils.isEmpty is true for both null and "", so a missing section-head nrp hides the
        // whole section-head block.
        holder.layoutSh.setVisibility(TextUtils.isEmpty(data.getSect_head_nrp()) ? View.GONE : View.VISIBLE);
        // Only a value of exactly 0 hides the value block; a negative value would still be shown.
        holder.layoutNilai.setVisibility(data.getInspection_value() == 0 ? View.GONE : View.VISIBLE);
        holder.layoutTgl.setVisibility(TextUtils.isEmpty(data.getInspection_date()) ? View.GONE : View.VISIBLE);

        // Only a strictly positive value counts as Done. For example, a value of 0 both hides the
        // value block and shows Not Yet.
        if (data.getInspection_value() > 0) {
            holder.tvStatus.setBackgroundResource(R.drawable.back_sl_done);
            ViewUtils.setTextViewColor(context, R.color.approved, holder.tvStatus);
            holder.tvStatus.setText("Done");
        } else {
            holder.tvStatus.setBackgroundResource(R.drawable.back_sl_not_yet);
            ViewUtils.setTextViewColor(context, R.color.merah, holder.tvStatus);
            holder.tvStatus.setText("Not Yet");
        }

        // Status 2 gets the upload icon and every other status gets the done icon. Both drawables
        // come from the app's other R class, not the one used for the layouts.
        if (data.getStatus() == 2) {
            holder.imgSync.setImageResource(com.calnovik.onepama.R.drawable.ic_cloud_upload2);
        } else {
            holder.imgSync.setImageResource(com.calnovik.onepama.R.drawable.ic_cloud_done2);
        }

        // A listener is recreated per bind so a recycled holder opens the row it currently shows.
        holder.masterLayout.setOnClickListener(new SafetyLeadershipClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new SlListFilter(this);
    }

    public static class SlViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout masterLayout;
        public TextView tvHeader;
        public TextView tvStatus;
        public TextView tvSubHeader;
        public TextView tvSh;
        public TextView tvNilai;
        public TextView tvTgl;
        public ImageView imgSync;
        public LinearLayout layoutSh;
        public LinearLayout layoutNilai;
        public LinearLayout layoutTgl;

        public SlViewHolder(@NonNull View itemView) {
            super(itemView);
            masterLayout = itemView.findViewById(R.id.lnr_master);
            layoutSh = itemView.findViewById(R.id.lnr_sh);
            layoutNilai = itemView.findViewById(R.id.lnr_nilai);
            layoutTgl = itemView.findViewById(R.id.lnr_tgl);
            tvHeader = itemView.findViewById(R.id.tv_header);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvSubHeader = itemView.findViewById(R.id.tv_sub_header);
            tvSh = itemView.findViewById(R.id.tv_sh);
            tvNilai = itemView.findViewById(R.id.tv_nilai);
            tvTgl = itemView.findViewById(R.id.tv_tgl);
            imgSync = itemView.findViewById(R.id.img_sync);
        }
    }

    public static class SlListFilter extends Filter {

        private final SlListAdapter adapter;

        public SlListFilter(SlListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // The constraint must be non-null, since toString is called on it.
            String charString = charSequence.toString();
            FilterResults filterResults = new FilterResults();
            // An empty query publishes the originalItems reference itself, restoring every row.
            if (charString.isEmpty()) {
                filterResults.values = adapter.originalItems;
            } else {
                List<tbl_sl_data> filteredList = new ArrayList<>();
                for (tbl_sl_data model : adapter.originalItems) {
                    // Case-insensitive substring match on nrp, name or position title. Section
                    // head, value and date are not searched. For example, "ana" matches the name
                    // "Ananda".
                    if (model.getNrp().toLowerCase().contains(charString.toLowerCase()) ||
                            model.getName().toLowerCase().contains(charString.toLowerCase()) ||
                            model.getPos_title().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(model);
                    }
                }

                filterResults.values = filteredList;
            }

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Swaps in the filter result and redraws every row.
            adapter.items = (ArrayList<tbl_sl_data>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
