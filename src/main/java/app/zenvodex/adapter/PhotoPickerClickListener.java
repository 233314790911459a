/*
 * Opens the photo source dialog for one checklist row. It first saves the row's typed description
 * and records the row in the activity's selectedIndex. It then shows a non-cancelable dialog whose
 * close, camera and gallery controls each get a listener holding the activity and the dialog.
 */
package app.zenvodex.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.activity.DckkInputDetail;

import app.zenvodex.adapter.DckkDetailAdapter.DckkDetailViewHolder;
import app.zenvodex.callbacks.CameraPermissionListener;
import app.zenvodex.callbacks.DialogDismissListener;
import app.zenvodex.callbacks.StoragePermissionListener;

public class PhotoPickerClickListener implements View.OnClickListener {
    public final DckkDetailAdapter adapter;
    public final int position;
    public final DckkDetailViewHolder holder;

    public PhotoPickerClickListener(DckkDetailAdapter adapter, int position, DckkDetailViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Saved now because the description is otherwise written only when the field loses focus.
        adapter.details.get(position).setTemuan_deskripsi(holder.edtDeskripsi.getText().toString());

        // The adapter's context must be a DckkInputDetail, or this cast throws.
        final DckkInputDetail dckkInputDetail = (DckkInputDetail) adapter.context;
        dckkInputDetail.selectedIndex = position;

        final Dialog dialog = new Dialog(dckkInputDetail, R.style.DatePickerTheme2);
        // Back presses and outside touches do not close the dialog; the close control's listener
        // is given the dialog for that.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.window_photo);

        ((ImageView) dialog.findViewById(R.id.close)).setOnClickListener(
                new DialogDismissListener(dckkInputDetail, dialog));
        dialog.findViewById(R.id.camera).setOnClickListener(
                new CameraPermissionListener(dckkInputDetail, dialog));
        dialog.findViewById(R.id.galery).setOnClickListener(
                new StoragePermissionListener(dckkInputDetail, dialog));

        dialog.show();
    }
}
