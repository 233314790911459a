/*
 * Fills the contamination support form when the server answers, writing straight into the public
 * fields and views of the KontaminasiSupportInput activity it was built with. A successful body
 * that carries support input first registers the mandatory inputs and radio groups, then loads the
 * local employee, then branches on statusKontaminasi. "Open" seeds the form from the employee and
 * the activity's date, shift and cn. "Progress" and "Close" replay the saved record, set up the
 * acknowledgement checkbox and restore its photo. The form can be edited and the button layout is
 * shown only for an Open or Progress record whose date string equals todayDate.
 */
package app.lanrenex.listener.impl;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.documents.PhotoDownloader;
import app.text.ViewUtils;
import com.orm.SugarRecord;
import com.calnovik.general.jiep.three_ci.activity.KontaminasiSupportInput;
import com.calnovik.general.jiep.three_ci.model.ClsResponseKontaminasi;
import com.calnovik.onepama.table.general.tbl_oji_data_emp;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;

/**
 * Keeps no state of its own; every result lands in the activity held in input.
 */
public class KontaminasiSupportResponseCallback implements Callback<ClsResponseKontaminasi> {

    /**
     * The target activity, which is also the Context for the Toast and for the Pictures directory
     * lookup.
     */
    public final KontaminasiSupportInput input;

    public KontaminasiSupportResponseCallback(KontaminasiSupportInput input) {
        this.input = input;
    }

    @Override
    public void onResponse(Call<ClsResponseKontaminasi> call, Response<ClsResponseKontaminasi> response) {
        // Non-2xx responses leave the form untouched; failures show a short notice.
        if (response.isSuccessful()) {
            ClsResponseKontaminasi responseKontaminasi = response.body();

            // A body without support input leaves both the views and the required lists as they
            // were.
            if (responseKontaminasi.getKontaminasi_support_input() != null) {
                input.supportInput = responseKontaminasi.getKontaminasi_support_input();

                // These are appended, not replaced: each successful response with support input
                // adds the same eight inputs again, because nothing here clears the list.
                input.requiredInputs.add(input.nrpInput);
                input.requiredInputs.add(input.empNameInput);
                input.requiredInputs.add(input.posTitleInput);
                input.requiredInputs.add(input.distrikInput);
                input.requiredInputs.add(input.dateInput);
                input.requiredInputs.add(input.shiftInput);
                input.requiredInputs.add(input.cnInput);
                input.requiredInputs.add(input.lokasiInput);

                // Nine radio groups, A1 through C1, are marked mandatory in the same way.
                input.requiredGroups.add(input.groupA1);
                input.requiredGroups.add(input.groupB1);
                input.requiredGroups.add(input.groupB2);
                input.requiredGroups.add(input.groupB3);
                input.requiredGroups.add(input.groupBt1);
                input.requiredGroups.add(input.groupBt2);
                input.requiredGroups.add(input.groupBt3);
                input.requiredGroups.add(input.groupBt4);
                input.requiredGroups.add(input.groupC1);

                // The employee is the first row of the local tbl_oji_data_emp table, and listAll
                // runs once for the size check and again for the row; with no rows, employeeData
                // keeps whatever it already held.
                if (SugarRecord.listAll(tbl_oji_data_emp.class).size() > 0) {
                    input.employeeData = SugarRecord.listAll(tbl_oji_data_emp.class).get(0);
                }

                // Open: the identity fields come from the local employee, the date, shift and cn
                // fields from the activity's values, and the acknowledgement layout stays hidden.
                if (input.statusKontaminasi.equals("Open")) {
                    input.nrpInput.setText(input.employeeData.getNRP());
                    input.empNameInput.setText(input.employeeData.getNAME());
                    input.posTitleInput.setText(input.employeeData.getPOSITION_DESC());
                    input.distrikInput.setText(input.employeeData.getDSTRCT_CODE());
                    input.dateInput.setText(input.date);
                    input.shiftInput.setText(input.shift);
                    input.cnInput.setText(input.cn);
                    input.isMengetahuiLayout.setVisibility(View.GONE);
                    // Visibility and editability both depend on an exact string match, so any
                    // difference between date and todayDate, including one of format alone, hides
                    // the buttons and locks the form.
                    input.buttonLayout.setVisibility(input.date.equals(input.todayDate) ? View.VISIBLE : View.GONE);

                    input.setFormEnabled(input.date.equals(input.todayDate));
                } else if (input.statusKontaminasi.equals("Progress")||input.statusKontaminasi.equals("Close")) {
                    input.nrpInput.setText(input.supportInput.getNrp());
                    input.empNameInput.setText(input.supportInput.getEmp_name());
                    input.posTitleInput.setText(input.supportInput.getEmp_pos_title());
                    input.distrikInput.setText(input.supportInput.getDistrik());
                    input.dateInput.setText(input.supportInput.getTanggal());
                    input.shiftInput.setText(String.valueOf(input.supportInput.getShift()));
                    input.cnInput.setText(input.supportInput.getCn());
                    input.lokasiInput.setText(input.supportInput.getLokasi());
                    input.remarksInput.setText(input.supportInput.getRemarks());

                    // Each stored answer goes to setRadioValue together with the Ok and NotOk
                    // buttons of the same item, from A1 through C1.
                    input.setRadioValue(input.supportInput.getA_1(),
                            input.a1OkButton, input.a1NotOkButton);
                    input.setRadioValue(input.supportInput.getB_1(),
                            input.b1OkButton, input.b1NotOkButton);
                    input.setRadioValue(input.supportInput.getB_2(),
                            input.b2OkButton, input.b2NotOkButton);
                    input.setRadioValue(input.supportInput.getB_3(),
                            input.b3OkButton, input.b3NotOkButton);
                    input.setRadioValue(input.supportInput.getBt_1(),
                            input.bt1OkButton, input.bt1NotOkButton);
                    input.setRadioValue(input.supportInput.getBt_2(),
                            input.bt2OkButton, input.bt2NotOkButton);
                    input.setRadioValue(input.supportInput.getBt_3(),
                            input.bt3OkButton, input.bt3NotOkButton);
                    input.setRadioValue(input.supportInput.getBt_4(),
                            input.bt4OkButton, input.bt4NotOkButton);
                    input.setRadioValue(input.supportInput.getC_1(),
                            input.c1OkButton, input.c1NotOkButton);

                    // The saved acknowledgement flag is restored for both statuses; only the
                    // label, visibility and enabled state differ below.
                    input.isMengetahuiCheckBox.setChecked(input.supportInput.isIs_mengetahui());
                    // Progress: the box is labelled with the current employee's name, and its
                    // layout is shown only when that employee's POSITION_PID equals the record's
                    // superior_id.
                    if (input.statusKontaminasi.equals("Progress")) {
                        input.buttonLayout.setVisibility(input.supportInput.getTanggal().equals(input.todayDate) ? View.VISIBLE : View.GONE);

                        input.isMengetahuiCheckBox.setText(input.employeeData.getNAME());
                        if (input.employeeData.getPOSITION_PID().equals(input.supportInput.getSuperior_id())) {
                            input.isMengetahuiLayout.setVisibility(View.VISIBLE);
                        } else {
                            input.isMengetahuiLayout.setVisibility(View.GONE);
                        }

                        // Editability follows the record's own tanggal here, not date, so a record
                        // from an earlier day opens locked.
                        input.setFormEnabled(input.supportInput.getTanggal().equals(input.todayDate));
                    } else {
                        // Close: the record is read-only, the buttons are hidden, and the disabled
                        // box shows the stored acknowledger's name.
                        input.buttonLayout.setVisibility(View.GONE);
                        input.isMengetahuiCheckBox.setText(input.supportInput.getMengetahui_name());
                        input.isMengetahuiCheckBox.setEnabled(false);
                        input.isMengetahuiLayout.setVisibility(View.VISIBLE);

                        input.setFormEnabled(false);
                    }

                    // pendingPhotoName keeps the full stored photo URL, while photoName is reduced
                    // to its final path segment, which is used for display and for the local
                    // lookup.
                    input.pendingPhotoName = input.supportInput.getPhotourl();
                    if (!TextUtils.isEmpty(input.pendingPhotoName)) {
                        input.photoName = ViewUtils.substringAfterLast(input.pendingPhotoName, '/', 1);
                        input.photoNameText.setText(input.photoName);

                        // A copy already present in the app's external Pictures directory becomes
                        // cameraPhotoPath; otherwise cameraPhotoPath is set to an empty string.
                        File existingFile = new File(input.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + input.photoName);
                        input.cameraPhotoPath = existingFile.exists() ? existingFile.getAbsolutePath() : "";
                        // The downloader also receives the image view and shimmer view, and its
                        // return value is stored as compressedPhotoPath.
                        input.compressedPhotoPath = new PhotoDownloader().download(input, input.pendingPhotoName, input.photoName, input.photoDirectory, input.photoImage, input.photoShimmer);
                    }

                    // A stored URL shows the prePhotoLayout in place of the takePhotoLayout; an
                    // empty or null URL does the reverse.
                    if (!TextUtils.isEmpty(input.pendingPhotoName)) {
                        input.takePhotoLayout.setVisibility(View.GONE);
                        input.prePhotoLayout.setVisibility(View.VISIBLE);
                    } else {
                        input.takePhotoLayout.setVisibility(View.VISIBLE);
                        input.prePhotoLayout.setVisibility(View.GONE);
                    }

                    // The cancel-photo image is shown for Progress and Close whether or not a
                    // photo exists.
                    input.cancelPhotoImage.setVisibility(View.VISIBLE);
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
