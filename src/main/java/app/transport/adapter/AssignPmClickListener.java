package app.transport.adapter;

import android.view.View;

public class AssignPmClickListener implements View.OnClickListener {
    private final PriodicAssignAdapter adapter;
    private final int position;

    public AssignPmClickListener(PriodicAssignAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PriodicAssignAdapter.AssignAdapterListener string = adapter.listener;
        String string2 = adapter.items.get(position).getPid();
        String string3 = adapter.items.get(position).getEquipNumber();
        String string4 = adapter.items.get(position).getOwner_unit();
        string.assignForm(string2, string3, string4);
    }
}
