/*
 * Builds the employee picker popup for RevisiSSActivity from an employee-list response. A failed
 * call or an unsuccessful HTTP response reveals failedConnectLayout, and a false status adds a
 * snackbar. On success the employees go into an EmployeeAdapter inside a full-screen PopupWindow
 * with a close button, a search icon and a filtering text watcher. The popup is stored in
 * activity.popupWindow, where RevisiSSDismissListener and RevisiSSShowSearchListener find it on
 * click.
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

import com.calnovik.general.jiep.new_points.activity.RevisiSSActivity;
import com.calnovik.general.jiep.new_points.model.ClsEmployeeSS;
import com.calnovik.onepama.general.R;

import app.auth.account.SnackbarHelper;
import app.ss.recycler.EmployeeAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class RevisiSSEmployeeCallback implements Callback<ClsEmployeeSS.ClsEmployeeSSR> {

    public final RevisiSSActivity activity;

    public RevisiSSEmployeeCallback(RevisiSSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsEmployeeSS.ClsEmployeeSSR> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsEmployeeSS.ClsEmployeeSSR> call, Response<ClsEmployeeSS.ClsEmployeeSSR> response) {
        // loadingLayout is hidden first for every HTTP response, whatever its outcome.
        activity.loadingLayout.setVisibility(View.GONE);

        if(response.isSuccessful()) {
            ClsEmployeeSS.ClsEmployeeSSR r = response.body();
            if(r.isStatus()) {

                List<ClsEmployeeSS> employees = r.getData();

                // selectionTitle and selectionType are taken from the activity at response time
                // rather than when the request was made.
                String pickerTitle = activity.selectionTitle;
                int pickerType = activity.selectionType;

                LayoutInflater inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View inflatedView = inflater.inflate(R.layout.temp_window_user, null);

                // A new PopupWindow replaces the activity's popupWindow reference on each
                // successful load.
                activity.popupWindow = new PopupWindow(inflatedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                ImageView close = inflatedView.findViewById(R.id.close);
                close.setOnClickListener(new RevisiSSDismissListener(activity));

                ImageView searchIcon = inflatedView.findViewById(R.id.search);
                EditText searchString = inflatedView.findViewById(R.id.searchText);
                TextView titleView = inflatedView.findViewById(R.id.txtTitle);
                titleView.setText(pickerTitle);

                RecyclerView userRecycler = inflatedView.findViewById(R.id.recyclerUser);
                userRecycler.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
                // The last argument is 2 here, against 1 in RegistrasiSSEmployeeCallback, so the
                // same adapter class serves both screens.
                EmployeeAdapter adapter = new EmployeeAdapter(employees,
                        activity.getApplicationContext(),
                        pickerType, 2);
                userRecycler.setAdapter(adapter);
                // The search icon hides the title, shows the search field and makes the popup
                // focusable for typing.
                searchIcon.setOnClickListener(new RevisiSSShowSearchListener(activity,titleView, searchString));
                searchString.addTextChangedListener(new RevisiSSSearchTextWatcher(activity, adapter));

                // The popup is anchored to masterLayout at the centre with no offset, and
                // masterLayout is then made visible.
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
