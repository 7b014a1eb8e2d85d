/*
 * Declares the application's Hilt component tree as abstract classes whose supertypes decide what
 * each component exposes. SingletonC is the application-wide root. ActivityRetainedC and ServiceC
 * are created from it, and ActivityC and ViewModelC sit under the retained component; FragmentC,
 * ViewWithFragmentC and ViewC are the remaining levels. Each nested Builder is the type a parent
 * hands out to create that child, and each BuilderEntryPoint supertype is how a component manager
 * reaches that builder from the parent. An injector interface listed as a supertype is what lets a
 * component inject members into that class, so which Android classes can be injected depends on
 * the lists below.
 */
package org.valnoria.fir;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import org.valnoria.fir.fcm.FIRMessagingService_GeneratedInjector;
import org.valnoria.fir.startup.AppUpgradeInitializer;
import org.valnoria.fir.startup.DevModeInitializer;
import org.valnoria.fir.startup.FeedbackRemoteConfigInitializer;
import org.valnoria.fir.startup.ImageLoaderInitializer;
import org.valnoria.fir.startup.LoggingInitializer;
import org.valnoria.fir.startup.RemoteConfigInitializer;
import org.valnoria.fir.startup.WorkSchedulerInitializer;
import org.valnoria.fir.ux.access.AccessActivity_GeneratedInjector;
import org.valnoria.fir.ux.access.AccessDeniedActivity_GeneratedInjector;
import org.valnoria.fir.ux.auth.PinActivity_GeneratedInjector;
import org.valnoria.fir.ux.auth.SignInActivity_GeneratedInjector;
import org.valnoria.fir.ux.main.MainActivity_GeneratedInjector;
import org.valnoria.fir.ux.startup.StartupActivity_GeneratedInjector;

public final class App_HiltComponents {

    /**
     * Root component. Besides App_GeneratedInjector, it carries the injector interfaces of seven
     * startup initializers, so those initializers take their dependencies from this
     * application-wide component. Its two builder entry points let the retained-activity and
     * service managers obtain their child builders from it.
     */
    public static abstract class SingletonC implements App_GeneratedInjector, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, AppUpgradeInitializer.AppUpgradeInitializerInjector, DevModeInitializer.DevModeInitializerInjector, FeedbackRemoteConfigInitializer.FeedbackRemoteConfigInitializerInjector, ImageLoaderInitializer.ImageLoaderInitializerInjector, LoggingInitializer.LoggingInitializerInjector, RemoteConfigInitializer.RemoteConfigInitializerInjector, WorkSchedulerInitializer.WorkManagerInitializerInjector, GeneratedComponent {

    }

    /**
     * Component kept across an activity's configuration changes. Its entry points let
     * ActivityComponentManager obtain the ActivityC builder from here and let the retained manager
     * reach its lifecycle object.
     */
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

        public interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Per-activity component. Only the six activities whose injector interfaces are listed can be
     * injected through it. The two view-model entry points let those activities get the default
     * ViewModel factory backed by Hilt.
     */
    public static abstract class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent, AccessActivity_GeneratedInjector, AccessDeniedActivity_GeneratedInjector, PinActivity_GeneratedInjector, SignInActivity_GeneratedInjector, MainActivity_GeneratedInjector, StartupActivity_GeneratedInjector {

        public interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * FragmentC, ViewWithFragmentC and ViewC carry only GeneratedComponent and Builder interfaces
     * with no methods, so none of them exposes injection for any class in this program.
     */
    public static abstract class FragmentC implements GeneratedComponent {

        public interface Builder {
        }
    }

    public static abstract class ViewWithFragmentC implements GeneratedComponent {

        public interface Builder {
        }
    }

    /**
     * ViewModelFactoriesEntryPoint is what HiltViewModelFactory uses to look up the view-model
     * providers held by this component.
     */
    public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

        public interface Builder extends ViewModelComponentBuilder {
        }
    }

    public static abstract class ViewC implements GeneratedComponent {

        public interface Builder {
        }
    }

    /**
     * Service component; FIRMessagingService is the only service with an injector interface here.
     */
    public static abstract class ServiceC implements ServiceComponent, GeneratedComponent, FIRMessagingService_GeneratedInjector {

        public interface Builder extends ServiceComponentBuilder {
        }
    }

    /**
     * The seven builder modules are empty interfaces and contribute no bindings.
     */
    public interface ActivityRetainedCBuilderModule {

    }

    public interface ActivityCBuilderModule {

    }

    public interface ViewModelCBuilderModule {

    }

    public interface ViewCBuilderModule {

    }

    public interface ViewWithFragmentCBuilderModule {

    }

    public interface FragmentCBuilderModule {

    }

    public interface ServiceCBuilderModule {

    }
}
