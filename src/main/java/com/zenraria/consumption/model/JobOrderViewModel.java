package com.zenraria.consumption.model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Kept across configuration changes together with the repository's single LiveData, so observers
 * can reattach without a new query.
 */
public class JobOrderViewModel extends AndroidViewModel {

    private JobOrderRepository mRepository;
    private LiveData<List<JobOrderResult.Joborder>> mAllWords;

    public JobOrderViewModel(Application application) {
        super(application);
        mRepository = new JobOrderRepository(application);
        mAllWords = mRepository.getAllJoborders();
    }

    public LiveData<List<JobOrderResult.Joborder>> getAllJoborders() {
        return mAllWords;
    }

    /**
     * Package-private; it passes straight through to the repository's insert.
     */
    void insert(JobOrderResult.Joborder word) {
        mRepository.insert(word);
    }

    public void insertAll(ArrayList<JobOrderResult.Joborder> words) {
        mRepository.insertAll(words);
    }

}
