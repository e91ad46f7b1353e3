/*
 * Inflates every layout resource with the app theme. For each layout whose root has a data-binding
 * tag, it binds the view and checks that the generated binding class carries the layout's name. At
 * the end it checks the total number of bound layouts.
 */
package com.rj.sdhs.common;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class LayoutsTest extends AppTest {

    /** Every layout inflates; each data-binding layout binds to the binding class of its name. */
    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        // The theme wrapper gives the inflater the app theme, so layouts that refer to theme
        // attributes resolve against it.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int bound = 0;
        // The folder path is relative to the working directory, so the test must run from the
        // module root. If the folder is missing, list() returns null and the test fails with a
        // NullPointerException.
        List<String> files = new ArrayList<>(Arrays.asList(new File("src/main/res/layout").list()));
        files.add("layout_recyclerview.xml"); // the base library's, in stubs/res
        for (String file : files) {
            String name = file.replace(".xml", "");
            // The resource id is read by reflection from the R.layout field of the same name. A
            // file with no matching field throws NoSuchFieldException.
            View view = inflater.inflate(R.layout.class.getField(name).getInt(null), null, false);
            // Data-binding layouts get a root tag of the form layout/<name>_0. All other layouts
            // are only inflated.
            if (("layout/" + name + "_0").equals(view.getTag())) {
                ViewDataBinding binding = DataBindingUtil.bind(view);
                assertNotNull(name, binding);
                StringBuilder className = new StringBuilder();
                // Builds the class name from the snake-case file name, for example
                // item_course_list becomes ItemCourseList, which is expected as
                // ItemCourseListBinding.
                for (String part : name.split("_")) {
                    className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
                }
                assertEquals(className + "Binding", binding.getClass().getSimpleName());
                bound++;
            }
        }
        // This fixed count must change whenever a data-binding layout is added or removed.
        assertEquals(116, bound);
    }
}
