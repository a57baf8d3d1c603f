/*
 * Registers ForumViewModel with Hilt's ViewModel lookup under its fully qualified class name:
 * BindsModule adds the instance to the ViewModel map and KeyModule adds the same name to the key
 * set.
 */
package de.ralvalix.openww.android.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForumViewModel_HiltModules {
  /**
   * Private constructor, since the outer class only groups the two nested modules.
   */
  private ForumViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string in KeyModule.provide must stay identical, or the map entry and
     * the key set stop naming the same ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("de.ralvalix.openww.android.viewmodel.ForumViewModel")
    public abstract ViewModel binds(ForumViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "de.ralvalix.openww.android.viewmodel.ForumViewModel";
    }
  }
}
