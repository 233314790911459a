/*
 * Lists ClsModul.modelEgi modules, each with a number, a name and a spinner over the shared
 * options. Each row's pick is remembered in a SparseIntArray keyed by adapter position. Every bind
 * gives the spinner a fresh ArrayAdapter, restores the remembered pick, and installs a wrapper
 * listener. The wrapper records the new pick and then hands it to MtoSpinnerListener, which sends
 * it to InputEEPActivity.calculateMTO.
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

public class EgiModulAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsModul.modelEgi> modules;
    public List<String> options;
    /**
     * Maps row position to picked option index; a row never picked reads as 0, the first option.
     * Keys follow adapter positions, so they only match the right module while the modules list
     * keeps its order.
     */
    private final SparseIntArray selections = new SparseIntArray();

    public EgiModulAdapter(Context context, List<ClsModul.modelEgi> modules, List<String> options) {
        this.context = context;
        this.modules = modules;
        this.options = options;
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        final EgiModulViewHolder h = (EgiModulViewHolder) holder;

        // Numbering is one-based: position 0 shows "1. ".
        h.tvNumber.setText((i + 1) + ". ");
        h.tvModule.setText(modules.get(i).getMODUL_NAME());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.support_simple_spinner_dropdown_item, options);
        // The spinner shows the option last picked for this row again, and its selection
        // callback can fire on layout.
        h.spinner.setAdapter(adapter);
        h.spinner.setSelection(selections.get(i, 0));

        // Built on each bind with the current position, so the MTO calculation targets the row now
        // shown in this recycled holder.
        final AdapterView.OnItemSelectedListener listener = new MtoSpinnerListener(this, i);
        h.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Recording before forwarding lets the next bind restore this pick; a callback
                // fired by layout carries the restored value, so the map stays the same, but
                // calculateMTO still runs.
                selections.put(i, position);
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
        return new EgiModulViewHolder(v);
    }

    public class EgiModulViewHolder extends RecyclerView.ViewHolder {
        public TextView tvNumber, tvModule;
        public Spinner spinner;

        public EgiModulViewHolder(@NonNull View itemView) {
            super(itemView);
            // Overwrites the adapter's shared context with this row's view context; the
            // ArrayAdapter and the MTO listener use whichever context was set last.
            context = itemView.getContext();

            tvNumber = itemView.findViewById(R.id.txv_number);
            tvModule = itemView.findViewById(R.id.txv_module);
            spinner = itemView.findViewById(R.id.spn_nilai);
        }
    }
}
