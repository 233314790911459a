/*
 * Handles a tap on a row's Not OK button. It checks that button, stores "NOT OK" with a value of 0
 * in the row at the captured position, rebinds the whole list and then has the OjcForm hosting the
 * adapter recalculate its scores.
 */
package app.inspection.adapter;

import android.view.View;

import com.calnovik.general.jiep.pdsh.activity.OjcForm;

public class OjcNotOkClickListener implements View.OnClickListener {

    public final int position;
    public final OjcItemAdapter.OjcItemViewHolder holder;
    public final OjcItemAdapter adapter;

    public OjcNotOkClickListener(OjcItemAdapter ad, OjcItemAdapter.OjcItemViewHolder novh, int pos) {
        adapter = ad;
        holder = novh;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        holder.okButton.setChecked(false);
        holder.notOkButton.setChecked(true);
        adapter.items.get(position).setItem_value_desc("NOT OK");
        adapter.items.get(position).setItem_value(0);
        adapter.notifyDataSetChanged();
        ((OjcForm) adapter.context).calculateScores();
    }

}
