package zalroria.zalrirex.dagger;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;
import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.app.view.editinforuser.EditInfoUserActivity;
import zalroria.zalrirex.app.view.editinforuser.EditInfoUserActivity_MembersInjector;
import zalroria.zalrirex.app.view.editinforuser.EditInfoUserPresenter;
import zalroria.zalrirex.app.view.wallet.WalletAcitivty;
import zalroria.zalrirex.app.view.wallet.WalletAcitivty_MembersInjector;
import zalroria.zalrirex.app.view.wallet.WalletActivityProvider_BankFragment;
import zalroria.zalrirex.app.view.wallet.WalletActivityProvider_GooglePayIcoinFragment;
import zalroria.zalrirex.app.view.wallet.WalletActivityProvider_MobileCardFragment;
import zalroria.zalrirex.app.view.wallet.WalletActivityProvider_MomoPayIcoinFragment;
import zalroria.zalrirex.app.view.wallet.WalletActivityProvider_VietcombankFragment;
import zalroria.zalrirex.app.view.wallet.WalletPresenter;
import zalroria.zalrirex.app.view.wallet.bank.BankFragment;
import zalroria.zalrirex.app.view.wallet.bank.BankFragment_MembersInjector;
import zalroria.zalrirex.app.view.wallet.bank.BankPresenter;
import zalroria.zalrirex.app.view.wallet.googlepay.GooglePayIcoinFragment;
import zalroria.zalrirex.app.view.wallet.mobilecard.MobileCardFragment;
import zalroria.zalrirex.app.view.wallet.mobilecard.MobileCardFragment_MembersInjector;
import zalroria.zalrirex.app.view.wallet.mobilecard.MobileCardPresenter;
import zalroria.zalrirex.app.view.wallet.momo.MomoPayIcoinFragment;
import zalroria.zalrirex.app.view.wallet.vietcombank.VietcombankFragment;
import zalroria.zalrirex.domain.session.BankUseCase;
import zalroria.zalrirex.domain.session.BuyIAPUseCase;
import zalroria.zalrirex.domain.session.CardPaymentStatusUseCase;
import zalroria.zalrirex.domain.session.CardPaymentUseCase;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.UpdateAccountInfoUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.VisaUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

/**
 * Root injector for the app; the per-screen subcomponents below are inner classes so they can read
 * this component's use-case providers directly instead of taking them as constructor arguments.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * One provider per use case, shared by every subcomponent; a single field here serves both
   * activities and the wallet fragments.
   */
  private Provider<BankUseCase> bankUseCaseProvider;

  private Provider<VisaUseCase> visaUseCaseProvider;

  private Provider<CardPaymentUseCase> cardPaymentUseCaseProvider;

  private Provider<CardPaymentStatusUseCase> cardPaymentStatusUseCaseProvider;

  private Provider<BuyIAPUseCase> buyIAPUseCaseProvider;

  private Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;

  private Provider<CreateVideoUseCase> createVideoUseCaseProvider;

  private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;

  private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;

  private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

  private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;

  private Provider<GetSongUseCase> getSongUseCaseProvider;

  private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;

  private Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider;

  private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;

  private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;

  private Provider<UpdateAccountInfoUseCase> updateAccountInfoUseCaseProvider;

  private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;

  private Provider<UpdateFacebookFriendRelationshipUseCase> updateFacebookFriendRelationshipUseCaseProvider;

  private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;

  private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

  private final class EditInfoUserActivitySubcomponentBuilder extends ActivityBuilderModule_EditInfoUserActivity.EditInfoUserActivitySubcomponent.Builder {
    private EditInfoUserActivity seedInstance;

    @Override
    public ActivityBuilderModule_EditInfoUserActivity.EditInfoUserActivitySubcomponent build() {
      // build() requires seedInstance() to have been called first; building without a seed fails
      // fast with IllegalStateException instead of producing a subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(EditInfoUserActivity.class.getCanonicalName() + " must be set");
      }
      return new EditInfoUserActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditInfoUserActivity activity) {
      // A null activity is rejected here by checkNotNull, so the null check in build() only
      // catches the case where seedInstance() was never called.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The builder is accepted but not read, so the seeded activity is not kept; injection works only
   * on the instance handed to inject().
   */
  private final class EditInfoUserActivitySubcomponentImpl implements ActivityBuilderModule_EditInfoUserActivity.EditInfoUserActivitySubcomponent {
    private EditInfoUserActivitySubcomponentImpl(EditInfoUserActivitySubcomponentBuilder builder) {
    }

    private BasePresenter getBasePresenter() {
      // Arguments are passed by position, so this order must match the BasePresenter constructor
      // parameter order exactly (15 use cases). Swapping two arguments of the same type would
      // still compile. A new presenter is built on every injection.
      return new BasePresenter(googleSigninUseCaseProvider.get(),
          deleteRecordingUseCaseProvider.get(),
          facebookSigninUseCaseProvider.get(),
          zaloSigninUseCaseProvider.get(),
          getSongUseCaseProvider.get(),
          getRecordingUseCaseProvider.get(),
          updateRecordingConfigureUseCaseProvider.get(),
          updateFacebookFriendRelationshipUseCaseProvider.get(),
          increaseSampleViewCounterUseCaseProvider.get(),
          increaseViewCounterUseCaseProvider.get(),
          getFirebaseTokenUseCaseProvider.get(),
          updateContactsUseCaseProvider.get(),
          confirmConnectUsingFaceBookUseCaseProvider.get(),
          reportIssueUseCaseProvider.get(),
          createVideoUseCaseProvider.get());
    }

    /**
     * A fresh presenter is built per injection, so each activity instance gets its own
     * EditInfoUserPresenter.
     */
    private EditInfoUserPresenter getEditInfoUserPresenter() {
      return new EditInfoUserPresenter(updateAccountInfoUseCaseProvider.get());
    }

    @Override
    public void inject(EditInfoUserActivity activity) {
      injectEditInfoUserActivity(activity);
    }

    private EditInfoUserActivity injectEditInfoUserActivity(EditInfoUserActivity activity) {
      // The base-class field is set before the subclass field, following the class hierarchy.
      BaseActivity_MembersInjector.injectBasePresenter(activity, getBasePresenter());
      EditInfoUserActivity_MembersInjector.injectEditInfoUserPresenter(activity, getEditInfoUserPresenter());
      return activity;
    }
  }

  /**
   * Scope for one WalletAcitivty injection; it also owns the fragment injectors, so wallet
   * fragments resolve their presenters through this activity.
   */
  private final class WalletAcitivtySubcomponentImpl implements ActivityBuilderModule_WalletAcitivty.WalletAcitivtySubcomponent {
    private Provider<WalletActivityProvider_BankFragment.BankFragmentSubcomponent.Builder> bankFragmentSubcomponentBuilderProvider;

    private Provider<WalletActivityProvider_MobileCardFragment.MobileCardFragmentSubcomponent.Builder> mobileCardFragmentSubcomponentBuilderProvider;

    private Provider<WalletActivityProvider_GooglePayIcoinFragment.GooglePayIcoinFragmentSubcomponent.Builder> googlePayIcoinFragmentSubcomponentBuilderProvider;

    private Provider<WalletActivityProvider_MomoPayIcoinFragment.MomoPayIcoinFragmentSubcomponent.Builder> momoPayIcoinFragmentSubcomponentBuilderProvider;

    private Provider<WalletActivityProvider_VietcombankFragment.VietcombankFragmentSubcomponent.Builder> vietcombankFragmentSubcomponentBuilderProvider;

    private WalletAcitivtySubcomponentImpl(WalletAcitivtySubcomponentBuilder builder) {
      // The builder providers must exist before any injector map is built from them, so
      // initialization runs in the constructor.
      initialize(builder);
    }

    private BasePresenter getBasePresenter() {
      // Same positional contract as the EditInfoUserActivity copy; a change to the BasePresenter
      // constructor must be applied to both.
      return new BasePresenter(googleSigninUseCaseProvider.get(),
          deleteRecordingUseCaseProvider.get(),
          facebookSigninUseCaseProvider.get(),
          zaloSigninUseCaseProvider.get(),
          getSongUseCaseProvider.get(),
          getRecordingUseCaseProvider.get(),
          updateRecordingConfigureUseCaseProvider.get(),
          updateFacebookFriendRelationshipUseCaseProvider.get(),
          increaseSampleViewCounterUseCaseProvider.get(),
          increaseViewCounterUseCaseProvider.get(),
          getFirebaseTokenUseCaseProvider.get(),
          updateContactsUseCaseProvider.get(),
          confirmConnectUsingFaceBookUseCaseProvider.get(),
          reportIssueUseCaseProvider.get(),
          createVideoUseCaseProvider.get());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // Exactly five fragment classes are bound, matching the size given to newMapBuilder. Adding
      // a fragment means adding a put() and raising the size. The raw Provider casts are needed
      // because Provider<Builder> is not a subtype of Provider<AndroidInjector.Factory<? extends
      // Fragment>> under Java generics.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(5).put(BankFragment.class, (Provider) bankFragmentSubcomponentBuilderProvider).put(MobileCardFragment.class, (Provider) mobileCardFragmentSubcomponentBuilderProvider).put(GooglePayIcoinFragment.class, (Provider) googlePayIcoinFragmentSubcomponentBuilderProvider).put(MomoPayIcoinFragment.class, (Provider) momoPayIcoinFragmentSubcomponentBuilderProvider).put(VietcombankFragment.class, (Provider) vietcombankFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A support fragment whose class is not a key in this map gets no factory, and Dagger's
      // DispatchingAndroidInjector throws when asked to inject it. The empty second map means no
      // string-keyed bindings.
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2(
        ) {
      // Both maps are empty, so no framework (android.app) fragment can be injected through this
      // activity.
      return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(Collections.emptyMap(), Collections.emptyMap());
    }

    private WalletPresenter getWalletPresenter() {
      // The wallet presenter gets only the in-app purchase use case; payment-method use cases are
      // supplied to the fragment presenters instead.
      return new WalletPresenter(buyIAPUseCaseProvider.get());
    }

    private void initialize(final WalletAcitivtySubcomponentBuilder builder) {
      // Each get() returns a new builder, so every fragment injection seeds and builds its own
      // subcomponent and no seed state is shared between fragments.
      this.bankFragmentSubcomponentBuilderProvider = new Provider<WalletActivityProvider_BankFragment.BankFragmentSubcomponent.Builder>() {
        @Override
        public WalletActivityProvider_BankFragment.BankFragmentSubcomponent.Builder get() {
          return new BankFragmentSubcomponentBuilder();
        }
      };
      this.mobileCardFragmentSubcomponentBuilderProvider = new Provider<WalletActivityProvider_MobileCardFragment.MobileCardFragmentSubcomponent.Builder>() {
        @Override
        public WalletActivityProvider_MobileCardFragment.MobileCardFragmentSubcomponent.Builder get(
            ) {
          return new MobileCardFragmentSubcomponentBuilder();
        }
      };
      this.googlePayIcoinFragmentSubcomponentBuilderProvider = new Provider<WalletActivityProvider_GooglePayIcoinFragment.GooglePayIcoinFragmentSubcomponent.Builder>() {
        @Override
        public WalletActivityProvider_GooglePayIcoinFragment.GooglePayIcoinFragmentSubcomponent.Builder get(
            ) {
          return new GooglePayIcoinFragmentSubcomponentBuilder();
        }
      };
      this.momoPayIcoinFragmentSubcomponentBuilderProvider = new Provider<WalletActivityProvider_MomoPayIcoinFragment.MomoPayIcoinFragmentSubcomponent.Builder>() {
        @Override
        public WalletActivityProvider_MomoPayIcoinFragment.MomoPayIcoinFragmentSubcomponent.Builder get(
            ) {
          return new MomoPayIcoinFragmentSubcomponentBuilder();
        }
      };
      this.vietcombankFragmentSubcomponentBuilderProvider = new Provider<WalletActivityProvider_VietcombankFragment.VietcombankFragmentSubcomponent.Builder>() {
        @Override
        public WalletActivityProvider_VietcombankFragment.VietcombankFragmentSubcomponent.Builder get(
            ) {
          return new VietcombankFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(WalletAcitivty acitivty) {
      injectWalletAcitivty(acitivty);
    }

    private WalletAcitivty injectWalletAcitivty(WalletAcitivty acitivty) {
      // Base-class members are injected first, then the fragment injectors, then the wallet
      // presenter.
      BaseActivity_MembersInjector.injectBasePresenter(acitivty, getBasePresenter());
      // The fragment injectors are set during the activity's own injection, so fragments that
      // request injection after this call can look up their factory.
      HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(acitivty, getDispatchingAndroidInjectorOfFragment());
      HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(acitivty, getDispatchingAndroidInjectorOfFragment2());
      WalletAcitivty_MembersInjector.injectWalletPresenter(acitivty, getWalletPresenter());
      return acitivty;
    }

    private final class BankFragmentSubcomponentBuilder extends WalletActivityProvider_BankFragment.BankFragmentSubcomponent.Builder {
      private BankFragment seedInstance;

      @Override
      public WalletActivityProvider_BankFragment.BankFragmentSubcomponent build() {
        // Same contract as the activity builder: seedInstance() must come before build().
        if (seedInstance == null) {
          throw new IllegalStateException(BankFragment.class.getCanonicalName() + " must be set");
        }
        return new BankFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(BankFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Inner class of the wallet subcomponent, so it reads the root component's bank and visa
     * use-case providers.
     */
    private final class BankFragmentSubcomponentImpl implements WalletActivityProvider_BankFragment.BankFragmentSubcomponent {
      private BankFragmentSubcomponentImpl(BankFragmentSubcomponentBuilder builder) {
      }

      private BankPresenter getBankPresenter() {
        // Argument order is bank use case, then visa use case, and must follow the BankPresenter
        // constructor.
        return new BankPresenter(bankUseCaseProvider.get(), visaUseCaseProvider.get());
      }

      @Override
      public void inject(BankFragment fragment) {
        injectBankFragment(fragment);
      }

      private BankFragment injectBankFragment(BankFragment fragment) {
        BankFragment_MembersInjector.injectBankPresenter(fragment, getBankPresenter());
        return fragment;
      }
    }

    private final class MobileCardFragmentSubcomponentBuilder extends WalletActivityProvider_MobileCardFragment.MobileCardFragmentSubcomponent.Builder {
      private MobileCardFragment seedInstance;

      @Override
      public WalletActivityProvider_MobileCardFragment.MobileCardFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MobileCardFragment.class.getCanonicalName() + " must be set");
        }
        return new MobileCardFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MobileCardFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    private final class MobileCardFragmentSubcomponentImpl implements WalletActivityProvider_MobileCardFragment.MobileCardFragmentSubcomponent {
      private MobileCardFragmentSubcomponentImpl(MobileCardFragmentSubcomponentBuilder builder) {
      }

      private MobileCardPresenter getMobileCardPresenter() {
        // Payment first, then payment status; the order must follow the MobileCardPresenter
        // constructor.
        return new MobileCardPresenter(cardPaymentUseCaseProvider.get(), cardPaymentStatusUseCaseProvider.get());
      }

      @Override
      public void inject(MobileCardFragment fragment) {
        injectMobileCardFragment(fragment);
      }

      private MobileCardFragment injectMobileCardFragment(MobileCardFragment fragment) {
        MobileCardFragment_MembersInjector.injectMobileCardPresenter(fragment, getMobileCardPresenter());
        return fragment;
      }
    }

    private final class GooglePayIcoinFragmentSubcomponentBuilder extends WalletActivityProvider_GooglePayIcoinFragment.GooglePayIcoinFragmentSubcomponent.Builder {
      private GooglePayIcoinFragment seedInstance;

      @Override
      public WalletActivityProvider_GooglePayIcoinFragment.GooglePayIcoinFragmentSubcomponent build(
          ) {
        if (seedInstance == null) {
          throw new IllegalStateException(GooglePayIcoinFragment.class.getCanonicalName() + " must be set");
        }
        return new GooglePayIcoinFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(GooglePayIcoinFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * The fragment declares nothing to inject, but it still needs a bound factory. Without the map
     * entry, calling inject for this fragment would throw instead of doing nothing.
     */
    private final class GooglePayIcoinFragmentSubcomponentImpl implements WalletActivityProvider_GooglePayIcoinFragment.GooglePayIcoinFragmentSubcomponent {
      private GooglePayIcoinFragmentSubcomponentImpl(GooglePayIcoinFragmentSubcomponentBuilder builder) {
      }

      /**
       * Nothing is injected. The call only has to succeed so the fragment's lifecycle can proceed.
       */
      @Override
      public void inject(GooglePayIcoinFragment fragment) {
      }
    }

    private final class MomoPayIcoinFragmentSubcomponentBuilder extends WalletActivityProvider_MomoPayIcoinFragment.MomoPayIcoinFragmentSubcomponent.Builder {
      private MomoPayIcoinFragment seedInstance;

      @Override
      public WalletActivityProvider_MomoPayIcoinFragment.MomoPayIcoinFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MomoPayIcoinFragment.class.getCanonicalName() + " must be set");
        }
        return new MomoPayIcoinFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MomoPayIcoinFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Same as the Google Pay fragment: the factory exists only so dispatching finds an entry for
     * this class.
     */
    private final class MomoPayIcoinFragmentSubcomponentImpl implements WalletActivityProvider_MomoPayIcoinFragment.MomoPayIcoinFragmentSubcomponent {
      private MomoPayIcoinFragmentSubcomponentImpl(MomoPayIcoinFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(MomoPayIcoinFragment fragment) {
      }
    }

    private final class VietcombankFragmentSubcomponentBuilder extends WalletActivityProvider_VietcombankFragment.VietcombankFragmentSubcomponent.Builder {
      private VietcombankFragment seedInstance;

      @Override
      public WalletActivityProvider_VietcombankFragment.VietcombankFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(VietcombankFragment.class.getCanonicalName() + " must be set");
        }
        return new VietcombankFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(VietcombankFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * No members are injected; the binding keeps the dispatching injector from rejecting this
     * fragment.
     */
    private final class VietcombankFragmentSubcomponentImpl implements WalletActivityProvider_VietcombankFragment.VietcombankFragmentSubcomponent {
      private VietcombankFragmentSubcomponentImpl(VietcombankFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(VietcombankFragment fragment) {
      }
    }
  }
}
