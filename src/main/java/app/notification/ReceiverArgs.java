/*
 * Carries a label string; the two-argument constructor keeps only the label.
 */
package app.notification;

import android.content.Context;

public class ReceiverArgs {
    public String label;

    public ReceiverArgs(){}

    public ReceiverArgs(Context c, String label){
        this.label = label;
    }
}
