/*
 * Retrofit callback for saving MelvarixMyProfile: both paths dismiss the progress dialog and then
 * show one info dialog through GeneralFunctionMelvarix.showDialog, with no other change to the
 * screen.
 */
package app.melvarix.ui;

import android.app.ProgressDialog;

import com.calnovik.onepama.R;
import com.calnovik.melvarix.activity.MelvarixMyProfile;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileUpdateCallback implements Callback<ReturnValueMelvarix> {

    public final MelvarixMyProfile profile;
    public final ProgressDialog dialog;

    public ProfileUpdateCallback(MelvarixMyProfile profile, ProgressDialog dialog) {
        this.profile = profile;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        // Dismissed first so the progress indicator is gone before the message appears.
        dialog.dismiss();
        // Any transport failure, including a timeout or a reply that cannot be converted, gets the
        // connection message.
        GeneralFunctionMelvarix.showDialog(profile, "Info", "Cek koneksi internet anda!", R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
        // Reaching this method does not mean a successful HTTP status; a missing body or the body's
        // status flag picks the message.
        dialog.dismiss();
        ReturnValueMelvarix rvm = response.body();
        if (rvm != null && rvm.isStatus()) {
            // Success needs both a body and a true status flag; the server's remarks are not shown
            // on either branch.
            GeneralFunctionMelvarix.showDialog(profile, "Info", "Data berhasil dirubah!", R.drawable.ic_info);
        } else {
            GeneralFunctionMelvarix.showDialog(profile, "Info", "Terjadi kesalahan! Data gagal disimpan!", R.drawable.ic_info);
        }
    }
}
