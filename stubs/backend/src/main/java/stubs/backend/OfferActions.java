// Part of the replacement backend (stubs/backend): the offerwall. The operator sets up offers (Offer
// fields); getOfferwallData lists those of the asked category ("all" for every one) in the
// OfferwallDataResponse shape, with the categories and the counts; getTopBanners lists the banners;
// getOfferDetails gives one offer as the operator holds it now (its status and progress).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OfferActions {
    /** The offers the operator has set up, in listing order. */
    public final List<JsonObject> offers = new CopyOnWriteArrayList<>();

    public JsonObject add(String id, String title, String category, int reward) {
        JsonObject offer = new JsonObject();
        offer.addProperty("id", id);
        offer.addProperty("title", title);
        offer.addProperty("category", category);
        offer.addProperty("reward", reward);
        offers.add(offer);
        return offer;
    }

    void install(Backend backend) {
        backend.register("getOfferwallData", this::offerwall);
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
        if (user.countryCode != null) reply.addProperty("countryCode", user.countryCode);
        return reply;
    }
}
