/*
 * Reacts to a choice in one question row's recommendation spinner. It scans each row the
 * activity's question RecyclerView currently has attached to set the competent and not-competent
 * radio buttons, recolours this row's spinner frame, and stores the competence flag for the row in
 * the local table. When the lookup passed in found stored records, the first one is updated and
 * saved; otherwise the table object passed in is filled with a key, the adapter suffix and the
 * flag, then saved. It needs UjianObservasiLanjutan.instance to be set while the listener runs.
 */
package app.lsp.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import app.text.ViewUtils;
import com.calnovik.ocel_lsp.activity.UjianObservasiLanjutan;
import com.calnovik.onepama.ocel_lsp.R;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_03;

import java.util.List;

public class KompetensiSpinnerListener implements Spinner.OnItemSelectedListener {
    
    public final PertanyaanAdapter adapter;
    public final PertanyaanAdapter.PertanyaanViewHolder holder;
    public final List records;
    public final tbl_fr_ia_03 table;
    
    public KompetensiSpinnerListener(PertanyaanAdapter adapter, PertanyaanAdapter.PertanyaanViewHolder holder, List records, tbl_fr_ia_03 table) {
        this.adapter = adapter;
        this.holder = holder;
        this.records = records;
        this.table = table;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        boolean empty = false;
        // Only attached child views are checked, so rows scrolled off screen and recycled take no
        // part in the radio result.
        for( int i = 0; i < UjianObservasiLanjutan.instance.pertanyaanRecycler.getChildCount(); i++ ) {
            View child = UjianObservasiLanjutan.instance.pertanyaanRecycler.getChildAt(i);
            Spinner spinnerCheck = child.findViewById(R.id.spn_rekomendasi);
            if (ViewUtils.spinnerLowerEquals(spinnerCheck, "")) {
                empty = true;
                break;
            }
        }
        // an empty recommendation among the shown rows checks not competent, else competent
        UjianObservasiLanjutan.instance.belumKompetenRadio.setChecked(empty);
        UjianObservasiLanjutan.instance.kompetenRadio.setChecked(!empty);
        // Position 0 gets the red frame and any other position the green one.
        holder.spinnerLayout.setBackgroundResource(
                position == 0 ? R.drawable.spn_red : R.drawable.spn_green
        );
        // The records list is not reloaded here, so when it was empty at bind time each later
        // selection saves the same table object again.
        if(records.size() != 0) {
            ((tbl_fr_ia_03) records.get(0)).setKompeten(!ViewUtils.spinnerTextEquals(holder.rekomendasiSpinner, ""));
            ((tbl_fr_ia_03) records.get(0)).save();
        } else {
            table.setPid(Integer.toString(adapter.items.get(holder.getAdapterPosition()).getId()) + ViewUtils.newBuilder("").append(adapter.suffix).toString());
            table.setPid_usulan(adapter.suffix);
            table.setKompeten(!ViewUtils.spinnerTextEquals(holder.rekomendasiSpinner, ""));
            table.save();
        }
    }
    
    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
