/*
 * Click listener that closes the popup window held by AddMember.
 */
package app;

import android.view.View;

import com.calnovik.general.AddMember;

public class AddMemberDismissListener implements View.OnClickListener {
    public final AddMember member;

    public AddMemberDismissListener(AddMember member) {
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        member.popupWindow.dismiss();
    }
}
