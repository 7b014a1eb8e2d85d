/*
 * Device spec strings in dp at 420 dpi; each landscape string swaps the width and height of its
 * portrait pair.
 */
package org.valnoria.fir.ui.compose;

public final class Devices {

    public static final Devices INSTANCE = new Devices();

    /**
     * 411 by 891 dp in portrait; the compact landscape entry turns this into 891 by 411.
     */
    public static final String COMPACT_PORTRAIT = "spec:id=reference_phone,shape=Normal,width=411,height=891,unit=dp,dpi=420";

    public static final String COMPACT_LANDSCAPE = "spec:id=reference_phone,shape=Normal,width=891,height=411,unit=dp,dpi=420";

    /**
     * Unlike the compact entries, the medium ones carry no id and set only shape, size and
     * density.
     */
    public static final String MEDIUM_PORTRAIT = "spec:shape=Normal,width=800,height=1280,unit=dp,dpi=420";

    public static final String MEDIUM_LANDSCAPE = "spec:shape=Normal,width=1280,height=800,unit=dp,dpi=420";

    public static final int $stable = 0;
}
