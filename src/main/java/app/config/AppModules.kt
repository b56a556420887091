/*
 * Koin module registering one eagerly created CustomerStore singleton, built with the injected
 * Context.
 */
package app.config

import org.koin.dsl.module

var AppModules = module {
    single(createdAtStart = true) { CustomerStore(get()) }
}
