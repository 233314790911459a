/*
 * Shows the evidence photo of one action row in a pop-up dialog. The adapter's editable flag sets
 * the context's expected type: ValidasiAtasanDetailActivity when true and
 * ValidasiSHEDetailICELLActivity otherwise. Both branches then build the same dialog and load the
 * image with Glide.
 */
package app.adapter2;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calnovik.cdo.views.menu.icell.ValidasiAtasanDetailActivity;
import com.calnovik.cdo.views.menu.icell.ValidasiSHEDetailICELLActivity;
import com.calnovik.onepama.cdo.R;

public class EvidenceImageClickListener implements View.OnClickListener {

    public final ActionAdapter adapter;
    public final ActionAdapter.ActionViewHolder viewHolder;

    public EvidenceImageClickListener(ActionAdapter adapter, ActionAdapter.ActionViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {

        // A context of the other type throws ClassCastException here.
        if(adapter.editable){
            ValidasiAtasanDetailActivity activity = (ValidasiAtasanDetailActivity) adapter.context;
            // Reads the position at click time; it indexes the activity's actionList, not the
            // adapter's, so both lists must be in the same order.
            int pos = viewHolder.getAdapterPosition();

            // A new dialog is made on each tap.
            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.view_image_cdo_icell);

            ImageView imageView = dialog.findViewById(R.id.imgView);
            // The evidence path is URL-encoded as the path query parameter.
            Glide.with(activity).load("https://files.example/api/ServiceCDO/ViewFileICell?path=" + android.net.Uri.encode(activity.actionList.get(pos).getACTION_EVIDENCE())).into(imageView);
            // Glide loads the image asynchronously, so the dialog may appear before the picture
            // fills in.
            dialog.show();
        }else{
            ValidasiSHEDetailICELLActivity activity = (ValidasiSHEDetailICELLActivity) adapter.context;
            int pos = viewHolder.getAdapterPosition();

            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.view_image_cdo_icell);

            ImageView imageView = dialog.findViewById(R.id.imgView);
            // Same request as the editable branch, with the path encoded the same way.
            Glide.with(activity).load("https://files.example/api/ServiceCDO/ViewFileICell?path=" + android.net.Uri.encode(activity.actionList.get(pos).getACTION_EVIDENCE())).into(imageView);
            dialog.show();
        }

    }

}
