package app.family.dialog;

import android.app.ProgressDialog;

import com.calnovik.general.jiep.her_registrasi.activity.HerRegistrasi;
import com.calnovik.general.jiep.her_registrasi.model.ClsPhotoHRegistration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the attachment upload reply for HerRegistrasi and always closes the progress dialog,
 * whether the call succeeds, fails, or the network fails.
 */
public class UploadCallback implements Callback<ClsPhotoHRegistration> {

	public final ProgressDialog progressDialog;
	public final HerRegistrasi herActivity;

	public UploadCallback(HerRegistrasi herActivity, ProgressDialog progressDialog) {
		this.herActivity = herActivity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onFailure(Call<ClsPhotoHRegistration> call, Throwable t) {
		progressDialog.dismiss();
		herActivity.showDialogInfo("Attachment Go to OnFailure, Periksa Kembali Lampiran yang Anda Upload!\nCatatan: Pastikan Lampiran yang Di Unggah Tidak Menampilkan Gambar Rusak");
	}

	@Override
	public void onResponse(Call<ClsPhotoHRegistration> call, Response<ClsPhotoHRegistration> response) {
		ClsPhotoHRegistration clsPhoto = response.body();
		if (response.isSuccessful()) {
			// Only a successful HTTP status continues the registration by submitting the form; the body
			// is not checked on that path.
			herActivity.submitForm();
			progressDialog.dismiss();
		} else {
			progressDialog.dismiss();
			// An error with no parsed body or no remarks shows the generic failure message.
			if (clsPhoto != null && clsPhoto.getRemarks() != null) {
				herActivity.showDialogInfo(clsPhoto.getRemarks());
			} else {
				herActivity.showDialogInfo("Gagal Upload Attachment!");
			}
		}
	}
}
