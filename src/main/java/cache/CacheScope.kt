package cache

/** Which cached data changed: what CacheStore's event flow carries; ALL means everything. */
enum class CacheScope { ALL, HOME, EARN, WALLET, PROFILE, SUPPORT, LEADERBOARD, MILESTONES, REFERRAL }
