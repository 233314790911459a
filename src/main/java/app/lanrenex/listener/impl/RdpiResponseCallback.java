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

/**
 * Fills the road inspection screen from the server response. On a failed call, or a body without
 * input data, nothing changes.
 */
public class RdpiResponseCallback implements Callback<ClsResponseRdpi> {

    public final RdpiInput input;

    public RdpiResponseCallback(RdpiInput input) {
        this.input = input;
    }

    @Override public void onResponse(Call<ClsResponseRdpi> call, Response<ClsResponseRdpi> response) {
        if (response.isSuccessful()) {
            ClsResponseRdpi responseRdpi = response.body();
            // The whole screen setup hangs on this payload. A body that is present but empty
            // leaves the form untouched.
            if (responseRdpi.getRdpi_input() != null) {
                input.rdpiInput = responseRdpi.getRdpi_input();
                input.crossfallSpinner.getBackground().setColorFilter(input.getResources().getColor(R.color.colorPrimary),
                    PorterDuff.Mode.SRC_ATOP);
                input.crossfallAdapter = new ArrayAdapter<>(input, R.layout.temp_item_spinner, input.crossfallItems);
                input.crossfallAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                input.crossfallSpinner.setAdapter(input.crossfallAdapter);
                // The order of these views is the order inputViews holds for later use, and each
                // response adds them again.
                input.inputViews.add(input.nrpField);
                input.inputViews.add(input.nameField);
                input.inputViews.add(input.positionField);
                input.inputViews.add(input.dstrctField);
                input.inputViews.add(input.tanggalField);
                input.inputViews.add(input.namaJalanField);
                input.inputViews.add(input.panjangJalanField);
                input.inputViews.add(input.a1Field);
                input.inputViews.add(input.a2Field);
                input.inputViews.add(input.a3Field);
                input.inputViews.add(input.panjangBField);
                input.inputViews.add(input.b2Field);
                input.inputViews.add(input.b3Field);
                input.inputViews.add(input.panjangCField);
                input.inputViews.add(input.c2Field);
                input.inputViews.add(input.c3Field);
                input.inputViews.add(input.panjangDField);
                input.inputViews.add(input.d2Field);
                input.inputViews.add(input.d3Field);
                input.inputViews.add(input.rdpiField);
                input.inputViews.add(input.aField);
                input.inputViews.add(input.bField);
                input.inputViews.add(input.cField);
                input.inputViews.add(input.dField);

                // Takes the first stored employee row. With no rows, ojiEmp keeps its earlier
                // value, and the Open and Progress branches then read it.
                if (SugarRecord.listAll(tbl_oji_data_emp.class).size() > 0)
                    input.ojiEmp = SugarRecord.listAll(tbl_oji_data_emp.class).get(0);

                // Weights arrive as fractions and are shown as percentages, so 0.25 becomes
                // "25.0%".
                input.titleA.setText(ViewUtils.newBuilder("A. SUDETAN (Bobot ").append(input.rdpiInput.getBa() * 100.0).append("%)").toString());
                input.titleB.setText(ViewUtils.newBuilder("B. CROSSFALL (Bobot ").append(input.rdpiInput.getBb() * 100.0).append("%)").toString());
                input.titleC.setText(ViewUtils.newBuilder("C. TALI AIR (Bobot ").append(input.rdpiInput.getBc() * 100.0).append("%)").toString());
                input.titleD.setText(ViewUtils.newBuilder("D. PARIT (Bobot ").append(input.rdpiInput.getBd() * 100.0).append("%)").toString());

                // "Open" starts a new entry from the local employee and values passed in.
                // "Progress" and "Close" reload the saved record instead.
                if (input.mode.equals("Open")) {
                    input.nrpField.setText(input.ojiEmp.getNRP());
                    input.nameField.setText(input.ojiEmp.getNAME());
                    input.positionField.setText(input.ojiEmp.getPOSITION_DESC());
                    input.dstrctField.setText(input.ojiEmp.getDSTRCT_CODE());
                    input.tanggalField.setText(input.tanggalValue);
                    input.namaJalanField.setText(input.namaJalanValue);
                    input.approvalLayout.setVisibility(View.GONE);
                    input.photoAdapter = new ItemAdapter(input, input.photoUrls, 1);
                    input.recyclerPhotos.setAdapter(input.photoAdapter);
                    input.photoAdapter.notifyDataSetChanged();
                    // A new entry is editable and has the approval section hidden.
                    input.setFieldsEnabled(true);
                } else if (input.mode.equals("Progress") || input.mode.equals("Close")) {
                    input.nrpField.setText(input.rdpiInput.getNrp());
                    input.nameField.setText(input.rdpiInput.getEmp_name());
                    input.positionField.setText(input.rdpiInput.getEmp_pos_title());
                    input.dstrctField.setText(input.rdpiInput.getDistrik());
                    input.tanggalField.setText(input.rdpiInput.getTanggal());
                    input.namaJalanField.setText(input.rdpiInput.getNama_jalan());
                    input.panjangJalanField.setText(String.valueOf(input.rdpiInput.getPanjang_jalan()));
                    // getPosition returns -1 for a crossfall type missing from crossfallItems.
                    input.crossfallSpinner.setSelection(input.crossfallAdapter.getPosition(input.rdpiInput.getType_crossfall()));
                    input.a1Field.setText(String.valueOf(input.rdpiInput.getA_1()));
                    input.a2Field.setText(String.valueOf(input.rdpiInput.getA_2()));
                    input.a3Field.setText(String.valueOf(input.rdpiInput.getA_3()));
                    // Every section length shows the overall road length, not a length stored per
                    // section.
                    input.panjangBField.setText(String.valueOf(input.rdpiInput.getPanjang_jalan()));
                    input.b2Field.setText(String.valueOf(input.rdpiInput.getB_2()));
                    input.b3Field.setText(String.valueOf(input.rdpiInput.getB_3()));
                    input.panjangCField.setText(String.valueOf(input.rdpiInput.getPanjang_jalan()));
                    input.c2Field.setText(String.valueOf(input.rdpiInput.getC_2()));
                    input.c3Field.setText(String.valueOf(input.rdpiInput.getC_3()));
                    input.panjangDField.setText(String.valueOf(input.rdpiInput.getPanjang_jalan()));
                    input.d2Field.setText(String.valueOf(input.rdpiInput.getD_2()));
                    input.d3Field.setText(String.valueOf(input.rdpiInput.getD_3()));
                    input.rdpiField.setText(String.valueOf(input.rdpiInput.getRdpi()));
                    input.aField.setText(String.valueOf(input.rdpiInput.getA()));
                    input.bField.setText(String.valueOf(input.rdpiInput.getB()));
                    input.cField.setText(String.valueOf(input.rdpiInput.getC()));
                    input.dField.setText(String.valueOf(input.rdpiInput.getD()));
                    input.remarksField.setText(input.rdpiInput.getRemarks());
                    input.mengetahuiCheckBox.setChecked(input.rdpiInput.isIs_mengetahui());

                    // A new list replaces the old URLs, but photoNames is only added to, so names
                    // from an earlier response stay.
                    input.photoUrls = new ArrayList<>();

                    if (!TextUtils.isEmpty(input.rdpiInput.getPhotourl())) {
                        input.photoUrls.add(input.rdpiInput.getPhotourl());
                        // The file name is the text after the last '/'. For "a/b/x.jpg" that gives
                        // "x.jpg", and with no '/' the whole string.
                        input.photoNames.add(input.rdpiInput.getPhotourl().substring(input.rdpiInput.getPhotourl().lastIndexOf('/') + 1));
                    }

                    if (!TextUtils.isEmpty(input.rdpiInput.getPhotourl2())) {
                        input.photoUrls.add(input.rdpiInput.getPhotourl2());
                        input.photoNames.add(input.rdpiInput.getPhotourl2().substring(input.rdpiInput.getPhotourl2().lastIndexOf('/') + 1));
                    }

                    if (!TextUtils.isEmpty(input.rdpiInput.getPhotourl3())) {
                        input.photoUrls.add(input.rdpiInput.getPhotourl3());
                        input.photoNames.add(input.rdpiInput.getPhotourl3().substring(input.rdpiInput.getPhotourl3().lastIndexOf('/') + 1));
                    }

                    if (!TextUtils.isEmpty(input.rdpiInput.getPhotourl4())) {
                        input.photoUrls.add(input.rdpiInput.getPhotourl4());
                        input.photoNames.add(input.rdpiInput.getPhotourl4().substring(input.rdpiInput.getPhotourl4().lastIndexOf('/') + 1));
                    }

                    if (!TextUtils.isEmpty(input.rdpiInput.getPhotourl5())) {
                        input.photoUrls.add(input.rdpiInput.getPhotourl5());
                        input.photoNames.add(input.rdpiInput.getPhotourl5().substring(input.rdpiInput.getPhotourl5().lastIndexOf('/') + 1));
                    }

                    // The adapter is rebuilt because photoUrls now points to a new list object.
                    input.photoAdapter = new ItemAdapter(input, input.photoUrls, 1);
                    input.recyclerPhotos.setAdapter(input.photoAdapter);
                    input.photoAdapter.notifyDataSetChanged();

                    if (input.mode.equals("Progress")) {
                        input.progressLayout.setVisibility(View.VISIBLE);
                        input.mengetahuiCheckBox.setText(input.ojiEmp.getNAME());

                        // The approval section shows only when the current user's position matches
                        // the record's superior.
                        if (input.ojiEmp.getPOSITION_PID().equals(input.rdpiInput.getSuperior_id())) {
                            input.approvalLayout.setVisibility(View.VISIBLE);
                        } else {
                            input.approvalLayout.setVisibility(View.GONE);
                        }

                        input.setFieldsEnabled(true);
                    } else {
                        input.progressLayout.setVisibility(View.GONE);
                        input.mengetahuiCheckBox.setText(input.rdpiInput.getMengetahui_name());
                        input.mengetahuiCheckBox.setEnabled(false);
                        input.approvalLayout.setVisibility(View.VISIBLE);
                        input.setFieldsEnabled(false);
                    }
                }

                // Runs after any mode, including one that matches none of the branches.
                input.refreshUi();
            }
        }
    }

    @Override public void onFailure(Call<ClsResponseRdpi> call, Throwable throwable) {

    }
}
