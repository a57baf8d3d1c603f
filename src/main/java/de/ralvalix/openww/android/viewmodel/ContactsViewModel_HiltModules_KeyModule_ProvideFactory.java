/*
 * Gives Dagger the ContactsViewModel key string through one shared factory object; both get and
 * the static provide return KeyModule.provide's value after a null check.
 */
package de.ralvalix.openww.android.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so null never enters the
    // key set.
    return Preconditions.checkNotNullFromProvides(ContactsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the shared instance only when create is first called, through the
   * JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final ContactsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
