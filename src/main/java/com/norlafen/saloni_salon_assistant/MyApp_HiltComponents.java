/*
 * Declares the dependency injection component tree for the app with Dagger and Hilt. A singleton
 * root has activity-retained and service children, the retained component has activity and view
 * model children, the activity has fragment and view children, and the fragment has a
 * view-with-fragment child. Each parent links to a child by installing a small module that names
 * the child subcomponent and binds its Builder to the matching library builder interface. Each
 * parent also implements the library entry point that hands out those builders, so the component
 * managers can only build a child from an existing parent, from the root down. Screens get their
 * dependencies through the injector interfaces each component implements, and each view model's
 * KeyModule and BindsModule are split between the retained component and the view model component.
 */
package com.norlafen.saloni_salon_assistant;

import com.norlafen.saloni_salon_assistant.di.AppModule;
import com.norlafen.saloni_salon_assistant.ui.auth.AuthActivity_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.auth.forgot.ForgotViewModel_HiltModules;
import com.norlafen.saloni_salon_assistant.ui.auth.forgot.NewPassFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.auth.forgot.OtpFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.auth.forgot.PhoneFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.auth.login.LoginFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.auth.login.LoginViewModel_HiltModules;
import com.norlafen.saloni_salon_assistant.ui.auth.register.AuthTermsFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.auth.register.RegOtpFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.auth.register.RegisterFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.auth.register.RegisterViewModel_HiltModules;
import com.norlafen.saloni_salon_assistant.ui.main_assistant.MainAssistantActivity_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_assistant.about_us.AboutUsAssistantFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_assistant.about_us.InfoViewModel_HiltModules;
import com.norlafen.saloni_salon_assistant.ui.main_assistant.assistant_profile.AssistantProfileFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_assistant.assistant_profile.AssistantProfileViewModel_HiltModules;
import com.norlafen.saloni_salon_assistant.ui.main_assistant.assistant_profile.ChangePasswordAssistantFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_assistant.assistant_profile.DeleteAccountAssistantDialogFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_assistant.assistant_profile.EditAssistantProfileFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_assistant.contact_us.ContactUsAssistantFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_assistant.edit_times.EditAssistantWorkTimesFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_assistant.external_booking.ExternalBookingAssistantFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_assistant.external_booking.ExternalBookingAssistantViewModel_HiltModules;
import com.norlafen.saloni_salon_assistant.ui.main_assistant.my_bookings.BookingsViewModel_HiltModules;
import com.norlafen.saloni_salon_assistant.ui.main_assistant.my_bookings.CurrentReservationsAssistantFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_assistant.my_bookings.PreviousReservationsAssistantFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_assistant.my_bookings.ReservationInfoAssistantFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_assistant.terms.TermsAssistantFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.about_us.AboutUsFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.about_us.InfoSalonViewModel_HiltModules;
import com.norlafen.saloni_salon_assistant.ui.main_salon.contact_us.ContactUsFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.edit_cats.ConfirmDeleteDialogFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.edit_cats.EditCategoriesFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.edit_cats.EditCatsViewModel_HiltModules;
import com.norlafen.saloni_salon_assistant.ui.main_salon.edit_service.EditServiceFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.external_booking.ExternalBookingFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.external_booking.ExternalBookingViewModel_HiltModules;
import com.norlafen.saloni_salon_assistant.ui.main_salon.external_booking.SuccessfullyBookingDialogFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings.BookingsSalonViewModel_HiltModules;
import com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings.CancelReservationDialogFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings.CurrentReservationsFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings.MyBookingsFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings.PreviousReservationsFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings.ReservationInfoFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.reschedule_booking.RescheduleReservationDialogFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.reschedule_booking.RescheduleViewModel_HiltModules;
import com.norlafen.saloni_salon_assistant.ui.main_salon.reviews.ReviewsFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.reviews.ReviewsViewModel_HiltModules;
import com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile.AddMainCategoryFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile.AddServiceFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile.ChangePasswordFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile.CompleteProfileDialogFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile.DeleteAccountDialogFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile.EditSalonProfileFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile.SalonProfileFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile.SalonProfileViewModel_HiltModules;
import com.norlafen.saloni_salon_assistant.ui.main_salon.terms.TermsFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.wallet.WalletFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.wallet.WalletViewModel_HiltModules;
import com.norlafen.saloni_salon_assistant.ui.main_salon.workers.AddNewWorkerFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.workers.EditWorkerProfileFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.workers.WorkerProfileFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.workers.WorkersFragment_GeneratedInjector;
import com.norlafen.saloni_salon_assistant.ui.main_salon.workers.WorkersViewModel_HiltModules;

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
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a container: every component, builder and builder module here is a nested type,
 * and the nested modules refer to their siblings' Builder types.
 */
public final class MyApp_HiltComponents {
  /**
   * The private constructor keeps the outer class from being instantiated; only its nested types
   * are used.
   */
  private MyApp_HiltComponents() {
  }

  /**
   * Leaf of the tree, for views attached to a fragment; it becomes a child of FragmentC because
   * FragmentC installs ViewWithFragmentCBuilderModule. It lists no modules and no injectors, so it
   * offers only what it sees from its ancestors and from the ViewWithFragmentComponent interface.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder in ViewWithFragmentCBuilderModule; callers reach
     * it through FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One fragment-level component type serves every fragment screen: it implements one injector
   * interface per fragment, so a fragment can only have its fields injected if its injector is
   * listed here, and a new injected fragment must be added to this list. Installing
   * ViewWithFragmentCBuilderModule makes ViewWithFragmentC its child, and
   * ViewWithFragmentComponentBuilderEntryPoint lets ViewComponentManager fetch that child's
   * builder from a fragment's component. FragmentEntryPoint gives a fragment access to the default
   * view model factories.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements NewPassFragment_GeneratedInjector, OtpFragment_GeneratedInjector, PhoneFragment_GeneratedInjector, LoginFragment_GeneratedInjector, AuthTermsFragment_GeneratedInjector, RegOtpFragment_GeneratedInjector, RegisterFragment_GeneratedInjector, AboutUsAssistantFragment_GeneratedInjector, AssistantProfileFragment_GeneratedInjector, ChangePasswordAssistantFragment_GeneratedInjector, DeleteAccountAssistantDialogFragment_GeneratedInjector, EditAssistantProfileFragment_GeneratedInjector, ContactUsAssistantFragment_GeneratedInjector, EditAssistantWorkTimesFragment_GeneratedInjector, ExternalBookingAssistantFragment_GeneratedInjector, CurrentReservationsAssistantFragment_GeneratedInjector, PreviousReservationsAssistantFragment_GeneratedInjector, ReservationInfoAssistantFragment_GeneratedInjector, TermsAssistantFragment_GeneratedInjector, AboutUsFragment_GeneratedInjector, ContactUsFragment_GeneratedInjector, ConfirmDeleteDialogFragment_GeneratedInjector, EditCategoriesFragment_GeneratedInjector, EditServiceFragment_GeneratedInjector, ExternalBookingFragment_GeneratedInjector, SuccessfullyBookingDialogFragment_GeneratedInjector, CancelReservationDialogFragment_GeneratedInjector, CurrentReservationsFragment_GeneratedInjector, MyBookingsFragment_GeneratedInjector, PreviousReservationsFragment_GeneratedInjector, ReservationInfoFragment_GeneratedInjector, RescheduleReservationDialogFragment_GeneratedInjector, ReviewsFragment_GeneratedInjector, AddMainCategoryFragment_GeneratedInjector, AddServiceFragment_GeneratedInjector, ChangePasswordFragment_GeneratedInjector, CompleteProfileDialogFragment_GeneratedInjector, DeleteAccountDialogFragment_GeneratedInjector, EditSalonProfileFragment_GeneratedInjector, SalonProfileFragment_GeneratedInjector, TermsFragment_GeneratedInjector, WalletFragment_GeneratedInjector, AddNewWorkerFragment_GeneratedInjector, EditWorkerProfileFragment_GeneratedInjector, WorkerProfileFragment_GeneratedInjector, WorkersFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to FragmentComponentBuilder in FragmentCBuilderModule, which ActivityC installs, so a
    // FragmentC can only be built from an existing ActivityC and sees that activity's bindings.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity rather than a fragment; ActivityC makes
   * it a child through ViewCBuilderModule. It declares no modules or injectors of its own.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder and reached by ViewComponentManager through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds the bindings that create view models: each listed BindsModule contributes one view
   * model, and the HiltViewModelFactory module together with ViewModelFactoriesEntryPoint lets the
   * factory read those bindings from a component instance. ViewModelCBuilderModule is installed in
   * ActivityRetainedC, so each ViewModelC is a child of the retained component and can use its
   * scoped bindings. Every BindsModule here has a matching KeyModule in ActivityRetainedC, sixteen
   * in each list; keep the two lists in step when adding or removing a view model.
   */
  @Subcomponent(
      modules = {
          AssistantProfileViewModel_HiltModules.BindsModule.class,
          BookingsSalonViewModel_HiltModules.BindsModule.class,
          BookingsViewModel_HiltModules.BindsModule.class,
          EditCatsViewModel_HiltModules.BindsModule.class,
          ExternalBookingAssistantViewModel_HiltModules.BindsModule.class,
          ExternalBookingViewModel_HiltModules.BindsModule.class,
          ForgotViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InfoSalonViewModel_HiltModules.BindsModule.class,
          InfoViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          RescheduleViewModel_HiltModules.BindsModule.class,
          ReviewsViewModel_HiltModules.BindsModule.class,
          SalonProfileViewModel_HiltModules.BindsModule.class,
          WalletViewModel_HiltModules.BindsModule.class,
          WorkersViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder in ViewModelCBuilderModule, installed by
    // ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One component type serves all three activities, each through its injector interface. Its
   * builder modules make FragmentC and ViewC its children, and FragmentComponentBuilderEntryPoint
   * and ViewComponentBuilderEntryPoint let the component managers obtain those builders from an
   * activity's component. ActivityEntryPoint and ActivityCreatorEntryPoint give the activity
   * access to the view model factories.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements AuthActivity_GeneratedInjector, MainAssistantActivity_GeneratedInjector, MainSalonActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Bound to ActivityComponentBuilder in ActivityCBuilderModule, installed by ActivityRetainedC
    // and handed out through its ActivityComponentBuilderEntryPoint, so an ActivityC always hangs
    // under a retained component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AssistantProfileViewModel_HiltModules.KeyModule.class,
          BookingsSalonViewModel_HiltModules.KeyModule.class,
          BookingsViewModel_HiltModules.KeyModule.class,
          EditCatsViewModel_HiltModules.KeyModule.class,
          ExternalBookingAssistantViewModel_HiltModules.KeyModule.class,
          ExternalBookingViewModel_HiltModules.KeyModule.class,
          ForgotViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InfoSalonViewModel_HiltModules.KeyModule.class,
          InfoViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          RescheduleViewModel_HiltModules.KeyModule.class,
          ReviewsViewModel_HiltModules.KeyModule.class,
          SalonProfileViewModel_HiltModules.KeyModule.class,
          WalletViewModel_HiltModules.KeyModule.class,
          WorkersViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder in ActivityRetainedCBuilderModule, which
    // SingletonC installs, and exposed through SingletonC's builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC through ServiceCBuilderModule, for services; it declares no modules or
   * injectors of its own.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder and reached through SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Singleton
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  public abstract static class SingletonC implements MyApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * A module's subcomponents attribute makes the named subcomponent a child of whichever component
   * installs the module; here FragmentC installs it.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds the concrete Builder to the library interface, so code asking for a
     * ViewWithFragmentComponentBuilder gets ViewWithFragmentC.Builder without naming this type.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes FragmentC a child of the activity component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Requests for FragmentComponentBuilder resolve to FragmentC.Builder; this is the builder that
     * ActivityC's FragmentComponentBuilderEntryPoint hands out.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so view components hang directly off the activity component.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Requests for ViewComponentBuilder resolve to ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, not ActivityC, so view model components are children of the
   * retained component.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Requests for ViewModelComponentBuilder resolve to ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC; ActivityC is therefore a sibling of ViewModelC, not its
   * parent.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Requests for ActivityComponentBuilder resolve to ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by the root SingletonC.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Requests for ActivityRetainedComponentBuilder resolve to ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, so service components sit beside the retained component rather than
   * under it.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Requests for ServiceComponentBuilder resolve to ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
