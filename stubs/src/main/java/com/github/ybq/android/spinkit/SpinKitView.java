// Stand-in for SpinKit's SpinKitView (com.github.ybq:Android-SpinKit), which no reachable registry serves: an
// indeterminate loading indicator. Like the real view it is a ProgressBar; this one keeps the platform's spinner
// instead of SpinKit's animated shapes.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
