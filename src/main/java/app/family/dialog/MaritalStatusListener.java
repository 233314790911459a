/*
 * Copies the checked button of the marital radio group into the dialog's marriedChild field as "N"
 * or "Y".
 */
package app.family.dialog;

import android.widget.RadioGroup;

import com.calnovik.onepama.general.R;

public class MaritalStatusListener implements RadioGroup.OnCheckedChangeListener {

        public final FamilyMemberDialog form;

        public MaritalStatusListener(FamilyMemberDialog form) {
            this.form = form;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Any other id, such as -1 after clearCheck, leaves marriedChild as it was.
            if (checkedId == R.id.tidak_menikah) {
                form.marriedChild = "N";
            } else if (checkedId == R.id.ya_menikah) {
                form.marriedChild = "Y";
            }
        }
}
