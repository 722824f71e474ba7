// Part of the replacement backend (stubs/backend): getLeaderboard, ranking every user by what they
// earned (the positive transactions) in the asked period: "all", "weekly" (7 days), "monthly" (30 days).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class LeaderboardActions {
    private LeaderboardActions() {
    }

    static void install(Backend backend) {
        backend.register("getLeaderboard", call -> leaderboard(backend, call));
    }

    static long earnedSince(UserState user, long since) {
        synchronized (user) {
            return user.transactions.stream()
                    .filter(t -> !t.has("timestamp") || t.get("timestamp").getAsLong() >= since)
                    .mapToLong(t -> t.get("amount").getAsLong()).filter(a -> a > 0).sum();
        }
    }

    static JsonObject leaderboard(Backend backend, Backend.Call call) {
        UserState me = call.user();
        String period = call.string("period") == null ? "all" : call.string("period");
        long day = 24L * 60 * 60 * 1000;
        long since;
        switch (period) {
            case "all": since = Long.MIN_VALUE; break;
            case "weekly": since = System.currentTimeMillis() - 7 * day; break;
            case "monthly": since = System.currentTimeMillis() - 30 * day; break;
            default: throw new Backend.ApiError(400, "Unknown period: " + period);
        }
        String limitText = call.string("limit");
        int limit = limitText == null ? 100 : Math.max(1, Math.min(100, Integer.parseInt(limitText)));
        List<UserState> users = new ArrayList<>(backend.users());
        List<long[]> earned = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) earned.add(new long[] {earnedSince(users.get(i), since), i});
        earned.sort(Comparator.<long[]>comparingLong(e -> -e[0]).thenComparing(e -> users.get((int) e[1]).uid));
        JsonArray rows = new JsonArray();
        JsonObject myEntry = null;
        for (int rank = 1; rank <= earned.size(); rank++) {
            UserState user = users.get((int) earned.get(rank - 1)[1]);
            JsonObject row = new JsonObject();
            row.addProperty("rank", rank);
            row.addProperty("uid", user.uid);
            row.addProperty("name", user.name);
            row.add("photo", null);
            row.addProperty("coins", earned.get(rank - 1)[0]);
            row.addProperty("isCurrentUser", user == me);
            if (rank <= limit) rows.add(row);
            if (user == me) myEntry = row;
        }
        JsonObject reply = new JsonObject();
        reply.add("leaderboard", rows);
        reply.addProperty("myRank", myEntry.get("rank").getAsInt());
        reply.add("myEntry", myEntry);
        reply.addProperty("period", period);
        return reply;
    }
}
