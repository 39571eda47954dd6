package com.lanletia.ui.fragments.alerts_matches_v4.matches;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.models.AdvanceSearch;
import com.lanletia.models.JobAdvanceSearch;
import com.lanletia.models.JobCountUnread;
import com.lanletia.models.JobSearchBody;
import com.lanletia.models.JobSearchIn;
import com.lanletia.models.KeywordFilter;
import com.lanletia.models.Match;
import com.lanletia.models.Matches;
import com.lanletia.models.MemberItem;
import com.lanletia.models.User;
import com.lanletia.ui.fragments.alerts_matches.presenter.JobAlertResponse;
import com.lanletia.ui.fragments.alerts_matches_v4.listener.GetJobsListener;
import com.lanletia.ui.fragments.alerts_matches_v4.listener.JobMatchesCountListener;
import com.lanletia.ui.fragments.alerts_matches_v4.listener.UserInfoListener;
import com.lanletia.ui.fragments.alerts_matches_v4.matches.model.MatchesItem;
import com.lanletia.ui.views.MainActivityV4;

import java.util.ArrayList;
import java.util.List;

public class MatchesFragmentViewModel extends AndroidViewModel {
    private static final String TAG = "MatchesFragmentViewMode";

    MutableLiveData<Boolean> isShowLoadingMutableLiveData = new MutableLiveData<>();
    MutableLiveData<Boolean> isDisplayNoMatchesMutableLiveData = new MutableLiveData<>();
    MutableLiveData<List<MatchesItem>> jobListMutableLiveData = new MutableLiveData<>();
    MutableLiveData<String> errorMessageMutableLiveData = new MutableLiveData<>();
    MutableLiveData<String> matchCountDisplayMutableLiveData = new MutableLiveData<>();

    private Context context;
    private MatchesFragmentRepository repository;
    public User user;
    public ArrayList<Matches> matchesList;
    public ArrayList<String> keywords;
    public ArrayList<KeywordFilter> keywordFilterList;
    public ArrayList<MatchesItem> matchesItems;
    public JobAdvanceSearch jobAdvanceSearch;
    public JobSearchBody jobSearchBody;
    public String alertKeyword;
    public int pageNo = 1;
    public int totalMatchJob = 0;
    public int totalUnreadCounts = 0;
    public int totalOfValidJobTitle = 0;
    public int totalJobs = 0;
    public int selectedParentPosition = -1;
    public double totalPage = 0;
    public boolean isRequestingJobs = false;

    public MatchesFragmentViewModel(Application application) {
        super(application);
        context = application.getApplicationContext();
        repository = new MatchesFragmentRepository(application);
        user = AppController.getInstance().getDBAccess().getUser();
        matchesList = new ArrayList<>();
        keywordFilterList = new ArrayList<>();
        matchesItems = new ArrayList<>();
    }

    public void initDisplay() {
        pageNo = 1;
        selectedParentPosition = -1;
        matchesList.clear();
        matchesItems.clear();
        keywordFilterList.clear();

        isShowLoadingMutableLiveData.postValue(true);

        repository.getUserInfo(new UserInfoListener() {
            @Override
            public void onSuccessGetProfile(MemberItem memberItem) {
                keywords = AppController.getInstance().getDBAccess().getAlerts();

                if (memberItem.getKeywordFilterList() != null) {
                    keywordFilterList.addAll(memberItem.getKeywordFilterList());
                }

                if (!keywordFilterList.isEmpty()) {
                    callJobMatchesCountPresenter();
                } else {
                    isShowLoadingMutableLiveData.postValue(false);
                    isDisplayNoMatchesMutableLiveData.postValue(true);
                }
            }

            @Override
            public void onFailedGetProfile(String msg) {
                errorMessageMutableLiveData.postValue(msg);
            }
        });
    }

    public void callJobMatchesCountPresenter() {
        AdvanceSearch advanceSearch = new AdvanceSearch();
        if (jobAdvanceSearch != null) {
            advanceSearch.setTitle(jobAdvanceSearch.getTitle());
            advanceSearch.setDescription(jobAdvanceSearch.getDescription());
            advanceSearch.setCity(jobAdvanceSearch.getCity());
            advanceSearch.setState(jobAdvanceSearch.getState());
        } else {
            advanceSearch.setTitle("");
            advanceSearch.setDescription("");
            advanceSearch.setCity("");
            advanceSearch.setState("");
        }

        repository.callJobMatchesCountPresenter(user.userID, advanceSearch, keywordFilterList, keywords, new JobMatchesCountListener() {
            @Override
            public void onSuccessGetJobMatchesCount(List<JobCountUnread> jobMatchList) {
                totalMatchJob = 0;
                totalUnreadCounts = 0;
                matchesList.clear();

                totalOfValidJobTitle = jobMatchList.size();
                for (JobCountUnread job : jobMatchList) {
                    Log.d(TAG, "Alert keyword " + alertKeyword);
                    Log.d(TAG, "Job title: " + job.getJob() + " // matches: " + job.getCount());
                    totalMatchJob += job.getCount();
                    totalUnreadCounts += job.getUnread();

                    if (job.getCount() < 1) {
                        continue;
                    }
                    Matches model = new Matches(job.getJob(),
                            new AdvanceSearch(), new JobSearchIn(), job.getCount(), job.getUnread(), new ArrayList<>());
                    model.setSelected(false);
                    matchesList.add(model);

                    if (alertKeyword != null) {
                        for (KeywordFilter keywordFilter : keywordFilterList) {
                            if (job.getJob().equalsIgnoreCase(alertKeyword)) {
                                Log.d(TAG, "Getting jobs with alert");
                                getJobs(job, keywordFilter, true);
                                break;
                            }
                        }
                    } else {
                        Log.d(TAG, "Getting jobs without alert");
                        groupMatchesItem();

                        jobListMutableLiveData.postValue(matchesItems);

                        if (!matchesList.isEmpty()) {
                            updateMatchesAndUnreadCount();
                        }

                        isShowLoadingMutableLiveData.postValue(false);
                    }
                }

                if (totalOfValidJobTitle == 0) {
                    isShowLoadingMutableLiveData.postValue(false);

                    isDisplayNoMatchesMutableLiveData.postValue(true);
                }
            }

            @Override
            public void onFailedGetJobMatchesCount(String errorMsg) {
                errorMessageMutableLiveData.postValue(errorMsg);
            }
        });
    }

    public void getJobs(JobCountUnread job, KeywordFilter keywordFilter, boolean isFromInitializingJobs) {
        Log.d(TAG, "Getting jobs with page no: " + pageNo);
        isRequestingJobs = true;
        JobSearchBody jobSearchBody = new JobSearchBody();
        jobSearchBody.setCompanyId("alumni_staffing");
        jobSearchBody.setKeywords(job.getJob());
        jobSearchBody.setUserId(user.userID);
        jobSearchBody.setPerPage(10);
        jobSearchBody.setPage(pageNo);

        repository.callJobListPresenter(jobSearchBody, job, keywordFilter, new GetJobsListener() {
            @Override
            public void onSuccessGetJobs(List<Match> mergedList, JobAlertResponse jobAlertResponse, JobCountUnread jobCountUnread) {
                isRequestingJobs = false;
                totalJobs = jobAlertResponse.getTotalJobs();
                totalPage = Math.ceil(totalJobs / 10.0);
                if (jobAlertResponse.getUnread() != null) {
                    MainActivityV4.instance.matchesUnreadCount = jobAlertResponse.getUnread();
                }

                Log.d(TAG, "isFromInitializingJobs: " + isFromInitializingJobs);
                if (!isFromInitializingJobs) {
                    removeLoadingView();
                    for (Matches matchModel : matchesList) {
                        if (matchModel.getJobTitle().equalsIgnoreCase(job.getJob())) {
                            matchModel.getChildList().addAll(mergedList);
                            groupMatchesItem();
                            jobListMutableLiveData.postValue(matchesItems);
                            Log.d(TAG, "Keyword: " + matchModel.getJobTitle() + " with items of: " + matchModel.getChildList().size());
                            break;
                        }
                    }
                } else {
                    if (!mergedList.isEmpty()) {
                        Matches model = new Matches(jobCountUnread.getJob(),
                                null, jobSearchBody.getJobSearchIn(), jobCountUnread.getCount(), jobCountUnread.getUnread(), mergedList);

                        for (int i = 0; i < matchesList.size(); i++) {
                            Matches existingModel = matchesList.get(i);
                            if (existingModel.getJobTitle().equalsIgnoreCase(alertKeyword)) {
                                matchesList.set(i, model);
                                selectedParentPosition = i;
                                Log.d(TAG, "position: " + selectedParentPosition);
                                matchesList.get(selectedParentPosition).setSelected(true);
                                groupMatchesItem();
                                jobListMutableLiveData.postValue(matchesItems);
                                break;
                            }
                        }
                    }

                    Log.d(TAG, "Matches: " + matchesList.size());
                    if (!matchesList.isEmpty()) {
                        updateMatchesAndUnreadCount();
                    }
                    isDisplayNoMatchesMutableLiveData.postValue(matchesList.isEmpty());
                    isShowLoadingMutableLiveData.postValue(false);
                }
            }

            @Override
            public void onFailedGetJobs(String errorMsg) {
                isRequestingJobs = false;
                // A failed next page is asked for again on the next scroll.
                if (!isFromInitializingJobs) {
                    pageNo--;
                    removeLoadingView();
                }
                errorMessageMutableLiveData.postValue(errorMsg);
            }
        });
    }

    public void addLoadingView() {
        Log.d(TAG, "addLoadingView with selected parent position: " + selectedParentPosition);
        MatchesItem item = new MatchesItem();
        // type 2: loading row
        item.setType(2);
        matchesItems.add(item);
    }

    public void removeLoadingView() {
        Log.d(TAG, "removeLoadingView");
        if (!matchesItems.isEmpty()) {
            matchesItems.remove(matchesItems.size() - 1);
        }
    }

    public void updateMatchesAndUnreadCount() {
        if (totalMatchJob > 0) {
            String matchesUnread = String.format(context.getString(R.string.matches_unread), String.valueOf(totalMatchJob), String.valueOf(totalUnreadCounts));
            matchCountDisplayMutableLiveData.postValue(matchesUnread);
        } else {
            matchCountDisplayMutableLiveData.postValue("");
        }
    }

    private void groupMatchesItem() {
        matchesItems.clear();

        for (Matches matches : matchesList) {
            MatchesItem matchesItem = new MatchesItem();
            // type 0: keyword header, type 1: job match
            matchesItem.setType(0);
            matchesItem.setJobKeyword(matches);
            matchesItems.add(matchesItem);

            for (Match match : matches.getListOfMatches()) {
                MatchesItem item = new MatchesItem();
                item.setType(1);
                item.setJobMatch(match);
                matchesItems.add(item);
            }
        }
    }

    public void displayTitleOnly() {
        List<MatchesItem> items = new ArrayList<>();

        for (Matches matches : matchesList) {
            MatchesItem matchesItem = new MatchesItem();
            matchesItem.setType(0);
            matchesItem.setJobKeyword(matches);
            items.add(matchesItem);
        }

        matchesItems.clear();
        matchesItems.addAll(items);
    }

    public void callJobsNextPage() {
        Log.d(TAG, "callJobsNextPage");
        pageNo += 1;
        addLoadingView();

        Matches matches = matchesList.get(selectedParentPosition);
        JobCountUnread job = new JobCountUnread(matches.getJobTitle(), 0, 0);

        KeywordFilter keywordFilter = new KeywordFilter();
        keywordFilter.setKeyword(matches.getJobTitle());
        keywordFilter.setAdvanceSearch(matches.getAdvanceSearch());

        getJobs(job, keywordFilter, false);
    }

}
