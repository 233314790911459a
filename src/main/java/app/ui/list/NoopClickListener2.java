package app.ui.list;

import android.view.View;

public class NoopClickListener2 implements View.OnClickListener {
    public NoopClickListener2(OperatorSettingAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
    }
}
