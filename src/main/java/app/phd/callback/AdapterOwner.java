package app.phd.callback;

import com.calnovik.general.mtbu.phd.activity.PHDSelfAssesment;
import com.calnovik.general.mtbu.phd.model.ClsPocketTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The self assessment's pending pocket task (ServiceImPocket/ReadDataTask): a task with a note is
 * shown in the screen's info dialog; its link is the module that Ok opens, and a mandatory task
 * closes the form after Ok. No task, or no answer, leaves the form as it is.
 */
public class AdapterOwner implements Callback<ClsPocketTask> {

    private final PHDSelfAssesment activity;

    public AdapterOwner(PHDSelfAssesment activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsPocketTask> call, Response<ClsPocketTask> response) {
        ClsPocketTask task = response.body();
        if (task == null || task.getKeterangan() == null || task.getKeterangan().isEmpty()) {
            return;
        }
        activity.extraUrl = task.getLink();
        activity.finishOnDismiss = Boolean.TRUE.equals(task.getMandatory());
        activity.showInfoDialog(task.getKeterangan());
    }

    @Override
    public void onFailure(Call<ClsPocketTask> call, Throwable t) {
    }
}
