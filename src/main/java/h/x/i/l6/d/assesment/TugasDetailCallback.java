/*
 * Fills the task detail screen (PHDActionTugas) from the server reply to a task detail request. A
 * failed call shows only the failed-connection layout. A reply first resets the screen to the
 * master layout with both action bars hidden. When the reply carries details, it copies the fields
 * into the text views and then changes the layout by the task status: S1 follow-up, S2 supervisor
 * approval, or S3 approval with a date. The chosen attachment and follow-up file names are kept on
 * the activity in extraValue and extraText.
 */
package h.x.i.l6.d.assesment;

import android.view.View;

import com.calnovik.general.baya.phd.activity.PHDActionTugas;
import com.calnovik.general.baya.phd.model.phdDetailTugas;
import com.calnovik.general.baya.phd.model.phdReturnValue;
import com.calnovik.onepama.general.R;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Menangani respon setelah meminta detail tugas
 */
public class TugasDetailCallback implements Callback<phdReturnValue> {
    public final PHDActionTugas tugas;

    public TugasDetailCallback(PHDActionTugas tugas) {
        this.tugas = tugas;
    }

    /**
     * Hides both the progress and master layouts, so the user sees only the connection-failure
     * view.
     */
    @Override public void onFailure(Call<phdReturnValue> call, Throwable t) {
        tugas.progressLayout.setVisibility(View.GONE);
        tugas.failedConnectLayout.setVisibility(View.VISIBLE);
        tugas.masterLayout.setVisibility(View.GONE);
    }

    @Override public void onResponse(Call<phdReturnValue> call, Response<phdReturnValue> response) {
        phdDetailTugas detail_tugas;
        // Resets the layouts before the status is read, so any status other than S1, S2 or S3 is
        // left showing the master layout with no action bar.
        tugas.progressLayout.setVisibility(View.GONE);
        tugas.failedConnectLayout.setVisibility(View.GONE);
        tugas.supervisorBarLayout.setVisibility(View.GONE);
        tugas.approvalBarLayout.setVisibility(View.GONE);
        tugas.masterLayout.setVisibility(View.VISIBLE);
        if (response.body() != null && response.body().isStatus()) {
            detail_tugas = response.body().getDetail_tugas();
            // Stored on the activity before the null check, so a reply without details clears any
            // earlier detail.
            tugas.detail = detail_tugas;
            if (detail_tugas != null) {
                tugas.nrpText.setText(detail_tugas.getNrp());
                tugas.nameText.setText(detail_tugas.getNama_karyawan());
                // The server sends the date as yyyyMMdd, and it is shown as day, short month name
                // and year.
                tugas.transDateText.setText(ApiContainer.reformatDate("yyyyMMdd","dd MMM yyyy", detail_tugas.getTrans_date()));
                tugas.districtText.setText(detail_tugas.getDistrik());
                tugas.domicileText.setText(detail_tugas.getDomisili());

                tugas.symptomText.setText(detail_tugas.getGejala());
                tugas.predicateText.setText(detail_tugas.getPredikat());
                tugas.picNrpText.setText(detail_tugas.getNrp_pic());
                tugas.picNameText.setText(detail_tugas.getNama_pic());
                tugas.deptCodeText.setText(detail_tugas.getDept_code());
                tugas.remarksText.setText(detail_tugas.getKeterangan());
                tugas.scoreText.setText(String.valueOf(detail_tugas.getScore()));
                tugas.statusText.setText(detail_tugas.getStatus());
                // Prefills the entry date only for status S3 with a next assessment. This test is
                // case-sensitive, unlike the branch tests below.
                if (detail_tugas.getNext_assesment() != null && "S3".equals(detail_tugas.getStatus())) {
                    tugas.entryDateEdit.setText(ApiContainer.formatDateText(detail_tugas.getNext_assesment(), "yyyy-MM-dd"));
                }
                // S1 is the follow-up step: there are no action bars or cancel button, the main
                // button reads "Follow Up", and the add-follow-up control is shown.
                if (detail_tugas.getStatus().equalsIgnoreCase("S1")) {
                    tugas.approvalBarLayout.setVisibility(View.GONE);
                    tugas.supervisorBarLayout.setVisibility(View.GONE);
                    tugas.cancelButton.setVisibility(View.GONE);
                    tugas.btnApprove.setText("Follow Up");
                    tugas.addAttachmentImage.setVisibility(View.GONE);
                    tugas.attachmentImage.setVisibility(View.VISIBLE);
                    tugas.addFollowUpImage.setVisibility(View.VISIBLE);
                    tugas.followUpImage.setVisibility(View.VISIBLE);
                    // Keeps the attachment name for later use and loads it; with no attachment,
                    // the whole attachment card is hidden.
                    if (detail_tugas.getAssesment_attachment() != null) {
                        tugas.extraValue = detail_tugas.getAssesment_attachment();
                        PHDActionTugas.loadImage(tugas, tugas.attachmentImage, tugas.extraValue, false);
                    } else {
                        tugas.attachmentCard.setVisibility(View.GONE);
                    }
                } else if (detail_tugas.getStatus().equalsIgnoreCase("S2")) {
                    tugas.approvalBarLayout.setVisibility(View.GONE);
                    tugas.supervisorBarLayout.setVisibility(View.VISIBLE);
                    tugas.dateLayout.setVisibility(View.GONE);
                    tugas.cancelButton.setVisibility(View.VISIBLE);
                    tugas.btnApprove.setText("Setujui");
                    tugas.addAttachmentImage.setVisibility(View.GONE);
                    tugas.attachmentImage.setVisibility(View.VISIBLE);
                    tugas.addFollowUpImage.setVisibility(View.GONE);
                    tugas.followUpImage.setVisibility(View.VISIBLE);
                    if (detail_tugas.getAssesment_attachment() != null) {
                        tugas.extraValue = detail_tugas.getAssesment_attachment();
                        PHDActionTugas.loadImage(tugas, tugas.attachmentImage, tugas.extraValue, false);
                    } else {
                        tugas.attachmentCard.setVisibility(View.GONE);
                    }
                    // The follow-up file is loaded without a null check, unlike the assessment
                    // attachment.
                    tugas.extraText = detail_tugas.getFile_follow_up();

                    PHDActionTugas.loadImage(tugas, tugas.followUpImage, tugas.extraText, false);
                    tugas.addFollowUpImage.setVisibility(View.GONE);
                } else if (detail_tugas.getStatus().equalsIgnoreCase("S3")) {
                    tugas.approvalBarLayout.setVisibility(View.GONE);
                    tugas.supervisorBarLayout.setVisibility(View.VISIBLE);
                    tugas.dateLayout.setVisibility(View.VISIBLE);
                    tugas.cancelButton.setVisibility(View.VISIBLE);
                    tugas.btnApprove.setText("Setujui");
                    if (detail_tugas.getAssesment_attachment() != null) {
                        tugas.extraValue = detail_tugas.getAssesment_attachment();
                        PHDActionTugas.loadImage(tugas, tugas.attachmentImage, tugas.extraValue, false);
                        tugas.addAttachmentImage.setVisibility(View.GONE);
                    } else {
                        tugas.attachmentCard.setVisibility(View.GONE);
                    }
                    tugas.extraText = detail_tugas.getFile_follow_up();

                    PHDActionTugas.loadImage(tugas, tugas.followUpImage, tugas.extraText, false);
                    tugas.addFollowUpImage.setVisibility(View.GONE);
                }
            } else {
                // A true status without a detail object gets the warning titled "Perhatian!".
                ApiContainer.showOkAlert(tugas, "Perhatian!", "Tugas yang anda pilih tidak Ada", R.drawable.temp_ic_warning);
            }
        } else {
            // A missing body or a false status gets the same message under the title "Gagal!".
            ApiContainer.showOkAlert(tugas, "Gagal!", "Tugas yang anda pilih tidak Ada", R.drawable.temp_ic_warning);
        }
    }
}
