/*
 * Fills the header fields of FormKesepakatanMtbu from a list of ClsAboutMeOmas records returned by
 * the server. Values are read from fixed positions in the list. An unsuccessful response or a
 * failure shows a red Error Connection snackbar instead.
 */
package app.omas.ui;

import app.auth.account.SnackbarHelper;

import com.calnovik.omas.activity.FormKesepakatanMtbu;
import com.calnovik.omas.model.ClsAboutMeOmas;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KesepakatanCallback implements Callback<List<ClsAboutMeOmas>> {

    public final FormKesepakatanMtbu activity;

    public KesepakatanCallback(FormKesepakatanMtbu me) {
        this.activity = me;
    }

    @Override
    public void onResponse(Call<List<ClsAboutMeOmas>> call, Response<List<ClsAboutMeOmas>> response) {
        if (response.isSuccessful()) {
            List<ClsAboutMeOmas> list = response.body();

            // Positions 1, 2 and 16 are read directly, so the list must hold at least 17 records.
            activity.defaultText = list.get(1).getField_value();
            activity.emptyText = list.get(2).getField_value();
            activity.placeholder = list.get(16).getField_value();

            // The NRP view shows the activity's username, not a response value. The name comes
            // from index 1, the division from index 16 and the position from index 2.
            activity.nrpView.setText(activity.username);
            activity.nameView.setText(activity.defaultText);
            activity.divisionView.setText(activity.placeholder);
            activity.positionView.setText(activity.emptyText);

        } else {
            new SnackbarHelper(activity, "Error Connection", "merah");
        }
    }

    @Override
    public void onFailure(Call<List<ClsAboutMeOmas>> call, Throwable t) {
        new SnackbarHelper(activity, "Error Connection", "merah");
    }

}
