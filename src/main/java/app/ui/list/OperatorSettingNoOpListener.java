package app.ui.list;

import android.view.View;

public class OperatorSettingNoOpListener implements View.OnClickListener {
    public OperatorSettingNoOpListener(OperatorSettingAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
    }
}
