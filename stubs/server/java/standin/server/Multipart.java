// Stand-in for the app's REST server: reads a multipart/form-data body (the file upload), giving
// each part's bytes by its form name.
package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    private Multipart() {
    }

    static Map<String, byte[]> parse(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) return parts;
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps each byte to one char, so the file's bytes come back unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher m = NAME.matcher(part.substring(0, split));
            if (!m.find()) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            parts.put(m.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
