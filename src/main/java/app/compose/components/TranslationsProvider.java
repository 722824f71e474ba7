/*
 * Builds the app's set of display strings: invoke fills one HashMap from camelCase keys to text,
 * grouped by screen, then wraps it in a StringBundle that is the call's only result. Keys begin
 * with a screen or area prefix such as common, nav, home, wallet, tx or accountDelete. Values are
 * string literals made mostly of Unicode escapes. A few hold java.util.Formatter placeholders (%d,
 * %s, %%) that whoever formats them must fill. The class keeps no fields, so no state carries from
 * one call to the next. Each invoke builds a fresh map and bundle, and calls may happen in any
 * order.
 */
package app.compose.components;

import app.config.StringBundle;
import java.util.HashMap;
import kotlin.jvm.functions.Function0;

/**
 * Implements the raw kotlin Function0 interface, so an instance can be passed wherever Kotlin
 * expects a no-argument function and called as provider(). Because the interface is used without a
 * type argument, invoke is declared to return Object, and code holding this as a Function0 must
 * cast the result to StringBundle before reading strings from it.
 */
public final class TranslationsProvider implements Function0 {

    /**
     * Runs the whole build on every call and caches nothing. Two calls give two separate
     * StringBundle objects that hold equal contents, so any caller that wants a single shared
     * bundle has to keep the first result itself. The method reads and writes no fields, so
     * concurrent calls never touch the same map.
     */
    public final Object invoke() {
        // The value 460 is only a sizing hint. HashMap rounds the initial capacity up to the next
        // power of two, 512. With the default load factor of 0.75 that gives a resize threshold of
        // 512 × 0.75 = 384 entries. The puts below outnumber 384, so the table doubles once, to
        // 1024, part way through filling. The result is the same either way; only the allocation
        // work changes.
        final HashMap map = new HashMap(460);

        // Language picker
        map.put("languagePickerTitle", "\u8a00\u8a9e\u3092\u9078\u629e");
        // Each put adds one key and its text. If a key were written twice anywhere in this method,
        // HashMap.put would silently replace the earlier value and the later line would win. A new
        // key must therefore not reuse an existing name unless replacing that value is intended.
        map.put("languagePickerSubtitle", "\u4f7f\u7528\u3059\u308b\u8a00\u8a9e\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u8a2d\u5b9a\u304b\u3089\u3044\u3064\u3067\u3082\u5909\u66f4\u3067\u304d\u307e\u3059\u3002");
        // This value is escape-for-escape identical to commonContinue further down. The two stay
        // separate keys, so the picker's button text can be changed without affecting every other
        // screen that uses commonContinue.
        map.put("languagePickerContinue", "\u7d9a\u3051\u308b");
        map.put("languagePickerSkip", "\u30b9\u30ad\u30c3\u30d7");
        map.put("languagePickerSearchPlaceholder", "\u8a00\u8a9e\u3092\u691c\u7d22\u2026");
        map.put("languagePickerSectionPopular", "\u4eba\u6c17\u306e\u8a00\u8a9e");
        map.put("languagePickerSectionAll", "\u3059\u3079\u3066\u306e\u8a00\u8a9e");
        // languagePickerRecommendedBadge and earnTabFeatured carry exactly the same escaped text.
        // They are still looked up under different keys, so an edit to one never reaches the
        // other.
        map.put("languagePickerRecommendedBadge", "\u304a\u3059\u3059\u3081");
        map.put("languagePickerCurrentlySelected", "\u9078\u629e\u4e2d");
        map.put("languagePickerTapToPick", "\u30bf\u30c3\u30d7\u3057\u3066\u9078\u629e");
        // The section comments in this method only group the source for readers. HashMap iteration
        // order does not follow insertion order, so grouping or moving a put has no effect on how
        // the entries are stored or listed at runtime.
        map.put("languagePickerDetectionNotice", "\u7aef\u672b\u306e\u8a00\u8a9e\u8a2d\u5b9a\u306b\u57fa\u3065\u3044\u3066\u9078\u629e\u3055\u308c\u307e\u3057\u305f\u3002");

        // Common
        map.put("commonCancel", "\u30ad\u30e3\u30f3\u30bb\u30eb");
        // This value is identical to languagePickerContinue above, so the picker and the generic
        // button read alike until one of the two values is edited.
        map.put("commonContinue", "\u7d9a\u3051\u308b");
        map.put("commonBack", "\u623b\u308b");
        map.put("commonLoading", "\u8aad\u307f\u8fbc\u307f\u4e2d\u2026");
        map.put("commonRetry", "\u518d\u8a66\u884c");
        // commonDismiss and commonClose, a few lines below, carry the same escaped text. Keeping
        // two keys lets a screen that dismisses something and a screen that closes something
        // diverge later without either one having to change its lookup.
        map.put("commonDismiss", "\u9589\u3058\u308b");
        map.put("commonGotIt", "\u4e86\u89e3");
        // This value is identical to commonDismiss two lines above.
        map.put("commonClose", "\u9589\u3058\u308b");
        map.put("commonSave", "\u4fdd\u5b58");
        map.put("commonConfirm", "\u78ba\u8a8d");
        map.put("commonSearch", "\u691c\u7d22");
        map.put("commonFilter", "\u7d5e\u308a\u8fbc\u307f");
        map.put("commonSort", "\u4e26\u3079\u66ff\u3048");
        map.put("commonViewAll", "\u3059\u3079\u3066\u898b\u308b");
        // commonDone, walletCompleted and milestonesCompleted all hold this same short value.
        // Changing it here alters only the screens that look up commonDone.
        map.put("commonDone", "\u5b8c\u4e86");
        // commonClaim, milestonesClaim and commonCollect share this exact value. The past-tense
        // pair on the next line is shared in the same way by commonClaimed, dailyBonusClaimed and
        // milestonesClaimed.
        map.put("commonClaim", "\u53d7\u3051\u53d6\u308b");
        // This value is identical to dailyBonusClaimed and milestonesClaimed further down. It is
        // the counterpart shown once the action named by commonClaim has been done.
        map.put("commonClaimed", "\u53d7\u53d6\u6e08\u307f");
        map.put("commonCopy", "\u30b3\u30d4\u30fc");
        map.put("commonShare", "\u5171\u6709");
        map.put("commonError", "\u30a8\u30e9\u30fc");
        map.put("commonSuccess", "\u6210\u529f");
        // The common* keys are the general-purpose labels. Later in the method, under the
        // screen-specific heading, more common* keys are added, such as commonPleaseWait,
        // commonCoins and commonNetworkError. Their place in the source does not matter, because
        // they end up in the same map.
        map.put("commonRefresh", "\u66f4\u65b0");

        // Navigation
        map.put("navHome", "\u30db\u30fc\u30e0");
        // Navigation labels sit under the nav prefix. Several of them repeat, character for
        // character, the title of the screen they lead to, under that screen's own key.
        map.put("navEarn", "\u8caf\u3081\u308b");
        map.put("navWallet", "\u30a6\u30a9\u30ec\u30c3\u30c8");
        // navProfile holds the same text as profileTitle, and navLeaderboard on the next line
        // matches leaderboardTitle. Each pair can drift apart if only one key is edited.
        map.put("navProfile", "\u30de\u30a4\u30da\u30fc\u30b8");
        // This value is identical to leaderboardTitle, the first entry of the Leaderboard section.
        map.put("navLeaderboard", "\u30e9\u30f3\u30ad\u30f3\u30b0");
        map.put("navNotifications", "\u304a\u77e5\u3089\u305b");
        // navSettings, profileSettings and settingsPreferences all carry this same two-character
        // value.
        map.put("navSettings", "\u8a2d\u5b9a");
        map.put("navSupport", "\u30b5\u30dd\u30fc\u30c8");

        // Home
        map.put("homeWelcome", "\u3088\u3046\u3053\u305d");
        // Home-screen texts follow, under the home prefix. More home* keys are added in the Home
        // (additional) and screen-specific groups further down.
        map.put("homeBalance", "\u4fdd\u6709\u30b3\u30a4\u30f3");
        map.put("homeDailyStreak", "\u30c7\u30a4\u30ea\u30fc\u9023\u7d9a\u30dc\u30fc\u30ca\u30b9");
        map.put("homeDailyStreakDesc", "\u6bce\u65e5\u30ed\u30b0\u30a4\u30f3\u3057\u3066\u7121\u6599\u30b3\u30a4\u30f3\u3092\u53d7\u3051\u53d6\u308a\u307e\u3057\u3087\u3046");
        map.put("homeClaimDay", "\u672c\u65e5\u306e\u30dc\u30fc\u30ca\u30b9\u7372\u5f97");
        // homeOfferwallsTitle and homeOfferwallsSubtitle repeat the values of offerwallTitle and
        // offerwallSubtitle exactly, so the home card and the offerwall screen show the same
        // wording.
        map.put("homeOfferwallsTitle", "\u30aa\u30d5\u30a1\u30fc\u30a6\u30a9\u30fc\u30eb");
        map.put("homeOfferwallsSubtitle", "\u63d0\u643a\u30d1\u30fc\u30c8\u30ca\u30fc\u9650\u5b9a\u30df\u30c3\u30b7\u30e7\u30f3");
        map.put("homeAmazingRewards", "\u7279\u5225\u30ea\u30ef\u30fc\u30c9");
        map.put("homeAmazingRewardsSub", "\u7c21\u5358\uff06\u30b9\u30d4\u30fc\u30c7\u30a3\u30fc\u306b\u30b3\u30a4\u30f3\u7372\u5f97");
        map.put("homeQuickEarn", "\u30af\u30a4\u30c3\u30af\u7372\u5f97");
        // The value starts with the same escape run as languagePickerRecommendedBadge and then
        // adds more characters. It is a different string, not a reuse.
        map.put("homeFeaturedOffers", "\u304a\u3059\u3059\u3081\u30aa\u30d5\u30a1\u30fc");
        map.put("homeInviteFriends", "\u53cb\u9054\u62db\u5f85\u3067\u7a3c\u3050");
        // Besides the escapes, this value contains the ASCII text 10% with a bare percent sign
        // that is not a valid format conversion. It must be shown as-is. Passing it to
        // String.format as the pattern would throw UnknownFormatConversionException.
        // referralSubtitle and homeInviteDesc contain the same kind of literal percent.
        map.put("homeInviteFriendsDesc", "\u53cb\u9054\u304c\u30df\u30c3\u30b7\u30e7\u30f3\u3092\u9054\u6210\u3059\u308b\u305f\u3073\u306b10%\u306e\u9084\u5143\u5831\u916c\u3092\u7372\u5f97");
        // homeSpinWheel equals spinTitle and homeScratchCard equals scratchTitle, so the home
        // tiles carry the same names as the screens they open.
        map.put("homeSpinWheel", "\u30eb\u30fc\u30ec\u30c3\u30c8");
        map.put("homeScratchCard", "\u30b9\u30af\u30e9\u30c3\u30c1");
        map.put("homeDailyBonus", "\u30c7\u30a4\u30ea\u30fc\u30dc\u30fc\u30ca\u30b9");
        map.put("homePromoCode", "\u30d7\u30ed\u30e2\u30b3\u30fc\u30c9");
        map.put("homeTopEarners", "\u30c8\u30c3\u30d7\u30e9\u30f3\u30ab\u30fc");
        // homeTotalEarnings and profileTotalEarned hold identical text.
        map.put("homeTotalEarnings", "\u7d2f\u8a08\u7372\u5f97\u30b3\u30a4\u30f3");

        // Earn
        map.put("earnTitle", "\u30b3\u30a4\u30f3\u3092\u8caf\u3081\u308b");
        // Earn-screen texts use the earn prefix. The earnTab* keys that follow are one label per
        // offer-category tab.
        map.put("earnSubtitle", "\u9ad8\u984d\u30aa\u30d5\u30a1\u30fc\u3084\u30df\u30c3\u30b7\u30e7\u30f3\u3092\u30af\u30ea\u30a2\u3057\u3088\u3046");
        // earnTabAll and txTabAll share this value.
        map.put("earnTabAll", "\u3059\u3079\u3066");
        map.put("earnTabSurveys", "\u30a2\u30f3\u30b1\u30fc\u30c8");
        map.put("earnTabApps", "\u30a2\u30d7\u30ea");
        map.put("earnTabGames", "\u30b2\u30fc\u30e0");
        map.put("earnTabPurchases", "\u304a\u8cb7\u3044\u7269");
        map.put("earnTabQuick", "\u30af\u30a4\u30c3\u30af");
        map.put("earnTabMulti", "\u30b9\u30c6\u30c3\u30d7\u30a2\u30c3\u30d7");
        map.put("earnTabTop", "\u6700\u9ad8\u5831\u916c");
        map.put("earnTabFeatured", "\u304a\u3059\u3059\u3081");
        // earnNoOffers is a separate key from earnNoOffersAvailable and earnNoOffersDesc, which
        // are added later with different text. A caller must pick the one it means, because they
        // are not aliases.
        map.put("earnNoOffers", "\u73fe\u5728\u5229\u7528\u53ef\u80fd\u306a\u30aa\u30d5\u30a1\u30fc\u306f\u3042\u308a\u307e\u305b\u3093");
        map.put("earnStartOffer", "\u30aa\u30d5\u30a1\u30fc\u3092\u958b\u59cb");
        map.put("earnSteps", "\u9054\u6210\u624b\u9806");
        // earnReward and leaderboardEarnings carry identical text.
        map.put("earnReward", "\u7372\u5f97\u30b3\u30a4\u30f3");
        map.put("earnRequirements", "\u9054\u6210\u6761\u4ef6");
        map.put("earnAvailableOffers", "\u6311\u6226\u53ef\u80fd\u306a\u30aa\u30d5\u30a1\u30fc");

        // Offerwall
        map.put("offerwallTitle", "\u30aa\u30d5\u30a1\u30fc\u30a6\u30a9\u30fc\u30eb");
        // This value is identical to homeOfferwallsSubtitle. The line above it, offerwallTitle,
        // likewise equals homeOfferwallsTitle.
        map.put("offerwallSubtitle", "\u63d0\u643a\u30d1\u30fc\u30c8\u30ca\u30fc\u9650\u5b9a\u30df\u30c3\u30b7\u30e7\u30f3");
        map.put("offerwallOpen", "\u30a6\u30a9\u30fc\u30eb\u3092\u958b\u304f");
        // The offerwall* keys are split across this section and the screen-specific group further
        // down, which adds offerwallAvailableNetworks, offerwallPartnerNetworks,
        // offerwallFailedToLoad and offerwallOpenInChrome.
        map.put("offerwallNoProviders", "\u5229\u7528\u53ef\u80fd\u306a\u30d1\u30fc\u30c8\u30ca\u30fc\u304c\u3042\u308a\u307e\u305b\u3093");

        // Wallet
        map.put("walletTitle", "\u30a6\u30a9\u30ec\u30c3\u30c8\u30fb\u63db\u91d1");
        // Wallet texts follow. walletTitle, the first entry, and this balance label are plain
        // labels with no placeholders.
        map.put("walletAvailableBalance", "\u63db\u91d1\u53ef\u80fd\u6b8b\u9ad8");
        map.put("walletPayoutRegion", "\u53d7\u53d6\u5730\u57df");
        map.put("walletWithdraw", "\u63db\u91d1\u7533\u8acb\u3059\u308b");
        // walletHistory, myHistory on the next line and txTitle in the Transactions section are
        // three keys holding one identical value.
        map.put("walletHistory", "\u53d6\u5f15\u5c65\u6b74");
        // The only key here without a screen prefix in this area. Its text matches walletHistory
        // exactly.
        map.put("myHistory", "\u53d6\u5f15\u5c65\u6b74");
        // walletPending and redeemProcessing, the last entry in the method, share this value.
        map.put("walletPending", "\u51e6\u7406\u4e2d");
        // This value is the same one stored under commonDone.
        map.put("walletCompleted", "\u5b8c\u4e86");
        map.put("walletRejected", "\u5374\u4e0b");
        map.put("walletSelectMethod", "\u63db\u91d1\u5148\u3092\u9078\u629e");
        map.put("walletEnterDetails", "\u53d7\u53d6\u5148\u30a2\u30ab\u30a6\u30f3\u30c8\u60c5\u5831\u306e\u5165\u529b");
        map.put("walletMinPayout", "\u6700\u4f4e\u63db\u91d1\u984d");
        // This value is close to walletWithdraw but not identical: one escape in the middle
        // differs. The two keys therefore render different text.
        map.put("walletRequestPayout", "\u63db\u91d1\u3092\u7533\u8acb\u3059\u308b");
        map.put("walletNoTransactions", "\u53d6\u5f15\u5c65\u6b74\u304c\u307e\u3060\u3042\u308a\u307e\u305b\u3093");
        // walletNoTransactions and walletNoTransactionsDesc form a title-and-description pair. The
        // same pattern repeats for txNoTransactions, milestonesEmpty, earnNoOffersAvailable and
        // notificationEmpty.
        map.put("walletNoTransactionsDesc", "\u30b3\u30a4\u30f3\u7372\u5f97\u3084\u63db\u91d1\u306e\u5c65\u6b74\u304c\u3053\u3053\u306b\u8868\u793a\u3055\u308c\u307e\u3059\u3002");

        // Profile
        map.put("profileTitle", "\u30de\u30a4\u30da\u30fc\u30b8");
        map.put("profileAccount", "\u30a2\u30ab\u30a6\u30f3\u30c8\u60c5\u5831");
        // Profile texts follow. profileTitle, the unnumbered first line of this group, is
        // identical to navProfile.
        map.put("profileStats", "\u7372\u5f97\u7d71\u8a08\u30c7\u30fc\u30bf");
        // This value is identical to homeTotalEarnings.
        map.put("profileTotalEarned", "\u7d2f\u8a08\u7372\u5f97\u30b3\u30a4\u30f3");
        map.put("profileTotalTasks", "\u9054\u6210\u30df\u30c3\u30b7\u30e7\u30f3\u6570");
        map.put("profileReferrals", "\u62db\u5f85\u3057\u305f\u53cb\u9054");
        map.put("profileLanguage", "\u8a00\u8a9e\u8a2d\u5b9a");
        map.put("profileNotifications", "\u901a\u77e5\u8a2d\u5b9a");
        map.put("profilePrivacyPolicy", "\u30d7\u30e9\u30a4\u30d0\u30b7\u30fc\u30dd\u30ea\u30b7\u30fc");
        // profileTermsOfService and profileTermsConditions, and likewise profileLogout and
        // profileSignOut, are pairs of keys holding identical values.
        map.put("profileTermsOfService", "\u5229\u7528\u898f\u7d04");
        map.put("profileLogout", "\u30ed\u30b0\u30a2\u30a6\u30c8");
        map.put("profileDeleteAccount", "\u30a2\u30ab\u30a6\u30f3\u30c8\u524a\u9664");
        // profileVersion and settingsVersion hold the same text. Neither contains a placeholder,
        // so any version number has to be shown next to this label rather than formatted into it.
        map.put("profileVersion", "\u30d0\u30fc\u30b8\u30e7\u30f3");

        // Leaderboard
        map.put("leaderboardTitle", "\u30e9\u30f3\u30ad\u30f3\u30b0");
        // leaderboardTitle, just above, matches navLeaderboard. The period labels that follow are
        // three independent keys, not a format string.
        map.put("leaderboardSubtitle", "\u30c8\u30c3\u30d7\u30e9\u30f3\u30ab\u30fc\u3068\u7af6\u3044\u5408\u3063\u3066\u8c6a\u83ef\u8cde\u54c1\u3092\u7372\u5f97\u3057\u3088\u3046");
        map.put("leaderboardDaily", "\u30c7\u30a4\u30ea\u30fc");
        map.put("leaderboardWeekly", "\u30a6\u30a3\u30fc\u30af\u30ea\u30fc");
        map.put("leaderboardMonthly", "\u30de\u30f3\u30b9\u30ea\u30fc");
        map.put("leaderboardRank", "\u9806\u4f4d");
        map.put("leaderboardUser", "\u30e6\u30fc\u30b6\u30fc");
        map.put("leaderboardEarnings", "\u7372\u5f97\u30b3\u30a4\u30f3");
        // leaderboardYourRank is distinct from leaderboardCurrentStanding and leaderboardYou,
        // which are added in the screen-specific group with different text.
        map.put("leaderboardYourRank", "\u3042\u306a\u305f\u306e\u9806\u4f4d");

        // SpinWheel
        map.put("spinTitle", "\u30eb\u30fc\u30ec\u30c3\u30c8");
        // spinTitle, one line up, equals homeSpinWheel. spinSpinning, a later key, is the text for
        // the in-progress state.
        map.put("spinSubtitle", "\u6bce\u65e5\u30eb\u30fc\u30ec\u30c3\u30c8\u3092\u56de\u3057\u3066\u30b3\u30a4\u30f3\u3092\u30b2\u30c3\u30c8");
        map.put("spinButton", "\u4eca\u3059\u3050\u56de\u3059");

        // ScratchCard
        map.put("scratchTitle", "\u30b9\u30af\u30e9\u30c3\u30c1");
        // scratchTitle, one line up, equals homeScratchCard.
        map.put("scratchSubtitle", "\u30ab\u30fc\u30c9\u3092\u524a\u3063\u3066\u8cde\u54c1\u3092\u5f53\u3066\u3088\u3046");
        map.put("scratchButton", "\u8cde\u54c1\u3092\u53d7\u3051\u53d6\u308b");

        // Referral
        map.put("referralTitle", "\u53cb\u9054\u3092\u62db\u5f85");
        // Like homeInviteFriendsDesc, this value embeds a literal 10% with a bare percent sign. It
        // is display text only and cannot be used as a String.format pattern.
        map.put("referralSubtitle", "\u62db\u5f85\u30ea\u30f3\u30af\u3092\u30b7\u30a7\u30a2\u3057\u306610%\u9084\u5143\u30dc\u30fc\u30ca\u30b9\u3092\u7372\u5f97");
        map.put("referralCode", "\u3042\u306a\u305f\u306e\u62db\u5f85\u30b3\u30fc\u30c9");
        map.put("referralCopy", "\u30b3\u30fc\u30c9\u3092\u30b3\u30d4\u30fc");
        map.put("referralShare", "\u30ea\u30f3\u30af\u3092\u30b7\u30a7\u30a2");
        map.put("referralTotalInvited", "\u62db\u5f85\u4eba\u6570");
        // The referral* keys continue in Referral (additional) and in the screen-specific group.
        // referralReferredFriends and referralCommission there are format patterns, unlike the
        // plain values here.
        map.put("referralTotalBonus", "\u7372\u5f97\u30b3\u30df\u30c3\u30b7\u30e7\u30f3");

        // Login
        map.put("loginTitle", "BRIGHTPLAY\u3078\u3088\u3046\u3053\u305d");
        // loginTitle, one line up, mixes plain ASCII letters and escapes in one literal. Java
        // resolves the escapes during compilation, so the result is an ordinary single string.
        map.put("loginSubtitle", "\u30b2\u30fc\u30e0\u3092\u30d7\u30ec\u30a4\u3057\u3001\u30df\u30c3\u30b7\u30e7\u30f3\u3092\u30af\u30ea\u30a2\u3057\u3066\u672c\u7269\u306e\u5831\u916c\u3092\u7372\u5f97\u3057\u3088\u3046");
        map.put("loginWithGoogle", "Google\u3067\u30ed\u30b0\u30a4\u30f3");
        // loginTermsAgreement is a prefix of loginTermsDetails: the later value repeats this
        // escape sequence exactly, then continues with a further sentence. Editing one does not
        // change the other.
        map.put("loginTermsAgreement", "\u7d9a\u884c\u3059\u308b\u3053\u3068\u3067\u3001\u5229\u7528\u898f\u7d04\u304a\u3088\u3073\u30d7\u30e9\u30a4\u30d0\u30b7\u30fc\u30dd\u30ea\u30b7\u30fc\u306b\u540c\u610f\u3057\u305f\u3082\u306e\u3068\u307f\u306a\u3055\u308c\u307e\u3059");

        // Home (additional)
        map.put("homeActiveMilestones", "\u9032\u884c\u4e2d\u306e\u30af\u30a8\u30b9\u30c8\uff06\u30de\u30a4\u30eb\u30b9\u30c8\u30fc\u30f3");
        map.put("homeVouchers", "\u53d7\u53d6\u53ef\u80fd\u306a\u30b2\u30fc\u30e0\u5f15\u63db\u5238");
        // Home (additional) keys go into the same map as the earlier Home section. Their separate
        // heading has no effect at runtime.
        map.put("homeContinueTask", "\u30df\u30c3\u30b7\u30e7\u30f3\u3092\u7d9a\u3051\u308b");

        // Profile (additional)
        map.put("profileRewardHistory", "\u30ea\u30ef\u30fc\u30c9\u5c65\u6b74");
        map.put("profileRewardHistoryDesc", "\u7372\u5f97\u3057\u305f\u3059\u3079\u3066\u306e\u30ea\u30ef\u30fc\u30c9\u3092\u78ba\u8a8d");
        map.put("profileAppLanguage", "\u30a2\u30d7\u30ea\u306e\u8a00\u8a9e");
        map.put("profileAppLanguageDesc", "\u30a2\u30d7\u30ea\u306e\u8868\u793a\u8a00\u8a9e\u3092\u5909\u66f4");
        map.put("profileHelpSupport", "\u30d8\u30eb\u30d7\uff06\u30b5\u30dd\u30fc\u30c8");
        // The value mixes ASCII digits with escapes. Digits written this way are fixed text and
        // are not affected by the locale the way a %d conversion is.
        map.put("profileHelpSupportDesc", "24\u6642\u9593365\u65e5\u306e\u30b5\u30dd\u30fc\u30c8");
        // profileSettings holds the same value as navSettings and settingsPreferences.
        map.put("profileSettings", "\u8a2d\u5b9a");
        map.put("profileSettingsDesc", "\u30a2\u30d7\u30ea\u306e\u5404\u7a2e\u8a2d\u5b9a\u3068\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3");
        // profileAboutApp and settingsAboutApp carry identical text.
        map.put("profileAboutApp", "\u30a2\u30d7\u30ea\u306b\u3064\u3044\u3066");
        map.put("profileTermsConditions", "\u5229\u7528\u898f\u7d04");
        map.put("profileSignOut", "\u30ed\u30b0\u30a2\u30a6\u30c8");
        map.put("profileSignOutConfirm", "\u30ea\u30ef\u30fc\u30c9\u3084\u6b8b\u9ad8\u306b\u30a2\u30af\u30bb\u30b9\u3059\u308b\u306b\u306f\u518d\u5ea6\u30ed\u30b0\u30a4\u30f3\u304c\u5fc5\u8981\u3067\u3059\u3002");
        map.put("profileSystemInfo", "\u30b7\u30b9\u30c6\u30e0\u60c5\u5831\u3092\u8868\u793a");
        map.put("profileUserId", "\u30e6\u30fc\u30b6\u30fcID");
        // This and commonCopied are separate confirmations. Only this one names the user ID, so
        // the two can't be swapped for each other.
        map.put("profileUserIdCopied", "\u30e6\u30fc\u30b6\u30fcID\u3092\u30b3\u30d4\u30fc\u3057\u307e\u3057\u305f\uff01");

        // Daily bonus
        map.put("dailyBonusTitle", "\u30c7\u30a4\u30ea\u30fc\u30ea\u30ef\u30fc\u30c9");
        map.put("dailyBonusSubtitle", "\u6bce\u65e5\u30b3\u30a4\u30f3\u3092\u53d7\u3051\u53d6\u3063\u3066\u9023\u7d9a\u8a18\u9332\u3092\u30ad\u30fc\u30d7");
        // The value contains %d, so it is a Formatter pattern: String.format(value, 3) puts the
        // digits 3 where %d stands. Passing a non-integer argument throws
        // IllegalFormatConversionException. Passing no argument throws
        // MissingFormatArgumentException. Shown unformatted, the %d appears literally.
        map.put("dailyBonusDay", "%d\u65e5\u76ee");
        map.put("dailyBonusClaimReward", "\u30ea\u30ef\u30fc\u30c9\u3092\u53d7\u3051\u53d6\u308b");
        // This value is identical to commonClaimed.
        map.put("dailyBonusClaimed", "\u53d7\u53d6\u6e08\u307f");
        map.put("dailyBonusComeBackTomorrow", "\u307e\u305f\u660e\u65e5\u304a\u8d8a\u3057\u304f\u3060\u3055\u3044");
        map.put("dailyBonusStreakActive", "\u9023\u7d9a\u30ed\u30b0\u30a4\u30f3\u9054\u6210\u4e2d");
        map.put("dailyBonusStreakDesc", "\u6bce\u65e5\u30ed\u30b0\u30a4\u30f3\u3092\u7d9a\u3051\u3066\u6700\u5927\u30dc\u30fc\u30ca\u30b9\u30b3\u30a4\u30f3\u3092\u7372\u5f97\u3057\u307e\u3057\u3087\u3046\uff01");

        // Referral (additional)
        map.put("referralHowItWorks", "\u4ed5\u7d44\u307f\u306b\u3064\u3044\u3066\u8a73\u3057\u304f\u898b\u308b");

        // Support
        map.put("supportTitle", "\u30b5\u30dd\u30fc\u30c8\u30bb\u30f3\u30bf\u30fc");
        // supportTitle, one line up, opens the Support group. The ticket-related keys here are
        // joined by more support* keys in the screen-specific group.
        map.put("supportSubtitle", "\u3044\u3064\u3067\u3082\u30b5\u30dd\u30fc\u30c8\u3044\u305f\u3057\u307e\u3059");
        // The value ends with the ASCII letters FAQ between escapes. Like every value here, it
        // needs no formatting.
        map.put("supportContactUs", "\u30e9\u30a4\u30d6\u30b5\u30dd\u30fc\u30c8\u3001\u30c1\u30b1\u30c3\u30c8\u5bfe\u5fdc\u3001FAQ");
        map.put("supportFaqs", "\u3088\u304f\u3042\u308b\u8cea\u554f");
        map.put("supportTicket", "\u30b5\u30dd\u30fc\u30c8\u30c1\u30b1\u30c3\u30c8\u3092\u4f5c\u6210");
        map.put("supportSubject", "\u4ef6\u540d");
        map.put("supportMessage", "\u304a\u554f\u3044\u5408\u308f\u305b\u5185\u5bb9\u3092\u3054\u8a18\u5165\u304f\u3060\u3055\u3044");
        map.put("supportSend", "\u9001\u4fe1\u3059\u308b");

        // Transactions screen
        map.put("txTitle", "\u53d6\u5f15\u5c65\u6b74");
        // The tx* keys cover the transaction list, its filters and the detail view. txTitle, one
        // line up, equals walletHistory and myHistory.
        map.put("txSubtitle", "\u3059\u3079\u3066\u306e\u30a2\u30af\u30c6\u30a3\u30d3\u30c6\u30a3");
        // This value is identical to earnTabAll.
        map.put("txTabAll", "\u3059\u3079\u3066");
        map.put("txTabEarnings", "\u7372\u5f97\u5c65\u6b74");
        map.put("txTabWithdrawals", "\u51fa\u91d1\u5c65\u6b74");
        map.put("txDateAll", "\u5168\u671f\u9593");
        map.put("txDateToday", "\u4eca\u65e5");
        map.put("txDateYesterday", "\u6628\u65e5");
        map.put("txDateThisWeek", "\u4eca\u9031");
        // The 30 in this label is fixed text. Whatever date arithmetic the filter performs is not
        // tied to this string, so changing one does not change the other.
        map.put("txDateLast30Days", "\u904e\u53bb30\u65e5\u9593");
        map.put("txFilterDateTitle", "\u65e5\u4ed8\u3067\u7d5e\u308a\u8fbc\u307f");
        map.put("txFilterDateSubtitle", "\u671f\u9593\u3092\u9078\u629e\u3057\u3066\u30a2\u30af\u30c6\u30a3\u30d3\u30c6\u30a3\u3092\u7d5e\u308a\u8fbc\u307f\u307e\u3059");
        map.put("txDetailsTitle", "\u53d6\u5f15\u306e\u8a73\u7d30");
        map.put("txAmount", "\u91d1\u984d");
        map.put("txStatus", "\u30b9\u30c6\u30fc\u30bf\u30b9");
        map.put("txDateTime", "\u65e5\u6642");
        // txId, txRemarks and the payment keys below are field labels for the detail view. txType,
        // added later in the screen-specific group, belongs with them despite its position.
        map.put("txId", "\u53d6\u5f15ID");
        map.put("txRemarks", "\u5099\u8003");
        map.put("txPaymentMethod", "\u652f\u6255\u65b9\u6cd5");
        map.put("txPaymentDetails", "\u53e3\u5ea7\u30fb\u9001\u91d1\u5148\u60c5\u5831");
        // This value differs from walletNoTransactions: the two escape runs are not equal, so the
        // wallet and the transactions screen show different empty texts.
        map.put("txNoTransactions", "\u53d6\u5f15\u5c65\u6b74\u304c\u3042\u308a\u307e\u305b\u3093");
        map.put("txNoTransactionsDesc", "\u3053\u306e\u30ab\u30c6\u30b4\u30ea\u306b\u306f\u307e\u3060\u53d6\u5f15\u5c65\u6b74\u304c\u3042\u308a\u307e\u305b\u3093\u3002");

        // Milestones screen
        map.put("milestonesTitle", "\u30de\u30a4\u30eb\u30b9\u30c8\u30fc\u30f3\uff06\u30df\u30c3\u30b7\u30e7\u30f3");
        // The milestones* keys continue in the Milestone rewards group and in the screen-specific
        // group, which adds milestonesVerifiedReward, milestonesRewardUnlocked and
        // milestonesNoTasksFound.
        map.put("milestonesSubtitle", "\u30af\u30a8\u30b9\u30c8\u3092\u30af\u30ea\u30a2\u3057\u3066\u30ea\u30ef\u30fc\u30c9\u3092\u30e9\u30f3\u30af\u30a2\u30c3\u30d7");
        map.put("milestonesTabQuests", "\u30af\u30a8\u30b9\u30c8\uff06\u30de\u30a4\u30eb\u30b9\u30c8\u30fc\u30f3");
        map.put("milestonesTabOneStep", "\u30a4\u30f3\u30b9\u30bf\u30f3\u30c8\u30df\u30c3\u30b7\u30e7\u30f3");
        // milestonesClaim equals commonClaim, milestonesClaimed equals commonClaimed, and
        // milestonesCompleted equals commonDone.
        map.put("milestonesClaim", "\u53d7\u3051\u53d6\u308b");
        map.put("milestonesClaimed", "\u53d7\u53d6\u6e08\u307f");
        map.put("milestonesCompleted", "\u5b8c\u4e86");
        map.put("milestonesInProgress", "\u9032\u884c\u4e2d");
        map.put("milestonesProgress", "\u9032\u6357");
        map.put("milestonesReward", "\u30ea\u30ef\u30fc\u30c9");
        map.put("milestonesEmpty", "\u9032\u884c\u4e2d\u306e\u30de\u30a4\u30eb\u30b9\u30c8\u30fc\u30f3\u306f\u3042\u308a\u307e\u305b\u3093");
        // milestonesEmpty and milestonesEmptyDesc form a title-and-description pair with no
        // placeholders.
        map.put("milestonesEmptyDesc", "\u65b0\u3057\u3044\u30af\u30a8\u30b9\u30c8\u3084\u30df\u30c3\u30b7\u30e7\u30f3\u306e\u8ffd\u52a0\u3092\u304a\u5f85\u3061\u304f\u3060\u3055\u3044\u3002");

        // Mission details screen
        map.put("missionDetailsTitle", "\u30df\u30c3\u30b7\u30e7\u30f3\u8a73\u7d30");
        // missionDetailsTitle, one line up, opens the mission detail texts. The numbered step and
        // rule texts for the same screen are in the Mission details steps and rules group further
        // down.
        map.put("missionAbout", "\u30df\u30c3\u30b7\u30e7\u30f3\u6982\u8981");
        map.put("missionHowToComplete", "\u30af\u30ea\u30a2\u624b\u9806");
        map.put("missionRewardRules", "\u30ea\u30ef\u30fc\u30c9\u53d7\u53d6\u6761\u4ef6");
        map.put("missionStartNow", "\u4eca\u3059\u3050\u30df\u30c3\u30b7\u30e7\u30f3\u3092\u958b\u59cb");
        map.put("missionReviewBefore", "\u958b\u59cb\u524d\u306b\u5fc5\u305a\u6ce8\u610f\u4e8b\u9805\u3092\u304a\u8aad\u307f\u304f\u3060\u3055\u3044");
        map.put("missionCoinsReward", "\u30b3\u30a4\u30f3\u5831\u916c");

        // Redeem screen
        map.put("redeemTitle", "\u30ea\u30ef\u30fc\u30c9\u4ea4\u63db");
        // The redeem* keys are spread over this section and the screen-specific group.
        // redeemPinDeliveryNote, in the later group, is the only one with a placeholder.
        map.put("redeemSubtitle", "\u5373\u6642\u51fa\u91d1\uff06\u4eba\u6c17\u30ae\u30d5\u30c8\u5238");
        map.put("redeemSelectMethod", "\u51fa\u91d1\u30fb\u53d7\u53d6\u65b9\u6cd5\u3092\u9078\u629e");
        map.put("redeemEnterAccount", "\u53d7\u53d6\u5148\u30a2\u30ab\u30a6\u30f3\u30c8\u60c5\u5831\u3092\u5165\u529b");
        map.put("redeemSubmit", "\u78ba\u8a8d\u3057\u3066\u51fa\u91d1\u7533\u8acb");
        map.put("redeemMinAmount", "\u6700\u4f4e\u51fa\u91d1\u984d");
        map.put("redeemProcessingTime", "\u51e6\u7406\u6642\u9593\uff1a24\u301c48\u6642\u9593");

        // Promo code screen
        map.put("promoCodeTitle", "\u30d7\u30ed\u30e2\u30b3\u30fc\u30c9");
        map.put("promoCodeSubtitle", "\u30ae\u30d5\u30c8\u30b3\u30fc\u30c9\u3092\u5165\u529b\u3057\u3066\u30b3\u30a4\u30f3\u3092\u7372\u5f97");
        map.put("promoCodePlaceholder", "\u30d7\u30ed\u30e2\u30b3\u30fc\u30c9\u3092\u5165\u529b\u2026");
        map.put("promoCodeRedeem", "\u30b3\u30fc\u30c9\u3092\u9069\u7528");
        map.put("promoCodeAvailable", "\u5229\u7528\u53ef\u80fd\u306a\u30ae\u30d5\u30c8\u30b3\u30fc\u30c9");
        // The value ends in the ASCII letters GET, kept as plain characters rather than escapes.
        map.put("promoCodeChannels", "\u516c\u5f0f\u30c1\u30e3\u30f3\u30cd\u30eb\u306b\u53c2\u52a0\u3057\u3066\u30b3\u30fc\u30c9\u3092GET");

        // Login details
        map.put("loginWelcomeBack", "\u304a\u304b\u3048\u308a\u306a\u3055\u3044");
        // loginWelcomeBack, one line up, opens Login details. This group adds to the Login section
        // above, and every key lands in the same map.
        map.put("loginReferralOptional", "\u7d39\u4ecb\u30b3\u30fc\u30c9\uff08\u4efb\u610f\uff09");
        map.put("loginEncryptedConnection", "\u5b89\u5168\u306a\u6697\u53f7\u5316\u901a\u4fe1");
        // This value repeats the whole loginTermsAgreement value and then continues with more
        // text.
        map.put("loginTermsDetails", "\u7d9a\u884c\u3059\u308b\u3053\u3068\u3067\u3001\u5229\u7528\u898f\u7d04\u304a\u3088\u3073\u30d7\u30e9\u30a4\u30d0\u30b7\u30fc\u30dd\u30ea\u30b7\u30fc\u306b\u540c\u610f\u3057\u305f\u3082\u306e\u3068\u307f\u306a\u3055\u308c\u307e\u3059\u3002\u5b89\u5168\u306aGoogle\u8a8d\u8a3c\u3092\u4f7f\u7528\u3057\u3066\u304a\u5ba2\u69d8\u306e\u30c7\u30fc\u30bf\u3092\u4fdd\u8b77\u3057\u3066\u3044\u307e\u3059\u3002");
        map.put("loginViewTerms", "\u5229\u7528\u898f\u7d04\u3092\u78ba\u8a8d");
        map.put("loginAgreeContinue", "\u540c\u610f\u3057\u3066\u7d9a\u884c");
        // loginDeviceLimitTitle pairs with loginDeviceLimitDesc, which comes much later and
        // carries a %d placeholder. The title itself has none.
        map.put("loginDeviceLimitTitle", "\u7aef\u672b\u306e\u30a2\u30ab\u30a6\u30f3\u30c8\u4e0a\u9650\u306b\u9054\u3057\u307e\u3057\u305f");
        map.put("loginRegisteredOnDevice", "\u3053\u306e\u7aef\u672b\u306b\u767b\u9332\u3055\u308c\u305f\u30a2\u30ab\u30a6\u30f3\u30c8");
        map.put("loginSwitchOriginal", "\u30ed\u30b0\u30a4\u30f3\u3059\u308b\u306b\u306f\u3001\u6700\u521d\u306b\u767b\u9332\u3057\u305fGoogle\u30a2\u30ab\u30a6\u30f3\u30c8\u306b\u5207\u308a\u66ff\u3048\u3066\u304f\u3060\u3055\u3044\u3002");
        map.put("loginToExistingAccount", "\u65e2\u5b58\u306e\u30a2\u30ab\u30a6\u30f3\u30c8\u3067\u30ed\u30b0\u30a4\u30f3");

        // Splash screen
        map.put("splashConnectionLost", "\u901a\u4fe1\u304c\u5207\u65ad\u3055\u308c\u307e\u3057\u305f");
        // splashConnectionLost, one line up, opens the splash texts. These, like the rest, are
        // plain values with no placeholders.
        map.put("splashCheckConnection", "\u30a4\u30f3\u30bf\u30fc\u30cd\u30c3\u30c8\u63a5\u7d9a\u3092\u3054\u78ba\u8a8d\u304f\u3060\u3055\u3044\u3002");
        map.put("splashSystemUpdate", "\u30b7\u30b9\u30c6\u30e0\u66f4\u65b0");
        map.put("splashUpdateRequired", "\u30a2\u30c3\u30d7\u30c7\u30fc\u30c8\u304c\u5fc5\u8981\u3067\u3059");
        // splashUpdateRequired and splashUpdateRequiredDesc form a title-and-description pair.
        // splashUpdateApp is the button label that goes with them.
        map.put("splashUpdateRequiredDesc", "\u30a2\u30d7\u30ea\u3092\u5f15\u304d\u7d9a\u304d\u5229\u7528\u3059\u308b\u306b\u306f\u6700\u65b0\u30d0\u30fc\u30b8\u30e7\u30f3\u3078\u306e\u66f4\u65b0\u304c\u5fc5\u8981\u3067\u3059\u3002");
        map.put("splashUpdateApp", "\u30a2\u30d7\u30ea\u3092\u66f4\u65b0");

        // Tutorial screen
        map.put("tutorialGetStarted", "\u306f\u3058\u3081\u308b");
        // tutorialGetStarted, one line up, and tutorialNext are button labels. The pages that
        // follow are keyed tutorialPage1 to tutorialPage3, each with a Title and a Desc key.
        map.put("tutorialNext", "\u6b21\u3078");
        map.put("tutorialPage1Title", "\u691c\u8a3c\u6e08\u307f\u30aa\u30d5\u30a1\u30fc");
        map.put("tutorialPage1Desc", "\u53b3\u9078\u3055\u308c\u305f\u30aa\u30d5\u30a1\u30fc\u3092\u30af\u30ea\u30a2\u3057\u3066\u3001\u660e\u78ba\u306a\u30eb\u30fc\u30eb\u306e\u3082\u3068\u78ba\u5b9f\u306b\u30b3\u30a4\u30f3\u3092\u7372\u5f97\u3002");
        map.put("tutorialPage2Title", "\u900f\u660e\u306a\u9032\u6357\u7ba1\u7406");
        map.put("tutorialPage2Desc", "\u30aa\u30d5\u30a1\u30fc\u306e\u9032\u6357\u3001\u30b3\u30a4\u30f3\u306e\u53d7\u53d6\u72b6\u6cc1\u3092\u3072\u3068\u3064\u306e\u753b\u9762\u3067\u7c21\u5358\u306b\u78ba\u8a8d\u3067\u304d\u307e\u3059\u3002");
        map.put("tutorialPage3Title", "\u5b89\u5fc3\u306e\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3");
        // The tutorial page keys run contiguously from 1 to 3. Any lookup built from a page index
        // has no entry for 0 or for 4.
        map.put("tutorialPage3Desc", "\u5f37\u56fa\u306a\u8a8d\u8a3c\u3068\u7aef\u672b\u4fdd\u8b77\u6a5f\u80fd\u306b\u3088\u308a\u3001\u30a2\u30ab\u30a6\u30f3\u30c8\u3068\u30c7\u30fc\u30bf\u3092\u5b89\u5168\u306b\u4fdd\u3061\u307e\u3059\u3002");

        // Earn screen (additional)
        map.put("earnNoOffersAvailable", "\u5229\u7528\u53ef\u80fd\u306a\u30aa\u30d5\u30a1\u30fc\u304c\u3042\u308a\u307e\u305b\u3093");
        // earnNoOffersAvailable, one line up, and earnNoOffersDesc form a title-and-description
        // pair. They are distinct from earnNoOffers in the Earn section.
        map.put("earnNoOffersDesc", "\u73fe\u5728\u6311\u6226\u3067\u304d\u308b\u30aa\u30d5\u30a1\u30fc\u306f\u3042\u308a\u307e\u305b\u3093\u3002\u5f8c\u307b\u3069\u518d\u5ea6\u3054\u78ba\u8a8d\u304f\u3060\u3055\u3044\u3002");
        map.put("earnRewardStatus", "\u30b9\u30c6\u30fc\u30bf\u30b9");
        map.put("earnUnableToOpen", "\u63d0\u643a\u5148\u30aa\u30d5\u30a1\u30fc\u3092\u958b\u304f\u3053\u3068\u304c\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002");

        // Mission details steps and rules
        map.put("missionDefaultDesc", "\u3053\u306e\u30df\u30c3\u30b7\u30e7\u30f3\u3092\u5b8c\u4e86\u3057\u3066\u30b3\u30a4\u30f3\u3092\u7372\u5f97\u3057\u307e\u3057\u3087\u3046\u3002\u5831\u916c\u3092\u78ba\u5b9f\u306b\u53d7\u3051\u53d6\u308b\u305f\u3081\u3001\u5404\u30b9\u30c6\u30c3\u30d7\u306e\u6307\u793a\u306b\u5f93\u3063\u3066\u304f\u3060\u3055\u3044\u3002");
        // missionDefaultDesc, one line up, opens this group. missionStep1 to missionStep4 and
        // missionRule1 to missionRule4 follow, each set numbered contiguously from 1 to 4. A key
        // built from an index outside 1 to 4 has no entry in the map.
        map.put("missionStep1", "\u4e0b\u306e\u300c\u30df\u30c3\u30b7\u30e7\u30f3\u3092\u958b\u59cb\u300d\u30dc\u30bf\u30f3\u3092\u30bf\u30c3\u30d7\u3057\u307e\u3059\u3002");
        map.put("missionStep2", "\u79fb\u52d5\u5148\u30da\u30fc\u30b8\u306e\u6848\u5185\u306b\u5f93\u3063\u3066\u304f\u3060\u3055\u3044\u3002");
        map.put("missionStep3", "\u6307\u5b9a\u306e\u30a2\u30af\u30b7\u30e7\u30f3\uff08\u30d5\u30a9\u30ed\u30fc\u3001\u767b\u9332\u3001\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u306a\u3069\uff09\u3092\u5b8c\u4e86\u3057\u307e\u3059\u3002");
        map.put("missionStep4", "\u30a2\u30d7\u30ea\u306b\u623b\u3063\u3066\u30ea\u30ef\u30fc\u30c9\u3092\u53d7\u3051\u53d6\u308a\u307e\u3059\u3002");
        map.put("missionRule1", "VPN\u3084\u30d7\u30ed\u30ad\u30b7\u30b5\u30fc\u30d0\u30fc\u306e\u4f7f\u7528\u306f\u7981\u6b62\u3055\u308c\u3066\u3044\u307e\u3059\u3002");
        map.put("missionRule2", "\u30a2\u30ab\u30a6\u30f3\u30c8\u505c\u6b62\u3092\u9632\u3050\u305f\u3081\u3001\u4e0d\u6b63\u306e\u306a\u3044\u6b63\u898f\u306e\u624b\u9806\u3067\u5b8c\u4e86\u3057\u3066\u304f\u3060\u3055\u3044\u3002");
        map.put("missionRule3", "\u5831\u916c\u306f\u81ea\u52d5\u691c\u8a3c\u5b8c\u4e86\u5f8c\u306b\u4ed8\u4e0e\u3055\u308c\u307e\u3059\u3002");
        // This is the last of the four numbered rules. Adding a fifth rule means adding a
        // missionRule5 key here.
        map.put("missionRule4", "\u5831\u916c\u306f\u901a\u5e38\u3059\u3050\u306b\u4ed8\u4e0e\u3055\u308c\u307e\u3059\u304c\u3001\u6700\u592724\u6642\u9593\u304b\u304b\u308b\u5834\u5408\u304c\u3042\u308a\u307e\u3059\u3002");

        // Milestone rewards
        map.put("milestonesFreeSpin", "\u7121\u6599\u30b9\u30d4\u30f3 1\u56de");
        // milestonesFreeSpin, one line up, and milestonesScratchCard both embed the ASCII digit 1
        // between escapes, as fixed text rather than a placeholder.
        map.put("milestonesScratchCard", "\u30b9\u30af\u30e9\u30c3\u30c1\u30ab\u30fc\u30c9 1\u679a");
        // congratulations and commonCongratulations hold identical text under two keys, one with
        // the common prefix and one without.
        map.put("congratulations", "\u304a\u3081\u3067\u3068\u3046\u3054\u3056\u3044\u307e\u3059\uff01");
        // collectReward is another key without a screen prefix. Its text differs from
        // commonCollect.
        map.put("collectReward", "\u30ea\u30ef\u30fc\u30c9\u3092\u7372\u5f97");

        // Screen-specific keys
        map.put("homeWeeklyChampions", "\u9031\u9593\u30c1\u30e3\u30f3\u30d4\u30aa\u30f3\uff06\u30e9\u30f3\u30ad\u30f3\u30b0");
        // Screen-specific keys, from homeWeeklyChampions onward, mix many prefixes in one long
        // run. Because everything goes into the same HashMap, where a key sits in this run does
        // not matter.
        map.put("homeStreakLost", "\u9023\u7d9a\u8a18\u9332\u304c\u9014\u5207\u308c\u307e\u3057\u305f\uff01");
        map.put("homeRestartNow", "\u30ea\u30b9\u30bf\u30fc\u30c8");
        map.put("dailyBonusMysteryBox", "\u30df\u30b9\u30c6\u30ea\u30fc\u30dc\u30c3\u30af\u30b9");
        map.put("dailyBonusOpening", "\u30df\u30b9\u30c6\u30ea\u30fc\u30dc\u30c3\u30af\u30b9\u3092\u958b\u5c01\u4e2d\u2026");
        // The 7 in this value is fixed text. The streak length it names is not filled in from
        // code.
        map.put("dailyBonusStreakReward", "7\u65e5\u9593\u9023\u7d9a\u30ed\u30b0\u30a4\u30f3\u9054\u6210\u30dc\u30fc\u30ca\u30b9");
        map.put("dailyBonusVaultUnlocked", "\u79d8\u5bc6\u306e\u91d1\u5eab\u304c\u958b\u9320\u3055\u308c\u307e\u3057\u305f");
        map.put("dailyBonusGrandPrize", "\u30b0\u30e9\u30f3\u30d7\u30ea\u5831\u916c");
        map.put("dailyBonusRoyalCoins", "\u30ed\u30a4\u30e4\u30eb\u30b3\u30a4\u30f3\u5831\u916c");
        // Another %d pattern: String.format(value, 5) puts the digits 5 where %d stands. The same
        // argument rules apply as for dailyBonusDay.
        map.put("dailyBonusDayUnlocked", "%d\u65e5\u76ee\u306e\u30ea\u30ef\u30fc\u30c9\u304c\u89e3\u9664\u3055\u308c\u307e\u3057\u305f");
        map.put("dailyBonusAddedToWallet", "\u30a6\u30a9\u30ec\u30c3\u30c8\u306b\u8ffd\u52a0\u3055\u308c\u307e\u3057\u305f");
        map.put("leaderboardCurrentUser", "\u73fe\u5728\u306e\u30e6\u30fc\u30b6\u30fc");
        map.put("leaderboardCurrentStanding", "\u3042\u306a\u305f\u306e\u73fe\u5728\u306e\u9806\u4f4d");
        // leaderboardCurrentUser, leaderboardCurrentStanding and leaderboardYou are three distinct
        // texts, separate from leaderboardYourRank in the Leaderboard section.
        map.put("leaderboardYou", "\u3042\u306a\u305f");
        map.put("notificationMarkAllRead", "\u3059\u3079\u3066\u65e2\u8aad\u306b\u3059\u308b");
        map.put("notificationUnread", "\u672a\u8aad");
        map.put("notificationAllCaughtUp", "\u3059\u3079\u3066\u306e\u901a\u77e5\u3092\u78ba\u8a8d\u3057\u307e\u3057\u305f\uff01");
        map.put("notificationEmpty", "\u901a\u77e5\u306f\u3042\u308a\u307e\u305b\u3093");
        map.put("notificationEmptyDesc", "\u30a2\u30ab\u30a6\u30f3\u30c8\u306e\u6d3b\u52d5\u3001\u51fa\u91d1\u72b6\u6cc1\u306e\u5909\u66f4\u3001\u30b5\u30dd\u30fc\u30c8\u901a\u77e5\u304c\u3053\u3053\u306b\u5c4a\u304d\u307e\u3059\u3002");
        // notificationLoadError and settingsLoadError, further down, are separate error texts.
        // Neither carries a placeholder for error detail.
        map.put("notificationLoadError", "\u901a\u77e5\u3092\u8aad\u307f\u8fbc\u3081\u307e\u305b\u3093\u3067\u3057\u305f");
        map.put("offerwallAvailableNetworks", "\u5229\u7528\u53ef\u80fd\u306a\u63d0\u643a\u30cd\u30c3\u30c8\u30ef\u30fc\u30af");
        map.put("offerwallPartnerNetworks", "\u30d1\u30fc\u30c8\u30ca\u30fc\u30cd\u30c3\u30c8\u30ef\u30fc\u30af");
        map.put("profileUnavailable", "\u30d7\u30ed\u30d5\u30a3\u30fc\u30eb\u60c5\u5831\u3092\u53d6\u5f97\u3067\u304d\u307e\u305b\u3093");
        map.put("profileSystemInfoTitle", "\u30b7\u30b9\u30c6\u30e0\u60c5\u5831");
        map.put("profileStaySignedIn", "\u30ed\u30b0\u30a4\u30f3\u72b6\u614b\u3092\u7dad\u6301");
        map.put("profileDateJoined", "\u767b\u9332\u65e5");
        map.put("promoCodeClaimFailed", "\u53d7\u53d6\u306b\u5931\u6557\u3057\u307e\u3057\u305f");
        map.put("promoFaq1Title", "\u30ae\u30d5\u30c8\u30b3\u30fc\u30c9\u3068\u306f\uff1f");
        // The promoFaq keys run in question-and-answer pairs numbered 1 to 3: each Title key is
        // followed by the Desc key with the same number.
        map.put("promoFaq1Desc", "\u30a4\u30d9\u30f3\u30c8\u3084\u30de\u30a4\u30eb\u30b9\u30c8\u30fc\u30f3\u9054\u6210\u6642\u3001\u30d7\u30ec\u30bc\u30f3\u30c8\u4f01\u753b\u306a\u3069\u3067\u904b\u55b6\u304b\u3089\u914d\u5e03\u3055\u308c\u308b\u7279\u5225\u30b3\u30fc\u30c9\u3067\u3059\u3002");
        map.put("promoFaq2Title", "\u3069\u3053\u3067\u5165\u624b\u3067\u304d\u307e\u3059\u304b\uff1f");
        map.put("promoFaq2Desc", "\u516c\u5f0fSNS\u306b\u53c2\u52a0\u3057\u901a\u77e5\u3092\u30aa\u30f3\u306b\u3057\u3066\u6700\u65b0\u30b3\u30fc\u30c9\u3092\u30c1\u30a7\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002");
        map.put("promoFaq3Title", "\u4ea4\u63db\u65b9\u6cd5\u306f\uff1f");
        map.put("promoFaq3Desc", "\u4e0a\u8a18\u306e\u5165\u529b\u6b04\u306b\u30b3\u30fc\u30c9\u3092\u6b63\u78ba\u306b\u5165\u529b\u3059\u308b\u3068\u3001\u3059\u3050\u306b\u30b3\u30a4\u30f3\u3092\u7372\u5f97\u3067\u304d\u307e\u3059\u3002");
        // settingsPreferences equals navSettings and profileSettings.
        map.put("settingsPreferences", "\u8a2d\u5b9a");
        map.put("settingsNotificationDelivery", "\u901a\u77e5\u914d\u4fe1\u8a2d\u5b9a");
        map.put("settingsPushNotifications", "\u30d7\u30c3\u30b7\u30e5\u901a\u77e5");
        map.put("settingsEmailUpdates", "\u30e1\u30fc\u30eb\u901a\u77e5");
        map.put("settingsNotificationCategories", "\u901a\u77e5\u30ab\u30c6\u30b4\u30ea\u30fc");
        map.put("settingsSupportUpdates", "\u30b5\u30dd\u30fc\u30c8\u304b\u3089\u306e\u9023\u7d61");
        map.put("settingsWalletActivity", "\u30a6\u30a9\u30ec\u30c3\u30c8\u306e\u52d5\u304d");
        map.put("settingsRewardAlerts", "\u30ea\u30ef\u30fc\u30c9\u7372\u5f97\u901a\u77e5");
        map.put("settingsEarnActivity", "\u30df\u30c3\u30b7\u30e7\u30f3\u9032\u884c\u901a\u77e5");
        map.put("settingsProductCampaigns", "\u304a\u5f97\u306a\u30ad\u30e3\u30f3\u30da\u30fc\u30f3\u60c5\u5831");
        map.put("settingsLegalInfo", "\u6cd5\u7684\u60c5\u5831\u30fb\u898f\u7d04");
        // This value is identical to profileAboutApp.
        map.put("settingsAboutApp", "\u30a2\u30d7\u30ea\u306b\u3064\u3044\u3066");
        map.put("settingsLoadError", "\u8a2d\u5b9a\u3092\u8aad\u307f\u8fbc\u3081\u307e\u305b\u3093\u3067\u3057\u305f");
        map.put("redeemDailyLimitNotice", "24\u6642\u9593\u4ee5\u5185\u306b\u51fa\u91d1\u7533\u8acb\u304c\u53ef\u80fd\u3067\u3059");
        // The digit 1 is fixed text here. The limit that redeemDailyLimitNotice and
        // redeemLimitReached describe is not filled in from code.
        map.put("redeemLimitReached", "1\u65e5\u306e\u4ea4\u63db\u4e0a\u9650\u306b\u9054\u3057\u307e\u3057\u305f");
        map.put("referralHistoryTitle", "\u304a\u53cb\u9054\u7d39\u4ecb\u5c65\u6b74");
        map.put("referralShareLink", "\u7d39\u4ecb\u30ea\u30f3\u30af\u3092\u30b7\u30a7\u30a2");
        map.put("referralTierCaption", "\u6b21\u306e\u30e9\u30f3\u30af\u306b\u30a2\u30c3\u30d7\u3059\u308b\u3068\u3001\u304a\u53cb\u9054\u7d39\u4ecb\u306e\u5831\u916c\u9084\u5143\u7387\u304c\u3055\u3089\u306b\u30a2\u30c3\u30d7\u3057\u307e\u3059\u3002");
        map.put("referralDataUnavailable", "\u7d39\u4ecb\u30c7\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093");
        // referralLinkCopied, profileUserIdCopied and commonCopied are three separate copy
        // confirmations with different text.
        map.put("referralLinkCopied", "\u30ea\u30f3\u30af\u3092\u30af\u30ea\u30c3\u30d7\u30dc\u30fc\u30c9\u306b\u30b3\u30d4\u30fc\u3057\u307e\u3057\u305f\uff01");
        map.put("referralActive", "\u30a2\u30af\u30c6\u30a3\u30d6");
        map.put("supportNewTicket", "\u65b0\u898f\u30c1\u30b1\u30c3\u30c8");
        map.put("supportUnavailable", "\u30b5\u30dd\u30fc\u30c8\u30bb\u30f3\u30bf\u30fc\u306b\u63a5\u7d9a\u3067\u304d\u307e\u305b\u3093");
        map.put("supportEmailSupport", "\u30e1\u30fc\u30eb\u30b5\u30dd\u30fc\u30c8");
        // txType is a field label for the transaction details, grouped here rather than under the
        // Transactions screen heading.
        map.put("txType", "\u7a2e\u5225");
        // loginWelcome holds the same value as homeWelcome.
        map.put("loginWelcome", "\u3088\u3046\u3053\u305d");
        // accountDeleteTitle equals profileDeleteAccount. The accountDelete* keys that follow
        // cover the request form, the pending state, and the received and cancelled confirmations.
        map.put("accountDeleteTitle", "\u30a2\u30ab\u30a6\u30f3\u30c8\u524a\u9664");
        map.put("accountDeletePending", "\u30a2\u30ab\u30a6\u30f3\u30c8\u524a\u9664\u306e\u7336\u4e88\u671f\u9593\u4e2d");
        // The 7 here is fixed text. The same number appears as plain digits in the disclosure and
        // confirmation values below, so changing the period means editing each of those values.
        map.put("accountDeletePendingDesc", "\u30a2\u30ab\u30a6\u30f3\u30c8\u306f7\u65e5\u5f8c\u306b\u5b8c\u5168\u306b\u524a\u9664\u3055\u308c\u308b\u4e88\u5b9a\u3067\u3059\u3002\u3053\u306e\u7336\u4e88\u671f\u9593\u4e2d\u3067\u3042\u308c\u3070\u3001\u3044\u3064\u3067\u3082\u524a\u9664\u3092\u53d6\u308a\u6d88\u3057\u3066\u30b3\u30a4\u30f3\u3084\u9023\u7d9a\u8a18\u9332\u3092\u7dad\u6301\u3067\u304d\u307e\u3059\u3002");
        map.put("accountDeleteCancelRequest", "\u524a\u9664\u7533\u8acb\u3092\u53d6\u308a\u6d88\u3059");
        map.put("accountDeleteRequestTitle", "\u30a2\u30ab\u30a6\u30f3\u30c8\u524a\u9664\u30ea\u30af\u30a8\u30b9\u30c8");
        map.put("accountDeleteDisclosureTitle", "Google Play \u30a2\u30ab\u30a6\u30f3\u30c8\u524a\u9664\u306b\u95a2\u3059\u308b\u91cd\u8981\u958b\u793a");
        map.put("accountDeleteDisclosure1", "\u2022 \u524a\u9664\u3055\u308c\u308b\u30c7\u30fc\u30bf\uff1a\u30d7\u30ed\u30d5\u30a3\u30fc\u30eb\u3001Google\u30a2\u30ab\u30a6\u30f3\u30c8\u9023\u643a\u3001\u30b3\u30a4\u30f3\u6b8b\u9ad8\u3001\u7d39\u4ecb\u5b9f\u7e3e\u3001\u9023\u7d9a\u8a18\u9332\u3001\u30df\u30c3\u30b7\u30e7\u30f3\u9032\u6357\u72b6\u6cc1\u3002");
        map.put("accountDeleteDisclosure2", "\u2022 7\u65e5\u9593\u306e\u7336\u4e88\u671f\u9593\uff1a\u7533\u8acb\u5f8c7\u65e5\u9593\u306e\u4fdd\u7559\u671f\u9593\u306b\u5165\u308a\u307e\u3059\u30027\u65e5\u7d4c\u904e\u5f8c\u306f\u5b8c\u5168\u306b\u5fa9\u5143\u4e0d\u53ef\u80fd\u3068\u306a\u308a\u307e\u3059\u3002");
        map.put("accountDeleteDisclosure3", "\u2022 \u53d6\u6d88\u306e\u6a29\u5229\uff1a7\u65e5\u4ee5\u5185\u3067\u3042\u308c\u3070\u3001\u3053\u306e\u8a2d\u5b9a\u753b\u9762\u304b\u3089\u3044\u3064\u3067\u3082\u5373\u5ea7\u306b\u7533\u8acb\u3092\u53d6\u308a\u6d88\u3059\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002");
        map.put("accountDeleteDisclosure4", "\u2022 \u4fdd\u6301\u3055\u308c\u308b\u8a18\u9332\uff1a\u7a0e\u6cd5\u304a\u3088\u3073\u4e0d\u6b63\u9632\u6b62\u306e\u9075\u5b88\u7fa9\u52d9\u306b\u57fa\u3065\u304d\u3001\u904e\u53bb\u306e\u5b8c\u4e86\u6e08\u307f\u51fa\u91d1\u5c65\u6b74\u306f\u9069\u5207\u306b\u4fdd\u7ba1\u3055\u308c\u307e\u3059\u3002");
        map.put("accountDeleteReasonLabel", "\u524a\u9664\u306e\u7406\u7531\u3092\u304a\u805e\u304b\u305b\u304f\u3060\u3055\u3044\uff1a");
        // accountDeleteReason1 to accountDeleteReason5 run contiguously from 1 to 5.
        // accountDeleteSelectReasonError is the text for the case where none of them is chosen.
        map.put("accountDeleteReason1", "\u30a2\u30d7\u30ea\u3092\u4f7f\u308f\u306a\u304f\u306a\u3063\u305f");
        map.put("accountDeleteReason2", "\u30b3\u30a4\u30f3\u7372\u5f97\u3084\u51fa\u91d1\u304c\u96e3\u3057\u3044");
        map.put("accountDeleteReason3", "\u5225\u306e\u30a2\u30ab\u30a6\u30f3\u30c8\u3092\u4f5c\u6210\u3057\u305f");
        map.put("accountDeleteReason4", "\u30d7\u30e9\u30a4\u30d0\u30b7\u30fc\u3084\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u3078\u306e\u61f8\u5ff5");
        map.put("accountDeleteReason5", "\u305d\u306e\u4ed6\u306e\u7406\u7531");
        map.put("accountDeleteFeedbackLabel", "\u3054\u610f\u898b\u30fb\u3054\u8981\u671b\uff08\u4efb\u610f\uff09\uff1a");
        map.put("accountDeleteFeedbackPlaceholder", "\u30b5\u30fc\u30d3\u30b9\u6539\u5584\u3078\u306e\u3054\u610f\u898b\u3092\u304a\u805e\u304b\u305b\u304f\u3060\u3055\u3044\u2026");
        map.put("accountDeleteSubmit", "\u524a\u9664\u7533\u8acb\u3092\u9001\u4fe1");
        // accountDeleteKeepAccount, accountDeleteCancel, accountDeleteCancelRequest and
        // accountCancelDeletion are four keys whose values all differ. Each screen must look up
        // the one it was written for.
        map.put("accountDeleteKeepAccount", "\u30ad\u30e3\u30f3\u30bb\u30eb\u3057\u3066\u30a2\u30ab\u30a6\u30f3\u30c8\u3092\u7dad\u6301");
        map.put("accountDeleteReceivedTitle", "\u30ea\u30af\u30a8\u30b9\u30c8\u3092\u53d7\u9818\u3057\u307e\u3057\u305f");
        // accountDeleteReceivedTitle and Desc, and accountDeleteSuccessTitle and Desc further
        // down, are two separate confirmation pairs with different wording.
        map.put("accountDeleteReceivedDesc", "\u30a2\u30ab\u30a6\u30f3\u30c8\u524a\u9664\u7533\u8acb\u3092\u53d7\u3051\u4ed8\u3051\u307e\u3057\u305f\u30027\u65e5\u5f8c\u306b\u5b8c\u5168\u524a\u9664\u306e\u624b\u7d9a\u304d\u304c\u5b9f\u884c\u3055\u308c\u307e\u3059\u3002");
        map.put("accountDeleteCancelledTitle", "\u524a\u9664\u304c\u53d6\u308a\u6d88\u3055\u308c\u307e\u3057\u305f");
        map.put("accountDeleteCancelledDesc", "\u30a2\u30ab\u30a6\u30f3\u30c8\u306e\u524a\u9664\u7533\u8acb\u3092\u53d6\u308a\u6d88\u3057\u307e\u3057\u305f\u3002\u30a2\u30ab\u30a6\u30f3\u30c8\u306f\u6709\u52b9\u306a\u307e\u307e\u3067\u3001\u3059\u3079\u3066\u306e\u30c7\u30fc\u30bf\u304c\u4fdd\u6301\u3055\u308c\u307e\u3059\u3002");
        map.put("accountDeleteSelectReasonError", "\u524a\u9664\u306e\u7406\u7531\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044");
        map.put("exitLeavingTitle", "\u30a2\u30d7\u30ea\u3092\u7d42\u4e86\u3057\u307e\u3059\u304b\uff1f");
        map.put("exitLeavingDesc", "\u672a\u5b8c\u4e86\u306e\u30df\u30c3\u30b7\u30e7\u30f3\u304c\u3042\u308a\u307e\u3059\u3002\u30a2\u30d7\u30ea\u306b\u6b8b\u3063\u3066\u5b8c\u4e86\u3055\u305b\u308b\u304b\u3001\u7d42\u4e86\u3057\u3066\u304f\u3060\u3055\u3044\u3002");
        map.put("exitStayEarn", "\u6b8b\u3063\u3066\u30b3\u30a4\u30f3\u3092\u7a3c\u3050");
        // exitLeavingTitle, exitLeavingDesc, exitStayEarn and exitApp are the four texts of the
        // leave-app prompt.
        map.put("exitApp", "\u30a2\u30d7\u30ea\u3092\u7d42\u4e86");
        map.put("commonPleaseWait", "\u5c11\u3005\u304a\u5f85\u3061\u304f\u3060\u3055\u3044\u2026");
        map.put("commonSecuringConnection", "\u5b89\u5168\u306a\u63a5\u7d9a\u3092\u78ba\u7acb\u4e2d\u2026");
        // commonCoins is a bare unit label with no placeholder, so any amount has to be placed
        // next to it rather than formatted into it.
        map.put("commonCoins", "\u30b3\u30a4\u30f3");
        // This is the only value written entirely in plain ASCII with no escapes. It will show
        // exactly these Latin letters.
        map.put("homePlayTime", "PlayTime");
        map.put("homeHotGame", "\u4eba\u6c17\u30b2\u30fc\u30e0");
        map.put("homeGetUpto", "\u6700\u5927\u7372\u5f97");
        map.put("homeCoinsPerMinute", "\u30d7\u30ec\u30a41\u5206\u3054\u3068\u306b\u30b3\u30a4\u30f3\u7372\u5f97");
        map.put("homeDaysActiveStreak", "\u65e5\u9023\u7d9a\u30ed\u30b0\u30a4\u30f3\u4e2d");
        map.put("homeClaimDailyReward", "\u30c7\u30a4\u30ea\u30fc\u30ea\u30ef\u30fc\u30c9\u3092\u53d7\u3051\u53d6\u308b");
        map.put("homeUnlimited", "\u7121\u5236\u9650");
        // Contains the ASCII texts 1,000 and 10%. The bare percent sign means this value is
        // display text only and must not be used as a format pattern.
        map.put("homeInviteDesc", "1,000\u30b3\u30a4\u30f3 + \u305a\u3063\u306810%\u306e\u9084\u5143\u5831\u916c");
        map.put("homeInviteFriendsNow", "\u4eca\u3059\u3050\u304a\u53cb\u9054\u3092\u62db\u5f85");
        map.put("homeViewFullRankings", "\u30e9\u30f3\u30ad\u30f3\u30b0\u5168\u4f53\u3092\u898b\u308b");
        map.put("homeTapToViewDetails", "\u30bf\u30c3\u30d7\u3057\u3066\u8a73\u7d30\u3092\u898b\u308b");
        map.put("homeNoVouchers", "\u5f15\u63db\u5238\u306f\u307e\u3060\u3042\u308a\u307e\u305b\u3093");
        // earnMyOffers, earnNoTaskFound, earnNoPendingTasksDesc and the earn keys after them join
        // the Earn section's keys in the same map.
        map.put("earnMyOffers", "\u30de\u30a4\u30c8\u30e9\u30a4");
        // earnNoTaskFound and milestonesNoTasksFound carry identical text.
        map.put("earnNoTaskFound", "\u30bf\u30b9\u30af\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093");
        map.put("earnNoPendingTasksDesc", "\u9032\u884c\u4e2d\u306e\u30bf\u30b9\u30af\u306f\u3042\u308a\u307e\u305b\u3093\u3002\u4e0b\u306e\u30af\u30a8\u30b9\u30c8\u3092\u958b\u59cb\u3057\u3066\u9032\u6357\u3092\u78ba\u8a8d\u3057\u307e\u3057\u3087\u3046\u3002");
        map.put("earnAllMilestonesCompleted", "\u3059\u3079\u3066\u306e\u30de\u30a4\u30eb\u30b9\u30c8\u30fc\u30f3\u3092\u30af\u30ea\u30a2\u3057\u307e\u3057\u305f");
        // The delay this note states is fixed text, not computed from any setting.
        map.put("earnTrackingNote", "\u30bf\u30b9\u30af\u9054\u6210\u306f\u63d0\u643a\u5148\u306e\u901a\u4fe1\u306b\u3088\u308a\u81ea\u52d5\u53cd\u6620\u3055\u308c\u307e\u3059\u3002\u53cd\u6620\u306b\u306f\u6570\u5206\u304b\u3089\u6700\u592724\u6642\u9593\u304b\u304b\u308b\u5834\u5408\u304c\u3042\u308a\u307e\u3059\u3002");
        map.put("earnCredited", "\u4ed8\u4e0e\u5b8c\u4e86");
        map.put("spinSpinning", "\u56de\u8ee2\u4e2d");
        map.put("milestonesVerifiedReward", "\u8a8d\u8a3c\u6e08\u307f\u30ea\u30ef\u30fc\u30c9");
        map.put("milestonesRewardUnlocked", "\u30ea\u30ef\u30fc\u30c9\u304c\u89e3\u9664\u3055\u308c\u307e\u3057\u305f");
        map.put("milestonesNoTasksFound", "\u30bf\u30b9\u30af\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093");
        map.put("rewardJackpot", "\u30b8\u30e3\u30c3\u30af\u30dd\u30c3\u30c8");
        map.put("rewardFreeSpin", "\u30d5\u30ea\u30fc\u30b9\u30d4\u30f3");
        // The 2 after the escapes is fixed text. It pairs with rewardCollect1x as the two choices
        // for collecting a reward.
        map.put("rewardWatchVideo2x", "\u52d5\u753b\u3092\u898b\u3066\u5831\u916c2\u500d");
        map.put("rewardCollect1x", "\u305d\u306e\u307e\u307e\u53d7\u3051\u53d6\u308b");
        map.put("leaderboardTop3", "\u30c8\u30c3\u30d73");
        map.put("walletYourBalance", "\u73fe\u5728\u306e\u6b8b\u9ad8");
        map.put("walletWithdrawable", "\u51fa\u91d1\u53ef\u80fd\uff1a");
        map.put("walletLocked", "\u4fdd\u7559\u4e2d\uff1a");
        map.put("redeemRateValuation", "\u30ea\u30a2\u30eb\u30bf\u30a4\u30e0\u63db\u7b97\u30ec\u30fc\u30c8\uff06\u30ea\u30ef\u30fc\u30c9\u4fa1\u5024");
        map.put("redeemNoMethodsActive", "\u5229\u7528\u53ef\u80fd\u306a\u51fa\u91d1\u65b9\u6cd5\u304c\u3042\u308a\u307e\u305b\u3093");
        map.put("redeemOrderSummary", "\u6ce8\u6587\u5185\u5bb9\u306e\u78ba\u8a8d");
        map.put("redeemHowToRedeem", "\u4ea4\u63db\u65b9\u6cd5");
        // This value contains %s, so String.format(value, x) inserts String.valueOf(x). A null
        // argument therefore shows as the text null. With no argument it throws
        // MissingFormatArgumentException.
        map.put("redeemPinDeliveryNote", "\u4ea4\u63db\u5b8c\u4e86\u5f8c\u3001%s\u3068\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3PIN\u306f\u53d6\u5f15\u5c65\u6b74\u306b\u5373\u6642\u767a\u884c\u3055\u308c\u3001\u30ef\u30f3\u30bf\u30c3\u30d7\u3067\u30b3\u30d4\u30fc\u3067\u304d\u307e\u3059\u3002");
        map.put("redeemFillAllDetails", "\u3059\u3079\u3066\u306e\u5fc5\u9808\u9805\u76ee\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002");
        map.put("redeemInsufficient", "\u6b8b\u9ad8\u4e0d\u8db3");
        // redeemOpenStore, redeemInsufficient and redeemFillAllDetails are plain values, unlike
        // redeemPinDeliveryNote just above.
        map.put("redeemOpenStore", "\u30b9\u30c8\u30a2\u3092\u958b\u3044\u3066\u53d7\u3051\u53d6\u308b");
        map.put("supportNeedAssistance", "\u30b5\u30dd\u30fc\u30c8\u304c\u5fc5\u8981\u3067\u3059\u304b\uff1f");
        map.put("supportNoOpenTickets", "\u5bfe\u5fdc\u4e2d\u306e\u30c1\u30b1\u30c3\u30c8\u306f\u3042\u308a\u307e\u305b\u3093");
        map.put("supportDisabledDirectNotice", "\u30c1\u30b1\u30c3\u30c8\u53d7\u4ed8\u306f\u73fe\u5728\u505c\u6b62\u3057\u3066\u3044\u307e\u3059\u3002\u76f4\u63a5\u304a\u554f\u3044\u5408\u308f\u305b\u7a93\u53e3\u3092\u3054\u5229\u7528\u304f\u3060\u3055\u3044\u3002");
        map.put("supportDisabledNotice", "\u30c1\u30b1\u30c3\u30c8\u6a5f\u80fd\u306f\u7ba1\u7406\u8005\u306b\u3088\u308a\u73fe\u5728\u4e00\u6642\u505c\u6b62\u3055\u308c\u3066\u3044\u307e\u3059\u3002");
        map.put("supportResolutionNote", "\u5bfe\u5fdc\u56de\u7b54");
        map.put("supportConversationHistory", "\u554f\u3044\u5408\u308f\u305b\u5c65\u6b74");
        map.put("supportYouOriginalRequest", "\u304a\u5ba2\u69d8\uff08\u6700\u521d\u306e\u304a\u554f\u3044\u5408\u308f\u305b\uff09");
        map.put("supportOfficialResponse", "\u30b5\u30dd\u30fc\u30c8\u516c\u5f0f\u304b\u3089\u306e\u56de\u7b54");
        map.put("supportUnderReview", "\u78ba\u8a8d\u30fb\u8abf\u67fb\u4e2d");
        map.put("referralInviteSocial", "SNS\u3067\u304a\u53cb\u9054\u306b\u6559\u3048\u308b");
        map.put("referralProgram", "\u304a\u53cb\u9054\u7d39\u4ecb\u30d7\u30ed\u30b0\u30e9\u30e0");
        map.put("referralMyInvites", "\u62db\u5f85\u3057\u305f\u304a\u53cb\u9054");
        map.put("referralSearchPlaceholder", "\u304a\u53cb\u9054\u306e\u540d\u524d\u3067\u691c\u7d22\u2026");
        map.put("referralResetFilters", "\u30d5\u30a3\u30eb\u30bf\u30fc\u3092\u89e3\u9664");
        // A %d pattern in the middle of the text: String.format(value, 5) gives the escaped text
        // with 5 where %d stands, keeping the characters around it.
        map.put("referralReferredFriends", "\u62db\u5f85\u6e08\u307f\u306e\u304a\u53cb\u9054 (%d\u4eba)");
        // Here %d is followed by %%, which Formatter turns into one literal percent sign.
        // String.format(value, 15) ends in 15%. Writing a single % after %d here would make the
        // pattern invalid.
        map.put("referralCommission", "\u9084\u5143\u7387 %d%%");
        // The %d is the number of accounts. String.format(value, 2) puts the digits 2 in that
        // position, and the rest of the text is unchanged.
        map.put("loginDeviceLimitDesc", "\u3053\u306e\u7aef\u672b\u3067\u5229\u7528\u3067\u304d\u308b\u30a2\u30ab\u30a6\u30f3\u30c8\u306f\u6700\u5927%d\u500b\u307e\u3067\u3067\u3059\u3002\u767b\u9332\u6e08\u307f\u306e\u65e2\u5b58\u30a2\u30ab\u30a6\u30f3\u30c8\u3067\u30ed\u30b0\u30a4\u30f3\u3057\u3066\u304f\u3060\u3055\u3044\u3002");
        // loginAccountDeletedTitle and loginAccountDeletedDesc form a pair. loginCreateNewAccount,
        // on the next lines, is the button label that goes with them.
        map.put("loginAccountDeletedTitle", "\u30a2\u30ab\u30a6\u30f3\u30c8\u306f\u5b8c\u5168\u306b\u524a\u9664\u3055\u308c\u307e\u3057\u305f");
        map.put("loginAccountDeletedDesc", "\u30c7\u30fc\u30bf\u4fdd\u8b77\u30dd\u30ea\u30b7\u30fc\u306b\u5f93\u3044\u3001\u3053\u306e\u30a2\u30ab\u30a6\u30f3\u30c8\u306f\u5b8c\u5168\u306b\u524a\u9664\u3055\u308c\u307e\u3057\u305f\u3002\u3059\u3079\u3066\u306e\u8a18\u9332\u3068\u9032\u6357\u306f\u5b8c\u5168\u306b\u6d88\u53bb\u3055\u308c\u3066\u3044\u307e\u3059\u3002");
        map.put("loginCreateNewAccount", "\u65b0\u3057\u3044\u30a2\u30ab\u30a6\u30f3\u30c8\u3092\u4f5c\u6210");
        map.put("profileSecurityKeystore", "\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\uff1a\u6697\u53f7\u5316\u30cf\u30fc\u30c9\u30a6\u30a7\u30a2\u30ad\u30fc\u30b9\u30c8\u30a2");
        map.put("profileBuildRelease", "\u30d3\u30eb\u30c9\uff1a\u88fd\u54c1\u30ea\u30ea\u30fc\u30b9\u7248");
        map.put("offerwallFailedToLoad", "\u30aa\u30d5\u30a1\u30fc\u30a6\u30a9\u30fc\u30eb\u306e\u8aad\u307f\u8fbc\u307f\u306b\u5931\u6557\u3057\u307e\u3057\u305f");
        // The value starts with plain ASCII letters and then switches to escapes, all in one
        // literal.
        map.put("offerwallOpenInChrome", "Chrome\u30d6\u30e9\u30a6\u30b6\u3067\u958b\u304f");
        map.put("txInstantBonusDesc", "\u30dc\u30fc\u30ca\u30b9\u5831\u916c\u304c\u30a6\u30a9\u30ec\u30c3\u30c8\u6b8b\u9ad8\u306b\u5373\u6642\u53cd\u6620\u3055\u308c\u307e\u3057\u305f\u3002");
        map.put("commonNetworkError", "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u30a8\u30e9\u30fc\u3002\u30a4\u30f3\u30bf\u30fc\u30cd\u30c3\u30c8\u63a5\u7d9a\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002");
        // This value is identical to congratulations in the Milestone rewards group.
        map.put("commonCongratulations", "\u304a\u3081\u3067\u3068\u3046\u3054\u3056\u3044\u307e\u3059\uff01");
        // This value is identical to commonClaim and milestonesClaim.
        map.put("commonCollect", "\u53d7\u3051\u53d6\u308b");
        map.put("homeMilestonesCard", "\u9032\u884c\u4e2d\u306e\u30af\u30a8\u30b9\u30c8\u3068\u30de\u30a4\u30eb\u30b9\u30c8\u30fc\u30f3");
        // homeViewAll is a different string from commonViewAll: the ending escapes differ.
        map.put("homeViewAll", "\u3059\u3079\u3066\u8868\u793a");
        map.put("earnScratchCards", "\u30b9\u30af\u30e9\u30c3\u30c1\u30ab\u30fc\u30c9");
        map.put("homeInviteEarn", "\u62db\u5f85\u3057\u3066\u7a3c\u3050");
        map.put("spinScratch", "\u4eca\u3059\u3050\u524a\u308b");
        map.put("earnQuickTasks", "\u30af\u30a4\u30c3\u30af\u30bf\u30b9\u30af");
        map.put("homePlayEarnNow", "\u4eca\u3059\u3050\u30d7\u30ec\u30a4\u3057\u3066\u7a3c\u3050");
        map.put("accountCancelDeletion", "\u524a\u9664\u30ea\u30af\u30a8\u30b9\u30c8\u3092\u30ad\u30e3\u30f3\u30bb\u30eb");
        map.put("accountDeleteFeedbackHint", "\u6539\u5584\u70b9\u3092\u304a\u805e\u304b\u305b\u304f\u3060\u3055\u3044...");
        // Contains an ASCII " / " between two escape runs, so the two parts appear on one line
        // separated by a slash.
        map.put("accountDeleteCancel", "\u30ad\u30e3\u30f3\u30bb\u30eb / \u30a2\u30ab\u30a6\u30f3\u30c8\u3092\u4fdd\u6301");
        map.put("accountDeleteSuccessTitle", "\u30ea\u30af\u30a8\u30b9\u30c8\u3092\u53d7\u3051\u4ed8\u3051\u307e\u3057\u305f\uff01");
        map.put("accountDeleteSuccessDesc", "\u524a\u9664\u30ea\u30af\u30a8\u30b9\u30c8\u3092\u53d7\u3051\u4ed8\u3051\u307e\u3057\u305f\u30027\u65e5\u4ee5\u5185\u306b\u51e6\u7406\u3055\u308c\u307e\u3059\u3002");
        map.put("accountCancelSuccessTitle", "\u524a\u9664\u304c\u30ad\u30e3\u30f3\u30bb\u30eb\u3055\u308c\u307e\u3057\u305f");
        map.put("accountCancelSuccessDesc", "\u30a2\u30ab\u30a6\u30f3\u30c8\u306e\u524a\u9664\u30ea\u30af\u30a8\u30b9\u30c8\u304c\u30ad\u30e3\u30f3\u30bb\u30eb\u3055\u308c\u307e\u3057\u305f\u3002\u30a2\u30ab\u30a6\u30f3\u30c8\u306f\u6709\u52b9\u306e\u307e\u307e\u3067\u3001\u30c7\u30fc\u30bf\u306f\u3059\u3079\u3066\u4fdd\u6301\u3055\u308c\u307e\u3059\u3002");
        // This value is identical to profileVersion.
        map.put("settingsVersion", "\u30d0\u30fc\u30b8\u30e7\u30f3");
        map.put("commonCopied", "\u30b3\u30d4\u30fc\u3057\u307e\u3057\u305f\uff01");
        map.put("txTransactionDetails", "\u53d6\u5f15\u8a73\u7d30");
        // This value is identical to walletPending. It is the last put, and nothing after it adds
        // or changes entries.
        map.put("redeemProcessing", "\u51e6\u7406\u4e2d");

        // The filled map goes straight into the StringBundle, and the method keeps no reference to
        // it once it returns. The declared return type is Object, as the raw Function0 requires,
        // even though the object returned is a StringBundle.
        return new StringBundle(map);
    }
}
