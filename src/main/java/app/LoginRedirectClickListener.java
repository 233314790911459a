/*
 * On click, sends the user to a login screen: LoginAgincourt when the secure preference
 * is_agincourt is true, otherwise LoginNew. It then finishes the current screen. holder.context is
 * cast to Activity for that, so it must be one.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.LoginAgincourt;
import com.calnovik.onepama.LoginNew;

public class LoginRedirectClickListener implements View.OnClickListener {

	private final SessionChecker holder;

	public LoginRedirectClickListener(SessionChecker holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.securePrefs.getBoolean("is_agincourt")) {
			holder.context.startActivity(new Intent(holder.context, LoginAgincourt.class));
		} else {
			holder.context.startActivity(new Intent(holder.context, LoginNew.class));
		}
		((Activity) holder.context).finish();
	}

}
