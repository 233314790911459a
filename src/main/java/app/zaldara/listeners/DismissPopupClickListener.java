/*
 * Closes the operator popup on PengalihanAssigmentActivity when clicked, without changing its
 * contents or submitting anything.
 */
package app.zaldara.listeners;

import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.PengalihanAssigmentActivity;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class DismissPopupClickListener implements View.OnClickListener {

    public final PengalihanAssigmentActivity activity;

    @Override
    public void onClick(View v) {
        activity.operatorPopup.dismiss();
    }
}
