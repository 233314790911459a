/*
 * Fills the RdpiInput form from the server's RDPI reply. On a successful reply that carries
 * rdpi_input, it stores the config on the activity, sets up the crossfall spinner, registers the
 * required fields, loads the local employee and writes weighted section labels. The rest depends
 * on statusDaily: "Open" prefills identity fields from the employee and enables editing, while
 * "Progress" and "Close" copy the saved record and its photos into the form, "Progress" editable
 * and "Close" read-only. Each reply that carries rdpi_input ends with updatePhotoVisibility.
 */
package app.lanrenex.listener.impl;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.general.jiep.three_ci.activity.RdpiInput;
import com.calnovik.general.jiep.three_ci.model.ClsResponseRdpi;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_oji_data_emp;

import app.lanrenex.listener.adapter.ItemAdapter;
import app.text.ViewUtils;
import com.orm.SugarRecord;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class RdpiResponseCallback implements Callback<ClsResponseRdpi> {

    public final RdpiInput input;

    public RdpiResponseCallback(RdpiInput input) {
        this.input = input;
    }

    @Override public void onResponse(Call<ClsResponseRdpi> call, Response<ClsResponseRdpi> response) {
        // Unsuccessful HTTP replies, and replies without rdpi_input, change nothing on screen.
        if (response.isSuccessful()) {
            ClsResponseRdpi responseRdpi = response.body();
            if (responseRdpi.getRdpi_input() != null) {
                input.rdpiConfig = responseRdpi.getRdpi_input();
                // Tints the spinner background with the primary color; SRC_ATOP keeps the
                // background's shape and replaces its colors.
                input.crossfallSpinner.getBackground().setColorFilter(input.getResources().getColor(R.color.colorPrimary),
                    PorterDuff.Mode.SRC_ATOP);
                // The adapter has to be set here, before the Progress/Close branch, because that
                // branch looks up the saved crossfall type through spinnerAdapter.getPosition.
                input.spinnerAdapter = new ArrayAdapter<>(input, R.layout.temp_item_spinner, input.crossfallOptions);
                input.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                input.crossfallSpinner.setAdapter(input.spinnerAdapter);
                // Collects the form's inputs in one list, from the identity fields through the
                // four section results; remarksField is not among them.
                input.requiredFields.add(input.nrpField);
                input.requiredFields.add(input.empNameField);
                input.requiredFields.add(input.empPosTitleField);
                input.requiredFields.add(input.districtField);
                input.requiredFields.add(input.dateField);
                input.requiredFields.add(input.roadNameField);
                input.requiredFields.add(input.lengthField);
                input.requiredFields.add(input.aOneField);
                input.requiredFields.add(input.aTwoField);
                input.requiredFields.add(input.aThreeField);
                input.requiredFields.add(input.bOneField);
                input.requiredFields.add(input.bTwoField);
                input.requiredFields.add(input.bThreeField);
                input.requiredFields.add(input.cOneField);
                input.requiredFields.add(input.cTwoField);
                input.requiredFields.add(input.cThreeField);
                input.requiredFields.add(input.dOneField);
                input.requiredFields.add(input.dTwoField);
                input.requiredFields.add(input.dThreeField);
                input.requiredFields.add(input.rdpiField);
                input.requiredFields.add(input.sudetanField);
                input.requiredFields.add(input.crossfallField);
                input.requiredFields.add(input.taliAirField);
                input.requiredFields.add(input.paritField);

                // The employee is taken from the first stored row; with an empty table,
                // input.employee keeps whatever value it already had, and the branches below read
                // it.
                if (SugarRecord.listAll(tbl_oji_data_emp.class).size() > 0)
                    input.employee = SugarRecord.listAll(tbl_oji_data_emp.class).get(0);

                // Each weight is multiplied by 100.0 into a double percentage, so a weight of 0.25
                // is appended as 25.0 inside the label.
                input.labelA.setText(ViewUtils.newBuilder("A. SUDETAN (Bobot ").append(input.rdpiConfig.getBa() * 100.0).append("%)").toString());
                input.labelB.setText(ViewUtils.newBuilder("B. CROSSFALL (Bobot ").append(input.rdpiConfig.getBb() * 100.0).append("%)").toString());
                input.labelC.setText(ViewUtils.newBuilder("C. TALI AIR (Bobot ").append(input.rdpiConfig.getBc() * 100.0).append("%)").toString());
                input.labelD.setText(ViewUtils.newBuilder("D. PARIT (Bobot ").append(input.rdpiConfig.getBd() * 100.0).append("%)").toString());

                // Status matching is exact and case-sensitive; only "Open", "Progress" and "Close"
                // fill the form, and any other status leaves just the spinner, the labels and the
                // required list set up.
                if (input.statusDaily.equals("Open")) {
                    input.nrpField.setText(input.employee.getNRP());
                    input.empNameField.setText(input.employee.getNAME());
                    input.empPosTitleField.setText(input.employee.getPOSITION_DESC());
                    input.districtField.setText(input.employee.getDSTRCT_CODE());
                    // A new record takes the activity's own date, while saved records below show
                    // the server's tanggal.
                    input.dateField.setText(input.date);
                    input.roadNameField.setText(input.rdpiConfig.getNama_jalan());
                    // The acknowledgement row stays hidden while a record is still open.
                    input.mengetahuiLayout.setVisibility(View.GONE);
                    // Rebuilds the photo adapter over the activity's existing photoPaths, then
                    // enables the fields for entry.
                    input.photoAdapter = new ItemAdapter(input, input.photoPaths, 1);
                    input.photoRecyclerView.setAdapter(input.photoAdapter);
                    input.photoAdapter.notifyDataSetChanged();
                    input.setFieldsEnabled(true);
                } else if (input.statusDaily.equals("Progress") || input.statusDaily.equals("Close")) {
                    input.nrpField.setText(input.rdpiConfig.getNrp());
                    input.empNameField.setText(input.rdpiConfig.getEmp_name());
                    input.empPosTitleField.setText(input.rdpiConfig.getEmp_pos_title());
                    input.districtField.setText(input.rdpiConfig.getDistrik());
                    input.dateField.setText(input.rdpiConfig.getTanggal());
                    input.roadNameField.setText(input.rdpiConfig.getNama_jalan());
                    input.lengthField.setText(String.valueOf(input.rdpiConfig.getPanjang_jalan()));
                    // Finds the saved crossfall text among the spinner's options; a text that is
                    // not in crossfallOptions makes getPosition return -1.
                    input.crossfallSpinner.setSelection(input.spinnerAdapter.getPosition(input.rdpiConfig.getType_crossfall()));
                    input.aOneField.setText(String.valueOf(input.rdpiConfig.getA_1()));
                    input.aTwoField.setText(String.valueOf(input.rdpiConfig.getA_2()));
                    input.aThreeField.setText(String.valueOf(input.rdpiConfig.getA_3()));
                    input.bOneField.setText(String.valueOf(input.rdpiConfig.getPanjang_jalan()));
                    input.bTwoField.setText(String.valueOf(input.rdpiConfig.getB_2()));
                    input.bThreeField.setText(String.valueOf(input.rdpiConfig.getB_3()));
                    input.cOneField.setText(String.valueOf(input.rdpiConfig.getPanjang_jalan()));
                    input.cTwoField.setText(String.valueOf(input.rdpiConfig.getC_2()));
                    input.cThreeField.setText(String.valueOf(input.rdpiConfig.getC_3()));
                    input.dOneField.setText(String.valueOf(input.rdpiConfig.getPanjang_jalan()));
                    input.dTwoField.setText(String.valueOf(input.rdpiConfig.getD_2()));
                    input.dThreeField.setText(String.valueOf(input.rdpiConfig.getD_3()));
                    // The totals are shown as the server stored them; nothing is recalculated
                    // here.
                    input.rdpiField.setText(String.valueOf(input.rdpiConfig.getRdpi()));
                    input.sudetanField.setText(String.valueOf(input.rdpiConfig.getA()));
                    input.crossfallField.setText(String.valueOf(input.rdpiConfig.getB()));
                    input.taliAirField.setText(String.valueOf(input.rdpiConfig.getC()));
                    input.paritField.setText(String.valueOf(input.rdpiConfig.getD()));
                    input.remarksField.setText(input.rdpiConfig.getRemarks());
                    input.mengetahuiCheck.setChecked(input.rdpiConfig.isIs_mengetahui());

                    // Starts a new path list so that only the saved record's photos are shown.
                    input.photoPaths = new ArrayList<>();

                    // The five photo URLs are checked in order, and null or empty ones are
                    // skipped, so the photos stay packed with no gaps. The name after the last '/'
                    // goes into photoUrls: dir/sub/a.jpg gives a.jpg, and a URL without '/' is
                    // kept whole because lastIndexOf returns -1, which becomes 0.
                    if (!TextUtils.isEmpty(input.rdpiConfig.getPhotourl())) {
                        input.photoPaths.add(input.rdpiConfig.getPhotourl());
                        input.photoUrls.add(input.rdpiConfig.getPhotourl().substring(input.rdpiConfig.getPhotourl().lastIndexOf('/') + 1));
                    }

                    if (!TextUtils.isEmpty(input.rdpiConfig.getPhotourl2())) {
                        input.photoPaths.add(input.rdpiConfig.getPhotourl2());
                        input.photoUrls.add(input.rdpiConfig.getPhotourl2().substring(input.rdpiConfig.getPhotourl2().lastIndexOf('/') + 1));
                    }

                    if (!TextUtils.isEmpty(input.rdpiConfig.getPhotourl3())) {
                        input.photoPaths.add(input.rdpiConfig.getPhotourl3());
                        input.photoUrls.add(input.rdpiConfig.getPhotourl3().substring(input.rdpiConfig.getPhotourl3().lastIndexOf('/') + 1));
                    }

                    if (!TextUtils.isEmpty(input.rdpiConfig.getPhotourl4())) {
                        input.photoPaths.add(input.rdpiConfig.getPhotourl4());
                        input.photoUrls.add(input.rdpiConfig.getPhotourl4().substring(input.rdpiConfig.getPhotourl4().lastIndexOf('/') + 1));
                    }

                    if (!TextUtils.isEmpty(input.rdpiConfig.getPhotourl5())) {
                        input.photoPaths.add(input.rdpiConfig.getPhotourl5());
                        input.photoUrls.add(input.rdpiConfig.getPhotourl5().substring(input.rdpiConfig.getPhotourl5().lastIndexOf('/') + 1));
                    }

                    // The adapter is built after all saved photos are added, so
                    // notifyDataSetChanged covers the full set.
                    input.photoAdapter = new ItemAdapter(input, input.photoPaths, 1);
                    input.photoRecyclerView.setAdapter(input.photoAdapter);
                    input.photoAdapter.notifyDataSetChanged();

                    // A record in progress stays editable and shows the action buttons, with the
                    // current employee's name on the acknowledgement check.
                    if (input.statusDaily.equals("Progress")) {
                        input.buttonLayout.setVisibility(View.VISIBLE);
                        input.mengetahuiCheck.setText(input.employee.getNAME());

                        // The acknowledgement row is shown only when the employee's POSITION_PID
                        // equals the record's superior_id.
                        if (input.employee.getPOSITION_PID().equals(input.rdpiConfig.getSuperior_id())) {
                            input.mengetahuiLayout.setVisibility(View.VISIBLE);
                        } else {
                            input.mengetahuiLayout.setVisibility(View.GONE);
                        }

                        input.setFieldsEnabled(true);
                    } else {
                        // A closed record is read-only: the buttons are hidden, the stored
                        // acknowledger's name appears on a disabled check, and the fields are
                        // disabled through setFieldsEnabled(false).
                        input.buttonLayout.setVisibility(View.GONE);
                        input.mengetahuiCheck.setText(input.rdpiConfig.getMengetahui_name());
                        input.mengetahuiCheck.setEnabled(false);
                        input.mengetahuiLayout.setVisibility(View.VISIBLE);
                        input.setFieldsEnabled(false);
                    }
                }

                // Runs after the photo list is in place, whatever the status.
                input.updatePhotoVisibility();
            }
        }
    }

    @Override public void onFailure(Call<ClsResponseRdpi> call, Throwable throwable) {

    }
}
