// Stand-in for the remote servers the Wi-Fi screens reach (remote services, no artifact): a
// speed-test server's client location and server list (speedtest-config.xml,
// speedtest-servers.xml), its download files (/speedtest/random<W>x<H>.jpg, W*H bytes), and a
// connectivity check (/generate_204, answered 204) over HTTP and over HTTPS. A small working server
// on loopback (JDK com.sun.net.httpserver). The HTTPS side uses a self-signed certificate for
// 127.0.0.1 made with the JDK's keytool; trustingSocketFactory() trusts it. setFailing(true) makes
// every answer a 500.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Both ports run the same handler, so HTTPS serves exactly what HTTP does. start() must run before
 * any URL getter or trustingSocketFactory(), since those read the servers and context it sets.
 */
public class SpeedTestServer {

    /** Where the client and the one server are said to be (latitude, longitude). */
    public static final String LATITUDE = "31.2304";
    public static final String LONGITUDE = "121.4737";

    private static final Pattern RANDOM_FILE = Pattern.compile("/speedtest/random(\\d+)x(\\d+)\\.jpg");
    private static final char[] PASSWORD = "standin".toCharArray();

    private HttpServer server;
    private HttpsServer tlsServer;
    private SSLContext trustingContext;
    private volatile boolean failing;

    /** Starts on two free loopback ports, one plain and one TLS. */
    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, SpeedTestServer::daemon));
        server.start();
        try {
            KeyStore keys = makeKeyStore();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD);
            SSLContext serverContext = SSLContext.getInstance("TLS");
            serverContext.init(kmf.getKeyManagers(), null, null);

            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            Certificate cert = keys.getCertificate("standin");
            trusted.setCertificateEntry("standin", cert);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trusted);
            trustingContext = SSLContext.getInstance("TLS");
            trustingContext.init(null, tmf.getTrustManagers(), null);

            tlsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            tlsServer.setHttpsConfigurator(new HttpsConfigurator(serverContext));
            tlsServer.createContext("/", this::handle);
            tlsServer.setExecutor(Executors.newFixedThreadPool(2, SpeedTestServer::daemon));
            tlsServer.start();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("TLS side did not start", e);
        }
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (tlsServer != null) {
            tlsServer.stop(0);
            tlsServer = null;
        }
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A download file of 4,000,000 bytes. */
    public String getFileUrl() {
        return getBaseUrl() + "/speedtest/random2000x2000.jpg";
    }

    public String getCheckUrl() {
        return getBaseUrl() + "/generate_204";
    }

    public String getSslCheckUrl() {
        return "https://127.0.0.1:" + tlsServer.getAddress().getPort() + "/generate_204";
    }

    /** A socket factory that trusts this server's certificate (and nothing else). */
    public SSLSocketFactory trustingSocketFactory() {
        return trustingContext.getSocketFactory();
    }

    /** While true every request is answered 500. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (failing) {
                send(exchange, 500, "stand-in set to fail");
                return;
            }
            Matcher random = RANDOM_FILE.matcher(path);
            if (path.equals("/generate_204")) {
                exchange.sendResponseHeaders(204, -1);
            } else if (path.equals("/speedtest-config.xml")) {
                send(exchange, 200, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<settings><client ip=\"127.0.0.1\" lat=\""
                        + LATITUDE + "\" lon=\"" + LONGITUDE + "\" isp=\"loopback\"/></settings>\n");
            } else if (path.equals("/speedtest-servers.xml")) {
                // The upload URL listed here gets a 404 from handle(). This stub serves only the
                // config, the server list, the random files and /generate_204, so no upload is
                // accepted.
                send(exchange, 200, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<settings><servers>"
                        + "<server url=\"" + getBaseUrl() + "/speedtest/upload.php\" lat=\"" + LATITUDE + "\" lon=\""
                        + LONGITUDE + "\" name=\"loopback\" country=\"local\" id=\"1\"/>"
                        + "</servers></settings>\n");
            } else if (random.matches()) {
                // The body is W*H zero bytes sent as image/jpeg, not JPEG image data. For example,
                // random2000x2000.jpg gives 4,000,000 zero bytes.
                long size = Long.parseLong(random.group(1)) * Long.parseLong(random.group(2));
                exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
                exchange.sendResponseHeaders(200, size);
                byte[] chunk = new byte[64 * 1024];
                try (OutputStream out = exchange.getResponseBody()) {
                    for (long left = size; left > 0; left -= chunk.length) {
                        out.write(chunk, 0, (int) Math.min(chunk.length, left));
                    }
                }
            } else {
                send(exchange, 404, "");
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** A key pair with a self-signed certificate for 127.0.0.1, made by the JDK's keytool. */
    private static KeyStore makeKeyStore() throws Exception {
        File dir = Files.createTempDirectory("speedtest-standin").toFile();
        File file = new File(dir, "standin.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "30", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                "-keystore", file.getPath(), "-storetype", "PKCS12", "-storepass", new String(PASSWORD),
                "-keypass", new String(PASSWORD), "-noprompt")
                .redirectErrorStream(true)
                .start();
        byte[] output = readAll(process.getInputStream());
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + new String(output, StandardCharsets.UTF_8));
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keys.load(in, PASSWORD);
        }
        file.delete();
        dir.delete();
        return keys;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "speedtest-server");
        t.setDaemon(true);
        return t;
    }
}
