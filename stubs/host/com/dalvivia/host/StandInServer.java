package com.dalvivia.host;

import com.dalvivia.untils.TtaiSrp;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * A stand-in for the app's server, which is the maker's and cannot be had; the tests and the app's
 * start run against it. It answers the endpoints of presenter/api/ResponseInfoApi over HTTP on
 * 127.0.0.1 at a free port: form-encoded POSTs under /taisecurity/, always HTTP 200 with
 * {"code", "info", "data"}, errors as code 400 with an info text. Everything is kept in memory. The
 * SMS gateway is a stand-in too: it prints each code to System.out, and lastCode(phone) gives it to
 * the tests. The SRP side uses the app's own TtaiSrp.
 */
public final class StandInServer {

    private static final String CONTEXT = "/taisecurity/";
    /** The apps whose ids the server hosts: id -> productName. App 1 is the partner app. */
    private static final Map<String, String> CATALOGUE = new LinkedHashMap<>();
    static {
        CATALOGUE.put("1", "态安全测试");
        CATALOGUE.put("2", "邮箱");
        CATALOGUE.put("100", "论坛");
    }
    /** Names that are not the user's, mixed into the lists of the security check. */
    private static final String[][] DECOYS = {{"微博", "wb_20731"}, {"支付宝", "zfb_58214"}, {"淘宝", "tb_90342"}};
    private static final Set<String> ARRAY_ENDPOINTS = Set.of("newTs/appName", "account/updateKeySearch");

    private static StandInServer instance;

    private final HttpServer http;
    private final TtaiSrp srp = new TtaiSrp();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, QrLogin> qrLogins = new HashMap<>();
    private int taiAccounts;
    /** While set, check/verify answers a wrong H, as a server that lacks the verifier would. */
    public volatile boolean impostor;

    private static final class User {
        final String phone;
        String cid = "";
        String salt;
        String q;
        BigInteger v;
        BigInteger pubA, privB, pubB; // the SRP session: A, b, B
        String keyHash, replacedKeyHash, encryptSalt, tip;
        final Map<String, Vault> vault = new LinkedHashMap<>();
        final List<HostedId> ids = new ArrayList<>();

        User(String phone) {
            this.phone = phone;
        }
    }

    private record Vault(String account, String password, int encryption) {}

    private record HostedId(String appId, String account, String flag) {}

    private record Sms(String code, long buildtime) {}

    private static final class QrLogin {
        final String appId, shareCode;
        String account; // null while pending

        QrLogin(String appId, String shareCode) {
            this.appId = appId;
            this.shareCode = shareCode;
        }
    }

    private record Answer(int code, JsonElement data) {}

    private static final class NotFound extends RuntimeException {}

    /** A refusal: answered as code 400 with this text as info. */
    private static final class Fail extends RuntimeException {
        Fail(String info) {
            super(info, null, false, false);
        }
    }

    // ---- public API -------------------------------------------------------------------------

    /** Starts the shared instance on first call, points "dalvivia.server" at it and returns it. */
    public static synchronized StandInServer start() {
        if (instance == null) instance = new StandInServer();
        System.setProperty("dalvivia.server", instance.url());
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + CONTEXT;
    }

    /** The last SMS code sent to that phone, or null. */
    public synchronized String lastCode(String phone) {
        Sms s = sms.get(phone);
        return s == null ? null : s.code();
    }

    /** The website's side of a QR login: a pending login for that app; returns the QR text. */
    public synchronized String requestQrLogin(String appId) {
        long id = Long.parseLong(appId.trim());
        String qrId = UUID.randomUUID().toString().replace("-", "");
        String shareCode = Long.toString(id, 36);
        qrLogins.put(qrId, new QrLogin(String.valueOf(id), shareCode));
        return Base64.getEncoder().encodeToString((qrId + "," + shareCode).getBytes(StandardCharsets.UTF_8));
    }

    /** The user account that confirmed that QR login, or null while pending (or unknown). */
    public synchronized String qrLoginAccount(String qrId) {
        QrLogin q = qrLogins.get(qrId);
        return q == null ? null : q.account;
    }

    /** Forgets all users, codes, tokens and QR logins. */
    public synchronized void reset() {
        users.clear();
        sms.clear();
        tokens.clear();
        qrLogins.clear();
        taiAccounts = 0;
        impostor = false;
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private StandInServer() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext(CONTEXT, this::exchange);
        // The dispatcher thread takes its daemon flag from the thread that starts it: start it
        // from a daemon thread, so that the server never keeps the JVM alive.
        Thread starter = new Thread(http::start, "stand-in-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().substring(CONTEXT.length());
            boolean array = ARRAY_ENDPOINTS.contains(path);
            JsonObject body = new JsonObject();
            try {
                Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                Answer answer;
                synchronized (this) {
                    answer = dispatch(path, form);
                }
                body.addProperty("code", answer.code());
                body.addProperty("info", "ok");
                body.add("data", answer.data());
            } catch (RuntimeException e) {
                int code = 400;
                String info;
                if (e instanceof NotFound) {
                    code = 404;
                    info = "接口不存在";
                } else if (e instanceof Fail) {
                    info = e.getMessage();
                } else if (e instanceof IllegalArgumentException) { // a number that is none, bad form
                    info = "参数错误";
                } else {
                    e.printStackTrace();
                    info = "服务器错误";
                }
                body.addProperty("code", code);
                body.addProperty("info", info);
                body.add("data", array ? new JsonArray() : new JsonObject());
            }
            byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private Answer dispatch(String path, Map<String, String> f) {
        if (path.equals("ts/login")) return login(f);
        JsonElement data = switch (path) {
            case "ts/sendMessage" -> sendMessage(f.getOrDefault("phone", ""));
            case "ts/register" -> register(f);
            case "ts/securityVerify" -> securityVerify(f);
            case "ts/secVerrify" -> secVerify(f);
            case "ts/tokenLogin" -> {
                byToken(f);
                yield new JsonObject();
            }
            case "ts/logout" -> {
                byToken(f);
                tokens.remove(f.get("token"));
                yield new JsonObject();
            }
            case "check/srpGetPInit" -> srpInit(f);
            case "check/register" -> srpRegister(f);
            case "check/checkStart" -> checkStart(f);
            case "check/verify" -> verify(f);
            case "account/setKey" -> setKey(f);
            case "account/keyVerify" -> keyVerify(f);
            case "account/searchKeyTip" -> {
                User u = byToken(f);
                yield obj("tip", u.tip == null ? "" : u.tip, "taiAccount", u.phone);
            }
            case "account/setKeyTip" -> {
                byToken(f).tip = f.getOrDefault("keyTip", "");
                yield new JsonObject();
            }
            case "account/accountAdd" -> accountAdd(f);
            case "account/accountList" -> accountList(f);
            case "account/accountUse" -> {
                Vault v = vaultAccount(byToken(f), f.get("accountName"));
                yield obj("account", v.account(), "passWord", v.password());
            }
            case "account/accountDelete" -> {
                User u = byToken(f);
                vaultAccount(u, f.get("accountName"));
                u.vault.remove(f.get("accountName"));
                yield new JsonObject();
            }
            case "account/updateKeySearch" -> updateKeySearch(f);
            case "account/updateKey" -> updateKey(f);
            case "newTs/appName" -> appNames(f);
            case "newTs/refreashNewTs" -> hostedIds(f);
            case "newTs/add" -> addId(f);
            case "newTs/taiRegiser" -> taiRegister(f);
            case "newTs/delete" -> deleteId(f);
            case "newTs/otpCreate" -> otpCreate(f);
            case "newTs/qrLogin" -> qrLogin(f);
            default -> throw new NotFound();
        };
        return new Answer(200, data);
    }

    // ---- ts/*: SMS code, register, login, security check ------------------------------------

    private JsonElement sendMessage(String phone) {
        if (!phone.matches("1[3-9]\\d{9}")) throw new Fail("手机号无效");
        String code = sixDigits();
        long buildtime = System.currentTimeMillis();
        sms.put(phone, new Sms(code, buildtime));
        System.out.println("SMS to " + phone + ": " + code);
        JsonObject data = new JsonObject();
        data.addProperty("buildtime", buildtime);
        return data;
    }

    /** scode must be the MD5 hex of the last code sent to that phone and its buildtime. */
    private void checkScode(String phone, String scode) {
        Sms s = sms.get(phone);
        if (s == null || scode == null || !md5Hex(s.code() + s.buildtime()).equalsIgnoreCase(scode)) {
            throw new Fail("验证码错误");
        }
    }

    private JsonElement register(Map<String, String> f) {
        String phone = f.getOrDefault("phone", "");
        if (users.containsKey(phone)) throw new Fail("用户已存在");
        checkScode(phone, f.get("scode"));
        User u = new User(phone);
        u.cid = f.getOrDefault("cid", "");
        users.put(phone, u);
        return obj("srpSalt", freshSalt(u));
    }

    private Answer login(Map<String, String> f) {
        User u = user(f.get("phone"));
        checkScode(u.phone, f.get("scode"));
        String cid = f.getOrDefault("cid", "");
        if (cid.equals(u.cid) || (u.vault.isEmpty() && u.ids.isEmpty())) {
            u.cid = cid;
            return new Answer(200, obj("srpSalt", freshSalt(u)));
        }
        JsonArray list = new JsonArray();
        if (!u.vault.isEmpty()) {
            for (String name : u.vault.keySet()) list.add(obj("accountname", name));
            for (String[] d : DECOYS) if (!u.vault.containsKey(d[0])) list.add(obj("accountname", d[0]));
        } else {
            for (HostedId id : u.ids) list.add(obj("accountname", CATALOGUE.get(id.appId()), "account", id.account()));
            for (String[] d : DECOYS) list.add(obj("accountname", d[0], "account", d[1]));
        }
        List<JsonElement> shuffled = new ArrayList<>();
        list.forEach(shuffled::add);
        Collections.shuffle(shuffled, random);
        JsonArray sellect = new JsonArray();
        shuffled.forEach(sellect::add);
        JsonObject data = new JsonObject();
        data.addProperty("flag", flag(u));
        data.add("sellectList", sellect);
        return new Answer(u.vault.isEmpty() ? 203 : 202, data);
    }

    /** 1 when the user has set a vault key, else 2. */
    private static int flag(User u) {
        return u.keyHash != null ? 1 : 2;
    }

    private JsonElement securityVerify(Map<String, String> f) {
        User u = user(f.get("phone"));
        if (!String.valueOf(flag(u)).equals(f.get("flag"))) throw new Fail("验证失败");
        List<String> picks = new ArrayList<>();
        for (String p : f.getOrDefault("data", "").split("#")) if (!p.isEmpty()) picks.add(p);
        if (picks.isEmpty()) throw new Fail("验证失败");
        for (String pick : picks) {
            boolean mine;
            if (!u.vault.isEmpty()) {
                mine = u.vault.containsKey(pick);
            } else {
                int comma = pick.indexOf(',');
                mine = comma > 0 && u.ids.stream().anyMatch(id -> pick.substring(0, comma).equals(CATALOGUE.get(id.appId()))
                        && pick.substring(comma + 1).equals(id.account()));
            }
            if (!mine) throw new Fail("验证失败");
        }
        if (flag(u) == 1) return new JsonObject();
        u.cid = f.getOrDefault("cid", "");
        return obj("srpSalt", freshSalt(u));
    }

    private JsonElement secVerify(Map<String, String> f) {
        User u = user(f.get("phone"));
        if (u.keyHash == null || !u.keyHash.equals(f.get("key"))) throw new Fail("密钥错误");
        u.cid = f.getOrDefault("cid", "");
        return obj("srpSalt", freshSalt(u));
    }

    // ---- check/*: SRP -----------------------------------------------------------------------

    private JsonElement srpInit(Map<String, String> f) {
        User u = user(f.get("userName"));
        u.q = hex(16) + "ttai" + hex(16) + "ttai" + hex(16);
        return obj("srpP", u.q);
    }

    private JsonElement srpRegister(Map<String, String> f) {
        User u = user(f.get("phone"));
        requireCid(u, f);
        BigInteger v = new BigInteger(f.getOrDefault("v", ""));
        if (v.signum() <= 0) throw new Fail("参数错误");
        u.v = v;
        u.pubA = u.privB = u.pubB = null;
        return new JsonObject();
    }

    private JsonElement checkStart(Map<String, String> f) {
        User u = user(f.get("userName"));
        requireCid(u, f);
        if (u.v == null) throw new Fail("SRP未注册");
        BigInteger pubA = new BigInteger(f.getOrDefault("paramA", ""));
        if (pubA.signum() <= 0) throw new Fail("参数错误");
        u.pubA = pubA;
        u.privB = srp.getPrivateB();
        u.pubB = srp.getPublicB(u.privB, u.v);
        return obj("B", u.pubB.toString(), "s", u.salt);
    }

    private JsonElement verify(Map<String, String> f) {
        User u = user(f.get("userName"));
        if (u.v == null || u.pubA == null) throw new Fail("SRP校验失败");
        BigInteger pubA = u.pubA, privB = u.privB, pubB = u.pubB;
        u.pubA = u.privB = u.pubB = null; // one try per checkStart
        BigInteger s = srp.getServerS(pubA, privB, u.v, srp.getU(pubA, pubB));
        if (s.signum() == 0) throw new Fail("SRP校验失败"); // A was a multiple of N
        BigInteger k = srp.getServerK(s);
        BigInteger m = srp.getM(f.get("userName"), u.salt, pubA, pubB, k);
        if (!m.equals(new BigInteger(f.getOrDefault("paramM", "")))) throw new Fail("SRP校验失败");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.phone);
        BigInteger h = srp.getH(pubA, m, k);
        return obj("H", (impostor ? h.add(BigInteger.ONE) : h).toString(), "token", token);
    }

    private static void requireCid(User u, Map<String, String> f) {
        if (!u.cid.equals(f.getOrDefault("cid", ""))) throw new Fail("设备未验证");
    }

    // ---- account/*: the vault ---------------------------------------------------------------

    private JsonElement setKey(Map<String, String> f) {
        User u = byToken(f);
        String key = f.getOrDefault("key", "");
        if (key.isEmpty()) throw new Fail("密钥不能为空");
        if (u.keyHash == null) {
            u.keyHash = key;
            u.encryptSalt = srp.getsalt();
        } else if (!u.keyHash.equals(key)) {
            throw new Fail("密钥错误");
        }
        return obj("encryptSalt", u.encryptSalt);
    }

    private JsonElement keyVerify(Map<String, String> f) {
        User u = byToken(f);
        if (u.keyHash == null || !u.keyHash.equals(f.get("key"))) throw new Fail("密钥错误");
        return obj("encryptSalt", u.encryptSalt);
    }

    private JsonElement accountAdd(Map<String, String> f) {
        User u = byToken(f);
        String name = f.getOrDefault("accountName", "");
        if (name.isEmpty()) throw new Fail("名称不能为空");
        int encryption = Integer.parseInt(f.getOrDefault("encryption", ""));
        if (u.vault.containsKey(name)) throw new Fail("名称已存在");
        u.vault.put(name, new Vault(f.getOrDefault("account", ""), f.getOrDefault("password", ""), encryption));
        return new JsonObject();
    }

    private JsonElement accountList(Map<String, String> f) {
        User u = byToken(f);
        JsonArray list = new JsonArray();
        for (String name : u.vault.keySet()) list.add(obj("accountName", name, "tsAccount", u.phone));
        JsonObject data = new JsonObject();
        data.add("account", list);
        return data;
    }

    private static Vault vaultAccount(User u, String name) {
        Vault v = name == null ? null : u.vault.get(name);
        if (v == null) throw new Fail("账号不存在");
        return v;
    }

    private JsonElement updateKeySearch(Map<String, String> f) {
        User u = byToken(f);
        JsonArray list = new JsonArray();
        u.vault.forEach((name, v) -> {
            JsonObject item = obj("account", v.account(), "passWord", v.password(), "accountName", name);
            item.addProperty("encryption", v.encryption());
            list.add(item);
        });
        return list;
    }

    /**
     * ResetKey sends one request per account, each with all accounts so far: the first changes the
     * key, the next ones repeat that change (stored hash == newKey, oldKey == the replaced hash).
     */
    private JsonElement updateKey(Map<String, String> f) {
        User u = byToken(f);
        String oldKey = f.getOrDefault("oldKey", ""), newKey = f.getOrDefault("newKey", "");
        boolean change = u.keyHash != null && u.keyHash.equals(oldKey);
        boolean repeat = u.keyHash != null && u.keyHash.equals(newKey) && oldKey.equals(u.replacedKeyHash);
        if (!change && !repeat) throw new Fail("原密钥错误");
        if (newKey.isEmpty()) throw new Fail("密钥不能为空");
        Map<String, Vault> updates = new LinkedHashMap<>();
        try {
            JsonElement listed = new Gson().fromJson(f.getOrDefault("accountList", ""), JsonObject.class).get("data");
            for (JsonElement e : listed == null ? new JsonArray() : listed.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                String name = item.get("accountName").getAsString();
                Vault old = vaultAccount(u, name);
                updates.put(name, new Vault(item.get("account").getAsString(), item.get("passWord").getAsString(), old.encryption()));
            }
        } catch (Fail e) {
            throw e;
        } catch (RuntimeException e) {
            throw new Fail("参数错误");
        }
        u.vault.putAll(updates);
        if (change) {
            u.replacedKeyHash = u.keyHash;
            u.keyHash = newKey;
        }
        if (f.containsKey("keyTip")) u.tip = f.get("keyTip");
        return new JsonObject();
    }

    // ---- newTs/*: hosted ids ----------------------------------------------------------------

    private JsonElement appNames(Map<String, String> f) {
        byToken(f);
        JsonArray list = new JsonArray();
        CATALOGUE.forEach((id, name) -> list.add(obj("id", id, "productName", name)));
        return list;
    }

    private JsonElement hostedIds(Map<String, String> f) {
        User u = byToken(f);
        JsonArray list = new JsonArray();
        for (HostedId id : u.ids) {
            JsonObject item = obj("appName", CATALOGUE.get(id.appId()), "useraccount", id.account(), "accountflag", id.flag());
            item.addProperty("appid", Long.parseLong(id.appId()));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("account", list);
        return data;
    }

    private static String catalogued(Map<String, String> f) {
        String appId = f.getOrDefault("appId", "");
        if (!CATALOGUE.containsKey(appId)) throw new Fail("应用不存在");
        return appId;
    }

    private JsonElement addId(Map<String, String> f) {
        User u = byToken(f);
        String appId = catalogued(f);
        String account = f.getOrDefault("account", "");
        if (account.isEmpty() || f.getOrDefault("password", "").isEmpty()) throw new Fail("账号或密码不能为空");
        if (findId(u, appId, account) != null) throw new Fail("账号已存在");
        HostedId id = new HostedId(appId, account, newFlag());
        u.ids.add(id);
        return obj("flag", id.flag());
    }

    private JsonElement taiRegister(Map<String, String> f) {
        User u = byToken(f);
        String appId = catalogued(f);
        String account;
        do {
            account = "tai" + u.phone.substring(Math.max(0, u.phone.length() - 4)) + (++taiAccounts);
        } while (findId(u, appId, account) != null);
        u.ids.add(new HostedId(appId, account, newFlag()));
        return new JsonObject();
    }

    private JsonElement deleteId(Map<String, String> f) {
        User u = byToken(f);
        HostedId id = findId(u, f.get("appId"), f.get("account"));
        if (id == null) throw new Fail("账号不存在");
        u.ids.remove(id);
        return new JsonObject();
    }

    private JsonElement otpCreate(Map<String, String> f) {
        User u = byToken(f);
        HostedId id = findFlag(u, f.get("accountFlag"));
        if (id == null || !id.appId().equals(f.get("appId"))) throw new Fail("账号不存在");
        return obj("otp", sixDigits());
    }

    private JsonElement qrLogin(Map<String, String> f) {
        User u = byToken(f);
        QrLogin q = qrLogins.get(f.getOrDefault("qrId", ""));
        if (q == null || q.account != null) throw new Fail("二维码已失效");
        if (!q.shareCode.equals(f.get("appId"))) throw new Fail("二维码无效");
        HostedId id = findFlag(u, f.get("accountFlag"));
        if (id == null || !id.appId().equals(q.appId)) throw new Fail("账号不存在");
        q.account = id.account();
        return new JsonObject();
    }

    private static HostedId findId(User u, String appId, String account) {
        for (HostedId id : u.ids) if (id.appId().equals(appId) && id.account().equals(account)) return id;
        return null;
    }

    private static HostedId findFlag(User u, String flag) {
        for (HostedId id : u.ids) if (id.flag().equals(flag)) return id;
        return null;
    }

    // ---- helpers ----------------------------------------------------------------------------

    private User user(String phone) {
        User u = phone == null ? null : users.get(phone);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    private User byToken(Map<String, String> f) {
        String phone = tokens.get(f.getOrDefault("token", ""));
        User u = phone == null ? null : users.get(phone);
        if (u == null) throw new Fail("登录已失效");
        return u;
    }

    /** A new salt for the user; the verifier and session made with the old one are dropped. */
    private String freshSalt(User u) {
        u.salt = srp.getsalt();
        u.v = u.pubA = u.privB = u.pubB = null;
        return u.salt;
    }

    private static String newFlag() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private String sixDigits() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x & 0xff));
        return s.toString();
    }

    private static String md5Hex(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte x : d) s.append(String.format("%02x", x & 0xff));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A JSON object of string pairs: key, value, key, value... */
    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }
}
