/*
 * A Spinner that reports selections made in code: each setSelection(int) call first applies the
 * selection and then notifies the registered OnSelectionListener with the position.
 */
package com.calnovik.onepama.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class CustomSpinnerData extends Spinner {
    public OnSelectionListener selectionListener;

    public CustomSpinnerData(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinnerData(Context context) {
        super(context);
    }

    public CustomSpinnerData(Context context, int mode) {
        super(context, mode);
    }

    public interface OnSelectionListener{
        public void onSelected(int position);
    }

    /**
     * Registers the selection listener. This is an overload, not an override of
     * View.setOnClickListener, because the parameter type differs; passing null stops
     * notifications.
     */
    public void setOnClickListener(OnSelectionListener onClickListener){
        selectionListener = onClickListener;
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);

        // Fires on every call, even when the position is unchanged.
        if (selectionListener != null) {
            selectionListener.onSelected(position);
        }
    }
}
