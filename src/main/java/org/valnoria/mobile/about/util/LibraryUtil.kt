/*
 * Builds one sorted list of library entries from common and custom libraries.
 */
package org.valnoria.mobile.about.util

import android.app.Application
import java.util.Collections
import org.valnoria.mobile.about.CommonLibrary
import org.valnoria.mobile.about.data.Library

class LibraryUtil(@Suppress("MemberVisibilityCanBePrivate") val application: Application) {

    fun getLibraries(commonLibraries: List<CommonLibrary>, customLibraries: List<Library>): List<Library> {
        val libraries: MutableList<Library> = ArrayList()
        // LinkedHashSet drops duplicates while keeping first-seen order.
        val uniqueCommonLibraries: MutableSet<CommonLibrary> = LinkedHashSet()

        // drop duplicate common libraries
        uniqueCommonLibraries.addAll(commonLibraries)
        for (library in uniqueCommonLibraries) {
            libraries.add(library.getLibrary(application))
        }
        libraries.addAll(customLibraries)
        // Library must be Comparable; the sort is stable, so equal entries keep their insertion
        // order.
        Collections.sort(libraries)
        return libraries
    }
}
