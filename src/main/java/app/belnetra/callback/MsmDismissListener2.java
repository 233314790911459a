package app.belnetra.callback;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraMsmActivity;

public class MsmDismissListener2 implements View.OnClickListener {
    public final BelneTraMsmActivity activity;

    public MsmDismissListener2(BelneTraMsmActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
