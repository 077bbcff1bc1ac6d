package zalroria.zalrirex.common;

import app.data.source.GzipResponseInterceptor;

/**
 * Unzips gzip responses of the REST clients: the SDK's GzipResponseInterceptor under the name that
 * NetworkModule uses.
 */
public class UnzippingInterceptor extends GzipResponseInterceptor {
}
