// Stand-in for LovelyDialog's AbsLovelyDialog (com.yarolegovich:lovely-dialog), which no reachable registry serves:
// a dialog with a coloured top bar holding an icon, then a title and a message, built in code. Only the members
// the app calls.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbsLovelyDialog<T extends AbsLovelyDialog> {

    private final Dialog dialog;
    private final LinearLayout dialogView;
    private final FrameLayout topView;
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView messageView;

    public AbsLovelyDialog(Context context) {
        int pad = dp(context, 16);
        dialogView = new LinearLayout(context);
        dialogView.setOrientation(LinearLayout.VERTICAL);

        topView = new FrameLayout(context);
        topView.setPadding(pad, pad, pad, pad);
        iconView = new ImageView(context);
        iconView.setVisibility(View.GONE);
        topView.addView(iconView, new FrameLayout.LayoutParams(dp(context, 48), dp(context, 48), Gravity.CENTER));
        dialogView.addView(topView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(18);
        titleView.setPadding(pad, pad, pad, 0);
        titleView.setVisibility(View.GONE);
        dialogView.addView(titleView);

        messageView = new TextView(context);
        messageView.setPadding(pad, pad / 2, pad, pad / 2);
        messageView.setVisibility(View.GONE);
        dialogView.addView(messageView);

        dialog = new AlertDialog.Builder(context).setView(dialogView).create();
    }

    @SuppressWarnings("unchecked")
    public T setTopColorRes(int colorRes) {
        topView.setBackgroundColor(dialogView.getContext().getResources().getColor(colorRes));
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setIcon(int iconRes) {
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(iconRes);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setTitle(CharSequence title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return (T) this;
    }

    public T setTitle(int titleRes) {
        return setTitle(dialogView.getContext().getString(titleRes));
    }

    @SuppressWarnings("unchecked")
    public T setMessage(CharSequence message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return (T) this;
    }

    public Dialog show() {
        dialog.show();
        return dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** The dialog's content, for subclasses that add rows (buttons) below the message. */
    LinearLayout getDialogView() {
        return dialogView;
    }

    static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
