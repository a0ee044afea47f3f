/*
 * Builds a consumption entry screen where scanned material codes become a list of items that is
 * posted with a challan number and posting date. A code placed in the view model's material code,
 * for example by onActivityResult, is looked up on the server. A single batch is added at once,
 * while several batches open a batch-choice dialog that is handed this fragment. Each change to
 * the item list rebuilds the adapter, refreshes the total and rebuilds, off the main thread, the
 * JSON string that the save call sends. The stored "postconsump" preference picks which
 * consumption screen the host activity shows, and the options menu both reflects and changes it.
 */
package com.zenraria.consumption.modules;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.zenraria.consumption.R;
import com.zenraria.consumption.model.StatusMessage;
import com.zenraria.consumption.model.item_arr;
import com.zenraria.consumption.modules.navigation_consumption.ResponseMaterial;
import com.zenraria.consumption.modules.navigation_consumption.adapters.AdapterMaterialScan;
import com.zenraria.consumption.modules.navigation_consumption.dlg_list_batches;
import com.zenraria.consumption.modules.navigation_consumption.struct_material;
import com.zenraria.consumption.modules.navigation_consumption.view_model_consumptionscan;
import com.zenraria.consumption.utils.PrefsManager;
import com.zenraria.consumption.utils.RestClient;
import com.zenraria.consumption.utils.ServiceApi;
import com.zenraria.consumption.utils.Utils;
import com.zenraria.consumption.utils.prefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also serves as the click listener for the add icon, the posting date field and the save button,
 * telling them apart by view id in onClick.
 */
public class ConsumptionScan extends Fragment implements View.OnClickListener {
    /**
     * Recreated on every list change rather than updated in place.
     */
    AdapterMaterialScan adapterMaterialScan;

    /**
     * Holds the material code, the item list and that list's JSON form, so they outlive a rebuilt
     * view but not the fragment itself.
     */
    public view_model_consumptionscan viewModelConsumptionscan;
    DialogPlus dialogPlus;
    Button tvSave;
    /**
     * The posting date starts at today's date and is replaced only through the date picker. It is
     * copied onto each new item and sent with the save.
     */
    TextInputEditText edChallanNumber, edPostingDate;
    ImageView ivAdd;
    RecyclerView rvList;
    ProgressBar pbBar;
    public TextView tvTotQty;
    Utils utils = new Utils();
    private static final String TAG = "ConsumptionScan";
    Toolbar toolbar;
    /**
     * Preference wrapper read for the "postconsump" and "isJobWise" keys and written when the user
     * picks a mode from the options menu.
     */
    prefs prefs = new prefs();
     PopupMenu popup;
    /**
     * Set in onCreateOptionsMenu; onOptionsItemSelected uses it to move the check marks, so the
     * menu must be created before any item is tapped.
     */
    Menu optionsMenu;
    /**
     * The argument bundle is always empty; the fragment reads no arguments.
     */
    public static Fragment newInstance() {
        Bundle bundle = new Bundle();
        Fragment fragment = new ConsumptionScan();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Without setHasOptionsMenu(true) the fragment would never get onCreateOptionsMenu or
     * onOptionsItemSelected.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Binds the views, wires the view model and toolbar, and may at once send the user to another
     * screen depending on the stored mode.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consumption_scan, container, false);
        rvList = view.findViewById(R.id.rvList);
        ivAdd = view.findViewById(R.id.ivAdd);
        edPostingDate = view.findViewById(R.id.edPostingDate);
        edChallanNumber = view.findViewById(R.id.edChallanNumber);
        tvTotQty = view.findViewById(R.id.tvTotQty);
        tvSave = view.findViewById(R.id.tvSave);
        toolbar = view.findViewById(R.id.toolbar);
        pbBar = view.findViewById(R.id.pbBar);

        ivAdd.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        edPostingDate.setOnClickListener(this);

        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Scoped to this fragment, so a rebuilt view gets the same view model and keeps the
        // scanned list.
        viewModelConsumptionscan = new ViewModelProvider(this).get(view_model_consumptionscan.class);
        viewModelObservers();

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((HomeActivity)getActivity()).createActionBarDrawerToggle(toolbar);

        // The navigation icon toggles the host's drawer, opening it when closed and closing it
        // when open.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((HomeActivity)getActivity()).isNavDrawerOpen()){
                    ((HomeActivity)getActivity()).closeNavDrawer();
                } else {
                    ((HomeActivity)getActivity()).openNavDrawer();
                }
            }
        });

        // Shows today as day-month-year with two-digit day and month and a four-digit year, the
        // same pattern the date picker writes.
        edPostingDate.setText(get_date_from_ms_hyphen_new((System.currentTimeMillis())));

        // With "postconsump" set to "j", "m" or nothing yet, the host is asked to show the
        // "consumption" screen, so this screen stays only for other values such as "MultipleMat".
        if(prefs.getString("postconsump","").equals("j")){
            ((HomeActivity)getActivity()).callFragment("consumption");
        }
        if(prefs.getString("postconsump","").equals("m")){
            ((HomeActivity)getActivity()).callFragment("consumption");
        }

        if(prefs.getString("postconsump","").equals("")){
            ((HomeActivity)getActivity()).callFragment("consumption");
        }

        return view;
    }

    /*Initialization of live Data Observers*/
    private void viewModelObservers() {
        // These observers live as long as this fragment's view, so a view built again does not
        // add to the ones of the view before it.
        viewModelConsumptionscan.getMaterialCode().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String materialCode) {
                // The length check skips the empty value written just below, so that reset does
                // not start a lookup of its own.
                if (materialCode.length() > 0) {
                    apiCallMaterialDetails(materialCode);
                    // Clearing the code after starting the lookup lets the same barcode scanned
                    // twice in a row fire the observer again, since the value changes each time.
                    viewModelConsumptionscan.getMaterialCode().setValue("");
                }
            }
        });
        // Every new list value, including the same list set again after a quantity change,
        // rebuilds the adapter and recomputes both the JSON and the total.
        viewModelConsumptionscan.getItemArrList().observe(getViewLifecycleOwner(), new Observer<ArrayList<struct_material>>() {
            @Override
            public void onChanged(@Nullable ArrayList<struct_material> structMaterialArrayList) {
                // The adapter gets this fragment as well as the list.
                adapterMaterialScan = new AdapterMaterialScan(getActivity(), ConsumptionScan.this, structMaterialArrayList);
                rvList.setAdapter(adapterMaterialScan);
                adapterMaterialScan.notifyDataSetChanged();
                // The JSON string lands in the view model later, on the main thread, so the save
                // call sends whatever version it holds at that moment.
                convertListToJsonArr(structMaterialArrayList);
                getTotal(structMaterialArrayList);
            }
        });
        viewModelConsumptionscan.getItemArr().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String str) {

            }
        });
    }

    /**
     * Turns each list entry into an item_arr holding material key, batch, location, quantity, cost
     * id and department id. The list goes to Gson as a JSON array, and the string is then stored
     * in the view model's item array.
     */
    public void convertListToJsonArr(ArrayList<struct_material> materialArrayList) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ArrayList<item_arr> item_arrList = new ArrayList<item_arr>();
                // An empty list gives an empty array, so after clearFields the stored string
                // becomes "[]".
                for (int i = 0; i < materialArrayList.size(); i++) {
                    item_arr item = new item_arr();
                    item.setMatnr(materialArrayList.get(i).getKey());
                    item.setBatch(materialArrayList.get(i).getBatch());
                    item.setLoc(materialArrayList.get(i).getLocation());
                    item.setQty(materialArrayList.get(i).getQuantity());
                    item.setCost(materialArrayList.get(i).getCostId());
                    item.setDept(materialArrayList.get(i).getDepartmentId());

                    item_arrList.add(item);
                }

                // Serialization runs on the AsyncTask executor to keep it off the main thread.
                Gson gson = new Gson();
                String itemArrdata = gson.toJson(item_arrList);

                // LiveData setValue must run on the main thread, hence the hop back before storing
                // the string.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewModelConsumptionscan.getItemArr().setValue(itemArrdata);
                    }
                });
            }
        };

        // Runs the runnable on AsyncTask's shared background executor.
        AsyncTask.execute(runnable);
    }

    /**
     * Opens the scan dialog only once the camera permission is granted.
     */
    private void showScanner() {
        // Without permission this call only requests it, with request code 1024, and shows
        // nothing; a later tap opens the dialog once it is granted.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1024);
        } else {
            try {
                dialog_scan dialog = new dialog_scan(getActivity(), this);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks a code up through the material list endpoint and, if the reply allows, adds the
     * material or asks the user to pick its batch.
     */
    public void apiCallMaterialDetails(String matCode) {
        pbBar.setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<>();
        // Index 0 and via "consumption" are sent fixed; the scanned code travels as the search
        // name along with the login key and email from PrefsManager.
        map.put("index", 0);
        map.put("api_key", PrefsManager.getLogin(getActivity()));
        map.put("search_name", matCode);
        map.put("uname", PrefsManager.getEmail(getActivity()));
        map.put("via", "consumption");


        RestClient.getRetrofitClient().create(ServiceApi.class).apiCallMaterialList(map).enqueue(new Callback<ResponseMaterial>() {
            @Override
            public void onResponse(Call<ResponseMaterial> call, Response<ResponseMaterial> response) {
                // Only HTTP 200 is handled. Any other code just hides the progress bar without a
                // message. A reply that comes after the screen has closed is dropped.
                if (!isAdded()) return;
                // The progress bar is hidden after this block for every code, so a non-200 reply
                // ends silently.
                if (response.code() == 200) {
                    Log.d(TAG, "onResponseeeurllBase: " + call.request().url());

                    // The server's status is compared as the string "true", not as a boolean.
                    if (response.body().getStatus().equals("true")) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            // Only the first match is used, even when the search returns several
                            // materials.
                            struct_material structMaterial = response.body().getData().get(0);

                            if (structMaterial.getBatch_data().size() > 0) {
                                // With exactly one batch, its batch, location and stock are copied
                                // onto the material so it can be added without asking.
                                if (structMaterial.getBatch_data().size() == 1) {

                                    // Batch, location and stock must be set before
                                    // materialselected, because it matches existing rows on
                                    // location and batch.
                                    structMaterial.setBatch(structMaterial.getBatch_data().get(0).getBatch());
                                    structMaterial.setLocation(structMaterial.getBatch_data().get(0).getLocation());
                                    structMaterial.setStock(structMaterial.getBatch_data().get(0).getStock());
                                    materialselected(structMaterial);
                                } else {
                                    // With two or more batches the choice goes to the batch
                                    // dialog, which receives this fragment and the material.
                                    new dlg_list_batches(getActivity(), ConsumptionScan.this, structMaterial).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), "No stock available..", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "No Record Exist", Toast.LENGTH_SHORT).show();
                    }
                }
                pbBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseMaterial> call, Throwable t) {
                if (!isAdded()) return;
                pbBar.setVisibility(View.GONE);
                Log.d(TAG, "onFailure: " + t.getMessage());
                Toast.makeText(getActivity(), "Try Again Later", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*Adds the selected material to the list, or increments its quantity if already present*/
    public void materialselected(struct_material structMaterialNew) {
        /*Checking for same Material and batch and location*/
        if (viewModelConsumptionscan.getItemArrList().getValue() != null) {
            // A row matches only when material name, location and batch are all equal; the first
            // match is changed and no new row is added.
            for (struct_material structMaterial : viewModelConsumptionscan.getItemArrList().getValue()) {
                if (structMaterial.getMat_name().equals(structMaterialNew.getMat_name())
                        && structMaterial.getLocation().equals(structMaterialNew.getLocation())
                        && structMaterial.getBatch().equals(structMaterialNew.getBatch())) {
                    // Quantities are strings parsed as float, so "2" becomes "3.0" and a
                    // non-numeric quantity would throw here.
                    structMaterial.setQuantity(((Float.parseFloat(structMaterial.getQuantity()) + 1) + ""));
                    // Setting the same list back is what notifies the observers, because changing
                    // a row in place does not.
                    viewModelConsumptionscan.getItemArrList().setValue(viewModelConsumptionscan.getItemArrList().getValue());
                    return;
                }
            }
        }

        // A new list is built from a copy of the old one, so the LiveData gets a fresh value.
        ArrayList<struct_material> structMaterials = new ArrayList<>();
        if (viewModelConsumptionscan.getItemArrList().getValue() != null) {
            structMaterials.addAll(viewModelConsumptionscan.getItemArrList().getValue());
        }
        // New rows always start at quantity 1; each later scan of the same material, batch and
        // location adds one.
        structMaterialNew.setQuantity("1");
        // The posting date is taken only when the row is first added; later date changes do not
        // alter existing rows.
        structMaterialNew.setPostingDate(edPostingDate.getText().toString().trim());
        structMaterials.add(structMaterialNew);
        viewModelConsumptionscan.getItemArrList().setValue(structMaterials);
        dialogPlus = null;
    }

    /**
     * Sums the quantities, e.g. rows "3.0" and "1" give 4.0 shown as "Total Quantity - 4.0".
     */
    public void getTotal(ArrayList<struct_material> structMaterials) {
        float totQty = 0;
        if (structMaterials != null && structMaterials.size() > 0) {
            for (int i = 0; i < structMaterials.size(); i++) {
                totQty += Float.parseFloat(structMaterials.get(i).getQuantity());
            }
        }

        // A zero total, including an empty or null list, hides the label instead of showing "Total
        // Quantity - 0.0".
        if (totQty > 0) {
            tvTotQty.setVisibility(View.VISIBLE);
            tvTotQty.setText("Total Quantity - " + totQty);
        } else {
            tvTotQty.setVisibility(View.GONE);
            tvTotQty.setText("");
        }
    }

    /**
     * Takes a barcode returned by a screen started with request code 2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent is ignored; the barcode extra itself is trimmed without a null
        // check.
        if (requestCode == 2 && data != null) {
            String key = data.getStringExtra("barcode");
            Log.d(TAG, "onActivityResult: " + key);
            // Setting the code triggers the material code observer, which runs the lookup.
            viewModelConsumptionscan.getMaterialCode().setValue(key.trim());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAdd:
                showScanner();
                break;
            case R.id.edPostingDate:
                getDate(edPostingDate, getActivity());
                break;
            case R.id.tvSave:
                // Saving is refused with a toast while the list is missing or empty, so no empty
                // post reaches the server.
                if (viewModelConsumptionscan == null || viewModelConsumptionscan.getItemArrList().getValue() == null
                        || viewModelConsumptionscan.getItemArrList().getValue().size() == 0) {
                    Toast.makeText(getActivity(), "Add atleast one item", Toast.LENGTH_SHORT).show();
                    return;
                }

                apiCallSaveConsumption();
                break;

        }

    }

    /**
     * Sends the challan number, posting date, login key, email and the stored JSON item array to
     * the save endpoint.
     */
    private void apiCallSaveConsumption() {
        // runOnUiThread runs the block at once when already on the main thread, as it is when
        // called from onClick.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pbBar.setVisibility(View.VISIBLE);
                Map<String, String> map = new HashMap<>();
                map.put("api_key", PrefsManager.getLogin(getActivity()));
                map.put("post_date", edPostingDate.getText().toString());
                map.put("chalan", edChallanNumber.getText().toString());
                map.put("uname", PrefsManager.getEmail(getActivity()));
                // The item array is sent as the JSON string prepared by convertListToJsonArr, not
                // built from the list here.
                map.put("items_arr", viewModelConsumptionscan.getItemArr().getValue());

                RestClient.getRetrofitClient().create(ServiceApi.class).apiCallSaveConsumption(map).enqueue(new Callback<StatusMessage>() {
                    @Override
                    public void onResponse(Call<StatusMessage> call, Response<StatusMessage> response) {

                        try {
                            Log.d(TAG, "onResponseeeurllBase: " + call.request().url());
                            Log.d(TAG, "onResponseString: " + response.body().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Any code other than 200 gives a "Server Error" toast; a 200 reply with
                        // type other than "success" shows the server's message.
                        if (response.code() == 200) {
                            // On success the returned document value is shown as a long toast and
                            // the form is cleared.
                            if (response.body().getType().equals("success")) {
                                prefs.toastLong(response.body().getDoc());
                                clearFields();
                            } else {
                                Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
                        }
                        pbBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<StatusMessage> call, Throwable t) {
                        pbBar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "Try Again Later", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Resets the screen after a save, leaving the posting date as it was.
     */
    private void clearFields() {
        edChallanNumber.setText("");
        tvTotQty.setText("");
        tvTotQty.setVisibility(View.GONE);
        // The empty code is skipped by the material code observer, so no lookup starts.
        viewModelConsumptionscan.getMaterialCode().setValue("");
        viewModelConsumptionscan.getItemArr().setValue("");
        // The empty list reaches the list observer, which swaps in an empty adapter, stores "[]"
        // as the item array and hides the total.
        viewModelConsumptionscan.getItemArrList().setValue(new ArrayList<>());
    }

    /**
     * Formats epoch milliseconds in the device's default time zone as day-month-year with hyphens.
     */
    public String get_date_from_ms_hyphen_new(long ms) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        return simpleDateFormat.format(calendar.getTime());
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onnnResume: ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onnnStart: ");
    }



    /**
     * Opens a date picker set to today and writes the picked date into the given field.
     */
    public void getDate(TextInputEditText editText, Context context) {
        Calendar calendar = Calendar.getInstance();
        final int d = calendar.get(Calendar.DATE);
        // Calendar months are zero-based, and the picker both takes and returns them that way.
        final int m = calendar.get(Calendar.MONTH);
        final int y = calendar.get(Calendar.YEAR);

        DatePickerDialog dpd = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The month passes straight into Calendar.set, which also counts from zero, so no
                // adjustment is needed.
                String date = getFormattedDate(year, month, dayOfMonth);
                editText.setText(date);
            }
        }, y, m, d);

        dpd.show();
    }

    /**
     * Gives the picked date in the same day-month-year pattern used for the default posting date.
     */
    public String getFormattedDate(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Hour and minute stay at the current time; only the date fields are replaced, and the
        // pattern prints only the date.
        calendar.set(year, month, dayOfMonth);


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String date = "";
        try {
            date = simpleDateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }


        return date;

    }


    /**
     * Inflates the mode menu, shows or hides the first item from "isJobWise", and checks the item
     * that matches the stored mode.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_consumption,menu);
        toolbar.setOverflowIcon (ContextCompat.getDrawable(getActivity(), R.drawable.ic_action_modetext));
        prefs prefs = new prefs();

        // Only the exact string "true" shows the first item; any other value, or none, hides it.
        if (prefs.getString("isJobWise","").equals("true")){
            menu.getItem(0).setVisible(true);
        }else {
            menu.getItem(0).setVisible(false);
        }

        // Kept so onOptionsItemSelected can later update the check marks.
        optionsMenu = menu;

        // Positions 0, 1 and 2 stand for the same choices that onOptionsItemSelected finds by id,
        // so the menu's item order must keep that match.
        if(prefs.getString("postconsump","").equals("j")){
            ((HomeActivity)getActivity()).callFragment("consumption");
            optionsMenu.getItem(0).setChecked(true);
            optionsMenu.getItem(1).setChecked(false);
            optionsMenu.getItem(2).setChecked(false);
            return;
        }if(prefs.getString("postconsump","").equals("m")){
            ((HomeActivity)getActivity()).callFragment("consumption");

            optionsMenu.getItem(1).setChecked(true);
            optionsMenu.getItem(0).setChecked(false);
            optionsMenu.getItem(2).setChecked(false);
            return;
        }
        // This branch does not return, so the check below also runs; for "MultipleMat" it falls to
        // the else and calls super.
        if (prefs.getString("postconsump","").equals("MultipleMat")){
            optionsMenu.findItem(R.id.menuJobWise).setChecked(false);
            optionsMenu.findItem(R.id.menuMatWise).setChecked(false);
            optionsMenu.findItem(R.id.menuMutilpleMaterial).setChecked(true);
        }  if(prefs.getString("postconsump","").equals("")) {
            ((HomeActivity)getActivity()).callFragment("consumption");
            optionsMenu.getItem(0).setChecked(true);
            optionsMenu.getItem(1).setChecked(false);
            optionsMenu.getItem(2).setChecked(false);
        }
        else {
            // Reached for any stored mode other than empty once the "j" and "m" branches have
            // returned.
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    /**
     * First restores the check marks to the stored mode, then stores and applies the tapped
     * choice.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {


        // This sync runs on every tap, so the marks match the stored mode even for items the
        // switch does not handle.
        if(prefs.getString("postconsump","").equals("j")){
            ((HomeActivity)getActivity()).callFragment("consumption");

            optionsMenu.findItem(R.id.menuJobWise).setChecked(true);
            optionsMenu.findItem(R.id.menuMatWise).setChecked(false);
            optionsMenu.findItem(R.id.menuMutilpleMaterial).setChecked(false);
        }
        if(prefs.getString("postconsump","").equals("m")){
            ((HomeActivity)getActivity()).callFragment("consumption");

            optionsMenu.findItem(R.id.menuJobWise).setChecked(false);
            optionsMenu.findItem(R.id.menuMatWise).setChecked(true);
            optionsMenu.findItem(R.id.menuMutilpleMaterial).setChecked(false);
        }
        if(prefs.getString("postconsump","").equals("MultipleMat")){
            optionsMenu.findItem(R.id.menuJobWise).setChecked(false);
            optionsMenu.findItem(R.id.menuMatWise).setChecked(false);
            optionsMenu.findItem(R.id.menuMutilpleMaterial).setChecked(true);
        }
        if(prefs.getString("postconsump","").equals("")) {
            ((HomeActivity)getActivity()).callFragment("consumption");

            optionsMenu.findItem(R.id.menuJobWise).setChecked(true);
            optionsMenu.findItem(R.id.menuMatWise).setChecked(false);
            optionsMenu.findItem(R.id.menuMutilpleMaterial).setChecked(false);
        }

        // Each mode choice writes "postconsump" before asking the host to switch, so the next
        // screen reads the new mode.
        switch (item.getItemId()){


            case R.id.menuJobWise:

                // Job-wise and material-wise both lead to the "consumption" screen and return
                // true, so super is never called for them.
                prefs.setString("postconsump","j");
                ((HomeActivity)getActivity()).callFragment("consumption");

                optionsMenu.findItem(R.id.menuJobWise).setChecked(true);
                optionsMenu.findItem(R.id.menuMatWise).setChecked(false);
                optionsMenu.findItem(R.id.menuMutilpleMaterial).setChecked(false);
                return true;
            case R.id.menuMatWise:

                prefs.setString("postconsump","m");
                ((HomeActivity)getActivity()).callFragment("consumption");
                optionsMenu.findItem(R.id.menuJobWise).setChecked(false);
                optionsMenu.findItem(R.id.menuMatWise).setChecked(true);
                optionsMenu.findItem(R.id.menuMutilpleMaterial).setChecked(false);
                return true;
            // The multiple-material choice is the one that keeps or returns the user to this scan
            // screen.
            case R.id.menuMutilpleMaterial:

                // "MultipleMat" is the value that makes onCreateView leave the user on this
                // screen.
                prefs.setString("postconsump","MultipleMat");
                ((HomeActivity)getActivity()).callFragment("consumptionScan");
                optionsMenu.findItem(R.id.menuJobWise).setChecked(false);
                optionsMenu.findItem(R.id.menuMatWise).setChecked(false);
                optionsMenu.findItem(R.id.menuMutilpleMaterial).setChecked(true);
                // Unlike the two cases above, this one breaks and so returns what super gives.
                break;
        }
        // Reached for the multiple-material choice and for any item id not in the switch.
        return super.onOptionsItemSelected(item);

    }

}
