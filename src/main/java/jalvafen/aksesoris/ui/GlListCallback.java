/*
 * Retrofit callback that rebuilds the GL suggestions on the validasi blasting screen. A reply with
 * a body replaces glSuggestions with a "code-name" entry for each object in group "GL", binds a
 * new dropdown adapter to actvGl and opens the list if that field has focus. A null body, which
 * Retrofit gives for error responses, and a failure both leave the old suggestions in place.
 */
package jalvafen.aksesoris.ui;

import android.widget.ArrayAdapter;

import com.calnovik.general.adro.blast.activity.JalvafenValidasiBlasting;
import com.calnovik.general.adro.blast.model.ClsJalvafenObject;

import java.util.List;

public class GlListCallback implements retrofit2.Callback<List<ClsJalvafenObject>> {

    public final JalvafenValidasiBlasting activity;

    public GlListCallback(JalvafenValidasiBlasting activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<List<ClsJalvafenObject>> call, retrofit2.Response<List<ClsJalvafenObject>> response) {
        if (response.body() != null) {
            this.activity.glSuggestions.clear();

            for (ClsJalvafenObject operator : response.body()) {
                if (operator.getObject_group().equals("GL")) {
                    // An object with code A1 and name Pit becomes "A1-Pit".
                    this.activity.glSuggestions.add(operator.getObject_code() + "-" + operator.getObject_name());
                }
            }

            this.activity.adapterGl =
                    new ArrayAdapter<>(
                            this.activity,
                            android.R.layout.simple_dropdown_item_1line,
                            this.activity.glSuggestions
                    );

            this.activity.actvGl.setAdapter(this.activity.adapterGl);

            if (this.activity.actvGl.hasFocus()) {
                this.activity.actvGl.showDropDown();
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<ClsJalvafenObject>> call, Throwable throwable) {

    }
}
