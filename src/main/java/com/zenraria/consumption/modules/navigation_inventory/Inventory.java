/*
 * Shows the company stock list page by page, with its total quantity and total value. Each request
 * sends the login, the Home screen's current year, a start index, the email and the search text.
 * refreshList asks for index 0 and clears the list when the answer arrives; scrolling to the last
 * row asks for index inventoryList.size() and adds to the list. isLoading stops the scroll
 * listener from requesting more than one page at a time. HomeActivity supplies the drawer, the
 * progress indicator and the year, so the fragment works only inside that activity.
 */
package com.zenraria.consumption.modules.navigation_inventory;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.consumption.R;
import com.zenraria.consumption.interfaces.RequestInterface;
import com.zenraria.consumption.modules.HomeActivity;
import com.zenraria.consumption.retrofit_responses.JsonResponseInventory;
import com.zenraria.consumption.struct_inventory;
import com.zenraria.consumption.utils.PrefsManager;
import com.zenraria.consumption.utils.RestClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stock list of the company server, page by page, with its totals. A search, or choosing the tab
 * again, reloads from index 0.
 */
public class Inventory extends Fragment {
    Toolbar toolbar;
    EditText search;
    RecyclerView rvList;
    TextView tvTotQty, tvTotVal;
    LinearLayoutManager linearLayoutManager;
    /**
     * Shared by the adapter and the paging rule: its size is both the row count and the next start
     * index.
     */
    ArrayList<struct_inventory> inventoryList = new ArrayList<>();
    InventoryAdapter inventoryAdapter = new InventoryAdapter();
    /**
     * True from the start of a request until its answer or failure; while true, the scroll
     * listener sends nothing.
     */
    boolean isLoading = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inventory, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        search = view.findViewById(R.id.search);
        rvList = view.findViewById(R.id.rvList);
        tvTotQty = view.findViewById(R.id.tvTotQty);
        tvTotVal = view.findViewById(R.id.tvTotVal);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((HomeActivity) getActivity()).createActionBarDrawerToggle(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation icon toggles the drawer, opening it when closed and
                // closing it when open.
                if (((HomeActivity) getActivity()).isNavDrawerOpen()) {
                    ((HomeActivity) getActivity()).closeNavDrawer();
                } else {
                    ((HomeActivity) getActivity()).openNavDrawer();
                }
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshList();
                    return true;
                }
                return false;
            }
        });

        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(inventoryAdapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Same rule as the consumed list: the rows loaded so far are the next index.
                if (inventoryList.size() > 8 && !isLoading
                        && linearLayoutManager.findLastCompletelyVisibleItemPosition() == inventoryList.size() - 1) {
                    // Example: with 20 rows and row 19 fully visible, this asks for index 20. A
                    // list of 8 or fewer rows never pages.
                    getInventory(inventoryList.size());
                }
            }
        });
        return view;
    }

    /**
     * Starting at 0 makes the answer replace the rows instead of adding to them.
     */
    public void refreshList() {
        getInventory(0);
    }

    private void getInventory(final int index) {
        // Set before the call, so scrolling during the request sends no second page request.
        isLoading = true;
        ((HomeActivity) getActivity()).showProgress();
        RestClient.getRetrofitClient().create(RequestInterface.class).getInventoryList(
                PrefsManager.getLogin(getActivity()),
                ((HomeActivity) getActivity()).getCurrentYear(),
                index,
                PrefsManager.getEmail(getActivity()),
                search.getText().toString()
        ).enqueue(new Callback<JsonResponseInventory>() {
            @Override
            public void onResponse(Call<JsonResponseInventory> call, Response<JsonResponseInventory> response) {
                // The answer can arrive after the fragment is detached, when getActivity may be
                // null, so this returns before any UI work.
                if (!isAdded()) return;
                ((HomeActivity) getActivity()).hideProgress();
                isLoading = false;
                // Retrofit gives a null body for a non-2xx answer, so that case shows the generic
                // error.
                JsonResponseInventory body = response.body();
                if (body == null) {
                    Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
                } else if ("success".equals(body.getStatus())) {
                    // The list is cleared here, not before the call, so the old rows stay visible
                    // until the new first page arrives.
                    if (index == 0) inventoryList.clear();
                    inventoryList.addAll(body.getData());
                    inventoryAdapter.notifyDataSetChanged();
                    // The totals come with each page and replace the ones shown.
                    tvTotQty.setText("Total Quantity - " + body.getTot_qty());
                    tvTotVal.setText("Total Value - " + body.getTot_val());
                } else {
                    // Any status other than "success" shows the server's msg, and the rows stay as
                    // they were.
                    Toast.makeText(getActivity(), body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonResponseInventory> call, Throwable t) {
                if (!isAdded()) return;
                ((HomeActivity) getActivity()).hideProgress();
                isLoading = false;
                // On a network or parsing failure the rows stay unchanged. isLoading is cleared,
                // so a later scroll or search can try again.
                Toast.makeText(getActivity(), "Try Again Later", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * An inner class, so it reads the fragment's inventoryList directly and keeps no list of its
     * own.
     */
    class InventoryAdapter extends RecyclerView.Adapter<InventoryAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_inventory, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            struct_inventory row = inventoryList.get(position);
            holder.tvMatName.setText(row.getMat_name());
            holder.tvMatCode.setText(row.getMatnr());
            holder.tvLoc.setText(row.getLocation());
            holder.tvBatch.setText(row.getBatch());
            // Quantity and unit are joined with a space; for example, "12" and "KG" give "12 KG".
            holder.tvQty.setText(row.getTotal_qty() + " " + row.getUnit_ds());
            holder.tvValue.setText(row.getTotal_value());
        }

        @Override
        public int getItemCount() {
            return inventoryList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvMatName, tvMatCode, tvLoc, tvBatch, tvQty, tvValue;

            Holder(@NonNull View itemView) {
                super(itemView);
                tvMatName = itemView.findViewById(R.id.tvMatName);
                tvMatCode = itemView.findViewById(R.id.tvMatCode);
                tvLoc = itemView.findViewById(R.id.tvLoc);
                tvBatch = itemView.findViewById(R.id.tvBatch);
                tvQty = itemView.findViewById(R.id.tvQty);
                tvValue = itemView.findViewById(R.id.tvValue);
            }
        }
    }
}
