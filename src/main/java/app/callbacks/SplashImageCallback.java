/*
 * Updates the splash screen's image from a list supplied by the server. The first entry's image
 * address is saved in the splash screen's securePreferences under "url_splash". It is then read
 * back from there and handed to Glide, which fades the image into splashImage. An empty list, an
 * error response or a network failure changes nothing, so the splash keeps its current image.
 */
package app.callbacks;

import app.util.ApiContainer;

import com.calnovik.onepama.Splashscreen;
import com.calnovik.onepama.model.ClsSplashscreen;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashImageCallback implements Callback<List<ClsSplashscreen>> {
    public final Splashscreen splashscreen;

    public SplashImageCallback(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }

    @Override
    public void onResponse(Call<List<ClsSplashscreen>> call, Response<List<ClsSplashscreen>> response) {
        List<ClsSplashscreen> list = response.body();
        // Only the first element of a non-empty list is used; any further entries are ignored.
        if (list!=null && response.isSuccessful() && response.body()!=null && list.size()>0) {
            ClsSplashscreen splash = list.get(0);
            splashscreen.securePreferences.putString2("url_splash", splash.getListimage());

            // If the activity no longer has an application context, the load is skipped, but the
            // address saved above stays for later reads.
            if (splashscreen.getApplicationContext()==null)
                return;

            try {
                // skipMemoryCache makes Glide bypass its memory cache, so a new image at the same
                // address is not served from memory.
                RequestBuilder load = Glide.with(splashscreen).load(ApiContainer.nullToBlank(splashscreen.securePreferences.getString("url_splash")));
                load.transition(DrawableTransitionOptions.withCrossFade());
                ((RequestBuilder) load.skipMemoryCache(true)).into(splashscreen.splashImage);
            } catch (Exception e) {
                // A failed load is only logged, and the splash screen carries on without the
                // image.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsSplashscreen>> call, Throwable t) {

    }
}
