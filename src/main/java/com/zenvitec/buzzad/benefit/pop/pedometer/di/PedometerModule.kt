/*
 * Builds the pedometer feature's Dagger bindings. PedometerConfig comes from the pop unit's config
 * on the SDK singleton, so the graph must already bind a @PopUnitId string. The nested module puts
 * the three pedometer view models into a Map<Class, ViewModel> multibinding keyed by class. The
 * outer object does not include the nested module, so a component must list both.
 */
package com.zenvitec.buzzad.benefit.pop.pedometer.di

import androidx.lifecycle.ViewModel

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.pop.PopConfig
import com.zenvitec.buzzad.benefit.pop.di.PopUnitId
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerConfig
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerHistoryViewModel
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerRewardBottomSheetViewModel
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerViewModel
import com.zenvitec.dagger.base.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
object PedometerModule {
    @Provides
    fun providePedometerConfig(
        @PopUnitId popUnitId: String
    ): PedometerConfig {
        // If no PopConfig is registered for the unit, or its pedometerConfig is null, the
        // safe-call chain reaches the throw. Injecting PedometerConfig then fails with
        // IllegalStateException instead of yielding null.
        return BuzzAdBenefitBase.getInstance()
            .config
            .getUnitConfig(popUnitId, PopConfig::class.java)
            ?.pedometerConfig
            ?: throw IllegalStateException("Add PopConfig to BuzzAdBenefit and pedometer unit id must not be null to use Pedometer module")
    }

    @Module
    abstract class PedometerBindingModule {
        @Binds
        @IntoMap
        @ViewModelKey(PedometerViewModel::class)
        abstract fun providePedometerViewModel(viewModel: PedometerViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(PedometerHistoryViewModel::class)
        abstract fun providePedometerHistoryViewModel(viewModel: PedometerHistoryViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(PedometerRewardBottomSheetViewModel::class)
        abstract fun providePedometerRewardBottomSheetViewModel(viewModel: PedometerRewardBottomSheetViewModel): ViewModel
    }
}
