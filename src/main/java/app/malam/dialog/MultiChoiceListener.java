package app.malam.dialog;

import android.content.DialogInterface;

import com.calnovik.general.jiep.menu_malam.activity.MenuMalam;

/**
 * Keeps the activity's selectedJenis flags in step with checkbox taps in a multi-choice dialog,
 * with one flag per list position.
 */
public class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener
{

    public final MenuMalam activity;

    public MultiChoiceListener(MenuMalam activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked)
    {
        // which is the tapped row index, so selectedJenis must be at least as long as the dialog's
        // item list.
        activity.selectedJenis[which]=isChecked;
    }
}
