// Part of the replacement backend (stubs/backend): the support center. getSupportCenter gives the
// operator's channels and the caller's own tickets with their status and messages; createSupportTicket
// stores a ticket for the caller; getSocialChannels gives the operator's social links; answer is the
// support team's reply to a ticket, which notifies its user.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SupportActions {
    static final String[] CATEGORIES = {"account", "payments", "offers", "other"};
    /** Support channels the operator has set up (SupportChannel fields). */
    public final List<JsonObject> channels = new CopyOnWriteArrayList<>();
    /** Social links the operator has set up (SocialChannel fields). */
    public final List<JsonObject> socialChannels = new CopyOnWriteArrayList<>();

    void install(Backend backend) {
        backend.register("getSupportCenter", this::supportCenter);
        backend.register("getSocialChannels", call -> list("channels", socialChannels));
        backend.register("createSupportTicket", this::createTicket);
    }

    private static JsonObject list(String key, List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(item -> array.add(item.deepCopy()));
        JsonObject reply = new JsonObject();
        reply.add(key, array);
        return reply;
    }

    private JsonObject supportCenter(Backend.Call call) {
        UserState user = call.user();
        JsonObject reply = list("channels", channels);
        // The app reads every channel field, so each gets its default when the operator left it out.
        for (int i = 0; i < reply.getAsJsonArray("channels").size(); i++) {
            JsonObject channel = reply.getAsJsonArray("channels").get(i).getAsJsonObject();
            if (!channel.has("type")) channel.addProperty("type", "link");
            // A blank subtitle would reach the app as null (its Gson reads blank text as null).
            if (!channel.has("subtitle")) channel.add("subtitle", channel.has("value") ? channel.get("value") : channel.get("title"));
            if (!channel.has("enabled")) channel.addProperty("enabled", true);
            if (!channel.has("sortOrder")) channel.addProperty("sortOrder", i);
        }
        JsonObject ticketing = new JsonObject();
        ticketing.addProperty("enabled", true);
        JsonArray categories = new JsonArray();
        for (String category : CATEGORIES) categories.add(category);
        ticketing.add("categories", categories);
        ticketing.addProperty("defaultCategory", "other");
        ticketing.addProperty("introTitle", "Need help?");
        ticketing.addProperty("introMessage", "Reach our support team through the channels below or create a ticket.");
        ticketing.addProperty("ticketSubmissionHint", "Tell us what happened and when.");
        ticketing.addProperty("estimatedFirstResponseHours", 24);
        JsonObject summary = new JsonObject();
        JsonArray tickets = new JsonArray();
        String updatedAt = null;
        synchronized (user) {
            summary.addProperty("total", user.tickets.size());
            String[][] counts = {{"opened", "open"}, {"inProgress", "in_progress"}, {"resolved", "resolved"}, {"closed", "closed"}};
            for (String[] count : counts) {
                summary.addProperty(count[0], user.tickets.stream().filter(t -> count[1].equals(t.get("status").getAsString())).count());
            }
            for (int i = user.tickets.size() - 1; i >= 0; i--) {
                JsonObject ticket = user.tickets.get(i);
                tickets.add(ticket.deepCopy());
                String at = ticket.get("updatedAt").getAsString();
                if (updatedAt == null || at.compareTo(updatedAt) > 0) updatedAt = at;
            }
        }
        reply.add("tickets", tickets);
        reply.add("ticketing", ticketing);
        reply.add("summary", summary);
        reply.addProperty("updatedAt", updatedAt);
        return reply;
    }

    /** The support team answers a user's ticket: the reply joins its messages and the user is notified. */
    public void answer(UserState user, String ticketId, String text) {
        String now = Instant.now().toString();
        synchronized (user) {
            JsonObject ticket = user.tickets.stream().filter(t -> t.get("id").getAsString().equals(ticketId)).findFirst().orElseThrow();
            JsonObject reply = new JsonObject();
            reply.addProperty("sender", "support");
            reply.addProperty("text", text);
            reply.addProperty("timestamp", now);
            ticket.getAsJsonArray("messages").add(reply);
            ticket.addProperty("messageCount", ticket.getAsJsonArray("messages").size());
            ticket.addProperty("lastReplyBy", "support");
            ticket.addProperty("status", "in_progress");
            ticket.addProperty("updatedAt", now);
            user.notify("support", "Ticket #" + ticketId + " answered", text, "support");
        }
    }

    private JsonObject createTicket(Backend.Call call) {
        UserState user = call.user();
        String subject = call.string("subject");
        String message = call.string("message");
        String category = call.string("category");
        if (subject == null || subject.isBlank() || message == null || message.isBlank()) {
            throw new Backend.ApiError(400, "Subject and message are required");
        }
        if (category == null || !List.of(CATEGORIES).contains(category)) category = "other";
        String now = Instant.now().toString();
        JsonObject ticket = new JsonObject();
        synchronized (user) {
            ticket.addProperty("id", user.uid.substring(1, Math.min(user.uid.length(), 5)).toUpperCase() + (user.tickets.size() + 1));
            ticket.addProperty("subject", subject.trim());
            ticket.addProperty("message", message.trim());
            ticket.addProperty("status", "open");
            ticket.addProperty("category", category);
            ticket.addProperty("priority", "normal");
            ticket.addProperty("createdAt", now);
            ticket.addProperty("updatedAt", now);
            ticket.addProperty("messageCount", 1);
            ticket.addProperty("lastReplyBy", "user");
            JsonObject first = new JsonObject();
            first.addProperty("sender", "user");
            first.addProperty("text", message.trim());
            first.addProperty("timestamp", now);
            JsonArray messages = new JsonArray();
            messages.add(first);
            ticket.add("messages", messages);
            user.tickets.add(ticket);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Ticket #" + ticket.get("id").getAsString() + " created successfully!");
        reply.addProperty("ticketId", ticket.get("id").getAsString());
        return reply;
    }
}
