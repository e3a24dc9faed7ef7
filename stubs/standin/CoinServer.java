// Stand-in for the coin backend that unnamed.TurboApiClient calls, and for the attribution service
// that unnamed.AttributionFetcher asks (remote services, no artifact): a small working server on
// loopback (JDK com.sun.net.httpserver). It keeps accounts, coins, task claims and withdrawals in
// memory, checks each request's signature with the client's placeholder secret, and does the
// bookkeeping: a claim adds its coins, a double adds a claim's coins again once, a withdrawal takes
// its coins and is refused past the balance. It also serves the web pages the app opens (a plain page
// with a title, an app link and an .apk link) and stands in for the activity centre that
// XmActivity asks (its domain query and its page, which calls the app's "android" bridge).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the backend as one in-memory object on a loopback port. handle serves the fixed pages and
 * the attribution answer without a signature check, and sends every other path, with its form body
 * parsed, to answer, which checks the signature and then routes by path. All account state changes
 * happen inside synchronized methods, so the two server threads and the test setters see one
 * ledger. After an account is created, its coins change only in submitTask (bonus minus cost),
 * doubleTask and payMission, and nothing outlives the process.
 */
public class CoinServer {

    /** The signing secret; the same placeholder the client signs with. */
    public static final String SECRET = "YOUR_SIGN_SECRET";

    /** 10000 coins are one yuan. */
    public static final int COINS_PER_YUAN = 10000;

    /** Tasks that pay once per account. */
    private static final Set<String> ONCE_TASKS = Collections.singleton("charge_new_user_gift");

    /** Claims allowed per day for the sign-in tasks (the app's default daily sign limit). */
    private static final Map<String, Integer> DAILY_LIMITS = new HashMap<>();

    static {
        DAILY_LIMITS.put("sign_small", 3);
        DAILY_LIMITS.put("sign_big", 3);
    }

    private static final Pattern WITHDRAW_MISSION = Pattern.compile("withdraw_(\\d+(?:\\.\\d+)?)(?:_.*)?");

    /** A snapshot of an account, for tests. */
    public static final class Account {
        public String userId;
        public String deviceId;
        public String wechatId;
        public int coins;
        public int withdrawals;
    }

    private static final class User {
        String userId;
        String deviceId;
        String uuid;
        String nickname;
        String wechatId;
        int coins;
        boolean created;
        final Map<String, String> config = new HashMap<>();
        final List<Claim> claims = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
    }

    private static final class Claim {
        String recordId;
        String openTime;
        String missionId;
        int bonus;
        LocalDate day;
        boolean doubled;
    }

    private static final class Withdrawal {
        String missionId;
        int cost;
        LocalDate day;
        String remark;
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> deviceUsers = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private int nextUserId = 100001;
    private int nextRecordId = 1;
    private long lastOpenTime;
    private int minWithdrawVersion;
    private String attribution = "1";
    private HttpServer server;

    /** Starts on a free loopback port. */
    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, "coin-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String getAttributionUrl() {
        return getBaseUrl() + "/v1/attr/client";
    }

    /** The attribution answer: "0" organic, "1" non-organic (the default). */
    public synchronized void setAttribution(String answer) {
        attribution = answer;
    }

    /** Withdrawals from clients with a lower version_code are refused with -21. */
    public synchronized void setMinWithdrawVersion(int versionCode) {
        minWithdrawVersion = versionCode;
    }

    /** The account, or null when there is none (never created, or logged out). */
    public synchronized Account account(String userId) {
        User user = users.get(userId);
        if (user == null) {
            return null;
        }
        Account account = new Account();
        account.userId = user.userId;
        account.deviceId = user.deviceId;
        account.wechatId = user.wechatId;
        account.coins = user.coins;
        account.withdrawals = user.withdrawals.size();
        return account;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            String page = page(path);
            if (page != null) {
                send(exchange, 200, page, path.equals("/geDomain") ? "application/json"
                        : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "text/html");
                return;
            }
            if (path.equals("/v1/attr/client")) {
                String answer;
                synchronized (this) {
                    answer = attribution;
                }
                send(exchange, 200, answer, "text/plain");
                return;
            }
            Map<String, String> params = parseForm(readBody(exchange.getRequestBody()));
            JsonObject answer = answer(path, params);
            if (answer == null) {
                send(exchange, 404, "", "text/plain");
            } else {
                send(exchange, 200, answer.toString(), "application/json");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, String.valueOf(e), "text/plain");
        }
    }

    private synchronized JsonObject answer(String path, Map<String, String> params) {
        // The check runs before routing, so an unsigned or wrongly signed request to any path,
        // even an unknown one, gets -2 instead of 404.
        if (!sign(params).equals(params.get("sign"))) {
            return error(-2, "签名错误");
        }
        if (path.equals("/v1/user/visitor_login")) {
            return visitorLogin(params);
        }
        User user = users.get(params.get("user_id"));
        switch (path) {
            case "/v1/user/sync":
            case "/v1/user/info":
            case "/v1/coin/info":
            case "/v1/user/config/set":
            case "/v1/user/config/get":
            case "/v1/user/bind":
            case "/v1/user/logout":
            case "/v1/task/submit":
            case "/v1/task/double":
            case "/v1/task/list":
            case "/v1/task/pay":
                if (user == null) {
                    return error(-3, "用户不存在");
                }
                break;
            default:
                return null;
        }
        switch (path) {
            case "/v1/user/sync":
                user.uuid = params.get("uuid");
                return ok(null);
            case "/v1/user/info":
            case "/v1/coin/info":
                return ok(userJson(user));
            case "/v1/user/config/set":
                user.config.put(params.get("key"), params.get("value"));
                return ok(null);
            case "/v1/user/config/get": {
                JsonObject config = new JsonObject();
                config.addProperty("key", params.get("key"));
                config.addProperty("value", user.config.get(params.get("key")));
                return ok(config);
            }
            case "/v1/user/bind":
                return bind(user, params);
            case "/v1/user/logout":
                // Logout deletes the account and its device link, so the next visitor_login from
                // that device creates a fresh account with a new id.
                users.remove(user.userId);
                deviceUsers.remove(user.deviceId);
                return ok(null);
            case "/v1/task/submit":
                return submitTask(user, params);
            case "/v1/task/double":
                return doubleTask(user, params);
            case "/v1/task/list":
                return taskList(user);
            default:
                return payMission(user, params);
        }
    }

    /**
     * A device that already has an account gets it back with new_user 0. initial_coin applies only
     * when an account is created and is clamped at zero; a missing or non-numeric value gives 0.
     */
    private JsonObject visitorLogin(Map<String, String> params) {
        String deviceId = params.get("device_id");
        if (isEmpty(deviceId)) {
            return error(-611, "缺少设备信息");
        }
        User user = users.get(deviceUsers.get(deviceId));
        if (user != null) {
            user.created = false;
        } else {
            user = new User();
            user.userId = String.valueOf(nextUserId++);
            user.deviceId = deviceId;
            user.nickname = "游客" + user.userId;
            user.coins = Math.max(0, toInt(params.get("initial_coin")));
            user.created = true;
            users.put(user.userId, user);
            deviceUsers.put(deviceId, user.userId);
        }
        return ok(userJson(user));
    }

    private JsonObject bind(User user, Map<String, String> params) {
        if (!"wechat".equals(params.get("bind_type"))) {
            return error(-4, "不支持的绑定方式");
        }
        String code = params.get("bind_code");
        // A bind code is accepted once across all accounts; reusing it gets -18.
        if (isEmpty(code) || !usedCodes.add(code)) {
            return error(-18, "授权已过期，请重新授权");
        }
        user.wechatId = "wx_" + md5(params.get("app_id") + ":" + code).substring(0, 16);
        user.nickname = "微信用户" + user.wechatId.substring(user.wechatId.length() - 4);
        return ok(userJson(user));
    }

    private JsonObject submitTask(User user, Map<String, String> params) {
        String missionId = params.get("mission_id");
        if (isEmpty(missionId)) {
            return error(-5, "任务不存在");
        }
        LocalDate today = LocalDate.now();
        int total = 0;
        int todayCount = 0;
        for (Claim claim : user.claims) {
            if (claim.missionId.equals(missionId)) {
                total++;
                if (claim.day.equals(today)) {
                    todayCount++;
                }
            }
        }
        if (ONCE_TASKS.contains(missionId) && total > 0) {
            return error(-7, "奖励已领取");
        }
        Integer limit = DAILY_LIMITS.get(missionId);
        if (limit != null && todayCount >= limit) {
            return error(-8, "今日次数已用完");
        }
        int bonus = Math.max(0, toInt(params.get("bonus")));
        int cost = Math.max(0, toInt(params.get("cost")));
        if (user.coins + bonus - cost < 0) {
            return error(-20, "金币余额不足");
        }
        user.coins += bonus - cost;
        Claim claim = new Claim();
        claim.recordId = String.valueOf(nextRecordId++);
        // Open times are unique per server, so either one names the claim.
        lastOpenTime = Math.max(System.currentTimeMillis(), lastOpenTime + 1);
        claim.openTime = String.valueOf(lastOpenTime);
        claim.missionId = missionId;
        claim.bonus = bonus;
        claim.day = today;
        user.claims.add(claim);

        JsonObject record = new JsonObject();
        record.addProperty("record_id", claim.recordId);
        record.addProperty("open_time", claim.openTime);
        JsonObject data = balanceJson(user);
        data.addProperty("bonus", bonus);
        data.add("record", record);
        return ok(data);
    }

    private JsonObject doubleTask(User user, Map<String, String> params) {
        String recordId = params.get("record_id");
        int multiple = toInt(params.get("multiple"));
        Claim found = null;
        for (Claim claim : user.claims) {
            if (claim.missionId.equals(params.get("mission_id"))
                    && (claim.recordId.equals(recordId) || claim.openTime.equals(recordId))) {
                found = claim;
            }
        }
        if (found == null) {
            return error(-11, "奖励记录不存在");
        }
        if (found.doubled) {
            return error(-10, "已经领取过翻倍奖励");
        }
        if (multiple < 2) {
            return error(-12, "翻倍倍数无效");
        }
        // Pays the claim's bonus times (multiple minus one) on top of the first payment, so bonus
        // 50 with multiple 3 adds 100. Each claim can be doubled once.
        int extra = found.bonus * (multiple - 1);
        found.doubled = true;
        user.coins += extra;
        JsonObject data = balanceJson(user);
        data.addProperty("bonus", extra);
        return ok(data);
    }

    private JsonObject taskList(User user) {
        LocalDate today = LocalDate.now();
        Map<String, JsonObject> byMission = new LinkedHashMap<>();
        for (Claim claim : user.claims) {
            if (!claim.day.equals(today)) {
                continue;
            }
            JsonObject task = byMission.get(claim.missionId);
            if (task == null) {
                task = new JsonObject();
                task.addProperty("mission_id", claim.missionId);
                task.addProperty("times", 0);
                task.addProperty("coin", 0);
                byMission.put(claim.missionId, task);
            }
            task.addProperty("times", task.get("times").getAsInt() + 1);
            task.addProperty("coin", task.get("coin").getAsInt() + claim.bonus + (claim.doubled ? claim.bonus : 0));
        }
        JsonArray tasks = new JsonArray();
        for (JsonObject task : byMission.values()) {
            tasks.add(task);
        }
        JsonObject data = new JsonObject();
        data.add("tasks", tasks);
        return ok(data);
    }

    private JsonObject payMission(User user, Map<String, String> params) {
        String missionId = params.get("mission_id");
        Matcher matcher = WITHDRAW_MISSION.matcher(missionId == null ? "" : missionId);
        if (!matcher.matches()) {
            return error(-5, "任务不存在");
        }
        if (toInt(params.get("version_code")) < minWithdrawVersion) {
            return error(-21, "当前版本过低，请更新后再提现");
        }
        LocalDate today = LocalDate.now();
        for (Withdrawal withdrawal : user.withdrawals) {
            if (withdrawal.missionId.equals(missionId) && withdrawal.day.equals(today)) {
                return error(-201, "今日已提现");
            }
        }
        // The mission id gives the amount in yuan, so withdraw_0.3 costs 0.3 × 10000 = 3000 coins;
        // intValue drops any fraction of a coin.
        int cost = new BigDecimal(matcher.group(1)).multiply(BigDecimal.valueOf(COINS_PER_YUAN)).intValue();
        if (user.coins < cost) {
            return error(-20, "金币余额不足");
        }
        user.coins -= cost;
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.missionId = missionId;
        withdrawal.cost = cost;
        withdrawal.day = today;
        withdrawal.remark = params.get("pay_remark");
        user.withdrawals.add(withdrawal);
        JsonObject data = balanceJson(user);
        data.addProperty("cost", cost);
        return ok(data);
    }

    private static JsonObject userJson(User user) {
        JsonObject json = balanceJson(user);
        json.addProperty("user_id", user.userId);
        json.addProperty("device_id", user.deviceId);
        json.addProperty("nickname", user.nickname);
        if (user.wechatId != null) {
            json.addProperty("wechat_id", user.wechatId);
        }
        json.addProperty("new_user", user.created ? "1" : "0");
        return json;
    }

    /** Balance and its cash value in fen. */
    private static JsonObject balanceJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("coin", user.coins);
        // Integer division: 12345 coins give 123 fen.
        json.addProperty("cash", user.coins / 100);
        return json;
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", 0);
        json.addProperty("msg", "ok");
        if (data != null) {
            json.add("data", data);
        }
        return json;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        return json;
    }

    /** The signature as the client makes it: MD5 of the secret and the sorted non-empty "k=v&...". */
    private static String sign(Map<String, String> params) {
        // For {b=2, a=1, c=, sign=x}, the hashed text is the secret followed by a=1&b=2, because
        // empty values and sign itself are skipped.
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder query = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            if (key.equals("sign") || isEmpty(value)) {
                continue;
            }
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(key).append('=').append(value);
        }
        return md5(SECRET + query);
    }

    private static String md5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (body.isEmpty()) {
            return params;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
        return params;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The web pages; null for any other path. */
    private String page(String path) {
        switch (path) {
            case "/geDomain": {
                // The activity centre's page is served here too.
                JsonObject answer = new JsonObject();
                answer.addProperty("code", 0);
                answer.addProperty("data", getBaseUrl());
                return answer.toString();
            }
            case "/activity/index":
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>活动中心</title></head><body>"
                        + "<button onclick=\"android.showInterface(JSON.stringify({method:'showAd',"
                        + "params:JSON.stringify({requestId:'r' + Date.now()}),callback:'xmAdCallback'}))\">看视频领奖励</button>"
                        + "<p id=\"state\"></p><script>function xmAdCallback(p){"
                        + "document.getElementById('state').innerText='logType ' + p.logType;}"
                        + "function xmActivityRefresh(){}</script></body></html>";
            case "/web/page.html":
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>帮助中心</title></head><body>"
                        + "<h1>帮助中心</h1><p><a href=\"weixin://dl/business\">打开微信</a></p>"
                        + "<p><a href=\"/web/app.apk\">下载应用</a></p></body></html>";
            case "/web/app.apk":
                // A download, which the page hands to the system; the bytes are a placeholder.
                return "placeholder apk";
            default:
                return null;
        }
    }

    private static void send(HttpExchange exchange, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        // A length of -1 tells HttpServer that no body follows, which covers empty replies such as
        // the 404.
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
