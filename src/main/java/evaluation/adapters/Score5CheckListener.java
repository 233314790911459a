/*
 * Handles a row's fifth score box. Checking it records score 5 on the item, reports the item to
 * the activity with 1, and unchecks boxes 1 to 4 so this stays the row's only selected score.
 * Unchecking it reports the item with 0.
 */
package evaluation.adapters;

import android.widget.CompoundButton;

import com.calnovik.general.jiep.penilaian_presentasi.activity.PenilaianManagerialActivity;
import com.calnovik.general.jiep.penilaian_presentasi.model.ClsItemPenilaian;

public class Score5CheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PenilaianAdapter adapter;
    public final ClsItemPenilaian item;
    public final PenilaianAdapter.PenilaianViewHolder holder;

    public Score5CheckListener(PenilaianAdapter adapter, ClsItemPenilaian item, PenilaianAdapter.PenilaianViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The stored score is the box's position; updateSelection gets 1 for a selection and 0
            // for a clear, not the score.
            item.setScore(5);
            ((PenilaianManagerialActivity)adapter.context).updateSelection(item, 1);
            holder.checkBox1.setChecked(false);
            holder.checkBox2.setChecked(false);
            holder.checkBox3.setChecked(false);
            holder.checkBox4.setChecked(false);
        } else {
            ((PenilaianManagerialActivity)adapter.context).updateSelection(item, 0);
        }
    }
}
