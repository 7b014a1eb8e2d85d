/*
 * Empty interface with no injection methods. SingletonC implements it and Hilt_App casts its
 * component to it.
 */
package org.valnoria.fir;

public interface App_GeneratedInjector {

}
