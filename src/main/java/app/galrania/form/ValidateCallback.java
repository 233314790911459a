/*
 * Handles the server reply to a form validation for a GalraniaValFormFragment. A reply arriving
 * after the fragment lost its activity or view only dismisses the spinner. Otherwise an accepted
 * validation shows a success box and locks the validate button, a rejection shows the server
 * message, and an HTTP error shows a generic retry message, with the spinner dismissed last.
 */
package app.galrania.form;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.widget.Toast;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaArray;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

public class ValidateCallback implements retrofit2.Callback<ClsGalraniaArray> {
    public final GalraniaValFormFragment fragment;
    public final ProgressDialog progressDialog;

    public ValidateCallback(GalraniaValFormFragment fragment2, ProgressDialog progressDialog2) {
        this.fragment = fragment2;
        this.progressDialog = progressDialog2;
    }

    public void onResponse(retrofit2.Call<ClsGalraniaArray> call, retrofit2.Response<ClsGalraniaArray> response) {
        // Touching the fragment's dialogs or button after it is detached or its view is gone would
        // fail, so only the spinner is closed.
        if (this.fragment.getActivity() == null || this.fragment.getView() == null) {
            this.progressDialog.dismiss();
            return;
        }
        // A success with an empty body would throw here before dismissal.
        if (response.isSuccessful()) {
            ClsGalraniaArray clsGalraniaArray = response.body();
            if (clsGalraniaArray.getStatus()) {
                LovelyStandardDialog messageDialog = new LovelyStandardDialog(this.fragment.getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                messageDialog.setTopColorRes(R.color.approved);
                messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
                messageDialog.setTitle("Info");
                messageDialog.setMessage("Berhasil validasi Form");
                messageDialog.setPositiveButton("Ok", null);
                messageDialog.show();
                // Disabling the button and restyling it as VALIDATED keeps the same form from
                // being validated again from this screen.
                this.fragment.validateButton.setEnabled(false);
                this.fragment.validateButton.setText("VALIDATED");
                this.fragment.validateButton.setTextColor(Color.parseColor("#000000"));
                this.fragment.validateButton.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                this.fragment.showDialogIfo(clsGalraniaArray.getMessage());
            }
        } else {
            // The error body is only printed to standard output; the user sees a fixed message.
            System.out.println(response.errorBody());
            this.fragment.showDialogIfo("Gagal, silahkan coba lagi");
        }
        this.progressDialog.dismiss();
    }

    public void onFailure(retrofit2.Call<ClsGalraniaArray> call, Throwable t) {
        if (this.fragment.getActivity() == null) {
            this.progressDialog.dismiss();
            return;
        }
        // A network or conversion failure shows the throwable's class and message after the word
        // Error in a short toast.
        Toast.makeText(this.fragment.getActivity(), new StringBuilder().append("Error ").append(t.toString()).toString(), Toast.LENGTH_SHORT).show();
        this.progressDialog.dismiss();
    }
}
