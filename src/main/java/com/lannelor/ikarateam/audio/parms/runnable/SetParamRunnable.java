/*
 * Resolves an IKSourceParam into IKAudioInfo through a subclass hook. The call method returns the
 * resolved info inside an IKAudioResult.
 */
package com.lannelor.ikarateam.audio.parms.runnable;

import com.lannelor.ikarateam.audio.exception.IKAudioException;
import com.lannelor.ikarateam.audio.exception.IKIllegalArgumentException;
import com.lannelor.ikarateam.audio.parms.IKAudioInfo;
import com.lannelor.ikarateam.audio.parms.IKAudioResult;
import com.lannelor.ikarateam.audio.parms.IKSourceParam;

import java.util.concurrent.Callable;

public abstract class SetParamRunnable implements Callable<IKAudioResult<IKAudioInfo>> {
    private IKSourceParam sourceParam;

    public SetParamRunnable(IKSourceParam sourceParam) {
        this.sourceParam = sourceParam;
    }

    @Override
    public IKAudioResult<IKAudioInfo> call() throws Exception {
        IKAudioResult<IKAudioInfo> result = new IKAudioResult<>();
        try {
            // The info is stored before success is marked; if resolveAudioInfo throws
            // IKAudioException, neither happens and only the error is set. Other exceptions
            // propagate from call.
            result.setResult(resolveAudioInfo(sourceParam));
            result.setIsSuccess(true);
        } catch (IKAudioException e) {
            result.setError(e);
        }
        return result;
    }

    protected abstract IKAudioInfo resolveAudioInfo(IKSourceParam sourceParam) throws IKAudioException;
}
