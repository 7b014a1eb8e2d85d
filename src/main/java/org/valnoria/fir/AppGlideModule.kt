package org.valnoria.fir

/**
 * This is required by the Glide image loader library
 */
@com.bumptech.glide.annotation.GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
