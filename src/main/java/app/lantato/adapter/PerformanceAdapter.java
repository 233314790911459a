/*
 * Shows ClsPerformance entries in the rv_performance item layout for the performance list of
 * NilaiAkhirFragment. Each row shows a field name followed by its value, weight and result,
 * converted to text with String.valueOf. The list is kept as passed, so the caller must notify the
 * adapter after changing it.
 */
package app.lantato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.nilai_ippa.model.ClsPerformance;
import com.calnovik.onepama.general.R;

import java.util.List;

public class PerformanceAdapter extends RecyclerView.Adapter<PerformanceAdapter.PerformanceHolder> {

    /**
     * Backing list whose size gives getItemCount; it must not be null.
     */
    public List<ClsPerformance> items;

    public PerformanceAdapter(Context context, List<ClsPerformance> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(PerformanceHolder holder, int i) {
        holder.field_name.setText(items.get(i).getField_name());
        // String.valueOf makes each number text before setText; for example, a value of 80 shows
        // as "80".
        holder.field_value.setText(String.valueOf(items.get(i).getField_value()));
        holder.field_bobot.setText(String.valueOf(items.get(i).getField_bobot()));
        holder.field_result.setText(String.valueOf(items.get(i).getField_result()));
    }

    @Override
    public PerformanceHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_performance,viewGroup,false);
        return new PerformanceHolder(v);
    }

    /**
     * Holds the four TextViews of one row, looked up once when the row is created.
     */
    public class PerformanceHolder extends RecyclerView.ViewHolder {

        public TextView field_name, field_value, field_bobot, field_result;

        public PerformanceHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            field_name = itemView.findViewById(R.id.field_name);
            field_value = itemView.findViewById(R.id.field_value);
            field_bobot = itemView.findViewById(R.id.field_bobot);
            field_result = itemView.findViewById(R.id.field_result);
        }

    }

}
