package rim.callbacks;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsNoJcs;
import com.calnovik.general.mtbu.rim.activity.RIMDownloadJCS;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the S/N spinner on the download screen from a list reply. The entries are a prompt first,
 * then each record's getNosn value in the order the server sent them. They are wrapped in a new
 * ArrayAdapter, which is also stored on the activity.
 */
public class DownloadJcsSnSpinnerCallback implements Callback<List<ClsNoJcs>> {
    public final RIMDownloadJCS activity;

    public DownloadJcsSnSpinnerCallback(RIMDownloadJCS activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsNoJcs>> call, Response<List<ClsNoJcs>> response) {
        if (response.isSuccessful()) {
            List<ClsNoJcs> result = response.body();
            // An empty list installs no adapter, so the spinner keeps its earlier entries.
            if (result.size() > 0) {
                ClsNoJcs clsNoJcs1 = result.get(0);
                ArrayList<String> leftDatas = new ArrayList<>();
                // The prompt takes position 0, so spinner position n matches result.get(n - 1);
                // three records give four entries.
                leftDatas.add("- Pilih S/N -");
                for (ClsNoJcs list : result) {
                    leftDatas.add(list.getNosn());
                }
                // The same activity.adapter field is written by the JCS-number callback, so it
                // refers to whichever spinner's reply came last.
                activity.adapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, leftDatas);
                activity.adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                activity.snSpinner.setAdapter(activity.adapter);
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsNoJcs>> call, Throwable t) {}
}
