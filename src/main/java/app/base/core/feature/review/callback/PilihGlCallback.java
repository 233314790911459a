package app.base.core.feature.review.callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.calnovik.general.mtbu.quarotix.model.ClsPilihGL;
import com.calnovik.general.mtbu.safetyleadership.activity.FormPilihGLObserved;

import java.util.List;

import app.list.adapter2.PilihGlAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the GLs of the chosen district and position on FormPilihGLObserved.
 */
public class PilihGlCallback implements Callback<List<ClsPilihGL>> {

    public final FormPilihGLObserved picker;

    public PilihGlCallback(FormPilihGLObserved picker) {
        this.picker = picker;
    }

    @Override
    public void onResponse(@NonNull Call<List<ClsPilihGL>> call,
                           @NonNull Response<List<ClsPilihGL>> response) {
        picker.progressLayout.setVisibility(View.GONE);
        if (!response.isSuccessful() || response.body() == null) {
            picker.failedConnectLayout.setVisibility(View.VISIBLE);
            return;
        }
        picker.glList = response.body();
        // The search field filters whichever adapter is current.
        picker.employeeAdapter = new PilihGlAdapter(picker, picker.glList);
        picker.sectionList.setAdapter(picker.employeeAdapter);
        if (picker.glList.isEmpty()) {
            picker.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            picker.sectionList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(@NonNull Call<List<ClsPilihGL>> call, @NonNull Throwable t) {
        picker.progressLayout.setVisibility(View.GONE);
        picker.failedConnectLayout.setVisibility(View.VISIBLE);
    }
}
