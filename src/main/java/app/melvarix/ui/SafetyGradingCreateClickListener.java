/*
 * Click listener whose constructor accepts a SafetyGradingCreate activity without keeping it, and
 * whose onClick runs no code.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.SafetyGradingCreate;

public class SafetyGradingCreateClickListener implements View.OnClickListener {

    public SafetyGradingCreateClickListener(SafetyGradingCreate activity) {
    }

    @Override
    public void onClick(View v) {
    }


}
