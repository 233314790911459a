package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PageInputIjin;

// Click listener for use on the activity finish button.
// Finish this PageInputIjin Activity on click.
public class PageInputFinishListener implements View.OnClickListener {
    public final PageInputIjin activity;

    public PageInputFinishListener(final PageInputIjin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the screen given to the constructor.
        activity.finish();
    }
}
