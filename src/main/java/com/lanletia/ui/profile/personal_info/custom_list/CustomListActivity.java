/*
 * Everything comes from the intent extras: the choices under "unselected_custom_items" and the
 * title under "title_custom_items". The result copies the whole incoming bundle and adds the
 * picked choice, so every other key the caller sent travels back unchanged.
 */
package com.lanletia.ui.profile.personal_info.custom_list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.databinding.ActivityCustomListBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.ui.profile.personal_info.SelectionListAdapter;

import java.util.ArrayList;

/**
 * Picker of a list-type custom profile question: shows the choices not yet picked, titled with the
 * question, and returns the tapped one as "selected_custom_items" together with the question's
 * position, slug and type it was opened with.
 */
public class CustomListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCustomListBinding b = ActivityCustomListBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        BasicUtils.setSystemToolbarColor(this);
        Bundle extras = getIntent().getExtras();
        // The activity must be started with extras: getExtras returns null otherwise, and this
        // line throws.
        ArrayList<String> choices = extras.getStringArrayList("unselected_custom_items");

        b.topAppBar.setTitle(extras.getString("title_custom_items"));
        // The choices come with the intent: there is nothing to load or refresh.
        b.progressBar.setVisibility(View.GONE);
        b.swipeRefresh.setEnabled(false);
        b.rvCustomList.setLayoutManager(new LinearLayoutManager(this));
        b.rvCustomList.setAdapter(new SelectionListAdapter(choices, position -> {
            // A one-element list, which gives the result the same shape as the incoming choices
            // list.
            ArrayList<String> selected = new ArrayList<>();
            selected.add(choices.get(position));
            // A copy, so the launching intent's bundle is left untouched.
            Bundle result = new Bundle(extras);
            result.putStringArrayList("selected_custom_items", selected);
            setResult(RESULT_OK, new Intent().putExtras(result));
            finish();
        }));
    }
}
