/*
 * Checks that AppGson.instance reads a UserProfile leniently: numbers and booleans sent as
 * strings, a number where a string is expected, and nulls or tokens of the wrong kind falling back
 * to defaults.
 */
package com.privolia.app.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AppGsonTest {
    @Test
    fun readsAProfileWhoseFieldsComeAsStrings() {
        val profile = AppGson.instance.fromJson(
            """{"uid":"u1","name":"Ana","coins":"1250","referralCount":"3","totalEarnings":"2.5",
               "hasRated":"yes","deletionRequested":"0","email":"  ","countryCode":42}""",
            UserProfile::class.java
        )
        assertEquals(1250L, profile.coins)
        assertEquals(3, profile.referralCount)
        assertEquals(2, profile.totalEarnings) // half to even
        assertEquals(true, profile.hasRated)
        assertFalse(profile.deletionRequested)
        // A blank email string becomes null.
        assertNull(profile.email)
        assertEquals("42", profile.countryCode)
    }

    @Test
    fun readsNullsAndOddTokensAsDefaults() {
        val profile = AppGson.instance.fromJson(
            """{"name":"{}","coins":null,"referralCount":true,"totalEarnings":[1,2],"hasRated":"enabled"}""",
            UserProfile::class.java
        )
        assertNull(profile.name)
        assertEquals(0L, profile.coins)
        // A boolean true read as a count gives 1.
        assertEquals(1, profile.referralCount)
        assertEquals(0, profile.totalEarnings)
        // Compared with false so that a null would fail too.
        assertTrue(profile.hasRated == false)
    }
}
