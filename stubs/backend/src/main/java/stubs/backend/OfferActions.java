// Part of the replacement backend (stubs/backend): the offerwall. The operator sets up offers (Offer
// fields) and the offerwall providers (OfferwallProvider fields); getOfferwallData lists the offers of
// the asked category ("all" for every one) in the OfferwallDataResponse shape, with the categories,
// the counts, the providers and the offers the user started (ids and start times);
// startAffiliateOffer records a user's start of an offer once (the first start's time stays) and
// answers its launch URL, the offer's click URL tagged with the user's uid (refused without one);
// getTopBanners lists the banners; getOfferDetails gives one offer as the operator holds it now.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OfferActions {
    /** The offers the operator has set up, in listing order. */
    public final List<JsonObject> offers = new CopyOnWriteArrayList<>();
    /** The offerwall providers the operator has set up, in listing order. */
    public final List<JsonObject> providers = new CopyOnWriteArrayList<>();
    /** Per user id: the offers the user started and when (ms), in start order. */
    public final Map<String, Map<String, Long>> started = new ConcurrentHashMap<>();

    public JsonObject add(String id, String title, String category, int reward) {
        JsonObject offer = new JsonObject();
        offer.addProperty("id", id);
        offer.addProperty("title", title);
        offer.addProperty("category", category);
        offer.addProperty("reward", reward);
        offers.add(offer);
        return offer;
    }

    public JsonObject addProvider(String id, String name, String type, String logoUrl) {
        JsonObject provider = new JsonObject();
        provider.addProperty("id", id);
        provider.addProperty("name", name);
        provider.addProperty("type", type);
        provider.addProperty("logoUrl", logoUrl);
        provider.addProperty("status", "active");
        provider.addProperty("targetCountries", "ALL");
        providers.add(provider);
        return provider;
    }

    /** Records that the user started the offer at the given time; a repeated start keeps the first. */
    public synchronized boolean start(UserState user, String offerId, long at) {
        return started.computeIfAbsent(user.uid, uid -> new LinkedHashMap<>()).putIfAbsent(offerId, at) == null;
    }

    void install(Backend backend) {
        backend.register("getOfferwallData", this::offerwall);
        backend.register("startAffiliateOffer", this::startOffer);
        backend.register("getOfferDetails", this::details);
        backend.register("getTopBanners", call -> {
            JsonObject reply = new JsonObject();
            reply.add("banners", backend.bannersFor(call.user()));
            return reply;
        });
    }

    private JsonObject details(Backend.Call call) {
        call.user();
        String id = call.string("offerId");
        for (JsonObject offer : offers) {
            if (offer.get("id").getAsString().equals(id)) {
                JsonObject reply = new JsonObject();
                reply.add("offer", offer.deepCopy());
                return reply;
            }
        }
        throw new Backend.ApiError(404, "Offer not found");
    }

    private JsonObject startOffer(Backend.Call call) {
        UserState user = call.user();
        String id = call.string("offerId");
        JsonObject offer = offers.stream().filter(o -> o.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new Backend.ApiError(404, "Offer not found"));
        String link = offer.has("clickUrl") ? offer.get("clickUrl").getAsString() : "";
        if (link.isBlank()) throw new Backend.ApiError(409, "This offer cannot be started right now.");
        boolean first = start(user, id, System.currentTimeMillis());
        JsonObject reply = new JsonObject();
        reply.addProperty("launchUrl", link + (link.contains("?") ? "&" : "?") + "sub_id="
                + java.net.URLEncoder.encode(user.uid, java.nio.charset.StandardCharsets.UTF_8));
        reply.addProperty("message", first ? "Offer started. Reward will be credited after partner confirmation." : "Offer already started.");
        return reply;
    }

    private JsonObject offerwall(Backend.Call call) {
        UserState user = call.user();
        String category = call.string("category");
        JsonArray listed = new JsonArray();
        JsonArray categories = new JsonArray();
        int completed = 0;
        for (JsonObject offer : offers) {
            String own = offer.get("category").getAsString();
            if (!categories.contains(offer.get("category"))) categories.add(own);
            if (offer.has("completed") && offer.get("completed").getAsBoolean()) completed++;
            if (category == null || category.equals("all") || category.equalsIgnoreCase(own)) listed.add(offer.deepCopy());
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("totalOffers", offers.size());
        stats.addProperty("availableOffers", offers.size() - completed);
        stats.addProperty("completedOffers", completed);
        stats.addProperty("potentialEarnings", offers.stream().mapToInt(o -> o.get("reward").getAsInt()).sum());
        JsonObject reply = new JsonObject();
        reply.add("offers", listed);
        reply.add("categories", categories);
        reply.add("filters", new JsonArray());
        reply.add("stats", stats);
        JsonArray walls = new JsonArray();
        providers.forEach(p -> walls.add(p.deepCopy()));
        reply.add("providers", walls);
        JsonArray startedIds = new JsonArray();
        JsonObject startedAt = new JsonObject();
        synchronized (this) {
            started.getOrDefault(user.uid, Map.of()).forEach((id, at) -> {
                startedIds.add(id);
                startedAt.addProperty(id, at);
            });
        }
        reply.add("startedOfferIds", startedIds);
        reply.add("startedOfferTimestamps", startedAt);
        if (user.countryCode != null) reply.addProperty("countryCode", user.countryCode);
        return reply;
    }
}
