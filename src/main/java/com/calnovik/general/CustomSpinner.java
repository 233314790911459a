package com.calnovik.general;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner that reports each chosen position to a {@link SelectionListener}: a choice in its
 * drop-down (or a setSelection call) calls the listener, also when the same position is chosen
 * again; the first layout's default position does not.
 */
public class CustomSpinner extends AppCompatSpinner {

    public interface SelectionListener {
        void onItemSelected(int position);
    }

    private SelectionListener selectionListener;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickListener(SelectionListener listener) {
        selectionListener = listener;
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        if (selectionListener != null) selectionListener.onItemSelected(position);
    }
}
