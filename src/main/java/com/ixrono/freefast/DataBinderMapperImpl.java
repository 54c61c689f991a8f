/*
 * Maps layout resource ids to data-binding classes for eight layouts. Each layout gets a local id
 * from 1 to 8 in INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder switches on that id, checks the root
 * view's tag against "layout/<name>_0" and constructs the matching binding. An unknown layout
 * yields null, while a known layout whose tag is missing or different throws. collectDependencies
 * chains the library's base-adapters mapper, convertBrIdToString turns BR ids into names, and
 * getLayoutId turns a tag back into a layout id.
 */
package com.ixrono.freefast;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.ContentBindingImpl;
import app.binding.FrameBindingImpl;
import app.binding.ItemSmartBindingImpl;
import app.binding.ItemSpeedBindingImpl;
import app.binding.MainActivityBindingImpl;
import app.binding.SmartActivityBindingImpl;
import app.binding.SpeedActivityBindingImpl;
import app.binding.WebActivityBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are local ids. SparseIntArray.get returns 0 for an
     * absent key, which is why getDataBinder tests for a value above 0.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inside, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_progress, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_result, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speed, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speed, 8);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.activity_smart gives 4, and a root tagged "layout/activity_smart_0"
        // then yields SmartActivityBindingImpl. A layout missing from the table gives 0 and falls
        // through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                // Binding class names need not follow layout names: activity_inside builds
                // WebActivityBindingImpl, activity_progress builds ContentBindingImpl and
                // activity_smart_result builds FrameBindingImpl.
                case 1:
                    if ("layout/activity_inside_0".equals(tag)) {
                        return new WebActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inside is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_progress_0".equals(tag)) {
                        return new ContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_progress is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_smart_0".equals(tag)) {
                        return new SmartActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_smart is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_smart_result_0".equals(tag)) {
                        return new FrameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_smart_result is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_speed_0".equals(tag)) {
                        return new SpeedActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_speed is invalid. Received: " + tag);
                case 7:
                    if ("layout/item_smart_0".equals(tag)) {
                        return new ItemSmartBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_smart is invalid. Received: " + tag);
                case 8:
                    if ("layout/item_speed_0".equals(tag)) {
                        return new ItemSpeedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_speed is invalid. Received: " + tag);
                default:
                    break;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null for null or empty input, an unknown layout, or a first view that has a tag.
        // Only a known layout whose first view lacks a tag throws, so this method never builds a
        // binding.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR's names, in the order of their ids.
        String[] names = {"_all", "adapter", "item", "state", "url", "viewModel", "viewState", "visible"};
        // Example: 2 gives "item", while -1 or 8 fall outside the array and give null.
        return localId >= 0 && localId < names.length ? names[localId] : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The tag of a layout's root names the layout, as "layout/<name>_0".
        for (int i = 0; i < INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
            int layoutId = INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
            // Each candidate tag is built from the layout's resource entry name fetched through
            // RapApp.getApp(), so activity_main gives "layout/activity_main_0". A tag that matches
            // nothing returns 0.
            if (("layout/" + RapApp.getApp().getResources().getResourceEntryName(layoutId) + "_0").equals(tag)) {
                return layoutId;
            }
        }
        return 0;
    }
}
