/*
 * Builds a flat table that maps message ids to display text, wraps it in a StringBundle and
 * returns that bundle as the result of a zero-argument Kotlin function, so any code that accepts a
 * Function0 can get the bundle by invoking it. The class has no fields and shares no state. Each
 * invoke call allocates a new HashMap, adds every entry in source order and hands the finished map
 * to a new StringBundle. Keys are grouped only by camelCase prefixes and blank lines; the map
 * itself has no notion of screens or sections. Some values contain %d or %s placeholders, while
 * others contain bare percent signs that are plain text.
 */
package app.compose.components;

import app.config.StringBundle;
import java.util.HashMap;
import kotlin.jvm.functions.Function0;

/**
 * Implements Kotlin's Function0 interface as a raw type, so its single no-argument invoke method
 * is declared to return Object even though it returns a newly built StringBundle on every call.
 * Code that receives this instance through the raw interface sees only Object and must cast to
 * reach the bundle. Because the class is final and holds no fields, one instance can be invoked
 * any number of times and each result is independent of the others.
 */
public final class TranslationsInitializer implements Function0 {

    // Portuguese UI strings keyed by message id.
    public final Object invoke() {
        // HashMap rounds the capacity of 460 up to a 512-bucket table. With the default load
        // factor of 0.75, that table holds 384 entries before it resizes, and the puts below
        // exceed that number, so the map is rehashed once into 1024 buckets while it fills. The
        // capacity affects only allocation, never lookup results.
        final HashMap<String, String> map = new HashMap<>(460);

        // Keys are case-sensitive strings and are matched exactly, so a key renamed here must also
        // be renamed wherever it is looked up; a misspelt key finds no entry in this map. If the
        // same key were put twice, HashMap would keep only the later value and silently drop the
        // earlier one, so a new key must not reuse an existing name.
        map.put("languagePickerTitle",             "Escolha o seu idioma");
        map.put("languagePickerSubtitle",          "Selecione o seu idioma preferido. Pode alterá-lo a qualquer momento nas Definições.");
        map.put("languagePickerContinue",          "Continuar");
        map.put("languagePickerSkip",              "Saltar por agora");
        map.put("languagePickerSearchPlaceholder", "Procurar idiomas…");
        map.put("languagePickerSectionPopular",    "Populares");
        map.put("languagePickerSectionAll",        "Todos os idiomas");
        map.put("languagePickerRecommendedBadge",  "Recomendado");
        map.put("languagePickerCurrentlySelected", "Selecionado");
        map.put("languagePickerTapToPick",         "Toque para escolher");
        map.put("languagePickerDetectionNotice",   "Selecionado com base no idioma do seu dispositivo.");

        // These are generic labels under the common prefix. Identical text under another key is
        // still a separate entry: commonContinue and languagePickerContinue above both hold the
        // same word, and editing one leaves the other unchanged.
        map.put("commonCancel",               "Cancelar");
        map.put("commonContinue",             "Continuar");
        map.put("commonBack",                 "Voltar");
        map.put("commonLoading",              "A carregar…");
        map.put("commonRetry",                "Tentar de novo");
        map.put("commonDismiss",              "Dispensar");
        map.put("commonGotIt",                "Entendido");
        map.put("commonClose",                "Fechar");
        map.put("commonSave",                 "Guardar");
        map.put("commonConfirm",              "Confirmar");
        map.put("commonSearch",               "Procurar");
        map.put("commonFilter",               "Filtrar");
        map.put("commonSort",                 "Ordenar");
        map.put("commonViewAll",              "Ver tudo");
        map.put("commonDone",                 "Concluído");
        map.put("commonClaim",                "Reivindicar");
        map.put("commonClaimed",              "Reivindicado");
        map.put("commonCopy",                 "Copiar");
        map.put("commonShare",                "Partilhar");
        map.put("commonError",                "Erro");
        map.put("commonSuccess",              "Sucesso");
        map.put("commonRefresh",              "Atualizar");

        // Navigation labels. navLeaderboard holds the same text as leaderboardTitle further down,
        // and navSettings uses a different word from profileSettings. Each key resolves only to
        // its own value, with no fallback between them.
        map.put("navHome",                    "Início");
        map.put("navEarn",                    "Ganhar");
        map.put("navWallet",                  "Carteira");
        map.put("navProfile",                 "Perfil");
        map.put("navLeaderboard",             "Classificação");
        map.put("navNotifications",           "Notificações");
        map.put("navSettings",                "Definições");
        map.put("navSupport",                 "Suporte");

        // Home screen strings. homeDailyStreak and homeDailyStreakDesc belong with the dailyBonus
        // group further down but are separate keys, so wording changes made there do not reach
        // these two.
        map.put("homeWelcome",                "Bem-vindo");
        map.put("homeBalance",                "Saldo");
        map.put("homeDailyStreak",            "Sequência Diária");
        map.put("homeDailyStreakDesc",        "Faça check-in diário para ganhar moedas grátis");
        map.put("homeClaimDay",               "Reivindicar Dia");

        // These two values repeat offerwallTitle and offerwallSubtitle below word for word.
        // Because they are distinct keys, a wording change has to be made in both pairs to keep
        // the texts matching.
        map.put("homeOfferwallsTitle",        "Murais de Ofertas");
        map.put("homeOfferwallsSubtitle",     "REDES DE PARCEIROS PASSO A PASSO");
        map.put("homeAmazingRewards",         "Recompensas Incríveis");
        map.put("homeAmazingRewardsSub",      "GANHE MOEDAS INSTANTANEAMENTE");

        map.put("homeQuickEarn",              "Ganho Rápido");
        map.put("homeFeaturedOffers",         "Ofertas em Destaque");

        map.put("homeInviteFriends",          "Convidar e Ganhar");
        // The bare percent sign in "10% de" is literal text, unlike the escaped %% in
        // referralCommission. Under java.util.Formatter rules, "% d" parses as an integer
        // conversion with a space flag, so this value reads correctly only when it is shown
        // without formatting. The same applies to referralSubtitle and homeInviteDesc.
        map.put("homeInviteFriendsDesc",      "Ganhe 10% de comissão em cada tarefa dos seus amigos");

        // homeSpinWheel and homeScratchCard hold the same text as spinTitle and scratchTitle
        // below, yet they are independent entries that must be edited separately.
        map.put("homeSpinWheel",              "Girar e Ganhar");
        map.put("homeScratchCard",            "Raspar e Ganhar");
        map.put("homeDailyBonus",             "Bónus Diário");
        map.put("homePromoCode",              "Código Promocional");

        map.put("homeTopEarners",             "Mais Premiados");
        map.put("homeTotalEarnings",          "Total de Moedas");

        // Tab labels for the earn list. The suffix after earnTab is the only link between a label
        // and the tab that asks for it, so each new tab label needs its own earnTab key here.
        map.put("earnTitle",                  "Ganhar Moedas");
        map.put("earnSubtitle",               "Conclua tarefas e ofertas bem pagas");
        map.put("earnTabAll",                 "Tudo");
        map.put("earnTabSurveys",             "Inquéritos");
        map.put("earnTabApps",                "Aplicações");
        map.put("earnTabGames",               "Jogos");
        map.put("earnTabPurchases",           "Compras");
        map.put("earnTabQuick",               "Rápido");
        map.put("earnTabMulti",               "Passo a Passo");
        map.put("earnTabTop",                 "Melhor Recompensa");
        map.put("earnTabFeatured",            "Destaques");

        // earnNoOffers is a single-sentence empty message. earnNoOffersAvailable and
        // earnNoOffersDesc further down split the same idea into a title and a description. All
        // three are separate lookups with different wording.
        map.put("earnNoOffers",               "Nenhuma oferta disponível de momento");
        map.put("earnStartOffer",             "Começar Oferta");
        map.put("earnSteps",                  "Passos");
        map.put("earnReward",                 "Recompensa");
        map.put("earnRequirements",           "Requisitos");
        map.put("earnAvailableOffers",        "Ofertas Disponíveis");

        map.put("offerwallTitle",             "Murais de Ofertas");
        map.put("offerwallSubtitle",          "REDES DE PARCEIROS PASSO A PASSO");
        map.put("offerwallOpen",              "Abrir Mural");
        map.put("offerwallNoProviders",       "Nenhum parceiro disponível");

        // Wallet strings. walletCompleted holds the same word as commonDone and
        // milestonesCompleted, but each of these is looked up under its own key.
        map.put("walletTitle",                "Carteira e Pagamentos");
        map.put("walletAvailableBalance",     "Saldo Disponível");
        map.put("walletPayoutRegion",         "Região de Pagamento");
        map.put("walletWithdraw",             "Retirar");
        map.put("walletHistory",              "Meu Histórico");
        // myHistory has no wallet prefix but holds the same text as walletHistory. A caller must
        // use the exact key it was written against, because neither name falls back to the other.
        map.put("myHistory",                  "Meu Histórico");
        map.put("walletPending",              "Pendente");
        map.put("walletCompleted",            "Concluído");
        map.put("walletRejected",             "Rejeitado");
        map.put("walletSelectMethod",         "Método de Pagamento");
        map.put("walletEnterDetails",         "Detalhes de Pagamento");
        map.put("walletMinPayout",            "Pagamento Mínimo");
        map.put("walletRequestPayout",        "Pedir Pagamento");
        map.put("walletNoTransactions",       "Sem transações ainda");
        map.put("walletNoTransactionsDesc",   "Os seus ganhos e levantamentos aparecerão aqui.");

        // Several entries in this group overlap in meaning with later keys but use different
        // wording: profileLanguage and profileAppLanguage, profileLogout and profileSignOut,
        // profileTermsOfService and profileTermsConditions. Changing one of a pair does not update
        // the other.
        map.put("profileTitle",               "O Meu Perfil");
        map.put("profileAccount",             "Detalhes da Conta");
        map.put("profileStats",               "Estatísticas de Ganhos");
        map.put("profileTotalEarned",         "Total Ganho");
        map.put("profileTotalTasks",          "Tarefas Concluídas");
        map.put("profileReferrals",           "Referidos");
        map.put("profileLanguage",            "Idioma");
        map.put("profileNotifications",       "Notificações");
        map.put("profilePrivacyPolicy",       "Política de Privacidade");
        map.put("profileTermsOfService",      "Termos de Serviço");
        map.put("profileLogout",              "Terminar Sessão");
        map.put("profileDeleteAccount",       "Eliminar Conta");
        map.put("profileVersion",             "Versão");

        // Leaderboard column and period labels. leaderboardYourRank here and
        // leaderboardCurrentStanding further down express the same idea with different wording
        // under separate keys.
        map.put("leaderboardTitle",           "Classificação");
        map.put("leaderboardSubtitle",        "Compita e ganhe prémios em moedas");
        map.put("leaderboardDaily",           "Diário");
        map.put("leaderboardWeekly",          "Semanal");
        map.put("leaderboardMonthly",         "Mensal");
        map.put("leaderboardRank",            "Posição");
        map.put("leaderboardUser",            "Utilizador");
        map.put("leaderboardEarnings",        "Ganhos");
        map.put("leaderboardYourRank",        "A Sua Posição");

        // Titles, subtitles and action labels for the spin and scratch features. spinScratch near
        // the end is a separate scratch action label despite its spin prefix.
        map.put("spinTitle",                  "Girar e Ganhar");
        map.put("spinSubtitle",               "Gire diariamente para prémios instantâneos");
        map.put("spinButton",                 "Girar Agora");

        map.put("scratchTitle",               "Raspar e Ganhar");
        map.put("scratchSubtitle",            "Raspe para revelar o seu prémio");
        map.put("scratchButton",              "Reivindicar Prémio");

        // Referral strings. referralSubtitle contains a bare "10% de", which is literal text and
        // only reads correctly when shown without formatting, as described for
        // homeInviteFriendsDesc.
        map.put("referralTitle",              "Convidar Amigos");
        map.put("referralSubtitle",           "Partilhe o link e ganhe 10% de comissão");
        map.put("referralCode",               "O Seu Código de Convite");
        map.put("referralCopy",               "Copiar Código");
        map.put("referralShare",              "Partilhar Link");
        map.put("referralTotalInvited",       "Amigos Convidados");
        map.put("referralTotalBonus",         "Comissão Ganha");

        // Login strings. loginWelcome, loginWelcomeBack and homeWelcome are three separate keys,
        // and two of them hold the same single word.
        map.put("loginTitle",                 "Bem-vindo ao NOVAREWARDS");
        map.put("loginSubtitle",              "Jogue, complete tarefas e ganhe recompensas reais");
        map.put("loginWithGoogle",            "Continuar com o Google");
        map.put("loginTermsAgreement",        "Ao continuar, aceita os Termos e a Política de Privacidade");

        // homeActiveMilestones holds exactly the same text as homeMilestonesCard near the end of
        // the method; the two are separate keys.
        map.put("homeActiveMilestones",       "Missões e Metas Ativas");
        map.put("homeVouchers",               "Cupons de Jogo Resgatáveis");
        map.put("homeContinueTask",           "Continuar Missões");

        // Profile menu rows mostly come as a title key plus a matching Desc key. profileAboutApp
        // and profileTermsConditions have no Desc partner here, and profileSignOut pairs with
        // profileSignOutConfirm instead.
        map.put("profileRewardHistory",       "Histórico de Recompensas");
        map.put("profileRewardHistoryDesc",   "Ver todas as suas recompensas");
        map.put("profileAppLanguage",         "Idioma do aplicativo");
        map.put("profileAppLanguageDesc",     "Alterar o idioma do aplicativo");
        map.put("profileHelpSupport",         "Ajuda e Suporte");
        map.put("profileHelpSupportDesc",     "Obtenha assistência 24/7");
        map.put("profileSettings",            "Configurações");
        map.put("profileSettingsDesc",        "Preferências do aplicativo e segurança");
        map.put("profileAboutApp",            "Sobre o aplicativo");
        map.put("profileTermsConditions",     "Termos e Condições");
        map.put("profileSignOut",             "Sair da Conta");
        map.put("profileSignOutConfirm",      "Você precisará fazer login novamente para acessar suas recompensas.");
        map.put("profileSystemInfo",          "Ver informações do sistema");
        map.put("profileUserId",              "ID do Usuário");
        map.put("profileUserIdCopied",        "ID do usuário copiado!");

        // Daily bonus strings. dailyBonusClaimed holds the same word as milestonesClaimed below,
        // but each key is looked up on its own.
        map.put("dailyBonusTitle",            "Recompensas Diárias");
        map.put("dailyBonusSubtitle",         "Resgate moedas diárias e mantenha sua sequência");
        map.put("dailyBonusDay",              "Dia");
        map.put("dailyBonusClaimReward",      "Resgatar Recompensa");
        map.put("dailyBonusClaimed",          "Resgatado");
        map.put("dailyBonusComeBackTomorrow", "Volte amanhã");
        map.put("dailyBonusStreakActive",     "Sequência Diária Ativa");
        map.put("dailyBonusStreakDesc",       "Mantenha sua sequência diária ativa para ganhar o bônus máximo de moedas!");

        map.put("referralHowItWorks",         "Saiba mais sobre como funciona.");

        // Support strings. supportNewTicket and supportNoOpenTickets further down extend this
        // group under the same prefix.
        map.put("supportTitle",               "Central de Suporte");
        map.put("supportSubtitle",            "Estamos aqui para ajudar");
        map.put("supportContactUs",           "Canais ao vivo, sistema de tickets e perguntas frequentes");
        map.put("supportFaqs",                "Perguntas Frequentes");
        map.put("supportTicket",              "Enviar Ticket de Suporte");
        map.put("supportSubject",             "Assunto");
        map.put("supportMessage",             "Descreva o seu problema");
        map.put("supportSend",                "Enviar Ticket");

        // Transaction history strings. txDetailsTitle here and txTransactionDetails near the end
        // share one text under two keys.
        map.put("txTitle",                    "Histórico de Transações");
        map.put("txSubtitle",                 "TODA A ATIVIDADE");
        map.put("txTabAll",                   "Tudo");
        map.put("txTabEarnings",              "Ganhos");
        map.put("txTabWithdrawals",           "Saques");
        map.put("txDateAll",                  "Todo o período");
        map.put("txDateToday",                "Hoje");
        map.put("txDateYesterday",            "Ontem");
        map.put("txDateThisWeek",             "Esta Semana");
        // The 30 is literal text, not a placeholder, so showing a different period requires
        // editing this string.
        map.put("txDateLast30Days",           "Últimos 30 Dias");
        map.put("txFilterDateTitle",          "Filtrar por Data");
        map.put("txFilterDateSubtitle",       "Escolha um período para filtrar sua atividade");
        map.put("txDetailsTitle",             "Detalhes da Transação");
        map.put("txAmount",                   "Valor");
        // txStatus and earnRewardStatus hold the same word under different prefixes.
        map.put("txStatus",                   "Status");
        map.put("txDateTime",                 "Data e Hora");
        map.put("txId",                       "ID da Transação");
        map.put("txRemarks",                  "Observações");
        map.put("txPaymentMethod",            "Método de Pagamento");
        map.put("txPaymentDetails",           "Detalhes do Pagamento");
        map.put("txNoTransactions",           "Nenhuma transação encontrada");
        map.put("txNoTransactionsDesc",       "Você ainda não possui transações registradas nesta categoria.");

        // Milestone strings. milestonesEmpty and milestonesEmptyDesc form a title and description
        // pair for the empty state.
        map.put("milestonesTitle",            "Metas e Missões");
        map.put("milestonesSubtitle",         "COMPLETE MISSÕES PARA SUBIR O NÍVEL DAS RECOMPENSAS");
        map.put("milestonesTabQuests",        "Missões e Metas");
        map.put("milestonesTabOneStep",       "Missões Instantâneas");
        map.put("milestonesClaim",            "Resgatar");
        map.put("milestonesClaimed",          "Resgatado");
        map.put("milestonesCompleted",        "Concluído");
        map.put("milestonesInProgress",       "Em Andamento");
        map.put("milestonesProgress",         "Progresso");
        map.put("milestonesReward",           "Recompensa");
        map.put("milestonesEmpty",            "Nenhuma meta ativa disponível");
        map.put("milestonesEmptyDesc",        "Volte mais tarde para novas missões e tarefas instantâneas.");

        map.put("missionDetailsTitle",        "Detalhes da Missão");
        map.put("missionAbout",               "SOBRE A MISSÃO");
        map.put("missionHowToComplete",       "COMO COMPLETAR");
        map.put("missionRewardRules",         "REGRAS DA RECOMPENSA");
        map.put("missionStartNow",            "INICIAR MISSÃO AGORA");
        map.put("missionReviewBefore",        "Leia as instruções antes de iniciar");
        map.put("missionCoinsReward",         "Recompensa em Moedas");

        // Redeem flow strings. redeemSelectMethod and walletSelectMethod describe the same choice
        // with different wording.
        map.put("redeemTitle",                "Resgatar Recompensas");
        map.put("redeemSubtitle",             "SAQUE INSTANTÂNEO E VALES-PRESENTE");
        map.put("redeemSelectMethod",         "Selecione o Método de Pagamento");
        map.put("redeemEnterAccount",         "Insira os Dados da sua Conta");
        map.put("redeemSubmit",               "Confirmar e Sacar");
        map.put("redeemMinAmount",            "Saque Mínimo");
        // The hour range is fixed text with no placeholder, so a different processing window needs
        // this value edited.
        map.put("redeemProcessingTime",       "Tempo de processamento: 24 - 48 Horas");

        // Promo code strings. promoCodeTitle holds the same text as homePromoCode above.
        map.put("promoCodeTitle",             "Código Promocional");
        map.put("promoCodeSubtitle",          "INSIRA O CÓDIGO DE PRESENTE PARA GANHAR MOEDAS");
        map.put("promoCodePlaceholder",       "Insira o código promocional…");
        map.put("promoCodeRedeem",            "Resgatar Código");
        map.put("promoCodeAvailable",         "Códigos de Presente Disponíveis");
        map.put("promoCodeChannels",          "Entre nos Canais para Receber Códigos");

        // More login strings. loginDeviceLimitTitle pairs with loginDeviceLimitDesc further down,
        // which carries the %d count.
        map.put("loginWelcomeBack",           "Bem-vindo de volta");
        map.put("loginReferralOptional",      "Código de Indicação (Opcional)");
        map.put("loginEncryptedConnection",   "Conexão Criptografada");
        map.put("loginTermsDetails",          "Ao continuar, você concorda com nossos Termos e Condições e Política de Privacidade. Usamos autenticação segura do Google para proteger sua conta e dados.");
        map.put("loginViewTerms",             "Ver Termos e Condições");
        map.put("loginAgreeContinue",         "CONCORDAR E CONTINUAR");
        map.put("loginDeviceLimitTitle",      "Limite de Contas por Dispositivo Atingido");
        map.put("loginRegisteredOnDevice",    "REGISTRADO NESTE DISPOSITIVO");
        map.put("loginSwitchOriginal",        "Por favor, alterne para a sua conta Google original para fazer login.");
        map.put("loginToExistingAccount",     "Entrar na Conta Existente");

        // Texts for connection and update states, grouped under the splash prefix.
        map.put("splashConnectionLost",       "Conexão Perdida");
        map.put("splashCheckConnection",      "Por favor, verifique sua conexão com a internet.");
        map.put("splashSystemUpdate",         "Atualização do Sistema");
        map.put("splashUpdateRequired",       "Atualização Necessária");
        map.put("splashUpdateRequiredDesc",   "Uma versão mais recente do NovaRewards é necessária para continuar.");
        map.put("splashUpdateApp",            "Atualizar Aplicativo");

        // Tutorial page keys follow the pattern tutorialPageNTitle plus tutorialPageNDesc, for N
        // from 1 to 3. Each page needs both keys present.
        map.put("tutorialGetStarted",         "COMEÇAR");
        map.put("tutorialNext",               "PRÓXIMO");
        map.put("tutorialPage1Title",         "Ofertas Verificadas");
        map.put("tutorialPage1Desc",          "Ganhe completando ofertas selecionadas com verificação de conclusão e regras de pagamento transparentes.");
        map.put("tutorialPage2Title",         "Visibilidade Operacional");
        map.put("tutorialPage2Desc",          "Acompanhe o status das tarefas, movimentação de recompensas e o progresso em um só painel.");
        map.put("tutorialPage3Title",         "Segurança da Conta");
        map.put("tutorialPage3Desc",          "Autenticação corporativa e proteção de dispositivo para manter seus dados sempre seguros.");

        // Empty and failure messages for the earn screen, separate from earnNoOffers above.
        map.put("earnNoOffersAvailable",      "Nenhuma Oferta Disponível");
        map.put("earnNoOffersDesc",           "Não há ofertas ativas no momento. Por favor, volte mais tarde.");
        map.put("earnRewardStatus",           "Status");
        map.put("earnUnableToOpen",           "Não foi possível abrir a oferta do parceiro.");

        // Mission detail texts come in numbered sets: missionStep1 to missionStep4 and
        // missionRule1 to missionRule4. The number in each key is the only thing that orders them.
        map.put("missionDefaultDesc",         "Complete esta missão para ganhar moedas. Siga cada etapa atentamente para que sua recompensa seja verificada e creditada.");
        // This step quotes a button caption as plain text, and that caption is not read from
        // missionStartNow, so renaming the button leaves this sentence unchanged.
        map.put("missionStep1",               "Toque no botão 'Iniciar Missão' abaixo.");
        map.put("missionStep2",               "Siga as instruções na página de destino.");
        map.put("missionStep3",               "Complete a ação requerida (ex: seguir, inscrever-se ou instalar).");
        map.put("missionStep4",               "Volte ao aplicativo para resgatar sua recompensa.");
        map.put("missionRule1",               "Não use serviços de VPN ou Proxy.");
        map.put("missionRule2",               "Complete a tarefa com honestidade para evitar a suspensão da conta.");
        map.put("missionRule3",               "As recompensas são creditadas após verificação automatizada.");
        map.put("missionRule4",               "As recompensas geralmente são instantâneas, mas podem levar até 24 horas.");

        map.put("milestonesFreeSpin",         "1 Giro Grátis");
        map.put("milestonesScratchCard",      "1 Raspadinha");

        // congratulations and commonCongratulations near the end differ only by the trailing
        // exclamation mark. They are distinct keys.
        map.put("congratulations",            "PARABÉNS");
        map.put("collectReward",              "COLETAR RECOMPENSA");

        map.put("homeWeeklyChampions",        "Campeões Semanais e Classificação");
        map.put("homeStreakLost",             "Sequência Perdida!");
        map.put("homeRestartNow",             "Reiniciar Agora");

        map.put("dailyBonusMysteryBox",       "CAIXA MISTERIOSA");
        map.put("dailyBonusOpening",          "Abrindo caixa misteriosa…");
        map.put("dailyBonusStreakReward",     "Recompensa de sequência de 7 dias");
        map.put("dailyBonusVaultUnlocked",    "COFRE MISTERIOSO DESBLOQUEADO");
        map.put("dailyBonusGrandPrize",       "GRANDE PRÊMIO");
        map.put("dailyBonusRoyalCoins",       "RECOMPENSA DE MOEDAS REAIS");
        // The %d slot takes an integer in java.util.Formatter syntax. For example, formatting with
        // 3 yields "RECOMPENSA DO DIA 3 DESBLOQUEADA". Shown without formatting, the "%d" appears
        // as is.
        map.put("dailyBonusDayUnlocked",      "RECOMPENSA DO DIA %d DESBLOQUEADA");
        map.put("dailyBonusAddedToWallet",    "ADICIONADO À CARTEIRA");

        map.put("leaderboardCurrentUser",     "USUÁRIO ATUAL");
        map.put("leaderboardCurrentStanding", "Sua Classificação Atual");
        map.put("leaderboardYou",             "Você");

        // Notification list strings. notificationEmpty and notificationEmptyDesc form the title
        // and description pair for the empty state.
        map.put("notificationMarkAllRead",    "Marcar todas como lidas");
        map.put("notificationUnread",         "Não lida");
        map.put("notificationAllCaughtUp",    "Você está em dia!");
        map.put("notificationEmpty",          "Nenhuma notificação encontrada");
        map.put("notificationEmptyDesc",      "Alertas de atividade, mudanças de pagamento e avisos de suporte aparecerão aqui.");
        map.put("notificationLoadError",      "Não foi possível carregar as notificações");

        map.put("offerwallAvailableNetworks", "Redes Disponíveis");
        map.put("offerwallPartnerNetworks",   "Redes Parceiras");

        map.put("profileUnavailable",         "Perfil indisponível");
        map.put("profileSystemInfoTitle",     "Informações do Sistema");
        map.put("profileStaySignedIn",        "MANTER CONECTADO");
        map.put("profileDateJoined",          "Data de inscrição");

        // Promo FAQ entries come in pairs, promoFaqNTitle plus promoFaqNDesc, for N from 1 to 3.
        map.put("promoCodeClaimFailed",       "FALHA NO RESGATE");
        map.put("promoFaq1Title",             "O que são Códigos de Presente?");
        map.put("promoFaq1Desc",              "Códigos especiais liberados pelos administradores em eventos, metas ou sorteios.");
        map.put("promoFaq2Title",             "Onde encontrá-los?");
        map.put("promoFaq2Desc",              "Entre em nossos canais sociais oficiais e ative as notificações para não perder nada.");
        map.put("promoFaq3Title",             "Como resgatar?");
        map.put("promoFaq3Desc",              "Digite o código exatamente como mostrado na caixa acima para resgatar moedas instantâneas.");

        // Settings labels. settingsAboutApp holds the same text as profileAboutApp, and
        // settingsVersion near the end matches profileVersion.
        map.put("settingsPreferences",        "Preferências");
        map.put("settingsNotificationDelivery","Entrega de Notificações");
        map.put("settingsPushNotifications",  "Notificações Push");
        map.put("settingsEmailUpdates",       "Atualizações por E-mail");
        map.put("settingsNotificationCategories","Categorias de Notificação");
        map.put("settingsSupportUpdates",     "Atualizações de Suporte");
        map.put("settingsWalletActivity",     "Atividade da Carteira");
        map.put("settingsRewardAlerts",       "Alertas de Recompensa");
        map.put("settingsEarnActivity",       "Atividade de Ganhos");
        map.put("settingsProductCampaigns",   "Campanhas de Produtos");
        map.put("settingsLegalInfo",          "Legal e Informações");
        map.put("settingsAboutApp",           "Sobre o aplicativo");
        map.put("settingsLoadError",          "Não foi possível carregar as configurações");

        // Messages about the redeem limit. Their wording includes fixed time text rather than
        // placeholders.
        map.put("redeemDailyLimitNotice",     "Agora você pode resgatar em 24 horas");
        map.put("redeemLimitReached",         "Limite diário atingido");

        map.put("referralHistoryTitle",       "Histórico de Indicações");
        map.put("referralShareLink",          "Compartilhe seu link");
        map.put("referralTierCaption",        "Alcance o próximo nível para receber comissões maiores dos seus indicados.");
        map.put("referralDataUnavailable",    "Dados de indicação indisponíveis");
        map.put("referralLinkCopied",         "Link copiado para a área de transferência!");
        map.put("referralActive",             "Ativo");

        // This block mixes prefixes (support, tx, login, accountDelete). Blank lines group entries
        // only loosely, not by screen.
        map.put("supportNewTicket",           "NOVO TICKET");
        map.put("supportUnavailable",         "Central de suporte indisponível");
        map.put("supportEmailSupport",        "Suporte por E-mail");
        map.put("txType",                     "Tipo");
        map.put("loginWelcome",               "Bem-vindo");
        map.put("accountDeleteTitle",         "Excluir Conta");
        map.put("accountDeletePending",       "Exclusão de Conta Pendente");
        // The seven-day period appears as literal text in several values here and again in
        // accountDeleteSuccessDesc. Changing the period means editing every one of them.
        map.put("accountDeletePendingDesc",   "Sua conta está agendada para exclusão permanente em até 7 dias. Você pode cancelar esta solicitação a qualquer momento durante este período de carência para manter sua conta, moedas e sequências.");
        map.put("accountDeleteCancelRequest", "Cancelar Solicitação de Exclusão");
        map.put("accountDeleteRequestTitle",  "Solicitação de Exclusão de Conta");
        map.put("accountDeleteDisclosureTitle","Divulgação de Exclusão de Conta do Google Play");
        // The bullet character is stored inside each of the four disclosure values rather than
        // supplied by any formatting step.
        map.put("accountDeleteDisclosure1",   "• O que será excluído: Seu perfil de usuário, vínculo com a conta Google, saldo de moedas, estatísticas de indicações, sequências ativas e progresso de missões.");
        map.put("accountDeleteDisclosure2",   "• Período de 7 dias: A exclusão entra em um período de carência de 7 dias. Após 7 dias, a exclusão é permanente e irreversível.");
        map.put("accountDeleteDisclosure3",   "• Direito de cancelar: Você pode cancelar esta solicitação a qualquer momento durante os 7 dias diretamente aqui nas Configurações.");
        map.put("accountDeleteDisclosure4",   "• Registros retidos: Registros de saques e pagamentos concluídos anteriormente são retidos para conformidade fiscal, contábil e prevenção a fraudes.");
        map.put("accountDeleteReasonLabel",   "Motivo da exclusão:");
        // The deletion reasons are ordered only by the number at the end of each key, from 1 to 5.
        map.put("accountDeleteReason1",       "Não estou mais usando o aplicativo");
        map.put("accountDeleteReason2",       "Dificuldade para ganhar ou resgatar moedas");
        map.put("accountDeleteReason3",       "Criei outra conta");
        map.put("accountDeleteReason4",       "Preocupações com privacidade ou segurança");
        map.put("accountDeleteReason5",       "Outro motivo");
        map.put("accountDeleteFeedbackLabel", "Feedback adicional (opcional):");
        map.put("accountDeleteFeedbackPlaceholder", "Conte-nos como podemos melhorar...");
        map.put("accountDeleteSubmit",        "Enviar Solicitação de Exclusão");
        map.put("accountDeleteKeepAccount",   "Cancelar / Manter Conta");
        map.put("accountDeleteReceivedTitle", "Solicitação Recebida!");
        map.put("accountDeleteReceivedDesc",  "Solicitação de exclusão recebida. A ação será concluída em até 7 dias.");
        map.put("accountDeleteCancelledTitle","Exclusão Cancelada");
        map.put("accountDeleteCancelledDesc", "Sua solicitação de exclusão foi cancelada. Sua conta continua ativa e todos os seus dados foram preservados.");
        map.put("accountDeleteSelectReasonError", "Por favor, selecione um motivo para a exclusão");

        // Strings for the exit prompt, plus three common labels added at the end of the block.
        map.put("exitLeavingTitle",           "Sair da Sessão?");
        map.put("exitLeavingDesc",            "Você tem missões pendentes. Fique para concluí-las ou saia do aplicativo agora.");
        map.put("exitStayEarn",               "FICAR E GANHAR");
        map.put("exitApp",                    "Sair do Aplicativo");
        map.put("commonPleaseWait",           "Por favor, aguarde...");
        map.put("commonSecuringConnection",    "Protegendo Conexão...");
        map.put("commonCoins",                "Moedas");

        map.put("homePlayTime",               "PlayTime");
        map.put("homeHotGame",                "JOGO EM DESTAQUE");
        map.put("homeGetUpto",                "Ganhe até");
        map.put("homeCoinsPerMinute",         "Moedas por minuto jogado");
        map.put("homeDaysActiveStreak",       "dias de sequência ativa");
        map.put("homeClaimDailyReward",       "RESGATAR RECOMPENSA DIÁRIA");
        map.put("homeUnlimited",              "Ilimitado");
        // "1.000" is fixed text with a dot as thousands separator, and "10% de" is a bare percent
        // sign. Neither is filled in by code, so changing the bonus or the commission means
        // editing this string.
        map.put("homeInviteDesc",             "Ganhe 1.000 moedas + 10% de comissão para sempre");
        map.put("homeInviteFriendsNow",       "CONVIDAR AMIGOS AGORA");
        map.put("homeViewFullRankings",       "Ver Classificação Completa");
        map.put("homeTapToViewDetails",       "Toque para ver detalhes");
        map.put("homeNoVouchers",             "Nenhum cupom ainda");

        // More earn screen strings. earnNoTaskFound holds the same text as milestonesNoTasksFound
        // below.
        map.put("earnMyOffers",               "Minhas Ofertas");
        map.put("earnNoTaskFound",            "Nenhuma tarefa encontrada");
        map.put("earnNoPendingTasksDesc",     "Nenhuma tarefa pendente. Inicie qualquer missão abaixo para acompanhar o progresso aqui.");
        map.put("earnAllMilestonesCompleted", "Todas as Metas Concluídas");
        map.put("earnTrackingNote",           "A conclusão de ofertas é rastreada via parceiro. A verificação pode levar de alguns minutos até 24 horas.");
        map.put("earnCredited",               "Creditado");

        map.put("spinSpinning",               "GIRANDO");

        map.put("milestonesVerifiedReward",   "RECOMPENSA VERIFICADA");
        map.put("milestonesRewardUnlocked",   "Recompensa Desbloqueada");
        map.put("milestonesNoTasksFound",     "Nenhuma tarefa encontrada");

        // Labels for the reward result dialog. rewardFreeSpin and milestonesFreeSpin use different
        // wording for a similar idea.
        map.put("rewardJackpot",              "JACKPOT");
        map.put("rewardFreeSpin",             "GIRO GRÁTIS");
        map.put("rewardWatchVideo2x",         "ASSISTIR VÍDEO PARA 2X");
        map.put("rewardCollect1x",            "Coletar 1X");

        // walletWithdrawable and walletLocked end with a colon and carry no placeholder, so each
        // value is a complete label with no slot for an amount.
        map.put("leaderboardTop3",            "Top 3");
        map.put("walletYourBalance",          "Seu Saldo");
        map.put("walletWithdrawable",         "Disponível para saque:");
        map.put("walletLocked",               "Bloqueado:");

        map.put("redeemRateValuation",        "Avaliação de pagamentos e recompensas em tempo real");
        map.put("redeemNoMethodsActive",      "Nenhum método de saque disponível");
        map.put("redeemOrderSummary",         "RESUMO DO PEDIDO");
        map.put("redeemHowToRedeem",          "Como resgatar?");
        // The %s slot takes any object's string form. For example, formatting with the argument
        // "código" yields "Seu código e PIN de segurança…". Exactly one argument is consumed.
        map.put("redeemPinDeliveryNote",      "Seu %s e PIN de segurança serão entregues instantaneamente no seu Histórico de Transações com cópia em um toque.");
        map.put("redeemFillAllDetails",       "Por favor, preencha todos os detalhes.");
        map.put("redeemInsufficient",         "Insuficiente");
        map.put("redeemOpenStore",            "Abrir Loja e Resgatar");

        // Support strings that extend the supportTitle group above.
        map.put("supportNeedAssistance",      "Precisa de assistência direta?");
        map.put("supportNoOpenTickets",       "Nenhum ticket aberto");
        map.put("supportDisabledDirectNotice","O envio de tickets está desativado no momento. Use nosso canal direto de contato.");
        map.put("supportDisabledNotice",      "O sistema de tickets foi desativado temporariamente pelo administrador.");
        map.put("supportResolutionNote",      "Nota de Resolução");
        map.put("supportConversationHistory", "HISTÓRICO DA CONVERSA");
        map.put("supportYouOriginalRequest",  "Você (Solicitação Original)");
        map.put("supportOfficialResponse",    "Resposta Oficial do Suporte");
        map.put("supportUnderReview",         "Em Análise");

        map.put("referralInviteSocial",            "Convidar nas Redes Sociais");
        map.put("referralProgram",                 "Programa de Indicação");
        map.put("referralMyInvites",               "Meus Convites");
        map.put("referralSearchPlaceholder",       "Buscar amigo pelo nome...");
        map.put("referralResetFilters",            "Redefinir Filtros");
        // Formatting with 4 yields "Amigos Indicados (4)". The parentheses are literal text around
        // the %d.
        map.put("referralReferredFriends",         "Amigos Indicados (%d)");
        // "%d%%" needs one integer argument. The doubled percent becomes a single literal sign, so
        // formatting with 10 yields "10% de Comissão".
        map.put("referralCommission",               "%d%% de Comissão");

        // The count fills the %d slot, so formatting with 1 yields "Apenas 1 conta é permitida
        // neste dispositivo…". The noun after the number stays singular whatever value is passed.
        map.put("loginDeviceLimitDesc",            "Apenas %d conta é permitida neste dispositivo. Por favor, continue com sua conta cadastrada.");
        map.put("loginAccountDeletedTitle",        "Conta Excluída Permanentemente");
        map.put("loginAccountDeletedDesc",         "Esta conta foi excluída permanentemente de acordo com nossa política de segurança de dados. Todos os dados e progresso foram apagados.");
        map.put("loginCreateNewAccount",           "Criar Nova Conta");

        // Fixed labels for the system info view. They hold no placeholders.
        map.put("profileSecurityKeystore",         "Segurança: Keystore de Hardware Criptografada");
        map.put("profileBuildRelease",             "Build: Versão de Produção");

        // Error and fallback labels for the offerwall view.
        map.put("offerwallFailedToLoad",           "Falha ao carregar mural de ofertas");
        map.put("offerwallOpenInChrome",           "Abrir no Chrome");

        map.put("txInstantBonusDesc",              "Recompensa de bônus instantânea creditada diretamente no saldo da sua carteira.");

        // Later common labels. They follow the same prefix convention as the group at the top.
        map.put("commonNetworkError",              "Erro de rede. Verifique sua conexão com a internet.");
        map.put("commonCongratulations",           "PARABÉNS!");
        map.put("commonCollect",                   "Coletar");

        // homeViewAll duplicates commonViewAll's text, and homeMilestonesCard duplicates
        // homeActiveMilestones. Each is still resolved only under its own key.
        map.put("homeMilestonesCard",  "Missões e Metas Ativas");
        map.put("homeViewAll",         "Ver tudo");

        map.put("earnScratchCards",    "Raspadinhas");

        // spinScratch carries a scratch action label despite its spin prefix. Key names here do
        // not strictly follow the feature they label.
        map.put("homeInviteEarn",      "Convide e Ganhe");
        map.put("spinScratch",         "Raspar Agora");
        map.put("earnQuickTasks",      "Tarefas Rápidas");
        map.put("homePlayEarnNow",     "Jogue e Ganhe Agora");

        // These entries mirror earlier accountDelete keys under different names, sometimes with
        // slightly different wording. Each name resolves only to its own value, so keeping the two
        // sets aligned means editing both.
        map.put("accountCancelDeletion",    "Cancelar Solicitação de Exclusão");
        map.put("accountDeleteFeedbackHint","Diga-nos como podemos melhorar...");
        map.put("accountDeleteCancel",      "Cancelar / Manter Conta");
        map.put("accountDeleteSuccessTitle","Solicitação Recebida!");
        map.put("accountDeleteSuccessDesc", "Solicitação de exclusão recebida. Ação será tomada em até 7 dias.");
        map.put("accountCancelSuccessTitle","Exclusão Cancelada");
        map.put("accountCancelSuccessDesc", "Sua solicitação de exclusão foi cancelada. Sua conta permanece ativa e todos os dados foram preservados.");

        // settingsVersion holds the same word as profileVersion above.
        map.put("settingsVersion",          "Versão");

        map.put("commonCopied",             "Copiado!");
        map.put("txTransactionDetails",     "Detalhes da Transação");
        map.put("redeemProcessing",         "Processando");

        // After this line invoke keeps no reference to the map, so the returned StringBundle is
        // the only holder this class leaves behind. The next call builds a new map and bundle from
        // scratch.
        return new StringBundle(map);
    }
}
