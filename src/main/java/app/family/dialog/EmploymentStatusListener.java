/*
 * Keeps a FamilyMemberDialog in step with its employment radio group: the checked button sets
 * form.workingChild to "N" or "Y" and shows or hides the companyWorker and spouseNrp layouts to
 * match.
 */
package app.family.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.calnovik.onepama.general.R;

public class EmploymentStatusListener implements RadioGroup.OnCheckedChangeListener {

    public final FamilyMemberDialog form;

    public EmploymentStatusListener(FamilyMemberDialog form) {
        this.form = form;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.tidak_bekerja) {
            form.workingChild = "N";
            form.companyWorkerLayout.setVisibility(View.GONE);
            form.spouseNrpLayout.setVisibility(View.GONE);
            form.companyWorkerGroup.check(R.id.tidak_pekerja_pama);
        } else if (checkedId == R.id.ya_bekerja) {
            form.workingChild = "Y";
            form.companyWorkerLayout.setVisibility(View.VISIBLE);
            // spouseNrpLayout changes only when form.alsoEmployee is non-empty; if it is null or
            // empty the layout keeps its previous visibility, such as GONE from an earlier
            // tidak_bekerja check.
            if (!TextUtils.isEmpty(form.alsoEmployee)) {
                if (form.alsoEmployee.equals("Y")) {
                    form.spouseNrpLayout.setVisibility(View.VISIBLE);
                } else {
                    form.spouseNrpLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
