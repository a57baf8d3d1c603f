/*
 * Builds ContactsRepository objects that need no dependencies: each get() constructs a fresh
 * instance, while create() always returns the one factory held by InstanceHolder.
 */
package de.ralvalix.openww.android.repository;

import dagger.internal.Factory;

public final class ContactsRepository_Factory implements Factory<ContactsRepository> {
  @Override
  public ContactsRepository get() {
    return newInstance();
  }

  public static ContactsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactsRepository newInstance() {
    return new ContactsRepository();
  }

  private static final class InstanceHolder {
    private static final ContactsRepository_Factory INSTANCE = new ContactsRepository_Factory();
  }
}
