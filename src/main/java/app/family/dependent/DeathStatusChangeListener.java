/*
 * Reacts to a row's death-status radio pair. R.id.ya_meninggal records "Y", shows the date and
 * reason blocks, and copies the reason the spinner currently shows into the model.
 * R.id.tidak_meninggal records "N", hides both blocks, and resets the stored date to 00000000 and
 * the reason code and text to empty strings.
 */
package app.family.dependent;

import android.view.View;
import android.widget.RadioGroup;

import com.calnovik.onepama.general.R;

public class DeathStatusChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final KeluargaAdapter adapter;
    /**
     * This row index is fixed when the listener is built. The status is written with it, while the
     * other fields use holder.getAdapterPosition() at event time.
     */
    public final int position;
    public final KeluargaAdapter.KeluargaViewHolder holder;

    public DeathStatusChangeListener(KeluargaAdapter adapter, int position, KeluargaAdapter.KeluargaViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.ya_meninggal:
                adapter.deathFlag = "Y";
                adapter.familyList.get(position).setDEATH_STATUS2I(adapter.deathFlag);
                holder.lnrTanggalMeninggal.setVisibility(View.VISIBLE);
                holder.lnrPenyebabMeninggal.setVisibility(View.VISIBLE);
                // The reason shown is kept, as DeathReasonSelectListener skips it while living.
                int reason = holder.penyebabMeninggalSpinner.getSelectedItemPosition();
                // getSelectedItemPosition gives -1 when nothing is selected, for example with an
                // empty list, and then nothing is copied. Otherwise adapter.deathReasons is read
                // at the spinner position, so it must hold the reasons in spinner order.
                if (reason >= 0) {
                    adapter.familyList.get(holder.getAdapterPosition()).setDEATH_REASON2I(adapter.deathReasons.get(reason).getDEATH_REASON2I());
                    adapter.familyList.get(holder.getAdapterPosition()).setDEATH_RSN_DESC2I(adapter.deathReasons.get(reason).getDEATH_RSN_DESC2I());
                }
                break;
            case R.id.tidak_meninggal:
                adapter.deathFlag = "N";
                adapter.familyList.get(position).setDEATH_STATUS2I(adapter.deathFlag);
                holder.lnrTanggalMeninggal.setVisibility(View.GONE);
                holder.lnrPenyebabMeninggal.setVisibility(View.GONE);
                adapter.familyList.get(holder.getAdapterPosition()).setDEATH_DATE2I("00000000");
                adapter.familyList.get(holder.getAdapterPosition()).setDEATH_REASON2I("");
                adapter.familyList.get(holder.getAdapterPosition()).setDEATH_RSN_DESC2I("");

                break;
            default:
        }
    }
}
