package server;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The setting that points every host a run calls at the local server replacement (MepaiServer), so the
 * code's URLs stay as written and no run or test reaches out. install(port) sets a URLStreamHandlerFactory
 * for http and https: a URL to any host but this machine's own (the app's hosts under ".example", the image
 * host that the code names outside it, the crash reporter's host...) opens a plain http connection to
 * 127.0.0.1:port with the same path and query, the original host in the X-Original-Host header; the
 * replacement answers the app's hosts (isAppHost) and 404 for any other. Loopback hosts go to the JDK's
 * own handlers. volley's HurlStack, the nohttp stand-in, Glide, UpdateService and Bugly all open
 * connections through URL.openConnection, so they all pass here.
 *
 * URL.setURLStreamHandlerFactory can be called once per JVM: install is idempotent, the port lives in
 * the system property "mepai.server.port" (so a later install, also from another class loader such as a
 * Robolectric sandbox, just changes it). The connection for a redirected host is a plain HttpURLConnection
 * even for an https URL (not an HttpsURLConnection), so the server can't tell the scheme: opened() keeps each
 * redirected URL as the code asked for it.
 */
public final class LocalHosts {

    public static final String PORT_PROPERTY = "mepai.server.port";
    public static final String HOST_HEADER = "X-Original-Host";
    public static final String OPENED_PROPERTY = "mepai.server.opened";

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

    /** The redirected URLs, scheme included, oldest first: one list in the system properties for every class loader. */
    @SuppressWarnings("unchecked")
    public static List<String> opened() {
        System.getProperties().putIfAbsent(OPENED_PROPERTY, new CopyOnWriteArrayList<String>());
        return (List<String>) System.getProperties().get(OPENED_PROPERTY);
    }

    /** Whether a host is one of the app's: under ".example", or an image host ("images.", one outside ".example"). */
    public static boolean isAppHost(String host) {
        return host != null && (host.toLowerCase().endsWith(".example") || host.toLowerCase().startsWith("images."));
    }

    /** Whether a host is this machine's own, which keeps the JDK's handlers. */
    private static boolean isLoopback(String host) {
        return host.equals("127.0.0.1") || host.equalsIgnoreCase("localhost") || host.equals("[::1]");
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
            if (!isLoopback(u.getHost())) {
                opened().add(u.toExternalForm());
                target = new URL(httpBase, "http://127.0.0.1:" + System.getProperty(PORT_PROPERTY) + u.getFile());
            } else {
                target = new URL("https".equals(protocol) ? httpsBase : httpBase, u.toExternalForm());
            }
            URLConnection c = proxy == null ? target.openConnection() : target.openConnection(proxy);
            if (!isLoopback(u.getHost())) c.setRequestProperty(HOST_HEADER, u.getHost());
            return c;
        }

        @Override
        protected int getDefaultPort() {
            return "https".equals(protocol) ? 443 : 80;
        }
    }
}
