/*
 * Builds a Spanish string table each time it is invoked. invoke fills a HashMap with display text
 * keyed by lookup names, using one straight run of put calls, and wraps the finished map in a
 * StringBundle. The class implements Kotlin's no-argument Function0, so an instance can be passed
 * wherever a zero-argument lambda is expected and called only when the table is needed. No state
 * is shared between calls: each invocation allocates a new map and a new bundle. A few values hold
 * java.util.Formatter-style placeholders such as %d and %s, which show verbatim unless they are
 * formatted.
 */
package components;

import app.config.StringBundle;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function0 type, so invoke is declared to return Object and a caller that
 * wants the StringBundle must cast the result. Being final, the class cannot be subclassed to
 * override invoke with other text.
 */
public final class LocalizationInternal implements Function0 {
    public final int variant;

    public LocalizationInternal(int variant) {
        this.variant = variant;
    }

    /** Builds the Spanish translations of the app's user-facing strings. */
    public final Object invoke() {
        // The 460 is only an initial capacity hint for HashMap. The map still grows by itself if
        // more entries go in. HashMap keeps no insertion order, so the grouping of puts below is
        // for readers only and lookups must always go by key.
        Map<String, String> entries = new HashMap<>(460);

        // A key is the name a lookup uses and the value is the literal Spanish text. HashMap.put
        // replaces an existing value, so a key written twice keeps whichever put runs later. A new
        // string therefore needs a fresh key, or the older line must be removed.
        entries.put("languagePickerTitle", "Elige tu idioma");
        // This value is split across source lines only for layout and is still a single put. The
        // sentence refers to the settings screen using the same word Ajustes that navSettings and
        // profileSettings hold, so renaming that screen means editing all three values.
        entries.put(
                "languagePickerSubtitle",
                "Selecciona tu idioma preferido. Puedes cambiarlo en cualquier momento en Ajustes."
        );
        entries.put("languagePickerContinue", "Continuar");
        entries.put("languagePickerSkip", "Omitir por ahora");
        entries.put("languagePickerSearchPlaceholder", "Buscar idiomas…");
        entries.put("languagePickerSectionPopular", "Populares");
        entries.put("languagePickerSectionAll", "Todos los idiomas");
        entries.put("languagePickerRecommendedBadge", "Recomendado");
        entries.put("languagePickerCurrentlySelected", "Seleccionado");
        entries.put("languagePickerTapToPick", "Toca para elegir");
        // This notice is plain text with no placeholder. It does not name the detected language;
        // it only says the choice came from the device language.
        entries.put("languagePickerDetectionNotice", "Elegido según el idioma de tu dispositivo.");

        // Shared labels for buttons and states used across screens. Several repeat text that also
        // sits under screen-specific keys; for example, Continuar is here and under
        // languagePickerContinue. Each key is a separate entry, so editing one value leaves the
        // others unchanged.
        entries.put("commonCancel", "Cancelar");
        entries.put("commonContinue", "Continuar");
        entries.put("commonBack", "Atrás");
        entries.put("commonLoading", "Cargando…");
        entries.put("commonRetry", "Reintentar");
        entries.put("commonDismiss", "Descartar");
        entries.put("commonGotIt", "Entendido");
        entries.put("commonClose", "Cerrar");
        entries.put("commonSave", "Guardar");
        entries.put("commonConfirm", "Confirmar");
        entries.put("commonSearch", "Buscar");
        entries.put("commonFilter", "Filtrar");
        entries.put("commonSort", "Ordenar");
        entries.put("commonViewAll", "Ver todo");
        entries.put("commonDone", "Listo");
        entries.put("commonClaim", "Reclamar");
        entries.put("commonClaimed", "Reclamado");
        entries.put("commonCopy", "Copiar");
        entries.put("commonShare", "Compartir");
        entries.put("commonError", "Error");
        entries.put("commonSuccess", "Éxito");
        entries.put("commonRefresh", "Actualizar");

        // Labels for navigation destinations. navLeaderboard holds the same text as
        // leaderboardTitle, and navSettings the same as profileSettings. Because these are
        // independent entries, a wording change must be made in each one.
        entries.put("navHome", "Inicio");
        entries.put("navEarn", "Ganar");
        entries.put("navWallet", "Billetera");
        entries.put("navProfile", "Perfil");
        entries.put("navLeaderboard", "Clasificación");
        entries.put("navNotifications", "Notificaciones");
        entries.put("navSettings", "Ajustes");
        entries.put("navSupport", "Soporte");

        // Home screen text. Several values here are repeated word for word under other keys.
        // homeSpinWheel matches spinTitle, homeScratchCard matches scratchTitle, and
        // homeOfferwallsTitle and homeOfferwallsSubtitle match offerwallTitle and
        // offerwallSubtitle.
        entries.put("homeWelcome", "Bienvenido");
        entries.put("homeBalance", "Saldo");
        entries.put("homeDailyStreak", "Racha Diaria");
        entries.put("homeDailyStreakDesc", "Entra a diario para reclamar tus monedas gratis");
        entries.put("homeClaimDay", "Reclamar Día");
        entries.put("homeOfferwallsTitle", "Muros de Ofertas");
        // The upper case is part of the stored string itself. Whatever displays this value shows
        // capitals unless it changes the case, and the same capitalised text sits under
        // offerwallSubtitle.
        entries.put("homeOfferwallsSubtitle", "REDES DE SOCIOS PASO A PASO");
        entries.put("homeAmazingRewards", "Recompensas Increíbles");
        entries.put("homeAmazingRewardsSub", "GANA MONEDAS AL INSTANTE Y FÁCIL");
        entries.put("homeQuickEarn", "Ganancia Rápida");
        entries.put("homeFeaturedOffers", "Ofertas Destacadas");
        entries.put("homeInviteFriends", "Invita y Gana");
        // The 10% rate is written straight into this text rather than filled from a placeholder.
        // Changing the rate means editing this value and also referralSubtitle and homeInviteDesc,
        // which repeat it.
        entries.put("homeInviteFriendsDesc", "Gana 10% de comisión por cada tarea de tus amigos");
        entries.put("homeSpinWheel", "Gira y Gana");
        entries.put("homeScratchCard", "Rasca y Gana");
        entries.put("homeDailyBonus", "Bono Diario");
        entries.put("homePromoCode", "Código Promocional");
        entries.put("homeTopEarners", "Más Ganadores");
        entries.put("homeTotalEarnings", "Total de Monedas");

        entries.put("earnTitle", "Ganar Monedas");
        entries.put("earnSubtitle", "Completa tareas y ofertas de alto pago");
        entries.put("earnTabAll", "Todo");
        entries.put("earnTabSurveys", "Encuestas");
        entries.put("earnTabApps", "Apps");
        entries.put("earnTabGames", "Juegos");
        entries.put("earnTabPurchases", "Compras");
        entries.put("earnTabQuick", "Rápido");
        entries.put("earnTabMulti", "Paso a Paso");
        entries.put("earnTabTop", "Mejor Pago");
        entries.put("earnTabFeatured", "Destacadas");
        // Other values cover the same empty state: earnNoOffersAvailable and earnNoOffersDesc
        // further down describe the no-offers case with different wording. Which one appears
        // depends only on the key that is looked up.
        entries.put("earnNoOffers", "No hay ofertas disponibles por ahora");
        entries.put("earnStartOffer", "Comenzar Oferta");
        entries.put("earnSteps", "Pasos");
        entries.put("earnReward", "Recompensa");
        entries.put("earnRequirements", "Requisitos");
        entries.put("earnAvailableOffers", "Ofertas Disponibles");

        // Offerwall text. The title and subtitle are character-for-character copies of the home
        // offerwall entries above, kept as separate keys.
        entries.put("offerwallTitle", "Muros de Ofertas");
        entries.put("offerwallSubtitle", "REDES DE SOCIOS PASO A PASO");
        entries.put("offerwallOpen", "Abrir Muro");
        entries.put("offerwallNoProviders", "No hay socios disponibles");

        // Wallet labels. walletHistory and the unprefixed myHistory on the next line both map to
        // Mi Historial, so a lookup by either name yields the same text until one of them is
        // edited.
        entries.put("walletTitle", "Billetera y Pagos");
        entries.put("walletAvailableBalance", "Saldo Disponible");
        entries.put("walletPayoutRegion", "Región de Pago");
        entries.put("walletWithdraw", "Retirar");
        entries.put("walletHistory", "Mi Historial");
        entries.put("myHistory", "Mi Historial");
        entries.put("walletPending", "Pendiente");
        entries.put("walletCompleted", "Completado");
        entries.put("walletRejected", "Rechazado");
        entries.put("walletSelectMethod", "Método de Pago");
        entries.put("walletEnterDetails", "Detalles de Pago");
        entries.put("walletMinPayout", "Retiro Mínimo");
        entries.put("walletRequestPayout", "Solicitar Retiro");
        entries.put("walletNoTransactions", "Sin transacciones aún");
        entries.put("walletNoTransactionsDesc", "Tus ganancias y retiros aparecerán aquí.");

        // Profile screen labels. Some profile actions appear again under newer keys: profileLogout
        // and profileSignOut both read Cerrar Sesión, and profileTermsOfService sits beside
        // profileTermsConditions with different wording.
        entries.put("profileTitle", "Mi Perfil");
        entries.put("profileAccount", "Detalles de Cuenta");
        entries.put("profileStats", "Estadísticas de Ganancias");
        entries.put("profileTotalEarned", "Total Ganado");
        entries.put("profileTotalTasks", "Tareas Completadas");
        entries.put("profileReferrals", "Referidos");
        entries.put("profileLanguage", "Idioma");
        entries.put("profileNotifications", "Notificaciones");
        entries.put("profilePrivacyPolicy", "Política de Privacidad");
        entries.put("profileTermsOfService", "Términos del Servicio");
        entries.put("profileLogout", "Cerrar Sesión");
        entries.put("profileDeleteAccount", "Eliminar Cuenta");
        entries.put("profileVersion", "Versión");

        // Leaderboard labels. The three period names Diario, Semanal and Mensual are separate
        // keys, so adding a period needs a new key here as well as in any code that picks one.
        entries.put("leaderboardTitle", "Clasificación");
        entries.put("leaderboardSubtitle", "Compite y gana premios en monedas");
        entries.put("leaderboardDaily", "Diario");
        entries.put("leaderboardWeekly", "Semanal");
        entries.put("leaderboardMonthly", "Mensual");
        entries.put("leaderboardRank", "Puesto");
        entries.put("leaderboardUser", "Usuario");
        entries.put("leaderboardEarnings", "Ganancias");
        entries.put("leaderboardYourRank", "Tu Puesto");

        // Spin and scratch screens each get a title, subtitle and action label. spinSpinning,
        // spinScratch and the reward* keys further down add more text for the same features.
        entries.put("spinTitle", "Gira y Gana");
        entries.put("spinSubtitle", "Gira a diario por premios al instante");
        entries.put("spinButton", "Girar Ahora");

        entries.put("scratchTitle", "Rasca y Gana");
        entries.put("scratchSubtitle", "Rasca para revelar tu premio");
        entries.put("scratchButton", "Reclamar Premio");

        // Referral screen text. referralCopy and referralShare are distinct from commonCopy and
        // commonShare, so the referral buttons can read differently from the generic ones.
        entries.put("referralTitle", "Invita Amigos");
        entries.put("referralSubtitle", "Comparte tu enlace y gana 10% de comisión");
        entries.put("referralCode", "Tu Código de Referido");
        entries.put("referralCopy", "Copiar Código");
        entries.put("referralShare", "Compartir Enlace");
        entries.put("referralTotalInvited", "Amigos Invitados");
        entries.put("referralTotalBonus", "Comisión Ganada");

        // Sign-in screen text. The brand name inside these values is fixed text, so any rename has
        // to touch every value that contains it, including the one under splashUpdateRequiredDesc.
        entries.put("loginTitle", "Bienvenido a PRIVOLIA");
        entries.put("loginSubtitle", "Juega, completa tareas y gana recompensas reales");
        entries.put("loginWithGoogle", "Continuar con Google");
        entries.put("loginTermsAgreement", "Al continuar, aceptas nuestros Términos y Política de Privacidad");

        // From here on, keys for several screens are mixed together in source order. That order
        // has no effect on the HashMap; only the key prefixes show which screen a value belongs
        // to.
        entries.put("homeActiveMilestones", "Misiones y Metas Activas");
        entries.put("homeVouchers", "Vales de Juego Disponibles");
        entries.put("homeContinueTask", "Continuar Misiones");
        entries.put("profileRewardHistory", "Historial de Recompensas");
        entries.put("profileRewardHistoryDesc", "Ver todas tus recompensas");
        entries.put("profileAppLanguage", "Idioma de la aplicación");
        entries.put("profileAppLanguageDesc", "Cambiar el idioma de tu aplicación");
        entries.put("profileHelpSupport", "Ayuda y Soporte");
        entries.put("profileHelpSupportDesc", "Obtén asistencia 24/7");
        entries.put("profileSettings", "Ajustes");
        entries.put("profileSettingsDesc", "Preferencias de la aplicación y seguridad");
        entries.put("profileAboutApp", "Acerca de la app");
        entries.put("profileTermsConditions", "Términos y Condiciones");
        entries.put("profileSignOut", "Cerrar Sesión");
        // This is the confirmation body shown with a sign-out action. Its title text lives in
        // profileSignOut, so the two must be looked up together.
        entries.put("profileSignOutConfirm", "Deberás iniciar sesión de nuevo para acceder a tus recompensas.");
        entries.put("profileSystemInfo", "Ver la información del sistema");
        entries.put("profileUserId", "ID de Usuario");
        entries.put("profileUserIdCopied", "¡ID de usuario copiado!");

        // Daily bonus labels. dailyBonusClaimed holds the same text as commonClaimed and
        // milestonesClaimed, while dailyBonusDay is a bare word without a number slot.
        entries.put("dailyBonusTitle", "Recompensas Diarias");
        entries.put("dailyBonusSubtitle", "Reclama monedas diarias y mantén tu racha");
        entries.put("dailyBonusDay", "Día");
        entries.put("dailyBonusClaimReward", "Reclamar Recompensa");
        entries.put("dailyBonusClaimed", "Reclamado");
        entries.put("dailyBonusComeBackTomorrow", "Vuelve mañana");
        entries.put("dailyBonusStreakActive", "Racha Diaria Activa");
        entries.put("dailyBonusStreakDesc", "¡Mantén tu racha diaria viva para ganar el máximo de monedas de bonificación!");
        // Although it appears among the daily bonus lines, this is a referral key. Its position
        // here does not matter, because lookup is only by key.
        entries.put("referralHowItWorks", "Aprende más sobre cómo funciona.");
        // Support center text. supportTicket and supportSend label the ticket form, while
        // supportNewTicket further down is stored in capitals.
        entries.put("supportTitle", "Centro de Soporte");
        entries.put("supportSubtitle", "Estamos aquí para ayudar");
        entries.put("supportContactUs", "Canales en vivo, sistema de tickets y preguntas frecuentes");
        entries.put("supportFaqs", "Preguntas Frecuentes");
        entries.put("supportTicket", "Enviar un Ticket de Soporte");
        entries.put("supportSubject", "Asunto");
        entries.put("supportMessage", "Describe tu problema");
        entries.put("supportSend", "Enviar Ticket");

        // Transaction history labels. The txDate* keys name five date-range choices, from all time
        // through the last thirty days; txFilterDateTitle and txFilterDateSubtitle head that
        // picker.
        entries.put("txTitle", "Historial de Transacciones");
        entries.put("txSubtitle", "TODA LA ACTIVIDAD");
        entries.put("txTabAll", "Todo");
        entries.put("txTabEarnings", "Ganancias");
        entries.put("txTabWithdrawals", "Retiros");
        entries.put("txDateAll", "Todo el tiempo");
        entries.put("txDateToday", "Hoy");
        entries.put("txDateYesterday", "Ayer");
        entries.put("txDateThisWeek", "Esta semana");
        // The number thirty is fixed text inside this label; nothing in this table ties it to a
        // day count used for filtering.
        entries.put("txDateLast30Days", "Últimos 30 días");
        entries.put("txFilterDateTitle", "Filtrar por Fecha");
        entries.put("txFilterDateSubtitle", "Elige un rango de fechas para filtrar tu actividad");
        entries.put("txDetailsTitle", "Detalles de la Transacción");
        entries.put("txAmount", "Monto");
        entries.put("txStatus", "Estado");
        entries.put("txDateTime", "Fecha y Hora");
        entries.put("txId", "ID de Transacción");
        entries.put("txRemarks", "Observaciones");
        entries.put("txPaymentMethod", "Método de Pago");
        entries.put("txPaymentDetails", "Detalles de Pago");
        entries.put("txNoTransactions", "No se encontraron transacciones");
        entries.put("txNoTransactionsDesc", "Aún no tienes transacciones registradas para esta categoría.");

        // Milestone and mission list labels. milestonesClaim and milestonesClaimed repeat
        // commonClaim and commonClaimed, and milestonesTabOneStep and milestonesTabQuests name two
        // tabs.
        entries.put("milestonesTitle", "Metas y Misiones");
        entries.put("milestonesSubtitle", "COMPLETA MISIONES PARA MEJORAR RECOMPENSAS");
        entries.put("milestonesTabQuests", "Misiones y Metas");
        entries.put("milestonesTabOneStep", "Misiones Instantáneas");
        entries.put("milestonesClaim", "Reclamar");
        entries.put("milestonesClaimed", "Reclamado");
        entries.put("milestonesCompleted", "Completado");
        entries.put("milestonesInProgress", "En Progreso");
        entries.put("milestonesProgress", "Progreso");
        entries.put("milestonesReward", "Recompensa");
        entries.put("milestonesEmpty", "No hay metas activas disponibles");
        entries.put("milestonesEmptyDesc", "Vuelve más tarde para nuevas misiones y retos instantáneos.");

        // Mission detail headings. Several are stored fully in capitals, such as ACERCA DE LA
        // MISIÓN and COMENZAR MISIÓN AHORA, so they show in upper case as stored.
        entries.put("missionDetailsTitle", "Detalles de la Misión");
        entries.put("missionAbout", "ACERCA DE LA MISIÓN");
        entries.put("missionHowToComplete", "CÓMO COMPLETAR");
        entries.put("missionRewardRules", "REGLAS DE RECOMPENSA");
        entries.put("missionStartNow", "COMENZAR MISIÓN AHORA");
        entries.put("missionReviewBefore", "Lee las instrucciones antes de comenzar");
        entries.put("missionCoinsReward", "Recompensa en Monedas");

        // Redeem screen text. The processing time on redeemProcessingTime is written into the
        // string as 24 - 48 Horas, so changing the promised window means editing this value.
        entries.put("redeemTitle", "Canjear Recompensas");
        entries.put("redeemSubtitle", "PAGO INSTANTÁNEO Y TARJETAS DE REGALO");
        entries.put("redeemSelectMethod", "Selecciona el Método de Pago");
        entries.put("redeemEnterAccount", "Ingresa los Datos de tu Cuenta");
        entries.put("redeemSubmit", "Confirmar y Retirar");
        entries.put("redeemMinAmount", "Retiro Mínimo");
        entries.put("redeemProcessingTime", "Tiempo de procesamiento: 24 - 48 Horas");

        // Promo code screen text. promoCodeRedeem labels the action, and the promoFaq1 to
        // promoFaq3 pairs further down hold its help text.
        entries.put("promoCodeTitle", "Código Promocional");
        entries.put("promoCodeSubtitle", "INGRESA CÓDIGO DE REGALO PARA GANAR MONEDAS");
        entries.put("promoCodePlaceholder", "Ingresa código promocional…");
        entries.put("promoCodeRedeem", "Canjear Código");
        entries.put("promoCodeAvailable", "Códigos de Regalo Disponibles");
        entries.put("promoCodeChannels", "Únete a Canales para Códigos");

        // Extra sign-in text, covering the referral field, the terms step and the device account
        // limit. loginDeviceLimitDesc, with its %d slot, sits further down.
        entries.put("loginWelcomeBack", "Bienvenido de nuevo");
        entries.put("loginReferralOptional", "Código de Referido (Opcional)");
        entries.put("loginEncryptedConnection", "Conexión Cifrada");
        entries.put("loginTermsDetails", "Al continuar, aceptas nuestros Términos y Condiciones y Política de Privacidad. Usamos autenticación segura de Google para proteger tu cuenta y datos.");
        entries.put("loginViewTerms", "Ver Términos y Condiciones");
        entries.put("loginAgreeContinue", "ACEPTAR Y CONTINUAR");
        entries.put("loginDeviceLimitTitle", "Límite de Cuentas por Dispositivo Alcanzado");
        entries.put("loginRegisteredOnDevice", "REGISTRADO EN ESTE DISPOSITIVO");
        entries.put("loginSwitchOriginal", "Por favor, cambia a tu cuenta de Google original para iniciar sesión.");
        entries.put("loginToExistingAccount", "Iniciar Sesión en Cuenta Existente");
        // Startup screen messages for a lost connection and for a required update.
        // commonNetworkError near the end gives a longer generic network message under a separate
        // key.
        entries.put("splashConnectionLost", "Conexión Perdida");
        entries.put("splashCheckConnection", "Por favor, comprueba tu conexión a internet.");
        entries.put("splashSystemUpdate", "Actualización del Sistema");
        entries.put("splashUpdateRequired", "Actualización Requerida");
        entries.put("splashUpdateRequiredDesc", "Se requiere una versión más reciente de PrivoLia para continuar.");
        entries.put("splashUpdateApp", "Actualizar App");

        // Three tutorial pages follow the tutorialPageNTitle and tutorialPageNDesc pattern for N
        // from 1 to 3. A caller that builds these keys from a page number finds entries only for
        // those three pages.
        entries.put("tutorialGetStarted", "COMENZAR");
        entries.put("tutorialNext", "SIGUIENTE");
        entries.put("tutorialPage1Title", "Ofertas Verificadas");
        entries.put("tutorialPage1Desc", "Gana a través de ofertas seleccionadas con verificación del proveedor y reglas de pago transparentes.");
        entries.put("tutorialPage2Title", "Visibilidad Operativa");
        entries.put("tutorialPage2Desc", "Sigue el estado de las ofertas, el movimiento de recompensas y el progreso de tus campañas.");
        entries.put("tutorialPage3Title", "Seguridad de la Cuenta");
        entries.put("tutorialPage3Desc", "Autenticación empresarial y protecciones de dispositivo mantienen tu cuenta y datos seguros.");

        // earnRewardStatus holds Estado, the same text as txStatus, and earnUnableToOpen is the
        // only message here for an offer that fails to open.
        entries.put("earnNoOffersAvailable", "No Hay Ofertas Disponibles");
        entries.put("earnNoOffersDesc", "No hay ofertas activas en este momento. Por favor, vuelve más tarde.");
        entries.put("earnRewardStatus", "Estado");
        entries.put("earnUnableToOpen", "No se pudo abrir la oferta del socio.");

        // missionDefaultDesc is a general mission description. missionStep1 to missionStep4 and
        // missionRule1 to missionRule4 follow it, exactly four of each, so code that builds these
        // keys by number finds nothing past 4.
        entries.put("missionDefaultDesc", "Completa esta misión para ganar monedas. Sigue cada paso con atención para que tu recompensa sea verificada y acreditada.");
        // The single quotes around the button name are plain characters in a Java string and need
        // no escaping. The quoted label repeats missionStartNow in mixed case.
        entries.put("missionStep1", "Haz clic en el botón 'Comenzar Misión' abajo.");
        entries.put("missionStep2", "Sigue las instrucciones en la página de destino.");
        entries.put("missionStep3", "Completa la acción requerida (por ejemplo, seguir, suscribirse o instalar).");
        entries.put("missionStep4", "Regresa a la app para reclamar tu recompensa.");
        entries.put("missionRule1", "No uses servicios VPN ni Proxy.");
        entries.put("missionRule2", "Completa la tarea honestamente para evitar la suspensión de la cuenta.");
        entries.put("missionRule3", "Las recompensas se acreditan tras la verificación automatizada.");
        entries.put("missionRule4", "Las recompensas suelen ser instantáneas pero pueden tardar hasta 24 horas.");

        // The leading 1 in these two rewards is fixed text, not a placeholder, so any other count
        // needs a different string.
        entries.put("milestonesFreeSpin", "1 Giro Gratis");
        entries.put("milestonesScratchCard", "1 Rasca y Gana");

        // congratulations and commonCongratulations further down store identical text under two
        // keys. collectReward is the capitalised counterpart of commonCollect.
        entries.put("congratulations", "¡FELICITACIONES!");
        entries.put("collectReward", "RECLAMAR RECOMPENSA");
        entries.put("homeWeeklyChampions", "Campeones Semanales y Clasificación");
        entries.put("homeStreakLost", "¡Racha Perdida!");
        entries.put("homeRestartNow", "Reiniciar Ahora");
        entries.put("dailyBonusMysteryBox", "CAJA MISTERIOSA");
        entries.put("dailyBonusOpening", "Abriendo caja misteriosa…");
        entries.put("dailyBonusStreakReward", "Recompensa por racha de 7 días");
        entries.put("dailyBonusVaultUnlocked", "BÓVEDA MISTERIOSA DESBLOQUEADA");
        entries.put("dailyBonusGrandPrize", "GRAN PREMIO");
        entries.put("dailyBonusRoyalCoins", "RECOMPENSA DE MONEDAS REALES");
        // %d is an integer slot. Formatting this value with 3 through String.format gives
        // RECOMPENSA DEL DÍA 3 DESBLOQUEADA; if the text is shown without formatting, the %d
        // appears literally.
        entries.put("dailyBonusDayUnlocked", "RECOMPENSA DEL DÍA %d DESBLOQUEADA");
        entries.put("dailyBonusAddedToWallet", "AÑADIDO A LA BILLETERA");
        entries.put("leaderboardCurrentUser", "USUARIO ACTUAL");
        entries.put("leaderboardCurrentStanding", "Tu Posición Actual");
        entries.put("leaderboardYou", "Tú");
        entries.put("notificationMarkAllRead", "Marcar todo como leído");
        entries.put("notificationUnread", "No leído");
        entries.put("notificationAllCaughtUp", "¡Estás al día!");
        entries.put("notificationEmpty", "No hay notificaciones");
        entries.put("notificationEmptyDesc", "Las alertas de actividad, cambios en pagos y novedades de soporte aparecerán aquí.");
        entries.put("notificationLoadError", "No se pudieron cargar las notificaciones");
        entries.put("offerwallAvailableNetworks", "Redes Disponibles");
        entries.put("offerwallPartnerNetworks", "Redes Asociadas");
        entries.put("profileUnavailable", "Perfil no disponible");
        entries.put("profileSystemInfoTitle", "Información del Sistema");
        entries.put("profileStaySignedIn", "MANTENER SESIÓN INICIADA");
        entries.put("profileDateJoined", "Fecha de registro");
        entries.put("promoCodeClaimFailed", "RECLAMO FALLIDO");
        // Three FAQ entries follow the promoFaqNTitle and promoFaqNDesc pattern for N from 1 to 3,
        // each title paired with its description by number.
        entries.put("promoFaq1Title", "¿Qué son los Códigos de Regalo?");
        entries.put("promoFaq1Desc", "Códigos especiales publicados por los administradores durante eventos, metas o sorteos.");
        entries.put("promoFaq2Title", "¿Dónde encontrarlos?");
        entries.put("promoFaq2Desc", "Únete a nuestras redes sociales oficiales y activa las notificaciones para no perderte ninguno.");
        entries.put("promoFaq3Title", "¿Cómo canjearlos?");
        entries.put("promoFaq3Desc", "Ingresa el código exactamente como se muestra en el cuadro superior para reclamar monedas al instante.");

        // Settings labels. settingsAboutApp duplicates profileAboutApp, and settingsVersion
        // further down duplicates profileVersion, each kept under its own key.
        entries.put("settingsPreferences", "Preferencias");
        entries.put("settingsNotificationDelivery", "Entrega de Notificaciones");
        entries.put("settingsPushNotifications", "Notificaciones Push");
        entries.put("settingsEmailUpdates", "Novedades por Correo");
        entries.put("settingsNotificationCategories", "Categorías de Notificaciones");
        entries.put("settingsSupportUpdates", "Novedades de Soporte");
        entries.put("settingsWalletActivity", "Actividad de la Billetera");
        entries.put("settingsRewardAlerts", "Alertas de Recompensas");
        entries.put("settingsEarnActivity", "Actividad de Ganancias");
        entries.put("settingsProductCampaigns", "Campañas de Productos");
        entries.put("settingsLegalInfo", "Legal e Información");
        entries.put("settingsAboutApp", "Acerca de la app");
        entries.put("settingsLoadError", "No se pudieron cargar los ajustes");
        // Two redeem limit messages: one says redeeming is available in 24 hours and one says the
        // daily limit is reached. The 24 is fixed text.
        entries.put("redeemDailyLimitNotice", "Ahora puedes canjear en 24 horas");
        entries.put("redeemLimitReached", "Límite diario alcanzado");
        entries.put("referralHistoryTitle", "Historial de Referidos");
        entries.put("referralShareLink", "Comparte tu enlace");
        entries.put("referralTierCaption", "Alcanza el siguiente nivel para obtener mayor comisión de tus referidos.");
        entries.put("referralDataUnavailable", "Datos de referidos no disponibles");
        entries.put("referralLinkCopied", "¡Enlace copiado al portapapeles!");
        entries.put("referralActive", "Activo");
        entries.put("supportNewTicket", "NUEVO TICKET");
        entries.put("supportUnavailable", "Centro de soporte no disponible");
        entries.put("supportEmailSupport", "Soporte por Correo");
        entries.put("txType", "Tipo");
        entries.put("loginWelcome", "Bienvenido");
        // Account deletion flow text. The seven-day grace period is written as fixed text in
        // several values here, including accountDeletePendingDesc, accountDeleteDisclosure2 and
        // accountDeleteReceivedDesc, so a different period means editing each of them.
        entries.put("accountDeleteTitle", "Eliminar Cuenta");
        entries.put("accountDeletePending", "Eliminación de Cuenta Pendiente");
        entries.put("accountDeletePendingDesc", "Tu cuenta está programada para su eliminación permanente en un plazo de 7 días. Puedes cancelar esta solicitud en cualquier momento durante este periodo de gracia para conservar tu cuenta, monedas y rachas.");
        entries.put("accountDeleteCancelRequest", "Cancelar Solicitud de Eliminación");
        entries.put("accountDeleteRequestTitle", "Solicitud de Eliminación de Cuenta");
        entries.put("accountDeleteDisclosureTitle", "Aviso de Eliminación de Cuenta de Google Play");
        // The bullet character that opens each of the four disclosure lines is stored inside the
        // value, so the lines already look like a list when shown one after another.
        entries.put("accountDeleteDisclosure1", "• Qué se eliminará: Tu perfil de usuario, vinculación con Google, saldo de monedas, estadísticas de referidos, rachas activas y progreso de tareas.");
        entries.put("accountDeleteDisclosure2", "• Período de 7 días: La eliminación entra en un período de gracia de 7 días. Pasado este tiempo, la eliminación es permanente e irreversible.");
        entries.put("accountDeleteDisclosure3", "• Derecho a cancelar: Puedes cancelar esta solicitud en cualquier momento durante los 7 días directamente aquí en Ajustes.");
        entries.put("accountDeleteDisclosure4", "• Registros retenidos: Los registros pasados de pagos y retiros se conservan estrictamente para cumplimiento fiscal y normativas contra el fraude.");
        entries.put("accountDeleteReasonLabel", "Motivo de la eliminación:");
        // accountDeleteReason1 to accountDeleteReason5 give the five selectable reasons, and
        // accountDeleteSelectReasonError is the message for submitting without choosing one.
        entries.put("accountDeleteReason1", "Ya no uso la aplicación");
        entries.put("accountDeleteReason2", "Dificultad para ganar o canjear monedas");
        entries.put("accountDeleteReason3", "He creado otra cuenta");
        entries.put("accountDeleteReason4", "Preocupaciones de privacidad o seguridad");
        entries.put("accountDeleteReason5", "Otro motivo");
        entries.put("accountDeleteFeedbackLabel", "Comentarios adicionales (opcional):");
        // This placeholder ends with three dots rather than the single ellipsis character used in
        // other values. Each value is shown exactly as stored.
        entries.put("accountDeleteFeedbackPlaceholder", "Cuéntanos cómo podemos mejorar...");
        entries.put("accountDeleteSubmit", "Enviar Solicitud de Eliminación");
        entries.put("accountDeleteKeepAccount", "Cancelar / Conservar Cuenta");
        entries.put("accountDeleteReceivedTitle", "¡Solicitud Recibida!");
        entries.put("accountDeleteReceivedDesc", "Solicitud de eliminación recibida. Se procesará en un plazo de 7 días.");
        entries.put("accountDeleteCancelledTitle", "Eliminación Cancelada");
        entries.put("accountDeleteCancelledDesc", "Tu solicitud de eliminación ha sido cancelada. Tu cuenta permanece activa y todos tus datos se conservan.");
        entries.put("accountDeleteSelectReasonError", "Por favor, selecciona un motivo para la eliminación");
        // Exit confirmation text. exitStayEarn is stored in capitals and exitApp in mixed case, so
        // the two buttons appear in different case as stored.
        entries.put("exitLeavingTitle", "¿Salir de la Sesión?");
        entries.put("exitLeavingDesc", "Tienes misiones pendientes. Quédate para completarlas o sal de la app ahora.");
        entries.put("exitStayEarn", "QUEDARSE Y GANAR");
        entries.put("exitApp", "Salir de la App");

        // A further set of shared and home screen labels. Some of them, such as homeViewAll and
        // commonCongratulations, repeat text already held under older keys.
        entries.put("commonPleaseWait", "Por favor, espera...");
        entries.put("commonSecuringConnection", "Asegurando Conexión...");
        entries.put("commonCoins", "Monedas");
        entries.put("homePlayTime", "PlayTime");
        entries.put("homeHotGame", "JUEGO DESTACADO");
        entries.put("homeGetUpto", "Gana hasta");
        entries.put("homeCoinsPerMinute", "Monedas por minuto de juego");
        entries.put("homeDaysActiveStreak", "días de racha activa");
        entries.put("homeClaimDailyReward", "RECLAMAR RECOMPENSA DIARIA");
        entries.put("homeUnlimited", "Ilimitado");
        // The thousands separator in 1,000 and the 10% rate are literal characters, with no number
        // formatting or placeholder, so changing either amount means editing this string.
        entries.put("homeInviteDesc", "Gana 1,000 monedas + 10% de comisión para siempre");
        entries.put("homeInviteFriendsNow", "INVITAR AMIGOS AHORA");
        entries.put("homeViewFullRankings", "Ver Clasificación Completa");
        entries.put("homeTapToViewDetails", "Toca para ver detalles");
        entries.put("homeNoVouchers", "No hay vales todavía");
        entries.put("earnMyOffers", "Mis Ofertas");
        entries.put("earnNoTaskFound", "No se encontraron tareas");
        entries.put("earnNoPendingTasksDesc", "No hay tareas pendientes. Comienza cualquier misión abajo para ver tu progreso.");
        entries.put("earnAllMilestonesCompleted", "Todas las Metas Completadas");
        entries.put("earnTrackingNote", "Las ofertas se registran mediante postback del socio. La verificación puede tardar desde unos minutos hasta 24 horas.");
        entries.put("earnCredited", "Acreditado");
        entries.put("spinSpinning", "GIRANDO");
        entries.put("milestonesVerifiedReward", "RECOMPENSA VERIFICADA");
        entries.put("milestonesRewardUnlocked", "Recompensa Desbloqueada");
        entries.put("milestonesNoTasksFound", "No se encontraron tareas");
        entries.put("rewardJackpot", "BOTE");
        entries.put("rewardFreeSpin", "GIRO GRATIS");
        // 2X and 1X are fixed text naming reward multipliers; these labels carry no number slots.
        entries.put("rewardWatchVideo2x", "VER VIDEO PARA 2X");
        entries.put("rewardCollect1x", "Cobrar 1X");
        entries.put("leaderboardTop3", "Top 3");
        entries.put("walletYourBalance", "Tu Saldo");
        entries.put("walletWithdrawable", "Retirable:");
        entries.put("walletLocked", "Bloqueado:");
        entries.put("redeemRateValuation", "Valoración de pagos y recompensas en tiempo real");
        entries.put("redeemNoMethodsActive", "No hay métodos de pago activos");
        entries.put("redeemOrderSummary", "RESUMEN DEL PEDIDO");
        entries.put("redeemHowToRedeem", "¿Cómo canjear?");
        // %s takes a string. Formatting with "código" through String.format gives "Tu código y PIN
        // de seguridad se entregarán…". Without formatting, the %s stays visible.
        entries.put("redeemPinDeliveryNote", "Tu %s y PIN de seguridad se entregarán al instante en tu Historial de Transacciones con copia en un toque.");
        entries.put("redeemFillAllDetails", "Por favor, completa todos los datos.");
        entries.put("redeemInsufficient", "Insuficiente");
        entries.put("redeemOpenStore", "Abrir Tienda y Canjear");
        entries.put("supportNeedAssistance", "¿Necesitas asistencia directa?");
        entries.put("supportNoOpenTickets", "No hay tickets abiertos");
        entries.put("supportDisabledDirectNotice", "Los tickets están desactivados actualmente. Por favor, utiliza nuestro canal de contacto directo.");
        entries.put("supportDisabledNotice", "El sistema de tickets está temporalmente desactivado por el administrador.");
        entries.put("supportResolutionNote", "Nota de Resolución");
        entries.put("supportConversationHistory", "HISTORIAL DE CONVERSACIÓN");
        entries.put("supportYouOriginalRequest", "Tú (Solicitud Original)");
        entries.put("supportOfficialResponse", "Respuesta Oficial del Soporte");
        entries.put("supportUnderReview", "En Revisión");
        entries.put("referralInviteSocial", "Invitar en Redes Sociales");
        entries.put("referralProgram", "Programa de Referidos");
        entries.put("referralMyInvites", "Mis Invitaciones");
        entries.put("referralSearchPlaceholder", "Buscar amigo por nombre...");
        entries.put("referralResetFilters", "Restablecer Filtros");
        // Formatting with 4 through String.format gives "Amigos Referidos (4)"; the parentheses
        // are part of the stored text.
        entries.put("referralReferredFriends", "Amigos Referidos (%d)");
        // The doubled %% is Formatter's escape for a literal percent sign. Formatting with 10
        // gives "10% de Comisión", while the raw string shows both percent signs.
        entries.put("referralCommission", "%d%% de Comisión");
        // Formatting with 1 gives "Solo se permite 1 cuenta en este dispositivo…". The noun cuenta
        // is fixed in the singular, whatever number is supplied.
        entries.put("loginDeviceLimitDesc", "Solo se permite %d cuenta en este dispositivo. Por favor, continúa con tu cuenta registrada.");
        entries.put("loginAccountDeletedTitle", "Cuenta Eliminada Permanentemente");
        entries.put("loginAccountDeletedDesc", "Esta cuenta ha sido eliminada permanentemente de acuerdo con nuestra política de seguridad. Todos los datos y progreso han sido borrados de forma irreversible.");
        entries.put("loginCreateNewAccount", "Crear Cuenta Nueva");
        entries.put("profileSecurityKeystore", "Seguridad: Almacén de Claves de Hardware Cifrado");
        entries.put("profileBuildRelease", "Compilación: Versión de Producción");
        entries.put("offerwallFailedToLoad", "Error al cargar el muro de ofertas");
        entries.put("offerwallOpenInChrome", "Abrir en Chrome");
        entries.put("txInstantBonusDesc", "Recompensa de bonificación instantánea acreditada directamente al saldo de tu billetera.");
        entries.put("commonNetworkError", "Error de red. Por favor, comprueba tu conexión a internet.");
        // Duplicate values under new keys. commonCongratulations matches congratulations, and
        // homeMilestonesCard matches homeActiveMilestones.
        entries.put("commonCongratulations", "¡FELICITACIONES!");
        entries.put("commonCollect", "Reclamar");
        entries.put("homeMilestonesCard", "Misiones y Metas Activas");
        entries.put("homeViewAll", "Ver todo");
        entries.put("earnScratchCards", "Tarjetas Rasca y Gana");
        entries.put("homeInviteEarn", "Invita y Gana");
        entries.put("spinScratch", "Rascar Ahora");
        entries.put("earnQuickTasks", "Tareas Rápidas");
        entries.put("homePlayEarnNow", "Juega y Gana Ahora");
        // accountCancelDeletion to accountCancelSuccessDesc restate the deletion texts above under
        // different keys. The wording of accountDeleteCancel and accountCancelSuccessDesc differs
        // slightly from their earlier counterparts, so the text shown depends on which key is
        // used.
        entries.put("accountCancelDeletion", "Cancelar Solicitud de Eliminación");
        entries.put("accountDeleteFeedbackHint", "Cuéntanos cómo podemos mejorar...");
        entries.put("accountDeleteCancel", "Cancelar / Mantener Cuenta");
        entries.put("accountDeleteSuccessTitle", "¡Solicitud Recibida!");
        entries.put("accountDeleteSuccessDesc", "Solicitud de eliminación recibida. Se procesará en un plazo de 7 días.");
        entries.put("accountCancelSuccessTitle", "Eliminación Cancelada");
        entries.put("accountCancelSuccessDesc", "Tu solicitud de eliminación de cuenta ha sido cancelada. Tu cuenta sigue activa y todos los datos se conservan.");
        entries.put("settingsVersion", "Versión");
        entries.put("commonCopied", "¡Copiado!");
        entries.put("txTransactionDetails", "Detalles de la Transacción");
        entries.put("redeemProcessing", "Procesando");

        // Every put above has already run when the bundle is built, so the bundle gets the
        // complete table. A new StringBundle is returned on every call.
        return new StringBundle(entries);
    }
}
