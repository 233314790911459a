/*
 * Opens a dialog showing the evidence image of the tapped result row. The adapter's enabled flag
 * decides whether the context is cast to ValidasiAtasanDetailActivity or
 * ValidasiSHEDetailICELLActivity. Both branches then read RESULT_EVIDENCE from that activity's
 * resultList at the holder's current position. They load the image with Glide into the dialog's
 * image view and show the dialog.
 */
package app.adapter2;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.calnovik.cdo.views.menu.icell.ValidasiAtasanDetailActivity;
import com.calnovik.cdo.views.menu.icell.ValidasiSHEDetailICELLActivity;
import com.calnovik.onepama.cdo.R;

public class ResultCellEditEvidenceClickListener implements View.OnClickListener {

    public final ResultCellEditAdapter adapter;
    public final ResultCellEditAdapter.ResultCellEditViewHolder holder;

    public ResultCellEditEvidenceClickListener(ResultCellEditAdapter adapter, ResultCellEditAdapter.ResultCellEditViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick (View v) {
        // Shows the evidence image of the tapped row in a dialog
        if (adapter.enabled){
            ValidasiAtasanDetailActivity activity = (ValidasiAtasanDetailActivity) adapter.context;

            // This indexes the activity's resultList, not the adapter's, so both lists must keep
            // the same order.
            int adapterPosition = holder.getAdapterPosition();
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.view_image_cdo_icell);
            ImageView imageView = dialog.findViewById(R.id.imgView);
            // Uri.encode escapes the stored path into a single query value; for example, "a
            // b/c.jpg" becomes "a%20b%2Fc.jpg". Glide.with(activity) ties the load to that
            // activity's lifecycle.
            com.bumptech.glide.Glide.with(activity)
                    .load("https://api.example/api/ServiceCDO/ViewFileICell?path="
                            + android.net.Uri.encode(activity.resultList.get(adapterPosition).getRESULT_EVIDENCE())).into(imageView);
            dialog.show();
        } else {
            // When enabled is false the context must be this activity, or the cast throws
            // ClassCastException.
            ValidasiSHEDetailICELLActivity activity = (ValidasiSHEDetailICELLActivity) adapter.context;

            int adapterPosition = holder.getAdapterPosition();
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.view_image_cdo_icell);
            ImageView imageView = dialog.findViewById(R.id.imgView);
            com.bumptech.glide.Glide.with(activity)
                    .load("https://api.example/api/ServiceCDO/ViewFileICell?path="
                            + android.net.Uri.encode(activity.resultList.get(adapterPosition).getRESULT_EVIDENCE())).into(imageView);
            dialog.show();
        }

    }
}
