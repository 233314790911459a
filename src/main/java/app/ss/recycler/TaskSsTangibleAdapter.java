/*
 * Shows a list of ClsTangible entries as rows of three EditTexts. The view holder finds the
 * parameter, PERHITUNGAN and KETERANGAN fields once. Each bind then fills them from the entry at
 * that position, turning PERHITUNGAN into text.
 */
package app.ss.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.new_points.model.ClsTangible;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;

public class TaskSsTangibleAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; getItemCount reports its current size.
     */
    public ArrayList<ClsTangible> items;

    public TaskSsTangibleAdapter(Context context, ArrayList<ClsTangible> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView attaches the returned row itself, so the row must not already be attached
        // to parent.
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_task_ss_tangible, parent, false);
        return new TangibleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TangibleViewHolder viewHolder = (TangibleViewHolder) holder;

        // All three fields are written on every bind, so a recycled row does not keep the previous
        // entry's values.
        viewHolder.keteranganInput.setText(items.get(position).getKETERANGAN());
        viewHolder.parameterInput.setText(items.get(position).getPARAMETER_CODE());
        // String.valueOf turns PERHITUNGAN into text whatever its type, so a value of 12 is shown
        // as 12.
        viewHolder.perhitunganInput.setText(String.valueOf(items.get(position).getPERHITUNGAN()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TangibleViewHolder extends RecyclerView.ViewHolder {

        public EditText parameterInput;
        public EditText perhitunganInput;
        public EditText keteranganInput;

        public TangibleViewHolder(@NonNull View itemView) {
            super(itemView);

            parameterInput = itemView.findViewById(R.id.edt_parameter);
            perhitunganInput = itemView.findViewById(R.id.edt_perhitungan);
            keteranganInput = itemView.findViewById(R.id.edt_keterangan);
        }
    }
}
