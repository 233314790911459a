/*
 * Builds a Picasso loader that downloads through OkHttp and stores it in the static httpClient.
 * Each construction replaces the shared loader, and httpClient stays null until an ImageClient has
 * been created.
 */
package app.maintenance.ui;

import android.content.Context;
import android.net.Uri;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

public class ImageClient {
    public static Picasso httpClient;

    public ImageClient(Context context) {
        OkHttpClient clientBuilder = new OkHttpClient();

        Picasso.Builder builder = new Picasso.Builder(context);
        builder.downloader(new OkHttpDownloader(clientBuilder));
        builder.listener(new Picasso.Listener() {
            @Override
            public void onImageLoadFailed(Picasso imageLoader, Uri uri, Exception exception) {

            }
        });

        httpClient = builder.build();
    }
}
