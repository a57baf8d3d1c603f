/*
 * Declares the Dagger members-injection method for MainActivity, which ActivityC inherits.
 */
package de.ralvalix.openww.android.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
