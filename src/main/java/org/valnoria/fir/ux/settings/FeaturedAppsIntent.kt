package org.valnoria.fir.ux.settings

import android.content.Context
import android.content.Intent
import org.valnoria.mobile.about.ux.featured.AppListActivity

/**
 * Opens the about library's featured-apps list (AppListFragment).
 */
internal fun getFeaturedAppsIntent(context: Context): Intent = Intent(context, AppListActivity::class.java)
