/*
 * Wires the whole object graph for the application. The builder takes the Application and creates
 * a new AppModule, then initialize links each provider to the providers it depends on.
 * Infrastructure, DAOs, repositories and the ViewModelFactory are wrapped in DoubleCheck, so each
 * is built once per component on first use; the view model and worker factory providers are not
 * wrapped. inject gives the application a DispatchingAndroidInjector keyed by five screen classes,
 * plus an AppWorkerFactory. Each screen's subcomponent then sets that screen's fields from the
 * component's shared providers.
 */
package com.selraria.postutme.di;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import com.google.gson.Gson;
import com.selraria.postutme.ApplicationMembersInjector;
import com.selraria.postutme.FaceyourbookApplication;
import com.selraria.postutme.data.local_database.AppDatabase;
import com.selraria.postutme.data.local_database.dao.AnswerDao;
import com.selraria.postutme.data.local_database.dao.OptionDao;
import com.selraria.postutme.data.local_database.dao.QuestionDao;
import com.selraria.postutme.data.local_database.dao.SessionDao;
import com.selraria.postutme.data.web_service.Api;
import com.selraria.postutme.data.web_service.Api_Factory;
import com.selraria.postutme.data.web_service.Services.LoginService;
import com.selraria.postutme.data.web_service.Services.QuestionService;
import com.selraria.postutme.di.LoginSubcomponent.LoginSubcomponentFactory;
import com.selraria.postutme.di.OnBoardingSubcomponent.OnBoardingSubcomponentFactory;
import com.selraria.postutme.di.SplashSubcomponent.SplashSubcomponentFactory;
import com.selraria.postutme.di.TestSessionSubcomponent.TestSessionSubcomponentFactory;
import com.selraria.postutme.repository.UserRepositoryFactory;
import com.selraria.postutme.repository.ExamRepository;
import com.selraria.postutme.repository.ExamRepositoryFactory;
import com.selraria.postutme.repository.SessionRepository;
import com.selraria.postutme.repository.SessionRepositoryFactory;
import com.selraria.postutme.repository.UserRepository;
import com.selraria.postutme.services.DownloadQuestionsWork;
import com.selraria.postutme.services.DownloadQuestionsWorkFactory;
import com.selraria.postutme.ui.authentication.LoginViewModel_Factory;
import com.selraria.postutme.ui.authentication.Login;
import com.selraria.postutme.ui.authentication.LoginMembersInjector;
import com.selraria.postutme.ui.authentication.LoginViewModel;
import com.selraria.postutme.ui.onboarding.OnBoarding;
import com.selraria.postutme.ui.onboarding.OnBoarding_MembersInjector;
import com.selraria.postutme.ui.onboarding.OnboardingViewModel;
import com.selraria.postutme.ui.onboarding.OnboardingViewModel_Factory;
import com.selraria.postutme.ui.splash.Splash;
import com.selraria.postutme.ui.splash.SplashViewModel;
import com.selraria.postutme.ui.splash.SplashViewModel_Factory;
import com.selraria.postutme.ui.splash.Splash_MembersInjector;
import com.selraria.postutme.ui.test_result.TestResult;
import com.selraria.postutme.ui.test_result.TestResultViewModel;
import com.selraria.postutme.ui.test_result.TestResultViewModel_Factory;
import com.selraria.postutme.ui.test_result.TestResult_MembersInjector;
import com.selraria.postutme.ui.test_session.TestSessionViewModel_Factory;
import com.selraria.postutme.ui.test_session.TestSession;
import com.selraria.postutme.ui.test_session.TestSessionInjector;
import com.selraria.postutme.ui.test_session.TestSessionViewModel;
import com.selraria.postutme.factory.AppWorkerFactory;
import com.selraria.postutme.factory.ViewModelFactory;
import com.selraria.postutme.factory.ViewModelFactoryProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

@SuppressWarnings({
    "unchecked", "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Each of these five providers creates a new subcomponent factory on every get;
  // activityInjectorFactories registers them by screen class.
  private Provider<SplashSubcomponentFactory> splashSubcomponentFactoryProvider;

  private Provider<OnBoardingSubcomponentFactory> onBoardingSubcomponentFactoryProvider;

  private Provider<LoginSubcomponentFactory> loginSubcomponentFactoryProvider;

  private Provider<TestSessionSubcomponentFactory> testSessionSubcomponentFactoryProvider;

  private Provider<TestResultSubcomponent.TestResultSubcomponentFactory> testResultSubcomponentFactoryProvider;

  private Provider<Gson> provideGsonProvider;

  // Hands back the Application given to the builder.
  private Provider<Application> applicationProvider;

  private Provider<Cache> provideCacheProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // There are two Retrofit providers of the same type, told apart only by field. The question one
  // feeds QuestionService and the login one feeds LoginService.
  private Provider<Retrofit> provideQuestionRetrofitProvider;

  private Provider<QuestionService> provideQuestionServiceProvider;

  private Provider<Retrofit> provideLoginRetrofitProvider;

  private Provider<LoginService> provideLoginServiceProvider;

  private Provider<Api> apiProvider;

  private Provider<AppDatabase> provideDatabaseProvider;

  private Provider<QuestionDao> provideQuestionDaoProvider;

  private Provider<OptionDao> provideOptionDaoProvider;

  private Provider<AnswerDao> provideAnswerDaoProvider;

  private Provider<ExamRepository> examRepositoryProvider;

  // Not wrapped in DoubleCheck, unlike the ExamRepository it depends on.
  private Provider<DownloadQuestionsWork.DownloadQuestionsWorkFactory> downloadQuestionsWorkFactoryProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<UserRepository> userRepositoryProvider;

  // The view model providers are not wrapped in DoubleCheck, so the component itself caches no
  // view model.
  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<OnboardingViewModel> onboardingViewModelProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<SessionDao> provideSessionDaoProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<TestSessionViewModel> testSessionViewModelProvider;

  private Provider<TestResultViewModel> testResultViewModelProvider;

  // Maps each view model class to its provider and is passed to ViewModelFactoryProvider.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelClassesProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Private, so a component can only come from the builder, which requires a non-null Application.
  private DaggerApplicationComponent(AppModule appModuleParam, Application applicationParam) {
    initialize(appModuleParam, applicationParam);

  }

  public static ApplicationComponentBuilder builder() {
    return new ApplicationComponentBuilderImpl();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final Application applicationParam) {
    // Inner-class instances capture this component, so the subcomponents they create can read its
    // singleton providers.
    this.splashSubcomponentFactoryProvider = new Provider<SplashSubcomponentFactory>() {
      @Override
      public SplashSubcomponentFactory get() {
        return new SplashSubcomponentFactoryImpl();
      }
    };
    this.onBoardingSubcomponentFactoryProvider = new Provider<OnBoardingSubcomponentFactory>() {
      @Override
      public OnBoardingSubcomponentFactory get() {
        return new OnBoardingSubcomponentFactoryImpl();
      }
    };
    this.loginSubcomponentFactoryProvider = new Provider<LoginSubcomponentFactory>() {
      @Override
      public LoginSubcomponentFactory get() {
        return new LoginSubcomponentFactoryImpl();
      }
    };
    this.testSessionSubcomponentFactoryProvider = new Provider<TestSessionSubcomponentFactory>() {
      @Override
      public TestSessionSubcomponentFactory get() {
        return new TestSessionSubcomponentFactoryImpl();
      }
    };
    this.testResultSubcomponentFactoryProvider = new Provider<TestResultSubcomponent.TestResultSubcomponentFactory>() {
      @Override
      public TestResultSubcomponent.TestResultSubcomponentFactory get() {
        return new TestResultSubcomponentFactoryImpl();
      }
    };
    // DoubleCheck keeps the first result, so one Gson serves both Retrofit instances.
    this.provideGsonProvider = DoubleCheck.provider(GsonFactory.create(appModuleParam));
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // The cache and, further down, the database both come from the same Application instance.
    this.provideCacheProvider = DoubleCheck.provider(CacheFactory.create(appModuleParam, applicationProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(appModuleParam, provideCacheProvider));
    // The question and login Retrofit share the one Gson and the one OkHttpClient, and so share
    // the one 10 MiB disk cache.
    this.provideQuestionRetrofitProvider = DoubleCheck.provider(QuestionRetrofitFactory.create(appModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    this.provideQuestionServiceProvider = DoubleCheck.provider(QuestionServiceFactory.create(appModuleParam, provideQuestionRetrofitProvider));
    this.provideLoginRetrofitProvider = DoubleCheck.provider(LoginRetrofitFactory.create(appModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    this.provideLoginServiceProvider = DoubleCheck.provider(LoginServiceFactory.create(appModuleParam, provideLoginRetrofitProvider));
    // Api combines the two services as a singleton; ExamRepository and UserRepository receive the
    // same instance.
    this.apiProvider = DoubleCheck.provider(Api_Factory.create(provideQuestionServiceProvider, provideLoginServiceProvider));
    // There is one AppDatabase per component, and every DAO provider below asks this same
    // instance.
    this.provideDatabaseProvider = DoubleCheck.provider(DatabaseFactory.create(appModuleParam, applicationProvider));
    this.provideQuestionDaoProvider = DoubleCheck.provider(QuestionDaoFactory.create(appModuleParam, provideDatabaseProvider));
    this.provideOptionDaoProvider = DoubleCheck.provider(OptionDaoFactory.create(appModuleParam, provideDatabaseProvider));
    this.provideAnswerDaoProvider = DoubleCheck.provider(AnswerDaoFactory.create(appModuleParam, provideDatabaseProvider));
    // ExamRepository needs the Api plus the question, option and answer DAOs.
    this.examRepositoryProvider = DoubleCheck.provider(ExamRepositoryFactory.create(apiProvider, provideQuestionDaoProvider, provideOptionDaoProvider, provideAnswerDaoProvider));
    this.downloadQuestionsWorkFactoryProvider = DownloadQuestionsWorkFactory.create(examRepositoryProvider);
    this.provideSharedPreferencesProvider = DoubleCheck.provider(PreferencesFactory.create(appModuleParam, applicationProvider));
    // UserRepository combines the stored preferences with the Api. The splash, onboarding and
    // login view models and the Splash activity all receive this one instance.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepositoryFactory.create(provideSharedPreferencesProvider, apiProvider));
    // Every get goes straight to the view model's factory class; the component adds no caching of
    // its own.
    this.splashViewModelProvider = SplashViewModel_Factory.create(applicationProvider, userRepositoryProvider);
    this.onboardingViewModelProvider = OnboardingViewModel_Factory.create(userRepositoryProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(applicationProvider, userRepositoryProvider);
    // SessionDao comes from the same singleton database as the other DAOs.
    this.provideSessionDaoProvider = DoubleCheck.provider(SessionDaoFactory.create(appModuleParam, provideDatabaseProvider));
    // Both the session and result view models share this one SessionRepository.
    this.sessionRepositoryProvider = DoubleCheck.provider(SessionRepositoryFactory.create(provideSharedPreferencesProvider, provideSessionDaoProvider, provideQuestionDaoProvider, provideOptionDaoProvider, provideAnswerDaoProvider));
    // The test session and test result view models receive the same SessionRepository, so state
    // either one writes through it is visible to the other.
    this.testSessionViewModelProvider = TestSessionViewModel_Factory.create(sessionRepositoryProvider);
    this.testResultViewModelProvider = TestResultViewModel_Factory.create(sessionRepositoryProvider);
    // Holds five entries, matching the size hint given to builder. The raw Provider casts widen
    // each typed provider to Provider<ViewModel>. A view model class left out here is absent from
    // the map the ViewModelFactory receives.
    this.viewModelClassesProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5).put(SplashViewModel.class, (Provider) splashViewModelProvider).put(OnboardingViewModel.class, (Provider) onboardingViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(TestSessionViewModel.class, (Provider) testSessionViewModelProvider).put(TestResultViewModel.class, (Provider) testResultViewModelProvider).build();
    // A singleton, so every screen is injected with the same ViewModelFactory.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelClassesProvider));
  }

  @Override
  public void inject(FaceyourbookApplication app) {
    injectApplication(app);
  }

  // Sets two fields on the application: the Android injector used for the screens and the worker
  // factory. Each call builds a new DispatchingAndroidInjector and a new AppWorkerFactory.
  private FaceyourbookApplication injectApplication(FaceyourbookApplication instance) {
    dagger.android.DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
    ApplicationMembersInjector.injectWorkerFactory(instance, workerFactory());
    return instance;
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    // Screen factories are keyed by class; the second map, keyed by class name, is left empty.
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectorFactories(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  private AppWorkerFactory workerFactory() {
    return new AppWorkerFactory(workerInjectorFactories());
  }

  // The map is rebuilt on each call but holds the component's own provider fields. A screen class
  // not listed here has no injector factory in the map.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorFactories() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(5).put(Splash.class, (Provider) splashSubcomponentFactoryProvider).put(OnBoarding.class, (Provider) onBoardingSubcomponentFactoryProvider).put(Login.class, (Provider) loginSubcomponentFactoryProvider).put(TestSession.class, (Provider) testSessionSubcomponentFactoryProvider).put(TestResult.class, (Provider) testResultSubcomponentFactoryProvider).build();
  }

  private Map<Class<? extends ListenableWorker>, Provider<AppWorkerFactory.WorkerCreator>> workerInjectorFactories() {
    // Only DownloadQuestionsWork has a creator; any other worker class is absent from the map.
    return Collections.<Class<? extends ListenableWorker>, Provider<AppWorkerFactory.WorkerCreator>>singletonMap(DownloadQuestionsWork.class, (Provider) downloadQuestionsWorkFactoryProvider);
  }

  private static final class ApplicationComponentBuilderImpl implements ApplicationComponentBuilder {
    private Application application;

    @Override
    public ApplicationComponentBuilderImpl setApplication(Application applicationParam) {
      // A null Application is rejected with a NullPointerException at once rather than at build.
      this.application = checkNotNull(applicationParam);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // Throws if setApplication was never called, so build cannot produce a component without an
      // Application.
      checkBuilderRequirement(application, Application.class);
      // Each build gets a new AppModule and a new set of DoubleCheck providers, so two components
      // never share singletons.
      return new DaggerApplicationComponent(new AppModule(), application);
    }
  }

  // create rejects a null activity before it builds the subcomponent.
  private final class SplashSubcomponentFactoryImpl implements SplashSubcomponentFactory {
    @Override
    public SplashSubcomponent create(Splash arg) {
      checkNotNull(arg);
      return new SplashSubcomponentImpl(arg);
    }
  }

  private final class SplashSubcomponentImpl implements SplashSubcomponent {
    /**
     * The activity is not stored; injection uses only the instance later passed to inject.
     */
    private SplashSubcomponentImpl(Splash arg) {  }

    /**
     * Splash receives the UserRepository directly as well as the shared ViewModelFactory; both
     * come from the parent's singleton providers.
     */
    private Splash injectSplash(Splash instance) {
      Splash_MembersInjector.injectFybViewModelFactory(instance, viewModelFactoryProvider.get());
      Splash_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(Splash arg) {
      injectSplash(arg);
    }
  }

  private final class OnBoardingSubcomponentFactoryImpl implements OnBoardingSubcomponentFactory {
    @Override
    public OnBoardingSubcomponent create(OnBoarding arg) {
      checkNotNull(arg);
      return new OnBoardingSubcomponentImpl(arg);
    }
  }

  private final class OnBoardingSubcomponentImpl implements OnBoardingSubcomponent {
    private OnBoardingSubcomponentImpl(OnBoarding arg) {   }

    /**
     * Only the ViewModelFactory is set; OnBoarding receives no repository directly.
     */
    private OnBoarding injectOnBoarding(OnBoarding instance) {
      OnBoarding_MembersInjector.injectFybViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(OnBoarding arg) {
      injectOnBoarding(arg);
    }
  }

  private final class LoginSubcomponentFactoryImpl implements LoginSubcomponentFactory {
    @Override
    public LoginSubcomponent create(Login arg) {
      checkNotNull(arg);
      return new LoginSubcomponentImpl(arg);
    }
  }

  private final class LoginSubcomponentImpl implements LoginSubcomponent {
    private LoginSubcomponentImpl(Login arg) {   }

    /**
     * Login also receives only the shared ViewModelFactory; its UserRepository access goes through
     * the login view model provider.
     */
    private Login injectLogin(Login instance) {
      LoginMembersInjector.injectFybViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(Login arg) {
      injectLogin(arg);
    }
  }

  private final class TestSessionSubcomponentFactoryImpl implements TestSessionSubcomponentFactory {
    @Override
    public TestSessionSubcomponent create(TestSession arg) {
      checkNotNull(arg);
      return new TestSessionSubcomponentImpl(arg);
    }
  }

  private final class TestSessionSubcomponentImpl implements TestSessionSubcomponent {
    private TestSessionSubcomponentImpl(TestSession arg) {   }

    private TestSession injectTestSession(TestSession instance) {
      // Only the ViewModelFactory is set here. The SessionRepository is wired into the test
      // session view model provider, not into the activity.
      TestSessionInjector.injectFybViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(TestSession arg) {
      injectTestSession(arg);
    }
  }

  private final class TestResultSubcomponentFactoryImpl implements TestResultSubcomponent.TestResultSubcomponentFactory {
    @Override
    public TestResultSubcomponent create(TestResult arg) {
      checkNotNull(arg);
      return new TestResultSubcomponentImpl(arg);
    }
  }

  private final class TestResultSubcomponentImpl implements TestResultSubcomponent {
    private TestResultSubcomponentImpl(TestResult arg) {   }

    private TestResult injectTestResult(TestResult instance) {
      // TestResult receives the same singleton ViewModelFactory as every other screen.
      TestResult_MembersInjector.injectFybViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(TestResult arg) {
      injectTestResult(arg);
    }
  }
}
