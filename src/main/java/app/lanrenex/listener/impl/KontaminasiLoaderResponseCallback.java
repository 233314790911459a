/*
 * Fills the contamination loader form when the server answers, writing straight into the public
 * fields and views of the KontaminasiLoaderInput activity it was built with. A successful body
 * that carries loader input first registers the mandatory text fields and radio groups, then loads
 * the local employee, then branches on statusKontaminasi. "Open" seeds the form from the employee
 * and the activity's tanggalExtra, shiftExtra and cnExtra. "Progress" and "Close" replay the saved
 * record, set up the acknowledgement checkbox and restore its photo. The form can be edited and
 * the button row is shown only for an Open or Progress record whose date string equals
 * currentDate.
 */
package app.lanrenex.listener.impl;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.documents.PhotoDownloader;
import app.text.ViewUtils;
import com.orm.SugarRecord;
import com.calnovik.general.jiep.three_ci.activity.KontaminasiLoaderInput;
import com.calnovik.general.jiep.three_ci.model.ClsResponseKontaminasi;
import com.calnovik.onepama.table.general.tbl_oji_data_emp;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;

/**
 * Keeps no state of its own; every result lands in the activity held in input.
 */
public class KontaminasiLoaderResponseCallback implements Callback<ClsResponseKontaminasi> {

    /**
     * The target activity, which is also the Context for the Toast and for the Pictures directory
     * lookup.
     */
    public final KontaminasiLoaderInput input;

    public KontaminasiLoaderResponseCallback(KontaminasiLoaderInput input) {
        this.input = input;
    }

    @Override
    public void onResponse(Call<ClsResponseKontaminasi> call, Response<ClsResponseKontaminasi> response) {
        // Non-2xx responses leave the form untouched; failures show a short notice.
        if (response.isSuccessful()) {
            ClsResponseKontaminasi responseKontaminasi = response.body();

            // A body without loader input leaves both the views and the required lists as they
            // were.
            if (responseKontaminasi.getKontaminasi_loader_input() != null) {
                input.previousLoaderInput = responseKontaminasi.getKontaminasi_loader_input();

                // These are appended, not replaced: each successful response with loader input
                // adds the same eight text fields again, because nothing here clears the list.
                input.requiredEditTexts.add(input.edtNrp);
                input.requiredEditTexts.add(input.edtEmpNama);
                input.requiredEditTexts.add(input.edtEmpPosTitle);
                input.requiredEditTexts.add(input.edtDistrik);
                input.requiredEditTexts.add(input.edtTanggal);
                input.requiredEditTexts.add(input.edtShift);
                input.requiredEditTexts.add(input.edtCn);
                input.requiredEditTexts.add(input.edtLokasi);

                // Nine radio groups, A1 through C1, are marked mandatory in the same way.
                input.requiredRadioGroups.add(input.radioGroupA1);
                input.requiredRadioGroups.add(input.radioGroupB1);
                input.requiredRadioGroups.add(input.radioGroupB2);
                input.requiredRadioGroups.add(input.radioGroupB3);
                input.requiredRadioGroups.add(input.radioGroupBt1);
                input.requiredRadioGroups.add(input.radioGroupBt2);
                input.requiredRadioGroups.add(input.radioGroupBt3);
                input.requiredRadioGroups.add(input.radioGroupBt4);
                input.requiredRadioGroups.add(input.radioGroupC1);

                // The employee is the first row of the local tbl_oji_data_emp table, and listAll
                // runs once for the size check and again for the row; with no rows, input.employee
                // keeps whatever it already held.
                if (SugarRecord.listAll(tbl_oji_data_emp.class).size() > 0) {
                    input.employee = SugarRecord.listAll(tbl_oji_data_emp.class).get(0);
                }

                // Open: the identity fields come from the local employee, the date, shift and cn
                // fields from the activity's values, and the acknowledgement row stays hidden.
                if (input.statusKontaminasi.equals("Open")) {
                    input.edtNrp.setText(input.employee.getNRP());
                    input.edtEmpNama.setText(input.employee.getNAME());
                    input.edtEmpPosTitle.setText(input.employee.getPOSITION_DESC());
                    input.edtDistrik.setText(input.employee.getDSTRCT_CODE());
                    input.edtTanggal.setText(input.tanggalExtra);
                    input.edtShift.setText(input.shiftExtra);
                    input.edtCn.setText(input.cnExtra);
                    input.layoutIsMengetahui.setVisibility(View.GONE);
                    // Visibility and editability both depend on an exact string match, so any
                    // difference between tanggalExtra and currentDate, including one of format
                    // alone, hides the buttons and locks the form.
                    input.layoutButton.setVisibility(input.tanggalExtra.equals(input.currentDate) ? View.VISIBLE : View.GONE);

                    input.setFormEnabled(input.tanggalExtra.equals(input.currentDate));
                } else if (input.statusKontaminasi.equals("Progress") || input.statusKontaminasi.equals("Close")) {
                    input.edtNrp.setText(input.previousLoaderInput.getNrp());
                    input.edtEmpNama.setText(input.previousLoaderInput.getEmp_name());
                    input.edtEmpPosTitle.setText(input.previousLoaderInput.getEmp_pos_title());
                    input.edtDistrik.setText(input.previousLoaderInput.getDistrik());
                    input.edtTanggal.setText(input.previousLoaderInput.getTanggal());
                    input.edtShift.setText(String.valueOf(input.previousLoaderInput.getShift()));
                    input.edtCn.setText(input.previousLoaderInput.getCn());
                    input.edtLokasi.setText(input.previousLoaderInput.getLokasi());
                    input.edtRemarks.setText(input.previousLoaderInput.getRemarks());

                    // Each stored answer goes to setRadioValue together with the Ok and NotOk
                    // buttons of the same item, from A1 through C1.
                    input.setRadioValue(input.previousLoaderInput.getA_1(),
                            input.radioA1Ok, input.radioA1NotOk);
                    input.setRadioValue(input.previousLoaderInput.getB_1(),
                            input.radioB1Ok, input.radioB1NotOk);
                    input.setRadioValue(input.previousLoaderInput.getB_2(),
                            input.radioB2Ok, input.radioB2NotOk);
                    input.setRadioValue(input.previousLoaderInput.getB_3(),
                            input.radioB3Ok, input.radioB3NotOk);
                    input.setRadioValue(input.previousLoaderInput.getBt_1(),
                            input.radioBt1Ok, input.radioBt1NotOk);
                    input.setRadioValue(input.previousLoaderInput.getBt_2(),
                            input.radioBt2Ok, input.radioBt2NotOk);
                    input.setRadioValue(input.previousLoaderInput.getBt_3(),
                            input.radioBt3Ok, input.radioBt3NotOk);
                    input.setRadioValue(input.previousLoaderInput.getBt_4(),
                            input.radioBt4Ok, input.radioBt4NotOk);
                    input.setRadioValue(input.previousLoaderInput.getC_1(),
                            input.radioC1Ok, input.radioC1NotOk);

                    // The saved acknowledgement flag is restored for both statuses; only the
                    // label, visibility and enabled state differ below.
                    input.cbIsMengetahui.setChecked(input.previousLoaderInput.isIs_mengetahui());
                    // Progress: the box is labelled with the current employee's name, and its row
                    // is shown only when that employee's POSITION_PID equals the record's
                    // superior_id.
                    if (input.statusKontaminasi.equals("Progress")) {
                        input.layoutButton.setVisibility(input.previousLoaderInput.getTanggal().equals(input.currentDate) ? View.VISIBLE : View.GONE);

                        input.cbIsMengetahui.setText(input.employee.getNAME());
                        if (input.employee.getPOSITION_PID().equals(input.previousLoaderInput.getSuperior_id())) {
                            input.layoutIsMengetahui.setVisibility(View.VISIBLE);
                        } else {
                            input.layoutIsMengetahui.setVisibility(View.GONE);
                        }

                        // Editability follows the record's own tanggal here, not tanggalExtra, so
                        // a record from an earlier day opens locked.
                        input.setFormEnabled(input.previousLoaderInput.getTanggal().equals(input.currentDate));
                    } else {
                        // Close: the record is read-only, the buttons are hidden, and the disabled
                        // box shows the stored acknowledger's name.
                        input.layoutButton.setVisibility(View.GONE);
                        input.cbIsMengetahui.setText(input.previousLoaderInput.getMengetahui_name());
                        input.cbIsMengetahui.setEnabled(false);
                        input.layoutIsMengetahui.setVisibility(View.VISIBLE);

                        input.setFormEnabled(false);
                    }

                    // tempPhotoName keeps the full stored photo URL, while photoFileName is
                    // reduced to its final path segment, which is used for display and for the
                    // local lookup.
                    input.tempPhotoName = input.previousLoaderInput.getPhotourl();
                    if (!TextUtils.isEmpty(input.tempPhotoName)) {
                        input.photoFileName = ViewUtils.substringAfterLast(input.tempPhotoName, '/', 1);
                        input.tvNamaPhoto.setText(input.photoFileName);

                        // A copy already present in the app's external Pictures directory becomes
                        // cameraPhotoPath; otherwise cameraPhotoPath is set to an empty string.
                        File existingFile = new File(input.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + input.photoFileName);
                        input.cameraPhotoPath = existingFile.exists() ? existingFile.getAbsolutePath() : "";
                        // The downloader also receives the image view and shimmer view, and its
                        // return value is stored as photoFilePath.
                        input.photoFilePath = new PhotoDownloader().download(input, input.tempPhotoName, input.photoFileName, input.uploadFolder, input.imgPhoto, input.shimmerPhoto);
                    }

                    // A stored URL shows the preview layout in place of the take-photo layout; an
                    // empty or null URL does the reverse.
                    if (!TextUtils.isEmpty(input.tempPhotoName)) {
                        input.layoutAmbilPhoto.setVisibility(View.GONE);
                        input.layoutPrePhoto.setVisibility(View.VISIBLE);
                    } else {
                        input.layoutAmbilPhoto.setVisibility(View.VISIBLE);
                        input.layoutPrePhoto.setVisibility(View.GONE);
                    }
                    // The cancel-photo icon is shown for Progress and Close whether or not a photo
                    // exists.
                    input.imgCancelPhoto.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ClsResponseKontaminasi> call, Throwable t) {
        // A failed call leaves the form exactly as it was; the activity serves as the Toast's
        // Context.
        Toast.makeText(input, "Failed to load data", Toast.LENGTH_SHORT).show();
    }
}
