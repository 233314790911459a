/*
 * Handles the Retrofit response for the employee list on the PickEmployee screen. A successful,
 * non-empty body hides the search views, shows the list, and installs a new EmployeeAdapter over
 * the returned employees. A successful empty body hides the loading indicator and shows "No Data".
 * An unsuccessful response or a network failure hides the loading indicator, switches the search
 * icon to a refresh image, and shows an error message.
 */
package app.order.callback;

import android.view.View;

import com.calnovik.general.jiep.cps.activity.PickEmployee;
import com.calnovik.general.jiep.cps.model.ClsEmployeeCps;
import com.calnovik.onepama.R;

import app.cps.adapter.EmployeeAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeListCallback implements Callback<List<ClsEmployeeCps>> {
    public final PickEmployee pickEmployee;

    public EmployeeListCallback(PickEmployee pickEmployee) {
        this.pickEmployee = pickEmployee;
    }

    @Override
    public void onResponse(Call<List<ClsEmployeeCps>> call, Response<List<ClsEmployeeCps>> response) {
        if (response.isSuccessful()) {
            // Stored before the size check, so an empty result also replaces the screen's employee
            // list.
            pickEmployee.employees = response.body();
            // A body of zero employees goes to the "No Data" branch instead of building an
            // adapter.
            if (pickEmployee.employees.size() > 0) {
                pickEmployee.searchLayout.setVisibility(View.GONE);
                pickEmployee.searchView.setVisibility(View.GONE);
                pickEmployee.employeeList.setVisibility(View.VISIBLE);
                pickEmployee.employees = response.body();
                // The PickEmployee activity is passed as the adapter's context, so clicking a row
                // later finishes this activity.
                pickEmployee.adapter = new EmployeeAdapter(pickEmployee, pickEmployee.employees);
                pickEmployee.employeeList.setAdapter(pickEmployee.adapter);
                pickEmployee.adapter.notifyDataSetChanged();
            } else {
                pickEmployee.searchIcon.setVisibility(View.GONE);
                pickEmployee.loadingIndicator.setVisibility(View.GONE);
                pickEmployee.searchingText.setText("No Data");
            }
        } else {
            // The error branch and onFailure make the same view changes, so an HTTP error and a
            // network failure look identical to the user.
            pickEmployee.searchIcon.setImageResource(R.drawable.ic_refresh_member);
            pickEmployee.loadingIndicator.setVisibility(View.GONE);
            pickEmployee.searchingText.setText("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        }
    }

    @Override
    public void onFailure(Call<List<ClsEmployeeCps>> call, Throwable t) {
        pickEmployee.searchIcon.setImageResource(R.drawable.ic_refresh_member);
        pickEmployee.loadingIndicator.setVisibility(View.GONE);
        pickEmployee.searchingText.setText("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
