/*
 * Builds a GetAllContacts from three lookup use cases: a GetMyFriends, a GetMatches and a
 * GetFacebookVinas taken from the myvinas domain package. Each get call queries all three
 * providers and constructs a new instance.
 */
package io.vina.screen.chat.domain;

import dagger.internal.Factory;

import io.vina.screen.myvinas.domain.GetFacebookVinas;

import javax.inject.Provider;

public final class GetAllContacts_Factory implements Factory<GetAllContacts> {
	private final Provider<GetMyFriends> getMyFriendsProvider;
	private final Provider<GetMatches> getMatchesProvider;
	/**
	 * Typed GetFacebookVinas though named for Facebook friends; it fills the third constructor
	 * argument.
	 */
	private final Provider<GetFacebookVinas> getFacebookFriendsProvider;

	public GetAllContacts_Factory(Provider<GetMyFriends> getMyFriendsProvider,
	                              Provider<GetMatches> getMatchesProvider,
	                              Provider<GetFacebookVinas> getFacebookFriendsProvider) {
		this.getMyFriendsProvider = getMyFriendsProvider;
		this.getMatchesProvider = getMatchesProvider;
		this.getFacebookFriendsProvider = getFacebookFriendsProvider;
	}

	@Override
	public GetAllContacts get() {
		// The arguments keep the order friends, matches, Facebook, which must match the
		// GetAllContacts constructor.
		return new GetAllContacts(
				getMyFriendsProvider.get(), getMatchesProvider.get(), getFacebookFriendsProvider.get());
	}

	public static Factory<GetAllContacts> create(
			Provider<GetMyFriends> getMyFriendsProvider,
			Provider<GetMatches> getMatchesProvider,
			Provider<GetFacebookVinas> getFacebookFriendsProvider) {
		return new GetAllContacts_Factory(
				getMyFriendsProvider, getMatchesProvider, getFacebookFriendsProvider);
	}
}
