/*
 * Serves config through three sources: fetches and updates read from the remote source, key
 * lookups read from the local source, and the metadata source decides whether an update is needed.
 * An update pulls all configs remotely, writes them locally, then records a fresh ConfigMetadata
 * for the given params.
 */
package com.zenvitec.lib.config.data

import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.domain.ConfigRepository
import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named

class ConfigRepositoryImpl @Inject constructor(
    @Named(ConfigRemoteDataSource.TAG) private val configRemoteDataSource: ConfigDataSource,
    @Named(ConfigLocalDataSource.TAG) private val configLocalDataSource: ConfigDataSource,
    private val configMetadataSource: ConfigMetadataSource,
) : ConfigRepository {

    override fun fetchConfigs(): Single<Config> {
        return configRemoteDataSource.getAllConfig()
    }

    override fun getConfig(key: String): String? {
        return configLocalDataSource.getValue(key)
    }

    override fun isUpdateRequired(configParams: ConfigParams): Boolean {
        // The "!= false" check makes missing metadata (null) count the same as outdated metadata,
        // so only stored metadata that is not outdated returns false.
        return configMetadataSource.getConfigMetadata(configParams)?.isOutdated() != false
    }

    override fun update(configParams: ConfigParams): Completable {
        // The doOnSuccess steps run in order, so metadata is stored only after the local write
        // returns without throwing; a remote failure skips both and errors the Completable.
        return configRemoteDataSource.getAllConfig()
            .doOnSuccess { configLocalDataSource.updateConfig(it) }
            .doOnSuccess { configMetadataSource.setConfigMetadata(configParams, ConfigMetadata()) }
            .ignoreElement()
    }

    companion object {
        const val TAG = "ConfigRepositoryImpl"
    }
}
