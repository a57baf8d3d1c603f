/*
 * Builds ContactsViewModel objects for Dagger from a SavedStateHandle provider and a
 * ContactsRepository provider. create only keeps the providers, get resolves them, and newInstance
 * calls the constructor, so all three routes end in the same two-argument construction.
 */
package de.ralvalix.openww.android.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import de.ralvalix.openww.android.repository.ContactsRepository;

import javax.inject.Provider;

public final class ContactsViewModel_Factory implements Factory<ContactsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  public ContactsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public ContactsViewModel get() {
    // Each call asks both providers again and this factory holds no instance, so every get returns
    // a new ContactsViewModel; a null provider passed in earlier surfaces here as a
    // NullPointerException.
    return newInstance(savedStateHandleProvider.get(), contactsRepositoryProvider.get());
  }

  public static ContactsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    return new ContactsViewModel_Factory(savedStateHandleProvider, contactsRepositoryProvider);
  }

  public static ContactsViewModel newInstance(SavedStateHandle savedStateHandle,
      ContactsRepository contactsRepository) {
    return new ContactsViewModel(savedStateHandle, contactsRepository);
  }
}
