/*
 * Shows career resources fetched by CareerResourcesPresenter, with offline, loading and error
 * states, and opens a chosen item in CareerResourceViewerActivity. onCreate binds the layout.
 * initView then either starts a fetch or shows the offline indicator, initAdapter attaches a
 * CareerAdapter over careerList, and the resources notification is cleared. A successful fetch
 * replaces careerList's contents, stops the refresh spinner and the shimmer placeholder, and
 * reveals the list. A failure shows an alert dialog instead.
 */
package com.lanletia.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanletia.R;
import com.lanletia.adapters.CareerAdapter;
import com.lanletia.databinding.ActivityCareerResourcesBinding;
import com.lanletia.firebase.DashboardNotificationController;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.models.Career;
import com.lanletia.ui.fragments.career_resources.presenter.CareerResourcesPresenter;

import java.util.ArrayList;
import java.util.List;

public class CareerResourcesActivity extends AppCompatActivity implements CareerAdapter.OnCareerOpen {

    public static final String TAG = "CareerResourcesActivity";
    private ActivityCareerResourcesBinding binding;
    private List<Career> careerList;
    private CareerAdapter careerAdapter;
    CallBackListener mCallback;

    public interface CallBackListener {
        void updateCareerCounter(int counter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_career_resources);

        // The toolbar's navigation button closes the activity.
        binding.topAppBar.setNavigationOnClickListener(view -> finish());

        initView();
        initAdapter();
        initClearNotification();
    }

    private void initView() {
        BasicUtils.systemBarLollipop(this);
        // Without a network, the list and shimmer are hidden and the offline indicator is shown;
        // no fetch is made until the user pulls to refresh.
        if (BasicUtils.isNetworkAvailable(this)) {
            getCareerResources();
        } else {
            binding.viewOfflineIndicator.rlNoInternet.setVisibility(View.VISIBLE);
            hideShimmer();
            binding.rvCareerResources.setVisibility(View.GONE);
        }

        // A refresh calls getCareerResources directly, without the network check above.
        binding.swipeRefresh.setOnRefreshListener(this::getCareerResources);
    }

    private void initAdapter() {
        careerList = new ArrayList<>();
        binding.rvCareerResources.setHasFixedSize(true);
        careerAdapter = new CareerAdapter(this, careerList, this);
        binding.rvCareerResources.setAdapter(careerAdapter);
    }

    private void getCareerResources() {
        // The offline indicator is hidden as soon as a fetch starts, including a refresh after the
        // offline branch.
        binding.viewOfflineIndicator.rlNoInternet.setVisibility(View.GONE);
        CareerResourcesPresenter careerResourcesPresenter = new CareerResourcesPresenter();
        careerResourcesPresenter.getCareerResources(new CareerResourcesPresenter.GetCareerResourcesListener() {
            @Override
            public void onSuccessGetCareerResources(List<Career> efficientCareerList) {
                // A callback may arrive after the activity has begun finishing, and in that case
                // the views are left untouched.
                if (!isFinishing()) {
                    if (binding.swipeRefresh.isRefreshing()) {
                        binding.swipeRefresh.setRefreshing(false);
                    }

                    // The list is refilled in place, so the object handed to the adapter in
                    // initAdapter is the one that changes.
                    careerList.clear();
                    careerList.addAll(efficientCareerList);
                    // The whole data set is reported as changed, since the new result may differ
                    // in size from the previous one.
                    careerAdapter.notifyDataSetChanged();

                    binding.viewOfflineIndicator.rlNoInternet.setVisibility(View.GONE);
                    hideShimmer();
                    binding.rvCareerResources.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailedGetCareerResources(String message) {
                // The list's visibility is left as it was, so if an earlier fetch succeeded, its
                // items stay shown behind the dialog.
                if (!isFinishing()) {
                    if (binding.swipeRefresh.isRefreshing()) {
                        binding.swipeRefresh.setRefreshing(false);
                    }

                    binding.viewOfflineIndicator.rlNoInternet.setVisibility(View.GONE);
                    hideShimmer();
                    // The last argument is an empty lambda, so nothing further runs from the
                    // dialog.
                    Commons.displayMaterialAlertDialog(CareerResourcesActivity.this, "Error", message, true, () -> {});
                }
            }
        });
    }

    private void initClearNotification() {
        DashboardNotificationController dashboardNotificationController = new DashboardNotificationController();
        // Clears the dashboard notification stored under the key "show_resources", passing null as
        // the second argument.
        dashboardNotificationController.initClearNotification("show_resources", null);
    }

    @Override
    public void onSelectCareer(Career career) {
        Bundle bundle = new Bundle();

        Log.d(TAG, "File name = " + career.getFilename());
        bundle.putString(CareerResourceViewerActivity.KEY_DOCUMENT_NAME, career.getTitle());
        bundle.putString(CareerResourceViewerActivity.KEY_DOCUMENT_URL, career.getFilename());
        bundle.putString(CareerResourceViewerActivity.KEY_TYPE, career.getType());

        Intent intent = new Intent(CareerResourcesActivity.this, CareerResourceViewerActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void showShimmer() {
        binding.shimmerLayout.getRoot().startShimmer();
        binding.shimmerLayout.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideShimmer() {
        binding.shimmerLayout.getRoot().startShimmer();
        binding.shimmerLayout.getRoot().setVisibility(View.GONE);
    }
}
