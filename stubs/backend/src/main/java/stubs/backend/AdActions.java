// Part of the replacement backend (stubs/backend): ad usage. recordAdUsage keeps each ad event the
// app reports (placement, event, time) in the caller's state; the ads config itself is Backend.adsConfig.
// getAdToken issues the caller a single-use token for one rewarded view at a server-rewarded placement;
// a claim at such a placement credits only with a token issued for it (takeToken), and records the view.
package stubs.backend;

import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.UUID;

final class AdActions {
    private AdActions() {
    }

    static void install(Backend backend) {
        backend.register("recordAdUsage", AdActions::recordAdUsage);
        backend.register("getAdToken", call -> getAdToken(backend, call));
    }

    /** Whether the ads config makes the placement an enabled, server-enforced rewarded placement. */
    static boolean serverRewarded(JsonObject ads, String placement) {
        if (ads == null || !ads.has("enabled") || !ads.get("enabled").getAsBoolean()) return false;
        if (ads.has("serverEnforced") && !ads.get("serverEnforced").getAsBoolean()) return false;
        JsonObject placements = ads.has("placements") ? ads.getAsJsonObject("placements") : null;
        JsonObject entry = placements != null && placement != null && placements.has(placement) ? placements.getAsJsonObject(placement) : null;
        return entry != null && entry.has("enabled") && entry.get("enabled").getAsBoolean()
                && entry.has("adType") && "rewarded".equalsIgnoreCase(entry.get("adType").getAsString());
    }

    /** The caller's single-use token for one rewarded view at a server-rewarded placement. */
    private static JsonObject getAdToken(Backend backend, Backend.Call call) {
        UserState user = call.user();
        String placement = call.string("placementKey");
        if (!serverRewarded(backend.adsConfig, placement)) throw new Backend.ApiError(403, "No rewarded ad at this placement");
        String token = UUID.randomUUID().toString();
        user.adTokens.put(token, placement);
        JsonObject reply = new JsonObject();
        reply.addProperty("token", token);
        return reply;
    }

    /**
     * At a server-rewarded placement, uses up the call's adToken, which must be one that getAdToken issued the
     * user for that placement, and records the rewarded view; refuses without one. Elsewhere does nothing.
     */
    static void takeToken(Backend backend, Backend.Call call, UserState user, String placement, String refusal) {
        if (!serverRewarded(backend.adsConfig, placement)) return;
        String token = call.string("adToken");
        if (token == null || !user.adTokens.remove(token, placement)) throw new Backend.ApiError(403, refusal);
        record(user, placement, "rewarded");
    }

    /** Records one ad event of the caller at a placement; the reply counts the caller's such events today. */
    private static JsonObject recordAdUsage(Backend.Call call) {
        UserState user = call.user();
        String placement = call.string("placement");
        String event = call.string("event");
        if (placement == null || placement.isBlank() || event == null || event.isBlank()) {
            throw new Backend.ApiError(400, "placement and event are required");
        }
        long today;
        synchronized (user) {
            String day = record(user, placement, event).get("at").getAsString().substring(0, 10);
            today = user.adUsage.stream().filter(r -> placement.equals(r.get("placement").getAsString())
                    && event.equals(r.get("event").getAsString()) && r.get("at").getAsString().startsWith(day)).count();
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("placement", placement);
        reply.addProperty("todayCount", today);
        return reply;
    }

    /** Adds one ad event of the user at a placement, stamped now, to the user's ad usage. */
    static JsonObject record(UserState user, String placement, String event) {
        JsonObject record = new JsonObject();
        record.addProperty("placement", placement);
        record.addProperty("event", event);
        record.addProperty("at", Instant.now().toString());
        synchronized (user) {
            user.adUsage.add(record);
        }
        return record;
    }
}
