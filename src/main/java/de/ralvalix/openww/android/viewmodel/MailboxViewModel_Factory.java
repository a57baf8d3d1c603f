/*
 * Builds MailboxViewModel objects for Dagger from a SavedStateHandle provider and a
 * MailboxRepository provider. create only keeps the providers, get resolves them, and newInstance
 * calls the constructor, so all three routes end in the same two-argument construction.
 */
package de.ralvalix.openww.android.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import de.ralvalix.openww.android.repository.MailboxRepository;

import javax.inject.Provider;

public final class MailboxViewModel_Factory implements Factory<MailboxViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MailboxRepository> mailboxRepositoryProvider;

  public MailboxViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MailboxRepository> mailboxRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mailboxRepositoryProvider = mailboxRepositoryProvider;
  }

  @Override
  public MailboxViewModel get() {
    // Each call asks both providers again and this factory holds no instance, so every get returns
    // a new MailboxViewModel; a null provider passed in earlier surfaces here as a
    // NullPointerException.
    return newInstance(savedStateHandleProvider.get(), mailboxRepositoryProvider.get());
  }

  public static MailboxViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MailboxRepository> mailboxRepositoryProvider) {
    return new MailboxViewModel_Factory(savedStateHandleProvider, mailboxRepositoryProvider);
  }

  public static MailboxViewModel newInstance(SavedStateHandle savedStateHandle,
      MailboxRepository mailboxRepository) {
    return new MailboxViewModel(savedStateHandle, mailboxRepository);
  }
}
