package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.FTWAssignLRCS;

/**
 * Ignores the activity it receives; clicks do nothing.
 */
public class LrcsClickListener3 implements View.OnClickListener {

    public LrcsClickListener3(FTWAssignLRCS activity) {
    }

    @Override
    public void onClick(View view) {}

}
