/*
 * Click listener the summary adapter attaches to each row; it keeps nothing, and its onClick body
 * is empty.
 */
package app.galvibex.hauler.adapter;

import android.view.View;

public class DraratixSumClickListener implements View.OnClickListener {
		public DraratixSumClickListener(
			DraratixSumAdapter productionHaulerAdapter) {
		}

		@Override
		public void onClick(View v) {
		}
	}
