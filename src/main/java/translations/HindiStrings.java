/*
 * Builds the Hindi user-interface texts as one bundle: each call to invoke fills a new HashMap
 * from camelCase string ids to Hindi text and wraps it in a StringBundle. The class implements the
 * Kotlin Function0 interface, so it can be passed wherever a no-argument supplier is expected and
 * run only when the texts are needed. It has no fields and shares no state, so every call repeats
 * all the insertions and returns a new map and bundle; a caller that wants a single copy must keep
 * the result itself. A few values hold Formatter placeholders (%d, %s, %%) and read correctly only
 * after formatting.
 */
package translations;

import app.config.StringBundle;
import java.util.HashMap;
import kotlin.jvm.functions.Function0;

/**
 * The class is final and stateless. It implements the raw Function0 type, so invoke is declared to
 * return Object (Any to Kotlin callers), and callers must treat the result as a StringBundle
 * themselves.
 */
public final class HindiStrings implements Function0 {

    // Hindi UI texts, keyed by string id.
    public final Object invoke() {
        // The initial capacity of 460 is only a sizing hint, which HashMap rounds up to a power of
        // two (512 slots). Adding or removing keys below therefore never fails; it only changes
        // when the table grows. The map is raw-typed, so the compiler does not check key or value
        // types, although every put below passes two String literals.
        HashMap map = new HashMap<>(460);
        // Keys are grouped by a screen prefix (languagePicker, common, nav, home, earn, wallet,
        // and so on). The order of the puts does not affect lookups. If a key were put twice,
        // HashMap.put would replace the earlier mapping, so only the last value would survive.
        map.put("languagePickerTitle", "अपनी भाषा चुनें");
        map.put("languagePickerSubtitle", "अपनी पसंदीदा भाषा चुनें। आप इसे कभी भी सेटिंग्स में बदल सकते हैं।");
        map.put("languagePickerContinue", "जारी रखें");
        map.put("languagePickerSkip", "अभी छोड़ें");
        map.put("languagePickerSearchPlaceholder", "भाषा खोजें…");
        map.put("languagePickerSectionPopular", "लोकप्रिय");
        map.put("languagePickerSectionAll", "सभी भाषाएँ");
        map.put("languagePickerRecommendedBadge", "अनुशंसित");
        map.put("languagePickerCurrentlySelected", "चयनित");
        map.put("languagePickerTapToPick", "चुनने के लिए टैप करें");
        map.put("languagePickerDetectionNotice", "आपके डिवाइस की भाषा के आधार पर चुना गया।");
        // The common-prefixed keys hold short, generic button and status labels. Some repeat
        // screen-specific texts: commonContinue holds exactly the same text as
        // languagePickerContinue. Each id is a separate entry, so changing the wording under one
        // id leaves the others as they are.
        map.put("commonCancel", "रद्द करें");
        map.put("commonContinue", "जारी रखें");
        map.put("commonBack", "पीछे");
        map.put("commonLoading", "लोड हो रहा है…");
        map.put("commonRetry", "पुनः प्रयास करें");
        map.put("commonDismiss", "खारिज करें");
        map.put("commonGotIt", "समझ गया");
        map.put("commonClose", "बंद करें");
        map.put("commonSave", "सहेजें");
        map.put("commonConfirm", "पुष्टि करें");
        map.put("commonSearch", "खोजें");
        map.put("commonFilter", "फ़िल्टर");
        map.put("commonSort", "क्रमबद्ध करें");
        map.put("commonViewAll", "सभी देखें");
        map.put("commonDone", "पूर्ण");
        map.put("commonClaim", "दावा करें");
        map.put("commonClaimed", "दावा किया गया");
        map.put("commonCopy", "कॉपी करें");
        map.put("commonShare", "शेयर करें");
        map.put("commonError", "त्रुटि");
        map.put("commonSuccess", "सफलता");
        map.put("commonRefresh", "रिफ्रेश");
        // Navigation labels. navNotifications and profileNotifications hold identical text under
        // different ids, so both entries must be edited to keep them matching.
        map.put("navHome", "होम");
        map.put("navEarn", "कमाएँ");
        map.put("navWallet", "वॉलेट");
        map.put("navProfile", "प्रोफ़ाइल");
        map.put("navLeaderboard", "लीडरबोर्ड");
        map.put("navNotifications", "सूचनाएं");
        map.put("navSettings", "सेटिंग्स");
        map.put("navSupport", "सहायता");
        map.put("homeWelcome", "स्वागत है");
        map.put("homeBalance", "बैलेंस");
        map.put("homeDailyStreak", "दैनिक स्ट्रीक");
        map.put("homeDailyStreakDesc", "मुफ़्त कॉइन पाने के लिए रोज़ाना चेक इन करें");
        map.put("homeClaimDay", "दिन का दावा करें");
        map.put("homeOfferwallsTitle", "ऑफ़रवॉल्स");
        map.put("homeOfferwallsSubtitle", "मल्टी-स्टेप पार्टनर नेटवर्क");
        map.put("homeAmazingRewards", "शानदार पुरस्कार");
        map.put("homeAmazingRewardsSub", "तुरंत और आसानी से कॉइन जीतें");
        map.put("homeQuickEarn", "त्वरित कमाई");
        map.put("homeFeaturedOffers", "विशेष ऑफ़र");
        map.put("homeInviteFriends", "आमंत्रित करें और कमाएँ");
        // The 10% here is a literal percent sign followed by a space, not a format conversion. By
        // contrast, referralCommission further down takes its number from a %d placeholder and
        // escapes the sign as %%.
        map.put("homeInviteFriendsDesc", "मित्रों द्वारा पूरे किए गए हर कार्य पर 10% कमीशन पाएँ");
        map.put("homeSpinWheel", "स्पिन और जीतें");
        map.put("homeScratchCard", "स्क्रैच कार्ड");
        map.put("homeDailyBonus", "दैनिक बोनस");
        map.put("homePromoCode", "प्रोमो कोड");
        map.put("homeTopEarners", "शीर्ष कमाने वाले");
        map.put("homeTotalEarnings", "कुल कॉइन्स");
        map.put("earnTitle", "कॉइन कमाएँ");
        map.put("earnSubtitle", "टास्क और उच्च भुगतान वाले ऑफ़र पूरे करें");
        map.put("earnTabAll", "सभी");
        map.put("earnTabSurveys", "सर्वेक्षण");
        map.put("earnTabApps", "ऐप्स");
        map.put("earnTabGames", "गेम्स");
        map.put("earnTabPurchases", "खरीदारी");
        map.put("earnTabQuick", "त्वरित");
        map.put("earnTabMulti", "मल्टी-स्टेप");
        map.put("earnTabTop", "शीर्ष पुरस्कार");
        map.put("earnTabFeatured", "विशेष");
        map.put("earnNoOffers", "वर्तमान में कोई ऑफ़र उपलब्ध नहीं है");
        map.put("earnStartOffer", "ऑफ़र शुरू करें");
        map.put("earnSteps", "चरण");
        map.put("earnReward", "पुरस्कार");
        map.put("earnRequirements", "आवश्यकताएँ");
        map.put("earnAvailableOffers", "उपलब्ध ऑफ़र");
        // offerwallTitle and offerwallSubtitle repeat the exact texts of homeOfferwallsTitle and
        // homeOfferwallsSubtitle, but they are stored as independent entries.
        map.put("offerwallTitle", "ऑफ़रवॉल्स");
        map.put("offerwallSubtitle", "मल्टी-स्टेप पार्टनर नेटवर्क");
        map.put("offerwallOpen", "वॉल खोलें");
        map.put("offerwallNoProviders", "कोई पार्टनर उपलब्ध नहीं है");
        map.put("walletTitle", "वॉलेट और निकासी");
        map.put("walletAvailableBalance", "उपलब्ध बैलेंस");
        map.put("walletPayoutRegion", "भुगतान क्षेत्र");
        map.put("walletWithdraw", "निकासी करें");
        // walletHistory and the unprefixed myHistory map to the same text. A lookup by either id
        // finds it, and changing the wording needs both entries edited.
        map.put("walletHistory", "मेरा इतिहास");
        map.put("myHistory", "मेरा इतिहास");
        map.put("walletPending", "लंबित");
        map.put("walletCompleted", "पूर्ण");
        map.put("walletRejected", "अस्वीकृत");
        map.put("walletSelectMethod", "भुगतान विधि चुनें");
        map.put("walletEnterDetails", "भुगतान विवरण दर्ज करें");
        map.put("walletMinPayout", "न्यूनतम निकासी");
        map.put("walletRequestPayout", "निकासी का अनुरोध करें");
        map.put("walletNoTransactions", "अभी तक कोई लेन-देन नहीं हुआ");
        map.put("walletNoTransactionsDesc", "आपकी कॉइन कमाई और निकासी यहाँ दिखाई देगी।");
        // Profile screen labels. profileLogout shares its text with profileSignOut further down,
        // and profileVersion shares its text with settingsVersion near the end.
        map.put("profileTitle", "मेरी प्रोफ़ाइल");
        map.put("profileAccount", "खाता विवरण");
        map.put("profileStats", "कमाई के आँकड़े");
        map.put("profileTotalEarned", "कुल अर्जित");
        map.put("profileTotalTasks", "पूर्ण किए गए कार्य");
        map.put("profileReferrals", "रेफ़रल");
        map.put("profileLanguage", "भाषा");
        map.put("profileNotifications", "सूचनाएं");
        map.put("profilePrivacyPolicy", "गोपनीयता नीति");
        map.put("profileTermsOfService", "सेवा की शर्तें");
        map.put("profileLogout", "लॉग आउट");
        map.put("profileDeleteAccount", "खाता हटाएं");
        map.put("profileVersion", "संस्करण");
        map.put("leaderboardTitle", "लीडरबोर्ड");
        map.put("leaderboardSubtitle", "शीर्ष कमाई करने वालों से मुकाबला करें और पुरस्कार जीतें");
        map.put("leaderboardDaily", "दैनिक");
        map.put("leaderboardWeekly", "साप्ताहिक");
        map.put("leaderboardMonthly", "मासिक");
        map.put("leaderboardRank", "रैंक");
        map.put("leaderboardUser", "उपयोगकर्ता");
        map.put("leaderboardEarnings", "कमाई");
        map.put("leaderboardYourRank", "आपकी रैंक");
        map.put("spinTitle", "स्पिन और जीतें");
        map.put("spinSubtitle", "तुरंत कॉइन पुरस्कारों के लिए रोज़ाना स्पिन करें");
        map.put("spinButton", "अब स्पिन करें");
        map.put("scratchTitle", "स्क्रैच और जीतें");
        map.put("scratchSubtitle", "अपना पुरस्कार देखने के लिए कार्ड स्क्रैच करें");
        map.put("scratchButton", "पुरस्कार का दावा करें");
        map.put("referralTitle", "मित्रों को आमंत्रित करें");
        // The literal 10% again appears as plain text rather than a placeholder. If the commission
        // rate changes, this text, homeInviteFriendsDesc and homeInviteDesc all carry the number
        // and would each need editing.
        map.put("referralSubtitle", "अपना लिंक साझा करें और 10% कमीशन कमाएँ");
        map.put("referralCode", "आपका रेफ़रल कोड");
        map.put("referralCopy", "कोड कॉपी करें");
        map.put("referralShare", "लिंक शेयर करें");
        map.put("referralTotalInvited", "आमंत्रित मित्र");
        map.put("referralTotalBonus", "अर्जित कमीशन");
        // The app name in this title is kept in Latin script inside the Hindi sentence, as are the
        // sign-in provider name on the next line and several later brand and feature names.
        map.put("loginTitle", "LUMORA में आपका स्वागत है");
        map.put("loginSubtitle", "खेलें, कार्य पूरे करें और असली पुरस्कार जीतें");
        map.put("loginWithGoogle", "Google के साथ जारी रखें");
        map.put("loginTermsAgreement", "जारी रखकर, आप हमारी शर्तों और गोपनीयता नीति से सहमत होते हैं");
        map.put("homeActiveMilestones", "सक्रिय मिशन और माइलस्टोन");
        map.put("homeVouchers", "दावा करने योग्य गेम वाउचर");
        map.put("homeContinueTask", "मिशन जारी रखें");
        map.put("profileRewardHistory", "रिवॉर्ड इतिहास");
        map.put("profileRewardHistoryDesc", "अपने सभी रिवॉर्ड देखें");
        map.put("profileAppLanguage", "ऐप की भाषा");
        map.put("profileAppLanguageDesc", "अपनी ऐप भाषा बदलें");
        map.put("profileHelpSupport", "मदद और सहायता");
        map.put("profileHelpSupportDesc", "24/7 सहायता प्राप्त करें");
        map.put("profileSettings", "सेटिंग्स");
        map.put("profileSettingsDesc", "ऐप प्राथमिकताएं और सुरक्षा");
        map.put("profileAboutApp", "ऐप के बारे में");
        map.put("profileTermsConditions", "नियम और शर्तें");
        map.put("profileSignOut", "लॉग आउट");
        map.put("profileSignOutConfirm", "अपने रिवॉर्ड देखने के लिए आपको फिर से लॉगिन करना होगा।");
        map.put("profileSystemInfo", "सिस्टम जानकारी देखें");
        map.put("profileUserId", "यूज़र आईडी");
        map.put("profileUserIdCopied", "यूज़र आईडी कॉपी हो गई!");
        // The dailyBonus keys continue further down with the mystery box and streak entries. Two
        // keys with the same prefix can sit far apart because lookups go by key, not by position
        // in this list.
        map.put("dailyBonusTitle", "दैनिक रिवॉर्ड");
        map.put("dailyBonusSubtitle", "रोज़ाना कॉइन क्लेम करें और अपनी स्ट्रीक बनाए रखें");
        map.put("dailyBonusDay", "दिन");
        map.put("dailyBonusClaimReward", "रिवॉर्ड क्लेम करें");
        map.put("dailyBonusClaimed", "क्लेम किया गया");
        map.put("dailyBonusComeBackTomorrow", "कल वापस आएं");
        map.put("dailyBonusStreakActive", "दैनिक स्ट्रीक सक्रिय");
        map.put("dailyBonusStreakDesc", "अधिकतम बोनस कॉइन पाने के लिए अपनी दैनिक स्ट्रीक जारी रखें!");
        // referralHowItWorks sits among unrelated keys. Its position has no effect on lookups,
        // which go by key.
        map.put("referralHowItWorks", "यह कैसे काम करता है, जानें।");
        map.put("supportTitle", "सहायता केंद्र");
        map.put("supportSubtitle", "हम आपकी मदद के लिए उपस्थित हैं");
        map.put("supportContactUs", "लाइव चैनल, टिकट सिस्टम और अक्सर पूछे जाने वाले प्रश्न");
        map.put("supportFaqs", "अक्सर पूछे जाने वाले प्रश्न");
        map.put("supportTicket", "सपोर्ट टिकट भेजें");
        map.put("supportSubject", "विषय");
        map.put("supportMessage", "अपनी समस्या बताएं");
        map.put("supportSend", "टिकट भेजें");
        // The tx-prefixed keys label the transaction history screen: tabs, date-range filters and
        // the detail fields. The txDate keys run from all time down to single days, in the same
        // order as the choices the filter subtitle describes.
        map.put("txTitle", "लेन-देन इतिहास");
        map.put("txSubtitle", "सभी गतिविधियां");
        map.put("txTabAll", "सभी");
        map.put("txTabEarnings", "कमाई");
        map.put("txTabWithdrawals", "निकासी");
        map.put("txDateAll", "सभी समय");
        map.put("txDateToday", "आज");
        map.put("txDateYesterday", "कल");
        map.put("txDateThisWeek", "इस सप्ताह");
        map.put("txDateLast30Days", "पिछले 30 दिन");
        map.put("txFilterDateTitle", "तारीख के अनुसार फ़िल्टर करें");
        map.put("txFilterDateSubtitle", "अपनी गतिविधि फ़िल्टर करने के लिए समय सीमा चुनें");
        map.put("txDetailsTitle", "लेन-देन विवरण");
        map.put("txAmount", "राशि");
        map.put("txStatus", "स्थिति");
        map.put("txDateTime", "तारीख और समय");
        map.put("txId", "ट्रांजेक्शन आईडी");
        map.put("txRemarks", "टिप्पणी");
        map.put("txPaymentMethod", "भुगतान विधि");
        map.put("txPaymentDetails", "भुगतान विवरण");
        map.put("txNoTransactions", "कोई लेन-देन नहीं मिला");
        map.put("txNoTransactionsDesc", "इस श्रेणी के लिए आपके पास अभी तक कोई लेन-देन दर्ज नहीं है।");
        map.put("milestonesTitle", "माइलस्टोन और मिशन");
        map.put("milestonesSubtitle", "रिवॉर्ड बढ़ाने के लिए मिशन पूरे करें");
        map.put("milestonesTabQuests", "मिशन और माइलस्टोन");
        map.put("milestonesTabOneStep", "इंस्टेंट मिशन");
        map.put("milestonesClaim", "क्लेम करें");
        map.put("milestonesClaimed", "क्लेम किया गया");
        map.put("milestonesCompleted", "पूर्ण");
        map.put("milestonesInProgress", "प्रगति में");
        map.put("milestonesProgress", "प्रगति");
        map.put("milestonesReward", "इनाम");
        map.put("milestonesEmpty", "कोई सक्रिय माइलस्टोन उपलब्ध नहीं है");
        map.put("milestonesEmptyDesc", "नए मिशन और इंस्टेंट कार्यों के लिए बाद में देखें।");
        map.put("missionDetailsTitle", "मिशन विवरण");
        map.put("missionAbout", "मिशन के बारे में");
        map.put("missionHowToComplete", "कैसे पूरा करें");
        map.put("missionRewardRules", "रिवॉर्ड नियम");
        map.put("missionStartNow", "अभी मिशन शुरू करें");
        map.put("missionReviewBefore", "शुरू करने से पहले निर्देश ध्यान से पढ़ें");
        map.put("missionCoinsReward", "कॉइन रिवॉर्ड");
        map.put("redeemTitle", "रिवॉर्ड भुनाएं");
        map.put("redeemSubtitle", "तुरंत निकासी और गिफ़्ट कार्ड");
        map.put("redeemSelectMethod", "भुगतान विधि चुनें");
        map.put("redeemEnterAccount", "अपने खाते का विवरण दर्ज करें");
        map.put("redeemSubmit", "पुष्टि करें और निकालें");
        map.put("redeemMinAmount", "न्यूनतम निकासी");
        // The 24 - 48 hour range is fixed text, not a placeholder. missionRule4 and
        // earnTrackingNote also state 24 hours in their own wording.
        map.put("redeemProcessingTime", "प्रोसेसिंग समय: 24 - 48 घंटे");
        map.put("promoCodeTitle", "प्रोमो कोड");
        map.put("promoCodeSubtitle", "कॉइन जीतने के लिए गिफ़्ट कोड दर्ज करें");
        map.put("promoCodePlaceholder", "प्रोमो कोड दर्ज करें…");
        map.put("promoCodeRedeem", "कोड रिडीम करें");
        map.put("promoCodeAvailable", "उपलब्ध गिफ़्ट कोड");
        map.put("promoCodeChannels", "कोड पाने के लिए चैनल जॉइन करें");
        map.put("loginWelcomeBack", "वापसी पर स्वागत है");
        map.put("loginReferralOptional", "रेफ़रल कोड (वैकल्पिक)");
        map.put("loginEncryptedConnection", "एन्क्रिप्टेड सुरक्षित कनेक्शन");
        map.put("loginTermsDetails", "जारी रखकर, आप हमारे नियमों और शर्तों और गोपनीयता नीति से सहमत होते हैं। हम आपके खाते और डेटा की सुरक्षा के लिए सुरक्षित Google प्रमाणीकरण का उपयोग करते हैं।");
        map.put("loginViewTerms", "नियम और शर्तें देखें");
        map.put("loginAgreeContinue", "सहमत हों और जारी रखें");
        map.put("loginDeviceLimitTitle", "डिवाइस खाता सीमा समाप्त");
        map.put("loginRegisteredOnDevice", "इस डिवाइस पर पंजीकृत");
        map.put("loginSwitchOriginal", "कृपया लॉगिन करने के लिए अपने मूल Google खाते पर स्विच करें।");
        map.put("loginToExistingAccount", "मौजूदा खाते में लॉगिन करें");
        // The splash keys cover the start-up states: connection lost, system update and required
        // update. Each state has a title, a description and an action label.
        map.put("splashConnectionLost", "इंटरनेट कनेक्शन टूटा");
        map.put("splashCheckConnection", "कृपया अपना इंटरनेट कनेक्शन जांचें।");
        map.put("splashSystemUpdate", "सिस्टम अपडेट");
        map.put("splashUpdateRequired", "अपडेट आवश्यक है");
        map.put("splashUpdateRequiredDesc", "जारी रखने के लिए Lumora का नया वर्शन आवश्यक है।");
        map.put("splashUpdateApp", "ऐप अपडेट करें");
        map.put("tutorialGetStarted", "शुरू करें");
        map.put("tutorialNext", "आगे बढ़ें");
        // The tutorial pages are numbered 1 to 3, each with a Title and a Desc key. Code that
        // builds these ids from a page number finds entries only for pages 1, 2 and 3.
        map.put("tutorialPage1Title", "सत्यापित ऑफ़र");
        map.put("tutorialPage1Desc", "प्रदाता द्वारा सत्यापित और पारदर्शी नियमों वाले चुनिंदा ऑफ़र पूरे करके कमाएं।");
        map.put("tutorialPage2Title", "पूर्ण पारदर्शिता");
        map.put("tutorialPage2Desc", "एक ही जगह से ऑफ़र की स्थिति, रिवॉर्ड की गतिविधि और अपने अभियान की प्रगति ट्रैक करें।");
        map.put("tutorialPage3Title", "खाता सुरक्षा");
        map.put("tutorialPage3Desc", "एंटरप्राइज़ प्रमाणीकरण और डिवाइस सुरक्षा आपके खाते और डेटा को हमेशा सुरक्षित रखते हैं।");
        map.put("earnNoOffersAvailable", "कोई ऑफ़र उपलब्ध नहीं है");
        map.put("earnNoOffersDesc", "इस समय कोई सक्रिय ऑफ़र उपलब्ध नहीं है। कृपया बाद में पुनः प्रयास करें।");
        map.put("earnRewardStatus", "स्थिति");
        map.put("earnUnableToOpen", "पार्टनर ऑफ़र खोलने में असमर्थ।");
        map.put("missionDefaultDesc", "कॉइन कमाने के लिए यह मिशन पूरा करें। प्रत्येक चरण का ध्यानपूर्वक पालन करें ताकि आपका रिवॉर्ड सत्यापित और क्रेडिट किया जा सके।");
        // The mission steps and rules are numbered 1 to 4. Only missionStep1 to missionStep4 and
        // missionRule1 to missionRule4 exist in this map, so any other number would have no entry
        // here.
        map.put("missionStep1", "नीचे 'मिशन शुरू करें' बटन पर क्लिक करें।");
        map.put("missionStep2", "लक्षित पृष्ठ पर दिए गए निर्देशों का पालन करें।");
        map.put("missionStep3", "आवश्यक कार्रवाई पूरी करें (जैसे फ़ॉलो, सब्सक्राइब या इंस्टॉल)।");
        map.put("missionStep4", "अपना रिवॉर्ड क्लेम करने के लिए ऐप पर वापस आएं।");
        map.put("missionRule1", "VPN या प्रॉक्सी सेवाओं का उपयोग न करें।");
        map.put("missionRule2", "खाता निलंबन से बचने के लिए कार्य ईमानदारी से पूरा करें।");
        map.put("missionRule3", "स्वचालित सत्यापन के बाद रिवॉर्ड क्रेडिट किए जाते हैं।");
        map.put("missionRule4", "रिवॉर्ड आमतौर पर तुरंत मिलते हैं, लेकिन 24 घंटे तक का समय लग सकता है।");
        map.put("milestonesFreeSpin", "1 मुफ़्त स्पिन");
        map.put("milestonesScratchCard", "1 स्क्रैच कार्ड");
        // congratulations has no exclamation mark, while commonCongratulations further down does.
        // They are separate ids with slightly different text.
        map.put("congratulations", "बधाई हो");
        map.put("collectReward", "रिवॉर्ड प्राप्त करें");
        map.put("homeWeeklyChampions", "साप्ताहिक चैंपियंस और रैंकिंग");
        map.put("homeStreakLost", "स्ट्रीक टूट गई!");
        map.put("homeRestartNow", "अभी दोबारा शुरू करें");
        map.put("dailyBonusMysteryBox", "रहस्यमयी बॉक्स");
        map.put("dailyBonusOpening", "रहस्यमयी बॉक्स खोला जा रहा है…");
        map.put("dailyBonusStreakReward", "7-दिन की स्ट्रीक का इनाम");
        map.put("dailyBonusVaultUnlocked", "मिस्ट्री वॉल्ट अनलॉक हुआ");
        map.put("dailyBonusGrandPrize", "ग्रैंड प्राइज रिवॉर्ड");
        map.put("dailyBonusRoyalCoins", "रॉयल कॉइन्स रिवॉर्ड");
        // %d is a Formatter integer conversion. Formatting this text with 3 gives "दिन 3 का
        // रिवॉर्ड अनलॉक हुआ". Without formatting, the literal %d stays visible.
        map.put("dailyBonusDayUnlocked", "दिन %d का रिवॉर्ड अनलॉक हुआ");
        map.put("dailyBonusAddedToWallet", "वॉलेट में जोड़ा गया");
        map.put("leaderboardCurrentUser", "वर्तमान उपयोगकर्ता");
        map.put("leaderboardCurrentStanding", "आपकी वर्तमान स्थिति");
        map.put("leaderboardYou", "आप");
        map.put("notificationMarkAllRead", "सभी को पढ़ा हुआ चिह्नित करें");
        map.put("notificationUnread", "अपठित");
        map.put("notificationAllCaughtUp", "आप पूरी तरह अपडेट हैं!");
        map.put("notificationEmpty", "कोई सूचना नहीं मिली");
        map.put("notificationEmptyDesc", "गतिविधि अलर्ट, भुगतान स्थिति और सहायता अपडेट यहां दिखाई देंगे।");
        map.put("notificationLoadError", "सूचनाएं लोड करने में असमर्थ");
        map.put("offerwallAvailableNetworks", "उपलब्ध नेटवर्क");
        map.put("offerwallPartnerNetworks", "पार्टनर नेटवर्क");
        map.put("profileUnavailable", "प्रोफ़ाइल अनुपलब्ध");
        map.put("profileSystemInfoTitle", "सिस्टम जानकारी");
        map.put("profileStaySignedIn", "लॉगिन बने रहें");
        map.put("profileDateJoined", "शामिल होने की तिथि");
        map.put("promoCodeClaimFailed", "क्लेम विफल रहा");
        // The promo FAQ is stored as three Title/Desc pairs numbered 1 to 3, which follows the
        // same numbering scheme as the tutorial and mission entries.
        map.put("promoFaq1Title", "गिफ़्ट कोड क्या हैं?");
        map.put("promoFaq1Desc", "विशेष कोड जो एडमिन द्वारा इवेंट्स, माइलस्टोन या गिवअवे के दौरान दिए जाते हैं।");
        map.put("promoFaq2Title", "इन्हें कहां खोजें?");
        map.put("promoFaq2Desc", "हमारे आधिकारिक सोशल चैनलों से जुड़ें और सूचनाएं चालू रखें ताकि कोई कोड न छूटे।");
        map.put("promoFaq3Title", "इन्हें कैसे रिडीम करें?");
        map.put("promoFaq3Desc", "तुरंत कॉइन पाने के लिए ऊपर दिए गए बॉक्स में कोड बिल्कुल वैसा ही दर्ज करें।");
        map.put("settingsPreferences", "प्राथमिकताएं");
        map.put("settingsNotificationDelivery", "सूचना वितरण");
        map.put("settingsPushNotifications", "पुश सूचनाएं");
        map.put("settingsEmailUpdates", "ईमेल अपडेट");
        map.put("settingsNotificationCategories", "सूचना श्रेणियां");
        map.put("settingsSupportUpdates", "सपोर्ट अपडेट");
        map.put("settingsWalletActivity", "वॉलेट गतिविधि");
        map.put("settingsRewardAlerts", "रिवॉर्ड अलर्ट");
        map.put("settingsEarnActivity", "कमाई की गतिविधि");
        map.put("settingsProductCampaigns", "प्रोडक्ट कैंपेन");
        map.put("settingsLegalInfo", "कानूनी और जानकारी");
        map.put("settingsAboutApp", "ऐप के बारे में");
        map.put("settingsLoadError", "सेटिंग्स लोड करने में असमर्थ");
        map.put("redeemDailyLimitNotice", "अब आप 24 घंटे में रिडीम कर सकते हैं");
        map.put("redeemLimitReached", "दैनिक सीमा समाप्त");
        map.put("referralHistoryTitle", "रेफ़रल इतिहास");
        map.put("referralShareLink", "अपना लिंक साझा करें");
        map.put("referralTierCaption", "अपने रेफ़रल से उच्च कमीशन पाने के लिए अगले टियर तक पहुंचें।");
        map.put("referralDataUnavailable", "रेफ़रल डेटा अनुपलब्ध");
        map.put("referralLinkCopied", "लिंक क्लिपबोर्ड पर कॉपी हो गया!");
        map.put("referralActive", "सक्रिय");
        map.put("supportNewTicket", "नया टिकट");
        map.put("supportUnavailable", "सहायता केंद्र अनुपलब्ध");
        map.put("supportEmailSupport", "ईमेल सहायता");
        map.put("txType", "प्रकार");
        map.put("loginWelcome", "स्वागत है");
        map.put("accountDeleteTitle", "खाता हटाएं");
        map.put("accountDeletePending", "खाता हटाना लंबित है");
        // The 7-day period is written as plain digits here and in accountDeleteDisclosure2,
        // accountDeleteDisclosure3, accountDeleteReceivedDesc and accountDeleteSuccessDesc, not as
        // a placeholder. Changing the period therefore means editing all of these entries
        // together.
        map.put("accountDeletePendingDesc", "आपका खाता 7 दिनों के भीतर स्थायी रूप से हटाने के लिए निर्धारित है। अपने खाते, कॉइन और स्ट्रीक को सुरक्षित रखने के लिए आप इस छूट अवधि के दौरान किसी भी समय अनुरोध रद्द कर सकते हैं।");
        map.put("accountDeleteCancelRequest", "हटाने का अनुरोध रद्द करें");
        map.put("accountDeleteRequestTitle", "खाता हटाने का अनुरोध");
        map.put("accountDeleteDisclosureTitle", "Google Play खाता हटाने का प्रकटीकरण");
        // The leading bullet character and the space after it are part of each disclosure value,
        // so the texts already carry list markers when displayed.
        map.put("accountDeleteDisclosure1", "• क्या हटाया जाएगा: आपकी यूज़र प्रोफ़ाइल, Google खाता लिंकेज, कॉइन बैलेंस, रेफ़रल आंकड़े, सक्रिय स्ट्रीक और कार्य प्रगति।");
        map.put("accountDeleteDisclosure2", "• 7-दिन की छूट अवधि: हटाना 7-दिन की निर्धारित अवधि में प्रवेश करता है। इसके बाद प्रक्रिया स्थायी और अपरिवर्तनीय है।");
        map.put("accountDeleteDisclosure3", "• रद्द करने का अधिकार: आप 7-दिन की खिड़की के दौरान यहां सेटिंग्स में कभी भी इस अनुरोध को रद्द कर सकते हैं।");
        map.put("accountDeleteDisclosure4", "• सुरक्षित रखे गए रिकॉर्ड: कर, लेखांकन और धोखाधड़ी-रोधी नियमों के अनुपालन के लिए पिछले निकासी रिकॉर्ड सुरक्षित रखे जाते हैं।");
        map.put("accountDeleteReasonLabel", "हटाने का कारण:");
        // The deletion reasons are numbered 1 to 5, and reason 5 is the catch-all "other" choice.
        // accountDeleteSelectReasonError below is the message shown when none has been picked.
        map.put("accountDeleteReason1", "मैं अब इस ऐप का उपयोग नहीं कर रहा हूं");
        map.put("accountDeleteReason2", "कॉइन कमाने या भुनाने में कठिनाई");
        map.put("accountDeleteReason3", "दूसरा खाता बना लिया है");
        map.put("accountDeleteReason4", "गोपनीयता या सुरक्षा संबंधी चिंताएं");
        map.put("accountDeleteReason5", "अन्य कारण");
        map.put("accountDeleteFeedbackLabel", "अतिरिक्त प्रतिक्रिया (वैकल्पिक):");
        map.put("accountDeleteFeedbackPlaceholder", "हमें बताएं कि हम कैसे सुधार कर सकते हैं...");
        map.put("accountDeleteSubmit", "हटाने का अनुरोध सबमिट करें");
        map.put("accountDeleteKeepAccount", "रद्द करें / खाता बनाए रखें");
        map.put("accountDeleteReceivedTitle", "अनुरोध प्राप्त हुआ!");
        map.put("accountDeleteReceivedDesc", "हटाने का अनुरोध प्राप्त हो गया है। 7 दिनों के भीतर कार्रवाई की जाएगी।");
        map.put("accountDeleteCancelledTitle", "हटाना रद्द किया गया");
        map.put("accountDeleteCancelledDesc", "आपका खाता हटाने का अनुरोध रद्द कर दिया गया है। आपका खाता सक्रिय रहेगा और आपका सारा डेटा सुरक्षित है।");
        map.put("accountDeleteSelectReasonError", "कृपया हटाने का एक कारण चुनें");
        map.put("exitLeavingTitle", "सत्र छोड़ना चाहते हैं?");
        map.put("exitLeavingDesc", "आपके पास लंबित मिशन हैं। उन्हें पूरा करने के लिए रुकें या अभी ऐप से बाहर निकलें।");
        map.put("exitStayEarn", "रुकें और कमाएं");
        map.put("exitApp", "ऐप से बाहर निकलें");
        map.put("commonPleaseWait", "कृपया प्रतीक्षा करें...");
        map.put("commonSecuringConnection", "सुरक्षित कनेक्शन स्थापित किया जा रहा है...");
        map.put("commonCoins", "कॉइन्स");
        // homePlayTime is kept in Latin script as a feature name, unlike the translated labels
        // around it.
        map.put("homePlayTime", "PlayTime");
        map.put("homeHotGame", "हॉट गेम");
        map.put("homeGetUpto", "पाएं तक");
        map.put("homeCoinsPerMinute", "कॉइन प्रति मिनट खेलने पर");
        map.put("homeDaysActiveStreak", "दिन की सक्रिय स्ट्रीक");
        map.put("homeClaimDailyReward", "दैनिक रिवॉर्ड क्लेम करें");
        map.put("homeUnlimited", "असीमित");
        // Both 1,000 and 10% are plain text here. The comma is a grouping mark inside the string,
        // not number formatting, so the text does not change with locale.
        map.put("homeInviteDesc", "हमेशा के लिए 1,000 कॉइन + 10% कमीशन पाएं");
        map.put("homeInviteFriendsNow", "अभी दोस्तों को आमंत्रित करें");
        map.put("homeViewFullRankings", "पूरी रैंकिंग देखें");
        map.put("homeTapToViewDetails", "विवरण देखने के लिए टैप करें");
        map.put("homeNoVouchers", "अभी तक कोई वाउचर नहीं है");
        map.put("earnMyOffers", "मेरे ऑफ़र");
        map.put("earnNoTaskFound", "कोई कार्य नहीं मिला");
        map.put("earnNoPendingTasksDesc", "कोई लंबित कार्य नहीं है। यहां प्रगति ट्रैक करने के लिए नीचे कोई भी मिशन शुरू करें।");
        map.put("earnAllMilestonesCompleted", "सभी माइलस्टोन पूर्ण हुए");
        map.put("earnTrackingNote", "ऑफ़र ट्रैकिंग पार्टनर पोस्टबैक द्वारा होती है। सत्यापन में कुछ मिनटों से लेकर 24 घंटे लग सकते हैं।");
        map.put("earnCredited", "क्रेडिट किया गया");
        map.put("spinSpinning", "घूम रहा है");
        map.put("milestonesVerifiedReward", "सत्यापित रिवॉर्ड");
        map.put("milestonesRewardUnlocked", "रिवॉर्ड अनलॉक हुआ");
        map.put("milestonesNoTasksFound", "कोई कार्य नहीं मिला");
        map.put("rewardJackpot", "जैकपॉट");
        map.put("rewardFreeSpin", "मुफ़्त स्पिन");
        map.put("rewardWatchVideo2x", "2X के लिए वीडियो देखें");
        map.put("rewardCollect1x", "1X एकत्र करें");
        map.put("leaderboardTop3", "शीर्ष 3");
        map.put("walletYourBalance", "आपका बैलेंस");
        map.put("walletWithdrawable", "निकासी योग्य:");
        map.put("walletLocked", "लॉक किया गया:");
        map.put("redeemRateValuation", "रीयल-टाइम भुगतान और रिवॉर्ड मूल्यांकन");
        map.put("redeemNoMethodsActive", "कोई भुगतान विधि सक्रिय नहीं है");
        map.put("redeemOrderSummary", "ऑर्डर सारांश");
        map.put("redeemHowToRedeem", "कैसे रिडीम करें?");
        // %s is a Formatter string conversion. Formatting with a value V places V where %s stands,
        // giving "आपका V और सुरक्षा पिन …". The rest of the sentence is fixed.
        map.put("redeemPinDeliveryNote", "आपका %s और सुरक्षा पिन तुरंत आपके लेन-देन इतिहास में एक-टैप कॉपी के साथ पहुंचा दिया जाएगा।");
        map.put("redeemFillAllDetails", "कृपया सभी विवरण भरें।");
        map.put("redeemInsufficient", "अपर्याप्त");
        map.put("redeemOpenStore", "स्टोर खोलें और रिडीम करें");
        map.put("supportNeedAssistance", "क्या आपको सीधी सहायता चाहिए?");
        map.put("supportNoOpenTickets", "कोई खुला टिकट नहीं है");
        map.put("supportDisabledDirectNotice", "टिकटिंग वर्तमान में अक्षम है। कृपया हमारे सीधे संपर्क माध्यम का उपयोग करें।");
        map.put("supportDisabledNotice", "टिकट प्रणाली वर्तमान में एडमिन द्वारा अक्षम कर दी गई है।");
        map.put("supportResolutionNote", "समाधान नोट");
        map.put("supportConversationHistory", "बातचीत का इतिहास");
        map.put("supportYouOriginalRequest", "आप (मूल अनुरोध)");
        map.put("supportOfficialResponse", "आधिकारिक सहायता उत्तर");
        map.put("supportUnderReview", "समीक्षाधीन");
        map.put("referralInviteSocial", "सोशल मीडिया पर आमंत्रित करें");
        map.put("referralProgram", "रेफ़रल कार्यक्रम");
        map.put("referralMyInvites", "मेरे आमंत्रण");
        map.put("referralSearchPlaceholder", "नाम से दोस्त खोजें...");
        map.put("referralResetFilters", "फ़िल्टर रीसेट करें");
        // %d takes an integer inside the parentheses, so formatting with 5 gives "आमंत्रित मित्र
        // (5)".
        map.put("referralReferredFriends", "आमंत्रित मित्र (%d)");
        // %d takes the number, and %% emits a single literal percent sign. Formatting with 10
        // therefore gives "10% कमीशन". With a lone % the formatter would read the next character
        // as a conversion.
        map.put("referralCommission", "%d%% कमीशन");
        // %d stands for the allowed number of accounts per device. Formatting with 1 gives "इस
        // डिवाइस पर केवल 1 खाते की अनुमति है।" followed by the rest of the sentence.
        map.put("loginDeviceLimitDesc", "इस डिवाइस पर केवल %d खाते की अनुमति है। कृपया नीचे अपने पंजीकृत खाते के साथ जारी रखें।");
        map.put("loginAccountDeletedTitle", "खाता स्थायी रूप से हटा दिया गया");
        map.put("loginAccountDeletedDesc", "हमारी डेटा सुरक्षा नीति के अनुसार यह खाता स्थायी रूप से हटा दिया गया है। सारा डेटा और प्रगति हमेशा के लिए मिटा दी गई है।");
        map.put("loginCreateNewAccount", "नया खाता बनाएं");
        map.put("profileSecurityKeystore", "सुरक्षा: एन्क्रिप्टेड हार्डवेयर कीस्टोर");
        map.put("profileBuildRelease", "बिल्ड: प्रोडक्शन रिलीज़");
        map.put("offerwallFailedToLoad", "ऑफ़रवॉल लोड करने में विफल");
        // offerwallOpenInChrome keeps the browser name in Latin script inside the Hindi label.
        map.put("offerwallOpenInChrome", "Chrome में खोलें");
        map.put("txInstantBonusDesc", "त्वरित बोनस रिवॉर्ड सीधे आपके वॉलेट बैलेंस में क्रेडिट कर दिया गया है।");
        map.put("commonNetworkError", "नेटवर्क त्रुटि। कृपया अपना इंटरनेट कनेक्शन जांचें।");
        map.put("commonCongratulations", "बधाई हो!");
        map.put("commonCollect", "प्राप्त करें");
        map.put("homeMilestonesCard", "सक्रिय मिशन और मील के पत्थर");
        map.put("homeViewAll", "सभी देखें");
        map.put("earnScratchCards", "स्क्रैच कार्ड");
        map.put("homeInviteEarn", "आमंत्रित करें और कमाएं");
        map.put("spinScratch", "अभी स्क्रैच करें");
        map.put("earnQuickTasks", "त्वरित कार्य");
        map.put("homePlayEarnNow", "अभी खेलें और कमाएं");
        // These account keys repeat earlier accountDelete texts under new ids.
        // accountCancelDeletion, accountDeleteFeedbackHint, accountDeleteCancel and
        // accountDeleteSuccessTitle match earlier values exactly. accountDeleteSuccessDesc and
        // accountCancelSuccessDesc differ slightly in wording from the received and cancelled
        // descriptions. Each id remains independent.
        map.put("accountCancelDeletion", "हटाने का अनुरोध रद्द करें");
        map.put("accountDeleteFeedbackHint", "हमें बताएं कि हम कैसे सुधार कर सकते हैं...");
        map.put("accountDeleteCancel", "रद्द करें / खाता बनाए रखें");
        map.put("accountDeleteSuccessTitle", "अनुरोध प्राप्त हुआ!");
        map.put("accountDeleteSuccessDesc", "हटाने का अनुरोध प्राप्त हुआ। 7 दिनों के भीतर कार्रवाई की जाएगी।");
        map.put("accountCancelSuccessTitle", "हटाना रद्द किया गया");
        map.put("accountCancelSuccessDesc", "आपका खाता हटाने का अनुरोध रद्द कर दिया गया है। आपका खाता सक्रिय रहता है और सभी डेटा सुरक्षित हैं।");
        // settingsVersion holds the same text as profileVersion as a separate entry.
        map.put("settingsVersion", "संस्करण");
        map.put("commonCopied", "कॉपी किया गया!");
        map.put("txTransactionDetails", "लेन-देन विवरण");
        map.put("redeemProcessing", "प्रक्रिया जारी है");
        // The filled map is handed to a new StringBundle on every call. The map is a local
        // variable, so this class keeps no reference to it after returning.
        return new StringBundle(map);
    }
}
