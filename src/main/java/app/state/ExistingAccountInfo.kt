/*
 * Holds an existing account's name, email and optional photo.
 */
package app.state

data class ExistingAccountInfo(
    val name: String,
    val email: String,
    val photo: String?
)
