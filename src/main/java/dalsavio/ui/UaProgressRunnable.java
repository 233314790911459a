/*
 * Animates the UA progress bar from a background thread, raising the fragment's shared progress
 * counter by 3 every 300 ms until it reaches uaTarget.
 */
package dalsavio.ui;

public class UaProgressRunnable implements Runnable {
    public final YesterdayFragment fragment;

    public UaProgressRunnable(YesterdayFragment yesterdayFragment) {
        this.fragment = yesterdayFragment;
    }

    public void run() {

        // Starting from 0 with a uaTarget of 88, the counter ends at 90 after 30 steps, about 9
        // seconds.
        while (fragment.progress < fragment.uaTarget) {
            // Update the progress bar
            fragment.progress += 3;
            fragment.handler.post(new Runnable() {
                public void run() {
                    // The posted update reads progress when it runs, not when it was posted, so
                    // the bar may jump to a later value.
                    fragment.uaProgress.setProgress(fragment.progress);

                }
            });
            try {
                //Just to display the progress slowly
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
