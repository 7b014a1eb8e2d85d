// Stand-in for the CDN that serves the app's plain files: maintenance.json, the about library's
// appStopInfo.json and its about, legal, feedback and featured-apps JSON. It keeps each file that is
// PUT to it, under its path, and serves it back on GET; a path never PUT is not found. Whoever
// publishes the files (the start command, a test) puts them. Given an SSLContext and another's
// files, it answers over TLS for a fixed host that the app names (IdentityServer.MOBILE_CDN_HOST).
package org.valnoria.fir.stubs

import javax.net.ssl.SSLContext

class CdnServer(sslContext: SSLContext? = null, val files: MutableMap<String, Reply> = mutableMapOf()) : StandInServer(sslContext) {

    override fun answer(call: Call): Reply {
        val path = call.segments.joinToString("/")
        if (call.method == "PUT") files[path] = Reply(200, call.body, call.headers["content-type"] ?: "application/json")
        return files[path] ?: Reply(404)
    }
}
