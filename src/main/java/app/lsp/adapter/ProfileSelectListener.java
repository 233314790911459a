/*
 * Applies the chosen permission profile. It loads the matching menu in LSPActivity, closes the
 * permission dialog, and saves the profile code and description to SecurePreferences under
 * lsp_profile and lsp_profile_desc. It then updates the profile label and shows the task card only
 * for profile codes 0 and 2.
 */
package app.lsp.adapter;

import android.view.View;

import com.calnovik.ocel_lsp.activity.LSPActivity;
import com.calnovik.onepama.helper.SecurePreferences;

public class ProfileSelectListener implements View.OnClickListener {

    public final PermissionProfileAdapter adapter;
    public final int position;

    public ProfileSelectListener(PermissionProfileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        LSPActivity.instance.loadMenu(String.valueOf(adapter.items.get(position).getProfile()));
        LSPActivity.instance.permissionDialog.dismiss();
        SecurePreferences secure = new SecurePreferences(adapter.context);
        secure.putString2("lsp_profile", String.valueOf(adapter.items.get(position).getProfile()));
        secure.putString2("lsp_profile_desc", String.valueOf(adapter.items.get(position).
                getProfile_desc()));
        LSPActivity.instance.profileText.setText(adapter.items.get(position).getProfile_desc());
        // For example, code 2 shows the card and code 1 hides it.
        if (adapter.items.get(position).getProfile() == 0 || adapter.items.get(position).
                getProfile() == 2) {
            LSPActivity.instance.myTaskCard.setVisibility(View.VISIBLE);
        } else {
            LSPActivity.instance.myTaskCard.setVisibility(View.GONE);
        }
    }

}
