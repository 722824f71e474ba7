/*
 * Turns a home-screen JSON reply into a HomeResponse while accepting several server shapes.
 * fromJson checks status, picks the home object and layout, then fills the lists either from
 * layout arrays or, when there is no layout, from typed widgets. Tasks and notification-center
 * values each fall back through other locations, and tasks are sorted before the result is built.
 */
package com.privolia.app.models

import org.json.JSONObject

data class HomeResponse(
    val status: String,
    val message: String? = null,
    val user: JSONObject? = null,
    val banners: List<BannerItem> = emptyList(),
    val bannerLimit: Int = 4,
    val adminFeatures: List<AdminFeatureItem> = emptyList(),
    val quickActions: List<AdminFeatureItem> = emptyList(),
    val oneStepTasks: List<OneStepTask> = emptyList(),
    val notifications: List<AppNotification> = emptyList(),
    val dailyProgress: Float = 0f,
    val dailyTarget: Int = 1000,
    val notificationCenterTotal: Int = 0,
    val notificationCenterUnread: Int = 0,
    val notificationCenterLastUpdatedAt: String? = null
) {
    companion object {
        fun fromJson(json: JSONObject?): HomeResponse? {
            if (json == null) return null
            // A missing status reads as "error", so the result is null both for it and for any
            // value other than "success".
            val status = json.optString("status", "error")
            if (status != "success") {
                return null
            }

            // Home data may be nested under "home" or sit at the top level
            val homeObj = json.optJSONObject("home") ?: json

            // User and layout may sit in the home object or at the top level
            val userObj = homeObj.optJSONObject("user") ?: json.optJSONObject("user")
            // Both lookups prefer the home object; when "home" is absent, homeObj is json itself,
            // so the fallback repeats the same lookup.
            val layoutObj = homeObj.optJSONObject("layout") ?: json.optJSONObject("layout")

            val banners = mutableListOf<BannerItem>()
            val quickActions = mutableListOf<AdminFeatureItem>()
            val adminFeatures = mutableListOf<AdminFeatureItem>()
            val oneStepTasks = mutableListOf<OneStepTask>()
            val notifications = mutableListOf<AppNotification>()

            // A layout object wins outright: its five arrays are read and any widgets array is
            // ignored, even if the layout lacks some arrays.
            if (layoutObj != null) {
                layoutObj.optJSONArray("notifications")?.let { notifsArray ->
                    for (i in 0 until notifsArray.length()) {
                        // getJSONObject throws if an element isn't an object, which aborts the
                        // whole parse instead of skipping the entry.
                        notifications.add(notifsArray.getJSONObject(i).toAppNotification())
                    }
                }
                layoutObj.optJSONArray("banners")?.let { bannersArray ->
                    for (i in 0 until bannersArray.length()) {
                        banners.add(bannersArray.getJSONObject(i).toBannerItem())
                    }
                }
                layoutObj.optJSONArray("quickActions")?.let { quickArray ->
                    for (i in 0 until quickArray.length()) {
                        quickActions.add(quickArray.getJSONObject(i).toAdminFeatureItem())
                    }
                }
                layoutObj.optJSONArray("adminFeatures")?.let { featuresArray ->
                    for (i in 0 until featuresArray.length()) {
                        adminFeatures.add(featuresArray.getJSONObject(i).toAdminFeatureItem())
                    }
                }
                layoutObj.optJSONArray("oneStepTasks")?.let { tasksArray ->
                    for (i in 0 until tasksArray.length()) {
                        oneStepTasks.add(tasksArray.getJSONObject(i).toOneStepTask())
                    }
                }
            } else {
                // Without a layout, only "banner_slider" and "quick_actions" widgets contribute,
                // each through its own "data" array; other types are skipped, so admin features
                // and notifications stay empty.
                val widgetsArray = homeObj.optJSONArray("widgets") ?: json.optJSONArray("widgets")
                widgetsArray?.let {
                    for (i in 0 until it.length()) {
                        val widgetObj = it.getJSONObject(i)
                        val type = widgetObj.optString("type")
                        when (type) {
                            "banner_slider" -> {
                                widgetObj.optJSONArray("data")?.let { bs ->
                                    for (j in 0 until bs.length()) {
                                        banners.add(bs.getJSONObject(j).toBannerItem())
                                    }
                                }
                            }
                            "quick_actions" -> {
                                widgetObj.optJSONArray("data")?.let { qs ->
                                    for (j in 0 until qs.length()) {
                                        quickActions.add(qs.getJSONObject(j).toAdminFeatureItem())
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Runs only when the layout gave no tasks: tasks.tasks, then a top-level tasks array,
            // then home.oneStepTasks. E.g. {"tasks":{"tasks":[...]}} uses the nested array.
            if (oneStepTasks.isEmpty()) {
                val oneStepTasksArray = json.optJSONObject("tasks")?.optJSONArray("tasks")
                    ?: json.optJSONArray("tasks")
                    ?: homeObj.optJSONArray("oneStepTasks")
                oneStepTasksArray?.let {
                    for (i in 0 until it.length()) {
                        val obj = it.getJSONObject(i)
                        oneStepTasks.add(obj.toOneStepTask())
                    }
                }
            }

            // The first non-null object among layout, home and top level is used.
            val notifCenterObj = layoutObj?.optJSONObject("notificationCenter")
                ?: homeObj.optJSONObject("notificationCenter")
                ?: json.optJSONObject("notificationCenter")

            return HomeResponse(
                status = status,
                message = json.optString("message"),
                user = userObj,
                banners = banners.visibleSortedBanners(),
                adminFeatures = adminFeatures,
                quickActions = quickActions,
                oneStepTasks = oneStepTasks.sortedWith(compareBy({ it.sortOrder }, { it.id })),
                notifications = notifications,
                dailyProgress = json.optDouble("dailyProgress", 0.0).toFloat(),
                dailyTarget = json.optInt("dailyTarget", 1000),
                notificationCenterTotal = notifCenterObj?.optInt("total", notifications.size)
                    ?: if (json.has("notificationCenterTotal")) {
                        json.optInt("notificationCenterTotal", notifications.size)
                    } else {
                        notifications.size
                    },
                notificationCenterUnread = notifCenterObj?.optInt("unread", notifications.size)
                    ?: if (json.has("notificationCenterUnread")) {
                        json.optInt("notificationCenterUnread", notifications.size)
                    } else {
                        notifications.size
                    },
                notificationCenterLastUpdatedAt = notifCenterObj?.optFirstNonBlank("lastUpdatedAt", "updatedAt")
                    ?: json.optFirstNonBlank("notificationCenterLastUpdatedAt")
            )
        }
    }
}
