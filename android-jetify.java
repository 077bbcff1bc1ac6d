// Build step, run by Maven (antrun, before android-build.sh) as a single-file Java program with
// jetifier-processor on the class path: rewrites in place every AAR of the given folder that is
// built against the old support library (android.support.*) to androidx, the work Android's
// Gradle plugin does with jetifier. A ".jetified" marker keeps an AAR from being done twice.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Jetify {
  public static void main(String[] args) throws Exception {
    File[] aars = new File(args[0]).listFiles((d, n) -> n.endsWith(".aar"));
    if (aars == null) return;
    Processor processor = null;
    for (File aar : aars) {
      File marker = new File(aar.getPath() + ".jetified");
      if (marker.exists() && marker.lastModified() >= aar.lastModified()) continue;
      if (usesSupportLibrary(aar)) {
        if (processor == null) {
          // config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing,
          // allowAmbiguousPackages, stripSignatures, dataBindingVersion
          processor = Processor.Companion.createProcessor3(
              ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        }
        File out = new File(aar.getPath() + ".tmp");
        processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, true);
        if (out.exists()) {
          Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
          System.out.println("jetified " + aar.getName());
        }
      }
      Files.write(marker.toPath(), new byte[0]);
      marker.setLastModified(aar.lastModified() + 1000);
    }
  }

  /** True when the AAR's classes.jar names a class of the old support library. */
  static boolean usesSupportLibrary(File aar) throws Exception {
    try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar.toPath()))) {
      for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
        if (!e.getName().equals("classes.jar")) continue;
        ZipInputStream jar = new ZipInputStream(zip);
        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
          if (c.getName().startsWith("android/support/")) return false;
          if (c.getName().endsWith(".class")
              && new String(jar.readAllBytes(), StandardCharsets.ISO_8859_1).contains("android/support/")) {
            return true;
          }
        }
      }
    }
    return false;
  }
}
