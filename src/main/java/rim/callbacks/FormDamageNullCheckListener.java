package rim.callbacks;

import android.view.View;

import com.calnovik.general.mtbu.rim.activity.RIMFormDamageCore;

public class FormDamageNullCheckListener implements View.OnClickListener {
    public final RIMFormDamageCore activity;
    
    public FormDamageNullCheckListener(RIMFormDamageCore activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {}
}
