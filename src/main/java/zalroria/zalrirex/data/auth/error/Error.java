/*
 * Gson model for an error payload with error and error_description keys; Lombok generates
 * accessors, equals and hashCode.
 */
package zalroria.zalrirex.data.auth.error;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class Error {
    @SerializedName("error")
    String error;
    @SerializedName("error_description")
    String errorDescription;
}
