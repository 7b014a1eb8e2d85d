/*
 * Tests AuthenticationManager's web sign-in, token expiry and sign-out against the Robolectric
 * application and the DevClassic configuration. Whether signInWeb succeeds depends on the
 * WebAuthentication username system property. When it is set, the tests expect a Success under
 * that username. When it is absent, they expect an Error. tearDown removes the property so it
 * cannot carry into the next test.
 */
package org.valnoria.ldsaccount.okta

import android.app.Application
import androidx.datastore.preferences.core.edit
import com.okta.webauthenticationui.WebAuthentication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldsaccount.okta.prefs.OauthPrefsImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthenticationManagerTest {
    private lateinit var manager: AuthenticationManager

    @Before
    fun setUp() {
        // Clears the shared prefs instance before the manager is built, so the manager does not
        // reuse one left by an earlier test.
        OauthPrefs.INSTANCE = null
        manager = AuthenticationManager(RuntimeEnvironment.getApplication(), OauthConfiguration.DevClassic)
    }

    @After
    fun tearDown() {
        System.clearProperty(WebAuthentication.USERNAME_PROPERTY)
    }

    @Test
    fun signInKeepsValidTokensUntilTheyExpire() = runBlocking {
        System.setProperty(WebAuthentication.USERNAME_PROPERTY, "jsmith")
        // The cast throws, failing the test, if sign-in returned anything but Success.
        val result = manager.signInWeb(RuntimeEnvironment.getApplication()) as WebAuthResult.Success
        val id = manager.getCurrentChurchAccountId()!!
        assertEquals(id.value, result.churchAccountId)
        assertEquals("jsmith", manager.getCurrentUsername()?.value)
        assertEquals(SignInState.SIGNED_IN, manager.getSignInState())
        assertTrue(manager.isAccessTokenValid(id))
        assertTrue(manager.isIdTokenValid(id))
        assertFalse(manager.isSignInSessionExpired())

        manager.expireAccessToken()
        assertFalse(manager.isAccessTokenValid(id))
        manager.expireRefreshLifetimeToken()
        // Waits a few milliseconds so the clock has moved on from the moment the refresh lifetime
        // was expired before the state is read.
        Thread.sleep(5)
        assertEquals(SignInState.EXPIRED, manager.getSignInState())
        assertTrue(manager.isSignInSessionExpired())
    }

    @Test
    fun signOutClearsTheUsersPreferences() = runBlocking {
        System.setProperty(WebAuthentication.USERNAME_PROPERTY, "jsmith")
        manager.signInWeb(RuntimeEnvironment.getApplication())
        val id = manager.getCurrentChurchAccountId()!!
        val prefs = OauthPrefs.INSTANCE as OauthPrefsImpl
        val store = prefs.getDataStore(RuntimeEnvironment.getApplication())
        // Builds the username key of a different account (the id with 7 appended) and stores a
        // value under it. The last assertion checks that sign-out left this value in place, so
        // only the signed-in account's entries are removed.
        val anotherAccountsName = prefs.getChurchAccountIdKeys(ChurchAccountId(id.value + "7")).username
        store.edit { it[anotherAccountsName] = "another account" }

        manager.signOut()

        assertNull(manager.getCurrentChurchAccountId())
        assertNull(manager.getUsername(id))
        assertFalse(manager.isRefreshTokenValid(id))
        assertEquals(SignInState.SIGNED_OUT, manager.getSignInState())
        assertEquals("another account", store.data.first()[anotherAccountsName])
    }

    @Test
    fun cancelledSignInStoresNothing() = runBlocking {
        // No username property is set here, so sign-in is expected to fail with an empty message
        // and leave no current account.
        val result = manager.signInWeb(RuntimeEnvironment.getApplication()) as WebAuthResult.Error
        assertEquals("", result.message)
        assertNull(manager.getCurrentChurchAccountId())
    }
}
