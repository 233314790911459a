package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ListPayloadJointSurvey;

/**
 * Reloads the document data when clicked.
 */
public class DataDocumentClickListener2 implements View.OnClickListener {
    public final ListPayloadJointSurvey activity;
    public DataDocumentClickListener2(ListPayloadJointSurvey listPayloadJointSurvey) {
        this.activity = listPayloadJointSurvey;
    }
    public void onClick(View view) {
        this.activity.getDataDocument();
    }
}
