/*
 * Lists the known licenses, each pairing a string resource for its display name with the asset
 * file holding its text, and makes them Parcelable by writing only the ordinal.
 */
package org.valnoria.mobile.about.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

import org.valnoria.mobile.about.R

enum class License(@StringRes val nameId: Int, val assetName: String) : Parcelable {

    APACHE_V2(R.string.apache_v2, "apache_v2.txt"),
    MIT(R.string.mit, "mit_license.txt"),
    NANO_HTTPD(R.string.about_nano_httpd, "nanohttpd.txt"),
    GLIDE(R.string.about_glide, "glide.txt");

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads this back as values()[ordinal], so the result depends on constant
        // order; reordering or inserting constants changes what earlier parcels decode to.
        out.writeInt(ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<License> = object : Parcelable.Creator<License> {
            override fun createFromParcel(source: Parcel): License {
                return values()[source.readInt()]
            }

            override fun newArray(size: Int): Array<License?> {
                return arrayOfNulls(size)
            }
        }

    }
}
