package app.common.ui.fpt.job.pending;

import android.view.View;

import com.calnovik.general.model.ClsPKHGL;
import com.calnovik.general.mtbu.fpt.activity.InputJobPending;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer of FPT/GetJobpendingGLByFTS for InputJobPending: the pending job (PKH) of the form's fleet, date and
 * shift. Its pid becomes the form's job when the screen was opened without one (the save sends it), its section
 * fills the section field, and its cluster and pit fill those fields the opening intent left empty; then the form
 * shows. No job for that fleet, date and shift leaves the form without a save and says so; a refused or failed call
 * shows the failed-connection panel instead of the form.
 */
public class FormLoadCallback implements Callback<ClsPKHGL> {

    public final InputJobPending pending;

    public FormLoadCallback(InputJobPending pending) {
        this.pending = pending;
    }

    @Override
    public void onResponse(Call<ClsPKHGL> call, Response<ClsPKHGL> response) {
        pending.progressLayout.setVisibility(View.GONE);
        if (!response.isSuccessful()) {
            showFailed();
            return;
        }
        View form = pending.findViewById(R.id.rlt_master);
        form.setVisibility(View.VISIBLE);
        pending.failedConnectLayout.setVisibility(View.GONE);
        ClsPKHGL job = response.body();
        if (job == null || job.getPid() == null) {
            pending.saveButton.setVisibility(View.GONE);
            pending.showDialogIfo("Job pending unit " + pending.fleet.getText() + " tanggal " + pending.date.getText()
                    + " shift " + pending.shift.getText() + " tidak ditemukan!");
            return;
        }
        if (pending.pid == null || pending.pid.isEmpty()) {
            pending.pid = job.getPid();
        }
        pending.section.setText(job.getSection());
        if (pending.cluster.getText().length() == 0) {
            pending.cluster.setText(job.getCluster());
        }
        if (pending.pit.getText().length() == 0) {
            pending.pit.setText(job.getPit());
        }
    }

    @Override
    public void onFailure(Call<ClsPKHGL> call, Throwable t) {
        pending.progressLayout.setVisibility(View.GONE);
        showFailed();
    }

    private void showFailed() {
        pending.findViewById(R.id.rlt_master).setVisibility(View.GONE);
        pending.failedConnectLayout.setVisibility(View.VISIBLE);
    }
}
