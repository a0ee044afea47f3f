/*
 * Drives a screen for posting material consumption: the user picks a posting date, a material, and
 * where needed a location, batch, cost center and department, enters a quantity, and the form goes
 * to the save_consumption endpoint. The mode stored in p under "postconsump" decides which fields
 * and checks apply: job-wise is "j" or empty, material-wise is "m", and "MultipleMat" hands over
 * to another fragment. Requests answered through GetResult share webservicetype: each request sets
 * it before sending, and both getInBackGround and updateUI switch on it to parse and show the
 * matching result field. Locations and departments use their own callbacks instead. Selections
 * live in fields such as selectedJoborder, selectedMaterial, selectedLocation and sm, which later
 * checks test and callSaveConsumption reads.
 */
package com.zenraria.consumption.modules.navigation_consumption;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.zenraria.consumption.R;
import com.zenraria.consumption.asynctask.GetDepartmentInBackground;
import com.zenraria.consumption.asynctask.GetInBackground;
import com.zenraria.consumption.asynctask.GetLocationInBackground;
import com.zenraria.consumption.databinding.FragmentConsumptionBinding;
import com.zenraria.consumption.model.BatchLocationResult;
import com.zenraria.consumption.model.CostCenter;
import com.zenraria.consumption.model.DepartmentResult;
import com.zenraria.consumption.model.JobOrderResult;
import com.zenraria.consumption.model.JobOrderViewModel;
import com.zenraria.consumption.model.LocationResult;
import com.zenraria.consumption.model.MaterialResult;
import com.zenraria.consumption.model.StatusMessage;
import com.zenraria.consumption.modules.HomeActivity;
import com.zenraria.consumption.modules.dialog_scan;
import com.zenraria.consumption.modules.navigation_consumption.adapters.BaseMaterialAdapter;
import com.zenraria.consumption.modules.navigation_consumption.adapters.CostCenterAdapter;
import com.zenraria.consumption.modules.navigation_consumption.adapters.JobOrderAdapter;
import com.zenraria.consumption.utils.PrefsManager;
import com.zenraria.consumption.utils.RestClient;
import com.zenraria.consumption.utils.ServiceApi;
import com.zenraria.consumption.utils.Utils;
import com.zenraria.consumption.utils.prefs;
import com.zenraria.consumption.widgets.ErrorDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the callback target for three background parsers and as the click and date listener for
 * its own views, so one instance holds every request result and selection for as long as it lives.
 */
public class Consumption extends Fragment implements GetInBackground.GetResultCallback, View.OnClickListener, DatePickerDialog.OnDateSetListener, GetDepartmentInBackground.GetResultCallback, GetLocationInBackground.GetResultCallback {

    // webservice constants
    int webservicetype = 1;
    /**
     * Request kinds stored in webservicetype. LOCATION has an empty case in getInBackGround, since
     * locations come back through GetLocationResult, and departments have no kind because they use
     * GetDepartment.
     */
    public static final int JOBORDER = 1;
    public static final int MATERIAL = 2;
    public static final int COSTCENTER = 3;
    public static final int LOCATION = 4;
    public static final int SAVECONSUMPTION = 5;
    public static final int BATCHLOCATION = 6;
    private JobOrderViewModel jobOrderViewModel;
    /**
     * Posting-date pattern: day, month and four-digit year joined by hyphens. It formats both the
     * default date and each picked one, and callSaveConsumption sends the field text as post_date.
     */
    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
    Calendar calendar;
    DatePickerDialog datePickerDialog;
    private FragmentConsumptionBinding binding;
    JobOrderResult jobOrderResult;
    JobOrderResult.Joborder selectedJoborder;
    MaterialResult materialResult;
    CostCenter costCenterResult;
    int clickcount = 0;
    MaterialResult.Material selectedMaterial;
    CostCenter.Center selectedcenter;
    BatchLocationResult batchLocationResult;
    LocationResult locationResult;
    LocationResult.City selectedLocation;
    DepartmentResult departmentResult;
    DepartmentResult.Department selectedDepartment;
    /**
     * Kept between openings so the same list can reappear. Choosing a job order sets it to null,
     * and setUpMaterial or showMaterialDialog builds the next one.
     */
    MaterialDialog materialDialog;
    LocationDialog locationDialog;
    /**
     * The job-order list handed to the autocomplete adapter; it is the data list of
     * jobOrderResult.
     */
    ArrayList<JobOrderResult.Joborder> allJobOrders;
    private StatusMessage statusMessage;
    Menu optionsMenu;
    private String TAG = "Consumption";
    /**
     * Holds the screen mode under "postconsump", the "isJobWise" switch and the "switchFragment"
     * marker. menuSetup reads the stored mode when the view is built, so the screen opens in the
     * mode last written.
     */
    prefs p = new prefs();
    /**
     * Material given to materialselected. Only the non-job-wise branch of callSaveConsumption
     * reads it, for the material, location and batch it sends.
     */
    struct_material sm;
    SearchMaterialDialog searchMaterialDialog;
    Toolbar toolbar;
    TextInputLayout select_material, batchll;

    /**
     * Builds the fragment with an empty argument bundle; the shown code reads no arguments.
     */
    public static Consumption newInstance() {
        Bundle args = new Bundle();
        Consumption fragment = new Consumption();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Binds the layout, makes the toolbar the activity's action bar with the drawer toggle, wires
     * the form's clicks, then applies the stored mode through menuSetup. The casts require the
     * host to be a HomeActivity, which the drawer and progress calls throughout also need.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        // Scoped to this fragment; getInBackGround hands parsed job orders to it.
        jobOrderViewModel = new ViewModelProvider(this).get(JobOrderViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_consumption, container, false);

        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        ((HomeActivity) getActivity()).createActionBarDrawerToggle(binding.toolbar);

        // menuSetup reads items from this menu by position straight away, so the toolbar's menu
        // must already hold its three items at this point.
        optionsMenu = binding.toolbar.getMenu();

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The navigation icon toggles the drawer rather than going up.
                if (((HomeActivity) getActivity()).isNavDrawerOpen()) {
                    ((HomeActivity) getActivity()).closeNavDrawer();

                } else {
                    ((HomeActivity) getActivity()).openNavDrawer();
                }
            }
        });

        // The fragment handles these four clicks itself in onClick, keyed by view id.
        binding.postingDateEdit.setOnClickListener(this);
        binding.selectMaterialEdit.setOnClickListener(this);
        binding.locationEdit.setOnClickListener(this);
        binding.save.setOnClickListener(this);

        // The end icon on the material field opens the scan dialog and passes it this fragment;
        // any error while opening it is only printed.
        binding.selectMaterial.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    new dialog_scan(getActivity(), Consumption.this).show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Creates calendar and the dialog that onClick and onDateSet use, and fills the posting
        // date with today, so a save without picking a date sends today's date.
        initDatePicker();

        menuSetup();


        binding.toolbar.setOverflowIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_action_modetext));

        // Each mode choice writes "postconsump" and sets the three checkmarks by hand, so exactly
        // one is checked after a switch that goes through. Returning false leaves the click
        // unconsumed.
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.menuMatWise:
                        p.setString("postconsump", "m");
                        binding.joborders.setVisibility(View.GONE);
                        optionsMenu.findItem(R.id.menuJobWise).setChecked(false);
                        optionsMenu.findItem(R.id.menuMatWise).setChecked(true);
                        optionsMenu.findItem(R.id.menuMutilpleMaterial).setChecked(false);
                        break;
                    case R.id.menuJobWise:
                        // Job-wise mode is entered only when "isJobWise" is "true"; otherwise the
                        // click changes neither the mode nor the checkmarks. Each entry reloads
                        // the job orders.
                        if (p.getString("isJobWise", "").equals("true")) {
                            p.setString("postconsump", "j");
                            binding.joborders.setVisibility(View.VISIBLE);
                            getJoborders();
                            optionsMenu.findItem(R.id.menuJobWise).setChecked(true);
                            optionsMenu.findItem(R.id.menuMatWise).setChecked(false);
                            optionsMenu.findItem(R.id.menuMutilpleMaterial).setChecked(false);
                        }
                        break;

                    // Stores the mode first, then asks HomeActivity to show the "consumptionScan"
                    // fragment and sets "switchFragment" to "y".
                    case R.id.menuMutilpleMaterial:
                        p.setString("postconsump", "MultipleMat");
                        ((HomeActivity) getActivity()).callFragment("consumptionScan");
                        p.setString("switchFragment", "y");
                        optionsMenu.findItem(R.id.menuJobWise).setChecked(false);
                        optionsMenu.findItem(R.id.menuMatWise).setChecked(false);
                        optionsMenu.findItem(R.id.menuMutilpleMaterial).setChecked(true);
                        break;
                }
                return false;
            }
        });


        return binding.getRoot();
    }

    /**
     * Applies the stored mode. Menu positions follow the modes: index 0 is checked for job-wise, 1
     * for material-wise and 2 for multiple-material. An empty mode behaves like "j", and both fall
     * back to material-wise checkmarks when "isJobWise" is not "true". Any other stored value
     * leaves the checkmarks untouched.
     */
    public void menuSetup() {
        switch (p.getString("postconsump", "")) {
            case "":
                if (p.getString("isJobWise", "").equals("true")) {
                    binding.joborders.setVisibility(View.VISIBLE);
                    getJoborders();
                    optionsMenu.getItem(0).setChecked(true);
                    optionsMenu.getItem(1).setChecked(false);
                    optionsMenu.getItem(2).setChecked(false);
                } else {
                    binding.joborders.setVisibility(View.GONE);
                    optionsMenu.getItem(0).setChecked(false);
                    optionsMenu.getItem(1).setChecked(true);
                    optionsMenu.getItem(2).setChecked(false);
                }
                break;

            case "j":
                if (p.getString("isJobWise", "").equals("true")) {
                    binding.joborders.setVisibility(View.VISIBLE);
                    getJoborders();
                    optionsMenu.getItem(0).setChecked(true);
                    optionsMenu.getItem(1).setChecked(false);
                    optionsMenu.getItem(2).setChecked(false);
                } else {
                    binding.joborders.setVisibility(View.GONE);
                    optionsMenu.getItem(0).setChecked(false);
                    optionsMenu.getItem(1).setChecked(true);
                    optionsMenu.getItem(2).setChecked(false);
                }
                break;

            case "m":
                binding.joborders.setVisibility(View.GONE);
                optionsMenu.getItem(0).setChecked(false);
                optionsMenu.getItem(1).setChecked(true);
                optionsMenu.getItem(2).setChecked(false);
                break;

            // Opening the screen in this mode moves straight on to the scan fragment. A failure
            // there is only printed, and the checkmarks are still set.
            case "MultipleMat":
                try {
                    ((HomeActivity) getActivity()).callFragment("consumptionScan");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                optionsMenu.getItem(0).setChecked(false);
                optionsMenu.getItem(1).setChecked(false);
                optionsMenu.getItem(2).setChecked(true);
                break;
        }


        // Hides the job-wise item whenever job-wise posting is off, whatever mode is stored.
        if (p.getString("isJobWise", "").equals("true")) {
            optionsMenu.getItem(0).setVisible(true);
        } else {
            optionsMenu.getItem(0).setVisible(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 carries a scanned barcode in the "barcode" extra, which is looked up as a
        // material search. A cancelled scan returns no barcode.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            String barcode = data.getStringExtra("barcode");
            Log.d(TAG, "onActivityResult: " + barcode);
            get_mat_list(0, barcode);
        }
    }

    /**
     * Looks up a material by search text, here the scanned barcode, and selects it directly when
     * it can. A non-cancelable progress dialog blocks the screen until a reply or failure arrives.
     * Only the first returned material is used: with one batch, that batch and its location are
     * copied onto it and it is selected; with several, the batch list dialog is shown; with none,
     * a no-stock toast appears.
     */
    public void get_mat_list(int index, String barcode) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("index", index);
        params.put("api_key", PrefsManager.getLogin(getActivity()));
        params.put("search_name", barcode);
        params.put("uname", PrefsManager.getEmail(getActivity()));
        params.put("via", "consumption");

        RestClient.getRetrofitClient().create(ServiceApi.class).apiCallMaterialList(params).enqueue(new Callback<ResponseMaterial>() {
            @Override
            public void onResponse(Call<ResponseMaterial> call, Response<ResponseMaterial> response) {
                // Only HTTP 200 is read. Any other code just closes the progress dialog, with no
                // message.
                if (response.code() == 200) {
                    // The status is compared as the string "true". A false status, an empty data
                    // list and an empty batch list each get their own toast.
                    if (response.body().getStatus().equals("true")) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            struct_material temp = response.body().getData().get(0);
                            if (temp.getBatch_data().size() > 0) {
                                // Example: batch_data with one entry, batch B1 at location L1,
                                // makes the material carry B1 and L1. materialselected then shows
                                // them, and callSaveConsumption sends them.
                                if (temp.getBatch_data().size() == 1) {
                                    temp.setBatch(temp.getBatch_data().get(0).getBatch());
                                    temp.setLocation(temp.getBatch_data().get(0).getLocation());
                                    materialselected(temp);
                                } else
                                    new dlg_list_batches(getActivity(), Consumption.this, temp).show();
                            } else
                                Toast.makeText(getActivity(), "No stock available..", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(getActivity(), "No Record Exist", Toast.LENGTH_SHORT).show();


                }
                // Dismissed after the reply is handled and also in onFailure, so both a reply and
                // a failure unblock the screen.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseMaterial> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                Toast.makeText(getActivity(), "Try Again Later", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    private void initDatePicker() {
        calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(getActivity(), this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        binding.postingDateEdit.setText(format.format(calendar.getTime()));
    }

    /**
     * Requests the job-order list for the current api key. The reply goes through GetResult as
     * JOBORDER, and setUpJobOrder then fills the autocomplete. No progress is shown for this
     * request, though updateUI still calls hideProgress.
     */
    private void getJoborders() {

        webservicetype = JOBORDER;


        Map<String, String> params = new HashMap<>();
        params.put("api_key", PrefsManager.getLogin(getActivity()));


        Utils.getParmeterJsonResult("api/get/v1/job_orders", getActivity(), params, new GetResult());

    }

    /**
     * Fetches cost centers only once. When a result is already held, the spinner is simply shown
     * again after initEveryThing or a new job order hid it. The first fetch goes through GetResult
     * as COSTCENTER.
     */
    private void getCostCenter() {


        if (costCenterResult != null) {
            binding.costCenter.setVisibility(View.VISIBLE);
        } else {
            webservicetype = COSTCENTER;

            ((HomeActivity) getActivity()).showProgress();
            Map<String, String> params = new HashMap<>();
            params.put("api_key", PrefsManager.getLogin(getActivity()));

            Utils.getParmeterJsonResult("api/get/v1/cost_centers", getActivity(), params, new GetResult());
        }
    }

    /**
     * Uses the same once-only pattern for departments, except that the reply goes through
     * GetDepartment and webservicetype is left alone.
     */
    private void getDepartment() {

        if (departmentResult != null) {
            binding.department.setVisibility(View.VISIBLE);
        } else {

            ((HomeActivity) getActivity()).showProgress();
            Map<String, String> params = new HashMap<>();
            params.put("api_key", PrefsManager.getLogin(getActivity()));


            Utils.getParmeterJsonResult("api/get/v1/departments", getActivity(), params, new GetDepartment());
        }
    }

    /**
     * Loads the materials of one job order, keyed by its aufnr. updateUI then runs setUpMaterial
     * and setUpBaseMaterial on a success reply.
     */
    private void getMaterial(String aufnr) {

        ((HomeActivity) getActivity()).showProgress();
        webservicetype = MATERIAL;

        Map<String, String> params = new HashMap<>();
        params.put("api_key", PrefsManager.getLogin(getActivity()));
        params.put("aufnr", aufnr);


        Utils.getParmeterJsonResult("api/get/v1/job_orders/matnr", getActivity(), params, new GetResult());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);
    }


    /**
     * Only stores parsed results; every view change waits for updateUI. The JSON is read as the
     * kind that webservicetype holds when this runs.
     */
    @Override
    public void getInBackGround(String result) {

        Log.e("Consume", "" + result);
        try {

            // For MATERIAL, SAVECONSUMPTION and BATCHLOCATION, a parse failure reaches the outer
            // catch, which clears the field. A JOBORDER failure is only logged, and a COSTCENTER
            // failure keeps whatever costCenterResult held before.
            switch (webservicetype) {
                case JOBORDER:
                    try {
                        jobOrderResult = new Gson().fromJson(result, JobOrderResult.class);
                        // Runs on the worker thread, as the file database refuses the main one.
                        jobOrderViewModel.insertAll(jobOrderResult.getData());
                    } catch (Exception e) {
                        Log.e("Consumption", "excep:  " + e.getMessage());
                    }
                    break;
                case MATERIAL:
                    materialResult = new Gson().fromJson(result, MaterialResult.class);
                    break;
                case LOCATION:

                    break;
                case COSTCENTER:
                    costCenterResult = new Gson().fromJson(result, CostCenter.class);
                    break;
                case SAVECONSUMPTION:
                    statusMessage = new Gson().fromJson(result, StatusMessage.class);
                    break;

                case BATCHLOCATION:
                    batchLocationResult = new Gson().fromJson(result, BatchLocationResult.class);
                    break;

            }
        } catch (Exception e) {
            // A reply that cannot be parsed leaves no result, so updateUI shows nothing stale.
            if (webservicetype == MATERIAL) materialResult = null;
            if (webservicetype == SAVECONSUMPTION) statusMessage = null;
            if (webservicetype == BATCHLOCATION) batchLocationResult = null;
        }

    }

    /**
     * Shows the result parsed in getInBackGround, choosing by the same webservicetype. A reply
     * counts only when its type is "success"; otherwise nothing changes on screen apart from the
     * hidden progress.
     */
    @Override
    public void updateUI() {

        // A reply that arrives after the fragment is detached is dropped. getActivity would then
        // return null, and the cast call to hideProgress would throw.
        if (isAdded()) {
            ((HomeActivity) getActivity()).hideProgress();

            switch (webservicetype) {
                case JOBORDER:
                    if (jobOrderResult != null && jobOrderResult.getType().equals("success")) {
                        setUpJobOrder();
                    }
                    break;
                case MATERIAL:

                    if (materialResult != null && materialResult.getType().equals("success")) {
                        setUpMaterial();
                        setUpBaseMaterial();
                    }

                    break;
                case COSTCENTER:

                    if (costCenterResult != null && costCenterResult.getType().equals("success")) {
                        setUpCostCenter();
                    }

                    break;
                // showSuccessFailSave does its own null and type checks.
                case SAVECONSUMPTION:
                    showSuccessFailSave();
                    break;
                case BATCHLOCATION:
                    // A null result, as left by a failed parse, hides the batch field and resets
                    // it. A non-success result leaves the field as it was.
                    if (batchLocationResult != null) {
                        if (batchLocationResult.getType().equals("success")) {
                            setUpBatchLocation();
                        }
                    } else {
                        binding.batch.setVisibility(View.GONE);
                        binding.batch.setSelection(0);
                    }
                    break;
            }

        }
    }

    /**
     * Reports the save outcome. Success shows getDoc in an info dialog and resets the form.
     * Failure shows getMsg and keeps the entries so they can be corrected and sent again. Both
     * paths turn save back on.
     */
    private void showSuccessFailSave() {

        if (statusMessage != null) {
            if (statusMessage.getType().equals("success")) {
                ErrorDialog.showInfo(getActivity(), statusMessage.getDoc(), "Success");
                initEveryThing();
                binding.save.setClickable(true);
            } else {
                ErrorDialog.showInfo(getActivity(), statusMessage.getMsg(), "Failure");
                binding.save.setClickable(true);
            }
        }
    }

    /**
     * Resets the form for the next entry after a successful save. The posting date, the job-order
     * list and the cached cost-center and department results are kept, so the next entry reuses
     * them without new requests.
     */
    private void initEveryThing() {
        selectedJoborder = null;
        binding.joborders.setText("");
        selectedcenter = null;
        selectedDepartment = null;
        selectedMaterial = null;
        select_material = null;
        selectedLocation = null;
        binding.locationEdit.setText("");
        binding.qtyEdit.setText("");
        binding.costCenter.setSelection(0);
        binding.costCenter.setVisibility(View.GONE);
        binding.baseMaterials.setVisibility(View.GONE);
        binding.baseMaterialTitle.setVisibility(View.GONE);
        binding.department.setVisibility(View.GONE);
        binding.location.setVisibility(View.GONE);
        binding.qty.setVisibility(View.GONE);
        binding.selectMaterialEdit.setText("");
        binding.pendingConsumedQty.setVisibility(View.GONE);
        binding.batch.setSelection(0);
        binding.batch.setVisibility(View.GONE);
        binding.batchll.setVisibility(View.GONE);
        binding.remarksEdit.setText("");
        binding.challanNumberEdit.setText("");
        Log.d(TAG, "initEveryThing: " + binding.batch.getVisibility());

    }

    /**
     * Inserts the placeholder row at index 0 of the result's own list, so spinner position n maps
     * to list index n and position 0 means no batch. Each reply is a freshly parsed object, so the
     * row is added once per list. An empty list hides the field and resets it to position 0.
     */
    private void setUpBatchLocation() {
        if (batchLocationResult.getData().get(0).size() > 0) {
            binding.batch.setVisibility(View.VISIBLE);
            BatchLocationResult.BatchLocation temp = new BatchLocationResult.BatchLocation();
            temp.setBatch(getString(R.string.selectbatch));
            batchLocationResult.getData().get(0).add(0, temp);

            binding.batch.setAdapter(new CostCenterAdapter(getActivity(), android.R.layout.simple_list_item_1, batchLocationResult.getData().get(0)));
        } else {
            binding.batch.setVisibility(View.GONE);
            binding.batch.setSelection(0);
        }
    }

    /**
     * Adds the cost-center placeholder at index 0 of the stored list, so position 0 means none and
     * callSaveConsumption reads the chosen code at the spinner position. getCostCenter does not
     * request again once a result is held, so this runs once per fetched list. The same adapter
     * class serves batches and departments.
     */
    private void setUpCostCenter() {
        binding.costCenter.setVisibility(View.VISIBLE);

        CostCenter.Center temp = new CostCenter.Center();
        temp.setCode(getString(R.string.selectcostsenter));
        temp.setDesc("");
        costCenterResult.getData().get(0).add(0, temp);

        Log.e("Consume", "" + costCenterResult.getData().get(0).toString());
        binding.costCenter.setAdapter(new CostCenterAdapter(getActivity(), android.R.layout.simple_list_item_1, costCenterResult.getData().get(0)));

    }

    /**
     * Applies a single material at once. With more than one, a new MaterialDialog lists them and
     * routes the pick through materialClick. A null or empty list does nothing.
     */
    private void setUpMaterial() {

        if (materialResult.getData().getMatnr_list() != null) {
            if (materialResult.getData().getMatnr_list().size() > 0) {
                if (materialResult.getData().getMatnr_list().size() == 1) {
                    setUpMaterialClick(materialResult.getData().getMatnr_list().get(0));
                } else {
                    materialDialog = new MaterialDialog(getActivity());
                    materialDialog.setMaterialArrayList(materialResult.getData().getMatnr_list());
                    materialDialog.setOnmaterialClick(materialClick);
                    materialDialog.show();
                }
            }
        }

    }

    /**
     * Shared pick handler for every MaterialDialog built here, whether in setUpMaterial or in
     * showMaterialDialog.
     */
    MaterialDialog.OnMaterialClick materialClick = new MaterialDialog.OnMaterialClick() {
        @Override
        public void onMaterialClick(MaterialResult.Material selectedmaterial) {
            setUpMaterialClick(selectedmaterial);
        }
    };

    /**
     * Applies one of the job order's materials. It reveals and fills the quantity and material
     * text, shows the pending and consumed amounts, clears the earlier location and batch state,
     * and then requests this material's locations.
     */
    public void setUpMaterialClick(MaterialResult.Material selectedmaterial) {
        binding.qty.setVisibility(View.VISIBLE);
        // Quantity is prefilled with the pending amount only when that parses above zero. Example:
        // pending "12.5" fills 12.5, while pending "0" leaves the field unchanged.
        if (Double.valueOf(selectedmaterial.getPending_qty()) > 0)
            binding.qtyEdit.setText(selectedmaterial.getPending_qty());

        // Shown as the code, two spaces, then the description in brackets. The material-wise path
        // shows sm's name instead.
        binding.selectMaterialEdit.setText(selectedmaterial.getMatnr() + "  " + "[" + selectedmaterial.getMdesc() + "]");

        binding.pendingConsumedQty.setVisibility(View.VISIBLE);

        binding.pendingConsumedQty.setText("[ " + getString(R.string.pending_qty) + selectedmaterial.getPending_qty() + " ]" + "  " + "[ " + getString(R.string.consumed_qty) + selectedmaterial.getConsumed_qty() + " ] ");

        // Clears the previous material's locations, location and batches before loading new ones.
        // Otherwise saveConsumption would check the location and batch rules against stale data,
        // and getBatchLocation could send an old location code or the save an old batch.
        locationResult = null;
        batchLocationResult = null;
        binding.batch.setVisibility(View.GONE);

        // Must be set before getLocation, which reads its matnr.
        selectedMaterial = selectedmaterial;

        selectedLocation = null;
        binding.locationEdit.setText("");
        // Its reply, or either of its failure paths, then runs the department and cost-center
        // checks.
        getLocation();
    }

    /**
     * Lists the job order's base materials below the form. A null list leaves both views as they
     * were; an empty list hides them.
     */
    private void setUpBaseMaterial() {

        if (materialResult.getData().getBase_matnr() != null) {
            if (materialResult.getData().getBase_matnr().size() > 0) {
                binding.baseMaterialTitle.setVisibility(View.VISIBLE);
                binding.baseMaterials.setVisibility(View.VISIBLE);
                binding.baseMaterials.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.baseMaterials.setAdapter(new BaseMaterialAdapter(getActivity(), materialResult.getData().getBase_matnr()));
            } else {
                binding.baseMaterialTitle.setVisibility(View.GONE);
                binding.baseMaterials.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Feeds the parsed job orders into the autocomplete field.
     */
    public void setUpJobOrder() {

        allJobOrders = jobOrderResult.getData();
        JobOrderAdapter jaa = new JobOrderAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, android.R.id.text1, allJobOrders);
        binding.joborders.setAdapter(jaa);
        // Suggestions start after one typed character.
        binding.joborders.setThreshold(1);
        // Choosing a job order clears every later selection (center, department, material and
        // the previous job's material list, location, quantity, batch) before loading that job's
        // materials, so no field from the previous job reaches the save.
        binding.joborders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Takes the Joborder from the adapter rather than from the typed text, so only a
                // picked suggestion sets selectedJoborder. Typing alone leaves it unchanged.
                JobOrderResult.Joborder temp = (JobOrderResult.Joborder) adapterView.getItemAtPosition(position);
                selectedJoborder = temp;
                binding.joborders.setText(temp.getAufnr());

                selectedcenter = null;

                selectedDepartment = null;
                selectedMaterial = null;
                materialResult = null;
                materialDialog = null;
                selectedLocation = null;
                binding.locationEdit.setText("");
                binding.qtyEdit.setText("");
                binding.costCenter.setSelection(0);
                binding.costCenter.setVisibility(View.GONE);

                binding.department.setVisibility(View.GONE);
                binding.location.setVisibility(View.GONE);
                binding.qty.setVisibility(View.GONE);
                binding.selectMaterialEdit.setText("");
                binding.pendingConsumedQty.setVisibility(View.GONE);
                binding.batch.setVisibility(View.GONE);
                binding.batch.setSelection(0);
                // Loads the new job's materials after the reset, so their reply lands in cleared
                // state.
                getMaterial(temp.getAufnr());
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.posting_date_edit:
                datePickerDialog.show();
                break;
            case R.id.select_material_edit:

                // The material field opens the job's material list only in job-wise mode with
                // "isJobWise" on. Every other combination opens the free search dialog.
                if (p.getString("postconsump", "").equals("j") || p.getString("postconsump", "").equals("")) {
                    if (p.getString("isJobWise", "").equals("true"))
                        showMaterialDialog();
                    else
                        search_material_dialog();
                } else {
                    search_material_dialog();

                }

                break;
            case R.id.location_edit:
                // Ignored until a location list has arrived for the current material. Any error
                // left by a failed save check is cleared first.
                if (locationResult != null) {
                    binding.locationEdit.setError(null);
                    showLocationDialog();
                }
                break;
            case R.id.save:
                saveConsumption();
                break;
        }
    }

    private void search_material_dialog() {
        new SearchMaterialDialog(getActivity(), this).show();
    }

    /**
     * Checks the form for the current mode, then sends it. Job-wise checks run in this order and
     * stop at the first failure: job order, material, location (only if the material has
     * locations), batch (only if batches exist and the placeholder is still chosen), then a
     * non-blank quantity. Other modes only need non-empty material text.
     */
    private void saveConsumption() {
        if (p.getString("postconsump", "").equals("j") || p.getString("postconsump", "").equals("")) {
            if (p.getString("isJobWise", "").equals("true")) {
                if (selectedJoborder == null) {
                    ErrorDialog.showToast(getActivity(), getString(R.string.selectjoborder));
                    binding.joborders.setError(getString(R.string.selectjoborder));
                } else if (selectedMaterial == null) {
                    ErrorDialog.showToast(getActivity(), getString(R.string.selectmaterial));
                    binding.selectMaterialEdit.setError(getString(R.string.selectmaterial));
                } else if (locationResult != null && locationResult.getData().get(0).size() > 0 && selectedLocation == null) {

                    // An empty first location list means the material needs no location, so the
                    // check passes.
                    ErrorDialog.showToast(getActivity(), getString(R.string.selectlocation));
                    binding.locationEdit.setError(getString(R.string.selectlocation));
                } else if (batchLocationResult != null && batchLocationResult.getData().get(0).size() > 0 && binding.batch.getSelectedItemPosition() == 0) {
                    // Position 0 is the placeholder row from setUpBatchLocation, so it counts as
                    // no batch chosen. Only a toast flags it.
                    ErrorDialog.showToast(getActivity(), getString(R.string.selectbatch));
                } else if (binding.qtyEdit.getText().toString().trim().length() == 0) {
                    ErrorDialog.showToast(getActivity(), getString(R.string.selectqty));
                    binding.qtyEdit.setError(getString(R.string.selectqty));
                } else {

                    // Checks stock against the chosen batch's quantity. Example: batch qty "5"
                    // with 7 entered gives 5 < 7, so the toast shows, the method returns and save
                    // stays enabled; entering 5 passes.
                    if (batchLocationResult != null && binding.batch.getSelectedItemPosition() > 0) {
                        float qty = Float.parseFloat(binding.qtyEdit.getText().toString());
                        if (Float.parseFloat(batchLocationResult.getData().get(0).get(binding.batch.getSelectedItemPosition()).getQty()) < qty) {
                            Toast.makeText(getActivity(), "Stock Quantity Cannnot be less than\n Entered Quantity", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    // Disables save so one tap sends one request. showSuccessFailSave turns it
                    // back on after a status message has been parsed, or GetResult when the
                    // request fails.
                    binding.save.setClickable(false);
                    callSaveConsumption();
                }
            } else {
                // Job-wise mode is stored here but the job-wise switch is off, so the
                // material-wise rule applies.
                if (binding.selectMaterialEdit.getText().length() > 0) {
                    binding.save.setClickable(false);
                    callSaveConsumption();
                } else {
                    Toast.makeText(getActivity(), "Select material first..", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            if (binding.selectMaterialEdit.getText().length() > 0) {
                binding.save.setClickable(false);
                callSaveConsumption();
            } else {
                Toast.makeText(getActivity(), "Select material first..", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the parameters for one item, keyed items[0][...], plus the date, challan and user
     * fields, and sends them through GetResult as SAVECONSUMPTION.
     */
    private void callSaveConsumption() {

        webservicetype = SAVECONSUMPTION;

        ((HomeActivity) getActivity()).showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("api_key", PrefsManager.getLogin(getActivity()));
        params.put("post_date", binding.postingDateEdit.getText().toString());
        params.put("chalan", binding.challanNumberEdit.getText().toString());

        // Uses the same branch test as the job-wise path of saveConsumption, so the fields read
        // here have just been checked there.
        if ((p.getString("postconsump", "").equals("j") || p.getString("postconsump", "").equals(""))
                && p.getString("isJobWise", "").equals("true")) {
            params.put("items[0][qty]", binding.qtyEdit.getText().toString());
            params.put("material", selectedMaterial.getMatnr());
            params.put("job_no", selectedJoborder.getAufnr());

            params.put("uname", PrefsManager.getEmail(getActivity()));
            params.put("items[0][matnr]", selectedMaterial.getMatnr());
            // A missing location, or one without a code, is sent as an empty string. So is a
            // missing batch or the placeholder batch.
            if (selectedLocation != null && selectedLocation.getCode() != null) {
                params.put("items[0][loc]", selectedLocation.getCode());
            } else {
                params.put("items[0][loc]", "");
            }

            if (batchLocationResult != null) {
                if (binding.batch.getSelectedItemPosition() > 0) {
                    params.put("items[0][batch]", batchLocationResult.getData().get(0).get(binding.batch.getSelectedItemPosition()).getBatch());
                } else {
                    params.put("items[0][batch]", "");
                }
            } else {
                params.put("items[0][batch]", "");
            }


        } else {
            // In material-wise mode every item value comes from sm, which materialselected fills,
            // and job_no is sent empty.
            params.put("material", sm.getKey());
            params.put("job_no", "");
            params.put("items[0][matnr]", sm.getKey());
            params.put("items[0][loc]", sm.getLocation());
            params.put("items[0][batch]", sm.getBatch());
            params.put("uname", PrefsManager.getEmail(getActivity()));
            params.put("items[0][qty]", binding.qtyEdit.getText().toString());
        }


        // Cost center and department are optional in every mode. A list that has not loaded, or
        // the placeholder at position 0, sends an empty string. Otherwise the code at the spinner
        // position is sent, which lines up with the list because of the placeholder.
        if (costCenterResult != null) {
            if (binding.costCenter.getSelectedItemPosition() > 0) {
                params.put("items[0][cost]", costCenterResult.getData().get(0).get(binding.costCenter.getSelectedItemPosition()).getCode());
            } else {
                params.put("items[0][cost]", "");
            }
        } else {
            params.put("items[0][cost]", "");
        }

        if (departmentResult != null) {
            if (binding.department.getSelectedItemPosition() > 0) {
                params.put("items[0][dept]", departmentResult.getData().get(0).get(binding.department.getSelectedItemPosition()).getCode());
            } else {
                params.put("items[0][dept]", "");
            }
        } else {
            params.put("items[0][dept]", "");
        }


        Utils.getParmeterJsonResult("api/get/v1/save_consumption", getActivity(), params, new GetResult());

    }

    /**
     * Requests the locations for the selected material, so selectedMaterial must be set first. The
     * reply goes through GetLocationResult, GetLocationInBackground and updateLocationUI, leaving
     * webservicetype untouched.
     */
    private void getLocation() {

        ((HomeActivity) getActivity()).showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("api_key", PrefsManager.getLogin(getActivity()));
        params.put("matnr", selectedMaterial.getMatnr());

        Utils.getParmeterJsonResult("api/get/v1/locations", getActivity(), params, new GetLocationResult());

    }

    /**
     * Both failure paths still run checkDepartmentandCostCenter, so those fields appear whether or
     * not locations load.
     */
    private class GetLocationResult implements Utils.GetJsonResult {

        @Override
        public void onSuccess(Response<ResponseBody> result) {

            // GetLocationInBackground parses the raw response on the AsyncTask thread pool, with
            // this fragment as its callback.
            new GetLocationInBackground(Consumption.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, result);
        }

        @Override
        public void onFailure(Throwable t) {
            if (isAdded()) {
                ((HomeActivity) getActivity()).hideProgress();
                t.printStackTrace();

                checkDepartmentandCostCenter();
            }
        }

        @Override
        public void onFailure(String str) {

            if (isAdded()) {
                ((HomeActivity) getActivity()).hideProgress();

                checkDepartmentandCostCenter();
            }
        }
    }

    /**
     * Picking a location shows its code and description, stores it and requests the batches held
     * there.
     */
    private void showLocationDialog() {
        if (locationResult != null) {
            locationDialog = new LocationDialog(getActivity());
            locationDialog.setCityArrayList(locationResult.getData().get(0));
            locationDialog.setOncityClick(new LocationDialog.OnCityClick() {
                @Override
                public void onCityClick(LocationResult.City location) {
                    binding.locationEdit.setText(location.getCode() + " [" + location.getDesc() + "] ");
                    selectedLocation = location;
                    getBatchLocation();
                    // The reset to position 0 happens at once, before the batch reply; updateUI
                    // later replaces the adapter or hides the field.
                    binding.batch.setSelection(0);
                }
            });
            locationDialog.show();
        }
    }

    /**
     * Requests the batches of the selected material at the selected location through GetResult as
     * BATCHLOCATION. A missing location is sent as an empty string.
     */
    private void getBatchLocation() {
        webservicetype = BATCHLOCATION;
        ((HomeActivity) getActivity()).showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("api_key", PrefsManager.getLogin(getActivity()));
        params.put("matnr", selectedMaterial.getMatnr());
        params.put("location", selectedLocation != null ? selectedLocation.getCode() : "");

        Utils.getParmeterJsonResult("api/get/v1/loc_batch_list", getActivity(), params, new GetResult());
    }

    /**
     * Reopens the job's material choice. Without a job order it shows an error. With a job order
     * but no material reply yet, it does nothing.
     */
    private void showMaterialDialog() {
        if (selectedJoborder != null) {
            if (materialResult != null) {

                if (materialResult.getData().getMatnr_list() != null) {
                    // Size 1 was already applied in setUpMaterial. The dialog is reused when it
                    // exists, since setUpMaterial builds a new one whenever a job has more than
                    // one material and choosing a job drops the old one.
                    if (materialResult.getData().getMatnr_list().size() != 1) {
                        if (materialDialog != null)
                            materialDialog.show();
                        else {
                            materialDialog = new MaterialDialog(getActivity());
                            materialDialog.setMaterialArrayList(materialResult.getData().getMatnr_list());
                            materialDialog.setOnmaterialClick(materialClick);
                            materialDialog.show();
                        }
                    }
                }
            }

        } else {
            ErrorDialog.show(getActivity(), getString(R.string.selectjoborder));
            binding.joborders.setError(getString(R.string.selectjoborder));
        }
    }

    /**
     * DatePickerDialog gives a zero-based month, which is also what Calendar.set expects, so the
     * value passes through unchanged.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        calendar.set(year, month, dayOfMonth);
        binding.postingDateEdit.setText(format.format(calendar.getTime()));
    }

    /**
     * Unlike GetResult, its failure paths leave save's clickable state alone, and it never touches
     * webservicetype.
     */
    private class GetDepartment implements Utils.GetJsonResult {

        @Override
        public void onSuccess(Response<ResponseBody> result) {

            new GetDepartmentInBackground(Consumption.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, result);

        }

        @Override
        public void onFailure(Throwable t) {
            if (isAdded()) {
                ((HomeActivity) getActivity()).hideProgress();
                t.printStackTrace();
            }
        }

        @Override
        public void onFailure(String str) {
            if (isAdded()) {
                ((HomeActivity) getActivity()).hideProgress();
            }
        }
    }

    /**
     * Shared by every request that dispatches on webservicetype. Both failure paths hide progress
     * and turn save back on, so a failed save can be sent again.
     */
    private class GetResult implements Utils.GetJsonResult {

        @Override
        public void onSuccess(Response<ResponseBody> result) {
            new GetInBackground(Consumption.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, result);
        }

        @Override
        public void onFailure(Throwable t) {
            if (isAdded()) {
                ((HomeActivity) getActivity()).hideProgress();
                // A failed save request can be sent again because save becomes clickable here.
                binding.save.setClickable(true);
                t.printStackTrace();
            }
        }

        @Override
        public void onFailure(String str) {

            if (isAdded()) {
                ((HomeActivity) getActivity()).hideProgress();
                binding.save.setClickable(true);
            }
        }
    }

    /**
     * Only parses into departmentResult; updateDepartmentUI does the view work.
     */
    @Override
    public void getDepartmentInBackGround(String result) {
        Log.e("Consume", "" + result);
        departmentResult = new Gson().fromJson(result, DepartmentResult.class);
    }

    /**
     * Uses the same detached check as updateUI; a success reply builds the department spinner.
     */
    @Override
    public void updateDepartmentUI() {
        if (isAdded()) {
            ((HomeActivity) getActivity()).hideProgress();

            if (departmentResult != null && departmentResult.getType().equals("success")) {
                setUpDepartment();
            }
        }
    }

    /**
     * Adds the placeholder at index 0, installs the list, stores the code of each selection in
     * PrefsManager, then restores the last stored department.
     */
    private void setUpDepartment() {
        binding.department.setVisibility(View.VISIBLE);
        DepartmentResult.Department temp = new DepartmentResult.Department();
        temp.setCode(getString(R.string.selectdepartment));
        temp.setDesc("");

        departmentResult.getData().get(0).add(0, temp);

        binding.department.setAdapter(new CostCenterAdapter(getActivity(), android.R.layout.simple_list_item_1, departmentResult.getData().get(0)));
        binding.department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes the same list, placeholder included, so every position has
                // a code to store.
                PrefsManager.setDepartment(getContext(), departmentResult.getData().get(0).get(position).getCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        checkLastDepartment();
    }

    /**
     * Selects the department whose code matches the stored one, ignoring case. The loop does not
     * stop at a match, so with duplicate codes the last one wins: matches at 2 and 5 leave 5
     * selected. With no match, the spinner stays where it is.
     */
    private void checkLastDepartment() {
        for (int i = 0; i < departmentResult.getData().get(0).size(); i++) {
            if (departmentResult.getData().get(0).get(i).getCode().equalsIgnoreCase(PrefsManager.getDepartment(getActivity()))) {
                binding.department.setSelection(i);
            }
        }
    }

    /**
     * Parses the locations for the current material; updateLocationUI reads the result.
     */
    @Override
    public void getLocationInBackGround(String result) {

        locationResult = new Gson().fromJson(result, LocationResult.class);
        Log.e("Consumption", "locationResult: " + result);
    }

    /**
     * While attached, first runs the department and cost-center checks, then shows the location
     * field only for a success reply whose first list is non-empty.
     */
    @Override
    public void updateLocationUI() {
        if (isAdded()) {
            ((HomeActivity) getActivity()).hideProgress();
            checkDepartmentandCostCenter();
            if (locationResult != null) {
                if (locationResult.getType().equals("success")) {
                    if (locationResult.getData().get(0).size() > 0)
                        binding.location.setVisibility(View.VISIBLE);
                    else
                        binding.location.setVisibility(View.GONE);
                }
            } else {
                binding.location.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies a material given as a struct_material, as get_mat_list does for a result with one
     * batch. It keeps the material in sm for the save and shows its name, location and batch.
     * Location and batch appear only as text here, so selectedLocation and batchLocationResult are
     * not set.
     */
    public void materialselected(struct_material sm) {
        this.sm = sm;
        binding.selectMaterialEdit.setText(sm.getMat_name());

        binding.location.setVisibility(View.VISIBLE);
        binding.qty.setVisibility(View.VISIBLE);
        binding.qtyEdit.setVisibility(View.VISIBLE);
        binding.locationEdit.setText(sm.getLocation());
        binding.batchll.setVisibility(View.VISIBLE);
        binding.batchedit.setText(sm.getBatch());
        checkDepartmentandCostCenter();
    }

    /**
     * Two PrefsManager flags decide whether department and cost center are used. Each fetch is
     * skipped, and the spinner only shown again, once a result is held.
     */
    public void checkDepartmentandCostCenter() {

        if (PrefsManager.getConissdep(getActivity())) {
            getDepartment();
        }
        if (PrefsManager.getConcost(getActivity())) {
            getCostCenter();
        }
    }
}
