/*
 * Click listener that finishes the PartInsertBelnoTix screen it holds. SaveResultCallback attaches
 * it to the Ok button of its success dialog.
 */
package app.belnotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.belnotix.activity.PartInsertBelnoTix;

public class CloseClick implements View.OnClickListener{
    public final PartInsertBelnoTix lamp;

    public CloseClick(PartInsertBelnoTix lamp) {
        this.lamp = lamp;
    }

    @Override
    public void onClick(View v) {
        lamp.finish();
    }
}
