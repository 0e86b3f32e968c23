/*
 * Wraps an HttpURLConnection to turn a failed request into a message. readErrorMessage returns
 * null for a 2xx status; for any other status it returns the URL and status code followed by the
 * error body, and when reading fails it returns the exception's message. close disconnects the
 * connection, so the message must be read before closing.
 */
package network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.Logger;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }

    public final String readErrorMessage() {
        HttpURLConnection httpURLConnection = this.connection;
        boolean successful = false;
        try {
            // Integer division maps 200 to 299 to 2; an IOException while reading the status
            // counts as not successful.
            if (httpURLConnection.getResponseCode() / 100 == 2) {
                successful = true;
            }
        } catch (IOException unused) {
        }
        if (successful) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            // Reading the status code again can throw; that IOException is caught below, and its
            // message, which may be null, is returned.
            sb.append("Unable to fetch ").append(httpURLConnection.getURL()).append(". Failed with ").append(httpURLConnection.getResponseCode()).append("\n");
            // A 3xx or an error without a body has no error stream: the URL and the code are all.
            InputStream errorStream = httpURLConnection.getErrorStream();
            if (errorStream == null) {
                return sb.toString();
            }
            // Decodes the body with the platform default charset.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder sb2 = new StringBuilder();
            while (true) {
                try {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        sb2.append(readLine);
                        // readLine strips line endings, so each line gets '\n' again; a body
                        // "a\r\nb" becomes "a\nb\n".
                        sb2.append('\n');
                    } else {
                        try {
                            bufferedReader.close();
                        } catch (Exception unused) {
                        }
                        return sb.append(sb2.toString()).toString();
                    }
                } catch (Throwable th) {
                    try {
                        bufferedReader.close();
                    } catch (Exception unused2) {
                    }
                    // The reader is closed before rethrowing; an IOException rethrown here reaches
                    // the outer catch.
                    throw th;
                }
            }
        } catch (IOException e2) {
            Logger.warn("get error failed ", e2);
            return e2.getMessage();
        }
    }
}
