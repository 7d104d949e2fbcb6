package server;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

/**
 * The setting that points the app's hosts at the local server replacement (MepaiServer), so the code's
 * URLs stay as written. install(port) sets a URLStreamHandlerFactory for http and https: a URL whose host
 * is one of the app's hosts (every host under ".example": www/api/app/m/images/img/cdn... of the code)
 * opens a plain http connection to 127.0.0.1:port with the same path and query, the original host in
 * the X-Original-Host header. Other hosts go to the JDK's own handlers. volley's HurlStack, the nohttp
 * stand-in and UpdateService all open connections through URL.openConnection, so they all pass here.
 *
 * URL.setURLStreamHandlerFactory can be called once per JVM: install is idempotent, the port lives in
 * the system property "mepai.server.port" (so a later install, also from another class loader such as a
 * Robolectric sandbox, just changes it). The connection for an app host is a plain HttpURLConnection
 * even for an https URL (not an HttpsURLConnection).
 */
public final class LocalHosts {

    public static final String PORT_PROPERTY = "mepai.server.port";
    public static final String HOST_HEADER = "X-Original-Host";

    /** URLs made before the factory is set keep the JDK's handler; new URL(context, spec) inherits it. */
    private static URL httpBase, httpsBase;

    private LocalHosts() {
    }

    public static synchronized void install(int port) {
        System.setProperty(PORT_PROPERTY, String.valueOf(port));
        if (httpBase != null) return;
        try {
            httpBase = new URL("http://127.0.0.1/");
            httpsBase = new URL("https://127.0.0.1/");
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
        try {
            URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
                @Override
                public URLStreamHandler createURLStreamHandler(String protocol) {
                    return "http".equals(protocol) || "https".equals(protocol) ? new Handler(protocol) : null;
                }
            });
            System.setProperty(PORT_PROPERTY + ".installed", "true");
        } catch (Error alreadySet) {
            // Set by an earlier install (e.g. from another class loader); anything else is a conflict.
            if (System.getProperty(PORT_PROPERTY + ".installed") == null) throw alreadySet;
        }
    }

    /** Whether a host is one of the app's (they all end in ".example"). */
    public static boolean isAppHost(String host) {
        return host != null && host.toLowerCase().endsWith(".example");
    }

    private static final class Handler extends URLStreamHandler {
        private final String protocol;

        Handler(String protocol) {
            this.protocol = protocol;
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            return openConnection(u, null);
        }

        @Override
        protected URLConnection openConnection(URL u, Proxy proxy) throws IOException {
            URL target;
            if (isAppHost(u.getHost())) {
                target = new URL(httpBase, "http://127.0.0.1:" + System.getProperty(PORT_PROPERTY) + u.getFile());
            } else {
                target = new URL("https".equals(protocol) ? httpsBase : httpBase, u.toExternalForm());
            }
            URLConnection c = proxy == null ? target.openConnection() : target.openConnection(proxy);
            if (isAppHost(u.getHost())) c.setRequestProperty(HOST_HEADER, u.getHost());
            return c;
        }

        @Override
        protected int getDefaultPort() {
            return "https".equals(protocol) ? 443 : 80;
        }
    }
}
