/*
 * Carries the terms and privacy update values; both default to empty strings.
 */
package org.valnoria.ldsaccount.util

class LegalData(var terms: String = "", var privacy: String = "")
