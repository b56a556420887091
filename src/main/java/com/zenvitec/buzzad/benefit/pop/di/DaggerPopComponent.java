/*
 * Builds the object graph for the pop feature from the twelve values passed to
 * factory().create(...), which are checked and then kept as fields. Most accessors and private
 * helpers build a new instance on every call, so two calls to dataStore() or popEventTracker()
 * give separate objects wired from the same stored context, popUnitId and storeKey. The Provider
 * fields set once in initDependencies serve the two nested subcomponents, which read them through
 * their parent reference. PedometerComponentImpl and PottoComponentImpl each turn those providers
 * into a class-keyed map wrapped in a new ViewModelFactory for every fragment they inject.
 */
package com.zenvitec.buzzad.benefit.pop.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop;
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop_Factory;
import com.zenvitec.buzzad.benefit.pop.PopConfig;
import com.zenvitec.buzzad.benefit.pop.PopContentActivity;
import com.zenvitec.buzzad.benefit.pop.PopContentActivity_MembersInjector;
import com.zenvitec.buzzad.benefit.pop.application.PreloadAndShowPopUseCase;
import com.zenvitec.buzzad.benefit.pop.application.ShowPopUseCase;
import com.zenvitec.buzzad.benefit.pop.bi.AttributeMapBuilderImpl;
import com.zenvitec.buzzad.benefit.pop.bi.AttributeMapBuilderImpl_Factory;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker_Factory;
import com.zenvitec.buzzad.benefit.pop.optin.BuzzAdPopOptInManager;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerConfig;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerFragment;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerFragment_MembersInjector;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerHistoryFragment;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerHistoryFragment_MembersInjector;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerHistoryViewModel;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerHistoryViewModel_Factory;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerPopHeaderViewAdapter;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerPopHeaderViewAdapter_MembersInjector;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerRewardBottomSheet;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerRewardBottomSheetViewModel;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerRewardBottomSheetViewModel_Factory;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerRewardBottomSheet_MembersInjector;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerStateUseCase;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerStateUseCase_Factory;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerViewModel;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerViewModel_Factory;
import com.zenvitec.buzzad.benefit.pop.pedometer.di.PedometerComponent;
import com.zenvitec.buzzad.benefit.pop.pedometer.di.PedometerModule_ProvidePedometerConfigFactory;
import com.zenvitec.buzzad.benefit.pop.permission.OverlayPermissionUseCase;
import com.zenvitec.buzzad.benefit.pop.policy.PopIntervalPolicy;
import com.zenvitec.buzzad.benefit.pop.potto.PottoConfig;
import com.zenvitec.buzzad.benefit.pop.potto.PottoFragment;
import com.zenvitec.buzzad.benefit.pop.potto.PottoFragment_MembersInjector;
import com.zenvitec.buzzad.benefit.pop.potto.PottoStateUseCase;
import com.zenvitec.buzzad.benefit.pop.potto.PottoStateUseCase_Factory;
import com.zenvitec.buzzad.benefit.pop.potto.PottoViewModel;
import com.zenvitec.buzzad.benefit.pop.potto.PottoViewModel_Factory;
import com.zenvitec.buzzad.benefit.pop.potto.di.PottoComponent;
import com.zenvitec.buzzad.benefit.pop.potto.di.PottoModule_ProvideLotteryRetrofitFactory;
import com.zenvitec.buzzad.benefit.pop.potto.di.PottoModule_ProvidePottoAdLoaderFactory;
import com.zenvitec.buzzad.benefit.pop.potto.di.PottoModule_ProvidePottoConfigFactory;
import com.zenvitec.buzzad.benefit.pop.potto.model.PottoMapper;
import com.zenvitec.buzzad.benefit.pop.potto.model.PottoMapper_Factory;
import com.zenvitec.buzzad.benefit.pop.presentation.DefaultPopHeaderViewAdapter;
import com.zenvitec.buzzad.benefit.pop.presentation.DefaultPopHeaderViewAdapter_MembersInjector;
import com.zenvitec.buzzad.benefit.pop.preview.data.repository.CustomPreviewMessageRepositoryImpl;
import com.zenvitec.buzzad.benefit.pop.preview.data.source.local.CustomPreviewMessageConfigLocalDataSource;
import com.zenvitec.buzzad.benefit.pop.preview.data.source.local.CustomPreviewMessageStateLocalDataSource;
import com.zenvitec.buzzad.benefit.pop.preview.data.source.remote.CustomPreviewMessageConfigRemoteDataSource;
import com.zenvitec.buzzad.benefit.pop.preview.data.source.remote.CustomPreviewMessageHttpClient;
import com.zenvitec.buzzad.benefit.pop.preview.domain.CustomPreviewMessageUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.FeedToolbarMenuFactory;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry.InquiryGetNotificationCountUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.inquiry.SettingsGetNotificationCountUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.roulette.RouletteGetNotificationCountUseCase;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;
import com.zenvitec.dagger.base.ViewModelFactory;
import com.zenvitec.lottery.LotteryUseCase;
import com.zenvitec.lottery.LotteryUseCase_Factory;
import com.zenvitec.lottery.data.LotteryMapper_Factory;
import com.zenvitec.lottery.data.LotteryRemoteDataSource_Factory;
import com.zenvitec.lottery.data.LotteryRepositoryImpl_Factory;
import com.zenvitec.lottery.di.LotteryModule_ProvideLotteryServiceApiFactory;

import java.util.Collections;
import java.util.Map;

import inject.Provider;

import internal.InstanceFactory;
import internal.MapBuilder;
import internal.Preconditions;

import http.HttpClient;

public final class DaggerPopComponent implements PopComponent {
  /**
   * Self reference handed to the nested component factories, so that PedometerComponentImpl and
   * PottoComponentImpl can reach this component's provider fields and helper methods.
   */
  private final DaggerPopComponent component = this;

  private final Context context;

  private final String popUnitId;

  private final String storeKey;

  private final PopConfig popConfig;

  /**
   * One PopModule is created per component in PopComponentFactory.create and passed to every
   * PopModule_* static provider call made here.
   */
  private final PopModule popModule;

  private final PrivacyPolicyUseCase privacyPolicyUseCase;

  private final FeedViewModelFactory feedViewModelFactory;

  private final SdkFeedGame feedGame;

  private final FeedHandler feedHandler;

  private final HttpClient httpClient;

  /**
   * Wraps the same popUnitId as the plain field; both subcomponents read it, so the pedometer
   * config, the potto config and their view models all key off the unit id the parent uses.
   */
  private Provider<String> popUnitIdProvider;

  private Provider<BuzzAdBenefitBaseConfig> configProvider;

  private Provider<Context> contextProvider;

  /**
   * Used only to build pottoStateUseCaseProvider and pedometerStateUseCaseProvider; the parent's
   * own helpers call dataStore() directly instead.
   */
  private Provider<DataStore> dataStoreProvider;

  private Provider<PottoStateUseCase> pottoStateUseCaseProvider;

  private Provider<PopEventTracker> popEventTrackerProvider;

  private Provider<PedometerStateUseCase> pedometerStateUseCaseProvider;

  private DaggerPopComponent(PopModule popModuleParam, Context contextParam, String popUnitIdParam,
      String storeKeyParam, AuthManager authManagerParam, PopConfig popConfigParam,
      BuzzAdBenefitBaseConfig configParam, PrivacyPolicyUseCase privacyPolicyUseCaseParam,
      FeedConfig feedConfigParam, FeedHandler feedHandlerParam, HttpClient httpClientParam,
      FeedViewModelFactory feedViewModelFactoryParam, SdkFeedGame feedGameParam) {
    this.popConfig = popConfigParam;
    this.popModule = popModuleParam;
    this.context = contextParam;
    this.storeKey = storeKeyParam;
    this.popUnitId = popUnitIdParam;
    this.feedViewModelFactory = feedViewModelFactoryParam;
    this.feedGame = feedGameParam;
    this.feedHandler = feedHandlerParam;
    this.privacyPolicyUseCase = privacyPolicyUseCaseParam;
    this.httpClient = httpClientParam;
    // initDependencies reads the parameters rather than the fields, and the providers it sets
    // exist before any subcomponent can be created, because pedometerComponent() and
    // pottoComponent() can only be called on a finished instance.
    initDependencies(popModuleParam, contextParam, popUnitIdParam, storeKeyParam, authManagerParam, popConfigParam, configParam, privacyPolicyUseCaseParam, feedConfigParam, feedHandlerParam, httpClientParam, feedViewModelFactoryParam, feedGameParam);
  }

  /**
   * The constructor is private, so callers get this factory and pass all twelve values to create,
   * which is the only way to build the component.
   */
  public static Factory factory() {
    return new PopComponentFactory();
  }

  private CustomPreviewMessageConfigLocalDataSource customPreviewMessageConfigLocalDataSource() {
    return new CustomPreviewMessageConfigLocalDataSource(dataStore());
  }

  private CustomPreviewMessageConfigRemoteDataSource customPreviewMessageConfigRemoteDataSource() {
    return new CustomPreviewMessageConfigRemoteDataSource(customPreviewMessageHttpClient());
  }

  private CustomPreviewMessageHttpClient customPreviewMessageHttpClient() {
    return PopModule_ProvideCustomPreviewMessageHttpClientFactory.provideCustomPreviewMessageHttpClient(popModule, httpClient);
  }

  /**
   * Assembles the repository from one remote and two local data sources plus the module's remote
   * config; each local source triggers its own dataStore() call.
   */
  private CustomPreviewMessageRepositoryImpl customPreviewMessageRepository() {
    return new CustomPreviewMessageRepositoryImpl(customPreviewMessageConfigRemoteDataSource(), customPreviewMessageStateLocalDataSource(), customPreviewMessageConfigLocalDataSource(), PopModule_ProvidePopRemoteConfigFactory.providePopRemoteConfig(popModule));
  }

  private CustomPreviewMessageStateLocalDataSource customPreviewMessageStateLocalDataSource() {
    return new CustomPreviewMessageStateLocalDataSource(dataStore());
  }

  /**
   * Every stateful helper goes through this method; it calls the PopModule provider again on each
   * use and caches nothing here, so whether callers share storage depends on what provideDataStore
   * returns for the same context and storeKey.
   */
  private DataStore dataStore() {
    return PopModule_ProvideDataStoreFactory.provideDataStore(popModule, context, storeKey);
  }

  private FeedToolbarMenuFactory feedToolbarMenuFactory() {
    // Only the roulette count depends on component state (feedGame); the settings and inquiry
    // counts are built with no arguments.
    return new FeedToolbarMenuFactory(rouletteGetNotificationCountUseCase(), new SettingsGetNotificationCountUseCase(), new InquiryGetNotificationCountUseCase());
  }

  private OverlayPermissionUseCase overlayPermissionUseCase() {
    return new OverlayPermissionUseCase(popEventTracker());
  }

  /**
   * Each state use case gets its own dataStore() result; the provider-based versions built in
   * initDependencies are the ones the subcomponents use.
   */
  private PedometerStateUseCase pedometerStateUseCase() {
    return new PedometerStateUseCase(dataStore());
  }

  private PopEventTracker popEventTracker() {
    // Each call makes a new tracker with a fresh AttributeMapBuilderImpl, tagged with this
    // component's popUnitId.
    return new PopEventTracker(popUnitId, new AttributeMapBuilderImpl());
  }

  private PopIntervalPolicy popIntervalPolicy() {
    // Combines persisted state from dataStore(), the module's remote config and the popConfig
    // supplied to create.
    return new PopIntervalPolicy(dataStore(), PopModule_ProvidePopRemoteConfigFactory.providePopRemoteConfig(popModule), popConfig);
  }

  private PottoStateUseCase pottoStateUseCase() {
    return new PottoStateUseCase(dataStore());
  }

  private RouletteGetNotificationCountUseCase rouletteGetNotificationCountUseCase() {
    return new RouletteGetNotificationCountUseCase(feedGame);
  }

  @SuppressWarnings("unchecked")
  private void initDependencies(final PopModule popModuleParam, final Context contextParam,
      final String popUnitIdParam, final String storeKeyParam, final AuthManager authManagerParam,
      final PopConfig popConfigParam, final BuzzAdBenefitBaseConfig configParam,
      final PrivacyPolicyUseCase privacyPolicyUseCaseParam, final FeedConfig feedConfigParam,
      final FeedHandler feedHandlerParam, final HttpClient httpClientParam,
      final FeedViewModelFactory feedViewModelFactoryParam, final SdkFeedGame feedGameParam) {
    // Order matters: each create call receives the current value of the provider fields passed to
    // it, so dataStoreProvider must be assigned before the two state use case providers that wrap
    // it, or they would be handed a null provider.
    this.popUnitIdProvider = InstanceFactory.create(popUnitIdParam);
    this.configProvider = InstanceFactory.create(configParam);
    this.contextProvider = InstanceFactory.create(contextParam);
    // The store key provider is needed only to build dataStoreProvider, so it stays a local
    // variable.
    internal.Factory<String> storeKeyProvider = InstanceFactory.create(storeKeyParam);
    this.dataStoreProvider = PopModule_ProvideDataStoreFactory.create(popModuleParam, contextProvider, storeKeyProvider);
    this.pottoStateUseCaseProvider = PottoStateUseCase_Factory.create(dataStoreProvider);
    // The raw Provider cast makes the AttributeMapBuilderImpl factory fit the parameter type
    // PopEventTracker_Factory.create expects, which is why the method suppresses unchecked
    // warnings.
    this.popEventTrackerProvider = PopEventTracker_Factory.create(popUnitIdProvider, (Provider) AttributeMapBuilderImpl_Factory.create());
    this.pedometerStateUseCaseProvider = PedometerStateUseCase_Factory.create(dataStoreProvider);
  }

  @Override
  public BuzzAdPop buzzAdPop() {
    // Passes plain values rather than providers: the context, a new opt-in manager, the stored
    // popConfig and a new tracker.
    return BuzzAdPop_Factory.newInstance(context, popOptInManager(), popConfig(), popEventTracker());
  }

  @Override
  public CustomPreviewMessageUseCase customPreviewMessageUseCase() {
    // Each call builds a new use case over a new repository graph, keyed by popUnitId.
    return new CustomPreviewMessageUseCase(popUnitId, customPreviewMessageRepository());
  }

  @Override
  public FeedHandler feedHandler() {
    // Returns the instance given to create on every call; the same object is also passed into
    // ShowPopUseCase and PreloadAndShowPopUseCase.
    return feedHandler;
  }

  // BuzzAdPop has no members to inject.
  @Override
  public void inject(final BuzzAdPop buzzAdPop) {
  }

  @Override
  public void inject(final PopContentActivity popContentActivity) {
    injectPopContentActivity(popContentActivity);
  }

  @Override
  public PedometerComponent.Factory pedometerComponent() {
    // Each call returns a new factory, and each create() on it builds a new subcomponent with its
    // own view model providers.
    return new PedometerComponentFactory(component);
  }

  @Override
  public PopConfig popConfig() {
    return popConfig;
  }

  @Override
  public BuzzAdPopOptInManager popOptInManager() {
    // A new manager over a new dataStore() result on every call.
    return new BuzzAdPopOptInManager(dataStore());
  }

  @Override
  public PottoComponent.Factory pottoComponent() {
    return new PottoComponentFactory(component);
  }

  @Override
  public PreloadAndShowPopUseCase preloadAndShowPopUseCase() {
    // Builds a full ShowPopUseCase plus a separate tracker and opt-in manager, so the opt-in
    // manager here holds a different DataStore object from the ones inside ShowPopUseCase.
    return new PreloadAndShowPopUseCase(feedHandler, showPopUseCase(), popEventTracker(), popOptInManager());
  }

  @Override
  public PrivacyPolicyManager privacyPolicyManager() {
    // A new manager each call, all wrapping the single PrivacyPolicyUseCase held by the component.
    return new PrivacyPolicyManager(privacyPolicyUseCase);
  }

  @Override
  public ShowPopUseCase showPopUseCase() {
    // The most costly accessor: dataStore() runs once directly, twice inside
    // customPreviewMessageUseCase() (one for each local source) and once in popIntervalPolicy(),
    // so one ShowPopUseCase triggers four provideDataStore calls.
    return new ShowPopUseCase(context, popUnitId, feedHandler, dataStore(), popConfig(), customPreviewMessageUseCase(), popIntervalPolicy(), privacyPolicyUseCase);
  }

  /**
   * Each member comes from a fresh helper call except popUnitId, feedViewModelFactory and
   * feedGame, which are the component's stored instances shared with every other injection;
   * feedGame is injected as the roulette and also backs the toolbar menu's roulette count.
   */
  private PopContentActivity injectPopContentActivity(PopContentActivity instance) {
    PopContentActivity_MembersInjector.injectPopConfig(instance, popConfig());
    PopContentActivity_MembersInjector.injectPedometerStateUseCase(instance, pedometerStateUseCase());
    PopContentActivity_MembersInjector.injectPottoStateUseCase(instance, pottoStateUseCase());
    PopContentActivity_MembersInjector.injectPopEventTracker(instance, popEventTracker());
    PopContentActivity_MembersInjector.injectPopUnitId(instance, popUnitId);
    PopContentActivity_MembersInjector.injectFeedViewModelFactory(instance, feedViewModelFactory);
    PopContentActivity_MembersInjector.injectOverlayPermissionUseCase(instance, overlayPermissionUseCase());
    PopContentActivity_MembersInjector.injectBuzzRoulette(instance, feedGame);
    PopContentActivity_MembersInjector.injectToolbarMenuFactory(instance, feedToolbarMenuFactory());
    return instance;
  }

  @Override
  public void inject(final PedometerPopHeaderViewAdapter pedometerPopHeaderViewAdapter) {
    injectPedometerPopHeader(pedometerPopHeaderViewAdapter);
  }

  private PedometerPopHeaderViewAdapter injectPedometerPopHeader(
      PedometerPopHeaderViewAdapter instance) {
    PedometerPopHeaderViewAdapter_MembersInjector.injectPopConfig(instance, popConfig());
    return instance;
  }

  @Override
  public void inject(final DefaultPopHeaderViewAdapter defaultPopHeaderViewAdapter) {
    injectDefaultPopHeader(defaultPopHeaderViewAdapter);
  }

  private DefaultPopHeaderViewAdapter injectDefaultPopHeader(
      DefaultPopHeaderViewAdapter instance) {
    DefaultPopHeaderViewAdapter_MembersInjector.injectPopConfig(instance, popConfig());
    // The remote config is requested from the module again on every injection rather than held in
    // a field.
    DefaultPopHeaderViewAdapter_MembersInjector.injectPopRemoteConfig(instance, PopModule_ProvidePopRemoteConfigFactory.providePopRemoteConfig(popModule));
    return instance;
  }

  /**
   * Passes each argument to Preconditions.checkNotNull in parameter order, then builds a new
   * PopModule for every component, so two components never share module state.
   */
  private static final class PopComponentFactory implements Factory {
    @Override
    public PopComponent create(Context context, String popUnitId, String storeKey,
        AuthManager authManager, PopConfig popConfig, BuzzAdBenefitBaseConfig config,
        PrivacyPolicyUseCase privacyPolicyUseCase, FeedConfig feedConfig, FeedHandler feedHandler,
        HttpClient httpClient, FeedViewModelFactory feedViewModelFactory, SdkFeedGame feedGame) {
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(popUnitId);
      Preconditions.checkNotNull(storeKey);
      Preconditions.checkNotNull(authManager);
      Preconditions.checkNotNull(popConfig);
      Preconditions.checkNotNull(config);
      Preconditions.checkNotNull(privacyPolicyUseCase);
      Preconditions.checkNotNull(feedConfig);
      Preconditions.checkNotNull(feedHandler);
      Preconditions.checkNotNull(httpClient);
      Preconditions.checkNotNull(feedViewModelFactory);
      Preconditions.checkNotNull(feedGame);
      return new DaggerPopComponent(new PopModule(), context, popUnitId, storeKey, authManager, popConfig, config, privacyPolicyUseCase, feedConfig, feedHandler, httpClient, feedViewModelFactory, feedGame);
    }
  }

  private static final class PedometerComponentFactory implements PedometerComponent.Factory {
    private final DaggerPopComponent component;

    private PedometerComponentFactory(DaggerPopComponent component) {
      this.component = component;
    }

    @Override
    public PedometerComponent create() {
      return new PedometerComponentImpl(component);
    }
  }

  /**
   * Keeps no state beyond the parent reference and its view model providers; the tracker, unit id
   * and state use case providers come from the parent, so pedometer view models use the same
   * sources as the parent.
   */
  private static final class PedometerComponentImpl implements PedometerComponent {
    private final DaggerPopComponent component;

    private PedometerComponentImpl(DaggerPopComponent component) {
      this.component = component;
      initViewModels();
    }

    private Provider<PedometerConfig> pedometerConfigProvider;

    private Provider<PedometerViewModel> pedometerViewModelProvider;

    private Provider<PedometerHistoryViewModel> pedometerHistoryViewModelProvider;

    private Provider<PedometerRewardBottomSheetViewModel> pedometerRewardBottomSheetViewModelProvider;

    @SuppressWarnings("unchecked")
    private void initViewModels() {
      // pedometerConfigProvider must be assigned first because the three view model factories
      // receive its current value.
      this.pedometerConfigProvider = PedometerModule_ProvidePedometerConfigFactory.create(component.popUnitIdProvider);
      this.pedometerViewModelProvider = PedometerViewModel_Factory.create(pedometerConfigProvider, component.popEventTrackerProvider, component.popUnitIdProvider, component.pedometerStateUseCaseProvider);
      this.pedometerHistoryViewModelProvider = PedometerHistoryViewModel_Factory.create(pedometerConfigProvider, component.popEventTrackerProvider, component.popUnitIdProvider, component.pedometerStateUseCaseProvider);
      this.pedometerRewardBottomSheetViewModelProvider = PedometerRewardBottomSheetViewModel_Factory.create(pedometerConfigProvider);
    }

    @Override
    public void inject(PedometerFragment fragment) {
      injectPedometerFragment(fragment);
    }

    @Override
    public void inject(PedometerHistoryFragment fragment) {
      injectPedometerHistoryFragment(fragment);
    }

    @Override
    public void inject(PedometerRewardBottomSheet sheet) {
      injectPedometerRewardBottomSheet(sheet);
    }

    @Override
    public PedometerConfig pedometerConfig() {
      // Calls the config provider directly with the stored unit id rather than going through
      // pedometerConfigProvider, so the injected config and the view models' config come from
      // separate provider calls for the same id.
      return PedometerModule_ProvidePedometerConfigFactory.providePedometerConfig(component.popUnitId);
    }

    private PedometerFragment injectPedometerFragment(PedometerFragment instance) {
      // Each injection gets a new ViewModelFactory over a newly built map.
      PedometerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      PedometerFragment_MembersInjector.injectPedometerConfig(instance, pedometerConfig());
      PedometerFragment_MembersInjector.injectPopConfig(instance, component.popConfig());
      return instance;
    }

    private PedometerHistoryFragment injectPedometerHistoryFragment(PedometerHistoryFragment instance) {
      PedometerHistoryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      PedometerHistoryFragment_MembersInjector.injectPedometerConfig(instance, pedometerConfig());
      PedometerHistoryFragment_MembersInjector.injectPopConfig(instance, component.popConfig());
      return instance;
    }

    private PedometerRewardBottomSheet injectPedometerRewardBottomSheet(
        PedometerRewardBottomSheet instance) {
      // Unlike the two fragments, the bottom sheet receives no PopConfig.
      PedometerRewardBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      PedometerRewardBottomSheet_MembersInjector.injectPedometerConfig(instance, pedometerConfig());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      // The builder is sized for exactly the three entries; the raw Provider casts let typed
      // providers sit under Provider<ViewModel>, and the map has no entry for any other view model
      // class.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(PedometerViewModel.class, (Provider) pedometerViewModelProvider).put(PedometerHistoryViewModel.class, (Provider) pedometerHistoryViewModelProvider).put(PedometerRewardBottomSheetViewModel.class, (Provider) pedometerRewardBottomSheetViewModelProvider).build();
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelMap());
    }
  }

  private static final class PottoComponentFactory implements PottoComponent.Factory {
    private final DaggerPopComponent component;

    private PottoComponentFactory(DaggerPopComponent component) {
      this.component = component;
    }

    @Override
    public PottoComponent create() {
      return new PottoComponentImpl(component);
    }
  }

  /**
   * Built on each create() of PottoComponentFactory; it adds lottery, mapper and ad loader
   * providers on top of the parent's providers.
   */
  private static final class PottoComponentImpl implements PottoComponent {
    private final DaggerPopComponent component;

    private PottoComponentImpl(DaggerPopComponent component) {
      this.component = component;
      initDependencies();
    }

    private Provider<PottoConfig> pottoConfigProvider;

    private Provider<LotteryUseCase> lotteryUseCaseProvider;

    private Provider<PottoMapper> pottoMapperProvider;

    private Provider<NativeAdLoader> nativeAdLoaderProvider;

    private Provider<PottoViewModel> pottoViewModelProvider;

    @SuppressWarnings("unchecked")
    private void initDependencies() {
      // pottoConfigProvider comes first because both the ad loader factory and the view model
      // factory take its current value.
      this.pottoConfigProvider = PottoModule_ProvidePottoConfigFactory.create(component.popUnitIdProvider, component.configProvider);
      // Builds the lottery chain inside out: the context feeds the Retrofit provider, which feeds
      // the service API; that API and LotteryMapper form the remote data source, which feeds the
      // repository and finally LotteryUseCase. The raw casts satisfy the parameter types of each
      // next factory.
      this.lotteryUseCaseProvider = LotteryUseCase_Factory.create((Provider) LotteryRepositoryImpl_Factory.create((Provider) LotteryRemoteDataSource_Factory.create(LotteryModule_ProvideLotteryServiceApiFactory.create(PottoModule_ProvideLotteryRetrofitFactory.create(component.contextProvider)), LotteryMapper_Factory.create())));
      this.pottoMapperProvider = PottoMapper_Factory.create(component.contextProvider);
      this.nativeAdLoaderProvider = PottoModule_ProvidePottoAdLoaderFactory.create(pottoConfigProvider);
      // The view model mixes this subcomponent's providers with the parent's
      // pottoStateUseCaseProvider and popUnitIdProvider.
      this.pottoViewModelProvider = PottoViewModel_Factory.create(pottoConfigProvider, lotteryUseCaseProvider, component.pottoStateUseCaseProvider, pottoMapperProvider, nativeAdLoaderProvider, component.popUnitIdProvider);
    }

    @Override
    public void inject(PottoFragment fragment) {
      injectPottoFragment(fragment);
    }

    private PottoFragment injectPottoFragment(PottoFragment instance) {
      // The tracker is a new instance from the parent's helper method, not from
      // popEventTrackerProvider.
      PottoFragment_MembersInjector.injectPopEventTracker(instance, component.popEventTracker());
      PottoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      // With a single view model, an immutable single-entry map replaces MapBuilder.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(PottoViewModel.class, (Provider) pottoViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelMap());
    }
  }
}
