/*
 * Click handler that closes the KonfirmPenggantiOff screen by finishing it.
 */
package app.pandora.medicine;

import android.view.View;

import com.calnovik.general.adro.pandora.activity.KonfirmPenggantiOff;

public class CloseOffClickListener implements View.OnClickListener {
    public final KonfirmPenggantiOff activity;
    public CloseOffClickListener(KonfirmPenggantiOff activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
