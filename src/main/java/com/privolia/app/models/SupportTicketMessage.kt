/*
 * One entry of a ticket thread, parsed from JSON by SupportTicket.fromJson for each thread
 * element.
 */
package com.privolia.app.models

import org.json.JSONObject

data class SupportTicketMessage(
    val sender: String = "user",
    val text: String = "",
    val timestamp: String? = null
) {
    companion object {
        /**
         * text prefers text, then message, then an empty string; timestamp stays null when absent
         * or JSON null.
         */
        fun fromJson(json: JSONObject): SupportTicketMessage {
            return SupportTicketMessage(
                sender = json.optString("sender", "user"),
                text = json.optString("text", json.optString("message")),
                timestamp = if (json.has("timestamp") && !json.isNull("timestamp")) json.optString("timestamp") else null
            )
        }
    }
}
