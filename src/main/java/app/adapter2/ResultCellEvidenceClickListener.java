/*
 * Click handler for a result row's evidence control in CreateICELLActivity. It first marks the
 * activity as working on results at the tapped row. If the row has no RESULT_EVIDENCE yet, it
 * offers a choice of camera or gallery. Otherwise it opens a dialog that loads the stored evidence
 * image with Glide from the file service.
 */
package app.adapter2;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.calnovik.cdo.views.menu.icell.CreateICELLActivity;
import com.calnovik.onepama.cdo.R;

import cdo.home.callbacks.icell.CameraCaptureListener;
import cdo.home.callbacks.icell.GalleryPickDialogListener;

public class ResultCellEvidenceClickListener implements View.OnClickListener {
    public final ResultCellAdapter owner;
    public final ResultCellAdapter.ResultCellViewHolder holder;

    public ResultCellEvidenceClickListener(ResultCellAdapter owner, ResultCellAdapter.ResultCellViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        CreateICELLActivity activity = (CreateICELLActivity) owner.context;
        // The position is read from the holder at click time, so it reflects the row's current
        // place rather than its bind-time index. It is -1 if the row is no longer in the adapter,
        // and then the list lookup below throws.
        int adapterPosition = holder.getAdapterPosition();
        activity.isResultMode = true;
        activity.selectedIndex = adapterPosition;

        // A null evidence value means no photo has been set yet; any non-null value, even an empty
        // one, goes to the viewer branch.
        if (activity.resultList.get(adapterPosition).getRESULT_EVIDENCE() == null) {
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dialog_set_photo_evidence);

            LinearLayout camera = dialog.findViewById(R.id.lnr_camera);
            LinearLayout galery = dialog.findViewById(R.id.lnr_galery);

            camera.setOnClickListener(new CameraCaptureListener(activity, dialog));
            galery.setOnClickListener(new GalleryPickDialogListener(activity, dialog));

            dialog.show();
        } else {
            Dialog imageDialog = new Dialog(activity);
            imageDialog.setContentView(R.layout.view_image_cdo_icell);

            ImageView image = imageDialog.findViewById(R.id.imgView);
            // The evidence value is URL-encoded as the path query parameter.
            String uri = "https://files.example/api/ServiceCDO/ViewFileICell?path=" + android.net.Uri.encode(activity.resultList.get(activity.selectedIndex).getRESULT_EVIDENCE());


            Glide.with(activity)
                    .load(uri)
                    .into(image);

            imageDialog.show();


        }
    }
}
