/*
 * Handles the server's reply to opening a leave form from CutiLemon. On a true status it reads the
 * form number from the reply and starts LemonDetailActivity or LemonBatalCutiActivity, chosen by
 * the spinnerPilihan text, passing the number as the "noform" extra. A false status shows the
 * remarks, and a null body shows nothing. The progress dialog is dismissed on every path.
 */
package app.lemon.history;

import android.content.Intent;

import com.calnovik.general.jiep.cuti_lemon.activity.CutiLemon;
import com.calnovik.general.jiep.cuti_lemon.activity.LemonBatalCutiActivity;
import com.calnovik.general.jiep.cuti_lemon.activity.LemonDetailActivity;
import com.calnovik.general.model.ReturnValue;

import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CutiLemonCallback implements Callback<ReturnValue> {
    public final CutiLemon lemon;

    public CutiLemonCallback(CutiLemon lemon) {
        this.lemon = lemon;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        ReturnValue returnValue = response.body();
        if (returnValue != null) {
            if (returnValue.isStatus()) {
                String noForm = returnValue.getNo_form();
                Intent intent;
                // Only a spinner text matching "Buat Cuti" opens LemonDetailActivity; any other
                // selection, whatever its wording, opens LemonBatalCutiActivity.
                if (ViewUtils.spinnerTextEquals(lemon.spinnerPilihan, "Buat Cuti")) {
                    intent = new Intent(lemon, LemonDetailActivity.class);
                } else {
                    intent = new Intent(lemon, LemonBatalCutiActivity.class);
                }
                intent.putExtra("noform", noForm);
                lemon.startActivity(intent);
            } else {
                lemon.showDialog(returnValue.getRemarks());
            }
        }
        // This dismiss sits after the branches so it also runs when the body is null.
        lemon.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        lemon.progressDialog.dismiss();
        lemon.showErrorDialog("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
