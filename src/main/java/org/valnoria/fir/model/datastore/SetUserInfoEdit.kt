/*
 * Copies a user record's contact fields into a preferences edit, writing a default for any missing
 * field so that all five keys are overwritten.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.fir.datasource.webservice.dto.DtoUser
import org.valnoria.fir.model.datastore.AppPreferenceDataSource.Key

internal fun MutablePreferences.setUserInfo(dto: DtoUser) {
    set(Key.USER_NAME, dto.name ?: "")
    set(Key.USER_PHONE, dto.phone ?: "")
    set(Key.USER_EMAIL, dto.email ?: "")
    set(Key.EDITABLE_STATUS_ID, dto.editableStatusId ?: 0L)
    set(Key.USER_STRUCTURE_NUMBER, dto.emergencyContactInformation?.structureNumber ?: "")
}
