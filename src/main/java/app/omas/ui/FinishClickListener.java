package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.HrgaPermohonanIzinMTBU;

// Click listener for use on the activity finish button.
// Finish this HrgaPermohonanIzinMTBU activity on click.
public class FinishClickListener implements View.OnClickListener {
    public final HrgaPermohonanIzinMTBU activity;

    public FinishClickListener(final HrgaPermohonanIzinMTBU activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the screen given to the constructor, not the screen that owns the clicked view.
        activity.finish();
    }
}
