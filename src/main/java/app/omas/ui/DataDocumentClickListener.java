/*
 * Forwards a click to getDataDocument on the PocketFlossListData activity it was built with,
 * ignoring which view was clicked.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PocketFlossListData;

public class DataDocumentClickListener implements View.OnClickListener {
    /*=====================================  FIELD  ======================================================*/

    public final PocketFlossListData activity;

    /*===================================  CONSTRUCTOR  ==================================================*/

    public DataDocumentClickListener(PocketFlossListData activity) {
        this.activity = activity;
    }

    /*===================================  PUBLIC METHOD  ================================================*/

    @Override
    public void onClick(View view) {
        // The clicked view is unused, so any number of views can share this listener with the same
        // effect.
        activity.getDataDocument();
    }

    /*===================================  END CLASS  ====================================================*/
}
