package api.request;

import com.google.gson.annotations.SerializedName;

/** Asks the carrier for the phone number behind this device's mobile IP address. */
public final class Detect3G4GRequest {
    @SerializedName("ip")
    public final String ip;

    public Detect3G4GRequest(String ip) {
        this.ip = ip;
    }
}
