package app.main.common.ui;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A Glide address of a picture on the SAP file service that names the stored file by a query parameter, as the
 * service's crypt addresses take it (ServiceSAP.urlFileUrl ends in "?u="): ImageSliderAdapter loads a ticket's
 * remote picture as {@code new ImageRequest(ServiceSAP.urlFotoUrl + thumbnail, "u", hexOfPath)}.
 */
public class ImageRequest extends GlideUrl {

    public final String parameter;
    public final String value;

    public ImageRequest(String url, String parameter, String value) {
        super(withParameter(url, parameter, value));
        this.parameter = parameter;
        this.value = value;
    }

    /** The address with "parameter=value" added to its query (value URL-encoded). */
    public static String withParameter(String url, String parameter, String value) {
        String encoded;
        try {
            encoded = URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encoded = value;
        }
        return url + (url.contains("?") ? "&" : "?") + parameter + "=" + encoded;
    }
}
