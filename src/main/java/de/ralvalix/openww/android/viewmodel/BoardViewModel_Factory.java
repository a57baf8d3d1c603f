/*
 * Builds BoardViewModel objects for Dagger from a SavedStateHandle provider and a BoardRepository
 * provider. create only stores the providers, get resolves them, and newInstance runs the
 * constructor, so every route ends in the same two-argument call.
 */
package de.ralvalix.openww.android.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import de.ralvalix.openww.android.repository.BoardRepository;

import javax.inject.Provider;

public final class BoardViewModel_Factory implements Factory<BoardViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BoardRepository> boardRepositoryProvider;

  public BoardViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BoardRepository> boardRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.boardRepositoryProvider = boardRepositoryProvider;
  }

  @Override
  public BoardViewModel get() {
    // Both providers are asked anew on each call and nothing is cached here, so every get yields a
    // new BoardViewModel; a null provider given to the constructor fails only at this point.
    return newInstance(savedStateHandleProvider.get(), boardRepositoryProvider.get());
  }

  public static BoardViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BoardRepository> boardRepositoryProvider) {
    return new BoardViewModel_Factory(savedStateHandleProvider, boardRepositoryProvider);
  }

  public static BoardViewModel newInstance(SavedStateHandle savedStateHandle,
      BoardRepository boardRepository) {
    return new BoardViewModel(savedStateHandle, boardRepository);
  }
}
