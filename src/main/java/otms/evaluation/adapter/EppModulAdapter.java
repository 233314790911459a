/*
 * Lists ClsHistoryEpp.poin_modul rows, each with a number, a module name, the EEP point and a
 * spinner over the shared options. Picks are remembered per adapter position in a HashMap and
 * restored on every bind. A wrapper listener stores each pick and forwards only changed ones to
 * EppModulSpinnerListener. That listener turns the option index into its text and calls the
 * matching calculation on InputEPPActivity.
 */
package otms.evaluation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsHistoryEpp;

import app.text.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EppModulAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsHistoryEpp.poin_modul> points;
    public List<String> options;
    /**
     * An absent key means the row was never picked, and the row then shows option 0.
     */
    private final Map<Integer, Integer> selections = new HashMap<>();

    public EppModulAdapter(Context context, List<ClsHistoryEpp.poin_modul> points, List<String> options) {
        this.context = context;
        this.points = points;
        this.options = options;
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final EppModulViewHolder h = (EppModulViewHolder) holder;

        // Numbering is one-based: position 2 shows "3. ".
        h.tvNumber.setText((i + 1) + ". ");
        h.tvModule.setText(points.get(i).getModul_name());
        h.tvNilaiEep.setText(points.get(i).getPoint_modul());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.support_simple_spinner_dropdown_item, options);
        h.spinner.setAdapter(adapter);
        // Restores the row's earlier pick (or the first option) without animation, so the pick is
        // kept on rebind.
        Integer picked = selections.get(i);
        h.spinner.setSelection(picked != null ? picked : 0, false);

        final int row = i;
        final AdapterView.OnItemSelectedListener calc = new EppModulSpinnerListener(this, i);
        h.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // put returns the prior value for this row, so a first pick or a different index
                // runs the calculation, while a repeat of the stored index, such as the callback
                // fired when the restored selection is laid out, is skipped.
                Integer previous = selections.put(row, position);
                // Comparing the Integer with the int unboxes it, so indexes outside the Integer
                // cache still compare by value.
                if (previous == null || previous != position) {
                    calc.onItemSelected(parent, view, position, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                calc.onNothingSelected(parent);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = ViewUtils.inflateLayout(viewGroup, R.layout.item_adapter_modul_epp, viewGroup, false);
        return new EppModulViewHolder(v);
    }

    public class EppModulViewHolder extends RecyclerView.ViewHolder {
        public TextView tvNumber, tvModule, tvNilaiEep;
        public Spinner spinner;

        public EppModulViewHolder(@NonNull View itemView) {
            super(itemView);
            // Overwrites the adapter's shared context with this row's view context;
            // EppModulSpinnerListener checks whichever context was set last.
            context = itemView.getContext();

            tvNumber = itemView.findViewById(R.id.txv_number);
            tvModule = itemView.findViewById(R.id.txv_module);
            tvNilaiEep = itemView.findViewById(R.id.txv_nilai_eep);
            spinner = itemView.findViewById(R.id.spn_nilai);
        }
    }
}
