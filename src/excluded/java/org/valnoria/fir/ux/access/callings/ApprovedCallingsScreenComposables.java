/*
 * Wraps the preview function in a ComposableLambdaImpl under a fixed key so it can be kept as a
 * static Function2.
 */
package org.valnoria.fir.ux.access.callings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ApprovedCallingsScreenComposables {
    public static final ApprovedCallingsScreenComposables INSTANCE = new ApprovedCallingsScreenComposables();
    public static Function2 previewLambda = new ComposableLambdaImpl(-934744133, false, ApprovedCallingsScreenPreview.INSTANCE);
}
