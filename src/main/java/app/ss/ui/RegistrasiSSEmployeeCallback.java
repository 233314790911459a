/*
 * Turns the employee-list response for RegistrasiSSActivity into a full-screen picker popup. A
 * network failure or an unsuccessful HTTP response shows the activity's failed-connection layout,
 * and a false status also shows a snackbar. On success it fills an EmployeeAdapter, wires the
 * close button, search icon and search text watcher, and shows the popup centred over
 * masterLayout. The popup is stored in activity.popupWindow, which DismissPopupListener and
 * ShowSearchListener read when clicked.
 */
package app.ss.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.new_points.activity.RegistrasiSSActivity;
import com.calnovik.general.jiep.new_points.model.ClsEmployeeSS;
import com.calnovik.onepama.general.R;

import app.auth.account.SnackbarHelper;
import app.ss.recycler.EmployeeAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class RegistrasiSSEmployeeCallback implements Callback<ClsEmployeeSS.ClsEmployeeSSR> {

    public final RegistrasiSSActivity activity;

    public RegistrasiSSEmployeeCallback(RegistrasiSSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsEmployeeSS.ClsEmployeeSSR> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsEmployeeSS.ClsEmployeeSSR> call, Response<ClsEmployeeSS.ClsEmployeeSSR> response) {

        // progressLayout is hidden before any branch runs, and onFailure hides it separately.
        activity.progressLayout.setVisibility(View.GONE);

        if(response.isSuccessful()) {
            ClsEmployeeSS.ClsEmployeeSSR r = response.body();
            if(r.isStatus()) {

                List<ClsEmployeeSS> employees = r.getData();

                // Title and picker type are read from the activity when the response arrives, so
                // they reflect whatever the activity holds at that moment.
                String pickerTitle = activity.pickerTitle;
                int pickerType = activity.pickerType;

                LayoutInflater inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View inflatedView = inflater.inflate(R.layout.temp_window_user, null);

                // Each successful response builds a new PopupWindow and overwrites the reference
                // in activity.popupWindow.
                activity.popupWindow = new PopupWindow(inflatedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                ImageView close = inflatedView.findViewById(R.id.close);
                close.setOnClickListener(new DismissPopupListener(activity));

                ImageView searchIcon = inflatedView.findViewById(R.id.search);
                EditText searchString = inflatedView.findViewById(R.id.searchText);
                TextView titleView = inflatedView.findViewById(R.id.txtTitle);
                titleView.setText(pickerTitle);

                RecyclerView userRecycler = inflatedView.findViewById(R.id.recyclerUser);
                userRecycler.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
                // This screen passes 1 as the last argument, while RevisiSSEmployeeCallback builds
                // the same adapter with 2.
                EmployeeAdapter adapter = new EmployeeAdapter(employees,
                        activity.getApplicationContext(),
                        pickerType, 1);
                userRecycler.setAdapter(adapter);

                // Tapping the search icon swaps the title for the search field and makes the popup
                // focusable so the field can receive input.
                searchIcon.setOnClickListener(new ShowSearchListener(activity,titleView, searchString));

                // Every text change sends the current query to the adapter's filter.
                searchString.addTextChangedListener(new UserSearchTextWatcher(activity, adapter));
                activity.popupWindow.showAtLocation(activity.masterLayout, Gravity.CENTER, 0, 0);
                activity.masterLayout.setVisibility(View.VISIBLE);
            } else {
                new SnackbarHelper(activity, "Gagal mendapatkan data", "merah");
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
            }
        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
        }
    }
}
