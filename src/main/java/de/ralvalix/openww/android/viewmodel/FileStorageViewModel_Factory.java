/*
 * Builds FileStorageViewModel objects for Dagger from a SavedStateHandle provider and a
 * FileStorageRepository provider. create just stores the providers, get resolves them, and
 * newInstance invokes the constructor, so each route finishes in the same two-argument call and
 * the argument order is fixed: handle first, repository second.
 */
package de.ralvalix.openww.android.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import de.ralvalix.openww.android.repository.FileStorageRepository;

import javax.inject.Provider;

public final class FileStorageViewModel_Factory implements Factory<FileStorageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FileStorageRepository> fileStorageRepositoryProvider;

  public FileStorageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FileStorageRepository> fileStorageRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.fileStorageRepositoryProvider = fileStorageRepositoryProvider;
  }

  @Override
  public FileStorageViewModel get() {
    // Nothing is cached: each get asks both providers again and builds a new FileStorageViewModel,
    // and a null provider handed to the constructor only fails here with a NullPointerException.
    return newInstance(savedStateHandleProvider.get(), fileStorageRepositoryProvider.get());
  }

  public static FileStorageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FileStorageRepository> fileStorageRepositoryProvider) {
    return new FileStorageViewModel_Factory(savedStateHandleProvider, fileStorageRepositoryProvider);
  }

  public static FileStorageViewModel newInstance(SavedStateHandle savedStateHandle,
      FileStorageRepository fileStorageRepository) {
    return new FileStorageViewModel(savedStateHandle, fileStorageRepository);
  }
}
