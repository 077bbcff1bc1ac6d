package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.audio

import android.view.View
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
import stream.client.model.AudioEffect
import zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.EditActivity

/**
 * Edit screen that opens one detail panel per audio effect type and writes the chosen settings
 * into the recording's effect parameters.
 */
class EditForVipFragment : BaseFragment<FragmentEditBinding>() {

    companion object

    /**
     * Handed unchanged to the matching detail fragment when it is created; null until set.
     */
    private var boleroOld: AudioEffect? = null
    private var karaokeOld: AudioEffect? = null
    private var liveOld: AudioEffect? = null
    var recording: Recording? = null
    private var remixOld: AudioEffect? = null
    private var studioOld: AudioEffect? = null
    private var superBassOld: AudioEffect? = null
    private var user: User? = null

    // Shows the detail panel of the chosen effect type, refreshing it instead when it is already shown.
    private fun showEffectDetail(mTypeEffect: Int) {
        // Any mTypeEffect outside 1..8 matches no branch, yet the list is still hidden and the
        // panel still shown and animated, with whatever fragment was last in it.
        binding.rlEffect.visibility = View.INVISIBLE
        binding.rlAddEffect.visibility = View.VISIBLE

        // Whatever fragment currently fills rlAddEffect. If it is already the requested type it is
        // refreshed through initData instead of being replaced, so its on-screen state is kept.
        val fmEffect = (requireActivity() as EditActivity).supportFragmentManager.findFragmentById(ViewIds.rlAddEffect)
        when (mTypeEffect) {
            1 -> {
                if (fmEffect is KaraokeEffectFragment) {
                    // Only the karaoke refresh passes a callback, and that callback drops the
                    // other five preset effects. The other refresh calls pass nothing.
                    fmEffect.initData {
                        removeEffectStudio()
                        removeEffectLive()
                        removeEffectSuperBass()
                        removeEffectBolero()
                        removeEffectRemix()
                    }
                } else {
                    // requireActivity() throws IllegalStateException when the fragment is
                    // detached. The cast to EditActivity also throws if the host is another
                    // activity.
                    val fm = (requireActivity() as EditActivity).supportFragmentManager.beginTransaction()
                    val fmOpenEffect = KaraokeEffectFragment(recording, true, karaokeOld,
                        { value ->
                            recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("ECHO", "" + value)
                            updateStream()
                        },
                        { value ->
                            recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("BASS", "" + value)
                            updateStream()
                        },
                        { value ->
                            recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("TREBLE", "" + value)
                            updateStream()
                        },
                        { value ->
                            recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("WARM", "" + value)
                            updateStream()
                        },
                        { value ->
                            recording?.newEffects?.effects?.get("KARAOKE")?.parameters?.put("THICK", "" + value)
                            updateStream()
                        }) {
                        hideEffectDetail()
                    }
                    // commit() is asynchronous, so the new fragment is attached only when the
                    // transaction runs. Committing after the activity has saved its state throws
                    // IllegalStateException.
                    fm.replace(ViewIds.rlAddEffect, fmOpenEffect)
                    fm.commit()
                }
            }
            2 -> {
                if (fmEffect is EffectStudioFragment) {
                    fmEffect.initData()
                } else {
                    val fm = requireActivity().supportFragmentManager.beginTransaction()
                    // With user null, gender.toString() yields the string "null", not a null
                    // reference.
                    val fmOpenEffect = EffectStudioFragment(recording, studioOld, user?.gender.toString(),
                        {
                            recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("ECHO", it)
                        },
                        {
                            removeEffectKaraoke()
                            removeEffectLive()
                            removeEffectSuperBass()
                            removeEffectBolero()
                            removeEffectRemix()
                        },
                        {
                            // SEX and VOICETYPE hold one fixed word each. Selecting another option
                            // overwrites the same key.
                            recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("SEX", "MALE")
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("SEX", "FEMALE")
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("VOICETYPE", "LOW")
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("VOICETYPE", "MID")
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("STUDIO")?.parameters?.put("VOICETYPE", "HIGH")
                            updateStream()
                        }) {
                        hideEffectDetail()
                    }
                    fm.replace(ViewIds.rlAddEffect, fmOpenEffect)
                    fm.commit()
                }
            }
            3 -> {
                if (fmEffect is EffectLiveFragment) {
                    fmEffect.initData()
                } else {
                    val fm = requireActivity().supportFragmentManager.beginTransaction()
                    // Same layout as karaoke: a callback that removes the other presets, then
                    // ECHO, BASS, TREBLE, WARM and THICK, each stored as text.
                    val fmOpenEffect = EffectLiveFragment(recording, liveOld,
                        {
                            removeEffectKaraoke()
                            removeEffectStudio()
                            removeEffectSuperBass()
                            removeEffectBolero()
                            removeEffectRemix()
                        },
                        {
                            recording?.newEffects?.effects?.get("LIVE")?.parameters?.put("ECHO", "" + it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("LIVE")?.parameters?.put("BASS", "" + it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("LIVE")?.parameters?.put("TREBLE", "" + it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("LIVE")?.parameters?.put("WARM", "" + it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("LIVE")?.parameters?.put("THICK", "" + it)
                            updateStream()
                        }
                    ) {
                        hideEffectDetail()
                    }
                    fm.replace(ViewIds.rlAddEffect, fmOpenEffect)
                    fm.commit()
                }
            }
            4 -> {
                if (fmEffect is SuperBassEffectFragment) {
                    fmEffect.initData()
                } else {
                    val fm = requireActivity().supportFragmentManager.beginTransaction()
                    // Super bass and bolero take only ECHO, BASS and TREBLE.
                    val fmOpenEffect = SuperBassEffectFragment(recording, superBassOld,
                        {
                            removeEffectKaraoke()
                            removeEffectStudio()
                            removeEffectLive()
                            removeEffectBolero()
                            removeEffectRemix()
                        },
                        {
                            recording?.newEffects?.effects?.get("SUPERBASS")?.parameters?.put("ECHO", "" + it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("SUPERBASS")?.parameters?.put("BASS", "" + it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("SUPERBASS")?.parameters?.put("TREBLE", "" + it)
                            updateStream()
                        }
                    ) {
                        hideEffectDetail()
                    }
                    fm.replace(ViewIds.rlAddEffect, fmOpenEffect)
                    fm.commit()
                }
            }
            5 -> {
                if (fmEffect is BoleroEffectFragment) {
                    fmEffect.initData()
                } else {
                    val fm = requireActivity().supportFragmentManager.beginTransaction()
                    val fmOpenEffect = BoleroEffectFragment(recording, boleroOld,
                        {
                            removeEffectKaraoke()
                            removeEffectStudio()
                            removeEffectLive()
                            removeEffectSuperBass()
                            removeEffectRemix()
                        },
                        {
                            recording?.newEffects?.effects?.get("BOLERO")?.parameters?.put("ECHO", "" + it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("BOLERO")?.parameters?.put("BASS", "" + it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("BOLERO")?.parameters?.put("TREBLE", "" + it)
                            updateStream()
                        }
                    ) {
                        hideEffectDetail()
                    }
                    fm.replace(ViewIds.rlAddEffect, fmOpenEffect)
                    fm.commit()
                }
            }
            6 -> {
                if (fmEffect is EffectRemixFragment) {
                    fmEffect.initData()
                } else {
                    val fm = requireActivity().supportFragmentManager.beginTransaction()
                    val fmOpenEffect = EffectRemixFragment(recording, remixOld,
                        {
                            removeEffectKaraoke()
                            removeEffectStudio()
                            removeEffectLive()
                            removeEffectSuperBass()
                            removeEffectBolero()
                        },
                        {
                            recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("ECHO", "" + it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("BASS", "" + it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("TREBLE", "" + it)
                            updateStream()
                        },
                        {
                            // The three flanger options share the FLANGERTYPE key, so the last one
                            // chosen wins.
                            recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("FLANGERTYPE", "SOFTFLANGER")
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("FLANGERTYPE", "CLASSICFLANGER")
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("REMIX")?.parameters?.put("FLANGERTYPE", "SLOWBASSFLANGER")
                            updateStream()
                        }
                    ) {
                        hideEffectDetail()
                    }
                    fm.replace(ViewIds.rlAddEffect, fmOpenEffect)
                    fm.commit()
                }
            }
            7 -> {
                if (fmEffect is AutotuneFragment) {
                    fmEffect.initData()
                } else {
                    val fm = requireActivity().supportFragmentManager.beginTransaction()
                    val fmOpenEffect = AutotuneFragment(recording,
                        {
                            // Requests the song's BPM and key through the view model for songId.
                            editViewModel.getBpmAndKeySong(songId)
                        },
                        {
                            // Both key callbacks write the same KEY parameter, so whichever fires
                            // last decides the value.
                            recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("KEY", it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("KEY", it)
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("VIBRATOLEVEL", "LOW")
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("VIBRATOLEVEL", "MID")
                            updateStream()
                        },
                        {
                            recording?.newEffects?.effects?.get("AUTOTUNE")?.parameters?.put("VIBRATOLEVEL", "HIGH")
                            updateStream()
                        }
                    ) {
                        hideEffectDetail()
                    }
                    fm.replace(ViewIds.rlAddEffect, fmOpenEffect)
                    fm.commit()
                }
            }
            8 -> {
                // When the delay panel is already shown it is left as it is.
                if (fmEffect is DelayEffectFragment) {

                } else {
                    val fm = requireActivity().supportFragmentManager.beginTransaction()
                    val fmOpenEffect = DelayEffectFragment(recording,
                        {
                            // The delay callbacks write no parameter here and only refresh the
                            // stream.
                            updateStream()
                        },
                        {
                            updateStream()
                        }
                    ) {
                        hideEffectDetail()
                    }
                    fm.replace(ViewIds.rlAddEffect, fmOpenEffect)
                    fm.commit()
                }
            }
        }
        // Slides the panel to the origin over 300 ms. A view keeps one ViewPropertyAnimator, so
        // setListener(null) stops a listener left over from an earlier animation on this view from
        // firing at the end of this one.
        binding.rlAddEffect.animate()
            .setDuration(300)
            .x(0F)
            .y(0F)
            .setListener(null)
            .start()


    }

}
