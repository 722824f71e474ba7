/*
 * Builds the Russian text table for the UI. Each call to invoke creates a new HashMap, fills it
 * with one put per string id, and returns the filled map wrapped in a new StringBundle. Nothing is
 * cached or shared between calls, so two invocations return two separate bundles built from the
 * same literals. Keys carry a screen or feature prefix such as common, nav, home, earn, wallet, tx
 * or accountDelete, and blank lines separate those groups. A few values contain
 * java.util.Formatter specifiers (%d, %s, %%), and callers must fill these in before display; the
 * rest are plain text.
 */
package app.compose.components;

import java.util.HashMap;
import app.config.StringBundle;
import kotlin.jvm.functions.Function0;

/**
 * Implements the raw kotlin Function0, so the table can be handed around as a no-argument producer
 * and built only when it is invoked. Because invoke is declared to return Object, callers reach
 * the StringBundle only through a cast or a typed wrapper. The class has no fields, so every
 * instance behaves the same and each call rebuilds the whole table from the literals below.
 */
public final class LocalizedStringsFactory implements Function0 {

    // Russian UI strings, keyed by string id.
    public final Object invoke() {
        // The 460 is only an initial capacity hint. HashMap rounds it up to a 512-slot table, and
        // at the default load factor of 0.75 that gives a resize threshold of 384. This method
        // adds well over 384 distinct keys, so the table grows once to 1024 slots during filling,
        // while the map's contents stay the same. If a later put reuses an existing key, HashMap
        // silently replaces the earlier value, so each id must be unique for every text here to
        // survive.
        HashMap<String, String> map = new HashMap<>(460);
        // The language picker ids come first. languagePickerContinue holds the same word as
        // commonContinue, but the two are separate keys, so editing one never changes the other.
        map.put("languagePickerTitle", "Выберите язык");
        map.put("languagePickerSubtitle", "Выберите предпочтительный язык. Вы можете изменить его в любое время в Настройках.");
        map.put("languagePickerContinue", "Продолжить");
        map.put("languagePickerSkip", "Пропустить");
        map.put("languagePickerSearchPlaceholder", "Поиск языков…");
        map.put("languagePickerSectionPopular", "Популярные");
        map.put("languagePickerSectionAll", "Все языки");
        map.put("languagePickerRecommendedBadge", "Рекомендуется");
        map.put("languagePickerCurrentlySelected", "Выбрано");
        map.put("languagePickerTapToPick", "Нажмите для выбора");
        // This is only the sentence telling the user that the choice came from the device
        // language. No locale detection happens in this method.
        map.put("languagePickerDetectionNotice", "Выбрано на основе языка вашего устройства.");

        // These are the shared labels. Many of their texts reappear below under screen-specific
        // keys, and each copy is its own literal, so consistent wording across screens has to be
        // kept up by hand.
        map.put("commonCancel", "Отмена");
        map.put("commonContinue", "Продолжить");
        map.put("commonBack", "Назад");
        map.put("commonLoading", "Загрузка…");
        map.put("commonRetry", "Повторить");
        // commonDismiss and commonClose carry the same Russian word. A reverse lookup by value
        // cannot tell them apart, so code has to look these up by key.
        map.put("commonDismiss", "Закрыть");
        map.put("commonGotIt", "Понятно");
        map.put("commonClose", "Закрыть");
        map.put("commonSave", "Сохранить");
        map.put("commonConfirm", "Подтвердить");
        map.put("commonSearch", "Поиск");
        map.put("commonFilter", "Фильтр");
        map.put("commonSort", "Сортировка");
        map.put("commonViewAll", "Посмотреть все");
        map.put("commonDone", "Готово");
        // commonClaim is the action label and commonClaimed, on the next line, is the finished
        // state. The same pair appears again as milestonesClaim/milestonesClaimed and
        // dailyBonusClaimed.
        map.put("commonClaim", "Забрать");
        map.put("commonClaimed", "Получено");
        map.put("commonCopy", "Копировать");
        map.put("commonShare", "Поделиться");
        map.put("commonError", "Ошибка");
        map.put("commonSuccess", "Успешно");
        map.put("commonRefresh", "Обновить");

        // The nav ids are the short labels for the main destinations. Keeping them to one or two
        // words matters, because they share a narrow row and nothing here shortens them.
        map.put("navHome", "Главная");
        map.put("navEarn", "Заработок");
        map.put("navWallet", "Кошелек");
        map.put("navProfile", "Профиль");
        map.put("navLeaderboard", "Лидеры");
        map.put("navNotifications", "Уведомления");
        map.put("navSettings", "Настройки");
        map.put("navSupport", "Поддержка");

        map.put("homeWelcome", "Добро пожаловать");
        map.put("homeBalance", "Баланс");
        map.put("homeDailyStreak", "Ежедневная серия");
        map.put("homeDailyStreakDesc", "Заходите ежедневно, чтобы получать бесплатные монеты");
        map.put("homeClaimDay", "Забрать день");
        map.put("homeOfferwallsTitle", "Офферволы");
        // The uppercase in values like this one is part of the literal itself. No case conversion
        // happens in this table, so a value that should render in capitals has to be stored that
        // way.
        map.put("homeOfferwallsSubtitle", "ПАРТНЕРСКИЕ СЕТИ");
        map.put("homeAmazingRewards", "Отличные награды");
        map.put("homeAmazingRewardsSub", "ПОЛУЧАЙТЕ МОНЕТЫ ЛЕГКО И БЫСТРО");
        map.put("homeQuickEarn", "Быстрый доход");
        map.put("homeFeaturedOffers", "Рекомендуемые офферы");
        map.put("homeInviteFriends", "Приглашай и зарабатывай");
        // The 10% here is fixed text that is not tied to any rate value. The same figure also
        // appears literally at referralSubtitle and homeInviteDesc. Because these values contain a
        // bare percent sign rather than %%, they must be shown as they are and never passed
        // through String.format: a lone % followed by a space and a letter is not a valid
        // conversion, and String.format would throw.
        map.put("homeInviteFriendsDesc", "Получайте 10% комиссии от выполненных заданий друзей");
        map.put("homeSpinWheel", "Колесо фортуны");
        map.put("homeScratchCard", "Скретч-карта");
        map.put("homeDailyBonus", "Ежедневный бонус");
        map.put("homePromoCode", "Промокод");
        map.put("homeTopEarners", "Топ заработка");
        map.put("homeTotalEarnings", "Всего монет");

        map.put("earnTitle", "Заработать монеты");
        map.put("earnSubtitle", "Выполняйте задания и выгодные предложения");
        map.put("earnTabAll", "Все");
        map.put("earnTabSurveys", "Опросы");
        map.put("earnTabApps", "Приложения");
        map.put("earnTabGames", "Игры");
        map.put("earnTabPurchases", "Покупки");
        map.put("earnTabQuick", "Быстрые");
        map.put("earnTabMulti", "Многоэтапные");
        map.put("earnTabTop", "Макс. награда");
        map.put("earnTabFeatured", "Популярные");
        map.put("earnNoOffers", "Сейчас нет доступных предложений");
        map.put("earnStartOffer", "Начать задание");
        map.put("earnSteps", "Шаги");
        map.put("earnReward", "Награда");
        map.put("earnRequirements", "Требования");
        map.put("earnAvailableOffers", "Доступные офферы");

        // offerwallTitle and offerwallSubtitle repeat the texts of homeOfferwallsTitle and
        // homeOfferwallsSubtitle as separate literals, so the offerwall screen and the home card
        // can drift apart if only one pair is edited.
        map.put("offerwallTitle", "Офферволы");
        map.put("offerwallSubtitle", "ПАРТНЕРСКИЕ СЕТИ");
        map.put("offerwallOpen", "Открыть стену");
        map.put("offerwallNoProviders", "Нет доступных партнеров");

        map.put("walletTitle", "Кошелек и Выплаты");
        map.put("walletAvailableBalance", "Доступный баланс");
        map.put("walletPayoutRegion", "Регион выплат");
        map.put("walletWithdraw", "Вывести");
        map.put("walletHistory", "Моя история");
        // myHistory has no group prefix but holds the same text as walletHistory on the line
        // above. Both ids resolve independently, so either one can be changed alone.
        map.put("myHistory", "Моя история");
        map.put("walletPending", "В обработке");
        map.put("walletCompleted", "Завершено");
        map.put("walletRejected", "Отклонено");
        map.put("walletSelectMethod", "Способ оплаты");
        map.put("walletEnterDetails", "Реквизиты платежа");
        map.put("walletMinPayout", "Мин. сумма вывода");
        map.put("walletRequestPayout", "Запросить выплату");
        map.put("walletNoTransactions", "Транзакций пока нет");
        map.put("walletNoTransactionsDesc", "Ваши заработанные монеты и выплаты появятся здесь.");

        map.put("profileTitle", "Мой профиль");
        map.put("profileAccount", "Данные аккаунта");
        map.put("profileStats", "Статистика доходов");
        map.put("profileTotalEarned", "Всего заработано");
        map.put("profileTotalTasks", "Выполнено заданий");
        map.put("profileReferrals", "Рефералы");
        map.put("profileLanguage", "Язык");
        map.put("profileNotifications", "Уведомления");
        map.put("profilePrivacyPolicy", "Политика конфиденциальности");
        map.put("profileTermsOfService", "Условия использования");
        map.put("profileLogout", "Выйти");
        map.put("profileDeleteAccount", "Удалить аккаунт");
        // profileVersion holds only the label word. The version value itself is not supplied here,
        // and settingsVersion further down repeats the same word under its own key.
        map.put("profileVersion", "Версия");

        map.put("leaderboardTitle", "Таблица лидеров");
        map.put("leaderboardSubtitle", "Соревнуйтесь с лучшими и выигрывайте призы");
        // leaderboardDaily shares its text with dailyBonusDay, because the same Russian noun
        // serves both as a period tab and as a day counter label.
        map.put("leaderboardDaily", "День");
        map.put("leaderboardWeekly", "Неделя");
        map.put("leaderboardMonthly", "Месяц");
        map.put("leaderboardRank", "Место");
        map.put("leaderboardUser", "Игрок");
        map.put("leaderboardEarnings", "Доход");
        map.put("leaderboardYourRank", "Ваше место");

        map.put("spinTitle", "Колесо фортуны");
        map.put("spinSubtitle", "Крутите колесо каждый день за призы");
        map.put("spinButton", "Крутить сейчас");

        map.put("scratchTitle", "Скретч-карта");
        map.put("scratchSubtitle", "Сотрите защитный слой и узнайте приз");
        map.put("scratchButton", "Забрать приз");

        map.put("referralTitle", "Пригласить друзей");
        map.put("referralSubtitle", "Делитесь ссылкой и получайте 10% комиссии");
        map.put("referralCode", "Ваш реферальный код");
        map.put("referralCopy", "Скопировать код");
        map.put("referralShare", "Поделиться ссылкой");
        map.put("referralTotalInvited", "Приглашено друзей");
        map.put("referralTotalBonus", "Заработано на рефералах");

        // loginTitle and splashUpdateRequiredDesc spell the app name with different letter case.
        // Each is its own literal, so neither one follows changes to the other.
        map.put("loginTitle", "Добро пожаловать в PRIVOLIA");
        map.put("loginSubtitle", "Играйте, выполняйте задания и получайте награды");
        // This is button text only. Sign-in itself is not started or configured by this table.
        map.put("loginWithGoogle", "Войти через Google");
        map.put("loginTermsAgreement", "Продолжая, вы соглашаетесь с Условиями и Политикой конфиденциальности");

        map.put("homeActiveMilestones", "Активные Квесты и Этапы");
        map.put("homeVouchers", "Доступные Игровые Ваучеры");
        map.put("homeContinueTask", "Продолжить Задания");

        map.put("profileRewardHistory", "История Наград");
        map.put("profileRewardHistoryDesc", "Посмотреть все ваши награды");
        map.put("profileAppLanguage", "Язык приложения");
        map.put("profileAppLanguageDesc", "Изменить язык приложения");
        map.put("profileHelpSupport", "Помощь и Поддержка");
        map.put("profileHelpSupportDesc", "Получите круглосуточную помощь");
        map.put("profileSettings", "Настройки");
        map.put("profileSettingsDesc", "Параметры приложения и безопасность");
        map.put("profileAboutApp", "О приложении");
        map.put("profileTermsConditions", "Условия и Положения");
        map.put("profileSignOut", "Выйти из Аккаунта");
        // profileSignOutConfirm is the explanation line for the sign-out confirmation, while
        // profileSignOut on the line above is the action label.
        map.put("profileSignOutConfirm", "Вам потребуется снова войти в систему, чтобы получить доступ к наградам.");
        map.put("profileSystemInfo", "Информация о системе");
        map.put("profileUserId", "ID Пользователя");
        map.put("profileUserIdCopied", "ID пользователя скопирован!");

        map.put("dailyBonusTitle", "Ежедневные Награды");
        map.put("dailyBonusSubtitle", "Забирайте ежедневные монеты и сохраняйте серию");
        map.put("dailyBonusDay", "День");
        map.put("dailyBonusClaimReward", "Забрать Награду");
        map.put("dailyBonusClaimed", "Получено");
        map.put("dailyBonusComeBackTomorrow", "Возвращайтесь завтра");
        map.put("dailyBonusStreakActive", "Ежедневная Серия Активна");
        map.put("dailyBonusStreakDesc", "Поддерживайте серию входов, чтобы заработать максимум бонусных монет!");

        // referralHowItWorks stands alone in its group and is a full sentence with a trailing
        // period, unlike the short labels around it.
        map.put("referralHowItWorks", "Узнайте подробнее, как это работает.");

        map.put("supportTitle", "Центр Поддержки");
        map.put("supportSubtitle", "Мы готовы помочь вам");
        map.put("supportContactUs", "Прямые каналы, система тикетов и частые вопросы");
        map.put("supportFaqs", "Часто Задаваемые Вопросы");
        map.put("supportTicket", "Создать Тикет в Поддержку");
        map.put("supportSubject", "Тема");
        map.put("supportMessage", "Опишите вашу проблему");
        map.put("supportSend", "Отправить Тикет");

        map.put("txTitle", "История Транзакций");
        // txSubtitle is stored in capitals, like the other subtitles in this table, so it matches
        // them without any case transformation.
        map.put("txSubtitle", "ВСЯ АКТИВНОСТЬ");
        map.put("txTabAll", "Все");
        map.put("txTabEarnings", "Начисления");
        map.put("txTabWithdrawals", "Выводы");
        map.put("txDateAll", "За все время");
        map.put("txDateToday", "Сегодня");
        map.put("txDateYesterday", "Вчера");
        map.put("txDateThisWeek", "На этой неделе");
        // The 30 in this filter label is literal text. It does not come from the date filter's
        // range, so changing that range means editing this value too.
        map.put("txDateLast30Days", "Последние 30 дней");
        map.put("txFilterDateTitle", "Фильтр по Дате");
        map.put("txFilterDateSubtitle", "Выберите диапазон дат для фильтрации");
        map.put("txDetailsTitle", "Детали Транзакции");
        map.put("txAmount", "Сумма");
        map.put("txStatus", "Статус");
        map.put("txDateTime", "Дата и Время");
        map.put("txId", "ID Транзакции");
        map.put("txRemarks", "Примечания");
        map.put("txPaymentMethod", "Способ Оплаты");
        map.put("txPaymentDetails", "Платежные Данные");
        map.put("txNoTransactions", "Транзакции не найдены");
        map.put("txNoTransactionsDesc", "У вас пока нет зарегистрированных транзакций в этой категории.");

        map.put("milestonesTitle", "Этапы и Миссии");
        // milestonesSubtitle, missionAbout, missionHowToComplete and similar values are stored in
        // uppercase. Appending text to them would mix cases.
        map.put("milestonesSubtitle", "ВЫПОЛНЯЙТЕ КВЕСТЫ ДЛЯ УВЕЛИЧЕНИЯ НАГРАД");
        map.put("milestonesTabQuests", "Квесты и Этапы");
        map.put("milestonesTabOneStep", "Быстрые Миссии");
        map.put("milestonesClaim", "Забрать");
        map.put("milestonesClaimed", "Получено");
        map.put("milestonesCompleted", "Выполнено");
        map.put("milestonesInProgress", "В Процессе");
        map.put("milestonesProgress", "Прогресс");
        map.put("milestonesReward", "Награда");
        map.put("milestonesEmpty", "Нет доступных этапов");
        map.put("milestonesEmptyDesc", "Загляните позже за новыми квестами и быстрыми миссиями.");

        map.put("missionDetailsTitle", "Детали Миссии");
        map.put("missionAbout", "О МИССИИ");
        map.put("missionHowToComplete", "КАК ВЫПОЛНИТЬ");
        map.put("missionRewardRules", "ПРАВИЛА НАГРАЖДЕНИЯ");
        map.put("missionStartNow", "НАЧАТЬ МИССИЮ СЕЙЧАС");
        map.put("missionReviewBefore", "Внимательно прочтите инструкцию перед началом");
        map.put("missionCoinsReward", "Награда Монетами");

        map.put("redeemTitle", "Вывод Наград");
        map.put("redeemSubtitle", "МГНОВЕННЫЙ ВЫВОД И ПОДАРОЧНЫЕ КАРТЫ");
        map.put("redeemSelectMethod", "Выберите Способ Вывода");
        map.put("redeemEnterAccount", "Введите Данные Счета");
        map.put("redeemSubmit", "Подтвердить и Вывести");
        map.put("redeemMinAmount", "Минимальный Вывод");
        // The 24 - 48 hour window is fixed in the text. It is separate from the 24-hour figures in
        // missionRule4, earnTrackingNote and redeemDailyLimitNotice, so each must be updated on
        // its own.
        map.put("redeemProcessingTime", "Время обработки: 24 - 48 часов");

        map.put("promoCodeTitle", "Промокод");
        map.put("promoCodeSubtitle", "ВВЕДИТЕ ПОДАРОЧНЫЙ КОД ДЛЯ ПОЛУЧЕНИЯ МОНЕТ");
        map.put("promoCodePlaceholder", "Введите промокод…");
        map.put("promoCodeRedeem", "Активировать Код");
        map.put("promoCodeAvailable", "Доступные Подарочные Коды");
        map.put("promoCodeChannels", "Подпишитесь на Каналы для Получения Кодов");

        map.put("loginWelcomeBack", "С возвращением");
        map.put("loginReferralOptional", "Реферальный Код (Необязательно)");
        map.put("loginEncryptedConnection", "Зашифрованное Соединение");
        // This is the longest login text. It is a complete paragraph, while loginTermsAgreement
        // above is the short one-line version; both exist as separate keys.
        map.put("loginTermsDetails", "Продолжая, вы соглашаетесь с нашими Условиями обслуживания и Политикой конфиденциальности. Мы используем безопасную авторизацию Google для защиты ваших данных.");
        map.put("loginViewTerms", "Посмотреть Условия");
        map.put("loginAgreeContinue", "СОГЛАСИТЬСЯ И ПРОДОЛЖИТЬ");
        // The device limit title, loginRegisteredOnDevice, loginSwitchOriginal and
        // loginToExistingAccount cover one blocked sign-in state. The numeric limit itself is
        // passed in later through loginDeviceLimitDesc.
        map.put("loginDeviceLimitTitle", "Лимит Аккаунтов на Устройстве Исчерпан");
        map.put("loginRegisteredOnDevice", "ЗАРЕГИСТРИРОВАНО НА ЭТОМ УСТРОЙСТВЕ");
        map.put("loginSwitchOriginal", "Пожалуйста, переключитесь на ваш исходный аккаунт Google для входа.");
        map.put("loginToExistingAccount", "Войти в Существующий Аккаунт");

        map.put("splashConnectionLost", "Соединение Потеряно");
        map.put("splashCheckConnection", "Пожалуйста, проверьте подключение к интернету.");
        map.put("splashSystemUpdate", "Обновление Системы");
        map.put("splashUpdateRequired", "Требуется Обновление");
        map.put("splashUpdateRequiredDesc", "Для продолжения работы необходима более новая версия PrivoLia.");
        map.put("splashUpdateApp", "Обновить Приложение");

        map.put("tutorialGetStarted", "НАЧАТЬ");
        map.put("tutorialNext", "ДАЛЕЕ");
        // The three tutorial pages follow a Title and Desc pairing numbered 1 to 3. A new page
        // needs both a tutorialPage4Title and a tutorialPage4Desc entry, since nothing here
        // generates them.
        map.put("tutorialPage1Title", "Проверенные Офферы");
        map.put("tutorialPage1Desc", "Зарабатывайте на проверенных заданиях с надежным подтверждением и понятными правилами выплат.");
        map.put("tutorialPage2Title", "Полный Контроль");
        map.put("tutorialPage2Desc", "Отслеживайте статус заданий, начисление наград и прогресс в едином рабочем пространстве.");
        map.put("tutorialPage3Title", "Безопасность Данных");
        map.put("tutorialPage3Desc", "Корпоративная защита и безопасность устройства надежно защищают ваш профиль и баланс.");

        map.put("earnNoOffersAvailable", "Нет Доступных Офферов");
        map.put("earnNoOffersDesc", "В данный момент активных предложений нет. Пожалуйста, загляните позже.");
        map.put("earnRewardStatus", "Статус");
        map.put("earnUnableToOpen", "Не удалось открыть предложение партнера.");

        map.put("missionDefaultDesc", "Выполните это задание, чтобы заработать монеты. Точно следуйте инструкциям для быстрой проверки и начисления награды.");
        // The numbered missionStep and missionRule ids are fixed-length sets of four each. A
        // screen that lists them must know the count, because the map offers no way to enumerate a
        // group.
        map.put("missionStep1", "Нажмите кнопку 'Начать Миссию' ниже.");
        map.put("missionStep2", "Следуйте инструкциям на целевой странице.");
        map.put("missionStep3", "Выполните требуемое действие (подписка, установка и т.д.).");
        map.put("missionStep4", "Вернитесь в приложение, чтобы забрать награду.");
        map.put("missionRule1", "Не используйте VPN или прокси-сервисы.");
        map.put("missionRule2", "Выполняйте задания честно, чтобы избежать блокировки аккаунта.");
        map.put("missionRule3", "Награды начисляются после автоматической проверки.");
        map.put("missionRule4", "Обычно награды приходят мгновенно, но проверка может занять до 24 часов.");

        // The leading 1 is part of the text rather than a placeholder, so these two labels always
        // read as a single spin or card.
        map.put("milestonesFreeSpin", "1 Бесплатное Вращение");
        map.put("milestonesScratchCard", "1 Скретч-карта");

        map.put("congratulations", "ПОЗДРАВЛЯЕМ");
        map.put("collectReward", "ЗАБРАТЬ НАГРАДУ");

        map.put("homeWeeklyChampions", "Лидеры Недели и Рейтинги");
        map.put("homeStreakLost", "Серия Прервана!");
        map.put("homeRestartNow", "Начать Заново");

        map.put("dailyBonusMysteryBox", "ТАИНСТВЕННЫЙ БОКС");
        map.put("dailyBonusOpening", "Открываем таинственный бокс…");
        // The 7 in the streak reward text is literal and is not derived from any streak length
        // value.
        map.put("dailyBonusStreakReward", "Награда за серию в 7 дней");
        map.put("dailyBonusVaultUnlocked", "ТАИНСТВЕННЫЙ СЕЙФ ОТКРЫТ");
        map.put("dailyBonusGrandPrize", "ГЛАВНЫЙ ПРИЗ");
        map.put("dailyBonusRoyalCoins", "НАГРАДА КОРОЛЕВСКИМИ МОНЕТАМИ");
        // The %d must be filled before display. For example, String.format(value, 3) yields the
        // same sentence with 3 in place of %d. Showing the raw value would print the percent sign
        // and letter as they stand.
        map.put("dailyBonusDayUnlocked", "НАГРАДА ДНЯ %d РАЗБЛОКИРОВАНА");
        map.put("dailyBonusAddedToWallet", "ДОБАВЛЕНО В КОШЕЛЕК");

        map.put("leaderboardCurrentUser", "ТЕКУЩИЙ ПОЛЬЗОВАТЕЛЬ");
        map.put("leaderboardCurrentStanding", "Ваша Текущая Позиция");
        map.put("leaderboardYou", "Вы");

        map.put("notificationMarkAllRead", "Прочитать все");
        map.put("notificationUnread", "Новое");
        map.put("notificationAllCaughtUp", "Все уведомления прочитаны!");
        map.put("notificationEmpty", "Уведомлений нет");
        map.put("notificationEmptyDesc", "Здесь будут отображаться оповещения об активности, изменения выплат и новости поддержки.");
        map.put("notificationLoadError", "Не удалось загрузить уведомления");

        map.put("offerwallAvailableNetworks", "Доступные Сети");
        map.put("offerwallPartnerNetworks", "Партнерские Сети");

        map.put("profileUnavailable", "Профиль недоступен");
        map.put("profileSystemInfoTitle", "Информация о Системе");
        map.put("profileStaySignedIn", "ОСТАВАТЬСЯ В СИСТЕМЕ");
        map.put("profileDateJoined", "Дата регистрации");

        map.put("promoCodeClaimFailed", "ОШИБКА АКТИВАЦИИ");
        map.put("promoFaq1Title", "Что такое Подарочные Коды?");
        map.put("promoFaq1Desc", "Специальные коды, которые администраторы публикуют во время событий, акций и розыгрышей.");
        map.put("promoFaq2Title", "Где их найти?");
        map.put("promoFaq2Desc", "Вступайте в наши официальные сообщества и включите уведомления, чтобы не пропустить новинки.");
        map.put("promoFaq3Title", "Как активировать?");
        map.put("promoFaq3Desc", "Введите код точно так, как он указан, в поле выше для моментального получения монет.");

        // settingsPreferences uses the same word as navSettings and profileSettings, but under its
        // own key. The settings group that follows ends with settingsLoadError for the failure
        // state.
        map.put("settingsPreferences", "Настройки");
        map.put("settingsNotificationDelivery", "Доставка Уведомлений");
        map.put("settingsPushNotifications", "Push-уведомления");
        map.put("settingsEmailUpdates", "Email-рассылка");
        map.put("settingsNotificationCategories", "Категории Уведомлений");
        map.put("settingsSupportUpdates", "Новости Поддержки");
        map.put("settingsWalletActivity", "Операции по Кошельку");
        map.put("settingsRewardAlerts", "Оповещения о Наградах");
        map.put("settingsEarnActivity", "Активность Заработка");
        map.put("settingsProductCampaigns", "Акции Продуктов");
        map.put("settingsLegalInfo", "Правовая Информация");
        map.put("settingsAboutApp", "О приложении");
        map.put("settingsLoadError", "Не удалось загрузить настройки");

        // redeemDailyLimitNotice states the 24-hour rhythm as text and redeemLimitReached names
        // the blocked state. No limit is enforced by this table.
        map.put("redeemDailyLimitNotice", "Теперь вы можете выводить раз в 24 часа");
        map.put("redeemLimitReached", "Дневной лимит исчерпан");

        map.put("referralHistoryTitle", "История Рефералов");
        map.put("referralShareLink", "Поделитесь ссылкой");
        map.put("referralTierCaption", "Достигните следующего уровня, чтобы получать повышенную комиссию с приглашенных друзей.");
        map.put("referralDataUnavailable", "Данные о рефералах недоступны");
        map.put("referralLinkCopied", "Ссылка скопирована в буфер обмена!");
        map.put("referralActive", "Активно");

        map.put("supportNewTicket", "НОВЫЙ ТИКЕТ");
        map.put("supportUnavailable", "Центр поддержки недоступен");
        map.put("supportEmailSupport", "Поддержка по Email");

        // txType stands alone in its group and adds a column label to the tx strings defined
        // earlier.
        map.put("txType", "Тип");

        map.put("loginWelcome", "Добро пожаловать");

        map.put("accountDeleteTitle", "Удалить Аккаунт");
        map.put("accountDeletePending", "Ожидается Удаление Аккаунта");
        // The 7-day grace period is written out in several values: here, in
        // accountDeleteDisclosure2 and accountDeleteDisclosure3, in accountDeleteReceivedDesc and
        // in accountDeleteSuccessDesc. Each is a separate literal, so a change to the period has
        // to be made in all of them.
        map.put("accountDeletePendingDesc", "Ваш аккаунт запланирован к окончательному удалению в течение 7 дней. Вы можете отменить этот запрос в любое время в течение льготного периода, чтобы сохранить профиль, монеты и серии.");
        map.put("accountDeleteCancelRequest", "Отменить Запрос на Удаление");
        map.put("accountDeleteRequestTitle", "Запрос на Удаление Аккаунта");
        map.put("accountDeleteDisclosureTitle", "Уведомление Google Play об Удалении Аккаунта");
        // Each disclosure line carries its own bullet character and leading text. A list built
        // from these values should add no marker of its own, or it would show two.
        map.put("accountDeleteDisclosure1", "• Что будет удалено: Профиль, привязка к Google, баланс монет, статистика рефералов, серии и прогресс заданий.");
        map.put("accountDeleteDisclosure2", "• Льготный период 7 дней: Удаление переходит в 7-дневный период отсрочки. После этого восстановление невозможно.");
        map.put("accountDeleteDisclosure3", "• Право на отмену: Вы можете отменить запрос в любое время в течение 7 дней прямо здесь в Настройках.");
        map.put("accountDeleteDisclosure4", "• Сохраняемые данные: Записи о завершенных выводах сохраняются для налоговой отчетности и противодействия мошенничеству.");
        map.put("accountDeleteReasonLabel", "Причина удаления:");
        // The five reasons are numbered 1 to 5 with no count stored anywhere. A picker has to try
        // the ids in order, and adding a sixth means a new accountDeleteReason6 entry.
        map.put("accountDeleteReason1", "Я больше не пользуюсь приложением");
        map.put("accountDeleteReason2", "Сложно зарабатывать или выводить монеты");
        map.put("accountDeleteReason3", "Создал другой аккаунт");
        map.put("accountDeleteReason4", "Вопросы конфиденциальности или безопасности");
        map.put("accountDeleteReason5", "Другая причина");
        map.put("accountDeleteFeedbackLabel", "Дополнительный отзыв (необязательно):");
        map.put("accountDeleteFeedbackPlaceholder", "Расскажите, что мы можем улучшить...");
        map.put("accountDeleteSubmit", "Отправить Запрос на Удаление");
        map.put("accountDeleteKeepAccount", "Отмена / Оставить Аккаунт");
        map.put("accountDeleteReceivedTitle", "Запрос Принят!");
        map.put("accountDeleteReceivedDesc", "Запрос на удаление получен. Действие будет выполнено в течение 7 дней.");
        map.put("accountDeleteCancelledTitle", "Удаление Отменено");
        map.put("accountDeleteCancelledDesc", "Запрос на удаление вашего аккаунта отменен. Аккаунт остается активным, а данные сохранены.");
        map.put("accountDeleteSelectReasonError", "Пожалуйста, укажите причину удаления");

        map.put("exitLeavingTitle", "Покинуть Сессию?");
        map.put("exitLeavingDesc", "У вас есть незавершенные миссии. Завершите их или выйдите из приложения сейчас.");
        map.put("exitStayEarn", "ОСТАТЬСЯ И ЗАРАБАТЫВАТЬ");
        map.put("exitApp", "Выйти из Приложения");
        // This value ends with three periods, while commonLoading and other earlier values use a
        // single ellipsis character. The two render slightly differently and are not equal as
        // strings.
        map.put("commonPleaseWait", "Пожалуйста, подождите...");
        map.put("commonSecuringConnection", "Защищенное Соединение...");
        map.put("commonCoins", "Монеты");
        // homePlayTime keeps Latin-script text rather than a Russian translation. It is stored as
        // given and is not adjusted for case or language here.
        map.put("homePlayTime", "PlayTime");
        map.put("homeHotGame", "ПОПУЛЯРНАЯ ИГРА");
        map.put("homeGetUpto", "Получайте до");
        map.put("homeCoinsPerMinute", "Монет в минуту игры");
        map.put("homeDaysActiveStreak", "дней непрерывной серии");
        map.put("homeClaimDailyReward", "ЗАБРАТЬ ЕЖЕДНЕВНУЮ НАГРАДУ");
        map.put("homeUnlimited", "Без ограничений");
        // The thousands group in 1 000 is written with a space inside the literal. This value also
        // contains a bare percent sign, so it must be displayed as is and never used as a format
        // pattern.
        map.put("homeInviteDesc", "Получите 1 000 монет + 10% пожизненной комиссии");
        map.put("homeInviteFriendsNow", "ПРИГЛАСИТЬ ДРУЗЕЙ");
        map.put("homeViewFullRankings", "Полная Таблица Лидеров");
        map.put("homeTapToViewDetails", "Нажмите для подробностей");
        map.put("homeNoVouchers", "Пока нет ваучеров");
        map.put("earnMyOffers", "Мои Задания");
        map.put("earnNoTaskFound", "Заданий не найдено");
        map.put("earnNoPendingTasksDesc", "Нет активных заданий. Начните любой квест ниже, чтобы отслеживать прогресс.");
        map.put("earnAllMilestonesCompleted", "Все Этапы Пройдены");
        map.put("earnTrackingNote", "Выполнение заданий отслеживается партнером. Проверка может занять от нескольких минут до 24 часов.");
        map.put("earnCredited", "Зачислено");
        map.put("spinSpinning", "ВРАЩЕНИЕ");
        map.put("milestonesVerifiedReward", "ПРОВЕРЕННАЯ НАГРАДА");
        map.put("milestonesRewardUnlocked", "Награда Разблокирована");
        map.put("milestonesNoTasksFound", "Заданий не найдено");
        map.put("rewardJackpot", "ДЖЕКПОТ");
        map.put("rewardFreeSpin", "БЕСПЛАТНЫЙ СПИН");
        // The 2X and 1X multipliers are fixed text. They do not reflect any multiplier value
        // computed elsewhere in this table.
        map.put("rewardWatchVideo2x", "СМОТРЕТЬ ВИДЕО ДЛЯ 2X");
        map.put("rewardCollect1x", "Забрать 1X");
        map.put("leaderboardTop3", "Топ 3");
        map.put("walletYourBalance", "Ваш Баланс");
        map.put("walletWithdrawable", "Доступно к выводу:");
        map.put("walletLocked", "Заблокировано:");
        map.put("redeemRateValuation", "Курс и оценка наград в реальном времени");
        map.put("redeemNoMethodsActive", "Нет активных методов вывода");
        map.put("redeemOrderSummary", "ДЕТАЛИ ЗАКАЗА");
        map.put("redeemHowToRedeem", "Как вывести?");
        // The %s takes the name of the redeemed item. For example, formatting with a card name
        // puts that name where %s stands, and the rest of the sentence stays the same.
        map.put("redeemPinDeliveryNote", "Ваш %s и секретный PIN-код будут мгновенно доставлены в Историю Транзакций с копированием в один клик.");
        map.put("redeemFillAllDetails", "Пожалуйста, заполните все поля.");
        map.put("redeemInsufficient", "Недостаточно");
        map.put("redeemOpenStore", "Открыть Магазин и Активировать");
        map.put("supportNeedAssistance", "Нужна персональная помощь?");
        map.put("supportNoOpenTickets", "Нет открытых тикетов");
        map.put("supportDisabledDirectNotice", "Отправка тикетов временно недоступна. Пожалуйста, используйте прямой канал связи.");
        map.put("supportDisabledNotice", "Тикет-система временно отключена администратором.");
        map.put("supportResolutionNote", "Решение Вопроса");
        map.put("supportConversationHistory", "ИСТОРИЯ ДИАЛОГА");
        map.put("supportYouOriginalRequest", "Вы (Исходный запрос)");
        map.put("supportOfficialResponse", "Официальный Ответ Поддержки");
        map.put("supportUnderReview", "На Рассмотрении");
        map.put("referralInviteSocial", "Поделиться в Соцсетях");
        map.put("referralProgram", "Реферальная Программа");
        map.put("referralMyInvites", "Мои Приглашения");
        map.put("referralSearchPlaceholder", "Поиск друга по имени...");
        map.put("referralResetFilters", "Сбросить Фильтры");
        // The %d receives the friend count. For example, 5 gives the label followed by (5).
        map.put("referralReferredFriends", "Приглашенные Друзья (%d)");
        // %d%% is the one place where a percent sign is escaped for String.format. For example, 10
        // gives 10% followed by the commission word. Unlike the fixed 10% texts above, this value
        // is meant to be formatted.
        map.put("referralCommission", "%d%% Комиссии");
        // The %d is the allowed number of accounts per device. It is supplied by the caller, while
        // the title at loginDeviceLimitTitle has no placeholder.
        map.put("loginDeviceLimitDesc", "На этом устройстве разрешено не более %d аккаунта. Пожалуйста, войдите в ранее зарегистрированный аккаунт.");
        map.put("loginAccountDeletedTitle", "Аккаунт Окончательно Удален");
        map.put("loginAccountDeletedDesc", "Этот аккаунт был безвозвратно удален в соответствии с политикой безопасности данных. Все данные и прогресс стерты.");
        map.put("loginCreateNewAccount", "Создать Новый Аккаунт");
        map.put("profileSecurityKeystore", "Безопасность: Аппаратное Хранилище Ключей");
        map.put("profileBuildRelease", "Сборка: Официальный Релиз");
        map.put("offerwallFailedToLoad", "Не удалось загрузить оффервол");
        map.put("offerwallOpenInChrome", "Открыть в Chrome");
        map.put("txInstantBonusDesc", "Мгновенное бонусное начисление добавлено прямо на баланс вашего кошелька.");
        map.put("commonNetworkError", "Ошибка сети. Пожалуйста, проверьте подключение к интернету.");
        map.put("commonCongratulations", "ПОЗДРАВЛЯЕМ!");
        map.put("commonCollect", "Забрать");
        // homeMilestonesCard repeats homeActiveMilestones apart from letter case, and homeViewAll
        // repeats commonViewAll. Each is kept as its own key.
        map.put("homeMilestonesCard", "Активные квесты и этапы");
        map.put("homeViewAll", "Посмотреть все");
        map.put("earnScratchCards", "Скретч-карты");
        map.put("homeInviteEarn", "Приглашай и зарабатывай");
        map.put("spinScratch", "Стереть сейчас");
        map.put("earnQuickTasks", "Быстрые задания");
        map.put("homePlayEarnNow", "Играй и зарабатывай сейчас");
        // accountCancelDeletion, accountDeleteFeedbackHint, accountDeleteCancel and the account
        // success and cancel pairs below echo earlier accountDelete texts with slightly different
        // wording. The two sets are independent, so a screen shows whichever ids it asks for.
        map.put("accountCancelDeletion", "Отменить запрос на удаление");
        map.put("accountDeleteFeedbackHint", "Расскажите, как мы можем стать лучше...");
        map.put("accountDeleteCancel", "Отмена / Сохранить аккаунт");
        map.put("accountDeleteSuccessTitle", "Запрос получен!");
        map.put("accountDeleteSuccessDesc", "Запрос на удаление получен. Действие будет выполнено в течение 7 дней.");
        map.put("accountCancelSuccessTitle", "Удаление отменено");
        map.put("accountCancelSuccessDesc", "Ваш запрос на удаление аккаунта отменен. Ваш аккаунт активен, все данные сохранены.");
        // settingsVersion and profileVersion both hold the same word. txTransactionDetails
        // likewise repeats txDetailsTitle in different letter case.
        map.put("settingsVersion", "Версия");
        map.put("commonCopied", "Скопировано!");
        map.put("txTransactionDetails", "Детали транзакции");
        map.put("redeemProcessing", "В обработке");
        // The map is not used after this point, so the returned StringBundle is the only holder
        // this method leaves of it. A new bundle is returned on every call.
        return new StringBundle(map);
    }
}
