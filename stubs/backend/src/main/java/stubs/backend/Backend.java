// The replacement backend (stubs/backend): the app's backend cannot be had here, so this small
// HTTP server stands in for it. It decrypts what the app's PayloadEncryptor encrypts (with its own
// RSA key pair, whose public key the app's setting must point at), dispatches on "action" through
// a map of handlers that later jobs add to, and keeps each user's state in memory. It also serves
// the plain login post (/api/auth/login) and the encrypted device-token sync.
package stubs.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class Backend {
    /** One action's handler; it returns the reply body, or throws ApiError. */
    public interface Action {
        JsonObject handle(Call call);
    }

    /** An error reply: HTTP status and message. */
    public static final class ApiError extends RuntimeException {
        final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One decrypted request. */
    public final class Call {
        public final JsonObject body;
        public final HttpExchange exchange;

        Call(JsonObject body, HttpExchange exchange) {
            this.body = body;
            this.exchange = exchange;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String string(String key) {
            return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
        }

        /** The user named by the idToken, or null when none is sent; a token that fails is a 401. */
        public UserState optionalUser() {
            String token = string("idToken");
            if (token == null || token.isEmpty()) return null;
            UserState user = userForIdToken(token);
            if (user == null) throw new ApiError(401, "invalid_token");
            return user;
        }

        public UserState user() {
            UserState user = optionalUser();
            if (user == null) throw new ApiError(401, "missing_token");
            return user;
        }
    }

    private final PayloadCipher cipher;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Action> actions = new ConcurrentHashMap<>();
    private final Map<String, UserState> usersByUid = new ConcurrentHashMap<>();
    private final Map<String, UserState> usersByName = new ConcurrentHashMap<>();
    private final Map<String, String> customTokens = new ConcurrentHashMap<>();
    /** Google accounts (the sub of their ID token) and the users they sign in as. */
    private final Map<String, String> googleUsers = new ConcurrentHashMap<>();
    private final Map<String, Integer> failedLogins = new ConcurrentHashMap<>();
    private final AtomicInteger failuresLeft = new AtomicInteger();
    private volatile int failureStatus;
    public volatile int latestVersionCode = 2;
    public volatile String latestVersionName = "1.0.2";
    public volatile int minVersionCode = 1;
    public volatile boolean maintenance;
    /** The ads config that getSystemConfig hands out under data.config.ads; none while null. */
    public volatile JsonObject adsConfig;
    /** Days between a deletion request and the deletion. */
    public volatile int deletionGraceDays = 7;
    /** Banners the operator has put up (BannerItem fields); each shows to the countries in its targetCountries. */
    public final java.util.List<JsonObject> banners = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The support center's channels, social links and tickets. */
    public final SupportActions support = new SupportActions();
    /** The promo codes the operator has set up. */
    public final PromoActions promos = new PromoActions();
    /** The milestones the operator has set up. */
    public final MilestoneActions milestones = new MilestoneActions();
    /** The withdrawal methods and limits the operator has set up. */
    public final RedeemActions redeem = new RedeemActions();
    /** The referral tier config. */
    public final ReferralActions referral = new ReferralActions();
    /** The offerwall's offers. */
    public final OfferActions offers = new OfferActions();
    /** The daily bonus rewards. */
    public final DailyBonusActions dailyBonus = new DailyBonusActions();
    /** One-step tasks, game vouchers and home events. */
    public final HomeActions home = new HomeActions();

    public Backend(int port) throws IOException, GeneralSecurityException {
        cipher = new PayloadCipher();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/auth/login", this::login);
        server.createContext("/", this::encrypted);
        server.setExecutor(Executors.newCachedThreadPool());
        register("getSystemConfig", this::getSystemConfig);
        register("getUserProfile", this::getUserProfile);
        register("getAccountSettings", this::getAccountSettings);
        register("syncDeviceToken", this::syncDeviceToken);
        register("getHomeDashboardData", this::getHomeDashboardData);
        register("getWalletBanners", this::getWalletBanners);
        LeaderboardActions.install(this);
        support.install(this);
        promos.install(this);
        milestones.install(this);
        WalletActions.install(this);
        NotificationActions.install(this);
        redeem.install(this);
        referral.install(this);
        offers.install(this);
        dailyBonus.install(this);
        home.install(this);
        register("deleteAccount", this::deleteAccount);
        register("cancelDeleteAccount", this::cancelDeleteAccount);
        AdActions.install(this);
    }

    public Backend start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String publicKeyPem() {
        return cipher.publicKeyPem();
    }

    public void register(String action, Action handler) {
        actions.put(action, handler);
    }

    /** Simulates an outage: the next count encrypted requests get the given status. */
    public void failNext(int status, int count) {
        failureStatus = status;
        failuresLeft.set(count);
    }

    public UserState addUser(String username, String password, String name) {
        String uid = "u" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        String code = uid.substring(1, Math.min(uid.length(), 9)).toUpperCase();
        UserState user = new UserState(uid, username, password, name, username.contains("@") ? username : null, code);
        usersByUid.put(uid, user);
        usersByName.put(username, user);
        return user;
    }

    public java.util.Collection<UserState> users() {
        return usersByUid.values();
    }

    public UserState user(String uid) {
        return usersByUid.get(uid);
    }

    /**
     * ID tokens of the Firebase Auth stand-in: "ct." + a custom token issued here, "pw." + email and
     * password, or "google." + the Google ID token of its Google credential.
     */
    UserState userForIdToken(String token) {
        // Unlike Firebase Auth, whose ID tokens are signed JWTs checked for signature and expiry,
        // a token here is accepted on its prefix and the lookup that follows, and none of these
        // forms expires.
        if (token.startsWith("ct.")) {
            String uid = customTokens.get(token.substring(3));
            return uid == null ? null : usersByUid.get(uid);
        }
        if (token.startsWith("google.")) {
            JsonObject claims = googleClaims(token);
            String uid = claims == null ? null : googleUsers.get(claims.get("sub").getAsString());
            return uid == null ? null : usersByUid.get(uid);
        }
        if (token.startsWith("pw.")) {
            String[] parts = new String(Base64.getUrlDecoder().decode(token.substring(3)), StandardCharsets.UTF_8).split("\n", 2);
            UserState user = parts.length == 2 ? usersByName.get(parts[0]) : null;
            return user != null && user.password.equals(parts[1]) ? user : null;
        }
        return null;
    }

    private void login(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        int status = 200;
        try {
            JsonObject body = JsonParser.parseString(read(exchange)).getAsJsonObject();
            if (body.has("idToken")) {
                reply = googleLogin(body);
                send(exchange, reply.get("statusCode").getAsInt(), reply);
                return;
            }
            String username = body.has("username") ? body.get("username").getAsString().trim() : "";
            UserState user = usersByName.get(username);
            if (failedLogins.getOrDefault(username, 0) >= 5) {
                status = 429;
                reply.addProperty("error", "rate_limited");
            } else if (user == null) {
                status = 404;
                reply.addProperty("error", "user_not_found");
            } else if (!body.has("password") || !user.password.equals(body.get("password").getAsString())) {
                failedLogins.merge(username, 1, Integer::sum);
                status = 401;
                reply.addProperty("error", "invalid_credentials");
            } else {
                failedLogins.remove(username);
                String code = body.has("referralCode") ? body.get("referralCode").getAsString().trim() : "";
                if (!code.isEmpty() && user.lastLoginAt == 0 && user.referredBy == null) recordReferral(user, code);
                user.lastLoginAt = System.currentTimeMillis();
                if (body.has("deviceId")) user.deviceId = body.get("deviceId").getAsString();
                if (body.has("fcmToken")) user.fcmToken = body.get("fcmToken").getAsString();
                String customToken = user.uid + "." + UUID.randomUUID().toString().replace("-", "");
                customTokens.put(customToken, user.uid);
                JsonObject userJson = new JsonObject();
                userJson.addProperty("uid", user.uid);
                userJson.addProperty("username", user.username);
                userJson.addProperty("name", user.name);
                reply.addProperty("success", true);
                reply.add("user", userJson);
                reply.addProperty("customToken", customToken);
            }
        } catch (RuntimeException e) {
            status = 400;
            reply.addProperty("error", "bad_request");
        }
        if (status != 200) reply.addProperty("success", false);
        send(exchange, status, reply);
    }

    /**
     * The Google sign-in's sync: the Firebase ID token of a Google credential names the Google
     * account; its first sign-in creates the user (or joins the user of that email) and records the
     * referral code it carries.
     */
    private JsonObject googleLogin(JsonObject body) {
        JsonObject reply = new JsonObject();
        JsonObject claims = googleClaims(body.get("idToken").getAsString());
        if (claims == null) {
            reply.addProperty("status", "error");
            reply.addProperty("message", "Invalid ID token");
            reply.addProperty("statusCode", 401);
            return reply;
        }
        String email = claims.has("email") ? claims.get("email").getAsString() : "";
        String name = body.has("name") && !body.get("name").getAsString().isBlank() ? body.get("name").getAsString() : email;
        UserState user;
        boolean created = false;
        synchronized (googleUsers) {
            String uid = googleUsers.get(claims.get("sub").getAsString());
            user = uid != null ? usersByUid.get(uid) : usersByName.get(email);
            if (user == null) {
                user = addUser(email, UUID.randomUUID().toString(), name);
                created = true;
            }
            googleUsers.put(claims.get("sub").getAsString(), user.uid);
        }
        String code = body.has("referralCode") ? body.get("referralCode").getAsString().trim() : "";
        if (created && !code.isEmpty()) recordReferral(user, code);
        user.lastLoginAt = System.currentTimeMillis();
        if (body.has("deviceID")) user.deviceId = body.get("deviceID").getAsString();
        if (body.has("deviceToken")) user.deviceToken = body.get("deviceToken").getAsString();
        if (body.has("fcmToken")) user.fcmToken = body.get("fcmToken").getAsString();
        reply.addProperty("status", "success");
        reply.addProperty("action", created ? "register" : "login");
        reply.addProperty("isNewUser", created);
        reply.addProperty("statusCode", 200);
        return reply;
    }

    /** The claims of the Google ID token in a "google." Firebase ID token, or null when it names no Google account. */
    private static JsonObject googleClaims(String firebaseToken) {
        try {
            if (!firebaseToken.startsWith("google.")) return null;
            String googleToken = new String(Base64.getUrlDecoder().decode(firebaseToken.substring(7)), StandardCharsets.UTF_8);
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(googleToken.split("\\.")[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            // Only the payload's sub and iss are read: the signature, audience and expiry go
            // unchecked here, unlike Google's ID token verification, which rejects a token when
            // any of them fails.
            return claims.has("sub") && "https://accounts.google.com".equals(claims.get("iss").getAsString()) ? claims : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A first sign-in with another user's code: the user is recorded as that user's referral. */
    private void recordReferral(UserState user, String code) {
        UserState referrer = usersByUid.values().stream()
                .filter(u -> u != user && u.referralCode.equalsIgnoreCase(code)).findFirst().orElse(null);
        if (referrer == null) return;
        user.referredBy = referrer.uid;
        synchronized (referrer) {
            referrer.referrals.add(user.uid);
        }
        referrer.notify("rewards", "New referral", user.name + " joined with your code", "referral");
    }

    private void encrypted(HttpExchange exchange) throws IOException {
        JsonObject reply;
        int status = 200;
        try {
            if (failuresLeft.getAndUpdate(n -> Math.max(0, n - 1)) > 0) throw new ApiError(failureStatus, "unavailable");
            JsonObject body;
            try {
                body = JsonParser.parseString(cipher.decrypt(read(exchange))).getAsJsonObject();
            } catch (GeneralSecurityException | RuntimeException e) {
                throw new ApiError(400, "Payload could not be decrypted");
            }
            String name = body.has("action") ? body.get("action").getAsString()
                    : body.has("updateToken") ? "syncDeviceToken" : "";
            Action action = actions.get(name);
            if (action == null) throw new ApiError(400, "Unknown action: " + name);
            reply = action.handle(new Call(body, exchange));
            if (!reply.has("status")) reply.addProperty("status", "success");
        } catch (ApiError e) {
            status = e.status;
            reply = new JsonObject();
            reply.addProperty("status", "error");
            reply.addProperty("message", e.getMessage());
        }
        String requestId = exchange.getRequestHeaders().getFirst("X-Request-Id");
        if (requestId != null) exchange.getResponseHeaders().set("X-Request-Id", requestId);
        send(exchange, status, reply);
    }

    private JsonObject getSystemConfig(Call call) {
        // The app sends its app key in idToken at the start, so a token that names no user is no error here.
        String token = call.string("idToken");
        UserState user = token == null ? null : userForIdToken(token);
        int clientCode = parseInt(call.header("X-Client-Version-Code"));
        JsonObject update = new JsonObject();
        update.addProperty("required", clientCode < latestVersionCode);
        update.addProperty("forceUpdate", clientCode < minVersionCode);
        update.addProperty("latestVersion", latestVersionName);
        update.addProperty("latestVersionCode", latestVersionCode);
        update.addProperty("latestVersionName", latestVersionName);
        JsonObject config = new JsonObject();
        String base = "http://" + call.header("Host") + "/";
        config.addProperty("privacyPolicyUrl", base + "legal/privacy");
        config.addProperty("termsOfServiceUrl", base + "legal/terms");
        config.addProperty("aboutAppUrl", base + "about");
        JsonObject reply = new JsonObject();
        reply.addProperty("maintenance", maintenance);
        reply.add("update", update);
        reply.add("config", config);
        if (adsConfig != null) {
            JsonObject container = new JsonObject();
            container.add("ads", adsConfig);
            JsonObject data = new JsonObject();
            data.add("config", container);
            reply.add("data", data);
        }
        reply.addProperty("countryCode", call.header("X-Client-Country"));
        reply.addProperty("signedIn", user != null);
        reply.addProperty("serverTime", System.currentTimeMillis());
        return reply;
    }

    JsonObject getUserProfile(Call call) {
        UserState user = call.user();
        String country = call.header("X-Client-Country");
        if (country != null) user.countryCode = country;
        JsonObject profile = new JsonObject();
        synchronized (user) {
            profile.addProperty("uid", user.uid);
            profile.addProperty("name", user.name);
            profile.addProperty("email", user.email);
            profile.addProperty("coins", user.balance);
            profile.addProperty("referralCount", user.referrals.size());
            profile.addProperty("personalReferralCode", user.referralCode);
            profile.addProperty("referralLink", "http://" + call.header("Host") + "/r/" + user.referralCode);
            profile.addProperty("registerTime", String.valueOf(user.registeredAt));
            profile.addProperty("lastLoginTime", String.valueOf(user.lastLoginAt));
            profile.addProperty("totalEarnings", user.totalEarnings());
            profile.addProperty("totalWithdrawals", user.withdrawals.size());
            profile.addProperty("countryCode", user.countryCode);
            profile.addProperty("accountStatus", user.deletionRequestedAt > 0 ? "deletion_pending" : "active");
            profile.addProperty("deletionRequested", user.deletionRequestedAt > 0);
            if (user.deletionRequestedAt > 0) profile.addProperty("deletionRequestedAt", String.valueOf(user.deletionRequestedAt));
        }
        JsonObject reply = new JsonObject();
        reply.add("user", profile);
        return reply;
    }

    /** The account's settings as the profile screen shows them; notification switches are on. */
    JsonObject getAccountSettings(Call call) {
        UserState user = call.user();
        JsonObject notifications = new JsonObject();
        notifications.addProperty("enabled", true);
        notifications.addProperty("email", true);
        notifications.addProperty("push", true);
        notifications.add("categories", new JsonObject());
        JsonObject settings = new JsonObject();
        synchronized (user) {
            settings.addProperty("email", user.email);
            settings.addProperty("name", user.name);
            settings.addProperty("registerTime", String.valueOf(user.registeredAt));
            settings.addProperty("lastLoginTime", String.valueOf(user.lastLoginAt));
            settings.addProperty("deviceID", user.deviceId);
        }
        settings.add("notifications", notifications);
        JsonObject reply = new JsonObject();
        reply.add("settings", settings);
        return reply;
    }

    /** Schedules the account's deletion after the grace period; cancelDeleteAccount within it keeps the account. */
    private JsonObject deleteAccount(Call call) {
        UserState user = call.user();
        if (!call.body.has("confirmDelete") || !call.body.get("confirmDelete").getAsBoolean()) {
            throw new ApiError(400, "Deletion must be confirmed");
        }
        synchronized (user) {
            if (user.deletionRequestedAt == 0) user.deletionRequestedAt = System.currentTimeMillis();
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Your account is scheduled for deletion in " + deletionGraceDays + " days. You can cancel within that time.");
        reply.addProperty("scheduledDeletionAt", user.deletionRequestedAt + deletionGraceDays * 86_400_000L);
        return reply;
    }

    private JsonObject cancelDeleteAccount(Call call) {
        UserState user = call.user();
        synchronized (user) {
            if (user.deletionRequestedAt == 0) throw new ApiError(400, "No deletion is scheduled");
            user.deletionRequestedAt = 0;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Account deletion cancelled");
        return reply;
    }

    private JsonObject getHomeDashboardData(Call call) {
        UserState user = call.user();
        JsonObject profile = getUserProfile(call);
        profile.addProperty("status", "success");
        JsonObject center = new JsonObject();
        synchronized (user) {
            center.addProperty("total", user.notifications.size());
            center.addProperty("unread", user.notifications.stream()
                    .filter(n -> !n.has("isRead") || !n.get("isRead").getAsBoolean()).count());
        }
        JsonObject layout = new JsonObject();
        layout.add("banners", bannersFor(user));
        layout.add("notificationCenter", center);
        JsonObject home = new JsonObject();
        home.add("user", profile.get("user"));
        home.add("layout", layout);
        JsonObject reply = new JsonObject();
        reply.add("home", home);
        reply.add("profile", profile);
        reply.addProperty("streak", DailyBonusActions.streak(user));
        reply.addProperty("canClaimDailyBonus", DailyBonusActions.canClaim(user));
        reply.add("tasks", this.home.tasksReply(user));
        this.home.fillDashboard(this, call, reply, layout);
        return reply;
    }

    private JsonObject getWalletBanners(Call call) {
        JsonObject reply = new JsonObject();
        reply.add("banners", bannersFor(call.user()));
        return reply;
    }

    com.google.gson.JsonArray bannersFor(UserState user) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (JsonObject banner : banners) {
            String target = banner.has("targetCountries") ? banner.get("targetCountries").getAsString() : "ALL";
            if (target.equalsIgnoreCase("ALL") || (user.countryCode != null
                    && java.util.Arrays.asList(target.toUpperCase().split("\\s*,\\s*")).contains(user.countryCode.toUpperCase()))) {
                list.add(banner.deepCopy());
            }
        }
        return list;
    }

    private JsonObject syncDeviceToken(Call call) {
        UserState user = call.user();
        user.deviceId = call.string("deviceID");
        user.deviceToken = call.string("deviceToken");
        user.fcmToken = call.string("fcmToken");
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Token updated");
        return reply;
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String read(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** java stubs.backend.Backend [port] [username:password ...]: starts it and prints what the app must be pointed at. */
    public static void main(String[] args) throws Exception {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split(":", 2);
            backend.addUser(pair[0], pair.length > 1 ? pair[1] : "", pair[0]);
        }
        System.out.println("privolia.apiBaseUrl=" + backend.baseUrl());
        System.out.println("privolia.backendPublicKey=" + backend.publicKeyPem().replace("\n", ""));
    }
}
