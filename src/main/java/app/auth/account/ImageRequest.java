package app.auth.account;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * A Glide image address that passes one value as a query parameter of a file endpoint (the
 * encrypted-file service takes the hex-encoded file path as "u"): url?key=value.
 */
public class ImageRequest extends GlideUrl {

    public ImageRequest(String url, String key, String value) {
        super(url + "?" + key + "=" + value);
    }
}
