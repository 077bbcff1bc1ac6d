/*
 * Callback for handing over captured PCM chunks and signalling that capture has stopped.
 */
package co.zalrirex.room;

public interface GetMicrophoneData {

    public void inputPCMData(byte[] cancelAecData, int readSize);

    public void onStopData();
}
