// Part of the replacement backend (stubs/backend): one user's state, kept in memory.
package stubs.backend;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UserState {
    public final String uid;
    public final String username;
    final String password;
    public final String name;
    public final String email;
    public final long registeredAt = System.currentTimeMillis();
    public long lastLoginAt;
    public long balance;
    public String deviceId;
    public String deviceToken;
    public String fcmToken;
    public String countryCode;
    public final String referralCode;
    public String referredBy;
    /** When the account's deletion was requested (ms), or 0 when none is scheduled. */
    public long deletionRequestedAt;
    public final List<JsonObject> transactions = new ArrayList<>();
    public final Map<String, Long> claims = new ConcurrentHashMap<>();
    public final List<JsonObject> tickets = new ArrayList<>();
    public final List<JsonObject> notifications = new ArrayList<>();
    public final List<JsonObject> withdrawals = new ArrayList<>();
    public final List<String> referrals = new ArrayList<>();
    /** The ad usage the app recorded (recordAdUsage): placement, event and time. */
    public final List<JsonObject> adUsage = new ArrayList<>();
    /** The unused rewarded-view tokens issued to the user (getAdToken), each with its placement. */
    final Map<String, String> adTokens = new ConcurrentHashMap<>();

    UserState(String uid, String username, String password, String name, String email, String referralCode) {
        this.uid = uid;
        this.username = username;
        this.password = password;
        this.name = name;
        this.email = email;
        this.referralCode = referralCode;
    }

    /** Adds coins (negative to spend) and records the transaction; the balance never goes below 0. */
    public synchronized JsonObject credit(long amount, String type, String description) {
        if (balance + amount < 0) throw new Backend.ApiError(400, "insufficient_balance");
        balance += amount;
        JsonObject tx = new JsonObject();
        tx.addProperty("id", uid + "-tx-" + (transactions.size() + 1));
        tx.addProperty("amount", amount);
        tx.addProperty("type", type);
        tx.addProperty("description", description);
        tx.addProperty("timestamp", System.currentTimeMillis());
        tx.addProperty("balanceAfter", balance);
        transactions.add(tx);
        return tx;
    }

    /** Adds a notification (NotificationInboxItem fields) to the user's inbox, unread. */
    public synchronized JsonObject notify(String category, String title, String body, String deepLink) {
        JsonObject item = new JsonObject();
        item.addProperty("id", uid + "-n-" + (notifications.size() + 1));
        item.addProperty("title", title);
        item.addProperty("body", body);
        item.addProperty("category", category);
        item.addProperty("isRead", false);
        item.addProperty("createdAt", java.time.Instant.now().toString());
        if (deepLink != null) item.addProperty("deepLink", deepLink);
        notifications.add(item);
        return item;
    }

    public synchronized long totalEarnings() {
        return transactions.stream().mapToLong(t -> t.get("amount").getAsLong()).filter(a -> a > 0).sum();
    }
}
