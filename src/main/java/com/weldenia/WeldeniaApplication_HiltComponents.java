/*
 * Groups the application's Hilt component hierarchy into nested abstract classes, one per scope,
 * each implementing Hilt's component interface plus the entry points and generated injectors that
 * scope exposes. SingletonC is the root: it exposes the builder entry points for the
 * activity-retained and service components. ActivityRetainedC exposes the activity builder entry
 * point. ActivityC and FragmentC in turn expose the builders for views and for views inside
 * fragments. The builder modules pair each nested Builder with Hilt's matching generic builder
 * interface.
 */
package com.weldenia;

import com.weldenia.app.MainActivity_GeneratedInjector;
import com.weldenia.di.WidgetReceiverEntryPoint;
import com.weldenia.walkie.WalkieTalkieService_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A collection of components in the application component hierarchy for members injection use with
 * Hilt.
 */
public final class WeldeniaApplication_HiltComponents {
  /**
   * The private constructor stops the holder class from being instantiated; only its nested types
   * are meant to be used.
   */
  private WeldeniaApplication_HiltComponents() {
  }

  /**
   * Each builder module declares a single bind method that takes a nested Builder and returns
   * Hilt's matching builder interface for that scope.
   */
  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * @see com.weldenia.walkie.WalkieTalkieService
   */
  public static abstract class ServiceC implements WalkieTalkieService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceC is the only component here that carries the walkie-talkie service injector, so
     * service injection goes through this builder.
     */
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Sits between the singleton and activity scopes: it exposes the activity builder entry point
   * and the retained-lifecycle entry point, but injects no application class itself.
   */
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * @see com.weldenia.app.MainActivity
   */
  public static abstract class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * ActivityC also carries MainActivity's injector and the default view-model factory entry
     * points used when an activity creates its view models.
     */
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * The fragment scope exposes the default view-model factories for fragments and the builder
   * entry point for views attached to a fragment.
   */
  public static abstract class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * The plain view scope has no entry points beyond the component marker interfaces.
   */
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * This scope is for views inside a fragment, reached through FragmentC's builder entry point.
   */
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * The view-model scope exposes HiltViewModelFactory's factories entry point.
   */
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * The root component injects the application, serves the widget receiver entry point and the
   * fragment context-fix flag, and provides the builder entry points for the activity-retained and
   * service components.
   */
  public static abstract class SingletonC implements WeldeniaApplication_GeneratedInjector,
      WidgetReceiverEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
