/*
 * Click handler that accepts the damage form screen in its constructor, keeps no reference to it,
 * and does nothing on click.
 */
package rim.callbacks;

import android.view.View;

import com.calnovik.general.mtbu.rim.activity.RIMFormDamageCore;

public class FormDamageClickListener implements View.OnClickListener {
    public FormDamageClickListener(RIMFormDamageCore activity) {}
    
    @Override
    public void onClick(View v) {}
}
