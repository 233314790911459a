/*
 * A click listener whose constructor ignores its argument and whose click handler does nothing.
 */
package app.home.fragments;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
        public NoOpClickListener(SMessCheckInView f) {
            // No-op
        }

        @Override
        public void onClick(View view) {
            // No-op
        }
    }
