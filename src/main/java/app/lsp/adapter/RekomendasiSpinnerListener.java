/*
 * Runs on any recommendation spinner change. It recomputes the overall result on UjianTanyaLisan's
 * static instance, colors this row's indicator and saves the row's kompeten flag. The overall
 * radio buttons and the saved flag both come from the same spinner compare used in the checks
 * below.
 */
package app.lsp.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.activity.UjianTanyaLisan;
import com.calnovik.onepama.ocel_lsp.R;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_07;

import java.util.List;

public class RekomendasiSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final PenilaianAdapter parent;
    public final PenilaianAdapter.PenilaianViewHolder holder;
    public final List items;
    public final tbl_fr_ia_07 tblFrIa07;

    public RekomendasiSpinnerListener(final PenilaianAdapter parent, final PenilaianAdapter.PenilaianViewHolder holder, final List items, final tbl_fr_ia_07 tblFrIa07) {
        this.parent = parent;
        this.holder = holder;
        this.items = items;
        this.tblFrIa07 = tblFrIa07;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        UjianTanyaLisan instance = UjianTanyaLisan.instance;

        // Records whether any scanned row matched, so the fallback below can set competent.
        boolean slc = false;

        // Scan the recommendation spinners; an empty one checks not competent, else competent
        for (int i = 0; i < instance.rvListData.getChildCount(); i++) {
            // getChildCount counts only rows attached to the RecyclerView, so rows scrolled out of
            // view are not part of this scan.
            View child = instance.rvListData.getChildAt(i);
            Spinner spinner = child.findViewById(R.id.spn_rekomendasi);

            if (ViewUtils.spinnerLowerEquals(spinner, "")) {
                instance.rbBelumKompeten.setChecked(true);
                instance.rbKompeten.setChecked(false);
                slc = true;
                // The first match settles the result, so the rest are skipped.
                break;
            }
        }

        if (!slc) {
            instance.rbBelumKompeten.setChecked(false);
            instance.rbKompeten.setChecked(true);
        }

        // Position 0 gets the red background and any other position gets green.
        holder.indicator.setBackgroundResource(position == 0 ? R.drawable.spn_red : R.drawable.spn_green);
        // Same save pattern as PenilaianTanggapanWatcher: update the first existing row, or fill
        // and save tblFrIa07.
        if (this.items.size() != 0) {
            tbl_fr_ia_07 data = (tbl_fr_ia_07) this.items.get(0);
            // kompeten is true when this row's spinner does not match under
            // spinnerEqualsIgnoreCase.
            data.setKompeten(!ViewUtils.spinnerEqualsIgnoreCase(holder.spinner, ""));
            data.save();
        } else {
            this.tblFrIa07.setPid(Integer.toString(this.parent.items.get(this.holder.getAdapterPosition()).getId()).concat(ViewUtils.newBuilder("").append(this.parent.pidUsulan).toString()));
            this.tblFrIa07.setPid_usulan(this.parent.pidUsulan);
            this.tblFrIa07.setKompeten(!ViewUtils.spinnerEqualsIgnoreCase(holder.spinner, ""));
            this.tblFrIa07.save();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
