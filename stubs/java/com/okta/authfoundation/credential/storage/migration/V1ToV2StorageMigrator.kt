// Stand-in for the sign-in SDK's credential storage migrator (com.okta.authfoundation 2.x, not
// served by Maven Central): only the member this app calls, the flag that marks the migration done.
package com.okta.authfoundation.credential.storage.migration

import androidx.datastore.preferences.core.booleanPreferencesKey

class V1ToV2StorageMigrator {
    companion object {
        val MIGRATED = booleanPreferencesKey("V1ToV2StorageMigrator.MIGRATED")
    }
}
