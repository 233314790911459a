/*
 * Retrofit callback that, once the profile lookup returns a body, builds every selection spinner
 * on MelvarixMyProfile and preselects values the screen already holds in its fields. Server lists
 * are reduced to distinct display strings, fixed choices come from ViewUtils.listOfTwo and
 * listOfFour, and each spinner gets an ArrayAdapter with the same item and dropdown layouts. Two
 * listeners tie spinners to layouts: company toggles companyAndaLayout, and domicile switches
 * between messLayout and nonMessLayout while writing its choice back into
 * profile.accommodationType. Any exception in the setup is logged and stops the rest of it.
 */
package app.melvarix.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.activity.MelvarixMyProfile;
import com.calnovik.melvarix.model.ClsTcallUserMelvarix;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class ProfileSpinnerCallback implements Callback<ClsTcallUserMelvarix> {

    /**
     * The screen whose spinners, layouts and saved-value fields this callback both reads and
     * writes; it is also the Context for every adapter.
     */
    public final MelvarixMyProfile profile;

    public ProfileSpinnerCallback(MelvarixMyProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onResponse(Call<ClsTcallUserMelvarix> call, Response<ClsTcallUserMelvarix> response) {
        // Non-2xx replies and empty bodies skip all setup, so the spinners keep whatever adapters
        // they had.
        if (response.isSuccessful() && response.body() != null) {
            ClsTcallUserMelvarix t = response.body();
            List<ClsTcallUserMelvarix> listagama = t.getListagama();
            List<ClsTcallUserMelvarix> listcompany = t.getListcompany();
            List<ClsTcallUserMelvarix> liststatuskeluarga = t.getListstatuskeluarga();
            // Gender, mess type, employee type and blood type are literal choices, so only the
            // other lists depend on the reply.
            List<String> listgender = ViewUtils.listOfTwo("LAKI-LAKI", "PEREMPUAN");
            List<String> listmess_type = ViewUtils.listOfTwo("MESS", "NON MESS");
            List<ClsTcallUserMelvarix> listjabatan = t.getListjabatan();
            List<ClsTcallUserMelvarix> listdept = t.getListdept();
            List<ClsTcallUserMelvarix> listpendidikan = t.getListpendidikan();
            List<ClsTcallUserMelvarix> listmess = t.getListmess();
            List<String> list_employee_type = ViewUtils.listOfFour("TETAP", "NON TETAP", "MAGANG/PKL", "VISITOR");
            List<String> list_blood_type = ViewUtils.listOfFour("A", "B", "AB", "O");

            // A null server list makes its loop throw into the outer catch before any adapter is
            // set, so one missing list leaves every spinner without an adapter.
            try {
                // Each loop keeps the first occurrence of every value in server order using
                // List.contains, so e.g. A, B, A becomes A, B; a null value is kept once like any
                // other.
                List<String> agamas = new ArrayList<>();
                for (ClsTcallUserMelvarix t2 : listagama) {
                    if (!agamas.contains(t2.getAgama())) {
                        agamas.add(t2.getAgama());
                    }
                }
                List<String> companys = new ArrayList<>();
                for (ClsTcallUserMelvarix t2 : listcompany) {
                    if (!companys.contains(t2.getCompany_name())) {
                        companys.add(t2.getCompany_name());
                    }
                }
                List<String> statuss = new ArrayList<>();
                for (ClsTcallUserMelvarix t2 : liststatuskeluarga) {
                    if (!statuss.contains(t2.getStatus_keluarga())) {
                        statuss.add(t2.getStatus_keluarga());
                    }
                }
                List<String> pends = new ArrayList<>();
                for (ClsTcallUserMelvarix t2 : listpendidikan) {
                    if (!pends.contains(t2.getPendidikan())) {
                        pends.add(t2.getPendidikan());
                    }
                }
                List<String> jabatans = new ArrayList<>();
                for (ClsTcallUserMelvarix t2 : listjabatan) {
                    if (!jabatans.contains(t2.getJabatan())) {
                        jabatans.add(t2.getJabatan());
                    }
                }
                List<String> depts = new ArrayList<>();
                for (ClsTcallUserMelvarix t2 : listdept) {
                    if (!depts.contains(t2.getDept())) {
                        depts.add(t2.getDept());
                    }
                }
                List<String> messes = new ArrayList<>();
                for (ClsTcallUserMelvarix t2 : listmess) {
                    if (!messes.contains(t2.getMess())) {
                        messes.add(t2.getMess());
                    }
                }

                ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(profile, R.layout.temp_item_spinner_melvarix, agamas);
                dataAdapter2.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
                profile.religionSpinner.setAdapter(dataAdapter2);
                // indexOf gives -1 when the saved value is absent; each preselection has its own
                // try, so a failure there skips only that spinner's preselection.
                try {
                    // The religion preselection is looked up by profile.address.
                    profile.religionSpinner.setSelection(agamas.indexOf(profile.address));
                } catch (Exception ignored) {
                }

                ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<>(profile, R.layout.temp_item_spinner_melvarix, companys);
                dataAdapter3.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
                profile.companySpinner.setAdapter(dataAdapter3);
                try {
                    // The company is the one ProfileLoadCallback kept (companyName; the screen has no field company).
                    profile.companySpinner.setSelection(companys.indexOf(profile.companyName));
                } catch (Exception ignored) {
                }
                // Registered after the preselection; shows companyAndaLayout only when
                // ViewUtils.spinnerLowerEquals matches the company spinner against "lain-lain",
                // and uses GONE otherwise.
                profile.companySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (ViewUtils.spinnerLowerEquals(profile.companySpinner, "lain-lain")) {
                            profile.companyAndaLayout.setVisibility(View.VISIBLE);
                        } else {
                            profile.companyAndaLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<>(profile, R.layout.temp_item_spinner_melvarix, listgender);
                dataAdapter4.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
                profile.genderSpinner.setAdapter(dataAdapter4);
                try {
                    // Gender is matched against profile.status; indexOf is exact and
                    // case-sensitive, so "laki-laki" would not find "LAKI-LAKI".
                    profile.genderSpinner.setSelection(listgender.indexOf(profile.status));
                } catch (Exception ignored) {
                }

                ArrayAdapter<String> dataAdapter5 = new ArrayAdapter<>(profile, R.layout.temp_item_spinner_melvarix, list_employee_type);
                dataAdapter5.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
                profile.employeeTypeSpinner.setAdapter(dataAdapter5);
                try {
                    // Employee type is matched against profile.village.
                    profile.employeeTypeSpinner.setSelection(list_employee_type.indexOf(profile.village));
                } catch (Exception ignored) {
                }

                ArrayAdapter<String> dataAdapter6 = new ArrayAdapter<>(profile, R.layout.temp_item_spinner_melvarix, list_blood_type);
                dataAdapter6.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
                profile.bloodTypeSpinner.setAdapter(dataAdapter6);
                try {
                    // Blood type is matched against profile.province.
                    profile.bloodTypeSpinner.setSelection(list_blood_type.indexOf(profile.province));
                } catch (Exception ignored) {
                }

                ArrayAdapter<String> dataAdapter7 = new ArrayAdapter<>(profile, R.layout.temp_item_spinner_melvarix, listmess_type);
                dataAdapter7.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
                profile.domicileSpinner.setAdapter(dataAdapter7);
                try {
                    // The saved domicile comes from profile.accommodationType, the same field the
                    // listener below overwrites and the final block reads.
                    profile.domicileSpinner.setSelection(listmess_type.indexOf(profile.accommodationType));
                } catch (Exception ignored) {
                }
                // The listener captures the local messes list and, on each pick, stores the chosen
                // text in profile.accommodationType before testing it, so later reads see the
                // current choice.
                profile.domicileSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        profile.accommodationType = profile.domicileSpinner.getSelectedItem().toString();
                        // Only the exact text "MESS" takes this branch; "NON MESS" and anything
                        // else show nonMessLayout.
                        if (profile.accommodationType.equals("MESS")) {
                            try {
                                // Re-applies profile.lastSavedValue each time MESS is picked,
                                // replacing any mess chosen before switching away.
                                profile.messSpinner.setSelection(messes.indexOf(profile.lastSavedValue));
                            } catch (Exception ignored) {
                            }
                            profile.messLayout.setVisibility(View.VISIBLE);
                            profile.nonMessLayout.setVisibility(View.GONE);
                        } else {
                            profile.messLayout.setVisibility(View.GONE);
                            profile.nonMessLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<>(profile, R.layout.temp_item_spinner_melvarix, statuss);
                dataAdapter8.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
                profile.familyStatusSpinner.setAdapter(dataAdapter8);
                try {
                    // Family status is matched against profile.regency.
                    profile.familyStatusSpinner.setSelection(statuss.indexOf(profile.regency));
                } catch (Exception ignored) {
                }

                ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<>(profile, R.layout.temp_item_spinner_melvarix, jabatans);
                dataAdapter9.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
                profile.positionSpinner.setAdapter(dataAdapter9);
                try {
                    // The position spinner is matched against profile.department, and the
                    // department spinner below against profile.position.
                    profile.positionSpinner.setSelection(jabatans.indexOf(profile.department));
                } catch (Exception ignored) {
                }

                ArrayAdapter<String> dataAdapter10 = new ArrayAdapter<>(profile, R.layout.temp_item_spinner_melvarix, depts);
                dataAdapter10.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
                profile.departmentSpinner.setAdapter(dataAdapter10);
                try {
                    profile.departmentSpinner.setSelection(depts.indexOf(profile.position));
                } catch (Exception ignored) {
                }

                ArrayAdapter<String> dataAdapter11 = new ArrayAdapter<>(profile, R.layout.temp_item_spinner_melvarix, pends);
                dataAdapter11.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
                profile.educationSpinner.setAdapter(dataAdapter11);
                try {
                    // Education is matched against profile.joinDate.
                    profile.educationSpinner.setSelection(pends.indexOf(profile.joinDate));
                } catch (Exception ignored) {
                }

                ArrayAdapter<String> dataAdapter12 = new ArrayAdapter<>(profile, R.layout.temp_item_spinner_melvarix, messes);
                dataAdapter12.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
                // The mess adapter is attached after the domicile listener and gets its
                // preselection only in the block below.
                profile.messSpinner.setAdapter(dataAdapter12);

                // Initial layout state is applied here from profile.accommodationType as it stands
                // now; a null value throws into the outer catch and leaves both layouts unchanged.
                if (profile.accommodationType.equals("MESS")) {
                    try {
                        profile.messSpinner.setSelection(messes.indexOf(profile.lastSavedValue));
                    } catch (Exception ignored) {
                    }
                    profile.messLayout.setVisibility(View.VISIBLE);
                    profile.nonMessLayout.setVisibility(View.GONE);
                } else {
                    // Outside MESS, lastSavedValue is copied into addressField as free text, while
                    // the MESS branch uses the same field to find a mess entry.
                    profile.addressField.setText(profile.lastSavedValue);
                    profile.messLayout.setVisibility(View.GONE);
                    profile.nonMessLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    /**
     * A transport failure leaves the spinners untouched and shows no message.
     */
    @Override
    public void onFailure(Call<ClsTcallUserMelvarix> call, Throwable t) {
    }
}
