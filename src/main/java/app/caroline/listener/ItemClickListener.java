/*
 * Callback for a ClsItemGeneral item clicked within a ListDialog.
 */
package app.caroline.listener;

import com.calnovik.onepama.model.ClsItemGeneral;

import app.auth.account.ListDialog;

public interface ItemClickListener {

	void onItemClick(ListDialog dialog, ClsItemGeneral item);
}
