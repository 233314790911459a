/*
 * Opens the editing part of the operator popup on PengalihanAssigmentActivity: the text view and
 * the image are hidden and the layout is shown.
 */
package app.zaldara.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovik.general.jiep.zaldara.activity.PengalihanAssigmentActivity;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ToggleViewClickListener implements View.OnClickListener {
    public final PengalihanAssigmentActivity activity;
    public final TextView textView;
    public final LinearLayout layout;
    public final ImageView imageView;

    @Override
    public void onClick(View v) {
        textView.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        // Focusability on a PopupWindow that is already showing applies only after update, so the
        // popup can then take focus and key input.
        activity.operatorPopup.setFocusable(true);
        activity.operatorPopup.update();
    }
}
