/*
 * Click listener that passes the stored input screen to its static submitData method, so a click
 * on any view it is set on runs that submit.
 */
package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixInputLKM;

public class InputLkmClickListener implements View.OnClickListener{
    public final QuarotixInputLKM inputLkm;

    public InputLkmClickListener(QuarotixInputLKM lkm){
        inputLkm = lkm;
    }

    @Override
    public void onClick(View view) {
        QuarotixInputLKM.submitData(inputLkm);
    }
}
