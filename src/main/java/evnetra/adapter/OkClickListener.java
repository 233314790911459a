/*
 * Toggles the OK state of the AktivitasAdapter item whose position is stored in the holder's OK
 * check box tag. Selecting sets NILAI to 1 and sets HASIL_OK and the label to empty text.
 * Deselecting sets NILAI to 0 and sets both to "NOT OK", the same labels onBindViewHolder uses.
 */
package evnetra.adapter;

import android.view.View;

public class OkClickListener implements View.OnClickListener {

    public final AktivitasAdapter adapter;
    public final AktivitasAdapter.ActivityViewHolder holder;

    public OkClickListener(AktivitasAdapter adapter, AktivitasAdapter.ActivityViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The CheckBox has already flipped its own checked state before onClick runs; this method
        // only brings the item and the label in line with it.
        Integer position = (Integer) holder.okCheck.getTag();
        if (adapter.items.get(position).getSelected()) {

            adapter.items.get(position).setSelected(false);
            adapter.items.get(position).setNILAI(0);
            adapter.items.get(position).setHASIL_OK("NOT OK");
            holder.okCheck.setText("NOT OK");

        } else {
            adapter.items.get(position).setSelected(true);
            adapter.items.get(position).setNILAI(1);
            adapter.items.get(position).setHASIL_OK("");
            holder.okCheck.setText("");
        }
    }

}
