/*
 * Click listener the production hauler adapter sets on each row; its onClick body is empty.
 */
package app.galvibex.hauler.adapter;

import android.view.View;

public class RowClickListener implements View.OnClickListener {
		public RowClickListener(
			ProductionHaulerAdapter productionHaulerAdapter) {
		}

		@Override
		public void onClick(View v) {
		}
	}
