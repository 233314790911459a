/*
 * Callback for a text value chosen within a ListDialog.
 */
package app.caroline.listener;

import app.auth.account.ListDialog;

public interface TextSelectListener {

	void onTextSelected(ListDialog dialog, String text);
}
