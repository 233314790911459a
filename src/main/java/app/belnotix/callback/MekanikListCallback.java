package app.belnotix.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ClsListMekanikBelnoTix;
import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignForMekanik;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback invoked after fetching the mechanic list from the server.
 *
 * <p>Uses {@link ArrayList#contains(Object)} for deduplication of mechanic NRP entries.</p>
 */
public class MekanikListCallback implements Callback<List<ClsListMekanikBelnoTix>> {

    public final BelnoTixAssignForMekanik activity;
    public final ProgressDialog progressDialog;

    public MekanikListCallback(BelnoTixAssignForMekanik activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<List<ClsListMekanikBelnoTix>> call,
                           Response<List<ClsListMekanikBelnoTix>> response) {
        // On an unsuccessful response the progress dialog is dismissed here.
        if (!response.isSuccessful()) {
            progressDialog.dismiss();
            return;
        }

        try {
            List<ClsListMekanikBelnoTix> jsonResponse = response.body();

            // An empty or null body leaves mekanikList unchanged; the progress dialog is still
            // dismissed.
            if (jsonResponse.size() > 0) {
                // Filter out duplicate NRP entries
                ArrayList<String> uniqueNrp = new ArrayList<>();
                ArrayList<ClsListMekanikBelnoTix> uniqueList = new ArrayList<>();
                for (ClsListMekanikBelnoTix mekanik : jsonResponse) {
                    // Only the first entry for each NRP is kept. Later entries with the same NRP
                    // are dropped even if their other fields differ.
                    if (!uniqueNrp.contains(mekanik.getNrp())) {
                        uniqueNrp.add(mekanik.getNrp());
                        uniqueList.add(mekanik);
                    }
                }
                activity.mekanikList = uniqueList;
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            // Ignored
        }
        progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<List<ClsListMekanikBelnoTix>> call, Throwable t) {
        progressDialog.dismiss();
    }
}
