/*
 * Stand-in for the ad SDK's string-hiding runtime. It decodes nothing: d(..) gives the bytes back as text,
 * so the names that the SDK hides stay hidden.
 */
package mimo_1011.s.s;

import java.nio.charset.StandardCharsets;

public class s {

    public static String d(byte[] bytes, String key) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
