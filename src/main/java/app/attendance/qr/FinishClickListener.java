/*
 * Closes the finger-mess screen when the bound view is clicked; the mock-location dialog uses it
 * as its Ok button.
 */
package app.attendance.qr;

import android.view.View;

import com.calnovik.general.aria.mesio.activity.MesioFingerMess;

public class FinishClickListener implements View.OnClickListener
{
    public final MesioFingerMess fingerMess;

    public FinishClickListener(MesioFingerMess fingerMess)  {   this.fingerMess = fingerMess;    }

    @Override
    public void onClick(View view)  {   fingerMess.finish();    }
}
