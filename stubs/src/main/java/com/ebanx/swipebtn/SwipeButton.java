// Stand-in for swipe-button (com.ebanx.swipebtn), which no reachable registry serves: a bar that turns active when
// it is swiped (here: tapped) to its end, and back when toggled again; its text is the layout's android:text.
// Only the members the app calls.
package com.ebanx.swipebtn;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SwipeButton extends TextView {
    private boolean active;
    private OnActiveListener onActiveListener;

    public SwipeButton(Context context) {
        this(context, null);
    }

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        showState();
        setOnClickListener(v -> toggleState());
    }

    public void setOnActiveListener(OnActiveListener onActiveListener) {
        this.onActiveListener = onActiveListener;
    }

    public boolean isActive() {
        return active;
    }

    /** Expands the button to its active end (telling the listener), or collapses an active one. */
    public void toggleState() {
        active = !active;
        showState();
        if (active && onActiveListener != null) {
            onActiveListener.onActive();
        }
    }

    private void showState() {
        setBackgroundColor(active ? Color.parseColor("#2E7D32") : Color.parseColor("#0065B3"));
    }
}
