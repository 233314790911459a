/*
 * Fills the task action screen from a response holding one task's details, then arranges buttons,
 * bars and attachment images according to the task status S1, S2 or S3. Before the body is
 * checked, loading, failure and both bars are hidden and the master layout is shown. Because of
 * that, a rejected response still leaves the master layout visible behind an alert. Attachment
 * images go through the activity's static loadImage, and their file names are also stored in
 * spareNote and spareLabel. A transport failure shows the failed layout instead of content.
 */
package app.phd.callback;

import android.view.View;

import com.calnovik.general.mtbu.phd.activity.PHDActionTugas;
import com.calnovik.general.mtbu.phd.model.phd_mtbu_ReturnValue;
import com.calnovik.onepama.general.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PHDActionTugasCallback implements Callback<phd_mtbu_ReturnValue> {

    private final PHDActionTugas tugas;

    public PHDActionTugasCallback(PHDActionTugas tugas) {
        this.tugas = tugas;
    }

    @Override
    public void onResponse(Call<phd_mtbu_ReturnValue> call, Response<phd_mtbu_ReturnValue> response) {
        // These resets run before any body check, so every status branch below starts with both
        // bars hidden.
        tugas.loadingLayout.setVisibility(View.GONE);
        tugas.failedLayout.setVisibility(View.GONE);

        tugas.atasanBarLayout.setVisibility(View.GONE);
        tugas.approvalBarLayout.setVisibility(View.GONE);

        tugas.masterLayout.setVisibility(View.VISIBLE);

        // A response with no body falls through to the failure alert below.
        if (response.body() != null && response.body().isStatus()) {
            // The task details are kept in the activity's detailTugas field; a null value leads to
            // the Perhatian alert instead of filling the fields.
            tugas.detailTugas = response.body().getDetail_tugas();

            if (tugas.detailTugas != null) {
                tugas.textNrp.setText(tugas.detailTugas.getNrp());
                tugas.textNama.setText(tugas.detailTugas.getNama_karyawan());
                // The transaction date is converted from the yyyyMMdd pattern to dd MMM yyyy for
                // display.
                tugas.textTglTrans.setText(ApiContainer.reformatDate("yyyyMMdd", "dd MMM yyyy", tugas.detailTugas.getTrans_date()));
                tugas.textDistrict.setText(tugas.detailTugas.getDistrik());
                tugas.textDomisili.setText(tugas.detailTugas.getDomisili());
                tugas.textGejala.setText(tugas.detailTugas.getGejala());
                tugas.textPredikat.setText(tugas.detailTugas.getPredikat());
                tugas.textPicNrp.setText(tugas.detailTugas.getNrp_pic());
                tugas.textPicNama.setText(tugas.detailTugas.getNama_pic());
                tugas.textDeptCode.setText(tugas.detailTugas.getDept_code());
                tugas.textKeterangan.setText(tugas.detailTugas.getKeterangan());
                // String.valueOf turns the score into text, since setText is given a String here.
                tugas.textScore.setText(String.valueOf(tugas.detailTugas.getScore()));
                tugas.textStatus.setText(tugas.detailTugas.getStatus());

                // Only an S3 task with a next-assessment value pre-fills the entry-date field,
                // formatted with the yyyy-MM-dd pattern. This check is case-sensitive, while the
                // branches below ignore case.
                if (tugas.detailTugas.getNext_assesment() != null && "S3".equals(tugas.detailTugas.getStatus())){
                    tugas.editTglMasuk.setText(ApiContainer.formatDateText(tugas.detailTugas.getNext_assesment(), "yyyy-MM-dd"));
                }

                // The status chain matches S1, S2 and S3 in any letter case. Any other status
                // keeps the reset layout with both bars hidden.
                if (tugas.detailTugas.getStatus().equalsIgnoreCase("S1")) {
                    tugas.atasanBarLayout.setVisibility(View.GONE);
                    tugas.approvalBarLayout.setVisibility(View.GONE);
                    tugas.btnCancel.setVisibility(View.GONE);
                    // S1 hides the cancel button and both bars, relabels the main button Follow
                    // Up, and shows the follow-up picker and image.
                    tugas.btnApprove.setText("Follow Up");
                    tugas.ivAddAttachment.setVisibility(View.GONE);
                    tugas.imageAttachment.setVisibility(View.VISIBLE);
                    tugas.ivAddFollowUp.setVisibility(View.VISIBLE);
                    tugas.imageFollowUp.setVisibility(View.VISIBLE);

                    //set attachment
                    if (tugas.detailTugas.getAssesment_attachment() != null) {
                        // The attachment name is stored in spareNote before loading, and the
                        // attachment card is hidden when the task has none.
                        tugas.spareNote = tugas.detailTugas.getAssesment_attachment();
                        PHDActionTugas.loadImage(tugas, tugas.imageAttachment, tugas.spareNote, false);
                    } else {
                        tugas.cvAttachment.setVisibility(View.GONE);
                    }
                } else if (tugas.detailTugas.getStatus().equalsIgnoreCase("S2")) {
                    tugas.atasanBarLayout.setVisibility(View.GONE);
                    // S2 shows the approval bar without the date layout, shows the cancel button,
                    // relabels the main button Setujui, and hides both pickers.
                    tugas.approvalBarLayout.setVisibility(View.VISIBLE);
                    tugas.dateLayout.setVisibility(View.GONE);
                    tugas.btnCancel.setVisibility(View.VISIBLE);
                    tugas.btnApprove.setText("Setujui");
                    tugas.ivAddAttachment.setVisibility(View.GONE);
                    tugas.imageAttachment.setVisibility(View.VISIBLE);
                    tugas.ivAddFollowUp.setVisibility(View.GONE);
                    tugas.imageFollowUp.setVisibility(View.VISIBLE);

                    //set Image for assesment
                    if (tugas.detailTugas.getAssesment_attachment() != null) {
                        tugas.spareNote = tugas.detailTugas.getAssesment_attachment();
                        PHDActionTugas.loadImage(tugas, tugas.imageAttachment, tugas.spareNote, false);
                    } else {
                        tugas.cvAttachment.setVisibility(View.GONE);
                    }

                    //set Image for follow_up
                    tugas.spareLabel = tugas.detailTugas.getFile_follow_up();
                    PHDActionTugas.loadImage(tugas, tugas.imageFollowUp, tugas.spareLabel, false);
                    tugas.ivAddFollowUp.setVisibility(View.GONE);
                } else if (tugas.detailTugas.getStatus().equalsIgnoreCase("S3")) {
                    tugas.atasanBarLayout.setVisibility(View.GONE);
                    tugas.approvalBarLayout.setVisibility(View.VISIBLE);
                    // S3 differs from S2 by showing the date layout, which holds the entry-date
                    // field pre-filled above.
                    tugas.dateLayout.setVisibility(View.VISIBLE);
                    tugas.btnCancel.setVisibility(View.VISIBLE);
                    tugas.btnApprove.setText("Setujui");

                    //set Image for assesment
                    if (tugas.detailTugas.getAssesment_attachment() != null) {
                        tugas.spareNote = tugas.detailTugas.getAssesment_attachment();
                        PHDActionTugas.loadImage(tugas, tugas.imageAttachment, tugas.spareNote, false);
                        // In S3 the attachment picker is hidden only when an assessment attachment
                        // exists; otherwise the picker's visibility is left unchanged.
                        tugas.ivAddAttachment.setVisibility(View.GONE);
                    } else {
                        tugas.cvAttachment.setVisibility(View.GONE);
                    }

                    //set Image for follow_up
                    tugas.spareLabel = tugas.detailTugas.getFile_follow_up();
                    PHDActionTugas.loadImage(tugas, tugas.imageFollowUp, tugas.spareLabel, false);
                    tugas.ivAddFollowUp.setVisibility(View.GONE);
                }
            } else {
                // A true status with no task details shows the Perhatian alert, while a missing
                // body or false status gets the Gagal alert below.
                ApiContainer.showOkAlert(tugas, "Perhatian!", "Tugas yang anda pilih tidak Ada", R.drawable.temp_ic_warning);
            }
        } else {
            ApiContainer.showOkAlert(tugas, "Gagal!", "Tugas yang anda pilih tidak Ada", R.drawable.temp_ic_warning);
        }
    }

    @Override
    public void onFailure(Call<phd_mtbu_ReturnValue> call, Throwable t) {
        // Unlike onResponse, which always shows the master layout, a transport failure hides it.
        tugas.loadingLayout.setVisibility(View.GONE);
        tugas.failedLayout.setVisibility(View.VISIBLE);
        tugas.masterLayout.setVisibility(View.GONE);
    }
}
