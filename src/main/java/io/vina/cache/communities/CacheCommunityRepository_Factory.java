/*
 * Builds a CacheCommunityRepository from four injected dependencies: the Service, the RxSchedulers
 * and the community and membership DAOs. Each get pulls a fresh value from every provider and
 * constructs a new repository, so nothing is shared or cached at this level. create is a static
 * shortcut for the constructor.
 */
package io.vina.cache.communities;

import dagger.internal.Factory;

import io.vina.api.Service;
import io.vina.cache.communities.membership.CacheCommunityMembershipDao;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class CacheCommunityRepository_Factory implements Factory<CacheCommunityRepository> {
  private final Provider<Service> serviceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<CacheCommunityDao> communityDaoProvider;

  private final Provider<CacheCommunityMembershipDao> membershipDaoProvider;

  public CacheCommunityRepository_Factory(
      Provider<Service> serviceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<CacheCommunityDao> communityDaoProvider,
      Provider<CacheCommunityMembershipDao> membershipDaoProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
    this.communityDaoProvider = communityDaoProvider;
    this.membershipDaoProvider = membershipDaoProvider;
  }

  @Override
  public CacheCommunityRepository get() {
    // Provider values are passed in the constructor's order of service, schedulers, community DAO,
    // membership DAO; any change to the fields here must keep that order.
    return new CacheCommunityRepository(serviceProvider.get(), schedulersProvider.get(), communityDaoProvider.get(), membershipDaoProvider.get());
  }

  public static Factory<CacheCommunityRepository> create(
      Provider<Service> serviceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<CacheCommunityDao> communityDaoProvider,
      Provider<CacheCommunityMembershipDao> membershipDaoProvider) {
    return new CacheCommunityRepository_Factory(serviceProvider, schedulersProvider, communityDaoProvider, membershipDaoProvider);
  }
}
