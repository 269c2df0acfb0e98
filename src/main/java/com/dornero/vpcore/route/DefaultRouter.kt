/*
 * Turns links into Intents, Fragments or started activity stacks by using the first registered
 * mapper that claims the link, so registration order settles overlaps. Routing runs the
 * interceptor chain, finds the mapper for the link the chain returns, maps that link to activity
 * links and starts them together through one stack builder. When no mapper claims a link, the
 * matching mapper exception is thrown.
 */
package com.dornero.vpcore.route

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.activity.ActivityNameMapper
import com.dornero.vpcore.route.link.activity.NoActivityNameMapperException
import com.dornero.vpcore.route.link.deeplink.DeepLink
import com.dornero.vpcore.route.link.deeplink.DeepLinkMapper
import com.dornero.vpcore.route.link.deeplink.DeepLinkStackBuilderFactory
import com.dornero.vpcore.route.link.deeplink.NoDeepLinkMapperException
import com.dornero.vpcore.route.link.deeplink.StackBuilderFactory
import com.dornero.vpcore.route.link.deeplink.chain.DeepLinkInterceptor
import com.dornero.vpcore.route.link.fragment.FragmentLink
import com.dornero.vpcore.route.link.fragment.FragmentName
import com.dornero.vpcore.route.link.fragment.FragmentNameMapper
import com.dornero.vpcore.route.link.fragment.NoFragmentNameMapperException
import com.dornero.vpcore.route.link.interceptor.ListChainFactory

/**
 * The router that RouterHolder holds: features register their name mappers and deep-link mappers
 * on it. [addInterceptor] gives a router that shares these registrations and runs its own
 * interceptors on each deep link before the link is mapped to its stack of activities.
 */
class DefaultRouter private constructor(
    private val activityNameMappers: MutableList<ActivityNameMapper<out ActivityName>>,
    private val fragmentNameMappers: MutableList<FragmentNameMapper<out FragmentName>>,
    private val deepLinkMappers: MutableList<DeepLinkMapper<out DeepLink>>,
    private val interceptors: List<DeepLinkInterceptor>,
    private val stackBuilderFactory: StackBuilderFactory
) : Router, Router.Builder {

    /**
     * Public constructor: empty registrations, no interceptors and the default deep-link stack
     * builder factory.
     */
    constructor() : this(mutableListOf(), mutableListOf(), mutableListOf(), emptyList(), DeepLinkStackBuilderFactory())

    /**
     * Appends to the list, so a mapper registered earlier wins when two claim the same name.
     */
    fun registerActivityNameMapper(mapper: ActivityNameMapper<out ActivityName>) {
        activityNameMappers.add(mapper)
    }

    /**
     * addActivityNameMapper, registerActivityMapper and register each do exactly what
     * registerActivityNameMapper does.
     */
    fun addActivityNameMapper(mapper: ActivityNameMapper<out ActivityName>) = registerActivityNameMapper(mapper)

    fun registerActivityMapper(mapper: ActivityNameMapper<out ActivityName>) = registerActivityNameMapper(mapper)

    fun register(mapper: ActivityNameMapper<out ActivityName>) = registerActivityNameMapper(mapper)

    fun registerFragmentNameMapper(mapper: FragmentNameMapper<out FragmentName>) {
        fragmentNameMappers.add(mapper)
    }

    /**
     * Order matters: findDeepLinkMapper takes the first mapper whose matches returns true.
     */
    fun registerDeepLinkMapper(mapper: DeepLinkMapper<out DeepLink>) {
        deepLinkMappers.add(mapper)
    }

    fun addDeepLinkMapper(mapper: DeepLinkMapper<out DeepLink>) = registerDeepLinkMapper(mapper)

    /**
     * The new router gets the same mutable mapper lists, so mappers registered later on either
     * router are seen by both. Its interceptor list is a new list with this interceptor appended,
     * which leaves this router's interceptors unchanged.
     */
    override fun addInterceptor(interceptor: DeepLinkInterceptor): Router.Builder = DefaultRouter(
        activityNameMappers, fragmentNameMappers, deepLinkMappers, interceptors + interceptor, stackBuilderFactory
    )

    /**
     * Returns this router itself, with the interceptors it was created with.
     */
    override fun build(): Router = this

    @Suppress("UNCHECKED_CAST")
    override fun createIntent(context: Context, link: ActivityLink<out ActivityName>): Intent {
        // The first mapper whose names contain the link's activity name is used; if none does,
        // NoActivityNameMapperException is thrown. The cast lets the out-projected mapper accept
        // the link.
        val mapper = activityNameMappers.firstOrNull { link.activityName in it.names }
            as ActivityNameMapper<ActivityName>? ?: throw NoActivityNameMapperException(link)
        // The link's parameter is written into the Intent through putParameterIntoIntent.
        return Intent(context, mapper.getActivityClass(link)).putParameterIntoIntent(link.parameter)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createFragment(link: FragmentLink<out FragmentName>): Fragment {
        val mapper = fragmentNameMappers.firstOrNull { link.fragmentName in it.names }
            as FragmentNameMapper<FragmentName>? ?: throw NoFragmentNameMapperException(link)
        // The fragment is created reflectively with newInstance; a null parameter leaves its
        // arguments null.
        return mapper.getFragmentClass(link).newInstance().apply { arguments = link.parameter?.toBundle() }
    }

    @Suppress("UNCHECKED_CAST")
    override fun route(context: Context, address: DeepLink) {
        // The mapper for the original address is looked up before the chain runs, so an address
        // that no mapper matches throws before any interceptor sees it.
        val link = ListChainFactory(interceptors).createChain().proceed(findDeepLinkMapper(address), address)
        // An interceptor may hand back another link (an authentication link), mapped by its own mapper.
        val mapper = findDeepLinkMapper(link) as DeepLinkMapper<DeepLink>
        // All intents go into one stack builder and start in a single call, in the order the
        // mapper lists the links.
        val stackBuilder = stackBuilderFactory.create(context)
        // Each activity link goes through createIntent, so a link without an activity name mapper
        // throws before any activity starts.
        mapper.mapToActivityLinks(link).forEach { stackBuilder.addIntent(createIntent(context, it)) }
        stackBuilder.startActivities()
    }

    /**
     * Throws NoDeepLinkMapperException when no registered mapper matches.
     */
    private fun findDeepLinkMapper(link: DeepLink): DeepLinkMapper<out DeepLink> =
        deepLinkMappers.firstOrNull { it.matches(link) } ?: throw NoDeepLinkMapperException(link)
}
