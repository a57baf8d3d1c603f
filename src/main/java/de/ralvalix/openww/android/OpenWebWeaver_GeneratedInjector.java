/*
 * Declares the Dagger members-injection method for an OpenWebWeaver instance, which SingletonC
 * inherits.
 */
package de.ralvalix.openww.android;

public interface OpenWebWeaver_GeneratedInjector {
  void injectOpenWebWeaver(OpenWebWeaver openWebWeaver);
}
