/*
 * Declares the application's Dagger object graph, a singleton-scoped component built from
 * AppModule. Its Builder requires the Application through application(...) before build(), and the
 * module's providers that need a context receive that instance. The getter methods and the spUtils
 * property let plain code pull the shared database, Retrofit, repository and settings store out of
 * the graph. The inject overloads perform members injection into activities, fragments and
 * services that Android creates itself. Each of those objects must call inject on itself before it
 * uses its injected fields.
 */
package app.di

import android.app.Application
import app.chatroom.gift.GiftGridFragment
import app.common.animation.SettingsStore
import app.di.source.Repository
import app.effect.karaoke.AutotuneFragment
import app.effect.karaoke.BoleroEffectFragment
import app.effect.karaoke.DelayEffectFragment
import app.effect.karaoke.EffectLiveFragment
import app.effect.karaoke.EffectRemixFragment
import app.effect.karaoke.EffectStudioFragment
import app.effect.karaoke.KaraokeEffectFragment
import app.effect.karaoke.SuperBassEffectFragment
import app.inject.factory.group3.LuckyGiftFragment
import app.inject.misc.screen.TipFragment
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import retrofit2.Retrofit
import zalroria.zalrirex.ikarasdk.core.data.AppDatabase
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomFragment
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.PassWordFragment
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.TalkRoomNewFragment
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.EditActivity
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio.EditForNormalFragment
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio.EditForVipFragment
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.timor.EditTimorAudioFragment
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.timor.EditTimorVideoFragment
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video.EditForVideoFragment
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video.EditForVideoVipFragment
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.RecordActivity
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.lyric.RecordWithLyricFragment
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.mp4.brarelio.RecordWithBrarelioFragment
import zalroria.zalrirex.ikarasdk.ui.mainComponent.record.mp4.gpuv.RecordWithGpuvFragment
import zalroria.zalrirex.ikarasdk.ui.service.DownloadBeatService
import zalroria.zalrirex.ikarasdk.ui.service.GetMp4LinkService
import zalroria.zalrirex.ikarasdk.ui.service.LiveRoomService
import zalroria.zalrirex.ikarasdk.ui.service.MixBeatAudioWithVocalAudioService
import zalroria.zalrirex.ikarasdk.ui.service.MixBeatAudioWithVocalVideoService
import zalroria.zalrirex.ikarasdk.ui.service.RecordService
import zalroria.zalrirex.ikarasdk.ui.service.UploadAudioVipService
import zalroria.zalrirex.ikarasdk.ui.service.UploadVideoWithBeatVideoAndVideoVipService

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {
    /**
     * The Room database from provideDb; because that provision is scoped, every call returns the
     * same instance.
     */
    fun getAppDatabase(): AppDatabase
    /**
     * Retrofit from provideRetrofit, whose HTTP client is chosen by the settings flag at the
     * moment it is first created.
     */
    fun getRetrofit(): Retrofit
    fun getRepository(): Repository
    /**
     * Exposed as a property, so Dagger generates the getter; the same scoped SettingsStore is
     * returned each time.
     */
    val spUtils: SettingsStore

    /**
     * Dagger generates this builder, and its build() throws IllegalStateException if
     * application(...) was never called, because the Application binding is required.
     */
    @Component.Builder
    interface Builder {
        fun build(): AppComponent

        @BindsInstance
        fun application(application: Application): Builder
    }

    fun inject(luckyGiftFragment: LuckyGiftFragment)
    fun inject(chatRoomActivity: ChatRoomActivity)
    fun inject(chatRoomFragment: ChatRoomFragment)
    fun inject(effectStudioFragment: EffectStudioFragment)
    fun inject(giftGridFragment: GiftGridFragment)
    fun inject(tipFragment: TipFragment)
    fun inject(passWordFragment: PassWordFragment)
    fun inject(effectLiveFragment: EffectLiveFragment)
    fun inject(effectRemixFragment: EffectRemixFragment)
    fun inject(karaokeEffectFragment: KaraokeEffectFragment)
    fun inject(boleroFragment: BoleroEffectFragment)
    fun inject(bassFragment: SuperBassEffectFragment)
    fun inject(autotuneFragment: AutotuneFragment)
    fun inject(delayFragment: DelayEffectFragment)

    /**
     * Edit screens follow the same rule: call the matching overload with the concrete type before
     * reading injected fields.
     */
    fun inject(editForNormalFragment: EditForNormalFragment)
    fun inject(editForVipFragment: EditForVipFragment)
    fun inject(editTimorAudioFragment: EditTimorAudioFragment)
    fun inject(editTimorVideoFragment: EditTimorVideoFragment)
    fun inject(editForVideoFragment: EditForVideoFragment)
    fun inject(editForVideoVipFragment: EditForVideoVipFragment)
    fun inject(editActivity: EditActivity)
    /**
     * Services are injected the same way, since Android instantiates them and Dagger cannot
     * construct them.
     */
    fun inject(downloadBeatService: DownloadBeatService)
    fun inject(getMp4LinkService: GetMp4LinkService)
    fun inject(liveRoomService: LiveRoomService)
    fun inject(mixBeatAudioWithVocalAudioService: MixBeatAudioWithVocalAudioService)
    fun inject(mixBeatAudioWithVocalVideoService: MixBeatAudioWithVocalVideoService)
    fun inject(recordService: RecordService)
    fun inject(uploadRecordingVipService: UploadAudioVipService)
    fun inject(uploadVideoWithBeatVideoService: UploadVideoWithBeatVideoAndVideoVipService)
    /**
     * The remaining chat, record and activity overloads work identically; a new screen or service
     * must be added here before it can be injected.
     */
    fun inject(talkRoomFragment: TalkRoomNewFragment)
    fun inject(recordActivity: RecordActivity)
    fun inject(recordWithLyricFragment: RecordWithLyricFragment)
    fun inject(recordWithBrarelioFragment: RecordWithBrarelioFragment)
    fun inject(recordWithGpuvFragment: RecordWithGpuvFragment)
}
