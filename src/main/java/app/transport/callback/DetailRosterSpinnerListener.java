/*
 * Maps the position chosen in the roster status spinner to a status code and label on
 * DetailUpdateRosterActivity, and sets whether the unit and roster inputs can be edited. The
 * activity's statusWorking and workingDesc fields hold the result, and the two EditTexts get their
 * background and enabled state to match.
 */
package app.transport.callback;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.transport.activity.DetailUpdateRosterActivity;
import com.calnovik.onepama.R;

public class DetailRosterSpinnerListener implements CustomSpinner.SelectionListener
{
    private final DetailUpdateRosterActivity activity;

    public DetailRosterSpinnerListener(DetailUpdateRosterActivity activity)
    {
        this.activity = activity;
    }

    // Day and night shifts keep the inputs editable; every other status clears and locks them.
    @Override
    public void onItemSelected(int position)
    {
        // Position order must match the spinner's entries: 0 gives D/Day, 1 N/Night, 2 I/Ijin, 3
        // Z/Sakit, 4 O/Off and 5 R/Resign. A position outside 0 to 5 changes nothing, so the
        // previous code, label and input state stay in place.
        if(position == 0)
        {
            activity.unitEdit.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt));
            activity.rosterEdit.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt));
            activity.unitEdit.setEnabled(true);
            activity.rosterEdit.setEnabled(true);
            activity.statusWorking = "D";
            activity.workingDesc = "Day";
        }
        else if(position == 1)
        {
            activity.unitEdit.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt));
            activity.rosterEdit.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt));
            activity.unitEdit.setEnabled(true);
            activity.rosterEdit.setEnabled(true);
            activity.statusWorking = "N";
            activity.workingDesc = "Night";
        }
        else if(position == 2)
        {
            // Positions 2 to 5 give both inputs the disabled background, disable them and clear
            // their text, so no unit or roster value survives a non-working status.
            activity.unitEdit.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt_disable));
            activity.rosterEdit.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt_disable));
            activity.unitEdit.setEnabled(false);
            activity.rosterEdit.setEnabled(false);
            activity.rosterEdit.setText("");
            activity.unitEdit.setText("");
            activity.statusWorking = "I";
            activity.workingDesc = "Ijin";
        }
        else if(position == 3)
        {
            activity.unitEdit.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt_disable));
            activity.rosterEdit.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt_disable));
            activity.unitEdit.setEnabled(false);
            activity.rosterEdit.setEnabled(false);
            activity.rosterEdit.setText("");
            activity.unitEdit.setText("");
            activity.statusWorking = "Z";
            activity.workingDesc = "Sakit";
        }
        else if(position == 4)
        {
            // For example, selecting position 4 leaves statusWorking as "O" and workingDesc as
            // "Off", with both inputs empty. Switching back to 0 or 1 re-enables the inputs but
            // does not restore the cleared text.
            activity.unitEdit.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt_disable));
            activity.rosterEdit.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt_disable));
            activity.unitEdit.setEnabled(false);
            activity.rosterEdit.setEnabled(false);
            activity.rosterEdit.setText("");
            activity.unitEdit.setText("");
            activity.statusWorking = "O";
            activity.workingDesc = "Off";
        }
        else if(position == 5)
        {
            activity.unitEdit.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt_disable));
            activity.rosterEdit.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt_disable));
            activity.unitEdit.setEnabled(false);
            activity.rosterEdit.setEnabled(false);
            activity.rosterEdit.setText("");
            activity.unitEdit.setText("");
            activity.statusWorking = "R";
            activity.workingDesc = "Resign";
        }
    }
}
