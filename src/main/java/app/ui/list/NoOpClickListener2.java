package app.ui.list;

import android.view.View;

public class NoOpClickListener2 implements View.OnClickListener {
    public NoOpClickListener2(FtwSettingAdapter adapter) {

    }

    @Override
    public void onClick(View v) {
        // No-op
    }
}
