/*
 * Submits the assignment on the FTWAssignLRCSByDate screen when its view is clicked, by calling
 * the static submitAssignment with the activity passed at construction.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.FTWAssignLRCSByDate;

public class FTWAssignClickListener implements View.OnClickListener {
    /*=====================================  FIELD  ======================================================*/

    public final FTWAssignLRCSByDate activity;

    /*===================================  CONSTRUCTOR  ==================================================*/

    public FTWAssignClickListener(FTWAssignLRCSByDate activity) {
        this.activity = activity;
    }

    /*===================================  PUBLIC METHOD  ================================================*/

    @Override
    public void onClick(View view) {
        // The activity is passed explicitly to the static method; the clicked view is ignored, so
        // every view using this listener triggers the same submission.
        FTWAssignLRCSByDate.submitAssignment(activity);
    }

    /*===================================  END CLASS  ====================================================*/
}
