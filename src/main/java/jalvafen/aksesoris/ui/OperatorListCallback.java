/*
 * Retrofit callback that rebuilds the operator suggestions on the unit blasting screen. A reply
 * with a body clears operatorNames, adds a "code-name" entry for each object in group "Operator",
 * binds a new dropdown adapter to operatorInput and shows the dropdown if that field has focus.
 * Error responses, whose body is null, and failures leave the list as it was.
 */
package jalvafen.aksesoris.ui;

import android.widget.ArrayAdapter;

import com.calnovik.general.adro.blast.activity.JalvafenUnitBlasting;
import com.calnovik.general.adro.blast.model.ClsJalvafenObject;

import java.util.List;

public class OperatorListCallback implements retrofit2.Callback<List<ClsJalvafenObject>> {

    public final JalvafenUnitBlasting activity;

    public OperatorListCallback(JalvafenUnitBlasting activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<List<ClsJalvafenObject>> call, retrofit2.Response<List<ClsJalvafenObject>> response) {
        if (response.body() != null) {
            this.activity.operatorNames.clear();

            for (ClsJalvafenObject operator : response.body()) {
                if (operator.getObject_group().equals("Operator")) {
                    this.activity.operatorNames.add(operator.getObject_code() + "-" + operator.getObject_name());
                }
            }

            this.activity.operatorAdapter =
                    new ArrayAdapter<>(
                            this.activity,
                            android.R.layout.simple_dropdown_item_1line,
                            this.activity.operatorNames
                    );

            this.activity.operatorInput.setAdapter(this.activity.operatorAdapter);

            // The dropdown opens only when the field has focus, so a reply that arrives after the
            // user has moved on does not pop it up.
            if (this.activity.operatorInput.hasFocus()) {
                this.activity.operatorInput.showDropDown();
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<ClsJalvafenObject>> call, Throwable throwable) {

    }
}
