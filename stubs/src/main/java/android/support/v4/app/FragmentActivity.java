package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the pre-AndroidX support library's FragmentActivity, which zxing-android-embedded
 * 3.6.0's IntentIntegrator names (IntentIntegrator.forSupportFragment). The support library cannot
 * sit beside AndroidX in this build's single resource table, and this app hands IntentIntegrator
 * only activities; the class is here so that IntentIntegrator loads.
 */
public class FragmentActivity extends Activity {
}
