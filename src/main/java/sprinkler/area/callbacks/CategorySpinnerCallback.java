/*
 * Turns a list of ClsSpinnerAigis records into the distinct category names for a dropdown. Names
 * keep the order of their first appearance. The result is stored as an ArrayAdapter in the
 * SprinklesAreaListSirine activity's listAdapter field, with the dropdown row layout set. It is
 * not attached to any spinner here. Network failures are ignored.
 */
package sprinkler.area.callbacks;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.aigis.ClsSpinnerAigis;
import com.calnovik.general.mtbu.sprinkler.activity.SprinklesAreaListSirine;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategorySpinnerCallback implements Callback<List<ClsSpinnerAigis>> {
    public final SprinklesAreaListSirine sprinklerActivity;

    public CategorySpinnerCallback(SprinklesAreaListSirine sprinklerActivity) {
        this.sprinklerActivity = sprinklerActivity;
    }

    @Override
    public void onResponse(Call<List<ClsSpinnerAigis>> call, Response<List<ClsSpinnerAigis>> response) {
        // Only successful HTTP responses are read; an error status leaves listAdapter as it was,
        // with nothing logged.
        if (response.isSuccessful()) {
            final List<ClsSpinnerAigis> pits = response.body();
            try {
                final ArrayList<String> pitlist = new ArrayList<>();
                // An empty list skips building, so an earlier adapter is kept rather than being
                // replaced by an empty one.
                if (pits.size() >0){
                    for (ClsSpinnerAigis pit : pits){
                        // The linear contains check drops repeats and keeps first-seen order, so
                        // categories A, B, A, C become A, B, C.
                        if (!pitlist.contains(pit.getCatagory())){
                            pitlist.add(pit.getCatagory());
                        }
                    }

                    //collect category to set view
                    sprinklerActivity.listAdapter = new ArrayAdapter<>(sprinklerActivity, R.layout.temp_item_spinner3, pitlist);
                    sprinklerActivity.listAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

                }
            } catch (Exception e){
                // Any exception while building the list is only logged, and the activity's adapter
                // is left unchanged.
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsSpinnerAigis>> call, Throwable t) {

    }
}
