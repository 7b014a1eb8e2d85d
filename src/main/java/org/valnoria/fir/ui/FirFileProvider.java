/*
 * A FileProvider whose path configuration is the XML resource R.xml.paths, with an empty companion
 * holder.
 */
package org.valnoria.fir.ui;

import androidx.core.content.FileProvider;

import org.valnoria.fir.R;

public final class FirFileProvider extends FileProvider {

    public static final Companion Companion = new Companion();
    public static final int $stable = 8;

    public FirFileProvider() {
        super(R.xml.paths);
    }

    public static final class Companion {
    }
}
