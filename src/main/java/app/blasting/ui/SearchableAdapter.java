package app.blasting.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.blastmob.activity.BlastingDpiForm;
import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.table.blastmob.tbl_blasting_header;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The DPI form's blast code picker: the district's blasting records (blast code and location), filtered by what
 * the search box holds; a row fills the form.
 */
public class SearchableAdapter extends RecyclerView.Adapter implements Filterable {
    public final BlastingDpiForm form;
    public List<tbl_blasting_header> allHeaders;
    public List<tbl_blasting_header> shownHeaders;

    public SearchableAdapter(BlastingDpiForm form, List<tbl_blasting_header> headers) {
        this.form = form;
        allHeaders = headers == null ? new ArrayList<>() : headers;
        shownHeaders = allHeaders;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_item_lokasi, parent, false);
        return new BlastcodeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BlastcodeViewHolder viewHolder = (BlastcodeViewHolder) holder;
        tbl_blasting_header header = shownHeaders.get(position);
        viewHolder.lokasiText.setText(header.getLocation_id() + " - " + header.getLocation_ket());
        viewHolder.headerView.setOnClickListener(view -> form.selectBlastRef(header));
    }

    @Override
    public int getItemCount() {
        return shownHeaders.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String text = constraint.toString().toLowerCase(Locale.ROOT);
                List<tbl_blasting_header> found = new ArrayList<>();
                for (tbl_blasting_header header : allHeaders) {
                    if ((header.getLocation_id() + " " + header.getLocation_ket()).toLowerCase(Locale.ROOT).contains(text)) found.add(header);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                shownHeaders = (List<tbl_blasting_header>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class BlastcodeViewHolder extends RecyclerView.ViewHolder {
        public TextView lokasiText;
        public View headerView;

        public BlastcodeViewHolder(@NonNull View v) {
            super(v);
            lokasiText = v.findViewById(R.id.tv_lokasi);
            headerView = v.findViewById(R.id.lnr_header);
        }
    }
}
