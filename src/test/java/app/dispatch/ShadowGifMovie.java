/*
 * Under Robolectric, replaces android.graphics.Movie. decodeStream reads only the ten-byte GIF
 * header, builds a Movie through its long-handle constructor and stores the header's width and
 * height in that movie's shadow. width and height then return those values. The opacity and
 * duration are fixed.
 */
package app.dispatch;

import android.graphics.Movie;
import java.io.IOException;
import java.io.InputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Robolectric has no GIF decoder behind android.graphics.Movie: this one reads a GIF's header size. */
@Implements(Movie.class)
public class ShadowGifMovie {
    private int width;
    private int height;

    @Implementation
    protected static Movie decodeStream(InputStream stream) throws IOException {
        byte[] header = stream.readNBytes(10);
        // Fewer than ten bytes or a missing GIF signature gives null instead of a movie.
        if (header.length < 10 || header[0] != 'G' || header[1] != 'I' || header[2] != 'F') return null;
        Movie movie = ReflectionHelpers.callConstructor(Movie.class, ClassParameter.from(long.class, 1L));
        ShadowGifMovie shadow = Shadow.extract(movie);
        // GIF sizes are little-endian from byte 6, so bytes 0x40 and 0x01 give 64 + 1 * 256 = 320.
        shadow.width = (header[6] & 0xFF) | (header[7] & 0xFF) << 8;
        shadow.height = (header[8] & 0xFF) | (header[9] & 0xFF) << 8;
        return movie;
    }

    @Implementation
    protected int width() { return width; }

    @Implementation
    protected int height() { return height; }

    @Implementation
    protected boolean isOpaque() { return false; }

    @Implementation
    protected int duration() { return 100; }
}
