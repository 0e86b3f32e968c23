// Stand-in for the shop's web server (not a defect): the setting that points the app at the
// backend stand-in. The system property shop.backend (e.g. http://127.0.0.1:PORT) names the
// server; this URLStreamHandlerFactory sends every https://<host>.example/ address to it with the
// same path and query, so Volley, Glide and the app's own HttpURLConnection calls all reach it.
// Other https addresses keep the JDK's own handler; other protocols are left to the JDK.
package backend;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public final class ExampleHosts extends URLStreamHandler {
    /** The system property naming the backend stand-in's address. */
    public static final String PROPERTY = "shop.backend";

    private static boolean installed;
    // An https URL made before the factory is set: it carries the JDK's https handler, which
    // new URL(context, spec) inherits for addresses that are not *.example.
    private static URL jdkHttps;

    private ExampleHosts() {
    }

    /** Sets the factory once per JVM; later calls (also from another class loader) do nothing. */
    static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        try {
            jdkHttps = new URL("https://localhost/");
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new ExampleHosts() : null);
        } catch (Error | IOException alreadySet) {
            // A factory is already set in this JVM (by an earlier class loader): it reads the
            // same system property, so the new address is used.
        }
    }

    @Override
    protected int getDefaultPort() {
        return 443;
    }

    @Override
    protected URLConnection openConnection(URL u) throws IOException {
        return openConnection(u, null);
    }

    @Override
    protected URLConnection openConnection(URL u, Proxy proxy) throws IOException {
        if (u.getHost().endsWith(".example")) {
            String base = System.getProperty(PROPERTY);
            if (base == null) {
                throw new IOException("No backend: system property " + PROPERTY + " is not set");
            }
            return new URL(base + u.getFile()).openConnection(Proxy.NO_PROXY);
        }
        URL real = new URL(jdkHttps, u.toString());
        return proxy == null ? real.openConnection() : real.openConnection(proxy);
    }
}
