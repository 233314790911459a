/*
 * Dialog button listener that finishes the given CreateRenvaLia activity on any click, whichever
 * button was pressed.
 */
package app.renvalia.callback;

import android.content.DialogInterface;

import com.calnovik.general.brcb.renvalia.activity.CreateRenvaLia;

public class FinishOnClickListener implements DialogInterface.OnClickListener {

	public final CreateRenvaLia activity;

	public FinishOnClickListener(CreateRenvaLia CreateRenvaLia) {
		this.activity = CreateRenvaLia;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		activity.finish();
	}
}
