/*
 * Animates the PA progress bar from a background thread: it raises the fragment's shared progress
 * counter by 5 every 300 ms until it reaches paTarget, posting each bar update through the
 * fragment's handler.
 */
package dalsavio.ui;

public class PaProgressRunnable implements Runnable {
    public final YesterdayFragment fragment;

    public PaProgressRunnable(YesterdayFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {

        // Starting from 0 with a paTarget of 87, the counter goes 5, 10, … 85, 90 and stops after
        // 18 steps, about 5.4 seconds.
        while (fragment.progress < fragment.paTarget) {
            // Update the progress bar
            fragment.progress += 5;
            fragment.handler.post(new Runnable() {
                public void run() {
                    fragment.paProgress.setProgress(fragment.progress);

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
