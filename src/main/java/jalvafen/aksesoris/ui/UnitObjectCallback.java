/*
 * Retrofit callback that loads the object list for the unit blasting screen and fills its unit
 * spinner. On a 2xx reply it stores the body in activity.objects. When that list has entries, it
 * puts the code of each object in group "Unit" into a new spinner adapter and shows the master
 * layout. An empty or null body, an error reply or a failure leaves the layouts as they were.
 */
package jalvafen.aksesoris.ui;

import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.general.adro.blast.activity.JalvafenUnitBlasting;
import com.calnovik.general.adro.blast.model.ClsJalvafenObject;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class UnitObjectCallback implements retrofit2.Callback<List<ClsJalvafenObject>> {

    public final JalvafenUnitBlasting activity;

    public UnitObjectCallback(JalvafenUnitBlasting activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<List<ClsJalvafenObject>> call, retrofit2.Response<List<ClsJalvafenObject>> response) {
        if (response.isSuccessful()) {
            // objects is replaced even by a null or empty body, so other readers of the field must
            // handle both.
            this.activity.objects = response.body();
            if (this.activity.objects != null && this.activity.objects.size() > 0) {
                // These visibility changes and the ones after the adapter is set all run within
                // this one call, so the end state is loading and failed hidden and master shown.
                this.activity.loadingLayout.setVisibility(View.VISIBLE);
                this.activity.failedLayout.setVisibility(View.GONE);

                this.activity.masterLayout.setVisibility(View.GONE);
                List<String> listUnit = new ArrayList<>();
                for (ClsJalvafenObject unit : this.activity.objects) {
                    // If no object is in group "Unit", the spinner gets an empty adapter.
                    if (unit.getObject_group().equals("Unit")) {
                        listUnit.add(unit.getObject_code());
                    }
                }

                ArrayAdapter<String> nwdAdapter = new ArrayAdapter<>(this.activity, R.layout.temp_item_spinner, listUnit);
                nwdAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                this.activity.unitSpinner.setAdapter(nwdAdapter);

                this.activity.loadingLayout.setVisibility(View.GONE);
                this.activity.masterLayout.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<ClsJalvafenObject>> call, Throwable t) {
    }
}
