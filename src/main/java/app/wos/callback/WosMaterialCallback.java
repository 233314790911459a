/*
 * Fills WosCreateWOActivity's material spinner from a material mapping list. The list starts with
 * "- Pilih Mat -" from ViewUtils.listOfOne, followed by each item's material in response order,
 * and each one is logged under the tag WOSS.
 */
package app.wos.callback;

import android.util.Log;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.wos.activity.WosCreateWOActivity;
import com.calnovik.general.mtbu.wos.model.ClsMappingMaterial;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WosMaterialCallback implements Callback<List<ClsMappingMaterial>> {
    private final WosCreateWOActivity activity;

    public WosMaterialCallback(WosCreateWOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsMappingMaterial>> call, Response<List<ClsMappingMaterial>> response) {
        if (response.isSuccessful()) {
            List<ClsMappingMaterial> materials = response.body();
            // There is no try block here, so a null body makes size() throw out of onResponse; an
            // empty list leaves the spinner unchanged.
            if (materials.size() > 0) {
                ClsMappingMaterial defaultMaterial = materials.get(0);
                // listOfOne must return a list that accepts additions, since every material is
                // appended to it.
                ArrayList<String> materialStringList = ViewUtils.listOfOne("- Pilih Mat -");
                for (ClsMappingMaterial m : materials) {
                    materialStringList.add(m.getMaterial());
                    // Calling toString on the material means a null material throws here and stops
                    // the spinner setup.
                    Log.d("WOSS", m.getMaterial().toString());
                }

                activity.materialAdapter = new ArrayAdapter<>(activity,
                        R.layout.temp_item_spinner3, materialStringList);
                activity.materialAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                activity.spn_material.setAdapter(activity.materialAdapter);
            }
        }
    }

    /**
     * Failures are ignored, and the spinner keeps its previous adapter.
     */
    @Override
    public void onFailure(Call<List<ClsMappingMaterial>> call, Throwable t) {

    }
}
