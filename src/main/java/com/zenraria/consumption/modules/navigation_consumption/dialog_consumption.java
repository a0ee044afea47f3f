/*
 * Edits one material entry in a dialog. It fills the fields from a struct_material, and tapping
 * the cost-center or department field fetches a list over Retrofit and shows a picker. Add checks
 * the quantity against stock, then hands the same object back to the adapter at adapterPosition.
 * The picker callbacks and Add all mutate structMaterial in place. listCenter and listDepartment
 * keep the last fetched list so a picker row can be mapped back to its entry. progressDialog is
 * built in onCreate, so the fetch methods depend on onCreate having run.
 */
package com.zenraria.consumption.modules.navigation_consumption;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenraria.consumption.R;
import com.zenraria.consumption.model.CostCenter;
import com.zenraria.consumption.model.DepartmentResult;
import com.zenraria.consumption.modules.ConsumptionScan;
import com.zenraria.consumption.modules.navigation_consumption.adapters.AdapterMaterialScan;
import com.zenraria.consumption.utils.PrefsManager;
import com.zenraria.consumption.utils.RestClient;
import com.zenraria.consumption.utils.ServiceApi;
import com.zenraria.consumption.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class dialog_consumption extends Dialog implements View.OnClickListener {
    private static final String TAG = "dialog_consumption";
    TextInputLayout tilLocation;
    /**
     * Context used for toasts, the picker AlertDialogs, the progress dialog and the stored login
     * lookup.
     */
    Context c;
    TextInputEditText edMatName, edMatQty, edLocation, edBatch, edCostCenter,
            edDepartment, edChallanNumber, edRemarks;
    Button btnAdd, btnCancel;
    Utils u = new Utils();
    AdapterMaterialScan adapterMaterialScan;
    ConsumptionScan consumptionScan;
    /**
     * Row index passed back to adapterMaterialScan.setItem so the adapter replaces the right
     * entry.
     */
    int adapterPosition;
    /**
     * Holds only the first inner list of the last cost-center response. Picker row N (N ≥ 1) maps
     * to index N - 1 here.
     */
    private ArrayList<CostCenter.Center> listCenter = new ArrayList<>();
    /**
     * Same role as listCenter, for departments.
     */
    private ArrayList<DepartmentResult.Department> listDepartment = new ArrayList<>();
    /**
     * Shown when a fetch starts and dismissed in both the success and failure callbacks.
     */
    ProgressDialog progressDialog;
    /**
     * Edited in place. A picker choice is written into it as soon as a row is tapped, so Cancel
     * does not undo a cost-center or department change made earlier.
     */
    struct_material structMaterial;

    /**
     * Only stores references. Views are looked up later in onCreate, after setContentView.
     */
    public dialog_consumption(@NonNull Context context,AdapterMaterialScan adapterMaterialScan, ConsumptionScan consumptionScan, struct_material structMaterial, int adapterPosition) {
        super(context);
        this.c = context;
        this.adapterMaterialScan = adapterMaterialScan;
        this.consumptionScan = consumptionScan;
        this.structMaterial = structMaterial;
        this.adapterPosition = adapterPosition;

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_consumption);
        // copyFrom keeps the window's existing attributes and overrides only the size, making the
        // dialog full width and as tall as its content.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getWindow();

        params.copyFrom(window.getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        edMatName = findViewById(R.id.edMatName);
        edMatQty = findViewById(R.id.edMatQty);
        edLocation = findViewById(R.id.edLocation);
        edBatch = findViewById(R.id.edBatch);
        edCostCenter = findViewById(R.id.edCostCenter);
        edDepartment = findViewById(R.id.edDepartment);
        edChallanNumber = findViewById(R.id.edChallanNumber);
        edRemarks = findViewById(R.id.edRemarks);


        tilLocation = findViewById(R.id.tilLocation);

        btnAdd = findViewById(R.id.btnAdd);
        btnCancel = findViewById(R.id.btnCancel);

        btnCancel.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        // A tap on either field starts a network fetch rather than opening a local list.
        edCostCenter.setOnClickListener(this);
        edDepartment.setOnClickListener(this);

        progressDialog = new ProgressDialog(c);
        progressDialog.setMessage("loading...");
        edMatName.setText(structMaterial.getMat_name());
        edMatQty.setText(structMaterial.getQuantity());
        edLocation.setText(structMaterial.getLocation());
        edBatch.setText(structMaterial.getBatch());
        // The helper text shows the raw stock string, e.g. "Total Stock - 12.5", which is the
        // ceiling Add checks against.
        tilLocation.setHelperText("Total Stock - " + structMaterial.getStock());


        // The id is tested but the description is shown. Choosing the placeholder sets both to
        // null, so the field comes back empty.
        if (structMaterial.getCostId() != null)
            edCostCenter.setText(structMaterial.getCostDesc());

        if (structMaterial.getDepartmentId() != null)
            edDepartment.setText(structMaterial.getDepartmentDesc());

        if (structMaterial.getChallanNumber() != null)
            edChallanNumber.setText(structMaterial.getChallanNumber());

        if (structMaterial.getRemarks() != null)
            edRemarks.setText(structMaterial.getRemarks());

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. The two text fields share this listener with the
        // buttons.
        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnAdd:
                // getStock must hold numeric text, because it is parsed through BigDecimal and
                // then narrowed to float for the comparison below.
                float stock = new BigDecimal(structMaterial.getStock()).floatValue();
                float quantity = 0;
                // An empty field or a lone "." leaves quantity at 0, which counts as missing.
                // Float.parseFloat(".") would otherwise throw.
                if (!TextUtils.isEmpty(edMatQty.getText().toString())&&!edMatQty.getText().toString().equals(".")) {
                    quantity = Float.parseFloat(edMatQty.getText().toString());
                }
                // Example: with stock "3", input "4" is rejected as over stock, "0" or "" asks for
                // a quantity, and "2.5" passes.
                if (quantity == 0) {
                    Toast.makeText(c, "Enter Quantity", Toast.LENGTH_SHORT).show();
                    edMatQty.setError("Enter Quantity");
                } else if (quantity > stock) {
                    Toast.makeText(c, "Quantity cannot be greater than Stock", Toast.LENGTH_SHORT).show();
                    edMatQty.setError("Quantity cannot be greater than Stock");
                } else {
                    // Stored back via String.valueOf(float), so input "2" becomes "2.0".
                    structMaterial.setQuantity(String.valueOf(quantity));
                    structMaterial.setChallanNumber(edChallanNumber.getText().toString());
                    structMaterial.setRemarks(edRemarks.getText().toString());
                    // Without an adapter nothing is written back and the dialog stays open.
                    if (adapterMaterialScan != null) {
                        adapterMaterialScan.setItem(structMaterial, adapterPosition);

                        dismiss();
                    }
                }

                break;

            case R.id.edCostCenter:
                apiCallCostCenter();
                break;

            case R.id.edDepartment:
                apiCallDepartment();
                break;
        }
    }

    /**
     * Sends the stored login as api_key and enqueues the call asynchronously. Retrofit on Android
     * delivers the callback on the main thread, which is what allows the toasts and dialogs inside
     * it.
     */
    private void apiCallCostCenter() {
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("api_key", PrefsManager.getLogin(c));

        Retrofit retrofit = RestClient.getRetrofitClient();
        ServiceApi api = retrofit.create(ServiceApi.class);
        Call<CostCenter> call = api.apiCallCostCenter(params);

        call.enqueue(new Callback<CostCenter>() {
            @Override
            public void onResponse(Call<CostCenter> call, Response<CostCenter> response) {
                if (response.code() == 200) {
                    Log.d(TAG, "onResponseeeurllBase: " + call.request().url());
                    // Assumes a non-null body whose type is "success". Any other type shows "No
                    // Record Found".
                    if (response.body().getType().equals("success")) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            listCenter.clear();
                            // The response data is a list of lists, and only the first inner list
                            // is used.
                            listCenter.addAll(response.body().getData().get(0));
                            List<String> data = new ArrayList<>();
                            // The placeholder takes row 0, shifting every real entry down by one.
                            data.add("Select Cost Center");
                            for (int i = 0; i < listCenter.size(); i++) {
                                // Labels are read in the same order as listCenter, so label i + 1
                                // matches listCenter.get(i).
                                data.add(response.body().getData().get(0).get(i).getDesc());
                            }

                            final CharSequence[] dataArray = data.toArray(new CharSequence[data.size()]);
                            AlertDialog.Builder builder = new AlertDialog.Builder(c);
                            builder.setItems(dataArray, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // first entry is the "Select" placeholder and clears the choice
                                    if (which == 0) {
                                        structMaterial.setCostId(null);
                                        structMaterial.setCostDesc(null);
                                        edCostCenter.setText("");
                                    } else {
                                        // Example: tapping the third row (which = 2) picks
                                        // listCenter.get(1), and its code and description are
                                        // stored together.
                                        structMaterial.setCostId(listCenter.get(which - 1).getCode());
                                        structMaterial.setCostDesc(listCenter.get(which - 1).getDesc());
                                        edCostCenter.setText(listCenter.get(which - 1).getDesc());
                                    }
                                }
                            });

                            builder.create().show();
                        } else {
                            Toast.makeText(c, "No Record Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(c, "No Record Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(c, "Server Not Found", Toast.LENGTH_SHORT).show();
                }
                // Reached after every branch of onResponse, so the spinner closes whether a list,
                // a toast or the picker follows.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CostCenter> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // onFailure covers network or conversion errors. Non-200 codes arrive in
                // onResponse as "Server Not Found".
                Log.d(TAG, "onFailure: " + t.getMessage());
                Toast.makeText(c, "Try Again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Mirrors apiCallCostCenter step for step, but fills listDepartment and writes the department
     * id and description instead.
     */
    private void apiCallDepartment() {
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("api_key", PrefsManager.getLogin(c));

        Retrofit retrofit = RestClient.getRetrofitClient();
        ServiceApi api = retrofit.create(ServiceApi.class);
        Call<DepartmentResult> call = api.apiCallDepartment(params);

        call.enqueue(new Callback<DepartmentResult>() {
            @Override
            public void onResponse(Call<DepartmentResult> call, Response<DepartmentResult> response) {
                if (response.code() == 200) {
                    Log.d(TAG, "onResponseeeurllBase: " + call.request().url());
                    if (response.body().getType().equals("success")) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            listDepartment.clear();
                            // Again, only the first inner list of the response is kept.
                            listDepartment.addAll(response.body().getData().get(0));
                            List<String> data = new ArrayList<>();
                            data.add("Select Department");
                            for (int i = 0; i < listDepartment.size(); i++) {
                                data.add(response.body().getData().get(0).get(i).getDesc());
                            }

                            final CharSequence[] dataArray = data.toArray(new CharSequence[data.size()]);
                            AlertDialog.Builder builder = new AlertDialog.Builder(c);
                            builder.setItems(dataArray, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // first entry is the "Select" placeholder and clears the choice
                                    if (which == 0) {
                                        structMaterial.setDepartmentId(null);
                                        structMaterial.setDepartmentDesc(null);
                                        edDepartment.setText("");
                                    } else {
                                        // Row which maps to listDepartment.get(which - 1), the
                                        // same offset as the cost-center picker.
                                        structMaterial.setDepartmentId(listDepartment.get(which - 1).getCode());
                                        structMaterial.setDepartmentDesc(listDepartment.get(which - 1).getDesc());
                                        edDepartment.setText(listDepartment.get(which - 1).getDesc());
                                    }
                                }
                            });

                            builder.create().show();
                        } else {
                            Toast.makeText(c, "No Record Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(c, "No Record Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(c, "Server Not Found", Toast.LENGTH_SHORT).show();
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DepartmentResult> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.d(TAG, "onFailure: " + t.getMessage());
                Toast.makeText(c, "Try Again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
