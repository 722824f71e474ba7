/*
 * Supplies localized string data through one Kotlin Function0 whose invoke result is chosen by the
 * integer index given to the constructor. Fifteen fixed indexes each do one of four things: return
 * a constant, read a value from LocalStringsKt, build a language-tag map over those values, or
 * construct another component and return what its invoke gives back. Every other index builds an
 * Arabic StringBundle from literal key/value pairs. Nothing is cached here, so each call to invoke
 * runs its branch again. Callers receive Object and must cast according to the index they chose.
 */
package app.ui;

import androidx.compose.runtime.ProvidableCompositionLocal;

import app.config.LocalStringsKt;
import app.compose.components.IndonesianStrings;
import app.compose.components.KoreanStringsProvider;
import app.compose.components.LocalizedStringTables;
import app.compose.components.LocalizedStringsFactory;
import app.compose.components.LocalizedStringsSupplier;
import app.compose.components.StringProvider;
import app.compose.components.TranslationsInitializer;
import app.compose.components.TranslationsProvider;
import components.FrenchStrings;
import components.LocalizationInternal;
import translations.HindiStrings;
import app.config.StringBundle;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * Implementing the Kotlin zero-argument function interface with an Object result lets one class
 * serve every index even though the results differ in type. Index 0 gives a Boolean. Indexes 9, 11
 * and the default give a StringBundle. Index 10 gives a Map from language tag to StringBundle. The
 * remaining indexes give whatever the delegate's invoke returns.
 */
public final class LocalizationFactory implements Function0<Object> {
    /**
     * Selects the branch taken by invoke, and being final it cannot change after construction. Any
     * value outside 0 to 14, including negatives, reaches the default branch; for example, both 15
     * and -1 yield the Arabic bundle.
     */
    public final int index;

    /**
     * No range check is made here, so an out-of-range index is accepted silently and only shows
     * its effect when invoke runs.
     */
    public LocalizationFactory(int index) {
        this.index = index;
    }

    // Each index yields one value; the default branch builds the Arabic bundle.
    @Override
    public final Object invoke() {
        // Every case ends in a return, so no branch falls through into the next one.
        switch (this.index) {
            case 0:
                ProvidableCompositionLocal providableCompositionLocal = LocalStringsKt.LocalStrings;
                // For index 0 the result is always the shared Boolean.FALSE instance. Whatever
                // LocalStrings holds, the returned value does not change.
                return Boolean.FALSE;
            case 1:
                // Indexes 1 to 8 and 12 to 14 all follow this pattern. A new delegate object is
                // constructed on every call, and its invoke result is passed back unchanged.
                // Whether that result is cached or rebuilt depends on the delegate class, not on
                // this one.
                return new LocalizationInternal(0).invoke();
            case 2:
                return new HindiStrings().invoke();
            case 3:
                return new LocalizedStringsFactory().invoke();
            case 4:
                // Like LocalizationInternal above, this delegate is constructed with the argument
                // 0. Its invoke result is returned as is.
                return new IndonesianStrings(0).invoke();
            case 5:
                return new LocalizedStringTables().invoke();
            case 6:
                return new StringProvider().invoke();
            case 7:
                return new TranslationsProvider().invoke();
            case 8:
                return new KoreanStringsProvider().invoke();
            case 9:
                // Index 9 wraps an empty map, so the bundle is given no entries at all. What a
                // lookup on it returns is decided by StringBundle.
                return new StringBundle(MapsKt.emptyMap());
            case 10:
                // Builds a map from 15 language tags to bundles read from 13 LocalStringsKt
                // sources. pt and pt-BR both read portuguese, and zh and zh-CN both read chinese,
                // so each pair holds what the same source returns. Every source's getValue is
                // called while the map is built, even if the caller needs only one language.
                // Kotlin's vararg mapOf keeps insertion order, starting with en. Tags must match
                // exactly, so a tag not listed, such as pt-PT or zh-TW, is absent from the map,
                // and any fallback is the caller's choice.
                return MapsKt.mapOf(new Pair[]{TuplesKt.to("en", (StringBundle) LocalStringsKt.defaultBundle.getValue()), TuplesKt.to("es", (StringBundle) LocalStringsKt.spanish.getValue()), TuplesKt.to("pt", (StringBundle) LocalStringsKt.portuguese.getValue()), TuplesKt.to("pt-BR", (StringBundle) LocalStringsKt.portuguese.getValue()), TuplesKt.to("fr", (StringBundle) LocalStringsKt.french.getValue()), TuplesKt.to("de", (StringBundle) LocalStringsKt.german.getValue()), TuplesKt.to("ar", (StringBundle) LocalStringsKt.arabic.getValue()), TuplesKt.to("hi", (StringBundle) LocalStringsKt.hindi.getValue()), TuplesKt.to("ru", (StringBundle) LocalStringsKt.russian.getValue()), TuplesKt.to("id", (StringBundle) LocalStringsKt.indonesian.getValue()), TuplesKt.to("tr", (StringBundle) LocalStringsKt.turkish.getValue()), TuplesKt.to("zh", (StringBundle) LocalStringsKt.chinese.getValue()), TuplesKt.to("zh-CN", (StringBundle) LocalStringsKt.chinese.getValue()), TuplesKt.to("ja", (StringBundle) LocalStringsKt.japanese.getValue()), TuplesKt.to("ko", (StringBundle) LocalStringsKt.korean.getValue())});
            case 11:
                // Reads the same LocalStringsKt.defaultBundle source as the "en" entry of the map built
                // for index 10.
                return (StringBundle) LocalStringsKt.defaultBundle.getValue();
            case 12:
                return new TranslationsInitializer().invoke();
            case 13:
                return new FrenchStrings().invoke();
            case 14:
                return new LocalizedStringsSupplier().invoke();
            // No case throws for an unknown index. An index that a caller uses but this switch
            // does not list therefore returns this Arabic bundle instead of failing.
            default:
                // The map receives 440 put calls. With initial capacity 460, HashMap rounds its
                // table up to 512 buckets. With the default load factor of 0.75, its resize
                // threshold is 384, so the table grows once, to 1024 buckets, while filling. If a
                // key ever appeared twice, the later put would silently replace the earlier value.
                HashMap map = new HashMap(460);
                // Keys carry a prefix for the screen or area they belong to, such as
                // languagePicker, common, nav, home, earn or wallet. HashMap lookup needs an exact
                // match, including case, so a key spelled differently by a caller finds nothing.
                map.put("languagePickerTitle", "اختر لغتك");
                map.put("languagePickerSubtitle", "حدد لغتك المفضلة. يمكنك تغييرها في أي وقت من الإعدادات.");
                map.put("languagePickerContinue", "متابعة");
                map.put("languagePickerSkip", "تخطي الآن");
                map.put("languagePickerSearchPlaceholder", "البحث عن اللغات…");
                map.put("languagePickerSectionPopular", "شائع");
                map.put("languagePickerSectionAll", "جميع اللغات");
                map.put("languagePickerRecommendedBadge", "موصى به");
                map.put("languagePickerCurrentlySelected", "محدد");
                map.put("languagePickerTapToPick", "انقر للاختيار");
                map.put("languagePickerDetectionNotice", "تم التحديد بناءً على لغة جهازك.");
                map.put("commonCancel", "إلغاء");
                map.put("commonContinue", "متابعة");
                map.put("commonBack", "رجوع");
                map.put("commonLoading", "جار التحميل…");
                map.put("commonRetry", "إعادة المحاولة");
                map.put("commonDismiss", "تجاهل");
                map.put("commonGotIt", "فهمت");
                map.put("commonClose", "إغلاق");
                map.put("commonSave", "حفظ");
                map.put("commonConfirm", "تأكيد");
                map.put("commonSearch", "بحث");
                map.put("commonFilter", "تصفية");
                map.put("commonSort", "ترتيب");
                // commonViewAll holds the same text as homeViewAll further down. The two are
                // looked up separately, so editing one leaves the other unchanged.
                map.put("commonViewAll", "عرض الكل");
                map.put("commonDone", "تم");
                map.put("commonClaim", "مطالبة");
                map.put("commonClaimed", "تمت المطالبة");
                map.put("commonCopy", "نسخ");
                map.put("commonShare", "مشاركة");
                map.put("commonError", "خطأ");
                map.put("commonSuccess", "نجاح");
                map.put("commonRefresh", "تحديث");
                map.put("navHome", "الرئيسية");
                map.put("navEarn", "كسب");
                map.put("navWallet", "المحفظة");
                map.put("navProfile", "الملف الشخصي");
                map.put("navLeaderboard", "لوحة الصدارة");
                map.put("navNotifications", "الإشعارات");
                map.put("navSettings", "الإعدادات");
                map.put("navSupport", "الدعم");
                map.put("homeWelcome", "مرحباً بك");
                map.put("homeBalance", "الرصيد");
                map.put("homeDailyStreak", "المتابعة اليومية");
                map.put("homeDailyStreakDesc", "سجل دخولك يومياً للمطالبة بالعملات المجانية");
                map.put("homeClaimDay", "مطالبة اليوم");
                // homeOfferwallsTitle and homeOfferwallsSubtitle carry the same texts as
                // offerwallTitle and offerwallSubtitle below. Each key must be edited on its own
                // to keep them matching.
                map.put("homeOfferwallsTitle", "عروض الشركاء");
                map.put("homeOfferwallsSubtitle", "شبكات شركاء متعددة المهام");
                map.put("homeAmazingRewards", "مكافآت مذهلة");
                map.put("homeAmazingRewardsSub", "اكسب عملات فوراً وبسهولة");
                map.put("homeQuickEarn", "كسب سريع");
                map.put("homeFeaturedOffers", "عروض مميزة");
                map.put("homeInviteFriends", "دعوة الأصدقاء");
                // The 10% figure here and in referralSubtitle is literal text, not a placeholder.
                // No formatting argument changes the number shown.
                map.put("homeInviteFriendsDesc", "احصل على عمولة 10% لكل مهمة يكملها أصدقاؤك");
                map.put("homeSpinWheel", "عجلة الحظ");
                map.put("homeScratchCard", "بطاقة الكشط");
                map.put("homeDailyBonus", "المكافأة اليومية");
                map.put("homePromoCode", "رمز العرض");
                map.put("homeTopEarners", "الأكثر كسباً");
                map.put("homeTotalEarnings", "إجمالي العملات");
                map.put("earnTitle", "كسب العملات");
                map.put("earnSubtitle", "أكمل المهام والعروض عالية المكافأة");
                map.put("earnTabAll", "الكل");
                map.put("earnTabSurveys", "استطلاعات");
                map.put("earnTabApps", "تطبيقات");
                map.put("earnTabGames", "ألعاب");
                map.put("earnTabPurchases", "مشتريات");
                map.put("earnTabQuick", "سريع");
                map.put("earnTabMulti", "متعدد المراحل");
                map.put("earnTabTop", "أعلى مكافأة");
                map.put("earnTabFeatured", "مميز");
                map.put("earnNoOffers", "لا توجد عروض متاحة حالياً");
                map.put("earnStartOffer", "بدء العرض");
                map.put("earnSteps", "الخطوات");
                map.put("earnReward", "المكافأة");
                map.put("earnRequirements", "المتطلبات");
                map.put("earnAvailableOffers", "العروض المتاحة");
                map.put("offerwallTitle", "عروض الشركاء");
                map.put("offerwallSubtitle", "شبكات شركاء متعددة المهام");
                map.put("offerwallOpen", "فتح العروض");
                map.put("offerwallNoProviders", "لا يوجد شركاء متاحين");
                map.put("walletTitle", "المحفظة والسحوبات");
                map.put("walletAvailableBalance", "الرصيد المتاح");
                map.put("walletPayoutRegion", "منطقة السحب");
                map.put("walletWithdraw", "سحب");
                map.put("walletHistory", "سجلي");
                // walletHistory and myHistory are separate keys with identical text. A change to
                // one is not carried over to the other.
                map.put("myHistory", "سجلي");
                map.put("walletPending", "قيد الانتظار");
                map.put("walletCompleted", "مكتمل");
                map.put("walletRejected", "مرفوض");
                map.put("walletSelectMethod", "اختر طريقة الدفع");
                map.put("walletEnterDetails", "أدخل بيانات الدفع");
                map.put("walletMinPayout", "الحد الأدنى للسحب");
                map.put("walletRequestPayout", "طلب السحب");
                map.put("walletNoTransactions", "لا توجد معاملات بعد");
                map.put("walletNoTransactionsDesc", "ستظهر أرباحك وسحوباتك هنا.");
                map.put("profileTitle", "ملفي الشخصي");
                map.put("profileAccount", "تفاصيل الحساب");
                map.put("profileStats", "إحصائيات الأرباح");
                map.put("profileTotalEarned", "إجمالي الأرباح");
                map.put("profileTotalTasks", "المهام المكتملة");
                map.put("profileReferrals", "الإحالات");
                map.put("profileLanguage", "اللغة");
                map.put("profileNotifications", "الإشعارات");
                map.put("profilePrivacyPolicy", "سياسة الخصوصية");
                map.put("profileTermsOfService", "شروط الخدمة");
                map.put("profileLogout", "تسجيل الخروج");
                map.put("profileDeleteAccount", "حذف الحساب");
                map.put("profileVersion", "الإصدار");
                map.put("leaderboardTitle", "لوحة الصدارة");
                map.put("leaderboardSubtitle", "تنافس مع أفضل الرابحين واكسب الجوائز");
                map.put("leaderboardDaily", "يومي");
                map.put("leaderboardWeekly", "أسبوعي");
                map.put("leaderboardMonthly", "شهري");
                map.put("leaderboardRank", "المرتبة");
                map.put("leaderboardUser", "المستخدم");
                map.put("leaderboardEarnings", "الأرباح");
                map.put("leaderboardYourRank", "مرتبتك");
                map.put("spinTitle", "عجلة الحظ");
                map.put("spinSubtitle", "دور العجلة يومياً لمكافآت فورية");
                map.put("spinButton", "تدوير الآن");
                map.put("scratchTitle", "بطاقة الكشط");
                map.put("scratchSubtitle", "اكشط البطاقة لكشف جائزتك");
                map.put("scratchButton", "مطالبة بالجائزة");
                map.put("referralTitle", "دعوة الأصدقاء");
                map.put("referralSubtitle", "شارك رابطك واكسب عمولة 10%");
                map.put("referralCode", "رمز الإحالة الخاص بك");
                map.put("referralCopy", "نسخ الرمز");
                map.put("referralShare", "مشاركة الرابط");
                map.put("referralTotalInvited", "الأصدقاء المدعوون");
                map.put("referralTotalBonus", "العمولة المكتسبة");
                map.put("loginTitle", "مرحباً بك في REWARDHUB");
                map.put("loginSubtitle", "العب وأكمل المهام واكسب مكافآت حقيقية");
                map.put("loginWithGoogle", "المتابعة باستخدام Google");
                map.put("loginTermsAgreement", "بالمتابعة، فإنك توافق على الشروط وسياسة الخصوصية");
                map.put("homeActiveMilestones", "المهام والمعالم النشطة");
                map.put("homeVouchers", "قسائم الألعاب المتاحة");
                map.put("homeContinueTask", "متابعة المهام");
                map.put("profileRewardHistory", "سجل المكافآت");
                map.put("profileRewardHistoryDesc", "عرض جميع مكافآتك");
                map.put("profileAppLanguage", "لغة التطبيق");
                map.put("profileAppLanguageDesc", "تغيير لغة التطبيق");
                map.put("profileHelpSupport", "المساعدة والدعم");
                map.put("profileHelpSupportDesc", "احصل على المساعدة على مدار الساعة");
                map.put("profileSettings", "الإعدادات");
                map.put("profileSettingsDesc", "تفضيلات التطبيق والأمان");
                map.put("profileAboutApp", "حول التطبيق");
                map.put("profileTermsConditions", "الشروط والأحكام");
                // profileSignOut and profileLogout hold the same text under different keys.
                map.put("profileSignOut", "تسجيل الخروج");
                map.put("profileSignOutConfirm", "ستحتاج إلى تسجيل الدخول مرة أخرى للوصول إلى مكافآتك.");
                map.put("profileSystemInfo", "عرض معلومات النظام");
                map.put("profileUserId", "معرف المستخدم");
                map.put("profileUserIdCopied", "تم نسخ معرف المستخدم!");
                map.put("dailyBonusTitle", "المكافآت اليومية");
                map.put("dailyBonusSubtitle", "احصل على عملات يومية وحافظ على سلسلتك");
                map.put("dailyBonusDay", "اليوم");
                map.put("dailyBonusClaimReward", "استلام المكافأة");
                map.put("dailyBonusClaimed", "تم الاستلام");
                map.put("dailyBonusComeBackTomorrow", "عد غداً");
                map.put("dailyBonusStreakActive", "السلسلة اليومية نشطة");
                map.put("dailyBonusStreakDesc", "حافظ على سلسلتك اليومية لكسب أكبر قدر من العملات الإضافية!");
                map.put("referralHowItWorks", "تعرف على كيفية عمل ذلك.");
                map.put("supportTitle", "مركز الدعم");
                map.put("supportSubtitle", "نحن هنا للمساعدة");
                map.put("supportContactUs", "قنوات مباشرة ونظام تذاكر وأسئلة شائعة");
                map.put("supportFaqs", "الأسئلة الشائعة");
                map.put("supportTicket", "إرسال تذكرة دعم");
                map.put("supportSubject", "الموضوع");
                map.put("supportMessage", "صف مشكلتك");
                map.put("supportSend", "إرسال التذكرة");
                map.put("txTitle", "سجل المعاملات");
                map.put("txSubtitle", "جميع النشاطات");
                map.put("txTabAll", "الكل");
                map.put("txTabEarnings", "الأرباح");
                map.put("txTabWithdrawals", "السحوبات");
                map.put("txDateAll", "كل الأوقات");
                map.put("txDateToday", "اليوم");
                map.put("txDateYesterday", "أمس");
                map.put("txDateThisWeek", "هذا الأسبوع");
                map.put("txDateLast30Days", "آخر 30 يوماً");
                map.put("txFilterDateTitle", "تصفية بالتاريخ");
                map.put("txFilterDateSubtitle", "اختر نطاقاً زمنياً لتصفية نشاطك");
                map.put("txDetailsTitle", "تفاصيل المعاملة");
                map.put("txAmount", "المبلغ");
                map.put("txStatus", "الحالة");
                map.put("txDateTime", "التاريخ والوقت");
                map.put("txId", "معرف المعاملة");
                map.put("txRemarks", "ملاحظات");
                map.put("txPaymentMethod", "طريقة الدفع");
                map.put("txPaymentDetails", "تفاصيل الدفع");
                map.put("txNoTransactions", "لا توجد معاملات");
                map.put("txNoTransactionsDesc", "ليس لديك أي معاملات مسجلة في هذه الفئة حتى الآن.");
                map.put("milestonesTitle", "المعالم والمهام");
                map.put("milestonesSubtitle", "أكمل المهام لترقية مكافآتك");
                map.put("milestonesTabQuests", "المهام والمعالم");
                map.put("milestonesTabOneStep", "مهام فورية");
                map.put("milestonesClaim", "استلام");
                map.put("milestonesClaimed", "تم الاستلام");
                map.put("milestonesCompleted", "مكتمل");
                map.put("milestonesInProgress", "قيد التنفيذ");
                map.put("milestonesProgress", "التقدم");
                map.put("milestonesReward", "المكافأة");
                map.put("milestonesEmpty", "لا توجد معالم نشطة حالياً");
                map.put("milestonesEmptyDesc", "تحقق لاحقاً للحصول على مهام وتحديات فورية جديدة.");
                map.put("missionDetailsTitle", "تفاصيل المهمة");
                map.put("missionAbout", "عن المهمة");
                map.put("missionHowToComplete", "طريقة الإكمال");
                map.put("missionRewardRules", "قواعد المكافأة");
                map.put("missionStartNow", "ابدأ المهمة الآن");
                map.put("missionReviewBefore", "اقرأ التعليمات بعناية قبل البدء");
                map.put("missionCoinsReward", "مكافأة العملات");
                map.put("redeemTitle", "استبدال المكافآت");
                map.put("redeemSubtitle", "سحب فوري وبطاقات هدايا");
                map.put("redeemSelectMethod", "اختر طريقة الدفع");
                map.put("redeemEnterAccount", "أدخل تفاصيل حسابك");
                map.put("redeemSubmit", "تأكيد وسحب");
                map.put("redeemMinAmount", "الحد الأدنى للسحب");
                // The 24 to 48 hour range is fixed inside the string. Changing the displayed range
                // means editing this text.
                map.put("redeemProcessingTime", "وقت المعالجة: 24 - 48 ساعة");
                map.put("promoCodeTitle", "رمز ترويجي");
                map.put("promoCodeSubtitle", "أدخل رمز الهدية لكسب العملات");
                map.put("promoCodePlaceholder", "أدخل الرمز الترويجي…");
                map.put("promoCodeRedeem", "استبدال الرمز");
                map.put("promoCodeAvailable", "رموز الهدايا المتاحة");
                map.put("promoCodeChannels", "انضم إلى القنوات للحصول على الرموز");
                map.put("loginWelcomeBack", "مرحباً بعودتك");
                map.put("loginReferralOptional", "رمز الإحالة (اختياري)");
                map.put("loginEncryptedConnection", "اتصال مشفر وآمن");
                map.put("loginTermsDetails", "بالمتابعة، فإنك توافق على الشروط والأحكام وسياسة الخصوصية. نستخدم مصادقة Google الآمنة لحماية حسابك وبياناتك.");
                map.put("loginViewTerms", "عرض الشروط والأحكام");
                map.put("loginAgreeContinue", "الموافقة والمتابعة");
                map.put("loginDeviceLimitTitle", "تم الوصول إلى الحد الأقصى للحسابات على هذا الجهاز");
                map.put("loginRegisteredOnDevice", "مسجل على هذا الجهاز");
                map.put("loginSwitchOriginal", "يرجى التبديل إلى حساب Google الأصلي لتسجيل الدخول.");
                map.put("loginToExistingAccount", "تسجيل الدخول إلى حساب موجود");
                map.put("splashConnectionLost", "انقطع الاتصال");
                map.put("splashCheckConnection", "يرجى التحقق من اتصالك بالإنترنت.");
                map.put("splashSystemUpdate", "تحديث النظام");
                map.put("splashUpdateRequired", "التحديث مطلوب");
                map.put("splashUpdateRequiredDesc", "يلزم توفر إصدار أحدث من RewardHub للمتابعة.");
                map.put("splashUpdateApp", "تحديث التطبيق");
                map.put("tutorialGetStarted", "ابدأ الآن");
                map.put("tutorialNext", "التالي");
                map.put("tutorialPage1Title", "عروض موثوقة");
                map.put("tutorialPage1Desc", "اكسب من خلال عروض منسقة مع التحقق من شركائنا وقواعد سحب واضحة.");
                map.put("tutorialPage2Title", "وضوح كامل");
                map.put("tutorialPage2Desc", "تتبع حالة العروض وحركة المكافآت وتقدم الحملات من لوحة واحدة.");
                map.put("tutorialPage3Title", "أمان الحساب");
                map.put("tutorialPage3Desc", "مصادقة قوية وحماية للأجهزة للحفاظ على بياناتك وحسابك في أمان تام.");
                map.put("earnNoOffersAvailable", "لا توجد عروض متاحة");
                map.put("earnNoOffersDesc", "لا توجد عروض نشطة في الوقت الحالي. يرجى المحاولة لاحقاً.");
                map.put("earnRewardStatus", "الحالة");
                map.put("earnUnableToOpen", "تعذر فتح عرض الشريك.");
                map.put("missionDefaultDesc", "أكمل هذه المهمة لكسب العملات. اتبع كل خطوة بدقة لضمان التحقق من مكافأتك وإضافتها.");
                map.put("missionStep1", "انقر على زر 'بدء المهمة' أدناه.");
                map.put("missionStep2", "اتبع التعليمات الموضحة في الصفحة الموجهة.");
                map.put("missionStep3", "أكمل الإجراء المطلوب (مثل المتابعة، الاشتراك أو التثبيت).");
                map.put("missionStep4", "عد إلى التطبيق لاستلام مكافأتك.");
                map.put("missionRule1", "لا تستخدم خدمات VPN أو البروكسي.");
                map.put("missionRule2", "أكمل المهمة بنزاهة لتجنب إيقاف حسابك.");
                map.put("missionRule3", "تتم إضافة المكافآت بعد التحقق التلقائي.");
                map.put("missionRule4", "المكافآت فورية عادةً ولكن قد تستغرق حتى 24 ساعة.");
                // The leading 1 here and in milestonesScratchCard is literal text rather than a
                // placeholder, so the count shown never varies.
                map.put("milestonesFreeSpin", "1 دورة مجانية");
                map.put("milestonesScratchCard", "1 بطاقة حك");
                // congratulations and commonCongratulations are distinct keys whose texts differ
                // only by a trailing exclamation mark.
                map.put("congratulations", "تهانينا");
                map.put("collectReward", "استلام المكافأة");
                map.put("homeWeeklyChampions", "أبطال الأسبوع والتصنيفات");
                map.put("homeStreakLost", "فقدت السلسلة!");
                map.put("homeRestartNow", "إعادة البدء الآن");
                map.put("dailyBonusMysteryBox", "صندوق الغموض");
                map.put("dailyBonusOpening", "جارٍ فتح صندوق الغموض…");
                map.put("dailyBonusStreakReward", "مكافأة سلسلة 7 أيام");
                map.put("dailyBonusVaultUnlocked", "تم فتح الخزنة الغامضة");
                map.put("dailyBonusGrandPrize", "الجائزة الكبرى");
                map.put("dailyBonusRoyalCoins", "مكافأة العملات الملكية");
                // %d is a java.util.Formatter integer placeholder. If this text goes through
                // String.format with 3, the 3 is put in its place. Formatting with no argument
                // throws MissingFormatArgumentException, and a non-integer argument throws
                // IllegalFormatConversionException.
                map.put("dailyBonusDayUnlocked", "تم فتح مكافأة اليوم %d");
                map.put("dailyBonusAddedToWallet", "تمت الإضافة إلى المحفظة");
                map.put("leaderboardCurrentUser", "المستخدم الحالي");
                map.put("leaderboardCurrentStanding", "ترتيبك الحالي");
                map.put("leaderboardYou", "أنت");
                map.put("notificationMarkAllRead", "تحديد الكل كمقروء");
                map.put("notificationUnread", "غير مقروء");
                map.put("notificationAllCaughtUp", "أنت مطلع على كل شيء!");
                map.put("notificationEmpty", "لا توجد إشعارات");
                map.put("notificationEmptyDesc", "ستظهر هنا تنبيهات النشاط وتحديثات السحب وتحديثات الدعم.");
                map.put("notificationLoadError", "تعذر تحميل الإشعارات");
                map.put("offerwallAvailableNetworks", "الشبكات المتاحة");
                map.put("offerwallPartnerNetworks", "شبكات الشركاء");
                map.put("profileUnavailable", "الملف الشخصي غير متاح");
                map.put("profileSystemInfoTitle", "معلومات النظام");
                map.put("profileStaySignedIn", "البقاء قيد تسجيل الدخول");
                map.put("profileDateJoined", "تاريخ الانضمام");
                map.put("promoCodeClaimFailed", "فشل الاستبدال");
                map.put("promoFaq1Title", "ما هي رموز الهدايا؟");
                map.put("promoFaq1Desc", "رموز خاصة يشاركها المسؤولون أثناء الفعاليات أو المعالم أو السحوبات.");
                map.put("promoFaq2Title", "أين تجدها؟");
                map.put("promoFaq2Desc", "انضم إلى قنواتنا الرسمية على منصات التواصل وفعل الإشعارات لتصلك فوراً.");
                map.put("promoFaq3Title", "كيفية الاستبدال؟");
                map.put("promoFaq3Desc", "أدخل الرمز تماماً كما هو موضح أعلاه للمطالبة بعملات فورية.");
                map.put("settingsPreferences", "التفضيلات");
                map.put("settingsNotificationDelivery", "طريقة استلام الإشعارات");
                map.put("settingsPushNotifications", "الإشعارات الفورية");
                map.put("settingsEmailUpdates", "تحديثات البريد الإلكتروني");
                map.put("settingsNotificationCategories", "فئات الإشعارات");
                map.put("settingsSupportUpdates", "تحديثات الدعم");
                map.put("settingsWalletActivity", "نشاط المحفظة");
                map.put("settingsRewardAlerts", "تنبيهات المكافآت");
                map.put("settingsEarnActivity", "نشاط الأرباح");
                map.put("settingsProductCampaigns", "حملات المنتجات");
                map.put("settingsLegalInfo", "المعلومات القانونية");
                map.put("settingsAboutApp", "حول التطبيق");
                map.put("settingsLoadError", "تعذر تحميل الإعدادات");
                map.put("redeemDailyLimitNotice", "يمكنك الآن الاستبدال خلال 24 ساعة");
                map.put("redeemLimitReached", "تم الوصول إلى الحد اليومي");
                map.put("referralHistoryTitle", "سجل الإحالات");
                map.put("referralShareLink", "شارك رابطك");
                map.put("referralTierCaption", "ارتقِ إلى المستوى التالي للحصول على نسبة عمولة أعلى من إحالاتك.");
                map.put("referralDataUnavailable", "بيانات الإحالة غير متاحة");
                map.put("referralLinkCopied", "تم نسخ الرابط إلى الحافظة!");
                map.put("referralActive", "نشط");
                map.put("supportNewTicket", "تذكرة جديدة");
                map.put("supportUnavailable", "مركز الدعم غير متاح");
                map.put("supportEmailSupport", "الدعم عبر البريد الإلكتروني");
                map.put("txType", "النوع");
                map.put("loginWelcome", "مرحباً بك");
                map.put("accountDeleteTitle", "حذف الحساب");
                map.put("accountDeletePending", "حذف الحساب معلق");
                // The 7-day grace period appears as literal text here and in several accountDelete
                // strings below. Each string that mentions it has to be edited separately.
                map.put("accountDeletePendingDesc", "حسابك مجدول للحذف النهائي خلال 7 أيام. يمكنك إلغاء هذا الطلب في أي وقت خلال فترة السماح هذه للاحتفاظ بحسابك وعملاتك وسلاسل نشاطك.");
                map.put("accountDeleteCancelRequest", "إلغاء طلب الحذف");
                map.put("accountDeleteRequestTitle", "طلب حذف الحساب");
                map.put("accountDeleteDisclosureTitle", "إشعار حذف الحساب وفق سياسة Google Play");
                map.put("accountDeleteDisclosure1", "• ما سيتم حذفه: ملفك الشخصي، ربط حساب Google، رصيد العملات، إحصائيات الإحالة، سلاسل النشاط وتقدم المهام.");
                map.put("accountDeleteDisclosure2", "• فترة السماح 7 أيام: يدخل الحذف في فترة سماح مدتها 7 أيام. بعدها يكون الحذف دائماً ولا يمكن التراجع عنه.");
                map.put("accountDeleteDisclosure3", "• حق الإلغاء: يمكنك إلغاء طلب الحذف في أي وقت خلال فترة الـ 7 أيام مباشرة من هنا في الإعدادات.");
                map.put("accountDeleteDisclosure4", "• السجلات المحتفظ بها: يتم الاحتفاظ بسجلات السحب السابقة للامتثال الضريبي والمحاسبي ومكافحة الاحتيال.");
                map.put("accountDeleteReasonLabel", "سبب الحذف:");
                map.put("accountDeleteReason1", "لم أعد أستخدم التطبيق");
                map.put("accountDeleteReason2", "صعوبة في كسب أو استبدال العملات");
                map.put("accountDeleteReason3", "أنشأت حساباً آخر");
                map.put("accountDeleteReason4", "مخاوف تتعلق بالخصوصية أو الأمان");
                map.put("accountDeleteReason5", "سبب آخر");
                map.put("accountDeleteFeedbackLabel", "ملاحظات إضافية (اختياري):");
                map.put("accountDeleteFeedbackPlaceholder", "أخبرنا كيف يمكننا تحسين التطبيق...");
                map.put("accountDeleteSubmit", "إرسال طلب الحذف");
                map.put("accountDeleteKeepAccount", "إلغاء / الاحتفاظ بالحساب");
                map.put("accountDeleteReceivedTitle", "تم استلام الطلب!");
                map.put("accountDeleteReceivedDesc", "تم استلام طلب الحذف. سيتم اتخاذ الإجراء النهائي خلال 7 أيام.");
                map.put("accountDeleteCancelledTitle", "تم إلغاء الحذف");
                map.put("accountDeleteCancelledDesc", "تم إلغاء طلب حذف حسابك بنجاح. يظل حسابك نشطاً وجميع بياناتك محفوظة.");
                map.put("accountDeleteSelectReasonError", "يرجى تحديد سبب الحذف");
                map.put("exitLeavingTitle", "هل تريد مغادرة الجلسة؟");
                map.put("exitLeavingDesc", "لديك مهام معلقة. ابقَ لإكمالها أو اخرج من التطبيق الآن.");
                map.put("exitStayEarn", "البقاء والكسب");
                map.put("exitApp", "الخروج من التطبيق");
                map.put("commonPleaseWait", "يرجى الانتظار...");
                map.put("commonSecuringConnection", "جارٍ تأمين الاتصال...");
                map.put("commonCoins", "عملات");
                map.put("homePlayTime", "وقت اللعب");
                map.put("homeHotGame", "لعبة مميزة");
                map.put("homeGetUpto", "احصل على ما يصل إلى");
                map.put("homeCoinsPerMinute", "عملات لكل دقيقة لعب");
                map.put("homeDaysActiveStreak", "أيام سلسلة متتالية");
                map.put("homeClaimDailyReward", "استلام المكافأة اليومية");
                map.put("homeUnlimited", "غير محدود");
                // The 1,000 amount and the 10% rate are fixed text with their grouping comma
                // already in place. No locale formatting is applied to them.
                map.put("homeInviteDesc", "احصل على 1,000 عملة + عمولة 10% إلى الأبد");
                map.put("homeInviteFriendsNow", "ادعُ الأصدقاء الآن");
                map.put("homeViewFullRankings", "عرض التصنيف الكامل");
                map.put("homeTapToViewDetails", "اضغط لعرض التفاصيل");
                map.put("homeNoVouchers", "لا توجد قسائم حتى الآن");
                map.put("earnMyOffers", "عروضي");
                map.put("earnNoTaskFound", "لم يتم العثور على مهام");
                map.put("earnNoPendingTasksDesc", "لا توجد مهام معلقة. ابدأ أي مهمة أدناه لتتبع تقدمك هنا.");
                map.put("earnAllMilestonesCompleted", "تم إكمال جميع المعالم");
                map.put("earnTrackingNote", "يتم تتبع إكمال العروض عبر الشريك. قد يستغرق التحقق بضع دقائق وحتى 24 ساعة.");
                map.put("earnCredited", "تمت الإضافة");
                map.put("spinSpinning", "جارٍ التدوير");
                map.put("milestonesVerifiedReward", "مكافأة موثقة");
                map.put("milestonesRewardUnlocked", "تم فتح المكافأة");
                map.put("milestonesNoTasksFound", "لم يتم العثور على مهام");
                map.put("rewardJackpot", "الجائزة الكبرى");
                map.put("rewardFreeSpin", "دورة مجانية");
                map.put("rewardWatchVideo2x", "شاهد فيديو لمضاعفة 2X");
                map.put("rewardCollect1x", "استلام 1X");
                map.put("leaderboardTop3", "أفضل 3");
                map.put("walletYourBalance", "رصيدك");
                map.put("walletWithdrawable", "قابل للسحب:");
                map.put("walletLocked", "معلق:");
                map.put("redeemRateValuation", "تقييم مباشر للأسعار والمكافآت");
                map.put("redeemNoMethodsActive", "لا توجد طرق سحب نشطة");
                map.put("redeemOrderSummary", "ملخص الطلب");
                map.put("redeemHowToRedeem", "كيفية الاستبدال؟");
                // %s accepts any object and substitutes its toString result when formatted. For
                // example, an argument naming a gift card puts that name where %s stands.
                map.put("redeemPinDeliveryNote", "سيتم تسليم %s ورقم PIN السري فوراً إلى سجل المعاملات مع إمكانية النسخ بنقرة واحدة.");
                map.put("redeemFillAllDetails", "يرجى ملء جميع البيانات المطلوبة.");
                map.put("redeemInsufficient", "الرصيد غير كافٍ");
                map.put("redeemOpenStore", "فتح المتجر والاستبدال");
                map.put("supportNeedAssistance", "هل تحتاج إلى مساعدة مباشرة؟");
                map.put("supportNoOpenTickets", "لا توجد تذاكر مفتوحة");
                map.put("supportDisabledDirectNotice", "إرسال التذاكر معطل حالياً. يرجى استخدام قناة الاتصال المباشر.");
                map.put("supportDisabledNotice", "نظام التذاكر معطل حالياً من قبل الإدارة.");
                map.put("supportResolutionNote", "ملاحظة الحل");
                map.put("supportConversationHistory", "سجل المحادثة");
                map.put("supportYouOriginalRequest", "أنت (الطلب الأصلي)");
                map.put("supportOfficialResponse", "رد الدعم الرسمي");
                map.put("supportUnderReview", "قيد المراجعة");
                map.put("referralInviteSocial", "المشاركة عبر وسائل التواصل");
                map.put("referralProgram", "برنامج الإحالة");
                map.put("referralMyInvites", "دعواتي");
                map.put("referralSearchPlaceholder", "ابحث عن صديق بالاسم...");
                map.put("referralResetFilters", "إعادة ضبط التصفية");
                // The integer for %d lands inside the parentheses when formatted; for example, 5
                // gives (5) after the label.
                map.put("referralReferredFriends", "الأصدقاء المحالون (%d)");
                // %% is Formatter's escape for a literal percent sign. Formatting with 10
                // therefore shows 10 followed by a single percent sign. Shown without formatting,
                // the raw %d%% would appear instead.
                map.put("referralCommission", "عمولة %d%%");
                // Like referralReferredFriends, this string puts its integer inside parentheses;
                // for example, 1 gives (1) within the sentence.
                map.put("loginDeviceLimitDesc", "يُسمح بحساب واحد (%d) فقط على هذا الجهاز. يرجى المتابعة بحسابك المسجل أدناه.");
                map.put("loginAccountDeletedTitle", "تم حذف الحساب نهائياً");
                map.put("loginAccountDeletedDesc", "تم حذف هذا الحساب نهائياً وفقاً لسياسة حماية البيانات لدينا. تم مسح كافة البيانات والتقدم بشكل لا يمكن استرجاعه.");
                map.put("loginCreateNewAccount", "إنشاء حساب جديد");
                map.put("profileSecurityKeystore", "الأمان: مخزن مفاتيح عتادي مشفر");
                map.put("profileBuildRelease", "الإصدار: إنتاج رسمي");
                map.put("offerwallFailedToLoad", "فشل تحميل جدار العروض");
                map.put("offerwallOpenInChrome", "فتح في متصفح Chrome");
                map.put("txInstantBonusDesc", "مكافأة فورية تمت إضافتها مباشرة إلى رصيد محفظتك.");
                map.put("commonNetworkError", "خطأ في الشبكة. يرجى التحقق من اتصالك بالإنترنت.");
                map.put("commonCongratulations", "تهانينا!");
                map.put("commonCollect", "جمع");
                map.put("homeMilestonesCard", "المهام والإنجازات النشطة");
                map.put("homeViewAll", "عرض الكل");
                map.put("earnScratchCards", "بطاقات الحك");
                map.put("homeInviteEarn", "ادعُ واربح");
                map.put("spinScratch", "احك الآن");
                map.put("earnQuickTasks", "مهام سريعة");
                map.put("homePlayEarnNow", "العب واربح الآن");
                // accountCancelDeletion repeats the text of accountDeleteCancelRequest. The same
                // holds for accountDeleteCancel and accountDeleteKeepAccount,
                // accountDeleteSuccessTitle and accountDeleteReceivedTitle, and
                // accountCancelSuccessTitle and accountDeleteCancelledTitle. Each key is looked up
                // on its own.
                map.put("accountCancelDeletion", "إلغاء طلب الحذف");
                map.put("accountDeleteFeedbackHint", "أخبرنا كيف يمكننا التحسين...");
                map.put("accountDeleteCancel", "إلغاء / الاحتفاظ بالحساب");
                map.put("accountDeleteSuccessTitle", "تم استلام الطلب!");
                map.put("accountDeleteSuccessDesc", "تم استلام طلب الحذف. سيتم اتخاذ الإجراء في غضون 7 أيام.");
                map.put("accountCancelSuccessTitle", "تم إلغاء الحذف");
                map.put("accountCancelSuccessDesc", "تم إلغاء طلب حذف حسابك. يظل حسابك نشطًا ويتم الاحتفاظ بجميع البيانات.");
                map.put("settingsVersion", "الإصدار");
                map.put("commonCopied", "تم النسخ!");
                map.put("txTransactionDetails", "تفاصيل المعاملة");
                map.put("redeemProcessing", "قيد المعالجة");
                // A fresh HashMap is built and handed to StringBundle on every call to this
                // branch, and this method keeps no reference to it after returning. Two calls
                // therefore never pass the same map instance.
                return new StringBundle(map);
        }
    }
}
