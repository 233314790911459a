package app.auth.account.devoptions.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.developer_options.model.ClsDevData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The developer options' rows (DevOptions): each stored key over its value; a tap hands the row and its position in
 * {@link #items} to {@link #onItemSelectListener}. {@link DataFilter} shows the rows of the screen's list whose key or
 * value holds the typed text (any case); an empty text shows the screen's list itself again.
 */
public class DevDataAdapter extends RecyclerView.Adapter<DevDataAdapter.DevDataHolder> {

    public interface OnItemSelectListener {
        void onItemSelect(ClsDevData value, int position);
    }

    public Context context;
    /** The screen's list, refilled by the screen for each kind of data. */
    public List<ClsDevData> source;
    /** The rows shown: the screen's list, or the filter's matches. */
    public List<ClsDevData> items;
    public OnItemSelectListener onItemSelectListener;

    public DevDataAdapter(Context context, List<ClsDevData> items) {
        this.context = context;
        this.source = items;
        this.items = items;
    }

    public class DevDataHolder extends RecyclerView.ViewHolder {
        public TextView headerText, subHeaderText;

        public DevDataHolder(View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.tv_header);
            subHeaderText = itemView.findViewById(R.id.tv_sub_header);
        }
    }

    @Override
    public DevDataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DevDataHolder(LayoutInflater.from(context).inflate(R.layout.rv_dev_data, parent, false));
    }

    @Override
    public void onBindViewHolder(DevDataHolder holder, int position) {
        ClsDevData row = items.get(position);
        holder.headerText.setText(row.getHeader());
        holder.subHeaderText.setText(row.getSub_header());
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (onItemSelectListener != null && at != RecyclerView.NO_POSITION) onItemSelectListener.onItemSelect(items.get(at), at);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DataFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
            List<ClsDevData> found = new ArrayList<>();
            if (!text.isEmpty()) {
                for (ClsDevData row : new ArrayList<>(source)) {
                    if (contains(row.getHeader(), text) || contains(row.getSub_header(), text)) found.add(row);
                }
            }
            FilterResults results = new FilterResults();
            results.values = text.isEmpty() ? null : found;
            results.count = found.size();
            return results;
        }

        private boolean contains(String value, String text) {
            return value != null && value.toLowerCase(Locale.ROOT).contains(text);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            items = results.values == null ? source : (List<ClsDevData>) results.values;
            notifyDataSetChanged();
        }
    }
}
