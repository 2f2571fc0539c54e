/*
 * Finds the compiled binding classes in the listed packages, calls each top-level class's static
 * inflate(LayoutInflater) reflectively, and records any exception the inflation throws. The test
 * fails if any binding threw, or if 100 or fewer were inflated.
 */
package com.pelratix.student;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import com.pelratix.student.activity.login.SplashActivity;

/** Every view binding that inflates a layout of its own finds all the views it binds there. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private static final String[] PACKAGES = {"app.ui.binding", "app.databinding", "app.student.core.binding",
            "app.student.core.databinding", "app.student.main.binding", "com.pelratix.student.databinding",
            "common.student.app.databinding"};

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        // Inflating needs a themed context, so the inflater comes from an activity taken only
        // through create.
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(SplashActivity.class).create().get());
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String pkg : PACKAGES) {
            // One package name can resolve to several classpath directories, so every one of them
            // is listed.
            Enumeration<URL> dirs = getClass().getClassLoader().getResources(pkg.replace('.', '/'));
            while (dirs.hasMoreElements()) {
                File[] files = new File(dirs.nextElement().toURI()).listFiles();
                // listFiles gives null for a path that is not a readable directory, which is
                // treated as having no files.
                for (File file : files == null ? new File[0] : files) {
                    String name = file.getName();
                    // Nested and anonymous classes have '$' in their file names and are skipped;
                    // the 6 characters cut below are ".class".
                    if (!name.endsWith(".class") || name.contains("$")) {
                        continue;
                    }
                    Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                    Method inflate;
                    try {
                        inflate = type.getMethod("inflate", LayoutInflater.class);
                    } catch (NoSuchMethodException e) {
                        continue; // bound inside another layout only
                    }
                    try {
                        // A null receiver works because inflate is static; a failure inside it
                        // arrives wrapped, so its cause is recorded and the scan goes on to report
                        // every broken binding at once.
                        inflate.invoke(null, inflater);
                        inflated++;
                    } catch (InvocationTargetException e) {
                        failures.add(type.getSimpleName() + ": " + e.getCause());
                    }
                }
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        // A scan that found almost nothing would pass the first check with no failures, so a floor
        // on the count is also required.
        assertTrue("bindings found: " + inflated, inflated > 100);
    }
}
