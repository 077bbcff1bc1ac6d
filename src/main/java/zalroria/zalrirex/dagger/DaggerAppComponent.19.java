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
import zalroria.zalrirex.app.view.album.AlbumPresenter;
import zalroria.zalrirex.app.view.album.DisplayImageActivity;
import zalroria.zalrirex.app.view.album.DisplayImageActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BaseActivity_MembersInjector;
import zalroria.zalrirex.app.view.base.BasePresenter;
import zalroria.zalrirex.app.view.contestdetail.ContestDetailProvider_ContestDetailsFragment;
import zalroria.zalrirex.app.view.contestdetail.ContestDetailProvider_ContestRecordingsFragment;
import zalroria.zalrirex.app.view.contestdetail.ContestDetailsAPresenter;
import zalroria.zalrirex.app.view.contestdetail.ContestDetailsActivity;
import zalroria.zalrirex.app.view.contestdetail.ContestDetailsActivity_MembersInjector;
import zalroria.zalrirex.app.view.contestdetail.detail.ContestDetailsFragment;
import zalroria.zalrirex.app.view.contestdetail.recording.ContestRecordingsFragment;
import zalroria.zalrirex.app.view.contestdetail.recording.ContestRecordingsFragment_MembersInjector;
import zalroria.zalrirex.app.view.contestdetail.recording.ContestRecordingsPresenter;
import zalroria.zalrirex.app.view.editlyric.EditLyricForDuetActivity;
import zalroria.zalrirex.app.view.editlyric.EditLyricForDuetActivityOfZalrirex;
import zalroria.zalrirex.app.view.editlyric.EditLyricForDuetActivityOfZalrirex_MembersInjector;
import zalroria.zalrirex.app.view.editlyric.EditLyricForDuetActivity_MembersInjector;
import zalroria.zalrirex.app.view.editlyric.EditLyricForDuetPresenter;
import zalroria.zalrirex.domain.session.ConfirmConnectUsingFaceBookUseCase;
import zalroria.zalrirex.domain.session.ContestRecordingUseCase;
import zalroria.zalrirex.domain.session.CreateVideoUseCase;
import zalroria.zalrirex.domain.session.DeleteRecordingUseCase;
import zalroria.zalrirex.domain.session.FacebookSigninUseCase;
import zalroria.zalrirex.domain.session.GetContestUseCase;
import zalroria.zalrirex.domain.session.GetFinalUrlUseCase;
import zalroria.zalrirex.domain.session.GetFirebaseTokenUseCase;
import zalroria.zalrirex.domain.session.GetLyricUseCase;
import zalroria.zalrirex.domain.session.GetRecordingUseCase;
import zalroria.zalrirex.domain.session.GetSongUseCase;
import zalroria.zalrirex.domain.session.GetUrlYoutubeUseCase;
import zalroria.zalrirex.domain.session.GoogleSigninUseCase;
import zalroria.zalrirex.domain.session.IncreaseSampleViewCounterUseCase;
import zalroria.zalrirex.domain.session.IncreaseViewCounterUseCase;
import zalroria.zalrirex.domain.session.RemoveRecordingFromContestUseCase;
import zalroria.zalrirex.domain.session.ReportIssueUseCase;
import zalroria.zalrirex.domain.session.UpdateContactsUseCase;
import zalroria.zalrirex.domain.session.UpdateFacebookFriendRelationshipUseCase;
import zalroria.zalrirex.domain.session.UpdateRecordingConfigureUseCase;
import zalroria.zalrirex.domain.session.YoutubePatternUseCase;
import zalroria.zalrirex.domain.session.ZaloSigninUseCase;

/**
 * Wires the app's activities and fragments to their presenters. Each activity gets a subcomponent
 * with a builder that must be seeded with that activity first. The use case providers are held
 * here and shared by all subcomponents.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Every subcomponent reads these fields through DaggerAppComponent.this each time it injects,
     * so all of them must be assigned before any subcomponent is built and used.
     */
    private Provider<ConfirmConnectUsingFaceBookUseCase> confirmConnectUsingFaceBookUseCaseProvider;

    private Provider<ContestRecordingUseCase> contestRecordingUseCaseProvider;

    private Provider<CreateVideoUseCase> createVideoUseCaseProvider;

    private Provider<DeleteRecordingUseCase> deleteRecordingUseCaseProvider;

    private Provider<FacebookSigninUseCase> facebookSigninUseCaseProvider;

    private Provider<GetContestUseCase> getContestUseCaseProvider;

    private Provider<GetFinalUrlUseCase> getFinalUrlUseCaseProvider;

    private Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

    private Provider<GetLyricUseCase> getLyricUseCaseProvider;

    private Provider<GetRecordingUseCase> getRecordingUseCaseProvider;

    private Provider<GetSongUseCase> getSongUseCaseProvider;

    private Provider<GetUrlYoutubeUseCase> getUrlYoutubeUseCaseProvider;

    private Provider<GoogleSigninUseCase> googleSigninUseCaseProvider;

    private Provider<IncreaseSampleViewCounterUseCase> increaseSampleViewCounterUseCaseProvider;

    private Provider<IncreaseViewCounterUseCase> increaseViewCounterUseCaseProvider;

    private Provider<RemoveRecordingFromContestUseCase> removeRecordingFromContestUseCaseProvider;

    private Provider<ReportIssueUseCase> reportIssueUseCaseProvider;

    private Provider<UpdateContactsUseCase> updateContactsUseCaseProvider;

    private Provider<UpdateFacebookFriendRelationshipUseCase> updateFacebookFriendRelationshipUseCaseProvider;

    private Provider<UpdateRecordingConfigureUseCase> updateRecordingConfigureUseCaseProvider;

    private Provider<YoutubePatternUseCase> youtubePatternUseCaseProvider;

    private Provider<ZaloSigninUseCase> zaloSigninUseCaseProvider;

    private final class EditLyricForDuetActivityOfZalrirexSubcomponentImpl implements ActivityBuilderModule_EditLyricForDuetActivityOfZalrirex.EditLyricForDuetActivityOfZalrirexSubcomponent {
        private EditLyricForDuetActivityOfZalrirexSubcomponentImpl(EditLyricForDuetActivityOfZalrirexSubcomponentBuilder builder) {
            
        }
        
        private EditLyricForDuetPresenter getEditLyricForDuetPresenter() {
            // A new presenter is built on every call, so each injected activity gets its own.
            // Whether the use cases inside it are shared depends on how the outer providers are
            // bound.
            return new EditLyricForDuetPresenter(DaggerAppComponent.this.getLyricUseCaseProvider.get(), DaggerAppComponent.this.getSongUseCaseProvider.get(), DaggerAppComponent.this.getUrlYoutubeUseCaseProvider.get(), DaggerAppComponent.this.getFinalUrlUseCaseProvider.get(), DaggerAppComponent.this.youtubePatternUseCaseProvider.get());
        }
        
        @Override
        public void inject(EditLyricForDuetActivityOfZalrirex activity) {
            injectEditLyricForDuetActivityOfZalrirex(activity);
        }
        
        private EditLyricForDuetActivityOfZalrirex injectEditLyricForDuetActivityOfZalrirex(EditLyricForDuetActivityOfZalrirex instance) {
            // The base class member goes in before this class's own presenter, so the base
            // presenter is already set when the subclass field is filled.
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            EditLyricForDuetActivityOfZalrirex_MembersInjector.injectEditLyricForDuetPresenter(instance, getEditLyricForDuetPresenter());
            return instance;
        }
    }

    private final class EditLyricForDuetActivityOfZalrirexSubcomponentBuilder extends ActivityBuilderModule_EditLyricForDuetActivityOfZalrirex.EditLyricForDuetActivityOfZalrirexSubcomponent.Builder {
        private EditLyricForDuetActivityOfZalrirex seedInstance;
        
        @Override
        public ActivityBuilderModule_EditLyricForDuetActivityOfZalrirex.EditLyricForDuetActivityOfZalrirexSubcomponent build() {
            // build() fails until seedInstance has been called, which keeps a subcomponent from
            // being created without its activity.
            if(seedInstance == null) {
                throw new IllegalStateException(EditLyricForDuetActivityOfZalrirex.class.getCanonicalName() + " must be set");
            }
            // The subcomponent constructor does not read the builder, so the seeded activity is
            // only checked and is not kept.
            return new EditLyricForDuetActivityOfZalrirexSubcomponentImpl(this);
        }
        
        @Override
        public void seedInstance(EditLyricForDuetActivityOfZalrirex activity) {
            // A null activity is rejected here, so seedInstance is never set to null.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    private final class EditLyricForDuetActivitySubcomponentImpl implements ActivityBuilderModule_EditLyricForDuetActivity.EditLyricForDuetActivitySubcomponent {
        private EditLyricForDuetActivitySubcomponentImpl(EditLyricForDuetActivitySubcomponentBuilder builder) {
            
        }
        
        private BasePresenter getBasePresenter() {
            // The base presenter takes fifteen use cases in this fixed order. Changing its
            // constructor means changing all three copies of this method.
            return new BasePresenter(DaggerAppComponent.this.googleSigninUseCaseProvider.get(), DaggerAppComponent.this.deleteRecordingUseCaseProvider.get(), DaggerAppComponent.this.facebookSigninUseCaseProvider.get(), DaggerAppComponent.this.zaloSigninUseCaseProvider.get(), DaggerAppComponent.this.getSongUseCaseProvider.get(), DaggerAppComponent.this.getRecordingUseCaseProvider.get(), DaggerAppComponent.this.updateRecordingConfigureUseCaseProvider.get(), DaggerAppComponent.this.updateFacebookFriendRelationshipUseCaseProvider.get(), DaggerAppComponent.this.increaseSampleViewCounterUseCaseProvider.get(), DaggerAppComponent.this.increaseViewCounterUseCaseProvider.get(), DaggerAppComponent.this.getFirebaseTokenUseCaseProvider.get(), DaggerAppComponent.this.updateContactsUseCaseProvider.get(), DaggerAppComponent.this.confirmConnectUsingFaceBookUseCaseProvider.get(), DaggerAppComponent.this.reportIssueUseCaseProvider.get(), DaggerAppComponent.this.createVideoUseCaseProvider.get());
        }
        
        private EditLyricForDuetPresenter getEditLyricForDuetPresenter() {
            return new EditLyricForDuetPresenter(DaggerAppComponent.this.getLyricUseCaseProvider.get(), DaggerAppComponent.this.getSongUseCaseProvider.get(), DaggerAppComponent.this.getUrlYoutubeUseCaseProvider.get(), DaggerAppComponent.this.getFinalUrlUseCaseProvider.get(), DaggerAppComponent.this.youtubePatternUseCaseProvider.get());
        }
        
        @Override
        public void inject(EditLyricForDuetActivity activity) {
            injectEditLyricForDuetActivity(activity);
        }
        
        private EditLyricForDuetActivity injectEditLyricForDuetActivity(EditLyricForDuetActivity instance) {
            // The base class member goes in first, then the subclass presenter.
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            EditLyricForDuetActivity_MembersInjector.injectEditLyricForDuetPresenter(instance, getEditLyricForDuetPresenter());
            return instance;
        }
    }

    private final class EditLyricForDuetActivitySubcomponentBuilder extends ActivityBuilderModule_EditLyricForDuetActivity.EditLyricForDuetActivitySubcomponent.Builder {
        private EditLyricForDuetActivity seedInstance;
        
        @Override
        public ActivityBuilderModule_EditLyricForDuetActivity.EditLyricForDuetActivitySubcomponent build() {
            if(seedInstance == null) {
                throw new IllegalStateException(EditLyricForDuetActivity.class.getCanonicalName() + " must be set");
            }
            return new EditLyricForDuetActivitySubcomponentImpl(this);
        }
        
        @Override
        public void seedInstance(EditLyricForDuetActivity activity) {
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    private final class DisplayImageActivitySubcomponentImpl implements ActivityBuilderModule_DisplayImageActivity.DisplayImageActivitySubcomponent {
        private DisplayImageActivitySubcomponentImpl(DisplayImageActivitySubcomponentBuilder builder) {
            
        }
        
        private BasePresenter getBasePresenter() {
            // This is the same fifteen-argument base presenter as in the other activity
            // subcomponents. Keep the argument order in step with them.
            return new BasePresenter(DaggerAppComponent.this.googleSigninUseCaseProvider.get(), DaggerAppComponent.this.deleteRecordingUseCaseProvider.get(), DaggerAppComponent.this.facebookSigninUseCaseProvider.get(), DaggerAppComponent.this.zaloSigninUseCaseProvider.get(), DaggerAppComponent.this.getSongUseCaseProvider.get(), DaggerAppComponent.this.getRecordingUseCaseProvider.get(), DaggerAppComponent.this.updateRecordingConfigureUseCaseProvider.get(), DaggerAppComponent.this.updateFacebookFriendRelationshipUseCaseProvider.get(), DaggerAppComponent.this.increaseSampleViewCounterUseCaseProvider.get(), DaggerAppComponent.this.increaseViewCounterUseCaseProvider.get(), DaggerAppComponent.this.getFirebaseTokenUseCaseProvider.get(), DaggerAppComponent.this.updateContactsUseCaseProvider.get(), DaggerAppComponent.this.confirmConnectUsingFaceBookUseCaseProvider.get(), DaggerAppComponent.this.reportIssueUseCaseProvider.get(), DaggerAppComponent.this.createVideoUseCaseProvider.get());
        }
        
        @Override
        public void inject(DisplayImageActivity activity) {
            injectDisplayImageActivity(activity);
        }
        
        private DisplayImageActivity injectDisplayImageActivity(DisplayImageActivity instance) {
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            // AlbumPresenter takes no use cases, so it is built with a plain constructor. Each
            // injection gets a new one.
            DisplayImageActivity_MembersInjector.injectAlbumPresenter(instance, new AlbumPresenter());
            return instance;
        }
    }

    private final class DisplayImageActivitySubcomponentBuilder extends ActivityBuilderModule_DisplayImageActivity.DisplayImageActivitySubcomponent.Builder {
        private DisplayImageActivity seedInstance;
        
        @Override
        public ActivityBuilderModule_DisplayImageActivity.DisplayImageActivitySubcomponent build() {
            if(seedInstance == null) {
                throw new IllegalStateException(DisplayImageActivity.class.getCanonicalName() + " must be set");
            }
            return new DisplayImageActivitySubcomponentImpl(this);
        }
        
        @Override
        public void seedInstance(DisplayImageActivity activity) {
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    private final class ContestDetailsActivitySubcomponentImpl implements ActivityBuilderModule_ContestDetailsActivity.ContestDetailsActivitySubcomponent {
        /**
         * This is read when the fragment map is built and is assigned in initialize.
         */
        private Provider<ContestDetailProvider_ContestDetailsFragment.ContestDetailsFragmentSubcomponent.Builder> contestDetailsFragmentSubcomponentBuilderProvider;
        
        private Provider<ContestDetailProvider_ContestRecordingsFragment.ContestRecordingsFragmentSubcomponent.Builder> contestRecordingsFragmentSubcomponentBuilderProvider;
        
        private ContestDetailsActivitySubcomponentImpl(ContestDetailsActivitySubcomponentBuilder builder) {
            // The fragment map reads the two builder provider fields, so they must be assigned
            // here, before inject can run.
            initialize(builder);
        }
        
        private BasePresenter getBasePresenter() {
            // This is the same base presenter wiring as the other activity subcomponents, and a
            // new instance is made for each injection.
            return new BasePresenter(DaggerAppComponent.this.googleSigninUseCaseProvider.get(), DaggerAppComponent.this.deleteRecordingUseCaseProvider.get(), DaggerAppComponent.this.facebookSigninUseCaseProvider.get(), DaggerAppComponent.this.zaloSigninUseCaseProvider.get(), DaggerAppComponent.this.getSongUseCaseProvider.get(), DaggerAppComponent.this.getRecordingUseCaseProvider.get(), DaggerAppComponent.this.updateRecordingConfigureUseCaseProvider.get(), DaggerAppComponent.this.updateFacebookFriendRelationshipUseCaseProvider.get(), DaggerAppComponent.this.increaseSampleViewCounterUseCaseProvider.get(), DaggerAppComponent.this.increaseViewCounterUseCaseProvider.get(), DaggerAppComponent.this.getFirebaseTokenUseCaseProvider.get(), DaggerAppComponent.this.updateContactsUseCaseProvider.get(), DaggerAppComponent.this.confirmConnectUsingFaceBookUseCaseProvider.get(), DaggerAppComponent.this.reportIssueUseCaseProvider.get(), DaggerAppComponent.this.createVideoUseCaseProvider.get());
        }
        
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            // Keys are the exact fragment classes the dispatcher looks up, so a subclass of either
            // fragment finds no entry. The raw Provider casts are needed because a Provider of a
            // concrete Builder is not a Provider of the wildcard factory type. The 2 only sizes
            // the map ahead of time.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(2).put(ContestDetailsFragment.class, (Provider) this.contestDetailsFragmentSubcomponentBuilderProvider).put(ContestRecordingsFragment.class, (Provider) this.contestRecordingsFragmentSubcomponentBuilderProvider).build();
        }
        
        private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
            // Both maps are empty, so this injector holds no factory for any android.app.Fragment,
            // and an injection request made through it finds nothing.
            return DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap(), Collections.<String, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap());
        }
        
        /**
         * The map is rebuilt on every call, so each activity injection gets a new dispatcher over
         * the same two builder providers.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
        }
        
        private ContestDetailsAPresenter getContestDetailsAPresenter() {
            // The contest presenter needs only the contest use case from the outer component.
            return new ContestDetailsAPresenter(DaggerAppComponent.this.getContestUseCaseProvider.get());
        }
        
        /**
         * Each get() returns a new builder, so every fragment injection gets its own subcomponent.
         * Nothing is built until a fragment asks for injection.
         */
        private void initialize(final ContestDetailsActivitySubcomponentBuilder builder) {
            this.contestDetailsFragmentSubcomponentBuilderProvider = new Provider<ContestDetailProvider_ContestDetailsFragment.ContestDetailsFragmentSubcomponent.Builder>() {
                @Override
                public ContestDetailProvider_ContestDetailsFragment.ContestDetailsFragmentSubcomponent.Builder get() {
                    return new ContestDetailsFragmentSubcomponentBuilder();
                }
            };
            this.contestRecordingsFragmentSubcomponentBuilderProvider = new Provider<ContestDetailProvider_ContestRecordingsFragment.ContestRecordingsFragmentSubcomponent.Builder>() {
                @Override
                public ContestDetailProvider_ContestRecordingsFragment.ContestRecordingsFragmentSubcomponent.Builder get() {
                    return new ContestRecordingsFragmentSubcomponentBuilder();
                }
            };
        }
        
        @Override
        public void inject(ContestDetailsActivity activity) {
            injectContestDetailsActivity(activity);
        }
        
        private ContestDetailsActivity injectContestDetailsActivity(ContestDetailsActivity instance) {
            // The base presenter goes in first, then the two fragment injectors, and then the
            // activity's own presenter.
            BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
            // The support injector serves androidx fragments and holds the two contest fragment
            // factories.
            HasFragmentInjectorActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            // This one handles framework fragments and has no factories.
            HasFragmentInjectorActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
            ContestDetailsActivity_MembersInjector.injectContestDetailsAPresenter(instance, getContestDetailsAPresenter());
            return instance;
        }
        
        private final class ContestRecordingsFragmentSubcomponentBuilder extends ContestDetailProvider_ContestRecordingsFragment.ContestRecordingsFragmentSubcomponent.Builder {
            private ContestRecordingsFragment seedInstance;
            
            @Override
            public ContestDetailProvider_ContestRecordingsFragment.ContestRecordingsFragmentSubcomponent build() {
                // As with the activity builders, build() fails until a fragment has been seeded.
                if(seedInstance == null) {
                    throw new IllegalStateException(ContestRecordingsFragment.class.getCanonicalName() + " must be set");
                }
                return new ContestRecordingsFragmentSubcomponentImpl(this);
            }
            
            @Override
            public void seedInstance(ContestRecordingsFragment fragment) {
                // A null fragment is rejected here.
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }
        
        private final class ContestRecordingsFragmentSubcomponentImpl implements ContestDetailProvider_ContestRecordingsFragment.ContestRecordingsFragmentSubcomponent {
            private ContestRecordingsFragmentSubcomponentImpl(ContestRecordingsFragmentSubcomponentBuilder builder) {
                
            }
            
            private ContestRecordingsPresenter getContestRecordingsPresenter() {
                // The fragment presenter takes its use cases directly from the outer component,
                // not from the activity subcomponent. It is rebuilt on every injection.
                return new ContestRecordingsPresenter(DaggerAppComponent.this.contestRecordingUseCaseProvider.get(), DaggerAppComponent.this.removeRecordingFromContestUseCaseProvider.get());
            }
            
            @Override
            public void inject(ContestRecordingsFragment fragment) {
                injectContestRecordingsFragment(fragment);
            }
            
            private ContestRecordingsFragment injectContestRecordingsFragment(ContestRecordingsFragment instance) {
                // This fragment gets only its own presenter and nothing from a base class
                // injector.
                ContestRecordingsFragment_MembersInjector.injectContestRecordingsPresenter(instance, getContestRecordingsPresenter());
                return instance;
            }
        }
    }

}
