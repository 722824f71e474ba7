/*
 * Supplies the app's German interface texts as a lookup from string keys to display text, built
 * fresh on every request. It implements Kotlin's zero-argument function type, so any caller that
 * expects a no-argument factory can get the texts by calling invoke. invoke fills one local
 * HashMap with fixed key and value pairs and wraps it in a StringBundle. The class keeps no state
 * between calls, so each call produces a new bundle over a new map with the same contents.
 */
package app.compose.components;

import app.config.StringBundle;
import java.util.HashMap;
import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function0 type, so invoke is declared to return Object, and a caller that
 * holds the instance only as Function0 must cast the result to StringBundle. The class declares no
 * fields and only the default constructor, so any two instances are interchangeable and give
 * bundles with the same keys and values.
 */
public final class LocalizedStringsSupplier implements Function0 {

    /** German key→value map for the app's UI strings. */
    public final Object invoke() {
        // HashMap rounds the requested capacity of 460 up to a table of 512 buckets. With the
        // default load factor of 0.75, the resize threshold is 512 × 0.75 = 384 entries. This
        // method inserts more pairs than that, so the table doubles to 1024 buckets once while it
        // is being filled. The map is local and leaves the method only inside the returned bundle.
        HashMap<String, String> m = new HashMap<>(460);
        // Keys are the lookup identifiers, and lookups must match them exactly, including case,
        // because HashMap compares String keys with equals. If a key were put twice, the later
        // value would silently replace the earlier one. A new entry therefore needs a key that is
        // not used anywhere else in this method.
        m.put("languagePickerTitle", "Wähle deine Sprache");
        m.put("languagePickerSubtitle",
                "Wähle deine bevorzugte Sprache. Du kannst sie jederzeit in den Einstellungen ändern.");
        // Holds the same text as commonContinue but under its own key. Each can be reworded
        // independently, and a lookup of one key is unaffected by edits to the other.
        m.put("languagePickerContinue", "Weiter");
        m.put("languagePickerSkip", "Vorerst überspringen");
        m.put("languagePickerSearchPlaceholder", "Sprachen suchen…");
        m.put("languagePickerSectionPopular", "Beliebt");
        m.put("languagePickerSectionAll", "Alle Sprachen");
        m.put("languagePickerRecommendedBadge", "Empfohlen");
        m.put("languagePickerCurrentlySelected", "Ausgewählt");
        m.put("languagePickerTapToPick", "Tippen zum Auswählen");
        m.put("languagePickerDetectionNotice",
                "Basierend auf der Gerätesprache ausgewählt.");
        // Generic button and status words are grouped under the common prefix. commonDismiss and
        // commonClose carry identical values, yet remain distinct keys that must each be kept in
        // step if the wording changes.
        m.put("commonCancel", "Abbrechen");
        m.put("commonContinue", "Weiter");
        m.put("commonBack", "Zurück");
        m.put("commonLoading", "Lädt…");
        m.put("commonRetry", "Erneut versuchen");
        m.put("commonDismiss", "Schließen");
        m.put("commonGotIt", "Verstanden");
        m.put("commonClose", "Schließen");
        m.put("commonSave", "Speichern");
        m.put("commonConfirm", "Bestätigen");
        m.put("commonSearch", "Suchen");
        m.put("commonFilter", "Filtern");
        m.put("commonSort", "Sortieren");
        m.put("commonViewAll", "Alle ansehen");
        m.put("commonDone", "Fertig");
        // commonClaim is the action and commonClaimed the resulting state. The same claimed
        // wording is repeated under dailyBonusClaimed and milestonesClaimed, so a consistent
        // rewording has to touch every one of those keys.
        m.put("commonClaim", "Abholen");
        m.put("commonClaimed", "Eingelöst");
        m.put("commonCopy", "Kopieren");
        m.put("commonShare", "Teilen");
        m.put("commonError", "Fehler");
        m.put("commonSuccess", "Erfolg");
        m.put("commonRefresh", "Aktualisieren");

        // Navigation labels, one per nav key. navWallet keeps the same word in the German value as
        // in the key, because no translated form was entered for it here.
        m.put("navHome", "Startseite");
        m.put("navEarn", "Verdienen");
        m.put("navWallet", "Wallet");
        m.put("navProfile", "Profil");
        m.put("navLeaderboard", "Bestenliste");
        m.put("navNotifications", "Benachrichtigungen");
        m.put("navSettings", "Einstellungen");
        m.put("navSupport", "Hilfe");

        m.put("homeWelcome", "Willkommen");
        m.put("homeBalance", "Guthaben");
        m.put("homeDailyStreak", "Tägliche Serie");
        m.put("homeDailyStreakDesc", "Täglich anmelden und Gratis-Münzen abholen");
        m.put("homeClaimDay", "Tag abholen");
        m.put("homeOfferwallsTitle", "Offerwalls");
        // Stored entirely in capitals, like offerwallSubtitle, txSubtitle and redeemSubtitle. The
        // capitalisation is part of the value itself, so it comes back from the bundle exactly as
        // written, and any change of case has to be made in this string.
        m.put("homeOfferwallsSubtitle", "MEHRSTUFIGE PARTNER-NETZWERKE");
        m.put("homeAmazingRewards", "Tolle Belohnungen");
        m.put("homeAmazingRewardsSub", "SOFORT & EINFACH MÜNZEN GEWINNEN");
        m.put("homeQuickEarn", "Schneller Verdienst");
        m.put("homeFeaturedOffers", "Top-Angebote");
        m.put("homeInviteFriends", "Freunde Einladen");
        // The commission figure here is literal text with no placeholder, so it stays fixed unless
        // this value is edited. The same figure appears in referralSubtitle and homeInviteDesc,
        // which must be changed alongside it to stay consistent.
        m.put("homeInviteFriendsDesc", "Erhalte 10% Provision für jede erledigte Aufgabe deiner Freunde");
        m.put("homeSpinWheel", "Glücksrad");
        m.put("homeScratchCard", "Rubbellos");
        m.put("homeDailyBonus", "Täglicher Bonus");
        m.put("homePromoCode", "Gutscheincode");
        m.put("homeTopEarners", "Top-Verdiener");
        m.put("homeTotalEarnings", "Münzen Gesamt");

        // Tab labels for the earn section. earnTabFeatured holds the same value as
        // languagePickerSectionPopular, but the two are separate keys.
        m.put("earnTitle", "Münzen Verdienen");
        m.put("earnSubtitle", "Erledige Aufgaben und lukrative Angebote");
        m.put("earnTabAll", "Alle");
        m.put("earnTabSurveys", "Umfragen");
        m.put("earnTabApps", "Apps");
        m.put("earnTabGames", "Spiele");
        m.put("earnTabPurchases", "Käufe");
        m.put("earnTabQuick", "Schnell");
        m.put("earnTabMulti", "Mehrstufig");
        m.put("earnTabTop", "Höchste Belohnung");
        m.put("earnTabFeatured", "Beliebt");
        m.put("earnNoOffers", "Zurzeit keine Angebote verfügbar");
        m.put("earnStartOffer", "Angebot Starten");
        m.put("earnSteps", "Schritte");
        m.put("earnReward", "Belohnung");
        m.put("earnRequirements", "Bedingungen");
        m.put("earnAvailableOffers", "Verfügbare Angebote");

        // offerwallTitle and offerwallSubtitle repeat the values of homeOfferwallsTitle and
        // homeOfferwallsSubtitle exactly. They are looked up separately, so editing one pair
        // leaves the other unchanged.
        m.put("offerwallTitle", "Offerwalls");
        m.put("offerwallSubtitle", "MEHRSTUFIGE PARTNER-NETZWERKE");
        m.put("offerwallOpen", "Wall Öffnen");
        m.put("offerwallNoProviders", "Keine Partner verfügbar");

        m.put("walletTitle", "Wallet & Auszahlungen");
        m.put("walletAvailableBalance", "Verfügbares Guthaben");
        m.put("walletPayoutRegion", "Auszahlungsregion");
        m.put("walletWithdraw", "Auszahlen");
        m.put("walletHistory", "Mein Verlauf");
        // myHistory has no section prefix, unlike its neighbours, and holds the same value as
        // walletHistory. Both keys stay separately resolvable, and removing either would break any
        // lookup that uses that exact key.
        m.put("myHistory", "Mein Verlauf");
        m.put("walletPending", "Ausstehend");
        m.put("walletCompleted", "Abgeschlossen");
        m.put("walletRejected", "Abgelehnt");
        m.put("walletSelectMethod", "Zahlungsmethode");
        m.put("walletEnterDetails", "Zahlungsdetails");
        m.put("walletMinPayout", "Mindestauszahlung");
        m.put("walletRequestPayout", "Auszahlung Beantragen");
        m.put("walletNoTransactions", "Noch keine Transaktionen");
        m.put("walletNoTransactionsDesc", "Deine Münzen und Auszahlungen erscheinen hier.");

        // profileLogout and the later profileSignOut hold identical values. The same is true of
        // profileVersion and settingsVersion, so each pair must be edited together if their texts
        // are meant to match.
        m.put("profileTitle", "Mein Profil");
        m.put("profileAccount", "Kontodetails");
        m.put("profileStats", "Einnahmen-Statistik");
        m.put("profileTotalEarned", "Gesamt Verdient");
        m.put("profileTotalTasks", "Erledigte Aufgaben");
        m.put("profileReferrals", "Geworbene Freunde");
        m.put("profileLanguage", "Sprache");
        m.put("profileNotifications", "Benachrichtigungen");
        m.put("profilePrivacyPolicy", "Datenschutzerklärung");
        m.put("profileTermsOfService", "Nutzungsbedingungen");
        m.put("profileLogout", "Abmelden");
        m.put("profileDeleteAccount", "Konto Löschen");
        m.put("profileVersion", "Version");

        // The leaderboard period labels are one key per period: daily, weekly and monthly. A
        // further period would need its own new key, because none is derived from another.
        m.put("leaderboardTitle", "Bestenliste");
        m.put("leaderboardSubtitle", "Messe dich mit den Besten und gewinne Preise");
        m.put("leaderboardDaily", "Täglich");
        m.put("leaderboardWeekly", "Wöchentlich");
        m.put("leaderboardMonthly", "Monatlich");
        m.put("leaderboardRank", "Platz");
        m.put("leaderboardUser", "Benutzer");
        m.put("leaderboardEarnings", "Einnahmen");
        m.put("leaderboardYourRank", "Dein Platz");

        m.put("spinTitle", "Glücksrad");
        m.put("spinSubtitle", "Drehe täglich für sofortige Belohnungen");
        m.put("spinButton", "Jetzt Drehen");
        m.put("scratchTitle", "Rubbellos");
        m.put("scratchSubtitle", "Rubbel die Karte frei für deinen Preis");
        m.put("scratchButton", "Gewinn Abholen");

        m.put("referralTitle", "Freunde Einladen");
        m.put("referralSubtitle", "Teile deinen Link und verdiene 10% Provision");
        m.put("referralCode", "Dein Einladungscode");
        m.put("referralCopy", "Code Kopieren");
        m.put("referralShare", "Link Teilen");
        m.put("referralTotalInvited", "Eingeladene Freunde");
        m.put("referralTotalBonus", "Verdiente Provision");

        // Embeds the product name as literal text. The name appears again in
        // splashUpdateRequiredDesc with different capitalisation, so a rename must edit both
        // values.
        m.put("loginTitle", "Willkommen bei PRIVOLIA");
        m.put("loginSubtitle", "Spiele, erledige Aufgaben und gewinne echte Belohnungen");
        m.put("loginWithGoogle", "Weiter mit Google");
        m.put("loginTermsAgreement", "Mit deiner Fortsetzung stimmst du den Nutzungsbedingungen und der Datenschutzerklärung zu");

        // This block of home and profile entries sits after the login group rather than with the
        // earlier home and profile groups. Key prefixes only loosely follow position in this
        // method, so locate an entry by its key, not by its neighbours.
        m.put("homeActiveMilestones", "Aktive Quests & Meilensteine");
        m.put("homeVouchers", "Verfügbare Spielgutscheine");
        m.put("homeContinueTask", "Missionen Fortsetzen");
        m.put("profileRewardHistory", "Prämienverlauf");
        m.put("profileRewardHistoryDesc", "Alle deine Prämien ansehen");
        m.put("profileAppLanguage", "App-Sprache");
        m.put("profileAppLanguageDesc", "Ändere deine Sprache in der App");
        m.put("profileHelpSupport", "Hilfe & Support");
        m.put("profileHelpSupportDesc", "24/7 Unterstützung erhalten");
        m.put("profileSettings", "Einstellungen");
        m.put("profileSettingsDesc", "App-Einstellungen & Sicherheit");
        m.put("profileAboutApp", "Über die App");
        m.put("profileTermsConditions", "Allgemeine Geschäftsbedingungen");
        m.put("profileSignOut", "Abmelden");
        // Confirmation text that pairs with profileSignOut. It is a separate key, so the button
        // label and the explanation can change independently.
        m.put("profileSignOutConfirm", "Du musst dich erneut anmelden, um auf deine Belohnungen zuzugreifen.");
        m.put("profileSystemInfo", "Systeminformationen anzeigen");
        m.put("profileUserId", "Benutzer-ID");
        m.put("profileUserIdCopied", "Benutzer-ID kopiert!");

        // Daily bonus texts. dailyBonusDay holds only the word for day, with no placeholder,
        // unlike dailyBonusDayUnlocked further down, which contains a number slot.
        m.put("dailyBonusTitle", "Tägliche Belohnungen");
        m.put("dailyBonusSubtitle", "Hole dir täglich Münzen und halte deine Serie aufrecht");
        m.put("dailyBonusDay", "Tag");
        m.put("dailyBonusClaimReward", "Belohnung Abholen");
        m.put("dailyBonusClaimed", "Eingelöst");
        m.put("dailyBonusComeBackTomorrow", "Komm morgen wieder");
        m.put("dailyBonusStreakActive", "Tägliche Serie Aktiv");
        m.put("dailyBonusStreakDesc", "Halte deine tägliche Serie aktiv, um maximale Bonusmünzen zu verdienen!");

        m.put("referralHowItWorks", "Erfahre mehr über die Funktionsweise.");
        m.put("supportTitle", "Hilfe-Center");
        m.put("supportSubtitle", "Wir sind hier, um zu helfen");
        m.put("supportContactUs", "Live-Kanäle, Ticket-System & FAQs");
        m.put("supportFaqs", "Häufig Gestellte Fragen");
        m.put("supportTicket", "Support-Ticket Einreichen");
        m.put("supportSubject", "Betreff");
        m.put("supportMessage", "Beschreibe dein Anliegen");
        m.put("supportSend", "Ticket Senden");

        // The transaction filter labels name fixed periods such as the last 30 days. The number is
        // literal text, so the label does not follow any change to the period itself unless edited
        // here.
        m.put("txTitle", "Transaktionsverlauf");
        m.put("txSubtitle", "ALLE AKTIVITÄTEN");
        m.put("txTabAll", "Alle");
        m.put("txTabEarnings", "Einnahmen");
        m.put("txTabWithdrawals", "Auszahlungen");
        m.put("txDateAll", "Gesamter Zeitraum");
        m.put("txDateToday", "Heute");
        m.put("txDateYesterday", "Gestern");
        m.put("txDateThisWeek", "Diese Woche");
        m.put("txDateLast30Days", "Letzte 30 Tage");
        m.put("txFilterDateTitle", "Nach Datum Filtern");
        m.put("txFilterDateSubtitle", "Wähle einen Datumsbereich, um Aktivitäten zu filtern");
        m.put("txDetailsTitle", "Transaktionsdetails");
        m.put("txAmount", "Betrag");
        m.put("txStatus", "Status");
        m.put("txDateTime", "Datum & Uhrzeit");
        m.put("txId", "Transaktions-ID");
        m.put("txRemarks", "Hinweise");
        m.put("txPaymentMethod", "Zahlungsmethode");
        m.put("txPaymentDetails", "Zahlungsdetails");
        m.put("txNoTransactions", "Keine Transaktionen gefunden");
        m.put("txNoTransactionsDesc", "Du hast für diese Kategorie noch keine erfassten Transaktionen.");

        // Milestone and mission texts. Several values, such as milestonesClaimed and
        // milestonesReward, repeat wording used under other prefixes, yet each remains its own
        // key.
        m.put("milestonesTitle", "Meilensteine & Missionen");
        m.put("milestonesSubtitle", "SCHLIESSE QUESTS AB, UM PRÄMIEN ZU VERBESSERN");
        m.put("milestonesTabQuests", "Quests & Meilensteine");
        m.put("milestonesTabOneStep", "Sofort-Missionen");
        m.put("milestonesClaim", "Abholen");
        m.put("milestonesClaimed", "Eingelöst");
        m.put("milestonesCompleted", "Abgeschlossen");
        m.put("milestonesInProgress", "In Bearbeitung");
        m.put("milestonesProgress", "Fortschritt");
        m.put("milestonesReward", "Belohnung");
        m.put("milestonesEmpty", "Keine aktiven Meilensteine verfügbar");
        m.put("milestonesEmptyDesc", "Schau später wieder vorbei für neue Quests und Sofort-Missionen.");
        m.put("missionDetailsTitle", "Missionsdetails");
        m.put("missionAbout", "ÜBER DIE MISSION");
        m.put("missionHowToComplete", "ANLEITUNG");
        m.put("missionRewardRules", "BELOHNUNGSREGELN");
        m.put("missionStartNow", "MISSION JETZT STARTEN");
        m.put("missionReviewBefore", "Lies die Anweisungen vor dem Start");
        m.put("missionCoinsReward", "Münzen-Belohnung");

        m.put("redeemTitle", "Prämien Einlösen");
        m.put("redeemSubtitle", "SOFORTIGE AUSZAHLUNG & GUTSCHEINKARTEN");
        m.put("redeemSelectMethod", "Zahlungsmethode Wählen");
        m.put("redeemEnterAccount", "Kontodaten Eingeben");
        m.put("redeemSubmit", "Bestätigen & Auszahlen");
        m.put("redeemMinAmount", "Mindestauszahlung");
        // The processing time of 24 to 48 hours is literal text inside the value, not computed
        // from anything in this method.
        m.put("redeemProcessingTime", "Bearbeitungszeit: 24 - 48 Stunden");

        m.put("promoCodeTitle", "Gutscheincode");
        m.put("promoCodeSubtitle", "GUTSCHEINCODE EINGEBEN UND MÜNZEN GEWINNEN");
        m.put("promoCodePlaceholder", "Gutscheincode eingeben…");
        m.put("promoCodeRedeem", "Code Einlösen");
        m.put("promoCodeAvailable", "Verfügbare Geschenkcodes");
        m.put("promoCodeChannels", "Tritt Kanälen bei für neue Codes");

        // Second group of login texts, apart from the first login group. loginWelcome, added much
        // later, and loginWelcomeBack are different keys with different values.
        m.put("loginWelcomeBack", "Willkommen zurück");
        m.put("loginReferralOptional", "Empfehlungscode (Optional)");
        m.put("loginEncryptedConnection", "Verschlüsselte Verbindung");
        m.put("loginTermsDetails", "Mit dem Fortfahren stimmst du unseren Nutzungsbedingungen und Datenschutzrichtlinien zu. Wir nutzen die sichere Google-Authentifizierung zum Schutz deines Kontos.");
        m.put("loginViewTerms", "AGB Anzeigen");
        m.put("loginAgreeContinue", "ZUSTIMMEN & WEITER");
        // Title for the device account limit. Its description, loginDeviceLimitDesc, is defined
        // further down and carries the limit as a number placeholder.
        m.put("loginDeviceLimitTitle", "Geräte-Kontolimit Erreicht");
        m.put("loginRegisteredOnDevice", "AUF DIESEM GERÄT REGISTRIERT");
        m.put("loginSwitchOriginal", "Bitte wechsle zu deinem ursprünglichen Google-Konto, um dich anzumelden.");
        m.put("loginToExistingAccount", "Bei Vorhandenem Konto Anmelden");

        // Splash screen texts. splashUpdateRequiredDesc contains the product name as fixed text.
        m.put("splashConnectionLost", "Verbindung Verloren");
        m.put("splashCheckConnection", "Bitte überprüfe deine Internetverbindung.");
        m.put("splashSystemUpdate", "System-Update");
        m.put("splashUpdateRequired", "Update Erforderlich");
        m.put("splashUpdateRequiredDesc", "Eine neuere Version von PrivoLia ist erforderlich, um fortzufahren.");
        m.put("splashUpdateApp", "App Aktualisieren");

        // Each numbered tutorial page has a matching Title and Desc key, from page 1 to page 3.
        // tutorialNext and tutorialGetStarted are stored in capitals in the value.
        m.put("tutorialGetStarted", "LOSLEGEN");
        m.put("tutorialNext", "WEITER");
        m.put("tutorialPage1Title", "Verifizierte Angebote");
        m.put("tutorialPage1Desc", "Verdiene Münzen durch kuratierte Angebote mit geprüfter Abschluss- und Auszahlungsgarantie.");
        m.put("tutorialPage2Title", "Volle Transparenz");
        m.put("tutorialPage2Desc", "Behalte den Status von Angeboten, Belohnungen und Kampagnen in einer Übersicht im Blick.");
        m.put("tutorialPage3Title", "Kontosicherheit");
        m.put("tutorialPage3Desc", "Enterprise-Authentifizierung und Geräteschutz halten dein Konto und deine Daten sicher.");

        m.put("earnNoOffersAvailable", "Keine Angebote Verfügbar");
        m.put("earnNoOffersDesc", "Zurzeit sind keine aktiven Angebote verfügbar. Bitte versuche es später erneut.");
        m.put("earnRewardStatus", "Status");
        m.put("earnUnableToOpen", "Partner-Angebot konnte nicht geöffnet werden.");

        // Default mission description, followed by four numbered steps and four numbered rules.
        // The numbers live only in the key names; the values carry no numbering of their own.
        m.put("missionDefaultDesc", "Schließe diese Mission ab, um Münzen zu verdienen. Befolge jeden Schritt sorgfältig für eine reibungslose Gutschrift.");
        // The quoted button name inside this step is plain text and is not linked to any key.
        // Renaming the button label does not update this sentence.
        m.put("missionStep1", "Klicke unten auf die Schaltfläche 'Mission Starten'.");
        m.put("missionStep2", "Folge den Anweisungen auf der Zielseite.");
        m.put("missionStep3", "Führe die erforderliche Aktion aus (z. B. folgen, abonnieren oder installieren).");
        m.put("missionStep4", "Kehre zur App zurück, um deine Belohnung abzuholen.");
        m.put("missionRule1", "Verwende keine VPN- oder Proxy-Dienste.");
        m.put("missionRule2", "Erfülle die Aufgabe ehrlich, um Kontosperren zu vermeiden.");
        m.put("missionRule3", "Belohnungen werden nach automatischer Überprüfung gutgeschrieben.");
        // The 24-hour figure is literal text, as in earnTrackingNote and redeemDailyLimitNotice,
        // and has to be kept consistent by hand.
        m.put("missionRule4", "Belohnungen erfolgen meist sofort, können aber bis zu 24 Stunden dauern.");

        // The count of one is written into the value, so the text does not change with any actual
        // quantity.
        m.put("milestonesFreeSpin", "1 Freidreh");
        m.put("milestonesScratchCard", "1 Rubbellos");

        // A long mixed block of keys from many prefixes follows. A HashMap does not preserve
        // insertion order for lookup purposes, so the position of an entry here has no effect on
        // how it is found.
        m.put("congratulations", "HERZLICHEN GLÜCKWUNSCH");
        m.put("collectReward", "BELOHNUNG EINSAMMELN");
        m.put("homeWeeklyChampions", "Wöchentliche Champions & Ranglisten");
        m.put("homeStreakLost", "Serie Verloren!");
        m.put("homeRestartNow", "Jetzt Neustarten");
        m.put("dailyBonusMysteryBox", "MYSTERY-BOX");
        m.put("dailyBonusOpening", "Mystery-Box wird geöffnet…");
        m.put("dailyBonusStreakReward", "Belohnung für 7-Tage-Serie");
        m.put("dailyBonusVaultUnlocked", "MYSTERY-TRESOR ENTSPERRT");
        m.put("dailyBonusGrandPrize", "HAUPTGEWINN-PRÄMIE");
        m.put("dailyBonusRoyalCoins", "KÖNIGLICHE MÜNZEN BELOHNUNG");
        // Contains a %d slot. If the text is passed through String.format with a day number, 3
        // gives BELOHNUNG FÜR TAG 3 FREIGESCHALTET. Without formatting, the slot is shown as
        // stored.
        m.put("dailyBonusDayUnlocked", "BELOHNUNG FÜR TAG %d FREIGESCHALTET");
        m.put("dailyBonusAddedToWallet", "ZUM WALLET HINZUGEFÜGT");
        m.put("leaderboardCurrentUser", "AKTUELLER NUTZER");
        m.put("leaderboardCurrentStanding", "Deine Aktuelle Platzierung");
        m.put("leaderboardYou", "Du");
        m.put("notificationMarkAllRead", "Alle als gelesen markieren");
        m.put("notificationUnread", "Ungelesen");
        m.put("notificationAllCaughtUp", "Du bist auf dem neuesten Stand!");
        m.put("notificationEmpty", "Keine Benachrichtigungen gefunden");
        m.put("notificationEmptyDesc", "Aktivitätsbenachrichtigungen, Auszahlungsänderungen und Support-Updates erscheinen hier.");
        m.put("notificationLoadError", "Benachrichtigungen konnten nicht geladen werden");
        m.put("offerwallAvailableNetworks", "Verfügbare Netzwerke");
        m.put("offerwallPartnerNetworks", "Partner-Netzwerke");
        m.put("profileUnavailable", "Profil nicht verfügbar");
        m.put("profileSystemInfoTitle", "Systeminformationen");
        m.put("profileStaySignedIn", "ANGEMELDET BLEIBEN");
        m.put("profileDateJoined", "Registrierungsdatum");
        m.put("promoCodeClaimFailed", "EINLÖSEN FEHLGESCHLAGEN");
        m.put("promoFaq1Title", "Was sind Gutscheincodes?");
        m.put("promoFaq1Desc", "Spezielle Codes, die von Admins bei Events, Meilensteinen oder Verlosungen geteilt werden.");
        m.put("promoFaq2Title", "Wo findet man sie?");
        m.put("promoFaq2Desc", "Tritt unseren offiziellen Social-Media-Kanälen bei und aktiviere Benachrichtigungen.");
        m.put("promoFaq3Title", "Wie löst man sie ein?");
        m.put("promoFaq3Desc", "Gib den Code genau wie oben im Feld ein, um sofort Münzen zu erhalten.");
        m.put("settingsPreferences", "Einstellungen");
        m.put("settingsNotificationDelivery", "Benachrichtigungszustellung");
        m.put("settingsPushNotifications", "Push-Benachrichtigungen");
        m.put("settingsEmailUpdates", "E-Mail-Updates");
        m.put("settingsNotificationCategories", "Benachrichtigungskategorien");
        m.put("settingsSupportUpdates", "Support-Updates");
        m.put("settingsWalletActivity", "Wallet-Aktivität");
        m.put("settingsRewardAlerts", "Belohnungs-Hinweise");
        m.put("settingsEarnActivity", "Verdienst-Aktivität");
        m.put("settingsProductCampaigns", "Produkt-Aktionen");
        m.put("settingsLegalInfo", "Rechtliches & Info");
        m.put("settingsAboutApp", "Über die App");
        m.put("settingsLoadError", "Einstellungen konnten nicht geladen werden");
        // The 24-hour period is literal text, repeated in other values rather than shared with
        // them.
        m.put("redeemDailyLimitNotice", "Du kannst jetzt in 24 Stunden einlösen");
        m.put("redeemLimitReached", "Tageslimit erreicht");
        m.put("referralHistoryTitle", "Empfehlungsverlauf");
        m.put("referralShareLink", "Teile deinen Link");
        m.put("referralTierCaption", "Erreiche die nächste Stufe für noch höhere Provisionen von deinen Empfehlungen.");
        m.put("referralDataUnavailable", "Empfehlungsdaten nicht verfügbar");
        m.put("referralLinkCopied", "Link in die Zwischenablage kopiert!");
        m.put("referralActive", "Aktiv");
        m.put("supportNewTicket", "NEUES TICKET");
        m.put("supportUnavailable", "Support-Center nicht verfügbar");
        m.put("supportEmailSupport", "E-Mail-Support");
        m.put("txType", "Typ");
        m.put("loginWelcome", "Willkommen");
        m.put("accountDeleteTitle", "Konto Löschen");
        m.put("accountDeletePending", "Kontolöschung Ausstehend");
        // The seven-day period appears as literal text here and in accountDeleteDisclosure2,
        // accountDeleteDisclosure3, accountDeleteReceivedDesc and accountDeleteSuccessDesc. A
        // change of the period must be edited in each of these values.
        m.put("accountDeletePendingDesc", "Dein Konto ist für die endgültige Löschung innerhalb von 7 Tagen vorgemerkt. Du kannst diesen Antrag jederzeit während der Frist widerrufen, um dein Konto, deine Münzen und Serien zu behalten.");
        m.put("accountDeleteCancelRequest", "Löschantrag Widerrufen");
        m.put("accountDeleteRequestTitle", "Antrag auf Kontolöschung");
        m.put("accountDeleteDisclosureTitle", "Google Play Offenlegung zur Kontolöschung");
        // The leading bullet character is part of each disclosure value, so any list built from
        // these four keys gets its bullets from the text itself.
        m.put("accountDeleteDisclosure1", "• Was gelöscht wird: Dein Profil, die Google-Verknüpfung, dein Münzguthaben, Empfehlungsstatistiken, aktive Serien und Missionsfortschritte.");
        m.put("accountDeleteDisclosure2", "• 7-Tage-Frist: Die Löschung erfolgt nach einer 7-tägigen Schonfrist endgültig und unwiderruflich.");
        m.put("accountDeleteDisclosure3", "• Recht auf Widerruf: Du kannst diesen Antrag jederzeit innerhalb der 7 Tage direkt hier in den Einstellungen abbrechen.");
        m.put("accountDeleteDisclosure4", "• Aufbewahrte Daten: Abgeschlossene Auszahlungs- und Transaktionsdaten werden aufgrund gesetzlicher Steuer- und Anti-Geldwäsche-Vorschriften aufbewahrt.");
        m.put("accountDeleteReasonLabel", "Grund für die Löschung:");
        // The deletion reasons are numbered 1 to 5 only through their keys. The value for reason 5
        // is the catch-all option.
        m.put("accountDeleteReason1", "Ich nutze die App nicht mehr");
        m.put("accountDeleteReason2", "Schwierigkeiten beim Verdienen oder Einlösen von Münzen");
        m.put("accountDeleteReason3", "Habe ein anderes Konto erstellt");
        m.put("accountDeleteReason4", "Datenschutz- oder Sicherheitsbedenken");
        m.put("accountDeleteReason5", "Anderer Grund");
        m.put("accountDeleteFeedbackLabel", "Zusätzliches Feedback (optional):");
        // Uses three full stops, whereas commonLoading and promoCodePlaceholder use the single
        // ellipsis character. The two are different characters, so matching or comparing these
        // texts would treat them as unequal.
        m.put("accountDeleteFeedbackPlaceholder", "Sag uns, wie wir uns verbessern können...");
        m.put("accountDeleteSubmit", "Löschantrag Einreichen");
        m.put("accountDeleteKeepAccount", "Abbrechen / Konto Behalten");
        m.put("accountDeleteReceivedTitle", "Antrag Erhalten!");
        m.put("accountDeleteReceivedDesc", "Löschantrag erhalten. Die Durchführung erfolgt innerhalb von 7 Tagen.");
        m.put("accountDeleteCancelledTitle", "Löschung Widerrufen");
        m.put("accountDeleteCancelledDesc", "Dein Löschantrag wurde widerrufen. Dein Konto bleibt aktiv und alle Daten bleiben erhalten.");
        m.put("accountDeleteSelectReasonError", "Bitte wähle einen Grund für die Löschung aus");
        m.put("exitLeavingTitle", "Sitzung verlassen?");
        m.put("exitLeavingDesc", "Du hast offene Missionen. Bleibe, um sie abzuschließen, oder verlasse die App jetzt.");
        m.put("exitStayEarn", "BLEIBEN & VERDIENEN");
        m.put("exitApp", "App Verlassen");
        // Like accountDeleteFeedbackPlaceholder, this value ends in three full stops rather than
        // the ellipsis character used in commonLoading.
        m.put("commonPleaseWait", "Bitte warten...");
        m.put("commonSecuringConnection", "Verbindung wird gesichert...");
        m.put("commonCoins", "Münzen");
        m.put("homePlayTime", "PlayTime");
        m.put("homeHotGame", "ANGESAGTES SPIEL");
        m.put("homeGetUpto", "Verdiene bis zu");
        m.put("homeCoinsPerMinute", "Münzen pro gespielter Minute");
        m.put("homeDaysActiveStreak", "Tage aktive Serie");
        m.put("homeClaimDailyReward", "TÄGLICHE BELOHNUNG ABHOLEN");
        m.put("homeUnlimited", "Unbegrenzt");
        // Writes the number with a full stop as the thousands separator, as literal German text.
        // The value is not produced by a number formatter and does not adapt to other locales.
        m.put("homeInviteDesc", "Erhalte 1.000 Münzen + 10% Provision für immer");
        m.put("homeInviteFriendsNow", "JETZT FREUNDE EINLADEN");
        m.put("homeViewFullRankings", "Vollständige Rangliste Ansehen");
        m.put("homeTapToViewDetails", "Tippen für Details");
        m.put("homeNoVouchers", "Noch keine Gutscheine vorhanden");
        m.put("earnMyOffers", "Meine Angebote");
        m.put("earnNoTaskFound", "Keine Aufgaben gefunden");
        m.put("earnNoPendingTasksDesc", "Keine offenen Aufgaben. Starte unten eine Quest, um den Fortschritt hier zu verfolgen.");
        m.put("earnAllMilestonesCompleted", "Alle Meilensteine Abgeschlossen");
        m.put("earnTrackingNote", "Das Tracking erfolgt über Partner-Postback. Die Verifizierung kann wenige Minuten bis zu 24 Stunden dauern.");
        m.put("earnCredited", "Gutgeschrieben");
        m.put("spinSpinning", "DREHT SICH");
        m.put("milestonesVerifiedReward", "GEPRÜFTE BELOHNUNG");
        m.put("milestonesRewardUnlocked", "Belohnung Freigeschaltet");
        m.put("milestonesNoTasksFound", "Keine Aufgaben gefunden");
        m.put("rewardJackpot", "JACKPOT");
        m.put("rewardFreeSpin", "FREIDREH");
        m.put("rewardWatchVideo2x", "VIDEO ANSEHEN FÜR 2X");
        m.put("rewardCollect1x", "1X Einsammeln");
        m.put("leaderboardTop3", "Top 3");
        m.put("walletYourBalance", "Dein Guthaben");
        m.put("walletWithdrawable", "Auszahlbar:");
        m.put("walletLocked", "Gesperrt:");
        m.put("redeemRateValuation", "Echtzeit-Bewertung von Prämien & Auszahlungen");
        m.put("redeemNoMethodsActive", "Keine Auszahlungsmethoden aktiv");
        m.put("redeemOrderSummary", "BESTELLÜBERSICHT");
        m.put("redeemHowToRedeem", "Wie einlösen?");
        // Contains a %s slot. Formatting with String.format and the argument Code gives Dein Code
        // und Sicherheits-PIN werden sofort …, with the rest unchanged.
        m.put("redeemPinDeliveryNote", "Dein %s und Sicherheits-PIN werden sofort in deinem Transaktionsverlauf mit Ein-Klick-Kopierfunktion bereitgestellt.");
        m.put("redeemFillAllDetails", "Bitte fülle alle erforderlichen Angaben aus.");
        m.put("redeemInsufficient", "Unzureichend");
        m.put("redeemOpenStore", "Store Öffnen & Einlösen");
        m.put("supportNeedAssistance", "Benötigst du direkte Hilfe?");
        m.put("supportNoOpenTickets", "Keine offenen Tickets");
        m.put("supportDisabledDirectNotice", "Ticket-Erstellung ist derzeit deaktiviert. Bitte nutze unseren direkten Kontaktkanal.");
        m.put("supportDisabledNotice", "Das Ticket-System wurde vom Administrator vorübergehend deaktiviert.");
        m.put("supportResolutionNote", "Lösungsvermerk");
        m.put("supportConversationHistory", "KONVERSATIONSVERLAUF");
        m.put("supportYouOriginalRequest", "Du (Ursprüngliche Anfrage)");
        m.put("supportOfficialResponse", "Offizielle Support-Antwort");
        m.put("supportUnderReview", "In Prüfung");
        m.put("referralInviteSocial", "In Sozialen Medien Einladen");
        m.put("referralProgram", "Empfehlungsprogramm");
        m.put("referralMyInvites", "Meine Einladungen");
        m.put("referralSearchPlaceholder", "Freund nach Name suchen...");
        m.put("referralResetFilters", "Filter Zurücksetzen");
        // The %d slot takes the friend count. Formatting with 5 gives Eingeladene Freunde (5).
        m.put("referralReferredFriends", "Eingeladene Freunde (%d)");
        // The sequence %% yields a single literal percent sign when the value is formatted. With
        // 10 as the argument, the result is 10% Provision.
        m.put("referralCommission", "%d%% Provision");
        // The %d slot takes the per-device account limit. Formatting with 1 gives Auf diesem Gerät
        // ist nur 1 Konto zulässig, with the rest unchanged.
        m.put("loginDeviceLimitDesc", "Auf diesem Gerät ist nur %d Konto zulässig. Bitte fahre mit deinem registrierten Konto fort.");
        m.put("loginAccountDeletedTitle", "Konto Dauerhaft Gelöscht");
        m.put("loginAccountDeletedDesc", "Dieses Konto wurde gemäß unserer Datensicherheitsrichtlinie dauerhaft gelöscht. Alle Daten und Fortschritte wurden unwiderruflich entfernt.");
        m.put("loginCreateNewAccount", "Neues Konto Erstellen");
        m.put("profileSecurityKeystore", "Sicherheit: Verschlüsselter Hardware-Keystore");
        m.put("profileBuildRelease", "Build: Produktions-Release");
        m.put("offerwallFailedToLoad", "Offerwall konnte nicht geladen werden");
        m.put("offerwallOpenInChrome", "In Chrome Öffnen");
        m.put("txInstantBonusDesc", "Sofortiger Bonus direkt auf dein Wallet-Guthaben gutgeschrieben.");
        m.put("commonNetworkError", "Netzwerkfehler. Bitte überprüfe deine Internetverbindung.");
        m.put("commonCongratulations", "HERZLICHEN GLÜCKWUNSCH!");
        m.put("commonCollect", "Einsammeln");
        // Repeats the value of homeActiveMilestones under another key. homeViewAll likewise
        // repeats commonViewAll, so each key can be changed without affecting its twin.
        m.put("homeMilestonesCard", "Aktive Quests & Meilensteine");
        m.put("homeViewAll", "Alle ansehen");
        m.put("earnScratchCards", "Rubbelkarten");
        m.put("homeInviteEarn", "Einladen & Verdienen");
        m.put("spinScratch", "Jetzt rubbeln");
        m.put("earnQuickTasks", "Schnelle Aufgaben");
        m.put("homePlayEarnNow", "Jetzt spielen & verdienen");
        m.put("accountCancelDeletion", "Löschanfrage abbrechen");
        // accountDeleteFeedbackHint has the same value as accountDeleteFeedbackPlaceholder. The
        // entries from accountDeleteCancel to accountCancelSuccessDesc restate the
        // accountDeleteKeepAccount, Received and Cancelled texts with slightly different wording
        // and casing, so the two sets may drift apart when edited.
        m.put("accountDeleteFeedbackHint", "Sag uns, wie wir uns verbessern können...");
        m.put("accountDeleteCancel", "Abbrechen / Konto behalten");
        m.put("accountDeleteSuccessTitle", "Anfrage erhalten!");
        m.put("accountDeleteSuccessDesc", "Löschanfrage erhalten. Die Ausführung erfolgt innerhalb von 7 Tagen.");
        m.put("accountCancelSuccessTitle", "Löschung abgebrochen");
        m.put("accountCancelSuccessDesc", "Deine Löschanfrage wurde abgebrochen. Dein Konto bleibt aktiv und alle Daten bleiben erhalten.");
        m.put("settingsVersion", "Version");
        m.put("commonCopied", "Kopiert!");
        m.put("txTransactionDetails", "Transaktionsdetails");
        m.put("redeemProcessing", "In Bearbeitung");
        // The only reference to the filled map is passed to the StringBundle constructor. After
        // this return, nothing in this class touches the map again.
        return new StringBundle(m);
    }
}
