package org.valnoria.ldsaccount.util

import java.util.Base64

object JwtUtil {
    // JWT segments are URL-safe Base64 without padding
    val base64: Base64.Decoder = Base64.getUrlDecoder()
}
