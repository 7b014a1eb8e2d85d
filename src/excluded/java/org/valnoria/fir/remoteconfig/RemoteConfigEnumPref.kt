/*
 * Stores a RemoteConfigLane enum property in the container's SharedPreferences as the constant's
 * name, optionally passed through a transformer. provideDelegate fixes the preference key once per
 * property; the returned delegate writes through an editor, then notifies the optional LiveData
 * and callback, and reads by parsing the stored name, falling back to the default.
 */
package org.valnoria.fir.remoteconfig

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.CallableReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import me.zenrario.extras.DelegateProvider
import org.valnoria.mobile.prefs.PreferenceTransformer
import org.valnoria.mobile.prefs.PrefsContainer

internal class RemoteConfigEnumPref(
    private val container: PrefsContainer,
    private val key: String?,
    private val transformer: PreferenceTransformer<String>?,
    private val defaultValue: RemoteConfigLane,
    private val liveData: MutableLiveData<RemoteConfigLane>?,
    private val onChange: ((RemoteConfigLane) -> Unit)?,
    private val customPrefix: String?
) : DelegateProvider<ReadWriteProperty<Any, RemoteConfigLane>> {

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ReadWriteProperty<Any, RemoteConfigLane> {
        // bind the property name
        return object : ReadWriteProperty<Any, RemoteConfigLane> {

            // Without a key, the name is "<prefix>::<property>", the prefix defaulting to the owner's class name
            private val prefName: String = key ?: run {
                // customPrefix wins over the owner class; with neither, the bare property name is
                // used. Example: property lane in class a.B with no key or prefix gives
                // "a.B::lane".
                val prefix = customPrefix
                    ?: ((property as? CallableReference)?.owner as? KClass<*>)?.java?.canonicalName
                if (prefix != null) "$prefix::${property.name}" else property.name
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: RemoteConfigLane) {
                val editor: SharedPreferences.Editor = container.preferenceManager.edit()
                if (transformer != null) {
                    editor.putString(prefName, transformer.encode(value.name))
                } else {
                    editor.putString(prefName, value.name)
                }
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so a following getValue already sees the new name.
                editor.apply()

                // postValue lets setValue run off the main thread; observers may only see the last
                // of several quick sets.
                liveData?.postValue(value)
                // The callback runs synchronously on the setter's thread, after the write is
                // queued.
                onChange?.invoke(value)
            }

            override fun getValue(thisRef: Any, property: KProperty<*>): RemoteConfigLane {
                val storedValue = if (transformer != null) {
                    // When nothing is stored, the default's plain name also goes through decode.
                    transformer.decode(container.preferenceManager.getString(prefName, defaultValue.name))
                } else {
                    container.preferenceManager.getString(prefName, defaultValue.name)
                }
                // A null result, or a name valueOf rejects (such as a constant no longer in the
                // enum), yields defaultValue.
                return try {
                    storedValue?.let { RemoteConfigLane.valueOf(it) } ?: defaultValue
                } catch (e: Exception) {
                    defaultValue
                }
            }
        }
    }
}
