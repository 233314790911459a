/*
 * Implements SubcontReviewAdapter.ReviewAdapterMarker with an empty body; the activity passed to
 * the constructor is neither stored nor used.
 */
package app.phd.callback;

import com.calnovik.general.mtbu.phd.activity.PHDDashboardReviewDetailSubcont;

import dashboard.review.adapter.SubcontReviewAdapter;

public class DashboardReviewDetailSubcontListener implements SubcontReviewAdapter.ReviewAdapterMarker {

    public DashboardReviewDetailSubcontListener(PHDDashboardReviewDetailSubcont subcont) {
    }
}
