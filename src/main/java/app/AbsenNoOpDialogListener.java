/*
 * Dialog button listener whose click does nothing beyond the dialog's own dismissal; the
 * constructor ignores its argument.
 */
package app;

import android.content.DialogInterface;

import com.calnovik.general.AbsenGeofencing247;

public class AbsenNoOpDialogListener implements DialogInterface.OnClickListener {

	public AbsenNoOpDialogListener(AbsenGeofencing247 geofencing) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {}

}
