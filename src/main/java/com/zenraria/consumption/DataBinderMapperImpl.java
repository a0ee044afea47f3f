/*
 * Maps nine layout resource ids to their binding classes and back. getDataBinder turns a resource
 * id into a local code from 1 to 9 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root
 * view's tag is the expected "layout/<name>_0" string and builds the matching binding. getLayoutId
 * goes the other way, from a tag string to a resource id, through InnerLayoutIdLookup.
 * convertBrIdToString resolves binding-variable ids through InnerBrLookup. collectDependencies
 * hands back one further mapper from the base adapters library.
 */
package com.zenraria.consumption;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenraria.consumption.databinding.ActivityForgotpasswordBindingImpl;
import com.zenraria.consumption.databinding.ActivityHomeBindingImpl;
import com.zenraria.consumption.databinding.ActivityLoginBindingImpl;
import com.zenraria.consumption.databinding.BasematerialViewBindingImpl;
import com.zenraria.consumption.databinding.CitiesViewBindingImpl;
import com.zenraria.consumption.databinding.ConsumedMaterialViewBindingImpl;
import com.zenraria.consumption.databinding.FragmentConsumedBindingImpl;
import com.zenraria.consumption.databinding.FragmentConsumptionBindingImpl;
import com.zenraria.consumption.databinding.MaterialViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so in
     * getDataBinder a 0 means the layout is not one of these nine.
     */
    private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 1;
    private static final int LAYOUT_ACTIVITYHOME = 2;
    private static final int LAYOUT_ACTIVITYLOGIN = 3;
    private static final int LAYOUT_BASEMATERIALVIEW = 4;
    private static final int LAYOUT_CITIESVIEW = 5;
    private static final int LAYOUT_CONSUMEDMATERIALVIEW = 6;
    private static final int LAYOUT_FRAGMENTCONSUMED = 7;
    private static final int LAYOUT_FRAGMENTCONSUMPTION = 8;
    private static final int LAYOUT_MATERIALVIEW = 9;



    /**
     * Binding-variable id to name; only id 0 is stored, so every other id resolves to null.
     */
    private static class InnerBrLookup{
        static final SparseArray<String> sKeys;
        static {
            sKeys=new SparseArray<String>(1);
            sKeys.put(0, "_all");
        }
    }

    /**
     * Tag string to layout resource id, read only by getLayoutId. Because it sits in a nested
     * class, the map is filled the first time that class is used, not when the outer class loads.
     */
    private static class InnerLayoutIdLookup{
        static final HashMap<String, Integer> sKeys;
        static {
            sKeys=new HashMap<String, Integer>(9);
            sKeys.put("layout/activity_forgotpassword_0", Integer.valueOf(R.layout.activity_forgotpassword));
            sKeys.put("layout/activity_home_0", Integer.valueOf(R.layout.activity_home));
            sKeys.put("layout/activity_login_0", Integer.valueOf(R.layout.activity_login));
            sKeys.put("layout/basematerial_view_0", Integer.valueOf(R.layout.basematerial_view));
            sKeys.put("layout/cities_view_0", Integer.valueOf(R.layout.cities_view));
            sKeys.put("layout/consumed_material_view_0", Integer.valueOf(R.layout.consumed_material_view));
            sKeys.put("layout/fragment_consumed_0", Integer.valueOf(R.layout.fragment_consumed));
            sKeys.put("layout/fragment_consumption_0", Integer.valueOf(R.layout.fragment_consumption));
            sKeys.put("layout/material_view_0", Integer.valueOf(R.layout.material_view));
        }
    }


    /**
     * Resource id to local code 1–9. It must list the same layouts as InnerLayoutIdLookup and the
     * switch in getDataBinder, or a layout would resolve in one direction only.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgotpassword, LAYOUT_ACTIVITYFORGOTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basematerial_view, LAYOUT_BASEMATERIALVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cities_view, LAYOUT_CITIESVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumed_material_view, LAYOUT_CONSUMEDMATERIALVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consumed, LAYOUT_FRAGMENTCONSUMED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consumption, LAYOUT_FRAGMENTCONSUMPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.material_view, LAYOUT_MATERIALVIEW);
    }



    @SuppressWarnings("unchecked")
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id not in the table yields 0, which skips the whole block and falls to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout with an untagged root throws instead of returning null, because the
            // tag is the only way to confirm which layout the view came from.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its own tag. For example, R.layout.activity_home maps to 2, a
            // root tagged "layout/activity_home_0" yields ActivityHomeBindingImpl, and any other
            // tag throws IllegalArgumentException quoting the received tag.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
                    if("layout/activity_forgotpassword_0".equals(tag)) {
                        return new ActivityForgotpasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forgotpassword is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHOME: {
                    if("layout/activity_home_0".equals(tag)) {
                        return new ActivityHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_BASEMATERIALVIEW: {
                    if("layout/basematerial_view_0".equals(tag)) {
                        return new BasematerialViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for basematerial_view is invalid. Received: " + tag);
                }
                case  LAYOUT_CITIESVIEW: {
                    if("layout/cities_view_0".equals(tag)) {
                        return new CitiesViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cities_view is invalid. Received: " + tag);
                }
                case  LAYOUT_CONSUMEDMATERIALVIEW: {
                    if("layout/consumed_material_view_0".equals(tag)) {
                        return new ConsumedMaterialViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for consumed_material_view is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONSUMED: {
                    if("layout/fragment_consumed_0".equals(tag)) {
                        return new FragmentConsumedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_consumed is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONSUMPTION: {
                    if("layout/fragment_consumption_0".equals(tag)) {
                        return new FragmentConsumptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_consumption is invalid. Received: " + tag);
                }
                case  LAYOUT_MATERIALVIEW: {
                    if("layout/material_view_0".equals(tag)) {
                        return new MaterialViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for material_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for unknown layout ids; every case above either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is checked for a tag. Even when the tag is present no binding is
            // built, since every path after this check ends in null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }



    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for a null tag. For example, "layout/cities_view_0" returns
        // R.layout.cities_view.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxes the stored id; an unknown tag gives null from the map and 0 here.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 resolves, to "_all"; any other id gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds exactly one mapper, a new base-adapters instance on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }


}
