package app.calvoto.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvAssetOutActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Receives the asset's photo that the asset-out approval screen fetches from the server: the
 * picture goes into the photo view and the loading shimmer stops, whether it came or not.
 */
public class AssetOutImageTarget implements Target {
    private final CalvotoApvAssetOutActivity activity;

    public AssetOutImageTarget(final CalvotoApvAssetOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        activity.img_photo.setImageBitmap(bitmap);
        stopShimmer();
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        stopShimmer();
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    private void stopShimmer() {
        activity.mShimmerViewContainer.stopShimmer();
        activity.mShimmerViewContainer.setVisibility(View.GONE);
    }
}
