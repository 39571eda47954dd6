/*
 * Lets the user toggle job types and returns the chosen ones to the caller. The intent supplies
 * the full list and the previously selected list, and initAdapter turns the selected list into the
 * list that is shown. Taps flip each item's selected flag in place. The filter menu action
 * collects the flagged items into a new list and returns it under "selected_job_type" with
 * RESULT_OK. The navigation button closes without setting a result.
 */
package com.lanletia.ui.profile.jobtype;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.R;
import com.lanletia.databinding.ActivityJobTypeBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.models.JobType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// Job type selection screen
public class JobTypeActivity extends AppCompatActivity {

    private JobTypeSelectionAdapter adapter;
    private List<JobType> selectedJobTypeList;
    private List<JobType> jobTypeList;
    private ActivityJobTypeBinding b;

    //This activity is used the selection of one or multiple job types
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityJobTypeBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        BasicUtils.setSystemToolbarColor(this);
        // The unchecked casts take these extras to be Lists of JobType, put under these keys by
        // the caller.
        selectedJobTypeList = (List<JobType>) getIntent().getExtras().getSerializable("selected_job_type");
        jobTypeList = (List<JobType>) getIntent().getExtras().getSerializable("job_type_list");

        b.topAppBar.setNavigationOnClickListener(v -> finish());
        b.topAppBar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_filter){
                save();
                return true;
            }
            return false;
        });

        //Initialize adapter
        initAdapter();
    }

    private void initAdapter(){
        //Collect the job types marked as selected
        List<JobType> selectedList = new ArrayList<>();
        // The received list becomes the adapter's backing list. It is refilled with the full job
        // type list, minus every entry equal to one already marked selected. For example, a full
        // list A, B, C with A marked selected shows B and C.
        for (JobType jobType: selectedJobTypeList){
            if (jobType.isSelected()){
                selectedList.add(jobType);
            }
        }
        //Remove all in selected job type list
        selectedJobTypeList.clear();
        //Add all to selected job type list
        selectedJobTypeList.addAll(jobTypeList);
        //Remove selected job type list
        selectedJobTypeList.removeAll(selectedList);

        adapter = new JobTypeSelectionAdapter(selectedJobTypeList, (jobType, position) -> {
            // The item at the tapped position is flipped and only that row is redrawn. save later
            // reads these flags from the same list.
            selectedJobTypeList.get(position).setSelected(!jobType.isSelected());
            adapter.notifyItemChanged(position);
        });
        b.rvJobTypes.setLayoutManager(new LinearLayoutManager(b.getRoot().getContext()));
        b.rvJobTypes.setAdapter(adapter);
    }

    private void save(){
        List<JobType> selectedList = new ArrayList<>();
        for (JobType jobType: selectedJobTypeList){
            if (jobType.isSelected()){
                selectedList.add(jobType);
            }
        }
        //Return the list
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // ArrayList implements Serializable, which makes this cast succeed.
        bundle.putSerializable("selected_job_type", (Serializable) selectedList);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
