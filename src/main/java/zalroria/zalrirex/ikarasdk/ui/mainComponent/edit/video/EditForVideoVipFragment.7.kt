package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.video

import android.view.View
import stream.client.model.AudioEffect
import app.res.ViewIds
import app.model.Recording
import app.model.User
import app.ui.binding.FragmentEditBinding
import app.inject.fragment.BaseFragment
import app.effect.karaoke.AutotuneFragment
import app.effect.karaoke.BoleroEffectFragment
import app.effect.karaoke.DelayEffectFragment
import app.effect.karaoke.EffectLiveFragment
import app.effect.karaoke.EffectRemixFragment
import app.effect.karaoke.EffectStudioFragment
import app.effect.karaoke.KaraokeEffectFragment
import app.effect.karaoke.SuperBassEffectFragment
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.EditActivity

/**
 * Hosts the per-effect settings panels for a recording in rlAddEffect. Parameter changes are
 * written into recording.newEffects under the effect's key, followed by updateStream().
 */
class EditForVideoVipFragment : BaseFragment<FragmentEditBinding>() {

    /**
     * Each *Old value is handed to the matching panel when that panel is first built. It is not
     * read again on reuse.
     */
    private var karaokeOld: AudioEffect? = null
    private var studioOld: AudioEffect? = null
    private var liveOld: AudioEffect? = null
    private var superBassOld: AudioEffect? = null
    private var boleroOld: AudioEffect? = null
    private var remixOld: AudioEffect? = null
    private var user: User? =null
    var recording: Recording? = null

    // Shows the settings panel for the given effect type, reusing the fragment already in place when it matches.
    private fun showEffectDetail(mTypeEffect: Int) {
        val mBinding = getBinding()
        mBinding.apply {
            // Hide the effect list before showing the detail container, so only one of the two is
            // visible.
            rlEffect.visibility = View.INVISIBLE
            rlAddEffect.visibility = View.VISIBLE
            // Whatever already sits in rlAddEffect decides the path. A panel of the requested type
            // is only re-initialised, and keeps its own callbacks. Any other panel is replaced by
            // a new one built from the current recording and the matching *Old value.
            val mFragment =
                (requireActivity() as EditActivity).supportFragmentManager.findFragmentById(ViewIds.rlAddEffect)
            // For a type outside 1..8 no branch matches. The list is still hidden and the panel
            // animated in, showing whatever fragment is already in rlAddEffect.
            when (mTypeEffect) {
                1 -> {
                    when (mFragment) {
                        is KaraokeEffectFragment -> {
                            // On reuse, only the karaoke panel gets the callback that clears the
                            // other five effects. The other types pass their clearing callback to
                            // the constructor instead.
                            mFragment.initData{
                                removeEffectStudio()
                                removeEffectLive()
                                removeEffectSuperBass()
                                removeEffectBolero()
                                removeEffectRemix()
                            }
                        }
                        else -> {
                            // The recording reference is shared with the panel, so later changes
                            // to this.recording are not seen by a panel that already exists.
                            val effect = KaraokeEffectFragment(
                                recording,
                                true,
                                karaokeOld,
                                {
                                   // The karaoke values are stored as strings via interpolation.
                                   // If recording, newEffects, effects or the "KARAOKE" entry is
                                   // null, the put is skipped but updateStream() still runs.
                                   recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("ECHO", "$it")
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("BASS","$it")
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("TREBLE","$it")
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("WARM","$it")
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("THICK","$it")
                                    updateStream()
                                },
                                {
                                    // Closing a panel goes through hideEffectDetail(). The panel
                                    // stays in rlAddEffect and can be reused on the next call with
                                    // the same type.
                                    hideEffectDetail()
                                }
                            )
                            val mFm =
                                (requireActivity() as EditActivity).supportFragmentManager.beginTransaction()
                            mFm.replace(ViewIds.rlAddEffect, effect)
                            // commit() schedules the replace, so the new panel is attached later.
                            // An immediate second call can still find the previous fragment here
                            // and build another new one.
                            mFm.commit()
                        }
                    }
                }
                2 -> {
                    when (mFragment) {
                        is EffectStudioFragment -> {
                            mFragment.initData()
                        }
                        else -> {
                            val mEffectStudio = EffectStudioFragment(
                                recording,
                                studioOld,
                                user?.gender.toString(),
                                {
                                   recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("ECHO",it)
                                },
                                {
                                    // Choosing Studio clears the other five effects (Karaoke,
                                    // Live, SuperBass, Bolero, Remix). Each of those six panels
                                    // clears the rest in the same way, so at most one of them
                                    // stays applied. Autotune (7) and Delay (8) clear nothing and
                                    // can sit alongside any of them.
                                    removeEffectKaraoke()
                                    removeEffectLive()
                                    removeEffectSuperBass()
                                    removeEffectBolero()
                                    removeEffectRemix()
                                },
                                {
                                    // SEX holds a single value. Picking MALE or FEMALE overwrites
                                    // the earlier choice, then updateStream() refreshes playback.
                                    recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("SEX","MALE")
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("SEX","FEMALE")
                                    updateStream()
                                },
                                {
                                    // VOICETYPE is one of LOW, MID or HIGH. Each pick replaces the
                                    // previous one.
                                    recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("VOICETYPE","LOW")
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("VOICETYPE","MID")
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("VOICETYPE","HIGH")
                                    updateStream()
                                },
                                {
                                    hideEffectDetail()
                                }
                            )
                            requireActivity().supportFragmentManager.beginTransaction()
                                .apply {
                                    replace(ViewIds.rlAddEffect, mEffectStudio)
                                    commit()
                                }
                        }
                    }
                }
                3 -> {
                    when (mFragment) {
                        is EffectLiveFragment -> {
                            mFragment.initData()
                        }
                        else -> {
                            val mEffectLive = EffectLiveFragment(
                                recording,
                                liveOld,
                                {
                                    removeEffectKaraoke()
                                    removeEffectStudio()
                                    removeEffectSuperBass()
                                    removeEffectBolero()
                                    removeEffectRemix()
                                },
                                {
                                   // Unlike karaoke, the value is stored as received, without
                                   // string interpolation.
                                   recording?.newEffects?.effects?.get("LIVE")?.parameters?.put("ECHO",it)
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("LIVE")?.parameters?.put("BASS",it)
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("LIVE")?.parameters?.put("TREBLE",it)
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("LIVE")?.parameters?.put("WARM",it)
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("LIVE")?.parameters?.put("THICK",it)
                                    updateStream()
                                },
                                {
                                    hideEffectDetail()
                                }
                            )
                            requireActivity().supportFragmentManager.beginTransaction()
                                .apply {
                                    replace(ViewIds.rlAddEffect, mEffectLive)
                                    commit()
                                }
                        }
                    }
                }
                4 -> {
                    when (mFragment) {
                        is SuperBassEffectFragment -> {
                            mFragment.initData()
                        }
                        else -> {
                            val mSuperBass = SuperBassEffectFragment(
                                recording,
                                superBassOld,
                                {
                                    removeEffectKaraoke()
                                    removeEffectStudio()
                                    removeEffectLive()
                                    removeEffectBolero()
                                    removeEffectRemix()
                                },
                                {
                                    // SuperBass exposes only ECHO, BASS and TREBLE, with no WARM
                                    // or THICK.
                                    recording?.newEffects?.effects?.get("SUPERBASS")?.parameters?.put("ECHO",it)
                                    updateStream()

                                },
                                {
                                    recording?.newEffects?.effects?.get("SUPERBASS")?.parameters?.put("BASS",it)
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("SUPERBASS")?.parameters?.put("TREBLE",it)
                                    updateStream()

                                },
                                {
                                    hideEffectDetail()
                                }
                            )
                            requireActivity().supportFragmentManager.beginTransaction()
                                .apply {
                                    replace(ViewIds.rlAddEffect, mSuperBass)
                                    commit()
                                }
                        }
                    }
                }
                5 -> {
                    when (mFragment) {
                        is BoleroEffectFragment -> {
                            mFragment.initData()
                        }
                        else -> {
                            val mBolero = BoleroEffectFragment(
                                recording,
                                boleroOld,
                                {
                                    removeEffectKaraoke()
                                    removeEffectStudio()
                                    removeEffectLive()
                                    removeEffectSuperBass()
                                    removeEffectRemix()
                                },
                                {
                                    // Bolero exposes the same three settings as SuperBass.
                                    recording?.newEffects?.effects?.get("BOLERO")?.parameters?.put("ECHO",it)
                                    updateStream()

                                },
                                {
                                    recording?.newEffects?.effects?.get("BOLERO")?.parameters?.put("BASS",it)
                                    updateStream()

                                },
                                {
                                    recording?.newEffects?.effects?.get("BOLERO")?.parameters?.put("TREBLE",it)
                                    updateStream()

                                },
                                {
                                    hideEffectDetail()
                                }
                            )
                            requireActivity().supportFragmentManager.beginTransaction()
                                .apply {
                                    replace(ViewIds.rlAddEffect, mBolero)
                                    commit()
                                }
                        }
                    }
                }
                6 -> {
                    when (mFragment) {
                        is EffectRemixFragment -> {
                            mFragment.initData()
                        }
                        else -> {
                            val mRemix = EffectRemixFragment(
                                recording,
                                remixOld,
                                {
                                    removeEffectKaraoke()
                                    removeEffectStudio()
                                    removeEffectLive()
                                    removeEffectSuperBass()
                                    removeEffectBolero()
                                },
                                {
                                    recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("ECHO",it)
                                    updateStream()

                                },
                                {
                                    recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("BASS",it)
                                    updateStream()

                                },
                                {
                                    recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("TREBLE",it)
                                    updateStream()

                                },
                                {
                                    // FLANGERTYPE is one of SOFTFLANGER, CLASSICFLANGER or
                                    // SLOWBASSFLANGER. The last pick wins.
                                    recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("FLANGERTYPE","SOFTFLANGER")
                                    updateStream()

                                },
                                {
                                    recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("FLANGERTYPE","CLASSICFLANGER")
                                    updateStream()

                                },
                                {
                                    recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("FLANGERTYPE","SLOWBASSFLANGER")
                                    updateStream()

                                },
                                {
                                    hideEffectDetail()
                                }
                            )
                            requireActivity().supportFragmentManager.beginTransaction()
                                .apply {
                                    replace(ViewIds.rlAddEffect, mRemix)
                                    commit()
                                }
                        }
                    }
                }
                7 -> {
                    when (mFragment) {
                        is AutotuneFragment -> {
                            mFragment.initData()
                        }
                        else -> {
                            val mAutoTune = AutotuneFragment(
                                recording,
                                {
                                    // Asks the view model for the BPM and key of songId so the
                                    // Autotune panel can use them.
                                    editViewModel.getBpmAndKeySong(songId) },
                                {
                                    // Both key callbacks write the same KEY entry, so whichever
                                    // fires last sets the key.
                                    recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("KEY",it)
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("KEY",it)
                                    updateStream()
                                },
                                {
                                    // VIBRATOLEVEL is LOW, MID or HIGH. Each pick overwrites the
                                    // previous level.
                                    recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("VIBRATOLEVEL","LOW")
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("VIBRATOLEVEL","MID")
                                    updateStream()
                                },
                                {
                                    recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("VIBRATOLEVEL","HIGH")
                                    updateStream()
                                },
                                {
                                    hideEffectDetail()
                                }
                            )
                            requireActivity().supportFragmentManager.beginTransaction()
                                .apply {
                                    replace(ViewIds.rlAddEffect, mAutoTune)
                                    commit()
                                }
                        }
                    }
                }
                8 -> {
                    when (mFragment) {
                        is DelayEffectFragment -> {

                        }
                        else -> {
                            val mDelayEffectFragment = DelayEffectFragment(
                                recording,
                                {
                                   // These callbacks write no parameter here. They only call
                                   // updateStream().
                                   updateStream()
                                },
                                {
                                    updateStream()
                                },
                                {
                                    hideEffectDetail()
                                }
                            )
                            requireActivity().supportFragmentManager.beginTransaction()
                                .apply {
                                    replace(ViewIds.rlAddEffect, mDelayEffectFragment)
                                    commit()

                                }
                        }
                    }
                }
            }
            // Runs for every type, including when a panel is reused, so the container slides back
            // to the origin each time over 300 ms. setListener(null) clears any listener left from
            // an earlier animation on this view, because the view's animator keeps it across
            // animate() calls.
            mBinding.rlAddEffect.apply {
                animate()
                    .setDuration(300)
                    .x(0f)
                    .y(0f)
                    .setListener(null)
                    .start()
            }
}
    }
}
