// Part of the replacement backend (stubs/backend): referrals. A user who signs in the first time with
// another user's code is recorded as referred by that user (Backend.login). getReferralStats gives the
// caller's code and link, the users referred, the commission credited to the ledger as
// "referral_commission", and the tier the referral count reaches in the tier config (ReferralStatsResponse).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReferralActions {
    /** The tier config (ReferralTierConfig fields), by ascending min. */
    public final List<JsonObject> tiers = new CopyOnWriteArrayList<>();
    public volatile int milestoneThreshold = 1000;

    public ReferralActions() {
        addTier(1, "Bronze", 10, 0, 9);
        addTier(2, "Silver", 15, 10, 49);
        addTier(3, "Gold", 20, 50, null);
    }

    public void addTier(int tier, String name, int commissionPercent, int min, Integer max) {
        JsonObject config = new JsonObject();
        config.addProperty("tier", tier);
        config.addProperty("name", name);
        config.addProperty("commissionPercent", commissionPercent);
        config.addProperty("commissionRate", commissionPercent / 100.0);
        config.addProperty("range", min + (max == null ? "+" : "-" + max) + " Referrals");
        config.addProperty("min", min);
        if (max != null) config.addProperty("max", max);
        config.addProperty("badgeColor", "#FBBF24");
        tiers.add(config);
    }

    void install(Backend backend) {
        backend.register("getReferralStats", call -> stats(backend, call));
    }

    private JsonObject stats(Backend backend, Backend.Call call) {
        UserState user = call.user();
        List<String> referred;
        long earned;
        synchronized (user) {
            referred = List.copyOf(user.referrals);
            earned = user.transactions.stream().filter(t -> t.get("type").getAsString().equals("referral_commission"))
                    .mapToLong(t -> t.get("amount").getAsLong()).sum();
        }
        int count = referred.size();
        JsonObject current = tiers.get(0);
        JsonObject next = null;
        for (JsonObject tier : tiers) {
            if (count >= tier.get("min").getAsInt()) current = tier;
            else if (next == null) next = tier;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("referralCode", user.referralCode);
        reply.addProperty("totalReferrals", count);
        reply.addProperty("totalEarned", earned);
        reply.addProperty("currentTier", current.get("tier").getAsInt());
        reply.addProperty("tierName", current.get("name").getAsString());
        reply.addProperty("commissionPercent", current.get("commissionPercent").getAsInt());
        reply.addProperty("commissionRate", current.get("commissionRate").getAsDouble());
        int from = current.get("min").getAsInt();
        int to = next == null ? count : next.get("min").getAsInt();
        reply.addProperty("remainingToNextTier", to - count);
        reply.addProperty("progressToNextTier", next == null ? 1f : (float) (count - from) / (to - from));
        if (next != null) reply.addProperty("nextTier", next.get("tier").getAsInt());
        reply.addProperty("milestoneThreshold", milestoneThreshold);
        JsonArray tierList = new JsonArray();
        tiers.forEach(t -> tierList.add(t.deepCopy()));
        reply.add("tiers", tierList);
        reply.add("instructions", new JsonArray());
        JsonArray users = new JsonArray();
        for (String uid : referred) {
            UserState friend = backend.user(uid);
            if (friend == null) continue;
            JsonObject entry = new JsonObject();
            entry.addProperty("name", friend.name);
            entry.addProperty("timestamp", java.time.Instant.ofEpochMilli(friend.registeredAt).toString());
            entry.addProperty("email", friend.email);
            entry.addProperty("status", friend.deletionRequestedAt > 0 ? "deletion_pending" : "active");
            entry.addProperty("accumulatedEarnings", friend.totalEarnings());
            users.add(entry);
        }
        reply.add("referredUsers", users);
        reply.addProperty("shareLink", "http://" + call.header("Host") + "/r/" + user.referralCode);
        return reply;
    }
}
