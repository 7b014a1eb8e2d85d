package org.valnoria.mobile.about.data

import java.io.Serializable

/**
 * Either license is set, or licenseName and licenseAssetName are set; the other side is always
 * null.
 */
class Library : Serializable, Comparable<Library> {

    val name: String
    val copyright: String
    val license: License?
    val licenseName: String?
    val licenseAssetName: String?

    constructor(name: String, copyright: String, license: License) {
        this.name = name
        this.copyright = copyright
        this.license = license
        this.licenseName = null
        this.licenseAssetName = null
    }

    constructor(name: String, copyright: String, licenseName: String, licenseAssetName: String) {
        this.name = name
        this.copyright = copyright
        this.license = null
        this.licenseName = licenseName
        this.licenseAssetName = licenseAssetName
    }

    /**
     * Orders by name only, case-sensitively. equals is not overridden, so equal names compare as 0
     * without being equal.
     */
    override operator fun compareTo(other: Library) = name.compareTo(other.name)

}
