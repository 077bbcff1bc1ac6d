package app.player.exo;

/**
 * Callbacks of the players that mix beat and vocal for the edit screens.
 */
public interface MixVideoListener {
    default void onPlay() {}

    default void onComplete() {}

    default void updatePosition(int duration, int position) {}

    default void updateRealVolume(float realVolume) {}

    default void onError() {}
}
