/*
 * Parses a home-layout reply into HomeLayout: fromJson yields null unless status is "success" and
 * data.widgets is present, then maps each entry to a Widget in array order.
 */
package com.privolia.app.models

import org.json.JSONObject

data class HomeLayout(
    val widgets: List<Widget>
) {
    companion object {
        fun fromJson(json: JSONObject): HomeLayout? {
            if (json.optString("status") != "success") return null
            val dataObj = json.optJSONObject("data") ?: return null
            val widgetsArray = dataObj.optJSONArray("widgets") ?: return null

            val list = mutableListOf<Widget>()
            for (i in 0 until widgetsArray.length()) {
                // Throws if an entry isn't an object; missing fields become "", 0 or false.
                val obj = widgetsArray.getJSONObject(i)
                list.add(
                    Widget(
                        type = obj.optString("type"),
                        order = obj.optInt("order"),
                        visible = obj.optBoolean("visible")
                    )
                )
            }
            return HomeLayout(widgets = list)
        }
    }
}
