/*
 * Builds NotesViewModel objects for Dagger from a SavedStateHandle provider and a NotesRepository
 * provider. create only stores the providers, get resolves them, and newInstance runs the
 * constructor, so every route ends in the same two-argument call.
 */
package de.ralvalix.openww.android.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import de.ralvalix.openww.android.repository.NotesRepository;

import javax.inject.Provider;

public final class NotesViewModel_Factory implements Factory<NotesViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<NotesRepository> notesRepositoryProvider;

  public NotesViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NotesRepository> notesRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.notesRepositoryProvider = notesRepositoryProvider;
  }

  @Override
  public NotesViewModel get() {
    // Both providers are asked anew on each call and nothing is cached here, so every get yields a
    // new NotesViewModel; a null provider given to the constructor fails only at this point.
    return newInstance(savedStateHandleProvider.get(), notesRepositoryProvider.get());
  }

  public static NotesViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NotesRepository> notesRepositoryProvider) {
    return new NotesViewModel_Factory(savedStateHandleProvider, notesRepositoryProvider);
  }

  public static NotesViewModel newInstance(SavedStateHandle savedStateHandle,
      NotesRepository notesRepository) {
    return new NotesViewModel(savedStateHandle, notesRepository);
  }
}
