/*
 * Callback for a choice made in a BottomOptionDialog, given the option and its position.
 */
package app.caroline.listener;

import com.calnovik.onepama.model.ClsBottomOption;

import app.auth.account.BottomOptionDialog;

public interface BottomOptionListener {

	void onOptionSelected(BottomOptionDialog dialog, ClsBottomOption option, int selectedPosition);
}
