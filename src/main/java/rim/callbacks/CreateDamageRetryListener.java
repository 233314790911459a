package rim.callbacks;

import android.view.View;

import com.calnovik.general.mtbu.rim.activity.RIMCreateDamageCore;

public class CreateDamageRetryListener implements View.OnClickListener {
    public CreateDamageRetryListener(RIMCreateDamageCore activity) {}
    
    @Override
    public void onClick(View v) {}
}
