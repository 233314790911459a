/*
 * Opens a dialog for attaching a photo to an inspection detail row, with camera and gallery
 * buttons whose permission listeners receive the detail activity and the dialog. Before showing
 * it, the click saves the row's description into the item and records the row position in the
 * activity's selectedPosition field.
 */
package csr.p2h.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.calnovik.general.jiep.p2h.activity.P2HInputDetail;
import com.calnovik.onepama.general.R;

import app.p2h.inspection.listener.CameraPermissionClickListener;
import app.p2h.inspection.listener.DialogDismissListener;
import app.p2h.inspection.listener.StoragePermissionClickListener;

public class PhotoDialogClickListener implements View.OnClickListener {

    public final InspectionDetailAdapter adapter;
    public final int position;
    public final InspectionDetailAdapter.DetailViewHolder holder;

    public PhotoDialogClickListener(InspectionDetailAdapter adapter, int position, InspectionDetailAdapter.DetailViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // The description is stored now because the field may not have lost focus yet, and
        // DescriptionFocusListener saves only on focus loss.
        adapter.items.get(position).setTEMUAN_DESKRIPSI(holder.edtDeskripsi.getText().toString());
        P2HInputDetail my = (P2HInputDetail) adapter.context;
        my.selectedPosition = position;
        Dialog dialog = new Dialog(my, R.style.DialogTheme);
        // Back presses and outside taps do not close the dialog, leaving its close, camera and
        // gallery buttons as the only ways out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.window_photo_fl);
        ImageView close = dialog.findViewById(R.id.close);
        close.setOnClickListener(new DialogDismissListener(my, dialog));
        View camera = dialog.findViewById(R.id.camera);
        camera.setOnClickListener(new CameraPermissionClickListener(my, dialog));
        View galery = dialog.findViewById(R.id.galery);
        galery.setOnClickListener(new StoragePermissionClickListener(my, dialog));
        dialog.show();
    }
}
