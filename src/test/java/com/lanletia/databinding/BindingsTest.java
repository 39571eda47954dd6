/*
 * Exercises three ways the generated binding classes are reached: a binding's static inflate with
 * a variable set and flushed, DataBindingUtil inflating by layout id, and bind on a view inflated
 * by hand. One inflater, themed with the app theme, serves all three.
 */
package com.lanletia.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.lanletia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data-binding layer: layouts inflate through the mappers into their bindings, variables bind. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Wrapped in AppTheme, so the layouts inflate with the same theme attributes they get inside
     * the app's activities.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new android.view.ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));

    @Test
    public void bindingsOfEachShapeInflateAndBind() {
        // a variable bound by an expression, through the layout's static inflate
        ItemTkLocationBinding location = ItemTkLocationBinding.inflate(inflater);
        location.setLocation("Austin office");
        // Bindings apply variable changes lazily. executePendingBindings applies them now, so the
        // text can be read on the next line.
        location.executePendingBindings();
        assertEquals("Austin office", location.tvLocation.getText().toString());

        // a layout found by id through DataBindingUtil and the mappers, with included bindings
        FragmentJoblistBinding jobList = DataBindingUtil.inflate(inflater, R.layout.fragment_joblist, null, false);
        assertNotNull(jobList.helperApplyJob);
        assertNotNull(jobList.viewLoadingIndicator);
        // getBinding on the root returns the same instance, which shows the root is tagged with
        // its binding.
        assertSame(jobList, DataBindingUtil.getBinding(jobList.getRoot()));

        // a plain view binding
        View row = inflater.inflate(R.layout.item_career_res, null);
        ItemCareerResBinding career = ItemCareerResBinding.bind(row);
        // bind looks views up under the given root, so the field is the very view that
        // findViewById returns.
        assertSame(row.findViewById(R.id.tv_title), career.tvTitle);
    }
}
