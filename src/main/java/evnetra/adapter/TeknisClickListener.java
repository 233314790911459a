/*
 * Toggles the TEKNIS flag of the AktivitasAdapter item whose position is in the holder's teknis
 * check box tag. Turning it on sets HASIL_TEKNIS and the label to "TEKNIS", and turning it off
 * sets both to "NON TEKNIS". Unlike OkClickListener, it leaves NILAI untouched.
 */
package evnetra.adapter;

import android.view.View;

public class TeknisClickListener implements View.OnClickListener {

    public final AktivitasAdapter adapter;
    public final AktivitasAdapter.ActivityViewHolder holder;

    public TeknisClickListener(AktivitasAdapter adapter, AktivitasAdapter.ActivityViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The CheckBox has already flipped its own checked state before onClick runs; this only
        // brings the item and the label in line with it.
        Integer position = (Integer) holder.teknisCheck.getTag();
        if (adapter.items.get(position).getSelectedTeknis()) {

            adapter.items.get(position).setSelectedTeknis(false);
            adapter.items.get(position).setHASIL_TEKNIS("NON TEKNIS");
            holder.teknisCheck.setText("NON TEKNIS");

        } else {
            adapter.items.get(position).setSelectedTeknis(true);
            adapter.items.get(position).setHASIL_TEKNIS("TEKNIS");
            holder.teknisCheck.setText("TEKNIS");
        }
    }

}
