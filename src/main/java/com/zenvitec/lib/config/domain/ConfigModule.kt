/*
 * Dagger module for the config feature. The nested binding module binds the local and remote
 * sources to ConfigDataSource under the same @Named tags that ConfigRepositoryImpl asks for, and
 * binds the memory metadata source and the repository implementation. The outer module is built
 * from a Context and ConfigParams and derives the rest from them: SharedPreferences, the mapper,
 * an IO scheduler, an API client with base path and headers, and the request model.
 */
package com.zenvitec.lib.config.domain

import android.content.Context
import android.content.SharedPreferences
import com.zenvitec.config.api.ConfigServiceApi
import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.data.ConfigDataSource
import com.zenvitec.lib.config.data.ConfigLocalDataSource
import com.zenvitec.lib.config.data.ConfigMapper
import com.zenvitec.lib.config.data.ConfigMetadataMemorySource
import com.zenvitec.lib.config.data.ConfigMetadataSource
import com.zenvitec.lib.config.data.ConfigRemoteDataSource
import com.zenvitec.lib.config.data.ConfigRepositoryImpl
import com.zenvitec.lib.config.domain.model.ConfigRequest
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.lib.header.HeaderBuilder
import dagger.Binds
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Named

@Module
class ConfigModule(
    private val context: Context,
    private val configParams: ConfigParams,
) {
    @Module
    abstract class ConfigBindingModule {
        @Binds
        @Named(ConfigLocalDataSource.TAG)
        abstract fun bindConfigLocalDataSource(configLocalDataSource: ConfigLocalDataSource): ConfigDataSource

        @Binds
        @Named(ConfigRemoteDataSource.TAG)
        abstract fun bindConfigRemoteDataSource(configRemoteDataSource: ConfigRemoteDataSource): ConfigDataSource

        @Binds
        abstract fun bindConfigMetadataSource(configMetadataMemorySource: ConfigMetadataMemorySource): ConfigMetadataSource

        @Binds
        abstract fun bindConfigRepository(configRepositoryImpl: ConfigRepositoryImpl): ConfigRepository
    }

    @Provides
    fun provideSharedPrefs(): SharedPreferences = context.getSharedPreferences("configPrefs-v1", Context.MODE_PRIVATE)

    @Provides
    fun provideMapper(): ConfigMapper = ConfigMapper()

    @Provides
    @Named("subscribeSchedulerLocal")
    fun provideMainScheduler(): Scheduler = Schedulers.io()

    /**
     * A null sdkName or sdkVersion falls back to the companion defaults, and a non-null authToken
     * selects the header set built with that token.
     */
    private fun provideHeader(): Map<String, String> {
        val headerBuilder =
            HeaderBuilder(
                configParams.appId,
                configParams.sdkName ?: DEFAULT_CONFIG_SDK_NAME,
                configParams.sdkVersion ?: DEFAULT_CONFIG_SDK_VERSION,
                configParams.sdkVersionCode,
            )
        val authToken = configParams.authToken
        return if (authToken == null) {
            headerBuilder.buildDefaultHeaders(context)
        } else {
            headerBuilder.buildHeadersWithAuthToken(context, authToken)
        }
    }

    @Provides
    fun provideConfigServiceApi(): ConfigServiceApi =
        ConfigServiceApi().apply {
            // The provider is unscoped, so each injection builds a new client and reads the BASE
            // URL again.
            apiClient.basePath = ServerUrlSettings.get(ServerDomain.BASE).url
            val headers = provideHeader()
            // Each header becomes a default header on this client's requests.
            for ((headerName, headerValue) in headers) {
                apiClient.addDefaultHeader(headerName, headerValue)
            }
        }

    @Provides
    fun provideConfigRequest(): ConfigRequest =
        ConfigRequest(
            appId = configParams.appId,
            adUnitId = configParams.unitId,
            ifa = configParams.ifa,
            sdkVersion = configParams.sdkVersion,
            sdkName = configParams.sdkName,
        )

    companion object {
        private const val DEFAULT_CONFIG_SDK_NAME = "buzz-config"
        private const val DEFAULT_CONFIG_SDK_VERSION = "2.9.0"
    }
}
