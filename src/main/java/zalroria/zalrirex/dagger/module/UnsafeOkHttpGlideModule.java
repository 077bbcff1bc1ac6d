/*
 * Glide app module that sends Glide's URL image loads through OkHttp instead of Glide's default
 * stack; registerComponents swaps the loader, and applyOptions keeps Glide's defaults.
 */
package zalroria.zalrirex.dagger.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

@GlideModule
public class UnsafeOkHttpGlideModule extends AppGlideModule {
  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    // A plain client with OkHttp defaults, so no interceptors or custom timeouts apply to image
    // loads.
    OkHttpClient client = new OkHttpClient();

    // replace, not append, so this factory is used in place of the default loader for GlideUrl
    // models.
    registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    // Only delegates to the superclass, so no options are changed.
    super.applyOptions(context, builder);
  }
}
