/*
 * Supplies the Turkish text for the app's screens as a table that maps string keys to display
 * strings, wrapped in a StringBundle. invoke is the only entry point. It creates one HashMap,
 * fills it with fixed key and text pairs grouped roughly by screen, and returns the finished map
 * wrapped by the StringBundle constructor. The class has no fields and reads no outside state, so
 * each call builds a fresh map and bundle, and calls may happen in any order. A few values are
 * java.util.Formatter patterns with %d, %s or %% conversions, and they read correctly only once
 * formatted with matching arguments.
 */
package app.compose.components;

import app.config.StringBundle;
import java.util.HashMap;
import kotlin.jvm.functions.Function0;

/**
 * Implementing the raw Function0 interface lets the class be passed wherever a Kotlin no-argument
 * producer is expected and be called through invoke. Because no type argument is given, invoke is
 * declared to return Object. Code that receives the result has to cast it to StringBundle before
 * using it as one.
 */
public final class LocalizedStringTables implements Function0 {

    // Builds the Turkish string table.
    public final Object invoke() {
        // The constructor argument is only an initial sizing hint. HashMap rounds it up to a power
        // of two, here 512 buckets. With the default load factor of 0.75 it resizes once it holds
        // more than 384 keys (512 × 0.75), doubling the table as needed. The number places no
        // limit on how many keys may be added below.
        HashMap<String, String> translations = new HashMap<>(460);

        // Language Picker Screen
        translations.put("languagePickerTitle", "Dilinizi seçin");
        // The Turkish letters in this and later values, such as ç, ş, ğ, ı and İ, are written
        // directly in the source. The file therefore has to be compiled as UTF-8, because javac
        // reading it with another source encoding would store different characters in these
        // strings.
        translations.put("languagePickerSubtitle", "Tercih ettiğiniz dili seçin. Bunu istediğiniz zaman Ayarlar'dan değiştirebilirsiniz.");
        // A put whose key is already present replaces the stored value and keeps only the later
        // one, with no error or warning. Keys therefore have to be unique across the whole method,
        // not just within one commented section, or an entry further down silently wins.
        translations.put("languagePickerContinue", "Devam Et");
        translations.put("languagePickerSkip", "Şimdilik Atla");
        // The trailing ellipsis is the single Unicode ellipsis character, not three full stops.
        // Some later values, such as commonPleaseWait, end with three dots instead, and the two
        // forms are different characters in the stored strings.
        translations.put("languagePickerSearchPlaceholder", "Dil ara…");
        translations.put("languagePickerSectionPopular", "Popüler");
        translations.put("languagePickerSectionAll", "Tüm Diller");
        translations.put("languagePickerRecommendedBadge", "Önerilen");
        translations.put("languagePickerCurrentlySelected", "Seçildi");
        translations.put("languagePickerTapToPick", "Seçmek için dokunun");
        translations.put("languagePickerDetectionNotice", "Cihazınızın diline göre seçildi.");

        // Common
        translations.put("commonCancel", "İptal");
        // commonContinue holds the same text as languagePickerContinue but is a separate map
        // entry. Editing one value leaves the other unchanged, and a screen shows whichever key it
        // asks for.
        translations.put("commonContinue", "Devam Et");
        translations.put("commonBack", "Geri");
        translations.put("commonLoading", "Yükleniyor…");
        translations.put("commonRetry", "Tekrar Dene");
        translations.put("commonDismiss", "Kapat");
        translations.put("commonGotIt", "Anladım");
        // commonClose and commonDismiss both map to Kapat under different keys. A wording change
        // for one of them does not carry over to the other.
        translations.put("commonClose", "Kapat");
        translations.put("commonSave", "Kaydet");
        translations.put("commonConfirm", "Onayla");
        translations.put("commonSearch", "Ara");
        translations.put("commonFilter", "Filtrele");
        translations.put("commonSort", "Sırala");
        translations.put("commonViewAll", "Tümünü Gör");
        translations.put("commonDone", "Tamam");
        translations.put("commonClaim", "Al");
        translations.put("commonClaimed", "Alındı");
        translations.put("commonCopy", "Kopyala");
        translations.put("commonShare", "Paylaş");
        translations.put("commonError", "Hata");
        translations.put("commonSuccess", "Başarılı");
        translations.put("commonRefresh", "Yenile");

        // Navigation
        translations.put("navHome", "Ana Sayfa");
        // Keys are Java strings compared with equals, so they are case-sensitive: a lookup for
        // navhome or NavHome would not find navHome. HashMap.get returns null for any key never
        // put into this table.
        translations.put("navEarn", "Kazan");
        translations.put("navWallet", "Cüzdan");
        translations.put("navProfile", "Profil");
        translations.put("navLeaderboard", "Liderler");
        translations.put("navNotifications", "Bildirimler");
        translations.put("navSettings", "Ayarlar");
        translations.put("navSupport", "Destek");

        // Home Screen
        translations.put("homeWelcome", "Hoş Geldiniz");
        translations.put("homeBalance", "Bakiye");
        translations.put("homeDailyStreak", "Günlük Seri");
        translations.put("homeDailyStreakDesc", "Ücretsiz jeton ödüllerinizi almak için her gün giriş yapın");
        translations.put("homeClaimDay", "Günü Al");
        translations.put("homeOfferwallsTitle", "Teklif Duvarları");
        translations.put("homeOfferwallsSubtitle", "ÇOK AŞAMALI PARTNER AĞLARI");
        translations.put("homeAmazingRewards", "Harika Ödüller");
        translations.put("homeAmazingRewardsSub", "ANINDA VE KOLAYCA JETON KAZANIN");
        translations.put("homeQuickEarn", "Hızlı Kazanç");
        translations.put("homeFeaturedOffers", "Öne Çıkan Teklifler");
        translations.put("homeInviteFriends", "Davet Et & Kazan");
        translations.put("homeInviteFriendsDesc", "Arkadaşlarınızın tamamladığı her görevden %10 komisyon kazanın");
        translations.put("homeSpinWheel", "Çarkıfelek");
        translations.put("homeScratchCard", "Kazı Kazan");
        translations.put("homeDailyBonus", "Günlük Bonus");
        translations.put("homePromoCode", "Promosyon Kodu");
        translations.put("homeTopEarners", "En Çok Kazananlar");
        translations.put("homeTotalEarnings", "Toplam Jeton");

        // Earn Screen
        translations.put("earnTitle", "Jeton Kazan");
        translations.put("earnSubtitle", "Görevleri ve yüksek kazançlı teklifleri tamamlayın");
        translations.put("earnTabAll", "Tümü");
        translations.put("earnTabSurveys", "Anketler");
        translations.put("earnTabApps", "Uygulamalar");
        translations.put("earnTabGames", "Oyunlar");
        translations.put("earnTabPurchases", "Satın Alımlar");
        translations.put("earnTabQuick", "Hızlı");
        translations.put("earnTabMulti", "Çok Aşamalı");
        translations.put("earnTabTop", "En Yüksek Ödül");
        translations.put("earnTabFeatured", "Öne Çıkanlar");
        translations.put("earnNoOffers", "Şu anda uygun teklif yok");
        translations.put("earnStartOffer", "Teklife Başla");
        translations.put("earnSteps", "Adımlar");
        translations.put("earnReward", "Ödül");
        translations.put("earnRequirements", "Gereksinimler");
        translations.put("earnAvailableOffers", "Mevcut Teklifler");

        // Offerwall Screen
        translations.put("offerwallTitle", "Teklif Duvarları");
        // This subtitle has the same upper-case text as homeOfferwallsSubtitle. The capitals are
        // part of the stored value, and each of the two keys keeps its own copy.
        translations.put("offerwallSubtitle", "ÇOK AŞAMALI PARTNER AĞLARI");
        translations.put("offerwallOpen", "Duvarı Aç");
        translations.put("offerwallNoProviders", "Uygun partner bulunamadı");

        // Wallet Screen
        translations.put("walletTitle", "Cüzdan ve Ödemeler");
        translations.put("walletAvailableBalance", "Kullanılabilir Bakiye");
        translations.put("walletPayoutRegion", "Ödeme Bölgesi");
        translations.put("walletWithdraw", "Para Çek");
        translations.put("walletHistory", "Geçmişim");
        // myHistory lacks the screen prefix used by the neighbouring keys but holds the same text
        // as walletHistory. Both keys stay in the map as independent entries.
        translations.put("myHistory", "Geçmişim");
        translations.put("walletPending", "Bekliyor");
        translations.put("walletCompleted", "Tamamlandı");
        translations.put("walletRejected", "Reddedildi");
        translations.put("walletSelectMethod", "Ödeme Yöntemi Seçin");
        translations.put("walletEnterDetails", "Ödeme Bilgilerini Girin");
        translations.put("walletMinPayout", "Minimum Çekim");
        translations.put("walletRequestPayout", "Ödeme Talep Et");
        translations.put("walletNoTransactions", "Henüz işlem yok");
        translations.put("walletNoTransactionsDesc", "Jeton kazançlarınız ve çekimleriniz burada görünecektir.");

        // Profile Screen
        translations.put("profileTitle", "Profilim");
        translations.put("profileAccount", "Hesap Bilgileri");
        translations.put("profileStats", "Kazanç İstatistikleri");
        translations.put("profileTotalEarned", "Toplam Kazanılan");
        translations.put("profileTotalTasks", "Tamamlanan Görevler");
        translations.put("profileReferrals", "Referanslar");
        translations.put("profileLanguage", "Dil");
        translations.put("profileNotifications", "Bildirimler");
        translations.put("profilePrivacyPolicy", "Gizlilik Politikası");
        translations.put("profileTermsOfService", "Hizmet Şartları");
        translations.put("profileLogout", "Çıkış Yap");
        translations.put("profileDeleteAccount", "Hesabı Sil");
        translations.put("profileVersion", "Sürüm");

        // Leaderboard Screen
        translations.put("leaderboardTitle", "Lider Tablosu");
        translations.put("leaderboardSubtitle", "En çok kazananlarla yarışın ve ödüller kazanın");
        translations.put("leaderboardDaily", "Günlük");
        translations.put("leaderboardWeekly", "Haftalık");
        translations.put("leaderboardMonthly", "Aylık");
        translations.put("leaderboardRank", "Sıra");
        translations.put("leaderboardUser", "Kullanıcı");
        translations.put("leaderboardEarnings", "Kazanç");
        translations.put("leaderboardYourRank", "Sıralamanız");

        // Spin Wheel Screen
        translations.put("spinTitle", "Çarkıfelek");
        translations.put("spinSubtitle", "Anında jeton ödülleri için her gün çevirin");
        translations.put("spinButton", "Şimdi Çevir");

        // Scratch Card Screen
        translations.put("scratchTitle", "Kazı Kazan");
        translations.put("scratchSubtitle", "Ödülünüzü görmek için kartı kazıyın");
        translations.put("scratchButton", "Ödülü Al");

        // Referral Screen
        translations.put("referralTitle", "Arkadaşlarını Davet Et");
        translations.put("referralSubtitle", "Bağlantını paylaş ve %10 komisyon kazan");
        translations.put("referralCode", "Referans Kodun");
        translations.put("referralCopy", "Kodu Kopyala");
        translations.put("referralShare", "Bağlantıyı Paylaş");
        translations.put("referralTotalInvited", "Davet Edilen Arkadaşlar");
        translations.put("referralTotalBonus", "Kazanılan Komisyon");

        // Login Screen
        translations.put("loginTitle", "VORLAN'a Hoş Geldiniz");
        translations.put("loginSubtitle", "Oyun oynayın, görevleri tamamlayın ve gerçek ödüller kazanın");
        translations.put("loginWithGoogle", "Google ile Devam Et");
        translations.put("loginTermsAgreement", "Devam ederek Şartlarımızı ve Gizlilik Politikamızı kabul etmiş olursunuz");

        // From here on, most entries have no section comments, and keys from several screens are
        // interleaved. Position in the method has no effect on lookup, since a HashMap neither
        // keeps nor uses insertion order. A new key can be added anywhere, as long as its string
        // is not already used elsewhere in the method.
        translations.put("homeActiveMilestones", "Aktif Görevler ve Aşamalar");
        translations.put("homeVouchers", "Alınabilir Oyun Kuponları");
        translations.put("homeContinueTask", "Görevlere Devam Et");
        translations.put("profileRewardHistory", "Ödül Geçmişi");
        translations.put("profileRewardHistoryDesc", "Tüm ödüllerinizi görüntüleyin");
        translations.put("profileAppLanguage", "Uygulama Dili");
        translations.put("profileAppLanguageDesc", "Uygulama dilinizi değiştirin");
        translations.put("profileHelpSupport", "Yardım ve Destek");
        translations.put("profileHelpSupportDesc", "7/24 destek alın");
        translations.put("profileSettings", "Ayarlar");
        translations.put("profileSettingsDesc", "Uygulama tercihleri ve güvenlik");
        translations.put("profileAboutApp", "Uygulama Hakkında");
        translations.put("profileTermsConditions", "Şartlar ve Koşullar");
        translations.put("profileSignOut", "Çıkış Yap");
        translations.put("profileSignOutConfirm", "Ödüllerinize erişmek için tekrar giriş yapmanız gerekecektir.");
        translations.put("profileSystemInfo", "Sistem bilgilerini görüntüle");
        translations.put("profileUserId", "Kullanıcı Kimliği");
        translations.put("profileUserIdCopied", "Kullanıcı kimliği kopyalandı!");
        translations.put("dailyBonusTitle", "Günlük Ödüller");
        translations.put("dailyBonusSubtitle", "Günlük jetonları toplayın ve serinizi koruyun");
        translations.put("dailyBonusDay", "Gün");
        translations.put("dailyBonusClaimReward", "Ödülü Al");
        translations.put("dailyBonusClaimed", "Alındı");
        translations.put("dailyBonusComeBackTomorrow", "Yarın tekrar gel");
        translations.put("dailyBonusStreakActive", "Günlük Seri Aktif");
        translations.put("dailyBonusStreakDesc", "Maksimum bonus jeton kazanmak için serinizi kesintisiz sürdürün!");
        translations.put("referralHowItWorks", "Nasıl çalıştığı hakkında daha fazla bilgi edinin.");
        translations.put("supportTitle", "Destek Merkezi");
        translations.put("supportSubtitle", "Yardım İçin Buradayız");
        translations.put("supportContactUs", "Canlı kanallar, bilet sistemi ve SSS");
        translations.put("supportFaqs", "Sıkça Sorulan Sorular");
        translations.put("supportTicket", "Destek Bileti Gönder");
        translations.put("supportSubject", "Konu");
        translations.put("supportMessage", "Sorununuzu açıklayın");
        translations.put("supportSend", "Bileti Gönder");
        translations.put("txTitle", "İşlem Geçmişi");
        translations.put("txSubtitle", "TÜM AKTİVİTE");
        translations.put("txTabAll", "Tümü");
        translations.put("txTabEarnings", "Kazançlar");
        translations.put("txTabWithdrawals", "Para Çekmeler");
        translations.put("txDateAll", "Tüm Zamanlar");
        translations.put("txDateToday", "Bugün");
        translations.put("txDateYesterday", "Dün");
        translations.put("txDateThisWeek", "Bu Hafta");
        translations.put("txDateLast30Days", "Son 30 Gün");
        translations.put("txFilterDateTitle", "Tarihe Göre Filtrele");
        translations.put("txFilterDateSubtitle", "Aktivitenizi filtrelemek için bir tarih aralığı seçin");
        translations.put("txDetailsTitle", "İşlem Detayları");
        translations.put("txAmount", "Tutar");
        translations.put("txStatus", "Durum");
        translations.put("txDateTime", "Tarih ve Saat");
        translations.put("txId", "İşlem No");
        translations.put("txRemarks", "Açıklama");
        translations.put("txPaymentMethod", "Ödeme Yöntemi");
        translations.put("txPaymentDetails", "Ödeme Bilgileri");
        translations.put("txNoTransactions", "İşlem bulunamadı");
        translations.put("txNoTransactionsDesc", "Bu kategori için henüz kayıtlı bir işleminiz bulunmamaktadır.");
        translations.put("milestonesTitle", "Aşamalar ve Görevler");
        translations.put("milestonesSubtitle", "ÖDÜLLERİ YÜKSELTMEK İÇİN GÖREVLERİ TAMAMLAYIN");
        translations.put("milestonesTabQuests", "Görevler ve Aşamalar");
        translations.put("milestonesTabOneStep", "Anlık Görevler");
        translations.put("milestonesClaim", "Al");
        translations.put("milestonesClaimed", "Alındı");
        translations.put("milestonesCompleted", "Tamamlandı");
        translations.put("milestonesInProgress", "Devam Ediyor");
        translations.put("milestonesProgress", "İlerleme");
        translations.put("milestonesReward", "Ödül");
        translations.put("milestonesEmpty", "Aktif aşama bulunmuyor");
        translations.put("milestonesEmptyDesc", "Yeni görevler ve anlık görevler için daha sonra tekrar kontrol edin.");
        translations.put("missionDetailsTitle", "Görev Detayları");
        translations.put("missionAbout", "GÖREV HAKKINDA");
        translations.put("missionHowToComplete", "NASIL TAMAMLANIR");
        translations.put("missionRewardRules", "ÖDÜL KURALLARI");
        translations.put("missionStartNow", "GÖREVE ŞİMDİ BAŞLA");
        translations.put("missionReviewBefore", "Başlamadan önce talimatları dikkatlice okuyun");
        translations.put("missionCoinsReward", "Jeton Ödülü");
        translations.put("redeemTitle", "Ödülleri Al");
        translations.put("redeemSubtitle", "ANINDA ÇEKİM VE HEDİYE KARTLARI");
        translations.put("redeemSelectMethod", "Ödeme Yöntemini Seçin");
        translations.put("redeemEnterAccount", "Hesap Bilgilerinizi Girin");
        translations.put("redeemSubmit", "Onayla ve Çek");
        translations.put("redeemMinAmount", "Minimum Çekim");
        // The 24 to 48 hour span is literal text inside the value, not a placeholder. No argument
        // is substituted, so the figures change only by editing this string.
        translations.put("redeemProcessingTime", "İşlem Süresi: 24 - 48 Saat");
        translations.put("promoCodeTitle", "Promosyon Kodu");
        translations.put("promoCodeSubtitle", "JETON KAZANMAK İÇİN HEDİYE KODUNU GİRİN");
        translations.put("promoCodePlaceholder", "Promosyon kodunu girin…");
        translations.put("promoCodeRedeem", "Kodu Kullan");
        translations.put("promoCodeAvailable", "Mevcut Hediye Kodları");
        translations.put("promoCodeChannels", "Kodlar İçin Kanallara Katılın");

        translations.put("loginWelcomeBack", "Tekrar Hoş Geldiniz");
        translations.put("loginReferralOptional", "Referans Kodu (İsteğe Bağlı)");
        translations.put("loginEncryptedConnection", "Şifreli Güvenli Bağlantı");
        translations.put("loginTermsDetails", "Devam ederek Şartlar ve Koşullarımızı ve Gizlilik Politikamızı kabul etmiş olursunuz. Hesabınızı korumak için güvenli Google kimlik doğrulamasını kullanıyoruz.");
        translations.put("loginViewTerms", "Şartlar ve Koşulları Görüntüle");
        translations.put("loginAgreeContinue", "KABUL ET VE DEVAM ET");
        translations.put("loginDeviceLimitTitle", "Cihaz Hesap Sınırına Ulaşıldı");
        translations.put("loginRegisteredOnDevice", "BU CİHAZDA KAYITLI");
        translations.put("loginSwitchOriginal", "Lütfen giriş yapmak için orijinal Google hesabınıza geçin.");
        translations.put("loginToExistingAccount", "Mevcut Hesaba Giriş Yap");

        translations.put("splashConnectionLost", "Bağlantı Kesildi");
        translations.put("splashCheckConnection", "Lütfen internet bağlantınızı kontrol edin.");
        translations.put("splashSystemUpdate", "Sistem Güncellemesi");
        translations.put("splashUpdateRequired", "Güncelleme Gerekli");
        translations.put("splashUpdateRequiredDesc", "Devam etmek için Vorlan uygulamasının daha yeni bir sürümü gereklidir.");
        translations.put("splashUpdateApp", "Uygulamayı Güncelle");

        // tutorialGetStarted and tutorialNext are stored in capitals, while the page titles below
        // use title case. Letter case is fixed inside each value, so restyling a button means
        // editing its string here.
        translations.put("tutorialGetStarted", "BAŞLA");
        translations.put("tutorialNext", "İLERİ");
        translations.put("tutorialPage1Title", "Doğrulanmış Teklifler");
        translations.put("tutorialPage1Desc", "Sağlayıcı doğrulamalı ve şeffaf kurallara sahip teklifleri tamamlayarak kazanın.");
        translations.put("tutorialPage2Title", "Tam Şeffaflık");
        translations.put("tutorialPage2Desc", "Teklif durumunu, ödül hareketlerini ve ilerlemenizi tek bir panelden takip edin.");
        translations.put("tutorialPage3Title", "Hesap Güvenliği");
        translations.put("tutorialPage3Desc", "Kurumsal kimlik doğrulama ve cihaz korumaları verilerinizi daima güvende tutar.");

        translations.put("earnNoOffersAvailable", "Kullanılabilir Teklif Yok");
        translations.put("earnNoOffersDesc", "Şu anda aktif teklif bulunmamaktadır. Lütfen daha sonra tekrar kontrol edin.");
        translations.put("earnRewardStatus", "Durum");
        translations.put("earnUnableToOpen", "Ortak teklifi açılamadı.");

        translations.put("missionDefaultDesc", "Jeton kazanmak için bu görevi tamamlayın. Ödülünüzün onaylanabilmesi için her adımı dikkatle takip edin.");
        // The four mission steps, and the four mission rules below them, are held as separately
        // numbered keys. The map has no list structure, so showing them in order means requesting
        // missionStep1 through missionStep4 by name. A fifth step would need a new key here.
        translations.put("missionStep1", "Aşağıdaki 'Görevi Başlat' düğmesine tıklayın.");
        translations.put("missionStep2", "Yönlendirilen sayfadaki talimatları uygulayın.");
        translations.put("missionStep3", "İstenen işlemi tamamlayın (takip et, abone ol veya yükle vb.).");
        translations.put("missionStep4", "Ödülünüzü almak için uygulamaya geri dönün.");
        translations.put("missionRule1", "VPN veya Proxy servisleri kullanmayın.");
        translations.put("missionRule2", "Hesap engellenmesini önlemek için görevi dürüstçe tamamlayın.");
        translations.put("missionRule3", "Ödüller otomatik doğrulamadan sonra aktarılır.");
        translations.put("missionRule4", "Ödüller genellikle anında verilir ancak 24 saate kadar sürebilir.");

        // The leading 1 here and in milestonesScratchCard is fixed text. Unlike the %d values
        // further down, it is not filled from an argument.
        translations.put("milestonesFreeSpin", "1 Ücretsiz Çevirme");
        translations.put("milestonesScratchCard", "1 Kazı Kazan");
        translations.put("congratulations", "TEBRİKLER");
        translations.put("collectReward", "ÖDÜLÜ TOPLA");
        translations.put("homeWeeklyChampions", "Haftalık Şampiyonlar ve Sıralamalar");
        translations.put("homeStreakLost", "Seri Bozuldu!");
        translations.put("homeRestartNow", "Şimdi Yeniden Başlat");
        translations.put("dailyBonusMysteryBox", "GİZEMLİ KUTU");
        translations.put("dailyBonusOpening", "Gizemli kutu açılıyor…");
        translations.put("dailyBonusStreakReward", "7 günlük seri ödülü");
        translations.put("dailyBonusVaultUnlocked", "GİZEMLİ KASA AÇILDI");
        translations.put("dailyBonusGrandPrize", "BÜYÜK ÖDÜL");
        translations.put("dailyBonusRoyalCoins", "KRALİYET JETONLARI ÖDÜLÜ");
        // %d is a Formatter integer conversion. Formatting this value with the argument 3 gives 3.
        // GÜN ÖDÜLÜ AÇILDI. Formatting it with no argument throws MissingFormatArgumentException.
        // Shown without any formatting, the literal %d appears on screen.
        translations.put("dailyBonusDayUnlocked", "%d. GÜN ÖDÜLÜ AÇILDI");
        translations.put("dailyBonusAddedToWallet", "CÜZDANA EKLENDİ");
        translations.put("leaderboardCurrentUser", "MEVCUT KULLANICI");
        translations.put("leaderboardCurrentStanding", "Mevcut Sıralamanız");
        translations.put("leaderboardYou", "Sen");
        translations.put("notificationMarkAllRead", "Tümünü okundu işaretle");
        translations.put("notificationUnread", "Okunmadı");
        translations.put("notificationAllCaughtUp", "Her şey güncel!");
        translations.put("notificationEmpty", "Bildirim bulunamadı");
        translations.put("notificationEmptyDesc", "Aktivite uyarıları, ödeme güncellemeleri ve destek duyuruları burada görünecektir.");
        translations.put("notificationLoadError", "Bildirimler yüklenemedi");
        translations.put("offerwallAvailableNetworks", "Kullanılabilir Ağlar");
        translations.put("offerwallPartnerNetworks", "Ortak Ağlar");
        translations.put("profileUnavailable", "Profil kullanılamıyor");
        translations.put("profileSystemInfoTitle", "Sistem Bilgileri");
        translations.put("profileStaySignedIn", "OTURUMU AÇIK TUT");
        translations.put("profileDateJoined", "Katılma tarihi");
        translations.put("promoCodeClaimFailed", "KULLANIM BAŞARISIZ");
        translations.put("promoFaq1Title", "Hediye Kodları Nedir?");
        translations.put("promoFaq1Desc", "Yöneticiler tarafından etkinliklerde, aşamalarda veya çekilişlerde paylaşılan özel kodlar.");
        translations.put("promoFaq2Title", "Nereden bulabilirim?");
        translations.put("promoFaq2Desc", "Resmi sosyal medya kanallarımıza katılın ve bildirimleri açın.");
        translations.put("promoFaq3Title", "Nasıl kullanılır?");
        translations.put("promoFaq3Desc", "Anında jeton kazanmak için kodu yukarıdaki kutuya tam olarak yazın.");

        // Several settings keys reuse texts held under profile keys: settingsAboutApp matches
        // profileAboutApp, and settingsVersion matches profileVersion. Each key is its own entry,
        // so a change made under one of them does not reach the other.
        translations.put("settingsPreferences", "Tercihler");
        translations.put("settingsNotificationDelivery", "Bildirim Gönderimi");
        translations.put("settingsPushNotifications", "Anlık Bildirimler");
        translations.put("settingsEmailUpdates", "E-posta Güncellemeleri");
        translations.put("settingsNotificationCategories", "Bildirim Kategorileri");
        translations.put("settingsSupportUpdates", "Destek Güncellemeleri");
        translations.put("settingsWalletActivity", "Cüzdan Aktivitesi");
        translations.put("settingsRewardAlerts", "Ödül Uyarıları");
        translations.put("settingsEarnActivity", "Kazanç Aktivitesi");
        translations.put("settingsProductCampaigns", "Ürün Kampanyaları");
        translations.put("settingsLegalInfo", "Yasal ve Bilgi");
        translations.put("settingsAboutApp", "Uygulama Hakkında");
        translations.put("settingsLoadError", "Ayarlar yüklenemedi");

        translations.put("redeemDailyLimitNotice", "Artık 24 saat içinde çekim yapabilirsiniz");
        translations.put("redeemLimitReached", "Günlük sınıra ulaşıldı");
        translations.put("referralHistoryTitle", "Referans Geçmişi");
        translations.put("referralShareLink", "Bağlantınızı paylaşın");
        translations.put("referralTierCaption", "Referanslarınızdan daha yüksek komisyon almak için bir sonraki seviyeye ulaşın.");
        translations.put("referralDataUnavailable", "Referans verileri mevcut değil");
        translations.put("referralLinkCopied", "Bağlantı panoya kopyalandı!");
        translations.put("referralActive", "Aktif");

        translations.put("supportNewTicket", "YENİ BİLET");
        translations.put("supportUnavailable", "Destek merkezi kullanılamıyor");
        translations.put("supportEmailSupport", "E-posta Desteği");
        translations.put("txType", "Tür");
        translations.put("loginWelcome", "Hoş Geldiniz");

        translations.put("accountDeleteTitle", "Hesabı Sil");
        translations.put("accountDeletePending", "Hesap Silme Beklemede");
        // The seven-day period appears as literal digits in this and the related account deletion
        // texts. None of them is a placeholder, so each string has to be edited separately if the
        // wording of the period changes.
        translations.put("accountDeletePendingDesc", "Hesabınız 7 gün içinde kalıcı olarak silinmek üzere planlanmıştır. Hesabınızı, jetonlarınızı ve serinizi korumak için bu süre içinde talebinizi iptal edebilirsiniz.");
        translations.put("accountDeleteCancelRequest", "Silme Talebini İptal Et");
        translations.put("accountDeleteRequestTitle", "Hesap Silme Talebi");
        translations.put("accountDeleteDisclosureTitle", "Google Play Hesap Silme Bildirimi");
        // The bullet character and the label before the colon are part of each disclosure value.
        // The four disclosures are separate keys rather than one joined text, so a screen has to
        // request each of them.
        translations.put("accountDeleteDisclosure1", "• Neler silinecek: Kullanıcı profiliniz, Google bağlantınız, jeton bakiyeniz, referans istatistikleriniz, aktif serileriniz ve görev ilerlemeniz.");
        translations.put("accountDeleteDisclosure2", "• 7 günlük süre: Silme işlemi 7 günlük bekleme sürecine girer. 7 günün ardından silme kalıcı ve geri alınamaz hale gelir.");
        translations.put("accountDeleteDisclosure3", "• İptal hakkı: Bu talebi 7 günlük süre boyunca dilediğiniz zaman doğrudan Ayarlar'dan iptal edebilirsiniz.");
        translations.put("accountDeleteDisclosure4", "• Saklanan kayıtlar: Vergi, muhasebe ve dolandırıcılıkla mücadele mevzuatı gereği geçmiş para çekme kayıtları saklanır.");
        translations.put("accountDeleteReasonLabel", "Silme nedeni:");
        translations.put("accountDeleteReason1", "Artık uygulamayı kullanmıyorum");
        translations.put("accountDeleteReason2", "Jeton kazanma veya çekmede zorluk");
        translations.put("accountDeleteReason3", "Başka bir hesap oluşturdum");
        translations.put("accountDeleteReason4", "Gizlilik veya güvenlik endişeleri");
        translations.put("accountDeleteReason5", "Diğer neden");
        translations.put("accountDeleteFeedbackLabel", "Ek geri bildirim (isteğe bağlı):");
        translations.put("accountDeleteFeedbackPlaceholder", "Nasıl geliştirebileceğimizi bize bildirin...");
        translations.put("accountDeleteSubmit", "Silme Talebini Gönder");
        translations.put("accountDeleteKeepAccount", "İptal / Hesabı Koru");
        translations.put("accountDeleteReceivedTitle", "Talep Alındı!");
        translations.put("accountDeleteReceivedDesc", "Silme talebiniz alındı. İşlem 7 gün içinde tamamlanacaktır.");
        translations.put("accountDeleteCancelledTitle", "Silme İptal Edildi");
        translations.put("accountDeleteCancelledDesc", "Hesap silme talebiniz iptal edildi. Hesabınız aktif kalmaya ve tüm verileriniz korunmaya devam ediyor.");
        translations.put("accountDeleteSelectReasonError", "Lütfen bir silme nedeni seçin");

        translations.put("exitLeavingTitle", "Oturumdan Çıkılsın mı?");
        translations.put("exitLeavingDesc", "Bekleyen görevleriniz var. Tamamlamak için kalın veya şimdi uygulamadan çıkın.");
        translations.put("exitStayEarn", "KAL VE KAZAN");
        translations.put("exitApp", "Uygulamadan Çık");
        // This value ends with three full stops, while commonLoading and other earlier values use
        // the single ellipsis character. They are distinct strings and are not normalised anywhere
        // in this method.
        translations.put("commonPleaseWait", "Lütfen bekleyin...");
        translations.put("commonSecuringConnection", "Bağlantı Güvenliği Sağlanıyor...");
        translations.put("commonCoins", "Jeton");
        translations.put("homePlayTime", "PlayTime");
        translations.put("homeHotGame", "POPÜLER OYUN");
        translations.put("homeGetUpto", "Kazan");
        translations.put("homeCoinsPerMinute", "Oynadıkça dakika başına jeton");
        translations.put("homeDaysActiveStreak", "günlük aktif seri");
        translations.put("homeClaimDailyReward", "GÜNLÜK ÖDÜLÜ AL");
        translations.put("homeUnlimited", "Sınırsız");
        translations.put("homeInviteDesc", "Sonsuza kadar 1.000 jeton + %10 komisyon kazanın");
        translations.put("homeInviteFriendsNow", "ŞİMDİ ARKADAŞLARINI DAVET ET");
        translations.put("homeViewFullRankings", "Tüm Sıralamayı Gör");
        translations.put("homeTapToViewDetails", "Detaylar için dokunun");
        translations.put("homeNoVouchers", "Henüz kupon yok");
        translations.put("earnMyOffers", "Tekliflerim");
        translations.put("earnNoTaskFound", "Görev bulunamadı");
        translations.put("earnNoPendingTasksDesc", "Bekleyen görev yok. İlerlemeyi buradan takip etmek için aşağıdaki görevlerden birine başlayın.");
        translations.put("earnAllMilestonesCompleted", "Tüm Aşamalar Tamamlandı");
        translations.put("earnTrackingNote", "Teklifler ortak postback sistemi ile izlenir. Onay birkaç dakikadan 24 saate kadar sürebilir.");
        translations.put("earnCredited", "Yüklendi");
        translations.put("spinSpinning", "DÖNÜYOR");
        translations.put("milestonesVerifiedReward", "DOĞRULANMIŞ ÖDÜL");
        translations.put("milestonesRewardUnlocked", "Ödül Açıldı");
        translations.put("milestonesNoTasksFound", "Görev bulunamadı");
        // The 2X and 1X in these reward labels are literal text. No multiplier value is
        // substituted into them.
        translations.put("rewardJackpot", "BÜYÜK İKRAMİYE");
        translations.put("rewardFreeSpin", "ÜCRETSİZ ÇEVİRME");
        translations.put("rewardWatchVideo2x", "2X İÇİN VİDEO İZLE");
        translations.put("rewardCollect1x", "1X Topla");
        translations.put("leaderboardTop3", "İlk 3");
        translations.put("walletYourBalance", "Bakiyeniz");
        translations.put("walletWithdrawable", "Çekilebilir:");
        translations.put("walletLocked", "Kilitli:");
        translations.put("redeemRateValuation", "Gerçek zamanlı kur ve ödül değerlemesi");
        translations.put("redeemNoMethodsActive", "Aktif çekim yöntemi yok");
        translations.put("redeemOrderSummary", "SİPARİŞ ÖZETİ");
        translations.put("redeemHowToRedeem", "Nasıl kullanılır?");
        // The leading %s takes one argument of any type. Formatting with the text Kod puts Kod at
        // the front of the sentence. Formatter prints a null argument as the word null, and a
        // missing argument throws MissingFormatArgumentException.
        translations.put("redeemPinDeliveryNote", "%s ve güvenlik PIN kodunuz tek dokunuşla kopyalama özelliğiyle anında İşlem Geçmişinize iletilecektir.");
        translations.put("redeemFillAllDetails", "Lütfen tüm bilgileri doldurun.");
        translations.put("redeemInsufficient", "Yetersiz");
        translations.put("redeemOpenStore", "Mağazayı Aç ve Kullan");
        translations.put("supportNeedAssistance", "Doğrudan yardıma mı ihtiyacınız var?");
        translations.put("supportNoOpenTickets", "Açık bilet yok");
        // supportDisabledDirectNotice and supportDisabledNotice are different sentences, and only
        // the first points to a direct contact channel. Which one appears depends on the key a
        // screen requests.
        translations.put("supportDisabledDirectNotice", "Bilet gönderimi şu anda kapalıdır. Lütfen doğrudan iletişim kanalımızı kullanın.");
        translations.put("supportDisabledNotice", "Bilet sistemi şu anda yönetici tarafından devre dışı bırakılmıştır.");
        translations.put("supportResolutionNote", "Çözüm Notu");
        translations.put("supportConversationHistory", "KONUŞMA GEÇMİŞİ");
        translations.put("supportYouOriginalRequest", "Siz (Orijinal Talep)");
        translations.put("supportOfficialResponse", "Resmi Destek Yanıtı");
        translations.put("supportUnderReview", "İnceleniyor");
        translations.put("referralInviteSocial", "Sosyal Medyada Paylaş");
        translations.put("referralProgram", "Referans Programı");
        translations.put("referralMyInvites", "Davetlerim");
        translations.put("referralSearchPlaceholder", "Arkadaşını adıyla ara...");
        translations.put("referralResetFilters", "Filtreleri Sıfırla");
        // Formatting with 4 gives Davet Edilen Arkadaşlar (4). The parentheses are plain text
        // around the %d conversion.
        translations.put("referralReferredFriends", "Davet Edilen Arkadaşlar (%d)");
        // In Formatter syntax, %% writes one literal percent sign and %d writes the integer.
        // Formatting with 10 therefore gives %10 Komisyon, with the percent sign before the number
        // as Turkish writes it. Shown without formatting, the raw %%%d Komisyon would appear
        // instead.
        translations.put("referralCommission", "%%%d Komisyon");
        // With the argument 2, the first sentence reads Bu cihazda yalnızca 2 hesaba izin verilir.
        // The limit itself is not stored in this table and appears only through the formatting
        // argument.
        translations.put("loginDeviceLimitDesc", "Bu cihazda yalnızca %d hesaba izin verilir. Lütfen kayıtlı hesabınızla devam edin.");
        translations.put("loginAccountDeletedTitle", "Hesap Kalıcı Olarak Silindi");
        translations.put("loginAccountDeletedDesc", "Bu hesap veri güvenliği politikamıza uygun olarak kalıcı olarak silinmiştir. Tüm veriler ve ilerleme geri alınamaz şekilde silindi.");
        translations.put("loginCreateNewAccount", "Yeni Hesap Oluştur");
        translations.put("profileSecurityKeystore", "Güvenlik: Şifreli Donanım Anahtar Deposu");
        translations.put("profileBuildRelease", "Sürüm: Üretim Yayını");
        translations.put("offerwallFailedToLoad", "Teklif duvarı yüklenemedi");
        translations.put("offerwallOpenInChrome", "Chrome'da Aç");
        translations.put("txInstantBonusDesc", "Anında bonus ödülü doğrudan cüzdan bakiyenize aktarılmıştır.");
        translations.put("commonNetworkError", "Ağ hatası. Lütfen internet bağlantınızı kontrol edin.");
        // commonCongratulations differs from the earlier congratulations key only by its trailing
        // exclamation mark. The two are separate strings, and a screen gets whichever key it
        // names.
        translations.put("commonCongratulations", "TEBRİKLER!");
        translations.put("commonCollect", "Topla");
        translations.put("homeMilestonesCard", "Aktif Görevler ve Aşamalar");
        // homeViewAll writes gör in lower case, while commonViewAll above uses Gör. Lookups match
        // keys exactly, so each screen shows the casing stored under its own key.
        translations.put("homeViewAll", "Tümünü gör");
        translations.put("earnScratchCards", "Kazı Kazan Kartları");
        translations.put("homeInviteEarn", "Davet Et ve Kazan");
        translations.put("spinScratch", "Şimdi Kazı");
        translations.put("earnQuickTasks", "Hızlı Görevler");
        translations.put("homePlayEarnNow", "Şimdi Oyna ve Kazan");
        // These account keys repeat texts already stored under accountDelete keys above.
        // accountCancelDeletion matches accountDeleteCancelRequest, for example, and the two
        // success descriptions are worded slightly differently. Both sets stay in the map, so a
        // text change has to be made under every key a screen may request.
        translations.put("accountCancelDeletion", "Silme Talebini İptal Et");
        translations.put("accountDeleteFeedbackHint", "Nasıl geliştirebileceğimizi bize bildirin...");
        translations.put("accountDeleteCancel", "İptal / Hesabı Koru");
        translations.put("accountDeleteSuccessTitle", "Talep Alındı!");
        translations.put("accountDeleteSuccessDesc", "Silme talebi alındı. 7 gün içinde işlem yapılacaktır.");
        translations.put("accountCancelSuccessTitle", "Silme İptal Edildi");
        translations.put("accountCancelSuccessDesc", "Hesap silme talebiniz iptal edildi. Hesabınız aktif kalır ve tüm veriler korunur.");
        translations.put("settingsVersion", "Sürüm");
        translations.put("commonCopied", "Kopyalandı!");
        translations.put("txTransactionDetails", "İşlem Detayları");
        translations.put("redeemProcessing", "İşleniyor");

        // The finished map goes to the StringBundle constructor, and this method keeps no
        // reference to it afterwards, so nothing in this class changes the map after returning. A
        // new HashMap and bundle are built on every call. Callers that invoke it repeatedly get
        // distinct objects with the same content, and reusing one result avoids refilling the
        // whole table.
        return new StringBundle(translations);
    }
}
