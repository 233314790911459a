/*
 * Click listener that submits the work-order validation on each tap by passing its screen to the
 * static QuarotixWOValidate.submitValidation method.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOValidate;

public class ValidateClickListener implements View.OnClickListener {

    public final QuarotixWOValidate validate;

    public ValidateClickListener(QuarotixWOValidate validate) {
        this.validate = validate;
    }

    @Override
    public void onClick(View view) {
        QuarotixWOValidate.submitValidation(validate);
    }
}
