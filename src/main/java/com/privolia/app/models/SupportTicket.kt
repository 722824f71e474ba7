/*
 * Turns a ticket JSON object into an immutable SupportTicket: the thread is parsed first, may then
 * be seeded from the root message, and its size feeds the messageCount fallback.
 */
package com.privolia.app.models

import org.json.JSONObject

data class SupportTicket(
    val id: String,
    val subject: String?,
    val message: String?,
    val status: String?,
    val category: String?,
    val priority: String? = null,
    val feedback: String? = null,
    val createdAt: String?,
    val updatedAt: String?,
    val messageCount: Int = 0,
    val lastReplyBy: String? = null,
    val messages: List<SupportTicketMessage> = emptyList()
) {
    companion object {
        fun fromJson(json: JSONObject): SupportTicket {
            val msgs = mutableListOf<SupportTicketMessage>()
            // A missing array leaves the list empty, and entries that are not objects are skipped.
            json.optJSONArray("messages")?.let { arr ->
                for (i in 0 until arr.length()) {
                    arr.optJSONObject(i)?.let { msgs.add(SupportTicketMessage.fromJson(it)) }
                }
            }

            // Tickets without a message thread fall back to the root message as the first user message
            val rootMessage = json.optString("message")
            // This also applies when the array exists but yields no objects; the seeded timestamp
            // is an empty string if createdAt is missing.
            if (msgs.isEmpty() && rootMessage.isNotBlank()) {
                msgs.add(
                    SupportTicketMessage(
                        sender = "user",
                        text = rootMessage,
                        timestamp = json.optString("createdAt")
                    )
                )
            }

            // optString never returns null, so every string field but feedback comes out empty
            // rather than null; id falls back to ticketId; messageCount defaults to the parsed
            // thread size, e.g. 1 for a ticket with only a root message.
            return SupportTicket(
                id = json.optString("id", json.optString("ticketId")),
                subject = json.optString("subject"),
                message = rootMessage,
                status = json.optString("status"),
                category = json.optString("category"),
                priority = json.optString("priority"),
                feedback = if (json.has("feedback") && !json.isNull("feedback")) json.optString("feedback") else null,
                createdAt = json.optString("createdAt"),
                updatedAt = json.optString("updatedAt"),
                messageCount = json.optInt("messageCount", msgs.size),
                lastReplyBy = json.optString("lastReplyBy"),
                messages = msgs
            )
        }
    }
}
