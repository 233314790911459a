/*
 * Prepares an attachment upload for a gathering row. It stores a fresh random UUID as geId and the
 * row's tenaga-ahli id on UpdateGatheringActivity.instance, then starts a file picker with request
 * code 1 that accepts any MIME type.
 */
package app.subordinate.list;

import android.view.View;

import com.calnovik.general.jiep.pertama_online.activity.UpdateGatheringActivity;

import app.auth.account.FilePicker;

import java.util.UUID;

public class UploadAttachmentClickListener implements View.OnClickListener {

    public final GatheringAdapter adapter;
    public final int position;

    public UploadAttachmentClickListener(GatheringAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A static reference that must be set before a tap, since its fields are written directly.
        UpdateGatheringActivity activity = UpdateGatheringActivity.instance;

        adapter.gatherings.get(position).getpID_IDP_GE();
        String tenagaAhliId = adapter.gatherings.get(position).getpID_IDP_TENAGA_AHLI();

        // A new UUID on each tap, so two uploads never share an id. SubmitGatheringClickListener
        // later sends this value as the detail id.
        activity.geId = UUID.randomUUID().toString();
        activity.tenagaAhliId = tenagaAhliId;
        // asks for storage access before the attachment file is picked
        new FilePicker("mengakses media penyimpanan eksternal untuk mengambil file Upload Attachment").pickFile(activity, 1, "*/*");
    }
}
