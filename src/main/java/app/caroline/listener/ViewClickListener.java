/*
 * Pair of callbacks for primary and secondary clicks on a given View.
 */
package app.caroline.listener;

import android.view.View;

public interface ViewClickListener {

	void onPrimaryClick(View view);

	void onSecondaryClick(View view);
}
