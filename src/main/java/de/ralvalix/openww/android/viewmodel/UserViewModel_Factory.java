/*
 * Builds UserViewModel objects for Dagger. The factory holds two providers, and on each get it
 * draws a SavedStateHandle and a UserRepository from them and hands both to newInstance. The
 * create method wraps the given providers in a new factory. Callers that already have both
 * dependencies can use newInstance directly.
 */
package de.ralvalix.openww.android.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import de.ralvalix.openww.android.repository.UserRepository;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Each call queries both providers again, and newInstance always constructs a new view model.
   */
  @Override
  public UserViewModel get() {
    return newInstance(savedStateHandleProvider.get(), userRepositoryProvider.get());
  }

  public static UserViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserViewModel_Factory(savedStateHandleProvider, userRepositoryProvider);
  }

  public static UserViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepository userRepository) {
    return new UserViewModel(savedStateHandle, userRepository);
  }
}
