/*
 * Builds MailboxRepository objects that need no dependencies: each get() constructs a fresh
 * instance, while create() always returns the one factory held by InstanceHolder.
 */
package de.ralvalix.openww.android.repository;

import dagger.internal.Factory;

public final class MailboxRepository_Factory implements Factory<MailboxRepository> {
  @Override
  public MailboxRepository get() {
    return newInstance();
  }

  public static MailboxRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MailboxRepository newInstance() {
    return new MailboxRepository();
  }

  private static final class InstanceHolder {
    private static final MailboxRepository_Factory INSTANCE = new MailboxRepository_Factory();
  }
}
