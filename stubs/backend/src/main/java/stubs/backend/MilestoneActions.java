// Part of the replacement backend (stubs/backend): milestones. The operator sets up milestones
// (id, title, type, targetCount, rewardAmount, and a rewardType: coins, or a spin_wheel or
// scratch_card reward worth its coins); getMilestones gives each with the caller's progress,
// counted from the caller's own earning transactions (milestone rewards left out): "daily_tasks"
// counts today's (UTC) earnings, "earn_coins" sums all coins earned, any other type counts all earnings.
// claimMilestone credits a reached milestone once per period (the day for daily_tasks) and refuses otherwise,
// recording the transaction under the reward's type as the history knows it (spin_wheel, scratch_card,
// else milestone);
// where the ads config makes milestoneClaim a server-enforced rewarded placement, only a claim that
// carries the rewarded view's adToken credits, and that view is recorded in the caller's ad usage.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MilestoneActions {
    /** Milestones the operator has set up (MilestoneItem fields). */
    public final List<JsonObject> milestones = new CopyOnWriteArrayList<>();

    public void add(String id, String title, String type, int targetCount, int rewardAmount) {
        add(id, title, type, targetCount, rewardAmount, "coins");
    }

    public void add(String id, String title, String type, int targetCount, int rewardAmount, String rewardType) {
        JsonObject milestone = new JsonObject();
        milestone.addProperty("id", id);
        milestone.addProperty("title", title);
        milestone.addProperty("type", type);
        milestone.addProperty("targetCount", targetCount);
        milestone.addProperty("rewardAmount", rewardAmount);
        milestone.addProperty("rewardType", rewardType);
        milestones.add(milestone);
    }

    private Backend backend;

    void install(Backend backend) {
        this.backend = backend;
        backend.register("getMilestones", this::list);
        backend.register("claimMilestone", this::claim);
    }

    private static String periodKey(JsonObject milestone) {
        return "daily_tasks".equals(milestone.get("type").getAsString()) ? LocalDate.now(ZoneOffset.UTC).toString() : "all";
    }

    /** The caller's progress towards one milestone, from the caller's transactions. */
    private static int progress(UserState user, JsonObject milestone) {
        String type = milestone.get("type").getAsString();
        long dayStart = LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        synchronized (user) {
            return (int) user.transactions.stream()
                    .filter(t -> t.get("amount").getAsLong() > 0 && !"milestone".equals(t.get("type").getAsString()) && !t.has("milestoneId"))
                    .filter(t -> !"daily_tasks".equals(type) || t.get("timestamp").getAsLong() >= dayStart)
                    .mapToLong(t -> "earn_coins".equals(type) ? t.get("amount").getAsLong() : 1)
                    .sum();
        }
    }

    private JsonObject item(UserState user, JsonObject milestone) {
        JsonObject item = milestone.deepCopy();
        int target = milestone.get("targetCount").getAsInt();
        int current = Math.min(progress(user, milestone), target);
        String period = periodKey(milestone);
        item.addProperty("currentCount", current);
        item.addProperty("progressPercent", target <= 0 ? 100 : current * 100 / target);
        item.addProperty("isCompleted", current >= target);
        item.addProperty("isClaimed", user.claims.containsKey("milestone:" + milestone.get("id").getAsString() + ":" + period));
        item.addProperty("periodKey", period);
        return item;
    }

    private JsonObject list(Backend.Call call) {
        UserState user = call.user();
        JsonArray items = new JsonArray();
        milestones.forEach(milestone -> items.add(item(user, milestone)));
        JsonObject reply = new JsonObject();
        reply.add("milestones", items);
        reply.addProperty("total", items.size());
        return reply;
    }

    /** Whether the ads config makes milestoneClaim an enabled, server-enforced rewarded placement. */
    private boolean rewardedClaim() {
        return AdActions.serverRewarded(backend.adsConfig, "milestoneClaim");
    }

    private JsonObject claim(Backend.Call call) {
        UserState user = call.user();
        String id = call.string("milestoneId");
        JsonObject milestone = milestones.stream().filter(m -> m.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new Backend.ApiError(404, "Milestone not found"));
        JsonObject reply = new JsonObject();
        synchronized (user) {
            JsonObject item = item(user, milestone);
            if (!item.get("isCompleted").getAsBoolean()) throw new Backend.ApiError(400, "Milestone not reached yet");
            if (item.get("isClaimed").getAsBoolean()) throw new Backend.ApiError(409, "Milestone already claimed");
            String adToken = call.string("adToken");
            if (rewardedClaim()) {
                if (adToken == null || adToken.isBlank()) throw new Backend.ApiError(403, "Watch the rewarded ad to claim this milestone");
                AdActions.record(user, "milestoneClaim", "rewarded");
            }
            int reward = milestone.get("rewardAmount").getAsInt();
            String rewardType = milestone.get("rewardType").getAsString();
            String txType = rewardType.contains("spin") ? "spin_wheel" : rewardType.contains("scratch") ? "scratch_card" : "milestone";
            JsonObject tx = user.credit(reward, txType, "Milestone " + milestone.get("title").getAsString());
            tx.addProperty("milestoneId", id);
            user.claims.put("milestone:" + id + ":" + item.get("periodKey").getAsString(), System.currentTimeMillis());
            user.notify("rewards", "Milestone reward credited", reward + " coins for " + milestone.get("title").getAsString(), "milestones");
            reply.addProperty("coinsEarned", reward);
            reply.addProperty("newBalance", tx.get("balanceAfter").getAsLong());
            reply.addProperty("rewardType", rewardType);
            reply.addProperty("message", "You received " + reward + " coins!");
        }
        return reply;
    }
}
