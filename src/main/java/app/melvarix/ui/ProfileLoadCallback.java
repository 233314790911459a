/*
 * Fills MelvarixMyProfile from a Retrofit user-profile response, then continues with
 * loadReligionData on the same profile. Some values are written straight into the profile's text
 * fields, while others are kept in plain profile fields for later use. Dates are reformatted for
 * display and shown empty when absent. A successful reply with a null body still goes on to
 * loadReligionData, while a non-success reply or a failed call only dismisses the progress dialog.
 */
package app.melvarix.ui;

import android.app.ProgressDialog;

import com.calnovik.melvarix.activity.MelvarixMyProfile;
import com.calnovik.melvarix.model.ClsTcallUserMelvarix;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileLoadCallback implements Callback<ClsTcallUserMelvarix> {

    private final MelvarixMyProfile profile;
    private final ProgressDialog dialog;


    public ProfileLoadCallback(MelvarixMyProfile profile,
                               ProgressDialog dialog) {
        this.profile = profile;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ClsTcallUserMelvarix> call, Response<ClsTcallUserMelvarix> response) {
        // Each of the three outcomes dismisses the progress dialog, so it never stays open after
        // the call ends.
        if (response.isSuccessful()) {
            this.dialog.dismiss();
            try {
                ClsTcallUserMelvarix item = response.body();
                if (item != null) {
                    this.profile.nrpField.setText(item.getNrp());
                    this.profile.nameField.setText(item.getNama());
                    this.profile.idNumberField.setText(item.getKtp());
                    this.profile.regency = item.getStatus_keluarga();
                    this.profile.emailField.setText(item.getEmail());
                    this.profile.phoneField.setText(item.getNo_telepon());
                    this.profile.status = item.getGender();
                    this.profile.birthPlaceField.setText(item.getTempatlahir());
                    // A null date clears the field with empty text instead of passing null to
                    // changeFormat.
                    if (item.getTanggallahir() == null) {
                        this.profile.birthDateField.setText("");
                    } else  {

                        // In SimpleDateFormat notation, the first pattern matches input such as
                        // 1990-05-17T08:30:00, and the second prints that date as 17 May 1990,
                        // with the month name depending on locale.
                        this.profile.birthDateField.setText(GeneralFunctionMelvarix.changeFormat("yyyy-MM-dd'T'hh:mm:ss", "dd MMM yyyy", item.getTanggallahir()));
                    }
                    this.profile.villageField.setText(item.getKelurahan());
                    this.profile.districtField.setText(item.getKecamatan());
                    this.profile.regencyField.setText(item.getKabupaten());
                    this.profile.provinceField.setText(item.getProvinsi());

                    this.profile.department = item.getJabatan();
                    this.profile.position = item.getDept();
                    this.profile.joinDate = item.getPendidikan();
                    this.profile.accommodationType = item.getDomisili();
                    this.profile.address = item.getAgama();
                    this.profile.lastSavedValue = item.getAlamat();

                    this.profile.companyName = item.getCompany_name();
                    if (item.getTanggal_masukkerja() == null) {
                        this.profile.joinDateField.setText("");
                    } else  {
                        this.profile.joinDateField.setText(GeneralFunctionMelvarix.changeFormat("yyyy-MM-dd'T'hh:mm:ss", "dd MMM yyyy", item.getTanggal_masukkerja()));
                    }
                    this.profile.province = item.getGolongan_darah();
                    this.profile.village = item.getKaryawan_type();
                    // Reached only after every assignment above succeeds; an exception in any
                    // earlier step jumps to the catch and skips this call.
                    MelvarixMyProfile.loadReligionData(this.profile);
                } else {
                    // A null body skips the field mapping but still moves on to the next loading
                    // step.
                    MelvarixMyProfile.loadReligionData(this.profile);
                }
            } catch (Exception e) {
            }
        }  else {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ClsTcallUserMelvarix> call, Throwable t) {
        this.dialog.dismiss();
    }

}
