// Part of the replacement backend (stubs/backend): the daily bonus. claimDailyBonus credits one claim
// per UTC day to the ledger; claims on consecutive days build a streak (a missed day starts it again at 1),
// and the streak day picks the reward from the operator's list (the last entry for longer streaks).
// A credited claim leaves a notification in the user's inbox. Where the ads config makes dailyBonusClaim a
// server-enforced rewarded placement, only a claim with a rewarded view's token from getAdToken credits.
package stubs.backend;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneOffset;

public final class DailyBonusActions {
    /** Coins for streak day 1, 2, ...; set by the operator. */
    public volatile long[] rewards = {10, 20, 30, 40, 50, 60, 100};

    private Backend backend;

    void install(Backend backend) {
        this.backend = backend;
        backend.register("claimDailyBonus", this::claim);
    }

    private static long today() {
        return LocalDate.now(ZoneOffset.UTC).toEpochDay();
    }

    /** Consecutive claimed days ending today, or ending yesterday when today is not claimed yet. */
    public static int streak(UserState user) {
        long day = today();
        if (!user.claims.containsKey("daily:" + day)) day--;
        int streak = 0;
        while (user.claims.containsKey("daily:" + (day - streak))) streak++;
        return streak;
    }

    public static boolean canClaim(UserState user) {
        return !user.claims.containsKey("daily:" + today());
    }

    private JsonObject claim(Backend.Call call) {
        UserState user = call.user();
        long reward;
        int streak;
        synchronized (user) {
            if (!canClaim(user)) throw new Backend.ApiError(409, "Daily bonus already claimed");
            AdActions.takeToken(backend, call, user, "dailyBonusClaim", "Watch the rewarded ad to claim the daily bonus");
            streak = streak(user) + 1;
            long[] list = rewards;
            reward = list[Math.min(streak, list.length) - 1];
            user.credit(reward, "daily_bonus", "Daily bonus day " + streak);
            user.claims.put("daily:" + today(), System.currentTimeMillis());
            user.notify("rewards", "Daily bonus credited", reward + " coins for day " + streak, "daily_bonus");
        }
        JsonObject data = new JsonObject();
        data.addProperty("amount", reward);
        data.addProperty("streak", streak);
        data.addProperty("canClaim", false);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        reply.addProperty("message", "Daily bonus claimed! +" + reward + " coins");
        return reply;
    }
}
