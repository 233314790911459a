package app.review.callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.calnovik.general.jiep.about_me.model.ClsAboutMe;
import com.calnovik.general.mtbu.safetyleadership.activity.FormSafetyLeadershipGL;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the observer's own details on the safety leadership form from the about-me list.
 */
public class AboutMeCallback implements Callback<List<ClsAboutMe>> {

    public final FormSafetyLeadershipGL form;

    public AboutMeCallback(FormSafetyLeadershipGL form) {
        this.form = form;
    }

    @Override
    public void onResponse(@NonNull Call<List<ClsAboutMe>> call,
                           @NonNull Response<List<ClsAboutMe>> response) {
        if (response.isSuccessful()) {
            List<ClsAboutMe> aboutMeList = response.body();

            // The same rows as the review form: 0 NRP, 1 name, 2 position, 4 district.
            form.nrpText.setText(aboutMeList.get(0).getField_value());
            form.namaText.setText(aboutMeList.get(1).getField_value());
            form.posisiText.setText(aboutMeList.get(2).getField_value());
            form.districtText.setText(aboutMeList.get(4).getField_value());

            form.progressLayout.setVisibility(View.GONE);
        } else {
            form.failedConnectLayout.setVisibility(View.VISIBLE);
            form.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(@NonNull Call<List<ClsAboutMe>> call, @NonNull Throwable t) {
        form.failedConnectLayout.setVisibility(View.VISIBLE);
        form.progressLayout.setVisibility(View.GONE);
    }
}
