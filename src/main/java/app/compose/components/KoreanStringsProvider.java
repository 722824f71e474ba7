/*
 * Builds the Korean text table for the app's screens and hands it out through a no-argument
 * function. Each call to invoke creates a new HashMap from string id to Korean text, fills it with
 * straight-line puts, and wraps it in a StringBundle. There is no branching, no input and no
 * shared state, so every call yields the same content, and the only cost is allocation. Ids are
 * grouped by a screen prefix such as common, nav, home, earn, wallet, profile, referral, tx or
 * accountDelete. A few values are java.util.Formatter patterns with %d or %s slots, which the
 * caller fills before showing the text.
 */
package app.compose.components;

import app.config.StringBundle;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Kotlin Function0 interface, so any holder of a Function0 can get the table by
 * calling invoke() without naming this class. Because the type is raw, invoke is declared to
 * return Object rather than StringBundle, and a caller that needs StringBundle methods must cast
 * the result. The class has no fields, so separate instances behave the same and can be called
 * from any thread without coordination.
 */
public final class KoreanStringsProvider implements Function0 {

    // Builds the Korean UI string table, keyed by string id.
    public final Object invoke() {
                    // The initial capacity of 460 is sized near the 440 puts below. HashMap rounds
                    // it up to 512 buckets, and at the default 0.75 load factor the resize
                    // threshold is 384, so the table doubles once to 1024 buckets while it is
                    // being filled. Capacity affects only allocation, not correctness, so adding
                    // or removing entries needs no change here.
                    final Map<String, String> m = new HashMap<>(460);
                    
                    // Language-picker screen. Each put stores text under a plain id. If the same
                    // id were put twice anywhere in this method, HashMap would keep only the later
                    // value without any error, so a new id must not reuse an existing one.
                    m.put("languagePickerTitle", "언어 선택");
                    
                    m.put("languagePickerSubtitle", "원하는 언어를 선택하세요. 설정에서 언제든지 변경할 수 있습니다.");
                    
                    m.put("languagePickerContinue", "계속하기");
                    
                    m.put("languagePickerSkip", "건너뛰기");
                    
                    // Placeholder hint for the search field. The trailing ellipsis is a single
                    // Unicode character, not three periods, so it counts as one char in
                    // String.length().
                    m.put("languagePickerSearchPlaceholder", "언어 검색…");
                    
                    m.put("languagePickerSectionPopular", "인기 언어");
                    
                    m.put("languagePickerSectionAll", "모든 언어");
                    
                    m.put("languagePickerRecommendedBadge", "추천");
                    
                    m.put("languagePickerCurrentlySelected", "선택됨");
                    
                    m.put("languagePickerTapToPick", "탭하여 선택");
                    
                    m.put("languagePickerDetectionNotice", "기기 설정 언어를 기반으로 선택되었습니다.");
                    
                    // Labels shared across screens. Several different ids hold identical Korean
                    // text (commonDismiss and commonClose, commonGotIt and commonConfirm). They
                    // stay independent entries, so editing one leaves the other unchanged.
                    m.put("commonCancel", "취소");
                    
                    m.put("commonContinue", "계속");
                    
                    m.put("commonBack", "뒤로");
                    
                    m.put("commonLoading", "로딩 중…");
                    
                    m.put("commonRetry", "다시 시도");
                    
                    m.put("commonDismiss", "닫기");
                    
                    m.put("commonGotIt", "확인");
                    
                    m.put("commonClose", "닫기");
                    
                    m.put("commonSave", "저장");
                    
                    m.put("commonConfirm", "확인");
                    
                    m.put("commonSearch", "검색");
                    
                    m.put("commonFilter", "필터");
                    
                    m.put("commonSort", "정렬");
                    
                    m.put("commonViewAll", "전체보기");
                    
                    m.put("commonDone", "완료");
                    
                    // commonClaim and commonClaimed match milestonesClaim and milestonesClaimed
                    // further down, and commonClaimed also matches dailyBonusClaimed. Each screen
                    // reads its own id, so the copies must be edited one by one if the wording is
                    // to stay the same everywhere.
                    m.put("commonClaim", "받기");
                    
                    m.put("commonClaimed", "수령 완료");
                    
                    m.put("commonCopy", "복사");
                    
                    m.put("commonShare", "공유");
                    
                    m.put("commonError", "오류");
                    
                    m.put("commonSuccess", "성공");
                    
                    m.put("commonRefresh", "새로고침");
                    
                    // Bottom and side navigation labels. These are short one- or two-word values,
                    // which keeps them short enough for compact tab bars.
                    m.put("navHome", "홈");
                    
                    m.put("navEarn", "적립");
                    
                    m.put("navWallet", "지갑");
                    
                    m.put("navProfile", "프로필");
                    
                    m.put("navLeaderboard", "리더보드");
                    
                    m.put("navNotifications", "알림");
                    
                    m.put("navSettings", "설정");
                    
                    m.put("navSupport", "고객지원");
                    
                    // First block of home-screen ids. More home ids appear later in the method.
                    // Their position does not matter, because a HashMap keeps no insertion order
                    // and the final map is the same whatever order the puts run in.
                    m.put("homeWelcome", "환영합니다");
                    
                    m.put("homeBalance", "보유 코인");
                    
                    m.put("homeDailyStreak", "일일 연속 출석");
                    
                    m.put("homeDailyStreakDesc", "매일 출석하고 무료 코인을 받으세요");
                    
                    m.put("homeClaimDay", "출석 보상 받기");
                    
                    m.put("homeOfferwallsTitle", "오퍼월");
                    
                    m.put("homeOfferwallsSubtitle", "파트너 리워드 네트워크");
                    
                    m.put("homeAmazingRewards", "특별 보상");
                    
                    m.put("homeAmazingRewardsSub", "쉽고 빠르게 코인을 획득하세요");
                    
                    m.put("homeQuickEarn", "빠른 적립");
                    
                    m.put("homeFeaturedOffers", "추천 오퍼");
                    
                    m.put("homeInviteFriends", "친구 초대하고 적립");
                    
                    // The 10% lifetime commission is written as literal text here, in
                    // referralSubtitle and in homeInviteDesc. Nothing in this method derives it
                    // from a setting, so a different rate means editing each of these values by
                    // hand.
                    m.put("homeInviteFriendsDesc", "친구가 완료한 미션마다 10%의 평생 커미션 적립");
                    
                    m.put("homeSpinWheel", "행운의 룰렛");
                    
                    m.put("homeScratchCard", "스크래치 카드");
                    
                    m.put("homeDailyBonus", "일일 보너스");
                    
                    m.put("homePromoCode", "프로모션 코드");
                    
                    m.put("homeTopEarners", "상위 랭커");
                    
                    m.put("homeTotalEarnings", "총 적립 코인");
                    
                    // Earn screen and its tab labels. earnTabQuick has the same text as
                    // homeQuickEarn, and earnTabFeatured matches languagePickerRecommendedBadge,
                    // but each is looked up under its own id.
                    m.put("earnTitle", "코인 적립하기");
                    
                    m.put("earnSubtitle", "미션과 고수익 오퍼를 완료하세요");
                    
                    m.put("earnTabAll", "전체");
                    
                    m.put("earnTabSurveys", "설문조사");
                    
                    m.put("earnTabApps", "앱");
                    
                    m.put("earnTabGames", "게임");
                    
                    m.put("earnTabPurchases", "구매");
                    
                    m.put("earnTabQuick", "빠른 적립");
                    
                    m.put("earnTabMulti", "단계별");
                    
                    m.put("earnTabTop", "최고 보상");
                    
                    m.put("earnTabFeatured", "추천");
                    
                    m.put("earnNoOffers", "현재 이용 가능한 오퍼가 없습니다");
                    
                    m.put("earnStartOffer", "오퍼 시작하기");
                    
                    m.put("earnSteps", "단계");
                    
                    m.put("earnReward", "보상");
                    
                    m.put("earnRequirements", "요구 조건");
                    
                    m.put("earnAvailableOffers", "참여 가능한 오퍼");
                    
                    // offerwallTitle and offerwallSubtitle repeat homeOfferwallsTitle and
                    // homeOfferwallsSubtitle word for word, so the offerwall screen and its home
                    // entry point show the same heading only while both pairs are kept in step.
                    m.put("offerwallTitle", "오퍼월");
                    
                    m.put("offerwallSubtitle", "파트너 리워드 네트워크");
                    
                    m.put("offerwallOpen", "오퍼월 열기");
                    
                    m.put("offerwallNoProviders", "이용 가능한 파트너가 없습니다");
                    
                    // Wallet and payout screen. walletSelectMethod, walletEnterDetails and
                    // walletMinPayout match redeemSelectMethod, redeemEnterAccount and
                    // redeemMinAmount in the redeem group.
                    m.put("walletTitle", "지갑 및 출금");
                    
                    m.put("walletAvailableBalance", "출금 가능 잔액");
                    
                    m.put("walletPayoutRegion", "출금 지역");
                    
                    m.put("walletWithdraw", "출금 신청");
                    
                    m.put("walletHistory", "내 거래 내역");
                    
                    // myHistory has no screen prefix and holds the same text as walletHistory.
                    // Both ids are present, so either one resolves.
                    m.put("myHistory", "내 거래 내역");
                    
                    m.put("walletPending", "대기 중");
                    
                    m.put("walletCompleted", "완료됨");
                    
                    m.put("walletRejected", "거절됨");
                    
                    m.put("walletSelectMethod", "출금 수단 선택");
                    
                    m.put("walletEnterDetails", "출금 계정 정보 입력");
                    
                    m.put("walletMinPayout", "최소 출금액");
                    
                    m.put("walletRequestPayout", "출금 요청하기");
                    
                    // walletNoTransactions matches txNoTransactions, while the two description
                    // values differ. The empty states of the wallet and the transaction list are
                    // worded separately.
                    m.put("walletNoTransactions", "거래 내역이 없습니다");
                    
                    m.put("walletNoTransactionsDesc", "코인 적립 및 출금 내역이 여기에 표시됩니다.");
                    
                    // Profile screen. profileLogout and profileSignOut both map to 로그아웃, and
                    // profileTermsOfService and profileTermsConditions both map to 이용약관, so both
                    // ids of each pair resolve to the same text.
                    m.put("profileTitle", "내 프로필");
                    
                    m.put("profileAccount", "계정 정보");
                    
                    m.put("profileStats", "수익 통계");
                    
                    m.put("profileTotalEarned", "총 적립 코인");
                    
                    m.put("profileTotalTasks", "완료한 미션");
                    
                    m.put("profileReferrals", "초대한 친구");
                    
                    m.put("profileLanguage", "언어 설정");
                    
                    m.put("profileNotifications", "알림 설정");
                    
                    m.put("profilePrivacyPolicy", "개인정보 처리방침");
                    
                    m.put("profileTermsOfService", "이용약관");
                    
                    m.put("profileLogout", "로그아웃");
                    
                    m.put("profileDeleteAccount", "계정 삭제");
                    
                    m.put("profileVersion", "버전");
                    
                    // Leaderboard labels for the daily, weekly and monthly periods and for the
                    // rank table columns. More leaderboard ids follow in a later group.
                    m.put("leaderboardTitle", "리더보드");
                    
                    m.put("leaderboardSubtitle", "상위 랭커들과 경쟁하고 상금을 획득하세요");
                    
                    m.put("leaderboardDaily", "일간");
                    
                    m.put("leaderboardWeekly", "주간");
                    
                    m.put("leaderboardMonthly", "월간");
                    
                    m.put("leaderboardRank", "순위");
                    
                    m.put("leaderboardUser", "사용자");
                    
                    m.put("leaderboardEarnings", "수익");
                    
                    m.put("leaderboardYourRank", "내 순위");
                    
                    // Spin-wheel text. spinTitle repeats homeSpinWheel, and scratchTitle below
                    // repeats homeScratchCard, so the home tile and the screen it opens share a
                    // title only while both values agree.
                    m.put("spinTitle", "행운의 룰렛");
                    
                    m.put("spinSubtitle", "매일 돌리고 즉시 코인 보상을 받으세요");
                    
                    m.put("spinButton", "룰렛 돌리기");
                    
                    m.put("scratchTitle", "스크래치 카드");
                    
                    m.put("scratchSubtitle", "카드를 긁어 당첨 보상을 확인하세요");
                    
                    m.put("scratchButton", "보상 받기");
                    
                    // Referral screen. referralCopy and referralShare are button labels, while
                    // referralCode labels the user's own invite code.
                    m.put("referralTitle", "친구 초대");
                    
                    m.put("referralSubtitle", "링크를 공유하고 10% 커미션을 받으세요");
                    
                    m.put("referralCode", "내 초대 코드");
                    
                    m.put("referralCopy", "코드 복사");
                    
                    m.put("referralShare", "링크 공유");
                    
                    m.put("referralTotalInvited", "초대한 친구 수");
                    
                    m.put("referralTotalBonus", "적립된 커미션");
                    
                    // Login screen. The welcome title embeds the app name directly in the text,
                    // unlike the other values here, which contain no app name.
                    m.put("loginTitle", "EXAMPLEAPP에 오신 것을 환영합니다");
                    
                    m.put("loginSubtitle", "게임을 플레이하고 미션을 완료하여 실제 보상을 받으세요");
                    
                    m.put("loginWithGoogle", "Google 계정으로 계속");
                    
                    m.put("loginTermsAgreement", "계속 진행하면 이용약관 및 개인정보 처리방침에 동의하는 것으로 간주됩니다");
                    
                    // Home, profile and daily-bonus ids added as a second batch. Where an id
                    // sounds like an earlier one (profileAppLanguage next to profileLanguage), it
                    // is still a separate key with its own text.
                    m.put("homeActiveMilestones", "진행 중인 퀘스트 및 마일스톤");
                    
                    m.put("homeVouchers", "수령 가능한 게임 바우처");
                    
                    m.put("homeContinueTask", "미션 계속하기");
                    
                    m.put("profileRewardHistory", "보상 내역");
                    
                    m.put("profileRewardHistoryDesc", "받은 모든 보상 보기");
                    
                    m.put("profileAppLanguage", "앱 언어");
                    
                    m.put("profileAppLanguageDesc", "앱 표시 언어 변경");
                    
                    m.put("profileHelpSupport", "도움말 및 지원");
                    
                    m.put("profileHelpSupportDesc", "연중무휴 24시간 고객 지원");
                    
                    m.put("profileSettings", "설정");
                    
                    m.put("profileSettingsDesc", "앱 환경설정 및 보안");
                    
                    m.put("profileAboutApp", "앱 정보");
                    
                    m.put("profileTermsConditions", "이용약관");
                    
                    m.put("profileSignOut", "로그아웃");
                    
                    m.put("profileSignOutConfirm", "보상과 잔액을 이용하려면 다시 로그인해야 합니다.");
                    
                    m.put("profileSystemInfo", "시스템 정보 보기");
                    
                    m.put("profileUserId", "사용자 ID");
                    
                    m.put("profileUserIdCopied", "사용자 ID가 복사되었습니다!");
                    
                    m.put("dailyBonusTitle", "일일 출석 보상");
                    
                    m.put("dailyBonusSubtitle", "매일 코인을 받고 연속 출석 기록을 이어가세요");
                    
                    // Formatter pattern with one %d slot. Formatting with 3 gives 3일차. A
                    // non-integer argument such as a String makes %d throw
                    // IllegalFormatConversionException, so this id must always be formatted with
                    // an integer.
                    m.put("dailyBonusDay", "%d일차");
                    
                    m.put("dailyBonusClaimReward", "보상 받기");
                    
                    m.put("dailyBonusClaimed", "수령 완료");
                    
                    m.put("dailyBonusComeBackTomorrow", "내일 다시 오세요");
                    
                    m.put("dailyBonusStreakActive", "연속 출석 진행 중");
                    
                    m.put("dailyBonusStreakDesc", "매일 출석을 유지하여 최대 보너스 코인을 받으세요!");
                    
                    m.put("referralHowItWorks", "이용 방법에 대해 자세히 알아보기.");
                    
                    // Support centre. supportTicket, supportSubject, supportMessage and
                    // supportSend cover the ticket form from title through submit.
                    m.put("supportTitle", "고객 지원 센터");
                    
                    m.put("supportSubtitle", "친절하게 도와드리겠습니다");
                    
                    m.put("supportContactUs", "실시간 상담, 문의 티켓 및 FAQ");
                    
                    m.put("supportFaqs", "자주 묻는 질문");
                    
                    m.put("supportTicket", "문의 티켓 접수");
                    
                    m.put("supportSubject", "제목");
                    
                    m.put("supportMessage", "문의하실 내용을 입력해주세요");
                    
                    m.put("supportSend", "문의 보내기");
                    
                    // Transaction history screen, with its tabs and date-range filter.
                    // txDateLast30Days puts the 30-day window in literal text, so any filter
                    // behind it has to match that number to keep the label accurate.
                    m.put("txTitle", "거래 내역");
                    
                    m.put("txSubtitle", "모든 활동 내역");
                    
                    m.put("txTabAll", "전체");
                    
                    m.put("txTabEarnings", "적립 내역");
                    
                    m.put("txTabWithdrawals", "출금 내역");
                    
                    m.put("txDateAll", "전체 기간");
                    
                    m.put("txDateToday", "오늘");
                    
                    m.put("txDateYesterday", "어제");
                    
                    m.put("txDateThisWeek", "이번 주");
                    
                    m.put("txDateLast30Days", "최근 30일");
                    
                    m.put("txFilterDateTitle", "날짜로 필터링");
                    
                    m.put("txFilterDateSubtitle", "활동을 조회할 기간을 선택하세요");
                    
                    // Labels for the transaction detail view, one per shown field: amount, status,
                    // date and time, id, remarks, payment method and payment details.
                    m.put("txDetailsTitle", "거래 상세 정보");
                    
                    m.put("txAmount", "금액");
                    
                    m.put("txStatus", "상태");
                    
                    m.put("txDateTime", "일시");
                    
                    m.put("txId", "거래 번호");
                    
                    m.put("txRemarks", "비고");
                    
                    m.put("txPaymentMethod", "지급 수단");
                    
                    m.put("txPaymentDetails", "지급 계정 정보");
                    
                    m.put("txNoTransactions", "거래 내역이 없습니다");
                    
                    m.put("txNoTransactionsDesc", "이 카테고리에 등록된 거래 내역이 아직 없습니다.");
                    
                    // Milestones and missions list. milestonesEmpty and milestonesEmptyDesc supply
                    // the title and body for the empty state.
                    m.put("milestonesTitle", "마일스톤 및 미션");
                    
                    m.put("milestonesSubtitle", "퀘스트를 완료하여 더 큰 보상을 잠금 해제하세요");
                    
                    m.put("milestonesTabQuests", "퀘스트 및 마일스톤");
                    
                    m.put("milestonesTabOneStep", "즉시 미션");
                    
                    m.put("milestonesClaim", "받기");
                    
                    m.put("milestonesClaimed", "수령 완료");
                    
                    m.put("milestonesCompleted", "완료됨");
                    
                    m.put("milestonesInProgress", "진행 중");
                    
                    m.put("milestonesProgress", "진행률");
                    
                    m.put("milestonesReward", "보상");
                    
                    m.put("milestonesEmpty", "진행 중인 마일스톤이 없습니다");
                    
                    m.put("milestonesEmptyDesc", "새로운 퀘스트와 미션이 준비되는 대로 안내해 드리겠습니다.");
                    
                    // Mission detail screen. missionStartNow is the button label that missionStep1
                    // quotes word for word further down.
                    m.put("missionDetailsTitle", "미션 상세 정보");
                    
                    m.put("missionAbout", "미션 소개");
                    
                    m.put("missionHowToComplete", "참여 방법");
                    
                    m.put("missionRewardRules", "보상 지급 규칙");
                    
                    m.put("missionStartNow", "지금 미션 시작");
                    
                    m.put("missionReviewBefore", "시작 전 안내사항을 반드시 읽어주세요");
                    
                    m.put("missionCoinsReward", "코인 보상");
                    
                    // Redeem flow. redeemProcessingTime states the 24 to 48 hour window as fixed
                    // text inside the value, not as a format slot.
                    m.put("redeemTitle", "보상 교환");
                    
                    m.put("redeemSubtitle", "즉시 출금 및 인기 기프트카드");
                    
                    m.put("redeemSelectMethod", "출금 수단 선택");
                    
                    m.put("redeemEnterAccount", "출금 계정 정보 입력");
                    
                    m.put("redeemSubmit", "확인 및 출금 신청");
                    
                    m.put("redeemMinAmount", "최소 출금액");
                    
                    m.put("redeemProcessingTime", "처리 소요 시간: 24 - 48시간");
                    
                    // Promo-code screen. promoCodeTitle has the same text as homePromoCode, so the
                    // home tile and the screen heading match only while both are kept equal.
                    m.put("promoCodeTitle", "프로모션 코드");
                    
                    m.put("promoCodeSubtitle", "기프트 코드를 입력하고 코인을 받으세요");
                    
                    m.put("promoCodePlaceholder", "프로모션 코드 입력…");
                    
                    m.put("promoCodeRedeem", "코드 등록하기");
                    
                    m.put("promoCodeAvailable", "사용 가능한 기프트 코드");
                    
                    m.put("promoCodeChannels", "공식 채널에서 새로운 코드 받기");
                    
                    // Later login ids. loginTermsDetails is a longer version of
                    // loginTermsAgreement, and both remain available under separate keys.
                    m.put("loginWelcomeBack", "다시 오신 것을 환영합니다");
                    
                    m.put("loginReferralOptional", "추천인 코드 (선택 사항)");
                    
                    m.put("loginEncryptedConnection", "보안 암호화 연결");
                    
                    m.put("loginTermsDetails", "계속 진행하면 이용약관 및 개인정보 처리방침에 동의하게 됩니다. 안전한 Google 인증을 통해 계정과 데이터를 보호합니다.");
                    
                    m.put("loginViewTerms", "이용약관 보기");
                    
                    m.put("loginAgreeContinue", "동의하고 계속하기");
                    
                    // Device account-limit screen. The title and the switch instruction are fixed
                    // text, and the numeric limit comes through the %d slot in
                    // loginDeviceLimitDesc.
                    m.put("loginDeviceLimitTitle", "기기 계정 제한 도달");
                    
                    m.put("loginRegisteredOnDevice", "이 기기에 등록된 계정");
                    
                    m.put("loginSwitchOriginal", "로그인하려면 원래 등록했던 Google 계정으로 전환하세요.");
                    
                    m.put("loginToExistingAccount", "기존 계정으로 로그인");
                    
                    // Splash-screen states for lost connectivity and forced updates.
                    // splashUpdateRequiredDesc names the app in literal text, like the login
                    // title.
                    m.put("splashConnectionLost", "인터넷 연결 끊김");
                    
                    m.put("splashCheckConnection", "인터넷 연결 상태를 확인해주세요.");
                    
                    m.put("splashSystemUpdate", "시스템 업데이트");
                    
                    m.put("splashUpdateRequired", "업데이트 필요");
                    
                    m.put("splashUpdateRequiredDesc", "원활한 이용을 위해 ExampleApp 최신 버전 업데이트가 필요합니다.");
                    
                    m.put("splashUpdateApp", "앱 업데이트");
                    
                    // Onboarding tutorial, one title and description pair for each of the three
                    // pages, plus the next and get-started buttons.
                    m.put("tutorialGetStarted", "시작하기");
                    
                    m.put("tutorialNext", "다음");
                    
                    m.put("tutorialPage1Title", "검증된 오퍼");
                    
                    m.put("tutorialPage1Desc", "신뢰할 수 있는 파트너십을 통해 검증된 투명한 규칙으로 보상을 획득하세요.");
                    
                    m.put("tutorialPage2Title", "투명한 관리");
                    
                    m.put("tutorialPage2Desc", "오퍼 상태, 보상 수령 및 진행 상황을 한눈에 체계적으로 확인하세요.");
                    
                    m.put("tutorialPage3Title", "강력한 보안");
                    
                    m.put("tutorialPage3Desc", "기업 수준의 보안 인증과 기기 보호로 소중한 계정과 자산을 안전하게 보호합니다.");
                    
                    // earnNoOffersAvailable and earnNoOffersDesc are a second empty-state pair for
                    // the earn screen, next to the earlier earnNoOffers.
                    m.put("earnNoOffersAvailable", "참여 가능한 오퍼가 없습니다");
                    
                    m.put("earnNoOffersDesc", "현재 진행 중인 오퍼가 없습니다. 잠시 후 다시 확인해주세요.");
                    
                    m.put("earnRewardStatus", "상태");
                    
                    m.put("earnUnableToOpen", "파트너 오퍼를 열 수 없습니다.");
                    
                    m.put("missionDefaultDesc", "이 미션을 완료하고 코인을 받으세요. 보상이 정상적으로 적립될 수 있도록 안내 절차를 정확히 따라주세요.");
                    
                    // This step quotes the missionStartNow label inside single quotes. If
                    // missionStartNow is reworded, this value has to change with it, or the
                    // instruction will name a button label that is not shown.
                    m.put("missionStep1", "아래 '지금 미션 시작' 버튼을 누릅니다.");
                    
                    m.put("missionStep2", "이동한 페이지의 안내 절차를 따릅니다.");
                    
                    m.put("missionStep3", "요청된 작업(팔로우, 구독, 설치 등)을 완료합니다.");
                    
                    m.put("missionStep4", "앱으로 돌아와 코인 보상을 받습니다.");
                    
                    // Four numbered rule ids. They are separate keys with no list structure, so
                    // showing them together means fetching missionRule1 through missionRule4 one
                    // by one.
                    m.put("missionRule1", "VPN이나 프록시 우회 프로그램을 사용하지 마세요.");
                    
                    m.put("missionRule2", "계정 제재를 방지하기 위해 정직하게 작업을 완수하세요.");
                    
                    m.put("missionRule3", "자동 검증 완료 후 보상이 즉시 지급됩니다.");
                    
                    m.put("missionRule4", "보상은 보통 즉시 지급되나 최대 24시간이 소요될 수 있습니다.");
                    
                    m.put("milestonesFreeSpin", "무료 스핀 1회");
                    
                    m.put("milestonesScratchCard", "스크래치 카드 1장");
                    
                    // congratulations and collectReward have no screen prefix. Later,
                    // commonCongratulations repeats congratulations, and collectReward matches
                    // dailyBonusClaimReward and scratchButton.
                    m.put("congratulations", "축하합니다!");
                    
                    m.put("collectReward", "보상 받기");
                    
                    m.put("homeWeeklyChampions", "주간 챔피언 및 랭킹");
                    
                    m.put("homeStreakLost", "연속 출석이 끊겼습니다!");
                    
                    m.put("homeRestartNow", "지금 다시 시작");
                    
                    // Extra daily-bonus ids for the mystery box and the streak vault.
                    // dailyBonusStreakReward writes the seven-day streak length into the text
                    // itself.
                    m.put("dailyBonusMysteryBox", "미스터리 박스");
                    
                    m.put("dailyBonusOpening", "미스터리 박스 여는 중…");
                    
                    m.put("dailyBonusStreakReward", "7일 연속 출석 달성 보상");
                    
                    m.put("dailyBonusVaultUnlocked", "비밀 금고가 열렸습니다");
                    
                    m.put("dailyBonusGrandPrize", "그랜드 프라이즈 보상");
                    
                    m.put("dailyBonusRoyalCoins", "로열 코인 보상");
                    
                    // One %d slot for the day number. Formatting with 7 gives 7일차 보상이 잠금 해제되었습니다.
                    // Like dailyBonusDay, it needs an integer argument.
                    m.put("dailyBonusDayUnlocked", "%d일차 보상이 잠금 해제되었습니다");
                    
                    m.put("dailyBonusAddedToWallet", "지갑에 추가됨");
                    
                    m.put("leaderboardCurrentUser", "현재 사용자");
                    
                    m.put("leaderboardCurrentStanding", "현재 순위");
                    
                    m.put("leaderboardYou", "나");
                    
                    // Notification list states: mark-all action, unread marker, all-read message,
                    // empty state and load failure.
                    m.put("notificationMarkAllRead", "모두 읽음으로 표시");
                    
                    m.put("notificationUnread", "읽지 않음");
                    
                    m.put("notificationAllCaughtUp", "모든 알림을 확인했습니다!");
                    
                    m.put("notificationEmpty", "알림이 없습니다");
                    
                    m.put("notificationEmptyDesc", "활동 알림, 출금 상태 변경 및 고객 지원 안내가 여기에 표시됩니다.");
                    
                    m.put("notificationLoadError", "알림을 불러올 수 없습니다");
                    
                    m.put("offerwallAvailableNetworks", "이용 가능한 네트워크");
                    
                    m.put("offerwallPartnerNetworks", "파트너 네트워크");
                    
                    m.put("profileUnavailable", "프로필을 불러올 수 없습니다");
                    
                    m.put("profileSystemInfoTitle", "시스템 정보");
                    
                    m.put("profileStaySignedIn", "로그인 상태 유지");
                    
                    m.put("profileDateJoined", "가입일");
                    
                    m.put("promoCodeClaimFailed", "등록 실패");
                    
                    // Promo FAQ, in three title and description pairs numbered 1 to 3. Each is an
                    // independent key, and no count of the pairs is stored.
                    m.put("promoFaq1Title", "기프트 코드란 무엇인가요?");
                    
                    m.put("promoFaq1Desc", "이벤트, 마일스톤 달성 시 관리자가 배포하는 특별 보너스 코드입니다.");
                    
                    m.put("promoFaq2Title", "어디서 코드를 찾을 수 있나요?");
                    
                    m.put("promoFaq2Desc", "공식 SNS 채널에 참여하고 알림을 켜두시면 가장 빠르게 코드를 받으실 수 있습니다.");
                    
                    m.put("promoFaq3Title", "어떻게 등록하나요?");
                    
                    m.put("promoFaq3Desc", "상단 입력창에 코드를 정확히 입력하면 즉시 코인 보상이 지급됩니다.");
                    
                    // Settings screen headings and toggles. settingsAboutApp matches
                    // profileAboutApp, and settingsVersion, added near the end, matches
                    // profileVersion.
                    m.put("settingsPreferences", "환경설정");
                    
                    m.put("settingsNotificationDelivery", "알림 수신 방식");
                    
                    m.put("settingsPushNotifications", "푸시 알림");
                    
                    m.put("settingsEmailUpdates", "이메일 알림");
                    
                    m.put("settingsNotificationCategories", "알림 카테고리");
                    
                    m.put("settingsSupportUpdates", "고객 지원 안내");
                    
                    m.put("settingsWalletActivity", "지갑 거래 알림");
                    
                    m.put("settingsRewardAlerts", "보상 적립 알림");
                    
                    m.put("settingsEarnActivity", "미션 진행 알림");
                    
                    m.put("settingsProductCampaigns", "혜택 및 이벤트 소식");
                    
                    m.put("settingsLegalInfo", "법적 정보 및 정책");
                    
                    m.put("settingsAboutApp", "앱 정보");
                    
                    m.put("settingsLoadError", "설정을 불러올 수 없습니다");
                    
                    // redeemDailyLimitNotice states the 24-hour redeem interval as literal text,
                    // while redeemLimitReached only says the limit was hit and carries no figure.
                    m.put("redeemDailyLimitNotice", "이제 24시간마다 교환 신청이 가능합니다");
                    
                    m.put("redeemLimitReached", "오늘 교환 한도에 도달했습니다");
                    
                    // Referral additions. referralShareLink is a separate key from the earlier
                    // referralShare, with longer wording.
                    m.put("referralHistoryTitle", "친구 초대 내역");
                    
                    m.put("referralShareLink", "초대 링크 공유하기");
                    
                    m.put("referralTierCaption", "다음 등급으로 레벨업하면 친구 활동 시 더 높은 커미션을 받습니다.");
                    
                    m.put("referralDataUnavailable", "초대 데이터를 불러올 수 없습니다");
                    
                    m.put("referralLinkCopied", "링크가 클립보드에 복사되었습니다!");
                    
                    m.put("referralActive", "활동 중");
                    
                    m.put("supportNewTicket", "새 문의 접수");
                    
                    m.put("supportUnavailable", "고객 지원 센터를 이용할 수 없습니다");
                    
                    m.put("supportEmailSupport", "이메일 문의");
                    
                    m.put("txType", "유형");
                    
                    m.put("loginWelcome", "환영합니다");
                    
                    // Account deletion flow. The seven-day grace period is written out as text in
                    // accountDeletePendingDesc, accountDeleteDisclosure2, accountDeleteDisclosure3
                    // and accountDeleteReceivedDesc, and later in accountDeleteSuccessDesc, so a
                    // change to the period means editing each value.
                    m.put("accountDeleteTitle", "계정 삭제");
                    
                    m.put("accountDeletePending", "계정 삭제 대기 중");
                    
                    m.put("accountDeletePendingDesc", "계정이 7일 이내에 영구 삭제되도록 예약되었습니다. 유예 기간 동안 언제든지 취소하여 계정, 코인 및 연속 출석 기록을 유지할 수 있습니다.");
                    
                    m.put("accountDeleteCancelRequest", "삭제 요청 취소");
                    
                    m.put("accountDeleteRequestTitle", "계정 삭제 요청");
                    
                    m.put("accountDeleteDisclosureTitle", "Google Play 계정 삭제 고지사항");
                    
                    // The leading bullet character is part of each disclosure value. A view that
                    // lists these four items should not add its own marker, or two bullets will
                    // show.
                    m.put("accountDeleteDisclosure1", "• 삭제되는 항목: 사용자 프로필, Google 계정 연동 정보, 코인 잔액, 추천 통계, 연속 출석 기록 및 모든 미션 진행 상황.");
                    
                    m.put("accountDeleteDisclosure2", "• 7일 유예 기간: 삭제 접수 후 7일간의 유예 기간이 부여됩니다. 7일 경과 후 영구적이며 복구 불가능하게 삭제됩니다.");
                    
                    m.put("accountDeleteDisclosure3", "• 취소 권리: 7일 이내 언제든지 설정 페이지에서 직접 삭제 요청을 취소하실 수 있습니다.");
                    
                    m.put("accountDeleteDisclosure4", "• 법적 보존 기록: 관련 세법, 회계 및 부정 방지 법령 준수를 위해 과거 완료된 출금 내역은 별도 보존됩니다.");
                    
                    // The reason label ends with a colon, and the five numbered reason ids follow.
                    // accountDeleteSelectReasonError is the text shown when none of them is
                    // chosen.
                    m.put("accountDeleteReasonLabel", "삭제 사유를 선택해주세요:");
                    
                    m.put("accountDeleteReason1", "더 이상 앱을 사용하지 않습니다");
                    
                    m.put("accountDeleteReason2", "코인 적립이나 출금이 어렵습니다");
                    
                    m.put("accountDeleteReason3", "다른 계정을 새로 생성했습니다");
                    
                    m.put("accountDeleteReason4", "개인정보 보호 또는 보안 우려");
                    
                    m.put("accountDeleteReason5", "기타 사유");
                    
                    m.put("accountDeleteFeedbackLabel", "추가 피드백 (선택 사항):");
                    
                    m.put("accountDeleteFeedbackPlaceholder", "서비스 개선을 위해 의견을 들려주세요…");
                    
                    m.put("accountDeleteSubmit", "계정 삭제 신청");
                    
                    m.put("accountDeleteKeepAccount", "취소 / 계정 유지하기");
                    
                    m.put("accountDeleteReceivedTitle", "요청이 접수되었습니다!");
                    
                    m.put("accountDeleteReceivedDesc", "계정 삭제 요청이 접수되었습니다. 7일 후에 완전히 삭제 처리됩니다.");
                    
                    m.put("accountDeleteCancelledTitle", "삭제 요청이 취소되었습니다");
                    
                    m.put("accountDeleteCancelledDesc", "계정 삭제 요청이 성공적으로 취소되었습니다. 계정이 정상 유지되며 모든 데이터가 보존됩니다.");
                    
                    m.put("accountDeleteSelectReasonError", "삭제 사유를 하나 선택해주세요");
                    
                    // Exit confirmation dialog: a title, a body and two buttons, one to stay and
                    // earn and one to leave the app.
                    m.put("exitLeavingTitle", "앱을 종료하시겠습니까?");
                    
                    m.put("exitLeavingDesc", "완료하지 않은 미션이 있습니다. 계속 진행하여 완료하거나 지금 종료하세요.");
                    
                    m.put("exitStayEarn", "계속 참여하고 코인 받기");
                    
                    m.put("exitApp", "앱 종료");
                    
                    // Shared waiting messages and the coin unit. Both waiting messages end in the
                    // single-character ellipsis.
                    m.put("commonPleaseWait", "잠시만 기다려주세요…");
                    
                    m.put("commonSecuringConnection", "보안 연결을 설정하는 중…");
                    
                    m.put("commonCoins", "코인");
                    
                    m.put("homePlayTime", "플레이타임");
                    
                    m.put("homeHotGame", "인기 게임");
                    
                    m.put("homeGetUpto", "최대 획득");
                    
                    m.put("homeCoinsPerMinute", "플레이 1분당 코인 적립");
                    
                    // This value has no format slot and starts with the day unit 일, so a streak
                    // count shown with it has to be joined in front. For example, "5" followed by
                    // this text reads 5일 연속 출석 중.
                    m.put("homeDaysActiveStreak", "일 연속 출석 중");
                    
                    m.put("homeClaimDailyReward", "출석 보상 받기");
                    
                    m.put("homeUnlimited", "무제한");
                    
                    // The 1,000-coin invite bonus and the 10% rate are both fixed text inside this
                    // value. Neither is a format argument.
                    m.put("homeInviteDesc", "1,000 코인 + 평생 10% 커미션 혜택");
                    
                    m.put("homeInviteFriendsNow", "지금 친구 초대하기");
                    
                    m.put("homeViewFullRankings", "전체 랭킹 보기");
                    
                    m.put("homeTapToViewDetails", "탭하여 상세 정보 보기");
                    
                    m.put("homeNoVouchers", "아직 바우처가 없습니다");
                    
                    // Earn-screen additions for the user's own missions. earnNoTaskFound and
                    // milestonesNoTasksFound hold identical text under separate ids.
                    m.put("earnMyOffers", "내 참여 미션");
                    
                    m.put("earnNoTaskFound", "미션을 찾을 수 없습니다");
                    
                    m.put("earnNoPendingTasksDesc", "진행 중인 미션이 없습니다. 아래 퀘스트를 시작하여 진행률을 확인하세요.");
                    
                    m.put("earnAllMilestonesCompleted", "모든 마일스톤 완료됨");
                    
                    // Tracking note that states a delay of up to 24 hours in literal text.
                    // missionRule4 states the same upper bound.
                    m.put("earnTrackingNote", "미션 완료는 파트너사 통신을 통해 자동 반영됩니다. 확인까지 수 분에서 최대 24시간이 걸릴 수 있습니다.");
                    
                    m.put("earnCredited", "지급 완료");
                    
                    m.put("spinSpinning", "룰렛 회전 중");
                    
                    m.put("milestonesVerifiedReward", "인증된 보상");
                    
                    m.put("milestonesRewardUnlocked", "보상이 잠금 해제되었습니다");
                    
                    m.put("milestonesNoTasksFound", "미션을 찾을 수 없습니다");
                    
                    // Reward popup labels: jackpot, free spin, and the choice between watching a
                    // video for double the reward or collecting the reward once.
                    m.put("rewardJackpot", "잭팟");
                    
                    m.put("rewardFreeSpin", "무료 스핀");
                    
                    m.put("rewardWatchVideo2x", "동영상 시청하고 2배 받기");
                    
                    m.put("rewardCollect1x", "그대로 받기");
                    
                    m.put("leaderboardTop3", "탑 3");
                    
                    m.put("walletYourBalance", "보유 잔액");
                    
                    // walletWithdrawable and walletLocked end with a colon and carry no slot, so
                    // the amount has to be shown as separate text after the label.
                    m.put("walletWithdrawable", "출금 가능:");
                    
                    m.put("walletLocked", "적립 대기:");
                    
                    m.put("redeemRateValuation", "실시간 환율 및 보상 가치 환산");
                    
                    m.put("redeemNoMethodsActive", "현재 이용 가능한 출금 수단이 없습니다");
                    
                    m.put("redeemOrderSummary", "신청 내역 요약");
                    
                    m.put("redeemHowToRedeem", "교환 방법");
                    
                    // One %s slot, filled from the argument's string form. Formatting with "ABC"
                    // gives text that begins 신청 완료 후 ABC 및. With no argument, String.format throws
                    // MissingFormatArgumentException.
                    m.put("redeemPinDeliveryNote", "신청 완료 후 %s 및 보안 PIN 코드가 거래 내역에 즉시 전달되며 원터치로 복사할 수 있습니다.");
                    
                    m.put("redeemFillAllDetails", "모든 세부 정보를 입력해주세요.");
                    
                    m.put("redeemInsufficient", "잔액 부족");
                    
                    m.put("redeemOpenStore", "스토어 열고 사용하기");
                    
                    // Support-ticket additions. supportDisabledDirectNotice and
                    // supportDisabledNotice are two separate messages for tickets being switched
                    // off.
                    m.put("supportNeedAssistance", "도움이 필요하신가요?");
                    
                    m.put("supportNoOpenTickets", "진행 중인 문의 티켓이 없습니다");
                    
                    m.put("supportDisabledDirectNotice", "현재 티켓 접수가 일시 중단되었습니다. 고객지원 직통 채널을 이용해주세요.");
                    
                    m.put("supportDisabledNotice", "관리자에 의해 티켓 시스템이 일시 중지되었습니다.");
                    
                    m.put("supportResolutionNote", "처리 답변");
                    
                    m.put("supportConversationHistory", "문의 내역");
                    
                    m.put("supportYouOriginalRequest", "나 (최초 문의 내용)");
                    
                    m.put("supportOfficialResponse", "고객센터 공식 답변");
                    
                    m.put("supportUnderReview", "검토 진행 중");
                    
                    // Referral-program screen additions. referralSearchPlaceholder ends in the
                    // single-character ellipsis, like the other search hints.
                    m.put("referralInviteSocial", "SNS로 친구에게 공유하기");
                    
                    m.put("referralProgram", "친구 초대 프로그램");
                    
                    m.put("referralMyInvites", "초대한 친구 목록");
                    
                    m.put("referralSearchPlaceholder", "친구 이름으로 검색…");
                    
                    m.put("referralResetFilters", "필터 초기화");
                    
                    // One %d slot for the friend count. Formatting with 4 gives 초대한 친구 (4명).
                    m.put("referralReferredFriends", "초대한 친구 (%d명)");
                    
                    // %d%% prints the integer followed by a literal percent sign, so formatting
                    // with 10 gives 10% 커미션. A lone % would be read as the start of another
                    // conversion and would make formatting fail.
                    m.put("referralCommission", "%d%% 커미션");
                    
                    // One %d slot for the per-device account limit. Formatting with 2 gives 이
                    // 기기에서는 최대 2개의 계정만 허용됩니다. followed by the rest of the sentence.
                    m.put("loginDeviceLimitDesc", "이 기기에서는 최대 %d개의 계정만 허용됩니다. 기존에 등록된 계정으로 로그인해주세요.");
                    
                    m.put("loginAccountDeletedTitle", "계정이 영구 삭제되었습니다");
                    
                    m.put("loginAccountDeletedDesc", "데이터 보호 정책에 따라 이 계정은 영구 삭제되었습니다. 모든 데이터와 기록이 복구 불가능하게 삭제되었습니다.");
                    
                    m.put("loginCreateNewAccount", "새 계정 만들기");
                    
                    // profileSecurityKeystore and profileBuildRelease are fixed strings. This
                    // method inspects neither the device nor the build, so both lines read the
                    // same on every device and build variant.
                    m.put("profileSecurityKeystore", "보안: 암호화된 하드웨어 키스토어");
                    
                    m.put("profileBuildRelease", "빌드: 프로덕션 릴리스");
                    
                    m.put("offerwallFailedToLoad", "오퍼월을 불러오지 못했습니다");
                    
                    // offerwallOpenInChrome names a browser in fixed text. The value does not
                    // change whatever browser is actually present.
                    m.put("offerwallOpenInChrome", "Chrome 브라우저에서 열기");
                    
                    m.put("txInstantBonusDesc", "즉시 보너스 코인이 지갑 잔액으로 바로 지급되었습니다.");
                    
                    // commonNetworkError, commonCongratulations and commonCollect give generic
                    // versions of texts that also exist under screen-specific ids earlier in the
                    // method.
                    m.put("commonNetworkError", "네트워크 오류. 인터넷 연결을 확인해 주세요.");
                    
                    m.put("commonCongratulations", "축하합니다!");
                    
                    m.put("commonCollect", "받기");
                    
                    // homeMilestonesCard repeats homeActiveMilestones, and homeViewAll is worded
                    // slightly differently from commonViewAll. All of these are distinct keys.
                    m.put("homeMilestonesCard", "진행 중인 퀘스트 및 마일스톤");
                    
                    m.put("homeViewAll", "모두 보기");
                    
                    m.put("earnScratchCards", "스크래치 카드");
                    
                    m.put("homeInviteEarn", "초대하고 적립하기");
                    
                    m.put("spinScratch", "지금 긁기");
                    
                    m.put("earnQuickTasks", "빠른 미션");
                    
                    m.put("homePlayEarnNow", "지금 플레이하고 적립하기");
                    
                    // Second set of account-deletion ids that parallel the accountDelete entries
                    // above, with the wording different in places. Each caller gets the text of
                    // whichever id it asks for, so the two sets can drift apart if only one is
                    // edited.
                    m.put("accountCancelDeletion", "삭제 요청 취소");
                    
                    // This hint ends in three ASCII periods rather than the single-character
                    // ellipsis used by accountDeleteFeedbackPlaceholder, so the two hints differ
                    // in character count.
                    m.put("accountDeleteFeedbackHint", "개선할 점을 알려주세요...");
                    
                    m.put("accountDeleteCancel", "취소 / 계정 유지");
                    
                    m.put("accountDeleteSuccessTitle", "요청이 접수되었습니다!");
                    
                    m.put("accountDeleteSuccessDesc", "삭제 요청이 접수되었습니다. 7일 이내에 조치됩니다.");
                    
                    m.put("accountCancelSuccessTitle", "삭제가 취소되었습니다");
                    
                    m.put("accountCancelSuccessDesc", "계정 삭제 요청이 취소되었습니다. 계정은 활성 상태로 유지되며 모든 데이터가 보존됩니다.");
                    
                    m.put("settingsVersion", "버전");
                    
                    // commonCopied is a short generic notice. profileUserIdCopied and
                    // referralLinkCopied carry longer, item-specific copies of it.
                    m.put("commonCopied", "복사됨!");
                    
                    m.put("txTransactionDetails", "거래 상세");
                    
                    m.put("redeemProcessing", "처리 중");
                    // Wraps the filled map in a StringBundle and returns it. This class keeps no
                    // reference to the map or the bundle, so each invoke call builds every entry
                    // again and returns a separate bundle.
                    return new StringBundle(m);
    }
}
