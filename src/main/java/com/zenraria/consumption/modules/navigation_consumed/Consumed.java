/*
 * Lists consumed-material records fetched page by page from the consume_list endpoint for a
 * from/to date range, with a search box that filters the rows already loaded. checkForDate sets
 * the default range of the last 30 days through today. checkforFilter runs at start and after each
 * date pick: it formats the range, empties the loaded rows and requests index 0. Responses go
 * through GetResult to a GetInBackground task that gets this fragment as its callback;
 * getInBackGround parses the JSON and updateUI appends the page. At the bottom of the list the
 * scroll listener asks for the next page, and isLoading holds back further scroll requests while
 * one is pending.
 */
package com.zenraria.consumption.modules.navigation_consumed;

import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenraria.consumption.R;
import com.zenraria.consumption.asynctask.GetInBackground;
import com.zenraria.consumption.databinding.FragmentConsumedBinding;
import com.zenraria.consumption.model.ConsumedListResult;
import com.zenraria.consumption.modules.HomeActivity;
import com.zenraria.consumption.utils.PrefsManager;
import com.zenraria.consumption.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class Consumed extends Fragment implements GetInBackground.GetResultCallback, ConsumedMaterialAdapter.OnMaterialClick, View.OnClickListener {

    private FragmentConsumedBinding binding;
    ConsumedListResult consumedListResult;
    /**
     * Every row loaded so far, in arrival order. New pages are appended, and a date change empties
     * it. The adapter built in onCreateView holds this same list, so notifying that adapter shows
     * appended rows.
     */
    public ArrayList<ConsumedListResult.Consumed> allconsumedListResult = new ArrayList<>();
    public ArrayList<ConsumedListResult.Consumed> filteredConsumedListResult = new ArrayList<>();
    ConsumedMaterialAdapter consumedMaterialAdapter;
    LinearLayoutManager linearLayoutManager;
    private String year;
    String start_date = "";
    String end_date = "";
    /**
     * format (day-month-year) is for the on-screen labels, and webformat (year-month-day) is for
     * the request parameters.
     */
    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
    SimpleDateFormat webformat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The ends of the chosen range. checkForDate fills both before the first load, and the date
     * pickers replace them.
     */
    Calendar dayFromSelect = null;
    Calendar dayToSelect = null;

    /**
     * True while a page requested by scrolling is pending. It is reset when a response is parsed
     * or a request fails.
     */
    boolean isLoading = false;

    public static Consumed newInstance() {
        Bundle args = new Bundle();
        Consumed fragment = new Consumed();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is used by every later method, so it must be set before checkforFilter runs
        // below.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_consumed, container, false);
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        ((HomeActivity) getActivity()).createActionBarDrawerToggle(binding.toolbar);

        binding.fromLayout.setOnClickListener(this);
        binding.toLayout.setOnClickListener(this);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.materials.setLayoutManager(linearLayoutManager);
        // The adapter is created over allconsumedListResult itself, so later appends to that list
        // show after a notify.
        consumedMaterialAdapter = new ConsumedMaterialAdapter(getContext(), allconsumedListResult, Consumed.this);
        binding.materials.setAdapter(consumedMaterialAdapter);

        // The dates are set before checkforFilter runs further down, so it has both ends of the
        // range when it sends the first request.
        checkForDate();
        year = getCurrentYear();


        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("search", "afterTextChanged: " + s.toString());
                ArrayList<ConsumedListResult.Consumed> result = new ArrayList<>();
                // Does a case-insensitive substring match over eight text fields, and a row stays
                // if any field contains the query. Fields shorter than the query are skipped
                // because they cannot contain it; for example, a 3-character query never tests a
                // 2-character field.
                if (s.length() > 0) {
                    int queryLength = s.length();
                    for (ConsumedListResult.Consumed consumed : allconsumedListResult) {
                        boolean check = false;
                        if (queryLength <= consumed.getMatnr().length()) {
                            if (consumed.getMatnr().toLowerCase().contains(s.toString().toLowerCase())) {
                                check = true;
                            }
                        }

                        if (queryLength <= consumed.getMatnr_desc().length())
                            if (consumed.getMatnr_desc().toLowerCase().contains(s.toString().toLowerCase())) {
                                check = true;
                            }

                        if (queryLength <= consumed.getDoc_no().length()) {
                            if (consumed.getDoc_no().toLowerCase().contains(s.toString().toLowerCase())) {
                                check = true;
                            }
                        }

                        if (queryLength <= consumed.getCreon().length()) {
                            if (consumed.getCreon().toLowerCase().contains(s.toString().toLowerCase())) {
                                check = true;
                            }
                        }
                        if (queryLength <= consumed.getDep_desc().length()) {
                            if (consumed.getDep_desc().toLowerCase().contains(s.toString().toLowerCase())) {
                                check = true;
                            }
                        }
                        if (queryLength <= consumed.getDpccd().length()) {
                            if (consumed.getDpccd().toLowerCase().contains(s.toString().toLowerCase())) {
                                check = true;
                            }
                        }
                        if (queryLength <= consumed.getKostcd().length()) {

                            if (consumed.getKostcd().toLowerCase().contains(s.toString().toLowerCase())) {
                                check = true;
                            }
                        }
                        if (queryLength <= consumed.getAufnr().length()) {
                            if (consumed.getAufnr().toLowerCase().contains(s.toString().toLowerCase())) {
                                check = true;
                            }
                        }

                        if (check) {
                            result.add(consumed);
                        }
                    }
                    // The filtered rows get a fresh adapter that replaces the one on screen. An
                    // empty query goes back to an adapter over the full list.
                    consumedMaterialAdapter = new ConsumedMaterialAdapter(getContext(), result, new ConsumedMaterialAdapter.OnMaterialClick() {
                        @Override
                        public void onMaterialClick(ConsumedListResult.Consumed consumed) {

                        }
                    });
                    binding.materials.setAdapter(consumedMaterialAdapter);
                } else {
                    consumedMaterialAdapter = new ConsumedMaterialAdapter(getContext(), allconsumedListResult, new ConsumedMaterialAdapter.OnMaterialClick() {
                        @Override
                        public void onMaterialClick(ConsumedListResult.Consumed consumed) {

                        }
                    });
                    binding.materials.setAdapter(consumedMaterialAdapter);

                }
            }
        });

        // Runs the first load, index 0, with the default range.
        checkforFilter();

        binding.materials.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page when more than 8 rows are loaded, no request is pending, and
                // the last row is fully visible. The current size is the next index: with 20 rows,
                // position 19 visible requests index 20. isLoading is cleared in getInBackGround,
                // or when the request fails.
                if (allconsumedListResult.size() > 8 && !isLoading) {
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == allconsumedListResult.size() - 1) {
                        //bottom of list!
                        getAllConsumed(allconsumedListResult.size(), year);
                        isLoading = true;
                    }
                }
            }
        });
        return binding.getRoot();
    }

    /**
     * Sets the default range. From is today moved back 30 days, with Calendar.add carrying across
     * month and year ends; to is now.
     */
    private void checkForDate() {
        Date todayDate = new Date();
        Calendar calender = new GregorianCalendar();
        calender.setTime(todayDate);
        calender.add(Calendar.DAY_OF_MONTH, -30);

        dayFromSelect = calender;
        dayToSelect = Calendar.getInstance();


    }

    /**
     * index is the row offset sent as "index"; 0 requests the first page.
     */
    public void getAllConsumed(int index, String year) {
        // When isLoading is already set, the adapter is told about its last row before the request
        // goes out.
        if (isLoading)
            consumedMaterialAdapter.notifyItemInserted(allconsumedListResult.size() - 1);
        ((HomeActivity) getActivity()).showProgress();
        // The request body holds the stored login key, both range ends in year-month-day form, and
        // the row offset.
        Map<String, Object> param = new HashMap<>();
        param.put("api_key", PrefsManager.getLogin(getActivity()));
        param.put("from", start_date);
        param.put("to", end_date);
        param.put("index", index);

        // The result comes back through GetResult, below.
        Utils.getParmeterJsonResult("api/get/v1/consume_list", getActivity(), param, new Consumed.GetResult());
        Log.e("getAllConsumed: ", "from " + start_date + " to " + end_date + " index " + index);

    }

    private class GetResult implements Utils.GetJsonResult {
        @Override
        public void onSuccess(Response<ResponseBody> body) {
            // The raw body goes to a GetInBackground task on the shared AsyncTask thread pool, so
            // it does not wait behind other tasks on the serial executor. The task reports back
            // through getInBackGround and updateUI.
            GetInBackground getInBackground = new GetInBackground(Consumed.this);
            getInBackground.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, body);

        }

        @Override
        public void onFailure(Throwable t) {
            // A failed page lets the scroll listener ask for it again.
            isLoading = false;
            // getActivity is used only while the fragment is attached. A failure that arrives
            // after the fragment has left only clears isLoading.
            if (isAdded()) {
                ((HomeActivity) getActivity()).hideProgress();
                t.printStackTrace();
            }

        }

        @Override
        public void onFailure(String error) {
            isLoading = false;
            if (isAdded()) {
                ((HomeActivity) getActivity()).hideProgress();
            }

        }
    }

    /**
     * Returns the current calendar year as a decimal string.
     */
    public String getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        return String.valueOf(year);
    }

    @Override
    public void getInBackGround(String string) {
        Log.e("Consumed", "response " + string);
        Gson gson = new Gson();
        // The whole response is parsed into one page object, and isLoading is cleared so the
        // scroll listener can request again.
        consumedListResult = gson.fromJson(string, ConsumedListResult.class);
        isLoading = false;


    }

    @Override
    public void updateUI() {
        // Rows are added only while the fragment is attached and the response type is "success".
        // Any other result just hides the progress indicator.
        if (this.isAdded()) {
            ((HomeActivity) getActivity()).hideProgress();
            if (consumedListResult != null && consumedListResult.getType().equals("success"))
                setUpMaterial();
        }

    }

    private void setUpMaterial() {
        // The page rows are appended to allconsumedListResult, which the adapter made in
        // onCreateView holds, so notifyDataSetChanged shows them.
        filteredConsumedListResult = consumedListResult.getData();
        allconsumedListResult.addAll(consumedListResult.getData());
        binding.materials.setLayoutManager(linearLayoutManager);
        consumedMaterialAdapter.notifyDataSetChanged();

        // With no search text, the filtered list mirrors every loaded row. Otherwise it is rebuilt
        // from the loaded rows that contain the text, case-insensitively, in any of seven fields.
        if (binding.search.getText().toString().trim().length() == 0) {
            filteredConsumedListResult.clear();
            filteredConsumedListResult.addAll(allconsumedListResult);
        } else {

            filteredConsumedListResult.clear();
            for (int i = 0; i < allconsumedListResult.size(); i++) {
                if (allconsumedListResult.get(i).getMatnr().toLowerCase().contains(binding.search.getText().toString().toLowerCase())
                        ||
                        allconsumedListResult.get(i).getMatnr_desc().toLowerCase().contains(binding.search.getText().toString().toLowerCase())
                        ||
                        allconsumedListResult.get(i).getAufnr().toLowerCase().contains(binding.search.getText().toString().toLowerCase())
                        ||
                        allconsumedListResult.get(i).getKostcd().toLowerCase().contains(binding.search.getText().toString().toLowerCase())
                        ||
                        allconsumedListResult.get(i).getDpccd().toLowerCase().contains(binding.search.getText().toString().toLowerCase())
                        ||
                        allconsumedListResult.get(i).getDep_desc().toLowerCase().contains(binding.search.getText().toString().toLowerCase())
                        ||
                        allconsumedListResult.get(i).getDoc_no().toLowerCase().contains(binding.search.getText().toString().toLowerCase())) {

                    filteredConsumedListResult.add(allconsumedListResult.get(i));
                }
            }
            // The search results on screen take in the rows of the new page.
            binding.materials.setAdapter(new ConsumedMaterialAdapter(getContext(), filteredConsumedListResult, Consumed.this));

        }
        // Refreshes whichever adapter is attached at this point: one over all rows, or the new one
        // over the filtered rows.
        binding.materials.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void onMaterialClick(ConsumedListResult.Consumed consumed) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.from_layout:
                from_date_layout();
                break;
            case R.id.to_layout:
                to_date_layout();
                break;
            default:
                break;
        }


    }

    /**
     * Opens a picker for the start date, capped at the end date so the range cannot be reversed.
     */
    protected void from_date_layout() {
        if (dayFromSelect == null) {
            dayFromSelect = Calendar.getInstance();
        }
        DatePickerDialog  startDatePickerDialog =
                new DatePickerDialog(Consumed.this.getContext(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // The date starts from the current moment, so the chosen day keeps the
                        // present time of day. Only the date reaches the server, through
                        // webformat.
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(Calendar.YEAR, year);
                        newDate.set(Calendar.MONTH, monthOfYear);
                        newDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        dayFromSelect = newDate;

                        // Any new start date reloads the list from index 0.
                        checkforFilter();
                    }


                }, dayFromSelect.get(Calendar.YEAR), dayFromSelect.get(Calendar.MONTH),
                dayFromSelect.get(Calendar.DAY_OF_MONTH));
        if (dayToSelect != null) {
            startDatePickerDialog.getDatePicker().setMaxDate(dayToSelect.getTime().getTime());
        }

        startDatePickerDialog.show();
    }

    /**
     * Shows both ends as day-month-year and stores them as year-month-day for the request. It then
     * clears every loaded and filtered row and requests the first page, so each call restarts
     * paging from index 0.
     */
    private void checkforFilter() {
        if (dayFromSelect != null) {
            binding.fromDate.setText(format.format(dayFromSelect.getTime()));
        }

        if (dayToSelect != null) {
            binding.toDate.setText(format.format(dayToSelect.getTime()));
        }

        // The request dates change only when both ends are set; otherwise the previous values are
        // sent.
        if ((dayToSelect != null && dayFromSelect != null)) {
            start_date = webformat.format(dayFromSelect.getTime());
            end_date = webformat.format(dayToSelect.getTime());
        }
        allconsumedListResult.clear();
        filteredConsumedListResult.clear();
        getAllConsumed(0,year);

    }


    /**
     * Works like from_date_layout for the end date, with the start date as the earliest day that
     * can be picked.
     */
    protected void to_date_layout() {
        if (dayToSelect == null) {
            dayToSelect = Calendar.getInstance();
        }
        DatePickerDialog  endDatePickerDialog =
                new DatePickerDialog(Consumed.this.getContext(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(Calendar.YEAR, year);
                        newDate.set(Calendar.MONTH, monthOfYear);
                        newDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        dayToSelect = newDate;
                        checkforFilter();

                    }


                }, dayToSelect.get(Calendar.YEAR),
                dayToSelect.get(Calendar.MONTH), dayToSelect.get(Calendar.DAY_OF_MONTH));
        if (dayFromSelect != null)
            endDatePickerDialog.getDatePicker().setMinDate(dayFromSelect.getTime().getTime());
        endDatePickerDialog.show();
    }

    private void applyFilter() {

    }

    private void setUpSearch() {


    }

}
