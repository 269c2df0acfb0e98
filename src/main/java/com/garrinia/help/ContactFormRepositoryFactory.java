/*
 * Produces a CachedChatFeatureConfigurationRepository for injection from a MemberScopeCache and a
 * PostsalesConfigRetrofitService, calling its constructor directly on each get(). The factory is
 * named for a contact form, but the type it builds is the cached chat configuration repository.
 */
package com.garrinia.help;

import com.garrinia.help.contactform.network.PostsalesConfigRetrofitService;
import com.garrinia.member.cache.MemberScopeCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactFormRepositoryFactory implements Factory<CachedChatFeatureConfigurationRepository> {
  public final Provider<MemberScopeCache> memberScopeCache;

  public final Provider<PostsalesConfigRetrofitService> postsalesService;

  public ContactFormRepositoryFactory(Provider<MemberScopeCache> memberScopeCache,
      Provider<PostsalesConfigRetrofitService> postsalesService) {
    this.memberScopeCache = memberScopeCache;
    this.postsalesService = postsalesService;
  }

  @Override
  public CachedChatFeatureConfigurationRepository get() {
    return provideContactFormRepository(memberScopeCache.get(), postsalesService.get());
  }

  public static ContactFormRepositoryFactory create(Provider<MemberScopeCache> memberScopeCache,
      Provider<PostsalesConfigRetrofitService> postsalesService) {
    return new ContactFormRepositoryFactory(memberScopeCache, postsalesService);
  }

  /**
   * Constructs the repository directly, without a module or a null check. A constructor call
   * cannot yield null, so each call returns a fresh repository.
   */
  public static CachedChatFeatureConfigurationRepository provideContactFormRepository(
      MemberScopeCache memberScopeCache, PostsalesConfigRetrofitService postsalesService) {
    return new CachedChatFeatureConfigurationRepository(memberScopeCache, postsalesService);
  }
}
