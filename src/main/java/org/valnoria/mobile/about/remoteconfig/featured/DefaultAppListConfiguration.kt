/*
 * Fallback values for the featured app list when no remote data applies.
 */
package org.valnoria.mobile.about.remoteconfig.featured

object DefaultAppListConfiguration {
    /**
     * Three-letter code, matching Locale.isO3Language; the sync uses it whenever the remote codes
     * list is null or lacks the system language.
     */
    const val DEFAULT_LANGUAGE = "eng"

    /**
     * Bundled JSON with an "apps" array of eight entries, each having name, package and icon URL
     * keys, in the same shape as the fetched per-language file.
     */
    const val DEFAULT_APP_LIST_JSON = "{\"apps\":[\n" +
            "        {\"name\":\"Bible Videos\",\"package\":\"org.valnoria.biblevideos\",\"icon\":\"https://config.example/mobile/config/apps/android/bible_videos.png\"},\n" +
            "        {\"name\":\"Book of Mormon\",\"package\":\"org.valnoria.bom\",\"icon\":\"https://config.example/mobile/config/apps/android/bm.png\"},\n" +
            "        {\"name\":\"Gospel Library\",\"package\":\"org.valnoria.ldssa\",\"icon\":\"https://config.example/mobile/config/apps/android/gl.png\"},\n" +
            "        {\"name\":\"LDS Music\",\"package\":\"org.valnoria.ldsmusic\",\"icon\":\"https://config.example/mobile/config/apps/android/music.png\"},\n" +
            "        {\"name\":\"LDS Tools\",\"package\":\"org.valnoria.ldstools\",\"icon\":\"https://config.example/mobile/config/apps/android/lds_tools.png\"},\n" +
            "        {\"name\":\"Mormon Channel\",\"package\":\"org.valnoria.mormonchannel.client.android\",\"icon\":\"https://config.example/mobile/config/apps/android/mc.png\"},\n" +
            "        {\"name\":\"Doctrinal Mastery\",\"package\":\"org.valnoria.sm\",\"icon\":\"https://config.example/mobile/config/apps/android/dm.png\"},\n" +
            "        {\"name\":\"LDS Media Library\",\"package\":\"org.valnoria.medialibrary\",\"icon\":\"https://config.example/mobile/config/apps/android/lml.png\"}]}"
}
