/*
 * Static sample data built once at class load: three referral tier configs and three FAQ entries,
 * each held in a read-only Kotlin list that every reader shares.
 */
package app.referral.ui;

import com.privolia.app.models.ReferralFaqItem;
import com.privolia.app.models.ReferralTierConfig;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ReferralConstants {
    /**
     * The tiers are numbered 1 to 3 and differ in the third argument (10, 25, 50), their range
     * label and their color string; the remaining numeric arguments are the same in all three.
     */
    public static final List<ReferralTierConfig> tierConfigs = CollectionsKt.listOf(new ReferralTierConfig(1, "Tier 1", 10, 0.10d, "0-100 Referrals", 0, 100, "#F59E0B"), new ReferralTierConfig(2, "Tier 2", 25, 0.10d, "100-250 Referrals", 0, 100, "#38BDF8"), new ReferralTierConfig(3, "Tier 3", 50, 0.10d, "250 or More Referrals", 0, 100, "#EC4899"));
    /**
     * The fourth argument repeats a phrase from the answer in the first two items and is null in
     * the third, so code reading this list must accept null there.
     */
    public static final List<ReferralFaqItem> faqItems = CollectionsKt.listOf(new ReferralFaqItem("\u270c\ufe0f", "What i will get?", "You will get Lifetime commission of your friend's rewards.", "Lifetime commission"), new ReferralFaqItem("\ud83e\ude99", "What will my friends get?", "Your friend will get Signup bonus upon joining.", "Signup bonus"), new ReferralFaqItem("\ud83c\udf81", "What are terms of invites?", "Your friend need to collect some coins either by playing game or finishing tasks or answering surveys.", null));
}
