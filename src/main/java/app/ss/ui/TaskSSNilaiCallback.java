/*
 * Copies scoring results from a ClsResponseNilaiSS response into four TaskSSActivity fields:
 * nilai, grade, reward and kategori. Only a successful HTTP response with a true status changes
 * anything; nilai and reward are converted with String.valueOf.
 */
package app.ss.ui;

import com.calnovik.general.jiep.new_points.activity.TaskSSActivity;
import com.calnovik.general.jiep.new_points.model.ClsResponseNilaiSS;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskSSNilaiCallback implements Callback<ClsResponseNilaiSS> {

    public final TaskSSActivity activity;

    public TaskSSNilaiCallback(TaskSSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsResponseNilaiSS> call, Response<ClsResponseNilaiSS> response) {
        if(response.isSuccessful()) {
            if(response.body().isStatus()) {
                activity.edtNilaiReward.setText(String.valueOf(response.body().getNilai()));
                activity.edtGradeReward.setText(response.body().getGrade());
                activity.edtReward.setText(String.valueOf(response.body().getReward()));
                activity.mEdtKategori.setText(response.body().getKategori());
            }
        }
    }

    /**
     * Network failures show nothing, and the four fields keep their previous text.
     */
    @Override
    public void onFailure(Call<ClsResponseNilaiSS> call, Throwable t) {

    }
}
