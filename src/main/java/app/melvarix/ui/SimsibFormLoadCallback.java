/*
 * Fills the SIMSIB application form in MelvarixPengajuanSIMSIB from a lookup response. Server
 * lists for religion, company, family status, education, position, department and mess are reduced
 * to distinct strings in first-seen order. Gender, accommodation, blood type and employment status
 * use fixed lists instead. Each spinner it populates gets an ArrayAdapter and is preselected with
 * the value already stored on the activity. Listeners on the company and accommodation spinners
 * toggle the other-company and mess/non-mess layouts, and the IUP and unit-type lists are handed
 * to the activity as received.
 */
package app.melvarix.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.activity.MelvarixPengajuanSIMSIB;
import com.calnovik.melvarix.model.ClsTcallUserMelvarix;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SimsibFormLoadCallback implements Callback<ClsTcallUserMelvarix> {

    public final MelvarixPengajuanSIMSIB activity;

    public SimsibFormLoadCallback(MelvarixPengajuanSIMSIB activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcallUserMelvarix> call, Response<ClsTcallUserMelvarix> response) {
        // Non-successful responses and an empty body are ignored, so the spinners keep whatever they held before.
        if (response.isSuccessful() && response.body() != null) {
            // Read once into a local, so every list below comes from this one body.
            final ClsTcallUserMelvarix responseBody = response.body();
            List<ClsTcallUserMelvarix> listagama = responseBody.getListagama();
            List<ClsTcallUserMelvarix> listcompany = responseBody.getListcompany();
            List<ClsTcallUserMelvarix> liststatuskeluarga = responseBody.getListstatuskeluarga();
            // Fixed options are matched against stored values with an exact, case-sensitive
            // indexOf, so a stored "Laki-laki" would not match "LAKI-LAKI".
            List<String> listgender = ViewUtils.listOfTwo("LAKI-LAKI", "PEREMPUAN");
            List<String> liststatusakomodasi = ViewUtils.listOfTwo("MESS", "NON MESS");
            List<ClsTcallUserMelvarix> listjabatan = responseBody.getListjabatan();
            List<ClsTcallUserMelvarix> listdept = responseBody.getListdept();
            List<ClsTcallUserMelvarix> listpendidikan = responseBody.getListpendidikan();
            List<ClsTcallUserMelvarix> listmess = responseBody.getListmess();
            // Stored on the activity before the try, so these two lists are kept even if building
            // a spinner below throws.
            activity.iupList = responseBody.getListiup();
            activity.unitTypeList = responseBody.getListjenisunit();
            List<String> liststatuskepegawaian = ViewUtils.listOfFour("TETAP", "NON TETAP", "MAGANG/PKL", "VISITOR");
            final List<String> listgolongandarah = ViewUtils.listOfFour("A", "B", "AB", "O");

            // One catch guards all spinner setup. If a server list is null, its size() call
            // throws, every spinner after that point is left as it was, and the exception is only
            // logged.
            try {
                List<String> menuagama = new ArrayList<>();
                List<String> menucompany = new ArrayList<>();
                List<String> menustatuskeluarga = new ArrayList<>();
                List<String> menupendidikan = new ArrayList<>();
                List<String> menujabatan = new ArrayList<>();
                List<String> menudepartemen = new ArrayList<>();
                List<String> menumess = new ArrayList<>();


                //looping agama
                for(int i = 0; i < listagama.size(); i++){
                    if (!menuagama.contains(listagama.get(i).getAgama())) {
                        menuagama.add(listagama.get(i).getAgama());
                    }
                }

                // looping menucompany
                for(int i = 0; i < listcompany.size(); i++){
                    if (!menucompany.contains(listcompany.get(i).getCompany_name())) {
                        menucompany.add(listcompany.get(i).getCompany_name());
                    }
                }

                //looping status keluarga
                for(int i = 0; i < liststatuskeluarga.size(); i++){
                    if (!menustatuskeluarga.contains(liststatuskeluarga.get(i).getStatus_keluarga())) {
                        menustatuskeluarga.add(liststatuskeluarga.get(i).getStatus_keluarga());
                    }
                }
                //looping pendidkan menu
                for(int i = 0; i < listpendidikan.size(); i++){
                    if (!menupendidikan.contains(listpendidikan.get(i).getPendidikan())) {
                        menupendidikan.add(listpendidikan.get(i).getPendidikan());
                    }
                }
                // looping jabatan
                for(int i = 0; i < listjabatan.size(); i++){
                    if (!menujabatan.contains(listjabatan.get(i).getJabatan())) {
                        menujabatan.add(listjabatan.get(i).getJabatan());
                    }
                }

                // looping menudepartemen
                for(int i = 0; i < listdept.size(); i++){
                    if (!menudepartemen.contains(listdept.get(i).getDept())) {
                        menudepartemen.add(listdept.get(i).getDept());
                    }
                }

                //looping MenuMess
                for(int i = 0; i < listmess.size(); i++){
                    // The mess names built here feed both the mess spinner and the accommodation
                    // listener's reselection.
                    if (!menumess.contains(listmess.get(i).getMess())) {
                        menumess.add(listmess.get(i).getMess());
                    }
                }
                ArrayAdapter<String> adaptermenuagama =new ArrayAdapter<>(activity, R.layout.temp_item_spinner_melvarix, menuagama);
                adaptermenuagama.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);

                // Company options keep server order, so the preselection below works only when
                // selectedCompany equals one of these names exactly.
                ArrayAdapter<String> adaptermenucompany =new ArrayAdapter<>(activity, R.layout.temp_item_spinner_melvarix, menucompany);
                adaptermenucompany.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
                activity.companySpinner.setAdapter(adaptermenucompany);
                try{
                    // A value not in the list makes indexOf return -1, which is passed to
                    // setSelection as is, and any exception from that call is swallowed. Every
                    // preselection in this method uses the same guarded pattern.
                    activity.companySpinner.setSelection(menucompany.indexOf(activity.selectedCompany));
                } catch(Exception e){
                }
                activity.companySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The free-text company layout is shown only while
                        // ViewUtils.spinnerLowerEquals matches the selection against "lain-lain",
                        // and it is hidden again for any other choice.
                        if(ViewUtils.spinnerLowerEquals(activity.companySpinner, "lain-lain")) {
                            activity.otherCompanyLayout.setVisibility(View.VISIBLE);
                        } else {
                            activity.otherCompanyLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


                //untuk tempat genger
                ArrayAdapter<String> adaptergender =new ArrayAdapter<>(activity, R.layout.temp_item_spinner_melvarix, listgender);
                adaptergender.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
                activity.genderSpinner.setAdapter(adaptergender);
                try{
                    activity.genderSpinner.setSelection(listgender.indexOf(activity.selectedGender));
                } catch(Exception e){
                }

                ArrayAdapter<String> adaptermenustatuskeluarga =new ArrayAdapter<>(activity, R.layout.temp_item_spinner_melvarix, menustatuskeluarga);
                adaptermenustatuskeluarga.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);

                ArrayAdapter<String> adaptergolongandarah =new ArrayAdapter<>(activity, R.layout.temp_item_spinner_melvarix, listgolongandarah);
                adaptergolongandarah.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
                // Blood type options are the fixed A, B, AB, O list, so selectedBloodType must use
                // one of those spellings to be preselected.
                activity.bloodTypeSpinner.setAdapter(adaptergolongandarah);
                try{
                    activity.bloodTypeSpinner.setSelection(listgolongandarah.indexOf(activity.selectedBloodType));
                } catch(Exception e){
                }

                ArrayAdapter<String> adapterliststatusakomodasi =new ArrayAdapter<>(activity, R.layout.temp_item_spinner_melvarix, liststatusakomodasi);
                adapterliststatusakomodasi.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
                activity.accommodationSpinner.setAdapter(adapterliststatusakomodasi);
                try{
                    activity.accommodationSpinner.setSelection(liststatusakomodasi.indexOf(activity.accommodationType));
                } catch(Exception e){
                }
                // Final alias so the anonymous listener can reach the mess list built above.
                final List<String> messOptions = menumess;
                activity.accommodationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The selection is written back to accommodationType, so later code
                        // reading that field sees the spinner's current value, either "MESS" or
                        // "NON MESS".
                        activity.accommodationType = activity.accommodationSpinner.getSelectedItem().toString();
                        // Exact comparison with the fixed "MESS" entry. On a switch to mess, the
                        // mess spinner is reselected from selectedMess before its layout is shown.
                        if(activity.accommodationType.equals("MESS")) {
                            try {
                                activity.messSpinner.setSelection(messOptions.indexOf(activity.selectedMess));
                            } catch(Exception e) {}
                            activity.messLayout.setVisibility(View.VISIBLE);
                            activity.nonMessLayout.setVisibility(View.GONE);
                        } else {
                            activity.messLayout.setVisibility(View.GONE);
                            activity.nonMessLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Position options come from the deduplicated server list, so selectedPosition
                // must equal one of those strings to be preselected.
                ArrayAdapter<String> adaptermenujabatan =new ArrayAdapter<>(activity, R.layout.temp_item_spinner_melvarix, menujabatan);
                adaptermenujabatan.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
                activity.positionSpinner.setAdapter(adaptermenujabatan);
                try{
                    activity.positionSpinner.setSelection(menujabatan.indexOf(activity.selectedPosition));
                } catch(Exception e){
                }

                ArrayAdapter<String> adaptermenudepartemen =new ArrayAdapter<>(activity, R.layout.temp_item_spinner_melvarix, menudepartemen);
                adaptermenudepartemen.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);

                ArrayAdapter<String> adaptermenuskepegawaian =new ArrayAdapter<>(activity, R.layout.temp_item_spinner_melvarix, liststatuskepegawaian);
                adaptermenuskepegawaian.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);

                ArrayAdapter<String> adapterpendidikan =new ArrayAdapter<>(activity, R.layout.temp_item_spinner_melvarix, menupendidikan);
                adapterpendidikan.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
                activity.educationSpinner.setAdapter(adapterpendidikan);
                try{
                    activity.educationSpinner.setSelection(menupendidikan.indexOf(activity.selectedEducation));
                } catch(Exception e){
                }


                //edit tempat mess
                ArrayAdapter<String> adaptermenumess =new ArrayAdapter<>(activity, R.layout.temp_item_spinner_melvarix, menumess);
                adaptermenumess.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);
                activity.messSpinner.setAdapter(adaptermenumess);
                // The initial layout follows the stored accommodationType, not the spinner. For
                // non-mess, the stored selectedMess text goes into the free-text
                // accommodationInput instead of the mess spinner.
                if(activity.accommodationType.equals("MESS")) {
                    try{
                        activity.messSpinner.setSelection(menumess.indexOf(activity.selectedMess));
                    } catch(Exception e){
                    }
                    activity.messLayout.setVisibility(View.VISIBLE);
                    activity.nonMessLayout.setVisibility(View.GONE);
                } else {
                    activity.accommodationInput.setText(activity.selectedMess);
                    activity.messLayout.setVisibility(View.GONE);
                    activity.nonMessLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Only logged; nothing tells the user that part of the form was not filled.
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    /**
     * A transport failure changes nothing on the screen and shows no message.
     */
    @Override
    public void onFailure(Call<ClsTcallUserMelvarix> call, Throwable t) {

    }
}
