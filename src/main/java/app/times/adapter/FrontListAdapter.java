package app.times.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.times.activity.TimesProduksi;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_r_unit;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The production form's front popup: the loading units (fronts) to pick, several at once; a row
 * tapped is added to the form's front field and marked, as the disposal popup does with its rows.
 */
public class FrontListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<tbl_times_r_unit> fronts;
    public List<tbl_times_r_unit> filteredFronts;

    public FrontListAdapter(Context context, List<tbl_times_r_unit> fronts) {
        this.fronts = fronts;
        this.filteredFronts = fronts;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FrontViewHolder(ViewUtils.inflateLayout(viewGroup, R.layout.rv_times_pick, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final FrontViewHolder holder = (FrontViewHolder) viewHolder;
        final tbl_times_r_unit front = filteredFronts.get(i);
        holder.text.setText(front.getUnit());
        TimesProduksi current = TimesProduksi.activeInstance;
        holder.container.setBackgroundColor(current != null && current.unitListCopy.contains(front) ? Color.CYAN : Color.TRANSPARENT);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimesProduksi produksi = TimesProduksi.activeInstance;
                if (!produksi.unitListCopy.contains(front)) {
                    produksi.unitListCopy.add(front);
                    String picked = produksi.frontEdit.getText().toString();
                    produksi.frontEdit.setText(picked.isEmpty() ? front.getUnit() : front.getUnit() + ", " + picked);
                }
                holder.container.setBackgroundColor(Color.CYAN);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredFronts.size();
    }

    /** Keeps the fronts whose unit holds the text typed. */
    public class FrontFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            String text = charSequence.toString().toLowerCase();
            List<tbl_times_r_unit> found = new ArrayList<>();
            for (tbl_times_r_unit u : fronts) {
                if (text.isEmpty() || (u.getUnit() != null && u.getUnit().toLowerCase().contains(text))) found.add(u);
            }
            FilterResults results = new FilterResults();
            results.values = found;
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            filteredFronts = (List<tbl_times_r_unit>) filterResults.values;
            notifyDataSetChanged();
        }
    }

    public class FrontViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public RelativeLayout container;

        public FrontViewHolder(@NonNull View view) {
            super(view);
            text = view.findViewById(R.id.pick);
            container = view.findViewById(R.id.rlt_master);
        }
    }
}
