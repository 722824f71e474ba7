// Part of the replacement backend (stubs/backend): the notification center. getNotificationInbox gives the
// caller's notifications from UserState.notifications (those other actions created), newest first, with
// the summary counts computed from them (NotificationInboxSummary fields); markNotificationRead and
// markAllNotificationsRead mark them read and reply with the new summary.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;

final class NotificationActions {
    private NotificationActions() {
    }

    static void install(Backend backend) {
        backend.register("getNotificationInbox", NotificationActions::inbox);
        backend.register("markNotificationRead", NotificationActions::markRead);
        backend.register("markAllNotificationsRead", NotificationActions::markAllRead);
    }

    private static boolean isRead(JsonObject item) {
        return item.has("isRead") && item.get("isRead").getAsBoolean();
    }

    static JsonObject summary(UserState user) {
        JsonObject summary = new JsonObject();
        int read = 0;
        java.util.Map<String, Integer> byCategory = new java.util.HashMap<>();
        for (JsonObject item : user.notifications) {
            if (isRead(item)) read++;
            if (item.has("category")) byCategory.merge(item.get("category").getAsString(), 1, Integer::sum);
        }
        summary.addProperty("total", user.notifications.size());
        summary.addProperty("read", read);
        summary.addProperty("unread", user.notifications.size() - read);
        for (String category : new String[] {"support", "wallet", "rewards", "earn"}) {
            summary.addProperty(category, byCategory.getOrDefault(category, 0));
        }
        if (!user.notifications.isEmpty()) {
            summary.add("lastUpdatedAt", user.notifications.get(user.notifications.size() - 1).get("createdAt"));
        }
        return summary;
    }

    private static JsonObject inbox(Backend.Call call) {
        UserState user = call.user();
        JsonArray list = new JsonArray();
        JsonObject reply = new JsonObject();
        synchronized (user) {
            for (int i = user.notifications.size() - 1; i >= 0; i--) list.add(user.notifications.get(i).deepCopy());
            reply.add("summary", summary(user));
        }
        reply.add("notifications", list);
        return reply;
    }

    private static void markOne(JsonObject item, String now) {
        if (isRead(item)) return;
        item.addProperty("isRead", true);
        item.addProperty("readAt", now);
    }

    private static JsonObject markRead(Backend.Call call) {
        UserState user = call.user();
        String id = call.string("notificationId");
        JsonObject reply = new JsonObject();
        synchronized (user) {
            JsonObject item = user.notifications.stream()
                    .filter(n -> n.get("id").getAsString().equals(id)).findFirst()
                    .orElseThrow(() -> new Backend.ApiError(404, "Notification not found"));
            markOne(item, Instant.now().toString());
            reply.add("summary", summary(user));
        }
        return reply;
    }

    private static JsonObject markAllRead(Backend.Call call) {
        UserState user = call.user();
        JsonObject reply = new JsonObject();
        synchronized (user) {
            String now = Instant.now().toString();
            user.notifications.forEach(n -> markOne(n, now));
            reply.add("summary", summary(user));
        }
        return reply;
    }
}
