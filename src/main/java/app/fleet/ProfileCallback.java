/*
 * Retrofit callback for the user profile request of WOMainMenu. On a successful status it reads
 * the body's nested data object and fills the name, position and department text views; on every
 * failure path it shows failedLayout and a short toast.
 */
package app.fleet;

import android.view.View;
import android.widget.Toast;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.fpt.activity.WOMainMenu;
import com.calnovik.general.mtbu.fpt.model.ClsGetProfileUser;

public class ProfileCallback implements retrofit2.Callback<ClsGetProfileUser> {
    private final WOMainMenu activity;

    public ProfileCallback(WOMainMenu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<ClsGetProfileUser> call, retrofit2.Response<ClsGetProfileUser> response) {
        if (response.isSuccessful()) {
            // Any exception in this block, such as a NullPointerException when the body or its
            // data is null, shows failedLayout and a toast reading "Failed! " followed by the
            // exception message.
            try {
                ClsGetProfileUser item = response.body();
                ClsGetProfileUser data = item.getData();

                activity.nameText.setText(data.getNama());
                activity.positionText.setText(data.getJabatan());
                activity.departmentText.setText(data.getDepartemen());
            } catch (Exception e) {
                activity.failedLayout.setVisibility(View.VISIBLE);
                Toast.makeText(activity, ViewUtils.newBuilder("Failed! ").append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // An unsuccessful status and a network failure show the same message.
            activity.failedLayout.setVisibility(View.VISIBLE);
            Toast.makeText(activity, "Failed load WO Online", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ClsGetProfileUser> call, Throwable t) {
        activity.failedLayout.setVisibility(View.VISIBLE);
        Toast.makeText(activity, "Failed load WO Online", Toast.LENGTH_SHORT).show();
    }
}
