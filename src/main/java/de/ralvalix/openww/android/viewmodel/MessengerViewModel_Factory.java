/*
 * Builds MessengerViewModel objects for Dagger from a SavedStateHandle provider and a
 * MessengerRepository provider. create just stores the providers, get resolves them, and
 * newInstance invokes the constructor, so each route finishes in the same two-argument call with
 * the handle first and the repository second.
 */
package de.ralvalix.openww.android.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import de.ralvalix.openww.android.repository.MessengerRepository;

import javax.inject.Provider;

public final class MessengerViewModel_Factory implements Factory<MessengerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MessengerRepository> messengerRepositoryProvider;

  public MessengerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MessengerRepository> messengerRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.messengerRepositoryProvider = messengerRepositoryProvider;
  }

  @Override
  public MessengerViewModel get() {
    // Nothing is cached: each get asks both providers again and builds a new MessengerViewModel,
    // and a null provider handed to the constructor only fails here with a NullPointerException.
    return newInstance(savedStateHandleProvider.get(), messengerRepositoryProvider.get());
  }

  public static MessengerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MessengerRepository> messengerRepositoryProvider) {
    return new MessengerViewModel_Factory(savedStateHandleProvider, messengerRepositoryProvider);
  }

  public static MessengerViewModel newInstance(SavedStateHandle savedStateHandle,
      MessengerRepository messengerRepository) {
    return new MessengerViewModel(savedStateHandle, messengerRepository);
  }
}
