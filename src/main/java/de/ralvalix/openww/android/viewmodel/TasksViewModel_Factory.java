/*
 * Builds TasksViewModel objects for Dagger. The factory keeps two providers, and on each get it
 * pulls a SavedStateHandle and a TasksRepository from them and passes both to newInstance. The
 * create method wraps the given providers in a new factory. Callers that already hold both
 * dependencies can call newInstance directly and skip the providers.
 */
package de.ralvalix.openww.android.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import de.ralvalix.openww.android.repository.TasksRepository;

import javax.inject.Provider;

public final class TasksViewModel_Factory implements Factory<TasksViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  public TasksViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  /**
   * Both providers are asked again on every call, and newInstance always constructs a fresh view
   * model.
   */
  @Override
  public TasksViewModel get() {
    return newInstance(savedStateHandleProvider.get(), tasksRepositoryProvider.get());
  }

  public static TasksViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    return new TasksViewModel_Factory(savedStateHandleProvider, tasksRepositoryProvider);
  }

  public static TasksViewModel newInstance(SavedStateHandle savedStateHandle,
      TasksRepository tasksRepository) {
    return new TasksViewModel(savedStateHandle, tasksRepository);
  }
}
