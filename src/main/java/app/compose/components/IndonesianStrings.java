/*
 * Builds the Indonesian text table for the compose UI. Each call to invoke fills a fresh HashMap
 * that maps fixed lookup keys to display strings, then wraps the map in a StringBundle. Because
 * the class implements Kotlin's Function0, a caller can hold it as a zero-argument factory and
 * build the table whenever it needs one. Nothing is shared between calls, and the only field is an
 * int fixed at construction. A few values contain java.util.Formatter placeholders that callers
 * must fill. All other values are meant to be shown exactly as stored.
 */
package app.compose.components;

import java.util.HashMap;
import kotlin.jvm.functions.Function0;
import app.config.StringBundle;

/**
 * Implements the raw Function0 interface, so invoke is declared to return Object. A caller that
 * needs the bundle casts the result to StringBundle. The class is final and its single field is
 * final, so one instance can be invoked any number of times. Each invocation yields a separate map
 * and a separate StringBundle.
 */
public final class IndonesianStrings implements Function0 {
    /**
     * Copied from the constructor argument and never reassigned. Because it is public and final,
     * holders read it directly and it stays fixed for the life of the instance.
     */
    public final int index;

    /**
     * Accepts any int, including zero and negative values, with no range check. The argument is
     * stored unchanged in index.
     */
    public IndonesianStrings(int i) {
        this.index = i;
    }

    // ── STRING BUILDER ───────────────────────────────────────────────────────

    public final Object invoke() {
        // The 460 is only an initial-capacity hint. HashMap rounds it up to a table of 512
        // buckets, and with the default 0.75 load factor the table grows once it holds more than
        // 384 entries. Adding keys therefore never fails; it only triggers a rehash. The variable
        // has the raw HashMap type, so put accepts any key and value with no generic type check.
        HashMap map = new HashMap<>(460);

        // ── Language picker ────────────────────────────────────────────────
        map.put("languagePickerTitle",             "Pilih bahasa Anda");
        // Lookup is by exact, case-sensitive key, because HashMap compares String keys with
        // equals. A caller must spell languagePickerSubtitle exactly as written here. If the same
        // key were put twice, the later put would silently replace the earlier value with no
        // error.
        map.put("languagePickerSubtitle",          "Pilih bahasa yang Anda inginkan. Anda dapat mengubahnya kapan saja di Pengaturan.");
        // languagePickerContinue and commonContinue store the same text under separate keys.
        // Callers select entries by key, so rewording one of them leaves the other unchanged.
        map.put("languagePickerContinue",          "Lanjutkan");
        map.put("languagePickerSkip",              "Lewati untuk sekarang");
        // The trailing ellipsis here is the single character U+2026, not three periods. Values
        // such as commonPleaseWait and accountDeleteFeedbackPlaceholder end with three ASCII dots
        // instead. As a result, string lengths and equality checks differ between the two styles.
        map.put("languagePickerSearchPlaceholder", "Cari bahasa…");
        map.put("languagePickerSectionPopular",    "Populer");
        map.put("languagePickerSectionAll",        "Semua bahasa");
        map.put("languagePickerRecommendedBadge",  "Direkomendasikan");
        map.put("languagePickerCurrentlySelected", "Dipilih");
        map.put("languagePickerTapToPick",         "Ketuk untuk memilih");
        map.put("languagePickerDetectionNotice",   "Dipilih berdasarkan bahasa perangkat Anda.");

        // ── Common ─────────────────────────────────────────────────────────
        map.put("commonCancel",                    "Batal");
        map.put("commonContinue",                  "Lanjutkan");
        map.put("commonBack",                      "Kembali");
        map.put("commonLoading",                   "Memuat…");
        map.put("commonRetry",                     "Coba lagi");
        // commonDismiss and commonClose map to identical text. On screen the two actions look the
        // same, so a test that checks displayed text cannot tell which key a button used.
        map.put("commonDismiss",                   "Tutup");
        map.put("commonGotIt",                     "Mengerti");
        map.put("commonClose",                     "Tutup");
        map.put("commonSave",                      "Simpan");
        map.put("commonConfirm",                   "Konfirmasi");
        map.put("commonSearch",                    "Cari");
        // The English word is kept unchanged as the Indonesian label. The entry is still needed,
        // because this class fills no missing key from any other language.
        map.put("commonFilter",                    "Filter");
        map.put("commonSort",                      "Urutkan");
        map.put("commonViewAll",                   "Lihat semua");
        map.put("commonDone",                      "Selesai");
        map.put("commonClaim",                     "Klaim");
        map.put("commonClaimed",                   "Diklaim");
        map.put("commonCopy",                      "Salin");
        map.put("commonShare",                     "Bagikan");
        map.put("commonError",                     "Kesalahan");
        map.put("commonSuccess",                   "Berhasil");
        map.put("commonRefresh",                   "Segarkan");

        // ── Navigation ─────────────────────────────────────────────────────
        map.put("navHome",                         "Beranda");
        map.put("navEarn",                         "Dapatkan");
        map.put("navWallet",                       "Dompet");
        map.put("navProfile",                      "Profil");
        map.put("navLeaderboard",                  "Peringkat");
        map.put("navNotifications",                "Notifikasi");
        map.put("navSettings",                     "Pengaturan");
        map.put("navSupport",                      "Bantuan");

        // ── Home Screen ────────────────────────────────────────────────────
        map.put("homeWelcome",                     "Selamat datang");
        map.put("homeBalance",                     "Saldo");
        // The loan word Streak appears in several values, such as homeDailyStreak,
        // dailyBonusStreakActive, homeStreakLost and homeDaysActiveStreak. A change of terminology
        // means searching every value that contains it, not just this key.
        map.put("homeDailyStreak",                 "Streak Harian");
        map.put("homeDailyStreakDesc",             "Masuk setiap hari untuk klaim koin gratis Anda");
        map.put("homeClaimDay",                    "Klaim Hari");
        // homeOfferwallsTitle and offerwallTitle hold the same text, and so do
        // homeOfferwallsSubtitle and offerwallSubtitle. They are independent entries, so editing
        // one of a pair does not update the other.
        map.put("homeOfferwallsTitle",             "Offerwalls");
        // Upper-case values like this one are stored already capitalised. The table applies no
        // case conversion, so the text appears exactly as stored unless the UI layer changes it.
        map.put("homeOfferwallsSubtitle",          "JARINGAN MITRA MULTI-LANGKAH");
        map.put("homeAmazingRewards",              "Hadiah Menarik");
        map.put("homeAmazingRewardsSub",           "MENANGKAN KOIN DENGAN CEPAT & MUDAH");
        map.put("homeQuickEarn",                   "Pendapatan Cepat");
        map.put("homeFeaturedOffers",              "Penawaran Unggulan");
        map.put("homeInviteFriends",               "Undang & Dapatkan");
        // The value contains a bare percent sign with no escape, so it must be displayed verbatim.
        // If it were passed to String.format, the Formatter would read the "% d" in "10% dari" as
        // a conversion with a space flag and throw for lack of an argument. Only entries that
        // write %% are safe to format with a literal percent.
        map.put("homeInviteFriendsDesc",           "Dapatkan komisi 10% dari setiap tugas teman Anda");
        map.put("homeSpinWheel",                   "Putar & Menang");
        map.put("homeScratchCard",                 "Kartu Gosok");
        map.put("homeDailyBonus",                  "Bonus Harian");
        map.put("homePromoCode",                   "Kode Promo");
        map.put("homeTopEarners",                  "Pemenang Teratas");
        map.put("homeTotalEarnings",               "Total Koin");

        // ── Earn Screen ────────────────────────────────────────────────────
        map.put("earnTitle",                       "Dapatkan Koin");
        map.put("earnSubtitle",                    "Selesaikan tugas dan penawaran berbayar tinggi");
        map.put("earnTabAll",                      "Semua");
        map.put("earnTabSurveys",                  "Survei");
        map.put("earnTabApps",                     "Aplikasi");
        map.put("earnTabGames",                    "Game");
        map.put("earnTabPurchases",                "Pembelian");
        map.put("earnTabQuick",                    "Cepat");
        map.put("earnTabMulti",                    "Multi-langkah");
        map.put("earnTabTop",                      "Hadiah Teratas");
        map.put("earnTabFeatured",                 "Unggulan");
        // earnNoOffers is a sentence-case line. earnNoOffersAvailable further down is a title-case
        // heading with its own description key. Treat them as distinct entries when either wording
        // changes.
        map.put("earnNoOffers",                    "Tidak ada penawaran tersedia saat ini");
        map.put("earnStartOffer",                  "Mulai Penawaran");
        map.put("earnSteps",                       "Langkah");
        map.put("earnReward",                      "Hadiah");
        map.put("earnRequirements",                "Persyaratan");
        map.put("earnAvailableOffers",             "Penawaran Tersedia");

        // ── Offerwalls Screen ──────────────────────────────────────────────
        map.put("offerwallTitle",                  "Offerwalls");
        map.put("offerwallSubtitle",               "JARINGAN MITRA MULTI-LANGKAH");
        map.put("offerwallOpen",                   "Buka Dinding");
        map.put("offerwallNoProviders",            "Tidak ada mitra yang tersedia");

        // ── Wallet / Withdraw ──────────────────────────────────────────────
        map.put("walletTitle",                     "Dompet & Pembayaran");
        map.put("walletAvailableBalance",          "Saldo Tersedia");
        map.put("walletPayoutRegion",              "Wilayah Penarikan");
        map.put("walletWithdraw",                  "Tarik Saldo");
        // walletHistory and myHistory store the same text under two keys. A rename applied to one
        // leaves the other showing the old wording.
        map.put("walletHistory",                   "Riwayat Saya");
        map.put("myHistory",                       "Riwayat Saya");
        // These three status words are only labels. The table holds no mapping from a
        // transaction's status value to a key, so that choice must be made wherever the label is
        // looked up.
        map.put("walletPending",                   "Tertunda");
        map.put("walletCompleted",                 "Selesai");
        map.put("walletRejected",                  "Ditolak");
        map.put("walletSelectMethod",              "Pilih Metode Pembayaran");
        map.put("walletEnterDetails",              "Masukkan Rincian Pembayaran");
        map.put("walletMinPayout",                 "Penarikan Minimum");
        map.put("walletRequestPayout",             "Minta Pembayaran");
        map.put("walletNoTransactions",            "Belum ada transaksi");
        map.put("walletNoTransactionsDesc",        "Koin dan penarikan Anda akan muncul di sini.");

        // ── Profile screen ─────────────────────────────────────────────────
        map.put("profileTitle",                    "Profil Saya");
        map.put("profileAccount",                  "Rincian Akun");
        map.put("profileStats",                    "Statistik Pendapatan");
        map.put("profileTotalEarned",              "Total Diperoleh");
        map.put("profileTotalTasks",               "Tugas Selesai");
        map.put("profileReferrals",                "Referral");
        map.put("profileLanguage",                 "Bahasa");
        map.put("profileNotifications",            "Notifikasi");
        map.put("profilePrivacyPolicy",            "Kebijakan Privasi");
        map.put("profileTermsOfService",           "Ketentuan Layanan");
        // profileLogout and profileSignOut both map to Keluar, so the two actions read the same on
        // screen. exitApp, near the end, uses a longer phrase that names the app.
        map.put("profileLogout",                   "Keluar");
        map.put("profileDeleteAccount",            "Hapus Akun");
        map.put("profileVersion",                  "Versi");

        // ── Leaderboard ────────────────────────────────────────────────────
        map.put("leaderboardTitle",                "Papan Peringkat");
        map.put("leaderboardSubtitle",             "Bersaing dengan peraih tertinggi dan menangkan hadiah");
        map.put("leaderboardDaily",                "Harian");
        map.put("leaderboardWeekly",               "Mingguan");
        map.put("leaderboardMonthly",              "Bulanan");
        map.put("leaderboardRank",                 "Peringkat");
        map.put("leaderboardUser",                 "Pengguna");
        map.put("leaderboardEarnings",             "Pendapatan");
        map.put("leaderboardYourRank",             "Peringkat Anda");

        // ── Spin & Win ─────────────────────────────────────────────────────
        map.put("spinTitle",                       "Putar & Menang");
        map.put("spinSubtitle",                    "Putar setiap hari untuk hadiah koin instan");
        map.put("spinButton",                      "Putar Sekarang");

        // ── Scratch Card ───────────────────────────────────────────────────
        map.put("scratchTitle",                    "Gosok & Menang");
        map.put("scratchSubtitle",                 "Gosok kartu untuk membuka hadiah Anda");
        map.put("scratchButton",                   "Klaim Hadiah");

        // ── Invite & Earn ──────────────────────────────────────────────────
        map.put("referralTitle",                   "Undang Teman");
        // The value ends with a bare percent sign. If it were used as a format string, the
        // Formatter would reject the lone % at the end and throw an
        // UnknownFormatConversionException, so it must be shown as-is.
        map.put("referralSubtitle",                "Bagikan tautan Anda dan dapatkan komisi 10%");
        map.put("referralCode",                    "Kode Referral Anda");
        map.put("referralCopy",                    "Salin Kode");
        map.put("referralShare",                   "Bagikan Tautan");
        map.put("referralTotalInvited",            "Teman Diundang");
        map.put("referralTotalBonus",              "Komisi Diperoleh");

        // ── Auth / Login ───────────────────────────────────────────────────
        map.put("loginTitle",                      "Selamat Datang di NOVAPLAY");
        map.put("loginSubtitle",                   "Mainkan game, selesaikan tugas, dan dapatkan hadiah nyata");
        map.put("loginWithGoogle",                 "Lanjutkan dengan Google");
        // This is the short form of the terms notice. loginTermsDetails holds the longer wording,
        // and each key is read on its own with no link between them.
        map.put("loginTermsAgreement",             "Dengan melanjutkan, Anda menyetujui Ketentuan dan Kebijakan Privasi kami");

        // ── Home Screen Additional ─────────────────────────────────────────
        map.put("homeActiveMilestones",            "Misi & Pencapaian Aktif");
        map.put("homeVouchers",                    "Voucher Game Dapat Diklaim");
        map.put("homeContinueTask",                "Lanjutkan Misi");

        // ── Profile Screen Additional ──────────────────────────────────────
        map.put("profileRewardHistory",            "Riwayat Hadiah");
        map.put("profileRewardHistoryDesc",        "Lihat semua hadiah yang diperoleh");
        map.put("profileAppLanguage",              "Bahasa aplikasi");
        map.put("profileAppLanguageDesc",          "Ubah bahasa aplikasi Anda");
        map.put("profileHelpSupport",              "Bantuan & Dukungan");
        map.put("profileHelpSupportDesc",          "Dapatkan bantuan 24/7");
        map.put("profileSettings",                 "Pengaturan");
        map.put("profileSettingsDesc",             "Preferensi aplikasi & keamanan");
        map.put("profileAboutApp",                 "Tentang Aplikasi");
        map.put("profileTermsConditions",          "Syarat & Ketentuan");
        map.put("profileSignOut",                  "Keluar");
        // This value is a full sentence for a sign-out confirmation, unlike the one-word
        // profileSignOut label above it.
        map.put("profileSignOutConfirm",           "Anda harus masuk kembali untuk mengakses hadiah Anda.");
        map.put("profileSystemInfo",               "Lihat informasi sistem");
        map.put("profileUserId",                   "ID Pengguna");
        // The exclamation mark is part of the stored text, so a caller that adds its own
        // punctuation will show two marks.
        map.put("profileUserIdCopied",             "ID pengguna disalin!");

        // ── Daily Bonus Screen ─────────────────────────────────────────────
        map.put("dailyBonusTitle",                 "Hadiah Harian");
        map.put("dailyBonusSubtitle",              "Klaim koin harian & pertahankan streak Anda");
        map.put("dailyBonusDay",                   "Hari");
        map.put("dailyBonusClaimReward",           "Klaim Hadiah");
        map.put("dailyBonusClaimed",               "Diklaim");
        map.put("dailyBonusComeBackTomorrow",      "Kembali besok");
        map.put("dailyBonusStreakActive",          "Streak Harian Aktif");
        map.put("dailyBonusStreakDesc",            "Pertahankan streak harian untuk mendapatkan koin bonus maksimal!");

        // ── Referral / Invite Screen ───────────────────────────────────────
        map.put("referralHowItWorks",              "Pelajari lebih lanjut cara kerjanya.");

        // ── Support Screen ─────────────────────────────────────────────────
        map.put("supportTitle",                    "Pusat Bantuan");
        map.put("supportSubtitle",                 "Kami Siap Membantu Anda");
        map.put("supportContactUs",                "Saluran langsung, tiket dukungan & FAQ");
        map.put("supportFaqs",                     "Pertanyaan yang Sering Diajukan");
        map.put("supportTicket",                   "Kirim Tiket Bantuan");
        map.put("supportSubject",                  "Subjek");
        map.put("supportMessage",                  "Jelaskan kendala Anda");
        map.put("supportSend",                     "Kirim Tiket");

        // ── Transactions Screen ────────────────────────────────────────────
        map.put("txTitle",                         "Riwayat Transaksi");
        map.put("txSubtitle",                      "SEMUA AKTIVITAS");
        map.put("txTabAll",                        "Semua");
        map.put("txTabEarnings",                   "Pendapatan");
        map.put("txTabWithdrawals",                "Penarikan");
        map.put("txDateAll",                       "Semua Waktu");
        // The date-filter labels cover all time, today, yesterday, this week and the last thirty
        // days. The 30 in the last label is literal text, so changing the window means editing
        // both the string and whatever computes the range.
        map.put("txDateToday",                     "Hari Ini");
        map.put("txDateYesterday",                 "Kemarin");
        map.put("txDateThisWeek",                  "Minggu Ini");
        map.put("txDateLast30Days",                "30 Hari Terakhir");
        map.put("txFilterDateTitle",               "Filter Berdasarkan Tanggal");
        map.put("txFilterDateSubtitle",            "Pilih rentang tanggal untuk memfilter aktivitas");
        map.put("txDetailsTitle",                  "Detail Transaksi");
        map.put("txAmount",                        "Jumlah");
        // Status is stored unchanged because the Indonesian word is the same token. Like every
        // other entry, it must be present for the key to resolve.
        map.put("txStatus",                        "Status");
        map.put("txDateTime",                      "Tanggal & Waktu");
        map.put("txId",                            "ID Transaksi");
        map.put("txRemarks",                       "Catatan");
        map.put("txPaymentMethod",                 "Metode Pembayaran");
        map.put("txPaymentDetails",                "Detail Pembayaran");
        map.put("txNoTransactions",                "Tidak ada transaksi ditemukan");
        map.put("txNoTransactionsDesc",            "Belum ada transaksi tercatat untuk kategori ini.");

        // ── Milestones Screen ──────────────────────────────────────────────
        map.put("milestonesTitle",                 "Pencapaian & Misi");
        map.put("milestonesSubtitle",              "SELESAIKAN MISI UNTUK MENAIKKAN HADIAH");
        map.put("milestonesTabQuests",             "Misi & Pencapaian");
        map.put("milestonesTabOneStep",            "Misi Instan");
        map.put("milestonesClaim",                 "Klaim");
        map.put("milestonesClaimed",               "Diklaim");
        map.put("milestonesCompleted",             "Selesai");
        map.put("milestonesInProgress",            "Sedang Berjalan");
        map.put("milestonesProgress",              "Progres");
        map.put("milestonesReward",                "Hadiah");
        map.put("milestonesEmpty",                 "Tidak ada pencapaian aktif");
        // This is the description that goes with milestonesEmpty. The pair is linked only by the
        // key prefix, so a screen showing one normally looks up the other as well.
        map.put("milestonesEmptyDesc",             "Periksa kembali nanti untuk misi baru dan tantangan instan.");

        // ── Mission Details Screen ─────────────────────────────────────────
        map.put("missionDetailsTitle",             "Detail Misi");
        map.put("missionAbout",                    "TENTANG MISI");
        map.put("missionHowToComplete",            "CARA MENYELESAIKAN");
        map.put("missionRewardRules",              "ATURAN HADIAH");
        map.put("missionStartNow",                 "MULAI MISI SEKARANG");
        map.put("missionReviewBefore",             "Baca instruksi dengan cermat sebelum memulai");
        map.put("missionCoinsReward",              "Hadiah Koin");

        // ── Redeem / Gift Card Screen ──────────────────────────────────────
        map.put("redeemTitle",                     "Tukar Hadiah");
        map.put("redeemSubtitle",                  "PENARIKAN INSTAN & KARTU HADIAH");
        map.put("redeemSelectMethod",              "Pilih Metode Pembayaran");
        map.put("redeemEnterAccount",              "Masukkan Detail Akun Anda");
        map.put("redeemSubmit",                    "Konfirmasi & Tarik");
        map.put("redeemMinAmount",                 "Penarikan Minimum");
        // The 24 - 48 hour range is fixed inside the text. Nothing here parses it as numbers, so a
        // different processing window needs this string edited.
        map.put("redeemProcessingTime",            "Waktu Pemrosesan: 24 - 48 Jam");

        // ── Promo Code Screen ──────────────────────────────────────────────
        map.put("promoCodeTitle",                  "Kode Promo");
        map.put("promoCodeSubtitle",               "MASUKKAN KODE HADIAH UNTUK MENANGKAN KOIN");
        // This value also ends with the single-character ellipsis, matching
        // languagePickerSearchPlaceholder rather than the three-dot style.
        map.put("promoCodePlaceholder",            "Masukkan kode promo…");
        map.put("promoCodeRedeem",                 "Tukarkan Kode");
        map.put("promoCodeAvailable",              "Kode Hadiah Tersedia");
        map.put("promoCodeChannels",               "Gabung Saluran untuk Dapatkan Kode");

        // ── Login Screen Additional ────────────────────────────────────────
        map.put("loginWelcomeBack",                "Selamat datang kembali");
        map.put("loginReferralOptional",           "Kode Referral (Opsional)");
        map.put("loginEncryptedConnection",        "Koneksi Terenkripsi Aman");
        // This is the long form of loginTermsAgreement. Both values mention the terms and the
        // privacy policy, so a legal wording change must update both keys.
        map.put("loginTermsDetails",               "Dengan melanjutkan, Anda menyetujui Syarat & Ketentuan dan Kebijakan Privasi kami. Kami menggunakan autentikasi aman Google untuk melindungi akun dan data Anda.");
        map.put("loginViewTerms",                  "Lihat Syarat & Ketentuan");
        map.put("loginAgreeContinue",              "SETUJU & LANJUTKAN");
        map.put("loginDeviceLimitTitle",           "Batas Akun Perangkat Tercapai");
        map.put("loginRegisteredOnDevice",         "TERDAFTAR DI PERANGKAT INI");
        // The sentence refers to the account that was registered first on the device. It pairs
        // with loginDeviceLimitDesc, which supplies the account count through a placeholder.
        map.put("loginSwitchOriginal",             "Silakan beralih ke akun Google asli Anda untuk masuk.");
        map.put("loginToExistingAccount",          "Masuk ke Akun yang Ada");

        // ── Splash Screen ──────────────────────────────────────────────────
        map.put("splashConnectionLost",            "Koneksi Terputus");
        map.put("splashCheckConnection",           "Silakan periksa koneksi internet Anda.");
        map.put("splashSystemUpdate",              "Pembaruan Sistem");
        map.put("splashUpdateRequired",            "Pembaruan Diperlukan");
        map.put("splashUpdateRequiredDesc",        "Versi NovaPlay yang lebih baru diperlukan untuk melanjutkan.");
        map.put("splashUpdateApp",                 "Perbarui Aplikasi");

        // ── Tutorial Screen ────────────────────────────────────────────────
        map.put("tutorialGetStarted",              "MULAI SEKARANG");
        map.put("tutorialNext",                    "LANJUT");
        map.put("tutorialPage1Title",              "Penawaran Terverifikasi");
        map.put("tutorialPage1Desc",               "Dapatkan penghasilan dari penawaran terpilih dengan verifikasi penyedia dan aturan jelas.");
        map.put("tutorialPage2Title",              "Transparansi Penuh");
        map.put("tutorialPage2Desc",               "Pantau status tugas, perolehan hadiah, dan progres kampanye dari satu dasbor.");
        map.put("tutorialPage3Title",              "Keamanan Akun");
        // The tutorial pages are numbered only in their key names, one Title and one Desc per
        // page. Adding a fourth page means adding both tutorialPage4 keys.
        map.put("tutorialPage3Desc",               "Autentikasi tingkat enterprise dan perlindungan perangkat menjaga akun Anda tetap aman.");

        // ── Earn Screen Additional ─────────────────────────────────────────
        map.put("earnNoOffersAvailable",           "Tidak Ada Penawaran Tersedia");
        map.put("earnNoOffersDesc",                "Tidak ada penawaran aktif saat ini. Silakan periksa kembali nanti.");
        map.put("earnRewardStatus",                "Status");
        map.put("earnUnableToOpen",                "Gagal membuka penawaran mitra.");

        // ── Mission Details Additional ─────────────────────────────────────
        map.put("missionDefaultDesc",              "Selesaikan misi ini untuk mendapatkan koin. Ikuti setiap langkah dengan teliti agar hadiah Anda dapat diverifikasi dan dikreditkan.");
        // The button name 'Mulai Misi' quoted here is plain text and is not tied to
        // missionStartNow, which reads MULAI MISI SEKARANG. If that label is renamed, this step
        // still quotes the old wording.
        map.put("missionStep1",                    "Klik tombol 'Mulai Misi' di bawah ini.");
        map.put("missionStep2",                    "Ikuti instruksi di halaman tujuan.");
        map.put("missionStep3",                    "Selesaikan tindakan yang diminta (seperti mengikuti, berlangganan, atau memasang).");
        map.put("missionStep4",                    "Kembali ke aplikasi untuk mengklaim hadiah Anda.");
        map.put("missionRule1",                    "Jangan gunakan layanan VPN atau Proksi.");
        map.put("missionRule2",                    "Selesaikan tugas dengan jujur untuk menghindari penangguhan akun.");
        map.put("missionRule3",                    "Hadiah dikreditkan setelah verifikasi otomatis selesai.");
        // The 24-hour figure is literal and matches the wording in earnTrackingNote and
        // redeemDailyLimitNotice. Each must be edited separately if the delay changes.
        map.put("missionRule4",                    "Hadiah biasanya instan tetapi dapat memakan waktu hingga 24 jam.");

        // ── Milestones reward amounts ──────────────────────────────────────
        map.put("milestonesFreeSpin",              "1 Putaran Gratis");
        // The quantity 1 is written into both reward texts rather than being a placeholder. A
        // different amount needs a new string, not a format argument.
        map.put("milestonesScratchCard",           "1 Kartu Gosok");

        // ── Dialog Helpers ─────────────────────────────────────────────────
        map.put("congratulations",                 "SELAMAT");
        map.put("collectReward",                   "KUMPULKAN HADIAH");

        // ── Home Screen Additional Labels ──────────────────────────────────
        map.put("homeWeeklyChampions",             "Juara Mingguan & Peringkat");
        map.put("homeStreakLost",                  "Streak Terputus!");
        map.put("homeRestartNow",                  "Mulai Ulang Sekarang");

        // ── Daily Bonus Labels ─────────────────────────────────────────────
        map.put("dailyBonusMysteryBox",            "KOTAK MISTERI");
        map.put("dailyBonusOpening",               "Membuka kotak misteri…");
        // The seven-day figure is part of the text, not a format argument. Changing the streak
        // length means rewriting this value.
        map.put("dailyBonusStreakReward",          "Hadiah streak 7 hari");
        map.put("dailyBonusVaultUnlocked",         "BRANKAS MISTERI TERBUKA");
        map.put("dailyBonusGrandPrize",            "HADIAH UTAMA");
        map.put("dailyBonusRoyalCoins",            "HADIAH KOIN KERAJAAN");
        // This value carries a %d placeholder for the day number. For example,
        // String.format(value, 3) gives HADIAH HARI KE-3 TERBUKA. Calling format without an int
        // argument throws MissingFormatArgumentException, and showing the raw value prints %d
        // literally.
        map.put("dailyBonusDayUnlocked",           "HADIAH HARI KE-%d TERBUKA");
        map.put("dailyBonusAddedToWallet",         "DITAMBAHKAN KE DOMPET");

        // ── Leaderboard Labels ─────────────────────────────────────────────
        map.put("leaderboardCurrentUser",          "PENGGUNA SAAT INI");
        map.put("leaderboardCurrentStanding",      "Peringkat Anda Saat Ini");
        map.put("leaderboardYou",                  "Anda");

        // ── Notification ───────────────────────────────────────────────
        map.put("notificationMarkAllRead",         "Tandai semua dibaca");
        map.put("notificationUnread",              "Belum dibaca");
        // This is the text for an empty unread state. notificationEmpty and notificationEmptyDesc
        // cover a list with no notifications at all.
        map.put("notificationAllCaughtUp",         "Semua sudah Anda baca!");
        map.put("notificationEmpty",               "Tidak ada notifikasi");
        map.put("notificationEmptyDesc",           "Peringatan aktivitas, perubahan penarikan, dan pembaruan bantuan akan muncul di sini.");
        map.put("notificationLoadError",           "Gagal memuat notifikasi");

        // ── Offerwall ──────────────────────────────────────────────────
        map.put("offerwallAvailableNetworks",      "Jaringan Tersedia");
        map.put("offerwallPartnerNetworks",        "Jaringan Mitra");

        // ── Profile ────────────────────────────────────────────────────
        map.put("profileUnavailable",              "Profil tidak tersedia");
        map.put("profileSystemInfoTitle",          "Informasi Sistem");
        map.put("profileStaySignedIn",             "TETAP MASUK");
        map.put("profileDateJoined",               "Tanggal bergabung");

        // ── Promo / Redeem ─────────────────────────────────────────────
        map.put("promoCodeClaimFailed",            "KLAIM GAGAL");
        map.put("promoFaq1Title",                  "Apa itu Kode Hadiah?");
        // The FAQ entries come in Title and Desc pairs numbered 1 to 3. The pairing exists only in
        // the key names, so a fourth question needs both promoFaq4 keys.
        map.put("promoFaq1Desc",                   "Kode khusus yang dibagikan oleh admin saat acara, pencapaian, atau giveaway.");
        map.put("promoFaq2Title",                  "Di mana menemukannya?");
        map.put("promoFaq2Desc",                   "Bergabunglah dengan saluran sosial resmi kami dan aktifkan notifikasi agar tidak terlewat.");
        map.put("promoFaq3Title",                  "Bagaimana cara menukarnya?");
        map.put("promoFaq3Desc",                   "Masukkan kode persis seperti yang tertera pada kotak di atas untuk klaim koin instan.");

        // ── Settings ───────────────────────────────────────────────────
        map.put("settingsPreferences",             "Preferensi");
        map.put("settingsNotificationDelivery",    "Pengiriman Notifikasi");
        map.put("settingsPushNotifications",       "Notifikasi Push");
        map.put("settingsEmailUpdates",            "Pembaruan Email");
        map.put("settingsNotificationCategories",  "Kategori Notifikasi");
        map.put("settingsSupportUpdates",          "Pembaruan Dukungan");
        map.put("settingsWalletActivity",          "Aktivitas Dompet");
        map.put("settingsRewardAlerts",            "Pemberitahuan Hadiah");
        map.put("settingsEarnActivity",            "Aktivitas Pendapatan");
        map.put("settingsProductCampaigns",        "Kampanye Produk");
        map.put("settingsLegalInfo",               "Hukum & Informasi");
        map.put("settingsAboutApp",                "Tentang Aplikasi");
        // This is an error label for a failed settings load. It is separate from commonError and
        // commonNetworkError, so each screen can show its own message.
        map.put("settingsLoadError",               "Gagal memuat pengaturan");

        // ── Redeem (additional) ──────────────────────────────────────────
        map.put("redeemDailyLimitNotice",          "Sekarang Anda dapat menukar dalam 24 jam");
        map.put("redeemLimitReached",              "Batas harian tercapai");

        // ── Referral (additional) ────────────────────────────────────────
        map.put("referralHistoryTitle",            "Riwayat Referral");
        map.put("referralShareLink",               "Bagikan tautan Anda");
        map.put("referralTierCaption",             "Capai tingkat berikutnya untuk mendapatkan komisi lebih tinggi dari referral Anda.");
        map.put("referralDataUnavailable",         "Data referral tidak tersedia");
        // The exclamation mark is stored in the value, as it is in profileUserIdCopied.
        // commonCopied holds a shorter generic form.
        map.put("referralLinkCopied",              "Tautan disalin ke papan klip!");
        map.put("referralActive",                  "Aktif");

        // ── Support (additional) ─────────────────────────────────────────
        map.put("supportNewTicket",                "TIKET BARU");
        map.put("supportUnavailable",              "Pusat bantuan tidak tersedia");
        map.put("supportEmailSupport",             "Dukungan Email");

        // ── Transactions ──────────────────────────────────────────────────
        map.put("txType",                          "Tipe");

        // ── Remaining screen keys ────────────────────────────────────────
        map.put("loginWelcome",                    "Selamat Datang");
        map.put("accountDeleteTitle",              "Hapus Akun");
        map.put("accountDeletePending",            "Penghapusan Akun Tertunda");
        // The seven-day grace period is written as literal text here and in
        // accountDeleteDisclosure2, accountDeleteDisclosure3, accountDeleteReceivedDesc and
        // accountDeleteSuccessDesc. A different period must be edited in each of these values.
        map.put("accountDeletePendingDesc",        "Akun Anda dijadwalkan untuk dihapus secara permanen dalam 7 hari. Anda dapat membatalkan permintaan ini kapan saja selama masa tenggang untuk mempertahankan akun, koin, dan streak Anda.");
        map.put("accountDeleteCancelRequest",      "Batalkan Permintaan Penghapusan");
        map.put("accountDeleteRequestTitle",       "Permintaan Penghapusan Akun");
        map.put("accountDeleteDisclosureTitle",    "Pemberitahuan Penghapusan Akun Google Play");
        // Each disclosure line starts with a bullet character and a space inside the value, so the
        // lines render as plain text with no list markup. Another point needs a new
        // accountDeleteDisclosure5 key.
        map.put("accountDeleteDisclosure1",        "• Apa yang akan dihapus: Profil pengguna, tautan akun Google, saldo koin, statistik referral, streak aktif, dan progres misi Anda.");
        map.put("accountDeleteDisclosure2",        "• Masa tenggang 7 hari: Penghapusan memasuki masa tenggang 7 hari. Setelah itu, penghapusan bersifat permanen dan tidak dapat dipulihkan.");
        map.put("accountDeleteDisclosure3",        "• Hak pembatalan: Anda dapat membatalkan permintaan ini kapan saja selama 7 hari langsung di Pengaturan ini.");
        map.put("accountDeleteDisclosure4",        "• Catatan yang disimpan: Riwayat penarikan masa lalu disimpan secara ketat untuk kepatuhan hukum pajak dan pencegahan penipuan.");
        map.put("accountDeleteReasonLabel",        "Alasan penghapusan:");
        // The five reason keys are numbered 1 to 5 only in their names.
        // accountDeleteSelectReasonError is the message for when none of them has been chosen.
        map.put("accountDeleteReason1",            "Saya tidak lagi menggunakan aplikasi ini");
        map.put("accountDeleteReason2",            "Kesulitan mendapatkan atau menukar koin");
        map.put("accountDeleteReason3",            "Membuat akun lain");
        map.put("accountDeleteReason4",            "Kekhawatiran privasi atau keamanan");
        map.put("accountDeleteReason5",            "Alasan lainnya");
        map.put("accountDeleteFeedbackLabel",      "Masukan tambahan (opsional):");
        // This value ends with three ASCII dots, while accountDeleteFeedbackHint below holds a
        // slightly different wording of the same hint.
        map.put("accountDeleteFeedbackPlaceholder", "Beri tahu kami bagaimana kami dapat meningkatkan layanan...");
        map.put("accountDeleteSubmit",             "Kirim Permintaan Penghapusan");
        // accountDeleteKeepAccount and accountDeleteCancel hold identical text.
        // accountDeleteCancelRequest and accountCancelDeletion are likewise equal.
        map.put("accountDeleteKeepAccount",        "Batal / Pertahankan Akun");
        map.put("accountDeleteReceivedTitle",      "Permintaan Diterima!");
        map.put("accountDeleteReceivedDesc",       "Permintaan penghapusan diterima. Tindakan akan diproses dalam waktu 7 hari.");
        map.put("accountDeleteCancelledTitle",     "Penghapusan Dibatalkan");
        map.put("accountDeleteCancelledDesc",      "Permintaan penghapusan akun Anda telah dibatalkan. Akun Anda tetap aktif dan semua data tersimpan.");
        map.put("accountDeleteSelectReasonError",  "Silakan pilih alasan penghapusan");
        map.put("exitLeavingTitle",                "Tinggalkan Sesi?");
        map.put("exitLeavingDesc",                 "Anda memiliki misi yang belum selesai. Tetaplah di sini untuk menyelesaikannya atau keluar sekarang.");
        map.put("exitStayEarn",                    "TETAP & DAPATKAN");
        map.put("exitApp",                         "Keluar Aplikasi");
        // This value uses three ASCII dots, as commonSecuringConnection does, not the
        // single-character ellipsis used by commonLoading.
        map.put("commonPleaseWait",                "Harap tunggu...");
        map.put("commonSecuringConnection",        "Mengamankan Koneksi...");
        map.put("commonCoins",                     "Koin");
        map.put("homePlayTime",                    "PlayTime");
        map.put("homeHotGame",                     "GAME POPULER");
        map.put("homeGetUpto",                     "Dapatkan Hingga");
        map.put("homeCoinsPerMinute",              "Koin per menit bermain");
        map.put("homeDaysActiveStreak",            "hari streak aktif");
        map.put("homeClaimDailyReward",            "KLAIM HADIAH HARIAN");
        map.put("homeUnlimited",                   "Tanpa Batas");
        // 1.000 uses a dot as the thousands separator, as is usual in Indonesian, so it reads as
        // one thousand. The number is literal text, not the output of number formatting. The bare
        // percent sign in "10% selamanya" means the value must be shown verbatim and never used as
        // a format string.
        map.put("homeInviteDesc",                  "Dapatkan 1.000 koin + komisi 10% selamanya");
        map.put("homeInviteFriendsNow",            "UNDANG TEMAN SEKARANG");
        map.put("homeViewFullRankings",            "Lihat Peringkat Lengkap");
        map.put("homeTapToViewDetails",            "Ketuk untuk melihat detail");
        map.put("homeNoVouchers",                  "Belum ada voucher");
        map.put("earnMyOffers",                    "Penawaran Saya");
        map.put("earnNoTaskFound",                 "Tidak ada tugas ditemukan");
        map.put("earnNoPendingTasksDesc",          "Tidak ada tugas tertunda. Mulai misi di bawah untuk melacak progres di sini.");
        map.put("earnAllMilestonesCompleted",      "Semua Pencapaian Selesai");
        // The verification delay of up to 24 hours is stated in the text itself, alongside
        // missionRule4.
        map.put("earnTrackingNote",                "Penyelesaian tugas dilacak via postback mitra. Verifikasi dapat memakan waktu beberapa menit hingga 24 jam.");
        map.put("earnCredited",                    "Dikreditkan");
        map.put("spinSpinning",                    "BERPUTAR");
        map.put("milestonesVerifiedReward",        "HADIAH TERVERIFIKASI");
        map.put("milestonesRewardUnlocked",        "Hadiah Terbuka");
        map.put("milestonesNoTasksFound",          "Tidak ada tugas ditemukan");
        map.put("rewardJackpot",                   "JACKPOT");
        map.put("rewardFreeSpin",                  "PUTARAN GRATIS");
        map.put("rewardWatchVideo2x",              "TONTON VIDEO UNTUK 2X");
        map.put("rewardCollect1x",                 "Kumpulkan 1X");
        map.put("leaderboardTop3",                 "Top 3");
        map.put("walletYourBalance",               "Saldo Anda");
        // The colon is part of the stored value, here and in walletLocked. A caller that appends
        // its own colon before the amount would show two.
        map.put("walletWithdrawable",              "Dapat Ditarik:");
        map.put("walletLocked",                    "Terkunci:");
        map.put("redeemRateValuation",             "Penilaian hadiah & penarikan real-time");
        map.put("redeemNoMethodsActive",           "Tidak ada metode pembayaran aktif");
        map.put("redeemOrderSummary",              "RINGKASAN PESANAN");
        map.put("redeemHowToRedeem",               "Bagaimana cara menukarnya?");
        // The %s placeholder is filled with a string at the start of the sentence. For example,
        // String.format(value, "Kode") gives "Kode dan PIN keamanan Anda ...". Without an
        // argument, format throws MissingFormatArgumentException.
        map.put("redeemPinDeliveryNote",           "%s dan PIN keamanan Anda akan dikirimkan langsung ke Riwayat Transaksi Anda dengan salin satu ketukan.");
        map.put("redeemFillAllDetails",            "Harap isi semua detail.");
        map.put("redeemInsufficient",              "Tidak Cukup");
        map.put("redeemOpenStore",                 "Buka Toko & Tukarkan");
        map.put("supportNeedAssistance",           "Butuh bantuan langsung?");
        map.put("supportNoOpenTickets",            "Tidak ada tiket terbuka");
        map.put("supportDisabledDirectNotice",     "Layanan tiket sedang dinonaktifkan. Silakan gunakan saluran kontak langsung kami.");
        map.put("supportDisabledNotice",           "Sistem tiket saat ini dinonaktifkan sementara oleh admin.");
        map.put("supportResolutionNote",           "Catatan Penyelesaian");
        map.put("supportConversationHistory",      "RIWAYAT PERCAKAPAN");
        map.put("supportYouOriginalRequest",       "Anda (Permintaan Awal)");
        map.put("supportOfficialResponse",         "Tanggapan Resmi Bantuan");
        map.put("supportUnderReview",              "Sedang Ditinjau");
        map.put("referralInviteSocial",            "Undang di Media Sosial");
        map.put("referralProgram",                 "Program Referral");
        map.put("referralMyInvites",               "Undangan Saya");
        map.put("referralSearchPlaceholder",       "Cari teman berdasarkan nama...");
        map.put("referralResetFilters",            "Atur Ulang Filter");
        // %d takes the friend count. For example, String.format(value, 12) gives Teman Terdaftar
        // (12).
        map.put("referralReferredFriends",         "Teman Terdaftar (%d)");
        // %d%% prints the number followed by a literal percent sign, so String.format(value, 10)
        // gives Komisi 10%. The doubled sign is required, because a single trailing % after %d
        // would be read as another conversion and throw.
        map.put("referralCommission",              "Komisi %d%%");
        // %d takes the number of accounts allowed on the device. With 1, the text reads Hanya 1
        // akun yang diperbolehkan di perangkat ini. The rest of the sentence does not change with
        // the number.
        map.put("loginDeviceLimitDesc",            "Hanya %d akun yang diperbolehkan di perangkat ini. Silakan lanjutkan dengan akun terdaftar Anda di bawah.");
        map.put("loginAccountDeletedTitle",        "Akun Telah Dihapus Permanen");
        map.put("loginAccountDeletedDesc",         "Akun ini telah dihapus secara permanen sesuai dengan kebijakan keamanan data kami. Semua data dan progres telah dihapus.");
        map.put("loginCreateNewAccount",           "Buat Akun Baru");
        map.put("profileSecurityKeystore",         "Keamanan: Keystore Perangkat Keras Terenkripsi");
        map.put("profileBuildRelease",             "Build: Versi Produksi");
        map.put("offerwallFailedToLoad",           "Gagal memuat offerwall");
        map.put("offerwallOpenInChrome",           "Buka di Chrome");
        map.put("txInstantBonusDesc",              "Hadiah bonus instan langsung dikreditkan ke saldo dompet Anda.");
        map.put("commonNetworkError",              "Kesalahan jaringan. Harap periksa koneksi internet Anda.");
        // This value adds an exclamation mark to the text held by congratulations. The two are
        // separate keys, so dialogs must pick the intended one.
        map.put("commonCongratulations",           "SELAMAT!");
        // commonCollect maps to Klaim, the same text as commonClaim. It does not use the wording
        // of collectReward.
        map.put("commonCollect",                   "Klaim");
        // Several keys here repeat earlier values under new names. homeMilestonesCard matches
        // homeActiveMilestones, homeViewAll matches commonViewAll, earnScratchCards matches
        // homeScratchCard, and homeInviteEarn matches homeInviteFriends. A wording change must be
        // made in each pair.
        map.put("homeMilestonesCard",              "Misi & Pencapaian Aktif");
        map.put("homeViewAll",                     "Lihat semua");
        map.put("earnScratchCards",                "Kartu Gosok");
        map.put("homeInviteEarn",                  "Undang & Dapatkan");
        map.put("spinScratch",                     "Gosok Sekarang");
        map.put("earnQuickTasks",                  "Tugas Cepat");
        map.put("homePlayEarnNow",                 "Mainkan & Dapatkan Sekarang");
        map.put("accountCancelDeletion",           "Batalkan Permintaan Penghapusan");
        map.put("accountDeleteFeedbackHint",       "Beri tahu kami cara kami dapat berkembang...");
        map.put("accountDeleteCancel",             "Batal / Pertahankan Akun");
        // accountDeleteSuccessTitle equals accountDeleteReceivedTitle. The two Desc values differ
        // in one verb, so the screens using them read slightly differently.
        map.put("accountDeleteSuccessTitle",       "Permintaan Diterima!");
        map.put("accountDeleteSuccessDesc",        "Permintaan penghapusan diterima. Tindakan akan diambil dalam 7 hari.");
        map.put("accountCancelSuccessTitle",       "Penghapusan Dibatalkan");
        map.put("accountCancelSuccessDesc",        "Permintaan penghapusan akun Anda telah dibatalkan. Akun Anda tetap aktif dan semua data tersimpan.");
        // settingsVersion repeats profileVersion under a separate key.
        map.put("settingsVersion",                 "Versi");
        map.put("commonCopied",                    "Tersalin!");
        map.put("txTransactionDetails",            "Detail Transaksi");
        // This is the last entry written before the map is wrapped. New keys belong above the
        // return statement, because nothing after it adds to the map.
        map.put("redeemProcessing",                "Memproses");

        // Wraps the filled map in a new StringBundle and returns it as Object to satisfy
        // Function0. The class keeps no reference to the map, and every call builds a new one from
        // scratch.
        return new StringBundle(map);
    }
}
