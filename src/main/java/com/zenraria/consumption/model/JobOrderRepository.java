/*
 * Wraps the shared job order database for callers. The constructor fetches the single database
 * instance, takes its DAO and asks it once for the live list of all job orders, which
 * getAllJoborders then hands out unchanged. Both insert methods pass rows straight to the DAO
 * without switching threads.
 */
package com.zenraria.consumption.model;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.zenraria.consumption.interfaces.JobOrderDao;

import java.util.ArrayList;
import java.util.List;

public class JobOrderRepository {

    private JobOrderDao mJobOrderDao;
    private LiveData<List<JobOrderResult.Joborder>> mjobOrders;

    JobOrderRepository(Application application) {
        JobOrderRoomDatabase db = JobOrderRoomDatabase.getDatabase(application);
        mJobOrderDao = db.jobOrderDao();
        mjobOrders = mJobOrderDao.getAllJoborders();
    }

    LiveData<List<JobOrderResult.Joborder>> getAllJoborders() {
        return mjobOrders;
    }

    void insert(JobOrderResult.Joborder jobOrder) {
        mJobOrderDao.insert(jobOrder);
    }

    void insertAll(ArrayList<JobOrderResult.Joborder> jobOrders) {
        mJobOrderDao.insertAllOrders(jobOrders);
    }

}
