/*
 * Handles the reply to an eco-gear file upload and, when the server reports success, starts a
 * second request that records the uploaded file's details. A failed request and a null body both
 * show the same fixed system message through the activity's showDialogIfo. A false status shows
 * the server's remarks instead. The success path reads the activity's form fields, pid, date stamp
 * and stored token at reply time, so they must still hold the values used for the upload.
 */
package app.melvarix.ui;

import retrofit2.Callback;
import retrofit2.Call;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ProgressBar;

import com.calnovik.melvarix.activity.MelvarixUploadEcoGear;
import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsTcallUserMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import app.text.ViewUtils;

public class EcoGearUploadCallback implements Callback<ReturnValueMelvarix> {

    public final MelvarixUploadEcoGear activity;
    public final ProgressDialog progressDialog;

    public EcoGearUploadCallback(MelvarixUploadEcoGear activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, retrofit2.Response<ReturnValueMelvarix> response) {
        progressDialog.dismiss();
        
        // A missing body, as on an error status, is reported like a failed request.
        ReturnValueMelvarix returnValue = response.body();
        if (returnValue == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        
        if (returnValue.isStatus()){
            // The file address is the fixed upload base followed by the file name field's current
            // text, so a field holding report.pdf gives an address ending in
            // UploadEcogear/report.pdf.
            StringBuilder stringBuilder = ViewUtils.newBuilder("https://files.example/api/mobile/UploadEcogear/");
            stringBuilder.append(activity.fileNameField.getText().toString());

            ClsTcallUserMelvarix clsTcallUserMelvarix = new ClsTcallUserMelvarix();
            clsTcallUserMelvarix.setPID(activity.pid);
            clsTcallUserMelvarix.setFile_url(stringBuilder.toString());
            clsTcallUserMelvarix.setTanggal(activity.fileDateStamp);
            clsTcallUserMelvarix.setUnit_no(activity.unitField.getText().toString());
            clsTcallUserMelvarix.setLokasi(activity.locationField.getText().toString());

            // This local dialog shadows the field. The original was dismissed above, and this new
            // one is handed to EcoGearSubmitCallback together with the activity.
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();

            // Looked up only after show(), because the dialog builds its views when first shown;
            // before that the lookup would give null and the tint call would throw.
            ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

            // The token is read from preferences under the key token, with an empty string when
            // none is stored. The record is then sent asynchronously.
            ServiceMtbu.getClientMtbu().uploadDetilUploadEcogear(activity.preferences.getString("token", ""), clsTcallUserMelvarix).enqueue(new EcoGearSubmitCallback(activity,progressDialog));
            
        } else {
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }
}
