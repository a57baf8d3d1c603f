/*
 * Registers MailboxViewModel with Hilt's ViewModel lookup under its fully qualified class name:
 * BindsModule places the instance in the ViewModel map and KeyModule adds that same name to the
 * key set.
 */
package de.ralvalix.openww.android.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MailboxViewModel_HiltModules {
  /**
   * Private constructor, since this class only holds the two nested modules.
   */
  private MailboxViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string in KeyModule.provide exactly, or the map entry and the
     * key set no longer refer to the same ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("de.ralvalix.openww.android.viewmodel.MailboxViewModel")
    public abstract ViewModel binds(MailboxViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "de.ralvalix.openww.android.viewmodel.MailboxViewModel";
    }
  }
}
