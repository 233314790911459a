package app.ui.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Depth-style page transition: pages in [-1,1] shrink and fade as they move away from centre,
 * pages further out are hidden.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        int pageWidth  = page.getWidth();
        int pageHeight = page.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1.0F - Math.abs(position));
            // With position 0.5, scaleFactor is max(0.85, 0.5) = 0.85, so each margin is 7.5% of
            // the dimension.
            float verticalMargin = pageHeight * (1 - scaleFactor) / 2;
            float horizontalMargin = pageWidth * (1 - scaleFactor) / 2;
            // Translation pulls the shrunken page back toward centre so the gap left by scaling
            // does not open between pages.
            if (position < 0) {
                page.setTranslationX(horizontalMargin - verticalMargin / 2);
            } else {
                page.setTranslationX(-horizontalMargin + verticalMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }

    /**
     * Alpha maps linearly from scale: scale 0.85 gives 0.5, scale 1 gives 1.
     */
    private static final float MIN_SCALE = 0.85F;
    private static final float MIN_ALPHA = 0.5F;
}
