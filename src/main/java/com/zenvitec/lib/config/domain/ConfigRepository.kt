/*
 * Contract between ConfigUseCase and the data layer: a remote fetch, a synchronous lookup by key,
 * a freshness check per ConfigParams, and an update that completes without a value.
 */
package com.zenvitec.lib.config.domain

import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ConfigRepository {
    fun fetchConfigs(): Single<Config>
    fun getConfig(key: String): String?
    fun isUpdateRequired(configParams: ConfigParams): Boolean
    fun update(configParams: ConfigParams): Completable
}
