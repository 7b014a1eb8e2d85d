/*
 * Contract the activity component implements so that Hilt_MainActivity.inject() can inject
 * MainActivity's members.
 */
package org.valnoria.fir.ux.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
