/*
 * A single Comparator serves several model types, with mode choosing the type and the key. Objects
 * of the wrong type cause a ClassCastException. Modes 0 and 4 sort in descending order by swapping
 * their arguments, mode 6 orders transactions by parsed timestamp, and the rest sort in ascending
 * order by level, sort order, rank or reward.
 */
package app.compose.earn;

import com.privolia.app.models.AppNotification;
import com.privolia.app.models.LeaderboardEntry;
import com.privolia.app.models.Offer;
import com.privolia.app.models.OfferGoal;
import com.privolia.app.models.OneStepTask;
import com.privolia.app.models.Transaction;

import app.ads.DateFormatterKt;

import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.mode) {
            case 0:
                Offer offer = (Offer) a;
                Offer offer2 = (Offer) b;
                // b's reward is compared against a's, so an offer with reward 50 sorts before one
                // with reward 20.
                return ComparisonsKt.compareValues(offer2.getReward(), offer.getReward());
            case 1:
                return ComparisonsKt.compareValues(((OfferGoal) a).getLevel(), ((OfferGoal) b).getLevel());
            case 2:
                return ComparisonsKt.compareValues(((OfferGoal) a).getLevel(), ((OfferGoal) b).getLevel());
            case 3:
                return ComparisonsKt.compareValues(((AppNotification) a).getSortOrder(), ((AppNotification) b).getSortOrder());
            case 4:
                // The arguments are swapped here as well, so the entry with the most coins comes
                // first.
                return ComparisonsKt.compareValues(((LeaderboardEntry) b).getCoins(), ((LeaderboardEntry) a).getCoins());
            case 5:
                return ComparisonsKt.compareValues(((LeaderboardEntry) a).getRank(), ((LeaderboardEntry) b).getRank());
            case 6:
                // Newest first; unparsable timestamps sort last.
                Transaction transaction = (Transaction) b;
                List list = DateFormatterKt.patterns;
                Long parsed = DateFormatterKt.parseTimestamp(transaction.getTimestamp());
                // Long.MIN_VALUE is used for an unparsable time. With b's time first, a at 2000
                // and b at 1000 gives compareValues(1000, 2000) < 0, so a comes first.
                long longValue = parsed != null ? parsed.longValue() : Long.MIN_VALUE;
                Transaction transaction2 = (Transaction) a;
                Long parsed2 = DateFormatterKt.parseTimestamp(transaction2.getTimestamp());
                return ComparisonsKt.compareValues(longValue, parsed2 != null ? parsed2.longValue() : Long.MIN_VALUE);
            case 7:
                return ComparisonsKt.compareValues(((OfferGoal) a).getReward(), ((OfferGoal) b).getReward());
            default:
                // Any mode above 7 falls through to this case.
                return ComparisonsKt.compareValues(((OneStepTask) a).getSortOrder(), ((OneStepTask) b).getSortOrder());
        }
    }
}
