package app.transport.adapter;

import android.view.View;

/**
 * An "upload" row's Ambil Foto button: the screen takes the item's photo with the camera.
 */
public class TakePhotoClickListener implements View.OnClickListener {

    public final MaintenanceDetailAdapter adapter;
    public final int position;

    public TakePhotoClickListener(MaintenanceDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.maintenanceDetailListener.takePhoto(position);
    }
}
