package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The pictures the data names (splash, banners, icons, news images, profile pictures): each path
 * ending in .png/.jpg/.gif is answered with a plain PNG of one colour, the colour taken from a
 * "/RRGGBB/" segment of the path, or else from the path's hash.
 */
final class Images {
    private static final Pattern COLOUR = Pattern.compile("/([0-9A-Fa-f]{6})/");

    private Images() {
    }

    static MockResponse response(String path) {
        Matcher m = COLOUR.matcher(path);
        int rgb = m.find() ? Integer.parseInt(m.group(1), 16) : Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.55f, 0.8f);
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/png")
                .setBody(new Buffer().write(png.toByteArray()));
    }
}
