// Part of the replacement backend (stubs/backend): redeeming coins. The operator sets up the withdrawal
// methods (WithdrawalMethod fields), the auto-payout policy, the daily count limit and the success popup;
// getWithdrawalMethods gives them with the caller's use of today's limit (WithdrawalMethodsResponse).
// requestWithdrawal refuses an unknown method, an amount below the method's minimum, above the balance or
// past the daily limit; otherwise it debits the balance, records the withdrawal (naming its ledger debit)
// and notifies the user.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RedeemActions {
    public final List<JsonObject> methods = new CopyOnWriteArrayList<>();
    /** Withdrawals a user may request per UTC day. */
    public volatile int dailyLimit = 1;
    public volatile boolean autoPayoutEnabled;
    public volatile int autoPayoutPerUserDailyCoins;
    public volatile int autoPayoutTotalDailyCoins;
    public volatile String successTitle = "Withdrawal requested";
    public volatile String successMessage = "Your request is being processed.";

    /** The method the start offers; tests set up their own. */
    public RedeemActions() {
        addMethod("paypal", "PayPal", 100, List.of("PayPal email"), List.of(1.0, 5.0));
    }

    /** Adds an enabled method for all countries with the given account fields and denominations. */
    public JsonObject addMethod(String id, String name, int minCoins, List<String> fields, List<Double> denominations) {
        JsonObject method = new JsonObject();
        method.addProperty("id", id);
        method.addProperty("name", name);
        method.addProperty("minCoins", minCoins);
        method.addProperty("coinValueInr", 1.0);
        method.addProperty("bonusCoins", 0);
        method.addProperty("taxPercentage", 0.0);
        method.addProperty("enabled", true);
        JsonArray fieldList = new JsonArray();
        fields.forEach(fieldList::add);
        method.add("fields", fieldList);
        JsonArray amounts = new JsonArray();
        denominations.forEach(amounts::add);
        method.add("denominations", amounts);
        method.add("countries", new JsonArray());
        method.addProperty("cardStyle", "default");
        method.addProperty("redeemDetailsEnabled", false);
        methods.add(method);
        return method;
    }

    void install(Backend backend) {
        backend.register("getWithdrawalMethods", this::withdrawalMethods);
        backend.register("requestWithdrawal", this::requestWithdrawal);
    }

    private static List<JsonObject> today(UserState user) {
        String day = LocalDate.now(ZoneOffset.UTC).toString();
        return user.withdrawals.stream().filter(w -> w.get("createdAt").getAsString().startsWith(day)).toList();
    }

    private JsonObject withdrawalMethods(Backend.Call call) {
        UserState user = call.user();
        List<JsonObject> today;
        synchronized (user) {
            today = today(user);
        }
        long coinsToday = today.stream().mapToLong(w -> w.get("amount").getAsLong()).sum();
        JsonObject limit = new JsonObject();
        limit.addProperty("limit", dailyLimit);
        limit.addProperty("used", today.size());
        limit.addProperty("remaining", Math.max(0, dailyLimit - today.size()));
        JsonObject autoPayout = new JsonObject();
        autoPayout.addProperty("enabled", autoPayoutEnabled);
        autoPayout.addProperty("perUserDailyLimitCoins", autoPayoutPerUserDailyCoins);
        autoPayout.addProperty("totalDailyLimitCoins", autoPayoutTotalDailyCoins);
        autoPayout.addProperty("eligible", autoPayoutEnabled && coinsToday < autoPayoutPerUserDailyCoins);
        JsonObject popup = new JsonObject();
        popup.addProperty("title", successTitle);
        popup.addProperty("message", successMessage);
        JsonArray list = new JsonArray();
        methods.forEach(m -> list.add(m.deepCopy()));
        JsonObject reply = new JsonObject();
        reply.add("methods", list);
        reply.addProperty("countryCode", user.countryCode);
        reply.add("autoPayout", autoPayout);
        reply.add("dailyLimit", limit);
        reply.add("successPopup", popup);
        return reply;
    }

    private JsonObject requestWithdrawal(Backend.Call call) {
        UserState user = call.user();
        String methodId = call.string("methodId");
        JsonObject method = methods.stream().filter(m -> m.get("id").getAsString().equals(methodId)).findFirst()
                .orElseThrow(() -> new Backend.ApiError(404, "Withdrawal method not found"));
        long amount = call.body.has("amount") ? call.body.get("amount").getAsLong() : 0;
        int minCoins = method.get("minCoins").getAsInt();
        if (amount < minCoins) throw new Backend.ApiError(400, "Minimum withdrawal is " + minCoins + " coins");
        JsonObject withdrawal = new JsonObject();
        synchronized (user) {
            if (amount > user.balance) throw new Backend.ApiError(400, "Insufficient balance");
            if (today(user).size() >= dailyLimit) throw new Backend.ApiError(429, "Daily withdrawal limit reached");
            JsonObject tx = user.credit(-amount, "withdrawal_request", method.get("name").getAsString() + " withdrawal");
            withdrawal.addProperty("id", user.uid + "-w-" + (user.withdrawals.size() + 1));
            withdrawal.addProperty("methodId", methodId);
            withdrawal.addProperty("amount", amount);
            withdrawal.add("accountDetails", call.body.get("accountDetails"));
            withdrawal.addProperty("status", "pending");
            withdrawal.addProperty("transactionId", tx.get("id").getAsString());
            withdrawal.addProperty("createdAt", Instant.now().toString());
            user.withdrawals.add(withdrawal);
            user.notify("wallet", "Withdrawal requested", amount + " coins to " + method.get("name").getAsString(), "wallet");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("message", successMessage);
        reply.addProperty("withdrawalId", withdrawal.get("id").getAsString());
        reply.addProperty("newBalance", user.balance);
        reply.addProperty("withdrawalStatus", "pending");
        return reply;
    }
}
