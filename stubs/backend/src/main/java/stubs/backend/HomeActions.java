// Part of the replacement backend (stubs/backend): the home screen's own actions. The operator sets up
// one-step tasks (id, title, reward, actionUrl); getOneStepTasks and the dashboard's "tasks" list the
// ones the caller has not completed; completeOneStepTask credits a task once per user and refuses a
// second completion (at a server-enforced rewarded oneStepTaskComplete placement, only with a rewarded
// view's token from getAdToken). Game vouchers are granted to a user; getGameVouchers lists the caller's by status.
// trackHomeNotificationEvent and logHomeScreenOpen record the caller's events. The dashboard also carries
// the offerwall providers that OfferActions holds (all of them; the app keeps the real ones), the home notifications
// the caller has not acted on, and the all-time leaderboard.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HomeActions {
    /** One-step tasks the operator has set up (OneStepTask fields). */
    public final List<JsonObject> tasks = new CopyOnWriteArrayList<>();
    /** Each user's game vouchers, by uid. */
    public final Map<String, List<JsonObject>> vouchers = new ConcurrentHashMap<>();
    /** Each user's recorded home events (notification events and home opens), by uid. */
    public final Map<String, List<JsonObject>> events = new ConcurrentHashMap<>();
    /** Home notifications the operator sets up (AppNotification fields), each with one button. */
    public final List<JsonObject> notifications = new CopyOnWriteArrayList<>();

    public JsonObject addNotification(String id, String title, String message, String buttonText, String buttonAction) {
        JsonObject button = new JsonObject();
        button.addProperty("id", id + "-b1");
        button.addProperty("text", buttonText);
        button.addProperty("clickAction", buttonAction);
        JsonArray buttons = new JsonArray();
        buttons.add(button);
        JsonObject notification = new JsonObject();
        notification.addProperty("id", id);
        notification.addProperty("title", title);
        notification.addProperty("message", message);
        notification.add("buttons", buttons);
        notifications.add(notification);
        return notification;
    }

    public void addTask(String id, String title, int reward, String actionUrl) {
        JsonObject task = new JsonObject();
        task.addProperty("id", id);
        task.addProperty("title", title);
        task.addProperty("reward", reward);
        task.addProperty("actionUrl", actionUrl);
        task.addProperty("sortOrder", tasks.size());
        tasks.add(task);
    }

    public JsonObject grantVoucher(UserState user, String game, int rewardCoins) {
        List<JsonObject> list = vouchers.computeIfAbsent(user.uid, k -> new CopyOnWriteArrayList<>());
        JsonObject voucher = new JsonObject();
        voucher.addProperty("id", user.uid + "-v-" + (list.size() + 1));
        voucher.addProperty("userId", user.uid);
        voucher.addProperty("game", game);
        voucher.addProperty("rewardCoins", rewardCoins);
        voucher.addProperty("status", "available");
        voucher.addProperty("createdAt", System.currentTimeMillis());
        list.add(voucher);
        return voucher;
    }

    private Backend backend;

    void install(Backend backend) {
        this.backend = backend;
        backend.register("getOneStepTasks", call -> tasksReply(call.user()));
        backend.register("completeOneStepTask", this::complete);
        backend.register("getGameVouchers", this::listVouchers);
        backend.register("trackHomeNotificationEvent", call -> record(call, call.string("event")));
        backend.register("logHomeScreenOpen", call -> record(call, "home_open"));
    }

    /** Adds the home parts of getHomeDashboardData: notifications to layout, offerwalls and leaderboard to reply. */
    void fillDashboard(Backend backend, Backend.Call call, JsonObject reply, JsonObject layout) {
        UserState user = call.user();
        JsonArray shown = new JsonArray();
        for (JsonObject notification : notifications) {
            String id = notification.get("id").getAsString();
            boolean acted = events.getOrDefault(user.uid, List.of()).stream().anyMatch(e -> e.get("event").getAsString()
                    .equals("action") && e.has("notificationId") && e.get("notificationId").getAsString().equals(id));
            if (!acted) shown.add(notification.deepCopy());
        }
        layout.add("notifications", shown);
        JsonArray offerwalls = new JsonArray();
        for (JsonObject provider : backend.offers.providers) offerwalls.add(provider.deepCopy());
        reply.add("offerwalls", offerwalls);
        JsonObject leaderboard = LeaderboardActions.leaderboard(backend, call);
        leaderboard.addProperty("status", "success");
        reply.add("leaderboard", leaderboard);
    }

    /** The caller's open tasks as {"tasks": [...]}, each marked completed or not. */
    JsonObject tasksReply(UserState user) {
        JsonArray list = new JsonArray();
        for (JsonObject task : tasks) {
            JsonObject item = task.deepCopy();
            item.addProperty("completed", user.claims.containsKey("task:" + task.get("id").getAsString()));
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        reply.add("tasks", list);
        return reply;
    }

    private JsonObject complete(Backend.Call call) {
        UserState user = call.user();
        String id = call.string("taskId");
        JsonObject task = tasks.stream().filter(t -> t.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new Backend.ApiError(404, "Task not found"));
        int reward = task.get("reward").getAsInt();
        synchronized (user) {
            if (user.claims.containsKey("task:" + id)) throw new Backend.ApiError(409, "Task already completed");
            AdActions.takeToken(backend, call, user, "oneStepTaskComplete", "Watch the rewarded ad to complete this task");
            user.claims.put("task:" + id, System.currentTimeMillis());
            user.credit(reward, "one_step_task", task.get("title").getAsString());
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        reply.addProperty("reward", reward);
        reply.addProperty("newBalance", user.balance);
        reply.addProperty("message", "Task completed!");
        return reply;
    }

    private JsonObject listVouchers(Backend.Call call) {
        UserState user = call.user();
        String status = call.string("status");
        JsonArray list = new JsonArray();
        for (JsonObject voucher : vouchers.getOrDefault(user.uid, List.of())) {
            if (status == null || status.equals("all") || status.equals(voucher.get("status").getAsString())) list.add(voucher.deepCopy());
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        reply.add("vouchers", list);
        reply.addProperty("total", list.size());
        return reply;
    }

    private JsonObject record(Backend.Call call, String event) {
        UserState user = call.user();
        JsonObject item = new JsonObject();
        item.addProperty("event", event);
        for (String key : new String[] {"notificationId", "buttonId", "trigger"}) {
            if (call.string(key) != null) item.addProperty(key, call.string(key));
        }
        item.addProperty("timestamp", System.currentTimeMillis());
        events.computeIfAbsent(user.uid, k -> new CopyOnWriteArrayList<>()).add(item);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        return reply;
    }
}
