/*
 * Reads an employee profile from the first element of the response and sets the menu buttons by
 * job title. It stores nrp, name, kode and title on the CarolineMenu activity, shows or hides the
 * kantin, pengantaran and makan buttons, and hides the progress layout. A failed call, a bad
 * status or an exception while reading shows the failed-connection layout instead.
 */
package app.caroline.callback;

import android.util.Log;
import android.view.View;

import com.calnovik.onepama.indo.caroline.activity.CarolineMenu;
import com.calnovik.onepama.indo.caroline.model.ClsEmployee;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuLoadCallback implements Callback<java.util.List<ClsEmployee>> {

	public final CarolineMenu activity;

	public MenuLoadCallback(final CarolineMenu activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(final Call<List<ClsEmployee>> call, final Throwable throwable) {
		activity.failedConnectLayout.setVisibility(View.VISIBLE);
		activity.progressLayout.setVisibility(View.GONE);
	}

	@Override
	public void onResponse(final Call<List<ClsEmployee>> call, final Response<List<ClsEmployee>> response) {
		if (response.isSuccessful()) {
			try {
				// Only the first employee in the body is used. An empty list, a null body or a
				// null job title throws into the catch below.
				final List<ClsEmployee> employee = response.body();
				List<String> deviceData = new ArrayList<>();
				// These fields are set before the title is checked. A null title therefore still
				// leaves this response's nrp, name and kode on the activity when the catch runs.
				activity.employeeNrp = employee.get(0).getNrp();
				activity.employeeName = employee.get(0).getNama();
				activity.kodeKey = employee.get(0).getKode();
				activity.jobTitle = employee.get(0).getJabatan();
				// String.valueOf logs a null value as "null" rather than throwing.
				Log.d("Caroline key ", String.valueOf(activity.employeeNrp));
				Log.d("Caroline key ", String.valueOf(activity.employeeName));
				Log.d("Caroline key ", String.valueOf(activity.kodeKey));

				// The checks run in order and contains is case-sensitive. A title holding both
				// "CATERING" and "ADMINISTRATOR" takes the catering layout, and a lowercase
				// "driver" falls through to the last branch, which shows only the makan button.
				if(employee.get(0).getJabatan().contains("CATERING")){
					activity.kantinButton.setVisibility(View.VISIBLE);
					activity.kantin2Button.setVisibility(View.VISIBLE);
					activity.kantin3Button.setVisibility(View.VISIBLE);
					activity.pengantaranButton.setVisibility(View.GONE);
					activity.makanButton.setVisibility(View.GONE);
				}else if(employee.get(0).getJabatan().contains("DRIVER")){
					activity.kantinButton.setVisibility(View.GONE);
					activity.kantin2Button.setVisibility(View.GONE);
					activity.kantin3Button.setVisibility(View.GONE);
					activity.pengantaranButton.setVisibility(View.VISIBLE);
					activity.makanButton.setVisibility(View.GONE);
				}else if(employee.get(0).getJabatan().contains("ADMINISTRATOR")){
					activity.kantinButton.setVisibility(View.VISIBLE);
					activity.kantin2Button.setVisibility(View.VISIBLE);
					activity.kantin3Button.setVisibility(View.VISIBLE);
					activity.pengantaranButton.setVisibility(View.VISIBLE);
					activity.makanButton.setVisibility(View.VISIBLE);
				}else{
					activity.kantinButton.setVisibility(View.GONE);
					activity.kantin2Button.setVisibility(View.GONE);
					activity.kantin3Button.setVisibility(View.GONE);
					activity.pengantaranButton.setVisibility(View.GONE);
					activity.makanButton.setVisibility(View.VISIBLE);
				}

				activity.failedConnectLayout.setVisibility(View.GONE);
				activity.progressLayout.setVisibility(View.GONE);
			} catch (Exception e) {
				Log.e("Caroline key ", "Failed to read employee profile", e);
				activity.failedConnectLayout.setVisibility(View.VISIBLE);
				activity.progressLayout.setVisibility(View.GONE);
				// Returning skips the scroll view step below, so the scroll view is not made
				// visible when the profile could not be read.
				return;
			}
			// The scroll view is shown only after the role-based visibility has been applied.
			activity.scrollView.setVisibility(View.VISIBLE);
		} else {
			activity.failedConnectLayout.setVisibility(View.VISIBLE);
			activity.progressLayout.setVisibility(View.GONE);
		}
	}
}
