/*
 * Swaps Glide's default request manager for one whose builders are GlideRequest objects, so
 * callers can chain the custom options that type adds. Every builder is made in as(), and the
 * other overrides call the superclass and cast its result to the narrower type. Default options
 * are stored as GlideOptions, because setRequestOptions wraps any plain RequestOptions before
 * passing it on.
 */
package org.valnoria.fir;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * GlideRequests is an extension of RequestManager that replaces the default request manager with one for our custom glide RequestBuilder.
 */
public class GlideRequests extends RequestManager {
    /**
     * Hands all four arguments straight to RequestManager; the manager registers with the given
     * lifecycle and tree node there.
     */
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Always returns a GlideRequest for the given resource class.
     *
     * @return a custom GlideRequest RequestBuilder
     */
    @Override
    public <TranscodeType> GlideRequest<TranscodeType> as(Class<TranscodeType> resourceClass) {
        // RequestManager's asBitmap, asGif, asDrawable, asFile, load and download helpers build
        // their builder through as(), so overriding this one method is what makes the casts in the
        // overrides below hold at runtime.
        return new GlideRequest<TranscodeType>(glide, this, resourceClass, context);
    }


    // region Override so they return our custom Glide RequestBuilder
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions) {
        // The superclass returns this manager, so the cast cannot fail; the override only narrows
        // the return type so chained calls keep GlideRequests methods.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public synchronized GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // Each as-variant below gets a GlideRequest from as() in the superclass, so the cast only
        // restores the static type.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        // Each load overload is asDrawable() followed by load on the builder, which is why all of
        // them are typed GlideRequest<Drawable> whatever the model type.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Override
    @Deprecated
    public GlideRequest<Drawable> load(URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] bytes) {
        return (GlideRequest<Drawable>) super.load(bytes);
    }

    @Override
    public GlideRequest<Drawable> load(Object o) {
        return (GlideRequest<Drawable>) super.load(o);
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        // downloadOnly, download and asFile all resolve to a File-typed builder made by
        // as(File.class).
        return (GlideRequest<File>) super.downloadOnly();
    }

    @Override
    public GlideRequest<File> download(Object modelValue) {
        return (GlideRequest<File>) super.download(modelValue);
    }

    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }
// endregion

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Keeps the stored defaults a GlideOptions whatever the caller passes, so builders copied
        // from them keep the custom option methods.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            // A new GlideOptions with toSet applied copies every setting of toSet. For example, a
            // plain RequestOptions with centerCrop becomes a GlideOptions with centerCrop.
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
