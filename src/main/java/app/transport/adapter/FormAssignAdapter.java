package app.transport.adapter;

import android.view.View;

/**
 * An "upload" row's preview: the screen shows the item's photo.
 */
public class FormAssignAdapter implements View.OnClickListener {

    public final MaintenanceDetailAdapter adapter;
    public final int position;

    public FormAssignAdapter(MaintenanceDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.maintenanceDetailListener.previewPhoto(position);
    }
}
