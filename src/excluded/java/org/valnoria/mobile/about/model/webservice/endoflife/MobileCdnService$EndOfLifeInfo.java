/*
 * Field-less value type that EndOfLifeInfoSerializer reads and writes as an empty structure.
 */
package org.valnoria.mobile.about.model.webservice.endoflife;

public final class MobileCdnService$EndOfLifeInfo {}
