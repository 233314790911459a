/*
 * Opens the photo source bottom sheet when the add-photo control of a physical condition row is
 * clicked. A new PhotoSourceDialog is stored in the activity's bottomSheet field, replacing any
 * earlier one, shown through the activity's fragment manager and given an empty Bundle as its
 * arguments.
 */
package app.measurement.list;

import android.os.Bundle;
import android.view.View;

import com.calnovik.onepama.jiep.measurement.activity.FormPhysicalConditionActivity;

import measurement.callback.PhotoSourceDialog;

public class PhysicalConditionClickListener implements View.OnClickListener{
    public final PhysicalConditionAdapter adapter;

    public PhysicalConditionClickListener(PhysicalConditionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be a FormPhysicalConditionActivity, or this cast throws
        // ClassCastException.
        FormPhysicalConditionActivity activity = (FormPhysicalConditionActivity) adapter.context;
        activity.bottomSheet = new PhotoSourceDialog();
        activity.bottomSheet.show(activity.getSupportFragmentManager(),"Bottom Sheet Dialog Fragment");
        // The Bundle is attached after show is called; show only commits the fragment transaction,
        // so the dialog is not yet added when its arguments are set.
        final Bundle bundle = new Bundle();
        activity.bottomSheet.setArguments(bundle);
    }
}
