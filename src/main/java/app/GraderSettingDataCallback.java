package app;

import android.view.View;

import com.calnovik.general.ClusterGraderSetting;
import com.calnovik.general.model.ClsClusterGrader;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ends the grader setting form's loading: the progress goes, and the failed layout shows when the settings could
 * not be read.
 */
public class GraderSettingDataCallback implements Callback<List<ClsClusterGrader>> {
    private final ClusterGraderSetting setting;

    public GraderSettingDataCallback(ClusterGraderSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onResponse(Call<List<ClsClusterGrader>> call, Response<List<ClsClusterGrader>> response) {
        setting.progressLayout.setVisibility(View.GONE);
        if (!response.isSuccessful()) setting.failedConnectLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Call<List<ClsClusterGrader>> call, Throwable t) {
        setting.progressLayout.setVisibility(View.GONE);
        setting.failedConnectLayout.setVisibility(View.VISIBLE);
    }
}
