/*
 * Defines a Dagger component tree. SingletonC is the root component, and each nested abstract
 * class is a subcomponent with its own scope annotation. Parents are linked to children by small
 * builder modules: each module's subcomponents attribute lets the installing component create the
 * child, and its @Binds publishes the child's Builder under the matching Hilt builder interface
 * that Hilt's component managers request. The resulting chain runs from SingletonC to
 * ActivityRetainedC and ServiceC, from ActivityRetainedC to ActivityC and ViewModelC, from
 * ActivityC to FragmentC and ViewC, and from FragmentC to ViewWithFragmentC.
 */
package de.ralvalix.openww.android;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import de.ralvalix.openww.android.activities.MainActivity_GeneratedInjector;
import de.ralvalix.openww.android.di.DatabaseModule;
import de.ralvalix.openww.android.viewmodel.BoardViewModel_HiltModules;
import de.ralvalix.openww.android.viewmodel.ContactsViewModel_HiltModules;
import de.ralvalix.openww.android.viewmodel.FileStorageViewModel_HiltModules;
import de.ralvalix.openww.android.viewmodel.ForumViewModel_HiltModules;
import de.ralvalix.openww.android.viewmodel.GroupViewModel_HiltModules;
import de.ralvalix.openww.android.viewmodel.MailboxViewModel_HiltModules;
import de.ralvalix.openww.android.viewmodel.MessengerViewModel_HiltModules;
import de.ralvalix.openww.android.viewmodel.NotesViewModel_HiltModules;
import de.ralvalix.openww.android.viewmodel.TasksViewModel_HiltModules;
import de.ralvalix.openww.android.viewmodel.UserViewModel_HiltModules;

import javax.inject.Singleton;

public final class OpenWebWeaver_HiltComponents {
  /**
   * The private constructor keeps the class from being instantiated outside itself; it only groups
   * the nested modules and components.
   */
  private OpenWebWeaver_HiltComponents() {
  }

  /**
   * FragmentC installs this module, which makes ViewWithFragmentC one of its children and lets
   * code holding a FragmentC build one.
   */
  @Module(
      subcomponents = OpenWebWeaver_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, so fragment components can only be built from within an
   * activity component.
   */
  @Module(
      subcomponents = OpenWebWeaver_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ActivityC also installs this module, so ViewC hangs under the activity rather than under a
   * fragment.
   */
  @Module(
      subcomponents = OpenWebWeaver_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so view-model components are children of the retained
   * component, not of ActivityC.
   */
  @Module(
      subcomponents = OpenWebWeaver_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module as well, making ActivityC its child alongside
   * ViewModelC.
   */
  @Module(
      subcomponents = OpenWebWeaver_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * SingletonC installs this module, which is the entry from the root into the activity branch of
   * the tree.
   */
  @Module(
      subcomponents = OpenWebWeaver_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * SingletonC installs this module too, which is the entry from the root into the service branch.
   */
  @Module(
      subcomponents = OpenWebWeaver_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger implements this Builder, and ViewWithFragmentCBuilderModule exposes it under
     * ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * This component is a child of ActivityC. It installs the builder module for ViewWithFragmentC,
   * and its entry-point interfaces expose the fragment's default view-model factory and that
   * builder to Hilt's managers.
   */
  @Subcomponent(
      modules = OpenWebWeaver_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * The ten BindsModule entries pair, one for one, with the ten KeyModule entries on
   * ActivityRetainedC; both lists cover Board, Contacts, FileStorage, Forum, Group, Mailbox,
   * Messenger, Notes, Tasks and User. The ViewModelFactoriesEntryPoint interface lets
   * HiltViewModelFactory read the bindings these modules contribute.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          BoardViewModel_HiltModules.BindsModule.class,
          ContactsViewModel_HiltModules.BindsModule.class,
          FileStorageViewModel_HiltModules.BindsModule.class,
          ForumViewModel_HiltModules.BindsModule.class,
          GroupViewModel_HiltModules.BindsModule.class,
          MailboxViewModel_HiltModules.BindsModule.class,
          MessengerViewModel_HiltModules.BindsModule.class,
          NotesViewModel_HiltModules.BindsModule.class,
          TasksViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * ActivityC is a child of ActivityRetainedC, and its two builder modules make FragmentC and
   * ViewC reachable. Because it implements MainActivity_GeneratedInjector, it carries
   * injectMainActivity, so MainActivity's injected members are filled from this component and its
   * ancestors.
   */
  @Subcomponent(
      modules = {
          OpenWebWeaver_HiltComponents.FragmentCBuilderModule.class,
          OpenWebWeaver_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      MainActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          OpenWebWeaver_HiltComponents.ActivityCBuilderModule.class,
          OpenWebWeaver_HiltComponents.ViewModelCBuilderModule.class,
          BoardViewModel_HiltModules.KeyModule.class,
          ContactsViewModel_HiltModules.KeyModule.class,
          FileStorageViewModel_HiltModules.KeyModule.class,
          ForumViewModel_HiltModules.KeyModule.class,
          GroupViewModel_HiltModules.KeyModule.class,
          MailboxViewModel_HiltModules.KeyModule.class,
          MessengerViewModel_HiltModules.KeyModule.class,
          NotesViewModel_HiltModules.KeyModule.class,
          TasksViewModel_HiltModules.KeyModule.class,
          UserViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * ServiceC is a child of SingletonC and has no modules, so it sees only singleton-level
   * bindings.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          OpenWebWeaver_HiltComponents.ActivityRetainedCBuilderModule.class,
          OpenWebWeaver_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements OpenWebWeaver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
