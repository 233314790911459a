/*
 * Loads approval steps from a Retrofit response into the activity's approval spinner, showing each
 * step's description. It then preselects the step named by the launching intent's "approval" extra
 * and calls the activity's GetList. Failures, empty lists and unsuccessful responses end in a
 * toast instead, and GetList is not called in those cases.
 */
package app.melvinia.approval;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.calnovik.onepama.R;
import com.calnovik.melvinia.activity.MelviniaCommList;
import com.calnovik.melvinia.model.ClsApprovalStep;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalStepsCallback implements Callback<List<ClsApprovalStep>> {
    public final MelviniaCommList activity;

    public ApprovalStepsCallback(MelviniaCommList melviniaCommList) {
        this.activity = melviniaCommList;
    }

    @Override
    public void onFailure(Call<List<ClsApprovalStep>> call, Throwable throwable) {
        // 1 is Toast.LENGTH_LONG; the same value is passed for every toast in this callback.
        Toast.makeText(this.activity.getApplicationContext(), throwable.getMessage(), 1).show();
    }

    @Override
    public void onResponse(Call<List<ClsApprovalStep>> call, Response<List<ClsApprovalStep>> response) {
        if (response.isSuccessful()) {
            List<ClsApprovalStep> steps = response.body();
            // A null body makes steps.size() throw inside this try, so the catch below shows the
            // exception message as a toast.
            try {
                ArrayList<String> list = new ArrayList<>();
                if (steps.size() > 0) {
                    for (ClsApprovalStep step : steps) {
                        list.add(step.getSTEP_DESC());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.item_spinner, list);
                    adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    activity.approvalSpinner.setAdapter(adapter);
                    // Preselect the step passed in with the intent, if any
                    activity.pendingStatus = activity.getIntent().getStringExtra("approval");
                    if (activity.pendingStatus != null) {
                        // getPosition compares with equals against the descriptions just added, so
                        // the extra must match a description exactly; when it matches none,
                        // getPosition returns -1.
                        int position = adapter.getPosition(activity.pendingStatus);
                        activity.approvalSpinner.setSelection(position);
                    }
                    // Reached only when at least one step was loaded; an empty list stops at the
                    // toast in the else branch.
                    activity.GetList();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Tidak ada data", 1).show();
                }
            } catch (Exception e) {
                Toast.makeText(activity.getApplicationContext(), e.getMessage(), 1).show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "Embuh", 1).show();
        }
    }
}
