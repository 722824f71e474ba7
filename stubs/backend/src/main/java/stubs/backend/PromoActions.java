// Part of the replacement backend (stubs/backend): promo codes. The operator sets up codes;
// redeemPromoCode credits a known, unexpired code once per user and otherwise refuses with the reason;
// getPromoCodeStickers lists the codes the caller can still redeem (PromoCodeSticker fields).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PromoActions {
    /** Codes the operator has set up, by upper-case code: label, reward and expiresAt (ms, absent for none). */
    public final Map<String, JsonObject> codes = new ConcurrentHashMap<>();

    public void add(String code, String label, long reward, Long expiresAt) {
        JsonObject promo = new JsonObject();
        promo.addProperty("code", code.toUpperCase(Locale.ROOT));
        promo.addProperty("label", label);
        promo.addProperty("reward", reward);
        if (expiresAt != null) promo.addProperty("expiresAt", expiresAt);
        codes.put(code.toUpperCase(Locale.ROOT), promo);
    }

    void install(Backend backend) {
        backend.register("redeemPromoCode", this::redeem);
        backend.register("getPromoCodeStickers", this::stickers);
    }

    private static boolean expired(JsonObject promo) {
        return promo.has("expiresAt") && promo.get("expiresAt").getAsLong() <= System.currentTimeMillis();
    }

    private JsonObject redeem(Backend.Call call) {
        UserState user = call.user();
        String code = call.string("code");
        code = code == null ? "" : code.trim().toUpperCase(Locale.ROOT);
        if (code.isEmpty()) throw new Backend.ApiError(400, "Please enter a promo code");
        JsonObject promo = codes.get(code);
        if (promo == null) throw new Backend.ApiError(404, "Invalid promo code");
        if (expired(promo)) throw new Backend.ApiError(400, "This promo code has expired");
        long reward = promo.get("reward").getAsLong();
        JsonObject tx;
        synchronized (user) {
            if (user.claims.containsKey("promo:" + code)) throw new Backend.ApiError(409, "You have already used this promo code");
            tx = user.credit(reward, "promo_code", "Promo code " + code);
            user.claims.put("promo:" + code, System.currentTimeMillis());
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("reward", reward);
        reply.addProperty("newBalance", tx.get("balanceAfter").getAsLong());
        reply.addProperty("message", "Success! You received " + reward + " coins.");
        return reply;
    }

    private JsonObject stickers(Backend.Call call) {
        UserState user = call.user();
        JsonArray stickers = new JsonArray();
        codes.values().stream()
                .filter(promo -> !expired(promo) && !user.claims.containsKey("promo:" + promo.get("code").getAsString()))
                .forEach(promo -> {
                    JsonObject sticker = promo.deepCopy();
                    sticker.addProperty("id", promo.get("code").getAsString());
                    sticker.addProperty("maxUses", 1);
                    sticker.addProperty("usesLeft", 1);
                    sticker.addProperty("uses", 0);
                    stickers.add(sticker);
                });
        JsonObject reply = new JsonObject();
        reply.add("stickers", stickers);
        return reply;
    }
}
