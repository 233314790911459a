/*
 * Implements PhdReviewListAltAdapter.ReviewAdapterMarker with an empty body; the constructor
 * neither stores nor uses its activity argument.
 */
package app.phd.callback;

import com.calnovik.general.mtbu.phd.activity.PHDDashboardReviewDetailCuti;

import dashboard.review.adapter.PhdReviewListAltAdapter;

public class DashboardReviewDetailCutiListener implements PhdReviewListAltAdapter.ReviewAdapterMarker {

    public DashboardReviewDetailCutiListener(PHDDashboardReviewDetailCuti cuti) {
    }
}
