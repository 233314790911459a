/*
 * Fills FTWAssignLRCSByDate's glOptions from the GL disposal list, then closes the shared progress
 * dialog held in DateFormatter.progressDialog. The dialog is closed on success, on an error status
 * and on failure alike, and any exception from that dismiss is swallowed.
 */
package app.omas.ui;

import com.calnovik.omas.activity.FTWAssignLRCSByDate;
import com.calnovik.omas.model.ClsMapingGLDisposalOmas;

import java.util.ArrayList;
import java.util.List;

import app.auth.account.DateFormatter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Callback class to process the list of GL Disposal API response.
// Only processes the GL data if the request succeded.
public class DisposalListCallback implements Callback<List<ClsMapingGLDisposalOmas>> {
    public final FTWAssignLRCSByDate activity;

    public DisposalListCallback(final FTWAssignLRCSByDate activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsMapingGLDisposalOmas>> call, Response<List<ClsMapingGLDisposalOmas>> response) {
        if (response.isSuccessful()) {
            final List<ClsMapingGLDisposalOmas> result = response.body();
            final List<String> filter = new ArrayList<String>();

            // Keeps the first element for each getGlnrp code, in response order: codes A, B, A add
            // two options, A then B. The check covers only this response, so entries already in
            // glOptions stay and are not compared.
            for (ClsMapingGLDisposalOmas element : result) {
                if (!filter.contains(element.getGlnrp())) {
                    filter.add(element.getGlnrp());
                    activity.glOptions.add(element);
                }
            }

            try {
                DateFormatter.progressDialog.dismiss();
            } catch (Exception e) {

            }
        } else {
            try {
                DateFormatter.progressDialog.dismiss();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsMapingGLDisposalOmas>> call, Throwable t) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {

        }
    }
}
