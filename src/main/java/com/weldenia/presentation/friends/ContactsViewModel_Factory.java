package com.weldenia.presentation.friends;

import android.content.Context;

import com.weldenia.core.utils.PlatformActions;
import com.weldenia.data.contacts.PhoneContactsReader;
import com.weldenia.data.local.InvitedContactsStore;
import com.weldenia.domain.usecase.social.GetInviteCodeUseCase;

/**
 * Builds ContactsViewModel from five injected sources. Every get() resolves all five again and
 * returns a new view model.
 */
public final class ContactsViewModel_Factory implements m4.d_2 {
  private final n4.a_2 phoneContactsReaderProvider;

  private final n4.a_2 invitedContactsStoreProvider;

  private final n4.a_2 getInviteCodeUseCaseProvider;

  private final n4.a_2 platformActionsProvider;

  private final n4.a_2 contextProvider;

  /**
   * The order must match the fields, create() and newInstance. All five parameters share one type,
   * so a swap compiles and fails only at the casts in get().
   */
  public ContactsViewModel_Factory(n4.a_2 phoneContactsReaderProvider,
      n4.a_2 invitedContactsStoreProvider,
      n4.a_2 getInviteCodeUseCaseProvider,
      n4.a_2 platformActionsProvider, n4.a_2 contextProvider) {
    this.phoneContactsReaderProvider = phoneContactsReaderProvider;
    this.invitedContactsStoreProvider = invitedContactsStoreProvider;
    this.getInviteCodeUseCaseProvider = getInviteCodeUseCaseProvider;
    this.platformActionsProvider = platformActionsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactsViewModel get() {
    // A source that yields the wrong type throws ClassCastException here.
    return newInstance((PhoneContactsReader) phoneContactsReaderProvider.get(), (InvitedContactsStore) invitedContactsStoreProvider.get(), (GetInviteCodeUseCase) getInviteCodeUseCaseProvider.get(), (PlatformActions) platformActionsProvider.get(), (Context) contextProvider.get());
  }

  public static ContactsViewModel_Factory create(
      n4.a_2 phoneContactsReaderProvider,
      n4.a_2 invitedContactsStoreProvider,
      n4.a_2 getInviteCodeUseCaseProvider,
      n4.a_2 platformActionsProvider, n4.a_2 contextProvider) {
    return new ContactsViewModel_Factory(phoneContactsReaderProvider, invitedContactsStoreProvider, getInviteCodeUseCaseProvider, platformActionsProvider, contextProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, skipping the sources.
   */
  public static ContactsViewModel newInstance(PhoneContactsReader phoneContactsReader,
      InvitedContactsStore invitedContactsStore, GetInviteCodeUseCase getInviteCodeUseCase,
      PlatformActions platformActions, Context context) {
    return new ContactsViewModel(phoneContactsReader, invitedContactsStore, getInviteCodeUseCase, platformActions, context);
  }
}
