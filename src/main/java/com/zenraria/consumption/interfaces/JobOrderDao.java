/*
 * Room access to the job_order table. A single insert aborts on a key conflict, the bulk insert
 * replaces clashing rows, deleteAll clears the table, and getAllJoborders returns a LiveData list
 * ordered by id.
 */
package com.zenraria.consumption.interfaces;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zenraria.consumption.model.JobOrderResult;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface JobOrderDao {
    @Insert
    void insert(JobOrderResult.Joborder jobOrder);

    @Query("DELETE FROM job_order")
    void deleteAll();

    @Query("SELECT * from job_order ORDER BY id ASC")
    LiveData<List<JobOrderResult.Joborder>> getAllJoborders();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAllOrders(ArrayList<JobOrderResult.Joborder> orderList);
}
