/*
 * Retrofit callback that rebuilds the activity's blaster suggestions from the returned objects and
 * attaches a new dropdown ArrayAdapter to the activity's auto-complete field. Only objects in the
 * "Blaster" group are kept, each written as code-name. A null body or a failed request leaves the
 * earlier suggestions and adapter in place.
 */
package jalvafen.aksesoris.ui;

import android.widget.ArrayAdapter;

import com.calnovik.general.adro.blast.activity.JalvafenValidasiBlasting;
import com.calnovik.general.adro.blast.model.ClsJalvafenObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MbaListAdapter implements Callback<List<ClsJalvafenObject>> {
    public final JalvafenValidasiBlasting activity;

    public MbaListAdapter(JalvafenValidasiBlasting activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsJalvafenObject>> call, Response<List<ClsJalvafenObject>> response) {
        if (response.body() != null) {
            // Clearing first makes each reply replace the earlier suggestions instead of adding to
            // them.
            activity.blasterSuggestions.clear();

            // Only objects of the "Blaster" group are offered as suggestions
            for (ClsJalvafenObject data : response.body()) {
                // The group must be non-null because equals is called on it, and the match is
                // exact: "blaster" would not pass.
                if (data.getObject_group().equals("Blaster"))
                    activity.blasterSuggestions.add(data.getObject_code() + "-" + data.getObject_name());
            }

            // A new adapter is built on each reply over the same shared suggestion list.
            activity.adapterBlaster = new ArrayAdapter<>(
                    activity,
                    android.R.layout.simple_dropdown_item_1line,
                    activity.blasterSuggestions
            );

            activity.actvBlaster.setAdapter(activity.adapterBlaster);
            // The dropdown is opened only while the field has focus, so a reply that arrives after
            // the user has left the field does not pop up a list.
            if (activity.actvBlaster.hasFocus())
                activity.actvBlaster.showDropDown();
        }
    }

    /**
     * A failed request does nothing: the field keeps whatever adapter and suggestions it had
     * before.
     */
    @Override
    public void onFailure(Call<List<ClsJalvafenObject>> call, Throwable t) {

    }
}
