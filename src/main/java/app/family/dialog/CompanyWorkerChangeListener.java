/*
 * Updates the family member dialog when the company worker question is answered. No sets
 * alsoEmployee to N, hides the spouse NRP row and clears its text. Yes sets it to Y and shows the
 * row. Any other checked id, such as -1 when the group is cleared, changes nothing.
 */
package app.family.dialog;

import android.view.View;
import android.widget.RadioGroup;

import com.calnovik.onepama.general.R;

public class CompanyWorkerChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final FamilyMemberDialog fragment;

    public CompanyWorkerChangeListener(FamilyMemberDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.tidak_pekerja_pama) {
            fragment.alsoEmployee = "N";
            fragment.spouseNrpLayout.setVisibility(View.GONE);
            // Clearing the field means a hidden row cannot keep an NRP that was typed before the
            // answer changed to No.
            fragment.spouseNrpField.getText().clear();
        } else if (checkedId == R.id.ya_pekerja_pama) {
            fragment.alsoEmployee = "Y";
            fragment.spouseNrpLayout.setVisibility(View.VISIBLE);
        }
    }
}
