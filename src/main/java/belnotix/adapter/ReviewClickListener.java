/*
 * Click listener for review rows that keeps the ReviewListener and the bound ClsBelnoTixList item.
 * When tapped, it throws a NullPointerException through throw null if the listener is null, and
 * otherwise returns without doing anything else. The adapter argument is not stored.
 */
package belnotix.adapter;

import android.view.View;

import com.calnovik.general.mtbu.belnotix.model.ClsBelnoTixList;

public class ReviewClickListener implements View.OnClickListener {
        
        public final BelnoTixReviewAdapter.ReviewListener listener;
        /**
         * Despite its name, this field holds the whole bound item, not only an id.
         */
        public final ClsBelnoTixList tlid;

        public ReviewClickListener(final BelnoTixReviewAdapter adapter, final BelnoTixReviewAdapter.ReviewListener listener, final ClsBelnoTixList model) {
            this.listener = listener;
            this.tlid = model;
        }

        @Override
        public void onClick(final View view) {
            // Fails when the adapter was created without a listener
            if (ReviewClickListener.this.listener == null) {
                throw null;
            }
        }
}
