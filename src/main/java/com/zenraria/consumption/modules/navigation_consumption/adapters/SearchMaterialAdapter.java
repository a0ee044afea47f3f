/*
 * Shows struct_material entries as rows with a name and a description, using the material_view
 * layout. Taps and long presses are forwarded as positions to listeners that are optional and set
 * after construction. Callers turn a position back into an item with getItem.
 */
package com.zenraria.consumption.modules.navigation_consumption.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenraria.consumption.R;
import com.zenraria.consumption.modules.navigation_consumption.struct_material;

import java.util.ArrayList;

public class SearchMaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<struct_material> materialArrayList;
    Context ctx;
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;
    private ItemClickListener mClickListener;
    /**
     * Public, so it can be assigned directly as well as through setLongClickListener.
     */
    public ItemLongClickListener mLongClickListener;

    public SearchMaterialAdapter(@NonNull Context applicationContext, ArrayList<struct_material> materialArrayList) {
        this.materialArrayList = materialArrayList;
        this.ctx = applicationContext;
        this.inflater = LayoutInflater.from(applicationContext);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        TextView material_name;
        TextView tvMatDesc;

        public ViewHolder(View itemView){
            super(itemView);
            material_name = itemView.findViewById(R.id.material_name);
            tvMatDesc = itemView.findViewById(R.id.tvMatDesc);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v){
            // Without a listener the tap does nothing. The position is passed unchecked, so a
            // listener may receive RecyclerView.NO_POSITION for a row that is being removed.
            if (mClickListener != null) mClickListener.onItemClick(v, getAdapterPosition());
        }


        @Override
        public boolean onLongClick(View v) {
            // Always returns true, so the long press is consumed whether or not a listener is set
            // and whatever the listener returns.
            if (mLongClickListener != null) mLongClickListener.onItemLongClicked(getAdapterPosition());
            return true;
        }



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType){

        // The inflater from the constructor is used here, not one from the parent's context.
        View view = inflater.inflate(R.layout.material_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder)holder;

        viewHolder.material_name.setText(materialArrayList.get(position).getMat_name());
        // Visibility is set on every bind, so the description shows even if the layout hides that
        // view by default.
        viewHolder.tvMatDesc.setVisibility(View.VISIBLE);
        viewHolder.tvMatDesc.setText(materialArrayList.get(position).getDescription());

    }

    @Override
    public int getItemCount() {
        return materialArrayList.size();
    }

    /**
     * Out-of-range positions throw.
     */
    public struct_material getItem(int position) {
        return materialArrayList.get(position);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        // Passing null turns tap forwarding off.
        this.mClickListener = itemClickListener;
    }

    public void setLongClickListener(ItemLongClickListener longClickListener){this.mLongClickListener = longClickListener;}

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface ItemLongClickListener{
        boolean onItemLongClicked(int position);
    }


}
