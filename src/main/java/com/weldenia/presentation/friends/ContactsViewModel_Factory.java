/*
 * Builds ContactsViewModel instances for Dagger from five providers: a phone contacts reader, an
 * invited-contacts store, the invite-code use case, platform actions and a Context. create stores
 * the providers without reading them. Each get call resolves all five in order, casts them and
 * hands them to newInstance, which calls the constructor.
 */
package com.weldenia.presentation.friends;

import android.content.Context;

import com.weldenia.core.utils.PlatformActions;
import com.weldenia.data.contacts.PhoneContactsReader;
import com.weldenia.data.local.InvitedContactsStore;
import com.weldenia.domain.usecase.social.GetInviteCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsViewModel_Factory implements Factory {
  private final Provider phoneContactsReaderProvider;

  private final Provider invitedContactsStoreProvider;

  private final Provider getInviteCodeUseCaseProvider;

  private final Provider platformActionsProvider;

  private final Provider contextProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public ContactsViewModel_Factory(Provider phoneContactsReaderProvider,
      Provider invitedContactsStoreProvider,
      Provider getInviteCodeUseCaseProvider,
      Provider platformActionsProvider, Provider contextProvider) {
    this.phoneContactsReaderProvider = phoneContactsReaderProvider;
    this.invitedContactsStoreProvider = invitedContactsStoreProvider;
    this.getInviteCodeUseCaseProvider = getInviteCodeUseCaseProvider;
    this.platformActionsProvider = platformActionsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactsViewModel get() {
    // Every call queries all five providers anew and returns a new ContactsViewModel; a provider
    // that returns an object of the wrong type surfaces here as a ClassCastException.
    return newInstance((PhoneContactsReader) phoneContactsReaderProvider.get(), (InvitedContactsStore) invitedContactsStoreProvider.get(), (GetInviteCodeUseCase) getInviteCodeUseCaseProvider.get(), (PlatformActions) platformActionsProvider.get(), (Context) contextProvider.get());
  }

  public static ContactsViewModel_Factory create(
      Provider phoneContactsReaderProvider,
      Provider invitedContactsStoreProvider,
      Provider getInviteCodeUseCaseProvider,
      Provider platformActionsProvider, Provider contextProvider) {
    return new ContactsViewModel_Factory(phoneContactsReaderProvider, invitedContactsStoreProvider, getInviteCodeUseCaseProvider, platformActionsProvider, contextProvider);
  }

  /**
   * Builds directly from already-resolved dependencies, forwarding them to the constructor in the
   * same order.
   */
  public static ContactsViewModel newInstance(PhoneContactsReader phoneContactsReader,
      InvitedContactsStore invitedContactsStore, GetInviteCodeUseCase getInviteCodeUseCase,
      PlatformActions platformActions, Context context) {
    return new ContactsViewModel(phoneContactsReader, invitedContactsStore, getInviteCodeUseCase, platformActions, context);
  }
}
