// Part of the replacement backend (stubs/backend): ad usage. recordAdUsage keeps each ad event the
// app reports (placement, event, time) in the caller's state; the ads config itself is Backend.adsConfig.
package stubs.backend;

import com.google.gson.JsonObject;
import java.time.Instant;

final class AdActions {
    private AdActions() {
    }

    static void install(Backend backend) {
        backend.register("recordAdUsage", AdActions::recordAdUsage);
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
