/*
 * Expands the operator popup in NewBreakdownActivity on click: it hides the info text and arrow,
 * shows the form layout, then makes the popup focusable.
 */
package app.zaldara.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovik.general.jiep.zaldara.activity.NewBreakdownActivity;

public class PopupToggleClickListener implements View.OnClickListener {

    public final NewBreakdownActivity activity;
    public final ImageView arrowIcon;
    public final LinearLayout formLayout;
    public final TextView infoView;

    public PopupToggleClickListener(NewBreakdownActivity activity, TextView infoView, LinearLayout formLayout, ImageView arrowIcon) {
        this.activity = activity;
        this.infoView = infoView;
        this.formLayout = formLayout;
        this.arrowIcon = arrowIcon;
    }

    @Override
    public void onClick(View v) {
        this.infoView.setVisibility(View.GONE);
        this.formLayout.setVisibility(View.VISIBLE);
        this.arrowIcon.setVisibility(View.GONE);
        // PopupWindow focusability changes take effect only after update(). That call lets the
        // newly shown form's fields receive keyboard input.
        this.activity.operatorPopup.setFocusable(true);
        this.activity.operatorPopup.update();
    }
}
