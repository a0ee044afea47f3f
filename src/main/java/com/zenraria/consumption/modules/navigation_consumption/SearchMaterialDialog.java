/*
 * Fetches materials from a server page by page for the typed search name, shows them in a
 * full-width dialog, and hands a picked material to the Consumption object given at construction.
 * Pressing add empties the list and requests from index 0. Scrolling until the last row is fully
 * visible requests the next page, starting at the current row count, and isLoading stops repeat
 * requests while a scroll-triggered page is pending. Each request shows a non-cancelable progress
 * dialog. The response body is parsed into the shared response field by getInBackGround, and
 * updateUI then appends that page and refreshes the list. Picking a row either passes the material
 * on or opens a batch list, depending on how many batches it has.
 */
package com.zenraria.consumption.modules.navigation_consumption;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenraria.consumption.R;
import com.zenraria.consumption.asynctask.GetInBackground;
import com.zenraria.consumption.modules.navigation_consumption.adapters.SearchMaterialAdapter;
import com.zenraria.consumption.utils.PrefsManager;
import com.zenraria.consumption.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class SearchMaterialDialog extends Dialog implements GetInBackground.GetResultCallback, SearchMaterialAdapter.ItemClickListener {
    public EditText search;
    public ArrayList<struct_material> materialArrayList;
    Consumption consumption;
    RecyclerView material;
    ProgressBar progressBar;
    Context context;
    private SearchMaterialAdapter sa;
    /**
     * Set when a scroll-triggered page request starts, and cleared by updateUI or either failure
     * callback. The add button does not set it.
     */
    private boolean isLoading = false;
    /**
     * Holds the parsed page between getInBackGround and updateUI, so those two must run in that
     * order for each request.
     */
    private ResponseMaterial response;
    /**
     * Replaced on every request. The callbacks dismiss whichever progress dialog was created most
     * recently.
     */
    private ProgressDialog dialog;
    Button cancel;
    Button add;

    public SearchMaterialDialog(@NonNull Context context,Consumption consumption) {
        super(context);
        this.context = context;
        this.consumption = consumption;
        materialArrayList = new ArrayList<>();
        requestWindowFeature(Window.FEATURE_NO_TITLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_dialog_material);

        // Copies the current window attributes and changes only width and height, so the dialog
        // spans the screen width while its height fits the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);


        material = findViewById(R.id.rec_list);
        progressBar = findViewById(R.id.progressBar);
        search = findViewById(R.id.search);
        add = findViewById(R.id.add);
        cancel = findViewById(R.id.cancel);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is emptied before requesting index 0 so that a new search does not
                // append to the previous results.
                materialArrayList.clear();
                sa.notifyDataSetChanged();
                get_mat_list(0);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        material.setLayoutManager(new LinearLayoutManager(getContext()));
        sa = new SearchMaterialAdapter(context, materialArrayList);

        sa.setClickListener(this);
        material.setAdapter(sa);
        material.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // load the next page once the last item is fully visible
                if (materialArrayList.size() > 8) {
                    if (!isLoading) {
                        if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == materialArrayList.size() - 1) {
                            get_mat_list(materialArrayList.size());
                            // onScrolled keeps firing while the last row stays visible, and this
                            // flag keeps those calls from sending the same request again.
                            isLoading = true;
                        }
                    }
                }
            }
        });

        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }

        });


    }

    private void get_mat_list(int startIndex) {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("Loading..");
        dialog.show();
        Map<String, Object> params = new HashMap<>();
        // The index is the count of rows already held, and search_name is the box's raw text,
        // untrimmed.
        params.put("index", startIndex);
        params.put("api_key", PrefsManager.getLogin(context));
        params.put("search_name", search.getText().toString());
        Utils.getParmeterJsonResult("api/get/v1/andrd_material_list", context, params, new GetResult());
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        // sa is only assigned in onCreate, so a listener set before the dialog is created would
        // make notifyDataSetChanged throw, and the catch absorbs that. The list is cleared when
        // the listener is set, not when the dialog is dismissed.
        try{
            materialArrayList.clear();
            sa.notifyDataSetChanged();
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    @Override
    public void getInBackGround(String result) {
        // Only parses and stores the page. The visible list is changed later, in updateUI.
        response = new Gson().fromJson(result, ResponseMaterial.class);

    }


    @Override
    public void updateUI() {

        dialog.dismiss();
        isLoading = false;
        // Pages are appended, so they stack up across scrolls. After add, the list starts empty.
        materialArrayList.addAll(response.getData());
        sa.notifyDataSetChanged();
    }

    private class GetResult implements Utils.GetJsonResult {

        @Override
        public void onSuccess(Response<ResponseBody> response) {

            GetInBackground getInBackground = new GetInBackground(SearchMaterialDialog.this);
            // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
            // queuing behind them on the default serial executor.
            getInBackground.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, response);
        }

        @Override
        public void onFailure(String message) {
            // A failure only hides the progress and clears the flag. Rows already loaded stay, so
            // scrolling to the end again retries the request.
            dialog.dismiss();
            isLoading = false;
        }

        @Override
        public void onFailure(Throwable t) {
            dialog.dismiss();
            isLoading = false;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        struct_material item = sa.getItem(position);
        if (consumption != null) {
            // Zero batches shows a toast, exactly one batch is applied directly, and more than one
            // opens dlg_list_batches for the same Consumption. The dialog closes in all three
            // cases, but nothing happens if consumption is null.
            if (item.getBatch_data().size() > 0) {
                if (item.getBatch_data().size() == 1) {
                    // With a single batch, its batch and location are copied onto the item before
                    // it is passed on, so the receiver gets a fully filled material.
                    item.setBatch(item.getBatch_data().get(0).getBatch());
                    item.setLocation(item.getBatch_data().get(0).getLocation());
                    consumption.materialselected(item);
                } else {
                    new dlg_list_batches(context, consumption, item).show();
                }
            } else {
                Toast.makeText(context, "No stock available..", Toast.LENGTH_SHORT).show();
            }
            dismiss();
        }
    }
}
