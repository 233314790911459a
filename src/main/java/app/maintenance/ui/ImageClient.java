package app.maintenance.ui;

import android.content.Context;
import android.net.Uri;

import h.e0.a.q_2;
import h.e0.b.r_2;
import h.e0.b.s_2;

/**
 * Builds the image loader once per construction and keeps it in a static field, so each new
 * instance replaces the shared one.
 */
public class ImageClient {
    public static s_2 httpClient;

    public ImageClient(Context context) {
        q_2 clientBuilder = new q_2();

        s_2.b builder = new s_2.b(context);
        builder.a(new r_2(clientBuilder));
        // Load failures are passed to an empty listener, so they are not reported.
        builder.a(new s_2.d_2() {
            @Override
            public void a(s_2 imageLoader, Uri uri, Exception exception) {

            }
        });

        httpClient = builder.a();
    }
}
