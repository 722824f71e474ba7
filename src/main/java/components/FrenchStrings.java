/*
 * Supplies the French interface text as a table that maps string keys to display strings. Calling
 * invoke fills a new HashMap with several hundred fixed key/value pairs, grouped by screen, then
 * wraps the finished map in a StringBundle. That bundle goes back to the caller as a plain Object
 * through the Kotlin Function0 interface. The class holds no fields, so each call repeats the
 * whole build and returns a separate bundle. No lookup, fallback or placeholder formatting happens
 * here; the code only fills the map and hands it over.
 */
package components;

import app.config.StringBundle;
import java.util.HashMap;
import kotlin.jvm.functions.Function0;

/**
 * Builds the lookup table of French interface strings and wraps it in a bundle.
 */
public final class FrenchStrings implements Function0 {

    /**
     * Function0 is implemented as a raw type, so the declared return type is Object and a caller
     * that wants the bundle must cast the result to StringBundle. Nothing is cached between calls.
     * Every invocation allocates the map, runs every put in source order and builds a new bundle,
     * so a caller that invokes this repeatedly pays the full cost each time.
     */
    public final Object invoke() {
        // 460 is only a sizing hint. HashMap rounds it up to the next power of two, 512 slots, and
        // with the default load factor of 0.75 it resizes once the size passes 384. The puts below
        // go past that count, so the table doubles to 1024 partway through filling. The hint
        // affects only allocation, never which keys end up in the map or their values.
        HashMap<String, String> map = new HashMap<>(460);

        // ── Language Picker ───────────────────────────────────────────────────
        map.put("languagePickerTitle", "Choisissez votre langue");
        // Values contain non-ASCII letters such as é, è and à. The source must be compiled with
        // the same encoding it is saved in, usually UTF-8. If the encodings differ, these literals
        // reach the map with garbled characters, while the ASCII keys still match, so the fault
        // would show only on screen.
        map.put("languagePickerSubtitle", "Sélectionnez votre langue préférée. Vous pouvez la modifier à tout moment dans les Paramètres.");
        // The text is the same as commonContinue, but it sits under its own key. Editing one value
        // leaves the other unchanged, so a wording change meant to apply everywhere must be made
        // under each key that carries it.
        map.put("languagePickerContinue", "Continuer");
        map.put("languagePickerSkip", "Ignorer pour l'instant");
        // The trailing "…" is the single ellipsis character, not three dots. Several later values
        // such as commonPleaseWait use three ASCII dots instead. The two forms differ in string
        // length and in how a font renders them.
        map.put("languagePickerSearchPlaceholder", "Rechercher une langue…");
        map.put("languagePickerSectionPopular", "Populaires");
        map.put("languagePickerSectionAll", "Toutes les langues");
        map.put("languagePickerRecommendedBadge", "Recommandé");
        map.put("languagePickerCurrentlySelected", "Sélectionné");
        map.put("languagePickerTapToPick", "Appuyez pour choisir");
        map.put("languagePickerDetectionNotice", "Sélectionné selon la langue de votre appareil.");

        // ── Common ────────────────────────────────────────────────────────────
        map.put("commonCancel", "Annuler");
        // HashMap.put replaces the value when a key is repeated. If a key below were reused, the
        // later put would win without any warning, and the map would hold fewer entries than there
        // are put calls. A new string needs a key not already used in this method.
        map.put("commonContinue", "Continuer");
        map.put("commonBack", "Retour");
        map.put("commonLoading", "Chargement…");
        map.put("commonRetry", "Réessayer");
        map.put("commonDismiss", "Ignorer");
        map.put("commonGotIt", "Compris");
        map.put("commonClose", "Fermer");
        map.put("commonSave", "Enregistrer");
        map.put("commonConfirm", "Confirmer");
        map.put("commonSearch", "Rechercher");
        map.put("commonFilter", "Filtrer");
        map.put("commonSort", "Trier");
        map.put("commonViewAll", "Voir tout");
        map.put("commonDone", "Terminé");
        // The same "Réclamer" / "Réclamé" pair is stored again under scratchButton,
        // milestonesClaim and dailyBonusClaimed. Each key resolves independently, so changing the
        // common wording does not change those screens.
        map.put("commonClaim", "Réclamer");
        map.put("commonClaimed", "Réclamé");
        map.put("commonCopy", "Copier");
        map.put("commonShare", "Partager");
        map.put("commonError", "Erreur");
        map.put("commonSuccess", "Succès");
        map.put("commonRefresh", "Actualiser");

        // ── Navigation ────────────────────────────────────────────────────────
        map.put("navHome", "Accueil");
        map.put("navEarn", "Gagner");
        map.put("navWallet", "Portefeuille");
        map.put("navProfile", "Profil");
        map.put("navLeaderboard", "Classement");
        map.put("navNotifications", "Notifications");
        map.put("navSettings", "Paramètres");
        map.put("navSupport", "Support");

        // ── Home Screen ───────────────────────────────────────────────────────
        map.put("homeWelcome", "Bienvenue");
        map.put("homeBalance", "Solde");
        map.put("homeDailyStreak", "Série Quotidienne");
        map.put("homeDailyStreakDesc", "Connectez-vous tous les jours pour gagner des pièces");
        map.put("homeClaimDay", "Réclamer Jour");
        map.put("homeOfferwallsTitle", "Murs d'Offres");
        // Capitalised values are stored already in capitals, including accented capitals such as
        // É. A value added to a section written this way has to be typed in capitals too, because
        // nothing in this method changes letter case.
        map.put("homeOfferwallsSubtitle", "RÉSEAUX PARTENAIRES ÉTAPE PAR ÉTAPE");
        map.put("homeAmazingRewards", "Récompenses Incroyables");
        map.put("homeAmazingRewardsSub", "GAGNEZ DES PIÈCES FACILEMENT ET VITE");
        map.put("homeQuickEarn", "Gains Rapides");
        map.put("homeFeaturedOffers", "Offres en Vedette");
        map.put("homeInviteFriends", "Parrainer et Gagner");
        // This is plain text with a single percent sign, unlike referralCommission, which doubles
        // it. The value stays literal only if it is shown unformatted. Passed through
        // java.util.Formatter, "% d" would be read as a conversion with a space flag and would
        // need an integer argument. The 10 here is part of the text and is not taken from any
        // setting.
        map.put("homeInviteFriendsDesc", "Gagnez 10% de commission sur chaque tâche de vos amis");
        map.put("homeSpinWheel", "Tourner et Gagner");
        map.put("homeScratchCard", "Carte à Gratter");
        map.put("homeDailyBonus", "Bonus Quotidien");
        map.put("homePromoCode", "Code Promo");
        map.put("homeTopEarners", "Meilleurs Gains");
        map.put("homeTotalEarnings", "Total de Pièces");

        // ── Earn Screen ───────────────────────────────────────────────────────
        map.put("earnTitle", "Gagner des Pièces");
        map.put("earnSubtitle", "Complétez des offres et tâches bien rémunérées");
        map.put("earnTabAll", "Tout");
        map.put("earnTabSurveys", "Sondages");
        map.put("earnTabApps", "Applications");
        map.put("earnTabGames", "Jeux");
        map.put("earnTabPurchases", "Achats");
        map.put("earnTabQuick", "Rapide");
        map.put("earnTabMulti", "Multi-étapes");
        map.put("earnTabTop", "Gains Max");
        map.put("earnTabFeatured", "En Vedette");
        map.put("earnNoOffers", "Aucune offre disponible pour le moment");
        map.put("earnStartOffer", "Commencer l'offre");
        map.put("earnSteps", "Étapes");
        map.put("earnReward", "Récompense");
        map.put("earnRequirements", "Conditions");
        map.put("earnAvailableOffers", "Offres Disponibles");

        // ── Offerwall Screen ──────────────────────────────────────────────────
        map.put("offerwallTitle", "Murs d'Offres");
        map.put("offerwallSubtitle", "RÉSEAUX PARTENAIRES ÉTAPE PAR ÉTAPE");
        map.put("offerwallOpen", "Ouvrir le Mur");
        map.put("offerwallNoProviders", "Aucun partenaire disponible");

        // ── Wallet Screen ─────────────────────────────────────────────────────
        map.put("walletTitle", "Portefeuille et Paiements");
        map.put("walletAvailableBalance", "Solde Disponible");
        map.put("walletPayoutRegion", "Région de Paiement");
        map.put("walletWithdraw", "Retirer");
        map.put("walletHistory", "Mon Historique");
        // The key has no screen prefix, unlike its neighbours, and its text is identical to
        // walletHistory. A key is matched exactly as written, so a caller asking for myHistory
        // does not fall back to walletHistory or the other way round.
        map.put("myHistory", "Mon Historique");
        map.put("walletPending", "En attente");
        // "Terminé" is also stored under commonDone and milestonesCompleted. Three keys hold the
        // same text, and any rewording has to be applied to each of them.
        map.put("walletCompleted", "Terminé");
        map.put("walletRejected", "Rejeté");
        map.put("walletSelectMethod", "Méthode de Paiement");
        map.put("walletEnterDetails", "Détails de Paiement");
        map.put("walletMinPayout", "Paiement Minimum");
        map.put("walletRequestPayout", "Demander un Paiement");
        map.put("walletNoTransactions", "Aucune transaction pour l'instant");
        map.put("walletNoTransactionsDesc", "Vos gains et retraits apparaîtront ici.");

        // ── Profile Screen ────────────────────────────────────────────────────
        map.put("profileTitle", "Mon Profil");
        map.put("profileAccount", "Détails du Compte");
        map.put("profileStats", "Statistiques de Gains");
        map.put("profileTotalEarned", "Total Gagné");
        map.put("profileTotalTasks", "Tâches Terminées");
        map.put("profileReferrals", "Filleuls");
        map.put("profileLanguage", "Langue");
        map.put("profileNotifications", "Notifications");
        map.put("profilePrivacyPolicy", "Politique de Confidentialité");
        map.put("profileTermsOfService", "Conditions d'Utilisation");
        // profileLogout and profileSignOut further down both hold "Se Déconnecter". They are
        // distinct keys with the same value, so keep them in step if the wording changes.
        map.put("profileLogout", "Se Déconnecter");
        map.put("profileDeleteAccount", "Supprimer le Compte");
        map.put("profileVersion", "Version");

        // ── Leaderboard Screen ────────────────────────────────────────────────
        map.put("leaderboardTitle", "Classement");
        map.put("leaderboardSubtitle", "Rivalisez avec les meilleurs et gagnez des prix");
        map.put("leaderboardDaily", "Quotidien");
        map.put("leaderboardWeekly", "Hebdomadaire");
        map.put("leaderboardMonthly", "Mensuel");
        map.put("leaderboardRank", "Rang");
        map.put("leaderboardUser", "Utilisateur");
        map.put("leaderboardEarnings", "Gains");
        map.put("leaderboardYourRank", "Votre Rang");

        // ── Spin Wheel ────────────────────────────────────────────────────────
        map.put("spinTitle", "Tourner et Gagner");
        map.put("spinSubtitle", "Tournez chaque jour pour gagner des pièces");
        map.put("spinButton", "Tourner");

        // ── Scratch Card ──────────────────────────────────────────────────────
        map.put("scratchTitle", "Carte à Gratter");
        map.put("scratchSubtitle", "Grattez la carte pour révéler votre prix");
        map.put("scratchButton", "Réclamer");

        // ── Referral Screen ───────────────────────────────────────────────────
        map.put("referralTitle", "Inviter des Amis");
        // The 10% here is literal text with a lone percent sign, as in homeInviteFriendsDesc and
        // homeInviteDesc. These values are not formatting templates, and the same figure appears
        // in all three places.
        map.put("referralSubtitle", "Partagez votre lien et touchez 10% de commission");
        map.put("referralCode", "Votre Code de Parrainage");
        map.put("referralCopy", "Copier le Code");
        map.put("referralShare", "Partager le Lien");
        map.put("referralTotalInvited", "Amis Invités");
        map.put("referralTotalBonus", "Commissions Gagnées");

        // ── Auth / Login Screen ───────────────────────────────────────────────
        map.put("loginTitle", "Bienvenue sur ACMEREWARDS");
        map.put("loginSubtitle", "Jouez, accomplissez des tâches et gagnez de vraies récompenses");
        map.put("loginWithGoogle", "Continuer avec Google");
        map.put("loginTermsAgreement", "En continuant, vous acceptez nos Conditions et Politique de Confidentialité");

        // ── Home Items ────────────────────────────────────────────────────────
        map.put("homeActiveMilestones", "Quêtes et Paliers Actifs");
        map.put("homeVouchers", "Bons de Jeu Réclamables");
        map.put("homeContinueTask", "Continuer les Missions");

        // ── Profile Screen Items ──────────────────────────────────────────────
        map.put("profileRewardHistory", "Historique des Récompenses");
        map.put("profileRewardHistoryDesc", "Voir toutes vos récompenses");
        map.put("profileAppLanguage", "Langue de l'application");
        map.put("profileAppLanguageDesc", "Changer la langue de l'application");
        map.put("profileHelpSupport", "Aide et Support");
        // "24h/24 et 7j/7" is fixed text. The slashes and hour figures carry no formatting
        // meaning, and the availability they describe is not checked or computed anywhere in this
        // code.
        map.put("profileHelpSupportDesc", "Assistance disponible 24h/24 et 7j/7");
        map.put("profileSettings", "Paramètres");
        map.put("profileSettingsDesc", "Préférences et sécurité de l'application");
        map.put("profileAboutApp", "À propos de l'application");
        map.put("profileTermsConditions", "Conditions Générales");
        map.put("profileSignOut", "Se Déconnecter");
        map.put("profileSignOutConfirm", "Vous devrez vous reconnecter pour accéder à vos récompenses.");
        map.put("profileSystemInfo", "Voir les informations système");
        map.put("profileUserId", "ID Utilisateur");
        // In this and several other values, a space before "!", "?" or ":" follows French
        // punctuation style and is part of the stored string. Trimming or rebuilding these values
        // would remove it, and no code here adds it back.
        map.put("profileUserIdCopied", "ID utilisateur copié !");

        // ── Daily Bonus Screen Items ──────────────────────────────────────────
        map.put("dailyBonusTitle", "Récompenses Quotidiennes");
        map.put("dailyBonusSubtitle", "Récupérez vos pièces quotidiennes et maintenez votre série");
        map.put("dailyBonusDay", "Jour");
        map.put("dailyBonusClaimReward", "Réclamer la Récompense");
        map.put("dailyBonusClaimed", "Réclamé");
        map.put("dailyBonusComeBackTomorrow", "Revenez demain");
        map.put("dailyBonusStreakActive", "Série Quotidienne Active");
        map.put("dailyBonusStreakDesc", "Gardez votre série quotidienne active pour gagner un maximum de pièces bonus !");

        // ── Referral Screen Items ─────────────────────────────────────────────
        map.put("referralHowItWorks", "En savoir plus sur le fonctionnement.");

        // ── Support Screen Items ──────────────────────────────────────────────
        map.put("supportTitle", "Centre d'Assistance");
        map.put("supportSubtitle", "Nous sommes là pour vous aider");
        map.put("supportContactUs", "Canaux en direct, système de tickets et FAQ");
        map.put("supportFaqs", "Foire Aux Questions");
        map.put("supportTicket", "Soumettre un Ticket de Support");
        map.put("supportSubject", "Sujet");
        map.put("supportMessage", "Décrivez votre problème");
        map.put("supportSend", "Envoyer le Ticket");

        // ── Transaction History Items ─────────────────────────────────────────
        map.put("txTitle", "Historique des Transactions");
        // The subtitle is stored in capitals with the apostrophe inside. An apostrophe needs no
        // escape within a Java double-quoted literal, which also holds for "Aujourd'hui" below.
        map.put("txSubtitle", "TOUTE L'ACTIVITÉ");
        map.put("txTabAll", "Tout");
        map.put("txTabEarnings", "Gains");
        map.put("txTabWithdrawals", "Retraits");
        map.put("txDateAll", "Toutes les dates");
        map.put("txDateToday", "Aujourd'hui");
        map.put("txDateYesterday", "Hier");
        map.put("txDateThisWeek", "Cette Semaine");
        // The "30" is display text only. The date window a filter actually uses is not defined in
        // this method, so changing the number here changes the label and nothing else.
        map.put("txDateLast30Days", "30 Derniers Jours");
        map.put("txFilterDateTitle", "Filtrer par Date");
        map.put("txFilterDateSubtitle", "Choisissez une plage de dates pour filtrer votre activité");
        map.put("txDetailsTitle", "Détails de la Transaction");
        map.put("txAmount", "Montant");
        map.put("txStatus", "Statut");
        map.put("txDateTime", "Date et Heure");
        map.put("txId", "ID de Transaction");
        map.put("txRemarks", "Remarques");
        map.put("txPaymentMethod", "Moyen de Paiement");
        map.put("txPaymentDetails", "Détails du Paiement");
        map.put("txNoTransactions", "Aucune transaction trouvée");
        map.put("txNoTransactionsDesc", "Vous n'avez encore aucune transaction enregistrée dans cette catégorie.");

        // ── Milestones Screen Items ───────────────────────────────────────────
        map.put("milestonesTitle", "Paliers et Missions");
        map.put("milestonesSubtitle", "TERMINEZ DES QUÊTES POUR AMÉLIORER VOS RÉCOMPENSES");
        map.put("milestonesTabQuests", "Quêtes et Paliers");
        map.put("milestonesTabOneStep", "Missions Instantanées");
        map.put("milestonesClaim", "Réclamer");
        map.put("milestonesClaimed", "Réclamé");
        map.put("milestonesCompleted", "Terminé");
        map.put("milestonesInProgress", "En Cours");
        map.put("milestonesProgress", "Progression");
        map.put("milestonesReward", "Récompense");
        map.put("milestonesEmpty", "Aucun palier actif disponible");
        map.put("milestonesEmptyDesc", "Revenez plus tard pour de nouvelles quêtes et missions instantanées.");

        // ── Mission Details Screen Items ──────────────────────────────────────
        map.put("missionDetailsTitle", "Détails de la Mission");
        map.put("missionAbout", "À PROPOS DE LA MISSION");
        map.put("missionHowToComplete", "COMMENT RÉALISER");
        map.put("missionRewardRules", "RÈGLES DE RÉCOMPENSE");
        map.put("missionStartNow", "COMMENCER LA MISSION MAINTENANT");
        map.put("missionReviewBefore", "Lisez attentivement les instructions avant de commencer");
        map.put("missionCoinsReward", "Récompense en Pièces");

        // ── Redeem Vouchers Screen Items ──────────────────────────────────────
        map.put("redeemTitle", "Échanger des Récompenses");
        map.put("redeemSubtitle", "RETRAIT IMMÉDIAT ET CARTES CADEAUX");
        map.put("redeemSelectMethod", "Sélectionnez le Moyen de Paiement");
        map.put("redeemEnterAccount", "Entrez les Coordonnées de votre Compte");
        map.put("redeemSubmit", "Confirmer et Retirer");
        map.put("redeemMinAmount", "Retrait Minimum");
        // The "24 à 48 heures" processing time is wording only. It sits next to missionRule4's
        // "jusqu'à 24h" and earnTrackingNote's "jusqu'à 24 heures", and each of these figures is
        // maintained on its own.
        map.put("redeemProcessingTime", "Délai de traitement : 24 à 48 heures");

        // ── Promo Code Screen Items ───────────────────────────────────────────
        map.put("promoCodeTitle", "Code Promo");
        map.put("promoCodeSubtitle", "ENTREZ UN CODE CADEAU POUR GAGNER DES PIÈCES");
        map.put("promoCodePlaceholder", "Entrez le code promo…");
        map.put("promoCodeRedeem", "Échanger le Code");
        map.put("promoCodeAvailable", "Codes Cadeaux Disponibles");
        map.put("promoCodeChannels", "Rejoignez nos Réseaux pour des Codes");

        // ── Auth / Login Items ────────────────────────────────────────────────
        map.put("loginWelcomeBack", "Bon retour parmi nous");
        map.put("loginReferralOptional", "Code de Parrainage (Optionnel)");
        map.put("loginEncryptedConnection", "Connexion Chiffrée");
        // This is one of the longest values and holds a full sentence pair. Map values have no
        // length limit, so whether it fits a layout depends entirely on the screen that shows it.
        map.put("loginTermsDetails", "En continuant, vous acceptez nos Conditions Générales et notre Politique de Confidentialité. Nous utilisons l'authentification sécurisée Google pour protéger vos données.");
        map.put("loginViewTerms", "Consulter les Conditions Générales");
        map.put("loginAgreeContinue", "ACCEPTER ET CONTINUER");
        map.put("loginDeviceLimitTitle", "Limite de Comptes par Appareil Atteinte");
        map.put("loginRegisteredOnDevice", "ENREGISTRÉ SUR CET APPAREIL");
        map.put("loginSwitchOriginal", "Veuillez vous reconnecter avec votre compte Google d'origine.");
        map.put("loginToExistingAccount", "Se Connecter au Compte Existant");

        // ── Other UI Strings ──────────────────────────────────────────────────
        map.put("splashConnectionLost", "Connexion Perdue");
        map.put("splashCheckConnection", "Veuillez vérifier votre connexion Internet.");
        map.put("splashSystemUpdate", "Mise à Jour Système");
        map.put("splashUpdateRequired", "Mise à Jour Requise");
        map.put("splashUpdateRequiredDesc", "Une version plus récente de AcmeRewards est nécessaire pour continuer.");
        map.put("splashUpdateApp", "Mettre à Jour l'App");
        map.put("tutorialGetStarted", "COMMENCER");
        map.put("tutorialNext", "SUIVANT");
        map.put("tutorialPage1Title", "Offres Vérifiées");
        map.put("tutorialPage1Desc", "Gagnez en complétant des offres sélectionnées avec vérification partenaire et règles claires.");
        map.put("tutorialPage2Title", "Visibilité Complète");
        map.put("tutorialPage2Desc", "Suivez l'état des offres, les récompenses et la progression de vos campagnes sur un seul tableau.");
        map.put("tutorialPage3Title", "Sécurité du Compte");
        map.put("tutorialPage3Desc", "Authentification sécurisée et protections avancées de l'appareil pour protéger vos données.");
        map.put("earnNoOffersAvailable", "Aucune Offre Disponible");
        map.put("earnNoOffersDesc", "Aucune offre active pour le moment. Veuillez revenir un peu plus tard.");
        map.put("earnRewardStatus", "Statut");
        map.put("earnUnableToOpen", "Impossible d'ouvrir l'offre du partenaire.");
        map.put("missionDefaultDesc", "Terminez cette mission pour gagner des pièces. Suivez scrupuleusement chaque étape pour que votre récompense soit vérifiée et créditée.");
        // The single quotes around the button name are ordinary characters inside the
        // double-quoted literal. Adding a double quote to a value like this would need the \"
        // escape, or the file would not compile.
        map.put("missionStep1", "Cliquez sur le bouton 'Commencer la Mission' ci-dessous.");
        map.put("missionStep2", "Suivez les instructions sur la page de destination.");
        map.put("missionStep3", "Effectuez l'action demandée (ex. suivre, s'abonner ou installer).");
        map.put("missionStep4", "Revenez sur l'application pour réclamer votre récompense.");
        map.put("missionRule1", "N'utilisez pas de services VPN ou Proxy.");
        map.put("missionRule2", "Complétez la tâche honnêtement pour éviter la suspension du compte.");
        map.put("missionRule3", "Les récompenses sont créditées après vérification automatisée.");
        map.put("missionRule4", "Les récompenses sont généralement immédiates, mais peuvent prendre jusqu'à 24h.");
        map.put("milestonesFreeSpin", "1 Tour Gratuit");
        map.put("milestonesScratchCard", "1 Carte à Gratter");
        map.put("congratulations", "FÉLICITATIONS");
        map.put("collectReward", "RÉCUPÉRER LA RÉCOMPENSE");
        map.put("homeWeeklyChampions", "Champions de la Semaine et Classements");
        map.put("homeStreakLost", "Série Perdue !");
        map.put("homeRestartNow", "Redémarrer Maintenant");
        map.put("dailyBonusMysteryBox", "BOÎTE MYSTÈRE");
        map.put("dailyBonusOpening", "Ouverture de la boîte mystère…");
        // The "7 jours" in this label is fixed text. The same seven-day figure appears separately
        // in the account deletion strings, and none of these values reads the number from
        // anywhere.
        map.put("dailyBonusStreakReward", "Récompense de série de 7 jours");
        map.put("dailyBonusVaultUnlocked", "COFFRE MYSTÈRE DÉVERROUILLÉ");
        map.put("dailyBonusGrandPrize", "GRAND PRIX");
        map.put("dailyBonusRoyalCoins", "RÉCOMPENSE EN PIÈCES ROYALES");
        // "%d" is a Formatter integer conversion placed in the text. Formatting this value with 3
        // would give "RÉCOMPENSE DU JOUR 3 DÉBLOQUÉE". Formatting with no argument raises
        // MissingFormatArgumentException, and showing it unformatted displays the raw "%d".
        map.put("dailyBonusDayUnlocked", "RÉCOMPENSE DU JOUR %d DÉBLOQUÉE");
        map.put("dailyBonusAddedToWallet", "AJOUTÉ AU PORTEFEUILLE");
        map.put("leaderboardCurrentUser", "UTILISATEUR ACTUEL");
        map.put("leaderboardCurrentStanding", "Votre Classement Actuel");
        map.put("leaderboardYou", "Vous");
        map.put("notificationMarkAllRead", "Tout marquer comme lu");
        map.put("notificationUnread", "Non lu");
        map.put("notificationAllCaughtUp", "Vous êtes à jour !");
        map.put("notificationEmpty", "Aucune notification");
        map.put("notificationEmptyDesc", "Les alertes d'activité, changements de paiement et mises à jour du support apparaîtront ici.");
        map.put("notificationLoadError", "Impossible de charger les notifications");
        map.put("offerwallAvailableNetworks", "Réseaux Disponibles");
        map.put("offerwallPartnerNetworks", "Réseaux Partenaires");
        map.put("profileUnavailable", "Profil indisponible");
        map.put("profileSystemInfoTitle", "Informations Système");
        map.put("profileStaySignedIn", "RESTER CONNECTÉ");
        map.put("profileDateJoined", "Date d'inscription");
        map.put("promoCodeClaimFailed", "ÉCHEC DE L'ACTIVATION");
        map.put("promoFaq1Title", "Que sont les Codes Cadeaux ?");
        map.put("promoFaq1Desc", "Des codes spéciaux distribués par les administrateurs lors d'événements, de paliers ou de concours.");
        map.put("promoFaq2Title", "Où les trouver ?");
        map.put("promoFaq2Desc", "Rejoignez nos canaux sociaux officiels et activez les notifications pour ne rien manquer.");
        map.put("promoFaq3Title", "Comment les utiliser ?");
        map.put("promoFaq3Desc", "Saisissez le code exactement tel qu'indiqué dans le champ ci-dessus pour obtenir des pièces immédiatement.");
        map.put("settingsPreferences", "Préférences");
        map.put("settingsNotificationDelivery", "Envoi des Notifications");
        map.put("settingsPushNotifications", "Notifications Push");
        map.put("settingsEmailUpdates", "Mises à jour par E-mail");
        map.put("settingsNotificationCategories", "Catégories de Notifications");
        map.put("settingsSupportUpdates", "Mises à jour du Support");
        map.put("settingsWalletActivity", "Activité du Portefeuille");
        map.put("settingsRewardAlerts", "Alertes de Récompense");
        map.put("settingsEarnActivity", "Activité des Gains");
        map.put("settingsProductCampaigns", "Campagnes de Produits");
        map.put("settingsLegalInfo", "Mentions Légales");
        map.put("settingsAboutApp", "À propos de l'application");
        map.put("settingsLoadError", "Impossible de charger les paramètres");
        map.put("redeemDailyLimitNotice", "Vous pouvez maintenant échanger en 24 heures");
        map.put("redeemLimitReached", "Limite quotidienne atteinte");
        map.put("referralHistoryTitle", "Historique des Parrainages");
        map.put("referralShareLink", "Partagez votre lien");
        map.put("referralTierCaption", "Atteignez le palier suivant pour obtenir une commission plus élevée sur vos filleuls.");
        map.put("referralDataUnavailable", "Données de parrainage indisponibles");
        map.put("referralLinkCopied", "Lien copié dans le presse-papiers !");
        map.put("referralActive", "Actif");
        map.put("supportNewTicket", "NOUVEAU TICKET");
        map.put("supportUnavailable", "Centre d'assistance indisponible");
        map.put("supportEmailSupport", "Support par E-mail");
        map.put("txType", "Type");
        map.put("loginWelcome", "Bienvenue");

        // ── Account deletion & exit ────────────────────────────────────────────
        map.put("accountDeleteTitle", "Supprimer le Compte");
        map.put("accountDeletePending", "Suppression de Compte en Attente");
        // The seven-day grace period is written out in this value and again in
        // accountDeleteDisclosure2, accountDeleteDisclosure3, accountDeleteReceivedDesc and
        // accountDeleteSuccessDesc. All of them are literal text, so a different period means
        // editing every one.
        map.put("accountDeletePendingDesc", "Votre compte est programmé pour une suppression définitive sous 7 jours. Vous pouvez annuler cette demande à tout moment pendant cette période de grâce pour conserver votre compte, vos pièces et vos séries.");
        map.put("accountDeleteCancelRequest", "Annuler la Demande de Suppression");
        map.put("accountDeleteRequestTitle", "Demande de Suppression de Compte");
        map.put("accountDeleteDisclosureTitle", "Divulgation de Suppression de Compte Google Play");
        // Each disclosure line starts with a bullet character "•" and a space inside the value
        // itself. The list look comes from the strings, not from any markup, so a new disclosure
        // entry has to carry the same prefix to match.
        map.put("accountDeleteDisclosure1", "• Ce qui sera supprimé : Votre profil, la liaison Google, votre solde de pièces, vos statistiques de parrainage, séries actives et votre progression.");
        map.put("accountDeleteDisclosure2", "• Période de 7 jours : La suppression entre dans un délai de grâce de 7 jours. Après ce délai, la suppression est permanente et irréversible.");
        map.put("accountDeleteDisclosure3", "• Droit d'annulation : Vous pouvez annuler cette demande à tout moment durant les 7 jours directement ici dans les Paramètres.");
        map.put("accountDeleteDisclosure4", "• Registres conservés : Les historiques des retraits et paiements passés sont strictement conservés pour obligations fiscales, comptables et anti-fraude.");
        // The label ends with " :" in French punctuation style. The colon and the space before it
        // belong to the value, so the screen that shows it should not add its own colon.
        map.put("accountDeleteReasonLabel", "Motif de la suppression :");
        map.put("accountDeleteReason1", "Je n'utilise plus l'application");
        map.put("accountDeleteReason2", "Difficulté à gagner ou à échanger des pièces");
        map.put("accountDeleteReason3", "J'ai créé un autre compte");
        map.put("accountDeleteReason4", "Inquiétudes concernant la confidentialité ou la sécurité");
        map.put("accountDeleteReason5", "Autre motif");
        map.put("accountDeleteFeedbackLabel", "Commentaires supplémentaires (facultatif) :");
        // This placeholder ends in three ASCII dots, while languagePickerSearchPlaceholder and
        // promoCodePlaceholder end with the single "…" character. The forms are stored exactly as
        // typed.
        map.put("accountDeleteFeedbackPlaceholder", "Dites-nous comment nous pouvons nous améliorer...");
        map.put("accountDeleteSubmit", "Envoyer la Demande de Suppression");
        map.put("accountDeleteKeepAccount", "Annuler / Conserver le Compte");
        map.put("accountDeleteReceivedTitle", "Demande Reçue !");
        map.put("accountDeleteReceivedDesc", "Demande de suppression enregistrée. Le traitement prendra effet dans un délai de 7 jours.");
        map.put("accountDeleteCancelledTitle", "Suppression Annulée");
        map.put("accountDeleteCancelledDesc", "Votre demande de suppression a été annulée. Votre compte reste actif et toutes vos données sont préservées.");
        map.put("accountDeleteSelectReasonError", "Veuillez sélectionner un motif de suppression");
        map.put("exitLeavingTitle", "Quitter la Session ?");
        map.put("exitLeavingDesc", "Vous avez des missions en cours. Restez pour les terminer ou quittez l'application dès maintenant.");
        map.put("exitStayEarn", "RESTER ET GAGNER");
        map.put("exitApp", "Quitter l'App");

        // ── Additional String Pools ───────────────────────────────────────────
        map.put("commonPleaseWait", "Veuillez patienter...");
        map.put("commonSecuringConnection", "Sécurisation de la Connexion...");
        map.put("commonCoins", "Pièces");
        map.put("homePlayTime", "PlayTime");
        map.put("homeHotGame", "JEU EN VOGUE");
        map.put("homeGetUpto", "Gagnez jusqu'à");
        map.put("homeCoinsPerMinute", "Pièces par minute de jeu");
        map.put("homeDaysActiveStreak", "jours de série active");
        map.put("homeClaimDailyReward", "RÉCLAMER LA RÉCOMPENSE QUOTIDIENNE");
        map.put("homeUnlimited", "Illimité");
        // "1 000" uses a space as the thousands separator inside the literal, and "10%" is again a
        // lone percent sign. Both are fixed text, so the value works as a display string but not
        // as a Formatter template.
        map.put("homeInviteDesc", "Gagnez 1 000 pièces + 10% de commission à vie");
        map.put("homeInviteFriendsNow", "INVITER DES AMIS MAINTENANT");
        map.put("homeViewFullRankings", "Voir le Classement Complet");
        map.put("homeTapToViewDetails", "Appuyez pour voir les détails");
        map.put("homeNoVouchers", "Aucun bon pour le moment");
        map.put("earnMyOffers", "Mes Offres");
        map.put("earnNoTaskFound", "Aucune tâche trouvée");
        map.put("earnNoPendingTasksDesc", "Aucune tâche en attente. Démarrez une quête ci-dessous pour suivre vos progrès ici.");
        map.put("earnAllMilestonesCompleted", "Tous les Paliers Terminés");
        map.put("earnTrackingNote", "Le suivi des offres s'effectue via les données du partenaire. La vérification peut prendre de quelques minutes jusqu'à 24 heures.");
        map.put("earnCredited", "Crédité");
        map.put("spinSpinning", "ROTATION");
        map.put("milestonesVerifiedReward", "RÉCOMPENSE VÉRIFIÉE");
        map.put("milestonesRewardUnlocked", "Récompense Débloquée");
        map.put("milestonesNoTasksFound", "Aucune tâche trouvée");
        map.put("rewardJackpot", "JACKPOT");
        map.put("rewardFreeSpin", "TOUR GRATUIT");
        map.put("rewardWatchVideo2x", "REGARDER VIDÉO POUR 2X");
        map.put("rewardCollect1x", "Récupérer 1X");
        map.put("leaderboardTop3", "Top 3");
        map.put("walletYourBalance", "Votre Solde");
        map.put("walletWithdrawable", "Retirable :");
        map.put("walletLocked", "Bloqué :");
        map.put("redeemRateValuation", "Évaluation des récompenses et retraits en direct");
        map.put("redeemNoMethodsActive", "Aucun moyen de paiement actif");
        map.put("redeemOrderSummary", "RÉCAPITULATIF DE LA COMMANDE");
        map.put("redeemHowToRedeem", "Comment échanger ?");
        // "%s" takes a string argument. Formatting with "Carte" yields "Votre Carte et code PIN
        // secret…". The value has exactly one conversion, so a format call must supply at least
        // one argument; any extra arguments are ignored by Formatter.
        map.put("redeemPinDeliveryNote", "Votre %s et code PIN secret seront livrés instantanément dans votre Historique de Transactions avec copie en un clic.");
        map.put("redeemFillAllDetails", "Veuillez remplir toutes les informations.");
        map.put("redeemInsufficient", "Insuffisant");
        map.put("redeemOpenStore", "Ouvrir la Boutique et Échanger");
        map.put("supportNeedAssistance", "Besoin d'une aide directe ?");
        map.put("supportNoOpenTickets", "Aucun ticket ouvert");
        map.put("supportDisabledDirectNotice", "L'envoi de tickets est actuellement désactivé. Veuillez utiliser notre canal de contact direct.");
        map.put("supportDisabledNotice", "Le système de tickets est temporairement désactivé par l'administrateur.");
        map.put("supportResolutionNote", "Note de Résolution");
        map.put("supportConversationHistory", "HISTORIQUE DE CONVERSATION");
        map.put("supportYouOriginalRequest", "Vous (Demande Initiale)");
        map.put("supportOfficialResponse", "Réponse Officielle du Support");
        map.put("supportUnderReview", "En Cours d'Examen");
        map.put("referralInviteSocial", "Inviter sur les Réseaux Sociaux");
        map.put("referralProgram", "Programme de Parrainage");
        map.put("referralMyInvites", "Mes Invitations");
        map.put("referralSearchPlaceholder", "Rechercher un ami par son nom...");
        map.put("referralResetFilters", "Réinitialiser les Filtres");
        // The "%d" inside the parentheses expects the friend count as an integer. Formatting with
        // 5 produces "Amis Parrainés (5)".
        map.put("referralReferredFriends", "Amis Parrainés (%d)");
        // "%d%%" is an integer followed by an escaped percent sign. Formatting with 10 yields "10%
        // de Commission". If it were written with a single percent, Formatter would read "% d" as
        // a second conversion and fail for lack of a second argument.
        map.put("referralCommission", "%d%% de Commission");
        // The single "%d" sets the allowed account count in the sentence. Formatting with 1 gives
        // "Seul 1 compte est autorisé…". The surrounding French stays singular whatever number is
        // passed in.
        map.put("loginDeviceLimitDesc", "Seul %d compte est autorisé sur cet appareil. Veuillez continuer avec votre compte enregistré.");
        map.put("loginAccountDeletedTitle", "Compte Définitivement Supprimé");
        map.put("loginAccountDeletedDesc", "Ce compte a été définitivement supprimé conformément à notre politique de sécurité. Toutes les données et progressions ont été effacées.");
        map.put("loginCreateNewAccount", "Créer un Nouveau Compte");
        map.put("profileSecurityKeystore", "Sécurité : Keystore Matériel Chiffré");
        map.put("profileBuildRelease", "Version : Version de Production");
        map.put("offerwallFailedToLoad", "Échec du chargement du mur d'offres");
        map.put("offerwallOpenInChrome", "Ouvrir dans Chrome");
        map.put("txInstantBonusDesc", "Récompense bonus instantanée créditée directement sur le solde de votre portefeuille.");
        map.put("commonNetworkError", "Erreur réseau. Veuillez vérifier votre connexion Internet.");
        map.put("commonCongratulations", "FÉLICITATIONS !");
        map.put("commonCollect", "Récupérer");

        // ── Remaining Strings ─────────────────────────────────────────────────
        map.put("homeMilestonesCard", "Missions et étapes actives");
        // homeViewAll holds the same "Voir tout" as commonViewAll. The two are independent keys,
        // so a caller gets this text only under the exact key it asks for.
        map.put("homeViewAll", "Voir tout");
        map.put("earnScratchCards", "Cartes à gratter");
        map.put("homeInviteEarn", "Inviter et gagner");
        map.put("spinScratch", "Gratter maintenant");
        map.put("earnQuickTasks", "Tâches rapides");
        map.put("homePlayEarnNow", "Jouez et gagnez maintenant");
        // The entries in this group repeat the meaning of the accountDelete keys above with small
        // differences in case and wording. For example, accountDeleteCancelRequest is capitalised
        // and this one is not. Both sets stay in the map, and each screen sees only the set its
        // keys name.
        map.put("accountCancelDeletion", "Annuler la demande de suppression");
        map.put("accountDeleteFeedbackHint", "Dites-nous comment nous améliorer...");
        map.put("accountDeleteCancel", "Annuler / Conserver le compte");
        map.put("accountDeleteSuccessTitle", "Demande reçue !");
        // Like the other deletion texts, this value fixes the seven-day figure as literal words.
        // Changing the actual processing window does not update this message.
        map.put("accountDeleteSuccessDesc", "Demande de suppression reçue. Le traitement aura lieu sous 7 jours.");
        map.put("accountCancelSuccessTitle", "Suppression annulée");
        map.put("accountCancelSuccessDesc", "Votre demande de suppression a été annulée. Votre compte reste actif et toutes vos données sont conservées.");
        map.put("settingsVersion", "Version");
        map.put("commonCopied", "Copié !");
        map.put("txTransactionDetails", "Détails de la transaction");
        map.put("redeemProcessing", "En traitement");

        // The filled map is handed to the StringBundle constructor and this method keeps no
        // reference to it afterwards. Unless StringBundle makes a copy, the bundle is the only
        // holder of these entries once invoke returns.
        return new StringBundle(map);
    }
}
