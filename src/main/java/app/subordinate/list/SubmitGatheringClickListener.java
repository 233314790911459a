/*
 * Builds a ClsPostGE from the tapped gathering record and this row's start-date, end-date and
 * place fields. It checks that those three texts are filled, then asks for confirmation. The
 * checks run in the order start, end, place, so only the first empty field is reported. The detail
 * id comes from UpdateGatheringActivity.instance.geId, which UploadAttachmentClickListener sets to
 * a fresh UUID on each upload tap. The send itself happens in GatheringClickListener once the user
 * confirms.
 */
package app.subordinate.list;

import android.view.View;

import com.calnovik.general.jiep.pertama_online.activity.UpdateGatheringActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsPostGE;

import app.activity.listener.GatheringClickListener;
import app.util.ApiContainer;

public class SubmitGatheringClickListener implements View.OnClickListener {

    public final GatheringAdapter adapter;
    public final int position;
    public final GatheringAdapter.GatheringViewHolder holder;

    public SubmitGatheringClickListener(GatheringAdapter adapter, int position, GatheringAdapter.GatheringViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ClsPostGE gatheringPost = new ClsPostGE();
        // The description and GE id come from the record; the dates and place come from what is
        // typed in this holder's fields.
        gatheringPost.setdESKRIPSI(adapter.gatherings.get(position).gettIPE_GE_DESC());
        gatheringPost.setpID_IDP_GE(adapter.gatherings.get(position).getpID_IDP_GE());
        gatheringPost.settANGGAL_MULAI(holder.startDateEdit.getText().toString());
        gatheringPost.settANGGAL_SELESAI(holder.endDateEdit.getText().toString());
        gatheringPost.settEMPAT(holder.placeEdit.getText().toString());
        // The TANGGAL field receives the start-date text a second time.
        gatheringPost.settANGGAL(holder.startDateEdit.getText().toString());

        // A static reference, so the activity must have set instance before any submit tap.
        UpdateGatheringActivity activity = UpdateGatheringActivity.instance;

        gatheringPost.setpID_IDP_GE_DETAIL(activity.geId);

        // Only truly empty text fails; a place made only of spaces passes the check.
        if (gatheringPost.gettANGGAL_MULAI().isEmpty()) {
            ApiContainer.showErrorDialog(activity, "Pastikan anda telah input Tanggal Mulai");
        } else if (gatheringPost.gettANGGAL_SELESAI().isEmpty()) {
            ApiContainer.showErrorDialog(activity, "Pastikan anda telah input Tanggal Selesai");
        } else if (gatheringPost.gettEMPAT().isEmpty()) {
            ApiContainer.showErrorDialog(activity, "Pastikan anda telah input Tempat Pelaksanaan");
        } else {
            // The post object is handed to the listener before confirmation, so the data is fixed
            // at the moment of the tap.
            ApiContainer.showProblemBanner(activity, "Konfirmasi", "Apakah anda yakin akan melakukan submit data?", "Ya", "Tidak", new GatheringClickListener(activity, gatheringPost));
        }
    }
}
