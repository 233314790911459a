/*
 * Reacts to a change in a competency spinner on an observation row. It first scans the rows laid
 * out in UjianCheckObservasi.instance.rvElemenKuk and sets the overall result radio buttons: any
 * row showing "bk" marks not competent, and otherwise the result is competent. It then tints this
 * row's spinner frame. Finally it stores the row's competence either in the new table record or in
 * the first existing record from items.
 */
package app.lsp.adapter;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.calnovik.ocel_lsp.activity.UjianCheckObservasi;
import com.calnovik.onepama.ocel_lsp.R;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_01;

import app.text.ViewUtils;

import java.util.List;

public class ObservasiSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final KukElemenAdapter adapter;
    public final KukElemenAdapter.KukElemenViewHolder holder;
    public final List items;
    public final tbl_fr_ia_01 table;

    public ObservasiSpinnerListener(KukElemenAdapter adapter, KukElemenAdapter.KukElemenViewHolder holder,
                                    List items, tbl_fr_ia_01 table) {
        this.adapter = adapter;
        this.holder = holder;
        this.items = items;
        this.table = table;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        boolean foundNotCompetent = false;
        // Only the child views the RecyclerView currently holds are scanned.
        for (int i=0; i<UjianCheckObservasi.instance.rvElemenKuk.getChildCount(); i++) {
            Spinner kompetenSpinner = UjianCheckObservasi.instance.rvElemenKuk.getChildAt(i)
                    .findViewById(R.id.spn_kompeten);
            Log.d("TAG", new StringBuilder("isKompeten: ").append(kompetenSpinner.getSelectedItem().
                    toString()).toString());
            // The selection is lower-cased first, so "BK" and "bk" both count, and the loop stops
            // at the first match.
            if (kompetenSpinner.getSelectedItem().toString().toLowerCase().equals("bk")) {
                UjianCheckObservasi.instance.rbBelumKompeten.setChecked(true);
                UjianCheckObservasi.instance.rbKompeten.setChecked(false);
                foundNotCompetent = true;
                break;
            }
        }
        if (!foundNotCompetent) {
            UjianCheckObservasi.instance.rbBelumKompeten.setChecked(false);
            UjianCheckObservasi.instance.rbKompeten.setChecked(true);
        }

        // Spinner index 0 gives a red frame and any other index gives a green one.
        holder.spinnerFrame.setBackgroundResource(position == 0 ? R.drawable.spn_red : R.drawable.spn_green);

        // An empty items list means no stored record exists for this row yet. In that case the
        // passed-in table object gets pid and pid_usulan and is saved; otherwise only kompeten on
        // the first record is updated and saved.
        if (items.size() == 0) {
            table.setPid(adapter.items.get(holder.getAdapterPosition()).getPid());
            table.setPid_usulan(adapter.pidUsulan);
            table.setKompeten(!ViewUtils.spinnerEqualsIgnoreCase(
                    holder.competentSpinner, "bk")
            );
            table.save();
        } else {
            ((tbl_fr_ia_01) items.get(0)).setKompeten(!ViewUtils.spinnerEqualsIgnoreCase(
                    holder.competentSpinner, "bk")
            );
            ((tbl_fr_ia_01) items.get(0)).save();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

}
