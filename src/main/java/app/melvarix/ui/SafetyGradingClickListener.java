/*
 * Click listener that ignores the clicked view and hands its stored SafetyGradingCreate to the
 * static SafetyGradingCreate.saveGrading each time it is clicked.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.SafetyGradingCreate;

public class SafetyGradingClickListener implements View.OnClickListener {

    public final SafetyGradingCreate create;

    public SafetyGradingClickListener(SafetyGradingCreate create) {
        this.create = create;
    }

    @Override
    public void onClick(View v) {
        SafetyGradingCreate.saveGrading(create);
    }
}
