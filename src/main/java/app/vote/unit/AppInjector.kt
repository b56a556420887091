/*
 * Lazily resolves a CustomerStore from the Koin container reached through the given component,
 * passing the optional qualifier and parameters on every invoke.
 */
package app.vote.unit

import android.content.ComponentCallbacks

import app.config.CustomerStore

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AppInjector(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier? = null, private val parameters: ParametersDefinition? = null): Function0<CustomerStore> {
	override fun invoke(): CustomerStore = callbacks.getKoin().get(qualifier, parameters)
}
