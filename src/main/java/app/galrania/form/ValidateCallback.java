package app.galrania.form;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaArray;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

/**
 * Handles the form validation request. On success it shows a message and locks the validate button
 * so validation cannot be sent again.
 */
public class ValidateCallback implements v.Callback<ClsGalraniaArray> {
    public final GalraniaValFormFragment fragment;
    public final ProgressDialog progressDialog;

    public ValidateCallback(GalraniaValFormFragment fragment2, ProgressDialog progressDialog2) {
        this.fragment = fragment2;
        this.progressDialog = progressDialog2;
    }

    public void onResponse(v.Call<ClsGalraniaArray> call, v.Response<ClsGalraniaArray> response) {
        // response.b() is the HTTP-success check and response.b the parsed body. A success with an
        // empty body would throw here before dismissal.
        if (response.b()) {
            ClsGalraniaArray clsGalraniaArray = response.b;
            if (clsGalraniaArray.getStatus()) {
                LovelyStandardDialog messageDialog = new LovelyStandardDialog(this.fragment.getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                messageDialog.e(R.color.approved);
                messageDialog.b(R.drawable.temp_ic_sentiment_white);
                messageDialog.d.setVisibility(View.VISIBLE);
                messageDialog.d.setText("Info");
                messageDialog.e.setVisibility(View.VISIBLE);
                messageDialog.e.setText("Berhasil validasi Form");
                messageDialog.c("Ok", null);
                messageDialog.a();
                // Disabled and restyled black on white to show the form is already validated.
                this.fragment.validateButton.setEnabled(false);
                this.fragment.validateButton.setText("VALIDATED");
                this.fragment.validateButton.setTextColor(Color.parseColor("#000000"));
                this.fragment.validateButton.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                this.fragment.showDialogIfo(clsGalraniaArray.getMessage());
            }
        } else {
            System.out.println(response.c);
            this.fragment.showDialogIfo("Gagal, silahkan coba lagi");
        }
        // Dismissed on every response path, and in onFailure, so the spinner never stays up.
        this.progressDialog.dismiss();
    }

    public void onFailure(v.Call<ClsGalraniaArray> call, Throwable t) {
        Toast.makeText(this.fragment.getActivity(), new StringBuilder().append("Error ").append(t.toString()).toString(), Toast.LENGTH_SHORT).show();
        this.progressDialog.dismiss();
    }
}
