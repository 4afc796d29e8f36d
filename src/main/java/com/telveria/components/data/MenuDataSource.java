/*
 * A static factory that pairs each name with the drawable id at the same index and returns a new
 * mutable list of Caller objects.
 */
package com.telveria.components.data;

import android.content.Context;
import android.content.res.TypedArray;

import com.telveria.components.R;
import com.telveria.components.model.Caller;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds list data from resource arrays: people_names and, at the same positions, people_images.
 */
public class MenuDataSource {

    public static List<Caller> getMenuItems(Context context) {
        List<Caller> items = new ArrayList<>();
        String[] names = context.getResources().getStringArray(R.array.people_names);
        TypedArray images = context.getResources().obtainTypedArray(R.array.people_images);
        // The loop is driven by names, so extra images are ignored; an images entry that is not a
        // resource yields -1.
        for (int i = 0; i < names.length; i++) {
            Caller caller = new Caller();
            caller.name = names[i];
            caller.image = images.getResourceId(i, -1);
            items.add(caller);
        }
        // Recycled after the loop, since every id has already been copied into a Caller.
        images.recycle();
        return items;
    }
}
