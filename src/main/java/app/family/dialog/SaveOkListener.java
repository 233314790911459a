/*
 * The OK button only dismisses the dialog; this listener's own code does nothing else.
 */
package app.family.dialog;

import android.view.View;

public class SaveOkListener implements View.OnClickListener {
    public final FamilyMemberDialog fragment;

    public SaveOkListener(FamilyMemberDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
