/*
 * Gives the UI the job order list in a form that outlives configuration changes. It builds its own
 * repository from the application and caches the repository's live list once at construction.
 * Inserts are forwarded straight to the repository, so they run on whichever thread calls them.
 */
package com.zenraria.consumption.model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

public class JobOrderViewModel extends AndroidViewModel {

    private JobOrderRepository mRepository;
    private LiveData<List<JobOrderResult.Joborder>> mAllJobOrders;

    public JobOrderViewModel(Application application) {
        super(application);
        mRepository = new JobOrderRepository(application);
        mAllJobOrders = mRepository.getAllJoborders();
    }

    public LiveData<List<JobOrderResult.Joborder>> getAllJoborders() {
        return mAllJobOrders;
    }

    void insert(JobOrderResult.Joborder jobOrder) {
        mRepository.insert(jobOrder);
    }

    public void insertAll(ArrayList<JobOrderResult.Joborder> jobOrders) {
        mRepository.insertAll(jobOrders);
    }

}
