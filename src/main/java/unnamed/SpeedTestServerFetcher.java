/*
 * In a task started by start(), downloads two XML documents in turn. The first is the config,
 * whose client element gives this device's latitude and longitude. The second is the server list,
 * whose complete server elements fill two maps keyed by a shared running index. Any exception
 * clears both maps, and ready is set either way, so callers poll isReady before reading the maps
 * and coordinates. The coordinates keep whatever was parsed before a failure.
 */
package unnamed;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fetches, on a background thread, where this client is and the speed-test servers with their
 * locations (ApiUrls.speedTestConfigUrl / speedTestServersUrl). isReady turns true when the fetch
 * ends; after a failure the server maps are empty.
 */
public class SpeedTestServerFetcher {

    public static final String TAG = "SpeedTestServerFetcher";
    public static final int TIMEOUT_MILLIS = 10000;

    /** Server address by index (from 0, in list order). */
    public final HashMap<Integer, String> serverUrls = new HashMap<>();
    /** Latitude then longitude, as strings, by the same index. */
    public final HashMap<Integer, List<String>> serverCoordinates = new HashMap<>();
    /**
     * They stay 0 when the config fails or has no client element.
     */
    public double selfLatitude = 0;
    public double selfLongitude = 0;
    /**
     * Volatile and written after the maps are filled, so a thread that reads true also sees their
     * contents.
     */
    public volatile boolean ready = false;

    public void start() {
        InitTasks.execute(TAG, () -> {
            try {
                fetch();
            } catch (Exception e) {
                // Catches everything, including the NullPointerException from Double.parseDouble
                // when the client tag has no lat or lon. Clearing the maps leaves the list either
                // complete or empty, never partial.
                Logger2.log(TAG, "fetch failed : " + e);
                serverUrls.clear();
                serverCoordinates.clear();
            }
            // Set after failure too, so an empty map is the only sign that the fetch failed.
            ready = true;
        });
    }

    public final void fetch() throws IOException, XmlPullParserException {
        XmlPullParser client = parser(ApiUrls.speedTestConfigUrl());
        for (int event = client.getEventType(); event != XmlPullParser.END_DOCUMENT; event = client.next()) {
            // If the config holds several client tags, the last one's coordinates win.
            if (event == XmlPullParser.START_TAG && "client".equals(client.getName())) {
                selfLatitude = Double.parseDouble(client.getAttributeValue(null, "lat"));
                selfLongitude = Double.parseDouble(client.getAttributeValue(null, "lon"));
            }
        }
        XmlPullParser servers = parser(ApiUrls.speedTestServersUrl());
        // Only accepted servers advance the index, so the keys stay dense: if the second of three
        // servers lacks lat, the third gets index 1.
        int index = 0;
        for (int event = servers.getEventType(); event != XmlPullParser.END_DOCUMENT; event = servers.next()) {
            if (event == XmlPullParser.START_TAG && "server".equals(servers.getName())) {
                String url = servers.getAttributeValue(null, "url");
                String lat = servers.getAttributeValue(null, "lat");
                String lon = servers.getAttributeValue(null, "lon");
                if (url == null || lat == null || lon == null) {
                    continue;
                }
                // Kept as strings, latitude first, in the same order as the attributes.
                List<String> coordinates = new ArrayList<>();
                coordinates.add(lat);
                coordinates.add(lon);
                serverUrls.put(index, url);
                serverCoordinates.put(index, coordinates);
                index++;
            }
        }
    }

    public boolean isReady() {
        return ready;
    }

    public HashMap<Integer, String> getServerUrls() {
        return serverUrls;
    }

    public HashMap<Integer, List<String>> getServerCoordinates() {
        return serverCoordinates;
    }

    public double getSelfLatitude() {
        return selfLatitude;
    }

    public double getSelfLongitude() {
        return selfLongitude;
    }

    /** A parser over the whole answer of a GET; anything but 200 fails. */
    private static XmlPullParser parser(String url) throws IOException, XmlPullParserException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            // getResponseCode sends the request. Any status but 200, redirects included, becomes
            // an IOException naming the URL and code.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(url + " answered " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream and, with a non-empty buffer, never 0,
                // so the loop stops only at the end.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            XmlPullParser parser = Xml.newPullParser();
            // The body is decoded as UTF-8 whatever charset the server declares. Parsing happens
            // from the in-memory string.
            parser.setInput(new StringReader(body.toString("UTF-8")));
            return parser;
        } finally {
            // Safe to disconnect before the caller parses, because the whole body is already in
            // memory.
            connection.disconnect();
        }
    }
}
