/*
 * Reloads the finger-mess screen's data by calling its getData whenever the bound view is clicked.
 */
package app.attendance.qr;

import android.view.View;

import com.calnovik.general.aria.mesio.activity.MesioFingerMess;

public class RefreshClickListener implements View.OnClickListener
{
    public final MesioFingerMess fingerMess;

    public RefreshClickListener(MesioFingerMess mesioFingerMess)    {   this.fingerMess = mesioFingerMess;  }

    @Override
    public void onClick(View view)  {   fingerMess.getData(); }
}
