/*
 * Loads the current user's record into the MelvarixPengajuanSIMSIB form. On a successful reply,
 * nrp, name, KTP, phone, birthplace and a reformatted birth date go into visible inputs. Family
 * status, gender, job, department and the remaining values are stored in activity fields.
 * MelvarixPengajuanSIMSIB.populateForm then runs whether or not a body arrived. Every outcome
 * dismisses the progress dialog.
 */
package app.melvarix.ui;

import android.app.ProgressDialog;

import com.calnovik.melvarix.activity.MelvarixPengajuanSIMSIB;
import com.calnovik.melvarix.model.ClsTcallUserMelvarix;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserDataCallback implements Callback<ClsTcallUserMelvarix> {

    public final MelvarixPengajuanSIMSIB activity;
    public final ProgressDialog progressDialog;

    public UserDataCallback(MelvarixPengajuanSIMSIB activity, ProgressDialog p) {
        this.activity = activity;
        progressDialog = p;
    }

    @Override
    public void onResponse(Call<ClsTcallUserMelvarix> call, Response<ClsTcallUserMelvarix> response) {
        if (response.isSuccessful()) {
            // Dismissed before parsing, so an exception swallowed below still leaves no spinner on
            // screen.
            progressDialog.dismiss();
            // An exception here skips the remaining assignments and the populateForm call; the
            // birth-date conversion is one possible source.
            try {
                ClsTcallUserMelvarix data = response.body();
                if (data != null) {
                    activity.nrpInput.setText(data.getNrp());
                    activity.namaInput.setText(data.getNama());
                    activity.ktpInput.setText(data.getKtp());
                    activity.statusKeluarga = data.getStatus_keluarga();
                    activity.noTeleponInput.setText(data.getNo_telepon());
                    activity.gender = data.getGender();
                    activity.tempatLahirInput.setText(data.getTempatlahir());

                    // A null birth date clears the input instead of passing null to the formatter.
                    if (data.getTanggallahir() == null) {
                        activity.tanggalLahirInput.setText("");
                    } else {
                        // Reformats from the pattern yyyy-MM-dd'T'hh:mm:ss to dd MMM yyyy. For
                        // example, under those patterns a value such as 1990-05-17T08:00:00 would
                        // appear as 17 May 1990 in an English locale.
                        activity.tanggalLahirInput.setText(GeneralFunctionMelvarix.changeFormat("yyyy-MM-dd'T'hh:mm:ss", "dd MMM yyyy", data.getTanggallahir()));
                    }
                    activity.jabatan = data.getJabatan();
                    activity.dept = data.getDept();
                    activity.pendidikan = data.getPendidikan();
                    activity.domisili = data.getDomisili();
                    activity.agama = data.getAgama();
                    activity.alamat = data.getAlamat();
                    activity.companyName = data.getCompany_name();
                    activity.golonganDarah = data.getGolongan_darah();
                    activity.karyawanType = data.getKaryawan_type();

                    // Called only after every field above is set. A null body still calls
                    // populateForm, with the activity fields left as they were.
                    MelvarixPengajuanSIMSIB.populateForm(activity);
                } else {
                    MelvarixPengajuanSIMSIB.populateForm(activity);
                }
            } catch (Exception e) {
            }
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ClsTcallUserMelvarix> call, Throwable t) {
        progressDialog.dismiss();
    }
}
