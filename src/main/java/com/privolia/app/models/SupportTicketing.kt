/*
 * Holds the support-ticket settings, with a default for every field.
 */
package com.privolia.app.models

/**
 * Built with no arguments, it is disabled, lists no categories and estimates a 24-hour first
 * response.
 */
data class SupportTicketing(
    val enabled: Boolean = false,
    val categories: List<String> = emptyList(),
    val defaultCategory: String? = null,
    val introTitle: String = "Need help?",
    val introMessage: String = "Reach our support team through approved channels or create a ticket.",
    val ticketSubmissionHint: String = "",
    val estimatedFirstResponseHours: Int = 24
)
