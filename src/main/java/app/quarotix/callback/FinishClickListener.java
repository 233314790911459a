/*
 * Click handler that closes the work-order validation activity by calling finish() on it whenever
 * the attached view is tapped.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOValidate;

public class FinishClickListener implements View.OnClickListener {
    public final QuarotixWOValidate validate;

    public FinishClickListener(QuarotixWOValidate validate) {
        this.validate = validate;
    }

    @Override
    public void onClick(View v) {
        validate.finish();
    }
}
