package app;

import android.view.View;

import app.auth.account.WidgetRefreshTask;

/**
 * "Ok" of SessionChecker's session-expired dialog: the local data is already wiped, so the user
 * is sent to the login screen of their company (WidgetRefreshTask picks it).
 */
public class SessionExpiredListener implements View.OnClickListener {
    public final SessionChecker checker;

    public SessionExpiredListener(SessionChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onClick(View v) {
        new WidgetRefreshTask(checker.context, checker.securePrefs).run();
    }
}
