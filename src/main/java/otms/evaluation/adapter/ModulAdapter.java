/*
 * Lists ClsModul.modelModul modules for EEP scoring, each row with a one-based number, the module
 * name and a spinner over the shared options list. The pick for each adapter position is kept in a
 * SparseIntArray and restored when the row is bound again. The wrapper listener stores the new
 * pick and passes it to EepModulSpinnerListener. That listener calls the InputEEPActivity
 * calculation for the module's category with the option index.
 */
package otms.evaluation.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsModul;

import app.text.ViewUtils;

import java.util.List;

public class ModulAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsModul.modelModul> modules;
    public List<String> options;
    /**
     * Maps row position to option index; rows never picked read as 0.
     */
    private final SparseIntArray selections = new SparseIntArray();

    public ModulAdapter(Context context, List<ClsModul.modelModul> modules, List<String> options) {
        this.context = context;
        this.modules = modules;
        this.options = options;
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final ModulViewHolder h = (ModulViewHolder) holder;

        // Position 4 shows "5. ".
        h.tvNumber.setText((i + 1) + ". ");
        h.tvModule.setText(modules.get(i).getMODUL_NAME());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.support_simple_spinner_dropdown_item, options);
        h.spinner.setAdapter(adapter);
        // With animate false, the selection is set to the option last picked for this row, or the
        // first option if none was picked yet.
        h.spinner.setSelection(selections.get(i, 0), false);

        // One listener per bind, fixed to the row index now being bound, so a recycled spinner
        // reports for its current row.
        final AdapterView.OnItemSelectedListener listener = new EepModulSpinnerListener(this, i);
        final int row = i;
        h.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stored before forwarding, and unlike EppModulAdapter every callback is
                // forwarded, including one that repeats the stored index.
                selections.put(row, position);
                listener.onItemSelected(parent, view, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = ViewUtils.inflateLayout(viewGroup, R.layout.item_adapter_modul, viewGroup, false);
        return new ModulViewHolder(v);
    }

    public class ModulViewHolder extends RecyclerView.ViewHolder {
        public TextView tvNumber, tvModule;
        public Spinner spinner;

        public ModulViewHolder(@NonNull View itemView) {
            super(itemView);
            // Overwrites the adapter's shared context with this row's view context;
            // EepModulSpinnerListener checks whichever context was set last.
            context = itemView.getContext();

            tvNumber = itemView.findViewById(R.id.txv_number);
            tvModule = itemView.findViewById(R.id.txv_module);
            spinner = itemView.findViewById(R.id.spn_nilai);
        }
    }
}
