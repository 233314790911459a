/*
 * Implements PhdReviewListAdapter.ReviewAdapterMarker with an empty body; the constructor ignores
 * the activity it receives.
 */
package app.phd.callback;

import com.calnovik.general.mtbu.phd.activity.PHDDashboardReviewDetail;

import dashboard.review.adapter.PhdReviewListAdapter;

public class DashboardReviewDetailListener implements PhdReviewListAdapter.ReviewAdapterMarker {

    public DashboardReviewDetailListener(PHDDashboardReviewDetail detail) {
    }
}
