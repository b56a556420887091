/*
 * Turns the repository's string values into typed reads, each falling back to the caller's default
 * when the key is missing. getLong and getDouble also fall back when the value fails to parse.
 * update checks freshness first and skips the repository update when none is required.
 */
package com.zenvitec.lib.config.domain

import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ConfigUseCase @Inject constructor(
    private val repository: ConfigRepository,
) {
    fun fetchConfigs(): Single<Config> = repository.fetchConfigs()

    fun getString(
        key: String,
        defaultValue: String,
    ): String = repository.getConfig(key) ?: defaultValue

    fun getLong(
        key: String,
        defaultValue: Long,
    ): Long {
        return try {
            // "42" gives 42L, while "4.2" throws NumberFormatException, which is logged and yields
            // defaultValue.
            repository.getConfig(key)?.toLong() ?: defaultValue
        } catch (e: NumberFormatException) {
            BuzzLog.e(TAG, "Failed to parse long", e)
            defaultValue
        }
    }

    fun getBoolean(
        key: String,
        defaultValue: Boolean,
    ): Boolean = repository.getConfig(key)?.toBoolean() ?: defaultValue

    fun getDouble(
        key: String,
        defaultValue: Double,
    ): Double {
        return try {
            // "1e3" parses to 1000.0, while "abc" is logged and yields defaultValue.
            repository.getConfig(key)?.toDouble() ?: defaultValue
        } catch (e: NumberFormatException) {
            BuzzLog.e(TAG, "Failed to parse double", e)
            defaultValue
        }
    }

    fun isUpdateRequired(configParams: ConfigParams): Boolean = repository.isUpdateRequired(configParams)

    fun update(configParams: ConfigParams): Completable =
        if (repository.isUpdateRequired(configParams)) {
            repository.update(configParams)
        } else {
            Completable.complete()
        }

    companion object {
        private const val TAG = "ConfigUseCase"
    }
}
