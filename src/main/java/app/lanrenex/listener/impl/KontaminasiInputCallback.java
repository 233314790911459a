/*
 * Fills the contamination hauler input form once the server answers. On a successful reply that
 * carries a record, it registers the required fields and loads the first stored employee row.
 * "Open" pre-fills the form from that employee and from the activity's own date, shift and CN.
 * "Progress" and "Close" show the saved record, its radio answers and its photo. For "Open" and
 * "Progress", the buttons and editing are allowed only when the record's date equals todayDate,
 * while "Close" is always read-only. A failed call only shows a toast.
 */
package app.lanrenex.listener.impl;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.documents.PhotoDownloader;
import app.text.ViewUtils;
import com.calnovik.general.jiep.three_ci.activity.KontaminasiHaulerInput;
import com.calnovik.general.jiep.three_ci.model.ClsResponseKontaminasi;
import com.calnovik.onepama.table.general.tbl_oji_data_emp;
import com.orm.SugarRecord;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.List;

public class KontaminasiInputCallback implements Callback<ClsResponseKontaminasi> {

  /**
   * The activity whose public fields this callback reads and writes directly.
   */
  public final KontaminasiHaulerInput input;

  public KontaminasiInputCallback(KontaminasiHaulerInput input) {
    this.input = input;
  }

  /**
   * A failed call leaves the form as it is and shows a short notice.
   */
  @Override
  public void onFailure(Call<ClsResponseKontaminasi> call, Throwable t) {
    Toast.makeText(input, "Failed to load data", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onResponse(Call<ClsResponseKontaminasi> call, Response<ClsResponseKontaminasi> response) {
    // A non-2xx status does nothing: no message appears and the form stays empty.
    if (response.isSuccessful()) {
      final ClsResponseKontaminasi content = response.body();

      // Without a record, nothing below runs, including the required-field registration.
      if (content.getKontaminasi_hauler_input() != null) {
        input.loadedData = content.getKontaminasi_hauler_input();

        // These calls append the eight text fields and the eighteen radio groups A1 to A18 to the
        // required lists. The lists are not cleared here. Remarks is not among them.
        input.requiredEditTexts.add(input.edtNrp);
        input.requiredEditTexts.add(input.edtEmpNama);
        input.requiredEditTexts.add(input.edtEmpPosTitle);
        input.requiredEditTexts.add(input.edtDistrik);
        input.requiredEditTexts.add(input.edtTanggal);
        input.requiredEditTexts.add(input.edtShift);
        input.requiredEditTexts.add(input.edtCn);
        input.requiredEditTexts.add(input.edtLokasi);
        input.requiredRadioGroups.add(input.rgA1);
        input.requiredRadioGroups.add(input.rgA2);
        input.requiredRadioGroups.add(input.rgA3);
        input.requiredRadioGroups.add(input.rgA4);
        input.requiredRadioGroups.add(input.rgA5);
        input.requiredRadioGroups.add(input.rgA6);
        input.requiredRadioGroups.add(input.rgA7);
        input.requiredRadioGroups.add(input.rgA8);
        input.requiredRadioGroups.add(input.rgA9);
        input.requiredRadioGroups.add(input.rgA10);
        input.requiredRadioGroups.add(input.rgA11);
        input.requiredRadioGroups.add(input.rgA12);
        input.requiredRadioGroups.add(input.rgA13);
        input.requiredRadioGroups.add(input.rgA14);
        input.requiredRadioGroups.add(input.rgA15);
        input.requiredRadioGroups.add(input.rgA16);
        input.requiredRadioGroups.add(input.rgA17);
        input.requiredRadioGroups.add(input.rgA18);

        // Only the first employee row is used. With an empty table, currentEmployee keeps its
        // earlier value, yet both the "Open" and "Progress" branches read from it.
        final List<tbl_oji_data_emp> current = SugarRecord.listAll(tbl_oji_data_emp.class);
        if (current.size() > 0) {
          input.currentEmployee = SugarRecord.listAll(tbl_oji_data_emp.class).get(0);
        }

        // Statuses are matched exactly. Any other status fills only the required lists and leaves
        // every field untouched.
        if (input.statusKontaminasi.equals("Open")) {
          input.edtNrp.setText(input.currentEmployee.getNRP());
          input.edtEmpNama.setText(input.currentEmployee.getNAME());
          input.edtEmpPosTitle.setText(input.currentEmployee.getPOSITION_DESC());
          input.edtDistrik.setText(input.currentEmployee.getDSTRCT_CODE());
          // Date, shift and CN come from the activity itself, not from the response. Location and
          // remarks stay blank.
          input.edtTanggal.setText(input.tanggal);
          input.edtShift.setText(input.shift);
          input.edtCn.setText(input.cn);

          input.lnrIsMengetahui.setVisibility(View.GONE);
          // The comparison is plain string equality, so both dates must use the same format. For
          // example, if tanggal equals todayDate, the buttons show and the form is editable. Any
          // other date hides the buttons and locks the form.
          input.lnrButton.setVisibility(input.tanggal.equals(input.todayDate) ? View.VISIBLE : View.GONE);

          input.setFormEnabled(input.tanggal.equals(input.todayDate));
        } else if (input.statusKontaminasi.equals("Progress") || input.statusKontaminasi.equals("Close")) {

          input.edtNrp.setText(input.loadedData.getNrp());
          input.edtEmpNama.setText(input.loadedData.getEmp_name());
          input.edtEmpPosTitle.setText(input.loadedData.getEmp_pos_title());
          input.edtDistrik.setText(input.loadedData.getDistrik());
          input.edtTanggal.setText(input.loadedData.getTanggal());
          // String.valueOf passes text to setText. A bare int there would be read as a resource
          // id.
          input.edtShift.setText(String.valueOf(input.loadedData.getShift()));
          input.edtCn.setText(input.loadedData.getCn());
          input.edtLokasi.setText(input.loadedData.getLokasi());
          input.edtRemarks.setText(input.loadedData.getRemarks());

          // Each answer is applied to its pair of OK and Not-OK buttons through setRadioValue.
          input.setRadioValue(input.loadedData.getA_1(), input.rbA1Ok, input.rbA1NotOk);
          input.setRadioValue(input.loadedData.getA_2(), input.rbA2Ok, input.rbA2NotOk);
          input.setRadioValue(input.loadedData.getA_3(), input.rbA3Ok, input.rbA3NotOk);
          input.setRadioValue(input.loadedData.getA_4(), input.rbA4Ok, input.rbA4NotOk);
          input.setRadioValue(input.loadedData.getA_5(), input.rbA5Ok, input.rbA5NotOk);
          input.setRadioValue(input.loadedData.getA_6(), input.rbA6Ok, input.rbA6NotOk);
          input.setRadioValue(input.loadedData.getA_7(), input.rbA7Ok, input.rbA7NotOk);
          input.setRadioValue(input.loadedData.getA_8(), input.rbA8Ok, input.rbA8NotOk);
          input.setRadioValue(input.loadedData.getA_9(), input.rbA9Ok, input.rbA9NotOk);
          input.setRadioValue(input.loadedData.getA_10(), input.rbA10Ok, input.rbA10NotOk);
          input.setRadioValue(input.loadedData.getA_11(), input.rbA11Ok, input.rbA11NotOk);
          input.setRadioValue(input.loadedData.getA_12(), input.rbA12Ok, input.rbA12NotOk);
          input.setRadioValue(input.loadedData.getA_13(), input.rbA13Ok, input.rbA13NotOk);
          input.setRadioValue(input.loadedData.getA_14(), input.rbA14Ok, input.rbA14NotOk);
          input.setRadioValue(input.loadedData.getA_15(), input.rbA15Ok, input.rbA15NotOk);
          input.setRadioValue(input.loadedData.getA_16(), input.rbA16Ok, input.rbA16NotOk);
          input.setRadioValue(input.loadedData.getA_17(), input.rbA17Ok, input.rbA17NotOk);
          input.setRadioValue(input.loadedData.getA_18(), input.rbA18Ok, input.rbA18NotOk);

          input.cbIsMengetahui.setChecked(input.loadedData.isIs_mengetahui());

          if (input.statusKontaminasi.equals("Progress")) {
            input.lnrButton.setVisibility(input.loadedData.getTanggal().equals(input.todayDate) ? View.VISIBLE : View.GONE);
            // In "Progress", the acknowledgement checkbox carries the current user's name. Its row
            // shows only when the user's POSITION_PID equals the record's superior_id.
            input.cbIsMengetahui.setText(input.currentEmployee.getNAME());

            if (input.currentEmployee.getPOSITION_PID().equals(input.loadedData.getSuperior_id())) {
              input.lnrIsMengetahui.setVisibility(View.VISIBLE);
            } else {
              input.lnrIsMengetahui.setVisibility(View.GONE);
            }

            input.setFormEnabled(input.loadedData.getTanggal().equals(input.todayDate));
          } else {
            // "Close" is fully read-only. The checkbox shows who acknowledged the record and
            // cannot be changed.
            input.lnrButton.setVisibility(View.GONE);
            input.cbIsMengetahui.setText(input.loadedData.getMengetahui_name());
            input.cbIsMengetahui.setEnabled(false);
            input.lnrIsMengetahui.setVisibility(View.VISIBLE);
            input.setFormEnabled(false);
          }

          input.ownerNote = input.loadedData.getPhotourl();
          if (!TextUtils.isEmpty(input.ownerNote)) {
            // The displayed photo name is cut from the stored URL by ViewUtils.substringAfterLast
            // at '/'.
            input.photoUrl = ViewUtils.substringAfterLast(input.ownerNote, '/', 1);
            input.tvNamaPhoto.setText(input.photoUrl);

            // The app's Pictures folder is checked for a file with that name. photoTempName gets
            // its absolute path when the file exists, or an empty string otherwise. The download
            // result is then kept as photoFilePath.
            final File localFile = new File(input.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + input.photoUrl);
            input.photoTempName = localFile.exists() ? localFile.getAbsolutePath() : "";
            input.photoFilePath = new PhotoDownloader().download(input, input.ownerNote, input.photoUrl, input.photoFolder, input.imgPhoto, input.shmrfFoto);
          }

          // A stored photo URL shows the preview row in place of the take-photo row. Without a
          // URL, the take-photo row shows instead.
          if (!TextUtils.isEmpty(input.ownerNote)) {
            input.lnrAmbilPhoto.setVisibility(View.GONE);
            input.lnrPrePhoto.setVisibility(View.VISIBLE);
          } else {
            input.lnrAmbilPhoto.setVisibility(View.VISIBLE);
            input.lnrPrePhoto.setVisibility(View.GONE);
          }

          // The cancel-photo icon is shown for both "Progress" and "Close", whether or not a photo
          // exists.
          input.imgCancelPhoto.setVisibility(View.VISIBLE);
        }
      }
    }
  }
}
