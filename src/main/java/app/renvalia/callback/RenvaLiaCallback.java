/*
 * Handles the result of a Retrofit call returning ReturnValue for CreateRenvaLia. A successful
 * HTTP response shows the body's remarks in a message dialog. An HTTP error or a transport failure
 * shows the error dialog and re-enables the submit button, and the progress dialog is dismissed on
 * every path.
 */
package app.renvalia.callback;

import android.app.ProgressDialog;

import com.calnovik.general.brcb.renvalia.activity.CreateRenvaLia;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RenvaLiaCallback implements Callback<ReturnValue> {

	public final CreateRenvaLia activity;
	public final ProgressDialog progressDialog;

	public RenvaLiaCallback(CreateRenvaLia createRenvalia, ProgressDialog progressDialog) {
		this.activity = createRenvalia;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
		if (response.isSuccessful()) {
			ReturnValue data = response.body();
			CreateRenvaLia.showMessageDialog(activity, data.getRemarks());
			progressDialog.dismiss();
		} else {
			activity.ErrorDialog();
			progressDialog.dismiss();
			activity.submitButton.setEnabled(true);
		}
	}

	@Override
	public void onFailure(Call<ReturnValue> call, Throwable t) {
		activity.ErrorDialog();
		progressDialog.dismiss();
		activity.submitButton.setEnabled(true);
	}
}
