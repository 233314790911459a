// Stand-in for LovelyDialog's LovelyStandardDialog (com.yarolegovich:lovely-dialog), which no reachable registry
// serves: the AbsLovelyDialog layout plus positive/negative buttons laid out in a row or a column. A button shows
// only once it is set; a click runs its listener (if any) and dismisses the dialog. Only the members the app calls.
package com.yarolegovich.lovelydialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class LovelyStandardDialog extends AbsLovelyDialog<LovelyStandardDialog> {

    public enum ButtonLayout { HORIZONTAL, VERTICAL }

    private final Button positiveButton;
    private final Button negativeButton;

    public LovelyStandardDialog(Context context, ButtonLayout buttonLayout) {
        super(context);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(buttonLayout == ButtonLayout.VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        int pad = dp(context, 8);
        buttons.setPadding(pad, 0, pad, pad);
        negativeButton = new Button(context);
        negativeButton.setVisibility(View.GONE);
        positiveButton = new Button(context);
        positiveButton.setVisibility(View.GONE);
        buttons.addView(negativeButton);
        buttons.addView(positiveButton);
        getDialogView().addView(buttons);
    }

    public LovelyStandardDialog setPositiveButton(String text, View.OnClickListener listener) {
        bind(positiveButton, text, listener);
        return this;
    }

    public LovelyStandardDialog setNegativeButton(String text, View.OnClickListener listener) {
        bind(negativeButton, text, listener);
        return this;
    }

    public LovelyStandardDialog setButtonsColorRes(int colorRes) {
        int color = positiveButton.getContext().getResources().getColor(colorRes);
        positiveButton.setTextColor(color);
        negativeButton.setTextColor(color);
        return this;
    }

    private void bind(Button button, String text, final View.OnClickListener listener) {
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }
}
