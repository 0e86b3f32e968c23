/*
 * Builds a multipart/form-data POST body for Volley by hand. Subclasses supply text fields through
 * getParams() and files through getByteData(). getBody() writes one part per field, then one part
 * per file, and ends with the closing boundary. The boundary is fixed per request object, and
 * getBodyContentType() announces that same value so the receiver can split the parts.
 */
package app.shop;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * POST request with a multipart/form-data body: the text fields of getParams() and the files of
 * getByteData() (field name to ImageUpload).
 */
public class ApiRequest extends StringRequest {
    /**
     * The boundary is taken from the clock when the request is built. getBodyContentType and
     * getBody must use this same value.
     */
    public final String boundary = "sbbrand-" + System.currentTimeMillis();

    public ApiRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        // Method code 1 is Volley's POST.
        super(1, url, listener, errorListener);
    }

    /**
     * Returns no files by default. Subclasses override it to map field names to ImageUpload
     * entries.
     */
    public HashMap getByteData() {
        return new HashMap();
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Map fields = getParams();
        // getParams may return null, in which case no text parts are written.
        if (fields != null) {
            for (Object name : fields.keySet()) {
                // Example: a field price with value 500 gives the --boundary line, a
                // Content-Disposition line naming price, a blank line, 500 and a CRLF. Values are
                // written through string conversion.
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + fields.get(name) + "\r\n");
            }
        }
        Map files = getByteData();
        for (Object name : files.keySet()) {
            ImageUpload file = (ImageUpload) files.get(name);
            // A missing mimeType falls back to application/octet-stream. The raw bytes follow the
            // blank line without any encoding, and a CRLF ends the part.
            write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\"" + file.fileName
                    + "\"\r\nContent-Type: " + (file.mimeType != null ? file.mimeType : "application/octet-stream") + "\r\n\r\n");
            out.write(file.fileData, 0, file.fileData.length);
            write(out, "\r\n");
        }
        // The closing delimiter carries two trailing dashes and marks the end of the multipart
        // body.
        write(out, "--" + boundary + "--\r\n");
        return out.toByteArray();
    }

    /**
     * Reads a picked file whole and closes it.
     */
    public static byte[] read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Loops until read reports end of stream (-1), appending each chunk of up to 8192
            // bytes. The whole file is therefore held in memory.
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * Encodes each header or separator as UTF-8 before appending it.
     */
    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }
}
