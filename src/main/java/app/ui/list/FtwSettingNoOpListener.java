package app.ui.list;

import android.view.View;

public class FtwSettingNoOpListener implements View.OnClickListener {
    public FtwSettingNoOpListener(FtwSettingAdapter adapter) {

    }

    @Override
    public void onClick(View v) {
        // No-op
    }
}
