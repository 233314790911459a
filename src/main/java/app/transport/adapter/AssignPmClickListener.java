/*
 * On a row tap, forwards that row's pid, equipment number and owner unit to the
 * PriodicAssignAdapter's listener through assignForm.
 */
package app.transport.adapter;

import android.view.View;

public class AssignPmClickListener implements View.OnClickListener {
    private final PriodicAssignAdapter adapter;
    /**
     * Index fixed when the row was bound; the item is looked up again in adapter.items at click
     * time.
     */
    private final int position;

    public AssignPmClickListener(PriodicAssignAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PriodicAssignAdapter.AssignAdapterListener listener = adapter.listener;
        String pid = adapter.items.get(position).getPid();
        String equipNumber = adapter.items.get(position).getEquipNumber();
        String ownerUnit = adapter.items.get(position).getOwner_unit();
        listener.assignForm(pid, equipNumber, ownerUnit);
    }
}
