/*
 * Writes the dialog's workingChild flag from the working question: N for the No button and Y for
 * the Yes button. Any other checked id leaves the flag as it was.
 */
package app.family.dialog;

import android.widget.RadioGroup;

import com.calnovik.onepama.general.R;

public class LivingWorkingChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final FamilyMemberDialog fragment;

    public LivingWorkingChangeListener(FamilyMemberDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.tidak_bekerja) {
            fragment.workingChild = "N";
        } else if (checkedId == R.id.ya_bekerja) {
            fragment.workingChild = "Y";
        }
    }
}
