/*
 * Shows the profile's availability and unavailability entries in two lists and keeps them in step
 * with the shared profile in ProfileBaseActivity.instance. Each list is a copy of the profile list
 * with one empty Availability appended at the end. Adding or selecting a row opens
 * AddAvailabilityActivity through one of two result launchers, and a successful result rebuilds
 * that list from the returned body. Removing a row edits the local list and then saves the whole
 * profile through removeAvailability.
 */
package com.lanletia.ui.profile.availability;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.R;
import com.lanletia.databinding.FragmentProfileAvailabilityBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.models.Availability;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.ui.profile.ProfileBaseActivity;
import com.lanletia.ui.profile.presenter.ProfilePresenter;

import java.util.ArrayList;
import java.util.List;

public class AvailabilityFragment extends Fragment {

    private FragmentProfileAvailabilityBinding binding;
    private NavController navController;
    /**
     * Lists backing the adapters; after setup and after each update, each one ends with one empty
     * Availability.
     */
    private List<Availability> availabilityList;
    private List<Availability> unAvailabilityList;
    private AvailabilityAdapter availabilityAdapter, unavailabilityAdapter;
    private Profile profile;
    private ProfileViewModel profileViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileAvailabilityBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);

        binding.ivBack.setOnClickListener(v -> {
            profile.removeEmptyAvailableList();
            navController.popBackStack();
        });

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                profile.removeEmptyAvailableList();
                navController.popBackStack();
            }
        };
        // The callback is tied to the view lifecycle, so it is dropped with the view and does not
        // stack up when the view is recreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        // Assigned after the back handlers are set, but they only read it when invoked, which
        // happens after this line.
        profile = ProfileBaseActivity.instance.profile;

        initAvailabilityAdapter();

        initUnavailabilityAdapter();
    }

    private void initUnavailabilityAdapter() {
        // A copy, so appending the placeholder leaves the profile's list untouched; a null profile
        // list yields only the placeholder.
        unAvailabilityList = new ArrayList<>();
        if (profile.getUnAvailabilityList() != null)
            unAvailabilityList.addAll(profile.getUnAvailabilityList());
        unAvailabilityList.add(unAvailabilityList.size(), new Availability());
        unavailabilityAdapter = new AvailabilityAdapter(unAvailabilityList, new AvailabilityAdapter.AvailabilityAdapterListener() {
            @Override
            public void onAddItem() {
                Intent intent = new Intent(binding.getRoot().getContext(), AddAvailabilityActivity.class);
                // The activity only checks that this key exists.
                intent.putExtra("unavailability", true);
                addUnavailabilityLauncher.launch(intent);
            }

            @Override
            public void onRemoveItem(Availability availability, int position) {
                // Removes by adapter position from the local list only; removeAvailability then
                // makes the local lists the profile's lists and saves them.
                unAvailabilityList.remove(position);
                removeAvailability();
            }

            @Override
            public void onSelectItem(Availability availability, int position) {
                Intent intent = new Intent(binding.getRoot().getContext(), AddAvailabilityActivity.class);
                // Real entries sit at the same indexes here as in the profile list because the
                // placeholder is last, so the activity can use this index on the profile list
                // directly.
                intent.putExtra("position", position);
                intent.putExtra("availability", availability);
                intent.putExtra("unavailability", true);
                addUnavailabilityLauncher.launch(intent);
            }
        });
        binding.rvUnavailability.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        binding.rvUnavailability.setAdapter(unavailabilityAdapter);
    }

    private void initAvailabilityAdapter() {
        availabilityList = new ArrayList<>();
        if (profile.getAvailabilityList() != null) availabilityList.addAll(profile.getAvailabilityList());
        availabilityList.add(availabilityList.size(), new Availability());
        availabilityAdapter = new AvailabilityAdapter(availabilityList, new AvailabilityAdapter.AvailabilityAdapterListener() {
            @Override
            public void onAddItem() {
                Intent intent = new Intent(binding.getRoot().getContext(), AddAvailabilityActivity.class);
                // No position extra is sent, so the activity appends the new entry.
                addAvailabilityLauncher.launch(intent);
            }

            @Override
            public void onRemoveItem(Availability availability, int position) {
                availabilityList.remove(position);
                removeAvailability();
            }

            @Override
            public void onSelectItem(Availability availability, int position) {
                Intent intent = new Intent(binding.getRoot().getContext(), AddAvailabilityActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("availability", availability);
                addAvailabilityLauncher.launch(intent);
            }
        });
        binding.rvAvailability.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        binding.rvAvailability.setAdapter(availabilityAdapter);
    }

    /**
     * Drops the trailing placeholder from both lists before they become the profile lists, then
     * adds the placeholders back once the save finishes, whether it succeeds or fails.
     */
    private void removeAvailability() {
        // Each list must still end with its placeholder at this point, or a real entry would be
        // dropped instead.
        availabilityList.remove(availabilityList.size() - 1);
        unAvailabilityList.remove(unAvailabilityList.size() - 1);

        // The profile now holds these same list objects, so the placeholders added after the save also
        // land in the profile's lists. The back handlers clear them again.
        profile.setAvailabilityList(availabilityList);
        profile.setUnAvailabilityList(unAvailabilityList);

        Commons.showProgressDialog(binding.getRoot().getContext(), getString(R.string.please_wait));
        // Saves the whole profile, not just the two lists, through a new presenter on each call.
        new ProfilePresenter(binding.getRoot().getContext()).savePersonalInfo(profile, new ProfilePresenter.SavePersonalInfoListener() {
            @Override
            public void onSuccess(String msg) {
                // When the fragment is no longer added, nothing runs, including putting the
                // placeholders back.
                if (isAdded()) {
                    Commons.hideProgressDialog();

                    availabilityList.add(availabilityList.size(), new Availability());
                    unAvailabilityList.add(unAvailabilityList.size(), new Availability());

                    availabilityAdapter.notifyDataSetChanged();
                    unavailabilityAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (isAdded()) {
                    Commons.hideProgressDialog();

                    availabilityList.add(availabilityList.size(), new Availability());
                    unAvailabilityList.add(unAvailabilityList.size(), new Availability());

                    availabilityAdapter.notifyDataSetChanged();
                    unavailabilityAdapter.notifyDataSetChanged();

                    // Only a failure shows a message, through the hosting ProfileBaseActivity.
                    ProfileBaseActivity.instance.showMsgDialog(msg);
                }
            }
        });

    }

    /**
     * Launchers are created in field initializers because registerForActivityResult has to be
     * called before the fragment is started; the adapter listeners only launch them.
     */
    private final ActivityResultLauncher<Intent> addAvailabilityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The body holds both saved lists, but only the availability list is taken
                    // from it, and then the placeholder goes back at the end.
                    AvailabilityRequestBody body = (AvailabilityRequestBody) result.getData().getSerializableExtra("availability");

                    availabilityList.clear();
                    availabilityList.addAll(body.getAvailability());
                    availabilityList.add(availabilityList.size(), new Availability());

                    // This refills only a list that is completely empty. The other list is not
                    // rebuilt from the result.
                    if (unAvailabilityList.isEmpty()) {
                        unAvailabilityList.add(new Availability());
                    }

                    availabilityAdapter.notifyDataSetChanged();
                }
            });
    private final ActivityResultLauncher<Intent> addUnavailabilityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Works like addAvailabilityLauncher but for the unavailability list, and
                    // refreshes only its adapter.
                    AvailabilityRequestBody body = (AvailabilityRequestBody) result.getData().getSerializableExtra("availability");
                    unAvailabilityList.clear();
                    unAvailabilityList.addAll(body.getUnavailability());
                    unAvailabilityList.add(unAvailabilityList.size(), new Availability());

                    if (availabilityList.isEmpty()) {
                        availabilityList.add(new Availability());
                    }

                    unavailabilityAdapter.notifyDataSetChanged();
                }
            });

}
