package app.transport.adapter;

import android.view.View;

import com.calnovik.general.jiep.transport.activity.PengantaranKaryawan;

import app.util.ApiContainer;

public class TrayekClickListener implements View.OnClickListener {
    public final TrayekAdapter adapter;
    public final TrayekAdapter.TrayekViewHolder holder;

    public TrayekClickListener(TrayekAdapter adapter, TrayekAdapter.TrayekViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The adapter context must be a PengantaranKaryawan, or the cast throws.
        PengantaranKaryawan activity = (PengantaranKaryawan) adapter.context;

        // The position is read at click time so the row maps to the current filteredItems after
        // filtering. A detached holder (-1) ignores the tap.
        int position = holder.getAdapterPosition();
        if (position == -1) {
            return;
        }
        String displayTitle = adapter.filteredItems.get(position).getLocation_resume();
        String trayekId = adapter.filteredItems.get(position).getTrayek_id();
        activity.trayekText.setText(displayTitle);
        activity.tripListDialog.dismiss();
        activity.selectedTrayek = trayekId;
        // The selected id is also stored in a shared static, so other screens see it.
        ApiContainer.cachedTitle = trayekId;
    }
}
