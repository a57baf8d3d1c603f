/*
 * Builds ForumViewModel objects for Dagger from a SavedStateHandle provider and a ForumRepository
 * provider. create only stores the providers, get resolves them, and newInstance runs the
 * constructor, so every route ends in the same two-argument call.
 */
package de.ralvalix.openww.android.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import de.ralvalix.openww.android.repository.ForumRepository;

import javax.inject.Provider;

public final class ForumViewModel_Factory implements Factory<ForumViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ForumRepository> forumRepositoryProvider;

  public ForumViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ForumRepository> forumRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.forumRepositoryProvider = forumRepositoryProvider;
  }

  @Override
  public ForumViewModel get() {
    // Both providers are queried anew on each call and nothing is kept here, so every get yields a
    // new ForumViewModel; a null provider from the constructor fails only at this point.
    return newInstance(savedStateHandleProvider.get(), forumRepositoryProvider.get());
  }

  public static ForumViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ForumRepository> forumRepositoryProvider) {
    return new ForumViewModel_Factory(savedStateHandleProvider, forumRepositoryProvider);
  }

  public static ForumViewModel newInstance(SavedStateHandle savedStateHandle,
      ForumRepository forumRepository) {
    return new ForumViewModel(savedStateHandle, forumRepository);
  }
}
