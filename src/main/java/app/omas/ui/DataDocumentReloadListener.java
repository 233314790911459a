/*
 * Click handler that asks ListPayloadJointSurvey to fetch its document data again through
 * getDataDocument on every click; the clicked view is ignored.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ListPayloadJointSurvey;

public class DataDocumentReloadListener implements View.OnClickListener {
    public final ListPayloadJointSurvey activity;
    public DataDocumentReloadListener(ListPayloadJointSurvey listPayloadJointSurvey) {
        this.activity = listPayloadJointSurvey;
    }
    public void onClick(View view) {
        this.activity.getDataDocument();
    }
}
