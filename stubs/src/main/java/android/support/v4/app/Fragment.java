package android.support.v4.app;

import android.content.Intent;

/**
 * Stand-in for the pre-AndroidX support library's Fragment, with the members that
 * zxing-android-embedded 3.6.0's IntentIntegrator calls on a support fragment (see
 * FragmentActivity). This app creates none: IntentIntegrator is built on its activities.
 */
public class Fragment {
    private FragmentActivity host;

    /** The activity the fragment is attached to, null while it is attached to none. */
    public final FragmentActivity getActivity() {
        return host;
    }

    /** Starts the activity through the host activity. */
    public void startActivity(Intent intent) {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        host.startActivity(intent);
    }

    /** Starts the activity for a result through the host activity. */
    public void startActivityForResult(Intent intent, int requestCode) {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        host.startActivityForResult(intent, requestCode);
    }
}
