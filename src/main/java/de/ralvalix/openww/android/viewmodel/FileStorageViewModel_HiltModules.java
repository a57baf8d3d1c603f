/*
 * Registers FileStorageViewModel with Hilt's ViewModel lookup under its fully qualified class
 * name: BindsModule puts the instance into the ViewModel map and KeyModule contributes the same
 * name to the key set.
 */
package de.ralvalix.openww.android.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FileStorageViewModel_HiltModules {
  /**
   * Private constructor, as the outer class exists only to group the two nested modules.
   */
  private FileStorageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this map key identical to the string returned by KeyModule.provide; if they differ, the
     * map entry and the key set describe different ViewModels.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("de.ralvalix.openww.android.viewmodel.FileStorageViewModel")
    public abstract ViewModel binds(FileStorageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "de.ralvalix.openww.android.viewmodel.FileStorageViewModel";
    }
  }
}
