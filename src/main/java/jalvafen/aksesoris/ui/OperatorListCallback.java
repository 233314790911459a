package jalvafen.aksesoris.ui;

import android.widget.ArrayAdapter;

import com.calnovik.general.adro.blast.activity.JalvafenUnitBlasting;
import com.calnovik.general.adro.blast.model.ClsJalvafenObject;

import java.util.List;

/**
 * Rebuilds the operator suggestions as "code-name" from the objects in the "Operator" group.
 */
public class OperatorListCallback implements v.d_2<List<ClsJalvafenObject>> {

    public final JalvafenUnitBlasting activity;

    public OperatorListCallback(JalvafenUnitBlasting activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(v.b<List<ClsJalvafenObject>> call, v.n_2<List<ClsJalvafenObject>> response) {
        if (response.b != null) {
            this.activity.operators.clear();

            for (ClsJalvafenObject operator : response.b) {
                if (operator.getObject_group().equals("Operator")) {
                    this.activity.operators.add(operator.getObject_code() + "-" + operator.getObject_name());
                }
            }

            // A new adapter is set because the list was cleared and filled in place; the drop-down
            // opens at once only if the field already has focus.
            this.activity.operatorAdapter =
                    new ArrayAdapter<>(
                            this.activity,
                            android.R.layout.simple_dropdown_item_1line,
                            this.activity.operators
                    );

            this.activity.operatorInput.setAdapter(this.activity.operatorAdapter);

            if (this.activity.operatorInput.hasFocus()) {
                this.activity.operatorInput.showDropDown();
            }
        }
    }

    @Override
    public void onFailure(v.b<List<ClsJalvafenObject>> call, Throwable th) {

    }
}
