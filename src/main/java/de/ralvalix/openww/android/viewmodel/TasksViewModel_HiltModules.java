/*
 * Registers TasksViewModel with Hilt's view model lookup. BindsModule puts the injected instance
 * into a map keyed by the class's fully qualified name. KeyModule adds that same name to a key
 * set.
 */
package de.ralvalix.openww.android.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Serves only to hold the two nested modules, so its constructor is private.
 */
public final class TasksViewModel_HiltModules {
  private TasksViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("de.ralvalix.openww.android.viewmodel.TasksViewModel")
    public abstract ViewModel binds(TasksViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "de.ralvalix.openww.android.viewmodel.TasksViewModel";
    }
  }
}
