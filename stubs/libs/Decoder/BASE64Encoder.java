// Stand-in for the repackaged sun.misc BASE64Encoder jar (not served): MIME Base64 with 76-char lines.
package Decoder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class BASE64Encoder {

    public String encode(byte[] bytes) {
        return new String(Base64.getMimeEncoder(76, new byte[]{'\n'}).encode(bytes), StandardCharsets.US_ASCII);
    }
}
