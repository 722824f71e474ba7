// Part of the replacement backend (stubs/backend): the wallet. getWalletData gives the caller's profile
// (coins = balance), every credit and debit of the caller's ledger, newest first (Transaction fields),
// and the wallet banners. A withdrawal record in UserState.withdrawals names its ledger debit by
// "transactionId"; that debit shows with type "withdrawal" and the record's status, other entries as "completed".
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class WalletActions {
    private WalletActions() {
    }

    static void install(Backend backend) {
        backend.register("getWalletData", call -> walletData(backend, call));
    }

    private static JsonObject walletData(Backend backend, Backend.Call call) {
        UserState user = call.user();
        JsonObject reply = backend.getUserProfile(call);
        JsonArray transactions = new JsonArray();
        synchronized (user) {
            for (int i = user.transactions.size() - 1; i >= 0; i--) {
                JsonObject entry = user.transactions.get(i);
                JsonObject tx = new JsonObject();
                long amount = entry.get("amount").getAsLong();
                tx.addProperty("id", entry.get("id").getAsString());
                tx.addProperty("description", entry.get("description").getAsString());
                tx.addProperty("amount", amount);
                tx.addProperty("pointsDelta", amount);
                tx.addProperty("timestamp", String.valueOf(entry.get("timestamp").getAsLong()));
                tx.addProperty("type", entry.get("type").getAsString());
                tx.addProperty("status", "completed");
                for (JsonObject withdrawal : user.withdrawals) {
                    if (withdrawal.has("transactionId") && withdrawal.get("transactionId").getAsString().equals(tx.get("id").getAsString())) {
                        tx.addProperty("type", "withdrawal");
                        tx.addProperty("status", withdrawal.has("status") ? withdrawal.get("status").getAsString() : "pending");
                    }
                }
                transactions.add(tx);
            }
        }
        reply.add("transactions", transactions);
        reply.add("methods", new JsonArray());
        reply.add("banners", backend.bannersFor(user));
        reply.addProperty("countryCode", user.countryCode);
        return reply;
    }
}
