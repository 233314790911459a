package app.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

/**
 * The app's message dialog: a LovelyStandardDialog (ViewUtils.setTextAndClickListener adds its button and shows it)
 * whose title and message views the caller fills and shows, with a coloured top.
 */
public class MessageDialog extends LovelyStandardDialog {

    public enum Orientation { HORIZONTAL, VERTICAL }

    public final TextView titleView;
    public final TextView messageView;

    public MessageDialog(Context context, Orientation orientation) {
        super(context, orientation == Orientation.VERTICAL ? ButtonLayout.VERTICAL : ButtonLayout.HORIZONTAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setPadding(pad, pad, pad, 0);
        titleView.setVisibility(View.GONE);
        messageView = new TextView(context);
        messageView.setPadding(pad, pad / 2, pad, pad / 2);
        messageView.setVisibility(View.GONE);
        // below the top (icon) row, above the buttons
        getDialogView().addView(titleView, 1);
        getDialogView().addView(messageView, 2);
    }

    /** The top's colour (a colour resource). */
    public MessageDialog setColor(int colorRes) {
        setTopColorRes(colorRes);
        return this;
    }
}
