/*
 * Builds a new GetContactChips on each get call on top of a GetAllContacts, so the chips rest on
 * the combined friends, matches and Facebook lookup that GetAllContacts_Factory assembles.
 */
package io.vina.screen.chat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetContactChips_Factory implements Factory<GetContactChips> {
	private final Provider<GetAllContacts> getAllContactsProvider;

	public GetContactChips_Factory(Provider<GetAllContacts> getAllContactsProvider) {
		this.getAllContactsProvider = getAllContactsProvider;
	}

	@Override
	public GetContactChips get() {
		return new GetContactChips(getAllContactsProvider.get());
	}

	public static Factory<GetContactChips> create(Provider<GetAllContacts> getAllContactsProvider) {
		return new GetContactChips_Factory(getAllContactsProvider);
	}
}
