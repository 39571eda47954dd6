/*
 * Each getter wraps a DAO LiveData in Transformations.map, so the mapping runs whenever Room emits
 * and builds new model objects each time. Writers fill a fresh entity on the calling thread and
 * hand only the DAO call to writeExecutor. The three public MutableLiveData fields are replaced by
 * every call to the matching delete, so a caller calls the delete first and then observes the
 * field it just set.
 */
package com.lanletia.ui.fragments.rapid_deployment.profile.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.lanletia.database.room_db.JobIndustryEntity;
import com.lanletia.database.room_db.JobPositionEntity;
import com.lanletia.database.room_db.ProfileCustomFieldEntity;
import com.lanletia.database.room_db.ProfileEntity;
import com.lanletia.database.room_db.RoomDb;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.UserProfile;
import com.lanletia.ui.fragments.rapid_deployment.model.JobIndustry;
import com.lanletia.ui.fragments.rapid_deployment.profile.job_title.JobTitle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads and writes the locally stored worker profile (profile row, custom field answers, job
 * industry, job positions) through ProfileDao, mapping the rows to the app's models. Writes run
 * off the main thread one after another, so a delete followed by an insert keeps its order. Each
 * delete posts the number of removed rows to a fresh LiveData, which callers observe to insert the
 * replacement rows.
 */
public class ProfileRepository {

    /**
     * Static and single-threaded, so writes from every repository instance share one queue and run
     * in the order they were submitted; for example, deleteJobPositions followed by three
     * insertJobPosition calls leaves exactly those three rows.
     */
    private static final ExecutorService writeExecutor = Executors.newSingleThreadExecutor();

    private final ProfileDao profileDao;

    /**
     * Each of these three stays null until its delete method first runs, then points at the
     * LiveData of the latest call, which later receives the number of removed rows.
     */
    public MutableLiveData<Integer> deletedCustomFieldsMutableData;
    public MutableLiveData<Integer> deletedJobPositionMutableData;
    public MutableLiveData<Integer> deleteJobIndustryMutableData;

    public ProfileRepository(Application application) {
        // The database holder supplies the DAO once; every later call goes through profileDao.
        profileDao = RoomDb.getDatabase(application).profileDao();
    }

    /**
     * The stored profile, or null while none is stored.
     */
    public LiveData<UserProfile> getUserProfile() {
        return Transformations.map(profileDao.getUserProfile(), entity -> {
            // Room gives null for this single-row query when the table is empty, for example
            // before the first save or after clearData, and null passes through to observers.
            if (entity == null) return null;
            UserProfile profile = new UserProfile(entity.userId, entity.firstName, entity.lastName,
                    entity.email, entity.phoneNumber, entity.availableDays, entity.availableTime,
                    entity.profileImageUrl, entity.resumeUrl, entity.isComplete);
            // The id is set after construction because the constructor does not take it;
            // updateUserProfile copies it back, so saving this object later replaces the same row.
            profile.setId(entity.id);
            return profile;
        });
    }

    /**
     * Writes the profile; one with the id of the stored row replaces it.
     */
    public void updateUserProfile(UserProfile profile) {
        ProfileEntity entity = new ProfileEntity();
        // Under REPLACE, an id that matches the stored row overwrites it; an id that matches no
        // row adds a second row, and getUserProfile then returns whichever row has the higher id.
        entity.id = profile.getId();
        entity.userId = profile.getUserId();
        entity.firstName = profile.getFirstName();
        entity.lastName = profile.getLastName();
        entity.email = profile.getEmail();
        entity.phoneNumber = profile.getPhoneNumber();
        entity.availableDays = profile.getAvailableDays();
        entity.availableTime = profile.getAvailableTime();
        entity.profileImageUrl = profile.getProfileImageUrl();
        entity.resumeUrl = profile.getResumeUrl();
        entity.isComplete = profile.getIsComplete();
        // Only the insert runs on the executor; the entity is filled here, so later setter calls
        // on profile do not change what gets written.
        writeExecutor.execute(() -> profileDao.insertUserProfile(entity));
    }

    public LiveData<List<ProfileSettingsField>> getCustomFieldAnswers() {
        // Builds a new list on each emission; an empty table gives an empty list rather than null.
        return Transformations.map(profileDao.getCustomFields(), entities -> {
            List<ProfileSettingsField> fields = new ArrayList<>();
            for (ProfileCustomFieldEntity entity : entities) {
                ProfileSettingsField field = new ProfileSettingsField();
                field.setName(entity.name);
                field.setSlug(entity.slug);
                field.setRequired(entity.required);
                field.setType(entity.type);
                field.setAnswer(entity.answer);
                fields.add(field);
            }
            return fields;
        });
    }

    /**
     * Copies the five field values into a new entity; the insert waits on writeExecutor behind any
     * earlier writes, including a pending delete.
     */
    public void insertProfileCustomField(ProfileSettingsField field) {
        ProfileCustomFieldEntity entity = new ProfileCustomFieldEntity();
        entity.name = field.getName();
        entity.slug = field.getSlug();
        entity.required = field.getRequired();
        entity.type = field.getType();
        entity.answer = field.getAnswer();
        writeExecutor.execute(() -> profileDao.insertCustomField(entity));
    }

    public void deleteProfileCustomField() {
        // A new LiveData on each call keeps observers of an earlier delete from receiving this
        // count, and the lambda captures this local rather than the field, so the count still
        // reaches the right object if the field is replaced before the task runs.
        MutableLiveData<Integer> deleted = new MutableLiveData<>();
        deletedCustomFieldsMutableData = deleted;
        // postValue is used because the count is produced on the executor thread; for example,
        // three stored answers post 3, and an already empty table posts 0.
        writeExecutor.execute(() -> deleted.postValue(profileDao.deleteCustomFields()));
    }

    /**
     * The stored job industry, or null while none is stored.
     */
    public LiveData<JobIndustry> getJobIndustry() {
        return Transformations.map(profileDao.getJobIndustry(), entity -> {
            // Null while no industry row is stored, just as for the profile.
            if (entity == null) return null;
            JobIndustry industry = new JobIndustry();
            // The model id comes from industryId; the row's own _id is used only for ordering in
            // the DAO.
            industry.setId(entity.industryId);
            industry.setName(entity.industry);
            return industry;
        });
    }

    public void insertJobIndustry(JobIndustry industry) {
        JobIndustryEntity entity = new JobIndustryEntity();
        entity.industryId = industry.getId();
        entity.industry = industry.getName();
        writeExecutor.execute(() -> profileDao.insertJobIndustry(entity));
    }

    public void deleteJobIndustry() {
        // Same pattern as deleteProfileCustomField, with the count posted to
        // deleteJobIndustryMutableData.
        MutableLiveData<Integer> deleted = new MutableLiveData<>();
        deleteJobIndustryMutableData = deleted;
        writeExecutor.execute(() -> deleted.postValue(profileDao.deleteJobIndustry()));
    }

    public LiveData<List<JobTitle>> getJobPositions() {
        // Each row becomes a JobTitle built from its position id and title; an empty table yields
        // an empty list.
        return Transformations.map(profileDao.getJobPositions(), entities -> {
            List<JobTitle> titles = new ArrayList<>();
            for (JobPositionEntity entity : entities) {
                titles.add(new JobTitle(entity.jobPositionId, entity.jobPosition));
            }
            return titles;
        });
    }

    public void insertJobPosition(JobTitle jobTitle) {
        JobPositionEntity entity = new JobPositionEntity();
        entity.jobPositionId = jobTitle.getJobId();
        entity.jobPosition = jobTitle.getTitle();
        writeExecutor.execute(() -> profileDao.insertJobPosition(entity));
    }

    public void deleteJobPositions() {
        // Same pattern again; the count goes to deletedJobPositionMutableData.
        MutableLiveData<Integer> deleted = new MutableLiveData<>();
        deletedJobPositionMutableData = deleted;
        writeExecutor.execute(() -> deleted.postValue(profileDao.deleteJobPositions()));
    }

    /**
     * Removes the whole stored profile.
     */
    public void clearData() {
        // All four deletes run as one queued task, so a write queued after clearData lands on
        // empty tables; no counts are posted, and the three delete LiveData fields keep their old
        // values.
        writeExecutor.execute(() -> {
            profileDao.deleteUserProfile();
            profileDao.deleteCustomFields();
            profileDao.deleteJobIndustry();
            profileDao.deleteJobPositions();
        });
    }
}
